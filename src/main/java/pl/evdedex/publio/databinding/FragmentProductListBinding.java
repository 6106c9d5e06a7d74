/*
 * Declares the handles of the product list layout (a context button, a RecyclerView, a
 * SwipeRefreshLayout and a search bar) together with its model slot. It also provides factories
 * that inflate fragment_product_list or bind a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The model is typed as
 * ProductListBaseViewModel, so any subclass of it can be set. The subclass implements setModel,
 * and getModel returns the stored value.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ProductListBaseViewModel;

@android.annotation.SuppressLint("all")
public abstract class FragmentProductListBinding extends ViewDataBinding {
  @NonNull
  public final Button contextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout searchBar;

  @Bindable
  protected ProductListBaseViewModel mModel;

  /**
   * _localFieldCount sizes the base class's observable slots; the four views are stored once and
   * never reassigned.
   */
  protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button contextButton, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      RelativeLayout searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contextButton = contextButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
  }

  public abstract void setModel(@Nullable ProductListBaseViewModel model);

  @Nullable
  public ProductListBaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches getRoot().
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, component);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_product_list.
    return (FragmentProductListBinding)bind(component, view, R.layout.fragment_product_list);
  }
}
