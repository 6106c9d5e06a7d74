/*
 * A view model holding an observable title from the constructor argument, set after the activity
 * is passed to the inherited setActivity.
 */
package pl.evdedex.publio.ui.viewmodel;

import androidx.databinding.ObservableField;

import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class ProductListActivityViewModel extends BaseViewModel {
    private ObservableField<String> title = new ObservableField<>("");

    public ProductListActivityViewModel(BaseActivity _activity, String _title) {
        this.setActivity(_activity);
        title.set(_title);
    }

    public ObservableField<String> getTitle() {
        return title;
    }

}
