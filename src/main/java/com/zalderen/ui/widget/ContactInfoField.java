/*
 * Implements a form field that shows or edits up to four contact entries (phone, mobile, email,
 * website) and reads them back into one ContactInfo. Which entries appear comes from the styleable
 * booleans read in attr or from the bind methods, and each init method then looks up its views and
 * sets icon, input type, visibility and view-mode styling. In view mode the fields cannot be typed
 * into, and tapping one starts a dial, SMS, email or link action through an Intent or a dialog.
 * Validation combines per-field required flags with an email pattern check, and getWarning turns
 * each failure into text.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.zalderen.R;
import com.zalderen.data.model.ContactInfo;
import com.zalderen.data.model.event.HideDialogEvent;
import com.zalderen.data.model.font.FontIcon;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomEditText;
import com.zalderen.util.custom_views.FontDrawable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ContactInfoField extends CreateField<ContactInfo> {

    /**
     * Single instance reused by every getValue call, so a caller holding an earlier result sees it
     * overwritten by later calls.
     */
    private ContactInfo contactInfo;

    private TextInputLayout textInputPhone;
    private CustomEditText phone;

    private TextInputLayout textInputMobile;
    private CustomEditText mobile;

    private TextInputLayout textInputEmail;
    private CustomEditText email;

    private TextInputLayout textInputWebsite;
    private CustomEditText website;

    private LinearLayout titleView;

    /**
     * Read by the init methods: false collapses both the layout and its edit text to GONE.
     */
    private boolean isVisiblePhone;
    private boolean isVisibleMobile;
    private boolean isVisibleEmail;
    private boolean isVisibleWebsite;

    /**
     * Only make an empty field invalid; they default to false and are set through the setRequired
     * methods, never from XML.
     */
    private boolean isRequiredPhone;
    private boolean isRequiredMobile;
    private boolean isRequiredEmail;
    private boolean isRequiredWebsite;

    /**
     * Optional; when set it is notified just before the plain phone call dialog opens.
     */
    private OnDialogShowListener onDialogShowListener;
    public ContactInfoField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ContactInfoField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactInfoField(Context context) {
        super(context);
    }

    @Override
    protected int gerContentLayout() {
        return R.layout.contact_info_field;
    }

    @Override
    protected void init(Context context) {
        // Created before super.init so the object getValue fills exists from the start.
        contactInfo = new ContactInfo();
        super.init(context);
        // titleView is assigned only in onContentViewCreated, so this relies on that callback
        // having run by the time super.init returns.
        if(isViewMode()) {
            titleView.setVisibility(GONE);
        }
    }

    @Override
    protected void attr(AttributeSet attrs) {
        // Base attributes are read first; the four visibility flags must be set before the init
        // methods run, since those methods read them.
        super.attr(attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ContactInformation);
        // Styleable indices: 0 email, 1 mobile, 2 phone, 3 website
        isVisiblePhone = typedArray.getBoolean(2, false);
        isVisibleMobile = typedArray.getBoolean(1, false);
        isVisibleEmail = typedArray.getBoolean(0, false);
        isVisibleWebsite = typedArray.getBoolean(3, false);
        typedArray.recycle();
    }

    @Override
    @NonNull
    public ContactInfo getValue() {
        // Empty text is stored as null, never as an empty string; for example a blank phone field
        // makes getPhone() return null.
        contactInfo.setPhone(TextUtils.isEmpty(phone.getText()) ? null : phone.getText().toString());
        contactInfo.setMobile(TextUtils.isEmpty(mobile.getText()) ? null : mobile.getText().toString());
        contactInfo.setEmail(TextUtils.isEmpty(email.getText()) ? null : email.getText().toString());
        contactInfo.setWebSite(TextUtils.isEmpty(website.getText()) ? null : website.getText().toString());
        return contactInfo;
    }

    /**
     * True while any of the four edit texts holds focus.
     */
    public boolean isTest() {
        return phone.isFocused() || mobile.isFocused() || email.isFocused() || website.isFocused();
    }

    public void bindPhone(String phoneString, boolean showDivider) {
        // The flag is forced on before initPhone re-runs on this view, so the field is shown even
        // when the XML attribute hid it.
        isVisiblePhone = true;
        initPhone(this, showDivider);
        phone.setText(phoneString);
    }

    public void bindPhone(String phoneString, boolean showDivider, Context context) {
        isVisiblePhone = true;
        initPhone(this, showDivider);
        phone.setText(phoneString);
        // Replaces the listener initPhone may have set in view mode, so a tap dials straight away
        // instead of opening the confirmation dialog.
        phone.setOnClickListener(v -> AppUtils.dialPhone(context, phoneString));
    }

    public void bindMobile(String mobileString, boolean showDivider) {
        isVisibleMobile = true;
        initMobile(this, showDivider);
        mobile.setText(mobileString);
    }

    public void bindEmail(String emailString, boolean showDivider) {
        isVisibleEmail = true;
        initEmail(this, showDivider);
        email.setText(emailString);
    }

    public void bindWebpage(String webpageString, boolean showDivider) {
        isVisibleWebsite = true;
        initWebsite(this, showDivider);
        website.setText(webpageString);
    }

    /**
     * Required flags are only read during validation, so they can be changed at any time before
     * isValid or getWarning is called.
     */
    public void setRequiredPhone(boolean requiredPhone) {
        isRequiredPhone = requiredPhone;
    }

    public void setRequiredMobile(boolean requiredMobile) {
        isRequiredMobile = requiredMobile;
    }

    public void setRequiredEmail(boolean requiredEmail) {
        isRequiredEmail = requiredEmail;
    }

    public void setRequiredWebsite(boolean requiredWebsite) {
        isRequiredWebsite = requiredWebsite;
    }

    @Override
    public boolean isValid() {
        // Email is the only field checked for format: a non-empty value such as "abc" fails the
        // pattern and makes the whole field invalid even when email is not required.
        return isValidPhone() && isValidMobile() && isValidEmail() == EmailStatus.CORRECT && isValidWebsite();
    }

    private boolean isValidPhone() {
        return !(isRequiredPhone && TextUtils.isEmpty(phone.getText()));
    }

    private boolean isValidMobile() {
        return !(isRequiredMobile && TextUtils.isEmpty(mobile.getText()));
    }

    /**
     * Three-way result, so getWarning can tell a missing required email apart from a malformed
     * one.
     */
    private EmailStatus isValidEmail() {
        if(!TextUtils.isEmpty(email.getText())) {
            if(!Patterns.EMAIL_ADDRESS.matcher(email.getText()).matches()) {
                return EmailStatus.INCORRECT;
            } else {
                return EmailStatus.CORRECT;
            }
        } else {
            // An empty email counts as CORRECT unless isRequiredEmail is set.
            return isRequiredEmail ? EmailStatus.EMPTY : EmailStatus.CORRECT;
        }
    }

    private boolean isValidWebsite() {
        return !(isRequiredWebsite && TextUtils.isEmpty(website.getText()));
    }

    @Override
    public String getWarning() {
        StringBuilder stringBuilder = new StringBuilder();
        // Returns an empty string when everything is valid; otherwise it appends one formatted
        // warning per failing field, in the order phone, mobile, email, website.
        if (!isValid()) {

            if(!isValidPhone()) {
                String warning = getContext().getString(R.string.warning_format, getContext().getResources().getString(R.string.phone));
                stringBuilder.append(warning);
            }
            if(!isValidMobile()) {
                String warning = getContext().getString(R.string.warning_format, getContext().getResources().getString(R.string.mobile));
                stringBuilder.append(warning);
            }
            if(isValidEmail() == EmailStatus.EMPTY) {
                String warning = getContext().getString(R.string.warning_format, getContext().getResources().getString(R.string.email));
                stringBuilder.append(warning);
            }
            // EMPTY and INCORRECT exclude each other, so at most one email warning is added; the
            // malformed case is set apart by a newline-wrapped invalid_values_for heading.
            if(isValidEmail() == EmailStatus.INCORRECT) {
                stringBuilder.append("\n");
                stringBuilder.append(getResources().getString(R.string.invalid_values_for));
                stringBuilder.append("\n");
                String warning = getContext().getString(R.string.warning_format, getContext().getResources().getString(R.string.email));
                stringBuilder.append(warning);
            }
            if(!isValidWebsite()) {
                String warning = getContext().getString(R.string.warning_format, getContext().getResources().getString(R.string.website));
                stringBuilder.append(warning);
            }
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onContentViewCreated(View content) {
        // Every field starts with its divider requested; bind methods can re-run an init later
        // with a different divider choice.
        initPhone(content, true);
        initMobile(content, true);
        initEmail(content, true);
        initWebsite(content, true);
        titleView = findViewById(R.id.contact_info_title);
    }

    /**
     * Safe to call more than once, since it looks the views up again each time. A hidden field
     * collapses both the layout and the edit text. A shown field is made visible in both modes.
     */
    private void initPhone(View content, boolean showDivider) {
        textInputPhone = content.findViewById(R.id.phone_container);
        View divider = content.findViewById(R.id.phone_divider);
        phone = content.findViewById(R.id.phone);
        phone.setTextColor(getResources().getColor(R.color.Background_H_100));
        // In view mode a tap goes to onPhoneCall with isMobile false, which opens the confirmation
        // dialog.
        if(isViewMode()) {
            phone.setOnClickListener(v -> {
                onPhoneCall(phone.getText().toString(), false);
            });
        }
        phone.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_PHONE);
        phone.setCompoundDrawablesWithIntrinsicBounds(toDrawable(R.string.fa_phone), null, null, null);
        if(!isVisiblePhone) {
            textInputPhone.setVisibility(GONE);
            phone.setVisibility(GONE);
        } else {
            textInputPhone.setVisibility(VISIBLE);
            phone.setVisibility(VISIBLE);
            if(isViewMode()) {
                if (showDivider) {
                    divider.setVisibility(VISIBLE);
                } else {
                    divider.setVisibility(GONE);
                }
                // A transparent background hides the edit-text underline, and a null key listener
                // stops keyboard input, so the value reads as plain text but still takes taps.
                phone.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                textInputPhone.setVisibility(VISIBLE);
                phone.setVisibility(VISIBLE);
                textInputPhone.setHintEnabled(false);
                phone.setKeyListener(null);
            }
        }
    }
    private void initMobile(View content, boolean showDivider) {
        textInputMobile = content.findViewById(R.id.mobile_container);
        View divider = content.findViewById(R.id.mobile_divider);
        mobile = content.findViewById(R.id.mobile);
        mobile.setTextColor(getResources().getColor(R.color.Background_H_100));
        // Mobile taps open the call-or-message chooser rather than the plain call dialog used for
        // phone.
        if(isViewMode()) mobile.setOnClickListener(v -> onPhoneCall(mobile.getText().toString(), true));
        mobile.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_PHONE);
        mobile.setCompoundDrawablesWithIntrinsicBounds(toDrawable(R.string.fa_mobile), null, null, null);
        if(!isVisibleMobile) {
            textInputMobile.setVisibility(GONE);
            mobile.setVisibility(GONE);
        } else {
            textInputMobile.setVisibility(VISIBLE);
            mobile.setVisibility(VISIBLE);
            if(isViewMode()) {
                if (showDivider) {
                    divider.setVisibility(VISIBLE);
                } else {
                    divider.setVisibility(GONE);
                }
                mobile.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                textInputMobile.setVisibility(VISIBLE);
                mobile.setVisibility(VISIBLE);
                textInputMobile.setHintEnabled(false);
                mobile.setKeyListener(null);
            }
        }
    }

    private void initEmail(View content, boolean showDivider) {
        View divider = content.findViewById(R.id.email_divider);
        textInputEmail = content.findViewById(R.id.text_input_email);
        email = content.findViewById(R.id.email);
        email.setTextColor(getResources().getColor(R.color.Background_H_100));
        if(isViewMode()) email.setOnClickListener(view -> onEmail());
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Tints the background live as the user types, not only when validation runs.
        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Uses the same pattern as isValidEmail, so the tint and the validation result
                // agree; empty text gets the normal tint, because emptiness is handled by the
                // required check.
                if(!TextUtils.isEmpty(s) && !Patterns.EMAIL_ADDRESS.matcher(s).matches()) {
                    email.getBackground().setColorFilter(getResources().getColor(R.color.Alert_main_100), PorterDuff.Mode.SRC_IN);
                } else {
                    email.getBackground().setColorFilter(getResources().getColor(R.color.Background_A_80), PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        email.setCompoundDrawablesWithIntrinsicBounds(toDrawable(R.string.fa_envelope), null, null, null);
        if(!isVisibleEmail) {
            textInputEmail.setVisibility(GONE);
            email.setVisibility(GONE);
        } else {
            textInputEmail.setVisibility(VISIBLE);
            email.setVisibility(VISIBLE);
            if(isViewMode()) {
                if (showDivider) {
                    divider.setVisibility(VISIBLE);
                } else {
                    divider.setVisibility(GONE);
                }
                email.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                textInputEmail.setVisibility(VISIBLE);
                email.setVisibility(VISIBLE);
                textInputEmail.setHintEnabled(false);
                email.setKeyListener(null);
            }
        }
    }
    private void initWebsite(View content, boolean showDivider) {
        View divider = content.findViewById(R.id.website_divider);
        textInputWebsite = content.findViewById(R.id.text_input_website);
        website = content.findViewById(R.id.website);
        website.setTextColor(getResources().getColor(R.color.Background_H_100));
        // Unlike the other fields, website gets no input type and no format check; a tap passes
        // the raw text to AppUtils.openLink.
        if(isViewMode()) website.setOnClickListener(view -> AppUtils.openLink(website.getText().toString(), getContext()));
        website.setCompoundDrawablesWithIntrinsicBounds(toDrawable(R.string.fa_globe), null, null, null);
        if(!isVisibleWebsite) {
            textInputWebsite.setVisibility(GONE);
            website.setVisibility(GONE);
        } else {
            textInputWebsite.setVisibility(VISIBLE);
            website.setVisibility(VISIBLE);
            if(isViewMode()) {
                if (showDivider) {
                    divider.setVisibility(VISIBLE);
                } else {
                    divider.setVisibility(GONE);
                }
                website.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                textInputWebsite.setVisibility(VISIBLE);
                website.setVisibility(VISIBLE);
                textInputWebsite.setHintEnabled(false);
                website.setKeyListener(null);
            }
        }
    }

    private FontDrawable toDrawable(int textRes) {
        isViewMode();
        // Builds a 13 dp FontAwesome glyph from the given string resource, used as the left
        // compound drawable of each field.
        FontIcon fontIcon = new FontIcon("fonts/FontAwesome.otf", getResources().getString(textRes), Utils.dpToPx(13), R.color.Background_H_100);
        return Utils.fontIconToDrawable(getContext(), fontIcon);
    }

    /**
     * Unlike the bind methods, these setters change neither visibility nor listeners, and a null
     * or empty value leaves the current text as it is.
     */
    public void setPhone(String phoneNumber) {
        setTextWithoutAnimation(phone, textInputPhone, phoneNumber);
    }

    public void setMobile(String mobileNumber) {
        setTextWithoutAnimation(mobile, textInputMobile, mobileNumber);
    }

    public void setEmail(String email) {
        setTextWithoutAnimation(this.email, textInputEmail, email);
    }

    public void setWebsite(String site) {
        setTextWithoutAnimation(website, textInputWebsite, site);
    }

    /**
     * Titles follow the declaration order of MobileActions, and onPhoneCall maps the chosen index
     * back with values()[which]; reordering the enum keeps the two in step, but filtering this
     * list would not.
     */
    public ArrayList<String> provideActions() {
        ArrayList<String> actions = new ArrayList<>();
        MobileActions[] mobileActions = MobileActions.values();
        for (MobileActions action : mobileActions) {
            actions.add(getContext().getString(action.getTitleRes()));
        }
        return actions;
    }

    public void setOnDialogShowListener(OnDialogShowListener onDialogShowListener) {
        this.onDialogShowListener = onDialogShowListener;
    }

    private void onPhoneCall(String number, boolean isMobile) {
        if (isMobile) {
            // The cast requires the view's context to be an AppCompatActivity; any other context
            // throws ClassCastException here.
            DialogHelper.showCustomSingleChoiceDialog((AppCompatActivity) getContext(),null, provideActions(), (which, item) -> {
                MobileActions action = MobileActions.values()[which];
                switch (action) {
                    case CALL:
                        dial(number);
                        break;
                    case MESSAGE:
                        writeSms(number);
                        break;
                }
            });
        } else {
            showCallDialog(number);
        }
    }

    private void writeSms(String phoneNo){
        // Uri.fromParts encodes the number as the scheme-specific part of an sms: URI, so
        // characters such as '+' or spaces do not break it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNo, null));
        if (AppUtils.canHandleIntent(getContext(), intent)) {
            getContext().startActivity(intent);
        } else
            Toast.makeText(getContext(), R.string.unable_to_perform_action, Toast.LENGTH_LONG).show();
    }

    private void showCallDialog(String number) {
        // Listener first, then HideDialogEvent, which ContactView instances handle by closing any
        // open single-choice dialog before the call dialog appears.
        if (onDialogShowListener != null) onDialogShowListener.onDialogShow();
        EventBus.getDefault().post(new HideDialogEvent());
        DialogHelper.showAlertDialog(getContext(), number, R.string.call, R.string.cancel, (materialDialog, dialogAction) -> {
           dial(number);
        });
    }
    private void dial(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        if (AppUtils.canHandleIntent(getContext(), intent)) {
            getContext().startActivity(intent);
        } else
            Toast.makeText(getContext(), R.string.unable_to_perform_action, Toast.LENGTH_LONG).show();
    }

    private void onEmail() {
        // The address goes in as the single element of the EXTRA_EMAIL array; the text/plain type
        // lets any app that sends plain text handle it.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email.getText().toString()});
        intent.setType("text/plain");
        if (AppUtils.canHandleIntent(getContext(), intent)) {
            getContext().startActivity(intent);
        } else
            Toast.makeText(getContext(), R.string.unable_to_perform_action, Toast.LENGTH_LONG).show();
    }

    private void setTextWithoutAnimation(CustomEditText editText, TextInputLayout textInputLayout,  String string) {
        // Hint animation is switched off only while setting the text, so the label jumps to its
        // floating position with no animation; it is switched back on afterwards so later user
        // edits animate normally.
        if (!TextUtils.isEmpty(string)) {
            setHintAnimationEnabled(textInputLayout, false);
            editText.setText(string);
            setHintAnimationEnabled(textInputLayout, true);
        }
    }
    private void setHintAnimationEnabled(TextInputLayout textInputLayout, boolean isEnable) {
        textInputLayout.setHintAnimationEnabled(isEnable);
    }

    /**
     * Entries of the mobile chooser dialog; the declaration order is the order shown, and
     * onPhoneCall resolves the selected index against it.
     */
    private enum MobileActions {
        CALL(R.string.call),
        MESSAGE(R.string.message);

        private final @StringRes int titleRes;

        MobileActions(@StringRes int titleRes) {
            this.titleRes = titleRes;
        }

        public @StringRes int getTitleRes() {
            return titleRes;
        }
    }

    /**
     * Result of isValidEmail; only CORRECT passes isValid.
     */
    private enum EmailStatus {
        EMPTY,
        CORRECT,
        INCORRECT
    }

    /**
     * Called from showCallDialog before the dialog is shown, so the host can react, for example by
     * closing its own UI.
     */
    public interface OnDialogShowListener {
        void onDialogShow();
    }
}
