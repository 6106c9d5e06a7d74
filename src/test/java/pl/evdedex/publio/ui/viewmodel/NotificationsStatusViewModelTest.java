/*
 * Checks what the consent and notification dialogs save in ApplicationSettings, what they do to
 * Firebase Analytics consent and to the queued topic operations, and that later starts of the main
 * screen ask nothing already asked. Each test begins from new process state through SettingsSteps
 * and keeps its settings object to read the stored flags after the dialogs are answered.
 */
package pl.evdedex.publio.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.ApplicationSettings;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.SettingsSteps;

/** What the consent and notification questions store, and when the main screen asks them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsStatusViewModelTest {

    /**
     * The topic operation both tests expect to be queued whenever notifications end up off.
     */
    private static final String LEAVE = "U!" + SettingsSteps.TOPIC;

    private ApplicationSettings stored;

    @Before
    public void newProcess() {
        SettingsSteps.startProcess();
        stored = SettingsSteps.settings();
    }

    @Test
    public void refusingBothTurnsNotificationsAndAnalyticsOffForGood() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(null);
        analytics.reset();
        Activity main = SettingsSteps.skipToMain();
        SettingsSteps.answerConsent(main, false, false);
        // Refusing notifications in the consent dialog means the system permission question must
        // not appear at all.
        assertFalse("no permission is asked for", SettingsSteps.answerPermission(main, true));
        // The topic operation is queued some time after the answer, so the test waits for it
        // before checking.
        AppDriver.waitUntil(() -> !SettingsSteps.pendingTopicOperations().isEmpty(), SettingsSteps.TIMEOUT);

        // Both questions are marked as asked, which keeps them from showing again.
        assertTrue(stored.getAskedConsentModev2() && stored.getAskedForNotification());
        assertFalse(stored.getEnableNotification());
        assertFalse(stored.getAgreedForAnalytics());
        assertEquals(FirebaseAnalytics.ConsentStatus.DENIED, analytics.getConsent().get(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE));
        assertEquals(List.of(LEAVE), SettingsSteps.pendingTopicOperations());
        // Event count before switching tabs; the navigation must log no new event.
        int events = analytics.getLoggedEvents().size();
        ((BottomNavigationView) main.findViewById(R.id.mainNavigation)).setSelectedItemId(R.id.nav_epress);
        assertEquals("nothing is collected any more", events, analytics.getLoggedEvents().size());

        // Later starts ask nothing and apply the stored choice.
        Activity again = SettingsSteps.skipToMain();
        // Neither question returns on a later start.
        assertNull(SettingsSteps.dialog(again, "ConsentModeDialog"));
        assertNull(SettingsSteps.dialog(again, "NotificationsDialog"));
        // The stored refusal is applied again on this start, queueing a second identical
        // operation.
        AppDriver.waitUntil(() -> SettingsSteps.pendingTopicOperations().size() == 2, SettingsSteps.TIMEOUT);
        assertEquals(List.of(LEAVE, LEAVE), SettingsSteps.pendingTopicOperations());
    }

    @Test
    public void notificationsAreAskedAloneWhenConsentWasGivenBefore() {
        // Consent counts as already asked, so only the notification question is left.
        stored.saveAskedConsentModev2();
        Activity main = SettingsSteps.skipToMain();
        assertNull(SettingsSteps.dialog(main, "ConsentModeDialog"));
        DialogFragment question = SettingsSteps.dialog(main, "NotificationsDialog");
        assertNotNull(question);
        // Cancel refuses notifications.
        question.getDialog().findViewById(R.id.cancel_button).performClick();
        AppDriver.waitUntil(() -> !SettingsSteps.pendingTopicOperations().isEmpty(), SettingsSteps.TIMEOUT);

        assertTrue(stored.getAskedForNotification());
        assertFalse(stored.getEnableNotification());
        // Only the consent-asked flag was saved, yet the analytics agreement reads true, and
        // answering the notification question leaves it as it is.
        assertTrue("analytics keeps its stored choice", stored.getAgreedForAnalytics());
        assertEquals(List.of(LEAVE), SettingsSteps.pendingTopicOperations());
        // A new start does not ask about notifications again.
        assertNull(SettingsSteps.dialog(SettingsSteps.skipToMain(), "NotificationsDialog"));
    }
}
