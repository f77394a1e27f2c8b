/*
 * Hands every data request of the appointment details screen to ApiService and returns the
 * service's Observable unchanged. No subscription, scheduler, caching or error handling happens
 * here, so the caller decides when requests run and on which thread. Dagger builds the class
 * through the empty @Inject constructor and then fills apiService, and every method relies on that
 * field. The only method that reshapes its input before calling the service is fetchTodos, which
 * wraps its id in a filter; closeActivity also takes its path id from the body object it sends.
 */
package com.zalderen.ui.appointment.details;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.data.model.UserResponseModel;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.activity.CloseActivity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.event.AppointmentEvent;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.QueryMap;

public class AppointmentDetailsInteractor implements IAppointmentDetailsInteractor {

    /**
     * Filled by field injection after construction, so an instance created with new outside Dagger
     * has a null apiService, and every call on it throws NullPointerException.
     */
    @Inject ApiService apiService;

    @Inject AppointmentDetailsInteractor() {

    }

    /**
     * The single-argument overload only fetches by id; the two-argument overload below sends
     * changed fields for that appointment.
     */
    @Override public Observable<ItemData<Appointment.Out.Data>> appointment(int id) {
        return apiService.appointment(id);
    }

    @Override public Observable<Appointment.Out> appointments(int id) {
        return apiService.appointments(id);
    }

    @Override public Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String entity) {
        return apiService.customFieldsParcel(entity);
    }

    /**
     * The params map goes to the service unchanged, so its keys must already be the names that
     * ApiService expects.
     */
    @Override public Observable<ResponseWrapper<UploadedCustomDocument>> fetchUploadedDocuments(Map<String, Object> params) {
        return apiService.fetchUploadedDocuments(params);
    }

    @Override public Observable<Response<ResponseBody>> getFile(int id) {
        return apiService.getFile(id);
    }

    @Override public Observable<ResponseItemWrapper<FileData>> uploadFile(String entity, int id, MultipartBody.Part filePart) {
        return apiService.uploadFile(entity, id, filePart);
    }

    @Override public Observable<ResponseBody> deleteDocument(int fileId) {
        return apiService.deleteDocument(fileId);
    }

    @Override public Observable<UserResponseModel> user(int userId, Map<String, Object> filter) {
        return apiService.user(userId, filter);
    }

    @Override public Observable<ItemData<Contact.Out.Data>> contactOut(int contactId) {
        return apiService.contactOut(contactId);
    }

    /**
     * fieldsToUpdate is passed through as is; the result has the same type as the plain fetch, so
     * callers can treat the reply as a refreshed appointment.
     */
    @Override public Observable<ItemData<Appointment.Out.Data>> appointment(int appointmentId, Appointment.In fieldsToUpdate) {
        return apiService.appointment(appointmentId, fieldsToUpdate);
    }

    @Override
    public Observable<Account.Out> updateAccount(int id, @QueryMap Map<String, Object> fieldsToUpdate) {
        // Forwards to updateAccountFields, so the interface name and the service name differ; look
        // up that method in ApiService when tracing this call.
        return apiService.updateAccountFields(id, fieldsToUpdate);
    }

    @Override
    public Observable<Activity.Out> fetchTodos(int parentActivityId) {
        // Builds a filter with one entry, key parentAppointmentId, whose value is the argument.
        // For example, fetchTodos(42) lists the activities whose parentAppointmentId is 42.
        return apiService.activities(BuilderFilter.from().put("parentAppointmentId", parentActivityId).to());
    }

    @Override public Observable<ResponseWrapper<Contact.Out.Data>> fetchContacts(Map<String, Object> params) {
        return apiService.contacts(params);
    }

    @Override public Observable<ItemData<Activity.Out.Data>> closeActivity(CloseActivity closeActivity) {
        // The path id is read from closeActivity.id, and the same object is also sent as the body,
        // so a null argument throws before any request is made.
        return apiService.closeActivity(closeActivity.id, closeActivity);
    }

    @Override
    public Observable<ResponseBody> updateAppointmentEvent(int appointmentId, AppointmentEvent.In appointmentEvent) {
        return apiService.updateAppointmentEvent(appointmentId, appointmentEvent);
    }
}
