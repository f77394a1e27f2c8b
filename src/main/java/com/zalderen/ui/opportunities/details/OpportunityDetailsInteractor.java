/*
 * Implements the details interactor by forwarding each call unchanged to the injected ApiService.
 * It returns that service's Observable or Single as is, and leaves mapping and view updates to the
 * presenter. Dagger builds the instance through the @Inject constructor and fills the apiService
 * field afterwards by member injection. The field is therefore null until injection has run, and
 * no method may be called before then.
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
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class OpportunityDetailsInteractor implements IOpportunityDetailsInteractor {

    /**
     * Package-private rather than private, so the generated members injector in this package can
     * assign it directly.
     */
    @Inject
    ApiService apiService;

    @Inject
    OpportunityDetailsInteractor() {
    }

    @Override
    public Observable<Opportunity.Out> removeOpportunity(int opportunityId) {
        return apiService.removeOpportunity(opportunityId);
    }

    @Override
    public Observable<ResponseWrapper<CustomFieldParcel>> customFieldsParcel(String select) {
        return apiService.customFieldsParcel(select);
    }

    @Override
    public Observable<ItemData<Opportunity.Out.Data>> updateOpportunity(int id, Opportunity.Out.Data opportunity) {
        return apiService.updateOpportunity(id, opportunity);
    }

    @Override
    public Observable<ItemData<Contact.Out.Data>> contactOut(int contactId) {
        return apiService.contactOut(contactId);
    }

    @Override
    public Observable<ItemData<Opportunity.Out.Data>> deleteOpportunity(int id) {
        return apiService.deleteOpportunity(id);
    }

    @Override
    public Observable<Opportunity.Out> opportunity(int id, Opportunity.In opportunityMap) {
        return apiService.opportunity(id, opportunityMap);
    }

    @Override
    public Observable<ItemData<Opportunity.Out.Data>> opportunity(int id) {
        return apiService.opportunity(id);
    }

    @Override
    public Observable<ResponseWrapper<UploadedCustomDocument>> fetchUploadedDocuments(Map<String, Object> data) {
        // The filter map is passed through untouched; the presenter builds it with BuilderFilter.
        return apiService.fetchUploadedDocuments(data);
    }

    @Override
    public Observable<Response<ResponseBody>> getFile(int id) {
        // Returns the whole Retrofit Response rather than only the body, and the presenter reads
        // the request URL from it.
        return apiService.getFile(id);
    }

    @Override
    public Observable<ResponseItemWrapper<FileData>> uploadFile(String entity, int id, MultipartBody.Part part) {
        // The entity name and id are forwarded as given, together with the multipart part the
        // presenter prepared.
        return apiService.uploadFile(entity, id, part);
    }

    @Override
    public Observable<ResponseBody> deleteDocument(int id) {
        return apiService.deleteDocument(id);
    }

    @Override
    public Observable<ItemData<Order.Out.Data>> order(int id) {
        return apiService.order(id);
    }

    @Override
    public Observable<ResponseWrapper<SalesProcess>> fetchSalesProcess() {
        return apiService.fetchSalesProcess();
    }

    /**
     * The long sales process id goes straight through, and the call stays a Single, unlike the
     * Observable calls above.
     */
    @Override
    public Single<ResponseWrapper<Stakeholder>> fetchStakeholdersBySalesProcess(long id) {
        return apiService.fetchStakeholdersBySalesProcess(id);
    }

    @Override
    public Single<ResponseWrapper<OrderRow>> fetchProductsById(Map<String, Object> parameters) {
        return apiService.fetchProductsById(parameters);
    }

}
