/*
 * Shows a paged list of activities grouped under day headers. Rows can be swiped to reveal a
 * delete control, closed activities get their own style, and a placeholder row appears when the
 * list is empty. Callers feed data through update, add, deletedActivity or clearAdapter, which
 * keep two lists in step: activitiesOnly holds just the activities, while activities mixes in the
 * date header strings built by handleHeaders. getItemViewType picks a row kind from the entry's
 * class and closed state, and onBindViewHolder sends it to the matching bind method. A scroll
 * listener asks the subclass for more data through onLoadMore, and the loading flag blocks repeat
 * requests until add or update clears it.
 */
package com.zalderen.ui.activities.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.zalderen.R;
import com.zalderen.data.model.BaseItem;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.event.ShowActivityEvent;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.custom_views.DateView;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply only onLoadMore. The swipe library's mItemManger tracks which rows are swiped
 * open.
 */
public abstract class ActivitiesAdapter extends RecyclerSwipeAdapter<ActivitiesAdapter.ViewHolder> {

    /**
     * View type codes. HEADER rows hold a date label String, activity rows hold an
     * Activity.Out.Data, and EMPTY_ITEM holds nothing.
     */
    private static final int ACTIVITY_ITEM = 0;
    private static final int EMPTY_ITEM = 1;
    private static final int CLOSED_ACTIVITY_ITEM = 2;
    private static final int HEADER = 3;
    private final Context context;
    /**
     * Rows in display order, with String headers mixed in among Activity.Out.Data items.
     */
    private List<Object> activities;
    /**
     * The same activities without headers. It supplies indexOf positions and the ShowActivityEvent
     * list, and it is the source for rebuilding after a delete.
     */
    private List<Activity.Out.Data> activitiesOnly;
    /**
     * Number of activities under each header label. It keeps growing across add calls and is
     * cleared before every full rebuild.
     */
    private HashMap<String, Integer> groupItemsCount;
    /**
     * Label of the last header emitted. It carries over between add calls, so a page that
     * continues the previous day adds no second header for that day.
     */
    private String lastGroup;
    private OnItemListener onItemListener;
    private LayoutInflater layoutInflater;
    private boolean priorityTab;

    /**
     * Set when onLoadMore is requested and cleared by add or update, so only one page request is
     * pending at a time.
     */
    private boolean loading = false;

    public ActivitiesAdapter(Context context, final RecyclerView listView, OnItemListener onItemListener) {

        this.context = context;
        this.onItemListener = onItemListener;
        activities = new ArrayList<>();
        activitiesOnly = new ArrayList<>();
        groupItemsCount = new HashMap<>();
        lastGroup = "";
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Paging is wired only when the list uses a LinearLayoutManager, since it needs the child
        // count and the first visible position.
        if (listView != null && listView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) listView.getLayoutManager();
            listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Any scroll, in either direction, closes every swiped-open row.
                    closeAllItems();
                    if (dy > 0) {
                        int visibleItemCount = linearLayoutManager.getChildCount();
                        int totalItemCount = linearLayoutManager.getItemCount();
                        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                        // Fires once the last row is on screen. For example, with 8 rows visible
                        // starting at position 42 out of 50, 8 + 42 >= 50. The count passed on
                        // includes header rows, or is 1 when only the placeholder is shown.
                        if (!loading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                            loading = true;
                            onLoadMore(totalItemCount);
                        }
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Closed and open activities share one layout, and ClosedActivityViewHolder restyles it
        // once at creation. Separate view types keep recycled holders from mixing the two styles.
        switch (viewType) {
            case ACTIVITY_ITEM:
                return new ActivityViewHolder(layoutInflater, parent, R.layout.item_activity);
            case EMPTY_ITEM:
                return new EmptyViewHolder(layoutInflater, parent);
            case CLOSED_ACTIVITY_ITEM:
                return new ClosedActivityViewHolder(layoutInflater, parent, R.layout.item_activity);
            case HEADER:
                return new HeaderItemHolder(LayoutInflater.from(context).inflate(R.layout.item_activity_header, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder cast in each branch matches the class that onCreateViewHolder builds for that
        // type.
        switch (getItemViewType(position)) {
            case ACTIVITY_ITEM:
                bindActivity(holder, position, false);
                break;
            case CLOSED_ACTIVITY_ITEM:
                bindActivity(holder, position, true);
                break;
            case EMPTY_ITEM:
                bindEmptyView((EmptyViewHolder) holder);
                break;
            case HEADER:
                bindHeader((HeaderItemHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list maps to the single placeholder row that getItemCount reports.
        if (activities == null || activities.size() == 0) {
            return EMPTY_ITEM;
        }
        if (activities.get(position) instanceof Activity.Out.Data) {
            // Closed state picks between the two activity styles; any entry that is not an
            // activity is a header String.
            if (((Activity.Out.Data) activities.get(position)).resolveIfActivityClosed()) {
                return CLOSED_ACTIVITY_ITEM;
            }
            return ACTIVITY_ITEM;
        }
        return HEADER;
    }

    @Override
    public int getItemCount() {
        // Reports 1 for an empty list so the placeholder row is still shown.
        return activities.isEmpty() ? 1 : activities.size();
    }

    private void bindEmptyView(final EmptyViewHolder holder) {
        // The placeholder starts INVISIBLE in its holder and is shown here. Its button forwards
        // taps to onNewItem when a listener is set.
        if (activities != null) {
            holder.activitiesEmpty.setVisibility(View.VISIBLE);
            holder.createActivityButton.setVisibility(View.VISIBLE);
        }
        holder.createActivityButton.setOnClickListener(v -> {
            if (onItemListener != null)
                onItemListener.onNewItem();
        });
    }

    private void bindHeader(final HeaderItemHolder holder, int position) {
        final String group = (String) activities.get(position);
        // Shows the label, the middle_dot string and the group's count, so two items under label L
        // read as L, the dot, then 2.
        holder.label.setText(group + " " + context.getString(R.string.middle_dot) + " " + String.valueOf(groupItemsCount.get(group)));
        // The priority info control appears only on the first row of the priority tab. Every other
        // header hides it, because holders are recycled.
        if (position == 0 && priorityTab) {
            holder.aboutPriority.setVisibility(View.VISIBLE);
            holder.aboutPriority.setOnClickListener(v -> onItemListener.onPriorityInfo());
        } else {
            holder.aboutPriority.setVisibility(View.GONE);
        }
    }

    private void bindActivity(final ViewHolder holder, final int position, boolean closedActivityItem) {
        final ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
        // Reset on every bind because holders are recycled. bindDate shows it again for open items
        // whose date comparison is neither 0 nor 1.
        activityViewHolder.verticalLine.setVisibility(View.INVISIBLE);
        final Activity.Out.Data item = (Activity.Out.Data) getItem(position);

        if (item.getDescription() != null)
            activityViewHolder.description.setText(item.getDescription());

        if (item.getClient() != null && item.getClient().getName() != null)
            activityViewHolder.name.setText(item.getClient().getName());

        if (item.getActivityType() != null) {
            activityViewHolder.type.setText(item.getActivityType().getName());
        }

        // The separator between client name and type is shown only when both are present.
        if (item.getClient() == null || item.getActivityType() == null) {
            activityViewHolder.verticalSeparator.setVisibility(View.GONE);
        } else if (item.getClient() != null && item.getActivityType() != null) {
            activityViewHolder.verticalSeparator.setVisibility(View.VISIBLE);
        }

        togglePriority(activityViewHolder, item);
        bindUserPhoto(activityViewHolder, item);
        bindDate(closedActivityItem, activityViewHolder, item);
        // Index among the activities alone, skipping headers, to match the list sent with
        // ShowActivityEvent.
        int activityPosition = activitiesOnly.indexOf(item);
        handleEvents(activityViewHolder, item, activityPosition);
        // Lets the swipe library restore this row's open or closed state on the recycled view.
        mItemManger.bindView(holder.itemView, position);
    }

    private void handleEvents(ActivityViewHolder activityViewHolder, final Activity.Out.Data item, final int activityPosition) {
        activityViewHolder.activityItem.setOnClickListener(v -> {
            if (onItemListener != null)
                onItemListener.onItem(item);
        });

        // Tapping the row posts a ShowActivityEvent carrying the item, the header-free activity
        // list and the item's index in that list.
        activityViewHolder.activityItem.setOnClickListener(v -> EventBus.getDefault().post(new ShowActivityEvent(item, activitiesOnly, activityPosition)));

        // LayDown keeps the trash view fixed under the row while the surface slides over it.
        activityViewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        // Deletion is left to the listener; the adapter's rows change only when deletedActivity is
        // called.
        activityViewHolder.trash.setOnClickListener(v -> {
            if (onItemListener != null)
                onItemListener.onDelete(item);
        });
    }

    private void bindUserPhoto(ActivityViewHolder activityViewHolder, Activity.Out.Data item) {
        // Only the first user in the list is drawn, as an initials image.
        if (!AppUtils.isNullOrEmpty(item.getUsers())) {
            activityViewHolder.userPhoto.setImageDrawable(AppUtils.getUserInitialsDrawable(context, item.getUsers().get(0)));
        }
    }

    private void togglePriority(ActivityViewHolder activityViewHolder, Activity.Out.Data item) {
        // Any positive priority shows the icon; zero or a negative value hides it.
        if (item.getPriority() > 0) {
            activityViewHolder.iconPriority.setVisibility(View.VISIBLE);
        } else {
            activityViewHolder.iconPriority.setVisibility(View.GONE);
        }
    }

    /**
     * Picks text and colour from DateUtils.compareDate against the current date. A result of 0
     * shows the today label, with the time when one is set, in the normal colour. Any other result
     * shows the short d MMM date. For open items, a result of 1 keeps the normal colour, while
     * anything else switches to the alert colour and shows the vertical line. Closed items keep
     * their existing colour on that path.
     */
    private void bindDate(boolean closedActivityItem, ActivityViewHolder activityViewHolder, Activity.Out.Data item) {
        if (item.getDate() != null) {
            String time = DateUtils.formatTimePerLocale(item.getDate(), AppUtils.getDefaultLocaleString());
            String date = DateUtils.getDateFormat("d MMM", AppUtils.getDefaultLocaleString()).format(item.getDate());
            int dateResult = DateUtils.compareDate(item.getDate(), DateUtils.getDate());
            // Text is written only when the item has a non-empty string date. getTime decides
            // whether the time is shown next to the date.
            String dateText = item.getStringDate();
            if (dateResult == 0) {
                activityViewHolder.date.setTextColor(ContextCompat.getColor(context, R.color.Background_I_100));
                if (!TextUtils.isEmpty(dateText)) {
                    if (item.getTime() != null) {
                        activityViewHolder.date.setText(time, context.getString(R.string.today));

                    } else {
                        activityViewHolder.date.setText(String.format("%s", context.getString(R.string.today)));
                    }
                }
            } else {
                if (!closedActivityItem) {
                    if (dateResult == 1) {
                        activityViewHolder.date.setTextColor(ContextCompat.getColor(context, R.color.Background_I_100));
                    } else {
                        activityViewHolder.date.setTextColor(ContextCompat.getColor(context, R.color.Alert_main_100));
                        activityViewHolder.verticalLine.setVisibility(View.VISIBLE);
                    }
                }
                if (!TextUtils.isEmpty(dateText)) {
                    if (item.getTime() != null) {
                        activityViewHolder.date.setText(time, date);
                    } else {
                        activityViewHolder.date.setText(date);
                    }
                }
            }
        }
    }

    /**
     * Returns null while the list is empty, which is the placeholder position.
     */
    public Object getItem(int position) {
        return (activities == null || activities.isEmpty()) ? null : activities.get(position);
    }

    /**
     * Receives the current row count, headers included. loading stays set until add or update
     * runs.
     */
    public abstract void onLoadMore(int totalItemCount);

    /**
     * Rebuilds every row from activitiesOnly, because removing one item can empty a group or
     * change its count. lastGroup and the counts are reset first so the first header is emitted
     * again.
     */
    public void deletedActivity(BaseItem item) {
        mItemManger.closeAllItems();
        activitiesOnly.remove(item);
        lastGroup = "";
        groupItemsCount.clear();
        activities.clear();
        activities.addAll(handleHeaders(activitiesOnly));
        notifyDataSetChanged();
    }

    /**
     * Appends a page. Headers continue from lastGroup and counts keep adding up, and
     * notifyDataSetChanged rebinds the existing headers so they show the new counts.
     */
    public void add(List<Activity.Out.Data> activities) {
        if (activities == null || activities.size() <= 0) return;
        activitiesOnly.addAll(activities);
        this.activities.addAll(handleHeaders(activities));
        notifyDataSetChanged();
        loading = false;
    }

    /**
     * Replaces all data, resetting header state before the rebuild so old labels and counts are
     * not carried over. The list passed in must not be null.
     */
    public void update(List<Activity.Out.Data> activities) {
        lastGroup = "";
        groupItemsCount.clear();
        activitiesOnly.clear();
        activitiesOnly.addAll(activities);
        this.activities.clear();
        this.activities.addAll(handleHeaders(activities));
        notifyDataSetChanged();
        loading = false;
    }

    /**
     * Empties both lists, so getItemCount falls back to the placeholder row.
     */
    public void clearAdapter() {
        lastGroup = "";
        groupItemsCount.clear();
        activitiesOnly.clear();
        activities.clear();
        notifyDataSetChanged();
    }

    /**
     * Walks the activities in order and emits a header String whenever the formatted day label
     * differs from the one before. For days A, A, B with lastGroup empty, it returns [A, a1, a2,
     * B, b1] and sets the counts to A=2 and B=1. Items of one day that are not adjacent get a
     * second header, and both headers show the combined count. lastGroup and groupItemsCount are
     * updated as it goes.
     */
    private List<Object> handleHeaders(List<Activity.Out.Data> activities) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < activities.size(); i++) {

            // The label holds weekday, day, month and year in the default locale, so each calendar
            // day gets a different label.
            final String group = DateUtils.formatDate(activities.get(i).getDate(), "EEEE d MMM yyyy", AppUtils.getDefaultLocaleString());
            if (!group.equals(lastGroup)) {
                list.add(group);
            }

            list.add(activities.get(i));
            if (groupItemsCount.containsKey(group)) {
                groupItemsCount.put(group, groupItemsCount.get(group) + 1);
            } else {
                groupItemsCount.put(group, 1);
            }
            lastGroup = group;
        }

        return list;
    }

    /**
     * Read when headers are bound, so a change shows only after the list is refreshed.
     */
    public void setPriorityTab(boolean priorityTab) {
        this.priorityTab = priorityTab;
    }

    /**
     * Count of activities alone, leaving out headers and the placeholder.
     */
    public int getActivitiesOnlyCount() {
        return activitiesOnly.size();
    }
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

    /**
     * Callbacks to the hosting screen: onDelete gets the trash tap, onNewItem the placeholder
     * button, and onPriorityInfo the header's priority control.
     */
    public interface OnItemListener {
        void onItem(BaseItem item);

        void onDelete(BaseItem item);

        void onNewItem();

        void onPriorityInfo();
    }

    /**
     * Common base type so the swipe adapter can hold all four row kinds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ActivityViewHolder extends ViewHolder {

        public View row;
        public SwipeLayout swipeLayout;
        public View content;
        public DateView date;
        public TextView description;
        public TextView name;
        public ImageView userPhoto;
        public View trash;
        public ViewGroup activityItem;
        public TextView time;
        public TextView type;
        public TextView iconPriority;
        public View verticalSeparator;
        /**
         * Private, yet the adapter can reach it because nested classes share access with their
         * outer class.
         */
        private View verticalLine;


        public ActivityViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int resource) {
            super(layoutInflater.inflate(resource, parent, false));
            row = itemView.findViewById(R.id.row);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            content = itemView.findViewById(R.id.content);
            date = (DateView) itemView.findViewById(R.id.date_view);
            description = (TextView) itemView.findViewById(R.id.description);
            name = (TextView) itemView.findViewById(R.id.name);
            userPhoto = (ImageView) itemView.findViewById(R.id.image_view);
            trash = itemView.findViewById(R.id.trash);
            activityItem = (ViewGroup) itemView.findViewById(R.id.activity_item);
            time = (TextView) itemView.findViewById(R.id.time);
            type = (TextView) itemView.findViewById(R.id.type);
            iconPriority = (TextView) itemView.findViewById(R.id.priority_icon);
            verticalLine = itemView.findViewById(R.id.vertical_line);
            verticalSeparator = itemView.findViewById(R.id.vertical_separator);

            // Makes the DateView background transparent, whatever the layout gives it.
            date.setBackgroundColor(ContextCompat.getColor(parent.getContext(), android.R.color.transparent));
        }
    }

    /**
     * Greys out and italicises the text once at creation. The styling can stay with the holder
     * because closed items have their own view type and are never bound as open ones.
     */
    public static class ClosedActivityViewHolder extends ActivityViewHolder {
        public ClosedActivityViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int resource) {
            super(layoutInflater, parent, resource);

            Typeface mediumTypeface = FontCache.getTypeface(parent.getContext().getString(R.string.medium_italic_font_path), parent.getContext());
            Typeface typeface = FontCache.getTypeface(parent.getContext().getString(R.string.italic_font_path), parent.getContext());
            description.setTypeface(mediumTypeface);
            name.setTypeface(typeface);
            type.setTypeface(typeface);
            description.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.greyish_list_item_foreground));
            name.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.greyish_list_item_foreground));
            type.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.greyish_list_item_foreground));
            content.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.greyish_list_item_background));
            row.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.greyish_list_item_background));
        }
    }

    public static class EmptyViewHolder extends ViewHolder {

        private LinearLayout activitiesEmpty;
        private LinearLayout createActivityButton;

        public EmptyViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(layoutInflater.inflate(R.layout.activities_empty, parent, false));
            activitiesEmpty = (LinearLayout) itemView.findViewById(R.id.activities_empty);
            // Kept hidden until bindEmptyView shows it.
            activitiesEmpty.setVisibility(View.INVISIBLE);
            createActivityButton = (LinearLayout) itemView.findViewById(R.id.create_activity);
        }
    }

    /**
     * Holds the date label and the priority info control of a group header.
     */
    public static class HeaderItemHolder extends ViewHolder {
        TextView label;
        View aboutPriority;

        public HeaderItemHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.label);
            aboutPriority = itemView.findViewById(R.id.about_priority);
        }
    }
}
