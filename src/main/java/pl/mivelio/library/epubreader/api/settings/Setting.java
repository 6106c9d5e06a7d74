/*
 * Lists the reader's settings as enum constants, each supplying a default value for portrait and
 * for landscape plus the class of that value; getDefaultValue(int) picks between the two by device
 * orientation. The id used as a storage key is the constant's name. The deprecated static helpers
 * return raw defaults and integer bounds computed from a Context, with pixel values derived from
 * the display density.
 */
package pl.mivelio.library.epubreader.api.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

import java.lang.reflect.Type;

import pl.mivelio.library.epubreader.api.settings.models.primitives.BooleanSettingValue;
import pl.mivelio.library.epubreader.api.settings.models.primitives.IntegerSettingValue;
import pl.mivelio.library.epubreader.api.settings.values.FontFamily;
import pl.mivelio.library.epubreader.api.settings.values.FontSize;
import pl.mivelio.library.epubreader.api.settings.values.PageAnimationOptions;
import pl.mivelio.library.epubreader.api.settings.values.PageSpacingAppearance;
import pl.mivelio.library.epubreader.api.settings.values.ParagraphSpacing;
import pl.mivelio.library.epubreader.api.settings.values.ReaderColorAppearance;
import pl.mivelio.library.epubreader.api.settings.values.ReaderSpacingAppearance;
import pl.mivelio.library.epubreader.api.settings.values.TextAlignment;
import pl.mivelio.library.epubreader.api.settings.values.TextLinesSpacing;
import pl.mivelio.library.epubreader.internal.settings.models.OrientationDefaultValues;
import pl.mivelio.library.epubreader.internal.settings.models.SingleSettingValue;

public enum Setting implements OrientationDefaultValues<SingleSettingValue> {
	FONT_SIZE() {
	
		@Override
		public SingleSettingValue getDefaultPortraitValue() {
			// Each call builds a new FontSize, so a caller that changes the returned default does
			// not alter the defaults handed out later.
			return new FontSize();
		}
		@Override
		public SingleSettingValue getDefaultLandscapeValue() {
			return new FontSize();
		}
		@Override
		public Type getValueType() {
			return FontSize.class;
		}
	},
	FONT_FAMILY {

		@Override
		public SingleSettingValue getDefaultPortraitValue() {
			return FontFamily.DEFAULT;
		}

		@Override
		public SingleSettingValue getDefaultLandscapeValue() {
			return FontFamily.DEFAULT;
		}

		@Override
		public Type getValueType() {
			return FontFamily.class;
		}	
	},
	LINE_HEIGHT {

		@Override
		public SingleSettingValue getDefaultPortraitValue() {
			return new TextLinesSpacing();
		}

		@Override
		public SingleSettingValue getDefaultLandscapeValue() {
			return new TextLinesSpacing();
		}

		@Override
		public Type getValueType() {
			return TextLinesSpacing.class;
		}	
	},
	PAGE_SPACING_APPEARANCE {
		@Override
		public SingleSettingValue getDefaultPortraitValue() {
			return new PageSpacingAppearance();
		}
		@Override
		public SingleSettingValue getDefaultLandscapeValue() {
			// Page spacing is the only setting here whose landscape default differs from its
			// portrait one; landscape passes explicit arguments instead of using the no-argument
			// defaults.
			return new PageSpacingAppearance(2, 20.0f);
		}

		@Override
		public Type getValueType() {
			return PageSpacingAppearance.class;
		}
	},
	READER_SPACING_APPEARANCE {
		@Override
		public SingleSettingValue getDefaultPortraitValue() {
			return new ReaderSpacingAppearance();
		}
		@Override
		public SingleSettingValue getDefaultLandscapeValue() {
			return new ReaderSpacingAppearance();
		}
		@Override
		public Type getValueType() {
			return ReaderSpacingAppearance.class;
		}
	},
	READER_COLOR_APPEARANCE_MODE {
		@Override
		public SingleSettingValue getDefaultPortraitValue() {
			return ReaderColorAppearance.getPredefinedMode("dayMode");
		}
		@Override
		public SingleSettingValue getDefaultLandscapeValue() {
			return ReaderColorAppearance.getPredefinedMode("dayMode");
		}
		@Override
		public Type getValueType() {
			return ReaderColorAppearance.class;
		}
	},
	SCREEN_BRIGHTNESS {
		@Override
		public SingleSettingValue getDefaultPortraitValue() {
			return new IntegerSettingValue(100);
		}
		@Override
		public SingleSettingValue getDefaultLandscapeValue() {
			return new IntegerSettingValue(100);
		}
		@Override
		public Type getValueType() {
			return IntegerSettingValue.class;
		}	
	},
	PARAGRAPH_SPACING {
		@Override
		public SingleSettingValue getDefaultPortraitValue() {
			return new ParagraphSpacing();
		}
		@Override
		public SingleSettingValue getDefaultLandscapeValue() {
			return new ParagraphSpacing();
		}
		@Override
		public Type getValueType() {
			return ParagraphSpacing.class;
		}	
	},
	TEXT_ALIGNMENT {
		@Override
		public Type getValueType() {
			return TextAlignment.class;
		}
		@Override
		public SingleSettingValue getDefaultPortraitValue() {
			return TextAlignment.JUSTIFY;
		}
		@Override
		public SingleSettingValue getDefaultLandscapeValue() {
			return TextAlignment.JUSTIFY;
		}
	},
	EDITORS_STYLE {
		@Override
		public Type getValueType() {
			return BooleanSettingValue.class;
		}
		@Override
		public SingleSettingValue getDefaultPortraitValue() {
			return new BooleanSettingValue(true);
		}
		@Override
		public SingleSettingValue getDefaultLandscapeValue() {
			return new BooleanSettingValue(true);
		}
	},
	PAGE_ANIMATION {
		@Override
		public Type getValueType() {
			return PageAnimationOptions.class;
		}
		@Override
		public SingleSettingValue getDefaultPortraitValue() {
			return new PageAnimationOptions();
		}
		@Override
		public SingleSettingValue getDefaultLandscapeValue() {
			return new PageAnimationOptions();
		}
	},
	CITES_AND_SELECTION {
		@Override
		public Type getValueType() {
			return BooleanSettingValue.class;
		}
		@Override
		public SingleSettingValue getDefaultPortraitValue() {
			return new BooleanSettingValue(true);
		}
		@Override
		public SingleSettingValue getDefaultLandscapeValue() {
			return new BooleanSettingValue(true);
		}
	};
	
	/**
	 * The id is the enum constant's name, e.g. "FONT_SIZE"; SettingsConf uses it as its map key,
	 * so renaming a constant changes the key under which its configuration is stored.
	 */
	public String getId() {
		return this.name();
	}
	
	@Override
	public SingleSettingValue getDefaultValue(int orientation) {
		// Only ORIENTATION_LANDSCAPE picks the landscape default; portrait, ORIENTATION_UNDEFINED
		// and any other value fall back to the portrait default.
		if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return getDefaultLandscapeValue();
		} else {
			return getDefaultPortraitValue();
		}
	}
	
	/**
	 * Every constant overrides this, returning the concrete class of the values its defaults
	 * produce, e.g. IntegerSettingValue for SCREEN_BRIGHTNESS.
	 */
	public abstract Type getValueType();
	
	@Deprecated
	public static Object getDefaultValue(Context context, Setting setting) {
		// Unlike the typed defaults, this returns raw objects: Integer for brightness, line
		// height, paragraph spacing and font size, and Boolean true for the last three cases.
		switch (setting) {
			case SCREEN_BRIGHTNESS:
				return 100;
			case LINE_HEIGHT:
				return 100;
			case PARAGRAPH_SPACING:
				return 0;
			case FONT_SIZE:
				// Converts 120 dp to pixels using the display density and truncates, e.g. a
				// density of 2.0 gives 240 and 1.5 gives 180.
				return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, context.getResources().getDisplayMetrics());
			case FONT_FAMILY:
				return FontFamily.DEFAULT;
			case TEXT_ALIGNMENT:
				return TextAlignment.JUSTIFY;
			case READER_COLOR_APPEARANCE_MODE:
				return ReaderColorAppearance.getPredefinedMode("dayMode");
			case PAGE_SPACING_APPEARANCE:
				return new PageSpacingAppearance();
			case READER_SPACING_APPEARANCE:
				return new ReaderSpacingAppearance();
			case EDITORS_STYLE:
			case CITES_AND_SELECTION:
			case PAGE_ANIMATION:
				return true;
			default:
				// Every current constant has a case, so null is returned only for a constant added
				// without one; a null setting throws NullPointerException at the switch instead.
				return null;
		}
	}
	
	@Deprecated
	public static int getMinIntValue(Context context, Setting setting) {
		switch (setting) {
		case FONT_SIZE:
			// 90 dp converted to pixels and truncated, e.g. 180 at density 2.0.
			return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90f, context.getResources().getDisplayMetrics());
		case PARAGRAPH_SPACING:
			return 0;
		case SCREEN_BRIGHTNESS:
			return 1;
		case LINE_HEIGHT:
			return 100;
		default:
			break;
		}
		
		// Settings without an integer range get Integer.MAX_VALUE here and Integer.MIN_VALUE from
		// getMaxIntValue, so their minimum exceeds their maximum and no value falls inside.
		return Integer.MAX_VALUE;
	}
	
	@Deprecated
	public static int getMaxIntValue(Context context, Setting setting) {
		switch (setting) {
		case FONT_SIZE:
			// The maximum font size is twice the truncated minimum, e.g. 2 × 180 = 360 at density
			// 2.0; at 1.5 the minimum is 135 and the maximum 270.
			return 2 * getMinIntValue(context, setting);
		case PARAGRAPH_SPACING:
			return 45;
		case SCREEN_BRIGHTNESS:
			return 100;
		case LINE_HEIGHT:
			return 250;
		default:
			break;
		}
		
		return Integer.MIN_VALUE;
	}
}
