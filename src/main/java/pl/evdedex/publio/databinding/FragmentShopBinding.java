/*
 * Base binding for R.layout.fragment_shop. It exposes the page content layout, the pointer image
 * view and the chips RecyclerView as fixed fields, and holds a ShopFragmentViewModel variable
 * (mData) that the concrete subclass sets through setData. Its inflate and bind factories load or
 * attach that layout. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take a component.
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

public abstract class FragmentShopBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout pageContent;
    @NonNull
    public final pl.evdedex.publio.utils.views.BetterImageView pointerFab;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerviewChips;
    /**
     * Read by getData; only the subclass's setData assigns it.
     */
    @Bindable
    protected pl.evdedex.publio.ui.viewmodel.ShopFragmentViewModel mData;

    protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout pageContent
        , pl.evdedex.publio.utils.views.BetterImageView pointerFab
        , androidx.recyclerview.widget.RecyclerView recyclerviewChips
        ) {
        // The three views come from the subclass's mapped layout and never change after
        // construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.pageContent = pageContent;
        this.pointerFab = pointerFab;
        this.recyclerviewChips = recyclerviewChips;
    }
    public abstract void setData(@Nullable pl.evdedex.publio.ui.viewmodel.ShopFragmentViewModel Data);
    @Nullable
    public pl.evdedex.publio.ui.viewmodel.ShopFragmentViewModel getData() {
        return mData;
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot controls whether the inflated view is added to root; otherwise root only
        // supplies layout params.
        return androidx.databinding.ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop
            , root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is used, so the returned root view is unattached and has no parent layout
        // params.
        return androidx.databinding.ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop
            , null, false, bindingComponent);
    }
    @NonNull
    public static FragmentShopBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of a fragment_shop layout.
        return (FragmentShopBinding)bind(bindingComponent, view, R.layout.fragment_shop);
    }
}
