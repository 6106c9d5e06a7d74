/*
 * Declares the typed handle for the timer dialog layout: it holds the layout's single NumberPicker
 * and offers static inflate and bind methods fixed to R.layout.dialog_timer. No view model or
 * bindable property is declared, so callers work with the picker directly.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

public abstract class DialogTimerBinding extends ViewDataBinding {

    @NonNull
    public final NumberPicker picker;
    /**
     * The subclass passes in the picker it resolved. The field is final and set only here.
     */
    protected DialogTimerBinding(Object _bindingComponent, View _root, int _localFieldCount, NumberPicker picker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picker = picker;
    }

    @NonNull
    public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, as the other non-deprecated
        // overloads do.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogTimerBinding>inflateInternal(inflater, R.layout.dialog_timer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach: the caller receives the detached root.
        return ViewDataBinding.<DialogTimerBinding>inflateInternal(inflater, R.layout.dialog_timer, null, false, bindingComponent);
    }
    @NonNull
    public static DialogTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogTimerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects a view that is the root of this layout.
        return (DialogTimerBinding)bind(bindingComponent, view, R.layout.dialog_timer);
    }
}
