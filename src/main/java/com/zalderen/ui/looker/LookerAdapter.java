/*
 * Supplies the pages of a ViewPager from one shared list of LookerItem, turning each position into
 * a LookerListFragment whose items are a sublist built fresh on every getItem call. The page count
 * comes from the titles list, not from the tab cases, so a single title exposes only position 0.
 * In non-dashboard mode that position gets the whole list unfiltered. Otherwise it gets the
 * favorites, and positions 1 and 2 select items whose space matches a ParameterConstants value,
 * ignoring case.
 */
package com.zalderen.ui.looker;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalderen.data.model.LookerItem;
import com.zalderen.data.model.ParameterConstants;

import java.util.ArrayList;
import java.util.List;

public class LookerAdapter extends FragmentStatePagerAdapter {

    private List<String> tabTitles;
    /**
     * Captured once from tabTitles.size(). Titles added to that list later do not change getCount.
     */
    private int numOfTabs;
    /**
     * The unfiltered source for every tab. getLookerItems returns this same instance, so favorite
     * flags changed on its items show up the next time a page is built.
     */
    private List<LookerItem> lookerItems;
    private boolean isLookerDashboard;

    public LookerAdapter(FragmentManager fm, List<String> tabTitles, List<LookerItem> lookerItems, boolean isLookerDashboard) {
        super(fm);
        this.tabTitles = tabTitles;
        this.numOfTabs = tabTitles.size();
        this.lookerItems = lookerItems;
        this.isLookerDashboard = isLookerDashboard;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions match the LookerListFragment TAB_ constants. For example, position 0 with
        // isLookerDashboard true keeps only isFavorite items, while with it false the full list is
        // passed. Any position above 2 yields null.
        switch (position) {
            case LookerListFragment.TAB_FAVORITES:
                return LookerListFragment.newInstance(isLookerDashboard, LookerListFragment.TAB_FAVORITES, isLookerDashboard ? getFavorites(lookerItems) : lookerItems);
            case LookerListFragment.TAB_SHARED_WITH_ME:
                return LookerListFragment.newInstance(isLookerDashboard, LookerListFragment.TAB_SHARED_WITH_ME, getSharedWithMe(lookerItems));
            case LookerListFragment.TAB_BY_ZALDEREN:
                return LookerListFragment.newInstance(isLookerDashboard, LookerListFragment.TAB_BY_ZALDEREN, getByZalderen(lookerItems));
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    public List<LookerItem> getLookerItems() {
        return lookerItems;
    }

    /**
     * Keeps the input order, so a list sorted by title stays sorted inside each tab.
     */
    private List<LookerItem> getFavorites(List<LookerItem> lookerItems){
        List<LookerItem> favorites = new ArrayList<>();

        for (LookerItem folderItem : lookerItems) {
            if (folderItem.isFavorite()) {
                favorites.add(folderItem);
            }
        }

        return favorites;
    }

    private List<LookerItem> getSharedWithMe(List<LookerItem> lookerItems){
        List<LookerItem> sharedWithMe = new ArrayList<>();

        for (LookerItem folderItem : lookerItems) {
            // The isEmpty check skips items with a null or empty space before equalsIgnoreCase
            // runs, so such items appear in neither space-based tab.
            if (!TextUtils.isEmpty(folderItem.getSpace()) && folderItem.getSpace().equalsIgnoreCase(ParameterConstants.LOOKER_SHARED_WITH_ME)) {
                sharedWithMe.add(folderItem);
            }
        }

        return sharedWithMe;
    }

    private List<LookerItem> getByZalderen(List<LookerItem> lookerItems){
        List<LookerItem> byZalderen = new ArrayList<>();

        for (LookerItem folderItem : lookerItems) {
            if (!TextUtils.isEmpty(folderItem.getSpace()) && folderItem.getSpace().equalsIgnoreCase(ParameterConstants.LOOKER_BY_ZALDEREN)) {
                byZalderen.add(folderItem);
            }
        }

        return byZalderen;
    }
}
