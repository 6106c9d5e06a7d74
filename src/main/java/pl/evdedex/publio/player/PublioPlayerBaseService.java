/*
 * Holds the playback state shared with subclasses: the ExoPlayer (built by the subclass), a coarse
 * State value, the cover info and the listener interfaces. The position getter and setter check
 * playerState before touching the player, so they only reach it after it has been set up. In
 * NOT_INITIALIZED or PAUSED_BY_SYSTEM, reads return 0 and seeks do nothing.
 */
package pl.evdedex.publio.player;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.IntDef;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import timber.log.Timber;

public class PublioPlayerBaseService extends Service {

    protected final String TAG = "PublioPlayerService";

    /**
     * Used both as the PlayerNotificationManager id and as the startForeground id, which Android
     * requires to be non-zero.
     */
    protected static final int PLAYER_NOTIFICATION_ID = 17;

    protected static final int PROGRESS_RESOLUTION = 900;
    protected PlaylistProvider mPlaylistProvider;
    protected ExoPlayer player;
    protected NotificationInfo mNotificationInfo;
    protected boolean resumeAfterPause = false;
    protected PlaybackObserver mPlaybackObserver;
    protected Handler mProgressHandler;
    protected Runnable mProgressTimerAction;
    protected boolean pausedByUser = false;
    protected static final float VOLUME_NORMAL = 1.0f;
    protected static final float VOLUME_DUCK = .5f;
    protected float speedIncrement = 0f;

    @State
    protected int playerState = State.NOT_INITIALIZED;

    /**
     * With SOURCE retention, only tooling checks these values; at runtime they are plain ints. No
     * state uses 0, and NOT_INITIALIZED is -1.
     */
    @IntDef({
            State.NOT_INITIALIZED, State.INITIALIZED, State.PLAYING, State.PAUSED, State.PAUSED_BY_SYSTEM, State.COMPLETED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int NOT_INITIALIZED = -1;
        int INITIALIZED = 1;
        int PLAYING = 2;
        int PAUSED = 3;
        int PAUSED_BY_SYSTEM = 4;
        int COMPLETED = 5;
    }

    public interface PlaylistProvider {

        void startNext();

        void startPrevious();

        boolean startWhenStopped();

        void requestUnbind();
    }

    /**
     * Always the main looper, which is the thread onCreate runs on and so the ExoPlayer's
     * application thread.
     */
    public Looper getLooper() {
        return getMainLooper();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void setPlaylistProvider(PlaylistProvider playlistProvider) {
        mPlaylistProvider = playlistProvider;
    }

    public float getCurrentSpeedIncrement() {
        return speedIncrement;
    }

    public int getCurrentPosition() {
        // Positions are in milliseconds, and intValue wraps any value above Integer.MAX_VALUE,
        // about 24.8 days.
        Long res = 0L;
        switch (playerState) {
            case PublioPlayerBaseService.State.INITIALIZED:
            case PublioPlayerBaseService.State.PAUSED:
            case PublioPlayerBaseService.State.PLAYING:
            case PublioPlayerBaseService.State.COMPLETED:
                res = player.getCurrentPosition();
                break;
            default:
                break;
        }
        return res.intValue();
    }

    /**
     * Clamps the target to the range from 0 to the duration, once known, so -500 becomes 0, and
     * 70000 becomes 60000 when the duration is 60000. The seek happens only in INITIALIZED, PAUSED or PLAYING
     * and is silently ignored in any other state.
     */
    public void setCurrentPosition(long position) {
        long desiredPosition = position;

        Timber.v("{%d} move to position %d", playerState, desiredPosition);
        if (desiredPosition < 0) {
            desiredPosition = 0;
        }

        switch (playerState) {
            case PublioPlayerBaseService.State.INITIALIZED:
            case PublioPlayerBaseService.State.PAUSED:
            case PublioPlayerBaseService.State.PLAYING: {
                // getDuration returns a negative C.TIME_UNSET while the duration is unknown, which
                // is why the clamp requires max >= 0.
                long max = player.getDuration();
                if (max >= 0 && desiredPosition >= max) {
                    desiredPosition = max;
                }

                player.seekTo(desiredPosition);
            }
            break;

            default:
                break;
        }
    }

    /**
     * A listener kept in mPlaybackObserver for playback events. onProgressChanged takes an int
     * position, like getCurrentPosition.
     */
    public interface PlaybackObserver {
        void onStarted(MediaItem track);

        void onPaused();

        void onResumed();

        void onPlaybackEnded();

        void onStopped();

        void onClosed();

        void onPrepared();

        void onChapterTransition(MediaItem track);

        void onProgressChanged(int position);
    }

    /**
     * Used as the MediaSessionCompat tag when the subclass creates its session.
     */
    protected static final String MEDIA_SESSION_TAG = "pl.evdedex.publio.AudioPlayer";

    public interface OnPlaybackCompletedListener {
        void onPlaybackCompleted();
    }

}
