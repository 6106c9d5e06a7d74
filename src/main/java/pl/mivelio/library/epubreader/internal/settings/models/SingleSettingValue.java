package pl.mivelio.library.epubreader.internal.settings.models;

/**
 * Interface for single setting value.
 */
public interface SingleSettingValue {
}
