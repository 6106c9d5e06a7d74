/*
 * AppCompatSeekBar subclass whose constructors all pass their context, attributes and style to
 * init, using null attributes and style 0 where a constructor lacks them.
 */
package pl.evdedex.publio.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class BetterSeekBar extends AppCompatSeekBar {

	public BetterSeekBar(Context context) {
		super(context);
		init(context, null, 0);
	}

	public BetterSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public BetterSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);

	}

	private void init(Context context, AttributeSet attr, int defStyle) {
	}

}
