/*
 * Contract for the interactor's three network calls on activities; each returns an Observable, so
 * the caller decides when to subscribe and on which thread.
 */
package com.zalderen.ui.activities.holder.contract;

import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IActivityDetailsHolderInteractor extends IBaseInteractor {

    Observable<Activity.Out> deleteActivity(int activityId);

    Observable<ItemData<Activity.Out.Data>> closeActivity(Activity.In activity, int activityId);

    Observable<Activity.Out> activities(Map<String, Object> params);
}
