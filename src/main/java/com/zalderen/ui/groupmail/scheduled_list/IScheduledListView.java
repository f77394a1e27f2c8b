/*
 * Declares the scheduled-mail view callbacks: show a page with the server total and its offset, or
 * hide the refresh indicator.
 */
package com.zalderen.ui.groupmail.scheduled_list;

import com.zalderen.data.model.ScheduledMail;
import com.zalderen.ui.base.BaseView;

import java.util.List;

public interface IScheduledListView extends BaseView {
    void showScheduledItems(List<ScheduledMail> data, int total, int offset);
    void hideRefresh();
}
