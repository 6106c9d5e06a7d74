/*
 * End-to-end Robolectric tests of each account job: login, registration, password reset and
 * change, logout, account removal, expired session, and Facebook sign-up. Each test starts at the
 * launcher or the login form and runs against one ShopStandIn server started for the class. Tests
 * move through screens with AccountSteps and AppDriver helpers, waiting for each dialog, fragment
 * or next activity before acting again. Each ends by checking the app's state through
 * app().mUserManager and app().mApiManager, and the server's side through tokens or serverLog.
 */
package pl.evdedex.publio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static pl.evdedex.publio.testing.AccountSteps.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.evdedex.publio.R;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.ShopStandIn;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.MyAccountActivity;
import pl.evdedex.publio.ui.activities.WelcomeActivity;
import pl.evdedex.publio.ui.fragments.RegisterNewUserFragment;
import pl.evdedex.publio.ui.fragments.RegisterTosFragment;

/** The account jobs, each from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Started once for all tests in the class, so accounts registered by one test remain on the
     * server for the others.
     */
    @BeforeClass
    public static void server() {
        ShopStandIn.start();
    }

    @Test
    public void logInWithEmailAndPasswordLandsOnMainScreen() {
        // After login, the menu offers My Account instead of Login, and the server reports READER
        // as the current user.
        MainActivity main = logInAsReader();

        Menu menu = optionsMenu(main);
        assertTrue(menu.findItem(R.id.action_my_account).isVisible());
        assertFalse(menu.findItem(R.id.action_login).isVisible());
        assertEquals(READER, answer(app().mApiManager.getUserInfo()).getLogin());
    }

    @Test
    public void registerWithTermsThenLoggedIn() {
        // uniqueEmail gives each run a new address, so registration does not fail on an existing
        // account.
        String email = uniqueEmail("nowy");
        Activity welcome = launch();
        click(welcome, welcome.getString(R.string.welcome__register));
        waitForFragment((WelcomeActivity) welcome, RegisterNewUserFragment.class);
        TextView policy = (TextView) waitFor(welcome, R.id.policyLabel);
        AppDriver.waitUntil(() -> policy.getText().length() > 0, TIMEOUT_MS);

        // clickLink taps the link inside the policy text. The terms dialog must show the app's
        // terms heading together with the shop terms text.
        clickLink(policy, "regulamin");
        Dialog terms = waitForDialogFragment(welcome, "Regulamin");
        assertTrue(dialogTexts(terms).toString(), dialogTexts(terms).contains(welcome.getString(R.string.terms_of_service)));
        assertTrue(String.join(" ", dialogTexts(terms)).contains("Regulamin sklepu internetowego"));
        terms.findViewById(R.id.dismissButton).performClick();

        type(welcome, R.id.loginEmailField, email);
        type(welcome, R.id.loginRepeatEmailField, email);
        type(welcome, R.id.loginPasswordField, "Czytam2024");
        // The policy switch must be on for registration to go through; the newsletter switch is
        // turned on as well.
        view(welcome, R.id.switchAcceptPolicy).performClick();
        view(welcome, R.id.switchAcceptNewsletter).performClick();
        view(welcome, R.id.registerBtn).performClick();

        // The positive button of the success dialog leads to MainActivity, logged in as the new
        // address.
        Dialog done = waitForDialog(welcome.getString(R.string.login_register_done));
        ((AlertDialog) done).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class, AppDriver.next(welcome, TIMEOUT_MS).getClass());
        assertTrue(app().mUserManager.getLatestUserLoggedIn());
        assertEquals(email, answer(app().mApiManager.getUserInfo()).getLogin());
    }

    @Test
    public void resetForgottenPassword() {
        WelcomeActivity welcome = openLoginForm();
        view(welcome, R.id.resetPasswordLink).performClick();
        type(welcome, R.id.emailField, READER);
        // the form's bar has the bar colour, so its white arrow and title show
        TextView title = (TextView) AppDriver.findByText(welcome, "Resetowanie hasła");
        // The title's parent is the bar, and its background is expected to be a plain
        // ColorDrawable in colorPrimary.
        assertEquals(welcome.getColor(R.color.colorPrimary), ((ColorDrawable) ((View) title.getParent()).getBackground()).getColor());
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        click(welcome, "Resetuj hasło");

        // After the success dialog is dismissed the login form is back. The server log confirms
        // the reset request was made for READER.
        Dialog sent = waitForDialog(welcome.getString(R.string.password_reset__success_dialog_message));
        sent.dismiss();
        waitFor(welcome, R.id.loginEmailField);
        assertTrue(serverLog().contains("password reset requested for " + READER));
    }

    @Test
    public void changePasswordInMyAccount() {
        // A fresh account is used, so afterwards the new password yields tokens and the old one
        // gives null.
        String email = registerAccount(uniqueEmail("haslo"), "Stare1234");
        MyAccountActivity account = openMyAccount(logIn(email, "Stare1234"));
        click(account, account.getString(R.string.action_change_password));
        type(account, R.id.currentPassword, "Stare1234");
        type(account, R.id.newPassword, "Nowe12345");
        type(account, R.id.newPasswordRepeat, "Nowe12345");
        view(account, R.id.loginButton).performClick();

        // Dismissing the success dialog returns to the account screen, recognised by its logout
        // action.
        waitForDialog(account.getString(R.string.password_change__success_dialog_message)).dismiss();
        waitForText(account, account.getString(R.string.action_logout));
        assertNotNull(tokens(email, "Nowe12345"));
        assertEquals(null, tokens(email, "Stare1234"));
    }

    @Test
    public void logOutFromMyAccountBackToWelcome() {
        MyAccountActivity account = openMyAccount(logInAsReader());
        click(account, account.getString(R.string.action_logout));
        // In this dialog the negative button is the one that confirms logging out.
        Dialog ask = waitForDialog(account.getString(R.string.alert_logout_message));
        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Logout lands on WelcomeActivity with its login button, and it clears both the login flag
        // and the refresh token.
        Activity welcome = AppDriver.next(account, TIMEOUT_MS);
        assertEquals(WelcomeActivity.class, welcome.getClass());
        assertNotNull(AppDriver.findByText(welcome, welcome.getString(R.string.welcome__login)));
        assertFalse(app().mUserManager.getLatestUserLoggedIn());
        assertEquals(null, app().mUserManager.getRefreshToken());
    }

    @Test
    public void removeAccountFromMyAccount() {
        // Deletion takes two steps: wantRemoveButton opens the password field, and deleteButton
        // sends it.
        String email = registerAccount(uniqueEmail("usun"), "Usun12345");
        MyAccountActivity account = openMyAccount(logIn(email, "Usun12345"));
        waitForText(account, email);
        click(account, account.getString(R.string.action_delete_account));
        view(account, R.id.wantRemoveButton).performClick();
        type(account, R.id.currentPassword, "Usun12345");
        view(account, R.id.deleteButton).performClick();

        // After the confirmation the app returns to WelcomeActivity, and the removed account's
        // password no longer yields tokens.
        waitForDialog(account.getString(R.string.user_account_remove__confirmation)).dismiss();
        assertEquals(WelcomeActivity.class, AppDriver.next(account, TIMEOUT_MS).getClass());
        assertFalse(app().mUserManager.getLatestUserLoggedIn());
        assertEquals(null, tokens(email, "Usun12345"));
    }

    @Test
    public void expiredSessionShowsSessionExpiredThenLogInWorks() {
        // A saved login exists, but the server has been restarted, so launching lands on
        // WelcomeActivity with the login-expired message instead of the main screen.
        storeLogin(READER, PASSWORD);
        ShopStandIn.restart();

        Activity expired = launch();
        assertEquals(WelcomeActivity.class, expired.getClass());
        waitForText(expired, expired.getString(R.string.login__login_expired));
        click(expired, "Zaloguj się");
        // The login form comes prefilled with the stored email, so only the password needs typing.
        assertEquals(READER, ((TextView) waitFor(expired, R.id.loginEmailField)).getText().toString());
        type(expired, R.id.loginPasswordField, PASSWORD);
        view(expired, R.id.loginButton).performClick();
        assertEquals(MainActivity.class, AppDriver.next(expired, TIMEOUT_MS).getClass());
        assertEquals(READER, answer(app().mApiManager.getUserInfo()).getLogin());
    }

    @Test
    public void facebookLoginOfNewUserAcceptsTermsThenMainScreen() {
        WelcomeActivity welcome = openLoginForm();
        // nanoTime makes a token the server has not seen, so it treats the user as new and shows
        // RegisterTosFragment.
        String fbToken = "fb-token-" + System.nanoTime();
        facebookSignsIn(welcome, fbToken);

        waitForFragment(welcome, RegisterTosFragment.class);
        TextView policy = (TextView) waitFor(welcome, R.id.policyLabel);
        AppDriver.waitUntil(() -> policy.getText().length() > 0, TIMEOUT_MS);
        view(welcome, R.id.switchAcceptPolicy).performClick();
        view(welcome, R.id.switchAcceptNewsletter).performClick();
        view(welcome, R.id.registerBtn).performClick();

        assertEquals(MainActivity.class, AppDriver.next(welcome, TIMEOUT_MS).getClass());
        assertTrue(app().mUserManager.getLatestUserLoggedIn());
        // The app keeps the Facebook token it signed in with, and the server marks the account as
        // a Facebook one.
        assertEquals(fbToken, app().mUserManager.getFbToken());
        assertTrue(answer(app().mApiManager.getUserInfo()).isFacebook());
    }
}
