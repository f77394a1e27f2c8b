/*
 * Mutable event that carries one order row, set through its setter.
 */
package com.zalderen.data.model.event;

import com.zalderen.data.model.OrderRow;

/**
 * There is only the default constructor, so orderRow is null until setOrderRow is called.
 */
public class UpdateOrderRowEvent {

    private OrderRow orderRow;

    public OrderRow getOrderRow() {

        return orderRow;
    }

    public void setOrderRow(OrderRow orderRow) {
        this.orderRow = orderRow;
    }
}
