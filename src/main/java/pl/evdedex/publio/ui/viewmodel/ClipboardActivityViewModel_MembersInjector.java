/*
 * Fills the injected fields of a ClipboardActivityViewModel. create stores one provider per field,
 * and injectMembers reads each provider when it runs. It fills the base view model's fields
 * through BaseViewModel_MembersInjector first, then the two fields this subclass declares. Two
 * ClipboardManager providers are held because the base class and the subclass each declare their
 * own field, whose names differ only in case.
 */
package pl.evdedex.publio.ui.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.NetworkingManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.utils.NavigationController;

public final class ClipboardActivityViewModel_MembersInjector
    implements MembersInjector<ClipboardActivityViewModel> {
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  /**
   * Feeds the subclass's mClipBoardManager, separately from the base mClipboardManager provider
   * above.
   */
  private final Provider<ClipboardManager> mClipBoardManagerProvider;

  private final Provider<NetworkingManager> mNetworkingManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private ClipboardActivityViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ClipboardManager> mClipBoardManagerProvider,
      Provider<NetworkingManager> mNetworkingManagerProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mClipBoardManagerProvider = mClipBoardManagerProvider;
    this.mNetworkingManagerProvider = mNetworkingManagerProvider;
  }

  public static MembersInjector<ClipboardActivityViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ClipboardManager> mClipBoardManagerProvider,
      Provider<NetworkingManager> mNetworkingManagerProvider) {
    return new ClipboardActivityViewModel_MembersInjector(
        mNavigationControllerProvider,
        mUserManagerProvider,
        mApiManagerProvider,
        mAnalyticsManagerProvider,
        mPushNotificationManagerProvider,
        mBusProvider,
        mClipboardManagerProvider,
        mSessionManagerProvider,
        mClipBoardManagerProvider,
        mNetworkingManagerProvider);
  }

  @Override
  public void injectMembers(ClipboardActivityViewModel instance) {
    BaseViewModel_MembersInjector.injectMNavigationController(
        instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(
        instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(
        instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(
        instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    injectMClipBoardManager(instance, mClipBoardManagerProvider.get());
    injectMNetworkingManager(instance, mNetworkingManagerProvider.get());
  }

  /**
   * Writes the field directly, which needs the field to be visible to this class; this is why it
   * is not private in the view model.
   */
  public static void injectMClipBoardManager(
      ClipboardActivityViewModel instance, ClipboardManager mClipBoardManager) {
    instance.mClipBoardManager = mClipBoardManager;
  }

  public static void injectMNetworkingManager(
      ClipboardActivityViewModel instance, NetworkingManager mNetworkingManager) {
    instance.mNetworkingManager = mNetworkingManager;
  }
}
