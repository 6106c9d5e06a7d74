/*
 * View model behind a login screen. It holds the email and password inputs and their validation
 * states as observable fields for data binding. A login click checks the inputs and sends the
 * credentials through the API manager, and a Facebook access token takes a second route to the
 * same outcome. Both requests show the full-screen progress indicator and report to shared
 * helpers. On success the helpers save the tokens and user profile, then either finish the
 * activity or start the main activity. On failure they log the user out, clear the password and
 * hide the progress.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.LoginData;
import pl.evdedex.publio.data.model.User;
import pl.evdedex.publio.data.model.dto.AuthorizationTokensDto;
import pl.evdedex.publio.data.model.dto.AuthorizeDto;
import pl.evdedex.publio.data.model.dto.FacebookAccessTokenDto;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.fragments.PasswordResetFragment;
import pl.evdedex.publio.ui.fragments.RegisterNewUserFragment;
import pl.evdedex.publio.ui.fragments.RegisterTosFragment;
import pl.evdedex.publio.ui.viewmodel.model.FieldValidation;
import pl.evdedex.publio.utils.PatternProvider;
import pl.evdedex.publio.utils.Utils;

public class LoginFragmentViewModel extends BaseViewModel {
    public static final String LOGIN_PUBLIO = "PUBLIO";
    public static final String LOGIN_FB = "FB";

    /**
     * Set once at construction. After a successful login, true finishes the current activity and
     * false starts MainActivity.
     */
    private final boolean mJustCloseAfter;
    private final ObservableField<String> email = new ObservableField<>("");
    private final ObservableField<String> password = new ObservableField<>("");
    /**
     * Each validate call replaces these with a new FieldValidation instead of changing the current
     * one, so the field notifies bound views; the no-argument instance is the state with no error.
     */
    private final ObservableField<FieldValidation> emailValidation = new ObservableField<FieldValidation>(new FieldValidation());
    private final ObservableField<FieldValidation> passwordValidation = new ObservableField<FieldValidation>(new FieldValidation());

    @Inject
    PatternProvider patterns;

    public LoginFragmentViewModel(BaseActivity activity, boolean justCloseAfter, String emailSuggestion) {
        mJustCloseAfter = justCloseAfter;
        if (emailSuggestion != null) {
            email.set(emailSuggestion);
        }
        // Injection must happen before validation runs, because validateEmail reads the injected
        // patterns; the suggested email is filled in just before this.
        PublioAgoraApplication.getComponent(activity).inject(this);
        setActivity(activity);
    }

    //region Listeners

    public void onFbLogin(String accessToken){
        FacebookAccessTokenDto accessTokenDto = new FacebookAccessTokenDto();
        accessTokenDto.setAccessToken(accessToken);

        // The progress is shown on subscribe. The original access token is passed on so it is
        // saved together with the tokens the server returns.
        disposableObservables.add(mApiManager.fbAuthorize(accessToken)
                .doOnSubscribe(disposable -> fullScreenProgressVisibility.onNext(true))
                .subscribe(facebookVerifyResponseDto -> proceedFbLoginSuccess(accessToken, facebookVerifyResponseDto.getTokens()),
                        this::proceedUserLoginFail));
    }

    public void onLoginClick(View view) {
        Utils.hideSoftKeyboard(mBaseActivity);
        String email = this.email.get();

        if (validateAll()) {

            // Only the user name is kept, with an empty password. On success,
            // proceedUserLoginSuccess reads it back through getLatestLoginData to build the user
            // profile.
            LoginData loginData = new LoginData();
            loginData.setUserName(email);
            loginData.setPassword("");
            mUserManager.setLoginData(loginData);

            AuthorizeDto authorizeDto = new AuthorizeDto(email, password.get());

            // The success path navigates away without hiding the progress; proceedUserLoginFail
            // hides it.
            fullScreenProgressVisibility.onNext(true);

            disposableObservables.add(mApiManager.authorizeUser(authorizeDto)
                    .subscribe(this::proceedUserLoginSuccess, this::proceedUserLoginFail));
        }
    }

    public void onRegisterClick(View view) {
        Utils.hideSoftKeyboard(mBaseActivity);
        mNavigationController.replaceFragment(RegisterNewUserFragment.newInstance(), 1, true);
    }

    public void onPasswordResetClick(View view) {
        Utils.hideSoftKeyboard(mBaseActivity);
        mNavigationController.replaceFragment(PasswordResetFragment.newInstance(), 1, true);
    }

    public void onNavigationUpClick(View v) {
        Utils.hideSoftKeyboard(mBaseActivity);
        mNavigationController.onBackPressed();
    }
    //endregion

    //region Getters

    public ObservableField<String> getEmail() {
        return email;
    }

    public ObservableField<String> getPassword() {
        return password;
    }

    public ObservableField<FieldValidation> getEmailValidation() {
        return emailValidation;
    }

    public ObservableField<FieldValidation> getPasswordValidation() {
        return passwordValidation;
    }

    //endregion

    //region Helpers
    private void proceedUserLoginSuccess(AuthorizationTokensDto authorizationTokensDto) {
        mAnalyticsManager.trackLogin(LOGIN_PUBLIO);
        mUserManager.saveTokens(authorizationTokensDto.getAuthorizationToken(), authorizationTokensDto.getRefreshToken());
        mUserManager.setUserProfile(User.getRegisteredUser(mUserManager.getLatestLoginData()));

        proceedLoginVerifySuccess();
    }

    private void proceedFbLoginSuccess(String accessToken, AuthorizationTokensDto authorizationTokensDto) {
        mAnalyticsManager.trackLogin(LOGIN_FB);
        mUserManager.saveTokens(authorizationTokensDto.getAuthorizationToken(), authorizationTokensDto.getRefreshToken(), accessToken);
        mUserManager.setUserProfile(User.getRegisteredUser(mUserManager.getLatestLoginData()));
        // If the server requires terms acceptance, the progress is hidden and the terms fragment
        // is opened instead of finishing the login. The tokens and profile saved above stay
        // stored.
        if (authorizationTokensDto.isTosAcceptanceRequired()) {
            fullScreenProgressVisibility.onNext(false);
            registerTos();
        } else {
            proceedLoginVerifySuccess();
        }
    }

    private void registerTos() {
        Utils.hideSoftKeyboard(mBaseActivity);
        mNavigationController.replaceFragment(RegisterTosFragment.newInstance(), 1, true);
    }

    private void proceedUserLoginFail(Throwable throwable) {
        // If handleNonApiError returns false, the generic login error is shown under the password
        // field.
        if (!handleNonApiError(throwable)) {
            passwordValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.login__validation_login_error)));
        }
        // Every failure logs out and clears the password, so a retry starts from an empty password
        // field.
        mUserManager.logout();
        password.set("");
        fullScreenProgressVisibility.onNext(false);
    }

    private void proceedLoginVerifySuccess() {
        // The stored login data is replaced with the result of cleanAfterSuccessLogin before
        // navigating.
        mUserManager.setLoginData(mUserManager.getLatestLoginData().cleanAfterSuccessLogin());
        if (mJustCloseAfter) {
            mNavigationController.finishActivity();
        } else {
            mNavigationController.startActivity(MainActivity.class, true);
        }
    }
    //endregion

    //region Validations
    private boolean validateAll() {
        // Both checks run before the results are combined, so both fields show their errors at
        // once. Writing validateEmail() && validatePassword() would skip the password check when
        // the email is bad, for example when the email is "abc" and the password is empty.
        boolean emailValidation = validateEmail();
        boolean passwordValidation = validatePassword();
        return emailValidation && passwordValidation;
    }

    /**
     * An empty or null email gets the required-field message, text that fails the injected email
     * pattern gets the email-format message, and anything else clears the error.
     */
    public boolean validateEmail() {
        String s = email.get();
        if (s == null || s.isEmpty()) {
            emailValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_required_field)));
            return false;
        } else if (!patterns.getEmailPattern().matcher(s).matches()) {
            emailValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_email)));
            return false;
        }

        emailValidation.set(new FieldValidation());
        return true;
    }

    /**
     * The password is only checked for being present; no format rule applies to it.
     */
    public boolean validatePassword() {
        String s = password.get();
        if (s == null || s.isEmpty()) {
            passwordValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_required_field)));
            return false;
        }
        passwordValidation.set(new FieldValidation());
        return true;
    }
    //endregion
}
