/*
 * Builds PaymentsController objects from an API manager and a UserManager. Both are taken from
 * their providers, then passed to PublioAgoraModule.providePaymentController. The private
 * constructor leaves create as the only entry point. Nothing is cached, so every get() resolves
 * both providers and calls the module method again.
 */
package pl.evdedex.publio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.managers.PaymentsController;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;

public final class PublioAgoraModule_ProvidePaymentControllerFactory
    implements Factory<PaymentsController> {
  private final PublioAgoraModule module;

  /**
   * Holds the API manager source under the name apimanagerProvider, which the static method
   * mirrors as its apimanager parameter.
   */
  private final Provider<ApiManagerInterface> apimanagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private PublioAgoraModule_ProvidePaymentControllerFactory(
      PublioAgoraModule module,
      Provider<ApiManagerInterface> apimanagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.apimanagerProvider = apimanagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public PaymentsController get() {
    // Left-to-right argument evaluation resolves the API manager before the UserManager. If either
    // provider throws, no controller is built.
    return providePaymentController(module, apimanagerProvider.get(), userManagerProvider.get());
  }

  public static PublioAgoraModule_ProvidePaymentControllerFactory create(
      PublioAgoraModule module,
      Provider<ApiManagerInterface> apimanagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new PublioAgoraModule_ProvidePaymentControllerFactory(
        module, apimanagerProvider, userManagerProvider);
  }

  public static PaymentsController providePaymentController(
      PublioAgoraModule instance, ApiManagerInterface apimanager, UserManager userManager) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providePaymentController(apimanager, userManager));
  }
}
