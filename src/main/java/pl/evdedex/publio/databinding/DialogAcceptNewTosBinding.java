/*
 * Abstract binding for the dialog_accept_new_tos layout. It holds the accept and cancel buttons,
 * the content label and the title label, plus a bindable ChangeOfTermsViewModel that the subclass
 * stores through setViewModel. The inflate overloads pass R.layout.dialog_accept_new_tos to
 * ViewDataBinding.inflateInternal. The bind overloads cast ViewDataBinding.bind on an existing
 * view. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.ChangeOfTermsViewModel;
import pl.evdedex.publio.utils.views.BetterButton;
import pl.evdedex.publio.utils.views.BetterTextView;

public abstract class DialogAcceptNewTosBinding extends ViewDataBinding {
  /**
   * The view fields are set once from the constructor's arguments and never reassigned.
   */
  @NonNull
  public final BetterButton acceptButton;
  @NonNull
  public final BetterButton cancelButton;
  @NonNull
  public final BetterTextView contentLabel;
  @NonNull
  public final TextView titleLabel;
  /**
   * Read by the subclass when binding; null until setViewModel is called.
   */
  @Bindable
  protected ChangeOfTermsViewModel mViewModel;

  /**
   * The argument order must match the subclass's casts of the bindings array. Accept is
   * bindings[3], cancel [2], content [1] and title [4].
   */
  protected DialogAcceptNewTosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BetterButton acceptButton, BetterButton cancelButton, BetterTextView contentLabel,
      TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.contentLabel = contentLabel;
    this.titleLabel = titleLabel;
  }

  public abstract void setViewModel(@Nullable ChangeOfTermsViewModel viewModel);

  @Nullable
  public ChangeOfTermsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogAcceptNewTosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAcceptNewTosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through to inflation. With attachToRoot false, the root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogAcceptNewTosBinding>inflateInternal(inflater, R.layout.dialog_accept_new_tos, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAcceptNewTosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAcceptNewTosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller must add the returned root view.
    return ViewDataBinding.<DialogAcceptNewTosBinding>inflateInternal(inflater, R.layout.dialog_accept_new_tos, null, false, component);
  }

  public static DialogAcceptNewTosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAcceptNewTosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_accept_new_tos layout.
    return (DialogAcceptNewTosBinding)bind(component, view, R.layout.dialog_accept_new_tos);
  }
}
