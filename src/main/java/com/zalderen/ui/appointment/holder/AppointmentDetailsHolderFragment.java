/*
 * Shows a swipeable pager of appointment detail pages beneath one shared header (title, type,
 * date, editable description) and one shared quick-links footer. That footer serves either as a
 * directions footer or as an outcome footer. Items arrive through fetchItems, the presenter and
 * onAppointments. Each page change runs onPage, which resets footer state, rebinds the header
 * listeners and repopulates the header. Most actions are forwarded to the page fragment that
 * instantiateFragment returns, or sent to the host activity as named actions through
 * TransactionUtils. Footer show and hide calls go one at a time through isHidingFooter and two
 * pending flags: a show asked for during a hide animation is remembered and replayed in
 * onFooterHideAnimationEnd.
 */
package com.zalderen.ui.appointment.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.EditAsHostPermissions;
import com.zalderen.data.model.QuickLink;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.appointment.Appointment.Out.Data;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.QuickLinksHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.appointment.OnAppointmentDetailsToHolderCallback;
import com.zalderen.ui.appointment.details.AppointmentDetailsFragment;
import com.zalderen.ui.base.SwipableDetailsFragment;
import com.zalderen.ui.create.activity.CreateActivityFragment;
import com.zalderen.ui.create.appointment.CreateAppointmentFragment;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.QuickLinkCallback;
import com.zalderen.ui.tasks.TaskCallback;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.select.SelectType;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.QuickLinksFooter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Acts as the presenter's view and receives page callbacks from the details fragments, item picks
 * from the bottom actions sheet, quick link clicks and footer animation events.
 */
public class AppointmentDetailsHolderFragment extends SwipableDetailsFragment<Data, AppointmentDetailsHolderPresenter> implements IAppointmentDetailsHolderView, OnAppointmentDetailsToHolderCallback, TaskCallback, TaskItemCallback, QuickLinkCallback, QuickLinksFooter.AnimationCallback {

    /**
     * Injected in onCreate and attached to this view in onViewCreated; it is also handed to the
     * clear-disposable navigation calls.
     */
    @Inject AppointmentDetailsHolderPresenter<IAppointmentDetailsHolderView,IAppointmentDetailsHolderInteractor> appointmentDetailsHolderPresenter;
    @Inject MixpanelManager mixpanelManager;
    /**
     * The item most recently passed to onPage, and null before the first page is shown. The
     * permission checks in onTaskItem and on the type label treat null as no permission.
     */
    private Data currentAppointment;

    /**
     * Action names sent to the host activity through TransactionUtils, together with a bundle that
     * describes the edit or follow-up.
     */
    public static final String ACTION_EDIT_APPOINTMENT_TYPE = "AppointmentDetailsHolderFragment.action_edit_appointment_type";
    public static final String ACTION_EDIT_APPOINTMENT = "AppointmentDetailsHolderFragment.action_edit_appointment";
    public static final String ACTION_FOLLOW_UP_APPOINTMENT = "AppointmentDetailsHolderFragment.action_follow_up_appointment";
    public static final String ACTION_FOLLOW_UP_ACTIVITY = "AppointmentDetailsHolderFragment.action_follow_up_activity";

    private LinearLayout actionMore;
    private TextView tvType;
    private TextView tvTitle;
    private TextView tvStatus;
    private TextView buttonClose;
    private FrameLayout toolbarHolder;
    private EditText etAppointmentDescription;
    private BottomActionsFragment taskFragment;
    /**
     * Holds the last custom-field edit that onCustomFieldResult unwrapped; it is then handed to
     * the current page.
     */
    private EditedTaskResult editedTaskResult;
    private Parcelable parcelable;
    public static final String APPOINTMENT_LIST_KEY = "appointment_list_key";
    private AppointmentDetailsFragment appointmentDetailsFragment;
    /**
     * Set by the keyboard Done action so that the focus-loss listener skips its own save; cleared
     * again on every focus loss.
     */
    private boolean lostFocusByClick;
    /**
     * Read from the arguments and copied into every page's arguments in createFragment.
     */
    private boolean isTaskFromCompanyDetails;
    /**
     * True while this fragment has configured the shared footer as the directions footer, so that
     * showDirectionsFooter does not add its options twice.
     */
    private boolean isDirectionsFooter;
    /**
     * True from a hide() call until onFooterHideAnimationEnd; while it is set, show requests are
     * deferred instead of started.
     */
    private boolean isHidingFooter;
    /**
     * Deferred show requests made during a hide animation. onPage clears both so that a request
     * from the previous page is not replayed.
     */
    private boolean pendingShowOutcomeFooter;
    private boolean pendingShowDirectionsFooter;
    /**
     * Built from stored metadata; it decides whether the outcome footer, the to-do row and the
     * edit-as-host rules apply.
     */
    private FeaturesHelper featuresHelper;

    public static AppointmentDetailsHolderFragment newInstance(Bundle args) {
        AppointmentDetailsHolderFragment fragment = new AppointmentDetailsHolderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the presenter or the tracking manager is used anywhere else in
        // this fragment.
        getFragmentComponent().inject(this);

        if (getArguments() != null) {
            // A missing key reads as false.
            isTaskFromCompanyDetails = getArguments().getBoolean("extra_task_from_company_details");
        }

        featuresHelper = new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appointmentDetailsHolderPresenter.onAttach(this);
        // Hides the activity toolbar while this holder's own header is in use; onDestroyView sends
        // the matching show action.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "AppointmentDetailsHolderFragment", fragmentInteractionCallback);
        getSwipableHolder().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.activity_toolbar_color));
        setStatusBarColor(getResources().getColor(R.color.activity_toolbar_color));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Installed again on every resume because the key listener only works while the root view
        // holds focus.
        overrideBackButton();
    }

    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "AppointmentDetailsHolderFragment", fragmentInteractionCallback);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request code 449 is treated as a custom field edit. Every other
        // result, including a cancelled 449, is forwarded to the current page.
        if (requestCode == 449 && resultCode == Activity.RESULT_OK) {
            onCustomFieldResult(data);
        } else {
            instantiateFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAppointments(ArrayList<Appointment.Out.Data> appointmentData, int total) {
        // A null or empty result is ignored. New items are appended, but the header shows
        // items.get(0), the first item overall: with 3 items held and 2 appended, the header shows
        // the original first item.
        if (appointmentData != null && !appointmentData.isEmpty()) {
            items.addAll(appointmentData);
            notifyDataSetChanged();
            onPage(items.get(0));
        }
    }

    @Override
    public void onEditAppointment(Appointment.Out.Data appointment) {
        // Builds the edit form arguments from the appointment; the clear-disposable variant of the
        // call also receives the presenter.
        Bundle bundle = CreateAppointmentFragment.newArgs(appointment, false, true);
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_EDIT_APPOINTMENT, bundle, appointmentDetailsHolderPresenter, fragmentInteractionCallback);
    }

    @Override
    protected Fragment createFragment(int position) {
        // Each page receives the company-details flag, its own item wrapped with Parceler, and its
        // position. While items is empty, a page gets no appointment under APPOINTMENT_LIST_KEY.
        Bundle args = new Bundle();
        args.putBoolean("extra_task_from_company_details", isTaskFromCompanyDetails);
        if (items != null && !items.isEmpty())
            args.putParcelable(APPOINTMENT_LIST_KEY, Parcels.wrap(items.get(position)));
        args.putInt("extra_appointment_fragment_position",position);
        return AppointmentDetailsFragment.newInstance(args);
    }

    @Override
    protected void onPage(Data appointment) {
        // Footer requests left pending by the previous page are dropped, and the outcome footer is
        // hidden so that populateViews can decide again for this item.
        currentAppointment = appointment;
        pendingShowOutcomeFooter = false;
        pendingShowDirectionsFooter = false;
        hideOutcomeFooter();
        // Undoes disableEditingNoPermission from a previous page: focusable in touch mode is
        // turned back on, the toast click listener is removed, and setListeners restores the type
        // label's listener. Running the permission check after populateViews lets the
        // no-permission listeners replace the normal ones.
        etAppointmentDescription.setFocusableInTouchMode(true);
        etAppointmentDescription.setOnClickListener(null);
        setListeners();
        populateViews(appointment);
        if(!appointment.isUserEditable()) {
            disableEditingNoPermission();
        }

        mixpanelManager.trackViewAppointmentEvent(appointment);
    }

    @Override
    protected void fetchItems(int[] itemIds) {
        // Results come back through onAppointments.
        appointmentDetailsHolderPresenter.fetchAppointments(itemIds);
    }

    @Override
    protected void bindHeaderViews() {
        // Binds the header views from getHeaderLayout. This must happen before onPage runs,
        // because onPage and populateViews use these fields.
        toolbarHolder = getHeader().findViewById(R.id.toolbar_holder);
        toolbarHolder.setBackgroundColor(getResources().getColor(R.color.Highlight_dark_100));

        buttonClose = getHeader().findViewById(R.id.btn_close);
        tvTitle = getHeader().findViewById(R.id.tv_single_title);
        etAppointmentDescription = getHeader().findViewById(R.id.et_appointment_description);
        tvType = getHeader().findViewById(R.id.tv_type);
        tvStatus = getHeader().findViewById(R.id.tv_status);
        actionMore = getHeader().findViewById(R.id.action_more);

        modifyDescriptionProperties();
        setListeners();
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.toolbar_appointment_details_holder;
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
    public void onDeleteAppointment() {
        // When items remain, the header is filled from whichever page instantiateFragment now
        // returns; when none remain, the header keeps its old content.
        removeItem();
        if(!items.isEmpty()) {
            appointmentDetailsFragment = (AppointmentDetailsFragment) instantiateFragment();
            populateViews(appointmentDetailsFragment.getAppointmentData());
        }
    }

    @Override
    public void onFollowUpTask(boolean isAppointment) {
        if (isAppointment) followUpAppointment();
        else followUpActivity();
    }

    @Override
    public void onDelete() {
        deleteAppointment();
    }

    @Override
    public void onScrollReceivedFocus() {
        // Clearing focus with lostFocusByClick false makes the focus listener save the description
        // before the keyboard is hidden.
        if (etAppointmentDescription.hasFocus()) {
            lostFocusByClick = false;
            etAppointmentDescription.clearFocus();
            Utils.hideKeyboard(getContext(), getView());
        }
    }

    @Override
    public void onDisablePassedAppointmentCallback() {

        // The edit-as-host rules are applied first, then the description's enabled state is
        // overwritten by the page's isHost result. A disabled description shows the no-permission
        // toast on tap.
        appointmentDetailsFragment = (AppointmentDetailsFragment) instantiateFragment();
        Data appointmentData = appointmentDetailsFragment.getAppointmentData();
        adjustAccordingToEditAsHost(appointmentData);

        etAppointmentDescription.setEnabled(appointmentDetailsFragment.isHost());

        if (!etAppointmentDescription.isEnabled()) {
            etAppointmentDescription.setOnClickListener(v -> Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show());
        }
    }

    @Override
    public void onTaskItem(BottomAction item) {
        // Ids come from the bottom actions sheet. Delete is not gated here, while the two
        // follow-ups and adding a company need currentAppointment to be editable. Any other id
        // goes to TaskDialogHelper.
        switch (item.getId()) {
            case "task_delete_appointment":
                onDelete();
                break;
            case "task_follow_up_appointment":
                if(currentAppointment != null && currentAppointment.isUserEditable()) {
                    followUpAppointment();
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                }
                break;
            case "task_follow_up_activity":
                if(currentAppointment != null && currentAppointment.isUserEditable()) {
                    followUpActivity();
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                }
                break;
            case "task_add_another_company":
                if(currentAppointment != null && currentAppointment.isUserEditable()) {
                    selectCompany();
                } else {
                    Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                TaskDialogHelper.onCommonTaskItem(getContext(), item);
                break;
        }
    }

    @Override
    public void onQuickLink(String id) {
        // Quick link clicks from either footer mode are handled by the current page.
        appointmentDetailsFragment = (AppointmentDetailsFragment) instantiateFragment();
        appointmentDetailsFragment.onQuickLink(id);
    }

    @Override
    public void onOutcomeFooterClose() {
        // Removes the extra padding the page keeps clear for the outcome footer.
        AppointmentDetailsFragment appointmentDetailsFragment = (AppointmentDetailsFragment) instantiateFragment();
        appointmentDetailsFragment.adjustPaddingWhenOutcomeShown(false);
    }

    @Override
    public void onFooterShowAnimationStart() {

    }

    @Override
    public void onFooterShowAnimationEnd() {
        AppointmentDetailsFragment appointmentDetailsFragment = (AppointmentDetailsFragment) instantiateFragment();
        // Padding is added only once the footer is fully shown.
        appointmentDetailsFragment.adjustPaddingWhenOutcomeShown(true);
        // Opened from the outcome push's "had it" or "didn't have it" button: that option is
        // chosen once, as the details fragment does when it owns the footer.
        if (getArguments() != null && getArguments().getBoolean("is_from_action_button") && isOutcomeFooterShowing()) {
            // The flag is cleared first so that later show animations do not repeat the automatic
            // pick.
            getArguments().putBoolean("is_from_action_button", false);
            // For example, extra_had_appointment false gives option 0 and true gives option 1.
            int option = getArguments().getBoolean("extra_had_appointment") ? 1 : 0;
            getQuickLinksFooter().markSelected(option);
            // The option is marked at once, and its click is posted on this thread's looper one
            // second later.
            new Handler().postDelayed(() -> getQuickLinksFooter().triggerClick(option), 1000L);
        }
    }

    @Override
    public void onFooterHideAnimationStart() {

    }

    @Override
    public void onFooterHideAnimationEnd() {
        // hiding has finished, so the footer may be hidden again
        isHidingFooter = false;
        // Clears the footer's values and padding before any deferred show reconfigures it.
        getQuickLinksFooter().clearValues();
        AppointmentDetailsFragment appointmentDetailsFragment = (AppointmentDetailsFragment) instantiateFragment();
        appointmentDetailsFragment.adjustPaddingWhenOutcomeShown(false);

        // If both requests are pending, only the directions footer is replayed and the outcome
        // flag stays set. Because isHidingFooter is already false here, the replayed show goes
        // ahead straight away.
        if (pendingShowDirectionsFooter && currentAppointment != null) {
            showDirectionsFooter();
            pendingShowDirectionsFooter = false;
        } else if (pendingShowOutcomeFooter && currentAppointment != null) {
            showOutcomeFooter(currentAppointment.getClient());
            pendingShowOutcomeFooter = false;
        }
    }

    /**
     * The root view must be focusable and focused to receive key events. Only key-up events are
     * handled. Back is always consumed: an expanded outcome footer handles it itself, and
     * otherwise the activity is told that back was pressed. Other keys are passed on.
     */
    private void overrideBackButton() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() != KeyEvent.ACTION_UP) return false;

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isOutcomeFooterShowing() && getQuickLinksFooter().isExpanded()) {
                    getQuickLinksFooter().handleBackButton();
                } else {
                    TransactionUtils.sendActionToActivity("action_back_pressed", "AppointmentDetailsHolderFragment", fragmentInteractionCallback);
                }

                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * Makes the description unfocusable and makes taps on it or on the type label show a toast.
     * onPage and setListeners undo this for the next page.
     */
    private void disableEditingNoPermission() {
        etAppointmentDescription.setFocusable(false);
        etAppointmentDescription.setOnClickListener(view -> {
            Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
        });
        tvType.setOnClickListener(view -> {
            Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
        });
    }

    /**
     * Company selection is run by the current page.
     */
    private void selectCompany() {
        AppointmentDetailsFragment appointmentDetailsFragment = (AppointmentDetailsFragment) instantiateFragment();
        appointmentDetailsFragment.selectCompany();
    }

    public void populateViews(Data appointment) {
        // Title and type are set only when the activity type has a non-empty name; otherwise they
        // keep the text from the previous page.
        if (appointment.getActivityType() != null && !TextUtils.isEmpty(appointment.getActivityType().getName())) {
            tvTitle.setText(appointment.getActivityType().getName());
            tvType.setText(appointment.getActivityType().getName());
        }

        etAppointmentDescription.setText(appointment.getDescription());
        // Formats the date with the pattern "EEEE d MMM yyyy" in the app's default locale, giving
        // the weekday name, day, short month and year.
        tvStatus.setText(DateUtils.dateToString(appointment.getDate(), "EEEE d MMM yyyy", AppUtils.getDefaultLocaleString()));

        // The edit-as-host rules run before both footer decisions, and the directions footer is
        // handled before the outcome footer.
        adjustAccordingToEditAsHost(appointment);
        handleDirectionsFooter(appointment);
        handleOutcomeFooter(appointment);
    }

    private void handleDirectionsFooter(Data appointment) {
        if (appointment.showQuickLinks()) showDirectionsFooter();
        else hideQuickLinksFooter();
    }

    private void modifyDescriptionProperties() {
        // Wraps instead of scrolling sideways and sets the Done action, so the IME shows Done and
        // the editor action listener below saves the text.
        etAppointmentDescription.setHorizontallyScrolling(false);
        etAppointmentDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etAppointmentDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);

        // The font is loaded from the assets each time the header is bound.
        Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "fonts/Inter-Bold.ttf");
        etAppointmentDescription.setTypeface(tf);
    }

    public void updateAppointmentItems(Data appointment) {
        // Replaces only the first item whose id matches, and does nothing when none matches.
        // notifyDataSetChanged is not called here.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == appointment.getId()) {
                items.set(i, appointment);
                break;
            }
        }
    }

    public void updateAppointmentItemsAfterFollowUp(Data appointment) {
        // The follow-up item is appended at the end of the list.
        items.add(appointment);
        // Tell the pager that a page was added
        notifyDataSetChanged();
        getPagerView().setCurrentItem(items.size());
    }

    private void setListeners() {
        // Each call replaces the earlier listeners, because these setters hold a single listener.
        buttonClose.setOnClickListener(view -> {
            Utils.hideKeyboard(getContext(), getView());
            TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "AppointmentDetailsHolderFragment", appointmentDetailsHolderPresenter, fragmentInteractionCallback);
        });

        actionMore.setOnClickListener(view -> showAppointmentPopup());

        etAppointmentDescription.setOnFocusChangeListener((v, hasFocus) -> {
            // Saves when focus is lost, unless Done already saved. With Done, the flag is set,
            // clearFocus runs this listener, which skips the save and resets the flag, and then
            // Done saves once itself.
            if (!hasFocus && !lostFocusByClick) {
                updateAppointment(etAppointmentDescription.getText().toString());
            }
            if (!hasFocus) lostFocusByClick = false;
        });

        etAppointmentDescription.setOnEditorActionListener((view, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                lostFocusByClick = true;
                etAppointmentDescription.clearFocus();
                updateAppointment(etAppointmentDescription.getText().toString());
                handled = true;
            }
            return handled;
        });

        tvType.setOnClickListener(view -> {
            // The type picker opens only for an editable current appointment. Its bundle carries
            // the select type and the current page's data.
            if((currentAppointment != null) && currentAppointment.isUserEditable()) {
                AppointmentDetailsFragment appointmentFragment = (AppointmentDetailsFragment) instantiateFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.APPOINTMENT_TYPE));
                bundle.putParcelable("extra_appointment", Parcels.wrap(appointmentFragment.getAppointmentData()));
                TransactionUtils.sendActionToActivity(ACTION_EDIT_APPOINTMENT_TYPE, bundle, fragmentInteractionCallback);
            } else{
                Toast.makeText(getContext(), R.string.no_permission_to_edit, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void updateAppointment(String activityDescription) {
        Utils.hideKeyboard(getContext(), getView());
        AppointmentDetailsFragment appointmentFragment = (AppointmentDetailsFragment) instantiateFragment();
        // Builds the request from the current page's data with the new description; the page sends
        // it by id through updateAppointmentInParent.
        Appointment.In in = new Appointment.In(appointmentFragment.getAppointmentData());
        in.setDescription(activityDescription);

        appointmentFragment.updateAppointmentInParent(appointmentFragment.getAppointmentData().getId(), in);
    }

    public void reloadCurrentAppointment() {
        AppointmentDetailsFragment appointmentFragment = (AppointmentDetailsFragment) instantiateFragment();
        appointmentFragment.reloadEditAppointment();
    }

    private void showAppointmentPopup() {
        appointmentDetailsFragment = (AppointmentDetailsFragment) instantiateFragment();
        // The sheet's options come from the current page's data, and this fragment receives the
        // picks in onTaskItem.
        taskFragment = BottomActionsFragment.newInstance(TaskDialogHelper.appointmentOptions(getContext(), appointmentDetailsFragment.getAppointmentData()), this);
        taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
    }

    private void deleteAppointment() {
        appointmentDetailsFragment = (AppointmentDetailsFragment) instantiateFragment();
        // The presenter deletes the item and reports back through onDeleteAppointment.
        appointmentDetailsHolderPresenter.deleteAppointment(appointmentDetailsFragment.getAppointmentData());
    }

    private void followUpActivity() {
        appointmentDetailsFragment = (AppointmentDetailsFragment) instantiateFragment();
        // Both follow-ups take the current page's data as the source for the new item.
        Bundle bundle = CreateActivityFragment.newArgs(appointmentDetailsFragment.getAppointmentData(), true);
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_FOLLOW_UP_ACTIVITY, bundle, appointmentDetailsHolderPresenter, fragmentInteractionCallback);
    }

    private void followUpAppointment() {
        appointmentDetailsFragment = (AppointmentDetailsFragment) instantiateFragment();
        Bundle bundle = CreateAppointmentFragment.newArgs(appointmentDetailsFragment.getAppointmentData(), true, true);
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_FOLLOW_UP_APPOINTMENT, bundle, appointmentDetailsHolderPresenter, fragmentInteractionCallback);

    }

    private void onCustomFieldResult(Intent data) {
        // Reads the edited task and two extras from the result. ListCustomField is created only to
        // build the request field from them, and the page receives the edited result before the
        // update is sent.
        Bundle bundle = data.getExtras();
        parcelable = bundle.getParcelable("extra_edited_task");
        editedTaskResult = Parcels.unwrap(parcelable);

        ListCustomField listCustomField = new ListCustomField(getContext());
        AppointmentDetailsFragment appointmentFragment = (AppointmentDetailsFragment) instantiateFragment();
        appointmentFragment.setEditedTaskResult(editedTaskResult);
        Appointment.In in = new Appointment.In(appointmentFragment.getAppointmentData());
        in.setCustom(listCustomField.getRequestFieldForUpdate(bundle.getInt("data_key_1"), bundle.getString("data_key_2")));
        appointmentFragment.updateAppointmentInParent(appointmentFragment.getAppointmentData().getId(), in);
    }

    private EditAsHostPermissions isEditAsHostEnabled(Data appointmentData) {
        // Applies only when the feature allows editing solely as host and the data is not null.
        // Not external with no regBy gives EDIT_NONE, not external with regBy gives
        // EDIT_ALL_SYNC_FIELDS, and external gives EDIT_COMPANY_AND_PARTICIPANTS. Every other case
        // gives DEFAULT.
        if (featuresHelper.hasOnlyEditAsHost() && appointmentData != null) {
            if (!appointmentData.isExternalHost() && appointmentData.getRegBy() == null) {
                return EditAsHostPermissions.EDIT_NONE;
            } else if (!appointmentData.isExternalHost() && appointmentData.getRegBy() != null) {
                return EditAsHostPermissions.EDIT_ALL_SYNC_FIELDS;
            } else if (appointmentData.isExternalHost()) {
                return EditAsHostPermissions.EDIT_COMPANY_AND_PARTICIPANTS;
            }
        }

        return EditAsHostPermissions.DEFAULT;
    }

    private void adjustAccordingToEditAsHost(Data appointmentData) {
        EditAsHostPermissions editAsHostPermissions = isEditAsHostEnabled(appointmentData);

        // DEFAULT changes nothing, EDIT_NONE uses the no-permission path, and both other modes
        // enable the description.
        switch (editAsHostPermissions) {
            case DEFAULT:
                break;
            case EDIT_NONE:
                disableEditingNoPermission();
                break;
            case EDIT_COMPANY_AND_PARTICIPANTS:
                etAppointmentDescription.setEnabled(true);
                break;
            case EDIT_ALL_SYNC_FIELDS:
                etAppointmentDescription.setEnabled(true);
                break;
        }
    }

    private void showDirectionsFooter() {
        // ensure that don't try to show anymore if already showing a view
        if (isHidingFooter) {
            pendingShowDirectionsFooter = true;
        } else if (!isDirectionsFooter) {
            isDirectionsFooter = true;

            getQuickLinksFooter().addOptions(QuickLinksHelper.getAppointmentQuickLinks(getContext()), false);
            getQuickLinksFooter().addQuickLinkCallback(this);
            getQuickLinksFooter().setType("directions_footer");
            getQuickLinksFooter().show();
        }
    }

    private void hideQuickLinksFooter() {
        // The flag is cleared whenever it is set, but the hide animation starts only if the footer
        // is visible as the directions footer and no hide is already running.
        if (isDirectionsFooter) {
            isDirectionsFooter = false;

            if (isDirectionsFooterShowing() && !isHidingFooter) {
                isHidingFooter = true;
                getQuickLinksFooter().hide(this);
            }
        }
    }

    private void handleOutcomeFooter(Data appointment) {
        // The footer needs the outcome feature, showOutcome and a planned appointment. During a
        // hide the request is deferred; when the footer is already showing, nothing happens.
        if (shouldShowOutcome(appointment) && appointment.isPlanned()) {
            if (!isHidingFooter && !isOutcomeFooterShowing()) {
                showOutcomeFooter(appointment.getClient());
            } else if (isHidingFooter) {
                pendingShowOutcomeFooter = true;
            }
        }
    }

    private boolean shouldShowOutcome(Data appointmentData) {
        return featuresHelper.hasAppointmentOutcome()
          && appointmentData != null
          && appointmentData.showOutcome();
    }

    public void showOutcomeFooter(Client client) {
        List<QuickLink> quickLinkList = QuickLinksHelper.getAppointmentOutcomeOptions(getContext(), client, featuresHelper.hasToDo());
        // The title names the client when there is one, and falls back to a general prompt
        // otherwise.
        String title = client != null
          ? String.format(getString(R.string.outcome_appointment_company), client.getName())
          : getString(R.string.how_did_appointment_go);

        getQuickLinksFooter().addOptions(quickLinkList, true);
        getQuickLinksFooter().setTitle(title);
        getQuickLinksFooter().setHasNext(true);
        getQuickLinksFooter().setHasMarkedIcon(true);

        // The stored outcome preselects an option, compared without regard to case: "notCompleted"
        // selects index 0 and "completed" selects index 1. Any other outcome selects nothing.
        if (currentAppointment != null && currentAppointment.getOutcome().equalsIgnoreCase("notCompleted")) {
            getQuickLinksFooter().setSelectedOption(quickLinkList.get(0));
        } else if (currentAppointment != null && currentAppointment.getOutcome().equalsIgnoreCase("completed")) {
            getQuickLinksFooter().setSelectedOption(quickLinkList.get(1));
        }

        getQuickLinksFooter().addQuickLinkCallback(this);
        getQuickLinksFooter().setHighlightSelectedButtons(true);
        getQuickLinksFooter().setHideOnClose(true);

        if (featuresHelper.hasToDo()) {
            // A second row is used when the to-do feature is on.
            getQuickLinksFooter().setFooterRowCount(2);
        }

        getQuickLinksFooter().setType("appointment_outcome_footer");
        // Passing this as the animation callback is what brings onFooterShowAnimationEnd and
        // onFooterHideAnimationEnd back to this fragment.
        getQuickLinksFooter().show(this);
    }

    public void hideOutcomeFooter() {
        // Does nothing when the outcome footer is not showing or a hide is already running.
        if (isOutcomeFooterShowing() && !isHidingFooter) {
            isHidingFooter = true;
            getQuickLinksFooter().hide(this);
        }
    }

    public boolean isOutcomeFooterShowing() {
        // The footer is shared, so visibility alone is not enough; the type tag tells the two
        // modes apart.
        return getQuickLinksFooter().getVisibility() == View.VISIBLE
          && getQuickLinksFooter().getType().equalsIgnoreCase("appointment_outcome_footer");
    }

    private boolean isDirectionsFooterShowing() {
        return getQuickLinksFooter().getVisibility() == View.VISIBLE
                && getQuickLinksFooter().getType().equalsIgnoreCase("directions_footer");
    }

}
