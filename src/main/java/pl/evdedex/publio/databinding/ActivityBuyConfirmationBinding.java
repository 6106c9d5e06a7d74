/*
 * Holds references to the views of the buy confirmation layout and to two bindable variables, a
 * view model and a compound button. It also offers static factories that either inflate that
 * layout or attach to a root that is already inflated. The factories all end in
 * ViewDataBinding.inflateInternal or bind with the layout id, so the object they return is the
 * concrete subclass registered for that layout. The abstract setters are implemented there, and
 * the getters here only read the protected fields such a setter writes.
 */
package pl.evdedex.publio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.payu.android.front.sdk.payment_add_card_module.view.NewCardView;

import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.viewmodel.BuyConfirmationActivityViewModel;
import pl.evdedex.publio.utils.views.BetterTextView;
import pl.evdedex.publio.utils.views.BetterToolbar;

public abstract class ActivityBuyConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final BetterTextView adviceBlockContentText;

  @NonNull
  public final BetterTextView contactInfo;

  @NonNull
  public final TextInputEditText eBlikCode;

  @NonNull
  public final TextInputEditText eCardName;

  @NonNull
  public final TextInputEditText eCardSurname;

  @NonNull
  public final BetterTextView labelPayUAgreement;

  @NonNull
  public final BetterTextView labelPayUPersonalData;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final NewCardView newCardView;

  @NonNull
  public final SwitchMaterial switchAgreement;

  @NonNull
  public final SwitchMaterial switchRememberCard;

  @NonNull
  public final BetterToolbar toolbar;

  /**
   * Stored by the setModel implementation; getModel returns the last stored value, and null until
   * one is set.
   */
  @Bindable
  protected BuyConfirmationActivityViewModel mModel;

  /**
   * Follows the same pattern as the model: setAgreementCheckbox stores it and getAgreementCheckbox
   * reads it back, so passing null leaves the getter returning null.
   */
  @Bindable
  protected CompoundButton mAgreementCheckbox;

  /**
   * Receives views that the subclass has already located and keeps them in the public final
   * fields; _localFieldCount tells the base class how many observable fields the subclass will
   * register.
   */
  protected ActivityBuyConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BetterTextView adviceBlockContentText, BetterTextView contactInfo,
      TextInputEditText eBlikCode, TextInputEditText eCardName, TextInputEditText eCardSurname,
      BetterTextView labelPayUAgreement, BetterTextView labelPayUPersonalData,
      NestedScrollView mainScrollView, NewCardView newCardView, SwitchMaterial switchAgreement,
      SwitchMaterial switchRememberCard, BetterToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adviceBlockContentText = adviceBlockContentText;
    this.contactInfo = contactInfo;
    this.eBlikCode = eBlikCode;
    this.eCardName = eCardName;
    this.eCardSurname = eCardSurname;
    this.labelPayUAgreement = labelPayUAgreement;
    this.labelPayUPersonalData = labelPayUPersonalData;
    this.mainScrollView = mainScrollView;
    this.newCardView = newCardView;
    this.switchAgreement = switchAgreement;
    this.switchRememberCard = switchRememberCard;
    this.toolbar = toolbar;
  }

  public abstract void setModel(
      @Nullable BuyConfirmationActivityViewModel model);

  public BuyConfirmationActivityViewModel getModel() {
    return mModel;
  }

  public abstract void setAgreementCheckbox(@Nullable CompoundButton agreementCheckbox);

  public CompoundButton getAgreementCheckbox() {
    return mAgreementCheckbox;
  }

  @NonNull
  public static ActivityBuyConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, the root
    // only supplies layout parameters, and the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityBuyConfirmationBinding>inflateInternal(inflater, R.layout.activity_buy_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ActivityBuyConfirmationBinding>inflateInternal(inflater, R.layout.activity_buy_confirmation, null, false, component);
  }

  public static ActivityBuyConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the given view under the buy confirmation layout id and casts it to
    // this type.
    return (ActivityBuyConfirmationBinding)bind(component, view, R.layout.activity_buy_confirmation);
  }
}
