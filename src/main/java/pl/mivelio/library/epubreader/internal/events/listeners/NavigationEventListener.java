package pl.mivelio.library.epubreader.internal.events.listeners;

import pl.mivelio.library.epubreader.internal.events.NavigationEvent;

/**
 * Listener for navigation event.
 */
public interface NavigationEventListener {

    /**
     * Does some function when navigation event happens.
     * @param navigationEvent the navigation event
     */
    void onNavigationEvent(NavigationEvent navigationEvent);
}
