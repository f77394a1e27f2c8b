/*
 * Declares the data calls behind the marketing activity screen, each returning an RxJava
 * Observable. The read calls cover form submits, mail counts, lead sources, online ads, mail
 * campaigns, users, leads, forms and top pages. Three write calls assign a lead, reset a client
 * score and reject a company. Most calls take a string-keyed filter map whose accepted keys are
 * defined by the implementation.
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
import com.zalderen.ui.base.IBaseInteractor;

import io.reactivex.Observable;

import java.util.Map;

public interface IMarketingActivityInteractor extends IBaseInteractor {
  Observable<ResponseWrapper<FormSubmit>> formSubmit(Map<String, Object> filter);

  /**
   * Returns a raw ResponseWrapper, so the payload type is not fixed here and callers must inspect
   * or cast it.
   */
  Observable<ResponseWrapper> formSubmitsNbGeneric(Map<String, Object> filter);

  Observable<ResponseWrapper<Recipient>> getMailCount(Map<String, Object> filter);

  Observable<LeadSource> leadSourceForms(Map<String, Object> filter);

  Observable<LeadSource> leadSourceVisits(Map<String, Object> filter);

  Observable<OnlineAdsReport> onlineAdsReportNumbers(Map<String, Object> filter);

  /**
   * Takes no filter map, so, unlike the other ads calls, these results cannot be narrowed by a
   * filter.
   */
  Observable<ResponseWrapper<OnlineAdsModel>> onlineAdsMost();

  Observable<ResponseWrapper<OnlineAdsSite>> onlineAdsSitesMost();

  Observable<ResponseWrapper<ScheduledMail>> mailCampaignsCount(Map<String, Object> filter);

  Observable<ResponseWrapper<User>> users(Map<String, Object> filter);

  /**
   * showContact is a boxed Boolean, so null can be passed besides true and false. limit and offset
   * are passed separately from the filter.
   */
  Observable<LeadModel> leads(Boolean showContact, Map<String, Object> filter, int limit, int offset);

  Observable<ResponseWrapper> visitsNumberGeneric(Map<String, Object> filter);

  Observable<ResponseWrapper<FormData>> forms(Map<String, Object> filter);


  Observable<ResponseWrapper<WebsitePage>> pagesTop5(Map<String, Object> filter);

  /**
   * The lead id is a separate argument, while the assignee and options travel in the body.
   */
  Observable<AssignModel.Out> assignLead(int leadId, AssignModel.In body);

  Observable<ResetClientScoreModel.ResponseModel> resetClientScore(ResetClientScoreModel.RequestModel body);

  Observable<RejectCompanyModel.ResponseModel> rejectCompany(RejectCompanyModel.RequestModel body);

}
