/*
 * Declares the interactor call that requests activities and appointments using a parameter map,
 * emitting a ResponseWrapper of activity data as an RxJava Observable.
 */
package com.zalderen.ui.company.activity.list;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IActivitiesAppointmentsInteractor extends IBaseInteractor {
    Observable<ResponseWrapper<Activity.Out.Data>> activitiesAndAppointments(Map<String, Object> parameters);
}
