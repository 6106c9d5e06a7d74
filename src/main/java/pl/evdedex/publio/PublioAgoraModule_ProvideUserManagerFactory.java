/*
 * Supplies a UserManager that PublioAgoraModule builds from ApplicationSharedData, the store of
 * saved login data and user. create keeps the module and the shared-data provider. Each get
 * resolves that provider and calls provideUserManager, which throws a NullPointerException if the
 * module returns null.
 */
package pl.evdedex.publio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.managers.UserManager;

public final class PublioAgoraModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final PublioAgoraModule module;

  private final Provider<ApplicationSharedData> applicationSharedDataProvider;

  private PublioAgoraModule_ProvideUserManagerFactory(
      final PublioAgoraModule module,
      final Provider<ApplicationSharedData> applicationSharedDataProvider
  ) {
    this.module = module;
    this.applicationSharedDataProvider = applicationSharedDataProvider;
  }

  @Override
  public UserManager get() {
    // No instance is kept here; the module is called again each time unless the module or the
    // graph scopes the result.
    return provideUserManager(module, applicationSharedDataProvider.get());
  }

  public static PublioAgoraModule_ProvideUserManagerFactory create(final PublioAgoraModule module,
      final Provider<ApplicationSharedData> applicationSharedDataProvider) {
    return new PublioAgoraModule_ProvideUserManagerFactory(module, applicationSharedDataProvider);
  }

  public static UserManager provideUserManager(final PublioAgoraModule instance,
      final ApplicationSharedData applicationSharedData) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserManager(applicationSharedData));
  }
}
