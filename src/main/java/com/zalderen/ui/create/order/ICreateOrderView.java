/*
 * Callbacks through which CreateOrderPresenter hands results back to the create-order screen, one
 * per request type, plus the progress methods from ProgressBaseView. The presenter calls them only
 * while the view is attached.
 */
package com.zalderen.ui.create.order;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderDefaultRequiredFields;
import com.zalderen.data.model.SalesProcess;
import com.zalderen.data.model.Stage;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.model.User;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface ICreateOrderView extends ProgressBaseView {

    void onOrderSaved(Order.Out.Data savedOrder);

    /**
     * CreateOrderPresenter calls this only when saving fails, right after onApiError.
     */
    void onError(Throwable e);

    void onStandardFieldsFetched(OrderDefaultRequiredFields standardFields);

    void onCustomFieldsFetched(List<CustomFieldParcel> customFieldParcelList);

    void onUserAvatarFetched(User user);

    void onCompanyFetched(Account.Out.Data company);

    /**
     * Stages arrive with the selected one first, then ordered by probability with zero-probability
     * stages ahead of the rest.
     */
    void onStagesFetched(List<Stage> stages);

    void onSalesProcessFetched(List<SalesProcess> salesProcesses);

    void onStakeholdersFetched(List<Stakeholder> stakeholders);

    /**
     * The second argument is the orderId passed to uploadFiles, not a size.
     */
    void onDocumentUploaded(FileData fileData, int orderId);
}
