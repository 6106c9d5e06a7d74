/*
 * Base binding for a cart order row: it holds ten view references from item_cart_order and a
 * bindable CartItemViewModel, and offers static inflate and bind factories. A subclass supplies
 * setBind and the binding logic, and getBind returns the mBind field. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.CartItemViewModel;
import pl.evdedex.publio.utils.views.BetterImageView;
import pl.evdedex.publio.utils.views.BetterTextView;

public abstract class ItemCartOrderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout audiobookIconLabel;

  @NonNull
  public final ProgressBar cartProgressBar;

  @NonNull
  public final BetterImageView cover;

  @NonNull
  public final BetterTextView currentPrice;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final BetterTextView price;

  @NonNull
  public final BetterTextView section;

  @NonNull
  public final RelativeLayout sectionDelete;

  @NonNull
  public final BetterTextView subtitle;

  @NonNull
  public final BetterTextView title;

  /**
   * Nullable model read by getBind; being protected, it is meant to be assigned by the subclass's
   * setBind.
   */
  @Bindable
  protected CartItemViewModel mBind;

  /**
   * _localFieldCount is supplied by the subclass; the ten views are stored in the same order they
   * are passed in.
   */
  protected ItemCartOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout audiobookIconLabel, ProgressBar cartProgressBar, BetterImageView cover,
      BetterTextView currentPrice, ImageButton imageButton, BetterTextView price,
      BetterTextView section, RelativeLayout sectionDelete, BetterTextView subtitle,
      BetterTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audiobookIconLabel = audiobookIconLabel;
    this.cartProgressBar = cartProgressBar;
    this.cover = cover;
    this.currentPrice = currentPrice;
    this.imageButton = imageButton;
    this.price = price;
    this.section = section;
    this.sectionDelete = sectionDelete;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * A null model is allowed by the annotation.
   */
  public abstract void setBind(@Nullable CartItemViewModel bind);

  @Nullable
  public CartItemViewModel getBind() {
    return mBind;
  }

  @NonNull
  public static ItemCartOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root, which may be null.
    return ViewDataBinding.<ItemCartOrderBinding>inflateInternal(inflater, R.layout.item_cart_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ItemCartOrderBinding>inflateInternal(inflater, R.layout.item_cart_order, null, false, component);
  }

  public static ItemCartOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_cart_order view and casts the result to this type.
    return (ItemCartOrderBinding)bind(component, view, R.layout.item_cart_order);
  }
}
