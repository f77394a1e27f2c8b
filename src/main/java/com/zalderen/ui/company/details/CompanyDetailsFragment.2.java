package com.zalderen.ui.company.details;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.CompanyScore;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskCompanyCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.ActivitiesTimelineV2;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.EventsTimelineV2;
import com.zalderen.util.custom_views.FabView;

import javax.inject.Inject;
import org.parceler.Parcels;

/**
 * Shows one company's card. The tab counters load as a chain: each bind callback starts the next
 * fetch, so only one request is in flight at a time, and each callback must keep passing the chain
 * on.
 */
public class CompanyDetailsFragment extends BaseFragment implements ICompanyDetailsView, TaskCompanyCallback, ScrollViewListener, CustomFieldView.OnCustomFieldClicked,
        TaskLinkCallback, TaskItemCallback, FabView.OnFabItemClickCallback {

    private Account.Out.Data account;
    @Inject
    CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor> companyDetailsPresenter;
    @Inject
    MixpanelManager mixpanelManager;
    @BindView(R.id.company_view)
    CompanyView companyView;
    @BindView(R.id.contacts_value)
    TextView contactsValue;
    @BindView(R.id.tasks_value)
    TextView tasksValue;
    @BindView(R.id.opportunities_value)
    TextView opportunitiesValue;
    @BindView(R.id.orders_value)
    TextView ordersValue;
    @BindView(R.id.subscriptions_value)
    TextView subscriptionsValue;
    @BindView(R.id.relations_value)
    TextView relationsValue;

    @BindView(R.id.tasks_row)
    ViewGroup tasksRow;
    @BindView(R.id.opportunities_row)
    ViewGroup opportunitiesRow;
    @BindView(R.id.orders_row)
    ViewGroup ordersRow;
    @BindView(R.id.subscriptions_row)
    ViewGroup subscriptionsRow;

    @BindView(R.id.toolbar_label)
    TextView toolbarLabel;

    @BindView(R.id.marketing_score_total)
    TextView marketingScoreTotal;
    @BindView(R.id.marketing_score_mail)
    TextView marketingScoreMail;
    @BindView(R.id.marketing_score_file)
    TextView marketingScoreFile;
    @BindView(R.id.marketing_score_globe)
    TextView marketingScoreGlobe;

    @BindView(R.id.activities_timeline)
    ActivitiesTimelineV2 activitiesTimeline;
    @BindView(R.id.events_timeline)
    EventsTimelineV2 eventsTimeline;
    @BindView(R.id.activities_label)
    TextView activitiesLabel;
    @BindView(R.id.history_label)
    TextView historyLabel;

    @BindView(R.id.show_more_activities)
    View btnShowMoreActivites;
    @BindView(R.id.show_more_events)
    View btnShowMoreEvents;

    private boolean isCompanyActive;
    private FeaturesHelper featuresHelper;
    private Handler handler;
    private int accountId;

    @BindView(R.id.section_activities)
    LinearLayout sectionActivities;
    @BindView(R.id.section_history)
    LinearLayout sectionHistory;

    @Override
    public void onDestroyView() {
        // Stops the screen-duration tracking begun for this screen before the view goes away.
        mixpanelManager.trackDurationSpentInScreen("Company screen duration viewed by user", false);
        // Undoes the full-screen state: the host activity is told to show its toolbar, restore the
        // status bar and unlock the drawers. This must run before super tears the view down.
        TransactionUtils.sendActionToActivity("action_show_toolbar", "CompanyDetailsFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_restore_status_bar", "CompanyDetailsFragment", fragmentInteractionCallback);
        AppUtils.lockDrawers(false, this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled child screen never changes anything here. Some
        // request codes share a handler (320 and 308 for addresses, 307 and 449 for custom
        // fields).
        if (requestCode == 321 && resultCode == -1) {
            onEditPhoneNumberResult(data);
        } else if (requestCode == 322 && resultCode == -1) {
            onEditWebsiteResult(data);
        } else if (requestCode == 320 && resultCode == -1) {
            onNewAddressResult(data);
        } else if (requestCode == 308 && resultCode == -1) {
            onNewAddressResult(data);
        } else if (requestCode == 307 && resultCode == -1) {
            onCustomFieldResult(data);
        } else if (requestCode == 449 && resultCode == -1) {
            onCustomFieldResult(data);
        } else if (requestCode == 316 && resultCode == -1) {
            onCompanyResult(data);
        } else if (requestCode == 452 && resultCode == -1) {
            onJourneyResult(data);
        } else if (requestCode == 447 && resultCode == -1) {
            onUsersResult(data);
        } else if (requestCode == 305 && resultCode == -1) {
            onCampaignResult(data);
        } else if (requestCode == 318 && resultCode == -1) {
            onCompanyCategoryResult(data);
        } else if (requestCode == 301 && resultCode == -1) {
            onNoteResult(data);
        } else if (requestCode == 302 && resultCode == -1) {
            onDateResult(data);
        } else if (requestCode == 319 && resultCode == -1) {
            onStandardFieldResult(data);
        } else if (requestCode == 328 && resultCode == -1) {
            onLinkedInProfileResult(data);
        } else if (requestCode == 443 && resultCode == -1) {
            fetchOrdersValue();
        } else if (requestCode == 442 && resultCode == -1) {
            // Passing true refreshes the opportunities row without restarting the counter chain in
            // bindOpportunities.
            companyDetailsPresenter.fetchOpportunitiesValue(account.getId(), true);
            // Orders are reloaded as well, since this result can change both counters.
            fetchOrdersValue();
        } else if (requestCode == 444 && resultCode == -1) {
            // The 200 ms delay leaves the returning screen time to settle before this fragment
            // goes back.
            handler.postDelayed(this::onBtnBack, 200);
        } else if (requestCode == 454 && resultCode == -1) {
            onAboutResult(data);
        }
    }

    @Override
    public void onLoadAccount(Account.Out.Data account) {
        // Must be stored before the init calls and fetches below, since the later callbacks read
        // account.
        this.account = account;
        mixpanelManager.trackViewCompanyEvent(account);
        isCompanyActive = account.isActive();
        initToolbar(account);
        initCompany(account);
        initAddress(account);
        initStandardFields();
        initContactLinks(account);
        disableEditingIfNoPermission();
        populateFabItems(account.isActive());
        handleSignalsVisibility();
        if (account.isActive()) {
            setActiveLayout();
        } else {
            setInactiveLayout();
        }

        // The score, custom fields and contacts load independently. fetchContacts is the start of
        // the counter chain that continues in bindContacts.
        companyDetailsPresenter.fetchScoreForLast3Months(account.getId());
        companyDetailsPresenter.fetchCustomFields(account.getCustom(), false);
        companyDetailsPresenter.fetchContacts(account.getId());
    }

    @Override
    public void onScore(CompanyScore.Metadata score) {
        // With no score, all four fields show 0 instead of keeping old values.
        if (score == null) {
            setScore(0, marketingScoreGlobe);
            setScore(0, marketingScoreMail);
            setScore(0, marketingScoreFile);
            setScore(0, marketingScoreTotal);
        } else {
            setScore(score.getVisitScore(), marketingScoreGlobe);
            setScore(score.getMailScore(), marketingScoreMail);
            setScore(score.getFormScore(), marketingScoreFile);
            setScore(score.getTotalScore(), marketingScoreTotal);
        }
    }

    @Override
    public void onActivities(Activity.Out activities, Metadata metadata) {
        // The event list is requested here, so history always loads after activities, starting
        // from the first page (0).
        companyDetailsPresenter.fetchEventList(false, account.getId(), 0);
        if(metadata.getTotal() > 0){
            // Builds a label such as "Planned" + dot + "3" for three planned activities.
            activitiesLabel.setText(getString(R.string.planned).concat(getString(R.string.dot).concat(String.valueOf(metadata.getTotal()))));
            sectionActivities.setVisibility(View.VISIBLE);
            activitiesTimeline.getAdapter().addAll(activities.getData());
        } else {
            sectionActivities.setVisibility(View.GONE);
        }
        // The button shows only while the server total is higher than the items already held by
        // the adapter.
        btnShowMoreActivites.setVisibility(metadata.getTotal() > activitiesTimeline.getAdapter().getItemCount() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEventList(EventModel eventModel) {
        sectionHistory.setVisibility(View.VISIBLE);
        // With 10 or fewer events, an extra HOME entry carrying the account goes at the end of the
        // list.
        if (eventModel.getMetadata().getTotal() <= 10) {
            EventModel.Data data = new EventModel.Data(EventModel.Data.Type.HOME);
            data.setAccount(account);
            eventModel.getData().add(data);
        }
        eventsTimeline.getEventsAdapter().addAll(eventModel.getData());
        historyLabel.setText(getString(R.string.history).concat(getString(R.string.dot).concat(String.valueOf(eventModel.getMetadata().getTotal()))));
        // The count includes the appended HOME entry, so the button only shows while the server
        // total is higher than everything in the adapter.
        btnShowMoreEvents.setVisibility(eventModel.getMetadata().getTotal() > eventsTimeline.getEventsAdapter().getItemCount() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindContacts(int contactsCount) {
        // Next step of the chain: activities are fetched only once contacts have been counted.
        companyDetailsPresenter.fetchDelayedActivities(account.getId());
        contactsValue.setTextColor(contactsCount > 0 ? ContextCompat.getColor(getContext(),R.color.Highlight_main_100) :
                ContextCompat.getColor(getContext(),R.color.company_card_tab_value_zero));
        contactsValue.setText(String.valueOf(contactsCount));
    }

    @Override
    public void bindActivities(String value, int type) {
        // Picks the first enabled feature as the next step. Opportunities come first, and their
        // callback continues the chain.
        if (featuresHelper.hasShowOrders()) {
            companyDetailsPresenter.fetchOpportunitiesValue(account.getId(), false);
        } else if (featuresHelper.hasShowSubscriptions()) {
            // account may be null here, so accountId is used in its place.
            companyDetailsPresenter.fetchAgreementsValue(account != null ? account.getId() : accountId, featuresHelper.showContributionMarginByDefault());
        } else if (featuresHelper.hasCompanyRelations()) {
            companyDetailsPresenter.fetchRelations(account.getId());
        } else if (featuresHelper.hasShowDocuments() || featuresHelper.hasShowEsigns()) {
            companyDetailsPresenter.fetchUploadedDocuments(account.getId());
        }

        if (toggleInfoRow(tasksRow, value)) {
            // A "0" value always gets the zero colour, whatever its type.
            if (value.equalsIgnoreCase("0")) {
                tasksValue.setTextColor(getResources().getColor(R.color.company_card_tab_value_zero));
            } else if (type == 1) {
                tasksValue.setTextColor(getResources().getColor(R.color.Alert_main_100));
            } else if (type == 2) {
                tasksValue.setTextColor(getResources().getColor(R.color.Highlight_main_100));
            } else if (type == 3) { //since
                tasksValue.setTextColor(getResources().getColor(R.color.company_card_tab_value_since));
            }
            tasksValue.setText(value);
        }
    }

    @Override
    public void bindOpportunities(String value, int type, boolean isFromActivityResult) {
        // When refreshing after an activity result, the chain is not restarted, so later counters
        // are not fetched twice.
        if (!isFromActivityResult) {
            companyDetailsPresenter.fetchValueAllOrderLastYear(account.getId(), false, featuresHelper.showContributionMarginByDefault());
        }
        if (toggleInfoRow(opportunitiesRow, value)) {
            if (type == 5) {
                opportunitiesValue.setTextColor(getResources().getColor(R.color.Alert_main_100));
            } else if (type == 4) {
                opportunitiesValue.setTextColor(getResources().getColor(R.color.Filter_highlight_100));
            } else if (type == 6) {
                opportunitiesValue.setTextColor(getResources().getColor(R.color.company_card_tab_value_since));
            } else if (type == 7) {
                opportunitiesValue.setTextColor(getResources().getColor(R.color.company_card_tab_value_zero));
            }
            // Types 4 and 5 are amounts: the currency is added as HTML superscript, so the text
            // must go through Html.fromHtml.
            if (type == 4 ||
                    type == 5) {
                value = value + " ".concat("<sup>").concat(AppUtils.getCurrency()).concat("</sup>");
                opportunitiesValue.setText(Html.fromHtml(value));
            } else {
                opportunitiesValue.setText(value);
            }
        }
    }

    @Override
    public void bindOrders(String value, int type, boolean isFromActivityResult) {
        // Same rule as in bindOpportunities. On the normal path, this picks the next counter, or
        // ends the chain with onTabValuesLoaded when no later feature is enabled.
        if (!isFromActivityResult) {
            if (featuresHelper.hasShowSubscriptions()) {
                companyDetailsPresenter.fetchAgreementsValue(account != null ? account.getId() : accountId, featuresHelper.showContributionMarginByDefault());
            } else if (featuresHelper.hasCompanyRelations()) {
                companyDetailsPresenter.fetchRelations(account.getId());
            } else if (featuresHelper.hasShowDocuments() || featuresHelper.hasShowEsigns()) {
                companyDetailsPresenter.fetchUploadedDocuments(account.getId());
            } else {
                onTabValuesLoaded();
            }
        }
        if (toggleInfoRow(ordersRow, value)) {
            // Types 8 and 10 are amounts and get the superscript currency. Types 9 and 11 are
            // shown as plain text.
            if (type == 8) {
                ordersValue.setTextColor(getResources().getColor(R.color.Background_K_100));
                value = value + " ".concat("<sup>").concat(AppUtils.getCurrency()).concat("</sup>");
                ordersValue.setText(Html.fromHtml(value));
            } else if (type == 9) {
                ordersValue.setTextColor(getResources().getColor(R.color.company_card_tab_value_since));
                ordersValue.setText(value);
            } else if (type == 11) {
                ordersValue.setTextColor(getResources().getColor(R.color.company_card_tab_value_zero));
                ordersValue.setText(value);
            } else if (type == 10) {
                ordersValue.setTextColor(getResources().getColor(R.color.Background_K_100));
                value = value + " ".concat("<sup>").concat(AppUtils.getCurrency()).concat("</sup>");
                ordersValue.setText(Html.fromHtml(value));
            }
        }
    }

    @Override
    public void bindAgreements(String value, int type) {
        // Continues the chain with relations, then documents. If neither is enabled, it ends with
        // onTabValuesLoaded.
        if (featuresHelper.hasCompanyRelations()) {
            companyDetailsPresenter.fetchRelations(account.getId());
        } else if (featuresHelper.hasShowDocuments() || featuresHelper.hasShowEsigns()) {
            companyDetailsPresenter.fetchUploadedDocuments(account.getId());
        } else {
            onTabValuesLoaded();
        }

        if (type == 12) {
            // For type 12 the value must be a plain number. A non-numeric string makes parseDouble
            // throw NumberFormatException.
            double parsedValue = Double.parseDouble(value);
            // Example: a yearly value of 12000 becomes 1000 per month when the sales model is
            // recurring but not annual.
            if (featuresHelper.isRecurringRevenueSalesModel() && !featuresHelper.isAnnualRecurringRevenue()) {
                // divide value by 12 to calculate the monthly recurring revenue
                parsedValue /= 12;
            }
            value = NumberFormatUtils.formatValue(parsedValue, AppUtils.getDefaultLocaleString(), true);
        }

        if (toggleInfoRow(subscriptionsRow, value)) {
            // For type 12 this compares the already formatted string, not the raw value.
            if (value.equalsIgnoreCase("0")) {
                subscriptionsValue.setText(value);
                subscriptionsValue.setTextColor(getResources().getColor(R.color.company_card_tab_value_zero));
            } else if (type == 12) {
                subscriptionsValue.setText(Html.fromHtml(value + " ".concat("<sup>").concat(AppUtils.getCurrency()).concat("</sup>")));
                subscriptionsValue.setTextColor(getResources().getColor(R.color.Background_K_100));
            } else if (type == 13) {
                subscriptionsValue.setText(value);
                subscriptionsValue.setTextColor(getResources().getColor(R.color.company_card_tab_value_since));
            }
        }
    }

    @Override
    public void bindRelations(int subsidiariesCount) {
        // Last link of the chain: documents if enabled, otherwise onTabValuesLoaded.
        if (featuresHelper.hasShowDocuments() || featuresHelper.hasShowEsigns()) {
            companyDetailsPresenter.fetchUploadedDocuments(accountId);
        } else {
            onTabValuesLoaded();
        }

        // A null connected-client list counts as 0. Example: 2 subsidiaries plus 3 connected
        // clients shows 5.
        int relationsCount = subsidiariesCount + (account.getConnectedClients() != null ? account.getConnectedClients().size() : 0);

        relationsValue.setTextColor(relationsCount > 0 ? ContextCompat.getColor(getContext(), R.color.black) : ContextCompat.getColor(getContext(), R.color.company_card_tab_value_zero));
        relationsValue.setText(String.valueOf(relationsCount));
    }

    @Override
    public void onCompanyUpdated(Account.Out.Data companyOut) {
        // Replaces the held account, so later requests and edits use the updated data.
        this.account = companyOut;
        companyView.bindData(companyOut);
        // An empty name leaves the previous toolbar title in place.
        if (!TextUtils.isEmpty(companyOut.getName())) {
            toolbarLabel.setText(companyOut.getName());
        }
        updateEditedItems();
        populateFabItems(companyOut.isActive());
        if (companyOut.isActive()) {
            setActiveLayout();
        } else {
            setInactiveLayout();
        }
        Utils.hideKeyboard(getContext(), getView());
    }

    @Override
    public void onCompanyDeleted(Account.Out.Data company) {
        // Leaves the screen after deletion, passing the presenter so its disposables are cleared.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "CompanyDetailsFragment", companyDetailsPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onAddPhoneNumber() {
        // The tracking event falls back to "no company name" when the account has no name.
        mixpanelManager.trackMiscIncrement("Add Company Number From Details", "# of Add Company Number From Details", "First Add Company Number From Details Clicked", account.getId(), !TextUtils.isEmpty(account.getName()) ? account.getName() : "no company name");

        Bundle args = new Bundle();
        // Passes the current phone number, which may be empty, together with the "add" hint. The
        // edit flow differs only in using the "enter" hint.
        args.putString("data_key_1", account.getPhone());
        args.putString("data_key_2", getString(R.string.add_phone_number));
        args.putBoolean("extra_company_edit_phone", true);
        // The wrapped result tells the receiving screen that this edit is the company phone. It
        // pairs with request code 321 in onActivityResult.
        args.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_COMPANY_PHONE));
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_edit_phone_number", args, fragmentInteractionCallback);
    }

    @Override
    public void onEditPhoneNumber() {
        mixpanelManager.trackMiscIncrement("Edit Company Number From Details", "# of Edit Company Number From Details", "First Edit Company Number From Details Clicked", account.getId(), !TextUtils.isEmpty(account.getName()) ? account.getName() : "no company name");

        Bundle args = new Bundle();
        args.putString("data_key_1", account.getPhone());
        args.putString("data_key_2", getString(R.string.enter_phone_number));
        args.putBoolean("extra_company_edit_phone", true);
        args.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_COMPANY_PHONE));
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_edit_phone_number", args, fragmentInteractionCallback);
    }
}
