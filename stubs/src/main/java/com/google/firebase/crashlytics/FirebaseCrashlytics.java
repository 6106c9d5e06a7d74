// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics, not served by the registry).
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Process-wide crash reporter. Nothing is uploaded: each exception the app records is kept in
 * memory and written to the log under the tag "FirebaseCrashlytics", so tests can read it.
 */
public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static FirebaseCrashlytics sInstance;

    private final List<Throwable> mRecorded = new ArrayList<Throwable>();

    private FirebaseCrashlytics() {
    }

    /** The single instance; it needs no FirebaseApp. */
    public static synchronized FirebaseCrashlytics getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseCrashlytics();
        }
        return sInstance;
    }

    /** Records a non-fatal exception. null is ignored. */
    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "recordException called with null");
            return;
        }
        synchronized (this) {
            mRecorded.add(throwable);
        }
        Log.w(TAG, "non-fatal exception recorded", throwable);
    }

    /** The exceptions recorded so far, oldest first. */
    public synchronized List<Throwable> getRecordedExceptions() {
        return Collections.unmodifiableList(new ArrayList<Throwable>(mRecorded));
    }

    /** Forgets the recorded exceptions. */
    public synchronized void reset() {
        mRecorded.clear();
    }
}
