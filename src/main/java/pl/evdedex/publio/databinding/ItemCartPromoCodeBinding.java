/*
 * Declares the view references and model slot for the promo code cart row, together with factory
 * methods that create it. The inflate overloads inflate layout item_cart_promo_code through
 * ViewDataBinding.inflateInternal. bind attaches to a view already inflated from that layout. A
 * subclass fills the fields through the constructor and implements setModel.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.CartPromoCodeViewModel;
import pl.evdedex.publio.utils.views.BetterImageView;

public abstract class ItemCartPromoCodeBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar cartProgressBar;
    @NonNull
    public final BetterImageView codeImage;
    @NonNull
    public final Button imageButton;
    @NonNull
    public final RelativeLayout sectionDelete;
    /**
     * Written only by the subclass's setModel. getModel returns it unchanged, which may be null.
     */
    @Bindable
    protected CartPromoCodeViewModel mModel;

    protected ItemCartPromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar cartProgressBar
        , BetterImageView codeImage
        , Button imageButton
        , RelativeLayout sectionDelete
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartProgressBar = cartProgressBar;
        this.codeImage = codeImage;
        this.imageButton = imageButton;
        this.sectionDelete = sectionDelete;
    }
    public abstract void setModel(@Nullable CartPromoCodeViewModel model);
    @Nullable
    public CartPromoCodeViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemCartPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated variants take an explicit binding component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static ItemCartPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCartPromoCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_promo_code, root, attachToRoot, component);
    }
    /**
     * Variants without a parent pass null and false, so the returned root is attached nowhere.
     */
    @NonNull
    public static ItemCartPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCartPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemCartPromoCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_promo_code, null, false, component);
    }
    /**
     * For a view already inflated from item_cart_promo_code, using the default binding component.
     */
    public static ItemCartPromoCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCartPromoCodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCartPromoCodeBinding)bind(component, view, R.layout.item_cart_promo_code);
    }
}
