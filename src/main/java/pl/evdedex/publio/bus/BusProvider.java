/*
 * Otto event bus whose post, register and unregister always take effect on the main thread. Calls
 * made on the main thread pass straight through, while calls from other threads are queued on a
 * main-looper Handler.
 */
package pl.evdedex.publio.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class BusProvider extends Bus {

    private Handler mMainThread = new Handler(Looper.getMainLooper());


    @Override
    public void post(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            // A queued call runs later, so it has not yet taken effect when this method returns to
            // a background caller.
            mMainThread.post(() -> {
                super.post(event);
            });
        }
    }

    @Override
    public void register(Object object) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.register(object);
        } else {
            mMainThread.post(() -> {
                super.register(object);
            });
        }
    }

    @Override
    public void unregister(Object object) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.unregister(object);
        } else {
            mMainThread.post(() -> {
                super.unregister(object);
            });
        }
    }
}
