/*
 * Shows events in a RecyclerView, one event_item row per event, filled from a list and from a map
 * of social stats keyed by the event id as a string. Both collections are held by reference, so
 * the owner refills them in place and calls notifyDataSetChanged to rebind the rows. The type int
 * changes the look: type 2 rows get the passed-events background, and type 1 rows hide the count
 * view once stats exist for them. A row click goes through the ViewHolder to the listener set with
 * setClickListener, which receives the adapter position.
 */
package com.zalderen.ui.events.main.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.event.Event;
import com.zalderen.data.model.event.EventSocialStats;
import com.zalderen.managers.helper.EventsHelper;

import java.util.HashMap;
import java.util.List;

public class EventsListAdapter extends RecyclerView.Adapter<EventsListAdapter.ViewHolder> {

    private List<Event> events;
    private LayoutInflater inflater;
    private ItemClickListener mClickListener;
    /**
     * Keyed by String.valueOf(event id). A row whose id is absent shows no count and no filled
     * progress bar.
     */
    private HashMap<String, EventSocialStats> eventSocialStats;
    private Context context;
    /**
     * The same int the list was fetched with. Only the values 1 and 2 are checked here.
     */
    private int type;

    // data is passed into the constructor
    public EventsListAdapter(Context context, int type, List<Event> data, HashMap<String, EventSocialStats> eventSocialStats) {
        this.inflater = LayoutInflater.from(context);
        this.events = data;
        this.eventSocialStats = eventSocialStats;
        this.context = context;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.event_item, parent, false);
        // Set at inflate time, so the background holds for every holder this adapter creates.
        if (type == 2) {
            view.setBackgroundResource(R.color.events_passed_item_background);
        }
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Event event = events.get(position);
        holder.title.setText(event.getInternalName());
        holder.date.setText(EventsHelper.getDate(event));
        boolean isWebinar = event.isWebinar();
        holder.locationIcon.setVisibility(isWebinar ? View.GONE : View.VISIBLE);
        holder.webinarIcon.setVisibility(isWebinar ? View.VISIBLE : View.GONE);

        int maxNumber = 0;
        // Tickets is a string. Empty or null leaves maxNumber at 0, which means no capacity is
        // shown. A non-numeric value makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(event.getTickets()))
            maxNumber = Integer.parseInt(event.getTickets());
        boolean showProgress = !isWebinar && maxNumber > 0;
        // INVISIBLE keeps the bar's space for in-person events with a capacity until their stats
        // arrive. In every other case the bar takes no space.
        holder.progressBar.setVisibility(showProgress ? View.INVISIBLE : View.GONE);

        // Cleared first because holders are recycled and may still show another event's count.
        holder.number.setText("");
        if (eventSocialStats.containsKey(String.valueOf(event.getId()))) {
            EventSocialStats eventSocialStats = this.eventSocialStats.get(String.valueOf(event.getId()));
            // The headcount is attended plus attending.
            int currentNumber = eventSocialStats.getAttended() + eventSocialStats.getAttending();
            if (type == 1) {
                // draft events dont look at social stats
                holder.number.setVisibility(View.GONE);
            } else {
                if (maxNumber > 0) {
                    // Example: attended 3, attending 5 and tickets "20" give 8 / 20 = 0.4, so the
                    // bar is set to 40 and the text is the tickets string followed by 8/20.
                    double progress = maxNumber > 0 ? (double) (eventSocialStats.getAttended() + eventSocialStats.getAttending()) / (double) maxNumber : 0;
                    holder.progressBar.setProgress((int) (progress * 100));
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.number.setText(context.getString(R.string.tickets) + " " + String.valueOf(currentNumber) + "/" + String.valueOf(maxNumber));
                } else {
                    // Without a capacity only the raw headcount is shown, e.g. 8.
                    holder.number.setText(String.valueOf(currentNumber));
                }
            }
        }

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title, date, number;
        View locationIcon, webinarIcon;
        ProgressBar progressBar;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.event_item_title);
            date = itemView.findViewById(R.id.event_item_date);
            locationIcon = itemView.findViewById(R.id.event_item_location_icon);
            webinarIcon = itemView.findViewById(R.id.event_item_webinar_icon);
            number = itemView.findViewById(R.id.event_item_number);
            progressBar = itemView.findViewById(R.id.event_item_progress);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position can be NO_POSITION while the item is being removed or just after the
            // data changed, so the click is dropped then.
            int position = getAdapterPosition();
            if (mClickListener != null && position != RecyclerView.NO_POSITION) mClickListener.onItemClick(view, position);
        }
    }


    // convenience method for getting data at click position
    public Event getItem(int id) {
        // The argument is a list index, not an event id.
        return events.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implemented by the host to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
