/*
 * Catches taps on URL spans in a TextView and passes the tapped link's address to onLinkClicked
 * instead of the default link handling; all other touches go on to LinkMovementMethod.
 */
package pl.evdedex.publio.ui.helpers;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class UrlSpanMovementMethod extends LinkMovementMethod {
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (buffer != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN)) {
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();

            // Touch points are relative to the view; removing the total padding and adding the
            // scroll offset turns them into layout coordinates, so text scrolled out of view still
            // maps to the right character.
            touchX -= widget.getTotalPaddingLeft();
            touchY -= widget.getTotalPaddingTop();

            touchX += widget.getScrollX();
            touchY += widget.getScrollY();

            Layout layout = widget.getLayout();
            if(layout != null) {
                int touchedLine = layout.getLineForVertical(touchY);
                int touchOffset = layout.getOffsetForHorizontal(touchedLine, touchX);

                // A zero-width range at the touched offset returns every URL span covering that
                // character; only the first one is used.
                URLSpan[] urlSpans = buffer.getSpans(touchOffset, touchOffset, URLSpan.class);
                if (urlSpans != null && urlSpans.length > 0) {
                    URLSpan urlSpan = urlSpans[0];

                    // ACTION_DOWN over a link still falls through to super; only ACTION_UP
                    // consumes the event and calls onLinkClicked, so the link fires once per tap.
                    if (action == MotionEvent.ACTION_UP) {
                        if (urlSpan instanceof URLSpan) {
                            URLSpan span = urlSpan;
                            String url = span.getURL();
                            onLinkClicked(url);
                            return true;
                        }
                    }
                }
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * Does nothing by default, so a tapped link is consumed without any action unless a subclass
     * overrides this.
     */
    protected void onLinkClicked(String url) {
        //override for link click
    }
}
