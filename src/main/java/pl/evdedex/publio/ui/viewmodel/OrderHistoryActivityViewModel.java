/*
 * Attaches the given activity through setActivity and adds no state or behaviour of its own.
 */
package pl.evdedex.publio.ui.viewmodel;

import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class OrderHistoryActivityViewModel extends BaseViewModel {

    public OrderHistoryActivityViewModel(BaseActivity activity) {
        setActivity(activity);
    }

}
