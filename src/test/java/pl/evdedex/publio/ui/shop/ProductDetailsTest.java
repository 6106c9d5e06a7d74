/*
 * Walks an anonymous user through a product's details screen: the subtitle, the expandable
 * description, the related lists and the detailed info, then the publisher and author lists that
 * its links open. It then opens a second product and checks that both that screen and the main
 * screen list the products seen as recently viewed.
 */
package pl.evdedex.publio.ui.shop;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.evdedex.publio.R;
import pl.evdedex.publio.testing.ShopSteps;
import pl.evdedex.publio.ui.activities.ProductDetailsActivity;
import pl.evdedex.publio.ui.activities.ProductListActivity;

/** A product's details screen, its lists, and the author and publisher lists it leads to. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    @Test
    public void detailsShowTheProductItsListsAndLeadOn() {
        Activity main = ShopSteps.mainAnonymous();
        ShopSteps.clickProduct(main, "Lodowy tron");
        Activity details = ShopSteps.next(main, ProductDetailsActivity.class);
        ShopSteps.waitText(details, "Kroniki Północy, tom 1");
        // Tapping the short description is expected to reveal its longer text.
        ShopSteps.click(ShopSteps.waitContaining(details, "Początek sagi fantasy."));
        ShopSteps.waitContaining(details, "Królestwo skute lodem");
        for (String list : new String[]{"Podobne publikacje", "Inne publikacje z serii", "Inne publikacje autora"}) {
            ShopSteps.waitText(details, list);
        }
        // These titles are expected in the related lists named above.
        ShopSteps.waitText(details, "Popioły");
        ShopSteps.waitText(details, "Nocne niebo");

        // The detailed info section holds the publisher and category, and makes the publisher link
        // clickable.
        ShopSteps.click(details, "Pokaż szczegóły");
        ShopSteps.waitText(details, "Wydawnictwo Pod Lipą");
        ShopSteps.waitText(details, "Fantastyka");
        ShopSteps.clickLink(details, "Wydawnictwo Pod Lipą");
        Activity publisher = ShopSteps.next(details, ProductListActivity.class);
        ShopSteps.waitText(publisher, "Wydawnictwo Pod Lipą");
        ShopSteps.waitText(publisher, "Drogi przez Bałkany");
        // comeBack returns to the details screen, so the author link below is tapped on the same
        // product.
        ShopSteps.comeBack(details);
        ShopSteps.clickLink(details, "Katarzyna Lis");
        Activity author = ShopSteps.next(details, ProductListActivity.class);
        ShopSteps.waitText(author, "Nocne niebo");
        ShopSteps.comeBack(details);

        // The next product viewed lists this one as recently viewed, and so does the shop.
        ShopSteps.clickProduct(details, "Popioły");
        Activity second = ShopSteps.next(details, ProductDetailsActivity.class);
        ShopSteps.waitText(second, "Kroniki Północy, tom 2");
        ShopSteps.waitText(second, "Ostatnio oglądane");
        ShopSteps.waitText(second, "Lodowy tron");
        // The search is limited to the recently viewed fragment, since the title can also appear
        // in the screen's other lists.
        ShopSteps.clickProduct(second.findViewById(R.id.lastOpenedFragment), "Lodowy tron");
        ShopSteps.waitText(ShopSteps.next(second, ProductDetailsActivity.class), "Kroniki Północy, tom 1");
        ShopSteps.comeBack(main);
        // rowOf finds the list inside the "Ostatnio oglądane" row of the main screen, and the
        // product is tapped there.
        ShopSteps.clickProduct(ShopSteps.rowOf(ShopSteps.waitText(main, "Ostatnio oglądane"), R.id.shop_section_recyclerview),
                "Popioły");
        ShopSteps.waitText(ShopSteps.next(main, ProductDetailsActivity.class), "Kroniki Północy, tom 2");
    }

}
