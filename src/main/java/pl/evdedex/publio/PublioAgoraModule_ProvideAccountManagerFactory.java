/*
 * Supplies AccountManager from PublioAgoraModule. The factory keeps the module and a Provider for
 * Application; each get() fetches the application and calls the module's provideAccountManager
 * through a static proxy that checks for null. Nothing is cached here, so every get() repeats the
 * lookup.
 */
package pl.evdedex.publio;

import android.accounts.AccountManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PublioAgoraModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final PublioAgoraModule module;

  private final Provider<Application> applicationProvider;

  private PublioAgoraModule_ProvideAccountManagerFactory(
      PublioAgoraModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module, applicationProvider.get());
  }

  public static PublioAgoraModule_ProvideAccountManagerFactory create(
      PublioAgoraModule module, Provider<Application> applicationProvider) {
    return new PublioAgoraModule_ProvideAccountManagerFactory(module, applicationProvider);
  }

  /** Proxies {@link PublioAgoraModule#provideAccountManager(Application)}. */
  public static AccountManager provideAccountManager(
      PublioAgoraModule instance, Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // missing service fails when it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager(application));
  }
}
