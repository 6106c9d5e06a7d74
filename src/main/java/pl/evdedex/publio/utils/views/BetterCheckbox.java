/*
 * AppCompatCheckBox subclass whose constructors all run initControl with the XML attributes when
 * given. Outside the layout editor preview, initControl calls the typeface helper, then resolves
 * the attributes against the AppCompatTextView styleable.
 */
package pl.evdedex.publio.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import pl.evdedex.publio.R;
import pl.evdedex.publio.utils.text.TextUtils;

public class BetterCheckbox extends AppCompatCheckBox {
    public BetterCheckbox(Context context) {
        super(context);
        initControl(context, null);
    }

    public BetterCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    public BetterCheckbox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context, attrs);
    }

    public void initControl(Context context, AttributeSet attrs) {
        if(!isInEditMode()) {
            TextUtils.setBaseTypeFace(this);

			// Attributes are resolved through the theme, with no default style attribute or
			// resource.
			TypedArray a = context.getTheme().obtainStyledAttributes(
					attrs,
					R.styleable.AppCompatTextView,
					0, 0);

            // A TypedArray must be recycled once read so the framework can reuse it.
            a.recycle();
        }
    }
}
