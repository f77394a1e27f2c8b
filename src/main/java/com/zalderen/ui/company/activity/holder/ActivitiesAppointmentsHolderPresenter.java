/*
 * Presenter for the tasks holder screen. It adds no behaviour of its own and passes its interactor
 * and CompositeDisposable to BasePresenter; TasksHolderFragment keeps its search subscription in
 * that disposable.
 */
package com.zalderen.ui.company.activity.holder;

import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ActivitiesAppointmentsHolderPresenter <V extends IActivitiesAppointmentsHolderView, I extends IActivitiesAppointmentsHolderInteractor>
        extends BasePresenter<V, I>
        implements IActivitiesAppointmentsHolderPresenter<V, I> {

    @Inject
    public ActivitiesAppointmentsHolderPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

}
