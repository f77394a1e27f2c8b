package com.zalderen.ui.company.activity.list;

import com.zalderen.ui.base.IBasePresenter;

/**
 * Separate fetches for open items, all items filtered by isHistory, and history. Each takes an
 * owner id with its isCompany flag, an offset and a search query.
 */
public interface IActivitiesAppointmentsPresenter<V extends IActivitiesAppointmentsView, I extends IActivitiesAppointmentsInteractor> extends IBasePresenter<V, I> {
    void fetchOpenActivitiesAndAppointments(int id, boolean isCompany, int offset, String query);
    void fetchActivitiesAndAppointments(int id, boolean isCompany, int offset, boolean isHistory, String query);
    void fetchActivitiesAndAppointmentsHistory(int id, boolean isCompany, int offset, String query);
}
