/*
 * Lists the actions the appointment details view can ask of its presenter, typed by that view and
 * its interactor. Every method returns void, and results come back later through callbacks on the
 * view. In the methods that take a shouldShowProgress flag, the caller decides whether the request
 * shows progress and counts toward the presenter's pending-load counter.
 */
package com.zalderen.ui.appointment.details;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.CloseActivity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.event.AppointmentEvent;
import com.zalderen.ui.base.IBasePresenter;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

public interface IAppointmentDetailsPresenter<V extends IAppointmentDetailsView, I extends IAppointmentDetailsInteractor> extends IBasePresenter<V, I> {

    void loadEditAppointment(int appointmentId, boolean shouldShowProgress);

    void loadFollowUpAppointment(int appointmentId, boolean shouldShowProgress);

    void deleteAppointment(Appointment.Out.Data appointment);

    void loadCustomFields(List<ResponseField> responseFieldList, boolean shouldShowProgress);

    void updateContactInfo(List<Contact.Out.Data> contactList, boolean shouldShowProgress);

    void updateUsersInfo(List<User> users, boolean shouldShowProgress);

    void fetchUploadedDocuments(int appointmentId);

    void fetchFile(int fileId);

    void uploadFile(String entity, int entityId, String filePath);

    void deleteDocument(int fileId);

    void fetchUser(int id);

    void fetchTodos(int parentActivityId);

    void closeTodo(CloseActivity data);

    void updateAppointmentEvent(int id, AppointmentEvent.In appointmentEvent);

    void updateAppointment(int id, Appointment.In updateParams);

    void updateAccount(int accountId, @QueryMap Map<String, Object> params);

    /**
     * Shorthand for updateAccount with a fixed journey step, so its results reach the view through
     * the same callbacks.
     */
    void disqualifyAccount(int accountId);
}
