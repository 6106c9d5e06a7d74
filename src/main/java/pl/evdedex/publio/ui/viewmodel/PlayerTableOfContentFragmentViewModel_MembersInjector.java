/*
 * Sets the dependencies of a PlayerTableOfContentFragmentViewModel by field injection through
 * Dagger's MembersInjector contract. A caller gets the injector from create with twelve providers,
 * and each injectMembers call asks every provider for a value and writes it into the target
 * object. The first eight values go to fields declared by BaseViewModel and are written through
 * BaseViewModel_MembersInjector. The last four go to fields of the view model itself through the
 * static setters below. The injector holds nothing but its final provider references, so one
 * instance can inject any number of view models.
 */
package pl.evdedex.publio.ui.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.BookmarkManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.utils.NavigationController;

public final class PlayerTableOfContentFragmentViewModel_MembersInjector
    implements MembersInjector<PlayerTableOfContentFragmentViewModel> {
  /**
   * Providers are stored rather than their values, so get() is called again on every injectMembers
   * call and each view model receives whatever the provider hands out at that moment.
   */
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  /**
   * From here on the providers feed fields declared on PlayerTableOfContentFragmentViewModel
   * itself rather than on BaseViewModel.
   */
  private final Provider<PlaybackManager> mPlaybackManagerProvider;

  private final Provider<BookmarkManager> mBookmarkManagerProvider;

  private final Provider<ShelfManager> mShelfManagerProvider;

  private final Provider<ApplicationSharedData> mSharedDataProvider;

  /**
   * Private, so instances come only from create; it only stores the providers and calls none of
   * them, so building the injector builds no dependency.
   */
  private PlayerTableOfContentFragmentViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<PlaybackManager> mPlaybackManagerProvider,
      Provider<BookmarkManager> mBookmarkManagerProvider,
      Provider<ShelfManager> mShelfManagerProvider,
      Provider<ApplicationSharedData> mSharedDataProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mPlaybackManagerProvider = mPlaybackManagerProvider;
    this.mBookmarkManagerProvider = mBookmarkManagerProvider;
    this.mShelfManagerProvider = mShelfManagerProvider;
    this.mSharedDataProvider = mSharedDataProvider;
  }

  /**
   * Arguments are matched by position, so their order must stay identical here, in the constructor
   * and at every call site; all twelve parameter types differ, so swapping two of them fails to
   * compile instead of misrouting a value.
   */
  public static MembersInjector<PlayerTableOfContentFragmentViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<PlaybackManager> mPlaybackManagerProvider,
      Provider<BookmarkManager> mBookmarkManagerProvider,
      Provider<ShelfManager> mShelfManagerProvider,
      Provider<ApplicationSharedData> mSharedDataProvider) {
    return new PlayerTableOfContentFragmentViewModel_MembersInjector(
        mNavigationControllerProvider,
        mUserManagerProvider,
        mApiManagerProvider,
        mAnalyticsManagerProvider,
        mPushNotificationManagerProvider,
        mBusProvider,
        mClipboardManagerProvider,
        mSessionManagerProvider,
        mPlaybackManagerProvider,
        mBookmarkManagerProvider,
        mShelfManagerProvider,
        mSharedDataProvider);
  }

  /**
   * Fills all twelve fields in one pass with no null checks, so a null returned by a provider is
   * assigned as is. Base-class fields are written first through BaseViewModel_MembersInjector,
   * then this class's own four; if a get() throws, fields written before it keep their new values
   * and later ones are left untouched.
   */
  @Override
  public void injectMembers(PlayerTableOfContentFragmentViewModel instance) {
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    injectMPlaybackManager(instance, mPlaybackManagerProvider.get());
    injectMBookmarkManager(instance, mBookmarkManagerProvider.get());
    injectMShelfManager(instance, mShelfManagerProvider.get());
    injectMSharedData(instance, mSharedDataProvider.get());
  }

  /**
   * Each setter assigns one field directly, which compiles only while that field is visible from
   * this package. Being public and static, these setters work without an injector instance, the
   * same way injectMembers uses the setters of BaseViewModel_MembersInjector.
   */
  public static void injectMPlaybackManager(PlayerTableOfContentFragmentViewModel instance,
      PlaybackManager mPlaybackManager) {
    instance.mPlaybackManager = mPlaybackManager;
  }

  public static void injectMBookmarkManager(PlayerTableOfContentFragmentViewModel instance,
      BookmarkManager mBookmarkManager) {
    instance.mBookmarkManager = mBookmarkManager;
  }

  public static void injectMShelfManager(PlayerTableOfContentFragmentViewModel instance,
      ShelfManager mShelfManager) {
    instance.mShelfManager = mShelfManager;
  }

  public static void injectMSharedData(PlayerTableOfContentFragmentViewModel instance,
      ApplicationSharedData mSharedData) {
    instance.mSharedData = mSharedData;
  }
}
