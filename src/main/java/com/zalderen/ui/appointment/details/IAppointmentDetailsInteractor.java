/*
 * Declares the data operations the appointment details presenter calls, and each of them returns
 * an RxJava Observable of a response model. The presenter supplies ids, filter maps built with
 * BuilderFilter, request bodies or a multipart file part, and does its own mapping or unwrapping
 * of the responses, for example taking getData() or the request URL.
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
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface IAppointmentDetailsInteractor extends IBaseInteractor {

    Observable<ItemData<Appointment.Out.Data>> appointment(int id);

    /**
     * The presenter calls this overload to save changes with updateParams, and the one-argument
     * form to load an appointment.
     */
    Observable<ItemData<Appointment.Out.Data>> appointment(int id, Appointment.In updateParams);

    /**
     * Called by the presenter's deleteAppointment with the appointment's id.
     */
    Observable<Appointment.Out> appointments(int id);

    Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String entity);

    Observable<ResponseWrapper<Contact.Out.Data>> fetchContacts(@QueryMap Map<String, Object> params);

    Observable<ResponseWrapper<UploadedCustomDocument>> fetchUploadedDocuments(Map<String, Object> params);

    /**
     * Returns the full Retrofit Response rather than just its body, which is what lets the
     * presenter read the URL of the underlying HTTP request.
     */
    Observable<Response<ResponseBody>> getFile(int fileId);

    /**
     * entity and entityId name the record the uploaded part is attached to.
     */
    Observable<ResponseItemWrapper<FileData>> uploadFile(String entity, int entityId, MultipartBody.Part body);

    Observable<ResponseBody> deleteDocument(int fileId);

    Observable<UserResponseModel> user(int id, Map<String, Object> params);

    Observable<Activity.Out> fetchTodos(int parentActivityId);

    Observable<ItemData<Activity.Out.Data>> closeActivity(CloseActivity data);

    Observable<ResponseBody> updateAppointmentEvent(@Path("id") int id, @Body AppointmentEvent.In appointmentEvent);

    Observable<Account.Out> updateAccount(int accountId, @QueryMap Map<String, Object> params);

    /**
     * Loads one contact by id, wrapped in ItemData.
     */
    Observable<ItemData<Contact.Out.Data>> contactOut(int id);
}
