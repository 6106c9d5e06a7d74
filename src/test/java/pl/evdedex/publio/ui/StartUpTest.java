/*
 * Drives the app from its launcher intent: the first screen must be the splash activity, and
 * within ten seconds it must hand over to the welcome activity. On that screen, each of the login,
 * register and skip labels must be found on a view that has a click listener.
 */
package pl.evdedex.publio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.evdedex.publio.R;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.ui.activities.SplashScreenActivity;
import pl.evdedex.publio.ui.activities.WelcomeActivity;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void launcherReachesWelcomeScreenWithLoginRegisterAndSkip() {
        Activity splash = AppDriver.start(AppDriver.launcherIntent());
        assertTrue(splash instanceof SplashScreenActivity);

        Activity welcome = AppDriver.next(splash, 10000);
        assertEquals(WelcomeActivity.class, welcome.getClass());
        for (int text : new int[]{R.string.welcome__login, R.string.welcome__register, R.string.welcome__skip}) {
            View control = AppDriver.findByText(welcome, welcome.getString(text));
            // The label's own text is the assertion message, so a failure names the control that
            // was not found.
            assertNotNull(welcome.getString(text), control);
            assertTrue(control.hasOnClickListeners());
        }
    }
}
