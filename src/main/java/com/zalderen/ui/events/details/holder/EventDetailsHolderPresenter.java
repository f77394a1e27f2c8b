/*
 * Each fetch asks the interactor for an Observable, runs it through NetworkRequest.perform and
 * keeps the returned subscription in the CompositeDisposable. Results and errors reach the view
 * only while it is attached.
 */
package com.zalderen.ui.events.details.holder;

import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.events.EventsConstants;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class EventDetailsHolderPresenter<V extends IEventDetailsHolderView, I extends IEventDetailsHolderInteractor> extends BasePresenter<V, I> implements IEventDetailsHolderPresenter<V, I>, EventsConstants
{

	@Inject
	public EventDetailsHolderPresenter(I baseInteractor,  CompositeDisposable compositeDisposable)
	{
		super(baseInteractor, compositeDisposable);
	}

	@Override
	public void fetchEventStats(int id)
	{
		// Stats come back as a map keyed by string id, so id 42 becomes "42" for both the request
		// and the lookup; if the key is missing, the view gets no callback.
		final String EVENT_ID = String.valueOf(id);
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().eventSocialStats(EVENT_ID),
				out -> {
					// A response can arrive after the view has detached, and in that case it is
					// dropped.
					if (isViewNotAttached()) return;
					if (out.getData().containsKey(EVENT_ID)) getView().onEventSocialStats(out.getData().get(EVENT_ID));
				},
				throwable -> {
					if (isViewNotAttached()) return;
					// The string labels which request failed.
					getView().onApiError(handleApiError(throwable, "fetchEventStats()"));
				}));
	}

	@Override
	public void fetchSingleEvent(int id)
	{
		getCompositeDisposable().add(NetworkRequest.perform(getInteractor().fetchSingleEvent(id),
		base -> {
			if (isViewNotAttached()) return;
			getView().onSingleEvent(base.getData());
		},
		throwable -> {
			if (isViewNotAttached()) return;
			getView().onApiError(handleApiError(throwable, "fetchSingleEvent()"));
		}));
	}
}
