/*
 * Lists Android screen units and converts float values between them. Each unit has a pixel factor
 * read from the display metrics of the given Context. Both convert overloads reduce to the same
 * ratio of two such factors.
 */
package pl.mivelio.library.epubreader.api.settings.models.units;

import android.content.Context;

import pl.mivelio.library.epubreader.internal.settings.models.UnitValue;

public enum DeviceUnit implements Unit {
	DP, SP, PX, COEF;

	public static float getPixelFactor(final Context context, final DeviceUnit unit) {
		float result;

		switch (unit) {
		case DP:
			result = context.getResources().getDisplayMetrics().density;
			break;
		case SP:
			result = context.getResources().getDisplayMetrics().scaledDensity;
			break;
		case COEF:
		case PX:
		// PX, COEF and any unlisted unit use factor 1, so they convert to pixels unchanged.
		default:
			result = 1;
			break;
		}

		return result;
	}

	public static float convert(final Context context, final DeviceUnit unitFrom,
			final DeviceUnit unitTo, final float value) {
		final float factorFrom = getPixelFactor(context, unitFrom);
		final float factorTo = getPixelFactor(context, unitTo);
		// Scales by the source factor over the target factor. For example, 10 DP to PX at density
		// 2 gives (2 / 1) * 10 = 20.
		return (factorFrom / factorTo) * value;
	}

	public static float convert(final Context context, final DeviceUnit unitTo,
			final UnitValue<DeviceUnit, Float> value) {
		// Uses the value's own unit as the source unit.
		return convert(context, value.getUnit(), unitTo, value.getValue());
	}
}
