/*
 * Holds only an observable title for a parts screen, set through setTitle, and attaches the
 * activity through setActivity.
 */
package pl.evdedex.publio.ui.viewmodel;

import androidx.databinding.ObservableField;

import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class EpressPartsActivityViewModel extends BaseViewModel {

    private ObservableField<String> mTitle = new ObservableField<>("");

    public EpressPartsActivityViewModel(final BaseActivity baseActivity) {
        setActivity(baseActivity);
    }

    public ObservableField<String> getTitle() {
        return mTitle;
    }

    public void setTitle(final String newValue) {
        mTitle.set(newValue);
    }
}
