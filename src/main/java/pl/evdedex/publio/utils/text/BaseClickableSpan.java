/*
 * Clickable span that hands every click on its text to a View.OnClickListener.
 */
package pl.evdedex.publio.utils.text;

import android.view.View;

public class BaseClickableSpan extends ClickableSpan {
	private final View.OnClickListener mClickListener;

    public BaseClickableSpan(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public void onClick(View widget) {
        // The listener is called directly, so it must not be null.
        mClickListener.onClick(widget);
    }
}
