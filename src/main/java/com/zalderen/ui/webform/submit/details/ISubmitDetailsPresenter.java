/*
 * Presenter contract for the details screen, adding one call that loads a contact by its id.
 */
package com.zalderen.ui.webform.submit.details;

import com.zalderen.ui.base.IBasePresenter;

public interface ISubmitDetailsPresenter<V extends ISubmitDetailsView, I extends ISubmitDetailsInteractor> extends IBasePresenter<V, I>{
    void fetchContact(int contactId);
}
