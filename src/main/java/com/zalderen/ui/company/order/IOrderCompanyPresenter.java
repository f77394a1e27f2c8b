/*
 * Declares the actions a company order presenter offers, each keyed by an id and an isCompany
 * flag; the list fetches also take an offset and a search query.
 */
package com.zalderen.ui.company.order;

import com.zalderen.ui.base.IBasePresenter;

/**
 * Ties the presenter to an IOrderCompanyView and an IOrderCompanyInteractor through
 * IBasePresenter's type parameters.
 */
public interface IOrderCompanyPresenter<V extends IOrderCompanyView, I extends IOrderCompanyInteractor> extends IBasePresenter<V, I> {
    /**
     * Only fetchOrders and the stats fetches take a shouldShowCM flag; the RR-change fetches have none.
     */
    void fetchOrders(int id, boolean isCompany, int offset, String query, boolean shouldShowCM);
    void fetchOrderStats(int id, boolean isCompany, boolean shouldShowCM);
    void fetchOrderStats12Months(int id, boolean isCompany, boolean shouldShowCM);
    void fetchRrChanges(int id, boolean isCompany, int offset, String query);
    void fetchRrChangesStats(int id, boolean isCompany);
    void fetchRrChangesStats12Months(int id, boolean isCompany);
    /**
     * IOrderCompanyInteractor declares no same-named call for per-year stats.
     */
    void fetchRrChangesPerYearStats(int id, boolean isCompany);
}
