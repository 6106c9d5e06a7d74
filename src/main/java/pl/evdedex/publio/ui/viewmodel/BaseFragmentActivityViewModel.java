/*
 * Holds the title of an activity screen as an observable field, starting empty, so a bound view
 * updates whenever setActivityTitle is called.
 */
package pl.evdedex.publio.ui.viewmodel;

import androidx.databinding.ObservableField;

import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class BaseFragmentActivityViewModel extends BaseViewModel {

    private final ObservableField<String> mActivityTitle = new ObservableField<>("");

    public BaseFragmentActivityViewModel(BaseActivity activity) {
        setActivity(activity);
    }

    public ObservableField<String> getActivityTitle() {
        return mActivityTitle;
    }

    public void setActivityTitle(String title) {
        mActivityTitle.set(title);
    }

}
