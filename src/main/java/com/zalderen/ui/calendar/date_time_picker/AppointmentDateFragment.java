package com.zalderen.ui.calendar.date_time_picker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import com.zalderen.R;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.appointment.CustomTimePickerDialog;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.TransactionUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.parceler.Parcels;

/**
 * A day picker with an optional time row. Inside AppointmentDateHolderFragment it is the start or
 * the end page and reports every change to the holder. Opened on its own by EditActivity it has
 * its own save and cancel buttons and returns "extra_date": yyyy-MM-dd when no time is picked,
 * otherwise the date with time and zone offset.
 */
public class AppointmentDateFragment extends BaseFragment {

    public static final String ACTION_SAVE_DATE = "AppointmentDateFragment.action_save_date";
    private static final String EXTRA_IS_APPOINTMENT_DATE = "extra_is_appointment_date";
    private static final String EXTRA_IS_IN_HOLDER = "extra_is_in_holder";

    private CalendarView calendarView;
    private TextView tvTime;

    private Date date;
    private boolean isTimeChosen;
    private boolean isAppointmentDate; // true for the start page, false for the end page
    private boolean isInHolder;
    private boolean showTime;

    /**
     * A page of AppointmentDateHolderFragment; isAppointmentDate marks the start page.
     */
    public static AppointmentDateFragment newInstance(Bundle params, boolean isAppointmentDate) {
        params.putBoolean(EXTRA_IS_APPOINTMENT_DATE, isAppointmentDate);
        params.putBoolean(EXTRA_IS_IN_HOLDER, true);
        AppointmentDateFragment fragment = new AppointmentDateFragment();
        fragment.setArguments(params);
        return fragment;
    }

    /**
     * The picker on its own screen, reading "extra_date" and "extra_time" as the current value.
     */
    public static AppointmentDateFragment newInstance(Bundle params) {
        AppointmentDateFragment fragment = new AppointmentDateFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        isInHolder = args.getBoolean(EXTRA_IS_IN_HOLDER);
        isAppointmentDate = args.getBoolean(EXTRA_IS_APPOINTMENT_DATE);
        showTime = args.getBoolean("extra_should_show_both_date_and_time") && !args.getBoolean("extra_is_date_only");

        if (isInHolder) {
            // An appointment always has a time. The page starts from the appointment being
            // created, then the one being edited, then now.
            Appointment.In appointmentIn = Parcels.unwrap(args.getParcelable("extra_appointment_in"));
            Appointment.Out.Data appointmentOut = Parcels.unwrap(args.getParcelable("extra_appointment"));
            if (appointmentIn != null) {
                date = DateUtils.parseDate(isAppointmentDate ? appointmentIn.getDate() : appointmentIn.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            } else if (appointmentOut != null) {
                date = isAppointmentDate ? appointmentOut.getDate() : appointmentOut.getEndDate();
            }
            isTimeChosen = true;
        } else {
            String extraDate = args.getString("extra_date");
            if (!TextUtils.isEmpty(extraDate)) {
                date = DateUtils.parseDate(extraDate);
            }
            String extraTime = args.getString("extra_time");
            if (date != null && !TextUtils.isEmpty(extraTime)) {
                applyTime(extraTime);
                isTimeChosen = true;
            }
            // Without an optional-time flag the time is part of the value from the start.
            if (showTime && !args.getBoolean("extra_is_time_optional")) {
                isTimeChosen = true;
            }
        }
        if (date == null) {
            date = DateUtils.getDateWithNextTimeInterval(new Date());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        calendarView = view.findViewById(R.id.calendar_view);
        tvTime = view.findViewById(R.id.tv_time);

        calendarView.setOnDateChangeListener((calendar, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.setTime(date);
            picked.set(year, month, dayOfMonth);
            date = picked.getTime();
            onDateChanged();
        });
        tvTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
        tvTime.setOnClickListener(v -> openTimePicker());

        view.findViewById(R.id.bottom_buttons).setVisibility(isInHolder ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.btn_save).setOnClickListener(v -> onSaveClicked());
        view.findViewById(R.id.btn_cancel).setOnClickListener(v ->
                TransactionUtils.sendActionToActivity("action_back_pressed", "AppointmentDateFragment", fragmentInteractionCallback));

        setDateToCalendar();
    }

    public Date getDate() {
        return date;
    }

    /**
     * Called by the holder when the other page moved this one.
     */
    public void updateDateAndTime(Date date) {
        this.date = date;
        setDateToCalendar();
    }

    /**
     * Shows the current value; the holder calls it when this page comes into view.
     */
    public void setDateToCalendar() {
        if (calendarView == null) return;
        calendarView.setDate(date.getTime(), false, true);
        tvTime.setText(isTimeChosen ? DateUtils.formatTimePerLocale(date, AppUtils.getDefaultLocaleString()) : getString(R.string.time));
    }

    private void openTimePicker() {
        Calendar current = Calendar.getInstance();
        current.setTime(date);
        new CustomTimePickerDialog(getContext(), (timePicker, hourOfDay, minute) -> {
            Calendar picked = Calendar.getInstance();
            picked.setTime(date);
            picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
            picked.set(Calendar.MINUTE, minute);
            picked.set(Calendar.SECOND, 0);
            picked.set(Calendar.MILLISECOND, 0);
            date = picked.getTime();
            isTimeChosen = true;
            onDateChanged();
        }, current.get(Calendar.HOUR_OF_DAY), current.get(Calendar.MINUTE), DateUtils.is24HourFormat).show();
    }

    private void onDateChanged() {
        setDateToCalendar();
        if (isInHolder && getParentFragment() instanceof OnAppointmentDateToHolderCallback) {
            ((OnAppointmentDateToHolderCallback) getParentFragment()).onDateModified(date, isAppointmentDate, isTimeChosen);
        }
    }

    private void onSaveClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("extra_date", showTime && isTimeChosen
                ? DateUtils.provideDateWithTime(date)
                : DateUtils.dateToString(date, "yyyy-MM-dd", AppUtils.getDefaultLocaleString()));
        bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_DATE_TIME));
        TransactionUtils.sendActionToActivity(ACTION_SAVE_DATE, bundle, fragmentInteractionCallback);
    }

    /**
     * "extra_time" is the time as shown to the user, "14:30" or "2:30 PM".
     */
    private void applyTime(String time) {
        Date parsed;
        try {
            parsed = new SimpleDateFormat("h:mm a", Locale.ENGLISH).parse(time);
        } catch (ParseException e) {
            try {
                parsed = new SimpleDateFormat("H:mm", Locale.ENGLISH).parse(time);
            } catch (ParseException ex) {
                return;
            }
        }
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTime(parsed);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE));
        date = calendar.getTime();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appointment_date;
    }
}
