package pl.evdedex.publio.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.evdedex.publio.data.ApplicationSettings.BookFileFormat;
import pl.evdedex.publio.data.model.dto.ProductDetailsDto;

/**
 * Static helpers: network state, file format codes (ApplicationSettings.BookFileFormat: 1 PDF,
 * 2 EPUB, 3 MP3, 0 none) and the soft keyboard.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Hides the soft keyboard for the focused view of the activity, or its window when nothing has
     * focus.
     */
    public static void hideSoftKeyboard(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftKeyboard(view);
    }

    public static void hideSoftKeyboard(@Nullable View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Nullable
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Same check as isNetworkAvailable, used before screens that need the server.
     */
    public static boolean hasInternetConnection(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnectedWifi(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isConnectedMobile(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Format code of a format name ("PDF", "epub", ...), 0 when the app cannot open it.
     */
    @BookFileFormat
    private static int getFileFormatFromFormatName(@Nullable String format) {
        if (format == null) {
            return BookFileFormat.ASK;
        }
        switch (format.trim().toUpperCase(Locale.ROOT)) {
            case "PDF":
                return BookFileFormat.PDF;
            case "EPUB":
                return BookFileFormat.EPUB;
            case "MP3":
                return BookFileFormat.MP3;
            default:
                return BookFileFormat.ASK;
        }
    }

    /**
     * Format code from the file name's extension: "Gazeta_05.pdf" gives 1. A name without an
     * extension, or with one the app cannot open, gives 0.
     */
    @BookFileFormat
    public static int getFileFormatFromName(@Nullable String fileName) {
        if (fileName == null || fileName.lastIndexOf('.') < 0) {
            return BookFileFormat.ASK;
        }
        return getFileFormatFromFormatName(fileName.substring(fileName.lastIndexOf('.') + 1));
    }

    /**
     * Codes of the formats the app can open, once each and in the order given. ["EPUB", "MOBI",
     * "EPUB", "PDF"] gives [2, 1].
     */
    public static List<Integer> getSupportedFormats(@Nullable List<String> availableFormats) {
        List<Integer> result = new ArrayList<>();
        if (availableFormats == null) {
            return result;
        }
        for (String format : availableFormats) {
            int code = getFileFormatFromFormatName(format);
            if (code != BookFileFormat.ASK && !result.contains(code)) {
                result.add(code);
            }
        }
        return result;
    }

    /**
     * Index in product.getSamples() of the first sample in the given format code. A null code, a
     * format without a sample, or a product without samples gives 0, the first sample.
     */
    public static int getSampleIdByFormat(@Nullable Integer type, ProductDetailsDto product) {
        if (type == null || product.getSamples() == null) {
            return 0;
        }
        for (int i = 0; i < product.getSamples().size(); i++) {
            if (getFileFormatFromFormatName(product.getSamples().get(i).getFormat()) == type) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Loads a drawable, vector drawables included, on every API level. 0 gives null.
     */
    @Nullable
    public static Drawable getVectorDrawable(Context context, @DrawableRes int resId) {
        if (resId == 0) {
            return null;
        }
        return AppCompatResources.getDrawable(context, resId);
    }
}
