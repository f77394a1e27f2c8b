/*
 * Shows a company's activities and appointments as RecyclerView rows and narrows them with a text
 * filter. The adapter keeps two lists: the full list given to the constructor, and a displayed
 * list that the filter replaces. All binding, the item count and click handling read only the
 * displayed list. Each row picks its icon, title, date line, priority mark, avatar and colours
 * from the item's appointment, closed, opened and date state. Clicks go to a single
 * OnActivityClickListener that callers attach and detach.
 */
package com.zalderen.ui.company.activity.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalderen.R;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.custom_views.CustomTextView;
import com.zalderen.util.custom_views.MediumTextView;
import com.zalderen.util.custom_views.RegularTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityAppointmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Full, unfiltered source list; the filter always searches this one, never the displayed list.
     */
    private List<Activity.Out.Data> activityList;
    /**
     * List currently shown; starts as the same instance as activityList and is swapped for the
     * filter's result on each publish.
     */
    private List<Activity.Out.Data> filteredActivityList;
    private boolean isOpenActivity;
    private OnActivityClickListener listener;

    ActivityAppointmentsAdapter(Context context, List<Activity.Out.Data> activityList, boolean isOpenActivity) {
        this.context = context;
        this.activityList = activityList;
        this.filteredActivityList = activityList;
        this.isOpenActivity = isOpenActivity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_company, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The position indexes the filtered list, matching getItemCount, so filtering changes
        // which item each position refers to.
        bindActivity((ViewHolder) viewHolder, filteredActivityList.get(position));
    }

    @Override
    public int getItemCount() {
        return filteredActivityList.size();
    }

    private void bindActivity(ViewHolder holder, final Activity.Out.Data activity) {
        // Appointments are judged by their end date, other activities by their single date; an
        // item counts as expired once that date has passed or it is closed.
        Date date = activity.isAppointment() ? activity.getEndDate() : activity.getDate();

        boolean isExpired = DateUtils.isPassedDate(date) || activity.isClosed();

        // Rows are recycled, so the overdue marker is hidden first and only re-shown below for
        // open, overdue activities.
        holder.backgroundView.setVisibility(View.INVISIBLE);

        if (activity.isAppointment()) {
            holder.icon.applyFont("fonts/FontAwesome.otf");
            holder.icon.setText(context.getString(R.string.fa_calendar));
        } else {
            holder.icon.applyFont("fonts/upicons.ttf");
            holder.icon.setText(context.getString(R.string.up_activity_list));
        }

        // Title prefers the description, then the subject, and is otherwise set to empty so text
        // from a recycled row does not remain.
        if(!TextUtils.isEmpty(activity.getDescription())) {
            holder.title.setText(activity.getDescription());
        } else if (!TextUtils.isEmpty(activity.getSubject())) {
            holder.title.setText(activity.getSubject());
        } else {
            holder.title.setText("");
        }

        date = activity.isAppointment() ?  activity.getEndDate() : activity.getDate();
        if (date != null) {
            // The date line is the date formatted as day, short month and four-digit year in the
            // default locale, then " | " and the activity type name. With no type, the line ends
            // after the separator.
            String activityTypeText = activity.getActivityType() != null ? activity.getActivityType().getName() : "";
            holder.dateType.setText(DateUtils.dateToString(date, "d MMM yyyy", AppUtils.getDefaultLocaleString()).concat(" | ").concat(activityTypeText));
        } else {
            holder.dateType.setText("");
        }

        // Any positive priority shows the marker; zero or negative hides it without reserving
        // space.
        if (activity.getPriority() > 0) {
            holder.iconPriority.setVisibility(View.VISIBLE);
        } else {
            holder.iconPriority.setVisibility(View.GONE);
        }

        // Only the first user is used. If that user has a name but no avatar URL, an initials
        // drawable is shown. Clearing Glide first stops a load started for a previous item in this
        // recycled row from overwriting it.
        if (!AppUtils.isNullOrEmpty(activity.getUsers()) && !TextUtils.isEmpty(activity.getUsers().get(0).getName()) && TextUtils.isEmpty(activity.getUsers().get(0).getUserAvatar())) {
            Glide.with(context).clear(holder.avatar);
            holder.avatar.setImageDrawable(AppUtils.getUserInitialsDrawable(context, activity.getUsers().get(0)));
        } else {
            if (activity.getUsers() != null && activity.getUsers().size() > 0 && !TextUtils.isEmpty(activity.getUsers().get(0).getUserAvatar()) ) {
                // Thumbnail parameters are appended with "&", so the stored avatar URL is expected
                // to already carry a query string.
                String secondString = activity.getUsers().get(0).getUserAvatar().concat("&inline=true");
                secondString = secondString.concat("&thumbnail=true");

                Glide.with(context).load(secondString).apply(RequestOptions.circleCropTransform()).into(holder.avatar);
            } else {
                Glide.with(context).clear(holder.avatar);
                holder.avatar.setImageDrawable(null);
            }
        }


        // Appointments and closed items turn grey and italic when expired, and use the normal
        // colours otherwise.
        if(activity.isAppointment() || activity.isClosed()) {
            holder.activityItemHolder.setBackgroundColor(isExpired ? ContextCompat.getColor(context, R.color.greyish_list_item_background) : ContextCompat.getColor(context, R.color.Background_A_100));
            holder.iconPriority.setTextColor(isExpired ? ContextCompat.getColor(context, R.color.greyish_list_item_foreground) : ContextCompat.getColor(context, R.color.item_title));
            holder.icon.setTextColor(isExpired ? ContextCompat.getColor(context, R.color.greyish_list_item_foreground) : ContextCompat.getColor(context, R.color.item_title));
            holder.dateType.setTextColor(isExpired ? ContextCompat.getColor(context, R.color.greyish_list_item_foreground) : ContextCompat.getColor(context, R.color.item_title));
            holder.dateType.setItalic(context, isExpired);
            holder.title.setTextColor(isExpired ? ContextCompat.getColor(context, R.color.greyish_list_item_foreground) : ContextCompat.getColor(context, R.color.item_title));
            holder.title.setItalic(context, isExpired);
        } else if (activity.isOpened()) {
            holder.activityItemHolder.setBackgroundColor(ContextCompat.getColor(context, R.color.Background_A_100));
            holder.iconPriority.setTextColor(ContextCompat.getColor(context, R.color.item_title));
            holder.icon.setTextColor(ContextCompat.getColor(context, R.color.item_title));
            holder.dateType.setTextColor(ContextCompat.getColor(context, R.color.item_title));
            holder.dateType.setItalic(context, false);
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.item_title));
            holder.title.setItalic(context, false);
            if (activity.getDate() != null && DateUtils.isPassedDate(activity.getDate())) {
                holder.dateType.setTextColor(ContextCompat.getColor(context, R.color.Alert_main_90));
                holder.backgroundView.setVisibility(View.VISIBLE);
            }
        }

        // The listener field is read when the click happens, not at bind time, so attaching or
        // detaching it later applies to rows already on screen.
        holder.activityItemHolder.setOnClickListener(v -> listener.onActivityClick(activity));
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the main thread,
        // so the displayed list and notifyDataSetChanged are only touched on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Activity.Out.Data> resultList;
                // An empty query restores the full list instance itself rather than a copy.
                if (charString.isEmpty()) {
                    resultList = activityList;
                } else {
                    List<Activity.Out.Data> filteredList = new ArrayList<>();
                    for (Activity.Out.Data row : activityList) {
                        // Matching is a case-insensitive substring test on the description only.
                        // Rows without a description never match, even though their title may show
                        // the subject.
                        if (row.getDescription() != null && row.getDescription().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filteredResults = new FilterResults();
                filteredResults.values = resultList;
                return filteredResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredActivityList = (ArrayList<Activity.Out.Data>) filterResults.values;
                // The whole list is refreshed, since the old and new positions have no item-level
                // mapping.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Both getters return the live lists the adapter uses, not copies.
     */
    public List<Activity.Out.Data> getActivityList() {
        return activityList;
    }

    public List<Activity.Out.Data> getFilteredActivityList() {
        return filteredActivityList;
    }

    void addOnActivityClickListener(OnActivityClickListener listener) {
        this.listener = listener;
    }

    void removeOnActivityClickListener() {
        listener = null;
    }

    public interface OnActivityClickListener {
        void onActivityClick(Activity.Out.Data activity);
    }

    /**
     * Fields are filled by the generated binding when ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.background_view)
        View backgroundView;

        @BindView(R.id.icon)
        CustomTextView icon;

        @BindView(R.id.priority_icon)
        TextView iconPriority;

        @BindView(R.id.avatar)
        ImageView avatar;

        @BindView(R.id.date_type)
        RegularTextView dateType;

        /**
         * This id is taken from butterknife.R rather than com.zalderen.R, so the row layout must
         * use that id for the title.
         */
        @BindView(butterknife.R.id.title)
        MediumTextView title;

        @BindView(R.id.activity_item_holder)
        ConstraintLayout activityItemHolder;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
