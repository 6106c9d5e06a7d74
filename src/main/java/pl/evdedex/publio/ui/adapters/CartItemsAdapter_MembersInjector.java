/*
 * Dagger members injector for CartItemsAdapter: create wraps a Provider, injectMembers takes one
 * AnalyticsManager from it on each call, and the static method assigns that value straight to the
 * adapter's public field.
 */
package pl.evdedex.publio.ui.adapters;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.data.managers.AnalyticsManager;

public final class CartItemsAdapter_MembersInjector implements MembersInjector<CartItemsAdapter> {
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private CartItemsAdapter_MembersInjector(Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
  }

  public static MembersInjector<CartItemsAdapter> create(
      Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    return new CartItemsAdapter_MembersInjector(mAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(CartItemsAdapter instance) {
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
  }

  public static void injectMAnalyticsManager(CartItemsAdapter instance,
      AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }
}
