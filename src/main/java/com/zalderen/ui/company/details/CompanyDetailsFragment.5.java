package com.zalderen.ui.company.details;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.User;
import com.zalderen.managers.helper.DisabledLayoutHelper;
import com.zalderen.managers.helper.PhoneHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskCompanyCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.FabView;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import org.joda.time.DateTime;

/**
 * Company detail screen. It fills the standard and custom fields from one account and, when the
 * account is not user-editable, swaps every edit action for a "no permission" toast.
 */
public class CompanyDetailsFragment extends BaseFragment
        implements ICompanyDetailsView, TaskCompanyCallback, ScrollViewListener, CustomFieldView.OnCustomFieldClicked,
                   TaskLinkCallback, TaskItemCallback, FabView.OnFabItemClickCallback {

    @Inject
    CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor> companyDetailsPresenter;

    @BindView(R.id.webpage_holder)
    LinearLayout webPageHolder;

    @BindView(R.id.select_webpage_holder)
    ConstraintLayout selectWebpageHolder;
    @BindView(R.id.address_holder)
    ConstraintLayout addressHolder;
    @BindView(R.id.turnover_holder)
    ConstraintLayout turnoverHolder;
    @BindView(R.id.about_holder)
    LinearLayout aboutHolder;
    @BindView(R.id.select_about_holder)
    ConstraintLayout selectAboutHolder;
    @BindView(R.id.parent_company_holder)
    LinearLayout parentCompanyHolder;
    @BindView(R.id.select_parent_company_holder)
    ConstraintLayout selectParentCompanyHolder;
    @BindView(R.id.user_holder)
    ConstraintLayout userHolder;
    @BindView(R.id.category_holder)
    ConstraintLayout categoryHolder;
    @BindView(R.id.notes_holder)
    ConstraintLayout notesHolder;
    @BindView(R.id.company_founded_holder)
    ConstraintLayout companyFoundedHolder;
    @BindView(R.id.company_status_holder)
    ConstraintLayout companyStatusHolder;
    @BindView(R.id.company_profit_holder)
    ConstraintLayout companyProfitHolder;
    @BindView(R.id.company_industry_sni_holder)
    ConstraintLayout companyIndustrySniHolder;
    @BindView(R.id.company_industry_sic_holder)
    ConstraintLayout companyIndustrySicHolder;
    @BindView(R.id.company_industry_naics_holder)
    ConstraintLayout companyIndustryNaicsHolder;
    @BindView(R.id.org_no_holder)
    ConstraintLayout orgNoHolder;
    @BindView(R.id.campaign_holder)
    ConstraintLayout campaignHolder;
    @BindView(R.id.credit_rating_holder)
    ConstraintLayout creditRatingHolder;
    @BindView(R.id.corporate_form_holder)
    ConstraintLayout corporateFormHolder;
    @BindView(R.id.nbr_employees_holder)
    ConstraintLayout nbrEmployeesHolder;
    @BindView(R.id.facebook_holder)
    ConstraintLayout facebookHolder;
    @BindView(R.id.linkedin_holder)
    ConstraintLayout linkedinHolder;
    @BindView(R.id.twitter_holder)
    ConstraintLayout twitterHolder;
    @BindView(R.id.company_status_content)
    TextView companyStatusContent;
    @BindView(R.id.credit_rating_content)
    TextView creditRatingContent;
    @BindView(R.id.corporate_form_content)
    TextView corporateFormContent;
    @BindView(R.id.company_founded_content)
    TextView companyFoundedContent;
    @BindView(R.id.category_content)
    TextView categoryContent;
    @BindView(R.id.company_industry_sni_content)
    TextView companyIndustrySniContent;
    @BindView(R.id.company_industry_sic_content)
    TextView companyIndustrySicContent;
    @BindView(R.id.notes_value)
    TextView notesValue;
    @BindView(R.id.company_industry_naics_content)
    TextView companyIndustryNaicsContent;
    @BindView(R.id.user_value)
    TextView userValue;
    @BindView(R.id.et_company_profit)
    EditText etCompanyProfit;
    @BindView(R.id.et_org_no)
    EditText etOrgNo;
    @BindView(R.id.et_nbr_employees)
    EditText etNbrEmployees;
    @BindView(R.id.et_turnover)
    EditText etTurnover;
    @BindView(R.id.company_journey_content)
    TextView companyJourneyContent;
    @BindView(R.id.parent_company_content)
    TextView parentCompanyContent;
    @BindView(R.id.phone_holder)
    LinearLayout phoneHolder;
    @BindView(R.id.select_phone_holder)
    ConstraintLayout selectPhoneHolder;
    @BindView(R.id.phone_content)
    TextView phoneContent;
    @BindView(R.id.webpage_content)
    TextView webpageContent;
    @BindView(R.id.campaign_content)
    TextView campaignContent;
    @BindView(R.id.custom_field_holder)
    LinearLayout customFieldHolder;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_facebook)
    EditText etFacebook;
    @BindView(R.id.et_linkedin)
    EditText etLinkedin;
    @BindView(R.id.et_twitter)
    EditText etTwitter;
    @BindView(R.id.users_plus)
    TextView usersPlus;

    /**
     * Must be set before initStandardFields or disableEditingIfNoPermission runs; both read it
     * without a null check.
     */
    private Account.Out.Data account;
    /**
     * Keyed by standard field name. initStandardFields looks up "Status", "SniCode", "SicCode",
     * "NaicsCode", "CreditRating" and "CompanyForm", and a key must be present whenever the
     * account holds a value for that field.
     */
    private HashMap<String, Metadata_.Data.StandardField> standardFieldHashMap;
    /**
     * The three industry code flags only take effect when hasMigratedFields is true.
     */
    private boolean isSniCodeActive;
    private boolean isSicCodeActive;
    private boolean isNaicsCodeActive;
    private boolean hasMigratedFields;

    /**
     * Each row shows the stored value or a prompt string. Coded values (status, industry codes,
     * credit rating, company form) are not written here; the presenter is asked to resolve them
     * instead.
     */
    private void initStandardFields(){
        // With several users the first name is shown and the rest are counted in the "+N" badge.
        // The end margin is set only when the badge is hidden, including when there are no users.
        if(account.getUsers() != null && !account.getUsers().isEmpty()) {
            if (account.getUsers().size() > 1) {
                userValue.setText(account.getUsers().get(0).getName());
                // The badge is the empty_space resource, then "+", then the user count minus one.
                // Three users give "+2" after that prefix.
                usersPlus.setText(getString(R.string.empty_space).concat("+").concat(String.valueOf(account.getUsers().size() - 1)));
                usersPlus.setVisibility(View.VISIBLE);
            } else {
                userValue.setText(account.getUsers().get(0).getName());
                usersPlus.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) userValue.getLayoutParams();
                layoutParams.setMarginEnd(Utils.dpFromDimen(getContext(), R.dimen.date_field_right_select_padding_left));
                userValue.setLayoutParams(layoutParams);
            }
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) userValue.getLayoutParams();
            layoutParams.setMarginEnd(Utils.dpFromDimen(getContext(), R.dimen.date_field_right_select_padding_left));
            userValue.setLayoutParams(layoutParams);
        }

        // Parent name precedence: the linked parent account, then the Soliditet profile's parent
        // company name, then the select prompt.
        if(account.getParent() != null && !TextUtils.isEmpty(account.getParent().getName())) {
            parentCompanyContent.setText(account.getParent().getName());
        } else if (account.getSoliditet() != null && account.getSoliditet().getProfileData() != null && !TextUtils.isEmpty(account.getSoliditet().getProfileData().getParentCompanyName())) {
            parentCompanyContent.setText(account.getSoliditet().getProfileData().getParentCompanyName());
        } else {
            parentCompanyContent.setText(R.string.select_parent_company);
        }

        if (account.getPhone() != null && !TextUtils.isEmpty(account.getPhone())) {
            phoneContent.setText(PhoneHelper.getFormattedNationalPhoneNumber(getContext(), account.getPhone()));
        } else {
            phoneContent.setText(R.string.enter_phone_number);
        }

        if (account.getWebpage() != null && !TextUtils.isEmpty(account.getWebpage())) {
            webpageContent.setText(account.getWebpage());
        } else {
            webpageContent.setText(R.string.enter_website);
        }

        initAbout(account.getAbout());

        if(account.getProjects() != null && !account.getProjects().isEmpty()) {
            if (account.getProjects().size() > 1) {
                // Three projects named first "Acme" give "Acme + 2": name, " ", "+ ", then the
                // remaining count.
                campaignContent.setText(account.getProjects().get(0).getName().concat(" ".concat("+ ").concat(String.valueOf(account.getProjects().size() - 1))));
            } else {
                campaignContent.setText(account.getProjects().get(0).getName());
            }
        } else {
            campaignContent.setText(getString(R.string.no_campaign));
        }

        if (account.getCategories() != null && !account.getCategories().isEmpty()) {
            if (account.getCategories().size() > 1) {
                // Same pattern as campaigns. For example, two categories give "<first> + 1".
                categoryContent.setText(account.getCategories().get(0).getName().concat(" ".concat("+ ").concat(String.valueOf(account.getCategories().size() - 1))));
            } else {
                categoryContent.setText(account.getCategories().get(0).getName());
            }
        } else {
            categoryContent.setText(getString(R.string.no_category));
        }

        notesValue.setText(!TextUtils.isEmpty(account.getNotes()) ? account.getNotes() : getString(R.string.no_notes_available));

        if(!TextUtils.isEmpty(account.getRegistrationDate())) {
            // The registration date must be in a form DateTime.parse accepts. It is shown as, for
            // example, "5 Mar 2010" in the default locale.
            String formattedDate = DateUtils.dateToString(DateTime.parse(account.getRegistrationDate()).toDate(), "d MMM yyyy", AppUtils.getDefaultLocaleString());
            companyFoundedContent.setText(formattedDate);
        } else {
            companyFoundedContent.setText(R.string.select_a_value);
        }

        if(!TextUtils.isEmpty(account.getStatus())) {
            // The stored status is a key. The presenter resolves its display text against the
            // "Status" standard field in the current locale.
            companyDetailsPresenter.fetchSingleStandardFieldsValue(standardFieldHashMap.get("Status"), standardFieldHashMap.get("Status").getField(), Utils.getCurrentLocale(getContext()), account.getStatus());
        } else {
            companyStatusContent.setText(R.string.select_a_value);
        }

        if(!TextUtils.isEmpty(account.getProfit())) {
            // Profit must parse as a double, or this throws. The currency code is appended after
            // the empty_space resource.
            etCompanyProfit.setText(NumberFormatUtils.formatValue(Double.parseDouble(account.getProfit()), AppUtils.getDefaultLocaleString(), false).concat(getString(R.string.empty_space)).concat(AppUtils.getCurrencyForOrder(account.getCurrency())));
        } else {
            etCompanyProfit.setHint(R.string.custom_field_enter_description);
        }

        // The industry code rows become visible only here. Otherwise they keep the visibility set
        // in the layout.
        if(hasMigratedFields) {
            if (isSniCodeActive) {
                if(!TextUtils.isEmpty(account.getSniCode())) {
                    companyDetailsPresenter.fetchSingleStandardFieldsValue(standardFieldHashMap.get("SniCode"), standardFieldHashMap.get("SniCode").getField(), Utils.getCurrentLocale(getContext()), account.getSniCode());
                } else {
                    companyIndustrySniContent.setHint(R.string.select_a_value);
                }
                companyIndustrySniHolder.setVisibility(View.VISIBLE);
            }
            if (isSicCodeActive) {
                if(!TextUtils.isEmpty(account.getSicCode())) {
                    companyDetailsPresenter.fetchSingleStandardFieldsValue(standardFieldHashMap.get("SicCode"), standardFieldHashMap.get("SicCode").getField(), Utils.getCurrentLocale(getContext()), account.getSicCode());
                } else {
                    companyIndustrySicContent.setText(R.string.select_a_value);
                }
                companyIndustrySicHolder.setVisibility(View.VISIBLE);
            }
            if (isNaicsCodeActive) {
                if(!TextUtils.isEmpty(account.getNaicsCode())) {
                    companyDetailsPresenter.fetchSingleStandardFieldsValue(standardFieldHashMap.get("NaicsCode"), standardFieldHashMap.get("NaicsCode").getField(), Utils.getCurrentLocale(getContext()), account.getNaicsCode());
                } else {
                    companyIndustryNaicsContent.setText(R.string.select_a_value);
                }
                companyIndustryNaicsHolder.setVisibility(View.VISIBLE);
            }
        }

        if(!TextUtils.isEmpty(account.getOrgNo())) {
            etOrgNo.setText(account.getOrgNo());
        } else {
            etOrgNo.setHint(R.string.custom_field_enter_description);
        }

        formatTurnoverInputValue(account.getTurnover());

        if(!TextUtils.isEmpty(account.getCreditRating())) {
            companyDetailsPresenter.fetchSingleStandardFieldsValue(standardFieldHashMap.get("CreditRating"), standardFieldHashMap.get("CreditRating").getField(), Utils.getCurrentLocale(getContext()), account.getCreditRating());
        } else {
            creditRatingContent.setText(R.string.select_a_value);
        }
        // Always written, so this field never falls back to a hint.
        etNbrEmployees.setText(String.valueOf(account.getNoEmployees()));

        if(!TextUtils.isEmpty(account.getCompanyForm())) {
            companyDetailsPresenter.fetchSingleStandardFieldsValue(standardFieldHashMap.get("CompanyForm"), standardFieldHashMap.get("CompanyForm").getField(), Utils.getCurrentLocale(getContext()), account.getCompanyForm());
        } else {
            corporateFormContent.setText(R.string.select_a_value);
        }

        // Social fields stay untouched when empty, so whatever the layout shows remains.
        if(!TextUtils.isEmpty(account.getFacebook())) {
            etFacebook.setText(account.getFacebook());
        }

        if(!TextUtils.isEmpty(account.getLinkedin())) {
            etLinkedin.setText(account.getLinkedin());
        }

        if(!TextUtils.isEmpty(account.getTwitter())) {
            etTwitter.setText(account.getTwitter());
        }
        // The journey row is left as laid out when no step is stored.
        if(!TextUtils.isEmpty(account.getJourneyStep())) {
            companyJourneyContent.setText(AppUtils.resolveJourneyByKey(account.getJourneyStep(), getContext()));
        }
    }

    /**
     * Shared by every locked holder and the name field, so all of them show the same toast.
     */
    private final View.OnClickListener editPermissionsListener = view -> Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();

    private void disableEditingIfNoPermission() {
        // Editable accounts skip all of this. Nothing here restores listeners or styling once they
        // have been replaced.
        if(!account.isUserEditable()) {

            // These holders get editPermissionsListener in place of their edit action.
            List<View> viewsWithOnClickListener = Arrays.asList(userHolder, selectParentCompanyHolder, parentCompanyHolder, selectPhoneHolder,
                    selectWebpageHolder, webPageHolder, selectAboutHolder, aboutHolder, phoneHolder, campaignHolder,
                    categoryHolder, notesHolder, companyFoundedHolder, companyStatusHolder, companyProfitHolder,
                    companyIndustrySniHolder, companyIndustrySicHolder, companyIndustryNaicsHolder, orgNoHolder,
                    turnoverHolder, creditRatingHolder, nbrEmployeesHolder, corporateFormHolder, addressHolder,
                    facebookHolder, twitterHolder, linkedinHolder);

            // Value texts that are shown greyed out. EditTexts are included because EditText is a
            // TextView.
            List<TextView> disabledTextViews =
                    Arrays.asList(parentCompanyContent, phoneContent, webpageContent, campaignContent, categoryContent, notesValue, companyFoundedContent,
                            companyStatusContent, etCompanyProfit, companyIndustrySniContent, companyIndustrySicContent, companyIndustryNaicsContent,
                            etOrgNo, etTurnover, creditRatingContent, etNbrEmployees, corporateFormContent);

            DisabledLayoutHelper.setDisabledHolders(getContext(), viewsWithOnClickListener, editPermissionsListener);
            DisabledLayoutHelper.setDisabledLabels(getContext(), standardFieldsLabels);
            DisabledLayoutHelper.setDisabledLabels(getContext(), disabledTextViews);
            DisabledLayoutHelper.setLockIcons(getContext(), standardFieldsRightIcons);

            // Not focusable, so tapping the name shows the toast instead of opening the keyboard.
            etCompanyName.setOnClickListener(editPermissionsListener);
            etCompanyName.setFocusable(false);
        }
    }

    private void populateCustomFields(List<CustomFieldParcel> customFieldList){
        // A null account counts as read-only.
        boolean isEditable = account != null && account.isUserEditable();
        for (int i = 0; i < customFieldList.size(); i++) {
            CustomFieldView customField = new CustomFieldView(getContext());
            customField.setCustomField(customFieldList.get(i));
            customField.bind(getContext(), customFieldHolder, isEditable);
            // Read-only fields get no click callback, so onCustomFieldClicked never fires for
            // them.
            if(isEditable)
                customField.setOnCustomFieldClickedListener(this);
            customFieldHolder.addView(customField);
        }
    }

    private CustomFieldView findClickedCustomChild(CustomFieldParcel customField){
        for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
            // Every child of customFieldHolder must be a CustomFieldView or the cast throws. The
            // method returns the first match by id, or null when none matches.
            if(((CustomFieldView) customFieldHolder.getChildAt(i)).getCustomField().getId() == customField.getId()) {
                return (CustomFieldView) customFieldHolder.getChildAt(i);
            }
        }
        return null;
    }

    private void changeCustomFieldColor(){
        // Every child is assumed to be a CustomFieldView, as populateCustomFields adds them.
        for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
            ((CustomFieldView) customFieldHolder.getChildAt(i)).changeBackgroundColors();
        }
    }

    /**
     * Acts on IME Done for childCustomField. Returning true consumes the action; returning false
     * lets the default IME handling run.
     */
    private void onCustomFieldActionDone(CustomFieldParcel customField){
        childCustomField.getFieldInput().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // A required field left empty is reverted to its stored default value rather than
                // saved.
                if(childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()){
                    childCustomField.getFieldInput().clearFocus();
                    Utils.hideKeyboard(getContext(), childCustomField);
                    childCustomField.getFieldInput().setText(customField.getDefaultValue());
                    return true;
                } else if(childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) && !childCustomField.getFieldInput().getText().toString().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                    childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) && !childCustomField.getFieldInput().getText().toString().isEmpty() && !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                    childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                } else if (!childCustomField.getFieldInput().getText().toString().equalsIgnoreCase(customField.getDefaultValue())) {
                    childCustomField.getFieldInput().clearFocus();
                    Utils.hideKeyboard(getContext(), childCustomField);
                    // The parcel's default value is updated before the request is built, because
                    // getRequestFieldForUpdate reads it.
                    customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                    // This is the same object as the field; the local only names it for the
                    // request.
                    Account.Out.Data account = this.account;
                    ListCustomField listCustomField = new ListCustomField(getContext());
                    companyIn = new Account.In(account);
                    companyIn.setCustom(listCustomField.getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
                    // Set before updateCompany so the result handling can tell a custom field edit
                    // apart from other edits.
                    editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                    return true;
                }
            }
            return false;
        });
    }

    private void onCustomFieldFocusChangeListener(CustomFieldParcel customField){
        // The listener is given both the parcel and the view, so it can act on the same pair the
        // Done handler uses.
        childCustomField.getFieldInput().setOnFocusChangeListener(new CustomFieldFocusListener(customField, childCustomField));
    }

    /**
     * Matches by display name, ignoring case. An empty list gives false, and userStringName must
     * not be null.
     */
    private boolean isUserSame(String userStringName, List<User> userList){
        for (int i = 0; i < userList.size(); i++) {
            if(userStringName.equalsIgnoreCase(userList.get(i).getName())){
                return true;
            }
        }
        return false;
    }
}
