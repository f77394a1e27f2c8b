/*
 * Actions the dashboard view can call on its presenter: reload all sections, or delete one
 * activity or appointment by id.
 */
package com.zalderen.ui.dashboard;

import com.zalderen.ui.base.IBasePresenter;

public interface IDashboardPresenter<V extends IDashboardView, I extends IDashboardInteractor> extends IBasePresenter<V, I> {
    void refresh(boolean isRefresh);

    void deleteActivity(int id);

    void deleteAppointment(int id);
}
