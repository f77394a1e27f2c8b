/*
 * View contract for the group mail screen, adding a callback that receives the recipient tab
 * counts.
 */
package com.zalderen.ui.groupmail.group_mail_view;

import com.zalderen.filters.FiltersView;

public interface IGroupMailView extends FiltersView {
    void updateCountTabs(int [] counts);
}
