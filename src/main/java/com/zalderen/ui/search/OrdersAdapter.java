/*
 * Lists order search results in a RecyclerView, inflating search_order_item into OrderViewHolder.
 * Orders accumulate in the adapter's own list through addOrders, which refreshes the whole view.
 * Each bind fills the avatar, the description and a one-line summary whose value and currency
 * parts depend on whether the order has a currency. A row tap posts a QuickSearchItemClickEvent
 * with code 5, the order and the full orders list on the default EventBus.
 */
package com.zalderen.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.event.QuickSearchItemClickEvent;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrdersAdapter extends RecyclerView.Adapter<OrderViewHolder> {

    private Context context;
    private ArrayList<Order.Out.Data> orders;

    OrdersAdapter(Context context) {
        this.context = context;
        orders = new ArrayList<>();
    }

    /**
     * Appends to the existing orders, so repeated calls page results in; the full refresh is
     * needed because the inserted range is not reported.
     */
    void addOrders(List<Order.Out.Data> orders) {
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.search_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        Order.Out.Data order = orders.get(position);
        // The avatar is only set up when the order has a user.
        if (order.getUser() != null) {
            holder.avatar.setupGravatar(order.getUser().getEmail(), order.getUser().getName(), 40);
        }
        holder.desc.setText(order.getDescription());

        // Branches differ in value and currency: without a currency the weighted value is followed
        // by the getCurrencyForOrder text with no space; with one, the corrected value, a space
        // and AppUtils.getCurrency() are shown. Client and stage must be non-null in both.
        if (order.getCurrency() == null) {
            holder.info.setText(order.getClient().getName()
                    .concat(" | ")
                    .concat(NumberFormatUtils.formatValue(order.getWeightedValue(), AppUtils.getDefaultLocaleString(), false))
                    .concat(AppUtils.getCurrencyForOrder(order.getCurrency()))
                    .concat(" | ")
                    .concat(order.getStage().getName())
            );
        } else {
            holder.info.setText(order.getClient().getName()
                    .concat(" | ")
                    .concat(NumberFormatUtils.formatValue(order.getCorrectValue(), AppUtils.getDefaultLocaleString(), false))
                    .concat(" ")
                    .concat(AppUtils.getCurrency())
                    .concat(" | ")
                    .concat(order.getStage().getName())
            );
        }
        // Code 5 with the order, and the orders list in the fourth argument, the slot that
        // OpportunityAdapter leaves null.
        holder.layout.setOnClickListener(v -> EventBus.getDefault().post(new QuickSearchItemClickEvent(order, 5, null, orders, null, null)));

    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
