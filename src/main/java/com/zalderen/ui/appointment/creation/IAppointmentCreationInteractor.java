package com.zalderen.ui.appointment.creation;

import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

/**
 * Data calls for the new appointment screen: listing appointments and saving a copy.
 */
public interface IAppointmentCreationInteractor extends IBaseInteractor {
    Observable<ResponseWrapper<Appointment.Out.Data>> appointments(Map<String, Object> options);

    Single<ItemData<Appointment.Out.Data>> appointments(Appointment.In data);
}
