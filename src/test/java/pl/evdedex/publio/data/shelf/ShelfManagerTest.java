/*
 * Exercises the shelf's local store and its file saving directly, without screens. The first test
 * fills the shelf with an added PDF and four purchases. It then checks which items appear in each
 * section, the recent list, and which files removal deletes. The second test drives the static
 * save method and collects its percent-and-path pairs, both with and without a known length and
 * when stopped early. All files live in the Robolectric application's files directory.
 */
package pl.evdedex.publio.data.shelf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.testing.ShelfSteps;

@RunWith(RobolectricTestRunner.class)
public class ShelfManagerTest {

    /**
     * Shared by both tests: the test files are written here, and saved products land under
     * products/ here.
     */
    private final File dir = RuntimeEnvironment.getApplication().getFilesDir();

    @Test
    public void localShelfListsDownloadedPaidItemsBySectionAndKeepsAddedFilesWhenRemoved() throws Exception {
        // Obtained through the provider method of that name rather than constructed.
        ShelfManager shelf = ShelfSteps.provided("provideShelfManagerProvider");
        File pdf = new File(dir, "raport.pdf");
        Files.write(pdf.toPath(), ShelfSteps.pdf("Raport roczny", 2));
        shelf.addLocalBook(pdf.getPath());
        // An added file is listed in the ADDED section; it is read back from there to get its id.
        SimpleProductLibrary added = shelf.getLocalItemsByType("ADDED").get(0);
        File epub = new File(dir, "ksiazka.epub");
        Files.write(epub.toPath(), ShelfSteps.epub("Ksiazka"));
        SimpleProductLibrary downloaded = product(11, "EBOOK", epub.getPath());
        SimpleProductLibrary unpaid = product(13, "EBOOK", epub.getPath());
        unpaid.setWaitingForPayment(true);
        // Only item 11 should reach the EBOOK list: 12 has no local file and so is not downloaded,
        // 13 waits for payment, and 14 is in the AUDIOBOOK section.
        for (SimpleProductLibrary item : Arrays.asList(downloaded, product(12, "EBOOK", null), unpaid, product(14, "AUDIOBOOK", epub.getPath()))) {
            shelf.updateLocalProduct(item);
        }
        assertEquals(Collections.singletonList(11), ids(shelf.getLocalItemsByType("EBOOK")));
        assertEquals(Collections.singletonList(14), ids(shelf.getLocalItemsByType("AUDIOBOOK")));

        // Recent items: last used first, at most as many as asked for.
        shelf.addLastUsedProduct(downloaded);
        shelf.addLastUsedProduct(added);
        // The item used most recently comes first, and a limit of 1 keeps only that item.
        assertEquals(Arrays.asList(added.getId(), 11), ids(shelf.getLastUsedProducts(10)));
        assertEquals(Collections.singletonList(added.getId()), ids(shelf.getLastUsedProducts(1)));

        // Removing a purchase deletes its file; removing an added file keeps the user's own file.
        shelf.removeLastUsedProduct(downloaded);
        shelf.removeLastUsedProduct(added);
        // The purchase's file is deleted and the purchase leaves the EBOOK list, while the user's
        // own PDF stays.
        assertFalse(epub.exists());
        assertTrue(pdf.exists());
        assertEquals(Collections.emptyList(), ids(shelf.getLocalItemsByType("EBOOK")));
        assertEquals(Collections.emptyList(), ids(shelf.getLastUsedProducts(10)));
    }

    @Test
    public void savedDownloadReportsProgressOnceCompleteAndLeavesNothingWhenStopped() throws Exception {
        // The same content is saved three times under different ids and names.
        byte[] bytes = new byte[40000];
        Arrays.fill(bytes, (byte) 'x');

        // With a length: rising percentages below 100, then 100 once with the file's path.
        List<Pair<Integer, String>> known = ShelfManager.saveFileToStorage(
                ResponseBody.create(MediaType.parse("application/pdf"), bytes), "a.pdf", "42", false).toList().blockingGet();
        // The target is products/<id>_<name with the dot as underscore>/<name>, so id 42 and a.pdf
        // give products/42_a_pdf/a.pdf.
        String path = new File(dir, "products/42_a_pdf/a.pdf").getPath();
        assertEquals(Pair.create(100, path), known.get(known.size() - 1));
        // Every pair before the last must be below 100 and no lower than the pair before it.
        for (int i = 0; i < known.size() - 1; i++) {
            assertTrue(known.toString(), known.get(i).first < 100 && known.get(i).first >= (i == 0 ? 0 : known.get(i - 1).first));
        }
        assertArrayEquals(bytes, Files.readAllBytes(new File(path).toPath()));

        // Without a length (chunked or compressed): no negative progress, and still complete.
        List<Pair<Integer, String>> unknown = ShelfManager.saveFileToStorage(
                ResponseBody.create(null, -1, new Buffer().write(bytes)), "b.epub", "43", true).toList().blockingGet();
        assertTrue(unknown.toString(), unknown.stream().allMatch(progress -> progress.first >= 0));
        assertEquals(100, (int) unknown.get(unknown.size() - 1).first);

        // Stopped after the first part: the partial file is deleted.
        ShelfManager.saveFileToStorage(ResponseBody.create(MediaType.parse("application/pdf"), bytes), "c.pdf", "44", false)
                .take(1).blockingSubscribe();
        assertFalse(new File(dir, "products/44_c_pdf/c.pdf").exists());
    }

    /**
     * Builds a shelf item whose downloaded flag follows from having a local path; the id and the
     * product id carry the same number.
     */
    private static SimpleProductLibrary product(int id, String section, String localUri) {
        SimpleProductLibrary item = new SimpleProductLibrary();
        item.setId(id);
        item.setProductId(String.valueOf(id));
        item.setSection(section);
        item.setLocalUri(localUri);
        item.setDownloaded(localUri != null);
        return item;
    }

    /**
     * Ids are kept in list order, so the assertions also check ordering.
     */
    private static List<Integer> ids(List<SimpleProductLibrary> items) {
        return items.stream().map(SimpleProductLibrary::getId).collect(Collectors.toList());
    }
}
