/*
 * Lists the actions the activity details view can trigger. Each starts one asynchronous request,
 * and results come back through IActivityDetailsView callbacks rather than return values.
 */
package com.zalderen.ui.activities.details;

import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.ui.base.IBasePresenter;

import java.util.List;

public interface IActivityDetailsPresenter <V extends IActivityDetailsView, I extends IActivityDetailsInteractor> extends IBasePresenter<V, I> {

    void loadEditActivity(int id, boolean showProgress);

    void loadFollowUpActivity(int id, boolean showProgress);

    /**
     * The implementation ignores a null activity here and in closeActivity.
     */
    void deleteActivity(Activity.Out.Data activity);

    void closeActivity(Activity.Out.Data activity);

    void loadCustomFields(List<ResponseField> responseFields, boolean showProgress);

    void fetchContact(int id);

    void updateActivity(int id, Activity.In in);

    void addContactEmail(int id, String email);

}
