/*
 * Declares the callbacks a contact detail screen implements, on top of ProgressBaseView. Loading
 * sections come in groups: a toggle...Spinner method shows or hides a busy indicator, and an on...
 * method delivers the result. For events, activities and custom fields, a ...Failed method reports
 * errors. Section headers are refreshed through the bind... methods.
 */
package com.zalderen.ui.contact_card;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;

public interface IContactDetailsView extends ProgressBaseView {
    void toggleHistorySpinner(boolean show);

    /**
     * Events arrive with the offset they belong to; an error for the same load comes through
     * onEventsFailed as an int code.
     */
    void onEventList(EventModel model, int offset);

    /**
     * Activity results come with a Metadata object alongside the data.
     */
    void onActivities(Activity.Out activityOut, Metadata metadata);

    void onActivitiesFailed(int err);

    void onContact(Contact.Out.Data contact);

    void onScore(LeadModel.Data data);

    void onEventsFailed(int err);

    void onTabValuesLoaded();

    void toggleActivitiesSpinner(boolean show);

    void toggleRelationsSpinner(boolean show);

    void toggleOpportunitiesSpinner(boolean show);

    /**
     * setActiveLayout and setInactiveLayout form a pair that switches the screen between two
     * layout states.
     */
    void setActiveLayout();

    void setInactiveLayout();

    void onContactCategoriesFetched(List<Category> categories);

    void onCustomFieldsFetched(List<CustomFieldParcel> fields);

    void onCustomFieldsFailed();

    /**
     * Each bind... method updates a section header with a value text and a color state.
     * Relations and documents pass only the count.
     */
    void bindActivities(String activitiesValue, int colorState);

    /**
     * The extra flag tells whether the update came from an activity result; bindOrders takes the
     * same flag.
     */
    void bindOpportunities(String opportunitiesValue, int colorState, boolean isFromActivityResult);

    void bindRelations(int size);

    void onContactUpdated(Contact.Out.Data data);

    void onAccount(Account.Out.Data data);

    void toggleSubscriptionsSpinner(boolean show);

    void toggleShowMoreSpinner(boolean show);

    void showSubscriptionsTab(boolean show);

    void onSuggestedEmailFetched(String email);

    void onDuplicateEmailsFetched(List<Contact.Out.Data> contacts);

    void bindAgreements(String agreementsValue, int colorState);

    void toggleOrdersSpinner(boolean show);

    void bindOrders(String ordersValue, int colorState, boolean isFromActivityResult);

    void onContactCategoryTypesFetched(List<Category> categoryList);

    void onContactDeleted(Contact.Out response);

    void toggleDocumentsSpinner(boolean show);

    void bindDocuments(int size);
}
