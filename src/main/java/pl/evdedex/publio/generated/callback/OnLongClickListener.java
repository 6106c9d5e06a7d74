package pl.evdedex.publio.generated.callback;

import android.view.View;

/**
 * Forwards a long click to one shared Listener, tagged with the construction id, so one handler
 * can serve many views.
 */
public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    // callback id
    final int mSourceId;
    // listener to notify
    final Listener mListener;
    /**
     * Listener interface that expects the callback id and the view.
     */
    public interface Listener {
        /**
         * Equivalent to {@link View.OnLongClickListener#onLongClick(View)}.
         *
         * @param sourceId The callback id that was given to the OnLongClickListener constructor.
         * @param callbackArg_0 The first argument of the callback.
         */
        boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0);
    }

    /**
     * Creates an OnLongClickListener that wraps the given listener.
     * @param listener The actual listener to wrap. When callback would be triggered, this listener
     *                 will be notified.
     * @param sourceId The callback id (an internal id) to include in the callback. This makes the
     *                 callback specific to the variable.
     */
    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        // The Listener's result passes straight through. Returning true marks the long click as
        // consumed, so no normal click follows it.
        return mListener._internalCallbackOnLongClick(mSourceId ,callbackArg_0);
    }
}
