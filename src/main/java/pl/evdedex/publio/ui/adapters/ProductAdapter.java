/*
 * Shows paged product cards in a RecyclerView. The pagination base class is given a load function,
 * mapping an Integer to a Single of a pagination record plus a product list, and this subclass
 * only supplies the item views. The list orientation is read from the LinearLayoutManager when the
 * adapter is attached. That orientation, with cover height, price flag, recyclability and click
 * listener, is copied into each ProductViewHolder created afterwards. Each holder builds one
 * ProductViewModel on its first bind and from then on only swaps the product inside it.
 */
package pl.evdedex.publio.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.Pagination;
import pl.evdedex.publio.data.model.SimpleProduct;
import pl.evdedex.publio.databinding.ItemProductBinding;
import pl.evdedex.publio.ui.adapters.base.RxPaginationAdapter;
import pl.evdedex.publio.ui.viewmodel.ProductViewModel;

public class ProductAdapter extends RxPaginationAdapter<SimpleProduct, ProductAdapter.ProductViewHolder> {
    private final int coverHeight;
    private final boolean shouldPriceShow;
    private final ProductViewModel.OnProductItemClickListener onItemClick;
    /**
     * Default kept when the attached layout manager is not a LinearLayoutManager.
     * GridLayoutManager is a subclass of it, so grids still report their own orientation.
     */
    private int orientation = LinearLayoutManager.VERTICAL;
    private final boolean isRecyclable;

    public ProductAdapter(int coverHeight,
                          ProductViewModel.OnProductItemClickListener onItemClick,
                          Function<Integer, Single<Pair<Pagination, List<SimpleProduct>>>>
                                           loadFunction,
                          boolean shouldPriceShow,
                          boolean paginationAlternative,
                          boolean isRecyclable) {
        // The load function and pagination flag go straight to the base class; the remaining
        // fields only shape the item views.
        super(loadFunction, paginationAlternative);
        this.coverHeight = coverHeight;
        this.shouldPriceShow = shouldPriceShow;
        this.onItemClick = onItemClick;
        this.isRecyclable = isRecyclable;
    }

    public ProductAdapter(int coverHeight, ProductViewModel.OnProductItemClickListener onItemClick, Function<Integer, Single<Pair<Pagination, List<SimpleProduct>>>> loadFunction) {
        // Shortest form: prices shown, pagination flag false, holders recyclable.
        this(coverHeight, onItemClick, loadFunction, true, false, true);
    }

    public ProductAdapter(int coverHeight,
                          ProductViewModel.OnProductItemClickListener onItemClick,
                          Function<Integer, Single<Pair<Pagination, List<SimpleProduct>>>>
                                  loadFunction,
                          boolean shouldPriceShow) {
        // Same defaults as the short constructor, but the caller decides whether prices are shown.
        this(coverHeight, onItemClick, loadFunction, shouldPriceShow, false, true);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Here we need to check what's the orientation of the list.
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Read on each attach. Holders copy the value into a final field, so ones created earlier
        // keep the orientation they were built with.
        if (lm instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) lm).getOrientation();
        }
    }

    @Override
    protected ProductViewHolder createItemViewHolder(LayoutInflater inflater,
                                                     ViewGroup parent,
                                                     int viewType) {
        ItemProductBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_product, parent, false);
        // Orientation is passed by value at creation, so a holder made before any attach would get
        // the vertical default.
        return new ProductViewHolder(binding, orientation, coverHeight, shouldPriceShow, isRecyclable, onItemClick);
    }

    public static class ProductViewHolder
            extends RxPaginationAdapter.BindableViewHolder<SimpleProduct> {
        private final ItemProductBinding mBinding;
        private final int orientation;
        private final int coverHeight;
        private final ProductViewModel.OnProductItemClickListener onItemClick;
        private final boolean shouldPriceShow;

        public ProductViewHolder(ItemProductBinding mBinding, int orientation, int coverHeight, boolean shouldPriceShow, boolean isRecyclable, ProductViewModel.OnProductItemClickListener onItemClick) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            this.orientation = orientation;
            this.coverHeight = coverHeight;
            this.onItemClick = onItemClick;
            this.shouldPriceShow = shouldPriceShow;
            // With false, RecyclerView keeps this holder out of its recycle pool instead of
            // reusing it for other positions.
            setIsRecyclable(isRecyclable);
        }

        @Override
        public void bind(SimpleProduct item) {
            // The view model is built only on the first bind and later binds reuse it through
            // setProduct. Orientation, cover height, price flag and listener therefore stay as
            // they were when the holder first bound.
            if (mBinding.getItem() == null) {
                mBinding.setItem(new ProductViewModel(item, orientation, coverHeight, shouldPriceShow, onItemClick));
            } else {
                mBinding.getItem().setProduct(item);
            }
        }
    }
}
