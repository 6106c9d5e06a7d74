/*
 * Abstract binding for the activity_main layout. It holds final references to the layout's views
 * and a bindable MainActivityViewModel, and leaves setModel to a subclass that applies the model
 * to those views. Callers get an instance from an inflate overload, which inflates
 * R.layout.activity_main, or from bind, which wraps a view that is already inflated. Each public
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() on to its
 * deprecated counterpart, so both paths build the binding the same way.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.MainActivityViewModel;
import pl.evdedex.publio.utils.views.BetterToolbar;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnShowCategories;

  @NonNull
  public final LinearLayout fragmentButtons;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final BottomNavigationView mainNavigation;

  @NonNull
  public final BetterToolbar toolbar;

  /**
   * Written only through setModel; getModel reads it back and does not trigger any rebind.
   */
  @Bindable
  protected MainActivityViewModel mModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnShowCategories, LinearLayout fragmentButtons,
      FrameLayout fragmentContainer, RelativeLayout mainContainer,
      BottomNavigationView mainNavigation, BetterToolbar toolbar) {
    // The base class sizes its tracking of observable fields from _localFieldCount, so a subclass
    // must pass the number of observed fields it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowCategories = btnShowCategories;
    this.fragmentButtons = fragmentButtons;
    this.fragmentContainer = fragmentContainer;
    this.mainContainer = mainContainer;
    this.mainNavigation = mainNavigation;
    this.toolbar = toolbar;
  }

  /**
   * A null model is accepted. The implementation below stores the model, marks it dirty and
   * requests a rebind, so the views pick up the change on the next binding pass.
   */
  public abstract void setModel(@Nullable MainActivityViewModel model);

  @Nullable
  public MainActivityViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters for the new root view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and the
    // caller must attach it, for example through setContentView.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view that was already inflated from activity_main; the
    // cast relies on the view having come from that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
