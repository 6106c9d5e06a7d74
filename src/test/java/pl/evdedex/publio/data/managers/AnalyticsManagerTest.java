/*
 * Checks that AnalyticsManager hands every typed event parameter to Firebase unchanged. It also
 * checks that switching collection off is stored in the settings and reaches Firebase as disabled
 * collection plus a DENIED analytics-storage consent. The FirebaseAnalytics used here lets logged
 * events and consent be read back.
 */
package pl.evdedex.publio.data.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import pl.evdedex.publio.data.ApplicationSettings;
import pl.evdedex.publio.testing.SettingsSteps;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    @Test
    public void eventsCarryEveryParamAndTheConsentChoiceIsStored() {
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(null);
        // Reset drops what other tests logged, so the count of one event below sees only this
        // test's event.
        firebase.reset();
        AnalyticsManager manager = new AnalyticsManager(RuntimeEnvironment.getApplication(), SettingsSteps.sharedData());

        // As the readers report the reading time.
        manager.trackEvent("READER_READ", new AnalyticsManager.FirebaseParams()
                .addStringParam("TITLE", "Popioły#105").addIntegerParam("TIME", 95)
                .addBooleanParam("NIGHT", true).addFloatParam("SPEED", 1.5f));
        List<FirebaseAnalytics.LoggedEvent> events = firebase.getLoggedEvents();
        assertEquals(1, events.size());
        Bundle params = events.get(0).params;
        assertEquals("READER_READ", events.get(0).name);
        assertEquals("Popioły#105", params.getString("TITLE"));
        assertEquals(95, params.getInt("TIME"));
        assertTrue(params.getBoolean("NIGHT"));
        // A delta of zero requires the float to come back exactly as 1.5f.
        assertEquals(1.5f, params.getFloat("SPEED"), 0f);

        ApplicationSettings settings = SettingsSteps.settings();
        // Before any choice the manager reports collection as enabled. Choosing false must then
        // mark consent as asked and turn collection off, both in the manager and in Firebase.
        assertTrue("agreed until asked", manager.isAnalyticsCollectionEnabled());
        manager.setAnalyticsCollectionEnabled(false);
        assertTrue(settings.getAskedConsentModev2());
        assertFalse(manager.isAnalyticsCollectionEnabled());
        assertFalse(firebase.isAnalyticsCollectionEnabled());
        assertEquals(FirebaseAnalytics.ConsentStatus.DENIED, firebase.getConsent().get(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE));
    }
}
