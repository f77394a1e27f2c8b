/*
 * Runs a contact card screen as the view side of an injected presenter. onViewCreated either shows
 * a contact passed in the arguments or asks the presenter to fetch one by id, and onContact then
 * fills the header, standard fields, phone prefixes and journey step and requests custom fields,
 * category types, categories and tab values. Presenter answers chain into one another: custom
 * fields lead to activities and then events, and each tab-value callback requests the next enabled
 * tab. Inline edits, bottom-sheet task actions, FAB clicks and activity results build a fresh
 * Contact.In from the current contact and send it through updateContact, whose answer arrives in
 * onContactUpdated and replaces the stored contact. The fields contact, contactIn,
 * editedTaskResult, childCustomField and clickedCustomFieldName carry state from the handler that
 * opens an edit to the callback that receives its result, so their order of assignment matters.
 */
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
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import com.zalderen.common.App;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.PhonePrefix;
import com.zalderen.managers.helper.CustomFieldHelper;
import com.zalderen.managers.helper.PhoneHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import java.util.ArrayList;
import java.util.HashSet;
import android.text.Html;
import androidx.core.content.ContextCompat;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Category;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.ui.tasks.select.SelectType;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.event.FabItemClick;
import com.zalderen.ui.todo_activities.ToDoActivityType;
import com.zalderen.util.font.AndroidUtils;
import java.util.HashMap;
import java.util.Map;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.EditorInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zalderen.data.model.FabItem;
import com.zalderen.data.model.User;
import com.zalderen.managers.helper.DisabledLayoutHelper;
import com.zalderen.util.custom_views.BlurBuilder;
import java.util.Arrays;
import com.zalderen.data.model.CreateRightsEnum;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.SocialEvent;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.ui.activities.timeline.ActivitiesTimelineRecyclerAdapter;
import com.zalderen.util.custom_views.EventsTimelineCallback;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Patterns;
import android.view.KeyEvent;
import com.zalderen.data.model.Client;
import com.zalderen.ui.create.activity.CreateActivityFragment;
import com.zalderen.ui.create.appointment.CreateAppointmentFragment;
import com.zalderen.ui.create.opportunity.CreateOpportunityFragment;
import com.zalderen.ui.create.order.CreateOrderFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.phone.BasePhoneFlagPicker;
import com.zalderen.ui.widget.CustomFieldType;
import timber.log.Timber;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import butterknife.OnClick;
import com.zalderen.data.model.OptIn;
import com.zalderen.data.model.event.LoadMoreEventsEvent;
import com.zalderen.ui.web_view.WebViewActivity;
import com.zalderen.util.custom_views.PhoneInputTextWatcher;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.zalderen.data.model.event.DrawerEvent;

/**
 * Contact card screen: shows a contact's details and lets the user edit them.
 *
 * Contact card screen: shows one contact with editable standard fields, phone prefixes, journey
 * step, custom fields and categories, and routes results of the screens it opens back into the
 * presenter.
 *
 * Contact card screen. It shows a contact's fields, categories, custom fields, marketing score,
 * activities, history and tab counts. The presenter drives the loading, and each callback here
 * starts the next request.
 *
 * Contact card details screen. It receives presenter callbacks, bottom-sheet task actions, FAB
 * clicks and field-edit events, and holds the loaded contact in the contact field.
 *
 * Contact card screen: fills the contact's standard fields, loads a Gravatar avatar with a blurred
 * header copy, and opens bottom-sheet menus and other screens from the action buttons and rows.
 *
 * This fragment shows a contact's card. It has inline-editable fields, an events timeline and an
 * appointments timeline. It implements the callbacks for custom fields, categories, tasks, scroll
 * and the FAB.
 */
public class ContactDetailsFragment extends BaseFragment implements IContactDetailsView, ContactDetailsConst, CustomFieldView.OnCustomFieldClicked, ScrollViewListener,
        TaskLinkCallback, TaskContactDetailsCallback, CategoryFieldView.OnCategoryFieldCallback, TaskItemCallback, FabView.OnFabItemClickCallback {

    /**
     * Delay in milliseconds; onCustomFieldInputClick writes the same 1500 ms span as a literal
     * when it clears isScrollFromInput after a custom input has been scrolled into view.
     */
    private static final int CUSTOM_FIELD_SCROLL_CHANGED_DELAY = 1500;
    /**
     * Request codes for the create screens started with startActivityForResult. In
     * onActivityResult a successful REQUEST_CREATE_ORDER reloads the orders value and
     * REQUEST_CREATE_OPPORTUNITY reloads the opportunities value; the activity and appointment
     * codes match no branch there, so those results change nothing on this screen.
     */
    public static final int REQUEST_CREATE_ACTIVITY = 5001;
    public static final int REQUEST_CREATE_APPOINTMENT = 5002;
    public static final int REQUEST_CREATE_OPPORTUNITY = 5003;
    public static final int REQUEST_CREATE_ORDER = 5004;

    /**
     * Signed-in user's profile, read from shared preferences in onViewCreated. The timeline click
     * handlers read its create rights and its name before opening an item, and a null profile or
     * missing rights are treated as no permission.
     */
    private Self.Out.Data self;

    /**
     * Contact currently shown. It comes from the arguments or from onContact, and onContactUpdated
     * replaces it with the server's copy after each save. Many handlers dereference it without a
     * null check, so they rely on the contact having been loaded before the user can reach them.
     */
    private Contact.Out.Data contact;

    /**
     * Request body of the latest edit. Each edit path rebuilds it from contact and sets one value
     * on it; the activity-result handlers fill it before updateEditedItems reads it, so it must be
     * assigned before that switch runs.
     */
    private Contact.In contactIn;

	/*
     * Data
     *
   * Used as the entity id for subscriptions when contact is null; once contact is set its own id
   * replaces it.
     */
    private int contactId;
    /**
     * Read from the arguments in onCreate; when true, onViewCreated shows the FAB message about
     * the contact having just been added.
     */
    private boolean isContactNew;
    /**
     * Becomes true after the first update answer and is sent with the contact-updated action on
     * back press and from the back button, so the caller can tell whether anything was saved.
     */
    private boolean isContactUpdated;
    /**
     * Set only when a delete answer carries no API error, and then sent to the host together with
     * the contact id.
     */
    private boolean isContactDeleted;
    /**
     * Read from the arguments; when true the back button sends the finish-from-call-id action
     * instead of returning the updated flag.
     */
    private boolean isIdFromCallId;
    /**
     * True for 1500 ms after a custom input is scrolled into view, so onScrollChanged does not
     * clear that input's focus during the very scroll the input started.
     */
    private boolean isScrollFromInput;
    /**
     * Guards the one-time activities request. The first custom-field answer, success or failure,
     * sets it; later custom-field reloads after edits therefore do not request activities and
     * events again. onViewCreated resets it for each new view.
     */
    private boolean isTimelineFetched;
    /**
     * One PhoneInputTextWatcher per phone input. onPhonePrefix removes the previous watcher before
     * adding a new one, so choosing a prefix several times does not stack formatters on the same
     * EditText. Cleared in onDestroyView because it holds the bound inputs.
     */
    private final Map<EditText, TextWatcher> phoneInputWatchers = new HashMap<>();

    /**
     * Set true while an editor's Done action clears focus, so the matching focus-change listener,
     * which fires during clearFocus, skips its own save and the update is not sent twice. Each
     * action listener resets it before returning.
     */
    private boolean isScrollLostFromDone;
    /**
     * Last address returned by the suggestion lookup. toggleEmailDuplicate compares the email
     * input against it, and tapping the suggestion holder copies it into the input.
     */
    private String suggestedEmail;
    /**
     * Created in onViewCreated on the thread that runs it; its one job in this class is the
     * delayed reset of isScrollFromInput.
     */
    private Handler handler;
    /**
     * True when the duplicate lookup found other contacts with the suggested address; together
     * with suggestedEmail it decides whether the used-email label is visible.
     */
    private boolean isEmailDuplicate;
    /**
     * System short animation duration in milliseconds, read once in onViewCreated and used for the
     * cross-fade between the shimmer placeholder and the content.
     */
    private int shortAnimTime;
    /**
     * These flags are filled from the feature settings in resolveRequiredStandardFields and decide
     * whether each standard label gets the coloured asterisk; isLinkedInActive also shows or hides
     * the profile-link button, row and social header.
     */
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
    /**
     * Set when a company result is applied in updateEditedItems.
     */
    private boolean isCompanySelected;
    /**
     * Starts as an empty string rather than null, so string calls on it before any custom field is
     * clicked do not throw.
     *
     * Remembers which custom field was opened so its result can be matched after the round trip.
     */
    private String clickedCustomFieldName = "";
    /**
     * Request-side copy of the custom fields as id, value and obligatory flag. It is cleared and
     * rebuilt each time a non-empty custom-field list arrives, so it mirrors the rows in
     * customFieldHolder.
     */
    private List<ListCustomField.RequestField> customFieldList;
    /**
     * Ids of the non-zero category types that got a CategoryFieldView in categoriesHolder.
     * onContactCategoriesFetched fills each of those rows; id 0 is left out because type-0
     * categories are shown in the fixed category row instead.
     */
    private Set<Integer> categoryTypeSet;
    /**
     * Category type touched by the latest category result. In updateEditedItems 0 selects the
     * fixed category row and any other value the dynamic CategoryFieldView with that id.
     */
    private int categoryTypeId;
    /**
     * Optional entity string from the arguments, returned unchanged with the contact-updated
     * action when the back button is pressed.
     */
    private String entity;

    /**
     * Shared listener for controls locked by disableEditingIfNoPermission; a tap only shows the
     * no-permission toast and changes nothing.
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
     * Right-hand icons of the standard rows; for a read-only contact DisabledLayoutHelper replaces
     * them with lock icons, while standardFieldsLabels above gets the disabled label style.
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

    /**
     * Background views behind each input act as validation stripes: the pattern checks show them
     * for bad email or link text, hideRedStripeIfNotEmpty hides them once text exists, and
     * updateEditedItems hides them after a successful result.
     */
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

    @BindView(R.id.linkedin_label)
    TextView linkedLabel;
    @BindView(R.id.email_label)
    TextView emailLabel;
    @BindView(R.id.mobile_phone_label)
    TextView mobilePhoneLabel;
    @BindView(R.id.phone_label)
    TextView phoneLabel;
    /**
     * Hints shown when a stored number has no country prefix. Their click handlers, set up in
     * onContact, read a PhonePrefix from the hint's tag and apply it through onPhonePrefix.
     */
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

	// region ================= Variables =================
    @BindView(R.id.custom_field_holder)
    LinearLayout customFieldHolder;

    @BindView(R.id.company_label)
    TextView companyLabel;
    @BindView(R.id.company_content)
    TextView companyContent;

    /**
     * Custom field view touched last. The input, link and check callbacks set it, and onEditLink,
     * onScrollChanged and the Done listener read it. It stays null until a field is touched and
     * becomes null when no row has the clicked field's id.
     */
    private CustomFieldView childCustomField;

    @Inject
    MixpanelManager mixpanelManager;
    /**
     * Injected in onCreate and attached in onViewCreated. Contact loads, tab values, suggestions
     * and updates go through it, and its answers come back through the IContactDetailsView methods
     * of this class.
     */
    @Inject
    ContactDetailsPresenter<IContactDetailsView, IContactDetailsInteractor> contactDetailsPresenter;
    /**
     * Bottom sheet opened last; each menu method replaces it. The phone and email handlers dismiss
     * it first, so they are meant to run only from an open sheet.
     */
    private BottomActionsFragment taskFragment;

	/*
     * Task
     */
    private EditedTaskResult editedTaskResult;
    /**
     * Built from the metadata in onViewCreated and handed to the presenter. It decides which tab
     * rows, FAB items and standard fields appear, and which tab value each tab callback requests
     * next.
     */
    private FeaturesHelper featuresHelper;

    /**
     * Action names the host activity receives through TransactionUtils. Several call sites pass
     * the same texts as string literals rather than these constants, so a renamed value must be
     * changed in both places.
     */
    public static final String ACTION_OPEN_COMPANY = "ContactDetailsFragment.action_open_company";
    public static final String ACTION_CLIENT_CATEGORY_TYPE = "ContactDetailsFragment.action_client_category_type";
    public static final String ACTION_CONTACT_DYNAMIC_CATEGORY_TYPE = "ContactDetailsFragment.action_contact_dynamic_category_type";
    public static final String ACTION_OPT_IN_TYPE = "ContactDetailsFragment.action_opt_in_type";
    public static final String ACTION_CAMPAIGN_TYPE = "ContactDetailsFragment.action_campaign_type";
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
     * Sets the bundle as fragment arguments, so onCreate can read it again when the fragment is
     * recreated.
     */
    public static ContactDetailsFragment newInstance(Bundle args) {
        ContactDetailsFragment fragment = new ContactDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wraps a full contact with Parceler so onViewCreated can show it at once and only request its
     * company and score instead of fetching the whole contact.
     */
    public static Bundle newArgs(Contact.Out.Data contact, boolean isInEditMode) {
        Bundle args = new Bundle();
        args.putParcelable("extra_contact", Parcels.wrap(contact));
        args.putBoolean("extra_contact_edit_mode", isInEditMode);
        return args;
    }

    /**
     * Id-only arguments; with no contact in the bundle onViewCreated fetches the contact by this
     * id.
     */
    public static Bundle newArgs(int contactId) {
        Bundle args = new Bundle();
        args.putInt("data_key_1", contactId);
        return args;
    }

    /**
     * Adds the entity string that the back button later returns with the contact-updated action.
     */
    public static Bundle newArgs(int contactId, String entity) {
        Bundle args = new Bundle();
        args.putInt("data_key_1", contactId);
        args.putString("data_key_entity", entity);
        return args;
    }

    /**
     * isContactNew makes onViewCreated show the created-contact message on the FAB.
     */
    public static Bundle newArgs(int contactId, boolean isContactNew) {
        Bundle args = new Bundle();
        args.putInt("data_key_1", contactId);
        args.putBoolean("data_key_2", isContactNew);
        return args;
    }

    /**
     * The boolean comes first so this overload differs from newArgs(int, boolean); it marks a
     * screen opened from a call id, whose back button then finishes instead of returning the
     * updated flag.
     */
    public static Bundle newArgs(boolean isIdFromCallId, int contactId) {
        Bundle args = new Bundle();
        args.putInt("data_key_1", contactId);
        args.putBoolean("extra_is_id_from_call_id", isIdFromCallId);
        return args;
    }

    /**
     * Injection has to happen here, before onViewCreated uses the analytics manager and the
     * presenter. Missing int and boolean keys read as 0 and false, so id-only arguments leave
     * isContactNew and isIdFromCallId false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            contactId = getArguments().getInt("data_key_1");
            isContactNew = getArguments().getBoolean("data_key_2");
            contact = Parcels.unwrap(getArguments().getParcelable("extra_contact"));
            isIdFromCallId = getArguments().getBoolean("extra_is_id_from_call_id");
            entity = getArguments().getString("data_key_entity");
        }
    }

    /**
     * Order matters: the presenter is attached and given featuresHelper, and categoryTypeSet,
     * handler and customFieldList are created, before a contact is shown, because onContact and
     * the presenter answers it triggers use all of them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the screen-duration timer; onDestroyView stops it with the same event name and
        // false.
        mixpanelManager.trackDurationSpentInScreen("Contact screen duration viewed by user", true);

        // Needed by the permission checks in the timeline callbacks set up in setListeners.
        self = App.getInstance().getSharedPreferenceManager().getSelf();
        contactDetailsPresenter.onAttach(this);
        this.featuresHelper = new FeaturesHelper(getMetadata());
        contactDetailsPresenter.setFeaturesHelper(featuresHelper);
        categoryTypeSet = new HashSet<>();
        // Asks the host to hide its toolbar and adjust the status bar for the full-bleed header;
        // onDestroyView sends the matching show and restore actions.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "ContactDetailsFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_adjust_status_bar", "ContactDetailsFragment", fragmentInteractionCallback);

        handler = new Handler();
        customFieldList = new ArrayList<>();
        // Reset for every new view, so the first custom-field answer after recreation requests
        // activities again.
        isTimelineFetched = false;

        scrollView.setScrollViewListener(this);
        // The unselected button means collapsed standard fields; onContact passes this state to
        // setShowMoreLabel.
        btnShowMore.setSelected(false);
        shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Without a passed contact the presenter fetches it and the answer comes back through
        // onContact. With one, onContact runs at once, and the company card and marketing score
        // are requested here, the company only when the contact has a client.
        if (contact == null)
            contactDetailsPresenter.fetchContact(contactId);
        else {
            onContact(contact);
            if (contact.getClient() != null)
                contactDetailsPresenter.fetchAccount(contact.getClient().getId(), true);
            contactDetailsPresenter.fetchScore(contact.getId());
        }

        // Wires the timelines, the more-actions button and the inline editors. The handlers read
        // the contact field when they run, not when they are set, so they see the contact loaded
        // later in the fetch case.
        setListeners();
        if (isContactNew)
            fabView.showFabMessageLayout(getString(R.string.contact_added_to_zalderen), getString(R.string.create_something_more));

        // Depends on feature settings only, not on the contact, so the labels are correct even
        // before a fetched contact arrives.
        resolveRequiredStandardFields();
        // Hides tab rows whose feature is off; this also runs independently of the contact.
        initTabs();
    }

    /**
     * Back-key handling is reinstalled on each resume, because it relies on the root view holding
     * focus.
     */
    @Override
    public void onResume() {
        super.onResume();
        resolveBackPress();
    }

    /**
     * Undoes the host-side changes from onViewCreated: duration timer, toolbar, status bar and
     * drawer lock.
     */
    @Override
    public void onDestroyView() {
        mixpanelManager.trackDurationSpentInScreen("Contact screen duration viewed by user", false);
        TransactionUtils.sendActionToActivity("action_show_toolbar", "ContactDetailsFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_restore_status_bar", "ContactDetailsFragment", fragmentInteractionCallback);
        AppUtils.lockDrawers(false, this);
        // Drops the watcher references held for the inputs of the destroyed view.
        phoneInputWatchers.clear();
        super.onDestroyView();
    }

    /**
     * Entry point for a loaded contact. It stores the contact, starts the tab-value requests,
     * fills the header, standard fields and phone inputs, and requests custom fields, category
     * types and categories, whose answers arrive later in onCustomFieldsFetched,
     * onContactCategoryTypesFetched and onContactCategoriesFetched.
     */
    @Override
    public void onContact(final Contact.Out.Data contact) {
        mixpanelManager.trackViewContactEvent(contact);
        this.contact = contact;
        // Keeps contactId in step with the loaded contact, so later presenter calls that take
        // contactId use the same id.
        contactId = contact.getId();
        fetchTabsInfo(contact);

        // Creation items are enabled only for an active contact; the list is rebuilt again after
        // each update.
        populateFabItems(contact.isActive());
        fabView.setTitle(getString(R.string.create_something_new));

        if(!TextUtils.isEmpty(contact.getName())) {
            etContactName.setText(contact.getName());
            etContactName.setVisibility(View.VISIBLE);
            txtMissingName.setVisibility(View.GONE);
        }
        else {
            etContactName.setVisibility(View.GONE);
            txtMissingName.setVisibility(View.VISIBLE);
        }

        // For a name "First Last" the label reads "First's" followed by the lowercased
        // marketing-score text; a null or empty name gives the generic contact word instead of a
        // possessive.
        String contactFirstName = getContactFirstName(contact);
        String marketingScore = TextUtils.isEmpty(contactFirstName) ? getString(R.string.contact) : contactFirstName + "'s";
        marketingScore = marketingScore.concat(" ").concat(getString(R.string.marketing_score).toLowerCase());
        txtLabelMarketingScore.setText(marketingScore);

        // Reapplies the current expanded or collapsed state, so the standard fields keep the
        // user's choice when the contact is shown again.
        setShowMoreLabel(btnShowMore.isSelected());

        if ((contact.getTitle() == null) || (contact.getTitle().isEmpty()))
            txtDescription.setVisibility(View.GONE);
        else {
            txtDescription.setText(contact.getTitle());
            txtDescription.setVisibility(View.VISIBLE);
        }
        // The toolbar label gets the name even when it is empty, while the name input above is
        // swapped for the missing-name text.
        txtToolbarLabel.setText(contact.getName());

        // Without an email no avatar request is made, so the avatar view keeps its layout state.
        if (!TextUtils.isEmpty(contact.getEmail())){
            loadAvatar(contact.getEmail());
        }

        // The journey text gets a spaced separator suffix only when a title is shown next to it;
        // the coloured dot is hidden when no drawable is resolved for the step.
        if (!TextUtils.isEmpty(contact.getJourneyStep())) {
            dotHolder.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(contact.getTitle())) {
                journeyContent.setText(AppUtils.resolveJourneyByKey(contact.getJourneyStep(), getContext())
                        .concat(getString(R.string.empty_space)).concat(" | ").concat(getString(R.string.empty_space)));
            } else {
                journeyContent.setText(AppUtils.resolveJourneyByKey(contact.getJourneyStep(), getContext()));
            }
            if (AppUtils.resolveJourneyColor(contact.getJourneyStep(), getContext()) != null) {
                journeyDot.setBackground(AppUtils.resolveJourneyColor(contact.getJourneyStep(), getContext()));
            } else {
                journeyDot.setVisibility(View.GONE);
            }
        }

        // The answer arrives in onCustomFieldsFetched or onCustomFieldsFailed, and either of those
        // then starts the activities request on first load.
        contactDetailsPresenter.fetchCustomFields(contact.getCustom(), true);
        // onContactCategoriesFetched fills only dynamic rows whose type ids are already in
        // categoryTypeSet, so those rows are filled when the types answer has arrived before the
        // categories answer.
        contactDetailsPresenter.fetchContactCategoryTypes("");
        contactDetailsPresenter.fetchContactCategories(contact.getCategories(), "");

        // Sets the selected state and click handlers of the action buttons and info rows;
        // onContactUpdated calls it again so the lambdas capture the newest contact.
        handleContactLinks(contact);
        populateStandardFields();
        modifyInputFields();

        // Tapping the missing-prefix hint applies the prefix held in the hint's tag, unless the
        // contact is read-only. The lambda reads the contact parameter of onContact, which shadows
        // the field.
        PhoneHelper.makeMissingPrefixClickableLink(txtMissingMobilePhonePrefix, view -> {
            if (contact == null || !contact.isUserEditable()) {
                Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                return;
            }
            onPhonePrefix(((PhonePrefix) txtMissingMobilePhonePrefix.getTag()), mobileFlagPicker, etMobilePhone, txtMissingMobilePhonePrefix);
        });

        // Three cases for the mobile number: with a country prefix the flag, formatting and
        // watcher are applied; without one the stored number is shown as is with the hint and a
        // flagging watcher; when empty only the flagging watcher is added for later typing.
        if (!TextUtils.isEmpty(contact.getCellPhone())) {
            // Number already carries a country prefix: apply the matching flag
            if (PhoneHelper.hasCountryPrefix(contact.getCellPhone())) {
                txtMissingMobilePhonePrefix.setVisibility(View.GONE);
                // onPhonePrefix reformats the text populateStandardFields already put into the
                // input, so that call has to come first.
                onPhonePrefix(PhoneHelper.getPhonePrefixByPhoneNumber(getContext(), contact.getCellPhone()), mobileFlagPicker,
                        etMobilePhone, txtMissingMobilePhonePrefix);
            }
            else {
                // The watcher is added before setText, so setting the stored number already runs
                // it and marks the input, because the picker has no prefix tag yet.
                addMissingPhonePrefixTextWatcher(etMobilePhone, mobileFlagPicker, txtMissingMobilePhonePrefix);
                etMobilePhone.setText(contact.getCellPhone());
                txtMissingMobilePhonePrefix.setVisibility(View.VISIBLE);
            }
        }
        else
            addMissingPhonePrefixTextWatcher(etMobilePhone, mobileFlagPicker, txtMissingMobilePhonePrefix);

        // Same hint handler as for the mobile number, bound to the landline picker, input and
        // hint.
        PhoneHelper.makeMissingPrefixClickableLink(txtMissingPhonePrefix, view -> {
            if (contact == null || !contact.isUserEditable()) {
                Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                return;
            }
            onPhonePrefix(((PhonePrefix) txtMissingPhonePrefix.getTag()), phoneFlagPicker, etPhone, txtMissingPhonePrefix);
        });

        // Same three cases as the mobile number, applied to the landline input.
        if (!TextUtils.isEmpty(contact.getPhone())) {
            // Number already carries a country prefix: apply the matching flag
            if (PhoneHelper.hasCountryPrefix(contact.getPhone())) {
                txtMissingPhonePrefix.setVisibility(View.GONE);
                onPhonePrefix(PhoneHelper.getPhonePrefixByPhoneNumber(getContext(), contact.getPhone()), phoneFlagPicker,
                        etPhone, txtMissingPhonePrefix);
            }
            else {
                addMissingPhonePrefixTextWatcher(etPhone, phoneFlagPicker, txtMissingPhonePrefix);
                etPhone.setText(contact.getPhone());
                txtMissingPhonePrefix.setVisibility(View.VISIBLE);
            }
        }
        else
            addMissingPhonePrefixTextWatcher(etPhone, phoneFlagPicker, txtMissingPhonePrefix);

        // The active state also decides the header background and the inactive banner.
        if (contact.isActive())
            setActiveLayout();
        else
            setInactiveLayout();

        // Runs after handleContactLinks, so for a read-only contact the company card's
        // open-company listener and the picker listeners are replaced by the no-permission toast.
        disableEditingIfNoPermission();
    }

    /**
     * Routes results by request code and handles only RESULT_OK, so a cancelled screen leaves the
     * contact untouched. Two codes both reach onCustomFieldResult. Order results reload only the
     * orders value and opportunity results only the opportunities value, each with true as the
     * second argument, so the tab chain is not restarted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 316 && resultCode == Activity.RESULT_OK)
            onCompanyResult(data);
        else if (requestCode == 301 && resultCode == Activity.RESULT_OK)
            onNoteResult(data);
        else if (requestCode == 305 && resultCode == Activity.RESULT_OK)
            onCampaignResult(data);
        else if (requestCode == 307 && resultCode == Activity.RESULT_OK)
            onCustomFieldResult(data);
        else if (requestCode == 449 && resultCode == Activity.RESULT_OK)
            onCustomFieldResult(data);
        else if (requestCode == 324 && resultCode == Activity.RESULT_OK)
            onCompanyCategoryResult(data);
        else if (requestCode == 326 && resultCode == Activity.RESULT_OK)
            onDynamicCategoryResult(data);
        else if (requestCode == 325 && resultCode == Activity.RESULT_OK)
            onOptInResult(data);
        else if (requestCode == 321 && resultCode == Activity.RESULT_OK)
            onEditPhoneNumberResult(data);
        else if (requestCode == 327 && resultCode == Activity.RESULT_OK)
            onEditEmailResult(data);
        else if (requestCode == 328 && resultCode == Activity.RESULT_OK)
            onLinkedInProfileResult(data);
        else if (requestCode == 322 && resultCode == Activity.RESULT_OK)
            onEditWebsiteResult(data);
        else if ((requestCode == REQUEST_CREATE_ORDER || requestCode == 455) && resultCode == Activity.RESULT_OK)
            contactDetailsPresenter.fetchValueAllOrderLastYear(contactId, true, featuresHelper.showContributionMarginByDefault());
        else if (requestCode == REQUEST_CREATE_OPPORTUNITY && resultCode == Activity.RESULT_OK)
            contactDetailsPresenter.fetchOpportunitiesValue(contactId, true);
    }

    /**
     * Stores the field name for the later changed-field toast, then hands the field and the
     * current contact to CustomFieldHelper, which sends the editor action to the host.
     */
    @Override
    public void onCustomFieldClick(CustomFieldParcel customField) {
        clickedCustomFieldName = customField.getName();

        Bundle args = new Bundle();
        args.putParcelable("extra_contact", Parcels.wrap(contact));

        CustomFieldHelper.onCustomFieldClick(customField, args, fragmentInteractionCallback);
    }
    /**
     * Handles fields edited inline: finds the row for the field, installs Done and focus listeners
     * on its input and scrolls it into view. It returns early when no row has the field's id.
     */
    @Override
    public void onCustomFieldInputClick(final CustomFieldParcel customField) {
        childCustomField = findClickedCustomChild(customField);

        if (childCustomField == null)
            return;

        // The listeners are replaced on every click, so they hold the parcel of the field clicked
        // last.
        onCustomFieldActionDone(customField);
        onCustomFieldFocusChangeListener(customField);

        Utils.scrollToView(scrollView, childCustomField);
        // Keeps the scroll listener from dropping focus while scrolling to the input
        isScrollFromInput = true;
        // Any scroll inside this window leaves the custom input focused; after it, scrolling
        // clears its focus and hides the keyboard.
        handler.postDelayed(() -> isScrollFromInput = false, 1500);

    }

    /**
     * Link fields open a bottom sheet instead of an inline editor. Setting editedTaskResult here
     * makes the later update reload the custom fields and show the changed-field toast in
     * onContactUpdated.
     */
    @Override
    public void onCustomFieldLinkClick(CustomFieldParcel customField) {
        if (customField == null) {
            return;
        }

        childCustomField = findClickedCustomChild(customField);

        clickedCustomFieldName = customField.getName();
        // Consumed and reset to null by onContactUpdated once the save answer arrives.
        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;

        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.customLink(getContext(), customField), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    /**
     * Checkbox fields save at once: the checked state is written into the parcel as "1" or "0",
     * and a Contact.In carrying that field's request value is sent. The edit kind makes
     * onContactUpdated reload the fields and toast.
     */
    @Override
    public void onCustomFieldCheckChanged(CustomFieldParcel customField, boolean isChecked) {
        if (customField == null) {
            return;
        }
        childCustomField = findClickedCustomChild(customField);
        clickedCustomFieldName = customField.getName();
        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
        if(isChecked)
            customField.setDefaultValue("1");
        else
            customField.setDefaultValue("0");

        // Built from the current contact so the other values are sent as they are.
        contactIn = new Contact.In(contact);
        ListCustomField listCustomField = new ListCustomField(getContext());
        contactIn.setCustom(listCustomField.getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
        contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
    }

    /**
     * Opens the link editor for childCustomField, prefilled with its value or empty text when it
     * has none; it returns early when no field was touched. The two branches differ only in that
     * first value.
     */
    @Override
    public void onEditLink() {
        if (childCustomField == null)
            return;

        Bundle bundle = new Bundle();
        // A null value would be put as null text, so it is replaced with an empty string.
        if(childCustomField.getCustomField().getDefaultValue() == null) {
            bundle.putString("data_key_1", "");
            bundle.putString("data_key_2", getString(R.string.custom_field_enter_link));
            bundle.putParcelable("extra_custom_field_type", Parcels.wrap(childCustomField.getCustomField()));

        }else {
            bundle.putString("data_key_1", childCustomField.getCustomField().getDefaultValue());
            bundle.putString("data_key_2", getString(R.string.custom_field_enter_link));
            bundle.putParcelable("extra_custom_field_type", Parcels.wrap(childCustomField.getCustomField()));

        }
        bundle.putBoolean("extra_is_from_custom_field", true);
        TransactionUtils.sendActionToActivity("action.edit_link", bundle, fragmentInteractionCallback);
    }
    /**
     * Treats any scroll as leaving the field being edited: each focused input is validated, loses
     * focus and hides the keyboard. Clearing focus fires that input's focus listener, which saves
     * a change, because isScrollLostFromDone is false during a scroll.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // y != 0 keeps the name and custom inputs focused while the view sits at its very top.
        if(etContactName.hasFocus() && y != 0) {
            etContactName.clearFocus();
            Utils.hideKeyboard(getContext(), etContactName);
        }

        // isScrollFromInput keeps the input that just scrolled itself into view from losing focus.
        if(childCustomField != null && childCustomField.hasFocus() && y != 0 && !isScrollFromInput) {
            childCustomField.getFieldInput().clearFocus();
            Utils.hideKeyboard(getContext(), getView());
        }

        if(etFirstName != null && etFirstName.hasFocus()) {
            hideRedStripeIfNotEmpty(etFirstName, firstNameBackgroundView);
            etFirstName.clearFocus();
            Utils.hideKeyboard(getContext(), etFirstName);
        }

        if (etLastName != null && etLastName.hasFocus()) {
            hideRedStripeIfNotEmpty(etLastName, lastNameBackgroundView);
            etLastName.clearFocus();
            Utils.hideKeyboard(getContext(), etLastName);
            // Leaving the last name requests an email suggestion when the contact has a company;
            // fetchEmailSuggestion itself also requires both name inputs to be filled.
            if(contact.getClient() != null) {
                fetchEmailSuggestion(contact.getClient().getId());
            }
        }

        if (etTitle != null && etTitle.hasFocus()) {
            hideRedStripeIfNotEmpty(etTitle, titleBackgroundView);
            etTitle.clearFocus();
            Utils.hideKeyboard(getContext(), etTitle);
        }

        // The email gets the pattern stripe check, and the used-email label is re-evaluated
        // against the suggestion.
        if (etEmail != null && etEmail.hasFocus()) {
            checkIfEmailPattern(etEmail, emailBackgroundView);
            etEmail.clearFocus();
            Utils.hideKeyboard(getContext(), etEmail);
            toggleEmailDuplicate();
        }

        if (etMobilePhone!= null && etMobilePhone.hasFocus()) {
            hideRedStripeIfNotEmpty(etMobilePhone, mobilePhoneBackgroundView);
            etMobilePhone.clearFocus();
            Utils.hideKeyboard(getContext(), etMobilePhone);
        }

        if(etPhone != null && etPhone.hasFocus()) {
            hideRedStripeIfNotEmpty(etPhone, phoneBackgroundView);
            etPhone.clearFocus();
            Utils.hideKeyboard(getContext(), etPhone);
        }

        if(etLinkedin != null && etLinkedin.hasFocus()) {
            checkIfWebPattern(etLinkedin, linkedinBackgroundView);
            etLinkedin.clearFocus();
            Utils.hideKeyboard(getContext(), etLinkedin);
        }
    }

    /**
     * Hides the inactive banner and restores the header gradient.
     */
    @Override
    public void setActiveLayout() {
        inactiveView.setVisibility(View.GONE);
        layoutTop.setBackgroundResource(R.drawable.contact_card_gradient);
    }

    /**
     * Shows the inactive banner and a flat header colour instead of the gradient.
     */
    @Override
    public void setInactiveLayout() {
        inactiveView.setVisibility(View.VISIBLE);
        layoutTop.setBackgroundResource(R.color.Background_H_100);
    }

    /**
     * Shows or hides the subscriptions row as the presenter decides.
     */
    @Override
    public void showSubscriptionsTab(boolean show) {
        subscriptionsRow.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            subscriptionsRow.setVisibility(View.VISIBLE);
        } else {
            subscriptionsRow.setVisibility(View.GONE);
        }
    }

	//===============================================================================================
	// IContactDetailsView interface
	//===============================================================================================
	@Override
	public void onCustomFieldsFetched(List<CustomFieldParcel> customFieldList) {
		// Activities are fetched only after custom fields finish (success here, failure in
		// onCustomFieldsFailed), so on the first load this chain continues whatever the outcome:
		// custom fields, then activities, then events.
		if (!isTimelineFetched) {
			isTimelineFetched = true;
			contactDetailsPresenter.fetchActivities(contact);
		}

		// A non-empty list rebuilds the custom section from scratch: old rows are removed, new
		// rows created, mirrored into customFieldList and recoloured. An empty list hides the
		// custom holder and the other-info header.
		if(!customFieldList.isEmpty()) {
			// removeAllViewsInLayout drops the old rows without its own layout request; the
			// addView calls that follow request one.
			customFieldHolder.removeAllViewsInLayout();
			populateCustomFields(customFieldList);
			this.customFieldList.clear();
			populateCustomFieldList(customFieldList);
			changeCustomFieldColor();

			// Read-only contacts get rows with listeners disabled and a muted colour, on top of
			// populateCustomFields not setting the click listener for them.
			if(!contact.isUserEditable()) {
				final int length = customFieldHolder.getChildCount();

				for(int index = 0; index < length; index++) {
					CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(index);
					customFieldView.disableListeners();
					customFieldView.changeColorIfUserNotEditable();
				}
			}

		}
		else {
			customFieldHolder.setVisibility(View.GONE);
			otherInfo.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCustomFieldsFailed() {
		if (!isTimelineFetched) {
			isTimelineFetched = true;
			contactDetailsPresenter.fetchActivities(contact);
		}
	}

	/**
	 * Sends the contact's whole category list and the clicked type's id under separate keys, so
	 * the picker works on one dynamic category type.
	 */
	@Override
	public void onCategoryFieldClick(Category category) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT_CATEGORY));
		bundle.putParcelable("extra_contact_category_list", Parcels.wrap(contact.getCategories()));
		bundle.putInt("extra_contact_category_id", category.getId());

		TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_contact_dynamic_category_type", bundle, contactDetailsPresenter, fragmentInteractionCallback);
	}

	/**
	 * Adds one CategoryFieldView per type with this fragment as click callback and records the
	 * non-zero ids. A null or empty list leaves both the holder and categoryTypeSet untouched.
	 */
	@Override
	public void onContactCategoryTypesFetched(List<Category> contactCategoryList) {
		if(contactCategoryList != null && !contactCategoryList.isEmpty()) {
			categoryTypeSet.clear();
			for(int index = 0; index < contactCategoryList.size(); ++index) {
				CategoryFieldView categoryFieldView = new CategoryFieldView(getContext());
				categoryFieldView.bind(getContext(), contactCategoryList.get(index));
				categoryFieldView.setOnCategoryFieldClickedListener(this);
				categoriesHolder.addView(categoryFieldView);

				// Type id 0 gets a view but is not recorded, since its entries belong to the fixed
				// row.
				if(contactCategoryList.get(index).getId() != 0) {
					categoryTypeSet.add(contactCategoryList.get(index).getId());
				}
			}
		}
	}

	/**
	 * Stores the categories on the contact, shows type-0 entries in the fixed row and then fills
	 * each known dynamic row. With no type-0 entries the fixed row keeps its previous text.
	 */
	@Override
	public void onContactCategoriesFetched(List<Category> contactCategoryList) {
		contact.setCategories(contactCategoryList);

		if(contact.getCategories() != null && !contact.getCategories().isEmpty()) {
			List<Category> builtCategories = new ArrayList<>();

			for(int index = 0; index < contact.getCategories().size(); ++index) {
				if(contact.getCategories().get(index).getCategoryType() == 0) {
					builtCategories.add(contact.getCategories().get(index));
				}
			}

			// First name plus the count of the others, e.g. three type-0 entries "A", "B", "C"
			// give "A + 2".
			if(builtCategories.size() > 1) {
				categoryContent.setText(builtCategories.get(0).getName().concat(" " + "+ " + String.valueOf(builtCategories.size() - 1)));
			}
			else if(builtCategories.size() == 1) {
				categoryContent.setText(builtCategories.get(0).getName());
			}
		}

		// Each id here came from a view created in onContactCategoryTypesFetched, so
		// populateDynamicCategoryField looks up a row that exists.
		for(Integer categoryTypeId : categoryTypeSet) {
			populateDynamicCategoryField(categoryTypeId);
		}
	}

	/**
	 * Last tab value of the chain: calls onTabValuesLoaded, then shows the count with the
	 * zero-value colour for 0 and black for any positive count.
	 */
	@Override
	public void bindDocuments(int total) {
		onTabValuesLoaded();

		// getContext is null once the fragment is detached; the count text is still set, only the
		// colour is skipped.
		if(getContext() != null) {
			documentsRowValue.setTextColor((total) > 0 ? ContextCompat.getColor(getContext(), R.color.black) : ContextCompat.getColor(getContext(), R.color.company_card_tab_value_zero));
		}
		documentsRowValue.setText((String.valueOf(total)));
	}


	/**
	 * Collects the contact's categories whose type equals the row's category id and shows them as
	 * first name plus the count of the others; with none the row keeps its text.
	 * contact.getCategories must be non-null here.
	 */
	private void populateDynamicCategoryField(int categoryTypeId) {
		List<Category> categories = new ArrayList<>();
		CategoryFieldView dynamicCategoryView = findCategoryFieldView(categoryTypeId);

		for(int index = 0; index < contact.getCategories().size(); ++index) {
			if(contact.getCategories().get(index).getCategoryType() == dynamicCategoryView.getCategory().getId()) {
				categories.add(contact.getCategories().get(index));
			}
		}

		// E.g. two entries "X" and "Y" of this type give "X + 1".
		if(!categories.isEmpty()) {
			if(categories.size() > 1) {
				dynamicCategoryView.getContent().setText(categories.get(0).getName().concat(" " + "+ " + String.valueOf(categories.size() - 1)));
			}
			else {
				dynamicCategoryView.getContent().setText(categories.get(0).getName());
			}
		}
	}

	/**
	 * Answer to each updateContact call. It replaces contact with the server copy, marks the
	 * screen as changed for the caller, and refreshes header, inputs, categories and link buttons
	 * from it. Each input is overwritten only when the server value is non-empty.
	 */
	@Override
	public void onContactUpdated(final Contact.Out.Data contact) {
		this.contact = contact;
		this.isContactUpdated = true;

		Utils.hideKeyboard(getContext(), getView());

		if(contact != null && !TextUtils.isEmpty(contact.getName())) {
			txtToolbarLabel.setText(contact.getName());
		}

		if(contact != null && !TextUtils.isEmpty(contact.getFirstName())) {
			etFirstName.setText(contact.getFirstName());
		}

		if(contact != null && !TextUtils.isEmpty(contact.getLastName())) {
			etLastName.setText(contact.getLastName());
		}

		if(contact != null && !TextUtils.isEmpty(contact.getTitle())) {
			txtDescription.setVisibility(View.VISIBLE);
			txtDescription.setText(contact.getTitle());
		}

		// A pending custom-field edit is consumed here: the fields are reloaded from the new
		// contact, which does not restart activities because isTimelineFetched is already true,
		// and the toast names the field.
		if(editedTaskResult != null && editedTaskResult.equals(EditedTaskResult.RESULT_CUSTOM_FIELD)) {
			contactDetailsPresenter.fetchCustomFields(contact.getCustom(), false);
			editedTaskResult = null;

			if(!TextUtils.isEmpty(clickedCustomFieldName)) {
				Toast.makeText(getContext(), String.format(getString(R.string.custom_field_changed), clickedCustomFieldName), Toast.LENGTH_LONG).show();
			}
		}

		// Categories are refetched from the saved contact so the fixed and dynamic rows show what
		// the server stored.
		if(contact != null && contact.getCategories() != null) {
			contactDetailsPresenter.fetchContactCategories((contact.getCategories()), "");
		}

		if(contact != null) {
			// Rebinding replaces the click lambdas that captured the previous contact object.
			handleContactLinks(contact);

			if(!TextUtils.isEmpty(contact.getCellPhone())) {
				etMobilePhone.setText(PhoneHelper.getFormattedNationalPhoneNumber(getContext(), contact.getCellPhone()));
			}

			if(!TextUtils.isEmpty(contact.getPhone())) {
				etPhone.setText(PhoneHelper.getFormattedNationalPhoneNumber(getContext(), contact.getPhone()));
			}

			if(!TextUtils.isEmpty(contact.getEmail())) {
				etEmail.setText(contact.getEmail());
			}
		}

		// Rebuilds the FAB items from the saved active state, after onSetAsInactiveContact changed
		// them before the answer.
		populateFabItems(contact.isActive());
	}

	/**
	 * Only an answer without an API error closes the screen: the host receives the deleted flag
	 * and the contact id. Otherwise the screen stays as it is.
	 */
	@Override
	public void onContactDeleted(Contact.Out contactOut) {
		if(contactOut.getApiError() == null) {
			isContactDeleted = true;

			Bundle bundle = new Bundle();
			bundle.putBoolean("extra_is_contact_deleted", isContactDeleted);
			bundle.putInt("extra_contact_id", contact.getId());
			TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_contact_deleted", bundle, contactDetailsPresenter, fragmentInteractionCallback);
		}
	}

	/**
	 * Shows the contact's company in the header card and adjusts its text colours for this screen.
	 */
	@Override
	public void onAccount(final Account.Out.Data account) {
		companyView.bindData(account);
		companyView.changeTextColors();
	}

	/**
	 * A null score shows zero in all four places. setScore selects values above zero and appends
	 * the points suffix, so 12 shows "12p" and 0 shows "0".
	 */
	@Override
	public void onScore(final LeadModel.Data score) {
		if(score == null) {
			setScore(0, txtScoreGlobe, iconScoreGlobe);
			setScore(0, txtScoreMail, iconScoreMail);
			setScore(0, txtScoreForm, iconScoreForm);
			setScore(0, txtScoreTotal, null);
		}
		else {
			setScore(score.getScoreVisits(), txtScoreGlobe, iconScoreGlobe);
			setScore(score.getScoreMail(), txtScoreMail, iconScoreMail);
			setScore(score.getScoreForm(), txtScoreForm, iconScoreForm);
			setScore(score.getScoreTotal(), txtScoreTotal, null);
		}
	}

	/**
	 * The events request is started first, so history loads whether or not activities exist. The
	 * label shows the planned text and the server total.
	 */
	@Override
	public void onActivities(com.zalderen.data.model.activity.Activity.Out activities, Metadata metadata) {
		contactDetailsPresenter.fetchEventsList(contact);

		if(activities.getData() != null && activities.getData().size() > 0) {
			activitiesLabel.setText(getString(R.string.planned).concat(getString(R.string.dot).concat(String.valueOf(metadata.getTotal()))));
			sectionActivities.setVisibility(View.VISIBLE);
			appointmentsTimelineView.getAdapter().addAll(activities.getData());
		}
		else {
			sectionActivities.setVisibility(View.GONE);
		}
		// Show-more appears while the server total exceeds the rows in the adapter, e.g. total 8
		// with 5 rows loaded.
		btnShowMoreActivites.setVisibility(metadata.getTotal() > appointmentsTimelineView.getAdapter().getItemCount() ? View.VISIBLE : View.GONE);
	}

	/**
	 * A failed activities request still moves on to the events, so the history section can load.
	 */
	@Override
	public void onActivitiesFailed(int err) {
		contactDetailsPresenter.fetchEventsList(contact);
	}

	/**
	 * Nothing is shown when there is no data or the server total is zero; otherwise the history
	 * section appears and the new rows are appended.
	 */
	@Override
	public void onEventList(EventModel events, int offset) {
		if(events.getData() == null || events.getMetadata().getTotal() == 0)
			return;

		sectionHistory.setVisibility(View.VISIBLE);
		eventsTimelineView.getEventsAdapter().addAll(events.getData());
		historyLabel.setText(getString(R.string.history).concat(getString(R.string.dot).concat(String.valueOf(events.getMetadata().getTotal()))));

		btnShowMoreEvents.setVisibility(events.getMetadata().getTotal() > eventsTimelineView.getEventsAdapter().getItemCount() ? View.VISIBLE : View.GONE);
	}

	/**
	 * Activities are the first tab value. The branches request the next enabled tab in a fixed
	 * order: opportunities (which then lead to orders), agreements, relations, documents.
	 * Relations need no request; their count comes from the contact's connected clients.
	 */
	@Override
	public void bindActivities(String activitiesValue, int colorState) {
		// Load opportunities, agreements, relations or documents

		if(featuresHelper.hasShowOrders()) {
			contactDetailsPresenter.fetchOpportunitiesValue(contactId, false);
		}
		else if(featuresHelper.hasShowSubscriptions()) {
			contactDetailsPresenter.fetchAgreementsValue(contactId, featuresHelper.showContributionMarginByDefault());
		}
		else if(featuresHelper.hasCompanyRelations()) {
			bindRelations(!AppUtils.isNullOrEmpty(contact.getConnectedClients()) ? contact.getConnectedClients().size() : 0);
		}
		else if(featuresHelper.hasShowDocuments() || featuresHelper.hasShowEsigns()) {
			contactDetailsPresenter.fetchUploadedDocuments(contactId);
		}

		// toggleInfoRow treats empty text and "-1" as no value and leaves the row as it was. "0"
		// takes the zero colour before colorState is looked at; states 1, 2 and 3 pick the other
		// colours, and any other state keeps the current colour.
		if(toggleInfoRow(rowActivities, activitiesValue)) {
			if(activitiesValue.equalsIgnoreCase("0")) {
				valueActivities.setTextColor(getResources().getColor(R.color.company_card_tab_value_zero));
			}
			else if(colorState == 1) {
				valueActivities.setTextColor(getResources().getColor(R.color.Alert_main_100));
			}
			else if(colorState == 2) {
				valueActivities.setTextColor(getResources().getColor(R.color.Highlight_main_100));
			}
			else if(colorState == 3) {
				valueActivities.setTextColor(getResources().getColor(R.color.company_card_tab_value_since));
			}
			valueActivities.setText(activitiesValue);
		}
	}

	@Override
	public void bindOpportunities(String opportunitiesValue, int colorState, boolean isFromActivityResult) {

		// With isFromActivityResult set, the orders request is skipped, so bindOrders is not
		// reached from here and the chain stops at this tab.
		if(!isFromActivityResult) {
			// Opportunities and orders share the orders feature flag in initTabs, so orders are
			// requested next.
			contactDetailsPresenter.fetchValueAllOrderLastYear(contactId, false, featuresHelper.showContributionMarginByDefault());
		}

		// States 5, 4, 6 and 7 each pick a text colour; any other state keeps the current one.
		if(toggleInfoRow(rowOpportunities, opportunitiesValue)) {
			if(colorState == 5) {
				valueOpportunities.setTextColor(getResources().getColor(R.color.Alert_main_100));
			}
			else if(colorState == 4) {
				valueOpportunities.setTextColor(getResources().getColor(R.color.Filter_highlight_100));
			}
			else if(colorState == 6) {
				valueOpportunities.setTextColor(getResources().getColor(R.color.company_card_tab_value_since));
			}
			else if(colorState == 7) {
				valueOpportunities.setTextColor(getResources().getColor(R.color.company_card_tab_value_zero));
			}
			// States 4 and 5 add the currency as superscript through Html.fromHtml, e.g. "1 200"
			// followed by a raised currency sign; the other states show the value plain.
			if(colorState == 4 || colorState == 5) {
				String opportunitiesString = opportunitiesValue + " " + "<sup>" + AppUtils.getCurrency() + "</sup>";

				valueOpportunities.setText(Html.fromHtml(opportunitiesString));
			}
			else {
				valueOpportunities.setText(opportunitiesValue);
			}
		}
	}

	@Override
	public void bindOrders(String ordersValue, int colorState, boolean isFromActivityResult) {

		// As with opportunities, an activity-result call only rebinds this row and does not move the chain
		// on.
		if(!isFromActivityResult) {
			// Continues after orders: agreements, then relations, then documents; with none
			// enabled the chain ends here with onTabValuesLoaded.
			if(featuresHelper.hasShowSubscriptions()) {
				contactDetailsPresenter.fetchAgreementsValue(contactId, featuresHelper.showContributionMarginByDefault());
			}
			else if(featuresHelper.hasCompanyRelations()) {
				bindRelations(!AppUtils.isNullOrEmpty(contact.getConnectedClients()) ? contact.getConnectedClients().size() : 0);
			}
			else if(featuresHelper.hasShowDocuments() || featuresHelper.hasShowEsigns()) {
				contactDetailsPresenter.fetchUploadedDocuments(contactId);
			}
			else {
				onTabValuesLoaded();
			}
		}

		// State 8 shows the value with the superscript currency, states 9 and 11 plain with their
		// colours; any other state leaves the row text unchanged.
		if(toggleInfoRow(rowOrders, ordersValue)) {
			if(colorState == 8) {
				String ordersString = ordersValue + " " + "<sup>" + AppUtils.getCurrency() + "</sup>";

				valueOrders.setTextColor(getResources().getColor(R.color.Background_K_100));
				valueOrders.setText(Html.fromHtml(ordersString));
			}
			else if(colorState == 9) {
				valueOrders.setTextColor(getResources().getColor(R.color.company_card_tab_value_since));
				valueOrders.setText(ordersValue);
			}
			else if(colorState == 11) {
				valueOrders.setTextColor(getResources().getColor(R.color.company_card_tab_value_zero));
				valueOrders.setText(ordersValue);
			}
		}
	}

	@Override
	public void bindAgreements(String agreementsValue, int colorState) {
		// Next tab after agreements: relations, else documents, else the chain ends here.
		if(featuresHelper.hasCompanyRelations()) {
			bindRelations(!AppUtils.isNullOrEmpty(contact.getConnectedClients()) ? contact.getConnectedClients().size() : 0);
		}
		else if(featuresHelper.hasShowDocuments() || featuresHelper.hasShowEsigns()) {
			contactDetailsPresenter.fetchUploadedDocuments(contactId);
		}
		else {
			onTabValuesLoaded();
		}

		// State 12 requires agreementsValue to be a plain number for Double.parseDouble. For example, 1200
		// under a recurring revenue model that is not annual becomes 100 before formatting.
		if(colorState == 12) {
			double value = Double.parseDouble(agreementsValue);
			// Monthly value unless the annual recurring revenue is shown
			value = (featuresHelper.isRecurringRevenueSalesModel() && !featuresHelper.isAnnualRecurringRevenue()) ? value / 12 : value;
			agreementsValue = NumberFormatUtils.formatValue(value, AppUtils.getDefaultLocaleString(), true);
		}

		// "0" is checked before the state and gets the zero colour; state 12 adds the superscript
		// currency to the formatted value and state 13 shows plain text.
		if(toggleInfoRow(subscriptionsRow, agreementsValue)) {
			if(agreementsValue.equalsIgnoreCase("0")) {
				subscriptionsValue.setText(agreementsValue);
				subscriptionsValue.setTextColor(getResources().getColor(R.color.company_card_tab_value_zero));
			}
			else if(colorState == 12) {
				subscriptionsValue.setText(Html.fromHtml(agreementsValue + " " + "<sup>" + AppUtils.getCurrency() + "</sup>"));
				subscriptionsValue.setTextColor(getResources().getColor(R.color.Background_K_100));
			}
			else if(colorState == 13) {
				subscriptionsValue.setText(agreementsValue);
				subscriptionsValue.setTextColor(getResources().getColor(R.color.company_card_tab_value_since));
			}
		}
	}


	/**
	 * The relations count comes from the contact, not from a request. The spinner is hidden, the
	 * chain moves on to documents or ends, and a count of zero gets the zero-value colour.
	 */
	@Override
	public void bindRelations(int relations) {
		toggleRelationsSpinner(false);
		if(featuresHelper.hasShowDocuments() || featuresHelper.hasShowEsigns()) {
			contactDetailsPresenter.fetchUploadedDocuments(contactId);
		}
		else {
			onTabValuesLoaded();
		}
		if(getContext() != null) {
			relationsValue.setTextColor(relations > 0 ? ContextCompat.getColor(getContext(), R.color.black) : ContextCompat.getColor(getContext(), R.color.company_card_tab_value_zero));
		}
		relationsValue.setText((String.valueOf(relations)));
	}


    /**
     * The answer arrives in onContactDeleted.
     */
    @Override
    public void onDeleteContact() {
        contactDetailsPresenter.deleteContact(contact.getId());
    }

    /**
     * The FAB and header change at once, before the server answers; onContactUpdated later
     * rebuilds the FAB from the saved state.
     */
    @Override
    public void onSetAsInactiveContact(boolean active) {
        contactIn = new Contact.In(contact);
        contactIn.setActive(active);
        populateFabItems(active);
        contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
        if(active){
            setActiveLayout();
        }else{
            setInactiveLayout();
        }

    }


    /**
     * Dismisses the sheet that triggered it and opens the number editor prefilled with the current
     * number, which may be empty when adding. onEditPhoneNumberResult reads the same
     * extra_is_mobile_phone key to choose cell or landline.
     */
    @Override
    public void onAddPhoneNumber(boolean isCellPhone) {
        taskFragment.dismiss();
        mixpanelManager.trackMiscIncrement("Add Contact Number From Details", "# of Add Contact Number From Details", "First Add Contact Number From Details Clicked", contact.getId(), "anonym name");
        Bundle bundle = new Bundle();
        bundle.putString("data_key_1", isCellPhone ? contact.getCellPhone() : contact.getPhone());
        bundle.putString("data_key_2", getString(isCellPhone ? R.string.add_mobile_number : R.string.add_phone_number));
        bundle.putBoolean("extra_contact_edit_phone", true);
        bundle.putBoolean("extra_is_mobile_phone", isCellPhone);
        bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_COMPANY_PHONE));
        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_edit_phone_number", bundle, contactDetailsPresenter, fragmentInteractionCallback);

    }


    /**
     * Same flow as adding, but the stored number is trimmed, so the chosen number must be non-null
     * when this runs.
     */
    @Override
    public void onEditPhoneNumber(boolean isCellPhone) {
        taskFragment.dismiss();
        mixpanelManager.trackMiscIncrement("Edit Contact Number From Details", "# of Edit Contact Number From Details", "First Edit Contact Number From Details Clicked", contact.getId(), "anonym name");
        Bundle bundle = new Bundle();
        bundle.putString("data_key_1", isCellPhone ? contact.getCellPhone().trim() : contact.getPhone().trim());
        bundle.putString("data_key_2", getString(isCellPhone ? R.string.enter_mobile_number : R.string.enter_phone_number));
        bundle.putBoolean("extra_contact_edit_phone", true);
        bundle.putBoolean("extra_is_mobile_phone", isCellPhone);
        bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_COMPANY_PHONE));
        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_edit_phone_number", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * onEditEmailResult takes the edit kind from the result's extra_edited_task;
     * RESULT_EDIT_CONTACT_EMAIL is one of the kinds updateEditedItems saves directly.
     */
    @Override
    public void onAddEmail() {
        taskFragment.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("data_key_1", contact.getEmail());
        bundle.putString("data_key_2", getString(R.string.add_email));
        bundle.putBoolean("extra_contact_edit_email", true);
        bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_CONTACT_EMAIL));
        TransactionUtils.sendActionToActivity("ContactDetailsFragment.action_edit_contact_email", bundle, fragmentInteractionCallback);
    }


    /**
     * Same as onAddEmail except for the editor title.
     */
    @Override
    public void onEditEmail() {
        taskFragment.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("data_key_1", contact.getEmail());
        bundle.putString("data_key_2", getString(R.string.edit_email));
        bundle.putBoolean("extra_contact_edit_email", true);
        bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_CONTACT_EMAIL));
        TransactionUtils.sendActionToActivity("ContactDetailsFragment.action_edit_contact_email", bundle, fragmentInteractionCallback);
    }


    /**
     * Hands the contact's address to AppUtils.sendMail with the host activity.
     */
    @Override
    public void onSendEmail() {
        AppUtils.sendMail(getActivity(), contact.getEmail());
    }

    /**
     * A non-empty suggestion is stored and checked for duplicates before it is offered; the holder
     * becomes visible in onDuplicateEmailsFetched when no contact uses the address.
     */
    @Override
    public void onSuggestedEmailFetched(String email) {
        if (!TextUtils.isEmpty(email)) {
            suggestedEmailLabel.setText(email);
            suggestedEmail = email;
            Map<String, Object> options = new HashMap<>();
            options.put("excludedId", 0);
            options.put("email", email);
            contactDetailsPresenter.fetchDuplicateEmail(contact.getId(), options);
        } else {
            emailSuggestionHolder.setVisibility(View.GONE);
        }
    }

    /**
     * A match hides the suggestion and writes the count of matches into the used-email label;
     * toggleEmailDuplicate decides whether that label shows. No match hides the label and offers
     * the suggestion.
     */
    @Override
    public void onDuplicateEmailsFetched(List<Contact.Out.Data> duplicateEmails) {
        if(!duplicateEmails.isEmpty()){
            isEmailDuplicate = true;
            emailUsedLabel.setText( String.format(getString(R.string.email_duplicate), duplicateEmails.size()));
            emailSuggestionHolder.setVisibility(View.GONE);
        } else {
                emailUsedLabel.setVisibility(View.GONE);
                isEmailDuplicate = false;
                emailSuggestionHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the tab-value requests with the delayed-activities count for this contact.
     */
    void fetchTabsInfo(Contact.Out.Data contact) {
        contactDetailsPresenter.fetchDelayedActivities(contact.getId());
    }


    @Override
    public void toggleActivitiesSpinner(boolean isVisible) {
        spinnerActivities.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleOpportunitiesSpinner(boolean isVisible) {
        spinnerOpportunities.setVisibility(isVisible ? View.VISIBLE : View.GONE);

    }

    @Override
    public void toggleOrdersSpinner(boolean isVisible) {
        spinnerOrders.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleSubscriptionsSpinner(boolean isVisible) {
        spinnerSubscriptions.setVisibility(isVisible ? View.VISIBLE : View.GONE);

    }

    @Override
    public void toggleRelationsSpinner(boolean isVisible) {
        spinnerRelations.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleDocumentsSpinner(boolean isVisible) {
        spinnerDocuments.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * INVISIBLE keeps the button's space, so swapping it for the spinner does not shift the rows
     * below.
     */
    @Override
    public void toggleShowMoreSpinner(boolean isVisible) {
        if (isVisible) {
            spinnerShowMore.setVisibility(View.VISIBLE);
            btnShowMore.setVisibility(View.INVISIBLE);
        } else {
            spinnerShowMore.setVisibility(View.GONE);
            btnShowMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void toggleHistorySpinner(boolean isVisible) {
        spinnerHistory.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The shimmer placeholder replaces the content while loading; hideProgress reverses the swap.
     */
    @Override
    public void showProgress() {
        shimmerContactCard.startShimmer();
        hideShowViews(false);
    }

    @Override
    public void hideProgress() {
        shimmerContactCard.stopShimmer();
        hideShowViews(true);
    }

    /**
     * Dispatches bottom-sheet actions by id. Edit, add and search actions check isUserEditable and
     * delete checks isUserRemovable; the active toggles, visit and copy run without a check, and
     * unknown ids go to the shared task handler with analytics tracking.
     */
    @Override
    public void onTaskItem(BottomAction action) {
        String id = action.getId();
        switch (id) {
            case "task_edit_link":
                if(contact != null && contact.isUserEditable())
                    onEditLink();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_delete_contact":
                if(contact != null && contact.isUserRemovable())
                    onDeleteContact();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_remove, Toast.LENGTH_LONG).show();
                break;
            case "task_set_inactive":
                    onSetAsInactiveContact(false);

                break;
            case "task_set_active":
                    onSetAsInactiveContact(true);

                break;
            case "task_add_phone_number":
                if(contact != null && contact.isUserEditable())
                    onAddPhoneNumber(false);
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_edit_phone_number":
                if(contact != null && contact.isUserEditable())
                    onEditPhoneNumber(false);
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_add_mobile_number":
                if(contact != null && contact.isUserEditable())
                    onAddPhoneNumber(true);
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_edit_mobile_number":
                if(contact != null && contact.isUserEditable())
                    onEditPhoneNumber(true);
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;

            case "task_edit_email":
                if(contact != null && contact.isUserEditable())
                    onEditEmail();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_add_email":
                if(contact != null && contact.isUserEditable())
                    onAddEmail();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_add_linkedin_link":
                if(contact != null && contact.isUserEditable())
                    onAddLinkedin();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            // Visiting opens the stored link through openLinkedinLink, which picks the installed
            // app or a web view.
            case "task_visit_linkedin":
                openLinkedinLink(contact.getLinkedin());
                break;
            case "task_search_linkedin":
                if(contact != null && contact.isUserEditable())
                    searchLinkedin();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_copy_linkedin":
                AndroidUtils.copyToClipboard(getContext(), getString(R.string.linkedin), contact.getLinkedin());
                break;
            default:
                mixpanelManager.onTrackCommonTaskItem(getString(R.string.task_origin_contact), action, contact.getId(), "anonym name");
                TaskDialogHelper.onCommonTaskItem(getContext(), action);
                break;
        }
    }

    /**
     * Creation items need an active contact; document upload does not. Unmatched types are
     * ignored.
     */
    @Override
    public void onFabItemClick(FabItemClick item) {
        // Fab item types: 1 activity, 2 appointment, 3 opportunity, 4 order, 7 document, 10 todo, 11 phone call
        switch (item.getType()) {
            case 2:
                if(contact.isActive())
                    onAppointment(contact);
                else
                    Toast.makeText(getContext(), getString(R.string.not_available_for_inactive_contacts), Toast.LENGTH_LONG).show();
                break;

            case 3:
                if(contact.isActive())
                    onOpportunity(contact);
                else
                    Toast.makeText(getContext(), getString(R.string.not_available_for_inactive_contacts), Toast.LENGTH_LONG).show();
                break;

            case 4:
                if(contact.isActive())
                    onOrder(contact);
                else
                    Toast.makeText(getContext(), getString(R.string.not_available_for_inactive_contacts), Toast.LENGTH_LONG).show();
                break;

            case 1:
                if(contact.isActive())
                    onActivity(contact);
                else
                    Toast.makeText(getContext(), getString(R.string.not_available_for_inactive_contacts), Toast.LENGTH_LONG).show();
                break;

            // Upload is allowed for inactive contacts too, matching the always-enabled upload item
            // in populateFabItems.
            case 7:
                onUploadDocument();
                break;
            case 10:
                if(contact.isActive())
                    createTodo(ToDoActivityType.TODO);
                else
                    Toast.makeText(getContext(), R.string.not_available_for_inactive_companies, Toast.LENGTH_LONG).show();
                break;
            case 11:
                if(contact.isActive())
                    createTodo(ToDoActivityType.PHONECALL);
                else
                    Toast.makeText(getContext(), R.string.not_available_for_inactive_companies, Toast.LENGTH_LONG).show();
                break;

        }
    }

    /**
     * Hides the rows whose feature is off; the same flags steer which value each tab callback
     * requests next.
     */
    private void initTabs() {

        if (!featuresHelper.hasShowOrders()) {
            rowOrders.setVisibility(View.GONE);
            rowOpportunities.setVisibility(View.GONE);
        }

        if (!featuresHelper.hasShowSubscriptions())
            subscriptionsRow.setVisibility(View.GONE);

        if (!featuresHelper.hasCompanyRelations())
            relationsRow.setVisibility(View.GONE);

        if (!featuresHelper.hasShowDocuments() && !featuresHelper.hasShowEsigns())
            documentsRow.setVisibility(View.GONE);

        // The same flag also drops the activity item from the FAB.
        if (featuresHelper.shouldRemoveActivities())
            rowActivities.setVisibility(View.GONE);
    }

    /**
     * Reads required and active states by field key from the feature settings and prefixes
     * required labels with the coloured asterisk. Of these flags only the "LinkedIn" active flag
     * changes visibility: of the link button, its row and the social header.
     */
    private void resolveRequiredStandardFields() {
        isLinkedInRequired = featuresHelper.isContactFieldRequired("LinkedIn");
        isLinkedInActive = featuresHelper.isContactFieldActive("LinkedIn");
        isEmailRequired = featuresHelper.isContactFieldRequired("Email");
        isFirstNameRequired = featuresHelper.isContactFieldRequired("FirstName");
        isPhoneRequired = featuresHelper.isContactFieldRequired("Phone");
        isTitleRequired = featuresHelper.isContactFieldRequired("Title");
        isLastNameRequired = featuresHelper.isContactFieldRequired("LastName");
        isMobilePhoneRequired = featuresHelper.isContactFieldRequired("Cellphone");
        isCompanyRequired = featuresHelper.isContactFieldRequired("Client");
        isNotesRequired = featuresHelper.isContactFieldRequired("Notes");

        linkedLabel.setText(isLinkedInRequired ? createRequiredText(getString(R.string.linkedin)) : getString(R.string.linkedin));
        emailLabel.setText(isEmailRequired ? createRequiredText(getString(R.string.email)) : getString(R.string.email));
        firstNameLabel.setText(isFirstNameRequired ? createRequiredText(getString(R.string.first_name)) : getString(R.string.first_name));
        phoneLabel.setText(isPhoneRequired ? createRequiredText(getString(R.string.phone)) : getString(R.string.phone));
        titleLabel.setText(isTitleRequired ? createRequiredText(getString(R.string.title)) : getString(R.string.title));
        lastNameLabel.setText(isLastNameRequired ? createRequiredText(getString(R.string.last_name)) : getString(R.string.last_name));
        mobilePhoneLabel.setText(isMobilePhoneRequired ? createRequiredText(getString(R.string.mobile_phone)) : getString(R.string.mobile_phone));
        companyLabel.setText(isCompanyRequired ? createRequiredText(getString(R.string.company)) : getString(R.string.company));
        notesLabel.setText(isNotesRequired ? createRequiredText(getString(R.string.notes)) : getString(R.string.notes));
        btnLink.setVisibility(isLinkedInActive ? View.VISIBLE : View.GONE);
        linkedinHolder.setVisibility(isLinkedInActive ? View.VISIBLE : View.GONE);
        socialMediaHeader.setVisibility(!isLinkedInActive ? View.GONE : View.VISIBLE);
    }

  /**
   * Fills the expanded fields from contact; empty values skip the setter so the layout's default
   * text stays. Phones are shown in national format, and campaigns and opt-ins as first entry plus
   * the count of the others.
   */
  private void populateStandardFields() {

    if (!TextUtils.isEmpty(contact.getFirstName())) etFirstName.setText(contact.getFirstName());
    if (!TextUtils.isEmpty(contact.getLastName())) etLastName.setText(contact.getLastName());
    if (!TextUtils.isEmpty(contact.getTitle())) etTitle.setText(contact.getTitle());
    activeSwitch.setChecked(contact.isActive());
    if (contact.getClient() != null) companyContent.setText(contact.getClient().getName());

    if (!TextUtils.isEmpty(contact.getEmail())) etEmail.setText(contact.getEmail());
    if (!TextUtils.isEmpty(contact.getCellPhone())) etMobilePhone.setText(PhoneHelper.getFormattedNationalPhoneNumber(getContext(), contact.getCellPhone()));
    if (!TextUtils.isEmpty(contact.getPhone())) etPhone.setText(PhoneHelper.getFormattedNationalPhoneNumber(getContext(), contact.getPhone()));
    if (!TextUtils.isEmpty(contact.getNotes())) notesValue.setText(contact.getNotes());
    // E.g. three campaigns whose first is named "Spring" show "Spring + 2".
    if (contact.getProjects() != null && !contact.getProjects().isEmpty()) {
      if (contact.getProjects().size() > 1) {
        // "<first name> + <number of others>"
        campaignContent.setText(contact.getProjects().get(0).getName()
            .concat(" ".concat("+ ").concat(String.valueOf(contact.getProjects().size() - 1))));
      } else {
        campaignContent.setText(contact.getProjects().get(0).getName());
      }
    }
    if (contact.getOptInList() != null && !contact.getOptInList().isEmpty()) {
      if (contact.getOptInList().size() > 1) {
        optInContent.setText(contact.getOptInList().get(0).getTitle()
            .concat(" ".concat("+ ").concat(String.valueOf(contact.getOptInList().size() - 1))));
      } else {
        optInContent.setText(contact.getOptInList().get(0).getTitle());
      }
    }
    if (!TextUtils.isEmpty(contact.getLinkedin())) etLinkedin.setText(contact.getLinkedin());
  }


  /**
   * Prefixes "* " and colours only the first character (span 0 to 1), e.g. "Email" becomes "*
   * Email" with a coloured asterisk.
   */
  private SpannableString createRequiredText(String string) {
    string = "* " + string;
    SpannableString spanString = new SpannableString(string);
    spanString.setSpan(new ForegroundColorSpan(0xffff0000), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spanString;
  }

  /**
   * Each of these inputs gets a Done action, which the editor listeners in setListeners treat as
   * save. setRawInputType changes the keyboard type without other state changes, and
   * setHorizontallyScrolling(false) lets the header name wrap.
   */
  private void modifyInputFields() {
    etContactName.setHorizontallyScrolling(false);
    etContactName.setImeOptions(EditorInfo.IME_ACTION_DONE);
    etContactName.setRawInputType(InputType.TYPE_CLASS_TEXT);
    Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "fonts/Inter-Bold.ttf");
    etContactName.setTypeface(tf);

    etLinkedin.setImeOptions(EditorInfo.IME_ACTION_DONE);
    etLinkedin.setRawInputType(InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);

    etEmail.setImeOptions(EditorInfo.IME_ACTION_DONE);
    etEmail.setRawInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

    etPhone.setImeOptions(EditorInfo.IME_ACTION_DONE);
    etPhone.setRawInputType(InputType.TYPE_CLASS_PHONE);

    etMobilePhone.setImeOptions(EditorInfo.IME_ACTION_DONE);
    etMobilePhone.setRawInputType(InputType.TYPE_CLASS_PHONE);

    etFirstName.setImeOptions(EditorInfo.IME_ACTION_DONE);
    etFirstName.setRawInputType(InputType.TYPE_CLASS_TEXT);

    etLastName.setImeOptions(EditorInfo.IME_ACTION_DONE);
    etLastName.setRawInputType(InputType.TYPE_CLASS_TEXT);

    etTitle.setImeOptions(EditorInfo.IME_ACTION_DONE);
    etTitle.setRawInputType(InputType.TYPE_CLASS_TEXT);
  }

  /**
   * Requests a Gravatar image for the email hash as a bitmap; the 404 default turns a missing
   * avatar into a load failure, which hides the avatar view.
   */
  private void loadAvatar(String email) {
    final RequestOptions options = new RequestOptions()
        .fitCenter()
        .diskCacheStrategy(DiskCacheStrategy.ALL);

    // The address is hashed by Utils.getEmailHash before being placed in the request path.
    String url = "https://www.gravatar.com/avatar/" + Utils.getEmailHash(email);
    url += String.format(AppUtils.getDefaultLocaleString(), "?size=%dx%d", Utils.dpToPx(50), Utils.dpToPx(50));
    url += "&d=404";

    // submit() loads without a view target, so the listener does the displaying itself.
    Glide.with(this)
        .asBitmap()
        .load(url)
        .apply(options)
        .listener(new RequestListener<Bitmap>() {
          @Override
          public boolean onLoadFailed(GlideException e, Object model, Target<android.graphics.Bitmap> target, boolean isFirstResource) {
            onAvatarError();
            return false;
          }

          @Override
          public boolean onResourceReady(final android.graphics.Bitmap resource, Object model, Target<android.graphics.Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            // The bitmap is shown on the UI thread; returning true tells Glide the result was
            // handled.
            if (getActivity() != null) getActivity().runOnUiThread(() -> onAvatarSuccess(resource));
            return true;
          }
        }).submit();
  }

  /**
   * Rebuilds the FAB list: appointment first, to-do and phone call when the feature is on,
   * activity unless removed, then opportunity, order and document upload. canCreateItem enables
   * each item except upload.
   */
  private void populateFabItems(boolean canCreateItem) {
    List<FabItem> itemList = new ArrayList<>();

    itemList.add(new FabItem(2, getString(R.string.appointment), R.string.fa_calendar, R.color.Filter_highlight_100, canCreateItem));

    if (featuresHelper.hasToDo()) {
      itemList.add(new FabItem(10, getString(R.string.todo), R.string.fa_check, R.color.Success_main_100, canCreateItem));
      itemList.add(new FabItem(11, getString(R.string.phone_call), R.string.fa_phone, R.color.Success_main_100, canCreateItem));
    }
    if (!featuresHelper.shouldRemoveActivities()) {
      FabItem item = new FabItem(1, getString(R.string.activity), R.string.up_activity_list, R.color.Filter_highlight_100, canCreateItem);
      item.setAltFont(true);
      itemList.add(item);
    }

    FabItem item = new FabItem(3, getString(R.string.opportunity), R.string.up_opportunity, R.color.Primary_main_100, canCreateItem);
    item.setAltFont(true);
    itemList.add(item);
    itemList.add(new FabItem(4, getString(R.string.order), R.string.fa_dollar, R.color.Success_main_100, canCreateItem));
    // Document upload is passed true, so it stays enabled for inactive contacts.
    itemList.add(new FabItem(7, getString(R.string.upload_document), R.string.fa_file, R.color.Filter_highlight_100, true));

    // The click callback is registered again with every rebuild of the list.
    fabView.bind(itemList);
    fabView.addOnFabItemClickCallback(this);
  }

  /**
   * Returns whether a tab value is displayable: false for empty text or "-1", true otherwise.
   */
  private boolean toggleInfoRow(View view, String value) {
    if (TextUtils.isEmpty(value) || value.equalsIgnoreCase("-1")) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Counts the view in analytics and asks the host to show this contact's subscriptions.
   */
  private void onSubscriptionsRowClicked() {
    mixpanelManager.trackMiscIncrement("View Contact Subscriptions", "# of View Contact Subscriptions", "First View Contact Subscriptions Clicked", contact.getId(), "anonym name");
    Bundle extras = new Bundle();
    extras.putInt("extra_entity_id", contactId);
    if (contact != null) {
      extras.putInt("extra_entity_id", contact.getId());
      extras.putString("extra_name", contact.getName());
    }
    TransactionUtils.sendActionToActivityAndClearDisposable("action_show_contact_subscriptions", extras, contactDetailsPresenter, fragmentInteractionCallback);
  }

  /**
   * icon is null for the total score, which has no icon.
   */
  private void setScore(int score, TextView contactScore, TextView icon) {
    contactScore.setSelected(score > 0);
    contactScore.setText(score + (score > 0 ? "p" : ""));

    if (icon != null) {
      icon.setSelected(score > 0);
    }
  }

  /**
   * The button's selected state is the expanded flag; toggling it flips the standard fields.
   */
  private void toggleShowMore() {
    btnShowMore.setSelected(!btnShowMore.isSelected());
    setShowMoreLabel(btnShowMore.isSelected());
  }

  /**
   * Expanding shows the standard field holder with the show-less text; collapsing hides it and
   * asks the button's parent to give the button focus.
   */
  private void setShowMoreLabel(boolean open) {
    if (open) {
      btnShowMore.setText(R.string.show_less);
      standardFieldsHolder.setVisibility(View.VISIBLE);
    } else {
      btnShowMore.setText(R.string.show_more);
      standardFieldsHolder.setVisibility(View.GONE);
      btnShowMore.getParent().requestChildFocus(btnShowMore, btnShowMore);
    }
  }

  /**
   * For read-only contacts the holders and labels get the disabled style, icons become locks, and
   * taps on pickers, switch, custom holder and company card show the no-permission toast.
   */
  private void disableEditingIfNoPermission() {
    if (!contact.isUserEditable()) {
      /////// HOLDERS //////
      List<View> disabledHolders = Arrays.asList(firstNameHolder, lastNameHolder, titleHolder, campaignHolder, categoryHolder, notesHolder, selectCompanyHolder, emailHolder, mobilePhoneHolder, phoneHolder, linkedinHolder, activeHolder, optInHolder);
      DisabledLayoutHelper.setDisabledHolders(getContext(), disabledHolders, editPermissionsListener);

      ///// LABELS, ICON /////
      DisabledLayoutHelper.setDisabledLabels(getContext(), standardFieldsLabels);
      DisabledLayoutHelper.setLockIcons(getContext(), standardFieldsRightIcons);

      /////// FIELDS //////////
      mobileFlagPicker.setOnClickListener(editPermissionsListener);
      phoneFlagPicker.setOnClickListener(editPermissionsListener);
      activeSwitch.setOnClickListener(editPermissionsListener);
      // Disabled so the switch cannot be toggled by the user.
      activeSwitch.setEnabled(false);
      customFieldHolder.setOnClickListener(editPermissionsListener);
      companyView.setOnClickListener(editPermissionsListener);
    }
  }

  /**
   * Counts the view and asks the host to open the company screen for the given id.
   */
  private void openCompany(int companyId) {
    mixpanelManager.trackMiscIncrement("View Contact Company", "# of View Contact Company", "First View Contact Company Clicked", contact.getId(), "anonym name");
    Bundle extras = new Bundle();
    extras.putInt("extra_company_id", companyId);
    TransactionUtils.sendActionToActivity("ContactDetailsFragment.action_open_company", getClass().getSimpleName(), extras, fragmentInteractionCallback);
  }

  /**
   * The menu offers opening the link only when the contact has a non-empty one.
   */
  private void onLinkedinTaskMenu() {
    boolean openLinkedin = false;
    if (contact != null)
      openLinkedin = !TextUtils.isEmpty(contact.getLinkedin());
    taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.linkedin(getContext(), openLinkedin), this);
    taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
  }

  /**
   * Selected state marks buttons whose value exists, and the link button is always selected. The
   * phone, mobile, mail, company and row lambdas capture the contact passed in, which is why
   * onContactUpdated calls this again.
   */
  private void handleContactLinks(Contact.Out.Data contact) {
    btnPhone.setSelected(!TextUtils.isEmpty(contact.getPhone()));

    btnPhone.setOnClickListener(v -> {
      onPhoneTaskMenu(contact);
    });

    btnMobile.setSelected(!TextUtils.isEmpty(contact.getCellPhone()));

    btnMobile.setOnClickListener(v -> {
      onCellPhoneTaskMenu(contact);
    });

    btnMail.setSelected(!TextUtils.isEmpty(contact.getEmail()));
    // Selected regardless of a stored link, so the link menu is always reachable.
    btnLink.setSelected(true);

    btnLink.setOnClickListener(v -> {
      onLinkedinTaskMenu();
    });

    btnMail.setOnClickListener(v -> {
      onMailTaskMenu(contact);
    });

    companyView.setOnClickListener(v -> {
      openCompany(contact.getClient().getId());
    });

    btnShowMore.setOnClickListener(v -> {
      toggleShowMore();
    });

    rowActivities.setOnClickListener(v -> {
      mixpanelManager.trackMiscIncrement("View Contact Activities", "# of View Contact Activities", "First View Contact Activities Clicked", contact.getId(), "anonym name");
      Bundle extras = new Bundle();
      extras.putParcelable("extra_contact", Parcels.wrap(contact));
      TransactionUtils.sendActionToActivity("ContactDetailsFragment.action_open_activity_appointment", getClass().getSimpleName(), extras, fragmentInteractionCallback);
    });

    rowOpportunities.setOnClickListener(v -> {
      mixpanelManager.trackMiscIncrement("View Contact Opportunities", "# of View Contact Opportunities", "First View Contact Opportunities Clicked", contact.getId(), "anonym name");
      Bundle extras = new Bundle();
      extras.putParcelable("extra_contact", Parcels.wrap(contact));
      TransactionUtils.sendActionToActivity("ContactDetailsFragment.action_open_opportunity_company", getClass().getSimpleName(), extras, fragmentInteractionCallback);
    });

    rowOrdersClickable.setOnClickListener(v -> {
      mixpanelManager.trackMiscIncrement("View Contact Orders", "# of View Contact Orders", "First View Contact Orders Clicked", contact.getId(), "anonym name");
      Bundle extras = new Bundle();
      extras.putParcelable("extra_contact", Parcels.wrap(contact));
      TransactionUtils.sendActionToActivity("ContactDetailsFragment.action_open_order_company", getClass().getSimpleName(), extras, fragmentInteractionCallback);
    });

    subscriptionsRowClickable.setOnClickListener(v -> onSubscriptionsRowClicked());
  }

  private void onMailTaskMenu(Contact.Out.Data contact) {
    taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.emailOptions(getContext(), contact.getEmail()), this);
    taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
  }

  private void onCellPhoneTaskMenu(Contact.Out.Data contact) {
    taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.mobilePhoneOptions(getContext(), contact.getName(), contact.getCellPhone()), this);
    taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
  }

  private void onPhoneTaskMenu(Contact.Out.Data contact) {
    taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.phoneOptions(getContext(), contact.getName(), contact.getPhone()), this);
    taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
  }

  /**
   * The same bitmap fills the round avatar and, blurred, the header image.
   */
  private void onAvatarSuccess(Bitmap bitmap) {
    avatar.setImageBitmap(bitmap);
    avatar.setVisibility(View.VISIBLE);

    Bitmap blurredBitmap = BlurBuilder.blur(getActivity(), bitmap);
    headerImage.setImageBitmap(blurredBitmap);
  }

  // Whether any user in the list has the given name (case-insensitive)
  private boolean isUserSame(String currentUserName, List<User> contactUserList) {
    // Compares names case-insensitively and stops at the first match; an empty list returns false.
    for (int i = 0; i < contactUserList.size(); i++) {
      if (currentUserName.equalsIgnoreCase(contactUserList.get(i).getName())) {
        return true;
      }
    }
    return false;
  }

    /**
     * Wires the timeline callbacks, the more-actions button and the inline editors. Each editor
     * has a Done handler and a focus-loss handler, both saving a changed, non-empty value;
     * isScrollLostFromDone keeps the pair from saving twice.
     */
    private void setListeners() {
        eventsTimelineView.getEventsAdapter().getBinder().setEventsTimelineCallback(new EventsTimelineCallback() {
            @Override
            public void onContactClick(int clickedContactId, EventModel.Data data) {
                // Rights check used by the timeline handlers: missing rights deny; ALL or YES
                // allow; OWN allows only when the signed-in user's name is among the event's
                // users. Any other rights text, or OWN on an event without users, does nothing.
                if (self == null || self.getCreateRights() == null || TextUtils.isEmpty(self.getCreateRights().getContactRights())) {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                } else if (self.getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_contact_event_clicked", clickedContactId, contactDetailsPresenter, fragmentInteractionCallback);
                } else if (self.getCreateRights().getContactRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    if (data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_contact_event_clicked", clickedContactId, contactDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onVisitClick(EventModel.Data data) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data_key_1", Parcels.wrap(data.getVisit()));
                TransactionUtils.sendActionToActivityAndClearDisposable("action_visit_event_clicked", bundle, contactDetailsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onNewsClicked(String newsUrl) {

            }

            // Lead, form, social and video events show the cannot-open toast.
            @Override
            public void onLeadClicked() {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            // Same rights pattern as contacts, using the opportunity rights and opening the
            // opportunity details.
            @Override
            public void onOpportunityClick(Opportunity.In opportunity, EventModel.Data data) {
                if (self == null || self.getCreateRights() == null || TextUtils.isEmpty(self.getCreateRights().getOpportunityRights())) {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                } else if (self.getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_opportunity_id", opportunity.getId());
                    TransactionUtils.sendActionToActivity("action_opportunity_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
                } else if (self.getCreateRights().getOpportunityRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    if (data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_opportunity_id", opportunity.getId());
                            TransactionUtils.sendActionToActivity("action_opportunity_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onOrderClick(Order.Out.Data order, EventModel.Data data) {
                if (self == null || self.getCreateRights() == null || TextUtils.isEmpty(self.getCreateRights().getOrderRights())) {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                } else if (self.getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_order_id", order.getId());
                    TransactionUtils.sendActionToActivity("action_order_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
                } else if (self.getCreateRights().getOrderRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    if (data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_order_id", order.getId());
                            TransactionUtils.sendActionToActivity("action_order_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }

                    }
                }
            }

            @Override
            public void onEmailClick(int emailId) {
                Bundle bundle = new Bundle();
                bundle.putInt("extra_email_id", emailId);
                bundle.putBoolean("extra_is_email_from_events", true);
                TransactionUtils.sendActionToActivityAndClearDisposable("action_email_event_clicked", bundle, contactDetailsPresenter, fragmentInteractionCallback);
            }

            @Override
            public void onSignalPinClicked(int eventId, int position) {

            }

            @Override
            public void onAppointmentClick(Appointment.Out.Data appointment, EventModel.Data data) {
                if (self == null || self.getCreateRights() == null || TextUtils.isEmpty(self.getCreateRights().getAppointmentRights())) {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                } else if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_appointment_id", appointment.getId());
                    bundle.putBoolean("extra_is_single_appointment", true);
                    TransactionUtils.sendActionToActivity("action_appointment_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
                } else if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    if (data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_appointment_id", appointment.getId());
                            bundle.putBoolean("extra_is_single_appointment", true);
                            TransactionUtils.sendActionToActivity("action_appointment_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onActivityClick(com.zalderen.data.model.activity.Activity.Out.Data activity, EventModel.Data data) {
                if (self == null || self.getCreateRights() == null || TextUtils.isEmpty(self.getCreateRights().getActivityRights())) {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                } else if (self.getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_activity_id", activity.getId());
                    bundle.putBoolean("extra_is_single_activity", true);
                    TransactionUtils.sendActionToActivity("action_activity_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
                } else if (self.getCreateRights().getActivityRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    if (data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_activity_id", activity.getId());
                            bundle.putBoolean("extra_is_single_activity", true);
                            TransactionUtils.sendActionToActivity("action_activity_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onCommentClicked(String comment, int id) {
                //Do nothing here
            }

            @Override
            public void onAgreementClicked(EventModel.Data data) {
                if (self == null || self.getCreateRights() == null || TextUtils.isEmpty(self.getCreateRights().getAgreementRights())) {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                } else if (self.getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("extra_is_company", false);
                    // Opens the subscriptions of the first contact on the event, not of this
                    // screen's contact; an event without contacts opens nothing.
                    if (data.getContacts() != null && !data.getContacts().isEmpty()) {
                        bundle.putInt("extra_entity_id", data.getContacts().get(0).getId());
                        bundle.putString("extra_name", data.getContacts().get(0).getName());
                        TransactionUtils.sendActionToActivityAndClearDisposable("action_show_contact_subscriptions", bundle, contactDetailsPresenter, fragmentInteractionCallback);
                    }
                } else if (self.getCreateRights().getAgreementRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    if (data.getUsers() != null && !data.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), data.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("extra_is_company", false);
                            if (data.getContacts() != null && !data.getContacts().isEmpty()) {
                                bundle.putInt("extra_entity_id", data.getContacts().get(0).getId());
                                bundle.putString("extra_name", data.getContacts().get(0).getName());
                                TransactionUtils.sendActionToActivityAndClearDisposable("action_show_contact_subscriptions", bundle, contactDetailsPresenter, fragmentInteractionCallback);
                            }
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFormClick(EventModel.Data data) {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onLoadMoreEvents(int offset) {
                //Do nothing here
            }

            // The esign object is wrapped under the activity-id key, marked as a single esign.
            @Override
            public void onEsignClick(Esign esign) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra_activity_id", Parcels.wrap(esign));
                bundle.putBoolean("extra_is_single_esign", true);
                TransactionUtils.sendActionToActivity("action_esign_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
            }

            @Override
            public void onSocialEventClick(SocialEvent socialEvent) {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onVideoClicked() {
                Toast.makeText(getContext(), R.string.cannot_open, Toast.LENGTH_LONG).show();
            }
        });

        // Activity rows open their details without a rights check; appointment rows use the
        // appointment rights pattern, comparing against the appointment's own users.
        appointmentsTimelineView.getAdapter().setActivityAdapterCallback(new ActivitiesTimelineRecyclerAdapter.ActivityAdapterCallback() {
            @Override
            public void onActivityClick(com.zalderen.data.model.activity.Activity.Out.Data activity) {
                Bundle bundle = new Bundle();
                bundle.putInt("extra_activity_id", activity.getId());
                bundle.putBoolean("extra_is_single_activity", true);
                TransactionUtils.sendActionToActivity("action_activity_details", this.getClass().getSimpleName(), bundle, fragmentInteractionCallback);
            }

            @Override
            public void onAppointmentClick(com.zalderen.data.model.activity.Activity.Out.Data appointment) {
                if (self == null || self.getCreateRights() == null || TextUtils.isEmpty(self.getCreateRights().getAppointmentRights())) {
                    Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                } else if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.ALL.toString()) || self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.YES.toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_appointment_id", appointment.getId());
                    bundle.putBoolean("extra_is_single_appointment", true);
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_appointment_event_clicked", bundle, contactDetailsPresenter, fragmentInteractionCallback);
                } else if (self.getCreateRights().getAppointmentRights().equalsIgnoreCase(CreateRightsEnum.OWN.toString())) {
                    if (appointment.getUsers() != null && !appointment.getUsers().isEmpty()) {
                        if (isUserSame(self.getName(), appointment.getUsers())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_appointment_id", appointment.getId());
                            bundle.putBoolean("extra_is_single_appointment", true);
                            TransactionUtils.sendActionToActivityAndClearDisposable("action_appointment_event_clicked", bundle, contactDetailsPresenter, fragmentInteractionCallback);
                        } else {
                            Toast.makeText(getContext(), R.string.sorry_no_permission, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        //set listener for more actions
        actionMore.setOnClickListener(v -> {
            // The menu is built from the contact's name and active state at the moment of the tap.
            taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.moreActions(getContext(), contact.getName(), contact.isActive()), ContactDetailsFragment.this);
            taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
        });

        //EtName OnActionListener and OnFocusChange Listener
        etContactName.setOnEditorActionListener((v, actionId, event) -> {
            // Done on the header name saves through updateCompanyName when the text is non-empty
            // and differs from the stored name; the comparison ignores case, so a change of letter
            // case alone is not saved.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etContactName.clearFocus();
                if (!etContactName.getText().toString().equalsIgnoreCase(contact.getName()) && !etContactName.getText().toString().isEmpty()) {
                    updateCompanyName();
                }
                handled = true;
            }
            // Reset after every action, including ones other than Done.
            isScrollLostFromDone = false;
            return handled;
        });

        etContactName.setOnFocusChangeListener((v, hasFocus) -> {
            // Focus loss outside a Done action, e.g. when onScrollChanged clears focus, saves the
            // same way.
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etContactName);
                if (!etContactName.getText().toString().equalsIgnoreCase(contact.getName()) && !etContactName.getText().toString().isEmpty()) {
                    updateCompanyName();
                }
            }
        });

        //Linkedin OnActionListener and OnFocusChange Listener
        etLinkedin.setOnEditorActionListener((v, actionId, event) -> {
            // Marks the edit as RESULT_LINKEDIN_UPDATE before saving a changed, non-empty link.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // checkIfWebPattern only toggles the stripe; it does not stop the save below.
                checkIfWebPattern(etLinkedin, linkedinBackgroundView);
                isScrollLostFromDone = true;
                etLinkedin.clearFocus();
                if (!etLinkedin.getText().toString().equalsIgnoreCase(contact.getLinkedin()) && !etLinkedin.getText().toString().isEmpty()) {
                    editedTaskResult = EditedTaskResult.RESULT_LINKEDIN_UPDATE;
                    contactIn = new Contact.In(contact);
                    contactIn.setLinkedin(etLinkedin.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                }
                Utils.hideKeyboard(getContext(), etLinkedin);
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etLinkedin.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etLinkedin);
                if (!etLinkedin.getText().toString().equalsIgnoreCase(contact.getLinkedin()) && !etLinkedin.getText().toString().isEmpty()) {
                    editedTaskResult = EditedTaskResult.RESULT_LINKEDIN_UPDATE;
                    contactIn = new Contact.In(contact);
                    contactIn.setLinkedin(etLinkedin.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                }
            }
        });

        //Email OnActionListener and OnFocusChange Listener
        etEmail.setOnEditorActionListener((v, actionId, event) -> {
            // As with the link, the pattern check only sets the stripe; after a possible save the
            // used-email label is re-evaluated.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkIfEmailPattern(etEmail, emailBackgroundView);
                isScrollLostFromDone = true;
                etEmail.clearFocus();
                if (!etEmail.getText().toString().equalsIgnoreCase(contact.getEmail()) && !etEmail.getText().toString().isEmpty()) {
                    contactIn = new Contact.In(contact);
                    contactIn.setEmail(etEmail.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                }
                Utils.hideKeyboard(getContext(), etEmail);
                toggleEmailDuplicate();
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etEmail.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etEmail);
                if (!etEmail.getText().toString().equalsIgnoreCase(contact.getEmail()) && !etEmail.getText().toString().isEmpty()) {
                    contactIn = new Contact.In(contact);
                    contactIn.setEmail(etEmail.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                }
            }
        });

        //Phone OnActionListener and OnFocusChange Listener
        etPhone.setOnEditorActionListener((v, actionId, event) -> {
            // Saving goes through updatePhone, which also clears focus; the flag stops the focus
            // listener from running updatePhone a second time.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                updatePhone(phoneFlagPicker, etPhone, false);
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                updatePhone(phoneFlagPicker, etPhone, false);
            }
        });

        //First name OnActionListener and OnFocusChange Listener
        etFirstName.setOnEditorActionListener((v, actionId, event) -> {
            // Name edits pass true as the second updateContact argument, where most other fields
            // pass false.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etFirstName.clearFocus();
                if (!etFirstName.getText().toString().equalsIgnoreCase(contact.getFirstName()) && !etFirstName.getText().toString().isEmpty()) {
                    contactIn = new Contact.In(contact);
                    contactIn.setFirstName(etFirstName.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), true, contactIn);
                }
                Utils.hideKeyboard(getContext(), etFirstName);
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etFirstName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etFirstName);
                if (!etFirstName.getText().toString().equalsIgnoreCase(contact.getFirstName()) && !etFirstName.getText().toString().isEmpty()) {
                    contactIn = new Contact.In(contact);
                    contactIn.setFirstName(etFirstName.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), true, contactIn);
                }
            }
        });

        //Last name OnActionListener and OnFocusChange Listener
        etLastName.setOnEditorActionListener((v, actionId, event) -> {
            // Besides saving, Done on the last name requests an email suggestion when the contact
            // has a company.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etLastName.clearFocus();
                if (!etLastName.getText().toString().equalsIgnoreCase(contact.getLastName()) && !etLastName.getText().toString().isEmpty()) {
                    contactIn = new Contact.In(contact);
                    contactIn.setLastName(etLastName.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), true, contactIn);
                }
                Utils.hideKeyboard(getContext(), etLastName);

                // The suggestion is requested whether or not the name was saved.
                if (contact.getClient() != null) {
                    fetchEmailSuggestion(contact.getClient().getId());
                }


                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etLastName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etLastName);
                if (!etLastName.getText().toString().equalsIgnoreCase(contact.getLastName()) && !etLastName.getText().toString().isEmpty()) {
                    contactIn = new Contact.In(contact);
                    contactIn.setLastName(etLastName.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), true, contactIn);
                }
            }
        });

        //title OnActionListener and OnFocusChange Listener
        etTitle.setOnEditorActionListener((v, actionId, event) -> {
            // Title edits follow the same Done and focus-loss pattern and pass false to
            // updateContact.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                etTitle.clearFocus();
                if (!etTitle.getText().toString().equalsIgnoreCase(contact.getTitle()) && !etTitle.getText().toString().isEmpty()) {
                    contactIn = new Contact.In(contact);
                    contactIn.setTitle(etTitle.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                }
                Utils.hideKeyboard(getContext(), etTitle);
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etTitle.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                Utils.hideKeyboard(getContext(), etTitle);
                if (!etTitle.getText().toString().equalsIgnoreCase(contact.getTitle()) && !etTitle.getText().toString().isEmpty()) {
                    contactIn = new Contact.In(contact);
                    contactIn.setTitle(etTitle.getText().toString());
                    contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                }
            }
        });

        //Mobile OnActionListener and OnFocusChange Listener
        etMobilePhone.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isScrollLostFromDone = true;
                updatePhone(mobileFlagPicker, etMobilePhone, true);
                handled = true;
            }
            isScrollLostFromDone = false;
            return handled;
        });

        etMobilePhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !isScrollLostFromDone) {
                updatePhone(mobileFlagPicker, etMobilePhone, true);
            }
        });

        //Scroll automatically when touched
        etFirstName.setOnTouchListener((v, event) -> {
            // Returning false lets the EditText still handle the touch and take focus; the scroll
            // only brings it into view first.
            Utils.scrollToView(scrollView, etFirstName);
            return false;
        });

        etLastName.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etLastName);
            return false;
        });

        etTitle.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etTitle);
            return false;
        });

        etEmail.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etEmail);
            return false;
        });

        etMobilePhone.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etMobilePhone);
            return false;
        });

        etPhone.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etPhone);
            return false;
        });

        etLinkedin.setOnTouchListener((v, event) -> {
            Utils.scrollToView(scrollView, etLinkedin);
            return false;
        });

        // The listener ignores programmatic changes such as setChecked in populateStandardFields.
        activeSwitch.setOnCheckedChangeListener(getOnActiveSwitchCheckedChangeListener());

        // Tapping anywhere on a row focuses its input with the cursor at the end and opens the
        // keyboard.
        firstNameHolder.setOnClickListener(v -> {
            etFirstName.setSelection(etFirstName.getText().length());
            etFirstName.requestFocus();
            Utils.showKeyboard(getContext(), etFirstName);
        });
        lastNameHolder.setOnClickListener(v -> {
            etLastName.setSelection(etLastName.getText().length());
            etLastName.requestFocus();
            Utils.showKeyboard(getContext(), etLastName);
        });
        titleHolder.setOnClickListener(v -> {
            etTitle.setSelection(etTitle.getText().length());
            etTitle.requestFocus();
            Utils.showKeyboard(getContext(), etTitle);
        });
        emailHolder.setOnClickListener(v -> {
            etEmail.setSelection(etEmail.getText().length());
            etEmail.requestFocus();
            Utils.showKeyboard(getContext(), etEmail);
        });
        mobilePhoneHolder.setOnClickListener(v -> {
            etMobilePhone.setSelection(etMobilePhone.getText().length());
            etMobilePhone.requestFocus();
            Utils.showKeyboard(getContext(), etMobilePhone);
        });
        phoneHolder.setOnClickListener(v -> {
            etPhone.setSelection(etPhone.getText().length());
            etPhone.requestFocus();
            Utils.showKeyboard(getContext(), etPhone);
        });
        linkedinHolder.setOnClickListener(v -> {
            etLinkedin.setSelection(etLinkedin.getText().length());
            etLinkedin.requestFocus();
            Utils.showKeyboard(getContext(), etLinkedin);
        });
    }
	// endregion

	// region ================= UI =================


	private void updatePhone(BasePhoneFlagPicker phonePicker,  EditText etPhone, boolean isCellPhone) {
		// Validates and saves one phone input. The text is combined with the picker's value; a
		// result without country prefix shows the add-code toast, an invalid number the format
		// toast, and otherwise a changed, non-empty input is saved as the validated value.
		Utils.hideKeyboard(getContext(), etPhone);
		etPhone.clearFocus();
		String inputPhone = etPhone.getText().toString();
		inputPhone = PhoneHelper.getValidatedPhoneValue(phonePicker.getValue(), inputPhone);

		// Null until onPhonePrefix has set the picker's tag.
		PhonePrefix prefix = (PhonePrefix) phonePicker.getTag();
		// Empty input skips the prefix toast and goes on to the validity check.
		if (!PhoneHelper.hasCountryPrefix(inputPhone) && !TextUtils.isEmpty(inputPhone))
			Toast.makeText(getContext(), R.string.add_country_code_before_saving, Toast.LENGTH_LONG).show();
		else if (!PhoneHelper.isValidPhone(getContext(), prefix, inputPhone)) {
			int text = isCellPhone ? R.string.invalid_mobile_format : R.string.invalid_phone_format;
			Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
		}
		else if (!etPhone.getText().toString().equalsIgnoreCase(isCellPhone ? contact.getCellPhone() : contact.getPhone()) && !etPhone.getText().toString().isEmpty()) {
			// The change test compares the raw input with the stored number, but the saved value
			// is the validated one.
			contactIn = new Contact.In(contact);
			if (isCellPhone)
				contactIn.setCellPhone(inputPhone);
			else
				contactIn.setPhone(inputPhone);
			contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
		}
	}

	/**
	 * Both name inputs must be filled; the answer arrives in onSuggestedEmailFetched.
	 */
	private void fetchEmailSuggestion(int companyId) {
		if (etFirstName.getText().toString().isEmpty() || etLastName.getText().toString().isEmpty())
			return;
		Map<String, String> params = new HashMap<>();
		params.put("firstname", etFirstName.getText().toString());
		params.put("lastname", etLastName.getText().toString());
		contactDetailsPresenter.fetchSuggestedEmail(companyId, params);
	}

	/**
	 * Shows the used-email label only when the input holds the suggested address, ignoring case,
	 * and that address is known to belong to other contacts.
	 */
	private void toggleEmailDuplicate() {
		if (etEmail.getText().toString().equalsIgnoreCase(suggestedEmail) && isEmailDuplicate)
			emailUsedLabel.setVisibility(View.VISIBLE);
		else
			emailUsedLabel.setVisibility(View.GONE);
	}

	/**
	 * Done handler for the touched custom input: an emptied obligatory field gets its stored value
	 * back; bad email or link text gets an error and keeps focus; a changed valid value is stored
	 * in the parcel and saved. Returning true consumes Done.
	 */
	private void onCustomFieldActionDone(final CustomFieldParcel customField) {
		childCustomField.getFieldInput().setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				// Obligatory fields cannot be saved empty; the previous value is put back after
				// focus is cleared.
				if ( (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) ) {
					childCustomField.getFieldInput().clearFocus();
					Utils.hideKeyboard(getContext(), childCustomField);
					childCustomField.getFieldInput().setText(customField.getDefaultValue());
					return true;
				} else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) &&
						!childCustomField.getFieldInput().getText().toString().isEmpty() &&
						!Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
					childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
				} else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) &&
						!childCustomField.getFieldInput().getText().toString().isEmpty() &&
						!Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
					childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
				} else if (!childCustomField.getFieldInput().getText().toString().equalsIgnoreCase(customField.getDefaultValue())) {
					// Stored before clearFocus so the focus listener sees no change and does not save again.
					customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
					childCustomField.getFieldInput().clearFocus();
					Utils.hideKeyboard(getContext(), childCustomField);
					ListCustomField listField = new ListCustomField(getContext());
					contactIn = new Contact.In(contact);
					contactIn.setCustom(listField.getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
					editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
					contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
					return true;
				}
				// Invalid or unchanged input returns false, leaving the default Done handling.
				return false;
			}
			return false;
		});
	}

	/**
	 * A new focus listener per click; it captures the input's current text as the baseline for
	 * detecting a change.
	 */
	private void onCustomFieldFocusChangeListener(final CustomFieldParcel customField) {
		childCustomField.getFieldInput().setOnFocusChangeListener(new CustomFieldFocusListener(customField, childCustomField));
	}

	/**
	 * Saves the header text as the contact's name; an empty text restores the stored name instead.
	 */
	private void updateCompanyName() {
		if (!etContactName.getText().toString().isEmpty()) {
			contactIn = new Contact.In(contact);
			contactIn.setName(etContactName.getText().toString());
			contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
		} else {
			etContactName.setText(contact.getName());
		}
	}

	/**
	 * Called from the Glide failure callback; with the 404 default this is also the path for
	 * addresses that have no avatar.
	 */
	public void onAvatarError() {
		avatar.setVisibility(View.GONE);
	}

	/**
	 * Empty input counts as valid; only non-empty text failing the URL pattern shows the stripe.
	 */
	private void checkIfWebPattern(EditText input, View backgroundView) {
		if (!input.getText().toString().isEmpty() && !Patterns.WEB_URL.matcher(input.getText().toString()).matches())
			backgroundView.setVisibility(View.VISIBLE);
		else
			backgroundView.setVisibility(View.GONE);
	}

	/**
	 * Same rule with the email pattern: empty hides the stripe, non-matching text shows it.
	 */
	private void checkIfEmailPattern(EditText input, View backgroundView) {
		if (!input.getText().toString().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(input.getText().toString()).matches())
			backgroundView.setVisibility(View.VISIBLE);
		else
			backgroundView.setVisibility(View.GONE);
	}

	/**
	 * Hides the stripe when text exists and never shows it, so an empty field keeps its previous
	 * stripe state.
	 */
	private void hideRedStripeIfNotEmpty(EditText input, View backgroundView) {
		if (!input.getText().toString().isEmpty())
			backgroundView.setVisibility(View.GONE);
	}

	// endregion

	private void onActivity(Contact.Out.Data contact) {
		// Prefills a new activity with this contact and, when present, its company, and opens the
		// create screen. getActivity must be a DetailsActivity for the cast.
		com.zalderen.data.model.activity.Activity.In activityIn = new com.zalderen.data.model.activity.Activity.In();
		if (contact.getClient() != null)
			activityIn.setClient(new Client(contact.getClient().getId(), contact.getClient().getName()));
		activityIn.setContact(new com.zalderen.data.model.activity.Activity.ActivityContact(contact.getId(), contact.getName()));
		Bundle b = new Bundle();
		b.putParcelable("extra_activity_in", Parcels.wrap(activityIn));
		startActivityForResult(((DetailsActivity) getActivity()).getNextScreenIntent(CreateActivityFragment.class,
				b), REQUEST_CREATE_ACTIVITY);
	}

	/**
	 * Same as onActivity for appointments, with the company set by prepareAppointment.
	 */
	private void onAppointment(Contact.Out.Data contact){
		Appointment.In appointmentIn = prepareAppointment(contact);
		appointmentIn.setContact(new com.zalderen.data.model.activity.Activity.ActivityContact(contact.getId(), contact.getName()));
		Bundle b = new Bundle();
		b.putParcelable("extra_appointment_in", Parcels.wrap(appointmentIn));
		startActivityForResult(((DetailsActivity) getActivity()).getNextScreenIntent(CreateAppointmentFragment.class,
				b), REQUEST_CREATE_APPOINTMENT);
	}

	/**
	 * createClient may return null, so the opportunity can have no company.
	 */
	private void onOpportunity(Contact.Out.Data contact) {
		if (contact == null)
			return;
		Opportunity.Out.Data opportunity = new Opportunity.Out.Data(createClient(contact));
		opportunity.setContact(contact);
		Bundle b = new Bundle();
		b.putParcelable("extra_opportunity", Parcels.wrap(opportunity));
		Intent createIntent = ((DetailsActivity) getActivity()).getNextScreenIntent(CreateOpportunityFragment.class,
																					b);
		// These extras ask the create screen to return a result; a successful one reloads the
		// opportunities value in onActivityResult.
		createIntent.putExtra("extra_return_result", true);
		createIntent.putExtra("extra_show_details_screen", true);
		startActivityForResult(createIntent, REQUEST_CREATE_OPPORTUNITY);
	}

	/**
	 * Prefills a new order with company, contact and the signed-in user, and asks for a result
	 * that reloads the orders value.
	 */
	private void onOrder(Contact.Out.Data contact) {
		Order.Out.Data quickOrder = new Order.Out.Data(createClient(contact));
		quickOrder.setContact(contact);
		// The order's user is read from the stored self profile.
		quickOrder.setUser(createUser());
		Bundle b = new Bundle();
		b.putParcelable("extra_order", Parcels.wrap(quickOrder));
		Intent createIntent = ((DetailsActivity) getActivity()).getNextScreenIntent(CreateOrderFragment.class, b);
		createIntent.putExtra("extra_return_result", true);
		createIntent.putExtra("extra_show_details_screen", true);
		startActivityForResult(createIntent, REQUEST_CREATE_ORDER);
	}

	/**
	 * The type chooses between a plain to-do and a phone call; the contact is passed for
	 * preselection.
	 */
	private void createTodo(ToDoActivityType todoActivityType) {
		Bundle args = new Bundle();
		args.putParcelable("extra_contact", Parcels.wrap(contact));
		args.putBoolean("extra_is_todo_from_company_or_contact", true);
		args.putParcelable("extra_todo_activity_type", Parcels.wrap(todoActivityType));
		TransactionUtils.sendActionToActivity("action_create_todo", getClass().getSimpleName(), args, fragmentInteractionCallback);
	}

	/**
	 * Asks the host for the documents screen in upload mode for this contact, marked as not a
	 * company.
	 */
	private void onUploadDocument() {
		Bundle extra = new Bundle();
		extra.putParcelable("extra_contact", Parcels.wrap(contact));
		extra.putBoolean("extra_is_company", false);
		extra.putBoolean("extra_is_file_upload", true);
		TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_documents_contact", extra,
				contactDetailsPresenter, fragmentInteractionCallback);
	}

	/**
	 * Adds the company only when the contact has one; onAppointment sets the contact afterwards.
	 */
	private Appointment.In prepareAppointment(Contact.Out.Data contact) {
		Appointment.In appointment = new Appointment.In();
		if (contact.getClient() != null)
			appointment.setClient(new Client(contact.getClient().getId(), contact.getClient().getName())); // client in appointment
		return appointment;
	}

	/**
	 * Returns null when the contact has no client, as onActivity and prepareAppointment also skip
	 * the client when it is null.
	 */
	private Client createClient(Contact.Out.Data contact) {
		// Callers pass the result straight into the opportunity or order constructor, null
		// included.
		if (contact.getClient() == null)
			return null;
		return new Client(contact.getClient().getId(), contact.getClient().getName()); // client in opportunities and orders
	}

	/**
	 * Reads the signed-in user's id and name from the client block of the stored self profile.
	 */
	private User createUser() {
		return new User(App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId(), App
				.getInstance().getSharedPreferenceManager().getSelf().getClient().getName());
	}

	// returns null when no category view of the given type is found
	private CategoryFieldView findCategoryFieldView(int categoryId) {
		// Children that are not CategoryFieldView are logged and skipped instead of ending the
		// search.
		for (int i = 0; i < categoriesHolder.getChildCount(); i++) {
			CategoryFieldView v = null;
			try {
				v = ((CategoryFieldView) categoriesHolder.getChildAt(i));
			} catch (ClassCastException e) {
				Timber.e("#findCategoryFieldView() %s", e.getMessage());
			}
			if (v != null && v.getCategory().getId() == categoryId)
				return v;
		}
		return null;
	}

	/**
	 * Back key events need the root view to hold focus, so it is made focusable and focused. A
	 * back release first collapses an open FAB; otherwise the host gets the contact-updated action
	 * with the updated flag.
	 */
	private void resolveBackPress() {
		if (getView() == null)
			return;

		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener((v, keyCode, event) -> {
			// Only the release of the back key is consumed; its press and other keys pass through.
			if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
				if (fabView.isFabExpanded()) {
					fabView.getFab().setSelected(false);
					fabView.hideFab();
				} else {
					Bundle extra = new Bundle();
					extra.putBoolean("extra_is_contact_updated", isContactUpdated);
					TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_contact_updated", extra,
																			contactDetailsPresenter,
																			fragmentInteractionCallback);
				}
				return true;
			}
			return false;
		});
	}

	/**
	 * Takes the first word of the trimmed name, e.g. " First Last " gives "First"; a single word
	 * is returned whole and a null name gives empty text.
	 */
	private String getContactFirstName(Contact.Out.Data currentContact) {
		if (currentContact.getName() == null)
			return "";
		boolean hasSpace = currentContact.getName().trim().contains(" ");
		String contactName = currentContact.getName().trim();
		contactName = hasSpace ? contactName.split(" ")[0] : contactName;
		return contactName;
	}

	/**
	 * Cross-fades shimmer and content. The view leaving is set GONE before its fade starts, so
	 * only the incoming view visibly fades; the end callbacks set the same visibility again.
	 */
	private void hideShowViews(boolean isShow) {
		shimmerContactCard.setVisibility(isShow ? View.GONE : View.VISIBLE);
		shimmerContactCard.animate().setDuration(shortAnimTime).alpha(
				isShow ? 0f : 1f).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				shimmerContactCard.setVisibility(isShow ? View.GONE : View.VISIBLE);
			}
		});
		scrollView.setVisibility(isShow ? View.VISIBLE : View.GONE);
		scrollView.animate().setDuration(shortAnimTime).alpha(
				isShow ? 1f : 0f).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				scrollView.setVisibility(isShow ? View.VISIBLE : View.GONE);
			}
		});
	}

	/**
	 * Matches by field id and returns the first matching row, or null. Every child of
	 * customFieldHolder must be a CustomFieldView for the casts.
	 */
	private CustomFieldView findClickedCustomChild(CustomFieldParcel customField) {
		CustomFieldView v = null;
		for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
			if (((CustomFieldView) customFieldHolder.getChildAt(i)).getCustomField().getId() == customField.getId()) {
				v = ((CustomFieldView) customFieldHolder.getChildAt(i));
				break;
			}
		}
		return v;
	}

	/**
	 * Read-only contacts get rows bound as not editable and without a click listener.
	 */
	private void populateCustomFields(List<CustomFieldParcel> customList) {
		boolean isEditable = contact != null && contact.isUserEditable();
		for (int i = 0; i < customList.size(); i++) {
			CustomFieldView customFieldView = new CustomFieldView(getContext());
			customFieldView.setCustomField(customList.get(i));
			customFieldView.bind(getContext(), customFieldHolder, isEditable);
			if (isEditable)
				customFieldView.setOnCustomFieldClickedListener(this);
			customFieldHolder.addView(customFieldView);
		}
	}

	/**
	 * Appends to customFieldList; onCustomFieldsFetched clears it first.
	 */
	private void populateCustomFieldList(List<CustomFieldParcel> customList) {
		for (int i = 0; i < customList.size(); i++) {
			customFieldList.add(new ListCustomField.RequestField(customList.get(i).getId(),
																 customList.get(i).getDefaultValue(),
																 customList.get(i).isObligatoryField()));
		}
	}

	/**
	 * Applies the card's background colours to every custom row.
	 */
	private void changeCustomFieldColor() {
		for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
			((CustomFieldView) customFieldHolder.getChildAt(i)).changeBackgroundColors();
		}
	}

	/**
	 * Builds the update with the chosen company and lets updateEditedItems apply it according to
	 * the returned edit kind.
	 */
	private void onCompanyResult(Intent data) {
		Bundle extra = data.getExtras();
		Account.Out.Data client = Parcels.unwrap(extra.getParcelable("extra_company"));
		editedTaskResult = Parcels.unwrap(extra.getParcelable("extra_edited_task"));
		contactIn = new Contact.In(contact);
		contactIn.setClient(new Client(client.getId(), client.getName()));
		updateEditedItems();
	}

	/**
	 * The note arrives as the plain "result" extra; updateEditedItems neither shows nor saves an
	 * empty note.
	 */
	private void onNoteResult(Intent data) {
		String note = data.getStringExtra("result");
		Bundle extra = data.getExtras();
		editedTaskResult = Parcels.unwrap(extra.getParcelable("extra_edited_task"));
		contactIn = new Contact.In(contact);
		contactIn.setNotes(note);
		updateEditedItems();
	}

	/**
	 * Replaces the contact's campaigns with the returned list before updateEditedItems shows and
	 * saves it.
	 */
	private void onCampaignResult(Intent data) {
		Bundle extra = data.getExtras();
		List campaignList = Parcels.unwrap(extra.getParcelable("extra_campaign_list"));
		editedTaskResult = Parcels.unwrap(extra.getParcelable("extra_edited_task"));
		contactIn = new Contact.In(contact);
		contactIn.setProjects(campaignList);
		updateEditedItems();
	}

	/**
	 * Sends the update directly instead of through updateEditedItems; when the returned kind is
	 * RESULT_CUSTOM_FIELD, onContactUpdated reloads the fields and shows the toast.
	 */
	private void onCustomFieldResult(Intent data) {
		Bundle extra = data.getExtras();
		editedTaskResult = Parcels.unwrap(data.getExtras().getParcelable("extra_edited_task"));
		ListCustomField listField = new ListCustomField(getContext());
		contactIn = new Contact.In(contact);
		contactIn.setCustom(listField.getRequestFieldForUpdate(extra.getInt("data_key_1"), extra.getString("data_key_2")));
		contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
	}

	/**
	 * Merges the picked type-0 categories into the contact's list. With no current categories the
	 * picked list is taken as is; otherwise every type-0 entry is removed and the picked ones
	 * appended, so dynamic types survive. E.g. current [A type 0, B type 5] and picked [C] give
	 * [B, C].
	 */
	private void onCompanyCategoryResult(Intent data) {
		Bundle extra = data.getExtras();
		List<Category> categories = Parcels.unwrap(extra.getParcelable("extra_company_category_list"));
		if (categories == null)
			categories = new ArrayList<>();
		editedTaskResult = Parcels.unwrap(extra.getParcelable("extra_edited_task"));
		contactIn = new Contact.In(contact);
		// no categories yet, take the new ones as they are
		if (contactIn.getCategories() == null || contactIn.getCategories().isEmpty())
			contactIn.setCategories(categories);
		else {
			// otherwise, remove the old ones of category type 0
			for (int i = 0; i < contactIn.getCategories().size(); i++) {
				// The index steps back after each removal, so the element that moved into slot i
				// is checked too.
				if (contactIn.getCategories().get(i).getCategoryType() == 0) {
					contactIn.getCategories().remove(i);
					--i;
				}
			}

			List<Category> oldCat = contactIn.getCategories();
			//add new categories
			oldCat.addAll(categories);
			contactIn.setCategories(oldCat);
		}
		// A missing key reads as 0, which selects the fixed category row in updateEditedItems.
		categoryTypeId = extra.getInt("extra_contact_category_id");
		updateEditedItems();
	}

	/**
	 * Same merge, but only entries of the returned type are replaced, e.g. type 5 with current [A
	 * type 0, B type 5] and picked [D] gives [A, D].
	 */
	private void onDynamicCategoryResult(Intent data) {
		Bundle extra = data.getExtras();
		List<Category> categories = Parcels.unwrap(extra.getParcelable("extra_company_category_list"));
		if (categories == null)
			categories = new ArrayList<>();
		// Read before the merge because the removal loop compares against it.
		categoryTypeId = extra.getInt("extra_contact_category_id");
		editedTaskResult = Parcels.unwrap(extra.getParcelable("extra_edited_task"));
		contactIn = new Contact.In(contact);

		// no categories yet, take the new ones as they are
		if (contactIn.getCategories() == null || contactIn.getCategories().isEmpty())
			contactIn.setCategories(categories);
		else {
			// otherwise, remove the old ones of the edited category type
			for (int i = 0; i < contactIn.getCategories().size(); i++) {
				if (contactIn.getCategories().get(i).getCategoryType() == categoryTypeId) {
					contactIn.getCategories().remove(i);
					--i;
				}
			}
			List<Category> oldCat = contactIn.getCategories();
			//add new categories
			oldCat.addAll(categories);
			contactIn.setCategories(oldCat);
		}
		updateEditedItems();
	}

    /**
     * Replaces the opt-in list with the returned one before updateEditedItems shows and saves it.
     */
    private void onOptInResult(Intent intent) {
        Bundle bundle = intent.getExtras();

        List<OptIn> optInList = Parcels.unwrap(bundle.getParcelable("extra_opt_in_list"));
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));

        contactIn = new Contact.In(contact);
        contactIn.setOptInList(optInList);
        updateEditedItems();
    }

    private void onEditPhoneNumberResult(Intent intent) {
        Bundle bundle = intent.getExtras();

        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        String phoneNumber = bundle.getString("data_key_1");
        // A missing flag reads as false, so the landline is updated.
        boolean isMobilePhone = bundle.getBoolean("extra_is_mobile_phone", false);

        contactIn = new Contact.In(contact);
        if (isMobilePhone) {
            contactIn.setCellPhone(phoneNumber);
        } else {
            contactIn.setPhone(phoneNumber);
        }
        updateEditedItems();
    }

    private void onEditEmailResult(Intent intent) {
        Bundle bundle = intent.getExtras();

        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        String email = bundle.getString("data_key_1");

        contactIn = new Contact.In(contact);
        contactIn.setEmail(email);
        updateEditedItems();
    }

    /**
     * Web view results from both visiting and searching come here; the returned link becomes the
     * contact's value and is saved under RESULT_SEARCH_LINKEDIN.
     */
    private void onLinkedInProfileResult(Intent intent) {
        Bundle bundle = intent.getExtras();

        editedTaskResult = EditedTaskResult.RESULT_SEARCH_LINKEDIN;
        String linkedin = bundle.getString("extra_link");

        contactIn = new Contact.In(contact);
        contactIn.setLinkedin(linkedin);
        updateEditedItems();
    }

    /**
     * The returned link is stored in the same contact field as the profile link.
     */
    private void onEditWebsiteResult(Intent intent) {
        Bundle bundle = intent.getExtras();

        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        String link = bundle.getString("data_key_1");

        contactIn = new Contact.In(contact);
        contactIn.setLinkedin(link);
        updateEditedItems();
    }

    /**
     * Applies the pending edit to the screen and saves it, chosen by editedTaskResult; the UI
     * changes before the server answers. editedTaskResult must be non-null here, so each result
     * handler sets it first.
     */
    private void updateEditedItems() {
        switch (editedTaskResult) {
            case RESULT_NOTE:
                // Empty notes are neither shown nor saved.
                if (!TextUtils.isEmpty(contactIn.getNotes())) {
                    notesBackgroundView.setVisibility(View.GONE);
                    notesValue.setText(contactIn.getNotes());
                    contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                }
                break;
            case RESULT_CAMPAIGN:
                // An empty campaign list shows the no-campaign text and is still saved.
                if (!contactIn.getProjects().isEmpty()) {
                    if (contactIn.getProjects().size() > 1) {
                        campaignContent.setText(contactIn.getProjects().get(0).getName().concat(" ".concat("+ ").concat(String.valueOf(contactIn.getProjects().size() - 1))));
                    } else {
                        campaignContent.setText(contactIn.getProjects().get(0).getName());
                    }
                    campaignBackgroundView.setVisibility(View.GONE);
                } else {
                    campaignContent.setText(getString(R.string.no_campaign));
                }
                contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                break;
            case RESULT_COMPANY_CATEGORY:
                // Type 0 updates the fixed row as first name plus count; a non-zero type updates
                // its dynamic row when the view exists. The no-category text is used only for the
                // fixed row.
                if (categoryTypeId == 0) {
                    if (!contactIn.getCategories().isEmpty()) {
                        List<Category> copy = new ArrayList<>();
                        for (int i = 0; i < contactIn.getCategories().size(); i++) {
                            if (contactIn.getCategories().get(i).getCategoryType() == 0) {
                                copy.add(contactIn.getCategories().get(i));
                            }
                        }
                        if (copy.size() > 1) {
                            categoryContent.setText(copy.get(0).getName().concat(" ".concat("+ ").concat(String.valueOf(copy.size() - 1))));
                        } else if (!copy.isEmpty()) {
                            categoryContent.setText(copy.get(0).getName());
                        } else {
                            categoryContent.setText(getString(R.string.no_category));
                        }
                        categoryBackgroundView.setVisibility(View.GONE);
                    } else {
                        categoryContent.setText(getString(R.string.no_category));
                    }
                } else {
                    // With no categories left, the dynamic row keeps its old text until the
                    // categories are fetched after the save.
                    if (!contactIn.getCategories().isEmpty()) {
                        CategoryFieldView categoryFieldView = findCategoryFieldView(categoryTypeId);
                        if (categoryFieldView != null) {
                            List<Category> categoryList = new ArrayList<>();
                            for (int i = 0; i < contactIn.getCategories().size(); i++) {
                                if (contactIn.getCategories().get(i).getCategoryType() == categoryTypeId) {
                                    categoryList.add(contactIn.getCategories().get(i));
                                }
                            }

                            if (!categoryList.isEmpty()) {
                                if (categoryList.size() > 1) {
                                    categoryFieldView.getContent().setText(categoryList.get(0).getName().concat(" ".concat("+ ").concat(String.valueOf(categoryList.size() - 1))));
                                } else {
                                    categoryFieldView.getContent().setText(categoryList.get(0).getName());
                                }
                            }
                        }
                    }
                }
                contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                break;
            case RESULT_OPT_IN:
                if (!contactIn.getOptInList().isEmpty()) {
                    if (contactIn.getOptInList().size() > 1) {
                        optInContent.setText(contactIn.getOptInList().get(0).getTitle().concat(" ".concat("+ ").concat(String.valueOf(contactIn.getOptInList().size() - 1))));
                    } else {
                        optInContent.setText(contactIn.getOptInList().get(0).getTitle());
                    }
                    categoryBackgroundView.setVisibility(View.GONE);
                } else {
                    optInContent.setText(getString(R.string.no_opt_in));
                }
                contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                break;
            case RESULT_SEARCH_LINKEDIN:
            case RESULT_EDIT_CONTACT_EMAIL:
            case RESULT_EDIT_CONTACT_PHONE:
            case RESULT_EDIT_WEBSITE:
                contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                break;
            // This kind only shows the toast; no update is sent from here.
            case RESULT_LINKEDIN_UPDATE:
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.linkedin)), Toast.LENGTH_LONG).show();
                break;
            // Marks a company as chosen, shows its name and clears the company stripe before
            // saving.
            case RESULT_COMPANY:
                isCompanySelected = true;
                companyContent.setText(contactIn.getClient().getName());
                companyBackgroundView.setVisibility(View.GONE);
                contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                break;
            // No update is sent for this kind; the fields are reloaded from the current contact
            // and the toast names the field.
            case RESULT_CUSTOM_FIELD:
                contactDetailsPresenter.fetchCustomFields(contact.getCustom(), false);

                if (!TextUtils.isEmpty(clickedCustomFieldName)) {
                    Toast.makeText(getContext(), String.format(getString(R.string.custom_field_changed), clickedCustomFieldName), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * With the package named by the linked_in_package resource installed, the host opens the link;
     * otherwise a web view opens it for result, and that result is saved by
     * onLinkedInProfileResult.
     */
    private void openLinkedinLink(String link) {
        if (AndroidUtils.isPackageInstalled(getString(R.string.linked_in_package), getContext())) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_linked_in_url", link);
            TransactionUtils.sendActionToActivity("action_open_linked_in_details", getClass().getSimpleName(), bundle, fragmentInteractionCallback);
        } else {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("title", contact.getName());
            intent.putExtra("url", link);
            startActivityForResult(intent, 328);
        }
    }

    /**
     * The search text is the contact name followed by the company name, so the contact needs a
     * client here.
     */
    private void searchLinkedin() {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("title", contact.getName());
        intent.putExtra("url", getString(R.string.search_linkedin_link) + contact.getName() + " " + contact.getClient().getName());
        startActivityForResult(intent, 328);
    }

    /**
     * Uses the website editor with the current link; the bundle tags the edit as
     * RESULT_EDIT_WEBSITE, a kind updateEditedItems saves directly.
     */
    private void onAddLinkedin() {
        Bundle bundle = new Bundle();
        bundle.putString("data_key_1", contact.getLinkedin());
        bundle.putString("data_key_2", getString(R.string.add_linkedin));
        bundle.putBoolean("extra_company_edit_website", true);
        bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_WEBSITE));
        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_edit_website", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Applies a country prefix to one phone input: tags the picker, shows the code and flag,
     * reformats the current text as a national number for that code and validates the full number,
     * e.g. digits "030 123" become "030123" after the prefix text and code.
     */
    private void onPhonePrefix(PhonePrefix phonePrefix, BasePhoneFlagPicker phoneFlagPickerView, EditText editText, TextView txtMissingPhonePrefixLink) {
        phoneFlagPickerView.setTag(phonePrefix);
        phoneFlagPickerView.setLabel(getString(R.string.phone_country_code_prefix).concat(phonePrefix.getPhoneCode()));

        if (phonePrefix.getCountry() != null) {
            phoneFlagPickerView.setFlag(phonePrefix.getCountryCode());
        }

        String phoneNumber = editText.getText().toString().trim();
        String mobileNumber = PhoneHelper.getFormattedNationalPhoneNumber(getContext(), phonePrefix.getPhoneCode(), phoneNumber);

        // The new watcher is added only after this setText, so it does not see the reformatting.
        editText.setText(mobileNumber);

        if (!TextUtils.isEmpty(mobileNumber)) {
            String fullPhoneNumber = getString(R.string.phone_country_code_prefix).concat(phonePrefix.getPhoneCode()).concat(Utils.removeNonAlphanumeric(mobileNumber));
            PhoneHelper.validatePhoneInputViews(getContext(), phoneFlagPickerView, editText, fullPhoneNumber);
        }

        // The cursor moves to the end of the replaced text.
        editText.setSelection(editText.getText().length());
        // Swaps the old formatting watcher for a new one, keeping at most one
        // PhoneInputTextWatcher per input.
        TextWatcher oldWatcher = phoneInputWatchers.remove(editText);
        if (oldWatcher != null)
            editText.removeTextChangedListener(oldWatcher);
        PhoneInputTextWatcher phoneWatcher = new PhoneInputTextWatcher(getContext(), phoneFlagPickerView, editText);
        editText.addTextChangedListener(phoneWatcher);
        phoneInputWatchers.put(editText, phoneWatcher);

        txtMissingPhonePrefixLink.setVisibility(View.GONE);
    }

    /**
     * While the picker has no prefix tag, each non-empty change marks the input invalid and shows
     * the hint. This watcher is not kept in phoneInputWatchers; it removes itself on the first
     * change after a prefix is set.
     */
    private void addMissingPhonePrefixTextWatcher(EditText editText, BasePhoneFlagPicker phoneFlagPickerView, TextView txtMissingPhonePrefix) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    // Without a chosen prefix the number is flagged; once a prefix is set this watcher is no longer needed
                    if (phoneFlagPickerView.getTag() == null) {
                        PhoneHelper.markInvalidPhoneFields(getContext(), phoneFlagPickerView, editText);
                        txtMissingPhonePrefix.setVisibility(View.VISIBLE);
                    } else {
                        // Removing the watcher inside its own callback is allowed for TextWatcher
                        // and takes effect for later changes.
                        editText.removeTextChangedListener(this);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * isPressed filters out programmatic setChecked calls, so only a user toggle saves the active
     * flag and switches the header.
     */
    private CompoundButton.OnCheckedChangeListener getOnActiveSwitchCheckedChangeListener() {
        return (buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }

            contactIn = new Contact.In(contact);
            contactIn.setActive(isChecked);
            contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);

            if (isChecked) {
                setActiveLayout();
            } else {
                setInactiveLayout();
            }
        };
    }

    public boolean isIdFromCallId() {
        return isIdFromCallId;
    }

    /**
     * Opens the company picker with the COMPANY select type.
     */
    @OnClick(R.id.select_company_holder)
    public void onSelectCompanyHolder() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY));

        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_select_company", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Reads the notes through a fresh Contact.In, which also replaces contactIn.
     */
    @OnClick(R.id.notes_holder)
    public void onNotesHolderClicked() {
        Bundle bundle = new Bundle();
        contactIn = new Contact.In(contact);
        bundle.putString("data_key_1", contactIn.getNotes());
        bundle.putString("data_key_2", getString(R.string.activity_notes));
        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_notes_details", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Sends the current contact as Contact.In with multiple campaign selection enabled.
     */
    @OnClick(R.id.campaign_holder)
    public void onCampaignHolderClicked() {
        Bundle bundle = new Bundle();
        contactIn = new Contact.In(contact);
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PROJECT));
        bundle.putParcelable("extra_contact_in", Parcels.wrap(contactIn));
        bundle.putBoolean("extra_is_campaign_selection_multiple", true);

        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_campaign_type", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Passes the whole category list under the company-category key, the key both category result
     * handlers read back.
     */
    @OnClick(R.id.category_holder)
    public void onCategoryHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT_CATEGORY));
        bundle.putParcelable("extra_company_category_list", Parcels.wrap(contact.getCategories()));

        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_client_category_type", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Passes the current opt-in list so the picker can start from it.
     */
    @OnClick(R.id.opt_in_holder)
    public void onOptInHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.OPT_IN));
        bundle.putParcelable("extra_opt_in_list", Parcels.wrap(contact.getOptInList()));

        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_opt_in_type", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Uses the contact's company id as the entity, so it needs a client.
     */
    @OnClick(R.id.relations_value_row_clickable)
    public void onRelationsRowClicked() {
        mixpanelManager.trackMiscIncrement("View Contact Relations", "# of View Contact Relations", "First View Contact Relations Clicked", contact.getId(), "anonym name");

        Bundle bundle = new Bundle();
        bundle.putInt("extra_entity_id", contact.getClient().getId());
        bundle.putString("extra_name", contact.getName());
        bundle.putParcelable("extra_connected_clients", Parcels.wrap(contact.getConnectedClients()));
        bundle.putBoolean("extra_is_from_details", true);
        bundle.putBoolean("extra_if_from_contact_details", true);

        TransactionUtils.sendActionToActivityAndClearDisposable("action_show_company_relations", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Counts the view and opens the documents screen for this contact in list mode.
     */
    @OnClick(R.id.documents_row_clickable)
    public void onDocumentsRowClicked() {
        mixpanelManager.trackMiscIncrement("View Contact Documents", "# of View Contact Documents", "First View Contact Documents Clicked", contact.getId(), "anonym name");

        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_contact", Parcels.wrap(contact));
        bundle.putBoolean("extra_is_company", false);
        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_documents_contact", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Only fills the email input; the save follows from Done or focus loss on it.
     */
    @OnClick(R.id.email_suggestion_holder)
    public void onEmailSuggestionHolderClick() {
        etEmail.setText(suggestedEmail);
        emailSuggestionHolder.setVisibility(View.GONE);
    }

    /**
     * A picked prefix is applied through onPhonePrefix; for read-only contacts the click listener
     * is replaced by the no-permission toast.
     */
    @OnClick(R.id.mobile_flag_picker)
    public void onMobileFlagPickerClicked() {
        PhoneHelper.showCountryPrefixPicker(getContext(), phonePrefix ->
                onPhonePrefix(phonePrefix, mobileFlagPicker, etMobilePhone, txtMissingMobilePhonePrefix));
    }

    @OnClick(R.id.phone_flag_picker)
    public void onPhoneFlagPickerClicked() {
        PhoneHelper.showCountryPrefixPicker(getContext(), phonePrefix ->
                onPhonePrefix(phonePrefix, phoneFlagPicker, etPhone, txtMissingPhonePrefix));
    }

    /**
     * Passes the contact under data_key_1, while the activities row passes it under extra_contact.
     */
    @OnClick(R.id.show_more_activities)
    public void onShowMoreActivities() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data_key_1", Parcels.wrap(contact));
        TransactionUtils.sendActionToActivity("ContactDetailsFragment.action_open_activity_appointment", getClass().getSimpleName(), bundle, fragmentInteractionCallback);
    }

    /**
     * Asks the host for the full events timeline of this contact.
     */
    @OnClick(R.id.show_more_events)
    public void onShowMoreEvents() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data_key_1", Parcels.wrap(contact));
        TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_contact_events_timeline", bundle, contactDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Screens opened from a call id finish directly; others return the updated flag and entity to
     * the host.
     */
    @OnClick(R.id.btn_back)
    public void onBtnBackClicked() {
        if (isIdFromCallId) {
            TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_finish_from_call_id", getClass().getSimpleName(), contactDetailsPresenter, fragmentInteractionCallback);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_is_contact_updated", isContactUpdated);
            bundle.putString("data_key_entity", entity);
            TransactionUtils.sendActionToActivityAndClearDisposable("ContactDetailsFragment.action_contact_updated", bundle, contactDetailsPresenter, fragmentInteractionCallback);
        }
    }

    /**
     * EventBus subscriber on the main thread; it only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMoreEvent(LoadMoreEventsEvent loadMoreEvent) {
        Timber.v("Load more");
    }

    /**
     * A drawer event locks the host's drawers; onDestroyView unlocks them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent event) {

        AppUtils.lockDrawers(true, this);
    }

    @Override
    public int getLayoutId() {
        return com.zalderen.R.layout.fragment_contact_details;
    }

    // Validates the custom field input when it loses focus and saves a changed value to the contact.
    private class CustomFieldFocusListener implements View.OnFocusChangeListener {

        /**
         * initialValue is the input's text when the listener was created and again each time the
         * input gains focus; a focus loss with unchanged text does nothing.
         */
        CustomFieldParcel customField;
        String initialValue;
        CustomFieldView childCustomField;

        public CustomFieldFocusListener(CustomFieldParcel customField, CustomFieldView childCustomField) {

            this.customField = customField;
            this.childCustomField = childCustomField;
            this.initialValue = childCustomField.getFieldInput().getText().toString();
        }

        /**
         * Runs the same checks as the Done handler, but only when the text differs from
         * initialValue. An error leaves the text as typed without saving; a valid change updates
         * the parcel, marks the edit and saves it.
         */
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            if (!hasFocus && !initialValue.equals(childCustomField.getFieldInput().getText().toString())) {

                if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                    childCustomField.getFieldInput().setText(customField.getDefaultValue());
                } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL))
                        && !childCustomField.getFieldInput().getText().toString().isEmpty()
                        && !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                    childCustomField.getFieldInput().setError(getString(com.zalderen.R.string.custom_field_email_error));
                } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK))
                        && !childCustomField.getFieldInput().getText().toString().isEmpty()
                        && !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                    childCustomField.getFieldInput().setError(getString(com.zalderen.R.string.custom_field_link_error));
                } else if (!childCustomField.getFieldInput().getText().toString().equalsIgnoreCase(customField.getDefaultValue())) {

                    customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                    editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                    contactIn = new Contact.In(contact);

                    ListCustomField customText = new ListCustomField(getContext());
                    contactIn.setCustom(customText.getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
                    contactDetailsPresenter.updateContact(contact.getId(), false, contactIn);
                }
            } else {
                // Gaining focus refreshes the baseline and the field name used in the
                // changed-field toast, and changes the row's colours for editing.
                if (hasFocus) {

                    initialValue = childCustomField.getFieldInput().getText().toString();
                    clickedCustomFieldName = customField.getName();
                    childCustomField.changeColorsWhenInputFocused();
                }
            }

        }
    }

    @Override
    public void onTabValuesLoaded() {
    }

    @Override
    public void onEventsFailed(int err) {
    }

    @Override
    public void onQuestionMarkClicked(String formula) {
    }

}
