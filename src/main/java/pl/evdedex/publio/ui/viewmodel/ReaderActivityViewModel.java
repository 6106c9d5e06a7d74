/*
 * Runs an EPUB reading screen and mirrors reader state into data-binding observables that the
 * layout reads, such as the progress overlay, page counters, seek bar, bookmark toggle, theme
 * colours and drawer choice. prepareReader reads the book file on an io thread, holds the result
 * for a short delay, then builds the reader controller on the main thread and registers this
 * object as its listener. The reader library calls back through the indexer, book and event
 * methods, which update the observables and slide the toolbar and control bar in or out. One
 * right-hand drawer shows the table of contents, the bookmarks or the settings. Settings edits are
 * previewed in the controller's preview mode and are applied or discarded when the drawer closes.
 * onStart and onStop bracket the controller's lifecycle, and onDestroy reports the reading time to
 * analytics.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.databinding.ActivityReaderBinding;
import pl.evdedex.publio.exceptions.OrangeBookException;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.adapters.BookmarksAdapter;
import pl.evdedex.publio.ui.adapters.ToCAdapter;
import pl.evdedex.publio.utils.ColorMode;
import pl.mivelio.library.epubreader.api.EPubBookController;
import pl.mivelio.library.epubreader.api.EPubLibraryController;
import pl.mivelio.library.epubreader.api.SettingsController;
import pl.mivelio.library.epubreader.api.events.Event;
import pl.mivelio.library.epubreader.api.exception.ChapterNotFoundException;
import pl.mivelio.library.epubreader.api.exception.IndexerConflictException;
import pl.mivelio.library.epubreader.api.exception.base.PageChangeException;
import pl.mivelio.library.epubreader.api.listeners.BookListener;
import pl.mivelio.library.epubreader.api.listeners.EventListener;
import pl.mivelio.library.epubreader.api.listeners.IndexerListener;
import pl.mivelio.library.epubreader.api.listeners.SelectionListener;
import pl.mivelio.library.epubreader.api.models.Book;
import pl.mivelio.library.epubreader.api.models.Bookmark;
import pl.mivelio.library.epubreader.api.models.TocElement;
import pl.mivelio.library.epubreader.api.modules.indexers.IndexerFactory;
import pl.mivelio.library.epubreader.api.settings.Setting;
import pl.mivelio.library.epubreader.api.settings.values.FontFamily;
import pl.mivelio.library.epubreader.api.settings.values.FontSize;
import pl.mivelio.library.epubreader.api.settings.values.ReaderColorAppearance;
import pl.mivelio.library.epubreader.api.settings.values.ReaderSpacingAppearance;
import pl.mivelio.library.epubreader.api.settings.values.TextLinesSpacing;
import pl.mivelio.library.epubreader.api.view.NavigationLayer;
import pl.mivelio.library.epubreader.internal.log.Logger;

import timber.log.Timber;

/**
 * Implements four listener interfaces so that the reader controller built in prepareReader's
 * onNext can call straight back into this object. All three controller listeners and the
 * navigation layer's event listener point at the same instance.
 */
public class ReaderActivityViewModel extends BaseReaderActivityViewModel implements EventListener, IndexerListener, BookListener, SelectionListener {

    /**
     * Placeholder in the error dialog's bottom text. It is replaced with the hash from
     * OrangeBookException before the text is parsed as HTML.
     */
    public static final String HASH_MARKER = "[hash]";
    /**
     * Sets the font-size slider range from default / 1.5 to default * 1.5. For example, a default
     * of 12 gives a range from 8 to 18.
     */
    public static float FONT_CHANGE_COEF = 1.5f;
    /**
     * Line spacing offers three exact values: default / 1.25, default and default * 1.25. For
     * example, a default of 1.5 gives 1.2, 1.5 and 1.875. These floats become HashMap keys, so
     * later lookups match only on exact equality.
     */
    public static float SPACING_CHANGE_COEF = 1.25f;
    /**
     * Margin choices are default / 2, default and default * 2, taken from the top margin. For
     * example, a top margin of 20 gives 10, 20 and 40.
     */
    public static float MARGIN_CHANGE_COEF = 2f;
    public static float BRIGHTNESS_SETTING_TO_PARAM_SCALE = 100f;
    /**
     * The number of milliseconds the loaded book is held on mDelayHandler before it is delivered
     * to the main thread. During this window onStop can still cancel the delivery.
     */
    private static final int DELAY_ON_ORIENTATION = 1000;
    /**
     * Converts the elapsed milliseconds to whole seconds for the TIME parameter of READER_READ.
     */
    public static int MILIS_IN_SEC = 1000;

    public static String INVALID_LICENSE_MESSAGE = "Licencja jest nieprawidłowa bądź wygasła!";

    /**
     * Appended after AnalyticsManager.SEPARATOR to the title in the READER_READ event.
     */
    private int mProductId;
    /**
     * Read once in the constructor as a pixel offset and exposed through getItemSpacing.
     */
    private int mItemSpacing;

    /**
     * Non-null only between posting the load result and running it. The runnable clears the field
     * itself, so onStop can use a non-null value to mean that a delivery is still pending.
     */
    private Runnable mDelayRunnable;

    /**
     * Only CENTER is passed to NavigationLayer.createDefault, and onEvent acts on CENTER alone by
     * toggling the toolbar.
     */
    private enum MyEvent implements Event {
        CENTER, LEFT, RIGHT;
    }

    /**
     * Selects which content the single right drawer shows. SETTINGS also decides what
     * onDrawerClosed and handleBackPress do.
     */
    public enum SelectedDrawer {
        SETTINGS, BOOKMARKS, TOC
    }

    /**
     * Analytics label for the small, medium and large radio choices of line spacing and margin.
     */
    public enum TriScaleSetting {
        SMALL, MEDIUM, BIG
    }

    /**
     * Created in prepareReader. It reads and saves the EPUB file and builds the table-of-contents
     * lists for tocSelected.
     */
    private EPubLibraryController mEPubLibraryController;
    /**
     * Stays null until prepareReader's onNext builds it. onStart reads null as "not loaded yet"
     * and starts loading instead of resuming.
     */
    private EPubBookController mEPubBookController;
    /**
     * Taken from the book controller. It holds pending changes while preview mode is active until
     * applySettingsChanges or discardSettingsChanges is called.
     */
    private SettingsController mSettingsController;

    /**
     * Assigned on the io thread and read on the main thread in onNext, after the delayed runnable
     * has run.
     */
    private Book mBook;
    /**
     * Set to true by every settings handler once the user touches a control. It is cleared when
     * the drawer opens and when it closes, and onDrawerClosed applies pending changes only while
     * it is true.
     */
    private boolean updateSettings = false;

    //progress visibility
    private ObservableInt progessVisibleObservable = new ObservableInt(View.VISIBLE);

    /**
     * Starts as VISIBLE so the overlay covers the screen before the book has loaded. showProgress
     * switches it to VISIBLE and hideProgress to GONE.
     */
    public ObservableInt getProgessVisibleObservable() {
        return progessVisibleObservable;
    }

    //progress status
    private ObservableField<String> progressStatusObservable = new ObservableField<>("");

    /**
     * Holds either the HTML-style label passed to showProgress, such as a bold title, or the raw
     * progress string from onIndexingProgressChange.
     */
    public ObservableField<String> getProgessStatusObservable() {
        return progressStatusObservable;
    }

    //pages counter
    private ObservableField<String> pagesObservable = new ObservableField<>("");
    /**
     * While indexing, pagesObservable shows the chapter being indexed and pageIndexObservable
     * shows the indexing text. Afterwards, invalidatePage and onProgressChanged fill both with
     * formatted page numbers.
     */
    private ObservableField<String> pageIndexObservable = new ObservableField<>("");

    public ObservableField<String> getPagesObservable() {
        return pagesObservable;
    }

    public ObservableField<String> getPageIndexObservable() {
        return pageIndexObservable;
    }

    //percentage
    private ObservableField<String> percentageObservable = new ObservableField<>("");

    /**
     * Holds a whole-number percentage, rounded down by integer division in invalidatePage and
     * onProgressChanged.
     */
    public ObservableField<String> getPercentageObservable() {
        return percentageObservable;
    }

    //toolbar title
    private ObservableField<String> toolbarTitleObservable = new ObservableField<>("");

    //percentage visibility
    private ObservableBoolean percentageVisibleObservable = new ObservableBoolean(true);

    /**
     * Set to false when indexing starts and back to true when it ends, so no percentage is shown
     * while the page count is still being estimated.
     */
    public ObservableBoolean getPercentageVisibleObservable() {
        return percentageVisibleObservable;
    }

    //book visibility
    private ObservableInt epubReaderVisibleObservable = new ObservableInt(View.VISIBLE);

    /**
     * Set to INVISIBLE rather than GONE while the progress overlay is shown, and back to VISIBLE
     * in hideProgress.
     */
    public ObservableInt getEpubReaderVisibleObservable() {
        return epubReaderVisibleObservable;
    }

    //bookmark visibility
    private ObservableBoolean bookmarkVisibleObservable = new ObservableBoolean(true);

    public ObservableBoolean getBookmarkVisibleObservable() {
        return bookmarkVisibleObservable;
    }

    //seekbar
    private ObservableInt seekMaxObservable = new ObservableInt(0);
    /**
     * The seek bar uses zero-based page indexes. For page 1 of 200, the max is 199 and the
     * progress is 0. Brightness values are offsets from the minimum brightness, set in
     * refreshSettings.
     */
    private ObservableInt seekProgressObservable = new ObservableInt(0);
    private ObservableInt brightnessMaxObservable = new ObservableInt(0);
    private ObservableInt brightnessProgressObservable = new ObservableInt(0);

    //seekbar enabled
    private ObservableBoolean seekEnabledObservable = new ObservableBoolean(false);

    //bookmark checkbox
    private ObservableBoolean bookmarkCheckedObservable = new ObservableBoolean(false);

    //theme
    private ObservableBoolean lightThemeObservable = new ObservableBoolean(true);
    /**
     * These starting colours equal the default (DAY) branch of setThemeColors. prepareReader
     * overwrites them before anything is shown.
     */
    private ObservableInt themeBackground = new ObservableInt(0xFFFAFAFA);
    private ObservableInt themeForeground = new ObservableInt(0xFF191919);

    //control bar visibility
    private ObservableInt controlBarVisibilty = new ObservableInt(View.INVISIBLE);

    //drawer layout
    private ObservableField<SelectedDrawer> mySelectedDrawer = new ObservableField<>();

    //bookmarks count
    private ObservableInt bookmarksCountObservable = new ObservableInt(0);

    /**
     * Updated only in refreshBookmarks, from the size of the clustered bookmark list.
     */
    public ObservableInt getBookmarksCountObservable() {
        return bookmarksCountObservable;
    }

    public ObservableInt getBrightnessMaxObservable() {
        return brightnessMaxObservable;
    }

    public ObservableInt getBrightnessProgressObservable() {
        return brightnessProgressObservable;
    }

    //toc count
    private ObservableInt tocCountObservable = new ObservableInt(0);

    /**
     * Updated in tocSelected from the size of the list it has just built.
     */
    public ObservableInt getTocCountObservable() {
        return tocCountObservable;
    }

    /**
     * Stays null until a drawer is first opened, so the first call to onDrawerClosed from
     * configureDrawer skips the settings branch.
     */
    public ObservableField<SelectedDrawer> getMySelectedDrawer() {
        return mySelectedDrawer;
    }

    /**
     * Starts as INVISIBLE, becomes GONE while loading and after each hide animation, and becomes
     * VISIBLE just before the slide-in animation.
     */
    public ObservableInt getControlBarVisibilty() {
        return controlBarVisibilty;
    }

    public ObservableInt getThemeBackground() {
        return themeBackground;
    }

    public ObservableInt getThemeForeground() {
        return themeForeground;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public ObservableBoolean getLightThemeObservable() {
        return lightThemeObservable;
    }

    public ObservableField<String> getToolbarTitleObservable() {
        return toolbarTitleObservable;
    }

    /**
     * Read by onBookmarkChecked to decide between adding and removing a bookmark.
     * updateBookmarkState writes it from the controller's isBookmarkHere.
     */
    public ObservableBoolean getBookmarkCheckedObservable() {
        return bookmarkCheckedObservable;
    }

    /**
     * Stays false from the first showProgress until indexing ends or hideProgress runs.
     */
    public ObservableBoolean getSeekEnabledObservable() {
        return seekEnabledObservable;
    }

    public ObservableInt getSeekProgressObservable() {
        return seekProgressObservable;
    }

    /**
     * Set to pageCount - 1 in invalidatePage. A page count of 0 gives -1.
     */
    public ObservableInt getSeekMaxObservable() {
        return seekMaxObservable;
    }

    private ActivityReaderBinding mActivityReaderBinding;

    private String mFilePath;
    private String mTitle;

    // toolbar state
    private boolean toolbarVisible = true;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * this view model. The io-thread emitter hands its result to that looper after the delay.
     */
    private final Handler mDelayHandler = new Handler();

    // struktura spisu treści
    ToCAdapter mToCAdapter;
    /**
     * ToCAdapter pushes clicked elements into this subject. The subscription made in
     * prepareToCRecyclerView navigates to the element and closes the drawers.
     */
    PublishSubject<TocElement> tocClickObservable = PublishSubject.create();

    /**
     * setActivity must run first because every later step reads mBaseActivity. The book is not
     * loaded here: onStart calls prepareReader while mEPubBookController is still null.
     */
    public ReaderActivityViewModel(BaseActivity baseActivity, ActivityReaderBinding activityReaderBinding, String filePath, String title, int productId) {
        setActivity(baseActivity);
        mActivityReaderBinding = activityReaderBinding;
        mFilePath = filePath;
        mTitle = title;
        mProductId = productId;

        // The pixel offset comes from the same dimension resource each time and is only exposed
        // through getItemSpacing.
        mItemSpacing = mBaseActivity.getResources().getDimensionPixelOffset(R.dimen.spacing_list_item_grid_category_products);

        prepareActivity();
        // configure drawer
        configureDrawer();
    }

    public int getItemSpacing() {
        return mItemSpacing;
    }

    /**
     * Switches the screen to the progress overlay and puts the indexing text in both counters. It
     * returns early once the activity reference has been released.
     */
    @Override
    public void onIndexingStart() {
        Timber.d("onIndexingStart");
        if (mBaseActivity == null) {
            return;
        }
        // The label combines the current toolbar title and the indexing status, for example
        // "<b>Title</b><br/>" followed by the status string.
        showProgress(String.format("<b>%s</b><br/>%s", toolbarTitleObservable.get(), mBaseActivity.getString(R.string.status_indexing)));
        pagesObservable.set(mBaseActivity.getString(R.string.book_indexing));
        pageIndexObservable.set(mBaseActivity.getString(R.string.book_indexing));
        percentageVisibleObservable.set(false);
    }

    @Override
    public void onChapterIndexing(String chapterTitle, int chapterIndex, int chaptersCount) {
        Timber.d(String.format("onChapterIndexing %d/%d", chapterIndex, chaptersCount));
        // chapterIndex is zero-based, so an index of 0 out of 12 chapters is shown as chapter 1 of
        // 12.
        pagesObservable.set(String.format("rozdział  %d z %d", (chapterIndex + 1), chaptersCount));
    }

    @Override
    public void onChapterEndIndexing(String chapterTitle, int chapterIndex, int chaptersCount) {
        Timber.d("onChapterEndIndexing");
    }
    /**
     * Logs through mEPubBookController before the activity check, so it assumes the controller
     * exists. It then re-enables seeking and fills the counters with the final page count.
     */
    @Override
    public void onIndexingEnd() {
        Timber.d("onIndexingEnd " + mEPubBookController.getCurrentPage() + "/" + mEPubBookController.getPagesCount());
        if (mBaseActivity == null) {
            return;
        }
        hideToolBar();

        //refresh progress
        seekEnabledObservable.set(true);
        // The page count is read again here because it is final only once indexing has ended.
        invalidatePage(mEPubBookController.getCurrentPage(), mEPubBookController.getPagesCount());
        percentageVisibleObservable.set(true);
    }

    /**
     * Only hides the toolbar. The counters keep the indexing text that onIndexingStart set.
     */
    @Override
    public void onIndexingCancelled() {
        Timber.d("onIndexingCancelled");
        if (mBaseActivity == null) {
            return;
        }
        hideToolBar();
    }

    /**
     * Overwrites the overlay label directly. There is no activity check because only an observable
     * is touched.
     */
    @Override
    public void onIndexingProgressChange(String progress) {
        progressStatusObservable.set(progress);
    }

    /**
     * Recomputes the counters from the new page, re-reads whether this page is bookmarked, and
     * hides the toolbar, so turning a page also closes the controls.
     */
    @Override
    public void onPageChanged(int currentPageNumber, int pageInChapter) {
        Timber.d("onPageChanged " + mEPubBookController.getCurrentPage() + "/" + mEPubBookController.getPagesCount());
        Timber.d("Page in chapter: " + pageInChapter);
        if (mBaseActivity == null) {
            return;
        }

        invalidatePage(currentPageNumber, mEPubBookController.getPagesCount());
        updateBookmarkState();
        hideToolBar();
    }

    @Override
    public void onPageChangedError(PageChangeException e) {
        Timber.e("onPageChangedError " + e.getMessage());
    }

    @Override
    public void onChapterChange(String chapterTitle, int chapterIndex) {
        Timber.d("onChapterChange " + chapterIndex);
        // Takes the title from the controller's current chapter rather than from the chapterTitle
        // parameter. onChapterChanged later removes this overlay.
        showProgress(String.format("<b>%s</b>", mEPubBookController.getCurrentChapter().getTitle()));
    }

    @Override
    public void onBookmarkCitePageChanged() {
        if (mBaseActivity == null) {
            return;
        }
        // Runs the update through runOnUiThread, because this callback can arrive on a thread
        // other than the UI thread.
        mBaseActivity.runOnUiThread(() -> updateBookmarkState());
    }

    @Override
    public void onChapterChanged() {
        Timber.d("onChapterChanged");
        // While indexing is running the overlay stays up, since the indexing progress text is
        // still being shown in it.
        if (!mEPubBookController.isIndexing()) {
            hideProgress();
        }
    }

    @Override
    public void onNextPageListener() {
    }

    @Override
    public void onPreviousPageListener() {
    }

    // w momencie uruchomienia czytnika long = czas nieokreślony
    long startTime = -1L;

    /**
     * Reports elapsed reading time in whole seconds; integer division truncates, so 95 400 ms
     * becomes 95. It reports 0 when startTime was never set because the book was never displayed.
     * Tracking runs before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        mAnalyticsManager.trackEvent("READER_READ",
            new AnalyticsManager.FirebaseParams()
                .addStringParam("TITLE", mTitle + AnalyticsManager.SEPARATOR + mProductId)
                .addIntegerParam("TIME", startTime > 0 ? (int)((System.currentTimeMillis() - startTime) / MILIS_IN_SEC) : 0));

        super.onDestroy();
    }

    // region toolbar

    private void prepareActivity() {
        // Runs again whenever the theme may have changed, so the support action bar is bound to
        // the toolbar that matches lightThemeObservable. invalidateOptionsMenu then rebuilds the
        // menu for that toolbar.
        mBaseActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mBaseActivity.setSupportActionBar(lightThemeObservable.get() ? mActivityReaderBinding.toolbarLight : mActivityReaderBinding.toolbarDark);
        mBaseActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mBaseActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mBaseActivity.invalidateOptionsMenu();
    }

    // endregion toolbar

    // region reader

    public void prepareReader() {
        // Uses the title passed to the constructor as the first toolbar title and progress label.
        prepareReader(mTitle);
    }

    /**
     * Prepares the themed loading screen from the last saved colour mode, then reads the book off
     * the main thread. Once the book arrives, it builds the controller, listeners, settings, lists
     * and display on the main thread.
     */
    private void prepareReader(String bookTitle) {
        mEPubLibraryController = new EPubLibraryController(mBaseActivity);
        // A separate SettingsController on the application context reads the last saved mode
        // before any book controller exists, so the loading screen already uses the right theme.
        SettingsController lastSettingsController = new SettingsController(mBaseActivity.getApplicationContext());
        ColorMode.MODE lastColorMode = colorModeNameToColorMode(lastSettingsController.getReaderColorAppearanceMode().getId());
        // System dark mode replaces DAY with NIGHT, but a saved SEPIA mode is kept.
        if (isDarkModeOn() && lastColorMode == ColorMode.MODE.DAY) {
            lastColorMode = ColorMode.MODE.NIGHT;
        }
        if (lastColorMode == ColorMode.MODE.NIGHT) {
            lightThemeObservable.set(false);
        } else {
            lightThemeObservable.set(true);
        }

        // The control bar stays GONE while loading. hideToolBar and showToolBar change it later.
        controlBarVisibilty.set(View.GONE);
        prepareActivity();
        setThemeColors(lastColorMode);

        showProgress(String.format("<b>%s</b>", bookTitle));
        toolbarTitleObservable.set(bookTitle);

        // The emitter body runs on an io thread. An exception thrown by readAndSaveEPubFromFile
        // goes to onError, and a null book is emitted as false. observeOn moves onNext and onError
        // to the main thread.
        Observable.<Boolean>create(e -> {
            Timber.d("read");
            mBook = mEPubLibraryController.readAndSaveEPubFromFile(mFilePath);
            // The runnable clears mDelayRunnable before emitting, so onStop no longer treats this
            // delivery as pending.
            mDelayRunnable = () -> {
                mDelayRunnable = null;
                e.onNext(mBook != null);
                e.onComplete();
            };
            // If onStop removes this callback, nothing is emitted and mEPubBookController stays
            // null. The next onStart therefore calls prepareReader again and re-reads the file.
            mDelayHandler.postDelayed(mDelayRunnable,DELAY_ON_ORIENTATION);
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Boolean>() {

                @Override
                public void onSubscribe(Disposable d) {
                    // The subscription is kept with the other subscriptions in
                    // disposableObservables.
                    disposableObservables.add(d);
                }

                @Override
                public void onNext(Boolean r) {
                    // false means the library returned no book, so the screen is closed without
                    // showing a dialog.
                    if (!r) {
                        mBaseActivity.finish();
                        return;
                    }

                    // The book's first title replaces the title that was passed in, when the book
                    // has one.
                    if (mBook.getTitles() != null && mBook.getTitles().size() > 0) {
                        toolbarTitleObservable.set(mBook.getTitles().get(0));
                    }

                    // Taps that the navigation layer reports as CENTER arrive in onEvent. Long
                    // press is turned off on this layer.
                    NavigationLayer navigationLayer = NavigationLayer.createDefault(mBaseActivity, MyEvent.CENTER);
                    navigationLayer.setLongPressEnabled(false);
                    navigationLayer.setEventListener(ReaderActivityViewModel.this);

                    // The controller uses the estimating indexer. tocSelected asks for the table
                    // of contents with the same indexer type.
                    EPubBookController.Builder builder = new EPubBookController.Builder(mBook, mActivityReaderBinding.readerView, mBaseActivity).navigationLayer(navigationLayer).pageIndexer(IndexerFactory.IndexerType.ESTIMATING_INDEXER);
                    mEPubBookController = builder.build();
                    // The listeners are registered before displayBook, so the first indexing and
                    // page callbacks reach this object.
                    mEPubBookController.setIndexerListener(ReaderActivityViewModel.this);
                    mEPubBookController.setBookListener(ReaderActivityViewModel.this);
                    mEPubBookController.setSelectionListener(ReaderActivityViewModel.this);


                    // mSettingsController must be set before refreshBrightness and refreshColors,
                    // because both read it.
                    mSettingsController = mEPubBookController.getSettingsController();
                    refreshBrightness();

                    // Applies the dark-mode override to the real settings and makes it permanent
                    // with applySettingsChanges, unlike the temporary override made before
                    // loading.
                    if (isDarkModeOn() && colorModeNameToColorMode(mSettingsController.getReaderColorAppearanceMode().getId()).equals(ColorMode.MODE.DAY)) {
                        mSettingsController.setReaderColorAppearanceMode(ReaderColorAppearance.getPredefinedMode("nightMode"));
                        mSettingsController.applySettingsChanges();
                    }

                    // refreshColors recomputes the light or dark flag from the settings, and
                    // prepareActivity then re-binds the matching toolbar.
                    refreshColors();
                    prepareActivity();

                    // Both adapters must exist before the drawers can be filled by tocSelected or
                    // bookmarksSelected.
                    prepareToCRecyclerView();
                    prepareBookmarksRecyclerView();

                    // startTime is set only after the book is displayed, and onDestroy measures
                    // reading time from it.
                    mEPubBookController.displayBook();
                    startTime = System.currentTimeMillis();
                    Timber.d("onNext");
                }

                @Override
                public void onError(Throwable e) {
                    // Keeps the part of the path after the last '/'. A path with no '/' gives
                    // index 0 and is kept whole, and a null path shows "(Unknown)".
                    String bookPath = mFilePath != null ? mFilePath.substring(mFilePath.lastIndexOf("/") + 1) : "(Unknown)";

                    // The error is recorded in Crashlytics. It is then wrapped in
                    // OrangeBookException, whose hash goes into the dialog text.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                    OrangeBookException bookException = new OrangeBookException(e, bookPath);

                    View errorView = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_exception, null);
                    ((TextView) errorView.findViewById(R.id.error_code)).setText(e.getMessage());
                    ((TextView) errorView.findViewById(R.id.error_text)).setText(mBaseActivity.getString(R.string.damaged_book));
                    TextView bottomErrorText = errorView.findViewById(R.id.error_text_bottom);
                    // The marker is replaced in the layout's own text before Html.fromHtml runs.
                    // LinkMovementMethod makes any links in the result clickable.
                    bottomErrorText.setText(Html.fromHtml(bottomErrorText.getText().toString().replace(HASH_MARKER, bookException.getHash())));
                    bottomErrorText.setMovementMethod(LinkMovementMethod.getInstance());
                    // The dismiss listener finishes the activity, so the screen closes whether the
                    // dialog is closed with OK or any other way.
                    new AlertDialog.Builder(mBaseActivity).setPositiveButton(mBaseActivity.getString(R.string.ok), (dialog, which) -> {
                        dialog.dismiss();
                    }).setView(errorView).setOnDismissListener(dialog -> {
                        mBaseActivity.finish();
                    }).setTitle(R.string.book_error).create().show();
                }

                @Override
                public void onComplete() {
                }
            });
    }

    // endregion reader

    // region recycler views

    private void prepareToCRecyclerView() {
        // The adapter receives lightThemeObservable along with the click subject. Its list is
        // filled later in tocSelected.
        mActivityReaderBinding.tocRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, RecyclerView.VERTICAL, false));
        mToCAdapter = new ToCAdapter(mBaseActivity, tocClickObservable, lightThemeObservable);
        mActivityReaderBinding.tocRecyclerView.setAdapter(mToCAdapter);

        // Clicking an entry jumps the reader to that table-of-contents element and then closes
        // every drawer.
        disposableObservables.add(tocClickObservable.subscribe(tocElement -> {
            mEPubBookController.goToTableOfContentElement(tocElement);
            closeAllDrawers();
        }));
    }

    BookmarksAdapter mBookmarksAdapter;
    PublishSubject<Bookmark> bookmarkClickObservable = PublishSubject.create();
    PublishSubject<Bookmark> bookmarkLongClickObservable = PublishSubject.create();

    private void prepareBookmarksRecyclerView() {
        // Uses the same vertical list setup as the table of contents. Items report plain clicks
        // and long clicks through two separate subjects.
        mActivityReaderBinding.bookmarkRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, RecyclerView.VERTICAL, false));
        mBookmarksAdapter = new BookmarksAdapter(mBaseActivity, bookmarkClickObservable, bookmarkLongClickObservable, lightThemeObservable);
        mActivityReaderBinding.bookmarkRecyclerView.setAdapter(mBookmarksAdapter);

        // add subscription here
        disposableObservables.add(bookmarkClickObservable.subscribe(bookmark -> {
            // A plain click jumps to the bookmark and closes the drawers.
            mEPubBookController.goToBookmark(bookmark);
            closeAllDrawers();
        }));
        // A long click asks for confirmation before removing the bookmark.
        disposableObservables.add(bookmarkLongClickObservable.subscribe(bookmark -> {
            AlertDialog bookmarkRemovalDialog = new AlertDialog.Builder(mBaseActivity).setTitle(R.string.bookmark_removal_title).setMessage(R.string.bookmark_removal_message).setPositiveButton(R.string.bookmark_removal_yes, (dialog, which) -> {
                mEPubBookController.removeBookmark(bookmark);
                // After removal, the list and count are rebuilt and the checkbox is re-read, since
                // the removed bookmark may belong to the current page.
                refreshBookmarks();
                updateBookmarkState();
                dialog.dismiss();
            }).setNegativeButton(R.string.bookmark_removal_no, (dialog, which) -> {
                dialog.dismiss();
            }).create();
            bookmarkRemovalDialog.show();
        }));
    }

    // endregion

    // refresh bookmarks
    private void refreshBookmarks() {
        // Rebuilds the whole list from the controller's clustered bookmarks. The count shown is
        // the size of that list.
        List<Bookmark> bookmarkList = mEPubBookController.getClusteredBookmarks();
        bookmarksCountObservable.set(bookmarkList.size());
        mBookmarksAdapter.setBookmarksList(bookmarkList);
        mBookmarksAdapter.notifyDataSetChanged();
    }

    // region actions

    /**
     * Switch beetwen hide and show toolbar
     */
    private void toggleActionBar() {
        // Called only from onEvent after a CENTER tap once the controller exists.
        Logger.d("epub", "Toggle toolbar");

        if (toolbarVisible) {
            hideToolBar();
        } else {
            showToolBar();
        }
    }

    /**
     * Slides the toolbar up by its own height and the control bar down by its own height, and sets
     * the control bar to GONE when its animation ends. The flag check makes repeated calls do
     * nothing.
     */
    private void hideToolBar() {
        if (!toolbarVisible) {
            return;
        }
        toolbarVisible = false;
        // The height is read when the animation is built, so a view that has not been laid out yet
        // has height 0 and does not move.
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(mActivityReaderBinding.toolbarContainer, "translationY", 0, -mActivityReaderBinding.toolbarContainer.getHeight());
        hideAnimator.setInterpolator(new DecelerateInterpolator());
        hideAnimator.start();

        // hide controlBar
        ObjectAnimator hideAnimator2 = ObjectAnimator.ofFloat(mActivityReaderBinding.controlBar, "translationY", 0, mActivityReaderBinding.controlBar.getHeight());
        hideAnimator2.setInterpolator(new DecelerateInterpolator());
        hideAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                controlBarVisibilty.set(View.GONE);
            }
        });
        hideAnimator2.start();
    }

    /**
     * The control bar is made VISIBLE before its slide-in starts, because hideToolBar left it
     * GONE.
     */
    private void showToolBar() {
        if (toolbarVisible) {
            return;
        }
        controlBarVisibilty.set(View.VISIBLE);

        toolbarVisible = true;
        // show controlBar
        ObjectAnimator showAnimator2 = ObjectAnimator.ofFloat(mActivityReaderBinding.controlBar, "translationY", mActivityReaderBinding.controlBar.getHeight(), 0);
        showAnimator2.setInterpolator(new DecelerateInterpolator());
        showAnimator2.start();

        //show ToolBar
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(mActivityReaderBinding.toolbarContainer, "translationY", -mActivityReaderBinding.toolbarContainer.getHeight(), 0);
        showAnimator.setInterpolator(new DecelerateInterpolator());
        showAnimator.start();
    }

    /**
     * Forces toolbarVisible to true so that hideToolBar always runs its slide-out, even if the
     * flag was already false. It then hides the reader and bookmark toggle behind the overlay and
     * disables seeking.
     */
    private void showProgress(String progressLabel) {
        toolbarVisible = true;
        hideToolBar();
        bookmarkVisibleObservable.set(false);
        epubReaderVisibleObservable.set(View.INVISIBLE);
        seekEnabledObservable.set(false);

        progessVisibleObservable.set(View.VISIBLE);
        progressStatusObservable.set(progressLabel);
    }

    /**
     * Does not touch the toolbar. It only reverses the overlay fields that showProgress set.
     */
    private void hideProgress() {
        bookmarkVisibleObservable.set(true);
        epubReaderVisibleObservable.set(View.VISIBLE);
        seekEnabledObservable.set(true);

        progessVisibleObservable.set(View.GONE);
    }

    public void onStart() {
        // On later starts the existing controller is resumed. A load that onStop cancelled leaves
        // the controller null, so loading starts again.
        if (mEPubBookController != null) {
            mEPubBookController.start();
        } else {
            prepareReader();
        }
    }

    public void onStop() {
        // mDelayHandler is final and always set, so only mDelayRunnable decides whether a delivery
        // is still pending.
        if(mDelayRunnable != null && mDelayHandler != null) {
            Timber.d("Cance1 loading");
            mDelayHandler.removeCallbacks(mDelayRunnable);
        }

        if (mEPubBookController != null) {
            mEPubBookController.stop();
        }
    }

    private void invalidatePage(int page, int pageCount) {
        Timber.d("invalidatePage " + page + "/" + pageCount);
        // Example with page 37 of 250: the percent is 3700 / 250 = 14, the seek max is 249 and the
        // progress is 36. A page count of 0 shows 0 percent.
        pagesObservable.set(MessageFormat.format(mBaseActivity.getString(R.string.seekbar_epub_pages), page, pageCount));
        pageIndexObservable.set(MessageFormat.format(mBaseActivity.getString(R.string.reader_epub_page_index), page));
        percentageObservable.set(MessageFormat.format(mBaseActivity.getString(R.string.seekbar_epub_percent), pageCount != 0 ? (page * 100) / pageCount : 0));
        seekMaxObservable.set(pageCount - 1);
        seekProgressObservable.set(page -1);
    }

    private void updateBookmarkState() {
        // The create body sets the checkbox flag when subscribed, with subscribeOn set to the main
        // thread. Nothing is emitted, so the empty subscriber gets only the side effect.
        Observable.create(e -> bookmarkCheckedObservable.set(mEPubBookController.isBookmarkHere())).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    // endregion actions

    // region drawerLayout

    HashMap<FontFamily, String> settingsFontTypes;
    /**
     * These lookups are built in configureSettings: a spacing or margin value maps to a radio id,
     * and a radio id maps to its TriScaleSetting for analytics.
     */
    HashMap<Float, Integer> settingsTextLineSpacing;
    HashMap<Integer, TriScaleSetting> settingsGATextLineSpacing;
    HashMap<ColorMode.MODE, String> settingsModes;
    HashMap<Float, Integer> settingsMargin;
    HashMap<Integer, TriScaleSetting> settingsGAMargin;
    /**
     * The default font size for the current orientation. It is the centre of the slider range used
     * by getProgressFromFontSize and setFontSizeByProgress.
     */
    private FontSize defaultFontSizeValue;

    @Override
    public void onEvent(Event event) {
        // Ignores events once the activity is released, and any events that arrive before the
        // controller exists.
        if (mBaseActivity != null && event instanceof MyEvent) {
            if (((MyEvent) event) == MyEvent.CENTER) {
                if (mEPubBookController != null) {
                    toggleActionBar();
                }
            }
        }
    }

    private void configureDrawer() {
        // On touch down the font-size seek bar asks its parent not to intercept, so the drawer
        // does not take the drag; on touch up it allows interception again. Each event is passed
        // to the seek bar and reported as handled.
        mActivityReaderBinding.settingsFontSize.setOnTouchListener((seekBarView, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    seekBarView.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    seekBarView.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
            seekBarView.onTouchEvent(event);
            return true;
        });

        mActivityReaderBinding.drawerLayout.setFocusableInTouchMode(false);
        // Calling the close handler locks the drawer closed from the start. No drawer is selected
        // yet, so the settings branch is skipped.
        onDrawerClosed();
    }

    /**
     * Rebuilt on every refreshSettings, because the defaults depend on the current orientation and
     * the spinner layouts depend on the current theme.
     */
    private void configureSettings() {
        int orientation = mBaseActivity.getResources().getConfiguration().orientation;

        settingsFontTypes = new HashMap<>();
        settingsFontTypes.put(FontFamily.DEFAULT, mBaseActivity.getString(R.string.reader_settings_font_default));
        settingsFontTypes.put(FontFamily.SERIF, mBaseActivity.getString(R.string.reader_settings_font_serif));
        settingsFontTypes.put(FontFamily.SANS_SERIF, mBaseActivity.getString(R.string.reader_settings_font_san_serif));
        settingsFontTypes.put(FontFamily.MONOSPACE, mBaseActivity.getString(R.string.reader_settings_font_monospace));

        // Setting defaults are read for the current orientation, so rotating the screen changes
        // which values the three radio choices stand for.
        defaultFontSizeValue = (FontSize) Setting.FONT_SIZE.getDefaultValue(orientation);

        settingsModes = new HashMap<>();
        // Each mode is stored under its toString. Spinner entries from R.array.reader_modes are
        // matched to modes by comparing these strings.
        settingsModes.put(ColorMode.MODE.DAY, ColorMode.MODE.DAY.toString());
        settingsModes.put(ColorMode.MODE.SEPIA, ColorMode.MODE.SEPIA.toString());
        settingsModes.put(ColorMode.MODE.NIGHT, ColorMode.MODE.NIGHT.toString());

        settingsTextLineSpacing = new HashMap<>();
        TextLinesSpacing defaultTextLinesSpacing = (TextLinesSpacing) Setting.LINE_HEIGHT.getDefaultValue(orientation);
        // Keys are computed floats, so a stored line height matches a choice only if it equals one
        // of these exact products.
        settingsTextLineSpacing.put(defaultTextLinesSpacing.getLineHeight().getValue() / SPACING_CHANGE_COEF, R.id.spacing_small);
        settingsTextLineSpacing.put(defaultTextLinesSpacing.getLineHeight().getValue(), R.id.spacing_medium);
        settingsTextLineSpacing.put(defaultTextLinesSpacing.getLineHeight().getValue() * SPACING_CHANGE_COEF, R.id.spacing_large);
        settingsGATextLineSpacing = new HashMap<>();
        settingsGATextLineSpacing.put(R.id.spacing_small, TriScaleSetting.SMALL);
        settingsGATextLineSpacing.put(R.id.spacing_medium, TriScaleSetting.MEDIUM);
        settingsGATextLineSpacing.put(R.id.spacing_large, TriScaleSetting.BIG);

        settingsMargin = new HashMap<>();
        ReaderSpacingAppearance defaultMargin = (ReaderSpacingAppearance) Setting.READER_SPACING_APPEARANCE.getDefaultValue(orientation);
        // Only the top margin is used as the key. onMarginChecked sets all four sides to the same
        // value.
        settingsMargin.put(defaultMargin.getMargins().getTop().getValue() / MARGIN_CHANGE_COEF, R.id.margin_small);
        settingsMargin.put(defaultMargin.getMargins().getTop().getValue(), R.id.margin_medium);
        settingsMargin.put(defaultMargin.getMargins().getTop().getValue() * MARGIN_CHANGE_COEF, R.id.margin_large);

        settingsGAMargin = new HashMap<>();
        settingsGAMargin.put(R.id.margin_small, TriScaleSetting.SMALL);
        settingsGAMargin.put(R.id.margin_medium, TriScaleSetting.MEDIUM);
        settingsGAMargin.put(R.id.margin_large, TriScaleSetting.BIG);

        // Item and drop-down layouts follow lightThemeObservable, which is why refreshColors
        // reruns refreshSettings when the theme flips.
        ArrayAdapter<String> fontTypeAdapter = new ArrayAdapter<>(mBaseActivity, lightThemeObservable.get() ? R.layout.settings_spinner_item_light : R.layout.settings_spinner_item_dark, mBaseActivity.getResources().getStringArray(R.array.font_types));
        fontTypeAdapter.setDropDownViewResource(lightThemeObservable.get() ? R.layout.settings_spinner_dropdown_light : R.layout.settings_spinner_dropdown_dark);
        mActivityReaderBinding.settingsFontType.setAdapter(fontTypeAdapter);

        ArrayAdapter<String> modesAdapter = new ArrayAdapter<>(mBaseActivity, lightThemeObservable.get() ? R.layout.settings_spinner_item_light : R.layout.settings_spinner_item_dark, mBaseActivity.getResources().getStringArray(R.array.reader_modes));
        modesAdapter.setDropDownViewResource(lightThemeObservable.get() ? R.layout.settings_spinner_dropdown_light : R.layout.settings_spinner_dropdown_dark);
        mActivityReaderBinding.settingsMode.setAdapter(modesAdapter);

    }

    // init settings
    int initBrightness;
    /**
     * A snapshot of the settings taken in refreshSettings when the settings drawer opens.
     * reportSettingsChangeToGA sends an event only for values that differ from this snapshot.
     */
    FontFamily initFontFamily;
    private Float initFontSize;
    ColorMode.MODE initMode;
    TriScaleSetting initLineSpacing;
    TriScaleSetting initMargin;

    /**
     * configureSettings must run first, because every lookup below uses the maps it builds.
     */
    private void refreshSettings() {
        configureSettings();

        initFontFamily = mSettingsController.getFontFamily();

        // Selects the spinner position whose text equals the family's label. If no label matches,
        // the selection is left as it was.
        String font = settingsFontTypes.get(mSettingsController.getFontFamily());
        for (int i = 0; i < mActivityReaderBinding.settingsFontType.getAdapter().getCount(); i++) {
            if (mActivityReaderBinding.settingsFontType.getAdapter().getItem(i).toString().equals(font)) {
                mActivityReaderBinding.settingsFontType.setSelection(i);
                break;
            }
        }

        // Snapshots the size before the slider is positioned from it.
        this.initFontSize = mSettingsController.getFontSize().getSize().getValue();
        mActivityReaderBinding.settingsFontSize.setProgress(getProgressFromFontSize());

        ColorMode.MODE mode = colorModeNameToColorMode(mSettingsController.getReaderColorAppearanceMode().getId());
        initMode = mode;
        for (int i = 0; i < mActivityReaderBinding.settingsMode.getAdapter().getCount(); i++) {
            if (mActivityReaderBinding.settingsMode.getAdapter().getItem(i).toString().equals(mode.toString())) {
                mActivityReaderBinding.settingsMode.setSelection(i);
                break;
            }
        }

        TextLinesSpacing textLinesSpacing = mSettingsController.getTextLinesSpacing();
        // This is null when the stored line height is not one of the three keys.
        initLineSpacing = settingsGATextLineSpacing.get(settingsTextLineSpacing.get(textLinesSpacing.getLineHeight().getValue()));
        // If the stored value is not a key, get returns null and unboxing it for check throws. The
        // catch then retries with the line height of a new TextLinesSpacing, which again needs an
        // exact key match.
        try {
            mActivityReaderBinding.spacingGroup.check(settingsTextLineSpacing.get(textLinesSpacing.getLineHeight().getValue()));
        } catch (Exception ex) {
            textLinesSpacing = new TextLinesSpacing();
            mActivityReaderBinding.spacingGroup.check(settingsTextLineSpacing.get(textLinesSpacing.getLineHeight().getValue()));
        }

        // An unknown margin gives a null id, so no radio button is checked and initMargin stays
        // null.
        Integer marginId = settingsMargin.get(mSettingsController.getReaderSpacingAppearance().getMargins().getTop().getValue());
        initMargin = settingsGAMargin.get(marginId);
        if (marginId != null) {
            mActivityReaderBinding.marginGroup.check(marginId);
        }

        initBrightness = mSettingsController.getScreenBrightness().getValue();
        // The bar runs from the minimum brightness, as onBrightnessProgressChanged reads it.
        int minBrightness = Setting.getMinIntValue(mBaseActivity, Setting.SCREEN_BRIGHTNESS);
        // Example with a range of 10 to 100 and a stored value of 55: the bar max is 90 and the
        // progress is 45.
        brightnessMaxObservable.set(Setting.getMaxIntValue(mBaseActivity, Setting.SCREEN_BRIGHTNESS) - minBrightness);
        brightnessProgressObservable.set(mSettingsController.getScreenBrightness().getValue() - minBrightness);
    }

    /**
     * Closing goes through the drawer layout, and onDrawerClosed then does the lock and settings
     * handling.
     */
    private void closeAllDrawers() {
        mActivityReaderBinding.drawerLayout.closeDrawers();
    }

    private void openToCDrawer() {
        openDrawer(SelectedDrawer.TOC);
    }

    private void openBookmarksDrawer() {
        openDrawer(SelectedDrawer.BOOKMARKS);
    }

    private void openSettingsDrawer() {
        openDrawer(SelectedDrawer.SETTINGS);
    }

    /**
     * The selection is set before opening, so the drawer shows the right content and
     * onDrawerClosed knows which drawer closed.
     */
    private void openDrawer(SelectedDrawer selectedDrawer) {
        mySelectedDrawer.set(selectedDrawer);
        mActivityReaderBinding.drawerLayout.openDrawer(mActivityReaderBinding.rightDrawer);
    }

    /**
     * Each mode sets its own fixed pair of background and foreground colours. The default branch
     * covers DAY.
     */
    private void setThemeColors(ColorMode.MODE mode) {
        switch (mode) {
            case SEPIA:
                themeBackground.set(0xFFEFE9D3);
                themeForeground.set(0xFF000000);
                break;
            case NIGHT:
                themeBackground.set(0xFF191919);
                themeForeground.set(0xFFE0E0E0);
                break;
            default:
                themeBackground.set(0xFFFAFAFA);
                themeForeground.set(0xFF191919);
                break;
        }
    }

    /**
     * Only NIGHT counts as dark, so SEPIA keeps the light flag. When the flag flips, the toolbar
     * and the themed settings spinners are rebuilt.
     */
    private void refreshColors() {
        ColorMode.MODE mode = colorModeNameToColorMode(mSettingsController.getReaderColorAppearanceMode().getId());
        boolean lastTheme = lightThemeObservable.get();
        switch (mode) {
            case NIGHT:
                lightThemeObservable.set(false);
                break;
            default:
                lightThemeObservable.set(true);
        }

        setThemeColors(mode);

        if (lastTheme != lightThemeObservable.get()) {
            prepareActivity();
            refreshSettings();
        }
    }

    /**
     * A drag updates only the labels, shown as one-based pages. For example, progress 0 of 250
     * pages shows page 1 and 0 percent. The page itself changes in onStopTrackingTouch.
     */
    public void onProgressChanged(SeekBar seekBarView, int progress, boolean fromUser) {
        if (fromUser) {
            pagesObservable.set(MessageFormat.format(mBaseActivity.getString(R.string.seekbar_epub_pages), (progress + 1), mEPubBookController.getPagesCount()));
            pageIndexObservable.set(MessageFormat.format(mBaseActivity.getString(R.string.reader_epub_page_index), (progress + 1)));
            percentageObservable.set(MessageFormat.format(mBaseActivity.getString(R.string.seekbar_epub_percent), (progress + 1) * 100 / mEPubBookController.getPagesCount()));
        }
    }

    /**
     * The bar value is an offset from the minimum brightness. For example, a minimum of 10 and a
     * bar value of 40 store 50. The value is applied to the window at once, so the user sees it
     * during preview.
     */
    public void onBrightnessProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        if (fromUser) {
            updateSettings = true;
            int brightness = Setting.getMinIntValue(mBaseActivity, Setting.SCREEN_BRIGHTNESS) + i;
            mSettingsController.getScreenBrightness().setValue(brightness);
            mSettingsController.setScreenBrightness(mSettingsController.getScreenBrightness());
            refreshBrightness();
        }
    }

    /**
     * Converts the zero-based bar value into a one-based page. A ChapterNotFoundException is shown
     * as a toast.
     */
    public void onStopTrackingTouch(SeekBar seekBarView) {
        try {
            mEPubBookController.setCurrentPage(seekBarView.getProgress() + 1);
        } catch (ChapterNotFoundException e) {
            Toast.makeText(mBaseActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Adds a bookmark at the current place when the bound flag is true and removes it otherwise.
     */
    public void onBookmarkChecked(View view) {
        if (bookmarkCheckedObservable.get()) {
            mEPubBookController.addBookmark();
        } else {
            mEPubBookController.removeBookmark();
        }
    }

    // region action buttons

    public void setttingsSelected() {
        // The drawer opens only if the controller enters preview mode, so settings changes can be
        // previewed and later discarded.
        if (mEPubBookController != null) {
            if (mEPubBookController.startPreviewMode()) {
                hideToolBar();
                openSettingsDrawer();
                refreshSettings();
            }
        }
    }

    /**
     * Rebuilds the bookmark list before opening, so the drawer shows the current bookmarks.
     */
    public void bookmarksSelected() {
        hideToolBar();
        refreshBookmarks();
        openBookmarksDrawer();
    }

    /**
     * Builds the list for the current orientation each time the drawer opens, with the same
     * indexer type the controller uses.
     */
    public void tocSelected() {
        hideToolBar();
        List<TocElement> list = mEPubLibraryController.getTableOfContentList(IndexerFactory.IndexerType.ESTIMATING_INDEXER, mEPubBookController.getBook(), mBaseActivity.getResources().getConfiguration().orientation, true);
        tocCountObservable.set(list.size());
        mToCAdapter.setTableOfContentList(list);
        mToCAdapter.notifyDataSetChanged();
        openToCDrawer();
    }

    /**
     * Locking closed means only the action buttons can open a drawer.
     */
    public void onDrawerClosed() {
        mActivityReaderBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Closing the settings drawer by swipe or tap outside applies pending changes if any
        // control was touched. Save and discard have ended preview mode before they close it, so
        // their changes are not applied again here. Preview mode always ends.
        if (mySelectedDrawer.get() == SelectedDrawer.SETTINGS) {
            if(updateSettings && mEPubBookController.isInPreviewMode()) {
                mSettingsController.applySettingsChanges();
                reportSettingsChangeToGA();
            }
            mEPubBookController.endPreviewMode();
        }

        updateSettings = false;
    }

    /**
     * Unlocking lets the open drawer be closed by a swipe. Resetting the flag means only touches
     * made while the drawer is open count as edits.
     */
    public void onDrawerOpened() {
        mActivityReaderBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        updateSettings = false;
    }

    /**
     * Finds the family whose label equals the selected spinner text and sets it only if it differs
     * from the current one. The edit flag is set even when nothing changes.
     */
    public void onFontTypeSelected(Integer value, Long id) {
        updateSettings = true;
        FontFamily fontFamily = null;
        Optional<FontFamily> optionalFontFamily = StreamSupport.stream(settingsFontTypes.keySet()).filter(key -> {
            return settingsFontTypes.get(key).equals(mActivityReaderBinding.settingsFontType.getAdapter().getItem(value).toString());
        }).findAny();
        if (optionalFontFamily.isPresent() && !optionalFontFamily.get().equals(mSettingsController.getFontFamily())) {
            fontFamily = optionalFontFamily.get();
            mSettingsController.setFontFamily(fontFamily);
        }
    }

    /**
     * The font size is changed only when the thumb is released, not on every move.
     */
    public void onFontStopTrackingTouch(SeekBar seekBarView) {
        int progress = seekBarView.getProgress();
        setFontSizeByProgress(progress);
        updateSettings = true;
    }

    /**
     * Maps the size linearly onto 0–100 and truncates. For example, with a default of 12 (range 8
     * to 18), a size of 13 gives (13 − 8) / 10 × 100 = 50.
     */
    private int getProgressFromFontSize() {
        float min = (float) defaultFontSizeValue.getSize().getValue() / FONT_CHANGE_COEF;
        float max = (float) defaultFontSizeValue.getSize().getValue() * FONT_CHANGE_COEF;
        float value = (float) mSettingsController.getFontSize().getSize().getValue();

        return (int) ((value - min) / (max - min) * 100);
    }

    /**
     * The inverse of getProgressFromFontSize. For example, progress 50 with range 8 to 18 gives 8
     * + 0.5 × 10 = 13. Settings are updated only when the value differs.
     */
    private void setFontSizeByProgress(int progress) {
        float min = (float) defaultFontSizeValue.getSize().getValue() / FONT_CHANGE_COEF;
        float max = (float) defaultFontSizeValue.getSize().getValue() * FONT_CHANGE_COEF;

        final float value = min + (progress / 100f) * (max - min);

        if (!mSettingsController.getFontSize().getSize().getValue().equals(value)) {
            float newFontSize = value;
            mSettingsController.getFontSize().getSize().setValue(newFontSize);
            mSettingsController.setFontSize(mSettingsController.getFontSize());
        }
    }

    /**
     * Maps the chosen spinner text to a predefined appearance id, then re-themes the screen at
     * once so the choice is previewed.
     */
    public void onModeSelected(Integer value, Long id) {
        updateSettings = true;
        Optional<ColorMode.MODE> optionalMode = StreamSupport.stream(settingsModes.keySet()).filter(key -> {
            return settingsModes.get(key).equals(mActivityReaderBinding.settingsMode.getAdapter().getItem(value).toString());
        }).findAny();
        ColorMode.MODE mode = colorModeNameToColorMode(mSettingsController.getReaderColorAppearanceMode().getId());
        if (optionalMode.isPresent() && !optionalMode.get().equals(mode)) {
            if (optionalMode.get() == ColorMode.MODE.DAY) {
                mSettingsController.setReaderColorAppearanceMode(ReaderColorAppearance.getPredefinedMode("dayMode"));
            } else if (optionalMode.get() == ColorMode.MODE.NIGHT) {
                mSettingsController.setReaderColorAppearanceMode(ReaderColorAppearance.getPredefinedMode("nightMode"));
            } else if (optionalMode.get() == ColorMode.MODE.SEPIA) {
                mSettingsController.setReaderColorAppearanceMode(ReaderColorAppearance.getPredefinedMode("sepiaMode"));
            }
        }
        refreshColors();
        prepareActivity();
    }

    /**
     * Looks up the spacing value by its radio id. An unknown id gives no value, so the settings
     * are not changed.
     */
    public void onSpacingChecked(RadioGroup radioGroup, int value) {
        updateSettings = true;
        Optional<Float> optionalSpacing = StreamSupport.stream(settingsTextLineSpacing.keySet()).filter(key -> {
            return settingsTextLineSpacing.get(key).equals(value);
        }).findAny();
        if (optionalSpacing.isPresent() && !optionalSpacing.get().equals(mSettingsController.getTextLinesSpacing().getLineHeight().getValue())) {
            mSettingsController.getTextLinesSpacing().getLineHeight().setValue(optionalSpacing.get());
            mSettingsController.setTextLinesSpacing(mSettingsController.getTextLinesSpacing());
        }
    }

    /**
     * The radio id gives one value that is written to all four margins before the appearance is
     * stored.
     */
    public void onMarginChecked(RadioGroup radioGroup, int value) {
        updateSettings = true;
        Optional<Float> optionalMargin = StreamSupport.stream(settingsMargin.keySet()).filter(key -> {
            return settingsMargin.get(key).equals(value);
        }).findAny();
        if (optionalMargin.isPresent() && !optionalMargin.get().equals(mSettingsController.getReaderSpacingAppearance().getMargins().getTop().getValue())) {
            ReaderSpacingAppearance spacingAppearance = mSettingsController.getReaderSpacingAppearance();
            spacingAppearance.getMargins().getTop().setValue(optionalMargin.get());
            spacingAppearance.getMargins().getBottom().setValue(optionalMargin.get());
            spacingAppearance.getMargins().getLeft().setValue(optionalMargin.get());
            spacingAppearance.getMargins().getRight().setValue(optionalMargin.get());
            mSettingsController.setReaderSpacingAppearance(spacingAppearance);
        }
    }

    public void dismissSettingsChanges(View view) {
        // After discarding, brightness and colours are re-read, because both had been applied live
        // during preview.
        mSettingsController.discardSettingsChanges();
        mEPubBookController.endPreviewMode();
        refreshBrightness();
        refreshColors();
        prepareActivity();
        closeAllDrawers();
    }

    public void saveSettingsChanges(View view) {
        // Preview mode ends before the drawers close, so onDrawerClosed does not apply the same
        // changes a second time.
        mSettingsController.applySettingsChanges();
        mEPubBookController.endPreviewMode();
        closeAllDrawers();
        reportSettingsChangeToGA();
    }

    /**
     * Sends one analytics event for each setting that differs from the snapshot taken when the
     * drawer opened. Spacing or margin values outside the three choices give null and are skipped.
     */
    private void reportSettingsChangeToGA() {
        FontFamily fontFamily = mSettingsController.getFontFamily();
        Float fontSize = mSettingsController.getFontSize().getSize().getValue();
        ColorMode.MODE mode = colorModeNameToColorMode(mSettingsController.getReaderColorAppearanceMode().getId());
        TriScaleSetting spacing = settingsGATextLineSpacing.get(settingsTextLineSpacing.get(mSettingsController.getTextLinesSpacing().getLineHeight().getValue()));
        TriScaleSetting margin = settingsGAMargin.get(settingsMargin.get(mSettingsController.getReaderSpacingAppearance().getMargins().getTop().getValue()));
        int brightness = mSettingsController.getScreenBrightness().getValue();

        if(!fontFamily.equals(initFontFamily)) {
            mAnalyticsManager.trackEvent("READER_SETTING_CHANGE", new AnalyticsManager.FirebaseParams().addStringParam(
                "FONT_TYPE_CHANGE", fontFamily.toString()));
        }
        if(!fontSize.equals(initFontSize)) {
            mAnalyticsManager.trackEvent("READER_SETTING_CHANGE", new AnalyticsManager.FirebaseParams().addStringParam(
                "FONT_SIZE_CHANGE", fontSize.toString()));
        }
        if(!mode.equals(initMode)) {
            mAnalyticsManager.trackEvent("READER_SETTING_CHANGE", new AnalyticsManager.FirebaseParams().addStringParam(
                "COLOR_MODE_CHANGE", mode.toString()));
        }
        if(spacing != null && !spacing.equals(initLineSpacing)) {
            mAnalyticsManager.trackEvent("READER_SETTING_CHANGE", new AnalyticsManager.FirebaseParams().addStringParam(
                "SPACING_CHANGE", spacing.toString()));
        }
        if(margin != null && !margin.equals(initMargin)) {
            mAnalyticsManager.trackEvent("READER_SETTING_CHANGE", new AnalyticsManager.FirebaseParams().addStringParam(
                "MARGIN_CHANGE", margin.toString()));
        }
        if(brightness != initBrightness) {
            mAnalyticsManager.trackEvent("READER_SETTING_CHANGE", new AnalyticsManager.FirebaseParams().addIntegerParam(
                "BRIGHTNESS_CHANGE", brightness));
        }
    }

    /**
     * Applies the brightness setting to the window, e.g. 50 gives a screen brightness of 0.5.
     */
    private void refreshBrightness() {
        WindowManager.LayoutParams layoutParams = mBaseActivity.getWindow().getAttributes();
        // The setting value is divided by BRIGHTNESS_SETTING_TO_PARAM_SCALE to get the window's
        // brightness fraction.
        layoutParams.screenBrightness = mSettingsController.getScreenBrightness().getValue() / BRIGHTNESS_SETTING_TO_PARAM_SCALE;
        mBaseActivity.getWindow().setAttributes(layoutParams);
    }

    /**
     * Translates the library's appearance id into the app's mode. Any unknown id falls through to
     * DAY.
     */
    private ColorMode.MODE colorModeNameToColorMode(String colorModeName) {
        switch (colorModeName) {
            case "dayMode":
                return ColorMode.MODE.DAY;
            case "sepiaMode":
                return ColorMode.MODE.SEPIA;
            case "nightMode":
                return ColorMode.MODE.NIGHT;
        }
        return ColorMode.MODE.DAY;
    }

    // endregion action buttons

    // region onBackPressed

    public boolean handleBackPress() {
        // Returns true when the back press was used. An open settings drawer is discarded just as
        // with the dismiss button, and any other open drawer is simply closed.
        if (mActivityReaderBinding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            if (mySelectedDrawer.get() == SelectedDrawer.SETTINGS) {
                dismissSettingsChanges(null);
            } else {
                closeAllDrawers();
            }
            return true;
        }
        return false;
    }

    // endregion onBackPressed

    // region touch

    @Override
    public void startSelection() {
    }

    @Override
    public void selectionEnded() {
    }

    @Override
    public void selectionChanged(String selection) {

    }

    @Override
    public void onBookmarkAddError(IndexerConflictException exception) {

    }

    // endregion
}
