/*
 * Gives typed access to the fragment_my layout: the static inflate and bind methods create a
 * binding for that layout id through ViewDataBinding, the constructor keeps the two RecyclerView
 * references, and the view model lives in a bindable field that a concrete subclass sets and
 * binds. Callers work through this base type whichever layout variant was inflated.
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
import pl.evdedex.publio.ui.viewmodel.MyFragmentViewModel;

/**
 * Base binding for the shelf overview (default and sw720dp variants). It exposes the last-used
 * grid and the chip row, and holds the MyFragmentViewModel.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerviewMychips;
    /**
     * Stays null until setMyFragment is called, and the getter returns it as it is, so callers
     * must handle null.
     */
    @Bindable
    protected MyFragmentViewModel mMyFragment;

    /**
     * _localFieldCount is the number of observables the subclass tracks: the single-choice row
     * binding passes 2, and the bindings that observe nothing pass 0.
     */
    protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , RecyclerView recyclerviewMychips
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.recyclerviewMychips = recyclerviewMychips;
    }

    /**
     * Each concrete binding implements this; the single-choice row's setModel shows the usual
     * shape: store the field, set a dirty bit, notify the property and request a rebind.
     */
    public abstract void setMyFragment(@Nullable MyFragmentViewModel MyFragment);

    @Nullable
    public MyFragmentViewModel getMyFragment() {
        return mMyFragment;
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which is null unless the app registered one
        // with DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
    }
    public static FragmentMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_my layout.
        return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
    }
}
