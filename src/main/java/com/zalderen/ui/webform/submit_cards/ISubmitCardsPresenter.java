/*
 * Presenter contract for loading one page of a form's submissions by form id and offset.
 */
package com.zalderen.ui.webform.submit_cards;

import com.zalderen.ui.base.IBasePresenter;

public interface ISubmitCardsPresenter <V extends ISubmitCardsView, I extends ISubmitCardsInteractor> extends IBasePresenter<V, I> {

    void loadFormSubmit(int formId,int offset);
}
