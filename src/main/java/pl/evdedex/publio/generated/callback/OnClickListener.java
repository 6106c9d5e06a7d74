package pl.evdedex.publio.generated.callback;

import android.view.View;

/**
 * Forwards a click to one shared Listener, tagged with the id given at construction, so a single
 * handler can tell which binding fired.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    // callback id
    final int mSourceId;
    // listener to notify
    final Listener mListener;
    /**
     * Listener interface that expects the callback id and the view.
     */
    public interface Listener {
        /**
         * Equivalent to {@link View.OnClickListener#onClick(View)}.
         *
         * @param sourceId The callback id that was given to the OnClickListener constructor.
         * @param callbackArg_0 The first argument of the callback.
         */
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }

    /**
     * Creates an OnClickListener that wraps the given listener.
     * @param listener The actual listener to wrap. When callback would be triggered, this listener
     *                 will be notified.
     * @param sourceId The callback id (an internal id) to include in the callback. This makes the
     *                 callback specific to the variable.
     */
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The listener is never checked here, so it must be non-null when a click arrives.
        mListener._internalCallbackOnClick(mSourceId ,callbackArg_0);
    }
}
