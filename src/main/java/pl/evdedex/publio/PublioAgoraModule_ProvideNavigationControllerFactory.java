/*
 * Produces NavigationController objects by calling PublioAgoraModule.provideNavigationController,
 * which needs no dependencies. The factory keeps only the module, so any reuse of one controller
 * is decided by that method, not here.
 */
package pl.evdedex.publio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.evdedex.publio.utils.NavigationController;

public final class PublioAgoraModule_ProvideNavigationControllerFactory
    implements Factory<NavigationController> {
  private final PublioAgoraModule module;

  private PublioAgoraModule_ProvideNavigationControllerFactory(PublioAgoraModule module) {
    this.module = module;
  }

  @Override
  public NavigationController get() {
    return provideNavigationController(module);
  }

  public static PublioAgoraModule_ProvideNavigationControllerFactory create(
      PublioAgoraModule module) {
    return new PublioAgoraModule_ProvideNavigationControllerFactory(module);
  }

  public static NavigationController provideNavigationController(PublioAgoraModule instance) {
    // Throws a NullPointerException if the module hands back null, so callers of get() never see
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationController());
  }
}
