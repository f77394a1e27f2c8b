/*
 * Stands in for com.wdullaer.materialdatetimepicker.time.TimePickerDialog. The app was written
 * against a modified build of that library which can't be had, so the whole library is replaced.
 * This is a framework DialogFragment showing the framework TimePicker with OK and Cancel: OK passes
 * the chosen time to the OnTimeSetListener, and with setTimeInterval the hour and minute snap to
 * the given steps.
 */
package com.wdullaer.materialdatetimepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TimePicker;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second);
    }

    private OnTimeSetListener callBack;
    private int hour;
    private int minute;
    private boolean is24HourMode;
    private int hourInterval = 1;
    private int minuteInterval = 1;
    private Integer accentColor;
    private boolean snapping;

    public static TimePickerDialog newInstance(OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.callBack = callBack;
        dialog.hour = hourOfDay;
        dialog.minute = minute;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    /** Only hours that are multiples of hourInterval and minutes that are multiples of minuteInterval can be chosen. */
    public void setTimeInterval(int hourInterval, int minuteInterval) {
        this.hourInterval = hourInterval;
        this.minuteInterval = minuteInterval;
    }

    /** Colour of the OK and Cancel buttons. */
    public void setAccentColor(int color) {
        this.accentColor = color;
    }

    @SuppressWarnings("deprecation") // setHour/getHour need API 23, the app runs from 21
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final TimePicker picker = new TimePicker(getActivity());
        picker.setIs24HourView(is24HourMode);
        hour = snap(hour, hour, hourInterval, 24);
        minute = snap(minute, minute, minuteInterval, 60);
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        picker.setOnTimeChangedListener((view, h, m) -> {
            // Setting the picker below calls this listener again; that call is ignored.
            if (snapping)
                return;
            hour = snap(h, hour, hourInterval, 24);
            minute = snap(m, minute, minuteInterval, 60);
            snapping = true;
            view.setCurrentHour(hour);
            view.setCurrentMinute(minute);
            snapping = false;
        });

        return new AlertDialog.Builder(getActivity())
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    picker.clearFocus();
                    if (callBack != null)
                        callBack.onTimeSet(this, hour, minute, 0);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .create();
    }

    /**
     * Moves value to the nearest multiple of step, wrapping at range. If that is where it came from
     * (previous), it moves one step on in the direction it was turned, so a spinner moved by one
     * still gets somewhere.
     */
    private static int snap(int value, int previous, int step, int range) {
        if (step <= 1 || value % step == 0)
            return value;
        int nearest = Math.round(value / (float) step) * step % range;
        if (nearest != previous)
            return nearest;
        int turned = ((value - previous) % range + range) % range;
        return turned < range / 2 ? (previous + step) % range : (previous - step + range) % range;
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (accentColor != null && dialog != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(accentColor);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(accentColor);
        }
    }
}
