/*
 * Plays a list of chapters on the inherited ExoPlayer and lets bound clients control it through
 * PlayerBinder. Binder calls that change playback are posted to the service's looper so they run
 * in order, while the query, seek and speed calls run on the caller's thread. playerState keeps
 * this service's own view of the player beside ExoPlayer's: -1 while stopped or loading, 1
 * prepared, 2 playing, 3 paused and 5 completed. The player listener moves between these states,
 * and it starts and stops a timer that reports the position to the PlaybackObserver about every
 * 900 ms. A receiver registered in onCreate pauses when audio becomes noisy, handles the close
 * action and forwards media buttons to the session.
 */
package pl.evdedex.publio.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.mivelio.library.epubreader.internal.log.Logger;

import timber.log.Timber;

public class PublioPlayerService extends PublioExoPlayerService {

    public static String ACTION_PLAYER_CURRENT_POSITION = "pl.evdedex.publio.ACTION_PLAYER_CURRENT_POSITION";
    public static String PLAYER_CURRENT_POSITION = "PLAYER_CURRENT_POSITION";
    public static String PLAYER_SERVICE_PRODUCT_ID = "PLAYER_SERVICE_PRODUCT_ID";
    public static String PLAYER_SERVICE_PRODUCT_TITLE = "PLAYER_SERVICE_PRODUCT_TITLE";

    /**
     * A single binder, returned by onBind to every client.
     */
    private final IBinder mBinder = new PlayerBinder();

    /**
     * Read by onPlayerReady when state -1 ends: true resumes and false pauses. startPlayback and
     * resumePlayback set it true while loading, and pause sets it false.
     */
    private boolean playAfterPrepare = true;
    /**
     * While false, startPlayback resets the volume to 1.0. startPlayback and resumePlayback set
     * it, and stop clears it.
     */
    private boolean requestedAudioFocus = false;

    private PublioPlayerBaseService.OnPlaybackCompletedListener mOnPlaybackCompleted;

    public class PlayerBinder extends Binder {

        /**
         * Replaces the notification info, which the large icon (cover) is read from, and
         * redraws the notification.
         */
        public void update(NotificationInfo newInfo)
        {
            // The info is swapped on the looper thread, just before invalidate redraws the
            // notification, so the redraw reads the new cover.
            new Handler(getLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    mNotificationInfo = newInfo;
                    playerNotificationManager.invalidate();
                }
            });
        }

        /**
         * The player's media session, which a media browser (the car host) hands to its clients
         * so that they control this player.
         */
        public MediaSessionCompat.Token getSessionToken() {
            return mediaSession.getSessionToken();
        }

        /**
         * Does nothing for an empty playlist. startPlayback runs later on the looper, so its
         * exceptions are logged there and are never thrown to the caller. fromChapter is matched
         * against Chapter.position and is not a list index.
         */
        public void play(List<Chapter> playlist, NotificationInfo info, int fromChapter, long fromProgressMillis, float speedIncrement) throws IOException {
            if (playlist.size()>0)
            {
                new Handler(getLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            startPlayback(playlist, info, fromChapter, fromProgressMillis, speedIncrement);
                        } catch (Exception e) {
                            Logger.e("Publio", e.getLocalizedMessage());
                        }
                    }
                });
            }
        }

        public void resume() {
            new Handler(getLooper()).post(new Runnable()
            {
                @Override
                public void run() {
                    PublioPlayerService.this.resumePlayback();
                }
            });
        }

        public void pause() {
            new Handler(getLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    // true marks the pause as the user's.
                    PublioPlayerService.this.pause(true);
                }
            });
        }

        public void stop() {
            new Handler(getLooper()).post(new Runnable()
            {
                @Override
                public void run() {
                    PublioPlayerService.this.stop();
                }
            });
        }

        /**
         * Posted like the playback commands above, so a position set right after play (going to
         * a bookmark) applies to the chapter that play starts, not to the one it replaces. While
         * that chapter is still loading (state -1 with items), its start position is replaced.
         */
        public void setCurrentPosition(int currentPosition)
        {
            new Handler(getLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // For example, play followed by setCurrentPosition(90000) seeks the first item
                    // to 90 s before it is ready, and a negative value becomes 0.
                    if (playerState == -1 && player.getMediaItemCount() > 0) {
                        player.seekTo(0, Math.max(0, currentPosition));
                    } else {
                        PublioPlayerService.this.setCurrentPosition(currentPosition);
                    }
                }
            });
        }

        /**
         * This call and the ones below run straight away on the caller's thread. A seek made right
         * after play can therefore run before the posted playback has started.
         */
        public void stopWithInfo(NotificationInfo notificationInfo)
        {
            PublioPlayerService.this.stopWithInfo(notificationInfo);
        }

        public int getCurrentPosition()
        {
            return PublioPlayerService.this.getCurrentPosition();
        }

        /**
         * millis is relative to the current position, so -15000 rewinds 15 s.
         */
        public void seek(int millis)
        {
            PublioPlayerService.this.seek(millis);
        }

        /**
         * The value is an offset from normal speed. setSpeedIncrement clamps it at -0.2 and
         * applies it as 1 + increment.
         */
        public void setSpeedIncrement(float speed)
        {
            PublioPlayerService.this.setSpeedIncrement(speed);
        }

        public float getCurrentSpeedIncrement() {
            return PublioPlayerService.this.getCurrentSpeedIncrement();
        }

        public boolean isReady()
        {
            return PublioPlayerService.this.isReady();
        }

        public void setOnPlaybackCompletedListener(PublioPlayerBaseService.OnPlaybackCompletedListener listener) {
            PublioPlayerService.this.setOnPlaybackCompletedListener(listener);
        }

        public void setPlaylistProvider(PublioPlayerBaseService.PlaylistProvider provider) {
            PublioPlayerService.this.setPlaylistProvider(provider);
        }

        public void setPlaybackObserver(PublioPlayerBaseService.PlaybackObserver observer) {
            PublioPlayerService.this.setPlaybackObserver(observer);
        }
    }

    private final class PlayerBroadcastReceiver extends BroadcastReceiver
    {
        static final String ACTION_CLOSE_SERVICE = "pl.evdedex.publio.Player.Exit";

        /**
         * Takes three actions: audio becoming noisy, media buttons passed on by
         * PlayerMediaButtonReceiver, and closing the service.
         */
        IntentFilter getBroadcastFilter()
        {
            IntentFilter result = new IntentFilter();
            result.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            result.addAction("pl.evdedex.publio.Player.MediaButtonAction");
            result.addAction(ACTION_CLOSE_SERVICE);

            return result;
        }

        /**
         * Builds a broadcast that this receiver answers by stopping the service. setPackage keeps
         * it inside this app.
         */
        Intent getCloseServiceIntent()
        {
            Intent result = new Intent();
            result.setPackage(getPackageName());
            result.setAction(ACTION_CLOSE_SERVICE);
            return result;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            switch (action)
            {
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    // Counted as a pause not made by the user. If already paused (state 3), this
                    // also clears resumeAfterPause.
                    PublioPlayerService.this.pause(false);
                    break;

                case ACTION_CLOSE_SERVICE:
                    PublioPlayerService.this.requestStopService();
                    break;

                // A media button handed on by PlayerMediaButtonReceiver drives the session as its
                // controller's buttons do.
                case PlayerMediaButtonReceiver.ACTION:
                    Intent button = intent.getParcelableExtra(PlayerMediaButtonReceiver.EXTRA_INTENT);
                    mediaSession.getController().dispatchMediaButtonEvent(button.getParcelableExtra(Intent.EXTRA_KEY_EVENT));
                    break;
            }
        }
    }

    @Inject
    AudioManager mAudioManager;

    private PlayerBroadcastReceiver mReceiver;

    /**
     * The Handler is bound to the looper of the thread calling this method, which is onCreate's
     * thread. The timer action reposts itself every 900 ms until it is removed.
     * onIsPlayingChanged(true) starts it, and pause, READY, ENDED and the other playback states
     * remove it. The position is read on the service's looper.
     */
    protected void startProgressHandler()
    {
        mProgressHandler = new Handler();
        mProgressTimerAction = () -> {
            try
            {
                if (mPlaybackObserver!=null)
                {
                    new Handler(getLooper()).post(new Runnable() {
                        @Override
                        public void run()
                        {
                            mPlaybackObserver.onProgressChanged(PublioPlayerService.this.getCurrentPosition());
                        }
                    });
                }
            }
            catch (Exception e)
            {
                Log.e("Progress Timer Error", e.getLocalizedMessage());
            }
            // The repost happens even after an exception, so one failing report does not stop
            // later ones.
            mProgressHandler.postDelayed(mProgressTimerAction, 900);
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.i("PublioPlayerService", "OnCreate service");
        PublioAgoraApplication.getComponent(this).injectService(this);

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                Logger.i("PublioPlayerService", String.format("Playback state: %d", state));

                switch (state) {
                    case Player.STATE_READY:
                        onPlayerReady();
                        break;
                    case Player.STATE_ENDED:
                        onPlaybackEnded();
                        // Once playback has ended, no further progress reports are sent.
                        mProgressHandler.removeCallbacks(mProgressTimerAction);
                        break;
                    default:
                        // Idle and buffering also stop the timer. It restarts only when
                        // onIsPlayingChanged reports true.
                        mProgressHandler.removeCallbacks(mProgressTimerAction);
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    // A delay of 0 sends the first position report right away instead of after 900
                    // ms.
                    mProgressHandler.postDelayed(mProgressTimerAction, 0);
                } else {
                    mProgressHandler.removeCallbacks(mProgressTimerAction);
                }
                if (mPlaybackObserver != null) {
                    if (isPlaying) {
                        mPlaybackObserver.onResumed();
                    } else {
                        mPlaybackObserver.onPaused();
                    }
                }
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                if (mediaItem != null) {
                    Logger.i("PublioPlayerService", String.format("MediaItem transition: %s (%s); reason: %d", mediaItem.mediaId, mediaItem.mediaMetadata.subtitle, reason));
                    // Transitions caused by setMediaItems are skipped, because startPlayback
                    // reports the first item through onStarted. Automatic moves and seeks into the
                    // next chapter do reach onChapterTransition.
                    if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED && mPlaybackObserver != null) {
                        mPlaybackObserver.onChapterTransition(mediaItem);
                    }
                }
            }
        });

        mReceiver = new PlayerBroadcastReceiver();
        // From Tiramisu the receiver is registered as not exported. The app's own broadcasts and
        // system broadcasts such as the noisy-audio action still reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            registerReceiver(mReceiver, mReceiver.getBroadcastFilter(), Context.RECEIVER_NOT_EXPORTED);
        }
        else
        {
            registerReceiver(mReceiver, mReceiver.getBroadcastFilter());
        }
        // The listener above uses mProgressHandler and mProgressTimerAction once playback starts,
        // so they are created here, in onCreate.
        startProgressHandler();
    }

    @Override
    public void onDestroy() {
        Timber.v("** DESTROY **");
        // The observer gets onClosed first. The stop below can then also send onStopped if
        // playback was not already stopped.
        if (mPlaybackObserver != null) {
            mPlaybackObserver.onClosed();
        }
        mProgressHandler.removeCallbacks(mProgressTimerAction);

        unregisterReceiver(mReceiver);
        stop();
        super.onDestroy();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public IBinder onBind(Intent intent) { return mBinder; }

    /**
     * Chapters before the one whose position equals fromChapter are skipped, and every chapter
     * after it is kept. For example, positions 0..4 with fromChapter 2 give items 2, 3 and 4. If
     * no position matches, the list stays empty and playback is refused.
     */
    private void startPlayback(List<Chapter> chapters, NotificationInfo info, int fromChapter, long fromProgressMillis, float speedIncrement) throws IOException {
        this.mNotificationInfo = info;
        this.speedIncrement = speedIncrement;

        mProgressHandler.removeCallbacks(mProgressTimerAction);
        player.pause();

        // Setting -1 makes the next READY go through onPlayerReady's prepare branch. It also lets
        // the binder's setCurrentPosition replace the start position while the item loads.
        playerState = -1;
        playAfterPrepare = true;

        if (!requestedAudioFocus) {
            player.setVolume(1.0f);
        }
        requestedAudioFocus = true;

        // The speed is 1 + increment, so 0.25 plays at 1.25x. Unlike setSpeedIncrement, no lower
        // clamp is applied here.
        PlaybackParameters playbackParameters = new PlaybackParameters(1 + this.speedIncrement);
        player.setPlaybackParameters(playbackParameters);

        List<MediaItem> mediaItems = new ArrayList<>();
        for (Chapter chapter: chapters) {
            if (chapter.position != fromChapter && mediaItems.size() <= 0) {
                continue;
            }
            mediaItems.add(chapter.toMediaItem());
        }
        Logger.i("PublioPlayerService", String.format("Playlist size: %d", mediaItems.size()));

        if (mediaItems.size() > 0) {
            player.setMediaItems(mediaItems);
            player.prepare();
            // Item 0 is the fromChapter chapter, so fromProgressMillis is an offset within that
            // chapter.
            player.seekTo(0, fromProgressMillis);
            player.play();

            if (mPlaybackObserver != null) {
                mPlaybackObserver.onStarted(mediaItems.get(0));
            }
        } else {
            Logger.i("PublioPlayerService", String.format("Playback refused, playlist size: %d", mediaItems.size()));
        }
    }

    private void onPlaybackEnded()
    {
        Timber.v("{%d} onPlaybackEnded", playerState);

        // completed
        playerState = 5;
        if (mOnPlaybackCompleted != null) {
            mOnPlaybackCompleted.onPlaybackCompleted();
        }
        if (mPlaybackObserver != null) {
            mPlaybackObserver.onPlaybackEnded();
        }
    }

    /**
     * From states -1, 1, 2 and 5 the state is set to 1, and then the method plays or pauses
     * according to playAfterPrepare. A READY that follows a seek while playing therefore passes
     * through 1 back to 2.
     */
    private void onPlayerReady()
    {
        Timber.v("{%d} player prepared", playerState);
        player.getDuration();
        // READY comes again after every seek: a paused player stays paused at the new position.
        if (playerState != 3) {
            // prepared
            playerState = 1;
            if (playAfterPrepare) {
                this.resumePlayback();
            } else {
                this.pause(false);
            }
        }
        if (mPlaybackObserver != null) {
            mPlaybackObserver.onPrepared();
        }
        // READY always stops the progress timer. Only onIsPlayingChanged(true) starts it again.
        mProgressHandler.removeCallbacks(mProgressTimerAction);
    }

    private boolean onPlayerError(MediaPlayer mp, int what, int extra) {
        Timber.w("{%d} ERROR (%d,%d)", playerState, what, extra);
        playerState = -1;
        return false;
    }

    /**
     * In state -1 the resume is deferred until onPlayerReady. In state 5 (completed) nothing
     * happens. States 1 to 3 reapply the speed and then play.
     */
    public void resumePlayback() {
        Timber.v("{%d} resume playback", playerState);
        switch (playerState) {
            case -1:
                playAfterPrepare = true;
                break;
            case 1:
            case 2:
            case 3:
                requestedAudioFocus = true;
                setSpeedIncrement(speedIncrement);

                player.setPlayWhenReady(true);
                // playing
                playerState = 2;
                if (mPlaybackObserver != null) {
                    mPlaybackObserver.onResumed();
                }
        }
    }

    /**
     * Worked cases for the switch below. From 2, the player is paused, the state becomes 3 and
     * onPaused is sent. From 1, only the state and onPaused change. From 3 with pausedByUser
     * false, resumeAfterPause is cleared and onPaused is sent again. From 5, only the flags
     * change. stopForeground(false) keeps the notification shown.
     */
    public void pause(boolean pausedByUser) {
        Timber.v("{%d} pause playback", playerState);
        stopForeground(false);
        this.pausedByUser = pausedByUser;
        resumeAfterPause = true;
        // Cases intentionally fall through
        switch (playerState) {
            case -1:
                playAfterPrepare = false;
                break;

            case 3:
                if (!this.pausedByUser) {
                    resumeAfterPause = false;
                }
            case 2:
                player.setPlayWhenReady(false);
            case 1:
                // paused
                playerState = 3;
                if (mPlaybackObserver != null) {
                    mPlaybackObserver.onPaused();
                }
                break;
        }
    }

    public void stop() {
        stop(true);
    }

    /**
     * While the state is -1, including while a new playlist is still loading, nothing is done.
     * Otherwise the player is emptied and onStopped is sent.
     */
    private void stop(boolean notifyObserver)
    {
        Timber.v("{%d} stop", playerState);
        if (playerState != -1) {
            player.stop();
            player.clearMediaItems();

            playerState = -1;
            requestedAudioFocus = false;
            stopForeground(false);
            if (mPlaybackObserver != null) {
                mPlaybackObserver.onStopped();
            }
        }
    }

    /**
     * Stops as stop() does, onStopped included, then keeps the new notification info.
     */
    private void stopWithInfo(NotificationInfo info)
    {
        Timber.v("{%d} stopWithInfo", playerState);
        stop(false);
        this.mNotificationInfo = info;
    }

    public void seek(int millis)
    {
        Timber.v("{%d} seek %d", playerState, millis);
        setCurrentPosition(getCurrentPosition() + millis);
    }

    /**
     * Only the lower bound is clamped, so -0.5 becomes -0.2 and plays at 0.8x. Larger values pass
     * through unchanged. The play-when-ready value is read first so that a paused player stays
     * paused afterwards.
     */
    private void setSpeedIncrement(float increment) {
        speedIncrement = increment;
        if (speedIncrement < -0.2f)
        {
            speedIncrement = -0.2f;
        }

        float normalizedIncrement = speedIncrement + 1;
        boolean wasPlaying = player.getPlayWhenReady();

        // Pause the player before changing the playback parameters
        player.setPlayWhenReady(false);
        PlaybackParameters playbackParameters = new PlaybackParameters(normalizedIncrement);
        player.setPlaybackParameters(playbackParameters);

        // Resume the playback if we paused it above
        player.setPlayWhenReady(wasPlaying);
    }

    /**
     * True for states 1, 2, 3 and 5 (prepared, playing, paused, completed). False only for -1.
     */
    private boolean isReady() {
        return playerState == 1
                || playerState == 2
                || playerState == 3
                || playerState == 5;
    }

    /**
     * Unlike pause and stop, stopForeground(true) also removes the notification. The playlist
     * provider, if set, is then asked to unbind from this service.
     */
    private void requestStopService() {
        Timber.v("requestStopService");
        stop(false);
        stopForeground(true);
        if (mPlaylistProvider != null) {
            mPlaylistProvider.requestUnbind();
        }
    }

    /**
     * Called by onPlaybackEnded before the observer's onPlaybackEnded. Passing null turns it off.
     */
    public void setOnPlaybackCompletedListener(PublioPlayerBaseService.OnPlaybackCompletedListener listener) {
        mOnPlaybackCompleted = listener;
    }

    private void setPlaybackObserver(PublioPlayerBaseService.PlaybackObserver observer) {
        mPlaybackObserver = observer;
    }
}
