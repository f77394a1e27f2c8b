/*
 * Date-and-time field that opens its pickers from a tap on the whole row, can limit the selectable
 * dates and can hide the time part. A tap notifies the dialog-show listener, posts a sticky
 * HideDialogEvent and opens the date picker. Choosing a date updates the date text, reports the
 * value and opens the time picker, unless the time view is gone. Results go to
 * OnDateSelectListener with a flag telling whether the date or the time was just chosen. The five
 * integer parts back getValue, and setDate loads them without notifying anyone.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalderen.R;
import com.zalderen.data.model.event.HideDialogEvent;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.custom_views.AwesomeTextView;
import com.zalderen.util.custom_views.RegularTextView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DateWithTimeFieldForView extends CreateField<Date> {

    /**
     * Same ranges as Calendar: zero-based month and 24-hour hour.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    private int mHour;
    private int mMinute;

    private RegularTextView date;
    private RegularTextView time;

    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;

    private AwesomeTextView icon;
    private AwesomeTextView iconTime;

    private OnDateSelectListener onDateSelectListener;
    private RelativeLayout parentView;
    private OnDialogShowListener onDialogShowListener;

    public void setOnDialogShowListener(OnDialogShowListener onDialogShowListener) {
        this.onDialogShowListener = onDialogShowListener;
    }

    public RegularTextView getDate() {
        return date;
    }

    public RegularTextView getTime() {
        return time;
    }

    public AwesomeTextView getIcon() {
        return icon;
    }

    public AwesomeTextView getIconTime() {
        return iconTime;
    }

    /**
     * Dismisses whichever of this field's pickers have been created; hidePickerDialog does the
     * same.
     */
    public void dismiss() {
        if(datePickerDialog != null){
            datePickerDialog.dismiss();
        }
        if(timePickerDialog != null){
            timePickerDialog.dismiss();
        }
    }

    public DateWithTimeFieldForView(Context context) {
        super(context);
    }

    public DateWithTimeFieldForView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateWithTimeFieldForView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Optional bounds for the date picker. They are read on each tap, so setting them after the
     * view is created still applies to the next picker.
     */
    private Calendar maxDate, minDate;

    public void setMinDate(Calendar minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
    }

    @Override
    protected void init(Context context) {
        Calendar cal = Calendar.getInstance();
        // Seeds the parts with the current time before super.init, so getValue returns the current
        // minute until a date is chosen or set.
        initDates(cal);
        super.init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        // Registering delivers the latest sticky HideDialogEvent at once, which dismisses any
        // picker this field still holds from before a detach.
        EventBus.getDefault().register(this);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Sticky, so fields that register later still receive the last posted event; nothing in this
     * class removes it from EventBus.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void HandleHideDialgEvent(HideDialogEvent event) {
        if (datePickerDialog != null)
            datePickerDialog.dismiss();
        if (timePickerDialog != null)
            timePickerDialog.dismiss();
    }

    private void initDates(Calendar cal) {
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);
        mHour = cal.get(Calendar.HOUR_OF_DAY);
        mMinute = cal.get(Calendar.MINUTE);
    }

    @Override
    protected int gerContentLayout() {
        return R.layout.date_with_time_field_for_view;
    }

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }

    /**
     * Needs onContentViewCreated to have run, since icon is null before it.
     */
    public void setIconRes(int resIcon){
        icon.setText(resIcon);
    }

    /**
     * Hiding the time view also stops the chained time picker, because onTimeClick returns early
     * when time is GONE.
     */
    public void setTimeVisible(boolean visible){
        iconTime.setVisibility(visible ? View.VISIBLE : View.GONE);
        time.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public Date getValue() {
        return prepareValue();
    }

    @Override
    protected void onContentViewCreated(View view) {
        date = (RegularTextView) view.findViewById(R.id.date);
        time = (RegularTextView) view.findViewById(R.id.time);
        icon = (AwesomeTextView) view.findViewById(R.id.icon_date);
        iconTime = (AwesomeTextView) view.findViewById(R.id.icon_time);

        parentView = (RelativeLayout) view.findViewById(R.id.field);

        if (!isViewMode()) {
            // The whole row is the tap target, rather than separate date and time views.
            parentView.setOnClickListener(v -> {
                if (onDialogShowListener != null) {
                    onDialogShowListener.onDialogShow();
                }
                // Posted before the new picker is created, so the event dismisses only pickers
                // that already exist.
                EventBus.getDefault().postSticky(new HideDialogEvent());
                datePickerDialog = DatePickerDialog.newInstance((DatePickerDialog.OnDateSetListener) (dialog, year, monthOfYear, dayOfMonth) -> {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDate(mYear, mMonth, mDay);
                    // Reports with true right after the date is chosen and with false after the
                    // time; when time is hidden, only the true call happens.
                    if (onDateSelectListener != null)
                        onDateSelectListener.onDateSelected(getValue(), true);
                    onTimeClick();
                }, mYear, mMonth, mDay);
                datePickerDialog.setAccentColor(getResources().getColor(R.color.Primary_main_100));

                // Bounds are applied only when set; null leaves that side of the picker open.
                if (minDate != null)
                    datePickerDialog.setMinDate(minDate);
                if (maxDate != null)
                    datePickerDialog.setMaxDate(maxDate);

                // Requires the context to be a BaseActivity.
                datePickerDialog.show(((BaseActivity) getContext()).getFragmentManager(), "datePicker");
            });
        }
    }

    public void hidePickerDialog() {
        if (datePickerDialog != null)
            datePickerDialog.dismiss();
        if (timePickerDialog != null)
            timePickerDialog.dismiss();
    }

    /**
     * Opens nothing when the time view is GONE, so setTimeVisible(false) limits the flow to the
     * date only.
     */
    private void onTimeClick() {
        if (time.getVisibility() == View.GONE)
            return;
        if (onDialogShowListener != null) {
            onDialogShowListener.onDialogShow();
        }
        EventBus.getDefault().postSticky(new HideDialogEvent());
        timePickerDialog = TimePickerDialog.newInstance((TimePickerDialog.OnTimeSetListener) (view, hourOfDay, minute, second) -> {
            mHour = hourOfDay;
            mMinute = minute;
            updateTime(mHour, mMinute);
            if (onDateSelectListener != null)
                onDateSelectListener.onDateSelected(getValue(), false);
            // Posting again after a time is set dismisses pickers across registered subscribers
            // and leaves this event as the sticky one for later registrations.
            EventBus.getDefault().postSticky(new HideDialogEvent());
        }, mHour, mMinute, true);

        timePickerDialog.setTimeInterval(1, 15); // hours in steps of 1, minutes in steps of 15
        timePickerDialog.setAccentColor(getResources().getColor(R.color.Primary_main_100));

        timePickerDialog.show(((BaseActivity) getContext()).getFragmentManager(), "timePicker");
    }

    private void updateDate(int year, int month, int day) {
        // Full pattern with the weekday name, then day, short month and year, in the app's default
        // locale.
        String formatedDate = FieldUtils.formatDate("EEEE d MMM yyyy", year, month, day, AppUtils.getDefaultLocaleString());
        date.setText(formatedDate);
    }

    private void updateTime(int hour, int minute) {
        // Used after picking; setDate formats through updateTimePerDate instead, so the text can
        // differ between the two paths.
        time.setText(getContext().getString(R.string.time_format, hour, minute));
    }

    /**
     * Formats the time directly from the Date with locale rules rather than with time_format.
     */
    private void updateTimePerDate(Date date){
        final String formatedDate = DateUtils.formatTimePerLocale(date, AppUtils.getDefaultLocaleString());
        time.setText(formatedDate);
    }

    private Date prepareValue() {
        Calendar cal = Calendar.getInstance();
        // Clearing to epoch drops the current clock's seconds and milliseconds, so parts 14 and 30
        // give exactly 14:30:00.000 local time.
        cal.setTimeInMillis(0);

        cal.set(Calendar.YEAR, mYear);
        cal.set(Calendar.MONTH, mMonth);
        cal.set(Calendar.DAY_OF_MONTH, mDay);
        cal.set(Calendar.MINUTE, mMinute);
        cal.set(Calendar.HOUR_OF_DAY, mHour);

        return cal.getTime();
    }

    /**
     * Null is ignored. Otherwise the parts and both texts follow the given Date, and no listener
     * is called. Needs the content view created.
     */
    public void setDate(Date date) {
        if (date == null)
            return;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        initDates(cal);
        updateDate(mYear, mMonth, mDay);
        updateTimePerDate(date);
    }

    public interface OnDateSelectListener {
        /**
         * isDateSelected is true when the date picker has just finished and false when the time
         * picker has.
         */
        void onDateSelected(Date date, boolean isDateSelected);
    }

    public interface OnDialogShowListener{
        /**
         * Called before each picker opens.
         */
        void onDialogShow();
    }


}
