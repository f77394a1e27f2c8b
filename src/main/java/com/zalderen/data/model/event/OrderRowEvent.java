/*
 * Event that pairs an order row with a status that says whether it was created, updated or
 * deleted.
 */
package com.zalderen.data.model.event;

import com.zalderen.data.model.OrderRow;

public class OrderRowEvent {

    private OrderRow orderRow;
    /**
     * The one-argument constructor leaves NOSTATUS, so receivers can tell "no status given" apart
     * from the three real changes.
     */
    private Status status = Status.NOSTATUS;

    public OrderRowEvent(OrderRow orderRow) {
        this.orderRow = orderRow;
    }

    /**
     * No null check is made, so passing null here replaces the NOSTATUS default with null.
     */
    public OrderRowEvent(OrderRow orderRow, Status status) {
        this.orderRow = orderRow;
        this.status = status;
    }

    public OrderRow getOrderRow() {
        return orderRow;
    }

    public Status getStatus() {
        return status;
    }

    public void setOrderRow(OrderRow orderRow) {
        this.orderRow = orderRow;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public enum Status {
        NOSTATUS,
        CREATE,
        UPDATE,
        DELETE
    }


}
