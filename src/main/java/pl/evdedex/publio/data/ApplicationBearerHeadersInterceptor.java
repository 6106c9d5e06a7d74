/*
 * OkHttp interceptor that adds app identity headers, plus an X-Auth-Token bearer header when a
 * token is saved, but only to requests that carry the inject_app_bearer_headers marker. Other
 * requests pass through untouched. The token comes from UserManager's latest login data, which is
 * read fresh on every request.
 */
package pl.evdedex.publio.data;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.data.model.LoginData;

public class ApplicationBearerHeadersInterceptor implements Interceptor {

    private static final String APP_HEADER = "inject_app_bearer_headers";

    /**
     * Written in "name: value" form for use as a request header line. Only the presence of the
     * marker is checked, so its value does not matter.
     */
    public static final String HEADER_INJECT = APP_HEADER + ": true";

    private final UserManager mUserManager;

    public ApplicationBearerHeadersInterceptor(UserManager userManager) {
        this.mUserManager = userManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        if (request.headers().get(APP_HEADER) != null) {

            Request.Builder requestBuilder = chain.request().newBuilder().removeHeader(APP_HEADER);

            LoginData loginDataModel = mUserManager.getLatestLoginData();

            // With no app token, the request still goes out with the other headers but without
            // X-Auth-Token.
            if (loginDataModel.getAppToken() != null) {
                requestBuilder.header("X-Auth-Token", String.format("Bearer %s", loginDataModel.getAppToken()));
            }

            requestBuilder.header("app-version", "3.1.2.43");
            requestBuilder.header("app-platform", "ANDROID");
            requestBuilder.header("Cache-Control", "no-cache, no-store");
            requestBuilder.header("app-name", "pl.evdedex.publio");

            request = requestBuilder.build();

            return chain.proceed(request);
        } else

            return chain.proceed(chain.request());
    }

}
