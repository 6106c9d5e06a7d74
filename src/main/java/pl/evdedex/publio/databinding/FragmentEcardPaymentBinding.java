/*
 * Declares the binding for the fragment_ecard_payment layout, holding its progress bar, its web
 * view and a WebViewFragmentViewModel variable. Static factories inflate the layout or bind an
 * already inflated view through ViewDataBinding. The concrete subclass supplies setBind and copies
 * model state into the views.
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

public abstract class FragmentEcardPaymentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBarEcardPayment;

  @NonNull
  public final android.webkit.WebView webViewEcard;

  @Bindable
  protected pl.evdedex.publio.ui.viewmodel.WebViewFragmentViewModel mBind;

  /**
   * Receives views the subclass has already located; _localFieldCount sizes the slots used for
   * observable registrations.
   */
  protected FragmentEcardPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ProgressBar progressBarEcardPayment,
      android.webkit.WebView webViewEcard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarEcardPayment = progressBarEcardPayment;
    this.webViewEcard = webViewEcard;
  }

  public abstract void setBind(@Nullable pl.evdedex.publio.ui.viewmodel.WebViewFragmentViewModel Bind);

  /**
   * Returns the model most recently passed to setBind, or null if none has been set.
   */
  @Nullable
  public pl.evdedex.publio.ui.viewmodel.WebViewFragmentViewModel getBind() {
    return mBind;
  }

  @NonNull
  public static FragmentEcardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component; the deprecated ones
    // take the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEcardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_ecard_payment and returns the binding created for
    // it; root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentEcardPaymentBinding>inflateInternal(inflater, R.layout.fragment_ecard_payment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentEcardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEcardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the inflated root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentEcardPaymentBinding>inflateInternal(inflater, R.layout.fragment_ecard_payment, null, false, bindingComponent);
  }

  public static FragmentEcardPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEcardPaymentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated fragment_ecard_payment layout for the cast to this
    // type to hold.
    return (FragmentEcardPaymentBinding)bind(bindingComponent, view, R.layout.fragment_ecard_payment);
  }
}
