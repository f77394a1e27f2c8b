/*
 * Presenter for the agreements holder screen. It adds nothing to BasePresenter and only passes the
 * interactor and composite disposable to it.
 */
package com.zalderen.ui.agreements.holder;

import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AgreementsHolderPresenter<V extends IAgreementsHolderView, I extends IAgreementHolderInteractor>
    extends BasePresenter<V, I>
    implements IAgreementsHolderPresenter<V, I> {

    @Inject
    public AgreementsHolderPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }
}
