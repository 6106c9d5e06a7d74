/*
 * Shows paged library products through the pagination base class and keeps them in step with two
 * BehaviorSubjects subscribed in the constructor. A single-item emission is matched to loaded
 * items by product id and merged in place. A full-list emission replaces the items, or, when
 * empty, hands the base class an invalidate signal. Both subscriptions deliver on the Android main
 * thread, where RecyclerView notify calls run. Holders keep the last item they bound so forceBind
 * can replay it.
 */
package pl.evdedex.publio.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.Pagination;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.databinding.ItemShelfProductBinding;
import pl.evdedex.publio.ui.adapters.base.RxPaginationAdapter;
import pl.evdedex.publio.ui.viewmodel.ShelfProductViewModel;

public class ShelfAdapter
        extends RxPaginationAdapter<SimpleProductLibrary, ShelfAdapter.ShelfViewHolder> {
    private final int coverHeight;
    private final ShelfProductViewModel.OnProductItemClickListener onItemClick;
    private int orientation = LinearLayoutManager.VERTICAL;

    public ShelfAdapter(int coverHeight,
                        ShelfProductViewModel.OnProductItemClickListener onItemClick,
                        Function<Integer, Single<Pair<Pagination, List<SimpleProductLibrary>>>>
                                loadFunction,
                        boolean paginationAlternative, BehaviorSubject<SimpleProductLibrary> itemUpdatesObservable, BehaviorSubject<List<SimpleProductLibrary>> listUpdatesObservable) {
        super(loadFunction, paginationAlternative);
        this.coverHeight = coverHeight;
        this.onItemClick = onItemClick;
        // Ids are declared stable, while getItemId below returns the position, so an id follows a
        // slot rather than a product.
        setHasStableIds(true);

        // A BehaviorSubject replays its latest value on subscribe. An update emitted before this
        // adapter existed is therefore applied at once, against whatever items are loaded at that
        // moment.
        itemUpdatesObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateItemOnList);
        listUpdatesObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(productLibraries -> {
            // A non-empty list replaces the items and redraws every row. An empty list clears
            // nothing here; instead Observable.just(true) is given to the base class as its
            // invalidate source.
            if (productLibraries.size() > 0) {
                setItems(productLibraries);
                notifyDataSetChanged();
            }else{
                setInvalidateObservable(Observable.just(true));
            }
        });
    }

    public ShelfAdapter(int coverHeight,
                        ShelfProductViewModel.OnProductItemClickListener onItemClick,
                        Function<Integer, Single<Pair<Pagination, List<SimpleProductLibrary>>>>
                                loadFunction, BehaviorSubject<SimpleProductLibrary> itemUpdatesObservable, BehaviorSubject<List<SimpleProductLibrary>> listUpdatesObservable) {
        // Same as the full constructor with the pagination flag set to false.
        this(coverHeight, onItemClick, loadFunction, false, itemUpdatesObservable, listUpdatesObservable);
    }

    /**
     * Scans every loaded item, comparing product ids with equals, and merges the update into each
     * match, redrawing only those rows. There is no break, so every duplicate of one product is
     * updated.
     */
    private void updateItemOnList(SimpleProductLibrary library) {
        List<SimpleProductLibrary> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getProductId().equals(library.getProductId())) {
                items.get(i).copyExtraDataFromOtherProduct(library);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Here we need to check what's the orientation of the list.
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) lm).getOrientation();
        }
    }

    @Override
    protected ShelfViewHolder createItemViewHolder(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   int viewType) {
        ItemShelfProductBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_shelf_product, parent, false);
        // Orientation is copied at creation, so it reflects the last onAttachedToRecyclerView call
        // before this holder was made.
        return new ShelfViewHolder(binding, orientation, coverHeight, onItemClick);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id: an item at position 2 has id 2 only while it stays in that slot.
        return position;
    }

    public static class ShelfViewHolder
            extends RxPaginationAdapter.BindableViewHolder<SimpleProductLibrary> {
        private final ItemShelfProductBinding mBinding;
        private final int orientation;
        private final int coverHeight;
        private final ShelfProductViewModel.OnProductItemClickListener onItemClick;
        /**
         * Last item passed to bind, kept so forceBind can replay it.
         */
        private SimpleProductLibrary publication;

        public ShelfViewHolder(ItemShelfProductBinding mBinding, int orientation, int coverHeight,
                               ShelfProductViewModel.OnProductItemClickListener onItemClick) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            this.orientation = orientation;
            this.coverHeight = coverHeight;
            this.onItemClick = onItemClick;
        }

        @Override
        public void bind(SimpleProductLibrary item) {
            this.publication = item;
            // The view model is made once per holder; later binds only replace its product.
            if (mBinding.getItem() == null) {
                mBinding.setItem(
                        new ShelfProductViewModel(item, orientation, coverHeight, onItemClick));
            } else {
                mBinding.getItem().setProduct(item);
            }
        }
        /**
         * Rebinds the stored item; called before any bind, it passes null to bind.
         */
        public void forceBind(){
            bind(publication);
        }
    }
}
