package com.zalderen.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.CustomField;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.Role;
import com.zalderen.data.model.RoleParcel;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.model.StandardField;
import com.zalderen.data.model.User;
import com.zalderen.data.model.font.FontIcon;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.tasks.select.CustomStakeholderListComparator;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.util.custom_views.FontDrawable;
import com.zalderen.util.font.FontCache;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import timber.log.Timber;

/**
 * Static helpers for formatting, views, keyboard handling and custom field filtering.
 */
public class Utils {

    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();
    static {
        // this will be used to make large numbers more human-readable
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        // 10^18 is the largest power of 1000 that fits in a long, so every long value has a floor
        // entry.
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    private static final String ENGLISH_STATIC_VALUE_LOCALE = "en";
    private static final String SWEDISH_STATIC_VALUE_LOCALE = "sv";

    /**
     * Cache for getScreenWidth. This is the only mutable state in the class.
     */
    private static int screenWidth = 0;

    /**
     * Formats a number with a metric suffix, e.g. 1500 to "1.5 k".
     *
     * @param value The number to format
     * @return The shortened number with its suffix
     */
    public static String formatLongNumber(long value) {
        // Long.MIN_VALUE can't be negated
        if (value == Long.MIN_VALUE) return formatLongNumber(Long.MIN_VALUE + 1);
        // Negation is safe after the MIN_VALUE guard above, which shifts that one value up by 1.
        if (value < 0) return "-" + formatLongNumber(-value);
        if (value < 1000) return Long.toString(value);

        // The value is at least 1000 here, so floorEntry always finds a key: the largest power of
        // 1000 not above the value.
        Map.Entry<Long, String> entry = suffixes.floorEntry(value);
        Long divideBy = entry.getKey();
        String suffix = entry.getValue();

        // The number part of the result times 10
        long truncated = value / (divideBy / 10);
        // A decimal is shown only below 10 units and only when the tenth is not zero. 1500 gives
        // truncated 15 and "1.5 k", 2000 gives 20 and "2 k", and 123456 gives 1234 and "123 k".
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        StringBuilder builder = new StringBuilder();
        if (hasDecimal) {
            builder.append(truncated / 10d);
        } else {
            builder.append(truncated / 10);
        }
        return builder.append(" ").append(suffix).toString();
    }

    /**
     * Helper function to return the visible Fragment.
     *
     * @param activity
     * @return
     */
    public static Fragment getVisibleFragment(BaseActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // Returns the first visible fragment in the manager's order, or null when none is visible.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }

    /**
     * Draws a circle with a given background color
     *
     * @param color Background color
     * @return A circle shape
     */
    public static ShapeDrawable drawCircle(int color) {
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        oval.getPaint().setColor(color);
        oval.getPaint().setStyle(Paint.Style.FILL);
        return oval;
    }

    public static Bitmap modifyOrientation(Bitmap bitmap, String image_absolute_path) throws IOException {
        ExifInterface ei = new ExifInterface(image_absolute_path);
        // A missing orientation tag reads as NORMAL.
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        Bitmap orientedBitmap;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                orientedBitmap = rotate(bitmap, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                orientedBitmap = rotate(bitmap, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                orientedBitmap = rotate(bitmap, 270);
                break;

            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                orientedBitmap = flip(bitmap, true, false);
                break;

            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                orientedBitmap = flip(bitmap, false, true);
                break;

            default:
                // Any other orientation returns the input bitmap itself, not a copy.
                orientedBitmap = bitmap;
        }
        return orientedBitmap;
    }

    private static Bitmap rotate(Bitmap bitmap, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // For 90 and 270 degrees the result has width and height swapped. The filter flag smooths
        // the resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static Bitmap flip(Bitmap bitmap, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        // A negative scale mirrors the image. createBitmap shifts the result back into positive
        // coordinates.
        matrix.preScale(horizontal ? -1 : 1, vertical ? -1 : 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static int getAttribute(int attrId, Context context) {
        TypedValue tv = new TypedValue();
        int[] textSizeAttr = new int[]{attrId};
        int indexOfAttrTextSize = 0;
        TypedArray a = context.obtainStyledAttributes(tv.data, textSizeAttr);
        // Returns the attribute as a pixel size, or -1 when it does not resolve.
        int color = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
        // TypedArray instances are pooled and must be recycled after reading.
        a.recycle();

        return color;
    }

    /**
     * @param name Provide a full name, words separated by spaces.
     * @return The first letter of each word, upper case.
     */
    public static String getInitials(String name) {
        // Splits on single spaces. A leading or doubled space yields an empty token, and charAt(0)
        // then throws. "ada lovelace" gives "AL".
        String[] tokens = name.split(" ");
        StringBuilder initials = new StringBuilder();
        for (String token : tokens) initials.append(token.charAt(0));
        return initials.toString().toUpperCase();
    }

    /**
     * Formats a float to a string with decimals.
     *
     * @param nf The number format to use
     * @param f The float to format
     * @return In a formatted string decimals.
     */
    public static String formatNumber(NumberFormat nf, float f) {
        return nf.format(f);
    }

    /**
     * Split a name into firstname and lastname
     *
     * @param name a full name, words separated by spaces
     * @return a firstname in [0] and lastname in [1]
     */
    public static String[] getFirstnameLastname(String name) {
        String[] fragments = name.split(" ");
        // Without a space, the whole name becomes the first name and the last name stays "".
        String firstname = fragments[0];
        String lastname = "";
        for (int i = 1; i < fragments.length; i++) {
            lastname += (i > 1 ? " " : "") + fragments[i];
        }
        return new String[]{firstname, lastname};
    }

    public static String prettyNumber(long number) {
        String tmp = String.valueOf(number);
        StringBuilder sb = new StringBuilder(tmp);
        int i = sb.length() - 3;
        while (i > 0) {
            sb.insert(i, " ");
            i -= 3;
        }
        return sb.toString();
    }

    public static String prettyNumber(int number) {
        String tmp = String.valueOf(number);
        StringBuilder sb = new StringBuilder(tmp);
        int i = sb.length() - 3;
        while (i > 0) {
            sb.insert(i, " ");
            // 1234567 becomes "1 234 567" and -1234 becomes "-1 234". Grouping starts three digits
            // from the right.
            i -= 3;
        }
        return sb.toString();
    }

    /**
     * @param v
     * @return Will fetch every view underneath this one. The base view is added once for each
     * of its direct children.
     */
    public static ArrayList<View> getAllChildren(View v) {
        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<>();
            viewArrayList.add(v);
            return viewArrayList;
        }

        // An empty ViewGroup returns an empty list that does not include the group itself.
        ArrayList<View> result = new ArrayList<>();

        ViewGroup viewGroup = (ViewGroup) v;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            // The base view is added once per direct child. A group with leaf children A and B
            // gives [v, A, v, B].
            ArrayList<View> viewArrayList = new ArrayList<>();
            viewArrayList.add(v);
            viewArrayList.addAll(getAllChildren(child));
            result.addAll(viewArrayList);
        }

        return result;
    }

    public static FontDrawable fontIconToDrawable(Context context, final FontIcon fontIcon) {
        FontDrawable drawable = new FontDrawable(context);
        drawable.setTypeface(FontCache.getTypeface(fontIcon.getFont(), context));
        drawable.setTextColor(ContextCompat.getColor(context, fontIcon.getColor()));
        // The icon size is applied as raw pixels, and the color is a resource id resolved through
        // the context.
        drawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontIcon.getSize());
        drawable.setText(fontIcon.getText());

        return drawable;
    }

    /**
     * Returns a formatted date to visual status format
     *
     * @return Date Android visual format eg: '12:51' /n '09 May'
     */
    public static String prettyPrintDate(Date cal, Context context, boolean sameLine, String deviceLanguage) {
        String time;
        String dateString;

        time = DateUtils.formatTimePerLocale(cal, deviceLanguage);
        dateString = DateUtils.getDateFormat("d MMM", deviceLanguage).format(cal);

        Date today = DateUtils.getDate();
        int res = DateUtils.compareDate(cal, today);

        String convertedDateToString = cal.toString();

        if (res == 0) {
            if(!TextUtils.isEmpty(convertedDateToString)) {
                if (DateUtils.isTime("yyyy-MM-dd", convertedDateToString)){
                    if(!sameLine) {
                        // Two-line form, for example "12:51" above "Today". sameLine puts both on
                        // one line.
                        return String.format("%s\n%s", time, context.getString(R.string.today));
                    } else {
                        return String.format("%s %s", time, context.getString(R.string.today));
                    }
                } else {
                    return String.format("%s", context.getString(R.string.today));
                }
            }
        } else {
            if(!TextUtils.isEmpty(convertedDateToString)){
                if (DateUtils.isTime("yyyy-MM-dd", convertedDateToString)){
                    if(!sameLine) {
                        return String.format("%s\n%s", time, dateString);

                    } else {
                        return String.format("%s %s", time, dateString);
                    }
                } else {
                    return String.format("%s", dateString);
                }
            }
        }

        return "";
    }

    /**
     * Returns 2 first letter of name since 1 is not enough for name + surname
     *
     * @param name The text that we want to have letter from
     * @return String first 2 letter of name
     */
    public static String getFirstLetter(String name) {
        String firstLetter = "";

        if (name == null) return "";

        name = name.toUpperCase();

        String[] names;

        //If there is no text at all
        if (name.trim().length() == 0) names = new String[]{"", ""};
        else names = name.trim().split(" ");

        // The result takes the first letters of the first and last words, so "anna maria berg"
        // gives "AB". A single word repeats its letter, so "anna" gives "AA". Blank input gives
        // "".
        for (int i = 0; i < names.length; i++) {
            // Doubled spaces produce empty tokens, which are skipped here.
            if (!TextUtils.isEmpty(names[i])) {
                if (TextUtils.isEmpty(firstLetter))
                    firstLetter += names[i].charAt(0);

                //If we only have one string we grab 2 chars
                if (names.length == 1)
                    return TextUtils.concat(firstLetter, firstLetter).toString();

                if (i == names.length - 1) firstLetter += names[i].charAt(0);
            }
        }
        return firstLetter;
    }

    /**
     * Change app bar with new color
     *
     * @param colorId       Color resource for the app bar
     * @param fragment      Fragment
     * @param isFromHistory When true the color is left unchanged
     */
    public static void changeToolbarColor(int colorId, BaseFragment fragment, boolean isFromHistory) {
        if (!isFromHistory) {
            int actionFragColor = ContextCompat.getColor(fragment.getContext(), colorId);
            Activity activity = fragment.getActivity();
            // The activity layout must contain app_bar_layout and the fragment must be attached.
            // Nothing changes when isFromHistory is true.
            View appBarLayout = activity.findViewById(R.id.app_bar_layout);
            appBarLayout.setBackgroundColor(actionFragColor);
        }
    }

    /**
     * @param value The value you want to format
     * @param c     The character group separator
     * @return String The formatted value
     */
    public static String formatValue(final double value, char c) {
        final DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(AppUtils.getDefaultLocale());
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(c);
        decimalFormat.setDecimalFormatSymbols(symbols);

        // Rounds to a whole number before formatting. 1234567.6 with ' ' gives "1 234 568".
        return decimalFormat.format(Math.round(value));
    }

    /**
     * @param string String to generate md5 hash code.
     * @return String
     */
    public static String getEmailHash(String string) {
        String digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            // getBytes() uses the platform default charset, so the hash depends on it for
            // non-ASCII input. The method returns null only when MD5 is unavailable.
            md.update(string.getBytes());
            byte[] md5Bytes = md.digest();

            // Signum 1 keeps the 128-bit digest non-negative. toString(16) drops leading zero
            // digits, which the padding below restores.
            BigInteger bigInt = new BigInteger(1, md5Bytes);
            digest = bigInt.toString(16);
            // Now we need to zero pad it if you actually want the full 32 chars.
            while (digest.length() < 32) {
                digest = "0" + digest;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digest;
    }


    /**
     * @param value The value you want to format
     * @return String The formatted value. 1 000 ie. 4 char limits.
     */
    public static String formatValue(Context context, final double value) {
        final DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(AppUtils.getDefaultLocale());
        final String seperator = DecimalFormatSymbols.getInstance().getDecimalSeparator() + "";
        final String pattern = "#" + seperator + "#";
        decimalFormat.setMaximumFractionDigits(1);
        // Checks run from largest to smallest. Billions get 'B' here, where formatLongNumber uses
        // 'G'. 2500000 gives "2.5M" with at most one decimal.
        if (value >= 1000000000000d) {
            decimalFormat.applyLocalizedPattern(pattern + "'T'");
            return decimalFormat.format((value * 1D) / 1000000000000d);
        }
        if (value >= 1000000000d) {
            decimalFormat.applyLocalizedPattern(pattern + "'B'");
            return decimalFormat.format((value * 1D) / 1000000000d);
        }
        if (value >= 1000000d) {
            decimalFormat.applyLocalizedPattern(pattern + "'M'");
            return decimalFormat.format((value * 1D) / 1000000d);
        }
        // Below one million the value is rounded to a whole number and grouped by spaces, so
        // 1234.6 gives "1 235". Negative values always land here because only upper thresholds are
        // checked.
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        decimalFormat.setDecimalFormatSymbols(symbols);
        decimalFormat.applyLocalizedPattern("# ###");
        return decimalFormat.format(Math.round(value));
    }

    /**
     * Provide this function with a context to retrieve the versionName from the app package.
     *
     * @param context
     * @return
     * @throws PackageManager.NameNotFoundException
     */
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * Transforms dp to px.
     *
     * @param dp
     * @return
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Uses the system display density and truncates: 10 dp at density 2.75 gives 27.
        return (int) (dp * density);
    }

    /**
     * Converts scale-invariant pixels to pixels based on the current density of the screen.
     *
     * @param sp scale-invariant pixels
     * @return pixels
     */
    public static int spToPx(int sp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static float dpFromPx(final Context context, final float px) {
        // Divides by density: 27.5 px at density 2.75 gives 10.
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Transforms pixels to dp.
     *
     * @param context
     * @param dp
     * @return
     */
    public static int pxToDp(Context context, int dp) {
        Resources r = context.getResources();
        // Multiplies by density and rounds half up, so 10 at density 2.75 gives 28.
        return (int) ((dp) * r.getDisplayMetrics().density + 0.5f);
    }

    public static int dpFromDimen(Context context, int dimen) {
        // getDimension already returns pixels for the current density. The cast truncates toward
        // zero.
        return (int) context.getResources().getDimension(dimen);
    }

    public static void showKeyboard(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboardInSearchView(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggles the current state rather than forcing the keyboard open.
            imm.toggleSoftInput(0,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Hide keyboard from EditText
     *
     * @param context
     * @param view
     */
    public static void hideKeyboard(Context context, View view) {
        if (view != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The view must be attached to a window for its token to close the keyboard.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hide keyboard from activity.
     * @param activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        hideSoftKeyboard(activity, null);
    }

    /**
     * Hide keyboard from activity when you want to run some code after the keyboard is hidden.
     * @param activity
     */
    private static void hideSoftKeyboard(Activity activity, ResultReceiver resultReceiver) {
        // Does nothing when no view has focus. The receiver, when given, is told once the hide
        // request is handled.
        if (activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0, resultReceiver);
        }
    }

    public static void closeKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                // Any failure here is caught and only logged.
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Test to see if a string matches a regex pattern.
     *
     * @param regexPattern The regex pattern we are looking to match.
     * @param stringToTest The string we want to test against the pattern.
     * @return True if pattern matches otherwise false.
     */
    public static boolean isRegexMatch(final String regexPattern,
                                       final String stringToTest) {
        // The pattern is compiled on every call. matches() requires the whole string to match, not
        // just a part of it.
        final Pattern pattern = Pattern.compile(regexPattern);
        final Matcher matcher = pattern.matcher(stringToTest);

        return matcher.matches();
    }

    /**
     * @param stringWithoutFormatting Text we want to format.
     * @param sectionsToTurnBold      String sections we want to turn bold.
     * @return Formatted text as CharSequence.
     */
    public static SpannableStringBuilder makeSectionOfTextBold(String stringWithoutFormatting,
                                                               String... sectionsToTurnBold) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringWithoutFormatting);
        // Start and end index for text styling.
        int startIndexOfBoldText;
        int endIndexOfBoldText;

        for (String boldSection : sectionsToTurnBold) {
            // Empty and whitespace-only sections are skipped.
            if (!(boldSection.length() > 0 && !boldSection.trim().equals(""))) {
                continue;
            }

            // Search for the input bold section from the beginning of the string.
            startIndexOfBoldText = stringWithoutFormatting.toLowerCase(Locale.US).indexOf(boldSection.toLowerCase(Locale.US));

            // Calculate the end index of the bolded text.
            endIndexOfBoldText = startIndexOfBoldText + boldSection.toLowerCase(Locale.US).length();

            if (startIndexOfBoldText < 0 || endIndexOfBoldText < 0) {
                continue;
            }

            // Span to make text bold
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), startIndexOfBoldText,
                    endIndexOfBoldText, 0);
        }

        return spannableStringBuilder;
    }

    /**
     * Will highlight the search string in the text.
     * Ignores extended charset.
     *
     * @param context The context to get resources from.
     * @param search  The string to highlight.
     * @param text    The text the search string is in.
     * @return CharSequence If the string has been found otherwise if no hits will return the text as a charsequence.
     */
    public static CharSequence highlightText(Context context,
                                             String search,
                                             String text,
                                             final int color) {
        // An empty search must return here. With a zero-length term, indexOf below would keep
        // returning the same offset and the highlight loop would never end.
        if (search == null || search.equalsIgnoreCase("")) {
            return text;
        }

        // NFD splits accented letters into base letter plus combining mark, and the next line
        // drops the marks, so "é" in the text matches "e" in the search. Only the text is
        // stripped; the search term is just lowercased.
        String string = Normalizer.normalize(text, Normalizer.Form.NFD);
        String unaccentedText = string.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
        unaccentedText = unaccentedText.toLowerCase();

        final int indexOf = unaccentedText.indexOf(search.toLowerCase());

        if (indexOf < 0) {
            return text;
        }

        final Spannable wordToSpan = new SpannableString(text);

        int ofe = -1;
        // Each later search starts at the end of the previous hit, so matches never overlap.
        // Offsets come from the accent-stripped, lowercased copy but are applied to the original
        // text.
        for (int ofs = indexOf; ofs >= 0; ofs = unaccentedText.indexOf(search.toLowerCase(), ofe)) {
            ofe = ofs + search.length();
            // Clamping keeps setSpan inside the original text when the stripped copy and the
            // original differ in length.
            ofs = Math.min(ofs, text.length());
            ofe = Math.min(ofe, text.length());
            wordToSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)),
                    ofs,
                    ofe,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return wordToSpan;
    }

    /**
     * Will highlight the search string in the text. Default color.
     * Ignores extended charset.
     *
     * @param context The context to get resources from.
     * @param search  The string to highlight.
     * @param text    The text the search string is in.
     * @return CharSequence If the string has been found otherwise if no hits will return the text as a charsequence.
     */
    public static CharSequence highlightText(Context context,
                                             String search,
                                             String text) {
        return highlightText(context, search, text, R.color.Highlight_main_100);
    }

    public static DecimalFormat getGroupedDecimalFormat() {
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(AppUtils.getDefaultLocale());
        DecimalFormatSymbols prop = df.getDecimalFormatSymbols();
        // Keeps the locale's decimal separator and digit count but groups with a space. 1234567.5
        // in an English locale gives "1 234 567.5".
        prop.setGroupingSeparator(' ');
        df.setDecimalFormatSymbols(prop);
        return df;
    }

    /**
     * Will relaunch the application.
     *
     * @param context Caller context for startActivity.
     */
    public static void restartApplication(Context context) {
        // The package must have a launcher activity. Otherwise getLaunchIntentForPackage returns
        // null.
        Intent mStartActivity = context.getApplicationContext().getPackageManager().getLaunchIntentForPackage(context.getApplicationContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(mStartActivity);
    }

    /**
     * Tested only on primitive combinations.
     *
     * @param bundle1 Test bundle.
     * @param bundle2 Master bundle.
     * @return True if a contain b and all values are equal.
     */
    public static boolean equalsBundles(Bundle bundle1, Bundle bundle2) {

        if (bundle1 == null || bundle2 == null) {
            return false;
        }

        Set<String> keySet1 = bundle1.keySet();
        Set<String> keySet2 = bundle2.keySet();

        // Together with the loop below, this makes the key sets equal. A key only in bundle1
        // compares its value against null and returns false.
        if (!keySet1.containsAll(keySet2)) {

            return false;
        }

        for (String key : keySet1) {

            // Can't equals primitives.
            if (!bundle1.get(key).equals(bundle2.get(key))) {

                return false;
            }
        }

        return true;
    }

    public static Map<String, String> getKeyValueFromStringArray(Context context, int resourceId) {

        String[] pairsArr = context.getResources().getStringArray(resourceId);
        Map<String, String> map = new HashMap<>();

        for (String pair : pairsArr) {

            // The pipe is escaped because split takes a regex. An entry "a|b|c" maps a to b. An
            // entry without a pipe throws, and a duplicate key keeps the last entry.
            String[] keyVal = pair.split("\\|");

            map.put(keyVal[0], keyVal[1]);
        }

        return map;
    }

    /**
     * @param context
     * @param resourceId
     * @param key
     * @return The value in the resource if no one is found the key input will be returned
     * capitalized.
     */
    public static String getBucketName(Context context, int resourceId, String key) {
        // The string array is parsed again on every call.
        String value = getKeyValueFromStringArray(context, resourceId).get(key);

        if (TextUtils.isEmpty(value)) {

            // Only the first character is uppercased and the rest is kept as given, so "won" gives
            // "Won". An empty key throws here.
            value = key.toLowerCase().substring(0, 1).toUpperCase() + key.substring(1);
        }

        return value;
    }

    /**
     * @param context Context where the image view is located.
     * @param imageView The image view to load image into.
     * @param source Name of image  we want to load.
     */
    public static void loadSource(Context context, ImageView imageView,
                                  String source, RequestListener requestListener) {
        // The name is lowercased and ".png" is appended before it is put in the image path.
        source = source.toLowerCase();
        source += ".png";

        String cdn = "https://cdn.example/";
        String url = String.format("%simg/%s",cdn, source);

        //Create uri
        Self.Out.Data self = App.getInstance().getSharedPreferenceManager().getSelf();
        // The Uri builder encodes the token as a query parameter. The stored self must be
        // non-null.
        Uri uri = Uri.parse(url).buildUpon().appendQueryParameter("token",
                self.getToken()).build();

        Glide.with(context).load(uri.toString()).listener(requestListener).into(imageView);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * @param amount The amount we want to round e.g. 3 000 to 3k.
     * @return The prettified amount as a string.
     */
    public static String roundBigNumber(float amount) {
        String postfix = "";
        float postrounding = Math.abs(amount);
        // "##.#" keeps at most one decimal: 1500 gives "1.5K", 2500000 gives "2.5M".
        DecimalFormat decimalFormat = new DecimalFormat("##.#");
        //In case the number is < 0 add minus, 3k -> -3k.
        if (amount < 0) {
            // The sign is written first and the magnitude is formatted from the absolute value, so
            // -3000 gives "-3K".
            postfix = "-";
        }

        // 1000 * 1000 * 1000 is 10^9, which still fits in an int. The value is a float, so very
        // large amounts lose precision before formatting.
        if (postrounding / (1000 * 1000 * 1000) >= 1) {
            postrounding = postrounding / (1000 * 1000 * 1000);
            postfix += formatNumber(decimalFormat, postrounding) + "B";
        } else if (postrounding / (1000 * 1000) >= 1) {
            postrounding = postrounding / (1000 * 1000);
            postfix += formatNumber(decimalFormat, postrounding) + "M";
        } else if (postrounding / (1000) >= 1) {
            postrounding = postrounding / (1000);
            postfix += formatNumber(decimalFormat, postrounding) + "K";
        } else {
            postfix += formatNumber(decimalFormat, postrounding);
        }

        return postfix;
    }

    /**
     * @param width
     * @param height
     * @param color
     * @return A bitmap drawable of desired size and color.
     */
    public static Bitmap drawRectangle(int width, int height, int color) {
        // RGB_565 has no alpha channel, so a translucent color is drawn fully opaque.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Paint paint = new Paint();
        paint.setColor(color);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        canvas.drawRect(0, 0, width, height, paint);
        return bitmap;
    }

    /**
     * Reads the layout through to the end of the document.
     *
     * @param context
     * @param resourceId
     * @return An empty list.
     */
    public static ArrayList<Integer> getDimensionsXml(Context context, int resourceId) {
        ArrayList<Integer> list = new ArrayList<>();

        XmlResourceParser parser = context.getResources().getLayout(resourceId);
        int eventType = 0;
        do {
            try {
                eventType = parser.next();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } while (eventType != XmlPullParser.END_DOCUMENT);
        return list;
    }

    /**
     * Search for views in view that have specified tag. Will return views that are visible and not
     * visible.
     *
     * @param parentViewGroup
     * @param searchTag
     * @return All views that have the specified tag.
     */
    private static ArrayList<View> getViewsByTag(ViewGroup parentViewGroup, String searchTag) {
        ArrayList<View> viewArrayList = new ArrayList<View>();
        final int childCount = parentViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parentViewGroup.getChildAt(i);
            // Add children.
            if (view instanceof ViewGroup) {
                // Depth-first: matches inside a child group are added before the child itself. The
                // root group's own tag is never checked.
                viewArrayList.addAll(getViewsByTag((ViewGroup) view, searchTag));
            }

            // Add the parent view.
            Object tag = view.getTag();

            // If the viewGroup has a tag we consider it to be the parent.
            if (tag != null && tag.equals(searchTag)) {
                viewArrayList.add(view);
            }
        }
        return viewArrayList;
    }

    /**
     * Search for views in view that have specified tag. Will return views that are only consider
     * visible.
     *
     * @param parentViewGroup
     * @param searchTag
     * @return All views that have the specified tag.
     */
    public static ArrayList<View> getVisibleViewsByTag(ViewGroup parentViewGroup, String searchTag) {
        ArrayList<View> viewArrayList = getViewsByTag(parentViewGroup, searchTag);

        if (viewArrayList.isEmpty()) {

            return viewArrayList;
        }

        ArrayList<View> visibleArrayList = new ArrayList<>();

        // Remove hidden.
        for (View view: viewArrayList) {
            // Only the view's own visibility is checked. A VISIBLE view inside a GONE or INVISIBLE
            // parent is still returned.
            if (view.getVisibility() == View.VISIBLE) {
                visibleArrayList.add(view);
            }
        }

        return visibleArrayList;
    }

    /**
     * Downloads file to the zalderen folder in the public downloads directory.
     *
     * @param context
     * @param url
     * @param fileName
     */
    public static void downloadFile(Context context, String url, String fileName) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Both mobile and Wi-Fi are allowed, but not roaming. The file goes into an zalderen folder
        // under the public Downloads directory.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        request.setTitle(fileName);
        request.setDescription("Downloading " + fileName);
        request.setVisibleInDownloadsUi(true);
        // A notification is shown during the download and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/zalderen//" + fileName);

        downloadManager.enqueue(request);
    }

    /**
     * @param address The address we want to format with line breaks.
     * @return The address formatted with line breaks.
     */
    public static String formatAddressByLine(String address) {
        StringBuilder formattedAddress = new StringBuilder();

        if (address.contains(",")) {
            String[] addressStringArr = address.split(",");

            for (String a : addressStringArr) {
                // Each comma-separated part is trimmed and ends with a newline, the last one
                // included. An address without a comma is returned unchanged.
                formattedAddress.append(a.trim()).append("\n");
            }

            address = formattedAddress.toString();
        }

        return address;
    }

    /**
     * Helper function to go through filtered list of customFields and check there roles so user
     * with appropriate role could see fields which is allowed to
     *
     * @param customFields
     * @param self
     * @return customFields
     */
    public static List<CustomField> resolveCustomFieldsVisibility(List<CustomField> customFields, Self.Out.Data self) {
        List<CustomField> list = new ArrayList<>();
        for (int i = 0; i < customFields.size(); i++) {
            // Administrators get every visible field regardless of its roles.
            if (self.isAdministrator() && customFields.get(i).isVisible()) {
                list.add(customFields.get(i));
            } else if (self.getRole() != null && resolveRoleId(self.getRole().getId(), customFields.get(i).getRoles()) && customFields.get(i).isVisible()) {
                list.add(customFields.get(i));
            } else if (!self.isAdministrator() && self.getRole() == null && customFields.get(i).getRoles().isEmpty() && customFields
                    .get(i).isVisible()) {
                list.add(customFields.get(i));
            }
        }
        return list;
    }

    /**
     * Helper function to go through filtered list of customFields and check there roles so user
     * with appropriate role could see fields which is allowed to
     *
     * @param customFieldsParcel
     * @param self
     * @return customFieldsParcel
     */

    public static List<CustomFieldParcel> resolveCustomFieldsVisibilityParcel(List<CustomFieldParcel> customFieldsParcel, Self.Out.Data self) {
        List<CustomFieldParcel> list = new ArrayList<>();
        for (int i = 0; i < customFieldsParcel.size(); i++) {
            if (self.isAdministrator() && customFieldsParcel.get(i).isVisible()) {
                list.add(customFieldsParcel.get(i));
            } else if (self.getRole() != null && resolveRoleIdParcel(self.getRole().getId(), customFieldsParcel.get(i).getRoleList()) && customFieldsParcel.get(i).isVisible()) {
                list.add(customFieldsParcel.get(i));
            } else if (!self.isAdministrator() && self.getRole() == null && AppUtils.isNullOrEmpty(customFieldsParcel.get(i).getRoleList()) && customFieldsParcel.get(i).isVisible()) {
                list.add(customFieldsParcel.get(i));
            } else if ((customFieldsParcel.get(i).getRoleList() == null || customFieldsParcel.get(i).getRoleList()
                    .isEmpty()) && customFieldsParcel.get(i).isVisible()) {
                list.add(customFieldsParcel.get(i));
            }
        }
        return list;
    }

    /**
     * Filter to find and get value (if has) fo related field and its value.
     */

    public static List<CustomFieldParcel> resolveFilteredCustomFieldParcelList(List<CustomFieldParcel> customFieldParcelsList, List<ResponseField> responseFields, Self.Out.Data self) {

        HashMap<Integer, ResponseField> responseFieldHashMap = getResponseFieldMap(responseFields);
        List<CustomFieldParcel> visibleCustomFieldParcelList = Utils
                .resolveCustomFieldsVisibilityParcel(customFieldParcelsList, self);

        List<CustomFieldParcel> resultList = new ArrayList<>();

        HashMap<Integer, User> usersList = null;

        for (int i = 0; i < visibleCustomFieldParcelList.size(); i++) {
            // A fresh parcel is built for each field. The default, dropdown and role lists are the
            // same list instances as in the input.
            CustomFieldParcel parcel = new CustomFieldParcel();

            CustomFieldParcel customField = visibleCustomFieldParcelList.get(i);

            //build pojo (get value from response if has)

            List<String> valueList = null;
            parcel.setId(customField.getId());
            parcel.setDefaultList(customField.getDefaultList());
            parcel.setDropdownDefaultList(customField.getDropdownDefaultList());
            parcel.setName(customField.getName());
            parcel.setDataType(customField.getDataType());
            parcel.setObligatoryField(customField.isObligatoryField());
            parcel.setVisible(customField.isVisible());
            parcel.setEditable(customField.isEditable());
            parcel.setLocked(customField.isLocked());
            parcel.setRoleList(customField.getRoleList());
            parcel.setFormula(customField.getFormula());

            // A value from the response wins. Without one, the first dropdown default is used only
            // when the field has no default value of its own.
            if (responseFieldHashMap.containsKey(customField.getId())) {
                parcel.setValueArray(responseFieldHashMap.get(customField.getId()).getValueArray());
                parcel.setDefaultValue(responseFieldHashMap.get(customField.getId()).getValue());
            } else if (TextUtils.isEmpty(customField.getDefaultValue()) && !AppUtils.isNullOrEmpty(customField
                    .getDropdownDefaultList())) {
                //set default value if we don't have on from response
                parcel.setDefaultValue(customField.getDropdownDefaultList().get(0));
            }

            if (parcel.getDataType().equalsIgnoreCase(CustomFieldType.USER.toString()) || customField.getDataType()
                    .equalsIgnoreCase(CustomFieldType.USERS.toString())) {

                //get user fields
                if (usersList == null) {
                    usersList = App.getInstance().getSharedPreferenceManager().getUsersMap();
                }

                StringBuilder valueString = new StringBuilder();

                if (!AppUtils.isNullOrEmpty(parcel.getValueArray())) {
                    valueList = parcel.getValueArray();
                } else {
                    valueList = getValueAsArray(parcel.getDefaultValue());
                }

                if (!AppUtils.isNullOrEmpty(valueList)) {
                    for (int j = 0; j < valueList.size(); j++) {
                        String value = valueList.get(j);
                        if (value.isEmpty()) {
                            continue;
                        }

                        // Every non-empty entry must be a numeric user id. Anything else throws
                        // NumberFormatException and aborts the whole list.
                        Integer valueAsInt = Integer.parseInt(value);
                        // Ids that are not in the users map are skipped without adding a name.
                        if (usersList.containsKey(valueAsInt)) {
                            User user = usersList.get(valueAsInt);
                            if (user != null) {
                                valueString.append(user.getName());
                                if (j < valueList.size() - 1) {
                                    valueString.append(", ");
                                }
                            }
                        }
                    }
                    parcel.setValue(valueString.toString());
                }
            }
            resultList.add(parcel);
        }

        return resultList;
    }

    /**
     * Meke a hash map to find filed by ID at O(1) faster than linear
     *
     * @param responseFieldsList
     * @return HashMap with responseFields
     */
    public static HashMap<Integer, ResponseField> getResponseFieldMap(List<ResponseField> responseFieldsList) {
        HashMap<Integer, ResponseField> responseFieldsMap = new HashMap<>();
        if (!AppUtils.isNullOrEmpty(responseFieldsList)) {
            for (ResponseField field : responseFieldsList) {
                // A duplicate field id keeps the last field in the list.
                responseFieldsMap.put(field.getFieldId(), field);
            }
        }
        return responseFieldsMap;
    }

    private static boolean resolveRoleId(String roleId, List<Role> rolesList) {
        for (int i = 0; i < rolesList.size(); i++) {
            if (roleId.equals(rolesList.get(i).getId())) {
                return true;
            }
        }
        return false;
    }

    private static boolean resolveRoleIdParcel(String roleId, List<RoleParcel> rolesListParcel) {
        if (!AppUtils.isNullOrEmpty(rolesListParcel)) {
            for (int i = 0; i < rolesListParcel.size(); i++) {
                if (roleId.equals(rolesListParcel.get(i).getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Convert string to array.
     *
     * @param string
     * @return String array or null if failure
     */
    public static String[] stringToArray(String string) {
        try {
            if (string.contains("[")) {
                string = string.replace("[", "");
            }
            if (string.contains("]")) {
                string = string.replace("]", "");
            }
            // "[1,2]" gives ["1", "2"]. Elements are not trimmed, so "[1, 2]" gives ["1", " 2"]. A
            // null input is caught and returns null.
            return string.split(",");
        } catch (Exception e) {
            Timber.e("#stringToArray(): %s", e.getMessage());
            return null;
        }
    }

    /**
     * Converts a string array to an integer array
     *
     * @param stringArray theArray with strings
     * @return intArray
     */
    public static int[] stringArrayToIntArray(String[] stringArray) {

        int[] intArray = new int[stringArray.length];

        for (int i = 0; i < stringArray.length; i++) {

            // Entries must be plain integers. Spaces or empty entries throw NumberFormatException.
            intArray[i] = Integer.parseInt(stringArray[i]);
        }

        return intArray;
    }

    /**
     * @param textView       The view to show the text in.
     * @param text
     * @param start
     * @param end
     * @param clickCallback
     */
    public static void setTextWithClickableLink(TextView textView, String text,
                                                int start, int end,
                                                final View.OnClickListener clickCallback) {
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clickCallback.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline while keeping the other link styling.
                ds.setUnderlineText(false);
            }
        };

        // start and end must lie within the text. The span has no effect without the
        // LinkMovementMethod set below.
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.RED);
    }

    public static String getCurrentLocale(Context context) {
        String currentLocale = null;
        currentLocale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0).toString();
        // Substring match on the locale string, so "en_US" gives "en" and "sv_SE" gives "sv".
        // English is checked first, and every other locale falls back to English.
        if (currentLocale.contains(ENGLISH_STATIC_VALUE_LOCALE)) {
            return ENGLISH_STATIC_VALUE_LOCALE;
        } else if (currentLocale.contains(SWEDISH_STATIC_VALUE_LOCALE)) {
            return SWEDISH_STATIC_VALUE_LOCALE;
        } else {
            return ENGLISH_STATIC_VALUE_LOCALE;
        }
    }


    /**
     * Does nothing.
     *
     * @param fragment
     */
    public static void resetToolBarColor(BaseFragment fragment) {

    }

    /**
     * @param scrollView Parent of view we want to scroll to.
     * @param view       Child we want to scroll to.
     */
    public static void scrollToView(final ScrollView scrollView, final View view) {
        Point offsetPoint = new Point();
        getDeepChildOffset(scrollView, view.getParent(), view, offsetPoint);
        // The view is placed a third of the way down the visible area. A view at y 900 in a 600 px
        // high ScrollView scrolls to 700. The result is clamped at 0 so views near the top do not
        // overscroll.
        int offset = (int) (scrollView.getHeight() / 3f);
        scrollView.smoothScrollTo(0, Math.max(0, offsetPoint.y - offset));
    }

    /**
     * Recursive function that collects the deep-offset-y relative to the main parent viewgroup
     *
     * @param mainParent        is the base parent of which we cannot search beyond
     * @param parent            is the parent of the child
     * @param child             is the view you want to get the deep-offset for
     * @param accumulatedOffset is an accumulator to sum the family tree offset values
     */
    private static void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child,
                                           final Point accumulatedOffset) {
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();

        // The view must be a descendant of mainParent. The walk casts each parent to ViewGroup, so
        // it fails on reaching a parent that is not a ViewGroup.
        if (parentGroup.equals(mainParent)) {
            return;
        }

        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    /**
     * Uses regex to remove any character that isn't alphanumeric.
     *
     * @param input
     * @return Returns the alphanumeric string or incoming string if nothing matched.
     */
    public static String removeNonAlphanumeric(String input) {
        // ASCII only: "Åsa-1" gives "sa1".
        return input.replaceAll("[^a-zA-Z0-9]", "");
    }

    /**
     * Remove all characters that is not a number or a '.' from a string.
     *
     * @param input The string we want to pare.
     * @return The string with only numbers and '.'.
     */
    public static String removeNonNumbers(String input) {
        // Dots are kept, so "1,234.5 kr" gives "1234.5" and "1.2.3" stays "1.2.3".
        return input.replaceAll("[^0-9.]", "");
    }

    public static List<Stakeholder> filterOutStakeholdersByLocale(List<Stakeholder> stakeholders) {
        String defaultlocaleString = AppUtils.getDefaultLocaleString();
        // Keeps only the language part, so "sv_SE" or "sv-SE" gives "sv".
        String deviceLanguage = defaultlocaleString.split("[-_]")[0];

        String selfsLocalString = App.getInstance().getSharedPreferenceManager().getLanguage();
        String selfsLanguage = selfsLocalString.split("[-_]")[0];

        // We'll iterate through all the stakeholders once and put each stakeholder in the appropriate list depending
        // on priority.

        // Sort stakeholders by tagid
        List<Stakeholder> sortedStakeholders = CustomStakeholderListComparator.sortStakeholderListByTagId(stakeholders);
        List<Stakeholder> preferableStakeholders = new ArrayList<>();
        // A stakeholder can by definition never be both a priority stakeholder and a secondary stakeholder.
        List<Stakeholder> secondarySheet = new ArrayList<>(preferableStakeholders);

        Iterator<Stakeholder> it = sortedStakeholders.iterator();

        // Get the priority stakeholders.
        while (it.hasNext()) {
            Stakeholder stakeholder = it.next();

            if (!TextUtils.isEmpty(stakeholder.getLanguage())) {
                // Case-sensitive match against the device language. Matches are moved out of the
                // sorted list and keep the tag id order.
                if (stakeholder.getLanguage().equals(deviceLanguage)) {
                    // Same language stakeholder, first priority.
                    preferableStakeholders.add(stakeholder);
                    // Remove the stakeholder from the sorted list.
                    it.remove();
                }
            }
        }
        // The priority stakeholders, whose tag ids the secondary ones must not repeat.
        secondarySheet.addAll(preferableStakeholders);

        // Get the secondary stakeholders: those in the user's language with a tag id that no
        // priority stakeholder has, also when there is no priority stakeholder at all.
        for (int i = 0; i < sortedStakeholders.size(); i++) {
            boolean tagTaken = false;

            for (int j = 0; j < secondarySheet.size(); j++) {
                if (sortedStakeholders.get(i).getTagId() == secondarySheet.get(j).getTagId()) {
                    tagTaken = true;
                }
            }

            if (!tagTaken && sortedStakeholders.get(i).getLanguage() != null) {
                if (sortedStakeholders.get(i).getLanguage().equalsIgnoreCase(selfsLanguage)) {
                    preferableStakeholders.add(sortedStakeholders.get(i));
                }
            }
        }

        // If no priority contact we add all contacts.
        if (preferableStakeholders.isEmpty()) {
            preferableStakeholders.addAll(sortedStakeholders);
        }

        return preferableStakeholders;
    }

    public static String filterCorrectSniTextByCode(List<StandardField> sniCodeStaticValueList, String sniCodeString) {
        String sniCodeText = "";

        if (!AppUtils.isNullOrEmpty(sniCodeStaticValueList) && !TextUtils.isEmpty(sniCodeString)) {
            // filter by Sni Code - id
            for (int i = 0; i < sniCodeStaticValueList.size(); i++) {
                // Ids are compared case-insensitively and the first match wins. "" is returned
                // when nothing matches or either input is empty.
                if (sniCodeString.equalsIgnoreCase(sniCodeStaticValueList.get(i).getId())) {
                    sniCodeText = sniCodeStaticValueList.get(i).getName();
                    break;
                }
            }
        }
        return sniCodeText;
    }

    public static int getScreenWidth(Context context) {
        // 0 means not measured yet. The first measured width is cached for the process, so later
        // rotations do not change the returned value.
        if(screenWidth == 0){
            WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = w.getDefaultDisplay();
            Point p = new Point();
            d.getSize(p);
            screenWidth = p.x;
        }
        return screenWidth;
    }

    public static int[] commaDelimitedStringToIntArray(String commaDelimitedString) {
        String[] stringArray = commaDelimitedString.split(",");
        int[] intArray = new int[stringArray.length];

        for (int i = 0; i < stringArray.length; i++) {
            // Entries are not trimmed, so "1, 2" throws NumberFormatException. An empty string
            // also throws.
            intArray[i] = Integer.parseInt(stringArray[i]);
        }

        return intArray;
    }

    /**
     *
     * @param fieldTextName
     * @param conditionParameter - true for prefix, false for suffix
     * @return
     */
    public static SpannableString createRequiredText(String fieldTextName, boolean conditionParameter){
        SpannableString text = new SpannableString(conditionParameter ? "* " + fieldTextName : fieldTextName + " *");
        // Only the asterisk is red: index 0 to 1 for the prefix form, and the last character for
        // the suffix form.
        text.setSpan(new ForegroundColorSpan(Color.RED),  conditionParameter ? 0 : text.length() - 1, conditionParameter ? 1 : text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /***
     * This function wraps a string in quotes (")
     *
     * @param text to wrap in quotes.
     * @return text with quotes around it (")
     */
    public static String wrapInQuotes(String text) {
        return "\"" + text + "\"";
    }

    public static List<String> getValueAsArray(String valueAsString) {
        List<String> valueList = new ArrayList<>();
        if (!TextUtils.isEmpty(valueAsString)) {
            if (valueAsString.contains(",")) {
                // Parts are trimmed, so "1, 2,3" gives ["1", "2", "3"]. split drops trailing empty
                // parts, but "1,,2" keeps an empty middle entry, which callers must skip.
                String[] tempArray = valueAsString.split(",");
                for (String s : tempArray) {
                    valueList.add(s.trim());
                }
            } else {
                // A value without a comma is added untrimmed. Null or empty input gives an empty
                // list.
                valueList.add(valueAsString);
            }
        }
        return valueList;
    }
}
