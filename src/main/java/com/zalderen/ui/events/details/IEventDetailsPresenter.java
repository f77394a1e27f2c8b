/*
 * Declares what the event details presenter offers its view: starting landing page, webinar and
 * location requests, plus pure helpers that pick and format the landing page, build a tracking
 * link and judge whether an event is live.
 */
package com.zalderen.ui.events.details;

import com.zalderen.data.model.event.Event;
import com.zalderen.data.model.event.EventPage;
import com.zalderen.ui.base.IBasePresenter;

import java.util.List;

public interface IEventDetailsPresenter<V extends IEventDetailsView, I extends IEventDetailsInteractor> extends IBasePresenter<V, I> {

    void fetchLandingPage(int id);
    EventPage extractLandingPage(List<EventPage> eventPages);
    String getLandingPage(EventPage landingPage);

    void fetchWebinarPage(int id);

    void fetchLocation(String address);

    String getTrackingLink(Event event, String source);

    boolean isLaunched(Event event);

}
