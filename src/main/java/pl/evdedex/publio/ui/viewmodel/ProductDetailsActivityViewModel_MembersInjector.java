/*
 * Sets the dependencies of a ProductDetailsActivityViewModel by field injection through Dagger's
 * MembersInjector contract. create takes sixteen providers in a fixed order and keeps them; each
 * injectMembers call pulls a value from every provider and writes it into the target. The first
 * eight fill fields declared by BaseViewModel via BaseViewModel_MembersInjector, and the other
 * eight go through the static setters below. A SessionManager is written twice per injection, from
 * two separate providers: first through the base-class setter, then later through this class's own
 * setter.
 */
package pl.evdedex.publio.ui.viewmodel;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;

import pl.evdedex.publio.bus.BusProvider;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.CartController;
import pl.evdedex.publio.data.managers.CatalogManager;
import pl.evdedex.publio.data.managers.ClipboardManager;
import pl.evdedex.publio.data.managers.PaymentsController;
import pl.evdedex.publio.data.managers.PushNotificationManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.utils.NavigationController;
import pl.evdedex.publio.utils.text.FontCache;

public final class ProductDetailsActivityViewModel_MembersInjector
    implements MembersInjector<ProductDetailsActivityViewModel> {
  private final Provider<NavigationController> mNavigationControllerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ApiManagerInterface> mApiManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushNotificationManager> mPushNotificationManagerProvider;

  private final Provider<BusProvider> mBusProvider;

  private final Provider<ClipboardManager> mClipboardManagerProvider;

  private final Provider<SessionManager> mSessionManagerProvider;

  /**
   * From this field on, providers feed the setters of ProductDetailsActivityViewModel rather than
   * those of BaseViewModel.
   */
  private final Provider<FontCache> fontCacheProvider;

  private final Provider<ShelfManager> mShelfManagerProvider;

  private final Provider<CatalogManager> mCatalogManagerProvider;

  /**
   * A second SessionManager provider, kept apart from mSessionManagerProvider because it feeds
   * this class's injectMSessionManager rather than the base-class setter; the two providers need
   * not return the same object.
   */
  private final Provider<SessionManager> mSessionManagerProvider2;

  private final Provider<ApplicationSharedData> mSharedDataProvider;

  private final Provider<PaymentsController> mPaymentsControllerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<CartController> mCartControllerProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers, so constructing the
   * injector creates no dependency.
   */
  private ProductDetailsActivityViewModel_MembersInjector(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<FontCache> fontCacheProvider,
      Provider<ShelfManager> mShelfManagerProvider,
      Provider<CatalogManager> mCatalogManagerProvider,
      Provider<SessionManager> mSessionManagerProvider2,
      Provider<ApplicationSharedData> mSharedDataProvider,
      Provider<PaymentsController> mPaymentsControllerProvider,
      Provider<Gson> mGsonProvider,
      Provider<CartController> mCartControllerProvider) {
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mApiManagerProvider = mApiManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushNotificationManagerProvider = mPushNotificationManagerProvider;
    this.mBusProvider = mBusProvider;
    this.mClipboardManagerProvider = mClipboardManagerProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.fontCacheProvider = fontCacheProvider;
    this.mShelfManagerProvider = mShelfManagerProvider;
    this.mCatalogManagerProvider = mCatalogManagerProvider;
    this.mSessionManagerProvider2 = mSessionManagerProvider2;
    this.mSharedDataProvider = mSharedDataProvider;
    this.mPaymentsControllerProvider = mPaymentsControllerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mCartControllerProvider = mCartControllerProvider;
  }

  /**
   * Arguments are matched by position and must keep the constructor's order. Two parameters share
   * the type Provider<SessionManager>, so swapping mSessionManagerProvider and
   * mSessionManagerProvider2 at a call site compiles without error and sends each manager through
   * the other setter.
   */
  public static MembersInjector<ProductDetailsActivityViewModel> create(
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<ApiManagerInterface> mApiManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushNotificationManager> mPushNotificationManagerProvider,
      Provider<BusProvider> mBusProvider,
      Provider<ClipboardManager> mClipboardManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<FontCache> fontCacheProvider,
      Provider<ShelfManager> mShelfManagerProvider,
      Provider<CatalogManager> mCatalogManagerProvider,
      Provider<SessionManager> mSessionManagerProvider2,
      Provider<ApplicationSharedData> mSharedDataProvider,
      Provider<PaymentsController> mPaymentsControllerProvider,
      Provider<Gson> mGsonProvider,
      Provider<CartController> mCartControllerProvider) {
    return new ProductDetailsActivityViewModel_MembersInjector(
        mNavigationControllerProvider,
        mUserManagerProvider,
        mApiManagerProvider,
        mAnalyticsManagerProvider,
        mPushNotificationManagerProvider,
        mBusProvider,
        mClipboardManagerProvider,
        mSessionManagerProvider,
        fontCacheProvider,
        mShelfManagerProvider,
        mCatalogManagerProvider,
        mSessionManagerProvider2,
        mSharedDataProvider,
        mPaymentsControllerProvider,
        mGsonProvider,
        mCartControllerProvider);
  }

  /**
   * Calls get() on all sixteen providers per injection, with no null checks, so a null from a
   * provider lands in its field unchanged. The order matters if a provider throws: fields set
   * before the failing call keep their new values, and the rest stay as they were.
   */
  @Override
  public void injectMembers(ProductDetailsActivityViewModel instance) {
    BaseViewModel_MembersInjector.injectMNavigationController(instance, mNavigationControllerProvider.get());
    BaseViewModel_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BaseViewModel_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseViewModel_MembersInjector.injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    BaseViewModel_MembersInjector.injectMPushNotificationManager(instance, mPushNotificationManagerProvider.get());
    BaseViewModel_MembersInjector.injectMBusProvider(instance, mBusProvider.get());
    BaseViewModel_MembersInjector.injectMClipboardManager(instance, mClipboardManagerProvider.get());
    BaseViewModel_MembersInjector.injectMSessionManager(instance, mSessionManagerProvider.get());
    injectFontCache(instance, fontCacheProvider.get());
    injectMShelfManager(instance, mShelfManagerProvider.get());
    injectMCatalogManager(instance, mCatalogManagerProvider.get());
    injectMSessionManager(instance, mSessionManagerProvider2.get());
    injectMSharedData(instance, mSharedDataProvider.get());
    injectMPaymentsController(instance, mPaymentsControllerProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMCartController(instance, mCartControllerProvider.get());
  }

  /**
   * Each setter assigns one field directly, so the field must stay visible from this package.
   * Public and static, the setters can be used without an injector instance, as injectMembers here
   * uses those of BaseViewModel_MembersInjector.
   */
  public static void injectFontCache(ProductDetailsActivityViewModel instance, FontCache fontCache) {
    instance.fontCache = fontCache;
  }

  public static void injectMShelfManager(ProductDetailsActivityViewModel instance,
      ShelfManager mShelfManager) {
    instance.mShelfManager = mShelfManager;
  }

  public static void injectMCatalogManager(ProductDetailsActivityViewModel instance,
      CatalogManager mCatalogManager) {
    instance.mCatalogManager = mCatalogManager;
  }

  /**
   * Runs after the base-class SessionManager step in injectMembers. If instance.mSessionManager,
   * as seen from ProductDetailsActivityViewModel, names the same field that step set, the value
   * from mSessionManagerProvider2 overwrites it.
   */
  public static void injectMSessionManager(ProductDetailsActivityViewModel instance,
      SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }

  public static void injectMSharedData(ProductDetailsActivityViewModel instance,
      ApplicationSharedData mSharedData) {
    instance.mSharedData = mSharedData;
  }

  public static void injectMPaymentsController(ProductDetailsActivityViewModel instance,
      PaymentsController mPaymentsController) {
    instance.mPaymentsController = mPaymentsController;
  }

  public static void injectMGson(ProductDetailsActivityViewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMCartController(ProductDetailsActivityViewModel instance,
      CartController mCartController) {
    instance.mCartController = mCartController;
  }
}
