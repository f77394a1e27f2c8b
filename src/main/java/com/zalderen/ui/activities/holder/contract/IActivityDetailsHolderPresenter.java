/*
 * Presenter contract for actions on a single activity plus fetching several activities by id, with
 * the view and interactor types tied together through generics.
 */
package com.zalderen.ui.activities.holder.contract;

import com.zalderen.data.model.activity.Activity;
import com.zalderen.ui.base.IBasePresenter;

public interface IActivityDetailsHolderPresenter<V extends IActivityDetailsHolderView, I extends IActivityDetailsHolderInteractor>
        extends IBasePresenter<V, I> {
    void deleteActivity(Activity.Out.Data activity);
    void closeActivity(Activity.Out.Data activity);
    void followUpActivity(Activity.Out.Data activity);
    void fetchActivities(int[] ids);
}
