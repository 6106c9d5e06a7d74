/*
 * Declares the typed handle for the remove-account layout. It exposes the current-password field
 * and two buttons as public fields and holds the bound RemoveAccountViewModel in mForm, with
 * setForm left to a subclass. Every static inflate and bind method resolves
 * R.layout.fragment_remove_account through ViewDataBinding, and the overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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
import pl.evdedex.publio.ui.viewmodel.RemoveAccountViewModel;
import pl.evdedex.publio.utils.views.BetterButton;

public abstract class FragmentRemoveAccountBinding extends ViewDataBinding {
  public final TextInputEditText currentPassword;

  public final BetterButton deleteButton;

  public final BetterButton wantRemoveButton;

  @Bindable
  protected RemoveAccountViewModel mForm;

  protected FragmentRemoveAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText currentPassword, BetterButton deleteButton,
      BetterButton wantRemoveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPassword = currentPassword;
    this.deleteButton = deleteButton;
    this.wantRemoveButton = wantRemoveButton;
  }

  public abstract void setForm(@Nullable RemoveAccountViewModel form);

  @Nullable
  public RemoveAccountViewModel getForm() {
    return mForm;
  }

  /**
   * A non-null root supplies layout parameters, and attachToRoot decides whether the new tree is
   * also added to it.
   */
  @NonNull
  public static FragmentRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoveAccountBinding>inflateInternal(inflater, R.layout.fragment_remove_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static FragmentRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoveAccountBinding>inflateInternal(inflater, R.layout.fragment_remove_account, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_remove_account; the overload it calls casts the result
   * to this type.
   */
  public static FragmentRemoveAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoveAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRemoveAccountBinding)bind(component, view, R.layout.fragment_remove_account);
  }
}
