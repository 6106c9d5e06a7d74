package pl.evdedex.publio.automotive;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;

import pl.evdedex.publio.player.PublioPlayerService;

/**
 * Media browser for car hosts. It exposes a single root and no browsable items. A host finishes
 * connecting only once a session token is set, so the service binds the player service and hands
 * on the player's media session: the car then shows and controls the app's playback.
 */
public class AutomotiveMediaBrowserService extends MediaBrowserServiceCompat {

    private final String MY_MEDIA_ROOT_ID = "pl.evdedex.publio.automotive.root";

    private final ServiceConnection playerConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            setSessionToken(((PublioPlayerService.PlayerBinder) service).getSessionToken());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public AutomotiveMediaBrowserService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindService(new Intent(this, PublioPlayerService.class), playerConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        unbindService(playerConnection);
        super.onDestroy();
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Returns a root for every caller without checking package or uid, and passes no extras.
        return new MediaBrowserServiceCompat.BrowserRoot(MY_MEDIA_ROOT_ID,null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {

        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<MediaBrowserCompat.MediaItem>();
        // Sends an empty list for any parentId, the root included, so clients always get nothing
        // to browse.
        result.sendResult(mediaItems);
    }
}
