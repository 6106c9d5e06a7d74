/*
 * Holds the reader margins as a Spacing object, created with 30f by default. Two settings are
 * compared through Spacing.equals.
 */
package pl.mivelio.library.epubreader.api.settings.values;

import com.google.gson.annotations.SerializedName;

import pl.mivelio.library.epubreader.internal.settings.Spacing;
import pl.mivelio.library.epubreader.internal.settings.models.SingleSettingValue;

public class ReaderSpacingAppearance implements SingleSettingValue {
	@SerializedName("margins")
	private Spacing mMargins;

	public ReaderSpacingAppearance() {
		mMargins = new Spacing(30f);
	}

	public Spacing getMargins() {
		return mMargins;
	}

	public void setMargins(final Spacing margins) {
		mMargins = margins;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ReaderSpacingAppearance)) {
			return false;
		}
		final ReaderSpacingAppearance readerSpacingAppearance = (ReaderSpacingAppearance) o;
		// Uses Spacing's own equality rule. A null margin in this object throws
		// NullPointerException, while a null in the other object is passed on to Spacing.equals.
		return mMargins.equals(readerSpacingAppearance.getMargins());
	}
}
