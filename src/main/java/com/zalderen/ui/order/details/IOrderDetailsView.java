/*
 * Callbacks through which results of order detail operations reach the screen, one per outcome,
 * with progress handling inherited from ProgressBaseView. Most pass the loaded model or list.
 * onDeleteOrder passes nothing, and onDocumentDeleted passes the raw response body.
 */
package com.zalderen.ui.order.details;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.SalesProcess;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

import okhttp3.ResponseBody;

public interface IOrderDetailsView extends ProgressBaseView {
  void onCustomFieldsFetched(List<CustomFieldParcel> customFieldList);
  void onLoadContact(Contact.Out.Data data);
  void onOrderFetched(Order.Out.Data data);
  void onDeleteOrder();
  void onEditOrder(Order.Out.Data data);
  void onUpdateOrder(Order.Out.Data data);

  void onUploadedDocumentsFetched(List<UploadedCustomDocument> uploadedDocumentList);
  /**
   * Carries both the url and the id of the document it belongs to.
   */
  void onDocumentUrlFetched(String url, int docId);
  void onDocumentUploaded(FileData fileData);
  void onDocumentDeleted(ResponseBody body);
  void onSalesProcessFetched(List<SalesProcess> salesProcessList);
  void onStakeholdersFetched(List<Stakeholder> stakeholdersList);

  void onProductsByIdFetched(List<OrderRow> orderRows);
}
