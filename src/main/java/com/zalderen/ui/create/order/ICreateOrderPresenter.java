/*
 * Actions the create-order view can ask for; each starts an asynchronous load or save and returns
 * at once, and results arrive later through the matching ICreateOrderView callback.
 */
package com.zalderen.ui.create.order;

import com.zalderen.data.model.DocumentUploadFromCreate;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.Stage;
import com.zalderen.data.model.User;
import com.zalderen.ui.base.IBasePresenter;
import com.zalderen.ui.widget.ListCustomField;

import java.util.List;

public interface ICreateOrderPresenter<V extends ICreateOrderView, I extends ICreateOrderInteractor> extends IBasePresenter<V, I> {

    void saveOrder(Order.In request);

    void fetchStandardFields();

    /**
     * showProgressBar decides whether the progress indicator is shown for this load and hidden
     * when it ends.
     */
    void fetchCustomFields(List<ListCustomField.RequestField> requestFields, List<ResponseField> responseFields, boolean showProgressBar);

    void fetchUserAvatar(User user);

    void fetchCompany(int id);

    /**
     * selectedStage may be null; hasFilter adds stage filters to the request.
     */
    void fetchStages(Stage selectedStage, boolean hasFilter);

    void fetchSalesProcess();

    void fetchStakeholdersBySalesProcess(long salesProcessId);

    /**
     * orderId is handed back unchanged with every uploaded file.
     */
    void uploadFiles(String entity, int id, List<DocumentUploadFromCreate> selectedDocumentList, int orderId);
}
