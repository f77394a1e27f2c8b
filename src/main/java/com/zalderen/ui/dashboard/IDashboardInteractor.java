/*
 * Lists the network calls the dashboard presenter uses: sales, quota and pipeline reports built
 * from filter maps, appointment and activity lists built from filter maps, and appointment and
 * activity calls keyed by id. Every call returns an RxJava Observable.
 */
package com.zalderen.ui.dashboard;

import com.zalderen.data.model.Quota;
import com.zalderen.data.model.Report;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IDashboardInteractor extends IBaseInteractor {
    Observable<Report.Order.Out> sales(Map<String, Object> params);

    Observable<Quota.Out> quota(Map<String, Object> params);

    /**
     * Returns the same type as sales(); only the filter map the presenter passes tells the two
     * requests apart.
     */
    Observable<Report.Order.Out> pipline(Map<String, Object> params);

    Observable<ResponseWrapper<Appointment.Out.Data>> appointments(Map<String, Object> params);

    /**
     * The presenter uses the id overloads of appointments and activities for its delete actions.
     */
    Observable<Appointment.Out> appointments(int id);

    Observable<Activity.Out> activities(Map<String, Object> params);

    Observable<Activity.Out> activities(int id);
}
