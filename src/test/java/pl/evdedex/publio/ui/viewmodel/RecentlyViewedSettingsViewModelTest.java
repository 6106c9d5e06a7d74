/*
 * Checks that two switches in the recent items settings decide whether recently viewed products
 * show on product pages and in the catalog, and that the clear button empties that history.
 * Products are opened through delivered push messages, and settings are changed from the main
 * screen's menu.
 */
package pl.evdedex.publio.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import pl.evdedex.publio.R;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.SettingsSteps;
import pl.evdedex.publio.ui.activities.ProductDetailsActivity;

/** The recently viewed switches and the clear button decide what the catalog and product pages show. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyViewedSettingsViewModelTest {

    /**
     * Heading of the recently viewed section, set at the start of the test before any helper reads
     * it.
     */
    private String recent;

    /** Opens a product the way a push message does; returns the main screen behind it and the product page. */
    private static Activity[] view(String productId) {
        // The product id travels in the push data under the key "product".
        SettingsSteps.deliverPush("Nowość", "Zobacz", Collections.singletonMap("product", productId));
        Activity main = AppDriver.next(SettingsSteps.tap(SettingsSteps.shownNotification()), SettingsSteps.TIMEOUT);
        // Tapping the notification opens the main screen, which then goes on to the product page.
        Activity product = AppDriver.next(main, SettingsSteps.TIMEOUT);
        assertEquals(ProductDetailsActivity.class, product.getClass());
        AppDriver.waitUntil(() -> AppDriver.texts(product).contains(product.getString(R.string.product_details__show_detailed_info)), SettingsSteps.TIMEOUT);
        // The condition is never true, so this just waits out the whole 300 timeout after the page
        // has loaded.
        AppDriver.waitUntil(() -> false, 300);
        return new Activity[]{main, product};
    }

    /**
     * Opens the main screen again and waits for the "Nowe e-booki" heading, so the catalog has
     * loaded before the recent section is looked for.
     */
    private boolean catalogShowsRecent() {
        Activity main = SettingsSteps.skipToMain();
        AppDriver.waitUntil(() -> AppDriver.texts(main).contains("Nowe e-booki"), SettingsSteps.TIMEOUT);
        return AppDriver.texts(main).contains(recent);
    }

    /**
     * Sets both switches to the wanted states and optionally clears the history. A switch is
     * clicked only when its state differs, since a click toggles it. Leaving by back and waiting
     * for the switch to vanish makes sure the recent items page is closed before the settings
     * screen is finished.
     */
    private static void recentSettings(Activity main, boolean catalog, boolean product, boolean clear) {
        Activity settings = SettingsSteps.openFromMenu(main, R.id.action_settings);
        SettingsSteps.settingRow(settings, R.string.settings__recent_items).performClick();
        AppDriver.waitUntil(() -> settings.findViewById(R.id.switchRecentCatalog) != null, SettingsSteps.TIMEOUT);
        for (int[] row : new int[][]{{R.id.switchRecentCatalog, catalog ? 1 : 0}, {R.id.switchRecentProduct, product ? 1 : 0}}) {
            CompoundButton button = settings.findViewById(row[0]);
            if (button.isChecked() != (row[1] == 1)) {
                button.performClick();
            }
        }
        if (clear) {
            settings.findViewById(R.id.imageButton).performClick();
        }
        settings.onBackPressed();
        AppDriver.waitUntil(() -> settings.findViewById(R.id.switchRecentCatalog) == null, SettingsSteps.TIMEOUT);
        settings.finish();
    }

    @Test
    public void switchesAndClearingDecideWhatIsShown() {
        SettingsSteps.startProcess();
        // Both questions are marked as asked, so no dialog covers the main screen.
        SettingsSteps.settings().saveAskedConsentModev2();
        SettingsSteps.settings().saveAskedForNotification();
        // Read from the app's resources after startProcess, since catalogShowsRecent compares
        // against it.
        recent = RuntimeEnvironment.getApplication().getString(R.string.product_details__section_recently_viewed);
        view("101");
        Activity[] second = view("102");
        // Product 102's page lists the earlier viewed 101 under the recent section.
        assertTrue(AppDriver.texts(second[1]).contains(recent));
        assertTrue(catalogShowsRecent());

        recentSettings(second[0], false, false, false);
        // With both switches off, a newly opened 103 page shows no recent section, and neither
        // does the catalog.
        assertFalse(AppDriver.texts(view("103")[1]).contains(recent));
        assertFalse(catalogShowsRecent());

        // Switching both back on while clearing still shows nothing, because the history is now
        // empty.
        recentSettings(second[0], true, true, true);
        assertFalse("history cleared", catalogShowsRecent());
    }
}
