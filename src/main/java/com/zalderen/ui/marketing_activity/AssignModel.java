/*
 * Holds the request and response shapes for assigning a lead. In carries the user, the activity
 * text and three flags, and the interactor's assignLead takes an In and returns an Observable of
 * Out. Out holds returned data or an API error. Fields are package-private with plain getters and
 * setters, and nothing here validates them.
 */
package com.zalderen.ui.marketing_activity;

import com.zalderen.data.model.ApiError;

public class AssignModel {
  public static class In {
    String activityDescription;
    String activityNotes;

    int userId;
    int contactId;
    int activityPriority;

    boolean setUserAsAccountManager;
    boolean replaceCurrentAccountManager;
    boolean dontSendEmail;

    /**
     * Only userId and the description are set here. contactId and activityPriority start at 0,
     * activityNotes is null, and all three flags are false until their setters run.
     */
    public In(int userId, String activityDescription) {
      this.activityDescription = activityDescription;
      this.userId = userId;
    }

    public String getActivityDescription() {
      return activityDescription;
    }

    public String getActivityNotes() {
      return activityNotes;
    }

    public int getUserId() {
      return userId;
    }

    public int getContactId() {
      return contactId;
    }

    public int getActivityPriority() {
      return activityPriority;
    }

    public boolean isSetUserAsAccountManager() {
      return setUserAsAccountManager;
    }

    public boolean isReplaceCurrentAccountManager() {
      return replaceCurrentAccountManager;
    }

    public boolean isDontSendEmail() {
      return dontSendEmail;
    }

    public void setActivityDescription(String activityDescription) {
      this.activityDescription = activityDescription;
    }

    public void setActivityNotes(String activityNotes) {
      this.activityNotes = activityNotes;
    }

    public void setUserId(int userId) {
      this.userId = userId;
    }

    public void setContactId(int contactId) {
      this.contactId = contactId;
    }

    public void setActivityPriority(int activityPriority) {
      this.activityPriority = activityPriority;
    }

    public void setSetUserAsAccountManager(boolean setUserAsAccountManager) {
      this.setUserAsAccountManager = setUserAsAccountManager;
    }

    public void setReplaceCurrentAccountManager(boolean replaceCurrentAccountManager) {
      this.replaceCurrentAccountManager = replaceCurrentAccountManager;
    }

    public void setDontSendEmail(boolean dontSendEmail) {
      this.dontSendEmail = dontSendEmail;
    }
  }

  /**
   * Nothing in this class sets data or apiError, so either can be null and callers must check
   * both.
   */
  public static class Out {
    Data data;
    ApiError apiError;

    public ApiError getApiError() {
      return apiError;
    }

    public Data getData() {
      return data;
    }

    public void setApiError(ApiError apiError) {
      this.apiError = apiError;
    }

    public void setData(Data data) {
      this.data = data;
    }

    /**
     * An inner (non-static) class, so each Data instance is tied to an enclosing Out. Both ids are
     * plain ints that default to 0.
     */
    public class Data {
      int activity;

      int user;
    }
  }
}
