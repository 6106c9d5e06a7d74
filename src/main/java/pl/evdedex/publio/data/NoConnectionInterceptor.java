/*
 * Fails fast before any network call: when Utils reports no network it throws the unchecked
 * NoInternetConnectionException, which ErrorHandler maps to NO_INTERNET_CONNECTION; otherwise it
 * forwards an unchanged copy of the request down the chain.
 */
package pl.evdedex.publio.data;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import pl.evdedex.publio.utils.Utils;

public class NoConnectionInterceptor implements Interceptor {

  private Context mContext;

  public NoConnectionInterceptor(Context context) {
    mContext = context;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    if (!Utils.isNetworkAvailable(mContext)) {
      throw new NoInternetConnectionException();
    }

    Request original = chain.request();
    Request.Builder requestBuilder = original
        .newBuilder();
    Request request = requestBuilder.build();
    return chain.proceed(request);
  }
}
