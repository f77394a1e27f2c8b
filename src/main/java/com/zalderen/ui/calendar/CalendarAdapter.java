/*
 * Lays out appointments as a flat RecyclerView list, grouped by day under header rows, and binds
 * each row to a meeting or header view holder. setData first merges incoming appointments into a
 * date-ordered map of sorted sets through fillDatesInfo. It then rebuilds the whole list from that
 * map with fillItems, so fillItems must run second and sees only what the map holds. The row type
 * is read from the data itself: a null description means a header. Taps on appointment rows go to
 * the listener registered with addOnAppointmentListener.
 */
package com.zalderen.ui.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.util.DateUtils;
import com.zalderen.util.custom_views.CustomRecyclerViewAdapter;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class CalendarAdapter extends CustomRecyclerViewAdapter<RecyclerView.ViewHolder> {
    /**
     * When true, only the first date group gets a header row, so all appointments appear under a
     * single day heading.
     */
    private final boolean oneDayCalendar;
    private OnAppointmentListener listener;
    private List<Appointment.Out.Data> items;
    private Context context;
    private LayoutInflater inflater;
    private int userId;

    /**
     * The id of the last appointment in today's group. fillItems sets it, and it is passed to each
     * ItemViewHolder when the holder is created.
     */
    private int lastAppointmentId;

    private static final int ITEM = 0;
    private static final int HEADER = 1;
    private Date today;

    private int visibleThreshold = 5;

    public List<Appointment.Out.Data> getItems() {
        return items;
    }

    private DateTime selectedDate;

    /**
     * Keys are ordered by DateUtils.compareDate. Dates it treats as equal share one set, and the
     * map's iteration order fixes the order of the groups in items.
     */
    private Map<Date, Set<Appointment.Out.Data>> dates = new TreeMap<>(DateUtils::compareDate);

    /**
     * These are the positions in items of today's first and last appointment rows. They stay -1
     * until fillItems meets today's group.
     */
    private int todayLastEventPosition = -1;
    private int todayFirstEventPosition = -1;

    public CalendarAdapter(Context context, List<Appointment.Out.Data> items, boolean oneDayCalendar) {
        this.items = items;
        this.oneDayCalendar = oneDayCalendar;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM:
                // userId and lastAppointmentId are copied into the holder when it is created. A
                // holder created before a later setData keeps the older values.
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting, parent, false), userId, lastAppointmentId);
            case HEADER:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_event_header, parent, false), today);
        }
        throw new RuntimeException("Undefined type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Appointment.Out.Data data = items.get(position);

        switch (getItemViewType(position)) {
            case ITEM:
                final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.bind(data, today);
                ((ItemViewHolder) holder).calendarItemHolder.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAppointmentClick(data);
                    }
                });
                break;
            case HEADER:
                ((HeaderViewHolder) holder).bind(context, data);
                break;
            default:
                throw new RuntimeException("Undefined type for position " + position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Appointment.Out.Data data = items.get(position);
        // Group rows built in fillItems set only an id and a date, and a null description is what
        // marks a row as a header.
        if (data.getDescription() == null) return HEADER;
        return ITEM;
    }

    public void addOnAppointmentListener(OnAppointmentListener listener) {
        this.listener = listener;
    }

    public Appointment.Out.Data getItem(int position) {
        return items.get(position);
    }

    public List<Appointment.Out.Data> setData(List<Appointment.Out.Data> inItems) {
        return setData(inItems, OPERATION.REPLACE);
    }

    /**
     * REPLACE throws the map away. END keeps it, so new appointments merge into the existing days.
     * In both cases items is rebuilt from the whole map.
     */
    public List<Appointment.Out.Data> setData(List<Appointment.Out.Data> inItems, OPERATION operation) {
        if (OPERATION.REPLACE.equals(operation)) {
            dates = new TreeMap<>(DateUtils::compareDate);
        }

        // With null or empty input, END changes nothing, while REPLACE empties the list.
        if (inItems != null && !inItems.isEmpty()) {
            int lastSize = items.size();
            int newDataSize = fillDatesInfo(inItems);
            // The capacity allows one slot per incoming appointment plus one per day header.
            items = new ArrayList<>(inItems.size() + dates.size());
            fillItems();
            switch (operation) {
                case END:
                    notifyDataSetChanged();
                    break;
                case REPLACE:
                    notifyDataSetChanged();
                    break;
            }
        } else if (OPERATION.REPLACE.equals(operation)) {
            items = new ArrayList<Appointment.Out.Data>();
            notifyDataSetChanged();
        }
        return items;
    }

    /**
     * Returns the number of new days plus the number of newly added appointments. For example, ids
     * 5 and 7 on a day not yet in the map give 1 + 2 = 3. Items without a date are skipped.
     */
    private int fillDatesInfo(List<Appointment.Out.Data> inItems) {
        int itemsChanged = 0;
        for (Appointment.Out.Data item : inItems) {
            if(item.getDate() == null) {
                continue;
            }

            Set<Appointment.Out.Data> items = dates.get(item.getDate());
            if (items == null) {
                // Sets are ordered by date and then id, so an appointment already present with the
                // same date and id is rejected and not counted.
                items = new TreeSet<>(CalendarEventsAdapter::compareAppointmentsByDate);
                dates.put(item.getDate(), items);
                itemsChanged++;
            }
            // These bounds keep out header rows (id -1) and loading placeholders
            // (Integer.MIN_VALUE and Integer.MAX_VALUE). Such ids still create their day's group.
            if (item.getId() > 0 &&  item.getId() < Integer.MAX_VALUE) {
                if(items.add(item)) {
                    itemsChanged++;
                }
            }
        }
        return itemsChanged;
    }

    private void fillItems() {
        int key = 0;
        for (Map.Entry<Date, Set<Appointment.Out.Data>> entry : dates.entrySet()) {
            if (!oneDayCalendar || key == 0) {
                Appointment.Out.Data group = new Appointment.Out.Data();
                group.setId(-1);
                // In one-day mode, the single header shows the selected date when one is set,
                // otherwise the first day's date.
                group.setDate(oneDayCalendar && selectedDate != null ? provideSelectedDate() : entry.getKey());
                items.add(group);
            }
            key++;
            items.addAll(entry.getValue());
            if (DateUtils.compareDate(entry.getKey(), today) == 0) {
                // Example: a header at position 0 followed by two appointments makes the size 3,
                // so first = 3 - 2 = 1 and last = 2.
                todayFirstEventPosition = items.size() - entry.getValue().size();
                todayLastEventPosition = items.size() - 1;
                // The set is copied to a list to reach its last element, which is the greatest
                // appointment by date and then id.
                lastAppointmentId = new ArrayList<>(entry.getValue()).get(entry.getValue().size() - 1).getId();
            }
        }

    }

    private Date provideSelectedDate() {
        // Converts selectedDate to milliseconds in the device's default time zone.
        long tz = selectedDate.getMilliseconds(Calendar.getInstance().getTimeZone());
        return new Date(tz);
    }

    public interface OnAppointmentListener {
        void onAppointmentClick(Appointment.Out.Data item);
    }

    public enum OPERATION {
        END, REPLACE
    }

}
