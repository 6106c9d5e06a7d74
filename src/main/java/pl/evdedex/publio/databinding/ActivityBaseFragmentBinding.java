/*
 * Exposes the fragment container, toolbar and toolbar title of activity_base_fragment, plus a
 * model variable of type BaseFragmentActivityViewModel. setModel is abstract;
 * ActivityBaseFragmentBindingImpl stores the model in mModel, marks it dirty and rebinds the title
 * text from it. The inflate and bind methods resolve R.layout.activity_base_fragment, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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
import pl.evdedex.publio.ui.viewmodel.BaseFragmentActivityViewModel;
import pl.evdedex.publio.utils.views.BetterTextView;
import pl.evdedex.publio.utils.views.BetterToolbar;

@SuppressWarnings("unchecked")
public abstract class ActivityBaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BetterToolbar toolbar;

  @NonNull
  public final BetterTextView toolbarTitle;

  @Bindable
  protected BaseFragmentActivityViewModel mModel;

  protected ActivityBaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, BetterToolbar toolbar, BetterTextView toolbarTitle) {
    // ActivityBaseFragmentBindingImpl passes one local field, the model's activityTitle
    // observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations must store the model and schedule a rebind so the toolbar title follows it.
   */
  public abstract void setModel(@Nullable BaseFragmentActivityViewModel model);

  @Nullable
  public BaseFragmentActivityViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityBaseFragmentBinding>inflateInternal(inflater, R.layout.activity_base_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseFragmentBinding>inflateInternal(inflater, R.layout.activity_base_fragment, null, false, component);
  }

  public static ActivityBaseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_base_fragment layout.
    return (ActivityBaseFragmentBinding)bind(component, view, R.layout.activity_base_fragment);
  }
}
