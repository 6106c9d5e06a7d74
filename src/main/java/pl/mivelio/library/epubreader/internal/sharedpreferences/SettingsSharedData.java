/*
 * Persists the reader's settings configuration, a common settings state and one settings state per
 * book as JSON strings in a single private SharedPreferences file, behind a process-wide
 * singleton. The configuration and common state are parsed once at construction and cached, and
 * each save writes synchronously with commit() before replacing the cached object. Per-book reads
 * are decoded with a Gson that knows the settings-map deserializer and are then reconciled in
 * place against the cached configuration and a common state by synchronizeBookSettings.
 * clearAllData wipes the file and reloads both caches, which fall back to new default objects.
 */
package pl.mivelio.library.epubreader.internal.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import pl.mivelio.library.epubreader.api.settings.Setting;
import pl.mivelio.library.epubreader.api.settings.SettingsConf;
import pl.mivelio.library.epubreader.internal.settings.SettingsState;
import pl.mivelio.library.epubreader.internal.settings.SingleSettingConf;
import pl.mivelio.library.epubreader.internal.settings.models.SingleSettingValue;
import pl.mivelio.library.epubreader.internal.sharedpreferences.deserializers.SettingsMapJsonDeserializer;
import pl.mivelio.library.epubreader.internal.utils.Globals;

public class SettingsSharedData {

	private static final String SETTINGS_PREFERENCES_NAME;
	private static final String KEY_BOOK_SETTINGS;
	private static final String KEY_SETTINGS_STATE;
	private static final String KEY_SETTINGS_CONF;
	
	/**
	 * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
	 * instance to other threads.
	 */
	private static volatile SettingsSharedData mInstance;
	
	private Context mContext;
	private SettingsState mCommonSettingsState;
	private SettingsConf mSettingsConf;
	
	private SharedPreferences mSettingsPreferences;
	
	private final Gson mGson;
	private final Gson mSettingsGson;
	
	static{
		// The file name is the class's fully qualified name, so moving or renaming this class
		// points at a new, empty file and earlier saved settings are no longer read.
		SETTINGS_PREFERENCES_NAME = SettingsSharedData.class.getName();
		// Prefix for per-book entries; getBookSettingsPreferenceKey appends the book id, so id
		// "abc" is stored under "bookSettings_abc".
		KEY_BOOK_SETTINGS = "bookSettings_";
		KEY_SETTINGS_STATE = "settingsState";
		KEY_SETTINGS_CONF = "settingsConf";
	}
	
	private SettingsSharedData(Context applicationContext){
		// Only the application context is kept, so the long-lived singleton does not hold on to an
		// Activity.
		mContext = applicationContext.getApplicationContext();
		mSettingsPreferences = mContext.getSharedPreferences(SETTINGS_PREFERENCES_NAME, Context.MODE_PRIVATE);
		mGson = Globals.getGsonInstance();
		Type settingsMapType = new TypeToken<HashMap<String, SingleSettingValue>>() {}.getType();
		// Any field of exactly the HashMap<String, SingleSettingValue> type is decoded by
		// SettingsMapJsonDeserializer, which takes each value's class from the Setting named by
		// its key; the plain mGson lacks this adapter.
		mSettingsGson = new GsonBuilder().registerTypeAdapter(settingsMapType, new SettingsMapJsonDeserializer()).create();
		// Must stay last: loading needs both the preferences handle and the Gson fields set above.
		loadConfigurationAndCommonSettings();
	}
	
	/**
	 * Only the first caller's context builds the instance; contexts passed on later calls are
	 * ignored.
	 */
	public static SettingsSharedData getInstance(Context context){
		if (mInstance==null){
			synchronized(SettingsSharedData.class){
				if (mInstance==null){
					mInstance = new SettingsSharedData(context);
				}
			}
		}
		
		return mInstance;
	}
	
	/**
	 * Rebuilds both caches from storage; used at construction and again after clearAllData.
	 */
	private void loadConfigurationAndCommonSettings(){
		mCommonSettingsState = loadCommonSettings();
		mSettingsConf = loadSettingsConfiguration();
	}
	
	private SettingsConf loadSettingsConfiguration(){
		Type settingsConfType = new TypeToken<SettingsConf>() {}.getType();
		SettingsConf settingsConf = mGson.fromJson(mSettingsPreferences.getString(KEY_SETTINGS_CONF, ""), settingsConfType);
		// A null parse result is replaced by a new default object, so the cache is never null.
		return settingsConf==null ? new SettingsConf() : settingsConf;
	}
	
	public SettingsConf getSettingsConfiguration(){
		return mSettingsConf;
	}
	
	/**
	 * commit() writes synchronously; the cache is replaced afterwards, so getSettingsConfiguration
	 * then returns the very object passed in.
	 */
	public void saveSettingsConfiguration(SettingsConf settingsConf){
		mSettingsPreferences
			.edit()
			.putString(KEY_SETTINGS_CONF, mGson.toJson(settingsConf))
			.commit();
		
		mSettingsConf = settingsConf;
	}
	
	/**
	 * Writes storage only; nothing is cached per book, so each read parses the stored JSON again.
	 */
	public void saveBookSettings(String bookId, SettingsState state){
		mSettingsPreferences
			.edit()
			.putString(getBookSettingsPreferenceKey(bookId), mGson.toJson(state))
			.commit();
	}
	
	/**
	 * Uses the cached common state as the source for settings configured as common.
	 */
	public SettingsState getBookSettings(String id){
		return getBookSettings(id, mCommonSettingsState);
	}
	
	public SettingsState getBookSettings(String id, SettingsState defaultValues){
		Type settingsStateType = new TypeToken<SettingsState>() {}.getType();
		SettingsState settingsState = mSettingsGson.fromJson(mSettingsPreferences.getString(getBookSettingsPreferenceKey(id), ""), settingsStateType);
		if (settingsState==null){
			// With no stored entry for the book, a freshly parsed common state is returned, a
			// separate object from mCommonSettingsState.
			return loadCommonSettings();
		}
		else{
			// Overwrites entries of the parsed object in place before it is returned.
			synchronizeBookSettings(settingsState, defaultValues);
			return settingsState;
		}
	}
	
	private SettingsState loadCommonSettings(){
		Type settingsStateType = new TypeToken<SettingsState>() {}.getType();
		SettingsState settingsState = mSettingsGson.fromJson(mSettingsPreferences.getString(KEY_SETTINGS_STATE, ""), settingsStateType);
		return settingsState==null ? new SettingsState() : settingsState;
	}
	
	public SettingsState getCommonSettings(){
		return mCommonSettingsState;
	}
	
	public SettingsState loadCommonSettings(SettingsState defaultValues){
		return loadCommonSettings();
	}
	
	public void saveCommonSettings(SettingsState settingsState){
		mSettingsPreferences
			.edit()
			.putString(KEY_SETTINGS_STATE, mSettingsGson.toJson(settingsState))
			.commit();
		
		// Later getBookSettings(id) calls use this new object when filling common entries.
		mCommonSettingsState = settingsState;
	}
	
	private String getBookSettingsPreferenceKey(String id){
		return KEY_BOOK_SETTINGS + id;
	}
	
	/**
	 * For each Setting: with no configuration entry, both orientations are reset to the Setting's
	 * defaults; when common, values come from commonSettings, both orientations copied if it
	 * depends on orientation, otherwise the common portrait value goes to both; when neither
	 * common nor orientation-dependent, the book's portrait value is copied to landscape;
	 * otherwise the book's values are kept. Portrait is thus the single source for
	 * orientation-independent settings.
	 */
	private void synchronizeBookSettings(SettingsState bookSettings, SettingsState commonSettings){
		for (Setting setting : Setting.values()){
			SingleSettingConf confEntry = mSettingsConf.getSingleSettingConf(setting.getId());
			if (confEntry!=null){
				if (confEntry.isCommon()){
					if (confEntry.isOrientationDepending()){
						bookSettings
							.getLandscapeSettingsValues()
							.setSettingValue(setting, commonSettings.getLandscapeSettingsValues().getSettingValue(setting));
						bookSettings
							.getPortraitSettingsValues()
							.setSettingValue(setting, commonSettings.getPortraitSettingsValues().getSettingValue(setting));
					}
					else{
						bookSettings
							.getLandscapeSettingsValues()
							.setSettingValue(setting, commonSettings.getPortraitSettingsValues().getSettingValue(setting));
						bookSettings
							.getPortraitSettingsValues()
							.setSettingValue(setting, commonSettings.getPortraitSettingsValues().getSettingValue(setting));
					}
				}
				else{
					if (!confEntry.isOrientationDepending()){
						bookSettings
							.getLandscapeSettingsValues()
							.setSettingValue(setting, bookSettings.getPortraitSettingsValues().getSettingValue(setting));
					}
				}
			}
			else{
				bookSettings
					.getLandscapeSettingsValues()
					.setSettingValue(setting, setting.getDefaultLandscapeValue());
				bookSettings
					.getPortraitSettingsValues()
					.setSettingValue(setting, setting.getDefaultPortraitValue());
			}
		}
	}
	
	public void clearAllData(){
		// Removes every key, per-book entries included; the reload that follows runs after
		// commit() so the caches become fresh defaults.
		mSettingsPreferences.edit().clear().commit();
		loadConfigurationAndCommonSettings();
	}
	
}
