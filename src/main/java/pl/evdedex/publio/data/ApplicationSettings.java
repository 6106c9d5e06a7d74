/*
 * Stores user-facing app preferences in a private SharedPreferences file, one key per setting.
 * Typed getters fall back to defaults when a key is absent, and the save methods write
 * asynchronously through apply. The two metered-connection settings are tri-state: a missing key
 * reads as null, so "not chosen yet" stays distinct from true or false. Nested annotations define
 * the allowed int and string constants for file format, download order, payment method and order
 * status; they are checked only by lint, not at runtime.
 */
package pl.evdedex.publio.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ApplicationSettings {

    /**
     * These key strings, including this file name, are what is stored on disk. Changing any of
     * them makes previously saved values unreadable, and the getter then falls back to its
     * default.
     */
    private static final String FILE_SETTINGS = "application_settings";

    private static final String PAYMENT_FIRST_NAME = "PAYMENT_FIRST_NAME";
    private static final String PAYMENT_LAST_NAME = "PAYMENT_LAST_NAME";

    private static final String SETTING_FILE_FORMAT = "file_format";

    private static final String SETTING_DATA_USE_METERED_CONNECTION = "data_use_metered_connetion";

    private static final String SETTING_AUDIOBOOKS_USE_METERED_CONNECTION = "audiobooks_use_metered_connetion";

    private static final String SETTING_AUDIOBOOK_DOWNLOAD_ORDER = "audiobook_download_order";

    private static final String SETTING_START_SCREEN = "start_screen";

    private static final String SETTING_ASK_FOR_NOTIFICATIONS = "ask_for_notifications";

    private static final String SETTING_ASK_FOR_CONSENT_MODE = "ask_for_consent_mode";

    private static final String SETTING_NOTIFICATION = "notifications";

    private static final String SHELF_SORT_FIELD = "SHELF_SORT_FIELD";

    private final SharedPreferences mPreferences;

    private static final String SETTING_READER_ANIMATE_PAGES = "reader_animate_pages";
    private static final String SETTING_SHOW_RECENT_IN_CATALOG = "show_recent_in_catalog";
    private static final String SETTING_SHOW_RECENT_IN_PRODUCT = "show_recent_in_product";
    private static final String SETTING_AGREE_FOR_ANALYTICS = "agree_for_analytics";

    /**
     * Package-private, so instances are created within the data package, as ApplicationSharedData
     * does.
     */
    ApplicationSettings(Context context) {
        mPreferences = context.getSharedPreferences(FILE_SETTINGS, Context.MODE_PRIVATE);
    }

    @BookFileFormat
    public int getFileFormat() {
        // An unset format reads as ASK (0).
        return mPreferences.getInt(SETTING_FILE_FORMAT, BookFileFormat.ASK);
    }

    public void saveFileFormat(@BookFileFormat int fileFormat) {
        mPreferences.edit().putInt(SETTING_FILE_FORMAT, fileFormat).apply();
    }

    @Nullable
    public Boolean getDataUseMeteredConnection() {
        // contains is checked first because getBoolean alone cannot tell an absent key from a
        // stored false. For example, a fresh install returns null, while after saving false this
        // returns FALSE.
        return mPreferences.contains(SETTING_DATA_USE_METERED_CONNECTION) ? mPreferences.getBoolean(SETTING_DATA_USE_METERED_CONNECTION, false) : null;
    }

    public void saveDataUseMeteredConnection(@Nullable Boolean useMeteredConnection) {
        SharedPreferences.Editor editor = mPreferences.edit();
        // Passing null removes the key, which returns the setting to its unanswered state rather
        // than storing false.
        if (useMeteredConnection == null) {
            editor.remove(SETTING_DATA_USE_METERED_CONNECTION);
        } else {
            editor.putBoolean(SETTING_DATA_USE_METERED_CONNECTION, useMeteredConnection);
        }
        editor.apply();
    }

    @Nullable
    public Boolean getAudiobookUseMeteredConnection() {
        // Same tri-state rule as the data setting, under its own key.
        return mPreferences.contains(SETTING_AUDIOBOOKS_USE_METERED_CONNECTION) ? mPreferences.getBoolean(SETTING_AUDIOBOOKS_USE_METERED_CONNECTION, false) : null;
    }

    public void saveAudiobookUseMeteredConnection(@Nullable Boolean useMeteredConnection) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (useMeteredConnection == null) {
            editor.remove(SETTING_AUDIOBOOKS_USE_METERED_CONNECTION);
        } else {
            editor.putBoolean(SETTING_AUDIOBOOKS_USE_METERED_CONNECTION, useMeteredConnection);
        }
        editor.apply();
    }

    public int getStartScreen() {
        return mPreferences.getInt(SETTING_START_SCREEN, 121);
    }

    public void saveStartScreen(int startScreenId) {
        // Any int is accepted and returned as is; no range check applies to the start screen id.
        mPreferences.edit().putInt(SETTING_START_SCREEN, startScreenId).apply();
    }

    public @AudiobookDownloadOrder
    int getAudiobookDownloadOrder() {
        // The default of 0 equals AudiobookDownloadOrder.FROM_BEGIN.
        return mPreferences.getInt(SETTING_AUDIOBOOK_DOWNLOAD_ORDER, 0);
    }

    public void saveAudiobookDownloadOrder(@AudiobookDownloadOrder int order) {
        mPreferences.edit().putInt(SETTING_AUDIOBOOK_DOWNLOAD_ORDER, order).apply();
    }

    public boolean getAskedForNotification() {
        return mPreferences.getBoolean(SETTING_ASK_FOR_NOTIFICATIONS, false);
    }

    /**
     * Only ever sets true; no method in this class resets the flag to false.
     */
    public void saveAskedForNotification() {
        mPreferences.edit().putBoolean(SETTING_ASK_FOR_NOTIFICATIONS, true).apply();
    }

    public boolean getAskedConsentModev2() {
        return mPreferences.getBoolean(SETTING_ASK_FOR_CONSENT_MODE, false);
    }

    public void saveAskedConsentModev2() {
        mPreferences.edit().putBoolean(SETTING_ASK_FOR_CONSENT_MODE, true).apply();
    }

    public boolean getEnableNotification() {
        // Notifications default to enabled when the user has never chosen.
        return mPreferences.getBoolean(SETTING_NOTIFICATION, true);
    }

    public boolean getAgreedForAnalytics() {
        // Analytics consent reads as true until saveAgreedForAnalytics stores a value.
        return mPreferences.getBoolean(SETTING_AGREE_FOR_ANALYTICS, true);
    }

    public void saveAgreedForAnalytics(boolean agreed) {
        mPreferences.edit().putBoolean(SETTING_AGREE_FOR_ANALYTICS, agreed).apply();
    }

    public void saveEnableNotification(boolean enableNotification) {
        mPreferences.edit().putBoolean(SETTING_NOTIFICATION, enableNotification).apply();
    }

    public void saveShowRecentInCatalog(boolean show) {
        mPreferences.edit().putBoolean(SETTING_SHOW_RECENT_IN_CATALOG, show).apply();
    }

    public boolean getShowRecentInCatalog() {
        // Both recent-items settings default to shown.
        return mPreferences.getBoolean(SETTING_SHOW_RECENT_IN_CATALOG, true);
    }

    public void saveShowRecentInProduct(boolean show) {
        mPreferences.edit().putBoolean(SETTING_SHOW_RECENT_IN_PRODUCT, show).apply();
    }

    public boolean getShowRecentInProduct() {
        return mPreferences.getBoolean(SETTING_SHOW_RECENT_IN_PRODUCT, true);
    }


    public String getShelfSortField() {
        // Stored as free text: the default names a sort order, but any saved string is returned
        // unchanged.
        return mPreferences.getString(SHELF_SORT_FIELD, "PURCHASE_DATE_DESCENDING");
    }

    public void saveShelfSortField(String field) {
        mPreferences.edit().putString(SHELF_SORT_FIELD, field).apply();
    }

    public String getFirstName() {
        // Payment names read as an empty string when none has been saved.
        return mPreferences.getString(PAYMENT_FIRST_NAME, "");
    }

    public void saveFirstName(String firstName) {
        mPreferences.edit().putString(PAYMENT_FIRST_NAME, firstName).apply();
    }


    public String getLastName() {
        return mPreferences.getString(PAYMENT_LAST_NAME, "");
    }

    public void saveLastName(String lastName) {
        mPreferences.edit().putString(PAYMENT_LAST_NAME, lastName).apply();
    }

    /**
     * Each constant's value equals its own name, so a status string can be compared directly
     * against these.
     */
    @StringDef({OrderPaymentStatus.FAILED, OrderPaymentStatus.PAYMENT_CONFIRMED, OrderPaymentStatus.CANCELED, OrderPaymentStatus.PAYMENT_REJECTED, OrderPaymentStatus.WAITING_FOR_PAYMENT, OrderPaymentStatus.NOT_FOUND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderPaymentStatus {
        String FAILED = "FAILED";
        String PAYMENT_CONFIRMED = "PAYMENT_CONFIRMED";
        String CANCELED = "CANCELED";
        String PAYMENT_REJECTED = "PAYMENT_REJECTED";
        String WAITING_FOR_PAYMENT = "WAITING_FOR_PAYMENT";
        String NOT_FOUND = "NOT_FOUND";
    }

    /**
     * Source-only retention means the annotation is gone after compilation, so saveFileFormat will
     * store any int, not just 0 to 3.
     */
    @IntDef({BookFileFormat.ASK, BookFileFormat.PDF, BookFileFormat.EPUB, BookFileFormat.MP3})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BookFileFormat {
        int ASK = 0;
        int PDF = 1;
        int EPUB = 2;
        int MP3 = 3;
    }

    @IntDef({AudiobookDownloadOrder.FROM_BEGIN, AudiobookDownloadOrder.FROM_CHAPTER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudiobookDownloadOrder {
        int FROM_BEGIN = 0;
        int FROM_CHAPTER = 1;
    }

    /**
     * Ints 0 to 4 in declaration order; this class does not persist any of them.
     */
    @IntDef({PaymentMethod.QUICK, PaymentMethod.ECARD, PaymentMethod.BANK_TRANSFER, PaymentMethod.CARD, PaymentMethod.BLIK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentMethod {
        int QUICK = 0;
        int ECARD = 1;
        int BANK_TRANSFER = 2;
        int CARD = 3;
        int BLIK = 4;
    }
}
