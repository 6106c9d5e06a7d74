/*
 * Gives typed access to one item_order_history row: inflate and bind create the binding for that
 * layout id, the constructor keeps the cover image and the two LinearLayout rows, and the row's
 * view model sits in a bindable field that a concrete subclass sets. Because the view fields are
 * final and only mModel is replaced, one binding can take a new model through setModel while
 * keeping its views.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.OrderHistoryItemViewModel;
import pl.evdedex.publio.utils.views.BetterImageView;

/**
 * Base binding for one order history row. It exposes the cover and the title and order id rows
 * and holds the row's OrderHistoryItemViewModel.
 */
public abstract class ItemOrderHistoryBinding extends ViewDataBinding {
    /**
     * Final and non-null; the subclass hands it over from the mapped views.
     */
    @NonNull
    public final BetterImageView cover;
    @NonNull
    public final LinearLayout orderIdLayout;
    @NonNull
    public final LinearLayout titleLayout;
    /**
     * Null until setModel runs, and getModel returns it unchanged.
     */
    @Bindable
    protected OrderHistoryItemViewModel mModel;

    /**
     * The view arguments must come in the order the concrete binding passes them: cover,
     * orderIdLayout, then titleLayout.
     */
    protected ItemOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BetterImageView cover
        , LinearLayout orderIdLayout
        , LinearLayout titleLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.orderIdLayout = orderIdLayout;
        this.titleLayout = titleLayout;
    }

    /**
     * Implemented by the concrete binding; in the single-choice row binding, setModel stores the
     * value, sets a dirty bit and requests a rebind.
     */
    public abstract void setModel(@Nullable OrderHistoryItemViewModel Model);

    @Nullable
    public OrderHistoryItemViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderHistoryBinding>inflateInternal(inflater, R.layout.item_order_history, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns an unattached root with no parent layout params.
        return ViewDataBinding.<ItemOrderHistoryBinding>inflateInternal(inflater, R.layout.item_order_history, null, false, component);
    }
    public static ItemOrderHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a item_order_history layout.
        return (ItemOrderHistoryBinding)bind(component, view, R.layout.item_order_history);
    }
}
