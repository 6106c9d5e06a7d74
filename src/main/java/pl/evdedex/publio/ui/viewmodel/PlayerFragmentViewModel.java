/*
 * Backs the audiobook player screen with data-bound fields that follow the playback manager for
 * one PlaybackRequest. onStart subscribes to the manager's PlaybackInfo stream, and
 * onNewPlaybackInfo turns each update into seconds, labels, icons and enabled flags. When the
 * chapter object changes, it is pushed into the currentChapter subject, whose subscriber resets
 * per-chapter state and watches that chapter's file status and download progress. Click handlers
 * forward user actions to the playback, bookmark and sleep-timer managers or post bus events, and
 * the outcome returns through the same PlaybackInfo stream. onStart and onPause work as a pair:
 * onPause clears disposableObservables and the status watchers, and onStart rebuilds them.
 */
package pl.evdedex.publio.ui.viewmodel;

import android.content.DialogInterface;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Inject;

import pl.evdedex.publio.PublioAgoraApplication;
import pl.evdedex.publio.R;
import pl.evdedex.publio.bus.OpenPlayerDrawerEvent;
import pl.evdedex.publio.bus.StartChapterDownloadEvent;
import pl.evdedex.publio.data.managers.BookmarkManager;
import pl.evdedex.publio.data.managers.SessionManager;
import pl.evdedex.publio.data.managers.SleepTimerManager;
import pl.evdedex.publio.data.shelf.ShelfManager;
import pl.evdedex.publio.databinding.FragmentPlayerBinding;
import pl.evdedex.publio.player.Chapter;
import pl.evdedex.publio.player.PlaybackInfo;
import pl.evdedex.publio.player.PlaybackManager;
import pl.evdedex.publio.player.PlaybackRequest;
import pl.evdedex.publio.ui.activities.base.BaseActivity;
import pl.evdedex.publio.ui.activities.base.Drawered;
import pl.evdedex.publio.ui.fragments.AudiobookDownloadDialogFragment;
import pl.evdedex.publio.utils.DateTimeUtils;
import pl.evdedex.publio.utils.RxUtils;
import pl.evdedex.publio.utils.views.VibrationHelper;
import pl.mivelio.library.epubreader.internal.log.Logger;

import retrofit2.HttpException;

import timber.log.Timber;

public class PlayerFragmentViewModel extends BaseViewModel
{
	private final String TAG = "PlayerFragmentViewModel";

	/**
	 * Injected by the application component in the constructor, so these are null until
	 * construction finishes.
	 */
	@Inject PlaybackManager mPlaybackManager;
	@Inject ShelfManager mShelfManager;
	@Inject BookmarkManager mBookmarkManager;
	@Inject SessionManager mSessionManager;
	@Inject SleepTimerManager mSleepTimerManager;

	/**
	 * Subscription for an explicit chapter download; it is disposed after the first PlaybackInfo
	 * that follows a completed download, or on error.
	 */
	private Disposable downloadDisposable;
	/**
	 * Per-chapter download-percentage watcher, created only while the chapter's status is
	 * DOWNLOADING.
	 */
	private Disposable downloadingStatusDisposable;
	private Disposable statusDisposable; // observing status of files

	/**
	 * Key passed to every playback-manager call, so all state shown here belongs to this one
	 * request.
	 */
	private final PlaybackRequest mPlayBackRequest;
	private final FragmentPlayerBinding mBinding;

	private final ObservableField<String> chaperTitle = new ObservableField<>("");
	private final ObservableField<String> chaperIndexTitle = new ObservableField<>("");
	/**
	 * Current position and chapter length in whole seconds, because onNewPlaybackInfo divides the
	 * manager's millisecond values by 1000; the seek bar uses the same units.
	 */
	private final ObservableInt currentProgress = new ObservableInt(0);
	private final ObservableInt maxProgress = new ObservableInt(0);
	private final ObservableField<String> currentTime = new ObservableField<>("00:00");
	private final ObservableField<String> duration = new ObservableField<>("00:00");
	private final ObservableInt durationVisibility = new ObservableInt(View.INVISIBLE);
	private final ObservableBoolean timerActive = new ObservableBoolean(false);

	private final ObservableBoolean advancedControlOpen = new ObservableBoolean(true);
	private final ObservableInt advancedControlVisibility = new ObservableInt(View.INVISIBLE);

	private final ObservableBoolean previousEnabled = new ObservableBoolean(false);
	private final ObservableBoolean nextEnabled = new ObservableBoolean(false);
	private final ObservableBoolean playPauseEnabled = new ObservableBoolean(true);
	private final ObservableInt playPauseIcon = new ObservableInt(R.drawable.ic_play_arrow_selector);
	private final ObservableFloat forwardSpeed = new ObservableFloat(0f);
	private final ObservableFloat speedIncrement = new ObservableFloat(0f);
	private final ObservableBoolean speedUpEnabled = new ObservableBoolean(false);
	private final ObservableBoolean speedDownEnabled = new ObservableBoolean(false);
	private final ObservableBoolean seekForwardEnabled = new ObservableBoolean(false);
	private final ObservableBoolean seekBackEnabled = new ObservableBoolean(false);
	private final ObservableBoolean darkModeEnabled = new ObservableBoolean(false);
	private final ObservableField<String> currentSpeed = new ObservableField<>("0.0");
	private final ObservableInt forwardSpeedVisibility = new ObservableInt(View.INVISIBLE);
	private final ObservableInt backwardSpeed = new ObservableInt(1);
	private final ObservableInt backwardSpeedVisibility = new ObservableInt(View.INVISIBLE);
	private final ObservableInt addBookMarkVisibility = new ObservableInt(View.VISIBLE);
	private final ObservableBoolean addBookMarkEnabled = new ObservableBoolean(true);
	private final ObservableInt timerVisibility = new ObservableInt(View.VISIBLE);
	/**
	 * Holds the last chapter seen in PlaybackInfo and replays it to new subscribers, which lets
	 * onStart rebuild per-chapter state after a pause.
	 */
	private final BehaviorSubject<Chapter> currentChapter = BehaviorSubject.create();

	/**
	 * Mirrors the playing flag of the last PlaybackInfo and decides whether play/pause sends pause
	 * or play.
	 */
	private boolean isPlaying = false;

	/**
	 * True while the seek bar thumb is held, so manager updates do not overwrite the position the
	 * user is dragging to.
	 */
	private boolean userChangingProgress = false;

	public PlayerFragmentViewModel(BaseActivity activity, PlaybackRequest request, FragmentPlayerBinding binding) {
		super();
		mBinding = binding;
		mPlayBackRequest = request;

		// Injection must come before any manager is used; setActivity supplies mBaseActivity for
		// strings, dialogs and vibration.
		PublioAgoraApplication.getComponent(activity).inject(this);
		setActivity(activity);
	}

	public void onStart() {
		Logger.i(TAG, "onStart");

		disposableObservables.add(mPlaybackManager.getPlaybackInfo(mPlayBackRequest)
											 .observeOn(AndroidSchedulers.mainThread())
											 .subscribe(playbackInfo -> {
												 onNewPlaybackInfo(playbackInfo);
											 }));

		// Keeps the timer icon in step with the sleep timer's active state.
		disposableObservables.add(mSleepTimerManager.getActiveObservable().subscribe(timerActive::set));

		// current chapter observer
		disposableObservables.add(currentChapter.distinctUntilChanged()
								  .observeOn(AndroidSchedulers.mainThread())
								  .subscribe(this::onChapterChange, error -> {
									  Logger.d(TAG, error.getMessage());
								  }));

		// current progress observer

		disposableObservables.add(RxUtils.toObservable(currentProgress).subscribe(progress -> {
			currentTime.set(DateTimeUtils.formatTimeUpToMinutes(progress * 1000));
			int durationValue = maxProgress.get() - progress;
			durationValue = durationValue > 0 ? durationValue : 0;
			String prefix = progress > 0 && durationValue > 0 ? "-" : "";
			duration.set(prefix + DateTimeUtils.formatTimeUpToMinutes(durationValue * 1000L));
		}));

		// max progress ( duration ) observer
		disposableObservables.add(RxUtils.toObservable(maxProgress).subscribe(duration -> {
			int durationValue = duration - currentProgress.get();
			durationValue = durationValue > 0 ? durationValue : 0;
			this.duration.set(DateTimeUtils.formatTimeUpToMinutes(durationValue * 1000));
		}));

		// Shows the stored speed immediately rather than waiting for the first speed change.
		displaySpeed(mPlaybackManager.getCurrentSpeedIncrement(mPlayBackRequest));

		// Seeking needs a connected player, so both seek buttons follow the connection state;
		// speed buttons are re-read from the manager on each emission.
		disposableObservables.add(mPlaybackManager.playbackIsConnected.subscribe(isConnected -> {
			speedUpEnabled.set(mPlaybackManager.canSpeedUp(mPlayBackRequest));
			speedDownEnabled.set(mPlaybackManager.canSpeedDown(mPlayBackRequest));
			seekBackEnabled.set(isConnected);
			seekForwardEnabled.set(isConnected);
		}));
	}

	public void onPause() {
		Logger.i(TAG, "onPause");
		disposableObservables.clear();
		// onStart replays the current chapter, which observes its status again.
		if (statusDisposable != null) {
			statusDisposable.dispose();
			statusDisposable = null;
		}
		if (downloadingStatusDisposable != null) {
			downloadingStatusDisposable.dispose();
			downloadingStatusDisposable = null;
		}
	}

	/**
	 * Runs on the main thread for each distinct chapter and on each onStart replay. It tears down
	 * the previous chapter's download and watchers first, so no old chapter's status can update
	 * the shared fields.
	 */
	private void onChapterChange(final Chapter chapter) {
		Logger.i(TAG, "onChapterChange");
		if (downloadDisposable != null) {
			downloadDisposable.dispose();
			downloadDisposable = null;
		}
		if (statusDisposable != null) {
			statusDisposable.dispose();
			statusDisposable = null;
		}

		if (downloadingStatusDisposable != null) {
			downloadingStatusDisposable.dispose();
			downloadingStatusDisposable = null;
		}

		previousEnabled.set(chapter.hasPrevious);
		nextEnabled.set(chapter.hasNext);
		speedUpEnabled.set(mPlaybackManager.canSpeedUp(mPlayBackRequest));
		speedDownEnabled.set(mPlaybackManager.canSpeedDown(mPlayBackRequest));


		observeFileStatus(chapter);
		// Playing state is unknown for a new chapter until the next PlaybackInfo sets it.
		isPlaying = false;
	}

	private void observeFileStatus(final Chapter chapter) {
		// startWith REMOTE plus distinctUntilChanged shows the remote state at once, and
		// suppresses the chapter's own first REMOTE because it would repeat it.
		statusDisposable = chapter.observeStatus(mShelfManager)
								   .startWith(ShelfManager.FileStatus.REMOTE)
								   .distinctUntilChanged()
								   .observeOn(AndroidSchedulers.mainThread())
								   .subscribe(status -> {
									   Logger.d("publio:chapterstatus", status.toString());
									   // Bookmarking is turned off on every status change; only
									   // the next PlaybackInfo turns it back on, and only if the
									   // chapter is downloaded.
									   addBookMarkEnabled.set(false);
									   switch (status) {
										   case DOWNLOADING:
											   currentProgress.set(0);
											   durationVisibility.set(View.VISIBLE);
											   duration.set("pobieranie rozdziału...");
											   Logger.d("publio:chapterstatus", "pobieranie rozdziału...");
											   // The guard stops a repeated DOWNLOADING status from
											   // stacking a second progress watcher; a watcher
											   // disposed in the LOCAL branch is not nulled, so
											   // isDisposed lets a later download start a new one.
											   if (downloadingStatusDisposable == null || downloadingStatusDisposable.isDisposed()) {
												   // check download process
												   downloadingStatusDisposable = chapter.observeDownloadProgress(mShelfManager)
																						 .distinctUntilChanged()
																						 .observeOn(AndroidSchedulers.mainThread())
																						 .subscribe(progress -> {
																							 Logger.d("publio:chapterstatus", progress.toString());
																							 // Replaces the downloading message with the
																							 // percentage, e.g. progress 42 shows "42%...".
																							 duration.set(String.format("%d%%...", progress));
																						 }, error -> {
																							 Logger.d("publio:chapterstatus", error.getMessage());
																						 });
											   }
											   break;
										   case REMOTE_FAILED:
											   Logger.d("publio:chapterstatus", "REMOTE FAILED");
											   break;
										   // REMOTE has no case here, so it only disables
										   // bookmarking; LOCAL restores the play icon and ends
										   // percentage tracking.
										   case LOCAL:
											   playPauseIcon.set(R.drawable.ic_play_arrow_selector);
											   if (downloadingStatusDisposable != null) {
												   downloadingStatusDisposable.dispose();
											   }

											   break;
									   }
								   }, error -> {
									   Logger.e("publio:chapterstatus", error.getMessage());
								   });
	}

	/**
	 * Does nothing before the first PlaybackInfo has set a chapter; otherwise playback is reset
	 * before the file is fetched.
	 */
	public void downloadCurrentChapter() {
		if (currentChapter.getValue() != null) {
			mPlaybackManager.resetPlayback(mPlayBackRequest);
			downloadChapter(currentChapter.getValue());
		}
	}

	/**
	 * Disables seek and play controls and shows the downloading message until the download
	 * finishes or fails.
	 */
	private void downloadChapter(final Chapter chapter) {
		seekBackEnabled.set(false);
		seekForwardEnabled.set(false);
		playPauseEnabled.set(false);
		durationVisibility.set(View.VISIBLE);
		duration.set("pobieranie rozdziału...");
		currentTime.set("00:00");

		if (isPlaying) // pause playback before download
			mPlaybackManager.pauseRequest(mPlayBackRequest);

		downloadDisposable = startDownloadChapter(chapter)
									 .observeOn(AndroidSchedulers.mainThread())
									 .subscribe(playbackInfo -> {
										 Logger.d("publio:download", "Download finished. [" + playbackInfo.chapter.chapterTitle + "]");
										 mPlaybackManager.resetPlayback(mPlayBackRequest);
										 mPlaybackManager.playRequest(mPlayBackRequest);
										 if (downloadDisposable != null) {
											 downloadDisposable.dispose();
											 downloadDisposable = null;
										 }
									 }, error -> {
										 Logger.e("publio:download:error", error.getMessage());
										 // restart observer
										 disposableObservables.add(mPlaybackManager.getPlaybackInfo(mPlayBackRequest)
																							.observeOn(AndroidSchedulers.mainThread())
																							.subscribe(playbackInfo -> {
																								onNewPlaybackInfo(playbackInfo);
																							}));
										 if (downloadDisposable != null) {
											 downloadDisposable.dispose();
											 downloadDisposable = null;
										 }

										 handleAPIError(error, "Błąd!");
									 });


	}

	/**
	 * The download Completable must finish before getPlaybackInfo is subscribed; if it fails, the
	 * error reaches the subscriber and no PlaybackInfo is requested.
	 */
	private Observable<PlaybackInfo> startDownloadChapter(Chapter chapter) {
		return chapter.download(mShelfManager).andThen(mPlaybackManager.getPlaybackInfo(mPlayBackRequest));
	}

	/**
	 * For HTTP errors, confirming the dialog finishes the activity; any other error shows the same
	 * dialog with no click action.
	 */
	private void handleAPIError(Throwable error, String prefix) {
		if (error instanceof HttpException)
			displayApiErrorDialog(error, prefix, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					mNavigationController.finishActivity();
				}
			});
		else
			displayApiErrorDialog(error, prefix, null);
	}

	/**
	 * Applies one manager update to every bound field. Times arrive in milliseconds and are stored
	 * as seconds, e.g. 185000 ms becomes 185.
	 */
	private void onNewPlaybackInfo(final PlaybackInfo playbackInfo) {
		Logger.i(TAG, String.format("onNewPlaybackInfo, position: %d; duration: %d, %s; path: %s", playbackInfo.currentPosition,
				playbackInfo.chapter.getDuration(), playbackInfo.chapter.chapterTitle, playbackInfo.chapter.getLocalPath()));

		maxProgress.set((int) (playbackInfo.chapter.getDuration() / 1000));
		// Skipped while the user drags the seek bar, so the thumb does not jump back to the
		// playing position.
		if (!userChangingProgress)
			currentProgress.set(playbackInfo.currentPosition / 1000);
		forwardSpeed.set(playbackInfo.speedIncrement);

		// The forward-speed badge appears only when the increment is above 1; the backward badge
		// below appears for any value above 0.
		if (playbackInfo.speedIncrement > 1)
			forwardSpeedVisibility.set(View.VISIBLE);
		else
			forwardSpeedVisibility.set(View.INVISIBLE);

		backwardSpeed.set(playbackInfo.getBackwardSpeedIncrement());
		playPauseEnabled.set(true);
		chaperTitle.set(playbackInfo.chapter.chapterTitle);
		// Shows the chapter's position field against the total chapter count from the manager.
		chaperIndexTitle.set(String.format("rozdział %d z %d", playbackInfo.chapter.position, getChapters().size()));

		if (playbackInfo.getBackwardSpeedIncrement() > 0)
			backwardSpeedVisibility.set(View.VISIBLE);
		else
			backwardSpeedVisibility.set(View.INVISIBLE);

		if (playbackInfo.playing) {
			isPlaying = true;
			playPauseIcon.set(R.drawable.ic_pause_black_56dp);
		} else {
			isPlaying = false;
			// A paused chapter that is not on the device shows the download icon, matching
			// onPlayPauseClick, which opens the download dialog in that case.
			if (playbackInfo.chapter.isDownloaded())
				playPauseIcon.set(R.drawable.ic_play_arrow_selector);
			else
				playPauseIcon.set(R.drawable.ic_file_download_black_56dp);
		}

		// Compares chapter objects by reference, so any new Chapter instance counts as a change.
		// The previous chapter's download is cancelled before the new one is published, and
		// publishing triggers onChapterChange through the onStart subscription.
		if (playbackInfo.chapter != currentChapter.getValue()) {
			// cancel download of the previous chapter
			if (currentChapter.getValue() != null) { // initial playbackInfo
				currentChapter.getValue().cancelDownload(mShelfManager);
			}

			currentChapter.onNext(playbackInfo.chapter);
			previousEnabled.set(playbackInfo.chapter.hasPrevious);
			nextEnabled.set(playbackInfo.chapter.hasNext);
		}

		durationVisibility.set(View.VISIBLE);
		// Runs after any status-driven disable, so a downloaded chapter gets bookmarking back on
		// each update.
		addBookMarkEnabled.set(playbackInfo.chapter.isDownloaded());
	}

	/**
	 * Connects the seek bar to the view model; the manager is told about the new position only
	 * when the drag ends.
	 */
	public void trackProgress(SeekBar seekBar) {
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only user drags move currentProgress here, which updates the time labels live
				// without seeking the player.
				if (fromUser && userChangingProgress)
					currentProgress.set(progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				userChangingProgress = true;
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
					Timber.d(String.format("seekbar progress: %d", seekBar.getProgress()));
					// Converts the bar's seconds back to milliseconds, e.g. 90 becomes 90000,
					// before seeking.
					int pos = seekBar.getProgress() * 1000;

					mPlaybackManager.setPlaybackPosition(mPlayBackRequest, pos);
					// Cleared after the seek request, so later PlaybackInfo updates move the bar
					// again.
					userChangingProgress = false;
			}
		});
	}

	public List<Chapter> getChapters() {
		return mPlaybackManager.getChapters(mPlayBackRequest);
	}

	// Getters
	public Observable<Chapter> getChapterChangeObservable() {
		// The BehaviorSubject gives each new subscriber the latest chapter at once; each
		// subscription is added to disposableObservables, so onPause ends it.
		return currentChapter.doOnSubscribe(disposableObservables::add);
	}

	public ObservableField<String> getChaperTitle() {
		return chaperTitle;
	}

	public ObservableField<String> getChaperIndexTitle() {
		return chaperIndexTitle;
	}

	public ObservableInt getCurrentProgress() {
		return currentProgress;
	}

	public ObservableInt getMaxProgress() {
		return maxProgress;
	}

	public ObservableField<String> getCurrentTime() {
		return currentTime;
	}

	public ObservableField<String> getDuration() {
		return duration;
	}

	public ObservableInt getDurationVisibility() {
		return durationVisibility;
	}

	public ObservableBoolean getTimerActive() {
		return timerActive;
	}

	public ObservableBoolean getAdvancedControlOpen() {
		return advancedControlOpen;
	}

	public ObservableBoolean getPreviousEnabled() {
		return previousEnabled;
	}

	public ObservableBoolean getNextEnabled() {
		return nextEnabled;
	}

	public ObservableBoolean getSpeedUpEnabled() {
		return speedUpEnabled;
	}

	public ObservableBoolean getSeekBackEnabled() {
		return seekBackEnabled;
	}

	public ObservableBoolean getSeekForwardEnabled() {
		return seekForwardEnabled;
	}

	public ObservableBoolean getSpeedDownEnabled() {
		return speedDownEnabled;
	}

	public ObservableBoolean getPlayPauseEnabled() {
		return playPauseEnabled;
	}

	public ObservableInt getPlayPauseIcon() {
		return playPauseIcon;
	}

	public ObservableFloat getForwardSpeed() {
		return forwardSpeed;
	}

	public ObservableField<String> getCurrentSpeed() {
		return currentSpeed;
	}

	public ObservableFloat getSpeedIncrement() {
		return speedIncrement;
	}

	public ObservableInt getForwardSpeedVisibility() {
		return forwardSpeedVisibility;
	}

	public ObservableInt getBackwardSpeed() {
		return backwardSpeed;
	}

	public ObservableInt getBackwardSpeedVisibility() {
		return backwardSpeedVisibility;
	}

	public ObservableBoolean getDarkModeEnabled() {
		return darkModeEnabled;
	}

	public void setDarkModeEnabled(boolean darkModeEnabled) {
		this.darkModeEnabled.set(darkModeEnabled);
	}

	public ObservableInt getAddBookMarkVisibility() {
		return addBookMarkVisibility;
	}

	public ObservableBoolean getAddBookMarkEnabled() {
		return addBookMarkEnabled;
	}

	public ObservableInt getTimerVisibility() {
		return timerVisibility;
	}

	// Setters (vis/active)
	public void setAddBookMarkVisibility(int addBookMarkVisibility) {
		this.addBookMarkVisibility.set(addBookMarkVisibility);
	}

	public void setTimerVisibility(int timerVisibility) {
		this.timerVisibility.set(timerVisibility);
	}

	// Click Listeners

	public void onTimerClick(View v) {
		if (mSleepTimerManager.isActive())
			mSleepTimerManager.cancel();
		else
			mSleepTimerManager.showPicker(mBaseActivity);
	}

	public void onAddBookmarkClick(View v) {
		// Takes the chapter and position from the manager at click time, not from the fields here,
		// which hold rounded seconds.
		mBookmarkManager.addBookmark(mPlayBackRequest, mPlaybackManager.getCurrentChapter(mPlayBackRequest),
				mPlaybackManager.getCurrentPosition(mPlayBackRequest));
		Snackbar snackbar = Snackbar
									.make(mBinding.container, mBaseActivity.getString(R.string.audiobook_bookmark_added), Snackbar.LENGTH_LONG)
									.setAction("otwórz", new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// The snackbar action opens bookmarks only when the
											// hosting activity implements Drawered; otherwise it
											// does nothing.
											if (mBaseActivity instanceof Drawered)
												 ((Drawered)mBaseActivity).showBookmarksOnOpen();
										}
									});
		snackbar.setActionTextColor(mBaseActivity.getResources().getColor(R.color.warning));
		snackbar.getView().setBackgroundColor(mBaseActivity.getResources().getColor(R.color.positive));
		VibrationHelper.VibrateShort(mBaseActivity);
		snackbar.show();
	}

	public void onShowMoreClick(View v) {
		// The toggle is decided by the visibility field alone. Both start hidden-but-open, so the
		// first click makes the controls visible and keeps advancedControlOpen true.
		if (advancedControlVisibility.get() == View.VISIBLE) {
			advancedControlVisibility.set(View.INVISIBLE);
			advancedControlOpen.set(false);
		} else {
			advancedControlVisibility.set(View.VISIBLE);
			advancedControlOpen.set(true);
		}
	}

	/**
	 * Only a downloaded chapter toggles playback; otherwise the download choice is offered. With no
	 * chapter yet nothing happens.
	 */
	public void onPlayPauseClick(View v) {
		if (currentChapter.getValue() == null)
			return;
		if (currentChapter.getValue().isDownloaded()) {
			if (isPlaying)
				mPlaybackManager.pauseRequest(mPlayBackRequest);
			else
				mPlaybackManager.playRequest(mPlayBackRequest);

			// Speed availability is read again from the manager after the play or pause request.
			speedUpEnabled.set(mPlaybackManager.canSpeedUp(mPlayBackRequest));
			speedDownEnabled.set(mPlaybackManager.canSpeedDown(mPlayBackRequest));
		} else
			showFullDownloadDialog();
	}

	/**
	 * Offers both download choices: the full option posts an event that opens the player drawer,
	 * and the current-chapter option posts an event to start downloading the chapter.
	 */
	private void showFullDownloadDialog() {
		AudiobookDownloadDialogFragment fragment = new AudiobookDownloadDialogFragment();
		fragment.setFullDownloadListener(new AudiobookDownloadDialogFragment.AudiobookDownloadListener() {
			@Override
			public void onExecute() {
				mBusProvider.post(new OpenPlayerDrawerEvent());
			}
		});

		fragment.setCurrentDownloadListener(new AudiobookDownloadDialogFragment.AudiobookDownloadListener() {
			@Override
			public void onExecute() {
				mBusProvider.post(new StartChapterDownloadEvent());
			}
		});

		fragment.show(mBaseActivity.getSupportFragmentManager(), "audiobookDownload");
	}

	public void onPrevClick(View v) {
		mPlaybackManager.switchToPreviousChapter(mPlayBackRequest);
	}

	public void onNextClick(View v) {
		mPlaybackManager.switchToNextChapter(mPlayBackRequest);
	}

	public void onSeekBackClick(View v) {
		// Seeks by 15 000 ms, i.e. 15 seconds back; the forward handler uses the same step.
		mPlaybackManager.seek(mPlayBackRequest, -15000);
	}

	public void onSeekForwardClick(View v) {
		mPlaybackManager.seek(mPlayBackRequest, 15000);
	}

	/**
	 * Rounds the increment to whole percent, keeping its sign. Examples: 0.25 gives 25 with the
	 * speed-up text, -0.1 gives -10 with the speed-down text, and 0.004 rounds to 0 and shows the
	 * normal-speed text.
	 */
	public void displaySpeed(float speedIncrement) {
		int value = Math.round(100 * speedIncrement);

		if (value == 0)
			currentSpeed.set(mBaseActivity.getString(R.string.player_speed_normal));
		else if (speedIncrement > 0)
			currentSpeed.set(String.format(mBaseActivity.getString(R.string.player_speed_up), value));
		else
			currentSpeed.set(String.format(mBaseActivity.getString(R.string.player_speed_down), value));
	}

	public void onSpeedDownClick(View v) {
		// After slowing down, speeding up is always possible again. At the lower limit, speed-down
		// is disabled and the device vibrates; otherwise speed-down keeps its current enabled
		// state.
		displaySpeed(mPlaybackManager.speedDown(mPlayBackRequest));

		if (mPlaybackManager.canSpeedDown(mPlayBackRequest))
			speedUpEnabled.set(true);
		else {
			speedDownEnabled.set(false);
			VibrationHelper.Vibrate(mBaseActivity);
		}
	}

	public void onSpeedUpClick(View v) {
		// Mirror of onSpeedDownClick: a step up re-enables speed-down, and reaching the upper
		// limit disables speed-up with a vibration.
		displaySpeed(mPlaybackManager.speedUp(mPlayBackRequest));

		if (mPlaybackManager.canSpeedUp(mPlayBackRequest))
			speedDownEnabled.set(true);
		else {
			speedUpEnabled.set(false);
			VibrationHelper.Vibrate(mBaseActivity);
		}
	}

	/**
	 * Turns a pager index into the chapter's own position number. The manager is asked to switch
	 * only when that number differs from the current chapter's; before any chapter is known, the
	 * selection is only logged.
	 */
	public void onPageChapterSelected(int position) {
		int chapterId = getChapters().get(position).position;

		if (currentChapter.getValue() != null) {
			if (chapterId != currentChapter.getValue().position) {
				mPlaybackManager.selectChapter(mPlayBackRequest, chapterId);
				Logger.i(TAG, String.format("onChapterSelected", chapterId));
			}
		} else {
			Logger.i(TAG, String.format("current chapter is null (%d)", chapterId));
		}

	}
}
