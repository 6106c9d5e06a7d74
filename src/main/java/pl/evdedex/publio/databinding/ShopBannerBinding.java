/*
 * Defines the data-binding type for the shop_banner layout: a public handle on its pager, a slot
 * for the banner view model, and static factories that inflate the layout or attach to one already
 * inflated. Every inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.shop_banner, and the overloads without a component pass the default one from
 * DataBindingUtil. ShopBannerBindingImpl supplies setModel and the pager view.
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
import androidx.viewpager.widget.ViewPager;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ShopBannerViewModel;

/**
 * Base binding for the shop banner carousel. It exposes the pager and holds the
 * ShopBannerViewModel.
 */
public abstract class ShopBannerBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass finds by id, so it cannot change
     * afterwards.
     */
    @NonNull
    public final ViewPager viewpagerBanner;
    /**
     * Null until setModel is called; the subclass setter only stores it, so changing it refreshes
     * no view.
     */
    @Bindable
    protected ShopBannerViewModel mModel;

    /**
     * The subclass passes 0 as the local field count, since it observes nothing.
     */
    protected ShopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager viewpagerBanner
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewpagerBanner = viewpagerBanner;
    }

    public abstract void setModel(@Nullable ShopBannerViewModel Model);

    @Nullable
    public ShopBannerViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ShopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which XML is inflated and which binding class inflateInternal
        // builds for it.
        return ViewDataBinding.<ShopBannerBinding>inflateInternal(inflater, R.layout.shop_banner, root, attachToRoot, component);
    }
    @NonNull
    public static ShopBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the root view to a
        // container.
        return ViewDataBinding.<ShopBannerBinding>inflateInternal(inflater, R.layout.shop_banner, null, false, component);
    }
    public static ShopBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a shop_banner layout.
        return (ShopBannerBinding)bind(component, view, R.layout.shop_banner);
    }
}
