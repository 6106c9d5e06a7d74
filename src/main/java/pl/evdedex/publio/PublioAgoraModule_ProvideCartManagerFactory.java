/*
 * Supplies CartController objects by pulling an API manager, a user manager and a session manager
 * from their providers and passing them to PublioAgoraModule.provideCartManager. The constructor
 * is private, so instances come only from create. The factory holds no cached result: each get()
 * resolves all three providers again and calls the module method again.
 */
package pl.evdedex.publio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.managers.CartController;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;

public final class PublioAgoraModule_ProvideCartManagerFactory implements Factory<CartController> {
  private final PublioAgoraModule module;

  private final Provider<ApiManagerInterface> apiManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private PublioAgoraModule_ProvideCartManagerFactory(
      PublioAgoraModule module,
      Provider<ApiManagerInterface> apiManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CartController get() {
    // Java evaluates arguments left to right, so the API manager is resolved first, then the user
    // manager, then the session manager. A provider that throws stops the call before the module
    // method runs.
    return provideCartManager(
        module, apiManagerProvider.get(), userManagerProvider.get(), sessionManagerProvider.get());
  }

  public static PublioAgoraModule_ProvideCartManagerFactory create(
      PublioAgoraModule module,
      Provider<ApiManagerInterface> apiManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new PublioAgoraModule_ProvideCartManagerFactory(
        module, apiManagerProvider, userManagerProvider, sessionManagerProvider);
  }

  /**
   * The null check lives in this static method, so a caller that already holds the three
   * dependencies can skip the factory object.
   */
  public static CartController provideCartManager(
      PublioAgoraModule instance,
      ApiManagerInterface apiManager,
      UserManager userManager,
      SessionManager sessionManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCartManager(apiManager, userManager, sessionManager));
  }
}
