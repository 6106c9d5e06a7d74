package pl.evdedex.publio.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.ShelfSteps;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.ReaderActivity;
import pl.evdedex.publio.ui.activities.ShelfSectionActivity;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private static final String TITLE = "Krótka historia kawy";

    @Test
    public void shelfTabShowsChipsAndRecentItemsWhichAreMarkedAndRemoved() {
        MainActivity main = ShelfSteps.logInToShelf();
        List<String> texts = AppDriver.texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("E-booki", "Audiobooki", "E-prasa", "Minibooki",
                main.getString(R.string.shelf_my_shelf__empty_subtitle))));
        // Without added files there is no chip for them (API 28 and up).
        assertFalse(texts.contains(main.getString(R.string.my__chip_added)));

        // A chip opens its shelf section; a publication read there becomes a recent item.
        Activity section = ShelfSteps.openSection(main, "Minibooki");
        ShelfSteps.awaitTexts(section, main.getString(R.string.my__button_minibooks));
        SimpleProductLibrary item = ShelfSteps.download(section, TITLE, "EPUB");
        ShelfSteps.cover(section, TITLE).performClick();
        ShelfSteps.started(section, ReaderActivity.class);
        ShelfSteps.back(section, main);
        ShelfSteps.awaitTexts(main, TITLE);
        assertFalse(AppDriver.texts(main).contains(main.getString(R.string.shelf_my_shelf__empty_subtitle)));

        // A long press marks the item; Back leaves mark mode and stays on the screen.
        ShelfSteps.cover(main, TITLE).performLongClick();
        ShelfSteps.awaitTexts(main, main.getString(R.string.shelf_select_and_delete));
        main.onBackPressed();
        ShelfSteps.await(() -> !AppDriver.texts(main).contains(main.getString(R.string.shelf_select_and_delete)), () -> "still marking");
        assertFalse(main.isFinishing());
        assertTrue(AppDriver.texts(main).contains(TITLE));

        // Marked again and removed: the recent list is empty and the file is gone.
        ShelfSteps.cover(main, TITLE).performLongClick();
        ShelfSteps.awaitTexts(main, main.getString(R.string.shelf_select_and_delete));
        String file = item.getLocalUri();
        shadowOf(main).clickMenuItem(R.id.action_remove_selected);
        ShelfSteps.awaitTexts(main, main.getString(R.string.shelf_my_shelf__empty_subtitle));
        assertFalse(AppDriver.texts(main).contains(TITLE));
        assertFalse(new File(file).exists());

        // The other chips open their own sections: e-books 0, audiobooks 1, press 2.
        String[] chips = {"E-booki", "Audiobooki", "E-prasa"};
        for (int i = 0; i < chips.length; i++) {
            ShelfSteps.click(main, chips[i]);
            assertEquals(i, ShelfSteps.section(ShelfSteps.started(main, ShelfSectionActivity.class)));
        }
    }
}
