/*
 * Phone-number helpers built on libphonenumber. They build a sorted list of country dialing
 * prefixes from the library's supported regions and resolve a prefix from a region code, a full
 * number or the app locale. They also validate and format numbers, and they drive the country
 * picker dialog and the coloring of phone input fields. Prefix lookups go through
 * findPhonePrefixByCountryCode, which rebuilds the whole list through getCountriesPhonePrefixes on
 * every call. The class keeps no fields, so nothing is shared between calls. A number without a
 * leading "+" is parsed against the country of the locale resolved from the app's default locale
 * string.
 */
package com.zalderen.managers.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.PhonePrefix;
import com.zalderen.ui.phone.BasePhoneFlagPicker;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.Utils;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class PhoneHelper {

    /**
     * Takes the country from AppUtils.getDefaultLocale() directly. Returns null when that country
     * is empty or is not one of the listed regions.
     */
    public static PhonePrefix getDeviceLevelPhonePrefix(Context ctx){
        return findPhonePrefixByCountryCode(ctx, AppUtils.getDefaultLocale().getCountry());
    }

    /**
     * Unlike getDeviceLevelPhonePrefix, the country comes from NumberFormatUtils.resolveLocale
     * applied to the default locale string. This is the fallback the parsing methods use, and
     * makeMissingPrefixClickableLink dereferences the result without a null check.
     */
    public static PhonePrefix getInitPhonePrefix(Context ctx){
        return findPhonePrefixByCountryCode(ctx, NumberFormatUtils.resolveLocale(AppUtils.getDefaultLocaleString()).getCountry());
    }

    /**
     * Linear, case-insensitive match on the region code, for example "de" matches "DE". A full
     * list build and sort happens first on every call. Returns null when nothing matches,
     * including when countryCode is null.
     */
    public static PhonePrefix findPhonePrefixByCountryCode(Context ctx, String countryCode){
        List<PhonePrefix> cc = getCountriesPhonePrefixes(ctx);
        for( int i = 0 ; i < cc.size(); i++) {
            if(cc.get(i).getCountryCode().equalsIgnoreCase(countryCode)) {
                return cc.get(i);
            }
        }

        return null;
    }

    public static PhonePrefix getPhonePrefixByPhoneNumber(Context ctx, String phone){
        // A null or empty phone skips parsing and falls through to the locale-based prefix.
        if(!TextUtils.isEmpty(phone)) {
            PhonePrefix phonePrefix;
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(ctx);
            Locale fallbackLocale = NumberFormatUtils.resolveLocale(AppUtils.getDefaultLocaleString());
            try {
                // A number written with "+" carries its own calling code, so the default region
                // only matters for national-format input. For example, "+44 20 7946 0000" yields
                // calling code 44 whatever the locale.
                Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(phone, fallbackLocale.getCountry().toUpperCase());
                // For a calling code shared by several regions, libphonenumber returns the main
                // region. For example, 1 maps to "US" even for a Canadian number, so the prefix
                // found may not be the number's real country.
                String countryCode = phoneNumberUtil.getRegionCodeForCountryCode(phoneNumber.getCountryCode());
                phonePrefix = findPhonePrefixByCountryCode(ctx, countryCode);

                return phonePrefix;
            } catch (NumberParseException e) {
                Timber.e("#getPhonePrefixByPhoneNumber(): %s", e.getMessage());
            }
        }
        // Reached on empty input or on a parse failure, so those cases get the locale-based prefix
        // rather than null.
        return getInitPhonePrefix(ctx);
    }

    public static List<PhonePrefix> getCountriesPhonePrefixes(Context ctx) {
        List<PhonePrefix> countryCodes = new ArrayList<>();
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(ctx);

        Set<String> regionsSet = phoneNumberUtil.getSupportedRegions();
        String[] regionCodes = regionsSet.toArray(new String[regionsSet.size()]);
        for (int i = 0; i < regionCodes.length; i++) {
            // The app's language is paired with each region so that getDisplayCountry gives names
            // in the app language, and the sort below orders by those names.
            Locale loc = new Locale(AppUtils.getDefaultLocale().getLanguage(), regionCodes[i]);
            String countryName = loc.getDisplayCountry();
            // The region comes from getSupportedRegions, so the library knows its calling code.
            // For example, "DE" gives 49, stored here as the string "49" without a "+".
            String phoneCode = String.valueOf(phoneNumberUtil.getCountryCodeForRegion(loc.getCountry()));

            PhonePrefix countryCodeObj = new PhonePrefix();
            countryCodeObj.setCountry(countryName);
            countryCodeObj.setCountryCode(loc.getCountry());
            countryCodeObj.setPhoneCode(phoneCode);

            countryCodes.add(countryCodeObj);
        }

        // String.compareTo orders by UTF-16 code units, not by locale collation. So a name
        // starting with an accented letter, such as "Österreich", sorts after every name starting
        // with "Z".
        Collections.sort(countryCodes, (o1, o2) -> o1.getCountry().compareTo(o2.getCountry()));

        return countryCodes;
    }

    public static boolean isValidPhone(Context ctx, PhonePrefix phonePrefix, String phone){
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(ctx);

        // A null prefix returns false without parsing. Otherwise the number is parsed with the
        // prefix's region as the default, so a national-format number is judged against that
        // country's numbering rules.
        if(phonePrefix!=null) {
            try {
                Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(phone, phonePrefix.getCountryCode());
                return phoneNumberUtil.isValidNumber(phoneNumber);
            } catch (NumberParseException e) {
                Timber.e("#isValidPhone(): %s", e.getMessage());
            }
        }
        return false;
    }

    public static String getValidatedPhoneValue(String code, String value){
        // No separator is inserted, so code must already hold whatever should precede the cleaned
        // value, such as a leading "+".
        return code + Utils.removeNonAlphanumeric(value);
    }


    /**
     * On a parse failure the input is returned unchanged. NATIONAL format can include a national
     * trunk prefix, so the result may start with "0".
     */
    public static String getFormattedNationalPhoneNumber(Context ctx, String phoneNumber) {
        Locale fallbackLocale = NumberFormatUtils.resolveLocale(AppUtils.getDefaultLocaleString());
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(ctx);
        try {
            Phonenumber.PhoneNumber phoneNumberObj = phoneNumberUtil.parse(phoneNumber, fallbackLocale.getCountry().toUpperCase());
            return phoneNumberUtil.format(phoneNumberObj, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (NumberParseException e) {
            Timber.e("#getFormattedNationalPhoneNumber(): %s", e.getMessage());
        }
        return phoneNumber;
    }

    public static String getFormattedNationalPhoneNumber(Context ctx, String phoneCode, String phone) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(ctx);
        Phonenumber.PhoneNumber phoneNumberObj = new Phonenumber.PhoneNumber();
        // phoneCode must be digits only; a value like "+49" makes Integer.parseInt throw
        // NumberFormatException. The number is assembled here rather than parsed, so no validity
        // check happens.
        phoneNumberObj.setCountryCode(Integer.parseInt(phoneCode));
        String validatedValue = Utils.removeNonNumbers(phone);
        // If no digits remain, the national number is left unset, and format then works on the
        // default value of that field.
        if (!TextUtils.isEmpty(validatedValue)) {
            phoneNumberObj.setNationalNumber(Long.parseLong(validatedValue));
        }

        String result = phoneNumberUtil.format(phoneNumberObj, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);

        // Removes every leading "0" from the national format, which drops a trunk prefix. For
        // example, "030 123456" becomes "30 123456".
        return StringUtils.stripStart(result, "0");
    }

    /**
     * Returns false silently for empty input, a parse failure or an unmatched region. A Toast
     * appears only when a prefix is found but isValidPhone rejects the number.
     */
    public static boolean validatePhoneFormat(Context context, String phone) {
        if (!TextUtils.isEmpty(phone)) {
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(context);

            Locale fallbackLocale = NumberFormatUtils.resolveLocale(AppUtils.getDefaultLocaleString());
            Phonenumber.PhoneNumber phoneNumber = null;
            PhonePrefix clientPhonePrefix;
            try {
                phoneNumber = phoneNumberUtil.parse(phone, fallbackLocale.getCountry().toUpperCase());
            } catch (NumberParseException e) {
                Timber.e("#validatePhoneFormat(): %s", e.getMessage());
            }

            if (phoneNumber != null) {
                String countryCode = phoneNumberUtil.getRegionCodeForCountryCode(phoneNumber.getCountryCode());
                clientPhonePrefix = PhoneHelper.findPhonePrefixByCountryCode(context, countryCode);
                if (clientPhonePrefix != null) {
                    // isValidPhone parses the number again, this time with the resolved region as
                    // default. For a national-format number that region equals the fallback
                    // country.
                    if (isValidPhone(context, clientPhonePrefix, phone)) {
                        return true;
                    } else {
                        Toast.makeText(context, context.getString(R.string.invalid_phone_number_format), Toast.LENGTH_LONG).show();;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Both values are optional: an empty value counts as valid. A non-empty value starts as
     * invalid and becomes valid only when parsing, the region lookup and isValidPhone all succeed.
     * Returns true only when both values pass; otherwise it shows one Toast naming which value or
     * values failed.
     */
    public static boolean validatePhoneFormat(Context context, String phone, String mobilePhone) {
        PhonePrefix clientPhonePrefix;

        Phonenumber.PhoneNumber phoneNumber;
        PhoneNumberUtil phoneNumberUtil;

        boolean isValidPhone = true;
        boolean isValidMobilePhone = true;
        if (!TextUtils.isEmpty(phone)) {
            phoneNumberUtil = PhoneNumberUtil.createInstance(context);
            isValidPhone = false;

            Locale fallbackLocale = NumberFormatUtils.resolveLocale(AppUtils.getDefaultLocaleString());
            phoneNumber = null;
            try {
                phoneNumber = phoneNumberUtil.parse(phone, fallbackLocale.getCountry().toUpperCase());
            } catch (NumberParseException e) {
                Timber.e("#initPhonePrefix(): %s", e.getMessage());
            }

            if (phoneNumber != null) {
                String countryCode = phoneNumberUtil.getRegionCodeForCountryCode(phoneNumber.getCountryCode());
                clientPhonePrefix = PhoneHelper.findPhonePrefixByCountryCode(context, countryCode);
                if (clientPhonePrefix != null) {
                    isValidPhone = isValidPhone(context, clientPhonePrefix, phone);
                }
            }
        }


        if (!TextUtils.isEmpty(mobilePhone)) {
            isValidMobilePhone = false;
            phoneNumberUtil = PhoneNumberUtil.createInstance(context);

            Locale fallbackLocale = NumberFormatUtils.resolveLocale(AppUtils.getDefaultLocaleString());
            phoneNumber = null;
            try {
                phoneNumber = phoneNumberUtil.parse(mobilePhone, fallbackLocale.getCountry().toUpperCase());
            } catch (NumberParseException e) {
                Timber.e("#validatePhoneFormat(): %s", e.getMessage());
            }

            if (phoneNumber != null) {
                String countryCode = phoneNumberUtil.getRegionCodeForCountryCode(phoneNumber.getCountryCode());
                clientPhonePrefix = PhoneHelper.findPhonePrefixByCountryCode(context, countryCode);
                if (clientPhonePrefix != null) {
                    isValidMobilePhone = isValidPhone(context, clientPhonePrefix, mobilePhone);
                }
            }
        }

        // The both-invalid check must come first, so that the single-field messages appear only
        // when exactly one value fails.
        if (!(isValidPhone || isValidMobilePhone)) {
            Toast.makeText(context, context.getString(R.string.invalid_both_numbers_format), Toast.LENGTH_LONG).show();
        } else if (!isValidPhone) {
            Toast.makeText(context, context.getString(R.string.invalid_phone_number_format), Toast.LENGTH_LONG).show();
        } else if (!isValidMobilePhone) {
            Toast.makeText(context, context.getString( R.string.invalid_mobile_phone_number_format), Toast.LENGTH_LONG).show();
        } else {
            return true;
        }

        return false;
    }

    //region Country Phone Prefix

    public static AlertDialog showCountryPrefixPicker(Context c, PhoneFlagAdapter.Callback callback ){
        // The adapter gets the full sorted prefix list, and the SearchView filter narrows it as
        // the user types.
        PhoneFlagAdapter adapter = new PhoneFlagAdapter(c, getCountriesPhonePrefixes(c));
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        View v = LayoutInflater.from(c).inflate(R.layout.phone_country_picker, null);
        RecyclerView rv = (RecyclerView)v.findViewById(R.id.rv_countries);
        SearchView searchView = (SearchView)v.findViewById(R.id.search_view);

        // search_close_btn, search_button and search_src_text are the AppCompat SearchView's own
        // child views. They are looked up here so the icons and text can be tinted to match the
        // dialog.
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeButton.setColorFilter(c.getResources().getColor(R.color.item_desc));

        ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
        searchButton.setColorFilter(c.getResources().getColor(R.color.item_desc));

        EditText searchEditText = (EditText)searchView.findViewById(R.id.search_src_text);
        searchEditText.setHintTextColor(ContextCompat.getColor(c, R.color.item_desc));
        searchEditText.setTextColor(ContextCompat.getColor(c, R.color.black));
        searchView.setQueryHint(c.getString(R.string.search));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The list is filtered again on every text change. Returning false leaves the
                // SearchView's default handling in place.
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(c, RecyclerView.VERTICAL, false));
        rv.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(c, R.drawable.divider_grey)));
        rv.setAdapter(adapter);
        builder.setView(v);
        // The callback is attached after show() so the lambda can capture the dialog. A selection
        // first dismisses the dialog, then passes the prefix to the caller's callback.
        AlertDialog d = builder.show();
        adapter.setCallback(phonePrefix -> {
            d.dismiss();
            callback.onPhonePrefix(phonePrefix);
        });

        return d;
    }

    public static String getFormattedPhoneNumber(Context ctx, String phone){
        String validatedValue = getFormattedNationalPhoneNumber(ctx, phone);
        // String.replace removes every occurrence of the prefix string, not only the leading one.
        if(validatedValue.startsWith(ctx.getString(R.string.phone_country_code_prefix))){
            validatedValue = validatedValue.replace(ctx.getString(R.string.phone_country_code_prefix), "");
        }

        // Only the first "0" is removed here, unlike the stripStart in the three-argument
        // getFormattedNationalPhoneNumber, which removes all leading zeros.
        if(validatedValue.startsWith("0")){
            validatedValue = validatedValue.replaceFirst("0","");
        }
        return validatedValue;
    }

    public static void validatePhoneInputViews(Context context, BasePhoneFlagPicker flagPicker, EditText fieldInput, String phoneValue){
        // The picker's tag must hold the selected PhonePrefix. A missing tag gives null, which
        // makes isValidPhone return false.
        PhonePrefix phonePrefix = (PhonePrefix) flagPicker.getTag();
        // Validity is checked on phoneValue, but emptiness is checked on the field's own text. An
        // invalid value is marked only when the field is non-empty, so an empty field shows the
        // normal colors rather than an error.
        if(PhoneHelper.isValidPhone(context, phonePrefix, phoneValue)){
            markValidPhoneFields(flagPicker, fieldInput);
        }else if (!TextUtils.isEmpty(fieldInput.getText().toString())) {
            markInvalidPhoneFields(context, flagPicker, fieldInput);
        }else{
            markValidPhoneFields(flagPicker, fieldInput);
        }
    }

    public static void markValidPhoneFields(BasePhoneFlagPicker flagPicker, EditText fieldInput) {
        fieldInput.setTextColor(flagPicker.getDefaultColor());
        // mutate() gives this view its own drawable state, so the color filter does not tint other
        // views that share the same background resource.
        fieldInput.getBackground().mutate().setColorFilter(flagPicker.getDefaultColor(), PorterDuff.Mode.SRC_ATOP);
        flagPicker.markValid();
    }

    public static void markInvalidPhoneFields(Context ctx, BasePhoneFlagPicker flagPicker, EditText fieldInput){
        fieldInput.setTextColor(ContextCompat.getColor(ctx, R.color.invalid_field_value_background));
        fieldInput.getBackground().mutate().setColorFilter(ctx.getResources().getColor(R.color.invalid_field_value_background), PorterDuff.Mode.SRC_ATOP);
        flagPicker.markInvalid();
    }

    /**
     * Builds the missing-prefix message around "+"-style text plus the locale's calling code, and
     * makes its last part clickable.
     */
    public static void makeMissingPrefixClickableLink(TextView txtMissingPhonePrefix, View.OnClickListener clickListener){
        Context ctx = txtMissingPhonePrefix.getContext();
        PhonePrefix prefix = getInitPhonePrefix(ctx);
        // The init prefix must exist; a null result from either lookup makes the following lines
        // throw NullPointerException.
        final PhonePrefix defaultPrefix = findPhonePrefixByCountryCode(ctx, prefix.getCountryCode());
        String prefixNumber = ctx.getString(R.string.phone_country_code_prefix).concat(defaultPrefix.getPhoneCode());
        String message = String.format(ctx.getString(R.string.missing_phone_country_code_message), prefixNumber);
        // When the message holds a comma, the clickable part starts just after the last comma;
        // otherwise the whole message is clickable. For example, in "Prefix +49 is missing, add
        // it", the span covers " add it".
        String[] parts = message.contains(",") ? message.split(",") : null;
        String supportPart = parts != null ? parts[parts.length-1] : null;

        int start = TextUtils.isEmpty(supportPart) ? 0 : message.lastIndexOf(",")+1;
        // end is the last character index, so end+1 at setSpan is the exclusive end, and the span
        // reaches the end of the text.
        int end = message.length()-1;

        txtMissingPhonePrefix.setMovementMethod(LinkMovementMethod.getInstance());
        txtMissingPhonePrefix.setText(message, TextView.BufferType.SPANNABLE);
        Spannable spans = (Spannable) txtMissingPhonePrefix.getText();
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View widget) {
                // The default prefix is stored as the view's tag before the listener runs, so the
                // listener can read it from the view it receives.
                txtMissingPhonePrefix.setTag(defaultPrefix);
                clickListener.onClick(txtMissingPhonePrefix);
            }
        };
        spans.setSpan(clickableSpan, start, end+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static boolean hasCountryPrefix(String phone){
        // Only a leading "+" counts; an international number written with "00" returns false.
        if(TextUtils.isEmpty(phone))return false;
        return phone.startsWith("+");
    }

//endregion
}
