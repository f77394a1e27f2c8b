/*
 * Lists appointments in a RecyclerView using quick_search_activity_item rows, and posts a click
 * event on tap. addAppointments appends data, while update swaps in the caller's list; both redraw
 * every row. Each bind clears the date and formats it with manageDate. It then sets the
 * registering user's avatar and the description, and joins the client and type names into one info
 * line.
 */
package com.zalderen.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.event.QuickSearchItemClickEvent;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppointmentsAdapter extends RecyclerView.Adapter<AppointmentViewHolder> {

    private ArrayList<Appointment.Out.Data> appointments;
    private Context context;

    public void addAppointments(List<Appointment.Out.Data> appointments) {
        this.appointments.addAll(appointments);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, not a copy. Later addAppointments calls append into
     * that same list.
     */
    public void update(ArrayList<Appointment.Out.Data> appointments) {
        this.appointments = appointments;
        notifyDataSetChanged();
    }

    public AppointmentsAdapter(Context context) {
        this.context = context;
        appointments = new ArrayList<>();
    }

    @Override
    public AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppointmentViewHolder(LayoutInflater.from(context).inflate(R.layout.quick_search_activity_item, parent, false));
    }

    /**
     * Declared for Activity.Out.Data but called with an Appointment.Out.Data, so the call compiles
     * only because that type is assignable to Activity.Out.Data.
     */
    private void manageDate(Activity.Out.Data item, TextView dateView) {
        // Without a date the text is left as the caller set it. onBindViewHolder blanks it just
        // before calling this.
        if (item.getDate() == null) return;
        String time = DateUtils.formatTimePerLocale(item.getDate(), AppUtils.getDefaultLocaleString());
        String date = DateUtils.getDateFormat("d MMM", AppUtils.getDefaultLocaleString()).format(item.getDate());

        int diff = DateUtils.compareDate(item.getDate(), DateUtils.getDate());
        String stringDate = item.getStringDate();
        if (diff == 0) {
            dateView.setTextColor(ContextCompat.getColor(context, R.color.Background_I_100));
            if (!TextUtils.isEmpty(stringDate)) {
                // The time line is added only when DateUtils.isTime accepts the string date
                // against the yyyy-MM-dd pattern. Time and label are then joined into one string
                // separated by a newline.
                if (DateUtils.isTime("yyyy-MM-dd", stringDate)) {
                    dateView.setText(String.format("%s\n%s", time, context.getString(R.string.today)));
                } else {
                    dateView.setText(String.format("%s", context.getString(R.string.today)));
                }
            }
        } else {
            // diff 0 was handled above. Here, 1 keeps Background_I_100 and any other value, for
            // example -2, uses Alert_main_100. No closed-activity check is made in this adapter.
            if (diff == 1) {
                dateView.setTextColor(ContextCompat.getColor(context, R.color.Background_I_100));
            } else {
                dateView.setTextColor(ContextCompat.getColor(context, R.color.Alert_main_100));
            }
            if (!TextUtils.isEmpty(stringDate)) {
                if (DateUtils.isTime("yyyy-MM-dd", stringDate)) {
                    dateView.setText(String.format("%s\n%s", time, date));
                } else {
                    dateView.setText(String.format("%s", date));
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(AppointmentViewHolder holder, int position) {
        Appointment.Out.Data item = appointments.get(position);
        holder.date.setText("");
        manageDate(item, holder.date);

        // The avatar is set only when a registering user exists. The email and name are passed to
        // setupGravatar together with 40.
        if (item.getRegBy() != null) {
            holder.avatar.setupGravatar(item.getRegBy().getEmail(),
                    item.getRegBy().getName(),
                    40);
        }

        holder.desc.setText(item.getDescription());
        // Both parts are required: if either the client or the type is missing, the line is blank.
        // With both present it reads the client name, then two spaces, a bar and two spaces, then
        // the type name.
        if (item.getClient() != null && item.getActivityType() != null) {
            holder.infos.setText(item.getClient().getName() + "  |  " + item.getActivityType().getName());
        } else {
            holder.infos.setText("");
        }

        // A tap posts the item, the code 3 and the full appointments list in the sixth slot, with
        // the activities slot left null.
        holder.layout.setOnClickListener(v -> EventBus.getDefault().post(new QuickSearchItemClickEvent(item, 3, null, null, null, appointments)));
    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }
}
