// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics, not served by the registry).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide analytics recorder. Nothing is sent anywhere: every event the app logs while
 * collection is enabled is kept in memory (with a copy of its parameters) and written to the log
 * under the tag "FirebaseAnalytics", so tests can read what the app reported.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics sInstance;

    private final List<LoggedEvent> mEvents = new ArrayList<LoggedEvent>();
    private final Map<ConsentType, ConsentStatus> mConsent =
            new EnumMap<ConsentType, ConsentStatus>(ConsentType.class);
    private String mUserId;
    private boolean mCollectionEnabled = true;

    private FirebaseAnalytics() {
    }

    /** The single instance; it needs no FirebaseApp. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    /** Records the event and a copy of params; dropped while collection is disabled. */
    public void logEvent(String name, Bundle params) {
        final Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (this) {
            if (!mCollectionEnabled) {
                Log.d(TAG, "collection disabled, dropped event " + name);
                return;
            }
            mEvents.add(new LoggedEvent(name, copy));
        }
        Log.d(TAG, "event " + name + " " + copy);
    }

    public void setUserId(String id) {
        synchronized (this) {
            mUserId = id;
        }
        Log.d(TAG, "user id " + id);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        synchronized (this) {
            mCollectionEnabled = enabled;
        }
        Log.d(TAG, "collection enabled " + enabled);
    }

    public void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
        synchronized (this) {
            mConsent.putAll(consentSettings);
        }
        Log.d(TAG, "consent " + consentSettings);
    }

    /** The events recorded so far, oldest first. */
    public synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<LoggedEvent>(mEvents));
    }

    public synchronized String getUserId() {
        return mUserId;
    }

    public synchronized boolean isAnalyticsCollectionEnabled() {
        return mCollectionEnabled;
    }

    public synchronized Map<ConsentType, ConsentStatus> getConsent() {
        return Collections.unmodifiableMap(new EnumMap<ConsentType, ConsentStatus>(mConsent));
    }

    /** Forgets everything recorded, back to the state of a new install. */
    public synchronized void reset() {
        mEvents.clear();
        mConsent.clear();
        mUserId = null;
        mCollectionEnabled = true;
    }

    /** One logged event: its name and the parameters it carried. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    public enum ConsentType {
        ANALYTICS_STORAGE
    }

    public enum ConsentStatus {
        GRANTED,
        DENIED
    }

    /** Names of the standard events. */
    public static class Event {
        public static final String ADD_TO_CART = "add_to_cart";
        public static final String BEGIN_CHECKOUT = "begin_checkout";
        public static final String LOGIN = "login";
        public static final String PURCHASE = "purchase";
        public static final String REMOVE_FROM_CART = "remove_from_cart";
        public static final String SELECT_ITEM = "select_item";
        public static final String SELECT_PROMOTION = "select_promotion";
        public static final String SIGN_UP = "sign_up";
        public static final String VIEW_ITEM = "view_item";

        protected Event() {
        }
    }

    /** Names of the standard event parameters. */
    public static class Param {
        public static final String AFFILIATION = "affiliation";
        public static final String CREATIVE_NAME = "creative_name";
        public static final String CURRENCY = "currency";
        public static final String DISCOUNT = "discount";
        public static final String ITEMS = "items";
        public static final String ITEM_BRAND = "item_brand";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_LIST_NAME = "item_list_name";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_VARIANT = "item_variant";
        public static final String PRICE = "price";
        public static final String PROMOTION_ID = "promotion_id";
        public static final String QUANTITY = "quantity";
        public static final String SIGN_UP_METHOD = "method";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String VALUE = "value";

        protected Param() {
        }
    }
}
