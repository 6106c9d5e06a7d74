/*
 * Drives an EPUB book inside a web view by loading one chapter file at a time and reacting to
 * callbacks that the page scripts make through a JavaScript bridge. A move into another chapter is
 * stored as a pending target, which is a type plus a page, element id, paragraph info or
 * highlight. That target is applied once the scripts report that initialization has finished. Each
 * chapter load gets a random task id, and bridge work is only posted to the view while the id the
 * scripts last reported matches the latest load. Page numbers come from a page indexer. Indexing
 * state, preview mode and text-selection mode decide whether page navigation is allowed.
 */
package pl.mivelio.library.epubreader.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import pl.mivelio.library.epubreader.R;
import pl.mivelio.library.epubreader.api.exception.ChapterNotFoundException;
import pl.mivelio.library.epubreader.api.exception.IndexerConflictException;
import pl.mivelio.library.epubreader.api.exception.NoIndexerDataException;
import pl.mivelio.library.epubreader.api.exception.PreviewModeConflictException;
import pl.mivelio.library.epubreader.api.exception.TextSelectionConflictException;
import pl.mivelio.library.epubreader.api.listeners.BookListener;
import pl.mivelio.library.epubreader.api.listeners.IndexerListener;
import pl.mivelio.library.epubreader.api.listeners.SelectionListener;
import pl.mivelio.library.epubreader.api.models.Book;
import pl.mivelio.library.epubreader.api.models.Bookmark;
import pl.mivelio.library.epubreader.api.models.Chapter;
import pl.mivelio.library.epubreader.api.models.Cite;
import pl.mivelio.library.epubreader.api.models.HighlightedContentInfo;
import pl.mivelio.library.epubreader.api.models.NavigationTarget;
import pl.mivelio.library.epubreader.api.models.Resource;
import pl.mivelio.library.epubreader.api.models.TocElement;
import pl.mivelio.library.epubreader.api.modules.imageopener.EpubImage;
import pl.mivelio.library.epubreader.api.modules.imageopener.ImageOpener;
import pl.mivelio.library.epubreader.api.modules.indexers.AbstractPageIndexer;
import pl.mivelio.library.epubreader.api.modules.indexers.IndexerFactory;
import pl.mivelio.library.epubreader.api.modules.selectors.BTTextSelector;
import pl.mivelio.library.epubreader.api.modules.selectors.TextSelector;
import pl.mivelio.library.epubreader.api.settings.Setting;
import pl.mivelio.library.epubreader.api.view.EPubReaderView;
import pl.mivelio.library.epubreader.api.view.NavigationLayer;
import pl.mivelio.library.epubreader.internal.core.AnimationEngine;
import pl.mivelio.library.epubreader.internal.core.IndexerEngine;
import pl.mivelio.library.epubreader.internal.core.NavigationTargetType;
import pl.mivelio.library.epubreader.internal.core.NavigationTargetsController;
import pl.mivelio.library.epubreader.internal.core.data.ParagraphInfo;
import pl.mivelio.library.epubreader.internal.events.NavigationEvent;
import pl.mivelio.library.epubreader.internal.events.listeners.EndTextSelectorListener;
import pl.mivelio.library.epubreader.internal.events.listeners.NavigationEventListener;
import pl.mivelio.library.epubreader.internal.events.listeners.TextSelectorListener;
import pl.mivelio.library.epubreader.internal.javascript.compatibility.JavaScript;
import pl.mivelio.library.epubreader.internal.javascript.listeners.AbstractJavaScriptListener;
import pl.mivelio.library.epubreader.internal.listeners.ReaderContentListener;
import pl.mivelio.library.epubreader.internal.listeners.SettingsChangeListener;
import pl.mivelio.library.epubreader.internal.log.Logger;
import pl.mivelio.library.epubreader.internal.settings.SettingsState;
import pl.mivelio.library.epubreader.internal.settings.SettingsValues;
import pl.mivelio.library.epubreader.internal.sharedpreferences.BookSharedData;
import pl.mivelio.library.epubreader.internal.sharedpreferences.SettingsSharedData;
import pl.mivelio.library.epubreader.internal.utils.Utils;

/**
 * Acts as the listener for content loading, navigation-layer gestures, settings changes, text
 * selection and indexer events. All of these callbacks read and write the same chapter, page and
 * mode fields.
 */
public final class EPubBookController implements ReaderContentListener,
                                                 NavigationEventListener,
                                                 SettingsChangeListener,
                                                 TextSelectorListener,
                                                 EndTextSelectorListener,
                                                 IndexerListener {

    /**
     * Name of the native shared library that initiateManually loads.
     */
    public static final String NATIVE_NAME = "EpubLibraryNativeLib";

    /**
     * The currently displayed chapter.
     */
    private Chapter mCurrentChapter;

    /**
     * The index of the currently displayed chapter.
     */
    private int mCurrentChapterIndex;

    /**
     * Page count and current page used only in preview mode. The bridge callbacks fill them in
     * place of the indexer count and mCurrentChapterPage. nextPage stops when the two are equal,
     * and previousPage stops at page 1.
     */
    private int mPreviewChapterPages;
    private int mPreviewCurrentChapterPage;

    /**
     * Exactly one of PREVIEW, TEXT_SELECTION or NONE. The constructor sets it to NONE, and it
     * decides whether navigation, selection and live setting changes are accepted.
     */
    private ReaderMode mReaderMode;

    /**
     * Pending target that navigateToTarget applies after the next chapter finishes initializing.
     * Each non-NONE case is reset to NONE once it has been applied.
     */
    private NavigationTargetType mNavigationTargetType;

    /**
     * Chapter page used by the PAGE target. setCurrentPage fills it before it loads another
     * chapter.
     */
    private int mTargetPage;

    /**
     * Element id used by the ELEMENT target, taken from a table of contents section id.
     */
    private String mTargetElementId;

    /**
     * Highlight position used by the SELECTION target when a cite lies in another chapter.
     */
    private HighlightedContentInfo mContentInfo;

    /**
     * Paragraph position used by the PARAGRAPH_INFO target. It comes from saved data, a bookmark,
     * an internal link or mCurrentParagraphInfo, and it may be null.
     */
    private ParagraphInfo mTargetParagraphInfo;

    /**
     * Last paragraph position that the scripts reported outside preview mode, also saved per book.
     * reloadChapter returns to it, and bookmarks and cites record it.
     */
    private ParagraphInfo mCurrentParagraphInfo;

    /**
     * Set by stop and cleared by start. While it is set, most bridge callbacks return without
     * doing anything and navigation events are ignored.
     */
    private boolean mIsCanceled = false;

    /**
     * The internal utility to index pages.
     */
    private final AbstractPageIndexer mPageIndexer;

    /**
     * Settings stored for this book id. onContentLoaded hands its values for the current
     * orientation to the chapter scripts.
     */
    private final SettingsState mBookSettings;

    /**
     * The listener for JavaScript events.
     */
    private final EPubJavaScriptListener mEPubJavaScriptListener;

    /**
     * The internal JavaSCript API compatibility layer.
     */
    private final JavaScript mJavaScript;

    /**
     * The current chapters loading task id,
     */
    private String mLoadingTaskId;

    /**
     * The controller for reader settings.
     */
    private final SettingsController mSettingsController;

    /**
     * Special controller for navigation targets.
     */
    private final NavigationTargetsController mNavigationTargetsController;

    /**
     * IDs for chapters in book content.
     */
    private final List<String> mChaptersIDs;

    /**
     * Runs full indexing or reindexing of page counts and reports progress back through the
     * IndexerListener methods of this class.
     */
    private final IndexerEngine mIndexerEngine;

    /**
     * The default is BTTextSelector unless the builder supplied one. It receives touch events only
     * while in TEXT_SELECTION mode.
     */
    private final TextSelector mTextSelector;

    /**
     * Overlay above the reader view that sends navigation and selection events. The constructor
     * sets it to null when checkLayer fails.
     */
    private NavigationLayer mNavigationLayer;

    private final AnimationEngine mAnimationEngine;

    private final Context mContext;

    private final EPubReaderView mReaderView;

    /**
     * Many navigation paths call mBookListener without a null check, so setBookListener has to run
     * before chapters initialize or pages are turned. The indexer listener is optional and
     * null-checked.
     */
    private BookListener mBookListener;
    private IndexerListener mIndexerListener;

    /**
     * Shared instances obtained from the context. They hold settings and the saved paragraph
     * position, both keyed by book id.
     */
    private final SettingsSharedData mSettingsSharedData;
    private final BookSharedData mBookSharedData;

    /**
     * Loads the native library with System.loadLibrary. If the library cannot be found, the
     * platform throws UnsatisfiedLinkError.
     */
    public static void initiateManually() {
        System.loadLibrary(NATIVE_NAME);
    }

    /**
     * Returns false only for NONE, and in that case it reports the page and chapter change itself;
     * the caller in initializationFinished then sends notifyOnAllJSExecuted. Every other target
     * asks the scripts to jump, and that final notify is then made by onNavigationFinished.
     */
    private boolean navigateToTarget() {
        Logger.e("EPubBookController","navigateToTarget "+mNavigationTargetType);
        switch (mNavigationTargetType) {
            case NONE:
                // Asks the scripts for the current paragraph. They answer through
                // saveCurrentParagraphInfo, which stores and persists it.
                mJavaScript.returnCurrentParagraphInfo(mReaderView);
                onPageChanged();
                mAnimationEngine.startPageJumpAnimation();
                mBookListener.onChapterChanged();
                return false;
            case PARAGRAPH_INFO:
                if (mTargetParagraphInfo != null) {
                    Logger.e("EPubBookController", "navigateToTarget " + mTargetParagraphInfo.getChapterId() + " " + mTargetParagraphInfo.getParagraphId());
                } else {
                    Logger.e("EPubBookController", "navigateToTarget corrpupted!");
                }
                // The target can be null here, as the log line above shows, and it is passed to
                // the scripts unchanged.
                mJavaScript.goToParagraphInfo(mReaderView, mTargetParagraphInfo);
                mAnimationEngine.startPageJumpAnimation();
                mBookListener.onChapterChanged();
                break;
            case LAST_PAGE:
                mJavaScript.lastPage(mReaderView);
                mAnimationEngine.startPageJumpAnimation();
                mBookListener.onChapterChanged();
                break;
            case PAGE:
                mJavaScript.goToPage(mReaderView, mTargetPage);
                mAnimationEngine.startPageJumpAnimation();
                mBookListener.onChapterChanged();
                break;
            case ELEMENT:
                mJavaScript.goToElement(mReaderView, mTargetElementId);
                mAnimationEngine.startPageJumpAnimation();
                mBookListener.onChapterChanged();
                break;
            case SELECTION:
                mJavaScript.goToContentInfo(mReaderView, mContentInfo);
                mAnimationEngine.startPageJumpAnimation();
                mBookListener.onChapterChanged();
                break;
        }
        // Clears the target so that a later chapter load without a new request takes the NONE
        // branch.
        mNavigationTargetType = NavigationTargetType.NONE;
        return true;
    }

    /**
     * Reloads the current chapter file and returns to the last reported paragraph. It is used
     * after indexing ends and after settings changes that do not start a reindex. If no paragraph
     * was ever reported, the target is a null PARAGRAPH_INFO.
     */
    private void reloadChapter() {
        mTargetParagraphInfo = mCurrentParagraphInfo;
        mNavigationTargetType = NavigationTargetType.PARAGRAPH_INFO;
        loadChapter(mCurrentChapterIndex);
    }

    private class EPubJavaScriptListener extends AbstractJavaScriptListener {

        public final String LOG_TAG = "JavaScript";

        /**
         * The task id that the scripts reported through setLoadingTaskId. It shadows the
         * controller field of the same name, which is why the comparison uses
         * EPubBookController.this.
         */
        private String mLoadingTaskId;

        /**
         * Per-section page numbers from the scripts. They are kept until the next
         * setChapterPageCount hands them to the indexer.
         */
        private String[] mSubChaptersPageNumbers;

        private EPubJavaScriptListener() {
            super();
        }

        /**
         * Null before the scripts report any id, and then nothing is posted. For example, right
         * after loadChapter creates a new UUID, callbacks from the old page still carry the
         * previous id and are dropped.
         */
        private boolean isExecutionAllowed() {
            if(mLoadingTaskId == null) {
                return false;
            }
            return mLoadingTaskId.equals(EPubBookController.this.mLoadingTaskId);
        }

        /**
         * Goes through postDelayed so that plain posts pass the same task-id gate.
         */
        private void post(Runnable r) {
            this.postDelayed(r, 0);
        }

        /**
         * The gate is checked when the work is posted, not when the Runnable runs.
         */
        private void postDelayed(Runnable r, int ms) {
            if(!isExecutionAllowed()) {
                return;
            }
            EPubBookController.this.mReaderView.postDelayed(r, ms);
        }

        public String getLoadingTaskId() {
            return mLoadingTaskId;
        }

        @Override
        @JavascriptInterface
        public void showToast(final String toastMsg) {
            if(mIsCanceled) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mReaderView.getContext(),toastMsg, Toast.LENGTH_LONG).show();
                }
            });
        }

        @Override
        @JavascriptInterface
        public void showBusyToast() {
            if(mIsCanceled){
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {

                    // Shows the chapter busy message from the string resources, not from the
                    // scripts.
                    String toastMsg = mContext.getString(R.string.toast_chapter);
                    Toast.makeText(mReaderView.getContext(),toastMsg, Toast.LENGTH_LONG).show();
                }
            });
        }

        @Override
        @JavascriptInterface
        public void setLoadingTaskId(final String taskId) {
            if(mIsCanceled){
                return;
            }
            // Stored immediately on the bridge thread, without posting, so that the gate in post
            // sees it for the callbacks that follow.
            mLoadingTaskId = taskId;
        }

        @Override
        @JavascriptInterface
        public void setChapterCurrentPage(final int currentPage) {
            if(mIsCanceled){
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    Logger.d("EPUB", String.format("set current chapter page: %d", currentPage));
                    // Preview pagination writes only the preview counter, so the real reading page
                    // stays unchanged.
                    if (isInPreviewMode()) {
                        mPreviewCurrentChapterPage = currentPage;
                    } else {
                                mCurrentChapterPage = currentPage;
                        }
                }
            });
        }

        @Override
        @JavascriptInterface
        public void setChapterPageCount(final int pageCount) {
            if(mIsCanceled){
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    boolean inPreviewMode = isInPreviewMode();


                    Logger.d("EPUB", String.format("setChapterPageCount: %d", pageCount));

                    // In preview mode only the bound for nextPage is recorded. Otherwise the
                    // indexer records the count with the section page numbers posted earlier on
                    // the same queue, the current orientation and false.
                    if(inPreviewMode) {
                        mPreviewChapterPages = pageCount;
                    }

                    else {
                        mPageIndexer.onSetChapterPageCount(
                                pageCount, getCurrentChapter(), mCurrentChapterIndex,
                                mSubChaptersPageNumbers, getOrientation(), false);
                    }
                    // Page counts may have changed, so bookmark and cite page numbers for this
                    // chapter are refreshed and the highlights are sent again.
                    mNavigationTargetsController.requestRefreshPageNumbersForNavigationTargets(mCurrentChapterIndex);
                    refreshCites();
                }
            });
        }

        @Override
        public void navigationTargetUpdated(NavigationTarget navigationTarget) {
            mNavigationTargetsController.updateNavigationTarget(navigationTarget, mCurrentChapter.getId());
        }

        /**
         * Always leaves selection mode first. A null result only ends the selection. Otherwise a
         * cite is stored with the current paragraph, chapter index, chapter id and book page.
         */
        @Override
        public void contentHighlighted(HighlightedContentInfo highlightedContentInfo) {
            if (!mIsCanceled) {
                mTextSelector.endSelection();
                if (highlightedContentInfo != null) {
                    mNavigationTargetsController.addCite(mCurrentParagraphInfo, highlightedContentInfo, mCurrentChapterIndex, mCurrentChapter.getId(), getCurrentPage());
                }
            }
        }

        /**
         * Only stores the array on the UI queue. setChapterPageCount hands it to the indexer
         * later.
         */
        @Override
        public void chapterSectionsPageNumbersCalculatedArray(final String[] array) {
            if(mIsCanceled){
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    mSubChaptersPageNumbers = array;
                }
            });
        }

        @Override
        @JavascriptInterface
        public void initializationFinished() {
            if(mIsCanceled){
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    Logger.e("EPUB", "initializationFinished");
                    if(!navigateToTarget()) {
                        mJavaScript.notifyOnAllJSExecuted(mReaderView);
                    }
                }
            });
        }

        @Override
        @JavascriptInterface
        public void imageClicked(String src) {
            Logger.e("EPUB", "imageClicked " + src);
            if(mImageOpener !=null) {
                String uriString = Utils.uriToPath(src);
                Resource resource = mBook.getResourceByFileName(uriString);
                if (resource != null) {
                    EpubImage epubImage = new EpubImage(mBook.getFilePath(), resource.getFileSubPath());
                    mImageOpener.openImage(epubImage);
                }
            }
        }

        @Override
        @JavascriptInterface
        public void urlClicked(final String url) {
            Logger.e("EPUB", "urlClicked " + url);
            if(mIsCanceled){
                return;
            }
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else if (url != null && url.startsWith("mailto:")) {
                try {
                    // plain view intent, so book content cannot inject intent extras or components
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    Logger.e(this.getClass(), e.toString());
                }
            } else if (url != null) {
                String chapterFileName;
                String targetId = null;
                // For example, "ch02.xhtml#sec3" gives the file "ch02.xhtml" and the target
                // "sec3". For "ch02.xhtml#", String.split drops the trailing empty part, so parts
                // has length 1 and the target is null.
                if (url.contains("#")) {
                    String[] parts = url.split("#");
                    chapterFileName = parts[0];
                    targetId = parts.length > 1 ? parts[1] : null;
                } else {
                    chapterFileName = url;
                }
                // A link whose file does not match any chapter is ignored.
                final Chapter chapterToNavigate = mBook.getChapterByFileName(chapterFileName);
                if (chapterToNavigate != null) {
                    final ParagraphInfo paragraphInfo = new ParagraphInfo();
                    paragraphInfo.setChapterId(chapterToNavigate.getId());
                    paragraphInfo.setParagraphId(targetId);
                    // Posted straight to the view, so this path skips the task-id gate in post.
                    mReaderView.post(new Runnable() {
                        public void run() {
                            Logger.e("EPUB", "going to  " + url);
                            if (paragraphInfo != null) {
                                Logger.e("EPubBookController", "going " + paragraphInfo.getChapterId() + " " + paragraphInfo.getParagraphId());
                            } else {
                                Logger.e("EPubBookController", "going paragraph null");
                            }
                            // The chapter index comes from the content id list.
                            // goToChapterAndParagraph either loads that chapter or jumps in place.
                            goToChapterAndParagraph(mChaptersIDs.indexOf(chapterToNavigate.getId()), paragraphInfo);
                        }
                    });
                }
            }
        }

        @Override
        @JavascriptInterface
        public void onNavigationFinished() {
            if(mIsCanceled){
                return;
            }
            // Waits 5 ms, then reports the page and tells the scripts that all JS has run. When
            // the scripts call onAllJSExecuted, the view hidden in onContentStartLoading is shown
            // again.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    onPageChanged();
                    mJavaScript.notifyOnAllJSExecuted(mReaderView);
                }
            }, 5);
        }

        /**
         * Ignored in preview mode, so preview pagination never overwrites the saved position. The
         * current chapter id is stamped onto the info before it is kept and persisted under the
         * book id, and the constructor reads it back.
         */
        @Override
        public void saveCurrentParagraphInfo(final ParagraphInfo paragraphInfo) {
            post(new Runnable() {
                @Override
                public void run() {
                    if(!isInPreviewMode()) {
                        paragraphInfo.setChapterId(mCurrentChapter.getId());
                        mCurrentParagraphInfo = paragraphInfo;
                        mBookSharedData.saveEPubParagraphInfo(mBook.getId(), paragraphInfo);
                    }
                }
            });
        }

        @Override
        @JavascriptInterface
        public void onAllJSExecuted() {
            if(mIsCanceled){
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    // Makes the view visible again after onContentStartLoading hid it for the
                    // chapter load.
                    mReaderView.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        @JavascriptInterface
        public boolean isCanceled() {
            // Lets the scripts query the cancel flag set by stop.
            return mIsCanceled;
        }

        @Override
        @JavascriptInterface
        public void error(String message) {
            Logger.e(LOG_TAG, message);
        }

        /*
         * Progress reports from the scripts are ignored.
         */
        @Override
        @JavascriptInterface
        public void progressValue(String progressValue) {
        }
    }

    /**
     * Comes from the builder and defaults to true. It is one of the conditions checked in
     * onTextSelectionStart.
     */
    private final boolean mTextSelectionEnabled;

    /**
     * The saved paragraph is read before the indexer is chosen and decides where displayBook
     * starts. The indexer is chosen in this order: a custom instance, then an indexer type, then
     * ESTIMATING_INDEXER. A null indexer is only logged. The bridge, settings, indexer engine,
     * selector and animations are all wired before the first chapter loads.
     */
    private EPubBookController(Builder builder) {
        this.mBook = builder.mBook;
        this.mContext = builder.mContext;
        this.mReaderView = builder.mReaderView;
        this.mNavigationLayer = builder.mNavigationLayer;
        this.mImageOpener=builder.mImageOpener;
        this.mTextSelectionEnabled = builder.mTextSelectionEnabled;

        this.mSettingsSharedData = SettingsSharedData.getInstance(mContext);
        this.mBookSharedData = BookSharedData.getInstance(mContext);
        mBookSettings = mSettingsSharedData.getBookSettings(mBook.getId());

        mChaptersIDs = mBook.getBookContent();

        // The same saved position becomes both the current paragraph and the target to restore.
        mCurrentParagraphInfo=mTargetParagraphInfo=mBookSharedData.getEPubParagraphInfo(mBook.getId());

        if (builder.mPageIndexer != null) {
            this.mPageIndexer = builder.mPageIndexer;
        } else if(builder.mIndexerType != null) {
            this.mPageIndexer = IndexerFactory.createPageIndexer(
                    builder.mIndexerType, mContext, this.mBook);
        } else {
            this.mPageIndexer = IndexerFactory.createPageIndexer(
                    IndexerFactory.IndexerType.ESTIMATING_INDEXER, mContext, this.mBook);
        }
        if(this.mPageIndexer != null) {
            Logger.d("EPUB: Page indexer", mPageIndexer.toString());
        } else {
            Logger.d("EPUB: Page indexer", "???");
        }
        mReaderView.setReaderContentListener(this);

        mJavaScript = JavaScript.getInstance();
        mNavigationTargetsController=new NavigationTargetsController(mContext,mBook,mPageIndexer,mJavaScript,mReaderView);
        this.mSettingsController = new SettingsController(mContext, mBookSettings, this.mBook.getId());
        mSettingsController.setSettingsChangeListener(this);
        this.mEPubJavaScriptListener = new EPubJavaScriptListener();
        // Page scripts reach the bridge under this name.
        this.mReaderView.addJavascriptInterface(mEPubJavaScriptListener, "JavaScriptListener");
        this.mIsCanceled = false;
        this.mIndexerEngine = new IndexerEngine(
                this.mReaderView, this.mContext, this.mBook,
                this.mPageIndexer,this. mJavaScript, mBookSettings,mNavigationTargetsController);
        this.mIndexerEngine.setIndexerListener(this);


        if(builder.mTextSelector == null) {
            this.mTextSelector = new BTTextSelector();
        } else {
            this.mTextSelector = builder.mTextSelector;
        }
        // The selector gets the settings controller and reports the end of a selection back to
        // this class.
        this.mTextSelector.init(mContext, mReaderView, mSettingsController);
        this.mTextSelector.setEndTextSelectorListener(this);

        mAnimationEngine=new AnimationEngine(mReaderView,mSettingsController,mContext);
        mAnimationEngine.init();

        if (this.mNavigationLayer != null){
            if(this.mNavigationLayer.checkLayer()){
                this.mNavigationLayer.setNavigationEventListener(this);
                this.mNavigationLayer.setTextSelectorListener(this);
                this.mNavigationLayer.setEPubReaderView(this.mReaderView);

                ViewGroup parent = (ViewGroup) this.mReaderView.getParent();
                // The reader view's parent must be a ViewGroup. Inserting at the reader's index +
                // 1 stacks the layer directly above it with the same layout params.
                parent.addView(this.mNavigationLayer, parent.indexOfChild(this.mReaderView) + 1, this.mReaderView.getLayoutParams());
            }
            else {
                this.mNavigationLayer=null;
            }
        }
        // Without saved data, reading starts at chapter 0, page 1. With saved data, the chapter
        // index comes from the saved chapter id, and mCurrentChapterPage stays 0 until
        // setChapterCurrentPage reports.
        if(mTargetParagraphInfo ==null) {
            mNavigationTargetType = NavigationTargetType.NONE;
            mCurrentChapterIndex = 0;
            mCurrentChapterPage = 1;
        } else {
            mNavigationTargetType = NavigationTargetType.PARAGRAPH_INFO;
            mCurrentChapterIndex = mChaptersIDs.indexOf(mTargetParagraphInfo.getChapterId());
        }
        setReaderMode(ReaderMode.NONE);
    }

    /**
     * Hands the book to the view and loads the starting chapter. If indexing does not start,
     * bookmark and cite pages are estimated instead.
     */
    public void displayBook() {
        this.mReaderView.setReaderBook(this.mBook);
        this.loadChapter(mCurrentChapterIndex);
        boolean performIndexing = mIndexerEngine.performIndexing();
        if(performIndexing) {
            return;
        }
        else {
            mNavigationTargetsController.estimateNavigationTargetsPages();
        }
    }

    public SettingsController getSettingsController() {
        return mSettingsController;
    }

    public boolean forceIndexing(){
        return mIndexerEngine.forceIndexing();
    }

    public void cancelIndexing(){
        mIndexerEngine.cancelIndexing();
    }

    public boolean isIndexed(){
        return mIndexerEngine.isIndexed();
    }

    /*
     * Return true if is indexing.
     */
    public boolean isIndexing(){
        return mIndexerEngine.isIndexing();
    }

    public boolean isCancelling() {
        return mIndexerEngine.isCancelling();
    }

    /**
     * Restarts indexing and clears the cancel flag. stop cancels indexing and sets the flag, so
     * bridge callbacks and navigation events are ignored until start runs again.
     */
    public void start() {
        mIndexerEngine.performIndexing();
        mIsCanceled = false;
    }

    public void stop() {
        mIndexerEngine.cancelIndexing();
        mIsCanceled = true;
    }

    /**
     * Every indexer lookup is keyed by this value, so portrait and landscape page counts are kept
     * separately.
     */
    private int getOrientation() {
        return mContext.getResources().getConfiguration().orientation;
    }

    /*
     * Return true if indexing is finished, is not running currently and text selection is not active.
     */
    private boolean isNavigationAllowed() {
        if (mIndexerEngine.isIndexed() && !mIndexerEngine.isIndexing()) {
            if(isInSelectionTextMode()) {
                mBookListener.onPageChangedError(new TextSelectionConflictException());
                return false;
            }
            return true;
        }
        mBookListener.onPageChangedError(new IndexerConflictException());
        return false;
    }

    private ImageOpener mImageOpener;

    /**
     * The currently displayed EPUB book.
     */
    private final Book mBook;

    /**
     * The number of the current page inside the current chapter.
     */
    private int mCurrentChapterPage;

    /**
     * A fresh UUID per load stops callbacks from the previous page from posting work. The index
     * must be valid for mChaptersIDs, and -1 or an index that is too large makes get throw. The
     * listener is told about the chapter change before the page finishes loading.
     */
    private void loadChapter(int chapterIndex) {
        mLoadingTaskId = UUID.randomUUID().toString();
        mCurrentChapterIndex = chapterIndex;
        mCurrentChapter = mBook.getChapterById(mChaptersIDs.get(mCurrentChapterIndex));
        String uri = Utils.pathToUri(mCurrentChapter.getFileName()).toString();
        mReaderView.loadUrl(uri);
        if(mBookListener!=null) {
            mBookListener.onChapterChange(mCurrentChapter.getId(), mCurrentChapterIndex);
        }
    }

    /**
     * There is no isNavigationAllowed check here. In the current chapter it jumps to the section
     * or to page 1. For another chapter without a section id, the target type is left as it is
     * before loading.
     */
    public void goToTableOfContentElement(TocElement tocElement) {
        if (tocElement.getChapterId().equals(mCurrentChapter.getId())) {
            if (tocElement.getSectionId() != null && !tocElement.getSectionId().isEmpty()) {
                mJavaScript.goToElement(mReaderView, tocElement.getSectionId());
            } else {
                mJavaScript.goToPage(mReaderView, 1);
            }
        } else {
            if (tocElement.getSectionId() != null && !tocElement.getSectionId().isEmpty()) {
                mNavigationTargetType = NavigationTargetType.ELEMENT;
                mTargetElementId = tocElement.getSectionId();
            }
            loadChapter(mChaptersIDs.indexOf(tocElement.getChapterId()));
        }
    }

    /**
     * Callers update the page counter first, so onPageChanged reports the new page while the
     * animation and the scripts turn it.
     */
    private void loadNextPage() {
        mAnimationEngine.startNextPageAnimation();
        mJavaScript.nextPage(mReaderView);
        onPageChanged();
        mBookListener.onNextPageListener();
    }

    /**
     * Within a chapter it advances up to the indexed page count for this orientation. For example,
     * on page 5 of 5 in chapter index 2 of 4, it loads index 3 with a NONE target and sets page 1.
     * On the last page of the last chapter nothing happens and no error is reported.
     */
    public void nextPage() {
        if (isNavigationAllowed()) {
            if(isInPreviewMode()) {
                if(mPreviewCurrentChapterPage == mPreviewChapterPages) {
                    mBookListener.onPageChangedError(new PreviewModeConflictException());
                    return;
                }
                else {
                    ++mPreviewCurrentChapterPage;
                    loadNextPage();
                    return;
                }
            }
            int numberOfChapters = mChaptersIDs.size();
            String chapterID = mChaptersIDs.get(mCurrentChapterIndex);
            int pageInChapter = mCurrentChapterPage;

            int chapterPagesNumber=mPageIndexer.getChapterPageCount(chapterID, getOrientation());
            if (pageInChapter<chapterPagesNumber) {
                ++mCurrentChapterPage;
                Logger.d("EPUB", String.format("next %d / %d", mCurrentChapterPage, chapterPagesNumber));
                loadNextPage();
            } else if (mCurrentChapterIndex < numberOfChapters - 1) {
                // load next chapter
                ++mCurrentChapterIndex;
                // A NONE target opens the new chapter at its start and makes navigateToTarget
                // report the page change.
                mNavigationTargetType = NavigationTargetType.NONE;
                loadChapter(mCurrentChapterIndex);
                mCurrentChapterPage = 1;
                mBookListener.onNextPageListener();
            }

        }
    }

    private void loadPreviousPage() {
        mAnimationEngine.startPreviousPageAnimation();
        mJavaScript.previousPage(mReaderView);
        onPageChanged();
        mBookListener.onPreviousPageListener();
    }

    /**
     * Mirrors nextPage. For example, leaving page 1 of chapter index 3 when index 2 has 7 indexed
     * pages sets the counter to 7 and queues LAST_PAGE, which the scripts apply after
     * initialization. On page 1 of chapter 0 nothing happens.
     */
    public void previousPage() {
        if (isNavigationAllowed()) {
            if(isInPreviewMode()) {
                if(mPreviewCurrentChapterPage == 1) {
                    mBookListener.onPageChangedError(new PreviewModeConflictException());
                    return;
                }
                else {
                    --mPreviewCurrentChapterPage;
                    loadPreviousPage();
                    return;
                }
            }

            String chapterID = mChaptersIDs.get(mCurrentChapterIndex);
            int pageInChapter = mCurrentChapterPage;
            int chapterPagesNumber=mPageIndexer.getChapterPageCount(chapterID, getOrientation());
            if (pageInChapter !=1) {
                --mCurrentChapterPage;
                Logger.d("EPUB", String.format("prev %d / %d", mCurrentChapterPage, chapterPagesNumber));
                loadPreviousPage();
            } else if (mCurrentChapterIndex>0) {
                // load previous chapter
                --mCurrentChapterIndex;
                mNavigationTargetType = NavigationTargetType.LAST_PAGE;
                loadChapter(mCurrentChapterIndex);
                mCurrentChapterPage = mPageIndexer.getChapterPageCount(
                        mChaptersIDs.get(mCurrentChapterIndex), getOrientation());
                mBookListener.onPreviousPageListener();
            }

        }
    }

    /**
     * Maps a book-wide page to a chapter and a chapter page through the indexer. An unknown
     * chapter throws ChapterNotFoundException. A move across chapters is refused in preview mode,
     * but a jump within the current chapter goes ahead even in preview mode.
     */
    public void setCurrentPage(int bookPage) throws ChapterNotFoundException {
        if(!isNavigationAllowed()) {
            return;
        }
        else {
            // get next chapter
            String nextChapterId = mPageIndexer.getChapterIdFromBookPage(getOrientation(), bookPage);
            int nextChapterIndex = mChaptersIDs.indexOf(nextChapterId);
            if (nextChapterIndex < 0) {
                throw new ChapterNotFoundException("Cannot find chapter for given id");
            } else {
                if(mCurrentChapterIndex != nextChapterIndex) {
                    if(isInPreviewMode()) {
                        mBookListener.onPageChangedError(new PreviewModeConflictException());
                        return;
                    }
                    mCurrentChapterPage = mPageIndexer.getPageInChapter(nextChapterId, getOrientation(), bookPage);

                    // The target page has to be set before loadChapter, because navigateToTarget
                    // reads it after the new chapter initializes.
                    mNavigationTargetType = NavigationTargetType.PAGE;
                    mTargetPage = mCurrentChapterPage;
                    loadChapter(nextChapterIndex);
                }
                else {
                    mCurrentChapterPage = mPageIndexer.getPageInChapter(nextChapterId, getOrientation(), bookPage);
                    goToCurentChapterPage();
                }
            }
        }
    }

    /**
     * Asks the scripts to show the stored chapter page without changing any counter.
     */
    private void goToCurentChapterPage() {
        mJavaScript.goToPage(mReaderView, mCurrentChapterPage);
    }

    /**
     * Converts the current chapter page into a book-wide page through the indexer, for the current
     * orientation.
     */
    public int getCurrentPage() {
        return mPageIndexer.getPageInBook(mCurrentChapter.getId(), getOrientation(), mCurrentChapterPage);
    }

    public int getPagesCount() {
        return mPageIndexer.getBookPageCount(getOrientation());
    }

    public Book getBook() {
        return this.mBook;
    }

    /**
     * The flattened table of contents for the current orientation. The overload below takes an
     * explicit orientation instead.
     */
    public List<TocElement> getTableOfContentList(boolean collapsed) throws NoIndexerDataException {
        return mPageIndexer.createFlattenTableOfContentElementsList(getOrientation(), collapsed);
    }

    public List<TocElement> getTableOfContentList(int orientation, boolean collapsed) throws NoIndexerDataException {
        return mPageIndexer.createFlattenTableOfContentElementsList(orientation, collapsed);
    }

    /**
     * Hides the view until the scripts finish, and passes the current task id to the new page so
     * that it can report it back.
     */
    @Override
    public void onContentStartLoading() {
        Logger.d("EPUB","Content loading started...");
        mReaderView.setVisibility(View.INVISIBLE);
        mJavaScript.notifyOnContentStartLoading(mReaderView, this.mLoadingTaskId);
    }

    @Override
    public void onContentLoaded(String url) {
        Logger.d("EPUB","Content loaded: "+url);
        // Only the current chapter's file starts script initialization, so other loaded URLs are
        // ignored. The scripts get the chapter's section ids and the settings values for the
        // current orientation.
        if(url.contains(mCurrentChapter.getFileName())) {
            List<String> scripts = new ArrayList<String>();
            JavaScript.prepareChapterSectionIdsList(mCurrentChapter, scripts);
            this.mJavaScript.initJavaScripts(mContext, mReaderView,mBookSettings.getSettingsValues(getOrientation()), scripts);
        }
    }

    /**
     * Optional. The indexer callbacks below forward to it only when it has been set.
     */
    public void setIndexerListener(IndexerListener listener){
        mIndexerListener = listener;
    }

    @Override
    public void onIndexingProgressChange(String progress) {
        if(mIndexerListener!=null) {
            mIndexerListener.onIndexingProgressChange(progress);
        }
    }

    /**
     * The navigation targets controller receives the same listener for bookmark and cite events.
     */
    public void setBookListener(BookListener mBookListener) {
        this.mBookListener=mBookListener;
        mNavigationTargetsController.setBookListener(mBookListener);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        mTextSelector.setSelectionListener(selectionListener);
    }

    /**
     * Refused while indexing, because the book page recorded with the bookmark would not be final.
     */
    public void addBookmark() {
        if(isIndexing()) {
            mBookListener.onBookmarkAddError(new IndexerConflictException());
            return;
        }
        mNavigationTargetsController.addBookmark(mCurrentParagraphInfo,mCurrentChapter,mCurrentChapterIndex, getCurrentPage());
    }

    /**
     * Removes any bookmark matching the current book page.
     */
    public void removeBookmark() {
        mNavigationTargetsController.removeBookmark(getCurrentPage());
    }

    public void removeBookmark(Bookmark bookmark) {
        mNavigationTargetsController.removeBookmark(bookmark);
    }

    public void goToBookmark(Bookmark bookmark) {
        goToChapterAndParagraph(bookmark.getChapterIndex(), bookmark.getParagraphInfo());
    }

    /**
     * Another chapter is loaded with a PARAGRAPH_INFO target. In the same chapter the scripts jump
     * directly, and no counters are changed here.
     */
    private void goToChapterAndParagraph(int chapterIndex, ParagraphInfo paragraphInfo) {
        if (chapterIndex != mCurrentChapterIndex) {
            mTargetParagraphInfo = paragraphInfo;
            mNavigationTargetType = NavigationTargetType.PARAGRAPH_INFO;
            loadChapter(chapterIndex);
        } else {
            mJavaScript.goToParagraphInfo(mReaderView, paragraphInfo);
        }
    }

    public List<Bookmark> getClusteredBookmarks(){
        return mNavigationTargetsController.getClusteredBookmarks();
    }

    public List<Bookmark> getBookmarks() {
        return mNavigationTargetsController.getBookmarks();
    }

    public boolean isBookmarkHere() {
        return mNavigationTargetsController.isBookmarkOnPage(getCurrentPage());
    }

    /**
     * Only requests the selection from the scripts. The cite is stored when contentHighlighted
     * receives the result.
     */
    public void saveCite() {
        mNavigationTargetsController.requestHighlightedContentInfo();
    }

    public List<Cite> getCites() {
        return mNavigationTargetsController.getCites();
    }

    /**
     * Same pattern as goToChapterAndParagraph, but with a SELECTION target built from the cite's
     * highlight info.
     */
    public void goToCite(Cite mCite) {
        if (mCite.getChapterIndex() != mCurrentChapterIndex) {
            mContentInfo = mCite.getHighlightedContentInfo();
            mNavigationTargetType = NavigationTargetType.SELECTION;
            loadChapter(mCite.getChapterIndex());
        } else {
            mJavaScript.goToContentInfo(mReaderView, mCite.getHighlightedContentInfo());
        }
    }

    /**
     * Sends the highlights again after removal so that the page stops showing the removed cite.
     */
    public void removeCite(Cite mCite) {
        mNavigationTargetsController.removeCite(mCite);
        refreshCites();
    }

    public void notifyCitesDataChanged() {
        refreshCites();
    }

    /**
     * Only the current chapter's cites are sent to the page.
     */
    private void refreshCites() {
        mJavaScript.loadHighlightsData(mReaderView,this.mNavigationTargetsController.getChapterCites(mCurrentChapterIndex));
    }

    /**
     * Reports the book-wide page and the chapter page. It does nothing when no book listener is
     * set.
     */
    private void onPageChanged() {
        if (mBookListener != null) {
            mBookListener.onPageChanged(mPageIndexer.getPageInBook(mCurrentChapter.getId(), getOrientation(), mCurrentChapterPage), mCurrentChapterPage);
        }
    }

    /**
     * Gestures from the navigation layer. They are dropped while stopped and otherwise go through
     * the normal checks in nextPage and previousPage.
     */
    public void onNavigationEvent(NavigationEvent event) {
        if (!mIsCanceled) {
            switch (event.getNavigationAction()) {
                case NEXT_PAGE:
                    nextPage();
                    break;
                case PREVIOUS_PAGE:
                    previousPage();
                    break;
            }
        }
    }

    /**
     * Touch moves reach the selector only while selection mode is active.
     */
    public void onTextSelectionMove(MotionEvent event) {
        if(mReaderMode==ReaderMode.TEXT_SELECTION) {
            this.mTextSelector.onTouch(event);
        }
    }

    @Override
    public void onTextSelectionStart(MotionEvent event) {
        // Selection can start only from NONE mode, when the builder enabled it, not while indexing,
        // and only when the cite and selection setting is on.
        if(mReaderMode==ReaderMode.NONE) {
            if(mTextSelectionEnabled&&!isIndexing()&&mSettingsController.getCiteAndSelection().getValue()) {
                setReaderMode(ReaderMode.TEXT_SELECTION);
                this.mTextSelector.startSelection(event);
            }
        }
    }

    /**
     * Called by the text selector when a selection ends. It only leaves TEXT_SELECTION mode and
     * does not touch other modes.
     */
    @Override
    public void endSelection() {
        if(mReaderMode==ReaderMode.TEXT_SELECTION) {
            setReaderMode(ReaderMode.NONE);
        }
    }

    @Override
    public boolean isSelectionEnabled() {
        return mReaderMode==ReaderMode.TEXT_SELECTION;
    }

    public Chapter getCurrentChapter() {
        return mCurrentChapter;
    }

    /**
     * Applies single setting changes live only in preview mode, and does nothing outside preview.
     * FONT_SIZE breaks out of the switch instead of returning, which has the same effect. The
     * color mode change also sends the highlights again.
     */
    @Override
    public void onSettingChanged(Setting changedSetting) {
        if(isInPreviewMode()) {
            switch (changedSetting) {
                case FONT_SIZE: {
                    if (mSettingsController.getFontSize() != null && mSettingsController.getFontSize().getSize() != null && mSettingsController.getFontSize().getSize().getValue() != null) {
                        Logger.e("EPUB", "fontSize FONT_SIZE " + String.valueOf(mSettingsController.getFontSize().getSize().getValue()));
                    }
                    mJavaScript.setFontSize(mReaderView, mSettingsController.getFontSize());
                    break;
                }
                case PAGE_ANIMATION:
                    mAnimationEngine.changeAnimationSettings();
                    return;
                case EDITORS_STYLE:
                    mJavaScript.setEditorsStyle(mReaderView, mSettingsController.getEditorsStyle());
                    return;
                case TEXT_ALIGNMENT:
                    mJavaScript.setTextAlignment(mReaderView, mSettingsController.getTextAlignment());
                    return;
                case FONT_FAMILY:
                    mJavaScript.setFontFamily(mReaderView, mSettingsController.getFontFamily());
                    return;
                case LINE_HEIGHT:
                    mJavaScript.setLineHeight(mReaderView, mSettingsController.getTextLinesSpacing());
                    return;
                case PAGE_SPACING_APPEARANCE:
                    mJavaScript.setPageSpacingAppearance(mReaderView, mSettingsController.getPageSpacingAppearance());
                    return;
                case PARAGRAPH_SPACING:
                    mJavaScript.setParagraphSpacing(mReaderView, mSettingsController.getParagraphSpacing());
                    return;
                case READER_COLOR_APPEARANCE_MODE: {
                    mJavaScript.setReaderColorAppearanceMode(mReaderView, mSettingsController.getReaderColorAppearanceMode());
                    refreshCites();
                    return;
                }
                case READER_SPACING_APPEARANCE:
                    mJavaScript.setReaderSpacingAppearance(mReaderView, mSettingsController.getReaderSpacingAppearance());
                    return;
            }
        }
    }

    /**
     * In preview mode with restore, it applies the settings, sends highlights, leaves preview and
     * returns to the stored page. Without restore, it leaves preview, resets target pages and
     * reindexs; if reindexing does not start, it estimates pages and reloads at the saved
     * paragraph. Outside preview, a restore request does nothing.
     */
    @Override
    public void onSettingsChanged(SettingsValues settingsValues, boolean restoreCurrentNavigationTarget) {
        if(isInPreviewMode()) {
            if(restoreCurrentNavigationTarget) {
                mJavaScript.loadSettings(mReaderView, settingsValues);
                refreshCites();
                endPreviewMode();
                goToCurentChapterPage();
            } else {
                endPreviewMode();
                mNavigationTargetsController.resetNavigationTargetPages();
                boolean reindexingPerformed = mIndexerEngine.performReindexing();
                if(!reindexingPerformed) {
                    mNavigationTargetsController.estimateNavigationTargetsPages();
                    reloadChapter();
                    mNavigationTargetsController.requestRefreshPageNumbersForNavigationTargets(mCurrentChapterIndex);
                }
            }
            mAnimationEngine.changeAnimationSettings();
            return;
        }
        if (!restoreCurrentNavigationTarget) {
            mJavaScript.loadSettings(mReaderView, settingsValues);
            mNavigationTargetsController.resetNavigationTargetPages();
            mNavigationTargetsController.requestRefreshPageNumbersForNavigationTargets(mCurrentChapterIndex);
            boolean reindexingPerformed = mIndexerEngine.performReindexing();
            if (!reindexingPerformed) {
                mNavigationTargetsController.estimateNavigationTargetsPages();
                reloadChapter();
                mNavigationTargetsController.requestRefreshPageNumbersForNavigationTargets(mCurrentChapterIndex);
            }
        }
    }

    /**
     * Preview can only start from NONE. It returns false during text selection or when preview is
     * already active.
     */
    public boolean startPreviewMode() {
        if(mReaderMode==ReaderMode.NONE) {
            setReaderMode(ReaderMode.PREVIEW);
            return true;
        }
        return false;
    }

    /**
     * Sets the mode without any transition checks. The guarded paths are startPreviewMode and
     * onTextSelectionStart.
     */
    public void setReaderMode(ReaderMode mode) {
        this.mReaderMode=mode;
    }

    public void endPreviewMode() {
        setReaderMode(ReaderMode.NONE);
    }

    public boolean isInNoneMode() {
        return mReaderMode==ReaderMode.NONE;
    }

    public boolean isInPreviewMode() {
        return mReaderMode==ReaderMode.PREVIEW;
    }

    public boolean isInSelectionTextMode(){
        return mReaderMode==ReaderMode.TEXT_SELECTION;
    }

    @Override
    public void onIndexingStart() {
        if(mIndexerListener!=null) {
            mIndexerListener.onIndexingStart();
        }
    }

    @Override
    public void onChapterIndexing(String chapterId, int currentChapterIndex, int remainingChapters) {
        if(mIndexerListener!=null) {
            mIndexerListener.onChapterIndexing(chapterId, currentChapterIndex, remainingChapters);
        }
    }

    @Override
    public void onChapterEndIndexing(String chapterId ,int currentChapterIndex, int remainingChapters) {
        if(mIndexerListener!=null) {
            mIndexerListener.onChapterEndIndexing(chapterId, currentChapterIndex, remainingChapters);
        }
    }

    /**
     * Page counts are final here, so target page numbers are refreshed and the chapter is reloaded
     * at the saved paragraph before the outside listener is told.
     */
    @Override
    public void onIndexingEnd() {
        mNavigationTargetsController.requestRefreshPageNumbersForNavigationTargets(mCurrentChapterIndex);
        reloadChapter();
        if(mIndexerListener!=null) {
            mIndexerListener.onIndexingEnd();
        }
    }

    @Override
    public void onIndexingCancelled() {
        if(mIndexerListener!=null) {
            mIndexerListener.onIndexingCancelled();
        }
    }

    /**
     * Collects the required book, view and context plus optional collaborators. build hands them
     * to the private constructor.
     */
    public static class Builder {
        /**
         * The mPageIndexer instance to be used by the controller.
         */
        private AbstractPageIndexer mPageIndexer;

        private IndexerFactory.IndexerType mIndexerType;

        private final Book mBook;

        private final Context mContext;

        private final EPubReaderView mReaderView;

        private NavigationLayer mNavigationLayer;

        private TextSelector mTextSelector;

        /**
         * Selection stays allowed unless isTextSelectionEnabled(false) is called.
         */
        private boolean mTextSelectionEnabled = true;

        private ImageOpener mImageOpener;

        public Builder(Book book, EPubReaderView readerView, Context context) {
            mBook = book;
            mContext = context;
            mReaderView = readerView;
        }

        public EPubBookController build() {
            return new EPubBookController(this);
        }

        /**
         * A custom indexer and an indexer type exclude each other, and setting the second one
         * throws IllegalArgumentException. Calling the same setter again just replaces the value.
         */
        public Builder customPageIndexer(AbstractPageIndexer indexer) {
            if(mIndexerType != null) {
                throw new IllegalArgumentException("The page indexer type is already set.");
            }
            mPageIndexer = indexer;
            return this;
        }

        public Builder pageIndexer(IndexerFactory.IndexerType indexerType) {
            if(mPageIndexer != null) {
                throw new IllegalArgumentException("The custom page indexer is already set.");
            }
            mIndexerType = indexerType;
            return this;
        }

        public Builder navigationLayer(NavigationLayer navigationLayer) {
            mNavigationLayer = navigationLayer;
            return this;
        }

        public Builder textSelector(TextSelector textSelector) {
            mTextSelector = textSelector;
            return this;
        }

        public Builder isTextSelectionEnabled(boolean enabled) {
            mTextSelectionEnabled = enabled;
            return this;
        }

        public Builder imageOpener(ImageOpener imageOpener) {
            mImageOpener=imageOpener;
            return this;
        }
    }

    /**
     * PREVIEW paginates without saving position, TEXT_SELECTION blocks page navigation, and NONE
     * is normal reading.
     */
    private enum ReaderMode {
        PREVIEW,
        TEXT_SELECTION,
        NONE;
    }
}
