/*
 * Sets the injectable fields of a SettingsFragmentViewModel from eleven providers. create wraps
 * them, and injectMembers asks each provider once per call. The eight inherited fields go through
 * BaseViewModel_MembersInjector's static setters, followed by the shared data, shelf manager and
 * catalog manager through this class's own setters. Values are not cached here, so whether a new
 * manager is built each time depends on each provider's scope.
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
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.utils.NavigationController;

public final class SettingsFragmentViewModel_MembersInjector
    implements MembersInjector<SettingsFragmentViewModel> {
  /**
   * Providers are kept instead of values, so nothing is resolved until injectMembers runs.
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
   * Supplies the ApplicationSharedData whose settings the view model's rows read and save.
   */
  private final Provider<ApplicationSharedData> mSharedDataProvider;

  private final Provider<ShelfManager> mShelfManagerProvider;

  private final Provider<CatalogManager> mCatalogManagerProvider;

  /**
   * Private so that instances come only from create; each provider is stored in parameter order.
   */
  private SettingsFragmentViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ApplicationSharedData> mSharedDataProvider,
      Provider<ShelfManager> mShelfManagerProvider,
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
    this.mShelfManagerProvider = mShelfManagerProvider;
    this.mCatalogManagerProvider = mCatalogManagerProvider;
  }

  /**
   * Every parameter has a distinct Provider type, so a misplaced argument is a compile error
   * instead of a silent miswiring.
   */
  public static MembersInjector<SettingsFragmentViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ApplicationSharedData> mSharedDataProvider,
      Provider<ShelfManager> mShelfManagerProvider,
      Provider<CatalogManager> mCatalogManagerProvider) {
    return new SettingsFragmentViewModel_MembersInjector(
        mNavigationControllerProvider, 
        mUserManagerProvider, 
        mApiManagerProvider, 
        mAnalyticsManagerProvider, 
        mPushNotificationManagerProvider, 
        mBusProvider, 
        mClipboardManagerProvider, 
        mSessionManagerProvider, 
        mSharedDataProvider, 
        mShelfManagerProvider, 
        mCatalogManagerProvider);
  }

  /**
   * Inherited fields are filled first, then the three declared on SettingsFragmentViewModel. Since
   * getSettings reads mSharedData, injection must finish before getSettings is first called.
   */
  @Override
  public void injectMembers(SettingsFragmentViewModel instance) {
    BaseViewModel_MembersInjector.injectMNavigationController(
        instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(
        instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(
        instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    // The three own fields use the static setters below, which assign the package-visible fields
    // directly.
    injectMSharedData(instance, mSharedDataProvider.get());
    injectMShelfManager(instance, mShelfManagerProvider.get());
    injectMCatalogManager(instance, mCatalogManagerProvider.get());
  }

  /**
   * Public and static so that other code can set the field with a value it already holds. The
   * direct assignment needs the field to stay non-private.
   */
  public static void injectMSharedData(
      SettingsFragmentViewModel instance, ApplicationSharedData mSharedData) {
    instance.mSharedData = mSharedData;
  }

  /**
   * Same direct assignment for the shelf manager; a null instance throws NullPointerException
   * here.
   */
  public static void injectMShelfManager(
      SettingsFragmentViewModel instance, ShelfManager mShelfManager) {
    instance.mShelfManager = mShelfManager;
  }

  /**
   * Same direct assignment for the catalog manager.
   */
  public static void injectMCatalogManager(
      SettingsFragmentViewModel instance, CatalogManager mCatalogManager) {
    instance.mCatalogManager = mCatalogManager;
  }
}
