package com.zalderen.ui.marketing_activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the marketing dashboard cards; its pages are added one at a time. getItem returns the
 * added page itself, so callers can cast it back and fill it later.
 */
public class MarketingActivityPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> pages = new ArrayList<>();

    public MarketingActivityPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void add(Fragment fragment) {
        pages.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
