package com.zalderen.ui.navigation;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.ui.base.BaseFragment;

/**
 * One page of the navigation drawer's tab pager. Its menu rows go into the bound layout.
 */
public class NavigationMenuTabFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    LinearLayout layout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_navigation_menu_tab;
    }
}
