/*
 * Sets the injectable fields of a RemoveAccountViewModel from ten providers. create wraps the
 * providers in an injector. Each injectMembers call asks every provider for a value once and
 * writes it into the instance. The eight fields declared on BaseViewModel go through
 * BaseViewModel_MembersInjector's static setters, and the shelf and catalog managers go through
 * this class's own setters. Because get() runs on every injection, whether two view models share a
 * manager depends on how each provider is scoped, not on this class.
 */
package pl.evdedex.publio.ui.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.CatalogManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.utils.NavigationController;

public final class RemoveAccountViewModel_MembersInjector
    implements MembersInjector<RemoveAccountViewModel> {
  /**
   * Providers are held instead of the values they give, so nothing is resolved until injectMembers
   * runs.
   */
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<ShelfManager> mShelfManagerProvider;

  private final Provider<CatalogManager> mCatalogManagerProvider;

  /**
   * Private so that instances come only from create; it stores each provider in the same order as
   * the parameters.
   */
  private RemoveAccountViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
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
    this.mShelfManagerProvider = mShelfManagerProvider;
    this.mCatalogManagerProvider = mCatalogManagerProvider;
  }

  /**
   * Each argument is a differently typed Provider, so passing one in the wrong slot fails to
   * compile instead of wiring the wrong manager.
   */
  public static MembersInjector<RemoveAccountViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<ShelfManager> mShelfManagerProvider,
      Provider<CatalogManager> mCatalogManagerProvider) {
    return new RemoveAccountViewModel_MembersInjector(
        mNavigationControllerProvider, 
        mUserManagerProvider, 
        mApiManagerProvider, 
        mAnalyticsManagerProvider, 
        mPushNotificationManagerProvider, 
        mBusProvider, 
        mClipboardManagerProvider, 
        mSessionManagerProvider, 
        mShelfManagerProvider, 
        mCatalogManagerProvider);
  }

  /**
   * The inherited fields are filled before the two declared on RemoveAccountViewModel, and each
   * provider's get() is called exactly once per instance injected.
   */
  @Override
  public void injectMembers(RemoveAccountViewModel instance) {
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
    // The subclass's own fields use the static setters below, which write the fields directly.
    injectMShelfManager(instance, mShelfManagerProvider.get());
    injectMCatalogManager(instance, mCatalogManagerProvider.get());
  }

  /**
   * Static and public so that other code can set this field with a value it already holds. The
   * direct assignment to instance.mShelfManager needs the field to be visible from this package,
   * so making it private would break this class.
   */
  public static void injectMShelfManager(
      RemoveAccountViewModel instance, ShelfManager mShelfManager) {
    instance.mShelfManager = mShelfManager;
  }

  /**
   * Works like injectMShelfManager but for the catalog manager; a null instance throws
   * NullPointerException at the assignment.
   */
  public static void injectMCatalogManager(
      RemoveAccountViewModel instance, CatalogManager mCatalogManager) {
    instance.mCatalogManager = mCatalogManager;
  }
}
