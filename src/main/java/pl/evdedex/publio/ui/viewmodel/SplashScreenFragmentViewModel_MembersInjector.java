/*
 * Fills the dependency fields of a SplashScreenFragmentViewModel from eleven providers. create
 * wraps the providers in an injector, and each injectMembers call asks every provider for a value
 * and writes it in a fixed order. The first eight values go through the static injectors of
 * BaseViewModel_MembersInjector, and the last three are assigned directly by this class's own
 * static methods. Two separate SessionManager providers are kept: the first feeds the base-class
 * injector and the second feeds this class's injectMSessionManager, which runs later.
 */
package pl.evdedex.publio.ui.viewmodel;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.utils.NavigationController;

/**
 * The only state is the final provider fields, so one injector can fill any number of instances.
 * Whether those instances share a value depends on how each provider is scoped, because get is
 * called again on every injection.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashScreenFragmentViewModel_MembersInjector implements MembersInjector<SplashScreenFragmentViewModel> {
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<Gson> mGsonProvider;

  // Second provider of the same type, used only for the assignment made by this class's
  // injectMSessionManager; it is independent of mSessionManagerProvider and may hand out a
  // different object.
  private final Provider<SessionManager> mSessionManagerProvider2;

  private final Provider<ApplicationSharedData> mSharedDataProvider;

  // Private, so create is the only way to build an injector; each provider is stored as given,
  // with no null check.
  private SplashScreenFragmentViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<SessionManager> mSessionManagerProvider2,
      Provider<ApplicationSharedData> mSharedDataProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mSessionManagerProvider2 = mSessionManagerProvider2;
    this.mSharedDataProvider = mSharedDataProvider;
  }

  // The parameter order must match the constructor exactly, because the two SessionManager
  // providers have the same type and swapping them would still compile.
  public static MembersInjector<SplashScreenFragmentViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<SessionManager> mSessionManagerProvider2,
      Provider<ApplicationSharedData> mSharedDataProvider) {
    return new SplashScreenFragmentViewModel_MembersInjector(mNavigationControllerProvider, mUserManagerProvider, mApiManagerProvider, mAnalyticsManagerProvider, mPushNotificationManagerProvider, mBusProvider, mClipboardManagerProvider, mSessionManagerProvider, mGsonProvider, mSessionManagerProvider2, mSharedDataProvider);
  }

  // Any provider that fails inside get stops injection at that point, leaving the later fields
  // unset.
  @Override
  public void injectMembers(SplashScreenFragmentViewModel instance) {
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    injectMGson(instance, mGsonProvider.get());
    // Runs after the base-class session manager injection, so if both assignments reach the same
    // field, the value from mSessionManagerProvider2 is the one that remains.
    injectMSessionManager(instance, mSessionManagerProvider2.get());
    injectMSharedData(instance, mSharedDataProvider.get());
  }

  // Public and static, so a single field can be set without building an injector; the value is
  // assigned as passed, null included.
  public static void injectMGson(SplashScreenFragmentViewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMSessionManager(SplashScreenFragmentViewModel instance,
      SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }

  public static void injectMSharedData(SplashScreenFragmentViewModel instance,
      ApplicationSharedData mSharedData) {
    instance.mSharedData = mSharedData;
  }
}
