/*
 * Supplies a ShopContentManager by calling PublioAgoraModule's provideShopContentManager with no
 * arguments, so the factory holds only the module. Each get call asks the module again, and a null
 * result raises a NullPointerException instead of being returned.
 */
package pl.evdedex.publio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.evdedex.publio.data.managers.ShopContentManager;

public final class PublioAgoraModule_ProvideShopContentManagerFactory
    implements Factory<ShopContentManager> {
  private final PublioAgoraModule module;

  private PublioAgoraModule_ProvideShopContentManagerFactory(final PublioAgoraModule module) {
    this.module = module;
  }

  @Override
  public ShopContentManager get() {
    return provideShopContentManager(module);
  }

  public static PublioAgoraModule_ProvideShopContentManagerFactory create(
      final PublioAgoraModule module) {
    return new PublioAgoraModule_ProvideShopContentManagerFactory(module);
  }

  public static ShopContentManager provideShopContentManager(final PublioAgoraModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideShopContentManager());
  }
}
