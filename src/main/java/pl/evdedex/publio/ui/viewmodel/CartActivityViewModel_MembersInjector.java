/*
 * Fills the injected fields of a CartActivityViewModel from twelve providers. Eight fields
 * declared on BaseViewModel are set through BaseViewModel_MembersInjector's static helpers, and
 * the four declared on the view model itself are set through the static helpers here. create is
 * the only way to build an instance, since the constructor is private. The view model's
 * constructor calls the application component's inject before reading the user manager or the
 * networking manager, so those fields must be filled by then.
 */
package pl.evdedex.publio.ui.viewmodel;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.CartController;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.NetworkingManager;
import pl.evdedex.publio.data.managers.PaymentsController;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.utils.NavigationController;

/**
 * Holds one provider per injected field. The constructor and create take the providers in the same
 * fixed order, so callers must pass them in exactly that order, because several share no type
 * checks beyond their generic type.
 */
public final class CartActivityViewModel_MembersInjector implements MembersInjector<CartActivityViewModel> {
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  /**
   * Supplies a BusProvider instance; unlike the other fields, its name does not end in the usual
   * Provider suffix.
   */
  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  private final Provider<PaymentsController> mPaymentsControllerProvider;

  private final Provider<CartController> mCartControllerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<NetworkingManager> mNetworkingManagerProvider;

  /**
   * Private, so instances come only from create, which forwards every argument unchanged.
   */
  private CartActivityViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<PaymentsController> mPaymentsControllerProvider,
      Provider<CartController> mCartControllerProvider,
      Provider<Gson> mGsonProvider,
      Provider<NetworkingManager> mNetworkingManagerProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mPaymentsControllerProvider = mPaymentsControllerProvider;
    this.mCartControllerProvider = mCartControllerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mNetworkingManagerProvider = mNetworkingManagerProvider;
  }

  /**
   * Static factory returning the injector as the MembersInjector interface; it performs no
   * injection itself.
   */
  public static MembersInjector<CartActivityViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<PaymentsController> mPaymentsControllerProvider,
      Provider<CartController> mCartControllerProvider,
      Provider<Gson> mGsonProvider,
      Provider<NetworkingManager> mNetworkingManagerProvider) {
    return new CartActivityViewModel_MembersInjector(mNavigationControllerProvider, mUserManagerProvider, mApiManagerProvider, mAnalyticsManagerProvider, mPushNotificationManagerProvider, mBusProvider, mClipboardManagerProvider, mSessionManagerProvider, mPaymentsControllerProvider, mCartControllerProvider, mGsonProvider, mNetworkingManagerProvider);
  }

  /**
   * Calls get on each provider once per injection, so every view model receives whatever its
   * provider returns at that moment. The eight base-class fields are written first, then the four
   * cart-specific ones.
   */
  @Override
  public void injectMembers(CartActivityViewModel instance) {
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    injectMPaymentsController(instance, mPaymentsControllerProvider.get());
    injectMCartController(instance, mCartControllerProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMNetworkingManager(instance, mNetworkingManagerProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance. It writes the view model's
   * package-private field directly, replacing any earlier value, which is why this class sits in
   * the view model's package.
   */
  public static void injectMPaymentsController(CartActivityViewModel instance,
      PaymentsController mPaymentsController) {
    instance.mPaymentsController = mPaymentsController;
  }

  public static void injectMCartController(CartActivityViewModel instance,
      CartController mCartController) {
    instance.mCartController = mCartController;
  }

  public static void injectMGson(CartActivityViewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMNetworkingManager(CartActivityViewModel instance,
      NetworkingManager mNetworkingManager) {
    instance.mNetworkingManager = mNetworkingManager;
  }
}
