package com.zalderen.ui.leads;

import com.zalderen.ui.base.IBasePresenter;

public interface ILeadsPresenter<V extends ILeadsView, I extends ILeadsInteractor> extends IBasePresenter<V, I> {

    /**
     * Assigns lead clientId to user userId. isContacts is passed along as a flag of that assignment.
     */
    void assignLead(int userId, int clientId, boolean isContacts);

    void refresh(boolean isContacts, int offset);
}
