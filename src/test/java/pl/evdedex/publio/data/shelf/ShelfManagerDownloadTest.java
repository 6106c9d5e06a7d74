/*
 * Drives the shelf end to end against a shop server restarted through ShopStandIn: one test logs
 * in, downloads an EPUB, a PDF and an audiobook, and checks each file's bytes and the screen or
 * player its cover opens. Server traffic is checked through counts of logged requests, read before
 * an action and compared after it. The e-book steps share one section screen; the audiobook steps
 * start from the main screen after backing out of it.
 */
package pl.evdedex.publio.data.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.player.PlaybackRequest;
import pl.evdedex.publio.testing.ShelfSteps;
import pl.evdedex.publio.testing.ShopStandIn;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.PDFReaderActivity;
import pl.evdedex.publio.ui.activities.PlayerActivity;
import pl.evdedex.publio.ui.activities.ReaderActivity;

@RunWith(RobolectricTestRunner.class)
public class ShelfManagerDownloadTest {

    @Test
    public void publicationsArePreparedDownloadedAndOpenedInTheirReaderOrPlayer() throws IOException {
        // A fresh server: no file of the library is prepared yet.
        ShopStandIn.restart();
        MainActivity main = ShelfSteps.logInToShelf();
        Activity ebooks = ShelfSteps.openSection(main, "E-booki");

        // An EPUB: prepared on request, polled until ready, then its package downloaded.
        String item = "/rest/v3/user/library/download/880001/";
        // Counts are read before the download, so the checks below compare increases and ignore
        // requests logged earlier in the run.
        long prepares = ShelfSteps.serverLog("POST " + item);
        long polls = ShelfSteps.serverLog("preparation-status");
        long packages = ShelfSteps.serverLog("/package/101-EPUB/download/init");
        SimpleProductLibrary epub = ShelfSteps.download(ebooks, "Cisza nad jeziorem", "EPUB");
        assertEquals(prepares + 1, ShelfSteps.serverLog("POST " + item));
        // Preparation is polled rather than awaited: at least three more status requests must have
        // been logged.
        assertTrue(ShelfSteps.serverLog("preparation-status") >= polls + 3);
        // The package URL puts the item's digest between the item path and the package segment.
        assertEquals(packages + 1, ShelfSteps.serverLog("PUT " + item + epub.getItemDigest() + "/package/101-EPUB/download/init"));
        byte[] bytes = Files.readAllBytes(Paths.get(epub.getLocalUri()));
        // ISO-8859-1 maps every byte to one char, so the binary header decodes position for
        // position. An EPUB is a ZIP ("PK") whose leading mimetype entry holds
        // application/epub+zip. The file must be at least 60 bytes long or the String constructor
        // throws.
        assertTrue(new String(bytes, 0, 40, StandardCharsets.ISO_8859_1).startsWith("PK") && new String(bytes, 0, 60, StandardCharsets.ISO_8859_1).contains("application/epub+zip"));
        ShelfSteps.cover(ebooks, "Cisza nad jeziorem").performClick();
        assertEquals(epub.getLocalUri(), ShelfSteps.readerFile(ShelfSteps.started(ebooks, ReaderActivity.class)));

        // A PDF opens in the PDF reader, which shows its pages.
        SimpleProductLibrary pdf = ShelfSteps.download(ebooks, "Dom pod kasztanami", "PDF");
        assertTrue(new String(Files.readAllBytes(Paths.get(pdf.getLocalUri())), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
        ShelfSteps.cover(ebooks, "Dom pod kasztanami").performClick();
        Activity reader = ShelfSteps.open(ebooks, PDFReaderActivity.class);
        // The page counter must show page 1 of 8.
        ShelfSteps.awaitTexts(reader, "Dom pod kasztanami", "1 / 8");
        ShelfSteps.back(reader, ebooks);
        ShelfSteps.back(ebooks, main);

        // An audiobook (MP3 only, no format to choose) opens in the player.
        Activity audiobooks = ShelfSteps.openSection(main, "Audiobooki");
        // The format is null because an MP3-only item offers no choice.
        SimpleProductLibrary audiobook = ShelfSteps.download(audiobooks, "Bajki na dobranoc", null);
        ShelfSteps.cover(audiobooks, "Bajki na dobranoc").performClick();
        Intent player = ShelfSteps.started(audiobooks, PlayerActivity.class);
        assertEquals(PlaybackRequest.forSimpleProductLibrary(audiobook), ShelfSteps.playbackRequest(player));
    }
}
