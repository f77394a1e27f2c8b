/*
 * Draws each day cell of a Caldroid month grid. Each cell shows the day number, an event dot when
 * the ITEMS map in the extra data has an entry for that date, grey text for days outside the shown
 * month, and a background for the selected day, today, past days and future days. Callers put the
 * selected DateTime under SELECTED_DATE and a map keyed by DateTime under ITEMS. getView reads
 * both every time a cell is bound.
 */
package com.zalderen.ui.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.roomorama.caldroid.CaldroidGridAdapter;
import com.roomorama.caldroid.CalendarHelper;
import com.zalderen.R;
import com.zalderen.util.DateUtils;

import hirondelle.date4j.DateTime;

import java.util.Map;

public class CalendarDateAdapter extends CaldroidGridAdapter {
    public static final String SELECTED_DATE = "SELECTED_DATE";
    public static final String ITEMS = "ITEMS";

    public CalendarDateAdapter(Context context, int month, int year, Map<String, Object> caldroidData, Map<String, Object> extraData) {
        super(context, month, year, caldroidData, extraData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cellView = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new cell is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            cellView = inflater.inflate(R.layout.date_cell, null);
        }

        DateTime dateTime = this.datetimeList.get(position);

        View indicator = cellView.findViewById(R.id.eventIndicator);
        // The original background is saved only at first inflation. A recycled cell whose dot was
        // switched to the disabled drawable can get it back on a later bind.
        if (convertView == null) {
            // Keep the layout's own indicator background so recycled cells can get it back.
            indicator.setTag(R.id.eventIndicator, indicator.getBackground());
        }

        TextView tvDate = cellView.findViewById(R.id.header_text);
        tvDate.setText("" + dateTime.getDay());


        // Without an ITEMS map the dot's visibility is left unchanged, so a recycled cell keeps
        // whatever state it had before.
        if (getExtraData() != null && getExtraData().get(ITEMS) != null) {
            Map<?, ?> items = (Map<?, ?>) getExtraData().get(ITEMS);
            // Only the presence of a value for this DateTime key matters; the value itself is
            // never read.
            Object events = items.get(dateTime);
            if(events != null) indicator.setVisibility(View.VISIBLE);
            else indicator.setVisibility(View.INVISIBLE);
        }

        // Set color of the dates in previous / next month
        if (!dateTime.getMonth().equals(month)) {
            tvDate.setTextColor(ContextCompat.getColor(context, R.color.Background_A_50));
        } else {
            tvDate.setTextColor(ContextCompat.getColor(context, R.color.Background_A_100));
        }

        // Days before today get the disabled dot drawable, and all other days get the saved
        // original back.
        if(dateTime.compareTo(getToday()) < 0) {
            indicator.setBackgroundResource(R.drawable.event_circle_disabled);
        } else {
            indicator.setBackground((Drawable) indicator.getTag(R.id.eventIndicator));
        }

        // Branch order decides which background wins: the selected day (only inside the shown
        // month), then today, then past days as transparent, then future days.
        if(dateTime.equals((DateTime) getExtraData().get(SELECTED_DATE)) && dateTime.getMonth().equals(month)) {
            cellView.setBackgroundResource(R.color.Highlight_main_100);
        } else if (dateTime.equals(getToday())) {
            cellView.setBackgroundResource(R.drawable.calendar_today);
        } else if (getToday().compareTo(dateTime) > 0) {
            cellView.setBackgroundResource(R.color.caldroid_transparent);
        } else if (getToday().compareTo(dateTime) < 0) {
            cellView.setBackgroundResource(R.color.Primary_main_100);
        }
        return cellView;
    }

    @Override
    protected DateTime getToday() {
        // Today is computed once and cached, so cells keep marking that day for as long as this
        // adapter exists.
        if(today == null) {
            today = CalendarHelper.convertDateToDateTime(DateUtils.getDate());
        }
        return today;
    }
}
