/*
 * Pages through a company's addresses, building one AddressPagerFragment per list entry. Each
 * fragment receives its address together with the flag saying whether the pager sits in the
 * create-company screen, which decides where location clicks are sent.
 */
package com.zalderen.ui.company.address;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalderen.data.model.Account;

import java.util.List;

public class AddressAdapter extends FragmentStatePagerAdapter {

    private List<Account.Address> addressList;
    private boolean isClickFromCreateCompany;

    public AddressAdapter(FragmentManager fm, List<Account.Address> addressList, boolean isClickFromCreateCompany) {
        super(fm);
        this.addressList = addressList;
        this.isClickFromCreateCompany = isClickFromCreateCompany;
    }

    @Override
    public Fragment getItem(int position) {
        // Because this is a FragmentStatePagerAdapter, pages may be destroyed and rebuilt, so each
        // page carries its address in its arguments, not in a constructor field.
        return AddressPagerFragment.newInstance(addressList.get(position), isClickFromCreateCompany);
    }

    @Override
    public int getCount() {
        return addressList.size();
    }
}
