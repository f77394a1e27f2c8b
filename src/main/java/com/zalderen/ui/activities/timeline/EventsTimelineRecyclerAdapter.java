/*
 * Shows event history rows and leaves all per-row drawing to a HistoryItemViewBinder built from
 * the same context and features helper. Items can be appended, cleared, or removed one at a time.
 * Appending and clearing redraw the whole list, while a single removal notifies only that row. The
 * list is either a new internal one or, with the three-argument constructor, the caller's own
 * list.
 */
package com.zalderen.ui.activities.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.util.custom_views.HistoryItemViewBinder;
import com.zalderen.util.custom_views.HistoryItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EventsTimelineRecyclerAdapter extends RecyclerView.Adapter<EventsTimelineRecyclerAdapter.EventItemViewHolder> {
    private Context context;
    private FeaturesHelper featuresHelper;
    private List<EventModel.Data> events;
    /**
     * Exposed through getBinder, so callers reach the same binder that draws every row.
     */
    private HistoryItemViewBinder binder;

    public EventsTimelineRecyclerAdapter(Context context, FeaturesHelper featuresHelper) {
        this.context = context;
        this.events = new ArrayList<>();
        this.featuresHelper = featuresHelper;

        this.binder = new HistoryItemViewBinder(context, featuresHelper);
    }

    /**
     * The given list is stored, not copied, so addAll, clear and removePinnedSignal also change
     * the caller's list.
     */
    public EventsTimelineRecyclerAdapter(Context context, List<EventModel.Data> events, FeaturesHelper featuresHelper) {
        this.context = context;
        this.events = events;
        this.featuresHelper = featuresHelper;

        this.binder = new HistoryItemViewBinder(context, featuresHelper);
    }

    @Override
    public EventItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.events_timeline_item_v2, parent, false);
        return new EventItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EventItemViewHolder holder, int position) {
        EventModel.Data data = events.get(position);
        binder.bind(holder, data, position);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public class EventItemViewHolder extends HistoryItemViewHolder {
        EventItemViewHolder(View view) {
            super(view);
            eventDescView.setTextColor(context.getResources().getColor(R.color.Background_I_100));
        }
    }

    /**
     * Appends rather than replaces, so call clear first to show a fresh first page; a list passed
     * to the constructor must be modifiable, or this throws.
     */
    public void addAll(List<EventModel.Data> events) {
        this.events.addAll(events);
        notifyDataSetChanged();
    }

    /**
     * Removes every item, for a first page that replaces them.
     */
    public void clear() {
        events.clear();
        notifyDataSetChanged();
    }

    /**
     * position must be between 0 and size minus 1, or List.remove throws; only that row is
     * notified, so the rows below it move up with an animation.
     */
    public void removePinnedSignal(int position) {
        events.remove(position);
        notifyItemRemoved(position);
    }

    public HistoryItemViewBinder getBinder() {
        return binder;
    }
}
