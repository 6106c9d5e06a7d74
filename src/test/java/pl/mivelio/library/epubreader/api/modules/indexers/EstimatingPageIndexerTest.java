/*
 * Checks the estimating page indexer on a parsed test EPUB. It asks for one chapter to be laid
 * out, takes that chapter's bytes per page and estimates every other chapter's page count from its
 * byte size. It then maps between pages in the book, pages in a chapter and section starts. The
 * calls run in order: prepareToIndex, getChaptersToIndexing, onSetChapterPageCount for each
 * measured chapter, then onIndexingEnd. The second test shows the result counts as indexed only
 * for the settings and orientation saved with saveBookLastSettings.
 */
package pl.mivelio.library.epubreader.api.modules.indexers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import pl.evdedex.publio.testing.ReaderSteps;
import pl.mivelio.library.epubreader.api.models.Book;
import pl.mivelio.library.epubreader.api.models.Chapter;
import pl.mivelio.library.epubreader.api.models.TocElement;
import pl.mivelio.library.epubreader.api.modules.parsers.converters.SiegmannParserConverter;
import pl.mivelio.library.epubreader.api.settings.Setting;
import pl.mivelio.library.epubreader.api.settings.models.units.DeviceUnit;
import pl.mivelio.library.epubreader.api.settings.values.FontSize;
import pl.mivelio.library.epubreader.api.settings.values.ReaderColorAppearance;
import pl.mivelio.library.epubreader.internal.settings.SettingsState;
import pl.mivelio.library.epubreader.internal.settings.models.UnitValue;
import pl.mivelio.library.epubreader.internal.sharedpreferences.IndexerSharedData;
import pl.mivelio.library.epubreader.internal.sharedpreferences.SettingsSharedData;

/** Page numbers of the whole book: one chapter measured, the others estimated by their size. */
@RunWith(RobolectricTestRunner.class)
public class EstimatingPageIndexerTest {

    private static final int PORTRAIT = Configuration.ORIENTATION_PORTRAIT;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call parses the file from ReaderSteps.writeBook anew, so every test starts from its own
     * Book.
     */
    private Book book() throws Exception {
        return new SiegmannParserConverter().parseAndConvertToNativeModel(ReaderSteps.writeBook("indexer").getPath());
    }

    @Test
    public void estimatesFromTheMeasuredChapterAndMapsPagesAndSections() throws Exception {
        Book book = book();
        AbstractPageIndexer<?> indexer = IndexerFactory.createPageIndexer(IndexerFactory.IndexerType.ESTIMATING_INDEXER, app, book);
        indexer.prepareToIndex(PORTRAIT);
        List<Chapter> measured = indexer.getChaptersToIndexing();
        // The smallest chapter above 2.5% of the book stands for all.
        assertEquals(1, measured.size());
        assertEquals("ch3", measured.get(0).getId());
        // Reporting ch3 as one page makes its byte size the bytes per page. For example, with ch3
        // at 2000 bytes, a chapter of 5000 bytes is estimated at ceil(2.5) = 3 pages.
        indexer.onSetChapterPageCount(1, measured.get(0), 0, new String[0], PORTRAIT, true);

        long bytesPerPage = book.getChapterById("ch3").getByteSize();
        int ch1 = (int) Math.ceil(book.getChapterById("ch1").getByteSize() / (double) bytesPerPage);
        int ch2 = (int) Math.ceil(book.getChapterById("ch2").getByteSize() / (double) bytesPerPage);
        assertEquals(ch1, indexer.getChapterPageCount("ch1", PORTRAIT));
        // The measured ch3 adds its single page to the two estimates, and ch2's first page follows
        // ch1's last page.
        assertEquals(ch1 + ch2 + 1, indexer.getBookPageCount(PORTRAIT));
        assertEquals(ch1 + 1, indexer.getPageInBook("ch2", PORTRAIT, 1));
        assertEquals("ch2", indexer.getChapterIdFromBookPage(PORTRAIT, ch1 + 2));
        assertEquals(2, indexer.getPageInChapter("ch2", PORTRAIT, ch1 + 2));
        assertEquals("ch3", indexer.getChapterIdFromBookPage(PORTRAIT, ch1 + ch2 + 1));

        // A chapter laid out in the reader replaces its estimate; its sections' pages count from 1.
        // Both measured chapters give the bytes per page from then on.
        indexer.onSetChapterPageCount(3, book.getChapterById("ch1"), 0, new String[]{"1", "3"}, PORTRAIT, false);
        // ch1 is now laid out at 3 pages, with sections starting at pages 1 and 3. The bytes per
        // page become both measured chapters' bytes over their 4 pages. With ch3 at 2000 and ch1
        // at 10000 bytes that is 3000, so a 7000-byte ch2 takes ceil(2.33) = 3 pages.
        ch2 = (int) Math.ceil(book.getChapterById("ch2").getByteSize() * 4.0
                / (bytesPerPage + book.getChapterById("ch1").getByteSize()));
        assertEquals(3 + ch2 + 1, indexer.getBookPageCount(PORTRAIT));
        assertEquals(1, indexer.getChapterSectionPageStart("ch1", "top", PORTRAIT));
        assertEquals(3, indexer.getChapterSectionPageStart("ch1", "s2", PORTRAIT));
        List<TocElement> toc = indexer.createFlattenTableOfContentElementsList(PORTRAIT, true);
        assertEquals(4, toc.size());
        // ch1 and its second section start at pages 1 and 3, ch2 follows ch1's 3 pages at page 4,
        // and ch3 follows ch2's pages.
        int[] pages = {1, 3, 4, 4 + ch2};
        for (int i = 0; i < pages.length; i++) {
            assertEquals(toc.get(i).getTitle(), pages[i], toc.get(i).getPageInBook());
        }
    }

    @Test
    public void indexedOnlyForTheLayoutAndOrientationItWasCountedWith() throws Exception {
        Book book = book();
        SettingsSharedData.getInstance(app).clearAllData();
        SettingsState state = SettingsSharedData.getInstance(app).getBookSettings(book.getId());
        AbstractPageIndexer<?> indexer = IndexerFactory.createPageIndexer(IndexerFactory.IndexerType.ESTIMATING_INDEXER, app, book);
        assertFalse(indexer.isIndexed(state, PORTRAIT));

        indexer.prepareToIndex(PORTRAIT);
        // A null section list is accepted here, just as the empty array is in the first test.
        indexer.onSetChapterPageCount(1, indexer.getChaptersToIndexing().get(0), 0, null, PORTRAIT, true);
        indexer.onIndexingEnd();
        // Once the pages are stored and the settings saved for portrait, isIndexed holds for
        // portrait. Landscape was never counted, so it stays false.
        IndexerSharedData.getInstance(app).saveBookLastSettings(book.getId(), state, PORTRAIT);
        assertTrue(indexer.isIndexed(state, PORTRAIT));
        assertFalse(indexer.isIndexed(state, Configuration.ORIENTATION_LANDSCAPE));
        // A new indexer of the same book reads the stored pages.
        assertTrue(IndexerFactory.createPageIndexer(IndexerFactory.IndexerType.ESTIMATING_INDEXER, app, book).isIndexed(state, PORTRAIT));

        state.getPortraitSettingsValues().setSettingValue(Setting.READER_COLOR_APPEARANCE_MODE, ReaderColorAppearance.getPredefinedMode("nightMode"));
        assertTrue("colours do not move pages", indexer.isIndexed(state, PORTRAIT));
        state.getPortraitSettingsValues().setSettingValue(Setting.FONT_SIZE, new FontSize(new UnitValue<>(DeviceUnit.SP, 130f)));
        assertFalse("a bigger font does", indexer.isIndexed(state, PORTRAIT));
    }
}
