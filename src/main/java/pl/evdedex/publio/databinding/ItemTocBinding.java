/*
 * Abstract binding for the item_toc layout, exposing its page-number and title TextViews and a
 * bindable ToCElementViewModel. Every static inflate and bind overload ends in the data-binding
 * library's inflateInternal or bind with R.layout.item_toc, and these return the concrete binding
 * that implements setModel.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ToCElementViewModel;

public abstract class ItemTocBinding extends ViewDataBinding {
  @NonNull
  public final TextView pageNum;

  @NonNull
  public final TextView title;

  /**
   * Written by the implementation's setModel and read back by getModel; it is null until a model
   * is set.
   */
  @Bindable
  protected ToCElementViewModel mModel;

  protected ItemTocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pageNum, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageNum = pageNum;
    this.title = title;
  }

  public abstract void setModel(@Nullable ToCElementViewModel model);

  @Nullable
  public ToCElementViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this overload behaves like the deprecated one
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTocBinding>inflateInternal(inflater, R.layout.item_toc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTocBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller has to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTocBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTocBinding>inflateInternal(inflater, R.layout.item_toc, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the overload below relies on the view
   * coming from item_toc.
   */
  public static ItemTocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTocBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTocBinding)bind(component, view, R.layout.item_toc);
  }
}
