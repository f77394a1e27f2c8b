/*
 * Top-level forms screen with three tabs (submits, forms and landing pages) in a ViewPager under a
 * header of counts. On view creation it attaches the presenter, builds the tabs and app bar, and
 * asks the presenter for KPI and header data. The IWebFormsView methods setHeaderData and
 * onKPIFormsNb pass results on to the header. Selecting tabs toggles the filter and which header
 * section is shown. The app bar's expanded state and the current tab are reported through
 * onUpdateCurrentArgs.
 */
package com.zalderen.ui.webform;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.data.model.HeaderCountData;
import com.zalderen.filters.RefreshFilterFragment;
import com.zalderen.ui.webform.webforms.IWebFormsInteractor;
import com.zalderen.ui.webform.webforms.IWebFormsView;
import com.zalderen.ui.webform.webforms.WebFormTypeEnum;
import com.zalderen.ui.webform.webforms.WebFormsPresenter;
import com.zalderen.ui.widget.HeaderWebForm;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.SimpleTabSelectedListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WebFormsFragment extends RefreshFilterFragment implements IWebFormsView {

    @Inject
    WebFormsPresenter<IWebFormsView, IWebFormsInteractor> webFormsPresenter;

    @BindView(R.id.web_forms_appbar)
    AppBarLayout appBar;
    @BindView(R.id.tab_viewpager)
    ViewPager viewPager;
    @BindView(R.id.groupmail_tabs)
    TabLayout tabLayout;
    @BindView(R.id.header_web_form)
    HeaderWebForm headerForm;

    private SubmitsFormsAdapter adapter;
    private int currentTab;
    private boolean isAppBarExpanded = true;

    private static final String EXTRA_APP_BAR_EXPANDED = "app_bar_expanded";
    private static final String EXTRA_CURRENT_TAB = "extra_current_tab";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webFormsPresenter.onAttach(this);

        // Pull-to-refresh stays off here; initTabs then replaces the title set on the next line.
        enableRefresh(false);
        setTitle(getString(R.string.submits));

        initTabs();
        initAppBar();

        // Both requests are made on every view creation, including after the view is recreated.
        webFormsPresenter.fetchFormsNbKpi();
        webFormsPresenter.loadHeaderData();

        TransactionUtils.sendActionToActivity("action_marketing_header", "WebsiteListFragment", fragmentInteractionCallback);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached only after the base class has torn down the view.
        super.onDestroyView();
        webFormsPresenter.onDetach();
    }

    @Override
    protected String getFilterKey() {
        return "forms";
    }

    @Nullable
    @Override
    protected RecyclerView getRecyclerView() {
        return null;
    }

    @Override
    protected int getRefreshContent() {
        return R.layout.fragment_web_forms;
    }

    /**
     * A filter change is forwarded to the first page, which the cast requires to be a
     * SubmitListFragment; the header counts are then reloaded.
     */
    @Override
    public void onFilterChange() {
        adapter.getItem(0);
        ((SubmitListFragment) adapter.instantiateItem(viewPager, 0)).onFilterChange();
        webFormsPresenter.loadHeaderData();
    }

    @Override
    public void setHeaderData(HeaderCountData data) {
        headerForm.bind(data);
    }

    @Override
    public void onKPIFormsNb(int submitsCount, float delta) {
        headerForm.populateForms(submitsCount, delta);
    }

    private void initTabs() {
        // The order of the titles must match WebFormTypeEnum, since the tab listener uses the tab
        // position as an index into values().
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.submits));
        titles.add(getString(R.string.forms));
        titles.add(getString(R.string.landing_pages));

        adapter = new SubmitsFormsAdapter(getChildFragmentManager(), titles);

        // With three pages, a limit of 3 keeps every page alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        setTitle(getString(R.string.forms).concat(" & ").concat(getString(R.string.submits).toLowerCase()));

        tabLayout.addOnTabSelectedListener(new SimpleTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The submits type shows the filter and the first header section, and the forms
                // type shows the second; any other type leaves the header and filter as they are.
                currentTab = tab.getPosition();
                WebFormTypeEnum formType = WebFormTypeEnum.values()[tab.getPosition()];
                if (formType == WebFormTypeEnum.SUBMITS) {
                    showFilter();
                    headerForm.hideShowHeaderTabs(true, false, false);
                } else if (formType == WebFormTypeEnum.FORMS) {
                    headerForm.hideShowHeaderTabs(false, true, false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Leaving the submits tab hides the filter, so the other tabs never show it.
                WebFormTypeEnum formType = WebFormTypeEnum.values()[tab.getPosition()];
                if (formType == WebFormTypeEnum.SUBMITS) {
                    hideFilter();
                }
            }
        });

    }

    private void initAppBar() {
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // True only when the bar's top is at 0, because getBottom is top plus height; each
            // change is pushed with the current tab.
            isAppBarExpanded = appBarLayout.getHeight() - appBarLayout.getBottom() == 0;
            onUpdateCurrentArgs(getUpdatedArgs());
        });

        appBar.setExpanded(isAppBarExpanded);
    }

    private Bundle getUpdatedArgs() {
        Bundle b = new Bundle();
        b.putInt(EXTRA_CURRENT_TAB, currentTab);
        b.putBoolean(EXTRA_APP_BAR_EXPANDED, isAppBarExpanded);
        return b;
    }

    /**
     * Lets other code reload the header counts without going through a filter change.
     */
    public void loadHeaderData() {
        webFormsPresenter.loadHeaderData();
    }
}
