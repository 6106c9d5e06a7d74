/*
 * Sets up the process on start: it records itself in a static field, plants a Timber tree,
 * installs LeakCanary, builds the Dagger component and registers activity callbacks. Static
 * getters then hand the component, the application and the leak watcher to the rest of the code.
 */
package pl.evdedex.publio;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import timber.log.Timber;

public class PublioAgoraApplication extends MultiDexApplication {

    private static PublioAgoraApplication mApplicationContext;

    private RefWatcher mRefWatcher;

    private PublioAgoraApplicationComponent component;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the remaining setup so get() already works while that setup runs; get()
        // returns null before onCreate.
        mApplicationContext = this;

        if (BuildConfig.DEBUG) {
            Timber.plant(new Timber.DebugTree());
        } else {
            Timber.plant(new CrashReportingTree());
        }

        mRefWatcher = LeakCanary.install(this);
        // Until this runs, getComponent returns null.
        buildComponentAndInject();
        registerActivityLifecycleCallbacks( new AppActivityCallbacks() );
    }

    /**
     * Calling this again replaces the component, so singleton-scoped objects are created anew in
     * the new graph.
     */
    public void buildComponentAndInject() {
        component = DaggerPublioAgoraApplicationComponent
                .builder()
                .publioAgoraModule(new PublioAgoraModule(this))
                .build();
        component.injectApplication(this);
    }

    public static PublioAgoraApplicationComponent getComponent(Context context) {
        // Throws ClassCastException if the application context is not this class.
        return ((PublioAgoraApplication) context.getApplicationContext()).component;
    }

    public static PublioAgoraApplication get(Context context) {
        return (PublioAgoraApplication) context.getApplicationContext();
    }

    public static PublioAgoraApplication get() {
        return mApplicationContext;
    }

    public static RefWatcher getRefWatcher(Context context) {
        PublioAgoraApplication application = (PublioAgoraApplication) context.getApplicationContext();
        return application.mRefWatcher;
    }

    /** A tree which discards all log output. */
    private static class CrashReportingTree extends Timber.Tree {
        @Override protected void log(int priority, String tag, String message, Throwable t) {

        }
    }
}
