/*
 * Computes order totals and per-row price, discount and net figures from OrderRow values. The list
 * constructor sums amount and discount over the rows through OrderRowCalculator and then derives
 * the net amount from those two fields, storing all three for the getters. The no-argument
 * constructor leaves the list null, so the stored totals stay 0. Per-row methods switch between
 * listPrice and getPriceIfListPriceSmaller depending on whether the order is closed. They treat
 * discountPerPrice either as an amount spread over the quantity or as a percentage.
 */
package com.zalderen.managers.helper;

import com.zalderen.common.App;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.TierCurrency;
import com.zalderen.util.AppUtils;

import java.util.List;

public class OrderCalculator {

    /**
     * Rows summed by the instance methods; held by reference, not copied.
     */
    List<OrderRow> orderRows;
    /**
     * Filled once in the constructor, so they don't follow later changes to the rows.
     */
    double amount, discount, contributionMargin, netAmount;

    public OrderCalculator(List<OrderRow> orderRows) {
        this.orderRows = orderRows;
        // Order matters: amount and discount must be set before calcNetAmount, which reads these
        // fields rather than the rows. Example: one row with listPrice 100, price 90 and quantity
        // 2 gives amount 200, discount 20 and netAmount 180.
        amount = calcAmount();
        discount = calcDiscount(orderRows);
        // Left at 0; calcContributionMargin computes the sum on demand without storing it here.
        contributionMargin = 0;
        netAmount = calcNetAmount();
    }

    public OrderCalculator() {
    }

    /**
     * Sums (price minus purchase cost) × quantity per row via OrderRowCalculator.calcCM; a null or
     * empty list gives 0.
     */
    public double calcContributionMargin(){
        double totalCm = 0;
        if(orderRows != null && !orderRows.isEmpty()) {
            for(OrderRow row : orderRows){
                totalCm += new OrderRowCalculator(row).calcCM();
            }
        }
        return totalCm;
    }

    /**
     * Unit price after spreading a total discount over the quantity. Closed orders start from
     * getPriceIfListPriceSmaller, open ones from listPrice; e.g. listPrice 50, discountPerPrice
     * 20, quantity 4 gives 50 - 5 = 45.
     */
    public double calcPrice(OrderRow orderRow, boolean isOrderClosed, double discountPerPrice) {
        return isOrderClosed ? orderRow.getPriceIfListPriceSmaller() - (discountPerPrice / orderRow.getQuantity()) : orderRow.getListPrice() - (discountPerPrice / orderRow.getQuantity());
    }

    /**
     * Returns a percentage of the base price, or 0 when the base is 0. With a tier price-value
     * discount, discountPerPrice is divided by the base. Otherwise the row's own per-unit discount
     * is set against listPrice, e.g. discount 20, quantity 4, listPrice 50 gives 5 / 50 * 100 =
     * 10.
     */
    public double calcDiscountPercentage(OrderRow orderRow, boolean isOrderClosed, boolean isTierPriceValueDiscount, double discountPerPrice) {
        if(isOrderClosed && isTierPriceValueDiscount) {
            return orderRow.getPriceIfListPriceSmaller() != 0 ? (discountPerPrice / orderRow.getPriceIfListPriceSmaller()) * 100 : 0;
        } else if(!isOrderClosed && isTierPriceValueDiscount) {
            return orderRow.getListPrice() != 0 ? (discountPerPrice / orderRow.getListPrice()) * 100 : 0;
        } else {
            return orderRow.getListPrice() != 0 ? (orderRow.getDiscount() / orderRow.getQuantity()) / orderRow.getListPrice() * 100 : 0;
        }
    }

    /**
     * List total minus charged total, e.g. listPrice 50, price 45, quantity 4 gives 200 - 180 =
     * 20; negative when price exceeds listPrice.
     */
    public double calcDiscount(OrderRow orderRow) {
        return (orderRow.getListPrice() * orderRow.getQuantity()) - (orderRow.getPrice() * orderRow.getQuantity());
    }

    /**
     * Here discountPerPrice is a percentage of the line total, e.g. 10 of 50 × 4 gives 20. A
     * closed order with a tier percentage discount uses modifiedPrice when set as its base; every
     * other case uses listPrice.
     */
    public double calcDiscountByDiscountPercentage(OrderRow orderRow, boolean isOrderClosed, boolean isTierPercentageValueDiscount, double discountPerPrice) {
        if(isOrderClosed && isTierPercentageValueDiscount) {
            return ((discountPerPrice / 100) *
                    ((orderRow.getModifiedPrice() != null ?
                            orderRow.getModifiedPrice() : orderRow.getPriceIfListPriceSmaller()) * orderRow.getQuantity()));
        } else {
            return ((discountPerPrice / 100) * (orderRow.getListPrice() * orderRow.getQuantity()));
        }
    }

    /**
     * The outer flags choose the base (closed: getPriceIfListPriceSmaller, open: listPrice) and
     * what is subtracted: discountPerPrice with a tier percentage discount, otherwise the row's
     * discount. isTierPriceValueDiscount then picks a per-unit result over a line total; with base
     * 50, discount 20 and quantity 4 these give 45 and 180.
     */
    public double calcNetAmount(OrderRow orderRow, boolean isOrderClosed, boolean isTierPercentageValueDiscount, double discountPerPrice, boolean isTierPriceValueDiscount) {
        if(isOrderClosed && isTierPercentageValueDiscount) {
            if(isTierPriceValueDiscount){
                return (orderRow.getPriceIfListPriceSmaller()  - (discountPerPrice / orderRow.getQuantity()));
            } else {
                return (orderRow.getPriceIfListPriceSmaller() * orderRow.getQuantity() - discountPerPrice);
            }
        } else if(!isOrderClosed && isTierPercentageValueDiscount){
            if(isTierPriceValueDiscount){
                return (orderRow.getListPrice() - (discountPerPrice / orderRow.getQuantity()));
            } else {
                return (orderRow.getListPrice() * orderRow.getQuantity() - discountPerPrice);
            }
        } else if(isOrderClosed){
            if(isTierPriceValueDiscount){
                return (orderRow.getPriceIfListPriceSmaller() - ((orderRow.getDiscount() / orderRow.getQuantity())));
            } else {
                return ((orderRow.getPriceIfListPriceSmaller() * orderRow.getQuantity()) - orderRow.getDiscount());
            }
        } else {
            if(isTierPriceValueDiscount){
                return (orderRow.getListPrice() - (orderRow.getDiscount() / orderRow.getQuantity()));
            } else {
                return ((orderRow.getListPrice() * orderRow.getQuantity()) - orderRow.getDiscount());
            }
        }
    }

    /**
     * Divides the row discount by the quantity one above (isOrderClosing) or one below the current
     * one, e.g. discount 20 and quantity 4 give 4 or about 6.67.
     */
    public double calcDiscountPerPriceOnQuantityClick(OrderRow orderRow, boolean isOrderClosing){
        return isOrderClosing ? (orderRow.getDiscount() / (orderRow.getQuantity() + 1)) : (orderRow.getDiscount() / (orderRow.getQuantity() - 1));
    }

    public double calcDiscountPerPriceByQuantity(OrderRow orderRow){
        return orderRow.getDiscount() / orderRow.getQuantity();
    }

    public double calcDiscountByDiscountPerPrice(OrderRow orderRow, double discountPerPrice){
        return discountPerPrice * orderRow.getQuantity();
    }

    /**
     * Per row this uses listPrice unless price exceeds it, and then uses price plus discount.
     * Example: price 120, listPrice 100, discount 10, quantity 2 gives 260.
     */
    private double calcAmount() {
        double totalAmount = 0;
        if(orderRows != null && !orderRows.isEmpty()) {
            for(OrderRow row : orderRows){
                totalAmount += new OrderRowCalculator(row).calcAmount();
            }
        }
        return totalAmount;
    }

    private double calcNetAmount() {
        return (amount - discount);
    }

    /**
     * Per row this is the same gross as calcAmount minus price × quantity, so the example above
     * gives 260 - 240 = 20.
     */
    public double calcDiscount(List<OrderRow> orderRows) {
        double totalDiscount = 0;
        if(orderRows != null && !orderRows.isEmpty()) {
            for(OrderRow row : orderRows){
                totalDiscount += new OrderRowCalculator(row).calcDiscount();
            }
        }
        return totalDiscount;
    }

    // sum (row.price * row.quanitity) = netPrice
    public double calcOrderRowNetPrice(List<OrderRow> orderRows){
        double totalPrice = 0;
        if(orderRows != null && !orderRows.isEmpty()) {
            for(OrderRow row : orderRows){
                totalPrice += row.getPrice() * row.getQuantity();
            }
        }
        return totalPrice;
    }

    // sum (row.listPrice * row.quanitity) = grossPrice
    public double calcOrderRowGrossPrice(List<OrderRow> orderRows){
        double totalPrice = 0;
        if(orderRows != null && !orderRows.isEmpty()) {
            for(OrderRow row : orderRows){
                totalPrice += row.getListPrice() * row.getQuantity();
            }
        }
        return totalPrice;
    }

    /**
     * Returns the price of the first currency entry whose code equals currencyToSave, ignoring
     * case. If an entry doesn't match and currencyToSave is the master currency from shared
     * preferences, the master price is returned instead. An empty list gives 0.
     */
    public double findPriceByCustomCurrency(OrderRow orderRow, String currencyToSave){
        for(int i=0;i<orderRow.getCurrencyList().size();i++){
            if(orderRow.getCurrencyList().get(i).getCurrency().equalsIgnoreCase(currencyToSave)){
                return orderRow.getCurrencyList().get(i).getPrice();
            } else if(currencyToSave.equalsIgnoreCase(App.getInstance().getSharedPreferenceManager().getMasterCurrency())) {
                return orderRow.getMasterPrice();
            }
        }
        return 0D;
    }

    /**
     * First case-insensitive match wins; no match or an empty list gives 0.
     */
    public double findTierPriceByCustomCurrency(List<TierCurrency> tierCurrencyList, String currencyToSave){
        for(int i=0;i<tierCurrencyList.size();i++){
            TierCurrency tierCurrency = tierCurrencyList.get(i);
            if(tierCurrency.getCurrency().equalsIgnoreCase(currencyToSave)){
                return tierCurrency.getValue();
            }
        }
        return 0D;
    }

    public List<OrderRow> getOrderRows() {
        return orderRows;
    }

    public double getAmount() {return amount;
    }

    public double getDiscount() {
        return discount;
    }

    public double getContributionMargin() {
        return contributionMargin;
    }

    public double getNetAmount() {
        return netAmount;
    }

    /**
     * Sums listPrice × quantity over all rows without checking isRecurring.
     */
    public double calcRecurringRevenueAmount() {
        double totalRecurringPrice = 0;
        if(!AppUtils.isNullOrEmpty(orderRows)) {
            for(OrderRow row : orderRows) {
                totalRecurringPrice += row.getListPrice() * row.getQuantity();
            }
        }
        return totalRecurringPrice;
    }

    /**
     * Counts only recurring rows, each at its charged price: price × quantity / orderInterval,
     * times 12 when isYear. Example: price 10, quantity 3, orderInterval 6 gives 5, or 60 with
     * isYear.
     */
    public double calcRecurringRevenueKpiAmount(double orderInterval, boolean isYear) {
        double totalKpiRecurringRevenue = 0;
        if(!AppUtils.isNullOrEmpty(orderRows)) {
            for(OrderRow row : orderRows) {
                if(row.isRecurring()){
                    totalKpiRecurringRevenue += new OrderRowCalculator(row).calcRecurringRevenueKpiPrice(row.getPrice(), orderInterval, isYear);
                }
            }
        }
        return totalKpiRecurringRevenue;
    }

    /**
     * Counterpart of the KPI sum: non-recurring rows at price × quantity.
     */
    public double calcOneOffsAmount() {
        double totalOneOffsAmount = 0;
        if(!AppUtils.isNullOrEmpty(orderRows)) {
            for(OrderRow row : orderRows) {
                if(!row.isRecurring()) {
                    totalOneOffsAmount += row.getPrice() * row.getQuantity();
                }
            }
        }
        return totalOneOffsAmount;
    }

    /**
     * Same arithmetic as calcPrice but with the base given by the caller, e.g. 50, 20, 4 gives 45.
     */
    public double calcPriceAfterTierDiscount(double unitPrice, double discountPerPrice, double quantity) {
        return unitPrice - (discountPerPrice / quantity);
    }
}
