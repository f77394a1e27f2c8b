/*
 * Marker interactor contract for the submit-details holder screen; it adds nothing to
 * IBaseInteractor.
 */
package com.zalderen.ui.webform.submit.holder;

import com.zalderen.ui.base.IBaseInteractor;

public interface ISubmitDetailsHolderInteractor extends IBaseInteractor {
}
