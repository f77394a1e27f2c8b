/*
 * Presenter contract for loading a mail body by id in two ways, matching the interactor's two
 * calls.
 */
package com.zalderen.ui.groupmail.mail_view;

import com.zalderen.ui.base.IBasePresenter;

public interface IMailPresenter<V extends IMailView, I extends IMailInteractor> extends IBasePresenter<V, I> {
    void load(int id);
    void loadSingle(int id);
}
