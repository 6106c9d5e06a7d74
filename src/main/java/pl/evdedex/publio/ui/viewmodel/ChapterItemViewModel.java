/*
 * Drives one row of a chapter list. bind copies a Chapter's title and file size into observable
 * fields, then subscribes to that chapter's file status and to the player's current chapter. Both
 * streams rewrite the same icon, subtitle, selection and progress fields. The last status received
 * is kept so that onChapterActionClick can choose between delete, download and cancel. Every
 * subscription carries a takeWhile that compares mChapter with the chapter it was started for, so
 * a row that is bound again to another chapter stops reacting to the old one. Subscriptions
 * collect in disposableObservables, and dispose forwards to onDestroy of the base view model.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.data.shelf.ShelfManager.FileStatus;
import pl.evdedex.publio.player.Chapter;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.player.PlaybackRequest;
import pl.evdedex.publio.ui.adapters.Bindable;
import pl.evdedex.publio.utils.DateTimeUtils;
import pl.evdedex.publio.utils.FileUtils;
import pl.evdedex.publio.utils.OnItemClick;
import pl.mivelio.library.epubreader.internal.log.Logger;

public class ChapterItemViewModel extends BaseViewModel implements Bindable<Chapter>, Disposable {

    private final ObservableField<String> title = new ObservableField<>("");
    private final ObservableField<String> subtitle = new ObservableField<>("");
    private final ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE);
    private final ObservableInt progressBarValue = new ObservableInt(0);
    private final ObservableBoolean progressBusy = new ObservableBoolean(false);
    private final ObservableInt itemIcon = new ObservableInt(R.drawable.ic_file_download_black_28dp);
    /**
     * Holds a View visibility constant rather than a boolean; VISIBLE marks the row whose chapter
     * matches the player's current chapter by title.
     */
    private final ObservableInt isSelected = new ObservableInt(View.GONE);

    private final ShelfManager mShelfManager;
    private final PlaybackManager mPlaybackManager;
    private final OnItemClick<ChapterItemViewModel> mOnItemClick;
    private final OnItemClick<Chapter> mOnDownloadClick;
    private final OnItemClick<Chapter> mOnDeleteClick;
    private final PlaybackRequest mRequest;
    /**
     * The live download-progress subscription; it is checked before a new one starts so that
     * repeated DOWNLOADING statuses do not open a second progress stream.
     */
    private Disposable downloadingStatusDisposable;
    private Chapter mChapter;
    /**
     * Null until the status stream first emits; bind sets it to REMOTE at once through startWith,
     * before the chapter's real status arrives.
     */
    private FileStatus chapterFileStatus;

    public ChapterItemViewModel(ShelfManager shelfManager, PlaybackManager playbackManager, PlaybackRequest request, OnItemClick<ChapterItemViewModel> onItemClick, OnItemClick<Chapter> onDownloadClick, OnItemClick<Chapter>
            onDeleteClick) {
        this.mShelfManager = shelfManager;
        this.mPlaybackManager = playbackManager;
        this.mRequest = request;
        this.mOnItemClick = onItemClick;
        this.mOnDownloadClick = onDownloadClick;
        this.mOnDeleteClick = onDeleteClick;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void dispose() {
        // Disposing the row only forwards to the base view model's onDestroy.
        onDestroy();
    }

    @Override
    public boolean isDisposed() {
        // Reports only the state of the shared composite of subscriptions.
        return disposableObservables.isDisposed();
    }

    @Override
    public void bind(Chapter chapter) {
        this.mChapter = chapter;
        title.set(chapter.chapterTitle);
        // Starts with the file size; the status stream replaces it with the duration once the file
        // is LOCAL.
        subtitle.set(String.format("%s", FileUtils.getFileSizeString(chapter.getFileSize())));
        // Order matters: the status stream sets the download icon first, then presetChapterIcon
        // may replace it with play or pause if this chapter is current and stored locally.
        observeFileStatus(chapter);
        observePlaybackStatus(chapter);
        presetChapterIcon();
    }

    /**
     * Reads the player's current chapter for mRequest once and matches it by title, not identity.
     * Nothing changes when there is no current chapter, and the icon is left alone when this
     * chapter has no local path.
     */
    private void presetChapterIcon() {
        Chapter currentChapter = mPlaybackManager.getCurrentChapter(mRequest);
        if (currentChapter == null || mChapter == null) {
            return;
        }

        if (currentChapter.chapterTitle.equals(mChapter.chapterTitle)) {
            isSelected.set(View.VISIBLE);
            if (mChapter.getLocalPath() != null) {
                boolean isPlaying = mPlaybackManager.isPlaying(mRequest);
                if (isPlaying) {
                    itemIcon.set(R.drawable.ic_pause_circle_32);
                } else {
                    itemIcon.set(R.drawable.ic_play_circle_32);
                }
            }
        } else {
            isSelected.set(View.GONE);
        }
    }

    private void observeFileStatus(final Chapter chapter) {
        // The status stream is prefixed with REMOTE so the row has a state immediately, ends once
        // another chapter is bound, and drops repeated equal statuses so they do not reset the
        // fields.
        disposableObservables.add(chapter
                .observeStatus(mShelfManager)
                .startWith(FileStatus.REMOTE)
                .takeWhile(status -> mChapter == chapter)
                .distinctUntilChanged()
                .subscribe(fileStatus -> {
                    chapterFileStatus = fileStatus;
                    int loadingVisible;
                    // Any status not named here, such as DOWNLOAD_ALL, shows the empty bullet and
                    // hides the loader.
                    switch (fileStatus) {
                        case REMOTE_FAILED:
                            loadingVisible = View.GONE;
                            itemIcon.set(R.drawable.ic_warning);
                            break;
                        case LOCAL:
                            loadingVisible = View.GONE;
                            itemIcon.set(R.drawable.ic_delete_blueberry_28dp);
                            subtitle.set(String.format("%s", DateTimeUtils.formatTimeUpToMinutes(chapter.getDuration(), "%02d' %02d\"")));
                            break;
                        case REMOTE:
                            loadingVisible = View.GONE;
                            itemIcon.set(R.drawable.ic_file_download_black_28dp);
                            subtitle.set(String.format("%s", FileUtils.getFileSizeString(chapter.getFileSize())));
                            break;
                        case DOWNLOADING:
                            loadingVisible = View.VISIBLE;
                            itemIcon.set(R.drawable.ic_close_black_28dp);
                            break;
                        default:
                            loadingVisible = View.GONE;
                            itemIcon.set(R.drawable.ic_bullet_empty);
                            break;
                    }
                    loadingVisibility.set(loadingVisible);
                    // Each status marks progress as indeterminate again; it stays that way until
                    // the first positive progress value clears it.
                    progressBusy.set(true);
                    // A progress stream is opened only when none is alive. Its takeWhile ends it
                    // on the next value after the row is rebound or the loader is hidden, which
                    // happens when the status leaves DOWNLOADING.
                    if (fileStatus == FileStatus.DOWNLOADING && (downloadingStatusDisposable == null || downloadingStatusDisposable
                            .isDisposed())) {
                        progressBarValue.set(0);
                        downloadingStatusDisposable = chapter.observeDownloadProgress(mShelfManager)
                                .takeWhile(downloadingProgress -> mChapter == chapter && loadingVisibility.get() == View.VISIBLE)
                                .subscribe(downloadProgress -> {
                                    // For values 0, 0, 15, the bar stays busy through both zeros
                                    // and turns determinate at 15.
                                    if (downloadProgress > 0 && progressBusy.get()) progressBusy.set(false);
                                    progressBarValue.set(downloadProgress);
                                }, error -> {
                                    // download errors are ignored
                                }, () -> {
                                    // Runs both when the download stream finishes and when
                                    // takeWhile cuts it off; it hides the loader and resets the
                                    // bar.
                                    loadingVisibility.set(View.GONE);
                                    progressBarValue.set(0);
                                });
                        // Also kept in the shared composite, so it is disposed together with the
                        // row.
                        disposableObservables.add(downloadingStatusDisposable);
                    }
                }, error -> Logger.e("publio:chapterstatus", error.getMessage())));
    }

    private void observePlaybackStatus(final Chapter chapter) {
        // The player's current-chapter stream is observed on the main thread and ends once another
        // chapter is bound.
        disposableObservables.add(mPlaybackManager.getCurrentChapter().observeOn(AndroidSchedulers.mainThread())
                .takeWhile(currentChapter -> mChapter == chapter).subscribe(currentChapter -> {
            // A current chapter without a local path leaves this row unchanged.
            if (currentChapter.getLocalPath() != null) {
                if (currentChapter.chapterTitle.equals(chapter.chapterTitle)) {
                    isSelected.set(View.VISIBLE);
                    if (mPlaybackManager.isPlaying(mRequest)) {
                        getItemIcon().set(R.drawable.ic_pause_circle_32);
                    } else {
                        getItemIcon().set(R.drawable.ic_play_circle_32);
                    }
                    } else {
                        isSelected.set(View.GONE);
                        // Here an empty path also counts as not downloaded, unlike
                        // presetChapterIcon, which checks only for null.
                        if (chapter.getLocalPath() != null && !chapter.getLocalPath().isEmpty()) {
                            getItemIcon().set(R.drawable.ic_delete_blueberry_28dp);
                        } else {
                            getItemIcon().set(R.drawable.ic_file_download_black_28dp);
                        }
                }
            }
        }));
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getSubtitle() {
        return subtitle;
    }

    public ObservableInt getLoadingVisibility() {
        return loadingVisibility;
    }

    public ObservableInt getProgressBarValue() {
        return progressBarValue;
    }

    public void onItemClick(View view) {
        // Passes the whole view model, so the receiver can read both the chapter and the selection
        // state.
        mOnItemClick.onInvoked(this);
    }

    public void onChapterActionClick(View view) {
        // Uses the last stored status. LOCAL deletes, REMOTE and REMOTE_FAILED download,
        // DOWNLOAD_ALL and DOWNLOADING cancel, and any other status does nothing.
        switch (chapterFileStatus) {
            case LOCAL:
                mOnDeleteClick.onInvoked(mChapter);
                break;
            case REMOTE:
            case REMOTE_FAILED:
                mOnDownloadClick.onInvoked(mChapter);
                break;
            case DOWNLOAD_ALL:
            case DOWNLOADING:
                mChapter.cancelDownload(mShelfManager);
                break;
         }
    }

    public ObservableBoolean getProgressBusy() {
        return progressBusy;
    }

    public ObservableInt getItemIcon() {
        return itemIcon;
    }

    public Chapter getChapter() {
        return mChapter;
    }

    public ObservableInt getIsSelected() {
        return isSelected;
    }

    /**
     * A selection set here lasts only until the next playback emission recomputes it.
     */
    public void setIsSelected(int selected) {
        isSelected.set(selected);
    }
}
