/*
 * Declares the binding for the product item layout: six views of that layout as final fields, plus
 * the bound ProductViewModel in mItem, with setItem left to the subclass. Every inflate and bind
 * helper ends in ViewDataBinding's inflateInternal or bind with the item_product layout id. When
 * no component is given, they use DataBindingUtil's default component.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.ui.viewmodel.ProductViewModel;
import pl.evdedex.publio.utils.views.BetterImageView;
import pl.evdedex.publio.utils.views.BetterTextView;

public abstract class ItemProductBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout audiobookIconLabel;
    @NonNull
    public final BetterImageView cover;
    @NonNull
    public final BetterTextView price;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final BetterTextView pubdate;
    @NonNull
    public final BetterTextView title;
    /**
     * Read back by getItem and by the subclass when it binds; only setItem assigns it.
     */
    @Bindable
    protected ProductViewModel mItem;

    /**
     * _localFieldCount is how many observable slots the base class keeps for this binding; the
     * subclass passes 13, one per observable property of the item.
     */
    protected ItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout audiobookIconLabel, BetterImageView cover, BetterTextView price,
        LinearLayout priceLayout, BetterTextView pubdate, BetterTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audiobookIconLabel = audiobookIconLabel;
        this.cover = cover;
        this.price = price;
        this.priceLayout = priceLayout;
        this.pubdate = pubdate;
        this.title = title;
    }

    public abstract void setItem(@Nullable ProductViewModel Item);

    @Nullable
    public ProductViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component, so both paths inflate the
        // same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; root may be null when
        // nothing is attached.
        return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, pl.evdedex.publio.R.layout.item_product, root, attachToRoot, component);
    }
    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to place the view.
        return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, pl.evdedex.publio.R.layout.item_product, null, false, component);
    }
    public static ItemProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_product layout; the cast assumes bind returns a
        // binding for that layout id.
        return (ItemProductBinding)bind(component, view, pl.evdedex.publio.R.layout.item_product);
    }
}
