/*
 * Keeps one SingleSettingConf per Setting, keyed by the setting's id, and fills the map with
 * defaults both on construction and on restoreDefaultConfiguration; looking up an id with no entry
 * returns null.
 */
package pl.mivelio.library.epubreader.api.settings;

import java.io.Serializable;
import java.util.HashMap;

import pl.mivelio.library.epubreader.internal.settings.SingleSettingConf;

public class SettingsConf implements Serializable {
	
	private HashMap<String, SingleSettingConf> mSettingsMap = new HashMap<String, SingleSettingConf>();
	
	public SettingsConf() {
		setDefaultConfiguration();
	}
	
	public void restoreDefaultConfiguration() {
		setDefaultConfiguration();
	}
	
	public SingleSettingConf getSingleSettingConf(String id) {
		return mSettingsMap.get(id);
	}
	
	private void setDefaultConfiguration() {
		for (Setting setting : Setting.values()) {
			// Four settings get (true, false), PAGE_SPACING_APPEARANCE gets (true, true) and the
			// rest the no-argument form; put replaces by id, so restoring overwrites each existing
			// entry.
			if(setting == Setting.PAGE_ANIMATION || setting == Setting.READER_COLOR_APPEARANCE_MODE
					 || setting == Setting.SCREEN_BRIGHTNESS || setting == Setting.CITES_AND_SELECTION) {
				mSettingsMap.put(setting.getId(), new SingleSettingConf(true, false));
			} else if(setting == Setting.PAGE_SPACING_APPEARANCE) {
				mSettingsMap.put(setting.getId(), new SingleSettingConf(true, true));
			} else {
				mSettingsMap.put(setting.getId(), new SingleSettingConf());
			}
		}
	}
}
