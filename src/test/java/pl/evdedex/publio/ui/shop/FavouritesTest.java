/*
 * Checks favourites end to end: the login prompt when logged out, adding from product details, the
 * favourites list with its remove, move-to-cart and open actions, and moving two items in quick
 * succession. ShopStandIn is restarted before each test and again after it, so favourites and cart
 * changes from one test do not reach the next. button finds an action button inside the row that
 * shows a given title.
 */
package pl.evdedex.publio.ui.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.testing.CartSteps;
import pl.evdedex.publio.testing.ShopStandIn;
import pl.evdedex.publio.testing.ShopSteps;
import pl.evdedex.publio.ui.activities.CartSectionActivity;
import pl.evdedex.publio.ui.activities.ClipboardViewActivity;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.ProductDetailsActivity;
import pl.evdedex.publio.ui.activities.WelcomeActivity;

/** Favourites: the login prompt, adding and removing from product details, and the favourites list. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @After
    public void seedDataBack() {
        ShopStandIn.restart();
    }

    @Test
    public void favouritesNeedLoginThenAddOpenRemoveAndMoveToCart() {
        // Restarting here too keeps the test independent of the order tests run in.
        ShopStandIn.restart();
        Activity main = ShopSteps.mainAnonymous();
        ShopSteps.clickProduct(main, "Szklane miasto");
        Activity details = ShopSteps.next(main, ProductDetailsActivity.class);
        // Waiting for the author's name makes sure the details have loaded before the heart is
        // tapped.
        ShopSteps.waitText(details, "Emily Harwood");

        // Logged out, the heart asks to log in; the login form closes back to the product.
        ShopSteps.click(details.findViewById(R.id.btnFavorites));
        // The positive button of the login prompt is expected to open WelcomeActivity.
        ShopSteps.dialogButton(DialogInterface.BUTTON_POSITIVE);
        Activity login = ShopSteps.next(details, WelcomeActivity.class);
        ShopSteps.logIn(login);
        // The login screen finishes itself after logging in; comeBack then returns to the
        // product's details.
        ShopSteps.waitFor(login, login::isFinishing);
        ShopSteps.comeBack(details);

        // Now logged in, the same heart adds the product and shows the added message.
        ShopSteps.click(details.findViewById(R.id.btnFavorites));
        ShopSteps.waitText(details, details.getString(R.string.alert_favorite_item_added));
        ShopSteps.click(details, details.getString(R.string.action_ulubione));
        Activity favourites = ShopSteps.next(details, ClipboardViewActivity.class);
        // The list is expected to show the new favourite plus two titles the logged-in account
        // already has.
        for (String title : new String[]{"Szklane miasto", "Podróż koleją transsyberyjską", "Lodowy tron"}) {
            ShopSteps.waitText(favourites, title);
        }

        // Remove one, move one to the cart.
        ShopSteps.click(button(favourites, "Szklane miasto", R.id.removeFromClipboardButton));
        // Waits until no view shows the removed title.
        ShopSteps.waitFor(favourites, () -> ShopSteps.allWithText(favourites, "Szklane miasto").isEmpty());
        ShopSteps.click(button(favourites, "Podróż koleją transsyberyjską", R.id.moveToCartButton));
        ShopSteps.waitText(favourites, favourites.getString(R.string.alert_favorite_item_moved_to_cart));
        // A moved item is expected to leave the favourites list, after the moved-to-cart message.
        ShopSteps.waitFor(favourites, () -> ShopSteps.allWithText(favourites, "Podróż koleją transsyberyjską").isEmpty());

        // An item opens its details, where the heart takes it off the list.
        ShopSteps.click(button(favourites, "Lodowy tron", R.id.cover));
        Activity favourite = ShopSteps.next(favourites, ProductDetailsActivity.class);
        ShopSteps.waitText(favourite, "Katarzyna Lis");
        // The heart shows the product as a favourite once the app has asked the server.
        ImageView heart = favourite.findViewById(R.id.btnFavorites);
        // Compares the drawable's source resource id, waiting for the filled heart so the tap
        // below removes the favourite rather than adding it.
        ShopSteps.waitFor(favourite, () -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_tomato_24);
        ShopSteps.click(favourite.findViewById(R.id.btnFavorites));
        ShopSteps.waitText(favourite, favourite.getString(R.string.alert_favorite_item_removed));
        ShopSteps.comeBack(favourites);
        // Back on the list, one view with the title is still expected, and the item moved earlier
        // stays gone.
        ShopSteps.waitFor(favourites, () -> ShopSteps.allWithText(favourites, "Lodowy tron").size() == 1);
        ShopSteps.waitFor(favourites, () -> ShopSteps.allWithText(favourites, "Podróż koleją transsyberyjską").isEmpty());
    }

    @Test
    public void anEditionPickedAfterAnEarlierMoveEndsMovesThatIssue() {
        ShopStandIn.restart();
        // Logs in with an account used by the cart steps, so the moves below land in a cart.
        MainActivity main = CartSteps.logIn("karta@example.com");
        ProductDetailsActivity details = null;
        for (int id : new int[]{301, 102}) {
            // Product 301 is opened from the e-magazine section and 102 from the e-book section;
            // after the loop details holds 102's screen.
            details = CartSteps.openProduct(main, id, id == 301 ? ProductTileDto.Section.EMAGAZINE : ProductTileDto.Section.EBOOK);
            ShopSteps.click(details.findViewById(R.id.btnFavorites));
            ShopSteps.waitText(details, details.getString(R.string.alert_favorite_item_added));
        }
        ShopSteps.click(details, details.getString(R.string.action_ulubione));
        Activity favourites = ShopSteps.next(details, ClipboardViewActivity.class);

        // the e-book's move is still on its way when the issue's edition dialog opens
        button(favourites, "Ostatni pociąg do Gdyni", R.id.moveToCartButton).performClick();
        button(favourites, "Przegląd Miejski", R.id.moveToCartButton).performClick();
        ShopSteps.waitFor(favourites, () -> ShopSteps.allWithText(favourites, "Ostatni pociąg do Gdyni").isEmpty());
        // Picking an edition in the dialog completes the issue's move; the next button opens the
        // cart.
        CartSteps.clickInDialog("Kraków");
        CartSteps.clickInDialog(favourites.getString(R.string.button_go_to_cart));
        CartSectionActivity cart = (CartSectionActivity) ShopSteps.next(favourites, CartSectionActivity.class);
        // The cart is expected to hold two rows, one from each move.
        ShopSteps.waitFor(cart, () -> CartSteps.cartRows(cart) == 2);
    }

    /**
     * Waits for the title, finds the row containing it and returns that row's view with the given
     * id.
     */
    private static View button(Activity activity, String title, int id) {
        return ShopSteps.rowOf(ShopSteps.waitText(activity, title), id).findViewById(id);
    }
}
