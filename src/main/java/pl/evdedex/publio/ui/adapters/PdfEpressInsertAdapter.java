/*
 * Shows a list of e-press insert files and marks the files whose local URI matches a given file
 * name. The adapter copies the given OrderFile list into its own list. Each view holder passes
 * every file, the shared click callback and the match flag to an EpressInsertItemViewModel bound
 * to the row layout.
 */
package pl.evdedex.publio.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.OrderFile;
import pl.evdedex.publio.databinding.ItemEpressInsertBinding;
import pl.evdedex.publio.ui.viewmodel.EpressInsertItemViewModel;
import pl.evdedex.publio.utils.OnItemClick;

/**
 * Adapter for e-press insert files.
 */
public class PdfEpressInsertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnItemClick<EpressInsertItemViewModel> mOnItemClick;
    private final String mFileName;

    /**
     * Typed as Object but filled only with OrderFile entries, which onBindViewHolder casts back.
     * Because the list is a copy, later changes to the caller's list do not show here.
     */
    private final List<Object> mDisplayedItems = new ArrayList<>();

    public PdfEpressInsertAdapter(List<OrderFile> items, OnItemClick<EpressInsertItemViewModel> onItemClick, String fileName) {
        this.mOnItemClick = onItemClick;
        this.mFileName = fileName;
        mDisplayedItems.clear();
        mDisplayedItems.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ItemEpressInsertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_epress_insert, parent, false);
        return new InsertItemViewHolder(binding, mOnItemClick, this.mFileName);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Safe to cast because onCreateViewHolder only ever creates InsertItemViewHolder.
        Object currentBindingItem = mDisplayedItems.get(position);
        ((InsertItemViewHolder)viewHolder).bind((OrderFile) currentBindingItem);
    }

    @Override
    public int getItemCount() {
        return mDisplayedItems.size();
    }

    /**
     * Holds the shared click callback and the file name so that every bind can work out the match
     * flag again.
     */
    public static class InsertItemViewHolder extends RecyclerView.ViewHolder {
        private OrderFile mBindingItem;
        private final OnItemClick<EpressInsertItemViewModel> mOnItemClick;
        private final ItemEpressInsertBinding mBinding;
        private final String mFileName;

        public InsertItemViewHolder(ItemEpressInsertBinding binding, OnItemClick<EpressInsertItemViewModel> onItemClick, String fileName) {
            super(binding.getRoot());
            this.mBinding = binding;
            this.mFileName = fileName;
            this.mOnItemClick = onItemClick;
        }

        public void bind(OrderFile item) {
            this.mBindingItem = item;
            // The first bind creates the view model; on reuse the model is updated with the new
            // file. The flag is true only when mFileName equals the item's local URI.
            if (this.mBinding.getItemModel() == null) {
                EpressInsertItemViewModel itemModel = new EpressInsertItemViewModel(this.mBindingItem, mOnItemClick, mFileName.equals(item.getLocalUri()));
                this.mBinding.setItemModel(itemModel);
            } else {
                this.mBinding.getItemModel().setItemModel(this.mBindingItem, mFileName.equals(item.getLocalUri()));
            }
        }
    }
}
