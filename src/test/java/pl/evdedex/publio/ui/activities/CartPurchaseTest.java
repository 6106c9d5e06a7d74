/*
 * Runs each shopping job end to end under Robolectric, from a logged-in main screen supplied by
 * CartSteps, and checks what the screens show after the app's requests reach ShopStandIn. The
 * tests share nothing but the shop's state, which is reset around every test by freshShop before
 * it and endBackgroundWork after it. Because server answers arrive asynchronously, each check of a
 * result waits through AppDriver.waitUntil or a CartSteps wait bounded by CartSteps.WAIT. Paid
 * orders that actually get placed finish in closeUnpaidStatusToMainScreen, which checks the order
 * status dialog and returns the main screen that closing it opens.
 */
package pl.evdedex.publio.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.evdedex.publio.AppConst;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.ProductTileDto.Section;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.CartSteps;
import pl.evdedex.publio.testing.ShopStandIn;

/**
 * The cart and purchase jobs, each from the launcher against the stand-in shop, where no payment
 * ever completes and a free order does.
 */
@RunWith(RobolectricTestRunner.class)
public class CartPurchaseTest {

    /**
     * Login used by most tests; CARD_USER is the account used by the one-click card and quick
     * payment settings tests.
     */
    static final String READER = "czytelnik@example.com";
    static final String CARD_USER = "karta@example.com";
    /**
     * Visible label of the confirmation screen's order button, which the tests click by its text.
     */
    static final String BUY = "Zamawiam i płacę";

    /** Carts, orders, favourites and libraries change here: each test starts from the seed data. */
    @Before
    public void freshShop() {
        ShopStandIn.restart();
    }

    /** ...and the tests after these find the seed data too. */
    @After
    public void endBackgroundWork() {
        AppDriver.stopBackgroundWork();
    }

    @AfterClass
    public static void leaveFreshShop() {
        // Runs once after the whole class, so the last test's carts and orders do not stay in the
        // shop's state.
        ShopStandIn.restart();
    }

    @Test
    public void addToCartFromProductDetailsFillsTheCartIconAndOwnedOneShowsItsDialog() {
        MainActivity main = CartSteps.logIn(READER);
        // READER's cart starts empty, so the icon is unfilled until adding product 104 gets its
        // answer.
        assertFalse(CartSteps.cartIconFull(main));

        CartSteps.addToCart(main, 104);
        assertTrue(AppDriver.waitUntil(() -> CartSteps.cartIconFull(main), CartSteps.WAIT));

        // Product 101 is already in READER's library, so its buy button brings up the
        // already-in-library dialog instead of adding it to the cart.
        ProductDetailsActivity owned = CartSteps.openProduct(main, 101, Section.EBOOK);
        // The buy button's label is formatted with the section name, so "ebook" picks the e-book's
        // button.
        CartSteps.click(owned, owned.getString(R.string.product_details__buy_button, "ebook"));
        assertTrue(CartSteps.waitForDialogText(owned.getString(R.string.product_already_in_library)));
    }

    @Test
    public void moveToCartFromFavourites() {
        MainActivity main = CartSteps.logIn(READER);
        CartSteps.addToCart(main, 104);
        ProductDetailsActivity owned = CartSteps.openProduct(main, 101, Section.EBOOK);
        // Marks 101 as a favourite; the favourites list below then has four rows, so three other
        // favourites come from the seed data.
        owned.findViewById(R.id.btnFavorites).performClick();
        assertTrue(CartSteps.waitForText(owned, owned.getString(R.string.alert_favorite_item_added)));

        shadowOf(main).clickMenuItem(R.id.action_show_favorites);
        Activity favourites = AppDriver.next(main, CartSteps.WAIT);
        RecyclerView list = favourites.findViewById(R.id.clipboard_recycler_view);
        assertTrue(AppDriver.waitUntil(() -> list.getChildCount() == 4, CartSteps.WAIT));
        // The first row's move-to-cart button must carry a tint other than white.
        assertNotEquals(Color.WHITE, ((ImageButton) list.getChildAt(0).findViewById(R.id.moveToCartButton)).getImageTintList().getDefaultColor());

        // In the library already: its dialog, and the favourite stays.
        CartSteps.clickRow(list, R.id.moveToCartButton, "Cisza nad jeziorem");
        // Clicking the dialog's close label both closes it and proves the dialog was there.
        CartSteps.clickInDialog(main.getString(R.string.all_alert_close));
        // In the cart already, and a new one: both leave the favourites without a dialog.
        CartSteps.clickRow(list, R.id.moveToCartButton, "Lodowy tron", "E-book");
        // The adapter's item count is read rather than the child count: four favourites minus this
        // row give 3, and the next move gives 2.
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 3, CartSteps.WAIT));
        CartSteps.clickRow(list, R.id.moveToCartButton, "Podróż koleją transsyberyjską");
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 2, CartSteps.WAIT));
        assertTrue(CartSteps.dialogTexts().isEmpty());
        favourites.finish();

        CartSectionActivity cart = CartSteps.openCart(main);
        assertTrue(AppDriver.texts(cart).containsAll(java.util.Arrays.asList("Lodowy tron", "Podróż koleją transsyberyjską")));
        // Exactly two rows: moving a title that was already in the cart did not add a second copy.
        assertEquals(2, CartSteps.cartRows(cart));
    }

    @Test
    public void cartShowsTotalsRemovesAnItemAndTakesAndDropsPromotionCodes() {
        MainActivity main = CartSteps.logIn(READER);
        CartSteps.addToCart(main, 104);
        CartSteps.addToCart(main, 105);
        CartSectionActivity cart = CartSteps.openCart(main);
        // Two items totalling 79.80; CartSteps.price formats the amount as the screen does, so the
        // comparison is by exact text.
        assertTrue(AppDriver.texts(cart).containsAll(java.util.Arrays.asList("Lodowy tron", "Popioły", CartSteps.price(cart, 79.80f))));

        CartSteps.enterPromotionCode(cart, "RABAT10");
        // RABAT10 takes ten percent off: 79.80 × 0.9 = 71.82.
        assertTrue(CartSteps.waitForText(cart, CartSteps.price(cart, 71.82f)));
        assertNotNull(AppDriver.findByText(cart, "RABAT10"));
        // The code's remove label must be coloured other than white before it is clicked.
        assertNotEquals(Color.WHITE, ((TextView) AppDriver.findByText(cart, "Usuń")).getCurrentTextColor());
        CartSteps.click(cart, "Usuń");
        // Removing the code brings back the full total, so both the code text and 71.82 must
        // disappear.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.findByText(cart, "RABAT10") == null
                && AppDriver.findByText(cart, CartSteps.price(cart, 71.82f)) == null, CartSteps.WAIT));

        // The row's imageButton removes Popioły; the total left is 39.90, so Popioły cost 79.80 −
        // 39.90 = 39.90 as well.
        CartSteps.clickRow(cart.findViewById(R.id.cart_recycler_view), R.id.imageButton, "Popioły");
        assertTrue(AppDriver.waitUntil(() -> CartSteps.cartRows(cart) == 1 && AppDriver.findByText(cart, "Popioły") == null, CartSteps.WAIT));
        assertNotNull(AppDriver.findByText(cart, CartSteps.price(cart, 39.90f)));

        // Against the 39.90 cart, DUZYKOSZYK20 gets the too-low dialog, unlike WIOSNA2020, which
        // gets the invalid-code dialog.
        CartSteps.enterPromotionCode(cart, "DUZYKOSZYK20");
        assertTrue(CartSteps.waitForDialogText(cart.getString(R.string.alert_promo_code_to_low)));
        CartSteps.clickInDialog(cart.getString(R.string.all_alert_close));
        CartSteps.enterPromotionCode(cart, "WIOSNA2020");
        assertTrue(CartSteps.waitForDialogText(cart.getString(R.string.alert_promo_code_invalid)));
    }

    @Test
    public void twoItemsDeletedBeforeTheFirstAnswerBothLeaveTheCart() throws InterruptedException {
        MainActivity main = CartSteps.logIn(READER);
        CartSteps.addToCart(main, 104);
        CartSteps.addToCart(main, 105);
        CartSectionActivity cart = CartSteps.openCart(main);
        RecyclerView list = cart.findViewById(R.id.cart_recycler_view);
        // Both delete buttons are captured before any click, so the second click still hits the
        // second original row after the first deletion starts.
        View first = list.getChildAt(0).findViewById(R.id.imageButton);
        View second = list.getChildAt(1).findViewById(R.id.imageButton);
        // The main looper stands still while the server answers, so both answers wait for it.
        first.performClick();
        // Each pause lets a delete request reach the server before the next step, so both answers
        // are pending when the wait lets the looper run.
        Thread.sleep(1000);
        second.performClick();
        Thread.sleep(1000);
        // Zero rows means each delete took effect, not only the one whose answer was handled last.
        assertTrue(AppDriver.waitUntil(() -> CartSteps.cartRows(cart) == 0, CartSteps.WAIT));
    }

    @Test
    public void buyWithBlikShowsTheUnpaidOrderStatus() {
        MainActivity main = CartSteps.logIn(READER);
        CartSteps.addToCart(main, 104);
        BuyConfirmationActivity buy = CartSteps.choosePayment(CartSteps.openCart(main), R.string.payment_method__blik);
        ((EditText) buy.findViewById(R.id.eBlikCode)).setText("123456");
        CartSteps.click(buy, BUY);
        // The order took the cart's items: the main screen's cart icon is empty again.
        assertFalse(CartSteps.cartIconFull(closeUnpaidStatusToMainScreen(buy)));
    }

    @Test
    public void buyWithBankTransferOpensThePaymentPageAndItsReturnShowsTheStatus() {
        MainActivity main = CartSteps.logIn(READER);
        CartSteps.addToCart(main, 104);
        BuyConfirmationActivity buy = CartSteps.choosePayment(CartSteps.openCart(main), R.string.payment_method__bank_transfer);
        // Clicking the method's label opens the bank list as a dialog fragment tagged BankSelect;
        // all three banks must be laid out before the second one is clicked.
        CartSteps.click(buy, buy.getString(R.string.payment_method__bank_transfer));
        assertTrue(AppDriver.waitUntil(() -> CartSteps.fragmentDialog(buy, "BankSelect") != null
                && ((RecyclerView) CartSteps.fragmentDialog(buy, "BankSelect").findViewById(R.id.recycler_view_bank_list)).getChildCount() == 3, CartSteps.WAIT));
        ((RecyclerView) CartSteps.fragmentDialog(buy, "BankSelect").findViewById(R.id.recycler_view_bank_list)).getChildAt(1).performClick();
        // The chosen bank's name must then show on the confirmation screen.
        assertTrue(CartSteps.waitForText(buy, "Bank Beta"));

        CartSteps.click(buy, BUY);
        // Ordering opens EcardPaymentActivity, whose WebView must have loaded a URL under the
        // shop's /platnosc/ path.
        EcardPaymentActivity page = (EcardPaymentActivity) AppDriver.next(buy, CartSteps.WAIT);
        WebView web = page.findViewById(R.id.webViewEcard);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("https://shop.example/platnosc/"));
        // The payment provider sends the browser back to the shop's return page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://shop.example/" + AppConst.ECARD_PAYMENT_FINISHED_OK));
        // The WebView client returns true for the return URL, so it handles that URL itself; the
        // same unpaid status dialog as in the BLIK purchase then shows on the payment page.
        closeUnpaidStatusToMainScreen(page);
    }

    @Test
    public void buyWithCardChecksTheCardAndTheTokenizerAnswerBringsTheBuyButtonBack() {
        MainActivity main = CartSteps.logIn(READER);
        CartSteps.addToCart(main, 104);
        BuyConfirmationActivity buy = CartSteps.choosePayment(CartSteps.openCart(main), R.string.payment_method__card);
        View card = buy.findViewById(R.id.new_card_view);
        // Name fields are searched in the whole window, but card fields only inside new_card_view.
        assertNotNull(CartSteps.inputWithHint(buy.getWindow().getDecorView(), "Imię"));
        assertNotNull(CartSteps.inputWithHint(buy.getWindow().getDecorView(), "Nazwisko"));
        // This number is refused by the card check, so ordering shows a dialog and a card-number
        // error instead of sending an order.
        CartSteps.inputWithHint(card, "Numer karty").setText("4111 1111 1111 1112");
        CartSteps.inputWithHint(card, "Ważna do (MM/RR)").setText("12/49");
        CartSteps.inputWithHint(card, "CVV").setText("123");
        CartSteps.click(buy, BUY);
        CartSteps.clickInDialog(buy.getString(R.string.all_alert_close));
        assertNotNull(AppDriver.findByText(buy, "Nieprawidłowy numer karty"));

        // The server log length is noted so that only requests made after the corrected number are
        // inspected.
        long log = CartSteps.logLength();
        CartSteps.inputWithHint(card, "Numer karty").setText("4111 1111 1111 1111");
        CartSteps.click(buy, BUY);
        // The stand-in tokenizer answers with an error: the form is back, and nothing was ordered.
        assertTrue(CartSteps.waitForText(buy, BUY));
        assertNull(AppDriver.findByText(buy, "Nieprawidłowy numer karty"));
        // Only requests logged since that point are read, and none of them may be
        // /payment/card/init.
        assertFalse(CartSteps.serverRequestsSince(log).toString().contains("/payment/card/init"));
    }

    @Test
    public void buyWithTheOneClickCardFromTheQuickBuyButton() {
        // CARD_USER has a saved card, so the product details screen offers the quick purchase
        // button.
        MainActivity main = CartSteps.logIn(CARD_USER);
        ProductDetailsActivity details = CartSteps.openProduct(main, 104, Section.EBOOK);
        CartSteps.click(details, details.getString(R.string.purchase__title_quick_purchase));
        BuyConfirmationActivity buy = (BuyConfirmationActivity) AppDriver.next(details, CartSteps.WAIT);
        assertTrue(CartSteps.waitForText(buy, buy.getString(R.string.purchase__buy_agreement_title)));
        // Quick purchase covers this one product, so the screen shows its own 39.90 without going
        // through the cart.
        assertNotNull(AppDriver.findByText(buy, CartSteps.price(buy, 39.90f)));
        CartSteps.click(buy, BUY);
        closeUnpaidStatusToMainScreen(buy);
    }

    @Test
    public void freeProductButtonAndFreeCartCompleteAndFillTheLibrary() {
        MainActivity main = CartSteps.logIn(READER);
        // Product 111 is free: its button carries the free label and completes the order at once,
        // without a payment screen.
        ProductDetailsActivity free = CartSteps.openProduct(main, 111, Section.EBOOK);
        CartSteps.click(free, free.getString(R.string.all_label__free));
        assertTrue(CartSteps.waitForDialogText(free.getString(R.string.purchase__freebuy_success_title)));
        CartSteps.clickInDialog(free.getString(R.string.purchase__buy_goto_library));
        // The go-to-library button opens the shelf, which must now list the free book.
        Activity shelf = AppDriver.next(free, CartSteps.WAIT);
        assertEquals(ShelfSectionActivity.class, shelf.getClass());
        assertTrue(CartSteps.waitForText(shelf, "Kuchnia polska na co dzień"));

        // A free minibook reaches the cart from the favourites; the cart's order completes without payment.
        ProductDetailsActivity mini = CartSteps.openProduct(main, 407, Section.MINIBOOK);
        mini.findViewById(R.id.btnFavorites).performClick();
        assertTrue(CartSteps.waitForText(mini, mini.getString(R.string.alert_favorite_item_added)));
        shadowOf(main).clickMenuItem(R.id.action_show_favorites);
        Activity favourites = AppDriver.next(main, CartSteps.WAIT);
        RecyclerView list = favourites.findViewById(R.id.clipboard_recycler_view);
        assertTrue(AppDriver.waitUntil(() -> list.getChildCount() == 4, CartSteps.WAIT));
        String title = "Legenda o smoku";
        CartSteps.clickRow(list, R.id.moveToCartButton, title);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 3, CartSteps.WAIT));
        favourites.finish();

        CartSectionActivity cart = CartSteps.openCart(main);
        // The cart holds only the free minibook and totals 0, so "next" places the order without
        // choosing a payment method.
        assertNotNull(AppDriver.findByText(cart, CartSteps.price(cart, 0f)));
        CartSteps.click(cart, cart.getString(R.string.all_alert_next));
        assertTrue(CartSteps.waitForDialogText(cart.getString(R.string.purchase__success_title)));
        CartSteps.clickInDialog(cart.getString(R.string.all_alert_close));
        // Closing the success dialog returns to the main screen.
        assertEquals(MainActivity.class, AppDriver.next(cart, CartSteps.WAIT).getClass());
        // A shelf screen built with section 6 is started directly; it must list the minibook once
        // the free order completes.
        Activity minibooks = AppDriver.start(new android.content.Intent(main, ShelfSectionActivity.class)
                .putExtras(ShelfSectionActivity.createShelfScreenExtras(6)));
        assertTrue(CartSteps.waitForText(minibooks, title));
    }

    @Test
    public void changedTermsAcceptedInTheirDialogLetThePurchaseGoOn() {
        // For this account the payment screen first shows the terms dialog tagged
        // ZmianaAdministratora, which must be accepted before the purchase continues.
        MainActivity main = CartSteps.logIn("nowe.zasady@example.com");
        CartSteps.addToCart(main, 104);
        BuyConfirmationActivity buy = CartSteps.choosePayment(CartSteps.openCart(main), R.string.payment_method__blik);
        assertTrue(AppDriver.waitUntil(() -> CartSteps.fragmentDialog(buy, "ZmianaAdministratora") != null, CartSteps.WAIT));
        Dialog terms = CartSteps.fragmentDialog(buy, "ZmianaAdministratora");
        // Accept is pressed only once the content label is visible and the dialog holds more than
        // three texts, that is, once the terms have been filled in.
        assertTrue(AppDriver.waitUntil(() -> terms.findViewById(R.id.contentLabel).getVisibility() == View.VISIBLE
                && CartSteps.texts(terms.getWindow().getDecorView()).size() > 3, CartSteps.WAIT));
        terms.findViewById(R.id.acceptButton).performClick();
        // Accepting must remove the dialog fragment; after that the BLIK form works as in the
        // plain BLIK test.
        assertTrue(AppDriver.waitUntil(() -> CartSteps.fragmentDialog(buy, "ZmianaAdministratora") == null, CartSteps.WAIT));

        ((EditText) buy.findViewById(R.id.eBlikCode)).setText("123456");
        CartSteps.click(buy, BUY);
        closeUnpaidStatusToMainScreen(buy);
    }

    @Test
    public void orderHistoryOpensTheOrdersShelfSection() {
        MainActivity main = CartSteps.logIn(READER);
        shadowOf(main).clickMenuItem(R.id.action_order_history);
        Activity history = AppDriver.next(main, CartSteps.WAIT);
        assertEquals(OrderHistoryActivity.class, history.getClass());
        assertTrue(CartSteps.waitForText(history, "Krótka historia kawy"));
        // Clicking READER's seed order with this title must open the shelf section that holds the
        // ordered product.
        CartSteps.clickRow(history.findViewById(R.id.recyclerview), 0, "Krótka historia kawy");
        Activity shelf = AppDriver.next(history, CartSteps.WAIT);
        assertEquals(ShelfSectionActivity.class, shelf.getClass());
        assertTrue(CartSteps.waitForText(shelf, "Krótka historia kawy"));
    }

    @Test
    public void quickPaymentSettingsShowTheCardAndDeleteIt() {
        MainActivity main = CartSteps.logIn(CARD_USER);
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Activity settings = AppDriver.next(main, CartSteps.WAIT);
        CartSteps.click(settings, settings.getString(R.string.payment_method__quick));
        assertTrue(CartSteps.waitForText(settings, settings.getString(R.string.quick_purchase__status_available)));
        // The saved card is shown as its masked number, formatted into card_info_code.
        assertNotNull(AppDriver.findByText(settings, settings.getString(R.string.card_info_code, "411111****")));
        CartSteps.click(settings, "Usuń kartę");
        assertTrue(CartSteps.waitForText(settings, settings.getString(R.string.purchase_card__status_not_configured_message)));
        // Deletion is checked both ways: the status reads not configured and the delete label is
        // gone.
        assertNull(AppDriver.findByText(settings, "Usuń kartę"));
    }

    /** The status dialog polls the unpaid order until closed; closing it opens the main screen. */
    private static MainActivity closeUnpaidStatusToMainScreen(Activity activity) {
        // The fragment is awaited first, then its close label, because the dialog can exist before
        // its texts are set.
        assertTrue(AppDriver.waitUntil(() -> CartSteps.fragmentDialog(activity, "PaymentStatusDialog") != null, CartSteps.WAIT));
        Dialog status = CartSteps.fragmentDialog(activity, "PaymentStatusDialog");
        String close = activity.getString(R.string.all_alert_close);
        assertTrue(AppDriver.waitUntil(() -> CartSteps.texts(status.getWindow().getDecorView()).contains(close), CartSteps.WAIT));
        // The awaiting-payment message shows that the order the dialog polls is still unpaid.
        assertTrue(CartSteps.texts(status.getWindow().getDecorView()).contains(activity.getString(R.string.payment_awaiting_message)));
        CartSteps.clickInDialog(close);
        // Closing the dialog must start MainActivity from whichever screen hosted it, either the
        // confirmation screen or the payment page.
        Activity main = AppDriver.next(activity, CartSteps.WAIT);
        assertEquals(MainActivity.class, main.getClass());
        return (MainActivity) main;
    }
}
