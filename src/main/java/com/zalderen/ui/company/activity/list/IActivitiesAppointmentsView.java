/*
 * View contract for the activities list: it toggles an empty-state view and receives each fetched
 * page of activities with its metadata.
 */
package com.zalderen.ui.company.activity.list;

import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface IActivitiesAppointmentsView extends ProgressBaseView {
    void showEmptyView(boolean show);
    void onActivitiesAndAppointments(List<Activity.Out.Data> list, Metadata metadata);
}
