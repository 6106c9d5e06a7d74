/*
 * Builds a Book from a file written by the shared test steps, an estimating page indexer fed
 * chapter page counts, and a NavigationTargetsController over both. Bookmarks are added at known
 * book pages. A second layout pass is then fed in, and the controller is asked to reset and
 * re-estimate its pages. The test checks that the bookmarks follow their chapters, that an
 * in-chapter position reported by the page moves one, and how bookmarks sharing a page are
 * clustered and removed.
 */
package pl.mivelio.library.epubreader.internal.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.evdedex.publio.testing.ReaderSteps;
import pl.mivelio.library.epubreader.api.models.Book;
import pl.mivelio.library.epubreader.api.models.Bookmark;
import pl.mivelio.library.epubreader.api.models.NavigationTarget;
import pl.mivelio.library.epubreader.api.modules.indexers.AbstractPageIndexer;
import pl.mivelio.library.epubreader.api.modules.indexers.IndexerFactory;
import pl.mivelio.library.epubreader.api.modules.parsers.converters.SiegmannParserConverter;
import pl.mivelio.library.epubreader.api.view.EPubReaderView;
import pl.mivelio.library.epubreader.internal.core.data.ParagraphInfo;
import pl.mivelio.library.epubreader.internal.javascript.compatibility.JavaScript;

/** Bookmark pages: set from the page, estimated after the layout changes, matched and removed by page. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTargetsControllerTest {

    private static final int PORTRAIT = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Only the chapter id and the paragraph id "p" plus order are set, so bookmarks in one chapter
     * differ by their paragraph id alone.
     */
    private static ParagraphInfo paragraph(String chapterId, int order) {
        ParagraphInfo info = new ParagraphInfo();
        info.setChapterId(chapterId);
        info.setParagraphId("p" + order);
        return info;
    }

    @Test
    public void bookmarkPagesFollowTheLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Book book = new SiegmannParserConverter().parseAndConvertToNativeModel(ReaderSteps.writeBook("targets").getPath());
        AbstractPageIndexer<?> indexer = IndexerFactory.createPageIndexer(IndexerFactory.IndexerType.ESTIMATING_INDEXER, app, book);
        // Opens a portrait layout pass. Counts are reported for ch3 (1 page) and ch1 (2 pages),
        // while ch2 is never reported, in this pass or the next.
        indexer.prepareToIndex(PORTRAIT);
        indexer.onSetChapterPageCount(1, book.getChapterById("ch3"), 0, null, PORTRAIT, true);
        indexer.onSetChapterPageCount(2, book.getChapterById("ch1"), 0, null, PORTRAIT, true);
        NavigationTargetsController targets = new NavigationTargetsController(app, book, indexer, JavaScript.getInstance(),
                new EPubReaderView(app));

        // Page 1 of each chapter gives the book page of that chapter's first page, and the
        // bookmarks below are placed relative to these.
        int ch2 = indexer.getPageInBook("ch2", PORTRAIT, 1);
        int ch3 = indexer.getPageInBook("ch3", PORTRAIT, 1);
        // Two bookmarks go in ch2, at its first page and two pages later, and one goes at ch3's
        // first page.
        targets.addBookmark(paragraph("ch2", 0), book.getChapterById("ch2"), 1, ch2);
        targets.addBookmark(paragraph("ch2", 5), book.getChapterById("ch2"), 1, ch2 + 2);
        targets.addBookmark(paragraph("ch3", 0), book.getChapterById("ch3"), 2, ch3);
        // Looking up by book page is expected to return the bookmark whose title is ch2's chapter
        // title from the test book.
        assertEquals("Rozdział drugi", targets.getBookmark(ch2).getTitle());
        assertTrue(targets.isBookmarkOnPage(ch3));

        // A new layout: chapter 1 takes four pages. The bookmarks move with their chapters, also at
        // a chapter's first page and in a one-page chapter.
        indexer.prepareToIndex(PORTRAIT);
        indexer.onSetChapterPageCount(1, book.getChapterById("ch3"), 0, null, PORTRAIT, true);
        // ch1 grows from 2 to 4 pages, so the chapters after it should move 2 pages later. For
        // example, a ch2 first page of N becomes N + 2, which is what the next assertion checks.
        indexer.onSetChapterPageCount(4, book.getChapterById("ch1"), 0, null, PORTRAIT, true);
        // Runs after the indexer holds the new counts: the stored bookmark pages are cleared
        // first, then estimated again.
        targets.resetNavigationTargetPages();
        targets.estimateNavigationTargetsPages();
        assertEquals(ch2 + 2, indexer.getPageInBook("ch2", PORTRAIT, 1));
        // ch2 is moved by hand to its new first page, while ch3 is read again from the indexer.
        ch2 += 2;
        ch3 = indexer.getPageInBook("ch3", PORTRAIT, 1);
        assertTrue(targets.isBookmarkOnPage(ch2));
        assertTrue(targets.isBookmarkOnPage(ch3));
        // ch2 - 1 is now the last page of ch1, which holds no bookmark.
        assertFalse(targets.isBookmarkOnPage(ch2 - 1));
        // The page reports where a target lies in its chapter (from 1).
        Bookmark second = targets.getBookmarks().get(1);
        NavigationTarget update = new NavigationTarget(second.getParagraphInfo(), 1, 2, 0, 0, PORTRAIT);
        targets.updateNavigationTarget(update, "ch2");
        // The update puts the bookmark on the chapter's second page, counted from 1, so the book
        // page becomes ch2 + 1 and no longer the ch2 + 2 it was added at.
        assertEquals(ch2 + 1, second.getPage(PORTRAIT));

        // Removing at a page removes every bookmark there; the list shows one per page.
        targets.addBookmark(paragraph("ch2", 6), book.getChapterById("ch2"), 1, ch2 + 1);
        // The new bookmark shares page ch2 + 1 with the updated one, so four bookmarks fall on
        // three pages, and the clustered list has one entry per page.
        assertEquals(4, targets.getBookmarks().size());
        assertEquals(3, targets.getClusteredBookmarks().size());
        // Both bookmarks on page ch2 + 1 go, which leaves 4 - 2 = 2.
        targets.removeBookmark(ch2 + 1);
        assertEquals(2, targets.getBookmarks().size());
    }
}
