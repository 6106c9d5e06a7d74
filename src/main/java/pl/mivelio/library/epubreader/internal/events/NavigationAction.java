package pl.mivelio.library.epubreader.internal.events;

/**
 * Enum defining available navigation actions.
 */
public enum NavigationAction {
    /** Navigating to the next page. */
    NEXT_PAGE,
    /** Navigating to the previous page. */
    PREVIOUS_PAGE
}
