/*
 * Walks the press section of the shelf. It shows three titles, each labelled with a parts caption,
 * and a tap on a title starts another ShelfSectionActivity listing that title's issues from the
 * server. An issue with inserts is then downloaded and opened in the PDF reader. Robolectric only
 * records started activities, so each captured intent is checked and then started by hand through
 * ShelfSteps.
 */
package pl.evdedex.publio.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.ShelfSteps;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.PDFReaderActivity;
import pl.evdedex.publio.ui.activities.ShelfSectionActivity;
import pl.evdedex.publio.ui.activities.base.BaseReaderActivity;

@RunWith(RobolectricTestRunner.class)
public class ShelfSectionPressPartsViewModelTest {

    @Test
    public void pressTitleOpensItsIssuesAndAnIssueOpensWithItsInserts() {
        MainActivity main = ShelfSteps.logInToShelf();
        Activity press = ShelfSteps.openSection(main, "E-prasa");
        ShelfSteps.awaitTitles(press, "Sportowy Start", "Przegląd Miejski", "Ogród i Dom");
        assertEquals(3, Collections.frequency(AppDriver.texts(press), "Części"));

        // A press title lists the issues of that title bought by the user, newest first.
        long requests = ShelfSteps.serverLog("/rest/v3/user/library/press-title/9001/publications");
        // The request count was read just before this tap, so the later greater-than check proves
        // the tap made a new request for the issue list.
        ShelfSteps.cover(press, "Przegląd Miejski").performClick();
        Intent partsIntent = ShelfSteps.started(press, ShelfSectionActivity.class);
        assertEquals(3, ShelfSteps.section(partsIntent));
        Activity parts = ShelfSteps.start(partsIntent);
        ShelfSteps.awaitTitles(parts, "Przegląd Miejski 12/2025", "Przegląd Miejski 11/2025");
        ShelfSteps.awaitTexts(parts, "Przegląd Miejski");
        assertTrue(ShelfSteps.serverLog("/rest/v3/user/library/press-title/9001/publications") > requests);

        // The issue's package holds the insert first and the issue last: the issue is downloaded.
        SimpleProductLibrary issue = ShelfSteps.download(parts, "Przegląd Miejski 11/2025", null);
        assertTrue(issue.getHasInserts());
        // The stored file is named after the issue, so of the package's two entries the issue is
        // the one kept.
        assertTrue(issue.getLocalUri(), issue.getLocalUri().endsWith("/przeglad-miejski-11-2025.pdf"));
        ShelfSteps.cover(parts, "Przegląd Miejski 11/2025").performClick();
        Intent reader = ShelfSteps.started(parts, PDFReaderActivity.class);
        // Bundle has no value equality, so the extras built by createExtras are compared with the
        // received ones by their string form.
        assertEquals(BaseReaderActivity.createExtras(issue.getLocalUri(), "Przegląd Miejski 11/2025", 302, "EMAGAZINE", true).toString(),
                reader.getExtras().toString());
    }
}
