/*
 * Callbacks the presenter uses to deliver a page of events with its metadata, and a map of social
 * stats keyed by the event id as a string.
 */
package com.zalderen.ui.events.main.list;

import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.event.Event;
import com.zalderen.data.model.event.EventSocialStats;
import com.zalderen.ui.base.BaseView;

import java.util.HashMap;
import java.util.List;

public interface IEventsListView extends BaseView {

    void onEvents(List<Event> events, Metadata metadata);

    void onEventSocialStats(HashMap<String, EventSocialStats> eventSocialStats);
}
