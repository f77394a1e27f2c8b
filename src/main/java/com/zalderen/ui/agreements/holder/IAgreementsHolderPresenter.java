/*
 * Presenter type for the holder screen, with no members beyond IBasePresenter.
 */
package com.zalderen.ui.agreements.holder;

import com.zalderen.ui.base.IBasePresenter;

public interface IAgreementsHolderPresenter<V extends IAgreementsHolderView, I extends IAgreementHolderInteractor> extends IBasePresenter<V, I> {
}
