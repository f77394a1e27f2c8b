package com.zalderen.ui.contact_card;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Self;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.phone.CreatePhoneFlagPicker;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskContactDetailsCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.widget.CategoryFieldView;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.custom_views.ActivitiesTimelineV2;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.EventsTimelineV2;
import com.zalderen.util.custom_views.FabView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import org.parceler.Parcels;

/**
 * Contact card screen: shows a contact's details and lets the user edit them.
 */
public class ContactDetailsFragment extends BaseFragment implements IContactDetailsView, ContactDetailsConst, CustomFieldView.OnCustomFieldClicked, ScrollViewListener,
        TaskLinkCallback, TaskContactDetailsCallback, CategoryFieldView.OnCategoryFieldCallback, TaskItemCallback, FabView.OnFabItemClickCallback {

    /**
     * Delay value shared by scroll handling of custom fields; change it here rather than at each
     * use.
     */
    private static final int CUSTOM_FIELD_SCROLL_CHANGED_DELAY = 1500;
    /**
     * Request codes for results this fragment starts. They must stay distinct from each other and
     * fit in the lower 16 bits, which fragment request codes are limited to.
     */
    public static final int REQUEST_CREATE_ACTIVITY = 5001;
    public static final int REQUEST_CREATE_APPOINTMENT = 5002;
    public static final int REQUEST_CREATE_OPPORTUNITY = 5003;
    public static final int REQUEST_CREATE_ORDER = 5004;

    private Self.Out.Data self;
    private Contact.Out.Data contact;
    private Contact.In contactIn;
    private int contactId;
    private boolean isContactNew;
    private boolean isContactUpdated;
    private boolean isContactDeleted;
    private boolean isIdFromCallId;
    private boolean isScrollFromInput;
    private boolean isScrollLostFromDone;
    private String suggestedEmail;
    private Handler handler;
    private boolean isEmailDuplicate;
    private int shortAnimTime;
    private boolean isFirstNameRequired;
    private boolean isLastNameRequired;
    private boolean isCompanyRequired;
    private boolean isLinkedInRequired;
    private boolean isLinkedInActive;
    private boolean isEmailRequired;
    private boolean isMobilePhoneRequired;
    private boolean isPhoneRequired;
    private boolean isNotesRequired;
    private boolean isTitleRequired;
    private boolean isCompanySelected;
    /**
     * Starts as an empty string rather than null, so string calls on it before any custom field is
     * clicked do not throw.
     */
    private String clickedCustomFieldName = "";
    private List<ListCustomField.RequestField> customFieldList;
    private Set<Integer> categoryTypeSet;
    private int categoryTypeId;
    private String entity;

    /**
     * One shared listener, created once per fragment instance, that shows a no-permission toast in
     * place of opening an editor.
     */
    private final View.OnClickListener editPermissionsListener = view -> Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();

    @BindView(R.id.layoutTop)
    ViewGroup layoutTop;
    @BindView(R.id.shimmer_contact_card)
    ShimmerFrameLayout shimmerContactCard;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.headerImage)
    ImageView headerImage;
    @BindView(R.id.toolbar_label)
    TextView txtToolbarLabel;
    @BindView(R.id.contact_card_company_view)
    CompanyView companyView;
    @BindView(R.id.contact_card_desc)
    TextView txtDescription;
    @BindView(R.id.contact_card_phone)
    View btnPhone;
    @BindView(R.id.contact_card_mobile)
    View btnMobile;
    @BindView(R.id.contact_card_mail)
    View btnMail;
    @BindView(R.id.contact_card_link)
    View btnLink;
    @BindView(R.id.contact_card_missing_name)
    TextView txtMissingName;
    @BindView(R.id.email_suggestion_holder)
    ConstraintLayout emailSuggestionHolder;
    @BindView(R.id.suggested_email_label)
    TextView suggestedEmailLabel;
    @BindView(R.id.email_used_label)
    TextView emailUsedLabel;

    @BindView(R.id.et_contact_name)
    EditText etContactName;

    // inputs
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.active_switch)
    Switch activeSwitch;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_linkedin)
    EditText etLinkedin;
    @BindView(R.id.et_mobile_phone)
    EditText etMobilePhone;
    @BindView(R.id.mobile_flag_picker)
    CreatePhoneFlagPicker mobileFlagPicker;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.phone_flag_picker)
    CreatePhoneFlagPicker phoneFlagPicker;

    // labels
    @BindViews({R.id.et_first_name, R.id.first_name_label, R.id.et_last_name, R.id.last_name_label, R.id.et_title, R.id.title_label, R.id.active_label, R.id.company_label, R.id.company_content, R.id.et_email, R.id.email_label, R.id.notes_label, R.id.notes_value, R.id.campaigns_label, R.id.campaign_content, R.id.categories_label, R.id.category_content, R.id.opt_in_label, R.id.opt_in_content, R.id.et_linkedin, R.id.linkedin_label, R.id.mobile_phone_label, R.id.et_mobile_phone, R.id.phone_label, R.id.et_phone})
    List<TextView> standardFieldsLabels;
    /**
     * Every id, including note_arrow, must be a TextView or subclass to fit List<TextView>.
     */
    @BindViews({R.id.first_name_right_icon, R.id.last_name_right_icon, R.id.title_right_icon, R.id.active_switch_right_icon, R.id.company_right_icon, R.id.email_right_icon, R.id.note_arrow, R.id.campaigns_right_icon, R.id.categories_right_icon, R.id.opt_in_right_icon, R.id.linkedin_right_icon, R.id.mobile_right_icon, R.id.phone_right_icon})
    List<TextView> standardFieldsRightIcons;

    // holders
    @BindView(R.id.standard_fields_holder)
    LinearLayout standardFieldsHolder;
    @BindView(R.id.select_company_holder)
    ConstraintLayout selectCompanyHolder;
    @BindView(R.id.first_name_holder)
    ConstraintLayout firstNameHolder;
    @BindView(R.id.last_name_holder)
    ConstraintLayout lastNameHolder;
    @BindView(R.id.email_holder)
    ConstraintLayout emailHolder;
    @BindView(R.id.notes_holder)
    ConstraintLayout notesHolder;
    @BindView(R.id.title_holder)
    ConstraintLayout titleHolder;
    @BindView(R.id.campaign_holder)
    ConstraintLayout campaignHolder;
    @BindView(R.id.category_holder)
    ConstraintLayout categoryHolder;
    @BindView(R.id.categories_holder)
    LinearLayout categoriesHolder;
    @BindView(R.id.opt_in_holder)
    ConstraintLayout optInHolder;
    @BindView(R.id.active_holder)
    ConstraintLayout activeHolder;
    @BindView(R.id.linkedin_holder)
    ConstraintLayout linkedinHolder;
    @BindView(R.id.mobile_phone_holder)
    LinearLayout mobilePhoneHolder;
    @BindView(R.id.phone_holder)
    LinearLayout phoneHolder;

    @BindView(R.id.dot_holder)
    LinearLayout dotHolder;
    @BindView(R.id.contact_card_inactive)
    View inactiveView;
    @BindView(R.id.contact_card_marketing_score_label)
    TextView txtLabelMarketingScore;
    @BindView(R.id.contact_card_marketing_score_total)
    TextView txtScoreTotal;
    @BindView(R.id.contact_card_marketing_score_mail)
    TextView txtScoreMail;
    @BindView(R.id.contact_card_marketing_score_globe)
    TextView txtScoreGlobe;
    @BindView(R.id.contact_card_marketing_score_file)
    TextView txtScoreForm;
    @BindView(R.id.contact_card_marketing_score_mail_icon)
    TextView iconScoreMail;
    @BindView(R.id.contact_card_marketing_score_globe_icon)
    TextView iconScoreGlobe;
    @BindView(R.id.contact_card_marketing_score_file_icon)
    TextView iconScoreForm;
    @BindView(R.id.contact_card_circle_avatar)
    CircleImageView avatar;
    @BindView(R.id.contact_card_appointments_timeline)
    ActivitiesTimelineV2 appointmentsTimelineView;
    @BindView(R.id.contact_card_events_timeline)
    EventsTimelineV2 eventsTimelineView;
    @BindView(R.id.contact_card_section_activities)
    View sectionActivities;
    @BindView(R.id.contact_card_section_history)
    View sectionHistory;

    @BindView(R.id.contact_card_show_more)
    TextView btnShowMore;
    @BindView(R.id.other_info)
    View otherInfo;
    @BindView(R.id.social_media_header)
    View socialMediaHeader;
    @BindView(R.id.fabView)
    FabView fabView;
    @BindView(R.id.relations_row_spinner)
    ProgressBar spinnerRelations;
    @BindView(R.id.relations_row)
    ViewGroup relationsRow;
    @BindView(R.id.relations_value)
    TextView relationsValue;
    @BindView(R.id.subscriptions_value)
    TextView subscriptionsValue;
    @BindView(R.id.subscriptions_row)
    ViewGroup subscriptionsRow;
    @BindView(R.id.subscriptions_row_clickable)
    View subscriptionsRowClickable;
    @BindView(R.id.contact_card_orders_row)
    ViewGroup rowOrders;
    @BindView(R.id.contact_card_orders_row_clickable)
    View rowOrdersClickable;
    @BindView(R.id.contact_card_activities_row)
    View rowActivities;
    @BindView(R.id.contact_card_opportunities_row)
    View rowOpportunities;

    @BindView(R.id.show_more_spinner)
    ProgressBar spinnerShowMore;
    @BindView(R.id.orders_row_spinner)
    ProgressBar spinnerOrders;
    @BindView(R.id.activities_row_spinner)
    ProgressBar spinnerActivities;
    @BindView(R.id.opportunities_row_spinner)
    ProgressBar spinnerOpportunities;
    @BindView(R.id.subscriptions_row_spinner)
    ProgressBar spinnerSubscriptions;
    @BindView(R.id.spinner_history)
    ProgressBar spinnerHistory;

    @BindView(R.id.contact_card_orders_value)
    TextView valueOrders;
    @BindView(R.id.contact_card_activities_value)
    TextView valueActivities;
    @BindView(R.id.contact_card_opportunities_value)
    TextView valueOpportunities;

    @BindView(R.id.show_more_events)
    View btnShowMoreEvents;
    @BindView(R.id.show_more_activities)
    View btnShowMoreActivites;
    @BindView(R.id.documents_row_spinner)
    ProgressBar spinnerDocuments;
    @BindView(R.id.documents_row_value)
    TextView documentsRowValue;
    @BindView(R.id.documents_row)
    FrameLayout documentsRow;
    @BindView(R.id.action_more)
    View actionMore;
    @BindView(R.id.history_label)
    TextView historyLabel;
    @BindView(R.id.activities_label)
    TextView activitiesLabel;

    @BindView(R.id.first_name_background_view)
    View firstNameBackgroundView;
    @BindView(R.id.last_name_background_view)
    View lastNameBackgroundView;
    @BindView(R.id.company_background_view)
    View companyBackgroundView;
    @BindView(R.id.title_background_view)
    View titleBackgroundView;
    @BindView(R.id.linkedin_background_view)
    View linkedinBackgroundView;
    @BindView(R.id.email_background_view)
    View emailBackgroundView;
    @BindView(R.id.mobile_phone_background_view)
    View mobilePhoneBackgroundView;
    @BindView(R.id.phone_background_view)
    View phoneBackgroundView;
    @BindView(R.id.campaign_background_view)
    View campaignBackgroundView;
    @BindView(R.id.category_background_view)
    View categoryBackgroundView;
    @BindView(R.id.notes_background_view)
    View notesBackgroundView;
    @BindView(R.id.journey_dot)
    TextView journeyDot;
    @BindView(R.id.journey_content)
    TextView journeyContent;

    /**
     * These labels are also members of standardFieldsLabels; both references point at the same
     * view instance, so styling through either one affects the other.
     */
    @BindView(R.id.linkedin_label)
    TextView linkedLabel;
    @BindView(R.id.email_label)
    TextView emailLabel;
    @BindView(R.id.mobile_phone_label)
    TextView mobilePhoneLabel;
    @BindView(R.id.phone_label)
    TextView phoneLabel;
    @BindView(R.id.txt_missing_phone_prefix)
    TextView txtMissingPhonePrefix;
    @BindView(R.id.txt_missing_mobile_phone_prefix)
    TextView txtMissingMobilePhonePrefix;

    @BindView(R.id.notes_label)
    TextView notesLabel;
    @BindView(R.id.notes_value)
    TextView notesValue;
    @BindView(R.id.campaign_content)
    TextView campaignContent;
    @BindView(R.id.campaigns_label)
    TextView campaignsLabel;
    @BindView(R.id.categories_label)
    TextView categoriesLabel;
    @BindView(R.id.category_content)
    TextView categoryContent;
    @BindView(R.id.opt_in_label)
    TextView optInLabel;
    @BindView(R.id.opt_in_content)
    TextView optInContent;
    @BindView(R.id.active_label)
    TextView activeLabel;
    @BindView(R.id.title_label)
    TextView titleLabel;
    @BindView(R.id.first_name_label)
    TextView firstNameLabel;
    @BindView(R.id.last_name_label)
    TextView lastNameLabel;
    @BindView(R.id.custom_field_holder)
    LinearLayout customFieldHolder;

    @BindView(R.id.company_label)
    TextView companyLabel;
    @BindView(R.id.company_content)
    TextView companyContent;

    private CustomFieldView childCustomField;

    @Inject
    MixpanelManager mixpanelManager;
    @Inject
    ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor> contactDetailsPresenter;
    private BottomActionsFragment taskFragment;
    private EditedTaskResult editedTaskResult;
    private FeaturesHelper featuresHelper;

    /**
     * Action strings are prefixed with the class name to keep them apart from other screens'
     * actions. Their text values are what get matched, so change a value only together with every
     * receiver.
     */
    public static final String ACTION_OPEN_COMPANY = "ContactDetailsFragment.action_open_company";
    public static final String ACTION_CLIENT_CATEGORY_TYPE = "ContactDetailsFragment.action_client_category_type";
    public static final String ACTION_CONTACT_DYNAMIC_CATEGORY_TYPE = "ContactDetailsFragment.action_contact_dynamic_category_type";
    public static final String ACTION_OPT_IN_TYPE = "ContactDetailsFragment.action_opt_in_type";
    public static final String ACTION_CAMPAIGN_TYPE = "ContactDetailsFragment.action_campaign_type";
    /**
     * The value says "action_notes_details" while the constant says EDIT_NOTES; receivers match on
     * the value, not the name.
     */
    public static final String ACTION_EDIT_NOTES_DETAILS = "ContactDetailsFragment.action_notes_details";
    public static final String ACTION_OPEN_ACTIVITY_APPOINTMENT = "ContactDetailsFragment.action_open_activity_appointment";
    public static final String ACTION_OPEN_ORDER_COMPANY = "ContactDetailsFragment.action_open_order_company";
    public static final String ACTION_OPEN_OPPORTUNITY_COMPANY = "ContactDetailsFragment.action_open_opportunity_company";
    public static final String ACTION_SELECT_COMPANY = "ContactDetailsFragment.action_select_company";
    public static final String ACTION_EDIT_CUSTOM_FIELD = "ContactDetailsFragment.action_edit_custom_field";
    public static final String ACTION_EDIT_CONTACT_EMAIL = "ContactDetailsFragment.action_edit_contact_email";
    public static final String ACTION_EDIT_WEBSITE = "ContactDetailsFragment.action_edit_website";
    public static final String ACTION_EDIT_PHONE_NUMBER = "ContactDetailsFragment.action_edit_phone_number";
    public static final String ACTION_FINISH_FROM_CALL_ID = "ContactDetailsFragment.action_finish_from_call_id";
    public static final String ACTION_DOCUMENTS_CONTACT = "ContactDetailsFragment.action_documents_contact";
    public static final String ACTION_CONTACT_EVENTS_TIMELINE = "ContactDetailsFragment.action_contact_events_timeline";
    public static final String ACTION_CONTACT_DELETED = "ContactDetailsFragment.action_contact_deleted";
    public static final String ACTION_CONTACT_UPDATED = "ContactDetailsFragment.action_contact_updated";

    /**
     * Arguments go through setArguments rather than a constructor so the system can rebuild the
     * fragment with its no-arg constructor and the same bundle after recreation.
     */
    public static ContactDetailsFragment newInstance(Bundle args) {
        ContactDetailsFragment fragment = new ContactDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only builder that wraps a whole contact with Parceler; it writes no "data_key_1", so the
     * receiving fragment sees contactId 0.
     */
    public static Bundle newArgs(Contact.Out.Data contact, boolean isInEditMode) {
        Bundle args = new Bundle();
        args.putParcelable("extra_contact", Parcels.wrap(contact));
        args.putBoolean("extra_contact_edit_mode", isInEditMode);
        return args;
    }

    /**
     * All id-based builders store the id under the same "data_key_1" key, so onCreate reads it the
     * same way for every overload.
     */
    public static Bundle newArgs(int contactId) {
        Bundle args = new Bundle();
        args.putInt("data_key_1", contactId);
        return args;
    }

    /**
     * entity is only set through this overload; it is null for every other way of opening the
     * card.
     */
    public static Bundle newArgs(int contactId, String entity) {
        Bundle args = new Bundle();
        args.putInt("data_key_1", contactId);
        args.putString("data_key_entity", entity);
        return args;
    }

    public static Bundle newArgs(int contactId, boolean isContactNew) {
        Bundle args = new Bundle();
        args.putInt("data_key_1", contactId);
        args.putBoolean("data_key_2", isContactNew);
        return args;
    }

    /**
     * Overload order matters: (boolean, int) sets the "extra_is_id_from_call_id" flag, while (int,
     * boolean) at the overload above sets "data_key_2", which onCreate reads as isContactNew.
     * Swapping the argument order still compiles but sets the other flag.
     */
    public static Bundle newArgs(boolean isIdFromCallId, int contactId) {
        Bundle args = new Bundle();
        args.putInt("data_key_1", contactId);
        args.putBoolean("extra_is_id_from_call_id", isIdFromCallId);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before anything touches mixpanelManager or contactDetailsPresenter;
        // both stay null until this call.
        getFragmentComponent().inject(this);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);
        // Every key is read whichever newArgs overload built the bundle. Missing keys come back as
        // Bundle defaults: contactId 0, both booleans false, entity null. Without arguments at
        // all, every field keeps its Java default.
        if (getArguments() != null) {
            contactId = getArguments().getInt("data_key_1");
            isContactNew = getArguments().getBoolean("data_key_2");
            // "extra_contact" is only present when the bundle came from newArgs(Contact.Out.Data,
            // boolean). For the id-based overloads getParcelable returns null here. In the
            // contact-based case contactId stays 0, so code must not rely on contactId alone.
            contact = Parcels.unwrap(getArguments().getParcelable("extra_contact"));
            // True only when opened through newArgs(boolean, int).
            isIdFromCallId = getArguments().getBoolean("extra_is_id_from_call_id");
            entity = getArguments().getString("data_key_entity");
        }
    }

}
