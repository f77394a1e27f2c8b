/*
 * Turns doubles into locale-aware strings and prepares formatted strings for parsing again.
 * formatValue works on the magnitude and adds a "-" prefix at the end. It either rounds to two
 * decimals or whole numbers, or shortens large values with a T, B, M or К suffix and up to two
 * decimals. Locale strings go through resolveLocale, which falls back to
 * AppUtils.getDefaultLocale() when a string is null, empty or invalid.
 */
package com.zalderen.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.apache.commons.lang3.LocaleUtils;

import timber.log.Timber;

public class NumberFormatUtils {

    /**
     * Keeps full precision rounding and uses no К abbreviation.
     */
    public static String formatValue(double value, String locale, boolean isValueExactNumber) {
        return formatValue(value, locale, isValueExactNumber, false);
    }

    /**
     * Adds rounding control; the К abbreviation stays off.
     */
    public static String formatValue(double value, String locale, boolean isValueExactNumber, boolean shouldRound) {
        return formatValue(value, locale, isValueExactNumber, shouldRound, false);
    }

    /**
     * isValueExactNumber skips every suffix. shouldRound rounds to a whole number, but only where
     * roundedValue is used, which is the exact path and values below the abbreviation thresholds.
     */
    public static String formatValue(double value, String locale, boolean isValueExactNumber, boolean shouldRound, boolean formatNumberInHundredK) {

        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(resolveLocale(locale));
        // Built with the locale's own decimal separator because it is applied through
        // applyLocalizedPattern. It allows up to two fraction digits and has no grouping, so
        // abbreviated output such as "1.5M" never has thousands separators.
        String expectedPattern = "#" + resolveDecimalSeparator(format) + "##";

        // The sign is recorded before taking the absolute value, so the thresholds and rounding
        // below act on the magnitude: -1500000 becomes 1500000, is formatted as "1.5M", and is
        // returned as "-1.5M".
        final boolean NUMBER_IS_NEGATIVE = value < 0;
        value = Math.abs(value);
        String formatted;
        // Rounded to two decimals, used for exact and small values
        double roundedValue = Math.round(value * 100.0) / 100.0;

        // Replaces the two-decimal value with the nearest whole number, so 12.6 becomes 13.
        if (shouldRound)
            roundedValue = Math.round(value);

        if (isValueExactNumber) {
            // Uses the locale's default number pattern, which does include grouping: 1234.567
            // rounds to 1234.57 and prints as "1,234.57" in an English US locale.
            formatted = format.format(roundedValue);
        } else {
            // Checked from the largest unit down, so the first threshold reached decides the
            // suffix: 2500000000 divided by 1e9 prints as "2.5B".
            if (value >= 1000000000000.0) {
                format.applyLocalizedPattern(expectedPattern + "'T'");
                formatted = format.format((value * 1.0) / 1000000000000.0);
            } else if (value >= 1000000000.0) {
                format.applyLocalizedPattern(expectedPattern + "'B'");
                formatted = format.format((value * 1.0) / 1000000000.0);
            } else if (value >= 1000000.0) {
                format.applyLocalizedPattern(expectedPattern + "'M'");
                formatted = format.format(value / 1000000.0);
            } else if (value >= 100000.0 && formatNumberInHundredK) {
                format.applyLocalizedPattern(expectedPattern + "'К'");
                formatted = format.format(value / 1000.0);
            } else {
                // Values below the reached thresholds print in full with the locale's default
                // pattern, like the exact path.
                formatted = format.format(roundedValue);
            }
        }
        return NUMBER_IS_NEGATIVE ? "-" + formatted : formatted;
    }

    /**
     * Converts a locale string to {@link java.util.Locale}.
     */
    public static java.util.Locale resolveLocale(String locale) {

        // convert to desired Locale format separating by underscore.
        if (locale != null && !locale.isEmpty())
            locale = locale.replace("-", "_");

        java.util.Locale localeObj = null;
        try {
            // LocaleUtils.toLocale expects underscore-separated forms, which is why "-" was
            // replaced above, so "en-US" becomes "en_US". A null string yields null, which is
            // caught by the final fallback.
            localeObj = LocaleUtils.toLocale(locale);
        } catch (IllegalArgumentException e) {
            // An unparseable string such as a bare word is logged, and the default locale is used
            // instead.
            Timber.e("#resolveLocale(): %s", e.getMessage());
            localeObj = AppUtils.getDefaultLocale();
        }

        // An empty string is mapped to the default locale, whatever toLocale returned for it.
        if (locale != null && locale.isEmpty()) {
            localeObj = AppUtils.getDefaultLocale();
        }

        // Guarantees a non-null Locale for the caller.
        return localeObj != null ? localeObj : AppUtils.getDefaultLocale();
    }

    /**
     * Uses the default locale's symbols, with at most two fraction digits and no trailing zeros,
     * so 12.5 gives "12.5 %" and 3.0 gives "3". The symbol follows a space.
     */
    public static String formatPercentage(double value, boolean addPercentageSymbol) {
        DecimalFormat decimalFormat2decimals = new DecimalFormat("#.##");
        String formatted = decimalFormat2decimals.format(value);
        return formatted.concat(addPercentageSymbol ? " %" : "");
    }

    /**
     * Supplies the locale-specific decimal character that formatValue puts into its localized
     * pattern.
     */
    private static char resolveDecimalSeparator(DecimalFormat format) {
        return format.getDecimalFormatSymbols().getDecimalSeparator();
    }

    /**
     * Prepares a user or display string for numeric parsing; null or empty input yields an empty
     * string. For example, "1 234,5" becomes "1234.5".
     */
    public static String removeFormatting(String formattedString) {
        if (!TextUtils.isEmpty(formattedString)) {
            // Assure only the numeric value
            formattedString = formattedString.replaceAll("\\s", ""); // no space
            formattedString = formattedString.replaceAll("−", "-"); // change unicode symbol to ASCII symbol
            formattedString = formattedString.replace(",", "."); // change , to .
        } else formattedString = "";
        return formattedString;
    }

    /**
     * Relies on Double.parseDouble, so surrounding whitespace, exponents such as "1e3", "NaN" and
     * "Infinity" all count as numeric. A null string returns false without being logged.
     */
    public static boolean isNumeric(String strNum) {
        if (strNum == null) {
            return false;
        }
        try {
            Double.parseDouble(strNum);
        } catch (NumberFormatException nfe) {
            Timber.e("#isNumeric(): %s", nfe.getMessage());
            return false;
        }
        return true;
    }
}
