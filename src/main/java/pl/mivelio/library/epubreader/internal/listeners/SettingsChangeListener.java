package pl.mivelio.library.epubreader.internal.listeners;

import pl.mivelio.library.epubreader.api.settings.Setting;
import pl.mivelio.library.epubreader.internal.settings.SettingsValues;

/**
 * Two granularities: onSettingsChanged delivers the whole value set with an update flag, and
 * onSettingChanged delivers one item.
 */
public interface SettingsChangeListener {

	/**
	 * Every time settings are changed in application. 
	 * 
	 * @param newSettingsValues Set of new settings values.
	 * @param updateIsNeeded Information if an update is needed.
	 */
	public void onSettingsChanged(SettingsValues newSettingsValues, boolean updateIsNeeded);
	
	/**
	 * Every time only one setting item is changed.
	 * 
	 * @param changedSetting Changed setting.
	 */
	public void onSettingChanged(Setting changedSetting);
}
