/*
 * OkHttp interceptor for requests tagged with the inject_app_headers marker header: it strips the
 * marker and sets the version, platform, no-cache, app-name and User-Agent headers. Untagged
 * requests are forwarded unchanged. Unlike the bearer variant, it adds no auth token.
 */
package pl.evdedex.publio.data;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import pl.evdedex.publio.data.managers.UserManager;

public class ApplicationHeadersInterceptor implements Interceptor {

    private static final String APP_HEADER = "inject_app_headers";

    public static final String HEADER_INJECT = APP_HEADER + ": true";

    private final UserManager mUserManager;

    public ApplicationHeadersInterceptor(UserManager userManager) {
        this.mUserManager = userManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.headers().get(APP_HEADER) != null) {

            // Drop the marker header before sending the request on
            Request.Builder requestBuilder = chain.request().newBuilder().removeHeader(APP_HEADER);

            // header() replaces any existing value with the same name, so these fixed values
            // override anything the caller set.
            requestBuilder.header("app-version", "3.1.2.43");
            requestBuilder.header("app-platform", "ANDROID");
            requestBuilder.header("Cache-Control", "no-cache, no-store");
            requestBuilder.header("app-name", "pl.evdedex.publio");


            requestBuilder.header("User-Agent", "pl.evdedex.publio");

            request = requestBuilder.build();

            return chain.proceed(request);
        } else
            return chain.proceed(chain.request());
    }

}
