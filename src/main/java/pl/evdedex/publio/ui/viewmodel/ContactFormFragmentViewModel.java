/*
 * Backs a contact form with observable email and message fields and their error texts. onStart
 * fills the email from the latest user and hides the field for a logged-in user. onSendClick then
 * checks the email and then the message, showing at most one error. When both pass it sends a
 * ContactFormDataDto whose body has the device and app details appended. A full-screen progress
 * indicator covers the request, and it ends in either a confirmation dialog that navigates back on
 * dismiss or an error dialog.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.ContactFormDataDto;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.utils.PatternProvider;
import pl.evdedex.publio.utils.Utils;
import pl.mivelio.library.epubreader.internal.log.Logger;

public class ContactFormFragmentViewModel extends BaseViewModel {

    private final ObservableField<String> email = new ObservableField<>("");
    private final ObservableField<String> emailValidationMessage = new ObservableField<>("");
    private final ObservableInt emailValidationMessageVisibility = new ObservableInt(View.GONE);
    private final ObservableInt showEmail = new ObservableInt(View.VISIBLE);

    private final ObservableField<String> message = new ObservableField<>("");
    private final ObservableField<String> messageValidationMessage = new ObservableField<>("");
    private final ObservableInt messageValidationMessageVisibility = new ObservableInt(View.GONE);

    // Validators
    @Inject
    PatternProvider patterns;

    /**
     * Injection must run before setActivity and before any click, because the base managers and
     * patterns are used later without null checks.
     */
    public ContactFormFragmentViewModel(BaseActivity activity) {
        PublioAgoraApplication.getComponent(activity).inject(this);
        setActivity(activity);
    }

    public ObservableField<String> getEmail() {
        return email;
    }

    public ObservableInt getShowEmail() {
        return showEmail;
    }

    public ObservableField<String> getEmailValidationMessage() {
        return emailValidationMessage;
    }

    public ObservableInt getEmailValidationMessageVisibility() {
        return emailValidationMessageVisibility;
    }

    public ObservableField<String> getMessage() {
        return message;
    }

    public ObservableField<String> getMessageValidationMessage() {
        return messageValidationMessage;
    }

    public ObservableInt getMessageValidationMessageVisibility() {
        return messageValidationMessageVisibility;
    }


    /**
     * Both error labels are hidden first so an old error cannot stay on screen. The email is
     * checked first, so an invalid email hides any problem with the message.
     */
    public void onSendClick(final View v) {
        String emailAddress = email.get();
        String messageBody = message.get();
        Utils.hideSoftKeyboard(mBaseActivity);
        emailValidationMessageVisibility.set(View.GONE);
        messageValidationMessageVisibility.set(View.GONE);
        if (!validateEmail(emailAddress)) {
            emailValidationMessage.set(mBaseActivity.getString(R.string.all__validation_email));
            emailValidationMessageVisibility.set(View.VISIBLE);
        } else if (!validateMessage(messageBody)) {
            messageValidationMessage.set("Wiadomość nie może być pusta!");
            messageValidationMessageVisibility.set(View.VISIBLE);
        } else {
            ContactFormDataDto data = new ContactFormDataDto();
            data.setEmailAddress(emailAddress);
            data.setMessage(formatMessage(messageBody));
            // The name field gets the email address too, because the form has no name input.
            data.setName(emailAddress);
            data.setFormTypeId("59938");

            // Progress is turned on before subscribing and turned off on both the success and the
            // error path. The subscription is kept in disposableObservables with the view model's
            // other subscriptions.
            fullScreenProgressVisibility.onNext(true);
            disposableObservables.add(
                    mApiManager.sendContactForm(data)
                            .subscribe(
                                    this::showConfirmationDialog,
                                    // generic error
                                    err -> {
                                        // hide progress circle
                                        fullScreenProgressVisibility.onNext(false);
                                        // show generic error dialog
                                        displayGenericErrorDialog(String.format(mBaseActivity.getString(R.string.contact_form_error_message), err.getMessage()));
                                        // log
                                        Logger.e("Contact form send error", err.getMessage());
                                    }));
        }

    }

    /**
     * Used as the success callback of sendContactForm. Any dismissal, by the close button or
     * otherwise, triggers onDismiss and so leaves the screen.
     */
    private void showConfirmationDialog() {
        // hide progress circle
        fullScreenProgressVisibility.onNext(false);


        // show OK dialog
        new AlertDialog.Builder(mBaseActivity)
                .setTitle(R.string.alert_ready__title)
                .setMessage(R.string.contact_form_confirmation_message)
                .setPositiveButton(R.string.all_alert_close, (d, which) -> d.dismiss())
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // return back from contact form fragment
                        mNavigationController.onBackPressed();
                    }
                })
                .show();
    }

    /**
     * Builds text such as "Android: v. 14 (ModelX)". It then appends the app version name; if the
     * package lookup throws, it keeps only the platform part.
     */
    private String getApplicationInfo() {
        String result = String.format("Android: v. %s (%s)", Build.VERSION.RELEASE, Build.MODEL);
        try {
            PackageInfo pInfo = mBaseActivity.getPackageManager().getPackageInfo(mBaseActivity.getPackageName(), 0);
            result += String.format("; wersja aplikacji: %s", pInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The format resource takes two arguments in order: the user's text, then the application
     * info.
     */
    private String formatMessage(String messageBody) {
        return String.format(mBaseActivity.getString(R.string.contact_form_message_body), messageBody, getApplicationInfo());
    }

    /**
     * Even when the field is hidden for a logged-in user, the email is still filled in here and
     * still checked by onSendClick.
     */
    public void onStart() {
        // email
        email.set(mUserManager.getLatestUser().getUserName());
        if (mUserManager.getLatestUserLoggedIn()) {
            showEmail.set(View.GONE);
        } else {
            showEmail.set(View.VISIBLE);
        }
    }

    /**
     * Uses matches(), so the whole string must fit the pattern, not just part of it.
     */
    private boolean validateEmail(final String email) {
        return patterns.getEmailPattern().matcher(email).matches();
    }

    /**
     * Null and empty strings fail, but whitespace-only text passes.
     */
    private boolean validateMessage(final String message) {
        if (message == null) {
            return false;
        }
        return !message.isEmpty();
    }
}
