/*
 * Drives the app through Robolectric against ShopStandIn to check cart and purchase behaviour:
 * cart totals and promotion-code rows, the payment-method dialog and each method's field checks,
 * order status polling, and the dialogs for shop error codes. Each test logs in through CartSteps
 * and fills a cart. It then opens CartSectionActivity and goes on to BuyConfirmationActivity,
 * reading views, dialog texts and the server request log. The shop is restarted before each test
 * and after the class, and background work is stopped after each test. This way every test starts
 * from the same carts, order numbers and request log. Private helpers read cart rows, count status
 * requests and build a BLIK payment body.
 */
package pl.evdedex.publio.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.PaymentsController;
import pl.evdedex.publio.data.model.dto.BlikPaymentInitDto;
import pl.evdedex.publio.data.model.dto.BlockVersionsDto;
import pl.evdedex.publio.data.model.dto.MarketingSourceParametersDto;
import pl.evdedex.publio.data.model.dto.ProductTileDto.Section;
import pl.evdedex.publio.data.model.dto.PromotionCodeRequestDto;
import pl.evdedex.publio.data.model.dto.RefererDto;
import pl.evdedex.publio.data.model.dto.ServiceProvidingPaymentAgreementDto;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.CartSteps;
import pl.evdedex.publio.testing.ShopStandIn;
import pl.evdedex.publio.ui.activities.BuyConfirmationActivity;
import pl.evdedex.publio.ui.activities.CartSectionActivity;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.ProductDetailsActivity;
import pl.evdedex.publio.ui.dialogs.OrderStatusDialog;

/**
 * The rules the cart and purchase jobs rest on: totals and promotion codes, the payment-method
 * choice and each method's checks, the order status polling, and the error codes of the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {

    /**
     * Account for tests that only need some logged-in reader; other tests log in with their own
     * addresses.
     */
    static final String READER = "czytelnik@example.com";
    /**
     * Label of the buy button on BuyConfirmationActivity, which the tests click and search for by
     * text.
     */
    static final String BUY = "Zamawiam i płacę";

    /**
     * Gives each test a fresh shop, which the order-status test relies on for its first order id
     * 100001.
     */
    @Before
    public void freshShop() {
        ShopStandIn.restart();
    }

    /**
     * Stops work the app left running, such as the order status polling of one test, so it cannot
     * reach into the next test.
     */
    @After
    public void endBackgroundWork() {
        AppDriver.stopBackgroundWork();
    }

    /**
     * Restarts once more after the class so later test classes do not see this class's orders and
     * carts.
     */
    @AfterClass
    public static void leaveFreshShop() {
        ShopStandIn.restart();
    }

    /**
     * Items 104 and 105 read "Lodowy tron", "Popioły" in title order and cost 79.80 together, and
     * Lodowy tron alone is 39.90, so each costs 39.90. RABAT10 gives 79.80 × 0.9 = 71.82 and
     * DUZYKOSZYK20 gives 79.80 × 0.8 = 63.84. Once Popioły is removed, 39.90 is below the 50 zł
     * the second code needs, so its row goes and no old total is shown.
     */
    @Test
    public void promotionCodesComeFirstItemsBySortedTitleAndTheOldTotalShowsOnlyWhenItDiffers() {
        MainActivity main = CartSteps.logIn(READER);
        CartSteps.addToCart(main, 105);
        CartSteps.addToCart(main, 104);
        CartSectionActivity cart = CartSteps.openCart(main);
        CartActivityViewModel model = cart.getmBinding().getModel();
        // No code has been entered yet, so there is no old total to show.
        assertEquals(View.GONE, model.getOldPriceVisibility().get());
        assertEquals(Arrays.asList("Lodowy tron", "Popioły"), titles(cart));

        CartSteps.enterPromotionCode(cart, "RABAT10");
        // Waited for rather than checked at once, since the old total becomes visible only some
        // time after the code is entered.
        assertTrue(AppDriver.waitUntil(() -> model.getOldPriceVisibility().get() == View.VISIBLE, CartSteps.WAIT));
        assertEquals(Arrays.asList("RABAT10", "Lodowy tron", "Popioły"), titles(cart));
        // Both totals are on screen: 79.80 before the code and 71.82 after it, formatted the way
        // the cart formats prices.
        assertTrue(AppDriver.texts(cart).containsAll(Arrays.asList(CartSteps.price(cart, 79.80f), CartSteps.price(cart, 71.82f))));
        // The same code in lower case is refused as already added, so codes are matched regardless
        // of case.
        CartSteps.enterPromotionCode(cart, "rabat10");
        assertTrue(CartSteps.waitForDialogText(cart.getString(R.string.alert_promo_code_already_added)));
        CartSteps.clickInDialog(cart.getString(R.string.all_alert_close));

        // Another code takes the first one's place; it needs 50 zł, so it leaves with the removed item.
        CartSteps.enterPromotionCode(cart, "DUZYKOSZYK20");
        // The new discount's total, 63.84, is awaited; the rows then list only the new code, so it
        // replaced RABAT10 instead of joining it.
        assertTrue(CartSteps.waitForText(cart, CartSteps.price(cart, 63.84f)));
        assertEquals(Arrays.asList("DUZYKOSZYK20", "Lodowy tron", "Popioły"), titles(cart));
        // Clicks the imageButton in the row titled Popioły, which removes that item from the cart.
        CartSteps.clickRow(cart.findViewById(R.id.cart_recycler_view), R.id.imageButton, "Popioły");
        assertTrue(AppDriver.waitUntil(() -> titles(cart).equals(Arrays.asList("Lodowy tron")), CartSteps.WAIT));
        assertEquals(View.GONE, model.getOldPriceVisibility().get());
        // With no code left the total is just Lodowy tron's price; the tolerance absorbs float
        // rounding.
        assertEquals(39.90f, model.getTotalCurrentPrice().get(), 0.001f);
    }

    /**
     * Four payment methods are offered in a fixed order, and cancelling the choice starts nothing.
     * Each method's screen shows and checks only its own fields: BLIK rejects a five-digit code,
     * bank transfer needs a bank, and card shows the new card view and the shortened service
     * advice. None of these steps may send a payment init request.
     */
    @Test
    public void paymentMethodChoiceListsTheCartsMethodsAndEachMethodChecksItsOwnFields() {
        MainActivity main = CartSteps.logIn("karta@example.com");
        CartSteps.addToCart(main, 104);
        CartSectionActivity cart = CartSteps.openCart(main);
        CartSteps.click(cart, cart.getString(R.string.all_alert_next));
        assertTrue(CartSteps.waitForDialogText(cart.getString(R.string.payment_method__title)));
        List<String> offered = CartSteps.dialogTexts();
        List<String> methods = Arrays.asList(cart.getString(R.string.payment_method__quick), cart.getString(R.string.payment_method__card),
                cart.getString(R.string.payment_method__blik), cart.getString(R.string.payment_method__bank_transfer));
        // Element 0 of the dialog texts is left out of the comparison; the next four must be the
        // methods in exactly this order.
        assertEquals(methods, offered.subList(1, 5));
        CartSteps.clickInDialog(cart.getString(R.string.all_alert_cancel));
        // After cancelling, the buy progress must not be visible and no confirmation screen may
        // have been started.
        assertEquals(View.GONE, cart.getmBinding().getModel().getBuyProgressVisibility().get());
        assertNull(org.robolectric.Shadows.shadowOf(cart).getNextStartedActivity());

        // Request log position before any method is chosen; the check at the end reads only the
        // requests logged after it.
        long log = CartSteps.logLength();
        BuyConfirmationActivity blik = CartSteps.choosePayment(cart, R.string.payment_method__blik);
        assertEquals(View.VISIBLE, blik.findViewById(R.id.eBlikCode).getVisibility());
        assertFalse(blik.findViewById(R.id.new_card_view).isShown());
        ((EditText) blik.findViewById(R.id.eBlikCode)).setText("12345");
        CartSteps.click(blik, BUY);
        // The failed check first shows a dialog; after it is closed, the field's validation text
        // stays on the screen.
        CartSteps.clickInDialog(blik.getString(R.string.all_alert_close));
        assertNotNull(AppDriver.findByText(blik, blik.getString(R.string.all__validation_blik)));
        // Each method screen is finished before the next is chosen, so choosePayment opens a new
        // one from the cart.
        blik.finish();

        BuyConfirmationActivity bank = CartSteps.choosePayment(cart, R.string.payment_method__bank_transfer);
        assertFalse(bank.findViewById(R.id.eBlikCode).isShown());
        // No bank has been picked, so buying stops at the bank-required check.
        CartSteps.click(bank, BUY);
        CartSteps.clickInDialog(bank.getString(R.string.all_alert_close));
        assertNotNull(AppDriver.findByText(bank, bank.getString(R.string.all__validation_bank_required)));
        bank.finish();

        BuyConfirmationActivity card = CartSteps.choosePayment(cart, R.string.payment_method__card);
        assertTrue(card.findViewById(R.id.new_card_view).isShown());
        // The service advice shows its beginning until expanded.
        assertTrue(AppDriver.texts(card).stream().anyMatch(text -> text.startsWith("Przyjmuję do wiadomości") && text.contains("...")));
        card.finish();
        // No "/init " request appears in the log, so choosing a method and failing its checks
        // never starts a payment.
        assertFalse(CartSteps.serverRequestsSince(log).toString().contains("/init "));
    }

    /**
     * A valid BLIK purchase leads to repeated status requests for order 100001 while the dialog
     * shows the awaiting message. The rest builds orders directly through the API and shows
     * OrderStatusDialog for three of them: a rejected BLIK order, a completed free order named by
     * its confirmation key, and an unknown order id.
     */
    @Test
    public void orderStatusPollsTheOrderWhileItWaitsAndShowsEachOutcome() {
        MainActivity main = CartSteps.logIn(READER);
        CartSteps.addToCart(main, 104);
        CartSectionActivity cart = CartSteps.openCart(main);
        BuyConfirmationActivity buy = CartSteps.choosePayment(cart, R.string.payment_method__blik);
        // Log position taken after reaching the BLIK screen, so only the requests of the purchase
        // itself are read below.
        long log = CartSteps.logLength();
        ((EditText) buy.findViewById(R.id.eBlikCode)).setText("123456");
        CartSteps.click(buy, BUY);
        // The first order of a fresh shop is 100001; the cart's id is not an order's.
        assertTrue(AppDriver.waitUntil(() -> statusPolls(log, "100001") >= 2, 3 * CartSteps.WAIT));
        // The cart id taken from the BLIK init request must never appear as the order id of a
        // status request.
        assertFalse(CartSteps.serverRequestsSince(log).toString().contains("/order/" + cartIdOf(log) + "/status"));
        assertTrue(CartSteps.texts(CartSteps.fragmentDialog(buy, "PaymentStatusDialog").getWindow().getDecorView())
                .contains(buy.getString(R.string.payment_awaiting_message)));

        // A new CartPromoCodeViewModel is made only to reach its API and user manager fields, from
        // which the payments controller is built.
        ApiManagerInterface api = new CartPromoCodeViewModel().mApiManager;
        PaymentsController payments = new PaymentsController(api, new CartPromoCodeViewModel().mUserManager);
        // A BLIK code the bank cannot take: the stand-in rejects that order.
        String rejectCart = CartSteps.await(payments.addItemToCart(null, 105, null)).getCartId();
        // The order database id from the purchase answer is turned into the string form the dialog
        // takes.
        String rejected = String.valueOf(CartSteps.await(api.completeBlikPurchase(rejectCart, blik("12ab", 39.90f))).getOrderDBId());
        assertEquals(new StatusShown("Płatność odrzucona.", false), showStatus(main, rejectCart, rejected));
        // A free order completes: its key names it.
        String path = CartSteps.await(payments.freePurchaseProduct(111, null)).getOrderConfirmationPath();
        // Splitting the confirmation path on "/" and taking index 2 picks its third piece: for a
        // path like "/a/b" that is "b".
        String key = path.split("/")[2];
        // No cart id is passed, so the key alone must be enough for the dialog to report success.
        assertEquals(new StatusShown("Płatność zakończona z sukcesem.", true), showStatus(main, null, key));
        // An order id the shop does not know ends in the error text with NOT_FOUND on its second
        // line, and the order counts as not paid.
        assertEquals(new StatusShown("Błąd płatności.\nNOT_FOUND", false), showStatus(main, null, "999"));
    }

    /**
     * Three error paths: a product that cannot be bought, changed terms that must be accepted
     * before paying, and a cart total changed after the payment screen read it.
     */
    @Test
    public void shopErrorCodesShowTheirDialogs() {
        MainActivity main = CartSteps.logIn("nowe.zasady@example.com");
        // Pressing buy on product 112's ebook ends in the not-available dialog.
        ProductDetailsActivity withdrawn = CartSteps.openProduct(main, 112, Section.EBOOK);
        CartSteps.click(withdrawn, withdrawn.getString(R.string.product_details__buy_button, "ebook"));
        assertTrue(CartSteps.waitForDialogText(withdrawn.getString(R.string.product_not_available)));
        withdrawn.finish();

        // Changed terms not accepted: the purchase answers CHANGED_TOS_REQUIRED, whose dialog leads to the terms.
        CartSteps.addToCart(main, 104);
        CartSteps.addToCart(main, 101);
        CartSectionActivity cart = CartSteps.openCart(main);
        CartSteps.enterPromotionCode(cart, "RABAT10");
        // RABAT10 on items 104 and 101 gives 58.32, which is 0.9 × 64.80, so item 101 costs 64.80
        // − 39.90 = 24.90.
        assertTrue(CartSteps.waitForText(cart, CartSteps.price(cart, 58.32f)));
        BuyConfirmationActivity buy = CartSteps.choosePayment(cart, R.string.payment_method__blik);
        // The administrator change dialog appears on its own when the BLIK screen opens; it is
        // cancelled so the purchase can go on.
        assertTrue(AppDriver.waitUntil(() -> CartSteps.fragmentDialog(buy, "ZmianaAdministratora") != null, CartSteps.WAIT));
        CartSteps.fragmentDialog(buy, "ZmianaAdministratora").findViewById(R.id.cancelButton).performClick();
        ((EditText) buy.findViewById(R.id.eBlikCode)).setText("123456");
        CartSteps.click(buy, BUY);
        // The changed-terms answer shows this info dialog; accepting it opens the TOS dialog.
        assertTrue(CartSteps.waitForDialogText(buy.getString(R.string.terms_of_service_change_info)));
        CartSteps.clickInDialog(buy.getString(R.string.alert_pushinfo_accept));
        assertTrue(AppDriver.waitUntil(() -> CartSteps.fragmentDialog(buy, "TOS") != null, CartSteps.WAIT));
        Dialog terms = CartSteps.fragmentDialog(buy, "TOS");
        // Accept is pressed only once the terms text is visible.
        assertTrue(AppDriver.waitUntil(() -> terms.findViewById(R.id.contentLabel).getVisibility() == View.VISIBLE, CartSteps.WAIT));
        terms.findViewById(R.id.acceptButton).performClick();
        // Waits until the TOS dialog is gone, so the next buy click reaches the payment screen.
        assertTrue(AppDriver.waitUntil(() -> CartSteps.fragmentDialog(buy, "TOS") == null, CartSteps.WAIT));

        // The code left the cart elsewhere after this screen took its total: PRICE_CHANGED, and the buy button is back.
        PromotionCodeRequestDto code = new PromotionCodeRequestDto();
        code.setCode("RABAT10");
        ApiManagerInterface api = new CartPromoCodeViewModel().mApiManager;
        // Removing the code through the API raises the server's total to 64.80 while this screen
        // still holds 58.32.
        CartSteps.await(api.removePromotionCode(new CartPromoCodeViewModel().mUserManager.getCartId(), code));
        CartSteps.click(buy, BUY);
        assertTrue(CartSteps.waitForDialogText("PRICE_CHANGED"));
        // Confirming the price dialog leaves the user on the payment screen, where the buy button
        // can be pressed again.
        CartSteps.clickInDialog(buy.getString(R.string.all_alert_confirm));
        assertNotNull(AppDriver.findByText(buy, BUY));
    }

    /**
     * What an order status dialog showed: its message text and whether the dismiss listener
     * reported the order as paid.
     */
    private static final class StatusShown {
        final String text;
        final boolean paid;

        StatusShown(String text, boolean paid) {
            this.text = text;
            this.paid = paid;
        }

        @Override
        public boolean equals(Object o) {
            // Equal only when both text and paid match, so one assertEquals checks the message and
            // the outcome together.
            return o instanceof StatusShown && ((StatusShown) o).text.equals(text) && ((StatusShown) o).paid == paid;
        }

        @Override
        public int hashCode() {
            // Only the text is hashed; objects that are equal always share their text, so the
            // hashCode contract holds.
            return text.hashCode();
        }

        @Override
        public String toString() {
            // Used in failure messages: the text, with " (paid)" appended for paid outcomes.
            return text + (paid ? " (paid)" : "");
        }
    }

    /** Shows the order status dialog as the purchase does, waits for its outcome, and closes it. */
    private static StatusShown showStatus(MainActivity main, String cartId, String orderId) {
        // Opened with "Płatność" and 0f as its first and last arguments; cartId may be null, as
        // the free and unknown order cases pass.
        OrderStatusDialog dialog = new OrderStatusDialog("Płatność", cartId, orderId, 0f);
        // One-element array so the listener lambda can store the result; null means the dialog has
        // not been dismissed yet.
        Boolean[] paid = new Boolean[1];
        dialog.setDismissListener((isPaid, status) -> paid[0] = isPaid);
        // Shown under the same tag the purchase uses, which is how fragmentDialog finds it below.
        dialog.show(main.getSupportFragmentManager(), "PaymentStatusDialog");
        String close = main.getString(R.string.all_alert_close);
        // The outcome is taken as ready once the close button's text is in the dialog.
        assertTrue(AppDriver.waitUntil(() -> CartSteps.fragmentDialog(main, "PaymentStatusDialog") != null
                && CartSteps.texts(CartSteps.fragmentDialog(main, "PaymentStatusDialog").getWindow().getDecorView()).contains(close), CartSteps.WAIT));
        // Texts are read before closing, since the dialog's views are gone after it is dismissed.
        List<String> texts = CartSteps.texts(CartSteps.fragmentDialog(main, "PaymentStatusDialog").getWindow().getDecorView());
        CartSteps.clickInDialog(close);
        // The result is waited for rather than read at once after the click.
        assertTrue(AppDriver.waitUntil(() -> paid[0] != null, CartSteps.WAIT));
        // The message is the text just before the last one in the dialog.
        return new StatusShown(texts.get(texts.size() - 2), paid[0]);
    }

    /**
     * Counts the logged GET status requests for the given order id since the given log position.
     */
    private static long statusPolls(long log, String id) {
        return CartSteps.serverRequestsSince(log).stream().filter(line -> line.contains("GET /rest/v3/order/" + id + "/status")).count();
    }

    /**
     * Finds the first BLIK init request since the log position and returns the path segment after
     * "/rest/v3/cart/". For "/rest/v3/cart/c7/payment/blik/init" that is "c7". Fails the test if
     * no such request was logged.
     */
    private static String cartIdOf(long log) {
        for (String line : CartSteps.serverRequestsSince(log)) {
            if (line.contains("/payment/blik/init")) {
                return line.split("/rest/v3/cart/")[1].split("/")[0];
            }
        }
        throw new AssertionError("no BLIK payment");
    }

    /**
     * Builds the BLIK body sent directly to the API: the given code and price, an empty marketing
     * source, a fixed referer, and an agreed service-providing agreement with block versions.
     */
    private static BlikPaymentInitDto blik(String code, float price) {
        BlikPaymentInitDto blik = new BlikPaymentInitDto();
        blik.setBlikCode(code);
        blik.setPrice(price);
        blik.setMarketingSource(new MarketingSourceParametersDto());
        RefererDto referer = new RefererDto();
        referer.setDomain("bookstore.example");
        referer.setDate("2026-01-01");
        blik.setReferer(referer);
        ServiceProvidingPaymentAgreementDto agreement = new ServiceProvidingPaymentAgreementDto();
        agreement.setAgreed(true);
        agreement.setBlockVersions(new BlockVersionsDto("6", "5"));
        blik.setServiceProviding(agreement);
        return blik;
    }

    /** The cart's rows as they read: a promotion code's, else an item's title. */
    private static List<String> titles(CartSectionActivity cart) {
        // getChildCount counts laid-out child views, not adapter items, so only rows currently on
        // screen are read.
        RecyclerView list = cart.findViewById(R.id.cart_recycler_view);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first text of each row is its title, or the code for a promotion-code row.
            out.add(CartSteps.texts(list.getChildAt(i)).get(0));
        }
        return out;
    }
}
