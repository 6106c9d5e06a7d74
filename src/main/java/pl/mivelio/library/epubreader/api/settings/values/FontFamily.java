/*
 * Lists the font family choices. Each constant holds a family name that is stored under the JSON
 * key "familyName". The nested serializer passes each constant to Utils.serializeEnumAsObject, the
 * same helper that TextAlignment uses.
 */
package pl.mivelio.library.epubreader.api.settings.values;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

import pl.mivelio.library.epubreader.internal.settings.models.SingleSettingValue;
import pl.mivelio.library.epubreader.internal.utils.Utils;

public enum FontFamily implements SingleSettingValue {
	DEFAULT(""), SERIF("SerifPublio"), SANS_SERIF("sans-serif"), MONOSPACE("monospace");

	@SerializedName("familyName")
	private String mJavaScriptFamilyName;

	private FontFamily(final String familyName) {
		mJavaScriptFamilyName = familyName;
	}

	public String getJavaScriptFamilyName() {
		return mJavaScriptFamilyName;
	}

	public static class Serializer implements JsonSerializer<FontFamily> {
		@Override
		public JsonElement serialize(final FontFamily src, final Type typeOfSrc,
				final JsonSerializationContext context) {
			// Passes the whole constant rather than its name string, so the shared helper sets the
			// JSON shape.
			return Utils.serializeEnumAsObject(src, context);
		}
	}
}
