package pl.mivelio.library.epubreader.internal.sharedpreferences.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import pl.mivelio.library.epubreader.api.settings.Setting;
import pl.mivelio.library.epubreader.internal.settings.models.SingleSettingValue;

/** Class used by Gson for deserialization of settings from JSON.
 * Each value is deserialized using the value type of the setting
 * named by its key.
 */
public class SettingsMapJsonDeserializer implements JsonDeserializer<HashMap<String, SingleSettingValue>>{

	/**
	 * Every key must be the name of a Setting constant. An unknown key makes valueOf throw
	 * IllegalArgumentException, which aborts the whole parse. The JSON must be an object.
	 */
	@Override
	public HashMap<String, SingleSettingValue> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		HashMap<String, SingleSettingValue> map = new HashMap<String, SingleSettingValue>();
		
		Set<Map.Entry<String, JsonElement>> entrySet = json.getAsJsonObject().entrySet();
		
		for (Map.Entry<String, JsonElement> entry : entrySet){
			Setting setting = Setting.valueOf(entry.getKey());
			map.put(entry.getKey(), context.<SingleSettingValue> deserialize(entry.getValue(), setting.getValueType()));
		}
		
		return map;
	}

}
