/*
 * Forwards each request to the injected ApiService and returns its Observable unchanged, with no
 * caching, mapping or scheduling done here.
 */
package com.zalderen.ui.activities;

import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.model.UsersActivities;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class ActivitiesInteractor implements IActivitiesInteractor {

    @Inject
    ApiService apiService;


    @Inject
    ActivitiesInteractor(){

    }

    @Override
    public Observable<ResponseItemWrapper<UsersActivities>> getActivitiesReports(Map<String, Object> params) {
        return apiService.getActivitiesReports(params);
    }

    @Override
    public Observable<ResponseWrapper<User>> users(Map<String, Object> params) {
        return apiService.users(params);
    }

    @Override
    public Observable<Activity.Out> refresh(Map<String, Object> params) {
        return apiService.activities(params);
    }

    @Override
    public Observable<Activity.Out> deleteActivity(int id) {
        return apiService.activities(id);
    }
}
