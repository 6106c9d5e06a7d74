/*
 * Holds a paragraph bottom margin as a device-unit value, 0 DP by default. Two settings are
 * compared by margin unit and number.
 */
package pl.mivelio.library.epubreader.api.settings.values;

import com.google.gson.annotations.SerializedName;

import pl.mivelio.library.epubreader.api.settings.models.units.DeviceUnit;
import pl.mivelio.library.epubreader.internal.settings.models.SingleSettingValue;
import pl.mivelio.library.epubreader.internal.settings.models.UnitValue;

public class ParagraphSpacing implements SingleSettingValue {
	@SerializedName("bottomMargin")
	private UnitValue<DeviceUnit, Float> mBottomMargin;

	public ParagraphSpacing() {
		this(new UnitValue<DeviceUnit, Float>(DeviceUnit.DP, 0f));
	}

	public ParagraphSpacing(final UnitValue<DeviceUnit, Float> bottomMargin) {
		mBottomMargin = bottomMargin;
	}

	public UnitValue<DeviceUnit, Float> getBottomMargin() {
		return mBottomMargin;
	}

	/**
	 * Replaces the whole value object without checking its unit or amount.
	 */
	public void setBottomMargin(final UnitValue<DeviceUnit, Float> bottomMargin) {
		mBottomMargin = bottomMargin;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ParagraphSpacing)) {
			return false;
		}
		final ParagraphSpacing paragraphSpacing = (ParagraphSpacing) o;
		// Unit and boxed value are compared separately, so 0 DP and 0 PX are unequal. A null
		// margin in either object throws NullPointerException.
		return mBottomMargin.getUnit().equals(paragraphSpacing.mBottomMargin.getUnit())
				&& mBottomMargin.getValue().equals(paragraphSpacing.mBottomMargin.getValue());
	}
}
