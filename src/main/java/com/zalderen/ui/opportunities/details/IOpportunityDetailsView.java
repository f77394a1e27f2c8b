/*
 * Callbacks through which the presenter hands results to the details screen, each called only
 * while the view is attached. Failures do not come here; they arrive through the inherited
 * onApiError after handleApiError. Progress is also driven through the inherited showProgress and
 * hideProgress.
 */
package com.zalderen.ui.opportunities.details;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.SalesProcess;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

import okhttp3.ResponseBody;

public interface IOpportunityDetailsView extends ProgressBaseView {
    void onDeleteOpportunity();
    void onCustomFieldsFetched(List<CustomFieldParcel> customFields);
    /**
     * Both updateOpportunity overloads in the presenter report here, with the data taken from the
     * server response rather than the data that was sent.
     */
    void onUpdateOpportunity(Opportunity.Out.Data data);
    void onEditOpportunity(Opportunity.Out.Data editOpportunityData);
    void onLoadContact(Contact.Out.Data contactData);
    void onUploadedDocumentsFetched(List<UploadedCustomDocument> list);
    /**
     * url is the URL of the file request, and documentId is the id that was passed to fetchFile.
     */
    void onDocumentUrlFetched(String url, int documentId);
    void onDocumentUploaded(FileData fileData);
    /**
     * Receives the unparsed body of the delete response exactly as the interactor returned it.
     */
    void onDocumentDeleted(ResponseBody data);
    /**
     * Receives order data, which the presenter's fetchOpportunity unwraps from the order endpoint.
     */
    void onOpportunityFetched(Order.Out.Data order);
    void onSalesProcessFetched(List<SalesProcess> salesProcess);
    void onStakeholdersFetched(List<Stakeholder> stakeholders);
    void onProductsByIdFetched(List<OrderRow> products);
}
