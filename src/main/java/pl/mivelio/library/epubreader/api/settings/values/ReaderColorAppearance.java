/*
 * Holds a reader color scheme as Android ARGB ints: background, text, quote, note and link colors,
 * plus an optional selection color. Flags choose whether the background, text and link colors are
 * applied. getPredefinedMode builds the three built-in schemes by id, and equals compares every
 * field. Each field has a Gson JSON name.
 */
package pl.mivelio.library.epubreader.api.settings.values;

import com.google.gson.annotations.SerializedName;

import pl.mivelio.library.epubreader.internal.settings.models.SingleSettingValue;

public class ReaderColorAppearance implements SingleSettingValue {
	// predefined modes
	public static final String MODE_DAY = "dayMode";
	public static final String MODE_SEPIA = "sepiaMode";
	public static final String MODE_NIGHT = "nightMode";

	/**
	 * The predefined ids are the MODE constants, but the constructors accept any string.
	 */
	@SerializedName("id")
	private String mId;

	@SerializedName("backgroundColor")
	private int mBackgroundColor;

	@SerializedName("textColor")
	private int mTextColor;

	@SerializedName("applyBackgroundColor")
	private boolean mApplyBackground;

	@SerializedName("applyTextColor")
	private boolean mApplyTextColor;

	@SerializedName("applyLinkColor")
	private boolean mApplyLinkColor;

	@SerializedName("quoteColor")
	private int mQuoteColor;

	@SerializedName("noteColor")
	private int mNoteColor;

	@SerializedName("linkColor")
	private int mLinkColor;
	
	/**
	 * Boxed so that null can mean no selection color; all three built-in schemes leave it null.
	 */
	@SerializedName("selectionColor")
	private Integer mSelectionColor;

	/**
	 * Builds a new object on every call, so a caller may change the result freely. An unknown or
	 * null id returns null.
	 */
	public static ReaderColorAppearance getPredefinedMode(final String id) {
		if (MODE_DAY.equals(id)) {
			final ReaderColorAppearance result = new ReaderColorAppearance(MODE_DAY, 0xfffafafa,
					0xff000000);
			// Day mode uses the three-argument constructor, so it gets that constructor's default
			// quote, note and link colors. All three apply flags end up true.
			result.setApplyBackground(true);
			result.setApplyTextColor(true);
			result.setApplyLinkColor(true);
			return result;
		} else if (MODE_NIGHT.equals(id)) {
			// Night mode keeps every apply flag true from the constructor and supplies its own
			// quote, note and link colors.
			return new ReaderColorAppearance(MODE_NIGHT, 0xff191919, 0xffe0e0e0, 0xff473d82,
					0xff4c4c4c, 0xff527edb, null);
		} else if (MODE_SEPIA.equals(id)) {
			final ReaderColorAppearance result = new ReaderColorAppearance(MODE_SEPIA, 0xffefe9d3,
					0xff000000, 0xff473d82, 0xff4c4c4c, 0xff8b4513, null);
			// The constructor already set background to true, so all three sepia flags are true.
			result.setApplyTextColor(true);
			result.setApplyLinkColor(true);
			return result;
		} else {
			return null;
		}
	}

	public ReaderColorAppearance(final String id, final int backgroundColor, final int textColor) {
		// Fills in default quote, note and link colors and leaves the selection color null.
		this(id, backgroundColor, textColor, 0xff8077b2, 0xff9a9a9a, 0xff333366, null);
	}

	public ReaderColorAppearance(final String id, final int backgroundColor, final int textColor,
			final int quoteColor, final int noteColor, final int linkColor,
			final Integer selectionColor) {
		mId = id;

		mBackgroundColor = backgroundColor;
		mTextColor = textColor;
		mApplyBackground = true;
		mApplyTextColor = true;
		mApplyLinkColor = true;
		mQuoteColor = quoteColor;
		mNoteColor = noteColor;
		mLinkColor = linkColor;
		mSelectionColor = selectionColor;
	}

	public String getId() {
		return mId;
	}

	public int getBackgroundColor() {
		return mBackgroundColor;
	}

	public void setBackgroundColor(final int backgroundColor) {
		mBackgroundColor = backgroundColor;
	}

	public int getTextColor() {
		return mTextColor;
	}

	public void setTextColor(final int textColor) {
		mTextColor = textColor;
	}

	public boolean isApplyBackground() {
		return mApplyBackground;
	}

	public void setApplyBackground(final boolean applyBackground) {
		mApplyBackground = applyBackground;
	}

	public boolean isApplyTextColor() {
		return mApplyTextColor;
	}

	public void setApplyTextColor(final boolean applyTextColor) {
		mApplyTextColor = applyTextColor;
	}

	public int getQuoteColor() {
		return mQuoteColor;
	}

	public void setQuoteColor(final int quoteColor) {
		mQuoteColor = quoteColor;
	}

	public int getNoteColor() {
		return mNoteColor;
	}

	public void setNoteColor(final int noteColor) {
		mNoteColor = noteColor;
	}

	public int getLinkColor() {
		return mLinkColor;
	}

	public void setLinkColor(final int linkColor) {
		mLinkColor = linkColor;
	}

	public boolean isApplyLinkColor() {
		return mApplyLinkColor;
	}

	public void setApplyLinkColor(final boolean applyLinkColor) {
		mApplyLinkColor = applyLinkColor;
	}

	public Integer getSelectionColor() {
		return mSelectionColor;
	}

	public void setSelectionColor(Integer selectionColor) {
		mSelectionColor = selectionColor;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ReaderColorAppearance)) {
			return false;
		}
		final ReaderColorAppearance other = (ReaderColorAppearance) o;
		// Returns false first if exactly one side has a selection color. After that, two nulls
		// count as a match; otherwise Integer.equals decides. The remaining fields are compared
		// directly, and a null id in this object throws NullPointerException.
		return ((mSelectionColor != null && other.mSelectionColor == null) || (mSelectionColor == null && other.mSelectionColor != null)) ?
				false :
				((mSelectionColor == null || mSelectionColor.equals(other.mSelectionColor)) &&
				mId.equals(other.mId) && mBackgroundColor == other.mBackgroundColor
						&& mTextColor == other.mTextColor
						&& mApplyBackground == other.mApplyBackground
						&& mApplyTextColor == other.mApplyTextColor
						&& mApplyLinkColor == other.mApplyLinkColor
						&& mLinkColor == other.mLinkColor && mQuoteColor == other.mQuoteColor && mNoteColor == other.mNoteColor);
	}
}
