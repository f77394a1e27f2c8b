/*
 * Holds one pipeline stage as a parent row of an expandable list: the stage itself, its aggregated
 * report bucket and the orders shown as its child rows. The presenter creates it with only a stage
 * and sets the bucket when a matching one exists; orders start out null.
 */
package com.zalderen.ui.pipeline;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderReport;
import com.zalderen.data.model.OrderStage;

import java.util.Collections;
import java.util.List;

public class PipelineItem implements ParentListItem {

    private OrderReport.Bucket bucket;
    private OrderStage.Data orderStage;
    private List<Order.Out.Data> orders;

    public PipelineItem() {
    }

    public PipelineItem(OrderReport.Bucket bucket, OrderStage.Data orderStage, List<Order.Out.Data> orders) {
        this.bucket = bucket;
        this.orderStage = orderStage;
        this.orders = orders;
    }

    public OrderReport.Bucket getBucket() {
        return bucket;
    }

    public void setBucket(OrderReport.Bucket bucket) {
        this.bucket = bucket;
    }

    public OrderStage.Data getOrderStage() {
        return orderStage;
    }

    public void setOrderStage(OrderStage.Data orderStage) {
        this.orderStage = orderStage;
    }

    public List<Order.Out.Data> getOrders() {
        return orders;
    }

    public void setOrders(List<Order.Out.Data> orders) {
        this.orders = orders;
    }

    @Override
    public List<Order.Out.Data> getChildItemList() {
        // Returns an empty list while orders is null, so a stage without loaded orders expands to
        // no children instead of failing.
        return orders == null ? Collections.emptyList() : orders;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every row starts collapsed.
        return false;
    }
}
