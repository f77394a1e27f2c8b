/*
 * Builds and saves a new company record from a long form whose required and visible fields come
 * from cached metadata. On view creation the fragment attaches the presenter, derives per-field
 * "required" and "active" flags, and seeds an Account.In holder with the signed-in user as account
 * manager and today's registration date. Inline inputs are read only at save time. Pickers are
 * opened by sending action strings to the host activity, and their results come back through
 * onActivityResult, which writes into the holder and sets editedTaskResult so that
 * updateEditedItems refreshes the matching row. Saving checks every required field, lists the
 * missing ones in a dialog, then checks the phone format before handing the holder to the
 * presenter.
 */
package com.zalderen.ui.create.company;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Parent;
import com.zalderen.data.model.PhonePrefix;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.StandardField;
import com.zalderen.data.model.User;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.managers.helper.CustomFieldHelper;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.PhoneHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.company.address.AddressAdapter;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.phone.CreatePhoneFlagPicker;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.tasks.select.SelectType;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.PhoneInputTextWatcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.parceler.Parcels;

/**
 * Acts as the presenter's view (fetched custom fields, avatar, save result), as the listener for
 * custom field rows and scroll changes, and as the receiver of items chosen in the bottom action
 * sheet. Most state lives in companyIn, which is built in init and sent unchanged to the presenter
 * on save.
 */
public class CreateCompanyFragment extends BaseFragment implements ICreateCompanyView, CustomFieldView.OnCustomFieldClicked, ScrollViewListener, TaskLinkCallback, TaskItemCallback {

    /**
     * Action names sent to the host activity through TransactionUtils so that it opens the
     * matching screen. Each value is prefixed with the class name, which keeps it distinct from
     * the plain action strings used elsewhere in this class, such as "action_users_select" and
     * "action_edit_date".
     */
    public static final String ACTION_GO_TO_COMPANY_DETAILS = "CreateCompanyFragment.action_go_to_company_details";
    public static final String ACTION_SELECT_COMPANY = "CreateCompanyFragment.action_select_company";
    public static final String ACTION_CAMPAIGN_TYPE = "CreateCompanyFragment.action_campaign_type";
    public static final String ACTION_CLIENT_CATEGORY_TYPE = "CreateCompanyFragment.action_client_category_type";
    public static final String ACTION_EDIT_NOTES_DETAILS = "CreateCompanyFragment.action_notes_details";
    public static final String ACTION_STANDARD_FIELD = "CreateCompanyFragment.action_standard_field";
    public static final String ACTION_SELECT_JOURNEY = "CreateCompanyFragment.action_select_journey";
    public static final String ACTION_EDIT_CUSTOM_FIELD = "CreateCompanyFragment.action_edit_custom_field";
    public static final String ACTION_ADD_ADDRESS = "CreateCompanyFragment.action_add_address";

    /**
     * Injected in onCreate. It is attached to this view in init, before the first
     * fetchCustomFields call, and is passed along when the fragment leaves so that its disposables
     * can be cleared.
     */
    @Inject
    CreateCompanyPresenter<ICreateCompanyView, ICreateCompanyInteractor> createCompanyPresenter;
    /**
     * Company name input. Its text becomes the record's name only when save passes every check.
     */
    @BindView(R.id.et_task_description)
    EditText etTaskDescription;
    @BindView(R.id.user_value)
    TextView userValue;
    @BindView(R.id.et_company_phone)
    EditText etCompanyPhone;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.save_company_holder)
    LinearLayout saveCompanyHolder;
    @BindView(R.id.btn_save_company)
    TextView btnSaveCompany;
    @BindView(R.id.create_progress_bar)
    ProgressBar createProgressBar;
    @BindView(R.id.category_content)
    TextView categoryContent;
    @BindView(R.id.notes_value)
    TextView notesValue;
    @BindView(R.id.company_founded_content)
    TextView companyFoundedContent;
    @BindView(R.id.company_status_content)
    TextView companyStatusContent;
    @BindView(R.id.et_company_profit)
    EditText etCompanyProfit;
    @BindView(R.id.company_industry_sni_content)
    TextView companyIndustrySniContent;
    @BindView(R.id.company_industry_sic_content)
    TextView companyIndustrySicContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollView;
    @BindView(R.id.company_journey_content)
    TextView companyJourneyContent;
    @BindView(R.id.et_company_website)
    EditText etCompanyWebsite;
    @BindView(R.id.credit_rating_content)
    TextView creditRatingContent;
    @BindView(R.id.company_industry_naics_content)
    TextView companyIndustryNaicsContent;
    @BindView(R.id.corporate_form_content)
    TextView corporateFormContent;
    @BindView(R.id.et_org_no)
    EditText etOrgNo;
    @BindView(R.id.et_turnover)
    EditText etTurnover;
    @BindView(R.id.et_nbr_employees)
    EditText etNbrEmployees;
    @BindView(R.id.user_label)
    TextView userLabel;
    @BindView(R.id.company_phone_label)
    TextView companyPhoneLabel;
    @BindView(R.id.company_website_label)
    TextView companyWebsiteLabel;
    @BindView(R.id.categories_label)
    TextView categoriesLabel;
    @BindView(R.id.notes_label)
    TextView notesLabel;
    @BindView(R.id.company_founded_label)
    TextView companyFoundedLabel;
    @BindView(R.id.company_status_label)
    TextView companyStatusLabel;
    @BindView(R.id.company_profit_label)
    TextView companyProfitLabel;
    @BindView(R.id.company_industry_sni_label)
    TextView companyIndustrySniLabel;
    @BindView(R.id.company_industry_sic_label)
    TextView companyIndustrySicLabel;
    @BindView(R.id.company_industry_naics_label)
    TextView companyIndustryNaicsLabel;
    @BindView(R.id.org_no_label)
    TextView orgNoLabel;
    @BindView(R.id.turnover_label)
    TextView turnoverLabel;
    @BindView(R.id.credit_rating_label)
    TextView creditRatingLabel;
    @BindView(R.id.nbr_employees_label)
    TextView nbrEmployeesLabel;
    @BindView(R.id.corporate_form_label)
    TextView corporateFormLabel;
    @BindView(R.id.campaigns_label)
    TextView campaignsLabel;
    @BindView(R.id.campaign_content)
    TextView campaignContent;
    @BindView(R.id.company_phone_holder)
    LinearLayout companyPhoneHolder;
    @BindView(R.id.company_website_holder)
    ConstraintLayout companyWebsiteHolder;
    @BindView(R.id.campaign_holder)
    ConstraintLayout campaignHolder;
    @BindView(R.id.category_holder)
    ConstraintLayout categoryHolder;
    @BindView(R.id.custom_field_holder)
    LinearLayout customFieldHolder;
    @BindView(R.id.select_parent_company_label)
    TextView selectParentCompanyLabel;
    @BindView(R.id.select_parent_company_arrow)
    TextView selectParentCompanyArrow;
    @BindView(R.id.parent_company_holder)
    LinearLayout parentCompanyHolder;
    @BindView(R.id.parent_company_content)
    TextView parentCompanyContent;
    @BindView(R.id.user_holder)
    ConstraintLayout userHolder;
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
    @BindView(R.id.company_journey_holder)
    ConstraintLayout companyJourneyHolder;
    @BindView(R.id.credit_rating_holder)
    ConstraintLayout creditRatingHolder;
    @BindView(R.id.company_industry_naics_holder)
    ConstraintLayout companyIndustryNaicsHolder;
    @BindView(R.id.corporate_form_holder)
    ConstraintLayout corporateFormHolder;
    @BindView(R.id.org_no_holder)
    ConstraintLayout orgNoHolder;
    @BindView(R.id.turnover_holder)
    ConstraintLayout turnoverHolder;
    @BindView(R.id.nbr_employees_holder)
    ConstraintLayout nbrEmployeesHolder;
    @BindView(R.id.other_info)
    TextView otherInfo;
    @BindView(R.id.select_parent_company_holder)
    ConstraintLayout selectParentCompanyHolder;
    /**
     * Each *BackgroundView below is a marker that onSaveCompanyClicked makes VISIBLE when its
     * field is required but empty. Picker results, the web pattern check and the scroll handler
     * hide it again.
     */
    @BindView(R.id.phone_background_view)
    View phoneBackgroundView;
    @BindView(R.id.website_background_view)
    View websiteBackgroundView;
    @BindView(R.id.org_no_background_view)
    View orgNoBackgroundView;
    @BindView(R.id.turnover_background_view)
    View turnoverBackgroundView;
    @BindView(R.id.company_profit_background_view)
    View companyProfitBackgroundView;
    @BindView(R.id.nbr_employees_background_view)
    View nbrEmployeesBackgroundView;
    @BindView(R.id.parent_company_background_view)
    View parentCompanyBackgroundView;
    @BindView(R.id.campaign_background_view)
    View campaignBackgroundView;
    @BindView(R.id.category_background_view)
    View categoryBackgroundView;
    @BindView(R.id.notes_background_view)
    View notesBackgroundView;
    @BindView(R.id.company_founded_background_view)
    View companyFoundedBackgroundView;
    @BindView(R.id.company_status_background_view)
    View companyStatusBackgroundView;
    @BindView(R.id.company_industry_sni_background_view)
    View companyIndustrySniBackgroundView;
    @BindView(R.id.company_industry_sic_background_view)
    View companyIndustrySicBackgroundView;
    @BindView(R.id.credit_rating_background_view)
    View creditRatingBackgroundView;
    @BindView(R.id.company_industry_naics_background_view)
    View companyIndustryNaicsBackgroundView;
    @BindView(R.id.corporate_form_background_view)
    View corporateFormBackgroundView;
    /**
     * Hidden by onPhonePrefix whenever a prefix is applied, which happens once at view creation
     * and again after each pick.
     */
    @BindView(R.id.txt_missing_phone_prefix)
    TextView txtMissingPhonePrefix;
    @BindView(R.id.phone_flag_picker)
    CreatePhoneFlagPicker phoneFlagPicker;
    @BindView(R.id.address_holder)
    ConstraintLayout addressHolder;
    @BindView(R.id.address_label)
    TextView addressLabel;
    /**
     * Pages through the company's addresses once at least one exists; tabDots is bound to it as a
     * page indicator in updateEditedItems.
     */
    @BindView(R.id.address_pager) ViewPager addressPager;
    @BindView(R.id.tab_dots) TabLayout tabDots;
    @BindView(R.id.address_background_view) View addressBackgroundView;
    @BindView(R.id.facebook_holder) ConstraintLayout facebookHolder;
    @BindView(R.id.linkedin_holder) ConstraintLayout linkedinHolder;
    @BindView(R.id.facebook_label)
    TextView facebookLabel;
    @BindView(R.id.linkedin_label)
    TextView linkedinLabel;
    @BindView(R.id.et_facebook)
    EditText etFacebook;
    @BindView(R.id.et_linkedin)
    EditText etLinkedin;
    @BindView(R.id.facebook_background_view)
    View facebookBackgroundView;
    @BindView(R.id.linkedin_background_view)
    View linkedinBackgroundView;
    @BindView(R.id.twitter_holder) ConstraintLayout twitterHolder;
    @BindView(R.id.twitter_label) TextView twitterLabel;
    @BindView(R.id.twitter_background_view) View twitterBackgroundView;
    @BindView(R.id.et_twitter) EditText etTwitter;
    /**
     * Wraps the address pager. Only one of locationHolder and addressHolder is shown, depending on
     * whether addresses exist.
     */
    @BindView(R.id.location_holder) RelativeLayout locationHolder;

    /**
     * Bottom sheet shown for a link custom field. Its item taps return through onTaskItem.
     */
    private BottomActionsFragment taskFragment;

    /**
     * Labels of the required fields that are still missing. Rebuilt from scratch on every save tap
     * and joined into the dialog text.
     */
    private List<String> requiredFieldsStringList;

    /**
     * Client standard field definitions keyed by type name, for example "Status" or "SniCode".
     * Each entry is sent to the standard field picker, and the whole map goes to the address
     * screen.
     */
    private HashMap<String, Metadata_.Data.StandardField> standardFieldHashMap;
    /**
     * Set from the "extra_name" argument or, in init, from the passed company's name. The latter
     * wins when both are present.
     */
    private String companyName;
    /**
     * User whose avatar is shown, which is always the first account manager.
     */
    private User user;
    /**
     * Account managers. The same list instance is given to companyIn, so clearing and refilling it
     * in onUsersResult changes what companyIn holds.
     */
    private List<User> userList;
    /**
     * Custom field values sent with the company. Each entry is keyed by field id and carries its
     * value and whether it is obligatory. Rebuilt from the fetched definitions and updated in
     * place on edits.
     */
    private List<ListCustomField.RequestField> customFieldList;
    private FeaturesHelper featuresHelper;
    private Metadata_ metadata;
    /**
     * Set only by a RESULT_COMPANY update. While true, Cancel and the back key ask for
     * confirmation before leaving.
     */
    private boolean isParentCompanySelected;

    /**
     * Set by any failed check during one save tap and cleared at the end of that tap, so the next
     * tap starts unflagged.
     */
    private boolean requiredFieldsLeft;
    /**
     * Each is*Required flag below is filled once by resolveRequiredStandardFields from the
     * metadata feature settings. It decides both the red asterisk on a label and the checks made
     * on save.
     */
    private boolean isUserRequired;
    private boolean isRegistrationDateRequired;
    private boolean isDeliverAddressRequired;
    private boolean isParentCompanyRequired;
    private boolean isNaicsRequired;
    private boolean isNameRequired;
    private boolean isCompanyFormRequired;
    private boolean isPhoneRequired;
    private boolean isNoEmployeesRequired;
    private boolean isTurnoverRequired;
    private boolean isSniRequired;
    private boolean isProfitRequired;
    private boolean isNotesRequired;
    private boolean isSicRequired;
    private boolean isStatusRequired;
    private boolean isCreditRatingRequired;
    private boolean isVisitAddressRequired;
    private boolean isOrgNoRequired;
    private boolean isCampaignRequired;
    private boolean isInvoiceAddressRequired;
    private boolean isWwwRequired;
    private boolean isAddressRequired;
    private boolean isOtherAddressRequired;
    private boolean isFaxRequired;
    private boolean isFacebookRequired;
    /**
     * The three *Active flags control whether the social media rows are shown at all. On save, a
     * row that is not active is neither checked nor copied into companyIn.
     */
    private boolean isFacebookActive;
    private boolean isLinkedInRequired;
    private boolean isLinkedInActive;
    private boolean isTwitterRequired;
    private boolean isTwitterActive;

    /**
     * Signed-in user's profile from shared preferences. Supplies the default account manager's id
     * and name.
     */
    private Self.Out.Data self;

    /**
     * Values returned by the custom field editor, passed to the presenter together with
     * customFieldList whenever custom fields are fetched again.
     */
    private List<ResponseField> responseFieldList;
    /**
     * Last raw "extra_edited_task" parcelable from a result bundle. It is unwrapped straight into
     * editedTaskResult.
     */
    private Parcelable parcelable;
    /**
     * Tells updateEditedItems which row to refresh. Each result handler sets it just before
     * calling that method.
     */
    private EditedTaskResult editedTaskResult;
    /**
     * Holds the company passed in through arguments. After a parent company is picked it holds the
     * picked company, and on save its id and name become the parent.
     */
    private Account.Out.Data company;
    /**
     * Request body that is filled over the fragment's life. It is created once in init, copied
     * from company when one was passed, and kept across view recreation because init only creates
     * it while it is null.
     */
    private Account.In companyIn;
    /**
     * Last custom field row the user interacted with. Link editing, focus handling and the
     * obligatory check all read it, so each of those calls replaces it first.
     */
    private CustomFieldView childCustomField;
    private AddressAdapter addressAdapter;

    /**
     * Lets modifyHardwareBackPress focus the name field and open the keyboard on the first resume
     * only. Later resumes hide the keyboard instead.
     */
    private boolean isInitiationFirstTime = true;

    public CreateCompanyFragment() {
    }

    /**
     * Standard fragment factory. Arguments are set before the fragment is attached, so they
     * survive recreation.
     */
    public static CreateCompanyFragment newInstance(Bundle bundle) {
        CreateCompanyFragment fragment = new CreateCompanyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the arguments used to prefill the form from an existing company. The company is
     * wrapped with Parceler under "extra_company", the key extractArguments reads.
     */
    public static Bundle newArgs(Account.Out.Data companyOut) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_company", Parcels.wrap(companyOut));
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_company;
    }

    /**
     * Injection must come before extractArguments and onViewCreated, because init uses the
     * presenter and the unwrapped company.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);

        if (getArguments() != null)
            extractArguments(getArguments());
    }

    /**
     * Back key handling is re-installed on every resume, because the root view's key listener
     * depends on it having focus.
     */
    @Override
    public void onResume() {
        super.onResume();
        modifyHardwareBackPress();
    }

    /**
     * Hides any open keyboard when the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        Utils.hideKeyboard(getContext(), getView());
    }

    /**
     * The order matters. init creates the lists, companyIn, metadata and required flags that the
     * later steps write to, so initAccountManagers and initFoundedDate must run after it.
     * onPhonePrefix comes last so that it formats and watches a phone field already configured by
     * modifyInputFields.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        modifyTaskDescriptionProperties();
        modifyInputFields();
        setListeners();
        initAccountManagers();
        initFoundedDate();
        onPhonePrefix(PhoneHelper.getInitPhonePrefix(getContext()));

    }

    /**
     * Reverses the toolbar hiding done in init and unlocks the drawers that handleDrawerEvent may
     * have locked, before the view goes away.
     */
    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "CreateCompanyFragment", fragmentInteractionCallback);
        Utils.hideKeyboard(getContext(), getView());
        AppUtils.lockDrawers(false, this);
        super.onDestroyView();
    }


    /**
     * Sends each known request code to its handler, but only when the result is RESULT_OK;
     * cancelled or unknown results are ignored. Codes 307 and 449 both go to onCustomFieldResult,
     * and each other code has its own handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 316 && resultCode == Activity.RESULT_OK) {
            onCompanyResult(data);
        } else if (requestCode == 452 && resultCode == Activity.RESULT_OK) {
            onJourneyResult(data);
        } else if (requestCode == 447 && resultCode == Activity.RESULT_OK) {
            onUsersResult(data);
        } else if (requestCode == 305 && resultCode == Activity.RESULT_OK) {
            onCampaignResult(data);
        } else if (requestCode == 318 && resultCode == Activity.RESULT_OK) {
            onCompanyCategoryResult(data);
        } else if (requestCode == 301 && resultCode == Activity.RESULT_OK) {
            onNoteResult(data);
        } else if (requestCode == 302 && resultCode == Activity.RESULT_OK) {
            onDateResult(data);
        } else if (requestCode == 319 && resultCode == Activity.RESULT_OK) {
            onStandardFieldResult(data);
        } else if (requestCode == 307 && resultCode == Activity.RESULT_OK) {
            onCustomFieldResult(data);
        } else if (requestCode == 449 && resultCode == Activity.RESULT_OK) {
            onCustomFieldResult(data);
        } else if (requestCode == 320 && resultCode == Activity.RESULT_OK) {
            onNewAddressResult(data);
        }
    }

    /**
     * Presenter callback after fetchCustomFields. A non-empty list rebuilds both the row views and
     * customFieldList from scratch, so stale rows and entries never pile up. An empty list hides
     * the custom section and its "other info" header.
     */
    @Override
    public void onCustomFieldsFetched(List<CustomFieldParcel> customFieldParcelList) {
        if (!customFieldParcelList.isEmpty()) {
            // Rows are removed before new ones are added, because findClickedCustomChild searches
            // by id and would otherwise find stale rows.
            customFieldHolder.removeAllViewsInLayout();
            populateCustomFields(customFieldParcelList);
            customFieldList.clear();
            populateCustomFieldList(customFieldParcelList);
            changeCustomFieldColor();
        } else {
            customFieldHolder.setVisibility(View.GONE);
            otherInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback after fetchUserAvatar. It swaps in the fetched user so Glide loads that
     * user's avatar.
     */
    @Override
    public void onUserAvatarFetched(User user) {
        this.user = user;
        setUserAvatar();
    }

    /**
     * Presenter callback after a successful save. It keeps the saved company and sends the new id
     * under "data_key_1" to the host activity, which opens the details screen and clears the
     * presenter's disposables.
     */
    @Override
    public void onCompanySaved(Account.Out.Data companyOut) {
        company = companyOut;
        Bundle bundle = new Bundle();
        bundle.putInt("data_key_1", companyOut.getId());
        TransactionUtils.sendActionToActivityAndClearDisposable(CreateCompanyFragment.ACTION_GO_TO_COMPANY_DETAILS, bundle, createCompanyPresenter, fragmentInteractionCallback);
    }

    /**
     * Undoes the loading state set at the end of onSaveCompanyClicked by showing the save button
     * again.
     */
    @Override
    public void hideProgress() {
        createProgressBar.setVisibility(View.GONE);
        btnSaveCompany.setVisibility(View.VISIBLE);
    }

    /**
     * Picker-style custom fields are handled entirely by CustomFieldHelper, which receives an
     * empty bundle to fill and forward.
     */
    @Override
    public void onCustomFieldClick(CustomFieldParcel customField) {
        Bundle bundle = new Bundle();
        CustomFieldHelper.onCustomFieldClick(customField, bundle, fragmentInteractionCallback);
    }

    /**
     * Installs editor and focus listeners on the tapped text custom field each time it is tapped;
     * a repeat tap replaces the earlier listeners. An empty obligatory field is restored to the
     * field's last stored default. A non-empty email or link value that fails the platform pattern
     * gets an inline error and is not stored. Any other value is stored as the new default,
     * written into customFieldList and companyIn, and the custom section is re-fetched.
     */
    @Override
    public void onCustomFieldInputClick(final CustomFieldParcel customField) {
        childCustomField = findClickedCustomChild(customField);
        if (childCustomField != null) {
            // This lambda reads the childCustomField field each time it runs, so it acts on
            // whichever row was tapped last.
            childCustomField.getFieldInput().setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                        childCustomField.getFieldInput().clearFocus();
                        Utils.hideKeyboard(getContext(), (View) childCustomField);
                        childCustomField.getFieldInput().setText(customField.getDefaultValue());
                        // Returning true consumes the Done action. The two error branches fall
                        // through to false, so the keyboard's default Done handling still runs for
                        // them.
                        return true;
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) &&
                            !childCustomField.getFieldInput().getText().toString().isEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) &&
                            !childCustomField.getFieldInput().getText().toString().isEmpty() && !android.util.Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                    } else {
                        childCustomField.getFieldInput().clearFocus();
                        Utils.hideKeyboard(getContext(), (View) childCustomField);
                        customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                        addOrReplaceCustomField(customField.getId(), customField.getDefaultValue(), customField.isObligatoryField());
                        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                        companyIn.setCustom(customFieldList);
                        updateEditedItems();
                        return true;
                    }
                }
                return false;
            });

            // The focus listener captures this local copy, so it stays bound to its own row even
            // after childCustomField points at another one.
            final CustomFieldView clickedChild = childCustomField;
            childCustomField.getFieldInput().setOnFocusChangeListener((v, hasFocus) -> {
                CustomFieldView childCustomField = clickedChild;
                // Losing focus applies the same restore, validate and store rules as the Done key,
                // without touching the keyboard. Gaining focus only recolors the row.
                if (!hasFocus) {
                    if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                        childCustomField.getFieldInput().setText(customField.getDefaultValue());
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) &&
                            !childCustomField.getFieldInput().getText().toString().isEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) &&
                            !childCustomField.getFieldInput().getText().toString().isEmpty() && !android.util.Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                    } else {
                        customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                        addOrReplaceCustomField(customField.getId(), customField.getDefaultValue(), customField.isObligatoryField());
                        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                        companyIn.setCustom(customFieldList);
                        updateEditedItems();
                    }
                } else {
                    childCustomField.changeColorsWhenInputFocused();
                }
            });
        }
    }

    /**
     * Opens a bottom sheet of link actions for the tapped link field. Choosing "task_edit_link"
     * there comes back through onTaskItem to onEditLink, which relies on childCustomField having
     * been set here.
     */
    @Override
    public void onCustomFieldLinkClick(CustomFieldParcel customField) {
        childCustomField = findClickedCustomChild(customField);
        if (customField != null && childCustomField != null) {
            taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.customLink(getContext(), customField), this);
            taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
        }
    }

    /**
     * Checkbox custom fields are stored as the strings "1" (checked) and "0" (unchecked). The
     * value goes through the same update path as text fields, and the custom section is
     * re-fetched.
     */
    @Override
    public void onCustomFieldCheckChanged(CustomFieldParcel customField, boolean isChecked) {
        childCustomField = findClickedCustomChild(customField);
        if (customField != null && childCustomField != null) {
            if (isChecked) {
                customField.setDefaultValue("1");
            } else {
                customField.setDefaultValue("0");
            }
            addOrReplaceCustomField(customField.getId(), customField.getDefaultValue(), customField.isObligatoryField());
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
            companyIn.setCustom(customFieldList);
            updateEditedItems();
        }
    }

    /**
     * Opens the link editor for the last selected custom field. A null stored value is sent as an
     * empty string, and the field itself is sent along so that the result can be matched back to
     * it.
     */
    @Override
    public void onEditLink() {
        if (childCustomField != null) {
            Bundle bundle = new Bundle();
            if (childCustomField.getCustomField().getDefaultValue() == null) {
                bundle.putString("data_key_1", "");
            } else {
                bundle.putString("data_key_1", childCustomField.getCustomField().getDefaultValue());
            }
            bundle.putString("data_key_2", getString(R.string.custom_field_enter_link));
            bundle.putParcelable("extra_custom_field_type", Parcels.wrap(childCustomField.getCustomField()));
            bundle.putBoolean("extra_is_from_custom_field", true);
            TransactionUtils.sendActionToActivity("action.edit_link", bundle, fragmentInteractionCallback);
        }
    }

    /**
     * Any scroll ends editing. Every focused input is validated the way its Done key would
     * validate it, then loses focus and the keyboard is hidden. The name field reacts only when
     * the new vertical offset is not zero.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (etTaskDescription.hasFocus()) {
            if (y != 0) {
                etTaskDescription.clearFocus();
                Utils.hideKeyboard(getContext(), etTaskDescription);
            }
        }

        if (etCompanyPhone != null && etCompanyPhone.hasFocus()) {
            // Phone and the numeric fields only ever hide their marker here, never show it. The
            // web-style fields are checked against the URL pattern instead.
            hideRedStripeIfNotEmpty(etCompanyPhone, phoneBackgroundView);
            etCompanyPhone.clearFocus();
            Utils.hideKeyboard(getContext(), etCompanyPhone);
        }

        if (etCompanyWebsite != null && etCompanyWebsite.hasFocus()) {
            checkIfWebPattern(etCompanyWebsite, websiteBackgroundView);
            etCompanyWebsite.clearFocus();
            Utils.hideKeyboard(getContext(), etCompanyWebsite);
        }

        if (etFacebook != null && etFacebook.hasFocus()) {
            checkIfWebPattern(etFacebook, facebookBackgroundView);
            etFacebook.clearFocus();
            Utils.hideKeyboard(getContext(), etFacebook);
        }

        if (etLinkedin != null && etLinkedin.hasFocus()) {
            checkIfWebPattern(etLinkedin, linkedinBackgroundView);
            etLinkedin.clearFocus();
            Utils.hideKeyboard(getContext(), etLinkedin);
        }

        if (etTwitter != null && etTwitter.hasFocus()) {
            checkIfWebPattern(etTwitter, twitterBackgroundView);
            etTwitter.clearFocus();
            Utils.hideKeyboard(getContext(), etTwitter);
        }

        if (etOrgNo != null && etOrgNo.hasFocus()) {
            hideRedStripeIfNotEmpty(etOrgNo, orgNoBackgroundView);
            etOrgNo.clearFocus();
            Utils.hideKeyboard(getContext(), etOrgNo);
        }

        if (etTurnover != null && etTurnover.hasFocus()) {
            hideRedStripeIfNotEmpty(etTurnover, turnoverBackgroundView);
            etTurnover.clearFocus();
            Utils.hideKeyboard(getContext(), etTurnover);
        }

        if (etCompanyProfit != null && etCompanyProfit.hasFocus()) {
            hideRedStripeIfNotEmpty(etCompanyProfit, companyProfitBackgroundView);
            etCompanyProfit.clearFocus();
            Utils.hideKeyboard(getContext(), etCompanyProfit);
        }

        if (etNbrEmployees != null && etNbrEmployees.hasFocus()) {
            hideRedStripeIfNotEmpty(etNbrEmployees, nbrEmployeesBackgroundView);
            etNbrEmployees.clearFocus();
            Utils.hideKeyboard(getContext(), etNbrEmployees);
        }

        // A focused custom row only loses focus here. Its value is stored by its own focus
        // listener set in onCustomFieldInputClick.
        if (childCustomField != null && childCustomField.hasFocus()) {
            childCustomField.getFieldInput().clearFocus();
            Utils.hideKeyboard(getContext(), getView());
        }
    }

    /**
     * Bottom sheet item callback. "task_edit_link" opens the link editor for childCustomField, and
     * every other item id is handled by TaskDialogHelper.
     */
    @Override
    public void onTaskItem(BottomAction task) {
        switch (task.getId()) {
            case "task_edit_link": {
                onEditLink();
                break;
            }
            default: {
                TaskDialogHelper.onCommonTaskItem(getContext(), task);
            }
        }
    }

    /**
     * Opens the address editor for a given address type, passing the current addresses, the
     * standard field map and the type. The result arrives as request 320 and replaces the whole
     * address list.
     */
    public void onLocationHolderClicked(Account.AddressType addressType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_list_addresses", Parcels.wrap(companyIn.getAddresses()));
        bundle.putParcelable("extra_standard_field_hash_map", Parcels.wrap(standardFieldHashMap));
        bundle.putParcelable("extra_address_type", Parcels.wrap(addressType));
        bundle.putBoolean("extra_is_user_editable", true);
        TransactionUtils.sendActionToActivity(ACTION_ADD_ADDRESS, bundle, fragmentInteractionCallback);
    }

    /**
     * Both keys are optional. "extra_name" pre-fills the name field, while "extra_company"
     * pre-fills companyIn and later serves as the default parent.
     */
    private void extractArguments(Bundle bundle) {
        if (bundle.getString("extra_name") != null)
            companyName = bundle.getString("extra_name");
        if (bundle.getParcelable("extra_company") != null)
            company = Parcels.unwrap(bundle.getParcelable("extra_company"));
    }


    /**
     * Sets up per-view state in dependency order. The presenter is attached before the first
     * custom field fetch, the metadata is read before FeaturesHelper is built from it, and the
     * required flags are resolved only after that. It also hides the toolbar and grays the status
     * bar, which onDestroyView undoes for the toolbar.
     */
    private void init() {
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "CreateCompanyFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action.gray_status_bar", "CreateCompanyFragment", fragmentInteractionCallback);
        createCompanyPresenter.onAttach(CreateCompanyFragment.this);
        responseFieldList = new ArrayList<>();
        customFieldList = new ArrayList<>();
        userList = new ArrayList<>();
        self = App.getInstance().getSharedPreferenceManager().getSelf();
        scrollView.setScrollViewListener(this);

        // companyIn is built only when missing. A recreated view therefore keeps the values
        // already entered, and a passed company seeds the first build.
        if (companyIn == null && company != null)
            companyIn = new Account.In(company);
        else if (companyIn == null)
            companyIn = new Account.In();

        tvTitle.setText(getString(R.string.new_company));
        // The lists are empty on first entry, so this first fetch sends no values back.
        createCompanyPresenter.fetchCustomFields(customFieldList, responseFieldList, false);
        metadata = App.getInstance().getSharedPreferenceManager().getMetadata();
        featuresHelper = new FeaturesHelper(metadata);
        standardFieldHashMap = metadata.getData().getStandardFields().getClient();
        resolveRequiredStandardFields();

        if (company != null && !TextUtils.isEmpty(company.getName()))
            companyName = company.getName();

        if (!TextUtils.isEmpty(companyName))
            etTaskDescription.setText(companyName);

        // Tints the save spinner white, because it is shown in place of the save button.
        createProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Asks FeaturesHelper whether each client field is required, using the metadata field names as
     * the keys, and whether each of the three social fields is active. It then hides inactive
     * social rows and prefixes required labels with a red asterisk.
     */
    private void resolveRequiredStandardFields() {
        isUserRequired = featuresHelper.isClientFieldRequired("User");
        isRegistrationDateRequired = featuresHelper.isClientFieldRequired("RegistrationDate");
        isParentCompanyRequired = featuresHelper.isClientFieldRequired("Parent");
        isDeliverAddressRequired = featuresHelper.isClientFieldRequired("DeliveryAddress");
        isNaicsRequired = featuresHelper.isClientFieldRequired("NaicsCode");
        isNameRequired = featuresHelper.isClientFieldRequired("Name");
        isCompanyFormRequired = featuresHelper.isClientFieldRequired("CompanyForm");
        isPhoneRequired = featuresHelper.isClientFieldRequired("Phone");
        isNoEmployeesRequired = featuresHelper.isClientFieldRequired("NoEmployees");
        isTurnoverRequired = featuresHelper.isClientFieldRequired("Turnover");
        isSniRequired = featuresHelper.isClientFieldRequired("SniCode");
        isProfitRequired = featuresHelper.isClientFieldRequired("Profit");
        isNotesRequired = featuresHelper.isClientFieldRequired("Notes");
        isSicRequired = featuresHelper.isClientFieldRequired("SicCode");
        isStatusRequired = featuresHelper.isClientFieldRequired("Status");
        isCreditRatingRequired = featuresHelper.isClientFieldRequired("CreditRating");
        isVisitAddressRequired = featuresHelper.isClientFieldRequired("VisitAddress");
        isOrgNoRequired = featuresHelper.isClientFieldRequired("OrgNo");
        isCampaignRequired = featuresHelper.isClientFieldRequired("Project");
        isInvoiceAddressRequired = featuresHelper.isClientFieldRequired("InvoiceAddress");
        isWwwRequired = featuresHelper.isClientFieldRequired("Www");
        isAddressRequired = featuresHelper.isClientFieldRequired("Adress");
        isOtherAddressRequired = featuresHelper.isClientFieldRequired("OtherAddress");
        isFaxRequired = featuresHelper.isClientFieldRequired("Fax");

        isFacebookRequired = featuresHelper.isClientFieldRequired("Facebook");
        isFacebookActive = featuresHelper.isClientFieldActive("Facebook");
        isLinkedInRequired = featuresHelper.isClientFieldRequired("LinkedIn");
        isLinkedInActive = featuresHelper.isClientFieldActive("LinkedIn");
        isTwitterRequired = featuresHelper.isClientFieldRequired("Twitter");
        isTwitterActive = featuresHelper.isClientFieldActive("Twitter");

        facebookHolder.setVisibility(isFacebookActive ? View.VISIBLE : View.GONE);
        linkedinHolder.setVisibility(isLinkedInActive ? View.VISIBLE : View.GONE);
        twitterHolder.setVisibility(isTwitterActive ? View.VISIBLE : View.GONE);

        selectParentCompanyLabel.setText(isParentCompanyRequired ?
                createRequiredText(getString(R.string.select_parent_company)) :
                getString(R.string.select_parent_company));

        userLabel.setText(isUserRequired ?
                createRequiredText(getString(R.string.account_managers)) :
                getString(R.string.account_managers));

        companyPhoneLabel.setText(isPhoneRequired ?
                createRequiredText(getString(R.string.company_phone)) :
                getString(R.string.company_phone));

        companyWebsiteLabel.setText(isWwwRequired ?
                createRequiredText(getString(R.string.company_website)) :
                getString(R.string.company_website));

        campaignsLabel.setText(isCampaignRequired ?
                createRequiredText(getString(R.string.campaigns)) :
                getString(R.string.campaigns));

        notesLabel.setText(isNotesRequired ?
                createRequiredText(getString(R.string.notes)) :
                getString(R.string.notes));

        facebookLabel.setText(isFacebookRequired ?
                createRequiredText(getString(R.string.facebook)) :
                getString(R.string.facebook));

        linkedinLabel.setText(isLinkedInRequired ?
                createRequiredText(getString(R.string.linkedin)) :
                getString(R.string.linkedin));

        twitterLabel.setText(isTwitterRequired ?
                createRequiredText(getString(R.string.twitter)) :
                getString(R.string.twitter));

        companyFoundedLabel.setText(isRegistrationDateRequired ?
                createRequiredText(getString(R.string.company_founded)) :
                getString(R.string.company_founded));

        companyStatusLabel.setText(isStatusRequired ?
                createRequiredText(getString(R.string.status)) :
                getString(R.string.status));

        companyProfitLabel.setText(isProfitRequired ?
                createRequiredText(getString(R.string.profit)) :
                getString(R.string.profit));

        companyIndustrySniLabel.setText(isSniRequired ?
                createRequiredText(getString(R.string.company_industry_sni)) :
                getString(R.string.company_industry_sni));

        companyIndustrySicLabel.setText(isSicRequired ?
                createRequiredText(getString(R.string.company_industry_sic)) :
                getString(R.string.company_industry_sic));

        companyIndustryNaicsLabel.setText(isNaicsRequired ?
                createRequiredText(getString(R.string.company_industry_naics)) :
                getString(R.string.company_industry_naics));

        orgNoLabel.setText(isOrgNoRequired ?
                createRequiredText(getString(R.string.company_org_number)) :
                getString(R.string.company_org_number));

        turnoverLabel.setText(isTurnoverRequired ?
                createRequiredText(getString(R.string.turnover)) :
                getString(R.string.turnover));

        creditRatingLabel.setText(isCreditRatingRequired ?
                createRequiredText(getString(R.string.credit_rating_bisnode)) :
                getString(R.string.credit_rating_bisnode));

        nbrEmployeesLabel.setText(isNoEmployeesRequired ?
                createRequiredText(getString(R.string.no_employees)) :
                getString(R.string.no_employees));

        corporateFormLabel.setText(isCompanyFormRequired ?
                createRequiredText(getString(R.string.corporate_form)) :
                getString(R.string.corporate_form));


        // The address rows share a single label and marker, so requiring any one of the five
        // address kinds marks the whole row.
        if (isAddressRequired
                || isDeliverAddressRequired
                || isInvoiceAddressRequired
                || isVisitAddressRequired
                || isOtherAddressRequired
                ) {
            addressLabel.setText(createRequiredText(getString(R.string.no_address_added_yet)));
        } else {
            addressLabel.setText(getString(R.string.no_address_added_yet));
        }
    }

    /**
     * Prepends "* " and colors only the first character red. For example, "Notes" becomes "*
     * Notes" with the span covering index 0 to 1, which is the asterisk alone.
     */
    @NonNull
    private SpannableString createRequiredText(String parentCompany) {
        SpannableString parentCompName = new SpannableString("* " + parentCompany);
        parentCompName.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return parentCompName;
    }

    /**
     * Makes the signed-in user the only account manager by default and shows that user's name and
     * avatar. updateEditedItems calls it again when the user picker returns an empty list, which
     * appends the user to the cleared list.
     */
    private void initAccountManagers() {
        userList.add(new User(self.getClient().getUserId(), self.getName()));
        companyIn.setUsers(userList);
        userValue.setText(userList.get(0).getName());
        user = userList.get(0);
        setUserAvatar();
    }

    /**
     * Pre-fills the registration date with today's date. The screen shows it as "d MMM yyyy" in
     * the default locale, while companyIn stores "yyyy-MM-dd", which is the form RESULT_DATE_TIME
     * later parses back with DateTime.parse.
     */
    private void initFoundedDate() {
        Calendar date = Calendar.getInstance();
        Date currentTime = date.getTime();
        String datePick = DateUtils.dateToString(currentTime, "d MMM yyyy", AppUtils.getDefaultLocaleString());
        DateTime dateTime = new DateTime(currentTime);
        String dateNotifiPick = dateTime.toString("yyyy-MM-dd", AppUtils.getDefaultLocale());
        companyFoundedContent.setText(datePick);
        companyIn.setRegistrationDate(dateNotifiPick);
    }

    /**
     * Keeps the name field on wrapping lines and shows a Done key instead of a newline key.
     * setRawInputType changes the keyboard type without replacing the multi-line behavior.
     */
    private void modifyTaskDescriptionProperties() {
        etTaskDescription.setHorizontallyScrolling(false);
        etTaskDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etTaskDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Every input gets a Done action key; the numeric fields get a number keyboard, and the URL
     * fields a web-address keyboard. The Done keys are handled in setListeners.
     */
    private void modifyInputFields() {
        etCompanyPhone.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etCompanyPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        etCompanyWebsite.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etCompanyWebsite.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
        etFacebook.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etFacebook.setRawInputType(InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
        etLinkedin.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etLinkedin.setRawInputType(InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
        etTwitter.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etTwitter.setRawInputType(InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
        etOrgNo.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etOrgNo.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        etTurnover.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etTurnover.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        etCompanyProfit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etCompanyProfit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        etNbrEmployees.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etNbrEmployees.setRawInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Done on any input clears its focus and hides the keyboard; the four URL fields also run the
     * web pattern check first. A tap anywhere on a row's holder puts the cursor at the end of its
     * input, focuses it and opens the keyboard.
     */
    private void setListeners() {

        etTaskDescription.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                etTaskDescription.clearFocus();
                Utils.hideKeyboard(getContext(), etTaskDescription);
                return true;
            }
            return false;
        });

        etCompanyPhone.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                etCompanyPhone.clearFocus();
                Utils.hideKeyboard(getContext(), etCompanyPhone);
                return true;
            }
            return false;
        });

        etCompanyWebsite.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkIfWebPattern(etCompanyWebsite, websiteBackgroundView);
                etCompanyWebsite.clearFocus();
                Utils.hideKeyboard(getContext(), etCompanyWebsite);
                return true;
            }
            return false;
        });

        etFacebook.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkIfWebPattern(etFacebook, facebookBackgroundView);
                etFacebook.clearFocus();
                Utils.hideKeyboard(getContext(), etFacebook);
                return true;
            }
            return false;
        });

        etLinkedin.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkIfWebPattern(etLinkedin, linkedinBackgroundView);
                etLinkedin.clearFocus();
                Utils.hideKeyboard(getContext(), etLinkedin);
                return true;
            }
            return false;
        });

        etTwitter.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkIfWebPattern(etTwitter, twitterBackgroundView);
                etTwitter.clearFocus();
                Utils.hideKeyboard(getContext(), etTwitter);
                return true;
            }
            return false;
        });

        etOrgNo.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                etOrgNo.clearFocus();
                Utils.hideKeyboard(getContext(), etOrgNo);
                return true;
            }
            return false;
        });

        etTurnover.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                etTurnover.clearFocus();
                Utils.hideKeyboard(getContext(), etTurnover);
                return true;
            }
            return false;
        });

        etCompanyProfit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                etCompanyProfit.clearFocus();
                Utils.hideKeyboard(getContext(), etCompanyProfit);
                return true;
            }
            return false;
        });

        etNbrEmployees.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                etNbrEmployees.clearFocus();
                Utils.hideKeyboard(getContext(), etNbrEmployees);
                return true;
            }
            return false;
        });

        companyPhoneHolder.setOnClickListener(v -> {
            etCompanyPhone.setSelection(etCompanyPhone.getText().length());
            etCompanyPhone.requestFocus();
            Utils.showKeyboard(getContext(), etCompanyPhone);
        });

        companyWebsiteHolder.setOnClickListener(v -> {
            etCompanyWebsite.setSelection(etCompanyWebsite.getText().length());
            etCompanyWebsite.requestFocus();
            Utils.showKeyboard(getContext(), etCompanyWebsite);
        });

        facebookHolder.setOnClickListener(v -> {
            etFacebook.setSelection(etFacebook.getText().length());
            etFacebook.requestFocus();
            Utils.showKeyboard(getContext(), etFacebook);
        });

        linkedinHolder.setOnClickListener(v -> {
            etLinkedin.setSelection(etLinkedin.getText().length());
            etLinkedin.requestFocus();
            Utils.showKeyboard(getContext(), etLinkedin);
        });

        twitterHolder.setOnClickListener(v -> {
            etTwitter.setSelection(etTwitter.getText().length());
            etTwitter.requestFocus();
            Utils.showKeyboard(getContext(), etTwitter);
        });

        companyProfitHolder.setOnClickListener(v -> {
            etCompanyProfit.setSelection(etCompanyProfit.getText().length());
            etCompanyProfit.requestFocus();
            Utils.showKeyboard(getContext(), etCompanyProfit);
        });
        orgNoHolder.setOnClickListener(v -> {
            etOrgNo.setSelection(etOrgNo.getText().length());
            etOrgNo.requestFocus();
            Utils.showKeyboard(getContext(), etOrgNo);
        });
        turnoverHolder.setOnClickListener(v -> {
            etTurnover.setSelection(etTurnover.getText().length());
            etTurnover.requestFocus();
            Utils.showKeyboard(getContext(), etTurnover);
        });
        nbrEmployeesHolder.setOnClickListener(v -> {
            etNbrEmployees.setSelection(etNbrEmployees.getText().length());
            etNbrEmployees.requestFocus();
            Utils.showKeyboard(getContext(), etNbrEmployees);
        });

    }

    /**
     * Shows the marker only when the text is non-empty and fails android.util.Patterns.WEB_URL. An
     * empty field counts as valid here, since a missing required value is caught on save instead.
     */
    private void checkIfWebPattern(EditText input, View backgroundView) {
        if (!input.getText().toString().isEmpty() && !android.util.Patterns.WEB_URL.matcher(input.getText().toString()).matches()) {
            backgroundView.setVisibility(View.VISIBLE);
        } else {
            backgroundView.setVisibility(View.GONE);
        }
    }

    /**
     * Only ever hides the marker. An empty field keeps whatever state the last save check gave it.
     */
    private void hideRedStripeIfNotEmpty(EditText input, View backgroundView) {
        if (!input.getText().toString().isEmpty()) {
            backgroundView.setVisibility(View.GONE);
        }
    }


    /**
     * Makes the root view focusable and focused so that its key listener receives the back key.
     * Without this the key would skip the confirmation and go straight to default handling.
     * Returns early while the fragment has no view.
     */
    private void modifyHardwareBackPress() {
        if (getView() == null)
            return;

        // Back only clears the name field's focus here. Returning false lets the root listener
        // handle the same key.
        etTaskDescription.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                etTaskDescription.clearFocus();
            }
            return false;
        });

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Acts on ACTION_UP only, so a single press triggers the exit once rather than on both
            // key down and key up.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (isParentCompanySelected) {
                    showCancelDialog();
                } else {
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "CreateCompanyFragment", createCompanyPresenter, fragmentInteractionCallback);
                }
                return true;
            }
            return false;
        });

        if (isInitiationFirstTime) {
            etTaskDescription.requestFocus();
            // The keyboard is requested 50 ms after focus is asked for, and not in the same step.
            etTaskDescription.postDelayed(() -> Utils.showKeyboard(getContext(), etTaskDescription), 50);
            isInitiationFirstTime = false;
        } else {
            Utils.hideKeyboard(getContext(), getView());
        }
    }

    /**
     * Yes leaves through the same back action that is used without a parent. No only dismisses the
     * dialog, keeping all entered data.
     */
    private void showCancelDialog() {
        DialogHelper.showAlertDialog(getContext(),
                getString(R.string.new_appointment_remove_changes_title), getString(R.string.new_appointment_remove_changes_content), R.string.yes, R.string.no,
                (dialog, which) -> TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "CreateCompanyFragment", createCompanyPresenter, fragmentInteractionCallback),
                (dialog, which) -> dialog.dismiss()
        );
    }

    /**
     * True if any address in the list has the given type, compared with equals. A null or empty
     * list returns false, so a required address type counts as missing.
     */
    private boolean findAddressType(List<Account.Address> list, Account.AddressType addressType) {
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType().equals(addressType)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds one CustomFieldView per definition, in list order, and registers this fragment as its
     * click listener. findClickedCustomChild relies on the holder containing only these views.
     */
    private void populateCustomFields(List<CustomFieldParcel> customFieldParcelList) {
        for (int i = 0; i < customFieldParcelList.size(); i++) {
            CustomFieldView customFieldView = new CustomFieldView(getContext());
            customFieldView.setCustomField(customFieldParcelList.get(i));
            customFieldView.bind(getContext(), customFieldHolder);
            customFieldView.setOnCustomFieldClickedListener(this);
            customFieldHolder.addView(customFieldView);
        }
    }

    /**
     * Mirrors each definition into a request entry with its current default value and obligatory
     * flag. The entries keep the definitions' order, so an obligatory default is already in place
     * before any edit.
     */
    private void populateCustomFieldList(List<CustomFieldParcel> customFieldParcelList) {
        for (int i = 0; i < customFieldParcelList.size(); i++) {
            customFieldList.add(new ListCustomField.RequestField(customFieldParcelList.get(i).getId(), customFieldParcelList.get(i).getDefaultValue(), customFieldParcelList.get(i).isObligatoryField()));
        }
    }

    /**
     * Linear search of the holder's children by custom field id. Returns null when no row has that
     * id, which is why the click callbacks test the result before use.
     */
    private CustomFieldView findClickedCustomChild(CustomFieldParcel customField) {
        final int count = customFieldHolder.getChildCount();
        for (int i = 0; i < count; i++) {
            CustomFieldView child = ((CustomFieldView) customFieldHolder.getChildAt(i));
            if (child.getCustomField().getId() == customField.getId()) {
                return (CustomFieldView) customFieldHolder.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Updates the value of every entry with the same field id. The closing indexOf check then
     * appends the passed object whenever the list does not report it as already contained, under
     * the equals defined by ResponseField.
     */
    private void addOrReplaceResponseField(ResponseField responseField) {
        if (responseFieldList.isEmpty()) {
            responseFieldList.add(responseField);
        } else {
            for (int i = 0; i < responseFieldList.size(); i++) {
                if (responseField.getFieldId() == responseFieldList.get(i).getFieldId()) {
                    responseFieldList.get(i).setValue(responseField.getValue());
                }
            }
        }

        // if we added a new custom field, add that to the list
        if (responseFieldList.indexOf(responseField) == -1) {
            responseFieldList.add(responseField);
        }
    }

    /**
     * Same update rule as addOrReplaceResponseField, applied to customFieldList. Callers then hand
     * that list to companyIn.setCustom so the request carries the change.
     */
    private void addOrReplaceCustomField(int id, String value, boolean isObligatory) {
        ListCustomField.RequestField requestField = new ListCustomField.RequestField(id, value, isObligatory);

        if (customFieldList.isEmpty()) {
            customFieldList.add(requestField);
        } else {
            for (int i = 0; i < customFieldList.size(); i++) {
                if (requestField.getId() == customFieldList.get(i).getId()) {
                    customFieldList.get(i).setValue(requestField.getValue());
                }
            }
        }

        // if we added a new custom field, add that to the list
        if (customFieldList.indexOf(requestField) == -1) {
            customFieldList.add(requestField);
        }
    }

    /**
     * Loads the current user's avatar as a circle. A circular progress drawable shows while
     * loading, and a failed load falls back to a drawable made from the user's initials.
     */
    private void setUserAvatar() {
        avatar.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(user.getUserAvatar())
                .apply(RequestOptions.circleCropTransform())
                .placeholder(AppUtils.createCircularProgressDrawable(getContext()))
                .error(AppUtils.getUserInitialsDrawable(getContext(), user))
                .into(avatar);
    }

    /**
     * Joins the labels with ", " and no trailing separator. For example, ["Phone", "Notes",
     * "Status"] builds "Phone", then "Phone, Notes", then "Phone, Notes, Status". An empty list
     * gives "".
     */
    private String resolveRequiredFieldsDialogText(List<String> requiredFieldsStringList) {
        String text = "";
        for (int i = 0; i < requiredFieldsStringList.size(); i++) {
            if (i == 0) {
                text = requiredFieldsStringList.get(i);
            } else if (i == requiredFieldsStringList.size() - 1) {
                text = text + ", " + requiredFieldsStringList.get(i);
            } else {
                text = text + ", " + requiredFieldsStringList.get(i);
            }
        }
        return text;
    }

    /**
     * Applies each row's background colors after the rows have been rebuilt.
     */
    private void changeCustomFieldColor() {
        final int count = customFieldHolder.getChildCount();
        for (int i = 0; i < count; i++) {
            ((CustomFieldView) customFieldHolder.getChildAt(i)).changeBackgroundColors();
        }
    }


    /**
     * Parent company picker result. The chosen company replaces the company field, and the
     * returned edit kind (RESULT_COMPANY) shows the name and marks a parent as selected.
     */
    private void onCompanyResult(Intent data) {
        Bundle bundle = data.getExtras();
        company = Parcels.unwrap(bundle.getParcelable("extra_company"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        updateEditedItems();
    }

    /**
     * Journey picker result. The chosen key is stored in companyIn and shown through
     * AppUtils.resolveJourneyByKey. RESULT_JOURNEY_STEP has no case in updateEditedItems, so the
     * row is updated here.
     */
    private void onJourneyResult(Intent data) {
        Bundle bundle = data.getExtras();
        String key = bundle.getString("data_key_1");
        editedTaskResult = EditedTaskResult.RESULT_JOURNEY_STEP;
        companyIn.setJourneyStep(key);
        companyJourneyContent.setText(AppUtils.resolveJourneyByKey(key, getContext()));
        updateEditedItems();
    }

    /**
     * Replaces the contents of userList in place and keeps the same instance. RESULT_USERS then
     * hands that list to companyIn and refreshes the label and avatar.
     */
    private void onUsersResult(Intent data) {
        Bundle bundle = data.getExtras();
        userList.clear();
        userList.addAll((Collection<? extends User>) Parcels.unwrap(bundle.getParcelable("extra_user_list")));
        editedTaskResult = EditedTaskResult.RESULT_USERS;
        updateEditedItems();
    }

    /**
     * Each picker handler below stores the returned value in companyIn, takes the edit kind from
     * "extra_edited_task", and lets updateEditedItems refresh the row named by that kind.
     */
    private void onCampaignResult(Intent data) {
        Bundle bundle = data.getExtras();
        List<Project> projectList = Parcels.unwrap(bundle.getParcelable("extra_campaign_list"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        companyIn.setProjects(projectList);
        updateEditedItems();
    }

    private void onCompanyCategoryResult(Intent data) {
        Bundle bundle = data.getExtras();
        List<Category> categoryList = Parcels.unwrap(bundle.getParcelable("extra_company_category_list"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        companyIn.setCategories(categoryList);
        updateEditedItems();
    }

    /**
     * Notes come back as a plain "result" string extra, not inside a parcel.
     */
    private void onNoteResult(Intent data) {
        String note = data.getStringExtra("result");
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        companyIn.setNotes(note);
        updateEditedItems();
    }

    /**
     * Stores the picked date string as returned. The display in RESULT_DATE_TIME parses it with
     * DateTime.parse.
     */
    private void onDateResult(Intent data) {
        Bundle bundle = data.getExtras();
        String registrationDate = bundle.getString("extra_date");
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        companyIn.setRegistrationDate(registrationDate);
        updateEditedItems();
    }

    /**
     * Custom field editor result. The id is in "data_key_1", the value in "data_key_2" and the
     * obligatory flag in "data_key_3". The value goes to both lists, then companyIn is updated and
     * the custom rows are re-fetched through RESULT_CUSTOM_FIELD.
     */
    private void onCustomFieldResult(Intent data) {
        Bundle bundle = data.getExtras();
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        addOrReplaceResponseField(new ResponseField(bundle.getInt("data_key_1"), bundle.getString("data_key_2")));
        addOrReplaceCustomField(bundle.getInt("data_key_1"), bundle.getString("data_key_2"), bundle.getBoolean("data_key_3"));
        companyIn.setCustom(customFieldList);
        updateEditedItems();
    }

    /**
     * The address screen returns the whole list, which replaces the one in companyIn rather than
     * being merged with it.
     */
    private void onNewAddressResult(Intent data) {
        Bundle b = data.getExtras();
        companyIn.setAddresses(Parcels.unwrap(b.getParcelable("extra_list_addresses")));
        parcelable = b.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        updateEditedItems();
    }

    /**
     * The standard field picker returns the picked item with its own type string. The row is
     * updated by resolveStandardFieldType rather than through updateEditedItems.
     */
    private void onStandardFieldResult(Intent data) {
        Bundle bundle = data.getExtras();
        StandardField standardField = Parcels.unwrap(bundle.getParcelable("extra_standard_field"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        resolveStandardFieldType(standardField.getType(), standardField);
    }

    /**
     * Stores the picked id in the companyIn property that matches the type, shows the picked name
     * in its row and hides that row's marker. A type with no case here changes nothing.
     */
    private void resolveStandardFieldType(String type, StandardField standardField) {
        switch (type) {
            case "Status": {
                companyIn.setStatus(standardField.getId());
                companyStatusContent.setText(standardField.getName());
                companyStatusBackgroundView.setVisibility(View.GONE);
                break;
            }
            case "SniCode": {
                companyIn.setSniCode(standardField.getId());
                companyIndustrySniContent.setText(standardField.getName());
                companyIndustrySniBackgroundView.setVisibility(View.GONE);
                break;
            }
            case "SicCode": {
                companyIn.setSicCode(standardField.getId());
                companyIndustrySicContent.setText(standardField.getName());
                companyIndustrySicBackgroundView.setVisibility(View.GONE);
                break;
            }
            case "CreditRating": {
                companyIn.setCreditRating(standardField.getId());
                creditRatingContent.setText(standardField.getName());
                creditRatingBackgroundView.setVisibility(View.GONE);
                break;
            }
            case "NaicsCode": {
                companyIn.setNaicsCode(standardField.getId());
                companyIndustryNaicsContent.setText(standardField.getName());
                companyIndustryNaicsBackgroundView.setVisibility(View.GONE);
                break;
            }
            case "CompanyForm": {
                companyIn.setCompanyForm(standardField.getId());
                corporateFormContent.setText(standardField.getName());
                corporateFormBackgroundView.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Refreshes only the row for the last edit kind. Every branch reads companyIn or the lists
     * that the result handler has just filled, so the handler must write first and call this
     * afterwards.
     */
    private void updateEditedItems() {
        switch (editedTaskResult) {
            case RESULT_COMPANY:
                // Swapping the prompt for the parent row also sets the holder to a fixed row
                // height, taken from R.dimen.create_company_row_height.
                isParentCompanySelected = true;
                selectParentCompanyLabel.setVisibility(View.GONE);
                selectParentCompanyArrow.setVisibility(View.VISIBLE);
                parentCompanyHolder.setVisibility(View.VISIBLE);
                parentCompanyContent.setText(company.getName());
                selectParentCompanyHolder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpFromDimen(getContext(), R.dimen.create_company_row_height)));
                parentCompanyBackgroundView.setVisibility(View.GONE);
                break;
            case RESULT_USERS:
                companyIn.setUsers(userList);
                if (!userList.isEmpty()) {
                    // Several managers show as the first name plus the count of the others. For
                    // example, three managers named A, B and C show "A + 2".
                    if (userList.size() > 1) {
                        userValue.setText(userList.get(0).getName().concat(" ").concat("+ ").concat(String.valueOf((userList.size() - 1))));
                    } else {
                        userValue.setText(userList.get(0).getName());
                    }
                    user = userList.get(0);
                    // Sets user to the first manager at once, but the avatar is shown only when
                    // onUserAvatarFetched returns.
                    createCompanyPresenter.fetchUserAvatar(user);
                } else {
                   // An empty selection restores the signed-in user as the single default manager.
                   initAccountManagers();
                }
                break;
            case RESULT_CAMPAIGN:
                if (!companyIn.getProjects().isEmpty()) {
                    // Same "first + rest" label as the managers row. For example, four campaigns
                    // whose first is X read "X + 3". An empty list shows the no-campaign text and
                    // leaves the marker as it was.
                    if (companyIn.getProjects().size() > 1) {
                        campaignContent.setText(companyIn.getProjects().get(0).getName().concat(" ".concat("+ ").concat(String.valueOf((companyIn.getProjects().size() - 1)))));
                    } else {
                        campaignContent.setText(companyIn.getProjects().get(0).getName());
                    }
                    campaignBackgroundView.setVisibility(View.GONE);
                } else {
                    campaignContent.setText(getString(R.string.no_campaign));
                }
                break;
            case RESULT_COMPANY_CATEGORY:
                if (!companyIn.getCategories().isEmpty()) {
                    if (companyIn.getCategories().size() > 1) {
                        categoryContent.setText(companyIn.getCategories().get(0).getName().concat(" ".concat("+ ").concat(String.valueOf((companyIn.getCategories().size() - 1)))));
                    } else {
                        categoryContent.setText(companyIn.getCategories().get(0).getName());
                    }
                    categoryBackgroundView.setVisibility(View.GONE);
                } else {
                    categoryContent.setText(getString(R.string.no_category));
                }
                break;
            case RESULT_NOTE:
                // Null or empty notes leave the row unchanged.
                if (companyIn.getNotes() != null && !companyIn.getNotes().isEmpty()) {
                    notesBackgroundView.setVisibility(View.GONE);
                    notesValue.setText(companyIn.getNotes());
                }
                break;
            case RESULT_DATE_TIME:
                DateTime dateTime = DateTime.parse(companyIn.getRegistrationDate());
                String datePick = DateUtils.dateToString(dateTime.toDate(), "d MMM yyyy", AppUtils.getDefaultLocaleString());
                companyFoundedContent.setText(datePick);
                companyFoundedBackgroundView.setVisibility(View.GONE);
                break;
            case RESULT_CUSTOM_FIELD:
                // Re-fetch with the current values, so the rows are rebuilt and show what was
                // stored.
                createCompanyPresenter.fetchCustomFields(customFieldList, responseFieldList, false);
                break;
            case RESULT_NEW_ADDRESS:
                // With addresses, a new adapter is set and the dots are rebound on every update.
                // Without any, the empty "add address" holder comes back.
                if (companyIn.getAddresses() != null && !companyIn.getAddresses().isEmpty()) {
                    locationHolder.setVisibility(View.VISIBLE);
                    addressAdapter = new AddressAdapter(getChildFragmentManager(), companyIn.getAddresses(), true);
                    addressPager.setAdapter(addressAdapter);
                    tabDots.setupWithViewPager(addressPager);
                    addressHolder.setVisibility(View.GONE);
                    addressBackgroundView.setVisibility(View.GONE);
                } else {
                    locationHolder.setVisibility(View.GONE);
                    addressHolder.setVisibility(View.VISIBLE);
                }

        }
    }

    /**
     * Applies a country prefix and re-formats the typed number for it. The picker's tag keeps the
     * prefix for the check in checkIsPrefixValid. The flag is set only when the prefix has a
     * country.
     */
    private void onPhonePrefix(PhonePrefix phonePrefix) {
        phoneFlagPicker.setTag(phonePrefix);
        phoneFlagPicker.setLabel(getString(R.string.phone_country_code_prefix).concat(phonePrefix.getPhoneCode()));
        if (phonePrefix.getCountry() != null) {
            phoneFlagPicker.setFlag(phonePrefix.getCountryCode());
        }

        String formattedUserNumber = PhoneHelper.getFormattedNationalPhoneNumber(getContext(), phonePrefix.getPhoneCode(), etCompanyPhone.getText().toString().trim());
        etCompanyPhone.setText(formattedUserNumber);

        // Validation runs only on a non-empty number, using the prefix text, the phone code and
        // the number stripped of non-alphanumeric characters.
        if (!TextUtils.isEmpty(formattedUserNumber)) {
            String phoneValue = getString(R.string.phone_country_code_prefix).concat(phonePrefix.getPhoneCode()).concat(Utils.removeNonAlphanumeric(formattedUserNumber));
            PhoneHelper.validatePhoneInputViews(getContext(), phoneFlagPicker, etCompanyPhone, phoneValue);
        }

        // Moves the cursor to the end of the re-formatted text and then adds a
        // PhoneInputTextWatcher, so later typing is formatted against the picker.
        etCompanyPhone.setSelection(etCompanyPhone.getText().length());
        etCompanyPhone.addTextChangedListener(new PhoneInputTextWatcher(getContext(), phoneFlagPicker, etCompanyPhone));
        txtMissingPhonePrefix.setVisibility(View.GONE);
    }

    /**
     * Same exit rule as the hardware back key: confirm only when a parent company has been
     * selected.
     */
    @OnClick(R.id.btn_cancel)
    public void onCancelClicked() {
        if (isParentCompanySelected) {
            showCancelDialog();
        } else {
            TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "CreateCompanyFragment", createCompanyPresenter, fragmentInteractionCallback);
        }
    }

    /**
     * Asks the host activity for a company picker in parent mode. The result arrives as request
     * 316.
     */
    @OnClick(R.id.select_parent_company_holder)
    public void onSelectParentCompanyHolder() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY));
        bundle.putBoolean("extra_is_parent_company", true);
        TransactionUtils.sendActionToActivity(CreateCompanyFragment.ACTION_SELECT_COMPANY, bundle, fragmentInteractionCallback);
    }

    /**
     * Sends the current managers only when the list is non-empty, so the picker can show them as
     * already selected.
     */
    @OnClick(R.id.user_holder)
    public void onUserHolderClicked() {
        Bundle bundle = new Bundle();
        if (!AppUtils.isNullOrEmpty(userList))
            bundle.putParcelable("extra_user_list", Parcels.wrap(userList));
        TransactionUtils.sendActionToActivity("action_users_select", bundle, fragmentInteractionCallback);
    }

    /**
     * Sends the whole companyIn and allows several campaigns to be picked. The result replaces
     * companyIn's project list.
     */
    @OnClick(R.id.campaign_holder)
    public void onCampaignHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PROJECT));
        bundle.putParcelable("extra_company_in", Parcels.wrap(companyIn));
        bundle.putBoolean("extra_is_campaign_selection_multiple", true);
        TransactionUtils.sendActionToActivity(CreateCompanyFragment.ACTION_CAMPAIGN_TYPE, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.category_holder)
    public void onCategoryHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY_CATEGORY));
        bundle.putParcelable("extra_company_category_list", Parcels.wrap(companyIn.getCategories()));
        TransactionUtils.sendActionToActivity(CreateCompanyFragment.ACTION_CLIENT_CATEGORY_TYPE, bundle, fragmentInteractionCallback);
    }

    /**
     * Sends the current notes (possibly null) and the editor's title.
     */
    @OnClick(R.id.notes_holder)
    public void onNotesHolderClicked() {
        Bundle b = new Bundle();
        b.putString("data_key_1", companyIn.getNotes());
        b.putString("data_key_2", getString(R.string.activity_notes));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_NOTES_DETAILS, b, fragmentInteractionCallback);
    }

    /**
     * Opens a date-only picker at the stored registration date, or at DateUtils.getDate() when
     * none is stored. Either value is turned into a Joda DateTime and sent in "yyyy-MM-dd" form.
     */
    @OnClick(R.id.company_founded_holder)
    public void onCompanyFoundedHolderClicked() {
        Object currentDateAndTime = companyIn.getRegistrationDate() != null ? companyIn.getRegistrationDate() : DateUtils.getDate();
        DateTime dateTime = new DateTime(currentDateAndTime);
        String dateNotifiPick = dateTime.toString("yyyy-MM-dd", AppUtils.getDefaultLocale());
        Bundle b = new Bundle();
        b.putString("extra_date", dateNotifiPick);
        b.putBoolean("extra_is_date_only", true);
        b.putBoolean("extra_should_show_both_date_and_time", false);
        b.putBoolean("extra_is_date_for_appointment_as_task", false);
        b.putBoolean("extra_is_time_optional", true);
        TransactionUtils.sendActionToActivity("action_edit_date", b, fragmentInteractionCallback);
    }

    /**
     * Each standard field row sends its metadata definition from standardFieldHashMap, the name
     * shown now and a type string. The picker returns that type so resolveStandardFieldType can
     * route the pick back to this row.
     */
    @OnClick(R.id.company_status_holder)
    public void onStatusHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_standard_field", Parcels.wrap(standardFieldHashMap.get("Status")));
        bundle.putString("extra_standard_field_name", companyStatusContent.getText().toString());
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.STANDARD_FIELD));
        bundle.putString("extra_standard_field_type", "Status");
        TransactionUtils.sendActionToActivity(CreateCompanyFragment.ACTION_STANDARD_FIELD, bundle, fragmentInteractionCallback);
    }

    /**
     * Sends the stored journey key so the picker can preselect it.
     */
    @OnClick(R.id.company_journey_holder)
    public void onJourneyClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.JOURNEY));
        bundle.putString("extra_selected_value", companyIn.getJourneyStep());
        TransactionUtils.sendActionToActivity(CreateCompanyFragment.ACTION_SELECT_JOURNEY, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.company_industry_sni_holder)
    public void onSniHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_standard_field", Parcels.wrap(standardFieldHashMap.get("SniCode")));
        bundle.putString("extra_standard_field_name", companyIndustrySniContent.getText().toString());
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.STANDARD_FIELD));
        bundle.putString("extra_standard_field_type", "SniCode");
        TransactionUtils.sendActionToActivity(CreateCompanyFragment.ACTION_STANDARD_FIELD, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.company_industry_sic_holder)
    public void onSicHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_standard_field", Parcels.wrap(standardFieldHashMap.get("SicCode")));
        bundle.putString("extra_standard_field_name", companyIndustrySicContent.getText().toString());
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.STANDARD_FIELD));
        bundle.putString("extra_standard_field_type", "SicCode");
        TransactionUtils.sendActionToActivity(CreateCompanyFragment.ACTION_STANDARD_FIELD, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.company_industry_naics_holder)
    public void onNaicsHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_standard_field", Parcels.wrap(standardFieldHashMap.get("NaicsCode")));
        bundle.putString("extra_standard_field_name", companyIndustryNaicsContent.getText().toString());
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.STANDARD_FIELD));
        bundle.putString("extra_standard_field_type", "NaicsCode");
        TransactionUtils.sendActionToActivity(CreateCompanyFragment.ACTION_STANDARD_FIELD, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.credit_rating_holder)
    public void onCreditRatingHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_standard_field", Parcels.wrap(standardFieldHashMap.get("CreditRating")));
        bundle.putString("extra_standard_field_name", creditRatingContent.getText().toString());
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.STANDARD_FIELD));
        bundle.putString("extra_standard_field_type", "CreditRating");
        TransactionUtils.sendActionToActivity(CreateCompanyFragment.ACTION_STANDARD_FIELD, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.corporate_form_holder)
    public void onCorporateFormHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_standard_field", Parcels.wrap(standardFieldHashMap.get("CompanyForm")));
        bundle.putString("extra_standard_field_name", corporateFormContent.getText().toString());
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.STANDARD_FIELD));
        bundle.putString("extra_standard_field_type", "CompanyForm");
        TransactionUtils.sendActionToActivity(CreateCompanyFragment.ACTION_STANDARD_FIELD, bundle, fragmentInteractionCallback);
    }

    /**
     * Same address screen as onLocationHolderClicked but without an address type.
     */
    @OnClick(R.id.address_holder)
    public void onAddressHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_list_addresses", Parcels.wrap(companyIn.getAddresses()));
        bundle.putParcelable("extra_standard_field_hash_map", Parcels.wrap(standardFieldHashMap));
        bundle.putBoolean("extra_is_user_editable", true);
        TransactionUtils.sendActionToActivity(CreateCompanyFragment.ACTION_ADD_ADDRESS, bundle, fragmentInteractionCallback);
    }

    /**
     * Combines the picker value with the typed number and checks it against the prefix stored in
     * the picker's tag by onPhonePrefix.
     */
    private boolean checkIsPrefixValid() {
        String inputPhoneNumber = PhoneHelper.getValidatedPhoneValue(phoneFlagPicker.getValue(), etCompanyPhone.getText().toString());
        PhonePrefix phonePrefix = (PhonePrefix) phoneFlagPicker.getTag();
        return PhoneHelper.isValidPhone(getContext(), phonePrefix, inputPhoneNumber);
    }

    /**
     * Checks each field in turn. A failed check sets requiredFieldsLeft, shows the row's marker
     * and collects its label without any "*"; a passing check copies inline text into companyIn.
     * The custom fields come last. After all the checks, a missing field opens the mandatory
     * dialog, a non-empty phone that fails the prefix check shows a toast, and only otherwise is
     * the name set and companyIn sent to the presenter.
     */
    @OnClick(R.id.save_company_holder)
    public void onSaveCompanyClicked() {
        requiredFieldsStringList = new ArrayList<>();

        if (isParentCompanyRequired && !isParentCompanySelected) {
            requiredFieldsLeft = true;
            parentCompanyBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.parent_company).replace("*", ""));
        } else if (company != null) {
            companyIn.setParent(new Parent(company.getId(), company.getName()));
            parentCompanyBackgroundView.setVisibility(View.GONE);
        }

        if (isUserRequired && userList.isEmpty()) {
            requiredFieldsLeft = true;
            requiredFieldsStringList.add(getString(R.string.account_managers).replace("*", ""));
        }

        if (isPhoneRequired && etCompanyPhone.getText().toString().isEmpty()) {
            requiredFieldsLeft = true;
            phoneBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.company_phone).replace("*", ""));
        } else if (!etCompanyPhone.getText().toString().isEmpty()) {
            String validatedPhoneValue = PhoneHelper.getValidatedPhoneValue(phoneFlagPicker.getValue(), etCompanyPhone.getText().toString());
            companyIn.setPhone(validatedPhoneValue);
            phoneBackgroundView.setVisibility(View.GONE);
        }

        if (isWwwRequired && etCompanyWebsite.getText().toString().isEmpty()) {
            requiredFieldsLeft = true;
            websiteBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.company_website).replace("*", ""));
        } else {
            // Unlike the phone, the website is copied even when empty, so an optional blank field
            // sends an empty string.
            companyIn.setWebpage(etCompanyWebsite.getText().toString());
            websiteBackgroundView.setVisibility(View.GONE);
        }

        if (isCampaignRequired && (companyIn.getProjects() == null || companyIn.getProjects().isEmpty())) {
            requiredFieldsLeft = true;
            campaignBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.company_campaigns).replace("*", ""));
        } else {
            campaignBackgroundView.setVisibility(View.GONE);
        }

        if (isVisitAddressRequired && (!findAddressType(companyIn.getAddresses(), Account.AddressType.VISIT))) {
            requiredFieldsLeft = true;
            addressBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.visit_address).replace("*", ""));
        } else {
            addressBackgroundView.setVisibility(View.GONE);
        }

        if (isDeliverAddressRequired && (!findAddressType(companyIn.getAddresses(), Account.AddressType.DELIVERY))) {
            requiredFieldsLeft = true;
            addressBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.delivery_address).replace("*", ""));
        } else {
            addressBackgroundView.setVisibility(View.GONE);
        }

        if (isInvoiceAddressRequired && (!findAddressType(companyIn.getAddresses(), Account.AddressType.INVOICE))) {
            requiredFieldsLeft = true;
            addressBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.billing_address).replace("*", ""));
        } else {
            addressBackgroundView.setVisibility(View.GONE);
        }

        if (isOtherAddressRequired && (!findAddressType(companyIn.getAddresses(), Account.AddressType.OTHER))) {
            requiredFieldsLeft = true;
            addressBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.other_address).replace("*", ""));
        } else {
            addressBackgroundView.setVisibility(View.GONE);
        }

        if (isNotesRequired && (companyIn.getNotes() == null || companyIn.getNotes().isEmpty())) {
            requiredFieldsLeft = true;
            notesBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.notes).replace("*", ""));
        } else {
            notesBackgroundView.setVisibility(View.GONE);
        }

        // Inactive social rows are hidden, so they are skipped entirely and never write to
        // companyIn.
        if (isFacebookActive) {
            if (isFacebookRequired && etFacebook.getText().toString().isEmpty()) {
                requiredFieldsLeft = true;
                facebookBackgroundView.setVisibility(View.VISIBLE);
                requiredFieldsStringList.add(getString(R.string.facebook).replace("*", ""));
            } else {
                companyIn.setFacebook(etFacebook.getText().toString());
                facebookBackgroundView.setVisibility(View.GONE);
            }
        }

        if (isLinkedInActive) {
            if (isLinkedInRequired && etLinkedin.getText().toString().isEmpty()) {
                requiredFieldsLeft = true;
                linkedinBackgroundView.setVisibility(View.VISIBLE);
                requiredFieldsStringList.add(getString(R.string.linkedin).replace("*", ""));
            } else {
                companyIn.setLinkedin(etLinkedin.getText().toString());
                linkedinBackgroundView.setVisibility(View.GONE);
            }
        }

        if (isTwitterActive) {
            if (isTwitterRequired && etTwitter.getText().toString().isEmpty()) {
                requiredFieldsLeft = true;
                twitterBackgroundView.setVisibility(View.VISIBLE);
                requiredFieldsStringList.add(getString(R.string.twitter).replace("*", ""));
            } else {
                companyIn.setTwitter(etTwitter.getText().toString());
                twitterBackgroundView.setVisibility(View.GONE);
            }
        }

        if (isRegistrationDateRequired && (companyIn.getRegistrationDate() == null || companyIn.getRegistrationDate().isEmpty())) {
            requiredFieldsLeft = true;
            companyFoundedBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.company_founded).replace("*", ""));
        } else {
            companyFoundedBackgroundView.setVisibility(View.GONE);
        }

        if (isStatusRequired && (companyIn.getStatus() == null || companyIn.getStatus().isEmpty())) {
            requiredFieldsLeft = true;
            companyStatusBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.status).replace("*", ""));
        } else {
            companyStatusBackgroundView.setVisibility(View.GONE);
        }

        if (isProfitRequired && etCompanyProfit.getText().toString().isEmpty()) {
            requiredFieldsLeft = true;
            companyProfitBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.profit).replace("*", ""));
        } else {
            companyIn.setProfit(etCompanyProfit.getText().toString());
            companyProfitBackgroundView.setVisibility(View.GONE);
        }

        if (isSniRequired && (companyIn.getSniCode() == null || companyIn.getSniCode().isEmpty())) {
            requiredFieldsLeft = true;
            companyIndustrySniBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.company_industry_sni).replace("*", ""));
        } else {
            companyIndustrySniBackgroundView.setVisibility(View.GONE);
        }

        if (isSicRequired && (companyIn.getSicCode() == null || companyIn.getSicCode().isEmpty())) {
            requiredFieldsLeft = true;
            companyIndustrySicBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.company_industry_sic).replace("*", ""));
        } else {
            companyIndustrySicBackgroundView.setVisibility(View.GONE);
        }

        if (isNaicsRequired && (companyIn.getNaicsCode() == null || companyIn.getNaicsCode().isEmpty())) {
            requiredFieldsLeft = true;
            companyIndustryNaicsBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.company_industry_naics).replace("*", ""));
        } else {
            companyIndustryNaicsBackgroundView.setVisibility(View.GONE);
        }

        if (isOrgNoRequired && etOrgNo.getText().toString().isEmpty()) {
            requiredFieldsLeft = true;
            orgNoBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.company_org_number).replace("*", ""));
        } else {
            companyIn.setOrgNo(etOrgNo.getText().toString());
            orgNoBackgroundView.setVisibility(View.GONE);
        }

        // Turnover and employee count are stored only when non-empty. The number keyboard keeps
        // them to digits, but a value longer than the long range, or the int range for employees,
        // makes the parse throw NumberFormatException.
        if (isTurnoverRequired && etTurnover.getText().toString().isEmpty()) {
            requiredFieldsLeft = true;
            turnoverBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.revenue).replace("*", ""));
        } else if (!etTurnover.getText().toString().isEmpty()) {
            companyIn.setTurnover(Long.parseLong(etTurnover.getText().toString()));
            turnoverBackgroundView.setVisibility(View.GONE);
        }

        if (isCreditRatingRequired && (companyIn.getCreditRating() == null || companyIn.getCreditRating().isEmpty())) {
            requiredFieldsLeft = true;
            creditRatingBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.credit_rating_bisnode).replace("*", ""));
        } else {
            creditRatingBackgroundView.setVisibility(View.GONE);
        }

        if (isNoEmployeesRequired && etNbrEmployees.getText().toString().isEmpty()) {
            requiredFieldsLeft = true;
            nbrEmployeesBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.no_employees).replace("*", ""));
        } else if (!etNbrEmployees.getText().toString().isEmpty()) {
            companyIn.setNoEmployees(Integer.parseInt(etNbrEmployees.getText().toString()));
            nbrEmployeesBackgroundView.setVisibility(View.GONE);
        }

        if (isCompanyFormRequired && (companyIn.getCompanyForm() == null || companyIn.getCompanyForm().isEmpty())) {
            requiredFieldsLeft = true;
            corporateFormBackgroundView.setVisibility(View.VISIBLE);
            requiredFieldsStringList.add(getString(R.string.corporate_form).replace("*", ""));
        } else {
            corporateFormBackgroundView.setVisibility(View.GONE);
        }

        // Obligatory custom fields with a null or empty value have their row found by id, marked,
        // and their label added to the list.
        for (int i = 0; i < customFieldList.size(); i++) {
            if (customFieldList.get(i).isObligatory() && (customFieldList.get(i).getValue() == null || customFieldList.get(i).getValue().toString().isEmpty())) {
                CustomFieldParcel customFieldParcel = new CustomFieldParcel();
                customFieldParcel.setId(customFieldList.get(i).getId());
                childCustomField = findClickedCustomChild(customFieldParcel);
                childCustomField.getBackgroundView().setVisibility(View.VISIBLE);
                requiredFieldsStringList.add(childCustomField.getFieldLabel().getText().toString().replace("*", ""));
                requiredFieldsLeft = true;
            }
        }

        if (requiredFieldsLeft) {
            String requiredFieldsText = resolveRequiredFieldsDialogText(requiredFieldsStringList);
            DialogHelper.showAlertDialog(getContext(), getString(R.string.mandatory_fields_must_be_filled).concat(" ").concat(requiredFieldsText),
                    R.string.mandatory_fields, (dialog, which) -> {
                        dialog.dismiss();
                    });
        } else if (!checkIsPrefixValid() && !etCompanyPhone.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), R.string.invalid_phone_format, Toast.LENGTH_SHORT).show();
        } else {
            companyIn.setName(etTaskDescription.getText().toString());
            createCompanyPresenter.saveCompany(companyIn);
            // Shows the spinner in place of the button until the presenter calls hideProgress or
            // onCompanySaved.
            createProgressBar.setVisibility(View.VISIBLE);
            btnSaveCompany.setVisibility(View.GONE);
        }

        // Cleared on every path so that a later tap with everything filled in can save.
        requiredFieldsLeft = false;
    }

    /**
     * The save spinner is handled directly in onSaveCompanyClicked and hideProgress, so this
     * presenter hook does nothing.
     */
    @Override
    public void showProgress() {
    }

    /**
     * The picked prefix is delivered to onPhonePrefix, which re-formats the number and updates the
     * flag.
     */
    @OnClick(R.id.phone_flag_picker)
    public void onPhoneFlagPickerClicked() {
        PhoneHelper.showCountryPrefixPicker(getContext(), this::onPhonePrefix);
    }

    @Override
    public void onQuestionMarkClicked(String questionMark) {
    }

    /**
     * Runs on the main thread for each DrawerEvent and locks the drawers while this form is open.
     * onDestroyView unlocks them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent event) {
        AppUtils.lockDrawers(true, this);
    }
}
