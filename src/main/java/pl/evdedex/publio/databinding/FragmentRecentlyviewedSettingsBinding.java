/*
 * Declares the typed handle for the recently-viewed settings layout. It exposes the clear-history
 * image button and two switches as public fields and holds the bound
 * RecentlyViewedSettingsViewModel in mModel, while setModel is left to a subclass. Every static
 * inflate and bind method resolves R.layout.fragment_recentlyviewed_settings through
 * ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.RecentlyViewedSettingsViewModel;

public abstract class FragmentRecentlyviewedSettingsBinding extends ViewDataBinding {
  public final ImageButton imageButton;

  public final SwitchMaterial switchRecentCatalog;

  public final SwitchMaterial switchRecentProduct;

  @Bindable
  protected RecentlyViewedSettingsViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the base class keeps, and the three views
   * arrive already located in the inflated tree.
   */
  protected FragmentRecentlyviewedSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imageButton, SwitchMaterial switchRecentCatalog,
      SwitchMaterial switchRecentProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.switchRecentCatalog = switchRecentCatalog;
    this.switchRecentProduct = switchRecentProduct;
  }

  public abstract void setModel(@Nullable RecentlyViewedSettingsViewModel model);

  @Nullable
  public RecentlyViewedSettingsViewModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true the new tree is added to root; otherwise root, if given, only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentRecentlyviewedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentlyviewedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentlyviewedSettingsBinding>inflateInternal(inflater, R.layout.fragment_recentlyviewed_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller places the returned root view itself.
   */
  @NonNull
  public static FragmentRecentlyviewedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentlyviewedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentlyviewedSettingsBinding>inflateInternal(inflater, R.layout.fragment_recentlyviewed_settings, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_recentlyviewed_settings; the overload it calls
   * casts the result to this type.
   */
  public static FragmentRecentlyviewedSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentlyviewedSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRecentlyviewedSettingsBinding)bind(component, view, R.layout.fragment_recentlyviewed_settings);
  }
}
