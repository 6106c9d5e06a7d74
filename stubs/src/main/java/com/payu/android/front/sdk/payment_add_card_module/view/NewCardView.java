// Stand-in for the PayU SDK's NewCardView (com.payu.android.front.sdk, not served by the registry).
package com.payu.android.front.sdk.payment_add_card_module.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Card form: number, expiry date (MM/YY) and CVV, each checked when it loses focus, and a line
 * about the card operator that the app may hide. Nothing here sends card data anywhere.
 */
public class NewCardView extends LinearLayout {

    private final ValidableView mCardNumberView;
    private final ValidableView mCardDateView;
    private final ValidableView mCardCvvView;
    private final TextView mTermsView;

    public NewCardView(Context context) {
        this(context, null);
    }

    public NewCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mCardNumberView = new ValidableView(context, "Numer karty", InputType.TYPE_CLASS_NUMBER, 23,
                new ValidableView.Validator() {
                    @Override
                    public String validate(String text) {
                        return isValidCardNumber(text) ? null : "Nieprawidłowy numer karty";
                    }
                });
        mCardDateView = new ValidableView(context, "Ważna do (MM/RR)",
                InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE, 7,
                new ValidableView.Validator() {
                    @Override
                    public String validate(String text) {
                        return isValidExpiry(text, Calendar.getInstance())
                                ? null : "Nieprawidłowa data ważności";
                    }
                });
        mCardCvvView = new ValidableView(context, "CVV",
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, 4,
                new ValidableView.Validator() {
                    @Override
                    public String validate(String text) {
                        return isValidCvv(text) ? null : "Nieprawidłowy kod CVV";
                    }
                });
        mTermsView = new TextView(context);
        mTermsView.setText("Płatności kartą obsługuje PayU.");

        addView(mCardNumberView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        final LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.addView(mCardDateView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(mCardCvvView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mTermsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void hidePayUTermsView() {
        mTermsView.setVisibility(GONE);
    }

    public ValidableView getCardCvvView() {
        return mCardCvvView;
    }

    /**
     * Checks all three fields, showing the error under each invalid one. Used by the tokenizer
     * before it does anything with the card.
     */
    public boolean validateCard() {
        // Every field is checked (no short-circuit) so that all errors show at once.
        final boolean number = mCardNumberView.validate();
        final boolean date = mCardDateView.validate();
        final boolean cvv = mCardCvvView.validate();
        return number && date && cvv;
    }

    /** 12 to 19 digits (spaces and dashes ignored) that pass the Luhn check. */
    static boolean isValidCardNumber(String text) {
        final String digits = text.replace(" ", "").replace("-", "");
        if (digits.length() < 12 || digits.length() > 19) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            final char c = digits.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            int digit = c - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /**
     * MM/YY, MMYY or MM/YYYY with a month from 01 to 12, not before the current month. A card is
     * valid to the end of its expiry month.
     */
    static boolean isValidExpiry(String text, Calendar now) {
        final String value = text.trim();
        final String month;
        final String year;
        final int slash = value.indexOf('/');
        if (slash >= 0) {
            month = value.substring(0, slash).trim();
            year = value.substring(slash + 1).trim();
        } else if (value.length() == 4) {
            month = value.substring(0, 2);
            year = value.substring(2);
        } else {
            return false;
        }
        if (month.length() < 1 || month.length() > 2 || (year.length() != 2 && year.length() != 4)
                || !isDigits(month) || !isDigits(year)) {
            return false;
        }
        final int m = Integer.parseInt(month);
        int y = Integer.parseInt(year);
        if (m < 1 || m > 12) {
            return false;
        }
        if (year.length() == 2) {
            y += 2000;
        }
        final int currentYear = now.get(Calendar.YEAR);
        final int currentMonth = now.get(Calendar.MONTH) + 1;
        return y > currentYear || (y == currentYear && m >= currentMonth);
    }

    /** 3 or 4 digits. */
    static boolean isValidCvv(String text) {
        return (text.length() == 3 || text.length() == 4) && isDigits(text);
    }

    private static boolean isDigits(String text) {
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
