/*
 * Exposes the progress bar and web view of the e-card payment layout, and holds the
 * WebViewFragmentViewModel, under the variable name bind, that drives it. Every inflate and bind
 * factory resolves to R.layout.activity_ecard_payment through ViewDataBinding, differing only in
 * parent, attachment and binding component. The concrete subclass in this package implements
 * setBind, which stores the model and schedules a rebind.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.WebViewFragmentViewModel;

public abstract class ActivityEcardPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBarEcardPayment;

  @NonNull
  public final WebView webViewEcard;

  /**
   * Null until setBind is called; getBind returns whatever was set last.
   */
  @Bindable
  protected WebViewFragmentViewModel mBind;

  /**
   * Stores the views the subclass located; they are final and fixed for the binding's life.
   */
  protected ActivityEcardPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBarEcardPayment, WebView webViewEcard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarEcardPayment = progressBarEcardPayment;
    this.webViewEcard = webViewEcard;
  }

  public abstract void setBind(@Nullable WebViewFragmentViewModel bind);

  @Nullable
  public WebViewFragmentViewModel getBind() {
    return mBind;
  }

  @NonNull
  public static ActivityEcardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the overload that inflates with the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEcardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEcardPaymentBinding>inflateInternal(inflater, R.layout.activity_ecard_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEcardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEcardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityEcardPaymentBinding>inflateInternal(inflater, R.layout.activity_ecard_payment, null, false, component);
  }

  public static ActivityEcardPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEcardPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding for an already-inflated view of this layout, then narrows it
    // to this type.
    return (ActivityEcardPaymentBinding)bind(component, view, R.layout.activity_ecard_payment);
  }
}
