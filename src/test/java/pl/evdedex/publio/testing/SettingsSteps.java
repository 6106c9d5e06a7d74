package pl.evdedex.publio.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.ApplicationSettings;
import pl.evdedex.publio.data.ApplicationSharedData;
import pl.evdedex.publio.services.PublioMessagingService;

/**
 * Steps of the settings, notification, consent, about and contact jobs, taken through the app's real screens.
 * Where a job needs the platform's or Firebase's part (a new process, the permission dialog, a push message
 * arriving), these steps play it the way Android and Firebase do.
 */
public final class SettingsSteps {

    public static final String EMAIL = "czytelnik@example.com";
    public static final String PASSWORD = "Haslo123!";
    public static final String TOPIC = "apporg_not";
    public static final long TIMEOUT = 15000;

    private static ShadowActivity.PermissionsRequest answered;

    private SettingsSteps() {
    }

    /** Starts the stand-in server and the app's process (AppDriver.startProcess). */
    public static void startProcess() {
        ShopStandIn.start();
        AppDriver.startProcess();
    }

    /** The app's stored data and settings, as the app reads and writes them. */
    public static ApplicationSharedData sharedData() {
        return new ApplicationSharedData(RuntimeEnvironment.getApplication(), new Gson());
    }

    public static ApplicationSettings settings() {
        return sharedData().settings();
    }

    /** From the launcher through the welcome screen's skip button to the main screen. */
    public static Activity skipToMain() {
        Activity welcome = AppDriver.next(AppDriver.start(AppDriver.launcherIntent()), TIMEOUT);
        click(welcome, welcome.getString(R.string.welcome__skip));
        return AppDriver.next(welcome, TIMEOUT);
    }

    /** From the launcher through the welcome and login screens to the main screen. */
    public static Activity logIn(String email, String password) {
        return AccountSteps.logIn(email, password);
    }

    /** Starts the app again from the launcher (its stored settings kept) and follows it to the main screen. */
    public static Activity relaunchToMain() {
        return AppDriver.next(AppDriver.start(AppDriver.launcherIntent()), TIMEOUT);
    }

    public static void click(Activity activity, String text) {
        AppDriver.waitUntil(() -> AppDriver.findByText(activity, text) != null, TIMEOUT);
        View view = AppDriver.findByText(activity, text);
        assertNotNull(text, view);
        // The text's own view, or the list item or row around it that takes the click.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.waitUntil(() -> false, 100);
    }

    /** Clicks the text shown in a window (a dialog's, a list row's): its view or the row around it that takes clicks. */
    public static void clickIn(View root, String text) {
        View view = AppDriver.findByText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.waitUntil(() -> false, 100);
    }

    /** The dialog the app showed last (AlertDialog or a dialog fragment's), while it shows. */
    public static View latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** Picks an option of a settings row, in the list dialog the row opens. */
    public static void pick(Activity settings, int title, int option) {
        settingRow(settings, title).performClick();
        AppDriver.waitUntil(() -> false, 100);
        clickIn(latestDialog(), settings.getString(option));
    }

    /** Sets the consent dialog's two switches as the user wants them and accepts it. */
    public static void answerConsent(Activity main, boolean notifications, boolean analytics) {
        DialogFragment consent = dialog(main, "ConsentModeDialog");
        assertNotNull("consent dialog", consent);
        Dialog window = consent.getDialog();
        for (int[] row : new int[][]{{R.id.switch_notifications, notifications ? 1 : 0}, {R.id.switch_analytics, analytics ? 1 : 0}}) {
            CompoundButton button = window.findViewById(row[0]);
            if (button.isChecked() != (row[1] == 1)) {
                button.performClick();
            }
        }
        window.findViewById(R.id.accept_button).performClick();
        AppDriver.waitUntil(() -> false, 100);
    }

    /** The dialog fragment with the tag the app shows it under, once it shows, or null. */
    public static DialogFragment dialog(Activity activity, String tag) {
        DialogFragment[] found = new DialogFragment[1];
        AppDriver.waitUntil(() -> {
            Fragment f = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
            found[0] = f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing() ? (DialogFragment) f : null;
            return found[0] != null;
        }, 3000);
        return found[0];
    }

    /** Texts of a dialog's or a view's visible text views, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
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
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Answers the runtime permission request the activity made, as the system's dialog does: the request
     * leaves the started-activity queue and the activity gets the user's answer.
     */
    public static boolean answerPermission(Activity activity, boolean grant) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request == null || request == answered) {
            return false;
        }
        shadow.getNextStartedActivity();
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        answered = request;
        return true;
    }

    /** Opens a screen from the main screen's options menu. */
    public static Activity openFromMenu(Activity main, int itemId) {
        shadowOf(main).clickMenuItem(itemId);
        return AppDriver.next(main, TIMEOUT);
    }

    /** The row of the settings list that shows the title. */
    public static View settingRow(Activity settings, int title) {
        String text = settings.getString(title);
        View[] row = new View[1];
        AppDriver.waitUntil(() -> {
            RecyclerView list = settings.findViewById(R.id.settingsRecyclerview);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (AppDriver.findByText(list.getChildAt(i), text) != null) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        }, TIMEOUT);
        assertNotNull(text, row[0]);
        return row[0];
    }

    /**
     * Hands the app's messaging service a message as Firebase does: the data Firebase delivers (its
     * notification part under the gcm.n.* keys) in a RemoteMessage, to onMessageReceived of the service the
     * manifest declares. Without title and body the message is a data-only one.
     */
    public static void deliverPush(String title, String body, Map<String, String> data) {
        Bundle message = new Bundle();
        message.putString("google.message_id", "0:" + System.nanoTime());
        message.putString("message_type", "gcm");
        if (title != null || body != null) {
            message.putString("gcm.n.e", "1");
            if (title != null) {
                message.putString("gcm.n.title", title);
            }
            if (body != null) {
                message.putString("gcm.n.body", body);
            }
        }
        for (Map.Entry<String, String> entry : data.entrySet()) {
            message.putString(entry.getKey(), entry.getValue());
        }
        PublioMessagingService service = Robolectric.buildService(PublioMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));
        AppDriver.waitUntil(() -> false, 100);
    }

    /** The notification the app shows under its id, or null. */
    public static Notification shownNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(PublioMessagingService.NOTIFICATION_ID);
    }

    /** Taps the notification: the system starts what its content intent holds. */
    public static Activity tap(Notification notification) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        return AppDriver.start(intent);
    }

    /**
     * The topic operations the app asked of Firebase Messaging that still wait for Firebase's server, oldest
     * first ("S!topic" subscribe, "U!topic" unsubscribe): Firebase keeps them in this queue until the server
     * confirms them, which it never does here.
     */
    public static List<String> pendingTopicOperations() {
        String queue = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                .getString("topic_operation_queue", "");
        List<String> out = new ArrayList<>();
        for (String operation : queue.split(",")) {
            if (!operation.isEmpty()) {
                out.add(operation);
            }
        }
        return out;
    }
}
