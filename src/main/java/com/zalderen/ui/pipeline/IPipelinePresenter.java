/*
 * Contract for the pipeline presenter: a full reload of the screen, and loading the orders of one
 * pipeline item into a callback.
 */
package com.zalderen.ui.pipeline;

import com.zalderen.ui.base.IBasePresenter;

public interface IPipelinePresenter<V extends IPipelineView, I extends IPipelineInteractor> extends IBasePresenter<V, I> {
	void refresh();

	void loadOrders(PipelineItem item, PipelinePresenter.OnOrderLoadedListener onOrderLoadedListener);
}
