/*
 * Keeps one book's bookmarks and cites in memory and persists each as a JSON array in a private
 * SharedPreferences file, under a key made from a prefix and the book id. The constructor loads
 * both lists and builds a combined list with bookmarks first and then cites. Callers change the
 * lists returned by getBookmarks and getCites, then call notifyDatasetChanged. That call sorts
 * both lists, rebuilds the combined list and writes them back.
 */
package pl.mivelio.library.epubreader.internal.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.mivelio.library.epubreader.api.models.Bookmark;
import pl.mivelio.library.epubreader.api.models.Cite;
import pl.mivelio.library.epubreader.api.models.NavigationTarget;

/**
 * Class for storing and sorting bookmarks and cites using SharedPreferences
 */
public class NavigationTargetsSharedData {

    /**
     * The prefix text is part of each stored key, so changing it leaves previously saved bookmarks
     * unread.
     */
    private static final String BOOKMARK_KEY = "boomarkKey_";
    private static final String CITE_KEY = "citeKey_";

    private static final String PREFERENCES_NAME = "EPubReader_BCN";

    private ArrayList<Bookmark> bookmarks;
    private ArrayList<Cite> cites;

    /**
     * The combined list is created once and only ever cleared and refilled, so a reference from
     * getAllNavigationTargets stays current.
     */
    private List<NavigationTarget> allNavigationTargets = new ArrayList<NavigationTarget>();

    private String bookId;
    private final SharedPreferences mSharedPreferences;
    private final Gson mJsonParser;

    public NavigationTargetsSharedData(Context context, String bookId) {
        this.bookId = bookId;
        mSharedPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        mJsonParser = new Gson();
        // Both lists must be loaded before generateAllNavigationTargets, which adds them to the
        // combined list.
        loadBookmarksFromSharedPreferences();
        loadCitesFromSharedPreferences();

        generateAllNavigationTargets();
    }

    private String getBookmarkKey() {
        return BOOKMARK_KEY + this.bookId;
    }

    private String getCiteKey() {
        return CITE_KEY + this.bookId;
    }

    private void loadBookmarksFromSharedPreferences() {
        Type type = new TypeToken<ArrayList<Bookmark>>() {
        }.getType();
        String bookmarksJson = mSharedPreferences.getString(getBookmarkKey(), "");

        // A missing key gives an empty string, which Gson parses to null. The check below then
        // starts an empty list.
        bookmarks = mJsonParser.fromJson(bookmarksJson, type);
        if (bookmarks == null) {
            bookmarks = new ArrayList<>();
        }
    }

    private void loadCitesFromSharedPreferences() {
        Type type = new TypeToken<ArrayList<Cite>>() {
        }.getType();
        String citesJson = mSharedPreferences.getString(getCiteKey(), "");

        cites = mJsonParser.fromJson(citesJson, type);
        if (cites == null) {
            cites = new ArrayList<>();
        }
    }

    private void sortAndSaveBookmarksToSharedPreferences() {
        // Sorting uses the natural order of Bookmark, and of Cite below.
        Collections.sort(bookmarks);
        generateAllNavigationTargets();
        String bookmarksJson = mJsonParser.toJson(bookmarks);
        mSharedPreferences.edit().putString(getBookmarkKey(), bookmarksJson).commit();
    }

    private void sortAndSaveCitesToSharedPreferences() {
        Collections.sort(cites);
        generateAllNavigationTargets();
        String citesJson = mJsonParser.toJson(cites);
        mSharedPreferences.edit().putString(getCiteKey(), citesJson).commit();
    }

    private void generateAllNavigationTargets() {
        allNavigationTargets.clear();
        allNavigationTargets.addAll(bookmarks);
        allNavigationTargets.addAll(cites);
    }

    public void notifyDatasetChanged() {
        // After both calls, both lists are sorted and the combined list holds bookmarks followed
        // by cites.
        sortAndSaveBookmarksToSharedPreferences();
        sortAndSaveCitesToSharedPreferences();
    }

    public List<NavigationTarget> getAllNavigationTargets() {
        return allNavigationTargets;
    }

    public ArrayList<Bookmark> getBookmarks() {
        return bookmarks;
    }

    public ArrayList<Cite> getCites() {
        return cites;
    }

    public void clearAllData() {
        // Clears the stored bookmarks and cites of every book in this file, while this object's
        // in-memory lists stay as they are.
        mSharedPreferences.edit().clear().commit();
    }
}
