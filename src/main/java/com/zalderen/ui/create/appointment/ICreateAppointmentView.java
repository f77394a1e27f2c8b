/*
 * Callbacks the appointment presenter invokes on the screen with each request's unwrapped result,
 * plus progress control inherited from ProgressBaseView.
 */
package com.zalderen.ui.create.appointment;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.User;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.appointment.AppointmentDefaultRequiredFields;
import com.zalderen.data.model.appointment.AppointmentType;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface ICreateAppointmentView extends ProgressBaseView {
    void onStandardFieldsFetched(AppointmentDefaultRequiredFields appointmentDefaultRequiredFields);
    void onAppointmentTypesFetched(List<AppointmentType> appointmentTypes);
    void onCustomFieldsFetched(List<CustomFieldParcel> customFields);
    void onAppointmentSaved(Appointment.Out.Data data);
    void onCompanyFetched(Account.Out.Data data);
    void onAppointmentUpdated(Appointment.Out.Data data);
    void onUserInfoUpdated(List<User> userList);
    void onContactInfoUpdated(List<Contact.Out.Data> contactList);
    /**
     * fileDataOutput may be a FileData("ERROR") marker, because the presenter turns each failed
     * upload into a result instead of an error.
     */
    void onDocumentUploaded(FileData fileDataOutput, int appointmentId);
    /**
     * Receives the raw throwable for a failed save or a failed upload stream, after onApiError has
     * already run.
     */
    void onError(Throwable throwable);
}
