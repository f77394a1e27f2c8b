/*
 * Lists the actions the opportunity-creation screen can start. Each method returns void, and in
 * CreateOpportunityPresenter the result arrives later through the matching ICreateOpportunityView
 * callback, or through onApiError on failure, and only while the view is attached.
 */
package com.zalderen.ui.create.opportunity;

import com.zalderen.data.model.DocumentUploadFromCreate;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.Stage;
import com.zalderen.data.model.User;
import com.zalderen.ui.base.IBasePresenter;
import com.zalderen.ui.widget.ListCustomField;

import java.util.List;

public interface ICreateOpportunityPresenter<V extends ICreateOpportunityView, I extends ICreateOpportunityInteractor>
        extends IBasePresenter<V, I> {
    void saveOpportunity(Opportunity.In opportunity);
    void fetchStandardFields();
    void fetchCustomFields(List<ListCustomField.RequestField> requestFieldList,
                           List<ResponseField> responseFieldList,
                           boolean showProgress);
    void fetchUserAvatar(User clickedParticipant);
    void fetchCompany(int accountId);
    void fetchStages(Stage currentStage);
    /**
     * objectId is not sent to the server; the presenter only hands it back with each
     * onDocumentUploaded call.
     */
    void uploadFiles(String entity, int entityId, List<DocumentUploadFromCreate> documents, int objectId);
    void fetchSalesProcess();
    void fetchStakeholdersBySalesProcess(long id);
}
