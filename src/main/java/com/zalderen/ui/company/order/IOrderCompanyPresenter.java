package com.zalderen.ui.company.order;

import com.zalderen.ui.base.IBasePresenter;

public interface IOrderCompanyPresenter<V extends IOrderCompanyView, I extends IOrderCompanyInteractor> extends IBasePresenter<V, I> {
    /**
     * Only fetchOrders and the stats fetches take an rr flag; the RR-change fetches have none.
     */
    void fetchOrders(int companyId, boolean forceRefresh, int offset, String sortBy, boolean rr);
    void fetchOrderStats(int companyId, boolean forceRefresh, boolean rr);
    void fetchOrderStats12Months(int companyId, boolean forceRefresh, boolean rr);
    void fetchRrChanges(int companyId, boolean forceRefresh, int offset, String sortBy);
    void fetchRrChangesStats(int companyId, boolean forceRefresh);
    void fetchRrChangesStats12Months(int companyId, boolean forceRefresh);
    /**
     * This one takes account, not companyId.
     */
    void fetchRrChangesPerYearStats(int account, boolean forceRefresh);
}
