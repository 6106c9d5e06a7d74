/*
 * Follows the PDF reader from the shelf. It downloads a minibook, opens it, and checks the page
 * label and percentage as pages turn; it also uses the contents drawer and checks that reopening
 * the book restores the last page. It then opens a press issue whose drawer lists the issue's PDF
 * files, downloads one insert and opens it, expecting the reader to finish and start a new
 * PDFReaderActivity for the insert's file. ShelfSteps does the navigation and waiting;
 * ShelfSteps.frames lets the drawer animate before its texts are read.
 */
package pl.evdedex.publio.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.evdedex.publio.PDFViewPagerExtended;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.ShelfSteps;
import pl.evdedex.publio.ui.activities.base.BaseReaderActivity;

@RunWith(RobolectricTestRunner.class)
public class PDFReaderActivityTest {

    /**
     * File name of one of the issue's inserts, which the drawer shows as that file's label.
     */
    private static final String INSERT = "przeglad-miejski-12-2025-dodatek-kultura.pdf";

    @Test
    public void readerTurnsPagesKeepsTheLastPageAndListsDownloadsAndOpensInserts() {
        MainActivity main = ShelfSteps.logInToShelf();
        Activity minibooks = ShelfSteps.openSection(main, "Minibooki");
        ShelfSteps.download(minibooks, "Jak pisać listy", "PDF");
        ShelfSteps.cover(minibooks, "Jak pisać listy").performClick();
        Activity reader = ShelfSteps.open(minibooks, PDFReaderActivity.class);
        // Eight pages, with the percentage rounded down: 1/8 = 12.5 shows as 12%.
        ShelfSteps.awaitTexts(reader, "Jak pisać listy", "1 / 8", "12%");

        // Turning pages moves the page label; the contents drawer lists the book's chapters, and back closes it.
        ((PDFViewPagerExtended) reader.findViewById(R.id.pdfPager)).setCurrentItem(2);
        ShelfSteps.awaitTexts(reader, "3 / 8", "37%");
        shadowOf(reader).clickMenuItem(R.id.menu_toc);
        ShelfSteps.frames(reader, 1000);
        ShelfSteps.awaitTexts(reader, "Nagłówek", "Treść", "Podpis");
        // Back with the drawer open must close the drawer, not finish the reader.
        reader.onBackPressed();
        ShelfSteps.frames(reader, 1000);
        assertFalse(reader.isFinishing());
        assertFalse(AppDriver.texts(reader).contains("Podpis"));

        // A chapter of the contents turns to its page.
        shadowOf(reader).clickMenuItem(R.id.menu_toc);
        ShelfSteps.frames(reader, 1000);
        ShelfSteps.click(reader, "Podpis");
        ShelfSteps.awaitTexts(reader, "6 / 8");

        // Opened again, the book shows the page it was left on.
        ShelfSteps.back(reader, minibooks);
        ShelfSteps.cover(minibooks, "Jak pisać listy").performClick();
        Activity again = ShelfSteps.open(minibooks, PDFReaderActivity.class);
        ShelfSteps.awaitTexts(again, "6 / 8");
        ShelfSteps.back(again, minibooks);
        ShelfSteps.back(minibooks, main);

        // A press issue with inserts: the drawer lists the issue's files, downloads an insert and opens it.
        Activity press = ShelfSteps.openSection(main, "E-prasa");
        ShelfSteps.cover(press, "Przegląd Miejski").performClick();
        Activity parts = ShelfSteps.open(press, ShelfSectionActivity.class);
        SimpleProductLibrary issue = ShelfSteps.download(parts, "Przegląd Miejski 12/2025", "PDF");
        ShelfSteps.cover(parts, "Przegląd Miejski 12/2025").performClick();
        Activity issueReader = ShelfSteps.open(parts, PDFReaderActivity.class);
        ShelfSteps.awaitTexts(issueReader, "1 / 8");
        shadowOf(issueReader).clickMenuItem(R.id.menu_toc);
        ShelfSteps.frames(issueReader, 1000);
        assertTrue(AppDriver.texts(issueReader).containsAll(Arrays.asList(INSERT,
                "przeglad-miejski-12-2025-dodatek-nieruchomosci.pdf", "przeglad-miejski-12-2025.pdf")));
        ShelfSteps.click(issueReader, INSERT);
        // The insert's progress bar is found in the row two parents above its label; it hides when
        // the download ends.
        View progress = ((View) AppDriver.findByText(issueReader, INSERT).getParent().getParent()).findViewById(R.id.epressItemProgressBar);
        assertTrue(AppDriver.waitUntil(() -> progress.getVisibility() != View.VISIBLE, ShelfSteps.TIMEOUT));
        // A second click, once the file is downloaded, opens the insert.
        ShelfSteps.click(issueReader, INSERT);
        Intent insert = ShelfSteps.started(issueReader, PDFReaderActivity.class);
        String insertFile = ShelfSteps.readerFile(insert);
        assertTrue(insertFile, insertFile.endsWith("/" + INSERT));
        // The new reader's extras must equal createExtras for the insert file, with the issue's
        // title and id, an empty string and true.
        assertEquals(BaseReaderActivity.createExtras(insertFile, "Przegląd Miejski 12/2025", issue.getId(), "", true).toString(),
                insert.getExtras().toString());
        assertTrue(issueReader.isFinishing());
        Activity insertReader = ShelfSteps.start(insert);
        // The insert has two pages of its own.
        ShelfSteps.awaitTexts(insertReader, "1 / 2");
    }
}
