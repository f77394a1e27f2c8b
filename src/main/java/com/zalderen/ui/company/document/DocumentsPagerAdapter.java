/*
 * A fragment pager adapter with a fixed tab count, building the files tab at position 0 and the
 * e-signatures tab at every other position from one shared bundle.
 */
package com.zalderen.ui.company.document;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalderen.ui.company.document.documents.DocumentCompanyFragment;
import com.zalderen.ui.company.document.esigns.EsignCompanyFragment;

public class DocumentsPagerAdapter extends FragmentPagerAdapter {
    private int numTabs;
    private Bundle bundle;
    private FragmentManager fm;

    public DocumentsPagerAdapter(FragmentManager fm, int numTabs, Bundle bundle) {
        super(fm);
        this.fm = fm;
        this.numTabs = numTabs;
        this.bundle = bundle;
    }

    @Override
    public Fragment getItem(int i) {
        // Any index other than 0 gives an e-sign fragment, so with a numTabs of 3 positions 1 and
        // 2 both show e-signs.
        if (i == 0) {
            return DocumentCompanyFragment.newInstance(this.bundle);
        } else {
            return EsignCompanyFragment.newInstance(this.bundle);
        }
    }


    @Override
    public int getCount() {
        return numTabs;
    }
}
