package com.zalderen.ui.company.details;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.tasks.CompanyWebsites;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskCompanyCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.tasks.select.SelectType;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.FabView;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.parceler.Parcels;

/**
 * Company details screen. Every row click packs its arguments into a Bundle and hands an action
 * string to the host activity through TransactionUtils, so each action string and its extra keys
 * must match what the host reads.
 */
public class CompanyDetailsFragment extends BaseFragment implements ICompanyDetailsView, TaskCompanyCallback,
        ScrollViewListener, CustomFieldView.OnCustomFieldClicked, TaskLinkCallback, TaskItemCallback,
        FabView.OnFabItemClickCallback {

    @BindView(R.id.company_industry_sic_content)
    TextView companyIndustrySicContent;
    @BindView(R.id.company_industry_sni_content)
    TextView companyIndustrySniContent;
    @BindView(R.id.company_industry_naics_content)
    TextView companyIndustryNaicsContent;
    @BindView(R.id.credit_rating_content)
    TextView creditRatingContent;
    @BindView(R.id.corporate_form_content)
    TextView corporateFormContent;
    @BindView(R.id.company_status_content)
    TextView companyStatusContent;
    @BindView(R.id.signals_title)
    TextView signalsTitle;
    @BindView(R.id.signals_description)
    TextView signalsDescription;
    @BindView(R.id.signals_add_button)
    LinearLayout signalsAddButton;
    @BindView(R.id.signals_holder)
    RelativeLayout signalsHolder;

    private Account.Out.Data account;
    private Account.In companyIn;
    /**
     * Holds the name of the custom field that last gained focus; it stays empty until some custom
     * field is focused.
     */
    private String clickedCustomFieldName = "";
    private EditedTaskResult editedTaskResult;
    private boolean isCompanyInSignals;
    private HashMap<String, Metadata_.Data.StandardField> standardFieldHashMap;
    private int accountId;

    @Inject
    CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor> companyDetailsPresenter;
    @Inject MixpanelManager mixpanelManager;

    @OnClick(R.id.rl_current_subscriptions_holder)
    public void onSubscriptionsRowClicked(){
        mixpanelManager.trackMiscIncrement("View Company Subscriptions",
                "# of View Company Subscriptions", "First View Company Subscriptions Clicked", account.getId(),
                !TextUtils.isEmpty(account.getName()) ? account.getName() : "no company name");
        Bundle extras = new Bundle();
        extras.putInt("extra_entity_id", accountId);
        if (account != null){
            extras.putString("extra_name", account.getName());
        }
        extras.putBoolean("extra_is_from_details", true);
        // Rows that open another company screen use the variant that also takes the presenter,
        // while the edit pickers further down use the plain variant.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_show_company_subscriptions", extras, companyDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.rl_related_companies_holder)
    public void onRelationsRowClicked(){
        mixpanelManager.trackMiscIncrement("View Company Relations",
                "# of View Company Relations", "First View Company Relations Clicked", account.getId(),
                !TextUtils.isEmpty(account.getName()) ? account.getName() : "no company name");
        Bundle extras = new Bundle();
        extras.putInt("extra_entity_id", account.getId());
        if (account != null){
            extras.putString("extra_name", account.getName());
        }
        extras.putString("extra_name", account.getName());
        extras.putParcelable("extra_connected_clients", Parcels.wrap(account.getConnectedClients()));
        extras.putBoolean("extra_is_from_details", true);
        TransactionUtils.sendActionToActivityAndClearDisposable("action_show_company_relations", extras, companyDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.signals_holder)
    public void onSignalsRowClicked() {
        // The first tap on a company not yet in signals adds it through the presenter and switches
        // the row to its "added" look at once, without waiting for a result. Any other tap opens
        // the signals screen instead.
        if (!isCompanyInSignals) {
            companyDetailsPresenter.fetchSignalsFilter();
            signalsTitle.setText(getString(R.string.signals_added));
            signalsDescription.setText(getString(R.string.account_managers_notifications));
            signalsAddButton.setVisibility(View.GONE);
            signalsHolder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            mixpanelManager.trackMiscIncrement("View Company Signals",
                    "# of View Company Signals", "First View Company Signals Clicked", account.getId(),
                    !TextUtils.isEmpty(account.getName()) ? account.getName() : "no company name");
            Bundle extras = new Bundle();
            // The signals screen receives only the id, under the generic "data_key_1" key.
            extras.putInt("data_key_1", accountId);
            TransactionUtils.sendActionToActivityAndClearDisposable("CompanyDetailsFragment.action_company_signals", extras, companyDetailsPresenter, fragmentInteractionCallback);
        }
    }

    @OnClick(R.id.select_parent_company_holder)
    public void onSelectParentCompanyHolder() {
        Bundle extras = new Bundle();
        extras.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY));
        extras.putBoolean("extra_is_parent_company", true);
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_select_company", extras, fragmentInteractionCallback);
    }

    @OnClick(R.id.select_phone_holder)
    public void onSelectPhoneHolder() {
        onEditPhoneNumber();
    }

    @OnClick(R.id.select_webpage_holder)
    public void onSelectWebpageHolder() {
        onEditWebsite(CompanyWebsites.COMPANY_WEBSITE);
    }

    @OnClick(R.id.about_holder)
    public void onAboutClicked() {
        Bundle extras = new Bundle();
        extras.putBoolean("extra_is_about", true);
        extras.putString("data_key_1", account.getAbout());
        extras.putString("data_key_2", getString(R.string.custom_field_enter_description));
        // This tags the returned text as the about field, so the result is applied to the right
        // property.
        extras.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_ABOUT));
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_about", extras, fragmentInteractionCallback);
    }

    @OnClick(R.id.rl_users_holder)
    public void onUserHolderClicked() {
        mixpanelManager.trackMiscIncrement("View Company Account Managers",
                "# of View Company Account Managers", "First View Company Account Managers Clicked", account.getId(),
                !TextUtils.isEmpty(account.getName()) ? account.getName() : "no company name");
        // Only accounts that allow user edits open the picker; all others get a toast and nothing
        // is sent.
        if (account != null && account.isUserEditable()) {
            Bundle extras = new Bundle();
            // The user list is attached only when it has entries, so the picker can see no
            // "extra_user_list" key at all.
            if (!AppUtils.isNullOrEmpty(account.getUsers())) {
                extras.putParcelable("extra_user_list", Parcels.wrap(account.getUsers()));
            }
            TransactionUtils.sendActionToActivity("action_users_select", extras, fragmentInteractionCallback);
        } else {
            Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.campaign_type_holder)
    public void onCampaignHolderClicked() {
        Bundle extras = new Bundle();
        extras.putParcelable("extra_select_type", Parcels.wrap(SelectType.PROJECT));
        extras.putParcelable("extra_company", Parcels.wrap(account));
        // Campaigns allow several selections, unlike the single-choice pickers here.
        extras.putBoolean("extra_is_campaign_selection_multiple", true);
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_campaign_type", extras, fragmentInteractionCallback);
    }

    @OnClick(R.id.category_holder)
    public void onCategoryHolderClicked() {
        Bundle extras = new Bundle();
        extras.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY_CATEGORY));
        extras.putParcelable("extra_company_category_list", Parcels.wrap(account.getCategories()));
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_client_category_type", extras, fragmentInteractionCallback);
    }

    @OnClick(R.id.notes_holder)
    public void onNotesHolderClicked() {
        Bundle extras = new Bundle();
        extras.putString("data_key_1", account.getNotes());
        extras.putString("data_key_2", getString(R.string.activity_notes));
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_notes_details", extras, fragmentInteractionCallback);
    }

    @OnClick(R.id.founded_holder)
    public void onCompanyFoundedHolderClicked() {
        // With no registration date, the picker opens on the current date. Both branches are cast
        // to Object so that either value goes through the single DateTime(Object) constructor.
        DateTime date = new DateTime(account.getRegistrationDate() != null ? (Object) account.getRegistrationDate() : (Object) DateUtils.getDate());
        // The pattern gives a four-digit year followed by a two-digit month and a two-digit day,
        // separated by dashes.
        String dateAsString = date.toString("yyyy-MM-dd", AppUtils.getDefaultLocale());
        Bundle extras = new Bundle();
        extras.putString("extra_date", dateAsString);
        extras.putBoolean("extra_is_date_only", true);
        // These flags open a date-only picker with no time part.
        extras.putBoolean("extra_should_show_both_date_and_time", false);
        extras.putBoolean("extra_is_date_for_appointment_as_task", false);
        extras.putBoolean("extra_is_time_optional", true);
        TransactionUtils.sendActionToActivity("action_edit_date", extras, fragmentInteractionCallback);
    }

    @OnClick(R.id.status_holder)
    public void onStatusHolderClicked() {
        Bundle extras = new Bundle();
        // The map is keyed by standard field type names. The same name is also passed in
        // "extra_standard_field_type", so the map key and the type string must stay identical.
        extras.putParcelable("extra_standard_field", Parcels.wrap(standardFieldHashMap.get("Status")));
        // The text currently shown on the row is passed as the current selection.
        extras.putString("extra_standard_field_name", companyStatusContent.getText().toString());
        extras.putParcelable("extra_select_type", Parcels.wrap(SelectType.STANDARD_FIELD));
        extras.putString("extra_standard_field_type", "Status");
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_standard_field", extras, fragmentInteractionCallback);
    }

    @OnClick(R.id.journey_holder)
    public void onJourneyClicked() {
        Bundle extras = new Bundle();
        extras.putParcelable("extra_select_type", Parcels.wrap(SelectType.JOURNEY));
        extras.putString("extra_selected_value", account.getJourneyStep());
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_select_journey", extras, fragmentInteractionCallback);
    }

    @OnClick(R.id.sni_holder)
    public void onSniHolderClicked() {
        Bundle extras = new Bundle();
        // All standard-field rows share one action. Only the map key, the type string and the
        // source text view differ between them.
        extras.putParcelable("extra_standard_field", Parcels.wrap(standardFieldHashMap.get("SniCode")));
        extras.putString("extra_standard_field_name", companyIndustrySniContent.getText().toString());
        extras.putParcelable("extra_select_type", Parcels.wrap(SelectType.STANDARD_FIELD));
        extras.putString("extra_standard_field_type", "SniCode");
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_standard_field", extras, fragmentInteractionCallback);
    }

    @OnClick(R.id.sic_holder)
    public void onSicHolderClicked() {
        Bundle extras = new Bundle();
        extras.putParcelable("extra_standard_field", Parcels.wrap(standardFieldHashMap.get("SicCode")));
        extras.putString("extra_standard_field_name", companyIndustrySicContent.getText().toString());
        extras.putParcelable("extra_select_type", Parcels.wrap(SelectType.STANDARD_FIELD));
        extras.putString("extra_standard_field_type", "SicCode");
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_standard_field", extras, fragmentInteractionCallback);
    }

    @OnClick(R.id.naics_holder)
    public void onNaicsHolderClicked() {
        Bundle extras = new Bundle();
        extras.putParcelable("extra_standard_field", Parcels.wrap(standardFieldHashMap.get("NaicsCode")));
        extras.putString("extra_standard_field_name", companyIndustryNaicsContent.getText().toString());
        extras.putParcelable("extra_select_type", Parcels.wrap(SelectType.STANDARD_FIELD));
        extras.putString("extra_standard_field_type", "NaicsCode");
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_standard_field", extras, fragmentInteractionCallback);
    }

    @OnClick(R.id.credit_rating_holder)
    public void onCreditRatingHolderClicked() {
        Bundle extras = new Bundle();
        extras.putParcelable("extra_standard_field", Parcels.wrap(standardFieldHashMap.get("CreditRating")));
        extras.putString("extra_standard_field_name", creditRatingContent.getText().toString());
        extras.putParcelable("extra_select_type", Parcels.wrap(SelectType.STANDARD_FIELD));
        extras.putString("extra_standard_field_type", "CreditRating");
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_standard_field", extras, fragmentInteractionCallback);
    }

    @OnClick(R.id.corporate_form_holder)
    public void onCorporateFormHolderClicked() {
        Bundle extras = new Bundle();
        extras.putParcelable("extra_standard_field", Parcels.wrap(standardFieldHashMap.get("CompanyForm")));
        extras.putString("extra_standard_field_name", corporateFormContent.getText().toString());
        extras.putParcelable("extra_select_type", Parcels.wrap(SelectType.STANDARD_FIELD));
        extras.putString("extra_standard_field_type", "CompanyForm");
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_standard_field", extras, fragmentInteractionCallback);
    }

    @OnClick(R.id.company_map)
    public void onAddressHolderClicked() {
        mixpanelManager.trackMiscIncrement("View Company Location",
                "# of View Company Locations", "First View Company Location Clicked", account.getId(),
                !TextUtils.isEmpty(account.getName()) ? account.getName() : "no company name");
        Bundle extras = new Bundle();
        extras.putBoolean("extra_is_user_editable", account.isUserEditable());
        extras.putBoolean("extra_is_user_removable", account.isUserRemovable());
        // This flag tells the address screen it was opened from a company's details to add an
        // address.
        extras.putBoolean("extra_add_address_from_company_without_address", true);
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_add_new_address", extras, fragmentInteractionCallback);
    }

    @OnClick(R.id.documents_holder)
    public void onDocumentsRowClicked() {
        mixpanelManager.trackMiscIncrement("View Company Documents",
                "# of View Company Documents", "First View Company Documents Clicked", account.getId(),
                !TextUtils.isEmpty(account.getName()) ? account.getName() : "no company name");
        Bundle extras = new Bundle();
        extras.putParcelable("extra_company", Parcels.wrap(account));
        extras.putBoolean("extra_is_company", true);
        TransactionUtils.sendActionToActivityAndClearDisposable("CompanyDetailsFragment.action_documents_company", extras, companyDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.show_more_activities)
    public void onShowMoreActivities() {
        Bundle extras = new Bundle();
        // The activities and events timelines receive the whole account under "data_key_1".
        extras.putParcelable("data_key_1", Parcels.wrap(account));
        TransactionUtils.sendActionToActivityAndClearDisposable("CompanyDetailsFragment.action_activities_company", extras, companyDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.show_more_events)
    public void onShowMoreEvents() {
        Bundle extras = new Bundle();
        extras.putParcelable("data_key_1", Parcels.wrap(account));
        TransactionUtils.sendActionToActivityAndClearDisposable("CompanyDetailsFragment.action_company_events_timeline", extras, companyDetailsPresenter, fragmentInteractionCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent event) {
        // Any drawer event received while this fragment is subscribed locks the drawers. It is
        // delivered on the main thread because it touches the UI.
        AppUtils.lockDrawers(true, this);
    }

    public CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor> getCompanyDetailsPresenter() {
        return companyDetailsPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_details;
    }

    /**
     * This screen takes no action for this callback.
     */
    @Override
    public void onQuestionMarkClicked(String message) {

    }

    /**
     * This screen takes no action for this callback.
     */
    @Override
    public void onTabValuesLoaded() {

    }

    /**
     * Saves a custom field when its input loses focus with a value that differs from the one it
     * had when focus was gained.
     */
    private class CustomFieldFocusListener implements View.OnFocusChangeListener {

        CustomFieldParcel customField;
        CustomFieldView childCustomField;
        String initialValue;

        public CustomFieldFocusListener(CustomFieldParcel customField, CustomFieldView childCustomField) {
            this.customField = customField;
            this.childCustomField = childCustomField;
            // The baseline is taken when the listener is built and refreshed on every focus gain.
            initialValue = childCustomField.getFieldInput().getText().toString();
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Losing focus with unchanged text goes to the else branch, where nothing happens
            // because hasFocus is false.
            if (!hasFocus && !initialValue.equals(childCustomField.getFieldInput().getText().toString())) {
                // An empty value is accepted only for fields that are not obligatory.
                if (!childCustomField.getFieldInput().getText().toString().isEmpty() || !childCustomField.getCustomField().isObligatoryField()) {
                    // Email and link checks apply only to non-empty values. An invalid value shows
                    // an error on the input and is not saved.
                    if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) &&
                            !childCustomField.getFieldInput().getText().toString().isEmpty() &&
                            !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) &&
                            !childCustomField.getFieldInput().getText().toString().isEmpty() &&
                            !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                    } else if (!(childCustomField.getFieldInput().getText().toString().equalsIgnoreCase(customField.getDefaultValue()))){
                        // The stored default is updated before the request so it becomes the value
                        // restored when an obligatory field is emptied later.
                        customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                        // This marks the pending update as a custom-field edit for when the result
                        // comes back.
                        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                        // A fresh request is built from the account on each edit, carrying only
                        // this one custom field.
                        companyIn = new Account.In(account);
                        ListCustomField listCustomField = new ListCustomField(getContext());
                        companyIn.setCustom(listCustomField.getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
                        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                    }
                } else {
                    // an emptied obligatory field falls back to its previous value
                    childCustomField.getFieldInput().setText(customField.getDefaultValue());
                }
            } else {
                if (hasFocus) {
                    // The baseline is reset on every focus gain, so the next blur compares against
                    // the value present when editing began.
                    initialValue = childCustomField.getFieldInput().getText().toString();
                    clickedCustomFieldName = customField.getName();
                    childCustomField.changeColorsWhenInputFocused();
                }
            }
        }
    }
}
