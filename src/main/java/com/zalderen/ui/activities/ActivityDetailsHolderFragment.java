/*
 * Shows a swipeable pager of activity details with one shared header (type, description, date,
 * priority, closed status) above the pages and an optional outcome footer below them. Items are
 * fetched by id through the presenter and arrive in onActivities. Each page change runs onPage,
 * which fills the header from that item through populateViews. Edits made in the header, or
 * returned from picker screens through onActivityResult, become an Activity.In built from the page
 * fragment's data and are passed to that fragment's updateActivityInParent. Menu choices from the
 * bottom sheet go through onTaskItem to the presenter or to follow-up screens. The footer's hide
 * and show animations are coordinated through isHidingOutcomeFooter and pendingShowOutcomeFooter,
 * so a show requested during a hide waits for the hide to end.
 */
package com.zalderen.ui.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.User;
import com.zalderen.data.model.Users;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.QuickLinksHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.activities.holder.ActivityDetailsHolderPresenter;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderInteractor;
import com.zalderen.ui.activities.holder.contract.IActivityDetailsHolderView;
import com.zalderen.ui.base.SwipableDetailsFragment;
import com.zalderen.ui.create.activity.CreateActivityFragment;
import com.zalderen.ui.create.appointment.CreateAppointmentFragment;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.QuickLinkCallback;
import com.zalderen.ui.tasks.TaskActivityCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.QuickLinksFooter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.parceler.Parcels;

/**
 * Serves as the presenter's view and as the callback target for page fragments (close, delete,
 * follow-up, focus and swipe events), the bottom sheet (chosen items) and the footer (quick links
 * and animation ends). Most handlers get the ActivityDetailsFragment from instantiateFragment()
 * and then read or update that fragment's activity data.
 */
public class ActivityDetailsHolderFragment extends SwipableDetailsFragment<Activity.Out.Data, ActivityDetailsHolderPresenter> implements IActivityDetailsHolderView, OnActivityDetailsToHolderCallback,
        TaskActivityCallback, TaskItemCallback, QuickLinkCallback, QuickLinksFooter.AnimationCallback {

    private Handler handler;
    /**
     * Last company returned by the company picker; onCompanyResult also hands it to the page
     * fragment.
     */
    private Account.Out.Data company;
    /**
     * True when the next focus loss of the description must not send an update because the caller
     * has already sent one. The focus listener reads it and resets it to false after every focus
     * change.
     */
    private boolean lostFocusByClick;
    /**
     * Bundle key under which createFragment stores the Parcels-wrapped activity for each page.
     */
    public static final String ACTIVITY_LIST_KEY = "activity_list_key";
    /**
     * Action names sent to the host activity together with the creation arguments for a follow-up
     * activity or appointment.
     */
    public static final String ACTION_FOLLOW_UP_ACTIVITY = "ActivityDetailsHolderFragment.action_follow_up_activity";
    public static final String ACTION_FOLLOW_UP_APPOINTMENT = "ActivityDetailsHolderFragment.action_follow_up_appointment";

    @Inject ActivityDetailsHolderPresenter<IActivityDetailsHolderView, IActivityDetailsHolderInteractor> activityDetailsHolderPresenter;
    @Inject MixpanelManager mixpanelManager;

    /**
     * Page fragment last fetched by a handler. Most handlers reassign it from
     * instantiateFragment() before use, but populateAppointmentFromActivity reads the value
     * assigned earlier, for example by showActivityPopup.
     */
    private ActivityDetailsFragment activityDetailsFragment;

    private TextView buttonClose;
    private TextView activityStatus;
    private TextView tvActivityType;
    private EditText etActivityDescription;
    private TextView tvDate;
    private LinearLayout actionMore;
    private TextView priorityStatus;
    private View priorityStatusContainer;

    private BottomActionsFragment taskFragment;
    /**
     * Result kind forwarded to the page fragment before each update, so the fragment can tell
     * which field was changed. It is read from the picker's "extra_edited_task" extra, except for
     * user and priority edits, which set a fixed value.
     */
    private EditedTaskResult editedTaskResult;
    private Parcelable parcelable;

    private boolean closedActivity;
    /**
     * Id of the item that resolveFollowUpActivity replaces. It must be set through
     * setDeletedActivityId before that call, and it defaults to 0.
     */
    private int deletedActivityId;
    /**
     * Activity currently shown in the header, set by onPage and populateViews. onTaskItem
     * dereferences it, so menu actions assume a page has already been shown.
     */
    private Activity.Out.Data currentActivity;
    /**
     * Map from activity type id to type, loaded once in onCreate. handleActivityOutcomeFooter uses
     * it to check whether a type has an outcome.
     */
    private HashMap<Integer, ActivityType> activityTypes;
    private FeaturesHelper featuresHelper;
    /**
     * True from the start of a footer hide until onFooterHideAnimationEnd. It stops
     * hideActivityOutcomeFooter from starting a second hide.
     */
    private boolean isHidingOutcomeFooter;
    /**
     * Set when a footer show had to wait for a running hide. onFooterHideAnimationEnd performs
     * that show and clears the flag.
     */
    private boolean pendingShowOutcomeFooter;

    /**
     * Read from the arguments in onCreate and copied into every page's bundle in createFragment.
     */
    private boolean isTaskFromCompanyDetails;

    /**
     * Attached by populateViews to the description and priority views of a closed activity.
     * Clicking them shows an alert whose only action dismisses it.
     */
    private final View.OnClickListener closedActivityRowListener = view ->
            DialogHelper.showAlertDialog(getContext(), getString(R.string.no_rights_to_edit_due_to_close_activity), R.string.closed_activity, (dialog, tag) -> dialog.dismiss());

    /**
     * The arguments bundle is kept as is. onCreate reads "extra_task_from_company_details" from
     * it.
     */
    public static ActivityDetailsHolderFragment newInstance(Bundle args) {
        ActivityDetailsHolderFragment fragment = new ActivityDetailsHolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before onViewCreated, because onViewCreated attaches the injected
        // presenter.
        getFragmentComponent().inject(this);
        handler = new Handler();
        activityTypes = App.getInstance().getSharedPreferenceManager().getActivityTypeMap();
        // Built from the fragment's metadata once here and used for the outcome-feature check. The
        // priority check in populateViews builds its own helper instead.
        featuresHelper = new FeaturesHelper(getMetadata());

        // Without arguments the flag keeps its default of false.
        if (getArguments() != null)
            isTaskFromCompanyDetails = getArguments().getBoolean("extra_task_from_company_details");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the "action_show_toolbar" call in onDestroyView, so the host toolbar is
        // hidden only while this view exists.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "ActivityDetailsHolderFragment", fragmentInteractionCallback);
        activityDetailsHolderPresenter.onAttach(this);
    }

    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "ActivityDetailsHolderFragment", fragmentInteractionCallback);
        super.onDestroyView();
    }

    @Override
    public void onActivities(ArrayList<Activity.Out.Data> activities, int total) {
        // A null or empty list leaves the pager unchanged. Otherwise the items are appended, not
        // swapped in, and the header is filled from index 0 of the whole list, even if earlier
        // items were already there.
        if (activities != null && !activities.isEmpty()) {
            items.addAll(activities);
            notifyDataSetChanged();
            onPage(items.get(0));
        }
    }

    @Override
    protected Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_task_from_company_details", isTaskFromCompanyDetails);
        // The activity is wrapped only when the list has items. With an empty list the page gets
        // no activity under ACTIVITY_LIST_KEY.
        if (!AppUtils.isNullOrEmpty(items))
            bundle.putParcelable(ACTIVITY_LIST_KEY, Parcels.wrap(items.get(position)));
        // False marks the page as part of this pager rather than a standalone details screen.
        bundle.putBoolean("extra_is_single_activity", false);
        return ActivityDetailsFragment.newInstance(bundle);
    }

    @Override
    protected void onPage(Activity.Out.Data page) {
        currentActivity = page;
        populateViews(page);
        // A view event is tracked for every page shown, including the first one shown by
        // onActivities.
        mixpanelManager.trackViewActivityEvent(page);
    }

    @Override
    protected void fetchItems(int[] itemIds) {
        activityDetailsHolderPresenter.fetchActivities(itemIds);
    }

    @Override
    protected void bindHeaderViews() {
        buttonClose = getHeader().findViewById(R.id.btn_close);
        tvActivityType = getHeader().findViewById(R.id.tv_single_title);
        etActivityDescription = getHeader().findViewById(R.id.et_activity_description);
        tvDate = getHeader().findViewById(R.id.tv_date);
        actionMore = getHeader().findViewById(R.id.action_more);
        activityStatus = getHeader().findViewById(R.id.entity_status);
        priorityStatus = getHeader().findViewById(R.id.priority_status);
        priorityStatusContainer = getHeader().findViewById(R.id.priority_status_container);

        // Runs after the header views are bound, because both calls dereference those fields.
        modifyDescriptionProperties();
        setListeners();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void onCloseActivity() {
        // The closed activity's data is read before removeItem, so the tracked event describes the
        // activity that was closed and not the page left in view after the removal.
        Activity.Out.Data closedActivityData = ((ActivityDetailsFragment) instantiateFragment()).getActivityData();
        removeItem();
        // When the last item has been removed, the header keeps its old content and no close event
        // is tracked.
        if (items.isEmpty())
            return;
        // After the removal the fragment is fetched again so the header shows the page now in
        // view.
        activityDetailsFragment = (ActivityDetailsFragment) instantiateFragment();
        populateViews(activityDetailsFragment.getActivityData());
        mixpanelManager.trackClosedActivityEvent(closedActivityData);
    }

    @Override
    public void onDeleteActivity() {
        removeItem();
        if (items.isEmpty())
            return;
        // Same refresh as in onCloseActivity, with no tracking event.
        activityDetailsFragment = (ActivityDetailsFragment) instantiateFragment();
        populateViews(activityDetailsFragment.getActivityData());
    }

    @Override
    public void onFollowUpActivity(Activity.Out.Data create) {
        // Builds creation arguments from the activity the presenter supplied and hands them to the
        // host under ACTION_FOLLOW_UP_ACTIVITY.
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_FOLLOW_UP_ACTIVITY, CreateActivityFragment.newArgs(create, true, true), activityDetailsHolderPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onScrollReceivedFocus() {
        // Acts only while the description has focus. Setting lostFocusByClick to false first makes
        // the focus listener treat this as a normal focus loss and save the typed text.
        if (etActivityDescription.hasFocus()) {
            lostFocusByClick = false;
            etActivityDescription.clearFocus();
            Utils.hideKeyboard(getContext(), getView());
        }
    }

    @Override
    public void onSwipeToNextActivity() {
        // Moves one page forward with a smooth scroll.
        if (getPagerView().getCurrentItem() < items.size()) {
            getPagerView().setCurrentItem(getPagerView().getCurrentItem() + 1, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each listed request code is handled here only on RESULT_OK, and 307 and 449 share the
        // custom-field handler. Any other code, or a listed code with a non-OK result, is
        // forwarded to the page fragment.
        if (requestCode == 301 && resultCode == android.app.Activity.RESULT_OK)
            onNoteResult(data);
        else if (requestCode == 302 && resultCode == android.app.Activity.RESULT_OK)
            onDateResult(data);
        else if (requestCode == 446 && resultCode == android.app.Activity.RESULT_OK)
            onUserResult(data);
        else if (requestCode == 304 && resultCode == android.app.Activity.RESULT_OK)
            onActivityTypeResult(data);
        else if (requestCode == 305 && resultCode == android.app.Activity.RESULT_OK)
            onCampaignResult(data);
        else if (requestCode == 306 && resultCode == android.app.Activity.RESULT_OK)
            onOpportunityResult(data);
        else if (requestCode == 307 && resultCode == android.app.Activity.RESULT_OK)
            onCustomFieldResult(data);
        else if (requestCode == 449 && resultCode == android.app.Activity.RESULT_OK)
            onCustomFieldResult(data);
        else if (requestCode == 316 && resultCode == android.app.Activity.RESULT_OK)
            onCompanyResult(data);
        else
            instantiateFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFollowUpTask(boolean isAppointment) {
        // A follow-up activity is handed to the presenter with the page's data. A follow-up
        // appointment is built locally and sent straight to the host under
        // ACTION_FOLLOW_UP_APPOINTMENT.
        if (!isAppointment) {
            activityDetailsFragment = (ActivityDetailsFragment) instantiateFragment();
            activityDetailsHolderPresenter.followUpActivity(activityDetailsFragment.getActivityData());
        } else {
            TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_FOLLOW_UP_APPOINTMENT, CreateAppointmentFragment.newArgs(populateAppointmentFromActivity(), true, false),
                    activityDetailsHolderPresenter, fragmentInteractionCallback);
        }
    }

    @Override
    public void onChangeContact() {
        activityDetailsFragment = (ActivityDetailsFragment) instantiateFragment();
        activityDetailsFragment.onChangeContact();
    }

    @Override
    public void onCloseActivityTask() {
        activityDetailsFragment = (ActivityDetailsFragment) instantiateFragment();
        activityDetailsHolderPresenter.closeActivity(activityDetailsFragment.getActivityData());
    }

    @Override
    public void onDelete() {
        activityDetailsFragment = (ActivityDetailsFragment) instantiateFragment();
        activityDetailsHolderPresenter.deleteActivity(activityDetailsFragment.getActivityData());
    }

    @Override
    public void onTaskItem(BottomAction item) {
        // Deletion is passed on without checking permission here. Closing, both kinds of follow-up
        // and changing the contact require currentActivity.isUserEditable(); otherwise a toast is
        // shown.
        switch (item.getId()) {
            case "task_delete_activity":
                onDelete();
                break;
            case "task_close_activity":
                if (currentActivity.isUserEditable())
                    onCloseActivityTask();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_follow_up_activity":
                if (currentActivity.isUserEditable())
                    onFollowUpTask(false);
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_follow_up_appointment":
                if (currentActivity.isUserEditable())
                    onFollowUpTask(true);
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            case "task_change_contact":
                if (currentActivity.isUserEditable())
                    onChangeContact();
                else
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                break;
            default:
                // Any other item id is handled by the shared task helper.
                TaskDialogHelper.onCommonTaskItem(getContext(), item);
        }
    }

    @Override
    public void onQuickLink(String action) {
        ((ActivityDetailsFragment) instantiateFragment()).onQuickLink(action);
    }

    @Override
    public void onOutcomeFooterClose() {
        ((ActivityDetailsFragment) instantiateFragment()).adjustPaddingWhenOutcomeShown(false);
    }

    @Override
    public void onFooterHideAnimationStart() {

    }

    @Override
    public void onFooterHideAnimationEnd() {
        // The flag is cleared first so that hideActivityOutcomeFooter can start a new hide later.
        // A waiting show then uses currentActivity, which holds the page set most recently. If
        // currentActivity is null the show stays pending.
        isHidingOutcomeFooter = false;
        ((ActivityDetailsFragment) instantiateFragment()).adjustPaddingWhenOutcomeShown(false);
        if (pendingShowOutcomeFooter) {
            if (currentActivity != null) {
                showActivityOutcomeFooter(currentActivity);
                pendingShowOutcomeFooter = false;
            }
        }
    }

    @Override
    public void onFooterShowAnimationStart() {

    }

    @Override
    public void onFooterShowAnimationEnd() {
        ((ActivityDetailsFragment) instantiateFragment()).adjustPaddingWhenOutcomeShown(true);
    }

    /**
     * Both reload methods pass the request on to the page fragment.
     */
    public void reloadCurrentActivity() {
        ((ActivityDetailsFragment) instantiateFragment()).reloadEditActivity();
    }

    public void reloadFollowUpActivity(int id) {
        ((ActivityDetailsFragment) instantiateFragment()).reloadFollowUpActivity(id);
    }

    public void updateActivity(String description) {
        //hide when update event executes
        Utils.hideKeyboard(getContext(), getView());
        ActivityDetailsFragment fragment = (ActivityDetailsFragment) instantiateFragment();
        // The request starts from the page's full data, so only the description and the normalized
        // date differ from what the page already holds.
        Activity.In activityIn = new Activity.In(fragment.getActivityData());
        activityIn.setDescription(description);
        resolveDateToSet(activityIn, fragment);
        fragment.updateActivityInParent(fragment.getActivityData().getId(), activityIn);
    }

    private void resolveDateToSet(Activity.In activityIn, ActivityDetailsFragment activityDetailsFragment) {
        // With a non-empty time the date's own toString() is sent. An empty time marks an all-day
        // activity, and the date is cut to the "yyyy-MM-dd" pattern in the default locale.
        if (!TextUtils.isEmpty(activityDetailsFragment.getActivityData().getTime())) {
            activityIn.setDate(activityDetailsFragment.getActivityData().getDate().toString());
        } else {
            DateTime dateTime = new DateTime(activityDetailsFragment.getActivityData().getDate());
            activityIn.setDate(dateTime.toString("yyyy-MM-dd", AppUtils.getDefaultLocale()));
        }
    }

    /** updates activity list*/
    public void updateActivityItems(Activity.Out.Data activity){
        // Replaces the first item with a matching id and stops. When nothing matches the list is
        // unchanged. Neither the pager nor the header is refreshed here.
        for(int i=0;i<items.size();i++) {
            if(items.get(i).getId() == activity.getId()){
                items.set(i, activity);
                break;
            }
        }
    }
    /**resolves follow up activity*/
    public void resolveFollowUpActivity(Activity.Out.Data activity) {
        // Puts the given activity in the place of the item whose id equals deletedActivityId, so
        // that id must be set first.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == getDeletedActivityId()) {
                items.set(i, activity);
                break;
            }
        }
    }

    public void populateViews(Activity.Out.Data activity) {
        currentActivity = activity;
        // The previous page's footer starts hiding before this page decides whether it needs one.
        hideActivityOutcomeFooter();

        // A missing type or empty type name leaves the previous page's text in place.
        if (activity.getActivityType() != null && !TextUtils.isEmpty(activity.getActivityType().getName()))
            tvActivityType.setText(activity.getActivityType().getName());

        etActivityDescription.setText(activity.getDescription());

        // A null date leaves the previous page's date text in place.
        if (activity.getDate() != null) {
            String activityTime = DateUtils.formatTimePerLocale(activity.getDate(), AppUtils.getDefaultLocaleString());

            // With a time the text reads as the "dd MMMM yyyy" date, a bullet, then the time.
            // Without a time it falls back to the weekday pattern "EEEE d MMM yyyy".
            if (!TextUtils.isEmpty(activityTime)) {
                String date = DateUtils.dateToString(activity.getDate(), "dd MMMM yyyy", AppUtils.getDefaultLocaleString());
                String dateWithTime = date.concat(" \u2022 ").concat(activityTime);
                tvDate.setText(dateWithTime);
            } else
                tvDate.setText((DateUtils.dateToString(activity.getDate(), "EEEE d MMM yyyy", AppUtils.getDefaultLocaleString())));
        }

        // A closed activity makes the description unfocusable, routes clicks on it and on priority
        // to the closed-activity alert, and switches the header colour and the status label.
        if (activity.resolveIfActivityClosed()) {
            etActivityDescription.setFocusable(false);
            etActivityDescription.setOnClickListener(closedActivityRowListener);
            priorityStatusContainer.setOnClickListener(closedActivityRowListener);
            setHolderBackgroundColor(R.color.closed_activity_toolbar_color);
            activityStatus.setVisibility(View.VISIBLE);
            closedActivity = true;
        } else {
            etActivityDescription.setFocusableInTouchMode(true);
            // The view and its listeners are reset because a previous page may have disabled
            // them. The editable check below runs afterwards and can disable them again.
            etActivityDescription.setEnabled(true);
            etActivityDescription.setOnClickListener(null);
            priorityStatusContainer.setOnClickListener(v -> onTogglePriority());
            setHolderBackgroundColor(R.color.activity_toolbar_color);
            activityStatus.setVisibility(View.GONE);
            closedActivity = false;
        }

        // Runs after both branches, so a non-editable activity stays disabled even though the open
        // branch re-enabled the view.
        if (!activity.isUserEditable())
            etActivityDescription.setEnabled(false);

        // Metadata is read fresh on every call. When the priority feature is off, the container's
        // visibility is not touched here.
        if (new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata()).hasActivityPrio()) {
            priorityStatusContainer.setVisibility(View.VISIBLE);
            // Any positive priority counts as active.
            if (activity.getPriority() > 0)
                togglePriorityActive();
            else
                togglePriorityInactive();
        }

        // Runs after the branch above, so the toast listeners replace the closed alert or the
        // toggle listener.
        if (!activity.isUserEditable())
            disableEditingNoPermission();

        // The footer is handled last, after the header reflects the new page.
        handleActivityOutcomeFooter(activity);
    }

    private void handleActivityOutcomeFooter(Activity.Out.Data activity) {
        // The footer is offered only for editable, open activities and only when the outcome
        // feature is on.
        if (activity.isUserEditable() && featuresHelper.hasActivityOutcome() && !activity.resolveIfActivityClosed()) {
            // Stays 0 when the activity has no type, so the lookup then depends on whether the map
            // holds key 0.
            int activityTypeId = 0;
            if (activity.getActivityType() != null)
                activityTypeId = activity.getActivityType().getId();

            if (activityTypes.containsKey(activityTypeId) &&
                    activityTypes.get(activityTypeId) != null &&
                    activityTypes.get(activityTypeId).isHasOutcome()) {

                // If the footer still reports VISIBLE, for example while the hide started by
                // populateViews is animating, the show is deferred to onFooterHideAnimationEnd.
                // Otherwise it is shown now.
                if (isActivityOutcomeFooterShowing()) {
                    pendingShowOutcomeFooter = true;
                    hideActivityOutcomeFooter();
                } else {
                    pendingShowOutcomeFooter = false;
                    showActivityOutcomeFooter(activity);
                }
            }
        }
    }

    private void showActivityOutcomeFooter(Activity.Out.Data activity) {
        // The first contact wins, and the client is the fallback. With neither, no footer is
        // shown.
        if (!AppUtils.isNullOrEmpty(activity.getContacts()))
            showActivityOutcomeFooter(activity.getContacts().get(0));
        else if (activity.getClient() != null)
            showActivityOutcomeFooter(activity.getClient());
    }

    private void disableEditingNoPermission() {
        // Replaces whatever listeners populateViews attached with a no-permission toast, and makes
        // the description unfocusable.
        etActivityDescription.setFocusable(false);
        etActivityDescription.setOnClickListener(v -> Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show());
        priorityStatusContainer.setOnClickListener(v -> Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show());
    }

    private void modifyDescriptionProperties() {
        //make multi-line edit text w enter-OK option
        etActivityDescription.setHorizontallyScrolling(false);
        etActivityDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // setRawInputType sets the keyboard type without the single-line mode that setInputType
        // would impose, so the text still wraps while the Done key finishes editing.
        etActivityDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // The font is loaded from assets on every bindHeaderViews call.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Inter-Bold.ttf");
        etActivityDescription.setTypeface(typeface);
    }


    private void setListeners() {

        buttonClose.setOnClickListener(v -> {
            // The keyboard is hidden before the host handles the back action.
            Utils.hideKeyboard(getContext(), getView());
            TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "ActivityDetailsHolderFragment", activityDetailsHolderPresenter, fragmentInteractionCallback);
        });

        actionMore.setOnClickListener(v -> showActivityPopup());

        // This is the initial priority listener. populateViews may later replace it with the
        // closed alert or the no-permission toast.
        priorityStatusContainer.setOnClickListener(v -> onTogglePriority());

        // Call update activity on focus change
        etActivityDescription.setOnFocusChangeListener((v, hasFocus) -> {
            // A focus loss sends an update unless the Done handler has already sent one.
            if (!hasFocus && !lostFocusByClick) {
                updateActivity(etActivityDescription.getText().toString());
            }
            lostFocusByClick = false;
        });

        // Call update activity on pressing enter
        etActivityDescription.setOnEditorActionListener((v, actionId, event) -> {
            // The flag is set before clearFocus so the focus listener skips its update. That
            // leaves the single update below as the only one sent.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                lostFocusByClick = true;
                etActivityDescription.clearFocus();
                updateActivity(etActivityDescription.getText().toString());
                handled = true;
            }
            // Returning false for other actions lets the platform handle them.
            return handled;
        });

    }

    private void showActivityPopup() {
        // Also stores the fragment in activityDetailsFragment, which
        // populateAppointmentFromActivity later reads when an appointment follow-up is chosen from
        // this sheet.
        activityDetailsFragment = (ActivityDetailsFragment) instantiateFragment();
        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.activityOptions(getContext(), activityDetailsFragment.getActivityData()), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    private Appointment.Out.Data populateAppointmentFromActivity() {
        // Reads the fragment assigned earlier before refreshing the field.
        Activity.Out.Data activity = activityDetailsFragment.getActivityData();
        activityDetailsFragment = (ActivityDetailsFragment) instantiateFragment();

        Appointment.Out.Data appointment = new Appointment.Out.Data();
        // Copies the activity's id, type, related records, users and dates. Other appointment
        // fields keep their defaults.
        appointment.setId(activity.getId());
        appointment.setActivityType(activity.getActivityType());
        appointment.setClient(activity.getClient());
        appointment.setContacts(activity.getContacts());
        appointment.setUsers(activity.getUsers());
        appointment.setProject(activity.getProject());
        appointment.setOpportunity(activity.getOpportunity());
        appointment.setStrDate(activity.getStrDate());
        appointment.setDate(activity.getDate());
        appointment.setEndDate(activity.getEndDate());

        return appointment;
    }


    private void onNoteResult(Intent data) {
        final String description = data.getStringExtra("result");
        final Bundle bundle = data.getExtras();
        // The result kind comes from the picker's extras, and the fragment receives it before the
        // update.
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(bundle.getParcelable("extra_edited_task"));
        ActivityDetailsFragment fragment = (ActivityDetailsFragment) instantiateFragment();
        fragment.setEditedTaskResult(editedTaskResult);
        // The update is skipped when the page has no data, though the result kind has already been
        // set.
        if (fragment.getActivityData() != null) {
            Activity.In activityIn = new Activity.In(fragment.getActivityData());
            activityIn.setNotes(description);
            resolveDateToSet(activityIn, fragment);
            fragment.updateActivityInParent(fragment.getActivityData().getId(), activityIn);
        }
    }

    private void onDateResult(Intent data) {
        final Bundle bundle = data.getExtras();
        final String date = bundle.getString("extra_date");
        // The time is taken by reformatting the returned date to "HH:mm". An empty result marks
        // the choice as all-day.
        String time = DateUtils.formatStringDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ", date, "HH:mm");
        boolean isAllDay = TextUtils.isEmpty(time);

        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(parcelable);

        ActivityDetailsFragment fragment = (ActivityDetailsFragment) instantiateFragment();
        fragment.setEditedTaskResult(editedTaskResult);
        Activity.In activityIn = new Activity.In(fragment.getActivityData());

        String newDate;

        // For an all-day choice the date is cut to "yyyy-MM-dd". Otherwise the full returned
        // string is sent.
        if (isAllDay)
            newDate = DateUtils.formatStringDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ", date, "yyyy-MM-dd");
        else
            newDate = date;

        activityIn.setDate(newDate);

        // All-day choices send an empty time string.
        time = isAllDay ? "" : time;
        activityIn.setTime(time);
        fragment.updateActivityInParent(fragment.getActivityData().getId(), activityIn);
    }

    private void onUserResult(Intent data) {
        final Bundle bundle = data.getExtras();
        final User user = (User) Parcels.unwrap(bundle.getParcelable("extra_user"));
        // The result kind is fixed here instead of read from the extras.
        editedTaskResult = EditedTaskResult.RESULT_USER;
        ActivityDetailsFragment fragment = (ActivityDetailsFragment) instantiateFragment();
        fragment.setEditedTaskResult(editedTaskResult);
        Activity.In activityIn = new Activity.In(fragment.getActivityData());
        // The returned user becomes the only assignee, sent as a one-element array with its id and
        // name.
        activityIn.setUsers(new Users[]{new Users(user.getId(), user.getName())});
        resolveDateToSet(activityIn, fragment);
        fragment.updateActivityInParent(fragment.getActivityData().getId(), activityIn);
    }

    private void onActivityTypeResult(Intent data) {
        final Bundle bundle = data.getExtras();
        // The chosen type is read from "data_key_1", and only its id goes into the request.
        final ActivityType activityType = (ActivityType) Parcels.unwrap(bundle.getParcelable("data_key_1"));

        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(parcelable);
        ActivityDetailsFragment fragment = (ActivityDetailsFragment) instantiateFragment();
        fragment.setEditedTaskResult(editedTaskResult);
        Activity.In activityIn = new Activity.In(fragment.getActivityData());
        activityIn.setActivityType(activityType.getId());
        resolveDateToSet(activityIn, fragment);
        fragment.updateActivityInParent(fragment.getActivityData().getId(), activityIn);
    }

    private void onCampaignResult(Intent data) {
        final Bundle bundle = data.getExtras();
        // The chosen project is set on the request as a whole object.
        final Project project = (Project) Parcels.unwrap(bundle.getParcelable("data_key_1"));

        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(parcelable);
        ActivityDetailsFragment fragment = (ActivityDetailsFragment) instantiateFragment();
        fragment.setEditedTaskResult(editedTaskResult);
        Activity.In activityIn = new Activity.In(fragment.getActivityData());
        activityIn.setProject(project);
        resolveDateToSet(activityIn, fragment);
        fragment.updateActivityInParent(fragment.getActivityData().getId(), activityIn);
    }

    private void onOpportunityResult(Intent data) {
        final Bundle bundle = data.getExtras();
        // The chosen opportunity is set on the request as a whole object.
        final Opportunity.Out.Data outcome = (Opportunity.Out.Data) Parcels.unwrap(bundle.getParcelable("data_key_1"));

        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(parcelable);
        ActivityDetailsFragment fragment = (ActivityDetailsFragment) instantiateFragment();
        fragment.setEditedTaskResult(editedTaskResult);
        Activity.In activityIn = new Activity.In(fragment.getActivityData());
        activityIn.setOpportunity(outcome);
        resolveDateToSet(activityIn, fragment);
        fragment.updateActivityInParent(fragment.getActivityData().getId(), activityIn);
    }

    private void onCustomFieldResult(Intent data) {
        final Bundle bundle = data.getExtras();
        // The ListCustomField exists only to turn the int field id from "data_key_1" and the
        // string value from "data_key_2" into the request's custom field.
        final ListCustomField field = new ListCustomField(getContext());

        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(parcelable);
        ActivityDetailsFragment fragment = (ActivityDetailsFragment) instantiateFragment();
        fragment.setEditedTaskResult(editedTaskResult);
        Activity.In activityIn = new Activity.In(fragment.getActivityData());
        activityIn.setCustom(field.getRequestFieldForUpdate(bundle.getInt("data_key_1"), bundle.getString("data_key_2")));
        resolveDateToSet(activityIn, fragment);
        fragment.updateActivityInParent(fragment.getActivityData().getId(), activityIn);
    }

    private void onCompanyResult(Intent data) {
        final Bundle bundle = data.getExtras();
        // The company is kept in the field and handed to the page fragment before the update is
        // sent.
        company = (Account.Out.Data) Parcels.unwrap(bundle.getParcelable("extra_company"));

        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = (EditedTaskResult) Parcels.unwrap(parcelable);
        ActivityDetailsFragment fragment = (ActivityDetailsFragment) instantiateFragment();
        fragment.setEditedTaskResult(editedTaskResult);
        fragment.setCompany(company);
        Activity.In activityIn = new Activity.In(fragment.getActivityData());
        // Only the client is replaced, by id and name. The date is sent as the page data holds it,
        // without going through resolveDateToSet.
        activityIn.setClient(new Client(company.getId(), company.getName()));
        fragment.updateActivityInParent(fragment.getActivityData().getId(), activityIn);
    }

    private void onTogglePriority() {
        ActivityDetailsFragment fragment = (ActivityDetailsFragment) instantiateFragment();
        fragment.setEditedTaskResult(EditedTaskResult.RESULT_ACTIVITY_PRIORITY);

        Activity.In activityIn = new Activity.In(fragment.getActivityData());
        // The date is rewritten with its time by DateUtils before the priority is flipped.
        activityIn.setDate(DateUtils.provideDateWithTime(fragment.getActivityData().getDate()));
        // Any positive priority becomes 0, and 0 becomes 3, so a priority of 3 toggles to 0 and
        // back to 3.
        if (activityIn.getPriority() > 0)
            activityIn.setPriority(0);
        else
            activityIn.setPriority(3);
        fragment.updateActivityInParent(fragment.getActivityData().getId(), activityIn);
    }

    private void togglePriorityActive() {
        // The active look: selected state, "priority" text and a drawable background.
        priorityStatusContainer.setSelected(true);
        priorityStatus.setText(R.string.priority);
        priorityStatusContainer.setBackgroundResource(R.drawable.inactive_background);
    }

    private void togglePriorityInactive() {
        priorityStatusContainer.setSelected(false);
        priorityStatus.setText(R.string.set_priority);

        // The transparent background is applied only while the fragment has a context. Without
        // one, only the selection and the text change.
        if (getContext() != null)
            priorityStatusContainer.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    }

    private void setHolderBackgroundColor(int color) {
        if (getContext() != null) {
            // The holder background and the status bar take the same colour, and neither changes
            // without a context.
            getSwipableHolder().setBackgroundColor(ContextCompat.getColor(getContext(), color));
            setStatusBarColor(getResources().getColor(color));
        }
    }

    private void showActivityOutcomeFooter(Contact.Out.Data contact) {
        // The contact variant uses a fixed title and removes any custom header, so a phone row
        // left by a client page does not stay.
        getQuickLinksFooter().addOptions(QuickLinksHelper.getActivityOutcome(getContext(), contact), true);
        getQuickLinksFooter().setTitle(getString(R.string.how_did_the_call_go));
        getQuickLinksFooter().removeCustomHeaderView();
        getQuickLinksFooter().addQuickLinkCallback(this);
        getQuickLinksFooter().show(this);
    }

    private void showActivityOutcomeFooter(Client client) {
        // A client with a phone gets a header row that dials the number when tapped. Without a
        // phone, any earlier header row is removed.
        if (!TextUtils.isEmpty(client.getPhone())) {
            View customHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.quick_link_company_phone, null);
            customHeaderView.setOnClickListener(v -> AppUtils.dialPhone(getContext(), client.getPhone()));
            ((TextView) customHeaderView.findViewById(R.id.tv_phone)).setText(client.getPhone());
            getQuickLinksFooter().addCustomHeaderView(customHeaderView);
        }
        else {
            getQuickLinksFooter().removeCustomHeaderView();
        }
        // The client's name is the title, and this fragment receives the quick-link callback.
        getQuickLinksFooter().addOptions(QuickLinksHelper.getActivityOutcome(getContext(), client), true);
        getQuickLinksFooter().setTitle(client.getName());
        getQuickLinksFooter().addQuickLinkCallback(this);
        getQuickLinksFooter().show(this);
    }

    private void hideActivityOutcomeFooter() {
        // A hide starts only when the footer is visible and no hide is already running. The flag
        // is cleared in onFooterHideAnimationEnd.
        if (isActivityOutcomeFooterShowing() && !isHidingOutcomeFooter) {
            isHidingOutcomeFooter = true;
            getQuickLinksFooter().hide(this);
        }
    }

    private boolean isActivityOutcomeFooterShowing() {
        // Showing means the footer view's visibility is VISIBLE.
        return getQuickLinksFooter().getVisibility() == View.VISIBLE;
    }


    public int getDeletedActivityId() {
        return deletedActivityId;
    }

    /**
     * Has to be called before resolveFollowUpActivity for that method to find the intended item.
     */
    public void setDeletedActivityId(int deletedActivityId) {
        this.deletedActivityId = deletedActivityId;
    }

    @Override
    protected int getHeaderLayout() {
        // Layout for the header from which bindHeaderViews looks up its views.
        return R.layout.toolbar_activity_details_holder;
    }
}
