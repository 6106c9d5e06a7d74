/*
 * Provides the static entry points that create a binding for the item_cart_buy_button layout,
 * either by inflating it or by wrapping an existing view. Overloads without a component argument
 * pass DataBindingUtil's default component. Every path ends in inflateInternal or bind with the
 * same layout id. No views or variables are declared here, and the binding work is left to the
 * subclass.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

public abstract class ItemCartBuyButtonBinding extends ViewDataBinding {
  protected ItemCartBuyButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCartBuyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartBuyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, which may be null.
    return ViewDataBinding.<ItemCartBuyButtonBinding>inflateInternal(inflater, R.layout.item_cart_buy_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartBuyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartBuyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ItemCartBuyButtonBinding>inflateInternal(inflater, R.layout.item_cart_buy_button, null, false, component);
  }

  public static ItemCartBuyButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartBuyButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped base-class bind result is cast to this type for the given layout id.
    return (ItemCartBuyButtonBinding)bind(component, view, R.layout.item_cart_buy_button);
  }
}
