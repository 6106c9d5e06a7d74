/*
 * Registration form screen that binds a RegisterUserViewModel to its layout and embeds a password
 * validator child fragment. While the password is typed, the child fragment checks it and the
 * result goes back to the model as a FieldValidation. Leaving the email, repeat-email or password
 * field calls the view model's own validators. Links in the policy and newsletter labels are
 * routed by keywords in their URL to the terms or privacy screens. The view model is created in
 * onCreateView and used again in onStart.
 */
package pl.evdedex.publio.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.FragmentLoginRegisterUserBinding;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.helpers.UrlSpanMovementMethod;
import pl.evdedex.publio.ui.viewmodel.RegisterUserViewModel;
import pl.evdedex.publio.ui.viewmodel.model.FieldValidation;
import pl.evdedex.publio.utils.NavigationController;
import pl.evdedex.publio.utils.Utils;
import pl.mivelio.library.epubreader.internal.log.Logger;

public class RegisterNewUserFragment extends BaseFragment {

    @Inject
    protected NavigationController mNavigationController;

    private RegisterUserViewModel viewModel;
    private PasswordValidatorFragment mPasswordValidatorFragment;

    public static RegisterNewUserFragment newInstance() {
        RegisterNewUserFragment registerNewUserFragment = new RegisterNewUserFragment();
        final Bundle args = new Bundle();
        registerNewUserFragment.setArguments(args);
        return registerNewUserFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, so mNavigationController is set before any view is created.
        PublioAgoraApplication.getComponent(context).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentLoginRegisterUserBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_register_user, container, false);

        final RegisterUserViewModel model = new RegisterUserViewModel(getBaseActivity());
        viewModel = model;
        binding.setForm(viewModel);
        // After recreation the fragment manager restores the validator fragment itself, so it is
        // added only here; otherwise the restored instance is looked up. The watcher below uses
        // mPasswordValidatorFragment and is registered on both paths.
        if (savedInstanceState == null) {
            mPasswordValidatorFragment = PasswordValidatorFragment.newInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.register_password_validator_container, mPasswordValidatorFragment).commit();
        } else {
            mPasswordValidatorFragment = (PasswordValidatorFragment) getChildFragmentManager().findFragmentById(R.id.register_password_validator_container);
        }

            // An empty password clears the error rather than showing one. Otherwise the child
            // validator decides, and a failed check stores an invalid FieldValidation with the
            // localized message.
            binding.loginPasswordField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                }

                @Override
                public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                }

                @Override
                public void afterTextChanged(final Editable s) {
                    if (s.toString().isEmpty()) {
                        model.setPasswordValidation(new FieldValidation());
                    } else {
                        if (mPasswordValidatorFragment.validatePassword(s.toString())) {
                            model.setPasswordValidation(new FieldValidation());
                        } else {
                            model.setPasswordValidation(new FieldValidation(false, getBaseActivity().getString(R.string.all__validation_password_all_ready)));
                        }
                    }
                }
            });

        final UrlSpanMovementMethod movementMethod = new UrlSpanMovementMethod() {
            @Override
            public void onLinkClicked(final String url) {
                Logger.d("UrlSpanMovementMethod", url);
                // Each check is a case-insensitive substring test and both run. A URL containing
                // both words opens both screens, and a URL with neither is only logged.
                if (url.toLowerCase().contains("regulamin")) {
                    viewModel.showTermsOfService();
                }
                if (url.toLowerCase().contains("polityka")) {
                    viewModel.showPrivacyPolicy();
                }
            }
        };
        binding.policyLabel.setMovementMethod(movementMethod);
        binding.policyTextView.setMovementMethod(movementMethod);
        binding.newsLetterLabel.setMovementMethod(movementMethod);

        // The view model keeps the form's scroll view; it is reassigned each time the view is
        // created.
        viewModel.scrollView = binding.scrollView;

        // Email, repeat-email and password are validated when they lose focus, not while typing.
        binding.loginEmailField.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                viewModel.validateEmail();
            }
        });

        binding.loginRepeatEmailField.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                viewModel.validateRepeatedEmail();
            }
        });

        binding.loginPasswordField.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                viewModel.validatePassword();
            }
        });

        // Done on the password keyboard clears focus, which also fires the focus listener above
        // and so runs validatePassword, then hides the keyboard. Returning true consumes the
        // action; other actions pass through.
        binding.loginPasswordField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus();
                Utils.hideSoftKeyboard(v);
                return true;
            }
            return false;
        });

        return binding.getRoot();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Forwarded every time the fragment starts, not only the first time.
        viewModel.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
