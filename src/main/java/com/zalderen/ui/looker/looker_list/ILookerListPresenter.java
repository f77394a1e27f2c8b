/*
 * Actions a list view can trigger: load the dashboard list or the report list.
 */
package com.zalderen.ui.looker.looker_list;

import com.zalderen.ui.base.IBasePresenter;

public interface ILookerListPresenter <V extends ILookerListView, I extends ILookerListInteractor> extends IBasePresenter<V, I> {
	void fetchLookerDashboards();
	void fetchLookerReports();
}
