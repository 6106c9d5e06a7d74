/*
 * Fills a RegisterUserViewModel's injectable fields from ten providers. The eight fields inherited
 * from BaseViewModel are set through BaseViewModel_MembersInjector, then patterns and mGson are
 * set directly. create is the only way to build an instance, and injectMembers asks each provider
 * for a value on every call.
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
import pl.evdedex.publio.utils.PatternProvider;

public final class RegisterUserViewModel_MembersInjector implements MembersInjector<RegisterUserViewModel> {
  /**
   * There is one provider per injected field, kept for the injector's lifetime so repeated
   * injectMembers calls can ask each one again.
   */
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<PatternProvider> patternsProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Private, so instances come only from create, which passes its arguments in the same order.
   */
  private RegisterUserViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<PatternProvider> patternsProvider,
      Provider<Gson> mGsonProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.patternsProvider = patternsProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Static factory that forwards its ten providers to the private constructor unchanged.
   */
  public static MembersInjector<RegisterUserViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<PatternProvider> patternsProvider,
      Provider<Gson> mGsonProvider) {
    return new RegisterUserViewModel_MembersInjector(mNavigationControllerProvider, mUserManagerProvider, mApiManagerProvider, mAnalyticsManagerProvider, mPushNotificationManagerProvider, mBusProvider, mClipboardManagerProvider, mSessionManagerProvider, patternsProvider, mGsonProvider);
  }

  /**
   * Sets the base-class fields first, then this class's own two. Whether get() returns a shared or
   * a fresh object depends on each provider's scope.
   */
  @Override
  public void injectMembers(RegisterUserViewModel instance) {
    // The inherited fields are written through BaseViewModel_MembersInjector's static setters
    // instead of being assigned here.
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    injectPatterns(instance, patternsProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  /**
   * These static setters assign the package-private fields of RegisterUserViewModel directly,
   * which works because both classes are in the same package.
   */
  public static void injectPatterns(RegisterUserViewModel instance, PatternProvider patterns) {
    instance.patterns = patterns;
  }

  public static void injectMGson(RegisterUserViewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
