package com.zalderen.managers.helper;

import com.zalderen.data.model.OrderRow;

/**
 * Per-row formulas. They read the row on every call, so results follow its current values.
 */
public class OrderRowCalculator {

    private final OrderRow orderRow;

    public OrderRowCalculator(OrderRow orderRow) {
        this.orderRow = orderRow;
    }

    /**
     *  Calculating the contribution margin. Uses price (0 if not positive) minus purchase cost.
     *  All multiplied with quantity.
     */
    public double calcCM() {
        // A negative price counts as 0, but cost is not floored, and a null cost counts as 0.
        // Example: price 50, cost 30, quantity 2 gives 40.
        double price = orderRow.getPrice() > 0 ? orderRow.getPrice() : 0;
        double cost = orderRow.getPurchaseCost() != null ? orderRow.getPurchaseCost() : 0;
        return (price * orderRow.getQuantity()) - (cost * orderRow.getQuantity());
    }

    /**
     * Calculating the amount. (listPrice, or price + discount if price > listPrice) * quantity.
     */
    public double calcAmount() {
        double price = orderRow.getPrice();
        double listPrice = orderRow.getListPrice();
        double discount = orderRow.getDiscount();

        // Above list price, the base becomes price plus discount. Example: list price 100, price
        // 120, discount 10, quantity 2 gives 260.
        return (price > listPrice ? price + discount : listPrice) * orderRow.getQuantity();
    }

    /**
     *  Calculating the discount.
     *  (listPrice * quantity if price <= listPrice) or ((price + discount * quantity if price > listPrice)) - price * quantity.
     *
     *  price = orderRow price.
     *  listPrice = orderRow listPrice.
     *  discount = orderRow discount
     *  quantity = orderRow quantity
     */
    public double calcDiscount() {
        double netPrice = orderRow.getPrice() * orderRow.getQuantity();
        // Uses the same base as calcAmount, so amount minus discount is always price times
        // quantity.
        double grossPrice = orderRow.getPrice() > orderRow.getListPrice() ? (orderRow.getPrice() + orderRow.getDiscount()) * orderRow.getQuantity() : orderRow.getListPrice() * orderRow.getQuantity();
        return grossPrice - netPrice;
    }

    /**
     * Use listPrice or price when recurring is set on orderRow.
     */
    public double calcRecurringRevenueMainPrice(double orderInterval, boolean isOrderClosed) {
        double price = isOrderClosed ? orderRow.getListPrice() : orderRow.getPrice();
        double recurringInterval = orderRow.getRecurringInterval();

        // A recurring interval of 0, or a negative one, returns the price unscaled.
        if(recurringInterval == 0){
            return price;
        }

        return recurringInterval > 0 ? (price * orderInterval) / recurringInterval : price;
    }

    /**
     * Price multiplied with quantity, then divided by orderInterval.
     * If ARR: Multiplied by 12.
     */
    public double calcRecurringRevenueKpiPrice(double price, double orderInterval, boolean isArr) {
        // Example: price 100, quantity 2, interval 3 gives about 66.67, or 800 with ARR.
        return ((price * orderRow.getQuantity()) / orderInterval) * (isArr ? 12 : 1);
    }
}
