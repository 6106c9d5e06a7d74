/*
 * Starts SplashScreenActivity twice, once with a push-style product extra and once with a VIEW
 * link built by DeepLinkHelper, and checks that each launch passes through MainActivity to the
 * screen the extra or link names. ShopStandIn is started first so both launches load their content
 * from it.
 */
package pl.evdedex.publio.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.evdedex.publio.testing.ShopStandIn;
import pl.evdedex.publio.testing.ShopSteps;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.ProductDetailsActivity;
import pl.evdedex.publio.ui.activities.ProductListActivity;
import pl.evdedex.publio.ui.activities.SplashScreenActivity;
import pl.evdedex.publio.utils.views.DeepLinkHelper;

/** A push's product extra and a product-list link given to the launcher open that product or list. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksTest {

    @Test
    public void pushProductAndLauncherListLinkOpenTheirScreens() {
        ShopStandIn.start();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        // CLEAR_TOP as on a notification's intent; the extra below carries the product id as a
        // string.
        push.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        push.putExtra("product", "105");
        Activity main = ShopSteps.next(ShopSteps.start(push), MainActivity.class);
        Activity product = ShopSteps.next(main, ProductDetailsActivity.class);
        // Product 105 is expected to show this subtitle once its details load.
        ShopSteps.waitText(product, "Kroniki Północy, tom 2");

        // The link is built with the app's own formatLink, so the test follows whatever form the
        // app accepts; "1102" is expected to name the list titled "Polecane".
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinkHelper.formatLink("productList", "1102")));
        // An explicit class name sends the VIEW intent to the splash screen rather than resolving
        // it through intent filters.
        link.setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName());
        Activity linkMain = ShopSteps.next(ShopSteps.start(link), MainActivity.class);
        Activity list = ShopSteps.next(linkMain, ProductListActivity.class);
        ShopSteps.waitText(list, "Polecane");
        ShopSteps.waitText(list, "Popioły");
    }
}
