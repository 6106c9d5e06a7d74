/*
 * Declares the typed view holder for the fragment_login_register_tos layout. It exposes nine views
 * as final fields, including the two SwitchMaterial toggles, and keeps a RegisterTosViewModel in
 * mForm. A subclass supplies setForm and fills the fields through the protected constructor;
 * getForm returns whatever setForm last stored, or null before that. Every static factory funnels
 * into inflateInternal or bind with the fixed layout id, and the shorter overloads supply
 * DataBindingUtil's default component.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.RegisterTosViewModel;
import pl.evdedex.publio.utils.views.BetterButton;
import pl.evdedex.publio.utils.views.BetterTextView;
import pl.evdedex.publio.utils.views.BetterToolbar;

public abstract class FragmentLoginRegisterTosBinding extends ViewDataBinding {
  @NonNull
  public final BetterTextView policyLabel;

  @NonNull
  public final BetterTextView policyTextView;

  @NonNull
  public final BetterButton registerBtn;

  @NonNull
  public final BetterTextView registerTosTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchMaterial switchAcceptNewsletter;

  @NonNull
  public final SwitchMaterial switchAcceptPolicy;

  @NonNull
  public final BetterTextView termsOfService;

  @NonNull
  public final BetterToolbar toolbar;

  /**
   * Null until setForm is called; getForm hands it back unchanged.
   */
  @Bindable
  protected RegisterTosViewModel mForm;

  /**
   * Views arrive in this parameter order and are stored as is. The subclass decides how many
   * observable fields _localFieldCount reserves.
   */
  protected FragmentLoginRegisterTosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BetterTextView policyLabel, BetterTextView policyTextView,
      BetterButton registerBtn, BetterTextView registerTosTitle, ScrollView scrollView,
      SwitchMaterial switchAcceptNewsletter, SwitchMaterial switchAcceptPolicy,
      BetterTextView termsOfService, BetterToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.policyLabel = policyLabel;
    this.policyTextView = policyTextView;
    this.registerBtn = registerBtn;
    this.registerTosTitle = registerTosTitle;
    this.scrollView = scrollView;
    this.switchAcceptNewsletter = switchAcceptNewsletter;
    this.switchAcceptPolicy = switchAcceptPolicy;
    this.termsOfService = termsOfService;
    this.toolbar = toolbar;
  }

  /**
   * The subclass must store the model in mForm for getForm to return it.
   */
  public abstract void setForm(@Nullable RegisterTosViewModel form);

  @Nullable
  public RegisterTosViewModel getForm() {
    return mForm;
  }

  /**
   * Supplies the default component and defers to the deprecated overload, which calls
   * inflateInternal with the fixed layout id.
   */
  @NonNull
  public static FragmentLoginRegisterTosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login_register_tos, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginRegisterTosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginRegisterTosBinding>inflateInternal(inflater, R.layout.fragment_login_register_tos, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, leaving the caller to place the root view.
   */
  @NonNull
  public static FragmentLoginRegisterTosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login_register_tos, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginRegisterTosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginRegisterTosBinding>inflateInternal(inflater, R.layout.fragment_login_register_tos, null, false, component);
  }

  /**
   * Use on a view already inflated from fragment_login_register_tos; the default component is
   * filled in before delegating.
   */
  @NonNull
  public static FragmentLoginRegisterTosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginRegisterTosBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind resolving this layout id to a FragmentLoginRegisterTosBinding
    // subclass.
    return (FragmentLoginRegisterTosBinding)bind(component, view, R.layout.fragment_login_register_tos);
  }
}
