/*
 * Declares the reactive data calls behind the order details screen. They cover reading, updating
 * and deleting an order and loading its contact and custom fields. They also list, download,
 * upload and delete documents, and load sales processes, stakeholders and products by id. The
 * stakeholder and product lookups return a Single; all other calls return an Observable.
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
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Part;

public interface IOrderDetailsInteractor extends IBaseInteractor{
  Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String type);

  Observable<ItemData<Contact.Out.Data>> contactOut(int contactId);

  Observable<ItemData<Order.Out.Data>> order(int orderId);

  Observable<ItemData<Order.Out.Data>> deleteOrder(int orderId);

  Observable<Order.Out> orders(int id, Order.In in);

  Observable<ResponseWrapper<UploadedCustomDocument>> fetchUploadedDocuments(Map<String, Object> params);

  /**
   * Returns the Retrofit Response wrapper, so the caller can read the status and headers as well
   * as the body.
   */
  Observable<Response<ResponseBody>> getFile(int fileId);

  /**
   * entity and id name the record the file is attached to.
   */
  Observable<ResponseItemWrapper<FileData>> uploadFile(String entity, int id,
      @Part MultipartBody.Part file);

  Observable<ResponseBody> deleteDocument(int fileId);

  Observable<ResponseWrapper<SalesProcess>> fetchSalesProcess();

  /**
   * Takes a long id, whereas the order, contact and file calls take int ids.
   */
  Single<ResponseWrapper<Stakeholder>> fetchStakeholdersBySalesProcess(long processId);

  /**
   * The filters map is passed as given; building it from a list of ids is left to the caller.
   */
  Single<ResponseWrapper<OrderRow>> fetchProductsById(Map<String, Object> filters);
}
