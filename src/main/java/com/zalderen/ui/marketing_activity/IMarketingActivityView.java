/*
 * Declares the callbacks through which results reach the marketing activity screen, which also
 * reports progress through ProgressBaseView. Counts arrive as ints and rates as floats, and the
 * KPI callbacks with a percentage pair a count with a float. Each of the three list callbacks
 * splits items into a leading group and the rest, passed as two separate ArrayLists.
 */
package com.zalderen.ui.marketing_activity;

import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.MostItem;
import com.zalderen.data.model.User;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IMarketingActivityView extends ProgressBaseView {
  void onOnlineAdvertisingImpressionsNb(int sum);
  void onOnlineAdvertisingClicksNb(int sum);
  void onClickMailRate(float clickRate);
  void onOpenMailRate(float openRate);
  void onKPIFirstVisits(int count, float percentage);
  void onKPIFormsNb(int count, float percentage);
  void onKPIVisitsNb(int count, float percentage);
  void onKPIGroupMailNum(int count);
  void onKPIGroupMailSentNb(int count);
  void onKPIOverviewVisits(int count);
  void onKPIOverviewForms(int count);
  void onKPIOverviewMails(int count);
  void onUnsubbedEmailNb(int num);
  void onUndeliveredEmailNb(int num);
  /**
   * The two lists are passed separately, so the view gets the split already made.
   */
  void onFormsList(ArrayList<MostItem> most5Items, ArrayList<MostItem> otherItems);
  void onVisitsList(ArrayList<MostItem> most5Items, ArrayList<MostItem> otherItems);
  void onAdsList(ArrayList<MostItem> most5Items, ArrayList<MostItem> otherItems);
  void onUsers(List<User> users);
  void onUnassignedLeads(LeadModel lead);
}
