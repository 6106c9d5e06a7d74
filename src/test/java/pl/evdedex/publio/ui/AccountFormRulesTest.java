/*
 * Robolectric tests that drive the welcome and account screens the way a user would, checking each
 * form's validation messages and the errors the server sends back. Steps come from the statically
 * imported AccountSteps helpers and from AppDriver. Each step types or clicks, then waits for an
 * expected text or state before the next one, so steps within a test depend on their order. One
 * ShopStandIn server is started for the whole class. countShown counts how many times a message
 * appears on screen.
 */
package pl.evdedex.publio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl.evdedex.publio.testing.AccountSteps.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pl.evdedex.publio.R;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.ShopStandIn;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.MyAccountActivity;
import pl.evdedex.publio.ui.activities.WelcomeActivity;
import pl.evdedex.publio.ui.fragments.LoginFragment;

/** Validation and error handling of the account forms, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountFormRulesTest {

    /**
     * Runs once before the first test, so every test in the class talks to the same server
     * instance.
     */
    @BeforeClass
    public static void server() {
        ShopStandIn.start();
    }

    @Test
    public void loginAndResetFormsShowTheirValidationAndServerErrors() {
        WelcomeActivity welcome = openLoginForm();
        String required = welcome.getString(R.string.all__validation_required_field);

        // Both fields are empty, so each one shows the required-field message; countShown
        // therefore finds it exactly twice.
        submitLogin(welcome, "", "");
        waitForText(welcome, required);
        assertEquals(2, countShown(welcome, required));

        // A login that is not an email address gets the email-format message instead of a login
        // error.
        submitLogin(welcome, "czytelnik", PASSWORD);
        waitForText(welcome, welcome.getString(R.string.all__validation_email));

        // A well-formed email with a wrong password gets the login error. The password field must
        // be cleared, the user must stay logged out, and no next activity may start.
        submitLogin(welcome, READER, "Zle-haslo1");
        waitForText(welcome, welcome.getString(R.string.login__validation_login_error));
        assertEquals("", ((TextView) view(welcome, R.id.loginPasswordField)).getText().toString());
        assertFalse(app().mUserManager.getLatestUserLoggedIn());
        assertNull(nextStartedClass(welcome));

        // The reset form validates on its own: clicking reset with an empty field shows the
        // required-email message before any address is typed.
        view(welcome, R.id.resetPasswordLink).performClick();
        click(welcome, "Resetuj hasło");
        waitForText(welcome, welcome.getString(R.string.all__validation_required_email));
        type(welcome, R.id.emailField, "nikt@example.com");
        click(welcome, "Resetuj hasło");
        waitForText(welcome, welcome.getString(R.string.all__validation_email));
    }

    @Test
    public void registrationChecksEachFieldThePolicyAndTheServersAnswer() {
        Activity welcome = launch();
        click(welcome, welcome.getString(R.string.welcome__register));
        // The policy label fills its text later, so the test waits until it is non-empty before
        // using the form.
        TextView policy = (TextView) waitFor(welcome, R.id.policyLabel);
        AppDriver.waitUntil(() -> policy.getText().length() > 0, TIMEOUT_MS);

        // The repeated email differs from the first one, so submitting shows the repeated-email
        // message.
        type(welcome, R.id.loginEmailField, READER);
        type(welcome, R.id.loginRepeatEmailField, "inny@example.com");
        type(welcome, R.id.loginPasswordField, "Haslo1234");
        view(welcome, R.id.registerBtn).performClick();
        waitForText(welcome, welcome.getString(R.string.all__validation_repeated_email));

        type(welcome, R.id.loginRepeatEmailField, READER);
        // A password with no capital letter makes the rules list appear while typing, with no
        // click needed. The case rule turns colorAccentDarkRed, and submitting then stops before
        // the policy check, so no policy message is shown.
        type(welcome, R.id.loginPasswordField, "haslo1234");
        waitForText(welcome, welcome.getString(R.string.all__validation_password_all_ready));
        TextView caseRule = (TextView) waitForText(welcome, "Mała i wielka litera");
        assertTrue(AppDriver.waitUntil(() -> welcome.getColor(R.color.colorAccentDarkRed) == caseRule.getCurrentTextColor(), TIMEOUT_MS));
        view(welcome, R.id.registerBtn).performClick();
        assertNull(AppDriver.findByText(welcome, welcome.getString(R.string.all__validation_policy_required)));

        // Adding a capital letter turns the case rule to tinted_icon_color, and its bullet hides.
        type(welcome, R.id.loginPasswordField, "Haslo1234");
        assertTrue(AppDriver.waitUntil(() -> welcome.getColor(R.color.tinted_icon_color) == caseRule.getCurrentTextColor(), TIMEOUT_MS));
        // a met rule's bullet gives way to the check mark and keeps its place
        View caseBullet = ((ViewGroup) ((ViewGroup) caseRule.getParent()).getChildAt(0)).getChildAt(0);
        assertEquals(View.INVISIBLE, caseBullet.getVisibility());
        // Now the only unmet condition is the policy switch, so submitting shows the
        // policy-required message.
        view(welcome, R.id.registerBtn).performClick();
        waitForText(welcome, welcome.getString(R.string.all__validation_policy_required));

        // With the policy accepted, the server rejects READER as an existing address, and the user
        // stays logged out.
        view(welcome, R.id.switchAcceptPolicy).performClick();
        view(welcome, R.id.registerBtn).performClick();
        waitForText(welcome, "Konto z tym adresem e-mail już istnieje.");
        assertFalse(app().mUserManager.getLatestUserLoggedIn());
    }

    @Test
    public void registrationChecksThePasswordAsItIsTypedAfterTheScreenIsRecreated() {
        // The activity is built by hand so the controller can recreate it. The test checks that
        // the password rules still react to typing in the new instance: a lowercase-only password
        // turns the case rule red again.
        AppDriver.startProcess();
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        click(controller.get(), controller.get().getString(R.string.welcome__register));
        type(controller.get(), R.id.loginPasswordField, "Haslo1234");
        controller.recreate();
        WelcomeActivity welcome = controller.get();
        TextView caseRule = (TextView) waitForText(welcome, "Mała i wielka litera");
        type(welcome, R.id.loginPasswordField, "haslo1234");
        assertTrue(AppDriver.waitUntil(() -> welcome.getColor(R.color.colorAccentDarkRed) == caseRule.getCurrentTextColor(), TIMEOUT_MS));
    }

    @Test
    public void wrongPasswordsInMyAccountChangeNothing() {
        // A freshly registered account keeps the failed changes away from READER; registerAccount
        // returns the email it used.
        String email = registerAccount(uniqueEmail("bledy"), "Dobre1234");
        MyAccountActivity account = openMyAccount(logIn(email, "Dobre1234"));

        // The mismatched repeat is caught first. Once it matches, the wrong current password gets
        // its own message.
        click(account, account.getString(R.string.action_change_password));
        type(account, R.id.currentPassword, "Zle12345");
        type(account, R.id.newPassword, "Nowe12345");
        type(account, R.id.newPasswordRepeat, "Nowe12346");
        view(account, R.id.loginButton).performClick();
        waitForText(account, "Powtórzone hasło jest błędne.");
        type(account, R.id.newPasswordRepeat, "Nowe12345");
        view(account, R.id.loginButton).performClick();
        waitForText(account, "Błędne aktualne hasło!");
        // Back leaves the change-password form so the delete-account action can be clicked.
        account.onBackPressed();

        click(account, account.getString(R.string.action_delete_account));
        view(account, R.id.wantRemoveButton).performClick();
        type(account, R.id.currentPassword, "Zle12345");
        view(account, R.id.deleteButton).performClick();
        // Deleting with a wrong password shows only the generic unknown-error dialog.
        waitForDialog(account.getString(R.string.alert_unknown_error__message)).dismiss();

        // Final check that neither failed action changed anything: the user is still logged in,
        // the server still returns the same login, and the original password still yields tokens.
        assertTrue(app().mUserManager.getLatestUserLoggedIn());
        assertEquals(email, answer(app().mApiManager.getUserInfo()).getLogin());
        assertNotNull(tokens(email, "Dobre1234"));
    }

    @Test
    public void facebookLoginOfAKnownUserSkipsTheTermsAndACancelStaysOnTheForm() {
        WelcomeActivity welcome = openLoginForm();
        facebookCancels(welcome);
        // The condition never holds, so this call just lets 200 ms pass, giving any dialog opened
        // by the cancel time to appear.
        AppDriver.waitUntil(() -> false, 200);
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(waitForFragment(welcome, LoginFragment.class));

        // The server already knows this token's user, so login goes straight to MainActivity
        // without the terms screen.
        facebookSignsIn(welcome, "fb-token-czytelniczka");
        assertEquals(MainActivity.class, AppDriver.next(welcome, TIMEOUT_MS).getClass());
        assertEquals("fb.czytelniczka@example.com", answer(app().mApiManager.getUserInfo()).getLogin());
    }

    /**
     * Counts exact whole-text matches among AppDriver.texts; a text that only contains the message
     * is not counted, and the result is 0 when nothing matches.
     */
    private static int countShown(Activity activity, String text) {
        int n = 0;
        for (String shown : AppDriver.texts(activity)) {
            if (shown.equals(text)) {
                n++;
            }
        }
        return n;
    }
}
