/*
 * Lists the actions the marketing activity screen can ask its presenter for. Most take a day
 * count, and the rest load users or leads or act on a given id.
 */
package com.zalderen.ui.marketing_activity;

import com.zalderen.ui.base.IBasePresenter;

public interface IMarketingActivityPresenter<V extends IMarketingActivityView, I extends IMarketingActivityInteractor> extends IBasePresenter<V, I> {
  void fetchKPI(int days);
  void fetchFormsNbKpi(int days);
  void fetchMostForms(int days);
  void fetchMailRates(int days);
  void fetchMostVisitsSources(int days);
  void fetchGroupMailKpi(int days);
  void fetchOnlineAdsKpi(int days);
  /**
   * fetchMostAds, fetchUsers and fetchUnassignedLeads take no day count, unlike the other fetches.
   */
  void fetchMostAds();
  void fetchFirstVisitsKpi(int days);
  void fetchMailUnsubUndelivered(int days);
  void fetchEmailCampaigns(int days);
  void fetchUsers();
  void fetchUnassignedLeads();
  void fetchVisitsKpi(int days);
  void assignLead(int userId, int clientId);
  void emptyScore(int accountId);
}
