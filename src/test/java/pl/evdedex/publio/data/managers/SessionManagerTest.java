package pl.evdedex.publio.data.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.evdedex.publio.testing.AccountSteps.PASSWORD;
import static pl.evdedex.publio.testing.AccountSteps.READER;
import static pl.evdedex.publio.testing.AccountSteps.answer;
import static pl.evdedex.publio.testing.AccountSteps.app;
import static pl.evdedex.publio.testing.AccountSteps.storeLogin;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.evdedex.publio.data.model.LoginData;
import pl.evdedex.publio.testing.ShopStandIn;
import pl.evdedex.publio.testing.AccountSteps;

/** Token refresh and expiry against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @BeforeClass
    public static void server() {
        ShopStandIn.start();
    }

    @Test
    public void refreshRenewsAccessTokenKeepsRefreshTokenAndWaitsAMinuteBeforeTheNext() {
        AccountSteps.App app = app();
        storeLogin(READER, PASSWORD);
        // Only the two token strings are copied, so the comparison does not depend on whether
        // later calls return the same LoginData object.
        LoginData before = copy(app.mUserManager.getLatestLoginData());

        assertTrue(answer(app.mSessionManager.refreshAppTokens()));
        LoginData refreshed = copy(app.mUserManager.getLatestLoginData());
        assertNotEquals(before.getAppToken(), refreshed.getAppToken());
        assertEquals(before.getAppRefreshToken(), refreshed.getAppRefreshToken());
        // The renewed access token must also be accepted by the server: the user info it fetches
        // carries the stored reader's login.
        assertEquals(READER, answer(app.mApiManager.getUserInfo()).getLogin());

        // Within the minute no request goes out: the access token stays the one just issued.
        assertTrue(answer(app.mSessionManager.refreshAppTokens()));
        assertEquals(refreshed.getAppToken(), app.mUserManager.getLatestLoginData().getAppToken());
    }

    @Test
    public void refusedOrMissingRefreshTokenEndsTheSessionButAnUnreachableServerDoesNot() {
        AccountSteps.App app = app();
        // Before any login there is no refresh token, so the refresh answers false.
        assertFalse(answer(app.mSessionManager.refreshAppTokens()));

        storeLogin(READER, PASSWORD);
        String access = app.mUserManager.getLatestLoginData().getAppToken();
        // Keeps the valid access token but swaps in a refresh token the server rejects. The false
        // answer must leave the stored access token untouched.
        app.mUserManager.saveTokens(access, "refresh-token-the-server-never-issued");
        assertFalse(answer(app.mSessionManager.refreshAppTokens()));
        assertEquals(access, app.mUserManager.getLatestLoginData().getAppToken());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the refresh answers true and keeps the token, so being offline is
        // not treated as an ended session.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertTrue(answer(app.mSessionManager.refreshAppTokens()));
        assertEquals(access, app.mUserManager.getLatestLoginData().getAppToken());
    }

    private static LoginData copy(LoginData data) {
        LoginData copy = new LoginData();
        copy.setAppToken(data.getAppToken());
        copy.setAppRefreshToken(data.getAppRefreshToken());
        return copy;
    }

}
