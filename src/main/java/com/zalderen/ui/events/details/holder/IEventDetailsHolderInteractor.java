/*
 * The two remote calls the presenter needs: social stats requested with a string id, and one event
 * fetched by integer id.
 */
package com.zalderen.ui.events.details.holder;

import com.zalderen.data.model.ItemDataNoBase;
import com.zalderen.data.model.event.Event;
import com.zalderen.data.model.event.EventSocialStats;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

public interface IEventDetailsHolderInteractor extends IBaseInteractor
{
	Observable<EventSocialStats.Out> eventSocialStats(String ids);

	Observable<ItemDataNoBase<Event>> fetchSingleEvent(int id);
}
