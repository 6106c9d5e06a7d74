/*
 * Pauses playback after a number of minutes the user picks. showPicker offers 0–100 minutes and
 * opens on the current setting; zero cancels, any other value starts a fresh timer. start disposes
 * any running timer before scheduling the new one, so one timer is pending at most. When it fires
 * it pauses the PlaybackManager and resets state through cancel. timerActive starts as false and
 * replays its latest on/off value to each new subscriber.
 */
package pl.evdedex.publio.data.managers;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import pl.evdedex.publio.R;
import pl.evdedex.publio.databinding.DialogTimerBinding;
import pl.evdedex.publio.player.PlaybackManager;

import timber.log.Timber;

public class SleepTimerManager {
    private final BehaviorSubject<Boolean> timerActive = BehaviorSubject.createDefault(false);

    private final PlaybackManager mPlaybackManager;

    /**
     * Set in start and cleared in cancel; nothing else in this class reads it.
     */
    private long startTimestamp = 0;
    private int time = 0;
    private Disposable timerDisposable;

    public SleepTimerManager(PlaybackManager playbackManager) {
        this.mPlaybackManager = playbackManager;
    }

    public void showPicker(Context context) {
        DialogTimerBinding binding = DialogTimerBinding.inflate(LayoutInflater.from(context));
        binding.picker.setMinValue(0);
        binding.picker.setMaxValue(100);
        // Opens the picker on the current minutes, so an active 30-minute timer shows 30.
        binding.picker.setValue(time);

        new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.dialog_sleep__accept, (dialog, which) -> {
                    int value = binding.picker.getValue();
                    // zero minutes switches the timer off
                    if (value == 0) {
                        cancel();
                    } else {
                        start(value);
                    }
                })
                .setNegativeButton(R.string.dialog_sleep__cancel, null)
                .show();
    }

    public void start(int time) {
        Timber.d("start " + time);
        // Disposing first means a restart with a new value replaces the old timer instead of
        // adding a second one.
        internalCancel();
        startTimestamp = System.currentTimeMillis();
        this.time = time;
        internalStart();
        timerActive.onNext(true);
    }

    public void cancel() {
        Timber.d("cancel");
        startTimestamp = 0;
        time = 0;
        internalCancel();
        timerActive.onNext(false);
    }

    private void internalStart() {
        // The timer runs on a new thread, so onTimerEnd, and with it the pause call, runs off the
        // main thread.
        timerDisposable = Completable.timer(time, TimeUnit.MINUTES, Schedulers.newThread())
                .subscribe(this::onTimerEnd);
    }

    private void internalCancel() {
        if(timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    private void onTimerEnd() {
        mPlaybackManager.pause();
        // cancel resets the minutes to 0 and emits false, so observers see a timer that ran out
        // the same way as a manual cancel.
        cancel();
    }

    public boolean isActive() {
        return timerActive.getValue();
    }

    public Observable<Boolean> getActiveObservable() {
        return timerActive;
    }
}
