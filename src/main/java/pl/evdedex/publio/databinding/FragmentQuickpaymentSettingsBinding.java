/*
 * Declares the binding for the fragment_quickpayment_settings layout: it exposes removeCardBtn and
 * a QuickPaymentSettingsViewModel variable whose setter a subclass provides. Every inflate and
 * bind overload ends in inflateInternal or bind with that layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent.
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
import pl.evdedex.publio.ui.viewmodel.QuickPaymentSettingsViewModel;
import pl.evdedex.publio.utils.views.BetterButton;

public abstract class FragmentQuickpaymentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final BetterButton removeCardBtn;

  /**
   * getData returns the value stored here; it is null until a subclass's setData assigns it.
   */
  @Bindable
  protected QuickPaymentSettingsViewModel mData;

  /**
   * The view is handed in already located in the layout; the local field count tells
   * ViewDataBinding how many observable slots the subclass uses.
   */
  protected FragmentQuickpaymentSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BetterButton removeCardBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeCardBtn = removeCardBtn;
  }

  public abstract void setData(@Nullable QuickPaymentSettingsViewModel data);

  @Nullable
  public QuickPaymentSettingsViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentQuickpaymentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickpaymentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuickpaymentSettingsBinding>inflateInternal(inflater, R.layout.fragment_quickpayment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuickpaymentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickpaymentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentQuickpaymentSettingsBinding>inflateInternal(inflater, R.layout.fragment_quickpayment_settings, null, false, component);
  }

  @NonNull
  public static FragmentQuickpaymentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickpaymentSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of an inflated fragment_quickpayment_settings layout for this
    // cast to succeed.
    return (FragmentQuickpaymentSettingsBinding)bind(component, view, R.layout.fragment_quickpayment_settings);
  }
}
