/*
 * Declares the two remote calls the assign presenter needs: assigning a lead with the given model,
 * and loading one activity by its id.
 */
package com.zalderen.ui.assign;

import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.ui.base.IBaseInteractor;
import com.zalderen.ui.marketing_activity.AssignModel;

import io.reactivex.Observable;

public interface IAssignInteractor extends IBaseInteractor {

    Observable<AssignModel.Out> assignLead(int leadClientId, AssignModel.In assign);

    Observable<ItemData<Activity.Out.Data>> activity(int activityId);
}
