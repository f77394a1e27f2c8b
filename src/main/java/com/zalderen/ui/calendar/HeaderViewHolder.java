/*
 * Binds one date header row of the calendar list. The date is formatted with the default locale as
 * weekday, day of month, short month and four-digit year. When DateUtils.compareDate finds the
 * row's date equal to today, the text gets a prefix built from the today and dot string resources,
 * and the background, text colour and divider line are highlighted. Both branches set all four
 * properties, and that matters because recycled holders would otherwise keep the look of a row
 * they showed before.
 */
package com.zalderen.ui.calendar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

import java.util.Date;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    private Date today;
    private final TextView dateTxt;
    private final View line;

    public HeaderViewHolder(View itemView, Date today) {
        super(itemView);
        this.today = today;
        line = itemView.findViewById(R.id.line);
        dateTxt = itemView.findViewById(R.id.header_text);
    }

    public void bind(Context context, Appointment.Out.Data calendarItem) {
        // today is fixed when the holder is created, so rows bound later are compared against that
        // same reference date.
        processDate(context, dateTxt, line, calendarItem.getDate(), today, itemView);
    }

    private static void processDate(Context context, TextView dateTxt, View line, Date date, Date today, View itemView) {
        String dateComplete = DateUtils.getDateFormat("EEEE d MMM yyyy", AppUtils.getDefaultLocaleString()).format(date);
        // A result of zero means the same date, so the row gets the highlighted style and the line
        // is visible.
        if (DateUtils.compareDate(date, today) == 0) {
            dateTxt.setText(context.getString(R.string.today)
                    .concat(" ").concat(context.getString(R.string.dot))
                    .concat(" ").concat(dateComplete));
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.Background_A_100));
            dateTxt.setTextColor(ContextCompat.getColor(context, R.color.Highlight_main_100));
            line.setVisibility(View.VISIBLE);
        } else {
            dateTxt.setTextColor(ContextCompat.getColor(context, R.color.Background_H_100));
            dateTxt.setText(dateComplete);
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.Background_B_100));
            // INVISIBLE keeps the line's space in the layout, so highlighted and plain rows have
            // the same height.
            line.setVisibility(View.INVISIBLE);
        }
    }
}
