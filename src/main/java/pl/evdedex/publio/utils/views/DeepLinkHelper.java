package pl.evdedex.publio.utils.views;

import android.content.ContentResolver;
import android.net.Uri;

import pl.evdedex.publio.BuildConfig;

/**
 * Builds and reads the app's internal deep links. They never leave the app: push extras and the
 * player notification are turned into links of the form {@code <application id>://<type>#<value>}
 * or {@code <application id>://<type>?name=value}, and a shared document arrives as its own
 * content or file URI.
 */
public class DeepLinkHelper {

    public enum LinkType {
        PRODUCT,
        PRODUCTLIST,
        AUDIOBOOKPLAYER,
        OPEN_READER,
        UNKNOWN
    }

    private static final String SCHEME = BuildConfig.APPLICATION_ID;
    private static final String HOST_PRODUCT = "product";
    private static final String HOST_PRODUCT_LIST = "productlist";
    private static final String HOST_AUDIOBOOK_PLAYER = "audiobookplayer";

    /**
     * The key becomes the link type, so "productList" and "productlist" give the same link. The
     * value is kept as the fragment and read back by getFragment.
     */
    public static String formatLink(String key, String value) {
        return new Uri.Builder()
                .scheme(SCHEME)
                .authority(key.toLowerCase())
                .fragment(value)
                .build()
                .toString();
    }

    /**
     * The id and title are query parameters, read back by getLinkParamValue. A null title is sent
     * as an empty one.
     */
    public static String formatAudiobookLink(Integer id, String title) {
        return new Uri.Builder()
                .scheme(SCHEME)
                .authority(HOST_AUDIOBOOK_PLAYER)
                .appendQueryParameter("id", String.valueOf(id))
                .appendQueryParameter("title", title == null ? "" : title)
                .build()
                .toString();
    }

    /**
     * Content and file URIs are shared documents. Links of this app are told apart by their host.
     * Anything else, including a null link, is UNKNOWN.
     */
    public static LinkType getLinkType(String link) {
        if (link == null) {
            return LinkType.UNKNOWN;
        }
        Uri uri = Uri.parse(link);
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return LinkType.OPEN_READER;
        }
        if (!SCHEME.equalsIgnoreCase(scheme) || uri.getHost() == null) {
            return LinkType.UNKNOWN;
        }
        switch (uri.getHost().toLowerCase()) {
            case HOST_PRODUCT:
                return LinkType.PRODUCT;
            case HOST_PRODUCT_LIST:
                return LinkType.PRODUCTLIST;
            case HOST_AUDIOBOOK_PLAYER:
                return LinkType.AUDIOBOOKPLAYER;
            default:
                return LinkType.UNKNOWN;
        }
    }

    /**
     * The decoded fragment, or null when the link has none.
     */
    public static String getFragment(String link) {
        return Uri.parse(link).getFragment();
    }

    /**
     * The decoded value of the first query parameter with this name, or null when it is absent.
     */
    public static String getLinkParamValue(String link, String name) {
        return Uri.parse(link).getQueryParameter(name);
    }
}
