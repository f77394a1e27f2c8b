/*
 * Stands in for com.wdullaer.materialdatetimepicker.date.DatePickerDialog. The app was written
 * against a modified build of that library (a public OnDateChangedListener and
 * setAnyClickListener, which no published version has), and that build can't be had. This is a
 * framework DialogFragment showing the framework DatePicker with OK and Cancel: OK passes the
 * chosen date to the OnDateSetListener, every day the user picks is reported to the "any click"
 * listener first, and cancelling calls the cancel listener.
 */
package com.wdullaer.materialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        /** monthOfYear counts from 0, as in Calendar. */
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    public interface OnDateChangedListener {
        void onDateChanged();
    }

    private OnDateSetListener callBack;
    private OnDateChangedListener anyClickListener;
    private DialogInterface.OnCancelListener onCancelListener;
    private int year;
    private int month;
    private int day;
    private String title;
    private Integer accentColor;
    private Calendar minDate;
    private Calendar maxDate;

    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callBack = callBack;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Called each time the user picks a day, before the choice is confirmed with OK. */
    public void setAnyClickListener(OnDateChangedListener listener) {
        this.anyClickListener = listener;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    /** Colour of the OK and Cancel buttons. */
    public void setAccentColor(int color) {
        this.accentColor = color;
    }

    public void setMinDate(Calendar calendar) {
        this.minDate = calendar;
    }

    public void setMaxDate(Calendar calendar) {
        this.maxDate = calendar;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker picker = new DatePicker(getActivity());
        // Limits first: moving the date into range here must not count as a user pick.
        if (minDate != null)
            picker.setMinDate(minDate.getTimeInMillis());
        if (maxDate != null)
            picker.setMaxDate(maxDate.getTimeInMillis());
        picker.init(year, month, day, (view, y, m, d) -> {
            if (anyClickListener != null)
                anyClickListener.onDateChanged();
        });

        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    picker.clearFocus();
                    if (callBack != null)
                        callBack.onDateSet(this, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .create();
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

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null)
            onCancelListener.onCancel(dialog);
    }
}
