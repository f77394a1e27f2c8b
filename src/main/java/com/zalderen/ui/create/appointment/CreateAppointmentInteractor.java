/*
 * Passes each create-appointment request straight to the injected ApiService and returns its
 * RxJava stream unchanged, adding no mapping, caching or scheduling of its own. apiService is set
 * by field injection only after the constructor runs, through CreateAppointmentInteractor_Factory
 * or CreateAppointmentInteractor_MembersInjector. Calling any method before then throws a
 * NullPointerException.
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
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class CreateAppointmentInteractor implements ICreateAppointmentInteractor {

    /**
     * Package-private so that the member injector in this package can write it directly.
     */
    @Inject
    ApiService apiService;

    @Inject
    CreateAppointmentInteractor() {
    }

    @Override
    public Observable<RequiredDefaultField> defaultCustomFields() {
        return apiService.defaultCustomFields();
    }

    @Override
    public Observable<ResponseWrapper<AppointmentType>> fetchAppointmentType() {
        return apiService.fetchAppointmentType();
    }

    @Override
    public Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String type) {
        return apiService.customFieldsParcel(type);
    }

    /**
     * Only this method returns a Single; the others return Observables, so callers subscribe to it
     * differently.
     */
    @Override
    public Single<ItemData<Appointment.Out.Data>> appointments(Appointment.In in) {
        return apiService.appointments(in);
    }

    @Override
    public Observable<ItemData<Account.Out.Data>> account(int accountId) {
        return apiService.account(accountId);
    }

    /**
     * Sends the same Appointment.In body type as appointments, but also passes appointmentId and
     * returns an Observable instead of a Single.
     */
    @Override
    public Observable<ItemData<Appointment.Out.Data>> appointment(int appointmentId, Appointment.In appointment) {
        return apiService.appointment(appointmentId, appointment);
    }

    /**
     * entityName and entityId go to the API as given; the caller builds the multipart file part.
     */
    @Override
    public Observable<ResponseItemWrapper<FileData>> uploadFile(String entityName, int entityId, MultipartBody.Part file) {
        return apiService.uploadFile(entityName, entityId, file);
    }

    @Override
    public Observable<ItemData<Contact.Out.Data>> contactOut(int contactId) {
        return apiService.contactOut(contactId);
    }
}
