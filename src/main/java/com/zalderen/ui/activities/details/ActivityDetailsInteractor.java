/*
 * Exposes the activity-details network calls as RxJava Observables by forwarding each call
 * unchanged to the injected ApiService. No method adds mapping, threading or error handling; the
 * presenter subscribes through NetworkRequest.perform and handles the results itself.
 */
package com.zalderen.ui.activities.details;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class ActivityDetailsInteractor implements IActivityDetailsInteractor {

    /**
     * Set by field injection after construction, so it stays null until
     * ActivityDetailsInteractor_MembersInjector.injectApiService runs; any method called before
     * then throws a NullPointerException.
     */
    @Inject
    ApiService apiService;

    /**
     * Empty constructor that Dagger reaches through the factory's newInstance; the service is
     * filled in afterwards.
     */
    @Inject
    ActivityDetailsInteractor() {
    }

    @Override
    public Observable<ItemData<Activity.Out.Data>> activity(int id) {
        return apiService.activity(id);
    }

    @Override
    public Observable<Activity.Out> deleteActivity(int id) {
        return apiService.deleteActivity(id);
    }

    @Override
    public Observable<ItemData<Activity.Out.Data>> closeActivity(Activity.In in, int id) {
        return apiService.closeActivity(in, id);
    }

    @Override
    public Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String type) {
        return apiService.customFieldsParcel(type);
    }

    @Override
    public Observable<ItemData<Contact.Out.Data>> contactOut(int id) {
        return apiService.contactOut(id);
    }

    @Override
    public Observable<ItemData<Activity.Out.Data>> activities(int id, Activity.In in) {
        return apiService.activities(id, in);
    }

    @Override
    public Observable<ItemData<Contact.Out.Data>> updateContactFields(int id, Map<String, Object> filters) {
        return apiService.updateContactFields(id, filters);
    }
}
