/*
 * Holds a font size as a device-unit value and compares two sizes by unit and number. The
 * no-argument constructor gives 100 SP.
 */
package pl.mivelio.library.epubreader.api.settings.values;

import com.google.gson.annotations.SerializedName;

import pl.mivelio.library.epubreader.api.settings.models.units.DeviceUnit;
import pl.mivelio.library.epubreader.internal.settings.models.SingleSettingValue;
import pl.mivelio.library.epubreader.internal.settings.models.UnitValue;

public class FontSize implements SingleSettingValue {
	@SerializedName("size")
	private UnitValue<DeviceUnit, Float> mSize;

	public FontSize() {
		this(new UnitValue<DeviceUnit, Float>(DeviceUnit.SP, 100f));
	}

	public FontSize(final UnitValue<DeviceUnit, Float> size) {
		mSize = size;
	}

	public UnitValue<DeviceUnit, Float> getSize() {
		return mSize;
	}

	public void setSize(final UnitValue<DeviceUnit, Float> size) {
		mSize = size;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof FontSize)) {
			return false;
		}
		final FontSize fontSize = (FontSize) o;
		// Unit and boxed value are compared separately, so equal sizes in different units, such as
		// SP and PX, are unequal. A null size in either object throws NullPointerException.
		return mSize.getUnit().equals(fontSize.mSize.getUnit())
				&& mSize.getValue().equals(fontSize.mSize.getValue());
	}
}
