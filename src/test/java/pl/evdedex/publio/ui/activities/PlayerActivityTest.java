package pl.evdedex.publio.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.ExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.PlaybackPreferencesManager;
import pl.evdedex.publio.databinding.FragmentPlayerBinding;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.player.PlaybackRequest;
import pl.evdedex.publio.testing.AppDriver;
import pl.evdedex.publio.testing.PlayerSteps;
import pl.evdedex.publio.ui.fragments.PlayerFragment;
import pl.evdedex.publio.ui.viewmodel.PlayerFragmentViewModel;

/** The audiobook player's jobs, from the launcher through the shelf to the player screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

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
        playback = PlayerSteps.app(PlaybackManager.class);
        request = PlayerSteps.request();
    }

    /** Play on a chapter not downloaded yet: the dialog's "current chapter" downloads it, and it plays. */
    private void playFirstChapter() {
        PlayerSteps.click(binding.playPause);
        DialogFragment dialog = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("audiobookDownload");
        PlayerSteps.click(dialog.getDialog().findViewById(R.id.download_current_button));
        assertTrue(PlayerSteps.playUntil(() -> PlayerSteps.exo().isPlaying(), 15000));
        assertEquals(R.drawable.ic_pause_black_56dp, model.getPlayPauseIcon().get());
    }

    private int chapter() {
        return playback.getCurrentChapter(request).position;
    }

    private String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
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
        assertEquals(1, preferences.getLastUsedChapterId(PlayerSteps.AUDIOBOOK));
        int kept = preferences.getLastUsedChapterPosition(PlayerSteps.AUDIOBOOK);
        assertTrue(String.valueOf(kept), kept >= 2000 && kept <= 3500);

        // play again goes on from there; 15 s back is the chapter's start
        PlayerSteps.click(binding.playPause);
        assertTrue(PlayerSteps.playUntil(exo::isPlaying, 5000));
        assertTrue(exo.getCurrentPosition() >= 2000);
        PlayerSteps.click(binding.replay10);
        assertTrue(exo.getCurrentPosition() < 500);

        // the seek bar, dragged to 3 s
        SeekBar bar = binding.playerProgress;
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(3);
        listener.onProgressChanged(bar, 3, true);
        listener.onStopTrackingTouch(bar);
        PlayerSteps.playUntil(() -> false, 200);
        assertTrue(String.valueOf(exo.getCurrentPosition()), exo.getCurrentPosition() >= 3000 && exo.getCurrentPosition() < 3500);

        // 15 s forward passes the chapter's end: the next chapter is fetched and plays
        PlayerSteps.click(binding.forward10);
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
}
