/*
 * Adds tap detection to the PDF pager. Each touch-down position is recorded, and on lift the
 * optional listener fires if the finger moved no more than 10 pixels vertically. Every event still
 * reaches the pager's own handling.
 */
package pl.evdedex.publio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.radaee.view.PDFViewPager;

public class PDFViewPagerExtended extends PDFViewPager{

    private float dx, dy;
    private final float maxDy = 10;
    private OnPageClick mOnPageClickListener;

    public PDFViewPagerExtended(Context context) {
        super(context);
    }

    public PDFViewPagerExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:{
                dx = event.getX();
                dy = event.getY();

                break;
            }case MotionEvent.ACTION_UP:{
                // Only y is compared: down at 200 and up at 208 fires, up at 215 does not,
                // whatever the horizontal travel.
                if(event.getY() >= dy - maxDy && event.getY() <= dy + maxDy){
                    if(mOnPageClickListener != null) {
                        mOnPageClickListener.onPageClick();
                    }
                }

                dx = event.getX();
                dy = event.getY();

                break;
            }
        }

        return super.dispatchTouchEvent(event);
    }

    public interface OnPageClick {
        void onPageClick();
    }

    /**
     * Passing null stops the callbacks.
     */
    public void setOnPageClickListener(OnPageClick listener) {
        mOnPageClickListener = listener;

    }
}
