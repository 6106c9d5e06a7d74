/*
 * Shows bank transfer items in a two-column grid and hands the tapped item to an optional callback
 * before closing. onCreateView creates the view model and binds the layout to it. onStart then
 * sets up the grid and subscribes to the view model's item stream, building a fresh adapter for
 * each emitted list. The subscription is kept in the view model's disposable container, and any
 * stream error closes the dialog.
 */
package pl.evdedex.publio.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.BankTransferItemDto;
import pl.evdedex.publio.databinding.DialogBankSelectBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.adapters.BankListViewAdapter;
import pl.evdedex.publio.ui.viewmodel.BankListViewModel;
import pl.evdedex.publio.utils.OnItemClick;
import pl.evdedex.publio.utils.itemdecoration.SpacerItemDecoration;

public class BankSelectDialog extends PublioBaseDialog {
    private DialogBankSelectBinding mBinding;
    private BankListViewModel mViewModel;
    /**
     * Raw callback set through setOnSelected; while it is null, a tap only closes the dialog.
     */
    private OnItemClick mOnSelected = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        mViewModel = new BankListViewModel((BaseActivity) this.getActivity());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_bank_select, container, false);
        this.setCancelable(true);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        mBinding.recyclerViewBankList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        int horizontalSpace = 25;
        // onStart runs again each time the dialog returns to the foreground, so this check keeps
        // spacers from stacking up and widening the gaps.
        if (mBinding.recyclerViewBankList.getItemDecorationCount() == 0) {
            mBinding.recyclerViewBankList.addItemDecoration(new SpacerItemDecoration(horizontalSpace, false));
        }
        mViewModel.disposableObservables.add(mViewModel.getItems().subscribe(
                list -> {
                    // Each emission replaces the whole adapter rather than updating the old one.
                    BankListViewAdapter mAdapter = new BankListViewAdapter(list, new OnItemClick<BankTransferItemDto>() {
                        @Override
                        public void onInvoked(BankTransferItemDto item) {
                            if (mOnSelected != null) {
                                mOnSelected.onInvoked(item);
                            }
                            // Runs after the callback and whether or not one was set, so every tap
                            // closes the dialog.
                            BankSelectDialog.this.dismiss();
                        }
                    });
                    mBinding.recyclerViewBankList.setAdapter(mAdapter);
                }, (Throwable e) -> {
                    e.toString();
                    this.dismiss();
                }
        ));
    }

    public void setOnSelected(OnItemClick onSelected) {
        this.mOnSelected = onSelected;
    }
}
