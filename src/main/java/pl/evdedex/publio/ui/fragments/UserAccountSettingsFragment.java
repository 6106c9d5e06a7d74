/*
 * Shows the user's account settings as a list. onCreateView inflates the layout, creates a view
 * model around its RecyclerView, and fills an adapter from that view model's account settings.
 * newInstance sets no arguments, so getArguments stays null for fragments built through it.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.FragmentUserSettingsBinding;
import pl.evdedex.publio.ui.adapters.SettingsAdapter;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.MyAccountFragmentViewModel;

public class UserAccountSettingsFragment extends BaseFragment {

    /**
     * Kept as a field so the inflated layout is reachable after onCreateView returns. It is
     * replaced each time the view is recreated.
     */
    private FragmentUserSettingsBinding mBinding;
    private MyAccountFragmentViewModel viewModel;

    public static UserAccountSettingsFragment newInstance() {
        return new UserAccountSettingsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_user_settings,
                container,
                false);
        // The view model receives the RecyclerView before the adapter is set on it.
        viewModel = new MyAccountFragmentViewModel(
                getBaseActivity(),
                mBinding.recyclerview);
        // The adapter is built from the list the view model returns at this moment.
        mBinding.recyclerview.setAdapter(new SettingsAdapter(viewModel.getMyAccountSettings()));
        return mBinding.getRoot();
    }

}
