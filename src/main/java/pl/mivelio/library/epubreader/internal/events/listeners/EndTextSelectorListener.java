package pl.mivelio.library.epubreader.internal.events.listeners;

/**
 * Listener for the end of text selection event.
 */
public interface EndTextSelectorListener {

    /**
     * Does some function when text selection ends.
     */
    void endSelection();
}
