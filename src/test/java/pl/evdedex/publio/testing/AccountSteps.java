package pl.evdedex.publio.testing;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginClient;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.model.LoginData;
import pl.evdedex.publio.data.model.RegisterUserData;
import pl.evdedex.publio.data.model.User;
import pl.evdedex.publio.data.model.dto.AuthorizationTokensDto;
import pl.evdedex.publio.data.model.dto.AuthorizeDto;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.MyAccountActivity;
import pl.evdedex.publio.ui.activities.WelcomeActivity;
import pl.evdedex.publio.ui.viewmodel.BaseViewModel;
import pl.evdedex.publio.utils.NavigationController;

import retrofit2.HttpException;

/**
 * Account steps for the tests: starting the app as the system does, reaching the login form and
 * logging in from the launcher. The stand-in server must run (ShopStandIn.start()).
 */
public final class AccountSteps {

    /** The stand-in's reader with a library (see /tmp/server-notes.md). */
    public static final String READER = "czytelnik@example.com";
    public static final String PASSWORD = "Haslo123!";

    public static final long TIMEOUT_MS = 15000;

    private AccountSteps() {
    }

    /** Starts the process and the launcher, and follows the splash to the screen it opens. */
    public static Activity launch() {
        return AppDriver.next(AppDriver.start(AppDriver.launcherIntent()), TIMEOUT_MS);
    }

    /** From the launcher to the welcome screen's login form (no stored login). */
    public static WelcomeActivity openLoginForm() {
        WelcomeActivity welcome = (WelcomeActivity) launch();
        click(welcome, welcome.getString(R.string.welcome__login));
        waitFor(welcome, R.id.loginEmailField);
        return welcome;
    }

    /** Fills the login form and presses the login button. */
    public static void submitLogin(Activity activity, String email, String password) {
        type(activity, R.id.loginEmailField, email);
        type(activity, R.id.loginPasswordField, password);
        view(activity, R.id.loginButton).performClick();
    }

    /** Logs in from the launcher and returns the main screen the app lands on. */
    public static MainActivity logIn(String email, String password) {
        WelcomeActivity welcome = openLoginForm();
        submitLogin(welcome, email, password);
        return (MainActivity) AppDriver.next(welcome, TIMEOUT_MS);
    }

    /** Logs in as the stand-in's reader from the launcher. */
    public static MainActivity logInAsReader() {
        return logIn(READER, PASSWORD);
    }

    /** The app's own singletons (user, session, API manager, navigation), as every view model gets them. */
    public static App app() {
        return new App();
    }

    public static final class App extends BaseViewModel {
        public NavigationController navigation() {
            return mNavigationController;
        }
    }


    /** A new address on every call, for accounts a test creates. */
    public static String uniqueEmail(String prefix) {
        return prefix + "." + System.nanoTime() + "@example.com";
    }

    /**
     * Waits (running the main looper, where the app's API manager delivers) for the answer of one of
     * the app's API calls; throws its error.
     */
    public static <T> T answer(Single<T> call) {
        Object[] result = new Object[2];
        Disposable d = call.subscribe(value -> result[0] = value, error -> result[1] = error);
        if (!AppDriver.waitUntil(() -> result[0] != null || result[1] != null, TIMEOUT_MS)) {
            d.dispose();
            throw new AssertionError("no answer from the stand-in server");
        }
        if (result[1] != null) {
            throw new AssertionError("call failed: " + result[1], (Throwable) result[1]);
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    /** Creates an account on the stand-in through the app's API, with the current agreement versions. */
    public static String registerAccount(String email, String password) {
        App app = app();
        RegisterUserData agreements = answer(app.mApiManager.getRegistrationAgreements());
        answer(app.mApiManager.registerNewUser(email, password, agreements.getTermsOfService().getVersion(),
                agreements.getRegistrationPersonalDataClause().getVersion(), false, null, null).toSingleDefault(true));
        return email;
    }

    /** The tokens the stand-in gives for the credentials through the app's API, or null if it refuses them. */
    public static AuthorizationTokensDto tokens(String email, String password) {
        try {
            return answer(app().mApiManager.authorizeUser(new AuthorizeDto(email, password)));
        } catch (AssertionError e) {
            if (e.getCause() instanceof HttpException && ((HttpException) e.getCause()).code() == 401) {
                return null;
            }
            throw e;
        }
    }

    /**
     * Leaves a stored login as a successful e-mail login of an earlier run of the app leaves it
     * (what LoginFragmentViewModel stores).
     */
    public static void storeLogin(String email, String password) {
        UserManager users = app().mUserManager;
        LoginData loginData = new LoginData();
        loginData.setUserName(email);
        loginData.setPassword("");
        users.setLoginData(loginData);
        AuthorizationTokensDto tokens = tokens(email, password);
        users.saveTokens(tokens.getAuthorizationToken(), tokens.getRefreshToken());
        users.setUserProfile(User.getRegisteredUser(users.getLatestLoginData()));
    }

    /** Opens "my account" from the main screen's options menu. */
    public static MyAccountActivity openMyAccount(MainActivity main) {
        AppDriver.waitUntil(() -> optionsMenu(main).findItem(R.id.action_my_account).isVisible(), TIMEOUT_MS);
        assertTrue(optionsMenu(main).performIdentifierAction(R.id.action_my_account, 0));
        MyAccountActivity account = (MyAccountActivity) AppDriver.next(main, TIMEOUT_MS);
        waitForText(account, account.getString(R.string.action_logout));
        return account;
    }

    /**
     * Plays Facebook's login activity, which the login screen starts for a result: the user signs in
     * to Facebook, whose token the activity hands back as the SDK's own activity does.
     */
    public static void facebookSignsIn(Activity activity, String facebookToken) {
        playFacebook(activity, facebookToken);
    }

    /** Plays Facebook's login activity, which the user leaves without signing in. */
    public static void facebookCancels(Activity activity) {
        playFacebook(activity, null);
    }

    private static void playFacebook(Activity activity, String facebookToken) {
        view(activity, R.id.fbLoginButton).performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AppDriver.waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null, TIMEOUT_MS);
        assertNotNull("Facebook's login activity was not started", started[0]);
        assertEquals(FacebookActivity.class.getName(), started[0].intent.getComponent().getClassName());
        shadowOf(activity).getNextStartedActivity();
        if (facebookToken == null) {
            shadowOf(activity).receiveResult(started[0].intent, Activity.RESULT_CANCELED, null);
            return;
        }
        Bundle requestBundle = started[0].intent.getBundleExtra(com.facebook.login.LoginFragment.REQUEST_KEY);
        requestBundle.setClassLoader(LoginClient.Request.class.getClassLoader());
        LoginClient.Request request = requestBundle.getParcelable(com.facebook.login.LoginFragment.EXTRA_REQUEST);
        Date expires = new Date(System.currentTimeMillis() + 3_600_000L);
        AccessToken token = new AccessToken(facebookToken, request.getApplicationId(), "fb-user-" + facebookToken.hashCode(),
                request.getPermissions(), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, expires, new Date(), expires);
        Intent data = new Intent();
        data.putExtra(com.facebook.login.LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        shadowOf(activity).receiveResult(started[0].intent, Activity.RESULT_OK, data);
    }

    // ---------------------------------------------------------------------------------------- dialogs

    /** The showing dialog whose window shows the text. */
    public static Dialog waitForDialog(String text) {
        Dialog[] found = new Dialog[1];
        AppDriver.waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialogTexts(dialog).contains(text)) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        }, TIMEOUT_MS);
        if (found[0] == null) {
            throw new AssertionError("no dialog shows \"" + text + "\"");
        }
        return found[0];
    }

    /** The dialog of the dialog fragment with the tag, once it shows. */
    public static Dialog waitForDialogFragment(Activity activity, String tag) {
        FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
        AppDriver.waitUntil(() -> {
            Fragment f = fragments.findFragmentByTag(tag);
            return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing();
        }, TIMEOUT_MS);
        Fragment f = fragments.findFragmentByTag(tag);
        if (!(f instanceof DialogFragment) || ((DialogFragment) f).getDialog() == null) {
            throw new AssertionError("dialog " + tag + " not shown");
        }
        return ((DialogFragment) f).getDialog();
    }

    public static List<String> dialogTexts(Dialog dialog) {
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the link whose address contains the text, where the text view lays it out. */
    public static void clickLink(TextView view, String urlPart) {
        Spanned text = (Spanned) view.getText();
        URLSpan target = null;
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            if (span.getURL().toLowerCase().contains(urlPart)) {
                target = span;
            }
        }
        assertNotNull("no link to " + urlPart + " in \"" + text + "\"", target);
        AppDriver.waitUntil(() -> view.getLayout() != null, TIMEOUT_MS);
        Layout layout = view.getLayout();
        int offset = (text.getSpanStart(target) + text.getSpanEnd(target)) / 2;
        int line = layout.getLineForOffset(offset);
        float x = layout.getPrimaryHorizontal(offset) + view.getTotalPaddingLeft() - view.getScrollX();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.getTotalPaddingTop() - view.getScrollY();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** What the stand-in server has logged so far (target/standin/server.log). */
    public static String serverLog() {
        try {
            File base = new File(System.getProperty("basedir", System.getProperty("user.dir")));
            return new String(Files.readAllBytes(new File(base, "target/standin/server.log").toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------------------------------- views

    /** The view with the id, once the activity shows it. */
    public static View waitFor(Activity activity, int id) {
        if (!AppDriver.waitUntil(() -> shown(activity.findViewById(id)), TIMEOUT_MS)) {
            throw new AssertionError(activity.getResources().getResourceEntryName(id) + " not shown");
        }
        return activity.findViewById(id);
    }

    /** Waits until the activity shows the text. */
    public static View waitForText(Activity activity, String text) {
        View[] found = new View[1];
        if (!AppDriver.waitUntil(() -> (found[0] = AppDriver.findByText(activity, text)) != null, TIMEOUT_MS)) {
            throw new AssertionError("\"" + text + "\" not shown; shown: " + AppDriver.texts(activity));
        }
        return found[0];
    }

    /** Taps the text, once it is shown: the tap reaches the nearest view that handles clicks, as a finger's does. */
    public static void click(Activity activity, String text) {
        View view = waitForText(activity, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * The options menu of the activity's toolbar (its action bar), once the activity has made it: the
     * toolbar builds it on the next animation frame, so the main looper's clock moves on a frame.
     */
    public static Menu optionsMenu(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        AppDriver.waitUntil(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return toolbar.getMenu().size() > 0;
        }, TIMEOUT_MS);
        return toolbar.getMenu();
    }

    public static View view(Activity activity, int id) {
        return waitFor(activity, id);
    }

    /** Types into the text field as the keyboard does (the two-way binding follows). */
    public static void type(Activity activity, int id, String text) {
        TextView field = (TextView) waitFor(activity, id);
        field.requestFocus();
        field.setText(text);
    }

    /** The fragment with the tag (the navigation controller tags fragments by class name), once it is shown. */
    public static <T extends Fragment> T waitForFragment(FragmentActivity activity, Class<T> type) {
        Fragment[] found = new Fragment[1];
        AppDriver.waitUntil(() -> {
            found[0] = activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
            return found[0] != null && found[0].isResumed() && found[0].getView() != null;
        }, TIMEOUT_MS);
        if (found[0] == null) {
            throw new AssertionError(type.getSimpleName() + " not shown");
        }
        return type.cast(found[0]);
    }

    /** The activity the given one starts next, without following it. */
    public static String nextStartedClass(Activity from) {
        android.content.Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    private static boolean shown(View view) {
        if (view == null || !view.isAttachedToWindow()) {
            return false;
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }
}
