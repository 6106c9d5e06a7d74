/*
 * Tests the player's notification and media session while an audiobook plays, after opening the
 * audiobook and playing its first chapter. One test checks the notification's text, the foreground
 * service and the session it carries, then taps it and follows the splash and main screens back to
 * the player. The other sends a media button broadcast and checks that the manifest receiver hands
 * it on inside the app and that this pauses playback. It then drives play and pause through the
 * session callback. The helpers wait for the notification and build a controller over the session
 * token it must carry.
 */
package pl.evdedex.publio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.session.MediaController;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaController;

import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.PlayerSteps;
import pl.evdedex.publio.ui.activities.MainActivity;
import pl.evdedex.publio.ui.activities.PlayerActivity;
import pl.evdedex.publio.ui.activities.SplashScreenActivity;

/** The playback notification, the media session and the media buttons, with an audiobook playing. */
@RunWith(RobolectricTestRunner.class)
public class PlayerNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls for up to 3000 ms, as the notification may not be posted yet.
     */
    private Notification notification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(PlayerSteps.playUntil(() -> shadowOf(manager).getNotification(PublioPlayerBaseService.PLAYER_NOTIFICATION_ID) != null, 3000));
        return shadowOf(manager).getNotification(PublioPlayerBaseService.PLAYER_NOTIFICATION_ID);
    }

    /**
     * A controller of the player's session, checked to be the one the notification carries.
     * (Robolectric carries calls only over the session's own compat token.)
     */
    private MediaControllerCompat controller(Notification notification) {
        // The framework token in the notification's EXTRA_MEDIA_SESSION must equal the one held
        // inside the session's compat token.
        assertEquals(PlayerSteps.sessionToken().getToken(), notification.extras.getParcelable(Notification.EXTRA_MEDIA_SESSION));
        return new MediaControllerCompat(app, PlayerSteps.sessionToken());
    }

    @Test
    public void notificationShowsThePlaybackAndOpensThePlayerAgain() {
        FragmentActivity player = PlayerSteps.openAudiobook();
        PlayerSteps.playFirstChapter(player);
        PlayerSteps.play(500);

        Notification notification = notification();
        assertEquals(PlayerSteps.AUDIOBOOK_TITLE, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // AUDIOBOOK_FILE is a format string, and chapter 1's file name must be the notification's
        // text.
        assertEquals(String.format(PlayerSteps.AUDIOBOOK_FILE, 1), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // This must be the same notification the service last passed when going to the foreground.
        assertEquals(notification, shadowOf(PlayerSteps.service).getLastForegroundNotification());
        MediaControllerCompat controller = controller(notification);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());

        // the user has left the player; tapping the notification opens it again through the splash screen
        player.finish();
        Activity splash = AppDriver.start(shadowOf(notification.contentIntent).getSavedIntent());
        assertEquals(SplashScreenActivity.class, splash.getClass());
        Activity main = AppDriver.next(splash, 10000);
        assertEquals(MainActivity.class, main.getClass());
        Activity again = AppDriver.next(main, 10000);
        assertEquals(PlayerActivity.class, again.getClass());
        assertTrue(AppDriver.texts(again).contains(PlayerSteps.AUDIOBOOK_TITLE));
        // Playback must have continued through all of these screens.
        assertTrue(PlayerSteps.app(PlaybackManager.class).isPlaying(PlayerSteps.request()));
    }

    /**
     * The system's part that Robolectric's framework session leaves out: a button that a controller
     * dispatches reaches the player's session.
     */
    @Implements(MediaController.class)
    public static class ShadowSessionController extends ShadowMediaController {
        /**
         * Wraps the key event in an ACTION_MEDIA_BUTTON intent and returns whatever the session
         * callback returns for it.
         */
        @Implementation
        protected boolean dispatchMediaButtonEvent(KeyEvent event) {
            return PlayerSteps.sessionCallback().onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, event));
        }
    }

    @Test
    @Config(shadows = ShadowSessionController.class)
    public void mediaButtonsReachThePlayer() {
        FragmentActivity player = PlayerSteps.openAudiobook();
        PlayerSteps.playFirstChapter(player);

        // the receiver is declared for the system's media button broadcast, and hands a press on inside the app
        Intent press = new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName())
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
        // Exactly one receiver in the package must answer the media button action, and it must be
        // PlayerMediaButtonReceiver.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(press, 0);
        assertEquals(1, receivers.size());
        assertEquals(PlayerMediaButtonReceiver.class.getName(), receivers.get(0).activityInfo.name);
        app.sendBroadcast(press);
        // Waits on a condition that never holds, which only lets 100 ms pass while the broadcast
        // is handled.
        AppDriver.waitUntil(() -> false, 100);
        Intent handedOn = null;
        // The last broadcast with the receiver's own action is kept; the original press travels
        // inside it under EXTRA_INTENT.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (PlayerMediaButtonReceiver.ACTION.equals(sent.getAction())) {
                handedOn = sent;
            }
        }
        // The handed-on broadcast must be limited to the app's own package.
        assertEquals(app.getPackageName(), handedOn.getPackage());
        assertEquals(Intent.ACTION_MEDIA_BUTTON, ((Intent) handedOn.getParcelableExtra(PlayerMediaButtonReceiver.EXTRA_INTENT)).getAction());
        // the player service hands the press on to its media session: the book pauses (not ends)
        assertTrue(PlayerSteps.playUntil(() -> !PlayerSteps.exo().getPlayWhenReady(), 1000));
        assertFalse(PlayerSteps.app(PlaybackManager.class).isPlaying(PlayerSteps.request()));

        // while the player's session is active the system hands the buttons to it: play, then pause
        MediaControllerCompat controller = controller(notification());
        // These calls go straight to the session callback, as the system does while the session is
        // active.
        PlayerSteps.sessionCallback().onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY)));
        assertTrue(PlayerSteps.playUntil(() -> PlayerSteps.exo().isPlaying(), 3000));
        PlayerSteps.sessionCallback().onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE)));
        assertTrue(PlayerSteps.playUntil(() -> !PlayerSteps.exo().isPlaying(), 3000));
        // The controller's view must also follow and reach STATE_PAUSED.
        assertTrue(PlayerSteps.playUntil(() -> controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED, 3000));
    }
}
