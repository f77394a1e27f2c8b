/*
 * Data access for the event detail holder: each method hands its argument to the injected
 * ApiService and returns that Observable unchanged, so subscription, threading and errors stay
 * with the caller.
 */
package com.zalderen.ui.events.details.holder;

import com.zalderen.data.model.ItemDataNoBase;
import com.zalderen.data.model.event.Event;
import com.zalderen.data.model.event.EventSocialStats;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class EventDetailsHolderInteractor implements IEventDetailsHolderInteractor
{
	/**
	 * Filled by field injection after construction, so it is null until injected and neither
	 * method can be used before then.
	 */
	@Inject
	ApiService apiService;

	@Inject
	EventDetailsHolderInteractor(){}

	@Override
	public Observable<EventSocialStats.Out> eventSocialStats(String id)
	{
		return apiService.eventSocialStats(id);
	}

	@Override
	public Observable<ItemDataNoBase<Event>> fetchSingleEvent(int id)
	{
		return apiService.fetchSingleEvent(id);
	}

}
