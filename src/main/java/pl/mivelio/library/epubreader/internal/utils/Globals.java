/*
 * Holds lazily created, process-wide Gson instances: a plain one for storing settings, and one
 * that turns setting values into JSON for JavaScript using custom serializers for text alignment,
 * font family, CSS units and device-unit values. The device-unit serializer converts with the
 * display's density and scaledDensity, taken from the Context passed in, and one instance of it is
 * shared and registered in the JavaScript Gson.
 */
package pl.mivelio.library.epubreader.internal.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import pl.mivelio.library.epubreader.api.settings.models.units.CssUnit;
import pl.mivelio.library.epubreader.api.settings.models.units.DeviceUnit;
import pl.mivelio.library.epubreader.api.settings.values.FontFamily;
import pl.mivelio.library.epubreader.api.settings.values.TextAlignment;
import pl.mivelio.library.epubreader.internal.settings.models.UnitValue;

public final class Globals {

	private static Gson mGsonSettingsToJavaScript = null;
	private static UnitValue.DeviceUnitSerializer mDeviceUnitSerializer = null;
	private static Gson mGson = null; 
	
	private Globals(){}
	
	/**
	 * The builder runs only once, so the registered device-unit serializer gets its factors from
	 * the context of the first call; later contexts are not read here.
	 */
	public static Gson getGsonSettingsToJavaScript(Context context){
		if (mGsonSettingsToJavaScript == null){
			synchronized (Utils.class) {
				if (mGsonSettingsToJavaScript == null){
					GsonBuilder gsonBuilder = new GsonBuilder();
					
					gsonBuilder.registerTypeAdapter(TextAlignment.class, new TextAlignment.Serializer());
					gsonBuilder.registerTypeAdapter(FontFamily.class, new FontFamily.Serializer());
					gsonBuilder.registerTypeAdapter(CssUnit.class, new CssUnit.Serializer());
					// Registered for the exact generic type UnitValue<DeviceUnit, Float>, so only
					// values of that parameterization go through this serializer.
					gsonBuilder.registerTypeAdapter(new TypeToken<UnitValue<DeviceUnit, Float>>() {}.getType(), getDeviceUnitSerializerInstance(context));
					
					mGsonSettingsToJavaScript = gsonBuilder.create();
				}
			}
		}
		
		return mGsonSettingsToJavaScript;
	}
	
	/**
	 * A default-configured Gson with no custom adapters, shared by callers such as the settings
	 * storage.
	 */
	public static Gson getGsonInstance(){
		if (mGson==null){
			synchronized(Utils.class){
				if (mGson==null){
					mGson = new Gson();
				}
			}
		}
		
		return mGson;
	}
	
	/**
	 * On first use the serializer is created with density as the dp factor and scaledDensity as
	 * the sp factor; later calls update those two factors on the same object instead. Because that
	 * object is registered in the JavaScript Gson, an update changes how that Gson converts device
	 * units.
	 */
	private static UnitValue.DeviceUnitSerializer getDeviceUnitSerializerInstance(Context context){
		UnitValue.DeviceUnitSerializer serializer = mDeviceUnitSerializer;
		if (serializer==null){
			synchronized(Utils.class){
				serializer = mDeviceUnitSerializer;
				if (serializer==null){
					mDeviceUnitSerializer = new UnitValue.DeviceUnitSerializer(
							context.getResources().getDisplayMetrics().density,
							context.getResources().getDisplayMetrics().scaledDensity);
				}
				else{
					mDeviceUnitSerializer.setDpFactor(context.getResources().getDisplayMetrics().density);
					mDeviceUnitSerializer.setSpFactor(context.getResources().getDisplayMetrics().scaledDensity);
				}
			}
		}
		else{
			mDeviceUnitSerializer.setDpFactor(context.getResources().getDisplayMetrics().density);
			mDeviceUnitSerializer.setSpFactor(context.getResources().getDisplayMetrics().scaledDensity);
		}
		
		return mDeviceUnitSerializer;
	}
	
}
