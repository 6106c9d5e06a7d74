package pl.mivelio.library.epubreader.internal.settings;

import android.content.res.Configuration;

import com.google.gson.annotations.SerializedName;

/**
 * Class representing reader setting state for landscape and portrait orientations.
 */
public class SettingsState {

    /**
     * This key is stored in the saved JSON, so renaming it stops older saved landscape settings
     * from loading.
     */
    @SerializedName("landscapeSettingsValues")
    private SettingsValues mLandscapeSettingsValues;

    /**
     * This key is stored in the saved JSON, so renaming it stops older saved portrait settings
     * from loading.
     */
    @SerializedName("portraitSettingsValues")
    private SettingsValues mPortraitSettingsValues;

    public SettingsState(SettingsValues landscapeSettingsValues, SettingsValues portraitSettingsValues) {
        mLandscapeSettingsValues = landscapeSettingsValues;
        mPortraitSettingsValues = portraitSettingsValues;
    }

    /**
     * Fills both orientations with their default values. Gson uses this no-argument constructor
     * when reading, so an orientation missing from the JSON keeps its defaults.
     */
    public SettingsState() {
        super();
        this.mLandscapeSettingsValues = new SettingsValues(Configuration.ORIENTATION_LANDSCAPE);
        this.mPortraitSettingsValues = new SettingsValues(Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Get SettingsValues object with landscape orientation reader settings.
     * Note if object is null it is being created with default values.
     */
    public SettingsValues getLandscapeSettingsValues() {
        // Creates defaults on first access, so this getter never returns null. Because of that,
        // calling it can change what isEmpty() reports.
        if (this.mLandscapeSettingsValues == null) {
            this.mLandscapeSettingsValues = new SettingsValues(Configuration.ORIENTATION_LANDSCAPE);
        }
        return mLandscapeSettingsValues;
    }

    public void setLandscapeSettingsValues(SettingsValues landscapeSettingsValues) {
        this.mLandscapeSettingsValues = landscapeSettingsValues;
    }

    /**
     * Get SettingsValues object with portrait orientation reader settings.
     * Note if object is null it is being created with default values.
     */
    public SettingsValues getPortraitSettingsValues() {
        if (this.mPortraitSettingsValues == null) {
            this.mPortraitSettingsValues = new SettingsValues(Configuration.ORIENTATION_PORTRAIT);
        }
        return mPortraitSettingsValues;
    }


    public void setPortraitSettingsValues(SettingsValues portraitSettingsValues) {
        this.mPortraitSettingsValues = portraitSettingsValues;
    }

    /**
     * Get specifies orientation reader settings.
     */
    public SettingsValues getSettingsValues(int orientation) {
        // Every orientation other than portrait maps to landscape, including
        // ORIENTATION_UNDEFINED.
        return orientation == Configuration.ORIENTATION_PORTRAIT ? getPortraitSettingsValues() : getLandscapeSettingsValues();
    }

    /**
     * Check if both landscape and portrait orientation properties are null.
     */
    public boolean isEmpty() {
        // Reads the fields directly rather than the getters, so it reports the state before any
        // defaults are filled in.
        return (mLandscapeSettingsValues == null && mPortraitSettingsValues == null);
    }
}
