/*
 * Shows one expandable row per user, each with an avatar, a name, an activity count and a nested
 * list of that user's activities. Binding a row asks the callback to fetch the user's activities
 * once per user and per open or closed mode, and stores a placeholder list in fetchedOpened or
 * fetchedClosed. Every bind passes whatever list is stored to the row's inner adapter, and the
 * getters expose both caches. Counts come from the open or closed map, keyed by user id as Long.
 * setOpen(boolean) switches mode and rebinds all rows, while setUsers and reset empty both caches
 * so users are fetched again.
 */
package com.zalderen.ui.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.ui.activities.holder.ActivitiesAdapter;
import com.zalderen.util.custom_views.NotificationAvatar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ReportsGroupRecyclerAdapter extends RecyclerView.Adapter<ReportsGroupRecyclerAdapter.ReportsViewHolder> {
    private Context context;
    private ArrayList<User> allUsers;
    /**
     * Chooses which cache and which count map each bind reads; starts in open mode.
     */
    private boolean isOpen = true;


    /**
     * A key present here means a fetch was already requested for that user in this mode, even
     * while its list is still empty.
     */
    private HashMap<Integer, List<Activity.Out.Data>> fetchedOpened;
    private HashMap<Integer, List<Activity.Out.Data>> fetchedClosed;

    /**
     * A user missing from a map shows a count of 0; setOpen(HashMap) and setClosed replace these
     * maps rather than copying into them.
     */
    private HashMap<Long, Integer> open, closed;

    ActivityReportsListCallback callback;

    public ReportsGroupRecyclerAdapter(Context context, ActivityReportsListCallback callback) {
        this.context = context;
        this.callback = callback;
        this.allUsers = new ArrayList<>();
        this.fetchedOpened = new HashMap<>();
        this.fetchedClosed = new HashMap<>();

        open = new HashMap<>();
        closed = new HashMap<>();
    }

    /**
     * Rebinding every row makes each read the other cache, so users not yet fetched in the new
     * mode trigger a callback request.
     */
    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
        notifyDataSetChanged();
    }

    /**
     * Clearing both caches makes every user fetch again when next bound; this method does not
     * notify the list itself.
     */
    public void setUsers(List<User> users) {
        allUsers.clear();
        allUsers.addAll(users);
        clearActivitiesFlags();
    }

    public void clearActivitiesFlags() {
        fetchedOpened.clear();
        fetchedClosed.clear();
    }

    @Override
    public ReportsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportsViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_report_group_item, parent, false));
    }

    /**
     * Same effect as clearActivitiesFlags.
     */
    public void reset() {
        fetchedClosed.clear();
        fetchedOpened.clear();
    }

    @Override
    public void onBindViewHolder(final ReportsViewHolder holder, int position) {
        holder.userName.setText(allUsers.get(position).getName());
        User user = allUsers.get(position);
        holder.avatar.setupGravatar(user.getEmail(), user.getName(), 40);
        int userId = allUsers.get(position).getId();
        holder.userId = user.getId();

        // The empty list is stored before the callback fires, so binding again while the request
        // is pending does not ask again. Every bind passes the stored list to the inner adapter.
        HashMap<Integer, List<Activity.Out.Data>> fetchedMap = isOpen ? fetchedOpened : fetchedClosed;
        if (!fetchedMap.containsKey(user.getId())) {
            fetchedMap.put(user.getId(), new ArrayList<>());
            callback.onFetchActivities(userId, isOpen);
        }
        if (fetchedMap.get(user.getId()) != null)
            holder.activitiesAdapter.update(fetchedMap.get(user.getId()));

        // The count maps use Long keys, so the int id is widened; a lookup with an Integer key
        // would never match.
        long id = Long.valueOf(user.getId());
        int count = getActivitiesCount(isOpen, id);
        holder.activitiesNumber.setText(String.valueOf(count));

    }

    /**
     * Example: in open mode with open = {7L: 3}, user 7 shows 3 and user 8 shows 0.
     */
    private int getActivitiesCount(boolean isOpen, long id) {
        int count = 0;
        if(isOpen)
            count = open.containsKey(id) ? open.get(id) : 0;
        else
            count = closed.containsKey(id) ? closed.get(id) : 0;
        return count;
    }

    @Override
    public int getItemCount() {
        return allUsers.size();
    }

    public HashMap<Long, Integer> getOpen() {
        return open;
    }

    public void setOpen(HashMap<Long, Integer> open) {
        this.open = open;
    }

    public HashMap<Long, Integer> getClosed() {
        return closed;
    }

    public void setClosed(HashMap<Long, Integer> closed) {
        this.closed = closed;
    }

    public HashMap<Integer, List<Activity.Out.Data>> getFetchedOpened() {
        return fetchedOpened;
    }

    public HashMap<Integer, List<Activity.Out.Data>> getFetchedClosed() {
        return fetchedClosed;
    }

    public class ReportsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_report_group_item)
        View itemView;
        @BindView(R.id.group_item_avatar)
        NotificationAvatar avatar;
        @BindView(R.id.activities_number)
        TextView activitiesNumber;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.activities_report_expandable_list)
        RecyclerView activitiesList;
        @BindView(R.id.activities_report_expandable_layout)
        ExpandableLayout expandableLayout;
        @BindView(R.id.activity_report_non_expandable)
        RelativeLayout nonExpandable;
        /**
         * Created once per holder and refilled on each bind, so a recycled holder shows the
         * activities of the user it is bound to.
         */
        ActivitiesAdapter activitiesAdapter;

        int userId;

        public ReportsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Rows start collapsed, without animation; tapping the non-expandable header toggles
            // the nested list open or shut.
            expandableLayout.collapse(false);


            nonExpandable.setOnClickListener(v -> {
                expandableLayout.toggle();
            });

            initAdapter();
        }

        private void initAdapter() {
            // The second and third constructor arguments are null and onLoadMore does nothing, so
            // the nested list shows only what a bind supplies.
            activitiesAdapter = new ActivitiesAdapter(context, null, null) {
                @Override
                public void onLoadMore(int offset) {

                }
            };
            activitiesList.setAdapter(activitiesAdapter);
            // Tells RecyclerView that changes to the adapter's contents do not change the nested
            // list's own size.
            activitiesList.setHasFixedSize(true);
            activitiesList.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /**
     * Called from onBindViewHolder with the user id and the mode in effect at bind time.
     */
    public interface ActivityReportsListCallback {
        void onFetchActivities(int userId, boolean isOpen);
    }
}
