/*
 * Only binds the settings activity to the base view model; it adds no state or behavior of its
 * own.
 */
package pl.evdedex.publio.ui.viewmodel;

import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class SettingsActivityViewModel extends BaseViewModel {

    public SettingsActivityViewModel(BaseActivity activity) {
        setActivity(activity);
    }


}
