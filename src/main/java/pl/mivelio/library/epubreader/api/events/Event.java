/*
 * Marker type with no members; EventListener.onEvent receives any implementation of it.
 */
package pl.mivelio.library.epubreader.api.events;

public interface Event {
}
