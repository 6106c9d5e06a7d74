package pl.mivelio.library.epubreader.internal.settings;

/**
 * Class containing single reader user setting configuration.
 */
public class SingleSettingConf {

    /**
     * Flag indicating if setting common for both landscape and portrait orientations.
     */
    private boolean mIsCommon;
    /**
     * Flag indicating if setting value changes depending on orientation.
     */
    private boolean mIsOrientationDepending;

    /**
     * The two flags are independent and every combination is accepted.
     */
    public SingleSettingConf(boolean isCommon, boolean isOrientationDepending) {
        super();
        this.mIsCommon = isCommon;
        this.mIsOrientationDepending = isOrientationDepending;
    }

    /**
     * By default a setting is individual per orientation and does not depend on orientation.
     */
    public SingleSettingConf() {
        super();
        this.mIsCommon = false;
        this.mIsOrientationDepending = false;
    }

    public boolean isCommon() {
        return mIsCommon;
    }

    public boolean isOrientationDepending() {
        return mIsOrientationDepending;
    }

    /**
     * Changes the flag in place, so every holder of this instance sees the change.
     */
    public void makeSettingCommon() {
        this.mIsCommon = true;
    }

    public void makeSettingIndividual() {
        this.mIsCommon = false;
    }

    public void makeSettingOrientationDepending() {
        this.mIsOrientationDepending = true;
    }

    public void makeSettingNonOrientationDepending() {
        this.mIsOrientationDepending = false;
    }
}
