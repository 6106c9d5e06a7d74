package pl.evdedex.publio.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.evdedex.publio.data.model.dto.ProductDetailsDto;

@RunWith(RobolectricTestRunner.class)
public class UtilsFormatTest {

    @Test
    public void fileFormatsComeFromNamesAndFormatListsAndPickTheSample() {
        // File names: by the last extension, in any case; what the app cannot open is 0.
        assertEquals(1, Utils.getFileFormatFromName("Gazeta_05.pdf"));
        assertEquals(2, Utils.getFileFormatFromName("ksiazka.v2.EPUB"));
        assertEquals(3, Utils.getFileFormatFromName("rozdzial-01.mp3"));
        assertEquals(0, Utils.getFileFormatFromName("ksiazka.mobi"));
        assertEquals(0, Utils.getFileFormatFromName("bez-rozszerzenia"));
        assertEquals(0, Utils.getFileFormatFromName(null));

        // Formats of a publication: those the app opens, once each, in the order given.
        assertEquals(Arrays.asList(2, 1), Utils.getSupportedFormats(Arrays.asList("EPUB", "MOBI", "epub", "PDF")));
        assertEquals(Collections.emptyList(), Utils.getSupportedFormats(null));

        // The sample of the chosen format; without one, the first sample.
        ProductDetailsDto product = new Gson().fromJson(
                "{\"samples\":[{\"format\":\"EPUB\",\"url\":\"/s/a.epub\"},{\"format\":\"PDF\",\"url\":\"/s/a.pdf\"}]}", ProductDetailsDto.class);
        assertEquals(1, Utils.getSampleIdByFormat(1, product));
        assertEquals(0, Utils.getSampleIdByFormat(2, product));
        assertEquals(0, Utils.getSampleIdByFormat(3, product));
        assertEquals(0, Utils.getSampleIdByFormat(null, product));

        // The reader is chosen by the file's ending, case-sensitively.
        assertEquals("PDF", BookExtractor.getBookType("/files/products/1_a_pdf/a.pdf"));
        assertEquals("EPUB", BookExtractor.getBookType("/files/added/b.epub"));
        assertEquals("UNKNOWN", BookExtractor.getBookType("/files/added/C.PDF"));
    }
}
