/*
 * Records a settings change as a debug trace step holding the new settings as JSON.
 */
package pl.mivelio.library.epubreader.internal.crashreporter;

import com.google.gson.Gson;

import pl.mivelio.library.epubreader.internal.settings.SettingsValues;

/**
 * {@link DebugTraceStep} subclass representing a settings changed action.
 */
public class SettingsChangedStep extends DebugTraceStep {

    private static final String NAME = "STEP_SETTINGS_CHANGED";

    private String newSettings;

    public SettingsChangedStep(SettingsValues settingsValues) {
        super(NAME);
        // Serialized here with a default Gson, so later edits to the settings object don't change
        // the stored text.
        Gson gson = new Gson();
        newSettings = gson.toJson(settingsValues);

    }

    public String getNewSettings() {
        return newSettings;
    }
}
