/*
 * Callbacks the presenter calls on the create-activity screen, one for each kind of successful
 * request, plus onError for a failed save. Progress and API-error handling come from the inherited
 * view interface.
 */
package com.zalderen.ui.create.activity;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.activity.ActivityDefaultRequiredFields;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface ICreateActivityView extends ProgressBaseView {
    void onStandardFieldsFetched(ActivityDefaultRequiredFields fields);

    void onActivityTypesFetched(List<ActivityType> activityTypes);

    void onCustomFieldsFetched(List<CustomFieldParcel> customFields);

    void onActivitySaved(Activity.Out.Data data);

    void onError(Throwable error);

    /**
     * Receives the same User object that was passed to fetchUserAvatar, with the avatar path set
     * only if the lookup succeeded.
     */
    void onUserAvatarFetched(User user);

    void onCompanyFetched(Account.Out.Data data);
}
