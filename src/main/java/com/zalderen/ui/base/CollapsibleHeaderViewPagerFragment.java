/*
 * Collapsing-header fragment whose content is a tabbed ViewPager. After the base setup it pads the
 * header bottom, shows the tabs, and builds the pager adapter from the pages that subclasses add
 * in addFragments.
 */
package com.zalderen.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;

public abstract class CollapsibleHeaderViewPagerFragment extends CollapsibleHeaderFragment implements TabLayout.BaseOnTabSelectedListener {

    @BindView(R.id.collapsible_viewpager)
    protected ViewPager viewPager;
    protected ViewPagerAdapter adapter;
    protected boolean isCollapsibleHeaderHeightSet;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int bottomPadding = getResources().getDimensionPixelSize(R.dimen.collapsible_header_padding_bottom);
        // Only the bottom padding changes; the other three sides keep their current values.
        headerLayoutContainer.setPadding(headerLayoutContainer.getPaddingLeft(), headerLayoutContainer.getPaddingTop(), headerLayoutContainer.getPaddingRight(), bottomPadding);

        showTabs();

        viewPager.setVisibility(View.VISIBLE);
        initPagerAdapter();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes away, so a recreated view starts with the header height
        // flagged as not set.
        isCollapsibleHeaderHeightSet = false;
        super.onDestroyView();
    }

    private void initPagerAdapter() {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Pages are added before setAdapter so that the pager, and the tabs built by
        // setupWithViewPager, see all of them, each titled by getPageTitle.
        addFragments();
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    protected abstract void addFragments();

    protected void showTabs() {
        tabLayout.setVisibility(View.VISIBLE);
    }

    protected void hideTabs() {
        tabLayout.setVisibility(View.GONE);
    }
}
