/*
 * A pager adapter that shows FloatingAddressInfoFragment instances in the order they were added
 * through addFragment. getItem returns the stored instance itself, and the count is the list size.
 * Because of BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package com.zalderen.ui.address_map;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressesPagerAdapter extends FragmentStatePagerAdapter {

    private List<FloatingAddressInfoFragment> mAddressInfoFragments = new ArrayList<>();

    AddressesPagerAdapter(FragmentManager fm) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Adding after the adapter is attached needs notifyDataSetChanged from the caller, since
     * getCount reads the list directly.
     */
    void addFragment(FloatingAddressInfoFragment fragment) {
        mAddressInfoFragments.add(fragment);
    }

    @Override
    public FloatingAddressInfoFragment getItem(int position) {
        return mAddressInfoFragments.get(position);
    }

    @Override
    public int getCount() {
        return mAddressInfoFragments.size();
    }

}
