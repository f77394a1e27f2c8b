/*
 * Presenter contract that loads the submits of one form, paged by offset.
 */
package com.zalderen.ui.webform;

import com.zalderen.ui.base.IBasePresenter;

public interface ISubmitPresenter<V extends ISubmitView, I extends ISubmitInteractor> extends IBasePresenter<V, I> {
    void loadFormSubmit(int formId, int offset);
}
