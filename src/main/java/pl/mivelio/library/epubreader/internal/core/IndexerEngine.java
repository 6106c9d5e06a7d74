/*
 * Counts the pages of a book chapter by chapter in a hidden reader view, for the current settings
 * and screen orientation. startIndexing asks the page indexer for the chapters to process and
 * loads the first one into a new invisible EPubReaderView. onContentLoaded then starts the
 * JavaScript, and its setChapterPageCount callback hands the count to the page indexer and loads
 * the next chapter; after the last one, endIndexing saves the settings and removes the view. An
 * int state field keeps runs from overlapping. Cancel and reindex requests only change that state,
 * and a later load or count callback finishes the cancel and, for a reindex, starts a new run.
 */
package pl.mivelio.library.epubreader.internal.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import pl.mivelio.library.epubreader.R;
import pl.mivelio.library.epubreader.api.listeners.IndexerListener;
import pl.mivelio.library.epubreader.api.models.Book;
import pl.mivelio.library.epubreader.api.models.Chapter;
import pl.mivelio.library.epubreader.api.modules.indexers.AbstractPageIndexer;
import pl.mivelio.library.epubreader.api.settings.Setting;
import pl.mivelio.library.epubreader.api.view.EPubReaderView;
import pl.mivelio.library.epubreader.internal.core.data.ParagraphInfo;
import pl.mivelio.library.epubreader.internal.javascript.compatibility.JavaScript;
import pl.mivelio.library.epubreader.internal.javascript.listeners.AbstractJavaScriptListener;
import pl.mivelio.library.epubreader.internal.listeners.ReaderContentListener;
import pl.mivelio.library.epubreader.internal.log.Logger;
import pl.mivelio.library.epubreader.internal.settings.SettingsState;
import pl.mivelio.library.epubreader.internal.sharedpreferences.IndexerSharedData;
import pl.mivelio.library.epubreader.internal.utils.Utils;

public class IndexerEngine extends AbstractJavaScriptListener implements ReaderContentListener {

    public final String LOG_TAG = "JavaScriptIndexer";

    /**
     * Values of mAlgorithmState. CANCEL ends the run at the next callback; CANCEL_TO_REINDEX ends
     * it and then starts a fresh run.
     */
    private static final int STATE_NOT_WORKING = 0;
    private static final int STATE_INDEXING = 1;
    private static final int STATE_CANCEL = 2;
    private static final int STATE_CANCEL_TO_REINDEX = 3;

    private final EPubReaderView mEPubReaderView;
    /**
     * Holds the hidden indexing view; it is inserted at index 0 of the reader view's parent, so it
     * is drawn beneath the other children.
     */
    private final FrameLayout mIndexerContainerFrameLayout;
    private final NavigationTargetsController navigationTargetsController;
    private final SettingsState mSettingsState;
    private final Context mContext;
    private final Book mBook;
    private final AbstractPageIndexer<?> mPageIndexer;
    private final IndexerSharedData<?> mIndexerSharedData;
    private final JavaScript mJavaScript;
    private final List<Chapter> mChapterList;

    private EPubReaderView mIndexerView;
    private int mChapterIndex;
    /**
     * Section page numbers reported by JavaScript for the chapter being counted; they are reset to
     * null on each chapter load and handed to the page indexer with the chapter's count.
     */
    private String[] pagesArray;
    /**
     * JavaScript interface methods run on a WebView background thread, so count results are posted
     * through this main-thread handler before they touch views or state.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mAlgorithmState = STATE_NOT_WORKING;
    /**
     * Set by cancelIndexing. While it is true, onContentLoaded, setChapterPageCount and the toast
     * methods return at once, and the script can read it through isCanceled.
     */
    private boolean mIsCanceled = false;
    private IndexerListener mIndexerListener;

    public IndexerEngine(EPubReaderView ePubReaderView, Context context, Book book, AbstractPageIndexer pageIndexer,
                         JavaScript javaScript, SettingsState settingsState,
                         NavigationTargetsController navigationTargetsController) {
        mEPubReaderView = ePubReaderView;

        mContext = context;
        mBook = book;
        mPageIndexer = pageIndexer;
        mJavaScript = javaScript;
        mSettingsState = settingsState;
        mIndexerSharedData = IndexerSharedData.getInstance(context);
        this.navigationTargetsController = navigationTargetsController;
        mChapterList = new ArrayList<>();
        mIndexerContainerFrameLayout = new FrameLayout(context);
        ((ViewGroup) ePubReaderView.getParent()).addView(mIndexerContainerFrameLayout, 0, ePubReaderView.getLayoutParams());
    }

    /**
     * Builds a fresh hidden view for each run and registers this engine as both its content
     * listener and the JavaScript object named JavaScriptListener, so its load and script
     * callbacks reach this engine. The book is set last, after the view is in the container.
     */
    private void createIndexerView() {
        mIndexerView = new EPubReaderView(mContext);
        mIndexerView.addJavascriptInterface(this, "JavaScriptListener");
        mIndexerView.setReaderContentListener(this);
        mIndexerView.setVisibility(View.INVISIBLE);
        ViewGroup.LayoutParams layoutParams = mEPubReaderView.getLayoutParams();
        mIndexerContainerFrameLayout.addView(mIndexerView, 0, layoutParams);
        mIndexerView.setReaderBook(mBook);
        mIndexerView.invalidate();
    }

    /**
     * The view is destroyed after removal, so no indexing view outlives a run; the next
     * startIndexing makes a new one.
     */
    private void removeIndexerView() {
        mIndexerContainerFrameLayout.removeView(mIndexerView);
        mIndexerView.destroy();
    }

    /**
     * The configuration's orientation constant, used as the key under which page counts and last
     * settings are checked and saved.
     */
    private int getOrientation() {
        return mContext.getResources().getConfiguration().orientation;
    }

    /**
     * Starts a run only when idle and when the page indexer reports a settings change or returns
     * true from checkIfIndexedForOrientation. Because && binds before ||, a busy engine always
     * returns false. Returns true only if a run started with at least one chapter.
     */
    public boolean performIndexing() {
        mIsCanceled = false;
        // A pass cancelled by cancelIndexing (onStop) cannot finish its cancel, since its callbacks
        // are dropped while cancelled; it is finished here, so the indexing can start again.
        if(isCancelling()) {
            cancelFinishIndexing();
        }
        if(mAlgorithmState != STATE_NOT_WORKING
                || !mPageIndexer.checkIfSettingsChange(mSettingsState, getOrientation())
                && !mPageIndexer.checkIfIndexedForOrientation(getOrientation())) {
            return false;
        }
        return startIndexing();
    }

    /**
     * Skips the settings checks and starts whenever the engine is idle; returns false if busy or
     * if no chapter needs counting.
     */
    public boolean forceIndexing() {
        if(mAlgorithmState != STATE_NOT_WORKING) {
            return false;
        }
        return startIndexing();
    }

    /**
     * When a check asks for indexing while a run is busy, the request is stored as
     * CANCEL_TO_REINDEX and false is returned; the restart then happens in cancelFinishIndexing.
     */
    public boolean performReindexing() {
        if(mPageIndexer.checkIfSettingsChange(mSettingsState, getOrientation())
                || mPageIndexer.checkIfIndexedForOrientation(getOrientation())) {
            if(mAlgorithmState == STATE_NOT_WORKING) {
                return startIndexing();
            }
            // Restart indexing once the current run is cancelled
            mAlgorithmState = STATE_CANCEL_TO_REINDEX;
            return false;
        }
        return false;
    }

    /**
     * The page indexer is prepared for the current orientation before it is asked for the
     * chapters. With an empty list, the state falls back to idle and neither a listener event nor
     * a view is created.
     */
    private boolean startIndexing() {
        mIsCanceled = false;
        mAlgorithmState = STATE_INDEXING;

        mPageIndexer.prepareToIndex(getOrientation());

        mChapterIndex = 0;
        mChapterList.clear();

        List<Chapter> chaptersToIndexing = mPageIndexer.getChaptersToIndexing();
        mChapterList.addAll(chaptersToIndexing);

        Logger.e("EPUB", "startIndexing " + mChapterList.size());

        if(mChapterList.size() > 0) {
            if(mIndexerListener != null) {
                mIndexerListener.onIndexingStart();
            }
            createIndexerView();
            indexChapter(mChapterList.get(mChapterIndex));
            return true;
        } else {
            mAlgorithmState = STATE_NOT_WORKING;
        }
        return false;
    }

    /**
     * Loading the chapter's file URI starts its cycle, and the count arrives later through
     * onContentLoaded and setChapterPageCount. The listener gets the chapter id, its zero-based
     * position and the total, for example 0 of 12 for the first chapter.
     */
    private void indexChapter(Chapter chapter) {
        Logger.e("EPUB", "chapter " +chapter+ " indexChapter " + Utils.pathToUri(chapter.getFileName()).toString());
        mIndexerView.loadUrl(Utils.pathToUri(chapter.getFileName()).toString());
        if(mIndexerListener != null) {
            mIndexerListener.onChapterIndexing(chapter.getId(), mChapterIndex, mChapterList.size());
        }
    }

    /**
     * Runs after the last chapter's count. It saves the last settings for this book and
     * orientation, and estimates navigation-target pages only after the page indexer has been told
     * indexing ended. The state goes idle before the listener hears of the end, so a call from the
     * listener back into this engine finds it idle.
     */
    private void endIndexing() {
        removeIndexerView();
        mIndexerSharedData.saveBookLastSettings(mBook.getId(), mSettingsState, getOrientation());
        mPageIndexer.onIndexingEnd();
        navigationTargetsController.estimateNavigationTargetsPages();
        mAlgorithmState = STATE_NOT_WORKING;
        if(mIndexerListener != null) {
            mIndexerListener.onIndexingEnd();
        }
    }

    /**
     * Finishes a deferred cancel. For CANCEL_TO_REINDEX, the old view is already gone when
     * startIndexing builds a new one for the fresh run; any other state ends idle.
     */
    private void cancelFinishIndexing() {
        removeIndexerView();
        mPageIndexer.onIndexingCancelled();
        if(mIndexerListener != null) {
            mIndexerListener.onIndexingCancelled();
        }
        if(mAlgorithmState == STATE_CANCEL_TO_REINDEX) {
            mAlgorithmState = STATE_NOT_WORKING;
            startIndexing();
        } else {
            mAlgorithmState = STATE_NOT_WORKING;
        }
    }

    /**
     * Only marks the cancel and does not interrupt a page load or script already under way. Sets
     * mIsCanceled even when idle, and returns true only if a run was in progress and is now
     * CANCEL.
     */
    public boolean cancelIndexing() {
        mIsCanceled = true;
        if(mAlgorithmState == STATE_INDEXING || mAlgorithmState == STATE_CANCEL_TO_REINDEX) {
            mAlgorithmState = STATE_CANCEL;
            return true;
        }
        return false;
    }

    /**
     * If the setting affects page counts during a run, the run is marked to restart and true is
     * returned. Otherwise forceIndexing is tried, which starts only when idle, and false is
     * returned even if it started.
     */
    public boolean reindexIfSettingAffects(Setting setting) {
        if(mPageIndexer.checkIfSettingAffectToIndexing(setting)) {
            if(mAlgorithmState == STATE_INDEXING) {
                mAlgorithmState = STATE_CANCEL_TO_REINDEX;
                return true;
            }
            forceIndexing();
        }
        return false;
    }

    public boolean isIndexed() {
        return mPageIndexer.isIndexed(mSettingsState, getOrientation());
    }

    /**
     * Runs that are being cancelled count as not indexing; isCancelling covers them.
     */
    public boolean isIndexing() {
        return mAlgorithmState == STATE_INDEXING;
    }

    public boolean isCancelling() {
        return mAlgorithmState == STATE_CANCEL_TO_REINDEX || mAlgorithmState == STATE_CANCEL;
    }

    public void setIndexerListener(IndexerListener listener) {
        mIndexerListener = listener;
    }

    /**
     * A pending cancel or reindex completes at this load, before any script is started. Otherwise
     * the current chapter's section ids are collected, and the scripts start with the settings
     * values for the hidden view's orientation.
     */
    @Override
    public void onContentLoaded(String filename) {
        if(mIsCanceled) return;

        if(isCancelling()) {
            cancelFinishIndexing();
            return;
        }

        // Cleared so a chapter that reports no section numbers passes null, not the previous
        // chapter's array, to the page indexer.
        pagesArray = null;
        JavaScript javaScript = mJavaScript;

        List<String> subChaptersIds = new ArrayList<String>();
        JavaScript.prepareChapterSectionIdsList(mChapterList.get(mChapterIndex), subChaptersIds);
        javaScript.initJavaScripts(mContext, mIndexerView, mSettingsState.getSettingsValues(mIndexerView.getContext().getResources().getConfiguration().orientation), subChaptersIds);
    }

    @Override
    public void onContentStartLoading() {

    }

    @Override
    public void saveCurrentParagraphInfo(ParagraphInfo paragraphInfo) {

    }

    /**
     * Called from JavaScript once a chapter's pages are counted. mIsCanceled is checked before
     * posting and the pending-cancel state inside the posted task, so a cancel requested after the
     * post is still honoured before the count is stored.
     */
    @Override
    @JavascriptInterface
    public void setChapterPageCount(final int chapterPageCount) {
        if(mIsCanceled) return;

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Logger.e("EPUB", "setChapterPageCount started " + mChapterIndex + "/" + mChapterList.size());

                if(isCancelling()) {
                    cancelFinishIndexing();
                    return;
                }
                if(mIndexerListener != null) {
                    Logger.e("EPUB", "setChapterPageCount onChapterEndIndexing");

                    mIndexerListener.onChapterEndIndexing(mChapterList.get(mChapterIndex).getId(), mChapterIndex, mChapterList.size());

                }
                // The page indexer receives the count, the chapter, its position, the section page
                // numbers and the orientation; the listener has already been told the chapter
                // ended.
                mPageIndexer.onSetChapterPageCount(chapterPageCount, mChapterList.get(mChapterIndex), mChapterIndex, pagesArray, getOrientation(), true);

                // Advancing the index here chains chapters one at a time: each count triggers the
                // next load, and once the index reaches the list size, for example 12 of 12
                // chapters, endIndexing runs.
                mChapterIndex++;
                if(mChapterIndex < mChapterList.size()) {
                    Logger.e("EPUB", "setChapterPageCount indexChapter " + mChapterIndex);

                    indexChapter(mChapterList.get(mChapterIndex));
                } else {
                    Logger.e("EPUB", "setChapterPageCount endIndexing");

                    endIndexing();
                }
            }
        });
    }

    @Override
    @JavascriptInterface
    public void showToast(String message) {
        if(mIsCanceled) return;

        Toast.makeText(mIndexerView.getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    @JavascriptInterface
    public void showBusyToast() {
        if(mIsCanceled) return;

        String message = mContext.getString(R.string.toast_indexing);
        Toast.makeText(mIndexerView.getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Forwards the progress string as received, without checking mIsCanceled.
     */
    @Override
    @JavascriptInterface
    public void progressValue(String value) {
        if(mIndexerListener != null) {
            mIndexerListener.onIndexingProgressChange(value);
        }
    }

    /**
     * Lets the script poll whether the run was cancelled.
     */
    @Override
    @JavascriptInterface
    public boolean isCanceled() {
        return mIsCanceled;
    }

    @Override
    @JavascriptInterface
    public void error(String message) {
        Logger.e(LOG_TAG, message);
    }

    /**
     * Stores the section page numbers for the next setChapterPageCount call to hand on.
     */
    @Override
    public void chapterSectionsPageNumbersCalculatedArray(String[] pageNumbersInString) {
        pagesArray = pageNumbersInString;
    }

    /**
     * Script callbacks for chapter display; only divPageNumbersCounted has a body.
     */
    private class ChapterJavaScriptListener {
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void chapterLoaded() {

        }

        /**
         * Splits a comma-separated list into section page numbers, so "2,5,9" gives {"2","5","9"};
         * TextUtils.split returns an empty array for an empty string.
         */
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void divPageNumbersCounted(String numbersAndCount) {
            pagesArray = TextUtils.split(numbersAndCount, ",");
        }

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void bookmarksRecalculated(String bookmarks) {

        }

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void highlightContentRecalculated(String hi, String highlightCount) {

        }

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void setCurrentChapterPage(int index) {

        }
    }
}
