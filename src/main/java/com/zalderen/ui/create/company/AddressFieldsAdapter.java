/*
 * Supplies the pages of a tabbed pager, one address form per tab. The tab count and titles come
 * from the title list given to the constructor. Each page's fragment gets its own index and the
 * shared address list through a Bundle. The pager asks for a fragment only when it needs to build
 * a page, so the address list is wrapped at that moment rather than when the adapter is created.
 */
package com.zalderen.ui.create.company;

import android.os.Bundle;
import android.text.SpannableString;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalderen.data.model.Account;
import com.zalderen.ui.address_map.AddressFieldsFragment;

import java.util.List;

import org.parceler.Parcels;

public class AddressFieldsAdapter extends FragmentStatePagerAdapter {

    /**
     * Fixed at construction from the title list's size, so adding or removing titles later does
     * not change getCount, while getPageTitle still reads the live list.
     */
    private int numOfTabs;
    private List<SpannableString> tabTitles;
    private List<Account.Address> addressList;

    public AddressFieldsAdapter(FragmentManager fm, List<SpannableString> tabTitles, List<Account.Address> addressList) {
        super(fm);
        this.tabTitles = tabTitles;
        this.numOfTabs = tabTitles.size();
        this.addressList = addressList;
    }

    /**
     * Positions 0 to 4 each build an address form whose "extra_new_address_position" equals the
     * position, e.g. tab 2 gets index 2; any other position returns null. All forms receive the
     * same wrapped addressList under "extra_list_addresses".
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                Bundle argOne = new Bundle();
                argOne.putInt("extra_new_address_position", 0);
                argOne.putParcelable("extra_list_addresses", Parcels.wrap(addressList));
                return AddressFieldsFragment.newInstance(argOne);
            case 1:
                Bundle argTwo = new Bundle();
                argTwo.putInt("extra_new_address_position", 1);
                argTwo.putParcelable("extra_list_addresses", Parcels.wrap(addressList));
                return AddressFieldsFragment.newInstance(argTwo);
            case 2:
                Bundle argThree = new Bundle();
                argThree.putInt("extra_new_address_position", 2);
                argThree.putParcelable("extra_list_addresses", Parcels.wrap(addressList));
                return AddressFieldsFragment.newInstance(argThree);
            case 3:
                Bundle argFour = new Bundle();
                argFour.putInt("extra_new_address_position", 3);
                argFour.putParcelable("extra_list_addresses", Parcels.wrap(addressList));
                return AddressFieldsFragment.newInstance(argFour);
            case 4:
                Bundle argFive = new Bundle();
                argFive.putInt("extra_new_address_position", 4);
                argFive.putParcelable("extra_list_addresses", Parcels.wrap(addressList));
                return AddressFieldsFragment.newInstance(argFive);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }

    /**
     * Reads the title straight from the list, so the position must be within its current bounds or
     * the list throws.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }
}
