/*
 * Fills the @Inject fields of a MyAccountFragmentViewModel under Dagger's MembersInjector
 * contract. create captures eleven providers. On each injectMembers call, the first eight are read
 * and passed to BaseViewModel_MembersInjector for the base-class fields, and the last three fill
 * the shelf, catalog and playback managers that this class declares. Unlike the main menu
 * injector, no type is provided twice, because this view model redeclares none of the base fields.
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
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.utils.NavigationController;

/**
 * The providers are final and fixed at construction, so a single instance can inject many view
 * models.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAccountFragmentViewModel_MembersInjector implements MembersInjector<MyAccountFragmentViewModel> {
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  // These providers serve the three fields that MyAccountFragmentViewModel declares itself; the
  // ones above belong to the base class.
  private final Provider<ShelfManager> mShelfManagerProvider;

  private final Provider<CatalogManager> mCatalogManagerProvider;

  private final Provider<PlaybackManager> mPlaybackManagerProvider;

  // The constructor is private, so create is the only way to get an instance.
  private MyAccountFragmentViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ShelfManager> mShelfManagerProvider,
      Provider<CatalogManager> mCatalogManagerProvider,
      Provider<PlaybackManager> mPlaybackManagerProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mShelfManagerProvider = mShelfManagerProvider;
    this.mCatalogManagerProvider = mCatalogManagerProvider;
    this.mPlaybackManagerProvider = mPlaybackManagerProvider;
  }

  // The argument order must match the constructor's. Each parameter here has a distinct type, so a
  // mix-up between any two of them would not compile.
  public static MembersInjector<MyAccountFragmentViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ShelfManager> mShelfManagerProvider,
      Provider<CatalogManager> mCatalogManagerProvider,
      Provider<PlaybackManager> mPlaybackManagerProvider) {
    return new MyAccountFragmentViewModel_MembersInjector(mNavigationControllerProvider, mUserManagerProvider, mApiManagerProvider, mAnalyticsManagerProvider, mPushNotificationManagerProvider, mBusProvider, mClipboardManagerProvider, mSessionManagerProvider, mShelfManagerProvider, mCatalogManagerProvider, mPlaybackManagerProvider);
  }

  // get() is called anew for every injection, so each view model receives whatever the binding's
  // scope gives: the same instance for a scoped binding and a new one otherwise. Base fields are
  // set first, then the three subclass fields.
  @Override
  public void injectMembers(MyAccountFragmentViewModel instance) {
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    injectMShelfManager(instance, mShelfManagerProvider.get());
    injectMCatalogManager(instance, mCatalogManagerProvider.get());
    // The logout confirmation stops this playback manager before clearing user data.
    injectMPlaybackManager(instance, mPlaybackManagerProvider.get());
  }

  // The method is static so the component can call it directly. It writes the package-private
  // field, which requires this class to share the view model's package.
  public static void injectMShelfManager(MyAccountFragmentViewModel instance,
      ShelfManager mShelfManager) {
    instance.mShelfManager = mShelfManager;
  }

  public static void injectMCatalogManager(MyAccountFragmentViewModel instance,
      CatalogManager mCatalogManager) {
    instance.mCatalogManager = mCatalogManager;
  }

  public static void injectMPlaybackManager(MyAccountFragmentViewModel instance,
      PlaybackManager mPlaybackManager) {
    instance.mPlaybackManager = mPlaybackManager;
  }
}
