/*
 * Immutable event that pairs a group mail type with a count.
 */
package com.zalderen.data.model.event;

import com.zalderen.ui.groupmail.mail.GroupMailTypeEnum;

public class UpdateGroupsTabsEvent {

    private final int count;
    private final GroupMailTypeEnum mailType;

    /**
     * The arguments come in the order mail type, then count; both are final and cannot change
     * after construction.
     */
    public UpdateGroupsTabsEvent(GroupMailTypeEnum mailType, int count) {
        this.mailType = mailType;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public GroupMailTypeEnum getMailType() {
        return mailType;
    }
}
