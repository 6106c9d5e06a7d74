/*
 * Dagger member injector that fills the injected fields of MainActivityViewModel. It keeps one
 * provider per field, and injectMembers asks each provider for a value and assigns it. The eight
 * fields declared in BaseViewModel go through BaseViewModel_MembersInjector first, then the two
 * fields declared in the view model itself. Instances are built only through create, and the
 * constructor's inject call on the application component ends up here.
 */
package pl.evdedex.publio.ui.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.CategoriesManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.utils.NavigationController;

public final class MainActivityViewModel_MembersInjector
    implements MembersInjector<MainActivityViewModel> {
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<CategoriesManager> mCategoriesManagerProvider;

  private final Provider<ShelfManager> mShelfManagerProvider;

  /**
   * Private, so create is the only way to obtain an injector; the argument order must match
   * create's.
   */
  private MainActivityViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<CategoriesManager> mCategoriesManagerProvider,
      Provider<ShelfManager> mShelfManagerProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mCategoriesManagerProvider = mCategoriesManagerProvider;
    this.mShelfManagerProvider = mShelfManagerProvider;
  }

  /**
   * Factory used by the generated component. Each provider is stored as given and not called until
   * injectMembers runs.
   */
  public static MembersInjector<MainActivityViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<CategoriesManager> mCategoriesManagerProvider,
      Provider<ShelfManager> mShelfManagerProvider) {
    return new MainActivityViewModel_MembersInjector(
        mNavigationControllerProvider,
        mUserManagerProvider,
        mApiManagerProvider,
        mAnalyticsManagerProvider,
        mPushNotificationManagerProvider,
        mBusProvider,
        mClipboardManagerProvider,
        mSessionManagerProvider,
        mCategoriesManagerProvider,
        mShelfManagerProvider);
  }

  /**
   * get() is called on every provider each time, so whether a field receives a shared or a fresh
   * object depends on the scope of its binding. Base class fields are set before the two subclass
   * fields.
   */
  @Override
  public void injectMembers(MainActivityViewModel instance) {
    BaseViewModel_MembersInjector.injectMNavigationController(
        instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(
        instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    injectMCategoriesManager(instance, mCategoriesManagerProvider.get());
    injectMShelfManager(instance, mShelfManagerProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the field is not private and this class
   * is in the same package as MainActivityViewModel.
   */
  public static void injectMCategoriesManager(
      MainActivityViewModel instance, CategoriesManager mCategoriesManager) {
    instance.mCategoriesManager = mCategoriesManager;
  }

  /**
   * Like injectMCategoriesManager, a static setter for one field that can also be called on its
   * own.
   */
  public static void injectMShelfManager(
      MainActivityViewModel instance, ShelfManager mShelfManager) {
    instance.mShelfManager = mShelfManager;
  }
}
