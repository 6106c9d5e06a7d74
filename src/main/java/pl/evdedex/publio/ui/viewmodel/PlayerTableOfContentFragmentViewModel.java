/*
 * Drives the audiobook player's drawer, which shows a chapter list with download controls and a
 * bookmark list, by exposing data-binding fields that the layout reads. The constructor makes two
 * subscriptions. One republishes the bookmarks of the request. The other folds every chapter's
 * file status into one status that switches the download, cancel and delete buttons and the
 * progress counters. The download-all flow runs in order: confirmation dialog, settings check,
 * token refresh, then repeated passes of startAllChaptersDownload that keep up to three downloads
 * running. A failure or a lack of space ends the batch through runCancelDownload. Every
 * subscription is collected in disposableObservables.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.managers.BookmarkManager;
import pl.evdedex.publio.data.model.Bookmark;
import pl.evdedex.publio.data.model.Pagination;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.player.Chapter;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.player.PlaybackRequest;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.utils.SettingsCheckHelper;
import pl.evdedex.publio.utils.views.PowerHelper;
import pl.mivelio.library.epubreader.internal.log.Logger;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Extends BaseViewModel, from which this class takes mBaseActivity, disposableObservables,
 * settingsDialog, mSessionManager, mNavigationController and the error-dialog helpers used below,
 * since none of them is declared here.
 */
public class PlayerTableOfContentFragmentViewModel extends BaseViewModel{

    /**
     * The injected managers stay null until the constructor calls inject, so nothing may use them
     * before that call.
     */
    @Inject
    ShelfManager mShelfManager;
    @Inject
    PlaybackManager mPlaybackManager;
    @Inject
    BookmarkManager mBookmarkManager;
    @Inject
    ApplicationSharedData mSharedData;

    /**
     * Identifies the audiobook whose chapters and bookmarks are shown; every manager call below
     * passes it.
     */
    private final PlaybackRequest mRequest;

    private final ObservableField<String> contentSizeDuration = new ObservableField<>("");
    private final ObservableInt contentDownloadVisibility = new ObservableInt(View.VISIBLE);
    private final ObservableField<String> contentDownloadSize = new ObservableField<>("");
    private final ObservableInt contentDeleteVisibility = new ObservableInt(View.GONE);
    private final ObservableInt contentDeletingVisibility = new ObservableInt(View.GONE);
    private final ObservableInt contentCancelDownloadVisibility = new ObservableInt(View.GONE);
    private final ObservableInt contentVisibility = new ObservableInt(View.GONE);
    /**
     * Rotation angles in degrees for the expand arrows: 0 when a section is collapsed, 180 when it
     * is flipped open.
     */
    private static final float EXPAND_COLLAPSED = 0;
    private static final float EXPAND_EXPANDED = 180;
    private final ObservableFloat contentExpandRotation = new ObservableFloat(EXPAND_COLLAPSED);

    /**
     * Number of chapters whose status is LOCAL, rewritten on each status emission.
     */
    private final ObservableInt totalProgressValue = new ObservableInt(0);
    /**
     * Starts at 100 and is replaced with the chapter count when download-all is confirmed; the
     * progress text and the completion check compare against it.
     */
    private final ObservableInt totalMaxProgressValue = new ObservableInt(100);

    private final ObservableInt totalProgressVisibility = new ObservableInt(View.GONE);

    /**
     * Set true when download-all is confirmed. The status combiner clears it once any chapter
     * reports REMOTE_FAILED, DOWNLOADING or LOCAL, and a failed token refresh clears it too.
     */
    private final ObservableBoolean downloadIsBusy = new ObservableBoolean(false);

    private final ObservableFloat bookmarksExpandRotation = new ObservableFloat(EXPAND_COLLAPSED);
    private final ObservableInt bookmarksVisibility = new ObservableInt(View.GONE);
    private final ObservableInt hasBookmarksVisibility = new ObservableInt(View.GONE);
    private final ObservableField<String> bookmarksStatus = new ObservableField<>("");

    private final ObservableInt fullDownloadVisibility = new ObservableInt(View.GONE);
    private final ObservableField<String> fullDownloadProgress = new ObservableField<>("");

    /**
     * Both are handed in by the owning screen after construction and may be null until then; the
     * download paths check for null before sending a message.
     */
    private ObservableBoolean mDrawerStateObservable;
    private Subject<String> mSnackBarMessage;

    /**
     * Per-instance flag that stops the next startAllChaptersDownload pass. It is set by
     * runCancelDownload and cleared when download-all starts.
     */
    private boolean downloadCanceled = false;
    /**
     * Static, so the counters are shared by every instance. downloadPool counts the free download
     * slots and is refilled to MAX_DOWNLOAD_POOL when each download-all starts.
     */
    private static int downloadFilesProcessed = 0;
    private static int downloadPool = 0;
    private static final int MAX_DOWNLOAD_POOL = 3;

    /**
     * A BehaviorSubject keeps the latest bookmark list, so late subscribers and getBookmarkContent
     * get it without waiting for a new change.
     */
    private final BehaviorSubject<List<Bookmark>> bookmarks = BehaviorSubject.create();

    /**
     * Order matters: injection first, because the lines that follow read the injected managers and
     * mBaseActivity.
     */
    public PlayerTableOfContentFragmentViewModel(BaseActivity activity, PlaybackRequest request) {
        super();
        PublioAgoraApplication.getComponent(activity).inject(this);
        setActivity(activity);
        mRequest = request;
        disposableObservables.add(mBookmarkManager.observeBookmarks(request)
                .subscribe(list -> {
                    // Every emitted list is republished to the subject and also updates the badge
                    // visibility and the status text.
                    bookmarks.onNext(list);
                    hasBookmarksVisibility.set(list.size() > 0 ? View.VISIBLE : View.GONE);
                    // A non-empty list shows its size as a decimal number, for example 4 bookmarks
                    // give "4"; an empty list shows the fixed text instead.
                    bookmarksStatus.set(list.size() > 0 ? String.format("%d", list.size()) : "nie ma");
                }));

        // The remaining size is divided by 1024 twice, so 52428800 gives "50.00 MB", formatted in
        // the default locale. It is computed once here and is not refreshed later.
        contentSizeDuration.set(String.format("%1$.2f MB", mPlaybackManager.getRemainingDownloadSize(request)/1024.0/1024.0));

        // Chapters are loaded off the main thread and each one is turned into its status stream.
        // combineLatest then re-runs the combiner whenever any chapter's status changes, but only
        // after every chapter has emitted once. With no chapters the combined stream completes
        // without emitting, so the buttons keep their initial state.
        disposableObservables.add(Single.fromCallable(() -> mPlaybackManager.getChapters(mRequest))
                .subscribeOn(Schedulers.computation())
                .flatMapObservable(Observable::fromIterable)
                .map(chapter -> chapter.observeStatus(mShelfManager))
                .toList()
                .flatMapObservable(list -> Observable.combineLatest(list, (Object[] obs) -> {
                    // The aggregate status follows a priority order: any DOWNLOADING wins, then
                    // any REMOTE or REMOTE_FAILED, otherwise LOCAL. For example [LOCAL, REMOTE,
                    // DOWNLOADING] gives DOWNLOADING, and [LOCAL, REMOTE] gives REMOTE.
                    boolean hasDownloads = false;
                    boolean hasNonDownloaded = false;
                    int totalDownloaded = 0;
                    for (Object object : obs) {
                        ShelfManager.FileStatus status = (ShelfManager.FileStatus) object;
                        switch (status) {
                            case REMOTE_FAILED:
                                if (downloadIsBusy.get()) {
                                    downloadIsBusy.set(false);
                                }
                                // falls through: a failed chapter still counts as not downloaded
                            case REMOTE:
                                hasNonDownloaded = true;
                                break;
                            case DOWNLOADING:
                                if (downloadIsBusy.get()) {
                                    downloadIsBusy.set(false);
                                }
                                hasDownloads = true;
                                break;
                            case LOCAL:
                                if (downloadIsBusy.get()) {
                                    downloadIsBusy.set(false);
                                }
                                totalDownloaded++;
                                break;
                        }
                        // Written inside the loop, so after the last element the value equals the
                        // total LOCAL count. For example, 3 local chapters out of 10 after
                        // download-all produce a text holding 3 and 10.
                        totalProgressValue.set(totalDownloaded);
                        String fullDownloadMessage = totalDownloaded > 0
                                ? String.format("Pobranych: %d z %d", totalDownloaded, totalMaxProgressValue.get())
                                : String.format("Pobieranie: 1 z %d", totalMaxProgressValue.get());

                        fullDownloadProgress.set(fullDownloadMessage);
                    }
                    if (hasDownloads) {
                        return ShelfManager.FileStatus.DOWNLOADING;
                    }
                    else if (hasNonDownloaded) {
                        return ShelfManager.FileStatus.REMOTE;
                    }
                    else {
                        return ShelfManager.FileStatus.LOCAL;
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    switch (status) {
                        case REMOTE_FAILED:
                        case REMOTE:
                            contentDownloadVisibility.set(View.VISIBLE);
                            contentDeleteVisibility.set(View.GONE);
                            contentCancelDownloadVisibility.set(View.GONE);
                            break;
                        case DOWNLOADING:
                            contentDownloadVisibility.set(View.GONE);
                            contentDeleteVisibility.set(View.GONE);
                            contentCancelDownloadVisibility.set(View.VISIBLE);
                            totalProgressVisibility.set(View.VISIBLE);
                            break;
                        case LOCAL:
                            contentDownloadVisibility.set(View.GONE);
                            contentDeleteVisibility.set(View.VISIBLE);
                            contentCancelDownloadVisibility.set(View.GONE);
                            totalProgressVisibility.set(View.GONE);
                            break;
                    }
                    // When the LOCAL count reaches the maximum, for example 10 of 10 after
                    // download-all, the full-download panel is hidden, the chapter list is shown
                    // and keep-screen-on is released.
                    if (totalProgressValue.get() == totalMaxProgressValue.get()) {
                        fullDownloadVisibility.set(View.GONE);
                        contentVisibility.set(View.VISIBLE);
                        totalProgressVisibility.set(View.GONE);
                        mBaseActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }));
    }

    /**
     * Closing the drawer collapses both sections and resets both arrows.
     */
    public void onDrawerClosed() {
        contentVisibility.set(View.GONE);
        contentExpandRotation.set(EXPAND_COLLAPSED);
        bookmarksVisibility.set(View.GONE);
        bookmarksExpandRotation.set(EXPAND_COLLAPSED);
    }

    /**
     * Opening the drawer shows only one section at a time; this variant and the next each collapse
     * the other section.
     */
    public void showBookmarksOnDrawerOpened() {
        contentVisibility.set(View.GONE);
        contentExpandRotation.set(EXPAND_COLLAPSED);
        bookmarksVisibility.set(View.VISIBLE);
        bookmarksExpandRotation.set(EXPAND_EXPANDED);
    }

    public void showToCOnDrawerOpened() {
        contentVisibility.set(View.VISIBLE);
        contentExpandRotation.set(EXPAND_EXPANDED);
        bookmarksVisibility.set(View.GONE);
        bookmarksExpandRotation.set(EXPAND_COLLAPSED);
    }

    /**
     * onSingleBookmarkClick writes false into this flag after jumping to a bookmark.
     */
    public void setDrawerStateObservable(ObservableBoolean state) {
        mDrawerStateObservable = state;
    }

    public void setSnackBarMessageSubject(Subject<String> messageSubject) {
        mSnackBarMessage = messageSubject;
    }

    public ObservableFloat getContentExpandRotation() {
        return contentExpandRotation;
    }

    public ObservableField<String> getContentSizeDuration() {
        return contentSizeDuration;
    }

    public ObservableInt getContentDownloadVisibility() {
        return contentDownloadVisibility;
    }

    public ObservableField<String> getContentDownloadSize() {
        return contentDownloadSize;
    }

    public ObservableInt getContentDeleteVisibility() {
        return contentDeleteVisibility;
    }

    public ObservableInt getContentDeletingVisibility() {
        return contentDeletingVisibility;
    }

    public ObservableInt getContentCancelDownloadVisibility() {
        return contentCancelDownloadVisibility;
    }

    public ObservableInt getContentVisibility() {
        return contentVisibility;
    }

    public ObservableInt getTotalProgressValue() {
        return totalProgressValue;
    }

    public ObservableInt getTotalMaxProgressValue() {
        return totalMaxProgressValue;

    }

    public ObservableFloat getBookmarksExpandRotation() {
        return bookmarksExpandRotation;
    }

    public ObservableInt getBookmarksVisibility() {
        return bookmarksVisibility;
    }

    public ObservableInt getHasBookmarksVisibility() {
        return hasBookmarksVisibility;
    }

    public ObservableField<String> getBookmarksStatus() {
        return bookmarksStatus;
    }

    /**
     * Because of the BehaviorSubject, a new subscriber gets the current list at once. Its
     * disposable is registered for cleanup, and the map only widens the element type to Object.
     */
    public Observable<Object> getBookmarkChangeObservable() {
        return bookmarks.doOnSubscribe(disposableObservables::add).map(list -> list);
    }

    public ObservableInt getFullDownloadVisibility() {
        return fullDownloadVisibility;
    }

    public ObservableField<String> getFullDownloadProgress() {
        return fullDownloadProgress;
    }

    public ObservableBoolean getDownloadIsBusy() {
        return downloadIsBusy;
    }

    public ObservableInt getTotalProgressVisibility() {
        return totalProgressVisibility;
    }

    /**
     * Each chapter row model calls back into this class for click, download and delete. It is
     * added to disposableObservables so it is released together with the other subscriptions.
     */
    public ChapterItemViewModel createTableOfContentsSubModel() {
        ChapterItemViewModel vm = new ChapterItemViewModel(mShelfManager, mPlaybackManager, mRequest, this::onChapterItemClick, this::onChapterDownloadClick, this::onChapterDeleteClick);
        disposableObservables.add(vm);
        return vm;
    }

    public void onContentExpandClick(View view) {
        // While the full-download panel is visible the list cannot be toggled; the arrow is forced
        // into the expanded state.
        if (fullDownloadVisibility.get() == View.VISIBLE) {
            contentExpandRotation.set(EXPAND_EXPANDED);
            return;
        }
        if (contentVisibility.get() == View.VISIBLE) {
            contentVisibility.set(View.GONE);
            contentExpandRotation.set(EXPAND_COLLAPSED);
        }   else {
            contentVisibility.set(View.VISIBLE);
            contentExpandRotation.set(EXPAND_EXPANDED);
        }
    }

    /**
     * Linear search by chapter title that returns the index of the first chapter with an equal
     * title. It returns -1 when current is null or nothing matches, and with duplicate titles the
     * earliest one wins.
     */
    public int scrollToChapter(Chapter current) {
        if (current != null) {
            for (int i = 0; i < mPlaybackManager.getChapters(mRequest).size(); i++) {
                Chapter chapter = mPlaybackManager.getChapters(mRequest).get(i);
                if (chapter != null) {
                    if (chapter.chapterTitle.equals(current.chapterTitle)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Smooth-scrolls the list each time playback moves to another chapter. An error is only
     * logged, and it ends this subscription.
     */
    public void observeCurrentChapter(RecyclerView rv) {
        disposableObservables.add(mPlaybackManager.getCurrentChapter()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chapter -> {
                    int position = scrollToChapter(chapter);
                    if (position >= 0) {
                        rv.smoothScrollToPosition(position);
                    }
                } , e -> {
                    Logger.e("Player", e.getMessage());
                }));
    }

    /**
     * One-off jump without animation to the request's current chapter; nothing happens if the
     * chapter is not found.
     */
    public void scrollToC(RecyclerView rv) {
        int position = scrollToChapter(mPlaybackManager.getCurrentChapter(mRequest));
        if (position >= 0) {
            rv.scrollToPosition(position);
        }
    }

    /**
     * For a downloaded chapter, a click on the current one toggles play and pause, and a click on
     * any other one selects it and starts playback. A chapter that is not downloaded goes to the
     * single-download path instead.
     */
    public void onChapterItemClick(ChapterItemViewModel item) {
        if (item.getChapter().isDownloaded()) {
            if (mPlaybackManager.getCurrentChapter(mRequest).chapterTitle.equals(item.getChapter().chapterTitle)) {
                if (mPlaybackManager.isPlaying(mRequest)) {
                    mPlaybackManager.pause();
                }   else {
                    mPlaybackManager.playRequest(mRequest);
                }
            }   else {
                mPlaybackManager.selectChapter(mRequest, item.getChapter().position);
                mPlaybackManager.playRequest(mRequest);
            }
        }   else {
            onChapterDownloadClick(item.getChapter());

        }
    }

    public void onChapterDownloadClick(Chapter chapter) {
        // The download only starts if the settings check allows it and the usable space, in bytes,
        // exceeds the chapter's file size. Otherwise the free-space dialog is shown, or a snackbar
        // message when downloads are not allowed.
        SettingsCheckHelper.checkDownloadSettings(mSharedData, mBaseActivity, settingsDialog, true, downloadAllowed -> {
            if (downloadAllowed) {
                double freeSpace = new File(PublioAgoraApplication.get().getFilesDir().getAbsoluteFile().toString()).getUsableSpace();
                if (freeSpace > chapter.getFileSize()) {
                    downloadChapter(chapter);
                } else {
                    showFreeSpaceInfo(freeSpace);
                }
            } else {
                if (mSnackBarMessage != null) {
                    mSnackBarMessage.onNext(mBaseActivity.getString(R.string.alert_download_by_telephony_disabled));
                }
            }
        });
    }

    private void downloadChapter(Chapter chapter) {
        disposableObservables.add(
                chapter.download(mShelfManager).subscribe(() -> { }, e -> {
                    // handleNonApiError gets the first chance; only errors it does not handle
                    // reach the API error dialog.
                    if (!handleNonApiError(e)) {
                        handleAPIError(e, chapter.chapterTitle);
                    }
                })
        );
    }

    public void onDownloadAllClick(View view) {

        // Free space is converted to MB so it compares with the remaining size, which is also in
        // MB. For example, 200 MB remaining against 150 MB free gives the no-space dialog.
        double freeSpace = new File(PublioAgoraApplication.get().getFilesDir().getAbsoluteFile().toString()).getUsableSpace();
        freeSpace = freeSpace / 1024 / 1024;

        String message;
        List<Chapter> chapters = mPlaybackManager.getChapters(mRequest);
        long remainingToDownload = mPlaybackManager.getRemainingDownloadSize(mRequest);
        double downloadSize = remainingToDownload / 1024.0 / 1024.0;
        // When nothing remains to download, no dialog is shown at all.
        if (remainingToDownload == 0) {
            return;
        }
        message = String.format(mBaseActivity.getString(R.string.player_alert__download_all_message_storage), downloadSize, freeSpace);

        // Uses >=, so a remaining size exactly equal to the free space also counts as too large.
        if (downloadSize >= freeSpace) {
            String noFreeSpace = String.format(mBaseActivity.getString(R.string.player_alert__download_no_free_space), downloadSize, freeSpace);
            new AlertDialog.Builder(mBaseActivity, R.style.ErrorDialogTheme)
                    .setTitle(R.string.player_alert__download_no_space_title)
                    .setMessage(noFreeSpace)
                    .setPositiveButton(R.string.all_alert_close, (dialogInterface, i) -> {
                        //close
                    })
                    .show();
        }
        else {
            new AlertDialog.Builder(mBaseActivity, R.style.DialogTheme)
                    .setTitle(R.string.player_alert__download_title)
                    .setMessage(message)
                    .setPositiveButton(R.string.player_alert__download_confirm, (dialog, which) -> {
                        // The returned dialog is kept in settingsDialog, which is passed into the
                        // next settings check.
                        settingsDialog = SettingsCheckHelper.checkDownloadSettings(mSharedData, mBaseActivity, settingsDialog, true, downloadAllowed -> {
                            if (downloadAllowed) {

                                // The screen is only kept on while the device is plugged in; the
                                // completion, token-failure and status paths clear the flag again.
                                if (PowerHelper.isPlugged(mBaseActivity)) {
                                    mBaseActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                }

                                fullDownloadVisibility.set(View.VISIBLE);

                                downloadIsBusy.set(true);

                                // The maximum becomes the chapter count and progress restarts at
                                // 0, so the constructor's combiner reports against this list and
                                // the completion check fires when every chapter is LOCAL.
                                totalMaxProgressValue.set(chapters.size());
                                totalProgressValue.set(0);
                                totalProgressVisibility.set(View.VISIBLE);

                                downloadIsBusy.set(true);

                                // Clears any earlier cancellation and refills the pool to three
                                // free slots before the first pass.
                                downloadCanceled = false;

                                downloadFilesProcessed = 0;
                                mSharedData.settings().getAudiobookDownloadOrder();
                                downloadPool = MAX_DOWNLOAD_POOL;
                                downloadFilesProcessed = 0;
                                // Tokens are refreshed before any download starts. If that fails,
                                // the error is logged and the normal chapter view is restored
                                // without starting a download.
                                disposableObservables.add(mSessionManager.refreshAppTokens().subscribe(tokens -> {
                                    startAllChaptersDownload(chapters);
                                }, e -> {
                                    Timber.e(e);
                                    downloadIsBusy.set(false);
                                    fullDownloadVisibility.set(View.GONE);
                                    contentVisibility.set(View.VISIBLE);
                                    totalProgressVisibility.set(View.GONE);
                                    mBaseActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                }));

                            }  else {
                                if (mSnackBarMessage != null) {
                                    mSnackBarMessage.onNext(mBaseActivity.getString(R.string.alert_download_by_telephony_disabled));
                                }
                            }
                        });
                    })
                    .setNegativeButton(R.string.player_alert__download_cancel, null)
                    .show();

        }
    }

    private void handleAPIError(Throwable e, String chapterTitle) {
        if (e instanceof HttpException) {
            // For an HttpException the dialog's button finishes the activity; any other error gets
            // the same dialog without a listener.
            displayApiErrorDialog(e, chapterTitle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mNavigationController.finishActivity();
                }
            });
        }   else {
            displayApiErrorDialog(e, chapterTitle, null);
        }
    }


    /**
     * Each pass walks the whole list from the start and launches downloads until the pool is
     * empty. Every finished download calls this method again. For example, with three slots and
     * five remote chapters A to E, the first pass starts A, B and C and breaks at D. When A
     * completes, the next pass skips A, B and C and starts D.
     */
    public void startAllChaptersDownload(List<Chapter> chapters) {
        // A cancellation set since the last pass stops the batch here and restores the normal
        // chapter view.
        if (downloadCanceled) {
            fullDownloadVisibility.set(View.GONE);
            contentVisibility.set(View.VISIBLE);
            totalProgressVisibility.set(View.GONE);
            return;
        }
        for (Chapter chapter : chapters) {

            // Chapters that cannot be downloaded, are already local or are in progress are
            // skipped, which is how a later pass avoids starting a chapter twice.
            if (!chapter.isDownloadable() || chapter.isDownloaded() || chapter.isDownloading(mShelfManager)) {
                downloadFilesProcessed++;
                continue;
            }

            // Space is rechecked before each chapter. If the space is not enough, the whole batch
            // is canceled and the free-space dialog is shown.
            double freeSpace = new File(PublioAgoraApplication.get().getFilesDir().getAbsoluteFile().toString()).getUsableSpace();

            if (freeSpace > chapter.getFileSize()) {
                if (downloadPool > 0) {
                    downloadPool--;
                    Timber.d(String.format("available download pool: %d; files processed: %d", downloadPool, downloadFilesProcessed));

                    // each finished download frees a pool slot and continues with the remaining chapters
                    disposableObservables.add(
                            chapter.download(mShelfManager).subscribe(() -> {
                                downloadPool++;
                                downloadFilesProcessed++;
                                startAllChaptersDownload(chapters);
                            }, e -> {
                                // On failure the slot is released and the chapter is marked not
                                // downloadable so later passes skip it. The whole batch is then
                                // canceled and the error is reported.
                                downloadPool++;
                                downloadFilesProcessed++;
                                chapter.setDownloadable(false);
                                runCancelDownload();
                                if (!handleNonApiError(e)) {
                                    handleAPIError(e, chapter.chapterTitle);
                                }
                            })
                    );
                }   else {
                    // The pool is empty, so this pass stops; the next completion callback resumes
                    // the walk.
                    break;
                }
            }   else {
                downloadFilesProcessed++;
                runCancelDownload();
                showFreeSpaceInfo(freeSpace);
                return;
            }
        }
    }

    private void showFreeSpaceInfo(double freeSpace) {
        // freeSpace arrives in bytes and is shown in MB, for example 524288000 gives 500.
        String noFreeSpace = String.format(mBaseActivity.getString(R.string.player_alert__download_no_free_space_info), freeSpace / 1024.0 / 1024.0);
        new AlertDialog.Builder(mBaseActivity, R.style.DialogTheme)
                .setTitle(R.string.player_alert__download_no_space_title)
                .setMessage(noFreeSpace)
                .setPositiveButton(R.string.all_alert_close, (dialogInterface, i) -> {
                    //close
                })
                .show();
    }


    public void onChapterDeleteClick(Chapter chapter) {
        chapter.remove(mShelfManager);
    }

    /**
     * Sets the cancel flag so the next pass stops, cancels every chapter of the request and not
     * only the ones this batch started, and hides the full-download panel.
     */
    private void runCancelDownload() {
        downloadCanceled = true;
        for (Chapter chapter : mPlaybackManager.getChapters(mRequest)) {
            chapter.cancelDownload(mShelfManager);
        }
        fullDownloadVisibility.set(View.GONE);
        contentVisibility.set(View.VISIBLE);
    }

    public void onContentCancelDownloadClick(View view) {
        runCancelDownload();
    }

    public void onContentDeleteClick(View view) {
        // After confirmation, each removal is scheduled 100 ms later on the main thread. All
        // timers start together, so the removals run at about the same moment. The done message is
        // sent right away, and mSnackBarMessage must already be set here because it is not checked
        // for null.
        new AlertDialog.Builder(mBaseActivity, R.style.DialogTheme)
                .setTitle(R.string.player_table_of_contents__remove_all)
                .setMessage(R.string.player_alert__delete_all_message)
                .setPositiveButton(R.string.player_alert__delete_all_confirm, (dialog, which) -> {
                    for (Chapter chapter : mPlaybackManager.getChapters(mRequest)) {
                        disposableObservables.add(Completable
                                .timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .subscribe(() -> {
                                    chapter.remove(mShelfManager);
                                }));
                    }
                    mSnackBarMessage.onNext(mBaseActivity.getString(R.string.player_alert__delete_all_done));
                })
                .setNegativeButton(R.string.player_alert__delete_all_cancel, null)
                .show();
    }

    public Single<Pair<Pagination, List<Chapter>>> getContentContent(int from) {
        // The chapter list is loaded only when the Single is subscribed and is wrapped with
        // pagination info; the subscription is registered for cleanup.
        return Single.fromCallable(() -> mPlaybackManager.getChapters(mRequest))
                .map(Pagination::addPaginationInfo)
                .doOnSubscribe(disposableObservables::add);
    }

    public BookmarkViewModel createBookmarkSubModel() {
        // Each bookmark row model calls back into this class for jumping to the bookmark and for
        // deleting it.
        BookmarkViewModel vm = new BookmarkViewModel(mPlaybackManager, this::onSingleBookmarkClick, this::onSingleBookmarkDeleteClick);
        return vm;
    }

    /**
     * Toggles the bookmark section. Unlike the chapter section, it has no guard for the
     * full-download panel.
     */
    public void onBookmarksExpandClick(View view) {
        if (bookmarksVisibility.get() == View.VISIBLE) {
            bookmarksVisibility.set(View.GONE);
            bookmarksExpandRotation.set(EXPAND_COLLAPSED);
        }   else {
            bookmarksVisibility.set(View.VISIBLE);
            bookmarksExpandRotation.set(EXPAND_EXPANDED);
        }
    }

    public Single<Pair<Pagination, List<Bookmark>>> getBookmarkContent(int from) {
        // Emits the latest bookmark list held by the subject, or waits for the first list if none
        // has arrived yet.
        return bookmarks.firstOrError().map(Pagination::addPaginationInfo);
    }

    public void onSingleBookmarkClick(Bookmark bookmark) {
        // Only bookmarks that belong to this request act. The chapter is selected before the
        // position is set, so the position applies within the bookmarked chapter, and then the
        // drawer state is set to false.
        if (PlaybackRequest.fromBookmark(bookmark).equals(mRequest)) {
            mPlaybackManager.selectChapter(mRequest, bookmark.getChapterPosition());
            mPlaybackManager.setPlaybackPosition(mRequest, bookmark.getPlaybackPosition());
            if (mDrawerStateObservable != null) {
                mDrawerStateObservable.set(false);
            }

        }
    }


    public void onSingleBookmarkDeleteClick(Bookmark bookmark) {
        // The bookmark is removed only when the user confirms in the dialog.
        new AlertDialog.Builder(mBaseActivity, R.style.DialogTheme)
                .setMessage(R.string.player_alert__remove_bookmark_message)
                .setPositiveButton(R.string.player_alert__remove_bookmark_confirm, (dialog, which) -> mBookmarkManager.removeBookmark(bookmark))
                .setNegativeButton(R.string.player_alert__remove_bookmark_cancel, null)
                .show();
    }

}
