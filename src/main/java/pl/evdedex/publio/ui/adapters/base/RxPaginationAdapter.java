/*
 * Feeds a RecyclerView from a paged source loaded on demand: requestMoreAction maps a page number
 * to a Single holding a Pagination and that page's items. Binding a row at or past
 * requestAtPosition starts the next load. requestMore lets only one request run at a time, and its
 * success handler appends the items, advances nextPage, recomputes hasMore and sets the next
 * trigger position. An optional invalidate Observable resets everything to page one on each
 * emission. When showLoading is set and more pages remain, one extra trailing row shows a loading
 * layout, and the adapter drops its subscriptions on detach or when its last data observer
 * unregisters.
 */
package pl.evdedex.publio.ui.adapters.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.Pagination;

/**
 * VH must be the holder type that createItemViewHolder returns, because onBindViewHolder casts
 * every non-loading holder to it.
 */
public abstract class RxPaginationAdapter<T, VH extends RxPaginationAdapter.BindableViewHolder<T>>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Disposable
{
    /**
     * Page requested first and restored by clear; onAttachedToRecyclerView compares nextPage with
     * 1 to tell that no page has loaded yet, so the two values must stay equal.
     */
    public static final int DEFAULT_START_PAGE_NUMBER = 1;

    /**
     * Loaded items in page order; adapter positions 0 to size-1 map straight into this list, and
     * any position past its end is the loading row.
     */
    private final List<T> mItems = new ArrayList<>();
    /**
     * getItemCount also adds ITEM_TYPE_BASE as the one-row count of the loading row, so its value
     * of 1 matters there.
     */
    protected static final int ITEM_TYPE_BASE = 1;
    protected static final int ITEM_TYPE_PROGRESS_BAR = ITEM_TYPE_BASE + 1;

    @Nullable
    private Disposable mInvalidateDisposable;
    @Nullable
    private Observable<Object> mInvalidateObservable;
    @Nullable
    private Disposable mRequestDisposable;
    private final boolean mShowLoading;

    /**
     * Span count of a GridLayoutManager, otherwise 1; it sets how far from the end the next load
     * starts.
     */
    private int columns = 1;
    private int nextPage = DEFAULT_START_PAGE_NUMBER;
    /**
     * Bind position at or past which the next page is requested; it is 0 until the first page
     * arrives.
     */
    private int requestAtPosition = 0;
    /**
     * Turns false once the loaded count reaches the Pagination's item count, which stops further
     * requests and drops the loading row.
     */
    private boolean hasMore = true;
    private boolean loadingMore = false;

    private final Function<Integer, Single<Pair<Pagination, List<T>>>> requestMoreAction;


    public RxPaginationAdapter(@NonNull Function<Integer, Single<Pair<Pagination, List<T>>>> requestMoreAction,
                               boolean showLoading) {
        this.requestMoreAction = requestMoreAction;
        mShowLoading = showLoading;
    }

    /**
     * Reads the span count, resubscribes to the invalidate source if an earlier dispose dropped
     * it, and loads the first page when no page has loaded yet.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            columns = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        if (mInvalidateDisposable == null) {
            observeInvalidate();
        }

        if(nextPage == 1) {
            requestMore();
        }
    }

    /**
     * Disposes once no observers remain, so an adapter that is no longer observed stops both its
     * request and its invalidate subscription.
     */
    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        if (!hasObservers()) {
            dispose();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        dispose();
    }

    /**
     * doFinally on the request also runs on dispose and clears loadingMore, so a later attach can
     * start a load again.
     */
    @Override
    public void dispose() {
        if (mRequestDisposable != null) {
            mRequestDisposable.dispose();
            mRequestDisposable = null;
        }
        if (mInvalidateDisposable != null) {
            mInvalidateDisposable.dispose();
            mInvalidateDisposable = null;
        }
    }

    /**
     * Counts as disposed whenever neither subscription is held, which is also the case before any
     * request or invalidate source exists.
     */
    @Override
    public boolean isDisposed() {
        return mInvalidateDisposable == null
                && mRequestDisposable == null;
    }


    @Override
    public int getItemViewType(int position) {
        if (position >= mItems.size()) return ITEM_TYPE_PROGRESS_BAR;

        return ITEM_TYPE_BASE;
    }

    public List<T> getItems() {
        return mItems;
    }

    /**
     * Replaces the contents without notifying; the caller must refresh the view, and nextPage and
     * hasMore keep their values.
     */
    public void setItems(List<T> list) {
        mItems.clear();
        for (T o : list) {
            mItems.add(o);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType != ITEM_TYPE_PROGRESS_BAR) { //ITEM_TYPE_BASE
            return createItemViewHolder(inflater, parent, viewType);
        }
        else { //ITEM_TYPE_PROGRESS_BAR
            final ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_loading, parent, false);
            return new LoadingViewHolder(binding);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= mItems.size()) {
            bindProgressLayout();
        }
        else {
            VH viewHolder = (VH) holder;
            viewHolder.bind(mItems.get(position));
        }

        // Every bind near the end calls requestMore; the call is ignored while a load runs, so
        // scrolling cannot stack requests.
        if (hasMore && position >= requestAtPosition) {
            requestMore();
        }
    }

    @Override
    public int getItemCount() {
        // With showLoading set and more pages pending, one row past the items is the loading row;
        // for example, 20 items give 21 rows.
        if (hasMore && mShowLoading) {
            return mItems.size() + ITEM_TYPE_BASE;
        }
        else {
            return mItems.size();
        }
    }

    protected abstract VH createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);


    /**
     * Swaps the invalidate source: the old subscription is dropped first, then the new one is
     * subscribed at once, even before attach.
     */
    public void setInvalidateObservable(Observable<Object> value) {
        if (mInvalidateDisposable != null) {
            mInvalidateDisposable.dispose();
            mInvalidateDisposable = null;
        }
        mInvalidateObservable = value;
        observeInvalidate();
    }

    private void observeInvalidate() {
        if (mInvalidateObservable != null) {
            // On each signal the running request is disposed first, and its doFinally clears
            // loadingMore; without that step requestMore would return early and the reload after
            // clear would never start.
            mInvalidateDisposable = mInvalidateObservable.subscribe(signal -> {
                if (mRequestDisposable != null) {
                    mRequestDisposable.dispose();
                    mRequestDisposable = null;
                }
                clear();
                requestMore();
            });
        }
    }

    /**
     * Restores page one, the zero trigger position and hasMore, and empties the list, so the next
     * requestMore loads from the beginning.
     */
    private void clear() {
        nextPage = DEFAULT_START_PAGE_NUMBER;
        requestAtPosition = 0;
        hasMore = true;
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * loadingMore is set before subscribing and cleared in doFinally on success, error or dispose.
     */
    private void requestMore() {
        if (loadingMore) return;
        loadingMore = true;

        mRequestDisposable = getNextRequest()
                .doFinally(() -> {
                    loadingMore = false;
                    if (mRequestDisposable != null) {
                        mRequestDisposable.dispose();
                        mRequestDisposable = null;
                    }
                })
                .subscribe(
                        pair -> {
                            nextPage++;
                            int pos = mItems.size();
                            int itemCount = pair.second.size();
                            mItems.addAll(pair.second);
                            if (pos == 0) {
                                // The first page replaces the lone loading row; an insert before
                                // it would keep the row in view and scroll the list to its end.
                                notifyDataSetChanged();
                            } else {
                                notifyItemRangeInserted(pos, itemCount);
                            }
                            // For example, an item count of 45 with 40 items loaded keeps hasMore
                            // true; with 45 of 45 loaded it turns false.
                            hasMore = pair.first.getItemCount() > mItems.size();
                            if (mShowLoading && !hasMore) {
                                // the loading row sits right after the last item
                                notifyItemRemoved(mItems.size());
                            }
                            // Starts the next load two grid rows before the end: 40 items in 3
                            // columns give position 34.
                            requestAtPosition = mItems.size() - columns * 2;
                        }, throwable -> {
                            // load errors are ignored
                        }
                );
    }

    /**
     * Requests nextPage, and when a page comes back empty while the item count still exceeds the
     * loaded count, it bumps nextPage and recurses. For example, with a count of 50, 20 items
     * loaded and page 3 empty, it fetches page 4, and the success handler then moves nextPage to
     * 5.
     */
    private Single<Pair<Pagination, List<T>>> getNextRequest() {
        return Single.just(nextPage)
                .flatMap(requestMoreAction)
                .flatMap(pair -> {
                    if (pair.second.isEmpty() && pair.first.getItemCount() > mItems.size()) {
                        //Empty page while more items remain: skip to the next page
                        nextPage++;
                        return getNextRequest();
                    }
                    else {
                        return Single.just(pair);
                    }
                });
    }

    private void bindProgressLayout() {
    }

    public abstract static class BindableViewHolder<T> extends RecyclerView.ViewHolder {

        public BindableViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(T item);

    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }
}
