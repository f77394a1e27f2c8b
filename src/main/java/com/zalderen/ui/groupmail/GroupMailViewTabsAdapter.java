package com.zalderen.ui.groupmail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The four recipient tabs of one group mail, in the order GroupMailViewFragment adds its tabs:
 * all, opened, clicked, unsubscribed. Each page gets the group mail id.
 */
public class GroupMailViewTabsAdapter extends FragmentPagerAdapter {

    private static final int TAB_COUNT = 4;

    private final int groupMailId;

    GroupMailViewTabsAdapter(FragmentManager fm, int groupMailId) {
        super(fm);
        this.groupMailId = groupMailId;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return TabAllFragment.newInstance(groupMailId);
            case 1:
                return TabOpenedFragment.newInstance(groupMailId);
            case 2:
                return TabClickedFragment.newInstance(groupMailId);
            default:
                return TabUnsubFragment.newInstance(groupMailId);
        }
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }
}
