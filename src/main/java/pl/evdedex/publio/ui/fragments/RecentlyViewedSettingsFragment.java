/*
 * Shows a data-bound settings view whose model is built in onCreateView and then receives the
 * fragment's onStart, onStop and onDestroy calls, so the view must exist before the first start.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.FragmentRecentlyviewedSettingsBinding;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.RecentlyViewedSettingsViewModel;

/**
 * Recently viewed settings: two switches and a clear-history button. The switches are read from
 * settings when the fragment starts and saved when it stops.
 */
public class RecentlyViewedSettingsFragment extends BaseFragment {

    /**
     * A new model is made for every inflated view, so it lives with the view and is replaced if
     * the view is inflated again.
     */
    private RecentlyViewedSettingsViewModel viewModel;

    public static RecentlyViewedSettingsFragment newInstance() {
        return new RecentlyViewedSettingsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FragmentRecentlyviewedSettingsBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_recentlyviewed_settings,
                container,
                false);
        // The model gets the hosting activity rather than the fragment.
        viewModel = new RecentlyViewedSettingsViewModel(getBaseActivity());
        binding.setModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unlike onDestroy, onStart and onStop need no null check, because the fragment lifecycle
        // runs onCreateView before onStart.
        viewModel.onStop();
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
