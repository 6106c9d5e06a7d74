package pl.evdedex.publio.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;

import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.player.PlaybackRequest;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.ShelfSectionActivity;
import pl.evdedex.publio.ui.activities.base.BaseReaderActivity;
import pl.evdedex.publio.ui.adapters.base.RxPaginationAdapter;

/**
 * Steps of the shelf jobs: logging in through the real screens and finding and clicking shelf
 * cells, as a user does.
 */
public final class ShelfSteps {

    public static final String USER = "czytelnik@example.com";
    public static final String PASSWORD = "Haslo123!";
    public static final long TIMEOUT = 20000;
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    private ShelfSteps() {
    }

    /** From the launcher through the welcome and login screens to the main screen, logged in. */
    public static MainActivity logIn() {
        ShopStandIn.start();
        // The login screen registers a Facebook callback; the SDK's own init provider and app id
        // belong to the login issue's manifest entries, so the steps start the SDK themselves.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId("0");
            FacebookSdk.setClientToken("0");
            FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        }
        Activity splash = AppDriver.start(AppDriver.launcherIntent());
        Activity welcome = AppDriver.next(splash, TIMEOUT);
        click(welcome, welcome.getString(R.string.welcome__login));
        AppDriver.waitUntil(() -> welcome.findViewById(R.id.loginEmailField) != null, TIMEOUT);
        ((EditText) welcome.findViewById(R.id.loginEmailField)).setText(USER);
        ((EditText) welcome.findViewById(R.id.loginPasswordField)).setText(PASSWORD);
        welcome.findViewById(R.id.loginButton).performClick();
        return (MainActivity) start(started(welcome, MainActivity.class));
    }

    /** Starts the activity the intent names, as Android would, keeping its lifecycle at hand. */
    public static Activity start(Intent intent) {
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

    /** Waits for the activity to start one of the given type, which comes to the front over it. */
    public static Activity open(Activity from, Class<? extends Activity> type) {
        Intent intent = started(from, type);
        CONTROLLERS.get(from).pause();
        Activity next = start(intent);
        CONTROLLERS.get(from).stop();
        return next;
    }

    /** Back from the top activity: it ends and the one below comes to the front again. */
    public static void back(Activity top, Activity below) {
        top.finish();
        CONTROLLERS.get(top).pause();
        CONTROLLERS.get(below).restart().start().resume();
        CONTROLLERS.get(top).stop().destroy();
        AppDriver.waitUntil(() -> false, 0);
    }

    /** Opens the shelf section behind a chip or button of the shelf tab and waits for its first page. */
    public static Activity openSection(Activity from, String text) {
        click(from, text);
        return open(from, ShelfSectionActivity.class);
    }

    /** Waits for the section to show exactly these titles, in this order. */
    public static void awaitTitles(Activity section, String... titles) {
        if (!AppDriver.waitUntil(() -> titles(section).equals(Arrays.asList(titles)), TIMEOUT)) {
            throw new AssertionError("expected " + Arrays.asList(titles) + " but shown " + titles(section));
        }
    }

    /** The shelf item of the section with the title, waiting for it. */
    public static SimpleProductLibrary item(Activity section, String title) {
        SimpleProductLibrary[] found = new SimpleProductLibrary[1];
        AppDriver.waitUntil(() -> {
            for (SimpleProductLibrary item : items(section)) {
                if (title.equals(item.getTitle())) {
                    found[0] = item;
                }
            }
            return found[0] != null;
        }, TIMEOUT);
        if (found[0] == null) {
            throw new AssertionError("no item \"" + title + "\": " + AppDriver.texts(section));
        }
        return found[0];
    }

    /** Taps a publication that is not on the device, picks the format when asked, and waits for the download. */
    public static SimpleProductLibrary download(Activity section, String title, String format) {
        SimpleProductLibrary item = item(section, title);
        cover(section, title).performClick();
        if (format != null) {
            dialogClick(format);
            dialogClick(section.getString(R.string.all_alert_confirm));
        }
        if (!AppDriver.waitUntil(item::isDownloaded, TIMEOUT)) {
            throw new AssertionError("\"" + title + "\" not downloaded: state " + item.getStateOfItem());
        }
        return item;
    }

    /** Pulls the shelf grid down, as the user does to reload it. */
    public static void pullToRefresh(Activity section) {
        SwipeRefreshLayout layout = section.findViewById(R.id.refreshLayout);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        AppDriver.waitUntil(() -> false, 0);
    }

    /** The titles of the section's items, in the order shown. */
    public static List<String> titles(Activity section) {
        List<String> titles = new java.util.ArrayList<>();
        for (SimpleProductLibrary item : items(section)) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /** The search field of the activity's toolbar. */
    public static SearchView searchView(Activity activity) {
        SearchView[] found = new SearchView[1];
        forEach(activity.getWindow().getDecorView(), v -> {
            if (v instanceof SearchView) {
                found[0] = (SearchView) v;
            }
        });
        return found[0];
    }

    /** The player request an intent for PlayerActivity carries. */
    public static PlaybackRequest playbackRequest(Intent intent) {
        for (String key : intent.getExtras().keySet()) {
            if (intent.getExtras().get(key) instanceof android.os.Parcelable) {
                return Parcels.unwrap(intent.getParcelableExtra(key));
            }
        }
        return null;
    }

    /** The file a reader intent opens (BaseReaderActivity's extras). */
    public static String readerFile(Intent intent) {
        Bundle probe = BaseReaderActivity.createExtras("file", null, 0, null, false);
        for (String key : probe.keySet()) {
            if ("file".equals(probe.get(key))) {
                return intent.getStringExtra(key);
            }
        }
        return null;
    }

    /** A singleton of the app's object graph, by the name of its provider (as the app's classes get it injected). */
    @SuppressWarnings("unchecked")
    public static <T> T provided(String provider) {
        Object component = PublioAgoraApplication.getComponent(RuntimeEnvironment.getApplication());
        return ((dagger.internal.Provider<T>) ReflectionHelpers.getField(component, provider)).get();
    }

    /** The shelf section number a ShelfSectionActivity intent asks for. */
    public static int section(Intent intent) {
        String key = ShelfSectionActivity.createShelfScreenExtras(0).keySet().iterator().next();
        return intent.getIntExtra(key, -1);
    }

    /** Lines of the stand-in server's log that contain the text. */
    public static long serverLog(String text) {
        try (java.util.stream.Stream<String> lines = java.nio.file.Files.lines(new java.io.File(
                System.getProperty("basedir", System.getProperty("user.dir")), "target/standin/server.log").toPath())) {
            return lines.filter(line -> line.contains(text)).count();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the device on Wi-Fi (Robolectric starts on a mobile network), or offline for null. */
    public static void network(Integer type) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Clicks the view showing the text (or its nearest clickable parent) in the dialog on top. */
    public static void dialogClick(String text) {
        Dialog[] dialog = new Dialog[1];
        View[] view = new View[1];
        AppDriver.waitUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && (view[0] = find(dialog[0].getWindow().getDecorView(), text)) != null, TIMEOUT);
        if (view[0] == null) {
            throw new AssertionError("no dialog with \"" + text + "\"");
        }
        clickable(view[0]).performClick();
        AppDriver.waitUntil(() -> false, 0);
    }

    private static View find(View root, String text) {
        View[] found = new View[1];
        forEach(root, v -> {
            if (found[0] == null && v.getVisibility() == View.VISIBLE && v instanceof TextView
                    && text.contentEquals(((TextView) v).getText())) {
                found[0] = v;
            }
        });
        return found[0];
    }

    /** On Wi-Fi, logged in, on the shelf tab of the main screen. */
    public static MainActivity logInToShelf() {
        network(ConnectivityManager.TYPE_WIFI);
        MainActivity main = logIn();
        openShelfTab(main);
        return main;
    }

    /** The shelf tab of the bottom navigation. */
    public static void openShelfTab(MainActivity main) {
        main.findViewById(R.id.nav_my).performClick();
        AppDriver.waitUntil(() -> main.findViewById(R.id.recyclerview_mychips) != null, TIMEOUT);
    }

    /** Clicks the visible view that shows the text. */
    public static void click(Activity activity, String text) {
        if (!AppDriver.waitUntil(() -> AppDriver.findByText(activity, text) != null, TIMEOUT)) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": " + AppDriver.texts(activity));
        }
        clickable(AppDriver.findByText(activity, text)).performClick();
        AppDriver.waitUntil(() -> false, 0);
    }

    /** The view, or its nearest clickable parent: where a tap on it lands. */
    private static View clickable(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The cover of the shelf cell whose title is shown, waiting for it to appear. */
    public static View cover(Activity activity, String title) {
        if (!AppDriver.waitUntil(() -> AppDriver.findByText(activity, title) != null, TIMEOUT)) {
            throw new AssertionError("no cell \"" + title + "\": " + AppDriver.texts(activity));
        }
        View view = AppDriver.findByText(activity, title);
        while (view.findViewById(R.id.cover) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(R.id.cover);
    }

    /** The items the shelf grid of the activity holds. */
    @SuppressWarnings("unchecked")
    public static List<SimpleProductLibrary> items(Activity activity) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
        return ((RxPaginationAdapter<SimpleProductLibrary, ?>) adapter).getItems();
    }

    /** Waits for the activity to start an activity of the given type and returns its intent. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        AppDriver.waitUntil(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            while (next != null) {
                shadowOf(from).getNextStartedActivity();
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
                next = shadowOf(from).peekNextStartedActivity();
            }
            return false;
        }, TIMEOUT);
        if (found[0] == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no " + type.getSimpleName());
        }
        return found[0];
    }

    /** A small PDF file with the title in its information dictionary and the given number of pages. */
    public static byte[] pdf(String title, int pages) {
        StringBuilder kids = new StringBuilder();
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(5 + i).append(" 0 R ");
            body.append(5 + i).append(" 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] >>\nendobj\n");
        }
        String text = "%PDF-1.4\n1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n"
                + "2 0 obj\n<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>\nendobj\n"
                + "4 0 obj\n<< /Title (" + title + ") /Author (Jan Testowy) >>\nendobj\n" + body
                + "trailer\n<< /Root 1 0 R /Info 4 0 R >>\n%%EOF\n";
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A small EPUB file with the title and one chapter. */
    public static byte[] epub(String title) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            entry(zip, "mimetype", "application/epub+zip");
            entry(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            entry(zip, "OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"id\">"
                    + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + title + "</dc:title><dc:creator>Jan Testowy</dc:creator>"
                    + "<dc:identifier id=\"id\">test-" + title.hashCode() + "</dc:identifier><dc:language>pl</dc:language></metadata>"
                    + "<manifest><item id=\"c1\" href=\"c1.xhtml\" media-type=\"application/xhtml+xml\"/></manifest><spine><itemref idref=\"c1\"/></spine></package>");
            entry(zip, "OEBPS/c1.xhtml", "<?xml version=\"1.0\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>1</title></head><body><p>" + title + "</p></body></html>");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static void entry(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    /** Lets the main looper run frame by frame for the given time, drawing the window each frame as the screen does. */
    public static void frames(Activity activity, long millis) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (long t = 0; t < millis; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
        bitmap.recycle();
    }

    /** Every view under root (itself included), depth first. */
    public static void forEach(View root, java.util.function.Consumer<View> action) {
        action.accept(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                forEach(((ViewGroup) root).getChildAt(i), action);
            }
        }
    }
}
