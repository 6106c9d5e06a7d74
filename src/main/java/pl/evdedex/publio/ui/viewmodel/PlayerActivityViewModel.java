/*
 * Holds the player screen's bindable state: a fixed title resource, the audio title passed in and
 * a drawer-open flag. The constructor injects dependencies, stores the title and hands the
 * playback request to the playback manager, so playback is prepared as soon as the view model
 * exists. onCreateOptionsMenu must run before switchMode, which uses the two menu items it caches.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import io.reactivex.subjects.Subject;
import io.reactivex.subjects.UnicastSubject;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.player.PlaybackRequest;
import pl.evdedex.publio.ui.activities.base.BaseActivity;

public class PlayerActivityViewModel extends BaseViewModel {

    @Inject
    PlaybackManager mPlaybackManager;

    private final ObservableInt title = new ObservableInt(R.string.player__title);

    private final ObservableField<String> audioTitle = new ObservableField<>("");

    private final ObservableBoolean drawer = new ObservableBoolean(false);

    /**
     * A UnicastSubject accepts only one observer, so only a single subscriber can receive the
     * messages.
     */
    private final Subject<String> mSnackBarMessageSubject = UnicastSubject.create();

    private MenuItem menuItemLightMode;
    private MenuItem menuItemDarkMode;

    public PlayerActivityViewModel(BaseActivity activity, PlaybackRequest playbackRequest, String title) {

        PublioAgoraApplication.getComponent(activity).inject(this);
        setActivity(activity);

        audioTitle.set(title);

        // Runs after injection because mPlaybackManager is only set by inject.
        mPlaybackManager.prepareForPlayback(playbackRequest);
    }

    public ObservableInt getTitle() {
        return title;
    }

    public ObservableField<String> getAudioTitle() {
        return audioTitle;
    }

    public ObservableBoolean getDrawer() {
        return drawer;
    }

    /**
     * Flips the flag on each call, so two calls bring the drawer back to its earlier state.
     */
    public void toggleDrawer() {
        drawer.set(!drawer.get());
    }

    public Subject<String> getSnackBarMessageSubject() {
        return mSnackBarMessageSubject;
    }

    public void onCreateOptionsMenu(Menu menu) {
        // Caches both items so switchMode can change their visibility later without the menu.
        menuItemLightMode = menu.findItem(R.id.action_light_mode);
        menuItemDarkMode = menu.findItem(R.id.action_dark_mode);
    }

    public void onPrepareOptionsMenu(Menu menu) {

    }

    /**
     * Shows exactly one of the two items: the light-mode item when lightMode is true, the
     * dark-mode item when it is false.
     */
    public void switchMode(boolean lightMode) {
        menuItemLightMode.setVisible(lightMode);
        menuItemDarkMode.setVisible(!lightMode);
    }
}
