/*
 * Produces PermissionsController objects from PublioAgoraModule.providePermissionsController,
 * which has no dependencies. The factory holds only the module, so whether callers share one
 * controller is up to that method.
 */
package pl.evdedex.publio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.evdedex.publio.utils.PermissionsController;

public final class PublioAgoraModule_ProvidePermissionsControllerFactory
    implements Factory<PermissionsController> {
  private final PublioAgoraModule module;

  private PublioAgoraModule_ProvidePermissionsControllerFactory(PublioAgoraModule module) {
    this.module = module;
  }

  @Override
  public PermissionsController get() {
    return providePermissionsController(module);
  }

  public static PublioAgoraModule_ProvidePermissionsControllerFactory create(
      PublioAgoraModule module) {
    return new PublioAgoraModule_ProvidePermissionsControllerFactory(module);
  }

  public static PermissionsController providePermissionsController(PublioAgoraModule instance) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsController());
  }
}
