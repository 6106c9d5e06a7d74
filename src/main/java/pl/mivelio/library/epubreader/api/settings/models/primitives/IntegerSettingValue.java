package pl.mivelio.library.epubreader.api.settings.models.primitives;

import com.google.gson.annotations.SerializedName;

import pl.mivelio.library.epubreader.internal.settings.models.SingleSettingValue;

/**
 * Integer setting value.
 *
 */
public class IntegerSettingValue implements SingleSettingValue {

	/**
	 * Setting value.
	 */
	@SerializedName("value")
	private int mValue;

	/**
	 * Constructor for integer setting value.
	 * 
	 * @param value	New setting value.
	 */
	public IntegerSettingValue(int value) {
		// Gson writes this value under the key "value", like BooleanSettingValue.
		mValue = value;
	}

	/**
	 * Get current value.
	 * 
	 * @return	Current integer value.
	 */
	public int getValue() {
		return mValue;
	}

	/**
	 * Set new integer value.
	 * 
	 * @param value	New setting value.
	 */
	public void setValue(int value) {
		mValue = value;
	}
}
