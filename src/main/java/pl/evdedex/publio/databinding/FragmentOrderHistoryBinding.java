/*
 * Gives the order history screen a typed handle on its inflated layout. The inflate and bind
 * overloads all resolve R.layout.fragment_order_history through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes the views to the constructor
 * and implements setModel, which writes mModel; getModel only reads it back.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.OrderHistoryFragmentViewModel;

/**
 * Base binding for the order history screen. It exposes the order list and holds the
 * OrderHistoryFragmentViewModel.
 */
public abstract class FragmentOrderHistoryBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass found by id, so it stays the
     * same object for the binding's life.
     */
    @NonNull
    public final RecyclerView recyclerview;
    @Bindable
    protected OrderHistoryFragmentViewModel mModel;

    /**
     * _localFieldCount is the number of observables the subclass will register; the order history
     * implementation passes 1.
     */
    protected FragmentOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }

    /**
     * Implementations store the model in mModel and schedule a rebind; null is allowed.
     */
    public abstract void setModel(@Nullable OrderHistoryFragmentViewModel Model);

    @Nullable
    public OrderHistoryFragmentViewModel getModel() {
        // Null until setModel is first called.
        return mModel;
    }

    @NonNull
    public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The overloads taking a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<FragmentOrderHistoryBinding>inflateInternal(inflater, R.layout.fragment_order_history, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root gets no layout params from one.
        return ViewDataBinding.<FragmentOrderHistoryBinding>inflateInternal(inflater, R.layout.fragment_order_history, null, false, component);
    }
    public static FragmentOrderHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOrderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_order_history layout.
        return (FragmentOrderHistoryBinding)bind(component, view, R.layout.fragment_order_history);
    }
}
