/*
 * Opens the category tree from the main screen's categories button, expands one category to reach
 * a subcategory, and checks that tapping it opens a product list titled with that subcategory and
 * showing its products.
 */
package pl.evdedex.publio.ui.shop;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.evdedex.publio.R;
import pl.evdedex.publio.testing.ShopSteps;
import pl.evdedex.publio.ui.activities.CategoriesListActivity;
import pl.evdedex.publio.ui.activities.ProductListActivity;

/** The categories button of the main screen, a category's subcategories and its products. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Test
    public void categoriesButtonOpensTheTreeAndACategoryItsProducts() {
        Activity main = ShopSteps.mainAnonymous();
        ShopSteps.click(main.findViewById(R.id.btnShowCategories));
        Activity categories = ShopSteps.next(main, CategoriesListActivity.class);
        // Waiting for a top-level category makes sure the tree has loaded before rows are tapped.
        ShopSteps.waitText(categories, "Literatura piękna");

        // The expand button is looked up inside the row holding "Dla dzieci", since every category
        // row has a button with this id.
        ShopSteps.click(ShopSteps.rowOf(ShopSteps.waitText(categories, "Dla dzieci"), R.id.expandButton)
                .findViewById(R.id.expandButton));
        ShopSteps.click(categories, "Bajki i baśnie");
        // The subcategory only becomes visible once its parent is expanded.
        Activity products = ShopSteps.next(categories, ProductListActivity.class);
        ShopSteps.waitText(products, "Bajki i baśnie");
        ShopSteps.waitText(products, "Bajki na dobranoc");
        ShopSteps.waitText(products, "Legenda o smoku");
    }
}
