/*
 * Abstract binding for the dialog_agreements_status layout. It exposes the accept button, the
 * analytics and notification info rows with their title and info labels, and the two
 * SwitchMaterial toggles. It also holds a bindable NotificationsStatusViewModel that a subclass
 * stores through setViewModel. The constructor takes the views in a fixed order and assigns each
 * to its final field. The inflate overloads pass R.layout.dialog_agreements_status to
 * ViewDataBinding.inflateInternal, and the bind overloads cast ViewDataBinding.bind on an existing
 * view. Overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.NotificationsStatusViewModel;
import pl.evdedex.publio.utils.views.BetterButton;

public abstract class DialogAgreementsStatusBinding extends ViewDataBinding {
  /**
   * The view fields are set once from the constructor's arguments and never reassigned, so code
   * holding the binding can use them for the life of the inflated layout.
   */
  @NonNull
  public final BetterButton acceptButton;
  @NonNull
  public final LinearLayout analyticsInfo;
  @NonNull
  public final TextView analyticsInfoLabel;
  @NonNull
  public final TextView analyticsTitleLabel;
  @NonNull
  public final LinearLayout notificationInfo;
  @NonNull
  public final TextView notificationsInfoLabel;
  @NonNull
  public final TextView notificationsTitleLabel;
  /**
   * The two switches are exposed directly, so code holding the binding can read or set their
   * checked state itself.
   */
  @NonNull
  public final SwitchMaterial switchAnalytics;
  @NonNull
  public final SwitchMaterial switchNotifications;
  /**
   * Null until setViewModel runs; protected so the implementing subclass can assign it.
   */
  @Bindable
  protected NotificationsStatusViewModel mViewModel;

  /**
   * Views arrive by position, so a subclass must pass them in exactly this order. Two
   * LinearLayouts, four TextViews and two switches share types, so a swap would still compile but
   * wire the wrong view to a field.
   */
  protected DialogAgreementsStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BetterButton acceptButton, LinearLayout analyticsInfo,
      TextView analyticsInfoLabel, TextView analyticsTitleLabel, LinearLayout notificationInfo,
      TextView notificationsInfoLabel, TextView notificationsTitleLabel,
      SwitchMaterial switchAnalytics, SwitchMaterial switchNotifications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.analyticsInfo = analyticsInfo;
    this.analyticsInfoLabel = analyticsInfoLabel;
    this.analyticsTitleLabel = analyticsTitleLabel;
    this.notificationInfo = notificationInfo;
    this.notificationsInfoLabel = notificationsInfoLabel;
    this.notificationsTitleLabel = notificationsTitleLabel;
    this.switchAnalytics = switchAnalytics;
    this.switchNotifications = switchNotifications;
  }

  public abstract void setViewModel(@Nullable NotificationsStatusViewModel viewModel);

  @Nullable
  public NotificationsStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogAgreementsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through to inflation, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAgreementsStatusBinding>inflateInternal(inflater, R.layout.dialog_agreements_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAgreementsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller must add the returned root view itself.
    return ViewDataBinding.<DialogAgreementsStatusBinding>inflateInternal(inflater, R.layout.dialog_agreements_status, null, false, component);
  }

  public static DialogAgreementsStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAgreementsStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_agreements_status layout.
    return (DialogAgreementsStatusBinding)bind(component, view, R.layout.dialog_agreements_status);
  }
}
