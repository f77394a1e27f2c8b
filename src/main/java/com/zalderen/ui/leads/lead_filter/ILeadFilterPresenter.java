/*
 * Lists the actions the lead filter view can ask of its presenter: assigning a lead to a user and
 * loading the filter ranges.
 */
package com.zalderen.ui.leads.lead_filter;

import com.zalderen.ui.base.IBasePresenter;

public interface ILeadFilterPresenter<V extends ILeadFilterView, I extends ILeadFilterInteractor> extends IBasePresenter<V, I> {

    void assignLead(int userId, int accountClientId);

    void requestEventScoreRange();
}
