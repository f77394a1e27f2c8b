/*
 * Feeds an expandable RecyclerView whose groups are PipelineItem objects and whose children are
 * orders, shown below a fixed header view. The fragment sets the sales model and the display
 * flags, then calls setData. Each child row is bound either as recurring revenue or as order value
 * or contribution margin, depending on those flags. Tapping a child row passes its order to the
 * SalesClickListener.
 */
package com.zalderen.ui.pipeline;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.zalderen.R;
import com.zalderen.data.model.Order;
import com.zalderen.util.AppUtils;
import com.zalderen.util.custom_views.AbstractExpandableHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

public class PipelineAdapter extends AbstractExpandableHeaderAdapter<PipelineGroupViewHolder, PipelineChildViewHolder> {

	/**
	 * Read when a row is tapped, not when it is bound, so it must be set before the user can tap
	 * an order.
	 */
	private SalesClickListener salesClickListener;
	/**
	 * The flags below affect only rows bound after they change, so callers follow a change with
	 * notifyDataSetChanged.
	 */
	private boolean isCmToggled;
	private boolean isSubscriptionChecked;
	private boolean shouldShowCm;
	private String salesModel;
	private boolean isArr;

	public void setCmToggled(boolean isCmToggled) {
		this.isCmToggled = isCmToggled;
	}

	public void setShouldShowCm(boolean shouldShowCm) {
		this.shouldShowCm = shouldShowCm;
	}

	public PipelineAdapter(Context context, List<PipelineItem> parentItemList, View headerView) {
		super(context, parentItemList, headerView);
	}

	@Override
	public PipelineGroupViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
		View categoryView = inflater.inflate(R.layout.pipeline_group_item, parentViewGroup, false);
		return new PipelineGroupViewHolder(categoryView);
	}

	@Override
	public PipelineChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
		View productView = inflater.inflate(R.layout.sales_child_item, childViewGroup, false);
		return new PipelineChildViewHolder(productView);
	}

	@Override
	public void onBindParentViewHolder(PipelineGroupViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
		PipelineItem category = (PipelineItem) parentListItem;
		parentViewHolder.bind(category);
	}

	@Override
	public void onBindChildViewHolder(PipelineChildViewHolder childViewHolder, int position, Object childListItem) {
		Order.Out.Data order = (Order.Out.Data) childListItem;
		// The currency is stored on the holder first because bindRecurringRevenue reads it from
		// there instead of from the order.
		childViewHolder.setCurrency(AppUtils.getCurrencyForOrder(order.getCurrency()));
		// A sales model equal to "rr" in any letter case picks the recurring-revenue binding;
		// null, empty or any other value falls through to the order-value binding.
		if(!TextUtils.isEmpty(salesModel) && salesModel.equalsIgnoreCase("rr"))
			childViewHolder.bindRecurringRevenue(order, isSubscriptionChecked, isArr);
		else
			childViewHolder.bind(order, shouldShowCm, isCmToggled);
		childViewHolder.itemView.setOnClickListener(v -> salesClickListener.onOrderClick(order));
	}

	public void setData(List<PipelineItem> data) {
		// Collapses and clears first so no group stays expanded across a reload. It then copies
		// the input, so the caller's list is unchanged, and adds an empty PipelineItem at each
		// end; for example, 3 items become 5 groups.
		collapseAllParents();
		clear();
		List<PipelineItem> item = new ArrayList<>(data);
		item.add(0, new PipelineItem());
		item.add(new PipelineItem());

		addAll(item);
		notifyDataSetChanged();
	}

	public void setSalesModel(String salesModel) {
		this.salesModel = salesModel;
	}

	public void setSubscriptionChecked(boolean subscriptionChecked) {
		isSubscriptionChecked = subscriptionChecked;
	}

	public void setArr(boolean arr) {
		isArr = arr;
	}

	public void setSalesClickListener(SalesClickListener salesClickListener) {
		this.salesClickListener = salesClickListener;
	}

	public interface SalesClickListener {

		void onOrderClick(Order.Out.Data order);
	}
}
