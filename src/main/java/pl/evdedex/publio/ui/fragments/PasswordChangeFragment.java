/*
 * Shows a password change form by binding a PasswordChangeViewModel to the layout and placing a
 * child PasswordValidatorFragment in a container inside it. Once the fragment starts, text and
 * focus listeners on the three password fields drive validation: each edit of the new password is
 * checked by the validator fragment, and the view model shows or clears the message. mBinding is
 * valid between onCreateView and onDestroyView and is set to null after that.
 */
package pl.evdedex.publio.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.FragmentPasswordChangeBinding;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.PasswordChangeViewModel;

public class PasswordChangeFragment extends BaseFragment {

	PasswordChangeViewModel viewModel;
	private FragmentPasswordChangeBinding mBinding;
	private PasswordValidatorFragment mPasswordValidatorFragment;

	public PasswordChangeFragment() {
		// Required empty public constructor
	}

	public static PasswordChangeFragment newInstance() {
		return new PasswordChangeFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		viewModel = new PasswordChangeViewModel(getBaseActivity());

		mBinding = DataBindingUtil.inflate(
				inflater, R.layout.fragment_password_change, container, false);
		mBinding.setForm(viewModel);

		// The validator is placed through this fragment's child fragment manager. Any fragment already in
		// the container is removed first, and a fresh validator replaces it.
		final FragmentManager childFragmentManager = getChildFragmentManager();

		final Fragment existing =
				childFragmentManager.findFragmentById(R.id.password_validator_container);

		if (existing != null) {
			childFragmentManager.beginTransaction().remove(existing).commit();
		}

		// The field points to the validator added in the transaction below, which the text watcher
		// calls directly.
		mPasswordValidatorFragment = PasswordValidatorFragment.newInstance();

		childFragmentManager.beginTransaction()
				.replace(R.id.password_validator_container, mPasswordValidatorFragment)
				.commit();

		return mBinding.getRoot();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Listeners are attached in onStart, so each start adds another TextWatcher to
		// newPassword. The focus listeners replace the earlier ones instead.
		bindPasswordValidator();
	}

	private void bindPasswordValidator() {

		mBinding.newPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				// Emptying the field clears both the message and the validator's state. Non-empty
				// text that passes the validator clears the message, and text that fails shows the
				// new-password message.
				if (s.toString().isEmpty()) {
					viewModel.clearValidation();
					mPasswordValidatorFragment.resetValidation();
				} else {
					if (mPasswordValidatorFragment.validatePassword(s.toString())) {
						viewModel.clearValidation();
					} else {
						viewModel.showValidationMessage(
								getBaseActivity().getString(R.string.all__validation_new_password_all_ready));
					}
				}
			}
		});

		// The current-password and repeat fields are checked again on every focus change, whether
		// they gain or lose focus. The new-password field is checked only when focus leaves it.
		mBinding.currentPassword.setOnFocusChangeListener((view, focused) -> {
			viewModel.clearValidation();
			viewModel.isCurrentPasswordValid();
		});

		mBinding.newPassword.setOnFocusChangeListener((view, focused) -> {
			viewModel.clearValidation();
			if (!focused) {
				viewModel.isNewPasswordValid();
			}
		});

		mBinding.newPasswordRepeat.setOnFocusChangeListener((view, focused) -> {
			viewModel.clearValidation();
			viewModel.isNewPasswordRepeatValid();
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The binding is dropped so the fragment stops holding the old view hierarchy once its
		// view is destroyed.
		mBinding = null;
	}
}
