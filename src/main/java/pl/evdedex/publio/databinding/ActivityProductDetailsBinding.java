/*
 * Gives typed access to the views of the activity_product_details layout and holds two bindable
 * variables, item and singleBuyCheckbox, which a concrete subclass turns into view updates. Every
 * static inflate and bind factory ends in a ViewDataBinding call with
 * R.layout.activity_product_details, so the returned binding is tied to that layout. Callers
 * inflate or bind first, then pass the view model to setItem. The view fields are final and set
 * once in the constructor, while both variables stay null until their setters run.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ProductDetailsActivityViewModel;
import pl.evdedex.publio.utils.views.BetterImageButton;
import pl.evdedex.publio.utils.views.BetterImageView;
import pl.evdedex.publio.utils.views.BetterRadioButton;
import pl.evdedex.publio.utils.views.BetterToolbar;

/**
 * Abstract because setItem and setSingleBuyCheckbox have no body here; a subclass must implement
 * them, store the value and schedule a rebind.
 */
public abstract class ActivityProductDetailsBinding extends ViewDataBinding {

  @NonNull
  public final BetterImageButton btnFavorites;

  @NonNull
  public final ExtendedFloatingActionButton btnShowCart;

  @NonNull
  public final BetterImageView cover;

  @NonNull
  public final LinearLayout detailedInfoContainer;

  @NonNull
  public final LinearLayout epressBuyContainer;

  @NonNull
  public final LinearLayout epressSingleBuy;

  @NonNull
  public final FrameLayout lastOpenedFragment;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final FrameLayout otherAuthorProductsFragment;

  @NonNull
  public final FrameLayout otherSeriesProductsFragment;

  @NonNull
  public final FrameLayout relatedProductsFragment;

  @NonNull
  public final BetterRadioButton singleBuyCheckbox;

  @NonNull
  public final BetterToolbar toolbar;

  /**
   * Protected so a subclass's setItem can store the model here; getItem only reads it back and
   * returns null until a model is set.
   */
  @Bindable
  protected ProductDetailsActivityViewModel mItem;

  /**
   * Separate from the singleBuyCheckbox view field: this is a bindable variable of the wider
   * CompoundButton type, supplied from outside through setSingleBuyCheckbox, and it may be null.
   */
  @Bindable
  protected CompoundButton mSingleBuyCheckbox;

  /**
   * Arguments are positional, so two views of the same type, such as the several LinearLayout or
   * FrameLayout arguments, would compile if swapped but would land in the wrong fields.
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will watch.
   */
  protected ActivityProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BetterImageButton btnFavorites, ExtendedFloatingActionButton btnShowCart,
      BetterImageView cover, LinearLayout detailedInfoContainer, LinearLayout epressBuyContainer,
      LinearLayout epressSingleBuy, FrameLayout lastOpenedFragment, RelativeLayout mainContainer,
      FrameLayout otherAuthorProductsFragment, FrameLayout otherSeriesProductsFragment,
      FrameLayout relatedProductsFragment, BetterRadioButton singleBuyCheckbox,
      BetterToolbar toolbar) {
    // The super call must come first, as Java requires, before the view references are stored in
    // the final fields that follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFavorites = btnFavorites;
    this.btnShowCart = btnShowCart;
    this.cover = cover;
    this.detailedInfoContainer = detailedInfoContainer;
    this.epressBuyContainer = epressBuyContainer;
    this.epressSingleBuy = epressSingleBuy;
    this.lastOpenedFragment = lastOpenedFragment;
    this.mainContainer = mainContainer;
    this.otherAuthorProductsFragment = otherAuthorProductsFragment;
    this.otherSeriesProductsFragment = otherSeriesProductsFragment;
    this.relatedProductsFragment = relatedProductsFragment;
    this.singleBuyCheckbox = singleBuyCheckbox;
    this.toolbar = toolbar;
  }

  public abstract void setItem(@Nullable ProductDetailsActivityViewModel item);

  @Nullable
  public ProductDetailsActivityViewModel getItem() {
    return mItem;
  }

  public abstract void setSingleBuyCheckbox(@Nullable CompoundButton singleBuyCheckbox);

  @Nullable
  public CompoundButton getSingleBuyCheckbox() {
    return mSingleBuyCheckbox;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers of this overload need not know about
    // components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated hierarchy is added to root; when false, root only
    // supplies layout parameters, or none if it is null.
    return ViewDataBinding.<ActivityProductDetailsBinding>inflateInternal(inflater, R.layout.activity_product_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload below, which inflates with a null parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductDetailsBinding>inflateInternal(inflater, R.layout.activity_product_details, null, false, component);
  }

  public static ActivityProductDetailsBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_product_details; a view from
    // another layout gives a binding of a different type.
    return (ActivityProductDetailsBinding)bind(component, view, R.layout.activity_product_details);
  }
}
