/*
 * Requests the events list view can make. It can fetch a page of events by type or by list kind,
 * with an optional offset and search query. It can also fetch social stats for a list of events.
 * In EventsListPresenter the shorter overloads mean offset 0 and no query.
 */
package com.zalderen.ui.events.main.list;

import com.zalderen.data.model.event.Event;
import com.zalderen.ui.base.IBasePresenter;

import java.util.List;

public interface IEventsListPresenter<V extends IEventsListView, I extends IEventsListInteractor> extends IBasePresenter<V, I> {

    void fetchEvents(int type);

    void fetchEvents(int type, int offset);

    void fetchEvents(int type, int offset, String query);

    void fetchLaunched(int offset);

    void fetchDrafts(int offset);

    void fetchPassed(int offset);

    void fetchLaunched(int offset, String query);

    void fetchDrafts(int offset, String query);

    void fetchPassed(int offset, String query);

    void fetchEventStats(List<Event> events);
}
