/*
 * Paged RecyclerView adapter that builds each row from three plug-ins: one inflates the data
 * binding, one supplies a fresh Bindable view model, and one wires that model into the binding.
 * Fetching pages is left to RxPaginationAdapter through pageFunction, which maps an Integer to a
 * Single of pagination info and items. Each holder keeps its binding and model for life, so
 * showing a new item only calls bind on the model and flushes the pending bindings.
 */
package pl.evdedex.publio.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.databinding.ViewDataBinding;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import pl.evdedex.publio.data.model.Pagination;
import pl.evdedex.publio.ui.adapters.base.RxPaginationAdapter;

public class BindingRecyclerAdapter<T, B extends ViewDataBinding, VM extends Bindable<T>>
        extends RxPaginationAdapter<T, BindingRecyclerAdapter.BindingRecyclerViewHolder<B, T>> {
    
    private final BindingsProvider<B> mBindingsProvider;
    private final BindableProvider<T, VM> mProvider;
    private final BindingsBinder<T, B, VM> mBinder;

    public BindingRecyclerAdapter(Function<Integer, Single<Pair<Pagination, List<T>>>> pageFunction,
                                  BindingsProvider<B> bindingsProvider,
                                  BindableProvider<T, VM> provider,
                                  BindingsBinder<T, B, VM> binder,
                                  boolean paginated) {
        super(pageFunction, paginated);
        mBindingsProvider = bindingsProvider;
        mProvider = provider;
        mBinder = binder;
    }

    @Override
    protected BindingRecyclerViewHolder<B, T> createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attach is false because the RecyclerView adds the row view itself.
        B binding = mBindingsProvider.createBinding(inflater, parent, false);
        // One view model per holder, created here and reused for every item the holder later
        // shows.
        VM bindable = mProvider.getBindable();
        // Wiring happens once at creation, so rebinding to a new item never has to set the model
        // on the binding again.
        mBinder.bindBinding(binding, bindable);
        return new BindingRecyclerViewHolder<B, T>(binding, bindable);
    }

    public interface BindingsProvider<B extends ViewDataBinding> {
        B createBinding(LayoutInflater inflater, ViewGroup parent, boolean attach);
    }

    public interface BindableProvider<T, VM extends Bindable<T>> {
        VM getBindable();
    }

    /**
     * VM is unbounded here, so a binder is not limited to Bindable view models.
     */
    public interface BindingsBinder<T, B extends ViewDataBinding, VM> {
        void bindBinding(B binding, VM viewModel);
    }

    public static class BindingRecyclerViewHolder<B extends ViewDataBinding, T>
            extends RxPaginationAdapter.BindableViewHolder<T> {

        private final B mBinding;
        private final Bindable<T> mBindable;

        public BindingRecyclerViewHolder(B binding, Bindable<T> bindable) {
            super(binding.getRoot());
            mBinding = binding;
            mBindable = bindable;
        }

        @Override
        public void bind(T model) {
            mBindable.bind(model);
            // Applies the new values to the views within this bind call, not at the next frame, so
            // the row is laid out with its current content.
            mBinding.executePendingBindings();
        }
    }
}
