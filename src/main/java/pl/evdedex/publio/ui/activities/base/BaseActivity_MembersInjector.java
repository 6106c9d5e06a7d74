/*
 * Fills the eight injected fields of a BaseActivity from a set of providers. create stores one
 * provider per field, and injectMembers asks each provider for a value in declaration order and
 * hands it to a matching static setter. Each setter writes the protected field directly, which
 * works only because this class sits in the same package as BaseActivity. BaseActivity reads these
 * fields only after the component inject call in its onCreate.
 */
package pl.evdedex.publio.ui.activities.base;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.managers.NetworkingManager;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.utils.NavigationController;
import pl.evdedex.publio.utils.PermissionsController;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * One provider per field; get is called again on every injectMembers call, so whether two
   * activities share an instance depends on how that provider is scoped.
   */
  private final Provider<BusProvider> mDataBusProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<ApplicationSharedData> mSharedDataProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<NetworkingManager> mNetworkingManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  /**
   * Private so that instances are built only through create.
   */
  private BaseActivity_MembersInjector(
      Provider<BusProvider> aDataBusProvider,
      Provider<ApiManagerInterface> aApiManagerProvider,
      Provider<NavigationController> aNavigationControllerProvider,
      Provider<PermissionsController> aPermissionsControllerProvider,
      Provider<ApplicationSharedData> aSharedDataProvider,
      Provider<UserManager> aUserManagerProvider,
      Provider<NetworkingManager> aNetworkingManagerProvider,
      Provider<PushNotificationManager> aPushNotificationManagerProvider) {
    mDataBusProvider = aDataBusProvider;
    mApiManagerProvider = aApiManagerProvider;
    mNavigationControllerProvider = aNavigationControllerProvider;
    mPermissionsControllerProvider = aPermissionsControllerProvider;
    mSharedDataProvider = aSharedDataProvider;
    mUserManagerProvider = aUserManagerProvider;
    mNetworkingManagerProvider = aNetworkingManagerProvider;
    mPushNotificationManagerProvider = aPushNotificationManagerProvider;
  }

  /**
   * All eight parameter types differ, so passing providers in the wrong slot fails to compile
   * instead of crossing fields.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<BusProvider> aDataBusProvider,
      Provider<ApiManagerInterface> aApiManagerProvider,
      Provider<NavigationController> aNavigationControllerProvider,
      Provider<PermissionsController> aPermissionsControllerProvider,
      Provider<ApplicationSharedData> aSharedDataProvider,
      Provider<UserManager> aUserManagerProvider,
      Provider<NetworkingManager> aNetworkingManagerProvider,
      Provider<PushNotificationManager> aPushNotificationManagerProvider) {
    return new BaseActivity_MembersInjector(
        aDataBusProvider,
        aApiManagerProvider,
        aNavigationControllerProvider,
        aPermissionsControllerProvider,
        aSharedDataProvider,
        aUserManagerProvider,
        aNetworkingManagerProvider,
        aPushNotificationManagerProvider);
  }

  /**
   * Assignments run one at a time in field order; if a provider's get throws, the fields after it
   * are left unset.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectMDataBus(instance, mDataBusProvider.get());
    injectMApiManager(instance, mApiManagerProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
    injectMPermissionsController(instance, mPermissionsControllerProvider.get());
    injectMSharedData(instance, mSharedDataProvider.get());
    injectMUserManager(instance, mUserManagerProvider.get());
    injectMNetworkingManager(instance, mNetworkingManagerProvider.get());
    injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
  }

  /**
   * Static so a single field can be assigned without building an injector, for example when
   * another injector fills a subclass.
   */
  public static void injectMDataBus(BaseActivity instance, BusProvider mDataBus) {
    instance.mDataBus = mDataBus;
  }

  public static void injectMApiManager(
      BaseActivity instance, ApiManagerInterface mApiManager) {
    instance.mApiManager = mApiManager;
  }

  public static void injectMNavigationController(
      BaseActivity instance, NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }

  public static void injectMPermissionsController(
      BaseActivity instance, PermissionsController mPermissionsController) {
    instance.mPermissionsController = mPermissionsController;
  }

  public static void injectMSharedData(
      BaseActivity instance, ApplicationSharedData mSharedData) {
    instance.mSharedData = mSharedData;
  }

  public static void injectMUserManager(
      BaseActivity instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectMNetworkingManager(
      BaseActivity instance, NetworkingManager mNetworkingManager) {
    instance.mNetworkingManager = mNetworkingManager;
  }

  public static void injectMPushNotificationManager(
      BaseActivity instance, PushNotificationManager mPushNotificationManager) {
    instance.mPushNotificationManager = mPushNotificationManager;
  }
}
