/*
 * Supplies the fragments for the leads tabs: position 0 shows companies, 1 shows contacts, and any
 * other position falls back to contacts. Each new fragment is given the same filter callback
 * before it is returned, and the tab count is whatever the caller passed in.
 */
package com.zalderen.ui.leads;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalderen.filters.BaseFilterFragment;
import com.zalderen.filters.FilterFragmentCallback;

public class LeadsPagerAdapter extends FragmentPagerAdapter {
	private int numOfTabs;
	private FilterFragmentCallback filterFragmentCallback;

	LeadsPagerAdapter(FragmentManager fm, int NumOfTabs, FilterFragmentCallback filterFragmentCallback) {
		// With this behavior only the visible tab's fragment reaches the resumed state; the others
		// stop at started.
		super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.numOfTabs = NumOfTabs;
		this.filterFragmentCallback = filterFragmentCallback;
	}

	@Override
	public Fragment getItem(int position) {
		BaseFilterFragment fragment;
		switch (position) {
			case 0:
				fragment = TabCompaniesFragment.newInstance();
				break;
			case 1:
				fragment = TabContactsFragment.newInstance();
				break;
			default:
				fragment = TabContactsFragment.newInstance();
		}
		fragment.addFilterFragmentCallback(filterFragmentCallback);

		return fragment;
	}

	@Override
	public int getCount() {
		return numOfTabs;
	}
}
