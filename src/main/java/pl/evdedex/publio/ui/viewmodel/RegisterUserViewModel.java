/*
 * Backs a data-bound registration screen, where observable fields hold the typed credentials,
 * per-field validation results, agreement texts and the loading and enabled flags. onStart loads
 * the registration agreements and keeps their version numbers and HTML bodies. onRegisterClick
 * validates the form, registers with those versions, then authorizes with the same credentials,
 * stores the returned tokens and shows a success dialog that opens MainActivity when dismissed.
 * Registration and login failures both go through handleError, which turns a 400 body's field
 * errors into field messages and handles anything else with Crashlytics and a generic dialog.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.LoginData;
import pl.evdedex.publio.data.model.RegisterError;
import pl.evdedex.publio.data.model.RegisterErrorResponse;
import pl.evdedex.publio.data.model.User;
import pl.evdedex.publio.data.model.dto.AuthorizeDto;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.dialogs.ScrolledTextDialog;
import pl.evdedex.publio.ui.viewmodel.model.FieldValidation;
import pl.evdedex.publio.utils.PasswordValidator;
import pl.evdedex.publio.utils.PatternProvider;
import pl.evdedex.publio.utils.Utils;

import retrofit2.HttpException;
import retrofit2.Response;

public class RegisterUserViewModel extends BaseViewModel {

    /**
     * Assigned from outside the view model, then scrolled to the top after failed validation or a
     * failed request so the field messages come into view.
     */
    public ScrollView scrollView;

    /**
     * Holds a View visibility constant rather than a boolean. It starts as VISIBLE and becomes
     * GONE once the agreements request in onStart finishes, whether it succeeds or fails.
     */
    private final ObservableInt isLoading = new ObservableInt(View.VISIBLE);
    private final ObservableField<String> email = new ObservableField<>("");
    private final ObservableField<String> repeatedEmail = new ObservableField<>("");
    /**
     * Starts true and is cleared only when loading the agreements in onStart fails.
     */
    private final ObservableBoolean isRegistrationEnabled = new ObservableBoolean(true);
    private final ObservableField<String> password = new ObservableField<>("");
    /**
     * Each validation starts as the no-argument FieldValidation, which the validators set again on
     * success. A failure replaces it with (false, message).
     */
    private final ObservableField<FieldValidation> emailValidation = new ObservableField<>(new FieldValidation());
    private final ObservableField<FieldValidation> repeatEmailValidation = new ObservableField<>(new FieldValidation());
    private final ObservableField<FieldValidation> passwordValidation = new ObservableField<>(new FieldValidation());
    private final ObservableField<FieldValidation> policyValidation = new ObservableField<>(new FieldValidation());
    private final ObservableBoolean acceptPolicy = new ObservableBoolean(false);
    private final ObservableBoolean acceptNewsletter = new ObservableBoolean(false);
    /**
     * These agreement versions stay 0 until onStart's request succeeds. The values they hold when
     * the user taps register are the ones sent to the API.
     */
    private Integer termsOfServiceVersion = 0;
    private Integer registrationClauseVersion = 0;
    private Integer newsletterVersion = 0;
    private Integer newsletterAgreementVersion = 0;
    /**
     * Has no getter. It is filled in onStart and read by showTermsOfService, so it is null until
     * the agreements have loaded.
     */
    private final ObservableField<Spanned> termsOfService = new ObservableField<>();
    private final ObservableField<Spanned> policyLabel = new ObservableField<>();
    private final ObservableField<Spanned> policyDescription = new ObservableField<>();
    private final ObservableField<Spanned> newsletterDescription = new ObservableField<>();

    /**
     * Provides the email regex that validateEmail matches against.
     */
    @Inject
    PatternProvider patterns;

    /**
     * Parses the error body of a 400 response in handleError.
     */
    @Inject
    Gson mGson;

    public ObservableInt getIsLoading() {
        return isLoading;
    }

    public ObservableField<String> getEmail() {
        return email;
    }

    public ObservableField<String> getRepeatedEmail() {
        return repeatedEmail;
    }

    public ObservableField<String> getPassword() {
        return password;
    }

    public ObservableField<FieldValidation> getEmailValidation() {
        return emailValidation;
    }

    public ObservableField<FieldValidation> getRepeatEmailValidation() {
        return repeatEmailValidation;
    }

    public ObservableField<FieldValidation> getPasswordValidation() {
        return passwordValidation;
    }

    public ObservableField<FieldValidation> getPolicyValidation() {
        return policyValidation;
    }

    public ObservableBoolean getAcceptPolicy() {
        return acceptPolicy;
    }

    /**
     * Takes a boxed Boolean, so passing null fails when it is unboxed into the ObservableBoolean.
     */
    public void setAcceptPolicy(Boolean isAccepted) {
        acceptPolicy.set(isAccepted);
    }

    public ObservableBoolean getAcceptNewsletter() {return acceptNewsletter;}

    public void setAcceptNewsletter(Boolean isAccepted) {
        acceptNewsletter.set(isAccepted);
    }

    public ObservableField<Spanned> getPolicyLabel() {
        return policyLabel;
    }

    public ObservableField<Spanned> getPolicyDescription() {
        return policyDescription;
    }

    public ObservableField<Spanned> getNewsletterDescription() {
        return newsletterDescription;
    }

    public ObservableBoolean getIsRegistrationEnabled() {
        return isRegistrationEnabled;
    }

    /**
     * Injection runs first so the injected fields exist, and setActivity must come before the next
     * lines because they read mBaseActivity.
     */
    public RegisterUserViewModel(BaseActivity activity) {
        super();
        PublioAgoraApplication.getComponent(activity).inject(this);
        setActivity(activity);
        // The local names are crossed. The policy string goes into policyDescription and the
        // newsletter string into newsletterDescription, as plain-text placeholders until onStart
        // replaces both with HTML.
        String newsletterDefaultMessage = mBaseActivity.getString(R.string.login_register_policy);
        policyDescription.set(new SpannedString(newsletterDefaultMessage));
        String personalDataDefaultMessage = mBaseActivity.getString(R.string.login_register_newsletter);
        newsletterDescription.set(new SpannedString(personalDataDefaultMessage));
    }

    /**
     * Hides the soft keyboard before leaving so it does not stay open over the previous screen.
     */
    public void onNavigationUpClick(View view) {
        Utils.hideSoftKeyboard(mBaseActivity);
        mNavigationController.onBackPressed();
    }

    /*Helpers*/
    public boolean validateEmail() {
        // Checks run in order: empty or null, then the pattern. The first failure sets its message
        // and returns false. For example, "" gets the required-field message, and text the pattern
        // rejects gets the email-format message.
        String emailValue = email.get();
        if (emailValue == null || emailValue.isEmpty()) {
            emailValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_required_field)));

            return false;
        }

        if (!patterns.getEmailPattern().matcher(emailValue).matches()) {
            emailValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_email)));

            return false;
        }


        emailValidation.set(new FieldValidation());

        return true;
    }

    public boolean validateRepeatedEmail() {
        String repeatedEmailValue = repeatedEmail.get();
        if (repeatedEmailValue == null || repeatedEmailValue.isEmpty()) {
            repeatEmailValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_required_field)));

            return false;
        }

        if (!repeatedEmailValue.equals(email.get())) {
            repeatEmailValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_repeated_email)));

            return false;
        }


        repeatEmailValidation.set(new FieldValidation());

        return true;
    }

    /**
     * Stops at the first failing field. A bad email therefore leaves the repeated-email and
     * password validations showing whatever they held before.
     */
    public boolean validateInputs() {
        if (!validateEmail()) {
            return false;
        }

        if (!validateRepeatedEmail()) {
            return false;
        }

        return validatePassword();
    }

    public boolean validatePassword() {
        // Whatever password.get() returns, null included, goes to PasswordValidator as it is.
        if (!PasswordValidator.isValidPassword(password.get())) {
            setPasswordValidation(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_password_all_ready)));
            return false;
        }
        setPasswordValidation(new FieldValidation());
        return true;
    }

    /**
     * Public so other code can also set a password message directly.
     */
    public void setPasswordValidation(FieldValidation fieldValidation) {
        passwordValidation.set(fieldValidation);
    }

    public boolean validatePolicyChecked() {
        if (!acceptPolicy.get()) {
            policyValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_policy_required)));

            return false;
        }

        policyValidation.set(new FieldValidation());

        return true;
    }

    /**
     * thisObject captures the view model so the method reference inside the anonymous observer
     * points at its handleError. Inside that observer, this means the observer itself.
     */
    public void onRegisterClick(View view) {
        RegisterUserViewModel thisObject = this;
        Utils.hideSoftKeyboard(mBaseActivity);

        // Because of the short-circuit, the policy checkbox is validated only after all inputs
        // pass. An invalid email leaves policyValidation untouched.
        if (!validateInputs() || !validatePolicyChecked()) {
            if (scrollView != null) {
                scrollView.smoothScrollTo(0, 0);
            }
            return;
        }
        // Newsletter versions are sent only with consent. A ticked box sends true with the loaded
        // versions, and an unticked one sends false with two nulls.
        Integer newsletterVersionValue = acceptNewsletter.get() ? newsletterVersion : null;
        Integer newsletterAgreementVersionValue = acceptNewsletter.get() ? newsletterAgreementVersion : null;
        // Registration runs on the io scheduler, and its callbacks run on the main thread where
        // the observable fields and dialogs are touched.
        mApiManager.registerNewUser(
                email.get(),
                password.get(),
                termsOfServiceVersion,
                registrationClauseVersion,
                acceptNewsletter.get(),
                newsletterVersionValue,
                newsletterAgreementVersionValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to disposableObservables lets the base model
                        // dispose it. Progress stays on until success or handleError hides it.
                        disposableObservables.add(d);
                        fullScreenProgressVisibility.onNext(true);
                    }

                    @Override
                    public void onComplete() {
                        // Signs in right after registration with the same email and password, so
                        // the user does not have to log in by hand.
                        AuthorizeDto authorizeDto = new AuthorizeDto(email.get(), password.get());
                        disposableObservables.add(mApiManager
                                .authorizeUser(authorizeDto)
                                .doOnSubscribe(disposable -> fullScreenProgressVisibility.onNext(true))
                                .subscribe(dto -> {
                                    // Builds LoginData from the returned tokens and stores it. The
                                    // profile is then derived from getLatestLoginData, which is
                                    // read after setLoginData.
                                    fullScreenProgressVisibility.onNext(false);

                                    LoginData loginData = new LoginData();
                                    loginData.setUserName(email.get());
                                    loginData.setAppToken(dto.getAuthorizationToken());
                                    loginData.setAppRefreshToken(dto.getRefreshToken());
                                    mUserManager.setLoginData(loginData);
                                    mUserManager.setUserProfile(User.getRegisteredUser(mUserManager.getLatestLoginData()));
                                    mAnalyticsManager.trackRegisterUser("PUBLIO");
                                    // The success dialog opens MainActivity when dismissed, so
                                    // navigation happens only after the user closes it.
                                    showRegistrationSuccesDialog(email.get());
                                }, thisObject::handleError));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed registration call, as opposed to a failed authorization, which
                        // goes to handleError through the method reference above.
                        handleError(e);
                    }
                });

    }

    /**
     * Hides progress and scrolls to the top for every failure. Only an HttpException with code 400
     * and a non-null response gets field-level messages, and every other case is recorded to
     * Crashlytics and shown as a generic dialog.
     */
    private void handleError(Throwable e) {
        fullScreenProgressVisibility.onNext(false);
        scrollView.smoothScrollTo(0,0);
        if (e instanceof HttpException) {

            HttpException error = (HttpException) e;

            if (error.code() == 400) {
                Response httpResponse = error.response();
                if (httpResponse != null) {
                    RegisterErrorResponse errorResponse = mGson.fromJson(httpResponse.errorBody().charStream(),
                            RegisterErrorResponse.class);
                    if (errorResponse != null) {
                        // Errors are applied in list order, so a later error for the same field
                        // overwrites an earlier message.
                        for (RegisterError registerError : errorResponse.getErrors()) {
                            // Only the field name "password" maps to the password message. Any
                            // other name, such as "email", lands on emailValidation.
                            if (registerError.getField().equals("password")) {
                                passwordValidation.set(new FieldValidation(false, registerError.getMessage()));
                            } else {
                                emailValidation.set(new FieldValidation(false, registerError.getMessage()));
                            }
                        }
                    }
                }

            } else {
                FirebaseCrashlytics.getInstance().recordException(e);
                displayGenericErrorDialog();
            }

        } else {
            FirebaseCrashlytics.getInstance().recordException(e);
            displayGenericErrorDialog();
        }
    }

    /**
     * The positive button has a null listener and only dismisses. Dismissing by the button or by
     * back both start MainActivity.
     */
    private void showRegistrationSuccesDialog(String emailAddress){

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mBaseActivity);
        dialogBuilder.setTitle(R.string.login_register_done)
                .setMessage(R.string.login_register_done_message)
                .setPositiveButton(R.string.login_register_goto_catalog,null)
                .setOnDismissListener(dialog -> mNavigationController.startActivity(MainActivity.class, true));

        dialogBuilder.show();
    }

    /**
     * Each call adds a new agreements request. The versions kept here are the ones onRegisterClick
     * sends later.
     */
    public void onStart() {
        disposableObservables.add(mApiManager.getRegistrationAgreements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {

                    termsOfServiceVersion = data.getTermsOfService().getVersion();
                    termsOfService.set(Html.fromHtml(data.getTermsOfService().getContent()));
                    registrationClauseVersion = data.getRegistrationPersonalDataClause().getVersion();
                    newsletterAgreementVersion = data.getNewsletterAgreement().getVersion();
                    newsletterVersion = data.getNewsletterPersonalDataClause().getVersion();
                    newsletterDescription.set(Html.fromHtml(data.getNewsletterPersonalDataClause().getContent()));
                    // Make relative links in the clause absolute
                    String html=data.getRegistrationPersonalDataClause().getContent()
                            .replace("href='/","href='https://www.shop.example/")
                            .replace("href=\"/", "href=\"https://www.shop.example/");
                    // The label comes from a string resource parsed as HTML, not from the
                    // response.
                    policyLabel.set(Html.fromHtml(mBaseActivity.getString(R.string.register_user_policy_label)));
                    policyDescription.set(Html.fromHtml(html));

                    // On success the loading indicator hides and registration is allowed.
                    isLoading.set(View.GONE);
                    isRegistrationEnabled.set(true);
                }, error -> {
                    // On failure the loading indicator also hides, but isRegistrationEnabled is
                    // cleared and the versions keep their earlier values.
                    isLoading.set(View.GONE);
                    isRegistrationEnabled.set(false);
                    displayGenericErrorDialog();
                }));
    }


    /**
     * Shows the termsOfService text cached by onStart. Progress is switched on and off around the
     * synchronous show call.
     */
    public void showTermsOfService(){
        fullScreenProgressVisibility.onNext(true);
        ScrolledTextDialog dialog=new ScrolledTextDialog(
                mBaseActivity.getString(R.string.terms_of_service),
                termsOfService.get());
        dialog.show(mBaseActivity.getSupportFragmentManager(),"Regulamin");
        fullScreenProgressVisibility.onNext(false);
    }

    public void showPrivacyPolicy() {
        fullScreenProgressVisibility.onNext(true);
        // Unlike the terms of service, the privacy policy is fetched again on every call and is
        // not cached.
        disposableObservables.add(mApiManager.getPrivacyPolicy()
        .subscribe(data -> {
            fullScreenProgressVisibility.onNext(false);
            Spanned texts=Html.fromHtml(data.getContent());
            ScrolledTextDialog dialog=new ScrolledTextDialog(
                    mBaseActivity.getString(R.string.privacy_policy),
                    texts);
            dialog.show(mBaseActivity.getSupportFragmentManager(),"privacy");
        }, error->{
            fullScreenProgressVisibility.onNext(false);
            displayGenericErrorDialog();
        }));
    }

}
