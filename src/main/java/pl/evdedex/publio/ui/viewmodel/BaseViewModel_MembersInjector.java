/*
 * Sets the eight injected fields of BaseViewModel from Dagger providers. injectMembers takes a
 * value from each provider and assigns it through one static setter per field. The setters are
 * public and static, so injectors for subclasses in this package can call them to fill the
 * inherited fields before their own. Whether get() returns a shared or a fresh instance depends on
 * how the component binds each type.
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
import pl.evdedex.publio.utils.NavigationController;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  /**
   * Named without the Provider suffix, but it supplies the BusProvider instance for the field of
   * the same name.
   */
  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  /**
   * Private, so instances come only through create, which takes the providers in the same order.
   */
  private BaseViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
  }

  /**
   * Factory method; the argument order must match the constructor, because all providers except
   * the last share the same shape of type.
   */
  public static MembersInjector<BaseViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider) {
    return new BaseViewModel_MembersInjector(
        mNavigationControllerProvider,
        mUserManagerProvider,
        mApiManagerProvider,
        mAnalyticsManagerProvider,
        mPushNotificationManagerProvider,
        mBusProvider,
        mClipboardManagerProvider,
        mSessionManagerProvider);
  }

  /**
   * Calls get() on every provider for each instance, in field declaration order, and writes the
   * results straight into the fields.
   */
  @Override
  public void injectMembers(BaseViewModel instance) {
    injectMNavigationController(instance, mNavigationControllerProvider.get());
    injectMUserManager(instance, mUserManagerProvider.get());
    injectMApiManager(instance, mApiManagerProvider.get());
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    injectMBusProvider(instance, mBusProvider.get());
    injectMClipboardManager(instance, mClipboardManagerProvider.get());
    injectMSessionManager(instance, mSessionManagerProvider.get());
  }

  /**
   * Assigns the field directly, which needs the field to be visible from this package; it is
   * protected here and public elsewhere.
   */
  public static void injectMNavigationController(BaseViewModel instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }

  public static void injectMUserManager(BaseViewModel instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectMApiManager(BaseViewModel instance, ApiManagerInterface mApiManager) {
    instance.mApiManager = mApiManager;
  }

  public static void injectMAnalyticsManager(BaseViewModel instance,
      AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  public static void injectMPushNotificationManager(BaseViewModel instance,
      PushNotificationManager mPushNotificationManager) {
    instance.mPushNotificationManager = mPushNotificationManager;
  }

  public static void injectMBusProvider(BaseViewModel instance, BusProvider mBusProvider) {
    instance.mBusProvider = mBusProvider;
  }

  public static void injectMClipboardManager(BaseViewModel instance,
      ClipboardManager mClipboardManager) {
    instance.mClipboardManager = mClipboardManager;
  }

  public static void injectMSessionManager(BaseViewModel instance,
      SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }
}
