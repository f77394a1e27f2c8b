package com.zalderen.ui.company.activity.list;

import com.zalderen.ui.base.IBasePresenter;

/**
 * Separate fetches for open items, all items filtered by isOpen, and history. Each takes a page
 * number and sort settings.
 */
public interface IActivitiesAppointmentsPresenter<V extends IActivitiesAppointmentsView, I extends IActivitiesAppointmentsInteractor> extends IBasePresenter<V, I> {
    void fetchOpenActivitiesAndAppointments(int page, boolean hasOrder, int orderDir, String orderBy);
    void fetchActivitiesAndAppointments(int page, boolean hasOrder, int orderDir, boolean isOpen, String orderBy);
    void fetchActivitiesAndAppointmentsHistory(int page, boolean hasOrder, int orderDir, String orderBy);
}
