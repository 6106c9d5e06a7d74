package pl.mivelio.library.epubreader.internal.settings.models;

/**
 * Supplies default values per orientation. getDefaultValue is expected to choose between the
 * portrait and landscape values.
 */
public interface OrientationDefaultValues<T> {

    /**
     * Get default value depending on the given orientation.
     */
    T getDefaultValue(int orientation);

    /**
     * Get default value to be used in portrait orientation.
     */
    T getDefaultPortraitValue();

    /**
     * Get default value to be used in landscape orientation.
     */
    T getDefaultLandscapeValue();
}
