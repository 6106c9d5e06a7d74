/*
 * Runs a catalogue search from the anonymous main screen through ShopSteps, then refines it in the
 * ProductListActivity that opens and checks the listed titles after each query. Results arrive
 * asynchronously, so each check waits until the list matches before the next step. sorted compares
 * the first result set without depending on the order the list shows it in.
 */
package pl.evdedex.publio.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import pl.evdedex.publio.R;
import pl.evdedex.publio.testing.ShopSteps;
import pl.evdedex.publio.ui.activities.ProductListActivity;

/** The main screen's search field: the stand-in's catalogue search, refined in the results screen. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueSearchTest {

    @Test
    public void searchFromTheMainScreenListsTheMatchesAndRefines() {
        Activity main = ShopSteps.mainAnonymous();
        ShopSteps.search(main, "kruk", true);
        // The search is expected to open a ProductListActivity on top of the main screen.
        Activity results = ShopSteps.next(main, ProductListActivity.class);
        // The main screen's search field closes behind the results.
        assertFalse(ShopSteps.toolbar(main).getMenu().findItem(R.id.action_search).isActionViewExpanded());
        RecyclerView list = results.findViewById(R.id.recyclerView);
        ShopSteps.waitText(results, "Bajki na dobranoc");
        // Waits for the full count of five before comparing, so a partly filled list is not
        // compared.
        ShopSteps.waitFor(results, () -> ShopSteps.listed(list).size() == 5);
        assertEquals(Arrays.asList("Bajki na dobranoc", "Legenda o smoku", "Mały słownik ptaków", "Nad morzem",
                "Wyprawa do lasu"), sorted(ShopSteps.listed(list)));

        // Typing in the results screen searches again once the typing stops.
        ShopSteps.search(results, "kruk morze", false);
        // Adding a second word narrows the five titles to one.
        ShopSteps.waitFor(results, () -> ShopSteps.listed(list).equals(Arrays.asList("Nad morzem")));
        ShopSteps.search(results, "zzyzx", true);
        // A query with no matches shows the empty-search message in place of rows.
        ShopSteps.waitText(results, results.getString(R.string.search__empty));
    }

    /**
     * Sorts a copy, leaving the list returned by ShopSteps.listed as it was.
     */
    private static java.util.List<String> sorted(java.util.List<String> titles) {
        java.util.List<String> copy = new java.util.ArrayList<>(titles);
        java.util.Collections.sort(copy);
        return copy;
    }
}
