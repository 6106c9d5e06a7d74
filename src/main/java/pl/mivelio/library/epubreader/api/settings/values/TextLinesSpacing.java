/*
 * Holds the line height as a CSS-unit value, 1.28 with CssUnit.NONE by default. Two settings are
 * compared by unit and number.
 */
package pl.mivelio.library.epubreader.api.settings.values;

import com.google.gson.annotations.SerializedName;

import pl.mivelio.library.epubreader.api.settings.models.units.CssUnit;
import pl.mivelio.library.epubreader.internal.settings.models.SingleSettingValue;
import pl.mivelio.library.epubreader.internal.settings.models.UnitValue;

public class TextLinesSpacing implements SingleSettingValue {
	@SerializedName("lineHeight")
	private UnitValue<CssUnit, Float> mLineHeight;

	public TextLinesSpacing() {
		this(new UnitValue<CssUnit, Float>(CssUnit.NONE, 1.28f));
	}

	public TextLinesSpacing(final UnitValue<CssUnit, Float> lineHeight) {
		mLineHeight = lineHeight;
	}

	public UnitValue<CssUnit, Float> getLineHeight() {
		return mLineHeight;
	}

	/**
	 * Replaces the whole value object without checking its unit or amount.
	 */
	public void setLineHeight(final UnitValue<CssUnit, Float> lineHeight) {
		mLineHeight = lineHeight;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof TextLinesSpacing)) {
			return false;
		}
		final TextLinesSpacing textLinesSpacing = (TextLinesSpacing) o;
		// Unit and boxed value must both match, so 1.28 NONE and 1.28 EM are unequal. A null line
		// height in either object throws NullPointerException.
		return mLineHeight.getUnit().equals(textLinesSpacing.mLineHeight.getUnit())
				&& mLineHeight.getValue().equals(textLinesSpacing.mLineHeight.getValue());
	}
}
