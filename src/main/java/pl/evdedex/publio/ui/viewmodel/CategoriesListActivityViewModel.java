/*
 * Does nothing beyond attaching the given activity through setActivity.
 */
package pl.evdedex.publio.ui.viewmodel;

import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class CategoriesListActivityViewModel extends BaseViewModel {

    public CategoriesListActivityViewModel(BaseActivity activity) {
        setActivity(activity);
    }
}
