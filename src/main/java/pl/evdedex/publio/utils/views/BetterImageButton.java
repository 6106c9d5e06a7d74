/*
 * AppCompatImageButton subclass whose constructors all call initControl with null attributes.
 * initControl only queries isInEditMode, so the button changes nothing its parent sets up.
 */
package pl.evdedex.publio.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class BetterImageButton extends AppCompatImageButton {
    public BetterImageButton(Context context) {
        super(context);
        initControl(context, null);
    }

    public BetterImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, null);
    }

    public BetterImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context, null);
    }

    public void initControl(Context context, AttributeSet attrs) {
        isInEditMode();
    }
}
