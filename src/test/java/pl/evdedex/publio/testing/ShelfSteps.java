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
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Stream;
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

/** Steps of the shelf jobs: the real screens, moved between as Android does and tapped as a user does. */
public final class ShelfSteps {

    public static final long TIMEOUT = 20000;
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    private ShelfSteps() {
    }

    /** Waits for the probe to give a value (not null, not false). */
    public static <T> T await(Supplier<T> probe, Supplier<String> failure) {
        Object[] value = new Object[1];
        AppDriver.waitUntil(() -> (value[0] = probe.get()) != null && !Boolean.FALSE.equals(value[0]), TIMEOUT);
        if (value[0] == null || Boolean.FALSE.equals(value[0])) {
            throw new AssertionError(failure.get());
        }
        @SuppressWarnings("unchecked")
        T result = (T) value[0];
        return result;
    }

    /** On Wi-Fi (Robolectric starts on a mobile network), logged in, on the shelf tab. */
    public static MainActivity logInToShelf() {
        network(ConnectivityManager.TYPE_WIFI);
        MainActivity main = logIn();
        main.findViewById(R.id.nav_my).performClick();
        await(() -> main.findViewById(R.id.recyclerview_mychips), () -> "no shelf tab");
        return main;
    }

    /** From the launcher through the welcome and login screens to the main screen, logged in. */
    public static MainActivity logIn() {
        ShopStandIn.start();
        Activity welcome = AppDriver.next(AppDriver.start(AppDriver.launcherIntent()), TIMEOUT);
        click(welcome, welcome.getString(R.string.welcome__login));
        EditText email = await(() -> welcome.findViewById(R.id.loginEmailField), () -> "no login screen");
        email.setText("czytelnik@example.com");
        ((EditText) welcome.findViewById(R.id.loginPasswordField)).setText("Haslo123!");
        welcome.findViewById(R.id.loginButton).performClick();
        return (MainActivity) start(started(welcome, MainActivity.class));
    }

    /** A network of the type, or offline for null. */
    public static void network(Integer type) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Starts the activity the intent names, keeping its lifecycle at hand. */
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

    /** The activity of the type that from starts comes to the front. */
    public static Activity open(Activity from, Class<? extends Activity> type) {
        Intent intent = started(from, type);
        CONTROLLERS.get(from).pause();
        Activity next = start(intent);
        CONTROLLERS.get(from).stop();
        return next;
    }

    /** Back: the top activity ends and the one below comes to the front. */
    public static void back(Activity top, Activity below) {
        top.finish();
        CONTROLLERS.get(top).pause();
        CONTROLLERS.get(below).restart().start().resume();
        CONTROLLERS.get(top).stop().destroy();
        AppDriver.waitUntil(() -> false, 0);
    }

    /** The intent of the activity of the type that from starts. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        return await(() -> {
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    return next;
                }
            }
            return null;
        }, () -> from.getClass().getSimpleName() + " started no " + type.getSimpleName());
    }

    /** Taps the visible view showing the text (its nearest clickable parent, as a finger does). */
    public static void click(Activity activity, String text) {
        clickable(await(() -> AppDriver.findByText(activity, text),
                () -> "no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": " + AppDriver.texts(activity))).performClick();
        AppDriver.waitUntil(() -> false, 0);
    }

    /** Taps the view showing the text in the dialog on top. */
    public static void dialogClick(String text) {
        clickable(await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View[] found = new View[1];
            if (dialog != null && dialog.isShowing()) {
                forEach(dialog.getWindow().getDecorView(), v -> found[0] = found[0] == null && v.getVisibility() == View.VISIBLE
                        && v instanceof TextView && text.contentEquals(((TextView) v).getText()) ? v : found[0]);
            }
            return found[0];
        }, () -> "no dialog with \"" + text + "\"")).performClick();
        AppDriver.waitUntil(() -> false, 0);
    }

    private static View clickable(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The cover (the tappable part) of the shelf or shop cell whose title is shown. */
    public static View cover(Activity activity, String title) {
        // Like a user, it swipes the horizontal rows along until the title shows.
        View view = await(() -> {
            View found = AppDriver.findByText(activity, title);
            if (found == null) {
                forEach(activity.getWindow().getDecorView(), v -> {
                    if (v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() != null
                            && ((RecyclerView) v).getLayoutManager().canScrollHorizontally()) {
                        v.scrollBy(v.getWidth() / 2, 0);
                    }
                });
            }
            return found;
        }, () -> "no cell \"" + title + "\": " + AppDriver.texts(activity));
        while (view.findViewById(R.id.cover) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(R.id.cover);
    }

    /** Waits for the activity to show all the texts. */
    public static void awaitTexts(Activity activity, String... texts) {
        await(() -> AppDriver.texts(activity).containsAll(Arrays.asList(texts)), () -> Arrays.asList(texts) + " not in " + AppDriver.texts(activity));
    }

    /** The first view of the type in the activity's window. */
    public static <V extends View> V view(Activity activity, Class<V> type) {
        List<V> found = new ArrayList<>();
        forEach(activity.getWindow().getDecorView(), v -> {
            if (type.isInstance(v)) {
                found.add(type.cast(v));
            }
        });
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every view under root (itself included), depth first. */
    public static void forEach(View root, Consumer<View> action) {
        action.accept(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            forEach(((ViewGroup) root).getChildAt(i), action);
        }
    }

    /** Runs the main looper frame by frame, drawing the window as the screen does. */
    public static void frames(Activity activity, long millis) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        for (long t = 0; t < millis; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            decor.draw(new Canvas(bitmap));
        }
    }

    /** Opens the shelf section behind a chip or button of the shelf tab. */
    public static Activity openSection(Activity from, String text) {
        click(from, text);
        return open(from, ShelfSectionActivity.class);
    }

    /** The items of the shelf section's grid, in the order shown. */
    @SuppressWarnings("unchecked")
    public static List<SimpleProductLibrary> items(Activity section) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) section.findViewById(R.id.recycler_view)).getAdapter();
        return ((RxPaginationAdapter<SimpleProductLibrary, ?>) adapter).getItems();
    }

    public static List<String> titles(Activity section) {
        List<String> titles = new ArrayList<>();
        items(section).forEach(item -> titles.add(item.getTitle()));
        return titles;
    }

    /** Waits for the section to show exactly these titles, in this order. */
    public static void awaitTitles(Activity section, String... titles) {
        await(() -> titles(section).equals(Arrays.asList(titles)), () -> "expected " + Arrays.asList(titles) + " but shown " + titles(section));
    }

    /** The shelf item of the section with the title, waiting for it. */
    public static SimpleProductLibrary item(Activity section, String title) {
        return await(() -> items(section).stream().filter(item -> title.equals(item.getTitle())).findFirst().orElse(null),
                () -> "no item \"" + title + "\": " + titles(section));
    }

    /** Taps a publication, picks the format when asked, and waits for the download. */
    public static SimpleProductLibrary download(Activity section, String title, String format) {
        SimpleProductLibrary item = item(section, title);
        cover(section, title).performClick();
        if (format != null) {
            dialogClick(format);
            dialogClick(section.getString(R.string.all_alert_confirm));
        }
        await(item::isDownloaded, () -> "\"" + title + "\" not downloaded: state " + item.getStateOfItem());
        return item;
    }

    /** Pulls the shelf grid down to reload it. */
    public static void pullToRefresh(Activity section) {
        SwipeRefreshLayout layout = section.findViewById(R.id.refreshLayout);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        AppDriver.waitUntil(() -> false, 0);
    }

    /** The shelf section number a ShelfSectionActivity intent asks for. */
    public static int section(Intent intent) {
        return intent.getIntExtra(ShelfSectionActivity.createShelfScreenExtras(0).keySet().iterator().next(), -1);
    }

    /** The file a reader intent opens (BaseReaderActivity's extras). */
    public static String readerFile(Intent intent) {
        Bundle probe = BaseReaderActivity.createExtras("file", null, 0, null, false);
        return probe.keySet().stream().filter(key -> "file".equals(probe.get(key))).findFirst().map(intent::getStringExtra).orElse(null);
    }

    /** The request an intent for PlayerActivity carries. */
    public static PlaybackRequest playbackRequest(Intent intent) {
        return intent.getExtras().keySet().stream().filter(key -> intent.getExtras().get(key) instanceof Parcelable)
                .findFirst().map(key -> (PlaybackRequest) Parcels.unwrap(intent.getParcelableExtra(key))).orElse(null);
    }

    /** A singleton of the app's object graph, by its provider's name. */
    @SuppressWarnings("unchecked")
    public static <T> T provided(String provider) {
        Object component = PublioAgoraApplication.getComponent(RuntimeEnvironment.getApplication());
        return ((dagger.internal.Provider<T>) ReflectionHelpers.getField(component, provider)).get();
    }

    /** Lines of the stand-in server's log that contain the text. */
    public static long serverLog(String text) {
        File log = new File(System.getProperty("basedir", System.getProperty("user.dir")), "target/standin/server.log");
        try (Stream<String> lines = Files.lines(log.toPath())) {
            return lines.filter(line -> line.contains(text)).count();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A small PDF file with the title and an author in its information dictionary. */
    public static byte[] pdf(String title, int pages) {
        StringBuilder kids = new StringBuilder();
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(5 + i).append(" 0 R ");
            body.append(5 + i).append(" 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] >>\nendobj\n");
        }
        return ("%PDF-1.4\n1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n"
                + "2 0 obj\n<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>\nendobj\n"
                + "4 0 obj\n<< /Title (" + title + ") /Author (Jan Testowy) >>\nendobj\n" + body
                + "trailer\n<< /Root 1 0 R /Info 4 0 R >>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A small EPUB file with the title, an author and one chapter. */
    public static byte[] epub(String title) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            String[] entries = {"mimetype", "application/epub+zip",
                    "META-INF/container.xml", "<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>",
                    "OEBPS/content.opf", "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"id\">"
                    + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + title + "</dc:title><dc:creator>Jan Testowy</dc:creator>"
                    + "<dc:identifier id=\"id\">test-" + title.hashCode() + "</dc:identifier></metadata>"
                    + "<manifest><item id=\"c1\" href=\"c1.xhtml\" media-type=\"application/xhtml+xml\"/></manifest><spine><itemref idref=\"c1\"/></spine></package>",
                    "OEBPS/c1.xhtml", "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>1</title></head><body><p>" + title + "</p></body></html>"};
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry(entries[i]));
                zip.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
