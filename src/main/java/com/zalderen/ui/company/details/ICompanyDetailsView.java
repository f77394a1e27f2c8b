/*
 * Callbacks through which the company details screen receives its data: account details,
 * activities with their metadata, summary values for each tab as text plus an int type, counts,
 * signals state and a single standard field value. The spinner toggles and the active or inactive
 * layout switches let the view show load state for each section on its own, alongside the progress
 * methods inherited from ProgressBaseView.
 */
package com.zalderen.ui.company.details;

import com.zalderen.data.model.Account;
import com.zalderen.data.model.CompanyScore;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.util.custom_views.ProgressBaseView;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface ICompanyDetailsView extends ProgressBaseView {

    void setActiveLayout();

    void setInactiveLayout();

    void onActivities(Activity.Out out, Metadata metadata);

    /**
     * Opportunity and order values carry an extra flag that marks a value as coming from the
     * activity-result path; activity and agreement values take only value and type.
     */
    void bindOpportunities(String value, int type, boolean isFromActivityResult);

    void onLoadAccount(Account.Out.Data data);

    void bindActivities(String value, int type);

    void bindContacts(int numberOfContacts);

    void bindAgreements(String value, int type);

    void bindOrders(String value, int type, boolean isFromActivityResult);

    void onScore(CompanyScore.Metadata metaData);

    void onEventList(EventModel responseList);

    void onCustomFieldsFetched(List<CustomFieldParcel> customFields);

    void onCompanyUpdated(Account.Out.Data responseAccountData);

    void onCompanyDeleted(Account.Out.Data body);

    void onSignalsFilterFetched(Map<String, Object> signalFilter);

    void toggleOpportunitiesSpinner(boolean show);

    void toggleActivitiesSpinner(boolean show);

    void toggleOrdersSpinner(boolean show);

    void toggleHistorySpinner(boolean show);

    void toggleShowMoreSpinner(boolean show);

    void toggleDocumentsSpinner(boolean show);

    void toggleContactsSpinner(boolean show);

    void toggleRelationsSpinner(boolean show);

    void bindDocuments(int size);

    void bindRelations(int size);

    void onSignalsFilterForCompanyUpdated(Map<String, Object> body);

    void onSignalsLimitFetched(int total);

    /**
     * The argument is a boxed Boolean, so an implementation must allow for null as well as true
     * and false.
     */
    void onIfSignalsActiveForCompanyFetched(Boolean response);

    void toggleSubscriptionsSpinner(boolean show);

    void showSubscriptionsTab(boolean response);

    /**
     * Receives the raw okhttp3 body of the delete response, not a parsed model.
     */
    void onSignalDeleted(ResponseBody body);

    /**
     * Takes no data; it only marks that loading of the tab values has finished.
     */
    void onTabValuesLoaded();

    /**
     * standardFieldValue is text. It comes paired with the standard field it belongs to.
     */
    void onSingleStandardFieldFetched(String standardFieldValue, Metadata_.Data.StandardField standardField);
}
