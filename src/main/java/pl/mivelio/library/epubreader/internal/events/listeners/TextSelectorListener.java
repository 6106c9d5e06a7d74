package pl.mivelio.library.epubreader.internal.events.listeners;

import android.view.MotionEvent;

/**
 * Listener for text selection event.
 */
public interface TextSelectorListener {

    /**
     * Does some function when user starts selecting a text.
     * @param ev touch event which starts text selection
     */
    void onTextSelectionStart(MotionEvent ev);

    /**
     * Does some function when user move finger.
     * @param ev touch event made while selecting a text
     */
    void onTextSelectionMove(MotionEvent ev);

    /**
     * Tells whether text selection is enabled.
     * @return {@code true} if text selection is enabled
     */
    boolean isSelectionEnabled();
}
