/*
 * Checks product lists opened from the main screen, details and the press tab: local sorting of a
 * shop list from the sort menu, server sorting and the search field of a chip's list, the
 * co-author list reached from a product's details, and a press title's archive. Each step waits
 * until the rows match, since lists load asynchronously.
 */
package pl.evdedex.publio.ui.shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.testing.ShopSteps;
import pl.evdedex.publio.ui.activities.ProductDetailsActivity;
import pl.evdedex.publio.ui.activities.ProductListActivity;

/** Product lists: sorting from the sort menu, the in-list search, the archive and co-author lists. */
@RunWith(RobolectricTestRunner.class)
public class ProductListsTest {

    @Test
    public void listsSortSearchAndOpenFromDetails() {
        Activity main = ShopSteps.mainAnonymous();

        // A shop list comes whole and is sorted here.
        ShopSteps.click(ShopSteps.find((android.view.View) ShopSteps.waitText(main, "Nowe e-booki").getParent(),
                android.widget.Button.class, b -> true));
        Activity shopList = ShopSteps.next(main, ProductListActivity.class);
        RecyclerView shopRows = shopList.findViewById(R.id.recyclerView);
        // All eleven rows must be present before sorting, so the check covers the whole list.
        ShopSteps.waitFor(shopList, () -> ShopSteps.listed(shopRows).size() == 11);
        ShopSteps.menu(shopList, R.id.sort_title_asc);
        // Sorting by title ascending is expected to give this order.
        ShopSteps.waitFor(shopList, () -> ShopSteps.listed(shopRows).equals(Arrays.asList("Cisza nad jeziorem",
                "Dom pod kasztanami", "Drogi przez Bałkany", "Kuchnia polska na co dzień", "Lodowy tron", "Noc w Starym Mieście",
                "Ostatni pociąg do Gdyni", "Popioły", "Szklane miasto", "Zdrowy kręgosłup w 30 dni", "Życie w kadrze")));
        ShopSteps.menu(shopList, R.id.sort_price_dsc);
        // Only the first row is checked for price descending: the most expensive title.
        ShopSteps.waitFor(shopList, () -> ShopSteps.titles(shopRows).get(0).equals("Życie w kadrze"));

        // A chip's list is sorted by the server, and its search field narrows it.
        ShopSteps.comeBack(main);
        ShopSteps.click(main, "Promocje");
        Activity promotions = ShopSteps.next(main, ProductListActivity.class);
        RecyclerView rows = promotions.findViewById(R.id.recyclerView);
        // The chip's list is expected to hold three products.
        ShopSteps.waitFor(promotions, () -> ShopSteps.listed(rows).size() == 3);
        ShopSteps.menu(promotions, R.id.sort_price_asc);
        List<String> cheapestFirst = Arrays.asList("Noc w Starym Mieście", "Cisza nad jeziorem", "Szklane miasto");
        // Cheapest first for ascending price, and the exact reverse for descending below.
        ShopSteps.waitFor(promotions, () -> ShopSteps.listed(rows).equals(cheapestFirst));
        ShopSteps.menu(promotions, R.id.sort_price_dsc);
        ShopSteps.waitFor(promotions, () -> ShopSteps.listed(rows).equals(Arrays.asList("Szklane miasto", "Cisza nad jeziorem",
                "Noc w Starym Mieście")));
        // Typing in the list's search field narrows the three promoted titles to the one matching
        // "miasto".
        ShopSteps.search(promotions, "miasto", false);
        ShopSteps.waitFor(promotions, () -> ShopSteps.listed(rows).equals(Arrays.asList("Szklane miasto")));

        // The co-author (translator) list, from the details' information.
        ShopSteps.clickProduct(promotions, "Szklane miasto");
        Activity details = ShopSteps.next(promotions, ProductDetailsActivity.class);
        // The detailed info has to be shown before the co-author's link can be clicked.
        ShopSteps.click(details, details.getString(R.string.product_details__show_detailed_info));
        ShopSteps.clickLink(details, "Adam Borowski");
        Activity translator = ShopSteps.next(details, ProductListActivity.class);
        ShopSteps.waitText(translator, "Adam Borowski");
        ShopSteps.waitText(translator, "Szklane miasto");

        // A press issue's archive lists the title's issues.
        ShopSteps.comeBack(main);
        BottomNavigationView tabs = main.findViewById(R.id.mainNavigation);
        // Selects the third bottom tab, index 2, where the press titles are listed.
        tabs.setSelectedItemId(tabs.getMenu().getItem(2).getItemId());
        ShopSteps.clickProduct(main, "Sportowy Start");
        Activity issue = ShopSteps.next(main, ProductDetailsActivity.class);
        ShopSteps.click(issue, issue.getString(R.string.archive__title));
        Activity archive = ShopSteps.next(issue, ProductListActivity.class);
        RecyclerView issues = archive.findViewById(R.id.recyclerView);
        ShopSteps.waitText(archive, archive.getString(R.string.archive__title));
        // Waits for all four issues before comparing.
        ShopSteps.waitFor(archive, () -> ShopSteps.listed(issues).size() == 4);
        // Every issue of the archive carries the same title.
        assertEquals(Arrays.asList("Sportowy Start", "Sportowy Start", "Sportowy Start", "Sportowy Start"), ShopSteps.listed(issues));
    }
}
