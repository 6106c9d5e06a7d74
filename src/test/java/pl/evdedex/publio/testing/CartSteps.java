package pl.evdedex.publio.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.ui.activities.BuyConfirmationActivity;
import pl.evdedex.publio.ui.activities.CartSectionActivity;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.ProductDetailsActivity;

/**
 * Steps of the cart and purchase tests: the user gets in through the real screens, and each step
 * clicks what a user would and waits for what the app shows.
 */
public final class CartSteps {

    public static final String PASSWORD = "Haslo123!";
    public static final long WAIT = 10000;

    private CartSteps() {
    }

    /** From the launcher through the welcome screen's login form to the main screen. */
    public static MainActivity logIn(String email) {
        ShopStandIn.start();
        return AccountSteps.logIn(email, PASSWORD);
    }

    /** Opens a product's details from the given screen, with the extras a product tile gives. */
    public static ProductDetailsActivity openProduct(Activity from, int id, ProductTileDto.Section section) {
        ProductTileDto tile = new ProductTileDto();
        tile.setId(id);
        tile.setProductOrIssueId(id);
        tile.setSection(section);
        Intent intent = new Intent(from, ProductDetailsActivity.class).putExtras(ProductDetailsActivity.createExtras(tile));
        ProductDetailsActivity details = (ProductDetailsActivity) AppDriver.start(intent);
        String free = details.getString(R.string.all_label__free);
        String buy = details.getString(R.string.product_details__buy_button, section == ProductTileDto.Section.EMAGAZINE
                ? "ewydanie" : section.name().toLowerCase());
        AppDriver.waitUntil(() -> AppDriver.findByText(details, buy) != null || AppDriver.findByText(details, free) != null
                || AppDriver.findByText(details, details.getString(R.string.purchase__alreadyInCart_title)) != null, WAIT);
        return details;
    }

    /** Adds an e-book to the cart with the buy button of its details, and closes the details. */
    public static void addToCart(Activity from, int id) {
        ProductDetailsActivity details = openProduct(from, id, ProductTileDto.Section.EBOOK);
        click(details, details.getString(R.string.product_details__buy_button, "ebook"));
        assertTrue(waitForText(details, details.getString(R.string.purchase__alreadyInCart_title)));
        details.finish();
    }

    /** The cart screen, opened with the main screen's cart icon, once it shows its items. */
    public static CartSectionActivity openCart(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_show_cart);
        CartSectionActivity cart = (CartSectionActivity) AppDriver.next(main, WAIT);
        AppDriver.waitUntil(() -> cart.getmBinding().getModel().getRefreshing().get() == View.GONE
                && cart.getmBinding().getModel().getStatusVisibility().get() == View.GONE
                && (cartRows(cart) > 0 || cart.getmBinding().getModel().getCartListEmptyVisibility().get() == View.VISIBLE), WAIT);
        return cart;
    }

    public static int cartRows(CartSectionActivity cart) {
        RecyclerView list = cart.findViewById(R.id.cart_recycler_view);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Next in the cart, the method chosen in the payment-method dialog, and the confirmation screen it opens. */
    public static BuyConfirmationActivity choosePayment(CartSectionActivity cart, int method) {
        click(cart, cart.getString(R.string.all_alert_next));
        clickInDialog(cart.getString(method));
        clickInDialog(cart.getString(R.string.all_alert_next));
        BuyConfirmationActivity buy = (BuyConfirmationActivity) AppDriver.next(cart, WAIT);
        // Loaded once the service blocks show.
        assertTrue(waitForText(buy, buy.getString(R.string.purchase__buy_agreement_title)));
        return buy;
    }

    /** Enters a promotion code in the cart's promotion code dialog. */
    public static void enterPromotionCode(CartSectionActivity cart, String code) {
        cart.findViewById(R.id.addPrromoCodeButton).performClick();
        assertTrue(AppDriver.waitUntil(() -> fragmentDialog(cart, "promoCode") != null, WAIT));
        Dialog dialog = fragmentDialog(cart, "promoCode");
        ((EditText) dialog.findViewById(R.id.codeEditText)).setText(code);
        dialog.findViewById(R.id.recalcButton).performClick();
        AppDriver.waitUntil(() -> false, 200);
    }

    /** A price as the app shows it. */
    public static String price(Activity activity, float value) {
        return activity.getString(R.string.all__price, value);
    }

    /** The value of an app request (its answer comes on the main thread), or the error as a failure. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Single<T> request) {
        Object[] answer = new Object[2];
        request.subscribe(value -> answer[0] = value, error -> answer[1] = error);
        assertTrue(AppDriver.waitUntil(() -> answer[0] != null || answer[1] != null, WAIT));
        if (answer[1] != null) {
            throw new AssertionError(answer[1]);
        }
        return (T) answer[0];
    }

    /** Whether the cart icon in the main screen's toolbar shows the full cart. */
    public static boolean cartIconFull(MainActivity main) {
        AppDriver.waitUntil(() -> ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_show_cart) != null, WAIT);
        MenuItem item = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_show_cart);
        return item.getIcon().getConstantState().equals(main.getDrawable(R.drawable.ic_publio_cart_full).getConstantState());
    }

    /** The texts a window shows (a dialog's or an activity's), in the order of its views. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts of the dialog shown last, or an empty list when it is not showing. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    public static boolean waitForDialogText(String text) {
        return AppDriver.waitUntil(() -> dialogTexts().contains(text), WAIT);
    }

    public static boolean waitForText(Activity activity, String text) {
        return AppDriver.waitUntil(() -> AppDriver.findByText(activity, text) != null, WAIT);
    }

    /** The showing dialog of the dialog fragment with the tag, or null. */
    public static Dialog fragmentDialog(Activity activity, String tag) {
        DialogFragment fragment = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null || fragment.getDialog() == null || !fragment.getDialog().isShowing() ? null : fragment.getDialog();
    }

    /** The input of a form field that shows the hint (the card form's fields have no ids). */
    public static EditText inputWithHint(View view, String hint) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = inputWithHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view of the dialog shown last that shows the text. */
    public static void clickInDialog(String text) {
        assertTrue(text + " in " + dialogTexts(), waitForDialogText(text));
        performClick(AppDriver.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Clicks the visible view of the activity that shows the text. */
    public static void click(Activity activity, String text) {
        waitForText(activity, text);
        View view = AppDriver.findByText(activity, text);
        assertNotNull(text + " in " + AppDriver.texts(activity), view);
        performClick(view);
    }

    /** Clicks the row of a list that shows all the texts, or the row's view with the id (0: the row itself). */
    public static void clickRow(RecyclerView list, int childId, String... texts) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).containsAll(Arrays.asList(texts))) {
                performClick(childId == 0 ? row : row.findViewById(childId));
                return;
            }
        }
        throw new AssertionError(Arrays.toString(texts) + " is not in the list");
    }

    /** A label inside a clickable row: the row takes the click, as a touch would reach it. */
    private static void performClick(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.waitUntil(() -> false, 100);
    }

    /** Requests the stand-in server logged since the given length of its log (see logLength). */
    public static List<String> serverRequestsSince(long from) {
        try {
            byte[] all = Files.readAllBytes(log().toPath());
            String text = new String(all, (int) Math.min(from, all.length), (int) Math.max(0, all.length - from), StandardCharsets.UTF_8);
            List<String> lines = new ArrayList<>();
            for (String line : text.split("\n")) {
                lines.add(line);
            }
            return lines;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static long logLength() {
        return log().length();
    }

    private static File log() {
        return new File(System.getProperty("basedir", System.getProperty("user.dir")), "target/standin/server.log");
    }
}
