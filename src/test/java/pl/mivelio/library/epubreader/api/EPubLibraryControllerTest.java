/*
 * Reads an EPUB test file through EPubLibraryController and checks the book id and the stored
 * book. The id is 64 lowercase hex characters, is the same for repeated reads of one file and is
 * listed only once in BookSharedData. A byte-identical copy at another path gets a different id,
 * and a missing file gives null. Loaded back by id, the stored book keeps its file path, chapters,
 * sections and resources, found by id or by file name.
 */
package pl.mivelio.library.epubreader.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import pl.evdedex.publio.testing.ReaderSteps;
import pl.mivelio.library.epubreader.api.models.Book;
import pl.mivelio.library.epubreader.api.models.Chapter;
import pl.mivelio.library.epubreader.internal.sharedpreferences.BookSharedData;

/** The book id (the key of its settings, pages, bookmarks and position) and the stored book. */
@RunWith(RobolectricTestRunner.class)
public class EPubLibraryControllerTest {

    @Test
    public void bookIdIsStablePerFileAndTheBookIsStoredOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = ReaderSteps.writeBook("library");
        EPubLibraryController library = new EPubLibraryController(app);
        Book book = library.readAndSaveEPubFromFile(file.getPath());
        String id = book.getId();
        assertTrue(id, id.matches("[0-9a-f]{64}"));
        assertEquals(id, library.readAndSaveEPubFromFile(file.getPath()).getId());
        BookSharedData store = BookSharedData.getInstance(app);
        assertEquals(1, Collections.frequency(store.getBookIdsList(), id));

        File copy = new File(file.getParentFile(), "copy.epub");
        Files.copy(file.toPath(), copy.toPath());
        // The copy has the same bytes, so the different id shows the id depends on more than the
        // content.
        assertNotEquals(id, library.readAndSaveEPubFromFile(copy.getPath()).getId());
        assertNull(library.readAndSaveEPubFromFile(new File(file.getParentFile(), "none.epub").getPath()));

        // Stored and read back, the spine entries are chapters again, with their sections.
        Book stored = store.loadBook(id);
        assertEquals(file.getPath(), stored.getFilePath());
        Chapter first = stored.getChapterById("ch1");
        assertEquals("Początek", first.getTitle());
        assertEquals(2, first.getChapterSections().size());
        assertEquals("ch2", stored.getChapterByFileName("Text/ch2.xhtml").getId());
        // Lookups take the name relative to the OEBPS folder, while getFileSubPath returns it with
        // that folder in front.
        assertEquals("OEBPS/Text/ch3.xhtml", stored.getResourceByFileName("Text/ch3.xhtml").getFileSubPath());
    }
}
