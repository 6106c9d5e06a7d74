/*
 * Abstract data binding for the publio_progress_dialog layout, with no variables and no view
 * fields. Every inflate and bind overload passes R.layout.publio_progress_dialog to the library's
 * inflateInternal or bind, and these produce the concrete binding.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;

public abstract class PublioProgressDialogBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight to the base class, which sizes its observable slots from
   * it.
   */
  protected PublioProgressDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PublioProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the result matches calling the deprecated overload
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublioProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PublioProgressDialogBinding>inflateInternal(inflater, R.layout.publio_progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PublioProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublioProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller must add the returned root view wherever
    // it is shown.
    return ViewDataBinding.<PublioProgressDialogBinding>inflateInternal(inflater, R.layout.publio_progress_dialog, null, false, component);
  }

  public static PublioProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublioProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from publio_progress_dialog.
    return (PublioProgressDialogBinding)bind(component, view, R.layout.publio_progress_dialog);
  }
}
