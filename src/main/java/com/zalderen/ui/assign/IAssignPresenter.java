/*
 * Lists the actions the assign screen can request: assign a lead, load an activity, and fetch a
 * user's avatar.
 */
package com.zalderen.ui.assign;

import com.zalderen.ui.base.IBasePresenter;
import com.zalderen.ui.marketing_activity.AssignModel;

public interface IAssignPresenter<V extends IAssignView, I extends IAssignInteractor> extends IBasePresenter<V, I> {

    void assignLead(int leadClientId, AssignModel.In assignModel);

    void fetchActivity(int activityId);

    void fetchUserAvatar(int userId);
}
