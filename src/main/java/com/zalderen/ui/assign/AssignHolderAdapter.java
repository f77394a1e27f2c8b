/*
 * Supplies the pages of the assignment pager. Positions 0, 1 and 2 return a user, contact or note
 * fragment, each built from the same lead the adapter holds.
 */
package com.zalderen.ui.assign;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalderen.data.model.LeadModel;
import com.zalderen.ui.assign.contact.AssignContactFragment;
import com.zalderen.ui.assign.user.AssignUserFragment;

public class AssignHolderAdapter extends FragmentStatePagerAdapter {

    private int numOfTabs;
    private LeadModel.Data leadModel;

    /**
     * The lead is kept and passed to every page's newInstance, so all pages start from the same
     * lead data.
     */
    AssignHolderAdapter(FragmentManager fm, int NumOfTabs, LeadModel.Data leadModel) {
        super(fm);
        this.numOfTabs = NumOfTabs;
        this.leadModel = leadModel;
    }

    /**
     * As a state pager adapter, pages may be destroyed and rebuilt, so this can be called more
     * than once for the same position. Each call creates a fresh fragment.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return AssignUserFragment.newInstance(leadModel);
            case 1:
                return AssignContactFragment.newInstance(leadModel);
            case 2:
                return AssignNoteFragment.newInstance(leadModel);
            case 3:
                return null;
            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        // The page count is the constructor argument as given.
        return numOfTabs;
    }

}
