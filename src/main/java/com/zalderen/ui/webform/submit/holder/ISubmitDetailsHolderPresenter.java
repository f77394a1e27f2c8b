/*
 * Presenter contract for the holder screen that binds its view and interactor types without adding
 * any methods.
 */
package com.zalderen.ui.webform.submit.holder;

import com.zalderen.ui.base.IBasePresenter;

public interface ISubmitDetailsHolderPresenter<V extends ISubmitDetailsHolderView, I extends ISubmitDetailsHolderInteractor> extends IBasePresenter<V, I> {
}
