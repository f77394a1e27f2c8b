/*
 * Declares the actions the lead details screen triggers; each starts a request whose result or
 * error is reported back to the view.
 */
package com.zalderen.ui.leads.details;

import com.zalderen.data.model.LeadModel;
import com.zalderen.ui.base.IBasePresenter;

public interface ILeadsDetailsPresenter<V extends ILeadsDetailsView, I extends ILeadsDetailsInteractor>
        extends IBasePresenter<V, I> {

    /**
     * The overload with contactId also loads that contact and reports it to the view; the other
     * one loads no contact.
     */
    void requestsPakege(boolean isContacts, long clientId, long contactId, LeadModel.Data data);

    void requestsPakege(boolean isContacts, long clientId, LeadModel.Data data);

    void assignLead(int userId, int clientId, boolean isContacts, LeadModel.Data data);

    void getUsers();

    void assignToSales(long clientId, int userId, String description);

    void resetScore(boolean rejectScore, LeadModel.Data data);

    void getSaleRepresentativeInfo(String assignedSalespersonId);

    void fetchSingleLead(int id);

    void fetchEvents(boolean isContacts, LeadModel.Data data, int offset);
}
