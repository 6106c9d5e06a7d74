/*
 * Builds CatalogManager objects by fetching a ShelfDataStore from its provider and handing it to
 * PublioAgoraModule.provideCatalogManager. Nothing is cached here, so every get() fetches the
 * store again and calls the module method again.
 */
package pl.evdedex.publio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import pl.evdedex.publio.data.managers.CatalogManager;
import pl.evdedex.publio.data.shelf.ShelfDataStore;

public final class PublioAgoraModule_ProvideCatalogManagerFactory
    implements Factory<CatalogManager> {
  private final PublioAgoraModule module;

  private final Provider<ShelfDataStore> shelfStoreProvider;

  private PublioAgoraModule_ProvideCatalogManagerFactory(
      PublioAgoraModule module, Provider<ShelfDataStore> shelfStoreProvider) {
    this.module = module;
    this.shelfStoreProvider = shelfStoreProvider;
  }

  @Override
  public CatalogManager get() {
    // Any exception from the shelf store provider reaches the caller before the module method is
    // called.
    return provideCatalogManager(module, shelfStoreProvider.get());
  }

  public static PublioAgoraModule_ProvideCatalogManagerFactory create(
      PublioAgoraModule module, Provider<ShelfDataStore> shelfStoreProvider) {
    return new PublioAgoraModule_ProvideCatalogManagerFactory(module, shelfStoreProvider);
  }

  public static CatalogManager provideCatalogManager(
      PublioAgoraModule instance, ShelfDataStore shelfStore) {
    // A null result from the module method makes this throw a NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogManager(shelfStore));
  }
}
