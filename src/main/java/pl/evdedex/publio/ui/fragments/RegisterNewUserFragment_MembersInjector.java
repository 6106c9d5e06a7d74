/*
 * Dagger members injector that fills a RegisterNewUserFragment's injected fields from two
 * providers. injectMembers first sets the base fragment's data bus through
 * BaseFragment_MembersInjector, then the navigation controller, calling get() on each provider for
 * every injection.
 */
package pl.evdedex.publio.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.ui.fragments.base.BaseFragment_MembersInjector;
import pl.evdedex.publio.utils.NavigationController;

public final class RegisterNewUserFragment_MembersInjector implements MembersInjector<RegisterNewUserFragment> {
  private final Provider<BusProvider> dataBusProvider;
  private final Provider<NavigationController> mNavigationControllerProvider;

  private RegisterNewUserFragment_MembersInjector(Provider<BusProvider> dataBusProvider, Provider<NavigationController> mNavigationControllerProvider) {
    this.dataBusProvider = dataBusProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
  }

  public static MembersInjector<RegisterNewUserFragment> create(Provider<BusProvider> dataBusProvider, Provider<NavigationController> mNavigationControllerProvider) {
    return new RegisterNewUserFragment_MembersInjector(dataBusProvider, mNavigationControllerProvider);
  }

  @Override
  public void injectMembers(RegisterNewUserFragment instance) {
    BaseFragment_MembersInjector.injectDataBus(instance, dataBusProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
  }

  /**
   * Static, so the field can be set on its own. It writes the protected field directly, which
   * works because this class is in the fragment's package.
   */
  public static void injectMNavigationController(RegisterNewUserFragment instance, NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }
}
