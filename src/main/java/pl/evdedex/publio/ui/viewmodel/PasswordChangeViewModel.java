/*
 * Drives the password change screen: three bound text fields hold the current, new and repeated
 * password, and a bound message with a visibility flag shows one validation error at a time. A
 * click clears that message, runs the three local checks in order, and only when all pass sends
 * the current and new password through mApiManager. Success shows a dialog whose dismissal
 * navigates back. Any failure lands in the same message field, and HTTP errors are decoded from
 * their JSON body with the injected Gson. The constructor asks the application component for
 * injection before it sets the activity.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.data.model.dto.BasicErrorDto;
import pl.evdedex.publio.data.model.dto.PasswordChangeDto;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.utils.PasswordValidator;
import pl.evdedex.publio.utils.views.VibrationHelper;

import retrofit2.HttpException;

public class PasswordChangeViewModel extends BaseViewModel {
    /**
     * Used only to read HTTP error bodies into BasicErrorDto; it is package-visible and the
     * members injector in this package assigns it directly.
     */
    @Inject Gson mGson;

    private final ObservableField<String> currentPassword = new ObservableField<>("");
    private final ObservableField<String> newPassword = new ObservableField<>("");
    private final ObservableField<String> newPasswordRepeat = new ObservableField<>("");

    /**
     * Holds the last text passed to showValidationMessage; each new message overwrites the
     * previous one, so only one is ever shown.
     */
    private final ObservableField<String> validationMessage = new ObservableField<>("");
    private final ObservableInt validationMessageVisibility = new ObservableInt(View.GONE);

    public PasswordChangeViewModel(BaseActivity context) {
        PublioAgoraApplication.getComponent(context).inject(this);
        setActivity(context);
    }

    public ObservableField<String> getCurrentPassword() {
        return currentPassword;
    }

    public ObservableField<String> getNewPassword() {
        return newPassword;
    }

    public ObservableField<String> getNewPasswordRepeat() {
        return newPasswordRepeat;
    }

    public ObservableField<String> getValidationMessage() {
        return validationMessage;
    }

    public ObservableInt getValidationMessageVisibility() {
        return validationMessageVisibility;
    }

    /**
     * Clearing first hides any message left from an earlier attempt. The checks stop at the first
     * failure, so with an empty current password only that message shows, the device vibrates and
     * no request is sent.
     */
    public void onPasswordChangeClick(View v) {

        clearValidation();

        if (!(isCurrentPasswordValid())) {
            VibrationHelper.VibrateShort(mBaseActivity);
            return;
        }

        if (!(isNewPasswordValid())) {
            VibrationHelper.VibrateShort(mBaseActivity);
            return;
        }

        if (!(isNewPasswordRepeatValid())) {
            VibrationHelper.VibrateShort(mBaseActivity);
            return;
        }

        // The progress overlay is raised on subscribe and lowered at the start of both the success
        // and the error callback.
        disposableObservables.add(mApiManager.changeUserPassword(new PasswordChangeDto(currentPassword.get(), newPassword.get()))
            .doOnSubscribe(disposable -> fullScreenProgressVisibility.onNext(true))
            .subscribe(() -> {
                fullScreenProgressVisibility.onNext(false);
                // The dismiss listener fires however the dialog closes, by the close button or by
                // cancelling, and each way navigates back.
                new AlertDialog.Builder(mBaseActivity)
                    .setTitle(R.string.alert_ready__title)
                    .setMessage(R.string.password_change__success_dialog_message)
                    .setPositiveButton(R.string.all_alert_close, null)
                    .setCancelable(true)
                    .setOnDismissListener(di -> mNavigationController.onBackPressed())
                    .create()
                    .show();
            }, e -> {
                fullScreenProgressVisibility.onNext(false);
                // Only HTTP failures carry an error body to decode; any other error shows its own
                // message inside a fixed text.
                if(e instanceof HttpException) {
                    handleHttpException((HttpException) e);
                } else {
                    showValidationMessage(String.format("Nie udało się zmienić hasła! (%s)",e.getMessage()));
                }
            }));
    }

    /**
     * Reads the error body as JSON into BasicErrorDto and maps its error code to a message. Any
     * exception while reading or parsing, including a missing response or body, is caught and that
     * exception's message is shown instead.
     */
    private void handleHttpException(HttpException e) {
        try{
            BasicErrorDto basicError = mGson.fromJson(e.response().errorBody().charStream(), BasicErrorDto.class);
            // A body that parses but has no error code falls back to the HttpException's own
            // message.
            if(basicError.getErrorCode() == null) {
                showValidationMessage(e.getMessage());
                return;
            }

            switch (basicError.getErrorCode()) {
                case "INVALID_PASSWORD":
                    showValidationMessage("Błędne aktualne hasło!");
                    // Only a wrong current password also vibrates; the length code just shows
                    // text, and an unknown code is shown as the raw code string.
                    VibrationHelper.VibrateShort(mBaseActivity);
                    break;
                case "INVALID_PASSWORD_LENGTH":
                    showValidationMessage("Nowe hasło jest za krótkie.");
                    break;
                default:
                    showValidationMessage(basicError.getErrorCode());
            }
        } catch (Exception ex) {
            showValidationMessage(ex.getMessage());
        }
    }

    public boolean isCurrentPasswordValid() {
        // requireNonNull throws if the field was set to null; the field starts as an empty string,
        // which fails this check.
        if(Objects.requireNonNull(currentPassword.get()).isEmpty()) {
            showValidationMessage("Obecne hasło nie może być puste!");
            return false;
        }
        return true;
    }

    public boolean isNewPasswordValid() {
        return isNewPasswordValid(Objects.requireNonNull(newPassword.get()));
    }

    /**
     * Takes the text as a parameter so any string can be checked; the no-argument overload passes
     * the bound newPassword value.
     */
    public boolean isNewPasswordValid(String password) {
        boolean isValid = PasswordValidator.isValidPassword(password);
        if(!isValid) {
            showValidationMessage(mBaseActivity.getString(R.string.all__validation_new_password_all_ready));
        }
        return isValid;
    }

    public boolean isNewPasswordRepeatValid() {
        // Objects.equals compares by content and treats two nulls as equal, so no null check is
        // needed here.
        if(!(Objects.equals(newPassword.get(), newPasswordRepeat.get()))) {
            showValidationMessage("Powtórzone hasło jest błędne.");
            return false;
        }
        return true;
    }

    public void showValidationMessage(String message) {
        validationMessage.set(message);
        validationMessageVisibility.set(View.VISIBLE);
    }

    public void clearValidation() {
        validationMessageVisibility.set(View.GONE);
        validationMessage.set("");
    }
}
