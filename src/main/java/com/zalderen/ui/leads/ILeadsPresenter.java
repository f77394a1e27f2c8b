package com.zalderen.ui.leads;

import com.zalderen.ui.base.IBasePresenter;

public interface ILeadsPresenter<V extends ILeadsView, I extends ILeadsInteractor> extends IBasePresenter<V, I> {

    /**
     * Assigns lead leadId to user userId. exclusive is passed along as a flag of that assignment.
     */
    void assignLead(int leadId, int userId, boolean exclusive);

    void refresh(boolean reset, int offset);
}
