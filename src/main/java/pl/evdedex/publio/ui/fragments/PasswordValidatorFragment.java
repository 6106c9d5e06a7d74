/*
 * Hosts a password-validation view bound through data binding and exposes two methods that a
 * parent uses to check a password and to clear the shown result, both delegating to the view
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
import pl.evdedex.publio.databinding.FragmentPasswordValidatorBinding;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.PasswordValidatorViewModel;

public class PasswordValidatorFragment extends BaseFragment {

    private PasswordValidatorViewModel mViewModel;

    public static PasswordValidatorFragment newInstance() {
        return new PasswordValidatorFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model exists only from this point, so validatePassword and resetValidation must
        // not be called before the view has been created.
        mViewModel = new PasswordValidatorViewModel(getBaseActivity());
        FragmentPasswordValidatorBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_password_validator, container, false);
        binding.setData(mViewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean validatePassword(String password) {
        // The result is the view model's verdict; the fragment adds no checks of its own.
        return mViewModel.validatePassword(password);
    }

    public void resetValidation() {
        mViewModel.resetValidation();
    }
}
