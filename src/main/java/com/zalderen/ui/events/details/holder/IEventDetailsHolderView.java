/*
 * Callbacks the presenter invokes with one event's social stats or the loaded event.
 */
package com.zalderen.ui.events.details.holder;

import com.zalderen.data.model.event.Event;
import com.zalderen.data.model.event.EventSocialStats;
import com.zalderen.ui.base.BaseView;

public interface IEventDetailsHolderView extends BaseView
{
	void onEventSocialStats(EventSocialStats out);

	void onSingleEvent(Event event);
}
