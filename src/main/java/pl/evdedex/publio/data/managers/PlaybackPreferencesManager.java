/*
 * Stores per-product audio playback state (last chapter id, position within it and speed) in one
 * private SharedPreferences file. Each value has its own key, built by formatting the product id
 * into a template, so products never share entries, and deleteLastUsedInfo removes all three at
 * once. Writes use apply(), which updates the in-memory preferences at once and saves to disk in
 * the background. Reads fall back to defaults when nothing was saved: -1 for the chapter and 0 for
 * position and speed.
 */
package pl.evdedex.publio.data.managers;

import android.content.Context;
import android.content.SharedPreferences;

import pl.mivelio.library.epubreader.internal.log.Logger;

public class PlaybackPreferencesManager {

    private static final String TAG = "PlaybackPreferencesManager";

    private final Context mContext;

    private SharedPreferences mPlaybackPreferences;

    private static final String KEY_PLAYER_PREFERENCES = "pl.publio.agora.Player.PREFERENCES";
    /**
     * Each template takes the product id through %d; for product 7 the chapter key ends with
     * "CHAPTER_ID_7".
     */
    private static final String KEY_PLAYER_PREFERENCES_CHAPTER_ID = "pl.publio.agora.Player.CHAPTER_ID_%d";
    private static final String KEY_PLAYER_PREFERENCES_POSITION = "pl.publio.agora.Player.POSITION_%d";
    private static final String KEY_PLAYER_PREFERENCES_SPEED = "pl.publio.agora.Player.SPEED_%d";


    public PlaybackPreferencesManager(Context context) {
        super();

        this.mContext = context;

    }

    /**
     * Opens the preferences file on first use and caches the handle, so later calls reuse the same
     * object.
     */
    private SharedPreferences playbackPreferences(){
        if(null == mPlaybackPreferences){
            mPlaybackPreferences = mContext.getSharedPreferences(KEY_PLAYER_PREFERENCES, Context.MODE_PRIVATE);
        }

        return mPlaybackPreferences;
    }

    public int getLastUsedChapterId(int productId){

        // A result of -1 means no chapter was stored for this product, which callers can test for.
        int id = playbackPreferences().getInt(String.format(KEY_PLAYER_PREFERENCES_CHAPTER_ID, productId), -1);
        return id;
    }

    /**
     * All three values go through one editor, so a single apply() writes them together.
     */
    public void setLastUsedChapterData(int productId, int chapterId, int position, float speed) {

        SharedPreferences.Editor editor = playbackPreferences().edit();

        editor.putInt(String.format(KEY_PLAYER_PREFERENCES_CHAPTER_ID, productId), chapterId);
        editor.putInt(String.format(KEY_PLAYER_PREFERENCES_POSITION, productId), position);
        editor.putFloat(String.format(KEY_PLAYER_PREFERENCES_SPEED, productId), speed);

        editor.apply();

        Logger.i(TAG, String.format("Set lat chapter index: %d - %d", productId, chapterId));

    }

    public int getLastUsedChapterPosition(int productId) {

        // A result of 0 is returned both for a stored position of 0 and for a product with nothing
        // stored.
        int id = playbackPreferences().getInt(String.format(KEY_PLAYER_PREFERENCES_POSITION, productId), 0);
        return id;
    }

    public void setLastUsedChapterPosition(int productId, int position) {

        SharedPreferences.Editor editor = playbackPreferences().edit();

        editor.putInt(String.format(KEY_PLAYER_PREFERENCES_POSITION, productId), position);

        editor.apply();

    }

    public float getLastUsedChapterSpeed(int productId) {

        // A 0f result means no speed was stored for this product.
        float id = playbackPreferences().getFloat(String.format(KEY_PLAYER_PREFERENCES_SPEED, productId), 0f);
        return id;
    }

    public void setLastUsedChapterSpeed(int productId, float speed) {

        SharedPreferences.Editor editor = playbackPreferences().edit();

        editor.putFloat(String.format(KEY_PLAYER_PREFERENCES_SPEED, productId), speed);

        editor.apply();
    }

    public void deleteLastUsedInfo(int productId) {

        SharedPreferences.Editor editor = playbackPreferences().edit();

        editor.remove(String.format(KEY_PLAYER_PREFERENCES_CHAPTER_ID, productId));
        editor.remove(String.format(KEY_PLAYER_PREFERENCES_POSITION, productId));
        editor.remove(String.format(KEY_PLAYER_PREFERENCES_SPEED, productId));

        editor.apply();

        Logger.i(TAG, String.format("Delete last used Info for product: %d", productId));
    }
}
