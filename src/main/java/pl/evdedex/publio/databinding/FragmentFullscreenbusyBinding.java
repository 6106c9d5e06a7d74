/*
 * Declares the binding for the fragment_fullscreenbusy layout. It exposes no views of its own and
 * carries only a FullScreenBusyFragmentViewModel variable. Static factories inflate the layout or
 * bind an existing root view through ViewDataBinding, and the concrete subclass supplies setBind.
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

public abstract class FragmentFullscreenbusyBinding extends androidx.databinding.ViewDataBinding {

  @Bindable
  protected pl.evdedex.publio.ui.viewmodel.FullScreenBusyFragmentViewModel mBind;

  /**
   * No view references are passed in; only the count of observable slots goes to the base class.
   */
  protected FragmentFullscreenbusyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBind(@Nullable pl.evdedex.publio.ui.viewmodel.FullScreenBusyFragmentViewModel Bind);

  /**
   * Returns the model most recently stored by setBind, or null if none has been set.
   */
  @Nullable
  public pl.evdedex.publio.ui.viewmodel.FullScreenBusyFragmentViewModel getBind() {
    return mBind;
  }

  @NonNull
  public static FragmentFullscreenbusyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component; the deprecated overloads take it
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullscreenbusyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_fullscreenbusy with the given parent and attach
    // flag and returns the binding created for it.
    return ViewDataBinding.<FragmentFullscreenbusyBinding>inflateInternal(inflater, R.layout.fragment_fullscreenbusy, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentFullscreenbusyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullscreenbusyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return ViewDataBinding.<FragmentFullscreenbusyBinding>inflateInternal(inflater, R.layout.fragment_fullscreenbusy, null, false, bindingComponent);
  }

  public static FragmentFullscreenbusyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFullscreenbusyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated fragment_fullscreenbusy layout for this cast to
    // hold.
    return (FragmentFullscreenbusyBinding)bind(bindingComponent, view, R.layout.fragment_fullscreenbusy);
  }
}
