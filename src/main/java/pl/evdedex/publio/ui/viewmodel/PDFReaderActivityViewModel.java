/*
 * Runs a PDF reader screen by opening a file with the Radaee library, showing its pages in a
 * pager, and exposing page, percentage, seek-bar, title and drawer state as data-binding
 * observables. The constructor injects dependencies, licenses the library, sets up the window and
 * toolbar, then opens the document and configures the drawer. A load result code either shows an
 * error dialog that closes the activity, or attaches the document to the pager, restores the saved
 * page and starts the reading timer. Page labels and the seek bar are recomputed from zero-based
 * page positions each time the page changes. On destroy the current page is saved and reading time
 * is reported to analytics.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.animation.ObjectAnimator;
import android.content.ContextWrapper;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.radaee.pdf.Document;
import com.radaee.pdf.Global;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.text.MessageFormat;
import java.util.ArrayList;

import javax.inject.Inject;

import pl.evdedex.publio.PDFViewPagerExtended;
import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.databinding.ActivityPdfReaderBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.adapters.ToCAdapter;
import pl.evdedex.publio.utils.PdfHelper;
import pl.mivelio.library.epubreader.api.models.TocElement;

public class PDFReaderActivityViewModel extends BaseReaderActivityViewModel{

    /**
     * License values written into the library's Global fields by initPDFLibrary before Global.Init
     * is called.
     */
    public static final String PDF_KEY = "YOUR_PDF_LICENSE_KEY";
    public static final String PDF_EMAIL = "licensee@example.example";
    public static final String PDF_COMPANY = "Example Licensee Ltd";
    public static final int PDF_LICENSE_TYPE = 1;
    /**
     * Result codes returned by Document.Open; the non-zero ones choose the error message in
     * prepareReader, and any other value falls to the generic message.
     */
    public static final int PDF_LOAD_SUCCESS_CODE = 0;
    public static final int PDF_LOAD_ERROR_PASSWORD_CODE = -1;
    public static final int PDF_LOAD_ERROR_UNKNOWN_ENCRYPTION_CODE = -2;
    public static final int PDF_LOAD_ERROR_DAMAGED_CODE = -3;
    public static final int PDF_LOAD_ERROR_INVALID_PATH_CODE = -10;

    /**
     * Divisor that turns the millisecond reading time into whole seconds for the analytics event.
     */
    public static int MILIS_IN_SEC = 1000;

    private final ActivityPdfReaderBinding mActivityReaderBinding;
    private final String mFilePath;
    private final String mTitle;
    private final int mProductId;
    private final boolean mHasInserts;
    private final String mSection;
    /**
     * Stays null unless Document.Open returned the success code, so every use after a failed load
     * depends on that.
     */
    Document mDocument;
    @Inject
    public PdfHelper mPdfHelper;

    private final ObservableBoolean progessVisibleObservable = new ObservableBoolean(true);
    private final ObservableField<String> pagesObservable = new ObservableField<>("");
    private final ObservableField<String> percentageObservable = new ObservableField<>("");
    private final ObservableField<String> toolbarTitleObservable = new ObservableField<>("");
    private final ObservableField<String> noTOCMessage = new ObservableField<>("");
    private final ObservableBoolean percentageVisibleObservable = new ObservableBoolean(true);

    private final ObservableInt seekMaxObservable = new ObservableInt(0);
    private final ObservableInt seekProgressObservable = new ObservableInt(0);
    private final ObservableBoolean seekEnabledObservable = new ObservableBoolean(false);
    private final ObservableField<SelectedDrawer> mySelectedDrawer = new ObservableField<>();
    private final ObservableInt tocCountObservable = new ObservableInt(0);
    /**
     * Tracks whether the toolbar and control bar are on screen; it starts true and guards the hide
     * and show animations from running twice.
     */
    private boolean toolbarVisible = true;

    ToCAdapter mToCAdapter;
    /**
     * The ToC adapter emits tapped entries here; prepareToCRecyclerView subscribes to jump to the
     * entry's page.
     */
    PublishSubject<TocElement> tocClickObservable = PublishSubject.create();
    /**
     * Set when the document is displayed; -1 means no load succeeded.
     */
    long startTime = -1;

    public PDFReaderActivityViewModel(BaseActivity activity, ActivityPdfReaderBinding activityReaderBinding,

                                      String filePath, String title, int productId, String section, boolean hasInserts) {
        // Injection comes first because prepareReader reads mPdfHelper, and the binding and file
        // fields are assigned before the prepare steps that read them.
        PublioAgoraApplication.getComponent(PublioAgoraApplication.get()).inject(this);
        initPDFLibrary(activity);
        setActivity(activity);
        mActivityReaderBinding = activityReaderBinding;
        mFilePath = filePath;
        mTitle = title;
        mProductId = productId;
        mSection = section;
        mHasInserts = hasInserts;
        prepareActivity();
        prepareReader();
        configureDrawer();
    }

    /**
     * Must run before any Document is created; prepareReader calls it again on the path that opens
     * the file.
     */
    public static void initPDFLibrary(ContextWrapper context) {
        Global.mEmail = PDF_EMAIL;
        Global.mCompany = PDF_COMPANY;
        Global.mKey = PDF_KEY;
        Global.Init(context);
    }

    public ObservableBoolean getProgessVisibleObservable() {
        return progessVisibleObservable;
    }

    public ObservableField<String> getPagesObservable() {
        return pagesObservable;
    }

    public ObservableField<String> getPercentageObservable() {
        return percentageObservable;
    }

    public ObservableBoolean getPercentageVisibleObservable() {
        return percentageVisibleObservable;
    }

    public ObservableInt getSeekMaxObservable() {
        return seekMaxObservable;
    }

    public ObservableInt getSeekProgressObservable() {
        return seekProgressObservable;
    }

    public ObservableBoolean getSeekEnabledObservable() {
        return seekEnabledObservable;
    }

    public ObservableField<String> getToolbarTitleObservable() {
        return toolbarTitleObservable;
    }

    public ObservableInt getTocCountObservable() {
        return tocCountObservable;
    }

    public ObservableField<SelectedDrawer> getMySelectedDrawer() {
        return mySelectedDrawer;
    }

    public ObservableField<String> getNoTOCMessage() { return noTOCMessage; }

    public void onStart() {

    }

    public void onStop() {

    }

    /**
     * Disables seeking and shows the indexing text in place of the page label while the document
     * is being prepared.
     */
    public void onLoadingStart() {
        seekEnabledObservable.set(false);
        pagesObservable.set(mBaseActivity.getString(R.string.book_indexing));
        percentageVisibleObservable.set(false);
    }

    public void onLoadingEnd() {
        seekEnabledObservable.set(true);
        // The page label set here is replaced right after, when prepareReader jumps to the saved
        // page.
        invalidatePage(1, mDocument.GetPageCount());
        percentageVisibleObservable.set(true);
    }

    public void onPageSelected(int position) {
        invalidatePage(position, mDocument.GetPageCount());
    }

    @Override
    public void onDestroy() {
        // The pager is closed before the document, and the current page is saved only when a
        // document was loaded, so a failed load skips saving and closing.
        mActivityReaderBinding.pdfPager.PDFClose();
        if (mDocument != null) {
            mPdfHelper.saveLastPage(mFilePath, mActivityReaderBinding.pdfPager.getCurrentItem());
            mDocument.Close();
        }
        Global.RemoveTmp();
        // TIME is in whole seconds since startTime, or 0 when no load succeeded.
        mAnalyticsManager.trackEvent(
                "READER_READ",
                new AnalyticsManager.FirebaseParams()
                        .addStringParam("TITLE", mTitle + AnalyticsManager.SEPARATOR + mProductId)
                        .addIntegerParam("TIME", startTime < 0 ? 0 : (int) ((System.currentTimeMillis() - startTime) / MILIS_IN_SEC))
        );
        super.onDestroy();
    }

    private void prepareActivity() {
        // set flag that hides status bar
        mBaseActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mBaseActivity.setSupportActionBar(mActivityReaderBinding.toolbarLight);
        mBaseActivity.getSupportActionBar().setDisplayShowTitleEnabled(true);
        mBaseActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mBaseActivity.invalidateOptionsMenu();
    }

    private void prepareReader() {
        showProgress();
        onLoadingStart();
        // No scheduler is given, so the open runs on the subscribing thread and the observer is
        // called during this subscribe, inside the constructor.
        Observable.create((ObservableEmitter<Integer> emitter) -> {
            initPDFLibrary(mBaseActivity);
            Document document = new Document();
            int result = document.Open(mFilePath, null);
            if (result == PDF_LOAD_SUCCESS_CODE) {
                // Only a successful open is kept; on failure mDocument stays null and only the
                // code is emitted.
                mDocument = document;
            }
            emitter.onNext(result);
            emitter.onComplete();
        }).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposableObservables.add(d);
            }

            @Override
            public void onNext(Integer integer) {
                if (integer != PDF_LOAD_SUCCESS_CODE) {
                    // PDF didn't load well, handle errors here
                    switch (integer) {
                        case PDF_LOAD_ERROR_PASSWORD_CODE:
                            showBookError(mBaseActivity.getString(R.string.pdf_error_password));
                            break;
                        case PDF_LOAD_ERROR_UNKNOWN_ENCRYPTION_CODE:
                            showBookError(mBaseActivity.getString(R.string.pdf_error_unknown_encryption));
                            break;
                        case PDF_LOAD_ERROR_DAMAGED_CODE:
                            showBookError(mBaseActivity.getString(R.string.pdf_error_damaged));
                            break;
                        case PDF_LOAD_ERROR_INVALID_PATH_CODE:
                            showBookError(mBaseActivity.getString(R.string.pdf_error_invalid_path));
                            break;
                        default:
                            showBookError(mBaseActivity.getString(R.string.pdf_error_unknown));
                            break;
                    }
                } else {
                    // The pager opens at page 0; goToPage below moves it to the saved page.
                    mActivityReaderBinding.pdfPager.PDFOpen(mDocument, 0);
                    mActivityReaderBinding.pdfPager.setOnPageClickListener(
                            new PDFViewPagerExtended.OnPageClick() {
                                @Override
                                public void onPageClick() {
                                    toggleActionBar();
                                }
                            }
                    );

                    // A passed title wins; an empty or null title falls back to the PDF's Title
                    // metadata.
                    if (mTitle != null && !mTitle.isEmpty()) {
                        toolbarTitleObservable.set(mTitle);
                    } else {
                        toolbarTitleObservable.set(mDocument.GetMeta("Title"));
                    }

                    PDFReaderActivityViewModel.this.hideProgress();
                    prepareToCRecyclerView();
                    onLoadingEnd();
                    goToPage(mPdfHelper.getLastPage(mFilePath));
                    // The reading timer starts only here, so TIME in onDestroy covers reading
                    // after a successful load.
                    startTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onError(Throwable e) {
                // An exception thrown inside the create block reaches this handler and shows the
                // generic error.
                showBookError(mBaseActivity.getString(R.string.pdf_error_unknown));
            }

            @Override
            public void onComplete() {
                // hide toolbar 2 seconds after opening pdf
                Handler hideToolBarHandler = new Handler();
                hideToolBarHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PDFReaderActivityViewModel.this.hideToolBar();
                    }
                }, 2000);
            }
        });
    }

    private void showBookError(String error) {
        // Dismissing the dialog in any way finishes the activity, so every load error closes the
        // reader.
        new AlertDialog.Builder(mBaseActivity)
                .setPositiveButton(mBaseActivity.getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                .setMessage(error)
                .setOnDismissListener(dialog -> mBaseActivity.finish())
                .setTitle(R.string.book_error)
                .create()
                .show();
    }

    private void prepareToCRecyclerView() {
        // The ToC list needs the loaded document, so this is set up only on the success path;
        // until then mToCAdapter is null.
        mActivityReaderBinding.tocRecyclerView.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter gets a flag that is true when dark mode is off.
        mToCAdapter = new ToCAdapter(mBaseActivity, tocClickObservable, new ObservableBoolean(!isDarkModeOn()));
        mActivityReaderBinding.tocRecyclerView.setAdapter(mToCAdapter);
        disposableObservables.add(tocClickObservable.subscribe(element -> {
            goToPage(element.getPageInBook());
            closeAllDrawers();
        }));
    }

    private void showProgress() {
        progessVisibleObservable.set(true);
    }

    private void hideProgress() {
        progessVisibleObservable.set(false);
    }

    private void invalidatePage(int position, int pagesCount) {
        // Position is zero-based. Example: position 4 of 10 pages shows page 5 and (5*100)/10 = 50
        // percent; the seek bar runs from 0 to 9 with progress 4. A count of 0 gives 0 percent
        // instead of dividing by zero.
        pagesObservable.set(MessageFormat.format(mBaseActivity.getString(R.string.seekbar_epub_pages), position + 1, pagesCount));
        percentageObservable.set(MessageFormat.format(mBaseActivity.getString(R.string.seekbar_epub_percent), pagesCount == 0 ? 0 : ((position + 1) * 100) / pagesCount));
        seekEnabledObservable.set(true);
        seekMaxObservable.set(pagesCount - 1);
        seekProgressObservable.set(position);
    }

    private void toggleActionBar() {
        if (toolbarVisible) {
            hideToolBar();
        } else {
            showToolBar();
        }
    }

    /**
     * Slides the toolbar up by its own height and the control bar down by its height over 500 ms;
     * showToolBar reverses both over 300 ms.
     */
    private void hideToolBar() {
        if (!toolbarVisible)
            return;

        toolbarVisible = false;
        // animate toolbar up
        ObjectAnimator toolbarAnimateUp = ObjectAnimator.ofFloat(
                mActivityReaderBinding.toolbarContainer,
                "translationY",
                0,
                -mActivityReaderBinding.toolbarContainer.getHeight()
        );
        toolbarAnimateUp.setInterpolator(new DecelerateInterpolator());
        toolbarAnimateUp.setDuration(500);
        toolbarAnimateUp.start();
        // animate control bar down
        int controlBarMaxY = mActivityReaderBinding.controlBar.getHeight();
        ObjectAnimator animateDown = ObjectAnimator.ofFloat(mActivityReaderBinding.controlBar, "translationY", 0, controlBarMaxY);
        animateDown.setInterpolator(new DecelerateInterpolator());
        animateDown.setDuration(500);
        animateDown.start();
    }

    private void showToolBar() {
        // already visible, nothing to animate
        if (toolbarVisible)
            return;

        toolbarVisible = true;

        // show fullscreen controller
        int controlBarMaxY = mActivityReaderBinding.controlBar.getHeight();
        ObjectAnimator animateUp = ObjectAnimator.ofFloat(
                mActivityReaderBinding.controlBar,
                "translationY",
                controlBarMaxY,
                0
        );
        animateUp.setInterpolator(new DecelerateInterpolator());
        animateUp.setDuration(300);
        animateUp.start();
        int toolbarHeight = mActivityReaderBinding.toolbarContainer.getHeight();
        ObjectAnimator toolbarAnimateDown = ObjectAnimator.ofFloat(
                mActivityReaderBinding.toolbarContainer,
                "translationY",
                -toolbarHeight,
                0
        );
        toolbarAnimateDown.setInterpolator(new DecelerateInterpolator());
        toolbarAnimateDown.setDuration(300);
        toolbarAnimateDown.start();
    }

    private void configureDrawer() {
        mActivityReaderBinding.drawerLayout.setFocusableInTouchMode(false);
        // specify whether show full toc or epress info that there is no toc
        switch (mSection) {
            case "EMAGAZINE":
            case "EMAGAZINE_PART":
                noTOCMessage.set(mBaseActivity.getString(R.string.no_toc_epress));
                break;
            default:
                noTOCMessage.set(mBaseActivity.getString(R.string.no_toc));
                break;
        }
        // Starts the drawer locked closed so it opens only through openDrawer.
        onDrawerClosed();
    }

    private void closeAllDrawers() {
        mActivityReaderBinding.drawerLayout.closeDrawers();
    }

    private void openToCDrawer() {
        openDrawer(SelectedDrawer.TOC);
    }

    private void openInsertsDrawer() {
        openDrawer(SelectedDrawer.INSERTS);
    }

    /**
     * The selected drawer is set before opening so bound views show the matching content in the
     * right drawer.
     */
    private void openDrawer(SelectedDrawer selectedDrawer) {
        mySelectedDrawer.set(selectedDrawer);
        mActivityReaderBinding.drawerLayout.openDrawer(mActivityReaderBinding.rightDrawer);
    }

    /**
     * Only user drags update the labels, live and with no page jump; the page changes when the
     * touch ends. Example: progress 2 of 8 pages shows page 3 and (3*100)/8 = 37 percent by
     * integer division.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            pagesObservable.set(MessageFormat.format(mBaseActivity.getString(R.string.seekbar_epub_pages), progress + 1, mDocument.GetPageCount()));
            percentageObservable.set(MessageFormat.format(mBaseActivity.getString(R.string.seekbar_epub_percent), ((progress + 1) * 100) / mDocument.GetPageCount()));
        }
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seek-bar progress is a zero-based page index, matching the max of page count minus one.
        goToPage(seekBar.getProgress());
    }

    /**
     * With inserts the inserts drawer opens; otherwise the ToC is rebuilt from the document
     * outlines on each open, its size published, and the adapter refreshed. This relies on a
     * loaded document, since mToCAdapter and mDocument are set only on success.
     */
    public void openDrawer() {
        if (mHasInserts) {
            openInsertsDrawer();
        } else {
            ArrayList<TocElement> tableOfContents = generateTableOfContents();
            tocCountObservable.set(tableOfContents.size());
            mToCAdapter.setTableOfContentList(tableOfContents);
            mToCAdapter.notifyDataSetChanged();
            openToCDrawer();
        }
    }

    public ArrayList<TocElement> generateTableOfContents() {
        ArrayList<TocElement> tocElements = new ArrayList<>();
        addTocElement(tocElements, mDocument.GetOutlines(), 0);
        return tocElements;
    }

    /**
     * Walks the outline tree depth first: each node is added, then its children one level deeper,
     * then its following siblings at the same level. Example: A with child A1 and next sibling B
     * gives A at 0, A1 at 1, B at 0. A null outline ends that branch.
     */
    public void addTocElement(ArrayList<TocElement> tocElements, Document.Outline outline, int level) {
        if (outline != null) {
            tocElements.add(new TocElement(null, outline.GetTitle(), level, outline.GetDest()));
            addTocElement(tocElements, outline.GetChild(), level + 1);
            addTocElement(tocElements, outline.GetNext(), level);
        }
    }

    /**
     * Locked closed means swiping cannot open the drawer; onDrawerOpened unlocks it so it can be
     * swiped shut.
     */
    public void onDrawerClosed() {
        mActivityReaderBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void onDrawerOpened() {
        mActivityReaderBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Returns true when the back press was used to close the open right drawer, false to let the
     * activity handle it.
     */
    public boolean handleBackPress() {
        if (mActivityReaderBinding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            closeAllDrawers();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Moves the pager and recomputes the labels and seek bar for the zero-based position.
     */
    private void goToPage(int position) {
        mActivityReaderBinding.pdfPager.setCurrentItem(position);
        invalidatePage(position, mDocument.GetPageCount());
    }

    /**
     * Which content the right drawer shows, stored in mySelectedDrawer before it opens.
     */
    public enum SelectedDrawer {
        TOC,
        INSERTS
    }
}
