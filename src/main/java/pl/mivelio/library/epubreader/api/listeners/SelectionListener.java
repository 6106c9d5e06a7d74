/*
 * Callbacks for a text selection: its start, each changed text, its end.
 */
package pl.mivelio.library.epubreader.api.listeners;

public interface SelectionListener {
    void startSelection();

    void selectionChanged(String text);

    void selectionEnded();
}
