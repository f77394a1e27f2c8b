/*
 * Abstract fragment base for screens with a collapsing app-bar header, a toolbar and optional
 * tabs. When its view is created, it reads arguments, sets up the toolbar and inflates the
 * subclass's header layout into the header container. It then tracks the app bar offset to swap
 * between the expanded back title and the collapsed title block. Subclasses supply the header
 * layout, title, icon choices and colour through abstract hooks, and a nested adapter holds paged
 * fragments with their titles.
 */
package com.zalderen.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.filters.BaseFilterFragment;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.FabView;

import java.util.ArrayList;
import java.util.List;

public abstract class CollapsibleHeaderFragment extends BaseFilterFragment {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.toolbarContent)
    protected View toolbarContent;

    @BindView(R.id.htab_appbar)
    protected AppBarLayout appBarLayout;

    @BindView(R.id.htab_collapse_toolbar)
    protected CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.toolbar_back_title)
    protected TextView toolbarBackTitle;

    @BindView(R.id.toolbar_title)
    protected TextView toolbarTitle;

    @BindView(R.id.toolbar_subtitle)
    protected TextView toolbarSubtitle;

    @BindView(R.id.htab_header)
    protected LinearLayout headerLayoutContainer;

    @BindView(R.id.layout_floating_content)
    protected FrameLayout layoutFloatingContent;

    @BindView(R.id.toolbar_right_layout)
    protected FrameLayout toolbarRightLayout;

    @BindView(R.id.filter_icon)
    protected TextView filterIcon;

    @BindView(R.id.fabView)
    protected FabView fabView;

    @BindView(R.id.empty_view)
    protected EmptyView emptyView;

    @BindView(R.id.progress_bar)
    protected View progressBar;

    @BindView(R.id.htab_tabs)
    protected TabLayout tabLayout;

    /**
     * Package-private, unlike its siblings. Its margins depend on whether the filter icon is
     * shown, and its visibility follows the collapse state.
     */
    @BindView(R.id.toolbar_titles_container)
    LinearLayout toolbarTitlesContainer;

    /**
     * Root of the inflated header layout; set in onViewCreated and null before it.
     */
    protected View headerView;

    public View getHeaderView() {
        return headerView;
    }

    public void setSubtitle(String subTitle) {
        toolbarSubtitle.setText(subTitle);
        // The subtitle view is only made visible here, so it stays as the layout defines it until
        // a subtitle is first set.
        toolbarSubtitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.collapsible_header_tabs;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // extractBundle runs first so that the title, icon flags and header layout read by the
        // following steps can depend on the fragment's arguments.
        extractBundle();
        initToolbar();
        initHeaderView();
        handleAppBarOffsetChanges();
    }

    @Override
    protected abstract int getHeaderLayout();

    protected void addFloatingView(View view) {
        // indexOfChild returns -1 when the view is not a direct child, so repeated calls with the
        // same view add it only once.
        if (layoutFloatingContent.indexOfChild(view) == -1)
            layoutFloatingContent.addView(view);
    }

    protected int getExtraPadding() {
        return getResources().getDimensionPixelSize(R.dimen.collapsible_header_top_padding);
    }

    protected abstract void bindHeaderViews(View headerView);

    protected abstract String getCollapsibleTitle();

    protected abstract void extractBundle();

    protected abstract boolean displayFilterIcon();

    protected abstract boolean displayDrawerIcon();

    private void initToolbar() {
        // A null or empty title keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(getCollapsibleTitle()))
            toolbarTitle.setText(getCollapsibleTitle());
        if (displayDrawerIcon())
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_menu_white));
        else
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_white_24dp));

        if (displayFilterIcon())
            initFilterIcon();
        else
            initDefaultToolbar();

        filterIcon.setVisibility(displayFilterIcon() ? View.VISIBLE : View.GONE);
        // The drawer flag is read again on each click rather than captured at setup.
        toolbar.setNavigationOnClickListener(v -> {
            if (displayDrawerIcon())
                onMenuClick();
            else
                onBackClick();
        });
    }

    private void initHeaderView() {
        //inflate and add header view
        headerView = LayoutInflater.from(getContext()).inflate(getHeaderLayout(), null);
        headerLayoutContainer.addView(headerView);
        //bind header child views if needed
        bindHeaderViews(headerView);

        //set header background color if needed
        if (getHeaderBackgroundColor() != null) {
            setHeaderBackgroundColor(getHeaderBackgroundColor());
        }
    }

    abstract protected Integer getHeaderBackgroundColor();

    private void initFilterIcon() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, Utils.dpFromDimen(getContext(), R.dimen.radius1), Utils.dpFromDimen(getContext(), R.dimen.todo_toolbar_margin_end), 0);
        toolbarTitlesContainer.setLayoutParams(layoutParams);
        filterIcon.setVisibility(View.VISIBLE);
    }

    private void initDefaultToolbar() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // If the activity is gone or actionBarSize does not resolve, the end margin stays 0.
        // Otherwise, for example, 56dp on a density-3 screen gives 168 px, which reserves space
        // equal to one action bar height.
        if (getActivity() != null && getActivity().getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, actionBarHeight, 0);
        toolbarTitlesContainer.setLayoutParams(layoutParams);
        filterIcon.setVisibility(View.GONE);
    }

    private void handleAppBarOffsetChanges() {
        // The app bar starts expanded, animated, each time the view is created.
        appBarLayout.setExpanded(true, true);
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
    }

    private final AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        // -1 marks "not yet measured". The total scroll range is read once on the first callback
        // and reused after that.
        int scrollRange = -1;
        boolean isToolbarCollapsed = false;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            if (scrollRange == -1)
                scrollRange = appBarLayout.getTotalScrollRange();
            // The offset runs from 0 when fully expanded down to minus the scroll range when
            // collapsed. With a range of 300, an offset of -300 sums to 0 and counts as collapsed,
            // while -299 counts as expanded.
            if (scrollRange + offset == 0)
                isToolbarCollapsed = true;
            else if (isToolbarCollapsed)
                isToolbarCollapsed = false;

            toolbarTitlesContainer.setVisibility(isToolbarCollapsed ? View.VISIBLE : View.INVISIBLE);
            toolbarBackTitle.setVisibility(isToolbarCollapsed ? View.INVISIBLE : View.VISIBLE);
        }
    };

    private void onMenuClick() {
        // The drawer request carries this fragment's runtime class name, while the back request
        // below always carries the fixed base class name.
        TransactionUtils.sendActionToActivity("action_open_drawer",
                getClass().getSimpleName(), fragmentInteractionCallback);
    }

    private void onBackClick() {
        TransactionUtils.sendActionToActivity("action_back_pressed",
                "CollapsibleHeaderFragment", fragmentInteractionCallback);
    }

    protected void showFab() {
        fabView.setVisibility(View.VISIBLE);
    }

    protected void calculateCollapsingLayoutHeight(int headerHeight) {
        // Example: a 200 px header plus 40 px extra padding gives 240 px for the collapsing
        // layout. The app bar gets 240, or 240 minus the tab layout's height when
        // removeTabsLayoutHeight is true; that height is 0 if the tabs have not been laid out yet.
        int heightForLayout = headerHeight + getExtraPadding();

        ViewGroup.LayoutParams layoutParams = collapsingToolbarLayout.getLayoutParams();
        layoutParams.height = heightForLayout;
        collapsingToolbarLayout.setLayoutParams(layoutParams);
        collapsingToolbarLayout.requestLayout();

        ViewGroup.LayoutParams appBarLayoutParams = appBarLayout.getLayoutParams();

        appBarLayoutParams.height = removeTabsLayoutHeight() ? heightForLayout - tabLayout.getHeight() : heightForLayout;
        appBarLayout.setLayoutParams(appBarLayoutParams);
        appBarLayout.requestLayout();
    }

    public void setHeaderBackgroundColor(@ColorRes int color) {
        // color is a resource id, resolved against the context. Setting the content scrim as well
        // keeps the collapsed toolbar the same colour as the expanded header.
        appBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(getContext(), color));

    }


    /**
     * Defaults to false. When it is overridden to return true, calculateCollapsingLayoutHeight
     * subtracts the tab height from the app bar.
     */
    public boolean removeTabsLayoutHeight() {
        return false;
    }

    /**
     * Pager adapter backed by two parallel lists: the fragment and the title at one index belong
     * to the same page, so addFrag grows both together.
     */
    public static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Pages should be added before the adapter is set on a ViewPager; later additions are not
         * picked up without notifyDataSetChanged.
         */
        public void addFrag(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public List<String> getTitles() {
            return titles;
        }
    }
}
