/*
 * Callbacks the presenter uses to report back to the appointment-details screen, on top of the
 * progress methods inherited from ProgressBaseView.
 */
package com.zalderen.ui.appointment.holder;

import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.ArrayList;

public interface IAppointmentDetailsHolderView extends ProgressBaseView {
    void onAppointments(ArrayList<Appointment.Out.Data> appointmentData, int position);
    void onEditAppointment(Appointment.Out.Data appointment);
    void onDeleteAppointment();
}
