/*
 * Declares the binding for the item_table_of_contents layout: it holds the buttonFrame view and
 * the ChapterItemViewModel variable and leaves setItem to a subclass. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads use this layout's id and cast the result to this type.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTableOfContentsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout buttonFrame;
    // variables
    @Bindable
    protected pl.evdedex.publio.ui.viewmodel.ChapterItemViewModel mItem;

    /**
     * localFieldCount comes from the concrete subclass and sizes the base class's slots for
     * observable fields.
     */
    protected ItemTableOfContentsBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.LinearLayout buttonFrame
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonFrame = buttonFrame;
    }
    public abstract void setItem(@Nullable pl.evdedex.publio.ui.viewmodel.ChapterItemViewModel Item);
    @Nullable
    public pl.evdedex.publio.ui.viewmodel.ChapterItemViewModel getItem() {
        return mItem;
    }

    public static ItemTableOfContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static ItemTableOfContentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ItemTableOfContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemTableOfContentsBinding) ViewDataBinding.inflateInternal(inflater, pl.evdedex.publio.R.layout.item_table_of_contents, null, false, component);
    }
    @Nullable
    @Deprecated
    public static ItemTableOfContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes that the layout id resolves to a subclass of this binding.
        return (ItemTableOfContentsBinding) ViewDataBinding.inflateInternal(inflater, pl.evdedex.publio.R.layout.item_table_of_contents, root, attachToRoot, component);
    }
    public static ItemTableOfContentsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTableOfContentsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against this layout's id instead of inflating a new one.
        return (ItemTableOfContentsBinding)bind(component, view, pl.evdedex.publio.R.layout.item_table_of_contents);
    }
}
