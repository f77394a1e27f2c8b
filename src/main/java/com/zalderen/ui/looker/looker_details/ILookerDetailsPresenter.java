/*
 * Declares what a details view can ask its presenter to do; the presenter is typed by both the
 * view and the interactor it binds.
 */
package com.zalderen.ui.looker.looker_details;

import com.zalderen.data.model.LookerItem;
import com.zalderen.ui.base.IBasePresenter;

public interface ILookerDetailsPresenter <V extends ILookerDetailsView, I extends ILookerDetailsInteractor> extends IBasePresenter<V, I> {

	void fetchLookerDashboard(String lookerDashboard);

	void favoriteLooker(LookerItem lookerItem);

	void fetchLookerReport(String lookerReport);
}
