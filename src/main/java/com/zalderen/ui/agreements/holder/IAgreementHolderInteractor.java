/*
 * Interactor type for the holder screen, declaring nothing beyond IBaseInteractor.
 */
package com.zalderen.ui.agreements.holder;

import com.zalderen.ui.base.IBaseInteractor;

public interface IAgreementHolderInteractor extends IBaseInteractor {
}
