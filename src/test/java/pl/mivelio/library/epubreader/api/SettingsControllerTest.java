/*
 * Checks SettingsController's pending changes and their storage. Setters change values at once and
 * report each setting to the listener. discardSettingsChanges restores the stored values with a
 * restore event, and applySettingsChanges reports the full values and stores them. Controllers
 * created afterwards for the same book and for another book read the store, showing which settings
 * belong to one book, which to all books and which to one orientation.
 */
package pl.mivelio.library.epubreader.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import pl.mivelio.library.epubreader.api.settings.Setting;
import pl.mivelio.library.epubreader.api.settings.models.primitives.IntegerSettingValue;
import pl.mivelio.library.epubreader.api.settings.models.units.DeviceUnit;
import pl.mivelio.library.epubreader.api.settings.values.FontSize;
import pl.mivelio.library.epubreader.api.settings.values.PageSpacingAppearance;
import pl.mivelio.library.epubreader.api.settings.values.ReaderColorAppearance;
import pl.mivelio.library.epubreader.internal.listeners.SettingsChangeListener;
import pl.mivelio.library.epubreader.internal.settings.SettingsValues;
import pl.mivelio.library.epubreader.internal.settings.models.UnitValue;
import pl.mivelio.library.epubreader.internal.sharedpreferences.SettingsSharedData;

/** Pending and applied settings: per book or common to all books, per orientation or not. */
@RunWith(RobolectricTestRunner.class)
public class SettingsControllerTest {

    @Test
    public void pendingChangesAreDiscardedOrAppliedAndStored() {
        Application app = RuntimeEnvironment.getApplication();
        // The store is cleared first so the defaults checked below, such as font size 100, hold
        // whatever earlier tests saved.
        SettingsSharedData.getInstance(app).clearAllData();
        SettingsController settings = new SettingsController(app, "book-a");
        List<String> events = new ArrayList<>();
        // The listener turns each callback into a string: a setting name for a single change, or
        // "restore" or "apply" with the font size for a whole-values change. This lets the order
        // of all callbacks be checked in one list.
        settings.setSettingsChangeListener(new SettingsChangeListener() {
            @Override
            public void onSettingsChanged(SettingsValues values, boolean restore) {
                events.add((restore ? "restore " : "apply ") + ((FontSize) values.getSettingValue(Setting.FONT_SIZE)).getSize().getValue());
            }

            @Override
            public void onSettingChanged(Setting setting) {
                events.add(setting.name());
            }
        });

        settings.setFontSize(new FontSize(new UnitValue<>(DeviceUnit.SP, 120f)));
        assertEquals(120f, settings.getFontSize().getSize().getValue(), 0f);
        // Discarding drops the pending 120 and reports a restore carrying the stored 100. This
        // gives FONT_SIZE then restore 100.0 at the start of the event list below.
        settings.discardSettingsChanges();
        assertEquals(100f, settings.getFontSize().getSize().getValue(), 0f);

        settings.setFontSize(new FontSize(new UnitValue<>(DeviceUnit.SP, 120f)));
        settings.setReaderColorAppearanceMode(ReaderColorAppearance.getPredefinedMode("sepiaMode"));
        settings.setScreenBrightness(new IntegerSettingValue(40));
        int landscape = Configuration.ORIENTATION_LANDSCAPE;
        settings.setPageSpacingAppearance(landscape, new PageSpacingAppearance(3, 10f));
        // Applying sends one apply event after the four single-setting events, carrying the
        // pending font size 120.
        settings.applySettingsChanges();
        assertEquals(List.of("FONT_SIZE", "restore 100.0", "FONT_SIZE", "READER_COLOR_APPEARANCE_MODE", "SCREEN_BRIGHTNESS",
                "PAGE_SPACING_APPEARANCE", "apply 120.0"), events);

        // Read back from the store: the font size belongs to the book, the mode and the brightness
        // to all books; page spacing is kept per orientation.
        SettingsController same = new SettingsController(app, "book-a");
        SettingsController other = new SettingsController(app, "book-b");
        assertEquals(120f, same.getFontSize().getSize().getValue(), 0f);
        assertEquals(100f, other.getFontSize().getSize().getValue(), 0f);
        assertEquals("sepiaMode", other.getReaderColorAppearanceMode().getId());
        assertEquals(40, other.getScreenBrightness().getValue());
        assertEquals(3, same.getPageSpacingAppearance(landscape).getColumns());
        // The portrait column count stays at 1 because the spacing was set for landscape only.
        assertEquals(1, same.getPageSpacingAppearance(Configuration.ORIENTATION_PORTRAIT).getColumns());
    }
}
