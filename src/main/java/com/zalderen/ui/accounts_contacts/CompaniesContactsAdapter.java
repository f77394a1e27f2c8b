/*
 * Supplies the pages of a tabbed pager. Position 0, or any lower value, gets an accounts fragment
 * and every higher position gets a contacts fragment. Each fragment is created once, registered
 * with the shared filter callback and cached by position.
 */
package com.zalderen.ui.accounts_contacts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalderen.filters.BaseFilterFragment;
import com.zalderen.filters.FilterFragmentCallback;

import java.util.HashMap;

public class CompaniesContactsAdapter extends FragmentStatePagerAdapter {

    private int mNumOfTabs;
    /**
     * Cache keyed by pager position. Entries are never removed, so asking again for the same
     * position returns the same fragment instead of a new one.
     */
    private HashMap<Integer, BaseFilterFragment> fragments;
    private FilterFragmentCallback filterFragmentCallback;

    CompaniesContactsAdapter(FragmentManager fm, int NumberOfTabs, FilterFragmentCallback filterFragmentCallback) {
        super(fm);
        this.filterFragmentCallback = filterFragmentCallback;
        this.mNumOfTabs = NumberOfTabs;
        fragments = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {

        BaseFilterFragment fragment;

        if(fragments.containsKey(position)){
            fragment = fragments.get(position);
        }else {
            if(position <= 0){
                fragment = IAccountsFragment.newInstance();
            }else{
                fragment = ContactsFragmentI.newInstance();
            }
            fragment.addFilterFragmentCallback(filterFragmentCallback);
            fragments.put(position, fragment);
        }
        // Applied on every call, to cached fragments as well as new ones.
        fragment.setParentFilterChangeHandling(true);
        return fragment;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
