/*
 * Callbacks the filter-value screen receives: a batch of values with its offset, confirmation that
 * feedback was sent, and fetched to-do views, plus progress handling.
 */
package com.zalderen.filters.select_filter_value;

import com.zalderen.filters.FilterValue;
import com.zalderen.ui.todo_activities.ToDoView;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface ISelectFilterValueView extends ProgressBaseView {
    /**
     * Delivers one batch of values together with the offset.
     */
    void onFilterValues(List<FilterValue> filterValues, int offset);

    void onFeedbackToSlackSent();

    void onTodoViewsFetched(List<ToDoView> todoViewList);
}
