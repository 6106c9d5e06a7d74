/*
 * Declares the binding contract for the password-reset layout. It exposes the email input and the
 * toolbar, holds the reset view model as the bound form, and provides inflate and bind factories.
 * The overloads without a component pass the default component to their deprecated counterparts,
 * which give the layout id to the library. The subclass implements setForm and wires the form into
 * the views.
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

import com.google.android.material.textfield.TextInputEditText;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.PasswordResetFragmentViewModel;
import pl.evdedex.publio.utils.views.BetterToolbar;

@SuppressWarnings("unused")
public abstract class FragmentPasswordResetBinding extends ViewDataBinding {
  @Bindable
  protected PasswordResetFragmentViewModel mForm;

  public final TextInputEditText emailField;

  public final BetterToolbar toolbar;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register.
   */
  protected FragmentPasswordResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailField, BetterToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailField = emailField;
    this.toolbar = toolbar;
  }

  public abstract void setForm(@Nullable PasswordResetFragmentViewModel form);

  /**
   * Returns the last form passed to setForm, or null before the first call.
   */
  @Nullable
  public PasswordResetFragmentViewModel getForm() {
    return mForm;
  }

  @NonNull
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordResetBinding>inflateInternal(inflater, R.layout.fragment_password_reset, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is attached to nothing.
    return ViewDataBinding.<FragmentPasswordResetBinding>inflateInternal(inflater, R.layout.fragment_password_reset, null, false, component);
  }

  @NonNull
  public static FragmentPasswordResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordResetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_password_reset.
    return (FragmentPasswordResetBinding)bind(component, view, R.layout.fragment_password_reset);
  }
}
