/*
 * Pager adapter over fragments added at runtime, kept in two parallel lists where index i holds a
 * tab and its title. add() appends to both and calls notifyDataSetChanged() so the pager picks up
 * the new count. getPageTitle() returns an empty string when no titles exist, and out-of-range
 * positions throw from the list lookups.
 */
package com.zalderen.ui.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalderen.util.AppUtils;

import java.util.ArrayList;

public class NavigationTabAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Fragment> tabs = new ArrayList<>();
    private final ArrayList<String> pageTitles = new ArrayList<>();

    public NavigationTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void add(final Fragment fragment, final String title) {
        tabs.add(fragment);
        pageTitles.add(title);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (!AppUtils.isNullOrEmpty(pageTitles)) {
            return pageTitles.get(position);
        }
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }
}
