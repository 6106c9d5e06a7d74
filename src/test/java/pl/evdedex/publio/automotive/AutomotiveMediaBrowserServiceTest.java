/*
 * Checks, under Robolectric, that a media browser client reaching the app's browser service as a
 * car host does connects, gets an empty root, and is handed the player's media session. Audiobook
 * playback is started first through PlayerSteps. The service is then resolved by its interface
 * action, created, and registered with the shadow application so the client's bind reaches it.
 * Each asynchronous callback is awaited with PlayerSteps.playUntil. The closing checks pause
 * through the session callback and wait for both the player and PlaybackManager to stop.
 */
package pl.evdedex.publio.automotive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.media.MediaBrowserServiceCompat;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.testing.PlayerSteps;

/** A car host (Android Auto) browsing the app while an audiobook plays. */
@RunWith(RobolectricTestRunner.class)
public class AutomotiveMediaBrowserServiceTest {

    @Test
    public void aCarHostConnectsListsNothingAndControlsThePlayback() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity player = PlayerSteps.openAudiobook();
        PlayerSteps.playFirstChapter(player);

        // the host finds the app's browser service as Android Auto does, and binds it
        Intent browse = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(browse, 0);
        // Exactly one service in this package must answer the browser interface action; a missing
        // or second declaration fails here, before any binding.
        assertEquals(1, services.size());
        ComponentName name = new ComponentName(app, services.get(0).serviceInfo.name);
        AutomotiveMediaBrowserService browser = Robolectric.buildService(AutomotiveMediaBrowserService.class).create().get();
        // Registers the binder of the created service under the resolved name, so the bind made by
        // connect() receives this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(name, browser.onBind(browse.setComponent(name)));

        // Null means no callback yet. The wait below ends on either outcome, so a failed
        // connection fails on the next assertion instead of waiting out the timeout.
        AtomicReference<Boolean> connected = new AtomicReference<>();
        MediaBrowserCompat host = new MediaBrowserCompat(app, name, new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public void onConnected() {
                connected.set(true);
            }

            @Override
            public void onConnectionFailed() {
                connected.set(false);
            }
        }, null);
        host.connect();
        assertTrue(PlayerSteps.playUntil(() -> connected.get() != null, 5000));
        assertTrue(connected.get());

        // the root holds no items
        AtomicReference<List<MediaBrowserCompat.MediaItem>> children = new AtomicReference<>();
        host.subscribe(host.getRoot(), new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(@NonNull String parentId, @NonNull List<MediaBrowserCompat.MediaItem> items) {
                children.set(items);
            }
        });
        assertTrue(PlayerSteps.playUntil(() -> children.get() != null, 5000));
        assertTrue(children.get().isEmpty());

        // the session is the player's: the car sees it playing, and its pause pauses the app's playback
        assertEquals(PlayerSteps.sessionToken(), host.getSessionToken());
        // A separate controller built from the player's token reads the state the host sees.
        // Playback was started before connect(), so it must already be playing.
        MediaControllerCompat controller = new MediaControllerCompat(app, PlayerSteps.sessionToken());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());
        // Pause is called on the session callback directly. The two waits then check that the
        // player returned by exo() stops and that PlaybackManager reports the request as not
        // playing, each within 3000 ms.
        PlayerSteps.sessionCallback().onPause();
        assertTrue(PlayerSteps.playUntil(() -> !PlayerSteps.exo().isPlaying(), 3000));
        assertTrue(PlayerSteps.playUntil(() -> !PlayerSteps.app(PlaybackManager.class).isPlaying(PlayerSteps.request()), 3000));
        host.disconnect();
    }
}
