/*
 * Shows the orders of one account or one contact as a paged list grouped under year headers, with
 * value totals in a collapsible header. When the view is created, init wires the presenter,
 * feature flags, radio groups, search box and adapter, and then fetchData asks the presenter for
 * one page plus its stats. The presenter answers through the IOrderCompanyView callbacks, which
 * merge each page into classifiedOrders and rebuild orderList, the list the adapter reads. The
 * fields offset, orderList, classifiedOrders and scrollListener hold the paging state; search,
 * reset and the recurring-revenue radio group zero that state before fetching again. Which
 * requests run depends on FeaturesHelper flags and on which radio buttons are checked.
 */
package com.zalderen.ui.company.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Bucket;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Grouping;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderStats;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.data.remote.api.RxTransformers;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.CollapsibleHeaderRecyclerViewFragment;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.CustomRadioButton;
import com.zalderen.util.rx.RxSearchObservable;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Implements the view interface so the presenter can deliver results here, and the click listener
 * so the adapter can report taps on rows.
 */
public class OrderCompanyFragment extends CollapsibleHeaderRecyclerViewFragment implements IOrderCompanyView, OrderCompanyAdapter.OnOrderClickListener {

    /**
     * Action keys sent to the host activity with a bundle; the activity decides which screen to
     * open for each key.
     */
    public static final String ACTION_CREATE_ORDER = "OrderCompanyFragment.action_create_order";
    public static final String ACTION_ORDER_DETAILS_HOLDER = "OrderCompanyFragment.action_order_details_holder";
    /**
     * Bundle keys for the arguments. Only one of ARG_ACCOUNT and ARG_CONTACT is filled, depending
     * on which newInstance was used.
     */
    private static final java.lang.String ARG_IS_COMPANY = "arg.is_company";
    private static final java.lang.String ARG_ACCOUNT = "arg.account";
    private static final java.lang.String ARG_CONTACT = "arg.contact";

    @BindView(R.id.empty_view) EmptyView emptyView;
    @BindView(R.id.progress_bar) View progressBar;

    @Inject OrderCompanyPresenter<IOrderCompanyView, IOrderCompanyInteractor> orderCompanyPresenter;

    private SearchView searchView;

    private TextView titleLabel;
    private TextView subtitleLabel;

    private TextView sumOneValue;
    private TextView sumOneLabel;
    private TextView sumTwoValue;
    private TextView sumTwoLabel;
    private TextView sumOneCurrency;
    private TextView sumTwoCurrency;

    private CustomRadioButton rbSubscription;

    private Handler handler;

    private OrderCompanyAdapter orderAdapter;
    private LinearLayoutManager firstOrderLayoutManager;

    private boolean isCompany;
    private FeaturesHelper featuresHelper;

    private View sumHolder;
    private RadioGroup radioGroupCM;
    private RadioGroup radioGroupRR;

    private Account.Out.Data account;
    private Contact.Out.Data contact;

    /**
     * This is the same list instance the adapter was built with, so it is always cleared and
     * refilled in place and never replaced. It is flat: one header item per year, followed by that
     * year's orders.
     */
    private List<Order.Out.Data> orderList;
    /**
     * Maps each year to all orders loaded so far across every page. It is built in init with a
     * reversed TreeMap, so iteration yields the newest year first.
     */
    private Map<Integer, List<Order.Out.Data>> classifiedOrders;
    /**
     * Holds the stats sum for each year and is handed to the adapter at construction, so it is
     * cleared in place rather than reassigned. It must exist before initAdapter runs.
     */
    private Map<Integer, Double> valuesPerYear;
    /**
     * Counts the orders received since the last reset and is sent as the paging offset of the next
     * request.
     */
    private int offset = 0;

    private EndlessRecyclerOnScrollListener scrollListener;
    private Disposable disposable;
    /**
     * Stays null until the first search. An empty search sets it to "".
     */
    private String searchQuery;

    /**
     * Switching between contribution margin and order value changes only how the adapter shows
     * rows and refetches the two stats requests. The loaded order list is kept and not fetched
     * again.
     */
    private final RadioGroup.OnCheckedChangeListener onCmCheckedChangedListener = (group, checkedId) -> {
        boolean showCm = checkedId == R.id.rb_contribution_margin;
        orderAdapter.setShouldShowCM(showCm);
        orderAdapter.notifyDataSetChanged();
        if (isCompany) {
            orderCompanyPresenter.fetchOrderStats(account.getId(), isCompany, showCm);
            orderCompanyPresenter.fetchOrderStats12Months(account.getId(), isCompany, showCm);
        } else {
            orderCompanyPresenter.fetchOrderStats(contact.getId(), isCompany, showCm);
            orderCompanyPresenter.fetchOrderStats12Months(contact.getId(), isCompany, showCm);
        }
    };

    /**
     * Switching between subscriptions and one-offs changes the data source, so all paging state,
     * both order collections and the per-year values are cleared before fetchData runs from offset
     * 0. The search box is shown only for one-offs.
     */
    private final RadioGroup.OnCheckedChangeListener onRrCheckedChangedListener = (group, checkedId) -> {
        boolean showOneOffs = checkedId == R.id.rb_one_offs;
        offset = 0;
        scrollListener.reset();
        orderList.clear();
        classifiedOrders.clear();
        valuesPerYear.clear();

        orderAdapter.setShouldShowRrChange(!showOneOffs);
        orderAdapter.notifyDataSetChanged();
        searchView.setVisibility(showOneOffs ? View.VISIBLE : View.INVISIBLE);

        fetchData();
    };

    /**
     * The caller must pass isCompany as true here, because later code reads account only when
     * isCompany is set and otherwise reads contact, which would be null.
     */
    public static OrderCompanyFragment newInstance(Account.Out.Data account, boolean isCompany) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_ACCOUNT, Parcels.wrap(account));
        bundle.putBoolean(ARG_IS_COMPANY, isCompany);
        OrderCompanyFragment fragment = new OrderCompanyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The mirror of the account variant: isCompany must be false, or init would read the null
     * account.
     */
    public static OrderCompanyFragment newInstance(Contact.Out.Data contact, boolean isCompany) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_CONTACT, Parcels.wrap(contact));
        bundle.putBoolean(ARG_IS_COMPANY, isCompany);
        OrderCompanyFragment fragment = new OrderCompanyFragment();
        fragment.setArguments(bundle);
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
    protected String getFilterKey() {
        return null;
    }

    @Override
    protected boolean displayFilterIcon() {
        return false;
    }

    @Override
    protected boolean displayDrawerIcon() {
        return false;
    }

    @Override
    protected String getCollapsibleTitle() {
        return getString(R.string.orders_small);
    }

    @Override
    protected void bindHeaderViews(View headerView) {
        titleLabel = headerView.findViewById(R.id.title_label);
        subtitleLabel = headerView.findViewById(R.id.subtitle_label);
        subtitleLabel.setVisibility(View.GONE);

        searchView = headerView.findViewById(R.id.search_view);
        sumHolder = headerView.findViewById(R.id.sum_holder);

        sumOneValue = headerView.findViewById(R.id.sum_one_value);
        sumOneLabel = headerView.findViewById(R.id.sum_one_label);
        sumTwoValue = headerView.findViewById(R.id.sum_two_value);
        sumTwoLabel = headerView.findViewById(R.id.sum_two_label);
        sumOneCurrency = headerView.findViewById(R.id.sum_one_currency);
        sumTwoCurrency = headerView.findViewById(R.id.sum_two_currency);

        sumOneLabel.setText(getString(R.string.current_pipeline_value));
        sumTwoLabel.setText(getString(R.string.weighted_value));

        radioGroupCM = headerView.findViewById(R.id.radio_group_contribution_margin);
        radioGroupRR = headerView.findViewById(R.id.radio_group_recurring_revenue);
        rbSubscription = headerView.findViewById(R.id.rb_subscriptions);
    }

    @Override
    public boolean removeTabsLayoutHeight() {
        return true;
    }

    /**
     * A key that was not put in the bundle unwraps to null, so exactly one of account and contact
     * is set.
     */
    @Override
    protected void extractBundle() {
        if (getArguments() != null) {
            isCompany = getArguments().getBoolean(ARG_IS_COMPANY);
            account = Parcels.unwrap(getArguments().getParcelable(ARG_ACCOUNT));
            contact = Parcels.unwrap(getArguments().getParcelable(ARG_CONTACT));
        }
    }

    /**
     * Must run after init has created featuresHelper and valuesPerYear, since both are passed to
     * the adapter. The scroll listener ignores the offset it is given; fetchData uses the
     * fragment's own offset field instead.
     */
    @Override
    protected void initAdapter() {
        orderList = new ArrayList<>();
        orderAdapter = new OrderCompanyAdapter(getContext(), orderList, featuresHelper.showContributionMarginByDefault(), valuesPerYear, featuresHelper);
        orderAdapter.addOnOrderClickListener(this);
        firstOrderLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(firstOrderLayoutManager);
        recyclerView.setAdapter(orderAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                firstOrderLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        scrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int offset) {
                OrderCompanyFragment.this.fetchData();
            }
        };

        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * init must come before the first fetchData, because fetchData reads the radio groups,
     * featuresHelper and the adapter. The header height is read 200 ms later, after layout, rather
     * than right away.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TransactionUtils.sendActionToActivity("action_hide_toolbar", "OrderCompanyFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_adjust_status_bar", "OrderCompanyFragment", fragmentInteractionCallback);

        init();
        fetchData();

        handler.postDelayed(() -> calculateCollapsingLayoutHeight(headerView.getMeasuredHeight()), 200);
    }

    /**
     * Injection happens here, before onViewCreated, so that orderCompanyPresenter is set by the
     * time init attaches it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.goBackOverride(getView(), searchView, orderCompanyPresenter, fragmentInteractionCallback, "OrderCompanyFragment");
    }

    /**
     * Undoes onViewCreated: restores the toolbar and status bar, detaches the presenter and
     * disposes the search subscription. Removing the handler's pending callbacks stops a delayed
     * empty search or header measure from running after the view is gone.
     */
    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "OrderCompanyFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_restore_status_bar", "OrderCompanyFragment", fragmentInteractionCallback);

        orderAdapter.removeOnOrderClickListener();
        orderCompanyPresenter.onDetach();
        AppUtils.lockDrawers(false, this);
        disposable.dispose();
        handler.removeCallbacksAndMessages(null);

        super.onDestroyView();
    }

    @Override
    public void onFilterChange() {

    }

    // View implementation

    @Override
    public void onOrdersFetched(ResponseWrapper<Order.Out.Data> response) {
        int orderCount = response.getData().size();
        offset += orderCount;

        // Builds a subtitle of the form "Total · N", where N is the server's total and not the
        // number loaded so far.
        String totalOrders = StringUtils.capitalize(getString(R.string.total)).concat(" ").concat(getString(R.string.middle_dot))
                .concat(" ").concat(String.valueOf(response.getMetadata().getTotal()));

        subtitleLabel.setText(totalOrders);

        // Runs after offset is updated and before the end-of-list check. It rebuilds the whole
        // visible list, not just the new page.
        resolveOrdersByYear(response);

        if (offset >= response.getMetadata().getTotal()) {
            recyclerView.removeOnScrollListener(scrollListener);
        } else if (Integer.parseInt(response.getMetadata().getOffset()) == 0 && response.getMetadata().getTotal() > 20) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    /**
     * Sorts the buckets by key string in descending order, parses each key as a year into
     * valuesPerYear, and sums the values. For example, buckets "2023"=50 and "2022"=100 give a
     * total of 150. In the recurring-revenue model the first sum is left alone, because
     * onOrderRrStatsFetched fills it. With null or empty data the map stays empty and the adapter
     * is not notified.
     */
    @Override
    public void onOrderStatsFetched(Grouping data) {
        valuesPerYear.clear();

        if (data != null && data.getBucketList() != null && !data.getBucketList().isEmpty()) {
            // Comparing strings gives the same order as comparing numbers only while all keys have
            // the same number of digits, as four-digit years do.
            Collections.sort(data.getBucketList(), (b1, b2) -> b2.getKeyAsString().compareTo(b1.getKeyAsString()));
            double sumOfValues = 0;
            for (Bucket bucket: data.getBucketList()) {
                double value = bucket.getValueSum().getValue();
                valuesPerYear.put(Integer.parseInt(bucket.getKeyAsString()), value);
                sumOfValues += value;
            }

            if (!featuresHelper.isRecurringRevenueSalesModel()) {
                sumOneCurrency.setText(AppUtils.getCurrency());
                sumOneValue.setText(NumberFormatUtils.formatValue(sumOfValues, AppUtils.getDefaultLocaleString(), false));
                if (featuresHelper.isContributionMarginEnabled() && radioGroupCM.getCheckedRadioButtonId() == R.id.rb_contribution_margin) {
                    sumOneLabel.setText(getString(R.string.total_cm));
                } else {
                    sumOneLabel.setText(getString(R.string.total_sales));
                }
            }
            orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike the other stats callbacks, this one does not check data for null and calls getValue
     * on it directly.
     */
    @Override
    public void onOrderRrStatsFetched(Grouping data) {
        sumOneCurrency.setText(AppUtils.getCurrency());
        sumOneValue.setText(NumberFormatUtils.formatValue(data.getValue(), AppUtils.getDefaultLocaleString(), false));
        sumOneLabel.setText(featuresHelper.isAnnualRecurringRevenue() ? getString(R.string.current_arr) : getString(R.string.current_mrr));
    }

    @Override
    public void onOrderStats12MonthsFetched(OrderStats.Data data) {
        if (data != null) {
            String sumLabel = featuresHelper.isContributionMarginEnabled() && radioGroupCM.getCheckedRadioButtonId() == R.id.rb_contribution_margin
                    ? getString(R.string.cm_12_months)
                    : featuresHelper.isRecurringRevenueSalesModel() && rbSubscription.isChecked()
                    ? getString(featuresHelper.isAnnualRecurringRevenue() ? R.string.arr_change_12_months : R.string.mrr_change_12_months)
                    : getString(R.string.sales_12_months);

            sumTwoValue.setText(NumberFormatUtils.formatValue(data.getStatsOrderValue().getValue(), AppUtils.getDefaultLocaleString(), false));
            sumTwoCurrency.setText(AppUtils.getCurrency());
            sumTwoLabel.setText(sumLabel);
            sumTwoCurrency.setVisibility(View.VISIBLE);
            sumTwoLabel.setVisibility(View.VISIBLE);
            sumTwoValue.setVisibility(View.VISIBLE);
        } else {
            sumTwoCurrency.setVisibility(View.INVISIBLE);
            sumTwoLabel.setVisibility(View.INVISIBLE);
            sumTwoValue.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showEmptyView(boolean show) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * The full-screen spinner shows only while nothing is loaded. Loading later pages keeps the
     * current list on screen.
     */
    @Override
    public void showProgress() {
        emptyView.setVisibility(View.GONE);
        progressBar.setVisibility(orderList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    // Listener

    @Override
    public void onOrderClicked(Order.Out.Data orderDb) {
        startOrderDetails(orderDb);
    }

    // Misc.

    @Override
    protected int getExtraPadding() {
        return getResources().getDimensionPixelSize(R.dimen.company_orders_extra_header_padding);
    }

    /**
     * On request code 455 with an OK result and the extra flag set, the list reloads from the
     * first page and RESULT_OK is passed on to the host activity. This reads data without a null
     * check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 455 && resultCode == Activity.RESULT_OK
                && data.getBooleanExtra("extra_is_deleted_or_edited", false)) {
            reset();
            fetchData();
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    /**
     * The two radio-group listeners are attached after check(), so setting the first selection
     * does not fire them and start a second fetch. In the recurring-revenue model, companies start
     * on subscriptions with the group visible, while contacts start on one-offs with the group
     * hidden and search shown. The contribution-margin group is set up only outside that model; if
     * it stays unchecked, fetchData treats showCm as false.
     */
    private void init() {
        orderCompanyPresenter.onAttach(this);
        handler = new Handler();
        valuesPerYear = new HashMap<>();

        featuresHelper = new FeaturesHelper(getMetadata());
        orderCompanyPresenter.setFeaturesHelper(featuresHelper);
        classifiedOrders = new TreeMap<>(Collections.reverseOrder());

        toolbarBackTitle.setText(isCompany ? account.getName() : contact.getName());
        titleLabel.setText(getString(R.string.orders_small));

        if (featuresHelper.isRecurringRevenueSalesModel()) {
            searchView.setVisibility(isCompany ? View.INVISIBLE : View.VISIBLE);
            rbSubscription.setText(getString(featuresHelper.isAnnualRecurringRevenue() ? R.string.arr : R.string.mrr));
            radioGroupRR.check(isCompany ? R.id.rb_subscriptions : R.id.rb_one_offs);
            radioGroupRR.setOnCheckedChangeListener(onRrCheckedChangedListener);
            radioGroupRR.setVisibility(isCompany ? View.VISIBLE : View.GONE);
        } else if (featuresHelper.isContributionMarginEnabled()) {
            radioGroupCM.check(featuresHelper.showContributionMarginByDefault() ? R.id.rb_contribution_margin : R.id.rb_order_values);
            radioGroupCM.setOnCheckedChangeListener(onCmCheckedChangedListener);
            radioGroupCM.setVisibility(View.VISIBLE);
        }

        sumHolder.setVisibility(View.VISIBLE);

        initSearchView();
        initFab();
        initAdapter();
    }

    /**
     * Text is debounced for 300 ms. Empty text is dropped from the stream, and search("") is
     * posted 300 ms later so that clearing the box brings back the unfiltered list. Other text is
     * lowercased and trimmed before search runs. Errors are only logged, and under RxJava rules an
     * error also ends the subscription.
     */
    private void initSearchView() {
        View searchPlate = searchView.findViewById(R.id.search_plate);
        searchPlate.setBackgroundColor(Color.TRANSPARENT);
        EditText searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setHintTextColor(getResources().getColor(R.color.white));
        searchView.setQueryHint(getString(R.string.search_orders_hint));
        disposable = RxSearchObservable.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(text -> {
                    if (text.isEmpty()) {
                        handler.postDelayed(() -> {
                            search("");
                        }, 300);
                        return false;
                    }
                    return true;
                })
                .map(text -> text.toLowerCase().trim())
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::search, throwable ->
                        Timber.d("initSearchView %s", throwable.getMessage())
                );

        AppUtils.handleKeyboardSearch(searchView);
    }

    private void initFab() {
        fabView.getFab().setOnClickListener(v -> createOrder());
    }

    /**
     * Reads the current offset, searchQuery and radio state each time, so callers reset or change
     * those fields first. The subscriptions path uses the RR-change endpoints and ignores showCm.
     * The other path fetches orders and both order stats with showCm.
     */
    private void fetchData() {
        boolean showCm = (radioGroupCM.getCheckedRadioButtonId() == R.id.rb_contribution_margin);
        int id = isCompany ? account.getId() : contact.getId();

        if (featuresHelper.isRecurringRevenueSalesModel() && rbSubscription.isChecked()) {
            orderAdapter.setShouldShowRrChange(true);
            orderCompanyPresenter.fetchRrChanges(id, isCompany, offset, searchQuery);
            orderCompanyPresenter.fetchRrChangesPerYearStats(id, isCompany);
            orderCompanyPresenter.fetchRrChangesStats(id, isCompany);
            orderCompanyPresenter.fetchRrChangesStats12Months(id, isCompany);
        } else {
            orderAdapter.setShouldShowRrChange(false);
            orderCompanyPresenter.fetchOrders(id, isCompany, offset, searchQuery, showCm);
            orderCompanyPresenter.fetchOrderStats(id, isCompany, showCm);
            orderCompanyPresenter.fetchOrderStats12Months(id, isCompany, showCm);
        }
    }

    /**
     * Merges the new page into classifiedOrders and then rebuilds orderList from the map: a header
     * for each year, newest first, followed by that year's orders. For example, orders dated 2023,
     * 2023 and 2021 become [H2023, o, o, H2021, o]. An order with no date, or a null entry, falls
     * under the current year, because the Calendar starts at the present time.
     */
    private void resolveOrdersByYear(ResponseWrapper<Order.Out.Data> response) {
        if (response == null) {
            return;
        }

        for (Order.Out.Data order: response.getData()) {
            Calendar calendar = Calendar.getInstance();
            if (order != null && order.getDate() != null) {
                calendar.setTime(order.getDate());
            }
            int year = calendar.get(Calendar.YEAR);
            List<Order.Out.Data> orders;
            if (classifiedOrders.containsKey(year)) {
                orders = classifiedOrders.get(year);
            } else {
                orders = new ArrayList<>();
                classifiedOrders.put(year, orders);
            }
            orders.add(order);
        }

        orderList.clear();
        for (Map.Entry<Integer, List<Order.Out.Data>> entry: classifiedOrders.entrySet()) {
            Integer year = entry.getKey();
            List<Order.Out.Data> activitiesList = entry.getValue();
            Order.Out.Data data = new Order.Out.Data();
            data.setHeader(true);
            data.setYearDescription(String.valueOf(year));
            orderList.add(data);
            orderList.addAll(activitiesList);
        }
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the header items so that positions match the list sent to the detail screen. The
     * order of the remaining items is kept.
     */
    private List<Order.Out.Data> filterOrdersNoHeader(List<Order.Out.Data> orderList) {
        List<Order.Out.Data> ordersNoHeader = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            if (!orderList.get(i).isHeader()) {
                ordersNoHeader.add(orderList.get(i));
            }
        }
        return ordersNoHeader;
    }

    /**
     * indexOf compares with equals and returns -1 if the order is not in the list. The cast is
     * valid because filterOrdersNoHeader always builds an ArrayList.
     */
    private void startOrderDetails(Order.Out.Data orderDB) {
        if (orderDB == null) {
            return;
        }

        List<Order.Out.Data> ordersNoHeader = filterOrdersNoHeader(orderList);
        int selectedItem = ordersNoHeader.indexOf(orderDB);

        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_items", Parcels.wrap((ArrayList<Order.Out.Data>) ordersNoHeader));
        bundle.putInt("extra_selected_item", selectedItem);
        bundle.putBoolean("extra_task_from_company_details", true);
        TransactionUtils.sendActionToActivity(ACTION_ORDER_DETAILS_HOLDER, getClass().getSimpleName(), bundle,
                fragmentInteractionCallback);
    }

    /**
     * Pre-fills a new order with the client (the account itself, or the contact's client), the
     * contact on contact screens only, and the user stored as self in shared preferences.
     */
    private void createOrder() {
        Order.Out.Data order = new Order.Out.Data(createClient());
        if (!isCompany) {
            order.setContact(contact);
        }
        order.setUser(createUser());

        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_order", Parcels.wrap(order));
        TransactionUtils.sendActionToActivity(ACTION_CREATE_ORDER, getClass().getSimpleName(), bundle,
                fragmentInteractionCallback);
    }

    private Client createClient() {
        return isCompany ? new Client(account.getId(), account.getName()) :
                new Client(contact.getClient().getId(), contact.getClient().getName());
    }

    private User createUser() {
        return new User(App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId(),
                App.getInstance().getSharedPreferenceManager().getSelf().getClient().getName());
    }

    /**
     * Public entry point for the search stream: stores the query, clears the paging state and
     * fetches from offset 0.
     */
    public void search(String query) {
        searchQuery = query;
        reset();
        fetchData();
    }

    /**
     * Unlike the recurring-revenue listener, this leaves valuesPerYear alone. The stats request
     * that fetchData starts clears it when it arrives in onOrderStatsFetched.
     */
    private void reset() {
        offset = 0;
        orderList.clear();
        classifiedOrders.clear();
        orderAdapter.notifyDataSetChanged();
        scrollListener.reset();
    }

    /**
     * Any drawer event locks the drawers; onDestroyView unlocks them again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent event) {
        AppUtils.lockDrawers(true, this);
    }
}
