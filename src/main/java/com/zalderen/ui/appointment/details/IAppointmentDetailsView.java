/*
 * Declares the callbacks that hand an appointment details view its results, such as the updated or
 * deleted appointment, users, contacts, to-dos, custom fields and uploaded documents, each
 * delivered as the method's argument.
 */
package com.zalderen.ui.appointment.details;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Implementers must supply every callback below along with those inherited from ProgressBaseView.
 */
public interface IAppointmentDetailsView extends ProgressBaseView {
    void onUpdateAppointment(ItemData<Appointment.Out.Data> itemData);
    void onDeleteAppointment();
    void onEditAppointment(Appointment.Out.Data data);
    void onFollowUpAppointment(Appointment.Out.Data data);
    void onUserFetched(User user);
    void onUpdateAccount(Account.Out account);
    void onDocumentUploaded(FileData data);
    void onUserInfoUpdated(List<User> users);
    void onContactInfoUpdated(List<Contact.Out.Data> contactList);
    void onUploadedDocumentsFetched(List<UploadedCustomDocument> uploadedCustomDocuments);
    void onTodosFetched(List<Activity.Out.Data> resultData);
    /**
     * Receives the raw OkHttp response body rather than a parsed model, so reading its content is
     * left to the implementer.
     */
    void onAppointmentEventUpdated(ResponseBody responseBody);
    void onDocumentDeleted(ResponseBody responseBody);
    void onTodoUpdated(Activity.Out.Data item);
    void onCustomField(List<CustomFieldParcel> customFields);
    /**
     * The URL arrives with an int document id, letting the implementer match it to a document.
     */
    void onDocumentUrlFetched(String url, int docID);
}
