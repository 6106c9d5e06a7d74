/*
 * Declares the RecyclerView handle and view-model slot for the product details list layout, plus
 * the factories that inflate fragment_product_details_list or bind an existing view of it.
 * Factories without a component pass DataBindingUtil.getDefaultComponent(). The subclass fills
 * mViewModel through setViewModel, and getViewModel reads it back.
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
import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ProductDetailsListViewModel;

@android.annotation.SuppressLint("all")
public abstract class FragmentProductDetailsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @Bindable
  protected ProductDetailsListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register.
   */
  protected FragmentProductDetailsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  public abstract void setViewModel(@Nullable ProductDetailsListViewModel viewModel);

  @Nullable
  public ProductDetailsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProductDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDetailsListBinding>inflateInternal(inflater, R.layout.fragment_product_details_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<FragmentProductDetailsListBinding>inflateInternal(inflater, R.layout.fragment_product_details_list, null, false, component);
  }

  @NonNull
  public static FragmentProductDetailsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to fragment_product_details_list.
    return (FragmentProductDetailsListBinding)bind(component, view, R.layout.fragment_product_details_list);
  }
}
