package com.zalderen.ui.contact_card;

import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.ResponseField;
import com.zalderen.ui.base.IBasePresenter;

import java.util.List;
import java.util.Map;

/**
 * Every method returns void, so any result has to reach the caller some other way, such as through
 * the view V.
 */
public interface IContactDetailsPresenter<V extends IContactDetailsView, I extends IContactDetailsInteractor> extends IBasePresenter<V, I> {

    void fetchCustomFields(List<ResponseField> fields, boolean callerComponent);
    void fetchDuplicateEmail(int accountId, Map<String, Object> params);
    void fetchSuggestedEmail(int accountId, Map<String, String> params);
    void fetchContactCategoryTypes(String departmentField);
    void fetchContactCategories(List<Category> categoryTypeIdList, String departmentField);
    void fetchUploadedDocuments(int id);
    void fetchContact(int id);
    void fetchAccount(int id, boolean callerComponent);
    void fetchScore(int id);
    /**
     * created and stopTime are ints, so any time value passed here must fit in 32 bits.
     */
    void fetchEvents(int created, int stopTime);
    void fetchEventsList(Contact.Out.Data contact);
    void fetchOpenActivities(int upContactId);
    void fetchDelayedActivities(int upContactId);
    void fetchLastActivity(int upContactId);
    /**
     * opened, isNext, completionBar and callerComponent are plain flags with no defaults. Callers
     * must pass each one explicitly.
     */
    void fetchOpenOpportunities(int upContactId, boolean opened, boolean isNext);
    void fetchLastLostOpportunity(int upContactId, boolean opened);
    void fetchLastOrder(int upContactId, boolean opened);
    void fetchOpportunitiesValue(int upContactId, boolean completionBar);
    void fetchValueAllOrderLastYear(int contactId, boolean isNextBtn, boolean completionBar);
    void fetchAgreementsValue(int contactId, boolean completionBar);
    void updateContact(int contactId, boolean usingFirstnameLastname, Contact.In app);
    void deleteContact(int contactId);
    void fetchActivities(Contact.Out.Data contact);
    void setActiveLayout();
    void setInactiveLayout();
}
