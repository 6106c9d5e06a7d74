/*
 * Yields CategoriesManager objects straight from PublioAgoraModule.provideCategoriesManager, which
 * takes no dependencies. Each get() calls the module method again, because this factory keeps no
 * result.
 */
package pl.evdedex.publio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.evdedex.publio.data.managers.CategoriesManager;

public final class PublioAgoraModule_ProvideCategoriesManagerFactory
    implements Factory<CategoriesManager> {
  private final PublioAgoraModule module;

  private PublioAgoraModule_ProvideCategoriesManagerFactory(PublioAgoraModule module) {
    this.module = module;
  }

  @Override
  public CategoriesManager get() {
    return provideCategoriesManager(module);
  }

  public static PublioAgoraModule_ProvideCategoriesManagerFactory create(
      PublioAgoraModule module) {
    return new PublioAgoraModule_ProvideCategoriesManagerFactory(module);
  }

  public static CategoriesManager provideCategoriesManager(PublioAgoraModule instance) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoriesManager());
  }
}
