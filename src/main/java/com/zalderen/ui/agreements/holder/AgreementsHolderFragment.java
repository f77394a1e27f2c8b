/*
 * Hosts two AgreementsListFragment pages, active and inactive, under a collapsible header. It
 * forwards search queries and the contribution-margin choice to both pages and shows the counts
 * they report back through onCount in the header subtitle. onCreate injects the presenter.
 * onViewCreated hides the toolbar, attaches the presenter and builds the header. onDestroyView
 * restores the toolbar and status bar, then clears the search subscription and pending handler
 * work.
 */
package com.zalderen.ui.agreements.holder;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.zalderen.R;
import com.zalderen.data.remote.api.RxTransformers;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.agreements.IAgreementsCountListener;
import com.zalderen.ui.agreements.list.AgreementsListFragment;
import com.zalderen.ui.base.CollapsibleHeaderViewPagerFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.rx.RxSearchObservable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class AgreementsHolderFragment extends CollapsibleHeaderViewPagerFragment implements IAgreementsHolderView, IAgreementsCountListener {
    /**
     * Filter codes passed to the list pages. They also match the page indices, because
     * addFragments adds the active page first and the inactive page second.
     */
    public static final int FILTER_TYPE_ACTIVE = 0;
    public static final int FILTER_TYPE_INACTIVE = 1;
    public static final String ACTION_CREATE_NEW_FROM_AGREEMENTS = "AgreementsFragment.action_create_new_from_agreements";


    private int entityId;
    private String name;
    private boolean isCompany;

    private RadioGroup radioGroupCM;
    private TextView subtitleLabel;
    private SearchView searchView;
    private TextView titleLabel;

    private Handler handler;


    /**
     * Injected in onCreate. Its composite disposable owns the search subscription and is cleared
     * in onDestroyView.
     */
    @Inject AgreementsHolderPresenter<IAgreementsHolderView, IAgreementHolderInteractor> agreementsPresenter;

    /**
     * Packs the arguments into a bundle that extractBundle reads back.
     */
    public static AgreementsHolderFragment newInstance(int id, String name, boolean isCompany, boolean isFromDetails) {

        Bundle bundle = new Bundle();
        bundle.putInt("extra_entity_id", id);
        bundle.putString("extra_name", name);
        bundle.putBoolean("extra_is_company", isCompany);
        bundle.putBoolean("extra_is_from_details", isFromDetails);

        AgreementsHolderFragment fragment = new AgreementsHolderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs here so agreementsPresenter is set before onViewCreated attaches and uses
        // it.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void addFragments() {

        // Order matters: search and the contribution-margin listener address the active page as
        // index 0 and the inactive page as index 1.
        adapter.addFrag(AgreementsListFragment.newInstance(entityId, isCompany, FILTER_TYPE_ACTIVE), getString(R.string.active));
        adapter.addFrag(AgreementsListFragment.newInstance(entityId, isCompany, FILTER_TYPE_INACTIVE), getString(R.string.inactive));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected String getCollapsibleTitle() {
        return getString(R.string.subscriptions);
    }

    @Override
    protected void bindHeaderViews(View headerView) {
        titleLabel = headerView.findViewById(R.id.title_label);
        subtitleLabel = headerView.findViewById(R.id.subtitle_label);
        searchView = headerView.findViewById(R.id.search_view);
        radioGroupCM = headerView.findViewById(R.id.radio_group_contribution_margin);
    }

    @Override
    protected void extractBundle() {
        // Without arguments the fields keep their defaults. A missing id reads as 0 and a missing
        // name as an empty string.
        if (getArguments() != null) {
            isCompany = getArguments().getBoolean("extra_is_company", false);
            entityId = getArguments().getInt("extra_entity_id");
            name = getArguments().getString("extra_name", "");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TransactionUtils.sendActionToActivity("action_hide_toolbar", "CompanyDetailsFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_adjust_status_bar", "CompanyDetailsFragment", fragmentInteractionCallback);
        // The presenter is attached before init, which adds the search subscription to the
        // presenter's composite disposable.
        agreementsPresenter.onAttach(this);
        init();
    }

    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "OpportunityCompanyFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_restore_status_bar", "OpportunityCompanyFragment", fragmentInteractionCallback);
        AppUtils.lockDrawers(false, this);
        // Clearing the subscriptions and pending handler callbacks stops a debounced search or a
        // delayed reset from reaching the pages after the view is gone.
        agreementsPresenter.getCompositeDisposable().clear();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        super.onDestroyView();
    }

    @Override
    public void onFilterChange() {

    }

    /**
     * Maps the checked button to a flag that is true only for rb_contribution_margin, and passes
     * the same flag to both pages.
     */
    private final RadioGroup.OnCheckedChangeListener onCmCheckedChangedListener = (group, checkedId) -> {

        final boolean contributionMargin = checkedId == R.id.rb_contribution_margin;
        ((AgreementsListFragment)viewPager.getAdapter().instantiateItem(viewPager, 0)).onContributionMarginToggle(contributionMargin);
        ((AgreementsListFragment)viewPager.getAdapter().instantiateItem(viewPager, 1)).onContributionMarginToggle(contributionMargin);

    };

    /**
     * Stay null until the matching page first reports, so the subtitle leaves out any part that
     * has no count yet.
     */
    private Integer activeCount;
    private Integer inactiveCount;

    @Override
    public void onCount(int count, int filterType) {
        // Any filterType other than FILTER_TYPE_ACTIVE is stored as the inactive count.
        if (filterType == FILTER_TYPE_ACTIVE)
            activeCount = count;
        else
            inactiveCount = count;

        // Example: active 5 and inactive 2 give the active label, a middle dot and 5, then " - ",
        // then the inactive label, a middle dot and 2. With only the active count known, the
        // separator and the inactive part are left out.
        StringBuilder builder = new StringBuilder();
        if (activeCount != null) {
            builder.append(getString(R.string.active).concat(" "));
            builder.append(getString(R.string.middle_dot).concat(" "));
            builder.append(activeCount);
        }
        if (activeCount != null && inactiveCount != null) {
            builder.append(" - ");
        }
        if (inactiveCount != null) {
            builder.append(getString(R.string.inactive).concat(" "));
            builder.append(getString(R.string.middle_dot).concat(" "));
            builder.append(inactiveCount);
        }
        subtitleLabel.setText(builder.toString());

        // The header height is measured once, on the first report, after the subtitle text has
        // been set.
        if (!isCollapsibleHeaderHeightSet) {
            calculateCollapsingLayoutHeight(headerView.getHeight());
            isCollapsibleHeaderHeightSet = true;
        }
    }

    private void init() {

        handler = new Handler();
        FeaturesHelper featuresHelper = new FeaturesHelper(getMetadata());

        titleLabel.setText(getCollapsibleTitle());
        toolbarBackTitle.setText(name);

        // The group is checked before the listener is set, so the initial selection does not push
        // a toggle into the pages.
        if (featuresHelper.isContributionMarginEnabled()) {
            radioGroupCM.check(featuresHelper.showContributionMarginByDefault()? R.id.rb_contribution_margin:R.id.rb_order_values);
            radioGroupCM.setOnCheckedChangeListener(onCmCheckedChangedListener);
            radioGroupCM.setVisibility(View.VISIBLE);
        }
        initSearchView();
        showFab();
        // The create action carries an empty bundle.
        fabView.getFab().setOnClickListener(v -> TransactionUtils.sendActionToActivity(ACTION_CREATE_NEW_FROM_AGREEMENTS, new Bundle(), fragmentInteractionCallback));
    }

    private void initSearchView() {

        searchView.findViewById(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.Background_A_60));
        searchView.setQueryHint(getString(R.string.searh_subscriptions));

        // An empty query is not passed downstream; the lists are reset after a short delay instead
        agreementsPresenter.getCompositeDisposable().add(RxSearchObservable.fromView(searchView)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .filter(query -> {
                    // An empty query is dropped here and search("") is posted 300 ms later. A
                    // query of only spaces passes this check and becomes empty only after the trim
                    // below, so it reaches search through the subscription instead.
                    if (query.isEmpty()) {
                        handler.postDelayed(() -> search(""), 300L);
                        return false;
                    }
                    return true;
                })
                .map(query -> query.toLowerCase().trim())
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::search, throwable -> Timber.d("initSearchView %s", throwable.getMessage())));

        AppUtils.handleKeyboardSearch(searchView);
    }

    /**
     * Sends the same query to page 0 (active) and page 1 (inactive) through the pager adapter.
     */
    private void search(String query) {

        ((AgreementsListFragment)viewPager.getAdapter().instantiateItem(viewPager, 0)).onSearchQuery(query);
        ((AgreementsListFragment)viewPager.getAdapter().instantiateItem(viewPager, 1)).onSearchQuery(query);

    }

    @Override
    protected boolean displayDrawerIcon() {
        return false;
    }

    @Override
    protected boolean displayFilterIcon() {
        return false;
    }

    @Override
    protected Integer getHeaderBackgroundColor() {
        return null;
    }

    @Override
    protected String getFilterKey() {
        return null;
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.header_company_tab_list;
    }

    /**
     * This screen shows no progress indicator of its own.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
