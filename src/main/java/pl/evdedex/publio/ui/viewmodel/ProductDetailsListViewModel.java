/*
 * A view model whose only state is an observable title string, set once in the constructor and
 * returned for data binding.
 */
package pl.evdedex.publio.ui.viewmodel;

import androidx.databinding.ObservableField;

public class ProductDetailsListViewModel extends BaseViewModel {
    private ObservableField<String> title = new ObservableField<>("");

    public ProductDetailsListViewModel(String _title) {
        title.set(_title);
    }

    public ObservableField<String> getTitle() {
        return title;
    }

}
