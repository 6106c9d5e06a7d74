/*
 * Exposes the toolbar of the e-press parts layout and holds the EpressPartsActivityViewModel that
 * supplies its title. The static factories either inflate R.layout.activity_epress_parts or bind
 * an existing view through ViewDataBinding. The concrete subclass in this package implements
 * setModel, which stores the model and schedules a rebind.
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
import pl.evdedex.publio.ui.viewmodel.EpressPartsActivityViewModel;
import pl.evdedex.publio.utils.views.BetterToolbar;

public abstract class ActivityEpressPartsBinding extends ViewDataBinding {
  @NonNull
  public final BetterToolbar toolbar;

  /**
   * Null until setModel runs; the subclass reads it in executeBindings.
   */
  @Bindable
  protected EpressPartsActivityViewModel mModel;

  /**
   * The toolbar is the only public view; the root and the title view stay private to the subclass.
   */
  protected ActivityEpressPartsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BetterToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable EpressPartsActivityViewModel model);

  @Nullable
  public EpressPartsActivityViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityEpressPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEpressPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEpressPartsBinding>inflateInternal(inflater, R.layout.activity_epress_parts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEpressPartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEpressPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ActivityEpressPartsBinding>inflateInternal(inflater, R.layout.activity_epress_parts, null, false, component);
  }

  public static ActivityEpressPartsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEpressPartsBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding for a view already inflated from this layout, then narrows it
    // to this type.
    return (ActivityEpressPartsBinding)bind(component, view, R.layout.activity_epress_parts);
  }
}
