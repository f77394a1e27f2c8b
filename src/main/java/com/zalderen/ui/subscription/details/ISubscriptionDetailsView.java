/*
 * Callbacks through which the subscription details screen receives loaded data: the contact,
 * custom field parcels, order rows and the saved agreement, one for each presenter request.
 */
package com.zalderen.ui.subscription.details;

import com.zalderen.data.model.Agreement;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.OrderRow;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface ISubscriptionDetailsView extends ProgressBaseView {

    void onContactFetched(Contact.Out.Data data);
    void onCustomFieldsFetched(List<CustomFieldParcel> data);
    void onProductsByIdFetched(List<OrderRow> data);
    void onAgreementSaved(Agreement agreement);
}
