/*
 * Holds whether page animation is on, plus two optional durations in milliseconds: one for an
 * ordinary page turn and one for a jump. Each setter clamps its duration into a fixed range. Both
 * durations stay null until their setter runs. The range bounds are per-instance constants exposed
 * through getters.
 */
package pl.mivelio.library.epubreader.api.settings.values;

import java.io.Serializable;

import pl.mivelio.library.epubreader.internal.settings.models.SingleSettingValue;

public class PageAnimationOptions implements SingleSettingValue, Serializable {
	/**
	 * Ranges are 50 to 2500 ms for a page turn and 100 to 3000 ms for a jump.
	 */
	private final Integer maxPageAnimationDuration = 2500;
	private final Integer minPageAnimationDuration = 50;
	private final Integer maxJumpPageAnimationDuration = 3000;
	private final Integer minJumpPageAnimationDuration = 100;
	/**
	 * Null means no duration has been set, so callers of the duration getters must handle null.
	 */
	private Integer pageAnimationDuration = null;
	private Integer jumpPageAnimationDuration = null;

	private boolean mEnabled;

	/**
	 * Animation is enabled by default; both durations remain null.
	 */
	public PageAnimationOptions() {
		mEnabled = true;
	}

	public PageAnimationOptions(final boolean enabled) {
		mEnabled = enabled;
	}

	public boolean isEnabled() {
		return mEnabled;
	}

	public void setEnabled(final boolean enabled) {
		mEnabled = enabled;
	}

	/**
	 * Get page animation duration.
	 * 
	 * @return milliseconds
	 */
	public Integer getPageAnimationDuration() {
		return pageAnimationDuration;
	}

	/**
	 * Clamps before storing: 20 becomes 50, 4000 becomes 2500, and 300 is kept. A null argument
	 * throws NullPointerException when it is unboxed for the first comparison.
	 */
	public void setPageAnimationDuration(final Integer pageAnimationDuration) {
		// Clamp the duration to the allowed range
		if (pageAnimationDuration < minPageAnimationDuration) {
			this.pageAnimationDuration = minPageAnimationDuration;
		} else if (pageAnimationDuration > maxPageAnimationDuration) {
			this.pageAnimationDuration = maxPageAnimationDuration;
		} else {
			this.pageAnimationDuration = pageAnimationDuration;
		}
	}

	public Integer getMaxPageAnimationDuration() {
		return maxPageAnimationDuration;
	}

	public Integer getMinPageAnimationDuration() {
		return minPageAnimationDuration;
	}

	public Integer getJumpPageAnimationDuration() {
		return jumpPageAnimationDuration;
	}

	/**
	 * 
	 * @param jumpPageAnimationDuration
	 *            time in milliseconds
	 */
	public void setJumpPageAnimationDuration(final Integer jumpPageAnimationDuration) {
		// Clamp the duration to the allowed range
		if (jumpPageAnimationDuration < minJumpPageAnimationDuration) {
			// A jump duration below 100 ms is stored as 100. At the other end, 5000 falls to the
			// next branch and becomes 3000.
			this.jumpPageAnimationDuration = minJumpPageAnimationDuration;
		} else if (jumpPageAnimationDuration > maxJumpPageAnimationDuration) {
			this.jumpPageAnimationDuration = maxJumpPageAnimationDuration;
		} else {
			this.jumpPageAnimationDuration = jumpPageAnimationDuration;
		}
	}

	public Integer getMaxJumpPageAnimationDuration() {
		return maxJumpPageAnimationDuration;
	}

	public Integer getMinJumpPageAnimationDuration() {
		return minJumpPageAnimationDuration;
	}
}
