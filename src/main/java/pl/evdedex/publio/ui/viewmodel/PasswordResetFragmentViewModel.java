/*
 * Backs the password reset form: a bound email field and a bound FieldValidation that the view
 * reads for its error state. The reset button validates the email against the injected pattern,
 * hides the keyboard and posts the address through mApiManager; success shows a dialog that
 * navigates back once dismissed. A 400 response marks the email field as invalid, and other
 * failures go to the base class's error helpers or a generic dialog.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.errors.ErrorHandler;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.viewmodel.model.FieldValidation;
import pl.evdedex.publio.utils.PatternProvider;
import pl.evdedex.publio.utils.Utils;

import retrofit2.Response;

public class PasswordResetFragmentViewModel extends BaseViewModel {
    @Inject
    PatternProvider patterns;

    private final ObservableField<String> email = new ObservableField<>("");
    /**
     * A default FieldValidation stands for no error; validateEmail restores it when the address
     * passes.
     */
    private final ObservableField<FieldValidation> emailValidation = new ObservableField<>(new FieldValidation());

    public PasswordResetFragmentViewModel(BaseActivity context) {
        setActivity(context);
        PublioAgoraApplication.getComponent(context).inject(this);
    }

    public ObservableField<String> getEmail() {
        return email;
    }

    public ObservableField<FieldValidation> getEmailValidation() {
        return emailValidation;
    }

    public void onNavigationUpClick(View v) {
        Utils.hideSoftKeyboard(mBaseActivity);
        mNavigationController.onBackPressed();
    }

    /**
     * Nothing is sent when validation fails; the field then carries the error that validateEmail
     * set.
     */
    public void onResetPasswordButtonClick(View v) {
        if(validateAll()) {
            Utils.hideSoftKeyboard(mBaseActivity);
            resetPassword();
        }
    }

    private void resetPassword() {
        disposableObservables.add(mApiManager.passwordReset(email.get())
            .doOnSubscribe(disposable -> fullScreenProgressVisibility.onNext(true))
            .doOnEvent((e) -> fullScreenProgressVisibility.onNext(false))
            .subscribe(() -> {
                new AlertDialog.Builder(mBaseActivity)
                    .setTitle(R.string.alert_ready__title)
                    .setMessage(R.string.password_reset__success_dialog_message)
                    .setPositiveButton(R.string.all_alert_close, null)
                    .setCancelable(true)
                    .setOnDismissListener(dialogInterface -> mNavigationController.onBackPressed())
                    .create()
                    .show();
            }, e -> {
                // handleNonApiError returns true when it has dealt with the error itself;
                // otherwise the API response is examined. With no response, or any status other
                // than 400, a generic dialog appears, while 400 shows the email format message on
                // the field.
                if(!handleNonApiError(e)) {
                    Response r = ErrorHandler.getApiResponse(e);
                    if (null == r) {
                        displayGenericErrorDialog();
                    } else if (400 == r.code()) {
                        emailValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_email)));
                    } else {
                        displayGenericErrorDialog();
                    }
                }
            }));
    }

    /**
     * Only the email is checked; the result alone decides whether a request is sent.
     */
    private boolean validateAll() {
        return validateEmail();
    }

    /**
     * Null and empty text are treated alike and get the required-field message. Other text must
     * match the whole pattern, since matches is used rather than find, so extra characters around
     * a valid address make it fail.
     */
    public boolean validateEmail() {
        String email = this.email.get();
        if (null == email || email.isEmpty()) {
            emailValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_required_email)));
            return false;
        }
        if (!patterns.getEmailPattern().matcher(email).matches()) {
            emailValidation.set(new FieldValidation(false, mBaseActivity.getString(R.string.all__validation_email)));
            return false;
        }
        this.emailValidation.set(new FieldValidation());
        return true;
    }

}
