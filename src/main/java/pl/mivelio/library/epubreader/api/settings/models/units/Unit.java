/*
 * Memberless marker type implemented by both unit enums, CssUnit and DeviceUnit.
 */
package pl.mivelio.library.epubreader.api.settings.models.units;

public interface Unit {
}
