/*
 * Holds the shelf list itself rather than loading pages. Three BehaviorSubjects feed it whole
 * lists, single-item changes and sort settings. Each path edits the items list under itemsLock
 * before notifying the RecyclerView. Full lists either replace the items or are merged into them
 * by id. Every full-list path ends in refreshItems, which re-sorts with MyShelfSortHelper using
 * the current sortField and sortType. Single-item updates copy extra data into the matching entry
 * and redraw that row. Holders remember their last product and are rebound whenever their view is
 * attached to the window.
 */
package pl.evdedex.publio.ui.adapters;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.databinding.ItemShelfProductBinding;
import pl.evdedex.publio.ui.viewmodel.ShelfProductViewModel;
import pl.evdedex.publio.utils.MyShelfSortHelper;

public class ShelfProductAdapter extends RecyclerView.Adapter<ShelfProductAdapter.ShelfProductViewHolder> {
    private final int coverHeight;
    private final ShelfProductViewModel.OnProductItemClickListener onItemClick;
    private final List<SimpleProductLibrary> items = new ArrayList<>();
    /**
     * Guards the structural edits and scans in the update methods; onBindViewHolder, getItemCount
     * and getItemId read items without it.
     */
    private final Object itemsLock = new Object();

    private int columns = 1;
    private int orientation = RecyclerView.VERTICAL;
    /**
     * Starts at -1 until a sort update arrives; how each value sorts is decided by
     * MyShelfSortHelper.
     */
    int sortField = -1;
    int sortType;

    public ShelfProductAdapter(int coverHeight,
                               ShelfProductViewModel.OnProductItemClickListener onItemClick,
                               BehaviorSubject<Pair<List<SimpleProductLibrary>, Boolean>> itemsUpdates, BehaviorSubject<SimpleProductLibrary> itemUpdates, BehaviorSubject<Pair<Integer, Integer>> sortUpdates) {
        this.coverHeight = coverHeight;
        this.onItemClick = onItemClick;
        // Delivered on the main thread, so list edits and notify calls run where RecyclerView
        // expects them.
        itemsUpdates.observeOn(AndroidSchedulers.mainThread()).subscribe(listBooleanPair -> {
            /* listBooleanPair:
             * - first - product list
             * - second - clear list,
             *              If it's false - only update items
             *              otherwise it will clear the list and reload
             * null: Just refresh the data
             */
            if (listBooleanPair.second == null) {
                refreshItems(true);
                return;
            }
            // True replaces the list wholesale, then sorts. Example: with current items [A, B], an
            // emission of ([C], true) leaves just [C].
            if (listBooleanPair.second) {
                synchronized (itemsLock) {
                    items.clear();
                    items.addAll(listBooleanPair.first);
                }
                refreshItems(true);
            } else {
                // False merges by id instead, keeping items that are absent from the new list.
                updateItems(listBooleanPair.first);
            }
        });

        itemUpdates.observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateItemOnList);

        // Optional: without a sort subject, sortField keeps its initial -1 unless it is set
        // elsewhere.
        if(sortUpdates != null){
            // There is no observeOn here, so the sort values are applied and refreshItems runs on
            // whichever thread the subject emits on.
            sortUpdates.subscribe(integerIntegerPair -> {
                sortField = integerIntegerPair.first;
                sortType = integerIntegerPair.second;
                refreshItems(true);
            });
        }

    }



    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Remember the column count of a grid layout.
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            columns = ((GridLayoutManager) lm).getSpanCount();
        }
    }

    @NonNull
    @Override
    public ShelfProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemShelfProductBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_shelf_product, parent, false);
        // Orientation is never reassigned in this class, so every holder gets
        // RecyclerView.VERTICAL.
        return new ShelfProductViewHolder(binding, orientation, coverHeight, onItemClick);
    }

    @Override
    public void onBindViewHolder(@NonNull ShelfProductViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewAttachedToWindow(ShelfProductViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Rebind the last product when the view is attached
        holder.forceBind();
    }

    @Override
    public long getItemId(int position) {
        // The id is narrowed with intValue before being widened back to long.
        return items.get(position).getId().intValue();
    }

    /**
     * Sorts items into another list, then, with clearFirst, empties items and refills it from that
     * list, all under the lock, and redraws everything. This order needs sortItems to return a
     * list other than items, because items is cleared before addAll copies from the sorted list.
     * Every call in this class passes true.
     */
    private void refreshItems(boolean clearFirst) {
        List<SimpleProductLibrary> sortedList;
        synchronized (itemsLock) {
            sortedList = MyShelfSortHelper.sortItems(items, sortField, sortType);
            if (clearFirst) {
                items.clear();
            }
            items.addAll(sortedList);
        }
        notifyDataSetChanged();

    }

    /**
     * Compares ids as ints and stops at the first hit, so only one row is merged and redrawn. An
     * unknown id changes nothing.
     */
    private void updateItemOnList(SimpleProductLibrary library) {
        synchronized (itemsLock) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId().intValue() == library.getId().intValue()) {
                    items.get(i).copyExtraDataFromOtherProduct(library);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * For each incoming product, an existing entry with the same int id is overwritten in place
     * with copyData; otherwise the product is appended. Existing entries missing from products are
     * kept. Example: items with ids [1, 2] and products [2, 3] give [1, 2 (updated), 3] before
     * sorting.
     */
    private void updateItems(List<SimpleProductLibrary> products) {
        synchronized (itemsLock) {
            for (SimpleProductLibrary newProduct : products) {
                boolean productFoundOnList = false;
                for (SimpleProductLibrary oldProduct : items) {
                    if (oldProduct.getId().intValue() == newProduct.getId().intValue()) {
                        productFoundOnList = true;
                        oldProduct.copyData(newProduct);
                        break;
                    }
                }
                if (!productFoundOnList) {
                    items.add(items.size(), newProduct);
                }
            }
        }
        // Called after the synchronized block is left; refreshItems takes the lock again itself.
        refreshItems(true);
    }

    /**
     * Returns the live list, not a copy, so changes made through it skip itemsLock and send no
     * notifications.
     */
    public List<SimpleProductLibrary> getItems() {
        return items;
    }

    public static class ShelfProductViewHolder extends RecyclerView.ViewHolder {
        private final ItemShelfProductBinding itemProductBinding;
        private final int orientation;
        private final int coverHeight;
        private final ShelfProductViewModel.OnProductItemClickListener onItemClick;

        /**
         * Last product bound, replayed by forceBind when the view is attached again.
         */
        private SimpleProductLibrary product;

        public ShelfProductViewHolder(ItemShelfProductBinding itemProductBinding, int orientation, int coverHeight,
                                      ShelfProductViewModel.OnProductItemClickListener onItemClick) {
            super(itemProductBinding.getRoot());
            this.itemProductBinding = itemProductBinding;
            this.orientation = orientation;
            this.coverHeight = coverHeight;
            this.onItemClick = onItemClick;
        }

        public void bind(SimpleProductLibrary item) {
            product= item;
            // The view model is created on the first bind only; later binds swap the product into
            // it.
            if (itemProductBinding.getItem() == null) {
                itemProductBinding.setItem(
                        new ShelfProductViewModel(item, orientation, coverHeight, onItemClick));
            } else {
                itemProductBinding.getItem().setProduct(item);
            }
        }

        public void forceBind(){
            bind(product);
        }
    }
}
