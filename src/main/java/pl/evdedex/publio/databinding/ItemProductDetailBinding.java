/*
 * Binding for the item_product_detail layout: it holds direct references to two text views and a
 * bindable Pair whose two halves fill them. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_product_detail. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). setData is abstract, so a concrete
 * subclass stores the pair and schedules the view update.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.utils.views.BetterTextView;

public abstract class ItemProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final BetterTextView labelTitle;
  @NonNull
  public final BetterTextView labelValue;
  /**
   * Read back unchanged by getData; only the subclass's setData assigns it, so a subclass that
   * skips the assignment leaves getData returning a stale pair.
   */
  @Bindable
  protected Pair mData;

  /**
   * The subclass supplies both views after mapping them from the inflated root, and
   * _localFieldCount tells the base class how many observable fields it may track.
   */
  protected ItemProductDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BetterTextView labelTitle, BetterTextView labelValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTitle = labelTitle;
    this.labelValue = labelValue;
  }

  /**
   * Implementations must assign mData and request a rebind, or the labels keep their old text.
   */
  public abstract void setData(Pair data);

  public Pair getData() {
    return mData;
  }

  @NonNull
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes the default component into the Object overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.item_product_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view detached, so the caller must add it
    // to a parent.
    return (ItemProductDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_product_detail, null, false, component);
  }

  @NonNull
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.item_product_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the inflated layout is added to root.
    return (ItemProductDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductDetailBinding bind(@NonNull View view) {
    // For a view that is already inflated; the default component is filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_product_detail, because that layout id is what bind is asked to
    // match.
    return (ItemProductDetailBinding)bind(component, view, R.layout.item_product_detail);
  }
}
