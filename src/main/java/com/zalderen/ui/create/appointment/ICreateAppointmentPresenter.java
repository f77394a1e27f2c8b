/*
 * Contract the appointment screen calls into. Each method starts an asynchronous request whose
 * outcome arrives later through ICreateAppointmentView callbacks, not as a return value.
 */
package com.zalderen.ui.create.appointment;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.DocumentUploadFromCreate;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.User;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.base.IBasePresenter;
import com.zalderen.ui.widget.ListCustomField;

import java.util.List;

public interface ICreateAppointmentPresenter<V extends ICreateAppointmentView, I extends ICreateAppointmentInteractor> extends IBasePresenter<V, I> {
    void fetchStandardFields();
    void fetchAppointmentTypes();
    /**
     * With changeProgress true, the presenter shows and hides the progress view around the request
     * and decrements its request counter.
     */
    void fetchCustomFields(List<ListCustomField.RequestField> customFields, List<ResponseField> responseFieldList, boolean changeProgress);
    void saveAppointment(Appointment.In data);
    void fetchCompany(int id);
    void closeParentAppointment(Appointment.In data, int parentId);
    void updateAppointment(int id, Appointment.In data);
    void updateUsersInfo(List<User> users, boolean changeProgress);
    void updateContactInfo(List<Contact.Out.Data> contacts, boolean changeProgress);
    /**
     * appointmentId is handed back unchanged with each onDocumentUploaded call.
     */
    void uploadFiles(String entity, int entityId, List<DocumentUploadFromCreate> documents, int appointmentId);
}
