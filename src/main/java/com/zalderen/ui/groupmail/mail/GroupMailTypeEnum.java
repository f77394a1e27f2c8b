/*
 * Lists the group mail tabs, pairing each one with a string resource for its title and the
 * fragment class that displays it. values() returns them in declaration order, SENT then
 * SCHEDULED.
 */
package com.zalderen.ui.groupmail.mail;

import com.zalderen.R;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.groupmail.ScheduledListFragment;
import com.zalderen.ui.groupmail.SentListFragment;

public enum GroupMailTypeEnum {
    SENT(R.string.sent, SentListFragment.class),
    SCHEDULED(R.string.scheduled, ScheduledListFragment.class);

    private final int titleId;
    private final Class<? extends BaseFragment> aClass;

    GroupMailTypeEnum(int title, Class<? extends BaseFragment> aClass) {
        this.titleId = title;
        this.aClass = aClass;
    }

    public Class<? extends BaseFragment> getFragmentClass() {
        return aClass;
    }

    public int getTitleId() {
        return titleId;
    }
}
