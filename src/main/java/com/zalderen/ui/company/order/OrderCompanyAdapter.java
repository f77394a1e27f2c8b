/*
 * Lists a company's or contact's orders under year headers in one RecyclerView. getItemViewType
 * reads each entry's isHeader flag, onCreateViewHolder inflates the group layout or the sales row
 * for that type, and onBindViewHolder sends the entry to bindHeader or bindOrder. Headers take
 * their sum from valuesPerYear, and order rows choose which value to show from the two toggles and
 * the feature flags. Because the list and the map are shared with the fragment, it must notify
 * after changing either.
 */
package com.zalderen.ui.company.order;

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
import com.zalderen.data.model.Order;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.esign.ListGroupItemHolder;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.NumberFormatUtils;

import java.util.List;
import java.util.Map;

/**
 * Orders of one company or contact in year sections. The fragment builds the list with a header
 * order (isHeader, yearDescription) before each year's orders, and fills valuesPerYear with each
 * year's sum; both are held by reference.
 */
public class OrderCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids; a header and an order never share a holder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ORDER = 1;

    private Context context;
    private List<Order.Out.Data> orderList;
    private boolean shouldShowCM;
    private boolean shouldShowRrChange;
    /**
     * Keys are the header's yearDescription parsed as an int; a header with no entry shows only
     * its year.
     */
    private Map<Integer, Double> valuesPerYear;
    private FeaturesHelper featuresHelper;
    private OnOrderClickListener listener;

    /**
     * shouldShowRrChange starts false and listener starts null until set.
     */
    OrderCompanyAdapter(Context context, List<Order.Out.Data> orderList, boolean shouldShowCM, Map<Integer, Double> valuesPerYear, FeaturesHelper featuresHelper) {
        this.context = context;
        this.orderList = orderList;
        this.shouldShowCM = shouldShowCM;
        this.valuesPerYear = valuesPerYear;
        this.featuresHelper = featuresHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the same isHeader flag that onBindViewHolder reads, which keeps the
        // casts there valid.
        return orderList.get(position).isHeader() ? TYPE_HEADER : TYPE_ORDER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_HEADER)
            return new ListGroupItemHolder(LayoutInflater.from(context).inflate(R.layout.list_date_group_item, viewGroup, false));
        View view = LayoutInflater.from(context).inflate(R.layout.sales_child_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Order.Out.Data order = orderList.get(position);
        // The casts rely on the holder having been created for this position's type; if isHeader
        // changes without a notify, a recycled holder of the other class makes the cast throw.
        if (order.isHeader())
            bindHeader((ListGroupItemHolder) holder, order);
        else
            bindOrder((ViewHolder) holder, order);
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    /**
     * "<year> · <sum> <currency>"; the sum is added once the year's stats have arrived.
     */
    private void bindHeader(ListGroupItemHolder holder, Order.Out.Data header) {
        String label = header.getYearDescription();
        // yearDescription must be a plain integer string, or Integer.valueOf throws
        // NumberFormatException while binding.
        Double value = valuesPerYear.get(Integer.valueOf(header.getYearDescription()));
        // The header sum always uses the app currency, even when the orders below carry their own
        // currencies.
        if (value != null)
            label = label.concat(context.getString(R.string.middle_dot_with_spacing))
                    .concat(NumberFormatUtils.formatValue(value, AppUtils.getDefaultLocaleString(), false))
                    .concat(" ").concat(AppUtils.getCurrency());
        holder.getLabel().setText(label);
    }

    private void bindOrder(ViewHolder holder, Order.Out.Data order) {
        holder.title.setText(!TextUtils.isEmpty(order.getDescription()) ? order.getDescription() : context.getString(R.string.no_name));
        // Unlike the description, a missing stage gives an empty line instead of a placeholder.
        holder.stage.setText(order.getStage() != null ? order.getStage().getName() : "");

        // Joins date and user: both give "<date> · <user>", no date gives the user alone, and no
        // user gives the date or an empty string.
        String date = order.getDate() != null ? DateUtils.dateToString(order.getDate(), "d MMM yyyy", AppUtils.getDefaultLocaleString()) : "";
        if (order.getUser() != null && !TextUtils.isEmpty(order.getUser().getName()))
            date = date.isEmpty() ? order.getUser().getName() : date.concat(context.getString(R.string.middle_dot_with_spacing)).concat(order.getUser().getName());
        holder.date.setText(date);

        // An RR change row shows the change in annual or monthly recurring value; other rows the
        // order value, or with the CM toggle its contribution margin (converted as in the
        // pipeline rows).
        double value;
        // RR change takes precedence: with both toggles on, the row shows the annual or monthly
        // value, not the margin. With CM on, a margin of 200 at rate 1.5 shows 300.
        if (shouldShowRrChange)
            value = featuresHelper.isAnnualRecurringRevenue() ? order.getAnnualValue() : order.getMonthlyValue();
        else if (shouldShowCM && featuresHelper.isContributionMarginEnabled())
            value = order.getContributionMargin() * order.getCurrencyRate();
        else
            value = order.getValue();
        holder.value.setText(NumberFormatUtils.formatValue(value, AppUtils.getDefaultLocaleString(), false)
                .concat(" ").concat(AppUtils.getCurrencyForOrder(order.getCurrency())));

        // Row clicks are ignored while no listener is registered.
        holder.itemView.setOnClickListener(v -> {
            // The listener is read when the click happens, so adding or removing one takes effect
            // without rebinding rows.
            if (listener != null)
                listener.onOrderClicked(order);
        });
    }

    /**
     * These affect rows bound after the change; call notifyDataSetChanged to redraw.
     */
    public void setShouldShowCM(boolean shouldShowCM) {
        this.shouldShowCM = shouldShowCM;
    }

    /**
     * When true, rows show the recurring value change whatever shouldShowCM holds.
     */
    public void setShouldShowRrChange(boolean shouldShowRrChange) {
        this.shouldShowRrChange = shouldShowRrChange;
    }

    /**
     * Only one listener is kept; adding one replaces the previous.
     */
    void addOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    void removeOnOrderClickListener() {
        // After this, row clicks do nothing until a new listener is added.
        this.listener = null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.companyTxt) TextView title;
        @BindView(R.id.usernameTxt) TextView stage;
        @BindView(R.id.header_text) TextView date;
        @BindView(R.id.salesTxt) TextView value;

        ViewHolder(View view) {
            super(view);
            // Populates the four fields from the row view; the ids follow the shared
            // sales_child_item layout.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnOrderClickListener {
        /**
         * Receives the order bound to the clicked row.
         */
        void onOrderClicked(Order.Out.Data order);
    }
}
