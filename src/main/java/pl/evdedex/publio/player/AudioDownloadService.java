/*
 * Plugs into ExoPlayer's download service framework: the base DownloadService calls the three
 * overrides to get its download manager, foreground notification and job scheduler, and the
 * constructor passes the base class a fixed integer.
 */
package pl.evdedex.publio.player;

import android.app.Notification;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;

import java.util.List;

public class AudioDownloadService extends DownloadService {
    protected AudioDownloadService() {
        super(-1000);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        return null;
    }

    @Override
    protected Scheduler getScheduler() {
        return null;
    }
}
