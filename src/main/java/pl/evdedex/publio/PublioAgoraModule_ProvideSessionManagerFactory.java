/*
 * Supplies a SessionManager by asking PublioAgoraModule for one, passing it an API manager and a
 * UserManager taken from their providers. create stores the module and both providers once. Each
 * get call then pulls fresh dependencies and calls the static provideSessionManager, which rejects
 * a null result from the module.
 */
package pl.evdedex.publio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;

public final class PublioAgoraModule_ProvideSessionManagerFactory
    implements Factory<SessionManager> {
  private final PublioAgoraModule module;

  private final Provider<ApiManagerInterface> apiManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private PublioAgoraModule_ProvideSessionManagerFactory(
      final PublioAgoraModule module,
      final Provider<ApiManagerInterface> apiManagerProvider,
      final Provider<UserManager> userManagerProvider
  ) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SessionManager get() {
    // Nothing is cached here: every call reaches the providers and the module again, so any reuse
    // depends on how the module or the providers scope what they return.
    return provideSessionManager(module, apiManagerProvider.get(), userManagerProvider.get());
  }

  public static PublioAgoraModule_ProvideSessionManagerFactory create(
      final PublioAgoraModule module,
      final Provider<ApiManagerInterface> apiManagerProvider,
      final Provider<UserManager> userManagerProvider) {
    return new PublioAgoraModule_ProvideSessionManagerFactory(module, apiManagerProvider, userManagerProvider);
  }

  public static SessionManager provideSessionManager(
      final PublioAgoraModule instance,
      final ApiManagerInterface apiManager,
      final UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManager(apiManager, userManager));
  }
}
