/*
 * A form field for company details built on CreateField, with CompanyInfo as its value, covering
 * an employee count, a revenue and an SNI code. XML attributes pick which of the three inputs
 * start visible. Once the content layout exists, onContentViewCreated looks up each input and
 * makes it hidden, read-only in view mode, or editable. The bind methods force an input visible
 * and fill it, while setNoEmployees and setRevenue fill text without the hint animation. getValue
 * copies the employee and revenue text into one CompanyInfo kept across calls, and isValid and
 * getWarning check only that required inputs are non-empty.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.zalderen.R;
import com.zalderen.data.model.CompanyInfo;
import com.zalderen.data.model.font.FontIcon;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomEditText;
import com.zalderen.util.custom_views.FontDrawable;

import java.util.ArrayList;

public class CompanyInfoField extends CreateField<CompanyInfo> {
    private CustomEditText noEmployees;
    private CustomEditText revenue;
    private CustomEditText sniCode;
    private boolean isVisibleNoEmployees;
    private boolean isVisibleRevenue;
    private boolean isVisibleSniCode;
    /**
     * Both flags default to false, so nothing is required until a setter says so; the SNI code has
     * no required flag.
     */
    private boolean isRequiredNoEmployees, isRequiredRevenue;
    /**
     * A single instance, created in init, is updated and returned by every getValue call.
     */
    private CompanyInfo companyInfo;
    private LinearLayout titleView;
    private LinearLayout rootLayout;
    private TextInputLayout textInputNoEmployees, textInputRevenue, textInputSniCode;
    /**
     * Only showSniCode reads this flag, so changing it later does not re-apply visibility to an
     * SNI input that is already shown.
     */
    boolean isfollowup;
    private OnDialogShowListener onDialogShowListener;

    public interface OnDialogShowListener {
        void onDialogShow();
    }

    public CompanyInfoField(Context context) {
        super(context);
    }

    public CompanyInfoField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyInfoField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void attr(AttributeSet attrs) {
        super.attr(attrs);
        // Attributes are read by index in the order employees, revenue, SNI code, and each input
        // starts hidden when its attribute is absent.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CompanyInformation);
        isVisibleNoEmployees = ta.getBoolean(0, false);
        isVisibleRevenue = ta.getBoolean(1, false);
        isVisibleSniCode = ta.getBoolean(2, false);
        ta.recycle();
    }

    @Override
    protected int gerContentLayout() {
        return R.layout.account_standard_fields;
    }

    @Override
    protected void init(Context context) {
        // Created before super.init, so the value object is in place for anything that runs during
        // base initialisation.
        companyInfo = new CompanyInfo();
        super.init(context);
        // titleView is assigned in onContentViewCreated, which must have run by the time
        // super.init returns; in view mode the title row is hidden.
        if (isViewMode()) {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public CompanyInfo getValue() {
        // Empty fields are skipped, so a value stored earlier in companyInfo stays as it was.
        // Text that is not a plain integer, including numbers beyond the int range, leaves the
        // stored employee count as it was.
        if (!TextUtils.isEmpty(noEmployees.getText())) {
            try {
                companyInfo.setNumEmployees(Integer.parseInt(noEmployees.getText().toString()));
            } catch (NumberFormatException ignore) {
            }
        }
        if (!TextUtils.isEmpty(revenue.getText()))
            companyInfo.setRevenue(revenue.getText().toString());
        return companyInfo;
    }

    public void bindNoEmployees(String employees, boolean showDivider) {
        // The flag is set first so that initNoEmployees takes its visible branch instead of hiding
        // the input; in view mode that branch also applies the divider choice and makes the text
        // read-only.
        isVisibleNoEmployees = true;
        initNoEmployees(this, showDivider);
        showNoEmployees(true);
        noEmployees.setText(employees);
    }

    public void bindRevenue(String revenue, boolean showDivider) {
        isVisibleRevenue = true;
        initRevenue(this, showDivider);
        showRevenue(true);
        this.revenue.setText(revenue);
    }

    public void bindSniCode(String sniCode, boolean showDivider) {
        // Unlike the other two binds, this one does not call showSniCode, so the follow-up check
        // in that method is not applied here.
        isVisibleSniCode = true;
        initSniCode(this, showDivider);
        this.sniCode.setText(sniCode);
    }

    /**
     * Overwrites only the SNI text, and needs sniCode to have been looked up already by
     * onContentViewCreated or bindSniCode.
     */
    public void bindSniCodeDetails(String details) {
        sniCode.setText(details);
    }

    private void initNoEmployees(View v, boolean showDivider) {
        textInputNoEmployees = (TextInputLayout) v.findViewById(R.id.text_input_no_employee);
        noEmployees = (CustomEditText) v.findViewById(R.id.no_employee);
        noEmployees.setTextColor(getResources().getColor(R.color.Background_H_100));
        noEmployees.setCompoundDrawablesWithIntrinsicBounds(toDrawable(R.string.fa_users), null, null, null);
        // There are three outcomes: a hidden flag hides both views; visible in view mode shows
        // them read-only, with the divider set by showDivider; visible in edit mode leaves
        // visibility untouched.
        if (!isVisibleNoEmployees) {
            textInputNoEmployees.setVisibility(GONE);
            noEmployees.setVisibility(GONE);
        } else if (isViewMode()) {
            if (showDivider)
                v.findViewById(R.id.no_employee_divider).setVisibility(View.VISIBLE);
            else
                v.findViewById(R.id.no_employee_divider).setVisibility(View.GONE);
            noEmployees.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            textInputNoEmployees.setVisibility(VISIBLE);
            noEmployees.setVisibility(VISIBLE);
            textInputNoEmployees.setHintEnabled(false);
            // A null key listener stops typing, so the input acts as plain display text.
            noEmployees.setKeyListener(null);

        }
    }

    private void initRevenue(View v, boolean showDivider) {
        textInputRevenue = (TextInputLayout) v.findViewById(R.id.text_input_revenue);
        revenue = (CustomEditText) v.findViewById(R.id.revenue);
        revenue.setTextColor(getResources().getColor(R.color.Background_H_100));
        revenue.setCompoundDrawablesWithIntrinsicBounds(toDrawable(R.string.fa_money), null, null, null);
        // Same three-way handling as initNoEmployees, using the revenue divider.
        if (!isVisibleRevenue) {
            textInputRevenue.setVisibility(GONE);
            revenue.setVisibility(GONE);
        } else if (isViewMode()) {
            if (showDivider)
                v.findViewById(R.id.revenue_divider).setVisibility(View.VISIBLE);
            else
                v.findViewById(R.id.revenue_divider).setVisibility(View.GONE);
            revenue.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            textInputRevenue.setVisibility(VISIBLE);
            revenue.setVisibility(VISIBLE);
            textInputRevenue.setHintEnabled(false);
            revenue.setKeyListener(null);

        }
    }

    private void initSniCode(View v, boolean showDivider) {
        textInputSniCode = (TextInputLayout) v.findViewById(R.id.text_input_sni);
        sniCode = (CustomEditText) v.findViewById(R.id.sni);
        sniCode.setTextColor(getResources().getColor(R.color.Background_H_100));
        sniCode.setCompoundDrawablesWithIntrinsicBounds(toDrawable(R.string.fa_barcode), null, null, null);
        // Same three-way handling as initNoEmployees, using the SNI divider.
        if (!isVisibleSniCode) {
            textInputSniCode.setVisibility(GONE);
            sniCode.setVisibility(GONE);
        } else if (isViewMode()) {
            if (showDivider)
                v.findViewById(R.id.sni_divider).setVisibility(View.VISIBLE);
            else
                v.findViewById(R.id.sni_divider).setVisibility(View.GONE);
            sniCode.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            textInputSniCode.setVisibility(VISIBLE);
            sniCode.setVisibility(VISIBLE);
            textInputSniCode.setHintEnabled(false);
            sniCode.setKeyListener(null);

        }
    }

    /**
     * The flag affects isRequired, isValid and getWarning; nothing is re-validated when it
     * changes.
     */
    public void setRequiredNoEmployees(boolean required) {
        isRequiredNoEmployees = required;
    }

    public void setRequiredRevenue(boolean required) {
        isRequiredRevenue = required;
    }

    @Override
    public boolean isRequired() {
        return isRequiredNoEmployees || isRequiredRevenue;
    }

    @Override
    public boolean isValid() {
        // Returns true when nothing is required; otherwise each required input must be non-empty.
        // For example, with only revenue required, an empty employee count and revenue "100" give
        // true. Text is not parsed here, so "abc" for employees passes, although getValue ignores
        // it.
        return !(isRequiredNoEmployees || isRequiredRevenue) || (isValidNoEmployees() && isValidRevenue());
    }

    private boolean isValidNoEmployees() {
        return !isRequiredNoEmployees || !TextUtils.isEmpty(noEmployees.getText());
    }

    private boolean isValidRevenue() {
        return !isRequiredRevenue || !TextUtils.isEmpty(revenue.getText());
    }

    @Override
    public String getWarning() {
        StringBuilder stringBuilder = new StringBuilder();
        // Each failing input adds its own formatted warning, so when both inputs are required and
        // empty the two messages are joined; a valid field yields an empty string.
        if (!isValid()) {
            if (!isValidNoEmployees()) {
                stringBuilder
                        .append(getContext().getString(R.string.warning_format, getContext().getResources().getString(R.string.invalid_no_employees)));
            }
            if (!isValidRevenue()) {
                stringBuilder
                        .append(getContext().getString(R.string.warning_format, getContext().getResources().getString(R.string.invalid_revenue_value)));
            }
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onContentViewCreated(View v) {
        // Each input starts with its divider shown; later bind calls can pass false to hide it.
        initNoEmployees(v, true);
        initRevenue(v, true);
        initSniCode(v, true);
        titleView = (LinearLayout) findViewById(R.id.standard_fields_title);
        rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
    }

    private FontDrawable toDrawable(int fontIconResource) {
        // The glyph text comes from the string resource and is drawn with the FontAwesome font
        // asset at 13dp, in the same colour as the input text.
        return Utils.fontIconToDrawable(getContext(), new FontIcon("fonts/FontAwesome.otf", getResources().getString(fontIconResource), Utils.dpToPx(13), R.color.Background_H_100));
    }

    public void setNoEmployees(String noEmployees) {
        setTextWithoutAnimation(this.noEmployees, textInputNoEmployees, noEmployees);
    }

    public void setRevenue(String revenue) {
        setTextWithoutAnimation(this.revenue, textInputRevenue, revenue);
    }

    public void showNoEmployees(boolean visible) {
        isVisibleNoEmployees = visible;
        int visibility = visible ? View.VISIBLE : View.GONE;
        noEmployees.setVisibility(visibility);
        textInputNoEmployees.setVisibility(visibility);
    }

    public void showRevenue(boolean visible) {
        isVisibleRevenue = visible;
        int visibility = visible ? View.VISIBLE : View.GONE;
        revenue.setVisibility(visibility);
        textInputRevenue.setVisibility(visibility);
    }

    public void showSniCode(boolean visible) {
        isVisibleSniCode = visible;
        // The requested state is stored as given, but the input is shown only when the field is
        // not a follow-up. For example, showSniCode(true) with isfollowup true keeps the flag true
        // and hides both views.
        if (visible && !isfollowup) {
            visible = true;
        } else {
            visible = false;
        }
        int visibility = visible ? View.VISIBLE : View.GONE;
        sniCode.setVisibility(visibility);
        textInputSniCode.setVisibility(visibility);
    }

    public void setOnDialogShowListener(OnDialogShowListener onDialogShowListener) {
        this.onDialogShowListener = onDialogShowListener;
    }

    private void setTextWithoutAnimation(CustomEditText editText, TextInputLayout textInputLayout, String text) {
        try {
            if (!TextUtils.isEmpty(text)) {
                // Hint animation is turned off around setText so the floating hint moves straight
                // to its raised place, then it is turned back on. Empty text is ignored, and any
                // exception, such as one from an input not yet looked up, is swallowed.
                setHintAnimationEnabled(textInputLayout, false);
                editText.setText(text);
                setHintAnimationEnabled(textInputLayout, true);
            }
        } catch (Exception ignore) {
        }
    }

    private void setHintAnimationEnabled(TextInputLayout textInputLayout, boolean enabled) {
        try {
            textInputLayout.setHintAnimationEnabled(enabled);
        } catch (Exception ignore) {
        }
    }

    public boolean isIsfollowup() {
        return isfollowup;
    }

    public void setIsfollowup(boolean isfollowup) {
        this.isfollowup = isfollowup;
    }

    public void removeLastDivider() {
        // Collects the visible views tagged "divider" under rootLayout and hides the last one in
        // that list; nothing happens when none are visible.
        ArrayList<View> visibleViewsByTag = Utils.getVisibleViewsByTag((ViewGroup) findViewById(R.id.rootLayout), "divider");
        if (visibleViewsByTag != null && !visibleViewsByTag.isEmpty()) {
            visibleViewsByTag.get(visibleViewsByTag.size()-1).setVisibility(GONE);
        }
    }
}
