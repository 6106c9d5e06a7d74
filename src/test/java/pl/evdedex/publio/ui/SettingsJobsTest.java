/*
 * Robolectric tests for the settings, consent, notification, analytics, About and contact jobs.
 * Each starts from a new process prepared by SettingsSteps and goes through the app's screens.
 * Before each test the shared FirebaseAnalytics object is reset, so the logged events, consent and
 * user id being checked come only from that test. Choices are checked on screen and in the stored
 * ApplicationSettings; topic subscriptions are checked through
 * SettingsSteps.pendingTopicOperations. Server effects are read from the log file the server
 * writes.
 */
package pl.evdedex.publio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.ApplicationSettings;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.SettingsSteps;
import pl.evdedex.publio.ui.activities.AboutActivity;
import pl.evdedex.publio.ui.activities.ContactFormActivity;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.ProductDetailsActivity;
import pl.evdedex.publio.ui.activities.SettingsActivity;
import pl.evdedex.publio.utils.EncryptionUtils;

/** One test a job of the settings issue, each from the launcher through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Fetched and reset before each test; the tests read its events, consent, user id and
     * collection flag.
     */
    private FirebaseAnalytics analytics;

    @Before
    public void newProcess() {
        SettingsSteps.startProcess();
        analytics = FirebaseAnalytics.getInstance(null);
        analytics.reset();
    }

    @Test
    public void settingsStoreTheChoicesAndTheAppStartsOnTheChosenScreen() {
        // Logs in, accepts both consent answers, and grants the notification permission before
        // opening the settings.
        Activity main = SettingsSteps.logIn(SettingsSteps.EMAIL, SettingsSteps.PASSWORD);
        SettingsSteps.answerConsent(main, true, true);
        assertTrue(SettingsSteps.answerPermission(main, true));

        Activity settings = SettingsSteps.openFromMenu(main, R.id.action_settings);
        assertEquals(SettingsActivity.class, settings.getClass());
        // pick opens a setting by its label and chooses the option with the given label.
        SettingsSteps.pick(settings, R.string.settings__file_format, R.string.settings_option__pdf);
        SettingsSteps.pick(settings, R.string.settings__data_use_metered_connection, R.string.settings_option__yes);
        SettingsSteps.pick(settings, R.string.settings__audiobooks_use_metered_connection, R.string.settings_option__no);
        SettingsSteps.pick(settings, R.string.settings__start_screen, R.string.settings_option__my);
        // The notifications row is toggled, and the 200 ms pause lets the screen update before the
        // texts are read.
        SettingsSteps.settingRow(settings, R.string.settings__notifications).performClick();
        AppDriver.waitUntil(() -> false, 200);
        List<String> shown = AppDriver.texts(settings);
        // Each chosen value is shown right after its label; for example, if the file-format label
        // is at index 4, "PDF" must be at index 5.
        assertEquals(shown.indexOf(settings.getString(R.string.settings__file_format)) + 1, shown.indexOf("PDF"));
        assertTrue(shown.toString(), shown.contains(settings.getString(R.string.settings_option__my)));

        // The recent-items screen opens asynchronously. Its catalog switch is turned off,
        // imageButton clears the history and shows a toast, and back closes the screen, which is
        // awaited by the switch disappearing.
        SettingsSteps.settingRow(settings, R.string.settings__recent_items).performClick();
        AppDriver.waitUntil(() -> settings.findViewById(R.id.switchRecentCatalog) != null, SettingsSteps.TIMEOUT);
        settings.findViewById(R.id.switchRecentCatalog).performClick();
        settings.findViewById(R.id.imageButton).performClick();
        assertEquals("Historia przeglądania usunięta.", ShadowToast.getTextOfLatestToast());
        settings.onBackPressed();
        AppDriver.waitUntil(() -> settings.findViewById(R.id.switchRecentCatalog) == null, SettingsSteps.TIMEOUT);

        ApplicationSettings stored = SettingsSteps.settings();
        assertEquals(ApplicationSettings.BookFileFormat.PDF, stored.getFileFormat());
        assertEquals(Boolean.TRUE, stored.getDataUseMeteredConnection());
        assertEquals(Boolean.FALSE, stored.getAudiobookUseMeteredConnection());
        assertEquals(127, stored.getStartScreen());
        assertFalse(stored.getEnableNotification());
        assertFalse(stored.getShowRecentInCatalog());
        // The product-page recent switch was not touched, so it stays on.
        assertTrue(stored.getShowRecentInProduct());
        // Consent and the notifications switch each queue one topic operation, so the test waits
        // until there are two before comparing them.
        AppDriver.waitUntil(() -> SettingsSteps.pendingTopicOperations().size() == 2, SettingsSteps.TIMEOUT);
        assertEquals("subscribed at the consent, left by the switch",
                List.of("S!" + SettingsSteps.TOPIC, "U!" + SettingsSteps.TOPIC), SettingsSteps.pendingTopicOperations());

        // A relaunch must open on the chosen start screen: the MY tab is selected and the first
        // text on screen is its title.
        Activity again = SettingsSteps.relaunchToMain();
        assertEquals(MainActivity.class, again.getClass());
        AppDriver.waitUntil(() -> ((BottomNavigationView) again.findViewById(R.id.mainNavigation)).getSelectedItemId() == R.id.nav_my, SettingsSteps.TIMEOUT);
        assertEquals(again.getString(R.string.my__toolbar_title), AppDriver.texts(again).get(0));
    }

    @Test
    public void pushMessageShowsANotificationWhoseTapOpensTheProduct() {
        // A user who accepted notifications at an earlier start: this start joins the topic again.
        SettingsSteps.settings().saveAskedConsentModev2();
        SettingsSteps.settings().saveAskedForNotification();
        SettingsSteps.skipToMain();
        // Only the topic join is queued at this start.
        AppDriver.waitUntil(() -> !SettingsSteps.pendingTopicOperations().isEmpty(), SettingsSteps.TIMEOUT);
        assertEquals(List.of("S!" + SettingsSteps.TOPIC), SettingsSteps.pendingTopicOperations());

        // The push carries product 102 in its data. The shown notification must keep the push's
        // title and text.
        SettingsSteps.deliverPush("Nowość w sklepie", "Kryminał na jesień", Collections.singletonMap("product", "102"));
        Notification notification = SettingsSteps.shownNotification();
        assertNotNull(notification);
        assertEquals("Nowość w sklepie", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Kryminał na jesień", notification.extras.getString(Notification.EXTRA_TEXT));

        // Tapping opens a splash screen, which passes through one more activity before
        // ProductDetailsActivity. The product's title loads later, so the test waits for it.
        Activity splash = SettingsSteps.tap(notification);
        Activity product = AppDriver.next(AppDriver.next(splash, SettingsSteps.TIMEOUT), SettingsSteps.TIMEOUT);
        assertEquals(ProductDetailsActivity.class, product.getClass());
        AppDriver.waitUntil(() -> AppDriver.texts(product).contains("Ostatni pociąg do Gdyni"), SettingsSteps.TIMEOUT);
    }

    @Test
    public void firstStartAsksForConsentAndAppliesTheChoice() {
        Activity main = SettingsSteps.skipToMain();
        // the dialog shows each title on one line and each explanation whole beside its switch
        Dialog consent = SettingsSteps.dialog(main, "ConsentModeDialog").getDialog();
        // Each pair holds a title id and an explanation id. The title must fit on one line, and
        // the explanation's layout height must not exceed the view's height, so none of it is
        // clipped.
        for (int[] row : new int[][]{{R.id.notifications_title_label, R.id.notifications_info_label}, {R.id.analytics_title_label, R.id.analytics_info_label}}) {
            assertEquals(1, ((TextView) consent.findViewById(row[0])).getLineCount());
            TextView info = consent.findViewById(row[1]);
            assertTrue(info.getWidth() > 0 && info.getLayout().getHeight() <= info.getHeight());
        }
        // Notifications are accepted and analytics refused; answerPermission returns whether the
        // system permission request appeared.
        SettingsSteps.answerConsent(main, true, false);
        assertTrue("the system asks for the notification permission", SettingsSteps.answerPermission(main, true));
        AppDriver.waitUntil(() -> !SettingsSteps.pendingTopicOperations().isEmpty(), SettingsSteps.TIMEOUT);

        ApplicationSettings stored = SettingsSteps.settings();
        assertTrue(stored.getAskedConsentModev2() && stored.getAskedForNotification());
        assertTrue(stored.getEnableNotification());
        assertFalse(stored.getAgreedForAnalytics());
        // Refused analytics turns collection off and sets ANALYTICS_STORAGE consent to DENIED.
        assertFalse(analytics.isAnalyticsCollectionEnabled());
        assertEquals(FirebaseAnalytics.ConsentStatus.DENIED, analytics.getConsent().get(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE));
        assertEquals(List.of("S!" + SettingsSteps.TOPIC), SettingsSteps.pendingTopicOperations());

        // A second start after the answers must not show the consent dialog again.
        Activity again = SettingsSteps.skipToMain();
        assertNull("asked once only", SettingsSteps.dialog(again, "ConsentModeDialog"));
    }

    @Test
    public void analyticsGetsTheEventsOfLoginAndTheMainScreen() {
        Activity main = SettingsSteps.logIn(SettingsSteps.EMAIL, SettingsSteps.PASSWORD);
        // Here notifications are refused and analytics accepted, the opposite of the first-start
        // test.
        SettingsSteps.answerConsent(main, false, true);
        ((BottomNavigationView) main.findViewById(R.id.mainNavigation)).setSelectedItemId(R.id.nav_audiobooks);

        List<String> events = new ArrayList<>();
        // Each event becomes its name plus its first parameter as key=value, or the name and a
        // trailing space when it has no parameters, e.g. "SECTION_OPEN SECTION=Ebooki".
        for (FirebaseAnalytics.LoggedEvent event : analytics.getLoggedEvents()) {
            events.add(event.name + " " + (event.params.isEmpty() ? "" : event.params.keySet().iterator().next() + "="
                    + event.params.get(event.params.keySet().iterator().next())));
        }
        assertEquals(List.of("login method=PUBLIO", "SECTION_OPEN SECTION=Ebooki", "SECTION_OPEN SECTION=Audiobooki"), events);
        // The user id is an md5 hash of the package prefix plus the email, not the email itself.
        assertEquals(EncryptionUtils.md5("pl.evdedex.publio." + SettingsSteps.EMAIL), analytics.getUserId());
        assertTrue(analytics.isAnalyticsCollectionEnabled());
    }

    @Test
    public void aboutShowsVersionContactAndTheShopsTermsAndPrivacyText() {
        Activity about = SettingsSteps.openFromMenu(SettingsSteps.skipToMain(), R.id.action_about);
        assertEquals(AboutActivity.class, about.getClass());
        List<String> shown = AppDriver.texts(about);
        // The About screen must show the version, the site address and the contact address.
        for (String text : new String[]{"Wersja 3.1.2.43", "https://www.bookstore.example/", "kontakt@bookstore.example"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        ((AboutActivity) about).showEnvSnack();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(about).contains("API: https://api.example/\nFirebase id: bookstore-example-app"), SettingsSteps.TIMEOUT));

        SettingsSteps.click(about, about.getString(R.string.terms_of_service));
        DialogFragment terms = SettingsSteps.dialog(about, "regulamin");
        assertNotNull(terms);
        assertTrue(SettingsSteps.texts(terms.getDialog().getWindow().getDecorView()).toString().contains("Regulamin sklepu internetowego"));
        terms.dismiss();

        TextView privacy = about.findViewById(R.id.privacyText);
        Spanned text = (Spanned) privacy.getText();
        // Taps the first link in the privacy text. The offset is the middle of its span (a span
        // from 10 to 20 gives 15). x is the left padding plus the layout's horizontal position of
        // that offset, and y is one pixel below the top of its line. DOWN and then UP are sent so
        // the link handler sees a real tap.
        URLSpan link = text.getSpans(0, text.length(), URLSpan.class)[0];
        int offset = (text.getSpanStart(link) + text.getSpanEnd(link)) / 2;
        float x = privacy.getTotalPaddingLeft() + privacy.getLayout().getPrimaryHorizontal(offset);
        float y = privacy.getTotalPaddingTop() + privacy.getLayout().getLineTop(privacy.getLayout().getLineForOffset(offset)) + 1;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            privacy.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        DialogFragment policy = SettingsSteps.dialog(about, "privacy");
        assertNotNull(policy);
        assertTrue(SettingsSteps.texts(policy.getDialog().getWindow().getDecorView()).toString().contains("Dane osobowe przetwarzamy"));
        policy.dismiss();

        // Clicking the contact address starts a chooser whose EXTRA_INTENT is an ACTION_SEND to
        // that address.
        SettingsSteps.click(about, "kontakt@bookstore.example");
        Intent mail = shadowOf(about).getNextStartedActivity();
        Intent message = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, message.getAction());
        assertEquals("kontakt@bookstore.example", message.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void contactFormValidatesItsFieldsAndSendsTheMessage() throws Exception {
        Activity contact = SettingsSteps.openFromMenu(SettingsSteps.skipToMain(), R.id.action_contact);
        assertEquals(ContactFormActivity.class, contact.getClass());
        String send = "Wyślij";
        String invalidEmail = contact.getString(R.string.all__validation_email);

        // An empty email and one without a top-level domain both get the email message; a full
        // address clears it and shows the empty-message error instead.
        SettingsSteps.click(contact, send);
        assertTrue(AppDriver.texts(contact).contains(invalidEmail));
        ((TextView) contact.findViewById(R.id.contactEmail)).setText("ala@example");
        SettingsSteps.click(contact, send);
        assertTrue(AppDriver.texts(contact).contains(invalidEmail));
        ((TextView) contact.findViewById(R.id.contactEmail)).setText("ala@example.com");
        SettingsSteps.click(contact, send);
        assertFalse(AppDriver.texts(contact).contains(invalidEmail));
        assertTrue(AppDriver.texts(contact).contains("Wiadomość nie może być pusta!"));

        ((TextView) contact.findViewById(R.id.contactMessage)).setText("Czy będzie wersja audio?");
        SettingsSteps.click(contact, send);
        AppDriver.waitUntil(() -> SettingsSteps.latestDialog() != null
                && SettingsSteps.texts(SettingsSteps.latestDialog()).contains(contact.getString(R.string.contact_form_confirmation_message)), SettingsSteps.TIMEOUT);
        // The path is relative to the working directory, where the server writes its log.
        String log = new String(Files.readAllBytes(Paths.get("target/standin/server.log")), StandardCharsets.UTF_8);
        assertTrue(log.contains("from ala@example.com"));

        // Closing the confirmation dialog finishes the contact form.
        SettingsSteps.clickIn(SettingsSteps.latestDialog(), contact.getString(R.string.all_alert_close));
        assertTrue("the form closes", contact.isFinishing());
    }
}
