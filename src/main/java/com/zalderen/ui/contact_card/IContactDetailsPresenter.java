/*
 * Lists the actions a contact details view can ask its presenter to perform, from loading the
 * contact, account and score to activity, opportunity, sales and agreement lookups and editing or
 * deleting the contact. Every method returns void, so callers get no result back from these calls.
 */
package com.zalderen.ui.contact_card;

import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ResponseField;
import com.zalderen.ui.base.IBasePresenter;

import java.util.List;
import java.util.Map;

/**
 * Generic over view and interactor so it can extend IBasePresenter with the same two types;
 * ContactDetailsPresenter_Factory builds ContactDetailsPresenter with matching ones.
 */
public interface IContactDetailsPresenter<V extends IContactDetailsView, I extends IContactDetailsInteractor> extends IBasePresenter<V, I> {

    void fetchCustomFields(List<ResponseField> fields, boolean callerComponent);
    void fetchDuplicateEmail(int accountId, Map<String, Object> params);
    void fetchSuggestedEmail(int accountId, Map<String, String> params);
    void fetchContactCategoryTypes(String filter);
    void fetchContactCategories(List<Category> categoryList, String filter);
    void fetchUploadedDocuments(int id);
    void fetchContact(int id);
    void fetchAccount(int id, boolean showProgress);
    void fetchScore(int id);
    /**
     * fetchEvents takes a raw contact id and an offset, while fetchEventsList takes the whole
     * contact object.
     */
    void fetchEvents(int contactId, int offset);
    void fetchEventsList(Contact.Out.Data contact);
    void fetchOpenActivities(int contactId);
    void fetchDelayedActivities(int contactId);
    void fetchLastActivity(int contactId);
    /**
     * isFromActivityResult, shouldShowCM, showProgress and callerComponent are plain flags with no defaults. Callers
     * must pass each one explicitly.
     */
    void fetchOpenOpportunities(int contactId, boolean isFromActivityResult, boolean shouldShowCM);
    void fetchLastLostOpportunity(int contactId, boolean isFromActivityResult);
    void fetchLastOrder(int contactId, boolean isFromActivityResult);
    void fetchOpportunitiesValue(int contactId, boolean isFromActivityResult);
    void fetchValueAllOrderLastYear(int contactId, boolean isFromActivityResult, boolean shouldShowCM);
    void fetchAgreementsValue(int contactId, boolean shouldShowCM);
    void updateContact(int contactId, boolean usingFirstnameLastname, Contact.In app);
    void deleteContact(int contactId);
    void fetchActivities(Contact.Out.Data contact);
    void setActiveLayout();
    void setInactiveLayout();
}
