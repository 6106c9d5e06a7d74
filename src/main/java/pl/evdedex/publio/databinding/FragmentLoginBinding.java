/*
 * Declares the typed view holder for the login layout. It exposes eight views as final fields and
 * keeps the bound LoginFragmentViewModel in mForm, leaving setForm to a subclass. Each static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_login. The overloads without a component argument pass DataBindingUtil's
 * default component. Callers inflate or bind once, then hand a model to setForm so the subclass
 * can fill the views.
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

import com.google.android.material.textfield.TextInputEditText;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.LoginFragmentViewModel;
import pl.evdedex.publio.utils.views.BetterButton;
import pl.evdedex.publio.utils.views.BetterTextView;
import pl.evdedex.publio.utils.views.BetterToolbar;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final BetterButton fbLoginButton;

  @NonNull
  public final BetterButton loginButton;

  @NonNull
  public final TextInputEditText loginEmailField;

  @NonNull
  public final TextInputEditText loginPasswordField;

  @NonNull
  public final ScrollView loginscrollview;

  @NonNull
  public final BetterTextView registerLink;

  @NonNull
  public final BetterTextView resetPasswordLink;

  @NonNull
  public final BetterToolbar toolbar;

  /**
   * Written through setForm. getForm returns it as is, so it is null until a model has been set.
   */
  @Bindable
  protected LoginFragmentViewModel mForm;

  /**
   * Subclasses pass the views in exactly this parameter order. _localFieldCount tells the base
   * class how many observables the subclass may register.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BetterButton fbLoginButton, BetterButton loginButton, TextInputEditText loginEmailField,
      TextInputEditText loginPasswordField, ScrollView loginscrollview,
      BetterTextView registerLink, BetterTextView resetPasswordLink, BetterToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbLoginButton = fbLoginButton;
    this.loginButton = loginButton;
    this.loginEmailField = loginEmailField;
    this.loginPasswordField = loginPasswordField;
    this.loginscrollview = loginscrollview;
    this.registerLink = registerLink;
    this.resetPasswordLink = resetPasswordLink;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the model in mForm so getForm sees it, then schedule a rebind.
   */
  public abstract void setForm(@Nullable LoginFragmentViewModel form);

  @Nullable
  public LoginFragmentViewModel getForm() {
    return mForm;
  }

  /**
   * root and attachToRoot go to the inflater unchanged. With attachToRoot true, the inflated view
   * is added to root during inflation.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_login layout, because the layout id passed on is
   * fixed.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
