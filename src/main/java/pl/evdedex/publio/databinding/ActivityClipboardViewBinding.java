/*
 * Exposes the views of the clipboard screen layout as final fields, and holds the
 * ClipboardActivityViewModel that drives them. Every static inflate and bind factory resolves to
 * R.layout.activity_clipboard_view through ViewDataBinding. They differ only in parent, attachment
 * and binding component, and each casts the result to this type. The concrete subclass in this
 * package implements setModel, which stores the model and schedules a rebind. A caller creates the
 * binding first and then sets the model, so the views get values.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ClipboardActivityViewModel;
import pl.evdedex.publio.utils.views.BetterToolbar;

public abstract class ActivityClipboardViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final FloatingActionButton btnShowCart;

  @NonNull
  public final RecyclerView clipboardRecyclerView;

  @NonNull
  public final FrameLayout flButton;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final BetterToolbar toolbar;

  /**
   * The bindable model that subclasses read when they compute view values. It is null until
   * setModel runs, so getModel returns null before then.
   */
  @Bindable
  protected ClipboardActivityViewModel mModel;

  /**
   * Receives the views the subclass has already located, so each public field is assigned once and
   * never changes. _localFieldCount tells the base class how many observable slots to track.
   */
  protected ActivityClipboardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarlayout, FloatingActionButton btnShowCart,
      RecyclerView clipboardRecyclerView, FrameLayout flButton, RelativeLayout mainContainer,
      SwipeRefreshLayout refreshLayout, BetterToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.btnShowCart = btnShowCart;
    this.clipboardRecyclerView = clipboardRecyclerView;
    this.flButton = flButton;
    this.mainContainer = mainContainer;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable ClipboardActivityViewModel model);

  @Nullable
  public ClipboardActivityViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityClipboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent on; the four-argument overload takes an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClipboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the clipboard layout with the given parent and attach choice, then returns the
    // binding for it.
    return ViewDataBinding.<ActivityClipboardViewBinding>inflateInternal(inflater, R.layout.activity_clipboard_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClipboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClipboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent layout parameters
    // and the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityClipboardViewBinding>inflateInternal(inflater, R.layout.activity_clipboard_view, null, false, component);
  }

  public static ActivityClipboardViewBinding bind(@NonNull View view) {
    // Uses the default binding component to bind a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClipboardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding for an already-inflated view of the clipboard layout, then
    // narrows it to this type.
    return (ActivityClipboardViewBinding)bind(component, view, R.layout.activity_clipboard_view);
  }
}
