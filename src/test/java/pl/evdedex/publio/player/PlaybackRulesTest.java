/*
 * Most tests call seed, which puts one four-chapter audiobook on the shelf and hosts the player
 * service, then play, which starts the request and waits until ExoPlayer runs. Assertions read
 * both the manager and the real player, and sometimes the service's fields by reflection. The
 * chapter download test instead opens the audiobook through the player screen, and the bookmark
 * test uses only the bookmark manager. The fields hold what the running test set up, because JUnit
 * builds a fresh instance for each test.
 */
package pl.evdedex.publio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.BookmarkManager;
import pl.evdedex.publio.data.managers.PlaybackPreferencesManager;
import pl.evdedex.publio.data.managers.SleepTimerManager;
import pl.evdedex.publio.data.model.OrderFile;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.data.shelf.ShelfManager.FileStatus;
import pl.evdedex.publio.testing.PlayerSteps;
import pl.evdedex.publio.ui.viewmodel.ChapterItemViewModel;

/**
 * The rules the player's jobs rest on: chapter order and the runs of downloaded chapters played
 * in one go, speed steps, the kept position, download states, the sleep timer and bookmarks.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackRulesTest {

    /**
     * Product id of the seeded audiobook. Its chapter file ids are BOOK * 10 + position, so
     * chapter 3 is 92013.
     */
    private static final int BOOK = 9201;

    private final Application app = RuntimeEnvironment.getApplication();
    private ShelfManager shelf;
    private PlaybackManager playback;
    private PlaybackRequest request;
    private ExoPlayer exo;

    /**
     * An audiobook of four chapters on the shelf, its files handed over out of order; the given
     * ones are downloaded (silent MP3 of 3 + n seconds). The player service is hosted.
     */
    private void seed(Integer... downloaded) throws IOException {
        shelf = PlayerSteps.app(ShelfManager.class);
        playback = PlayerSteps.app(PlaybackManager.class);
        SimpleProductLibrary product = new SimpleProductLibrary();
        product.setId(BOOK);
        product.setTitle("Cztery pory roku");
        product.setSection("AUDIOBOOK");
        product.setDownloaded(true);
        shelf.addLocalProduct(product);
        // Chapters are added as 3, 1, 4, 2, so the chapter list's order has to come from position,
        // not insertion.
        for (int position : new int[]{3, 1, 4, 2}) {
            OrderFile file = new OrderFile();
            file.setFileId(BOOK * 10 + position);
            file.setParentId(BOOK);
            file.setPosition(position);
            file.setFileName("pora-0" + position + ".mp3");
            file.setSizeBytes(1000);
            if (Arrays.asList(downloaded).contains(position)) {
                File local = new File(app.getFilesDir(), "products/" + BOOK + "/pora-0" + position + ".mp3");
                // Chapter n gets a silent MP3 of 3 + n seconds: chapter 1 lasts 4 s, chapter 2 5 s
                // and chapter 4 7 s. The duration read from the file is stored on the entry.
                file.setDurationFromFile(PlayerSteps.silentMp3(local, 3 + position));
                file.setLocalUri(local.getPath());
            }
            // Chapters that are not downloaded are added without a local URI.
            shelf.addItemFile(file);
        }
        request = PlaybackRequest.forSimpleProductLibrary(product);
        PlayerSteps.hostPlayerService();
        exo = PlayerSteps.exo();
    }

    private void play() {
        playback.playRequest(request);
        // Waits up to 5000 ms for ExoPlayer to report that it is playing.
        assertTrue(PlayerSteps.playUntil(exo::isPlaying, 5000));
    }

    private int chapter() {
        return playback.getCurrentChapter(request).position;
    }

    @Test
    public void chaptersRunInOrderAndPlayInRunsOfDownloadedOnes() throws IOException {
        seed(1, 2, 4);
        List<Chapter> chapters = playback.getChapters(request);
        List<String> titles = new ArrayList<>();
        for (Chapter chapter : chapters) {
            // Each chapter becomes its position, title and two neighbour flags joined together.
            // For example, 1, pora-01, false, true gives "1pora-01falsetrue": only the first
            // chapter lacks a previous one and only the last lacks a next one.
            titles.add(chapter.position + chapter.chapterTitle + chapter.hasPrevious + chapter.hasNext);
        }
        assertEquals(Arrays.asList("1pora-01falsetrue", "2pora-02truetrue", "3pora-03truetrue", "4pora-04truefalse"), titles);

        // a new audiobook starts at its first chapter; the run of downloaded chapters from there is queued: 1 and 2
        play();
        assertEquals(1, chapter());
        // Chapter 3 is not downloaded, so the run starting at chapter 1 holds two media items.
        assertEquals(2, exo.getMediaItemCount());
        // The queue navigator is read by reflection from the hosted service, to check the subtitle
        // of each queued item.
        MediaSessionConnector connector = PlayerSteps.field(PlayerSteps.service, "mediaSessionConnector");
        MediaSessionConnector.QueueNavigator queue = PlayerSteps.field(connector, "queueNavigator");
        assertEquals("pora-01", ((com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator) queue)
                .getMediaDescription(exo, 0).getSubtitle().toString());
        assertEquals("pora-02", ((com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator) queue)
                .getMediaDescription(exo, 1).getSubtitle().toString());

        // chapter 1 ends, chapter 2 follows in the run, and it is the one kept
        assertTrue(PlayerSteps.playUntil(() -> chapter() == 2, 10000));
        assertTrue(exo.isPlaying());
        assertEquals(2, PlayerSteps.app(PlaybackPreferencesManager.class).getLastUsedChapterId(BOOK));

        // chapter 2 ends; chapter 3 is not downloaded (and cannot be fetched here): playback stops at it
        assertTrue(PlayerSteps.playUntil(() -> chapter() == 3 && !exo.isPlaying(), 15000));
        assertFalse(playback.isPlaying(request));
        // With chapter 3 current and not downloaded, starting playback throws instead of fetching
        // the file.
        assertThrows(FileNotDownloadedException.class, () -> playback.playRequest(request));

        // chapter 4 plays alone: no downloaded chapter follows it; it is the last, and at its end
        // the book ends and playback stops
        playback.selectChapter(request, 4);
        play();
        assertEquals(4, chapter());
        assertEquals(1, exo.getMediaItemCount());
        assertTrue(PlayerSteps.playUntil(() -> !exo.isPlaying() && !playback.isPlaying(request), 15000));
        assertEquals(4, chapter());
    }

    @Test
    public void speedMovesInTenthsFromMinusTwoTenthsToOneAndAHalf() throws IOException {
        seed(1);
        // no steps before the player service is bound
        assertFalse(playback.canSpeedUp(request));
        assertEquals(0f, playback.speedUp(request), 0f);

        play();
        float speed = 0;
        // Fifteen steps of 0.1 from 0 reach the upper limit of 1.5; one more step is refused and
        // returns 1.5 again.
        for (int i = 0; i < 15; i++) {
            assertTrue(playback.canSpeedUp(request));
            speed = playback.speedUp(request);
        }
        assertEquals(1.5f, speed, 0f);
        assertFalse(playback.canSpeedUp(request));
        assertEquals(1.5f, playback.speedUp(request), 0f);
        // The player's speed is 1 plus the increment, 1 + 1.5 = 2.5, while the increment itself is
        // what is stored per book.
        assertEquals(2.5f, exo.getPlaybackParameters().speed, 0.001f);
        assertEquals(1.5f, PlayerSteps.app(PlaybackPreferencesManager.class).getLastUsedChapterSpeed(BOOK), 0f);

        // Seventeen steps down from 1.5 reach the lower limit of -0.2, which the player applies as
        // 1 - 0.2 = 0.8.
        for (int i = 0; i < 17; i++) {
            assertTrue(playback.canSpeedDown(request));
            speed = playback.speedDown(request);
        }
        assertEquals(-0.2f, speed, 0f);
        assertFalse(playback.canSpeedDown(request));
        assertEquals(-0.2f, playback.speedDown(request), 0f);
        assertEquals(0.8f, exo.getPlaybackParameters().speed, 0.001f);
    }

    @Test
    public void theLastChapterPositionAndSpeedAreKeptForTheNextStart() throws IOException {
        seed(1, 2);
        playback.selectChapter(request, 2);
        play();
        // One step up sets the increment to 0.1, which the next manager must read back.
        playback.speedUp(request);
        PlayerSteps.play(2000);
        playback.pause();
        assertTrue(PlayerSteps.playUntil(() -> !playback.isPlaying(request), 3000));
        int paused = playback.getCurrentPosition(request);
        assertTrue(String.valueOf(paused), paused > 1500 && paused < 3000);

        // 15 s back stops at the chapter's start
        playback.seek(request, -15000);
        assertEquals(0, playback.getCurrentPosition(request));

        // the next start of the app (a new manager over the same shelf and preferences) is at the
        // pause, as the last progress report (every 900 ms) had it
        PlaybackManager next = new PlaybackManager(app, shelf, PlayerSteps.app(PlaybackPreferencesManager.class),
                PlayerSteps.app(AnalyticsManager.class));
        assertEquals(2, next.getCurrentChapter(request).position);
        int kept = next.getCurrentPosition(request);
        // Progress is saved every 900 ms, so the kept position can trail the pause by less than
        // 900 ms but never pass it. The seek to 0 above is therefore not what is read back.
        assertTrue(paused + " " + kept, kept <= paused && kept > paused - 900);
        assertEquals(0.1f, next.getCurrentSpeedIncrement(request), 0f);
        // a position set while the request does not play is kept for its start
        next.setPlaybackPosition(request, 1234);
        assertEquals(1234, next.getCurrentPosition(request));
    }

    @Test
    public void downloadStatesOfAChapter() {
        PlayerSteps.openAudiobook();
        shelf = PlayerSteps.app(ShelfManager.class);
        playback = PlayerSteps.app(PlaybackManager.class);
        request = PlayerSteps.request();
        List<Chapter> chapters = playback.getChapters(request);
        Chapter first = chapters.get(0);
        // The row view model gets no-op callbacks; only its icon is checked.
        ChapterItemViewModel row = new ChapterItemViewModel(shelf, playback, request, item -> { }, chapter -> { }, chapter -> { });
        row.bind(first);
        // A copy-on-write list, because statuses may be added while the test reads it.
        List<FileStatus> seen = new CopyOnWriteArrayList<>();
        // Subscribing first emits the current status, REMOTE, so seen starts with it.
        first.observeStatus(shelf).subscribe(seen::add);

        // downloading, then local; the row offers cancelling, then deleting
        first.download(shelf).subscribe();
        // The icon switches to the close (cancel) icon as soon as the download starts.
        assertEquals(R.drawable.ic_close_black_28dp, row.getItemIcon().get());
        assertTrue(PlayerSteps.playUntil(() -> seen.contains(FileStatus.LOCAL), 10000));
        assertTrue(new File(first.getLocalPath()).isFile());
        assertEquals(Arrays.asList(FileStatus.REMOTE, FileStatus.DOWNLOADING, FileStatus.LOCAL), seen);
        assertEquals(R.drawable.ic_delete_blueberry_28dp, row.getItemIcon().get());

        // deleted: remote again, the file gone
        String path = first.getLocalPath();
        first.remove(shelf);
        assertFalse(new File(path).exists());
        assertEquals(FileStatus.REMOTE, seen.get(3));
        assertEquals(R.drawable.ic_file_download_black_28dp, row.getItemIcon().get());

        // cancelled while it runs: remote, nothing kept
        first.download(shelf).subscribe();
        // Cancelled right after starting. The second of playback below lets the cancellation
        // settle before the statuses at indices 4 and 5 are read.
        first.cancelDownload(shelf);
        PlayerSteps.play(1000);
        assertEquals(Arrays.asList(FileStatus.DOWNLOADING, FileStatus.REMOTE), seen.subList(4, 6));
        assertEquals(FileStatus.REMOTE, seen.get(seen.size() - 1));
        assertFalse(first.isDownloaded());

        // a file the server does not know: failed, the row warns, and the download reports the error
        shelf.getFilesForProductSorted(PlayerSteps.AUDIOBOOK).get(0).setFileDownloadId("201-MP3-99");
        AtomicReference<Throwable> error = new AtomicReference<>();
        // The error goes to the error callback and is held for the wait below.
        first.download(shelf).subscribe(() -> { }, error::set);
        assertTrue(PlayerSteps.playUntil(() -> error.get() != null, 10000));
        assertEquals(FileStatus.REMOTE_FAILED, seen.get(seen.size() - 1));
        assertEquals(R.drawable.ic_warning, row.getItemIcon().get());
        assertFalse(first.isDownloaded());
    }

    @Test
    public void sleepTimerRestartsOnANewStartAndPausesOnlyWhenItEnds() throws IOException {
        seed(4);
        playback.selectChapter(request, 4);
        play();
        // A TestScheduler replaces the new-thread scheduler, so the timer's minutes pass only when
        // the test advances them. The finally block resets the plugins so later tests get real
        // schedulers.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> clock);
        try {
            SleepTimerManager timer = PlayerSteps.app(SleepTimerManager.class);
            // Restart traced: a 5-minute timer runs 4 minutes and is restarted for 3 minutes, then
            // 2 more minutes pass, 6 in all. Playback still runs, so the restart counts from its
            // own start; one more minute reaches its 3 and pauses playback.
            timer.start(5);
            clock.advanceTimeBy(4, TimeUnit.MINUTES);
            timer.start(3);
            clock.advanceTimeBy(2, TimeUnit.MINUTES);
            PlayerSteps.play(100);
            assertTrue(exo.isPlaying());
            assertTrue(timer.isActive());
            clock.advanceTimeBy(1, TimeUnit.MINUTES);
            assertTrue(PlayerSteps.playUntil(() -> !exo.isPlaying(), 3000));
            assertFalse(timer.isActive());

            // a cancelled timer never pauses
            play();
            // A 1-minute timer is cancelled at once, and 5 minutes later playback still runs.
            timer.start(1);
            timer.cancel();
            clock.advanceTimeBy(5, TimeUnit.MINUTES);
            PlayerSteps.play(100);
            assertTrue(exo.isPlaying());
            assertFalse(timer.isActive());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void bookmarksWhoseNumbersRunTogetherAreKeptApart() {
        BookmarkManager bookmarks = PlayerSteps.app(BookmarkManager.class);
        PlaybackRequest book = new PlaybackRequest(PlaybackRequest.TYPE_NORMAL, BOOK);
        // chapter 1 at 2300 ms and chapter 12 at 300 ms
        assertTrue(bookmarks.addBookmark(book, new Chapter(null, 1, "", "", "", "", false, true, BOOK), 2300));
        assertTrue(bookmarks.addBookmark(book, new Chapter(null, 12, "", "", "", "", true, true, BOOK), 300));
        // An exact repeat of the second bookmark is refused, which leaves two.
        assertFalse(bookmarks.addBookmark(book, new Chapter(null, 12, "", "", "", "", true, true, BOOK), 300));
        assertEquals(2, bookmarks.getBookmarkList(book).size());
    }
}
