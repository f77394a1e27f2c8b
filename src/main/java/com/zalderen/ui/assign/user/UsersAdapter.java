/*
 * Shows users as rows of names in a RecyclerView, marks the user whose id equals selectedId with a
 * check icon, and reports a tapped user to an AssignCallback. Rows are read from filteredUserList,
 * while users keeps the full list; both start as the same list. When local filtering is switched
 * on, getFilter narrows filteredUserList by name and reports the new size through
 * ListUpdateCallback.
 */
package com.zalderen.ui.assign.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.User;
import com.zalderen.ui.assign.AssignCallback;

import java.util.ArrayList;
import java.util.List;

public class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.ViewHolder> implements Filterable {

    /**
     * Receives the number of visible rows after each local filter pass.
     */
    public interface ListUpdateCallback {
        void onListUpdate(int newListSize);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView checkView;
        View itemView;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            checkView = itemView.findViewById(R.id.check_view);
            this.itemView = itemView;
        }
    }

    /**
     * Null means no row is checked; otherwise it is compared against the id of each user being
     * bound.
     */
    private Integer selectedId = null;
    private boolean localFiltering = false;
    private ListUpdateCallback listUpdateCallback;

    private Context context;
    private AssignCallback callback;

    private List<User> users;
    private List<User> filteredUserList;

    public UsersAdapter(Context context, List<User> users, AssignCallback callback) {
        this.context = context;
        this.users = users;
        this.filteredUserList = users;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_team_member, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        User member = filteredUserList.get(position);

        holder.name.setText(member.getName());

        // Both branches set the text and the tint, because a recycled holder may still show the
        // previous row's check mark.
        if (selectedId != null && selectedId == member.getId()) {
            holder.checkView.setText(context.getString(R.string.fa_check));
            holder.checkView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.Highlight_main_100));
        } else {
            holder.checkView.setText("");
            holder.checkView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey_4));
        }

        // The listener captures the bound position, which indexes filteredUserList and not the
        // full list.
        holder.itemView.setOnClickListener(view -> onItemClick(position));
    }

    private void onItemClick(int position) {
        // The selection is stored by id rather than by position, so it still marks the right user
        // after filtering moves the row.
        selectedId = filteredUserList.get(position).getId();

        if (callback != null) {
            callback.onUser(filteredUserList.get(position));
            // Rebinding every row moves the check mark from the old row to the new one.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return filteredUserList.size();
    }

    @Override
    public Filter getFilter() {
        // Without local filtering this returns null, so callers must check for null or filter some
        // other way.
        if (!localFiltering) {
            return null;
        }

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String str = constraint.toString();
                List<User> result;

                // An empty query restores the full users list.
                if (str.isEmpty()) {
                    result = users;
                } else {
                    List<User> filteredUsers = new ArrayList<>();

                    for (User user : users) {
                        // Case-insensitive substring match: the query "an" keeps "Anna" and "Dan",
                        // and users without a name never match.
                        if (user.getName() != null && user.getName().toLowerCase().contains(str.toLowerCase())) {
                            filteredUsers.add(user);
                        }
                    }

                    result = filteredUsers;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps in the result and redraws, so bind and click lookups by index use the new
                // list from then on.
                filteredUserList = (ArrayList<User>) results.values;
                notifyDataSetChanged();

                if (listUpdateCallback != null) {
                    listUpdateCallback.onListUpdate(filteredUserList.size());
                }
            }
        };
    }

    public void setSelectedId(Integer selectedId) {
        this.selectedId = selectedId;
    }

    public void setLocalFiltering(boolean localFiltering) {
        this.localFiltering = localFiltering;
    }

    public void setListUpdateCallback(ListUpdateCallback listUpdateCallback) {
        this.listUpdateCallback = listUpdateCallback;
    }
}
