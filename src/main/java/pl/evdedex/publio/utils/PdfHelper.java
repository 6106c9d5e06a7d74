/*
 * Persists per-book PDF reading state in a private SharedPreferences file. A Gson JSON set of
 * bookmarked pages is stored under "<bookId>/bookmarks", and the last page under
 * "<bookId>/lastPage".
 */
package pl.evdedex.publio.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashSet;

public class PdfHelper {

    public static final String S_BOOKMARKS = "%s/bookmarks";
    public static final String S_LAST_PAGE = "%s/lastPage";

    private static final String PREFS_NAME = "pdfBookmarks";

    private SharedPreferences sharedPreferences = null;
    private Gson jsonParser = null;

    public PdfHelper(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        jsonParser = new Gson();
    }

    public void saveBookmarks(String bookId, HashSet<Integer> bookmarks) {
        String bookmarksAsString = jsonParser.toJson(bookmarks);
        // commit writes synchronously on the calling thread, so the set is stored when this
        // returns; each call replaces the whole stored set.
        sharedPreferences.edit().putString(String.format(S_BOOKMARKS, bookId), bookmarksAsString).commit();
    }

    public void saveLastPage(String bookId, int page) {
        sharedPreferences.edit().putInt(String.format(S_LAST_PAGE, bookId), page).commit();
    }

    public int getLastPage(String bookId) {
        // A book whose page was never saved returns page 0.
        return sharedPreferences.getInt(String.format(S_LAST_PAGE, bookId), 0);
    }

    public HashSet<Integer> getBookmarks(String bookId) {
        String bookmarksAsString = sharedPreferences.getString(String.format(S_BOOKMARKS, bookId), null);
        if (bookmarksAsString != null) {
            Type setType = new TypeToken<HashSet<Integer>>(){}.getType();
            return jsonParser.fromJson(bookmarksAsString, setType);
        } else {
            // When nothing is stored, a new empty set is returned rather than null.
            return new HashSet<>();
        }
    }

    /**
     * Takes the full preference key, not a book id; pass String.format(S_BOOKMARKS, id) to read
     * one book's raw JSON.
     */
    public String getBookmarksAsString(String key) {
        return sharedPreferences.getString(key, null);
    }

}
