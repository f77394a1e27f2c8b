/*
 * Form field that holds a date and a time of day as five integer parts, shows them in two text
 * views and lets the user change them through a date picker followed by a time picker. Choosing a
 * date updates the parts and texts, reports the change to the listener as a Joda DateTime, then
 * opens the time picker. While attached to a window it listens on the default EventBus for
 * HideDialogEvent. Each picker first posts that event, so pickers already open in registered
 * subscribers are dismissed before a new one shows. getValue and bindDate convert between the
 * parts and java.util.Date.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalderen.R;
import com.zalderen.data.model.event.HideDialogEvent;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.util.AppUtils;
import com.zalderen.util.custom_views.AwesomeTextView;
import com.zalderen.util.custom_views.RegularTextView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class DateWithTimeField extends CreateField<Date> {

    /**
     * Calendar-style parts: mMonth is zero-based like Calendar.MONTH, and mHour runs 0 to 23 like
     * HOUR_OF_DAY.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    private int mHour;
    private int mMinute;

    private RegularTextView name;
    private AwesomeTextView icon;

    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    private RegularTextView date;
    private RegularTextView time;
    /**
     * Optional; while null, date changes are not reported.
     */
    private DateChangeListener dateChangeListener;

    public DateWithTimeField(Context context) {
        super(context);
    }

    public DateWithTimeField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateWithTimeField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregister on detach, so only attached fields receive
        // HideDialogEvent; registering the same object twice would make EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void init(Context context) {
        // The parts are seeded with the current time before super.init; the update dispatched here
        // only reaches a listener if one is already set.
        Calendar cal = Calendar.getInstance();
        initDates(cal, true);
        super.init(context);
    }

    /**
     * Runs on the main thread; when the event is posted from the main thread, as showDate and
     * showTime do, EventBus calls this before post returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleHideDialgEvent(HideDialogEvent event) {
        if (datePickerDialog != null)
            datePickerDialog.dismiss();
        if (timePickerDialog != null)
            timePickerDialog.dismiss();
    }

    /**
     * Copies the calendar's fields; passing false for dispatchEvent lets bindDate load a value
     * without notifying the listener.
     */
    private void initDates(Calendar cal, boolean dispatchEvent) {
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);
        mHour = cal.get(Calendar.HOUR_OF_DAY);
        mMinute = cal.get(Calendar.MINUTE);
        if (dispatchEvent)
            onDateUpdated();
    }

    @Override
    protected int gerContentLayout() {
        return R.layout.date_with_time_field;
    }

    @Override
    public Date getValue() {
        return prepareValue();
    }

    @Override
    protected void onContentViewCreated(View view) {
        icon = (AwesomeTextView) view.findViewById(R.id.icon);
        icon.setText(mIconText);

        name = (RegularTextView) view.findViewById(R.id.name);
        name.setText(mNameText);

        date = (RegularTextView) view.findViewById(R.id.date);
        time = (RegularTextView) view.findViewById(R.id.time);

        // In view mode no click listeners are set, so the pickers cannot be opened.
        if (!isViewMode()) {
            date.setOnClickListener(v -> showDate());
            time.setOnClickListener(v -> showTime());
        }
    }

    private void showDate() {
        // Posting before creating the new dialog dismisses only pickers that already exist, this
        // field's included.
        EventBus.getDefault().post(new HideDialogEvent());
        datePickerDialog = DatePickerDialog.newInstance((DatePickerDialog.OnDateSetListener) (dialog, year, monthOfYear, dayOfMonth) -> {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDate(mYear, mMonth, mDay);
            onDateUpdated();

            // Chains straight into the time picker, so choosing a date always leads on to choosing
            // a time.
            showTime();
        }, mYear, mMonth, mDay);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.Primary_main_100));
        // The context must be a BaseActivity or this cast throws ClassCastException.
        datePickerDialog.show(((BaseActivity) getContext()).getFragmentManager(), "datePicker");
    }

    private void showTime() {
        EventBus.getDefault().post(new HideDialogEvent());
        // The final true selects 24-hour mode; the seconds reported by the picker are ignored.
        timePickerDialog = TimePickerDialog.newInstance((TimePickerDialog.OnTimeSetListener) (view, hourOfDay, minute, second) -> {
            mHour = hourOfDay;
            mMinute = minute;
            updateTime(mHour, mMinute);
            onDateUpdated();
        }, mHour, mMinute, true);

        timePickerDialog.setTimeInterval(1, 15); // hours in steps of 1, minutes in steps of 15
        timePickerDialog.setAccentColor(getResources().getColor(R.color.Primary_main_100));
        timePickerDialog.show(((BaseActivity) getContext()).getFragmentManager(), "timePicker");
    }

    /**
     * Builds the DateTime from the current moment with the five parts overwritten, so seconds and
     * milliseconds come from the clock, while prepareValue clears them.
     */
    private void onDateUpdated() {
        if (dateChangeListener != null) {
            final Calendar calendarInstance = Calendar.getInstance();
            calendarInstance.set(Calendar.YEAR, mYear);
            calendarInstance.set(Calendar.MONTH, mMonth);
            calendarInstance.set(Calendar.DAY_OF_MONTH, mDay);
            calendarInstance.set(Calendar.HOUR_OF_DAY, mHour);
            calendarInstance.set(Calendar.MINUTE, mMinute);
            DateTime date = new DateTime(calendarInstance.getTimeInMillis());
            dateChangeListener.onDateChanged(date);
        }
    }

    private void updateDate(int year, int month, int day) {
        // The time view is revealed on the first date set; if it was hidden, it shows time_format
        // filled with hour 0 and minute 0 until a time is picked.
        if (time.getVisibility() == View.GONE) {
            time.setText(getContext().getString(R.string.time_format, 0, 0));
            time.setVisibility(View.VISIBLE);
        }
        icon.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_I_100));
        String formatedDate = FieldUtils.formatDate("d MMM yyyy", year, month, day, AppUtils.getDefaultLocaleString());
        date.setText(formatedDate);
        date.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_I_100));
    }

    private void updateTime(int hour, int minute) {
        icon.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_I_100));
        // For example, hour 9 and minute 45 are passed to time_format as the integers 9 and 45.
        time.setText(getContext().getString(R.string.time_format, hour, minute));
        time.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_I_100));
    }

    private Date prepareValue() {
        Calendar cal = Calendar.getInstance();
        // Starting from epoch keeps the current clock's seconds and milliseconds out of the
        // result, so equal parts give equal Dates.
        cal.setTimeInMillis(0);

        cal.set(Calendar.YEAR, mYear);
        cal.set(Calendar.MONTH, mMonth);
        cal.set(Calendar.DAY_OF_MONTH, mDay);
        cal.set(Calendar.MINUTE, mMinute);
        cal.set(Calendar.HOUR_OF_DAY, mHour);

        return cal.getTime();
    }

    /**
     * Null is ignored and keeps the current value. Otherwise the parts are replaced, the listener
     * is notified only when dispatchEvent is true, and both texts are refreshed, which also
     * reveals a hidden time view. The content view must already be created, because updateDate
     * reads the time view.
     */
    public void bindDate(Date date, boolean dispatchEvent) {
        if (date == null)
            return;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        initDates(cal, dispatchEvent);

        updateDate(mYear, mMonth, mDay);
        updateTime(mHour, mMinute);
    }

    public void setDateChangeListener(DateChangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }

    public interface DateChangeListener {
        void onDateChanged(DateTime date);
    }

}
