/*
 * Declares the two order operations that the order-details holder needs, each taking an order id
 * and returning an Observable of the wrapped order data.
 */
package com.zalderen.ui.order.holder;

import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.Order;
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

public interface IOrderDetailsHolderInteractor extends IBaseInteractor {
    Observable<ItemData<Order.Out.Data>> deleteOrder(int orderId);
    Observable<ItemData<Order.Out.Data>> fetchOrder(int orderId);
}
