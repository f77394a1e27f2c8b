/*
 * Forwards each marketing-activity data request to the injected ApiService and returns that
 * Observable exactly as given. It adds no threading, caching, retry or error mapping, so the
 * subscriber chooses the schedulers and handles failures. apiService is filled by field injection
 * after the @Inject constructor runs, so no method may be called before injection finishes. Until
 * then the field is null and any call throws NullPointerException.
 */
package com.zalderen.ui.marketing_activity;

import com.zalderen.data.model.FormData;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.LeadSource;
import com.zalderen.data.model.OnlineAdsModel;
import com.zalderen.data.model.OnlineAdsReport;
import com.zalderen.data.model.OnlineAdsSite;
import com.zalderen.data.model.Recipient;
import com.zalderen.data.model.RejectCompanyModel;
import com.zalderen.data.model.ResetClientScoreModel;
import com.zalderen.data.model.ResponseWrapper;
import com.zalderen.data.model.ScheduledMail;
import com.zalderen.data.model.User;
import com.zalderen.data.model.WebsitePage;
import com.zalderen.data.remote.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class MarketingActivityInteractor implements IMarketingActivityInteractor {

    /**
     * Package-private so the members injector in this package can assign it directly.
     */
    @Inject
    ApiService apiService;

    @Inject
    MarketingActivityInteractor() { }

    /**
     * showContact, params, limit and offset pass through unchanged. Paging by limit and offset
     * depends on the caller choosing the values and on the API honouring them.
     */
    @Override
    public Observable<LeadModel> leads(Boolean showContact, Map<String, Object> params, int limit, int offset) {
        return apiService.leads(showContact,params, limit, offset);
    }

    @Override
    public Observable<ResponseWrapper<User>> users(Map<String, Object> params) {
        return apiService.users(params);
    }

    /**
     * The lead id goes in separately from the assignment body, which carries the rest of the
     * request.
     */
    @Override
    public Observable<AssignModel.Out> assignLead(int id, AssignModel.In assignBody) {
        return apiService.assignLead(id, assignBody);
    }

    @Override
    public Observable<ResetClientScoreModel.ResponseModel> resetClientScore(ResetClientScoreModel.RequestModel resetClientScoreModel) {
        return apiService.resetClientScore(resetClientScoreModel);
    }
    @Override
    public Observable<RejectCompanyModel.ResponseModel> rejectCompany(RejectCompanyModel.RequestModel requestModel) {
        return apiService.rejectCompany(requestModel);
    }

    @Override
    public Observable<ResponseWrapper<FormSubmit>> formSubmit(Map<String, Object> params) {
        return apiService.formSubmit(params);
    }

    /**
     * Returns a raw ResponseWrapper, so the payload type is unchecked and callers must cast it
     * themselves. formSubmitsNbGeneric behaves the same way.
     */
    @Override
    public Observable<ResponseWrapper> visitsNumberGeneric(Map<String, Object> params) {
        return apiService.visitsNumberGeneric(params);
    }

    @Override
    public Observable<ResponseWrapper<Recipient>> getMailCount(Map<String, Object> params) {
        return apiService.getMailCount(params);
    }

    @Override
    public Observable<ResponseWrapper> formSubmitsNbGeneric(Map<String, Object> params) {
        return apiService.formSubmitsNbGeneric(params);
    }

    @Override
    public Observable<LeadSource> leadSourceForms(Map<String, Object> params) {
        return apiService.leadSourceForms(params);
    }

    @Override
    public Observable<ResponseWrapper<FormData>> forms(Map<String, Object> params) {
        return apiService.forms(params);
    }

    /**
     * This and onlineAdsSitesMost take no parameters, so unlike the other queries the caller
     * cannot narrow them with a params map.
     */
    @Override
    public Observable<ResponseWrapper<OnlineAdsModel>> onlineAdsMost() {
        return apiService.onlineAdsMost();
    }

    @Override
    public Observable<ResponseWrapper<OnlineAdsSite>> onlineAdsSitesMost() {
        return apiService.onlineAdsSitesMost();
    }

    @Override
    public Observable<OnlineAdsReport> onlineAdsReportNumbers(Map<String, Object> params) {
        return apiService.onlineAdsReportNumbers(params);
    }

    @Override
    public Observable<LeadSource> leadSourceVisits(Map<String, Object> params){
        return apiService.leadSourceVisits(params);
    }

    @Override
    public Observable<ResponseWrapper<WebsitePage>> pagesTop5(Map<String, Object> params){
        return apiService.pagesTop5(params);
    }

    @Override
    public Observable<ResponseWrapper<ScheduledMail>> mailCampaignsCount(Map<String, Object> params){
        return apiService.mailCampaignsCount(params);
    }
}
