/*
 * Shows the sales pipeline as a chart header above an expandable list, with one group per
 * PipelineItem and its orders as children. onViewCreated attaches the presenter, picks
 * recurring-revenue, contribution-margin or plain mode from feature metadata, and starts a
 * refresh; results come back through setOrderStatistic, setData and setWeightedValue. A group's
 * orders are fetched the first time it is expanded. Tapping an order turns its group's orders into
 * opportunities and sends them to the activity with the selected index. Filter changes clear the
 * list, refresh, and rebuild the date-range subtitle.
 */
package com.zalderen.ui.pipeline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.control.chart.PipelineChartView;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderReport;
import com.zalderen.filters.RefreshFilterFragment;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.empty_view.EmptyView;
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

import org.parceler.Parcels;

import timber.log.Timber;

public class PipelineFragment extends RefreshFilterFragment<PipelinePresenter> implements IPipelineView {

	public static final String TAG = "Pipeline";
	/**
	 * newArgs and parseArgs write and read this key as a literal, so all three must stay equal.
	 */
	public static final String IS_DASHBOARD_JUMP = "is_dashboard_jump";
	public static final String ACTION_ORDER_OPPORTUNITY_DETAILS = "PipelineFragment.action_order_opportunity_details";
	public static final String ACTION_SALES = "PipelineFragment.action_sales";

	@Inject PipelinePresenter<IPipelineView, IPipelineInteractor> pipelinePresenter;

	private PipelineAdapter adapter;

	@BindView(R.id.empty_view) EmptyView emptyView;
	@BindView(R.id.recycler_view) RecyclerView recyclerView;

	private PipelineChartView chartView;
	private FeaturesHelper featuresHelper;
	/**
	 * Set only by parseArgs; it decides whether a back icon is shown.
	 */
	private boolean isDashboardJump = false;
	/**
	 * Null until a group is expanded or an order is tapped. When set, it holds one opportunity per
	 * entry of orderList, in the same order.
	 */
	private List<Opportunity.Out.Data> opportunityList;
	private List<Order.Out.Data> orderList;

	public static PipelineFragment newInstance() {
		return new PipelineFragment();
	}

	public static PipelineFragment newInstance(boolean isDashboardJump) {
		PipelineFragment frag = new PipelineFragment();
		frag.setArguments(newArgs(isDashboardJump));
		return frag;
	}

	public static Bundle newArgs(boolean isDashboardJump) {
		Bundle args = new Bundle();
		args.putBoolean("is_dashboard_jump", isDashboardJump);
		return args;
	}

	@Override
	protected void onHeaderViewCreated(View headerView) {
		super.onHeaderViewCreated(headerView);
		setTitle(getString(R.string.pipeline));
	}

	@Override
	public void onFilterChange() {
		// The guard skips work once the fragment has no activity. Clearing first removes the old
		// groups while the new data loads.
		if (getActivity() != null) {
			adapter.clear();
			startRefresh();
			pipelinePresenter.refresh();
			refreshPeriodLabel();
		}
	}

	@Override
	protected int getRefreshContent() {
		return R.layout.fragment_pipeline;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must run here because onViewCreated uses pipelinePresenter right away.
		getFragmentComponent().inject(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TransactionUtils.sendActionToActivity("action_sales_header", "PipelineFragment", fragmentInteractionCallback);
		featuresHelper = new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata());

		// The presenter is attached before any of its setters or refresh are called, so its
		// results reach this view.
		pipelinePresenter.onAttach(this);
		pipelinePresenter.setSalesModel(featuresHelper.getSalesModel());
		// Inflated without attaching, because initAdapter passes it to the adapter as the list
		// header; it must exist before initAdapter runs.
		chartView = (PipelineChartView) LayoutInflater.from(getContext()).inflate(R.layout.pipeline_header, recyclerView, false);

		// A single empty item gives the adapter something to show until the first data arrives.
		List<PipelineItem> list = new ArrayList<>();
		list.add(new PipelineItem());
		initAdapter(list);
		// Recurring revenue takes precedence over contribution margin, and it starts with
		// subscriptions selected.
		if (featuresHelper.isRecurringRevenueSalesModel()) {
			initBySubscriptionFlag(true);
			chartView.getRadioGroupSubscription().setVisibility(View.VISIBLE);
			chartView.getRadioGroupSubscription().setOnCheckedChangeListener(onSubscriptionCheckedChangedListener);
			chartView.getSalesModelLabel().setText(featuresHelper.isAnnualRecurringRevenue() ? R.string.arr : R.string.mrr);
		} else if (featuresHelper.isContributionMarginEnabled()) {
			initByContributionMarginFlag(featuresHelper.showContributionMarginByDefault());
			chartView.getRadioGroupCM().setVisibility(View.VISIBLE);
			// The default button is checked before the listener is attached, so this does not fire
			// an extra refresh.
			chartView.getRadioGroupCM().check(featuresHelper.showContributionMarginByDefault() ? R.id.rb_contribution_margin : R.id.rb_order_values);
			chartView.getRadioGroupCM().setOnCheckedChangeListener(onCmCheckedChangedListener);
		} else {
			initByContributionMarginFlag(false);
		}

		startRefresh();

		pipelinePresenter.refresh();
		// Arguments are read after the refresh starts; only the back icon just below depends on
		// them.
		parseArgs();
		if (isDashboardJump)
			setLeftIcon(getString(R.string.fa_angle_left));

		chartView.setCurrency(AppUtils.getCurrency());
		refreshPeriodLabel();
	}

	/**
	 * Switching between contribution margin and order values updates the adapter, chart and
	 * presenter flag, then reloads.
	 */
	private RadioGroup.OnCheckedChangeListener onCmCheckedChangedListener = (group, checkedId) -> {
		initByContributionMarginFlag(checkedId == R.id.rb_contribution_margin);
		startRefresh();
		pipelinePresenter.refresh();
	};

	/**
	 * Only rb_subscription means subscriptions; any other checked button means one-off values.
	 */
	private RadioGroup.OnCheckedChangeListener onSubscriptionCheckedChangedListener = (group, checkedId) -> {
		initBySubscriptionFlag(checkedId == R.id.rb_subscription);
		startRefresh();
		pipelinePresenter.refresh();
	};

	@Override
	protected RecyclerView getRecyclerView() {
		return recyclerView;
	}

	@Override
	protected String getFilterKey() {
		return "filters_pipeline";
	}

	private void parseArgs() {
		if (getArguments() != null) {
			isDashboardJump = getArguments().getBoolean("is_dashboard_jump");
		}
	}

	@Override
	public void onRefreshListener() {
		pipelinePresenter.refresh();
	}

	@Override
	public void setOrderStatistic(OrderReport orderStats) {
		// The chart header shows the sums of order value and weighted order value from the report.
		chartView.setTotal(orderStats.getData().getStatsOrderValue().getSum());
		chartView.setWeightedValue(orderStats.getData().getStatsOrderWeightedValue().getSum());
	}

	@Override
	public void setWeightedValue(float weightedValue) {}

	@Override
	public void setWeightedValue(float weightedValue, String currency) {
		chartView.setWeightedValue(weightedValue, currency);
	}

	@Override
	public void setData(List<PipelineItem> pipelineStatistic) {
		// The screen counts as empty when there are no items or every item has a null bucket; for
		// example, three items with null buckets show the empty view.
		if (pipelineStatistic.isEmpty() || isBucketEmpty(pipelineStatistic)) {
			emptyView.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		} else {
			chartView.setData(pipelineStatistic);

			List<PipelineItem> pipeline = new ArrayList<>(pipelineStatistic);
			// This is the same adapter as the field. Its setData adds its own padding items, so
			// the copy keeps pipelineStatistic unchanged.
			PipelineAdapter adapter = (PipelineAdapter) recyclerView.getAdapter();
			adapter.setData(pipeline);
			emptyView.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			chartView.setNumOfOpportunities(calculateNumberOfOpportunities(pipelineStatistic));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result triggers a reload, which is scheduled through
		// AppUtils.waitAndRequest.
		if (resultCode == Activity.RESULT_OK) {
			AppUtils.waitAndRequest(() -> {
				this.startRefresh();
				pipelinePresenter.refresh();
			});
		}
	}

	private void initAdapter(List<PipelineItem> data) {
		// Needs chartView and featuresHelper to be set already. CM starts toggled only when it is
		// both enabled and shown by default.
		adapter = new PipelineAdapter(getContext(), data, chartView);
		adapter.setSalesModel(featuresHelper.getSalesModel());
		adapter.setShouldShowCm(featuresHelper.isContributionMarginEnabled());
		adapter.setCmToggled(featuresHelper.isContributionMarginEnabled() && featuresHelper.showContributionMarginByDefault());
		adapter.setSalesClickListener(this::handlePipelineClick);
		recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
		recyclerView.setAdapter(adapter);
		adapter.setExpandCollapseListener(new PipelineScrollExpandCollapseListener(recyclerView));
	}

	private void initByContributionMarginFlag(boolean hasCheckedCM) {
		adapter.setCmToggled(hasCheckedCM);
		chartView.setShowCM(hasCheckedCM);
		chartView.getSalesModelLabel().setText(hasCheckedCM ? R.string.contribution_margin : R.string.order_values);
		chartView.getSalesTotalLabel().setText(getString(R.string.pipeline_total_value).concat(hasCheckedCM ? " ".concat(getString(R.string.cm)) : ""));
		// This replaces the text set on the line above. With CM on, the label reads the total
		// string followed by the cm string in parentheses; otherwise it reads the total string
		// alone.
		chartView.getSalesTotalLabel().setText(getString(R.string.pipeline_total_value).concat(hasCheckedCM ? " (".concat(getString(R.string.cm)).concat(")") : ""));

		adapter.setShouldShowCm(featuresHelper.isContributionMarginEnabled());
		adapter.setCmToggled(hasCheckedCM);
		adapter.notifyDataSetChanged();
		// The presenter flag takes effect on the next refresh, which each caller starts after
		// this.
		pipelinePresenter.setCmEnabled(hasCheckedCM);
	}

	private void initBySubscriptionFlag(boolean subscriptionsChecked) {
		boolean isArr = featuresHelper.isAnnualRecurringRevenue();
		// The label is null for one-off values, so the chart gets no subscription label or value
		// suffix.
		String subscriptionLabel = subscriptionsChecked ? getString(isArr ? R.string.arr : R.string.mrr) : null;
		chartView.getSalesModelLabel().setText(subscriptionLabel);
		chartView.setSubscriptionLabel(subscriptionLabel);
		chartView.setValueSuffix(subscriptionLabel);
		adapter.setSubscriptionChecked(subscriptionsChecked);
		adapter.setArr(isArr);
		adapter.notifyDataSetChanged();
		pipelinePresenter.setSubscriptionEnabled(subscriptionsChecked);
		pipelinePresenter.setArr(isArr);
		// Replaces the null model label set above with the one-offs text.
		if(!subscriptionsChecked)
			chartView.getSalesModelLabel().setText(R.string.one_offs);
	}

	/**
	 * Turns the filter's date bounds, stored as yyyy-MM-dd, into "d MMMM yyyy" text. Both bounds
	 * give "from - to", a single bound shows only that date, and none clears the subtitle. A parse
	 * failure is logged and leaves the subtitle as it was.
	 */
	private void refreshPeriodLabel() {
		try {
			String from = null, to = null;
			if (getFilterParameters().hasGteDate("date")) {
				Date d = DateUtils.getDateFormat("yyyy-MM-dd", AppUtils.getDefaultLocaleString()).parse(getFilterParameters().getGteDate("date"));
				from = DateUtils.getDateFormat("d MMMM yyyy", AppUtils.getDefaultLocaleString()).format(d);
			}
			if (getFilterParameters().hasLteDate("date")) {
				Date d = DateUtils.getDateFormat("yyyy-MM-dd", AppUtils.getDefaultLocaleString()).parse(getFilterParameters().getLteDate("date"));
				to = DateUtils.getDateFormat("d MMMM yyyy", AppUtils.getDefaultLocaleString()).format(d);
			}

			if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to))
				getSubtitle().setText(from.concat(" - ").concat(to));
			else if (!TextUtils.isEmpty(from))
				getSubtitle().setText(from);
			else if (!TextUtils.isEmpty(to))
				getSubtitle().setText(to);
			else
				getSubtitle().setText(null);

			// The subtitle is hidden whenever its text ends up empty.
			getSubtitle().setVisibility(getSubtitle().getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
		} catch (ParseException e) {
			Timber.e("#refreshPeriodLabel(): %s", e.getMessage());
		}
	}

	private void handlePipelineClick(Order.Out.Data order) {
		// This must run first so that orderList and opportunityList belong to the group holding
		// the tapped order.
		selectItemOf(order);
		// Copies the order's custom field onto the opportunity with the same id.
		updateCustomOpportunityField(opportunityList, order);
		Bundle args = new Bundle();
		args.putParcelable("extra_items", Parcels.wrap(opportunityList));
		if (orderList != null && !orderList.isEmpty()) {
            // This is the order's position in the orders of the item that holds it, or -1
            // if it is not among them.
            args.putInt("extra_selected_item", orderList.indexOf(order));
		} else {
			// With no known order list, the first opportunity is marked as selected.
			args.putInt("extra_selected_item", 0);
		}

		TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_ORDER_OPPORTUNITY_DETAILS, args, pipelinePresenter, fragmentInteractionCallback);
	}

	private void selectItemOf(Order.Out.Data order) {
		// Nothing changes if the current orderList already holds the order.
		if (orderList != null && orderList.contains(order))
			return;
		// The first group whose orders contain the order wins. If no group matches, both lists
		// keep their previous values.
		for (Object parent : adapter.getParentItemList()) {
			if (parent instanceof PipelineItem && ((PipelineItem) parent).getOrders() != null && ((PipelineItem) parent).getOrders().contains(order)) {
				orderList = ((PipelineItem) parent).getOrders();
				opportunityList = new ArrayList<>();
				for (int i = 0; i < orderList.size(); i++)
					opportunityList.add(new Opportunity.Out.Data(orderList.get(i)));
				return;
			}
		}
	}

	private void updateCustomOpportunityField(List<Opportunity.Out.Data> opportunityList, Order.Out.Data order) {
		for (int i = 0; i < opportunityList.size(); i++) {
			if (opportunityList.get(i).getId() == order.getId()) {
				opportunityList.get(i).setCustom(order.getCustom());
			}
		}
	}

	private boolean isBucketEmpty(List<PipelineItem> data) {
		// Counts items with a null bucket. The result is true only when that count equals the list
		// size, which is also true for an empty list.
		int buckets = 0;

		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getBucket() == null) {
				buckets++;
			}
		}

		return buckets == data.size();
	}

	/**
	 * Sums the document counts of the non-null buckets; for example, buckets of 4, null and 6 give
	 * 10.
	 */
	private int calculateNumberOfOpportunities(List<PipelineItem> pipelineStatistic) {
		int numberOfOpportunities = 0;

		if (pipelineStatistic != null && !pipelineStatistic.isEmpty())
			for (int i = 0; i < pipelineStatistic.size(); i++) {
				if (pipelineStatistic.get(i).getBucket() != null) {
					numberOfOpportunities = numberOfOpportunities + pipelineStatistic.get(i).getBucket().getDocCount();
				}
			}

		return numberOfOpportunities;
	}

	private class PipelineScrollExpandCollapseListener extends ScrollExpandCollapseListener {
		PipelineScrollExpandCollapseListener(RecyclerView recyclerView) {
			super(recyclerView);
		}

		@Override
		protected int getOffset(LinearLayoutManager layoutManager, int position, ParentListItem item) {
			int childCount = item.getChildItemList().size();
			View parentView = layoutManager.getChildAt(position);
			View childView = layoutManager.getChildAt(position + 1);
			int childHeight = childView == null ? 0 : childView.getMeasuredHeight();
			int parentHeight = parentView == null ? 0 : parentView.getMeasuredHeight();

			int childHeightSum = childCount * childHeight;
			// No measured child view means there is nothing to offset, so the list does not
			// scroll.
			if (childHeightSum == 0)
				return 0;

			int offset = parentView.getTop() - childHeightSum;
			int maxOffset = parentHeight * (position - 1);
			offset = Math.max(offset, maxOffset);

			return offset;
		}

		@Override
		public void onChildrenNotExist(ParentListItem parentListItem, final int position) {
			final PipelineItem item = (PipelineItem) parentListItem;
			if (item.getOrders() == null) {
				startRefresh();
				pipelinePresenter.loadOrders(item, response -> {
					item.setOrders(response.getData());
					if (response.getData().size() > 0) {
						opportunityList = new ArrayList<>();
						orderList = response.getData();
						for (int i = 0; i < response.getData().size(); i++)
							opportunityList.add(new Opportunity.Out.Data(response.getData().get(i)));
						// The new orders are inserted as children starting at index 0 of the group
						// at this position.
						adapter.notifyChildItemRangeInserted(position, 0, response.getData().size());
						// Runs the expand handling so the shared lists are rebuilt from the item's
						// new orders.
						onListItemExpanded(position);
					}
				});
			}
		}

		@Override
		public void onListItemExpanded(int position) {
			super.onListItemExpanded(position);

			Object parentListItem = adapter.getParentItemList().get(position);
			if (parentListItem instanceof PipelineItem) {
				// orderList and opportunityList always follow the most recently expanded item,
				// with matching indexes; handlePipelineClick falls back to the item that holds the
				// clicked order (selectItemOf).
				opportunityList = new ArrayList<>();
				PipelineItem item = (PipelineItem) parentListItem;
				orderList = item.getOrders();
				if (item.getOrders() != null) {
					for (int i = 0; i < item.getOrders().size(); i++)
						opportunityList.add(new Opportunity.Out.Data(item.getOrders().get(i)));
				}
			}
		}
	}
}
