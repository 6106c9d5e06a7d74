/*
 * Fills the dependency fields of a ShopSectionViewModel from ten providers held since
 * construction. Each injectMembers call asks every provider for a value once. It passes the first
 * eight values to BaseViewModel_MembersInjector for the fields shared with the base view model. It
 * then sets the subclass's content manager and catalog manager fields, in that order. The
 * constructor is private, so the static create factory is the only way to build an instance, and
 * the providers must be passed in the declared order.
 */
package pl.evdedex.publio.ui.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.CatalogManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.ShopContentManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.utils.NavigationController;

public final class ShopSectionViewModel_MembersInjector implements MembersInjector<ShopSectionViewModel> {
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  /**
   * Supplies the field that ShopSectionViewModel's constructor dereferences right after injection,
   * so this provider must yield a usable value.
   */
  private final Provider<ShopContentManager> mShopContentManagerProvider;

  /**
   * Supplies the catalog used to build RECENT section lists.
   */
  private final Provider<CatalogManager> mCatalogManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  private ShopSectionViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ShopContentManager> mShopContentManagerProvider,
      Provider<CatalogManager> mCatalogManagerProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mShopContentManagerProvider = mShopContentManagerProvider;
    this.mCatalogManagerProvider = mCatalogManagerProvider;
  }

  /**
   * Forwards its arguments unchanged, in the same order, to the private constructor.
   */
  public static MembersInjector<ShopSectionViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ShopContentManager> mShopContentManagerProvider,
      Provider<CatalogManager> mCatalogManagerProvider) {
    return new ShopSectionViewModel_MembersInjector(mNavigationControllerProvider, mUserManagerProvider, mApiManagerProvider, mAnalyticsManagerProvider, mPushNotificationManagerProvider, mBusProvider, mClipboardManagerProvider, mSessionManagerProvider, mShopContentManagerProvider, mCatalogManagerProvider);
  }

  /**
   * Each provider's get() is called exactly once per call, base-class fields first and the two
   * subclass fields last.
   */
  @Override
  public void injectMembers(ShopSectionViewModel instance) {
    // The base injector's static helpers set the fields declared on the shared base view model.
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    injectMShopContentManager(instance, mShopContentManagerProvider.get());
    injectMCatalogManager(instance, mCatalogManagerProvider.get());
  }

  /**
   * Static so a single field can be set without a full injector; it writes the package-visible
   * field directly.
   */
  public static void injectMShopContentManager(ShopSectionViewModel instance,
      ShopContentManager mShopContentManager) {
    instance.mShopContentManager = mShopContentManager;
  }

  /**
   * Same pattern as above, for the catalog manager field.
   */
  public static void injectMCatalogManager(ShopSectionViewModel instance,
      CatalogManager mCatalogManager) {
    instance.mCatalogManager = mCatalogManager;
  }
}
