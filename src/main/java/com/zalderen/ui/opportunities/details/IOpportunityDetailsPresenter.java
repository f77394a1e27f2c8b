/*
 * Lists the actions the details screen can ask of its presenter, and results come back through the
 * matching IOpportunityDetailsView callbacks. In the implementation, the boolean on
 * loadEditOpportunity and fetchCustomFields decides whether progress is shown. For custom fields
 * it also decides whether the initial-request counter is decremented.
 */
package com.zalderen.ui.opportunities.details;

import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.ResponseField;
import com.zalderen.ui.base.IBasePresenter;

import java.util.List;

public interface IOpportunityDetailsPresenter<V extends IOpportunityDetailsView, I extends IOpportunityDetailsInteractor> extends IBasePresenter<V, I> {
    void loadEditOpportunity(int id, boolean withReports);
    void fetchCustomFields(List<ResponseField> filters, boolean withReports);
    void updateOpportunity(Opportunity.Out.Data editOpportunity);
    void fetchContact(int contactId);
    void deleteOpportunity(Opportunity.Out.Data opportunityData);
    void updateOpportunity(int id, Opportunity.In opportunity);
    void fetchUploadedDocuments(int opportunityId);
    void fetchFile(int id);
    void uploadFile(String entity, int id, String filePath);
    void deleteDocument(int id);
    void fetchOpportunity(int id);
    void fetchSalesProcess();
    void fetchStakeholdersBySalesProcess(long salesProcessId);
    void fetchProductsById(List<Integer> productIdList);
}
