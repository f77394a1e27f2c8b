package com.zalderen.ui.appointment.creation;

import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.base.IBasePresenter;

public interface IAppointmentCreationPresenter<V extends IAppointmentCreationView, I extends IAppointmentCreationInteractor> extends IBasePresenter<V, I> {
    /**
     * The signed-in user's latest appointments, newest first.
     */
    void fetchRecentAppointments();

    /**
     * Saves a new appointment with the same content as the given one.
     */
    void duplicateAppointment(Appointment.Out.Data appointment);
}
