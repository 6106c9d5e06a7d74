/*
 * Sets the injected bus field on a BaseFragment: create wraps one provider, and each injectMembers
 * call takes a value from it and writes it into dataBus through injectDataBus.
 */
package pl.evdedex.publio.ui.fragments.base;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<BusProvider> dataBusProvider;

  private BaseFragment_MembersInjector(Provider<BusProvider> dataBusProvider) {
    this.dataBusProvider = dataBusProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<BusProvider> dataBusProvider) {
    return new BaseFragment_MembersInjector(dataBusProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The provider is asked once per call, so whether fragments share one bus depends on what that
    // provider returns.
    injectDataBus(instance, dataBusProvider.get());
  }

  public static void injectDataBus(BaseFragment instance, BusProvider dataBus) {
    instance.dataBus = dataBus;
  }
}
