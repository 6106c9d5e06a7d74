/*
 * Builds an ExoPlayer set up for spoken audio and connects it to a PlayerNotificationManager and a
 * MediaSessionCompat, so playback can be driven from the notification and the system media
 * controls. onCreate creates these in order: the player, then the notification manager, then the
 * session, whose token is given to the notification, then the connector that turns timeline items
 * into queue descriptions. The service is its own notification listener and description adapter. A
 * posted notification puts the service in the foreground, and a cancelled one stops it. Titles,
 * text and the deep link are read from the current item's metadata.
 */
package pl.evdedex.publio.player;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.util.Util;

import pl.evdedex.publio.ui.activities.SplashScreenActivity;
import pl.evdedex.publio.utils.views.DeepLinkHelper;
import pl.mivelio.library.epubreader.internal.log.Logger;

public class PublioExoPlayerService extends PublioPlayerBaseService implements PlayerNotificationManager.NotificationListener, PlayerNotificationManager.MediaDescriptionAdapter {

    protected PlayerNotificationManager playerNotificationManager;
    protected MediaSessionCompat mediaSession;
    private MediaSessionConnector mediaSessionConnector;

    @Override
    public void onCreate() {
        super.onCreate();
        // Constant-bitrate seeking lets the extractor estimate byte offsets from the bitrate, so
        // streams without a seek index can still be seeked.
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory()
                .setConstantBitrateSeekingEnabled(true);

        // Passing true to setAudioAttributes makes the player request and react to audio focus
        // itself.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(C.CONTENT_TYPE_SPEECH)
                .build();
        // The player pauses when output becomes noisy, such as headphones being unplugged, and
        // WAKE_MODE_LOCAL keeps a CPU wake lock while it plays.
        player = new ExoPlayer.Builder(getApplicationContext())
                .setMediaSourceFactory(new DefaultMediaSourceFactory(getApplicationContext(), defaultExtractorsFactory))
                .setHandleAudioBecomingNoisy(true)
                .setWakeMode(C.WAKE_MODE_LOCAL)
                .setAudioAttributes(audioAttributes, true)
                .build();
        player.experimentalSetOffloadSchedulingEnabled(true);
        // With playWhenReady already true, any items prepared later start playing without a
        // separate play call.
        player.setPlayWhenReady(true);

        // 4. player notification and ongoing notification
        playerNotificationManager = new PlayerNotificationManager.Builder(
                this,
                PLAYER_NOTIFICATION_ID,
                getString(pl.evdedex.publio.R.string.player_notification_channel_id)
        )
                .setChannelNameResourceId(pl.evdedex.publio.R.string.application_notification_channel_description)
                .setSmallIconResourceId(pl.evdedex.publio.R.drawable.notyfication_icon)
                .setMediaDescriptionAdapter(this)
                .setNotificationListener(this)
                .build();

        // Once attached, the manager posts and cancels the notification as the player state
        // changes, which drives onNotificationPosted and onNotificationCancelled below.
        playerNotificationManager.setPlayer(player);

        // 5. MediaSession
        mediaSession = new MediaSessionCompat(getApplicationContext(), MEDIA_SESSION_TAG);
        mediaSession.setActive(true);
        // The session token makes the notification a media-style one tied to this session.
        playerNotificationManager.setMediaSessionToken(mediaSession.getSessionToken());

        mediaSessionConnector = new MediaSessionConnector(mediaSession);
        // Each queue entry is described by its own item (the chapter at windowIndex).
        // Title and subtitle must be set on every item because toString is called on them.
        mediaSessionConnector.setQueueNavigator(new TimelineQueueNavigator(mediaSession) {
            @Override
            public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
                MediaItem item = player.getMediaItemAt(windowIndex);
                // mediaId identifies the queue entry to the session, alongside the title and
                // subtitle shown to the user.
                return new MediaDescriptionCompat.Builder()
                        .setTitle(item.mediaMetadata.title.toString())
                        .setSubtitle(item.mediaMetadata.subtitle.toString())
                        .setMediaId(item.mediaId)
                        .build();
            }
        });
        mediaSessionConnector.setPlayer(player);
    }

    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        // The default listener behaviour runs first, then the service is promoted to the
        // foreground with the same id and notification.
        PlayerNotificationManager.NotificationListener.super.onNotificationPosted(notificationId, notification, ongoing);
        // Any exception from startForeground is logged and not rethrown, so playback continues
        // even if foreground status is refused.
        try {
            // From Android Q, the three-argument form declares the media-playback foreground type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(notificationId, notification);
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        // Any removal of the notification ends the service, whether or not the user dismissed it.
        stopSelf();
    }

    @Override
    public CharSequence getCurrentContentTitle(@NonNull Player player) {
        // With no current item, such as an empty playlist, the notification falls back to the app
        // name.
        if (player.getCurrentMediaItem() != null) {
            return player.getCurrentMediaItem().mediaMetadata.title.toString();
        }
        return getString(pl.evdedex.publio.R.string.app_name);
    }

    @Nullable
    @Override
    public PendingIntent createCurrentContentIntent(@NonNull Player player) {
        // discNumber and albumTitle are passed to DeepLinkHelper.formatAudiobookLink. A null
        // albumTitle becomes the text "null" through String.format.
        Intent intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        if (player.getCurrentMediaItem() != null) {
            // jeśli jest już otwarta konkretna książka
            if (player.getCurrentMediaItem().mediaMetadata.discNumber != null) {
                // to kliknięcie w powiadomienie otwiera ją a nie tylekran główny aplikacji
                intent.setData(Uri.parse(DeepLinkHelper.formatAudiobookLink(player.getCurrentMediaItem().mediaMetadata.discNumber,
                        String.format("%s", player.getCurrentMediaItem().mediaMetadata.albumTitle))));
            }
        }
        // CLEAR_TASK together with NEW_TASK replaces any existing task, so the splash screen
        // handles the intent from a fresh start.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int pendingIntentFlags;
        // FLAG_IMMUTABLE exists only from API 23. With FLAG_UPDATE_CURRENT and request code 0, one
        // PendingIntent is reused and its data is replaced each time the notification is rebuilt.
        if (Util.SDK_INT >= 23) {
            pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return PendingIntent.getActivity(getApplicationContext(), 0, intent, pendingIntentFlags);
    }

    @Nullable
    @Override
    public CharSequence getCurrentContentText(@NonNull Player player) {
        if (player.getCurrentMediaItem() != null) {
            return player.getCurrentMediaItem().mediaMetadata.subtitle.toString();
        }
        // An empty string leaves the second notification line blank when nothing is loaded.
        return "";
    }

    @Nullable
    @Override
    public Bitmap getCurrentLargeIcon(@NonNull Player player, @NonNull PlayerNotificationManager.BitmapCallback callback) {
        // The cover URL comes from the shared mNotificationInfo, not from the media item.
        // Returning null shows no large icon yet, and Glide later delivers the loaded bitmap
        // through callback.onBitmap.
        String url = mNotificationInfo.coverUrl;
        Glide.with(getApplicationContext())
                .asBitmap()
                .placeholder(pl.evdedex.publio.R.mipmap.icon)
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onBitmap(resource);
                    }

                    // Nothing needs releasing here, because the bitmap is handed to the callback
                    // rather than kept.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        return null;
    }

    @Override
    public void onDestroy() {
        // The session, the connector and the notification are detached before player.release, so
        // none of them touch a released player.
        mediaSession.setActive(false);
        mediaSession.release();
        mediaSessionConnector.setPlayer(null);
        playerNotificationManager.setPlayer(null);
        player.release();
        player = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // not read, and a recreated service runs onCreate again with a new, empty player.
        return START_STICKY;
    }
}
