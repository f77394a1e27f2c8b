/*
 * Holder-screen presenter that adds nothing to BasePresenter. It passes its injected interactor
 * and CompositeDisposable straight to the base constructor.
 */
package com.zalderen.ui.website.website_details.holder;

import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class WebsiteDetailsHolderPresenter<V extends IWebsiteDetailsHolderView, I extends IWebsiteDetailsHolderInteractor> extends BasePresenter<V, I> implements IWebsiteDetailsHolderPresenter<V, I> {

    @Inject
    public WebsiteDetailsHolderPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }

}
