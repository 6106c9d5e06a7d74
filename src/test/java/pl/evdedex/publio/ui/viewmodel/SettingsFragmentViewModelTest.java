/*
 * Checks that the settings screen shows each stored value as the text after its row title and
 * stores what the user picks. It also checks that the notifications switch goes through the system
 * permission question before turning on. Each test starts from new process state through
 * SettingsSteps and reads ApplicationSettings afterwards.
 */
package pl.evdedex.publio.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.ApplicationSettings;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.SettingsSteps;
import pl.evdedex.publio.ui.activities.SettingsActivity;

/** The settings list shows what is stored and stores what is picked. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentViewModelTest {

    private ApplicationSettings stored;

    @Before
    public void newProcess() {
        SettingsSteps.startProcess();
        stored = SettingsSteps.settings();
    }

    private static Activity openSettings() {
        // Starts SettingsActivity directly, without going through the main screen.
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
    }

    /**
     * Returns the text shown right after the given title, which is the row's current value. If the
     * title is not shown, indexOf gives -1 and the first text on the screen is returned.
     */
    private static String after(Activity settings, int title) {
        List<String> shown = AppDriver.texts(settings);
        return shown.get(shown.indexOf(settings.getString(title)) + 1);
    }

    private static CompoundButton notificationsSwitch(Activity settings) {
        // The switch is the view with id button inside the notifications row.
        return SettingsSteps.settingRow(settings, R.string.settings__notifications).findViewById(R.id.button);
    }

    @Test
    public void storedChoicesAreShownAndAskStoresNoChoice() {
        // Each stored value must appear as its display text: EPUB, "Nie" for false, "Tak" for
        // true, and start screen 127 as "Moja półka".
        stored.saveFileFormat(ApplicationSettings.BookFileFormat.EPUB);
        stored.saveDataUseMeteredConnection(false);
        stored.saveAudiobookUseMeteredConnection(true);
        stored.saveStartScreen(127);
        stored.saveEnableNotification(false);

        Activity settings = openSettings();
        SettingsSteps.settingRow(settings, R.string.settings__notifications);
        assertEquals("EPUB", after(settings, R.string.settings__file_format));
        assertEquals("Nie", after(settings, R.string.settings__data_use_metered_connection));
        assertEquals("Tak", after(settings, R.string.settings__audiobooks_use_metered_connection));
        assertEquals("Moja półka", after(settings, R.string.settings__start_screen));
        assertFalse(notificationsSwitch(settings).isChecked());

        // Picking the Ask option stores null instead of a choice, and the row then reads "Pytaj".
        SettingsSteps.pick(settings, R.string.settings__data_use_metered_connection, R.string.settings_option__ask);
        assertNull(stored.getDataUseMeteredConnection());
        assertEquals("Pytaj", after(settings, R.string.settings__data_use_metered_connection));
        SettingsSteps.pick(settings, R.string.settings__start_screen, R.string.settings_option__catalog);
        // Picking the catalog as the start screen stores 121.
        assertEquals(121, stored.getStartScreen());
    }

    /**
     * Turning the switch on asks for the system permission. A refusal puts the switch back off and
     * stores notifications off, but marks the question as asked. A grant turns it on and queues
     * the "S!" operation after the "U!" one from the refusal.
     */
    @Test
    public void notificationsSwitchFollowsTheSystemPermission() {
        stored.saveEnableNotification(false);
        Activity settings = openSettings();

        notificationsSwitch(settings).performClick();
        // True here means the permission question was shown.
        assertTrue(SettingsSteps.answerPermission(settings, false));
        AppDriver.waitUntil(() -> !notificationsSwitch(settings).isChecked(), SettingsSteps.TIMEOUT);
        assertFalse("refused: the switch goes back off", notificationsSwitch(settings).isChecked());
        assertFalse(stored.getEnableNotification());
        assertTrue(stored.getAskedForNotification());

        notificationsSwitch(settings).performClick();
        assertTrue(SettingsSteps.answerPermission(settings, true));
        AppDriver.waitUntil(() -> SettingsSteps.pendingTopicOperations().contains("S!" + SettingsSteps.TOPIC), SettingsSteps.TIMEOUT);
        assertTrue(notificationsSwitch(settings).isChecked());
        assertTrue(stored.getEnableNotification());
        List<String> operations = SettingsSteps.pendingTopicOperations();
        // The refusal's operation comes first and the grant's last, so the queue keeps the order
        // of the answers.
        assertEquals("U!" + SettingsSteps.TOPIC, operations.get(0));
        assertEquals("S!" + SettingsSteps.TOPIC, operations.get(operations.size() - 1));
    }
}
