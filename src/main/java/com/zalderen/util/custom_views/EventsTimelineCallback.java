/*
 * Declares the handlers that an events timeline reports to: one for each kind of entry that can be
 * tapped, plus a request for more events. Several of them pass the entry's EventModel.Data
 * alongside the specific model, so the implementer receives both.
 */
package com.zalderen.util.custom_views;

import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.SocialEvent;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.data.model.event.EventModel;

public interface EventsTimelineCallback {
    /**
     * Unlike several handlers here, this one receives only an int id and no EventModel.Data.
     */
    void onEmailClick(int docId);

    void onActivityClick(Activity.Out.Data activity, EventModel.Data data);

    void onSocialEventClick(SocialEvent socialEvent);

    void onContactClick(int contactID, EventModel.Data data);

    void onOpportunityClick(Opportunity.In opportunity, EventModel.Data data);

    void onOrderClick(Order.Out.Data order, EventModel.Data data);

    void onVisitClick(EventModel.Data data);

    void onFormClick(EventModel.Data data);

    void onAppointmentClick(Appointment.Out.Data appointment, EventModel.Data data);

    void onCommentClicked(String comment, int id);
    void onLeadClicked();

    void onLoadMoreEvents(int lastEventId);

    /**
     * Both the event id and the position are passed to identify the clicked pin.
     */
    void onSignalPinClicked(int eventId, int position);

    /**
     * The final modifier does not bind implementations, so overriding methods may leave it out.
     */
    void onAgreementClicked(final EventModel.Data event);

    void onNewsClicked(String newsUrl);

    void onVideoClicked();

    void onEsignClick(Esign esign);
}
