/*
 * Declares the binding contract for the password-validator layout. It has a single bindable
 * PasswordValidatorViewModel named data and exposes no views as fields. Its inflate and bind
 * factories route through the default component and use the fragment_password_validator layout id.
 * Subclasses implement setData to push the model into the views.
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
import pl.evdedex.publio.ui.viewmodel.PasswordValidatorViewModel;

@SuppressWarnings("unused")
public abstract class FragmentPasswordValidatorBinding extends ViewDataBinding {
  @Bindable
  protected PasswordValidatorViewModel mData;

  /**
   * No view references are passed here, only the number of observables the subclass will track.
   */
  protected FragmentPasswordValidatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable PasswordValidatorViewModel data);

  @Nullable
  public PasswordValidatorViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentPasswordValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout parameters even if attachToRoot is false.
    return ViewDataBinding.<FragmentPasswordValidatorBinding>inflateInternal(inflater, R.layout.fragment_password_validator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordValidatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordValidatorBinding>inflateInternal(inflater, R.layout.fragment_password_validator, null, false, component);
  }

  @NonNull
  public static FragmentPasswordValidatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordValidatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_password_validator.
    return (FragmentPasswordValidatorBinding)bind(component, view, R.layout.fragment_password_validator);
  }
}
