/*
 * Shows the details of one appointment and turns each edit the user makes into an update request
 * sent through the injected presenter, which reports back through the IAppointmentDetailsView
 * callbacks implemented here. The appointment comes either from the fragment arguments or, when
 * only an id is given, from loadEditAppointment, whose reply calls load() to wire every section.
 * Editors are opened through fragmentInteractionCallback. Their results arrive in
 * onActivityResult, which records an EditedTaskResult and sends an Appointment.In copy of the
 * current data; the reply in onUpdateAppointment then refreshes the section that marker names. A
 * quick-links footer serves either as a shortcut bar or as a meeting-outcome prompt, and when the
 * fragment sits inside AppointmentDetailsHolderFragment, header and footer updates go to that
 * parent instead.
 */
package com.zalderen.ui.appointment.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.EditAsHostPermissions;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.QuickLink;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.UploadImageTask;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.activity.ActivityTypeEnum;
import com.zalderen.data.model.activity.CloseActivity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.appointment.Participant;
import com.zalderen.data.model.event.AppointmentEvent;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.file.FileDownloader;
import com.zalderen.managers.helper.CustomFieldHelper;
import com.zalderen.managers.helper.DisabledLayoutHelper;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.QuickLinksHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.address_map.CustomAddressType;
import com.zalderen.ui.appointment.AppointmentToDosAdapter;
import com.zalderen.ui.appointment.ContactParticipantAdapter;
import com.zalderen.ui.appointment.OnAppointmentDetailsToHolderCallback;
import com.zalderen.ui.appointment.UserParticipantAdapter;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.FragmentToParentFragmentListener;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.create.activity.CreateActivityFragment;
import com.zalderen.ui.create.appointment.CreateAppointmentFragment;
import com.zalderen.ui.create.opportunity.CreateOpportunityFragment;
import com.zalderen.ui.create.order.CreateOrderFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.meeting_outcome.OnMeetingToAppointmentCallback;
import com.zalderen.ui.order.UploadedDocumentsAdapter;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.QuickLinkCallback;
import com.zalderen.ui.tasks.TaskCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.tasks.TaskLocationCallback;
import com.zalderen.ui.tasks.select.SelectType;
import com.zalderen.ui.todo_activities.ToDoActivityType;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.QuickLinksFooter;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.HTMLHelper;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.UtilsKt;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.FabView;
import com.zalderen.util.custom_views.RegularTextView;
import com.zalderen.util.custom_views.Screen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.parceler.Parcels;

import timber.log.Timber;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;
import static android.os.Build.VERSION.SDK_INT;
import static com.zalderen.util.UtilsKt.isPermissionGranted;

public class AppointmentDetailsFragment extends BaseFragment implements IAppointmentDetailsView, ContactParticipantAdapter.OnContactClickListener, OnMeetingToAppointmentCallback, TaskCallback, TaskLinkCallback, TaskLocationCallback, TaskItemCallback, CustomFieldView.OnCustomFieldClicked, UploadedDocumentsAdapter.OnDocumentClickListener, FileDownloader.DownloadCallback, QuickLinkCallback, QuickLinksFooter.AnimationCallback, AppointmentToDosAdapter.OnAppointmentTodoClickListener {

    /**
     * Action keys handed to TransactionUtils.sendActionToActivity together with a Bundle. Each one
     * names the edit or navigation this screen asks its host to perform. They are public constants
     * so other classes can refer to the same strings.
     */
    public static final String ACTION_EDIT_DATE = "AppointmentDetailsFragment.action_edit_date";
    public static final String ACTION_EDIT_APPOINTMENT_TYPE = "AppointmentDetailsFragment.action_edit_appointment_type";
    public static final String ACTION_EDIT_NOTES_DETAILS = "AppointmentDetailsFragment.action_notes_details";
    public static final String ACTION_EDIT_AGENDA_DETAILS = "AppointmentDetailsFragment.action_agenda_details";
    public static final String ACTION_SELECT_COMPANY = "AppointmentDetailsFragment.action_select_company";
    public static final String ACTION_CAMPAIGN_TYPE = "AppointmentDetailsFragment.action_campaign_type";
    public static final String ACTION_EDIT_OPPORTUNITY = "AppointmentDetailsFragment.action_edit_opportunity";
    public static final String ACTION_EDIT_CUSTOM_FIELD = "AppointmentDetailsFragment.action_edit_custom_field";
    public static final String ACTION_EDIT_LOCATION = "AppointmentDetailsFragment.action_edit_location";
    public static final String ACTION_EDIT_PARTICIPANTS = "AppointmentDetailsFragment.action_edit_participants";
    public static final String ACTION_EDIT_MEETING_OUTCOME = "AppointmentDetailsFragment.action_edit_meeting_outcome";
    public static final String ACTION_CALL_PARTICIPANTS = "AppointmentDetailsFragment.action_call_participants";
    public static final String ACTION_FOLLOW_UP_ACTIVITY = "AppointmentDetailsFragment.action_follow_up_activity";
    public static final String ACTION_FOLLOW_UP_APPOINTMENT = "AppointmentDetailsFragment.action_follow_up_appointment";
    public static final String ACTION_VISIT_LOCATION = "AppointmentDetailsFragment.action_visit_location";
    public static final String ACTION_EDIT_APPOINTMENT = "AppointmentDetailsFragment.action_edit_appointment";

    /**
     * Argument key under which a Parceler-wrapped Appointment.Out.Data may be passed. When it is
     * present, onCreate takes the data from it and onViewCreated calls load() directly instead of
     * fetching from the network.
     */
    private static final String TAG_APPOINTMENT_LIST_KEY = "appointment_list_key";

    /**
     * Performs every network call for this screen. onViewCreated attaches this view to it, and
     * hideProgress reads its getNumberOfRequestsToMake count to decide when the loading shimmer
     * may end.
     */
    @Inject
    AppointmentDetailsPresenter<IAppointmentDetailsView, IAppointmentDetailsInteractor> appointmentDetailsPresenter;

    /**
     * Times how long the screen stays visible. onResume starts the timing and onPause stops it,
     * using the same event name both times.
     */
    @Inject
    MixpanelManager mixpanelManager;

    @BindView(R.id.scrollview_container)
    NestedScrollView scrollView;
    @BindView(R.id.fabView)
    FabView fabView;

    /**
     * Its RelativeLayout BELOW rule is moved by init, adjustSyncFieldsHolderPosition and
     * adjustSyncFieldsHolderPositionForCompany, so it follows whichever block is currently visible
     * above it.
     */
    @BindView(R.id.when_where_separator)
    TextView whenWhereSeparator;

    /**
     * Placeholder shown while the appointment loads. hideShowViews cross-fades it with
     * cardViewHolder in both directions.
     */
    @BindView(R.id.shimmer_appointment_details)
    ShimmerFrameLayout shimmerAppointmentDetails;
    @BindView(R.id.card_view_holder)
    CardView cardViewHolder;

    //Sync fields
    @BindView(R.id.sync_fields_holder)
    ConstraintLayout syncFieldsHolder;
    @BindView(R.id.end_date_holder)
    ConstraintLayout endDateHolder;
    @BindView(R.id.date_separator)
    View dateSeparator;
    @BindView(R.id.end_date_label)
    TextView endDateLabel;
    @BindView(R.id.start_date_label)
    TextView startDateLabel;
    @BindView(R.id.start_date_value)
    TextView startDateValue;
    @BindView(R.id.end_date_value)
    TextView endDateValue;
    @BindView(R.id.starts_label)
    TextView startsLabel;
    @BindView(R.id.start_date_holder)
    ConstraintLayout startDateHolder;
    @BindView(R.id.outcome_field_holder)
    ConstraintLayout outcomeFieldHolder;
    @BindView(R.id.outcome_separator)
    View outcomeSeparator;
    @BindView(R.id.location_holder)
    ConstraintLayout locationHolder;
    @BindView(R.id.edit_participants_label)
    ConstraintLayout editParticipantsLabel;
    @BindView(R.id.agenda_separator)
    View agendaSeparator;
    @BindView(R.id.appointment_holder)
    RelativeLayout appointmentHolder;
    @BindView(R.id.notes_holder)
    ConstraintLayout notesHolder;
    @BindView(R.id.campaign_holder)
    RelativeLayout campaignHolder;
    @BindView(R.id.opportunity_holder)
    ConstraintLayout opportunityHolder;
    @BindView(R.id.agenda_holder)
    ConstraintLayout agendaHolder;
    @BindView(R.id.custom_field_holder)
    LinearLayout customFieldHolder;
    @BindView(R.id.ends_label)
    TextView endsLabel;
    @BindView(R.id.appointment_detail_company)
    CompanyView companyView;
    @BindView(R.id.add_company_holder)
    RelativeLayout addCompanyHolder;
    @BindView(R.id.add_company_label)
    RegularTextView addCompanyLabel;
    @BindView(R.id.add_company_separator)
    View addCompanySeparator;

    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.rv_documents)
    RecyclerView rvDocuments;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.agenda_label)
    TextView agendaLabel;
    @BindView(R.id.agenda_content)
    TextView agendaContent;
    @BindView(R.id.notes_content)
    TextView notesContent;
    @BindView(R.id.campaign_value)
    TextView campaignValue;
    @BindView(R.id.outcome_value)
    TextView outcomeValue;
    @BindView(R.id.opportunity_value)
    TextView opportunityValue;
    @BindView(R.id.outcome_arrow)
    TextView outcomeArrow;
    /**
     * Its BELOW rule is reassigned in onTodosFetched and hideShowDocuments. The to-do block
     * therefore sits under the documents list, the documents spinner or the opportunity row,
     * depending on which of them is visible.
     */
    @BindView(R.id.todos_container)
    View todosContainer;

    @BindView(R.id.tv_location_label)
    TextView locationLabel;
    @BindView(R.id.tv_location_content)
    TextView locationContent;
    @BindView(R.id.iv_location)
    ImageView locationImage;
    @BindView(R.id.participants_header)
    TextView participantsHeader;
    @BindView(R.id.documents_progress_bar)
    ProgressBar documentsProgressBar;
    @BindView(R.id.documents_info)
    View documentsInfo;
    @BindView(R.id.other_info)
    View otherInfo;
    @BindView(R.id.todos_recycler_view)
    RecyclerView rvTodos;
    @BindView(R.id.todos_header)
    TextView tvTodosHeader;
    @BindView(R.id.info_message)
    TextView tvInfoMessage;
    /**
     * Spacer toggled by adjustPaddingWhenOutcomeShown whenever a footer finishes showing or
     * hiding, and when populateQuickLinks shows the shortcut footer.
     */
    @BindView(R.id.outcome_footer_padding)
    View appointmentOutcomePadding;

    /**
     * Text views that DisabledLayoutHelper greys out when the appointment is not user-editable.
     */
    @BindViews({R.id.starts_label, R.id.start_date_label, R.id.start_date_value, R.id.ends_label, R.id.end_date_label, R.id.end_date_value, R.id.tv_location_label,
            R.id.tv_location_content, R.id.outcome_label, R.id.outcome_value, R.id.agenda_label, R.id.agenda_content, R.id.tv_username, R.id.notes_label,
            R.id.notes_content, R.id.campaign_label, R.id.campaign_value, R.id.opportunity_label, R.id.opportunity_value})
    List<TextView> standardFieldsLabels;

    /**
     * Right-hand arrows that DisabledLayoutHelper turns into lock icons in the same read-only
     * case.
     */
    @BindViews({R.id.start_date_arrow, R.id.end_date_arrow, R.id.location_arrow, R.id.outcome_arrow, R.id.agenda_arrow, R.id.participants_arrow, R.id.notes_arrow, R.id.campaign_arrow, R.id.opportunity_arrow})
    List<TextView> standardFieldsRightIcons;

    @BindView(R.id.quick_links_footer)
    QuickLinksFooter quickLinksFooter;

    /**
     * Created in onViewCreated on the main thread. It runs the delayed reset of customFieldClicked
     * and the delayed footer click that follows a notification action.
     */
    private Handler handler;
    private Metadata_.Data metadata;

    private Uri cameraUri;
    /**
     * Holds the file path returned by AppUtils.takePicture until the camera result comes back.
     * That branch of onActivityResult then replaces the value with the compressed image path
     * before uploading it.
     */
    private String currentPhotoPath;
    /**
     * Id of the shown appointment, taken from the passed data or from the extra_appointment_id
     * argument. It stays 0 when neither exists, and initTodos skips fetching for any id that is
     * not positive.
     */
    private int appointmentId;
    /**
     * Id of the document last fetched for download. It is kept so the download callbacks can hand
     * it to the document options sheet.
     */
    private int documentId;

    private ContactParticipantAdapter contactParticipantAdapter;
    private UserParticipantAdapter userParticipantAdapter;
    private LinearLayoutManager contactLayoutManager;
    private LinearLayoutManager userLayoutManager;
    private OnAppointmentDetailsToHolderCallback onAppointmentDetailsToHolderCallback;
    /**
     * Temporary holder for the extra_edited_task parcel, which each result handler reads just
     * before unwrapping it into editedTaskResult.
     */
    private Parcelable parcelable;
    /**
     * Names the section that the next update reply should refresh. Each edit path sets it before
     * sending its request, and updateEditedItems sets it back to null after handling it.
     */
    private EditedTaskResult editedTaskResult;
    /**
     * The custom field view the user last clicked, found by field id in customFieldHolder. It is
     * null when no child matches the clicked field.
     */
    private CustomFieldView childCustomField;
    private List<ResponseField> custom;
    private List<Participant> participantList;
    private List<User> userList;
    private List<Contact.Out.Data> contactList;
    private List<Account.Address> addressList;
    private Self.Out.Data self;
    private Account.Out.Data company;
    private Appointment.Out.Data appointmentData;
    private BottomActionsFragment bottomActionsFragment;
    /**
     * Contact details keyed by contact id, filled by onContactInfoUpdated.
     * getParticipantsWithEmail falls back to this cache when a contact on the appointment carries
     * no e-mail of its own.
     */
    private HashMap<Integer, Contact.Out.Data> contactInfos;
    private List<UploadedCustomDocument> uploadedCustomDocumentList;
    private UploadedDocumentsAdapter uploadedDocumentsAdapter;
    private LinearLayoutManager linearLayoutManager;
    private FileDownloader fileDownloader;
    private FeaturesHelper featuresHelper;
    private AppointmentToDosAdapter todosAdapter;
    private List<Activity.Out.Data> todosList;
    private String editPermissionMessage;
    /**
     * Ids and descriptions of phone calls created from this screen, paired by index.
     * postPhoneCallEvents reads them in pairs, and onAppointmentEventUpdated clears both lists
     * after a successful event.
     */
    private ArrayList<Integer> createdPhoneCalls;
    private ArrayList<String> createdPhoneCallDescriptions;
    private boolean hadAppointment;
    private boolean isHost;
    private boolean isDuplicateAppointment;
    private boolean isFocusLostByScroll;
    /**
     * Both flags start true and only adjustAccordingToEditAsHost lowers them. Date, location and
     * agenda edits need isEditSyncFieldsAvailable, while company and participant edits accept
     * either of the two flags.
     */
    private boolean isEditSyncFieldsAvailable = true;
    private boolean isEditSyncCompanyAndParticipants = true;
    /**
     * Set in onAttach. setUserVisibleHint acts only after this flag is set, because that method
     * can be called before the fragment is attached.
     */
    private boolean isAttached = false;
    /**
     * Set by checkDisableAppointmentsActive when the past-dates feature is on and the user hosts
     * an appointment whose date has passed. While it is true, both date rows refuse to open the
     * date editor.
     */
    private boolean isMeetingEndDatePassed;
    /**
     * Sends showProgress and hideProgress to the documents spinner instead of the whole-screen
     * shimmer. It is set before document uploads and fetches, and the documents branch of
     * hideProgress resets it.
     */
    private boolean shouldShowDocumentsProgress;
    /**
     * Stays true for 1500 ms after a custom field input is clicked. During that window the scroll
     * listener does not clear that field's focus.
     */
    private boolean customFieldClicked;
    private String clickedCustomFieldName = "";
    /**
     * Running total of to-dos created since the last reset. It is shown as the value of the to-do
     * option in the outcome footer and is reset when the page becomes visible or the outcome
     * changes.
     */
    private int numTodosCreated = 0;
    private int shortAnimTime;
    /**
     * Ids of the order, opportunity or appointment created from the outcome flow. They are kept
     * until updateEditedItems puts them into the snackbar bundle for the host activity.
     */
    private int outcomeOrderId;
    private int outcomeOpportunityId;
    private int outcomeAppointmentId = 0;
    /**
     * True when the screen was opened with is_from_action_button. While it is set, the footer
     * animation callbacks preselect and then click option 1 if hadAppointment is true, otherwise
     * option 0. The outcome callbacks clear it.
     */
    private boolean isFromNotificationAction;

    /**
     * Opens the meeting-outcome picker and passes the outcome text currently shown as the selected
     * value.
     */
    private View.OnClickListener outcomeClickListener = v -> {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.MEETING_OUTCOME));
        bundle.putString("extra_meeting_outcome_selected", outcomeValue.getText().toString());
        TransactionUtils.sendActionToActivity(ACTION_EDIT_MEETING_OUTCOME, bundle, fragmentInteractionCallback);
    };

    /**
     * Runs on every scroll. It marks that any focus loss comes from scrolling, which lets
     * CustomFieldFocusListener save an edit, and it notifies the holder parent. Unless a custom
     * field input was clicked within the last 1500 ms, it also clears the focused field and hides
     * the keyboard.
     */
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = () -> {
        isFocusLostByScroll = true;
        if (onAppointmentDetailsToHolderCallback != null) {
            onAppointmentDetailsToHolderCallback.onScrollReceivedFocus();
        }
        if (!customFieldClicked && childCustomField != null) {
            if (childCustomField.hasFocus()) {
                childCustomField.getFieldInput().clearFocus();
                Utils.hideKeyboard(getContext(), getView());
            }
        }
    };

    /**
     * Replaces the normal click handlers on read-only rows, so a tap only shows the no-permission
     * toast.
     */
    private View.OnClickListener editPermissionsListener = v -> Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();

    public static AppointmentDetailsFragment newInstance(Bundle args) {
        AppointmentDetailsFragment fragment = new AppointmentDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injects dependencies, then reads the arguments. When wrapped appointment data is passed, its
     * id takes precedence over extra_appointment_id. Otherwise appointmentData stays null and
     * onViewCreated fetches the appointment instead.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);

        if (getArguments() != null) {
            if (getArguments().getParcelable(TAG_APPOINTMENT_LIST_KEY) != null) {
                appointmentData = Parcels.unwrap(getArguments().getParcelable(TAG_APPOINTMENT_LIST_KEY));
            }

            // With no arguments at all this line is skipped, so appointmentId keeps its default of
            // 0.
            appointmentId = appointmentData != null ? appointmentData.getId() : getArguments().getInt("extra_appointment_id");
            isDuplicateAppointment = getArguments().getBoolean("extra_is_duplicate_appointment");
            hadAppointment = getArguments().getBoolean("extra_had_appointment");
            // Defaults to false, so only screens opened from a notification action trigger the
            // automatic footer selection and click.
            isFromNotificationAction = getArguments().getBoolean("is_from_action_button", false);
        }
    }

    /**
     * The order of steps matters here. The presenter is attached first so loads can report back.
     * The handler, self, metadata, featuresHelper and to-do adapter are then prepared before load
     * or the network fetch use them. With data already present, load() runs at once; otherwise
     * loadEditAppointment runs and onEditAppointment calls load() later.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        appointmentDetailsPresenter.onAttach(this);
        scrollScrollViewUp();

        handler = new Handler();
        this.self = App.getInstance().getSharedPreferenceManager().getSelf();
        this.metadata = getMetadata().getData();
        this.contactInfos = new HashMap<>();
        shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        featuresHelper = new FeaturesHelper(getMetadata());
        todosList = new ArrayList<>();
        todosAdapter = new AppointmentToDosAdapter(getContext(), todosList);
        todosAdapter.addOnContactClickListener(this);
        rvTodos.setNestedScrollingEnabled(false);
        rvTodos.setAdapter(todosAdapter);
        rvTodos.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));

        // The status bar colour is set only on this network-load path.
        if (appointmentData == null) {
            appointmentDetailsPresenter.loadEditAppointment(appointmentId, true);
            setStatusBarColor(getResources().getColor(R.color.Highlight_dark_100));
        } else {
            load();
        }

        // These calls also run while appointmentData is still null. populateQuickLinks then does
        // nothing and resolveMeetingOutcomeRow hides the outcome row. initTodos only needs a
        // positive appointmentId from the arguments.
        populateQuickLinks();
        resolveMeetingOutcomeRow(appointmentData);
        initTodos();
        modifyFab();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isAttached = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        resolveBackPress();
        mixpanelManager.trackDurationSpentInScreen("Appointment screen duration viewed by user", true);
    }

    @Override
    public void onPause() {
        mixpanelManager.trackDurationSpentInScreen("Appointment screen duration viewed by user", false);
        super.onPause();
    }

    /**
     * Called by a paging parent. Each time the page becomes visible after attachment, it asks the
     * holder to re-check past appointments and resets the to-do count shown in the outcome footer.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && isAttached) {
            if (onAppointmentDetailsToHolderCallback != null) {
                onAppointmentDetailsToHolderCallback.onDisablePassedAppointmentCallback();
            }
            numTodosCreated = 0;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appointment_details;
    }

    /**
     * Detaches the adapter and scroll listeners and disposes the downloader before super tears
     * down the view hierarchy. The scroll listener removed here is the one added in setListeners.
     */
    @Override
    public void onDestroyView() {
        if (contactParticipantAdapter != null)
            contactParticipantAdapter.removeOnContactClickListener();
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        if (uploadedDocumentsAdapter != null)
            uploadedDocumentsAdapter.removeOnDocumentClickListener();
        if (fileDownloader != null)
            fileDownloader.dispose();
        super.onDestroyView();
    }

    /**
     * Routes each RESULT_OK result to its handler by request code. Results with any other request
     * code or result code are ignored. Codes 308 and 309 share the location handler. Most handlers
     * finish by sending a presenter update, whose reply arrives in onUpdateAppointment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 301 && resultCode == RESULT_OK) {
            onNoteResult(data);
        } else if (requestCode == 331 && resultCode == RESULT_OK) {
            onAgendaResult(data);
        } else if (requestCode == 302 && resultCode == RESULT_OK) {
            onDateResult(data);
        } else if (requestCode == 305 && resultCode == RESULT_OK) {
            onCampaignResult(data);
        } else if (requestCode == 306 && resultCode == RESULT_OK) {
            onOpportunityResult(data);
        } else if (requestCode == 307 && resultCode == RESULT_OK) {
            onCustomFieldResult(data);
        } else if (requestCode == 308 && resultCode == RESULT_OK) {
            onLocationResult(data);
        } else if (requestCode == 309 && resultCode == RESULT_OK) {
            onLocationResult(data);
        } else if (requestCode == 310 && resultCode == RESULT_OK) {
            onParticipantsResult(data);
        } else if (requestCode == 311 && resultCode == RESULT_OK) {
            onAppointmentTypeResult(data);
        } else if (requestCode == 312 && resultCode == RESULT_OK) {
            onMeetingOutcomeResult(data);
        } else if (requestCode == 316 && resultCode == RESULT_OK) {
            onCompanyResult(data);
        } else if (requestCode == 330 && resultCode == RESULT_OK) {
            // Uploads the picked file under the lower-case simple class name, which is
            // "appointment". shouldShowDocumentsProgress is set first so the progress callbacks
            // drive the documents spinner instead of the shimmer.
            String filePath = AppUtils.fetchFilePath(getContext(), data);
            shouldShowDocumentsProgress = true;
            appointmentDetailsPresenter.uploadFile(Appointment.class.getSimpleName().toLowerCase(), appointmentData.getId(), filePath);
        } else if (requestCode == 451 && resultCode == RESULT_OK) {
            // Same upload as the branch above, except that the path is resolved from the content
            // Uri in the result.
            Uri uri = data.getData();
            String filePath = AppUtils.fetchFilePathFromUri(getContext(), uri);
            shouldShowDocumentsProgress = true;
            appointmentDetailsPresenter.uploadFile(Appointment.class.getSimpleName().toLowerCase(), appointmentData.getId(), filePath);
        } else if (requestCode == 562 && resultCode == RESULT_OK) {
            // Camera result. The stored path goes through Uri.parse and toString, and is then
            // replaced by the path AppUtils.getCompressedBitmap returns. That compressed path is
            // the one uploaded.
            cameraUri = Uri.parse(currentPhotoPath);
            currentPhotoPath = cameraUri.toString();
            currentPhotoPath = AppUtils.getCompressedBitmap(getContext(), currentPhotoPath);
            shouldShowDocumentsProgress = true;
            appointmentDetailsPresenter.uploadFile(Appointment.class.getSimpleName().toLowerCase(), appointmentData.getId(), currentPhotoPath);
        } else if (requestCode == 336 && resultCode == RESULT_OK) {
            onOutcomeOrderCreated(data);
        } else if (requestCode == 337 && resultCode == RESULT_OK) {
            onOutcomeOpportunityCreated(data);
        } else if (requestCode == 338 && resultCode == RESULT_OK) {
            onOutcomeAppointmentBooked(data);
        } else if (requestCode == 448 && resultCode == RESULT_OK) {
            onCreateTodoResult(data);
        } else if (requestCode == 457 && resultCode == RESULT_OK) {
            // Only a positive extra_removed_id removes an item from the local list. initTodos then
            // refetches the whole list in either case.
            if (data.hasExtra("extra_removed_id")) {
                int removedActivityId = data.getIntExtra("extra_removed_id", 0);
                if (removedActivityId > 0) {
                    removeTodoById(removedActivityId);
                }
            }

            initTodos();
        }
    }

    /**
     * Chooses the spinner according to shouldShowDocumentsProgress. View changes are posted with
     * runOnUiThread and are skipped when the fragment no longer has an activity.
     */
    @Override
    public void showProgress() {
        if (shouldShowDocumentsProgress) {
            if (getActivity() != null){
                getActivity().runOnUiThread(() -> hideShowDocuments(true));
            }
        } else {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    shimmerAppointmentDetails.startShimmer();
                    hideShowViews(false);
                });
            }

        }
    }

    /**
     * The documents branch resets shouldShowDocumentsProgress, so the next progress call goes to
     * the main shimmer again.
     */
    @Override
    public void hideProgress() {
        if (shouldShowDocumentsProgress) {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> hideShowDocuments(false));
            shouldShowDocumentsProgress = false;
        } else {
            // The content appears only once the presenter counts no outstanding requests. For
            // example, while one request is still counted the shimmer keeps running, and only the
            // call that sees 0 reveals the card.
            if (appointmentDetailsPresenter.getNumberOfRequestsToMake() <= 0) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        shimmerAppointmentDetails.stopShimmer();
                        hideShowViews(true);
                    });
                }
            }
        }
    }

    /**
     * Posts to the main looper, then replaces the data and id and runs load() and the footer and
     * outcome-row setup again. Inside the holder parent, the header and item list are refreshed
     * there. When standalone, the outcome footer is handled here instead.
     */
    @Override
    public void onEditAppointment(Appointment.Out.Data appointment) {

        new Handler(Looper.getMainLooper()).post(() -> {
            appointmentData = appointment;
            appointmentId = appointment.getId();

            // A duplicated appointment is forced to the outcome planned before load, so the
            // outcome row and footer treat it as planned.
            if (isDuplicateAppointment) appointmentData.setOutcome("planned");

            load();
            populateQuickLinks();
            resolveMeetingOutcomeRow(appointment);
            if (getParentFragment() instanceof AppointmentDetailsHolderFragment) {
                AppointmentDetailsHolderFragment holderFragment = (AppointmentDetailsHolderFragment) getParentFragment();
                holderFragment.populateViews(appointment);
                holderFragment.updateAppointmentItems(appointment);
            } else {
                handleMeetingOutcomeFooter(appointment);
            }
        });
    }

    /**
     * Replaces the data with the follow-up appointment. Sections are reloaded only when the parent
     * is the holder; when standalone, appointmentData changes but nothing is redrawn.
     */
    @Override
    public void onFollowUpAppointment(Appointment.Out.Data appointment) {
        new Handler(Looper.getMainLooper()).post(() -> {

            appointmentData = appointment;
            if (getParentFragment() instanceof AppointmentDetailsHolderFragment) {
                AppointmentDetailsHolderFragment holderFragment = (AppointmentDetailsHolderFragment) getParentFragment();
                holderFragment.populateViews(appointment);
                holderFragment.updateAppointmentItemsAfterFollowUp(appointment);
                load();
            }
        });
    }

    /**
     * After a delete, asks the activity to go back and clear the presenter's disposables, the same
     * path the back key takes.
     */
    @Override
    public void onDeleteAppointment() {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", AppointmentDetailsFragment.class.getSimpleName(), appointmentDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Rebuilds the custom field views from scratch on each call. removeAllViewsInLayout drops the
     * old views first, so reloads do not duplicate fields. An empty list hides both the section
     * and the other-info header.
     */
    @Override
    public void onCustomField(List<CustomFieldParcel> data) {
        if (!data.isEmpty()) {
            customFieldHolder.removeAllViewsInLayout();
            populateCustomFields(data);
            changeCustomFieldColor();

            // For read-only appointments, each new view also loses its listeners and gets the
            // read-only colours.
            if (!appointmentData.isUserEditable()) {
                for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
                    CustomFieldView view = (CustomFieldView) customFieldHolder.getChildAt(i);
                    view.disableListeners();
                    view.changeColorIfUserNotEditable();
                }
            }
        } else {
            customFieldHolder.setVisibility(View.GONE);
            otherInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces both the adapter list and the appointment's own contact list with the fetched
     * details, then shows the lists instead of the spinner. A null or empty reply changes nothing
     * and leaves the spinner as it was.
     */
    @Override
    public void onContactInfoUpdated(List<Contact.Out.Data> contactList) {
        if (!AppUtils.isNullOrEmpty(contactList)) {
            this.contactList.clear();
            this.contactList.addAll(contactList);
            appointmentData.getContacts().clear();
            appointmentData.getContacts().addAll(contactList);
            contactParticipantAdapter.notifyDataSetChanged();
            hideShowParticipantProgress(true);

            // Each contact is cached by id, so getParticipantsWithEmail can later find an e-mail
            // that the appointment's own copy lacks.
            for (Contact.Out.Data contact : contactList) {
                contactInfos.put(contact.getId(), contact);
            }
        }
    }

    /**
     * Unlike the contact callback, this replaces the user list even when the reply is empty.
     */
    @Override
    public void onUserInfoUpdated(List<User> users) {
        this.userList.clear();
        this.userList.addAll(users);
        userParticipantAdapter.notifyDataSetChanged();
        hideShowParticipantProgress(true);
    }

    /**
     * An empty reply hides the list and its header, but the old entries remain in
     * uploadedCustomDocumentList.
     */
    @Override
    public void onUploadedDocumentsFetched(List<UploadedCustomDocument> uploadedCustomDocuments) {
        if (uploadedCustomDocuments.isEmpty()) {
            documentsInfo.setVisibility(View.GONE);
            rvDocuments.setVisibility(View.GONE);
        } else {
            rvDocuments.setVisibility(View.VISIBLE);
            documentsInfo.setVisibility(View.VISIBLE);
            uploadedCustomDocumentList.clear();
            uploadedCustomDocumentList.addAll(uploadedCustomDocuments);
            uploadedDocumentsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * At API level R and above, the storage permission is not checked. Below that, the fetch
     * starts only when WRITE_EXTERNAL_STORAGE is granted; otherwise a permission request is raised
     * with code 558. The long id is narrowed to int for the presenter.
     */
    @Override
    public void onDocumentClick(long documentId) {
        if (SDK_INT >= Build.VERSION_CODES.R || isPermissionGranted(getContext(), WRITE_EXTERNAL_STORAGE)) {
            shouldShowDocumentsProgress = true;
            appointmentDetailsPresenter.fetchFile((int) documentId);
        } else
            ((BaseActivity) getActivity()).requestPermission(WRITE_EXTERNAL_STORAGE, 558);
    }

    /**
     * Stores the id for the download callbacks and downloads the file under a name built from it.
     * For example, id 42 gives "42_downloaded". This fragment is passed as the download callback.
     */
    @Override
    public void onDocumentUrlFetched(String documentUrl, int documentId) {
        this.documentId = documentId;
        String downloadName = String.valueOf(documentId) + "_downloaded";
        fileDownloader = new FileDownloader(getContext(), documentUrl, downloadName, this);
        fileDownloader.downloadFileFromUrl();
    }

    /**
     * After an upload, the document list is refetched through AppUtils.waitAndRequest instead of
     * immediately.
     */
    @Override
    public void onDocumentUploaded(FileData fileData) {
        Timber.d("document uploaded %s", fileData.getFilename());
        AppUtils.waitAndRequest(() -> appointmentDetailsPresenter.fetchUploadedDocuments(appointmentData.getId()));
    }

    @Override
    public void onDocumentDeleted(ResponseBody responseBody) {
        AppUtils.waitAndRequest(() -> appointmentDetailsPresenter.fetchUploadedDocuments(appointmentData.getId()));
    }

    /**
     * Anchors the to-do block below the documents list when the documents header is visible, and
     * below the opportunity row otherwise. It then replaces the list contents. An empty reply only
     * hides the block.
     */
    @Override
    public void onTodosFetched(List<Activity.Out.Data> activities) {
        if (activities.isEmpty()) {
            todosContainer.setVisibility(View.GONE);
        } else {
            todosContainer.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) todosContainer.getLayoutParams();
            if (documentsInfo.getVisibility() == View.VISIBLE)
                lp.addRule(RelativeLayout.BELOW, R.id.rv_documents);
            else lp.addRule(RelativeLayout.BELOW, R.id.opportunity_holder);
            todosContainer.setLayoutParams(lp);
            todosList.clear();
            todosList.addAll(activities);
            todosAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Swaps the updated activity in at the first index with the same id. If no id matches, the
     * list is unchanged but is still redrawn.
     */
    @Override
    public void onTodoUpdated(Activity.Out.Data todoActivity) {
        if (!AppUtils.isNullOrEmpty(todosList)) {
            for (int i = 0; i < todosList.size(); i++) {
                if (todosList.get(i).getId() == todoActivity.getId()) {
                    todosList.set(i, todoActivity);
                    break;
                }
            }
            todosAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A non-null reply clears any pending phone-call ids and descriptions.
     */
    @Override
    public void onAppointmentEventUpdated(ResponseBody responseBody) {
        if (responseBody != null) {
            if(!AppUtils.isNullOrEmpty(createdPhoneCalls))
                createdPhoneCalls.clear();
            if(!AppUtils.isNullOrEmpty(createdPhoneCallDescriptions))
                createdPhoneCallDescriptions.clear();
            Timber.i("#onAppointmentEventUpdated(): %s", "Event for appointment was created!");
        }
    }

    /**
     * Opens the options sheet built by TaskDialogHelper.documentOptions for the file path and the
     * id saved in onDocumentUrlFetched. The chosen option comes back through onTaskItem.
     */
    @Override
    public void onFileDownloadedWithPath(String url, String path) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_file_path", path);
        bundle.putInt("extra_file_id", documentId);
        bundle.putString("fragment_to_edit", "extra_task_document");
        bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentOptions(getContext(), path, documentId), this);
        bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
    }

    /**
     * Variant used when the downloader reports a content Uri instead of a path. The _from_uri
     * cases in onTaskItem handle preview and share for it.
     */
    @Override
    public void onFileDownloadedWithUri(String url, Uri uri) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_file_uri", Parcels.wrap(uri));
        bundle.putInt("extra_file_id", documentId);
        bundle.putString("fragment_to_edit", "extra_task_document");
        bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentOptions(getContext(), uri, documentId), this);
        bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
    }

    @Override
    public void onDownloadError(String error) {
        Timber.e("#onDownloadError(): %s", error);
        Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_LONG).show();
    }

    /**
     * Every successful update ends here. The server's copy replaces the local data, and
     * updateAppointment refreshes the parent and the section named by editedTaskResult.
     */
    @Override
    public void onUpdateAppointment(ItemData<Appointment.Out.Data> appointmentObject) {
        appointmentData = appointmentObject.getData();
        updateAppointment(appointmentData);
    }

    /**
     * Rebinds the company card with the returned account, then compares the old and new journey
     * steps without regard to case.
     */
    @Override
    public void onUpdateAccount(Account.Out account) {
        companyView.bindData(account.getData());
        String previousJourneyStep = appointmentData.getClient().getJourneyStep();
        String newJourneyStep = account.getData().getJourneyStep();
        boolean isDisqualified = !TextUtils.isEmpty(newJourneyStep) && newJourneyStep.equalsIgnoreCase("disqualified");
        boolean wasDisqualified = !TextUtils.isEmpty(previousJourneyStep) && previousJourneyStep.equalsIgnoreCase("disqualified");
        // Acts only on the change from not disqualified to disqualified. It updates the cached
        // client, ticks the disqualify option in whichever footer is on screen and shows a toast.
        // A company that was already disqualified produces no toast.
        if (!wasDisqualified && isDisqualified) {
            appointmentData.getClient().setJourneyStep("disqualified");

            if (getParentFragment() instanceof AppointmentDetailsHolderFragment) {
                AppointmentDetailsHolderFragment parentFragment = (AppointmentDetailsHolderFragment) getParentFragment();
                parentFragment.getQuickLinksFooter().updateOptionCheckState("quick_link_disqualify_company", true);
            } else if (isOutcomeFooterShowing()) {
                quickLinksFooter.updateOptionCheckState("quick_link_disqualify_company", true);
            }

            Toast.makeText(getContext(), R.string.appointmentData_company_disqualified, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCallContactClick(Contact.Out.Data contact) {
        String title = String.format(getString(R.string.ring_contact), contact.getName());
        bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.callContact(getContext(), title, contact, false), this);
        bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
    }

    @Override
    public void onEmailContactClick(String email) {
        AppUtils.sendMail(getActivity(), email);
    }

    /**
     * Opens contact details read-only, with extra_is_user_editable set to false, whatever this
     * appointment's own permissions are.
     */
    @Override
    public void onContactClick(Contact.Out.Data contact) {
        Bundle extras = new Bundle();
        extras.putString("fragment_name", ContactDetailsFragment.class.getName());
        extras.putBoolean("extra_is_user_editable", false);
        extras.putParcelable("extra_contact", Parcels.wrap(contact));
        TransactionUtils.sendActionToActivity("action_contact_details", getClass().getSimpleName(), extras, fragmentInteractionCallback);
    }

    /**
     * Clearing isFromNotificationAction stops later footer animations from selecting and clicking
     * an option on their own.
     */
    @Override
    public void onOutcomeStep(boolean showFollowUpSteps) {
        isFromNotificationAction = false;
    }

    @Override
    public void onOutcomeSuccess(boolean isSuccess) {
        outcomeValue.setText(isSuccess ? getString(R.string.outcome_completed) : getString(R.string.outcome_not_completed));
        outcomeFieldHolder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * Closing the outcome flow reloads the appointment from the server and removes the footer
     * padding.
     */
    @Override
    public void onClosed() {
        isFromNotificationAction = false;
        reloadEditAppointment();
        adjustPaddingWhenOutcomeShown(false);
    }

    @Override
    public void onEditAppointmentFromOutcome() {
        TransactionUtils.sendActionToActivity(ACTION_EDIT_APPOINTMENT, CreateAppointmentFragment.newArgs(appointmentData, false, true), fragmentInteractionCallback);
    }

    /**
     * For fields edited in another screen. It remembers the view, the field name for the later
     * toast and the RESULT_CUSTOM_FIELD marker, then lets CustomFieldHelper route the field with
     * the wrapped appointment attached.
     */
    @Override
    public void onCustomFieldClick(CustomFieldParcel data) {
        if (data != null) {
            childCustomField = findClickedCustomChild(data);
            clickedCustomFieldName = data.getName();
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;

            Bundle extras = new Bundle();
            extras.putParcelable("extra_appointment", Parcels.wrap(appointmentData));
            CustomFieldHelper.onCustomFieldClick(data, extras, fragmentInteractionCallback);
        }
    }

    /**
     * For inline text fields. It installs an editor-action listener and a focus listener on the
     * clicked input, so a value is saved either by pressing Done or by scrolling away.
     * customFieldClicked shields the field from the scroll listener for 1500 ms.
     */
    @Override
    public void onCustomFieldInputClick(CustomFieldParcel data) {
        customFieldClicked = true;
        childCustomField = findClickedCustomChild(data);

        if (childCustomField != null) {
            childCustomField.getFieldInput().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the Done action is handled. Any other action returns false, so the
                    // default handling applies.
                    boolean handled = false;
                    isFocusLostByScroll = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Clearing a required field sends nothing; the input is reset to the
                        // field's current default value instead.
                        if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                            childCustomField.getFieldInput().clearFocus();
                            Utils.hideKeyboard(getContext(), childCustomField);
                            childCustomField.getFieldInput().setText(data.getDefaultValue());
                        } else {
                            // An e-mail or link value that fails the platform Patterns check shows
                            // an error and returns false without sending. Empty values skip both
                            // checks.
                            if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) &&
                                    !childCustomField.getFieldInput().getText().toString().isEmpty() &&
                                    !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                                childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                                return handled;
                            }

                            if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) &&
                                    !childCustomField.getFieldInput().getText().toString().isEmpty() &&
                                    !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                                childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                                return handled;
                            }

                            childCustomField.getFieldInput().clearFocus();
                            Utils.hideKeyboard(getContext(), childCustomField);
                            // The new value is stored on the parcel first, so the focus listener
                            // and later reads see it. It is then sent as a single custom field
                            // inside an Appointment.In copy of the current data.
                            data.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                            ListCustomField field = new ListCustomField(getContext());
                            Appointment.In passedAppointment = new Appointment.In(appointmentData);
                            passedAppointment.setCustom(field.getRequestFieldForUpdate(data.getId(), data.getDefaultValue()));
                            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                            appointmentDetailsPresenter.updateAppointment(appointmentData.getId(), passedAppointment);
                        }

                        handled = true;
                    }
                    return handled;
                }
            });

            // The focus listener takes the input's current text as its baseline for detecting a
            // change.
            childCustomField.getFieldInput().setOnFocusChangeListener(new CustomFieldFocusListener(data, childCustomField));
        }

        // Reset after 1500 ms, so later scrolls clear the field's focus again.
        handler.postDelayed(() -> customFieldClicked = false, 1500);
    }

    /**
     * Opens the link options sheet. The edit option comes back through onTaskItem to onEditLink,
     * which reads the childCustomField set here.
     */
    @Override
    public void onCustomFieldLinkClick(CustomFieldParcel data) {
        if (data != null) {
            childCustomField = findClickedCustomChild(data);
            clickedCustomFieldName = data.getName();
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
            bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.customLink(getContext(), data), this);
            bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
        }
    }

    /**
     * Booleans are sent as "1" or "0". The switch is disabled before the request, so the field
     * cannot be toggled again while the request is pending. The reply rebuilds all custom field
     * views through loadCustomFields.
     */
    @Override
    public void onCustomFieldCheckChanged(CustomFieldParcel data, boolean checked) {
        if (data != null) {
            childCustomField = findClickedCustomChild(data);
            clickedCustomFieldName = data.getName();
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
            if (checked) {
                data.setDefaultValue("1");
            } else {
                data.setDefaultValue("0");
            }

            Appointment.In temp = new Appointment.In(appointmentData);
            ListCustomField listCustomField = new ListCustomField(getContext());
            temp.setCustom(listCustomField.getRequestFieldForUpdate(data.getId(), data.getDefaultValue()));
            childCustomField.getBooleanSwitch().setEnabled(false);
            appointmentDetailsPresenter.updateAppointment(appointmentData.getId(), temp);
        }
    }

    /**
     * Passes the current link, or an empty string when there is none, to the link editor together
     * with the wrapped field. Does nothing when no custom field has been clicked.
     */
    @Override
    public void onEditLink() {
        if (childCustomField != null) {
            Bundle dialogBundle = new Bundle();
            if (childCustomField.getCustomField().getDefaultValue() == null) {
                dialogBundle.putString("data_key_1", "");
            } else {
                dialogBundle.putString("data_key_1", childCustomField.getCustomField().getDefaultValue());
            }

            dialogBundle.putString("data_key_2", getString(R.string.custom_field_enter_link));
            dialogBundle.putParcelable("extra_custom_field_type", Parcels.wrap(childCustomField.getCustomField()));
            dialogBundle.putBoolean("extra_is_from_custom_field", true);

            TransactionUtils.sendActionToActivity("action.edit_link", dialogBundle, fragmentInteractionCallback);
        }
    }

    /**
     * Replaces addressList with a single entry built from the appointment's location text. It
     * sends that list with the geocoded Address to the location screen, with an empty location
     * name.
     */
    @Override
    public void onVisitLocation(String addressTitle, Address address) {
        addressList.clear();
        Account.Address accountAddress = new Account.Address();
        accountAddress.setAddress(appointmentData.getLocation());
        addressList.add(accountAddress);

        Bundle extras = new Bundle();
        extras.putParcelable("extra_address", Parcels.wrap(address));
        extras.putParcelable("extra_custom_address_type", Parcels.wrap(CustomAddressType.LOCATION));
        extras.putParcelable("extra_list_addresses", Parcels.wrap(addressList));
        extras.putString("extra_location_name", "");
        extras.putString("extra_location", addressTitle);
        TransactionUtils.sendActionToActivity(ACTION_VISIT_LOCATION, extras, fragmentInteractionCallback);
    }

    @Override
    public void onEditLocation() {
        editLocation();
    }

    @Override
    public void onFollowUpTask(boolean followAppointment) {
        if (followAppointment) {
            followUpAppointment();
        } else {
            followUpActivity();
        }
    }

    @Override
    public void onDelete() {
        deleteAppointment();
    }

    /**
     * Handles every option chosen in a BottomActionsFragment, selected by its string id. Options
     * that change the appointment check isUserEditable again (delete checks isUserRemovable) and
     * show a toast otherwise. Unknown ids go to TaskDialogHelper.onCommonTaskItem.
     */
    @Override
    public void onTaskItem(BottomAction taskItem) {
        switch (taskItem.getId()) {
            case "task_get_directions_in_google_maps":
                getDirectionsInMaps();
                break;
            case "task_follow_up_appointment":
                if (appointmentData != null && appointmentData.isUserEditable())
                    followUpAppointment();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_follow_up_activity":
                if (appointmentData != null && appointmentData.isUserEditable())
                    followUpActivity();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_edit_link":
                if (appointmentData != null && appointmentData.isUserEditable())
                    onEditLink();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_create_todo":
                onCreateTodo(appointmentData, false);
                break;
            case "task_delete_appointment":
                if (appointmentData != null && appointmentData.isUserRemovable())
                    onDelete();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_remove, Toast.LENGTH_LONG).show();
                break;
            case "task_add_another_company":
                if (appointmentData != null && appointmentData.isUserEditable())
                    selectCompany();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_create_opportunity":
                onOpportunity(appointmentData);
                break;
            // Copies the first address line of the geocoded location. Nothing happens when
            // geocoding finds nothing or that line is null.
            case "task_copy_address":
                Address address = null;
                if (appointmentData != null && !TextUtils.isEmpty(appointmentData.getLocation())) {
                    address = AppUtils.getLocationByName(getContext(), appointmentData.getLocation(), null);
                }
                if (address != null && address.getAddressLine(0) != null)
                    AppUtils.copyToClipboard(getContext(), getString(R.string.address), address.getAddressLine(0));
                break;
            case "task_create_phone_call":
                onCreateTodo(appointmentData, true);
                break;
            case "task_browse_phone":
                AppUtils.browsePhone(getActivity(), getContext());
                break;
            case "task_share_document":
                AppUtils.shareDocument(getContext(), taskItem.getValue());
                break;
            case "task_preview_document":
                AppUtils.previewDocument(getContext(), taskItem.getValue());
                break;
            case "task_upload_document":
                onUploadDocumentsClicked();
                break;
            case "task_delete_document":
                // The option value carries the document id as a decimal string.
                int documentId = Integer.parseInt(taskItem.getValue());
                appointmentDetailsPresenter.deleteDocument(documentId);
                break;
            case "task_preview_document_from_uri":
                UtilsKt.showFile(getContext(), taskItem.getUriValue());
                break;
            case "task_share_document_from_uri":
                UtilsKt.shareFile(getContext(), taskItem.getUriValue());
                break;
            // Joins the option's addresses with commas into one mailto URI, with the appointment
            // description as the subject. For example, two addresses A and B give mailto:A,B. A
            // missing mail app is caught and reported with the general error toast.
            case "task_email_all_participants":
                String mailToGroup = StringUtils.join(taskItem.getCollection().toArray(new String[taskItem.getCollection().size()]), ",");
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mailToGroup));
                String summary = "";
                if (!TextUtils.isEmpty(appointmentData.getDescription())) {
                    summary = appointmentData.getDescription();
                }
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, summary);

                try {
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), getString(R.string.error_general), Toast.LENGTH_LONG).show();
                    Timber.e("#onSendEmail() %s", e.getMessage());
                }
                break;
            case "task_take_photo":
                if (appointmentData != null && appointmentData.isUserEditable()) {
                    takePhoto();
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                }

                break;
            case "task_visit_location_address":
                if (appointmentData != null && !TextUtils.isEmpty(appointmentData.getLocation())) {
                    // The location text is geocoded first. The visit screen opens only when an
                    // Address is found; otherwise the same not-found toast is shown.
                    Address foundAddress = AppUtils.getLocationByName(getContext(), appointmentData.getLocation(), null);
                    if (foundAddress != null)
                        onVisitLocation(appointmentData.getLocation(), foundAddress);
                    else
                        Toast.makeText(getContext(), R.string.can_not_find_address, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), R.string.can_not_find_address, Toast.LENGTH_LONG).show();
                }
                break;
            case "task_edit_location_address":
                if (appointmentData != null && appointmentData.isUserEditable())
                    onEditLocation();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;

            default:
                TaskDialogHelper.onCommonTaskItem(getContext(), taskItem);
                break;
        }
    }

    /**
     * Handles taps in both the shortcut footer and the outcome footer by option id. Ids not listed
     * here are ignored.
     */
    @Override
    public void onQuickLink(String id) {
        switch (id) {
            case "quick_link_send_email_to_participants":
            case "quick_link_email":
            case "quick_link_send_appointment_summary":
                // Three ids share one path. One recipient opens the mail app directly, several
                // open a chooser sheet, and none shows a toast. The recipients include both
                // contacts and users.
                List<Contact.Out.Data> participantsWithEmail = getParticipantsWithEmail(appointmentData);
                if (!AppUtils.isNullOrEmpty(participantsWithEmail)) {
                    if (participantsWithEmail.size() == 1) {
                        if (!TextUtils.isEmpty(participantsWithEmail.get(0).getEmail())) {
                            AppUtils.sendMail(getContext(), participantsWithEmail.get(0).getEmail(), appointmentData.getDescription() != null ? appointmentData.getDescription() : "");
                        } else {
                            Toast.makeText(getContext(), getString(R.string.no_email_found), Toast.LENGTH_LONG).show();
                        }
                    } else if (participantsWithEmail.size() > 1) {
                        String title = getString(R.string.email_participants);
                        bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.emailMultipleParticipants(getContext(), title, participantsWithEmail), this);
                        bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_email_found), Toast.LENGTH_LONG).show();
                }
                break;
            // The choice depends on how many contacts there are. One contact opens a call sheet
            // only if it has a phone or cell number; otherwise nothing happens. Two to four open a
            // sheet listing them, and five or more open a separate participants screen. Users are
            // not counted.
            case "quick_link_call":
                if (!AppUtils.isNullOrEmpty(appointmentData.getContacts())) {
                    if (appointmentData.getContacts().size() == 1) {
                        boolean hasContactNumber = !TextUtils.isEmpty(appointmentData.getContacts().get(0).getPhone());
                        boolean hasContactCellPhone = !TextUtils.isEmpty(appointmentData.getContacts().get(0).getCellPhone());
                        if (hasContactNumber || hasContactCellPhone) {
                            String name = String.format(getString(R.string.ring_contact), appointmentData.getContacts().get(0).getName());
                            bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.callSingleContact(getContext(), name, appointmentData.getContacts().get(0)), this);
                            bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
                        }
                    } else if (appointmentData.getContacts().size() >= 2 && appointmentData.getContacts().size() <= 4) {
                        String title = getString(R.string.call_recipients);
                        bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.callTwoToFourContacts(getContext(), title, appointmentData.getContacts()), this);
                        bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
                    } else if (appointmentData.getContacts().size() >= 5) {
                        Bundle extras = new Bundle();
                        extras.putParcelable("extra_contacts", Parcels.wrap(appointmentData.getContacts()));
                        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_CALL_PARTICIPANTS, extras, appointmentDetailsPresenter, fragmentInteractionCallback);
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_phone_number_found), Toast.LENGTH_LONG).show();
                }
                break;
            case "quick_link_add_internal_note":
                onNotesClicked();
                break;
            case "quick_link_opportunity":
                onOpportunity(appointmentData);
                break;
            case "quick_link_appointment":
                onAppointment(appointmentData);
                break;
            case "quick_link_directions":
                getDirectionsInMaps();
                break;
            case "quick_link_create_phone_call":
                onCreateTodo(appointmentData, true);
                break;
            case "quick_link_create_to_dos":
                onCreateTodo(appointmentData, false);
                break;
            case "quick_link_order":
                onOrder(appointmentData);
                break;
            // Sends completed only when an outcome exists and is not already completed. The
            // footer's to-do option value is cleared first.
            case "quick_link_it_happened":
                if(!TextUtils.isEmpty(appointmentData.getOutcome()) && !appointmentData.getOutcome().equalsIgnoreCase("completed")){
                    updateOutcomeValueIfFooterVisible("quick_link_create_to_dos", "");
                    onAppointmentHappened();
                }
                break;
            // Same guard for notCompleted. An empty outcome ignores both options.
            case "quick_link_it_didnt_happen":
                if(!TextUtils.isEmpty(appointmentData.getOutcome()) && !appointmentData.getOutcome().equalsIgnoreCase("notCompleted"))
                    onAppointmentDidntHappen();
                break;
            case "quick_link_disqualify_company":
                onDisqualifyCompany();
                break;
        }
    }

    /**
     * Collects everyone who can be e-mailed. Contacts count when they have an e-mail of their own,
     * or when their cached contactInfos entry has one, in which case the cached entry is added.
     * Contacts with no address are dropped, so the result may be shorter than the participant
     * list.
     */
    private List<Contact.Out.Data> getParticipantsWithEmail(Appointment.Out.Data appointmentData) {
        List<Contact.Out.Data> participantsWithEmail = new ArrayList<>();

        if (!AppUtils.isNullOrEmpty(appointmentData.getContacts())) {

            for (Contact.Out.Data contact : appointmentData.getContacts()) {
                if (!TextUtils.isEmpty(contact.getEmail())) {
                    participantsWithEmail.add(contact);
                } else if (contactInfos.containsKey(contact.getId()) && !TextUtils.isEmpty(contactInfos.get(contact.getId()).getEmail())) {
                    participantsWithEmail.add(contactInfos.get(contact.getId()));
                }
            }
        }

        // Users with an e-mail are converted into Contact objects that carry only id, name and
        // e-mail, so both kinds share one list type.
        if (!AppUtils.isNullOrEmpty(appointmentData.getUsers())) {

            for (User user : appointmentData.getUsers()) {
                if (!TextUtils.isEmpty(user.getEmail())) {
                    Contact.Out.Data contactUser = new Contact.Out.Data();
                    contactUser.setId(user.getId());
                    contactUser.setName(user.getName());
                    contactUser.setEmail(user.getEmail());
                    participantsWithEmail.add(contactUser);
                }
            }
        }

        return participantsWithEmail;
    }

    /**
     * Refreshes the holder's header and item list when one exists, then the section named by
     * editedTaskResult.
     */
    private void updateAppointment(Appointment.Out.Data data) {
        if (getParentFragment() instanceof AppointmentDetailsHolderFragment) {
            AppointmentDetailsHolderFragment holderFragment = (AppointmentDetailsHolderFragment) getParentFragment();
            holderFragment.populateViews(data);
            holderFragment.updateAppointmentItems(data);
        }
        updateEditedItems();
    }

    /**
     * Shows the shortcut footer only when the appointment allows quick links. Its type,
     * directions_footer, keeps isOutcomeFooterShowing false while this footer is on screen.
     */
    private void populateQuickLinks() {
        if (appointmentData != null && appointmentData.showQuickLinks()) {
            quickLinksFooter.addOptions(QuickLinksHelper.getAppointmentQuickLinks(getContext()), false);
            quickLinksFooter.addQuickLinkCallback(this);
            quickLinksFooter.setType("directions_footer");
            quickLinksFooter.show();
            adjustPaddingWhenOutcomeShown(true);
        }
    }

    @Override
    public void onFooterHideAnimationStart() {
        // No need to handle this
    }

    @Override
    public void onOutcomeFooterClose() {
        adjustPaddingWhenOutcomeShown(false);
    }

    /**
     * When opened from a notification action, marks option 1 if hadAppointment is true, otherwise
     * option 0, as the show animation starts.
     */
    @Override
    public void onFooterShowAnimationStart() {
        if (isFromNotificationAction) {
            quickLinksFooter.markSelected(hadAppointment ? 1 : 0);
        }
    }

    /**
     * After the show animation, the same option is clicked 1000 ms later through the handler.
     */
    @Override
    public void onFooterShowAnimationEnd() {
        adjustPaddingWhenOutcomeShown(true);
        if (isFromNotificationAction) {
            Runnable triggerClickRunnable = () -> quickLinksFooter.triggerClick(hadAppointment ? 1 : 0);
            handler.postDelayed(triggerClickRunnable, 1000L);
        }
    }

    @Override
    public void onFooterHideAnimationEnd() {
        adjustPaddingWhenOutcomeShown(false);
    }

    /**
     * Routes by activity type name, compared without regard to case against the localized to-do
     * and phone-call labels. Any other type does nothing.
     */
    @Override
    public void onToDoClick(Activity.Out.Data activity) {
        Bundle bundle = new Bundle();

        if (activity.getActivityType().getName().equalsIgnoreCase(getResources().getString(ActivityTypeEnum.TODO.getDescription()))) {
            bundle.putInt("data_key_1", activity.getId());
            bundle.putString("data_key_2", activity.getDescription());
            TransactionUtils.sendActionToActivity("ToDoFragment.action_todo_details_with_result", bundle, fragmentInteractionCallback);
        } else if (activity.getActivityType().getName().equalsIgnoreCase(getResources().getString(ActivityTypeEnum.PHONECALL.getDescription()))) {
            bundle.putInt("extra_activity_id", activity.getId());
            bundle.putBoolean("extra_is_single_activity", true);
            TransactionUtils.sendActionToActivity("ToDoFragment.action_activity_details", bundle, fragmentInteractionCallback);
        }
    }

    @Override
    public void onCloseTodoClick(Activity.Out.Data todoActivity) {
        // A close date of the current time, formatted in UTC, is sent only when the to-do has
        // none. Otherwise closeDate stays null in the CloseActivity.
        String closeDate = null;
        if(TextUtils.isEmpty(todoActivity.getCloseDate())) {
            Date getTimeNow = DateUtils.getDate();
            closeDate = DateUtils.dateToStringWithUtcTimezone(getTimeNow, "yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());
        }

        CloseActivity closeActivity = new CloseActivity(todoActivity.getId(), closeDate);
        appointmentDetailsPresenter.closeTodo(closeActivity);
    }

    @Override
    public void onQuestionMarkClicked(String formula) {
    }

    @Override
    public void onUserFetched(User user) {
    }

    /**
     * Removes the first to-do whose id matches and notifies only that position. An unknown id
     * leaves the list untouched.
     */
    private void removeTodoById(int removedActivityId) {
        int indexToRemove = -1;

        for (int i = 0; i < todosList.size(); i++) {
            if (todosList.get(i).getId() == removedActivityId) {
                indexToRemove = i;
                break;
            }
        }

        if (indexToRemove >= 0) {
            todosList.remove(indexToRemove);
            todosAdapter.notifyItemRemoved(indexToRemove);
        }
    }

    /**
     * Writes a value onto a footer option in whichever outcome footer is on screen, the holder's
     * or this fragment's. It returns whether one was updated, and callers fall back to a toast
     * when it returns false.
     */
    private boolean updateOutcomeValueIfFooterVisible(String optionKey, String optionValue) {
        if (getParentFragment() instanceof AppointmentDetailsHolderFragment) {
            AppointmentDetailsHolderFragment parentFragment = (AppointmentDetailsHolderFragment) getParentFragment();
            if (parentFragment.isOutcomeFooterShowing()) {
                parentFragment.getQuickLinksFooter().updateOptionValue(optionKey, optionValue);
                return true;
            }

        } else if (isOutcomeFooterShowing()) {
            quickLinksFooter.updateOptionValue(optionKey, optionValue);
            return true;
        }
        return false;
    }

    /**
     * Refreshes only the section named by editedTaskResult, usually followed by a toast naming
     * what changed. It then resets the marker, so every caller must set a new one before its next
     * update.
     */
    private void updateEditedItems() {
        switch (editedTaskResult) {
            case RESULT_NOTE:
                initNotes();
                // A note added while the outcome footer is open appears as that option's value
                // instead of a toast.
                if (!updateOutcomeValueIfFooterVisible("quick_link_add_internal_note", getString(R.string.added))) {
                    Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.notes)), Toast.LENGTH_LONG).show();
                }
                break;
            case RESULT_AGENDA:
                initAgenda();
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.agenda)), Toast.LENGTH_LONG).show();
                break;
            case RESULT_DATE_TIME:
                initDate();
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.date)), Toast.LENGTH_LONG).show();
                break;
            case RESULT_CAMPAIGN:
                initCampaign();
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.campaign)), Toast.LENGTH_LONG).show();
                break;
            case RESULT_OPPORTUNITY:
                initOpportunity();
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.opportunity)), Toast.LENGTH_LONG).show();
                break;
            // Custom fields are reloaded from the returned data through the presenter instead of
            // being patched in place.
            case RESULT_CUSTOM_FIELD:
                appointmentDetailsPresenter.loadCustomFields(appointmentData.getCustom(), false);
                Toast.makeText(getContext(), String.format(getString(R.string.custom_field_changed), clickedCustomFieldName), Toast.LENGTH_LONG).show();
                break;
            // Participant details are fetched again for the new lists. Contacts need at least one
            // entry, but updateUsersInfo runs for any non-null user list, even an empty one.
            case RESULT_PARTICIPANTS:
                resolveParticipantsNumber();
                if (!AppUtils.isNullOrEmpty(appointmentData.getContacts())) {
                    appointmentDetailsPresenter.updateContactInfo(appointmentData.getContacts(), false);
                }
                if (appointmentData.getUsers() != null) {
                    appointmentDetailsPresenter.updateUsersInfo(appointmentData.getUsers(), false);
                }
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.attending_users)), Toast.LENGTH_LONG).show();
                break;
            case RESULT_ADDRESS:
                initLocation();
                Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.address)), Toast.LENGTH_LONG).show();
                break;
            case RESULT_MEETING_OUTCOME:
                numTodosCreated = 0;
                resolveMeetingOutcomeRow(appointmentData);
                break;
            // Runs only after onCompanyResult has stored a company. The lists are refilled from
            // the returned appointment, which carries the participant reset sent with the company
            // change.
            case RESULT_COMPANY:
                if (company != null) {
                    companyView.bindWithId(appointmentData.getClient().getId());
                    companyView.changeTextColors();
                    companyView.setVisibility(View.VISIBLE);
                    addCompanyHolder.setVisibility(View.GONE);
                    addCompanySeparator.setVisibility(View.GONE);
                    contactList.clear();
                    userList.clear();
                    contactList.addAll(appointmentData.getContacts());
                    userList.addAll(appointmentData.getUsers());
                    contactParticipantAdapter.notifyDataSetChanged();
                    userParticipantAdapter.notifyDataSetChanged();
                    Toast.makeText(getContext(), String.format(getString(R.string.task_changed), getString(R.string.company)), Toast.LENGTH_LONG).show();
                }
                break;
            // The three outcome cases close the outcome footer and ask the activity for a snackbar
            // linking to the new item. Order and opportunity also redraw the opportunity row.
            case RESULT_OUTCOME_ORDER:
                hideVisibleOutcomeFooter();
                Bundle orderBundle = new Bundle();
                orderBundle.putInt("extra_order_id", outcomeOrderId);
                TransactionUtils.sendActionToActivity("action_view_order_snackbar", orderBundle, fragmentInteractionCallback);
                initOpportunity();
                break;
            case RESULT_OUTCOME_OPPORTUNITY:
                hideVisibleOutcomeFooter();
                Bundle opportunityBundle = new Bundle();
                opportunityBundle.putInt("extra_opportunity_id", outcomeOpportunityId);
                TransactionUtils.sendActionToActivity("action_view_opportunity_snackbar", opportunityBundle, fragmentInteractionCallback);
                initOpportunity();
                break;
            case RESULT_OUTCOME_APPOINTMENT:
                hideVisibleOutcomeFooter();
                Bundle appointmentBundle = new Bundle();
                appointmentBundle.putInt("extra_appointment_id", outcomeAppointmentId);
                appointmentBundle.putBoolean("extra_is_single_appointment", true);
                TransactionUtils.sendActionToActivity("action_view_appointment_snackbar", appointmentBundle, fragmentInteractionCallback);
                break;
            // The snackbar receives all created call ids. Events are posted only when both the ids
            // and the descriptions are present.
            case RESULT_CREATE_PHONE_CALL:
                hideVisibleOutcomeFooter();
                Bundle phoneCallBundle = new Bundle();
                phoneCallBundle.putIntegerArrayList("extra_entity_ids", createdPhoneCalls);
                TransactionUtils.sendActionToActivity("action_view_phone_call_snackbar", phoneCallBundle, fragmentInteractionCallback);
                if(!AppUtils.isNullOrEmpty(createdPhoneCalls) && !AppUtils.isNullOrEmpty(createdPhoneCallDescriptions))
                    postPhoneCallEvents(createdPhoneCalls, createdPhoneCallDescriptions);

                break;
            // For example, a numTodosCreated of 3 puts the num_added text formatted with 3 on the
            // to-do option.
            case RESULT_CREATE_TODOS:
                updateOutcomeValueIfFooterVisible("quick_link_create_to_dos", String.format(getString(R.string.num_added), numTodosCreated));
                break;
        }

        // Cleared so that a leftover marker cannot make a later reply refresh the wrong section.
        editedTaskResult = null;
    }

    /**
     * Sends one event of type callcrea per created call, pairing ids and descriptions by index, so
     * the description list must be at least as long as the id list.
     */
    private void postPhoneCallEvents(ArrayList<Integer> createdPhoneCalls, ArrayList<String> createdPhoneCallDescriptions) {
        for (int i = 0; i < createdPhoneCalls.size(); i++) {
            AppointmentEvent.FieldCall fieldCall = new AppointmentEvent.FieldCall();
            AppointmentEvent.Appointment appointment = new AppointmentEvent.Appointment();
            appointment.id = createdPhoneCalls.get(i);
            appointment.description = createdPhoneCallDescriptions.get(i);
            fieldCall.call = appointment;
            AppointmentEvent.In appointmentEvent = new AppointmentEvent.In(fieldCall, "callcrea");
            appointmentDetailsPresenter.updateAppointmentEvent(appointmentId, appointmentEvent);
        }
    }

    private void hideVisibleOutcomeFooter() {
        if (getParentFragment() instanceof AppointmentDetailsHolderFragment) {
            AppointmentDetailsHolderFragment parentFragment = (AppointmentDetailsHolderFragment) getParentFragment();
            parentFragment.hideOutcomeFooter();
        } else {
            hideOutcomeFooter();
        }
    }

    public void reloadEditAppointment() {
        appointmentDetailsPresenter.loadEditAppointment(appointmentData.getId(), false);
    }

    /**
     * Shows the outcome row whenever an outcome is present, and hides it for null data or an empty
     * outcome.
     */
    private void resolveMeetingOutcomeRow(Appointment.Out.Data data) {
        if (data != null && !TextUtils.isEmpty(data.getOutcome())) {
            // Any value starting with a lowercase n, such as notCompleted, shows not completed.
            // completed and planned are matched without regard to case. Any other value keeps the
            // previous text but still shows the row.
            if (data.getOutcome().startsWith("n")) {
                outcomeValue.setText(getString(R.string.outcome_not_completed));
            } else if (data.getOutcome().equalsIgnoreCase("completed")) {
                outcomeValue.setText(getString(R.string.outcome_completed));
            } else if (data.getOutcome().equalsIgnoreCase("planned")) {
                outcomeValue.setText(getString(R.string.planned));
            }

            outcomeFieldHolder.setOnClickListener(outcomeClickListener);
            outcomeFieldHolder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            outcomeArrow.setVisibility(View.VISIBLE);
            outcomeFieldHolder.setVisibility(View.VISIBLE);
        } else {
            outcomeFieldHolder.setVisibility(View.GONE);
        }
    }

    private void editLocation() {
        Bundle extras = new Bundle();
        extras.putParcelable("extra_select_type", Parcels.wrap(SelectType.LOCATION));
        extras.putParcelable("extra_appointment", Parcels.wrap(appointmentData));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_LOCATION, extras, fragmentInteractionCallback);
    }

    /**
     * Resets addressList and prepares the company area. When the appointment has a client, the
     * card loads by client id; otherwise the add-company row takes its place. It also sets the
     * participant count and starts the document list.
     */
    private void init() {

        addressList = new ArrayList<>();

        if (appointmentData != null && appointmentData.getClient() != null) {
            companyView.bindWithId(appointmentData.getClient().getId());
            companyView.changeTextColors();
        } else {
            companyView.setVisibility(View.GONE);
            addCompanyHolder.setVisibility(View.VISIBLE);
            addCompanySeparator.setVisibility(View.VISIBLE);
            addCompanyLabel.setItalic(getContext(), true);
            // Without a company card, the when/where separator is anchored below the add-company
            // row instead.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) whenWhereSeparator.getLayoutParams();
            lp.addRule(RelativeLayout.BELOW, R.id.add_company_holder);
        }

        resolveParticipantsNumber();
        initUploadDocumentsAdapter();
    }

    /**
     * Creates a new list, adapter and divider on every load, then starts fetching the documents.
     * The click listener is attached right after the fetch starts.
     */
    private void initUploadDocumentsAdapter() {
        uploadedCustomDocumentList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvDocuments.getContext(), linearLayoutManager.getOrientation());
        rvDocuments.setLayoutManager(linearLayoutManager);
        rvDocuments.addItemDecoration(dividerItemDecoration);
        uploadedDocumentsAdapter = new UploadedDocumentsAdapter(getContext(), uploadedCustomDocumentList);
        rvDocuments.setAdapter(uploadedDocumentsAdapter);
        appointmentDetailsPresenter.fetchUploadedDocuments(appointmentData.getId());
        uploadedDocumentsAdapter.addOnDocumentClickListener(this);
    }

    private void changeCustomFieldColor() {
        for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
            CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(i);
            customFieldView.changeBackgroundColors();
        }
    }

    /**
     * The header count is users plus contacts, with null lists counting as 0. For example, 2 users
     * and 3 contacts show 5.
     */
    private void resolveParticipantsNumber() {
        int numberOfParticipants = 0;
        if (appointmentData.getUsers() != null && !appointmentData.getUsers().isEmpty())
            numberOfParticipants = numberOfParticipants + appointmentData.getUsers().size();
        if (appointmentData.getContacts() != null && !appointmentData.getContacts().isEmpty())
            numberOfParticipants = numberOfParticipants + appointmentData.getContacts().size();

        participantsHeader.setText(String.format(getString(R.string.participants), numberOfParticipants));
    }

    /**
     * Makes the root view focusable and requests focus so it receives the back key. It runs from
     * onResume, so focus is taken again each time the screen returns.
     */
    private void resolveBackPress() {
        if (getView() == null) {
            return;
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Acts on key release only. An expanded FAB menu closes first; otherwise the activity
            // is told to go back. Both branches consume the event.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                if (fabView.isFabExpanded()) {
                    fabView.getFab().setSelected(false);
                    fabView.hideFab();
                } else {
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", AppointmentDetailsFragment.class.getSimpleName(), appointmentDetailsPresenter, fragmentInteractionCallback);
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Creates empty lists and adapters, then asks the presenter for full contact and user details.
     * The lists fill when onContactInfoUpdated and onUserInfoUpdated arrive.
     */
    private void initParticipantsAdapter() {
        participantList = new ArrayList<>();
        contactList = new ArrayList<>();
        userList = new ArrayList<>();
        contactParticipantAdapter = new ContactParticipantAdapter(getContext(), contactList);
        userParticipantAdapter = new UserParticipantAdapter(getContext(), userList);
        rvContacts.setAdapter(contactParticipantAdapter);
        rvUsers.setAdapter(userParticipantAdapter);

        contactLayoutManager = new LinearLayoutManager(getContext());
        userLayoutManager = new LinearLayoutManager(getContext());

        rvContacts.setLayoutManager(contactLayoutManager);
        rvUsers.setLayoutManager(userLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvContacts.getContext(), contactLayoutManager.getOrientation());
        rvContacts.addItemDecoration(dividerItemDecoration);
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(rvUsers.getContext(), userLayoutManager.getOrientation());
        rvUsers.addItemDecoration(dividerItemDecoration2);

        contactParticipantAdapter.addOnContactClickListener(this);

        if (!AppUtils.isNullOrEmpty(appointmentData.getContacts())) {
            appointmentDetailsPresenter.updateContactInfo(appointmentData.getContacts(), true);
        }

        if (appointmentData.getUsers() != null) {
            appointmentDetailsPresenter.updateUsersInfo(appointmentData.getUsers(), true);
        }
    }

    /**
     * Writes the weekday-and-date labels and the time values for whichever dates exist. Missing
     * dates leave their text untouched.
     */
    private void initDate() {
        if (appointmentData.getDate() != null) {
            startDateLabel.setText(DateUtils.dateToString(appointmentData.getDate(), "EEEE d MMM yyyy", AppUtils.getDefaultLocaleString()));
            startDateValue.setText(DateUtils.formatTimePerLocale(appointmentData.getDate(), AppUtils.getDefaultLocaleString()));
        }
        if (appointmentData.getEndDate() != null) {
            endDateLabel.setText(DateUtils.dateToString(appointmentData.getEndDate(), "EEEE d MMM yyyy", AppUtils.getDefaultLocaleString()));
            endDateValue.setText(DateUtils.formatTimePerLocale(appointmentData.getEndDate(), AppUtils.getDefaultLocaleString()));
        }
        // Start and end on the same day collapse into one Date row showing a time range, and the
        // end row and separator are hidden. For example, 10:00 and 11:30 become "10:00 - 11:30".
        // Otherwise both rows show with Starts and Ends labels.
        if (appointmentData.getDate() != null && appointmentData.getEndDate() != null
                && org.apache.commons.lang3.time.DateUtils.isSameDay(appointmentData.getDate(), appointmentData.getEndDate())) {
            endDateHolder.setVisibility(View.GONE);
            startsLabel.setText(getString(R.string.date));
            dateSeparator.setVisibility(View.GONE);
            String date1 = DateUtils.formatTimePerLocale(appointmentData.getDate(), AppUtils.getDefaultLocaleString());
            String date2 = DateUtils.formatTimePerLocale(appointmentData.getEndDate(), AppUtils.getDefaultLocaleString());
            startDateValue.setText(date1.concat(" - ").concat(date2));
        } else {
            endDateHolder.setVisibility(View.VISIBLE);
            dateSeparator.setVisibility(View.VISIBLE);
            if (appointmentData.getDate() != null)
                startDateValue.setText(DateUtils.formatTimePerLocale(appointmentData.getDate(), AppUtils.getDefaultLocaleString()));
            if (appointmentData.getEndDate() != null)
                endDateValue.setText(DateUtils.formatTimePerLocale(appointmentData.getEndDate(), AppUtils.getDefaultLocaleString()));

            startsLabel.setText(getString(R.string.starts));
            endsLabel.setText(getString(R.string.ends));
        }
    }

    private void initLocation() {
        // A location that reads "0" after trimming is treated as no location.
        if (!TextUtils.isEmpty(appointmentData.getLocation()) && !"0".equals(appointmentData.getLocation().trim())) {
            // Only one leading space is removed, and the trimmed text is written back into the
            // data.
            if (appointmentData.getLocation().startsWith(" ")) {
                appointmentData.setLocation(appointmentData.getLocation().replaceFirst(" ", ""));
            }
            locationContent.setText(appointmentData.getLocation());
            locationContent.setVisibility(View.VISIBLE);
            locationImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_location));
        } else {
            locationContent.setVisibility(View.GONE);
            locationImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.location_unknown));
        }
    }

    private void initNotes() {
        if (!TextUtils.isEmpty(appointmentData.getNotes())) {
            notesContent.setText(appointmentData.getNotes());
            notesHolder.setBackgroundColor(getResources().getColor(R.color.white));

        } else
            notesContent.setText(R.string.no_notes_available);
    }

    private void initAgenda() {
        if (!TextUtils.isEmpty(appointmentData.getAgenda())) {
            // Agenda text that HTMLHelper recognises as HTML is rendered with Html.fromHtml; plain
            // text is shown as it is.
            if (HTMLHelper.isHtml(appointmentData.getAgenda())) {
                agendaContent.setText(Html.fromHtml(appointmentData.getAgenda()));
            } else {
                agendaContent.setText(appointmentData.getAgenda());
            }
            agendaHolder.setBackgroundColor(getResources().getColor(R.color.white));
        } else
            agendaContent.setText(R.string.agenda_not_available);
    }

    /**
     * Without a project the placeholder is shown in italics and grey. The grey colour is applied
     * only while a context is available.
     */
    private void initCampaign() {
        if (appointmentData != null && appointmentData.getProject() != null) {
            campaignValue.setText(appointmentData.getProject().getName());
        } else {
            campaignValue.setText(getString(R.string.no_campaign).concat(getString(R.string.empty_space)));
            campaignValue.setTypeface(campaignValue.getTypeface(), Typeface.ITALIC);
            if (getContext() != null)
                campaignValue.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_G_100));
        }
    }

    private void initOpportunity() {
        if (appointmentData != null && appointmentData.getOpportunity() != null) {
            opportunityValue.setText(appointmentData.getOpportunity().getDescription());
        } else {
            opportunityValue.setText(getString(R.string.no_opportunities).concat(getString(R.string.empty_space)));
            opportunityValue.setTypeface(opportunityValue.getTypeface(), Typeface.ITALIC);
            if (getContext() != null)
                opportunityValue.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_G_100));
        }
    }

    /**
     * Fetches to-dos only when the to-do feature is on and the id is positive.
     */
    private void initTodos() {
        if (featuresHelper.hasToDo() && appointmentId > 0) {
            appointmentDetailsPresenter.fetchTodos(appointmentId);
        }
    }

    /**
     * Looks up the holder callback through FragmentToParentFragmentListener. It stays null when no
     * parent implements it, and every use checks for null.
     */
    private void setListeners() {
        onAppointmentDetailsToHolderCallback = FragmentToParentFragmentListener.getListener(this, OnAppointmentDetailsToHolderCallback.class);

        //Sync + standard views
        companyView.setOnClickListener(v -> {
            if (appointmentData.getClient() != null) {
                onCompanyClick(appointmentData.getClient().getId());
            }
        });
        scrollView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
        // The edit-as-host flags are read at click time, so the values set later in load by
        // adjustAccordingToEditAsHost apply.
        addCompanyHolder.setOnClickListener(v -> {
            if (isEditSyncFieldsAvailable || isEditSyncCompanyAndParticipants) {
                selectCompany();
            }
        });

        if (onAppointmentDetailsToHolderCallback != null) {
            onAppointmentDetailsToHolderCallback.onDisablePassedAppointmentCallback();
        }

        // Builds the create-new sheet with the upload and to-do options shown according to the
        // feature flags.
        fabView.getFab().setOnClickListener(view -> {
            final BottomActionsFragment fragment = BottomActionsFragment.newInstance(TaskDialogHelper.createNewFromAppointment(getContext(), featuresHelper.hasUploadDocumentRights(), featuresHelper.hasToDo()), this);
            fragment.show(getChildFragmentManager(), fragment.getTag());
        });
    }

    /**
     * Sizes the FAB from dimension resources and pins it to the bottom-end corner with the
     * appointment-specific bottom margin.
     */
    private void modifyFab() {

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Utils.dpFromDimen(getContext(), R.dimen.fab_view_fab_size), Utils.dpFromDimen(getContext(), R.dimen.fab_view_fab_size));
        params.bottomMargin = Utils.dpFromDimen(getContext(), R.dimen.fab_view_fab_margin_bottom_appointment);
        params.setMarginEnd(Utils.dpFromDimen(getContext(), R.dimen.fab_view_fab_margin_right));
        params.gravity = Gravity.BOTTOM | Gravity.END;
        fabView.getFab().setLayoutParams(params);
    }

    public void selectCompany() {
        Bundle extras = new Bundle();
        extras.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY));
        TransactionUtils.sendActionToActivity(ACTION_SELECT_COMPANY, extras, fragmentInteractionCallback);
    }

    private void onCompanyClick(int id) {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", id, appointmentDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * The order of steps matters. init and initParticipantsAdapter create the lists that later
     * steps and callbacks use, and then the sections are drawn. Listeners are set before the
     * permission and edit-as-host steps, so those steps can replace some of them.
     * checkDisableAppointmentsActive runs last and sets isHost and the edit message.
     */
    private void load() {
        init();
        initParticipantsAdapter();
        initDate();
        initLocation();
        initNotes();
        initAgenda();
        initCampaign();
        initOpportunity();
        appointmentDetailsPresenter.loadCustomFields(appointmentData.getCustom(), true);
        setListeners();
        disableEditingIfNoPermission();
        resolveUserPackage();
        adjustAccordingToEditAsHost();
        adjustAgendaHolderPosition();
        checkDisableAppointmentsActive();
    }

    /**
     * With the past-dates feature on, it parses getStringDate with the pattern
     * yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. A host whose date has passed gets the already-started message,
     * isMeetingEndDatePassed and the sync holder shown; anyone else gets the no-permission
     * message. isHost is set in every case.
     */
    public void checkDisableAppointmentsActive() {
        if (featuresHelper.hasDisablePastAppointmentDates()) {
            Date appointmentEndDate = DateUtils.parseDate(appointmentData.getStringDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            if(isUserHost() && DateUtils.isPassedDate(appointmentEndDate)) {
                editPermissionMessage = getString(R.string.meeting_have_already_started);
                tvInfoMessage.setText(editPermissionMessage);
                isMeetingEndDatePassed = true;
                adjustSyncFieldsHolderPosition();
            } else {
                editPermissionMessage = getString(R.string.no_permission_to_edit);
            }
        }
        isHost = isUserHost();
    }

    /**
     * True only when one of the signed-in user's clients has a user id equal to the appointment's
     * regBy id. Any null or empty part along the way gives false.
     */
    private boolean isUserHost() {
        return self != null && self.getClients() != null && !self.getClients().isEmpty() && appointmentData.getRegBy() != null && findClientIfHost(self.getClients(), appointmentData.getRegBy().getId());
    }

    /**
     * Compares ids as strings with equals, stopping at the first match.
     */
    private boolean findClientIfHost(List<Self.Out.Data.Clients> clients, String regById) {
        for (int i = 0; i < clients.size(); i++) {
            if (clients.get(i).getUserId().equals(regById))
                return true;
        }

        return false;
    }

    /**
     * For read-only appointments, every standard holder shows the no-permission toast, and labels
     * and arrows are greyed and locked. Company and outcome taps are redirected as well. It runs
     * after setListeners, so these listeners replace the ones set there.
     */
    private void disableEditingIfNoPermission() {
        if (!appointmentData.isUserEditable()) {
            List<View> views = Arrays.asList(startDateHolder, endDateHolder, locationHolder,
                    outcomeFieldHolder, editParticipantsLabel, notesHolder, campaignHolder, opportunityHolder);
            DisabledLayoutHelper.setDisabledHolders(getContext(), views, editPermissionsListener);
            DisabledLayoutHelper.setDisabledLabels(getContext(), standardFieldsLabels);
            DisabledLayoutHelper.setLockIcons(getContext(), standardFieldsRightIcons);
            companyView.setOnClickListener(editPermissionsListener);
            customFieldHolder.setOnClickListener(editPermissionsListener);
            companyView.setOnClickListener(editPermissionsListener);
            addCompanyHolder.setOnClickListener(editPermissionsListener);
            outcomeFieldHolder.setOnClickListener(editPermissionsListener);
        }
    }

    /**
     * Each field gets its own view bound to customFieldHolder. Click callbacks are wired only when
     * the appointment is user-editable.
     */
    private void populateCustomFields(List<CustomFieldParcel> data) {
        CustomFieldView view;
        boolean enabled = appointmentData != null && appointmentData.isUserEditable();

        for (int i = 0; i < data.size(); i++) {
            view = new CustomFieldView(getContext());
            view.setCustomField(data.get(i));

            view.bind(getContext(), customFieldHolder, enabled);
            if (enabled) {
                view.setOnCustomFieldClickedListener(this);
            }
            customFieldHolder.addView(view);
        }
    }

    /**
     * Wraps each contact as a Participant and appends it to participantList. Callers clear the
     * list first, and a null list adds nothing.
     */
    private void populateContacts(List<Contact.Out.Data> contactList) {
        if (contactList != null) {
            for (int i = 0; i < contactList.size(); i++) {
                Participant participant = new Participant();
                participant.setContact(contactList.get(i));
                participantList.add(participant);
            }
        }
    }

    private void populateUsers(List<User> userList) {
        if (userList != null) {
            for (int i = 0; i < userList.size(); i++) {
                Participant participant = new Participant();
                participant.setUser(userList.get(i));
                participantList.add(participant);
            }
        }
    }

    /**
     * Matches on field id and treats every child as a CustomFieldView. Returns null when nothing
     * matches.
     */
    private CustomFieldView findClickedCustomChild(CustomFieldParcel data) {
        for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
            if (((CustomFieldView) customFieldHolder.getChildAt(i)).getCustomField().getId() == data.getId()) {
                return (CustomFieldView) customFieldHolder.getChildAt(i);
            }
        }
        return null;
    }

    private void deleteAppointment() {
        appointmentDetailsPresenter.deleteAppointment(appointmentData);
    }

    private void followUpActivity() {
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_FOLLOW_UP_ACTIVITY, CreateActivityFragment.newArgs(appointmentData, true), appointmentDetailsPresenter, fragmentInteractionCallback);
    }

    private void followUpAppointment() {
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_FOLLOW_UP_APPOINTMENT, CreateAppointmentFragment.newArgs(appointmentData, true, false), appointmentDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Lets other classes send an update through this fragment's presenter, so the reply comes back
     * to this view.
     */
    public void updateAppointmentInParent(int id, Appointment.In data) {
        appointmentDetailsPresenter.updateAppointment(id, data);
    }

    /**
     * Hides the keyboard and sends the whole current data as an update. It is used after notes or
     * agenda have been written into appointmentData.
     */
    private void updateAppointmentInChild() {
        Utils.hideKeyboard(getContext(), getView());
        Appointment.In temp = new Appointment.In(appointmentData);
        appointmentDetailsPresenter.updateAppointment(appointmentData.getId(), temp);
    }

    /**
     * With show true, the spinner replaces the documents list. The to-do block is anchored below
     * whichever of the two is visible.
     */
    private void hideShowDocuments(boolean show) {
        documentsProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        rvDocuments.setVisibility(show ? View.GONE : View.VISIBLE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) todosContainer.getLayoutParams();
        if (rvDocuments.getVisibility() == View.VISIBLE)
            lp.addRule(RelativeLayout.BELOW, R.id.rv_documents);
        else lp.addRule(RelativeLayout.BELOW, R.id.documents_progress_bar);
        todosContainer.setLayoutParams(lp);
    }

    /**
     * Writes the note into the local data before the request is sent, so the local copy already
     * holds it before the reply arrives.
     */
    private void onNoteResult(Intent data) {
        String note = data.getStringExtra("result");
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        appointmentData.setNotes(note);
        updateAppointmentInChild();
    }

    private void onAgendaResult(Intent data) {
        String note = data.getStringExtra("result");
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        appointmentData.setAgenda(note);
        appointmentData.setAgendaDirty(true);

        updateAppointmentInChild();
    }

    /**
     * Builds a copy with both dates reformatted, then sends one update for the start and end dates
     * together.
     */
    private void onDateResult(Intent data) {
        Bundle bundle = data.getExtras();
        String startDate = bundle.getString("extra_appointment_start_date");
        String endDate = bundle.getString("extra_appointment_end_date");
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);

        Appointment.In temp = new Appointment.In(appointmentData);
        adjustStartDate(startDate, temp);
        adjustEndDate(endDate, temp);

        appointmentDetailsPresenter.updateAppointment(appointmentData.getId(), temp);
    }

    /**
     * Parses the picker string with the pattern ending in SSSZ and formats it again with the ZZ
     * offset pattern in the default locale.
     */
    private void adjustStartDate(String startDate, Appointment.In temp) {
        Calendar startDateCalendar = Calendar.getInstance();
        Date appointmentStartDate = DateUtils.parseDate(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        startDateCalendar.setTime(appointmentStartDate);
        temp.setDate(DateUtils.dateToString(startDateCalendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZ", AppUtils.getDefaultLocaleString()));
    }

    private void adjustEndDate(String endDate, Appointment.In temp) {
        Calendar endDateCalendar = Calendar.getInstance();
        Date appointmentEndDate = DateUtils.parseDate(endDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        endDateCalendar.setTime(appointmentEndDate);
        temp.setEndDate(DateUtils.dateToString(endDateCalendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZ", AppUtils.getDefaultLocaleString()));
    }

    private void onCampaignResult(Intent data) {
        Bundle bundle = data.getExtras();
        Project campaign = Parcels.unwrap(bundle.getParcelable("data_key_1"));
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);

        Appointment.In temp = new Appointment.In(appointmentData);
        temp.setProject(campaign);
        appointmentDetailsPresenter.updateAppointment(appointmentData.getId(), temp);
    }

    private void onOpportunityResult(Intent data) {
        Bundle bundle = data.getExtras();
        Opportunity.Out.Data activeOpportunity = Parcels.unwrap(bundle.getParcelable("data_key_1"));
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);

        Appointment.In temp = new Appointment.In(appointmentData);
        temp.setOpportunity(activeOpportunity);
        appointmentDetailsPresenter.updateAppointment(appointmentData.getId(), temp);
    }

    /**
     * data_key_1 carries the field id and data_key_2 the new value, which are sent as a single
     * custom field.
     */
    private void onCustomFieldResult(Intent data) {
        Bundle bundle = data.getExtras();
        ListCustomField listCustomField = new ListCustomField(getContext());
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        Appointment.In temp = new Appointment.In(appointmentData);
        temp.setCustom(listCustomField.getRequestFieldForUpdate(bundle.getInt("data_key_1"), bundle.getString("data_key_2")));
        appointmentDetailsPresenter.updateAppointment(appointmentData.getId(), temp);
    }

    private void onLocationResult(Intent data) {
        Bundle bundle = data.getExtras();
        String location = bundle.getString("data_key_1");
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        Appointment.In temp = new Appointment.In(appointmentData);
        temp.setLocation(location);
        appointmentDetailsPresenter.updateAppointment(appointmentData.getId(), temp);
    }

    /**
     * Shows the participant spinner, then splits the chosen participants into contacts and users.
     * Both selections are sent in one update that replaces the copy's existing contacts and users;
     * updateEditedItems fetches their details afterwards.
     */
    private void onParticipantsResult(Intent data) {
        hideShowParticipantProgress(false);
        Bundle bundle = data.getExtras();
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        List<Participant> participantList = Parcels.unwrap(bundle.getParcelable("extra_appointment_participant_list"));

        List<Contact.Out.Data> selectedContacts = extractContactList(participantList);
        List<User> selectedUsers = extractUserList(participantList);

        Appointment.In temp = new Appointment.In(appointmentData);

        // The copy's contacts are cleared and addUsers receives null before the new lists are set,
        // so old entries are not merged with the new selection.
        if (temp.getContacts() != null) temp.getContacts().clear();
        temp.addUsers(null);
        //add selected contacts and users
        temp.setContactsFromContactList(selectedContacts);
        temp.setUsersFromUserList(selectedUsers);

        appointmentDetailsPresenter.updateAppointment(appointmentData.getId(), temp);
    }

    /**
     * With show true, both lists are shown and the edit label is anchored below the user list.
     * With false, the spinner is shown and the label is anchored below it.
     */
    public void hideShowParticipantProgress(boolean show) {
        rvContacts.setVisibility(show ? View.VISIBLE : View.GONE);
        rvUsers.setVisibility(show ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(show ? View.GONE : View.VISIBLE);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editParticipantsLabel.getLayoutParams();
        if (show) {
            lp.addRule(RelativeLayout.BELOW, R.id.rv_users);
        } else {
            lp.addRule(RelativeLayout.BELOW, R.id.progress_bar);
        }
    }

    private void onAppointmentTypeResult(Intent data) {
        Bundle bundle = data.getExtras();
        int calendarType = bundle.getInt("data_key_1");
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        Appointment.In temp = new Appointment.In(appointmentData);
        temp.setActivityType(calendarType);
        appointmentDetailsPresenter.updateAppointment(appointmentData.getId(), temp);
    }

    /**
     * Resets the to-do count and the notification flag, then maps the chosen localized label back
     * to an outcome value.
     */
    private void onMeetingOutcomeResult(Intent data) {
        numTodosCreated = 0;
        isFromNotificationAction = false;
        Bundle bundle = data.getExtras();
        String outcome = bundle.getString("extra_meeting_outcome_selected");
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        Appointment.In temp = new Appointment.In(appointmentData);

        boolean isPlanned = false;

        // The labels map to completed, notCompleted and planned. An unmatched label leaves the
        // outcome that the copy took from the current data.
        if (outcome.equalsIgnoreCase(getString(R.string.outcome_completed))) {
            temp.setOutcome("completed");
        } else if (outcome.equalsIgnoreCase(getString(R.string.outcome_not_completed))) {
            temp.setOutcome("notCompleted");
        } else if (outcome.equalsIgnoreCase(getString(R.string.planned))) {
            temp.setOutcome("planned");
            isPlanned = true;
        }

        // The local outcome is set before the reply, so the footer checks below see the new value.
        appointmentData.setOutcome(temp.getOutcome());
        appointmentDetailsPresenter.updateAppointment(appointmentData.getId(), temp);

        // For planned, the footer selection is cleared and the outcome footer is shown if allowed
        // and not already shown; any other outcome hides it. This is done in the holder when there
        // is one, otherwise here.
        if (getParentFragment() instanceof AppointmentDetailsHolderFragment) {
            AppointmentDetailsHolderFragment holderFragment = (AppointmentDetailsHolderFragment) getParentFragment();
            if (isPlanned) {
                holderFragment.getQuickLinksFooter().clearSelection();
                if (shouldShowOutcome(appointmentData) && !holderFragment.isOutcomeFooterShowing()) {
                    holderFragment.showOutcomeFooter(appointmentData.getClient());
                }
            } else {
                if (holderFragment.isOutcomeFooterShowing())
                    holderFragment.hideOutcomeFooter();
            }
        } else {
            if (isPlanned) {
                quickLinksFooter.clearSelection();
                if (shouldShowOutcome(appointmentData) && !isOutcomeFooterShowing()) {
                    showOutcomeFooter(appointmentData.getClient());
                }
            } else {
                if (isOutcomeFooterShowing())
                    hideOutcomeFooter();
            }
        }
        // Footer option values are cleared after every outcome change.
        quickLinksFooter.clearValues();
    }

    /**
     * Stores the chosen company for RESULT_COMPANY and onCreateTodo, and puts it on the update
     * copy as the client.
     */
    private void onCompanyResult(Intent data) {
        Bundle bundle = data.getExtras();
        company = Parcels.unwrap(bundle.getParcelable("extra_company"));
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        Appointment.In passedAppointment = new Appointment.In(appointmentData);

        passedAppointment.setClient(new Client(company.getId(), company.getName()));
        userList.clear();
        contactList.clear();
        // Changing the company resets the participants to the signed-in user alone with no
        // contacts, both in the local lists and in the request. The sync holder then moves under
        // the company card.
        userList.add(new User(self.getClient().getUserId(), self.getName()));
        if (passedAppointment.getContacts() != null) passedAppointment.getContacts().clear();
        passedAppointment.addUsers(null);
        passedAppointment.setContactsFromContactList(contactList);
        passedAppointment.setUsersFromUserList(userList);
        adjustSyncFieldsHolderPositionForCompany();

        appointmentDetailsPresenter.updateAppointment(appointmentData.getId(), passedAppointment);
    }

    /**
     * A positive order id is linked through the opportunity field, wrapped in an
     * Opportunity.Out.Data that carries only the id. The update also sets the close date to the
     * current time in UTC and keeps the current outcome. A 0 or missing extra only logs an error.
     */
    public void onOutcomeOrderCreated(Intent data) {
        if (data != null) {
            outcomeOrderId = data.getIntExtra("extra_order_id", 0);
            if (outcomeOrderId > 0) {
                Opportunity.Out.Data orderAsOpportunity = new Opportunity.Out.Data();
                orderAsOpportunity.setId(outcomeOrderId);

                Date currentDate = DateUtils.getDate();
                String closeDate = DateUtils.dateToStringWithUtcTimezone(currentDate, "yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());

                Appointment.In temp = new Appointment.In(getAppointmentData());
                temp.setCloseDate(closeDate);
                temp.setOpportunity(orderAsOpportunity);
                temp.setOutcome(appointmentData.getOutcome());
                setEditedTaskResult(EditedTaskResult.RESULT_OUTCOME_ORDER);
                appointmentDetailsPresenter.updateAppointment(getAppointmentData().getId(), temp);
            } else {
                Timber.e("#onOutcomeOrderCreated(): %s", getString(R.string.error_invalid_id));
            }
        }
    }

    /**
     * Same flow for a created opportunity. A positive id is linked with the current time as close
     * date, and a 0 or missing extra only logs an error.
     */
    public void onOutcomeOpportunityCreated(Intent data) {
        if (data != null) {
            outcomeOpportunityId = data.getIntExtra("extra_opportunity_id", 0);
            if (outcomeOpportunityId > 0) {
                Opportunity.Out.Data opportunity = new Opportunity.Out.Data();
                opportunity.setId(outcomeOpportunityId);

                Date currentDate = DateUtils.getDate();
                String closeDate = DateUtils.dateToStringWithUtcTimezone(currentDate, "yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());

                Appointment.In temp = new Appointment.In(getAppointmentData());
                temp.setCloseDate(closeDate);
                temp.setOpportunity(opportunity);
                temp.setOutcome(appointmentData.getOutcome());
                setEditedTaskResult(EditedTaskResult.RESULT_OUTCOME_OPPORTUNITY);
                appointmentDetailsPresenter.updateAppointment(getAppointmentData().getId(), temp);
            } else {
                Timber.e("#onOutcomeOpportunityCreated(): %s", getString(R.string.error_invalid_id));
            }
        }
    }

    /**
     * Records an appocrea event on this appointment for the booked one. It then refreshes at once
     * through updateEditedItems, because no appointment update is sent whose reply could do it.
     */
    public void onOutcomeAppointmentBooked(Intent data) {
        if (data != null) {
            outcomeAppointmentId = data.getIntExtra("extra_appointment_id", 0);
            if (outcomeAppointmentId > 0) {
                String description = data.getStringExtra("extra_appointment_description");
                AppointmentEvent.FieldAppointment fieldAppointment = new AppointmentEvent.FieldAppointment();
                AppointmentEvent.Appointment appointment = new AppointmentEvent.Appointment();
                appointment.id = outcomeAppointmentId;
                appointment.description = description;
                fieldAppointment.appointment = appointment;

                AppointmentEvent.In appointmentEvent = new AppointmentEvent.In(fieldAppointment, "appocrea");
                appointmentDetailsPresenter.updateAppointmentEvent(appointmentId, appointmentEvent);

                setEditedTaskResult(EditedTaskResult.RESULT_OUTCOME_APPOINTMENT);
                updateEditedItems();
            } else {
                Timber.e("#onOutcomeAppointmentBooked(): %s", getString(R.string.error_invalid_id));
            }
        }
    }

    /**
     * Created phone calls store their ids and descriptions for event posting. Any other type adds
     * extra_num_todos_created to the running count; for example, 2 and then 1 give 3. The list is
     * fetched again and the footer is refreshed straight away.
     */
    public void onCreateTodoResult(Intent data) {
        if (data != null) {
            ToDoActivityType toDoActivityType = Parcels.unwrap(data.getParcelableExtra("extra_todo_activity_type"));

            if (toDoActivityType == ToDoActivityType.PHONECALL){
                if(data.hasExtra("extra_entity_ids")) {
                    createdPhoneCalls = data.getIntegerArrayListExtra("extra_entity_ids");
                    createdPhoneCallDescriptions = data.getStringArrayListExtra("extra_entity_descriptions");
                }
                setEditedTaskResult(EditedTaskResult.RESULT_CREATE_PHONE_CALL);

            } else {
                int todosCreated = data.getIntExtra("extra_num_todos_created", 0);
                numTodosCreated += todosCreated;
                setEditedTaskResult(EditedTaskResult.RESULT_CREATE_TODOS);
            }

            appointmentDetailsPresenter.fetchTodos(appointmentId);
            updateEditedItems();
        }
    }

    /**
     * Prefills the to-do screen with the parent id, the type, the first contact and the client.
     */
    private void onCreateTodo(Appointment.Out.Data appointment, boolean phoneCall) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_parent_appointment_id", appointment.getId());
        bundle.putParcelable("extra_appointment", Parcels.wrap(appointment));
        bundle.putParcelable("extra_todo_activity_type", Parcels.wrap(phoneCall ? ToDoActivityType.PHONECALL : ToDoActivityType.TODO));
        if (!AppUtils.isNullOrEmpty(appointment.getContacts())) {
            bundle.putParcelable("extra_contact", Parcels.wrap(appointment.getContacts().get(0)));
        }
        // The account is taken from the first available source: the loaded company card, the
        // company chosen earlier, or one built from the appointment's client and its flags. It is
        // omitted when all three are missing.
        Account.Out.Data account = null;
        if(companyView.getAccount() != null) {
            account = companyView.getAccount();
        } else if (company != null) {
            account = company;
        } else if (appointment.getClient() != null) {
            account = new Account.Out.Data();
            account.setId(appointment.getClient().getId());
            account.setName(appointment.getClient().getName());
            account.setHasActivity(appointment.getClient().getHasActivity());
            account.setHasOpportunity(appointment.getClient().getHasOpportunity());
            account.setHasOrder(appointment.getClient().getHasOrder());
        }

        if (account != null) {
            bundle.putParcelable("extra_company", Parcels.wrap(account));
        }
        bundle.putParcelable("extra_client", Parcels.wrap(appointment.getClient()));
        TransactionUtils.sendActionToActivity("CreateTodoFragment.create_todo_with_result", "CreateTodoFragment", bundle, fragmentInteractionCallback);
    }

    /**
     * Prefills a new appointment from this one, owned by the signed-in user, and opens it in
     * MainActivity. The result comes back under the request code that onActivityResult sends to
     * onOutcomeAppointmentBooked.
     */
    private void onAppointment(Activity.Out.Data data) {
        if (data != null) {
            Appointment.In appointment = new Appointment.In();
            appointment.setDescription(data.getDescription());
            appointment.setUser(new User(getSelf().getClient().getUserId(), getSelf().getClient().getName()));
            appointment.setClient(data.getClient());

            Contact.Out.Data contact = data.getContact();
            if (contact != null) appointment.setContact(new Activity.ActivityContact(contact.getId(), contact.getName()));
            appointment.setNotes(data.getNotes());
            appointment.setProject(data.getProject());
            appointment.setOpportunity(data.getOpportunity());

            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_appointment_in", Parcels.wrap(appointment));
            bundle.putInt("extra_source_id", data.getId());
            bundle.putString("extra_source_type", "appointment");

            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.setAction("action_create_meeting");
            intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(CreateAppointmentFragment.class, bundle)));
            intent.putExtra("extra_return_result", true);
            startActivityForResult(intent, 338);
        }
    }

    /**
     * Prefills an opportunity from this appointment's client, contact, notes and project, owned by
     * the signed-in user. Its result is routed to onOutcomeOpportunityCreated.
     */
    private void onOpportunity(Activity.Out.Data data) {
        if (data != null) {
            Opportunity.Out.Data opportunity = new Opportunity.Out.Data(data.getClient());
            opportunity.setUser(new User(getSelf().getClient().getUserId(), getSelf().getClient().getName()));
            opportunity.setContact(data.getContact());
            opportunity.setNotes(data.getNotes());
            opportunity.setProject(data.getProject());

            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_opportunity", Parcels.wrap(opportunity));
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.setAction("action_create_opportunity");
            intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(CreateOpportunityFragment.class, bundle)));
            intent.putExtra("extra_return_result", true);
            startActivityForResult(intent, 337);
        }
    }

    /**
     * Same prefill for an order. Its result is routed to onOutcomeOrderCreated.
     */
    private void onOrder(Activity.Out.Data data) {
        if (data != null) {
            Order.Out.Data order = new Order.Out.Data(data.getClient());
            order.setUser(new User(getSelf().getClient().getUserId(), getSelf().getClient().getName()));
            order.setContact(data.getContact());
            order.setNotes(data.getNotes());
            order.setProject(data.getProject());

            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_order", Parcels.wrap(order));
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.setAction("action_create_order");
            intent.putExtra("extra_return_result", true);
            intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(CreateOrderFragment.class, bundle)));
            startActivityForResult(intent, 336);
        }
    }

    /**
     * Handles three cases. An already disqualified company gets a toast. A disqualifiable one gets
     * a confirmation dialog and then the presenter call. Any other company gets a toast naming its
     * current journey step.
     */
    private void onDisqualifyCompany() {
        if (appointmentData == null || appointmentData.getClient() == null) {
            return;
        }
        if (FeaturesHelper.isCompanyDisqualified(appointmentData.getClient())) {
            Toast.makeText(getContext(), R.string.appointmentDetails_company_is_already_disqualified, Toast.LENGTH_LONG).show();

        } else if (FeaturesHelper.isCompanyDisqualifiable(appointmentData.getClient())) {
            DialogHelper.showAlertDialog(getContext(), getString(R.string.appointmentOutcome_disqualify_company_warning_message), R.string.disqualify, R.string.cancel, (dialog, which) -> appointmentDetailsPresenter.disqualifyAccount(appointmentData.getClient().getId()));

        } else {
            Toast.makeText(getContext(), String.format(getString(R.string.appointmentDetails_company_can_not_be_disqualified), appointmentData.getClient().getJourneyStep()), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Marks the outcome as completed and sends an update, and RESULT_MEETING_OUTCOME redraws the
     * outcome row when the reply arrives.
     */
    private void onAppointmentHappened(){
        editedTaskResult = EditedTaskResult.RESULT_MEETING_OUTCOME;
        Appointment.In temp = new Appointment.In(appointmentData);
        temp.setOutcome("completed");
        appointmentDetailsPresenter.updateAppointment(appointmentData.getId(), temp);
    }

    private void onAppointmentDidntHappen(){
        editedTaskResult = EditedTaskResult.RESULT_MEETING_OUTCOME;
        Appointment.In temp = new Appointment.In(appointmentData);
        temp.setOutcome("notCompleted");
        appointmentDetailsPresenter.updateAppointment(appointmentData.getId(), temp);
    }

    /**
     * When the sync holder is visible, it goes under the company card and the separator goes under
     * the holder. Otherwise the separator goes directly under the card.
     */
    private void adjustSyncFieldsHolderPositionForCompany() {
        if (syncFieldsHolder.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) syncFieldsHolder.getLayoutParams();
            lp.addRule(RelativeLayout.BELOW, R.id.appointment_detail_company);

            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) whenWhereSeparator.getLayoutParams();
            lp2.addRule(RelativeLayout.BELOW, R.id.sync_fields_holder);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) whenWhereSeparator.getLayoutParams();
            lp.addRule(RelativeLayout.BELOW, R.id.appointment_detail_company);
        }
    }

    private List<Contact.Out.Data> extractContactList(List<Participant> participants) {
        List<Contact.Out.Data> contactList = new ArrayList<>();
        if (!AppUtils.isNullOrEmpty(participants)) {
            for (Participant participant : participants) {
                if (participant.getContact() != null) {
                    contactList.add(participant.getContact());
                }
            }
        }
        return contactList;
    }

    private List<User> extractUserList(List<Participant> participants) {
        List<User> userList = new ArrayList<>();
        if (!AppUtils.isNullOrEmpty(participants)) {
            for (Participant participant : participants) {
                if (participant.getUser() != null)
                    userList.add(participant.getUser());
            }
        }
        return userList;
    }

    /**
     * Cross-fades the shimmer and the content over the short animation time. Visibility is set at
     * the start and again when each fade ends.
     */
    private void hideShowViews(boolean show) {

        shimmerAppointmentDetails.setVisibility(show ? View.GONE : View.VISIBLE);
        shimmerAppointmentDetails.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                shimmerAppointmentDetails.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        cardViewHolder.setVisibility(show ? View.VISIBLE : View.GONE);
        cardViewHolder.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cardViewHolder.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

    }

    /**
     * FOCUS_BEFORE_DESCENDANTS gives the scroll view focus ahead of its children, so no input
     * takes focus first. The view then jumps to the top.
     */
    private void scrollScrollViewUp() {
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Hides the custom fields when the signed-in user's features do not include appointmentCustom.
     */
    private void resolveUserPackage() {
        if (self != null && !self.getFeatures().appointmentCustom) {
            customFieldHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the camera only when AppUtils.takePicture returns an intent, keeping the photo path
     * for the result handler.
     */
    private void takePhoto() {
        final UploadImageTask task = AppUtils.takePicture(getActivity(), getContext());
        if (task.getIntent() != null) {
            currentPhotoPath = task.getCurrentPhotoPath();
            startActivityForResult(task.getIntent(), 562);
        }
    }

    /**
     * Applies only with the edit-as-host feature. An appointment that is not externally hosted and
     * has no regBy gives EDIT_NONE; with a regBy it gives EDIT_ALL_SYNC_FIELDS; an external host
     * gives EDIT_COMPANY_AND_PARTICIPANTS. Anything else gives DEFAULT.
     */
    private EditAsHostPermissions isEditAsHostEnabled() {
        if (featuresHelper.hasOnlyEditAsHost()) {
            if (!appointmentData.isExternalHost() && appointmentData.getRegBy() == null)
                return EditAsHostPermissions.EDIT_NONE;
            else if (!appointmentData.isExternalHost() && appointmentData.getRegBy() != null)
                return EditAsHostPermissions.EDIT_ALL_SYNC_FIELDS;
            else if (appointmentData.isExternalHost())
                return EditAsHostPermissions.EDIT_COMPANY_AND_PARTICIPANTS;
        }
        return EditAsHostPermissions.DEFAULT;
    }

    /**
     * DEFAULT has no case here, so both flags keep their values. The restricted cases also reveal
     * the sync holder.
     */
    private void adjustAccordingToEditAsHost() {

        switch (isEditAsHostEnabled()) {

            case EDIT_ALL_SYNC_FIELDS:
                isEditSyncFieldsAvailable = true;
                isEditSyncCompanyAndParticipants = true;
                break;
            case EDIT_NONE:
                isEditSyncFieldsAvailable = false;
                isEditSyncCompanyAndParticipants = false;
                adjustSyncFieldsHolderPosition();
                break;
            case EDIT_COMPANY_AND_PARTICIPANTS:
                isEditSyncFieldsAvailable = false;
                isEditSyncCompanyAndParticipants = true;
                adjustSyncFieldsHolderPosition();
                break;
        }
    }

    /**
     * Reveals the sync holder and anchors the when/where separator below it.
     */
    private void adjustSyncFieldsHolderPosition() {
        syncFieldsHolder.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) whenWhereSeparator.getLayoutParams();
        lp2.addRule(RelativeLayout.BELOW, R.id.sync_fields_holder);
    }

    /**
     * The agenda row appears only when the calendar sync list is non-empty and the HTML agenda
     * feature is on. The participants header then moves below it.
     */
    private void adjustAgendaHolderPosition() {
        if (metadata.getIntegrations() != null) {
            if (metadata.getIntegrations().getInit() != null && metadata.getIntegrations().getInit().getCalendarSyncList() != null) {
                if (!metadata.getIntegrations().getInit().getCalendarSyncList().isEmpty()) {
                    if (featuresHelper.hasHtmlAgenda()) {
                        agendaSeparator.setVisibility(View.VISIBLE);
                        agendaHolder.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) participantsHeader.getLayoutParams();
                        lp2.addRule(RelativeLayout.BELOW, R.id.agenda_holder);
                    }
                }
            }
        }
    }

    /**
     * Opens the campaign picker with the appointment attached.
     */
    @OnClick(R.id.campaign_holder)
    public void onCampaignHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PROJECT));
        bundle.putParcelable("extra_appointment", Parcels.wrap(appointmentData));
        TransactionUtils.sendActionToActivity(ACTION_CAMPAIGN_TYPE, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.opportunity_holder)
    public void onOpportunityHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.OPPORTUNITY));
        bundle.putParcelable("extra_appointment", Parcels.wrap(appointmentData));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_OPPORTUNITY, bundle, fragmentInteractionCallback);
    }

    /**
     * Refused with editPermissionMessage when sync fields are locked, the meeting date has passed
     * or the user is not the host. The end-date handler below applies the same guard.
     */
    @OnClick(R.id.start_date_holder)
    public void onStartDateClicked() {
        if (!isEditSyncFieldsAvailable || isMeetingEndDatePassed || !isHost) {
            Toast.makeText(getContext(), editPermissionMessage, Toast.LENGTH_LONG).show();
            return;
        }

        Bundle extras = new Bundle();
        extras.putParcelable("extra_appointment", Parcels.wrap(appointmentData));
        extras.putBoolean("extra_is_appointment_start_date", true);
        extras.putBoolean("extra_is_date_for_appointment_as_task", true);
        extras.putBoolean("extra_should_show_both_date_and_time", true);
        TransactionUtils.sendActionToActivity(ACTION_EDIT_DATE, extras, fragmentInteractionCallback);
    }

    @OnClick(R.id.end_date_holder)
    public void onEndDateClicked() {
        if (!isEditSyncFieldsAvailable || isMeetingEndDatePassed || !isHost) {
            Toast.makeText(getContext(), editPermissionMessage, Toast.LENGTH_LONG).show();
            return;
        }
        Bundle extras = new Bundle();
        extras.putParcelable("extra_appointment", Parcels.wrap(appointmentData));
        extras.putBoolean("extra_is_appointment_start_date", false);
        extras.putBoolean("extra_is_date_for_appointment_as_task", true);
        extras.putBoolean("extra_should_show_both_date_and_time", true);
        TransactionUtils.sendActionToActivity(ACTION_EDIT_DATE, extras, fragmentInteractionCallback);
    }

    /**
     * With a location, this offers the location options sheet; without one, it opens the editor
     * directly.
     */
    @OnClick(R.id.location_holder)
    public void onLocationClicked() {
        if (isEditSyncFieldsAvailable && isHost) {
            if (!TextUtils.isEmpty(appointmentData.getLocation())) {
                bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.locationData(getContext()), this);
                bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
            } else {
                editLocation();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.no_permission_to_edit), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds participantList from the current data each time, contacts first, so the picker
     * starts from the saved set. The company is passed along when the appointment has one.
     */
    @OnClick(R.id.edit_participants_label)
    public void onEditParticipantsClicked() {
        if ((isEditSyncFieldsAvailable || isEditSyncCompanyAndParticipants) && isHost) {
            participantList.clear();
            populateContacts(appointmentData.getContacts());
            populateUsers(appointmentData.getUsers());
            Bundle extras = new Bundle();
            extras.putParcelable("extra_select_type", Parcels.wrap(SelectType.PARTICIPANT));
            extras.putParcelable("extra_appointment_participant_list", Parcels.wrap(participantList));
            extras.putParcelable("extra_appointment", Parcels.wrap(appointmentData));
            extras.putBoolean("extra_is_from_appointment", true);
            if (appointmentData.getClient() != null)
                extras.putParcelable("extra_company_from_participants", Parcels.wrap(new Account.Out.Data(appointmentData.getClient().getId(), appointmentData.getClient().getName())));

            TransactionUtils.sendActionToActivity(ACTION_EDIT_PARTICIPANTS, extras, fragmentInteractionCallback);
        } else {
            Toast.makeText(getContext(), getString(R.string.no_permission_to_edit), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the agenda text and whether it is HTML, so the editor can treat the two kinds
     * differently.
     */
    @OnClick(R.id.agenda_holder)
    public void onAgendaClicked() {
        if (isEditSyncFieldsAvailable && isHost) {
            Bundle bundle = new Bundle();
            bundle.putString("data_key_1", appointmentData.getAgenda());
            bundle.putString("data_key_2", getString(R.string.agenda));
            bundle.putBoolean("extra_is_agenda", true);
            bundle.putBoolean("extra_is_html_agenda", HTMLHelper.isHtml(appointmentData.getAgenda()));
            TransactionUtils.sendActionToActivity(ACTION_EDIT_AGENDA_DETAILS, bundle, fragmentInteractionCallback);
        } else {
            Toast.makeText(getContext(), getString(R.string.no_permission_to_edit), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Notes open without the host and sync-field checks that the agenda uses.
     */
    @OnClick(R.id.notes_holder)
    public void onNotesClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("data_key_1", appointmentData.getNotes());
        bundle.putString("data_key_2", getString(R.string.activity_notes));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_NOTES_DETAILS, bundle, fragmentInteractionCallback);
    }

    /**
     * Uses the same permission rule as onDocumentClick before showing the upload options.
     */
    public void onUploadDocumentsClicked() {
        if (SDK_INT >= Build.VERSION_CODES.R || isPermissionGranted(getContext(), WRITE_EXTERNAL_STORAGE)) {
            BottomActionsFragment fragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentUploadOptions(getContext()), this);
            fragment.show(getChildFragmentManager(), fragment.getTag());
        } else
            ((BaseActivity) getActivity()).requestPermission(WRITE_EXTERNAL_STORAGE, 558);
    }

    /**
     * Geocodes the location text and opens a map for it. A missing location or a failed lookup
     * shows the not-found toast.
     */
    private void getDirectionsInMaps() {
        Address address = null;
        if (appointmentData != null && !TextUtils.isEmpty(appointmentData.getLocation())) {
            address = AppUtils.getLocationByName(getContext(), appointmentData.getLocation(), null);
        }

        if (address != null) {
            AppUtils.startGoogleMap(getContext(), address, getString(R.string.location), R.string.no_map_no_browser);
        } else {
            Toast.makeText(getContext(), R.string.can_not_find_address, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows or hides the spacer under the content.
     */
    public void adjustPaddingWhenOutcomeShown(boolean adjustPadding) {
        appointmentOutcomePadding.setVisibility(adjustPadding ? View.VISIBLE : View.GONE);
    }

    /**
     * Requires the outcome feature, non-null data and the appointment's own showOutcome flag.
     */
    private boolean shouldShowOutcome(Appointment.Out.Data appointmentData) {
        return featuresHelper.hasAppointmentOutcome() && appointmentData != null && appointmentData.showOutcome();
    }

    /**
     * Shows the outcome footer only for planned appointments that pass shouldShowOutcome.
     */
    private void handleMeetingOutcomeFooter(Appointment.Out.Data data) {
        if (shouldShowOutcome(data) && (data).isPlanned()) {
            showOutcomeFooter(data.getClient());
        }
    }

    /**
     * The title names the client when there is one, and otherwise asks how the appointment went.
     */
    private void showOutcomeFooter(Client client) {
        List<QuickLink> outcomeFooterOptions = QuickLinksHelper.getAppointmentOutcomeOptions(getContext(), client, featuresHelper.hasToDo());
        String footerTitle = client != null ? String.format(getString(R.string.outcome_appointment_company), client.getName()) : getString(R.string.how_did_appointment_go);

        quickLinksFooter.addOptions(outcomeFooterOptions, true);
        quickLinksFooter.setTitle(footerTitle);
        quickLinksFooter.setHasNext(true);
        quickLinksFooter.setHasMarkedIcon(true);
        // Option 0 is preselected for notCompleted and option 1 for completed, both matched
        // without regard to case.
        if (appointmentData != null && appointmentData.getOutcome().equalsIgnoreCase("notCompleted")) {
            quickLinksFooter.setSelectedOption(outcomeFooterOptions.get(0));
        } else if (appointmentData != null && appointmentData.getOutcome().equalsIgnoreCase("completed")) {
            quickLinksFooter.setSelectedOption(outcomeFooterOptions.get(1));
        }
        quickLinksFooter.addQuickLinkCallback(this);
        quickLinksFooter.setHighlightSelectedButtons(true);
        quickLinksFooter.setHideOnClose(true);
        // The footer uses two rows when to-dos are available. The appointment_outcome_footer type
        // is what isOutcomeFooterShowing checks for.
        if (featuresHelper.hasToDo()) {
            quickLinksFooter.setFooterRowCount(2);
        }

        quickLinksFooter.setType("appointment_outcome_footer");
        quickLinksFooter.show(this);
    }

    /**
     * Hides the footer only while the outcome footer is the one shown, so the shortcut footer is
     * left alone.
     */
    private void hideOutcomeFooter() {
        if (isOutcomeFooterShowing()) {
            quickLinksFooter.hide(this);
        }
    }

    /**
     * True only when the footer is visible and its type is appointment_outcome_footer.
     */
    private boolean isOutcomeFooterShowing() {
        return quickLinksFooter.getVisibility() == View.VISIBLE && quickLinksFooter.getType().equalsIgnoreCase("appointment_outcome_footer");
    }

    //Getters and setters
    public List<ResponseField> getCustom() {
        return custom;
    }

    public void setCustom(List<ResponseField> custom) {
        this.custom = custom;
    }

    public Appointment.Out.Data getAppointmentData() {
        return appointmentData;
    }

    public boolean isHadAppointment() {
        return hadAppointment;
    }

    public boolean isHost() {
        return isHost;
    }

    /**
     * Lets the holder set the marker before it triggers an update through this fragment.
     */
    public void setEditedTaskResult(EditedTaskResult editedTaskResult) {
        this.editedTaskResult = editedTaskResult;
    }

    public void setCompany(Account.Out.Data company) {
        this.company = company;
    }

    /**
     * Saves an inline edit when focus is lost by scrolling and the text differs from the value it
     * had when focused. It applies the same checks as the Done path, but an invalid value only
     * shows the error, without returning a value.
     */
    private class CustomFieldFocusListener implements View.OnFocusChangeListener {

        String initialValue;
        CustomFieldParcel customField;
        CustomFieldView childCustomField;

        public CustomFieldFocusListener(CustomFieldParcel customField, CustomFieldView customFieldView) {
            this.customField = customField;
            this.childCustomField = customFieldView;
            this.initialValue = customFieldView.getFieldInput().getText().toString();
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focus lost through the Done key does not save here, because onEditorAction clears
            // isFocusLostByScroll before clearing focus.
            if (!hasFocus && isFocusLostByScroll && !initialValue.equals(childCustomField.getFieldInput().getText().toString())) {
                if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                    childCustomField.getFieldInput().setText(customField.getDefaultValue());
                } else {
                    if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) &&
                            !childCustomField.getFieldInput().getText().toString().isEmpty() &&
                            !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));

                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) &&
                            !childCustomField.getFieldInput().getText().toString().isEmpty() &&
                            !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                    } else {
                        customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                        Appointment.In temp = new Appointment.In(appointmentData);
                        ListCustomField listCustomField = new ListCustomField(getContext());
                        temp.setCustom(listCustomField.getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
                        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                        appointmentDetailsPresenter.updateAppointment(appointmentData.getId(), temp);
                    }
                }

            } else if (hasFocus) {
                // Gaining focus takes a new baseline and records the field name for the change
                // toast.
                initialValue = childCustomField.getFieldInput().getText().toString();
                clickedCustomFieldName = customField.getName();
                childCustomField.changeColorsWhenInputFocused();
            }
        }
    }
}
