/*
 * Fills the dependency fields of a ShopListProductListViewModel from nine providers held since
 * construction. Each injectMembers call asks every provider for a value once. It passes the first
 * eight values to BaseViewModel_MembersInjector, which sets the fields shared with the base view
 * model. It then sets the subclass's own shop content manager field last, so the base fields are
 * already filled when that assignment runs. The constructor is private, so the static create
 * factory is the only way to build an instance.
 */
package pl.evdedex.publio.ui.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.ShopContentManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.utils.NavigationController;

/**
 * Assignment only; whether the same instance or a fresh one is handed out on each injection
 * depends on the Provider passed in, not on this class.
 */
public final class ShopListProductListViewModel_MembersInjector implements MembersInjector<ShopListProductListViewModel> {
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<ShopContentManager> mShopManagerProvider;

  /**
   * Only stores the providers; no provider is queried until injectMembers runs, so constructing
   * this object resolves no dependencies.
   */
  private ShopListProductListViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ShopContentManager> mShopManagerProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mShopManagerProvider = mShopManagerProvider;
  }

  /**
   * Public entry point that forwards its arguments unchanged, in the same order, to the private
   * constructor.
   */
  public static MembersInjector<ShopListProductListViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ShopContentManager> mShopManagerProvider) {
    return new ShopListProductListViewModel_MembersInjector(mNavigationControllerProvider, mUserManagerProvider, mApiManagerProvider, mAnalyticsManagerProvider, mPushNotificationManagerProvider, mBusProvider, mClipboardManagerProvider, mSessionManagerProvider, mShopManagerProvider);
  }

  /**
   * Each provider's get() is called exactly once per call, so injecting two view models with this
   * object queries every provider twice.
   */
  @Override
  public void injectMembers(ShopListProductListViewModel instance) {
    // The base-class fields are set through the base injector's static helpers so that the field
    // assignments live in one place for every view model subclass.
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    // The subclass field is set after all base-class fields.
    injectMShopManager(instance, mShopManagerProvider.get());
  }

  /**
   * Static so other code can assign just this one field without building a whole injector; it
   * writes the package-visible field directly.
   */
  public static void injectMShopManager(ShopListProductListViewModel instance,
      ShopContentManager mShopManager) {
    instance.mShopManager = mShopManager;
  }
}
