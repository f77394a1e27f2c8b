/*
 * Holder for a refresh row. The constructor only hands the view to RecyclerView, and bind has an
 * empty body, so binding changes nothing.
 */
package com.zalderen.ui.calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.data.model.appointment.Appointment;

@SuppressWarnings("FieldCanBeLocal")
public class RefreshViewHolder extends RecyclerView.ViewHolder {

    public RefreshViewHolder(View itemView) {
        super(itemView);
    }


    public void bind(Appointment.Out.Data appointmentData){
    }

}
