/*
 * Stores per-book indexer data, and the reader settings last chosen for each book, as JSON in a
 * private SharedPreferences file through one shared instance. Indexer data goes through the Gson
 * from Globals with a Type supplied by the caller. Settings use a second Gson that can read the
 * settings value maps. Saving settings first reads what is stored, so once a book has settings
 * only the current orientation is replaced.
 */
package pl.mivelio.library.epubreader.internal.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import pl.mivelio.library.epubreader.internal.settings.SettingsState;
import pl.mivelio.library.epubreader.internal.settings.models.SingleSettingValue;
import pl.mivelio.library.epubreader.internal.sharedpreferences.deserializers.SettingsMapJsonDeserializer;
import pl.mivelio.library.epubreader.internal.utils.Globals;

/**
 * Shared data with indexer data and last settings of books, keyed by book id.
 */
public class IndexerSharedData<IndexerDataModel> {
    private static final String PREFERENCES_NAME = "EPubReader_indexer";

    /**
     * This prefix is the same as the book key in BookSharedData, but the separate file name keeps
     * the two sets of entries apart.
     */
    private static final String BOOK_KEY = "EPUB_READER_LIBRARY_BOOK_KEY_";
    private static final String SETTINGS_KEY = "EPUB_READER_LIBRARY_SETTINGS_KEY_";

    private final SharedPreferences mSharedPreferences;
    private final Gson mJsonParser;
    private final Gson mJsonSettingsParser;

    private static volatile IndexerSharedData mInstance = null;

    private IndexerSharedData(Context applicationContext) {
        super();
        mSharedPreferences = applicationContext.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

        mJsonParser = Globals.getGsonInstance();

        // This is the exact type of the value map field in SettingsValues. Since
        // SingleSettingValue is an interface, Gson needs the registered deserializer to build the
        // map's entries.
        Type type = new TypeToken<HashMap<String, SingleSettingValue>>() {
        }.getType();
        mJsonSettingsParser = new GsonBuilder().registerTypeAdapter(type, new SettingsMapJsonDeserializer()).create();

    }


    /**
     * Double-checked locking on the volatile field builds the instance once, and later calls
     * ignore the context.
     */
    public static IndexerSharedData getInstance(Context context) {
        if (mInstance == null) {
            synchronized (IndexerSharedData.class) {
                if (mInstance == null) {
                    mInstance = new IndexerSharedData(context);
                }
            }
        }

        return mInstance;
    }

    /**
     * type must describe the stored JSON. A book with nothing stored gives null.
     */
    public IndexerDataModel getIndexerData(String bookId, Type type) {
        String bookJson = mSharedPreferences.getString(BOOK_KEY + bookId, null);

        if (bookJson != null) {
            try {
                Object data = mJsonParser.fromJson(bookJson, type);
                return (IndexerDataModel) data;
            } catch (ClassCastException ccException) {
                ccException.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public void saveIndexerData(String bookId, IndexerDataModel indexerData, Type type) {
        String bookDataJson = mJsonParser.toJson(indexerData, type);
        mSharedPreferences.edit().putString(BOOK_KEY + bookId, bookDataJson).commit();
    }


    /**
     * Save last settings chosen by user for this book.
     * If no settings were saved for the book yet, settings object will be saved in full for both orientations.
     * Otherwise only properties for current orientation will be updated.
     */
    public void saveBookLastSettings(String bookId, SettingsState settingsValues, int currentOrientation) {

        // Gson returns null for the empty-string default, and that null marks a book with no saved
        // settings.
        SettingsState bookLastSettings = this.getBookLastSettings(bookId);

        if (bookLastSettings == null) {
            // On the first save, the whole state for both orientations is written as given.
            String bookLastSettingsDataJson = mJsonSettingsParser.toJson(settingsValues);
            mSharedPreferences.edit().putString(SETTINGS_KEY + bookId, bookLastSettingsDataJson).commit();
        } else {
            // Any orientation other than portrait counts as landscape, as in
            // SettingsState.getSettingsValues. For example, stored portrait P0 and landscape L0,
            // saved in portrait with a state holding P1 and L1, becomes portrait P1 and landscape
            // L0.
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                bookLastSettings.setPortraitSettingsValues(settingsValues.getSettingsValues(currentOrientation));
            } else {
                bookLastSettings.setLandscapeSettingsValues(settingsValues.getSettingsValues(currentOrientation));
            }
            String bookLastSettingsDataJson = mJsonSettingsParser.toJson(bookLastSettings);
            mSharedPreferences.edit().putString(SETTINGS_KEY + bookId, bookLastSettingsDataJson).commit();
        }
    }

    /**
     * Retrieves last settings chosen by user for this book.
     */
    public SettingsState getBookLastSettings(String bookId) {
        Type type = new TypeToken<SettingsState>() {
        }.getType();
        String bookJson = mSharedPreferences.getString(SETTINGS_KEY + bookId, "");

        return mJsonSettingsParser.fromJson(bookJson, type);
    }


    public void clearAllData() {
        // Removes indexer data and settings for every book in this file.
        mSharedPreferences.edit().clear().commit();
    }

}
