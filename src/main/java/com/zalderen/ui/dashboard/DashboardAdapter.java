/*
 * Shows a swipeable dashboard list that combines a caller-supplied header view, today's
 * appointments and open activities in one RecyclerView. initItemType splits positions into
 * consecutive ranges in itemTypes: header, subheader, appointment rows or an empty row, subheader,
 * activity rows or an empty row (omitted when the feature flag removes activities), and a show-all
 * row. It also sets count. getItemViewType and getItem resolve positions against those ranges.
 * update sorts and stores the data, then rebuilds the ranges. The delete methods remove one item,
 * decrement the server total and rebuild. Rows are bound only after update has set both data sets,
 * and taps and deletes go to the two listener interfaces.
 */
package com.zalderen.ui.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.AwesomeTextView;
import com.zalderen.util.custom_views.DateView;
import com.zalderen.util.custom_views.RegularTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DashboardAdapter extends RecyclerSwipeAdapter<DashboardAdapter.ViewHolder> {
    /**
     * Action name sent to the hosting fragment's callback when the show-all link is tapped.
     */
    public static final String ACTION_ACTIVITIES = "DashboardAdapter.action_activities";

    /**
     * View-type codes; they are stored as values in itemTypes and switched on when creating and
     * binding rows.
     */
    private static final int HEADER_ITEM = 0;
    private static final int SUB_HEADER_ITEM = 1;
    private static final int APPOINTMENT_ITEM = 2;
    private static final int ACTIVITY_ITEM = 3;
    private static final int EMPTY_ITEM = 4;
    private static final int SHOW_All_ITEM = 5;

    private ResponseWrapper<Appointment.Out.Data> appointment;
    private Activity.Out activity;
    private LayoutInflater layoutInflater;
    private View headerView;
    /**
     * Total row count; always equals the end of the last range built by initItemType.
     */
    private int count;
    /**
     * Maps each half-open range [start, end) to its view type. Insertion order matches position
     * order, so lookups can scan ranges from the top.
     */
    private Map<Pair<Integer, Integer>, Integer> itemTypes = new LinkedHashMap<>();
    private FeaturesHelper featuresHelper;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private User you;
    private OnDeleteListener onDeleteListener;

    /**
     * With no data yet, the layout is header, subheader, empty row, subheader, optional empty row
     * and show-all, which is 6 rows (5 when activities are removed); nothing is bound until update
     * runs.
     */
    public DashboardAdapter(User you, Context context, View headerView, OnDeleteListener onDeleteListener) {
        this.count = 0;
        this.layoutInflater = LayoutInflater.from(context);
        featuresHelper = new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata());
        this.context = context;
        this.headerView = headerView;
        this.onDeleteListener = onDeleteListener;
        this.you = you;
        initItemType(null, null);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public DashboardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_ITEM:
                // Every header position reuses the single view passed to the constructor rather
                // than inflating a new one.
                return new HeaderViewHolder(headerView);
            case SUB_HEADER_ITEM:
                return new SubheaderViewHolder(layoutInflater, parent);
            case APPOINTMENT_ITEM:
                return new ListViewHolder(layoutInflater, parent);
            case ACTIVITY_ITEM:
                return new ActivityViewHolder(layoutInflater, parent, R.layout.item_activity);
            case EMPTY_ITEM:
                return new EmptyViewHolder(layoutInflater, parent);
            case SHOW_All_ITEM:
                // The row-level listener does nothing; the tappable link inside the row gets its
                // listener in bindShowAll.
                return new ShowAllHolder(layoutInflater, parent, view -> {

                });
            default:
                return null;
        }
    }

    /**
     * Both data sets are dereferenced here, so update must have run first. Open swipe menus are
     * closed because positions shift once the ranges are rebuilt.
     */
    public void deletedAppointment(Appointment.Out.Data appointmentToRemove) {
        mItemManger.closeAllItems();
        // The metadata total is decremented so the subheader count stays in step with the removal,
        // since that count comes from the total and not the list size.
        appointment.getMetadata().setTotal(appointment.getMetadata().getTotal() - 1);
        appointment.getData().remove(appointmentToRemove);
        initItemType(appointment.getData(), activity.getData());
        notifyDataSetChanged();
    }

    /**
     * Mirrors deletedAppointment for the activity list; it likewise needs update to have run
     * first.
     */
    public void deletedActivity(Activity.Out.Data activityToRemove) {
        mItemManger.closeAllItems();
        activity.getMetadata().setTotal(activity.getMetadata().getTotal() - 1);
        activity.getData().remove(activityToRemove);
        initItemType(appointment.getData(), activity.getData());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DashboardAdapter.ViewHolder holder, final int position) {
        int rowType = getItemViewType(position);

        // Until update has stored both data sets, rows are left unbound; header rows are never
        // bound here because the caller owns that view.
        if (appointment != null && activity != null) {
            switch (rowType) {
                case SUB_HEADER_ITEM:
                    bindSubHeader(holder, position);
                    break;
                case APPOINTMENT_ITEM:
                    bindAppointment((ListViewHolder) holder, position);
                    break;
                case ACTIVITY_ITEM:
                    bindActivity((ActivityViewHolder) holder, position);
                    break;
                case EMPTY_ITEM:
                    bindEmptyView(holder, position);
                    break;
                case SHOW_All_ITEM:
                    bindShowAll(holder);
                    break;
            }
        }
    }

    /**
     * The appointment empty row always sits at position 2 (header 0, subheader 1), so any empty
     * row past 2 must be the activities one.
     */
    private void bindEmptyView(ViewHolder holder, int position) {
        ((AwesomeTextView) holder.itemView.findViewById(R.id.icon)).setText(R.string.fa_info_circle);
        ((RegularTextView) holder.itemView.findViewById(R.id.text)).setText(position > 2 ? R.string.no_activities : R.string.no_appointments);
    }

    private void bindShowAll(ViewHolder holder) {
        final RegularTextView showAllActivities = ((RegularTextView) holder.itemView.findViewById(R.id.show_all_activities));
        // When the feature flag removes activities, the link is hidden. It is also hidden when the
        // activity list is loaded but empty.
        if (!featuresHelper.shouldRemoveActivities()) {
            showAllActivities.setVisibility(View.VISIBLE);
            if (activity != null &&
                    activity.getMetadata() != null &&
                    activity.getData().size() == 0) {
                showAllActivities.setVisibility(View.GONE);
            }
            showAllActivities.setText(R.string.show_all_activities);
            // The context must be a BaseActivity; the action is routed through its current
            // fragment's interaction callback.
            showAllActivities.setOnClickListener(view -> TransactionUtils.sendActionToActivity(ACTION_ACTIVITIES, this.getClass().getSimpleName(), ((BaseActivity) context).getCurrentFragment().getFragmentInteractionCallback()));
        } else {
            showAllActivities.setVisibility(View.GONE);
        }
    }

    private void bindSubHeader(ViewHolder holder, int position) {
        final RegularTextView headerText = ((RegularTextView) holder.itemView.findViewById(R.id.text));
        StringBuilder title = new StringBuilder();
        // Position 1 is always the appointments subheader. The other subheader shows the
        // activities title, or stays blank when activities are removed.
        if (position == 1) {
            title.append(context.getString(R.string.my_appointments_today));
            title.append(" (");
            // The count is the server-side total, not the loaded list size; a total of 12 with 5
            // loaded rows shows "(12)".
            title.append(appointment != null && appointment.getMetadata() != null ? appointment.getMetadata().getTotal() : 0);
            title.append(")");
        } else {
            if (!featuresHelper.shouldRemoveActivities()) {
                title.append(context.getString(R.string.my_open_activities));
                title.append(" (");
                title.append(activity != null && activity.getMetadata() != null ? activity.getMetadata().getTotal() : 0);
                title.append(")");
            }
        }
        headerText.setText(title);
    }

    private void bindAppointment(final ListViewHolder vh, final int position) {
        final Appointment.Out.Data item = (Appointment.Out.Data) getItem(position);
        vh.dashboardItem.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onAppointmentClick(item);
            }
        });
        // Holders are recycled, so text fields are reset before each bind to avoid showing another
        // item's data.
        vh.you.setVisibility(View.VISIBLE);
        vh.icon.setText(R.string.fa_calendar);
        vh.description.setText(null);
        vh.name.setText(null);
        if (item != null) {
            if (item.getUsers() != null) {
                List<User> users = item.getUsers();
                // Shows the participant summary built by formSelected, measured against the
                // current user's id.
                vh.you.setText(
                        formSelected(context, users, you.getId()));
            }
            if (item.getDescription() != null) {
                vh.description.setText(item.getDescription());
            }
            if (item.getClient() != null) {
                if (item.getClient().getName() != null) {
                    vh.name.setText(item.getClient().getName());
                }
            }
            if (item.getDate() != null) {
                final String time = DateUtils.formatTimePerLocale(item.getDate(), AppUtils.getDefaultLocaleString());
                // The date cell always pairs the time with the "today" label for appointments.
                vh.date.setText(String.format("%s\n%s", time, context.getString(R.string.today)));
            }
        }
        vh.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        vh.trash.setOnClickListener(view -> {
            if (onDeleteListener != null && item != null) {
                onDeleteListener.onAppointmentDelete(item);
            }
        });
        // Registers the row with the swipe manager so its open or closed state follows the
        // position across recycling.
        mItemManger.bindView(vh.itemView, position);
    }

    private void bindActivity(final ActivityViewHolder vh, final int position) {
        final Activity.Out.Data item = (Activity.Out.Data) getItem(position);
        // The vertical line is hidden by default and shown only for activities dated on another
        // day.
        vh.verticalLine.setVisibility(View.INVISIBLE);
        vh.description.setText(null);
        vh.name.setText(null);
        vh.type.setText(null);
        vh.activityItem.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onActivityClick(item);
            }
        });
        if (item != null) {
            if (item.getDescription() != null) {
                vh.description.setText(item.getDescription());
            }

            if (item.getClient() != null) {
                if (item.getClient().getName() != null) {
                    vh.name.setText(item.getClient().getName());
                }
            }

            if (item.getActivityType() != null) {
                vh.type.setText(item.getActivityType().getName());
            }

            // The separator between client name and type is shown only when both are present, and
            // removed otherwise.
            if (item.getClient() != null && item.getActivityType() != null) {
                if (item.getClient() != null && item.getActivityType() != null) {
                    vh.verticalSeparator.setVisibility(View.VISIBLE);
                }
            } else {
                vh.verticalSeparator.setVisibility(View.GONE);
            }

            if (item.getPriority() > 0) {
                vh.iconPriority.setVisibility(View.VISIBLE);
            } else {
                vh.iconPriority.setVisibility(View.GONE);
            }

            // The photo slot shows the current user's initials, not data from the activity.
            if (!TextUtils.isEmpty(you.getName())) {
                vh.userPhoto.setImageDrawable(AppUtils.getUserInitialsDrawable(context, you));
                vh.userPhoto.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(item.getStringDate())) {
                final String time = DateUtils.formatTimePerLocale(item.getDate(), AppUtils.getDefaultLocaleString());
                final String dayAndWeek = DateUtils.getDateFormat("d MMM", AppUtils.getDefaultLocaleString()).format(item.getDate());
                // Activities due today use one colour and the "today" label. Others use the alert
                // colour and a "d MMM" day such as "5 Mar"; the time line is added only when the
                // activity has a time.
                if (DateUtils.compareDate(item.getDate(), DateUtils.getDate()) == 0) {
                    vh.date.setTextColor(ContextCompat.getColor(context, R.color.Background_I_100));
                    if (item.getTime() != null) {
                        vh.date.setText(String.format("%s\n%s", time, context.getString(R.string.today)));
                    } else {
                        vh.date.setText(String.format("%s", context.getString(R.string.today)));
                    }
                } else {
                    vh.verticalLine.setVisibility(View.VISIBLE);
                    vh.date.setTextColor(ContextCompat.getColor(context, R.color.Alert_main_100));
                    if (item.getTime() != null) {
                        vh.date.setText(String.format("%s\n%s", time, dayAndWeek));
                    } else {
                        vh.date.setText(String.format("%s", dayAndWeek));
                    }
                }
            }
        }
        vh.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        vh.trash.setOnClickListener(view -> {
            if (onDeleteListener != null && item != null) {
                onDeleteListener.onActivityDelete(item);
            }
        });
        mItemManger.bindView(vh.itemView, position);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (Map.Entry<Pair<Integer, Integer>, Integer> type : itemTypes.entrySet()) {
            int start = type.getKey().first;
            int end = type.getKey().second;
            if (position >= start && position < end) {
                return type.getValue();
            }
        }
        throw new RuntimeException("Undefined position: " + position + ", available: " + itemTypes);
    }

    /**
     * The index within the matched range is position minus start. With 3 appointments at [2,5),
     * position 4 returns appointment index 2. Every range that is not an appointment range reads
     * the activity list, so this is only meaningful for appointment and activity rows.
     */
    private Object getItem(int position) {
        for (Map.Entry<Pair<Integer, Integer>, Integer> type : itemTypes.entrySet()) {
            int start = type.getKey().first;
            int end = type.getKey().second;
            if (position >= start && position < end) {
                return (APPOINTMENT_ITEM == type.getValue() ? appointment.getData() : activity.getData()).get(position - start);
            }
        }
        return null;
    }

    public void update(ResponseWrapper<Appointment.Out.Data> appointment, Activity.Out activity) {
        // Sorts the caller's appointment list in place by date; each appointment needs a non-null
        // date or the comparator throws.
        Collections.sort(appointment.getData(), (appointment1, appointment2) -> appointment1.getDate().compareTo(appointment2.getDate()));
        // The ranges are rebuilt from the new lists before the fields are replaced and the list
        // refreshed.
        initItemType(appointment.getData(), activity.getData());
        this.appointment = appointment;
        this.activity = activity;
        mItemManger.closeAllItems();
        notifyDataSetChanged();
    }

    public ArrayList<Activity.Out.Data> getList() {
        // The raw cast requires the activity data to be an ArrayList at runtime; otherwise a
        // ClassCastException is thrown.
        return (ArrayList) activity.getData();
    }

    public ArrayList<Appointment.Out.Data> getAppointmentList() {
        // Same runtime requirement as getList, for the appointment data.
        return (ArrayList) appointment.getData();
    }

    // Maps each position range [start, end) to its view type and sets the total item count.
    private void initItemType(List<Appointment.Out.Data> appointment, List<Activity.Out.Data> activity) {
        // Each range starts where the previous one ended. With 3 appointments and 2 activities:
        // header [0,1), subheader [1,2), appointments [2,5), subheader [5,6), activities [6,8),
        // show-all [8,9), so count is 9.
        itemTypes.clear();
        Pair<Integer, Integer> current = new Pair<>(0, 1);
        itemTypes.put(current, HEADER_ITEM);
        current = new Pair<>(current.second, current.second + 1);
        itemTypes.put(current, SUB_HEADER_ITEM);
        // A null or empty list still takes one position, filled by the empty-state row.
        if (appointment == null || appointment.size() == 0) {
            current = new Pair<>(current.second, current.second + 1);
            itemTypes.put(current, EMPTY_ITEM);
        } else {
            current = new Pair<>(current.second, current.second + appointment.size());
            itemTypes.put(current, APPOINTMENT_ITEM);
        }
        current = new Pair<>(current.second, current.second + 1);
        itemTypes.put(current, SUB_HEADER_ITEM);
        // When activities are removed, their subheader is still added but no rows follow it, so
        // show-all comes next.
        if (!featuresHelper.shouldRemoveActivities()) {
            if (activity == null || activity.size() == 0) {
                current = new Pair<>(current.second, current.second + 1);
                itemTypes.put(current, EMPTY_ITEM);
            } else {
                current = new Pair<>(current.second, current.second + activity.size());
                itemTypes.put(current, ACTIVITY_ITEM);
            }
        }
        current = new Pair<>(current.second, current.second + 1);
        itemTypes.put(current, SHOW_All_ITEM);
        count = current.second;
    }

    /**
     * Builds a participant label. The current user becomes the localized "you" plus ", ". The
     * first other user supplies the name, and each later non-current user adds to a "+N" suffix.
     * For example, the current user and three others give "you, X +2". A null list returns an
     * empty string.
     */
    public String formSelected(Context context, List<User> usersAdd, int idYou) {
        int moreUsers = 0;
        String name = "";
        String you = "";
        String result = "";

        if (usersAdd != null) {
            for (User user : usersAdd) {
                if (user.getId() == idYou) {
                    you = context.getResources().getString(R.string.you) + ", ";
                } else {
                    if (TextUtils.isEmpty(name)) {
                        name = user.getName();
                    } else {
                        moreUsers++;
                    }
                }
            }
            if (TextUtils.isEmpty(name)) {
                // With no other named participant, the separator is dropped so the current user
                // alone reads just "you".
                you = you.replace(", ", "");
            }
            result = you + name + (moreUsers != 0 ? " +" + moreUsers : "");
        }
        return result;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row reports the same swipe container id, which each swipeable row layout is
        // expected to contain.
        return R.id.swipe_layout;
    }


    /**
     * Implemented by the screen that performs the deletion; it is called with the tapped row's
     * item.
     */
    public interface OnDeleteListener {
        void onAppointmentDelete(Appointment.Out.Data data);

        void onActivityDelete(Activity.Out.Data data);
    }

    /**
     * Receives taps on appointment and activity rows with the bound item.
     */
    public interface OnItemClickListener {
        void onActivityClick(Activity.Out.Data data);

        void onAppointmentClick(Appointment.Out.Data data);
    }

    /**
     * Common holder type, so onCreateViewHolder can return any row kind through one signature.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Wraps the externally supplied header view without inflating anything.
     */
    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class SubheaderViewHolder extends ViewHolder {
        public SubheaderViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(layoutInflater.inflate(R.layout.dashboard_list_subheader, parent, false));
        }
    }


    /**
     * Appointment row holder; it looks up the swipe container, the trash action and the text
     * fields once at creation.
     */
    public static class ListViewHolder extends ViewHolder {
        SwipeLayout swipeLayout;
        private DateView date;
        private AwesomeTextView icon;
        private TextView description;
        private TextView name;
        private ImageView userPhoto;
        private TextView you;
        private View trash;
        private RelativeLayout dashboardItem;

        public ListViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(layoutInflater.inflate(R.layout.dashboard_list_item, parent, false));
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            date = (DateView) itemView.findViewById(R.id.date_view);
            icon = (AwesomeTextView) itemView.findViewById(R.id.icon);
            description = (TextView) itemView.findViewById(R.id.description);
            name = (TextView) itemView.findViewById(R.id.name);
            userPhoto = itemView.findViewById(R.id.user_photo);
            you = (TextView) itemView.findViewById(R.id.you);
            trash = itemView.findViewById(R.id.trash);
            dashboardItem = (RelativeLayout) itemView.findViewById(R.id.dashboard_item);
        }
    }

    private static class ActivityViewHolder extends ViewHolder {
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
        public View verticalLine;
        public View verticalSeparator;

        /**
         * The activity row layout is passed in by the caller; this adapter uses item_activity.
         */
        public ActivityViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int item) {
            super(layoutInflater.inflate(item, parent, false));
            row = itemView.findViewById(R.id.row);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_layout);
            content = itemView.findViewById(R.id.content);
            date = (DateView) itemView.findViewById(R.id.date_view);
            description = (TextView) itemView.findViewById(R.id.description);
            name = (TextView) itemView.findViewById(R.id.name);
            userPhoto = itemView.findViewById(R.id.user_photo);
            trash = itemView.findViewById(R.id.trash);
            activityItem = (ViewGroup) itemView.findViewById(R.id.activity_item);
            time = (TextView) itemView.findViewById(R.id.time);
            type = (TextView) itemView.findViewById(R.id.type);
            iconPriority = (TextView) itemView.findViewById(R.id.priority_icon);
            verticalLine = itemView.findViewById(R.id.vertical_line);
            verticalSeparator = itemView.findViewById(R.id.vertical_separator);
            // The date cell's background is made transparent so the row layout shows through.
            date.setBackgroundColor(ContextCompat.getColor(parent.getContext(), android.R.color.transparent));
        }
    }

    public static class EmptyViewHolder extends ViewHolder {
        EmptyViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            super(layoutInflater.inflate(R.layout.dashboard_no_events, parent, false));
        }
    }

    public static class ShowAllHolder extends ViewHolder {
        /**
         * The given listener is attached to the whole row view.
         */
        ShowAllHolder(LayoutInflater layoutInflater, ViewGroup parent, View.OnClickListener onClickListener) {
            super(layoutInflater.inflate(R.layout.dashboard_show_all, parent, false));
            itemView.setOnClickListener(onClickListener);
        }
    }
}
