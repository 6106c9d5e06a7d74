/*
 * Backs one option in a single-choice list: it shows a label taken from the item and marks itself
 * checked when a shared selected-id observable equals its own id. Rows given the same selectedId
 * each register a callback on it, so changing that value re-evaluates the checked state of every
 * row. Clicking forwards the item to onItemClick, and nothing here writes selectedId.
 */
package pl.evdedex.publio.ui.viewmodel.model;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import pl.evdedex.publio.ui.viewmodel.BaseViewModel;
import pl.evdedex.publio.utils.Extractor;
import pl.evdedex.publio.utils.OnItemClick;

public class SingleChoiceViewModel<T> extends BaseViewModel {

    private final ObservableField<String> label = new ObservableField<>("");
    private final ObservableBoolean checked = new ObservableBoolean(false);
    private final Extractor<String, T> labelExtractor;
    private final Extractor<Integer, T> idExtractor;
    private final OnItemClick<T> onItemClick;
    private final ObservableField<Integer> selectedId;

    private T mItem;
    private int id;

    public SingleChoiceViewModel(int position, T item, Extractor<String, T> labelExtractor,
                                 Extractor<Integer, T> idExtractor, OnItemClick<T> onItemClick,
                                 ObservableField<Integer> selectedId) {
        this.labelExtractor = labelExtractor;
        this.idExtractor = idExtractor;
        this.onItemClick = onItemClick;
        this.selectedId = selectedId;
        bind(item, position);
        // Registered once per instance and never removed here, so the shared observable keeps a
        // reference to this row for as long as it lives.
        selectedId.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                checkCheck();
            }
        });
    }

    /**
     * Can be called again to reuse the row for another item, which recomputes the id, label and
     * checked state together.
     */
    public void bind(T item, int position) {
        this.mItem = item;
        this.id = getItemId(item, position);
        label.set(labelExtractor.extract(mItem));
        checkCheck();
    }

    /**
     * Without an idExtractor the list position serves as the id; for example, the item at position
     * 3 gets id 3 and is checked when selectedId holds 3.
     */
    private int getItemId(T item, int position) {
        if (idExtractor != null) {
            return idExtractor.extract(item);
        } else {
            return position;
        }
    }

    private void checkCheck() {
        Integer selected = selectedId.get();
        if (selected == null) {
            checked.set(false);
            return;
        }
        // The Integer is unboxed, so values are compared rather than references; for example, a
        // selected value of 500 and an id of 500 give true.
        checked.set(selected == id);
    }

    public ObservableField<String> getLabel() {
        return label;
    }

    public ObservableBoolean getChecked() {
        return checked;
    }

    public void itemClick(View view) {
        onItemClick.onInvoked(mItem);
    }
}
