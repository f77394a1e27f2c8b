/*
 * Actions the submit card view can trigger; each starts a request whose result comes back through
 * ISubmitCardView callbacks.
 */
package com.zalderen.ui.webform.submit_card;

import com.zalderen.ui.base.IBasePresenter;

public interface ISubmitCardPresenter<V extends ISubmitCardView, I extends ISubmitCardInteractor> extends IBasePresenter<V, I> {
    void assignToSales(long accountId, int userId, String description);

    void getUsers();

    void submitCard(int id);

    void loadForm(int id);
}
