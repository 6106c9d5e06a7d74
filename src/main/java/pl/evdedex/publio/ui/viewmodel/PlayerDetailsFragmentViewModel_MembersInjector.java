/*
 * Sets the injected fields of PlayerDetailsFragmentViewModel for Dagger. It sets eight fields
 * declared on BaseViewModel and the view model's own playback manager. create keeps one provider
 * per field. injectMembers takes a value from each provider every time it runs and assigns it: the
 * base fields through BaseViewModel_MembersInjector and the playback manager last through
 * injectMPlaybackManager.
 */
package pl.evdedex.publio.ui.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.utils.NavigationController;

public final class PlayerDetailsFragmentViewModel_MembersInjector implements MembersInjector<PlayerDetailsFragmentViewModel> {
  /**
   * Providers, not values, are kept, so a value is only produced when injectMembers runs.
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

  /**
   * Private; the only way to get an instance is create.
   */
  private PlayerDetailsFragmentViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<PlaybackManager> mPlaybackManagerProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mPlaybackManagerProvider = mPlaybackManagerProvider;
  }

  /**
   * Builds the injector from one provider per field, in the constructor's parameter order, without
   * requesting any value yet.
   */
  public static MembersInjector<PlayerDetailsFragmentViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<PlaybackManager> mPlaybackManagerProvider) {
    return new PlayerDetailsFragmentViewModel_MembersInjector(mNavigationControllerProvider, mUserManagerProvider, mApiManagerProvider, mAnalyticsManagerProvider, mPushNotificationManagerProvider, mBusProvider, mClipboardManagerProvider, mSessionManagerProvider, mPlaybackManagerProvider);
  }

  @Override
  public void injectMembers(PlayerDetailsFragmentViewModel instance) {
    // The base class's helpers set the eight inherited fields in provider declaration order.
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    // The playback manager is assigned after all inherited fields.
    injectMPlaybackManager(instance, mPlaybackManagerProvider.get());
  }

  /**
   * Writes the package-private mPlaybackManager field directly, so this class must share the view
   * model's package; public and static, it needs no injector instance.
   */
  public static void injectMPlaybackManager(PlayerDetailsFragmentViewModel instance,
      PlaybackManager mPlaybackManager) {
    instance.mPlaybackManager = mPlaybackManager;
  }
}
