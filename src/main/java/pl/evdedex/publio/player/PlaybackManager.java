/*
 * Coordinates audiobook and sample playback between the UI and a bound player service. Each
 * PlaybackRequest maps to a Data that holds fixed details, an unmodifiable chapter list and a
 * BehaviorSubject of PlaybackInfo. Data is built from the shelf and the saved preferences and kept
 * in a small cache, while currentlyPlaying records the request that owns the service. Callers
 * drive playback through playRequest, selectChapter, seek and the speed methods, which act on the
 * service only for the owning request and otherwise just update the stored PlaybackInfo, so the
 * change takes effect on the next start. The service connection is made lazily, and its callbacks
 * push state back into the same subject, save chapter, position and speed, and emit chapter
 * changes on currentChapter; stopAll clears ownership, stops the player and unbinds.
 */
package pl.evdedex.publio.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.google.android.exoplayer2.MediaItem;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import pl.evdedex.publio.R;
import pl.evdedex.publio.data.managers.AnalyticsManager;
import pl.evdedex.publio.data.managers.PlaybackPreferencesManager;
import pl.evdedex.publio.data.model.OrderFile;
import pl.evdedex.publio.data.model.SimpleProductLibrary;
import pl.evdedex.publio.data.model.dto.AuthorRoleDto;
import pl.evdedex.publio.data.model.dto.NamedEntityDto;
import pl.evdedex.publio.data.model.dto.ProductAuthorDto;
import pl.evdedex.publio.data.model.dto.ProductDetailsDto;
import pl.evdedex.publio.data.shelf.DownloadedSample;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.data.shelf.ShelfManager.FileStatus;
import pl.evdedex.publio.player.PublioPlayerBaseService.PlaybackObserver;
import pl.evdedex.publio.player.PublioPlayerBaseService.PlaylistProvider;
import pl.evdedex.publio.player.PublioPlayerService.PlayerBinder;
import pl.evdedex.publio.utils.Extractor;
import pl.evdedex.publio.utils.FileUtils;
import pl.mivelio.library.epubreader.internal.log.Logger;

import timber.log.Timber;

public class PlaybackManager {
    //pojemność cache
    private static final int CAPACITY = 5;
    /**
     * Step by which speedUp and speedDown move the stored speedIncrement; with the bounds here,
     * values reached by stepping stay on the 0.1 grid from -0.2 to 1.5.
     */
    private static final float SPEED_INCREMENT = 0.1F;
    private static final float MAX_SPEED = 1.5F;   //maksymalna szybkość
    /**
     * Lowest speedIncrement accepted by speedDown and canSpeedDown: from -0.1 the next step gives
     * -0.2, which is allowed, and from -0.2 it gives -0.3, which is refused.
     */
    private static final float MIN_SPEED = -0.2F;

    private final String TAG = "PlaybackManager";

    /**
     * Keyed by PlaybackRequest.toString(), so two requests share an entry exactly when their
     * strings match. The map keeps insertion order, not access order, so getData evicts the oldest
     * inserted entry rather than the least recently read one. The constructor argument is only an
     * initial capacity; getData enforces the CAPACITY limit.
     */
    private final LinkedHashMap<String, Data> dataCache = new LinkedHashMap<>(CAPACITY);
    /**
     * Set only once playRequest has obtained a binder, and cleared by stopAll. getData falls back
     * to it when the cache entry is gone (for instance after onStopped removed it), so the playing
     * request keeps the same Data instance that the service callbacks write into.
     */
    private @Nullable Pair<PlaybackRequest, Data> currentlyPlaying = null;

    private final Context mContext;

    private final ShelfManager mShelfManager;
    private final PlaybackPreferencesManager mPreferencesManager;
    private final AnalyticsManager mAnalyticsManager;

    /**
     * Assigned and cleared only by the PlayerServiceConnection callbacks; control methods check it
     * for null because the service can disconnect at any time.
     */
    private @Nullable PlayerBinder playerConnection;
    /**
     * Non-null from bindService until disconnect, so at most one bind is in flight and concurrent
     * getOrCreatePlayerConnection calls attach to the same connection.
     */
    private @Nullable PlayerServiceConnection binding;

    // disposable for asynchronous service connection (binding to playerConnection)
    private @Nullable Disposable mPlayDisposable;

    /**
     * Emits the chapter the UI should treat as current; as a PublishSubject it does not replay, so
     * subscribers see only chapters emitted after they subscribe.
     */
    final Subject<Chapter> currentChapter = PublishSubject.create();


    public PlaybackManager(Context context, ShelfManager shelfManager, PlaybackPreferencesManager preferencesManager, AnalyticsManager analyticsManager) {
        mContext = context;
        mShelfManager = shelfManager;
        mPreferencesManager = preferencesManager;
        mAnalyticsManager = analyticsManager;
    }

    /**
     * Starts false, turns true when playRequest receives a binder and turns false when the service
     * reports onClosed; as a BehaviorSubject it hands new subscribers the latest value at once.
     */
    public BehaviorSubject<Boolean> playbackIsConnected = BehaviorSubject.createDefault(false);

    /**
     * Per-request state: the fixed details and chapters plus the PlaybackInfo subject.
     * startedChapter holds the chapter position last handed to the player, or -1 before any start.
     */
    private static class Data {
        int startedChapter = -1;
        boolean observingProgress = false;
        final Details details;
        final List<Chapter> chapters;
        final BehaviorSubject<PlaybackInfo> infoSubject;

        /**
         * chapterIndex is a 0-based index into chapters, not a chapter position, and must lie
         * within the list because chapters.get is called on it; the subject is seeded with that
         * chapter, chapterPosition, speedIncrement and both flags false.
         */
        Data(@NonNull Details details, @NonNull List<Chapter> chapters, int chapterIndex,
             int chapterPosition, float speedIncrement) {
            this.details = details;
            this.chapters = chapters;
            this.infoSubject = BehaviorSubject.createDefault(
                    new PlaybackInfo(chapters.get(chapterIndex), chapterPosition, false, false, speedIncrement)
            );
        }

        /**
         * Collects the run of consecutive downloaded chapters that begins at the chapter whose
         * position equals startChapterPosition, stopping at the first later chapter that is not
         * downloaded. Example with positions 1-5 and chapters 1, 2, 4 and 5 downloaded: start 1
         * gives [1, 2], start 4 gives [4, 5], and start 3 gives an empty list because the start
         * chapter itself must be downloaded.
         */
        public List<Chapter> getPlayList(int startChapterPosition) {
            List<Chapter> list = new ArrayList<>();
            for (Chapter chapter : chapters) {
                if (chapter.position == startChapterPosition && chapter.isDownloaded()) {
                    list.add(chapter);
                } else if (list.size() > 0 && chapter.isDownloaded()) {
                    list.add(chapter);
                } else if (list.size() > 0) {
                    return list;
                }
            }
            return list;
        }
    }

    /**
     * Returns the binder at once when already connected. Otherwise it binds the application
     * context to the service, reusing an existing binding, and returns a Single that registers
     * through observe on each subscription and succeeds or fails when the service connects or
     * disconnects. connRef captures the binding current at call time, so a later rebind does not
     * change which connection this Single waits on.
     */
    private Single<PlayerBinder> getOrCreatePlayerConnection() {
        PlayerBinder conn = playerConnection;
        if (conn == null) {
            final AtomicReference<PlayerServiceConnection> connRef = new AtomicReference<PlayerServiceConnection>(binding);
            if (binding == null) {
                connRef.set(binding = new PlayerServiceConnection());
                mContext.getApplicationContext().bindService(
                        new Intent(mContext, PublioPlayerService.class),
                        binding,
                        Context.BIND_AUTO_CREATE);
            }
            return Single.create(connRef.get()::observe);
        } else {
            return Single.just(conn);
        }
    }

    /**
     * Bridges ServiceConnection callbacks to waiting SingleEmitters. fired records that a callback
     * has arrived; after that, observe answers immediately from conn (success while connected,
     * error after a disconnect) instead of queuing. Every access to observers, conn and fired
     * happens under the instance lock, so an emitter that registers during a callback is either
     * queued and drained or answered directly.
     */
    private class PlayerServiceConnection implements ServiceConnection {
        private final List<SingleEmitter<PlayerBinder>> observers = new ArrayList<>();
        private @Nullable PlayerBinder conn = null;
        private boolean fired = false;
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            Timber.v("connected to PlayerService");
            synchronized (this) {
                // Also publishes the binder to the outer class so later
                // getOrCreatePlayerConnection calls skip binding.
                conn = (PlayerBinder) binder;
                playerConnection = conn;
                fired = true;
                for (SingleEmitter<PlayerBinder> observer : observers) {
                    observer.onSuccess(conn);
                }
                // Cleared so each emitter completes only once; later subscribers go through the
                // fired branch of observe.
                observers.clear();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Timber.v("disconnected from PlayerService");
            synchronized (this) {
                // Clearing binding too lets the next getOrCreatePlayerConnection create and bind a
                // fresh connection instead of waiting on this one.
                conn = null;
                playerConnection = null;
                binding = null;
                fired = true;

                for (SingleEmitter<PlayerBinder> observer : observers) {
                    observer.onError(new IllegalStateException("service disconnected"));
                }
                observers.clear();
            }
        }
        void observe(SingleEmitter<PlayerBinder> observer) {
            synchronized (this) {
                if (fired) {
                    if (conn == null) {
                        observer.onError(new IllegalStateException("service already disconnected"));
                    } else {
                        observer.onSuccess(conn);
                    }
                } else {
                    observers.add(observer);
                }
            }
        }
    }

    /**
     * Builds or loads the request's Data ahead of time so later calls find it cached; it throws
     * whatever getData throws, such as for an unsupported type or a product missing from the
     * shelf.
     */
    public void prepareForPlayback(@NonNull PlaybackRequest request) {
        getData(request);
    }

    /**
     * Rewinds only the stored position to 0 without touching the player; the next start reads this
     * position.
     */
    public void resetPlayback(@NonNull PlaybackRequest request) {
        Data data = getData(request);
        if (data != null) {
            data.infoSubject
                    .onNext(data.infoSubject.getValue().mutatePosition(0));
        }
    }

    /**
     * Lookup order is the cache by request string, then currentlyPlaying when it equals the
     * request, and only then a fresh fetch chosen by request.type (0 audiobook, 1 sample, anything
     * else throws). Only a freshly fetched Data is stored, and Data taken from currentlyPlaying is
     * not re-cached. In the code shown every path returns a Data or throws.
     */
    private @Nullable Data getData(@NonNull PlaybackRequest request) {
        Data data;
        data = dataCache.get(request.toString());
        if (data == null) {
            if (currentlyPlaying != null) {
                if (currentlyPlaying.first.equals(request)) {
                    data = currentlyPlaying.second;
                }
            }
        } else {
            Logger.i(TAG, "Data from cache");
        }
        if (data == null) {
            switch (request.type) {
                case 0:
                    data = fetchAudiobookInfo(request.id);
                    break;
                case 1:
                    data = fetchSampleInfo(request.id);
                    break;
                default: throw new IllegalArgumentException("Not supported type");
            }
            // Removes the first entry in insertion order whose key is not the playing request.
            // Example: with A to E cached and A playing, fetching F skips A, removes B and stores
            // F, leaving A, C, D, E and F.
            if (dataCache.size() >= CAPACITY) {
                String ignore = currentlyPlaying == null ? null : currentlyPlaying.first.toString();
                for (Iterator<Map.Entry<String, Data>> i = dataCache.entrySet().iterator(); i.hasNext();) {
                    Map.Entry<String, Data> entry = i.next();
                    if (entry.getKey().equals(ignore)) {
                        continue;
                    }
                    i.remove();
                    break;
                }
            }
            dataCache.put(request.toString(), data);
        }
        return data;
    }


    /**
     * Throws IllegalArgumentException when the product is not on the shelf or has no files; in the
     * empty case it first resets the product, saves it and drops it from the last-used list.
     * Otherwise it builds one Chapter per file in the order getFilesForProductSorted returns, sums
     * the file sizes for Details, and restores the last used chapter, position and speed from
     * preferences.
     */
    private @NonNull Data fetchAudiobookInfo(int bookId) {
        Logger.i(TAG, "fetchAudiobookInfo");
        SimpleProductLibrary product = mShelfManager.getProduct(bookId);
        @Nullable List<OrderFile> files = mShelfManager.getFilesForProductSorted(bookId);
        if (product == null) {
            throw new IllegalArgumentException("fetching data for not downloaded audiobook");
        }
        if (files.isEmpty()) {
            product.reset();
            mShelfManager.updateLocalProduct(product);
            mShelfManager.removeLastUsedProduct(product);
            throw new IllegalArgumentException(String.format("empty chapters (%d, %s)", bookId, product.getTitle()));
        }

        long durationSeconds = files.get(0).getDurationSeconds() * 1000L;
        long fileSizeBytes = 0;

        // Total size over all files, formatted for display below and also stored raw in Details.
        for (OrderFile file:files) {
            fileSizeBytes += file.getSizeBytes();
        }

        String fileSize = FileUtils.getFileSizeString(fileSizeBytes);
        List<Chapter> chapterList = new ArrayList<>();

        // Identity extractor because the product's authors are already strings; getAuthor handles
        // the empty and multi-author cases.
        String author = getAuthor(mContext, product.getAuthors(), x -> x);
        @Nullable String coverImage = product.getCover() == null ? null : product.getCover().getUrl();

        for (int i = 0, n = files.size(); i < n; ++i) {
            OrderFile file = files.get(i);
            // A file's own thumbnail wins; a file without an image falls back to the product
            // cover, which may itself be null.
            String image =  file.getImage() != null ? "https://publio.pl/" + file.getImage().getThumbnailUrl() : coverImage;
            // hasPrevious and hasNext follow list order: the first chapter has no previous and the
            // last has no next, so with a single file both are false.
            Chapter chapter = new pl.evdedex.publio.player.Chapter(
                    new LibraryFileInfo(product, file),
                    file.getPosition(),
                    product.getTitle(),
                    FileUtils.extractTitleFromFileUrl(file.getFileName()),
                    product.getAuthorsAsString(),
                    image,
                    i > 0,
                    i < (n - 1),
                    bookId
            );
            chapterList.add(chapter);
        }

        // The saved chapter id is used as a 1-based index and passed on as id - 1; values below 1
        // start at index 0 with position 0 and speed 0. Example: a saved 3 selects chapters.get(2)
        // with its saved position and speed.
        int lastUsedChapterId = mPreferencesManager.getLastUsedChapterId(bookId);
        int lastUsedChapterPosition = 0;
        float lastUsedChapterSpeed = 0;
        if (lastUsedChapterId >= 1) {
            lastUsedChapterPosition = mPreferencesManager.getLastUsedChapterPosition(bookId);
            lastUsedChapterSpeed = mPreferencesManager.getLastUsedChapterSpeed(bookId);
        } else {
            lastUsedChapterId = 1; // if it is new audiobook start present from first chapter
        }

        Logger.i(TAG,String.format("LastUsedChapterIndex: %d", lastUsedChapterId));

        final int placeholder = product.getSectionStringRes();
        final Details details = new Details(coverImage, placeholder, product.getTitle(), author,
                product.getPublisher(), durationSeconds, product.getReleaseDate(), fileSize,
                fileSizeBytes, bookId);

        return new Data(details, Collections.unmodifiableList(chapterList),
                lastUsedChapterId - 1, lastUsedChapterPosition, lastUsedChapterSpeed);
    }

    /**
     * Looks the sample up in the shelf's samples map and throws when it is absent. A sample
     * becomes a single chapter at position 1 with no neighbours, starting at index 0, position 0
     * and speed 0; the publisher is the company label, or an empty string when the company is
     * null.
     */
    private Data fetchSampleInfo(int sampleId) {
        DownloadedSample sample = mShelfManager.samples.get(sampleId);
        if (sample == null) {
            throw new IllegalArgumentException("fetching data for not downloaded sample");
        }
        ProductDetailsDto product = sample.getProduct();
        long duration = sample.getDurationMillis();
        String fileSize = FileUtils.getFileSizeString(sample.getSizeBytes());
        // Only authors in the autor role count; getAuthor reduces them to one name, the group
        // label or an empty string.
        String author = getAuthor(mContext,
                product.getAuthors(AuthorRoleDto.autor),
                ProductAuthorDto::getName
        );

        List<Chapter> chapterList = new ArrayList<>();
        chapterList.add(new Chapter(
                new SampleFileInfo(sample),
                1,
                product.getTitle(),
                sample.getTitle(),

                        author,
                sample.getCoverUrl(),
                false,
                false,
                        -1
                )
        );

        final NamedEntityDto company = product.getCompany();
        final Details details = new Details(
                sample.getCoverUrl(), product.getSection().stringRes, sample.getTitle(), author,
                company == null ? "" : company.getLabel(), duration,
                Integer.toString(product.getPublishingYear()), fileSize, sample.getSizeBytes(),
                sampleId);
        return new Data(details, Collections.unmodifiableList(chapterList), 0, 0, 0);
    }

    /**
     * A null or empty list gives an empty string, more than one author gives the shared group
     * label from resources, and exactly one author is passed through the extractor.
     */
    private static <T> String getAuthor(@NonNull Context context,
                                        @Nullable List<T> authors, Extractor<String, T> extractor) {
        if (authors == null || authors.isEmpty()) {
            return "";
        } else if (authors.size() > 1) {
            return context.getString(R.string.all_authors_group);
        } else {
            return extractor.extract(authors.get(0));
        }
    }

    /**
     * True only when this request owns the service; most control methods leave the player alone
     * otherwise.
     */
    private boolean isCurrent(@NonNull PlaybackRequest request) {
        return currentlyPlaying != null && currentlyPlaying.first.equals(request);
    }

    // NOTE: minimalize use of this method, it is bind to data which can be just fetched
    public boolean isCurrent(int productId) {
        // Compares the id alone, so requests of different types with the same id both count as
        // current.
        return currentlyPlaying != null && currentlyPlaying.first.id == productId;
    }

    /**
     * Stops everything only when the given product id is the one playing, and does nothing
     * otherwise.
     */
    public void stopProductPlayback(int productId) {
        if (isCurrent(productId)) {
            stopAll();
        }
    }

    private Chapter getPreviousChapter(@NonNull Data data, @NonNull Chapter chapter) {
        int index = data.chapters.indexOf(chapter);
        --index;
        if (index >= 0) {
            return data.chapters.get(index);
        } else {
            return null;
        }
    }

    /**
     * Returns null when the chapter is last; switchToNextChapter relies on that null to stop at
     * the end of the book.
     */
    private Chapter getNextChapter(@NonNull Data data, @NonNull Chapter chapter) {
        int index = data.chapters.indexOf(chapter);
        ++index;
        if (index < data.chapters.size()) {
            return data.chapters.get(index);
        } else {
            return null;
        }
    }

    /**
     * Linear search by chapter position, not list index; returns null when no chapter has that
     * position.
     */
    private Chapter getChapterByPosition(@NonNull Data data, int position) {
        for (Chapter chapter : data.chapters) {
            if (chapter.position == position) {
                return chapter;
            }
        }
        return null;
    }

    /**
     * Watches the chapter's file while this request stays current and pauses as soon as the status
     * leaves LOCAL, for example turning REMOTE during playback. takeWhile ends the watch once
     * another request takes over, and takeUntil completes after the first non-LOCAL status, so the
     * pause is issued once. Errors are only logged.
     */
    private void observeFile(final PlaybackRequest request, final Chapter chapter) {
        chapter.observeStatus(mShelfManager)
                .takeWhile(status -> isCurrent(request))
                // czekamy na status rózny od lokalnego
                .takeUntil(status -> status != FileStatus.LOCAL)
                .subscribe(status -> {
                            if (status != FileStatus.LOCAL) {
                                pauseRequest(request);
                            }
                        },
                        e -> {
                            Logger.d("v3", e.getMessage());
                        });
    }

    /**
     * Throws FileNotDownloadedException when the selected chapter's file is absent, records an
     * analytics event and cancels any pending connection attempt. It then either resumes the
     * current session or, once the service connection delivers a binder, takes ownership and
     * starts the selected chapter.
     */
    public void playRequest(PlaybackRequest request) {
        Logger.d("v3", "playRequest");
        Data data = getData(request);
        // Uses the subject's latest chapter, so a chapter chosen through selectChapter while the
        // request was not current is the one that plays.
        Chapter selectedChapter = data.infoSubject.getValue().chapter;

        if (!selectedChapter.fileInfo.isDownloaded()) {
            throw new FileNotDownloadedException();
        }

        AnalyticsManager.FirebaseParams params = new AnalyticsManager.FirebaseParams()
                .addStringParam("TITLE", selectedChapter.bookTitle + AnalyticsManager.SEPARATOR + selectedChapter.productId);

        mAnalyticsManager.trackEvent("PLAYER_PLAY", params);

        // Only one connection attempt is kept; disposing the earlier one stops its success
        // callback from running, so an older request cannot take the service after a newer one.
        if (mPlayDisposable != null) {
            mPlayDisposable.dispose();
            mPlayDisposable = null;
        }

        // Fast path when the owner is the same, the binder is live and ready, and the chapter
        // handed to the player is still the selected one; every other case rebuilds the session
        // from the stored PlaybackInfo.
        if (isCurrent(request) && playerConnection != null && playerConnection.isReady() &&
                data.startedChapter == data.infoSubject.getValue().chapter.position) {
            playerConnection.resume();
        } else {// service has been restarted (disconnected) or the chapter to start has changed
            // Holds this attempt's disposable so doFinally clears mPlayDisposable only when no
            // newer attempt has replaced it.
            final AtomicReference<Disposable> conn = new AtomicReference<>();
            conn.set(mPlayDisposable = getOrCreatePlayerConnection()
                    .doFinally(() -> {
                        if (conn.get() == mPlayDisposable) {
                            mPlayDisposable = null;
                        }
                    })
                    .subscribe((PlayerBinder playerBinder) -> {
                                // Ownership passes to this request only once the binder is
                                // available; stop() ends whatever the previous owner was playing
                                // before the listeners are replaced.
                                currentlyPlaying = Pair.create(request, data);
                                playerBinder.stop();

                                // At the end of the last chapter switchToNextChapter returns
                                // false, so the service is stopped and the position is rewound to
                                // 0 for the next listen.
                                playerBinder.setOnPlaybackCompletedListener(() -> {
                                    if (!switchToNextChapter(request)) {
                                        stopService(request);
                                        data.infoSubject.onNext(data.infoSubject.getValue().mutatePosition(0));
                                    }
                                });
                                playbackIsConnected.onNext(true);

                                playerBinder.setPlaylistProvider(new PlaylistProvider() {
                                    @Override
                                    public void startPrevious() {
                                        // Follows the same rules as switchToPreviousChapter:
                                        // nothing happens when the current chapter has no
                                        // previous.
                                        PlaybackInfo info = data.infoSubject.getValue();
                                        selectChapter(request, data,
                                                getPreviousChapter(data, info.chapter),
                                                info.chapter.hasPrevious, false);
                                    }

                                    @Override
                                    public void startNext() {
                                        switchToNextChapter(request);
                                    }

                                    @Override
                                    public boolean startWhenStopped() {
                                        PlaybackInfo info = data.infoSubject.getValue();
                                        if (!info.chapter.fileInfo.isDownloaded()) {
                                            return false;
                                        }
                                        try {
                                            // Set before play so the fast path in playRequest can
                                            // later tell whether the player holds this chapter.
                                            data.startedChapter = info.chapter.position;
                                            playerBinder.play(
                                                    data.getPlayList(info.chapter.position),
                                                    NotificationInfo.fromChapter(info.chapter),
                                                    info.chapter.position,
                                                    info.currentPosition,
                                                    info.speedIncrement);
                                            observeFile(request, info.chapter);
                                        } catch (Exception e) {
                                            Timber.w(e, "notable to start playback (remote start)");
                                        }
                                        return true;
                                    }

                                    @Override
                                    public void requestUnbind() {
                                        stopService(request);
                                    }
                                });

                                // playbackObserver is need for status changes
                                playerBinder.setPlaybackObserver(new PlaybackObserver() {
                                    @Override
                                    public void onStarted(MediaItem mediaItem) {
                                        // Maps the player's media id back to a Chapter and
                                        // announces it; the first match wins.
                                        for (Chapter chapter : data.chapters) {
                                            if (chapter.chapterMediaId().equals(mediaItem.mediaId)) {
                                                currentChapter.onNext(chapter);
                                                break;
                                            }
                                        }
                                    }

                                    @Override
                                    public void onPrepared() {
                                    }

                                    @Override
                                    public void onClosed() {
                                        playbackIsConnected.onNext(false);
                                    }

                                    @Override
                                    public void onPlaybackEnded() {
                                        // Saves chapter, position and speed so fetchAudiobookInfo
                                        // can restore them, then marks the subject as not playing.
                                        Data mData = getData(request);
                                        PlaybackInfo info = mData.infoSubject.getValue();
                                        mPreferencesManager
                                                .setLastUsedChapterData(request.id, info.chapter.position,
                                                        info.currentPosition, info.speedIncrement);

                                        data.infoSubject.onNext(data.infoSubject.getValue().mutatePlaying(false));
                                    }

                                    @Override
                                    public void onChapterTransition(MediaItem mediaItem) {
                                        // On an automatic advance within the playlist, the subject
                                        // switches to the new chapter, the resulting state is
                                        // saved to preferences and the chapter is announced.
                                        for (Chapter chapter : data.chapters) {
                                            if (chapter.chapterMediaId().equals(mediaItem.mediaId)) {
                                                data.infoSubject.onNext(data.infoSubject.getValue().mutateChapter(chapter));

                                                Data mData = getData(request);
                                                PlaybackInfo info = mData.infoSubject.getValue();
                                                mPreferencesManager
                                                        .setLastUsedChapterData(request.id, info.chapter.position,
                                                                info.currentPosition, info.speedIncrement);

                                                currentChapter.onNext(chapter);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onProgressChanged(int progress) {
                                        // While the selected chapter is not downloaded the shown
                                        // position is held at 0, yet the raw progress is still
                                        // saved to preferences.
                                        if (data.infoSubject.getValue().chapter.isDownloaded()) {
                                            data.infoSubject.onNext(data.infoSubject.getValue().mutatePosition(progress));
                                        } else {
                                            data.infoSubject.onNext(data.infoSubject.getValue().mutatePosition(0));
                                        }
                                        mPreferencesManager
                                                .setLastUsedChapterPosition(request.id, progress);
                                    }

                                    @Override
                                    public void onStopped() {
                                        data.infoSubject.onNext(data.infoSubject.getValue().mutatePlaying(false));
                                        // Dropping the cache entry makes later getData calls
                                        // rebuild Data from the shelf, unless this request is
                                        // still currentlyPlaying, in which case the same Data
                                        // comes back.
                                        dataCache.remove(request.toString());
                                    }

                                    @Override
                                    public void onResumed() {
                                        // Reads through getData so the value comes from whichever
                                        // Data now represents the request, then marks it as
                                        // playing.
                                        PlaybackInfo info = getData(request).infoSubject.getValue();
                                        data.infoSubject.onNext(info.mutatePlaying(true));
                                        currentChapter.onNext(info.chapter);
                                    }

                                    @Override
                                    public void onPaused() {
                                        // Pausing saves chapter, position and speed, so a later
                                        // restart resumes from here.
                                        PlaybackInfo info = getData(request).infoSubject.getValue();
                                        mPreferencesManager
                                                .setLastUsedChapterData(request.id, info.chapter.position,
                                                        info.currentPosition, info.speedIncrement);
                                        data.infoSubject.onNext(info.mutatePlaying(false).mutateSpeed(info.speedIncrement));
                                        currentChapter.onNext(info.chapter);
                                    }
                                });

                                // start playback
                                PlaybackInfo info = data.infoSubject.getValue();
                                // Starts from the stored state: the playlist runs from the
                                // selected chapter through the downloaded chapters that follow it,
                                // at the stored position and speed, and the position is then set
                                // again on the binder.
                                data.startedChapter = info.chapter.position;
                                playerBinder.play(data.getPlayList(info.chapter.position),
                                        NotificationInfo.fromChapter(info.chapter),
                                        info.chapter.position, info.currentPosition, info.speedIncrement);
                                playerBinder.setCurrentPosition(info.currentPosition);

                                // Pauses this session if the starting chapter's file stops being
                                // local.
                                observeFile(request, info.chapter);
                            },
                            /* onError */e -> {
                                // do nothing
                            }));
        }
    }

    /**
     * Pauses whatever the service is playing, whichever request owns it; pauseRequest adds the
     * ownership check.
     */
    public void pause() {
        if (playerConnection != null) {
            playerConnection.pause();
        }
    }

    public void pauseRequest(PlaybackRequest request) {
        if (isCurrent(request)) {
            pause();
        }
    }

    /**
     * Only the request that currently owns the service may stop it; stopAll then stops playback
     * and unbinds, which ends the bound-only service.
     */
    private void stopService(PlaybackRequest playbackRequest) {
        if (isCurrent(playbackRequest)) {
            stopAll();
        }
    }

    /**
     * Order matters. Clearing ownership first makes every isCurrent-guarded stream (observeFile
     * and the download watchers) end at its next emission, and disposing the pending attempt stops
     * it from taking ownership again. The player is then stopped before unbinding. unbindService
     * does not call onServiceDisconnected, so it is called directly to clear playerConnection and
     * binding and to fail any waiting emitters.
     */
    public void stopAll() {
        currentlyPlaying = null;

        if (mPlayDisposable != null) {
            mPlayDisposable.dispose();
            mPlayDisposable = null;
        }

        if (playerConnection != null) {
            playerConnection.stop();
        }

        if (binding != null) {
            mContext.unbindService(binding);
            binding.onServiceDisconnected(null);
        }
    }

    /**
     * Selects by chapter position, not index. Returns false when no chapter matches, and otherwise
     * whether playback is on after the switch.
     */
    public boolean selectChapter(@NonNull PlaybackRequest request, int chapterPosition) {
        Data data = getData(request);
        Chapter chapter = getChapterByPosition(data, chapterPosition);
        if (chapter != null) {
            Logger.i(TAG, String.format("Chapter selected: %s", chapter.chapterTitle));
            return selectChapter(request, data, chapter, true, false);
        } else {
            Logger.e(TAG, String.format("Chapter not found! %d", chapterPosition));
            return false;
        }
    }

    /**
     * Moves back only if the current chapter has a previous; at the first chapter nothing changes,
     * even while playing.
     */
    public boolean switchToPreviousChapter(PlaybackRequest request) {
        Data data = getData(request);
        PlaybackInfo info = data.infoSubject.getValue();
        return selectChapter(request, data, getPreviousChapter(data, info.chapter), info.chapter.hasPrevious, false);
    }

    /**
     * At the last chapter there is no next, so with stopWhenNoChapter true a playing session is
     * stopped and false is returned; the completion listener relies on this.
     */
    public boolean switchToNextChapter(PlaybackRequest request) {
        Data data = getData(request);
        PlaybackInfo info = data.infoSubject.getValue();
        return selectChapter(request, data, getNextChapter(data, info.chapter), info.chapter.hasNext, true);
    }

    // property <chapter> for <data.infoSubject.getValue()> is NOT NECESSARY must be different than info.chapter
    private boolean selectChapter(@NonNull PlaybackRequest request,
                               @NonNull Data data,
                               @Nullable Chapter chapter,
                               boolean hasAction,
                               boolean stopWhenNoChapter) {
        // A chapter change needs both a permitted action and a target chapter; the new state
        // starts at position 0 of the target.
        final boolean changeChapter = hasAction && chapter != null;
        PlaybackInfo info = data.infoSubject.getValue();
        if (changeChapter) {
            info = info.mutatePosition(0).mutateChapter(chapter);
        }
        // Only the owning request touches the player; for any other request the new chapter is
        // just stored and used on its next playRequest.
        if (isCurrent(request)) {
            if (info.playing) {
                if (!changeChapter) {
                    if (stopWhenNoChapter) {
                        if (playerConnection != null) {
                            playerConnection.stop();
                        }
                        info = info.mutatePlaying(false);
                    } else {
                        // do nothing
                    }
                } else {
                    // The current chapter is paused first so it does not keep playing while the
                    // next one loads.
                    if (playerConnection != null) {
                        playerConnection.pause();
                    }
                    // The notification shows a downloading title and the download starts. When the
                    // file status reaches LOCAL (seen on the main thread), the player starts the
                    // chapter from 0 at the kept speed, or playRequest rebuilds the session if the
                    // binder is gone. startWith(REMOTE) with distinctUntilChanged lets an
                    // immediate LOCAL still count as a change. The watch ends if the request loses
                    // ownership, a failed download stops with the chapter's notification info, and
                    // the return value still reflects the playing flag from before the download.
                    if (!chapter.fileInfo.isDownloaded()) {
                        NotificationInfo notificationInfo = NotificationInfo.fromChapter(chapter);
                        notificationInfo.chapterTitle = "pobieranie rozdziału...";
                        if (playerConnection != null) {
                            playerConnection.update(notificationInfo);
                        }
                        final PlaybackInfo downloadInfo = info;
                        chapter.download(mShelfManager)
                                .subscribe(() -> chapter.observeStatus(mShelfManager)
                                        .startWith(FileStatus.REMOTE)
                                        .distinctUntilChanged()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .takeWhile(status -> isCurrent(request))
                                        .takeUntil(status -> status == FileStatus.LOCAL)
                                        .subscribe(status -> {
                                            Logger.d("v5", status.toString());
                                            switch (status) {
                                                case LOCAL:
                                                    if (playerConnection != null) {
                                                        //play autoselect
                                                        playerConnection.play(data.getPlayList(chapter.position),
                                                                NotificationInfo.fromChapter(chapter),
                                                                chapter.position, 0L, downloadInfo.speedIncrement);
                                                    } else {
                                                        playRequest(request);
                                                    }
                                                    break;
                                            }
                                        }),
                                        e ->  {
                                            if (playerConnection != null) {
                                                playerConnection.stopWithInfo(NotificationInfo.fromChapter(chapter));
                                            }
                                        });
                    } else {
                        // Without a binder, playRequest rebuilds the session; otherwise the
                        // playlist starts from this chapter at 0. If play throws, playback stops,
                        // the chapter's file is removed and the state is marked as not playing.
                        if (playerConnection == null) {
                            playRequest(request);
                        } else {
                            try {
                                data.startedChapter = chapter.position;
                                playerConnection.play(data.getPlayList(chapter.position),
                                        NotificationInfo.fromChapter(chapter),
                                        chapter.position, 0L, info.speedIncrement);
                                observeFile(request, chapter);
                            } catch (Exception e) {
                                Timber.w(e, " exception when trying to start chapter, removing file and stopping playback");
                                playerConnection.stop();
                                chapter.fileInfo.remove(mShelfManager);
                                info = info.mutatePlaying(false);
                            }
                        }
                    }
                }
            } else {
                // Not playing: with no chapter to move to the service is stopped; otherwise the
                // stopped notification is updated to the new chapter without starting it.
                if (playerConnection != null) {
                    if (chapter == null) {
                        stopService(request);
                    } else {
                        playerConnection.stopWithInfo(NotificationInfo.fromChapter(chapter));
                    }
                }
            }
        }

        if (info != data.infoSubject.getValue()) {
            data.infoSubject.onNext(info);
        } else if (info.chapter.isDownloaded() != data.infoSubject.getValue().chapter.isDownloaded()) {
            data.infoSubject.onNext(info);
        }

        // Emitted on every call, even when the published state did not change.
        currentChapter.onNext(info.chapter);

        // Reports whether playback is on after the selection.
        return info.playing;
    }

    /**
     * Only for the owning, connected request; the stored position is then read back from the
     * player rather than copied from progress, so it matches the player's reported position.
     */
    public void seek(PlaybackRequest request, int progress) {
        if (isCurrent(request)) {
            if (playerConnection != null) {
                playerConnection.seek(progress);
                Data data = getData(request);
                    data.infoSubject.onNext(data.infoSubject.getValue()
                            .mutatePosition(playerConnection.getCurrentPosition()));
            }
        }
    }

    /**
     * Stores the position even when the request is not current, so the next start begins there;
     * the player itself is moved only for the owner.
     */
    public void setPlaybackPosition(PlaybackRequest request, int progress) {
        Data data = getData(request);
        if (isCurrent(request)) {
            if (playerConnection != null) {
                playerConnection.setCurrentPosition(progress);
            }
        }
        data.infoSubject.onNext(data.infoSubject.getValue().mutatePosition(progress));
    }

    /**
     * Also false when no binder is connected. Example: 1.4 steps to 1.5, which is allowed; 1.5
     * steps to 1.6, which is refused.
     */
    public boolean canSpeedUp(PlaybackRequest request) {
        float current = getData(request).infoSubject.getValue().speedIncrement;
        return step(current, SPEED_INCREMENT) <= MAX_SPEED && playerConnection != null;
    }

    public boolean canSpeedDown(PlaybackRequest request) {
        float current = getData(request).infoSubject.getValue().speedIncrement;
        return step(current, -SPEED_INCREMENT) >= MIN_SPEED && playerConnection != null;
    }

    /**
     * The next step, kept on the 0.1 grid: plain float sums drift (14 steps up give 1.4000002,
     * whose next step would miss 1.5).
     */
    private static float step(float current, float increment) {
        return Math.round((current + increment) * 10) / 10f;
    }

    /**
     * Works only for the connected owner and otherwise returns the stored value unchanged. At the
     * limit the value stays the same but is still sent to the player, published and saved.
     */
    public float speedUp(PlaybackRequest request) {
        Data data = getData(request);
        float current = data.infoSubject.getValue().speedIncrement;
        if (isCurrent(request)) {
            if (playerConnection != null) {
                float speedIncrement = step(current, SPEED_INCREMENT);
                if (speedIncrement <= MAX_SPEED) {
                    current = speedIncrement;
                }
                playerConnection.setSpeedIncrement(current);
                data.infoSubject.onNext(data.infoSubject.getValue().mutateSpeed(current));

                mPreferencesManager.setLastUsedChapterSpeed(request.id, current);
            }
        }
        return current;
    }

    public float getCurrentSpeedIncrement(PlaybackRequest request) {
        return getData(request).infoSubject.getValue().speedIncrement;
    }

    /**
     * Mirror of speedUp towards MIN_SPEED: from -0.2 the step to -0.3 is refused and -0.2 is sent
     * again.
     */
    public float speedDown(PlaybackRequest request) {
        Data data = getData(request);
        float current = data.infoSubject.getValue().speedIncrement;
        if (isCurrent(request)) {
            if (playerConnection != null) {
                float speedIncrement = step(current, -SPEED_INCREMENT);
                if (speedIncrement >= MIN_SPEED) {
                    current = speedIncrement;
                }
                playerConnection.setSpeedIncrement(current);
                data.infoSubject.onNext(data.infoSubject.getValue().mutateSpeed(current));

                mPreferencesManager.setLastUsedChapterSpeed(request.id, current);
            }
        }
        return current;
    }

    public Details getDetails(PlaybackRequest request) {
        return getData(request).details;
    }

    public List<Chapter> getChapters(PlaybackRequest request) {
        return getData(request).chapters;
    }

    /**
     * Sum of the file sizes of chapters not yet downloaded; 0 when every chapter is local.
     */
    public long getRemainingDownloadSize(PlaybackRequest request) {
        long total = 0;
        for (Chapter chapter : getData(request).chapters) {
            if (!chapter.isDownloaded()) {
                total += chapter.getFileSize();
            }
        }
        return total;
    }

    /**
     * Returns the BehaviorSubject itself, so subscribers receive the latest state immediately.
     */
    public Observable<PlaybackInfo> getPlaybackInfo(@NonNull PlaybackRequest request) {
        return getData(request).infoSubject;
    }

    public Observable<Chapter> getCurrentChapter() {
        return currentChapter;
    }

    /**
     * Live position from the player for the connected owner, otherwise the last stored position.
     */
    public int getCurrentPosition(PlaybackRequest request) {
        if (isCurrent(request)) {
            if (playerConnection != null) {
                return playerConnection.getCurrentPosition();
            }
        }
        return getData(request).infoSubject.getValue().currentPosition;
    }


    /**
     * The selected chapter, which can differ from the one the player holds until the next play.
     */
    public Chapter getCurrentChapter(PlaybackRequest request) {
        return getData(request).infoSubject.getValue().chapter;
    }

    public Chapter getChapter(PlaybackRequest request, int chapterPosition) {
        return getChapterByPosition(getData(request), chapterPosition);
    }

    /**
     * Reads the stored state only and does not query the service.
     */
    public boolean isPlaying(PlaybackRequest request) {
        return getData(request).infoSubject.getValue().playing;
    }
}
