/*
 * Builds spannable text for TextViews. It can make the first occurrence of a substring clickable
 * and underlined, or style and colour a whole string, and it also has small string helpers. The
 * setClickableText variants also install LinkMovementMethod, which clickable spans need in order
 * to receive taps. The makeClickableText overloads find the range with indexOf and all lead to the
 * SpannableString getClickableText overload, which attaches the spans.
 */
package pl.evdedex.publio.utils.text;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils {

	public static void setClickableText(TextView view, String value, String subText, FontCache fontCache, View.OnClickListener clickListener) {
        view.setText(makeClickableText(value, subText, fontCache, clickListener));

        // Without a link movement method, the TextView would not pass touches to the
        // ClickableSpan.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

	/**
	 * Each substring is marked in list order on the text built so far, so all of them share one
	 * click listener.
	 */
	public static void setClickableText(TextView mTextField, String value, List<String> subTexts, FontCache fontCache, View.OnClickListener clickListener) {
		SpannableString result = SpannableString.valueOf(value);

		for (int i = 0; i < subTexts.size(); ++i) {
			String subText = subTexts.get(i);
			result = makeClickableText(result, subText, fontCache, clickListener);
		}

		mTextField.setText(result);
		mTextField.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public static SpannableString makeClickableText(String value, String subText, FontCache fontCache, View.OnClickListener clickListener) {
		// Only the first occurrence is marked. If subText does not occur, start is -1 and setSpan
		// rejects the range.
		int start = value.indexOf(subText);
		int end = start + subText.length();

		return getClickableText(value, start, end, fontCache, clickListener);
	}

	public static SpannableString makeClickableText(SpannableString value, String subText, FontCache fontCache, View.OnClickListener clickListener) {
		int start = value.toString().indexOf(subText);
		int end = start + subText.length();

		return getClickableText(value, start, end, fontCache, clickListener);
	}

    /**
     * Makes the entire string clickable.
     */
    public static SpannableString getClickableText(String value, FontCache fontCache, View.OnClickListener clickListener) {
        return getClickableText(value, 0, value.length(), fontCache, clickListener);
    }

    public static SpannableString getClickableText(String value, int start, int end, FontCache fontCache, View.OnClickListener clickListener) {
        return getClickableText(SpannableString.valueOf(value), start, end, fontCache, clickListener);
    }

    public static SpannableString getClickableText(SpannableString value, int start, int end, FontCache fontCache,  View.OnClickListener clickListener) {
		SpannableString result = SpannableString.valueOf(value);

		// Both spans cover the same range; SPAN_EXCLUSIVE_EXCLUSIVE keeps text that is inserted at
		// either boundary outside the spans.
		result.setSpan(new BaseClickableSpan(clickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		result.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return result;
    }

	/**
	 * fontStyle is a Typeface style constant applied through StyleSpan; colour is an ARGB int.
	 * Both cover the whole string.
	 */
	public static SpannableString getStyledText(String value, @FontCache.TypefaceStyle int fontStyle, FontCache fontCache, @ColorInt int color) {
		SpannableString result = SpannableString.valueOf(value);
		int start = 0;
		int end = result.length();

		result.setSpan(new StyleSpan(fontStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		result.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return result;
	}

    @Deprecated
    public static void setBaseTypeFace(TextView textView) {
        Typeface typeface = textView.getTypeface();

        if(typeface != null) {
            typeface.getStyle();
        }
    }

	/*
	 * return true if string is null, blank or the literal "null"
	 */
	public static boolean isEmptyString(String string) {
	  // For example, "  null " and "   " both return true, while "nul" returns false.
	  return  string == null || string.trim().equals("null") || string.trim().length() <= 0;
	}

	/**
	 * Compares ignoring case and orders null before any non-null string; two nulls are equal.
	 */
	public static int compareStringSafe(String string1, String string2) {
		if (string1 != null) {
			if (string2 != null)
				return string1.compareToIgnoreCase(string2);
			else
				return 1;
		} else {
			if (string2 != null)
				return -1;
			else
				return 0;
		}
	}

    /**
     * Cuts the text at the first whitespace at or after textLimit, so a word is never split. For
     * "hello brave world" with limit 7, the search starts at index 7, finds the space at 11 and
     * returns "hello brave". Text no longer than the limit, or with no whitespace after it, comes
     * back unchanged.
     */
    public static CharSequence getSubStringNice(final CharSequence text, final int textLimit) {
        final int length = text.length();
        if (length > textLimit) {
            final Pattern pattern = Pattern.compile("\\s");
            final Matcher matcher = pattern.matcher(text).region(textLimit, length);
            final boolean found = matcher.find();
            if (found) {
                return text.subSequence(0, matcher.start());
            }
        }

        return text;
    }
}
