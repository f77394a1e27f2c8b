/*
 * Declares the data calls the appointment presenter makes: custom and default fields, appointment
 * types, saving and updating an appointment, reading an account or contact, and uploading a file.
 * Each returns a reactive stream of a response wrapper that the presenter unwraps before reaching
 * the view.
 */
package com.zalderen.ui.create.appointment;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.RequiredDefaultField;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.appointment.AppointmentType;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

public interface ICreateAppointmentInteractor extends IBaseInteractor {
    /**
     * createType is the lowercased entity name; this presenter passes "appointment".
     */
    Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String createType);
    Observable<RequiredDefaultField> defaultCustomFields();
    Observable<ResponseWrapper<AppointmentType>> fetchAppointmentType();
    /**
     * This is the only call returning a Single; the presenter still unwraps it with
     * ItemData::getData.
     */
    Single<ItemData<Appointment.Out.Data>> appointments(Appointment.In data);
    Observable<ItemData<Account.Out.Data>> account(int id);
    Observable<ItemData<Appointment.Out.Data>> appointment(int id, Appointment.In data);
    /**
     * file is the multipart part the presenter builds under the form name "file". entity and
     * entityId are forwarded unchanged from uploadFiles.
     */
    Observable<ResponseItemWrapper<FileData>> uploadFile(String entity, int entityId, @Part MultipartBody.Part file);
    Observable<ItemData<Contact.Out.Data>> contactOut(int id);
}
