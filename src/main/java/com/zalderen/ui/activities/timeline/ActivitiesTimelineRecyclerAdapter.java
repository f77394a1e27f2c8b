/*
 * Shows activities as timeline rows built on the shared history item layout. addAll replaces the
 * whole list and redraws it. onBindViewHolder then sets each row's date/type label and its icon,
 * and applies an overdue or planned colour scheme with a matching HTML description. It also shows
 * the first user's avatar, a priority marker and a click handler. Text is assembled as HTML
 * strings with font colour tags through wrapFont and rendered with Html.fromHtml. Clicks go to the
 * optional ActivityAdapterCallback, which is read at click time, so it can be set after rows are
 * bound.
 */
package com.zalderen.ui.activities.timeline;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.HistoryItemViewHolder;
import com.zalderen.util.custom_views.NotificationAvatar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class ActivitiesTimelineRecyclerAdapter extends RecyclerView.Adapter<ActivitiesTimelineRecyclerAdapter.ActivityItemViewHolder> {
    private Context context;
    /**
     * Owned by the adapter; addAll copies elements into it, so later changes to the caller's list
     * do not show until addAll is called again.
     */
    private List<Activity.Out.Data> activities;
    /**
     * May stay null, in which case row clicks do nothing.
     */
    private ActivityAdapterCallback activityAdapterCallback;

    public ActivitiesTimelineRecyclerAdapter(Context context) {
        this.context = context;
        this.activities = new ArrayList<>();
    }

    /**
     * Replaces rather than appends: the old items are cleared before the new ones are copied in,
     * and ArrayList.addAll throws on a null list.
     */
    public void addAll(List<Activity.Out.Data> activities) {
        this.activities.clear();
        this.activities.addAll(activities);
        notifyDataSetChanged();
    }

    @Override
    public ActivityItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.events_timeline_item_v2, parent, false);
        return new ActivityItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ActivityItemViewHolder holder, int position) {
        final Activity.Out.Data data = activities.get(position);
        // Reset on every bind because holders are recycled; only the overdue branch makes the line
        // visible again.
        holder.verticalLine.setVisibility(View.INVISIBLE);
        holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.Highlight_main_100)));

        setDateAndTypeLabel(holder, data);
        setIcon(holder, data);

        // Overdue activities are highlighted, except first meetings
        if (data.getStrDate() != null && isPassed(data.getStrDate()) && data.getActivityType() != null
                && !data.getActivityType().getName().equalsIgnoreCase("Förstamöte")) {
            // Reached only when strDate is set, isPassed reports it as past, and the type is
            // present and is not the excluded name (compared case-insensitively).
            holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.Alert_main_100)));
            // The two string resources cover rows without and with contacts; setDescription
            // chooses between them.
            setDescription(holder, R.string.user_should_have_completed_activity, R.string.user_should_have_completed_activity_with, data);
            holder.dateEventView.setTextColor(ContextCompat.getColor(context, R.color.Alert_main_100));
            holder.verticalLine.setVisibility(View.VISIBLE);

        } else {
            // Also reached when strDate is null, the type is missing, or the date cannot be
            // parsed, because isPassed returns false on a parse error.
            holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.Highlight_main_100)));
            setDescription(holder, R.string.user_planned_activity, R.string.user_planned_activity_with, data);
            holder.dateEventView.setTextColor(ContextCompat.getColor(context, R.color.Background_I_100));
        }

        // Only the first user gets an avatar; 31 is the same figure used for the avatar's dp size
        // in the holder.
        if (data.getUsers() != null && !data.getUsers().isEmpty()) {
            holder.avatar.setupGravatar(data.getUsers().get(0).getEmail(), data.getUsers().get(0).getName(), 31);
            holder.avatar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the avatar's space, so the row layout does not
            // shift between rows.
            holder.avatar.setVisibility(View.INVISIBLE);
        }

        // Any positive priority shows the marker; zero or negative hides it, and GONE frees its
        // space.
        if (data.getPriority() > 0) {
            holder.iconPriority.setVisibility(View.VISIBLE);
        } else {
            holder.iconPriority.setVisibility(View.GONE);
        }

        // The lambda captures this row's data, so rebinding a recycled holder replaces the
        // listener with one for the new item.
        holder.layout.setOnClickListener(view -> {
            if (activityAdapterCallback != null) {
                // Appointments and plain activities go to separate callbacks.
                if (data.isAppointment()) {
                    activityAdapterCallback.onAppointmentClick(data);
                } else {
                    activityAdapterCallback.onActivityClick(data);
                }
            }
        });
    }

    /**
     * Builds a label such as date · Type as HTML. The middle dot appears only when both parts
     * exist, and the date stays uncoloured while the separator and type name are wrapped in a font
     * tag. With neither part the label is empty.
     */
    private void setDateAndTypeLabel(ActivityItemViewHolder holder, Activity.Out.Data data) {
        String date = data.getDate() != null ? DateUtils.provideActivityDate(context, data.getDate(), AppUtils.getDefaultLocaleString()) : "";
        StringBuilder dateAndTypeBuilder = new StringBuilder();
        boolean hasDate = !TextUtils.isEmpty(date);
        boolean hasType = data.getActivityType() != null && !TextUtils.isEmpty(data.getActivityType().getName());
        if (hasDate) {
            dateAndTypeBuilder.append(date);
        }
        if (hasDate && hasType) {
            dateAndTypeBuilder.append(wrapFont(R.color.Background_I_100, " " + context.getString(R.string.middle_dot) + " "));
        }
        if (hasType) {
            dateAndTypeBuilder.append(wrapFont(R.color.Background_I_100, data.getActivityType().getName()));
        }
        holder.dateEventView.setText(Html.fromHtml(dateAndTypeBuilder.toString()));
    }

    /**
     * Parses yyyy-MM-dd in the default time zone, giving midnight at the start of that day, and
     * compares it with DateUtils.getDate(). DateFormat.parse reads from the start of the string,
     * so trailing text such as a time is ignored. A parse failure is logged and returns false.
     */
    private boolean isPassed(String date) {
        SimpleDateFormat mSDF = new SimpleDateFormat("yyyy-MM-dd");
        boolean passed = false;
        try {
            Date dateObj = mSDF.parse(date);
            passed = dateObj.before(DateUtils.getDate());
        } catch (ParseException e) {
            Timber.e("#isPassed(): %s", e.getMessage());
        }

        return passed;
    }

    // Keeps all name parts but abbreviates the last one to its initial
    private String getTrimmedName(String name) {
        // Trimmed first so leading or trailing spaces are not treated as separators; a name with
        // no inner space is returned whole.
        name = name.trim();
        if (!name.contains(" ")) {
            return name;
        } else {
            // Example: first middle last splits into three parts and becomes first middle l;
            // repeated inner spaces produce empty parts, which keep the extra spaces.
            String[] strings = name.split(" ");
            String trimmedName = "";
            for (int i = 0; i < strings.length; i++) {
                // Each part is prefixed with a space, and the final trim drops the leading one.
                trimmedName += " ";
                if(i == strings.length-1) trimmedName += strings[i].charAt(0);
                else trimmedName += strings[i];
            }
            return trimmedName.trim();
        }
    }

    /**
     * Masks off the alpha byte and formats the RGB part as six lowercase hex digits, because HTML
     * font colours take no alpha. Example: 0xFF1A2B3C becomes <font color="#1a2b3c">text</font>.
     */
    private String wrapFont(int colorRes, String text) {
        String fontStart = "<font color=\"#value\">";
        fontStart = fontStart.replace("value", String.format("%06x", ContextCompat.getColor(context, colorRes) & 0x00ffffff));
        return fontStart + text + "</font>";
    }

    /**
     * Every highlighted part uses the same colour as the separator and type label.
     */
    private String highlightFont(String text) {
        return wrapFont(R.color.Background_I_100, text);
    }

    /**
     * Fills the description from a format resource. Without contacts, resId receives the user name
     * and description; with contacts, withContacts also receives the first contact's name plus a
     * count of everyone else. With no users, a new User named from R.string.someone is used.
     */
    private void setDescription(ActivityItemViewHolder holder, int resId, int withContacts, Activity.Out.Data data) {
        User user;
        if (data.getUsers() != null && !data.getUsers().isEmpty()) {
            user = data.getUsers().get(0);
        } else {
            user = new User();
            user.setName(context.getString(R.string.someone));
        }

        String act = !TextUtils.isEmpty(data.getDescription()) ? data.getDescription().trim() : "";
        String activityDescription;
        if (AppUtils.isNullOrEmpty(data.getContacts())) {
            activityDescription = context.getString(resId, highlightFont(getTrimmedName(user.getName())), highlightFont(act));
            holder.eventDescView.setText(Html.fromHtml(activityDescription), TextView.BufferType.SPANNABLE);
        } else {
            // Counts every user and contact beyond the first of each. Example: 2 users and 3
            // contacts give 1 + 2 = 3, shown as +3 after the first contact's name; 1 user and 1
            // contact give 0 and no suffix.
            int amount = (data.getUsers() != null && data.getUsers().size() > 0 ? data.getUsers().size() - 1 : 0) + (data.getContacts().size() - 1);
            String plus = amount > 0 ? "+" + amount : "";
            activityDescription = context.getString(withContacts, highlightFont(getTrimmedName(user.getName())), highlightFont(act), highlightFont(getTrimmedName(data.getContacts().get(0).getName()) + plus));
            holder.eventDescView.setText(Html.fromHtml(activityDescription.trim()), TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Appointments get the calendar icon whatever their type. Other rows match the type name
     * case-insensitively against two names, and anything else, including a missing type, gets the
     * check icon.
     */
    private void setIcon(ActivityItemViewHolder holder, Activity.Out.Data data) {
        String typeName = data.getActivityType() != null ? data.getActivityType().getName() : "";
        if (data.isAppointment()) {
            holder.iconEventView.setText(R.string.fa_calendar);
        } else {
            if (typeName.equalsIgnoreCase("Telefonsamtal")) {
                holder.iconEventView.setText(R.string.fa_phone);
            } else if (typeName.equalsIgnoreCase("E-post")) {
                holder.iconEventView.setText(R.string.fa_envelope);
            } else {
                holder.iconEventView.setText(R.string.fa_check);
            }
        }
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    public void setActivityAdapterCallback(ActivityAdapterCallback activityAdapterCallback) {
        this.activityAdapterCallback = activityAdapterCallback;
    }

    public interface ActivityAdapterCallback {

        void onActivityClick(Activity.Out.Data data);
        void onAppointmentClick(Activity.Out.Data data);
    }

    /**
     * Hides the title row and replaces everything in containerRight with a single avatar view, 31
     * dp square with a right margin.
     */
    public class ActivityItemViewHolder extends HistoryItemViewHolder {
        public NotificationAvatar avatar;

        ActivityItemViewHolder(View view) {
            super(view);
            eventTitleView.setLines(1);
            eventTitleView.setVisibility(View.GONE);

            ViewGroup right = (ViewGroup)view.findViewById(R.id.containerRight);
            // Cleared so the avatar becomes the container's only child.
            right.removeAllViews();

                NotificationAvatar icon = new NotificationAvatar(context);
                // Converts 31 dp to pixels for the current screen density; for example, at density
                // 2.0 this gives 62 px.
                int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 31, context.getResources().getDisplayMetrics());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(px, px);
                layoutParams.setMargins(0, 0, view.getContext().getResources().getDimensionPixelOffset(R.dimen.company_details_timeline_avatar_margin_right), 0);
                icon.setLayoutParams(layoutParams);
                right.addView(icon);

            // The holder keeps its own reference because the avatar is added in code, not
            // inflated, and so cannot be found by id.
            avatar = icon;
        }
    }
}
