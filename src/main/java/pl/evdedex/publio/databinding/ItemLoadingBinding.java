/*
 * Lets callers create the item_loading row: each inflate overload inflates that layout through
 * ViewDataBinding, and each bind overload wraps an existing view, both returning this base type.
 * The concrete subclass only tracks whether a binding pass is pending.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

/**
 * Base binding for the loading row shown at the end of paged lists. It has no views and no
 * variables.
 */
public abstract class ItemLoadingBinding extends ViewDataBinding {

    /**
     * The subclass passes 0 observed fields, since nothing in the row changes.
     */
    protected ItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, which list rows need because the list attaches them itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLoadingBinding>inflateInternal(inflater, R.layout.item_loading, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLoadingBinding>inflateInternal(inflater, R.layout.item_loading, null, false, component);
    }
    public static ItemLoadingBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a item_loading layout.
        return (ItemLoadingBinding)bind(component, view, R.layout.item_loading);
    }
}
