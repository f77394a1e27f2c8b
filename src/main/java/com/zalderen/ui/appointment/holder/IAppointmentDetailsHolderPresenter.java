/*
 * Presenter contract for the appointment-details screen: delete one appointment, or load the
 * appointments whose ids are given.
 */
package com.zalderen.ui.appointment.holder;

import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.base.IBasePresenter;

public interface IAppointmentDetailsHolderPresenter<V extends IAppointmentDetailsHolderView, I extends IAppointmentDetailsHolderInteractor> extends IBasePresenter<V, I>{
    void deleteAppointment(Appointment.Out.Data appointment);
    void fetchAppointments(int[] idsList);
}
