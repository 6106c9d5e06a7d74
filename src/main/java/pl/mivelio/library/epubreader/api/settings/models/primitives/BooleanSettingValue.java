package pl.mivelio.library.epubreader.api.settings.models.primitives;

import com.google.gson.annotations.SerializedName;

import pl.mivelio.library.epubreader.internal.settings.models.SingleSettingValue;

/**
 * Boolean setting value.
 *
 */
public class BooleanSettingValue implements SingleSettingValue {
	
	/**
	 * Setting value.
	 */
	@SerializedName("value")
	private boolean mValue;
	
	/**
	 * Constructor for boolean setting value.
	 * 
	 * @param value	New setting value.
	 */
	public BooleanSettingValue(boolean value) {
		// Gson writes this value under the key "value", so the JSON key stays the same if the
		// field is renamed.
		mValue = value;
	}
	
	/**
	 * Get current value.
	 * 
	 * @return	Current boolean value.
	 */
	public boolean getValue() {
		return mValue;
	}
	
	/**
	 * Set new boolean value.
	 * 
	 * @param value	New setting value.
	 */
	public void setValue(boolean value) {
		mValue = value;
	}
}
