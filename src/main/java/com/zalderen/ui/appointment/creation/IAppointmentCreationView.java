package com.zalderen.ui.appointment.creation;

import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

/**
 * Callbacks from AppointmentCreationPresenter. None of them is called once the view is detached.
 */
public interface IAppointmentCreationView extends ProgressBaseView {
    void onRecentAppointmentsFetched(List<Appointment.Out.Data> appointments);

    /**
     * Receives the new appointment saved as a copy of the picked one.
     */
    void onAppointmentDuplicated(Appointment.Out.Data appointment);
}
