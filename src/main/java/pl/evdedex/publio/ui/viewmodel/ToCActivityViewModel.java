/*
 * Attaches the given activity and adds nothing beyond what BaseViewModel provides.
 */
package pl.evdedex.publio.ui.viewmodel;

import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class ToCActivityViewModel extends BaseViewModel {

    public ToCActivityViewModel(BaseActivity activity) {
        setActivity(activity);
    }
}
