/*
 * Drives the audiobook player through play and pause, seeking, chapter changes, speed, bookmarks,
 * the sleep timer, chapter downloads and a product sample. open() reaches the player screen
 * through PlayerSteps. It keeps the fragment's binding and view model, read from private fields,
 * along with the app's PlaybackManager and the current PlaybackRequest. The helpers below read
 * chapter and download state through those last two. PlayerSteps.play and playUntil let playback
 * run for bounded times, so positions are checked within ranges, not exact values. The sample test
 * builds its own path from the launcher and fills only the player, binding and model fields.
 */
package pl.evdedex.publio.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.PlaybackPreferencesManager;
import pl.evdedex.publio.data.model.dto.ProductTileDto;
import pl.evdedex.publio.databinding.ActivityPlayerBinding;
import pl.evdedex.publio.databinding.FragmentPlayerBinding;
import pl.evdedex.publio.databinding.FragmentPlayerTableOfContentBinding;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.player.PlaybackRequest;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.PlayerSteps;
import pl.evdedex.publio.testing.ShopStandIn;
import pl.evdedex.publio.ui.fragments.PlayerFragment;
import pl.evdedex.publio.ui.fragments.PlayerTableOfContentFragment;
import pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel;
import pl.evdedex.publio.ui.viewmodel.PlayerTableOfContentFragmentViewModel;

/** The audiobook player's jobs, from the launcher through the shelf to the player screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * Set by open() or by the sample test; the helpers read through these fields, so open() must
     * run first in every test that uses playback or request.
     */
    private FragmentActivity player;
    private FragmentPlayerBinding binding;
    private PlayerFragmentViewModel model;
    private PlaybackManager playback;
    private PlaybackRequest request;

    private void open() {
        player = PlayerSteps.openAudiobook();
        PlayerFragment fragment = PlayerSteps.fragment(player, PlayerFragment.class);
        binding = PlayerSteps.field(fragment, "mBinding");
        model = PlayerSteps.field(fragment, "viewModel");
        // Chapter and download state is asked of the app's manager with the request the screen
        // plays, so chapter() and downloaded() see what the player sees.
        playback = PlayerSteps.app(PlaybackManager.class);
        request = PlayerSteps.request();
    }

    private void playFirstChapter() {
        PlayerSteps.playFirstChapter(player);
        // The pause icon shows that playback has started.
        assertEquals(R.drawable.ic_pause_black_56dp, model.getPlayPauseIcon().get());
    }

    private int chapter() {
        return playback.getCurrentChapter(request).position;
    }

    /**
     * Replays a user drag by calling the listener's start, change and stop callbacks, with the
     * change flagged as coming from the user; progress is in seconds, so 3 means 3000 ms.
     */
    private void dragSeekBarTo(int seconds) {
        SeekBar bar = binding.playerProgress;
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(seconds);
        listener.onProgressChanged(bar, seconds, true);
        listener.onStopTrackingTouch(bar);
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void playsAnAudiobookFromTheShelf() {
        open();
        playFirstChapter();
        ExoPlayer exo = PlayerSteps.exo();
        assertEquals("00:04", text(binding.duration));
        PlayerSteps.play(3000);
        assertEquals("00:02", text(binding.currentPosition));

        // pause, and the place is kept
        PlayerSteps.click(binding.playPause);
        assertTrue(PlayerSteps.playUntil(() -> !exo.isPlaying(), 5000));
        assertEquals(R.drawable.ic_play_arrow_selector, model.getPlayPauseIcon().get());
        PlaybackPreferencesManager preferences = PlayerSteps.app(PlaybackPreferencesManager.class);
        // Chapter id 1 is the chapter that was playing.
        assertEquals(1, preferences.getLastUsedChapterId(PlayerSteps.AUDIOBOOK));
        int kept = preferences.getLastUsedChapterPosition(PlayerSteps.AUDIOBOOK);
        // The stored place is in milliseconds; about three seconds of play land it between 2000
        // and 3500, which allows for start-up and pause delay.
        assertTrue(String.valueOf(kept), kept >= 2000 && kept <= 3500);

        // the seek bar dragged while paused moves the place, and the player stays paused there
        dragSeekBarTo(3);
        PlayerSteps.play(500);
        assertFalse(exo.isPlaying());
        // 3 s on the bar is 3000 ms, and the 100 ms window shows that a paused player did not move
        // during the half second.
        assertTrue(String.valueOf(exo.getCurrentPosition()), exo.getCurrentPosition() >= 3000 && exo.getCurrentPosition() < 3100);

        // play again goes on from there; 15 s back is the chapter's start
        PlayerSteps.click(binding.playPause);
        assertTrue(PlayerSteps.playUntil(exo::isPlaying, 5000));
        assertTrue(exo.getCurrentPosition() >= 3000);
        // From just over 3000 ms, a 15 s jump back would go below zero, so the position ends under
        // 500 ms.
        PlayerSteps.click(binding.replay10);
        assertTrue(exo.getCurrentPosition() < 500);

        // the seek bar, dragged to 3 s while playing: it plays on from there
        dragSeekBarTo(3);
        PlayerSteps.play(100);
        assertTrue(exo.isPlaying());
        // Up to 500 ms past 3000 is allowed for the 100 ms of play and the seek's delay.
        assertTrue(String.valueOf(exo.getCurrentPosition()), exo.getCurrentPosition() >= 3000 && exo.getCurrentPosition() < 3500);

        // 15 s forward passes the chapter's end: the next chapter is fetched and plays
        PlayerSteps.click(binding.forward10);
        // From 3 s, a 15 s jump passes the 4 s end of the chapter; chapter 2 is the pager's item
        // 1, since pages count from 0.
        assertTrue(PlayerSteps.playUntil(() -> chapter() == 2 && exo.isPlaying(), 15000));
        assertEquals(1, binding.chapterPager.getCurrentItem());

        // previous and next chapter
        PlayerSteps.click(binding.backButton);
        assertTrue(PlayerSteps.playUntil(() -> chapter() == 1 && exo.isPlaying(), 5000));
        assertEquals(0, binding.chapterPager.getCurrentItem());
        PlayerSteps.click(binding.forwardButton);
        assertTrue(PlayerSteps.playUntil(() -> chapter() == 2 && exo.isPlaying(), 5000));

        // speed: fifteen steps up reach +150 % (2.5x), the top
        View up = PlayerSteps.field(binding, "speedUpView");
        View down = PlayerSteps.field(binding, "speedDownView");
        View speed = PlayerSteps.field(binding, "currentSpeedView");
        assertEquals(player.getString(R.string.player_speed_normal), text(speed));
        // Each step adds 10 %: fifteen steps from normal give +150 %, that is speed 1 + 1.5 = 2.5,
        // and up turns off; one step down gives +140 %, or 2.4, and up is enabled again.
        for (int i = 0; i < 15; i++) {
            PlayerSteps.click(up);
        }
        assertEquals("+150%", text(speed));
        assertFalse(up.isEnabled());
        assertEquals(2.5f, exo.getPlaybackParameters().speed, 0.001f);
        PlayerSteps.click(down);
        assertEquals("+140%", text(speed));
        assertTrue(up.isEnabled());
        assertEquals(2.4f, exo.getPlaybackParameters().speed, 0.001f);
    }

    private FragmentPlayerTableOfContentBinding toc() {
        return PlayerSteps.field(PlayerSteps.fragment(player, PlayerTableOfContentFragment.class), "mBinding");
    }

    private DrawerLayout drawer() {
        return ((ActivityPlayerBinding) PlayerSteps.field(player, "mBinding")).drawer;
    }

    /** The drawer's list rows, once shown. */
    private View row(RecyclerView list, int index, int count) {
        // Waits until the list is on screen with exactly count children, so the index taken from
        // it is stable.
        assertTrue(PlayerSteps.playUntil(() -> list.isShown() && list.getChildCount() == count, 5000));
        return list.getChildAt(index);
    }

    /**
     * Collects the row's texts depth first in child order and returns the one at index; for a
     * bookmark row, 0 is the chapter file name and 1 its time.
     */
    private String rowText(View row, int index) {
        List<String> texts = new ArrayList<>();
        collect(row, texts);
        return texts.get(index);
    }

    /**
     * Buttons are TextViews and so are collected too; views that are neither TextViews nor groups
     * add nothing.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private boolean downloaded(int position) {
        return playback.getChapter(request, position).isDownloaded();
    }

    /** The positive button of the dialog on top. */
    private void confirm() {
        // Relies on the latest dialog being the confirmation AlertDialog; any other kind of dialog
        // fails the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        PlayerSteps.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void keepsBookmarksAndGoesBackToThem() {
        open();
        playFirstChapter();
        ExoPlayer exo = PlayerSteps.exo();
        PlayerSteps.play(2000);
        // Position at the moment of marking; returning to the bookmark must bring playback back to
        // at least this.
        long marked = exo.getCurrentPosition();
        PlayerSteps.click(binding.addBookmark);

        // the snack bar's action opens the bookmark list in the drawer
        PlayerSteps.click(player, "otwórz");
        View bookmark = row(toc().recyclerviewBookmarks, 0, 1);
        assertTrue(drawer().isDrawerOpen(GravityCompat.END));
        // The row's first text is the chapter file name, built from AUDIOBOOK_FILE with chapter 1,
        // and its second is the marked time, 00:02.
        assertEquals(String.format(PlayerSteps.AUDIOBOOK_FILE, 1), rowText(bookmark, 0));
        assertEquals("00:02", rowText(bookmark, 1));

        // later, the bookmark takes playback back to its place and closes the drawer
        PlayerSteps.play(1000);
        PlayerSteps.click(bookmark);
        // After another second of play, the return shows as a position below marked + 1000 ms but
        // not before marked.
        assertTrue(PlayerSteps.playUntil(() -> exo.isPlaying() && exo.getCurrentPosition() < 1000 + marked, 5000));
        assertTrue(marked + " " + exo.getCurrentPosition(), exo.getCurrentPosition() >= marked);
        assertTrue(PlayerSteps.playUntil(() -> !drawer().isDrawerOpen(GravityCompat.END), 5000));

        // removed from the list after confirming
        shadowOf(player).clickMenuItem(R.id.action_table_of_content);
        assertTrue(PlayerSteps.playUntil(() -> drawer().isDrawerOpen(GravityCompat.END), 5000));
        PlayerSteps.click(player, "1");
        PlayerSteps.click(row(toc().recyclerviewBookmarks, 0, 1).findViewById(R.id.delete));
        confirm();
        assertTrue(PlayerSteps.playUntil(() -> toc().recyclerviewBookmarks.getChildCount() == 0, 5000));
        assertEquals("nie ma", tocModel().getBookmarksStatus().get());
    }

    private PlayerTableOfContentFragmentViewModel tocModel() {
        return PlayerSteps.field(PlayerSteps.fragment(player, PlayerTableOfContentFragment.class), "viewModel");
    }

    @Test
    public void sleepTimerPausesPlaybackWhenItEnds() {
        open();
        playFirstChapter();
        ExoPlayer exo = PlayerSteps.exo();
        TestScheduler clock = new TestScheduler();
        // Schedulers.newThread() now hands out clock, so the test moves timer time by hand instead
        // of waiting a minute.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> clock);
        try {
            PlayerSteps.click(binding.sleepTimer);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((NumberPicker) dialog.findViewById(R.id.picker)).setValue(1);
            PlayerSteps.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            assertTrue(binding.sleepTimer.isActivated());

            // At 59 of the 60 seconds the player still plays; the last second ends the timer.
            clock.advanceTimeBy(59, TimeUnit.SECONDS);
            PlayerSteps.play(200);
            assertTrue(exo.isPlaying());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            assertTrue(PlayerSteps.playUntil(() -> !exo.isPlaying(), 5000));
            assertEquals(R.drawable.ic_play_arrow_selector, model.getPlayPauseIcon().get());
            assertFalse(binding.sleepTimer.isActivated());
        } finally {
            // reset removes the handler even when an assertion fails, so later tests get real
            // schedulers.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void chaptersPagerDrawerAndTheirDownloads() {
        open();
        // the pager holds a page a chapter; moving to the second page selects chapter 2
        assertEquals(3, binding.chapterPager.getAdapter().getCount());
        binding.chapterPager.setCurrentItem(1);
        assertEquals(2, chapter());

        // play on a chapter not downloaded: the dialog's "all chapters" opens the drawer's list
        PlayerSteps.click(binding.playPause);
        // Play on chapter 2, which is not downloaded, shows the download dialog fragment tagged
        // audiobookDownload instead of playing.
        DialogFragment dialog = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("audiobookDownload");
        PlayerSteps.click(dialog.getDialog().findViewById(R.id.download_all_button));
        RecyclerView list = toc().recyclerviewContent;
        // Three rows, one per chapter; the third is chapter 3.
        View third = row(list, 2, 3);
        assertTrue(drawer().isDrawerOpen(GravityCompat.END));
        assertEquals(String.format(PlayerSteps.AUDIOBOOK_FILE, 3), rowText(third, 0));

        // one chapter, and deleting it
        PlayerSteps.click(third.findViewById(R.id.buttonFrame));
        // Once chapter 3 is downloaded, the row's second text turns from a size ending in KB into
        // a duration, 00' 06".
        assertTrue(PlayerSteps.playUntil(() -> downloaded(3), 10000));
        assertTrue(PlayerSteps.playUntil(() -> "00' 06\"".equals(rowText(list.getChildAt(2), 1)), 5000));
        // The same button on a downloaded chapter deletes it at once, with no confirmation.
        PlayerSteps.click(list.getChildAt(2).findViewById(R.id.buttonFrame));
        assertFalse(downloaded(3));
        assertTrue(rowText(list.getChildAt(2), 1).endsWith("KB"));

        // a download cancelled at once leaves the chapter remote
        View first = list.getChildAt(0).findViewById(R.id.buttonFrame);
        PlayerSteps.click(first);
        // The second click, made before the download can finish, cancels it; after a second of
        // play, nothing is saved.
        PlayerSteps.click(first);
        PlayerSteps.play(1000);
        assertFalse(downloaded(1));

        // all chapters after confirming, then all deleted after confirming
        PlayerSteps.click(player, "Pobierz wszystko");
        confirm();
        String removeAll = player.getString(R.string.player_table_of_contents__remove_all);
        assertTrue(PlayerSteps.playUntil(() -> AppDriver.findByText(player, removeAll) != null, 15000));
        assertTrue(downloaded(1) && downloaded(2) && downloaded(3));
        PlayerSteps.click(player, removeAll);
        confirm();
        assertTrue(PlayerSteps.playUntil(() -> !downloaded(1) && !downloaded(2) && !downloaded(3), 5000));
        assertTrue(PlayerSteps.playUntil(() -> AppDriver.findByText(player, "Pobierz wszystko") != null, 5000));
    }

    @Test
    public void playsASampleFromProductDetails() {
        // This test builds its own path instead of using open(): the shop, Wi-Fi, the player
        // service and the sample's media length are set up by hand, and the welcome screen is
        // skipped without logging in.
        ShopStandIn.start();
        PlayerSteps.onWifi();
        PlayerSteps.hostPlayerService();
        PlayerSteps.mediaDuration("samples", 202, "ostatni-pociag-do-gdyni-fragment.mp3", 3);
        Activity splash = AppDriver.start(AppDriver.launcherIntent());
        Activity welcome = AppDriver.next(splash, 10000);
        PlayerSteps.click(welcome, welcome.getString(R.string.welcome__skip));
        Activity main = AppDriver.next(welcome, 10000);

        // product details of an audiobook the user does not own, opened as the shop opens them
        ProductTileDto tile = new ProductTileDto();
        tile.setId(202);
        tile.setTitle("Ostatni pociąg do Gdyni");
        tile.setSection(ProductTileDto.Section.AUDIOBOOK);
        Activity details = AppDriver.start(new Intent(main, ProductDetailsActivity.class)
                .putExtras(ProductDetailsActivity.createExtras(tile)));
        String listen = details.getString(R.string.product_details__read_sample_audiobook);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.findByText(details, listen) != null, 10000));
        PlayerSteps.click(details, listen);

        // the sample downloads and opens in the player, which plays it
        player = (FragmentActivity) AppDriver.next(details, 15000);
        // PlayerSteps reads the screen from this static field, so the sample test sets it itself.
        PlayerSteps.screen = player;
        PlayerFragment fragment = PlayerSteps.fragment(player, PlayerFragment.class);
        binding = PlayerSteps.field(fragment, "mBinding");
        model = PlayerSteps.field(fragment, "viewModel");
        // The sample is a single chapter, and its player hides the table of contents.
        assertEquals(1, binding.chapterPager.getAdapter().getCount());
        assertFalse(shadowOf(player).getOptionsMenu().findItem(R.id.action_table_of_content).isVisible());
        PlayerSteps.click(binding.playPause);
        assertTrue(PlayerSteps.playUntil(() -> PlayerSteps.exo().isPlaying(), 10000));
        assertEquals(R.drawable.ic_pause_black_56dp, model.getPlayPauseIcon().get());
        // Only one media item is queued for the sample.
        assertEquals(1, PlayerSteps.exo().getMediaItemCount());
    }
}
