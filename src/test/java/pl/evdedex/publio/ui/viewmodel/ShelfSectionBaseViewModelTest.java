/*
 * Checks two download rules of an e-book shelf section. A file format saved in the settings picks
 * the file with no dialog, and tapping a cover again while its files are being prepared cancels
 * the download. The format is saved through the shared data before the section opens. The server
 * request count is read before the taps so it can be compared afterwards.
 */
package pl.evdedex.publio.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.evdedex.publio.data.ApplicationSettings;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.ShelfSteps;
import pl.evdedex.publio.testing.ShopStandIn;
import pl.evdedex.publio.ui.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ShelfSectionBaseViewModelTest {

    @Test
    public void formatSettingPicksTheFileAndASecondTapStopsThePreparation() {
        // A fresh server: the files of the library are not prepared yet.
        ShopStandIn.restart();
        MainActivity main = ShelfSteps.logInToShelf();
        ((ApplicationSharedData) ShelfSteps.provided("provideApplicationSharedDataProvider")).settings()
                .saveFileFormat(ApplicationSettings.BookFileFormat.PDF);
        Activity ebooks = ShelfSteps.openSection(main, "E-booki");

        // With a format chosen in the settings nobody is asked: the PDF of an EPUB and PDF e-book.
        Dialog before = ShadowDialog.getLatestDialog();
        SimpleProductLibrary pdf = ShelfSteps.download(ebooks, "Dom pod kasztanami", null);
        // getLatestDialog still returns the dialog captured before, which shows the download asked
        // no question.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertTrue(pdf.getLocalUri(), pdf.getLocalUri().endsWith(".pdf"));

        // A tap while the files are being prepared stops it: nothing is downloaded.
        SimpleProductLibrary item = ShelfSteps.item(ebooks, "Noc w Starym Mieście");
        long downloads = ShelfSteps.serverLog("/package/103-");
        ShelfSteps.cover(ebooks, "Noc w Starym Mieście").performClick();
        // The first tap starts the download. The test waits for WATERMARKING, the preparing state
        // the second tap must catch, rather than tapping again at once.
        assertTrue(AppDriver.waitUntil(() -> item.getStateOfItem() == SimpleProductLibrary.ItemState.WATERMARKING, ShelfSteps.TIMEOUT));
        ShelfSteps.cover(ebooks, "Noc w Starym Mieście").performClick();
        assertEquals(SimpleProductLibrary.ItemState.NOT_DOWNLOADED, item.getStateOfItem());
        // The never-true condition makes the call wait the full three seconds. That gives
        // background work time to change the state or reach the server if the cancel had not
        // stopped it.
        AppDriver.waitUntil(() -> false, 3000);
        assertEquals(SimpleProductLibrary.ItemState.NOT_DOWNLOADED, item.getStateOfItem());
        assertEquals(downloads, ShelfSteps.serverLog("/package/103-"));
    }
}
