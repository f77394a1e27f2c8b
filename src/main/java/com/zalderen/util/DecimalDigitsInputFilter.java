package com.zalderen.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.text.DecimalFormatSymbols;

/**
 * Keeps at most two digits after the decimal separator. Both "," and "." count as the separator,
 * except the one the locale uses to group thousands, so formatted values such as "1 234,50" pass.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private static final int MAX_DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());

        char groupingSeparator = DecimalFormatSymbols.getInstance(AppUtils.getDefaultLocale()).getGroupingSeparator();
        int separatorIndex = -1;
        for (int i = result.length() - 1; i >= 0; i--) {
            char c = result.charAt(i);
            if ((c == ',' || c == '.') && c != groupingSeparator) {
                separatorIndex = i;
                break;
            }
        }

        if (separatorIndex >= 0 && result.length() - separatorIndex - 1 > MAX_DECIMAL_DIGITS) {
            // Rejects the change and keeps the text as it was.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
