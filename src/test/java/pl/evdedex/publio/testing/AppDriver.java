package pl.evdedex.publio.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.FirebaseApp;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import pl.evdedex.publio.ui.activities.SplashScreenActivity;

/**
 * Plays the host's part for the tests and the start command: launches the app from its launcher
 * activity and follows each activity it starts, as Android would.
 */
public final class AppDriver {

    private static Application startedProcess;

    private AppDriver() {
    }

    /**
     * Creates the manifest's content providers, as Android does when it starts the app's process
     * (Robolectric creates them only on first use). The Facebook SDK initialises itself in its
     * provider (the login screen needs it), and FirebaseInitProvider the default FirebaseApp. Once for each application the test runs.
     */
    public static void startProcess() {
        if (RuntimeEnvironment.getApplication() == startedProcess) {
            return;
        }
        startedProcess = RuntimeEnvironment.getApplication();
        // A new process has no FirebaseApp; in the sandbox they outlive a test, with an earlier test's context.
        FirebaseApp.clearInstancesForTest();
        clearStatic("com.google.firebase.messaging.TopicsStore", "topicsStoreWeakReference");
        clearStatic("com.google.firebase.messaging.FirebaseMessaging", "store");
        // Nor a snack bar: an earlier test's one, whose time-out the looper's reset dropped, would hold back every new one.
        clearStatic("com.google.android.material.snackbar.SnackbarManager", "snackbarManager");
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            ProviderInfo[] providers = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(pkg, PackageManager.GET_PROVIDERS).providers;
            if (providers == null) {
                return;
            }
            for (ProviderInfo info : providers) {
                @SuppressWarnings("unchecked")
                Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(info.name);
                Robolectric.buildContentProvider(type).create(info);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher intent, as the home screen sends it. */
    public static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName());
        return intent;
    }

    public static Activity start(Intent intent) {
        startProcess();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clearStatic(String type, String field) {
        try {
            Field f = Class.forName(type).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Ends the app's background work when a test is over, as the end of its process would: the order
     * status dialog, for one, polls until it is dismissed, and a late answer would reach the next test.
     */
    public static void stopBackgroundWork() {
        Schedulers.shutdown();
        Schedulers.start();
    }

    /** Runs the main looper, with real time passing, until the condition holds or the time is up. */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** Waits for the activity to start another one, and starts that one. */
    public static Activity next(Activity from, long timeoutMillis) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, timeoutMillis);
        if (started[0] == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return start(started[0]);
    }

    /** The texts the activity's window shows, in the order of its views. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The visible view that shows the text, or null. */
    public static View findByText(Activity activity, String text) {
        return findByText(activity.getWindow().getDecorView(), text);
    }

    /** The visible view in the tree (a dialog's or a list row's) that shows the text, or null. */
    public static View findByText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
