/*
 * Shows a sales chart header above an expandable list of sales groups, driven by an injected
 * presenter. Each refresh asks the presenter for a widget type and a grouping, and the view
 * callbacks onWidgetLoaded and onWidgetDrilldownLoaded push totals to the chart header and rows to
 * the adapter. The widget type, the filter key and the header labels all come from feature flags
 * plus whichever radio button is checked in the header. For that reason the flag checks are
 * repeated in onViewCreated, getFilterKey, getWidgetType and handleSalesClick. The header and the
 * adapter are created in onViewCreated, and the listeners, label setters and callbacks below rely
 * on them existing.
 */
package com.zalderen.ui.sales;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.control.chart.SalesChartView;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.sales.SaleItem;
import com.zalderen.filters.FilterValuesCache;
import com.zalderen.filters.RefreshFilterFragment;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.reportcenter.model.ChildRow;
import com.zalderen.ui.reportcenter.model.DrilldownData;
import com.zalderen.ui.reportcenter.model.Row;
import com.zalderen.ui.reportcenter.model.WidgetDetails;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.ScrollExpandCollapseListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class SalesFragment extends RefreshFilterFragment implements ISalesView, TaskItemCallback {

    public static final String TAG = "Sales";
    /**
     * Argument key read by parseArgs. When true, the header shows a back-arrow icon.
     */
    public static final String IS_DASHBOARD_JUMP = "is_dashboard_jump";
    public static final String ACTION_PIPELINE = "SalesFragment.action_pipeline";
    /**
     * Action name sent to the host activity, together with the order id, when a child row is
     * tapped outside the recurring-revenue model.
     */
    public static final String ACTION_ORDER_OPPORTUNITY_DETAILS = "SalesFragment.action_order_opportunity_details";

    private boolean isDashboardJump = false;
    private SalesChartView chartView;
    /**
     * Parent index whose drill-down is being fetched. It is -1 until onChildrenNotExist records
     * one, and it is read again when the drill-down arrives.
     */
    private int expandedPosition = -1;
    /**
     * Rows of the most recently expanded item, set in onListItemExpanded.
     */
    private List<ChildRow> childItemsList;
    private BottomActionsFragment taskFragment;
    /**
     * Grouping passed to every refresh. It starts as "user", the same fallback that
     * getGroupByParam uses.
     */
    private String groupBy = "user";
    /**
     * Built lazily by getFeaturesHelper, so read it through that getter rather than through the
     * field.
     */
    private FeaturesHelper featuresHelper;

    public static SalesFragment newInstance() {
        return new SalesFragment();
    }

    /**
     * The dashboard-jump flag travels in the fragment arguments. The no-argument newInstance
     * leaves the arguments null, so parseArgs keeps false.
     */
    public static SalesFragment newInstance(boolean isDashboardJump) {
        SalesFragment fragment = new SalesFragment();
        fragment.setArguments(newArgs(isDashboardJump));

        return fragment;
    }

    public static Bundle newArgs(boolean isDashboardJump) {
        Bundle args = new Bundle();
        args.putBoolean(IS_DASHBOARD_JUMP, isDashboardJump);
        return args;
    }

    @Override
    protected void onHeaderViewCreated(View view) {
        super.onHeaderViewCreated(view);
        setTitle(getString(R.string.sales));
    }

    @Override
    protected String getFilterKey() {
        // Picks the key under which filters are stored, so each chart mode keeps its own filter
        // set. The recurring model is checked before contribution margin. Until chartView exists,
        // the first choice (subscription or contribution margin) is assumed. For example, the
        // recurring model with the one-offs button checked gives "filters_widget_sales_oneoffs".
        if (getFeaturesHelper().isRecurringRevenueSalesModel()) {
            boolean isRecurringSelected =
                    chartView == null || chartView.getRadioGroupSubscription().getCheckedRadioButtonId() == R.id.rb_subscription;

            return isRecurringSelected ? "filters_widget_sales_recurring" : "filters_widget_sales_oneoffs";
        } else if (getFeaturesHelper().isContributionMarginEnabled()) {
            boolean isCMChecked =
                    chartView == null || chartView.getRadioGroupCM().getCheckedRadioButtonId() == R.id.rb_contribution_margin;

            return isCMChecked ? "filters_widget_sales_cm" : "filters_widget_sales";
        }
        return "filters_widget_sales";
    }

    @Override
    public void onFilterChange() {
        // The string lookups and view updates below need an attached activity, so nothing happens
        // without one.
        if (getActivity() == null) return;
        // The groupBy field keeps the chosen grouping for later reloads.
        this.groupBy = getGroupByParam();
        adapter.setGroupBy(groupBy);
        setGroupByLabel(groupBy);
        startRefresh();
        this.salesPresenter.refresh(getWidgetType(), groupBy);
        refreshPeriodLabel();
    }

    @Inject
    SalesPresenter<ISalesView, ISalesInteractor> salesPresenter;
    @BindView(R.id.receiver_view)
    RecyclerView recyclerView;
    private SalesAdapter adapter;


    /**
     * After a switch, getWidgetType reads the new checked id and requests CONTRIBUTION_MARGIN or
     * SALES, so the relabel must precede the refresh.
     */
    private RadioGroup.OnCheckedChangeListener onCmCheckedChangedListener = (buttonView, checkedId) -> {
        initByContributionMarginFlag(checkedId == R.id.rb_contribution_margin);
        startRefresh();
        salesPresenter.refresh(getWidgetType(), groupBy);

    };

    /**
     * The group-by control is hidden while subscriptions are shown, which matches the initial
     * subscription state set up in onViewCreated.
     */
    private RadioGroup.OnCheckedChangeListener onSubscriptionCheckedChangedListener = (buttonView, checkedId) -> {
        boolean subscriptionsChecked = checkedId == R.id.rb_subscription;
        chartView.getGroupBy().setVisibility(subscriptionsChecked ? View.GONE : View.VISIBLE);
        initBySubscriptionFlag(subscriptionsChecked);
        startRefresh();
        salesPresenter.refresh(getWidgetType(), groupBy);
    };

    @Override
    protected int getRefreshContent() {
        return R.layout.fragment_sales;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so that salesPresenter is set before onViewCreated uses it.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TransactionUtils.sendActionToActivity("action_sales_header", "SalesFragment", fragmentInteractionCallback);
        // The presenter is attached before the first refresh below.
        salesPresenter.onAttach(this);

        // The list is passed as parent only for layout params, with attach set to false; the
        // adapter takes the header in initAdapter.
        chartView = (SalesChartView) LayoutInflater.from(getContext()).inflate(R.layout.sales_header, recyclerView, false);
        chartView.setCurrency(AppUtils.getCurrency());
        // A single empty SaleItem fills the list before any data arrives.
        List<SaleItem> data = new ArrayList<>();
        data.add(new SaleItem());

        // The adapter must exist before the init*Flag calls below, because each of them calls
        // adapter.notifyDataSetChanged().
        initAdapter(data);
        if (getFeaturesHelper().isRecurringRevenueSalesModel()) {
            // Recurring model: cached one-off filters are cleared and subscriptions start
            // selected, which also makes filtering ignore "stages". The group-by control is
            // hidden.
            resetOneOffFilters();
            chartView.setSubscriptionLabel(getFeaturesHelper().isAnnualRecurringRevenue() ? getString(R.string.arr) : getString(R.string.mrr));

            initBySubscriptionFlag(true);
            chartView.getRadioGroupSubscription().setVisibility(View.VISIBLE);
            chartView.getRadioGroupSubscription().setOnCheckedChangeListener(onSubscriptionCheckedChangedListener);
            chartView.getSalesModelLabel().setText(!getFeaturesHelper().isAnnualRecurringRevenue() ? R.string.mrr : R.string.arr);
            chartView.getGroupBy().setVisibility(View.GONE);
        } else if (getFeaturesHelper().isContributionMarginEnabled()) {
            // The default button is checked before the listener is attached, so that initial check
            // does not set off a second refresh.
            initByContributionMarginFlag(getFeaturesHelper().showContributionMarginByDefault());
            chartView.getRadioGroupCM().setVisibility(View.VISIBLE);
            chartView.getRadioGroupCM().check(getFeaturesHelper().showContributionMarginByDefault() ? R.id.rb_contribution_margin : R.id.rb_order_values);
            chartView.getRadioGroupCM().setOnCheckedChangeListener(onCmCheckedChangedListener);
        } else {
            initByContributionMarginFlag(false);
        }

        // Tapping the group-by control opens the picker, whose choice comes back through
        // onTaskItem.
        chartView.getGroupBy().setOnClickListener(view1 -> showGroupBy());

        startRefresh();
        salesPresenter.refresh(getWidgetType(), groupBy);
        // The arguments are read only here, and isDashboardJump decides nothing beyond the back
        // icon.
        parseArgs();
        if(isDashboardJump){
            setLeftIcon(getString(R.string.fa_angle_left));
        }
        refreshPeriodLabel();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onRefreshListener() {
        startRefresh();
        salesPresenter.refresh(getWidgetType(), groupBy);
    }

    @Override
    public void setData(List<Row> sales) {
        List<SaleItem> saleItems = new ArrayList<>();
        if (sales.isEmpty()) {
            chartView.setData(sales);
            chartView.getChart().setVisibility(View.GONE);
            chartView.getEmptyView().setVisibility(View.VISIBLE);
        } else {
            if(!AppUtils.isNullOrEmpty(sales)){
                for(Row r : sales)
                    saleItems.add(new SaleItem(r));
            }

            chartView.setData(sales);
            chartView.getChart().setVisibility(View.VISIBLE);
            chartView.getEmptyView().setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        if(recyclerView.getAdapter() != null)
            ((SalesAdapter)recyclerView.getAdapter()).setData(saleItems);
    }

    @Override
    public void setTotal(float total) {
        chartView.setTotal(total);
    }

    @Override
    public void onWidgetLoaded(String type, WidgetDetails widgetDetails) {
        // All three figures come from the response. For example, total 120 and goal 100 make the
        // third argument true (120 - 100 > 0). A remaining value of -20 would be passed as 20.
        float total = widgetDetails.getTotal().getProgress();
        float goal = widgetDetails.getTotal().getGoal();
        float remaining = widgetDetails.getTotal().getRemaining();

        chartView.setTotal(total);
        chartView.setTotalQuota(goal);
        chartView.setRemainingQuota(Math.abs(remaining), (total - goal) > 0, false);

        setData(widgetDetails.getRows());

        // The currency from each response replaces the adapter's previous one before the list
        // redraws.
        adapter.setCurrency(widgetDetails.getCurrency());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onWidgetDrilldownLoaded(SaleItem item, DrilldownData drilldownData) {
        // The fetched rows are attached to the item, and the adapter is told that children 0..n-1
        // of the recorded parent were inserted. For example, 3 rows under parent 2 give
        // notifyChildItemRangeInserted(2, 0, 3). The rows are then recorded as the expanded
        // children.
        item.setRows(drilldownData.getRows());
        adapter.notifyChildItemRangeInserted(expandedPosition, 0, drilldownData.getRows().size());
        onListItemExpanded(expandedPosition);
    }

    @Override
    public void onTaskItem(BottomAction task) {
        // Only the seven grouping ids below are acted on, and any other action id is ignored. The
        // new grouping is kept in groupBy for later refreshes.
        switch (task.getId()) {
            case "user":
            case "role":
            case "client":
            case "product":
            case "year":
            case "quarter":
            case "month":
                this.groupBy = task.getId();
                salesPresenter.refresh(getWidgetType(), groupBy);
                setGroupByLabel(groupBy);
                break;
        }
    }

    private FeaturesHelper getFeaturesHelper() {
        // Built once per fragment instance from the stored metadata, and reused afterwards.
        if(this.featuresHelper == null){
            this.featuresHelper = new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata());
        }
        return this.featuresHelper;
    }

    private void parseArgs() {
        if (getArguments() != null)
            isDashboardJump = getArguments().getBoolean(IS_DASHBOARD_JUMP);
    }

    private void initAdapter(List<SaleItem> salesOrder) {
        // The adapter gets chartView so it can show it as the list header.
        adapter = new SalesAdapter(getContext(), salesOrder, chartView);
        adapter.setGroupBy(getGroupByParam());
        adapter.setSalesClickListener(this::handleSalesClick);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Expansion is forwarded so that childItemsList follows the open item. A parent with no
        // children yet starts a drill-down fetch.
        adapter.setExpandCollapseListener(new ScrollExpandCollapseListener(recyclerView) {
            @Override
            public void onListItemExpanded(int position) {
                super.onListItemExpanded(position);
                SalesFragment.this.onListItemExpanded(position);
            }

            @Override
            protected void onChildrenNotExist(ParentListItem parentListItem, int position) {
                SalesFragment.this.onChildrenNotExist(parentListItem, position);
            }
        });
    }

    private String getGroupByParam(){
        // Uses "group_by" from the filter parameters when present, otherwise "user".
        return  getFilterParameters().hasParam("group_by") ? getFilterParameters().getParam("group_by") : "user";
    }

    private void setGroupByLabel(String groupByValue) {
        // Sets both the picker's value text and the list header caption. "client" maps to the
        // company strings, and any other value, including "user", falls to the user labels.
        switch(groupByValue){
            case "month":
                this.chartView.getGroupByValue().setText(StringUtils.capitalize(getString(R.string.month)));
                this.chartView.setGroupByLabel(getString(R.string.salesScreen_listHeader_salesPerMonth));
                break;
            case "product":
                this.chartView.getGroupByValue().setText(StringUtils.capitalize(getString(R.string.product)));
                this.chartView.setGroupByLabel(getString(R.string.salesScreen_listHeader_salesPerProduct));
                break;
            case "role":
                this.chartView.getGroupByValue().setText(StringUtils.capitalize(getString(R.string.role)));
                this.chartView.setGroupByLabel(getString(R.string.salesScreen_listHeader_salesPerRole));
                break;
            case "quarter":
                this.chartView.getGroupByValue().setText(StringUtils.capitalize(getString(R.string.quarter)));
                this.chartView.setGroupByLabel(getString(R.string.salesScreen_listHeader_salesPerQuarter));
                break;
            case "client":
                this.chartView.getGroupByValue().setText(StringUtils.capitalize(getString(R.string.company)));
                this.chartView.setGroupByLabel(getString(R.string.salesScreen_listHeader_salesPerCompany));
                break;
            case "year":
                this.chartView.getGroupByValue().setText(StringUtils.capitalize(getString(R.string.year)));
                this.chartView.setGroupByLabel(getString(R.string.salesScreen_listHeader_salesPerYear));
                break;

            default:
                this.chartView.getGroupByValue().setText(StringUtils.capitalize(getString(R.string.user)));
                this.chartView.setGroupByLabel(getString(R.string.sales_per_user));

        }
    }

    private void initByContributionMarginFlag(boolean isCMState) {
        chartView.setShowCM(isCMState);
        chartView.getSalesModelLabel().setText(isCMState ? R.string.contribution_margin : R.string.order_values);
        // The total label gets " (" + cm + ")" appended only in contribution-margin state.
        // Otherwise it is the plain total text.
        chartView.getSalesTotalLabel().setText(getString(R.string.sales_total_value).concat(isCMState ? " (".concat(getString(R.string.cm).concat(")")) : ""));
        adapter.notifyDataSetChanged();

    }

    /**
     * subscriptionsChecked is true when the subscription button is selected. Recurring data ignores
     * the "stages" filter; one-offs use it again.
     */
    private void initBySubscriptionFlag(boolean subscriptionsChecked) {
        boolean isAnnualRecurringRevenue = getFeaturesHelper().isAnnualRecurringRevenue();
        // In one-offs mode the subtitle is null, so the value suffix is cleared. The model label,
        // briefly cleared here, is then set to the one-offs string below.
        String subTitle = subscriptionsChecked ? getString(isAnnualRecurringRevenue ? R.string.arr : R.string.mrr) : null;
        chartView.getSalesModelLabel().setText(subTitle);
        chartView.setValueSuffix(subTitle);
        adapter.notifyDataSetChanged();

        if (!subscriptionsChecked) chartView.getSalesModelLabel().setText(R.string.one_offs);

        if (subscriptionsChecked) addFilterIgnoreKey("stages");
        else removeFilterIgnoreKey("stages");
    }

    private void refreshPeriodLabel() {
        // Date bounds are read from the filter parameters in yyyy-MM-dd form and reformatted as "d
        // MMMM yyyy" in the app's default locale. Both bounds give "from - until", a single bound
        // shows only that date, and no bounds clear the subtitle. A parse failure is logged, and
        // the subtitle keeps its previous text.
        try {
            String from = null;
            String until = null;
            if (getFilterParameters().hasGteDate("date")) {
                Date fromDate = DateUtils.getDateFormat("yyyy-MM-dd", AppUtils.getDefaultLocaleString())
                        .parse(getFilterParameters().getGteDate("date"));
                from = DateUtils.getDateFormat("d MMMM yyyy", AppUtils.getDefaultLocaleString()).format(fromDate);
            }

            if (getFilterParameters().hasLteDate("date")) {
                Date untilDate = DateUtils.getDateFormat("yyyy-MM-dd", AppUtils.getDefaultLocaleString())
                        .parse(getFilterParameters().getLteDate("date"));
                until = DateUtils.getDateFormat("d MMMM yyyy", AppUtils.getDefaultLocaleString()).format(untilDate);
            }

            if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(until))
                getSubtitle().setText(from.concat(" - ").concat(until));
            else if (!TextUtils.isEmpty(from)) getSubtitle().setText(from);
            else if (!TextUtils.isEmpty(until)) getSubtitle().setText(until);
            else getSubtitle().setText(null);

            // The subtitle is hidden whenever it ends up empty.
            getSubtitle().setVisibility(getSubtitle().getText().toString().isEmpty() ? View.GONE : View.VISIBLE);

        } catch (ParseException e) {
            Timber.e("#refreshPeriodLabel(): %s", e.getMessage());
        }

    }

    private String getWidgetType() {
        // Recurring model: RECURRING or ONEOFF, following the chart's subscription state.
        // Otherwise CONTRIBUTION_MARGIN is chosen only when that feature is enabled and its button
        // is checked, else SALES. Unlike getFilterKey, this needs chartView to exist.
        if (getFeaturesHelper().isRecurringRevenueSalesModel()) return chartView.isSubscriptionsChecked() ? "RECURRING" : "ONEOFF";
        return getFeaturesHelper().isContributionMarginEnabled() && chartView.getRadioGroupCM().getCheckedRadioButtonId() == R.id.rb_contribution_margin ? "CONTRIBUTION_MARGIN" : "SALES";
    }

    private void resetOneOffFilters() {
        // Removes every cached value under "filters_sales", if that cache exists.
        FilterValuesCache filterValuesCache = getFilterValuesCache("filters_sales");
        if (filterValuesCache != null) filterValuesCache.removeAll();
    }

    // Drill-down rows are fetched once, the first time an item is expanded
    private void onChildrenNotExist(ParentListItem parentListItem, int itemIndex) {
        SaleItem item = (SaleItem) parentListItem;
        // A non-null rows list, even an empty one, counts as already fetched, so there is no
        // second request.
        if (item.getRows() != null) return;

        // The position is stored so that onWidgetDrilldownLoaded knows where to insert the
        // children.
        this.expandedPosition = itemIndex;
        startRefresh();
        salesPresenter.fetchWidgetDrillDown(getWidgetType(), item);
    }

    private void onListItemExpanded(int itemIndex) {
        // The parent is looked up by index in the adapter's parent list. A parent that is not a
        // SaleItem leaves childItemsList unchanged.
        ParentListItem parentListItem = (ParentListItem) adapter.getParentItemList().get(itemIndex);
        if(parentListItem instanceof SaleItem)
            this.childItemsList = ((SaleItem)parentListItem).getRows();
    }

    private void showGroupBy() {
        // This fragment is the callback, so the chosen option arrives in onTaskItem.
        this.taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.groupByOptions(getContext()), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    private void handleSalesClick(ChildRow childRow) {
        // Recurring model: the client id opens company details. Otherwise the order id goes in a
        // bundle under "extra_order_id". Both paths hand the presenter to the same
        // TransactionUtils helper.
        if (getFeaturesHelper().isRecurringRevenueSalesModel()) {
            TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", childRow.getClientId().intValue(), salesPresenter, fragmentInteractionCallback);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("extra_order_id", childRow.getOrderId());
            TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_ORDER_OPPORTUNITY_DETAILS, bundle, salesPresenter, fragmentInteractionCallback);

        }
    }
}
