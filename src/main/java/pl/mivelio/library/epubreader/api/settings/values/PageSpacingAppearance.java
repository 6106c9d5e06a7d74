/*
 * Holds a page column layout: a column count and a device-unit gap between columns. Two layouts
 * are compared on both. The defaults are one column with a 0 DP gap, and the float constructor
 * always takes its gap in DP.
 */
package pl.mivelio.library.epubreader.api.settings.values;

import com.google.gson.annotations.SerializedName;

import pl.mivelio.library.epubreader.api.settings.models.units.DeviceUnit;
import pl.mivelio.library.epubreader.internal.settings.models.SingleSettingValue;
import pl.mivelio.library.epubreader.internal.settings.models.UnitValue;

public class PageSpacingAppearance implements SingleSettingValue {
	@SerializedName("columns")
	private int mColumns;

	@SerializedName("columnGap")
	private UnitValue<DeviceUnit, Float> mColumnGap;

	public PageSpacingAppearance() {
		this(1, new UnitValue<DeviceUnit, Float>(DeviceUnit.DP, 0f));
	}

	public PageSpacingAppearance(final int columns, final float columnGapDp) {
		// Wraps the float as DP; for example, (2, 16f) gives two columns 16 DP apart.
		this(columns, new UnitValue<DeviceUnit, Float>(DeviceUnit.DP, columnGapDp));
	}

	public PageSpacingAppearance(final int columns, final UnitValue<DeviceUnit, Float> columnGap) {
		mColumns = columns;
		mColumnGap = columnGap;
	}

	public int getColumns() {
		return mColumns;
	}

	/**
	 * Stores any int as given, with no range check on the column count.
	 */
	public void setColumns(final int columns) {
		mColumns = columns;
	}

	public UnitValue<DeviceUnit, Float> getColumnGap() {
		return mColumnGap;
	}

	public void setColumnGap(final UnitValue<DeviceUnit, Float> columnGap) {
		mColumnGap = columnGap;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PageSpacingAppearance)) {
			return false;
		}
		final PageSpacingAppearance pageSpacingAppearance = (PageSpacingAppearance) o;
		// The gap is compared through UnitValue.equals, so the rule for matching gaps lives there.
		// A null gap in this object throws NullPointerException.
		return mColumns == pageSpacingAppearance.mColumns
				&& mColumnGap.equals(pageSpacingAppearance.mColumnGap);
	}
}
