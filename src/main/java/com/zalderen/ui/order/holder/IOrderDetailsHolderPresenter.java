/*
 * Presenter contract for the order-details holder, tying a view type to an interactor type and
 * exposing the delete and fetch actions.
 */
package com.zalderen.ui.order.holder;

import com.zalderen.data.model.Order;
import com.zalderen.ui.base.IBasePresenter;

public interface IOrderDetailsHolderPresenter <V extends IOrderDetailsHolderView, I extends IOrderDetailsHolderInteractor> extends IBasePresenter<V, I> {

    void deleteOrder(Order.Out.Data order);
    void fetchOrder(int orderId);
}
