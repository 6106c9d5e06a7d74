/*
 * Shows a list of settings. onCreateView inflates the layout, builds the view model around its
 * RecyclerView, and only then sets an adapter filled from that view model's settings, so
 * bindRecyclerView needs the view model to exist first. The view model lives as long as the
 * fragment and is released in onDestroy.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import pl.evdedex.publio.databinding.FragmentSettingsBinding;
import pl.evdedex.publio.ui.adapters.SettingsAdapter;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.SettingsFragmentViewModel;

public class SettingsFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and read by bindRecyclerView and onDestroy, so it is null until the
     * view is first created.
     */
    SettingsFragmentViewModel viewModel;

    public static SettingsFragment newInstance() {
        final SettingsFragment frag = new SettingsFragment();
        final Bundle arg = new Bundle();
        // An empty argument bundle is attached, so getArguments returns non-null for fragments
        // built here.
        frag.setArguments(arg);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        final FragmentSettingsBinding binding = FragmentSettingsBinding.inflate(
                inflater,
                container,
                false);
        viewModel = new SettingsFragmentViewModel(
                getBaseActivity(),
                binding.settingsRecyclerview);
        bindRecyclerView(binding.settingsRecyclerview);
        return binding.getRoot();
    }

    private void bindRecyclerView(RecyclerView view) {
        view.setAdapter(new SettingsAdapter(viewModel.getSettings()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onCreateView having assigned viewModel earlier in the lifecycle.
        viewModel.onDestroy();
    }

}
