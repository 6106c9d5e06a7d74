/*
 * Keeps reader settings in two layers: committed states (one for the book, one common to all
 * books) and temporary working copies that the setters edit and the getters read. The setting
 * configuration decides where a write goes. A setting flagged common goes into both the temporary
 * common and temporary book states, and any other setting goes only into the temporary book state.
 * Orientation-independent settings are written to the landscape and portrait value sets alike.
 * applySettingsChanges copies the temporaries into the committed states, persists them through
 * SettingsSharedData, reloads the temporaries and notifies the listener, while
 * discardSettingsChanges only reloads the temporaries.
 */
package pl.mivelio.library.epubreader.api;

import android.content.Context;

import pl.mivelio.library.epubreader.api.settings.Setting;
import pl.mivelio.library.epubreader.api.settings.SettingsConf;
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
import pl.mivelio.library.epubreader.internal.listeners.SettingsChangeListener;
import pl.mivelio.library.epubreader.internal.settings.SettingsState;
import pl.mivelio.library.epubreader.internal.settings.models.SingleSettingValue;
import pl.mivelio.library.epubreader.internal.sharedpreferences.SettingsSharedData;

/**
 * Settings controller for books. Stores current settings state. Allows to change settings
 * for the current book. Calling {@link #applySettingsChanges()} will result for saving current
 * settings for the book.
 */
public final class SettingsController {
	
	/**
	 * Committed book settings, overwritten from the temporary book state on apply; null when built
	 * without a book, and then only common settings are copied on apply.
	 */
	private final SettingsState mBookSettings;

	/**
	 * Committed settings shared by all books, taken from SettingsSharedData at construction and
	 * written back by saveSettings.
	 */
	private final SettingsState mCommonSettingsState;

	/**
	 * Per-setting configuration consulted on every read and write to decide whether a setting is
	 * common and whether it depends on orientation.
	 */
	private final SettingsConf mSettingsConf;

	/**
	 * Used only to read the current orientation from the resource configuration.
	 */
	private final Context mContext;

	private final SettingsSharedData mSettingsSharedData;
	
	/**
	 * Null for the context-only constructor, and passed as is to the shared data calls.
	 */
	private final String mBookId;
	
	/**
	 * Optional; change notifications are skipped while it is null.
	 */
	private SettingsChangeListener mSettingsChangeListener;
	
	/**
	 * Working copy of the common settings that setters edit; replaced each time loadTemporaries
	 * runs.
	 */
	private SettingsState mTemporaryCommonSettingsState;
	
	/**
	 * Working copy of the book settings; all getters read from here, so pending edits are visible
	 * before they are applied.
	 */
	private SettingsState mTemporaryBookSettingsState;

	/**
	 * Uses the book state supplied by the caller instead of the stored one, while common settings
	 * and configuration still come from the shared instance.
	 */
	SettingsController(final Context context, final SettingsState bookSettingsState, final String bookId) {
		mBookSettings = bookSettingsState;
		mContext = context;
		mSettingsSharedData = SettingsSharedData.getInstance(mContext);
		mCommonSettingsState = mSettingsSharedData.getCommonSettings();
		mSettingsConf = mSettingsSharedData.getSettingsConfiguration();
		mBookId = bookId;
		loadTemporaries();
	}
	
	/**
	 * Loads the book's committed state from shared data by its id before building the temporaries.
	 */
	SettingsController(final Context context, final String bookId) {
		mContext = context;
		mSettingsSharedData = SettingsSharedData.getInstance(context);
		mBookSettings = mSettingsSharedData.getBookSettings(bookId);
		mCommonSettingsState = mSettingsSharedData.getCommonSettings();
		mSettingsConf = mSettingsSharedData.getSettingsConfiguration();
		mBookId = bookId;
		loadTemporaries();
	}
	
	/**
	 * Common-only controller: no book state or id, and both temporary fields end up referring to
	 * the single state loaded from the common settings, so a write to either is seen through both.
	 */
	public SettingsController(final Context context) {
		mBookSettings = null;
		mContext = context.getApplicationContext();
		mSettingsSharedData = SettingsSharedData.getInstance(context);
		mCommonSettingsState = mSettingsSharedData.getCommonSettings();
		mSettingsConf = mSettingsSharedData.getSettingsConfiguration();
		mBookId = null;
		// without a book both temporary states share the common settings
		mTemporaryBookSettingsState = mTemporaryCommonSettingsState = mSettingsSharedData.loadCommonSettings(mTemporaryCommonSettingsState);
	}
	
	/**
	 * The order matters: temporaries are copied into the committed states before saving so the
	 * saved data includes the edits, then reloaded from storage so later edits start from the
	 * committed values; the listener is told with isOriginal false.
	 */
	public void applySettingsChanges() {
		setSettingsFromTemporary();
		saveSettings();
		loadTemporaries();
		notifyNewSettings(false);
	}
	
	/**
	 * Drops pending edits by reloading the temporaries from stored data; committed states are not
	 * touched, and the listener receives the reloaded values with isOriginal true.
	 */
	public void discardSettingsChanges() {
		setOriginalSettings();
		notifyNewSettings(true);
	}
	
	private void setSettingsFromTemporary() {
		// Without a book there is no committed book state to update.
		if (mBookSettings != null) {
			setSettings(mBookSettings, mTemporaryBookSettingsState);
		}
		setSettings(mCommonSettingsState, mTemporaryCommonSettingsState);
	}
	
	private void setOriginalSettings() {
		loadTemporaries();
	}
	
	/**
	 * Replaces both orientation value sets of the target with the sets held by the source.
	 */
	private void setSettings(final SettingsState appliedSettings, final SettingsState newSettings) {
		appliedSettings.setLandscapeSettingsValues(newSettings.getLandscapeSettingsValues());
		appliedSettings.setPortraitSettingsValues(newSettings.getPortraitSettingsValues());
	}
	
	private void loadTemporaries() {
		// The common temporary is loaded first because the book temporary is built with it as the
		// second argument.
		mTemporaryCommonSettingsState = mSettingsSharedData.loadCommonSettings(mTemporaryCommonSettingsState);
		mTemporaryBookSettingsState = mSettingsSharedData.getBookSettings(mBookId, mTemporaryCommonSettingsState);
	}

	/**
	 * Saves only the committed states, so edits still sitting in the temporaries are not written
	 * unless applySettingsChanges copied them first.
	 */
	public void saveSettings() {
		mSettingsSharedData.saveBookSettings(mBookId, mBookSettings);
		mSettingsSharedData.saveCommonSettings(mCommonSettingsState);
	}
	
	/**
	 * Replaces any previous listener; null turns notifications off.
	 */
	public void setSettingsChangeListener(final SettingsChangeListener settingsChangeListener) {
		mSettingsChangeListener = settingsChangeListener;
	}
	
	/**
	 * Targets the orientation the device is in at the moment of the call.
	 */
	public void setSettingValue(final Setting setting, final SingleSettingValue settingValue) {
		setSettingValue(getCurrentOrientation(), setting, settingValue);
	}
	
	public void setSettingValue(final int orientation, final Setting setting,
			final SingleSettingValue settingValue) {
		
		// For example, a setting configured as common and orientation-dependent, set while in
		// landscape, changes the landscape values of both temporaries; a non-common one changes
		// only the book temporary.
		if (mSettingsConf.getSingleSettingConf(setting.getId()).isCommon()) {
			setSettingValue(orientation, setting, settingValue, mTemporaryCommonSettingsState);
		}
		setSettingValue(orientation, setting, settingValue, mTemporaryBookSettingsState); // the book state is always updated as well
		
		// Fires for every call, also when the value is unchanged; nothing is persisted here.
		notifyChange(setting);
	}

	private void setSettingValue(final int orientation, final Setting setting,
			final SingleSettingValue settingValue, final SettingsState settingsState) {
		
		// Orientation-independent settings go into both sets so that reading either set later
		// gives the same value.
		if (mSettingsConf.getSingleSettingConf(setting.getId()).isOrientationDepending()) {
			settingsState.getSettingsValues(orientation).setSettingValue(setting, settingValue);
		} else {
			settingsState.getLandscapeSettingsValues().setSettingValue(setting, settingValue);
			settingsState.getPortraitSettingsValues().setSettingValue(setting, settingValue);
		}
	}
	
	public SingleSettingValue getSettingValue(final Setting setting) {
		// Resolved at call time, so the result follows the device's current orientation.
		final int orientation = getCurrentOrientation();
		
		return getSettingValue(setting, orientation);
	}
	
	/**
	 * Reads only the temporary book state; common settings reach it because common writes also
	 * update this state.
	 */
	public SingleSettingValue getSettingValue(final Setting setting, final int orientation) {
		
		if (mSettingsConf.getSingleSettingConf(setting.getId()).isOrientationDepending()) {
			return mTemporaryBookSettingsState.getSettingsValues(orientation).getSettingValue(setting);
		} else {
			return mTemporaryBookSettingsState.getPortraitSettingsValues().getSettingValue(setting); // for orientation independent settings every orientation is the same
		}
	}
	
	/**
	 * Each typed pair below fixes the Setting key: the overload with an orientation targets that
	 * orientation, the other uses the current one, and routing follows the same common and
	 * orientation rules.
	 */
	public void setFontSize(final int orientation, final FontSize fontSize) {
		setSettingValue(orientation, Setting.FONT_SIZE, fontSize);
	}
	
	public void setFontSize(final FontSize fontSize) {
		setSettingValue(Setting.FONT_SIZE, fontSize);
	}
	
	public FontSize getFontSize(final int orientation) {
		// The cast throws ClassCastException if the value stored under FONT_SIZE is of another
		// type; every typed getter below relies on the same kind of cast.
		return (FontSize)getSettingValue(Setting.FONT_SIZE, orientation);
	}
	
	public FontSize getFontSize() {
		return (FontSize)getSettingValue(Setting.FONT_SIZE);
	}
	
	public void setFontFamily(final int orientation, final FontFamily fontFamily) {
		setSettingValue(orientation, Setting.FONT_FAMILY, fontFamily);
	}
	
	public void setFontFamily(final FontFamily fontFamily) {
		setSettingValue(Setting.FONT_FAMILY, fontFamily);
	}
	
	public FontFamily getFontFamily(final int orientation) {
		return (FontFamily)getSettingValue(Setting.FONT_FAMILY, orientation);
	}
	
	public FontFamily getFontFamily() {
		return (FontFamily)getSettingValue(Setting.FONT_FAMILY);
	}
	
	public void setTextLinesSpacing(final int orientation, final TextLinesSpacing textSpacing) {
		setSettingValue(orientation, Setting.LINE_HEIGHT, textSpacing);
	}
	
	public void setTextLinesSpacing(final TextLinesSpacing textSpacing) {
		setSettingValue(Setting.LINE_HEIGHT, textSpacing);
	}
	
	public TextLinesSpacing getTextLinesSpacing(final int orientation) {
		return (TextLinesSpacing)getSettingValue(Setting.LINE_HEIGHT, orientation);
	}
	
	public TextLinesSpacing getTextLinesSpacing() {
		return (TextLinesSpacing)getSettingValue(Setting.LINE_HEIGHT);
	}
	
	public void setPageSpacingAppearance(final int orientation, final PageSpacingAppearance pageSpacingAppearance) {
		setSettingValue(orientation, Setting.PAGE_SPACING_APPEARANCE, pageSpacingAppearance);
	}
	
	public void setPageSpacingAppearance(final PageSpacingAppearance pageSpacingAppearance) {
		setSettingValue(Setting.PAGE_SPACING_APPEARANCE, pageSpacingAppearance);
	}
	
	public PageSpacingAppearance getPageSpacingAppearance(final int orientation) {
		return (PageSpacingAppearance)getSettingValue(Setting.PAGE_SPACING_APPEARANCE, orientation);
	}
	
	public PageSpacingAppearance getPageSpacingAppearance() {
		return (PageSpacingAppearance)getSettingValue(Setting.PAGE_SPACING_APPEARANCE);
	}
	
	public void setReaderSpacingAppearance(final int orientation, final ReaderSpacingAppearance readerSpacingAppearance) {
		setSettingValue(orientation, Setting.READER_SPACING_APPEARANCE, readerSpacingAppearance);
	}
	
	public void setReaderSpacingAppearance(final ReaderSpacingAppearance readerSpacingAppearance) {
		setSettingValue(Setting.READER_SPACING_APPEARANCE, readerSpacingAppearance);
	}
	
	public ReaderSpacingAppearance getReaderSpacingAppearance(final int orientation) {
		return (ReaderSpacingAppearance)getSettingValue(Setting.READER_SPACING_APPEARANCE, orientation);
	}
	
	public ReaderSpacingAppearance getReaderSpacingAppearance() {
		return (ReaderSpacingAppearance)getSettingValue(Setting.READER_SPACING_APPEARANCE);
	}
	
	public void setReaderColorAppearanceMode(final int orientation, final ReaderColorAppearance colorAppearance) {
		setSettingValue(orientation, Setting.READER_COLOR_APPEARANCE_MODE, colorAppearance);
	}
	
	public void setReaderColorAppearanceMode(final ReaderColorAppearance colorAppearance) {
		setSettingValue(Setting.READER_COLOR_APPEARANCE_MODE, colorAppearance);
	}
	
	public ReaderColorAppearance getReaderColorAppearanceMode(final int orientation) {
		return (ReaderColorAppearance)getSettingValue(Setting.READER_COLOR_APPEARANCE_MODE, orientation);
	}
	
	public ReaderColorAppearance getReaderColorAppearanceMode() {
		return (ReaderColorAppearance)getSettingValue(Setting.READER_COLOR_APPEARANCE_MODE);
	}
	
	/**
	 * Brightness is stored as a plain integer setting value rather than a dedicated enum-like
	 * type.
	 */
	public void setScreenBrightness(final int orientation, final IntegerSettingValue screenBrightness) {
		setSettingValue(orientation, Setting.SCREEN_BRIGHTNESS, screenBrightness);
	}
	
	public void setScreenBrightness(final IntegerSettingValue screenBrightness) {
		setSettingValue(Setting.SCREEN_BRIGHTNESS, screenBrightness);
	}
	
	public IntegerSettingValue getScreenBrightness(final int orientation) {
		return (IntegerSettingValue)getSettingValue(Setting.SCREEN_BRIGHTNESS, orientation);
	}
	
	public IntegerSettingValue getScreenBrightness() {
		return (IntegerSettingValue)getSettingValue(Setting.SCREEN_BRIGHTNESS);
	}
	
	public void setParagraphSpacing(final int orientation, final ParagraphSpacing paragraphSpacing) {
		setSettingValue(orientation, Setting.PARAGRAPH_SPACING, paragraphSpacing);
	}
	
	public void setParagraphSpacing(final ParagraphSpacing paragraphSpacing) {
		setSettingValue(Setting.PARAGRAPH_SPACING, paragraphSpacing);
	}
	
	public ParagraphSpacing getParagraphSpacing(final int orientation) {
		return (ParagraphSpacing)getSettingValue(Setting.PARAGRAPH_SPACING, orientation);
	}
	
	public ParagraphSpacing getParagraphSpacing() {
		return (ParagraphSpacing)getSettingValue(Setting.PARAGRAPH_SPACING);
	}
	
	public void setTextAlignment(final int orientation, final TextAlignment textAlignment) {
		setSettingValue(orientation, Setting.TEXT_ALIGNMENT, textAlignment);
	}
	
	public void setTextAlignment(final TextAlignment textAlignment) {
		setSettingValue(Setting.TEXT_ALIGNMENT, textAlignment);
	}
	
	public TextAlignment getTextAlignment(final int orientation) {
		return (TextAlignment)getSettingValue(Setting.TEXT_ALIGNMENT, orientation);
	}
	
	public TextAlignment getTextAlignment() {
		return (TextAlignment) getSettingValue(Setting.TEXT_ALIGNMENT);
	}
	
	/**
	 * Stored as a boolean setting value and cast back to it on read.
	 */
	public void setEditorsStyle(final int orientation, final BooleanSettingValue editorsStyle) {
		setSettingValue(orientation, Setting.EDITORS_STYLE, editorsStyle);
	}
	
	public void setEditorsStyle(final BooleanSettingValue editorsStyle) {
		setSettingValue(Setting.EDITORS_STYLE, editorsStyle);
	}
	
	public BooleanSettingValue getEditorsStyle(final int orientation) {
		return (BooleanSettingValue)getSettingValue(Setting.EDITORS_STYLE, orientation);
	}
	
	public BooleanSettingValue getEditorsStyle() {
		return (BooleanSettingValue) getSettingValue(Setting.EDITORS_STYLE);
	}
	
	/**
	 * Same boolean wrapper pattern, keyed by CITES_AND_SELECTION.
	 */
	public void setCiteAndSelection(final int orientation, final BooleanSettingValue citeAndSelection) {
		setSettingValue(orientation, Setting.CITES_AND_SELECTION, citeAndSelection);
	}
	
	public void setCiteAndSelection(final BooleanSettingValue citeAndSelection) {
		setSettingValue(Setting.CITES_AND_SELECTION, citeAndSelection);
	}
	
	public BooleanSettingValue getCiteAndSelection(final int orientation) {
		return (BooleanSettingValue)getSettingValue(Setting.CITES_AND_SELECTION, orientation);
	}
	
	public BooleanSettingValue getCiteAndSelection() {
		return (BooleanSettingValue) getSettingValue(Setting.CITES_AND_SELECTION);
	}
	
	/**
	 * Last typed pair, keyed by PAGE_ANIMATION with PageAnimationOptions values.
	 */
	public void setPageAnimation(final int orientation, final PageAnimationOptions pageAnimation) {
		setSettingValue(orientation, Setting.PAGE_ANIMATION, pageAnimation);
	}
	
	public void setPageAnimation(final PageAnimationOptions pageAnimation) {
		setSettingValue(Setting.PAGE_ANIMATION, pageAnimation);
	}
	
	public PageAnimationOptions getPageAnimation(final int orientation) {
		return (PageAnimationOptions)getSettingValue(Setting.PAGE_ANIMATION, orientation);
	}
	
	public PageAnimationOptions getPageAnimation() {
		return (PageAnimationOptions)getSettingValue(Setting.PAGE_ANIMATION);
	}
	
	/**
	 * Returns the Android Configuration orientation constant, which is passed unchanged as the
	 * orientation argument to getSettingsValues.
	 */
	private int getCurrentOrientation() {
		return mContext.getResources().getConfiguration().orientation;
	}
	
	/**
	 * Reports a single changed setting key, not its new value.
	 */
	private void notifyChange(final Setting setting) {
		if (mSettingsChangeListener != null) {
			mSettingsChangeListener.onSettingChanged(setting);
		}
	}
	
	/**
	 * Sends the whole value set for the current orientation from the temporary book state, with a
	 * flag saying whether it is the reloaded original (discard) or newly applied values.
	 */
	private void notifyNewSettings(boolean isOriginal) {
		if (mSettingsChangeListener != null) {
			mSettingsChangeListener.onSettingsChanged(mTemporaryBookSettingsState.getSettingsValues(getCurrentOrientation()), isOriginal);
		}
	}
	
}
