/*
 * Describes a reader colour scheme. The constructor uses the MODE value to choose a CSS class
 * name, a label string resource, and the background and text colours. The Gson serialized names
 * let a scheme be stored and restored as JSON. Equality compares only the mode, so two instances
 * with the same MODE are equal whatever their other fields hold.
 */
package pl.evdedex.publio.utils;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;

public class ColorMode {

    /**
     * Each constant calls PublioAgoraApplication.get() when the enum class is initialised, so the
     * application object has to be reachable at that point. The label is resolved once and cached
     * in mName.
     */
    public enum MODE {

        DAY(R.string.reader_settings_mode_day),
        NIGHT(R.string.reader_settings_mode_night),
        SEPIA(R.string.reader_settings_mode_sepia);

        private String mName;

        MODE(int resId) {
            mName = PublioAgoraApplication.get().getString(resId);
        }

        @Override
        public String toString() {
            return mName;
        }
    }

    @SerializedName("mode")
    private MODE mMode;
    @SerializedName("cssName")
    private String mCssName;
    @SerializedName("resId")
    private int mResId;
    @SerializedName("backgroundColor")
    private int mBackgroundColor;
    @SerializedName("textColor")
    private int mTextColor;

    public ColorMode(MODE mode) {

        mMode = mode;

        // DAY gets an empty CSS name, while NIGHT and SEPIA get named classes. Only SEPIA reads
        // its background from a colour resource; the other two use fixed platform colours.
        switch (mode) {

            case DAY:
                setFields("", R.string.reader_settings_mode_day, Color.WHITE, Color.BLACK);
                break;

            case NIGHT:
                setFields("nightMode", R.string.reader_settings_mode_night, Color.BLACK, Color.WHITE);
                break;

            case SEPIA:
                int lightYellow = PublioAgoraApplication.get().getResources().getColor(R.color.sepia);
                setFields("sepiaMode", R.string.reader_settings_mode_sepia, lightYellow, Color.BLACK);
                break;
        }
    }

    private void setFields(String cssName, int resId, int backgroundColor, int textColor) {
        mCssName = cssName;
        mResId = resId;
        mBackgroundColor = backgroundColor;
        mTextColor = textColor;
    }

    @Override
    public boolean equals(Object o) {

        if (o instanceof ColorMode) {
            ColorMode mode = (ColorMode) o;
            return mMode.equals(mode.getMode());
        }

        return false;
    }

    @Override
    public String toString() {
        // Resolves the label from mResId on every call, unlike MODE, which caches its label when
        // the enum is initialised.
        return PublioAgoraApplication.get().getResources().getString(mResId);
    }

    public MODE getMode() {
        return mMode;
    }

    public String getCssName() {
        return mCssName;
    }

    public int getResId() {
        return mResId;
    }

    /**
     * Returns the same value as getBackgroundColor.
     */
    public int getColor() {
        return mBackgroundColor;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }
}
