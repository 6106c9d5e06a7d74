/*
 * Declares the typed handle for the order-status dialog layout: it holds the bindable
 * OrderStatusDialogModel and offers static inflate and bind entry points, each fixed to
 * R.layout.dialog_order_status. A subclass supplies setViewModel and the view updates. This type
 * exposes no view fields of its own, so callers reach the views only through the model.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

public abstract class DialogOrderStatusBinding extends ViewDataBinding {

    protected DialogOrderStatusBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ) {
        super( _bindingComponent, _root, _localFieldCount);

    }
    public abstract void setViewModel(@Nullable pl.evdedex.publio.ui.viewmodel.OrderStatusDialogModel viewModel);

    @Nullable
    public pl.evdedex.publio.ui.viewmodel.OrderStatusDialogModel getViewModel() {
        return mViewModel;
    }
    @Bindable
    @Nullable
    protected pl.evdedex.publio.ui.viewmodel.OrderStatusDialogModel mViewModel;

    @NonNull
    public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Each non-deprecated overload passes the default component from DataBindingUtil to the
        // matching deprecated overload, so both routes end in the same inflateInternal call.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogOrderStatusBinding>inflateInternal(inflater, R.layout.dialog_order_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the new views come back detached, and the caller
        // attaches the root itself.
        return ViewDataBinding.<DialogOrderStatusBinding>inflateInternal(inflater, R.layout.dialog_order_status, null, false, bindingComponent);
    }
    @NonNull
    public static DialogOrderStatusBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogOrderStatusBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view. The cast assumes the view is the root of this layout.
        return (DialogOrderStatusBinding)bind(bindingComponent, view, R.layout.dialog_order_status);
    }
}
