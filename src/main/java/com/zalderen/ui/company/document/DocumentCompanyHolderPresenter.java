/*
 * Presenter for the document holder that adds nothing to BasePresenter; it passes on the
 * interactor and the CompositeDisposable that the fragment clears in onDestroyView.
 */
package com.zalderen.ui.company.document;

import com.zalderen.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class DocumentCompanyHolderPresenter<V extends IDocumentCompanyHolderView, I extends IDocumentCompanyHolderInteractor> extends BasePresenter<V, I> implements IDocumentCompanyHolderPresenter<V, I> {

    @Inject
    public DocumentCompanyHolderPresenter(I baseInteractor, CompositeDisposable compositeDisposable) {
        super(baseInteractor, compositeDisposable);
    }
}
