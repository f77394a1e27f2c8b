/*
 * Shows one activity record and lets the user edit it field by field, either as a standalone
 * screen with its own toolbar (isSingleActivity) or as a page inside
 * ActivityDetailsHolderFragment, which then owns the header and the quick-links footer. Edits
 * follow one path: a handler builds an Activity.In from the current activityData, records in
 * editedTaskResult which row changed, and calls activityDetailsPresenter.updateActivity. The reply
 * arrives in onUpdateActivity, which replaces activityData, refreshes the header and then lets
 * updateEditedItems redraw that one row and show a toast. Editors and pickers are opened through
 * fragmentInteractionCallback actions or startActivityForResult, and their answers come back
 * through onActivityResult by request code. Outcome quick links send Activity.Outcome objects that
 * can close or postpone the activity and, inside the holder, move the pager to the next activity.
 */
package com.zalderen.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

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
import com.zalderen.data.model.ItemData;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.User;
import com.zalderen.data.model.Users;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.call_list.CallList;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.helper.CustomFieldHelper;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.QuickLinksHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.activities.details.ActivityDetailsPresenter;
import com.zalderen.ui.activities.details.IActivityDetailsInteractor;
import com.zalderen.ui.activities.details.IActivityDetailsView;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.FragmentToParentFragmentListener;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.create.activity.CreateActivityFragment;
import com.zalderen.ui.create.appointment.CreateAppointmentFragment;
import com.zalderen.ui.create.opportunity.CreateOpportunityFragment;
import com.zalderen.ui.create.order.CreateOrderFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.QuickLinkCallback;
import com.zalderen.ui.tasks.TaskActivityCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.tasks.select.SelectType;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.QuickLinksFooter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.RegularTextView;
import com.zalderen.util.custom_views.Screen;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.parceler.Parcels;

import static android.app.Activity.RESULT_OK;

/**
 * Implements the presenter's view interface plus the callbacks for bottom-sheet actions,
 * custom-field rows, quick links and the company view, so nearly every user action and server
 * reply comes back into this one class.
 */
public class ActivityDetailsFragment extends BaseFragment implements IActivityDetailsView, TaskActivityCallback, TaskLinkCallback,
        CustomFieldView.OnCustomFieldClicked, TaskItemCallback, QuickLinkCallback, CompanyView.OnCompanyViewLoadedCallback {

    /**
     * load() compares the presenter's pending-request count with this value: if it is still 2, no
     * request has started, so checkIfNoRequestsHaveBeenMade stops the shimmer and shows the card
     * at once. hideProgress waits instead until the count drops to zero or below.
     */
    private static final int TOTAL_NUMBER_OF_REQUESTS_TO_MAKE = 2;

    /**
     * Action names passed to the host activity through TransactionUtils.sendActionToActivity; the
     * host chooses which editor or picker opens for each one.
     */
    public static final String ACTION_ACTIVITY_TYPE = "ActivityDetailsFragment.action_activity_type";
    public static final String ACTION_FOLLOW_UP_ACTIVITY = "ActivityDetailsFragment.action_follow_up_activity";
    public static final String ACTION_FOLLOW_UP_APPOINTMENT = "ActivityDetailsFragment.action_follow_up_appointment";
    public static final String ACTION_EDIT_NOTES_DETAILS = "ActivityDetailsFragment.action_notes_details";
    public static final String ACTION_CAMPAIGN_TYPE = "ActivityDetailsFragment.action_campaign_type";
    public static final String ACTION_EDIT_OPPORTUNITY = "ActivityDetailsFragment.action_edit_opportunity";
    public static final String ACTION_EDIT_CUSTOM_FIELD = "ActivityDetailsFragment.action_edit_custom_field";
    public static final String ACTION_CHANGE_CONTACT = "ActivityDetailsFragment.action_change_contact";
    public static final String ACTION_SELECT_COMPANY = "ActivityDetailsFragment.action_select_company";
    public static final String ACTION_EDIT_CALL_LIST = "ActivityDetailsFragment.action_edit_call_list";
    public static final String ACTION_STOP_TRYING = "ActivityDetailsFragment.action_stop_trying";

    @BindView(R.id.card_view_holder) CardView cardViewHolder;

    @BindView(R.id.icon_mail) TextView btnMail;
    @BindView(R.id.icon_phone) TextView btnPhone;

    @BindView(R.id.custom_toolbar_holder) FrameLayout customToolbarHolder;
    @BindView(R.id.scrollview_container) ScrollView scrollView;

    @BindView(R.id.shimmer_activity_details) ShimmerFrameLayout shimmerActivityDetails;

    @BindView(R.id.client_holder) ConstraintLayout clientHolder;
    @BindView(R.id.activity_detail_company) CompanyView companyView;
    @BindView(R.id.et_activity_description) TextView etActivityDescription;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_single_title) TextView tvActivityType;
    @BindView(R.id.tv_client_name) TextView tvClientName;
    @BindView(R.id.tv_client_title) TextView tvClientTitle;
    @BindView(R.id.separator) View topSeparator;

    @BindView(R.id.priority_status_container) View priorityStatusContainer;
    @BindView(R.id.priority_status) TextView priorityStatus;

    @BindView(R.id.dot_holder) LinearLayout dotHolder;
    @BindView(R.id.journey_dot) TextView journeyDot;
    @BindView(R.id.journey_content) TextView journeyContent;

    @BindView(R.id.missing_contact_holder) RelativeLayout missingContactHolder;

    @BindView(R.id.date_holder) ConstraintLayout dateHolder;
    @BindView(R.id.date_separator) View dateHolderSeparator;

    @BindView(R.id.user_holder) ConstraintLayout userHolder;
    @BindView(R.id.user_value) RegularTextView userValue;
    @BindView(R.id.user_icon)TextView userIcon;

    @BindView(R.id.type_holder) ConstraintLayout typeHolder;
    @BindView(R.id.type_separator) View typeSeparator;
    @BindView(R.id.type_value) RegularTextView typeValue;

    @BindView(R.id.campaign_holder) RelativeLayout campaignHolder;
    @BindView(R.id.campaign_value) RegularTextView campaignValue;
    @BindView(R.id.campaign_label) TextView campaignLabel;

    @BindView(R.id.opportunity_holder)
    ConstraintLayout opportunityHolder;
    @BindView(R.id.opportunity_value)
    RegularTextView opportunityValue;
    @BindView(R.id.call_list_holder) RelativeLayout callListHolder;
    @BindView(R.id.call_list_separator) View callListSeparator;
    @BindView(R.id.call_list_value) RegularTextView callListValue;

    @BindView(R.id.date_value)
    RegularTextView dateValue;
    @BindView(R.id.icon) TextView dateIcon;

    @BindView(R.id.notes_content)
    RegularTextView notesContent;
    @BindView(R.id.notes_holder) ConstraintLayout notesHolder;

    @BindView(R.id.other_info) View otherInfo;
    @BindView(R.id.custom_field_holder) LinearLayout customFieldHolder;

    @BindView(R.id.quick_links_footer) QuickLinksFooter quickLinksFooter;
    @BindView(R.id.outcome_footer_padding) View activityOutcomePadding;

    @BindView(R.id.add_company_label) RegularTextView addCompanyLabel;
    @BindView(R.id.add_company_holder) RelativeLayout addCompanyHolder;

    /**
     * Labels and values of the standard rows. setClosedActivityLabels appends a hair space to each
     * one, italicises it, greys it and tints its parent's background when editing is locked. The
     * value views are listed here as well as bound on their own, so they get both treatments.
     */
    @BindViews({
            R.id.name,
            R.id.user_label,
            R.id.type_label,
            R.id.notes_label,
            R.id.campaign_label,
            R.id.opportunity_label,
            R.id.call_list_label,
            R.id.date_value,
            R.id.user_value,
            R.id.type_value,
            R.id.notes_content,
            R.id.campaign_value,
            R.id.opportunity_value,
            R.id.call_list_value
    })
    List<TextView> standardFieldsLabels;

    /**
     * Right-hand arrows of the standard rows; setClosedActivityIcons replaces each glyph with a
     * lock. The call-list row has no arrow in this list.
     */
    @BindViews({
            R.id.date_arrow,
            R.id.user_arrow,
            R.id.type_arrow,
            R.id.notes_arrow,
            R.id.campaign_arrow,
            R.id.opportunity_arrow
    })
    List<TextView> standardFieldsRightIcons;

    /**
     * Injected in onCreate and attached in onViewCreated; every load and update request goes
     * through it, and its pending-request count controls the shimmer.
     */
    @Inject
    ActivityDetailsPresenter<IActivityDetailsView, IActivityDetailsInteractor> activityDetailsPresenter;

    @Inject
    MixpanelManager mixpanelManager;

    /**
     * Read from the "extra_activity_id" argument and used only by resolveIfSingleActivity to ask
     * the presenter for the activity.
     */
    private int activityId;
    /**
     * The activity being shown. It starts from the "activity_list_key" argument, when present, and
     * is replaced by each presenter reply; every Activity.In request is built from it, so it has
     * to be current before any edit is sent.
     */
    private Activity.Out.Data activityData;
    /**
     * True for the standalone screen: its own toolbar, loading by id, and closing itself once an
     * outcome closes the activity. False for a page inside the holder.
     */
    private boolean isSingleActivity;
    private int shortAnimTime;
    /**
     * The last bottom sheet shown (contact, phone, link or activity options); each show replaces
     * the reference.
     */
    private BottomActionsFragment taskFragment;
    /**
     * isChangeContactFromOutcome routes the next request-317 result to the outcome path and is
     * cleared after use. customFieldClicked stays true for 1500 ms after an inline custom-field
     * tap. isTaskFromCompanyDetails is only read through its getter.
     */
    private boolean isChangeContactFromOutcome, customFieldClicked, isTaskFromCompanyDetails;
    /**
     * Set just before an update request and read by updateEditedItems when the reply arrives, to
     * pick the row and the toast; it is cleared afterwards. A reply while it is null refreshes no
     * row.
     */
    private EditedTaskResult editedTaskResult;
    /**
     * Resolved in setListeners from the parent fragment; it stays null until the first load() and
     * when there is no holder parent.
     */
    private OnActivityDetailsToHolderCallback onActivityDetailsToHolderCallback;
    private Handler handler;
    /**
     * The CustomFieldView last clicked, found by field id through findClickedCustomChild; null if
     * no row with that id is shown.
     */
    private CustomFieldView childCustomField;
    /**
     * Field name put into the custom-field toast. It is set on click, check change, link click and
     * focus gain.
     */
    private String clickedCustomFieldName = "";
    private List<ResponseField> custom;
    private FeaturesHelper featuresHelper;
    /**
     * Scratch holder for the "extra_edited_task" parcel read in the result handlers before it is
     * unwrapped into editedTaskResult.
     */
    private Parcelable parcelable;
    /**
     * Company chosen through request 316 or setCompany. RESULT_COMPANY redraws the company view
     * only when this is non-null.
     */
    private Account.Out.Data company;
    /**
     * Bundle rebuilt for each contact-details action sent from onTaskItem.
     */
    private Bundle args;
    /**
     * Set true by any scroll and false when the IME action fires on a custom field.
     * CustomFieldFocusListener saves on blur only while it is true, so the clearFocus that follows
     * Done does not send a second update.
     */
    private boolean isFocusLostByScroll;

    /**
     * Runs on every scroll of the details. Inside the holder the parent is told and handles focus;
     * standalone, a focused description is cleared, and its focus listener then saves the text
     * through updateActivityInChild.
     */
    final private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = () -> {
        isFocusLostByScroll = true;
        if (onActivityDetailsToHolderCallback != null)
            onActivityDetailsToHolderCallback.onScrollReceivedFocus();
        else if (etActivityDescription.hasFocus()) {
            etActivityDescription.clearFocus();
            Utils.hideKeyboard(getContext(), getView());
        }

        // Skipped while customFieldClicked is set, so a scroll within 1500 ms of tapping a
        // custom-field input does not take away the focus it just received.
        if (!customFieldClicked && childCustomField != null && childCustomField.hasFocus()) {
            childCustomField.getFieldInput().clearFocus();
            Utils.hideKeyboard(getContext(), getView());
        }
    };

    /**
     * Installed on the rows by setDisabledLayout when the activity is closed; tapping a row shows
     * the closed-activity dialog instead of opening an editor.
     */
    private final View.OnClickListener closedActivityRowListener = view -> DialogHelper.showAlertDialog(ActivityDetailsFragment.this.getContext(), getString(R.string.no_rights_to_edit_due_to_close_activity),
            R.string.closed_activity,  (dialog, which) -> dialog.dismiss());

    /**
     * Installed on the rows by setDisabledLayout when the user may not edit; tapping shows a
     * toast.
     */
    private final View.OnClickListener editPermissionsListener = v -> showToast(R.string.no_permission_to_edit);

    public ActivityDetailsFragment() {
    }

    /**
     * The bundle is read in onCreate under "activity_list_key", "extra_activity_id",
     * "extra_is_single_activity" and "extra_task_from_company_details"; missing keys give null, 0
     * and false.
     */
    public static ActivityDetailsFragment newInstance(Bundle args) {
        ActivityDetailsFragment fragment = new ActivityDetailsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run first: the presenter and mixpanelManager fields are used from
        // onViewCreated on.
        getFragmentComponent().inject(this);

        // "activity_list_key" is optional. Without it activityData stays null until a presenter
        // reply fills it, as when the standalone screen loads by id.
        if (getArguments() != null) {
            if (getArguments().getParcelable("activity_list_key") != null)
                activityData = Parcels.unwrap(getArguments().getParcelable("activity_list_key"));

            activityId = getArguments().getInt("extra_activity_id");
            isSingleActivity = getArguments().getBoolean("extra_is_single_activity");
            isTaskFromCompanyDetails = getArguments().getBoolean("extra_task_from_company_details");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before any request so replies can reach this view.
        activityDetailsPresenter.onAttach(this);
        Utils.hideKeyboard(getContext(), getView());

        // Created on the main thread here, and used for the delayed swipe, close and
        // customFieldClicked reset.
        handler = new Handler();

        shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        featuresHelper = new FeaturesHelper(getMetadata());

        // The scroll view takes focus before its children, so the description field does not grab
        // focus and open the keyboard when the screen opens.
        scrollScrollViewUp();

        // Standalone mode hides the host toolbar and fetches the activity by id, with the rows
        // filled in onEditActivity. A holder page fills its rows at once from the data it was
        // given.
        if (isSingleActivity)
            resolveIfSingleActivity();
        else
            load();

        // Standalone mode gets its outcome footer here only when data came with the arguments;
        // otherwise onEditActivity sets it up once the activity arrives.
        if (isSingleActivity && activityData != null)
            handleActivityOutcome(activityData);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the false call in onPause so the time spent on this screen is measured per
        // visible period.
        mixpanelManager.trackDurationSpentInScreen("Activity screen duration viewed by user", true);
    }

    @Override
    public void onPause() {
        mixpanelManager.trackDurationSpentInScreen("Activity screen duration viewed by user", false);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Brings back the host toolbar that resolveIfSingleActivity hid.
        if (isSingleActivity)
            TransactionUtils.sendActionToActivity("action_show_toolbar", "ActivityDetailsFragment", fragmentInteractionCallback);

        // The listener and the company callback both reach into this fragment's views, so they are
        // removed before those views go away.
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        companyView.removeOnCompanyViewLoadedCallback();
        super.onDestroyView();
    }

    /**
     * Reply to loadEditActivity. It is posted to the main looper so views are touched on the UI
     * thread whichever thread delivers it. Inside the holder the parent redraws its header and
     * pager item; standalone, the toolbar, rows and outcome footer are rebuilt and the scroll
     * background and status bar take the closed or open colour.
     */
    @Override
    public void onEditActivity(final Activity.Out.Data activity) {
        Handler mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.post(() -> {
            activityData = activity;

            if (getParentFragment() instanceof ActivityDetailsHolderFragment) {
                ((ActivityDetailsHolderFragment) getParentFragment()).populateViews(activity);
                ((ActivityDetailsHolderFragment) getParentFragment()).updateActivityItems(activity);
            }

            if (isSingleActivity) {
                populateCustomToolbar(activity);
                load();
                handleActivityOutcome(activity);

                if (activity.resolveIfActivityClosed())
                    setBackgroundColor(R.color.closed_activity_toolbar_color);
                else
                    setBackgroundColor(R.color.activity_toolbar_color);
            }
        });
    }

    /**
     * Reply to loadFollowUpActivity: like onEditActivity, but the parent resolves the follow-up
     * instead of updating its items, and standalone mode does not rebuild the outcome footer or
     * the colours.
     */
    @Override
    public void onFollowUpActivity(final Activity.Out.Data activity) {
        Handler mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.post(() -> {
            activityData = activity;

            if (getParentFragment() instanceof ActivityDetailsHolderFragment) {
                ((ActivityDetailsHolderFragment) getParentFragment()).populateViews(activity);
                ((ActivityDetailsHolderFragment) getParentFragment()).resolveFollowUpActivity(activity);
            }

            if (isSingleActivity) {
                populateCustomToolbar(activity);
                load();
            }
        });
    }

    /**
     * Re-fetches the current activity by id; activityData must already be set. The reply arrives
     * in onEditActivity.
     */
    public void reloadEditActivity() {
        activityDetailsPresenter.loadEditActivity(activityData.getId(), true);
    }

    public void reloadFollowUpActivity(int activityId) {
        activityDetailsPresenter.loadFollowUpActivity(activityId, true);
    }

    /**
     * Closing and deleting end the same way: a back-press action goes to the host, and the
     * presenter's pending work is cleared so late replies do not reach this view.
     */
    @Override
    public void onCloseActivity() {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "ActivityDetailsFragment",
                activityDetailsPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onDeleteActivity() {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "ActivityDetailsFragment",
                activityDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Main reply path for every updateActivity call. activityData is replaced first, then the
     * header is redrawn (by the holder parent or by the own toolbar and outcome footer), then
     * updateEditedItems redraws the changed row. The permission and closed checks run last, so an
     * update that closed the activity locks the rows it just refreshed.
     */
    @Override
    public void onUpdateActivity(ItemData<Activity.Out.Data> response) {
        activityData = response.getData();

        if (getParentFragment() instanceof ActivityDetailsHolderFragment) {
            ((ActivityDetailsHolderFragment) getParentFragment()).populateViews(activityData);
            ((ActivityDetailsHolderFragment) getParentFragment()).updateActivityItems(activityData);
        } else {
            populateCustomToolbar(activityData);
            handleActivityOutcome(activityData);
        }

        updateEditedItems();
        disableEditingIfNoPermission();
        disableEditingIfActivityClosed();
    }

    /**
     * Reply to loadCustomFields. The holder is emptied before repopulating, so reloading after
     * each custom-field edit does not stack duplicate rows. An empty list hides both the holder
     * and the "other info" header.
     */
    @Override
    public void onCustomField(List<CustomFieldParcel> data) {
        if (!data.isEmpty()) {
            customFieldHolder.removeAllViewsInLayout();
            populateCustomFields(data);
            changeCustomFieldColor();

            // Rows for a non-editable activity are rebuilt with listeners off and greyed, matching
            // what setDisabledLayout does on the standard rows.
            if (!activityData.isUserEditable()) {
                for (int i = 0, size = customFieldHolder.getChildCount(); i < size; i++) {
                    CustomFieldView customFieldView = (CustomFieldView)customFieldHolder.getChildAt(i);
                    customFieldView.disableListeners();
                    customFieldView.changeColorIfUserNotEditable();
                }
            }

            otherInfo.setVisibility(View.VISIBLE);
        } else {
            customFieldHolder.setVisibility(View.GONE);
            otherInfo.setVisibility(View.GONE);
        }

        disableEditingIfActivityClosed();
    }

    /**
     * Reply to fetchContact. Work is skipped once MainActivity reports its instance state saved,
     * and otherwise posted to the current thread's looper to run handleLoadContact. The host has
     * to be MainActivity for the cast.
     */
    @Override
    public void onLoadContact(final Contact.Out.Data contact) {
        if (getActivity() != null && !((MainActivity) getActivity()).isSavedInstanceStateDone())
            new Handler(Looper.myLooper()).post(() -> handleLoadContact(contact));
    }

    /**
     * After the presenter saves a newly entered address, the contact row is redrawn and the mail
     * app opens with that address, which completes the send-email flow started from the outcome
     * footer.
     */
    @Override
    public void onAddedContactEmail(Contact.Out.Data contact) {
        onLoadContact(contact);

        AppUtils.sendMail(getActivity(), contact.getEmail(), "");
    }

    /**
     * Dispatches results by request code, and only for RESULT_OK; cancelled results change
     * nothing. 307 and 449 share the custom-field handler, 317 splits on
     * isChangeContactFromOutcome, and 336 to 338 come from onOrder, onOpportunity and
     * onAppointment. 339 carries "extra_type", "extra_outcome" and "extra_date", the same keys
     * postponeDatePicker puts in its action bundle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 301 && resultCode == RESULT_OK)
            onNoteResult(data);
        else if (requestCode == 302 && resultCode == RESULT_OK)
            onDateResult(data);
        else if (requestCode == 446 && resultCode == RESULT_OK)
            onUserResult(data);
        else if (requestCode == 304 && resultCode == RESULT_OK)
            onActivityTypeResult(data);
        else if (requestCode == 305 && resultCode == RESULT_OK)
            onCampaignResult(data);
        else if (requestCode == 306 && resultCode == RESULT_OK)
            onOpportunityResult(data);
        else if (requestCode == 456 && resultCode == RESULT_OK)
            onCallListResult(data);
        else if (requestCode == 307 && resultCode == RESULT_OK)
            onCustomFieldResult(data);
        else if (requestCode == 449 && resultCode == RESULT_OK)
            onCustomFieldResult(data);
        else if (requestCode == 317 && resultCode == RESULT_OK) {
            // Cleared at once, so the next plain contact change from the contact sheet takes the
            // normal onContactResult path.
            if (isChangeContactFromOutcome) {
                onOutcomeContactResult(data);
                isChangeContactFromOutcome = false;
            } else
                onContactResult(data);

        } else if (requestCode == 316 && resultCode == RESULT_OK)
            onCompanyResult(data);
        else if (requestCode == 335 && resultCode == RESULT_OK)
            onStopTryingResult(data);
        else if (requestCode == 336 && resultCode == RESULT_OK)
            onOutcomeOrderCreated(data);
        else if (requestCode == 337 && resultCode == RESULT_OK)
            onOutcomeOpportunityCreated(data);
        else if (requestCode == 338 && resultCode == RESULT_OK)
            onOutcomeAppointmentBooked(data);
        else if (requestCode == 339 && resultCode == RESULT_OK)
            postponeActivityOutcome(data.getStringExtra("extra_type"), data.getStringExtra("extra_outcome"), data.getStringExtra("extra_date"));
        else if (requestCode == 327 && resultCode == RESULT_OK)
            onEditEmailResult(data);
    }

    /**
     * A follow-up activity is prefilled from activityData; a follow-up appointment is prefilled
     * from populateAppointmentFromActivity. Both clear the presenter's pending work before
     * leaving.
     */
    @Override
    public void onFollowUpTask(boolean isAppointment) {
        if (!isAppointment)
            TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_FOLLOW_UP_ACTIVITY,
                    CreateActivityFragment.newArgs(activityData, true, false), activityDetailsPresenter, fragmentInteractionCallback);
        else
            TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_FOLLOW_UP_APPOINTMENT,
                    CreateAppointmentFragment.newArgs(populateAppointmentFromActivity(), true, false),
                    activityDetailsPresenter, fragmentInteractionCallback);
    }

    /**
     * Needs a client on the activity, since the contact picker is scoped to that company id. The
     * first current contact, if any, is sent so the picker can mark it.
     */
    @Override
    public void onChangeContact() {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_company_id", activityData.getClient().getId());
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT));

        if (activityData.getContacts() != null && !activityData.getContacts().isEmpty())
            bundle.putParcelable("extra_contact", Parcels.wrap(activityData.getContacts().get(0)));

        TransactionUtils.sendActionToActivity(ACTION_CHANGE_CONTACT, bundle, fragmentInteractionCallback);
    }

    @Override
    public void onCloseActivityTask() {
        activityDetailsPresenter.closeActivity(activityData);
    }

    @Override
    public void onDelete() {
        activityDetailsPresenter.deleteActivity(activityData);
    }

    /**
     * For custom fields edited in a separate screen: the target row, name and RESULT_CUSTOM_FIELD
     * are recorded before CustomFieldHelper opens the editor, so the later reply redraws the
     * fields and names the field in the toast.
     */
    @Override
    public void onCustomFieldClick(CustomFieldParcel customField) {
        if (customField != null) {
            childCustomField = findClickedCustomChild(customField);
            clickedCustomFieldName = customField.getName();
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;

            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_activity", Parcels.wrap(activityData));

            CustomFieldHelper.onCustomFieldClick(customField, bundle, fragmentInteractionCallback);
        }
    }

    /**
     * For inline text custom fields. A new IME listener and focus listener are attached to the
     * tapped row on each tap, and customFieldClicked protects the new focus from the scroll
     * listener for 1500 ms.
     */
    @Override
    public void onCustomFieldInputClick(CustomFieldParcel customField) {
        customFieldClicked = true;
        childCustomField = findClickedCustomChild(customField);

        if (childCustomField != null) {
            childCustomField.getFieldInput().setOnEditorActionListener((v, actionId, event) -> {
                boolean handled = false;
                // Cleared before clearFocus below, so the focus listener's blur branch does not
                // send the value a second time.
                isFocusLostByScroll = false;

                // Done has four outcomes. An empty required field gets back its last saved value
                // and the keyboard closes. An invalid email or link gets an error and the key is
                // not consumed. Anything else is saved. Example: an EMAIL field holding "abc" is
                // not empty and fails EMAIL_ADDRESS, so it shows custom_field_email_error and
                // handled stays false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField()) {
                        handled = true;
                        childCustomField.getFieldInput().clearFocus();
                        Utils.hideKeyboard(getContext(), childCustomField);
                        childCustomField.getFieldInput().setText(customField.getDefaultValue());

                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL.toString()))
                            && !childCustomField.getFieldInput().getText().toString().isEmpty()
                            && !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));

                    } else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK.toString()))
                            && !childCustomField.getFieldInput().getText().toString().isEmpty()
                            && !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches()) {
                        childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));

                    } else {
                        handled = true;
                        childCustomField.getFieldInput().clearFocus();
                        Utils.hideKeyboard(getContext(), childCustomField);

                        // The parcel's default value is updated first, so a later "restore on
                        // empty" in either listener brings back this newly saved value.
                        customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                        ListCustomField manager = new ListCustomField(getContext());
                        Activity.In activityIn = new Activity.In(activityData);
                        activityIn.setCustom(manager.getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
                        editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                        activityDetailsPresenter.updateActivity(activityData.getId(), activityIn);
                    }
                }

                return handled;
            });

            childCustomField.getFieldInput().setOnFocusChangeListener(new CustomFieldFocusListener(customField, childCustomField));
        }

        handler.postDelayed(() -> customFieldClicked = false, 1500);
    }

    /**
     * Shows the link options sheet for this field; onEditLink later reads the childCustomField
     * recorded here.
     */
    @Override
    public void onCustomFieldLinkClick(CustomFieldParcel customField) {
        if (customField != null) {
            childCustomField = findClickedCustomChild(customField);
            clickedCustomFieldName = customField.getName();
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;

            taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.customLink(getContext(), customField), this);
            taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
        }
    }

    /**
     * Checkbox fields are sent as "1" or "0". The switch is disabled while the request runs; a
     * successful reply reloads the custom fields, and onCustomField replaces the rows.
     */
    @Override
    public void onCustomFieldCheckChanged(CustomFieldParcel customField, boolean isChecked) {
        if (customField != null) {
            childCustomField = findClickedCustomChild(customField);
            clickedCustomFieldName = customField.getName();
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;

            if (isChecked)
                customField.setDefaultValue("1");
            else
                customField.setDefaultValue("0");

            Activity.In activityIn = new Activity.In(activityData);
            activityIn.setCustom(new ListCustomField(getContext()).getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
            childCustomField.getBooleanSwitch().setEnabled(false);
            activityDetailsPresenter.updateActivity(activityData.getId(), activityIn);
        }
    }

    /**
     * Opens the shared link editor with the field's current value, or "" when it has none, and
     * marks the request as coming from a custom field so the result returns under a custom-field
     * code.
     */
    @Override
    public void onEditLink() {
        if (childCustomField != null) {
            Bundle bundle = new Bundle();
            if (childCustomField.getCustomField().getDefaultValue() == null)
                bundle.putString("data_key_1", "");
            else
                bundle.putString("data_key_1", childCustomField.getCustomField().getDefaultValue());

            bundle.putString("data_key_2", getString(R.string.custom_field_enter_link));
            bundle.putParcelable("extra_custom_field_type", Parcels.wrap(childCustomField.getCustomField()));
            bundle.putBoolean("extra_is_from_custom_field", true);

            TransactionUtils.sendActionToActivity("action.edit_link", bundle, fragmentInteractionCallback);
        }
    }

    /**
     * Routes bottom-sheet choices. Each editing choice is gated on isUserEditable and delete on
     * isUserRemovable, with a toast otherwise. Viewing a contact has no gate and reads the first
     * contact. Ids not listed here go to TaskDialogHelper.onCommonTaskItem.
     */
    @Override
    public void onTaskItem(BottomAction task) {
        switch (task.getId()) {
            case "task_change_contact":
                if (activityData != null && activityData.isUserEditable())
                    onChangeContact();
                else
                    showToast(R.string.no_permission_to_edit);

                break;
            case "task_close_activity":
                if (activityData != null && activityData.isUserEditable())
                    onCloseActivityTask();
                else
                    showToast(R.string.no_permission_to_edit);

                break;
            case "task_delete_activity":
                if (activityData != null && activityData.isUserRemovable())
                    onDelete();
                else
                    showToast(R.string.no_permission_to_remove);

                break;
            case "task_follow_up_activity":
                if (activityData != null && activityData.isUserEditable())
                    onFollowUpTask(false);
                else
                    showToast(R.string.no_permission_to_edit);

                break;
            case "task_follow_up_appointment":
                if (activityData != null && activityData.isUserEditable())
                    onFollowUpTask(true);
                else
                    showToast(R.string.no_permission_to_edit);

                break;
            case "task_view_contact":
                args = new Bundle();
                args.putString("fragment_name", ContactDetailsFragment.class.getName());
                args.putBoolean("extra_is_user_editable", false);
                args.putParcelable("extra_contact", Parcels.wrap(activityData.getContacts().get(0)));
                TransactionUtils.sendActionToActivity("action_contact_details", getClass().getSimpleName(), args, fragmentInteractionCallback);
                break;
            case "task_edit_contact":
                if (activityData != null && activityData.isUserEditable()) {
                    args = new Bundle();
                    args.putString("fragment_name", ContactDetailsFragment.class.getName());
                    args.putBoolean("extra_is_user_editable", true);
                    args.putParcelable("extra_contact", Parcels.wrap(activityData.getContacts().get(0)));
                    TransactionUtils.sendActionToActivity("action_contact_details", getClass().getSimpleName(), args, fragmentInteractionCallback);
                } else
                    showToast(R.string.no_permission_to_edit);

                break;
            case "task_edit_link":
                if (activityData != null && activityData.isUserEditable())
                    onEditLink();
                else
                    showToast(R.string.no_permission_to_edit);

                break;
            default:
                TaskDialogHelper.onCommonTaskItem(getContext(), task);
                break;
        }
    }

    @Override
    public void onQuestionMarkClicked(String fieldName) {
    }

    /**
     * Outcome footer choices. The postpone choices open the date picker with a type/outcome pair
     * that returns under request 339. The order, opportunity and appointment choices start
     * creation screens for results 336 to 338. The contact-change choices set
     * isChangeContactFromOutcome so request 317 records an outcome.
     */
    @Override
    public void onQuickLink(String action) {
        switch (action) {
            case "quick_link_appointment":
                onAppointment(getActivityData());
                break;
            case "quick_link_contact_later":
                postponeDatePicker("reached", "postponed");
                break;
            case "quick_link_didnt_reach_postpone_date":
                postponeDatePicker("not_reached", "postponed");
                break;
            case "quick_link_no_lead_found_postpone_date":
                postponeDatePicker("no_lead_found", "postponed");
                break;
            case "quick_link_opportunity":
                onOpportunity(getActivityData());
                break;
            case "quick_link_order":
                onOrder(getActivityData());
                break;
            case "quick_link_postpone_the_date":
                postponeDatePicker("postpone", "postponed");
                break;
            case "quick_link_stop_trying":
                TransactionUtils.sendActionToActivity(ACTION_STOP_TRYING, this.getClass().getSimpleName(), fragmentInteractionCallback);
                break;
            case "quick_link_talk_to_someone_else":
            case "quick_link_browse_contacts":
            case "quick_link_i_found_a_lead":
                isChangeContactFromOutcome = true;
                onChangeContact();
                break;
            case "quick_link_send_email":
                // Quick Link Callback - Activity outcome - Send email
                if (!AppUtils.isNullOrEmpty(getActivityData().getContacts())) {
                    Contact.Out.Data activityContact = getActivityData().getContacts().get(0);
                    String contactEmail = activityContact.getEmail();

                    if (!TextUtils.isEmpty(contactEmail))
                        AppUtils.sendMail(getActivity(), contactEmail, "");
                    else {
                        DialogHelper.showAlertDialog(getContext(), getString(R.string.activity_outcome_missing_email_alert),
                                R.string.add_email, R.string.cancel, (dialog, action1) -> addContactEmail(activityContact));
                    }
                }

                break;
            case "quick_link_not_interested_now":
                // Posts the outcome at once, with no picker, moving the activity one month ahead
                // of now, formatted as a UTC timestamp.
                postponeActivityOutcome("reached", "not_interested_now-postponed",
                        DateUtils.dateToStringWithUtcTimezone(DateUtils.addMonthToCurrentDate(),
                                "yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString()));
                break;
        }
    }

    @Override
    public void onOutcomeFooterClose() {
        adjustPaddingWhenOutcomeShown(false);
    }

    /**
     * Called after each update response. It reads editedTaskResult to pick the row to refresh and
     * the toast to show. When editedTaskResult is null, as after a description edit, nothing is
     * refreshed. Results with no case here, such as
     * RESULT_ACTIVITY_PRIORITY, are only cleared.
     */
    private void updateEditedItems() {
        // Runs after activityData has been replaced, so each init* call below draws the server's
        // new value.
        if (editedTaskResult == null)
            return;

        switch (editedTaskResult) {
            case RESULT_NOTE:
                // For a closed activity the notes row and toast are skipped.
                if (activityData.resolveIfActivityClosed())
                    return;

                initNotes();
                showToast(String.format(getString(R.string.task_changed), getString(R.string.notes)));
                break;
            case RESULT_CAMPAIGN:
                initCampaign();
                showToast(String.format(getString(R.string.task_changed), getString(R.string.campaign)));
                break;
            case RESULT_USER:
                initUser();
                showToast(String.format(getString(R.string.task_changed), getString(R.string.user)));
                break;
            case RESULT_DATE_TIME:
                initDate();
                showToast(String.format(getString(R.string.task_changed), getString(R.string.date)));
                break;
            case RESULT_OPPORTUNITY:
                initOpportunity();
                showToast(String.format(getString(R.string.task_changed), getString(R.string.opportunity)));
                break;
            case RESULT_CALL_LIST:
                initCallList();
                showToast(String.format(getString(R.string.task_changed), getString(R.string.call_list)));
                break;
            case RESULT_ACTIVITY_TYPE:
                initType();
                showToast(String.format(getString(R.string.task_changed), getString(R.string.type)));
                break;
            case RESULT_CUSTOM_FIELD:
                // Custom fields are reloaded from the reply's values rather than patched in place;
                // the rows come back through onCustomField.
                activityDetailsPresenter.loadCustomFields(activityData.getCustom(), false);
                showToast(String.format(getString(R.string.custom_field_changed), clickedCustomFieldName));
                break;
            case RESULT_CONTACT:
                initContact();
                showToast(String.format(getString(R.string.task_changed), getString(R.string.contact)));
                break;
            case RESULT_COMPANY:
                // Moves from the add-company state to a bound company view: the view is shown, the
                // add row hidden, and the separator placed under the company. With no real contact
                // (an empty list or a first contact with id 0) the missing-contact row is shown
                // and the company view placed below it.
                if (company != null) {
                    companyView.bindWithId(activityData.getClient().getId());
                    companyView.changeTextColors();
                    companyView.setVisibility(View.VISIBLE);
                    addCompanyHolder.setVisibility(View.GONE);
                    ((RelativeLayout.LayoutParams) topSeparator.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.activity_detail_company);

                    if (AppUtils.isNullOrEmpty(activityData.getContacts()) ||
                            activityData.getContacts().get(0).getId() == 0) {

                        missingContactHolder.setVisibility(View.VISIBLE);
                        ((RelativeLayout.LayoutParams) companyView.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.missing_contact_holder);
                    }

                    showToast(String.format(getString(R.string.task_changed), getString(R.string.company)));
                }
                break;
            case RESULT_POSTPONE_DATE:
                initDate();
                // The toast reads the postponed-for text, a space and the new display date. Inside
                // the holder, on a page that is not the last, a line break and the moving-on text
                // are added. With 5 pages, current item 2 is below 4 and gets the line; item 4
                // does not.
                String toastMessage = getString(R.string.activity_postponed_for).concat(" ").concat(activityData.getDisplayDate()).trim();

                if (!isSingleActivity() && onActivityDetailsToHolderCallback != null) {
                    if (getParentFragment() instanceof ActivityDetailsHolderFragment) {
                        ActivityDetailsHolderFragment fragment = (ActivityDetailsHolderFragment) getParentFragment();

                        if (fragment.getPagerView().getCurrentItem() < fragment.getPagerView().getAdapter().getCount() - 1)
                            toastMessage += System.getProperty("line.separator") + getString(R.string.moving_to_next_activity);
                    }

                    // The swipe waits 2000 ms so the toast can be read first.
                    handler.postDelayed(() -> onActivityDetailsToHolderCallback.onSwipeToNextActivity(), 2000);
                }

                showToast(toastMessage);
                break;
            case RESULT_CLOSE_ACTIVITY:
            case RESULT_OUTCOME_APPOINTMENT:
            case RESULT_OUTCOME_ORDER:
            case RESULT_OUTCOME_OPPORTUNITY:
                // Same pattern as postponing, but the moving-on text is joined with ", " and
                // lowercased. Standalone mode has no pager, so the screen closes itself 1000 ms
                // after the toast.
                String toastMessage2 = getString(R.string.activity_closed);

                if (!isSingleActivity() && onActivityDetailsToHolderCallback != null) {
                    if (getParentFragment() instanceof ActivityDetailsHolderFragment) {
                        ActivityDetailsHolderFragment fragment = (ActivityDetailsHolderFragment) getParentFragment();

                        if (fragment.getPagerView().getCurrentItem() < fragment.getPagerView().getAdapter().getCount() - 1)
                            toastMessage2 += ", " + getString(R.string.moving_to_next_activity).toLowerCase();
                    }

                    handler.postDelayed(() -> onActivityDetailsToHolderCallback.onSwipeToNextActivity(), 2000);
                }

                showToast(toastMessage2);

                if (isSingleActivity) // Close activity fragment after toast message is shown
                    handler.postDelayed(() -> onClose(), 1000);

                break;
        }
        // Cleared so the next reply without a new edit does not replay this row's refresh and
        // toast.
        editedTaskResult = null;
    }

    /**
     * Saves the description together with every other current field. The text is copied into
     * activityData before the request is built, and the date is normalised by resolveDateToSet. It
     * runs on description blur and Done, and after a notes result.
     */
    private void updateActivityInChild() {
        Utils.hideKeyboard(getContext(), getView());
        activityData.setDescription(etActivityDescription.getText().toString());
        Activity.In activityIn = new Activity.In(activityData);
        resolveDateToSet(activityIn);
        activityDetailsPresenter.updateActivity(activityData.getId(), activityIn);
    }

    /**
     * Public entry for the parent and the outcome flows; the reply comes back through
     * onUpdateActivity like any other edit.
     */
    public void updateActivityInParent(int activityId, Activity.In activityIn) {
        activityDetailsPresenter.updateActivity(activityId, activityIn);
    }

    /**
     * Standalone setup: the host toolbar gives way to this screen's own toolbar and colours, and
     * the activity is requested by id. The priority chip appears only when the feature is on; its
     * state is set here only if data came with the arguments, and populateCustomToolbar sets it
     * otherwise.
     */
    private void resolveIfSingleActivity() {
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "ActivityDetailsFragment", fragmentInteractionCallback);
        customToolbarHolder.setVisibility(View.VISIBLE);
        customToolbarHolder.setBackgroundColor(getResources().getColor(R.color.activity_toolbar_color));
        activityDetailsPresenter.loadEditActivity(activityId, true);
        setBackgroundColor(R.color.activity_toolbar_color);

        // Activity Priority
        if (featuresHelper.hasActivityPrio()) {
            priorityStatusContainer.setVisibility(View.VISIBLE);

            if (activityData != null)
                initPriorityToggle(activityData);
        }
    }

    /**
     * Acts only for an editable activity with the outcome feature on. The activity type is looked
     * up by id in the cached type map. For a type with outcomes the date row is hidden, and while
     * the activity is open the footer padding is shown. Standalone mode also hides and rebuilds
     * its own footer for the first contact, or for the client when there is no contact. Inside the
     * holder the parent owns the footer.
     */
    private void handleActivityOutcome(Activity.Out.Data activityData) {
        if (activityData.isUserEditable() && featuresHelper.hasActivityOutcome()) {
            if (isSingleActivity)
                hideActivityOutcomeFooter();

            ActivityType activityType = null;
            if (activityData.getActivityType() != null)
                activityType = App.getInstance().getSharedPreferenceManager().getActivityTypeMap().get(activityData.getActivityType().getId());

            boolean showFooter = false;
            if (activityType != null) {
                // The date row and its separator are hidden for types that record an outcome,
                // because postponing through the footer sets the date instead.
                dateHolder.setVisibility(activityType.isHasOutcome() ? View.GONE : View.VISIBLE);
                dateHolderSeparator.setVisibility(!activityType.isHasOutcome() ? View.VISIBLE : View.GONE);
                if (activityType.isHasOutcome() && !activityData.resolveIfActivityClosed()) {
                    if (isSingleActivity) {
                        if (!AppUtils.isNullOrEmpty(activityData.getContacts()))
                            showActivityOutcomeFooter(activityData.getContacts().get(0));
                        else {
                            if (activityData.getClient() != null)
                                showActivityOutcomeFooter(activityData.getClient());
                        }
                    }

                    showFooter = true;
                }
            }
            adjustPaddingWhenOutcomeShown(showFooter);
        }
    }

    /**
     * Any priority above zero counts as active, so the value 3 set by onPriorityStatusToggle shows
     * as active and 0 as inactive.
     */
    private void initPriorityToggle(Activity.Out.Data activityData) {
        if (activityData.getPriority() > 0) {
            togglePriorityActive();
        } else {
            togglePriorityInactive();
        }
    }

    /**
     * Wrapping stays on while the raw input type is plain text with no multi-line flag, so the
     * keyboard shows a Done key that the editor listener in setListeners turns into a save.
     */
    private void modifyDescriptionProperties() {
        etActivityDescription.setHorizontallyScrolling(false);
        etActivityDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etActivityDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Inter-Bold.ttf");
        etActivityDescription.setTypeface(typeface);
    }

    /**
     * Called from each load(), so listeners are installed again after every reload. The scroll
     * listener is removed before it is added, so repeated loads do not register it more than once.
     */
    private void setListeners() {
        onActivityDetailsToHolderCallback = FragmentToParentFragmentListener.getListener(this, OnActivityDetailsToHolderCallback.class);

        companyView.setOnClickListener(view -> onCompanyClick(activityData.getClient().getId()));

        clientHolder.setOnClickListener(view -> {
            showContactPopup();
        });

        scrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);

        // Losing focus saves the description; this is also how a scroll-away saves it in
        // standalone mode.
        etActivityDescription.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus)
                updateActivityInChild();
        });

        etActivityDescription.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handled = true;
                etActivityDescription.clearFocus();
                updateActivityInChild();
            }

            return handled;
        });

        addCompanyHolder.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY));
            TransactionUtils.sendActionToActivity(ACTION_SELECT_COMPANY, bundle, fragmentInteractionCallback);
        });

        // Picking a contact only makes sense within a company, so the row does nothing without a
        // client.
        missingContactHolder.setOnClickListener(view -> {
            if (activityData.getClient() != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("extra_company_id", activityData.getClient().getId());
                bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT));

                if (!AppUtils.isNullOrEmpty(activityData.getContacts()))
                    bundle.putParcelable("extra_contact", Parcels.wrap(activityData.getContacts().get(0)));

                TransactionUtils.sendActionToActivity(ACTION_CHANGE_CONTACT, bundle, fragmentInteractionCallback);
            }
        });
    }

    private void populateCustomFields(List<CustomFieldParcel> data) {
        // Rows are editable only for an open activity the user may edit; otherwise they are bound
        // read-only and get no click listener.
        boolean isCustomFieldEditable = !activityData.resolveIfActivityClosed()
                && activityData != null && activityData.isUserEditable();

        for (int i = 0; i < data.size(); i++) {
            CustomFieldView customFieldView = new CustomFieldView(getContext());
            customFieldView.setCustomField(data.get(i));
            customFieldView.bind(getContext(), customFieldHolder, isCustomFieldEditable);

            if (isCustomFieldEditable)
                customFieldView.setOnCustomFieldClickedListener(this);

            customFieldHolder.addView(customFieldView);
        }
    }

    /**
     * The company callback is registered only when there is a client; its onCompanyLoadedCallback
     * ends the shimmer. Without a client, the add-company row takes the company view's place and
     * the separator is placed under it.
     */
    private void init() {
        // Client
        initContact();

        if (activityData != null && activityData.getClient() != null) {
            companyView.bindWithId(activityData.getClient().getId());
            companyView.changeTextColors();
            companyView.addOnCompanyViewLoadedCallback(this); // Register callback only if company available
        } else {
            companyView.setVisibility(View.GONE);
            addCompanyHolder.setVisibility(View.VISIBLE);
            addCompanyLabel.setItalic(getContext(), true);
            ((RelativeLayout.LayoutParams) topSeparator.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.add_company_holder);
        }
    }

    /**
     * Three layouts. A first contact with a non-zero id shows the contact row and fetches the full
     * contact. No client hides both contact rows. A client without a usable contact shows the
     * missing-contact row and places the company view beneath it. A contact with id 0 counts as no
     * contact.
     */
    private void initContact() {
        if (activityData != null && !AppUtils.isNullOrEmpty(activityData.getContacts()) &&
                activityData.getContacts().get(0).getId() != 0) {

            // Contact Name
            if (!TextUtils.isEmpty(activityData.getContacts().get(0).getName()))
                tvClientName.setText(activityData.getContacts().get(0).getName());
            else
                tvClientName.setVisibility(View.GONE);

            bind(activityData.getContacts().get(0));

            clientHolder.setVisibility(View.VISIBLE);
            missingContactHolder.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) companyView.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.client_holder);
        } else if (activityData.getClient() == null) {
            clientHolder.setVisibility(View.GONE);
            missingContactHolder.setVisibility(View.GONE);
        } else {
            clientHolder.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) companyView.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.missing_contact_holder);
            missingContactHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The shimmer is left running while any request is in progress; hideProgress or
     * onCompanyLoadedCallback ends it later.
     */
    private void checkIfNoRequestsHaveBeenMade() {
        if (activityDetailsPresenter.getNumberOfRequestsToMake() == TOTAL_NUMBER_OF_REQUESTS_TO_MAKE) {
            shimmerActivityDetails.stopShimmer();
            hideShowViews(true);
        }
    }

    private void initDate() {
        if (activityData != null && !TextUtils.isEmpty(activityData.getDisplayDate()))
            dateValue.setText(activityData.getDisplayDate());
    }

    /**
     * The first user's name is compared case-insensitively with the signed-in user's, and "you" is
     * shown on a match.
     */
    private void initUser() {
        if (activityData != null && !AppUtils.isNullOrEmpty(activityData.getUsers())) {
            if (getSelf().getName().equalsIgnoreCase(activityData.getUsers().get(0).getName()))
                userValue.setText(R.string.you);
            else
                userValue.setText(activityData.getUsers().get(0).getName());
        }
    }

    private void initType() {
        if (activityData != null && activityData.getActivityType() != null) {
            // Hide type views for activity type 17
            if (activityData.getActivityType().getId() == 17) {
                typeHolder.setVisibility(View.GONE);
                typeSeparator.setVisibility(View.GONE);
            } else {
                // Activity Type
                typeValue.setText(activityData.getActivityType().getName());
            }
        }
    }

    /**
     * Only real contacts (id not 0) are fetched; the reply goes through onLoadContact to
     * handleLoadContact.
     */
    private void bind(Contact.Out.Data data) {
        if (data != null && data.getId() != 0)
            activityDetailsPresenter.fetchContact(data.getId());
    }

    /**
     * The fetched contact replaces the first entry in activityData, so later actions (mail, phone,
     * contact sheet) use the full record. A journey step shows the journey row and forces the
     * contact row visible; when a job title follows, " | " with spacing is appended so journey and
     * title read as one line. With no journey colour the dot is hidden.
     */
    private void handleLoadContact(Contact.Out.Data data) {
        activityData.getContacts().set(0, data);
        initPhoneAndMailListeners(data);

        if (!TextUtils.isEmpty(data.getJourneyStep())) {
            dotHolder.setVisibility(View.VISIBLE);
            clientHolder.setVisibility(View.VISIBLE);
            missingContactHolder.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) companyView.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.client_holder);

            if (!TextUtils.isEmpty(data.getTitle()))
                journeyContent.setText(AppUtils.resolveJourneyByKey(data.getJourneyStep(), getContext())
                        .concat(getString(R.string.empty_space).concat(" | ").concat(getString(R.string.empty_space))));
            else
                journeyContent.setText(AppUtils.resolveJourneyByKey(data.getJourneyStep(), getContext()));

            // Contact Journey
            if (AppUtils.resolveJourneyColor(data.getJourneyStep(), getContext()) != null) {
                journeyDot.setBackground(AppUtils.resolveJourneyColor(data.getJourneyStep(), getContext()));
            } else {
                journeyDot.setVisibility(View.GONE);
            }
        }

        // Contact Job Title
        if (TextUtils.isEmpty(data.getTitle()))
            tvClientTitle.setVisibility(View.GONE);
        else {
            tvClientTitle.setText(data.getTitle());
        }
    }

    /**
     * With no notes the placeholder is shown in the disabled colour; the white background is set
     * only when there are notes.
     */
    private void initNotes() {
        if (activityData != null && !TextUtils.isEmpty(activityData.getNotes())) {
            notesContent.setText(activityData.getNotes());

            if (activityData.resolveIfActivityClosed())
                notesContent.setTextColor(ContextCompat.getColor(getContext(), R.color.disabled_list_item_foreground));
            else
                notesContent.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_H_100));

            notesHolder.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            notesContent.setText(R.string.no_notes_available);
            notesContent.setTextColor(ContextCompat.getColor(getContext(), R.color.disabled_list_item_foreground));
        }
    }

    /**
     * Normal typeface is set again when a campaign exists, undoing the italic from an earlier "no
     * campaign" state.
     */
    private void initCampaign() {
        if (activityData != null && activityData.getProject() != null) {
            campaignValue.setText(activityData.getProject().getName());
            campaignValue.setTypeface(null, Typeface.NORMAL);
        } else {
            campaignValue.setText(getString(R.string.no_campaign).concat(getString(R.string.empty_space)));
            campaignValue.setTypeface(campaignValue.getTypeface(), Typeface.ITALIC);

            if (getContext() != null)
                campaignValue.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_G_100));
        }
    }

    private void initOpportunity() {
        if (activityData != null && activityData.getOpportunity() != null) {
            opportunityValue.setText(activityData.getOpportunity().getDescription());
        } else {
            opportunityValue.setText(getString(R.string.no_opportunities).concat(getString(R.string.empty_space)));
            opportunityValue.setTypeface(opportunityValue.getTypeface(), Typeface.ITALIC);

            if (getContext() != null)
                opportunityValue.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_G_100));
        }
    }

    /**
     * The whole call-list row is shown only when the signed-in user has that feature flag;
     * otherwise it stays as laid out.
     */
    private void initCallList() {
        if (getSelf().getUnreleasedFeatures().isCallLists()) {
            callListHolder.setVisibility(View.VISIBLE);
            callListSeparator.setVisibility(View.VISIBLE);

            if (activityData != null && activityData.getCallList() != null) {
                callListValue.setText(activityData.getCallList().getName());
                callListValue.setTypeface(null, Typeface.NORMAL);
            } else {
                callListValue.setText(getString(R.string.activity_details_no_call_lists).concat(getString(R.string.empty_space)));
                callListValue.setTypeface(callListValue.getTypeface(), Typeface.ITALIC);

                if (getContext() != null)
                    callListValue.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_G_100));
            }
        }
    }

    private void onCompanyClick(int id) {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_company_details", id, activityDetailsPresenter, fragmentInteractionCallback);
    }

    private void load() {
        init();
        initUser();
        initDate();
        initType();
        initNotes();
        initCampaign();
        initOpportunity();
        initCallList();

        if (activityData != null)
            activityDetailsPresenter.loadCustomFields(activityData.getCustom(), true);

        modifyDescriptionProperties();
        setListeners();
        checkIfNoRequestsHaveBeenMade();
        disableEditingIfNoPermission();
        resolveUserPackage();
    }

    private void populateCustomToolbar(Activity.Out.Data activityData) {
        // Needs an activity type on the activity. The date uses the long weekday, day, month, year
        // pattern with " • HH:mm" when a time exists, and a shorter form otherwise; without a date
        // the text is left as it was.
        tvActivityType.setText(activityData.getActivityType().getName());
        etActivityDescription.setText(activityData.getDescription());

        if (activityData.getDate() != null)
            if (activityData.getTime() != null)
                tvDate.setText(DateUtils.dateToString(activityData.getDate(),
                        "EEEE dd MMMM yyyy \u2022 HH:mm", AppUtils.getDefaultLocaleString()));
            else
                tvDate.setText(DateUtils.dateToString(activityData.getDate(),
                        "EEEE d MMM yyyy", AppUtils.getDefaultLocaleString()));

        initPriorityToggle(this.activityData);
    }

    /**
     * The phone button is active when either the phone or the cell phone is set, and opens a call
     * sheet; mail is active only with an email. Inactive buttons are greyed and lose their
     * listener, so stale handlers from an earlier contact do not remain.
     */
    private void initPhoneAndMailListeners(final Contact.Out.Data contact) {
        if (TextUtils.isEmpty(contact.getPhone()) && TextUtils.isEmpty(contact.getCellPhone())) {
            if (getContext() != null)
                btnPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_E_100));
            btnPhone.setOnClickListener(null);
        } else {
            if (getContext() != null)
                btnPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.Highlight_main_100));

            btnPhone.setOnClickListener(view -> {
                String message = String.format(getString(R.string.ring_contact), contact.getName());
                taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.callContact(getContext(), message, contact, false), this);
                taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
            });
        }

        if (!TextUtils.isEmpty(contact.getEmail())) {
            if (getContext() != null)
                btnMail.setTextColor(ContextCompat.getColor(getContext(), R.color.Highlight_main_100));

            btnMail.setOnClickListener(view -> AppUtils.sendMail(getActivity(), contact.getEmail()));
        } else {
            if (getContext() != null)
                btnMail.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_E_100));
            btnMail.setOnClickListener(null);
        }
    }

    /**
     * The contact sheet is built with a null contact when there is none; the editable flag lets
     * the sheet offer editing choices that onTaskItem checks again.
     */
    private void showContactPopup() {
        Contact.Out.Data contact = null;

        if (activityData != null && !activityData.getContacts().isEmpty())
            contact = activityData.getContacts().get(0);

        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.callContactFromActivity(getContext(), contact,
                activityData.isUserEditable()), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    private void showActivityPopup() {
        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.activityOptions(getContext(), activityData), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    private void changeCustomFieldColor() {
        int nrOfCustomFieldViews = customFieldHolder.getChildCount();

        for (int i = 0; i < nrOfCustomFieldViews; i++) {
            CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(i);
            customFieldView.changeBackgroundColors();
        }
    }

    /**
     * Matches by custom field id and returns the first match, or null when no row has that id.
     */
    private CustomFieldView findClickedCustomChild(CustomFieldParcel customField) {
        CustomFieldView clickedChildField = null;
        int nrOfCustomFieldViews = customFieldHolder.getChildCount();

        for (int i = 0; i < nrOfCustomFieldViews; i++) {
            if (((CustomFieldView) customFieldHolder.getChildAt(i)).getCustomField().getId() == customField.getId()) {
                clickedChildField = (CustomFieldView) customFieldHolder.getChildAt(i);
                break;
            }
        }

        return clickedChildField;
    }

    /**
     * Cross-fades between the shimmer and the card. Visibility is set both before the fade and in
     * onAnimationEnd, so the final state holds even if another fade started in between. true shows
     * the card; false shows the shimmer.
     */
    private void hideShowViews(final boolean fromShimmerContainerToCardHolder) {
        shimmerActivityDetails.setVisibility(fromShimmerContainerToCardHolder ? View.GONE : View.VISIBLE);
        shimmerActivityDetails.animate()
                .setDuration(shortAnimTime)
                .alpha(fromShimmerContainerToCardHolder ? 0f : 1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        shimmerActivityDetails.setVisibility(fromShimmerContainerToCardHolder ? View.GONE : View.VISIBLE);
                    }
                });

        cardViewHolder.setVisibility(fromShimmerContainerToCardHolder ? View.VISIBLE : View.GONE);
        cardViewHolder.animate()
                .setDuration(shortAnimTime)
                .alpha(fromShimmerContainerToCardHolder ? 1f : 0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        cardViewHolder.setVisibility(fromShimmerContainerToCardHolder ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * The company view may report from another thread, so the UI work is posted with
     * runOnUiThread; getActivity() is checked because the fragment may already be detached.
     */
    @Override
    public void onCompanyLoadedCallback() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                shimmerActivityDetails.stopShimmer();
                hideShowViews(true);
            });
        }
    }

    @Override
    public void showProgress() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                shimmerActivityDetails.startShimmer();
                hideShowViews(false);
            });
        }
    }

    /**
     * Either condition ends the shimmer: no requests left, or the missing-contact row is visible,
     * in which case no contact fetch is made.
     */
    @Override
    public void hideProgress() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (activityDetailsPresenter.getNumberOfRequestsToMake() <= 0) {
                    shimmerActivityDetails.stopShimmer();
                    hideShowViews(true);
                }

                if (missingContactHolder.getVisibility() == View.VISIBLE) {
                    shimmerActivityDetails.stopShimmer();
                    hideShowViews(true);
                }

            });
        }
    }

    private void scrollScrollViewUp() {
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Copies only identity and relation fields; the notes and the date are not carried into the
     * follow-up appointment.
     */
    private Appointment.Out.Data populateAppointmentFromActivity() {
        Appointment.Out.Data appointment = new Appointment.Out.Data();
        appointment.setId(activityData.getId());
        appointment.setActivityType(activityData.getActivityType());
        appointment.setClient((activityData.getClient()));
        appointment.setContacts(activityData.getContacts());
        appointment.setUsers(activityData.getUsers());
        appointment.setProject(activityData.getProject());
        appointment.setOpportunity(activityData.getOpportunity());

        return appointment;
    }

    /**
     * With a time the full date string is sent; without one only "yyyy-MM-dd" is sent, so a
     * date-only activity does not gain a time on save.
     */
    private void resolveDateToSet(Activity.In activityIn) {
        if (!TextUtils.isEmpty(activityData.getTime()))
            activityIn.setDate(activityData.getDate().toString());
        else {
            DateTime date = new DateTime(activityData.getDate());
            String strDate = date.toString("yyyy-MM-dd", AppUtils.getDefaultLocale());
            activityIn.setDate(strDate);
        }
    }

    private void disableEditingIfActivityClosed() {
        if (activityData.resolveIfActivityClosed())
            setDisabledLayout(closedActivityRowListener);
    }

    private void disableEditingIfNoPermission() {
        if (activityData != null && !activityData.isUserEditable())
            setDisabledLayout(editPermissionsListener);
    }

    /**
     * Locks the standard rows by replacing their click handlers with the given listener. Notes
     * stay openable when there are notes, and onNotesClicked then opens them read-only if the
     * activity is closed.
     */
    private void setDisabledLayout(View.OnClickListener listener) {
        setClosedActivityIcons();
        setClosedActivityLabels();
        removeCustomFieldListeners();
        etActivityDescription.setFocusable(false);
        etActivityDescription.setOnClickListener(listener);
        dateHolder.setOnClickListener(listener);
        userHolder.setOnClickListener(listener);
        typeHolder.setOnClickListener(listener);

        if (activityData != null && !TextUtils.isEmpty(activityData.getNotes()))
            notesHolder.setOnClickListener(view -> onNotesClicked());
        else
            notesHolder.setOnClickListener(listener);

        campaignHolder.setOnClickListener(listener);
        opportunityHolder.setOnClickListener(listener);

        etActivityDescription.setFocusable(false);
        etActivityDescription.setOnClickListener(listener);

        missingContactHolder.setOnClickListener(listener);
        customFieldHolder.setOnClickListener(listener);
    }

    private void removeCustomFieldListeners() {
        // Disable custom field listeners
        for (int i = 0, size = customFieldHolder.getChildCount(); i < size; i++) {
            CustomFieldView customFieldView = (CustomFieldView)customFieldHolder.getChildAt(i);
            customFieldView.disableListeners();
            customFieldView.changeColorIfUserNotEditable();
        }
    }

    /**
     * Opens the contact email editor with the current address and RESULT_EDIT_CONTACT_EMAIL, which
     * onEditEmailResult later unwraps.
     */
    private void addContactEmail(Contact.Out.Data contact) {
        Bundle bundle = new Bundle();
        bundle.putString("data_key_1", contact.getEmail());
        bundle.putString("data_key_2", getString(R.string.edit_email));
        bundle.putBoolean("extra_contact_edit_email", true);
        bundle.putParcelable("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_EDIT_CONTACT_EMAIL));
        TransactionUtils.sendActionToActivity("ContactDetailsFragment.action_edit_contact_email", bundle, fragmentInteractionCallback);
    }

    /**
     * The notes editor returns which row changed; the note is written into activityData and saved
     * along with the description.
     */
    private void onNoteResult(Intent data) {
        String note = data.getStringExtra("result");
        parcelable = data.getExtras().getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);

        activityData.setNotes(note);
        updateActivityInChild();
    }

    /**
     * The hour is taken from the returned "yyyy-MM-dd'T'HH:mm:ss.SSSZ" string. If it is non-empty,
     * say "14:30", the full string is sent as the date and "14:30" as the time; if it is empty, a
     * date-only string is sent with an empty time.
     */
    private void onDateResult(Intent data) {
        Bundle bundle = data.getExtras();
        String strDate = bundle.getString("extra_date");
        String hours = DateUtils.formatStringDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ", strDate, "HH:mm");
        boolean hasTime = !TextUtils.isEmpty(hours);
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);

        Activity.In activityIn = new Activity.In(activityData);
        activityIn.setDate((!hasTime ? DateUtils.formatStringDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ", strDate, "yyyy-MM-dd") : strDate));
        activityIn.setTime((!hasTime) ? "" : hours);

        activityDetailsPresenter.updateActivity(activityData.getId(), activityIn);
    }

    /**
     * The chosen user replaces the whole user list with a one-element array, and the result is
     * fixed to RESULT_USER rather than read from the extras.
     */
    private void onUserResult(Intent data) {
        User user = Parcels.unwrap(data.getExtras().getParcelable("extra_user"));
        editedTaskResult = EditedTaskResult.RESULT_USER;
        Users[] users = new Users[]{new Users(user.getId(), user.getName())};

        Activity.In activityIn = new Activity.In(activityData);
        activityIn.setUsers(users);
        resolveDateToSet(activityIn);

        activityDetailsPresenter.updateActivity(activityData.getId(), activityIn);
    }

    /**
     * Like the other picker handlers: the chosen value comes from "data_key_1", the changed row
     * from "extra_edited_task", the date is normalised, and the update is sent.
     */
    private void onActivityTypeResult(Intent data) {
        Bundle bundle = data.getExtras();
        ActivityType activityType = Parcels.unwrap(bundle.getParcelable("data_key_1"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);

        Activity.In activityIn = new Activity.In(activityData);
        activityIn.setActivityType(activityType.getId());
        resolveDateToSet(activityIn);

        activityDetailsPresenter.updateActivity(activityData.getId(), activityIn);
    }

    private void onCampaignResult(Intent data) {
        Bundle bundle = data.getExtras();
        Project project = Parcels.unwrap(bundle.getParcelable("data_key_1"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);

        Activity.In activityIn = new Activity.In(activityData);
        activityIn.setProject(project);
        resolveDateToSet(activityIn);

        activityDetailsPresenter.updateActivity(activityData.getId(), activityIn);
    }

    private void onOpportunityResult(Intent data) {
        Bundle bundle = data.getExtras();
        Opportunity.Out.Data opportunity = Parcels.unwrap(bundle.getParcelable("data_key_1"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);

        Activity.In activityIn = new Activity.In(activityData);
        activityIn.setOpportunity(opportunity);
        resolveDateToSet(activityIn);

        activityDetailsPresenter.updateActivity(activityData.getId(), activityIn);
    }

    private void onCallListResult(Intent data) {
        Bundle bundle = data.getExtras();
        CallList callList = Parcels.unwrap(bundle.getParcelable("data_key_1"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);

        Activity.In activityIn = new Activity.In(activityData);
        activityIn.setCallListId(callList.getId());
        resolveDateToSet(activityIn);

        activityDetailsPresenter.updateActivity(activityData.getId(), activityIn);
    }

    /**
     * The field id is in "data_key_1" as an int and the new value in "data_key_2" as a string;
     * only that one field is sent.
     */
    private void onCustomFieldResult(Intent data) {
        Bundle bundle = data.getExtras();
        ListCustomField listCustomField = new ListCustomField(getContext());
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);

        Activity.In activityIn = new Activity.In(activityData);
        activityIn.setCustom(listCustomField.getRequestFieldForUpdate(bundle.getInt("data_key_1"), bundle.getString("data_key_2")));
        resolveDateToSet(activityIn);

        activityDetailsPresenter.updateActivity(activityData.getId(), activityIn);
    }

    /**
     * The chosen contact becomes the activity's only contact.
     */
    private void onContactResult(Intent data) {
        Bundle bundle = data.getExtras();
        Contact.Out.Data contact = Parcels.unwrap(bundle.getParcelable("extra_contact"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);

        Activity.In activityIn = new Activity.In(activityData);
        List<Activity.ActivityContact> activityContacts = new ArrayList<>();
        activityContacts.add(new Activity.ActivityContact(contact.getId(), contact.getName()));
        activityIn.setContacts(activityContacts);
        resolveDateToSet(activityIn);

        activityDetailsPresenter.updateActivity(activityData.getId(), activityIn);
    }

    /**
     * Changes the contact and records an outcome without closing the activity.
     * noContactButFoundShown is true when the activity already has contacts, giving type "reached"
     * and outcome "change_contact"; with no contacts they are "found_lead" and "added_contact".
     * The outcome is stamped with the current UTC time.
     */
    public void onOutcomeContactResult(Intent data) {
        final boolean noContactButFoundShown = !AppUtils.isNullOrEmpty(getActivityData().getContacts());
        Bundle bundle = data.getExtras();
        Contact.Out.Data contact = Parcels.unwrap(bundle.getParcelable("extra_contact"));

        Activity.In activityIn = new Activity.In(getActivityData());
        List<Activity.ActivityContact> activityContacts = new ArrayList<>();
        activityContacts.add(new Activity.ActivityContact(contact.getId(), contact.getName()));
        activityIn.setContacts(activityContacts);

        String date = DateUtils.dateToStringWithUtcTimezone(DateUtils.getDate(),
                "yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());

        Activity.Outcome outcome = new Activity.Outcome();
        outcome.setType(noContactButFoundShown ? "reached" : "found_lead");
        outcome.setOutcome(AppUtils.isNullOrEmpty(getActivityData().getContacts()) ? "added_contact" : "change_contact");
        outcome.setDate(date);
        outcome.setClientJourney("customer");

        activityIn.setOutcome(outcome);

        setEditedTaskResult(EditedTaskResult.RESULT_CONTACT);
        updateActivityInParent(getActivityData().getId(), activityIn);
    }

    /**
     * The company is kept in the field because RESULT_COMPANY needs it when the reply arrives.
     */
    private void onCompanyResult(Intent data) {
        Bundle bundle = data.getExtras();
        company = Parcels.unwrap(bundle.getParcelable("extra_company"));
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);

        Activity.In activityIn = new Activity.In(activityData);
        activityIn.setClient(new Client(company.getId(), company.getName()));

        activityDetailsPresenter.updateActivity(activityData.getId(), activityIn);
    }

    /**
     * The footer's selected option decides the outcome type: didn't find anyone gives
     * "no_lead_found", didn't reach gives "not_reached", reached gives "reached". "stop_trying" is
     * the outcome. The activity closes unless "extra_close_activity" is false, and disqualifying
     * defaults to false. The journey is "lead" for no_lead_found and "customer" otherwise.
     */
    private void onStopTryingResult(Intent data) {
        if (data != null) {
            String outcome = null, type = null;
            String quickLinkKey = getQuickLinksFooter().getSelectedOption().getKey();

            if (quickLinkKey.equalsIgnoreCase("quick_link_i_didnt_find_anyone"))
                outcome = "no_lead_found";
            else if (quickLinkKey.equalsIgnoreCase("quick_link_i_didnt_reach"))
                outcome = "not_reached";
            else if (quickLinkKey.equalsIgnoreCase("quick_link_i_reached"))
                outcome = "reached";

            type = "stop_trying";
            String date = DateUtils.dateToStringWithUtcTimezone(DateUtils.getDate(),
                    "yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());

            Activity.In activityIn = new Activity.In(getActivityData());

            Activity.Outcome activityOutcome = new Activity.Outcome();
            activityOutcome.setType(outcome);
            activityOutcome.setOutcome(type);

            String reason = data.getStringExtra("extra_reason");

            if (!TextUtils.isEmpty(reason))
                activityOutcome.setReason(reason);

            if (data.getBooleanExtra("extra_close_activity", true)) {
                activityIn.setCloseDate(date);
                activityOutcome.setCloseActivity(true);
            }

            activityOutcome.setDisqualify(data.getBooleanExtra("extra_disqualify_company", false));
            activityOutcome.setDate(date);
            activityOutcome.setClientJourney(outcome.equalsIgnoreCase("no_lead_found") ? "lead" : "customer");

            activityIn.setOutcome(activityOutcome);

            setEditedTaskResult(EditedTaskResult.RESULT_CLOSE_ACTIVITY);
            updateActivityInParent(getActivityData().getId(), activityIn);
        }
    }

    /**
     * Acts only for an id above zero. The new id is attached as the activity's opportunity, and a
     * "reached"/"create_order" outcome closes the activity at the current UTC time.
     */
    public void onOutcomeOrderCreated(Intent data) {
        if (data != null) {
            int id = data.getIntExtra("extra_order_id", 0);

            if (id > 0) {
                Opportunity.Out.Data opportunity = new Opportunity.Out.Data();
                opportunity.setId(id);

                String date = DateUtils.dateToStringWithUtcTimezone(DateUtils.getDate(),
                        "yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());

                Activity.In activityIn = new Activity.In(getActivityData());
                activityIn.setCloseDate(date);
                activityIn.setOpportunity(opportunity);

                Activity.Outcome activityOutcome = new Activity.Outcome();
                activityOutcome.setType("reached");
                activityOutcome.setOutcome("create_order");
                activityOutcome.setDate(date);
                activityOutcome.setClientJourney("customer");
                activityOutcome.setCloseActivity(true);

                activityIn.setOutcome(activityOutcome);

                setEditedTaskResult(EditedTaskResult.RESULT_OUTCOME_ORDER);
                activityDetailsPresenter.updateActivity(getActivityData().getId(), activityIn);
            }
        }
    }

    /**
     * Same as the order case, with outcome "create_opportunity" and RESULT_OUTCOME_OPPORTUNITY.
     */
    public void onOutcomeOpportunityCreated(Intent data) {
        if (data != null) {
            int id = data.getIntExtra("extra_opportunity_id", 0);

            if (id > 0) {
                Opportunity.Out.Data opportunity = new Opportunity.Out.Data();
                opportunity.setId(id);

                String date = DateUtils.dateToStringWithUtcTimezone(DateUtils.getDate(),
                        "yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());

                Activity.In activityIn = new Activity.In(getActivityData());
                activityIn.setCloseDate(date);
                activityIn.setOpportunity(opportunity);

                Activity.Outcome activityOutcome = new Activity.Outcome();
                activityOutcome.setType("reached");
                activityOutcome.setOutcome("create_opportunity");
                activityOutcome.setDate(date);
                activityOutcome.setClientJourney("customer");
                activityOutcome.setCloseActivity(true);

                activityIn.setOutcome(activityOutcome);

                setEditedTaskResult(EditedTaskResult.RESULT_OUTCOME_OPPORTUNITY);
                activityDetailsPresenter.updateActivity(getActivityData().getId(), activityIn);
            }
        }
    }

    /**
     * The appointment id goes into the outcome rather than the activity, and the activity closes
     * with "book_appointment".
     */
    public void onOutcomeAppointmentBooked(Intent data) {
        if (data != null) {
            int id = data.getIntExtra("extra_appointment_id", 0);

            if (id > 0) {
                String date = DateUtils.dateToStringWithUtcTimezone(DateUtils.getDate(),
                        "yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());

                Activity.In activityIn = new Activity.In(getActivityData());
                activityIn.setCloseDate(date);

                Activity.Outcome activityOutcome = new Activity.Outcome();
                activityOutcome.setType("reached");
                activityOutcome.setOutcome("book_appointment");
                activityOutcome.setAppointmentId(id);
                activityOutcome.setDate(date);
                activityOutcome.setClientJourney("customer");
                activityOutcome.setCloseActivity(true);

                activityIn.setOutcome(activityOutcome);

                setEditedTaskResult(EditedTaskResult.RESULT_OUTCOME_APPOINTMENT);
                activityDetailsPresenter.updateActivity(getActivityData().getId(), activityIn);
            }
        }
    }

    /**
     * An empty address is ignored; otherwise it is saved on the first contact, and the reply
     * arrives in onAddedContactEmail.
     */
    private void onEditEmailResult(Intent data) {
        Bundle bundle = data.getExtras();
        editedTaskResult = Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        String email = bundle.getString("data_key_1");

        if (!TextUtils.isEmpty(email)) {
            int contactId = activityData.getContacts().get(0).getId();
            activityDetailsPresenter.addContactEmail(contactId, email);
        }
    }

    private void showActivityOutcomeFooter(Contact.Out.Data contact) {
        getQuickLinksFooter().addOptions(QuickLinksHelper.getActivityOutcome(getContext(), contact), true);
        getQuickLinksFooter().setTitle(getString(R.string.how_did_the_call_go));
        getQuickLinksFooter().addQuickLinkCallback(this);
        getQuickLinksFooter().removeCustomHeaderView();
        getQuickLinksFooter().addQuickLinkCallback(this);
        getQuickLinksFooter().show();
    }

    /**
     * When the client has a phone, a tappable header row that dials it is added above the outcome
     * options; the footer title is the client name.
     */
    private void showActivityOutcomeFooter(Client client) {
        if (!TextUtils.isEmpty(client.getPhone())) {
            View phoneView = LayoutInflater.from(getContext()).inflate(R.layout.quick_link_company_phone, null);
            phoneView.setOnClickListener(view -> AppUtils.dialPhone(getContext(), client.getPhone()));
            TextView tvPhone = (TextView) phoneView.findViewById(R.id.tv_phone);
            tvPhone.setText(client.getPhone());
            getQuickLinksFooter().addCustomHeaderView(phoneView);
        }

        getQuickLinksFooter().addOptions(QuickLinksHelper.getActivityOutcome(getContext(), client), true);
        getQuickLinksFooter().setTitle(client.getName());
        getQuickLinksFooter().addQuickLinkCallback(this);
        getQuickLinksFooter().show();
    }

    private void hideActivityOutcomeFooter() {
        if (getQuickLinksFooter().getVisibility() == View.VISIBLE)
            getQuickLinksFooter().hide();
    }

    /**
     * Replaces each listed arrow with a lock glyph and greys the date and user icons as well.
     */
    private void setClosedActivityIcons() {
        int color = ContextCompat.getColor(getContext(), R.color.disabled_list_item_foreground);

        for (TextView icon : standardFieldsRightIcons) {
            icon.setText(getString(R.string.fa_lock));
            icon.setTextColor(color);
        }

        dateIcon.setTextColor(color);
        userIcon.setTextColor(color);
    }

    private void setClosedActivityLabels() {
        int color = ContextCompat.getColor(getContext(), R.color.disabled_list_item_foreground);
        String hairSpace = getString(R.string.hair_space);

        for (TextView label : standardFieldsLabels) {
            label.setText(label.getText().toString().concat(hairSpace));
            label.setTypeface(label.getTypeface(), Typeface.ITALIC);
            label.setTextColor(color);
            ((ViewGroup) label.getParent()).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.disabled_list_item_background));
        }
        dateValue.setTextColor(color);
        userValue.setTextColor(color);
        typeValue.setTextColor(color);
    }

    /**
     * Hides custom fields when the user's plan lacks activityCustom; it does nothing while
     * getSelf() is null.
     */
    private void resolveUserPackage() {
        if (getSelf() != null && !getSelf().getFeatures().activityCustom)
            customFieldHolder.setVisibility(View.GONE);
    }

    /**
     * Colours both the scroll background and the status bar, so the standalone screen is tinted as
     * one piece.
     */
    private void setBackgroundColor(int color_id) {
        scrollView.setBackgroundColor(ContextCompat.getColor(getContext(), color_id));
        setStatusBarColor(getResources().getColor(color_id));
    }

    private void togglePriorityActive() {
        priorityStatusContainer.setSelected(true);
        priorityStatus.setText(R.string.priority);
        priorityStatusContainer.setBackgroundResource(R.drawable.inactive_background);
    }

    private void togglePriorityInactive() {
        priorityStatusContainer.setSelected(false);
        priorityStatus.setText(R.string.set_priority);
        priorityStatusContainer.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    }

    /**
     * Starts MainActivity for result with a Screen wrapping the creation fragment and
     * "extra_return_result" set. The appointment is prefilled with the signed-in user, the client,
     * the first contact, notes, campaign and opportunity. Request 338 comes back to
     * onOutcomeAppointmentBooked, which acts only on a positive "extra_appointment_id".
     */
    private void onAppointment(Activity.Out.Data activityData) {
        if (activityData != null) {
            Appointment.In appointment = new Appointment.In();
            appointment.setUser(new User(getSelf().getClient().getUserId(), getSelf().getClient().getName()));
            appointment.setClient(activityData.getClient());
            Contact.Out.Data contact = activityData.getContact();

            if (contact != null) {
                Activity.ActivityContact activityContact = new Activity.ActivityContact(contact.getId(), contact.getName());
                appointment.setContact(activityContact);
            }

            appointment.setNotes(activityData.getNotes());
            appointment.setProject(activityData.getProject());
            appointment.setOpportunity(activityData.getOpportunity());

            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_appointment_in", Parcels.wrap(appointment));

            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.setAction("action_create_meeting");
            Screen screen = new Screen(CreateAppointmentFragment.class, bundle);
            intent.putExtra("data_key_fragment", Parcels.wrap(screen));
            intent.putExtra("extra_return_result", true);
            startActivityForResult(intent, 338);
        }
    }

    /**
     * Same launch pattern as onAppointment; request 337 is handled by onOutcomeOpportunityCreated,
     * which reads "extra_opportunity_id".
     */
    private void onOpportunity(Activity.Out.Data activityData) {
        if (activityData != null) {
            Opportunity.Out.Data opportunity = new Opportunity.Out.Data(activityData.getClient());
            opportunity.setUser(new User(getSelf().getClient().getUserId(), getSelf().getClient().getName()));
            opportunity.setContact(activityData.getContact());
            opportunity.setNotes(activityData.getNotes());
            opportunity.setProject(activityData.getProject());
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_opportunity", Parcels.wrap(opportunity));
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.setAction("action_create_opportunity");
            Screen screen = new Screen(CreateOpportunityFragment.class, bundle);
            intent.putExtra("data_key_fragment", Parcels.wrap(screen));
            intent.putExtra("extra_return_result", true);
            startActivityForResult(intent, 337);
        }
    }

    /**
     * Same launch pattern; request 336 is handled by onOutcomeOrderCreated, which reads
     * "extra_order_id".
     */
    private void onOrder(Activity.Out.Data activityData) {
        if (activityData != null) {
            Order.Out.Data order = new Order.Out.Data(activityData.getClient());
            order.setUser(new User(getSelf().getClient().getUserId(), getSelf().getClient().getName()));
            order.setContact(activityData.getContact());
            order.setNotes(activityData.getNotes());
            order.setProject(activityData.getProject());
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_order", Parcels.wrap(order));
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.setAction("action_create_order");
            intent.putExtra("extra_return_result", true);
            Screen screen = new Screen(CreateOrderFragment.class, bundle);
            intent.putExtra("data_key_fragment", Parcels.wrap(screen));
            startActivityForResult(intent, 336);
        }
    }

    private void postponeDatePicker(String type, String outcome) {
        // The picker opens on the activity's current date as a UTC timestamp; the type and outcome
        // only travel with the request so the 339 result can hand them to postponeActivityOutcome.
        String date = DateUtils.dateToStringWithUtcTimezone(activityData.getDate(), "yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());

        Bundle bundle = new Bundle();
        bundle.putString("extra_date", date);
        bundle.putString("extra_type", type);
        bundle.putString("extra_outcome", outcome);
        bundle.putBoolean("extra_should_show_both_date_and_time", true);
        bundle.putBoolean("extra_is_postpone_date", true);
        TransactionUtils.sendActionToActivity("action_postpone_date", bundle, fragmentInteractionCallback);
    }

    /**
     * Two dates are sent: the outcome is stamped with now, while the activity moves to
     * activityDate. For the not-interested link, type "reached" and outcome
     * "not_interested_now-postponed" move the activity one month ahead. The journey is "lead" only
     * for no_lead_found.
     */
    public void postponeActivityOutcome(String typeValue, String outcomeValue, String activityDate) {
        Activity.In activityIn = new Activity.In(getActivityData());

        String dateReached = DateUtils.dateToStringWithUtcTimezone(DateUtils.getDate(),
                "yyyy-MM-dd'T'HH:mm:ss+00:00", AppUtils.getDefaultLocaleString());

        Activity.Outcome activityOutcome = new Activity.Outcome();
        activityOutcome.setType(typeValue);
        activityOutcome.setOutcome(outcomeValue);
        activityOutcome.setDate(dateReached);
        activityOutcome.setClientJourney(typeValue.equalsIgnoreCase("no_lead_found") ? "lead" : "customer");

        activityIn.setOutcome(activityOutcome);
        activityIn.setDate(activityDate);

        setEditedTaskResult(EditedTaskResult.RESULT_POSTPONE_DATE);
        activityDetailsPresenter.updateActivity(getActivityData().getId(), activityIn);
    }

    public void adjustPaddingWhenOutcomeShown(boolean show) {
        activityOutcomePadding.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Inside the holder the parent's footer is used, so the outcome options survive page swipes;
     * standalone uses the footer in this layout.
     */
    private QuickLinksFooter getQuickLinksFooter() {
        return (getParentFragment() instanceof ActivityDetailsHolderFragment) ? ((ActivityDetailsHolderFragment) getParentFragment()).getQuickLinksFooter() : quickLinksFooter;
    }

    // ------- START CLICK LISTENERS

    @OnClick(R.id.btn_close)
    public void onClose() {
        // Also called 1000 ms after an outcome closes a standalone activity.
        Utils.hideKeyboard(getContext(), getView());
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "ActivityDetailsFragment",
                activityDetailsPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.action_more)
    public void onActionMore() {
        showActivityPopup();
    }

    @OnClick(R.id.notes_holder)
    public void onNotesClicked() {
        // The current notes open in the notes editor; a closed activity gets "data_read_only", so
        // the notes can be read but not changed.
        Bundle bundle = new Bundle();
        bundle.putString("data_key_1", activityData.getNotes());
        bundle.putString("data_key_2", getString(R.string.activity_notes));

        if (activityData.resolveIfActivityClosed())
            bundle.putBoolean("data_read_only", true);

        TransactionUtils.sendActionToActivity(ACTION_EDIT_NOTES_DETAILS, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.date_holder)
    public void onDateHolderClicked() {
        // Time is optional in the picker, and the current time is passed only when the activity
        // has one.
        Bundle bundle = new Bundle();
        bundle.putString("extra_date", activityData.getStrDate());
        bundle.putBoolean("extra_should_show_both_date_and_time", true);
        bundle.putBoolean("extra_is_time_optional", true);
        bundle.putBoolean("extra_is_date_for_appointment_as_task", false);

        if (!TextUtils.isEmpty(activityData.getTime()))
            bundle.putString("extra_time", DateUtils.formatTimePerLocale(activityData.getDate(),
                    AppUtils.getDefaultLocaleString()));

        TransactionUtils.sendActionToActivity("action_edit_date", bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.user_holder)
    public void onUserHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_is_user_mandatory", true);

        if (!AppUtils.isNullOrEmpty(activityData.getUsers()))
            bundle.putParcelable("extra_user", Parcels.wrap(new User(activityData.getUsers().get(0))));

        TransactionUtils.sendActionToActivity("action_user_select", bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.type_holder)
    public void onTypeHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.ACTIVITY_TYPE));
        bundle.putParcelable("extra_activity", Parcels.wrap(activityData));
        TransactionUtils.sendActionToActivity(ACTION_ACTIVITY_TYPE, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.campaign_holder)
    public void onCampaignHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PROJECT));
        bundle.putParcelable("extra_activity", Parcels.wrap(activityData));
        bundle.putBoolean("extra_is_call_list", false);
        TransactionUtils.sendActionToActivity(ACTION_CAMPAIGN_TYPE, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.opportunity_holder)
    public void onOpportunityHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.OPPORTUNITY));
        bundle.putParcelable("extra_opportunity", Parcels.wrap(activityData.getOpportunity()));
        bundle.putParcelable("extra_activity", Parcels.wrap(activityData));
        TransactionUtils.sendActionToActivity(ACTION_EDIT_OPPORTUNITY, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.call_list_holder)
    public void onCallListHolderClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CALL_LIST));
        bundle.putParcelable("extra_call_list", Parcels.wrap(activityData.getCallList()));
        bundle.putParcelable("extra_activity", Parcels.wrap(activityData));
        // The first user's id goes to the call-list picker, or 0 when the activity has no user.
        bundle.putInt("extra_user_id", (activityData != null && !AppUtils.isNullOrEmpty(activityData.getUsers())) ? activityData.getUsers().get(0).getId() : 0);
        TransactionUtils.sendActionToActivity(ACTION_EDIT_CALL_LIST, bundle, fragmentInteractionCallback);
    }

    @OnClick(R.id.priority_status_container)
    public void onPriorityStatusToggle() {
        // Toggles between 0 and 3. RESULT_ACTIVITY_PRIORITY has no row case in updateEditedItems,
        // so the chip is redrawn by the header refresh in onUpdateActivity.
        setEditedTaskResult(EditedTaskResult.RESULT_ACTIVITY_PRIORITY);

        Activity.In activityIn = new Activity.In(getActivityData());

        if (activityIn.getPriority() > 0)
            activityIn.setPriority(0);
        else
            activityIn.setPriority(3);

        updateActivityInParent(getActivityData().getId(), activityIn);
    }
    // ------- END CLICK LISTENERS

    public List<ResponseField> getCustom() {
        return custom;
    }

    public void setCustom(List<ResponseField> custom) {
        this.custom = custom;
    }

    public Activity.Out.Data getActivityData() {
        return activityData;
    }

    public boolean isSingleActivity() {
        return isSingleActivity;
    }

    public boolean isCustomFieldClicked() {
        return customFieldClicked;
    }

    public boolean isFocusLostByScroll() {
        return isFocusLostByScroll;
    }

    public boolean isTaskFromCompanyDetails() {
        return isTaskFromCompanyDetails;
    }

    public boolean isChangeContactFromOutcome() {
        return isChangeContactFromOutcome;
    }

    /**
     * Public so the parent can name the changed row before it sends its own update through
     * updateActivityInParent.
     */
    public void setEditedTaskResult(EditedTaskResult result) {
        editedTaskResult = result;
    }

    public void setCompany(Account.Out.Data company) {
        this.company = company;
    }

    /**
     * Saves an inline custom field when it loses focus because of a scroll. initialValue is the
     * text at construction or at the last focus gain, and a blur sends an update only if the text
     * has changed. Example: "a" edited to "b" then scrolled away sends "b"; scrolling with "a"
     * unchanged sends nothing.
     */
    private class CustomFieldFocusListener implements View.OnFocusChangeListener {
        CustomFieldView childCustomField;
        CustomFieldParcel customField;
        String initialValue;

        public CustomFieldFocusListener(CustomFieldParcel customField, CustomFieldView customFieldView) {
            this.customField = customField;
            childCustomField = customFieldView;
            initialValue = childCustomField.getFieldInput().getText().toString();
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Same checks as the Done path: an empty required field gets its saved value back, and
            // an invalid email or link gets an error without saving.
            if (!hasFocus && isFocusLostByScroll && !initialValue.equals(childCustomField.getFieldInput().getText().toString())) {
                if (childCustomField.getFieldInput().getText().toString().isEmpty() && childCustomField.getCustomField().isObligatoryField())
                    childCustomField.getFieldInput().setText(customField.getDefaultValue());
                else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL.toString()))
                        && !childCustomField.getFieldInput().getText().toString().isEmpty()
                        && !Patterns.EMAIL_ADDRESS.matcher(childCustomField.getFieldInput().getText().toString()).matches())
                    childCustomField.getFieldInput().setError(getString(R.string.custom_field_email_error));
                else if (childCustomField.getCustomField().getDataType().equalsIgnoreCase(String.valueOf(CustomFieldType.LINK.toString()))
                        && !childCustomField.getFieldInput().getText().toString().isEmpty()
                        && !Patterns.WEB_URL.matcher(childCustomField.getFieldInput().getText().toString()).matches())
                    childCustomField.getFieldInput().setError(getString(R.string.custom_field_link_error));
                else {
                    customField.setDefaultValue(childCustomField.getFieldInput().getText().toString());
                    Activity.In activityIn = new Activity.In(activityData);
                    activityIn.setCustom(new ListCustomField(getContext()).getRequestFieldForUpdate(customField.getId(), customField.getDefaultValue()));
                    editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                    activityDetailsPresenter.updateActivity(activityData.getId(), activityIn);
                }
            } else if (hasFocus) {
                // Focus gain resets the comparison baseline, names the field for the toast and
                // applies the focused colours.
                initialValue = childCustomField.getFieldInput().getText().toString();
                clickedCustomFieldName = customField.getName();
                childCustomField.changeColorsWhenInputFocused();
            }
        }
    }
}
