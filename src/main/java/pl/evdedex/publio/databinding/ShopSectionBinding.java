/*
 * Defines the data-binding type for the shop_section layout: a public handle on the section's
 * RecyclerView, a slot for the section view model, and static factories that inflate the layout or
 * attach to a view already inflated. Each inflate and bind overload ends in a ViewDataBinding call
 * keyed by R.layout.shop_section, and the overloads without a component pass DataBindingUtil's
 * default component. A concrete subclass must supply setModel and pass in the list view it finds.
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
import pl.evdedex.publio.ui.viewmodel.ShopSectionViewModel;

/**
 * Base binding for one shop section: a title, a "more" button and a horizontal product list.
 * It holds the ShopSectionViewModel.
 */
public abstract class ShopSectionBinding extends ViewDataBinding {
    /**
     * Final, so the same list view stays bound for the binding's whole life; adapters are set on
     * it from outside.
     */
    @NonNull
    public final RecyclerView shopSectionRecyclerview;
    /**
     * Stays null until setModel stores a model; getModel returns whatever was stored last.
     */
    @Bindable
    protected ShopSectionViewModel mModel;

    /**
     * The subclass decides how many observable fields it watches and hands the found list view in.
     */
    protected ShopSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView shopSectionRecyclerview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shopSectionRecyclerview = shopSectionRecyclerview;
    }

    /**
     * Abstract, so each generated subclass decides whether storing a model also schedules a
     * rebind.
     */
    public abstract void setModel(@Nullable ShopSectionViewModel Model);

    @Nullable
    public ShopSectionViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ShopSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaching to root follows LayoutInflater rules, so with attachToRoot true the view is
        // added to that parent.
        return ViewDataBinding.<ShopSectionBinding>inflateInternal(inflater, R.layout.shop_section, root, attachToRoot, component);
    }
    @NonNull
    public static ShopSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached; the caller adds the root view itself.
        return ViewDataBinding.<ShopSectionBinding>inflateInternal(inflater, R.layout.shop_section, null, false, component);
    }
    public static ShopSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a shop_section layout.
        return (ShopSectionBinding)bind(component, view, R.layout.shop_section);
    }
}
