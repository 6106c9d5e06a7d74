/*
 * Dagger member injector for ShelfSectionBaseViewModel: it holds one Provider per injected field
 * and, in injectMembers, takes a value from each provider and assigns it to an existing instance.
 * The first eight values go to fields declared in BaseViewModel through
 * BaseViewModel_MembersInjector. The last two go to this class's shelfManager and
 * mApplicationSharedData through the static helpers below. Whether each get() returns a new or a
 * shared object is decided by the providers, not here.
 */
package pl.evdedex.publio.ui.viewmodel;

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
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.utils.NavigationController;

/**
 * Implements Dagger's MembersInjector, so a component can fill fields of an object that was
 * already constructed.
 */
public final class ShelfSectionBaseViewModel_MembersInjector
    implements MembersInjector<ShelfSectionBaseViewModel> {
  /**
   * Each provider is fixed at construction and read only in injectMembers.
   */
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<ShelfManager> shelfManagerProvider;

  private final Provider<ApplicationSharedData> mApplicationSharedDataProvider;

  /**
   * Private; instances come only from create, which passes the providers through in the same
   * order.
   */
  private ShelfSectionBaseViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ShelfManager> shelfManagerProvider,
      Provider<ApplicationSharedData> mApplicationSharedDataProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.shelfManagerProvider = shelfManagerProvider;
    this.mApplicationSharedDataProvider = mApplicationSharedDataProvider;
  }

  /**
   * Wraps the ten providers in a new injector; no provider is read at this point.
   */
  public static MembersInjector<ShelfSectionBaseViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ShelfManager> shelfManagerProvider,
      Provider<ApplicationSharedData> mApplicationSharedDataProvider) {
    return new ShelfSectionBaseViewModel_MembersInjector(
        mNavigationControllerProvider,
        mUserManagerProvider,
        mApiManagerProvider,
        mAnalyticsManagerProvider,
        mPushNotificationManagerProvider,
        mBusProvider,
        mClipboardManagerProvider,
        mSessionManagerProvider,
        shelfManagerProvider,
        mApplicationSharedDataProvider);
  }

  /**
   * Sets the base-class fields first, then this class's own. Each provider's get() runs once per
   * call, at injection time.
   */
  @Override
  public void injectMembers(ShelfSectionBaseViewModel instance) {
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
    // Both fields are protected in the view model, and this class sits in the same package, so it
    // can assign them directly.
    injectShelfManager(instance, shelfManagerProvider.get());
    injectMApplicationSharedData(instance, mApplicationSharedDataProvider.get());
  }

  /**
   * Static so other code can set this field on any instance; it only assigns the given value.
   */
  public static void injectShelfManager(
      ShelfSectionBaseViewModel instance, ShelfManager shelfManager) {
    instance.shelfManager = shelfManager;
  }

  /**
   * Like injectShelfManager, but for mApplicationSharedData.
   */
  public static void injectMApplicationSharedData(
      ShelfSectionBaseViewModel instance, ApplicationSharedData mApplicationSharedData) {
    instance.mApplicationSharedData = mApplicationSharedData;
  }
}
