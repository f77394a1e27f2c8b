/*
 * Presenter contract with one operation: load the recipient counts for the group mail with the
 * given id.
 */
package com.zalderen.ui.groupmail.group_mail_view;

import com.zalderen.ui.base.IBasePresenter;

public interface IGroupMailViewPresenter<V extends IGroupMailView, I extends IGroupMailViewInteractor> extends IBasePresenter<V, I> {
    void loadAmount(int id);
}
