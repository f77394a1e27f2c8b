package com.zalderen.ui.tasks.select;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.zalderen.R;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OptIn;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.remote.api.RxTransformers;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.phone.EditPhoneFlagPicker;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.AppUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.PhoneInputTextWatcher;
import com.zalderen.util.rx.RxSearchObservable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Single screen that serves many pickers and inline field editors. Each init method configures the
 * shared views, the RecyclerView and the search box for one mode, so only one mode should be set
 * up per instance.
 */
public class SelectTaskFragment extends BaseFragment implements ISelectTaskView,
        SelectUserAdapter.OnUserClickListener,
        SelectTypeAdapter.OnActivityTypeClickListener,
        SelectCampaignAdapter.OnProjectClickListener,
        SelectOpportunityAdapter.OnProjectClickListener,
        SelectCustomFieldAdapter.OnSelectClickListener,
        SelectLocationAdapter.OnAddressClickListener,
        SelectParticipantsAdapter.OnParticipantClickListener,
        SelectAppointmentTypeAdapter.OnAppointmentTypeClickListener,
        SelectMeetingOutcomeAdapter.OnSelectClickListener,
        SelectStageAdapter.OnStageClickListener,
        SelectProductAdapter.OnOrderRowClickListener,
        SelectCompanyAdapter.OnCompanyClickListener,
        SelectContactsAdapter.OnContactClickListener,
        SelectAccountManagersAdapter.OnAccountManagerClickListener,
        SelectMultipleCampaignsAdapter.OnMultipleProjectClickListener,
        SelectCompanyCategoryAdapter.OnCompanyCategoryClickListener,
        SelectStandardFieldsAdapter.OnStandardFieldClickListener,
        SelectOptInsAdapter.OnMultipleOptInsClickListener,
        SelectStakeholdersAdapter.OnStakeholderClick,
        SelectSaleProcessAdapter.OnSaleProcessClickListener,
        SelectCurrencyAdapter.OnCurrencyClickListener,
        SelectListAdapter.OnSelectItemClickListener,
        SelectCallListAdapter.OnCallListClickListener {

    // Views
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.select_label)
    TextView selectLabel;
    @BindView(R.id.separator_label)
    TextView separatorLabel;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.horizontal_separator)
    View horizontalSeparator;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.input_field_description)
    TextView inputFieldDescription;
    @BindView(R.id.field_input)
    EditText fieldInput;
    @BindView(R.id.field_input_container)
    View fieldInputContainer;
    @BindView(R.id.phone_flag_picker)
    EditPhoneFlagPicker phoneFlagPicker;

    private SelectTypeAdapter selectTypeAdapter;
    private SelectCampaignAdapter selectCampaignAdapter;
    private SelectOpportunityAdapter selectOpportunityAdapter;
    private SelectCustomFieldAdapter selectCustomFieldAdapter;
    private SelectLocationAdapter selectLocationAdapter;
    private SelectParticipantsAdapter selectParticipantsAdapter;
    private SelectAppointmentTypeAdapter selectAppointmentTypeAdapter;
    private SelectMeetingOutcomeAdapter selectMeetingOutcomeAdapter;
    private SelectStageAdapter selectStageAdapter;
    private SelectOptInsAdapter selectOptInsAdapter;
    private SelectStakeholdersAdapter selectStakeholdersAdapter;
    private SelectCallListAdapter selectCallListAdapter;

    @Inject
    SelectTaskPresenter<ISelectTaskView, ISelectTaskInteractor> selectTaskPresenter;
    private Disposable disposable;
    /**
     * Set only by the company and product searches. True after a non-empty debounced query.
     */
    private boolean isSearchQueryChanged;
    /**
     * Set only by the company and product searches. True after the query was cleared.
     */
    private boolean isSearchQueryCleared;
    /**
     * Posts delayed reloads for cleared searches. Must be non-null before any Rx search emits an
     * empty query.
     */
    private Handler handler;
    private User user;
    private Activity.Out.Data activity;
    private Order.Out.Data order;
    private Order.In orderIn;
    private SelectCompanyCategoryAdapter selectCompanyCategoryAdapter;
    private SelectStandardFieldsAdapter selectStandardFieldsAdapter;
    private List<OptIn> optInList;
    private List<Stakeholder> stakeholderList;
    /**
     * Stays null, and the rate stays 0, unless an opportunity or order supplies them when the
     * product search starts.
     */
    private String currency = null;
    private double currencyRate = 0;
    private String inputData;
    private String inputDescription;
    private PhoneInputTextWatcher phoneInputTextWatcher;
    private Opportunity.Out.Data opportunity;
    private Appointment.Out.Data appointment;
    private String currencyToSave;
    private List<Stakeholder> stakeholderListByHeader;
    private List<User> accountManagerList;

    /**
     * Rebuilds the stakeholder list in place. The adapter is constructed with this same list
     * instance. Clearing it first keeps repeated calls from stacking entries.
     */
    private void initStakeholderAdapter(){
        if (stakeholderList == null)
            stakeholderList = new ArrayList<>();

        stakeholderList.clear();
        stakeholderList.addAll(modifyStakeholderListWithHeaders());

        selectStakeholdersAdapter = new SelectStakeholdersAdapter(getContext(), stakeholderList);
        selectStakeholdersAdapter.addOnStakeholderClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectStakeholdersAdapter);

        selectLabel.setText(R.string.add_stakeholders);
        searchView.setVisibility(View.GONE);
        separatorLabel.setVisibility(View.GONE);
        btnSave.setVisibility(View.VISIBLE);
        btnSave.setText(getString(R.string.add_stakeholders));
        // Save starts disabled and greyed out whenever the header-grouped stakeholder list has
        // entries. When that list is null or empty, the button keeps its current enabled state.
        if(stakeholderListByHeader != null && !stakeholderListByHeader.isEmpty()){
            btnSave.setEnabled(false);
            btnSave.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.grey_4));
        }
        hideProgress();
    }


    /**
     * The opt-in list is passed to the adapter as is, without clearing, unlike the stakeholder
     * list. A null list becomes an empty one so the adapter always gets a list.
     */
    private void initOptInsAdapter(){
        if (optInList == null)
            optInList = new ArrayList<>();

        selectOptInsAdapter = new SelectOptInsAdapter(getContext(), optInList);
        selectOptInsAdapter.addOnMultipleOptInsClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectOptInsAdapter);

        selectLabel.setText(String.format(getString(R.string.select_formatted), getString(R.string.opt_ins).toLowerCase()));

        btnSave.setVisibility(View.VISIBLE);

        separatorLabel.setVisibility(View.GONE);

        btnSave.setText(R.string.save);
    }

    /**
     * Switches the screen to a numeric phone editor. The list and search views are hidden and the
     * single input field is shown with the flag picker.
     */
    private void initEditPhoneNumber() {
        searchView.setVisibility(View.GONE);
        selectLabel.setVisibility(View.GONE);
        separatorLabel.setVisibility(View.GONE);
        horizontalSeparator.setVisibility(View.GONE);
        tvDone.setVisibility(View.VISIBLE);
        fieldInputContainer.setVisibility(View.VISIBLE);
        phoneFlagPicker.setVisibility(View.VISIBLE);
        inputFieldDescription.setVisibility(View.VISIBLE);
        fieldInput.setText(inputData);
        fieldInput.setHint(inputDescription);
        inputFieldDescription.setText(inputDescription);
        fieldInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        fieldInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        fieldInput.requestFocus();
        // The keyboard is shown 50 ms after requestFocus, so it opens after the focus request has
        // been handled rather than in the same pass.
        fieldInput.postDelayed(() -> Utils.showKeyboard(getContext(), fieldInput), 50);
        // The watcher is created with the flag picker and the input field. The prefix watcher and
        // the prefix setup run after it.
        phoneInputTextWatcher = new PhoneInputTextWatcher(getContext(), phoneFlagPicker, fieldInput);
        addMissingPhonePrefixTextWatcher(fieldInput);
        initPhonePrefix();
    }

    /**
     * Same layout as the phone editor, but without the flag picker or any phone watchers.
     */
    private void initEditWebsite() {
        searchView.setVisibility(View.GONE);
        selectLabel.setVisibility(View.GONE);
        separatorLabel.setVisibility(View.GONE);
        horizontalSeparator.setVisibility(View.GONE);
        tvDone.setVisibility(View.VISIBLE);
        fieldInputContainer.setVisibility(View.VISIBLE);
        inputFieldDescription.setVisibility(View.VISIBLE);
        fieldInput.setText(inputData);
        fieldInput.setHint(inputDescription);
        inputFieldDescription.setText(inputDescription);
        fieldInput.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
        fieldInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        fieldInput.requestFocus();
        fieldInput.postDelayed(() -> Utils.showKeyboard(getContext(), fieldInput), 50);
    }

    private void initEditEmail() {
        searchView.setVisibility(View.GONE);
        selectLabel.setVisibility(View.GONE);
        separatorLabel.setVisibility(View.GONE);
        horizontalSeparator.setVisibility(View.GONE);
        tvDone.setVisibility(View.VISIBLE);
        fieldInputContainer.setVisibility(View.VISIBLE);
        inputFieldDescription.setVisibility(View.VISIBLE);
        fieldInput.setText(inputData);
        fieldInput.setHint(inputDescription);
        inputFieldDescription.setText(inputDescription);
        fieldInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        fieldInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        fieldInput.requestFocus();
        fieldInput.postDelayed(() -> Utils.showKeyboard(getContext(), fieldInput), 50);
    }

    /**
     * No input type is set here, so the field keeps whatever type it already has. The label is the
     * fixed description string; inputDescription is used only as the hint.
     */
    private void initEditAbout() {
        searchView.setVisibility(View.GONE);
        selectLabel.setVisibility(View.GONE);
        separatorLabel.setVisibility(View.GONE);
        horizontalSeparator.setVisibility(View.GONE);
        tvDone.setVisibility(View.VISIBLE);
        fieldInputContainer.setVisibility(View.VISIBLE);
        inputFieldDescription.setVisibility(View.VISIBLE);
        fieldInput.setText(inputData);
        fieldInput.setHint(inputDescription);
        inputFieldDescription.setText(R.string.description);
        fieldInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        fieldInput.requestFocus();
        fieldInput.postDelayed(() -> Utils.showKeyboard(getContext(), fieldInput), 50);
    }

    private void initUserSearchObservable() {

        // Typing is debounced by 300 ms, so only a pause in typing reaches the presenter. An empty
        // query never reaches switchMap; it schedules a plain fetch instead.
        disposable = RxSearchObservable.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(s -> {
                    // An empty query reloads the full list with "" rather than searching. The
                    // reference user is chosen in this order: the activity's first user, the
                    // appointment's first user, the order's user, the opportunity's user, and
                    // finally the fragment's user.
                    if (s.isEmpty()) {
                        if (activity != null && activity.getUsers() != null && !activity.getUsers().isEmpty()) {
                            // The fetch is posted to the handler 100 ms later, outside the stream.
                            // The handler must be set before the search box emits.
                            handler.postDelayed(() -> selectTaskPresenter.fetchUsers("", activity.getUsers().get(0)), 100);
                        } else if (appointment != null && appointment.getUsers() != null && !appointment.getUsers().isEmpty()) {
                            handler.postDelayed(() -> selectTaskPresenter.fetchUsers("", appointment.getUsers().get(0)), 100);
                        } else if (order != null && order.getUser() != null) {
                            handler.postDelayed(() -> selectTaskPresenter.fetchUsers("", order.getUser()), 100);
                        } else if (opportunity != null && opportunity.getUser() != null ) {
                            handler.postDelayed(() -> selectTaskPresenter.fetchUsers("", opportunity.getUser()), 100);
                        } else {
                            handler.postDelayed(() -> selectTaskPresenter.fetchUsers("", user), 100);
                        }


                        return false;
                    }
                    return true;
                })
                .switchMap(s -> {
                    if (activity != null && activity.getUsers() != null && !activity.getUsers().isEmpty()){
                        return selectTaskPresenter.fetchUserQuery(s, activity.getUsers().get(0));
                    } else if (order != null && order.getUser() != null ) {
                        return selectTaskPresenter.fetchUserQuery(s, order.getUser());
                    } else if (opportunity != null && opportunity.getUser() != null ){
                        return selectTaskPresenter.fetchUserQuery(s, opportunity.getUser());
                    } else if (appointment != null  && appointment.getUsers() != null && !appointment.getUsers().isEmpty()){
                        return selectTaskPresenter.fetchUserQuery(s, appointment.getUsers().get(0));
                    } else {
                        return selectTaskPresenter.fetchUserQuery(s, user);
                    }
                })
                .subscribe(this::onUsersFetched, e -> {
                    Timber.e("#initUserSearchObservable(): %s", e.getMessage());
                });

        AppUtils.handleKeyboardSearch(searchView);

    }

    private void initAccountManagersSearchObservable() {

        // Same debounce and empty-query rules as the user search. Both the plain fetch and the
        // query are limited to accountManagerList as it is when they run.
        disposable = RxSearchObservable.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(s -> {
                    if (s.isEmpty()) {
                        handler.postDelayed(() -> selectTaskPresenter.fetchAccountManagers("", accountManagerList), 100);
                        return false;
                    }
                    return true;
                })
                .switchMap(s -> selectTaskPresenter.fetchAccountManagerQuery(s, accountManagerList))
                .subscribe(this::onAccountManagersFetched, (Throwable e) -> {
                    Timber.e("#initAccountManagersSearchObservable(): %s", e.getMessage());
                });

        AppUtils.handleKeyboardSearch(searchView);

    }

    /**
     * Filters the adapter's loaded items locally, on every change and on submit. Returning false
     * leaves SearchView's default handling in place.
     */
    private void initActivityTypeSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectTypeAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectTypeAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initAppointmentTypeSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectAppointmentTypeAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectAppointmentTypeAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initCampaignSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectCampaignAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectCampaignAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initOpportunitySearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectOpportunityAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectOpportunityAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initSelectValueSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectCustomFieldAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectCustomFieldAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    /**
     * Sets the search hint before attaching the listener. Filtering is local to the adapter, the
     * same as the other local searches.
     */
    private void initAddressValueSearch() {
        searchView.setQueryHint(getString(R.string.search_locations_hint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectLocationAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectLocationAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    /**
     * Uses the same hint string as the location search. Filtering is local to the call list
     * adapter.
     */
    private void initCalListValueSearch() {
        searchView.setQueryHint(getString(R.string.search_locations_hint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectCallListAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectCallListAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initParticipantSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectParticipantsAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectParticipantsAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initMeetingOutcomeSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectMeetingOutcomeAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectMeetingOutcomeAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initStageSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectStageAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectStageAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initCompanySearchObservable() {

        // Each Rx search assigns this field, so it holds only the most recently started
        // subscription.
        disposable = RxSearchObservable.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(s -> {
                    // The two flags record whether the last debounced query was empty. Both are
                    // updated before the stream continues, so any reader sees the state of the
                    // latest non-debounced value.
                    if (s.isEmpty()) {
                        handler.postDelayed(() -> selectTaskPresenter.fetchCompanies(0, ""), 100);
                        isSearchQueryChanged = false;
                        isSearchQueryCleared = true;
                        return false;
                    } else {
                        isSearchQueryChanged = true;
                        isSearchQueryCleared = false;
                    }
                    return true;
                })
                .switchMap(s -> selectTaskPresenter.fetchCompanyQuery(0, searchView.getQuery().toString()))
                .subscribe(this::onCompaniesFetched, (Throwable e) -> {
                    Timber.e("#initCompanySearchObservable(): %s", e.getMessage());
                });

        AppUtils.handleKeyboardSearch(searchView);

    }

    /**
     * The currency comes from the first of opportunity, order and orderIn that is non-null. If all
     * three are null, the field defaults stay: currency null and rate 0.
     */
    private void initProductSearchObservable() {

        if (opportunity != null) {
            currency = opportunity.getCurrency();
            currencyRate = opportunity.getCurrencyRate();
        } else if (order != null) {
            currency = order.getCurrency();
            currencyRate = order.getCurrencyRate();
        } else if (orderIn != null) {
            currency = orderIn.getCurrency();
            currencyRate = orderIn.getCurrencyRate();
        }

        disposable = RxSearchObservable.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(s -> {
                    if (s.isEmpty()) {
                        // The lambdas read currency, currencyRate and currencyToSave when they
                        // run, not when they are created. Changes to these fields after init
                        // affect later fetches.
                        handler.postDelayed(() -> selectTaskPresenter.fetchProducts(0, "", currency, currencyRate, currencyToSave), 100);
                        isSearchQueryChanged = false;
                        isSearchQueryCleared = true;
                        return false;
                    } else {
                        isSearchQueryChanged = true;
                        isSearchQueryCleared = false;
                    }
                    return true;
                })
                .switchMap(s -> selectTaskPresenter.fetchProductsQuery(0, s, currency, currencyRate, currencyToSave))
                .subscribe(this::onProductsFetched, (Throwable e) -> {
                    Timber.e("#initProductSearchObservable(): %s", e.getMessage());
                });

        AppUtils.handleKeyboardSearch(searchView);

    }

    private void initContactSearch() {

        disposable = RxSearchObservable.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(s -> {
                    // Clearing the query reloads all contacts after 300 ms, instead of the 100 ms
                    // used by the other searches.
                    if (s.isEmpty()) {
                        handler.postDelayed(() -> fetchContacts("", 0), 300);
                        return false;
                    }
                    return true;
                })
                .map(s -> s.toLowerCase().trim())
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::fetchContacts, e -> Timber.d("initContactSearch %s", e.getMessage()));

        AppUtils.handleKeyboardSearch(searchView);

    }

    /**
     * Local filter over the company categories already loaded in the adapter. The adapter must be
     * created before the user types.
     */
    private void initCompanyCategorySearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectCompanyCategoryAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectCompanyCategoryAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initStandardFieldsSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectStandardFieldsAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectStandardFieldsAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }


    /**
     * Local filter over opt-ins. selectOptInsAdapter is created in initOptInsAdapter, which must
     * run before any query text is entered.
     */
    private void initOptInsSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                selectOptInsAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                selectOptInsAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

}
