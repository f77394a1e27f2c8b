/*
 * Fragment behind a company search screen that merges three result sources into one sectioned list
 * and turns row actions into presenter calls or activity navigation. Text typed into the
 * SearchView goes through a 300 ms debounce, and each non-empty query clears zalderenAccounts,
 * zalderenProspectingAccounts and bisnodeAccounts before asking the presenter to search. The
 * presenter answers through the on…List and on…Fetched callbacks, which append a page, keep its
 * Metadata and call refreshData to rebuild the adapter rows and the tabs. Tabs scroll to section
 * headers, and scrollListener moves the tab selection back as the user scrolls. onViewCreated must
 * run init before startSearching, because init creates the lists, handler and adapter that the
 * search subscription and the callbacks use.
 */
package com.zalderen.ui.create.account;

import android.app.AlertDialog;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.AccountSourceItem;
import com.zalderen.data.model.BisnodeAccount;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.StandardField;
import com.zalderen.data.model.User;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.data.remote.api.RxTransformers;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.dialogs.account_managers.AccountManagersDialog;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CreateAccountCallback;
import com.zalderen.util.custom_views.CustomTabsView;
import com.zalderen.util.custom_views.StatefulRecyclerView;
import com.zalderen.util.rx.RxSearchObservable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import timber.log.Timber;

public class CreateAccountSearchFragment extends BaseFragment implements ICreateAccountSearchView, CustomTabsView.Callback, CreateAccountCallback {
    /**
     * Action keys sent to the activity: the first after a buy creates a company, the second when
     * the user chooses manual creation with the current query.
     */
    public static final String ACTION_CREATED_ACCOUNT = "CreateAccountSearchFragment.action_created_account";
    public static final String ACTION_CREATE_ACCOUNT = "CreateAccountSearchFragment.action_create_account";

    /**
     * Tab ids given to CustomTab; onTab and selectTab use the same values to pick a section.
     */
    private static final int TAB_ZALDEREN = 0;
    private static final int TAB_ZALDEREN_PROSPECTING = 1;
    private static final int TAB_BISNODE = 2;

    @Inject
    CreateAccountSearchPresenter<ICreateAccountSearchView, ICreateAccountSearchInteractor> createAccountSearchPresenter;

    @BindView(R.id.create_account_search)
    SearchView search;
    @BindView(R.id.create_account_found_uspales_list)
    StatefulRecyclerView accountsRecycler;
    @BindView(R.id.create_account_actionbar_create_manually)
    TextView createManually;
    @BindView(R.id.create_account_actionbar_title)
    TextView title;
    @BindView(R.id.create_account_results_layout)
    LinearLayout resultsLayout;
    @BindView(R.id.swipable_tabs_view)
    CustomTabsView swipableTabsView;
    @BindView(R.id.create_account_search_label)
    TextView searchLabel;
    @BindView(R.id.tv_could_not_find_companies)
    TextView tvCouldNotFindCompanies;

    /**
     * Built once in init; refreshData replaces its rows, and the progress and exists callbacks
     * update single sections of it.
     */
    private CreateAccountListAdapter accountsListAdapter;
    private boolean isFromAddMoreCompanyInformation;
    private List<CustomTabsView.CustomTab> tabs;
    /**
     * Each list holds every page loaded so far for the current query; its size is the offset for
     * the next page in onLoadMore.
     */
    private List<Account.Out.Data> zalderenAccounts;
    private List<Account.Out.Data> zalderenProspectingAccounts;
    private List<BisnodeAccount> bisnodeAccounts;
    /**
     * Last Metadata from each source; getTotal is compared with the loaded size to decide whether
     * a progress row is shown.
     */
    private Metadata metadataZalderen;
    private Metadata metadataZalderenProspecting;
    private Metadata metadataBisnode;
    private FeaturesHelper featuresHelper;
    /**
     * Runs the delayed UI reset when the query becomes empty.
     */
    private Handler handler;
    /**
     * Comes from the "extra_name" argument; when set it pre-fills the query and stops the keyboard
     * from being shown automatically.
     */
    private String companyName;
    /**
     * Maps a DUNS number to a company id. It is handed to the adapter in init, and
     * onZalderenExists fills it and then calls notifyDataSetChanged.
     */
    private HashMap<String, Integer> addedCompanies;
    private List<StandardField> staticValueList;
    /**
     * Defaults to -1 from the arguments, is overwritten by buyCompanyInfoFromBisnode, and is the
     * id opened once a Bisnode update succeeds outside add-more mode.
     */
    private int companyId;
    /**
     * Set by onProspectingCountrySwitch so that the next refreshData jumps once to the prospecting
     * section, which then clears it.
     */
    private boolean isProspectingSwitch;
    /**
     * A LinearSmoothScroller that snaps the target row to the top, so a tab tap puts its section
     * header first on screen.
     */
    private RecyclerView.SmoothScroller smoothScroller;

    /**
     * Chooses a tab from the visible row range only when the scroll state changes, not on every
     * pixel. Positions assume each section is a header followed by its items. For example, with 10
     * Zalderen rows and 5 prospecting rows, a last visible position up to 10 selects TAB_ZALDEREN,
     * 11 to 16 selects TAB_ZALDEREN_PROSPECTING and 17 or more selects TAB_BISNODE. The selected
     * tab changes only when it differs, which avoids re-selecting the same tab.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast holds because init sets a LinearLayoutManager on this recycler.
            LinearLayoutManager layoutManager = (LinearLayoutManager) accountsRecycler.getLayoutManager();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            // When either prospecting feature is on, the three-section mapping applies.
            // Otherwise the list is split between Zalderen and Bisnode alone.
            if (featuresHelper.isZalderenProspectingSwedishEnabled() || featuresHelper.isZalderenProspectingGbEnabled()) {
                if (isFromAddMoreCompanyInformation) {
                    // In this mode the Zalderen section is never added to the list, so prospecting
                    // rows come first and everything past them maps to Bisnode.
                    if (firstVisiblePosition == 0 || lastVisiblePosition < zalderenProspectingAccounts.size() + 1) {
                        if (swipableTabsView.getSelectedTab() != TAB_ZALDEREN_PROSPECTING) {
                            swipableTabsView.selectTab(TAB_ZALDEREN_PROSPECTING);
                        }
                    } else {
                        if (swipableTabsView.getSelectedTab() != TAB_BISNODE) {
                            swipableTabsView.selectTab(TAB_BISNODE);
                        }
                    }
                } else {
                    if (firstVisiblePosition == 0 || lastVisiblePosition < zalderenAccounts.size() + 1) {
                        if (swipableTabsView.getSelectedTab() != TAB_ZALDEREN) {
                            swipableTabsView.selectTab(TAB_ZALDEREN);
                        }
                    } else if (lastVisiblePosition >= zalderenAccounts.size() + 1 && lastVisiblePosition < zalderenAccounts.size() + 1 + zalderenProspectingAccounts.size() + 1) {
                        if (swipableTabsView.getSelectedTab() != TAB_ZALDEREN_PROSPECTING) {
                            swipableTabsView.selectTab(TAB_ZALDEREN_PROSPECTING);
                        }
                    } else if (lastVisiblePosition >= zalderenAccounts.size() + 1 + zalderenProspectingAccounts.size() + 1) {
                        if (swipableTabsView.getSelectedTab() != TAB_BISNODE) {
                            swipableTabsView.selectTab(TAB_BISNODE);
                        }
                    }
                }
            } else {
                // Without prospecting, a visible top header or a last row inside the Zalderen
                // header plus items keeps TAB_ZALDEREN; anything further down means Bisnode rows
                // are showing.
                if (firstVisiblePosition == 0 || lastVisiblePosition < zalderenAccounts.size() + 1) {
                    if (swipableTabsView.getSelectedTab() != TAB_ZALDEREN) {
                        swipableTabsView.selectTab(TAB_ZALDEREN);
                    }
                } else {
                    if (swipableTabsView.getSelectedTab() != TAB_BISNODE) {
                        swipableTabsView.selectTab(TAB_BISNODE);
                    }
                }
            }
        }

        // Does nothing beyond the superclass; tab syncing happens only in onScrollStateChanged.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Arguments may carry "extra_is_add_more_company_information", "extra_name" and
     * "extra_company_id", which onCreate reads.
     */
    public static CreateAccountSearchFragment newInstance(Bundle arguments) {
        CreateAccountSearchFragment createAccountSearchFragment = new CreateAccountSearchFragment();
        createAccountSearchFragment.setArguments(arguments);
        return createAccountSearchFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_create_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before onViewCreated, which attaches the presenter.
        getFragmentComponent().inject(this);

        // Without arguments the defaults hold: normal mode, no pre-filled name and companyId 0
        // rather than the -1 argument default.
        if (getArguments() != null) {
            isFromAddMoreCompanyInformation = getArguments().getBoolean("extra_is_add_more_company_information", false);
            companyName = getArguments().getString("extra_name", null);
            companyId = getArguments().getInt("extra_company_id", -1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before any step below touches them. The presenter is attached before
        // init because fetchStaticValuesIfNull may call it, and handleDataSourceIntro runs before
        // initSearchView's keyboard check.
        ButterKnife.bind(this, view);
        createAccountSearchPresenter.onAttach(this);
        handleDataSourceIntro();
        init();
        initSearchView();
        startSearching();
    }

    /**
     * Undoes what init and handleDrawerEvent set up: the keyboard is hidden, the activity toolbar
     * is shown again and the drawers are unlocked.
     */
    @Override
    public void onDestroyView() {
        Utils.hideKeyboard(getContext(), search);
        TransactionUtils.sendActionToActivity("action_show_toolbar", "CreateAccountSearchFragment", fragmentInteractionCallback);
        AppUtils.lockDrawers(false, this);
        super.onDestroyView();
    }

    @Override
    public void onTab(int id) {
        switch (id) {
            case TAB_ZALDEREN:
                onTabZalderen();
                break;
            case TAB_ZALDEREN_PROSPECTING:
                onTabZalderenProspecting();
                break;
            case TAB_BISNODE:
                onTabBisnode();
                break;
        }
    }

    @Override
    public void showDataSourceIntro() {
        // The Next button saves the preference to false, so handleDataSourceIntro does not show
        // this screen again, then dismisses the dialog found by the "FullScreenDialog" tag and
        // re-runs the keyboard check, which the open dialog had blocked.
        View dataSourcesView = LayoutInflater.from(getContext()).inflate(R.layout.data_sources, null);

        dataSourcesView.findViewById(R.id.data_sources_next).setOnClickListener(v -> {
            App.getInstance().getSharedPreferenceManager().setShowDataSourcesScreen(false);

            Fragment fullscreenFragment = getFragmentManager().findFragmentByTag("FullScreenDialog");
            if (fullscreenFragment != null) {
                ((DialogFragment) fullscreenFragment).dismiss();
                setDialogFragmentShown(false);
                checkIfKeyboardShouldBeShown();
            }
        });

        showFullscreenDialog(dataSourcesView);
    }

    @Override
    public void showAddCompanyProgress(String companyName, boolean isZalderenBuyAction) {
        // The text depends on isZalderenBuyAction: the adding message when true, the updating
        // message when false.
        View addCompanyProgress = LayoutInflater.from(getContext()).inflate(R.layout.adding_company_progress, null);
        TextView addingCompany = addCompanyProgress.findViewById(R.id.adding_company);
        addingCompany.setText(isZalderenBuyAction ? getString(R.string.adding_company_to_zalderen, companyName) : getString(R.string.updating_company, companyName));
        showFullscreenDialog(addCompanyProgress);
    }

    @Override
    public void hideAddCompanyProgress() {
        // The dialog stays up for 2000 ms. The dismissal is skipped when the fragment has no
        // activity or MainActivity reports isSavedInstanceStateDone, because dismissing commits a
        // fragment transaction.
        new Handler().postDelayed(() -> {
            if (getActivity() != null && !((MainActivity) getActivity()).isSavedInstanceStateDone()) {
                Fragment fullscreenFragment = getFragmentManager().findFragmentByTag("FullScreenDialog");
                if (fullscreenFragment != null) {
                    ((DialogFragment) fullscreenFragment).dismiss();
                    setDialogFragmentShown(false);
                }
            }
        }, 2000);
    }

    @Override
    public void showZalderenProgress() {
        // The progress codes 1, 2 and 3 match the AccountGroupProgress codes built in refreshData
        // and the types received by onLoadMore.
        accountsListAdapter.setLoading(1);
    }

    @Override
    public void hideZalderenProgress() {
        accountsListAdapter.removeLoading(1);
    }

    @Override
    public void showBisnodeProgress() {
        accountsListAdapter.setLoading(2);
    }

    @Override
    public void hideBisnodeProgress() {
        accountsListAdapter.removeLoading(2);
    }

    @Override
    public void showZalderenProspectingProgress() {
        accountsListAdapter.setLoading(3);
    }

    @Override
    public void hideZalderenProspectingProgress() {
        accountsListAdapter.removeLoading(3);
    }

    @Override
    public void onBisnodeExists(String dunsNo, boolean isAdded) {
        accountsListAdapter.setBisnodeExists(dunsNo, isAdded);
    }

    @Override
    public void onZalderenExists(List<Account.Out.Data> addedAccountList) {
        // Each DUNS number is recorded with its company id, so adapter rows sharing that number
        // can bind against the map. A repeated DUNS number keeps the last id.
        for (Account.Out.Data account : addedAccountList) {
            addedCompanies.put(account.getDunsNo(), account.getId());
        }
        accountsListAdapter.notifyDataSetChanged();

        // The "could not find" message and the list swap visibility, depending on whether the
        // adapter has any rows.
        tvCouldNotFindCompanies.setVisibility(accountsListAdapter.getAccountsList().isEmpty() ? View.VISIBLE : View.GONE);
        accountsRecycler.setVisibility(accountsListAdapter.getAccountsList().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks for the next page of one section, using the number of rows already loaded as the
     * offset. For example, with 25 Bisnode rows loaded, type 2 asks for Bisnode results from
     * offset 25. Type 3 turns the stored country position into a country string through
     * ProspectingType and a string resource. Any other type does nothing.
     */
    @Override
    public void onLoadMore(int type) {
        if (type == 1) {
            createAccountSearchPresenter.searchZalderen(search.getQuery().toString(), zalderenAccounts.size());
        }

        if (type == 3) {
            String countryCode = getResources().getString(findProspectingTypeByPosition(App.getInstance().getSharedPreferenceManager().getProspectingCountryPosition()).getProspectingCountry());

            createAccountSearchPresenter.searchZalderenProspecting(search.getQuery().toString(), zalderenProspectingAccounts.size(), countryCode);
        }

        if (type == 2) {
            createAccountSearchPresenter.searchBisnode(search.getQuery().toString(), bisnodeAccounts.size());
        }
    }

    @Override
    public void onShowCompany(int accountId) {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", accountId, createAccountSearchPresenter, fragmentInteractionCallback);
    }

    @Override
    public void showAccount(Account.Out.Data account, boolean isNewCompanyCreated) {
        if (isNewCompanyCreated) {
            // A matched Zalderen company takes precedence over the returned account's own id.
            TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_CREATED_ACCOUNT, account.getMatchInZalderen() != null ? account.getMatchInZalderen().getId() : account.getId(),
                    createAccountSearchPresenter, fragmentInteractionCallback);
        } else {
            // Same id choice as above, but an existing company opens its details instead of
            // sending the created-account action.
            TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", account.getMatchInZalderen() != null ? account.getMatchInZalderen().getId() : account.getId(),
                    createAccountSearchPresenter, fragmentInteractionCallback);
        }
    }

    @Override
    public void onBuyBisnodeInfoResponse(boolean success) {
        if (success) {
            Toast.makeText(getContext(), R.string.company_data_was_updated, Toast.LENGTH_SHORT).show();

            // After the toast, both branches wait 1000 ms: add-more mode goes back, and otherwise
            // the details open for companyId, which buyCompanyInfoFromBisnode set.
            if (isFromAddMoreCompanyInformation) {
                new Handler().postDelayed(this::onBackScreen, 1000);
            } else {
                new Handler().postDelayed(() -> TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", companyId, createAccountSearchPresenter,
                        fragmentInteractionCallback), 1000);
            }
        } else {
            Toast.makeText(getContext(), R.string.could_not_update_company_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void addCompanyFromBisnode(BisnodeAccount account) {
        // Credits come from the cached metadata. With more than zero credits the dialog offers Add
        // and Cancel and shows the count. With zero or fewer it offers only OK, with the
        // not-enough-credits message.
        int availableCredits = App.getInstance().getSharedPreferenceManager().getMetadata().getData().getParams().getSoliditetCredits();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        builder.setTitle(getString(R.string.add) + " " + account.getName() + " to Acme CRM?");

        if (availableCredits > 0) {
            builder.setPositiveButton(getString(R.string.add), (di, i) -> {
                // The false flag marks a new add, unlike the update path below. The query is
                // re-run 1000 ms later so the rows show the new state.
                createAccountSearchPresenter.buy(account.getName(), account.getDunsNo(), false);
                new Handler().postDelayed(() -> createAccountSearchPresenter.search(search.getQuery().toString()), 1000);
            });
        } else {
            builder.setPositiveButton(getString(R.string.ok), (di, i) -> di.dismiss());
        }

        if (availableCredits > 0) {
            builder.setNegativeButton(getString(R.string.cancel), (di, i) -> di.dismiss());
        }

        String message = availableCredits > 0 ? getString(R.string.available_credits, availableCredits) : getString(R.string.not_enough_credits);

        builder.setMessage(message);
        builder.show();
    }

    @Override
    public void updateCompanyFromBisnode(Account.Out.Data account) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        builder.setTitle(getString(R.string.update) + " " + account.getName() + " from Bisnode?");

        // No credit check here, unlike addCompanyFromBisnode; the buy passes true and the current
        // query is searched again at once.
        builder.setPositiveButton(getString(R.string.update), (dialogInterface, i) -> {
            createAccountSearchPresenter.buy(account.getName(), account.getDunsNo(), true);
            createAccountSearchPresenter.search(search.getQuery().toString());
        });

        builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss());

        String message = getString(R.string.available_credits, App.getInstance().getSharedPreferenceManager().getMetadata().getData().getParams().getSoliditetCredits());
        builder.setMessage(message);
        builder.show();
    }

    @Override
    public void buyCompanyInfoFromBisnode(BisnodeAccount account) {
        // Ids of zero or less are ignored. Otherwise the id is kept in companyId so that
        // onBuyBisnodeInfoResponse can open that company after the update.
        if (account.getId() > 0) {
            companyId = account.getId();
            createAccountSearchPresenter.updateBisnodeInfo(account.getId(), account);
        }
    }

    @Override
    public void buyZalderenProspectingCompany(Account.Out.Data account) {
        createAccountSearchPresenter.buyZalderenProspectingCompany(account);
    }

    @Override
    public void updateZalderenProspectingCompany(Account.Out.Data account, int accountId) {
        // Packs the prospecting id of the row together with the existing account id that it should
        // update.
        createAccountSearchPresenter.updateZalderenProspectingCompany(account, new Account.AccountUpdateData(account.getProspectingId(), accountId));
    }

    @Override
    public void onProspectingCountrySwitch(String countryCode) {
        // Only the prospecting section is cleared, and the rows shown are not rebuilt until the
        // new page arrives. The search restarts at offset 0 for the new country, and the flag
        // makes that refresh jump to the section.
        zalderenProspectingAccounts.clear();
        isProspectingSwitch = true;
        createAccountSearchPresenter.searchZalderenProspecting(search.getQuery().toString(), 0, countryCode);
    }

    @Override
    public void onAccountManagersClick(List<User> accountManagers) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("extra_user_list", Parcels.wrap(accountManagers));
        AccountManagersDialog.newInstance(arguments).show(getParentFragmentManager(), "AccountManagersDialog");
    }

    @Override
    public void onZalderenList(List<Account.Out.Data> accountList, Metadata metadata) {
        // Each row is tagged with its source type before joining the shared list, because the
        // adapter holds rows from several sources.
        for (int i = 0; i < accountList.size(); i++) {
            accountList.get(i).setAccountType(Account.AccountType.ZALDEREN_SOURCE);
        }

        zalderenAccounts.addAll(accountList);
        metadataZalderen = metadata;
        // An offset above 0 means a later page, so refreshData keeps the current tabs. A
        // non-numeric offset makes parseInt throw NumberFormatException.
        refreshData(Integer.parseInt(metadata.getOffset()) > 0);
        // A Bisnode existence lookup is sent only for DUNS numbers the adapter has no answer for
        // yet, so a later page does not repeat lookups.
        for (Account.Out.Data account : accountList) {
            if (!accountsListAdapter.getBisnodeExists().containsKey(account.getDunsNo())) {
                createAccountSearchPresenter.searchBisnodeExists(account.getDunsNo());
            }
        }
    }

    @Override
    public void onBisnodeList(List<BisnodeAccount> accountList, Metadata metadata) {
        bisnodeAccounts.addAll(accountList);
        metadataBisnode = metadata;
        refreshData(Integer.parseInt(metadata.getOffset()) > 0);
        // All DUNS numbers from this page go to the presenter in one existence query instead of
        // one call per row.
        String[] dunsNoList = new String[accountList.size()];
        for (int i = 0; i < accountList.size(); i++) {
            dunsNoList[i] = accountList.get(i).getDunsNo();
        }
        createAccountSearchPresenter.searchZalderenExists(dunsNoList);
    }

    @Override
    public void onZalderenProspectingCompaniesFetched(List<Account.Out.Data> accountList, Metadata metadata) {
        for (int i = 0; i < accountList.size(); i++) {
            accountList.get(i).setAccountType(Account.AccountType.ZALDEREN_PROSPECTING_SOURCE);
        }

        zalderenProspectingAccounts.addAll(accountList);
        metadataZalderenProspecting = metadata;
        refreshData(Integer.parseInt(metadata.getOffset()) > 0);
    }

    @Override
    public void onZalderenProspectingCompanyBought(Account.Out.Data account) {
        new Handler().postDelayed(() -> TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", account.getId(), createAccountSearchPresenter,
                fragmentInteractionCallback), 1000);
    }

    @Override
    public void onZalderenProspectingCompanyUpdated(Account.Out.Data account) {
        new Handler().postDelayed(() -> TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", account.getId(), createAccountSearchPresenter,
                fragmentInteractionCallback), 1000);
    }

    @Override
    public void onStaticValueListFetched(List<StandardField> standardFieldList) {
        staticValueList = standardFieldList;
        // Stores the list in preferences so fetchStaticValuesIfNull finds it later and skips the
        // request.
        App.getInstance().getSharedPreferenceManager().setStaticValueList(staticValueList);
    }

    private void clearData() {
        zalderenAccounts.clear();
        bisnodeAccounts.clear();
        zalderenProspectingAccounts.clear();
        // Passing false rebuilds the tabs as well, so empty lists also leave no tabs.
        refreshData(false);
    }

    // Scrolls to the first section of results
    private void onTabZalderen() {
        // Scrolls to row 0 even when the Zalderen section is empty; the other tabs do nothing when
        // their list is empty.
        accountsRecycler.smoothScrollToPosition(0);

        if (swipableTabsView.getSelectedTab() != TAB_ZALDEREN) {
            swipableTabsView.selectTab(TAB_ZALDEREN);
        }
    }

    // Scrolls to the prospecting section
    private void onTabZalderenProspecting() {
        // The header position comes from the adapter, and startSmoothScroll with the snap-to-start
        // scroller puts that header at the top. smoothScrollToPosition would only bring it into
        // view.
        if (!zalderenProspectingAccounts.isEmpty()) {
            smoothScroller.setTargetPosition(accountsListAdapter.getZalderenProspectingHeaderPosition());

            if (accountsRecycler.getLayoutManager() != null) {
                accountsRecycler.getLayoutManager().startSmoothScroll(smoothScroller);
            }

            if (swipableTabsView.getSelectedTab() != TAB_ZALDEREN_PROSPECTING) {
                swipableTabsView.selectTab(TAB_ZALDEREN_PROSPECTING);
            }
        }
    }

    // Scrolls to the Bisnode section
    private void onTabBisnode() {
        if (!bisnodeAccounts.isEmpty()) {
            smoothScroller.setTargetPosition(accountsListAdapter.getBisnodeHeaderPosition());

            if (accountsRecycler.getLayoutManager() != null) {
                accountsRecycler.getLayoutManager().startSmoothScroll(smoothScroller);
            }

            if (swipableTabsView.getSelectedTab() != TAB_BISNODE) {
                swipableTabsView.selectTab(TAB_BISNODE);
            }
        }
    }

    /**
     * Only sections with loaded items get a tab. The Zalderen tab is left out in
     * add-more-information mode, matching the row list.
     */
    private List<CustomTabsView.CustomTab> getTabs(int zalderenTotal, int zalderenProspectingTotal, int bisnodeTotal) {
        // Replaces the tabs field with a new list on each call.
        tabs = new ArrayList<>();

        if (!zalderenAccounts.isEmpty() && !isFromAddMoreCompanyInformation) {
            tabs.add(new CustomTabsView.CustomTab(TAB_ZALDEREN, getString(R.string.in_zalderen), NumberFormatUtils.formatValue(zalderenTotal, AppUtils.getDefaultLocaleString(), true).concat(" ")
                    .concat(getString(R.string.companies).toLowerCase())));
        }

        // The prospecting tab also needs one of the two prospecting features to be enabled,
        // whereas refreshData adds prospecting rows whenever that list has items.
        if (featuresHelper.isZalderenProspectingSwedishEnabled() || featuresHelper.isZalderenProspectingGbEnabled()) {
            if (!zalderenProspectingAccounts.isEmpty()) {
                tabs.add(new CustomTabsView.CustomTab(TAB_ZALDEREN_PROSPECTING, getString(R.string.zalderen_prospecting),
                        NumberFormatUtils.formatValue(zalderenProspectingTotal, AppUtils.getDefaultLocaleString(), true).concat(" ").concat(getString(R.string.companies).toLowerCase()),
                        R.drawable.zalderen_logo_new));
            }
        }

        if (!bisnodeAccounts.isEmpty()) {
            tabs.add(new CustomTabsView.CustomTab(TAB_BISNODE, getString(R.string.bisnode_tab_title),
                    NumberFormatUtils.formatValue(bisnodeTotal, AppUtils.getDefaultLocaleString(), true).concat(" ").concat(getString(R.string.companies).toLowerCase()),
                    R.drawable.bisnode));
        }

        return tabs;
    }

    private void init() {
        // Feature flags are read from the metadata once, when the view is created.
        featuresHelper = new FeaturesHelper(getMetadata());
        zalderenAccounts = new ArrayList<>();
        zalderenProspectingAccounts = new ArrayList<>();
        bisnodeAccounts = new ArrayList<>();
        addedCompanies = new HashMap<>();
        handler = new Handler();
        // Hides the activity toolbar while this screen is shown; onDestroyView shows it again.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "CreateAccountSearchFragment", fragmentInteractionCallback);

        swipableTabsView.setCallback(this);
        // Runs before the adapter is built so the adapter gets any cached static values. When none
        // are cached, the presenter request is sent and the reply reaches
        // onStaticValueListFetched.
        fetchStaticValuesIfNull();
        accountsListAdapter = new CreateAccountListAdapter(getContext(), addedCompanies, this, staticValueList, companyId, isFromAddMoreCompanyInformation);
        accountsListAdapter.setUpdate(isFromAddMoreCompanyInformation);
        accountsRecycler.setAdapter(accountsListAdapter);
        accountsRecycler.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        accountsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Manual creation hands the current query to the activity as "extra_name".
        createManually.setOnClickListener(view -> {
            Bundle args = new Bundle();
            args.putString("extra_name", search.getQuery().toString());
            TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_CREATE_ACCOUNT, args, createAccountSearchPresenter, fragmentInteractionCallback);
        });
        smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    private void fetchStaticValuesIfNull() {
        staticValueList = App.getInstance().getSharedPreferenceManager().getStaticValueList();

        if (AppUtils.isNullOrEmpty(staticValueList)) {
            createAccountSearchPresenter.fetchStaticValueList("sniCode", Utils.getCurrentLocale(getContext()));
        }
    }

    /**
     * Rebuilds the whole row list on every page. Each non-empty section gives a header, its loaded
     * items, and a progress row only while the server total exceeds what is loaded. For example,
     * total 40 with 25 loaded adds an AccountGroupProgress(1) row. Progress codes are 1 in
     * Zalderen, 2 Bisnode and 3 prospecting, the same codes onLoadMore receives.
     */
    private void refreshData(boolean isLoadMore) {
        List<AccountSourceItem> items = new ArrayList<>();
        // The Zalderen section is left out in add-more mode even though zalderenAccounts still
        // collects rows.
        if (!AppUtils.isNullOrEmpty(zalderenAccounts) && !isFromAddMoreCompanyInformation) {
            items.add(new AccountGroupHeader(getString(R.string.already_added_to_zalderen)));
            items.addAll(zalderenAccounts);
            if (metadataZalderen != null && metadataZalderen.getTotal() > zalderenAccounts.size())
                items.add(new AccountGroupProgress(1));
        }

        if (!AppUtils.isNullOrEmpty(zalderenProspectingAccounts)) {
            items.add(new AccountGroupHeader(getString(R.string.zalderen_prospecting)));
            items.addAll(zalderenProspectingAccounts);
            if (metadataZalderenProspecting != null && metadataZalderenProspecting.getTotal() > zalderenProspectingAccounts.size()) {
                items.add(new AccountGroupProgress(3));
            }
        }

        if (!AppUtils.isNullOrEmpty(bisnodeAccounts)) {
            items.add(new AccountGroupHeader(getString(R.string.bisnode_nordic)));
            items.addAll(bisnodeAccounts);
            if (metadataBisnode != null && metadataBisnode.getTotal() > bisnodeAccounts.size())
                items.add(new AccountGroupProgress(2));
        }

        // In add-more mode the adapter gets no Zalderen list, matching the rows above.
        if (!isFromAddMoreCompanyInformation) {
            accountsListAdapter.setZalderenList(zalderenAccounts);
        }

        accountsListAdapter.setZalderenProspectingList(zalderenProspectingAccounts);
        accountsListAdapter.setBisnodeList(bisnodeAccounts);
        accountsListAdapter.add(items);
        if (!isLoadMore) {
            // Tab counts use the server totals, not the loaded sizes. The initial index is 1 only
            // when Zalderen is empty and Bisnode has results, and 0 otherwise.
            swipableTabsView.setTabs(getTabs(metadataZalderen != null ? metadataZalderen.getTotal() : 0, metadataZalderenProspecting != null ? metadataZalderenProspecting.getTotal() : 0,
                    metadataBisnode != null ? metadataBisnode.getTotal() : 0), (zalderenAccounts.isEmpty() && !bisnodeAccounts.isEmpty() ? 1 : 0));
        }

        // The scroll-to-tab listener is attached only while both the Zalderen and Bisnode lists
        // hold items. Removing a listener that was never added does nothing.
        if (zalderenAccounts.isEmpty() || bisnodeAccounts.isEmpty()) {
            accountsRecycler.removeOnScrollListener(scrollListener);
        } else {
            accountsRecycler.addOnScrollListener(scrollListener);
        }

        // Add-more mode jumps to the prospecting section on every refresh, and a country switch
        // does so once. onTabZalderenProspecting does nothing while that list is empty.
        if (isFromAddMoreCompanyInformation || isProspectingSwitch) {
            swipableTabsView.selectTab(TAB_ZALDEREN_PROSPECTING);
            onTabZalderenProspecting();
            isProspectingSwitch = false;
        }
    }

    private void initSearchView() {
        // Styles the SearchView by finding its inner views by id: the plate background is tinted,
        // the icons and text are recoloured, and the text size and font come from resources and
        // assets.
        search.findViewById(R.id.search_plate).getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.Primary_main_100), PorterDuff.Mode.MULTIPLY);

        ImageView closeIcon = search.findViewById(R.id.search_close_btn);
        closeIcon.setColorFilter(getResources().getColor(R.color.Background_G_100));

        ImageView searchIcon = search.findViewById(R.id.search_mag_icon);
        searchIcon.setColorFilter(getResources().getColor(R.color.Background_G_100));

        EditText searchText = search.findViewById(R.id.search_src_text);
        searchText.setHintTextColor(getResources().getColor(R.color.Background_G_100));
        searchText.setTextColor(getResources().getColor(R.color.black));
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.search_account_input_text_size));
        searchText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Inter-Bold.ttf"));

        ImageView magIcon = search.findViewById(R.id.search_mag_icon);
        // The magnifier icon is both hidden and given a null drawable, so it takes no space.
        magIcon.setVisibility(View.GONE);
        magIcon.setImageDrawable(null);

        search.setQueryHint(getString(R.string.enter_the_company_name));
        checkIfKeyboardShouldBeShown();
        AppUtils.handleKeyboardSearch(search);
    }

    private void checkIfKeyboardShouldBeShown() {
        // The keyboard opens only when there is no pre-filled company name and no full-screen
        // dialog is up, so a pre-filled search or the intro screen is not covered by it.
        if (TextUtils.isEmpty(companyName) && !isDialogFragmentShown()) {
            search.requestFocus();
            // Show the keyboard after a short delay
            search.postDelayed(() -> Utils.showKeyboardInSearchView(getContext(), search), 300);
        }
    }

    private void handleDataSourceIntro() {
        if (App.getInstance().getSharedPreferenceManager().getShowDataSourcesScreen()) {
            showDataSourceIntro();
        }
    }

    /**
     * The stored position is used as an index into ProspectingType.values(); a position outside
     * that range throws ArrayIndexOutOfBoundsException.
     */
    private ProspectingType findProspectingTypeByPosition(int position) {
        return ProspectingType.values()[position];
    }

    private void startSearching() {
        // The subscription is added to the presenter's CompositeDisposable, which the navigation
        // calls that take the presenter are named to clear. Because of the debounce, typing "acm"
        // and then "acme" within 300 ms searches only "acme".
        createAccountSearchPresenter.getCompositeDisposable().add(RxSearchObservable.fromView(search)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(text -> {
                    // An empty query sends no search. After 300 ms it restores the title and
                    // label, hides the results and clears all three lists.
                    if (text.isEmpty()) {
                        handler.postDelayed(() -> {
                            createManually.setVisibility(View.GONE);
                            title.setVisibility(View.VISIBLE);
                            searchLabel.setVisibility(View.VISIBLE);
                            resultsLayout.setVisibility(View.GONE);
                            clearData();
                        }, 300);

                        return false;
                    }

                    return true;
                })
                .map(str -> str.toLowerCase().trim())
                .compose(RxTransformers.applySchedulers())
                .subscribe(str -> {
                    createManually.setVisibility(isFromAddMoreCompanyInformation ? View.GONE : View.VISIBLE);
                    title.setVisibility(View.GONE);
                    searchLabel.setVisibility(View.GONE);
                    resultsLayout.setVisibility(View.VISIBLE);
                    // Lists are cleared without calling refreshData; the adapter rows are rebuilt
                    // when the first page from a source arrives.
                    zalderenAccounts.clear();
                    bisnodeAccounts.clear();
                    zalderenProspectingAccounts.clear();

                    // Scrolling to the top may fail, which is only logged
                    try {
                        accountsRecycler.smoothScrollToPosition(0);
                    } catch (Exception e) {
                        Timber.e("#onTextChanged(): %s", e.getLocalizedMessage());
                    }

                    createAccountSearchPresenter.search(str);

                    // A prospecting search starts at offset 0 only when one of the prospecting
                    // features is enabled, using the country stored in preferences.
                    if (featuresHelper.isZalderenProspectingSwedishEnabled() || featuresHelper.isZalderenProspectingGbEnabled()) {
                        String countryCode = getResources().getString(findProspectingTypeByPosition(App.getInstance().getSharedPreferenceManager().getProspectingCountryPosition()).getProspectingCountry());

                        createAccountSearchPresenter.searchZalderenProspecting(str, 0, countryCode);
                    }
                }, throwable -> Timber.d("startSearching %s", throwable.getMessage())));

        // A pre-filled name is set 300 ms later without submitting it. The subscription is already
        // in place by then, so the text change can start a search.
        if (!TextUtils.isEmpty(companyName)) {
            search.postDelayed(() -> search.setQuery(companyName, false), 300);
        }
    }

    @OnClick(R.id.create_account_actionbar_cancel)
    void cancel() {
        // Cancel is handled by the activity's back navigation.
        getActivity().onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent drawerEvent) {
        // When a drawer closes, the drawers are locked again; onDestroyView unlocks them.
        if (!drawerEvent.isOpened())
            AppUtils.lockDrawers(true, this);
    }
}
