/*
 * Declares the one data call for company events: an Observable of EventModel built from a
 * parameter map, a limit and an offset.
 */
package com.zalderen.ui.company.events;

import com.zalderen.data.model.event.EventModel;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface ICompanyEventsInteractor extends IBaseInteractor {
    Observable<EventModel> fetchEventsList(Map<String, Object> params, int limit, int offset);
}
