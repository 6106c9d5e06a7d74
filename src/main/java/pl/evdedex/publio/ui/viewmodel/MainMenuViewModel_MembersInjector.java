/*
 * Fills the @Inject fields of a MainMenuViewModel under Dagger's MembersInjector contract. create
 * captures fifteen providers, and each injectMembers call reads every one of them and stores the
 * result. The first eight providers feed the base-class fields through
 * BaseViewModel_MembersInjector. The remaining seven feed the fields MainMenuViewModel declares
 * itself, through the static inject methods below. Because MainMenuViewModel redeclares
 * mUserManager, mClipboardManager and mSessionManager, each of those types has two providers, one
 * for each copy of the field.
 */
package pl.evdedex.publio.ui.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.CartController;
import pl.evdedex.publio.data.managers.CatalogManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.NetworkingManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.utils.NavigationController;

/**
 * The providers are held in final fields, so one instance can inject any number of view models and
 * its providers are never replaced after construction.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainMenuViewModel_MembersInjector implements MembersInjector<MainMenuViewModel> {
  // Providers for base-class fields run from here through mSessionManagerProvider, and all of them
  // are handed to BaseViewModel_MembersInjector.
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  // From here on, providers feed MainMenuViewModel's own fields. The names ending in 2 are the
  // second providers for types that the base class also takes.
  private final Provider<CartController> mCartControllerProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider2;

  private final Provider<UserManager> mUserManagerProvider2;

  private final Provider<ShelfManager> mShelfManagerProvider;

  private final Provider<CatalogManager> mCatalogManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider2;

  private final Provider<NetworkingManager> mNetworkingManagerProvider;

  // The constructor is private, so instances come only from create.
  private MainMenuViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<CartController> mCartControllerProvider,
      Provider<ClipboardManager> mClipboardManagerProvider2,
      Provider<UserManager> mUserManagerProvider2,
      Provider<ShelfManager> mShelfManagerProvider,
      Provider<CatalogManager> mCatalogManagerProvider,
      Provider<SessionManager> mSessionManagerProvider2,
      Provider<NetworkingManager> mNetworkingManagerProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mCartControllerProvider = mCartControllerProvider;
    this.mClipboardManagerProvider2 = mClipboardManagerProvider2;
    this.mUserManagerProvider2 = mUserManagerProvider2;
    this.mShelfManagerProvider = mShelfManagerProvider;
    this.mCatalogManagerProvider = mCatalogManagerProvider;
    this.mSessionManagerProvider2 = mSessionManagerProvider2;
    this.mNetworkingManagerProvider = mNetworkingManagerProvider;
  }

  // The argument order must match the constructor's and the order in which the component passes
  // its bindings. Several parameters share a type (two UserManager, two ClipboardManager and two
  // SessionManager providers), so swapping two of them would still compile but would fill the
  // wrong field.
  public static MembersInjector<MainMenuViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<CartController> mCartControllerProvider,
      Provider<ClipboardManager> mClipboardManagerProvider2,
      Provider<UserManager> mUserManagerProvider2,
      Provider<ShelfManager> mShelfManagerProvider,
      Provider<CatalogManager> mCatalogManagerProvider,
      Provider<SessionManager> mSessionManagerProvider2,
      Provider<NetworkingManager> mNetworkingManagerProvider) {
    return new MainMenuViewModel_MembersInjector(mNavigationControllerProvider, mUserManagerProvider, mApiManagerProvider, mAnalyticsManagerProvider, mPushNotificationManagerProvider, mBusProvider, mClipboardManagerProvider, mSessionManagerProvider, mCartControllerProvider, mClipboardManagerProvider2, mUserManagerProvider2, mShelfManagerProvider, mCatalogManagerProvider, mSessionManagerProvider2, mNetworkingManagerProvider);
  }

  // Base-class fields are injected before the subclass's own, and each uses a separate get() call.
  // Whether get returns a shared or a new object depends on the binding's scope, so the base and
  // subclass copies of a redeclared field may or may not refer to the same instance.
  @Override
  public void injectMembers(MainMenuViewModel instance) {
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    // These values go into the fields MainMenuViewModel declares, which are the ones its own
    // methods read.
    injectMCartController(instance, mCartControllerProvider.get());
    injectMClipboardManager(instance, mClipboardManagerProvider2.get());
    injectMUserManager(instance, mUserManagerProvider2.get());
    injectMShelfManager(instance, mShelfManagerProvider.get());
    injectMCatalogManager(instance, mCatalogManagerProvider.get());
    injectMSessionManager(instance, mSessionManagerProvider2.get());
    injectMNetworkingManager(instance, mNetworkingManagerProvider.get());
  }

  // The static setters write package-private fields directly, which is why this class sits in the
  // same package as MainMenuViewModel. They can also be called on their own, without an injector
  // instance.
  public static void injectMCartController(MainMenuViewModel instance,
      CartController mCartController) {
    instance.mCartController = mCartController;
  }

  public static void injectMClipboardManager(MainMenuViewModel instance,
      ClipboardManager mClipboardManager) {
    instance.mClipboardManager = mClipboardManager;
  }

  // Sets the subclass's mUserManager, not the base-class field of the same name that injectMembers
  // filled just before.
  public static void injectMUserManager(MainMenuViewModel instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectMShelfManager(MainMenuViewModel instance, ShelfManager mShelfManager) {
    instance.mShelfManager = mShelfManager;
  }

  public static void injectMCatalogManager(MainMenuViewModel instance,
      CatalogManager mCatalogManager) {
    instance.mCatalogManager = mCatalogManager;
  }

  public static void injectMSessionManager(MainMenuViewModel instance,
      SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }

  // The networking manager supplies the availability stream that MainMenuViewModel delays and
  // turns into refreshes.
  public static void injectMNetworkingManager(MainMenuViewModel instance,
      NetworkingManager mNetworkingManager) {
    instance.mNetworkingManager = mNetworkingManager;
  }
}
