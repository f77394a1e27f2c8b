/*
 * Forwards each activity request (delete, close, list) straight to the injected ApiService and
 * returns its Observable as is. It adds no scheduling or error handling, so subscribers choose
 * threads and handle failures.
 */
package com.zalderen.ui.activities.holder.contract;

import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class ActivityDetailsHolderInteractor implements IActivityDetailsHolderInteractor {

    /**
     * Filled by field injection after construction, so this is null until the members injector
     * runs.
     */
    @Inject
    ApiService apiService;

    @Inject
    ActivityDetailsHolderInteractor() {}

    @Override
    public Observable<Activity.Out> deleteActivity(int activityId) {
        return this.apiService.deleteActivity(activityId);
    }

    @Override
    public Observable<ItemData<Activity.Out.Data>> closeActivity(Activity.In activity, int activityId) {
        return this.apiService.closeActivity(activity, activityId);
    }

    @Override
    public Observable<Activity.Out> activities(Map<String, Object> params) {
        return this.apiService.activities(params);
    }
}
