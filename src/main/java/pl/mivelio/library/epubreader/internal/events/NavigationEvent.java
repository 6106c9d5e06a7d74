package pl.mivelio.library.epubreader.internal.events;

import pl.mivelio.library.epubreader.api.events.Event;

/**
 * {@link Event} subclass representing navigation to a different page.
 */
public class NavigationEvent implements Event {
    /**
     * Final and set only by the constructor. A null action is stored as given, since the
     * constructor does not check it.
     */
    final private NavigationAction mNavigationAction;

    /**
     * Constructor.
     * @param navigationAction the action of navigation
     */
    public NavigationEvent(NavigationAction navigationAction) {
        mNavigationAction = navigationAction;
    }

    /**
     * Returns the navigation action.
     * @return the navigation action
     */
    public NavigationAction getNavigationAction() {
        return mNavigationAction;
    }
}
