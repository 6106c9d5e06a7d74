package pl.evdedex.publio.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.ShopSteps;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.ProductDetailsActivity;
import pl.evdedex.publio.ui.activities.ProductListActivity;

/** The e-books, audiobooks and e-press tabs of the main screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShopSectionsTest {

    @Test
    public void shopTabsShowBannersChipsRowsAndTheirLists() {
        Activity main = ShopSteps.mainAnonymous();
        for (String text : new String[]{"E-booki", "Nowości", "Promocje", "Bestsellery", "Nowe e-booki", "Fantastyka",
                "Darmowe e-booki", "Lodowy tron", "Więcej audiobooków", "Więcej e-prasy", "Moja półka"}) {
            ShopSteps.waitText(main, text);
        }

        // Banners: the second page is swiped in and tapped; its product list opens.
        ViewPager pager = ShopSteps.find(main.getWindow().getDecorView(), ViewPager.class, v -> true);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1, false);
        AppDriver.waitUntil(() -> true, 0);
        ShopSteps.click(pageShown(pager));
        Activity banner = ShopSteps.next(main, ProductListActivity.class);
        ShopSteps.waitText(banner, "Kroniki Północy: nowy tom i audiobook");
        ShopSteps.waitText(banner, "Popioły");
        ShopSteps.comeBack(main);

        // A chip opens its label's list of this section.
        ShopSteps.click(main, "Promocje");
        Activity promotions = ShopSteps.next(main, ProductListActivity.class);
        ShopSteps.waitText(promotions, "Noc w Starym Mieście");
        ShopSteps.waitText(promotions, "Szklane miasto");
        ShopSteps.comeBack(main);

        // A row's "more" opens the row's category, a row's product its details.
        View header = (View) ShopSteps.waitText(main, "Fantastyka").getParent();
        ShopSteps.click(ShopSteps.find(header, android.widget.Button.class, b -> true));
        Activity fantasy = ShopSteps.next(main, ProductListActivity.class);
        ShopSteps.waitText(fantasy, "Popioły");
        ShopSteps.comeBack(main);
        ShopSteps.clickProduct(main, "Lodowy tron");
        ShopSteps.waitText(ShopSteps.next(main, ProductDetailsActivity.class), "Kroniki Północy, tom 1");
        ShopSteps.comeBack(main);

        // The "free" button lists free e-books; the section buttons switch the tab.
        List<android.widget.TextView> free = ShopSteps.allWithText(main, main.getString(R.string.shop__more_free));
        ShopSteps.click(free.get(free.size() - 1));
        Activity freeList = ShopSteps.next(main, ProductListActivity.class);
        ShopSteps.waitText(freeList, "Dom pod kasztanami");
        ShopSteps.comeBack(main);
        ShopSteps.click(main, "Więcej audiobooków");
        assertTrue(ShopSteps.next(main) == main);
        ShopSteps.waitText(main, "Nowe audiobooki");
        ShopSteps.waitText(main, "Bajki na dobranoc");
        BottomNavigationView tabs = main.findViewById(R.id.mainNavigation);
        assertEquals(tabs.getMenu().getItem(1).getItemId(), tabs.getSelectedItemId());

        tabs.setSelectedItemId(tabs.getMenu().getItem(2).getItemId());
        ShopSteps.waitText(main, "Tygodniki");
        ShopSteps.waitText(main, "Ogród i Dom");
        ShopSteps.waitText(main, "Więcej e-booków");

        // Left alone, the banner moves on every few seconds and wraps round after the last one.
        tabs.setSelectedItemId(tabs.getMenu().getItem(0).getItemId());
        ViewPager ebooks = ShopSteps.find(main.getWindow().getDecorView(), ViewPager.class, v -> true);
        ebooks.setCurrentItem(1, false);
        assertTrue(AppDriver.waitUntil(() -> ebooks.getCurrentItem() == 0, 15000));
    }


    /** The page the pager shows: the child at its scroll position. */
    private static View pageShown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        throw new AssertionError("no page in view");
    }
}
