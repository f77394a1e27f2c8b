/*
 * Presenter contract for activities: offset-based paged refresh, deletion by activity ID, and
 * fetching reports.
 */
package com.zalderen.ui.activities;

import com.zalderen.ui.base.IBasePresenter;

public interface IActivitiesPresenter<V extends IActivitiesView, I extends IActivitiesInteractor> extends IBasePresenter<V, I> {

    void refresh(int offset);

    void deleteActivity(int activityId);

    void fetchActivitiesReports();
}
