/*
 * Callbacks the activities screen implements: a page of activities with metadata, total and
 * delayed counts, a report, and one user's activities with an opened flag. It also exposes its
 * list adapter.
 */
package com.zalderen.ui.activities;

import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.activity.ActivitiesReport;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.filters.FiltersRefreshView;
import com.zalderen.ui.activities.holder.ActivitiesAdapter;

import java.util.List;

public interface IActivitiesView extends FiltersRefreshView {
    void onActivities(List<Activity.Out.Data> mDataSet, Metadata metadata);
    void onActivitiesCount(int total, int delayed);
    void onActivitiesReport(ActivitiesReport activitiesReport);
    void onUserActivities(int userId, boolean opened, List<Activity.Out.Data> activities);

    ActivitiesAdapter getListView();
}
