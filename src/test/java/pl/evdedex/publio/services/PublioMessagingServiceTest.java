/*
 * Checks, under Robolectric, when a delivered push message produces a shown notification and which
 * screen tapping it leads to. Each test starts a fresh process with the consent and notification
 * questions recorded as already asked, so only the notifications setting and the message's content
 * decide the outcome.
 */
package pl.evdedex.publio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Notification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import pl.evdedex.publio.R;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.SettingsSteps;
import pl.evdedex.publio.ui.activities.ProductListActivity;

@RunWith(RobolectricTestRunner.class)
public class PublioMessagingServiceTest {

    @Before
    public void newProcess() {
        SettingsSteps.startProcess();
        SettingsSteps.settings().saveAskedConsentModev2();
        SettingsSteps.settings().saveAskedForNotification();
    }

    @Test
    public void onlyAMessageWithANotificationPartIsShownAndOnlyWhileNotificationsAreOn() {
        SettingsSteps.settings().saveEnableNotification(false);
        SettingsSteps.deliverPush("Promocja", "Tylko dziś", Collections.singletonMap("product", "101"));
        assertNull("notifications are off", SettingsSteps.shownNotification());

        SettingsSteps.settings().saveEnableNotification(true);
        // Null title and body make this a data-only message, which must show nothing even with
        // notifications on.
        SettingsSteps.deliverPush(null, null, Collections.singletonMap("product", "101"));
        assertNull("a data-only message", SettingsSteps.shownNotification());

        // A body without a title still shows, and the asserts below expect the app's name as the
        // title and the app's notification channel.
        SettingsSteps.deliverPush(null, "Tylko dziś", Collections.singletonMap("product", "101"));
        Notification shown = SettingsSteps.shownNotification();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.application_notification_channel_id), shown.getChannelId());
    }

    @Test
    public void aLaterMessageOpensItsOwnTarget() {
        SettingsSteps.deliverPush("Nowość", "Kryminał", Collections.singletonMap("product", "102"));
        // The second message targets a product list, so landing on ProductListActivity proves the
        // tap follows this later target rather than the first product.
        SettingsSteps.deliverPush("Nowości", "Cała lista", Collections.singletonMap("productList", "1001"));

        Activity splash = SettingsSteps.tap(SettingsSteps.shownNotification());
        // The tap opens the splash, which starts one activity that in turn starts the list, hence
        // two hops.
        Activity list = AppDriver.next(AppDriver.next(splash, SettingsSteps.TIMEOUT), SettingsSteps.TIMEOUT);
        assertEquals(ProductListActivity.class, list.getClass());
    }
}
