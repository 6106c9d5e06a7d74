/*
 * Binds the activity_product_list layout, exposing its fragment container and toolbar and holding
 * one bindable variable, model. A subclass implements setModel and turns the model into view
 * updates. All factories inflate or bind R.layout.activity_product_list, with the shorter
 * overloads filling in the default binding component.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ProductListActivityViewModel;
import pl.evdedex.publio.utils.views.BetterToolbar;

public abstract class ActivityProductListBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BetterToolbar toolbar;

  /**
   * Written by a subclass's setModel; getModel simply returns it, or null before a model is set.
   */
  @Bindable
  protected ProductListActivityViewModel mModel;

  /**
   * The two views arrive positionally and are stored as they are; _localFieldCount is passed on so
   * the base class can size its observable registrations.
   */
  protected ActivityProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, BetterToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable ProductListActivityViewModel model);

  @Nullable
  public ProductListActivityViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, R.layout.activity_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is not added to any view
    // group.
    return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, R.layout.activity_product_list, null, false, component);
  }

  public static ActivityProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_product_list.
    return (ActivityProductListBinding)bind(component, view, R.layout.activity_product_list);
  }
}
