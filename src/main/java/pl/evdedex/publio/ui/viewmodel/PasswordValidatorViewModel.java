/*
 * Drives three password rule indicators for length, character case and special characters; each
 * rule has a visibility value and a color value that the view binds to. validatePassword reads one
 * bit per rule from the mask returned by PasswordValidator.validate, then shows or hides and
 * colors each indicator. resetValidation returns all three to hidden and gray. The constructor
 * sets the activity before calling resetValidation, which resolves colors through it.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableInt;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.utils.PasswordValidator;

public class PasswordValidatorViewModel extends BaseViewModel {

    /**
     * Visibility fields take View.VISIBLE when their rule passes and View.GONE otherwise; the
     * color fields hold resolved color ints, not resource ids.
     */
    private final ObservableInt minLengthValid = new ObservableInt(View.GONE);
    private final ObservableInt minLengthValidColor = new ObservableInt();
    private final ObservableInt specialCharactersValid = new ObservableInt(View.GONE);
    private final ObservableInt specialCharactersValidColor = new ObservableInt();
    private final ObservableInt characterCaseValid = new ObservableInt(View.GONE);
    private final ObservableInt characterCaseValidColor = new ObservableInt();

    public ObservableInt getMinLengthValid() {
        return minLengthValid;
    }

    public ObservableInt getMinLengthValidColor() {
        return minLengthValidColor;
    }

    public ObservableInt getSpecialCharactersValid() {
        return specialCharactersValid;
    }

    public ObservableInt getSpecialCharactersValidColor() {
        return specialCharactersValidColor;
    }

    public ObservableInt getCharacterCaseValid() {
        return characterCaseValid;
    }

    public ObservableInt getCharacterCaseValidColor() {
        return characterCaseValidColor;
    }

    public PasswordValidatorViewModel(BaseActivity context) {
        setActivity(context);
        PublioAgoraApplication.getComponent(context).inject(this);
        // Needs mBaseActivity, so it must stay after setActivity; until it runs, the color fields
        // hold zero.
        resetValidation();
    }

    /**
     * Each rule tests one bit of the validate mask. For example, a mask with VALID_LENGTH and
     * VALID_CHAR_CASE set but not VALID_CHAR_SPECIAL shows the first two indicators in the tinted
     * color, hides the special-character one, colors it red and returns false. Every rule is
     * updated even after an earlier rule has failed.
     */
    public boolean validatePassword(String password) {
        boolean isValid = true;
        if ((PasswordValidator.validate(password) & PasswordValidator.VALID_LENGTH) != 0) {
            minLengthValid.set(View.VISIBLE);
            minLengthValidColor.set(mBaseActivity.getColor(R.color.tinted_icon_color));
        } else {
            isValid = false;
            minLengthValid.set(View.GONE);
            minLengthValidColor.set(mBaseActivity.getColor(R.color.colorAccentDarkRed));
        }

        if ((PasswordValidator.validate(password) & PasswordValidator.VALID_CHAR_CASE) != 0) {
            characterCaseValidColor.set(mBaseActivity.getColor(R.color.tinted_icon_color));
            characterCaseValid.set(View.VISIBLE);
        } else {
            isValid = false;
            characterCaseValid.set(View.GONE);
            characterCaseValidColor.set(mBaseActivity.getColor(R.color.colorAccentDarkRed));
        }

        if ((PasswordValidator.validate(password) & PasswordValidator.VALID_CHAR_SPECIAL) != 0) {
            specialCharactersValidColor.set(mBaseActivity.getColor(R.color.tinted_icon_color));
            specialCharactersValid.set(View.VISIBLE);
        } else {
            isValid = false;
            specialCharactersValid.set(View.GONE);
            specialCharactersValidColor.set(mBaseActivity.getColor(R.color.colorAccentDarkRed));
        }

        return isValid;
    }

    /**
     * Gray marks a rule that has not been checked yet, as distinct from the red of a failed check;
     * every indicator is hidden.
     */
    public void resetValidation() {
        minLengthValidColor.set(mBaseActivity.getColor(R.color.grayed_text));
        minLengthValid.set(View.GONE);
        specialCharactersValidColor.set(mBaseActivity.getColor(R.color.grayed_text));
        specialCharactersValid.set(View.GONE);
        characterCaseValidColor.set(mBaseActivity.getColor(R.color.grayed_text));
        characterCaseValid.set(View.GONE);
    }
}
