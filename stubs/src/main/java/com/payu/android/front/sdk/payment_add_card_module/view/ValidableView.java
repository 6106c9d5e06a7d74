// Stand-in for the PayU SDK's ValidableView (com.payu.android.front.sdk, not served by the registry).
package com.payu.android.front.sdk.payment_add_card_module.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One card-form field: an input with an error line under it. The field is checked when it loses
 * focus, and the listeners are told about every focus change.
 */
public class ValidableView extends LinearLayout {

    /** Checks a field's text: returns the error to show, or null when the text is valid. */
    interface Validator {
        String validate(String text);
    }

    private final EditText mInput;
    private final TextView mError;
    private final Validator mValidator;
    private final List<ValidateOnFocusChangeListener> mListeners =
            new ArrayList<ValidateOnFocusChangeListener>();

    ValidableView(Context context, String hint, int inputType, int maxLength, Validator validator) {
        super(context);
        setOrientation(VERTICAL);
        mValidator = validator;
        mInput = new EditText(context);
        mInput.setHint(hint);
        mInput.setInputType(inputType);
        mInput.setSingleLine(true);
        mInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        mError = new TextView(context);
        mError.setTextColor(Color.rgb(0xC6, 0x28, 0x28));
        mError.setVisibility(GONE);
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mError, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    validate();
                }
                for (ValidateOnFocusChangeListener listener : new ArrayList<ValidateOnFocusChangeListener>(mListeners)) {
                    listener.validateOnFocusChange(hasFocus);
                }
            }
        });
    }

    public void addValidateOnFocusChangeListener(ValidateOnFocusChangeListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    EditText getInput() {
        return mInput;
    }

    String getText() {
        return mInput.getText().toString();
    }

    /** Checks the text, shows or clears the error, and returns whether the text is valid. */
    boolean validate() {
        final String error = mValidator.validate(getText());
        mError.setText(error);
        mError.setVisibility(error == null ? GONE : VISIBLE);
        return error == null;
    }

    public interface ValidateOnFocusChangeListener {
        void validateOnFocusChange(boolean hasFocus);
    }
}
