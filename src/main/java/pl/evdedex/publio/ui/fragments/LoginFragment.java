/*
 * Handles login by email and password or through Facebook. onCreateView reads the optional
 * close-after flag and prefilled login from the arguments, registers a Facebook callback on a new
 * CallbackManager, and builds the LoginFragmentViewModel that both login paths report to. The
 * Facebook button starts the SDK login from this fragment, and onActivityResult hands the result
 * to the CallbackManager, which calls the registered callback. On success the access token goes to
 * the view model; on cancel or error the full-screen progress is hidden.
 */
package pl.evdedex.publio.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.FragmentLoginBinding;
import pl.evdedex.publio.ui.fragments.base.BaseFragment;
import pl.evdedex.publio.ui.viewmodel.LoginFragmentViewModel;
import pl.evdedex.publio.utils.Utils;
import pl.mivelio.library.epubreader.internal.log.Logger;

public class LoginFragment extends BaseFragment {

    /**
     * These are the keys for the Bundle built in newInstance and read back in onCreateView.
     */
    private static final String ARG_CLOSE_AFTER = "arg_close";
    private static final String ARG_LOGIN = "arg_login";
    public CallbackManager callbackManager;
    LoginFragmentViewModel viewModel;

    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * closeAfter defaults to false.
     */
    public static LoginFragment newInstance(String login) {
        return newInstance(false, login);
    }

    public static LoginFragment newInstance(boolean closeAfter, String login) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_CLOSE_AFTER, closeAfter);
        args.putString(ARG_LOGIN, login);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String login = null;
        boolean closeAfter = false;
        // Without arguments the defaults stay in place: closeAfter is false and login is null, and
        // both go to the view model.
        if (getArguments() != null) {
            closeAfter = getArguments().getBoolean(ARG_CLOSE_AFTER, false);
            login = getArguments().getString(ARG_LOGIN);
        }

        // This is set up before the view model exists, but the callbacks only use viewModel when
        // they fire, which is after the assignment below has run.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The button has already turned progress on; this turns it on again while
                        // the token is handed to the view model.
                        viewModel.getFullScreenProgressVisibility().onNext(true);
                        Logger.d("FB", loginResult.getAccessToken().getUserId());
                        viewModel.onFbLogin(loginResult.getAccessToken().getToken());
                    }

                    @Override
                    public void onCancel() {
                        viewModel.getFullScreenProgressVisibility().onNext(false);
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        viewModel.getFullScreenProgressVisibility().onNext(false);
                        Logger.e("FB", exception.getMessage());
                    }
                });

        viewModel = new LoginFragmentViewModel(getBaseActivity(), closeAfter, login);
        FragmentLoginBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        binding.setForm(viewModel);
        bindActions(binding);

        return binding.getRoot();
    }

    private void bindActions(FragmentLoginBinding binding) {
        // Email and password are checked when their fields lose focus, not on every keystroke.
        binding.loginEmailField.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                viewModel.validateEmail();
            }
        });

        binding.loginPasswordField.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                viewModel.validatePassword();
            }
        });

        binding.loginPasswordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Pressing Done on the password keyboard logs in only if the email field is not
                // empty and the password passes validation. Otherwise the method returns false so
                // the default Done handling runs. For example, an empty email with a valid
                // password triggers no login here.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // we need to check if previous field did validate OK;

                    if (binding.loginEmailField.getText().length() > 0 && viewModel.validatePassword()) {
                        textView.clearFocus();
                        Utils.hideSoftKeyboard(textView);
                        viewModel.onLoginClick(null);
                        return true;
                    }
                }

                return false;
            }
        });

        binding.fbLoginButton.setOnClickListener(v -> {
            // Progress is shown before the SDK screen opens; the callback's onCancel or onError
            // hides it again.
            viewModel.getFullScreenProgressVisibility().onNext(true);
            // Logging out first clears any earlier Facebook session, so each tap asks for a fresh
            // login and token instead of reusing the old ones.
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
            LoginManager.getInstance().logIn(this, Arrays.asList("email"));

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding the Facebook callback never fires, and the progress turned on by
        // the button stays visible.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
