/*
 * Drives the reader screen under Robolectric for one book per test: ReaderSteps writes a small
 * EPUB to disk, opens it, and the test then plays the chapter page's side by hand with load,
 * answer and settle. The controller only moves on once the page has answered, so every step that
 * turns a page or jumps is followed by one of these calls before an assertion. Results are read
 * from the controller, the view model, the view binding and the last script sent to the page. Each
 * test writes its book under its own name, so no test reads another test's book.
 */
package pl.evdedex.publio.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.ActivityReaderBinding;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.ReaderSteps;
import pl.evdedex.publio.testing.ReaderSteps.Page;
import pl.evdedex.publio.testing.ReaderSteps.Reader;
import pl.mivelio.library.epubreader.api.EPubBookController;
import pl.mivelio.library.epubreader.api.SettingsController;
import pl.mivelio.library.epubreader.api.settings.Setting;
import pl.mivelio.library.epubreader.api.settings.models.units.DeviceUnit;
import pl.mivelio.library.epubreader.api.settings.values.PageAnimationOptions;
import pl.mivelio.library.epubreader.api.settings.values.ParagraphSpacing;
import pl.mivelio.library.epubreader.api.settings.values.ReaderColorAppearance;
import pl.mivelio.library.epubreader.api.settings.values.TextAlignment;
import pl.mivelio.library.epubreader.internal.settings.models.UnitValue;
import pl.mivelio.library.epubreader.internal.sharedpreferences.SettingsSharedData;

/**
 * The e-book reader's jobs, from the reader screen as the app opens it for a local EPUB. The
 * chapter page's scripts are played by {@link ReaderSteps.Page}.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest {

    /**
     * Reads into the book, tears the screen down and opens the same file again to see the position
     * come back, then opens a damaged book and expects the error dialog.
     */
    @Test
    public void opensBookAtSavedPositionAndDamagedBookShowsDialog() throws Exception {
        File book = ReaderSteps.writeBook("saved");
        Reader reader = ReaderSteps.openIndexed(book, 2, "1,2");
        assertEquals(View.VISIBLE, reader.page.view.getVisibility());
        // The page is initialised with the element ids "top" and "s2"; the table-of-contents test
        // later maps "s2" to a chapter page.
        assertTrue(reader.page.initScript, reader.page.initScript.contains("initializeData([\"top\",\"s2\"])"));
        assertEquals("Mała książka", reader.model().getToolbarTitleObservable().get());
        // Reading on into chapter 2, page 2, and leaving.
        reader.controller().nextPage();
        reader.page.answer();
        reader.controller().nextPage();
        reader.page.load(4);
        reader.page.settle();
        reader.controller().nextPage();
        reader.page.answer();
        // Taken before teardown so the reopened reader can be compared with it.
        int page = reader.controller().getCurrentPage();
        // After a full teardown the reopened reader cannot rely on the live controller, so the
        // position has to come from stored state.
        reader.lifecycle.pause().stop().destroy();

        Reader again = ReaderSteps.open(book);
        // Reopening goes straight to chapter 2 and then places the page with goToParagraphInfo
        // instead of a page number.
        assertTrue(again.page.url(), again.page.url().endsWith("/Text/ch2.xhtml"));
        again.page.load(4);
        assertTrue(again.page.script(), again.page.script().contains("goToParagraphInfo("));
        again.page.settle();
        assertEquals(page, again.controller().getCurrentPage());

        ReaderSteps.open(ReaderSteps.writeDamagedBook("damaged"));
        // The error dialog appears only after the book fails to load, so the test waits up to the
        // given limit for any dialog.
        ReaderSteps.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is checked against the string resource, not against a literal.
        assertEquals(dialog.getContext().getString(R.string.damaged_book),
                ((TextView) dialog.findViewById(R.id.error_text)).getText().toString());
    }

    /**
     * An EPUB shared as a content URI with the EPUB MIME type goes through splash, then main, then
     * the reader.
     */
    @Test
    public void opensEpubHandedOverByAnotherApp() throws Exception {
        File book = ReaderSteps.writeBook("shared");
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(ReaderSteps.shareAsContent(book), "application/epub+zip");
        view.setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName());
        Activity splash = AppDriver.start(view);
        Activity main = AppDriver.next(splash, 10000);
        assertEquals(MainActivity.class, main.getClass());
        Activity opened = AppDriver.next(main, 10000);
        assertEquals(ReaderActivity.class, opened.getClass());
        // The controller exists only once the book has loaded, so the test waits for it before
        // reading the title.
        ReaderSteps.idleUntil(() -> ReaderSteps.controller((ReaderActivity) opened) != null, 10000);
        EPubBookController controller = ReaderSteps.controller((ReaderActivity) opened);
        assertEquals("Mała książka", controller.getBook().getTitles().get(0));
        // The controller works on a file that exists on disk, not directly on the content URI that
        // was shared.
        assertTrue(new File(controller.getBook().getFilePath()).isFile());
    }

    /**
     * Page turns by tapping only count once indexing has finished, so the test interrupts
     * indexing, lets it restart, and completes it on the separate indexer page.
     */
    @Test
    public void turnsPagesAcrossChaptersWithTapsAfterIndexingResumes() throws Exception {
        Reader reader = ReaderSteps.open(ReaderSteps.writeBook("turn"));
        reader.page.load(2);
        reader.page.settle();
        // Leaving the reader while the pages are counted cancels the indexing; coming back restarts it.
        reader.lifecycle.pause().stop();
        reader.lifecycle.restart().resume();
        // Indexing runs in its own page; loading and settling it with one page is what makes
        // isIndexed true.
        Page indexer = ReaderSteps.indexerPage(reader.activity);
        assertNotNull(indexer);
        indexer.load(1);
        indexer.settle();
        assertTrue(reader.controller().isIndexed());
        // The reader page is loaded again after indexing before the page counter is read.
        reader.page.load(2);
        reader.page.settle();
        int pages = reader.controller().getPagesCount();
        assertEquals("1 / " + pages, reader.pages());

        // A tap at 0.9 turns forward and one at 0.1 turns back; the counter shows the book page
        // over the total.
        reader.tap(0.9f);
        assertEquals("2 / " + pages, reader.pages());
        assertEquals(2, reader.page.current);
        // From book page 2, the last page of chapter 1, a forward tap loads chapter 2, which
        // starts at book page 3.
        reader.tap(0.9f);
        assertTrue(reader.page.url().endsWith("/Text/ch2.xhtml"));
        reader.page.load(3);
        reader.page.settle();
        assertEquals(3, reader.controller().getCurrentPage());
        // Turning back from the first page of chapter 2 reloads chapter 1 at its last page (2),
        // not at its first.
        reader.tap(0.1f);
        assertTrue(reader.page.url().endsWith("/Text/ch1.xhtml"));
        reader.page.load(2);
        reader.page.settle();
        assertEquals(2, reader.page.current);
        assertEquals(2, reader.controller().getCurrentPage());
        // A centre tap shows the bars instead of turning.
        reader.tap(0.5f);
        assertEquals(View.VISIBLE, reader.model().getControlBarVisibilty().get());
        assertEquals(2, reader.controller().getCurrentPage());
    }

    /**
     * Moves the seek bar and expects a chapter load when the target is in another chapter, and a
     * plain goToPage within the same chapter.
     */
    @Test
    public void seekBarJumpsToBookPage() throws Exception {
        Reader reader = ReaderSteps.openIndexed(ReaderSteps.writeBook("seek"), 2, "");
        SeekBar seekBar = reader.binding().bookSeekBar;
        // Progress is zero-based, so the maximum is the page count minus one, and progress 3 means
        // book page 4.
        assertEquals(reader.controller().getPagesCount() - 1, seekBar.getMax());
        // Page 4 of the book is page 2 of chapter 2.
        seekBar.setProgress(3);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertTrue(reader.page.url().endsWith("/Text/ch2.xhtml"));
        reader.page.load(5);
        // Chapter 2 starts at book page 3, so book page 4 is sent as chapter page 2.
        assertTrue(reader.page.script(), reader.page.script().contains("goToPage(2)"));
        reader.page.settle();
        assertEquals(4, reader.controller().getCurrentPage());
        // Within the chapter the page moves at once.
        seekBar.setProgress(5);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertTrue(reader.page.script().contains("goToPage(4)"));
        reader.page.answer();
        assertEquals("6 / " + reader.controller().getPagesCount(), reader.pages());
    }

    /**
     * Opens the table of contents, checks the page shown for a section, and follows an entry in
     * the same chapter and then one in another chapter.
     */
    @Test
    public void tableOfContentsGoesToEntries() throws Exception {
        Reader reader = ReaderSteps.openIndexed(ReaderSteps.writeBook("toc"), 2, "1,2");
        // Makes the page report element "s2" as page 2 of its chapter; the page number in the list
        // comes from that report.
        reader.page.idPages.put("s2", 2);
        shadowOf(reader.activity).clickMenuItem(R.id.menu_toc);
        ReaderSteps.idle(500);
        RecyclerView list = reader.binding().tocRecyclerView;
        // The list holds four entries for this book.
        assertEquals(4, list.getAdapter().getItemCount());
        // The section starts on page 2 of chapter 1, as the page reported it.
        assertEquals("2", rowText(list, "Część druga", R.id.pageNum));

        row(list, "Część druga").performClick();
        // A target in the loaded chapter is reached by goToElement with one answer, without
        // reloading the chapter.
        assertTrue(reader.page.script(), reader.page.script().contains("goToElement(\"s2\")"));
        reader.page.answer();
        assertEquals(2, reader.controller().getCurrentPage());

        shadowOf(reader.activity).clickMenuItem(R.id.menu_toc);
        ReaderSteps.idle(500);
        row(list, "Rozdział trzeci").performClick();
        assertTrue(reader.page.url().endsWith("/Text/ch3.xhtml"));
        reader.page.load(1);
        reader.page.settle();
        // Chapter 3 has a single page, so landing there puts the reader on the book's last page.
        assertEquals(reader.controller().getPagesCount(), reader.controller().getCurrentPage());
    }

    /**
     * A relative link with a fragment opens the chapter and places the page at that element; an
     * absolute web link leaves the app; an empty fragment still opens the chapter.
     */
    @Test
    public void linksGoToChapterOrOpenWebPage() throws Exception {
        Reader reader = ReaderSteps.openIndexed(ReaderSteps.writeBook("links"), 2, "");
        reader.page.listener().urlClicked("Text/ch2.xhtml#part");
        ReaderSteps.idle(100);
        assertTrue(reader.page.url().endsWith("/Text/ch2.xhtml"));
        reader.page.idPages.put("part", 2);
        reader.page.load(3);
        // The element id travels to the page inside escaped JSON in the load script.
        assertTrue(reader.page.script(), reader.page.script().contains("\\\"id\\\":\\\"part\\\""));
        reader.page.settle();
        // Element "part" is page 2 of chapter 2, and chapter 2 starts at book page 3, which gives
        // book page 4.
        assertEquals(4, reader.controller().getCurrentPage());

        reader.page.listener().urlClicked("https://www.shop.example/ebooki");
        // The web address is handed to another app as an ACTION_VIEW intent with the same URI.
        Intent intent = shadowOf(reader.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.shop.example/ebooki", intent.getDataString());

        reader.page.listener().urlClicked("Text/ch3.xhtml#");
        ReaderSteps.idle(100);
        assertTrue(reader.page.url().endsWith("/Text/ch3.xhtml"));
    }

    /**
     * The bookmark button toggles a bookmark on the current page; the notes list jumps to a
     * bookmark, and a long press removes one after confirmation.
     */
    @Test
    public void bookmarksAddListGoToAndRemove() throws Exception {
        Reader reader = ReaderSteps.openIndexed(ReaderSteps.writeBook("marks"), 2, "");
        ActivityReaderBinding binding = reader.binding();
        binding.bookmarkBtn.performClick();
        ReaderSteps.idle(100);
        assertTrue(reader.controller().isBookmarkHere());
        reader.controller().nextPage();
        reader.page.answer();
        ReaderSteps.idle(100);
        // The button follows the current page: after turning to page 2, which has no bookmark, it
        // is unchecked.
        assertFalse(binding.bookmarkBtn.isChecked());
        binding.bookmarkBtn.performClick();
        ReaderSteps.idle(100);
        assertEquals(2, reader.controller().getBookmarks().size());
        // A second click on the same page removes that page's bookmark, so one of the two is left.
        binding.bookmarkBtn.performClick();
        ReaderSteps.idle(100);
        assertEquals(1, reader.controller().getBookmarks().size());

        shadowOf(reader.activity).clickMenuItem(R.id.menu_notes);
        ReaderSteps.idle(500);
        RecyclerView list = binding.bookmarkRecyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        row.performClick();
        // Going to a bookmark uses goToParagraphInfo and lands back on page 1, where the button is
        // checked again.
        assertTrue(reader.page.script(), reader.page.script().contains("goToParagraphInfo("));
        reader.page.answer();
        assertEquals(1, reader.controller().getCurrentPage());
        assertTrue(binding.bookmarkBtn.isChecked());

        // A long press asks for confirmation, and only the positive button removes the bookmark.
        row.performLongClick();
        ReaderSteps.idle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ReaderSteps.idle(100);
        assertEquals(0, reader.controller().getBookmarks().size());
        assertFalse(binding.bookmarkBtn.isChecked());
    }

    /**
     * While the settings panel is open, changes are previewed on the page; saving stores them,
     * reports them and counts the book again, while going back restores the stored values without
     * reporting.
     */
    @Test
    public void settingsPreviewLiveThenSaveOrDiscard() throws Exception {
        Reader reader = ReaderSteps.openIndexed(ReaderSteps.writeBook("settings"), 2, "");
        ActivityReaderBinding binding = reader.binding();
        shadowOf(reader.activity).clickMenuItem(R.id.menu_settings);
        ReaderSteps.frames(reader.activity, 500);
        assertTrue(reader.controller().isInPreviewMode());

        // Mode index 2 gives the dark background; the page gets the mode and then the highlights
        // again, so the last script is the empty highlight load.
        binding.settingsMode.setSelection(2);
        ReaderSteps.idle(100);
        // The page gets the mode and then the cites again.
        assertEquals("javascript:loadHighlightsData(\"[]\")", reader.page.script());
        assertEquals(0xFF191919, reader.model().getThemeBackground().get());
        binding.settingsFontType.setSelection(1);
        ReaderSteps.idle(100);
        assertTrue(reader.page.script(), reader.page.script().contains("setFontFamily(\"{\\\"familyName\\\":\\\"SerifPublio\\\"}\")"));
        binding.settingsFontSize.setProgress(100);
        shadowOf(binding.settingsFontSize).getOnSeekBarChangeListener().onStopTrackingTouch(binding.settingsFontSize);
        assertTrue(reader.page.script(), reader.page.script().contains("setFontSize("));
        binding.spacingGroup.check(R.id.spacing_large);
        assertTrue(reader.page.script(), reader.page.script().contains("setTextLinesSpacing("));
        binding.marginGroup.check(R.id.margin_small);
        assertTrue(reader.page.script(), reader.page.script().contains("setReaderSpacingAppearance("));
        // The brightness bar runs 0 to 99, and the window value is (progress + 1) / 100, so
        // progress 49 gives 0.5 and is stored as 50.
        assertEquals(99, binding.settingsBrightness.getMax());
        binding.settingsBrightness.setProgress(49);
        shadowOf(binding.settingsBrightness).getOnSeekBarChangeListener().onProgressChanged(binding.settingsBrightness, 49, true);
        assertEquals(0.5f, reader.activity.getWindow().getAttributes().screenBrightness, 0.001f);
        SettingsController settings = reader.controller().getSettingsController();
        // These settings are changed through the controller rather than through widgets; each one
        // still reaches the page as its own script.
        settings.setTextAlignment(TextAlignment.LEFT);
        assertTrue(reader.page.script().contains("setTextAlignment(\"{\\\"textAlign\\\":\\\"left\\\"}\")"));
        settings.setParagraphSpacing(new ParagraphSpacing(new UnitValue<>(DeviceUnit.DP, 10f)));
        assertTrue(reader.page.script().contains("setParagraphSpacing("));
        settings.setPageAnimation(new PageAnimationOptions(false));

        // Save (OK): stored once, the book is counted again, the changes are reported once.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(reader.activity);
        // Counting events before the save isolates the events that the save itself reports.
        int events = analytics.getLoggedEvents().size();
        ((View) binding.readerSettingsButtonsContainer.getChildAt(1)).performClick();
        ReaderSteps.frames(reader.activity, 1000);
        assertFalse(reader.controller().isInPreviewMode());
        // Saving changes the layout, so the book is counted again and indexing restarts.
        assertTrue(reader.controller().isIndexing());
        String bookId = reader.controller().getBook().getId();
        SettingsSharedData stored = SettingsSharedData.getInstance(reader.activity);
        // The mode is stored in the shared settings, while text alignment is stored under the
        // book's id.
        assertEquals("nightMode", ((ReaderColorAppearance) stored.getCommonSettings().getPortraitSettingsValues()
                .getSettingValue(Setting.READER_COLOR_APPEARANCE_MODE)).getId());
        assertEquals(50, settings.getScreenBrightness().getValue());
        // Exactly five analytics events are logged for this set of changes.
        assertEquals(5, analytics.getLoggedEvents().size() - events);
        assertFalse(settings.getPageAnimation().isEnabled());
        assertEquals(TextAlignment.LEFT, stored.getBookSettings(bookId).getPortraitSettingsValues()
                .getSettingValue(Setting.TEXT_ALIGNMENT));

        // Discard (back): the stored mode comes back in the page and nothing is reported.
        Page indexer = ReaderSteps.indexerPage(reader.activity);
        indexer.load(1);
        indexer.settle();
        reader.page.load(2);
        reader.page.settle();
        shadowOf(reader.activity).clickMenuItem(R.id.menu_settings);
        ReaderSteps.frames(reader.activity, 500);
        binding.settingsMode.setSelection(0);
        ReaderSteps.idle(100);
        // Mode index 0 previews the light background before the change is discarded.
        assertEquals(0xFFFAFAFA, reader.model().getThemeBackground().get());
        events = analytics.getLoggedEvents().size();
        reader.activity.onBackPressed();
        ReaderSteps.frames(reader.activity, 1000);
        // Going back reloads the page at the current page, and the stored night mode and its
        // background come back.
        assertTrue(reader.page.script(), reader.page.script().contains("goToPage("));
        assertEquals("nightMode", settings.getReaderColorAppearanceMode().getId());
        assertEquals(0xFF191919, reader.model().getThemeBackground().get());
        assertEquals(events, analytics.getLoggedEvents().size());
        assertFalse(reader.controller().isInPreviewMode());
    }

    /**
     * A long press starts text selection; the selection is saved as a cite, which can be gone to
     * and removed, and each change re-sends the highlights.
     */
    @Test
    public void citesFromTextSelectionByLongPress() throws Exception {
        Reader reader = ReaderSteps.openIndexed(ReaderSteps.writeBook("cites"), 2, "");
        EPubBookController controller = reader.controller();
        // The app switches the long press off; a caller of the library switches it on.
        reader.layer().setLongPressEnabled(true);
        long time = SystemClock.uptimeMillis();
        // Only the down event is sent before idling, so the press is still held when the long
        // press fires; the up event follows.
        reader.layer().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        ReaderSteps.idle(1000);
        assertTrue(controller.isInSelectionTextMode());
        assertTrue(reader.page.script(), reader.page.script().contains("android.selection.longTouch()"));
        reader.layer().dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 100, 100, 0));
        // The selection script answers through its own interface.
        Object selection = shadowOf(reader.page.view).getJavascriptInterface("TextSelection");
        Method changed = selection.getClass().getMethod("selectionChanged", String.class, String.class, String.class);
        changed.setAccessible(true);
        changed.invoke(selection, "0/1:0,0/1:15", "Pierwszy akapit", "{\"left\":10,\"top\":40,\"right\":120,\"bottom\":60}");
        ReaderSteps.idle(100);
        // While text is being selected, nextPage does not turn the page, so the reader stays on
        // page 1.
        controller.nextPage();
        assertEquals(1, controller.getCurrentPage());

        // Saving the cite ends selection mode and keeps the selected text.
        controller.saveCite();
        reader.page.answer();
        assertFalse(controller.isInSelectionTextMode());
        assertEquals(1, controller.getCites().size());
        assertEquals("Pierwszy akapit", controller.getCites().get(0).getText());

        controller.nextPage();
        reader.page.answer();
        // Going to a cite uses goToContentInfo and brings the reader back from page 2 to page 1.
        controller.goToCite(controller.getCites().get(0));
        assertTrue(reader.page.script(), reader.page.script().contains("goToContentInfo("));
        reader.page.answer();
        assertEquals(1, controller.getCurrentPage());
        controller.removeCite(controller.getCites().get(0));
        // Removing the cite sends the now empty highlight list to the page.
        assertEquals("javascript:loadHighlightsData(\"[]\")", reader.page.script());
        assertEquals(0, controller.getCites().size());
    }

    /**
     * Searches only the rows the list has laid out, and compares the text in their title view; a
     * missing row fails the test with an AssertionError rather than returning null.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View title_ = list.getChildAt(i).findViewById(R.id.title);
            // The view's getText returns a CharSequence, so contentEquals compares it with the
            // title without converting it first.
            if (title_ instanceof TextView && title.contentEquals(((TextView) title_).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + title);
    }

    /**
     * Reads a text view inside the row found by title, for example the page number of a
     * table-of-contents entry.
     */
    private static String rowText(RecyclerView list, String title, int id) {
        return ((TextView) row(list, title).findViewById(id)).getText().toString();
    }
}
