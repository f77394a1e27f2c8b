/*
 * Holder-screen presenter with no behaviour of its own. Its constructor passes the interactor and
 * CompositeDisposable to BasePresenter, and the fragment attaches and detaches it.
 */
package com.zalderen.ui.webform.submit.holder;

import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SubmitDetailsHolderPresenter<V extends ISubmitDetailsHolderView, I extends ISubmitDetailsHolderInteractor> extends BasePresenter<V, I> implements ISubmitDetailsHolderPresenter<V, I> {

    @Inject
    public SubmitDetailsHolderPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

}
