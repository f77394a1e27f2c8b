/*
 * Drives one company card from first load through inline and screen-based edits. onCreate reads
 * the account id and new-account flag from the arguments. onViewCreated attaches the presenter and
 * runs init, which reads cached metadata, hides rows for disabled features and asks for the
 * account. onLoadAccount fills every section and starts the score, custom-field and contact-count
 * fetches, plus the signals check when that feature applies. Edits all go through companyIn and
 * updateCompany, and onCompanyUpdated swaps in the returned account. editedTaskResult carries
 * which edit is pending across that round trip, so updateEditedItems can refresh the matching view
 * and show a toast.
 */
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
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import androidx.core.content.ContextCompat;
import com.zalderen.data.model.CompanyScore;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.Utils;
import org.parceler.Parcels;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.managers.helper.CustomFieldHelper;
import com.zalderen.managers.helper.PhoneHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.widget.ListCustomField;
import java.util.Map;
import okhttp3.ResponseBody;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import com.zalderen.common.App;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.event.FabItemClick;
import com.zalderen.ui.todo_activities.ToDoActivityType;
import com.zalderen.util.font.AndroidUtils;
import android.util.Patterns;
import com.zalderen.data.model.User;
import com.zalderen.managers.helper.DisabledLayoutHelper;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.util.DateUtils;
import java.util.Arrays;
import org.joda.time.DateTime;
import android.net.Uri;
import com.zalderen.data.model.CreateRightsEnum;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.SocialEvent;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.ui.activities.timeline.ActivitiesTimelineRecyclerAdapter;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.custom_views.EventsTimelineCallback;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.KeyEvent;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.FabItem;
import com.zalderen.data.model.Parent;
import com.zalderen.data.model.Project;
import com.zalderen.ui.create.contact.CreateContactFragment;
import com.zalderen.ui.create.opportunity.CreateOpportunityFragment;
import com.zalderen.ui.create.order.CreateOrderFragment;
import com.zalderen.ui.main.MainActivity;
import java.util.ArrayList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import butterknife.OnClick;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.LeadModel;
import com.zalderen.ui.web_view.WebViewActivity;
import com.zalderen.util.custom_views.Screen;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.ui.tasks.select.SelectType;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for one company, chosen by the account id in its arguments. It works as the view for
 * CompanyDetailsPresenter and also takes callbacks from tasks, links, custom fields, the scroll
 * view and the FAB menu.
 *
 * Shows one company's card. The tab counters load as a chain: each bind callback starts the next
 * fetch, so only one request is in flight at a time, and each callback must keep passing the chain
 * on.
 *
 * Company card screen: the view for CompanyDetailsPresenter and the target of its task, link,
 * custom-field, scroll and FAB callbacks. The website, delete, inactive and custom-field handlers
 * dereference account, so it must be set before any of them can fire.
 *
 * Company details screen. It shows one account, with its social links, addresses,
 * feature-dependent rows and task/FAB actions. Several actions are refused with a toast when the
 * account is inactive or the user lacks edit or remove rights.
 *
 * Company detail screen. It fills the standard and custom fields from one account and, when the
 * account is not user-editable, swaps every edit action for a "no permission" toast.
 *
 * Company details screen. Every edit rebuilds the request from the current account, changes one
 * field and sends it through the presenter. It also handles FAB actions, custom field clicks and
 * back presses.
 *
 * Company details screen. It shows the account's standard fields, notes, addresses and turnover,
 * and handles the results coming back from the editors it opens. Every handler rebuilds companyIn
 * from account before changing one field.
 *
 * Company details screen. Every row click packs its arguments into a Bundle and hands an action
 * string to the host activity through TransactionUtils, so each action string and its extra keys
 * must match what the host reads.
 */
public class CompanyDetailsFragment extends BaseFragment implements ICompanyDetailsView, TaskCompanyCallback,
        ScrollViewListener, CustomFieldView.OnCustomFieldClicked, TaskLinkCallback,
        TaskItemCallback, FabView.OnFabItemClickCallback {
    /**
     * Action strings that the host activity receives through TransactionUtils. Each value is the
     * class simple name, a dot and an action name. The handlers below mostly pass string literals
     * with the same text rather than these constants; onAddPhoneNumber, for example, sends the
     * phone value literally. A value changed here therefore has to be changed at those call sites
     * too, and wherever the host compares against it.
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
    /**
     * The value ends in action_notes_details, not action_edit_notes_details; onNotesHolderClicked
     * sends exactly that text, so the host must match this form.
     */
    public static final String ACTION_EDIT_NOTES_DETAILS = "CompanyDetailsFragment.action_notes_details";
    public static final String ACTION_ADD_NEW_ADDRESS = "CompanyDetailsFragment.action_add_new_address";
    public static final String ACTION_ACTIVITY_CLICKED = "CompanyDetailsFragment.action_activity_clicked";
    public static final String ACTION_EDIT_CUSTOM_FIELD = "CompanyDetailsFragment.action_edit_custom_field";
    public static final String ACTION_STANDARD_FIELD = "CompanyDetailsFragment.action_standard_field";
    public static final String ACTION_COMPANY_EVENTS_TIMELINE = "CompanyDetailsFragment.action_company_events_timeline";
    public static final String ACTION_OPEN_ADDRESS_LOCATIONS = "CompanyDetailsFragment.action_open_address_locations";

    /**
     * Argument keys shared by the two newInstance factories and onCreate. The account id drives
     * every fetch. The new-account flag only decides whether init shows the FAB welcome message.
     */
    private static final String ARG_ACCOUNT_ID = "arg.account_id";
    private static final String ARG_ACCOUNT_NEW = "arg.account_new";
    private static final int SINGLE_ADDRESS_NUM = 1;
    private static final int CUSTOM_FIELD_SCROLL_CHANGED_DELAY = 1500;

    /**
     * Null until onLoadAccount runs, then replaced as a whole by each onCompanyUpdated. Between
     * those replies some handlers write into it directly: turnover, profit, phone, webpage and
     * social links, addresses and about. This lets the next Account.In built from it already carry
     * the edit, and lets the refresh in updateEditedItems show it.
     */
    private Account.Out.Data account;
    /**
     * Comes from the arguments and stays 0 when the fragment has none. Unlike account it is
     * available before the load finishes. The signals calls, the documents fetch in bindRelations,
     * the agreements fallback and onSubscriptionsRowClicked read it instead of account.getId().
     */
    private int accountId;
    /**
     * False when the one-argument factory was used, since Bundle.getBoolean returns false for a
     * missing key.
     */
    private boolean accountNew;

    /**
     * Injected in onCreate. Every server call goes through it, and it is also handed to
     * TransactionUtils when the screen is left.
     */
    @Inject
    CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor> companyDetailsPresenter;
    @Inject
    MixpanelManager mixpanelManager;

    /**
     * Rebuilt rather than updated. initAddress and the RESULT_NEW_ADDRESS branch of
     * updateEditedItems each create a new adapter over addressList and set it on addressPager.
     */
    private AddressAdapter addressAdapter;
    /**
     * The bottom sheet shown most recently; each icon, link and more-actions click replaces it.
     * The item chosen in it comes back through onTaskItem, because this fragment is passed to the
     * sheet as its callback.
     */
    private BottomActionsFragment taskFragment;
    /**
     * The platform's short animation duration in milliseconds, read once in init and used for both
     * fades in hideShowViews.
     */
    private int shortAnimTime;
    /**
     * Cached metadata from the shared preferences, read in init. standardFieldHashMap is taken
     * from its client standard fields.
     */
    private Metadata_ metadata;

    /**
     * Filled from cached metadata in init and keyed by standard field name.
     *
     * Keyed by standard field name. initStandardFields looks up "Status", "SniCode", "SicCode",
     * "NaicsCode", "CreditRating" and "CompanyForm", and a key must be present whenever the
     * account holds a value for that field.
     */
    private HashMap<String, Metadata_.Data.StandardField> standardFieldHashMap;
    /**
     * The pager's backing list. initAddress takes it from the account. updateEditedItems clears
     * and refills this same instance before building a new adapter, and onLocationHolderClicked
     * geocodes its entries.
     */
    private List<Account.Address> addressList;
    /**
     * The signed-in user from the shared preferences. The timeline callbacks check its create
     * rights and compare its name with the users on a clicked item. Each of those checks tests it
     * for null first.
     */
    private Self.Out.Data self;

    /**
     * Created in init, which runs on the main thread from onViewCreated, so the no-argument
     * constructor ties it to the main looper. It posts the delayed back action after request 444
     * and the reset of isScrollFromInput.
     */
    private Handler handler;
    /**
     * Set in resolveStandardFields from the metadata params. The SNI, SIC and NAICS flags are read
     * only when it is true, so with it false initStandardFields never shows those three rows.
     */
    private boolean hasMigratedFields;
    /**
     * Kept apart from account, which holds the loaded Account.Out.Data. This field uses the
     * Account.In type instead.
     *
     * Request body for updates, rebuilt from the account before each edit so it carries the
     * current values plus the one change.
     */
    private Account.In companyIn;
    /**
     * The social-link flags are filled once in resolveStandardFields from the client field
     * settings. Active decides whether the icon and the input row appear. Required puts the red
     * star in front of the label.
     */
    private boolean isFacebookActive;
    private boolean isTwitterActive;
    private boolean isLinkedInActive;
    private boolean isTwitterRequired;
    private boolean isFacebookRequired;
    private boolean isLinkedInRequired;
    /**
     * The three industry-code flags are read only when hasMigratedFields is true; otherwise each
     * keeps its default of false.
     */
    private boolean isNaicsCodeActive;
    private boolean isSicCodeActive;
    private boolean isSniCodeActive;
    /**
     * Gates the FAB actions that need an active company. onLoadAccount sets it from the loaded
     * account, and onSetAsInactiveCompany sets it from the chosen state before the server answers.
     */
    private boolean isCompanyActive;
    /**
     * Cleared in onLoadAccount just before fetchCustomFields, so the first onCustomFieldsFetched
     * after a load starts the activities fetch. The refetch that the RESULT_CUSTOM_FIELD branch
     * triggers finds it already true and does not start activities again.
     */
    private boolean areActivitiesFetched;

    /**
     * Names the edit in flight. Result handlers and inline editors set it, and updateEditedItems
     * acts on it and then resets it to null. Some handlers call updateCompany without going
     * through updateEditedItems; they leave it set, so the updateEditedItems call inside
     * onCompanyUpdated handles it when the reply arrives. RESULT_USERS, RESULT_JOURNEY_STEP and
     * RESULT_STANDARD_FIELD have no case there and are only cleared.
     */
    private EditedTaskResult editedTaskResult;
    /**
     * The custom field view matched by id on the last input, link or checkbox interaction. It
     * stays null until one of those happens, or when no child has the id; onScrollChanged and
     * onEditLink test for that.
     */
    private CustomFieldView childCustomField;
    /**
     * True for 1500 ms after onCustomFieldInputClick. That is the time given to the programmatic
     * scroll toward the field before onScrollChanged may clear its focus again.
     */
    private boolean isScrollFromInput;
    /**
     * Raised by each Done handler just before clearFocus. clearFocus calls the focus listener
     * synchronously, and without the flag that listener would send the same update a second time.
     * Each Done handler lowers the flag again before it returns.
     */
    private boolean isScrollLostFromDone;
    /**
     * True once the company is known to be followed in signals. It decides whether a tap on the
     * signals row starts adding the company or opens its signals list.
     */
    private boolean isCompanyInSignals;
    /**
     * Adapter position of the pinned signal the user confirmed to unpin. onSignalDeleted removes
     * the item at this position after the delete reply.
     */
    private int pinnedSignalIndex;
    /**
     * Built in init from cached metadata and also handed to the presenter, so both sides read the
     * same feature switches. The counter chain, the hidden rows and the FAB list all branch on it.
     */
    private FeaturesHelper featuresHelper;
    /**
     * Starts as an empty string rather than null, so String methods can be called on it before any
     * custom field has been clicked.
     *
     * Holds the name of the custom field that last gained focus; it stays empty until some custom
     * field is focused.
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

    // About Company Elements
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
     * Labels greyed by DisabledLayoutHelper when the account is not user-editable. Besides the
     * plain labels it includes the three social EditTexts, so their text is dimmed as well.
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
     * Right-hand arrows and icons that setLockIcons replaces with lock icons on a non-editable
     * account.
     */
    @BindViews({R.id.user_arrow, R.id.select_parent_company_arrow, R.id.phone_arrow, R.id.webpage_arrow, R.id.about_icon,
            R.id.campaigns_right_icon, R.id.categories_right_icon, R.id.note_arrow, R.id.company_founded_right_icon,
            R.id.company_status_right_icon, R.id.company_profit_right_icon, R.id.sni_right_icon, R.id.sic_right_icon,
            R.id.naics_right_icon, R.id.org_no_right_icon, R.id.turnover_right_icon, R.id.credit_rating_right_icon,
            R.id.nbr_employees_right_icon, R.id.corporate_form_right_icon})
    List<TextView> standardFieldsRightIcons;

    /**
     * Which link kind the last website-editor result applies to. onEditWebsiteResult reads it from
     * the result extras and switches on it, and a switch on a null enum throws, so the editor must
     * return the extra.
     */
    private CompanyWebsites companyWebsites;
    /**
     * Created when the fragment is constructed, before it has a context, which is why getContext()
     * sits inside the lambda: it is read only when a click happens, while the view is shown. One
     * instance is shared by every field that should refuse edits.
     *
     * Shared by every locked holder and the name field, so all of them show the same toast.
     */
    private final View.OnClickListener editPermissionsListener = view -> Toast
            .makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();

    /**
     * Opens an existing company. ARG_ACCOUNT_NEW is not set, so onCreate reads false for it.
     */
    public static CompanyDetailsFragment newInstance(int accountId) {
        Bundle args = new Bundle();
        args.putInt(ARG_ACCOUNT_ID, accountId);

        CompanyDetailsFragment fragment = new CompanyDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Variant for a company that was just created. Passing true makes init show the FAB message
     * that invites the user to create something.
     */
    public static CompanyDetailsFragment newInstance(int accountId, boolean isAccountNew) {
        Bundle args = new Bundle();
        args.putInt(ARG_ACCOUNT_ID, accountId);
        args.putBoolean(ARG_ACCOUNT_NEW, isAccountNew);

        CompanyDetailsFragment fragment = new CompanyDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injection runs before the arguments are read, so the presenter and mixpanelManager exist by
     * the time onViewCreated uses them. Without arguments accountId stays 0 and accountNew stays
     * false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        if(getArguments() != null) {
            accountId = getArguments().getInt(ARG_ACCOUNT_ID);
            accountNew = getArguments().getBoolean(ARG_ACCOUNT_NEW);
        }
    }

    /**
     * Starts the screen-duration timer and asks the host to hide its toolbar and adjust the status
     * bar; onDestroyView undoes all three. The presenter is attached before init because init
     * calls fetchAccount, and the answers arrive through this view's callbacks.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mixpanelManager.trackDurationSpentInScreen("Company screen duration viewed by user", true);
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "CompanyDetailsFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_adjust_status_bar", "CompanyDetailsFragment", fragmentInteractionCallback);

        companyDetailsPresenter.onAttach(this);
        init();
    }

    /**
     * Back-key handling is reinstalled on every resume. The root view must hold focus to receive
     * the key, and focus may have moved while another screen was on top.
     */
    @Override
    public void onResume() {
        super.onResume();
        resolveBackPress();
    }

    /**
     * Mirrors onViewCreated. Passing false stops the duration timer, the toolbar and status bar
     * are restored, and the drawers that handleDrawerEvent locked are unlocked again.
     */
    @Override
    public void onDestroyView() {
        mixpanelManager.trackDurationSpentInScreen("Company screen duration viewed by user", false);
        TransactionUtils.sendActionToActivity("action_show_toolbar", "CompanyDetailsFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_restore_status_bar", "CompanyDetailsFragment", fragmentInteractionCallback);
        AppUtils.lockDrawers(false, this);
        super.onDestroyView();
    }

    /**
     * Routes the results of child screens by request code. 442 and 443 are the codes that
     * createOpportunity and createOrder start with, and 328 is shared by openLinkedinLink and
     * searchLinkedin.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled child screen never changes anything here. Some
        // request codes share a handler (320 and 308 for addresses, 307 and 449 for custom
        // fields).
        if (requestCode == 321 && resultCode == android.app.Activity.RESULT_OK) {
            onEditPhoneNumberResult(data);
        } else if (requestCode == 322 && resultCode == android.app.Activity.RESULT_OK) {
            onEditWebsiteResult(data);
        } else if (requestCode == 320 && resultCode == android.app.Activity.RESULT_OK) {
            onNewAddressResult(data);
        } else if (requestCode == 308 && resultCode == android.app.Activity.RESULT_OK) {
            onNewAddressResult(data);
        } else if (requestCode == 307 && resultCode == android.app.Activity.RESULT_OK) {
            onCustomFieldResult(data);
        } else if (requestCode == 449 && resultCode == android.app.Activity.RESULT_OK) {
            onCustomFieldResult(data);
        } else if (requestCode == 316 && resultCode == android.app.Activity.RESULT_OK) {
            onCompanyResult(data);
        } else if (requestCode == 452 && resultCode == android.app.Activity.RESULT_OK) {
            onJourneyResult(data);
        } else if (requestCode == 447 && resultCode == android.app.Activity.RESULT_OK) {
            onUsersResult(data);
        } else if (requestCode == 305 && resultCode == android.app.Activity.RESULT_OK) {
            onCampaignResult(data);
        } else if (requestCode == 318 && resultCode == android.app.Activity.RESULT_OK) {
            onCompanyCategoryResult(data);
        } else if (requestCode == 301 && resultCode == android.app.Activity.RESULT_OK) {
            onNoteResult(data);
        } else if (requestCode == 302 && resultCode == android.app.Activity.RESULT_OK) {
            onDateResult(data);
        } else if (requestCode == 319 && resultCode == android.app.Activity.RESULT_OK) {
            onStandardFieldResult(data);
        } else if (requestCode == 328 && resultCode == android.app.Activity.RESULT_OK) {
            // LinkedIn results arrive here from either web view launch: the profile visit or the
            // company-name search.
            onLinkedInProfileResult(data);
        } else if (requestCode == 443 && resultCode == android.app.Activity.RESULT_OK) {
            // After an order is created only the order value is refreshed. fetchOrdersValue passes
            // true as its refresh flag, and bindOrders continues the counter chain only when that
            // flag is false.
            fetchOrdersValue();
        } else if (requestCode == 442 && resultCode == android.app.Activity.RESULT_OK) {
            // A new opportunity can change both tabs, so opportunities and orders are both
            // refetched. Each passes true so that neither bind callback restarts the counter
            // chain.
            companyDetailsPresenter.fetchOpportunitiesValue(account.getId(), true);
            fetchOrdersValue();
        } else if (requestCode == 444 && resultCode == android.app.Activity.RESULT_OK) {
            // Leaves the screen through onBtnBack, posted 200 ms later on the main handler instead
            // of running inside the result callback.
            handler.postDelayed(this::onBtnBack, 200);
        } else if (requestCode == 454 && resultCode == android.app.Activity.RESULT_OK) {
            onAboutResult(data);
        }
    }

    /**
     * Entry point for the loaded account, and the call order matters. The field is assigned first
     * because initStandardFields, disableEditingIfNoPermission and handleSignalsVisibility read
     * this.account rather than the parameter.
     */
    @Override
    public void onLoadAccount(Account.Out.Data account) {
        this.account = account;
        mixpanelManager.trackViewCompanyEvent(account);
        // Seeds the flag that gates FAB actions. Later it changes only in onSetAsInactiveCompany.
        isCompanyActive = account.isActive();
        initToolbar(account);
        initCompany(account);
        initAddress(account);
        initStandardFields();
        initContactLinks(account);
        disableEditingIfNoPermission();
        // The FAB items are enabled or disabled by the active state here, not by edit rights.
        populateFabItems(account.isActive());
        handleSignalsVisibility();
        if (account.isActive()) {
            setActiveLayout();
        } else {
            setInactiveLayout();
        }

        // Kicks off the remote data after the sections are filled. The score is requested for the
        // last three months. Clearing areActivitiesFetched before fetchCustomFields lets the
        // custom-field reply start the activities and history. fetchContacts begins the counter
        // chain.
        companyDetailsPresenter.fetchScoreForLast3Months(account.getId());
        areActivitiesFetched = false;
        companyDetailsPresenter.fetchCustomFields(account.getCustom(), false);
        companyDetailsPresenter.fetchContacts(account.getId());
    }

    /**
     * A null score shows zero in all four boxes instead of leaving old values.
     */
    @Override
    public void onScore(CompanyScore.Metadata score) {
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

    /**
     * The event history is requested first, whatever the count, so the history section loads even
     * when nothing is planned. Items are appended to the adapter, so the show-more button compares
     * the server total with the rows on screen. A total of 12 with 5 rows makes it visible; a
     * total of 0 hides both the section and the button.
     */
    @Override
    public void onActivities(Activity.Out activities, Metadata metadata) {
        companyDetailsPresenter.fetchEventList(false, account.getId(), 0);
        if(metadata.getTotal() > 0){
            activitiesLabel.setText(getString(R.string.planned).concat(getString(R.string.dot).concat(String.valueOf(metadata.getTotal()))));
            sectionActivities.setVisibility(View.VISIBLE);
            activitiesTimeline.getAdapter().addAll(activities.getData());
        } else {
            sectionActivities.setVisibility(View.GONE);
        }
        btnShowMoreActivites.setVisibility(metadata.getTotal() > activitiesTimeline.getAdapter().getItemCount() ? View.VISIBLE : View.GONE);
    }

    /**
     * With 10 or fewer events in total, a HOME entry carrying the account is appended after the
     * real ones. For example, 7 events become 8 rows. Above 10 nothing is appended, and the
     * show-more button stays visible while the total exceeds the rows already added.
     */
    @Override
    public void onEventList(EventModel eventModel) {
        sectionHistory.setVisibility(View.VISIBLE);
        if (eventModel.getMetadata().getTotal() <= 10) {
            EventModel.Data data = new EventModel.Data(EventModel.Data.Type.HOME);
            data.setAccount(account);
            eventModel.getData().add(data);
        }
        eventsTimeline.getEventsAdapter().addAll(eventModel.getData());
        historyLabel.setText(getString(R.string.history).concat(getString(R.string.dot).concat(String.valueOf(eventModel.getMetadata().getTotal()))));
        btnShowMoreEvents.setVisibility(eventModel.getMetadata().getTotal() > eventsTimeline.getEventsAdapter().getItemCount() ? View.VISIBLE : View.GONE);
    }

    /**
     * First link of the counter chain: it requests the delayed-activities value before binding its
     * own row. A count above zero uses the highlight colour, and zero uses the muted tab colour.
     */
    @Override
    public void bindContacts(int contactsCount) {
        companyDetailsPresenter.fetchDelayedActivities(account.getId());
        contactsValue.setTextColor(contactsCount > 0 ? ContextCompat.getColor(getContext(),R.color.Highlight_main_100) :
                ContextCompat.getColor(getContext(),R.color.company_card_tab_value_zero));
        contactsValue.setText(String.valueOf(contactsCount));
    }

    /**
     * Continues the chain with the first enabled tab after tasks. The order is opportunities
     * (orders feature), then subscriptions, relations, and documents or e-signs. With none
     * enabled, no further fetch starts from here. The row text changes only when toggleInfoRow
     * accepts the value. A value of 0 is muted whatever its type. Otherwise type 1 takes the alert
     * colour, 2 the highlight colour and 3 the since colour, and any other type keeps the previous
     * colour.
     */
    @Override
    public void bindActivities(String value, int type) {
        if (featuresHelper.hasShowOrders()) {
            companyDetailsPresenter.fetchOpportunitiesValue(account.getId(), false);
        } else if (featuresHelper.hasShowSubscriptions()) {
            companyDetailsPresenter.fetchAgreementsValue(account != null ? account.getId() : accountId, featuresHelper.showContributionMarginByDefault());
        } else if (featuresHelper.hasCompanyRelations()) {
            companyDetailsPresenter.fetchRelations(account.getId());
        } else if (featuresHelper.hasShowDocuments() || featuresHelper.hasShowEsigns()) {
            companyDetailsPresenter.fetchUploadedDocuments(account.getId());
        }

        if (toggleInfoRow(tasksRow, value)) {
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

    /**
     * When reached from the chain it requests last year's order value next; a refresh after an
     * activity result skips that. Types 4 and 5 are amounts: the currency is added as an HTML
     * superscript and the text is parsed with Html.fromHtml, so 1200 shows with a raised currency
     * code after it. Types 6 and 7 are set as plain text.
     */
    @Override
    public void bindOpportunities(String value, int type, boolean isFromActivityResult) {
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
            if (type == 4 ||
                    type == 5) {
                value = value + " ".concat("<sup>").concat(AppUtils.getCurrency()).concat("</sup>");
                opportunitiesValue.setText(Html.fromHtml(value));
            } else {
                opportunitiesValue.setText(value);
            }
        }
    }

    /**
     * From the chain it moves on to subscriptions, then relations, then documents or e-signs, and
     * ends the chain when none is enabled. Types 8 and 10 are amounts shown with a superscript
     * currency in the dark colour. Types 9 and 11 are plain text in the since and zero colours.
     * Any other type leaves the text as it was.
     */
    @Override
    public void bindOrders(String value, int type, boolean isFromActivityResult) {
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

    /**
     * Next in the chain are relations, then documents or e-signs; otherwise the chain ends. For
     * type 12 the value must be numeric, because it goes through Double.parseDouble. On a
     * non-annual recurring-revenue model a value of 24000 becomes 2000 before it is formatted for
     * the locale. The zero check then runs on the formatted text. Type 12 gets a superscript
     * currency and type 13 the since colour.
     */
    @Override
    public void bindAgreements(String value, int type) {
        if (featuresHelper.hasCompanyRelations()) {
            companyDetailsPresenter.fetchRelations(account.getId());
        } else if (featuresHelper.hasShowDocuments() || featuresHelper.hasShowEsigns()) {
            companyDetailsPresenter.fetchUploadedDocuments(account.getId());
        } else {
            onTabValuesLoaded();
        }

        if (type == 12) {
            double parsedValue = Double.parseDouble(value);
            if (featuresHelper.isRecurringRevenueSalesModel() && !featuresHelper.isAnnualRecurringRevenue()) {
                // divide value by 12 to calculate the monthly recurring revenue
                parsedValue /= 12;
            }
            value = NumberFormatUtils.formatValue(parsedValue, AppUtils.getDefaultLocaleString(), true);
        }

        if (toggleInfoRow(subscriptionsRow, value)) {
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

    /**
     * Next come documents or e-signs, fetched with accountId; otherwise the chain ends. The count
     * shown adds the connected clients already on the account to the fetched subsidiaries. For
     * example, 2 subsidiaries and 3 connected clients show 5. A null connected-client list counts
     * as 0.
     */
    @Override
    public void bindRelations(int subsidiariesCount) {
        if (featuresHelper.hasShowDocuments() || featuresHelper.hasShowEsigns()) {
            companyDetailsPresenter.fetchUploadedDocuments(accountId);
        } else {
            onTabValuesLoaded();
        }

        int relationsCount = subsidiariesCount + (account.getConnectedClients() != null ? account.getConnectedClients().size() : 0);

        relationsValue.setTextColor(relationsCount > 0 ? ContextCompat.getColor(getContext(), R.color.black) : ContextCompat.getColor(getContext(), R.color.company_card_tab_value_zero));
        relationsValue.setText(String.valueOf(relationsCount));
    }

    /**
     * The server copy replaces account, so the next Account.In starts from it. updateEditedItems
     * then handles any edit still marked in editedTaskResult. The toolbar keeps its old name when
     * the reply's name is empty. The FAB items and the active layout follow the reply's active
     * flag.
     */
    @Override
    public void onCompanyUpdated(Account.Out.Data companyOut) {
        this.account = companyOut;
        companyView.bindData(companyOut);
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

    /**
     * Leaves the screen by sending the back action, using the TransactionUtils variant that also
     * receives the presenter.
     */
    @Override
    public void onCompanyDeleted(Account.Out.Data company) {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "CompanyDetailsFragment", companyDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * data_key_1 carries the current number and data_key_2 the editor's title.
     * RESULT_EDIT_COMPANY_PHONE goes out under extra_edited_task. onEditPhoneNumberResult reads
     * that key back from the result, so the editor has to return it.
     */
    @Override
    public void onAddPhoneNumber() {
        mixpanelManager.trackMiscIncrement("Add Company Number From Details", "# of Add Company Number From Details", "First Add Company Number From Details Clicked", account.getId(), !TextUtils.isEmpty(account.getName()) ? account.getName() : "no company name");

        Bundle args = new Bundle();
        args.putString("data_key_1", account.getPhone());
        args.putString("data_key_2", getString(R.string.add_phone_number));
        args.putBoolean("extra_company_edit_phone", true);
        args.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_COMPANY_PHONE));
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_edit_phone_number", args, fragmentInteractionCallback);
    }

    /**
     * Same request as onAddPhoneNumber with the enter-number title. Taps on select_phone_holder
     * also end up here.
     */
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

    /**
     * Preloads the current value of the chosen link kind, with the add title.
     * extra_company_websites goes to the editor and comes back to onEditWebsiteResult, which uses
     * it to pick the account field to set.
     */
    @Override
    public void onAddWebsite(CompanyWebsites companyWebsites) {
        Bundle bundle = new Bundle();
        switch (companyWebsites) {
            case COMPANY_WEBSITE:
                bundle.putString("data_key_1", account.getWebpage());
                bundle.putString("data_key_2", getString(R.string.add_website));
                break;
            case COMPANY_FACEBOOK:
                bundle.putString("data_key_1", account.getFacebook());
                bundle.putString("data_key_2", getString(R.string.add_facebook));
                break;
            case COMPANY_LINKEDIN:
                bundle.putString("data_key_1", account.getLinkedin());
                bundle.putString("data_key_2", getString(R.string.add_linkedin));
                break;
            case COMPANY_TWITTER:
                bundle.putString("data_key_1", account.getTwitter());
                bundle.putString("data_key_2", getString(R.string.add_twitter));
                break;
        }
        bundle.putBoolean("extra_company_edit_website", true);
        bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_WEBSITE));
        bundle.putParcelable("extra_company_websites", Parcels.wrap(companyWebsites));
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_edit_website", bundle, fragmentInteractionCallback);
    }

    /**
     * Edit variant of onAddWebsite; only the titles placed in data_key_2 differ.
     */
    @Override
    public void onEditWebsite(CompanyWebsites companyWebsites) {
        Bundle bundle = new Bundle();
        switch (companyWebsites) {
            case COMPANY_WEBSITE:
                bundle.putString("data_key_1", account.getWebpage());
                bundle.putString("data_key_2", getString(R.string.enter_website));
                break;
            case COMPANY_FACEBOOK:
                bundle.putString("data_key_1", account.getFacebook());
                bundle.putString("data_key_2", getString(R.string.enter_facebook));
                break;
            case COMPANY_LINKEDIN:
                bundle.putString("data_key_1", account.getLinkedin());
                bundle.putString("data_key_2", getString(R.string.enter_linkedin));
                break;
            case COMPANY_TWITTER:
                bundle.putString("data_key_1", account.getTwitter());
                bundle.putString("data_key_2", getString(R.string.enter_twitter));
                break;
        }
        bundle.putBoolean("extra_company_edit_website", true);
        bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_WEBSITE));
        bundle.putParcelable("extra_company_websites", Parcels.wrap(companyWebsites));
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_edit_website", bundle, fragmentInteractionCallback);
    }

    /**
     * Sends the id, the id field name client.id and the company name with the host's delete
     * action. The presenter is passed along with it.
     */
    @Override
    public void onDeleteCompany() {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_id", account.getId());
        bundle.putString("extra_id_name", "client.id");
        bundle.putString("extra_name", account.getName());
        TransactionUtils.sendActionToActivityAndClearDisposable("action_delete_entity", bundle, companyDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Both activating and deactivating come here, and isActive is the new state. The flag, the FAB
     * items and the layout change before the request, so the screen reacts at once.
     * onCompanyUpdated reapplies the FAB items and the layout from the server's copy.
     */
    @Override
    public void onSetAsInactiveCompany(boolean isActive) {
        isCompanyActive = isActive;
        companyIn = new Account.In(account);
        companyIn.setActive(isActive);
        populateFabItems(isActive);
        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
        if (isActive) {
            setActiveLayout();
        } else {
            setInactiveLayout();
        }
    }

    /**
     * Any scroll away from the top clears focus from a focused inline editor and hides the
     * keyboard. Clearing focus fires that editor's focus listener, and with isScrollLostFromDone
     * false the listener saves a changed value, so scrolling also commits pending edits. The
     * custom field is spared while isScrollFromInput is set.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

        if (etCompanyName.hasFocus() && y != 0) {
            etCompanyName.clearFocus();
            Utils.hideKeyboard(getContext(), etCompanyName);
        }

        if (null != childCustomField && childCustomField.hasFocus() && y != 0 && !isScrollFromInput) {
            childCustomField.getFieldInput().clearFocus();
            Utils.hideKeyboard(getContext(), getView());
        }
        if (etOrgNo.hasFocus() && y != 0) {
            etOrgNo.clearFocus();
            Utils.hideKeyboard(getContext(), etOrgNo);
        }
        if (etTurnover.hasFocus() && y != 0) {
            etTurnover.clearFocus();
            Utils.hideKeyboard(getContext(), etTurnover);
        }
        if (etCompanyProfit.hasFocus() && y != 0) {
            etCompanyProfit.clearFocus();
            Utils.hideKeyboard(getContext(), etCompanyProfit);
        }
        if (etNbrEmployees.hasFocus() && y != 0) {
            etNbrEmployees.clearFocus();
            Utils.hideKeyboard(getContext(), etNbrEmployees);
        }
    }

    /**
     * The field name is kept for the toast that updateEditedItems shows after a custom-field save.
     * CustomFieldHelper receives the account under extra_company and decides which editor to open.
     */
    @Override
    public void onCustomFieldClick(CustomFieldParcel customField) {
        clickedCustomFieldName = customField.getName();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_company", Parcels.wrap(account));
        CustomFieldHelper.onCustomFieldClick(customField, bundle, fragmentInteractionCallback);
    }

    /**
     * Each input click installs a fresh Done handler and focus listener on the field, replacing
     * the earlier ones. The new focus listener captures the field's text at this moment as its
     * starting value. Nothing happens when no child view has the field's id.
     */
    @Override
    public void onCustomFieldInputClick(CustomFieldParcel customField) {
        childCustomField = findClickedCustomChild(customField);
        if (childCustomField != null) {
            onCustomFieldActionDone(customField);
            onCustomFieldFocusChangeListener(customField);
            Utils.scrollToView(scrollView, childCustomField);
            // Keep the focused field from being cleared by the scroll that brings it into view
            isScrollFromInput = true;
            handler.postDelayed(() -> isScrollFromInput = false, 1500);
        }
    }

    /**
     * Marks the pending edit as a custom-field edit before showing the link sheet. Choosing
     * task_edit_link in onTaskItem then uses childCustomField to open the link editor.
     */
    @Override
    public void onCustomFieldLinkClick(CustomFieldParcel customField) {
        if (null != customField) {
            childCustomField = findClickedCustomChild(customField);
            clickedCustomFieldName = customField.getName();
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
            taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.customLink(getContext(), customField), this);
            taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
        }
    }

    /**
     * A checkbox is stored as the string 1 or 0. The request is built from account and sent at
     * once. setCustom receives only this field's entry, as built by getRequestFieldForUpdate.
     */
    @Override
    public void onCustomFieldCheckChanged(CustomFieldParcel customField, boolean isChecked) {
        if (null != customField) {
            childCustomField = findClickedCustomChild(customField);
            clickedCustomFieldName = customField.getName();
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
            if (isChecked) {
                customField.setDefaultValue(String.valueOf(1));
            } else {
                customField.setDefaultValue(String.valueOf(0));
            }
            companyIn = new Account.In(account);
            ListCustomField listCustomField = new ListCustomField(getContext());
            companyIn.setCustom(listCustomField.getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
            companyDetailsPresenter.updateCompany(account.getId(), companyIn);

        }
    }

    /**
     * A null link value is sent as an empty string, so the editor always receives a string. The
     * field itself travels under extra_custom_field_type so the result can be matched to it.
     */
    @Override
    public void onEditLink() {
        if (null != childCustomField) {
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

    @Override
    public void showSubscriptionsTab(boolean show) {
        subscriptionsRow.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            subscriptionsRow.setVisibility(View.VISIBLE);
        } else {
            subscriptionsRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCustomFieldsFetched(List<CustomFieldParcel> data) {
        // Activities are fetched on the first call after the account loads, including for an
        // empty list. A non-empty list clears the old views first so a refetch does not duplicate them.
        if (!areActivitiesFetched) {
            areActivitiesFetched = true;
            companyDetailsPresenter.fetchActivities(account.getId());
        }
        if (!data.isEmpty()) {
            customFieldHolder.removeAllViewsInLayout();
            populateCustomFields(data);
            changeCustomFieldColor();
            // For a read-only account every child is cast to CustomFieldView, so the holder must
            // contain nothing else. populateCustomFields has already skipped the click listener;
            // this step also switches off the view's own listeners and recolours it as locked.
            if (!account.isUserEditable()) {
                int length = customFieldHolder.getChildCount();
                for (int x = 0; x < length; x++) {
                    CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(x);
                    customFieldView.disableListeners();
                    customFieldView.changeColorIfUserNotEditable();
                }
            }
        } else {
            customFieldHolder.setVisibility(View.GONE);
        }
    }

    /**
     * The display text for a stored code arrives here after initStandardFields asked for it. The
     * switch uses the same names as the map keys, and an unknown name is ignored.
     */
    @Override
    public void onSingleStandardFieldFetched(String standardFieldValue, Metadata_.Data.StandardField standardField) {
        switch (standardField.getName()) {
            case "CreditRating":
                creditRatingContent.setText(standardFieldValue);
                break;
            case "Status":
                companyStatusContent.setText(standardFieldValue);
                break;
            case "SicCode":
                companyIndustrySicContent.setText(standardFieldValue);
                break;
            case "SniCode":
                companyIndustrySniContent.setText(standardFieldValue);
                break;
            case "NaicsCode":
                companyIndustryNaicsContent.setText(standardFieldValue);
                break;
            case "CompanyForm":
                corporateFormContent.setText(standardFieldValue);
                break;
        }
    }

    /**
     * Last link of the counter chain; it closes the chain before binding its own count.
     */
    @Override
    public void bindDocuments(int total) {
        onTabValuesLoaded();
        documentsRowValue.setTextColor(total > 0 ? ContextCompat.getColor(getContext(), R.color.black) : ContextCompat.getColor(getContext(), R.color.company_card_tab_value_zero));
        documentsRowValue.setText(String.valueOf(total));
    }

    @Override
    public void toggleContactsSpinner(boolean visible) {
        spinnerContacts.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleActivitiesSpinner(boolean visible) {
        spinnerTasks.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleOpportunitiesSpinner(boolean visible) {
        spinnerOpportunities.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleOrdersSpinner(boolean visible) {
        spinnerOrders.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleSubscriptionsSpinner(boolean visible) {
        spinnerSubscriptions.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleRelationsSpinner(boolean visible) {
        spinnerRelations.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleDocumentsSpinner(boolean visible) {
        spinnerDocuments.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * INVISIBLE rather than GONE keeps the label's space while the spinner shows, so the layout
     * around it does not shift.
     */
    @Override
    public void toggleShowMoreSpinner(boolean visible) {
        if (visible) {
            spinnerShowMore.setVisibility(View.VISIBLE);
            showMore.setVisibility(View.INVISIBLE);
        } else {
            spinnerShowMore.setVisibility(View.GONE);
            showMore.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void toggleHistorySpinner(boolean visible) {
        spinnerHistory.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Active state: the inactive badge is hidden and the top section gets the gradient.
     * setInactiveLayout does the opposite and uses a plain background colour.
     */
    @Override
    public void setActiveLayout() {
        companyInactive.setVisibility(View.GONE);
        companyTopSection.setBackgroundResource(R.drawable.contact_card_gradient);
    }

    @Override
    public void setInactiveLayout() {
        companyInactive.setVisibility(View.VISIBLE);
        companyTopSection.setBackgroundResource(R.color.Background_H_100);
    }

    /**
     * The Boolean is unboxed, so a null answer would throw. A followed company goes on to fetch
     * its signal count. Otherwise the row is simply shown in its add state.
     */
    @Override
    public void onIfSignalsActiveForCompanyFetched(Boolean isCompanyInSignals) {
        this.isCompanyInSignals = isCompanyInSignals;
        if (isCompanyInSignals) {
            companyDetailsPresenter.fetchSignalsForCompanyLimit(accountId);
        } else {
            signalsRow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * modifySignalsFilter puts this account into the fetched filter. The filter id is cast to
     * Double and truncated to an int, so 42.0 becomes 42. Without an id no update is sent. The map
     * passed to the presenter is the one that was received.
     */
    @Override
    public void onSignalsFilterFetched(Map<String, Object> signalFilterMap) {
        Map<String, Object> modifiedSignalsFilterMap = AppUtils.modifySignalsFilter(signalFilterMap, accountId, true);
        if (modifiedSignalsFilterMap != null && !modifiedSignalsFilterMap.isEmpty()) {
            Double d = (Double) modifiedSignalsFilterMap.get("id");
            if (d != null) {
                companyDetailsPresenter.updateSignalsForCompany(d.intValue(), signalFilterMap);
            }
        }
    }

    /**
     * After the filter update the count is fetched again, which ends in onSignalsLimitFetched.
     */
    @Override
    public void onSignalsFilterForCompanyUpdated(Map<String, Object> params) {
        companyDetailsPresenter.fetchSignalsForCompanyLimit(accountId);
    }

    /**
     * Switches the row from its add state to its followed state, with the news title and the
     * count. isCompanyInSignals is set so that the next tap opens the signals list.
     */
    @Override
    public void onSignalsLimitFetched(int total) {
        signalsRow.setVisibility(View.VISIBLE);
        signalsTitle.setText(getString(R.string.signal_filter_news));
        signalsHolder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        signalsTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.New_Color));
        signalsIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.New_Color));
        signalsIconRight.setVisibility(View.VISIBLE);
        signalsValue.setVisibility(View.VISIBLE);
        signalsValue.setText(String.valueOf(total));
        signalsDescription.setVisibility(View.GONE);
        signalsAddButton.setVisibility(View.GONE);
        isCompanyInSignals = true;
    }

    /**
     * Uses the position stored when the unpin dialog was confirmed.
     */
    @Override
    public void onSignalDeleted(ResponseBody responseBody) {
        eventsTimeline.getEventsAdapter().removePinnedSignal(pinnedSignalIndex);
    }

    @Override
    public void showProgress() {
        shimmerCompanyCard.startShimmer();
        hideShowViews(false);
    }

    /**
     * After the content fades in, the phone format is checked, but only when the account is loaded
     * and has a number.
     */
    @Override
    public void hideProgress() {
        shimmerCompanyCard.stopShimmer();
        hideShowViews(true);
        if (account != null && !TextUtils.isEmpty(account.getPhone())) {
            PhoneHelper.validatePhoneFormat(getContext(), account.getPhone());
        }
    }

    /**
     * Receives the item chosen in any bottom sheet this fragment shows. Add and edit items require
     * isUserEditable, and the delete item requires isUserRemovable; each falls back to a toast.
     * Copy, visit and the two active-state items run without those checks and read account
     * directly, so they assume it is loaded. Any other id is tracked and handed to
     * TaskDialogHelper.onCommonTaskItem.
     */
    @Override
    public void onTaskItem(BottomAction task) {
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
                // The LinkedIn copy goes through AndroidUtils; the other copy items use AppUtils.
                AndroidUtils.copyToClipboard(getContext(), getString(R.string.linkedin), account.getLinkedin());
                break;
            }
            case "task_visit_linkedin" : {
                // Visiting LinkedIn goes through openLinkedinLink, which prefers the installed
                // app, instead of AppUtils.openLink.
                openLinkedinLink(account.getLinkedin());
                break;
            }
            case "task_delete_company" : {
                if (account != null && account.isUserRemovable()) onDeleteCompany(); else
                    Toast.makeText(getContext(), R.string.no_permission_to_remove, Toast.LENGTH_LONG).show();
                break;
            }
            case "task_set_active" : {
                // Set active and set inactive both reach onSetAsInactiveCompany, differing only in
                // the flag.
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

    /**
     * The type numbers match the ids given in populateFabItems: 1 activity, 2 appointment, 3
     * opportunity, 4 order, 5 contact, 7 document upload, 8 assign to user, 9 add company data, 10
     * to-do and 11 phone call. Only contact and upload are allowed for an inactive company; the
     * others show a toast. Unknown types are ignored.
     */
    @Override
    public void onFabItemClick(FabItemClick fabItem) {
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
     * featuresHelper is created before initTabs and resolveStandardFields, because both read it.
     * The scroll listener, the cached user, the metadata and the standard-field map are set here
     * too. setListeners wires the inline editors last.
     */
    private void init() {
        shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        handler = new Handler();

        featuresHelper = new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata());
        companyDetailsPresenter.setFeaturesHelper(featuresHelper);

        initTabs();
        resolveStandardFields();
        companyDetailsPresenter.fetchAccount(accountId);
        // The card's show-company control is hidden on the company's own screen.
        companyView.getCompanyViewShowCompany().setVisibility(View.GONE);

        scrollView.setScrollViewListener(this);
        self = App.getInstance().getSharedPreferenceManager().getSelf();
        metadata = App.getInstance().getSharedPreferenceManager().getMetadata();
        standardFieldHashMap = metadata.getData().getStandardFields().getClient();

        // The number of months shown next to the marketing score is a fixed value.
        String marketingString = getString(R.string.marketing_score).concat(" " + getString(R.string.middle_dot).concat(" 3 ").concat(getString(R.string.months)));
        marketingScoreLabel.setText(marketingString);

        // Shown only when the new-account argument was true.
        if (accountNew)
            fabView.showFabMessageLayout(getString(R.string.company_added_to_zalderen), getString(R.string.create_something_new));

        setListeners();
    }

    private void initToolbar(Account.Out.Data account) {
        if (!TextUtils.isEmpty(account.getName())) toolbarLabel.setText(account.getName());
        else
            toolbarLabel.setText(R.string.no_company_name);
    }

    /**
     * Orders and opportunities share the orders switch. The documents row stays visible when
     * either documents or e-signs is on.
     */
    private void initTabs() {

        if (!featuresHelper.hasShowOrders()) {
            ordersRow.setVisibility(View.GONE);
            opportunitiesRow.setVisibility(View.GONE);
        }
        if (!featuresHelper.hasShowSubscriptions())
            subscriptionsRow.setVisibility(View.GONE);
        if (!featuresHelper.hasCompanyRelations())
            relationsRow.setVisibility(View.GONE);
        if (!featuresHelper.hasShowDocuments() && !featuresHelper.hasShowEsigns())
            documentsRow.setVisibility(View.GONE);
    }

    /**
     * Without migrated fields the SNI, SIC and NAICS flags keep their defaults of false. The
     * social header disappears only when all three links are inactive.
     */
    private void resolveStandardFields() {
        hasMigratedFields = getMetadata().getData().getParams().isHasMigratedCustomFields();
        if (hasMigratedFields) {
            isSniCodeActive = featuresHelper.isClientFieldActive("SniCode");
            isSicCodeActive = featuresHelper.isClientFieldActive("SicCode");
            isNaicsCodeActive = featuresHelper.isClientFieldActive("NaicsCode");
        }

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

        socialMediaHeader.setVisibility(!isFacebookActive && !isLinkedInActive && !isTwitterActive ? View.GONE : View.VISIBLE);
    }

    /**
     * The name is hidden inside the card because the editable name field shows it instead.
     */
    private void initCompany(Account.Out.Data account) {
        companyView.bindData(account);
        companyView.getCompanyName().setVisibility(View.GONE);

        etCompanyName.setText(account.getName());

        // Modify editText properties
        modifyDescriptionProperties();
    }

    /**
     * Turning off horizontal scrolling and using a plain text raw input type lets the name wrap
     * over several lines while the keyboard keeps Done as its action. The editor listeners in
     * setListeners act on that Done. The bold font is loaded from the assets folder each time this
     * runs. The numeric fields get a number input type with Done, and the social fields a web-text
     * variation with Done.
     */
    private void modifyDescriptionProperties() {
        etCompanyName.setHorizontallyScrolling(false);
        etCompanyName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etCompanyName.setRawInputType(InputType.TYPE_CLASS_TEXT);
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

    /**
     * The account's address list must not be null, since isEmpty is called on it. With no address
     * the location section is hidden and the add-address holder is shown. With one or more
     * addresses the add holder is hidden.
     */
    private void initAddress(Account.Out.Data account) {
        addressList = account.getAddresses();
        addressAdapter = new AddressAdapter(getChildFragmentManager(), addressList, false);
        addressPager.setAdapter(addressAdapter);

        initOrHideTabDots();

        if (addressList.isEmpty()) {
            locationHolder.setVisibility(View.GONE);
            addressHolder.setVisibility(View.VISIBLE);
        } else {
            addressHolder.setVisibility(View.GONE);
        }
    }

    /**
     * The selected state marks an icon as having a value. LinkedIn and Google are always selected.
     */
    private void initContactLinks(Account.Out.Data account) {
        iconPhone.setSelected(!TextUtils.isEmpty(account.getPhone()));
        iconWebsite.setSelected(!TextUtils.isEmpty(account.getWebpage()));
        iconFacebook.setSelected(!TextUtils.isEmpty(account.getFacebook()));
        iconLinkedin.setSelected(true);
        iconGoogle.setSelected(true);
        iconTwitter.setSelected(!TextUtils.isEmpty(account.getTwitter()));
    }

    private void initAbout(String coDescription) {
        if (!TextUtils.isEmpty(coDescription))
            aboutContent.setText(coDescription);
        else
            aboutContent.setText(R.string.no_info);
    }

    /**
     * Dots appear from two addresses up; one address or none hides them.
     */
    private void initOrHideTabDots() {
        if (addressList.size() > 1) {
            tabDots.setupWithViewPager(addressPager);
            tabDots.setVisibility(View.VISIBLE);
        } else
            tabDots.setVisibility(View.GONE);
    }

    /**
     * Signals are checked only when the feature is on and the account has a prospecting id.
     * Otherwise the signals row is left as laid out.
     */
    private void handleSignalsVisibility() {
        if (featuresHelper.hasSignals() && account != null && !TextUtils.isEmpty(account.getProspectingId()))
            companyDetailsPresenter.fetchIfSignalsActiveForCompany(account.getId());
    }

    private void initStandardFields(){
        // With several users the first name is shown and the rest are counted, so three users give
        // the first name and a +2 label. With one user the +N label is hidden. With one user or
        // none, userValue gets an end margin instead of that label.
        if(account.getUsers() != null && !account.getUsers().isEmpty()) {
            if (account.getUsers().size() > 1) {
                userValue.setText(account.getUsers().get(0).getName());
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

        // The parent name comes from the linked parent first, then from the getSoliditet() profile
        // data, and otherwise a select-parent prompt is shown.
        if(account.getParent() != null && !TextUtils.isEmpty(account.getParent().getName())) {
            parentCompanyContent.setText(account.getParent().getName());
        } else if (account.getSoliditet() != null && account.getSoliditet().getProfileData() != null && !TextUtils.isEmpty(account.getSoliditet().getProfileData().getParentCompanyName())) {
            parentCompanyContent.setText(account.getSoliditet().getProfileData().getParentCompanyName());
        } else {
            parentCompanyContent.setText(R.string.select_parent_company);
        }

        // A number is shown in national format through PhoneHelper; an empty one shows the
        // enter-number prompt, as the website does with its own prompt.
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

        // Campaigns and categories show the first name plus the count of the rest, so two
        // campaigns give the first name followed by + 1.
        if(account.getProjects() != null && !account.getProjects().isEmpty()) {
            if (account.getProjects().size() > 1) {
                campaignContent.setText(account.getProjects().get(0).getName().concat(" ".concat("+ ").concat(String.valueOf(account.getProjects().size() - 1))));
            } else {
                campaignContent.setText(account.getProjects().get(0).getName());
            }
        } else {
            campaignContent.setText(getString(R.string.no_campaign));
        }

        if (account.getCategories() != null && !account.getCategories().isEmpty()) {
            if (account.getCategories().size() > 1) {
                categoryContent.setText(account.getCategories().get(0).getName().concat(" ".concat("+ ").concat(String.valueOf(account.getCategories().size() - 1))));
            } else {
                categoryContent.setText(account.getCategories().get(0).getName());
            }
        } else {
            categoryContent.setText(getString(R.string.no_category));
        }

        // Empty notes show the no-notes text instead of a blank row.
        notesValue.setText(!TextUtils.isEmpty(account.getNotes()) ? account.getNotes() : getString(R.string.no_notes_available));

        // The registration date is parsed with Joda-Time's DateTime.parse and shown with the
        // pattern d MMM yyyy in the app's default locale.
        if(!TextUtils.isEmpty(account.getRegistrationDate())) {
            String formattedDate = DateUtils.dateToString(DateTime.parse(account.getRegistrationDate()).toDate(), "d MMM yyyy", AppUtils.getDefaultLocaleString());
            companyFoundedContent.setText(formattedDate);
        } else {
            companyFoundedContent.setText(R.string.select_a_value);
        }

        // Coded fields are not shown directly. The presenter is asked to resolve the stored code
        // in the current locale, and the text comes back through onSingleStandardFieldFetched.
        // Until then the row keeps its layout text.
        if(!TextUtils.isEmpty(account.getStatus())) {
            companyDetailsPresenter.fetchSingleStandardFieldsValue(standardFieldHashMap.get("Status"), standardFieldHashMap.get("Status").getField(), Utils.getCurrentLocale(getContext()), account.getStatus());
        } else {
            companyStatusContent.setText(R.string.select_a_value);
        }

        // Profit is stored as a numeric string. It is parsed as a double, formatted for the
        // default locale, and followed by a space and the account's currency. With no profit only
        // a hint is set.
        if(!TextUtils.isEmpty(account.getProfit())) {
            etCompanyProfit.setText(NumberFormatUtils.formatValue(Double.parseDouble(account.getProfit()), AppUtils.getDefaultLocaleString(), false).concat(getString(R.string.empty_space)).concat(AppUtils.getCurrencyForOrder(account.getCurrency())));
        } else {
            etCompanyProfit.setHint(R.string.custom_field_enter_description);
        }

        // The three industry-code rows become visible only here, and only for the codes that are
        // active on a migrated account.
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

        // The org number is shown as stored; turnover goes through formatTurnoverInputValue, which
        // leaves the field empty for 0.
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
        // The employee count is written even when it is 0, so the field shows 0 rather than a
        // hint.
        etNbrEmployees.setText(String.valueOf(account.getNoEmployees()));

        if(!TextUtils.isEmpty(account.getCompanyForm())) {
            companyDetailsPresenter.fetchSingleStandardFieldsValue(standardFieldHashMap.get("CompanyForm"), standardFieldHashMap.get("CompanyForm").getField(), Utils.getCurrentLocale(getContext()), account.getCompanyForm());
        } else {
            corporateFormContent.setText(R.string.select_a_value);
        }

        // Social inputs are filled only when a value exists, so an empty link leaves the input's
        // hint in place.
        if(!TextUtils.isEmpty(account.getFacebook())) {
            etFacebook.setText(account.getFacebook());
        }

        if(!TextUtils.isEmpty(account.getLinkedin())) {
            etLinkedin.setText(account.getLinkedin());
        }

        if(!TextUtils.isEmpty(account.getTwitter())) {
            etTwitter.setText(account.getTwitter());
        }
        // The journey key is turned into its label by AppUtils.resolveJourneyByKey. With no key
        // the label keeps its layout text.
        if(!TextUtils.isEmpty(account.getJourneyStep())) {
            companyJourneyContent.setText(AppUtils.resolveJourneyByKey(account.getJourneyStep(), getContext()));
        }
    }

    /**
     * Runs only for a non-editable account. The holders go to DisabledLayoutHelper together with
     * the shared toast listener, the labels and values are greyed, and the arrows become locks.
     * The name field stops taking focus, so tapping it shows the toast instead of opening the
     * keyboard.
     */
    private void disableEditingIfNoPermission() {
        if(!account.isUserEditable()) {

            List<View> viewsWithOnClickListener = Arrays.asList(userHolder, selectParentCompanyHolder, parentCompanyHolder, selectPhoneHolder,
                    selectWebpageHolder, webPageHolder, selectAboutHolder, aboutHolder, phoneHolder, campaignHolder,
                    categoryHolder, notesHolder, companyFoundedHolder, companyStatusHolder, companyProfitHolder,
                    companyIndustrySniHolder, companyIndustrySicHolder, companyIndustryNaicsHolder, orgNoHolder,
                    turnoverHolder, creditRatingHolder, nbrEmployeesHolder, corporateFormHolder, addressHolder,
                    facebookHolder, twitterHolder, linkedinHolder);

            List<TextView> disabledTextViews =
                    Arrays.asList(parentCompanyContent, phoneContent, webpageContent, campaignContent, categoryContent, notesValue, companyFoundedContent,
                            companyStatusContent, etCompanyProfit, companyIndustrySniContent, companyIndustrySicContent, companyIndustryNaicsContent,
                            etOrgNo, etTurnover, creditRatingContent, etNbrEmployees, corporateFormContent);

            DisabledLayoutHelper.setDisabledHolders(getContext(), viewsWithOnClickListener, editPermissionsListener);
            DisabledLayoutHelper.setDisabledLabels(getContext(), standardFieldsLabels);
            DisabledLayoutHelper.setDisabledLabels(getContext(), disabledTextViews);
            DisabledLayoutHelper.setLockIcons(getContext(), standardFieldsRightIcons);

            etCompanyName.setOnClickListener(editPermissionsListener);
            etCompanyName.setFocusable(false);
        }
    }

    /**
     * One view per field, bound to the holder and appended in list order. The click listener is
     * attached only when the account is loaded and editable.
     */
    private void populateCustomFields(List<CustomFieldParcel> customFieldList){
        boolean isEditable = account != null && account.isUserEditable();
        for (int i = 0; i < customFieldList.size(); i++) {
            CustomFieldView customField = new CustomFieldView(getContext());
            customField.setCustomField(customFieldList.get(i));
            customField.bind(getContext(), customFieldHolder, isEditable);
            if(isEditable)
                customField.setOnCustomFieldClickedListener(this);
            customFieldHolder.addView(customField);
        }
    }

    /**
     * Linear search by custom-field id. The first match wins, and null is returned when none
     * matches.
     */
    private CustomFieldView findClickedCustomChild(CustomFieldParcel customField){
        for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
            if(((CustomFieldView) customFieldHolder.getChildAt(i)).getCustomField().getId() == customField.getId()) {
                return (CustomFieldView) customFieldHolder.getChildAt(i);
            }
        }
        return null;
    }

    private void changeCustomFieldColor(){
        for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
            ((CustomFieldView) customFieldHolder.getChildAt(i)).changeBackgroundColors();
        }
    }

    /**
     * Done handling for the focused custom field. An emptied obligatory field gets its saved value
     * back and the key is consumed. A non-empty email or link that fails the platform pattern gets
     * an error, and false is returned. A changed value is written into the parcel's default value,
     * so later comparisons treat it as saved, and is sent as a one-field custom update. Unchanged
     * text also returns false.
     */
    private void onCustomFieldActionDone(CustomFieldParcel customField){
        childCustomField.getFieldInput().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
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
                    customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                    Account.Out.Data account = this.account;
                    ListCustomField listCustomField = new ListCustomField(getContext());
                    companyIn = new Account.In(account);
                    companyIn.setCustom(listCustomField.getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
                    editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * The new listener captures the field's text at the moment it is created.
     */
    private void onCustomFieldFocusChangeListener(CustomFieldParcel customField){
        childCustomField.getFieldInput().setOnFocusChangeListener(new CustomFieldFocusListener(customField, childCustomField));
    }

    /**
     * Compares names, ignoring case, not ids, so two users who share a name match. userStringName
     * must not be null, because equalsIgnoreCase is called on it.
     */
    private boolean isUserSame(String userStringName, List<User> userList){
        for (int i = 0; i < userList.size(); i++) {
            if(userStringName.equalsIgnoreCase(userList.get(i).getName())){
                return true;
            }
        }
        return false;
    }

    /**
     * Wires the timeline adapters, the inline editors and their holders. Each rights-checked
     * timeline click follows one rule. ALL or YES opens the item. OWN opens it only when a user on
     * the item has the signed-in user's name, and otherwise shows a toast. OWN with no users on
     * the item, or any other non-empty right, does nothing. A missing right shows the
     * no-permission toast.
     */
    private void setListeners() {
        eventsTimeline.getEventsAdapter().getBinder().setEventsTimelineCallback(new EventsTimelineCallback() {
            @Override
            public void onLoadMoreEvents(int offset) {
            }

            @Override
            public void onContactClick(int contactId, EventModel.Data data) {
                if (self != null && self.getCreateRights() != null && !TextUtils.isEmpty(self.getCreateRights().getContactRights())) {
                    if (self.getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) ||
                            self.getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_contact_event_clicked", contactId, companyDetailsPresenter, fragmentInteractionCallback);
                    } else if (self.getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())
                            && data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_contact_event_clicked", contactId, companyDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onVisitClick(EventModel.Data data) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data_key_1", Parcels.wrap(data.getVisit()));
                TransactionUtils.sendActionToActivityAndClearDisposable("action_visit_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onEmailClick(int mailId) {
                Bundle bundle = new Bundle();
                bundle.putInt("extra_email_id", mailId);
                bundle.putBoolean("extra_is_email_from_events", true);
                TransactionUtils.sendActionToActivityAndClearDisposable("action_email_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onOpportunityClick(Opportunity.In opportunity, EventModel.Data data) {
                if (self != null && self.getCreateRights() != null && !TextUtils.isEmpty(self.getCreateRights().getOpportunityRights())) {
                    if (self.getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) ||
                            self.getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_opportunity_id", opportunity.getId());
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_opportunity_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                    } else if (self.getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())
                            && data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_opportunity_id", opportunity.getId());
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_opportunity_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onOrderClick(Order.Out.Data order, EventModel.Data data) {
                if (self != null && self.getCreateRights() != null && !TextUtils.isEmpty(self.getCreateRights().getOrderRights())) {
                    if (self.getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) ||
                            self.getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_order_id", order.getId());
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_order_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                    } else if (self.getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())
                            && data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_order_id", order.getId());
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_order_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onLeadClicked() {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAppointmentClick(Appointment.Out.Data appointment, EventModel.Data data) {
                if (self != null && self.getCreateRights() != null && !TextUtils.isEmpty(self.getCreateRights().getAppointmentRights())) {
                    if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) ||
                            self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_appointment_id", appointment.getId());
                        bundle.putBoolean("extra_is_single_appointment", true);
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_appointment_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                    } else if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())
                            && data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_appointment_id", appointment.getId());
                            bundle.putBoolean("extra_is_single_appointment", true);
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_appointment_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onActivityClick(final Activity.Out.Data activity, EventModel.Data data) {
                if (self != null && self.getCreateRights() != null && !TextUtils.isEmpty(self.getCreateRights().getActivityRights())) {
                    if (self.getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) ||
                            self.getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_activity_id", activity.getId());
                        bundle.putBoolean("extra_is_single_activity", true);
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_activity_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                    } else if (self.getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())
                            && data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_activity_id", activity.getId());
                            bundle.putBoolean("extra_is_single_activity", true);
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_activity_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onAgreementClicked(EventModel.Data data) {
                if (self != null && self.getCreateRights() != null && !TextUtils.isEmpty(self.getCreateRights().getAgreementRights())) {
                    if (self.getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) ||
                            self.getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("extra_is_company", true);
                        // Without a client there is nothing to open, so the click is dropped
                        // silently.
                        if (data.getClient() == null) return;
                        bundle.putInt("extra_entity_id", data.getClient().getId());
                        bundle.putString("extra_name", data.getClient().getName());
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_show_company_subscriptions", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                    } else if (self.getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())
                            && data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("extra_is_company", true);
                            if (data.getClient() == null) return;
                            bundle.putInt("extra_entity_id", data.getClient().getId());
                            bundle.putString("extra_name", data.getClient().getName());
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_show_company_subscriptions", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFormClick(EventModel.Data data) {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onEsignClick(Esign esign) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra_esign", Parcels.wrap(esign));
                bundle.putBoolean("extra_is_single_esign", true);
                TransactionUtils.sendActionToActivityAndClearDisposable("action_esign_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onSocialEventClick(SocialEvent socialEvent) {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onVideoClicked() {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCommentClicked(String comment, int commentId) {
                Bundle bundle = new Bundle();
                bundle.putString("data_key_1", comment);
                bundle.putString("data_key_2", getString(R.string.comment));
                bundle.putInt("extra_comment_id", commentId);
                bundle.putBoolean("data_read_only", true);
                bundle.putBoolean("comments_details", true);
                TransactionUtils.sendActionToActivityAndClearDisposable("action_notes_details", bundle, companyDetailsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onNewsClicked(String newsUrl) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(newsUrl));
                startActivity(browserIntent);
            }

            // The position is stored only when the user confirms, and the delete reply uses it.
            @Override
            public void onSignalPinClicked(int eventId, int position) {
                DialogHelper.showAlertDialog(getContext(),
                        getString(R.string.signal_unpin_dialog_title),
                        getString(R.string.signal_unpin_dialog_description),
                        getString(R.string.signal_unpin_dialog_pin_button_text),
                        R.string.cancel,
                        (dialog, action) -> {
                            pinnedSignalIndex = position;
                            companyDetailsPresenter.deleteSignal(eventId);
                        },
                        (dialog, action) -> dialog.dismiss());
            }
        });

        // Opening a planned activity has no rights check. An appointment is checked against the
        // appointment rights and opened by the activity's id.
        activitiesTimeline.getAdapter().setActivityAdapterCallback(new ActivitiesTimelineRecyclerAdapter.ActivityAdapterCallback() {
            @Override
            public void onActivityClick(Activity.Out.Data activity) {
                Bundle bundle = new Bundle();
                bundle.putInt("extra_activity_id", activity.getId());
                bundle.putBoolean("extra_is_single_activity", true);
                TransactionUtils.sendActionToActivityAndClearDisposable("CompanyDetailsFragment.action_activity_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onAppointmentClick(Activity.Out.Data activity) {
                if (self != null && self.getCreateRights() != null && !TextUtils.isEmpty(self.getCreateRights().getAppointmentRights())) {
                    if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) ||
                            self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_appointment_id", activity.getId());
                        bundle.putBoolean("extra_is_single_appointment", true);
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_appointment_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                    } else if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())
                            && activity.getUsers() != null && !activity.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), activity.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_appointment_id", activity.getId());
                            bundle.putBoolean("extra_is_single_appointment", true);
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_appointment_event_clicked", bundle, companyDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                }
            }
        });

        // Done clears focus with isScrollLostFromDone raised, so the focus listener skips its save
        // and only this handler saves. The comparison ignores case, so changing only the letter
        // case of the name is not sent. Other editor actions just lower the flag, hide the
        // keyboard and return false.
        etCompanyName.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etCompanyName.clearFocus();
                if (!etCompanyName.getText().toString().equalsIgnoreCase(account.getName())) {
                    updateCompanyName();
                }
                handled = true;
            }
            isScrollLostFromDone = false;
            Utils.hideKeyboard(getContext(), etCompanyName);
            return handled;
        });

        // Saves when focus leaves some other way, such as a tap elsewhere or the scroll handler
        // clearing it.
        etCompanyName.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etCompanyName);
                if (!etCompanyName.getText().toString().equalsIgnoreCase(account.getName())) {
                    updateCompanyName();
                }
            }
        });

        // An empty org number is never sent, so the field cannot be cleared inline. The value goes
        // out as typed.
        etOrgNo.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etOrgNo.clearFocus();
                if (!etOrgNo.getText().toString().equalsIgnoreCase(account.getOrgNo()) && !etOrgNo.getText().toString().isEmpty()) {
                    companyIn = new Account.In(account);
                    companyIn.setOrgNo(etOrgNo.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
                handled = true;
            }
            isScrollLostFromDone = false;
            Utils.hideKeyboard(getContext(), etOrgNo);
            return handled;
        });

        etOrgNo.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etOrgNo);
                if (!etOrgNo.getText().toString().equalsIgnoreCase(account.getOrgNo()) && !etOrgNo.getText().toString().isEmpty()) {
                    companyIn = new Account.In(account);
                    companyIn.setOrgNo(etOrgNo.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
            }
        });

        // Done expects the text to hold at least one digit, because the digits are passed to
        // Long.parseLong; 1,500,000 becomes 1500000. The account is updated before the request, so
        // the reformatted field and later requests use the new value.
        etTurnover.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etTurnover.clearFocus();
                if (!etTurnover.getText().toString().equalsIgnoreCase(String.valueOf(account.getTurnover())) && !etTurnover.getText().toString().isEmpty()) {
                    long value = Long.parseLong(Utils.removeNonNumbers(etTurnover.getText().toString()));
                    account.setTurnover(value);
                    companyIn = new Account.In(account);
                    companyIn.setTurnover(value);
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                    formatTurnoverInputValue(value);
                }
                handled = true;
            }
            isScrollLostFromDone = false;
            Utils.hideKeyboard(getContext(), etTurnover);
            return handled;
        });

        // Losing focus compares only the digits with the stored turnover, saves any change, and
        // reformats the field with its currency in either case.
        etTurnover.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etTurnover);
                if (!Utils.removeNonNumbers(etTurnover.getText().toString()).equalsIgnoreCase(String.valueOf(account.getTurnover())) && !etTurnover.getText().toString().isEmpty()) {
                    long value = Long.parseLong(Utils.removeNonNumbers(etTurnover.getText().toString()));
                    account.setTurnover(value);
                    companyIn = new Account.In(account);
                    companyIn.setTurnover(value);
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
                formatTurnoverInputValue(account.getTurnover());
            } else if (hasFocus) {
                // Gaining focus swaps the formatted text for the plain stored number, 1500000 for
                // example, so the user edits digits only.
                etTurnover.setText(String.valueOf(account.getTurnover()));
            }
        });

        // The account keeps the digits-only profit. The request is sent and the field reformatted
        // with its currency only when those digits differ from the stored profit.
        etCompanyProfit.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etCompanyProfit.clearFocus();
                String value = etCompanyProfit.getText().toString();
                if (!Utils.removeNonNumbers(value).equalsIgnoreCase(account.getProfit())) {
                    String profitValue = Utils.removeNonNumbers(value);
                    account.setProfit(profitValue);
                    companyIn = new Account.In(account);
                    companyIn.setProfit(etCompanyProfit.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                    formatProfitInputValue(account.getProfit());
                }
                handled = true;
            }
            isScrollLostFromDone = false;
            Utils.hideKeyboard(getContext(), etCompanyProfit);
            return handled;
        });

        etCompanyProfit.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etCompanyProfit);
                String value = etCompanyProfit.getText().toString();
                if (!Utils.removeNonNumbers(value).equalsIgnoreCase(account.getProfit())) {
                    String profitValue =  Utils.removeNonNumbers(value);
                    account.setProfit(profitValue);
                    companyIn = new Account.In(account);
                    companyIn.setProfit(etCompanyProfit.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                    formatProfitInputValue(account.getProfit());
                }
            } else if (hasFocus) {
                // Gaining focus shows the stored profit unformatted, or an empty field when there
                // is none.
                etCompanyProfit.setText(!TextUtils.isEmpty(account.getProfit()) ? String.valueOf(account.getProfit()) : "");
            }
        });

        // The count goes through Integer.parseInt, and empty text is never sent. account itself is
        // not changed here, so the field is compared with the server's value until
        // onCompanyUpdated replaces it.
        etNbrEmployees.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etNbrEmployees.clearFocus();
                if (!etNbrEmployees.getText().toString().equalsIgnoreCase(String.valueOf(account.getNoEmployees())) && !etNbrEmployees.getText().toString().isEmpty()) {
                    companyIn = new Account.In(account);
                    companyIn.setNoEmployees(Integer.parseInt(etNbrEmployees.getText().toString()));
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
                handled = true;
            }
            isScrollLostFromDone = false;
            Utils.hideKeyboard(getContext(), etNbrEmployees);
            return handled;
        });

        etNbrEmployees.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etNbrEmployees);
                if (!etNbrEmployees.getText().toString().equalsIgnoreCase(String.valueOf(account.getNoEmployees())) && !etNbrEmployees.getText().toString().isEmpty()) {
                    companyIn = new Account.In(account);
                    companyIn.setNoEmployees(Integer.parseInt(etNbrEmployees.getText().toString()));
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
            }
        });

        // The URL check runs first and shows the error line when it fails. An empty field passes
        // that check, so Done can clear the link; this field's focus-loss path additionally
        // requires non-empty text. editedTaskResult is set so that the reply shows the changed
        // toast.
        etFacebook.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                boolean ok = checkIfWebPattern(etFacebook, facebookBackgroundView);
                isScrollLostFromDone = true;
                etFacebook.clearFocus();
                if (!etFacebook.getText().toString().equalsIgnoreCase(account.getFacebook()) && ok) {
                    editedTaskResult = EditedTaskResult.RESULT_FACEBOOK_UPDATE;
                    companyIn = new Account.In(account);
                    companyIn.setFacebook(etFacebook.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
                Utils.hideKeyboard(getContext(), etFacebook);
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etFacebook.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etFacebook);
                boolean ok = checkIfWebPattern(etFacebook, facebookBackgroundView);
                if (!etFacebook.getText().toString().equalsIgnoreCase(account.getFacebook()) && !etFacebook.getText().toString().isEmpty() && ok) {
                    editedTaskResult = EditedTaskResult.RESULT_FACEBOOK_UPDATE;
                    companyIn = new Account.In(account);
                    companyIn.setFacebook(etFacebook.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
            }
        });

        // Same pattern as Facebook, except that both Done and focus loss here accept an empty
        // field and send it as a cleared link.
        etLinkedin.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                boolean ok = checkIfWebPattern(etLinkedin, linkedinBackgroundView);
                isScrollLostFromDone = true;
                etLinkedin.clearFocus();
                if (!etLinkedin.getText().toString().equalsIgnoreCase(account.getLinkedin()) && ok) {
                    editedTaskResult = EditedTaskResult.RESULT_LINKEDIN_UPDATE;
                    companyIn = new Account.In(account);
                    companyIn.setLinkedin(etLinkedin.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
                Utils.hideKeyboard(getContext(), etLinkedin);
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etLinkedin.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etLinkedin);
                boolean ok = checkIfWebPattern(etLinkedin, linkedinBackgroundView);
                if (!etLinkedin.getText().toString().equalsIgnoreCase(account.getLinkedin()) && ok) {
                    editedTaskResult = EditedTaskResult.RESULT_LINKEDIN_UPDATE;
                    companyIn = new Account.In(account);
                    companyIn.setLinkedin(etLinkedin.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
            }
        });

        // Same rules as LinkedIn, with the Twitter error line and result value.
        etTwitter.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                boolean ok = checkIfWebPattern(etTwitter, twitterBackgroundView);
                isScrollLostFromDone = true;
                etTwitter.clearFocus();
                if (!etTwitter.getText().toString().equalsIgnoreCase(account.getTwitter()) && ok) {
                    editedTaskResult = EditedTaskResult.RESULT_TWITTER_UPDATE;
                    companyIn = new Account.In(account);
                    companyIn.setTwitter(etTwitter.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
                Utils.hideKeyboard(getContext(), etTwitter);
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etTwitter.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etTwitter);
                boolean ok = checkIfWebPattern(etTwitter, twitterBackgroundView);
                if (!etTwitter.getText().toString().equalsIgnoreCase(account.getTwitter()) && ok) {
                    editedTaskResult = EditedTaskResult.RESULT_TWITTER_UPDATE;
                    companyIn = new Account.In(account);
                    companyIn.setTwitter(etTwitter.getText().toString());
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                }
            }
        });

        // The touch listeners return false so the EditText still receives the touch and takes
        // focus; they only scroll the field into view first.
        etOrgNo.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etOrgNo);
            return false;
        });

        etTurnover.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etTurnover);
            return false;
        });

        etCompanyProfit.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etCompanyProfit);
            return false;
        });

        etNbrEmployees.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etNbrEmployees);
            return false;
        });

        etFacebook.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etFacebook);
            return false;
        });

        etLinkedin.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etLinkedin);
            return false;
        });

        etTwitter.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etTwitter);
            return false;
        });

        // A tap on a holder moves the cursor to the end, focuses the field and opens the keyboard,
        // so the whole row works as the input.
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
    }

    /**
     * Opens the address map list when at least one address geocodes and a selected location is
     * given. Otherwise it opens the location editor for accountAddress, with the standard-field
     * map and editing allowed. Both paths pass the account's addresses and the address type.
     */
    public void onLocationHolderClicked(Account.Address accountAddress, Address selectedAddress) {
        List<Address> addressList = populateAddressLocationList(this.addressList);
        if (!addressList.isEmpty() && selectedAddress != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_list_addresses", Parcels.wrap(account.getAddresses()));
            bundle.putParcelable("extra_address_type", Parcels.wrap(accountAddress.getType()));
            bundle.putParcelable("extra_list_location_addresses", Parcels.wrap(addressList));
            bundle.putBoolean("extra_is_user_editable", account.isUserEditable());
            bundle.putBoolean("extra_is_user_removable", account.isUserRemovable());
            TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_open_address_locations", bundle, fragmentInteractionCallback);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_list_addresses", Parcels.wrap(account.getAddresses()));
            bundle.putParcelable("extra_standard_field_hash_map", Parcels.wrap(standardFieldHashMap));
            bundle.putBoolean("extra_is_user_editable", true);
            bundle.putParcelable("extra_address_type", Parcels.wrap(accountAddress.getType()));
            bundle.putParcelable("extra_account_address", Parcels.wrap(accountAddress));
            TransactionUtils.sendActionToActivity("FloatingAddressInfoFragment.action_edit_location", bundle, fragmentInteractionCallback);
        }
    }

    /**
     * Positive scores get the p suffix and the selected state, so 12 shows as 12p. Zero or less
     * shows the bare number, unselected.
     */
    private void setScore(int score, TextView txtScore) {
        txtScore.setSelected(score > 0);
        String percent = score > 0 ? "p" : "";
        txtScore.setText(String.valueOf(score).concat(percent));
    }

    /**
     * Geocodes each address from its city-and-street text. Addresses the lookup cannot find are
     * left out, so the result can be shorter than the input. Each found Address gets its type's
     * title as the feature name, or an empty string when the type is null.
     */
    private List<Address> populateAddressLocationList(List<Account.Address> addresses) {
        List<Address> addressList = new ArrayList<>();
        for (int a = 0; a < addresses.size(); a++) {
            Account.Address address = addresses.get(a);
            String fullAddress = getFullAddress(address.getAddress(), address.getCity());
            String title = address.getType() != null ? getString(address.getType().getTitleRes()) : "";
            Address addressSearch = AppUtils.getLocationByName(getContext(), fullAddress, title);
            if (addressSearch != null) {
                addressSearch.setFeatureName(title);
                addressList.add(addressSearch);
            }
        }
        return addressList;
    }

    /**
     * Empty parts become empty strings, giving the city, one space, then the street. A city
     * without a street therefore keeps a trailing space.
     */
    private String getFullAddress(String address, String city) {
        address = TextUtils.isEmpty(address) ? "" : address;
        city = TextUtils.isEmpty(city) ? "" : city;
        return String.format("%s %s", city, address);
    }

    /**
     * The label's selected state serves as the expanded flag.
     */
    private void toggleShowMore() {
        boolean checked = showMore.isSelected();
        showMore.setSelected(!checked);
        setShowMoreLabel(showMore.isSelected());
    }


    /**
     * Visibility changes at once while alpha animates, and each end listener sets the visibility
     * again after its fade.
     */
    private void hideShowViews(final boolean show) {

        shimmerCompanyCard.setVisibility(show ? View.GONE : View.VISIBLE);
        shimmerCompanyCard.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                shimmerCompanyCard.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        scrollView.setVisibility(show ? View.VISIBLE : View.GONE);
        scrollView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scrollView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }


    /**
     * Expanding shows the extra rows. Collapsing hides them and asks the parent to treat the label
     * as its focused child.
     */
    private void setShowMoreLabel(boolean isSelected) {
        if (isSelected) {
            showMore.setText(R.string.show_less);
            moreHolder.setVisibility(View.VISIBLE);
        } else {
            showMore.setText(R.string.show_more);
            moreHolder.setVisibility(View.GONE);
            showMore.getParent().requestChildFocus(showMore, showMore);
        }
    }

    /**
     * Rebuilt on load, on each update reply and on every active-state change. The flag passed in
     * is the company's active state; the upload item is enabled regardless. Activity is left out
     * when activities are removed, and the to-do and phone-call items need the to-do feature. The
     * assign and add-data items go into the more-actions list.
     */
    private void populateFabItems(boolean isPermissionGranted) {

        List<FabItem> fabItems = new ArrayList<>();

        fabItems.add(new FabItem(5, getString(R.string.contact), R.string.fa_user, R.color.Filter_highlight_100, isPermissionGranted));

        if (!featuresHelper.shouldRemoveActivities()) {
            FabItem activity = new FabItem(1, getString(R.string.activity), R.string.up_activity_list, R.color.Filter_highlight_100, isPermissionGranted);
            activity.setAltFont(true);
            fabItems.add(activity);
        }

        fabItems.add(new FabItem(2, getString(R.string.appointment), R.string.fa_calendar, R.color.Filter_highlight_100, isPermissionGranted));
        if (featuresHelper.hasToDo()) {
            fabItems.add(new FabItem(10, getString(R.string.todo), R.string.fa_check, R.color.Success_main_100, isPermissionGranted));
            fabItems.add(new FabItem(11, getString(R.string.phone_call), R.string.fa_phone, R.color.Success_main_100, isPermissionGranted));
        }
        FabItem opportunity = new FabItem(3, getString(R.string.opportunity), R.string.up_opportunity, R.color.Primary_main_100, isPermissionGranted);
        opportunity.setAltFont(true);
        fabItems.add(opportunity);
        fabItems.add(new FabItem(4, getString(R.string.order), R.string.fa_dollar, R.color.Success_main_100, isPermissionGranted));
        fabItems.add(new FabItem(7, getString(R.string.upload_document), R.string.fa_file, R.color.Filter_highlight_100, true));
        fabView.bind(fabItems);

        List<FabItem> fabMoreItems = new ArrayList<>();
        FabItem assignActions = new FabItem(8, getString(R.string.assign_to_user), R.string.fa_user_plus, R.color.Filter_highlight_100, isPermissionGranted);
        assignActions.setDescription(getString(R.string.give_company_to_team_member));
        fabMoreItems.add(assignActions);
        FabItem addcompanyData = new FabItem(9, getString(R.string.add_more_company_data), R.string.fa_home, R.color.Filter_highlight_100, isPermissionGranted);
        addcompanyData.setDescription(getString(R.string.search_company_database_and_buy_information));
        fabMoreItems.add(addcompanyData);
        fabView.bindMoreActions(fabMoreItems);

        fabView.addOnFabItemClickCallback(this);
    }

    /**
     * A blank value or -1 means there is nothing to show, so the callers leave the row's text as
     * it was.
     */
    private boolean toggleInfoRow(View view, String param) {
        return !(TextUtils.isEmpty(param) || param.equalsIgnoreCase("-1"));
    }

    /**
     * An emptied name is not saved; the field is reset to the current name instead.
     */
    private void updateCompanyName() {
        if (!etCompanyName.getText().toString().isEmpty()) {
            companyIn = new Account.In(account);
            companyIn.setName(etCompanyName.getText().toString());
            companyDetailsPresenter.updateCompany(account.getId(), companyIn);
        } else {
            etCompanyName.setText(account.getName());
        }
    }

    /**
     * Runs only when the account is loaded. The activity draft is prefilled with the company's id
     * and name, and onUpdateCurrentArgs receives the current arguments before the host opens the
     * editor.
     */
    private void createActivity() {
        if (account != null) {
            onUpdateCurrentArgs(getArguments());
            Activity.In activityIn = new Activity.In();
            activityIn.setClient(new Client(account.getId(), account.getName()));
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_activity_in", Parcels.wrap(activityIn));
            TransactionUtils.sendActionToActivity("action_create_activity", getClass().getSimpleName(), bundle, fragmentInteractionCallback);
        }
    }

    private void createAppointment() {
        if (account != null) {
            Appointment.In appointmentIn = new Appointment.In();
            appointmentIn.setClient(new Client(account.getId(), account.getName()));
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_appointment_in", Parcels.wrap(appointmentIn));
            TransactionUtils.sendActionToActivity("action_create_meeting", getClass().getSimpleName(), bundle, fragmentInteractionCallback);
        }
    }

    private void createContact() {
        if (account != null) {
            Contact.In contactIn = new Contact.In();
            contactIn.setClient(new Client(account.getId(), account.getName()));
            Bundle bundle = CreateContactFragment.newArgs(contactIn);
            TransactionUtils.sendActionToActivity("action_create_contact", getClass().getSimpleName(), bundle, fragmentInteractionCallback);
        }
    }

    /**
     * Starts MainActivity for a result, with CreateOpportunityFragment prefilled with the company;
     * request 442 comes back to onActivityResult. The account id fills the Screen's position
     * argument.
     */
    private void createOpportunity() {
        Bundle bundle = new Bundle();
        Opportunity.Out.Data opportunity = new Opportunity.Out.Data(createClient());
        bundle.putParcelable("extra_opportunity", Parcels.wrap(opportunity));
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("data_key_fragment", Parcels.wrap(provideScreen(CreateOpportunityFragment.class, bundle, account.getId())));
        intent.putExtra("extra_return_result", true);
        intent.putExtra("extra_show_details_screen", true);
        startActivityForResult(intent, 442);
    }

    /**
     * Same as createOpportunity with CreateOrderFragment and request 443. The draft order is also
     * given the signed-in user from createUser.
     */
    private void createOrder() {
        Order.Out.Data order = new Order.Out.Data(createClient());
        order.setUser(createUser());
        Bundle args = new Bundle();
        args.putParcelable("extra_order", Parcels.wrap(order));
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("data_key_fragment", Parcels.wrap(provideScreen(CreateOrderFragment.class, args, account.getId())));
        intent.putExtra("extra_return_result", true);
        intent.putExtra("extra_show_details_screen", true);
        startActivityForResult(intent, 443);
    }

    /**
     * Passes the whole account and the chosen to-do type. The flag tells the editor it was opened
     * from a company or contact.
     */
    private void createTodo(ToDoActivityType toDoActivityType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_company", Parcels.wrap(account));
        bundle.putBoolean("extra_is_todo_from_company_or_contact", true);
        bundle.putParcelable("extra_todo_activity_type", Parcels.wrap(toDoActivityType));
        TransactionUtils.sendActionToActivity("action_create_todo", getClass().getSimpleName(), bundle, fragmentInteractionCallback);
    }

    private Client createClient() {
        return new Client(account.getId(), account.getName());
    }

    /**
     * Reads the signed-in user from the shared preferences on each call rather than using the self
     * field.
     */
    private User createUser() {
        return new User(App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId(), App.getInstance().getSharedPreferenceManager().getSelf().getClient().getName());
    }

    /**
     * Returns early when no view exists yet. The root view is made focusable and given focus
     * because a key listener on it only sees key events while it holds focus. Back on key-up
     * closes an open FAB menu first and otherwise leaves the screen. Both cases consume the event,
     * while the key-down is passed on.
     */
    private void resolveBackPress() {
        if (getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (fabView.isFabExpanded()) {
                    fabView.getFab().setSelected(false);
                    fabView.hideFab();
                } else {
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "CompanyDetailsFragment", companyDetailsPresenter, fragmentInteractionCallback);
                }
                return true;
            }
            return false;
        });
    }

    /**
     * The account is changed first, so initContactLinks, run by updateEditedItems, sees the new
     * number; updateEditedItems then sends the update. A null or empty number brings back the
     * prompt.
     */
    private void onEditPhoneNumberResult(Intent data) {
        Bundle bundle = data.getExtras();
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        String phoneNumber = bundle.getString("data_key_1");
        account.setPhone(phoneNumber);
        companyIn = new Account.In(account);
        companyIn.setPhone(phoneNumber);
        updateEditedItems();
        if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber))
            phoneContent.setText(PhoneHelper.getFormattedNationalPhoneNumber(getContext(), phoneNumber));
        else
            phoneContent.setText(R.string.enter_phone_number);
    }

    /**
     * Only the website has a visible label to refresh here; the social links just go into account.
     * updateEditedItems sends the update and re-evaluates the icons.
     */
    private void onEditWebsiteResult(Intent data) {
        Bundle bundle = data.getExtras();
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        companyWebsites = Parcels.unwrap(bundle.getParcelable("extra_company_websites"));
        String fieldValue = bundle.getString("data_key_1");
        switch (companyWebsites) {
            case COMPANY_WEBSITE:
                account.setWebpage(fieldValue);
                if (fieldValue != null && !TextUtils.isEmpty(fieldValue))
                    webpageContent.setText(fieldValue);
                else
                    webpageContent.setText(R.string.enter_website);
                break;
            case COMPANY_FACEBOOK:
                account.setFacebook(fieldValue);
                break;
            case COMPANY_LINKEDIN:
                account.setLinkedin(fieldValue);
                break;
            case COMPANY_TWITTER:
                account.setTwitter(fieldValue);
                break;
        }
        companyIn = new Account.In(account);
        updateEditedItems();
    }

    /**
     * Handles both address request codes. The extras are expected to carry RESULT_NEW_ADDRESS, so
     * that updateEditedItems refreshes the pager and sends the update.
     */
    private void onNewAddressResult(Intent data) {
        Bundle bundle = data.getExtras();
        account.setAddresses(Parcels.unwrap(bundle.getParcelable("extra_list_addresses")));
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        companyIn = new Account.In(account);
        updateEditedItems();
    }

    /**
     * data_key_1 is the custom field's id and data_key_2 its new value. The update goes out here,
     * and editedTaskResult stays set for the reply.
     */
    private void onCustomFieldResult(Intent data) {
        Bundle bundle = data.getExtras();
        editedTaskResult = Parcels.unwrap(data.getExtras().getParcelable("extra_edited_task"));
        ListCustomField listCustomField = new ListCustomField(getContext());
        companyIn = new Account.In(account);
        companyIn.setCustom(listCustomField.getRequestFieldForUpdate(bundle.getInt("data_key_1"), bundle.getString("data_key_2")));
        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
    }

    /**
     * The chosen company becomes the parent by id and name, and the label updates before the
     * server answers. A result without extra_company would throw when reading from the null
     * company.
     */
    private void onCompanyResult(Intent data) {
        Bundle bundle = data.getExtras();
        Account.Out.Data parentCompany = Parcels.unwrap(bundle.getParcelable("extra_company"));
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        companyIn = new Account.In(account);
        companyIn.setParent(new Parent(parentCompany.getId(), parentCompany.getName()));
        parentCompanyContent.setText(parentCompany.getName());
        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
    }

    /**
     * The journey key is shown as its label at once. RESULT_JOURNEY_STEP has no case in
     * updateEditedItems, so the reply only clears it.
     */
    private void onJourneyResult(Intent data) {
        String journey = data.getExtras().getString("data_key_1");
        editedTaskResult = EditedTaskResult.RESULT_JOURNEY_STEP;
        companyIn = new Account.In(account);
        companyIn.setJourneyStep(journey);
        companyJourneyContent.setText(AppUtils.resolveJourneyByKey(journey, getContext()));
        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
    }

    /**
     * The label logic mirrors initStandardFields, except that an empty selection shows the
     * select-account-managers prompt. account keeps the old users until the reply replaces it.
     */
    private void onUsersResult(Intent data) {
        Bundle bundle = data.getExtras();
        companyIn = new Account.In(account);
        companyIn.setUsers(Parcels.unwrap(bundle.getParcelable("extra_user_list")));
        editedTaskResult = EditedTaskResult.RESULT_USERS;
        if (!AppUtils.isNullOrEmpty(companyIn.getUsers())) {
            if (companyIn.getUsers().size() > 1) {
                userValue.setText(companyIn.getUsers().get(0).getName());
                usersPlus.setText(getString(R.string.empty_space).concat("+").concat(String.valueOf(companyIn.getUsers().size() - 1)));
                usersPlus.setVisibility(View.VISIBLE);
            } else {
                userValue.setText(companyIn.getUsers().get(0).getName());
                usersPlus.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) userValue.getLayoutParams();
                layoutParams.setMarginEnd(Utils.dpFromDimen(getContext(), R.dimen.date_field_right_select_padding_left));
                userValue.setLayoutParams(layoutParams);
            }
        } else {
            userValue.setText(getString(R.string.select_account_managers));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) userValue.getLayoutParams();
            layoutParams.setMarginEnd(Utils.dpFromDimen(getContext(), R.dimen.date_field_right_select_padding_left));
            userValue.setLayoutParams(layoutParams);
            usersPlus.setVisibility(View.GONE);
        }
        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
    }

    /**
     * Same label format as initStandardFields: the first campaign name and + N for the rest. A
     * null or empty selection shows the no-campaign text.
     */
    private void onCampaignResult(Intent data) {
        Bundle bundle = data.getExtras();
        List<Project> projects = Parcels.unwrap(bundle.getParcelable("extra_campaign_list"));
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        companyIn = new Account.In(account);
        companyIn.setProjects(projects);
        if (companyIn.getProjects() != null && !companyIn.getProjects().isEmpty()) {
            if (companyIn.getProjects().size() > 1) {
                campaignContent.setText(companyIn.getProjects().get(0).getName().concat(" ".concat("+ ").concat(String.valueOf(companyIn.getProjects().size() - 1))));
            } else {
                campaignContent.setText(companyIn.getProjects().get(0).getName());
            }
        } else
            campaignContent.setText(getString(R.string.no_campaign));
        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
    }

    /**
     * Handles the category selection that comes back from the picker
     */
    private void onCompanyCategoryResult(Intent data) {
        // The selection comes back under the same key that onCategoryHolderClicked used to send
        // the current categories.
        Bundle bundle = data.getExtras();

        List<Category> selectedCategoryList = Parcels.unwrap(bundle.getParcelable("extra_company_category_list"));
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));

        companyIn = new Account.In(account);
        companyIn.setCategories(selectedCategoryList);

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

        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
    }

    /**
     * Applies the note the user edited back to the company
     */
    private void onNoteResult(Intent data) {
        // The note text comes from the result string extra, while the edited-task value comes from
        // the extras bundle. The label shows the text exactly as returned.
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
        // The date string must parse with DateTime.parse. RESULT_STANDARD_FIELD has no case in
        // updateEditedItems, so the reply only clears it.
        Bundle bundle = data.getExtras();
        String date = bundle.getString("extra_date");

        editedTaskResult = EditedTaskResult.RESULT_STANDARD_FIELD;
        companyIn = new Account.In(account);
        companyIn.setRegistrationDate(date);
        String formattedDate = DateUtils.dateToString(DateTime.parse(companyIn.getRegistrationDate()).toDate(), "d MMM yyyy", AppUtils.getDefaultLocaleString());
        companyFoundedContent.setText(formattedDate);
        companyDetailsPresenter.updateCompany(account.getId(), companyIn);
    }

    /**
     * Apply new standard field value to update company and refresh UI
     */
    private void onStandardFieldResult(Intent data) {
        // The returned field's own type string picks the branch in resolveStandardFieldType.
        Bundle bundle = data.getExtras();
        StandardField standardField = Parcels.unwrap(bundle.getParcelable("extra_standard_field"));
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        resolveStandardFieldType(standardField.getType(), standardField);
    }

    /**
     * Sync the linkedIn profile assignment back to the company
     */
    private void onLinkedInProfileResult(Intent data) {
        // Only companyIn gets the link; account keeps its old value until the reply. The
        // RESULT_SEARCH_LINKEDIN branch of updateEditedItems sends the update.
        Bundle bundle = data.getExtras();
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
        // account is changed before updateEditedItems, so the RESULT_ABOUT branch shows the new
        // text.
        editedTaskResult = EditedTaskResult.RESULT_ABOUT;

        String about = bundle.getString("extra_about");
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
        // The stored value is the option's id and the label shows its name. An unrecognised type
        // still sends the request, unchanged.
        companyIn = new Account.In(account);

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
        // Runs both from result handlers and from onCompanyUpdated. Because it resets
        // editedTaskResult at the end, a second call for the same edit does nothing.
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
                // The list is refilled in place and a new adapter is set, so the pager shows the
                // returned addresses.
                case RESULT_NEW_ADDRESS: {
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
                // This branch sends no update. It refetches the custom fields from the current
                // account and names the edited field in the toast.
                case RESULT_CUSTOM_FIELD: {
                    companyDetailsPresenter.fetchCustomFields(account.getCustom(), false);
                    Toast.makeText(getContext(), String.format(getString(R.string.custom_field_changed), clickedCustomFieldName), Toast.LENGTH_LONG).show();
                    break;
                }
                case RESULT_SEARCH_LINKEDIN: {
                    companyDetailsPresenter.updateCompany(account.getId(), companyIn);
                    Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.linkedin)), Toast.LENGTH_LONG).show();
                    break;
                }
                // The social-link branches only show a toast; their update was already sent from
                // the inline editor before the reply.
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

            editedTaskResult = null;
        }
    }

    /**
     * Opens the upload file dialog
     */
    private void onUploadDocument() {
        // Same action as the documents row, with extra_is_file_upload added.
        Bundle bundle = new Bundle();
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

        // The id and name travel twice: as plain extras and inside a LeadModel.Data.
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

        // data_key_1 names the screen the create-new dialog should open.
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
        // With the app installed, only the action and the class name go to the host. Otherwise the
        // link opens in WebViewActivity under request 328, which onLinkedInProfileResult handles.
        if (AndroidUtils.isPackageInstalled(getString(R.string.linked_in_package), getContext())) {
            TransactionUtils.sendActionToActivity("action_open_linked_in_details", getClass().getSimpleName(), fragmentInteractionCallback);
        } else {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("title", account.getName());
            intent.putExtra("url", link);
            startActivityForResult(intent, 328);
        }
    }

    /**
     * Opens linkedin search activity
     */
    private void searchLinkedin() {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("title", account.getName());
        // The company name is appended to the search link exactly as stored.
        intent.putExtra("url", getString(R.string.search_company_linkedin_link) + account.getName());
        startActivityForResult(intent, 328);
    }

    /**
     * Checks if the input pattern is a web url. Displays the error message if it doesn't
     * @return true if the pattern is a web url
     */
    private boolean checkIfWebPattern(EditText etWebsite, View websiteLine) {
        // An empty field counts as valid and hides the error line.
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
        // The span covers indexes 0 to 1, the star alone, so Twitter becomes * Twitter with only
        // the star red.
        SpannableString spannableString = new SpannableString("* ".concat(str));
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Triggers the order values based on the selected sales model
     */
    private void fetchOrdersValue(){
        // Both fetches pass true as their second argument, the same flag bindOrders uses to skip
        // the counter chain on a refresh.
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
        // Zero or a negative value clears the field. A positive value is formatted for the locale
        // and followed by a space and the account's currency.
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
        // profit must not be null, because isEmpty is called on it, and when non-empty it must
        // parse as a double.
        if(!profit.isEmpty()){
            etCompanyProfit.setText(NumberFormatUtils.formatValue(Double.parseDouble(profit), AppUtils.getDefaultLocaleString(), false).concat(getString(R.string.empty_space).concat(AppUtils.getCurrencyForOrder(account.getCurrency()))));
        }else{
            etCompanyProfit.setText("");
        }
    }

    /**
     * Also reached after request 444 through the delayed handler post.
     */
    @OnClick(R.id.back_action)
    public void onBtnBack() {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", CompanyDetailsFragment.class.getSimpleName(), companyDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.tv_show_more)
    public void onShowMore() {
        toggleShowMore();
    }

    /**
     * The sheet's options are built from the account, and the choice returns through onTaskItem.
     */
    @OnClick(R.id.more_icon_holder)
    public void onActionMoreClicked(){
        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.moreActionsCompany(getContext(), account), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    /**
     * The tab rows track the tap and then open a list screen for the whole account, which is
     * passed under data_key_1.
     */
    @OnClick(R.id.contact_row)
    public void onContactRowClicked(){
        mixpanelManager.trackMiscIncrement("View Company Contacts", "# of View Company Contacts", "First View Company Contacts Clicked", account.getId(),
                !TextUtils.isEmpty(account.getName()) ? account.getName() : "no company name");
        Bundle data = new Bundle();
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

    /**
     * Each icon sheet is built from the current account, and its items come back to onTaskItem.
     */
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

    /**
     * The LinkedIn sheet differs depending on whether the account already has a link.
     */
    @OnClick(R.id.icon_linkedin)
    void onIconLinkedinClicked() {
        boolean hasLinkedinConnection = account != null && !TextUtils.isEmpty(account.getLinkedin());

        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.linkedin(getContext(), hasLinkedinConnection), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    /**
     * The Google details screen receives only the company name.
     */
    @OnClick(R.id.icon_google)
    void onIconGoogleClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("extra_account_name", account.getName());
        TransactionUtils.sendActionToActivity("action_open_google_details", getClass().getSimpleName(), bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.icon_twitter)
    void onIconTwitterClicked() {
        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.companyTwitter(getContext(), account), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    /**
     * The entity id comes from accountId, and the name is added only when the account is loaded.
     */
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
        TransactionUtils.sendActionToActivityAndClearDisposable("action_show_company_subscriptions", extras, companyDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * The account's connected clients are sent with the relations action under
     * extra_connected_clients.
     */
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

    /**
     * When the company is not yet followed, the filter fetch starts the add flow that ends in
     * onSignalsLimitFetched, and the row switches to its added text right away. When it is
     * followed, the signals list opens for accountId.
     */
    @OnClick(R.id.signals_holder)
    public void onSignalsRowClicked() {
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
            extras.putInt("data_key_1", accountId);
            TransactionUtils.sendActionToActivityAndClearDisposable("CompanyDetailsFragment.action_company_signals", extras, companyDetailsPresenter, fragmentInteractionCallback);
        }
    }

    /**
     * A single company pick flagged as a parent; onCompanyResult reads the chosen company from
     * extra_company.
     */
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

    /**
     * RESULT_ABOUT is sent here as well, although onAboutResult sets that value itself.
     */
    @OnClick(R.id.about_holder)
    public void onAboutClicked() {
        Bundle extras = new Bundle();
        extras.putBoolean("extra_is_about", true);
        extras.putString("data_key_1", account.getAbout());
        extras.putString("data_key_2", getString(R.string.custom_field_enter_description));
        extras.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_ABOUT));
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_about", extras, fragmentInteractionCallback);
    }

    /**
     * Edit rights are checked here. The current users are sent only when there are some.
     */
    @OnClick(R.id.rl_users_holder)
    public void onUserHolderClicked() {
        mixpanelManager.trackMiscIncrement("View Company Account Managers",
                "# of View Company Account Managers", "First View Company Account Managers Clicked", account.getId(),
                !TextUtils.isEmpty(account.getName()) ? account.getName() : "no company name");
        if (account != null && account.isUserEditable()) {
            Bundle extras = new Bundle();
            if (!AppUtils.isNullOrEmpty(account.getUsers())) {
                extras.putParcelable("extra_user_list", Parcels.wrap(account.getUsers()));
            }
            TransactionUtils.sendActionToActivity("action_users_select", extras, fragmentInteractionCallback);
        } else {
            Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Multiple campaigns may be chosen, and the account is passed along with the picker request.
     */
    @OnClick(R.id.campaign_type_holder)
    public void onCampaignHolderClicked() {
        Bundle extras = new Bundle();
        extras.putParcelable("extra_select_type", Parcels.wrap(SelectType.PROJECT));
        extras.putParcelable("extra_company", Parcels.wrap(account));
        extras.putBoolean("extra_is_campaign_selection_multiple", true);
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_campaign_type", extras, fragmentInteractionCallback);
    }

    /**
     * The current categories go out under the key that onCompanyCategoryResult reads the selection
     * back from.
     */
    @OnClick(R.id.category_holder)
    public void onCategoryHolderClicked() {
        Bundle extras = new Bundle();
        extras.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY_CATEGORY));
        extras.putParcelable("extra_company_category_list", Parcels.wrap(account.getCategories()));
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_client_category_type", extras, fragmentInteractionCallback);
    }

    /**
     * Sends the current notes and the notes title with the notes action value.
     */
    @OnClick(R.id.notes_holder)
    public void onNotesHolderClicked() {
        Bundle extras = new Bundle();
        extras.putString("data_key_1", account.getNotes());
        extras.putString("data_key_2", getString(R.string.activity_notes));
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_notes_details", extras, fragmentInteractionCallback);
    }

    /**
     * The casts to Object give the conditional the type Object, so DateTime's Object constructor
     * receives either the stored date string or the value of DateUtils.getDate(). The picker gets
     * it as yyyy-MM-dd in the default locale.
     */
    @OnClick(R.id.founded_holder)
    public void onCompanyFoundedHolderClicked() {
        DateTime date = new DateTime(account.getRegistrationDate() != null ? (Object) account.getRegistrationDate() : (Object) DateUtils.getDate());
        String dateAsString = date.toString("yyyy-MM-dd", AppUtils.getDefaultLocale());
        Bundle extras = new Bundle();
        extras.putString("extra_date", dateAsString);
        extras.putBoolean("extra_is_date_only", true);
        extras.putBoolean("extra_should_show_both_date_and_time", false);
        extras.putBoolean("extra_is_date_for_appointment_as_task", false);
        extras.putBoolean("extra_is_time_optional", true);
        TransactionUtils.sendActionToActivity("action_edit_date", extras, fragmentInteractionCallback);
    }

    /**
     * Each standard-field picker sends the field definition, the label's current text as the
     * selected name (the placeholder text when nothing is set), and the type string that
     * resolveStandardFieldType switches on.
     */
    @OnClick(R.id.status_holder)
    public void onStatusHolderClicked() {
        Bundle extras = new Bundle();
        extras.putParcelable("extra_standard_field", Parcels.wrap(standardFieldHashMap.get("Status")));
        extras.putString("extra_standard_field_name", companyStatusContent.getText().toString());
        extras.putParcelable("extra_select_type", Parcels.wrap(SelectType.STANDARD_FIELD));
        extras.putString("extra_standard_field_type", "Status");
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_standard_field", extras, fragmentInteractionCallback);
    }

    /**
     * The current journey key is sent as the selected value.
     */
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

    /**
     * The editor is told the edit and remove rights, and that it was opened from a company without
     * an address.
     */
    @OnClick(R.id.company_map)
    public void onAddressHolderClicked() {
        mixpanelManager.trackMiscIncrement("View Company Location",
                "# of View Company Locations", "First View Company Location Clicked", account.getId(),
                !TextUtils.isEmpty(account.getName()) ? account.getName() : "no company name");
        Bundle extras = new Bundle();
        extras.putBoolean("extra_is_user_editable", account.isUserEditable());
        extras.putBoolean("extra_is_user_removable", account.isUserRemovable());
        extras.putBoolean("extra_add_address_from_company_without_address", true);
        TransactionUtils.sendActionToActivity("CompanyDetailsFragment.action_add_new_address", extras, fragmentInteractionCallback);
    }

    /**
     * Without the upload flag this is the documents list action.
     */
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

    /**
     * Same action and payload as the tasks row.
     */
    @OnClick(R.id.show_more_activities)
    public void onShowMoreActivities() {
        Bundle extras = new Bundle();
        extras.putParcelable("data_key_1", Parcels.wrap(account));
        TransactionUtils.sendActionToActivityAndClearDisposable("CompanyDetailsFragment.action_activities_company", extras, companyDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.show_more_events)
    public void onShowMoreEvents() {
        Bundle extras = new Bundle();
        extras.putParcelable("data_key_1", Parcels.wrap(account));
        TransactionUtils.sendActionToActivityAndClearDisposable("CompanyDetailsFragment.action_company_events_timeline", extras, companyDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Delivered on the main thread; onDestroyView unlocks the drawers again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent event) {
        AppUtils.lockDrawers(true, this);
    }

    /**
     * Exposes the injected presenter to other classes.
     */
    public CompanyDetailsPresenter<ICompanyDetailsView, ICompanyDetailsInteractor> getCompanyDetailsPresenter() {
        return companyDetailsPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_details;
    }

    @Override
    public void onQuestionMarkClicked(String message) {

    }

    /**
     * The chain's final callback. bindDocuments, and the no-further-tab branches of bindOrders,
     * bindAgreements and bindRelations, end here.
     */
    @Override
    public void onTabValuesLoaded() {

    }

    /**
     * Focus listener for one custom field view, installed by onCustomFieldFocusChangeListener.
     * Like the other editors, it writes into the fragment's shared editedTaskResult, companyIn and
     * clickedCustomFieldName. It saves only when focus leaves with text that differs from the text
     * held when focus arrived.
     */
    private class CustomFieldFocusListener implements View.OnFocusChangeListener {

        CustomFieldParcel customField;
        CustomFieldView childCustomField;
        /**
         * Set to the text when the listener is created and refreshed on every focus gain. A save
         * happens only when the text on focus loss differs from it.
         */
        String initialValue;

        public CustomFieldFocusListener(CustomFieldParcel customField, CustomFieldView childCustomField) {
            this.customField = customField;
            this.childCustomField = childCustomField;
            initialValue = childCustomField.getFieldInput().getText().toString();
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Same validation as the Done handler: a non-empty email or link that fails its
            // pattern gets an error and is not saved.
            if (!hasFocus && !initialValue.equals(childCustomField.getFieldInput().getText().toString())) {
                if (!childCustomField.getFieldInput().getText().toString().isEmpty() || !childCustomField.getCustomField().isObligatoryField()) {
                    if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) &&
                            !childCustomField.getFieldInput().getText().toString().isEmpty() &&
                            !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) &&
                            !childCustomField.getFieldInput().getText().toString().isEmpty() &&
                            !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                    } else if (!(childCustomField.getFieldInput().getText().toString().equalsIgnoreCase(customField.getDefaultValue()))){
                        customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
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
                // Gaining focus records the starting text and the field name for the later toast,
                // then applies the focused colours.
                if (hasFocus) {
                    initialValue = childCustomField.getFieldInput().getText().toString();
                    clickedCustomFieldName = customField.getName();
                    childCustomField.changeColorsWhenInputFocused();
                }
            }
        }
    }
}
