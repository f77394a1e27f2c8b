/*
 * Two requests a view can start; results come back through view callbacks, not return values.
 */
package com.zalderen.ui.events.details.holder;

import com.zalderen.ui.base.IBasePresenter;

public interface IEventDetailsHolderPresenter<V extends IEventDetailsHolderView, I extends IEventDetailsHolderInteractor> extends IBasePresenter<V, I>
{
	void fetchEventStats(int id);

	void fetchSingleEvent(int id);
}
