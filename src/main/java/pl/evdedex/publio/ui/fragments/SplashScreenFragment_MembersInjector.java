/*
 * Injects a SplashScreenFragment's fields from two providers. The data bus is set through the base
 * fragment's injector, and the shared application data is set directly on the package-visible
 * mSharedData field. Instances come from create, and each injectMembers call invokes get on both
 * providers.
 */
package pl.evdedex.publio.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.ui.fragments.base.BaseFragment_MembersInjector;

public final class SplashScreenFragment_MembersInjector
        implements MembersInjector<SplashScreenFragment> {
  private final Provider<BusProvider> dataBusProvider;

  private final Provider<ApplicationSharedData> mSharedDataProvider;

  private SplashScreenFragment_MembersInjector(
      Provider<BusProvider> dataBusProvider,
      Provider<ApplicationSharedData> mSharedDataProvider) {
    this.dataBusProvider = dataBusProvider;
    this.mSharedDataProvider = mSharedDataProvider;
  }

  public static MembersInjector<SplashScreenFragment> create(
      Provider<BusProvider> dataBusProvider,
      Provider<ApplicationSharedData> mSharedDataProvider) {
    return
        new SplashScreenFragment_MembersInjector(dataBusProvider, mSharedDataProvider);
  }

  @Override
  public void injectMembers(SplashScreenFragment instance) {
    // The base class field is set first, then the field declared in SplashScreenFragment.
    BaseFragment_MembersInjector.injectDataBus(instance, dataBusProvider.get());
    injectMSharedData(instance, mSharedDataProvider.get());
  }

  public static void injectMSharedData(
      SplashScreenFragment instance, ApplicationSharedData mSharedData) {
    // This direct assignment works because mSharedData has package access and this class is in the
    // same package.
    instance.mSharedData = mSharedData;
  }
}
