/*
 * Sorts a mixed array of loaded results into typed fields by runtime type, then exposes them
 * through getters and setters. Elements are checked in order, so a later element of the same kind
 * overwrites an earlier one, and fields that no element matches stay null. An OrderReport goes to
 * orderStats when its data has a stats order value and to orderReport otherwise. A ResponseWrapper
 * becomes the user list, and a List is scanned for an OrderReport or an Object[] of orders.
 */
package com.zalderen.ui.sales;

import com.zalderen.data.model.GenericQuota;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderReport;
import com.zalderen.data.model.Quota;
import com.zalderen.data.model.ReportQuota;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.User;

import java.util.ArrayList;
import java.util.List;

public class InformationHolder {
    private Quota.Out quota;
    private GenericQuota.Out genericQuota;
    private ReportQuota.Out reportQuota;
    private OrderReport orderStats;
    private OrderReport orderReport;
    private List<User> users;
    private List<Order.Out> orders;

    InformationHolder(Object [] objects) {
        for (Object o : objects){
            // The first matching branch wins, so an object that fits more than one of these types
            // is stored only once.
            if (o instanceof Quota.Out)
                quota = (Quota.Out)o;
            else if (o instanceof ReportQuota.Out)
                reportQuota =(ReportQuota.Out) o;
            else if(o instanceof GenericQuota.Out)
                genericQuota = (GenericQuota.Out) o;
            else if (o instanceof OrderReport){
                OrderReport report = (OrderReport)o;
                // getData() must not return null here. Example: a report whose stats order value
                // is non-null fills orderStats, and one whose value is null fills orderReport.
                if (report.getData().getStatsOrderValue() != null)
                    orderStats = report;
                else
                    orderReport = report;
            }

            // This test runs for every element, apart from the chain above.
            if (o instanceof ResponseWrapper){
                users = ((ResponseWrapper<User>)o).getData();
            }
            else if (o instanceof List){
                for (Object item : (List)o) {
                    if (item instanceof OrderReport){
                        // An OrderReport inside a list always goes to orderReport, with no stats
                        // check, and replaces any set earlier.
                        orderReport = (OrderReport)item;
                    }
                    else if (item instanceof Object[]){
                        Object [] data = (Object [])item;
                        // Each Object[] in the list replaces orders with a new list, and every
                        // non-null element must be an Order.Out or the cast throws
                        // ClassCastException.
                        orders = new ArrayList<>(data.length);
                        for (Object order : data){
                            orders.add((Order.Out)order);
                        }
                    }
                }
            }

        }
    }

    public Quota.Out getQuota() {
        return quota;
    }

    public GenericQuota.Out getGenericQuota() {
        return genericQuota;
    }

    public ReportQuota.Out getReportQuota() {
        return reportQuota;
    }

    public OrderReport getOrderStats() {
        return orderStats;
    }

    public OrderReport getOrderReport() {
        return orderReport;
    }

    public List<User> getUsers() {
        return users;
    }

    public List<Order.Out> getOrders() {
        return orders;
    }

    public void setQuota(Quota.Out quota) {
        this.quota = quota;
    }

    public void setGenericQuota(GenericQuota.Out genericQuota) {
        this.genericQuota = genericQuota;
    }

    public void setReportQuota(ReportQuota.Out reportQuota) {
        this.reportQuota = reportQuota;
    }

    public void setOrderStats(OrderReport orderStats) {
        this.orderStats = orderStats;
    }

    public void setOrderReport(OrderReport orderReport) {
        this.orderReport = orderReport;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public void setOrders(List<Order.Out> orders) {
        this.orders = orders;
    }
}
