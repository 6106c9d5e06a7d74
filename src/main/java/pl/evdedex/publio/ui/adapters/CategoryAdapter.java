/*
 * Shows a category tree as a flat RecyclerView list in which each row wraps a Category with its
 * depth, expand state and lazily loaded children. An expand click travels from the row's view
 * model through CategoryViewHolder.onExpand to onExpandClick. That method collapses the row,
 * expands it from cached children, or fetches the children through the subItemProvider function.
 * While a fetch runs, a LoadingItem placeholder sits directly below the parent row. Children are
 * inserted right after their parent, and on collapse the whole descendant block is removed as one
 * contiguous range. Each wrapper's expanded BehaviorSubject drives the bound view model's expanded
 * state.
 */
package pl.evdedex.publio.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.Category;
import pl.evdedex.publio.databinding.ItemCategoryBinding;
import pl.evdedex.publio.ui.viewmodel.CategoryViewModel;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * It has no equals override, so each instance is a distinct placeholder that indexOf can find
     * by identity.
     */
    private static class LoadingItem {
    }

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    /**
     * Holds ItemWrapper rows and LoadingItem placeholders in the order of a depth-first walk of
     * the expanded tree.
     */
    private final List<Object> mDisplayedCategories = new ArrayList<>();
    private Function<Category, Single<List<Category>>> mSubItemProvider;
    private CategoryViewModel.OnCategoryItemClick mListener;
    private CompositeDisposable disposables = new CompositeDisposable();

    public CategoryAdapter(List<Category> categories,
                           CategoryViewModel.OnCategoryItemClick listener,
                           Function<Category, Single<List<Category>>> subItemProvider) {
        mSubItemProvider = subItemProvider;
        // Top-level categories get a null parent, so their level is 0.
        mDisplayedCategories.addAll(ItemWrapper.wrap(null, categories));
        mListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A disposed CompositeDisposable rejects additions by disposing them, so it is replaced
        // when the adapter is attached again.
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        disposables.dispose();
    }

    @Override
    public int getItemViewType(int position) {
        final Object item = mDisplayedCategories.get(position);
        if (item instanceof ItemWrapper)
            return VIEW_TYPE_ITEM;
        return VIEW_TYPE_LOADING;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        final RecyclerView.ViewHolder holder;
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding loadingViewBinding;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                ItemCategoryBinding itemView = DataBindingUtil.inflate(layoutInflater, R.layout.item_category, parent, false);
                // onExpandClick is passed in as the holder's AdapterItemExpandListener.
                holder = new CategoryViewHolder(itemView, mListener, this::onExpandClick);
                break;
            default:
                loadingViewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_loading, parent, false);
                holder = new LoadingViewHolder(loadingViewBinding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int pos) {
        final Object item = mDisplayedCategories.get(pos);
        if (item instanceof ItemWrapper) {
            ((CategoryViewHolder) holder).bind((ItemWrapper<Category>) item);
        }
    }

    @Override
    public int getItemCount() {
        return mDisplayedCategories.size();
    }

    /**
     * For example, a collapsed row never fetched (subItems null) starts a fetch, while a collapsed
     * row with cached children, even an empty list, goes to expandItem.
     */
    private void onExpandClick(ItemWrapper<Category> item) {
        if (item.expanded.getValue()) {
            collapseItem(item);
        } else {
            if (item.subItems == null) {
                fetchSubItems(item);
            } else {
                expandItem(item);
            }
        }
    }

    private void collapseItem(ItemWrapper<Category> item) {
        // If a fetch is still running, only the placeholder goes; subItems is then still null, so
        // the next check returns.
        if (item.loadingSubItems) {
            item.expanded.onNext(false);
            hideLoading(item);
        }
        if (item.subItems == null || item.subItems.isEmpty()) {
            item.expanded.onNext(false);
            return;
        }
        // Children sit directly after their parent, so the block starts at the first child.
        int startRemovingIndex = mDisplayedCategories.indexOf(item.subItems.get(0));
        ItemWrapper<Category> lastSubItem = item.subItems.get(item.subItems.size() - 1);
        // Follows the chain of last children down while each one is expanded and shown, to find
        // the last row of the block. Example: A has children B and C, and C is expanded with D and
        // E, so the block for A runs from B to E.
        while (lastSubItem.expanded.getValue() && lastSubItem.subItems != null && !lastSubItem.subItems.isEmpty()) {
            ItemWrapper<Category> subSubItem = lastSubItem.subItems.get(lastSubItem.subItems.size() - 1);
            if (mDisplayedCategories.indexOf(subSubItem) < 0) {
                break;
            }
            lastSubItem = subSubItem;
        }
        // A placeholder below the deepest last descendant lies outside the block, so it goes first.
        hideLoading(lastSubItem);
        int endRemovingIndex = mDisplayedCategories.indexOf(lastSubItem);
        if (startRemovingIndex < 0 || endRemovingIndex < 0) {
            return;
        }
        // The two ends are put in ascending order so the loop and notification below work on them.
        if (endRemovingIndex < startRemovingIndex) {
            int temp = endRemovingIndex;
            endRemovingIndex = startRemovingIndex;
            startRemovingIndex = temp;
        }
        // The whole subtree is marked collapsed, so a later expand of this row shows only its
        // direct children while deeper rows keep their cached subItems.
        setCollapsedRecurse(item);
        // Removing from the end keeps the lower indices valid; for example, indices 3 to 6 remove
        // 4 rows, matching the count of 6 - 3 + 1.
        for (int i = endRemovingIndex; i >= startRemovingIndex; --i) {
            mDisplayedCategories.remove(i);
        }
        notifyItemRangeRemoved(startRemovingIndex, endRemovingIndex - startRemovingIndex + 1);
    }

    private void setCollapsedRecurse(ItemWrapper<Category> item) {
        if (item.expanded.getValue()) {
            item.expanded.onNext(false);
        }
        if (item.subItems != null) {
            for (ItemWrapper<Category> subItem : item.subItems) {
                setCollapsedRecurse(subItem);
            }
        }
    }

    /**
     * While the fetch runs, expanding only marks the row expanded and shows the placeholder;
     * fetchSubItems inserts the children later.
     */
    private void expandItem(ItemWrapper<Category> item) {
        if (item.loadingSubItems) {
            item.expanded.onNext(true);
            showLoading(item);
            return;
        }
        int startInsertionIndex = mDisplayedCategories.indexOf(item);
        if (startInsertionIndex == -1) {
            return;
        }
        // With no children nothing is inserted and only the row is rebound; the expanded flag is
        // left as it is.
        if (item.subItems == null || item.subItems.isEmpty()) {
            notifyItemChanged(startInsertionIndex);
            return;
        }
        item.expanded.onNext(true);
        mDisplayedCategories.addAll(startInsertionIndex + 1, item.subItems);
        notifyItemRangeInserted(startInsertionIndex + 1, item.subItems.size());
    }

    private void hideLoading(ItemWrapper<Category> item) {
        if (item.loadingSubview == null) {
            return;
        }
        int loadingIdx = mDisplayedCategories.indexOf(item.loadingSubview);
        if (loadingIdx == -1) {
            // loading has already been removed
            item.loadingSubview = null;
            return;
        }
        mDisplayedCategories.remove(loadingIdx);
        notifyItemRemoved(loadingIdx);
        item.loadingSubview = null;
    }

    /**
     * Keeps at most one placeholder per item, directly below it: it returns if the placeholder is
     * already at itemIdx + 1, and otherwise removes it and inserts a new one there.
     */
    private void showLoading(ItemWrapper<Category> item) {
        int itemIdx = mDisplayedCategories.indexOf(item);
        if (itemIdx < 0) {
            // item is no longer displayed in the list
            return;
        }
        if (item.loadingSubview != null) {
            int loadingIdx = mDisplayedCategories.indexOf(item.loadingSubview);
            if (loadingIdx >= 0) {
                if (loadingIdx == itemIdx + 1) {
                    return;
                }
                mDisplayedCategories.remove(loadingIdx);
                notifyItemRemoved(loadingIdx);
            }
            item.loadingSubview = null;
        }
        item.loadingSubview = new LoadingItem();
        mDisplayedCategories.add(itemIdx + 1, item.loadingSubview);
        notifyItemInserted(itemIdx + 1);
    }

    /**
     * Marks the row expanded before loading so it shows as open while the placeholder is visible;
     * if apply throws, the catch block closes the row again.
     */
    private void fetchSubItems(ItemWrapper<Category> item) {
        try {
            item.expanded.onNext(true);
            // A second click during a fetch re-shows the placeholder and does not start another
            // request.
            if (item.loadingSubItems) {
                // loading is already in progress for this item
                showLoading(item);
                return;
            }
            disposables.add(mSubItemProvider.apply(item.item)
                    .doOnSubscribe(d -> {
                        item.loadingSubItems = true;
                        showLoading(item);
                    })
                    .doOnDispose(() -> {
                        item.loadingSubItems = false;
                        if (item.expanded.getValue()) {
                            hideLoading(item);
                        }
                    })
                    .doOnEvent((res, throwable) -> {
                        item.loadingSubItems = false;
                        if (item.expanded.getValue()) {
                            hideLoading(item);
                        }
                    })
                    .subscribe(categories -> {
                                // The children are cached with this item as parent, so their level
                                // is one more than the item's.
                                item.subItems = ItemWrapper.wrap(item, categories);
                                if (item.expanded.getValue()) {
                                    // only expand the item if it's still expanded
                                    // when the sub items have been loaded
                                    expandItem(item);
                                }
                            },
                            throwable -> {
                                // subItems stays null after an error, so the next expand click
                                // fetches again.
                                if (item.expanded.getValue()) {
                                    item.expanded.onNext(false);
                                }
                            }));
        } catch (Exception e) {
            // collapse the item
            item.expanded.onNext(false);
        }
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public interface AdapterItemExpandListener<T> {
            void onExpandClicked(ItemWrapper<T> item);
        }


        private final ItemCategoryBinding mBinding;
        private ItemWrapper<Category> mBindingItem;
        private final AdapterItemExpandListener<Category> onExpand;
        private CategoryViewModel.OnCategoryItemClick onItemClick;

        /**
         * Holds the subscription to the currently bound wrapper's expanded subject.
         */
        private CompositeDisposable mItemBindingDisposables = new CompositeDisposable();

        public CategoryViewHolder(@NonNull ItemCategoryBinding binding,
                                  CategoryViewModel.OnCategoryItemClick listener,
                                  AdapterItemExpandListener<Category> onExpand) {
            super(binding.getRoot());
            mBinding = binding;
            onItemClick = listener;
            this.onExpand = onExpand;
        }

        public void bind(ItemWrapper<Category> item) {
            // The old subscription is dropped first so a recycled holder stops following the
            // expand state of the row it showed before.
            mItemBindingDisposables.dispose();
            mItemBindingDisposables = new CompositeDisposable();
            mBindingItem = item;
            if (mBinding.getBind() == null) {
                // The view model's expand callback is this holder's onExpand, which forwards to
                // the adapter.
                mBinding.setBind(new CategoryViewModel(mBindingItem.item, onItemClick, this::onExpand));
            } else {
                mBinding.getBind().setCategory(mBindingItem.item);
            }
            // A BehaviorSubject emits its current value on subscribe, so the view shows the row's
            // expand state at once.
            mItemBindingDisposables.add(mBindingItem.expanded.subscribe(mBinding.getBind()::setExpanded));
            mBinding.getBind().setListLevel(item.level);
        }

        private void onExpand(Category category) {
            // The identity check ignores a callback for a category that is no longer the one bound
            // to this holder.
            if (mBindingItem.item == category) {
                onExpand.onExpandClicked(mBindingItem);
            }
        }
    }


    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }

    private static class ItemWrapper<T> {
        final ItemWrapper<T> parentItem;
        final T item;
        List<ItemWrapper<T>> subItems = null;
        /**
         * Starts as false; it changes only through onNext calls in the adapter.
         */
        BehaviorSubject<Boolean> expanded = BehaviorSubject.createDefault(false);
        boolean loadingSubItems = false;
        LoadingItem loadingSubview = null;
        final int level;

        public ItemWrapper(ItemWrapper<T> parent, T item) {
            this.parentItem = parent;
            this.item = item;
            if(parentItem == null)
                level = 0;
            else
                level = parentItem.level + 1;
        }

        /**
         * Wraps each element with the same parent, keeping the list order and size.
         */
        public static <T> List<ItemWrapper<T>> wrap(ItemWrapper<T> parent, List<T> list) {
            List<ItemWrapper<T>> result = new ArrayList<>(list.size());
            for (T item : list) {
                result.add(new ItemWrapper<>(parent, item));
            }
            return result;
        }
    }
}
