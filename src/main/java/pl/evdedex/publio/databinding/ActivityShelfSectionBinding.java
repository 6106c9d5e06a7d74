/*
 * Binds the activity_shelf_section layout, giving typed access to its main container, list,
 * pull-to-refresh wrapper, search bar and toolbar. It holds one bindable variable typed as
 * ShelfSectionActivityBaseViewModel, so any subclass of that model can be passed to setModel. A
 * concrete subclass implements that setter; the static factories all inflate or bind
 * R.layout.activity_shelf_section.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ShelfSectionActivityBaseViewModel;
import pl.evdedex.publio.utils.views.BetterToolbar;

/**
 * Abstract because setModel has no body here.
 */
public abstract class ActivityShelfSectionBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final BetterToolbar toolbar;

  /**
   * Typed to the base view model, so getModel returns that base type and callers must cast it to
   * reach a subclass's members.
   */
  @Bindable
  protected ShelfSectionActivityBaseViewModel mModel;

  /**
   * The five views are stored by position. The RecyclerView and the SwipeRefreshLayout are
   * separate fields, so code can stop the refresh indicator without going through the list.
   */
  protected ActivityShelfSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mainContainer, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      LinearLayout searchBar, BetterToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable ShelfSectionActivityBaseViewModel model);

  @Nullable
  public ShelfSectionActivityBaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityShelfSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShelfSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to ViewDataBinding, which adds the inflated tree to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivityShelfSectionBinding>inflateInternal(inflater, R.layout.activity_shelf_section, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShelfSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShelfSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityShelfSectionBinding>inflateInternal(inflater, R.layout.activity_shelf_section, null, false, component);
  }

  public static ActivityShelfSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShelfSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_shelf_section.
    return (ActivityShelfSectionBinding)bind(component, view, R.layout.activity_shelf_section);
  }
}
