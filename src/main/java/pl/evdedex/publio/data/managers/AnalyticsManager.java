/*
 * Sends app analytics events to Firebase Analytics and keeps the user's analytics consent in
 * shared settings. Generic events go through trackEvent, which copies the four typed maps of a
 * FirebaseParams builder into one Bundle. The commerce methods build Firebase's standard
 * e-commerce bundles from cart DTOs, with currency fixed to PLN and quantity 1 per item. The
 * Event, Param and Section annotations only hold string constants. Consent changes go to Firebase
 * and to saved settings together, and isAnalyticsCollectionEnabled reads back only the saved flag.
 */
package pl.evdedex.publio.data.managers;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.model.dto.CartDetailsDto;
import pl.evdedex.publio.data.model.dto.CartItemDetailsDto;
import pl.evdedex.publio.utils.EncryptionUtils;
import pl.mivelio.library.epubreader.internal.log.Logger;

public class AnalyticsManager {

  private static final String TAG = "AnalyticsManager";
  public static String SEPARATOR = "#";

  /**
   * Supplies the package name used as the affiliation value in checkout and purchase bundles.
   */
  private final Application app;
  private FirebaseAnalytics mFirebaseAnalytics;
  private ApplicationSharedData mSharedData;

  public AnalyticsManager(Application app, ApplicationSharedData sharedData) {
    this.app = app;
    this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(app);
    this.mSharedData = sharedData;
  }

  /**
   * Logs an event with no parameters: the empty FirebaseParams yields an empty Bundle.
   */
  public void trackEvent(String eventName) {
    trackEvent(eventName, new FirebaseParams());
  }

  /**
   * Every param map (string, int, boolean, float) reaches the event. Null params log the event
   * with an empty bundle. Any exception is logged and swallowed, so tracking never throws to the
   * caller.
   */
  public void trackEvent(String eventName, FirebaseParams params) {
    try {
      Bundle data = new Bundle();

      // Maps are copied in the order string, int, boolean, float into a single Bundle, so a key
      // present in more than one map ends with the later type's value: key "x" added as both
      // string and float is sent as the float.
      if (params != null) {
        for (Map.Entry<String, String> param : params.getStringParams().entrySet()) {
          data.putString(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, Integer> param : params.getIntParams().entrySet()) {
          data.putInt(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, Boolean> param : params.getBooleanParams().entrySet()) {
          data.putBoolean(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, Float> param : params.getFloatParams().entrySet()) {
          data.putFloat(param.getKey(), param.getValue());
        }
      }
      mFirebaseAnalytics.logEvent(eventName, data);
      Logger.d(TAG, eventName);
    } catch (Exception e) {
      Logger.e(TAG, e.getMessage());
    }
  }

  /**
   * Logs Firebase's standard login event, with the method stored under the SIGN_UP_METHOD key, the
   * same key trackRegisterUser uses. Unlike trackEvent, this method and the track methods below
   * have no try/catch, so exceptions reach the caller.
   */
  public void trackLogin(String method) {
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, method);
    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
  }

  public void trackRegisterUser(String method) {
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, method);
    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
  }

  /**
   * The caller builds the whole item bundle, and it is logged unchanged as the view-item event.
   */
  public void trackProductView(Bundle productItemBundle) {
    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, productItemBundle);
  }

  public void trackAddToCart(Bundle productItemBundle) {
    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, productItemBundle);
  }

  /**
   * Besides Firebase's promotion id and creative name, adds three custom keys: the campaign type
   * and creative type are fixed constants, and the creative name is sent a second time under
   * nazwa_kreacji.
   */
  public void trackSelectPromotion(String promotion_id, String creative_name) {
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.PROMOTION_ID, promotion_id);
    bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creative_name);
    bundle.putString(Param.typ_kampanii, "kampania-wewnetrzna");
    bundle.putString(Param.typ_kreacji, "slajder");
    bundle.putString(Param.nazwa_kreacji, creative_name);

    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, bundle);
  }

  /**
   * A null listName drops the event entirely. Otherwise the list name is written into the caller's
   * bundle, which stays changed after the call.
   */
  public void trackSelectItem(String listName, Bundle productItemBundle) {
    if (listName != null) {
      productItemBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName);
      mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, productItemBundle);
    }
  }

  /**
   * Builds one flat bundle for the removed item rather than an ITEMS list. VALUE carries the
   * current price and PRICE carries the original price.
   */
  public void trackRemoveFromCart(CartItemDetailsDto itemDetails) {
    Bundle mainBundle = new Bundle();
    mainBundle.putString(FirebaseAnalytics.Param.CURRENCY, "PLN");
    double price = Double.valueOf(String.valueOf(itemDetails.getCurrentPrice()));
    mainBundle.putDouble(FirebaseAnalytics.Param.VALUE, price);

    mainBundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(itemDetails.getProductId()));
    mainBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemDetails.getTitle());
    // The author and brand keys are left out when absent rather than sent as null.
    if (itemDetails.getAuthorName() != null) {
      mainBundle.putString(Param.AUTHOR, itemDetails.getAuthorName());
    }
    // Affiliation here is a literal package string, while checkout and purchase use
    // app.getPackageName().
    mainBundle.putString(FirebaseAnalytics.Param.AFFILIATION, "pl.evdedex.publio");
    mainBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, itemDetails.getSection().toString());

    if (itemDetails.getCompanyName() != null) {
      mainBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, itemDetails.getCompanyName());
    }

    // DISCOUNT stays 0 unless the original price is positive and differs from the current one.
    // Otherwise it is the current price as a percentage of the original, rounded up: current 30
    // and original 40 give ceil(3000 / 40) = 75. The > 0 check also keeps the division from
    // running on a zero original price.
    float discountRatio = 0f;

    if (itemDetails.getOriginalPrice() > 0f && itemDetails.getOriginalPrice() != itemDetails.getCurrentPrice()) {
      discountRatio = (float) Math.ceil((100 * itemDetails.getCurrentPrice()) / itemDetails.getOriginalPrice());
    }

    mainBundle.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(String.valueOf(itemDetails.getOriginalPrice())));

    mainBundle.putDouble(FirebaseAnalytics.Param.DISCOUNT, discountRatio);
    mainBundle.putString(FirebaseAnalytics.Param.CURRENCY, "PLN");
    mainBundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1);

    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, mainBundle);
  }

  /**
   * Begin-checkout event. VALUE is the cart total and ITEMS holds one bundle per cart item, built
   * with the same optional author/brand and discount rules as trackRemoveFromCart, except that
   * PRICE here is the item's current price.
   */
  public void trackStartPurchase(CartDetailsDto cart) {
    Bundle mainBundle = new Bundle();
    mainBundle.putString(FirebaseAnalytics.Param.CURRENCY, "PLN");
    double price = Double.valueOf(String.valueOf(cart.getTotalPrice()));
    mainBundle.putDouble(FirebaseAnalytics.Param.VALUE, price);

    ArrayList<Bundle> itemsBundle = new ArrayList<>();

    for (CartItemDetailsDto itemDetails : cart.getItems()) {
      Bundle itemBundle = new Bundle();
      itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemDetails.getProductId());
      itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemDetails.getTitle());
      itemBundle.putString(FirebaseAnalytics.Param.AFFILIATION, app.getPackageName());

      if (itemDetails.getAuthorName() != null) {
        itemBundle.putString(Param.AUTHOR, itemDetails.getAuthorName());
      }

      itemBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, itemDetails.getSection().toString());

      if (itemDetails.getCompanyName() != null) {
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, itemDetails.getCompanyName());
      }

      // Same rule as in trackRemoveFromCart: 0 unless there is a positive original price that
      // differs from the current one, then ceil(100 * current / original).
      float discountRatio = 0f;

      if (itemDetails.getOriginalPrice() > 0f && itemDetails.getOriginalPrice() != itemDetails.getCurrentPrice()) {
        discountRatio = (float) Math.ceil((100 * itemDetails.getCurrentPrice()) / itemDetails.getOriginalPrice());
      }

      itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(String.valueOf(itemDetails.getCurrentPrice())));
      itemBundle.putDouble(FirebaseAnalytics.Param.DISCOUNT, discountRatio);

      itemBundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1);

      itemsBundle.add(itemBundle);
    }

    mainBundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, itemsBundle);

    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, mainBundle);
  }

  /**
   * Purchase event carrying the transaction id and cart total. Its item bundles hold only id,
   * name, current price and quantity 1, with no author, brand, variant or discount.
   */
  public void trackPurchase(String transactionId, CartDetailsDto cart) {
    Bundle mainBundle = new Bundle();

    mainBundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
    mainBundle.putString(FirebaseAnalytics.Param.AFFILIATION, app.getPackageName());
    mainBundle.putString(FirebaseAnalytics.Param.CURRENCY, "PLN");
    double price = Double.valueOf(String.valueOf(cart.getTotalPrice()));
    mainBundle.putDouble(FirebaseAnalytics.Param.VALUE, price);

    ArrayList<Bundle> itemsBundle = new ArrayList<>();

    for (CartItemDetailsDto itemDetails : cart.getItems()) {
      Bundle itemBundle = new Bundle();

      itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemDetails.getProductId());
      itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemDetails.getTitle());

      itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(String.valueOf(itemDetails.getCurrentPrice())));

      itemBundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1);

      itemsBundle.add(itemBundle);
    }

    mainBundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, itemsBundle);

    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, mainBundle);
  }

  /**
   * A null id leaves the Firebase user id unchanged. The id is prefixed and MD5-hashed before it
   * is sent, so user "42" is sent as the hash of "pl.evdedex.publio.42" and the raw id never leaves.
   */
  public void setUserId(String userId) {
    if (userId != null) {
      String preparedId = EncryptionUtils.md5(String.format("pl.evdedex.publio.%s", userId));
      mFirebaseAnalytics.setUserId(preparedId);
    }
  }

  /**
   * Applies the choice to Firebase collection, saves it, and calls saveAskedConsentModev2 whatever
   * the value. It then sets only ANALYTICS_STORAGE consent, with true mapped to GRANTED and false
   * to DENIED; no other consent type is set here.
   */
  public void setAnalyticsCollectionEnabled(boolean enabled) {
    mFirebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
    mSharedData.settings().saveAgreedForAnalytics(enabled);
    mSharedData.settings().saveAskedConsentModev2();

    FirebaseAnalytics.ConsentStatus status = enabled ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED;
    Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consents = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
    consents.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, status);
    mFirebaseAnalytics.setConsent(consents);
  }

  /**
   * Reads the saved settings flag, not Firebase's own state, so it reflects the last value
   * persisted by setAnalyticsCollectionEnabled.
   */
  public boolean isAnalyticsCollectionEnabled() {
    return mSharedData.settings().getAgreedForAnalytics();
  }

  /**
   * SOURCE retention drops this annotation at compile time, so it serves only as a holder of
   * event-name constants.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Event {
    String DEMO_OPEN = "DEMO_OPEN";
    String DEMO_DOWNLOAD = "DEMO_DOWNLOAD";
    String BANNER_OPEN = "BANNER_OPEN";
    String CATEGORY_OPEN = "CATEGORY_OPEN";
    String CATEGORY_FAB_OPEN = "CATEGORY_FAB_OPEN";
    String CHIPS_OPEN = "CHIPS_OPEN";
    String LIST_OPEN = "LIST_OPEN";
    String READER_READ = "READER_READ";
    String PLAYER_PLAY = "PLAYER_PLAY";
    String SHOP_OPEN = "SHOP_OPEN";
    String SHOP_VIEW = "SHOP_VIEW";
    String SHOP_ADD_TO_CART = "SHOP_ADD_TO_CART";
    String SHOP_ORDER_N_PAY = "SHOP_ORDER_N_PAY";
    String SHOP_PAYMENT_SUCCESS = "SHOP_PAYMENT_SUCCESS";
    String SHOP_CHOOSE = "SHOP_CHOOSE";
    String SHOP_CLOSE = "SHOP_CLOSE";
    String CART_OPEN = "CART_OPEN";
    String SEARCH_ACTION = "SEARCH_ACTION";
    String SECTION_OPEN = "SECTION_OPEN";
    String READER_SETTING_CHANGE = "READER_SETTING_CHANGE";
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface Section {
    String SHELF = "Moja półka";
    String EPRESS= "Eprasa";
    String EBOOKS = "Ebooki";
    String AUDIOBOOKS = "Audiobooki";
    String MY_ADDED = "Moje dodane";
    String MY_EPRESS= "Moja Eprasa";
    String MY_EBOOKS = "Moje Ebooki";
    String MY_MINIBOOKS = "Moje Minibooki";
    String MY_AUDIOBOOKS = "Moje Audiobooki";
    String CART = "Koszyk";
  }

  /**
   * Bundle parameter keys. QUERY_TEXT's value is "SEARCH_TEXT" and AUTHOR's is lowercase "author",
   * so the key that is sent differs from the constant's name.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Param {
    String GAEventLabel = "GAEventLabel";
    String GAEventCategory = "GAEventCategory";
    String GAEventAction = "GAEventAction";
    String SECTION = "SECTION";
    String PRODUCTID = "PRODUCTID";
    String TITLE = "TITLE";
    String NAME = "NAME";
    String PRICE = "PRICE";
    String EMAIL = "EMAIL";
    String TIME = "TIME";
    String FONT_TYPE_CHANGE = "FONT_TYPE_CHANGE";
    String FONT_SIZE_CHANGE = "FONT_SIZE_CHANGE";
    String SPACING_CHANGE = "SPACING_CHANGE";
    String MARGIN_CHANGE = "MARGIN_CHANGE";
    String COLOR_MODE_CHANGE = "COLOR_MODE_CHANGE";
    String BRIGHTNESS_CHANGE = "BRIGHTNESS_CHANGE";
    String NEWSLETTER = "NEWSLETTER";
    String QUERY_TEXT = "SEARCH_TEXT";
    String CATEGORY = "CATEGORY";
    String AUTHOR = "author";
    String NAME_ID = "NAME_ID";
    String typ_kampanii = "typ_kampanii";
    String typ_kreacji = "typ_kreacji";
    String nazwa_kreacji = "nazwa_kreacji";
  }

  /**
   * Fluent builder of typed parameters that trackEvent reads. Each add method puts into its own
   * map and returns this, so a key repeated within one type keeps the last value.
   */
  public static class FirebaseParams {
    HashMap<String, String> mStringParams = new HashMap<>();
    HashMap<String, Integer> mIntParams = new HashMap<>();
    HashMap<String, Boolean> mBooleanParams = new HashMap<>();
    HashMap<String, Float> mFloatParams = new HashMap<>();

    /**
     * Delegates to addCustomStringParam, so both methods write to the same string map.
     */
    public FirebaseParams addStringParam(String key, String value) {
      return addCustomStringParam(key, value);
    }

    public FirebaseParams addIntegerParam(String key, int value) {
      mIntParams.put(key, value);
      return this;
    }

    public FirebaseParams addBooleanParam(String key, boolean value) {
      mBooleanParams.put(key, value);
      return this;
    }

    public FirebaseParams addFloatParam(String key, float value) {
      mFloatParams.put(key, value);
      return this;
    }

    public FirebaseParams addCustomStringParam(String key, String value) {
      mStringParams.put(key, value);
      return this;
    }

    /**
     * The getters return the live maps, so changes made through them alter what trackEvent will
     * send.
     */
    public HashMap<String, String> getStringParams() {
      return mStringParams;
    }

    public HashMap<String, Integer> getIntParams() {
      return mIntParams;
    }

    public HashMap<String, Boolean> getBooleanParams() {
      return mBooleanParams;
    }

    public HashMap<String, Float> getFloatParams() {
      return mFloatParams;
    }
  }
}
