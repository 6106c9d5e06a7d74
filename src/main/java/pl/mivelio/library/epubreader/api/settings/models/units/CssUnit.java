/*
 * Lists the CSS length suffixes a setting value can carry. Its nested Gson serializer writes each
 * constant as its suffix string, not as its constant name.
 */
package pl.mivelio.library.epubreader.api.settings.models.units;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public enum CssUnit implements Unit {
	PERCENT("%"), EM("em"), NONE("");

	private final String mUnitShortcut;

	private CssUnit(final String unitShortcut) {
		mUnitShortcut = unitShortcut;
	}

	public String getUnitShortcut() {
		return mUnitShortcut;
	}

	public static class Serializer implements JsonSerializer<CssUnit> {
		@Override
		public JsonElement serialize(final CssUnit src, final Type typeOfSrc, final JsonSerializationContext context) {
			// Hands the suffix to the context, so the output is a JSON string; for example, EM is
			// written as "em".
			return context.serialize(src.getUnitShortcut(), String.class);
		}
	}
}
