/*
 * Abstract binding for the button_navigation_more layout. It exposes no view fields, only a
 * bindable NavigationButton that the subclass stores through setModel. The inflate overloads pass
 * R.layout.button_navigation_more to ViewDataBinding.inflateInternal. The bind overloads cast
 * ViewDataBinding.bind on an existing view. Variants without a component use
 * DataBindingUtil.getDefaultComponent().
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
import pl.evdedex.publio.ui.viewmodel.model.NavigationButton;

public abstract class ButtonNavigationMoreBinding extends ViewDataBinding {
  /**
   * Protected so the subclass's setModel can write it. It is read back by getModel and by the
   * subclass when it binds views.
   */
  @Bindable
  protected NavigationButton mModel;

  /**
   * No view is passed up, so code holding this type reaches the layout's views only through
   * getRoot().
   */
  protected ButtonNavigationMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable NavigationButton model);

  @Nullable
  public NavigationButton getModel() {
    return mModel;
  }

  @NonNull
  public static ButtonNavigationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonNavigationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ButtonNavigationMoreBinding>inflateInternal(inflater, R.layout.button_navigation_more, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonNavigationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonNavigationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back unattached.
    return ViewDataBinding.<ButtonNavigationMoreBinding>inflateInternal(inflater, R.layout.button_navigation_more, null, false, component);
  }

  public static ButtonNavigationMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonNavigationMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from button_navigation_more.
    return (ButtonNavigationMoreBinding)bind(component, view, R.layout.button_navigation_more);
  }
}
