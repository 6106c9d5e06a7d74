/*
 * Lists the text alignment choices. Each constant holds an alignment keyword stored under the JSON
 * key "textAlign". The nested serializer passes each constant to Utils.serializeEnumAsObject, the
 * same helper that FontFamily uses.
 */
package pl.mivelio.library.epubreader.api.settings.values;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

import pl.mivelio.library.epubreader.internal.settings.models.SingleSettingValue;
import pl.mivelio.library.epubreader.internal.utils.Utils;

public enum TextAlignment implements SingleSettingValue {
	JUSTIFY("justify"), LEFT("left"), CENTER("center"), RIGHT("right");

	@SerializedName("textAlign")
	private String mTextAlign;

	private TextAlignment(final String textAlignName) {
		mTextAlign = textAlignName;
	}

	public String getTextAlignName() {
		return mTextAlign;
	}

	public static class Serializer implements JsonSerializer<TextAlignment> {
		@Override
		public JsonElement serialize(final TextAlignment src, final Type typeOfSrc,
				final JsonSerializationContext context) {
			// Passes the whole constant rather than its keyword, so the shared helper decides
			// which fields appear.
			return Utils.serializeEnumAsObject(src, context);
		}
	}
}
