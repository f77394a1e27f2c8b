/*
 * Holder presenter that adds no behaviour of its own. It passes the interactor and disposable
 * container to BasePresenter, which provides attach, detach and view access.
 */
package com.zalderen.ui.subscription.holder;

import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SubscriptionDetailsHolderPresenter<V extends ISubscriptionDetailsHolderView, I extends ISubscriptionDetailsHolderInteractor> extends BasePresenter<V, I> implements ISubscriptionDetailsHolderPresenter<V, I> {

    @Inject
    public SubscriptionDetailsHolderPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }
}
