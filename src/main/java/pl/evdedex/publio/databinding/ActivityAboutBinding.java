/*
 * Exposes the views of the activity_about layout, a fragment container and a toolbar, as final
 * fields of a ViewDataBinding. Every inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_about. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). ActivityAboutBindingImpl supplies the
 * concrete views from the inflated hierarchy.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.utils.views.BetterToolbar;

@SuppressWarnings("unchecked")
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BetterToolbar toolbar;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, BetterToolbar toolbar) {
    // The local field count is the number of observable fields the binding tracks;
    // ActivityAboutBindingImpl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes the view came from activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
