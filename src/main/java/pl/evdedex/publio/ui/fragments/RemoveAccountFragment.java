/*
 * Account removal screen that inflates its layout and binds a RemoveAccountViewModel, built from
 * the base activity, as the form. All behaviour lives in the view model and layout; the lifecycle
 * overrides here only call their superclass.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.FragmentRemoveAccountBinding;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.RemoveAccountViewModel;

public class RemoveAccountFragment extends BaseFragment {

    /**
     * Package-private, and replaced by a new instance each time the view is created.
     */
    RemoveAccountViewModel viewModel;
    private FragmentRemoveAccountBinding mBinding;

    public static RemoveAccountFragment newInstance() {
        final RemoveAccountFragment fragment = new RemoveAccountFragment();

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new RemoveAccountViewModel(getBaseActivity());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_remove_account, container, false);
        mBinding.setForm(viewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


}
