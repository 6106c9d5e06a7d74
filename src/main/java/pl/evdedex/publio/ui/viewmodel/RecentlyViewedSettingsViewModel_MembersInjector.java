/*
 * Fills the injected fields of RecentlyViewedSettingsViewModel from one Provider per dependency.
 * injectMembers calls get() on each provider and assigns the result. The eight fields declared in
 * BaseViewModel are set through the static setters of BaseViewModel_MembersInjector. The two
 * fields declared in the view model itself are set by this class's own static helpers. Instances
 * come only from create, because the constructor is private.
 */
package pl.evdedex.publio.ui.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.CatalogManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.utils.NavigationController;

/**
 * The view model's constructor calls inject on the application component. An instance of this
 * class is what performs that injection.
 */
public final class RecentlyViewedSettingsViewModel_MembersInjector
    implements MembersInjector<RecentlyViewedSettingsViewModel> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks them again. Whether the
   * same object comes back depends on how each binding is scoped.
   */
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<ApplicationSharedData> mSharedDataProvider;

  private final Provider<CatalogManager> mCatalogManagerProvider;

  /**
   * Each parameter has a distinct Provider type, so passing arguments in the wrong order fails to
   * compile instead of wiring the wrong dependency.
   */
  private RecentlyViewedSettingsViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ApplicationSharedData> mSharedDataProvider,
      Provider<CatalogManager> mCatalogManagerProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mSharedDataProvider = mSharedDataProvider;
    this.mCatalogManagerProvider = mCatalogManagerProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and passes them on unchanged.
   */
  public static MembersInjector<RecentlyViewedSettingsViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ApplicationSharedData> mSharedDataProvider,
      Provider<CatalogManager> mCatalogManagerProvider) {
    return new RecentlyViewedSettingsViewModel_MembersInjector(mNavigationControllerProvider, mUserManagerProvider, mApiManagerProvider, mAnalyticsManagerProvider, mPushNotificationManagerProvider, mBusProvider, mClipboardManagerProvider, mSessionManagerProvider, mSharedDataProvider, mCatalogManagerProvider);
  }

  @Override
  public void injectMembers(RecentlyViewedSettingsViewModel instance) {
    // The base-class fields are assigned first, then the two subclass fields. All ten are set
    // before the view model's constructor reaches setActivity.
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    // Direct assignment works because the @Inject fields have package access and this class is in
    // the same package.
    injectMSharedData(instance, mSharedDataProvider.get());
    injectMCatalogManager(instance, mCatalogManagerProvider.get());
  }

  /**
   * This helper is public and static, so it can assign the field given only the instance and a
   * value, without an injector or a Provider.
   */
  public static void injectMSharedData(RecentlyViewedSettingsViewModel instance,
      ApplicationSharedData mSharedData) {
    instance.mSharedData = mSharedData;
  }

  public static void injectMCatalogManager(RecentlyViewedSettingsViewModel instance,
      CatalogManager mCatalogManager) {
    instance.mCatalogManager = mCatalogManager;
  }
}
