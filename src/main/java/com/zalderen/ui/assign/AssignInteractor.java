/*
 * Thin data layer for the assign screen: each method passes its arguments straight to ApiService
 * and returns that Observable unchanged, leaving subscription and threading to the caller.
 */
package com.zalderen.ui.assign;

import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.remote.api.ApiService;
import com.zalderen.ui.marketing_activity.AssignModel;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AssignInteractor implements IAssignInteractor {
    @Inject ApiService apiService;

    @Inject
    AssignInteractor(){
    }

    @Override
    public Observable<AssignModel.Out> assignLead(int leadClientId, AssignModel.In body) {
        return apiService.assignLead(leadClientId, body);
    }

    @Override
    public Observable<ItemData<Activity.Out.Data>> activity(int activityId) {
        return apiService.activity(activityId);
    }
}
