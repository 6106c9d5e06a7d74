/*
 * Declares the view fields and the form variable for the user registration screen's binding, along
 * with the static factories that create it from the fragment_login_register_user layout. A
 * concrete subclass fills the final view fields through the constructor and implements setForm.
 * The inflate overloads go through ViewDataBinding's internal inflation, and bind attaches to an
 * existing view of that layout; both use the default DataBindingComponent unless one is passed.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.RegisterUserViewModel;
import pl.evdedex.publio.utils.views.BetterButton;
import pl.evdedex.publio.utils.views.BetterTextView;
import pl.evdedex.publio.utils.views.BetterToolbar;

public abstract class FragmentLoginRegisterUserBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText loginEmailField;

  @NonNull
  public final TextInputEditText loginPasswordField;

  @NonNull
  public final TextInputEditText loginRepeatEmailField;

  @NonNull
  public final BetterTextView newsLetterLabel;

  @NonNull
  public final BetterTextView policyLabel;

  @NonNull
  public final BetterTextView policyTextView;

  @NonNull
  public final BetterButton registerBtn;

  @NonNull
  public final FragmentContainerView registerPasswordValidatorContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchMaterial switchAcceptNewsletter;

  @NonNull
  public final SwitchMaterial switchAcceptPolicy;

  @NonNull
  public final BetterToolbar toolbar;

  /**
   * getForm reads this field; setForm is left to the subclass.
   */
  @Bindable
  protected RegisterUserViewModel mForm;

  protected FragmentLoginRegisterUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText loginEmailField, TextInputEditText loginPasswordField,
      TextInputEditText loginRepeatEmailField, BetterTextView newsLetterLabel,
      BetterTextView policyLabel, BetterTextView policyTextView, BetterButton registerBtn,
      FragmentContainerView registerPasswordValidatorContainer, ScrollView scrollView,
      SwitchMaterial switchAcceptNewsletter, SwitchMaterial switchAcceptPolicy,
      BetterToolbar toolbar) {
    // _localFieldCount sizes the base class's table of observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginEmailField = loginEmailField;
    this.loginPasswordField = loginPasswordField;
    this.loginRepeatEmailField = loginRepeatEmailField;
    this.newsLetterLabel = newsLetterLabel;
    this.policyLabel = policyLabel;
    this.policyTextView = policyTextView;
    this.registerBtn = registerBtn;
    this.registerPasswordValidatorContainer = registerPasswordValidatorContainer;
    this.scrollView = scrollView;
    this.switchAcceptNewsletter = switchAcceptNewsletter;
    this.switchAcceptPolicy = switchAcceptPolicy;
    this.toolbar = toolbar;
  }

  public abstract void setForm(@Nullable RegisterUserViewModel form);

  @Nullable
  public RegisterUserViewModel getForm() {
    return mForm;
  }

  @NonNull
  public static FragmentLoginRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set as the default through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the new view is not
    // added to it.
    return ViewDataBinding.<FragmentLoginRegisterUserBinding>inflateInternal(inflater, R.layout.fragment_login_register_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginRegisterUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentLoginRegisterUserBinding>inflateInternal(inflater, R.layout.fragment_login_register_user, null, false, component);
  }

  @NonNull
  public static FragmentLoginRegisterUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginRegisterUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_login_register_user; the cast assumes the binding
    // found for that layout id is this class or a subclass.
    return (FragmentLoginRegisterUserBinding)bind(component, view, R.layout.fragment_login_register_user);
  }
}
