package pl.mivelio.library.epubreader.internal.sharedpreferences.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import pl.mivelio.library.epubreader.api.models.Chapter;
import pl.mivelio.library.epubreader.api.models.Resource;

/**
 * Class used by Gson for deserialization of the book resources map from JSON.
 * The map holds plain resources and spine chapters side by side, so each value is
 * rebuilt as a {@link Chapter} when it carries the chapter keys, and as a plain
 * {@link Resource} otherwise. Book casts the spine entries back to Chapter.
 */
public class BookResourceJsonDeserializer implements JsonDeserializer<Map<String, Resource>> {

	/**
	 * Key of the chapter sections list, as serialized by Chapter.
	 */
	private static final String CHAPTER_SECTIONS_KEY = "subChapters";

	@Override
	public Map<String, Resource> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// A JSON null gives null, as Gson's default map adapter does.
		if (json == null || json.isJsonNull()) {
			return null;
		}

		Map<String, Resource> map = new HashMap<String, Resource>();

		for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
			JsonElement value = entry.getValue();
			if (value == null || value.isJsonNull()) {
				map.put(entry.getKey(), null);
				continue;
			}
			map.put(entry.getKey(), context.<Resource> deserialize(value, getResourceClass(value.getAsJsonObject())));
		}

		return map;
	}

	/**
	 * Gson leaves out null fields, so either chapter key marks a chapter: the sections list is
	 * never null for a parsed chapter, and the title may be.
	 */
	private static Class<? extends Resource> getResourceClass(JsonObject resourceJson) {
		if (resourceJson.has(Chapter.TITLE) || resourceJson.has(CHAPTER_SECTIONS_KEY)) {
			return Chapter.class;
		}
		return Resource.class;
	}
}
