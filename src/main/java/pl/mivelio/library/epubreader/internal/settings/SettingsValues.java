package pl.mivelio.library.epubreader.internal.settings;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import pl.mivelio.library.epubreader.api.settings.Setting;
import pl.mivelio.library.epubreader.internal.settings.models.SingleSettingValue;

/**
 * Class containing reader user setting values for one orientation, keyed by setting id.
 */
public class SettingsValues {

    /**
     * This key is stored in the saved JSON and must stay stable.
     */
    @SerializedName("values")
    private HashMap<String, SingleSettingValue> mSettingsValues;

    public SettingsValues(int orientation) {
        mSettingsValues = new HashMap<>();

        // Set default values
        setDefaultValues(orientation);
    }

    /**
     * Set default values of all settings for the given orientation.
     */
    private void setDefaultValues(int orientation) {
        // Adds one entry per Setting constant, keyed by its id. Two constants sharing an id would
        // leave only the last one's default.
        for (Setting setting : Setting.values()) {
            mSettingsValues.put(setting.getId(), setting.getDefaultValue(orientation));
        }
    }

    /**
     * Check if specified setting value is the same for current SettingsValues object and settingsValues param.
     */
    public boolean singlePropertyEquals(Setting setting, SettingsValues settingsValues) {
        SingleSettingValue singleSettingValue = this.getSettingValue(setting);
        // This object's value must be non-null or a NullPointerException is thrown. The other
        // object's value may be null.
        return singleSettingValue.equals(settingsValues.getSettingValue(setting));
    }

    /**
     * Set value for the given setting.
     */
    public void setSettingValue(Setting setting, SingleSettingValue value) {
        mSettingsValues.put(setting.getId(), value);
    }

    /**
     * Get current value for the given setting.
     */
    public SingleSettingValue getSettingValue(Setting setting) {
        // Returns null when the map has no entry for the id, for example when loaded JSON omitted
        // that setting.
        return mSettingsValues.get(setting.getId());
    }
}
