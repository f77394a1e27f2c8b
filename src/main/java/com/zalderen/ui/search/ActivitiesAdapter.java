/*
 * Shows activities in a RecyclerView, one item_activity row each, and reports taps through the
 * EventBus. Callers add data with addActivities, which redraws the whole list, and no method here
 * removes entries. onBindViewHolder first resets a recycled row's texts and vertical line, then
 * fills them from the item. It picks the date colour and text from the value DateUtils.compareDate
 * returns and from whether the activity is closed.
 */
package com.zalderen.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.event.QuickSearchItemClickEvent;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesViewHolder> {
    Context context;
    /**
     * Backing list. It is also passed whole as the third argument of every click event.
     */
    ArrayList<Activity.Out.Data> activities;
    boolean isPlannedActivities = false;

    public ActivitiesAdapter(Context context) {
        this.context = context;
        activities = new ArrayList<>();
    }

    /**
     * Appends after the existing items instead of replacing them. notifyDataSetChanged then
     * rebinds every visible row, not only the new ones.
     */
    public void addActivities(List<Activity.Out.Data> activities) {
        this.activities.addAll(activities);
        notifyDataSetChanged();
    }

    @Override
    public ActivitiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivitiesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(ActivitiesViewHolder holder, int position) {

        // Reset first because rows are recycled. Only the alert-colour branch below makes the line
        // visible again.
        holder.verticalLine.setVisibility(View.INVISIBLE);
        Activity.Out.Data item = activities.get(position);
        // A tap posts the item, the code 2 and the full activities list in the third slot, with
        // the other three slots null.
        holder.activityItem.setOnClickListener(v -> EventBus.getDefault().post(new QuickSearchItemClickEvent(item, 2, activities, null, null, null)));

        // Cleared before the null checks, so a missing description, client name or type shows
        // blank instead of the previous activity's text.
        holder.description.setText("");
        holder.name.setText("");
        holder.type.setText("");
        if (item.getDescription() != null) {
            holder.description.setText(item.getDescription());
        }
        if (item.getClient() != null) {
            if (item.getClient().getName() != null) {
                holder.name.setText(item.getClient().getName());
            }
        }
        if (item.getActivityType() != null) {
            holder.type.setText(item.getActivityType().getName());
        }

        // Any positive priority shows the icon. Zero or a negative value hides it but keeps its
        // space, since INVISIBLE is used rather than GONE.
        if (item.getPriority() > 0) {
            holder.iconPriority.setVisibility(View.VISIBLE);
        } else {
            holder.iconPriority.setVisibility(View.INVISIBLE);

        }

        // Only the first user gets an initials drawable, so an empty or null list clears the photo.
        if (item.getUsers() != null && item.getUsers().size() > 0) {
            holder.userPhoto.setImageDrawable(AppUtils.getUserInitialsDrawable(context, item.getUsers().get(0)));
        } else {
            holder.userPhoto.setImageDrawable(null);
        }


        if (item.getDate() != null) {

            String time = DateUtils.formatTimePerLocale(item.getDate(), AppUtils.getDefaultLocaleString());
            // A day-and-short-month label in the app's default locale, used whenever diff is not
            // 0.
            String date = DateUtils.getDateFormat("d MMM", AppUtils.getDefaultLocaleString()).format(item.getDate());
            // Example: with diff 0 the row shows the time and R.string.today in Background_I_100.
            // For an open activity, diff 1 stays Background_I_100, while any other value, say 3,
            // switches to Alert_main_100 and shows the vertical line.
            int diff = DateUtils.compareDate(item.getDate(), DateUtils.getDate());
            String stringDate = item.getStringDate();
            if (diff == 0) {
                holder.date.setTextColor(ContextCompat.getColor(context, R.color.Background_I_100));
                // Text is written only when the string date is non-empty. With a time present,
                // DateView gets both parts through its two-argument setText; otherwise it gets
                // only the today label.
                if (!TextUtils.isEmpty(stringDate)) {
                    if (item.getTime() != null) {

                        holder.date.setText(time, context.getString(R.string.today));
                    } else {
                        holder.date.setText(String.format("%s", context.getString(R.string.today)));
                    }
                }
            } else {
                // Closed activities get the neutral colour and no line, whatever the diff.
                if (!item.resolveIfActivityClosed()) {
                    if (diff == 1) {
                        holder.date.setTextColor(ContextCompat.getColor(context, R.color.Background_I_100));
                    } else {
                        holder.date.setTextColor(ContextCompat.getColor(context, R.color.Alert_main_100));
                        holder.verticalLine.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.date.setTextColor(ContextCompat.getColor(context, R.color.Background_I_100));
                }
                // Same rule as the diff 0 branch, but with the formatted day label in place of
                // today.
                if (!TextUtils.isEmpty(stringDate)) {
                    if (item.getTime() != null) {
                        holder.date.setText(time, date);
                    } else {
                        holder.date.setText(date);
                    }
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return activities.size();
    }

    public void setPlannedActivities(boolean plannedActivities) {
        isPlannedActivities = plannedActivities;
    }

}
