package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.FragmentQuickpaymentSettingsBinding;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.QuickPaymentSettingsViewModel;

/**
 * One-click payment settings: the stored card's status and details, and a button that removes the
 * card. The status is reloaded each time the fragment starts.
 */
public class QuickPaymentSettingsFragment extends BaseFragment {

    private QuickPaymentSettingsViewModel viewModel;

    public static QuickPaymentSettingsFragment newInstance() {
        return new QuickPaymentSettingsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FragmentQuickpaymentSettingsBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_quickpayment_settings,
                container,
                false);
        viewModel = new QuickPaymentSettingsViewModel(getBaseActivity());
        binding.setData(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView ran.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }
}
