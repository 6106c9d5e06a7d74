package pl.evdedex.publio.automotive;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Media browser for car hosts. It exposes a single root and no browsable items.
 */
public class AutomotiveMediaBrowserService extends MediaBrowserServiceCompat {

    private final String MY_MEDIA_ROOT_ID = "pl.evdedex.publio.automotive.root";

    public AutomotiveMediaBrowserService() {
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
