/*
 * Checks that samples requested from a product's details screen are saved under the app's samples
 * folder and open in the right screen. An EPUB sample goes through a format dialog and a
 * confirmation and opens in the e-book reader; an MP3 sample opens in the player. Both steps start
 * from the main screen, which is reached again between them by going back.
 */
package pl.evdedex.publio.data.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import pl.evdedex.publio.R;
import pl.evdedex.publio.player.PlaybackRequest;
import pl.evdedex.publio.testing.ShelfSteps;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.PlayerActivity;
import pl.evdedex.publio.ui.activities.ProductDetailsActivity;
import pl.evdedex.publio.ui.activities.ReaderActivity;

@RunWith(RobolectricTestRunner.class)
public class ShelfManagerSamplesTest {

    @Test
    public void samplesAreDownloadedFromProductDetailsAndOpened() throws Exception {
        ShelfSteps.network(android.net.ConnectivityManager.TYPE_WIFI);
        MainActivity main = ShelfSteps.logIn();

        // An e-book sample, in the format picked, opens in the e-book reader.
        ShelfSteps.cover(main, "Cisza nad jeziorem").performClick();
        Activity ebook = ShelfSteps.open(main, ProductDetailsActivity.class);
        ShelfSteps.click(ebook, ebook.getString(R.string.product_details__read_sample));
        // The dialog is answered in order: the format first, then the confirm button.
        ShelfSteps.dialogClick("EPUB");
        ShelfSteps.dialogClick(ebook.getString(R.string.all_alert_confirm));
        String sample = ShelfSteps.readerFile(ShelfSteps.started(ebook, ReaderActivity.class));
        // The path follows samples/<id>_<name>_<format>/<name>.<format>; here the id is 101 and
        // the format is epub.
        assertEquals(new File(ebook.getFilesDir(), "samples/101_cisza-nad-jeziorem-fragment_epub/cisza-nad-jeziorem-fragment.epub").getPath(), sample);
        assertTrue(new String(Files.readAllBytes(new File(sample).toPath()), StandardCharsets.ISO_8859_1).contains("application/epub+zip"));
        ShelfSteps.back(ebook, main);

        // An audiobook sample opens in the player.
        File mp3 = new File(main.getFilesDir(), "samples/201_cisza-nad-jeziorem-fragment_mp3/cisza-nad-jeziorem-fragment.mp3");
        // Robolectric's retriever knows only metadata registered for a data source. The 3000 ms
        // duration is therefore set for the exact path the sample will be saved to, before the
        // player reads it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(mp3.getPath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        main.findViewById(R.id.nav_audiobooks).performClick();
        ShelfSteps.cover(main, "Cisza nad jeziorem").performClick();
        Activity audiobook = ShelfSteps.open(main, ProductDetailsActivity.class);
        ShelfSteps.click(audiobook, audiobook.getString(R.string.product_details__read_sample_audiobook));
        Intent player = ShelfSteps.started(audiobook, PlayerActivity.class);
        PlaybackRequest request = ShelfSteps.playbackRequest(player);
        assertEquals(PlaybackRequest.TYPE_SAMPLE, request.type);
        // 201 is the audiobook's id, the same as the prefix of its sample folder; the e-book's id
        // is 101.
        assertEquals(201, request.id);
        assertTrue(mp3.isFile());
    }
}
