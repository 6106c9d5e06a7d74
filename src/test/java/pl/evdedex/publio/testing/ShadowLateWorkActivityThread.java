package pl.evdedex.publio.testing;

import android.app.ActivityThread;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityThread;

/**
 * The end of a test doesn't end the app's process: an answer or an image that arrives late still reaches the main
 * looper, and Robolectric can run it while it sets up the next test, before that test's ActivityThread exists.
 * Laying out text then asks for the current application, and Robolectric's own shadow throws. That late work
 * belongs to the earlier test's application, so it gets that one, as in the process it came from; while a test
 * runs, the answer is Robolectric's. Registered for every test in robolectric.properties.
 */
@Implements(value = ActivityThread.class, isInAndroidSdk = false)
public class ShadowLateWorkActivityThread extends ShadowActivityThread {

    private static Application lastApplication;

    @Implementation
    protected static Application currentApplication() {
        Object thread = RuntimeEnvironment.getActivityThread();
        if (thread == null) {
            return lastApplication;
        }
        Application application = ((ActivityThread) thread).getApplication();
        if (application != null) {
            lastApplication = application;
        }
        return application;
    }
}
