/*
 * AppCompatTextView subclass whose constructors all pass their XML attributes, when given, to
 * initControl.
 */
package pl.evdedex.publio.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import pl.evdedex.publio.utils.text.TextUtils;

public class BetterTextView extends AppCompatTextView {

    String style;

    public BetterTextView(Context context) {
        super(context);
        initControl(context, null);
    }

    public BetterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    public BetterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context, attrs);
    }

    public void initControl(Context context, AttributeSet attrs) {
        // Skipped in the layout editor preview, so the helper runs only on a device.
        if(!isInEditMode()) {
            TextUtils.setBaseTypeFace(this);
        }
    }
}
