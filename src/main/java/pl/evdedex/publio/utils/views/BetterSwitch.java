/*
 * SwitchCompat subclass whose constructors all run initControl, which calls the typeface helper
 * outside the layout editor preview.
 */
package pl.evdedex.publio.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import pl.evdedex.publio.utils.text.TextUtils;

public class BetterSwitch extends SwitchCompat {

	public BetterSwitch(Context context) {
		super(context);
		initControl(context, null);
	}

	public BetterSwitch(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initControl(context, attributeSet);
	}

	public BetterSwitch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initControl(context, attrs);
	}

	private void initControl(Context context, AttributeSet attrs) {
		if(!isInEditMode()) {
			TextUtils.setBaseTypeFace(this);
		}
	}
}
