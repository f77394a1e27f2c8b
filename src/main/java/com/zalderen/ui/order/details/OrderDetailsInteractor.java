/*
 * Implements IOrderDetailsInteractor by forwarding every call, with its arguments unchanged, to
 * the injected ApiService and returning that service's Observable or Single. It adds no caching,
 * mapping or thread switching. apiService is assigned by field injection after the constructor has
 * run, so methods may only be called once injection has finished. OrderDetailsInteractor_Factory
 * performs construction and injection in that order.
 */
package com.zalderen.ui.order.details;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.OrderRow;
import com.zalderen.data.model.ResponseItemWrapper;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.SalesProcess;
import com.zalderen.data.model.Stakeholder;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class OrderDetailsInteractor implements IOrderDetailsInteractor {
  /**
   * Package-visible and non-final so that OrderDetailsInteractor_MembersInjector can assign it
   * directly; it stays null until then.
   */
  @Inject ApiService apiService;

  @Inject
  OrderDetailsInteractor() {
  }

  @Override
  public Observable<ItemData<Order.Out.Data>> order(int orderId) {
    return apiService.order(orderId);
  }

  @Override
  public Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String type) {
    return apiService.customFieldsParcel(type);
  }

  @Override
  public Observable<ItemData<Contact.Out.Data>> contactOut(int contactId) {
    return apiService.contactOut(contactId);
  }

  @Override
  public Observable<ItemData<Order.Out.Data>> deleteOrder(int orderId) {
    return apiService.deleteOrder(orderId);
  }

  @Override
  public Observable<Order.Out> orders(int id, Order.In in) {
    return apiService.orders(id, in);
  }

  @Override
  public Observable<ResponseWrapper<UploadedCustomDocument>> fetchUploadedDocuments(Map<String, Object> filters) {
    return apiService.fetchUploadedDocuments(filters);
  }

  /**
   * The Response wrapper from the service is returned as is; errors and status handling are left
   * to the subscriber.
   */
  @Override
  public Observable<Response<ResponseBody>> getFile(int fileId) {
    return apiService.getFile(fileId);
  }

  @Override
  public Observable<ResponseItemWrapper<FileData>> uploadFile(String entity, int id, MultipartBody.Part file) {
    return apiService.uploadFile(entity, id, file);
  }

  @Override
  public Observable<ResponseBody> deleteDocument(int fileId) {
    return apiService.deleteDocument(fileId);
  }

  @Override
  public Observable<ResponseWrapper<SalesProcess>> fetchSalesProcess() {
    return apiService.fetchSalesProcess();
  }

  @Override
  public Single<ResponseWrapper<Stakeholder>> fetchStakeholdersBySalesProcess(long processId) {
    return apiService.fetchStakeholdersBySalesProcess(processId);
  }

  @Override
  public Single<ResponseWrapper<OrderRow>> fetchProductsById(Map<String, Object> filters) {
    return apiService.fetchProductsById(filters);
  }
}
