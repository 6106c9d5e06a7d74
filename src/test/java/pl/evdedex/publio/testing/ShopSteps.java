package pl.evdedex.publio.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;


import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import pl.evdedex.publio.R;

/**
 * The user's steps in the shop screens, for the shop tests: reaching the main screen, clicking what
 * shows a text, using the toolbar's menu and search field, and following the activities the app
 * starts.
 */
public final class ShopSteps {

    public static final long TIMEOUT = 15000;
    public static final String EMAIL = "czytelnik@example.com";
    public static final String PASSWORD = "Haslo123!";
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();

    private ShopSteps() {
    }

    /** Launcher, welcome screen, "skip": the main screen as an anonymous user, once its shop rows show. */
    public static Activity mainAnonymous() {
        Activity welcome = welcome();
        click(welcome, welcome.getString(R.string.welcome__skip));
        return shopShown(next(welcome));
    }

    /** Launcher, splash screen: the welcome screen. */
    public static Activity welcome() {
        ShopStandIn.start();
        CONTROLLERS.clear();
        return next(start(AppDriver.launcherIntent()));
    }

    /** Fills the login form the activity shows with the reader's account and sends it. */
    public static void logIn(Activity activity) {
        waitFor(activity, () -> activity.findViewById(R.id.loginEmailField) != null);
        ((EditText) activity.findViewById(R.id.loginEmailField)).setText(EMAIL);
        ((EditText) activity.findViewById(R.id.loginPasswordField)).setText(PASSWORD);
        activity.findViewById(R.id.loginButton).performClick();
    }

    /** Presses a button of the dialog shown last. */
    public static void dialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            throw new AssertionError("no dialog shown");
        }
        ((AlertDialog) dialog).getButton(which).performClick();
        AppDriver.waitUntil(() -> true, 0);
    }

    /** The row (a parent of the view) that holds a view with the id. */
    public static View rowOf(View view, int id) {
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The titles of all the products a product list holds (shown or scrolled away), in its order. */
    public static List<String> listed(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (pl.evdedex.publio.data.model.SimpleProduct product
                : ((pl.evdedex.publio.ui.adapters.ProductAdapter) list.getAdapter()).getItems()) {
            out.add(product.getTitle());
        }
        return out;
    }

    /** The titles (R.id.title) a product list shows, in the order of the list. */
    public static List<String> titles(RecyclerView list) {
        java.util.TreeMap<Integer, String> rows = new java.util.TreeMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            android.widget.TextView title = row.findViewById(R.id.title);
            if (title != null && list.getChildAdapterPosition(row) >= 0) {
                rows.put(list.getChildAdapterPosition(row), title.getText().toString());
            }
        }
        return new ArrayList<>(rows.values());
    }

    private static Activity shopShown(Activity main) {
        waitText(main, main.getString(R.string.shop__more_free));
        return main;
    }

    /** Waits for the condition, failing the test when it does not come. */
    public static void waitFor(Activity activity, java.util.function.BooleanSupplier condition) {
        if (!AppDriver.waitUntil(condition, TIMEOUT)) {
            throw new AssertionError(activity.getClass().getSimpleName() + " did not reach the state; it shows " + AppDriver.texts(activity));
        }
    }

    public static View waitText(Activity activity, String text) {
        View[] found = new View[1];
        waitFor(activity, () -> (found[0] = AppDriver.findByText(activity, text)) != null);
        return found[0];
    }

    /** Waits for a text view whose text contains the part, and returns it. */
    public static android.widget.TextView waitContaining(Activity activity, String part) {
        android.widget.TextView[] found = new android.widget.TextView[1];
        waitFor(activity, () -> {
            for (android.widget.TextView view : findAll(activity.getWindow().getDecorView(), android.widget.TextView.class)) {
                if (view.getText().toString().contains(part)) {
                    found[0] = view;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the link (clickable span) over the part of a text, as a tap on those words does. */
    public static void clickLink(Activity activity, String part) {
        android.text.style.ClickableSpan[] link = new android.text.style.ClickableSpan[1];
        android.widget.TextView[] view = new android.widget.TextView[1];
        waitFor(activity, () -> {
            for (android.widget.TextView candidate : findAll(activity.getWindow().getDecorView(), android.widget.TextView.class)) {
                int start = candidate.getText().toString().indexOf(part);
                if (start >= 0 && candidate.getText() instanceof android.text.Spanned) {
                    android.text.style.ClickableSpan[] links = ((android.text.Spanned) candidate.getText())
                            .getSpans(start, start + part.length(), android.text.style.ClickableSpan.class);
                    if (links.length > 0) {
                        link[0] = links[0];
                        view[0] = candidate;
                        return true;
                    }
                }
            }
            return false;
        });
        link[0].onClick(view[0]);
        AppDriver.waitUntil(() -> true, 0);
    }

    /** Clicks the view that shows the text, or the nearest of its parents that takes clicks. */
    public static void click(Activity activity, String text) {
        click(waitText(activity, text));
    }

    /** Clicks the view, or the nearest of its parents that takes clicks. */
    public static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.waitUntil(() -> true, 0);
    }

    /** The visible text views that show the text, in the order of the views. */
    public static List<android.widget.TextView> allWithText(Activity activity, String text) {
        List<android.widget.TextView> out = new ArrayList<>();
        for (android.widget.TextView view : findAll(activity.getWindow().getDecorView(), android.widget.TextView.class)) {
            if (text.contentEquals(view.getText())) {
                out.add(view);
            }
        }
        return out;
    }

    /** Clicks the cover of the product row that shows the title (the cover takes the row's clicks). */
    public static void clickProduct(Activity activity, String title) {
        View titleView = waitText(activity, title);
        ((View) titleView.getParent()).findViewById(R.id.cover).performClick();
        AppDriver.waitUntil(() -> true, 0);
    }

    /** Clicks the cover of the product row with the title inside the container (one of a screen's lists). */
    public static void clickProduct(View container, String title) {
        android.widget.TextView[] found = new android.widget.TextView[1];
        if (!AppDriver.waitUntil(() -> (found[0] = find(container, android.widget.TextView.class,
                v -> title.contentEquals(v.getText()))) != null, TIMEOUT)) {
            throw new AssertionError("no product " + title + " in the list");
        }
        ((View) found[0].getParent()).findViewById(R.id.cover).performClick();
        AppDriver.waitUntil(() -> true, 0);
    }

    /**
     * Starts the activity the app starts next. An intent with SINGLE_TOP for the activity's own
     * class goes to the activity itself (onNewIntent), as Android delivers it to the top instance.
     */
    public static Activity next(Activity activity) {
        Intent intent = nextIntent(activity);
        ActivityController<? extends Activity> controller = CONTROLLERS.get(activity);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && controller != null
                && activity.getClass().getName().equals(intent.getComponent().getClassName())) {
            controller.newIntent(intent);
            return activity;
        }
        Activity next = start(intent);
        // The new activity covers the one that started it, which stops, or goes when it finished.
        if (controller != null) {
            controller.pause().stop();
            if (activity.isFinishing()) {
                controller.destroy();
                CONTROLLERS.remove(activity);
            }
        }
        return next;
    }

    /** Starts the activity the app starts next, which must be of the type. */
    public static Activity next(Activity activity, Class<? extends Activity> type) {
        Activity next = next(activity);
        if (next.getClass() != type) {
            throw new AssertionError("expected " + type.getSimpleName() + ", the app opened " + next.getClass().getSimpleName());
        }
        return next;
    }

    /** Starts the activity as Android does and keeps its controller for later steps. */
    public static Activity start(Intent intent) {
        AppDriver.startProcess();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user comes back to the activity (the ones above it closed). */
    public static void comeBack(Activity activity) {
        CONTROLLERS.get(activity).restart().start().resume().postResume();
        AppDriver.waitUntil(() -> true, 0);
    }

    /** The activity started next, without starting it. */
    public static Intent nextIntent(Activity activity) {
        Intent[] started = new Intent[1];
        AppDriver.waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null, TIMEOUT);
        if (started[0] == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " started no activity");
        }
        return started[0];
    }

    /** Chooses a menu item of the activity's toolbar, as a tap on it (or on it in a submenu) does. */
    public static void menu(Activity activity, int itemId) {
        Menu menu = toolbar(activity).getMenu();
        if (!menu.performIdentifierAction(itemId, 0)) {
            throw new AssertionError("menu item not handled: " + activity.getResources().getResourceEntryName(itemId));
        }
        AppDriver.waitUntil(() -> true, 0);
    }

    public static Toolbar toolbar(Activity activity) {
        return find(activity.getWindow().getDecorView(), Toolbar.class, t -> true);
    }

    /** Opens the toolbar's search field, types the query and sends it. */
    public static SearchView search(Activity activity, String query, boolean submit) {
        android.view.MenuItem item = toolbar(activity).getMenu().findItem(R.id.action_search);
        if (!item.isActionViewExpanded()) {
            item.expandActionView();
        }
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setIconified(false);
        searchView.setQuery(query, submit);
        AppDriver.waitUntil(() -> true, 0);
        return searchView;
    }

    /** The first visible view of the type that matches, or null. */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> condition) {
        List<T> all = findAll(root, type);
        for (T view : all) {
            if (condition.test(view)) {
                return view;
            }
        }
        return null;
    }

    public static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }
}
