package com.zalderen.ui.company.details;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.event.FabItemClick;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.company.address.AddressAdapter;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.tasks.CompanyWebsites;
import com.zalderen.ui.tasks.TaskCompanyCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.todo_activities.ToDoActivityType;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.AppUtils;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.FabView;
import com.zalderen.util.font.AndroidUtils;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Company details screen. It shows one account, with its social links, addresses,
 * feature-dependent rows and task/FAB actions. Several actions are refused with a toast when the
 * account is inactive or the user lacks edit or remove rights.
 */
public class CompanyDetailsFragment extends BaseFragment implements ICompanyDetailsView, TaskCompanyCallback, ScrollViewListener, CustomFieldView.OnCustomFieldClicked, TaskLinkCallback, TaskItemCallback, FabView.OnFabItemClickCallback {

    @BindView(R.id.company_view)
    CompanyView companyView;
    @BindView(R.id.fabView)
    FabView fabView;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.tab_dots)
    TabLayout tabDots;
    @Inject
    CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor> companyDetailsPresenter;
    @Inject
    MixpanelManager mixpanelManager;
    @BindView(R.id.relations_row)
    ViewGroup relationsRow;
    @BindView(R.id.orders_row)
    ViewGroup ordersRow;
    @BindView(R.id.opportunities_row)
    ViewGroup opportunitiesRow;
    @BindView(R.id.subscriptions_row)
    ViewGroup subscriptionsRow;

    @BindView(R.id.linkedin_holder)
    ConstraintLayout linkedinHolder;
    @BindView(R.id.facebook_holder)
    ConstraintLayout facebookHolder;
    @BindView(R.id.twitter_holder)
    ConstraintLayout twitterHolder;

    @BindView(R.id.icon_facebook)
    TextView iconFacebook;
    @BindView(R.id.icon_linkedin)
    TextView iconLinkedin;
    @BindView(R.id.icon_twitter)
    TextView iconTwitter;
    @BindView(R.id.icon_google)
    TextView iconGoogle;
    @BindView(R.id.icon_website)
    TextView iconWebsite;
    @BindView(R.id.icon_phone)
    TextView iconPhone;

    // About Company Elements
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_org_no)
    EditText etOrgNo;
    @BindView(R.id.et_turnover)
    EditText etTurnover;
    @BindView(R.id.et_company_profit)
    EditText etCompanyProfit;
    @BindView(R.id.et_nbr_employees)
    EditText etNbrEmployees;
    @BindView(R.id.et_facebook)
    EditText etFacebook;
    @BindView(R.id.et_twitter)
    EditText etTwitter;
    @BindView(R.id.et_linkedin)
    EditText etLinkedin;


    @BindView(R.id.social_media_header)
    View socialMediaHeader;

    @BindView(R.id.facebook_label)
    TextView facebookLabel;
    @BindView(R.id.linkedin_label)
    TextView linkedLabel;
    @BindView(R.id.twitter_label)
    TextView twitterLabel;
    @BindView(R.id.toolbar_label)
    TextView toolbarLabel;
    @BindView(R.id.location_holder)
    RelativeLayout locationHolder;
    @BindView(R.id.about_content)
    TextView aboutContent;
    @BindView(R.id.address_pager)
    ViewPager addressPager;
    @BindView(R.id.address_holder)
    ConstraintLayout addressHolder;
    @BindView(R.id.marketing_score_label)
    TextView marketingScoreLabel;

    @BindView(R.id.documents_row)
    FrameLayout documentsRow;

    /**
     * Filled from cached metadata in init and keyed by standard field name.
     */
    private HashMap<String, Metadata_.Data.StandardField> standardFieldHashMap;
    private int accountId;
    private boolean accountNew;
    private List<Account.Address> addressList;
    private AddressAdapter addressAdapter;
    private Self.Out.Data self;
    private Metadata_ metadata;
    private Account.Out.Data account;
    private FeaturesHelper featuresHelper;
    private Handler handler;
    private int shortAnimTime;
    /**
     * Gates most FAB actions in onFabItemClick.
     */
    private boolean isCompanyActive;
    private boolean isFacebookRequired;
    private boolean isFacebookActive;
    private boolean isLinkedInRequired;
    private boolean isLinkedInActive;
    private boolean isTwitterRequired;
    private boolean isTwitterActive;
    private boolean isSniCodeActive;
    private boolean isSicCodeActive;
    private boolean isNaicsCodeActive;
    /**
     * Set in resolveStandardFields from the metadata params, and decides whether the industry code
     * flags are read.
     */
    private boolean hasMigratedFields;

    @Override
    public void onTaskItem(BottomAction task) {
        // The add, edit, LinkedIn search and link-edit tasks need a loaded account that is
        // user-editable. Delete needs isUserRemovable instead. Copy, visit and the
        // set-active/inactive tasks run without any permission check.
        switch (task.getId()) {
            case "task_add_phone_number" : {
                if (account != null && account.isUserEditable()) onAddPhoneNumber(); else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            }
            case "task_edit_phone_number" : {
                if (account != null && account.isUserEditable()) onEditPhoneNumber(); else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            }
            case "task_add_website" : {
                if (account != null && account.isUserEditable()) onAddWebsite(CompanyWebsites.COMPANY_WEBSITE); else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            }
            case "task_edit_website" : {
                if (account != null && account.isUserEditable()) onEditWebsite(CompanyWebsites.COMPANY_WEBSITE); else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            }
            case "task_copy_link" : {
                AppUtils.copyToClipboard(getContext(), getString(R.string.website), account.getWebpage());
                break;
            }
            case "task_visit_website" : {
                AppUtils.openLink(account.getWebpage(), getContext());
                break;
            }
            case "task_add_twitter" : {
                if (account != null && account.isUserEditable()) onAddWebsite(CompanyWebsites.COMPANY_TWITTER); else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            }
            case "task_edit_twitter" : {
                if (account != null && account.isUserEditable()) onEditWebsite(CompanyWebsites.COMPANY_TWITTER); else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            }
            case "task_copy_twitter" : {
                AppUtils.copyToClipboard(getContext(), getString(R.string.twitter), account.getTwitter());
                break;
            }
            case "task_visit_twitter" : {
                AppUtils.openLink(account.getTwitter(), getContext());
                break;
            }
            case "task_add_facebook" : {
                if (account != null && account.isUserEditable()) onAddWebsite(CompanyWebsites.COMPANY_FACEBOOK); else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            }
            case "task_edit_facebook" : {
                if (account != null && account.isUserEditable()) onEditWebsite(CompanyWebsites.COMPANY_FACEBOOK); else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            }
            case "task_copy_facebook" : {
                AppUtils.copyToClipboard(getContext(), getString(R.string.facebook), account.getFacebook());
                break;
            }
            case "task_visit_facebook" : {
                AppUtils.openLink(account.getFacebook(), getContext());
                break;
            }
            case "task_add_linkedin_link" : {
                if (account != null && account.isUserEditable()) onAddWebsite(CompanyWebsites.COMPANY_LINKEDIN); else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            }
            case "task_copy_linkedin" : {
                // The LinkedIn copy goes through AndroidUtils, while the other copy tasks use
                // AppUtils.
                AndroidUtils.copyToClipboard(getContext(), getString(R.string.linkedin), account.getLinkedin());
                break;
            }
            case "task_visit_linkedin" : {
                openLinkedinLink(account.getLinkedin());
                break;
            }
            case "task_delete_company" : {
                if (account != null && account.isUserRemovable()) onDeleteCompany(); else
                    Toast.makeText(getContext(), R.string.no_permission_to_remove, Toast.LENGTH_LONG).show();
                break;
            }
            case "task_set_active" : {
                onSetAsInactiveCompany(true);
                break;
            }
            case "task_set_inactive" : {
                onSetAsInactiveCompany(false);
                break;
            }
            case "task_search_linkedin" : {
                if (account != null && account.isUserEditable()) searchLinkedin(); else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            }
            case "task_edit_link" : {
                if (account != null && account.isUserEditable()) onEditLink(); else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            }
            // Any id not matched above is logged to Mixpanel first and then passed to the shared
            // task dialog handler. An empty company name is sent as "no company name" so the event
            // always has a name.
            default : {
                    mixpanelManager.onTrackCommonTaskItem(
                            getString(R.string.task_origin_company),
                            task,
                            account.getId(),
                            !TextUtils.isEmpty(account.getName()) ? account.getName() : "no company name"
                    );
                    TaskDialogHelper.onCommonTaskItem(getContext(), task);
                break;
            }
        }
    }

    @Override
    public void onFabItemClick(FabItemClick fabItem) {
        // All FAB types except 5 (contact) and 7 (document upload) are refused for inactive
        // companies. Types not listed here are ignored.
        switch (fabItem.getType()) {
            case 1:
                if (isCompanyActive) createActivity();
                else
                    Toast.makeText(getContext(), R.string.not_available_for_inactive_companies, Toast.LENGTH_LONG).show();
                break;
            case 2:
                if (isCompanyActive) createAppointment();
                else
                    Toast.makeText(getContext(), R.string.not_available_for_inactive_companies, Toast.LENGTH_LONG).show();
                break;
            case 10:
                if (isCompanyActive) createTodo(ToDoActivityType.TODO);
                else
                    Toast.makeText(getContext(), R.string.not_available_for_inactive_companies, Toast.LENGTH_LONG).show();
                break;
            case 11:
                if (isCompanyActive) createTodo(ToDoActivityType.PHONECALL);
                else
                    Toast.makeText(getContext(), R.string.not_available_for_inactive_companies, Toast.LENGTH_LONG).show();
                break;
            case 3:
                if (isCompanyActive) createOpportunity();
                else
                    Toast.makeText(getContext(), R.string.not_available_for_inactive_companies, Toast.LENGTH_LONG).show();
                break;
            case 4:
                if (isCompanyActive) createOrder();
                else
                    Toast.makeText(getContext(), R.string.not_available_for_inactive_companies, Toast.LENGTH_LONG).show();
                break;
            case 5:
                createContact();
                break;
            case 7:
                onUploadDocument();
                break;
            case 8:
                if (isCompanyActive) onAssignUser();
                else
                    Toast.makeText(getContext(), R.string.not_available_for_inactive_companies, Toast.LENGTH_LONG).show();
                break;
            case 9: // Add company data
                if (isCompanyActive) onAddCompanyData();
                else
                    Toast.makeText(getContext(), R.string.not_available_for_inactive_companies, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    /**
     * Order matters here. featuresHelper must exist before initTabs and resolveStandardFields,
     * which both read it. The presenter is handed the same helper before fetchAccount runs, so the
     * fetch sees the same feature flags as the view.
     */
    private void init() {
        shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        handler = new Handler();

        featuresHelper = new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata());
        companyDetailsPresenter.setFeaturesHelper(featuresHelper);

        initTabs();
        resolveStandardFields();
        companyDetailsPresenter.fetchAccount(accountId);
        companyView.getCompanyViewShowCompany().setVisibility(View.GONE);

        scrollView.setScrollViewListener(this);
        self = App.getInstance().getSharedPreferenceManager().getSelf();
        metadata = App.getInstance().getSharedPreferenceManager().getMetadata();
        // The client standard-field map is read from cached metadata. If that metadata has no data
        // or standard fields, this line fails during init.
        standardFieldHashMap = metadata.getData().getStandardFields().getClient();

        // The number of months shown next to the marketing score is a fixed value.
        String marketingString = getString(R.string.marketing_score).concat(" " + getString(R.string.middle_dot).concat(" 3 ").concat(getString(R.string.months)));
        marketingScoreLabel.setText(marketingString);

        // The "company added" FAB message appears only for a freshly created account, not when an
        // existing one is opened.
        if (accountNew)
            fabView.showFabMessageLayout(getString(R.string.company_added_to_zalderen), getString(R.string.create_something_new));

        setListeners();
    }

    private void initToolbar(Account.Out.Data account) {
        // An empty or null name falls back to a placeholder so the toolbar is never blank.
        if (!TextUtils.isEmpty(account.getName())) toolbarLabel.setText(account.getName());
        else
            toolbarLabel.setText(R.string.no_company_name);
    }

    private void initTabs() {

        // Turning off the orders feature hides the opportunities row as well as the orders row.
        if (!featuresHelper.hasShowOrders()) {
            ordersRow.setVisibility(View.GONE);
            opportunitiesRow.setVisibility(View.GONE);
        }
        if (!featuresHelper.hasShowSubscriptions())
            subscriptionsRow.setVisibility(View.GONE);
        if (!featuresHelper.hasCompanyRelations())
            relationsRow.setVisibility(View.GONE);
        // The documents row stays visible as long as either documents or e-signing is enabled.
        if (!featuresHelper.hasShowDocuments() && !featuresHelper.hasShowEsigns())
            documentsRow.setVisibility(View.GONE);
    }

    private void resolveStandardFields() {
        // The SNI, SIC and NAICS flags are computed only after custom fields have been migrated.
        // Otherwise they keep their earlier value, which is false unless set before.
        hasMigratedFields = getMetadata().getData().getParams().isHasMigratedCustomFields();
        if (hasMigratedFields) {
            isSniCodeActive = featuresHelper.isClientFieldActive("SniCode");
            isSicCodeActive = featuresHelper.isClientFieldActive("SicCode");
            isNaicsCodeActive = featuresHelper.isClientFieldActive("NaicsCode");
        }

        // For each social network, "active" controls whether its icon and input holder are
        // visible. "Required" only changes the label text.
        isFacebookRequired = featuresHelper.isClientFieldRequired("Facebook");
        isFacebookActive = featuresHelper.isClientFieldActive("Facebook");

        isLinkedInRequired = featuresHelper.isClientFieldRequired("LinkedIn");
        isLinkedInActive = featuresHelper.isClientFieldActive("LinkedIn");

        isTwitterRequired = featuresHelper.isClientFieldRequired("Twitter");
        isTwitterActive = featuresHelper.isClientFieldActive("Twitter");

        iconFacebook.setVisibility(isFacebookActive ? View.VISIBLE : View.GONE);
        iconLinkedin.setVisibility(isLinkedInActive ? View.VISIBLE : View.GONE);
        iconTwitter.setVisibility(isTwitterActive ? View.VISIBLE : View.GONE);

        facebookHolder.setVisibility(isFacebookActive ? View.VISIBLE : View.GONE);
        linkedinHolder.setVisibility(isLinkedInActive ? View.VISIBLE : View.GONE);
        twitterHolder.setVisibility(isTwitterActive ? View.VISIBLE : View.GONE);

        facebookLabel.setText(isFacebookRequired ? createRequiredText(getString(R.string.facebook)) : getString(R.string.facebook));
        linkedLabel.setText(isLinkedInRequired ? createRequiredText(getString(R.string.linkedin)) : getString(R.string.linkedin));
        twitterLabel.setText(isTwitterRequired ? createRequiredText(getString(R.string.twitter)) : getString(R.string.twitter));

        // The social media header is hidden only when all three networks are inactive.
        socialMediaHeader.setVisibility(!isFacebookActive && !isLinkedInActive && !isTwitterActive ? View.GONE : View.VISIBLE);
    }

    private void initCompany(Account.Out.Data account) {
        companyView.bindData(account);
        // The name is hidden inside companyView because it is shown and edited through
        // etCompanyName.
        companyView.getCompanyName().setVisibility(View.GONE);

        etCompanyName.setText(account.getName());

        // Modify editText properties
        modifyDescriptionProperties();
    }

    private void modifyDescriptionProperties() {
        // Turning off horizontal scrolling lets a long name wrap onto several lines. The Done
        // action and the single-line text input type are still kept.
        etCompanyName.setHorizontallyScrolling(false);
        etCompanyName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // setRawInputType changes the keyboard type without resetting the transformation method or
        // the typeface applied below.
        etCompanyName.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // The font file is loaded from assets again on every call.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Inter-Bold.ttf");
        etCompanyName.setTypeface(typeface);

        etOrgNo.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etOrgNo.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        etTurnover.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etTurnover.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        etCompanyProfit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etCompanyProfit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        etNbrEmployees.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etNbrEmployees.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        etFacebook.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etFacebook.setRawInputType(InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
        etLinkedin.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etLinkedin.setRawInputType(InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
        etTwitter.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etTwitter.setRawInputType(InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
    }

    private void initAddress(Account.Out.Data account) {
        addressList = account.getAddresses();
        // The child fragment manager is used because the pager is nested inside this fragment.
        // addressList must not be null, since isEmpty is called on it below.
        addressAdapter = new AddressAdapter(getChildFragmentManager(), addressList, false);
        addressPager.setAdapter(addressAdapter);

        // This must run after setAdapter, because setupWithViewPager reads the pager's adapter.
        initOrHideTabDots();

        // With no addresses, the location block is hidden and the address holder is shown. With
        // one or more, only the address holder is hidden, and locationHolder keeps whatever
        // visibility it already has.
        if (addressList.isEmpty()) {
            locationHolder.setVisibility(View.GONE);
            addressHolder.setVisibility(View.VISIBLE);
        } else {
            addressHolder.setVisibility(View.GONE);
        }
    }

    private void initContactLinks(Account.Out.Data account) {
        // Selected state marks icons whose value is present. LinkedIn and Google are always
        // selected, whatever the account holds.
        iconPhone.setSelected(!TextUtils.isEmpty(account.getPhone()));
        iconWebsite.setSelected(!TextUtils.isEmpty(account.getWebpage()));
        iconFacebook.setSelected(!TextUtils.isEmpty(account.getFacebook()));
        iconLinkedin.setSelected(true);
        iconGoogle.setSelected(true);
        iconTwitter.setSelected(!TextUtils.isEmpty(account.getTwitter()));
    }

    private void initAbout(String coDescription) {
        // An empty or null description shows the "no info" text instead.
        if (!TextUtils.isEmpty(coDescription))
            aboutContent.setText(coDescription);
        else
            aboutContent.setText(R.string.no_info);
    }

    private void initOrHideTabDots() {
        // Page dots appear only when there is more than one address. With zero or one they are
        // hidden, since there is nothing to page through.
        if (addressList.size() > 1) {
            tabDots.setupWithViewPager(addressPager);
            tabDots.setVisibility(View.VISIBLE);
        } else
            tabDots.setVisibility(View.GONE);
    }

    private void handleSignalsVisibility() {
        // The signals request is sent only when the feature is on, the account is loaded and it
        // has a non-empty prospecting id.
        if (featuresHelper.hasSignals() && account != null && !TextUtils.isEmpty(account.getProspectingId()))
            companyDetailsPresenter.fetchIfSignalsActiveForCompany(account.getId());
    }

}
