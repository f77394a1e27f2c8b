/*
 * Shows one date in a text view. In edit mode, tapping the right-hand area opens a
 * DatePickerDialog. The chosen day, month and year go into mDay, mMonth and mYear, are shown in
 * the format picked by mDateFormatPattern, are written into the CustomField as a Date, and are
 * passed to any OnDateSelectedListener. The field is built either from XML attributes or from a
 * CustomField whose yyyy-MM-dd string gives the first date. getValue puts the stored date into the
 * CustomField; isValid checks the value held there.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalderen.R;
import com.zalderen.data.model.CustomField;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.custom_views.AwesomeTextView;
import com.zalderen.util.custom_views.RegularTextView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class DateField extends CreateField<CustomField> {
    private AwesomeTextView icon;
    private RegularTextView name;
    private RegularTextView select;
    private AwesomeTextView arrow;
    private RelativeLayout field;
    private LinearLayout right;

    /**
     * Codes 0, 1 and 2 select the formats in updateDate; -1 (not set) makes updateDate ignore
     * every date.
     */
    private int mDateFormatPattern;
    private CustomField mCustomField;

    /**
     * Month is zero-based as in Calendar.MONTH. All three start at today's date in init.
     */
    private int mDay, mMonth, mYear;
    private Calendar calendar;

    private OnDateSelectedListener onDateSelectedListener;

    public interface OnDateSelectedListener {
        void onDateSelect(Date date);
    }

    public DateField(Context context) {
        super(context);
    }

    public DateField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs from the CreateField constructor, before any DateField constructor body, so today's
     * date and a blank CustomField exist before the views are inflated.
     */
    @Override
    protected void init(Context context) {
        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // During construction this is always null, so a blank record is created. The CustomField
        // constructor later replaces it.
        if (mCustomField == null){
            mCustomField = new CustomField();
        }

        super.init(context);
    }

    @Override
    protected void attr(AttributeSet attrs) {
        // Base attributes first, then the date pattern. Both are read before init inflates the
        // views.
        super.attr(attrs);

        TypedArray attributes = getContext().obtainStyledAttributes(attrs,
                R.styleable.DateFormatPattern);

        mDateFormatPattern = attributes.getInt(0, -1);

        attributes.recycle();
    }

    /**
     * Checks the stored value, not the text on screen. A Date or a non-empty String passes; null
     * or any other type fails.
     */
    @Override
    public boolean isValid() {
        Object o = mCustomField.getDefaultVal();
        if(o == null) {
            return false;
        } else {
            if(o instanceof  Date) {
                return true;
            }
            if(o instanceof String) {
                return !TextUtils.isEmpty((String) mCustomField.getDefaultVal());
            }
        }
        return false;
    }

    /**
     * Overwrites the default value with the stored date even if nothing was picked. After this
     * call isValid is true, and the value is today's date if the user chose nothing.
     */
    @Override
    public CustomField getValue() {
        mCustomField.setDefaultVal(prepareValue());
        return mCustomField;
    }

    @Override
    public String getWarning() {
        return getContext().getString(R.string.warning_format, getContext().getResources().getString(R.string.date));
    }

    @Override
    protected void onContentViewCreated(View view) {
        // right must be found before initField, which attaches the picker listener to it.
        right = (LinearLayout) view.findViewById(R.id.right);

        initField(view);
        initIcon(view);
        initName(view);
        initSelect(view);
        initArrow(view);
    }

    /**
     * super(context) ran init while mode was still null, so VIEW mode has to disable the field
     * here instead.
     */
    public DateField(CustomField customField, CreateField.Type mode, Context context) {
        super(context);
        // Replaces the blank record made in init; a null argument leaves mCustomField null.
        mCustomField = customField;
        this.mode = mode;
        if (isViewMode()){
            field.setEnabled(false);
        }
        if (mCustomField != null) {
            setRequired(mCustomField.isObligatoryField());
            // right already exists, since inflation happened inside super(context).
            resetAlignParentRight();
        }
        if (mCustomField != null && mCustomField.getDefaultVal() != null && mCustomField.getDefaultVal() instanceof String) {
            String strDate = (String) mCustomField.getDefaultVal();

            if (!TextUtils.isEmpty(strDate)) {
                try {
                    // The string is parsed as yyyy-MM-dd, formatted as d MMM yyyy, then parsed
                    // again with the same locale. The result is the same calendar day with no time
                    // part.
                    Date date = DateUtils.getDateFormat("yyyy-MM-dd", AppUtils.getDefaultLocaleString()).parse(strDate);
                    if (date != null) {
                        String formattedDate = DateUtils.getDateFormat("d MMM yyyy", AppUtils.getDefaultLocaleString()).format(date);
                        date = DateUtils.getDateFormat("d MMM yyyy", AppUtils.getDefaultLocaleString()).parse(formattedDate);

                        // Forced to d MMM yyyy because this constructor reads no attributes and
                        // the pattern would otherwise be -1, making setDate do nothing.
                        mDateFormatPattern = 2;
                        setDate(date);
                    }
                } catch (ParseException e) {
                    // A failed parse is only logged. The field keeps today's date, and the
                    // unparsed string stays as the default value.
                    Timber.e("#formatDate(): %s", e.getMessage());
                }
            }
        }
    }

    /**
     * addRule with 0 clears the rule, so the right block is no longer pinned to the parent's right
     * edge.
     */
    private void resetAlignParentRight(){
        if (right != null){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) right.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            right.setLayoutParams(layoutParams);
        }
    }

    /**
     * These overrides apply the new value to the view at once; the base setters only store it.
     */
    @Override
    public void setIconColor(int id) {
        super.setIconColor(id);

        icon.setTextColor(mIconColor);
    }

    /**
     * Affects only later updateDate calls; call showDate to show the stored date again in the new
     * format.
     */
    public void setDateFormatPattern(int dateFormatPattern) {
        mDateFormatPattern = dateFormatPattern;
    }

    @Override
    public void setSelectGravity(int selectGravity) {
        super.setSelectGravity(selectGravity);

        select.setGravity(mSelectGravity);
    }

    @Override
    public void setSelectColor(int id) {
        super.setSelectColor(id);

        select.setTextColor(mSelectColor);
    }

    @Override
    public void setArrowColor(int id) {
        super.setArrowColor(id);

        arrow.setTextColor(mArrowColor);
    }

    @Override
    public void setArrowVisible(int arrowVisible) {
        super.setArrowVisible(arrowVisible);

        arrow.setVisibility(mArrowVisible);
    }

    /**
     * Returns before storing anything when the pattern is -1 or has no matching case. For example,
     * pattern 1 shows the weekday name before the day, month and year.
     */
    private void updateDate(int year, int month, int dayOfMonth) {
        if (mDateFormatPattern == -1) return;

        String date = null;

        switch (mDateFormatPattern) {
            case 0:
                date = "yyyy-MM-dd";
                break;
            case 1:
                date = "EEEE d MMM yyyy";
                break;
            case 2:
                date = "d MMM yyyy";
                break;
        }

        // The date is stored only when a format matched, so with pattern -1 setDate leaves both
        // the stored date and the text unchanged.
        if (date != null) {
            mYear = year;
            mMonth = month;
            mDay = dayOfMonth;
            select.setText(FieldUtils.formatDate(date, year, month, dayOfMonth, AppUtils.getDefaultLocaleString()));
        }
    }

    public void showDate() {
        updateDate(mYear, mMonth, mDay);
    }

    /**
     * Runs the same listener as a tap. It does nothing after removeClickListener or in view mode.
     */
    public void show() {
        right.callOnClick();
    }

    private void initField(View view) {
        field = (RelativeLayout) view.findViewById(R.id.field);
        // Both -1 (not set) and 0 fall back to the default background colour.
        if (mBackground != -1 && mBackground != 0) {
            field.setBackgroundColor(mBackground);
        } else {
            field.setBackgroundColor(getResources().getColor(R.color.Background_A_100));
        }
        right.setOnClickListener(view1 -> {
            // Mode is checked at click time, so a setMode after construction still decides whether
            // the picker opens.
            if (!isViewMode()) {
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view11, year, month, dayOfMonth) -> {
                    // Stored before updateDate so the pick is kept even when the pattern is -1 and
                    // nothing is displayed.
                    mYear = year;
                    mMonth = month;
                    mDay = dayOfMonth;
                    updateDate(year, month, dayOfMonth);
                    // prepareValue builds the Date from the fields set just above.
                    if (onDateSelectedListener != null)
                        onDateSelectedListener.onDateSelect(prepareValue());
                    if (mCustomField != null)
                        mCustomField.setDefaultVal(prepareValue());
                }, mYear, mMonth, mDay);
                datePickerDialog.setAccentColor(getResources().getColor(R.color.Primary_main_100));
                // The context must be a BaseActivity, or this cast throws.
                datePickerDialog.show(((BaseActivity) getContext()).getFragmentManager(), "datePicker");
            }
        });
    }


    private void initIcon(View view) {
        icon = (AwesomeTextView) view.findViewById(R.id.icon);

        // Visibility from XML is used unless it was left at -1.
        if (mIconVisible != -1) {
            icon.setVisibility(mIconVisible);
        }

        if (mIconText != null && !TextUtils.isEmpty(mIconText)) {
            icon.setText(mIconText);
        }

        // 0 and -1 both fall back to the default text colour.
        if (mIconColor != -1 && mIconColor != 0) {
            icon.setTextColor(mIconColor);
        } else {
            icon.setTextColor(getResources().getColor(R.color.Background_K_100));
        }

        // Only -1 is skipped here, while name and select also skip 0.
        if (mIconSize != -1) {
            icon.setTextSize(mIconSize);
        }
    }

    private void initName(View view) {
        name = (RegularTextView) view.findViewById(R.id.name);

        if (mNameVisible != -1) {
            name.setVisibility(mNameVisible);
        }

        if (mNameColor != -1 && mNameColor != 0) {
            name.setTextColor(mNameColor);
        } else {
            name.setTextColor(getResources().getColor(R.color.Background_K_100));
        }

        if (mNameSize != -1 && mNameSize != 0) {
            name.setTextSize(mNameSize);
        }

        if (mNameText != null && !TextUtils.isEmpty(mNameText)) {
            name.setText(mNameText);
        }
    }

    private void initSelect(View view) {
        select = (RegularTextView) view.findViewById(R.id.select);

        if (mSelectGravity != -1) {
            select.setGravity(mSelectGravity);
        }

        if (mSelectVisible != -1) {
            select.setVisibility(mSelectVisible);
        }

        if (mSelectColor != -1 && mSelectColor != 0) {
            select.setTextColor(mSelectColor);
        } else {
            select.setTextColor(getResources().getColor(R.color.Background_K_100));
        }

        if (mSelectSize != -1 && mSelectSize != 0) {
            select.setTextSize(mSelectSize);
        }

        if (mSelectText != null && !TextUtils.isEmpty(mSelectText)) {
            select.setText(mSelectText);
        }
    }

    private void initArrow(View view) {
        arrow = (AwesomeTextView) view.findViewById(R.id.arrow);

        if (mArrowVisible != -1) {
            arrow.setVisibility(mArrowVisible);
        }

        if (mArrowColor != -1 && mArrowColor != 0) {
            arrow.setTextColor(mArrowColor);
        } else {
            arrow.setTextColor(getResources().getColor(R.color.Background_K_100));
        }
    }

    /**
     * Uses yyyy-MM-dd, the same form the CustomField constructor parses.
     */
    public void setDate(String date) {
        setDate(date, "yyyy-MM-dd");
    }

    /**
     * Null or empty input is ignored, and parse errors are only logged. The display still follows
     * mDateFormatPattern, not the input format.
     */
    public void setDate(String date, String format){
        if (!TextUtils.isEmpty(date)) {
            try {
                Date parsedDate = DateUtils.getDateFormat(format, AppUtils.getDefaultLocaleString()).parse(date);
                setDate(parsedDate);
            } catch (ParseException e) {
                Timber.e("#setDate(): %s", e.getMessage());
            }
        }
    }

    /**
     * Splits the Date into Calendar fields and routes them through updateDate, so pattern -1 drops
     * the date.
     */
    public void setDate(Date date) {

        if (date != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int day = c.get(Calendar.DAY_OF_MONTH);
            int month = c.get(Calendar.MONTH);
            int year = c.get(Calendar.YEAR);
            updateDate(year, month, day);
        }
    }

    /**
     * Sets the text only; the stored date and the CustomField stay as they were.
     */
    public void setActivityDate(String date) {
        select.setText(date);
    }

    /**
     * Clearing to zero first keeps the current time of day out of the result, so the Date depends
     * only on the stored year, month and day.
     */
    private Date prepareValue() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0);
        calendar.set(mYear, mMonth, mDay);
        return calendar.getTime();
    }

    public AwesomeTextView getIcon() {
        return icon;
    }

    /**
     * Removes the picker listener; after this, show() does nothing.
     */
    public void removeClickListener() {
        right.setOnClickListener(null);
    }

    /**
     * Inflated by CreateField.init.
     */
    protected int gerContentLayout() {
        return R.layout.date_field;
    }
}
