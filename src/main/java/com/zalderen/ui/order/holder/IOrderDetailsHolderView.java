/*
 * Callbacks that the presenter makes on the view after an order is deleted or fetched, on top of
 * progress handling.
 */
package com.zalderen.ui.order.holder;

import com.zalderen.data.model.Order;
import com.zalderen.util.custom_views.ProgressBaseView;

public interface IOrderDetailsHolderView extends ProgressBaseView {

    void onDeleteOrder();
    void onOrdersFetched(Order.Out.Data data);
}
