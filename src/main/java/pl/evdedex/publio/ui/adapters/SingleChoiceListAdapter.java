/*
 * Backs a single-choice list in an AdapterView, showing a copy of the items through data-bound
 * rows. Each row's SingleChoiceViewModel reads labels and ids through the supplied extractors. All
 * rows share one ObservableField holding the selected id, so a click handled in itemClick updates
 * that field once for every bound row. Without an id extractor, positions act as ids, both for the
 * initial selection and for getItemId.
 */
package pl.evdedex.publio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.ItemListSinglechoiceBinding;
import pl.evdedex.publio.ui.viewmodel.model.SingleChoiceViewModel;
import pl.evdedex.publio.utils.Extractor;
import pl.evdedex.publio.utils.OnItemClick;

public class SingleChoiceListAdapter<T> extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<T> mItems;
    private final Extractor<String, T> labelExtractor;
    private final Extractor<Integer, T> idExtractor;
    private final OnItemClick<T> onItemClick;
    /**
     * Shared by every row's view model; it starts as null, meaning nothing is selected.
     */
    private final ObservableField<Integer> selectedId = new ObservableField<>(null);
    /**
     * Null when no id was given or nothing matched; becomes -1 if a clicked item is not found by
     * indexOf.
     */
    private Integer selectedPosition;

    public SingleChoiceListAdapter(Context context, List<T> items,
                                   Extractor<String, T> labelExtractor,
                                   Extractor<Integer, T> idExtractor, Integer selectedItemId,
                                   OnItemClick<T> onItemClick) {
        mInflater = LayoutInflater.from(context);
        mItems = new ArrayList<>(items);
        this.labelExtractor = labelExtractor;
        this.idExtractor = idExtractor;
        // Example: a selectedItemId of 7 with an id extractor picks the first item whose extracted
        // id is 7, say index 2, so selectedPosition becomes 2. With no extractor, 7 is taken as
        // the position itself.
        if (selectedItemId != null) {
            if (idExtractor != null) {
                for (int i = 0; i < items.size(); i++) {
                    if (selectedItemId.equals(idExtractor.extract(items.get(i)))) {
                        selectedPosition = i;
                        break;
                    }
                }
            } else {
                selectedPosition = selectedItemId;
            }
        }
        // Set even when no item matched, so the rows compare themselves against the requested id.
        selectedId.set(selectedItemId);
        this.onItemClick = onItemClick;
    }

    public SingleChoiceListAdapter(Context context, List<T> items, OnItemClick<T> onItemClick) {
        // Labels come from toString, ids from positions, and nothing is preselected.
        this(context, items, Object::toString, null, null, onItemClick);
    }

    public SingleChoiceListAdapter(Context context, List<T> items,
                                   Extractor<String, T> labelExtractor, OnItemClick<T> onItemClick) {
        this(context, items, labelExtractor, null, null, onItemClick);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    /**
     * The extracted Integer is unboxed here, so an extractor that returns null throws a
     * NullPointerException.
     */
    private int getItemId(T item, int position) {
        if (idExtractor != null) {
            return idExtractor.extract(item);
        } else {
            return position;
        }
    }

    @Override
    public long getItemId(int position) {
        return getItemId(mItems.get(position), position);
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from the extractor or from the position in the list, which was copied at
        // construction.
        return true;
    }

    public Integer getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        ItemListSinglechoiceBinding binding;
        T item = getItem(position);
        // A new row gets its view model once. A reused row rebinds that model to the new item and
        // position and flushes bindings at once, so it does not briefly show the old item.
        if (itemView == null) {
            binding =
                    DataBindingUtil.inflate(mInflater, R.layout.item_list_singlechoice, parent,
                            false);
            binding.setModel(
                    new SingleChoiceViewModel<>(position, item, labelExtractor, idExtractor,
                            this::itemClick, selectedId));
        } else {
            binding = (ItemListSinglechoiceBinding) DataBindingUtil.getBinding(itemView);
            binding.getModel().bind(item, position);
            binding.executePendingBindings();
        }
        return binding.getRoot();
    }

    private void itemClick(T item) {
        selectedPosition = mItems.indexOf(item);
        // indexOf uses equals, so among equal duplicates the position of the first one is stored.
        selectedId.set(getItemId(item, selectedPosition));
        // The external listener is optional; the selection updates without it.
        if (onItemClick != null) {
            onItemClick.onInvoked(item);
        }
    }

}
