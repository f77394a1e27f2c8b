package com.zalderen.ui.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.OrderRow;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.OrderRowCalculator;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;

import java.util.List;

/**
 * The product rows of an order, opportunity or subscription. The list is held by reference; the
 * screens change it and notify. A recurring row in the recurring revenue model shows its value
 * per month (MRR) or per year (ARR), worked out over the order interval; any other row shows
 * price times quantity.
 */
public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrderRowViewHolder> {

    private Context context;
    private List<OrderRow> orderRowList;
    private FeaturesHelper featuresHelper;
    /**
     * Months the order's price covers. 0 until set: recurring rows then show price times quantity.
     */
    private double orderInterval;
    private boolean fromCreate;
    private OnOrderRowClickListener listener;

    public OrdersAdapter(Context context, List<OrderRow> orderRowList, FeaturesHelper featuresHelper) {
        this.context = context;
        this.orderRowList = orderRowList;
        this.featuresHelper = featuresHelper;
    }

    @NonNull
    @Override
    public OrderRowViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_row, viewGroup, false);
        return new OrderRowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderRowViewHolder holder, int position) {
        OrderRow orderRow = orderRowList.get(position);
        String currency = AppUtils.getCurrencyForOrder(orderRow.getCurrency());
        String locale = AppUtils.getDefaultLocaleString();

        holder.productName.setText(orderRow.getProduct() != null && !TextUtils.isEmpty(orderRow.getProduct().getName())
                ? orderRow.getProduct().getName() : orderRow.getName());

        // "<quantity> × <price> <currency>", then the discount when there is one.
        String details = NumberFormatUtils.formatValue(orderRow.getQuantity(), locale, true)
                .concat(" × ")
                .concat(NumberFormatUtils.formatValue(orderRow.getPrice(), locale, true))
                .concat(" ").concat(currency);
        if (orderRow.getDiscount() > 0)
            details = details.concat(context.getString(R.string.middle_dot_with_spacing))
                    .concat(context.getString(R.string.discount)).concat(" ")
                    .concat(NumberFormatUtils.formatValue(orderRow.getDiscount(), locale, true));
        holder.details.setText(details);

        OrderRowCalculator calculator = new OrderRowCalculator(orderRow);
        if (featuresHelper != null && featuresHelper.isRecurringRevenueSalesModel() && orderRow.isRecurring() && orderInterval > 0) {
            boolean isArr = featuresHelper.isAnnualRecurringRevenue();
            double value = calculator.calcRecurringRevenueKpiPrice(calculator.calcRecurringRevenueMainPrice(orderInterval, false), orderInterval, isArr);
            holder.value.setText(context.getString(isArr ? R.string.price_per_year : R.string.price_per_month,
                    NumberFormatUtils.formatValue(value, locale, false), currency));
        } else {
            holder.value.setText(NumberFormatUtils.formatValue(orderRow.getPrice() * orderRow.getQuantity(), locale, false)
                    .concat(" ").concat(currency));
        }

        // Rows of an order being created open for editing, which the chevron shows.
        holder.chevron.setVisibility(fromCreate ? View.VISIBLE : View.GONE);

        // Row clicks are ignored while no listener is registered (the subscription screen sets
        // none).
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onOrderRowClick(orderRow);
        });
    }

    @Override
    public int getItemCount() {
        return orderRowList.size();
    }

    /**
     * Affects rows bound after the change; call notifyDataSetChanged to redraw.
     */
    public void setOrderInterval(double orderInterval) {
        this.orderInterval = orderInterval;
    }

    public void setFromCreate(boolean fromCreate) {
        this.fromCreate = fromCreate;
    }

    /**
     * Only one listener is kept; adding one replaces the previous.
     */
    public void addOnOrderRowClickListener(OnOrderRowClickListener listener) {
        this.listener = listener;
    }

    public void removeOnOrderClickListener() {
        this.listener = null;
    }

    static class OrderRowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_name) TextView productName;
        @BindView(R.id.order_row_details) TextView details;
        @BindView(R.id.order_row_value) TextView value;
        @BindView(R.id.order_row_chevron) View chevron;

        OrderRowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnOrderRowClickListener {
        void onOrderRowClick(OrderRow orderRow);
    }
}
