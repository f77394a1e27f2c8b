/*
 * Receives the results of CreateOpportunityPresenter: one callback per kind of request, plus
 * progress control inherited from ProgressBaseView. The presenter calls these only while the view
 * is attached, reports failures through onApiError, and calls onError with the raw throwable only
 * when saving fails.
 */
package com.zalderen.ui.create.opportunity;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.OrderDefaultRequiredFields;
import com.zalderen.data.model.SalesProcess;
import com.zalderen.data.model.Stage;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.model.User;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface ICreateOpportunityView extends ProgressBaseView {
    void onError(Throwable e);
    void onOpportunitySaved(Opportunity.Out.Data data);
    void onStandardFieldsFetched(OrderDefaultRequiredFields fields);
    void onCustomFieldsFetched(List<CustomFieldParcel> list);
    void onUserAvatarFetched(User clickedParticipant);
    void onCompanyFetched(Account.Out.Data data);
    /**
     * The list arrives already filtered and ordered with zero-probability stages last, and stages
     * matching the current stage's id are marked selected.
     */
    void onStagesFetched(List<Stage> orderStageList);
    /**
     * Called once per file of a batch, including files that failed, which arrive as an empty
     * FileData.
     */
    void onDocumentUploaded(FileData data, int objectId);
    void onSalesProcessFetched(List<SalesProcess> salesProcesses);
    void onStakeholdersFetched(List<Stakeholder> stakeholders);
}
