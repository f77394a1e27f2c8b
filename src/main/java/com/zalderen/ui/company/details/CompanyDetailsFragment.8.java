package com.zalderen.ui.company.details;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.StandardField;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.company.address.AddressAdapter;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskCompanyCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.web_view.WebViewActivity;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.FabView;
import com.zalderen.util.custom_views.Screen;
import com.zalderen.util.font.AndroidUtils;
import java.util.List;

import javax.inject.Inject;
import org.joda.time.DateTime;
import org.parceler.Parcels;

/**
 * Company details screen. It shows the account's standard fields, notes, addresses and turnover,
 * and handles the results coming back from the editors it opens. Every handler rebuilds companyIn
 * from account before changing one field.
 */
public class CompanyDetailsFragment extends BaseFragment implements ICompanyDetailsView, TaskCompanyCallback, ScrollViewListener, CustomFieldView.OnCustomFieldClicked,
        TaskLinkCallback, TaskItemCallback, FabView.OnFabItemClickCallback {

    @Inject CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor> companyDetailsPresenter;
    @Inject MixpanelManager mixpanelManager;
    @BindView(R.id.corporate_form_content) TextView corporateFormContent;
    @BindView(R.id.credit_rating_content) TextView creditRatingContent;
    @BindView(R.id.company_founded_content) TextView companyFoundedContent;
    @BindView(R.id.company_status_content) TextView companyStatusContent;
    @BindView(R.id.category_content) TextView categoryContent;
    @BindView(R.id.company_industry_naics_content) TextView companyIndustryNaicsContent;
    @BindView(R.id.company_industry_sic_content) TextView companyIndustrySicContent;
    @BindView(R.id.company_industry_sni_content) TextView companyIndustrySniContent;
    @BindView(R.id.et_company_profit) EditText etCompanyProfit;
    @BindView(R.id.et_turnover) EditText etTurnover;
    @BindView(R.id.address_holder) ConstraintLayout addressHolder;
    @BindView(R.id.location_holder) RelativeLayout locationHolder;
    @BindView(R.id.notes_value) TextView notesValue;
    @BindView(R.id.location_separator) View locationSeparator;
    @BindView(R.id.address_pager) ViewPager addressPager;

    private Account.In companyIn;
    private AddressAdapter addressAdapter;
    private Account.Out.Data account;
    private BottomActionsFragment taskFragment;
    private EditedTaskResult editedTaskResult;
    private String clickedCustomFieldName = "";
    private List<Account.Address> addressList;
    private FeaturesHelper featuresHelper;

    /**
     * Handles the category selection that comes back from the picker
     */
    private void onCompanyCategoryResult(Intent data) {
        Bundle bundle = data.getExtras();

        List<Category> selectedCategoryList = Parcels.unwrap(bundle.getParcelable("extra_company_category_list"));
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));

        // companyIn is replaced on every result rather than reused, so an edit held in it earlier
        // is dropped unless it was also written into account.
        companyIn = new Account.In(account);
        companyIn.setCategories(selectedCategoryList);

        // A null or empty selection shows the no_category text, but the update is still sent with
        // that selection.
        if (companyIn.getCategories() != null && !companyIn.getCategories().isEmpty()) {
            if (companyIn.getCategories().size() > 1) {
                //set first category added and number of remaining selected categories
                categoryContent.setText(companyIn.getCategories().get(0).getName().concat(" ".concat("+ ").concat(String.valueOf(companyIn.getCategories().size() - 1))));
            } else {
                //set only the first and only category added
                categoryContent.setText(companyIn.getCategories().get(0).getName());
            }
        } else {
            categoryContent.setText(getString(R.string.no_category));
        }

        // The label is set before the update is sent, so the screen shows the choice without
        // waiting for the server.
        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
    }

    /**
     * Applies the note the user edited back to the company
     */
    private void onNoteResult(Intent data) {
        String noteResult = data.getStringExtra("result");
        Bundle bundle = data.getExtras();
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));

        companyIn = new Account.In(account);
        companyIn.setNotes(noteResult);
        notesValue.setText(companyIn.getNotes());

        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
    }

    /**
     * Formats the picked date for the registration field
     */
    private void onDateResult(Intent data) {
        Bundle bundle = data.getExtras();
        String date = bundle.getString("extra_date");

        editedTaskResult = EditedTaskResult.RESULT_STANDARD_FIELD;
        companyIn = new Account.In(account);
        companyIn.setRegistrationDate(date);
        // The picked string has to parse with Joda's DateTime.parse, otherwise an exception is
        // thrown and neither the label nor the company is updated. It is shown as day without
        // leading zero, abbreviated month and four-digit year, in the default locale.
        String formattedDate = DateUtils.dateToString(DateTime.parse(companyIn.getRegistrationDate()).toDate(), "d MMM yyyy", AppUtils.getDefaultLocaleString());
        companyFoundedContent.setText(formattedDate);
        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
    }

    /**
     * Apply new standard field value to update company and refresh UI
     */
    private void onStandardFieldResult(Intent data) {
        Bundle bundle = data.getExtras();
        StandardField standardField = Parcels.unwrap(bundle.getParcelable("extra_standard_field"));
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        // The field type string chooses which company property and which label receive the picked
        // id and name.
        resolveStandardFieldType(standardField.getType(), standardField);
    }

    /**
     * Sync the linkedIn profile assignment back to the company
     */
    private void onLinkedInProfileResult(Intent data) {
        Bundle bundle = data.getExtras();
        // editedTaskResult has to be set before updateEditedItems runs, because a null value there
        // sends no update at all.
        editedTaskResult = EditedTaskResult.RESULT_SEARCH_LINKEDIN;
        String linkedInId = bundle.getString("extra_link");

        companyIn = new Account.In(account);
        companyIn.setLinkedin(linkedInId);
        updateEditedItems();
    }

    /**
     * Handles the about text change coming back from the edit screen
     */
    private void onAboutResult(Intent data) {
        Bundle bundle = data.getExtras();
        editedTaskResult = EditedTaskResult.RESULT_ABOUT;

        String about = bundle.getString("extra_about");
        // account itself is changed as well, because the RESULT_ABOUT branch redraws from
        // account.getAbout(), not from companyIn.
        account.setAbout(about);

        companyIn = new Account.In(account);
        companyIn.setAbout(about);
        updateEditedItems();
    }

    /**
     * Sets the chosen standard field value into the company model and update view
     * by the appropriate field type
     */
    private void resolveStandardFieldType(String standardFieldType, StandardField standardField) {
        companyIn = new Account.In(account);

        // A type that matches no case leaves companyIn as a plain copy of account, and line 219
        // still sends it. A null type throws from the String switch.
        switch (standardFieldType) {
            case "Status": {
                companyIn.setStatus(standardField.getId());
                companyStatusContent.setText(standardField.getName());
                break;
            }
            case "CreditRating": {
                companyIn.setCreditRating(standardField.getId());
                creditRatingContent.setText(standardField.getName());
                break;
            }
            case "SicCode": {
                companyIn.setSicCode(standardField.getId());
                companyIndustrySicContent.setText(standardField.getName());
                break;
            }
            case "SniCode": {
                companyIn.setSniCode(standardField.getId());
                companyIndustrySniContent.setText(standardField.getName());
                break;
            }
            case "NaicsCode": {
                companyIn.setNaicsCode(standardField.getId());
                companyIndustryNaicsContent.setText(standardField.getName());
                break;
            }
            case "CompanyForm": {
                companyIn.setCompanyForm(standardField.getId());
                corporateFormContent.setText(standardField.getName());
                break;
            }
        }

        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
    }

    /**
     * Refreshes the relevant view according to what the user edited on the task screen
     */
    private void updateEditedItems() {
        // With no edited result nothing is refreshed and no update is sent.
        if(editedTaskResult != null){
            switch (editedTaskResult) {
                case RESULT_EDIT_COMPANY_PHONE: {
                    initContactLinks(account);
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                    Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.phone)), Toast.LENGTH_LONG).show();
                    break;
                }
                case RESULT_EDIT_WEBSITE: {
                    initContactLinks(account);
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                    Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.website)), Toast.LENGTH_LONG).show();
                    break;
                }
                case RESULT_ABOUT: {
                    initAbout(account.getAbout());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                    Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.companyCard_standardField_about)), Toast.LENGTH_LONG).show();
                    break;
                }
                // The address list is cleared and refilled in place, and a new adapter is built so
                // the pager picks up the new addresses.
                case RESULT_NEW_ADDRESS: {
                    // A null or empty address list hides the location holder instead of building
                    // the pager.
                    if(account.getAddresses() != null && !account.getAddresses().isEmpty()){
                        locationHolder.setVisibility(View.VISIBLE);
                        locationSeparator.setVisibility(View.VISIBLE);

                        addressList.clear();
                        addressList.addAll(account.getAddresses());
                        addressAdapter = new AddressAdapter(getChildFragmentManager(), addressList, false);
                        addressPager.setAdapter(addressAdapter);

                        initOrHideTabDots();
                        addressHolder.setVisibility(View.GONE);
                    }else{
                        locationHolder.setVisibility(View.GONE);
                        locationSeparator.setVisibility(View.VISIBLE);
                    }

                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                    break;
                }
                case RESULT_CUSTOM_FIELD: {
                    // Custom field edits refetch the fields instead of sending companyIn. The
                    // toast uses clickedCustomFieldName, which starts as an empty string.
                    companyDetailsPresenter.fetchCustomFields(account.getCustom(), false);
                    Toast.makeText(getContext(), String.format(getString(R.string.custom_field_changed), clickedCustomFieldName), Toast.LENGTH_LONG).show();
                    break;
                }
                case RESULT_SEARCH_LINKEDIN: {
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                    Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.linkedin)), Toast.LENGTH_LONG).show();
                    break;
                }
                // The Facebook, LinkedIn and Twitter update results only show a toast; no company
                // update is sent from here.
                case RESULT_FACEBOOK_UPDATE: {
                    Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.facebook)), Toast.LENGTH_LONG).show();
                    break;
                }
                case RESULT_LINKEDIN_UPDATE: {
                    Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.linkedin)), Toast.LENGTH_LONG).show();
                    break;
                }
                case RESULT_TWITTER_UPDATE: {
                    Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.twitter)), Toast.LENGTH_LONG).show();
                    break;
                }
            }

            // Cleared after handling so a later call does not repeat the refresh, the update or
            // the toast.
            editedTaskResult = null;
        }
    }

    /**
     * Opens the upload file dialog
     */
    private void onUploadDocument() {
        Bundle bundle = new Bundle();
        // The two flags mark this as a company, not a contact, and open the documents screen in
        // upload mode.
        bundle.putParcelable("extra_company", Parcels.wrap(account));
        bundle.putBoolean("extra_is_company", true);
        bundle.putBoolean("extra_is_file_upload", true);
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_documents_company", bundle, fragmentInteractionCallback);
    }

    /**
     * Opens the assign user screen
     */
    private void onAssignUser() {
        Bundle bundle = new Bundle();

        // The client id and name go both as plain extras and inside a LeadModel.Data, so the
        // receiver can read either form.
        bundle.putInt("extra_lead_client_id", account.getId());
        bundle.putString("extra_lead_client_name", account.getName());

        LeadModel.Data lead = new LeadModel.Data();
        lead.setClientId(account.getId());
        lead.setClientName(account.getName());
        bundle.putParcelable("extra_lead_model", Parcels.wrap(lead));

        TransactionUtils.sendActionToActivity("action_assign_lead", bundle, fragmentInteractionCallback);
    }

    /**
     * opens the create new dialog fragment
     */
    private void onAddCompanyData() {
        Bundle bundle = new Bundle();

        bundle.putString("data_key_1", "CreateAccountSearchFragment");
        bundle.putInt("extra_company_id", account.getId());
        bundle.putString("extra_name", account.getName());
        bundle.putBoolean("extra_is_add_more_company_information", true);

        TransactionUtils.sendActionToActivity("CreateNewDialogFragment.action_create_new_clicked", bundle, fragmentInteractionCallback);
    }

    /**
     * Opens the LinkedIn app when installed, otherwise opens the link in a web view
     */
    private void openLinkedinLink(String link) {
        // The LinkedIn app package name comes from a string resource. Only when that package is
        // installed is the action handed to the activity; otherwise the link opens in a web view.
        if (AndroidUtils.isPackageInstalled(getString(R.string.linked_in_package), getContext())) {
            TransactionUtils.sendActionToActivity("action_open_linked_in_details", getClass().getSimpleName(), fragmentInteractionCallback);
        } else {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("title", account.getName());
            intent.putExtra("url", link);
            // Request code 328 is shared with searchLinkedin, so both web view results come back
            // under the same code.
            startActivityForResult(intent, 328);
        }
    }

    /**
     * Opens linkedin search activity
     */
    private void searchLinkedin() {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("title", account.getName());
        // The search URL is the search link resource followed directly by the company name.
        intent.putExtra("url", getString(R.string.search_company_linkedin_link) + account.getName());
        startActivityForResult(intent, 328);
    }

    /**
     * Checks if the input pattern is a web url. Displays the error message if it doesn't
     * @return true if the pattern is a web url
     */
    private boolean checkIfWebPattern(EditText etWebsite, View websiteLine) {
        // Empty text counts as valid: the error line is hidden and true is returned, so the field
        // may be left blank.
        boolean validWebUrl = Patterns.WEB_URL.matcher(etWebsite.getText().toString()).matches();
        if(!etWebsite.getText().toString().isEmpty() && !validWebUrl) {
            websiteLine.setVisibility(View.VISIBLE);
            return false;
        } else {
            websiteLine.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Adds a red star at the str first index
     */
    private SpannableString createRequiredText(String str) {
        SpannableString spannableString = new SpannableString("* ".concat(str));
        // The span covers index 0 to 1 only, so only the star is red, e.g. "Name" becomes "* Name"
        // with a red "*".
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Triggers the order values based on the selected sales model
     */
    private void fetchOrdersValue(){
        // Recurring revenue accounts load RR change stats; all others load last year's order
        // value, with contribution margin shown as the features helper says.
        if(featuresHelper.isRecurringRevenueSalesModel()){
            companyDetailsPresenter.fetchRrChangesStats(account.getId(), true);
        }else{
            companyDetailsPresenter.fetchValueAllOrderLastYear(account.getId(), true, featuresHelper.showContributionMarginByDefault());
        }
    }

    /**
     * Builds a screen for the given fragment class and arguments
     */
    private Screen provideScreen(Class<? extends BaseFragment> fragmentClass, Bundle data, int position){
        return new Screen(fragmentClass, data, position);
    }

    /**
     * Formats and display the turnover value
     */
    private void formatTurnoverInputValue(long turnover){
        // Zero or negative turnover leaves the field empty. Otherwise it shows the formatted
        // value, the empty_space string and the order currency for the account's currency.
        if(turnover > 0){
            etTurnover.setText(NumberFormatUtils.formatValue(turnover, AppUtils.getDefaultLocaleString(), false).concat(getString(R.string.empty_space).concat(AppUtils.getCurrencyForOrder(account.getCurrency()))));
        }else{
            etTurnover.setText("");
        }
    }

    /**
     * Format and display the profit value
     */
    private void formatProfitInputValue(String profit){
        // profit must not be null. An empty string blanks the field, while "0" is still shown
        // formatted, unlike turnover. Text that Double.parseDouble cannot read throws
        // NumberFormatException.
        if(!profit.isEmpty()){
            etCompanyProfit.setText(NumberFormatUtils.formatValue(Double.parseDouble(profit), AppUtils.getDefaultLocaleString(), false).concat(getString(R.string.empty_space).concat(AppUtils.getCurrencyForOrder(account.getCurrency()))));
        }else{
            etCompanyProfit.setText("");
        }
    }

    @OnClick(R.id.back_action)
    public void onBtnBack() {
        // Going back uses the call that also receives the presenter, like the row clicks, unlike
        // the icon actions.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", CompanyDetailsFragment.class.getSimpleName(), companyDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.tv_show_more)
    public void onShowMore() {
        toggleShowMore();
    }

    @OnClick(R.id.more_icon_holder)
    public void onActionMoreClicked(){
        // taskFragment is replaced on each tap, and this fragment is passed as the callback for
        // the chosen action.
        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.moreActionsCompany(getContext(), account), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    @OnClick(R.id.contact_row)
    public void onContactRowClicked(){
        // TextUtils.isEmpty covers both null and empty names, so tracking always gets a name or
        // the "no company name" fallback.
        mixpanelManager.trackMiscIncrement("View Company Contacts", "# of View Company Contacts", "First View Company Contacts Clicked", account.getId(),
                !TextUtils.isEmpty(account.getName()) ? account.getName() : "no company name");
        Bundle data = new Bundle();
        // The whole account is wrapped with Parceler under data_key_1 for the contacts screen; the
        // tasks, opportunities and orders rows do the same.
        data.putParcelable("data_key_1", Parcels.wrap(account));
        TransactionUtils.sendActionToActivityAndClearDisposable("CompanyDetailsFragment.action_contacts_company", data, companyDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.tasks_row)
    public void onTasksRowClicked(){
        mixpanelManager.trackMiscIncrement("View Company Tasks", "# of View Company Tasks", "First View Company Tasks Clicked", account.getId(),
                !TextUtils.isEmpty(account.getName()) ? account.getName() : "no company name");
        Bundle data = new Bundle();
        data.putParcelable("data_key_1", Parcels.wrap(account));
        TransactionUtils.sendActionToActivityAndClearDisposable("CompanyDetailsFragment.action_activities_company", data, companyDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.opportunities_row)
    public void onOpportunitiesRowClicked(){
        mixpanelManager.trackMiscIncrement("View Company Opportunities", "# of View Company Opportunities", "First View Company Opportunities Clicked", account.getId(),
                !TextUtils.isEmpty(account.getName()) ? account.getName() : "no company name");
        Bundle data = new Bundle();
        data.putParcelable("data_key_1", Parcels.wrap(account));
        TransactionUtils.sendActionToActivityAndClearDisposable("CompanyDetailsFragment.action_opportunities_company", data, companyDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.orders_row)
    public void onOrdersRowClicked(){
        mixpanelManager.trackMiscIncrement("View Company Orders", "# of View Company Orders", "First View Company Orders Clicked", account.getId(),
                !TextUtils.isEmpty(account.getName()) ? account.getName() : "no company name");
        Bundle data = new Bundle();
        data.putParcelable("data_key_1", Parcels.wrap(account));
        TransactionUtils.sendActionToActivityAndClearDisposable("CompanyDetailsFragment.action_orders_company", data, companyDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.icon_phone)
    void onIconPhoneClicked() {
        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.phoneOptionsCompany(getContext(), account), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    @OnClick(R.id.icon_website)
    void onIconWebsiteClicked() {
        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.companyWebsite(getContext(), account), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    @OnClick(R.id.icon_facebook)
    void onIconFacebookClicked() {
        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.companyFacebook(getContext(), account), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    @OnClick(R.id.icon_linkedin)
    void onIconLinkedinClicked() {
        // This is the only handler here that checks account for null. A null account or an empty
        // LinkedIn value shows the options for a company with no LinkedIn connection.
        boolean hasLinkedinConnection = account != null && !TextUtils.isEmpty(account.getLinkedin());

        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.linkedin(getContext(), hasLinkedinConnection), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    @OnClick(R.id.icon_google)
    void onIconGoogleClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("extra_account_name", account.getName());
        // Only the account name is passed to the Google details action.
        TransactionUtils.sendActionToActivity("action_open_google_details", getClass().getSimpleName(), bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.icon_twitter)
    void onIconTwitterClicked() {
        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.companyTwitter(getContext(), account), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }
}
