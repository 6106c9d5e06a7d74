/*
 * Fills a BuyConfirmationActivityViewModel with its dependencies, its own and those it inherits.
 * It stores thirteen providers: the first eight match the BaseViewModel fields and the last five
 * match fields declared on the subclass. injectMembers first calls the public static setters of
 * BaseViewModel_MembersInjector for the inherited fields, then its own setters for the subclass
 * fields. Providers are read on every call, so each injection takes whatever instances the
 * component supplies at that moment.
 */
package pl.evdedex.publio.ui.viewmodel;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.CartController;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.PaymentsController;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.utils.NavigationController;
import pl.evdedex.publio.utils.text.FontCache;

public final class BuyConfirmationActivityViewModel_MembersInjector
    implements MembersInjector<BuyConfirmationActivityViewModel> {
  /**
   * These eight providers mirror those in BaseViewModel_MembersInjector and feed the inherited
   * fields.
   */
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  /**
   * Supplies the BusProvider instance, despite the name lacking a Provider suffix.
   */
  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  /**
   * The remaining five providers feed fields that only BuyConfirmationActivityViewModel declares.
   */
  private final Provider<PaymentsController> mPaymentsControllerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<FontCache> fontCacheProvider;

  private final Provider<CartController> mCartControllerProvider;

  private final Provider<ApplicationSharedData> mSharedDataProvider;

  /**
   * Private; instances come only from create, whose parameter order must match this one.
   */
  private BuyConfirmationActivityViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<PaymentsController> mPaymentsControllerProvider,
      Provider<Gson> mGsonProvider,
      Provider<FontCache> fontCacheProvider,
      Provider<CartController> mCartControllerProvider,
      Provider<ApplicationSharedData> mSharedDataProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mPaymentsControllerProvider = mPaymentsControllerProvider;
    this.mGsonProvider = mGsonProvider;
    this.fontCacheProvider = fontCacheProvider;
    this.mCartControllerProvider = mCartControllerProvider;
    this.mSharedDataProvider = mSharedDataProvider;
  }

  /**
   * Argument order matters: the eight base providers come first, then the payments, Gson, font
   * cache, cart and shared-data providers.
   */
  public static MembersInjector<BuyConfirmationActivityViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<PaymentsController> mPaymentsControllerProvider,
      Provider<Gson> mGsonProvider,
      Provider<FontCache> fontCacheProvider,
      Provider<CartController> mCartControllerProvider,
      Provider<ApplicationSharedData> mSharedDataProvider) {
    return new BuyConfirmationActivityViewModel_MembersInjector(
        mNavigationControllerProvider,
        mUserManagerProvider,
        mApiManagerProvider,
        mAnalyticsManagerProvider,
        mPushNotificationManagerProvider,
        mBusProvider,
        mClipboardManagerProvider,
        mSessionManagerProvider,
        mPaymentsControllerProvider,
        mGsonProvider,
        fontCacheProvider,
        mCartControllerProvider,
        mSharedDataProvider);
  }

  /**
   * Inherited fields are set first through the base injector's setters, so the base and subclass
   * injectors keep a single assignment path for the shared fields.
   */
  @Override
  public void injectMembers(BuyConfirmationActivityViewModel instance) {
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    // Subclass fields are set after the base ones; each setter below writes one field directly.
    injectMPaymentsController(instance, mPaymentsControllerProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectFontCache(instance, fontCacheProvider.get());
    injectMCartController(instance, mCartControllerProvider.get());
    injectMSharedData(instance, mSharedDataProvider.get());
  }

  /**
   * Needs the target field to be visible from this package, as for every setter here.
   */
  public static void injectMPaymentsController(BuyConfirmationActivityViewModel instance,
      PaymentsController mPaymentsController) {
    instance.mPaymentsController = mPaymentsController;
  }

  public static void injectMGson(BuyConfirmationActivityViewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The only field here without the m prefix, and the setter's name follows that field name.
   */
  public static void injectFontCache(BuyConfirmationActivityViewModel instance,
      FontCache fontCache) {
    instance.fontCache = fontCache;
  }

  public static void injectMCartController(BuyConfirmationActivityViewModel instance,
      CartController mCartController) {
    instance.mCartController = mCartController;
  }

  /**
   * The ApplicationSharedData instance from the component goes into the mSharedData field.
   */
  public static void injectMSharedData(BuyConfirmationActivityViewModel instance,
      ApplicationSharedData mSharedData) {
    instance.mSharedData = mSharedData;
  }
}
