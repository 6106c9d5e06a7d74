package pl.mivelio.library.epubreader.internal.modules.selectors.com.bossturban.webviewmarker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import pl.mivelio.library.epubreader.api.SettingsController;
import pl.mivelio.library.epubreader.api.listeners.SelectionListener;
import pl.mivelio.library.epubreader.api.settings.values.ReaderColorAppearance;
import pl.mivelio.library.epubreader.api.view.EPubReaderView;
import pl.mivelio.library.epubreader.internal.events.listeners.EndTextSelectorListener;
import pl.mivelio.library.epubreader.internal.log.Logger;

/**
 * Text selection in the reader view, driven by touches that the navigation layer passes on and
 * done in the page by the selection script (js/androidselection.js, object android.selection).
 *
 * <p>Java to script: {@code android.selection.startTouch(x, y)} and
 * {@code android.selection.longTouch()} select the word at the point of a long press,
 * {@code android.selection.setStartPos(x, y)} / {@code setEndPos(x, y)} move one end of the
 * selection while it is dragged, {@code android.selection.clearSelection()} removes it. Points
 * are in CSS pixels of the visible page.
 *
 * <p>Script to Java, through the interface {@value #JS_INTERFACE_NAME}:
 * {@code startSelectionMode()}, {@code selectionChanged(range, text, handleBounds)} with the
 * bounds as JSON {left, top, right, bottom} in CSS pixels of the visible page,
 * {@code endSelectionMode()}, {@code jsError(message)} and {@code jsLog(message)}.
 */
public class TextSelectionSupport {

    public static final String JS_INTERFACE_NAME = "TextSelection";

    private static final String LOG_TAG = "TextSelectionSupport";

    private static final String SELECTION_STYLE_ID = "epubreader-selection-style";

    /**
     * How far from an end of the selection a press may start and still drag that end.
     */
    private static final float HANDLE_TOUCH_RADIUS_DP = 48f;

    private enum DragHandle {
        NONE, START, END
    }

    private final Activity mActivity;
    private final EPubReaderView mWebView;
    private final SettingsController mSettingsController;
    private final float mDensity;
    private final int mTouchSlop;

    private EndTextSelectorListener mEndTextSelectorListener;
    private SelectionListener mSelectionListener;

    /**
     * True from the script's startSelectionMode (or first selectionChanged) until the selection
     * ends.
     */
    private boolean mInSelectionMode;

    /**
     * Bounds of the current selection in view pixels, or null when unknown.
     */
    private RectF mSelectionBounds;

    private DragHandle mDragHandle = DragHandle.NONE;
    private float mDownX;
    private float mDownY;
    private boolean mMoved;

    /**
     * True while the finger of the long press that started the selection is still down, so its
     * release does not end the selection.
     */
    private boolean mInLongPressGesture;

    private TextSelectionSupport(Activity activity, EPubReaderView webView, SettingsController settingsController) {
        mActivity = activity;
        mWebView = webView;
        mSettingsController = settingsController;
        mDensity = activity.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    /**
     * Adds text selection to the reader view: registers the script interface
     * {@value #JS_INTERFACE_NAME}, which the pages loaded from now on can use.
     */
    public static TextSelectionSupport support(Activity activity, EPubReaderView webView,
                                               SettingsController settingsController) {
        TextSelectionSupport textSelectionSupport = new TextSelectionSupport(activity, webView, settingsController);
        webView.addJavascriptInterface(textSelectionSupport.new SelectionJavaScriptInterface(), JS_INTERFACE_NAME);
        return textSelectionSupport;
    }

    public void setEndTextSelectorListener(EndTextSelectorListener endTextSelectorListener) {
        mEndTextSelectorListener = endTextSelectorListener;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        mSelectionListener = selectionListener;
    }

    public boolean isInSelectionMode() {
        return mInSelectionMode;
    }

    /**
     * Starts selection at the point of a long press: the script selects the word there. The rest
     * of the same gesture drags the end of the selection.
     */
    public boolean onLongClick(EPubReaderView view, MotionEvent event) {
        mDownX = event.getX();
        mDownY = event.getY();
        mMoved = false;
        mDragHandle = DragHandle.END;
        mInLongPressGesture = true;
        applySelectionColor();
        loadSelectionScript(String.format(Locale.US, "android.selection.startTouch(%s, %s);android.selection.longTouch();",
                toCssPixels(event.getX()), toCssPixels(event.getY())));
        return true;
    }

    /**
     * Handles a touch while selection is on: a press near an end of the selection and a move drag
     * that end, a tap away from the selection ends the selection.
     */
    public boolean onTouch(EPubReaderView view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mMoved = false;
                mInLongPressGesture = false;
                mDragHandle = findHandle(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && Math.hypot(x - mDownX, y - mDownY) > mTouchSlop) {
                    mMoved = true;
                }
                if (mMoved && mDragHandle != DragHandle.NONE) {
                    String function = mDragHandle == DragHandle.START ? "setStartPos" : "setEndPos";
                    loadSelectionScript(String.format(Locale.US, "android.selection.%s(%s, %s);", function,
                            toCssPixels(x), toCssPixels(y)));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved && !mInLongPressGesture && !isOnSelection(x, y)) {
                    endSelectionMode();
                }
                mDragHandle = DragHandle.NONE;
                mInLongPressGesture = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragHandle = DragHandle.NONE;
                mInLongPressGesture = false;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Removes the selection from the page and ends selection mode.
     */
    public void endSelectionMode() {
        loadSelectionScript("android.selection.clearSelection();");
        onSelectionModeEnded();
    }

    private void onSelectionModeEnded() {
        boolean wasInSelectionMode = mInSelectionMode;
        mInSelectionMode = false;
        mSelectionBounds = null;
        mDragHandle = DragHandle.NONE;
        mInLongPressGesture = false;
        if (wasInSelectionMode && mSelectionListener != null) {
            mSelectionListener.selectionEnded();
        }
        // Also called when the script never started a selection, so the reader leaves selection
        // mode; the controller ignores a second call.
        if (mEndTextSelectorListener != null) {
            mEndTextSelectorListener.endSelection();
        }
    }

    private void onSelectionModeStarted() {
        if (!mInSelectionMode) {
            mInSelectionMode = true;
            if (mSelectionListener != null) {
                mSelectionListener.startSelection();
            }
        }
    }

    private DragHandle findHandle(float x, float y) {
        if (mSelectionBounds == null) {
            return DragHandle.NONE;
        }
        double toStart = Math.hypot(x - mSelectionBounds.left, y - mSelectionBounds.top);
        double toEnd = Math.hypot(x - mSelectionBounds.right, y - mSelectionBounds.bottom);
        double radius = HANDLE_TOUCH_RADIUS_DP * mDensity;
        if (Math.min(toStart, toEnd) > radius) {
            return DragHandle.NONE;
        }
        return toStart < toEnd ? DragHandle.START : DragHandle.END;
    }

    private boolean isOnSelection(float x, float y) {
        return mSelectionBounds != null && mSelectionBounds.contains(x, y);
    }

    private String toCssPixels(float viewPixels) {
        return String.format(Locale.US, "%.1f", viewPixels / mDensity);
    }

    /**
     * Colours the page's selection with the selection colour of the current colour mode, if it
     * has one. The style is put into the page directly, so it does not depend on the scripts.
     */
    private void applySelectionColor() {
        if (mSettingsController == null) {
            return;
        }
        ReaderColorAppearance colorAppearance = mSettingsController.getReaderColorAppearanceMode();
        if (colorAppearance == null || colorAppearance.getSelectionColor() == null) {
            return;
        }
        int color = colorAppearance.getSelectionColor();
        String css = String.format(Locale.US, "::selection{background:rgba(%d,%d,%d,%.3f);}",
                Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255f);
        mWebView.evaluateJavascript("(function(){var s=document.getElementById('" + SELECTION_STYLE_ID + "');"
                + "if(!s){s=document.createElement('style');s.id='" + SELECTION_STYLE_ID + "';"
                + "(document.head||document.documentElement).appendChild(s);}"
                + "s.textContent='" + css + "';})();", null);
    }

    /**
     * Runs the script only when the selection script is in the page.
     */
    private void loadSelectionScript(String script) {
        mWebView.evaluateJavascript("if(window.android&&android.selection){" + script + "}", null);
    }

    private void runOnUiThread(Runnable runnable) {
        mActivity.runOnUiThread(runnable);
    }

    /**
     * Methods called by the selection script. They arrive on the WebView's bridge thread, so the
     * work is moved to the main thread.
     */
    private class SelectionJavaScriptInterface {

        @JavascriptInterface
        public void jsError(String message) {
            Logger.e(LOG_TAG, "JavaScript error: " + message);
        }

        @JavascriptInterface
        public void jsLog(String message) {
            Logger.d(LOG_TAG, message);
        }

        @JavascriptInterface
        public void startSelectionMode() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSelectionModeStarted();
                }
            });
        }

        @JavascriptInterface
        public void endSelectionMode() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mInSelectionMode) {
                        onSelectionModeEnded();
                    }
                }
            });
        }

        @JavascriptInterface
        public void selectionChanged(String range, final String text, final String handleBounds) {
            final RectF bounds = parseBounds(handleBounds);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSelectionModeStarted();
                    mSelectionBounds = bounds;
                    if (mSelectionListener != null) {
                        mSelectionListener.selectionChanged(text);
                    }
                }
            });
        }

        /**
         * Turns {left, top, right, bottom} in CSS pixels into view pixels; null if it cannot be
         * read.
         */
        private RectF parseBounds(String handleBounds) {
            if (handleBounds == null || handleBounds.isEmpty()) {
                return null;
            }
            try {
                JSONObject json = new JSONObject(handleBounds);
                return new RectF((float) json.getDouble("left") * mDensity, (float) json.getDouble("top") * mDensity,
                        (float) json.getDouble("right") * mDensity, (float) json.getDouble("bottom") * mDensity);
            } catch (JSONException e) {
                Logger.e(LOG_TAG, "Bad selection bounds: " + handleBounds);
                return null;
            }
        }
    }
}
