/*
 * Builds a draft appointment in `appointmentIn` and sends it to the injected presenter, which
 * creates it or updates an existing one. `onCreate` unwraps the arguments, and `onViewCreated`
 * wires the views, seeds the draft and asks the presenter for custom fields and appointment types.
 * Each row click sends an action bundle to the host activity. The answer comes back through
 * `onActivityResult`: a handler writes into `appointmentIn`, sets `editedTaskResult`, then calls
 * `updateEditedItems` to refresh that one row. On save, obligatory custom fields are checked
 * first. Local documents are uploaded only after the appointment exists, and the screen leaves
 * once the presenter reports no uploads left.
 */
package com.zalderen.ui.create.appointment;

import android.Manifest;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.DocumentUploadFromCreate;
import com.zalderen.data.model.FileData;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.UploadImageTask;
import com.zalderen.data.model.UploadedCustomDocument;
import com.zalderen.data.model.User;
import com.zalderen.data.model.Users;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.appointment.AppointmentDefaultRequiredFields;
import com.zalderen.data.model.appointment.AppointmentType;
import com.zalderen.data.model.appointment.Participant;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.helper.CustomFieldHelper;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.address_map.CustomAddressType;
import com.zalderen.ui.appointment.ContactParticipantAdapter;
import com.zalderen.ui.appointment.UserParticipantAdapter;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.order.UploadedDocumentsAdapter;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.tasks.TaskLocationCallback;
import com.zalderen.ui.tasks.select.SelectType;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.HTMLHelper;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.UtilsKt;
import com.zalderen.util.custom_views.CompanyView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import retrofit2.HttpException;

/**
 * Each implemented interface is a callback channel: presenter results, custom field view events,
 * contact row clicks, bottom sheet task actions, location and link actions, and clicks on the
 * pending document list.
 */
public class CreateAppointmentFragment extends BaseFragment implements ScrollViewListener, ICreateAppointmentView,
        CustomFieldView.OnCustomFieldClicked, ContactParticipantAdapter.OnContactClickListener, TaskLinkCallback,
        TaskLocationCallback, TaskItemCallback, UploadedDocumentsAdapter.OnDocumentClickListener {

    /**
     * Action names sent to the host activity through `TransactionUtils`. The activity opens the
     * matching editor or screen, and editors report back through `onActivityResult`, except the
     * save and update actions, which end this screen.
     */
    public static final String ACTION_EDIT_DATE = "CreateAppointmentFragment.action_edit_date";
    public static final String ACTION_EDIT_LOCATION = "CreateAppointmentFragment.action_edit_location";
    public static final String ACTION_VISIT_LOCATION = "CreateAppointmentFragment.action_visit_location";
    public static final String ACTION_EDIT_PARTICIPANTS = "CreateAppointmentFragment.action_edit_participants";
    public static final String ACTION_APPOINTMENT_TYPE = "CreateAppointmentFragment.action_activity_type";
    public static final String ACTION_SELECT_COMPANY = "CreateAppointmentFragment.action_select_company";
    public static final String ACTION_EDIT_NOTES_DETAILS = "CreateAppointmentFragment.action_notes_details";
    public static final String ACTION_EDIT_AGENDA_DETAILS = "CreateAppointmentFragment.action_agenda_details";
    public static final String ACTION_CAMPAIGN_TYPE = "CreateAppointmentFragment.action_campaign_type";
    public static final String ACTION_EDIT_OPPORTUNITY = "CreateAppointmentFragment.action_edit_opportunity";
    public static final String ACTION_NEW_APPOINTMENT = "CreateAppointmentFragment.action_new_appointment";
    public static final String ACTION_UPDATE_APPOINTMENT_FOLLOW_UP = "CreateAppointmentFragment.action_update_appointment_follow_up";
    public static final String ACTION_UPDATE_APPOINTMENT_NON_FOLLOW_UP = "CreateAppointmentFragment.action_update_appointment_non_follow_up";
    public static final String ACTION_EDIT_CUSTOM_FIELD = "CreateAppointmentFragment.action_edit_custom_field";
    public static final String ACTION_EDIT_APPOINTMENT_FROM_APPOINTMENTS_HOLDER = "CreateAppointmentFragment.action_edit_appointment_from_appointments_holder";

    /**
     * Free-text description. On save an empty text is sent as a null description, not an empty
     * string.
     */
    @BindView(R.id.et_task_description)
    EditText etTaskDescription;
    /**
     * The fragment registers itself as this view's scroll listener, so scrolling drops focus and
     * the keyboard from the description and the focused custom field.
     */
    @BindView(R.id.scrollview)
    ObservableScrollView scrollView;

    //company
    @BindView(R.id.company_view)
    CompanyView companyView;
    @BindView(R.id.select_company_holder)
    ConstraintLayout selectCompanyHolder;

    //start and end date
    @BindView(R.id.icon)
    TextView icon;
    @BindView(R.id.start_date_holder)
    ConstraintLayout startDateHolder;
    @BindView(R.id.start_date_label)
    TextView startDateLabel;
    @BindView(R.id.start_date_value)
    TextView startDateValue;
    @BindView(R.id.starts_label)
    TextView startsLabel;

    @BindView(R.id.end_date_holder)
    ConstraintLayout endDateHolder;
    @BindView(R.id.ends_label)
    TextView endsLabel;
    @BindView(R.id.end_date_label)
    TextView endDateLabel;
    @BindView(R.id.end_date_value)
    TextView endDateValue;
    @BindView(R.id.date_separator)
    View dateSeparator;

    //location
    @BindView(R.id.location_holder)
    RelativeLayout locationHolder;
    @BindView(R.id.location_label)
    TextView locationLabel;
    @BindView(R.id.location_value)
    TextView locationValue;
    @BindView(R.id.iv_location)
    ImageView ivLocation;

    //add participants
    @BindView(R.id.add_participants_label)
    TextView addParticipantsLabel;
    @BindView(R.id.add_participants_holder)
    ConstraintLayout addParticipantsHolder;
    @BindView(R.id.participants_header)
    TextView participantsHeader;
    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    @BindView(R.id.temp_user_holder)
    ConstraintLayout tempUserHolder;
    @BindView(R.id.temp_user_avatar)
    ImageView tempUserAvatar;
    @BindView(R.id.temp_username)
    TextView tempUsername;

    //type holder
    @BindView(R.id.type_holder)
    ConstraintLayout typeHolder;
    @BindView(R.id.type_label)
    TextView typeLabel;
    @BindView(R.id.type_value)
    TextView typeValue;

    //notes holder
    @BindView(R.id.notes_holder)
    ConstraintLayout notesHolder;
    @BindView(R.id.notes_label)
    TextView notesLabel;
    @BindView(R.id.notes_value)
    TextView notesValue;

    //custom fields
    @BindView(R.id.custom_field_holder)
    LinearLayout customFieldHolder;
    @BindView(R.id.other_info)
    TextView otherInfo;

    //campaign
    @BindView(R.id.campaign_holder)
    RelativeLayout campaignHolder;
    @BindView(R.id.campaign_label)
    TextView campaignLabel;
    @BindView(R.id.campaign_value)
    TextView campaignValue;

    //opportunity
    @BindView(R.id.opportunity_holder)
    RelativeLayout opportunityHolder;
    @BindView(R.id.opportunity_label)
    TextView opportunityLabel;
    @BindView(R.id.opportunity_value)
    TextView opportunityValue;

    //agenda
    @BindView(R.id.agenda_holder)
    ConstraintLayout agendaHolder;
    @BindView(R.id.agenda_label)
    TextView agendaLabel;
    @BindView(R.id.agenda_content)
    TextView agendaContent;

    //upload document
    @BindView(R.id.upload_document_holder)
    ConstraintLayout uploadDocumentHolder;
    @BindView(R.id.rv_documents)
    RecyclerView rvDocuments;
    @BindView(R.id.upload_document_label)
    TextView uploadDocumentLabel;

    @BindView(R.id.btn_save_appointment)
    TextView btnSaveAppointment;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.create_progress_bar)
    ProgressBar createProgressBar;

    /**
     * Custom field view found for the most recent input click, link click, check change or failed
     * save check. `onEditLink` and `onScrollChanged` act on whatever view it holds at the time.
     */
    private CustomFieldView childCustomField;
    /**
     * Draft request sent on save. Every result handler writes into it. `init` creates it from
     * `appointmentOut`, or empty, when no draft came in the arguments.
     */
    private Appointment.In appointmentIn;
    /**
     * Existing appointment, if any. When it is set and `isFollowUp` is false, save updates it by
     * its id; in every other case save creates a new appointment.
     */
    private Appointment.Out.Data appointmentOut;
    /**
     * Backing lists of the contact and user adapters. They are always refilled in place (clear
     * then addAll), because each adapter was built around these exact instances.
     */
    private List<Contact.Out.Data> contactList;
    private List<User> userList;
    /**
     * Field id and value pairs written on focus loss and custom field results, passed to the
     * presenter together with `customFieldList` whenever custom fields are fetched.
     */
    private List<ResponseField> responseFieldList;
    /**
     * One request field per custom field id, carrying value and obligatory flag. It is sent as the
     * draft's custom data and scanned for empty obligatory values on save.
     */
    private List<ListCustomField.RequestField> customFieldList;
    /**
     * Rebuilt on each visit-location request so it holds only the draft's current location.
     */
    private List<Account.Address> addressList;
    /**
     * Two parallel lists linked by the same random id per file: the first is shown in
     * `rvDocuments`, the second keeps the local path used for preview and upload after save.
     */
    private List<UploadedCustomDocument> uploadedCustomDocumentList;
    private List<DocumentUploadFromCreate> documentUploadFromCreateList;
    private LinearLayoutManager linearLayoutManager, contactLayoutManager, userLayoutManager;
    private UserParticipantAdapter userParticipantAdapter;
    private ContactParticipantAdapter contactParticipantAdapter;
    private UploadedDocumentsAdapter uploadedDocumentsAdapter;
    /**
     * Reused scratch list. It is cleared and refilled from the draft on each add-participants
     * click before being sent to the picker.
     */
    private List<Participant> participantList;
    /**
     * Origin of the appointment taken from the arguments. It is applied to the draft on save only
     * when greater than 0.
     */
    private int sourceId;
    private String sourceType;
    /**
     * Selects which row `updateEditedItems` refreshes. Each result handler and custom field commit
     * sets it just before calling that method.
     */
    private EditedTaskResult editedTaskResult;
    /**
     * Set from the company picker result. When true, the company update resets type, campaign,
     * opportunity, notes and participants. Together with `isCompanyAlreadyExistent` it makes
     * cancel and back ask for confirmation.
     */
    private boolean isCompanyReselected;
    /**
     * Set when the presenter returns the draft's own company. From then on, taps on the company
     * view no longer open the company picker.
     */
    private boolean isCompanyAlreadyExistent;
    private Account.Out.Data company;
    /**
     * Null until the presenter delivers the types. `modifyIfCompanyReselected` reads its first
     * element.
     */
    private List<AppointmentType> appointmentTypes;
    /**
     * Computed once in `onViewCreated`. It decides whether the agenda row is shown and whether
     * tapping it opens the editor.
     */
    private boolean isAgendaAvailable;
    private boolean isFollowUp;
    private Self.Out.Data self;
    /**
     * Reset at the start of each save attempt and set when an obligatory custom field is still
     * empty.
     */
    private boolean requiredFieldsLeft;
    private BottomActionsFragment taskFragment;
    /**
     * Output path of the camera capture, stored by `takePhoto` and read when request 562 returns.
     */
    private String currentPhotoPath;
    private boolean isFromAppointmentsHolder;
    /**
     * True only until the first `onResume`. That first pass focuses the description and opens the
     * keyboard; later passes hide the keyboard instead.
     */
    private boolean isInitiationFirstTime = true;
    /**
     * Scratch holder for the last parcel read from arguments or result extras before unwrapping.
     */
    private Parcelable parcelable;
    /**
     * User model for the single default participant, read by `setUserAvatar`.
     */
    private User user;

    /**
     * Injected in `onCreate`. It is attached to this view in `init`, before any fetch is
     * requested.
     */
    @Inject
    CreateAppointmentPresenter<ICreateAppointmentView, ICreateAppointmentInteractor> createAppointmentPresenter;
    @Inject
    MixpanelManager mixpanelManager;

    public CreateAppointmentFragment() {}

    /**
     * Standard factory. The arguments must come from one of the `newArgs` overloads so
     * `extractBundle` finds its keys.
     */
    public static CreateAppointmentFragment newInstance(Bundle args) {
        CreateAppointmentFragment fragment = new CreateAppointmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments for a prefilled draft with no existing appointment. Save will therefore always
     * create a new appointment.
     */
    public static Bundle newArgs(Appointment.In appointmentIn) {
        Bundle args = new Bundle();
        args.putParcelable("extra_appointment_in", Parcels.wrap(appointmentIn));
        return args;
    }

    /**
     * Same as the draft-only overload, and also stores the flag under "extra_is_account_selected".
     */
    public static Bundle newArgs(Appointment.In appointmentIn, boolean isAccountSelected) {
        Bundle args = new Bundle();
        args.putParcelable("extra_appointment_in", Parcels.wrap(appointmentIn));
        args.putBoolean("extra_is_account_selected", isAccountSelected);
        return args;
    }

    /**
     * Arguments for editing an existing appointment. The follow-up and holder flags are absent, so
     * `extractBundle` reads them as false and save updates by id.
     */
    public static Bundle newArgs(Appointment.Out.Data appointment) {
        Bundle args = new Bundle();
        args.putParcelable("extra_appointment", Parcels.wrap(appointment));
        return args;
    }

    /**
     * Arguments for an existing appointment with routing flags. With `isFollowUp` true, save
     * creates a new appointment from the copied data instead of updating.
     */
    public static Bundle newArgs(Appointment.Out.Data appointment, boolean isFollowUp, boolean isFromAppointmentsHolder) {
        Bundle args = new Bundle();
        args.putParcelable("extra_appointment", Parcels.wrap(appointment));
        args.putBoolean("extra_is_follow_up", isFollowUp);
        args.putBoolean("extra_is_from_appointments_holder", isFromAppointmentsHolder);
        return args;
    }

    /**
     * Injection runs before the arguments are read, and both run before `onViewCreated`, which
     * depends on the presenter and the unwrapped appointments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        if (getArguments() != null) {
            extractBundle(getArguments());
        }
    }

    /**
     * The back-key handling is installed again on every resume, because it relies on the root view
     * holding focus.
     */
    @Override
    public void onResume() {
        super.onResume();
        modifyHardwareBackPress();
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.hideKeyboard(getContext(), getView());
    }

    /**
     * `init` must run first: it creates the lists and adapters and guarantees `appointmentIn` is
     * non-null before every later step reads it. Dates are written into the draft here, replacing
     * any the passed draft carried, unless `appointmentOut` supplies them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        modifyTaskDescriptionProperties();
        modifyTypefaceItalic();
        populateFieldsNoCompany();
        // The current user becomes the placeholder participant only when the draft has neither
        // users (null or empty array) nor contacts (null or empty list).
        if ((appointmentIn.getUsers() == null || appointmentIn.getUsers().length == 0) && (appointmentIn.getContacts() == null || appointmentIn.getContacts().isEmpty())) {
            initTempUser();
        }
        isAgendaAvailable = isAgendaAvailable();
        if (isAgendaAvailable) {
            initAgenda();
        }
        initNotes();
        setListeners();
        // `resolveIfCompanySelected` runs last. It repaints every row, switches the typefaces back
        // to normal and enables the custom field listeners.
        resolveUserPackage();
        resolveIfCompanySelected();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_appointment;
    }

    /**
     * Undoes what `init` and the drawer event did: it shows the toolbar again, detaches the
     * contact click listener and unlocks the drawers.
     */
    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "CreateAppointmentFragment", fragmentInteractionCallback);
        contactParticipantAdapter.removeOnContactClickListener();
        Utils.hideKeyboard(getContext(), getView());
        AppUtils.lockDrawers(false, this);
        super.onDestroyView();
    }

    /**
     * Routes each editor result by request code, and only when the result is RESULT_OK. Codes 308
     * and 309 both update the location, and 307 and 449 both update a custom field. Documents
     * arrive three ways: 330 reads a path from the intent, 451 resolves the intent's URI to a
     * path, and 562 uses the path saved by `takePhoto`. An empty resolved path adds nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 316 && resultCode == android.app.Activity.RESULT_OK) {
            onCompanyResult(data);
        } else if (requestCode == 302 && resultCode == android.app.Activity.RESULT_OK) {
            onDateResult(data);
        } else if (requestCode == 308 && resultCode == android.app.Activity.RESULT_OK) {
            onLocationResult(data);
        } else if (requestCode == 309 && resultCode == android.app.Activity.RESULT_OK) {
            onLocationResult(data);
        } else if (requestCode == 310 && resultCode == android.app.Activity.RESULT_OK) {
            onParticipantsResult(data);
        } else if (requestCode == 311 && resultCode == android.app.Activity.RESULT_OK) {
            onAppointmentTypeResult(data);
        } else if (requestCode == 301 && resultCode == android.app.Activity.RESULT_OK) {
            onNoteResult(data);
        } else if (requestCode == 331 && resultCode == android.app.Activity.RESULT_OK) {
            onAgendaResult(data);
        } else if (requestCode == 305 && resultCode == android.app.Activity.RESULT_OK) {
            onCampaignResult(data);
        } else if (requestCode == 306 && resultCode == android.app.Activity.RESULT_OK) {
            onOpportunityResult(data);
        } else if (requestCode == 307 && resultCode == android.app.Activity.RESULT_OK) {
            onCustomFieldResult(data);
        } else if (requestCode == 449 && resultCode == android.app.Activity.RESULT_OK) {
            onCustomFieldResult(data);
        } else if (requestCode == 330 && resultCode == android.app.Activity.RESULT_OK) {
            String result = AppUtils.fetchFilePath(getContext(), data);
            if (!TextUtils.isEmpty(result)) {
                refreshDocuments(result);
            }
        } else if (requestCode == 451 && resultCode == android.app.Activity.RESULT_OK) {
            Uri uri = data.getData();
            String result = AppUtils.fetchFilePathFromUri(getContext(), uri);
            if (!TextUtils.isEmpty(result)) {
                refreshDocuments(result);
            }
        } else if (requestCode == 562 && resultCode == android.app.Activity.RESULT_OK && !TextUtils.isEmpty(currentPhotoPath)) {
            refreshDocuments(currentPhotoPath);
        }
    }

    /**
     * Presenter callback for the types requested in `init`.
     */
    @Override
    public void onAppointmentTypesFetched(List<AppointmentType> appointmentTypes) {
        // The list is stored even when it is empty. The default type is written to the draft only
        // when findDefaultAppointmentType finds one and an existing appointment is not being edited.
        this.appointmentTypes = appointmentTypes;
        if (!AppUtils.isNullOrEmpty(appointmentTypes) && (appointmentOut == null || isFollowUp)) {
            AppointmentType appointmentType = findDefaultAppointmentType(appointmentTypes);
            if (appointmentType != null) {
                appointmentIn.setActivityType(appointmentType.getId());
                appointmentIn.setAppointmentTypeObject(appointmentType);
                typeValue.setText(appointmentIn.getAppointmentTypeObject().getName());
            }
        }
    }

    /**
     * Called for the fetch in `init` and again after every custom field edit. Each time the views
     * are removed and rebuilt, and `customFieldList` is cleared and refilled from the returned
     * parcels' default values, so the parcels decide which values survive. An empty result hides
     * both the fields and the "other info" heading.
     */
    @Override
    public void onCustomFieldsFetched(List<CustomFieldParcel> data) {
        if (!data.isEmpty()) {
            customFieldHolder.removeAllViewsInLayout();
            populateCustomFields(data);
            customFieldList.clear();
            populateCustomFieldList(data);
        } else {
            customFieldHolder.setVisibility(View.GONE);
            otherInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStandardFieldsFetched(AppointmentDefaultRequiredFields appointmentDefaultRequiredFields) {

    }

    /**
     * When local documents are pending, the upload starts here with the new id, and tracking and
     * navigation are left to `onDocumentUploaded`. Otherwise the event is tracked and the screen
     * exits one of three ways: follow-up update, return to the appointments holder, or a result
     * bundle for the caller.
     */
    @Override
    public void onAppointmentSaved(Appointment.Out.Data appointment) {
        if (documentUploadFromCreateList != null && !documentUploadFromCreateList.isEmpty()) {
            createAppointmentPresenter.uploadFiles("Appointment".toLowerCase(), appointment.getId(), documentUploadFromCreateList, appointment.getId());
        } else {
            mixpanelManager.trackCreateAppointmentEvent(appointment);
            Bundle bundle = new Bundle();
            if (isFollowUp && !isFromAppointmentsHolder) {
                updateAppointmentFollowUp(appointment.getId());
            } else if (isFromAppointmentsHolder) {
                TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_EDIT_APPOINTMENT_FROM_APPOINTMENTS_HOLDER, appointment.getId(), createAppointmentPresenter, fragmentInteractionCallback);
            } else {
                bundle.putInt("extra_appointment_id", appointment.getId());
                bundle.putString("extra_appointment_description", appointment.getDescription());
                bundle.putBoolean("extra_is_single_appointment", true);
                // A caller that set "extra_return_result" receives the id, description and
                // single-appointment flag as the activity result and the activity finishes.
                // Otherwise the bundle goes to the intent's own action, or to
                // `ACTION_NEW_APPOINTMENT` when the intent has none.
                if (getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra("extra_return_result", false)) {
                    Intent data = new Intent();
                    data.putExtras(bundle);
                    getActivity().setResult(android.app.Activity.RESULT_OK, data);
                    getActivity().finish();
                } else {
                    if (getActivity().getIntent() != null && !TextUtils.isEmpty(getActivity().getIntent().getAction())) {
                        TransactionUtils.sendActionToActivityAndClearDisposable(getActivity().getIntent().getAction(), bundle, createAppointmentPresenter, fragmentInteractionCallback);
                    } else {
                        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_NEW_APPOINTMENT, bundle, createAppointmentPresenter, fragmentInteractionCallback);
                    }
                }
            }
        }
    }

    /**
     * After an update the id is always sent with the holder action, whatever
     * `isFromAppointmentsHolder` says.
     */
    @Override
    public void onAppointmentUpdated(Appointment.Out.Data appointment) {
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_EDIT_APPOINTMENT_FROM_APPOINTMENTS_HOLDER, appointment.getId(), createAppointmentPresenter, fragmentInteractionCallback);
    }

    @Override
    public void showProgress() {

    }

    /**
     * Undoes the swap made on save, so the save button can be pressed again.
     */
    @Override
    public void hideProgress() {
        createProgressBar.setVisibility(View.GONE);
        btnSaveAppointment.setVisibility(View.VISIBLE);

    }

    /**
     * Marks the company as already known, which turns on the cancel and back confirmation and
     * disables re-selection through the company view. The call at the end changes the draft only
     * when `isCompanyReselected` is true.
     */
    @Override
    public void onCompanyFetched(Account.Out.Data client) {
        isCompanyAlreadyExistent = true;
        company = client;
        companyView.bindData(client);
        companyView.setVisibility(View.VISIBLE);
        selectCompanyHolder.setVisibility(View.GONE);
        modifyIfCompanyReselected();
    }

    /**
     * The presenter returns enriched contact data, and it replaces the list contents in place so
     * the existing adapter shows it.
     */
    @Override
    public void onContactInfoUpdated(List<Contact.Out.Data> contactInfoList) {
        contactList.clear();
        contactList.addAll(contactInfoList);
        contactParticipantAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUserInfoUpdated(List<User> userInfoList) {
        userList.clear();
        userList.addAll(userInfoList);
        userParticipantAdapter.notifyDataSetChanged();
    }

    /**
     * Every failure restores the save button. Only an HTTP 400 shows a message, the
     * inactive-company toast; other errors show nothing.
     */
    @Override
    public void onError(Throwable throwable) {
        createProgressBar.setVisibility(View.GONE);
        btnSaveAppointment.setVisibility(View.VISIBLE);
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            Toast.makeText(getContext(), R.string.unable_to_save_inactive_company, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs after each file upload. Navigation happens only on the call where
     * `getUploadDocumentsCount()` returns 0. It mirrors `onAppointmentSaved` except that the
     * bundle carries no description and the holder and default actions are sent without clearing
     * disposables.
     */
    @Override
    public void onDocumentUploaded(FileData fileData, int appointmentId) {
        if (createAppointmentPresenter.getUploadDocumentsCount() == 0) {
            Bundle bundle = new Bundle();
            if (isFollowUp && !isFromAppointmentsHolder) {
                updateAppointmentFollowUp(appointmentId);
            } else if (isFromAppointmentsHolder) {
                TransactionUtils.sendActionToActivity(CreateAppointmentFragment.ACTION_EDIT_APPOINTMENT_FROM_APPOINTMENTS_HOLDER, appointmentId, fragmentInteractionCallback);
            } else {
                bundle.putInt("extra_appointment_id", appointmentId);
                bundle.putBoolean("extra_is_single_appointment", true);
                if (getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra("extra_return_result", false)) {
                    Intent data = new Intent();
                    data.putExtras(bundle);
                    getActivity().setResult(android.app.Activity.RESULT_OK, data);
                    getActivity().finish();
                } else if (getActivity().getIntent() != null && !TextUtils.isEmpty(getActivity().getIntent().getAction())) {
                    TransactionUtils.sendActionToActivity(getActivity().getIntent().getAction(), bundle, fragmentInteractionCallback);
                } else {
                    TransactionUtils.sendActionToActivity(ACTION_NEW_APPOINTMENT, bundle, fragmentInteractionCallback);
                }
            }
        }
    }

    /**
     * Below Android R the write-storage permission is required. Without it, the permission is
     * requested with code 558 and the click ends, so the user has to tap again after granting. The
     * long id is narrowed to int to match the ids created by `refreshDocuments`.
     */
    @Override
    public void onDocumentClick(long documentId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (!UtilsKt.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ((BaseActivity) getActivity()).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 558);
                return;
            }
        }
        DocumentUploadFromCreate documentUploadFromCreate = findClickedDocument(documentId);
        Bundle bundle = new Bundle();
        bundle.putString("extra_file_path", documentUploadFromCreate.getFilePath());
        bundle.putInt("extra_file_id", (int) documentId);
        bundle.putString("fragment_to_edit", "extra_task_document");
        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentOptions(getContext(), documentUploadFromCreate.getFilePath(), (int) documentId), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    /**
     * Either appointment key may be absent. Missing values default to source id 0, null source
     * type and false flags.
     */
    private void extractBundle(Bundle args) {
        if (args.getParcelable("extra_appointment_in") != null) {
            parcelable = args.getParcelable("extra_appointment_in");
            appointmentIn = Parcels.unwrap(parcelable);
        }
        if (args.getParcelable("extra_appointment") != null) {
            parcelable = args.getParcelable("extra_appointment");
            appointmentOut = Parcels.unwrap(parcelable);
        }
        sourceId = args.getInt("extra_source_id", 0);
        sourceType = args.getString("extra_source_type", null);
        isFollowUp = args.getBoolean("extra_is_follow_up");
        isFromAppointmentsHolder = args.getBoolean("extra_is_from_appointments_holder");
    }

    /**
     * Removes the id from both parallel lists. The display index is read before `iterator.remove`,
     * so it is the row position the adapter still shows when it is notified.
     */
    private void deleteDocument(int documentId) {
        for (Iterator<DocumentUploadFromCreate> iterator = documentUploadFromCreateList.iterator(); iterator.hasNext(); ) {
            DocumentUploadFromCreate s = iterator.next();
            if (s.getId() == documentId) {
                iterator.remove();
            }
        }
        int index = 0;
        for (Iterator<UploadedCustomDocument> iterator = uploadedCustomDocumentList.iterator(); iterator.hasNext(); ) {
            UploadedCustomDocument currentDocument = iterator.next();
            if (currentDocument.getId() == documentId) {
                index = uploadedCustomDocumentList.indexOf(currentDocument);
                iterator.remove();
            }
        }
        uploadedDocumentsAdapter.notifyItemRemoved(index);
    }

    /**
     * Never returns null: when no id matches, an empty new object is returned, so callers can read
     * its file path without a check.
     */
    private DocumentUploadFromCreate findClickedDocument(long documentId) {
        DocumentUploadFromCreate documentUploadFromCreate = new DocumentUploadFromCreate();
        for (int i = 0; i < documentUploadFromCreateList.size(); i++) {
            if (documentUploadFromCreateList.get(i).getId() == documentId) {
                documentUploadFromCreate = documentUploadFromCreateList.get(i);
                break;
            }
        }
        return documentUploadFromCreate;
    }

    @Override
    public void onQuestionMarkClicked(String inputHint) {

    }

    @Override
    public void onCustomFieldClick(CustomFieldParcel customField) {
        // Opening the editor is delegated to the helper with an empty bundle. The result comes
        // back through `onActivityResult` as a custom field result.
        CustomFieldHelper.onCustomFieldClick(customField, new Bundle(), fragmentInteractionCallback);
    }

    /**
     * Listeners are installed each time the input is clicked and replace the ones from earlier
     * clicks. They read the field view that was looked up for this click.
     */
    @Override
    public void onCustomFieldInputClick(final CustomFieldParcel customField) {
        childCustomField = findClickedCustomChild(customField);
        // A final copy of the view looked up for this click. The lambdas below use it, so later
        // assignments to the `childCustomField` field by other clicks cannot redirect them.
        final CustomFieldView clickedChild = childCustomField;
        if (childCustomField != null) {
            childCustomField.getFieldInput().setOnEditorActionListener((v, actionId, event) -> {
                CustomFieldView childCustomField = clickedChild;
                // On Done: an empty obligatory field gets its last committed value back. An
                // invalid email or link shows an error and returns false, so the keyboard action
                // is not consumed. Only a valid value is committed. For example, "abc" in an email
                // field fails `Patterns.EMAIL_ADDRESS`, shows the email error and leaves
                // `customFieldList` unchanged.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                        childCustomField.getFieldInput().clearFocus();
                        Utils.hideKeyboard(getContext(), childCustomField);
                        childCustomField.getFieldInput().setText(customField.getDefaultValue());
                        return true;
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL))
                            && !childCustomField.getFieldInput().getText().toString().isEmpty()
                            && !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK))
                            && !childCustomField.getFieldInput().getText().toString().isEmpty()
                            && !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                    } else {
                        childCustomField.getFieldInput().clearFocus();
                        Utils.hideKeyboard(getContext(), childCustomField);
                        // The committed text is also written into the parcel, so a later empty
                        // obligatory input is restored to this value rather than the original one.
                        customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                        addOrReplaceCustomField(customField.getId(), customField.getDefaultValue(), customField.isObligatoryField());
                        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                        appointmentIn.setCustom(customFieldList);
                        updateEditedItems();
                        return true;
                    }
                }
                return false;
            });
            // On losing focus the same checks run. A valid value is recorded in
            // `responseFieldList` as well as `customFieldList` before the fields are fetched
            // again. On gaining focus only the field's colours change.
            childCustomField.getFieldInput().setOnFocusChangeListener((v, hasFocus) -> {
                CustomFieldView childCustomField = clickedChild;
                if (!hasFocus) {
                    if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                        childCustomField.getFieldInput().setText(customField.getDefaultValue());
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL))
                            && !childCustomField.getFieldInput().getText().toString().isEmpty()
                            && !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK))
                            && !childCustomField.getFieldInput().getText().toString().isEmpty()
                            && !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                    } else {
                        customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                        addOrReplaceResponseField(new ResponseField(customField.getId(), customField.getDefaultValue()));
                        addOrReplaceCustomField(customField.getId(), customField.getDefaultValue(), customField.isObligatoryField());
                        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                        appointmentIn.setCustom(customFieldList);
                        updateEditedItems();
                    }
                } else {
                    childCustomField.changeColorsWhenInputFocused();
                }
            });
        }
    }

    /**
     * The view is stored so that `onEditLink`, reached through the "task_edit_link" action of the
     * sheet opened here, knows which field to edit.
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
     * A checkbox field is stored as the string "1" when checked and "0" when unchecked, then
     * committed like a text value.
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
            appointmentIn.setCustom(customFieldList);
            updateEditedItems();
        }
    }

    /**
     * Edits the field stored by the last link click. A null current value is sent as an empty
     * string, and the wrapped field type lets the editor return a custom field result.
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

    @Override
    public void onCallContactClick(Contact.Out.Data contact) {
        // The contact's name is inserted into the localised "ring contact" text used as the sheet
        // title.
        String contactNameAndPosition = String.format(getString(R.string.ring_contact), contact.getName());
        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.callContact(getContext(), contactNameAndPosition, contact, false), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    @Override
    public void onEmailContactClick(String email) {
        AppUtils.sendMail(getActivity(), email);
    }

    /**
     * Opens the participant's contact card, read-only, as the appointment details screen does.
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
     * The description loses focus only for a scroll to a non-zero y, so a scroll event at y 0
     * keeps the keyboard open. The last looked-up custom field loses focus whenever it holds it.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (etTaskDescription.hasFocus() && y != 0) {
            etTaskDescription.clearFocus();
            Utils.hideKeyboard(getContext(), etTaskDescription);
        }
        if (childCustomField != null && childCustomField.hasFocus()) {
            childCustomField.getFieldInput().clearFocus();
            Utils.hideKeyboard(getContext(), getView());
        }
    }

    /**
     * The map screen receives the geocoded address, the raw location text, an empty location name
     * and a one-element address list built from the draft's location.
     */
    @Override
    public void onVisitLocation(String location, Address address) {
        //reset list
        addressList.clear();
        Account.Address currentAddress = new Account.Address();
        currentAddress.setAddress(appointmentIn.getLocation());
        addressList.add(currentAddress);
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_address", Parcels.wrap(address));
        bundle.putParcelable("extra_custom_address_type", Parcels.wrap(CustomAddressType.LOCATION));
        bundle.putParcelable("extra_list_addresses", Parcels.wrap(addressList));
        bundle.putString("extra_location_name", "");
        bundle.putString("extra_location", location);
        TransactionUtils.sendActionToActivity(ACTION_VISIT_LOCATION, bundle, fragmentInteractionCallback);
    }

    @Override
    public void onEditLocation() {
        editLocation();
    }

    /**
     * Dispatches bottom sheet actions by id. Ids not listed here go to
     * `TaskDialogHelper.onCommonTaskItem`.
     */
    @Override
    public void onTaskItem(BottomAction action) {
        switch (action.getId()) {
            case "task_browse_phone":
                AppUtils.browsePhone(getActivity(), getContext());
                break;
            case "task_take_photo":
                takePhoto();
                break;
            case "task_preview_document":
                AppUtils.previewDocument(getContext(), action.getValue());
                break;
            case "task_preview_document_from_uri":
                UtilsKt.showFile(getContext(), action.getUriValue());
                break;
            case "task_edit_location_address":
                onEditLocation();
                break;
            case "task_visit_location_address":
                // The draft's location is geocoded first. The existing appointment's location is
                // tried only when the draft has none. A failed geocode or a missing location shows
                // the "can not find address" toast.
                if (appointmentIn != null && !TextUtils.isEmpty(appointmentIn.getLocation())) {
                    Address address = AppUtils.getLocationByName(getContext(), appointmentIn.getLocation(), null);
                    if (address != null) {
                        onVisitLocation(appointmentIn.getLocation(), address);
                    } else {
                        Toast.makeText(getContext(), R.string.can_not_find_address, Toast.LENGTH_LONG).show();
                    }
                } else if (appointmentOut != null && !TextUtils.isEmpty(appointmentOut.getLocation())) {
                    Address address = AppUtils.getLocationByName(getContext(), appointmentOut.getLocation(), null);
                    if (address != null) {
                        onVisitLocation(appointmentIn.getLocation(), address);
                    } else {
                        Toast.makeText(getContext(), R.string.can_not_find_address, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getContext(), R.string.can_not_find_address, Toast.LENGTH_LONG).show();
                }
                break;
            case "task_edit_link":
                onEditLink();
                break;
            case "task_share_document_from_uri":
                UtilsKt.shareFile(getContext(), action.getUriValue());
                break;
            case "task_share_document":
                AppUtils.shareDocument(getContext(), action.getValue());
                break;
            case "task_delete_document":
                // The action value holds the document id as decimal text, as created from the int
                // id in `onDocumentClick`.
                deleteDocument(Integer.parseInt(action.getValue()));
                break;
            default:
                TaskDialogHelper.onCommonTaskItem(getContext(), action);
                break;
        }
    }

    /**
     * Order matters: the lists are created before the adapters that wrap them, and `appointmentIn`
     * exists before `resolveIfCompanyExists` reads it. `customFieldList` is seeded from the
     * draft's custom data before it is handed to the first fetch.
     */
    private void init() {
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "CreateAppointmentFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action.gray_status_bar", "CreateAppointmentFragment", fragmentInteractionCallback);
        createAppointmentPresenter.onAttach(this);
        self = App.getInstance().getSharedPreferenceManager().getSelf();
        if (isFollowUp) {
            tvTitle.setText(getString(R.string.follow_up_appointment));
        } else {
            tvTitle.setText(getString(R.string.new_appointment));
        }
        responseFieldList = new ArrayList<>();
        customFieldList = new ArrayList<>();
        contactList = new ArrayList<>();
        userList = new ArrayList<>();
        participantList = new ArrayList<>();
        addressList = new ArrayList<>();
        uploadedCustomDocumentList = new ArrayList<>();
        documentUploadFromCreateList = new ArrayList<>();
        contactParticipantAdapter = new ContactParticipantAdapter(getContext(), contactList);
        userParticipantAdapter = new UserParticipantAdapter(getContext(), userList);
        contactLayoutManager = new LinearLayoutManager(getContext());
        userLayoutManager = new LinearLayoutManager(getContext());
        rvContacts.setLayoutManager(contactLayoutManager);
        rvUsers.setLayoutManager(userLayoutManager);
        rvContacts.setAdapter(contactParticipantAdapter);
        rvUsers.setAdapter(userParticipantAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvContacts.getContext(), contactLayoutManager.getOrientation());
        rvContacts.addItemDecoration(dividerItemDecoration);
        DividerItemDecoration dividerItemDecoration1 = new DividerItemDecoration(rvUsers.getContext(), userLayoutManager.getOrientation());
        rvUsers.addItemDecoration(dividerItemDecoration1);
        contactParticipantAdapter.addOnContactClickListener(this);
        // A draft passed in the arguments wins. An existing appointment is converted only when no
        // draft came, and an empty draft is the last resort.
        if (appointmentIn == null && appointmentOut != null) {
            appointmentIn = new Appointment.In(appointmentOut);
        } else if (appointmentIn == null) {
            appointmentIn = new Appointment.In();
        }
        resolveIfCompanyExists();
        if (appointmentIn.getCustom() != null && !appointmentIn.getCustom().isEmpty()) {
            customFieldList.addAll(appointmentIn.getCustom());
        }
        createAppointmentPresenter.fetchCustomFields(customFieldList, responseFieldList, false);
        createAppointmentPresenter.fetchAppointmentTypes();
        scrollView.setScrollViewListener(this);
        // The indeterminate spinner is tinted white. It replaces the save button while a request
        // runs.
        createProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        companyView.changeTextColors();
        // The draft's own description is preferred. The existing appointment's text is used only
        // when the draft's is empty.
        if (appointmentIn != null && !TextUtils.isEmpty(appointmentIn.getDescription())) {
            etTaskDescription.setText(appointmentIn.getDescription());
        } else if (appointmentOut != null) {
            if (!TextUtils.isEmpty(appointmentOut.getDescription())) {
                etTaskDescription.setText(appointmentOut.getDescription());
            }
        }
        linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(rvDocuments.getContext(), linearLayoutManager.getOrientation());
        rvDocuments.setLayoutManager(linearLayoutManager);
        rvDocuments.addItemDecoration(dividerItemDecoration2);
        uploadedDocumentsAdapter = new UploadedDocumentsAdapter(getContext(), uploadedCustomDocumentList);
        rvDocuments.setAdapter(uploadedDocumentsAdapter);
        uploadedDocumentsAdapter.addOnDocumentClickListener(this);
        // The documents section is hidden only when the features are known and documents are off.
        // When `self` or its features are missing, the section stays visible.
        if (self != null && self.getFeatures() != null && !self.getFeatures().documents) {
            uploadDocumentHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Fills rows from data already in the draft: the company is fetched, the campaign and
     * opportunity names are shown, and the users and contacts are turned into adapter rows. The
     * placeholder participant row is hidden when either list is non-empty, and the presenter is
     * asked to fill in full details.
     */
    private void resolveIfCompanyExists() {
        if (appointmentIn.getClient() != null) {
            createAppointmentPresenter.fetchCompany(appointmentIn.getClient().getId());
        }
        if (appointmentIn.getProject() != null) {
            campaignValue.setText(appointmentIn.getProject().getName());
        }
        if (appointmentIn.getOpportunity() != null) {
            opportunityValue.setText(appointmentIn.getOpportunity().getDescription());
        }
        if (!((appointmentIn.getUsers() == null) || (appointmentIn.getUsers().length == 0))) {
            tempUserHolder.setVisibility(View.GONE);
            userList.clear();
            populateUsersAsList(appointmentIn.getUsers());
            rvUsers.setVisibility(View.VISIBLE);
            createAppointmentPresenter.updateUsersInfo(userList, false);
        }
        if (!((appointmentIn.getContacts() == null) || (appointmentIn.getContacts().isEmpty()))) {
            tempUserHolder.setVisibility(View.GONE);
            contactList.clear();
            populateContactsAsList(appointmentIn.getContacts());
            rvContacts.setVisibility(View.VISIBLE);
            createAppointmentPresenter.updateContactInfo(contactList, false);
        }
    }

    /**
     * Turning off horizontal scrolling makes the text wrap over several lines. The raw input type
     * of plain text without a multi-line flag keeps Done on the keyboard instead of a newline key.
     * The bold font is loaded from the app's assets.
     */
    private void modifyTaskDescriptionProperties() {
        etTaskDescription.setHorizontallyScrolling(false);
        etTaskDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etTaskDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);
        Typeface typeFace = Typeface.createFromAsset(getResources().getAssets(), "fonts/Inter-Bold.ttf");
        etTaskDescription.setTypeface(typeFace);
    }

    /**
     * Italic is applied on top of each view's current typeface. `onViewCreated` later calls
     * `resolveIfCompanySelected`, which switches these views back to normal.
     */
    private void modifyTypefaceItalic() {
        startDateLabel.setTypeface(startDateLabel.getTypeface(), Typeface.ITALIC);
        startDateValue.setTypeface(startDateValue.getTypeface(), Typeface.ITALIC);
        endDateLabel.setTypeface(endDateLabel.getTypeface(), Typeface.ITALIC);
        endDateValue.setTypeface(endDateValue.getTypeface(), Typeface.ITALIC);
        locationLabel.setTypeface(locationLabel.getTypeface(), Typeface.ITALIC);
        locationValue.setTypeface(locationValue.getTypeface(), Typeface.ITALIC);
        addParticipantsLabel.setTypeface(addParticipantsLabel.getTypeface(), Typeface.ITALIC);
        tempUsername.setTypeface(tempUsername.getTypeface(), Typeface.ITALIC);
        typeLabel.setTypeface(typeLabel.getTypeface(), Typeface.ITALIC);
        notesLabel.setTypeface(notesLabel.getTypeface(), Typeface.ITALIC);
        notesValue.setTypeface(notesValue.getTypeface(), Typeface.ITALIC);
        campaignLabel.setTypeface(campaignLabel.getTypeface(), Typeface.ITALIC);
        opportunityLabel.setTypeface(opportunityLabel.getTypeface(), Typeface.ITALIC);
    }

    /**
     * Passing a null typeface replaces any custom family with the default one in normal style. The
     * upload label is included here though the italic method does not touch it.
     */
    private void modifyTypefaceNormal() {
        startDateLabel.setTypeface(null, Typeface.NORMAL);
        startDateValue.setTypeface(null, Typeface.NORMAL);
        endDateLabel.setTypeface(null, Typeface.NORMAL);
        endDateValue.setTypeface(null, Typeface.NORMAL);
        locationLabel.setTypeface(null, Typeface.NORMAL);
        locationValue.setTypeface(null, Typeface.NORMAL);
        addParticipantsLabel.setTypeface(null, Typeface.NORMAL);
        tempUsername.setTypeface(null, Typeface.NORMAL);
        typeLabel.setTypeface(null, Typeface.NORMAL);
        notesLabel.setTypeface(null, Typeface.NORMAL);
        notesValue.setTypeface(null, Typeface.NORMAL);
        campaignLabel.setTypeface(null, Typeface.NORMAL);
        opportunityLabel.setTypeface(null, Typeface.NORMAL);
        uploadDocumentLabel.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Enables input on every custom field view. `changeCustomFieldColor` repaints all children and
     * runs once per child, so every background is set once the loop ends.
     */
    private void setCustomFieldListeners() {
        for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
            CustomFieldView customFieldView = (CustomFieldView) (customFieldHolder.getChildAt(i));
            customFieldView.enableListeners();
            customFieldView.changeLabelColors();
            changeCustomFieldColor();
        }
    }

    /**
     * A positive default id from the metadata must match a type exactly, or null is returned with
     * no fallback. A default of 0 or less picks the first type. For example, default 7 with ids
     * [3, 7] gives 7, default 0 gives 3, and default 5 with ids [3, 7] gives null. The caller
     * guarantees a non-empty list.
     */
    private AppointmentType findDefaultAppointmentType(List<AppointmentType> appointmentTypes) {
        int defaultAppointmentType = getMetadata().getData().getParams().getDefaultAppointmentTypeId();
        if (defaultAppointmentType > 0) {
            for (int i = 0; i < appointmentTypes.size(); i++) {
                if (appointmentTypes.get(i).getId() == defaultAppointmentType) {
                    return appointmentTypes.get(i);
                }
            }
            return null;
        }
        return appointmentTypes.get(0);
    }

    /**
     * Sends the follow-up action with the id and the single-appointment flag, and clears the
     * presenter's disposables.
     */
    private void updateAppointmentFollowUp(int appointmentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_appointment_id", appointmentId);
        bundle.putBoolean("extra_is_single_appointment", true);
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_UPDATE_APPOINTMENT_FOLLOW_UP, bundle, createAppointmentPresenter, fragmentInteractionCallback);
    }

    /**
     * Despite the name, it repaints every row in active colours whether or not a company is set.
     * It adds the current user as the default participant only when the users array and contact
     * list are both non-null and empty. For example, null users are skipped here, though
     * `initTempUser` treats them as empty.
     */
    private void resolveIfCompanySelected() {
        startDateHolder.setBackgroundColor(getResources().getColor(R.color.white));
        startDateValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        startDateLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        endDateHolder.setBackgroundColor(getResources().getColor(R.color.white));
        endDateValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        endDateLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        tempUserHolder.setBackgroundColor(getResources().getColor(R.color.white));
        tempUsername.setTextColor(getResources().getColor(R.color.Background_K_100));
        if ((appointmentIn.getUsers() != null) && ((appointmentIn.getUsers().length == 0))) {
            if ((appointmentIn.getContacts() != null) && (appointmentIn.getContacts().isEmpty()))    {
                Users[] updatedUser = new Users[1];
                updatedUser[0] = new Users(self.getClient().getUserId(), self.getName());
                appointmentIn.setUsers(updatedUser);
                user = new User(appointmentIn.getUsers()[0]);
                tempUsername.setText(updatedUser[0].getName());
                setUserAvatar();
            }
        }
        typeHolder.setBackgroundColor(getResources().getColor(R.color.white));
        typeLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        typeValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        notesHolder.setBackgroundColor(getResources().getColor(R.color.white));
        notesLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        notesValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        campaignHolder.setBackgroundColor(getResources().getColor(R.color.white));
        campaignLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        campaignValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        opportunityHolder.setBackgroundColor(getResources().getColor(R.color.white));
        opportunityLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        opportunityValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        addParticipantsLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        addParticipantsHolder.setBackgroundColor(getResources().getColor(R.color.white));
        locationHolder.setBackgroundColor(getResources().getColor(R.color.white));
        locationLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        locationValue.setTextColor(getResources().getColor(R.color.Background_K_100));
        btnSaveAppointment.setTextColor(getResources().getColor(R.color.white));
        btnSaveAppointment.setBackgroundColor(getResources().getColor(R.color.Highlight_main_100));
        modifyTypefaceNormal();
        setCustomFieldListeners();
    }

    /**
     * Acts only when the company was picked again. Requires `appointmentTypes` to be loaded and
     * non-empty, since it takes element 0 rather than the metadata default. Campaign, opportunity,
     * notes and contacts are cleared, the current user becomes the only participant, and the rows
     * show the reset values.
     */
    private void modifyIfCompanyReselected() {
        if (isCompanyReselected) {
            appointmentIn.setActivityType(appointmentTypes.get(0).getId());
            appointmentIn.setAppointmentTypeObject(appointmentTypes.get(0));
            appointmentIn.setProject(null);
            appointmentIn.setOpportunity(null);
            appointmentIn.setNotes("");
            appointmentIn.setContacts(null);
            Users[] updatedUser = new Users[1];
            updatedUser[0] = new Users(self.getClient().getUserId(), self.getName());
            appointmentIn.setUsers(updatedUser);
            user = new User(appointmentIn.getUsers()[0]);
            tempUsername.setText(updatedUser[0].getName());
            tempUserHolder.setVisibility(View.VISIBLE);
            rvContacts.setVisibility(View.GONE);
            rvUsers.setVisibility(View.GONE);
            if (appointmentIn.getAppointmentTypeObject() != null && !TextUtils.isEmpty(appointmentIn.getAppointmentTypeObject().getName())) {
                typeValue.setText(appointmentIn.getAppointmentTypeObject().getName());
            }
            campaignValue.setText(getString(R.string.none));
            opportunityValue.setText(getString(R.string.none));
            notesValue.setText(appointmentIn.getNotes());
        }
    }

    /**
     * Done on the description only closes the keyboard. The text is read on save, not here.
     */
    private void setListeners() {
        etTaskDescription.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handled = true;
                etTaskDescription.clearFocus();
                Utils.hideKeyboard(getContext(), etTaskDescription);
            }
            return handled;
        });
    }

    /**
     * Asks for confirmation only when a company is involved. Leaving sends the back-pressed action
     * and clears the presenter's disposables; "no" only dismisses the dialog.
     */
    @OnClick(R.id.btn_cancel)
    public void onCancelClicked() {
        if (isCompanyReselected || isCompanyAlreadyExistent) {
            DialogHelper.showAlertDialog(getContext(), getString(R.string.new_appointment_remove_changes_title), getString(R.string.new_appointment_remove_changes_content),
                    R.string.yes, R.string.no, (dialog, which) -> TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "CreateActivityFragment", createAppointmentPresenter, fragmentInteractionCallback),
                    (dialog, which) -> dialog.dismiss());
        } else {
            TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "CreateActivityFragment", createAppointmentPresenter, fragmentInteractionCallback);
        }
    }

    @OnClick(R.id.select_company_holder)
    public void onSelectCompanyClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY));
        TransactionUtils.sendActionToActivity(ACTION_SELECT_COMPANY, bundle, fragmentInteractionCallback);
    }

    /**
     * Hides the custom field section when the user's package does not include appointment custom
     * fields.
     */
    private void resolveUserPackage() {
        // getFeatures() is null-checked here, as in init().
        if (self != null && self.getFeatures() != null && !self.getFeatures().createCustomFieldsAppointment) {
            customFieldHolder.setVisibility(View.GONE);
        }
    }

    private void populateFieldsNoCompany() {
        resolveStartAndEndDate();
        initLocation();
    }

    /**
     * Fills both date rows and writes both dates into the draft.
     */
    private void resolveStartAndEndDate() {

        String startTime, endTime;

        Date startDate;
        // An existing appointment, edited or followed up, keeps its original start date when
        // there is one. Every other case starts at DateUtils.getDateWithNextTimeInterval().
        if (appointmentOut != null && appointmentOut.getDate() != null) {
            startDate = appointmentOut.getDate();
        } else {
            startDate = DateUtils.getDateWithNextTimeInterval();
        }

        Date endDate;
        if (appointmentOut != null && appointmentOut.getEndDate() != null) {
            endDate = appointmentOut.getEndDate();
        } else {
            // The end defaults to one hour after the start. For example, a start of 10:00 gives
            // 11:00 on the same day and a single "10:00 - 11:00" row. A start of 23:30 gives 00:30
            // the next day, so separate start and end rows are shown.
            endDate = DateUtils.addHours(startDate, 1);
        }

        // Dates sent to the server use the "SSSZZ" pattern. The labels use a
        // weekday-day-month-year pattern and a locale-specific time.
        String startDateToSave = DateUtils.dateToString(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZZ", AppUtils.getDefaultLocaleString());
        String startDateLabelValue = DateUtils.dateToString(startDate, "EEEE d MMM yyyy", AppUtils.getDefaultLocaleString());
        String endDateLabelValue = DateUtils.dateToString(endDate, "EEEE d MMM yyyy", AppUtils.getDefaultLocaleString());
        startTime = DateUtils.formatTimePerLocale(startDate, AppUtils.getDefaultLocaleString());
        endTime = DateUtils.formatTimePerLocale(endDate, AppUtils.getDefaultLocaleString());
        String endDateToSave = DateUtils.dateToString(endDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZZ", AppUtils.getDefaultLocaleString());

        if (org.apache.commons.lang3.time.DateUtils.isSameDay(startDate, endDate)) {
            endDateHolder.setVisibility(View.GONE);
            startsLabel.setText(getString(R.string.date));
            dateSeparator.setVisibility(View.GONE);
            startDateValue.setText(startTime.concat(" - ").concat(endTime));
        } else {
            startsLabel.setText(getString(R.string.starts));
            endsLabel.setText(getString(R.string.ends));
            endDateHolder.setVisibility(View.VISIBLE);
            dateSeparator.setVisibility(View.VISIBLE);
            startDateValue.setText(startTime);
        }

        startDateLabel.setText(startDateLabelValue);
        appointmentIn.setDate(startDateToSave);
        endDateLabel.setText(endDateLabelValue);
        endDateValue.setText(endTime);
        appointmentIn.setEndDate(endDateToSave);

    }

    /**
     * Both date rows send the whole draft. Only the start-date flag tells the editor which end is
     * being changed, and its result carries both dates.
     */
    @OnClick(R.id.start_date_holder)
    public void onStartDateClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_appointment_in", Parcels.wrap(appointmentIn));
        bundle.putBoolean("extra_is_appointment_start_date", true);
        bundle.putBoolean("extra_is_date_for_appointment_as_task", true);
        bundle.putBoolean("extra_should_show_both_date_and_time", true);
        TransactionUtils.sendActionToActivity(ACTION_EDIT_DATE, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.end_date_holder)
    public void onEndDateClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_appointment_in", Parcels.wrap(appointmentIn));
        bundle.putBoolean("extra_is_appointment_start_date", false);
        bundle.putBoolean("extra_is_date_for_appointment_as_task", true);
        bundle.putBoolean("extra_should_show_both_date_and_time", true);
        TransactionUtils.sendActionToActivity(ACTION_EDIT_DATE, bundle, fragmentInteractionCallback);
    }

    /**
     * With a location already set, a sheet offers edit or visit. Without one, the location editor
     * opens directly.
     */
    @OnClick(R.id.location_holder)
    public void onLocationClicked() {
        if (!TextUtils.isEmpty(appointmentIn.getLocation())) {
            taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.locationData(getContext()), this);
            taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
        } else {
            editLocation();
        }
    }

    private void initLocation() {
        // A location of "0", after trimming, is treated as no location: the text is hidden and the
        // unknown-location icon is shown.
        if (TextUtils.isEmpty(appointmentIn.getLocation()) || "0".equals(appointmentIn.getLocation().trim())) {
            locationValue.setVisibility(View.GONE);
            ivLocation.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.location_unknown));
        } else {
            locationValue.setText(appointmentIn.getLocation());
            locationValue.setVisibility(View.VISIBLE);
            ivLocation.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_location));
        }
    }

    /**
     * Participants are rebuilt from the draft, contacts first and then users, each carrying only
     * id and name. The current company is sent along with the draft.
     */
    @OnClick(R.id.add_participants_holder)
    public void onAddParticipantsClicked() {
        participantList.clear();
        populateContacts(appointmentIn.getContacts());
        populateUsers(appointmentIn.getUsers());
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PARTICIPANT));
        bundle.putParcelable("extra_appointment_participant_list", Parcels.wrap(participantList));
        bundle.putParcelable("extra_appointment_in", Parcels.wrap(appointmentIn));
        bundle.putBoolean("extra_is_from_appointment", true);
        bundle.putParcelable("extra_company_from_participants", Parcels.wrap(company));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_PARTICIPANTS, bundle, fragmentInteractionCallback);
    }

    /**
     * Makes the logged-in user the only participant and shows them in the placeholder row. `self`
     * must be non-null, because its client and name are read directly.
     */
    private void initTempUser() {
        Users[] updatedUser = new Users[1];
        updatedUser[0] = new Users(self.getClient().getUserId(), self.getName());
        appointmentIn.setUsers(updatedUser);
        user = new User(appointmentIn.getUsers()[0]);
        tempUsername.setText(updatedUser[0].getName());
        setUserAvatar();
    }

    /**
     * The agenda is offered only when the metadata lists at least one calendar sync and
     * `FeaturesHelper` reports HTML agenda support.
     */
    private boolean isAgendaAvailable() {
        Metadata_.Data data = getMetadata().getData();
        FeaturesHelper featuresHelper = new FeaturesHelper(getMetadata());
        return data.getIntegrations() != null && data.getIntegrations().getInit() != null
                && data.getIntegrations().getInit().getCalendarSyncList() != null
                && !data.getIntegrations().getInit().getCalendarSyncList().isEmpty() && featuresHelper.hasHtmlAgenda();
    }

    /**
     * Agenda text that `HTMLHelper` detects as HTML is rendered with `Html.fromHtml`. The holder
     * background turns white only when there is content, but the holder is always made visible.
     */
    private void initAgenda() {
        if (!TextUtils.isEmpty(appointmentIn.getAgenda())) {
            if (HTMLHelper.isHtml(appointmentIn.getAgenda())) {
                agendaContent.setText(Html.fromHtml(appointmentIn.getAgenda()));
            } else {
                agendaContent.setText(appointmentIn.getAgenda());
            }
            agendaHolder.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            agendaContent.setText(R.string.agenda_not_available);
        }
        agendaHolder.setVisibility(View.VISIBLE);
    }

    /**
     * Empty notes show the "no notes" text on the missing-data background colour.
     */
    private void initNotes() {
        if (!TextUtils.isEmpty(appointmentIn.getNotes())) {
            notesValue.setText(appointmentIn.getNotes());
            notesHolder.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            notesValue.setText(R.string.no_notes_available);
            notesHolder.setBackgroundColor(getResources().getColor(R.color.missing_contact_background_color));
        }
    }

    @OnClick(R.id.notes_holder)
    public void onNotesHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("data_key_1", appointmentIn.getNotes());
        bundle.putString("data_key_2", getString(R.string.activity_notes));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_NOTES_DETAILS, bundle, fragmentInteractionCallback);
    }

    /**
     * Clicks do nothing when the agenda feature is unavailable. The editor is told whether the
     * current agenda is HTML.
     */
    @OnClick(R.id.agenda_holder)
    public void onAgendaClicked() {
        if (isAgendaAvailable) {
            Bundle bundle = new Bundle();
            bundle.putString("data_key_1", appointmentIn.getAgenda());
            bundle.putString("data_key_2", getString(R.string.agenda));
            bundle.putBoolean("extra_is_agenda", true);
            bundle.putBoolean("extra_is_html_agenda", HTMLHelper.isHtml(appointmentIn.getAgenda()));
            TransactionUtils.sendActionToActivity(ACTION_EDIT_AGENDA_DETAILS, bundle, fragmentInteractionCallback);
        }
    }

    @OnClick(R.id.type_holder)
    public void onAppointmentTypeClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.APPOINTMENT_TYPE));
        bundle.putParcelable("extra_appointment_in", Parcels.wrap(appointmentIn));
        TransactionUtils.sendActionToActivity(ACTION_APPOINTMENT_TYPE, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.campaign_holder)
    public void onCampaignHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PROJECT));
        bundle.putParcelable("extra_appointment_in", Parcels.wrap(appointmentIn));
        TransactionUtils.sendActionToActivity(ACTION_CAMPAIGN_TYPE, bundle, fragmentInteractionCallback);
    }

    /**
     * The company id is sent only when a company is known, so without one the picker gets no
     * company filter.
     */
    @OnClick(R.id.opportunity_holder)
    public void onOpportunityHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.OPPORTUNITY));
        if (company != null) {
            bundle.putInt("extra_company_id", company.getId());
        }
        bundle.putParcelable("extra_appointment_in", Parcels.wrap(appointmentIn));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_OPPORTUNITY, bundle, fragmentInteractionCallback);
    }

    /**
     * Re-selection is allowed only for a company not loaded from the draft, and it is flagged so
     * that the result resets the dependent fields.
     */
    @OnClick(R.id.company_view)
    public void onCompanyViewClicked() {
        if (!isCompanyAlreadyExistent) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY));
            bundle.putBoolean("extra_is_company_reselected", true);
            TransactionUtils.sendActionToActivity(ACTION_SELECT_COMPANY, bundle, fragmentInteractionCallback);
        }
    }

    @OnClick(R.id.upload_document_holder)
    public void onUploadDocumentsClicked() {
        // The same storage permission rule as `onDocumentClick`. Granting it does not reopen the
        // sheet, so another tap is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !UtilsKt.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ((BaseActivity) getActivity()).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 558);
        } else {
            BottomActionsFragment bottomActionsFragment = BottomActionsFragment.newInstance(TaskDialogHelper.documentUploadOptions(getContext()), this);
            bottomActionsFragment.show(getChildFragmentManager(), bottomActionsFragment.getTag());
        }
    }

    /**
     * Stops at the first obligatory custom field whose value is null or empty: its view is
     * highlighted and scrolled into focus, and nothing is sent. A parcel holding only the id is
     * built for the lookup. For example, `customFieldList` [{id 4, obligatory, ""}] highlights
     * field 4 and saves nothing.
     */
    @OnClick(R.id.btn_save_appointment)
    public void onBtnSaveAppointmentHolderClicked() {
        requiredFieldsLeft = false;
        for (int i = 0; i < customFieldList.size(); i++) {
            if (customFieldList.get(i).isObligatory() && (customFieldList.get(i).getValue() == null || customFieldList.get(i).getValue().toString().isEmpty())) {
                CustomFieldParcel customField = new CustomFieldParcel();
                customField.setId(customFieldList.get(i).getId());
                childCustomField = findClickedCustomChild(customField);
                childCustomField.getBackgroundView().setVisibility(View.VISIBLE);
                requiredFieldsLeft = true;
                childCustomField.getParent().requestChildFocus(childCustomField, childCustomField);
                break;
            }
        }
        if (!requiredFieldsLeft) {
            if (etTaskDescription.getText().toString().isEmpty()) {
                appointmentIn.setDescription(null);
            } else {
                appointmentIn.setDescription(etTaskDescription.getText().toString());
            }
            appointmentIn.setCustom(customFieldList);
            // When the screen came from another record, the source is attached and the outcome is
            // set to "planned".
            if (sourceId > 0) {
                appointmentIn.setSourceId(sourceId);
                appointmentIn.setSourceType(sourceType);
                appointmentIn.setOutcome("planned");
            }
            if (appointmentOut != null && !isFollowUp) {
                createAppointmentPresenter.updateAppointment(appointmentOut.getId(), appointmentIn);
            } else {
                createAppointmentPresenter.saveAppointment(appointmentIn);
            }
            // The button stays hidden until `hideProgress` or `onError` brings it back, so a
            // second tap cannot send another request.
            createProgressBar.setVisibility(View.VISIBLE);
            btnSaveAppointment.setVisibility(View.GONE);
        }
    }

    /**
     * Every drawer event locks the drawers while this screen is shown; `onDestroyView` unlocks
     * them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent event) {
        AppUtils.lockDrawers(true, this);
    }

    /**
     * Loads the avatar cropped to a circle. If loading fails, the user's initials drawable is
     * shown instead.
     */
    private void setUserAvatar() {
        tempUserAvatar.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(user.getUserAvatar()).apply(RequestOptions.circleCropTransform())
                .error(AppUtils.getUserInitialsDrawable(getContext(), user)).into(tempUserAvatar);
    }

    /**
     * One view per parcel, in list order. This fragment receives each view's clicks, so lookups by
     * id later find these views.
     */
    private void populateCustomFields(List<CustomFieldParcel> data) {
        for (int i = 0; i < data.size(); i++) {
            CustomFieldView customFieldView = new CustomFieldView(getContext());
            customFieldView.setCustomField(data.get(i));
            customFieldView.bind(getContext(), customFieldHolder);
            customFieldView.setOnCustomFieldClickedListener(this);
            customFieldHolder.addView(customFieldView);
        }
    }

    /**
     * Linear search by custom field id over the holder's children. Returns null when no view has
     * that id.
     */
    private CustomFieldView findClickedCustomChild(CustomFieldParcel customField) {
        CustomFieldView customFieldView = null;
        for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
            if (((CustomFieldView) (customFieldHolder.getChildAt(i))).getCustomField().getId() == customField.getId()) {
                customFieldView = ((CustomFieldView) (customFieldHolder.getChildAt(i)));
                break;
            }
        }
        return customFieldView;
    }

    /**
     * Every entry with the same field id takes the new value. The final `indexOf` uses
     * `ResponseField.equals`, so whether the new object is also appended depends on that method.
     * With an empty list the object is added first, then found by `indexOf`, so it is not added
     * twice.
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
        if (responseFieldList.indexOf(responseField) == -1) {
            responseFieldList.add(responseField);
        }
    }

    /**
     * Same update-then-append rule as `addOrReplaceResponseField`, applied to request fields keyed
     * by id. The obligatory flag of an existing entry is not updated.
     */
    private void addOrReplaceCustomField(int fieldId, String value, boolean obligatory) {
        ListCustomField.RequestField field = new ListCustomField.RequestField(fieldId, value, obligatory);
        if (customFieldList.isEmpty()) {
            customFieldList.add(field);
        } else {
            for (int i = 0; i < customFieldList.size(); i++) {
                if (field.getId() == (customFieldList.get(i).getId())) {
                    customFieldList.get(i).setValue(field.getValue());
                }
            }
        }
        if (customFieldList.indexOf(field) == -1) {
            customFieldList.add(field);
        }
    }

    /**
     * Adds a request field carrying each parcel's default value and obligatory flag, then enables
     * the newly built views.
     */
    private void populateCustomFieldList(List<CustomFieldParcel> data) {
        for (int i = 0; i < data.size(); i++) {
            customFieldList.add(new ListCustomField.RequestField(data.get(i).getId(), data.get(i).getDefaultValue(), data.get(i).isObligatoryField()));
        }
        setCustomFieldListeners();
    }

    private void changeCustomFieldColor() {
        for (int i = 0; i < customFieldHolder.getChildCount(); i++) {
            ((CustomFieldView) (customFieldHolder.getChildAt(i))).changeBackgroundColors();
        }
    }

    /**
     * Converts draft contacts into picker participants with only id and name. Other contact data
     * is not carried over.
     */
    private void populateContacts(List<Activity.ActivityContact> contacts) {
        if (contacts != null) {
            for (int i = 0; i < contacts.size(); i++) {
                Contact.Out.Data contact = new Contact.Out.Data();
                contact.setId(contacts.get(i).getId());
                contact.setName(contacts.get(i).getName());
                Participant participant = new Participant();
                participant.setContact(contact);
                participantList.add(participant);
            }
        }
    }

    private void populateUsers(Users[] users) {
        if (users != null) {
            for (Users user : users) {
                User newUser = new User(user.getId(), user.getName());
                Participant participant = new Participant();
                participant.setUser(newUser);
                participantList.add(participant);
            }
        }
    }

    /**
     * Fills the contact adapter's list with id-and-name placeholders, which the presenter later
     * replaces with full data.
     */
    private void populateContactsAsList(List<Activity.ActivityContact> contacts) {
        if (contacts != null) {
            for (int i = 0; i < contacts.size(); i++) {
                Contact.Out.Data contact = new Contact.Out.Data();
                contact.setId(contacts.get(i).getId());
                contact.setName(contacts.get(i).getName());
                contactList.add(contact);
            }
        }
    }

    private void populateUsersAsList(Users[] users) {
        if (users != null) {
            for (Users user : users) {
                User newUser = new User(user.getId(), user.getName());
                userList.add(newUser);
            }
        }
    }

    /**
     * The location editor gets the whole draft, and its answer comes back through
     * `onLocationResult`.
     */
    private void editLocation() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.LOCATION));
        bundle.putParcelable("extra_appointment_in", Parcels.wrap(appointmentIn));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_LOCATION, bundle, fragmentInteractionCallback);
    }

    /**
     * Stores the picked company and the reselection flag. The company view is shown and the picker
     * row hidden before `updateEditedItems` binds the data and sets the draft's client.
     */
    private void onCompanyResult(Intent data) {
        Bundle companyData = data.getExtras();
        company = Parcels.unwrap(companyData.getParcelable("extra_company"));
        isCompanyReselected = companyData.getBoolean("extra_is_company_reselected");
        parcelable = companyData.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        companyView.setVisibility(View.VISIBLE);
        selectCompanyHolder.setVisibility(View.GONE);
        updateEditedItems();
    }

    /**
     * Both dates come back as text and are stored in the draft. The RESULT_DATE_TIME case then
     * redraws the rows from the draft.
     */
    private void onDateResult(Intent data) {
        Bundle dateData = data.getExtras();
        String appointmentStartDate = dateData.getString("extra_appointment_start_date");
        String appointmentEndDate = dateData.getString("extra_appointment_end_date");
        parcelable = dateData.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        adjustStartDate(appointmentStartDate, appointmentIn);
        adjustEndDate(appointmentEndDate, appointmentIn);
        updateEditedItems();
    }

    /**
     * Parsed with the single "Z" pattern and written back with "ZZ", the same pattern
     * `resolveStartAndEndDate` uses, so the draft keeps one date format.
     */
    private void adjustStartDate(String date, Appointment.In appointmentIn) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        appointmentIn.setDate(DateUtils.dateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZ", AppUtils.getDefaultLocaleString()));
    }

    private void adjustEndDate(String date, Appointment.In appointmentIn) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        appointmentIn.setEndDate(DateUtils.dateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZ", AppUtils.getDefaultLocaleString()));
    }

    private void onLocationResult(Intent data) {
        Bundle locationData = data.getExtras();
        String location = locationData.getString("data_key_1");
        parcelable = locationData.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        appointmentIn.setLocation(location);
        updateEditedItems();
    }

    /**
     * Rebuilds the adapter lists and the draft's participants from the picker's list, clearing the
     * draft's existing contacts in place first. When nothing was picked, the current user becomes
     * the draft's only user, while both adapter lists stay empty so the placeholder row is shown.
     */
    private void onParticipantsResult(Intent data) {
        Bundle participantsData = data.getExtras();
        parcelable = participantsData.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        List<Participant> participantList = Parcels.unwrap(participantsData.getParcelable("extra_appointment_participant_list"));
        if (appointmentIn.getContacts() != null) {
            appointmentIn.getContacts().clear();
        }
        contactList.clear();
        contactList.addAll(extractContactList(participantList));
        userList.clear();
        userList.addAll(extractUserList(participantList));
        appointmentIn.addUsers(null);
        appointmentIn.setContactsFromContactList(extractContactList(participantList));
        appointmentIn.setUsersFromUserList(extractUserList(participantList));
        if (contactList.isEmpty() && userList.isEmpty()) {
            Users[] updatedUser = new Users[1];
            updatedUser[0] = new Users(self.getClient().getUserId(), self.getName());
            appointmentIn.setUsers(updatedUser);
            user = new User(appointmentIn.getUsers()[0]);
            tempUsername.setText(updatedUser[0].getName());
            setUserAvatar();
        }
        updateEditedItems();
    }

    /**
     * A participant holding both a contact and a user appears in this list and in the user list.
     */
    private List<Contact.Out.Data> extractContactList(List<Participant> participantList) {
        List<Contact.Out.Data> contactList = new ArrayList<>();
        if (!AppUtils.isNullOrEmpty(participantList)) {
            for (Participant participant : participantList) {
                if (participant.getContact() != null) {
                    contactList.add(participant.getContact());
                }
            }
        }
        return contactList;
    }

    private List<User> extractUserList(List<Participant> participantList) {
        List<User> userList = new ArrayList<>();
        if (!AppUtils.isNullOrEmpty(participantList)) {
            for (Participant participant : participantList) {
                if (participant.getUser() != null) {
                    userList.add(participant.getUser());
                }
            }
        }
        return userList;
    }

    /**
     * Counts draft users plus draft contacts for the header. For example, 2 users and 1 contact
     * show 3, and null or empty collections count as 0.
     */
    private void resolveParticipantsNumber() {
        int totalNumberOfParticipants = 0;
        if (!(appointmentIn.getUsers() == null || appointmentIn.getUsers().length == 0)) {
            totalNumberOfParticipants += appointmentIn.getUsers().length;
        }
        if (!(appointmentIn.getContacts() == null || appointmentIn.getContacts().isEmpty())) {
            totalNumberOfParticipants += appointmentIn.getContacts().size();
        }
        participantsHeader.setText(String.format(getString(R.string.participants), totalNumberOfParticipants));
    }

    /**
     * Adds a pending document. The display name is the text after the last slash, the uploader is
     * user id 0 with the current name, and the date is formatted with a literal Z suffix. A random
     * int id links the display entry to the path entry.
     */
    private void refreshDocuments(String filePath) {
        UploadedCustomDocument uploadedCustomDocument = new UploadedCustomDocument();
        uploadedCustomDocument.setFilename(filePath.substring(filePath.lastIndexOf("/") + 1));
        uploadedCustomDocument.setUser(new User(0, self.getName()));
        uploadedCustomDocument.setUploadDate(DateUtils.dateToString(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'", AppUtils.getDefaultLocaleString()));
        uploadedCustomDocument.setId(new Random().nextInt());
        DocumentUploadFromCreate documentUploadFromCreate = new DocumentUploadFromCreate();
        documentUploadFromCreate.setId(uploadedCustomDocument.getId());
        documentUploadFromCreate.setFilePath(filePath);
        uploadedCustomDocumentList.add(uploadedCustomDocument);
        documentUploadFromCreateList.add(documentUploadFromCreate);
        uploadedDocumentsAdapter.notifyDataSetChanged();
    }

    /**
     * The result carries the type id and the type object separately, and both are stored so the
     * row can show the name.
     */
    private void onAppointmentTypeResult(Intent data) {
        Bundle typeData = data.getExtras();
        int id = typeData.getInt("data_key_1");
        AppointmentType appointmentType = Parcels.unwrap(typeData.getParcelable("data_key_2"));
        parcelable = typeData.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        appointmentIn.setActivityType(id);
        appointmentIn.setAppointmentTypeObject(appointmentType);
        updateEditedItems();
    }

    /**
     * The edited notes come back in the "result" extra.
     */
    private void onNoteResult(Intent data) {
        String notes = data.getStringExtra("result");
        Bundle notesData = data.getExtras();
        parcelable = notesData.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        appointmentIn.setNotes(notes);
        updateEditedItems();
    }

    private void onAgendaResult(Intent data) {
        String agenda = data.getStringExtra("result");
        Bundle agendaData = data.getExtras();
        parcelable = agendaData.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        appointmentIn.setAgenda(agenda);
        updateEditedItems();
    }

    private void onCampaignResult(Intent data) {
        Bundle campaignData = data.getExtras();
        Project project = Parcels.unwrap(campaignData.getParcelable("data_key_1"));
        parcelable = campaignData.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        appointmentIn.setProject(project);
        updateEditedItems();
    }

    private void onOpportunityResult(Intent data) {
        Bundle opportunityData = data.getExtras();
        Opportunity.Out.Data opportunity = Parcels.unwrap(opportunityData.getParcelable("data_key_1"));
        parcelable = opportunityData.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        appointmentIn.setOpportunity(opportunity);
        updateEditedItems();
    }

    /**
     * The field id, value and obligatory flag arrive under data keys 1, 2 and 3. The value is
     * recorded in both lists before the fields are fetched again.
     */
    private void onCustomFieldResult(Intent data) {
        Bundle customFieldData = data.getExtras();
        parcelable = customFieldData.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);
        addOrReplaceResponseField(new ResponseField(customFieldData.getInt("data_key_1"), customFieldData.getString("data_key_2")));
        addOrReplaceCustomField(customFieldData.getInt("data_key_1"), customFieldData.getString("data_key_2"), customFieldData.getBoolean("data_key_3"));
        appointmentIn.setCustom(customFieldList);
        updateEditedItems();
    }

    /**
     * `editedTaskResult` must be set before this is called, because switching on a null enum
     * throws `NullPointerException`. Only the row matching the result is refreshed.
     */
    private void updateEditedItems() {
        String startDateToParse, startDate, endDateToParse, endDate, startTime, endTime;
        Date startDateUnformatted, endDateUnformatted;
        switch (editedTaskResult) {
            case RESULT_COMPANY:
                companyView.bindData(company);
                int companyId = company.getId();
                String companyName = company.getName();
                Client client = new Client(companyId, companyName);
                appointmentIn.setClient(client);
                modifyIfCompanyReselected();
                break;
            case RESULT_DATE_TIME:
                startDateToParse = appointmentIn.getDate();
                // Dates are read back from the draft rather than from the result. On the same day
                // only the start row is shown, with a "start - end" time range; otherwise both
                // rows are shown with their own times.
                startDateUnformatted = DateUtils.parseDate(startDateToParse, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                startDate = DateUtils.dateToString(startDateUnformatted, "EEEE d MMM yyyy", AppUtils.getDefaultLocaleString());
                startDateLabel.setText(startDate);

                endDateToParse = appointmentIn.getEndDate();
                endDateUnformatted = DateUtils.parseDate(endDateToParse, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                endDate = DateUtils.dateToString(endDateUnformatted, "EEEE d MMM yyyy", AppUtils.getDefaultLocaleString());
                endDateLabel.setText(endDate);

                if (org.apache.commons.lang3.time.DateUtils.isSameDay(startDateUnformatted, endDateUnformatted)) {
                    endDateHolder.setVisibility(View.GONE);
                    startsLabel.setText(getString(R.string.date));
                    dateSeparator.setVisibility(View.GONE);
                    startTime = DateUtils.formatTimePerLocale(startDateUnformatted, AppUtils.getDefaultLocaleString());
                    endTime = DateUtils.formatTimePerLocale(endDateUnformatted, AppUtils.getDefaultLocaleString());
                    startDateValue.setText(startTime.concat(" - ").concat(endTime));
                } else {
                    endDateHolder.setVisibility(View.VISIBLE);
                    dateSeparator.setVisibility(View.VISIBLE);
                    startTime = DateUtils.formatTimePerLocale(startDateUnformatted, AppUtils.getDefaultLocaleString());
                    startDateValue.setText(startTime);
                    endTime = DateUtils.formatTimePerLocale(endDateUnformatted, AppUtils.getDefaultLocaleString());
                    endDateValue.setText(endTime);
                    startsLabel.setText(getString(R.string.starts));
                    endsLabel.setText(getString(R.string.ends));
                }
                break;
            case RESULT_ADDRESS:
                initLocation();
                break;
            // When participants remain, the presenter is asked to fill in contact and user
            // details, and those come back through the info-updated callbacks.
            case RESULT_PARTICIPANTS:
                resolveParticipantsNumber();
                if (contactList.isEmpty() && userList.isEmpty()) {
                    tempUserHolder.setVisibility(View.VISIBLE);
                    rvContacts.setVisibility(View.GONE);
                    rvUsers.setVisibility(View.GONE);
                } else {
                    tempUserHolder.setVisibility(View.GONE);
                    rvContacts.setVisibility(View.VISIBLE);
                    rvUsers.setVisibility(View.VISIBLE);
                    createAppointmentPresenter.updateContactInfo(contactList, false);
                    createAppointmentPresenter.updateUsersInfo(userList, false);
                }
                break;
            case RESULT_APPOINTMENT_TYPE:
                typeValue.setText(appointmentIn.getAppointmentTypeObject().getName());
                break;
            case RESULT_NOTE:
                notesValue.setText(appointmentIn.getNotes());
                break;
            case RESULT_AGENDA:
                initAgenda();
                break;
            case RESULT_CAMPAIGN:
                campaignValue.setText(appointmentIn.getProject().getName());
                break;
            case RESULT_OPPORTUNITY:
                opportunityValue.setText(appointmentIn.getOpportunity().getDescription());
                break;
            case RESULT_CUSTOM_FIELD:
                // Fetching again triggers `onCustomFieldsFetched`, which rebuilds every custom
                // field view from the current lists.
                createAppointmentPresenter.fetchCustomFields(customFieldList, responseFieldList, false);
                break;
        }
    }

    /**
     * The output path is saved before the camera starts so the 562 result can add the photo. When
     * no capture intent is available, nothing happens.
     */
    private void takePhoto() {
        UploadImageTask uploadImageTask = AppUtils.takePicture(getActivity(), getContext());
        Intent takePictureIntent = uploadImageTask.getIntent();
        if (takePictureIntent != null) {
            currentPhotoPath = uploadImageTask.getCurrentPhotoPath();
            startActivityForResult(takePictureIntent, 562);
        }
    }

    /**
     * The description's key listener only drops focus and returns false, so the back key still
     * reaches the root view. The root view is made focusable and focused so its listener receives
     * the key release. That listener consumes back, asking for confirmation when a company is
     * involved.
     */
    private void modifyHardwareBackPress() {
        if (getView() == null) {
            return;
        }
        etTaskDescription.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                etTaskDescription.clearFocus();
            }
            return false;
        });
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (isCompanyReselected || isCompanyAlreadyExistent) {
                    DialogHelper.showAlertDialog(getContext(), getString(R.string.new_appointment_remove_changes_title), getString(R.string.new_appointment_remove_changes_content),
                            R.string.yes, R.string.no, (dialog, which) -> TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "CreateActivityFragment", createAppointmentPresenter, fragmentInteractionCallback),
                            (dialog, which) -> dialog.dismiss());
                } else {
                    TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "CreateActivityFragment", createAppointmentPresenter, fragmentInteractionCallback);
                }
                return true;
            }
            return false;
        });
        // Only the first resume shows the keyboard, 50 ms after the description takes focus. Later
        // resumes, such as returning from an editor, hide it.
        if (isInitiationFirstTime) {
            etTaskDescription.requestFocus();
            etTaskDescription.postDelayed(() -> Utils.showKeyboard(getContext(), etTaskDescription), 50);
            isInitiationFirstTime = false;
        } else {
            Utils.hideKeyboard(getContext(), getView());
        }
    }
}
