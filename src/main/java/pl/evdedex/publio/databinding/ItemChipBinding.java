/*
 * Declares the binding type for the item_chip layout, holds its ChipViewModel in mData and leaves
 * setData to a subclass. The static inflate overloads create the view through inflateInternal, and
 * the bind overloads wrap a view that already exists. The overloads without a component use the
 * default DataBindingComponent.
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

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ChipViewModel;

public abstract class ItemChipBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setData and read by getData; it stays null until setData is called.
   */
  @Bindable
  protected ChipViewModel mData;

  protected ItemChipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable ChipViewModel data);

  @Nullable
  public ChipViewModel getData() {
    return mData;
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then takes the same inflateInternal path as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChipBinding>inflateInternal(inflater, R.layout.item_chip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemChipBinding>inflateInternal(inflater, R.layout.item_chip, null, false, component);
  }

  public static ItemChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChipBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists under the item_chip layout and casts the generic result to
    // this type.
    return (ItemChipBinding)bind(component, view, R.layout.item_chip);
  }
}
