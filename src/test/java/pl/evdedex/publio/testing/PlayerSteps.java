package pl.evdedex.publio.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.media.session.MediaSession;
import android.net.NetworkInfo;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.ExoPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.databinding.FragmentPlayerBinding;
import pl.evdedex.publio.player.PlaybackRequest;
import pl.evdedex.publio.player.PublioPlayerService;
import pl.evdedex.publio.ui.activities.ShelfSectionActivity;
import pl.evdedex.publio.ui.fragments.PlayerFragment;

/**
 * Steps of the audiobook player's tests: the user's way from the launcher to the player, and the
 * host's part that Robolectric leaves out (the bound player service, the platform's media
 * metadata, the clock that plays the audio).
 */
public final class PlayerSteps {

    public static final String LOGIN = "czytelnik@example.com";
    public static final String PASSWORD = "Haslo123!";
    /** Audiobook 201 of the reader's library: three MP3 chapters of 4, 5 and 6 s. */
    public static final int AUDIOBOOK = 201;
    public static final String AUDIOBOOK_TITLE = "Cisza nad jeziorem";
    public static final String AUDIOBOOK_FILE = "cisza-nad-jeziorem-%02d";

    /** The screen on show, which play() draws as the display would (views animate, a drawer slides, only when drawn). */
    public static Activity screen;
    private static Bitmap frame;

    /** The player service hosted last (see hostPlayerService). */
    public static PublioPlayerService service;

    private PlayerSteps() {
    }

    /** Launcher, welcome screen, login screen with the reader's account; returns the screen logging in leads to. */
    public static Activity logIn() {
        screen = null;
        ShopStandIn.start();
        onWifi();
        return AccountSteps.logIn(LOGIN, PASSWORD);
    }

    /**
     * Logs in, opens the audiobook shelf and the audiobook on it (the first tap fetches its
     * chapter list, the second opens it); returns the player screen, its service hosted.
     */
    public static FragmentActivity openAudiobook() {
        Activity main = logIn();
        hostPlayerService();
        mediaDurations(AUDIOBOOK, AUDIOBOOK_FILE, 3);
        Intent intent = new Intent(main, ShelfSectionActivity.class)
                .putExtras(ShelfSectionActivity.createShelfScreenExtras(ShelfSectionActivity.Section.AUDIOBOOK));
        Activity shelf = AppDriver.start(intent);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.findByText(shelf, AUDIOBOOK_TITLE) != null, 10000));
        click(shelf, AUDIOBOOK_TITLE);
        assertTrue(AppDriver.waitUntil(() -> {
            SimpleProductLibrary product = app(ShelfManager.class).getProduct(AUDIOBOOK);
            return product != null && product.isDownloaded() && app(ShelfManager.class).getFilesForProduct(AUDIOBOOK).size() == 3;
        }, 20000));
        click(shelf, AUDIOBOOK_TITLE);
        screen = AppDriver.next(shelf, 5000);
        return (FragmentActivity) screen;
    }

    /** Play on the first chapter, not downloaded yet: the dialog's "current chapter" downloads it, and it plays. */
    public static void playFirstChapter(FragmentActivity player) {
        FragmentPlayerBinding binding = field(fragment(player, PlayerFragment.class), "mBinding");
        click(binding.playPause);
        DialogFragment dialog = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("audiobookDownload");
        click(dialog.getDialog().findViewById(R.id.download_current_button));
        assertTrue(playUntil(() -> exo().isPlaying(), 15000));
    }

    /**
     * Plays the system's part in binding: the app's binds to the player service reach a real
     * PublioPlayerService created here.
     */
    public static PublioPlayerService hostPlayerService() {
        Application app = RuntimeEnvironment.getApplication();
        screen = null;
        service = Robolectric.buildService(PublioPlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PublioPlayerService.class),
                service.onBind(new Intent(app, PublioPlayerService.class)));
        return service;
    }

    /**
     * The platform's metadata reader knows the length of the stand-in's chapter files (silent MP3
     * of 3 + n seconds) once they are where the app saves them.
     */
    public static void mediaDurations(int productId, String namePattern, int chapters) {
        for (int n = 1; n <= chapters; n++) {
            mediaDuration("products", productId, String.format(namePattern, n) + ".mp3", 3 + n);
        }
    }

    /**
     * The length the platform's metadata reader gives for a stand-in MP3 of these seconds (frames
     * of 1152 samples at 44.1 kHz) saved by the app under filesDir/folder/id_name/name.
     */
    public static void mediaDuration(String folder, int productId, String name, int seconds) {
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), folder + "/" + productId + "_"
                + name.replace(".", "_") + "/" + name).getPath();
        long frames = (long) Math.ceil(seconds * 44100.0 / 1152);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(frames * 1152 * 1000 / 44100));
    }

    /**
     * A silent MP3 of these seconds, as the stand-in serves them (MPEG-1 Layer III frames of 1152
     * samples at 44.1 kHz, 128 kbit/s, empty main data); returns its length in milliseconds.
     */
    public static long silentMp3(File file, int seconds) throws IOException {
        long frames = (long) Math.ceil(seconds * 44100.0 / 1152);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            long rest = 0;
            for (long i = 0; i < frames; i++) {
                rest += 144L * 128000L % 44100L;
                boolean padding = rest >= 44100L;
                if (padding) {
                    rest -= 44100L;
                }
                byte[] frame = new byte[padding ? 418 : 417];
                frame[0] = (byte) 0xFF;
                frame[1] = (byte) 0xFB;
                frame[2] = (byte) (padding ? 0x92 : 0x90);
                frame[3] = (byte) 0x64;
                out.write(frame);
            }
        }
        return frames * 1152 * 1000 / 44100;
    }

    /** The ExoPlayer of the hosted player service. */
    public static ExoPlayer exo() {
        return field(service, "player");
    }

    /** The compat token of the hosted player's media session. */
    public static MediaSessionCompat.Token sessionToken() {
        return ((PublioPlayerService.PlayerBinder) service.onBind(null)).getSessionToken();
    }

    /**
     * The callback the system calls on the player's media session (buttons, a car's controls):
     * Robolectric's framework session carries no calls from controllers, so tests call it as the
     * system would.
     */
    public static MediaSession.Callback sessionCallback() {
        MediaSessionCompat session = field(service, "mediaSession");
        return field(field(session.getMediaSession(), "mCallback"), "mCallback");
    }

    /** The request the shelf opens the audiobook with. */
    public static PlaybackRequest request() {
        return PlaybackRequest.forSimpleProductLibrary(app(ShelfManager.class).getProduct(AUDIOBOOK));
    }

    /** Lets the audio play: the clock moves on while the player's threads and the main looper run. */
    public static void play(long millis) {
        for (long done = 0; done < millis; done += 10) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (screen != null && !screen.isFinishing()) {
                View root = screen.getWindow().getDecorView();
                if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                    frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                }
                root.draw(new Canvas(frame));
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits (real time, as AppDriver.waitUntil) while the clock moves on in small steps, as the player needs it to. */
    public static boolean playUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            play(10);
        }
        return true;
    }

    /** The device is on Wi-Fi (Robolectric's default network is mobile data, which makes downloads ask first). */
    public static void onWifi() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The app's single instance of a manager, as its Dagger component provides it. */
    @SuppressWarnings("unchecked")
    public static <T> T app(Class<T> type) {
        Object component = PublioAgoraApplication.getComponent(RuntimeEnvironment.getApplication());
        String name = "provide" + type.getSimpleName() + "Provider";
        for (Class<?> c = component.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    return (T) ((Provider<?>) get(component, field)).get();
                }
            }
        }
        throw new AssertionError("no provider of " + type);
    }

    /** A field of a screen part (its view model, its binding), as the app keeps it. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    return (T) get(owner, field);
                }
            }
        }
        throw new AssertionError("no field " + name + " in " + owner.getClass());
    }

    private static Object get(Object owner, Field field) {
        try {
            field.setAccessible(true);
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen's fragment of this type. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks the nearest clickable view around the text: itself, or the first clickable one in its row (a list row's cover). */
    public static void click(Activity activity, String text) {
        View view = AppDriver.findByText(activity, text);
        assertNotNull(text, view);
        click(view);
    }

    /** Clicks the view, or the nearest clickable one around it. */
    public static void click(View view) {
        for (View row = view; row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
            View target = clickable(row);
            if (target != null) {
                assertTrue("enabled " + target, target.isEnabled());
                assertTrue(target.performClick());
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("nothing to click at " + view);
    }

    private static View clickable(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
