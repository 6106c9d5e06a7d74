/*
 * Bridges to RxJava: a retryWhen handler that resubscribes after a fixed pause, and adapters that
 * turn data-binding observable fields into Observables. Each adapter adds a property-changed
 * callback on subscribe, removes it when the subscriber disposes, and emits the current value at
 * once. A subscriber therefore sees the present state first and then each change.
 */
package pl.evdedex.publio.utils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public final class RxUtils {
    private RxUtils() {
    }

    /**
     * Meant for retryWhen: every error becomes a timer whose emission triggers a new subscription,
     * with no retry limit; with retryDelay(5), each failure waits 5 seconds before the next
     * attempt.
     */
    public static Function<Flowable<Throwable>, Publisher<Object>> retryDelay(int seconds) {
        return result -> result.flatMap(throwable -> Flowable.timer(seconds, TimeUnit.SECONDS));
    }

    public static @NonNull <T> Observable<T> toObservable(@NonNull final ObservableField<T> observableField) {
        return io.reactivex.Observable.create(e -> {
            androidx.databinding.Observable.OnPropertyChangedCallback callback = new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    if (sender == observableField) {
                        T value = observableField.get();
                        if (value != null) {
                            e.onNext(value);
                        }
                    }
                }
            };

            // The callback is attached before the first value is emitted, so a change made in
            // between is still delivered, though the value may then arrive twice.
            observableField.addOnPropertyChangedCallback(callback);

            // Removing the callback on cancel stops the field from holding on to the emitter and
            // subscriber after disposal.
            e.setCancellable(() -> observableField.removeOnPropertyChangedCallback(callback));

            // A null value is not emitted, neither at subscription nor on a later change.
            if (observableField.get() != null) {
                e.onNext(observableField.get());
            }
        });
    }

    public static @NonNull Observable<Boolean> toObservable(@NonNull final ObservableBoolean observableField) {
        return io.reactivex.Observable.create(e -> {
            androidx.databinding.Observable.OnPropertyChangedCallback callback = new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    if (sender == observableField) {
                        e.onNext(observableField.get());
                    }
                }
            };

            observableField.addOnPropertyChangedCallback(callback);

            e.setCancellable(() -> observableField.removeOnPropertyChangedCallback(callback));

            // Unlike the ObservableField version, this adapter always emits, false included,
            // because the value can never be null.
            e.onNext(observableField.get());
        });
    }

    public static @NonNull Observable<Integer> toObservable(@NonNull final ObservableInt observableField) {
        return io.reactivex.Observable.create(e -> {
            androidx.databinding.Observable.OnPropertyChangedCallback callback = new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    if (sender == observableField) {
                        e.onNext(observableField.get());
                    }
                }
            };

            observableField.addOnPropertyChangedCallback(callback);

            e.setCancellable(() -> observableField.removeOnPropertyChangedCallback(callback));

            // An initial 0 is emitted like any other value.
            e.onNext(observableField.get());
        });
    }
}
