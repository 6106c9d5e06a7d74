/*
 * Single-method callback that gets each Event through onEvent.
 */
package pl.mivelio.library.epubreader.api.listeners;

import pl.mivelio.library.epubreader.api.events.Event;

public interface EventListener {
    void onEvent(Event event);
}
