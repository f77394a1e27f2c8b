/*
 * Presenter contract for the holder screen that ties its view and interactor type parameters to
 * the holder bounds and adds no methods.
 */
package com.zalderen.ui.website.website_details.holder;

import com.zalderen.ui.base.IBasePresenter;

public interface IWebsiteDetailsHolderPresenter<V extends IWebsiteDetailsHolderView, I extends IWebsiteDetailsHolderInteractor> extends IBasePresenter<V, I> {
}
