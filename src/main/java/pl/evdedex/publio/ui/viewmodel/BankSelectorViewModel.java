/*
 * Lets the user pick a bank through BankSelectDialog and shows the choice. Picking an item fills
 * the name and brand image URL, reveals the bank info block, and then forwards the item to the
 * callback set by setOnSelected.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import pl.evdedex.publio.data.model.dto.BankTransferItemDto;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.dialogs.BankSelectDialog;
import pl.evdedex.publio.utils.OnItemClick;

public class BankSelectorViewModel extends BaseViewModel {

    /**
     * Hidden until the first selection and visible after it; later selections only replace the
     * name and image.
     */
    private ObservableInt bankInfoVisibility = new ObservableInt(View.GONE);
    private ObservableField<String> bankName = new ObservableField<>("");
    private ObservableField<String> bankBrandImageUrl = new ObservableField<>("");

    private OnItemClick<BankTransferItemDto> mOnSelected;

    public BankSelectorViewModel(BaseActivity activity) {
        setActivity(activity);
    }

    public void onBankSelectClick(View v) {
        // Each click builds a new dialog with its own listener, which writes into this view
        // model's fields.
        BankSelectDialog dialog = new BankSelectDialog();
        dialog.setCancelable(true);
        dialog.setOnSelected(new OnItemClick<BankTransferItemDto>() {
            @Override
            public void onInvoked(BankTransferItemDto arg) {
                bankName.set(arg.getName());
                bankBrandImageUrl.set(arg.getBrandImageUrl());
                bankInfoVisibility.set(View.VISIBLE);
                // mOnSelected is read when an item is picked, not when the dialog opens, so a
                // callback set while the dialog is showing still receives the pick.
                if(mOnSelected != null) {
                    mOnSelected.onInvoked(arg);
                }
            }
        });
        dialog.show(mBaseActivity.getSupportFragmentManager(), "BankSelect");
    }

    public ObservableInt getBankInfoVisibility() {
        return bankInfoVisibility;
    }

    public ObservableField<String> getBankName() {
        return bankName;
    }

    public ObservableField<String> getBankBrandImageUrl() {
        return bankBrandImageUrl;
    }

    /**
     * Passing null removes the callback; picks then update only the bound fields.
     */
    public void setOnSelected(OnItemClick<BankTransferItemDto> onSelected) {
        this.mOnSelected = onSelected;
    }
}
