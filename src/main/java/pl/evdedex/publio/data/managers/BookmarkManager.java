/*
 * Keeps bookmarks in memory and persists the whole list as one JSON string in private shared
 * preferences, loaded once in the constructor. addBookmark and removeBookmark change the in-memory
 * list, rewrite the stored JSON synchronously with commit, and publish the updated list for the
 * affected request on a subject. observeBookmarks gives a caller that request's current list, then
 * each later change.
 */
package pl.evdedex.publio.data.managers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.evdedex.publio.data.model.Bookmark;
import pl.evdedex.publio.player.Chapter;
import pl.evdedex.publio.player.PlaybackRequest;

public class BookmarkManager {
    private static final String KEY_BOOKMARKS = "key_bookmarks";

    private final SharedPreferences mBookmarks;
    private final Gson mGson;
    private List<Bookmark> mBookmarkList;
    private PublishSubject<Pair<PlaybackRequest, List<Bookmark>>> changeSubject = PublishSubject.create();

    public BookmarkManager(Context context, Gson gson) {
        mBookmarks = context.getSharedPreferences("bookmarks", Context.MODE_PRIVATE);
        mGson = gson;
        getBookmarks();
    }

    private void getBookmarks() {
        String json = mBookmarks.getString(KEY_BOOKMARKS, null);
        Type type = new TypeToken<List<Bookmark>>() {
        }.getType();
        // Gson returns null for a null JSON string, so when nothing has been saved yet the list
        // starts empty.
        mBookmarkList = mGson.fromJson(json, type);
        if (mBookmarkList == null) {
            mBookmarkList = new ArrayList<>(0);
        }
    }

    private void saveBookmarks() {
        String json = mGson.toJson(mBookmarkList);
        mBookmarks.edit().putString(KEY_BOOKMARKS, json).commit();
    }

    /**
     * Returns true if added, false if exists
     */
    public boolean addBookmark(PlaybackRequest request, Chapter chapter, int currentPosition) {
        // Existence is decided by getBookmarkId equality, not object identity, so a bookmark whose
        // id is already stored is rejected.
        Bookmark bookmark = new Bookmark(request.id, request.type, chapter.position, currentPosition, System.currentTimeMillis());
        if (!isBookmarkExist(bookmark)) {
            mBookmarkList.add(bookmark);
            saveBookmarks();
            notifyChange(request);
            return true;
        }
        return false;
    }

    public int removeBookmark(Bookmark bookmark) {
        // Any failure during removal is swallowed, and the change is still published. The returned
        // size counts bookmarks of every request, not just this bookmark's.
        try {
            if (isBookmarkExist(bookmark)) {
                mBookmarkList.remove(getIndexOfItem(bookmark));
                saveBookmarks();
            }
        } catch (Throwable t) {
        }
        notifyChange(PlaybackRequest.fromBookmark(bookmark));

        return mBookmarkList.size();
    }

    public List<Bookmark> getBookmarkList(PlaybackRequest forRequest) {
        List<Bookmark> subList = new ArrayList<>();
        for (Bookmark bookmark : mBookmarkList) {
            if (isBookmarkForRequest(bookmark, forRequest)) {
                subList.add(bookmark);
            }
        }
        // Sorted by Bookmark's natural order. A fresh list is built on each call, so callers may
        // change it without touching the stored list.
        Collections.sort(subList);
        return subList;
    }

    private int getIndexOfItem(Bookmark bookmark) {
        for (int i = 0; i < mBookmarkList.size(); i++) {
            if (bookmark.getBookmarkId().equals(mBookmarkList.get(i).getBookmarkId())) {
                return i;
            }
        }
        return -1;
    }

    private boolean isBookmarkExist(Bookmark item) {
        int indexOf = getIndexOfItem(item);
        return indexOf >= 0;
    }

    private void notifyChange(PlaybackRequest request) {
        // A PublishSubject does not replay, so only current subscribers see this emission.
        changeSubject.onNext(Pair.create(request, getBookmarkList(request)));
    }

    public Observable<List<Bookmark>> observeBookmarks(PlaybackRequest request) {
        // The starting list is computed when this method is called, not at subscription. Later
        // emissions pass through only for a request equal to this one.
        return changeSubject.filter(change -> request.equals(change.first))
                .map(change -> change.second)
                .startWith(getBookmarkList(request));
    }

    private static boolean isBookmarkForRequest(Bookmark bookmark, PlaybackRequest request) {
        return bookmark.getType() == request.type && bookmark.getProductId() == request.id;
    }
}
