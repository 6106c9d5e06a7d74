/*
 * Hosts a bank picker whose layout is bound to a BankSelectorViewModel. Taps on the selected-bank
 * frame go to that view model, and callers pass their selection listener through to the same view
 * model.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.BankTransferItemDto;
import pl.evdedex.publio.databinding.FragmentBankSelectorBinding;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.BankSelectorViewModel;
import pl.evdedex.publio.utils.OnItemClick;

public class BankSelectorFragment extends BaseFragment {

    private FragmentBankSelectorBinding mBinding;
    private BankSelectorViewModel mViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        BaseActivity activity = getBaseActivity();

        // A new view model is created each time the view is created. It replaces the previous one,
        // along with any listener set on it.
        mViewModel = new BankSelectorViewModel(activity);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bank_selector, container, false);
        mBinding.setViewModel(mViewModel);

        mBinding.frameSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.onBankSelectClick(view);
            }
        });

        return mBinding.getRoot();
    }

    /**
     * Forwards to the current view model, so it must be called after onCreateView, when mViewModel
     * is no longer null. After the view is recreated, the listener has to be set again.
     */
    public void setOnBankSelected(OnItemClick<BankTransferItemDto> listener) {
        mViewModel.setOnSelected(listener);
    }
}
