/*
 * Fills the injected fields of a PasswordChangeViewModel from nine providers. create wraps the
 * providers in an injector; injectMembers then asks each provider for a value, assigns the eight
 * fields declared in BaseViewModel through BaseViewModel_MembersInjector, and finally sets the
 * subclass's mGson field. The view model's constructor requests injection through the application
 * component before it calls setActivity, so these fields are filled by the time the activity is
 * known.
 */
package pl.evdedex.publio.ui.viewmodel;

import com.google.gson.Gson;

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

public final class PasswordChangeViewModel_MembersInjector implements MembersInjector<PasswordChangeViewModel> {
  /**
   * Providers are stored rather than their values; each is asked for a value only inside
   * injectMembers, once per call.
   */
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Private, so instances are made only through create, which takes the same nine providers in the
   * same order.
   */
  private PasswordChangeViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<Gson> mGsonProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<PasswordChangeViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new PasswordChangeViewModel_MembersInjector(
        mNavigationControllerProvider,
        mUserManagerProvider,
        mApiManagerProvider,
        mAnalyticsManagerProvider,
        mPushNotificationManagerProvider,
        mBusProvider,
        mClipboardManagerProvider,
        mSessionManagerProvider,
        mGsonProvider);
  }

  @Override
  public void injectMembers(PasswordChangeViewModel instance) {
    // Base-class fields go first, through the base injector's static helpers, the same helpers the
    // reset view model's injector calls.
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    // The subclass field is set last, through the static injectMGson below.
    injectMGson(instance, mGsonProvider.get());
  }

  /**
   * Static so a Gson can be placed on an existing instance without building an injector; it writes
   * the package-visible field directly with no null check.
   */
  public static void injectMGson(PasswordChangeViewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
