/*
 * Shows a holo-light time picker whose minutes move in 15-minute steps. The minute wheel is
 * limited to four slots labelled 00, 15, 30 and 45, so the picker holds a slot index rather than
 * minutes. Values are divided by the interval on the way in, in the constructor and in updateTime,
 * and multiplied back on the way out in onClick. The listener is kept here and passed as null to
 * the base dialog, so this onClick is where the time is reported.
 */
package com.zalderen.ui.appointment

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Build
import android.widget.NumberPicker
import android.widget.TimePicker
import timber.log.Timber

class CustomTimePickerDialog(
        context: Context?,
        private val mTimeSetListener: TimePickerDialog.OnTimeSetListener?,
        hourOfDay: Int,
        minute: Int,
        is24HourView: Boolean
): TimePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, null, hourOfDay, minute/TIME_PICKER_INTERVAL, is24HourView) {
    private var mTimePicker: TimePicker? = null

    override fun updateTime(hourOfDay: Int, minuteOfHour: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mTimePicker?.hour = hourOfDay
            // Division truncates: for example, 37 minutes becomes slot 2, which is shown as 30.
            mTimePicker?.minute = minuteOfHour/TIME_PICKER_INTERVAL
        } else {
            mTimePicker?.currentHour = hourOfDay
            mTimePicker?.currentMinute = minuteOfHour/TIME_PICKER_INTERVAL
        }
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Until onAttachedToWindow finds the picker, a positive click reports 0:00.
                    // Slot 2 at hour 9 reports 9:30.
                    mTimeSetListener?.onTimeSet(mTimePicker, mTimePicker?.hour ?: 0, (mTimePicker?.minute ?: 0)* TIME_PICKER_INTERVAL)
                } else {
                    mTimeSetListener?.onTimeSet(mTimePicker, mTimePicker?.currentHour ?: 0, (mTimePicker?.currentMinute ?: 0)* TIME_PICKER_INTERVAL)
                }
            DialogInterface.BUTTON_NEGATIVE -> cancel()
            else -> Unit
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            // The internal views are found by their platform id names. If the lookup fails, the
            // error is only logged and the wheel keeps its default range.
            mTimePicker = findViewById(Resources.getSystem().getIdentifier("timePicker", "id", "android"))
            val minutePicker = mTimePicker?.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android")) as NumberPicker?

            minutePicker?.minValue = 0
            minutePicker?.maxValue = 3

            val displayedValues = ArrayList<String>()
            var i = 0
            while (i < 60) {
                displayedValues.add(String.format("%02d", i))
                i += TIME_PICKER_INTERVAL
            }
            minutePicker?.displayedValues = displayedValues.toTypedArray()
        } catch (e: Exception) {
            Timber.e("#onAttachedToWindow(): %s", e.message)
        }
    }

    companion object {
        private const val TIME_PICKER_INTERVAL = 15
    }
}
