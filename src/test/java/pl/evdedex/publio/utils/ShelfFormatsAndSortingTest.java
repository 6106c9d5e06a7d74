package pl.evdedex.publio.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.data.model.dto.ProductDetailsDto;
import pl.evdedex.publio.utils.MyShelfSortHelper.SortField;
import pl.evdedex.publio.utils.MyShelfSortHelper.SortType;

/** Rules the shelf rests on: file formats and the order of the shelf tab. */
@RunWith(RobolectricTestRunner.class)
public class ShelfFormatsAndSortingTest {

    @Test
    public void fileFormatsComeFromNamesAndFormatListsAndPickTheSample() {
        // File names: by the last extension, in any case; what the app cannot open is 0.
        assertEquals(1, Utils.getFileFormatFromName("Gazeta_05.pdf"));
        assertEquals(2, Utils.getFileFormatFromName("ksiazka.v2.EPUB"));
        assertEquals(3, Utils.getFileFormatFromName("rozdzial-01.mp3"));
        assertEquals(0, Utils.getFileFormatFromName("ksiazka.mobi"));
        assertEquals(0, Utils.getFileFormatFromName("bez-rozszerzenia"));

        // Formats of a publication: those the app opens, once each, in the order given.
        assertEquals(Arrays.asList(2, 1), Utils.getSupportedFormats(Arrays.asList("EPUB", "MOBI", "epub", "PDF")));
        assertEquals(Collections.emptyList(), Utils.getSupportedFormats(null));

        // The sample of the chosen format; without one, the first sample.
        ProductDetailsDto product = new Gson().fromJson(
                "{\"samples\":[{\"format\":\"EPUB\",\"url\":\"/s/a.epub\"},{\"format\":\"PDF\",\"url\":\"/s/a.pdf\"}]}", ProductDetailsDto.class);
        assertEquals(1, Utils.getSampleIdByFormat(1, product));
        assertEquals(0, Utils.getSampleIdByFormat(2, product));
        assertEquals(0, Utils.getSampleIdByFormat(null, product));

        // The reader is chosen by the file's ending, case-sensitively.
        assertEquals("PDF", BookExtractor.getBookType("/files/products/1_a_pdf/a.pdf"));
        assertEquals("EPUB", BookExtractor.getBookType("/files/added/b.epub"));
        assertEquals("UNKNOWN", BookExtractor.getBookType("/files/added/C.PDF"));
    }

    @Test
    public void shelfSortsUsedItemsFirstThenServerOrderOrByTitleOrDate() {
        SimpleProductLibrary zorza = item("Zorza", 1, null, false);
        SimpleProductLibrary lato = item("Łąka", 2, new Date(3000), true);
        SimpleProductLibrary las = item("las", 3, new Date(1000), false);
        las.setLastUsed(true);
        SimpleProductLibrary most = item("Most", 0, null, false);
        List<SimpleProductLibrary> items = Arrays.asList(zorza, lato, las, most);

        // Default: downloaded or recently used first, latest use on top; the rest in server order.
        assertEquals(Arrays.asList(lato, las, most, zorza), MyShelfSortHelper.sortItems(items, SortField.DEFAULT, SortType.ASCENDING));
        // Titles in Polish order, case ignored: "las" < "Łąka" < "Most" < "Zorza".
        assertEquals(Arrays.asList(las, lato, most, zorza), MyShelfSortHelper.sortItems(items, SortField.TITLE, SortType.ASCENDING));
        assertEquals(Arrays.asList(zorza, most, lato, las), MyShelfSortHelper.sortItems(items, SortField.TITLE, SortType.DESCENDING));
        // By last use, latest first; the input list is left as it was.
        List<SimpleProductLibrary> used = new ArrayList<>(Arrays.asList(las, lato));
        assertEquals(Arrays.asList(lato, las), MyShelfSortHelper.sortItems(used, SortField.DATE_LAST_USED, SortType.DESCENDING));
        assertEquals(Arrays.asList(las, lato), used);
    }

    private static SimpleProductLibrary item(String title, int apiOrder, Date lastUsed, boolean downloaded) {
        SimpleProductLibrary item = new SimpleProductLibrary();
        item.setTitle(title);
        item.setApiOrder(apiOrder);
        item.setLastUsedDate(lastUsed);
        item.setDownloaded(downloaded);
        return item;
    }
}
