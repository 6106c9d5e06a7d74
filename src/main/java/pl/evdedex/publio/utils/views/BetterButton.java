/*
 * AppCompatButton subclass whose constructors all call initControl, passing null in place of any
 * XML attributes.
 */
package pl.evdedex.publio.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import pl.evdedex.publio.utils.text.TextUtils;

public class BetterButton extends AppCompatButton {

    public BetterButton(Context context) {
        super(context);
        initControl(context, null);
    }

    public BetterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, null);
    }

    public BetterButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context, null);
    }

    public void initControl(Context context, AttributeSet attrs) {
        // isInEditMode is true in the layout editor preview, so the typeface helper is skipped
        // there and runs only on a device.
        if(!isInEditMode()) {
            TextUtils.setBaseTypeFace(this);
        }
    }
}
