/*
 * Fills the dependency fields of a PlayerFragmentViewModel from thirteen Dagger providers. The
 * static create method takes the providers and stores them in a new injector. Each injectMembers
 * call then asks every provider for a value and assigns it to the given instance. Base-class
 * fields are set first through BaseViewModel_MembersInjector, then this view model's own fields
 * through the static inject methods declared below.
 */
package pl.evdedex.publio.ui.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.BookmarkManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.SleepTimerManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.utils.NavigationController;

public final class PlayerFragmentViewModel_MembersInjector implements MembersInjector<PlayerFragmentViewModel> {
  /**
   * Each provider field is final and set once in the constructor, so one injector keeps pulling
   * from the same thirteen sources for every instance it fills.
   */
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<PlaybackManager> mPlaybackManagerProvider;

  private final Provider<BookmarkManager> mBookmarkManagerProvider;

  private final Provider<SleepTimerManager> mSleepTimerManagerProvider;

  private final Provider<ShelfManager> mShelfManagerProvider;

  /**
   * A second SessionManager source, separate from mSessionManagerProvider. The base-class setter
   * is fed from the first one, and this class's own injectMSessionManager is fed from this one.
   */
  private final Provider<SessionManager> mSessionManagerProvider2;

  /**
   * The constructor is private, so instances come only from create. The providers are stored
   * without null checks, so a null provider fails only when injectMembers calls get on it.
   */
  private PlayerFragmentViewModel_MembersInjector(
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
      Provider<SleepTimerManager> mSleepTimerManagerProvider,
      Provider<ShelfManager> mShelfManagerProvider,
      Provider<SessionManager> mSessionManagerProvider2) {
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
    this.mSleepTimerManagerProvider = mSleepTimerManagerProvider;
    this.mShelfManagerProvider = mShelfManagerProvider;
    this.mSessionManagerProvider2 = mSessionManagerProvider2;
  }

  /**
   * The parameter order must match the constructor's. Both SessionManager providers have the same
   * type, so swapping them compiles but feeds each setter from the other source.
   */
  public static MembersInjector<PlayerFragmentViewModel> create(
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
      Provider<SleepTimerManager> mSleepTimerManagerProvider,
      Provider<ShelfManager> mShelfManagerProvider,
      Provider<SessionManager> mSessionManagerProvider2) {
    return new PlayerFragmentViewModel_MembersInjector(mNavigationControllerProvider, mUserManagerProvider, mApiManagerProvider, mAnalyticsManagerProvider, mPushNotificationManagerProvider, mBusProvider, mClipboardManagerProvider, mSessionManagerProvider, mPlaybackManagerProvider, mBookmarkManagerProvider, mSleepTimerManagerProvider, mShelfManagerProvider, mSessionManagerProvider2);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(PlayerFragmentViewModel instance) {
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    // The base-class SessionManager is set here from the first provider, before any of this
    // class's own fields.
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    // The player-specific fields are assigned only after all base fields, so nothing set here is
    // overwritten by the base-class calls above.
    injectMPlaybackManager(instance, mPlaybackManagerProvider.get());
    injectMBookmarkManager(instance, mBookmarkManagerProvider.get());
    injectMSleepTimerManager(instance, mSleepTimerManagerProvider.get());
    injectMShelfManager(instance, mShelfManagerProvider.get());
    injectMSessionManager(instance, mSessionManagerProvider2.get());
  }

  /**
   * Assigns the given object directly, with no provider and no null check. A caller that already
   * holds a PlaybackManager can set this one field without a full injection pass.
   */
  public static void injectMPlaybackManager(PlayerFragmentViewModel instance,
      PlaybackManager mPlaybackManager) {
    instance.mPlaybackManager = mPlaybackManager;
  }

  public static void injectMBookmarkManager(PlayerFragmentViewModel instance,
      BookmarkManager mBookmarkManager) {
    instance.mBookmarkManager = mBookmarkManager;
  }

  public static void injectMSleepTimerManager(PlayerFragmentViewModel instance,
      SleepTimerManager mSleepTimerManager) {
    instance.mSleepTimerManager = mSleepTimerManager;
  }

  public static void injectMShelfManager(PlayerFragmentViewModel instance,
      ShelfManager mShelfManager) {
    instance.mShelfManager = mShelfManager;
  }

  /**
   * Writes instance.mSessionManager through a PlayerFragmentViewModel reference. This setter is
   * separate from BaseViewModel_MembersInjector.injectMSessionManager, and injectMembers calls
   * both.
   */
  public static void injectMSessionManager(PlayerFragmentViewModel instance,
      SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }
}
