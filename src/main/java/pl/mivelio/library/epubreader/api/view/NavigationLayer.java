package pl.mivelio.library.epubreader.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import pl.mivelio.library.epubreader.api.events.Event;
import pl.mivelio.library.epubreader.api.listeners.EventListener;
import pl.mivelio.library.epubreader.internal.events.NavigationAction;
import pl.mivelio.library.epubreader.internal.events.NavigationEvent;
import pl.mivelio.library.epubreader.internal.events.listeners.NavigationEventListener;
import pl.mivelio.library.epubreader.internal.events.listeners.TextSelectorListener;
import pl.mivelio.library.epubreader.internal.view.NoChildrenViewGroup;

/**
 * Transparent touch layer placed right above the {@link EPubReaderView}, with the same size.
 * <ul>
 * <li>a tap on the left side area goes to the previous page, on the right side area to the next
 * page, and in the centre sends the centre event to the {@link EventListener};</li>
 * <li>a horizontal swipe turns the page: right to left goes forward, left to right back;</li>
 * <li>a long press starts text selection (if enabled), and while selection is on every touch goes
 * to the {@link TextSelectorListener}.</li>
 * </ul>
 * The press and the release of a tap are also passed on to the reader view, so the page scripts
 * see clicks on links and images. A tap the view reports on a link does not turn the page.
 * The reader view never gets moves, so it cannot scroll away from its page.
 */
public class NavigationLayer extends NoChildrenViewGroup {

    /**
     * Width of each side area as a part of the layer width in the default layer: left third,
     * centre third, right third.
     */
    public static final float DEFAULT_SIDE_AREA_RATIO = 1f / 3f;

    private final GestureDetector mGestureDetector;
    private final int mMinFlingVelocity;

    private float mSideAreaRatio = DEFAULT_SIDE_AREA_RATIO;
    private Event mCenterEvent;
    private boolean mLongPressEnabled = true;

    private EventListener mEventListener;
    private NavigationEventListener mNavigationEventListener;
    private TextSelectorListener mTextSelectorListener;
    private EPubReaderView mEPubReaderView;

    /**
     * True while the reader view holds a press passed on by this layer that has not been released
     * or cancelled yet.
     */
    private boolean mReaderViewPressed;

    public NavigationLayer(Context context) {
        this(context, (AttributeSet) null);
    }

    public NavigationLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureListener());
        mGestureDetector.setIsLongpressEnabled(mLongPressEnabled);
        mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        setClickable(true);
    }

    /**
     * Creates the default layer: three equal areas across the width, left and right turning the
     * pages and the centre sending centerEvent.
     *
     * @param context     the Activity context of the reader
     * @param centerEvent the event sent to the EventListener for a tap in the centre area
     */
    public static NavigationLayer createDefault(Context context, Event centerEvent) {
        NavigationLayer layer = new NavigationLayer(context);
        layer.mCenterEvent = centerEvent;
        layer.mSideAreaRatio = DEFAULT_SIDE_AREA_RATIO;
        return layer;
    }

    /**
     * Whether the layer can be used: each side area must leave room for the centre area, and the
     * layer must not sit in another parent already, since the book controller adds it next to the
     * reader view.
     */
    public boolean checkLayer() {
        return mSideAreaRatio > 0f && mSideAreaRatio < 0.5f && getParent() == null;
    }

    public void setLongPressEnabled(boolean enabled) {
        mLongPressEnabled = enabled;
        mGestureDetector.setIsLongpressEnabled(enabled);
    }

    public boolean isLongPressEnabled() {
        return mLongPressEnabled;
    }

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    public void setNavigationEventListener(NavigationEventListener navigationEventListener) {
        mNavigationEventListener = navigationEventListener;
    }

    public void setTextSelectorListener(TextSelectorListener textSelectorListener) {
        mTextSelectorListener = textSelectorListener;
    }

    public void setEPubReaderView(EPubReaderView ePubReaderView) {
        mEPubReaderView = ePubReaderView;
    }

    private boolean isTextSelectionActive() {
        return mTextSelectorListener != null && mTextSelectorListener.isSelectionEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isTextSelectionActive()) {
            // A press handed to the reader view before selection started is cancelled there.
            releaseReaderView(event, MotionEvent.ACTION_CANCEL);
            mTextSelectorListener.onTextSelectionMove(event);
            return true;
        }

        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The press goes to the reader view at once, so it can find what lies under the
            // finger before the release.
            releaseReaderView(event, MotionEvent.ACTION_CANCEL);
            dispatchToReaderView(event, MotionEvent.ACTION_DOWN);
            mReaderViewPressed = mEPubReaderView != null;
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // Several fingers are no tap.
            releaseReaderView(event, MotionEvent.ACTION_CANCEL);
        }

        mGestureDetector.onTouchEvent(event);

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Anything but a tap (handled by onSingleTapUp) ends as a cancel in the reader view.
            releaseReaderView(event, MotionEvent.ACTION_CANCEL);
        }
        return true;
    }

    private void releaseReaderView(MotionEvent event, int action) {
        if (mReaderViewPressed) {
            mReaderViewPressed = false;
            dispatchToReaderView(event, action);
        }
    }

    /**
     * Sends a copy of the event with the given action to the reader view, in its coordinates.
     */
    private void dispatchToReaderView(MotionEvent event, int action) {
        if (mEPubReaderView == null) {
            return;
        }
        MotionEvent copy = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), action,
                event.getX(), event.getY(), event.getMetaState());
        copy.offsetLocation(getLeft() - mEPubReaderView.getLeft(), getTop() - mEPubReaderView.getTop());
        mEPubReaderView.dispatchTouchEvent(copy);
        copy.recycle();
    }

    /**
     * True when the reader view found a link under the last press.
     */
    @SuppressWarnings("deprecation")
    private boolean isLinkUnderPress() {
        if (mEPubReaderView == null) {
            return false;
        }
        WebView.HitTestResult hitTestResult = mEPubReaderView.getHitTestResult();
        if (hitTestResult == null) {
            return false;
        }
        switch (hitTestResult.getType()) {
            case WebView.HitTestResult.SRC_ANCHOR_TYPE:
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
            case WebView.HitTestResult.ANCHOR_TYPE:
            case WebView.HitTestResult.EMAIL_TYPE:
            case WebView.HitTestResult.PHONE_TYPE:
            case WebView.HitTestResult.GEO_TYPE:
                return true;
            default:
                return false;
        }
    }

    private void onTap(float x) {
        float sideAreaWidth = getWidth() * mSideAreaRatio;
        if (x < sideAreaWidth) {
            sendNavigationEvent(NavigationAction.PREVIOUS_PAGE);
        } else if (x > getWidth() - sideAreaWidth) {
            sendNavigationEvent(NavigationAction.NEXT_PAGE);
        } else if (mEventListener != null && mCenterEvent != null) {
            mEventListener.onEvent(mCenterEvent);
        }
    }

    private void sendNavigationEvent(NavigationAction action) {
        if (mNavigationEventListener != null) {
            mNavigationEventListener.onNavigationEvent(new NavigationEvent(action));
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The release completes the click in the reader view, where the page scripts handle
            // links and images.
            releaseReaderView(e, MotionEvent.ACTION_UP);
            if (!isLinkUnderPress()) {
                onTap(e.getX());
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            releaseReaderView(e2, MotionEvent.ACTION_CANCEL);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only clearly horizontal swipes turn the page.
            if (Math.abs(velocityX) > mMinFlingVelocity && Math.abs(velocityX) > Math.abs(velocityY)) {
                sendNavigationEvent(velocityX < 0 ? NavigationAction.NEXT_PAGE : NavigationAction.PREVIOUS_PAGE);
                return true;
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            releaseReaderView(e, MotionEvent.ACTION_CANCEL);
            if (mLongPressEnabled && mTextSelectorListener != null) {
                // The rest of this gesture goes to onTextSelectionMove once selection is on.
                mTextSelectorListener.onTextSelectionStart(e);
            }
        }
    }
}
