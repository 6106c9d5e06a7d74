/*
 * Declares the typed handle for the scrolled-text dialog layout: it exposes the dismiss button,
 * footer, scroll view and title view as public fields set once in the constructor, and holds a
 * bindable ScrolledTextDialogViewModel. Static inflate and bind methods tie the handle to
 * R.layout.dialog_scrolled_text. A subclass supplies setViewModel and the view updates.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ScrolledTextDialogViewModel;
import pl.evdedex.publio.utils.views.BetterTextView;

public abstract class DialogScrolledTextBinding extends ViewDataBinding {

    @Bindable
    protected ScrolledTextDialogViewModel mViewModel;
    @NonNull
    public final Button dismissButton;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final ScrollView textScroll;
    @NonNull
    public final BetterTextView titleText;
    /**
     * The subclass resolves the four views and passes them here. The fields are final, so they
     * cannot be swapped after construction.
     */
    protected DialogScrolledTextBinding(Object _bindingComponent, View _root, int _localFieldCount, Button dismissButton, LinearLayout footer, ScrollView textScroll, BetterTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissButton = dismissButton;
        this.footer = footer;
        this.textScroll = textScroll;
        this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable ScrolledTextDialogViewModel viewModel);

    @Nullable
    public ScrolledTextDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogScrolledTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. The four-argument form accepts an
        // explicit component instead.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogScrolledTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogScrolledTextBinding>inflateInternal(inflater, R.layout.dialog_scrolled_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogScrolledTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogScrolledTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches, so the caller receives a detached root and
        // must add it somewhere itself.
        return ViewDataBinding.<DialogScrolledTextBinding>inflateInternal(inflater, R.layout.dialog_scrolled_text, null, false, bindingComponent);
    }
    @NonNull
    public static DialogScrolledTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogScrolledTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view being the root of this layout.
        return (DialogScrolledTextBinding)bind(bindingComponent, view, R.layout.dialog_scrolled_text);
    }
}
