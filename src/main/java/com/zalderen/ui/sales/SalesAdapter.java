/*
 * Lists sale items as expandable groups with ChildRow entries as children, under a header view
 * passed to the base adapter. Group rows are bound with the current groupBy and currency strings;
 * the setters only store these, so a change shows on the next bind. setData rebuilds the list with
 * one empty SaleItem at each end, and tapping a child passes its ChildRow to the click listener.
 */
package com.zalderen.ui.sales;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.zalderen.R;
import com.zalderen.data.model.sales.SaleItem;
import com.zalderen.ui.reportcenter.model.ChildRow;
import com.zalderen.util.custom_views.AbstractExpandableHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

public class SalesAdapter extends AbstractExpandableHeaderAdapter<SalesGroupViewHolder, SalesChildViewHolder> {

    private String groupBy;
    private String currency;
    private SalesClickListener salesClickListener;

    public SalesAdapter(Context context, List<SaleItem> parentItemList, View header) {
        super(context, parentItemList, header);
    }

    @Override
    public SalesGroupViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View view = inflater.inflate(R.layout.sales_group_item, parentViewGroup, false);
        return new SalesGroupViewHolder(view);
    }

    @Override
    public SalesChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = inflater.inflate(R.layout.sales_child_item, childViewGroup, false);
        return new SalesChildViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(SalesGroupViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        parentViewHolder.bind((SaleItem) parentListItem, groupBy, currency);
    }

    @Override
    public void onBindChildViewHolder(SalesChildViewHolder salesChildViewHolder, int position, Object childListItem) {
        ChildRow childRow = (ChildRow) childListItem;
        salesChildViewHolder.bind(childRow);
        // The listener is read when the click happens, so it must be set before a child is tapped,
        // or the click throws NullPointerException.
        salesChildViewHolder.itemView.setOnClickListener(v -> salesClickListener.onDrilldownItemClick(childRow));
    }

    public void setData(List<SaleItem> data) {
        // Collapsing before clearing means the new list starts with every group closed.
        collapseAllParents();
        clear();
        List<SaleItem> newList = new ArrayList<>(data);
        //added for header and footer
        newList.add(0, new SaleItem());
        // Example: three sale items become five entries, with the real items at positions 1 to 3.
        newList.add(new SaleItem());
        addAll(newList);
        notifyDataSetChanged();
    }

    public String getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setSalesClickListener(SalesClickListener salesClickListener) {
        this.salesClickListener = salesClickListener;
    }

    public interface SalesClickListener {
        void onDrilldownItemClick(ChildRow childRow);
    }
}
