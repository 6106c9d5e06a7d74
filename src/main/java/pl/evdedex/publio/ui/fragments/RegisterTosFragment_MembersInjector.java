/*
 * Dagger members injector for RegisterTosFragment, shaped like the one for the registration form.
 * injectMembers sets the base fragment's data bus via BaseFragment_MembersInjector, then the
 * navigation controller, calling get() on each provider for every injection.
 */
package pl.evdedex.publio.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.ui.fragments.base.BaseFragment_MembersInjector;
import pl.evdedex.publio.utils.NavigationController;

public final class RegisterTosFragment_MembersInjector implements MembersInjector<RegisterTosFragment> {
  private final Provider<BusProvider> dataBusProvider;
  private final Provider<NavigationController> mNavigationControllerProvider;

  private RegisterTosFragment_MembersInjector(Provider<BusProvider> dataBusProvider, Provider<NavigationController> mNavigationControllerProvider) {
    this.dataBusProvider = dataBusProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
  }

  public static MembersInjector<RegisterTosFragment> create(Provider<BusProvider> dataBusProvider, Provider<NavigationController> mNavigationControllerProvider) {
    return new RegisterTosFragment_MembersInjector(dataBusProvider, mNavigationControllerProvider);
  }

  @Override
  public void injectMembers(RegisterTosFragment instance) {
    BaseFragment_MembersInjector.injectDataBus(instance, dataBusProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
  }

  /**
   * Assigns the protected field directly, which compiles because this class is in the fragment's
   * package. Being static, it can also be called on its own.
   */
  public static void injectMNavigationController(RegisterTosFragment instance, NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }
}
