/*
 * Hosts the account's contact list as the only page of a collapsible-header pager and owns the
 * header: a title, a total subtitle, a search box and a button for new contacts. Typed queries are
 * debounced and sent to the page fragment's onSearchQuery, and the page reports counts back
 * through onCount. The injected presenter is used here only for its CompositeDisposable, which
 * holds the search subscription, and for back handling. onDestroyView restores the toolbar and
 * status bar, unlocks the drawers, clears the disposables and cancels pending handler work.
 */
package com.zalderen.ui.company.contact;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.data.remote.api.RxTransformers;
import com.zalderen.ui.base.CollapsibleHeaderViewPagerFragment;
import com.zalderen.ui.create.contact.CreateContactFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.rx.RxSearchObservable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import timber.log.Timber;

public class ContactCompanyHolderFragment extends CollapsibleHeaderViewPagerFragment implements IContactsCountListener {

    private static final String ARG_ACCOUNT = "arg.account";

    @Inject
    ContactCompanyPresenter<IContactCompanyView, IContactCompanyInteractor> contactCompanyPresenter;

    private TextView titleLabel, subtitleLabel;
    private Account.Out.Data account;
    private SearchView searchView;

    /**
     * Created on the main thread in init and used to post the delayed empty search back to that
     * thread.
     */
    private Handler handler;

    public static ContactCompanyHolderFragment newInstance(Account.Out.Data account) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ACCOUNT, Parcels.wrap(account));
        ContactCompanyHolderFragment fragment = new ContactCompanyHolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.header_company_tab_list;
    }

    @Override
    protected Integer getHeaderBackgroundColor() {
        return null;
    }

    @Override
    protected String getCollapsibleTitle() {
        return getString(R.string.contacts);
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
    protected void addFragments() {
        // There is only one page, so the tabs are hidden and search always targets position 0.
        adapter.addFrag(ContactCompanyFragment.newInstance(account), getString(R.string.list));
        adapter.notifyDataSetChanged();
        hideTabs();
    }

    @Override
    protected void bindHeaderViews(View headerView) {
        titleLabel = (TextView) headerView.findViewById(R.id.title_label);
        subtitleLabel = (TextView) headerView.findViewById(R.id.subtitle_label);
        searchView = (SearchView) headerView.findViewById(R.id.search_view);
    }

    @Override
    protected void extractBundle() {
        if (getArguments() != null)
            account = Parcels.unwrap(getArguments().getParcelable(ARG_ACCOUNT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected in onCreate so the presenter exists before onViewCreated builds the search
        // pipeline.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TransactionUtils.sendActionToActivity("action_hide_toolbar", ContactCompanyHolderFragment.class.getSimpleName(), fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_adjust_status_bar", ContactCompanyHolderFragment.class.getSimpleName(), fragmentInteractionCallback);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.goBackOverride(getView(), searchView, contactCompanyPresenter, fragmentInteractionCallback, ContactCompanyHolderFragment.class.getSimpleName());
    }

    @Override
    public void onFilterChange() {
    }

    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", ContactCompanyHolderFragment.class.getSimpleName(), fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_restore_status_bar", ContactCompanyHolderFragment.class.getSimpleName(), fragmentInteractionCallback);
        AppUtils.lockDrawers(false, this);
        // Uses clear rather than dispose, so the same container can accept a new search
        // subscription if the view is rebuilt.
        contactCompanyPresenter.getCompositeDisposable().clear();
        if (handler != null) {
            // Drops any pending empty search so it cannot run against a destroyed view.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onCount(int count) {
        // Joins the capitalized total label, a space, a middle dot, another space and the count.
        String s = StringUtils.capitalize(getString(R.string.total)).concat(getString(R.string.empty_space))
                + getString(R.string.middle_dot).concat(getString(R.string.empty_space)) + count;
        subtitleLabel.setText(s);
        // The new subtitle can change the header's height, so the collapsing layout is measured
        // again.
        calculateCollapsingLayoutHeight(headerView.getHeight());
    }

    @Override
    public boolean removeTabsLayoutHeight() {
        return true;
    }

    private void init() {
        handler = new Handler();
        titleLabel.setText(getString(R.string.contacts));
        // Left empty when the account or its name is missing.
        toolbarBackTitle.setText(account != null && !TextUtils.isEmpty(account.getName()) ? account.getName() : "");
        initSearchView();
        initFab();
    }

    private void initSearchView() {
        searchView.findViewById(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);
        EditText editText = searchView.findViewById(R.id.search_src_text);
        editText.setHintTextColor(getResources().getColor(R.color.white));
        searchView.setQueryHint(getString(R.string.search_contact_hint));
        // debounce emits on RxJava's computation scheduler. For that reason an empty query is not
        // searched inside the filter: it is posted through the main-thread handler 300 ms later as
        // "" and dropped from the stream. Non-empty queries are lowercased and trimmed, so " Ann "
        // becomes "ann". A query of only spaces also becomes "" and reaches search like a cleared
        // box.
        contactCompanyPresenter.getCompositeDisposable().add(RxSearchObservable.fromView(searchView)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .filter(query -> {
                    if (query.isEmpty()) {
                        handler.postDelayed(() -> search(""), 300);
                        return false;
                    }
                    return true;
                })
                .map(query -> query.toLowerCase().trim())
                .compose(RxTransformers.applySchedulers())
                .subscribe(
                        this::search,
                        e -> Timber.d("initSearchView %s", e.getMessage())
                ));
        AppUtils.handleKeyboardSearch(searchView);
    }

    private void search(String query) {
        // Gets the page fragment at position 0 through the pager adapter and casts it. The cast
        // holds because addFragments adds a single ContactCompanyFragment.
        ContactCompanyFragment fragment = (ContactCompanyFragment) viewPager.getAdapter().instantiateItem(viewPager, 0);
        fragment.onSearchQuery(query);
    }

    private void initFab() {
        showFab();
        fabView.getFab().setOnClickListener(v -> createContact());
    }

    private void createContact() {
        // With no account there is no client to prefill, so the button does nothing.
        if (account != null) {
            Contact.In contactIn = new Contact.In();
            // Prefills the new contact's client with this account's id and name.
            contactIn.setClient(new Client(account.getId(), account.getName()));
            Bundle args = CreateContactFragment.newArgs(contactIn);
            TransactionUtils.sendActionToActivity("action_create_contact", getClass().getSimpleName(), args, fragmentInteractionCallback);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent event) {
        // Each drawer event locks the drawers again; onDestroyView unlocks them.
        AppUtils.lockDrawers(true, this);
    }
}
