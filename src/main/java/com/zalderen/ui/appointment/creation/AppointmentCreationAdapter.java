/*
 * A RecyclerView adapter that draws each appointment in an item_activity_type row. The label shows
 * the description. The second line shows the company name and a formatted date, and is hidden when
 * both are missing. A tap on the row passes the appointment to the registered listener. The list
 * is held by reference: the owner changes it and calls notifyDataSetChanged.
 */
package com.zalderen.ui.appointment.creation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.custom_views.CustomCheckBox;

import java.util.List;

/**
 * Recent appointments the user can duplicate: description on the first line, company and date on
 * the second.
 */
public class AppointmentCreationAdapter extends RecyclerView.Adapter<AppointmentCreationAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list, read on every bind. Changes made to it are not shown until the caller
     * notifies the adapter.
     */
    private List<Appointment.Out.Data> appointmentList;
    /**
     * Null until addOnAppointmentClickListener is called. Taps made while it is null are ignored.
     */
    private OnAppointmentClickListener listener;

    AppointmentCreationAdapter(Context context, List<Appointment.Out.Data> appointmentList) {
        this.context = context;
        this.appointmentList = appointmentList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Appointment.Out.Data appointment = appointmentList.get(position);

        // The row layout has a checkbox this list does not use. It is hidden on every bind so a
        // recycled row never shows it.
        holder.selectCheckBox.setVisibility(View.GONE);
        holder.selectLabel.setText(appointment.getDescription());

        // Starts as the company name only when the client exists and its name is non-empty, and
        // otherwise as "".
        String info = appointment.getClient() != null && !TextUtils.isEmpty(appointment.getClient().getName()) ? appointment.getClient().getName() : "";
        if (appointment.getDate() != null) {
            String date = DateUtils.formatDate(appointment.getDate(), "d MMM yyyy", AppUtils.getDefaultLocaleString());
            // With a name, the date is appended after two spaces, a bar and two spaces. Without a
            // name, the line is just the date, and without a date it is just the name.
            info = TextUtils.isEmpty(info) ? date : info.concat("  |  ").concat(date);
        }
        holder.selectContent.setText(info);
        // With neither a name nor a date, info stays "" and the second line is hidden.
        holder.selectContent.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);

        // The listener field is read at click time, so removing it also silences rows bound
        // earlier. Each bind replaces the click handler with one for the current appointment.
        holder.selectHolder.setOnClickListener(view -> {
            if (listener != null)
                listener.onAppointmentClicked(appointment);
        });
    }

    @Override
    public int getItemCount() {
        return appointmentList.size();
    }

    void addOnAppointmentClickListener(OnAppointmentClickListener listener) {
        this.listener = listener;
    }

    void removeOnAppointmentClickListener() {
        listener = null;
    }

    interface OnAppointmentClickListener {
        void onAppointmentClicked(Appointment.Out.Data appointment);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_holder)
        ConstraintLayout selectHolder;

        @BindView(R.id.select_check_box)
        CustomCheckBox selectCheckBox;

        @BindView(R.id.select_label)
        TextView selectLabel;

        @BindView(R.id.select_content)
        TextView selectContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
