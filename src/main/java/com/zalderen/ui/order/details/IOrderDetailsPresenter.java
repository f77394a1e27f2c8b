/*
 * Declares the actions an order details presenter offers, typed on the view and interactor it
 * pairs through IBasePresenter. They span order and contact loading, editing and deletion, plus
 * document, sales-process, stakeholder and product requests.
 */
package com.zalderen.ui.order.details;

import com.zalderen.data.model.Order;
import com.zalderen.data.model.ResponseField;
import com.zalderen.ui.base.IBasePresenter;

import java.util.List;

public interface IOrderDetailsPresenter<V extends IOrderDetailsView, I extends IOrderDetailsInteractor>
    extends IBasePresenter<V, I> {
  void fetchOrder(int id);
  void fetchContact(int id);
  void fetchCustomFields(List<ResponseField> responseFields, boolean forView);
  void loadEditOrder(int id, boolean showProgress);
  void updateOrder(int id, Order.In orderIn);
  void deleteOrder(Order.Out.Data data);

  void fetchUploadedDocuments(int orderId);
  void fetchFile(int fileId);
  /**
   * Takes a file path, while the interactor's uploadFile takes an already built multipart part.
   */
  void uploadFile(String entity, int entityId, String filePath);
  void deleteDocument(int fileId);
  void fetchSalesProcess();
  void fetchStakeholdersBySalesProcess(long processId);

  /**
   * Takes a list of ids, while the interactor's fetchProductsById takes a filters map.
   */
  void fetchProductsById(List<Integer> ids);
}
