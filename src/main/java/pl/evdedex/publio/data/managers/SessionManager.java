/*
 * Keeps the app's API tokens fresh. refreshAppTokens trades the stored refresh token for a new
 * token pair and saves it through UserManager, but returns true without calling the server if the
 * last successful refresh was under a minute ago. Its boolean result says whether the session is
 * still usable. It is false when there is no refresh token or the server answers with a 4xx code,
 * and true otherwise, including on network and server errors. refreshAppTokensWithUserData instead
 * signs in again from stored credentials, trying the stored FB token before username and password.
 */
package pl.evdedex.publio.data.managers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Single;

import pl.evdedex.publio.data.model.LoginData;
import pl.evdedex.publio.data.model.dto.AuthorizeDto;
import pl.evdedex.publio.data.rest.ApiManagerInterface;
import pl.mivelio.library.epubreader.internal.log.Logger;

import retrofit2.HttpException;

public class SessionManager {

    private final ApiManagerInterface mApiManager;
    private final UserManager mUserManager;
    /**
     * Starting at 0 makes the first difference far larger than a minute, so the first call always
     * reaches the server.
     */
    private long lastRefreshTime = 0;

    public SessionManager(ApiManagerInterface apiManager, UserManager userManager) {
        this.mApiManager = apiManager;
        this.mUserManager = userManager;
    }

    private Single<Boolean> refreshAppTokensWithUserData() {
        // UserManager returns a null FB token for unregistered users, so they skip this branch and
        // fall through to the login data.
        if (mUserManager.getFbToken() != null) {

            return mApiManager.fbAuthorize(mUserManager.getFbToken()).flatMap(resp -> {
                mUserManager.saveTokens(resp.getTokens().getAuthorizationToken(), resp.getTokens().getRefreshToken());
                return Single.just(true);
            });

        } else if (mUserManager.getLatestLoginData() != null) {
            LoginData data = mUserManager.getLatestLoginData();
            if(data.getUserName()!=null&&data.getPasswordHash()!=null){
                AuthorizeDto appRequestData = new AuthorizeDto(
                        data.getUserName(),
                        data.getPassword()
                );

                return mApiManager.authorizeUser(appRequestData).flatMap(resp -> {
                    mUserManager.saveTokens(
                            resp.getAuthorizationToken(),
                            resp.getRefreshToken()
                    );
                    return Single.just(true);
                });
            } else {
                // Without both name and password-hash fields, false is returned without any
                // network call.
                return Single.just(false);
            }
        } else {
            return Single.just(false);
        }
    }

    public Single<Boolean> refreshAppTokens() {

        long diff = System.currentTimeMillis() - lastRefreshTime;

        Logger.d("v3", String.format("last token refresh %d", lastRefreshTime));
        Logger.d("v3", String.format("refresh period: %d", diff));

        // Example: last refresh at t and a call at t+30000 ms gives diff 30000 < 60000, so the
        // call is skipped and reports true.
        if (diff < 60_000) {
            Logger.d("refreshAppTokens", String.format("refresh skipped (%d < %d) ", diff, 60_000L));
            return Single.just(true);
        }

        if (mUserManager.getRefreshToken() != null) {

            String refreshToken = mUserManager.getRefreshToken();
            Logger.d("v3", "Refreshing app tokens");

            return mApiManager.refreshTokens(refreshToken).flatMap(resp -> {
                // The timestamp is set only on success, so a failed attempt does not open the
                // one-minute window and the next call tries again.
                lastRefreshTime = System.currentTimeMillis();
                mUserManager.saveTokens(
                        resp.getAuthorizationToken(),
                        resp.getRefreshToken()
                );
                return Single.just(true);


            }).onErrorResumeNext(ex -> {

                // Every failure is reported to Crashlytics before it is classified.
                FirebaseCrashlytics.getInstance().recordException(ex);

                // client errors mean the refresh token is no longer valid
                if (ex instanceof HttpException) {
                    if (((HttpException) ex).code() >= 400 && ((HttpException) ex).code() <= 499) {
                        return Single.just(false);
                    }
                }

                // Codes outside 400–499 and non-HTTP errors resolve to true, so callers keep the
                // current tokens instead of treating the session as lost.
                return Single.just(true);
            });
        } else {
            return Single.just(false);
        }
    }
}
