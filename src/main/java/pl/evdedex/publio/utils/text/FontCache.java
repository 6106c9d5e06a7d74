/*
 * Loads typefaces from the app's "fonts" asset folder and caches them by name plus style suffix,
 * as a single shared instance. get first tries the styled key, then the plain name as an alias.
 * Then it tries "fonts/<name>-<Style>.ttf", and finally "fonts/<name>.ttf". Every result,
 * including a miss stored as null, is saved under the styled key, so later calls return at once.
 */
package pl.evdedex.publio.utils.text;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import pl.evdedex.publio.PublioAgoraApplication;

import timber.log.Timber;

public class FontCache {
    private static final String FONT_EXTENSION = ".ttf";
    private static final String FONTS_ASSET_DIR = "fonts";

    /**
     * Created lazily on the first call to instance().
     */
    private static FontCache instance = null;

    /**
     * Keys are styled names; a key mapped to null records a lookup that found no font.
     */
    private Map<String, Typeface> cache = new HashMap<>();

	private final Context mAppContext;

    public static FontCache instance() {
        if(instance == null) {
            instance = new FontCache();
        }
        return instance;
    }

    private FontCache() {
		mAppContext = PublioAgoraApplication.get();
    }

    public @Nullable
    Typeface get(@NonNull String name) {
        return get(name, Typeface.NORMAL);
    }

    public @Nullable
    Typeface get(@NonNull String name, @TypefaceStyle int style) {
        // For name "Serif" and Typeface.BOLD this is "Serif-Bold".
        final String styledName = createName(name, style);
        Typeface typeface = cache.get(styledName);
        // containsKey lets a cached null count as a hit, so fonts that are known to be missing are
        // not searched for again.
        if(cache.containsKey(styledName) || typeface != null) {
            Timber.d("fast fetch "+styledName+" : "+typeface);
            return typeface;
        }

        // the plain name may already be cached; reuse it as an alias for the styled one
        Timber.d("loading "+name+" try: "+name);
        typeface = cache.get(name);
        if(typeface != null) {
            Timber.d("put alias to cache: " + styledName +" : "+name);
            cache.put(styledName, typeface);
            return typeface;
        }

        Timber.d("loading "+name+" miss");
        // For "Serif" in bold this builds "fonts/Serif-Bold.ttf".
        String path = FONTS_ASSET_DIR + File
                .separator + styledName + FONT_EXTENSION;
        Timber.d("loading "+name+" from assets: "+path);
        try {
            AssetManager assets = mAppContext.getAssets();
            // Opening and closing the asset is a check that it exists: a missing file throws
            // IOException, which is swallowed, and typeface stays null.
            assets.open(path).close();
            typeface = Typeface.createFromAsset(assets, path);
        } catch (IOException e) {
        }

        if(typeface != null) {
            Timber.d("put to cache: "+styledName);
            cache.put(styledName, typeface);
            return typeface;
        }

        // fall back to the font file without style suffix
        Timber.d("loading "+name+" miss");
        // Fallback path without the suffix, for example "fonts/Serif.ttf".
        path = FONTS_ASSET_DIR + File
                .separator + name + FONT_EXTENSION;
        Timber.d("loading "+name+" from assets: "+path);
        try {
            AssetManager assets = mAppContext.getAssets();
            assets.open(path).close();
            typeface = Typeface.createFromAsset(assets, path);
        } catch (IOException e) {
        }

        if(typeface != null) {
            Timber.d("put to cache: "+name);
            // The plain-file typeface is stored under the styled key, so the next call for this
            // style is a direct hit.
            cache.put(styledName, typeface);
        } else {
            Timber.d("loading "+name+" miss - put null to font cache");
            cache.put(styledName, null);
        }
        return typeface;
    }

    /**
     * NORMAL, and any value outside the three listed styles, maps to the "-Regular" suffix.
     */
    private String createName(@NonNull String name, @TypefaceStyle int style) {
        switch(style) {
            case Typeface.BOLD:
                return name + "-Bold";
            case Typeface.ITALIC:
                return name + "-Italic";
            case Typeface.BOLD_ITALIC:
                return name + "-BoldItalic";
            default:
                return name + "-Regular";
        }
    }

    @IntDef({Typeface.BOLD, Typeface.ITALIC, Typeface.BOLD_ITALIC, Typeface.NORMAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypefaceStyle {
    }
}
