/*
 * View callbacks for company events: the loaded list with its count, and showing or hiding the
 * empty view.
 */
package com.zalderen.ui.company.events;

import com.zalderen.data.model.event.EventModel;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface ICompanyEventsView extends ProgressBaseView {
    void onEventList(List<EventModel.Data> eventList, int count);

    void showEmptyView(boolean show);
}
