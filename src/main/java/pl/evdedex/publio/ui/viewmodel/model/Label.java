/*
 * Pairs a string resource for display with either a raw label string or an Action code.
 */
package pl.evdedex.publio.ui.viewmodel.model;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Label {
	@IntDef({Action.NONE, Action.FREE})
	@Retention(RetentionPolicy.SOURCE)
	public @interface Action {
		// With SOURCE retention these constants are checked only by tools at build time; at
		// runtime otherAction is a plain int.
		int NONE = -1, FREE = 1;
	}

	private final int displayableNameRes;

	@Action
	private final int otherAction;

	@Nullable
	private final String label;

	/**
	 * Builds a label without text, so getLabel returns null for it.
	 */
	public Label(@StringRes int displayableNameRes, @Action int otherAction) {
		this.label = null;
		this.displayableNameRes = displayableNameRes;
		this.otherAction = otherAction;
	}

	/**
	 * Builds a label with text, and its action is always NONE.
	 */
	public Label(String label, @StringRes int displayableNameRes) {
		this.label = label;
		this.displayableNameRes = displayableNameRes;
		this.otherAction = Action.NONE;
	}

	@Nullable
	public String getLabel() {
		return label;
	}

	@StringRes
	public int getDisplayableName() {
		return displayableNameRes;
	}

	@Action
	public int getOtherAction() {
		return otherAction;
	}
}
