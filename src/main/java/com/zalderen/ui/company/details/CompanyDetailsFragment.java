package com.zalderen.ui.company.details;

import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.StandardField;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.company.address.AddressAdapter;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.CompanyWebsites;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskCompanyCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.ActivitiesTimelineV2;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.EventsTimelineV2;
import com.zalderen.util.custom_views.FabView;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen for one company, chosen by the account id in its arguments. It works as the view for
 * CompanyDetailsPresenter and also takes callbacks from tasks, links, custom fields, the scroll
 * view and the FAB menu.
 */
public class CompanyDetailsFragment extends BaseFragment implements ICompanyDetailsView, TaskCompanyCallback,
        ScrollViewListener, CustomFieldView.OnCustomFieldClicked, TaskLinkCallback,
        TaskItemCallback, FabView.OnFabItemClickCallback {
    /**
     * Each action key carries the class-name prefix. Keep every new value distinct, because two
     * keys with the same string cannot be told apart by any code that compares them.
     */
    public static final String ACTION_EDIT_WEBSITE = "CompanyDetailsFragment.action_edit_website";
    public static final String ACTION_EDIT_PHONE_NUMBER = "CompanyDetailsFragment.action_edit_phone_number";
    public static final String ACTION_SELECT_COMPANY = "CompanyDetailsFragment.action_select_company";
    public static final String ACTION_ACTIVITIES_COMPANY = "CompanyDetailsFragment.action_activities_company";
    public static final String ACTION_DOCUMENTS_COMPANY = "CompanyDetailsFragment.action_documents_company";
    public static final String ACTION_COMPANY_SIGNALS = "CompanyDetailsFragment.action_company_signals";
    public static final String ACTION_SELECT_JOURNEY = "CompanyDetailsFragment.action_select_journey";
    public static final String ACTION_CONTACTS_COMPANY = "CompanyDetailsFragment.action_contacts_company";
    public static final String ACTION_ORDERS_COMPANY = "CompanyDetailsFragment.action_orders_company";
    public static final String ACTION_OPPORTUNITIES_COMPANY = "CompanyDetailsFragment.action_opportunities_company";
    public static final String ACTION_CLIENT_CATEGORY_TYPE = "CompanyDetailsFragment.action_client_category_type";
    public static final String ACTION_CAMPAIGN_TYPE = "CompanyDetailsFragment.action_campaign_type";
    public static final String ACTION_ABOUT = "CompanyDetailsFragment.action_about";
    public static final String ACTION_EDIT_NOTES_DETAILS = "CompanyDetailsFragment.action_notes_details";
    public static final String ACTION_ADD_NEW_ADDRESS = "CompanyDetailsFragment.action_add_new_address";
    public static final String ACTION_ACTIVITY_CLICKED = "CompanyDetailsFragment.action_activity_clicked";
    public static final String ACTION_EDIT_CUSTOM_FIELD = "CompanyDetailsFragment.action_edit_custom_field";
    public static final String ACTION_STANDARD_FIELD = "CompanyDetailsFragment.action_standard_field";
    public static final String ACTION_COMPANY_EVENTS_TIMELINE = "CompanyDetailsFragment.action_company_events_timeline";
    public static final String ACTION_OPEN_ADDRESS_LOCATIONS = "CompanyDetailsFragment.action_open_address_locations";

    /**
     * Keys into the arguments Bundle. They are written only by newInstance and read only in
     * onCreate, so a renamed key must change in both places.
     */
    private static final String ARG_ACCOUNT_ID = "arg.account_id";
    private static final String ARG_ACCOUNT_NEW = "arg.account_new";
    private static final int SINGLE_ADDRESS_NUM = 1;
    private static final int CUSTOM_FIELD_SCROLL_CHANGED_DELAY = 1500;

    private Account.Out.Data account;
    private int accountId;
    private boolean accountNew;

    @Inject
    CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor> companyDetailsPresenter;
    @Inject
    MixpanelManager mixpanelManager;

    private AddressAdapter addressAdapter;
    private BottomActionsFragment taskFragment;
    private int shortAnimTime;
    private Metadata_ metadata;
    private HashMap<String, Metadata_.Data.StandardField> standardFieldHashMap;
    private List<Account.Address> addressList;
    private Self.Out.Data self;
    private Handler handler;
    private boolean hasMigratedFields;
    /**
     * Kept apart from account, which holds the loaded Account.Out.Data. This field uses the
     * Account.In type instead.
     */
    private Account.In companyIn;
    private boolean isFacebookActive;
    private boolean isTwitterActive;
    private boolean isLinkedInActive;
    private boolean isTwitterRequired;
    private boolean isFacebookRequired;
    private boolean isLinkedInRequired;
    private boolean isNaicsCodeActive;
    private boolean isSicCodeActive;
    private boolean isSniCodeActive;
    private boolean isCompanyActive;
    private EditedTaskResult editedTaskResult;
    private CustomFieldView childCustomField;
    private boolean isScrollFromInput;
    private boolean isScrollLostFromDone;
    private boolean isCompanyInSignals;
    private int pinnedSignalIndex;
    private FeaturesHelper featuresHelper;
    /**
     * Starts as an empty string rather than null, so String methods can be called on it before any
     * custom field has been clicked.
     */
    private String clickedCustomFieldName = "";

    @BindView(R.id.toolbar_label)
    TextView toolbarLabel;
    @BindView(R.id.section_activities)
    LinearLayout sectionActivities;
    @BindView(R.id.section_history)
    LinearLayout sectionHistory;
    @BindView(R.id.about_icon)
    TextView aboutArrow;
    @BindView(R.id.tab_dots)
    TabLayout tabDots;
    @BindView(R.id.about_content)
    TextView aboutContent;
    @BindView(R.id.shimmer_contact_card)
    ShimmerFrameLayout shimmerCompanyCard;
    @BindView(R.id.tasks_row_spinner)
    ProgressBar spinnerTasks;
    @BindView(R.id.contacts_row_spinner)
    ProgressBar spinnerContacts;
    @BindView(R.id.subscriptions_row_spinner)
    ProgressBar spinnerSubscriptions;
    @BindView(R.id.documents_row_spinner)
    ProgressBar spinnerDocuments;
    @BindView(R.id.relations_row_spinner)
    ProgressBar spinnerRelations;
    @BindView(R.id.orders_row_spinner)
    ProgressBar spinnerOrders;
    @BindView(R.id.opportunities_row_spinner)
    ProgressBar spinnerOpportunities;
    @BindView(R.id.spinner_history)
    ProgressBar spinnerHistory;
    @BindView(R.id.show_more_spinner)
    ProgressBar spinnerShowMore;
    @BindView(R.id.company_view)
    CompanyView companyView;
    @BindView(R.id.user_value)
    TextView userValue;
    @BindView(R.id.select_parent_company_arrow)
    TextView selectParentCompanyArrow;
    @BindView(R.id.parent_company_content)
    TextView parentCompanyContent;
    @BindView(R.id.tasks_value)
    TextView tasksValue;
    @BindView(R.id.contacts_value)
    TextView contactsValue;
    @BindView(R.id.subscriptions_value)
    TextView subscriptionsValue;
    @BindView(R.id.documents_row_value)
    TextView documentsRowValue;
    @BindView(R.id.relations_value)
    TextView relationsValue;
    @BindView(R.id.orders_value)
    TextView ordersValue;
    @BindView(R.id.opportunities_value)
    TextView opportunitiesValue;
    @BindView(R.id.activities_label)
    TextView activitiesLabel;
    @BindView(R.id.history_label)
    TextView historyLabel;
    @BindView(R.id.activities_timeline)
    ActivitiesTimelineV2 activitiesTimeline;
    @BindView(R.id.events_timeline)
    EventsTimelineV2 eventsTimeline;
    @BindView(R.id.show_more_activities)
    View btnShowMoreActivites;
    @BindView(R.id.show_more_events)
    View btnShowMoreEvents;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.address_pager)
    ViewPager addressPager;
    @BindView(R.id.address_holder)
    ConstraintLayout addressHolder;
    @BindView(R.id.notes_value)
    TextView notesValue;
    @BindView(R.id.custom_field_holder)
    LinearLayout customFieldHolder;
    @BindView(R.id.fabView)
    FabView fabView;
    @BindView(R.id.show_more)
    TextView showMore;
    @BindView(R.id.signals_row_spinner)
    ProgressBar signalsRowSpinner;
    @BindView(R.id.signals_row)
    ViewGroup signalsRow;
    @BindView(R.id.signals_add_button)
    LinearLayout signalsAddButton;
    @BindView(R.id.signals_value)
    TextView signalsValue;
    @BindView(R.id.signals_title)
    TextView signalsTitle;
    @BindView(R.id.signals_description)
    TextView signalsDescription;
    @BindView(R.id.signals_icon_right)
    TextView signalsIconRight;
    @BindView(R.id.signals_icon)
    TextView signalsIcon;
    @BindView(R.id.signals_holder)
    RelativeLayout signalsHolder;

    @BindView(R.id.marketing_score_label)
    TextView marketingScoreLabel;
    @BindView(R.id.marketing_score_total)
    TextView marketingScoreTotal;
    @BindView(R.id.marketing_score_mail)
    TextView marketingScoreMail;
    @BindView(R.id.marketing_score_file)
    TextView marketingScoreFile;
    @BindView(R.id.marketing_score_globe)
    TextView marketingScoreGlobe;
    @BindView(R.id.tasks_row)
    ViewGroup tasksRow;
    @BindView(R.id.tasks_row_title)
    TextView tasksRowTitle;
    @BindView(R.id.contacts_row)
    ViewGroup contactsRow;
    @BindView(R.id.subscriptions_row)
    ViewGroup subscriptionsRow;
    @BindView(R.id.documents_row)
    FrameLayout documentsRow;
    @BindView(R.id.relations_row)
    ViewGroup relationsRow;
    @BindView(R.id.orders_row)
    ViewGroup ordersRow;
    @BindView(R.id.opportunities_row)
    ViewGroup opportunitiesRow;
    @BindView(R.id.notes_holder)
    ConstraintLayout notesHolder;
    @BindView(R.id.credit_rating_content)
    TextView creditRatingContent;
    @BindView(R.id.company_journey_content)
    TextView companyJourneyContent;
    @BindView(R.id.nbr_employees_holder)
    ConstraintLayout nbrEmployeesHolder;
    @BindView(R.id.et_nbr_employees)
    EditText etNbrEmployees;
    @BindView(R.id.org_no_holder)
    ConstraintLayout orgNoHolder;
    @BindView(R.id.turnover_holder)
    ConstraintLayout turnoverHolder;
    @BindView(R.id.company_founded_content)
    TextView companyFoundedContent;
    @BindView(R.id.company_founded_holder)
    ConstraintLayout companyFoundedHolder;
    @BindView(R.id.social_media_header)
    View socialMediaHeader;
    @BindView(R.id.et_org_no)
    EditText etOrgNo;
    @BindView(R.id.et_turnover)
    EditText etTurnover;
    @BindView(R.id.corporate_form_content)
    TextView corporateFormContent;
    @BindView(R.id.corporate_form_holder)
    ConstraintLayout corporateFormHolder;
    @BindView(R.id.category_holder)
    ConstraintLayout categoryHolder;
    @BindView(R.id.category_content)
    TextView categoryContent;
    @BindView(R.id.company_status_content)
    TextView companyStatusContent;
    @BindView(R.id.company_status_holder)
    ConstraintLayout companyStatusHolder;
    @BindView(R.id.company_profit_holder)
    ConstraintLayout companyProfitHolder;
    @BindView(R.id.company_industry_sni_holder)
    ConstraintLayout companyIndustrySniHolder;
    @BindView(R.id.company_industry_sni_content)
    TextView companyIndustrySniContent;
    @BindView(R.id.company_industry_sic_holder)
    ConstraintLayout companyIndustrySicHolder;
    @BindView(R.id.company_industry_sic_content)
    TextView companyIndustrySicContent;
    @BindView(R.id.company_industry_naics_holder)
    ConstraintLayout companyIndustryNaicsHolder;
    @BindView(R.id.company_industry_naics_content)
    TextView companyIndustryNaicsContent;
    @BindView(R.id.campaign_holder)
    ConstraintLayout campaignHolder;
    @BindView(R.id.campaign_content)
    TextView campaignContent;
    @BindView(R.id.credit_rating_holder)
    ConstraintLayout creditRatingHolder;
    @BindView(R.id.company_journey_holder)
    ConstraintLayout companyJourneyHolder;

    //linked social websites
    @BindView(R.id.facebook_holder)
    ConstraintLayout facebookHolder;
    @BindView(R.id.twitter_holder)
    ConstraintLayout twitterHolder;
    @BindView(R.id.linkedin_holder)
    ConstraintLayout linkedinHolder;

    @BindView(R.id.facebook_background_view)
    View facebookBackgroundView;
    @BindView(R.id.twitter_background_view)
    View twitterBackgroundView;
    @BindView(R.id.linkedin_background_view)
    View linkedinBackgroundView;

    @BindView(R.id.facebook_label)
    TextView facebookLabel;
    @BindView(R.id.linkedin_label)
    TextView linkedLabel;
    @BindView(R.id.twitter_label)
    TextView twitterLabel;

    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_profit)
    EditText etCompanyProfit;
    @BindView(R.id.et_facebook)
    EditText etFacebook;
    @BindView(R.id.et_twitter)
    EditText etTwitter;
    @BindView(R.id.et_linkedin)
    EditText etLinkedin;
    @BindView(R.id.company_top_section)
    LinearLayout companyTopSection;

    //icons
    @BindView(R.id.icon_facebook)
    TextView iconFacebook;
    @BindView(R.id.icon_twitter)
    TextView iconTwitter;
    @BindView(R.id.company_inactive)
    TextView companyInactive;
    @BindView(R.id.icon_linkedin)
    TextView iconLinkedin;
    @BindView(R.id.icon_phone)
    TextView iconPhone;
    @BindView(R.id.icon_website)
    TextView iconWebsite;
    @BindView(R.id.icon_google)
    TextView iconGoogle;

    @BindView(R.id.action_more)
    LinearLayout actionMore;
    @BindView(R.id.more_holder)
    LinearLayout moreHolder;
    @BindView(R.id.users_plus)
    TextView usersPlus;
    @BindView(R.id.select_webpage_holder)
    ConstraintLayout selectWebpageHolder;
    @BindView(R.id.webpage_arrow)
    TextView selectWebpageArrow;
    @BindView(R.id.select_phone_holder)
    ConstraintLayout selectPhoneHolder;
    @BindView(R.id.phone_arrow)
    TextView selectPhoneArrow;
    @BindView(R.id.select_parent_company_holder)
    ConstraintLayout selectParentCompanyHolder;
    @BindView(R.id.select_about_holder)
    ConstraintLayout selectAboutHolder;
    @BindView(R.id.user_holder)
    ConstraintLayout userHolder;
    @BindView(R.id.webpage_holder)
    LinearLayout webPageHolder;
    @BindView(R.id.parent_company_holder)
    LinearLayout parentCompanyHolder;
    @BindView(R.id.phone_holder)
    LinearLayout phoneHolder;
    @BindView(R.id.location_holder)
    RelativeLayout locationHolder;
    @BindView(R.id.location_separator)
    View locationSeparator;
    @BindView(R.id.about_holder)
    LinearLayout aboutHolder;
    @BindView(R.id.phone_content)
    TextView phoneContent;
    @BindView(R.id.webpage_content)
    TextView webpageContent;
    /**
     * ButterKnife fills this list in the order of the ids written here. Every id must exist in the
     * inflated layout, or binding fails for the whole fragment. user_value and the three social
     * labels are also bound to their own fields above, so both references point at the same view,
     * and a change through either shows in both.
     */
    @BindViews({R.id.user_label, R.id.user_value, R.id.address_label, R.id.address_content, R.id.parent_company_label,
            R.id.phone_label, R.id.webpage_label, R.id.about_label, R.id.campaigns_label, R.id.categories_label, R.id.notes_label,
            R.id.company_founded_label, R.id.company_status_label, R.id.company_profit_label,
            R.id.company_industry_sni_label, R.id.company_industry_sic_label, R.id.company_industry_naics_label,
            R.id.org_no_label, R.id.turnover_label, R.id.credit_rating_label, R.id.nbr_employees_label,
            R.id.corporate_form_label, R.id.facebook_label, R.id.twitter_label, R.id.linkedin_label,
            R.id.et_facebook, R.id.et_twitter, R.id.et_linkedin})
    List<TextView> standardFieldsLabels;
    /**
     * Same binding rules as the label list: order follows the ids, and all of them must be present
     * in the layout. The parent-company, phone, webpage and about icons are also held in their own
     * fields, so these entries share those views.
     */
    @BindViews({R.id.user_arrow, R.id.select_parent_company_arrow, R.id.phone_arrow, R.id.webpage_arrow, R.id.about_icon,
            R.id.campaigns_right_icon, R.id.categories_right_icon, R.id.note_arrow, R.id.company_founded_right_icon,
            R.id.company_status_right_icon, R.id.company_profit_right_icon, R.id.sni_right_icon, R.id.sic_right_icon,
            R.id.naics_right_icon, R.id.org_no_right_icon, R.id.turnover_right_icon, R.id.credit_rating_right_icon,
            R.id.nbr_employees_right_icon, R.id.corporate_form_right_icon})
    List<TextView> standardFieldsRightIcons;

    private CompanyWebsites companyWebsites;
    /**
     * Created when the fragment is constructed, before it has a context, which is why getContext()
     * sits inside the lambda: it is read only when a click happens, while the view is shown. One
     * instance is shared by every field that should refuse edits.
     */
    private final View.OnClickListener editPermissionsListener = view -> Toast
            .makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();

    /**
     * Puts only the account id in the arguments; ARG_ACCOUNT_NEW is left out and onCreate then
     * reads it as false.
     */
    public static CompanyDetailsFragment newInstance(int accountId) {
        Bundle args = new Bundle();
        args.putInt(ARG_ACCOUNT_ID, accountId);

        CompanyDetailsFragment fragment = new CompanyDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Use this overload when the caller knows whether the account was just created; the flag is
     * stored next to the id and read back in onCreate.
     */
    public static CompanyDetailsFragment newInstance(int accountId, boolean isAccountNew) {
        Bundle args = new Bundle();
        args.putInt(ARG_ACCOUNT_ID, accountId);
        args.putBoolean(ARG_ACCOUNT_NEW, isAccountNew);

        CompanyDetailsFragment fragment = new CompanyDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything reads companyDetailsPresenter or mixpanelManager,
        // since both stay null until then.
        getFragmentComponent().inject(this);
        // With no arguments, accountId stays 0 and accountNew stays false, so a fragment created
        // without newInstance has no account id to load.
        if(getArguments() != null) {
            accountId = getArguments().getInt(ARG_ACCOUNT_ID);
            // Reading a missing boolean returns false, so fragments built with the one-argument
            // newInstance count as not new.
            accountNew = getArguments().getBoolean(ARG_ACCOUNT_NEW);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mixpanelManager.trackDurationSpentInScreen("Company screen duration viewed by user", true);
        // These messages are sent on every view creation, not only the first, so a recreated view
        // applies the toolbar and status-bar requests to the host again.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "CompanyDetailsFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_adjust_status_bar", "CompanyDetailsFragment", fragmentInteractionCallback);

        // The presenter gets this view before init() runs, so any presenter call made during
        // init() already has a view to report back to.
        companyDetailsPresenter.onAttach(this);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the back-press handling is set up again each time the fragment
        // comes back to the foreground, for example after a child screen closes.
        resolveBackPress();
    }
}
