/*
 * Declares the one named view of R.layout.fragment_player_details, the detailedInfoContainer
 * LinearLayout, and the bindable PlayerDetailsFragmentViewModel, with static factories that
 * inflate the layout or bind an inflated view.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.PlayerDetailsFragmentViewModel;

public abstract class FragmentPlayerDetailsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout detailedInfoContainer;

  /**
   * Set through the subclass's setModel and read back unchanged by getModel, which may return
   * null.
   */
  @Bindable
  protected PlayerDetailsFragmentViewModel mModel;

  /**
   * The subclass passes its mapped container view and its observable slot count; the count goes
   * straight to the base class.
   */
  protected FragmentPlayerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout detailedInfoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailedInfoContainer = detailedInfoContainer;
  }

  public abstract void setModel(@Nullable PlayerDetailsFragmentViewModel model);

  @Nullable
  public PlayerDetailsFragmentViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the deprecated overload, which
    // calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerDetailsBinding>inflateInternal(inflater, R.layout.fragment_player_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerDetailsBinding>inflateInternal(inflater, R.layout.fragment_player_details, null, false, component);
  }

  @NonNull
  public static FragmentPlayerDetailsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_player_details; the overload below casts the
    // base result to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlayerDetailsBinding)bind(component, view, R.layout.fragment_player_details);
  }
}
