/*
 * Declares the bank-transfer list item binding: the bankBrandImage and rootFrame views, and a
 * bindable BankTransferItemDto. A subclass supplies setViewModel and the binding logic. The static
 * inflate and bind overloads without a component fill in DataBindingUtil's default component, then
 * go through inflateInternal or bind with R.layout.item_bank_transfer.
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
import pl.evdedex.publio.data.model.dto.BankTransferItemDto;

public abstract class ItemBankTransferBinding extends ViewDataBinding {

  @NonNull
  public final pl.evdedex.publio.utils.views.BetterImageView bankBrandImage;

  @NonNull
  public final LinearLayout rootFrame;

  /**
   * Written by the subclass's setViewModel and read back unchanged by getViewModel.
   */
  @Bindable
  protected BankTransferItemDto mViewModel;

  /**
   * Keeps the view references handed over by the subclass after view mapping.
   */
  protected ItemBankTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      pl.evdedex.publio.utils.views.BetterImageView bankBrandImage, LinearLayout rootFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankBrandImage = bankBrandImage;
    this.rootFrame = rootFrame;
  }

  /**
   * Implementations store the DTO, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(BankTransferItemDto viewModel);

  public BankTransferItemDto getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBankTransferBinding>inflateInternal(inflater, R.layout.item_bank_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBankTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<ItemBankTransferBinding>inflateInternal(inflater, R.layout.item_bank_transfer, null, false, component);
  }

  @NonNull
  public static ItemBankTransferBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBankTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against R.layout.item_bank_transfer and casts the result to this type.
    return (ItemBankTransferBinding)bind(component, view, R.layout.item_bank_transfer);
  }
}
