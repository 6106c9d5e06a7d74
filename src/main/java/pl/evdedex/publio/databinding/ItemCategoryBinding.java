/*
 * Declares the views and bindable model for the category row: an expand button, an expander frame
 * and a CategoryViewModel slot set through the abstract setBind. The static inflate overloads
 * inflate layout item_category through ViewDataBinding.inflateInternal, optionally into a parent.
 * bind wraps a view already inflated from that layout.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.CategoryViewModel;
import pl.evdedex.publio.utils.views.BetterImageButton;

public abstract class ItemCategoryBinding extends ViewDataBinding {
    @NonNull
    public final BetterImageButton expandButton;
    @NonNull
    public final FrameLayout expander;
    /**
     * Written by the subclass's setBind. getBind returns it as stored, which may be null.
     */
    @Bindable
    protected CategoryViewModel mBind;

    protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BetterImageButton expandButton
        , FrameLayout expander
    ) {
        // The local field count comes from the subclass and fixes how many observables it can
        // listen to.
        super(_bindingComponent, _root, _localFieldCount);
        this.expandButton = expandButton;
        this.expander = expander;
    }
    public abstract void setBind(@Nullable CategoryViewModel Bind);
    @Nullable
    public CategoryViewModel getBind() {
        return mBind;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated variants let the caller pass an explicit binding component instead of the
        // default.
        return (ItemCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller places the returned root itself.
        return (ItemCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_category, null, false, component);
    }
    /**
     * Uses the default binding component for a view already inflated from item_category.
     */
    public static ItemCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
    }
}
