/*
 * Drives the screen for creating an activity, or a follow-up to an existing one, by filling an
 * Activity.In request from the user's choices and handing it to the presenter to save. Arguments
 * read in onCreate give a prefilled request or an existing activity; onViewCreated then starts the
 * presenter fetches, whose results come back through the ICreateActivityView callbacks. Most rows
 * stay inert and styled as disabled until a company is known, either fetched from the request's
 * client or picked by the user. Each row click sends an action to the host activity; the picked
 * value comes back in onActivityResult, where a handler stores it, sets editedTaskResult and calls
 * updateEditedItems to refresh the matching view. Saving first checks obligatory custom fields,
 * and onActivitySaved then tells the host which activity to show next.
 */
package com.zalderen.ui.create.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Project;
import com.zalderen.data.model.ResponseField;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.User;
import com.zalderen.data.model.Users;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.activity.ActivityDefaultRequiredFields;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.helper.CustomFieldHelper;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.TaskDialogHelper;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.create.order.ScrollViewListener;
import com.zalderen.ui.tasks.BottomActionsFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.TaskItemCallback;
import com.zalderen.ui.tasks.TaskLinkCallback;
import com.zalderen.ui.tasks.select.SelectType;
import com.zalderen.ui.widget.CustomFieldType;
import com.zalderen.ui.widget.CustomFieldView;
import com.zalderen.ui.widget.ListCustomField;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CompanyView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.parceler.Parcels;

import retrofit2.HttpException;

public class CreateActivityFragment extends BaseFragment implements ScrollViewListener, ICreateActivityView, CustomFieldView.OnCustomFieldClicked, TaskLinkCallback, TaskItemCallback {

    /**
     * Public action keys. The ones used in this class are sent to the host through
     * TransactionUtils along with a bundle of extras, and the host answers by starting the
     * matching picker or screen.
     */
    public static final String ACTION_SELECT_COMPANY = "CreateActivityFragment.action_select_company";
    public static final String ACTION_SELECT_CONTACT = "CreateActivityFragment.action_select_contact";
    public static final String ACTION_ACTIVITY_TYPE = "CreateActivityFragment.action_activity_type";
    public static final String ACTION_NEW_ACTIVITY = "CreateActivityFragment.action_new_activity";
    public static final String ACTION_UPDATE_ACTIVITY_FOLLOW_UP = "CreateActivityFragment.action_update_activity_follow_up";
    public static final String ACTION_UPDATE_ACTIVITY_FROM_ACTIVITIES_HOLDER_FOLLOW_UP = "CreateActivityFragment.action_update_activity_from_activities_holder_follow_up";
    public static final String ACTION_UPDATE_ACTIVITY_FROM_ACTIVITIES_HOLDER = "CreateActivityFragment.action_update_activity_from_activities_holder";
    public static final String ACTION_UPDATE_ACTIVITY_NON_FOLLOW_UP = "CreateActivityFragment.action_update_activity_non_follow_up";
    public static final String ACTION_EDIT_NOTES_DETAILS = "CreateActivityFragment.action_notes_details";
    public static final String ACTION_CAMPAIGN_TYPE = "CreateActivityFragment.action_campaign_type";
    public static final String ACTION_EDIT_OPPORTUNITY = "CreateActivityFragment.action_edit_opportunity";
    public static final String ACTION_EDIT_CUSTOM_FIELD = "CreateActivityFragment.action_edit_custom_field";

    /**
     * Set from the arguments. Together with isFollowUp it picks which of the three result actions
     * onActivitySaved sends.
     */
    private boolean isFromActivitiesHolder;
    private boolean isFollowUp;
    /**
     * Recomputed on each save tap; true when an obligatory custom field still has no value, which
     * blocks the save.
     */
    private boolean requiredFieldsLeft;
    /**
     * Gates every row click and the save button. It is set when a company is fetched for the
     * incoming client or when updateEditedItems handles a company pick.
     */
    private boolean isCompanySelected;
    /**
     * Read from the company picker's result. When true, modifyIfCompanyReselected wipes the fields
     * that depend on the old company.
     */
    private boolean isCompanyReselected;
    /**
     * True only when the company came from the request's own client. It stops onCompanyViewClicked
     * from opening the picker again, and it also marks the form as changed for the back and cancel
     * checks.
     */
    private boolean isCompanyAlreadyExistent;

    /**
     * Existing activity passed in through "extra_activity". When it is set, it is the parent that
     * a saved follow-up closes.
     */
    private Activity.Out.Data activityOut;
    /**
     * Request object being built. Every handler writes into it, and saveActivity sends it.
     */
    private Activity.In activityIn;
    private Account.Out.Data company;
    private Contact.Out.Data contact;
    private ActivityDefaultRequiredFields activityDefaultRequiredFields;
    private List<ActivityType> activityTypes;
    private List<ResponseField> responseFieldList;
    /**
     * Current custom field values sent with the request. The list is rebuilt from the fetched
     * fields and updated in place by addOrReplaceCustomField.
     */
    private List<ListCustomField.RequestField> customFieldList;
    private List<Activity.ActivityContact> contactList;
    private Self.Out.Data self;
    private User user;
    /**
     * Says which row the latest result touched. It must be set before updateEditedItems runs,
     * which switches on it.
     */
    private EditedTaskResult editedTaskResult;
    /**
     * Holds the last Parceler wrapper read from the arguments or from a result bundle.
     */
    private Parcelable parcelable;
    private BottomActionsFragment taskFragment;
    /**
     * Custom field view the user last touched. It is updated on every input, link or check event
     * and during save validation, and onEditLink and onScrollChanged read it.
     */
    private CustomFieldView childCustomField;
    private FeaturesHelper featuresHelper;
    /**
     * Lets only the first resume focus the description and open the keyboard; later resumes hide
     * the keyboard.
     */
    private boolean isInitiationFirstTime = true;

    @Inject CreateActivityPresenter<ICreateActivityView, ICreateActivityInteractor> createActivityPresenter;
    @Inject MixpanelManager mixpanelManager;

    @BindView(R.id.tv_title)TextView tvTitle;
    @BindView(R.id.et_task_description)EditText etTaskDescription;
    @BindView(R.id.progress_bar)ProgressBar progressBar;
    @BindView(R.id.create_progress_bar)ProgressBar createProgressBar;
    @BindView(R.id.avatar)ImageView avatar;
    @BindView(R.id.company_view)CompanyView companyView;
    @BindView(R.id.select_company_holder)ConstraintLayout selectCompanyHolder;
    @BindView(R.id.scrollview)ObservableScrollView scrollView;
    @BindView(R.id.select_contact_label)TextView selectContactLabel;
    @BindView(R.id.add_contact_blue_selector)TextView addContactBlueSelector;
    @BindView(R.id.select_contact_arrow)TextView selectContactArrow;
    @BindView(R.id.date_label)TextView dateLabel;
    @BindView(R.id.date_value)TextView dateValue;
    @BindView(R.id.user_label)TextView userLabel;
    @BindView(R.id.user_value)TextView userValue;
    @BindView(R.id.type_label)TextView typeLabel;
    @BindView(R.id.type_value)TextView typeValue;
    @BindView(R.id.notes_label)TextView notesLabel;
    @BindView(R.id.notes_value)TextView notesValue;
    @BindView(R.id.campaign_label)TextView campaignLabel;
    @BindView(R.id.campaign_value)TextView campaignValue;
    @BindView(R.id.opportunity_label)TextView opportunityLabel;
    @BindView(R.id.opportunity_value)TextView opportunityValue;
    @BindView(R.id.priority_icon)TextView priorityIcon;
    @BindView(R.id.priority_label)TextView priorityLabel;
    @BindView(R.id.priority_question_icon)TextView priorityQuestionIcon;
    @BindView(R.id.contact_title)TextView contactTitle;
    @BindView(R.id.contact_name)TextView contactName;
    @BindView(R.id.contact_value)TextView contactValue;
    @BindView(R.id.select_contact_holder)ConstraintLayout selectContactHolder;
    @BindView(R.id.date_holder)ConstraintLayout dateHolder;
    @BindView(R.id.user_holder)ConstraintLayout userHolder;
    @BindView(R.id.user_holder_separator)View userHolderSeparator;
    @BindView(R.id.type_holder)ConstraintLayout typeHolder;
    @BindView(R.id.notes_holder)ConstraintLayout notesHolder;
    @BindView(R.id.campaign_holder)RelativeLayout campaignHolder;
    @BindView(R.id.opportunity_holder)ConstraintLayout opportunityHolder;
    @BindView(R.id.contact_holder)RelativeLayout contactHolder;
    @BindView(R.id.priority_holder)ConstraintLayout priorityHolder;
    @BindView(R.id.switch_priority)SwitchCompat switchPriority;
    @BindView(R.id.btn_save_activity)TextView btnSaveActivity;
    @BindView(R.id.other_info)TextView otherInfo;
    @BindView(R.id.custom_field_holder)LinearLayout customFieldHolder;

    public CreateActivityFragment() { super(); }

    public static CreateActivityFragment newInstance() {
        Bundle args = new Bundle();
        CreateActivityFragment fragment = new CreateActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Function overload in order to inject the arguments of the fragment.
     * @return CreateActivityFragment with defined arguments.
     */
    public static CreateActivityFragment newInstance(Bundle args) {
        CreateActivityFragment fragment = new CreateActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments for a prefilled new activity. onCreate unwraps the value under "extra_activity_in"
     * into activityIn.
     */
    public static Bundle newArgs(Activity.In activityIn) {
        Bundle args = new Bundle();
        args.putParcelable("extra_activity_in", Parcels.wrap(activityIn));
        return args;
    }

    /**
     * Same as the single-argument form, and also stores the account-selected flag in the bundle.
     */
    public static Bundle newArgs(Activity.In activityIn, boolean isSelectedAccount) {
        Bundle args = new Bundle();
        args.putParcelable("extra_activity_in", Parcels.wrap(activityIn));
        args.putBoolean("extra_is_account_selected", isSelectedAccount);
        return args;
    }

    /**
     * Arguments for an existing activity. onCreate unwraps it into activityOut, and init later
     * copies it into a new Activity.In.
     */
    public static Bundle newArgs(Activity.Out.Data activityOut, boolean isFollowUp) {
        Bundle args = new Bundle();
        args.putParcelable("extra_activity", Parcels.wrap(activityOut));
        args.putBoolean("extra_is_follow_up", isFollowUp);
        return args;
    }

    /**
     * Also sets the flag that sends onActivitySaved down the activities-holder branch.
     */
    public static Bundle newArgs(Activity.Out.Data activityOut, boolean isFollowUp, boolean isFromActivitiesHolder) {
        Bundle args = new Bundle();
        args.putParcelable("extra_activity", Parcels.wrap(activityOut));
        args.putBoolean("extra_is_follow_up", isFollowUp);
        args.putBoolean("extra_is_from_activities_holder", isFromActivitiesHolder);
        return args;
    }

    @Override public int getLayoutId() { return R.layout.fragment_create_activity; }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before anything touches createActivityPresenter or mixpanelManager.
        getFragmentComponent().inject(this);
        if (getArguments() != null) {
            if (getArguments().getParcelable("extra_activity_in") != null) {
                // Assigning inside the unwrap call also stores the raw parcelable. If both extras
                // are present, the value stored last, from "extra_activity", is the one kept.
                activityIn = (Activity.In) Parcels.unwrap(
                    parcelable = getArguments().getParcelable("extra_activity_in")
                );
            }
            if (getArguments().getParcelable("extra_activity") != null) {
                activityOut = (Activity.Out.Data) Parcels.unwrap(
                    parcelable = getArguments().getParcelable("extra_activity")
                );
            }
            // A missing key reads as false, so callers that pass only an Activity.In get a plain
            // new-activity flow.
            isFollowUp = getArguments().getBoolean("extra_is_follow_up");
            isFromActivitiesHolder = getArguments().getBoolean("extra_is_from_activities_holder");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the back-key listeners are installed again and the keyboard
        // choice is made again after each return from a picker.
        modifyHardwareBackPress();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard before another screen covers this one, so it does not stay open over
        // it.
        Utils.hideKeyboard(getContext(), getView());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The order matters: init creates activityIn and reads self, and populateFieldsNoCompany,
        // initNotes and resolveUserPackage all use them afterwards.
        super.onViewCreated(view, savedInstanceState);
        init();
        modifyTaskDescriptionProperties();
        modifyTypefaceItalic();
        setListeners();
        populateFieldsNoCompany();
        initNotes();
        resolveUserPackage();
    }

    @Override
    public void onDestroyView() {
        // Gives back the toolbar that init hid and releases the drawer lock set by
        // handleDrawerEvent.
        TransactionUtils.sendActionToActivity(
            "action_show_toolbar", "CreateActivityFragment", fragmentInteractionCallback
        );
        Utils.hideKeyboard(getContext(), getView());
        AppUtils.lockDrawers(false, this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code goes to a single handler, and only RESULT_OK results are handled.
        // Codes 307 and 449 both go to onCustomFieldResult, so both paths add to the same response
        // and request lists. Cancelled or unknown results leave the form unchanged.
        if (
            requestCode == 316 && resultCode == android.app.Activity.RESULT_OK
        ) {
            onCompanyResult(data);
        } else if (
            requestCode == 317 && resultCode == android.app.Activity.RESULT_OK
        ) {
            onContactResult(data);
        } else if (
            requestCode == 446 && resultCode == android.app.Activity.RESULT_OK
        ) {
            onUserResult(data);
        } else if (
            requestCode == 304 && resultCode == android.app.Activity.RESULT_OK
        ) {
            onActivityTypeResult(data);
        } else if (
            requestCode == 302 && resultCode == android.app.Activity.RESULT_OK
        ) {
            onDateResult(data);
        } else if (
            requestCode == 301 && resultCode == android.app.Activity.RESULT_OK
        ) {
            onNoteResult(data);
        } else if (
            requestCode == 305 && resultCode == android.app.Activity.RESULT_OK
        ) {
            onCampaignResult(data);
        } else if (
            requestCode == 306 && resultCode == android.app.Activity.RESULT_OK
        ) {
            onOpportunityResult(data);
        } else if (
            requestCode == 307 && resultCode == android.app.Activity.RESULT_OK
        ) {
            onCustomFieldResult(data);
        } else if (
            requestCode == 449 && resultCode == android.app.Activity.RESULT_OK
        ) {
            onCustomFieldResult(data);
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Any scroll that leaves the top (t is not 0) takes focus away from the description and
        // hides the keyboard, so the keyboard does not cover the list while it moves.
        if (etTaskDescription.hasFocus() && t != 0) {
            etTaskDescription.clearFocus();
            Utils.hideKeyboard(getContext(), etTaskDescription);
        }
        // A custom field losing focus here runs its focus listener, so a value being typed is
        // validated and committed by scrolling.
        if (childCustomField != null && childCustomField.hasFocus()) {
            childCustomField.getFieldInput().clearFocus();
            Utils.hideKeyboard(getContext(), getView());
        }
    }

    @Override
    public void onStandardFieldsFetched(ActivityDefaultRequiredFields activityDefaultRequiredFields) {
        // Stored but not read anywhere else in this class.
        this.activityDefaultRequiredFields = activityDefaultRequiredFields;
    }

    @Override
    public void onActivityTypesFetched(List<ActivityType> activityTypeList) {
        this.activityTypes = activityTypeList;
        // The first type returned becomes the default and replaces any type already on activityIn,
        // including one copied from an existing activity. An empty or null list leaves the type
        // unchanged.
        if (activityTypeList != null && !activityTypeList.isEmpty()) {
            activityIn.setActivityType(activityTypeList.get(0).getId());
            activityIn.setActivityTypeObject(activityTypeList.get(0));
            typeValue.setText(activityIn.getActivityTypeObject().getName());
        }
    }

    @Override
    public void onUserAvatarFetched(User user) {
        // The user's pick becomes the only assignee. The array always holds exactly one entry.
        Users user1 = new Users(user.getId(), user.getName());
        activityIn.setUsers(new Users[]{user1});
        userValue.setText(activityIn.getUsers()[0].getName());
        // setUserAvatar loads the user field that onUserResult set, not this parameter.
        setUserAvatar();
    }

    @Override
    public void onCustomFieldsFetched(List<CustomFieldParcel> fields) {
        // Both lists are rebuilt: the old views are removed, a view is added for each fetched
        // field, and customFieldList is cleared and then refilled from the fields' default values.
        // A later fetch therefore replaces earlier values with whatever the returned fields carry.
        if (!fields.isEmpty()) {
            customFieldHolder.removeAllViewsInLayout();
            populateCustomFields(fields);
            customFieldList.clear();
            populateCustomFieldList(fields);
        } else {
            // With no custom fields, the section and its "other info" header are both hidden.
            customFieldHolder.setVisibility(View.GONE);
            otherInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivitySaved(Activity.Out.Data activityOut) {
        // The bundle is filled only by the first and last branches; the activities-holder branch
        // sends both ids directly instead.
        Bundle bundle = new Bundle();
        mixpanelManager.trackCreateActivityEvent(activityOut);
        // Three outcomes. A follow-up opened outside the activities holder closes the parent and
        // shows the new activity. Anything opened from the holder closes the parent and reports
        // both ids. A plain new activity is just shown.
        if (isFollowUp && !isFromActivitiesHolder) {
            if (this.activityOut != null) {
                // The parent is closed by rebuilding a request from the original activity and
                // passing its id to the presenter.
                createActivityPresenter.closeParentActivity(new Activity.In(this.activityOut), this.activityOut.getId());
            }
            bundle.putInt("extra_activity_id", activityOut.getId());
            bundle.putBoolean("extra_is_single_activity", true);
            TransactionUtils.sendActionToActivityAndClearDisposable(
                ACTION_UPDATE_ACTIVITY_FOLLOW_UP,
                bundle,
                createActivityPresenter,
                fragmentInteractionCallback
            );
        } else if (isFromActivitiesHolder) {
            if (this.activityOut != null) {
                createActivityPresenter.closeParentActivity(new Activity.In(this.activityOut), this.activityOut.getId());
            }
            // The first id is the parent's and the second is the newly saved activity's.
            TransactionUtils.sendActionToActivityAndClearDisposable(
                ACTION_UPDATE_ACTIVITY_FROM_ACTIVITIES_HOLDER_FOLLOW_UP,
                this.activityOut.getId(),
                activityOut.getId(),
                createActivityPresenter,
                fragmentInteractionCallback
            );
        } else {
            bundle.putInt("extra_activity_id", activityOut.getId());
            bundle.putBoolean("extra_is_single_activity", true);
            TransactionUtils.sendActionToActivityAndClearDisposable(
                ACTION_NEW_ACTIVITY,
                bundle,
                createActivityPresenter,
                fragmentInteractionCallback
            );
        }
    }

    @Override
    public void onCompanyFetched(Account.Out.Data company) {
        // A company fetched for the incoming client counts both as selected and as already
        // existing, so the company card cannot be tapped to pick another one.
        isCompanySelected = true;
        isCompanyAlreadyExistent = true;
        this.company = company;
        companyView.bindData(company);
        companyView.setVisibility(View.VISIBLE);
        selectCompanyHolder.setVisibility(View.GONE);
        // Enables and restyles the rows. modifyIfCompanyReselected does nothing here unless an
        // earlier result set the reselect flag.
        resolveIfCompanySelected();
        modifyIfCompanyReselected();
        setCustomFieldListeners();
    }

    @Override
    public void onError(Throwable e) {
        createProgressBar.setVisibility(View.GONE);
        btnSaveActivity.setVisibility(View.VISIBLE);
        // Any error puts the save button back. Only an HTTP 400 response also shows the
        // inactive-company message; other failures show nothing.
        if (e instanceof HttpException && ((HttpException) e).code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            Toast.makeText(getContext(), R.string.unable_to_save_inactive_company, Toast.LENGTH_LONG)
                .show();
        }
    }

    @Override
    public void onCustomFieldClick(CustomFieldParcel customField) {
        Bundle bundle = new Bundle();
        // The bundle starts empty, and CustomFieldHelper chooses what to put in it and which
        // action to send for the field's type.
        CustomFieldHelper.onCustomFieldClick(customField, bundle, fragmentInteractionCallback);
    }

    @Override
    public void onCustomFieldInputClick(CustomFieldParcel customField) {
        // Editor and focus listeners are installed on each click. The editor lambda reads the
        // childCustomField field when it runs, so it acts on the child clicked most recently. The
        // focus lambda keeps the child found here, and customField stays the one captured here.
        childCustomField = findClickedCustomChild(customField);
        // A null child means no view has this field's id, and then no listeners are installed.
        if (childCustomField != null) {
            childCustomField.getFieldInput()
                .setOnEditorActionListener(
                    (TextView.OnEditorActionListener) (v, actionId, event) -> {
                        boolean handled = true;
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            // An empty obligatory field is not accepted: focus and keyboard are
                            // dropped, and the text goes back to the field's last stored value.
                            if (
                                childCustomField.getFieldInput()
                                    .getText()
                                    .toString()
                                    .isEmpty() &&
                                childCustomField.getCustomField().isObligatoryField()
                            ) {
                                childCustomField.getFieldInput().clearFocus();
                                Utils.hideKeyboard(getContext(), childCustomField);
                                childCustomField.getFieldInput()
                                    .setText(customField.getDefaultValue());
                            } else if (
                                childCustomField.getCustomField()
                                    .getDataType()
                                    .equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) &&
                                !childCustomField.getFieldInput()
                                    .getText()
                                    .toString()
                                    .isEmpty() &&
                                !android.util.Patterns.EMAIL_ADDRESS.matcher(
                                    childCustomField.getFieldInput()
                                        .getText()
                                        .toString()
                                )
                                    .matches()
                            ) {
                                // Returning false leaves the Done press unconsumed, so the input
                                // stays open with the error shown. Empty input never reaches this
                                // check because of the isEmpty test.
                                childCustomField.getFieldInput()
                                    .setError(getString(R.string.custom_field_email_error));
                                handled = false;
                            } else if (
                                childCustomField.getCustomField()
                                    .getDataType()
                                    .equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) &&
                                !childCustomField.getFieldInput()
                                    .getText()
                                    .toString()
                                    .isEmpty() &&
                                !android.util.Patterns.WEB_URL.matcher(
                                    childCustomField.getFieldInput()
                                        .getText()
                                        .toString()
                                )
                                    .matches()
                            ) {
                                // Same as the email case, but the non-empty text is checked
                                // against the WEB_URL pattern.
                                childCustomField.getFieldInput()
                                    .setError(getString(R.string.custom_field_link_error));
                                handled = false;
                            } else {
                                // Valid or empty non-obligatory input is committed: the text
                                // becomes the field's stored value and is written into
                                // customFieldList.
                                childCustomField.getFieldInput().clearFocus();
                                Utils.hideKeyboard(getContext(), childCustomField);
                                customField.setDefaultValue(
                                    childCustomField.getFieldInput()
                                        .getText()
                                        .toString()
                                );
                                // Adds or updates the entry by id, so editing the same field twice
                                // changes one value instead of adding a second one.
                                addOrReplaceCustomField(
                                    customField.getId(),
                                    customField.getDefaultValue(),
                                    customField.isObligatoryField()
                                );
                                // Through updateEditedItems this starts a new custom-field fetch,
                                // which rebuilds the views in onCustomFieldsFetched.
                                editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                                activityIn.setCustom(customFieldList);
                                updateEditedItems();
                            }
                        } else {
                            handled = false;
                        }
                        return handled;
                    }
                );
            // Copied into a local so this listener keeps acting on the view found now, even after
            // childCustomField moves on to another field.
            final CustomFieldView clickedChild = childCustomField;
            childCustomField.getFieldInput()
                .setOnFocusChangeListener(
                    (view, hasFocus) -> {
                        // The same three checks as the Done handler run when focus is lost, but
                        // without clearing focus or hiding the keyboard, because focus has already
                        // gone.
                        if (!hasFocus) {
                            if (
                                clickedChild.getFieldInput()
                                    .getText()
                                    .toString()
                                    .isEmpty() &&
                                clickedChild.getCustomField().isObligatoryField()
                            ) {
                                // An obligatory field left empty gets its stored value back
                                // instead of being committed as empty.
                                clickedChild.getFieldInput()
                                    .setText(customField.getDefaultValue());
                            } else if (
                                clickedChild.getCustomField()
                                    .getDataType()
                                    .equalsIgnoreCase(String.valueOf(CustomFieldType.EMAIL)) &&
                                !clickedChild.getFieldInput()
                                    .getText()
                                    .toString()
                                    .isEmpty() &&
                                !android.util.Patterns.EMAIL_ADDRESS.matcher(
                                    clickedChild.getFieldInput()
                                        .getText()
                                        .toString()
                                )
                                    .matches()
                            ) {
                                // An invalid email only gets an error mark when focus is lost;
                                // nothing is committed.
                                clickedChild.getFieldInput()
                                    .setError(getString(R.string.custom_field_email_error));
                            } else if (
                                clickedChild.getCustomField()
                                    .getDataType()
                                    .equalsIgnoreCase(String.valueOf(CustomFieldType.LINK)) &&
                                !clickedChild.getFieldInput()
                                    .getText()
                                    .toString()
                                    .isEmpty() &&
                                !android.util.Patterns.WEB_URL.matcher(
                                    clickedChild.getFieldInput()
                                        .getText()
                                        .toString()
                                )
                                    .matches()
                            ) {
                                clickedChild.getFieldInput()
                                    .setError(getString(R.string.custom_field_link_error));
                            } else {
                                // Committing on blur lets a value typed without pressing Done
                                // still reach customFieldList and the request.
                                customField.setDefaultValue(
                                    clickedChild.getFieldInput()
                                        .getText()
                                        .toString()
                                );
                                addOrReplaceCustomField(
                                    customField.getId(),
                                    customField.getDefaultValue(),
                                    customField.isObligatoryField()
                                );
                                editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
                                activityIn.setCustom(customFieldList);
                                updateEditedItems();
                            }
                        } else {
                            // When focus is gained, only the view's colors change; nothing is
                            // validated.
                            clickedChild.changeColorsWhenInputFocused();
                        }
                    }
                );
        }
    }

    @Override
    public void onCustomFieldLinkClick(CustomFieldParcel customField) {
        // Remembers which link field opened the sheet, so onEditLink can read its current value
        // when an action is picked.
        childCustomField = findClickedCustomChild(customField);
        if (customField != null && childCustomField != null) {
            taskFragment = BottomActionsFragment.newInstance(
                TaskDialogHelper.customLink(getContext(), customField),
                this
            );
            // Items picked in the sheet come back through onTaskItem, because this fragment is
            // passed in as the callback.
            taskFragment.show(getChildFragmentManager(), taskFragment.getTag());
        }
    }

    @Override
    public void onCustomFieldCheckChanged(CustomFieldParcel customField, boolean isChecked) {
        childCustomField = findClickedCustomChild(customField);
        if (customField != null && childCustomField != null) {
            // A checkbox is stored as the string "1" when checked and "0" when not, then committed
            // the same way as typed input.
            if (isChecked) {
                customField.setDefaultValue("1");
            } else {
                customField.setDefaultValue("0");
            }
            addOrReplaceCustomField(
                customField.getId(),
                customField.getDefaultValue(),
                customField.isObligatoryField()
            );
            editedTaskResult = EditedTaskResult.RESULT_CUSTOM_FIELD;
            activityIn.setCustom(customFieldList);
            updateEditedItems();
        }
    }

    @Override
    public void onEditLink() {
        if (childCustomField != null) {
            Bundle bundle = new Bundle();
            // A null stored link is sent as an empty string, so the editor never receives a null
            // value.
            if (childCustomField.getCustomField().getDefaultValue() == null) {
                bundle.putString("data_key_1", "");
            } else {
                bundle.putString(
                    "data_key_1",
                    childCustomField.getCustomField().getDefaultValue()
                );
            }
            bundle.putString("data_key_2", getString(R.string.custom_field_enter_link));
            bundle.putParcelable(
                "extra_custom_field_type",
                Parcels.wrap(childCustomField.getCustomField())
            );
            bundle.putBoolean("extra_is_from_custom_field", true);
            // The edited link comes back as an activity result carrying a field id, a value and an
            // obligatory flag, which onCustomFieldResult reads.
            TransactionUtils.sendActionToActivity(
                "action.edit_link",
                bundle,
                fragmentInteractionCallback
            );
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // The assignee row and its separator are hidden while the user fetch runs.
        userHolder.setVisibility(View.GONE);
        userHolderSeparator.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        userHolder.setVisibility(View.VISIBLE);
        userHolderSeparator.setVisibility(View.VISIBLE);
        // Also puts back the save button that a save tap replaced with the progress spinner.
        createProgressBar.setVisibility(View.GONE);
        btnSaveActivity.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTaskItem(BottomAction bottomAction) {
        // Only "task_edit_link" is handled here; every other action goes to the shared handler.
        switch (bottomAction.getId()) {
            case "task_edit_link":
                onEditLink();
                break;
            default:
                TaskDialogHelper.onCommonTaskItem(getContext(), bottomAction);
                break;
        }
    }

    private void init() {
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "CreateActivityFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action.gray_status_bar", "CreateActivityFragment", fragmentInteractionCallback);
        // The presenter is attached before any fetch starts, so it has a view to call back.
        createActivityPresenter.onAttach(this);
        contactList = new ArrayList<>();
        responseFieldList = new ArrayList<>();
        customFieldList = new ArrayList<>();
        // An existing activity with no prefilled request is copied into a new Activity.In; with
        // neither, the request starts empty. Either way activityIn is non-null from here on.
        if (activityIn == null && activityOut != null) {
            activityIn = new Activity.In(activityOut);
        } else if (activityIn == null) {
            activityIn = new Activity.In();
        }
        // Needs the non-null activityIn set just above.
        resolveIfCompanyExists();
        createActivityPresenter.fetchStandardFields();
        createActivityPresenter.fetchActivityTypes();
        // The lists must exist before this call, because the same customFieldList and
        // responseFieldList instances are handed to the presenter.
        createActivityPresenter.fetchCustomFields(customFieldList, responseFieldList, false);
        // self is read after the fetches have started. resolveIfCompanySelected and
        // resolveUserPackage read it later.
        self = App.getInstance().getSharedPreferenceManager().getSelf();
        scrollView.setScrollViewListener(this);
        if (isFollowUp) {
            tvTitle.setText(getString(R.string.follow_up_activity));
        } else {
            tvTitle.setText(getString(R.string.new_activity));
        }
        createProgressBar.getIndeterminateDrawable()
            .setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        companyView.changeTextColors();
        featuresHelper = new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata());
        // The priority row is shown only when the account metadata enables activity priority.
        priorityHolder.setVisibility(!featuresHelper.hasActivityPrio() ? View.GONE : View.VISIBLE);
    }

    private void resolveIfCompanyExists() {
        // A client on the request starts a company fetch, whose answer arrives in
        // onCompanyFetched. The other prefilled values are copied straight into their rows.
        if (activityIn.getClient() != null) {
            createActivityPresenter.fetchCompany(activityIn.getClient().getId());
        }
        if (activityIn.getProject() != null) {
            campaignValue.setText(activityIn.getProject().getName());
        }
        if (activityIn.getOpportunity() != null) {
            opportunityValue.setText(activityIn.getOpportunity().getDescription());
        }
        // Only the first contact is shown; the contact card replaces the select prompt.
        if (activityIn.getContacts() != null && !activityIn.getContacts().isEmpty()) {
            selectContactHolder.setVisibility(View.GONE);
            contactHolder.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(activityIn.getContacts().get(0).getName())) {
                contactName.setText(activityIn.getContacts().get(0).getName());
            }
            if (!TextUtils.isEmpty(activityIn.getContacts().get(0).getTitle())) {
                contactTitle.setText(activityIn.getContacts().get(0).getTitle());
            } else {
                // Without a title, the title line is hidden so no empty gap is left.
                contactTitle.setVisibility(View.GONE);
            }
        }
    }

    private void setListeners() {
        etTaskDescription.setOnEditorActionListener(
            (TextView.OnEditorActionListener) (v, actionId, event) -> {
                boolean handled = true;
                // Done on the description closes the keyboard and takes the event; other IME
                // actions return false so default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    etTaskDescription.clearFocus();
                    Utils.hideKeyboard(getContext(), etTaskDescription);
                } else {
                    handled = false;
                }
                return handled;
            }
        );
    }

    private void setUserAvatar() {
        avatar.setVisibility(View.VISIBLE);
        // Circle-cropped avatar with a spinning placeholder; if loading fails, a drawable made
        // from the user's initials is shown.
        Glide.with(getContext())
            .load(user.getUserAvatar())
            .apply(RequestOptions.circleCropTransform())
            .placeholder(AppUtils.createCircularProgressDrawable(getContext()))
            .error(AppUtils.getUserInitialsDrawable(getContext(), user))
            .into(avatar);
    }

    private void modifyTaskDescriptionProperties() {
        // Horizontal scrolling is turned off so the text wraps across lines, while the plain raw
        // input type keeps the Done action on the keyboard.
        etTaskDescription.setHorizontallyScrolling(false);
        etTaskDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etTaskDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Inter-Bold.ttf");
        etTaskDescription.setTypeface(typeface);
    }

    private void modifyTypefaceItalic() {
        // The italic labels mark the rows as inactive until a company is picked;
        // modifyTypefaceNormal turns them back.
        selectContactLabel.setTypeface(selectContactLabel.getTypeface(), Typeface.ITALIC);
        dateLabel.setTypeface(dateLabel.getTypeface(), Typeface.ITALIC);
        userLabel.setTypeface(userLabel.getTypeface(), Typeface.ITALIC);
        typeLabel.setTypeface(typeLabel.getTypeface(), Typeface.ITALIC);
        notesLabel.setTypeface(notesLabel.getTypeface(), Typeface.ITALIC);
        notesValue.setTypeface(notesValue.getTypeface(), Typeface.ITALIC);
        campaignLabel.setTypeface(campaignLabel.getTypeface(), Typeface.ITALIC);
        opportunityLabel.setTypeface(opportunityLabel.getTypeface(), Typeface.ITALIC);
    }

    private void populateFieldsNoCompany() {
        Date now = Calendar.getInstance().getTime();
        // The same moment is formatted twice: "d MMM yyyy" for display and "yyyy-MM-dd" for the
        // request. This replaces any date copied from an existing activity.
        String today = DateUtils.dateToString(
            now,
            "d MMM yyyy",
            AppUtils.getDefaultLocaleString()
        );
        String todayForServer = new DateTime(now).toString("yyyy-MM-dd", AppUtils.getDefaultLocale());
        dateValue.setText(today);
        activityIn.setDate(todayForServer);
    }

    private void modifyTypefaceNormal() {
        // Passing null picks the default typeface family, so any family set earlier is dropped,
        // not only the italic style.
        selectContactLabel.setTypeface(null, Typeface.NORMAL);
        dateLabel.setTypeface(null, Typeface.NORMAL);
        userLabel.setTypeface(null, Typeface.NORMAL);
        typeLabel.setTypeface(null, Typeface.NORMAL);
        notesLabel.setTypeface(null, Typeface.NORMAL);
        notesValue.setTypeface(null, Typeface.NORMAL);
        campaignLabel.setTypeface(null, Typeface.NORMAL);
        opportunityLabel.setTypeface(null, Typeface.NORMAL);
    }

    private void setCustomFieldListeners() {
        int counter;
        // The cast assumes customFieldHolder contains only CustomFieldView children, which
        // populateCustomFields ensures.
        for (counter = 0; counter < customFieldHolder.getChildCount(); counter++) {
            CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(counter);
            customFieldView.enableListeners();
            customFieldView.changeLabelColors();
            changeCustomFieldColor();
        }
    }

    private void removeCustomFieldListeners() {
        int counter = 0;
        // Turns off input on every custom field while no company is known, so the fields cannot be
        // edited yet.
        while (counter < customFieldHolder.getChildCount()) {
            CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(counter++);
            customFieldView.disableListeners();
        }
    }

    private void changeCustomFieldColor() {
        for (int counter = 0; counter < customFieldHolder.getChildCount(); counter++) {
            CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(
                counter
            );
            customFieldView.changeBackgroundColors();
        }
    }

    private void resolveIfCompanySelected() {
        // Restyles every row from its disabled colors to its active colors and turns on the save
        // button.
        selectContactHolder.setBackgroundColor(getResources().getColor(R.color.white));
        selectContactLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        contactValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        selectContactArrow.setVisibility(View.GONE);
        addContactBlueSelector.setVisibility(View.VISIBLE);
        dateHolder.setBackgroundColor(getResources().getColor(R.color.white));
        dateLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        dateValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        userHolder.setBackgroundColor(getResources().getColor(R.color.white));
        userLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        userValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        // Each call sets the signed-in user as the only assignee, so picking a company again also
        // resets a user chosen earlier.
        Users user1 = new Users(self.getClient().getUserId(), self.getName());
        activityIn.setUsers(new Users[]{user1});
        user = new User(activityIn.getUsers()[0]);
        userValue.setText(activityIn.getUsers()[0].getName());
        setUserAvatar();
        typeHolder.setBackgroundColor(getResources().getColor(R.color.white));
        typeLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        typeValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        notesHolder.setBackgroundColor(getResources().getColor(R.color.white));
        notesLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        notesValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        priorityHolder.setBackgroundColor(getResources().getColor(R.color.white));
        priorityLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        priorityIcon.setTextColor(getResources().getColor(R.color.Background_K_100));
        priorityQuestionIcon.setTextColor(getResources().getColor(R.color.Background_K_100));
        campaignHolder.setBackgroundColor(getResources().getColor(R.color.white));
        campaignLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        campaignValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        opportunityHolder.setBackgroundColor(getResources().getColor(R.color.white));
        opportunityLabel.setTextColor(getResources().getColor(R.color.Background_K_100));
        opportunityValue.setTextColor(getResources().getColor(R.color.Background_H_100));
        btnSaveActivity.setTextColor(getResources().getColor(R.color.white));
        btnSaveActivity.setBackgroundColor(getResources().getColor(R.color.Highlight_main_100));
        // The priority switch stays disabled until a company has been picked.
        switchPriority.setEnabled(true);
        modifyTypefaceNormal();
        setCustomFieldListeners();
    }

    private void modifyIfCompanyReselected() {
        // Does anything only after a reselect. The contact and opportunity pickers are filtered by
        // company id, so the values tied to the old company are cleared and reset to their
        // defaults.
        if (isCompanyReselected) {
            // The first fetched activity type is used again as the default.
            activityIn.setActivityType(activityTypes.get(0).getId());
            activityIn.setActivityTypeObject(activityTypes.get(0));
            activityIn.setProject(null);
            activityIn.setOpportunity(null);
            activityIn.setNotes("");
            // Setting contacts to null makes onContactHolderClicked unreachable, because the
            // contact card is hidden two lines below.
            activityIn.setContacts(null);
            Users user1 = new Users(self.getClient().getUserId(), self.getName());
            activityIn.setUsers(new Users[]{user1});
            user = new User(activityIn.getUsers()[0]);
            userValue.setText(activityIn.getUsers()[0].getName());
            contactHolder.setVisibility(View.GONE);
            selectContactHolder.setVisibility(View.VISIBLE);
            contactValue.setText("");
            typeValue.setText(activityIn.getActivityTypeObject().getName());
            campaignValue.setText(getString(R.string.none));
            opportunityValue.setText(getString(R.string.none));
            notesValue.setText(activityIn.getNotes());
        }
    }

    private void populateCustomFields(List<CustomFieldParcel> customFieldList) {
        // Each fetched field gets its own view, bound to the holder, with this fragment as its
        // click listener, so input, link and check events come back here.
        for (int i = 0; i < customFieldList.size(); i++) {
            CustomFieldView customFieldView = new CustomFieldView(getContext());
            customFieldView.setCustomField(customFieldList.get(i));
            customFieldView.bind(getContext(), customFieldHolder);
            customFieldView.setOnCustomFieldClickedListener(this);
            customFieldHolder.addView(customFieldView);
        }
    }

    private CustomFieldView findClickedCustomChild(CustomFieldParcel customField) {
        int counter = 0;
        while (counter < customFieldHolder.getChildCount()) {
            CustomFieldView customFieldView = (CustomFieldView) customFieldHolder.getChildAt(
                counter
            );
            // Fields are matched by id only, so a CustomFieldParcel that has just its id set, as
            // the save check builds, is enough.
            if (customFieldView.getCustomField().getId() == customField.getId()) {
                return (CustomFieldView) customFieldHolder.getChildAt(counter);
            }
            counter++;
        }
        // Null when no view has this id; callers check for that before using the result.
        return null;
    }

    private void addOrReplaceResponseField(ResponseField responseField) {
        // Same update-or-append pattern as addOrReplaceCustomField, applied to response fields by
        // field id.
        if (responseFieldList.isEmpty()) {
            responseFieldList.add(responseField);
        } else {
            for (int i = 0; i < responseFieldList.size(); i++) {
                if (
                    responseField.getFieldId() ==
                    responseFieldList.get(i).getFieldId()
                ) {
                    responseFieldList.get(i).setValue(responseField.getValue());
                }
            }
        }
        // indexOf relies on ResponseField equality, so whether the new object is also appended
        // after an in-place update depends on that equals method.
        if (responseFieldList.indexOf(responseField) == -1) {
            responseFieldList.add(responseField);
        }
    }

    private void addOrReplaceCustomField(
        int customFieldId,
        String customFieldValue,
        boolean isObligatory
    ) {
        ListCustomField.RequestField requestField = new ListCustomField.RequestField(
            customFieldId,
            customFieldValue,
            isObligatory
        );
        // Entries with the same id get the new value in place. The new object is then appended
        // unless indexOf, which uses RequestField equality, already finds it; on an empty list it
        // was just added, so it is not added twice.
        if (customFieldList.isEmpty()) {
            customFieldList.add(requestField);
        } else {
            for (int i = 0; i < customFieldList.size(); i++) {
                if (requestField.getId() == customFieldList.get(i).getId()) {
                    customFieldList.get(i).setValue(requestField.getValue());
                }
            }
        }
        if (customFieldList.indexOf(requestField) == -1) {
            customFieldList.add(requestField);
        }
    }

    private void populateCustomFieldList(List<CustomFieldParcel> fields) {
        for (int i = 0; i < fields.size(); i++) {
            customFieldList.add(
                new ListCustomField.RequestField(
                    fields.get(i).getId(),
                    fields.get(i).getDefaultValue(),
                    fields.get(i).isObligatoryField()
                )
            );
        }
        // The new field views start without input unless a company is known in one of the three
        // ways; otherwise their listeners are turned on.
        if (!isCompanySelected && !isCompanyReselected && !isCompanyAlreadyExistent) {
            removeCustomFieldListeners();
        } else {
            setCustomFieldListeners();
        }
    }

    private void modifyHardwareBackPress() {
        // onResume can come before the view exists, and then nothing is set up.
        if (getView() == null) {
            return;
        }
        // Back pressed inside the description only clears focus. Returning false lets the key also
        // reach the handler on the root view.
        etTaskDescription.setOnKeyListener(
            (View v, int keyCode, KeyEvent event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    etTaskDescription.clearFocus();
                }
                // Not consuming the event lets the system close the keyboard as usual.
                return false;
            }
        );
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(
            (View v, int keyCode, KeyEvent event) -> {
                // Reacts on key up only, so a single back press does not fire twice for the down
                // and up events.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // With no company in any form nothing has been entered yet, so the screen
                        // closes at once; otherwise the user must confirm losing the changes.
                        if (
                            !isCompanySelected &&
                            !isCompanyReselected &&
                            !isCompanyAlreadyExistent
                        ) {
                            TransactionUtils.sendActionToActivityAndClearDisposable(
                                "action_back_pressed",
                                "CreateActivityFragment",
                                createActivityPresenter,
                                fragmentInteractionCallback
                            );
                        } else {
                            showCancelDialog();
                        }
                        // Back is consumed here in both cases, so the host's default back handling
                        // never runs for this view.
                        return true;
                    }
                }
                return false;
            }
        );
        // The 50 ms delay lets the view settle before the keyboard is asked for. Only the first
        // resume opens it.
        if (isInitiationFirstTime) {
            etTaskDescription.requestFocus();
            etTaskDescription
                .postDelayed(() -> Utils.showKeyboard(getContext(), etTaskDescription), 50L);
            isInitiationFirstTime = false;
        } else {
            Utils.hideKeyboard(getContext(), getView());
        }
    }

    private void showCancelDialog() {
        // Confirming closes the screen the same way as a direct back; declining only dismisses the
        // dialog and clears the shown flag.
        DialogHelper.showAlertDialog(
            getContext(),
            getString(R.string.new_appointment_remove_changes_title),
            getString(R.string.new_appointment_remove_changes_content),
            R.string.yes,
            R.string.no,
            (v, vs) -> {
                TransactionUtils.sendActionToActivityAndClearDisposable(
                    "action_back_pressed",
                    "CreateActivityFragment",
                    createActivityPresenter,
                    fragmentInteractionCallback
                );
            },
            (dialog, which) -> {
                dialog.dismiss();
                setDialogFragmentShown(false);
            }
        );
    }

    private void initNotes() {
        // Empty notes show a placeholder text on a highlighted background, while existing notes
        // get the plain white row.
        if (!TextUtils.isEmpty(activityIn.getNotes())) {
            notesValue.setText(activityIn.getNotes());
            notesHolder.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            notesValue.setText(R.string.no_notes_available);
            notesHolder.setBackgroundColor(
                getResources().getColor(R.color.missing_contact_background_color)
            );
        }
    }

    private void resolveUserPackage() {
        // Hides the custom field section when the account's features do not allow custom fields on
        // activities. Nothing happens when self is null.
        if (self != null && !self.getFeatures().createCustomFieldsActivity) {
            customFieldHolder.setVisibility(View.GONE);
        }
    }

    private void onCompanyResult(Intent data) {
        Bundle bundle = data.getExtras();
        company =
            (Account.Out.Data) Parcels.unwrap(
                bundle.getParcelable("extra_company")
            );
        // A missing flag reads as false, so a first pick does not wipe any fields.
        isCompanyReselected = bundle.getBoolean("extra_is_company_reselected");
        // The picker returns the result kind, and updateEditedItems switches on it to bind the
        // company.
        editedTaskResult =
            (EditedTaskResult) Parcels.unwrap(
                parcelable = bundle.getParcelable("extra_edited_task")
            );
        companyView.setVisibility(View.VISIBLE);
        selectCompanyHolder.setVisibility(View.GONE);
        updateEditedItems();
    }

    private void onContactResult(Intent data) {
        Bundle bundle = data.getExtras();
        contact =
            (Contact.Out.Data) Parcels.unwrap(
                bundle.getParcelable("extra_contact")
            );
        editedTaskResult =
            (EditedTaskResult) Parcels.unwrap(
                parcelable = bundle.getParcelable("extra_edited_task")
            );
        updateEditedItems();
    }

    private void onUserResult(Intent data) {
        Bundle bundle = data.getExtras();
        user =
            (User) Parcels.unwrap(
                bundle.getParcelable("extra_user")
            );
        // The kind is set here instead of being read from the bundle; updateEditedItems then
        // fetches the user's details, and onUserAvatarFetched finishes the update.
        editedTaskResult = EditedTaskResult.RESULT_USER;
        updateEditedItems();
    }

    private void onActivityTypeResult(Intent data) {
        Bundle bundle = data.getExtras();
        ActivityType activityType =
            (ActivityType) Parcels.unwrap(
                bundle.getParcelable("data_key_1")
            );
        editedTaskResult =
            (EditedTaskResult) Parcels.unwrap(
                parcelable = bundle.getParcelable("extra_edited_task")
            );
        // The object and its id are both stored on the request.
        activityIn.setActivityTypeObject(activityType);
        activityIn.setActivityType(activityType.getId());
        updateEditedItems();
    }

    private void onDateResult(Intent data) {
        Bundle bundle = data.getExtras();
        String selectedDate = bundle.getString("extra_date");
        // A plain "yyyy-MM-dd" string means a date-only pick; any other string is treated as a
        // full timestamp, and a time is taken from it.
        boolean isValidDate = DateUtils.isValidFormat("yyyy-MM-dd", selectedDate);
        Date date = DateUtils.parseDate(selectedDate);
        // Time text is produced only for strings that are not date-only; a date-only pick gets
        // null, and isIncludeTime becomes false.
        String time = !isValidDate
            ? DateUtils.formatTimePerLocale(date, AppUtils.getDefaultLocaleString()) : null;
        boolean isIncludeTime = !TextUtils.isEmpty(time);
        editedTaskResult =
            (EditedTaskResult) Parcels.unwrap(
                parcelable = bundle.getParcelable("extra_edited_task")
            );
        // With a time the raw date string is kept; without one it is reduced to the date only
        if (!isIncludeTime) {
            // The input pattern follows the check above: the plain pattern for date-only strings,
            // or the ISO form with milliseconds and zone.
            selectedDate =
                DateUtils.formatStringDate(
                    isValidDate ? "yyyy-MM-dd" : "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                    selectedDate,
                    "yyyy-MM-dd"
                );
        }
        if (!isIncludeTime) {
            activityIn.setDate(selectedDate);
            activityIn.setTime("");
        } else {
            activityIn.setDate(selectedDate);
            activityIn.setTime(time);
        }
        updateEditedItems();
    }

    private void onNoteResult(Intent data) {
        // The note text comes from the "result" extra, while the result kind comes from the
        // bundle.
        String resultNote = data.getStringExtra("result");
        Bundle bundle = data.getExtras();
        editedTaskResult =
            (EditedTaskResult) Parcels.unwrap(
                parcelable = bundle.getParcelable("extra_edited_task")
            );
        activityIn.setNotes(resultNote);
        updateEditedItems();
    }

    private void onCampaignResult(Intent data) {
        Bundle bundle = data.getExtras();
        Project campaign =
            (Project) Parcels.unwrap(
                bundle.getParcelable("data_key_1")
            );
        editedTaskResult =
            (EditedTaskResult) Parcels.unwrap(
                parcelable = bundle.getParcelable("extra_edited_task")
            );
        activityIn.setProject(campaign);
        updateEditedItems();
    }

    private void onOpportunityResult(Intent data) {
        Bundle bundle = data.getExtras();
        Opportunity.Out.Data opportunity =
            (Opportunity.Out.Data) Parcels.unwrap(
                bundle.getParcelable("data_key_1")
            );
        editedTaskResult =
            (EditedTaskResult) Parcels.unwrap(
                parcelable = bundle.getParcelable("extra_edited_task")
            );
        activityIn.setOpportunity(opportunity);
        updateEditedItems();
    }

    private void onCustomFieldResult(Intent data) {
        Bundle bundle = data.getExtras();
        editedTaskResult =
            (EditedTaskResult) Parcels.unwrap(
                parcelable = bundle.getParcelable("extra_edited_task")
            );
        // Both lists are updated with the same id and value: responseFieldList keeps the edited
        // responses, and customFieldList is what the request carries.
        addOrReplaceResponseField(
            new ResponseField(
                bundle.getInt("data_key_1"),
                bundle.getString("data_key_2")
            )
        );
        // The obligatory flag comes from the editor's bundle, so an entry added here keeps the
        // rule the save check uses.
        addOrReplaceCustomField(
            bundle.getInt("data_key_1"),
            bundle.getString("data_key_2"),
            bundle.getBoolean("data_key_3")
        );
        activityIn.setCustom(customFieldList);
        updateEditedItems();
    }

    private void updateEditedItems() {
        // Each case refreshes only the row the latest result touched. The presenter-backed cases
        // finish later in their own callbacks.
        switch (editedTaskResult) {
            case RESULT_COMPANY:
                // Copies the picked company's id and name into the request's client before the
                // rows are enabled and a possible reselect reset runs.
                isCompanySelected = true;
                companyView.bindData(company);
                int companyId = company.getId();
                String companyName = company.getName();
                activityIn.setClient(new Client(companyId, companyName));
                resolveIfCompanySelected();
                modifyIfCompanyReselected();
                break;
            case RESULT_CONTACT:
                // The list always holds at most one contact; a new pick replaces the old one.
                contactList.clear();
                contactList.add(
                    new Activity.ActivityContact(contact.getId(), contact.getName())
                );
                activityIn.setContacts(contactList);
                selectContactHolder.setVisibility(View.GONE);
                contactHolder.setVisibility(View.VISIBLE);
                contactName.setText(contact.getName());
                if (!TextUtils.isEmpty(contact.getTitle())) {
                    contactTitle.setText(contact.getTitle());
                } else {
                    contactTitle.setVisibility(View.GONE);
                }
                break;
            case RESULT_USER:
                // The assignee text and avatar are set when the presenter calls
                // onUserAvatarFetched.
                createActivityPresenter.fetchUserAvatar(user);
                break;
            case RESULT_ACTIVITY_TYPE:
                typeValue.setText(activityIn.getActivityTypeObject().getName());
                break;
            case RESULT_DATE_TIME:
                // The stored date is either date-only or a full timestamp. Each form is parsed
                // with its own pattern, then shown as "d MMM yyyy" followed by a space, a dot and
                // a space.
                DateTime dateTime = DateUtils.isValidFormat(
                    "yyyy-MM-dd",
                    activityIn.getDate()
                )
                    ? DateTime.parse(
                        activityIn.getDate(),
                        DateTimeFormat.forPattern("yyyy-MM-dd")
                    ) : DateTime.parse(activityIn.getDate());
                String date = DateUtils
                    .dateToString(
                        dateTime.toDate(),
                        "d MMM yyyy",
                        AppUtils.getDefaultLocaleString()
                    )
                    .concat(getString(R.string.empty_space))
                    .concat(getString(R.string.dot).concat(getString(R.string.empty_space)));
                // The time text is appended last; it is the empty string that onDateResult stores
                // for date-only picks.
                date = date.concat(activityIn.getTime());
                dateValue.setText(date);
                break;
            case RESULT_NOTE:
                notesValue.setText(activityIn.getNotes());
                break;
            case RESULT_CAMPAIGN:
                campaignValue.setText(activityIn.getProject().getName());
                break;
            case RESULT_OPPORTUNITY:
                opportunityValue.setText(activityIn.getOpportunity().getDescription());
                break;
            case RESULT_CUSTOM_FIELD:
                // Fetches the field definitions again with the updated lists, so
                // onCustomFieldsFetched rebuilds the views with the current values.
                createActivityPresenter.fetchCustomFields(customFieldList, responseFieldList, false);
                break;
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClicked() {
        // Uses the same rule as the back key: leave at once when no company was ever set,
        // otherwise ask first.
        if (!isCompanySelected && !isCompanyReselected && !isCompanyAlreadyExistent) {
            TransactionUtils.sendActionToActivityAndClearDisposable(
                "action_back_pressed",
                "CreateActivityFragment",
                createActivityPresenter,
                fragmentInteractionCallback
            );
        } else {
            showCancelDialog();
        }
    }

    @OnClick(R.id.select_company_holder)
    public void onSelectCompanyClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY));
        TransactionUtils.sendActionToActivity(
            ACTION_SELECT_COMPANY,
            bundle,
            fragmentInteractionCallback
        );
    }

    @OnClick(R.id.select_contact_holder)
    public void onSelectContactClicked() {
        // Does nothing until a company is picked; the picker is filtered to the chosen company's
        // id.
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            // company is non-null here, because isCompanySelected is only set on paths that assign
            // it.
            bundle.putInt("extra_company_id", company.getId());
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT));
            TransactionUtils.sendActionToActivity(
                ACTION_SELECT_CONTACT,
                bundle,
                fragmentInteractionCallback
            );
        }
    }

    @OnClick(R.id.date_holder)
    public void onDateHolderClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_date", activityIn.getDate());
            bundle.putBoolean("extra_should_show_both_date_and_time", true);
            bundle.putBoolean("extra_is_date_for_appointment_as_task", false);
            bundle.putBoolean("extra_is_time_optional", true);
            // A time is passed only when one is stored, and it is read from the date string again,
            // which then has to be a full timestamp.
            if (!TextUtils.isEmpty(activityIn.getTime())) {
                bundle.putString(
                    "extra_time",
                    DateUtils.formatTimePerLocale(
                        DateTime.parse(activityIn.getDate()).toDate(),
                        AppUtils.getDefaultLocaleString()
                    )
                );
            }
            TransactionUtils.sendActionToActivity(
                "action_edit_date",
                bundle,
                fragmentInteractionCallback
            );
        }
    }

    @OnClick(R.id.user_holder)
    public void onUserHolderClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_is_user_mandatory", true);
            // The current assignee is passed so the picker can start on them; the picker is told
            // an assignee is required.
            if (activityIn.getUsers() != null && activityIn.getUsers().length > 0) {
                bundle.putParcelable(
                    "extra_user",
                    Parcels.wrap(new User(activityIn.getUsers()[0]))
                );
            }
            TransactionUtils.sendActionToActivity(
                "action_user_select",
                bundle,
                fragmentInteractionCallback
            );
        }
    }

    @OnClick(R.id.type_holder)
    public void onTypeHolderClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(
                "extra_select_type",
                Parcels.wrap(SelectType.ACTIVITY_TYPE)
            );
            // The current type is sent so the type list can mark it.
            bundle.putParcelable(
                "extra_activity_type",
                Parcels.wrap(activityIn.getActivityTypeObject())
            );
            TransactionUtils.sendActionToActivity(
                ACTION_ACTIVITY_TYPE,
                bundle,
                fragmentInteractionCallback
            );
        }
    }

    @OnClick(R.id.notes_holder)
    public void onNotesHolderClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putString("data_key_1", activityIn.getNotes());
            bundle.putString("data_key_2", getString(R.string.activity_notes));
            TransactionUtils.sendActionToActivity(
                ACTION_EDIT_NOTES_DETAILS,
                bundle,
                fragmentInteractionCallback
            );
        }
    }

    @OnClick(R.id.campaign_holder)
    public void onCampaignHolderClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.PROJECT));
            // The whole request goes with the picker, so it can see the current company and
            // campaign.
            bundle.putParcelable("extra_activity_in", Parcels.wrap(activityIn));
            TransactionUtils.sendActionToActivity(
                ACTION_CAMPAIGN_TYPE,
                bundle,
                fragmentInteractionCallback
            );
        }
    }

    @OnClick(R.id.opportunity_holder)
    public void onOpportunityHolderClicked() {
        if (isCompanySelected) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(
                "extra_select_type",
                Parcels.wrap(SelectType.OPPORTUNITY)
            );
            // Opportunities are filtered by the selected company.
            bundle.putInt("extra_company_id", company.getId());
            bundle.putParcelable("extra_activity_in", Parcels.wrap(activityIn));
            TransactionUtils.sendActionToActivity(
                ACTION_EDIT_OPPORTUNITY,
                bundle,
                fragmentInteractionCallback
            );
        }
    }

    @OnClick(R.id.btn_save_activity)
    public void onBtnSaveActivityHolderClicked() {
        if (isCompanySelected) {
            requiredFieldsLeft = false;
            // Scans the values in list order and stops at the first obligatory field that is null
            // or empty. Only that one is marked, so the user fixes fields one at a time.
            for (int i = 0; i < customFieldList.size(); i++) {
                if (
                    customFieldList.get(i).isObligatory() &&
                    (customFieldList.get(i).getValue() == null ||
                    customFieldList.get(i).getValue().toString().isEmpty())
                ) {
                    // A parcel holding only the id is enough for findClickedCustomChild, which
                    // matches views by id.
                    CustomFieldParcel field = new CustomFieldParcel();
                    field.setId(customFieldList.get(i).getId());
                    childCustomField = findClickedCustomChild(field);
                    childCustomField.getBackgroundView().setVisibility(View.VISIBLE);
                    requiredFieldsLeft = true;
                    // Asks the view's parents to give it focus, which lets the scroll view bring
                    // the marked field into sight.
                    childCustomField.getParent()
                        .requestChildFocus(childCustomField, childCustomField);
                    break;
                }
            }
            // An empty description is sent as null rather than as an empty string.
            if (!requiredFieldsLeft) {
                if (etTaskDescription.getText().toString().isEmpty()) {
                    activityIn.setDescription(null);
                } else {
                    activityIn.setDescription(etTaskDescription.getText().toString());
                }
                // Priority is sent as 3 when the switch is on and as 0 when it is off.
                activityIn.setPriority(switchPriority.isChecked() ? 3 : 0);
                // A save call is made only for a new activity or a follow-up, and in those cases
                // the presenter answers with onActivitySaved or onError.
                if (activityOut == null || isFollowUp) {
                    createActivityPresenter.saveActivity(activityIn);
                }
                // The button is swapped for a spinner whenever validation passes; hideProgress or
                // onError swap them back.
                createProgressBar.setVisibility(View.VISIBLE);
                btnSaveActivity.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.company_view)
    public void onCompanyViewClicked() {
        // A company that came with the incoming request cannot be changed; a user-picked one can
        // be picked again, and that result carries the reselect flag.
        if (!isCompanyAlreadyExistent) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.COMPANY));
            bundle.putBoolean("extra_is_company_reselected", true);
            TransactionUtils.sendActionToActivity(
                ACTION_SELECT_COMPANY,
                bundle,
                fragmentInteractionCallback
            );
        }
    }

    @OnClick(R.id.contact_holder)
    public void onContactHolderClicked() {
        Bundle bundle = new Bundle();
        // Reached only while the contact card is visible, which happens only after at least one
        // contact was set on activityIn.
        bundle.putInt("extra_company_id", company.getId());
        bundle.putParcelable("extra_select_type", Parcels.wrap(SelectType.CONTACT));
        bundle.putParcelable(
            "extra_contact",
            Parcels.wrap(
                new Contact.Out.Data(
                    activityIn.getContacts().get(0).getId(),
                    activityIn.getContacts().get(0).getName()
                )
            )
        );
        TransactionUtils.sendActionToActivity(
            ACTION_SELECT_CONTACT,
            bundle,
            fragmentInteractionCallback
        );
    }

    @OnClick(R.id.priority_question_icon)
    public void onPriorityInfo() {
        // Opens a full-screen explanation of activity priority.
        showFullscreenDialog(AppUtils.getActivityPrioInfoScreen(getFragmentManager(), getContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent drawerEvent) {
        // Any drawer event locks the drawers while this screen is shown; onDestroyView unlocks
        // them.
        AppUtils.lockDrawers(true, this);
    }

    @Override
    public void onQuestionMarkClicked(String content) {

    }
}
