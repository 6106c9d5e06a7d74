/*
 * App-wide constants: logging switches, the network log level, fixed server addresses and locale,
 * font names, payment result paths, messaging topic names and the registration addresses. All are
 * static final, so changing any of them needs a rebuild.
 */
package pl.evdedex.publio;

import java.util.Locale;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Stałe o znaczeniu globalnym
 */

public class AppConst {

    public static final boolean LOG_HMAC = false;
    public static final boolean LOG_ERRORS = false;

    // MOCK danych nie ma, sera dane z API
    public static final boolean API_MOCK = false;

    public static final String PAYU_MERCHANT_ID = "YOUR_PAYU_MERCHANT_ID";
    public static final String FONT_LIGHT = "Roboto-Light";
    public static final String FONT1 = "Roboto";
    public static final String API_BASE_ADDRESS = "https://publisher.example/";
    /**
     * HEADERS logs request and response lines with their headers, but never the bodies.
     */
    public static final HttpLoggingInterceptor.Level LOG_NETWORK_LEVEL = HttpLoggingInterceptor.Level.HEADERS;   // None-Basic-Headers-Body
    /**
     * A fixed Polish locale, independent of the device setting.
     */
    public static final Locale APP_LOCALE = new Locale("pl", "PL");
    public static final String SERVER_ADDRESS = "https://publisher.example/";
    /**
     * The same address as SERVER_ADDRESS without the trailing slash.
     */
    public static final String SERVER_ADDRESS_NOSLASH = "https://publisher.example";

    public static final String EPRESS_GW_GRZBIET_GLOWNY = "_Gazeta_Wyborcza";

    public static final String ECARD_PAYMENT_FINISHED_OK    = "so/potwierdzenie.html";
    public static final String ECARD_PAYMENT_FINISHED_ERROR = "se/potwierdzenie.html";

    public static final String MESSAGING_TOPIC_NAME = "apporg_not";
    public static final String MESSAGING_TOPIC_NAME_DISABLED = "BEZ_POWIADOMIEN";

    public static final String REGISTER_USER = "https://m.publisher.example/klient/rejestracja.html?site_preference=mobile&native=1";
    /**
     * Ends in a question mark, so a query string can be appended directly.
     */
    public static final String REGISTER_USER_CODE = "http://native.local/registered?";
}
