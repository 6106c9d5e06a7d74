/*
 * Clickable span base whose empty updateDrawState leaves the text paint unstyled.
 */
package pl.evdedex.publio.utils.text;

import android.text.TextPaint;

public abstract class ClickableSpan extends android.text.style.ClickableSpan {

	@Override
	public void updateDrawState(TextPaint ds) {

	}
}
