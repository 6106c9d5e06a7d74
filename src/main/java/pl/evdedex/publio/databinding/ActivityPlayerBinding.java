/*
 * Abstract binding for the activity_player layout. It holds final references to the drawer, main
 * container, right drawer, tab layout, toolbar and view pager, plus a bindable
 * PlayerActivityViewModel stored under the name mActivity. A subclass applies that model to the
 * views in setActivity. Instances come from the inflate overloads for R.layout.activity_player or
 * from bind on an already inflated view. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent().
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.PlayerActivityViewModel;
import pl.evdedex.publio.utils.views.BetterToolbar;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final FrameLayout rightDrawer;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final BetterToolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Holds a PlayerActivityViewModel; getActivity returns this field as is, without rebinding.
   */
  @Bindable
  protected PlayerActivityViewModel mActivity;

  protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawer, LinearLayout mainContainer, FrameLayout rightDrawer,
      TabLayout tablayout, BetterToolbar toolbar, ViewPager viewpager) {
    // Passes the count of observed fields up, so the base class can track change callbacks for
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawer = drawer;
    this.mainContainer = mainContainer;
    this.rightDrawer = rightDrawer;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setActivity(@Nullable PlayerActivityViewModel activity);

  @Nullable
  public PlayerActivityViewModel getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_player into root when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }

  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_player; the cast relies on the view having come
    // from that layout.
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
