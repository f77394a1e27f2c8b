/*
 * Forwards the query map unchanged to ApiService and returns its observable. ApiService is set by
 * field injection after the empty injectable constructor has run.
 */
package com.zalderen.ui.company.activity.list;

import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class ActivitiesAppointmentsInteractor implements IActivitiesAppointmentsInteractor {
    @Inject
    ApiService apiService;

    @Inject
    ActivitiesAppointmentsInteractor() {
    }

    @Override
    public Observable<ResponseWrapper<Activity.Out.Data>> activitiesAndAppointments(Map<String, Object> parameters) {
        return apiService.activitiesAndAppointments(parameters);
    }
}
