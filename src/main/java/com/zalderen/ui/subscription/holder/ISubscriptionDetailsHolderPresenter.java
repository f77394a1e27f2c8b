/*
 * Presenter contract for the holder screen, binding its view and interactor types.
 */
package com.zalderen.ui.subscription.holder;

import com.zalderen.ui.base.IBasePresenter;

public interface ISubscriptionDetailsHolderPresenter<V extends ISubscriptionDetailsHolderView, I extends ISubscriptionDetailsHolderInteractor> extends IBasePresenter<V, I> {
}
