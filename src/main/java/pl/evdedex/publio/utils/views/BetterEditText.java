/*
 * Text input field that catches the back key before the IME gets it and runs a replaceable
 * callback. By default the callback clears focus and hides the soft keyboard. The field stores a
 * validity flag. Focus changes, validity changes, cursor recolouring and initialisation all call
 * setLineColor with the current focus and validity, a hook that is empty here.
 */
package pl.evdedex.publio.utils.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Field;

import pl.evdedex.publio.R;
import pl.evdedex.publio.utils.Utils;
import pl.evdedex.publio.utils.text.TextUtils;

import timber.log.Timber;

public class BetterEditText extends TextInputEditText {

	/**
	 * Last colour passed to setCursorDrawableColor.
	 */
	private int primaryColor;
	protected int colorAccent;
	protected int colorGray;

	/**
	 * Starts false, so a new field counts as invalid until setValid(true).
	 */
	private boolean mValid;


	private OnBackPressCallback mOnBackPressCallback;

	/**
	 * Picks the hideSoftKeyboard overload by context: the Activity one when the context is an
	 * Activity, otherwise the one that takes this view.
	 */
	public OnBackPressCallback defaultOnBackPressCallback = () -> {
		this.clearFocus();
		if (getContext() instanceof Activity) {
			Utils.hideSoftKeyboard((Activity) this.getContext());
		} else {
			Utils.hideSoftKeyboard(this);
		}
	};

	public BetterEditText(Context context) {
		super(context);
		initControl(context, null);
	}

	public BetterEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initControl(context, attrs);
	}

	public BetterEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initControl(context, attrs);
	}

	/**
	 * Field initialisers run before the constructor body, so defaultOnBackPressCallback is already
	 * set when it is registered here.
	 */
	protected void initControl(Context context, AttributeSet attrs) {
		if(!isInEditMode()) {
			TextUtils.setBaseTypeFace(this);
		}

		colorAccent = context.getResources().getColor(R.color.tinted_icon_color);
		colorGray = context.getResources().getColor(R.color.input_light_gray);
		setLineColor(this.hasFocus(), mValid);

		setOnBackPressListener(defaultOnBackPressCallback);
	}

  private static final String FIELD_CURSOR_DRAWABLE_RES = "mCursorDrawableRes";
  private static final String FIELD_EDITOR = "mEditor";
  private static final String FIELD_CURSOR_DRAWABLE = "mCursorDrawable";

	/**
	 * Uses reflection on TextView internals. It reads the cursor drawable resource id and replaces
	 * the editor's cursor drawable array with two copies tinted in the given colour. Any
	 * reflection failure is logged and ignored, and setLineColor still runs.
	 */
	public void setCursorDrawableColor(int color) {
		primaryColor = color;
		try {
			Field f = TextView.class.getDeclaredField(FIELD_CURSOR_DRAWABLE_RES);
			f.setAccessible(true);
			int drawableResId = f.getInt(this);

			Field editorField = TextView.class.getDeclaredField(FIELD_EDITOR);
			editorField.setAccessible(true);
			Object editor = editorField.get(this);
			Field field = editor.getClass().getDeclaredField(FIELD_CURSOR_DRAWABLE);
			field.setAccessible(true);
			Drawable[] drawables = {ContextCompat.getDrawable(getContext(), drawableResId),
					ContextCompat.getDrawable(getContext(), drawableResId)};
			// SRC_IN keeps the drawable's shape and alpha and replaces its colour with the given
			// one.
			drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
			drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
			field.set(editor, drawables);
		} catch (Exception e) {
			Timber.e(e, e.toString());
		}
		setLineColor(this.hasFocus(), mValid);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		setLineColor(focused, mValid);
	}

	public void setOnBackPressListener(OnBackPressCallback callback) {
		mOnBackPressCallback = callback;
	}


	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// While a callback is set, both the down and the up event of back are consumed, and the
		// callback runs only on the up, once per press. With no callback the key goes to the
		// superclass as usual.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (mOnBackPressCallback != null) {
				if (event.getAction() == KeyEvent.ACTION_UP) {
					mOnBackPressCallback.onBackPressed();
				}
				return true;
			}
		}
		return super.onKeyPreIme(keyCode, event);
	}

	public void setValid(boolean valid) {
		mValid = valid;
		setLineColor(this.hasFocus(), mValid);
	}

	public boolean isValid() {
		return mValid;
	}

	/**
	 * Empty hook for subclasses, called with the current focus and validity state.
	 */
	protected void setLineColor(boolean focus, boolean isValid) {
	}

	public interface OnBackPressCallback {
		void onBackPressed();
	}

}
