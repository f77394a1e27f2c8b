/*
 * Shows appointments as a RecyclerView list grouped under day header rows, with swipeable rows
 * that offer delete, and loads more days as the user scrolls toward either end. A scroll listener
 * calls refreshOnScroll. When canLoad is set and no load is running, it asks the
 * OnLoadMoreListener for data beyond the first or last row's date, inserts a loading placeholder
 * row at that end and sets loading. The caller answers with setData using TOP or END. That removes
 * the placeholder, merges the appointments into the date map, rebuilds the list and posts
 * setLoaded, which allows the next load. Placeholders have id Integer.MIN_VALUE (top) or
 * Integer.MAX_VALUE (end), and headers have id -1.
 */
package com.zalderen.ui.calendar;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.zalderen.R;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.util.DateUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import timber.log.Timber;

public class CalendarEventsAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    public List<Appointment.Out.Data> getItems() {
        return items;
    }

    /**
     * When true, only the first date group gets a header, dated with selectedDate if one is set.
     */
    private final boolean oneDayCalendar;
    private OnLoadMoreListener onLoadMoreListener;
    private OnEventClickListener onEventClickListener;
    private List<Appointment.Out.Data> items;
    private Context context;
    private LayoutInflater inflater;
    private int userId;

    /**
     * The id of the last appointment in today's group, set by fillItems and passed to each
     * ItemViewHolder when it is created.
     */
    private int lastAppointmentId;

    private static final int ITEM = 0;
    private static final int HEADER = 1;
    /**
     * The view type for loading placeholder rows.
     */
    private static final int REFRESH = 2;
    private Date today;
    private DateTime selectedDate;

    /**
     * A load starts once the visible edge is within this many rows of the list's end.
     */
    private int visibleThreshold = 5;
    /**
     * canLoad is set from outside through canLoad(). loading is true from the moment a request is
     * made until setLoaded runs.
     */
    private boolean canLoad;
    private boolean loading;

    /**
     * Days ordered by DateUtils.compareDate, each holding its appointments sorted by
     * compareAppointmentsByDate. The list is always rebuilt from this map.
     */
    private Map<Date, Set<Appointment.Out.Data>> dates = new TreeMap<>(DateUtils::compareDate);
    private final RecyclerView recyclerView;
    private static final String TAG = "CalendarEventsAdapter";
    private int todayLastEventPosition = -1;
    private int todayFirstEventPosition = -1;

    public CalendarEventsAdapter(Context context, int userId, RecyclerView recyclerView, boolean oneDayCalendar, DateTime selectedDate) {
        this.items = new ArrayList<>();
        this.context = context;
        this.oneDayCalendar = oneDayCalendar;
        this.selectedDate = selectedDate;
        this.inflater = LayoutInflater.from(context);
        this.today = DateUtils.getDate();
        this.userId = userId;
        this.recyclerView = recyclerView;
        // The scroll listener is attached only if a LinearLayoutManager is already set when the
        // adapter is constructed.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Scrolling down (dy > 0) checks the end of the list, scrolling up checks the
                    // top, and dy == 0 checks nothing.
                    if (dy > 0) {
                        refreshOnScroll(OPERATION.END);
                    } else if (dy < 0) {
                        refreshOnScroll(OPERATION.TOP);
                    }
                }
            });
        }
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    public void refreshOnScroll(OPERATION operation) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = linearLayoutManager.getItemCount();
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        // Example: with 20 items and the last visible row at 15, 20 <= 15 + 5 starts an END load.
        // With the first visible row at 5, 5 - 5 <= 0 starts a TOP load.
        if (canLoad && !loading
                && ((OPERATION.END.equals(operation) && totalItemCount <= (lastVisibleItem + visibleThreshold))
                || OPERATION.TOP.equals(operation) && firstVisibleItem - visibleThreshold <= 0)) {
            // loading is set even when no request is sent, so later triggers wait for setLoaded.
            if (onLoadMoreListener != null && !items.isEmpty()) {
                // The boundary date comes from the first row for TOP and the last row for END.
                // That row may be a header, which also carries a date.
                int pos = OPERATION.TOP.equals(operation) ? 0 : items.size() - 1;
                Timber.tag(TAG).d("Operation: " + operation + ", date:" + items.get(pos).getDate());
                onLoadMoreListener.onLoadMore(items.get(pos).getDate(), operation);
                provideLoading(operation);
            }
            setLoading(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM:
                return new ItemViewHolder(inflater.inflate(R.layout.calendar_event_item, parent, false), userId, lastAppointmentId);
            case HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.calendar_event_header, parent, false), today);
            case REFRESH:
                return new RefreshViewHolder(inflater.inflate(R.layout.calendar_refresh_item, parent, false));
        }
        throw new RuntimeException("Undefined type " + viewType);
    }

    public void provideLoading(OPERATION operation) {
        Timber.tag(TAG).d("provide loading " + operation);
        Appointment.Out.Data loading = new Appointment.Out.Data();
        switch (operation) {
            case TOP:
                // Integer.MIN_VALUE marks the top placeholder. compareAppointmentsByDate orders it
                // before every other id, and getItemViewType maps it to REFRESH.
                loading.setId(Integer.MIN_VALUE);
                items.add(0, loading);
                notifyItemInserted(0);
                break;
            case END:
                loading.setId(Integer.MAX_VALUE);
                items.add(loading);
                notifyItemInserted(items.size() - 1);
                break;
        }
    }

    /**
     * Removes the placeholder at the given end only if the row there actually has a placeholder
     * id. REPLACE leaves the position at -1, so nothing is removed.
     */
    public void clearLoading(OPERATION operation) {
        if (items.isEmpty()) return;
        Timber.tag(TAG).d("clear loading " + operation);
        int position = -1;
        switch (operation) {
            case TOP:
                position = 0;
                break;
            case END:
                position = items.size() - 1;
                break;
        }
        if (position > -1 && (getItem(position).getId() == Integer.MAX_VALUE || getItem(position).getId() == Integer.MIN_VALUE)) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Appointment.Out.Data data = items.get(position);

        switch (getItemViewType(position)) {
            case ITEM:
                final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.bind(data, today);
                ((ItemViewHolder) holder).calendarItemHolder.setOnClickListener(v -> {
                    if (onEventClickListener != null) {
                        onEventClickListener.onEventClick(data);
                    }
                });
                // The trash button sits in the swipe layout, and taps on it go to onDelete with
                // this row's appointment.
                itemViewHolder.itemView.findViewById(R.id.trash).setOnClickListener(v -> {
                    if (onEventClickListener != null) {
                        onEventClickListener.onDelete(data);
                    }
                });
                // This lets the swipe library track the open or closed state per position, so a
                // recycled row does not show another row's state.
                mItemManger.bindView(itemViewHolder.itemView, position);
                break;
            case HEADER:
                ((HeaderViewHolder) holder).bind(context, data);
                break;
            case REFRESH:
                ((RefreshViewHolder) holder).bind(data);
                break;
            default:
                throw new RuntimeException("Undefined type for position " + position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Appointment.Out.Data getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns the number of new days plus the number of newly added appointments, and skips items
     * without a date. setData uses the result as the count of inserted rows.
     */
    private int fillDatesInfo(List<Appointment.Out.Data> inItems) {
        int itemsChanged = 0;
        for (Appointment.Out.Data item : inItems) {
            if(item.getDate() == null) {
                continue;
            }

            Set<Appointment.Out.Data> items = dates.get(item.getDate());
            if (items == null) {
                // Because appointments are ordered by date and then id, adding the same date and
                // id again returns false and is not counted.
                items = new TreeSet<>(CalendarEventsAdapter::compareAppointmentsByDate);
                dates.put(item.getDate(), items);
                itemsChanged++;
            }
            // This keeps header rows (id -1) and placeholders out of the sets; their ids are at or
            // below 0 or equal to Integer.MAX_VALUE.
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
                group.setDate(oneDayCalendar && selectedDate != null ? provideSelectedDate() : entry.getKey());
                items.add(group);
            }
            key++;
            items.addAll(entry.getValue());
            if (DateUtils.compareDate(entry.getKey(), today) == 0) {
                // Example: a header at position 0 followed by three appointments makes the size 4,
                // so first = 4 - 3 = 1 and last = 3.
                todayFirstEventPosition = items.size() - entry.getValue().size();
                todayLastEventPosition = items.size() - 1;
                lastAppointmentId = new ArrayList<>(entry.getValue()).get(entry.getValue().size() - 1).getId();
            }
        }

    }

    private Date provideSelectedDate() {
        long tz = selectedDate.getMilliseconds(Calendar.getInstance().getTimeZone());
        return new Date(tz);
    }

    public List<Appointment.Out.Data> setData(List<Appointment.Out.Data> inItems) {
        return setData(inItems, OPERATION.REPLACE);
    }

    public List<Appointment.Out.Data> setData(List<Appointment.Out.Data> inItems, OPERATION operation) {
        Timber.tag(TAG).d("Set Data: size " + (inItems != null ? inItems.size() : 0) + " operation " + operation);

        if (OPERATION.REPLACE.equals(operation)) {
            dates = new TreeMap<>(DateUtils::compareDate);
        }

        if (inItems != null && !inItems.isEmpty()) {
            // The placeholder is removed before the size is read, so for END, lastSize is the
            // position where new rows begin.
            clearLoading(operation);
            int lastSize = items.size();
            int newDataSize = fillDatesInfo(inItems);
            // Placeholder rows are not in dates; the one at this end was removed with its own
            // notice above.
            items = new ArrayList<>(inItems.size() + dates.size());
            fillItems();
            switch (operation) {
                case TOP:
                    // newDataSize counts one header per new day plus each new appointment, so two
                    // new days with three appointments each insert 8 rows at the top.
                    notifyItemRangeInserted(0, newDataSize);
                    break;
                case END:
                    // New END rows are announced as starting right after the previous last row.
                    notifyItemRangeInserted(lastSize, newDataSize);
                    break;
                case REPLACE:
                    notifyDataSetChanged();
                    break;
            }
            // loading is cleared on a later message of the current thread's looper rather than at
            // once, so scroll checks handled before that message still see a load in progress.
            new Handler().post(() -> setLoaded());
        } else if (OPERATION.REPLACE.equals(operation)) {
            items = new ArrayList<>();
            notifyDataSetChanged();
        }
        return items;
    }

    public void canLoad(boolean canLoad) {
        Timber.tag(TAG).d("can loadHeaderData " + canLoad);
        this.canLoad = canLoad;
    }

    public void setLoading(boolean loading) {
        Timber.tag(TAG).d("set loading " + loading);
        this.loading = loading;
    }

    public void setLoaded() {
        setLoading(false);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        Appointment.Out.Data data = items.get(position);
        // The placeholder check runs before the header check, so a placeholder is never taken for
        // a header.
        boolean loading = (items.get(position) == null || data.getId() == Integer.MIN_VALUE || data.getId() == Integer.MAX_VALUE);
        boolean header = items.get(position).getDescription() == null;

        if (loading) return REFRESH;
        if (header) return HEADER;
        return ITEM;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

    /**
     * Two different placeholder ids are ordered by id alone, without reading dates, which puts
     * MIN_VALUE first and MAX_VALUE last. Everything else is ordered by date, then by id
     * difference: on the same date, ids 12 and 7 give 5, so 7 sorts first.
     */
    public static int compareAppointmentsByDate(Appointment.Out.Data server, Appointment.Out.Data compared) {
        if (server.getId() != compared.getId() && (server.getId() == Integer.MIN_VALUE || server.getId() == Integer.MAX_VALUE || compared.getId() == Integer.MAX_VALUE || compared.getId() == Integer.MIN_VALUE)) {
            return server.getId() < compared.getId() ? -1 : 1;
        }

        int compare = server.getDate().compareTo(compared.getDate());

        if (compare == 0) {
            return server.getId() - compared.getId();
        }

        return compare;
    }

    /**
     * The new date only affects the one-day header the next time fillItems rebuilds the list.
     */
    public void setSelectedDate(DateTime selectedDate) {
        this.selectedDate = selectedDate;
    }

    public interface OnEventClickListener {
        void onEventClick(Appointment.Out.Data item);

        void onDelete(Appointment.Out.Data item);
    }

    public enum OPERATION {
        /**
         * TOP and END merge pages at either end with ranged insert notices, while REPLACE resets
         * the map and redraws everything.
         */
        TOP, END, REPLACE
    }
}
