/*
 * Presenter contract for the tasks holder screen; it declares nothing beyond IBasePresenter and
 * only narrows the view and interactor types.
 */
package com.zalderen.ui.company.activity.holder;

import com.zalderen.ui.base.IBasePresenter;

public interface IActivitiesAppointmentsHolderPresenter <V extends IActivitiesAppointmentsHolderView, I extends IActivitiesAppointmentsHolderInteractor>
        extends IBasePresenter<V, I> {

}
