/*
 * Shows the opportunities of an account or a contact as two pager tabs: status 0, labelled open,
 * and status 1, labelled lost. A collapsible header above the tabs holds a title, a subtitle with
 * counts, a search box and two sums. The factory methods store the owner and the isCompany flag as
 * arguments, and extractBundle reads them back. onViewCreated attaches the presenter and runs
 * init, then requests the stats, which return through onOpportunityStats into the two sum fields.
 * Per-status counts come in through onCount and rebuild the subtitle. Search text is debounced and
 * forwarded to both tabs, and onDestroyView undoes the toolbar, status-bar and presenter setup.
 */
package com.zalderen.ui.company.opportunity.holder;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OpportunityStats;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.data.remote.api.RxTransformers;
import com.zalderen.ui.base.CollapsibleHeaderViewPagerFragment;
import com.zalderen.ui.company.opportunity.IOpportunitiesCountListener;
import com.zalderen.ui.company.opportunity.list.OpportunityListFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.rx.RxSearchObservable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import timber.log.Timber;

public class OpportunityCompanyFragment extends CollapsibleHeaderViewPagerFragment implements IOpportunityCompanyView, IOpportunitiesCountListener {

    /**
     * Sent to the activity by createOpportunity, together with this class's simple name and a
     * bundle holding "extra_opportunity".
     */
    public static final String ACTION_CREATE_OPPORTUNITY = "OpportunityCompanyFragment.action_create_opportunity";
    private static final String ARG_ACCOUNT = "arg.account";
    private static final String ARG_IS_COMPANY = "arg.is_company";
    private static final String ARG_CONTACT = "arg.contact";
    /**
     * Injected in onCreate, attached in onViewCreated and detached in onDestroyView.
     */
    @Inject
    OpportunityCompanyPresenter<IOpportunityCompanyView, IOpportunityCompanyInteractor> opportunityCompanyPresenter;
    /**
     * Created in init. It runs the delayed header measurement and the delayed empty-query search.
     */
    private Handler handler;
    private TextView titleLabel;
    private TextView subtitleLabel;
    private View sumHolder;
    private SearchView searchView;
    private TextView sumOneValue, sumOneLabel, sumTwoValue, sumTwoLabel, sumOneCurrency, sumTwoCurrency;
    /**
     * Selects which owner every later branch reads. When true, account must be set; when false,
     * contact must be set.
     */
    private boolean isCompany;
    private int headerHeight;
    /**
     * Each count stays null until onCount first reports its status, and a null count is left out
     * of the subtitle.
     */
    private Integer openCount;
    private Integer closedCount;
    private Account.Out.Data account;
    private Contact.Out.Data contact;

    /**
     * Pair the account overload with isCompany true and the contact overload with false, because
     * the code reads only the owner that isCompany selects.
     */
    public static OpportunityCompanyFragment newInstance(Account.Out.Data account, boolean isCompany) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_ACCOUNT, Parcels.wrap(account));
        bundle.putBoolean(OpportunityCompanyFragment.ARG_IS_COMPANY, isCompany);
        OpportunityCompanyFragment fragment = new OpportunityCompanyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OpportunityCompanyFragment newInstance(Contact.Out.Data contact, boolean isCompany) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_CONTACT, Parcels.wrap(contact));
        bundle.putBoolean(OpportunityCompanyFragment.ARG_IS_COMPANY, isCompany);
        OpportunityCompanyFragment fragment = new OpportunityCompanyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so the presenter exists before onViewCreated uses it.
        getFragmentComponent().inject(this);
    }

    @Override
    protected String getCollapsibleTitle() {
        return getString(R.string.opportunities);
    }

    @Override
    protected void addFragments() {
        if (isCompany) {
            // Double-quote characters are stripped from the open label, which is then trimmed; the
            // lost label is used as is.
            adapter.addFrag(OpportunityListFragment.newInstance(account, 0), getString(R.string.open).replaceAll("\"", "").trim());
            adapter.addFrag(OpportunityListFragment.newInstance(account, 1), getString(R.string.lost));
        } else {
            adapter.addFrag(OpportunityListFragment.newInstance(contact, 0), getString(R.string.open).replaceAll("\"", "").trim());
            adapter.addFrag(OpportunityListFragment.newInstance(contact, 1), getString(R.string.lost));
        }
        // Tells the pager adapter that the two tabs were added.
        adapter.notifyDataSetChanged();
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
    protected String getFilterKey() {
        return null;
    }

    @Override
    protected int getExtraPadding() {
        return getResources().getDimensionPixelSize(R.dimen.company_opportunities_header_extra_padding);
    }

    @Override
    protected Integer getHeaderBackgroundColor() {
        return null;
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.header_company_tab_list;
    }

    @Override
    protected void bindHeaderViews(View headerView) {
        titleLabel = headerView.findViewById(R.id.title_label);
        subtitleLabel = headerView.findViewById(R.id.subtitle_label);
        searchView = headerView.findViewById(R.id.search_view);
        sumHolder = headerView.findViewById(R.id.sum_holder);
        sumOneValue = headerView.findViewById(R.id.sum_one_value);
        sumOneLabel = headerView.findViewById(R.id.sum_one_label);
        sumTwoValue = headerView.findViewById(R.id.sum_two_value);
        sumTwoLabel = headerView.findViewById(R.id.sum_two_label);
        sumOneCurrency = headerView.findViewById(R.id.sum_one_currency);
        sumTwoCurrency = headerView.findViewById(R.id.sum_two_currency);
        sumHolder.setVisibility(View.VISIBLE);
    }

    @Override
    protected void extractBundle() {
        // Without arguments, account, contact and isCompany keep their defaults of null, null and
        // false.
        if (getArguments() != null) {
            account = Parcels.unwrap(getArguments().getParcelable(ARG_ACCOUNT));
            contact = Parcels.unwrap(getArguments().getParcelable(ARG_CONTACT));
            isCompany = getArguments().getBoolean(ARG_IS_COMPANY);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the activity toolbar and adjusts the status bar. onDestroyView sends the matching
        // show and restore actions.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "OpportunityCompanyFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_adjust_status_bar", "OpportunityCompanyFragment", fragmentInteractionCallback);
        // init reads the header views, account or contact, and the presenter's composite
        // disposable, so it runs after attach. The stats request uses the account id when
        // isCompany is true and the contact's own id otherwise.
        opportunityCompanyPresenter.onAttach(this);
        init();
        opportunityCompanyPresenter.fetchOpportunityStats(isCompany ? account.getId() : contact.getId(), isCompany);
        // getMeasuredHeight can still be 0 before the first layout pass, so the read is posted 200
        // ms later.
        handler.postDelayed(() -> calculateCollapsingLayoutHeight(headerView.getMeasuredHeight()), 200);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.goBackOverride(getView(), searchView, opportunityCompanyPresenter, fragmentInteractionCallback, "OpportunityCompanyFragment");
    }

    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "OpportunityCompanyFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_restore_status_bar", "OpportunityCompanyFragment", fragmentInteractionCallback);
        AppUtils.lockDrawers(false, this);
        // The presenter is detached before super.onDestroyView, and the drawers locked by
        // handleDrawerEvent are unlocked just above.
        opportunityCompanyPresenter.onDetach();
        super.onDestroyView();
    }

    /**
     * Progress calls from the presenter change nothing on this screen.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onFilterChange() {
    }

    @Override
    public void onCount(int size, int statusId) {
        // Status 0 updates the open count and any other id updates the closed count. For example,
        // onCount(5, 0) followed by onCount(2, 1) first gives open, dot, 5, and then open, dot, 5,
        // " - ", capitalized lost, dot, 2.
        if (statusId == 0)
            openCount = size;
        else
            closedCount = size;
        StringBuilder sb = new StringBuilder();
        if (openCount != null) {
            sb.append(getString(R.string.open).concat(" "));
            sb.append(getString(R.string.middle_dot).concat(" "));
            sb.append(openCount);
        }
        if (openCount != null && closedCount != null)
            sb.append(" - ");
        if (closedCount != null) {
            sb.append(StringUtils.capitalize(getString(R.string.lost)).concat(" "));
            sb.append(getString(R.string.middle_dot).concat(" "));
            sb.append(closedCount);
        }
        subtitleLabel.setText(sb.toString());
    }

    @Override
    public void onOpportunityStats(OpportunityStats stats) {
        // Null stats or null data leave both sums unchanged. Each sum and its currency are set
        // only when its own value is present, and numbers are formatted for the default locale.
        if (stats != null && stats.getData() != null) {
            if (stats.getData().getStatsValue() != null) {
                sumOneValue.setText(NumberFormatUtils.formatValue(stats.getData().getStatsValue().getValue(), AppUtils.getDefaultLocaleString(), false));
                sumOneCurrency.setText(AppUtils.getCurrency());
            }
            if (stats.getData().getStatsWeightedValue() != null) {
                sumTwoValue.setText(NumberFormatUtils.formatValue(stats.getData().getStatsWeightedValue().getValue(), AppUtils.getDefaultLocaleString(), false));
                sumTwoCurrency.setText(AppUtils.getCurrency());
            }
        }
    }

    private void init() {
        handler = new Handler();
        // The handler must exist before the search filter posts to it, so it is created first.
        toolbarBackTitle.setText(isCompany ? account.getName() : contact.getName());
        titleLabel.setText(getString(R.string.opportunities));
        sumHolder.setVisibility(View.VISIBLE);
        sumOneLabel.setText(getString(R.string.current_pipeline_value));
        sumTwoLabel.setText(getString(R.string.weighted_value));
        initSearchView();
        initFab();
    }

    private void initSearchView() {
        // A colour of 0 makes the query plate's background transparent.
        searchView.findViewById(R.id.search_plate).setBackgroundColor(0);
        ((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.white));
        searchView.setQueryHint(getString(R.string.search_opportunities_hint));
        // The subscription is held in the presenter's composite disposable, not in the fragment.
        // Queries are debounced by 300 ms. An empty query is dropped from the stream, and
        // search("") is posted 300 ms later instead, so clearing the box resets both tabs. Other
        // queries are lowercased and trimmed, so " ACME " searches "acme". Errors are only logged,
        // and under RxJava an error ends the subscription.
        opportunityCompanyPresenter.getCompositeDisposable().add(RxSearchObservable.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(query -> {
                    if (query.isEmpty()) {
                        handler.postDelayed(() -> search(""), 300);
                        return false;
                    } else
                        return true;
                })
                .map(String::toLowerCase)
                .map(String::trim)
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::search, e -> Timber.d("initSearchView %s", e.getMessage()))
        );
        AppUtils.handleKeyboardSearch(searchView);
    }

    /**
     * Sends the same query to tabs 0 and 1, so both lists filter together. The casts rely on
     * addFragments having put an OpportunityListFragment at each position.
     */
    private void search(String query) {
        ((OpportunityListFragment) viewPager.getAdapter().instantiateItem(viewPager, 0)).onSearchQuery(query);
        ((OpportunityListFragment) viewPager.getAdapter().instantiateItem(viewPager, 1)).onSearchQuery(query);
    }

    private void initFab() {
        fabView.getFab().setOnClickListener(view -> createOpportunity());
    }

    private Client createClient() {
        // In company mode the client is built from the account itself; otherwise it comes from the
        // contact's client.
        return isCompany ? new Client(account.getId(), account.getName()) : new Client(contact.getClient().getId(), contact.getClient().getName());
    }

    private void createOpportunity() {
        Bundle bundle = new Bundle();
        // The new opportunity is prefilled with the client, and the contact is attached only in
        // contact mode, before it is passed to the activity.
        Opportunity.Out.Data opportunity = new Opportunity.Out.Data(createClient());
        if(!isCompany)
            opportunity.setContact(contact);
        bundle.putParcelable("extra_opportunity", Parcels.wrap(opportunity));
        TransactionUtils.sendActionToActivity(ACTION_CREATE_OPPORTUNITY, getClass().getSimpleName(), bundle, fragmentInteractionCallback);
    }

    /**
     * Runs on the main thread and locks the drawers, which stay locked until onDestroyView unlocks
     * them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent event) {
        AppUtils.lockDrawers(true, this);
    }
}
