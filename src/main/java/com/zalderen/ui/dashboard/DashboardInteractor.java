/*
 * Forwards each dashboard request straight to the injected ApiService and returns its Observable
 * unchanged. The sales, quota, pipline, appointment and activity list calls take a map of request
 * parameters, and the int overloads fetch activities or appointments by id.
 */
package com.zalderen.ui.dashboard;

import com.zalderen.data.model.Quota;
import com.zalderen.data.model.Report;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class DashboardInteractor implements IDashboardInteractor {

    /**
     * Filled after construction by DashboardInteractor_MembersInjector, so it is still null inside
     * the constructor.
     */
    @Inject ApiService apiService;

    /**
     * Package-private, injectable constructor, used by DashboardInteractor_Factory.newInstance().
     */
    @Inject
    DashboardInteractor() {}


    @Override
    public Observable<Report.Order.Out> sales(Map<String, Object> sp) {
        return apiService.sales(sp);
    }

    @Override
    public Observable<Quota.Out> quota(Map<String, Object> sp) {
        return apiService.quota(sp);
    }

    @Override
    public Observable<Report.Order.Out> pipline(Map<String, Object> sp) {
        return apiService.pipline(sp);
    }

    @Override
    public Observable<ResponseWrapper<Appointment.Out.Data>> appointments(Map<String, Object> sp) {
        return apiService.appointments(sp);
    }

    @Override
    public Observable<Activity.Out> activities(Map<String, Object> sp) {
        return apiService.activities(sp);
    }

    @Override
    public Observable<Activity.Out> activities(int id) {
        return apiService.activities(id);
    }

    @Override
    public Observable<Appointment.Out> appointments(int id) {
        return apiService.appointments(id);
    }

}
