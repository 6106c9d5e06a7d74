/*
 * Persists books as JSON in a private SharedPreferences file through one shared instance. saveBook
 * and removeBook write or delete the book under a prefixed key and keep a sorted list of book ids.
 * That list is cached in memory from construction on and rewritten to its own key after every
 * change. Paragraph info is stored per book under a second prefix.
 */
package pl.mivelio.library.epubreader.internal.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import pl.mivelio.library.epubreader.api.models.Book;
import pl.mivelio.library.epubreader.api.models.Resource;
import pl.mivelio.library.epubreader.internal.core.data.ParagraphInfo;
import pl.mivelio.library.epubreader.internal.sharedpreferences.deserializers.BookResourceJsonDeserializer;

public class BookSharedData {
    private static final String PREFERENCES_NAME = "EPubReader_library";

    private static final String BOOK_IDS_LIST_KEY = "EPUB_READER_LIBRARY_BOOK_IDS_LIST";
    private static final String BOOK_KEY = "EPUB_READER_LIBRARY_BOOK_KEY_";
    private static final String KEY_PARAGRAPH_INFO = "KEY_PARAGRAPH_INFO_";

    private final SharedPreferences mSharedPreferences;
    private final Gson mJsonParser;

    private final List<String> mBookIdsList;

    private static volatile BookSharedData mInstance = null;

    private BookSharedData(Context context) {
        super();
        // Taking the application context means the shared instance keeps no reference to the
        // context passed in.
        mSharedPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        GsonBuilder builder = new GsonBuilder();
        // The custom deserializer is used wherever Gson meets the exact type Map<String,
        // Resource>.
        builder.registerTypeAdapter(new TypeToken<Map<String, Resource>>() {
        }.getType(), new BookResourceJsonDeserializer());

        mJsonParser = builder.create();

        // The id list is read from preferences only here; every later read comes from memory.
        mBookIdsList = loadBookIdsList();
    }


    /**
     * Double-checked locking on the volatile field builds the instance once, so the context only
     * matters on the first call.
     */
    public static BookSharedData getInstance(Context context) {
        if (mInstance == null) {
            synchronized (BookSharedData.class) {
                if (mInstance == null) {
                    mInstance = new BookSharedData(context);
                }
            }
        }

        return mInstance;
    }

    public void saveBook(Book book) {
        String bookId = book.getId();
        String bookDataJson = mJsonParser.toJson(book);
        // commit writes synchronously, so the book is stored before its id is added to the list.
        mSharedPreferences.edit().putString(BOOK_KEY + bookId, bookDataJson).commit();

        addBookId(bookId);
    }

    public Book loadBook(String bookId) {
        Type type = new TypeToken<Book>() {
        }.getType();
        // A missing key yields an empty string, which Gson parses to null, so an unknown id
        // returns null.
        String bookJson = mSharedPreferences.getString(BOOK_KEY + bookId, "");

        return mJsonParser.fromJson(bookJson, type);
    }

    public void removeBook(String bookId) {
        // Putting null for a key removes that key from SharedPreferences.
        mSharedPreferences.edit().putString(BOOK_KEY + bookId, null).commit();

        removeBookId(bookId);
    }

    /**
     * Returns the cached list itself, not a copy, so it reflects later saves and removals.
     */
    public List<String> getBookIdsList() {
        return mBookIdsList;
    }

    private ArrayList<String> loadBookIdsList() {
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        String bookIdsListJson = mSharedPreferences.getString(BOOK_IDS_LIST_KEY, "");
        ArrayList<String> bookIdsList = mJsonParser.fromJson(bookIdsListJson, type);

        if (bookIdsList == null) {
            // This covers the first run, when no list is stored and Gson returns null for the
            // empty string.
            bookIdsList = new ArrayList();
        }

        return bookIdsList;
    }

    private void saveBookIdList() {
        mSharedPreferences.edit().putString(BOOK_IDS_LIST_KEY, mJsonParser.toJson(mBookIdsList)).commit();
    }

    private void addBookId(String bookId) {
        mBookIdsList.add(bookId);
        // Sorting after each add keeps the order that binarySearch in removeBookId depends on. Ids
        // compare as strings, so "10" sorts before "9".
        Collections.sort(mBookIdsList);

        saveBookIdList();
    }

    private boolean removeBookId(String bookId) {
        // A negative result means the id is absent, in which case nothing is rewritten and false
        // is returned.
        int removePosition = Collections.binarySearch(mBookIdsList, bookId);

        if (removePosition >= 0) {

            mBookIdsList.remove(removePosition);

            saveBookIdList();
            return true;
        } else {
            return false;
        }
    }

    public void saveEPubParagraphInfo(String bookId, ParagraphInfo paragraphInfo) {
        String epubParagraphInfoJsonValue = mJsonParser.toJson(paragraphInfo);
        // apply writes asynchronously, unlike the commit calls used for books and the id list.
        mSharedPreferences.edit().putString(getParagraphInfoPreferenceKey(bookId), epubParagraphInfoJsonValue).apply();
    }

    public ParagraphInfo getEPubParagraphInfo(String bookId) {
        // When nothing is stored, the null default makes Gson return null.
        String epubParagraphInfoJsonValue = mSharedPreferences.getString(getParagraphInfoPreferenceKey(bookId), null);
        return mJsonParser.fromJson(epubParagraphInfoJsonValue, new TypeToken<ParagraphInfo>() {
        }.getType());
    }

    private String getParagraphInfoPreferenceKey(String bookId) {
        return KEY_PARAGRAPH_INFO + bookId;
    }

    public void clearAllData() {
        // Clears every key in this file (books, the id list and paragraph info alike) and empties
        // the cached list to match.
        mSharedPreferences.edit().clear().commit();
        mBookIdsList.clear();
    }
}
