/*
 * Binds one audiobook bookmark to a list row. It shows the chapter title, the playback position
 * and when the bookmark was added, and passes row and delete clicks to callbacks supplied by the
 * list. It never calls setActivity, so the base class progress observer is not set up for these
 * rows.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import pl.evdedex.publio.data.model.Bookmark;
import pl.evdedex.publio.player.Chapter;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.player.PlaybackRequest;
import pl.evdedex.publio.ui.adapters.Bindable;
import pl.evdedex.publio.utils.DateTimeUtils;
import pl.evdedex.publio.utils.OnItemClick;

public class BookmarkViewModel extends BaseViewModel implements Bindable<Bookmark> {

    private final PlaybackManager mPlaybackManager;
    private final OnItemClick<Bookmark> mOnBookmarkClick;
    private final OnItemClick<Bookmark> mOnDeleteClick;

    /**
     * These defaults are only shown until bind replaces them with the bookmark's values.
     */
    private final ObservableField<String> title = new ObservableField<>("");
    private final ObservableField<String> timePosition = new ObservableField<>("0:00");
    private final ObservableField<String> addedDate = new ObservableField<>("12:00 / 01.01.1970");
    private Bookmark bookmark;

    public BookmarkViewModel(PlaybackManager playbackManager,
                             OnItemClick<Bookmark> onBookmarkClick,
                             OnItemClick<Bookmark> onDeleteClick) {
        mPlaybackManager = playbackManager;
        mOnBookmarkClick = onBookmarkClick;
        mOnDeleteClick = onDeleteClick;
    }

    @Override
    public void bind(Bookmark item) {
        bookmark = item;
        Chapter chapter = mPlaybackManager.getChapter(PlaybackRequest.fromBookmark(item), item.getChapterPosition());
        title.set(chapter.chapterTitle);
        // Shows the position only to minute precision, through DateTimeUtils.
        timePosition.set(DateTimeUtils.formatTimeUpToMinutes(item.getPlaybackPosition()));
        addedDate.set(item.getFormattedTimestamp());
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getTimePosition() {
        return timePosition;
    }

    public ObservableField<String> getAddedDate() {
        return addedDate;
    }

    /**
     * Passes the bookmark from the latest bind, which is null if the row was never bound.
     */
    public void onItemClick(View view) {
        mOnBookmarkClick.onInvoked(bookmark);
    }

    public void onDeleteClick(View view) {
        mOnDeleteClick.onInvoked(bookmark);
    }

}
