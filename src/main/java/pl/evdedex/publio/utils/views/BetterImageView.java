/*
 * ImageView built on ForegroundImageView. It holds a foreground-enabled flag and a tint list, and
 * reapplies the tint for the current drawable state whenever that state changes.
 */
package pl.evdedex.publio.utils.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

public class BetterImageView extends ForegroundImageView {
	/**
	 * Defaults to true; in this class it is only stored and returned.
	 */
	private boolean mForegroundEnabled = true;

	private ColorStateList tint;

	public BetterImageView(Context context) {
        super(context);
		init(context, null, 0);
    }

    public BetterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
		init(context, attrs, 0);
    }

	public BetterImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
		init(context, attrs, defStyle);
    }

	public boolean isForegroundEnabled() {
		return mForegroundEnabled;
	}

	public void setForegroundEnabled(boolean mForegroundEnabled) {
		this.mForegroundEnabled = mForegroundEnabled;
	}

	private void init(Context context, AttributeSet attr, int defStyle) {
    }

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// Only a stateful tint list has colours that differ by state, so only then is the colour
		// looked up again.
		if (tint != null && tint.isStateful()) {
			updateTintColor();
		}
	}

	/**
	 * Sends the list to setImageTintList; the tint field is left unchanged.
	 */
	public void setColorFilter(ColorStateList color) {
		this.setImageTintList(color);
	}

	@SuppressWarnings("DEPRECATION")
	private void updateTintColor() {
		// Takes the colour that matches the current drawable state, falling back to 0, and applies
		// it as a single-colour filter.
		setColorFilter(tint.getColorForState(getDrawableState(), 0));
	}
}
