/*
 * Callbacks through which the assign presenter hands results and errors back to its screen.
 */
package com.zalderen.ui.assign;

import com.zalderen.data.model.activity.Activity;
import com.zalderen.ui.base.BaseView;
import com.zalderen.ui.marketing_activity.AssignModel;

public interface IAssignView extends BaseView {

    void onLeadAssigned(AssignModel.Out.Data assign);

    void onLeadAssignError(Throwable throwable);

    void onActivity(Activity.Out.Data data);
    /**
     * Receives null when no avatar url could be found.
     */
    void onAssignedUserAvatar(String avatarUrl);
}
