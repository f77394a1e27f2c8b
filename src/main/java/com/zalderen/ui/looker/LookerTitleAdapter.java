/*
 * Recycler adapter whose rows always come from filteredLookerItems, which starts as the full list
 * given to the constructor. Each filter run builds a new visible list from lookerItems on the
 * Filter's worker thread. It then swaps that list in, refreshes all rows and passes it to the
 * callback on the main thread. The same single callback also receives row taps.
 */
package com.zalderen.ui.looker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.LookerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Titles of Looker dashboards or looks, with a star on the user's favourites. The filter keeps
 * the items whose title contains the query, ignoring case, and reports the result to the callback.
 */
public class LookerTitleAdapter extends RecyclerView.Adapter<LookerTitleAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Full source list; filtering reads it and never changes it.
     */
    private List<LookerItem> lookerItems;
    /**
     * The list behind every position and the item count; each filter result replaces it whole.
     */
    private List<LookerItem> filteredLookerItems;
    private LookerTitleCallback callback;

    public LookerTitleAdapter(Context context, List<LookerItem> lookerItems) {
        this.context = context;
        this.lookerItems = lookerItems;
        // Same instance until a non-empty query runs.
        this.filteredLookerItems = lookerItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_looker_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes the visible list, not lookerItems.
        LookerItem lookerItem = filteredLookerItems.get(position);
        holder.title.setText(lookerItem.getTitle());
        holder.favorite.setVisibility(lookerItem.isFavorite() ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, and it reads callback at tap time, so a callback
        // set or removed later still applies.
        holder.itemView.setOnClickListener(v -> {
            if (callback != null)
                callback.onItemClick(lookerItem);
        });
    }

    @Override
    public int getItemCount() {
        // Counts only the items that passed the last filter.
        return filteredLookerItems.size();
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new Filter, and every such Filter reads and writes this adapter's
        // lists.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // A null query counts as empty. The query is lower-cased and trimmed, so " Sales "
                // becomes "sales" and matches the title "Q3 Sales Report".
                String query = charSequence == null ? "" : charSequence.toString().toLowerCase().trim();
                List<LookerItem> result;
                if (query.isEmpty()) {
                    // An empty query restores the full list itself, not a copy.
                    result = lookerItems;
                } else {
                    result = new ArrayList<>();
                    for (LookerItem item : lookerItems) {
                        // Items without a title never match a non-empty query.
                        if (item.getTitle() != null && item.getTitle().toLowerCase().contains(query))
                            result.add(item);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread, so the list swap and the notify happen on the thread
                // where RecyclerView reads the data.
                filteredLookerItems = (List<LookerItem>) filterResults.values;
                // All rows are redrawn because the new list can differ from the old one at any
                // position.
                notifyDataSetChanged();
                // The callback gets the same list instance the adapter now shows.
                if (callback != null)
                    callback.onItemsFiltered(filteredLookerItems);
            }
        };
    }

    /**
     * Only one callback is kept; adding one replaces the previous.
     */
    public void addOnItemClickListener(LookerTitleCallback callback) {
        this.callback = callback;
    }

    /**
     * After this, neither taps nor filter results are reported.
     */
    public void removeOnItemClickListener() {
        this.callback = null;
    }

    /**
     * Holds the title and favourite views of item_looker_title, looked up once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView favorite;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.looker_title);
            favorite = itemView.findViewById(R.id.looker_favorite);
        }
    }

    /**
     * Gets the tapped item, and after each filter run the list now shown.
     */
    public interface LookerTitleCallback {
        void onItemClick(LookerItem lookerItem);

        void onItemsFiltered(List<LookerItem> lookerItems);
    }
}
