package com.zalderen.ui.webform;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalderen.ui.form.FormsListFragment;
import com.zalderen.ui.webform.landing_page.LandingPageFragment;

import java.util.List;

/**
 * The three tabs of the forms screen, in WebFormTypeEnum order: submits, forms, landing pages.
 * The titles are given in the same order.
 */
public class SubmitsFormsAdapter extends FragmentPagerAdapter {

    private final List<String> titles;

    SubmitsFormsAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return SubmitListFragment.newInstance();
            case 1:
                return FormsListFragment.newInstance();
            default:
                return LandingPageFragment.newInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}
