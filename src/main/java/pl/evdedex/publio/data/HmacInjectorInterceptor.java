/*
 * Signs outgoing OkHttp requests that carry a marker "hmac" header. It removes the marker, then
 * joins the method, encoded path, raw query, body text and the latest login's password hash with
 * pipe separators. It hashes that string with SHA-256 and appends the digest as an "hmac" query
 * parameter. Requests without the marker pass through untouched. The password hash is read from
 * UserManager on every signed request, so a new login applies to the next call.
 */
package pl.evdedex.publio.data;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;

import pl.evdedex.publio.data.managers.UserManager;
import pl.evdedex.publio.utils.EncryptionUtils;

public class HmacInjectorInterceptor implements Interceptor {
  private final static Charset UTF8 = Charset.forName("UTF-8");

  /**
   * Full header line in "name: value" form; its name matches HMAC_HEADER, which is what intercept
   * looks for.
   */
  public static final String HEADER_INJECT = "hmac: true";
  private static final String HMAC_HEADER = "hmac";
  private static final boolean LOG = false;
  private static final char SEPARATOR = '|';

  private String passwordHash = "";
  private final UserManager mUserManager;

  public HmacInjectorInterceptor(UserManager userManager) {
    mUserManager = userManager;
  }

  private String getPasswordHash(){
    return mUserManager.getLatestLoginData().getPasswordHash();
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    // Only the presence of the header matters; its value is never checked.
    if (chain.request().headers().get(HMAC_HEADER) != null) {
      Request originalRequest = chain.request();

      Request.Builder builder = originalRequest.newBuilder()
          .removeHeader(HMAC_HEADER); // Remove injector header

      // The digest is computed from the original URL, before the hmac parameter is added, so the
      // signed query never contains itself.
      String hmac = calculateHmac(originalRequest, getPasswordHash(), false);

      builder.url(originalRequest
          .url()
          .newBuilder()
          .addQueryParameter("hmac", hmac)
          .build());

      return chain.proceed(builder.build());
    }
    else {
      return chain.proceed(chain.request());
    }
  }

  private static String calculateHmac(
      final Request request,
      final String password,
      final boolean forceMultiQueryAmpersand
  ) throws IOException {
    String query = request.url().query();
    if (query == null) {
      query = "";
    }


    // For GET /a?x=1 with no body and hash P this builds "|GET|/a|x=1&||P|". With
    // forceMultiQueryAmpersand false, as intercept passes it, the ampersand is appended even when
    // the query is empty.
    String source = new StringBuilder()
        .append(SEPARATOR)
        .append(request.method())
        .append(SEPARATOR)
        .append(request.url().encodedPath())
        .append(SEPARATOR)
        .append(query) // Do not escape query - will break hmac
        .append(!forceMultiQueryAmpersand || query != "" ? "&" : "")
        .append(SEPARATOR)
        .append(getBody(request))
        .append(SEPARATOR)
        .append(password)
        .append(SEPARATOR)
        .toString();

    return EncryptionUtils.sha256(source);
  }

  /**
   * Writes the body into an in-memory buffer to read it as text; returns an empty string when the
   * request has no body, as for GET.
   */
  private static String getBody(final Request request) throws IOException {
    RequestBody body = request.body();
    if (body == null) {
      return "";
    }
    Buffer buffer = new Buffer();
    body.writeTo(buffer);

    Charset charset = getCharset(body);

    return buffer.readString(charset);
  }

  /**
   * Takes the charset from the Content-Type, falling back to UTF-8 when there is no content type
   * or it names no charset.
   */
  private static Charset getCharset(final RequestBody body) {
    Charset charset = UTF8;
    MediaType mediaType = body.contentType();
    if (mediaType != null) {
      charset = mediaType.charset(charset);
    }
    return charset;
  }

  private static class HmacRequestBody extends RequestBody {
    private final RequestBody mOriginalBody;
    private final byte[] mHmac;

    public HmacRequestBody(final RequestBody originalBody, final String hmac) {
      mOriginalBody = originalBody;
      mHmac = ("&hmac=" + hmac).getBytes(getCharset(originalBody));
    }

    @Override
    public long contentLength() throws IOException {
      return mOriginalBody.contentLength() + mHmac.length;
    }

    @Override
    public MediaType contentType() {
      return mOriginalBody.contentType();
    }

    @Override
    public void writeTo(final BufferedSink sink) throws IOException {
      mOriginalBody.writeTo(sink);
      sink.write(mHmac);
    }
  }
}
