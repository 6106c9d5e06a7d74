/*
 * Shows a password-reset form whose fields are bound to a view model created from the hosting
 * activity in onCreateView. The email field triggers validation when it loses focus, and the view
 * model is shut down in onDestroy.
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
import pl.evdedex.publio.databinding.FragmentPasswordResetBinding;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.PasswordResetFragmentViewModel;

public class PasswordResetFragment extends BaseFragment {

    private PasswordResetFragmentViewModel viewModel;

    public static PasswordResetFragment newInstance() {
        return new PasswordResetFragment();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        viewModel = new PasswordResetFragmentViewModel(getBaseActivity());
        FragmentPasswordResetBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_password_reset, container, false);
        binding.setForm(viewModel);
        // Runs after setForm so the focus listener acts on the same view model the layout is bound
        // to.
        bindActions(binding);
        return binding.getRoot();
    }

    private void bindActions(FragmentPasswordResetBinding binding) {
        binding.emailField.setOnFocusChangeListener(
                (view, isFocus) -> {
                    // Validation runs only when focus is lost, so the address is checked once the
                    // user leaves the field rather than when it is entered.
                    if (!isFocus) viewModel.validateEmail();
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }
}
