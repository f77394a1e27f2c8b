/*
 * Presenter contract for the document holder, with no methods beyond the base presenter.
 */
package com.zalderen.ui.company.document;

import com.zalderen.ui.base.IBasePresenter;

public interface IDocumentCompanyHolderPresenter<V extends IDocumentCompanyHolderView, I extends IDocumentCompanyHolderInteractor> extends IBasePresenter<V, I> {
}
