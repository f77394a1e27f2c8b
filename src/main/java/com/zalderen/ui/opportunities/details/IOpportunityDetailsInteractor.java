/*
 * Declares the data calls the opportunity details screen relies on. They cover opportunities,
 * custom field definitions, contacts, orders, sales processes, stakeholders and products, plus
 * listing, fetching, uploading and deleting attached files. The presenter subscribes to the
 * returned streams. The last two methods return Single, and all the others return Observable.
 */
package com.zalderen.ui.opportunities.details;

import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.Opportunity;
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

public interface IOpportunityDetailsInteractor extends IBaseInteractor {
    Observable<Opportunity.Out> removeOpportunity(int opportunityId);
    Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String select);
    Observable<ItemData<Opportunity.Out.Data>> updateOpportunity(int id, Opportunity.Out.Data opportunity);
    Observable<ItemData<Contact.Out.Data>> contactOut(int contactId);
    Observable<ItemData<Opportunity.Out.Data>> deleteOpportunity(int id);
    /**
     * Two overloads share the name opportunity. This one sends an Opportunity.In body and returns
     * Opportunity.Out, while the next one takes only the id and returns the item-wrapped data.
     */
    Observable<Opportunity.Out> opportunity(int id, Opportunity.In opportunityMap);
    Observable<ItemData<Opportunity.Out.Data>> opportunity(int id );
    Observable<ResponseWrapper<UploadedCustomDocument>> fetchUploadedDocuments(Map<String, Object> data);
    Observable<Response<ResponseBody>> getFile(int id);
    Observable<ResponseItemWrapper<FileData>> uploadFile(String entity, int id, MultipartBody.Part part);
    Observable<ResponseBody> deleteDocument(int id);
    Observable<ItemData<Order.Out.Data>> order(int id);
    Observable<ResponseWrapper<SalesProcess>> fetchSalesProcess();
    Single<ResponseWrapper<Stakeholder>> fetchStakeholdersBySalesProcess(long salesProcessId);
    Single<ResponseWrapper<OrderRow>> fetchProductsById(Map<String, Object> parameters);


}
