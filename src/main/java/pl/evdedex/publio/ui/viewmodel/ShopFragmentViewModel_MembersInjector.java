/*
 * Sets the injected fields of a ShopFragmentViewModel from twelve providers. The first eight
 * fields belong to BaseViewModel and are set through BaseViewModel_MembersInjector. The last four
 * are this class's own package-private fields, each assigned by a static helper here. An injector
 * is built only through create, which takes the providers in a fixed order.
 */
package pl.evdedex.publio.ui.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.CatalogManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.NetworkingManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.ShopContentManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.utils.NavigationController;

public final class ShopFragmentViewModel_MembersInjector implements MembersInjector<ShopFragmentViewModel> {
  /**
   * Each field holds one provider. get() is called once per injectMembers call, so whether
   * instances are shared across view models is up to the provider.
   */
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<ShopContentManager> mShopContentManagerProvider;

  private final Provider<CatalogManager> mCatalogManagerProvider;

  private final Provider<ApplicationSharedData> mSharedDataProvider;

  private final Provider<NetworkingManager> mNetworkingManagerProvider;

  /**
   * Private, so create is the only way to build an injector. It stores each provider unchanged for
   * later injectMembers calls.
   */
  private ShopFragmentViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ShopContentManager> mShopContentManagerProvider,
      Provider<CatalogManager> mCatalogManagerProvider,
      Provider<ApplicationSharedData> mSharedDataProvider,
      Provider<NetworkingManager> mNetworkingManagerProvider) {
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
    this.mSharedDataProvider = mSharedDataProvider;
    this.mNetworkingManagerProvider = mNetworkingManagerProvider;
  }

  /**
   * Takes the same twelve providers in the same order as the constructor and passes them straight
   * through.
   */
  public static MembersInjector<ShopFragmentViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ShopContentManager> mShopContentManagerProvider,
      Provider<CatalogManager> mCatalogManagerProvider,
      Provider<ApplicationSharedData> mSharedDataProvider,
      Provider<NetworkingManager> mNetworkingManagerProvider) {
    return new ShopFragmentViewModel_MembersInjector(mNavigationControllerProvider,
        mUserManagerProvider, mApiManagerProvider, mAnalyticsManagerProvider,
        mPushNotificationManagerProvider, mBusProvider, mClipboardManagerProvider,
        mSessionManagerProvider, mShopContentManagerProvider, mCatalogManagerProvider,
        mSharedDataProvider, mNetworkingManagerProvider);
  }

  @Override
  public void injectMembers(ShopFragmentViewModel instance) {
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
    injectMSharedData(instance, mSharedDataProvider.get());
    injectMNetworkingManager(instance, mNetworkingManagerProvider.get());
  }

  /**
   * These static setters write the package-private fields directly, which is why those fields are
   * not private and this class shares their package.
   */
  public static void injectMShopContentManager(ShopFragmentViewModel instance,
      ShopContentManager mShopContentManager) {
    instance.mShopContentManager = mShopContentManager;
  }

  public static void injectMCatalogManager(ShopFragmentViewModel instance,
      CatalogManager mCatalogManager) {
    instance.mCatalogManager = mCatalogManager;
  }

  public static void injectMSharedData(ShopFragmentViewModel instance,
      ApplicationSharedData mSharedData) {
    instance.mSharedData = mSharedData;
  }

  public static void injectMNetworkingManager(ShopFragmentViewModel instance,
      NetworkingManager mNetworkingManager) {
    instance.mNetworkingManager = mNetworkingManager;
  }
}
