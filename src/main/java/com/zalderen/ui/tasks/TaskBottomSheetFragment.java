/*
 * Builds a bottom-sheet menu of tappable option rows for whichever screen opened it, and forwards
 * each choice to a callback or starts an action such as dialing, texting, mailing, opening a link
 * or copying to the clipboard. Everything it needs comes from the arguments bundle: onCreate
 * unpacks it into fields, and onViewCreated uses the "fragment_to_edit" key to pick one populate
 * method that fills the row holder. The callback fields are looked up after the rows are built.
 * That order works because every click handler reads those fields only when it is tapped. Nearly
 * every handler closes the sheet after acting.
 */
package com.zalderen.ui.tasks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.base.FragmentToParentFragmentListener;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.widget.TaskFieldView;
import com.zalderen.util.AppUtils;

import org.parceler.Parcels;

/**
 * Creates a bottom sheet dialog that gives a list of options depending on the parent they came from.
 */

public class TaskBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Vertical container that the populate methods fill with rows. ButterKnife binds it in
     * onViewCreated, so it is only usable after that call.
     */
    @BindView(R.id.task_field_holder)
    LinearLayout taskFieldHolder;
    /**
     * Receives close, delete and change-contact actions from the activity menu. Resolved in
     * onViewCreated and read only inside click handlers.
     */
    private TaskActivityCallback taskActivityCallback;
    /**
     * Receives the edit action from the link menu.
     */
    private TaskLinkCallback taskLinkCallback;
    /**
     * Receives visit and edit actions from the location menu.
     */
    private TaskLocationCallback taskLocationCallback;
    /**
     * Receives opportunity actions, and also the delete and change-contact actions from the order
     * menu. The product-row handlers prefer it over taskOrderCallback when both are set.
     */
    private TaskOpportunityCallback taskOpportunityCallback;
    /**
     * Fallback for the product-row edit and remove handlers when taskOpportunityCallback is null.
     */
    private TaskOrderCallback taskOrderCallback;
    /**
     * Receives the company phone, website and delete actions.
     */
    private TaskCompanyCallback taskCompanyCallback;
    /**
     * Receives contact-details actions such as delete, active toggle, phone add/edit and email
     * add/edit/send.
     */
    private TaskContactDetailsCallback taskContactDetailsCallback;
    /**
     * Receives document preview, share and delete actions. Every document handler null-checks it,
     * so a parent without it just gets a dismissed sheet.
     */
    private TaskDocumentOptionsCallback taskDocumentOptionsCallback;

    /**
     * Receives follow-up requests from the activity and appointment menus, and the delete action
     * from the appointment menu.
     */
    private TaskCallback taskCallback;
    /**
     * Company shown by the company phone and website menus. Only set when "extra_company" is
     * present.
     */
    private Account.Out.Data company;
    /**
     * Picks which company link (website, Facebook, LinkedIn or Twitter) the website menu works on.
     * It is also passed back to the add and edit website callbacks.
     */
    private CompanyWebsites companyWebsites;
    /**
     * Key chosen by the caller that decides which populate method runs and which delete callback
     * fires. It is compared ignoring case.
     */
    private String fragmentToEdit;
    /**
     * Contact that the contact, call, stakeholder, email and "more" menus read from. Those menus
     * dereference it without a null check.
     */
    private Contact.Out.Data contact;
    /**
     * URL that the link menu's visit row opens.
     */
    private String linkToOpen;
    /**
     * Appointment whose location the visit-address row geocodes. It and appointmentIn are each
     * tried when non-null.
     */
    private Appointment.Out.Data appointment;
    private Appointment.In appointmentIn;
    /**
     * Address used by the map-options menu for opening a map and copying its first address line.
     */
    private Address address;
    /**
     * True when the activity is already closed. The activity menu then leaves out the
     * change-contact and close rows.
     */
    private boolean closedActivity;
    /**
     * True when an order has only one row. The order-row menu then leaves out the remove row.
     */
    private boolean isSingleOrderRow;
    /**
     * When false, editing rows are disabled and greyed out. The menus differ in which rows this
     * affects.
     */
    private boolean isUserEditable;
    /**
     * When false, the delete rows in the activity, appointment, opportunity and company menus are
     * greyed out and get no click listener.
     */
    private boolean isUserRemovable;
    /**
     * Picks whether the call menu, opened from contact details, works on the mobile number or the
     * phone number.
     */
    private boolean isMobilePhone;
    private boolean isFromContactDetails;
    private boolean isAddContact;
    /**
     * File path used by the preview and share handlers when fileUri is null.
     */
    private String filePath;
    /**
     * When present, takes priority over filePath for previewing and sharing.
     */
    private Uri fileUri;
    /**
     * Identifier handed to the document delete callback. getInt returns 0 when "extra_file_id" is
     * absent.
     */
    private int documentId;

    /**
     * Attaches the given bundle as the fragment arguments so extractArguments can read it in
     * onCreate. The bundle must hold "fragment_to_edit" for any menu to be built.
     */
    public static TaskBottomSheetFragment newInstance(Bundle args) {
        TaskBottomSheetFragment taskBottomSheetFragment = new TaskBottomSheetFragment();
        taskBottomSheetFragment.setArguments(args);
        return taskBottomSheetFragment;
    }

    /**
     * Copies the arguments into fields before any view exists, so the populate methods can read
     * them synchronously during onViewCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) extractArguments(getArguments());
    }

    /**
     * Inflates the layout that holds taskFieldHolder. The rows themselves are added later in
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_sheet_task, container, false);
    }

    /**
     * Binds views, builds the rows, then resolves every callback interface through
     * FragmentToParentFragmentListener. The callbacks can come after the rows because handlers
     * read the fields at tap time.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before resolveDataPerTask, which adds rows to taskFieldHolder.
        ButterKnife.bind(this, view);
        resolveDataPerTask();

        // Each callback type is looked up on its own, so one parent can implement several of these
        // interfaces.
        taskActivityCallback = FragmentToParentFragmentListener.getListener(this,
                TaskActivityCallback.class);
        taskLinkCallback = FragmentToParentFragmentListener.getListener(this,
                TaskLinkCallback.class);
        taskLocationCallback = FragmentToParentFragmentListener.getListener(this,
                TaskLocationCallback.class);
        taskOpportunityCallback = FragmentToParentFragmentListener.getListener(this,
                TaskOpportunityCallback.class);
        taskOrderCallback = FragmentToParentFragmentListener.getListener(this,
                TaskOrderCallback.class);
        taskCallback = FragmentToParentFragmentListener.getListener(this,
                TaskCallback.class);
        taskCompanyCallback = FragmentToParentFragmentListener.getListener(this,
                TaskCompanyCallback.class);
        taskContactDetailsCallback = FragmentToParentFragmentListener.getListener(this,
                TaskContactDetailsCallback.class);
        taskDocumentOptionsCallback = FragmentToParentFragmentListener.getListener(this,
                TaskDocumentOptionsCallback.class);
    }

    /**
     * Optional objects are read only when their key is present, so missing keys leave the fields
     * null. The boolean flags default to false and documentId defaults to 0.
     */
    private void extractArguments(Bundle bundle) {
        // Stored without a null check, and resolveDataPerTask calls equalsIgnoreCase on it, so
        // callers must supply this key.
        fragmentToEdit = bundle.getString("fragment_to_edit");
        if (bundle.getParcelable("extra_contact") != null) {
            // Parceler-wrapped parcelables are unwrapped back into the model objects.
            contact = Parcels.unwrap(bundle.getParcelable("extra_contact"));
        }
        if (bundle.getString("extra_link") != null) {
            linkToOpen = bundle.getString("extra_link");
        }
        if (bundle.getParcelable("extra_appointment") != null) {
            appointment = Parcels.unwrap(bundle.getParcelable("extra_appointment"));
        }
        if (bundle.getParcelable("extra_appointment_in") != null) {
            appointmentIn = Parcels.unwrap(bundle.getParcelable("extra_appointment_in"));
        }
        if (bundle.getParcelable("extra_address") != null) {
            address = Parcels.unwrap(bundle.getParcelable("extra_address"));
        }
        if (bundle.getParcelable("extra_company") != null) {
            company = Parcels.unwrap(bundle.getParcelable("extra_company"));
        }
        if (bundle.getParcelable("extra_company_websites") != null) {
            companyWebsites = Parcels.unwrap(bundle.getParcelable("extra_company_websites"));
        }
        if (bundle.getString("extra_file_path") != null) {
            filePath = bundle.getString("extra_file_path");
        }
        if (bundle.getParcelable("extra_file_uri") != null) {
            // The URI is also read through Parcels.unwrap, so the caller must wrap it in the same
            // way.
            fileUri = Parcels.unwrap(bundle.getParcelable("extra_file_uri"));
        }

        closedActivity = bundle.getBoolean("extra_is_closed_activity", false);
        isSingleOrderRow = bundle.getBoolean("extra_is_single_order_row", false);
        isUserEditable = bundle.getBoolean("extra_is_user_editable", false);
        isUserRemovable = bundle.getBoolean("extra_is_user_removable", false);
        isMobilePhone = bundle.getBoolean("extra_is_mobile_phone", false);
        // Read under a key spelled "extra_if_from_contact_details". Callers must use that exact
        // spelling.
        isFromContactDetails = bundle.getBoolean("extra_if_from_contact_details", false);
        isAddContact = bundle.getBoolean("extra_is_add_or_edit_contact", false);
        // With no default given, getInt yields 0 when the key is missing.
        documentId = bundle.getInt("extra_file_id");
    }

    /**
     * Chooses exactly one populate method by comparing fragmentToEdit against fixed keys, ignoring
     * case. For example "EXTRA_TASK_LINK" still matches the link menu. A key that matches nothing
     * adds no rows at all.
     */
    private void resolveDataPerTask() {
        if (fragmentToEdit.equalsIgnoreCase("extra_task_activity")) {
            populateActivityData();
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_contact")) {
            populateContactData();
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_call_contact")) {
            // Passes the two flags as arguments. Inside populateCallContactData they shadow the
            // fields of the same name.
            populateCallContactData(isMobilePhone, isFromContactDetails);
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_link")) {
            populateLinkData();
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_appointment")) {
            populateAppointmentData();
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_location")) {
            populateLocationData();
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_map_options")) {
            populateMapOptionsData();
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_opportunity")) {
            populateOpportunityData();
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_order_row")) {
            populateOrderRowData(isSingleOrderRow);
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_order")) {
            populateOrderData();
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_company_phone")) {
            populateCompanyContactPhoneData();
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_company_website")) {
            populateCompanyContactWebsiteData();
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_delete_company")) {
            populateDeleteCompanyData();
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_contact_more")) {
            populateContactMoreData();
        } else if (fragmentToEdit.equalsIgnoreCase("extra_contact_email")) {
            // Hands over the contact field explicitly. The email menu reads its address from this
            // parameter.
            populateContactEmailData(contact);
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_document")) {
            populateDocumentData();
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_stakeholder")) {
            populateStakeholderData();
        }
    }

    /**
     * Runs the close callback on the activity parent, then closes the sheet. The getDialog null
     * check covers a fragment that is no longer showing a dialog.
     */
    private final View.OnClickListener closeActivityClickListener = view -> {
        taskActivityCallback.onCloseActivityTask();
        if (getDialog() != null) getDialog().dismiss();
    };

    /**
     * Delegates to resolveDeleteCallbackByParent, which chooses the callback from fragmentToEdit.
     */
    private final View.OnClickListener deleteClickListener = view -> {
        resolveDeleteCallbackByParent();
        if (getDialog() != null) getDialog().dismiss();
    };

    private final View.OnClickListener deleteCompanyClickListener = view -> {
        taskCompanyCallback.onDeleteCompany();
        if (getDialog() != null) getDialog().dismiss();
    };

    /**
     * Opens DetailsActivity hosting ContactDetailsFragment for this contact. The false flag passed
     * to newArgs is what separates this from the edit handler below.
     */
    private final View.OnClickListener viewContactClickListener = view -> {
        Intent intent = new Intent(getContext(), DetailsActivity.class);
        intent.putExtra("fragment_name", ContactDetailsFragment.class.getName());
        intent.putExtra("fragment_args", ContactDetailsFragment.newArgs(contact, false));
        startActivity(intent);
        if (getDialog() != null) getDialog().dismiss();
    };

    /**
     * Same as viewContactClickListener except that newArgs receives true.
     */
    private final View.OnClickListener editContactClickListener = view -> {
        Intent intent = new Intent(getContext(), DetailsActivity.class);
        intent.putExtra("fragment_name", ContactDetailsFragment.class.getName());
        intent.putExtra("fragment_args", ContactDetailsFragment.newArgs(contact, true));
        startActivity(intent);
        if (getDialog() != null) getDialog().dismiss();
    };

    /**
     * Hands the contact's email address to AppUtils.sendMail and closes the sheet. Only attached
     * when the address is non-empty.
     */
    private final View.OnClickListener emailContactClickListener = view -> {
        AppUtils.sendMail(getContext(), contact.getEmail());
        if (getDialog() != null) getDialog().dismiss();
    };

    /**
     * Dials the contact's phone field. The mobile variants below use getCellPhone instead.
     */
    private final View.OnClickListener callContactClickListener = view -> {
        AppUtils.dialPhone(getContext(), contact.getPhone());
        if (getDialog() != null) getDialog().dismiss();
    };

    private final View.OnClickListener smsContactClickListener = view -> {
        AppUtils.messagePhone(getContext(), contact.getPhone());
        if (getDialog() != null) getDialog().dismiss();
    };

    /**
     * Dials the contact's cell phone. Used by the call menu and as the fallback when the contact
     * has no phone field.
     */
    private View.OnClickListener callContactMobileClickListener = v -> {
        AppUtils.dialPhone(getContext(), contact.getCellPhone());
        if (getDialog() != null) getDialog().dismiss();
    };

    private final View.OnClickListener smsContactMobileClickListener = view -> {
        AppUtils.messagePhone(getContext(), contact.getCellPhone());
        if (getDialog() != null) getDialog().dismiss();
    };

    /**
     * Dials the company phone. Attached only when that number is non-empty.
     */
    private final View.OnClickListener callCompanyPhoneClickListener = v -> {
        AppUtils.dialPhone(getContext(), company.getPhone());
        if (getDialog() != null) getDialog().dismiss();
    };

    private final View.OnClickListener editLinkClickListener = view -> {
        taskLinkCallback.onEditLink();
        if (getDialog() != null) getDialog().dismiss();
    };

    private final View.OnClickListener editLocationClickListener = view -> {
        taskLocationCallback.onEditLocation();
        if (getDialog() != null) getDialog().dismiss();
    };

    /**
     * Calls taskOpportunityCallback without a null check, so it is only wired up in the
     * opportunity menu.
     */
    private final View.OnClickListener addProductRowClickListener = view -> {
        taskOpportunityCallback.onAddProductRow();
        if (getDialog() != null) getDialog().dismiss();
    };

    /**
     * Shared by opportunity and order parents. It tries the opportunity callback first, then the
     * order one, and passes the whole arguments bundle so the parent can find the row. If neither
     * is set, the sheet just closes.
     */
    private final View.OnClickListener editProductRowClickListener = view -> {
        if (taskOpportunityCallback != null) {
            taskOpportunityCallback.onEditProductRow(getArguments());
        } else if (taskOrderCallback != null) {
            taskOrderCallback.onEditProductRow(getArguments());
        }

        if (getDialog() != null) getDialog().dismiss();
    };

    /**
     * Uses the same opportunity-then-order priority as the edit handler and also forwards the full
     * arguments bundle.
     */
    private final View.OnClickListener removeProductRowClickListener = view -> {
        if (taskOpportunityCallback != null) {
            taskOpportunityCallback.onRemoveProductRow(getArguments());
        } else if (taskOrderCallback != null) {
            taskOrderCallback.onRemoveProductRow(getArguments());
        }
        if (getDialog() != null) getDialog().dismiss();
    };

    private final View.OnClickListener editPhoneNumberClickListener = view -> {
        taskCompanyCallback.onEditPhoneNumber();
        if (getDialog() != null) getDialog().dismiss();
    };

    private final View.OnClickListener addPhoneNumberClickListener = view -> {
        taskCompanyCallback.onAddPhoneNumber();
        if (getDialog() != null) getDialog().dismiss();
    };

    /**
     * Passes companyWebsites back, so the parent knows which of the four company links to edit.
     */
    private final View.OnClickListener editWebsiteClickListener = view -> {
        taskCompanyCallback.onEditWebsite(companyWebsites);
        if (getDialog() != null) getDialog().dismiss();
    };

    /**
     * Passes companyWebsites so the parent knows which link type to add.
     */
    private final View.OnClickListener addWebsiteClickListener = view -> {
        taskCompanyCallback.onAddWebsite(companyWebsites);
        if (getDialog() != null) getDialog().dismiss();
    };

    private final View.OnClickListener deleteContactClickListener = view -> {
        taskContactDetailsCallback.onDeleteContact();
        if (getDialog() != null) getDialog().dismiss();
    };

    /**
     * Passes the inverse of the contact's current active flag. For an active contact, isActive()
     * is true and the callback receives false.
     */
    private final View.OnClickListener setContactAsInactiveClickListener = view -> {
        taskContactDetailsCallback.onSetAsInactiveContact(!contact.isActive());
        if (getDialog() != null) getDialog().dismiss();
    };

    /**
     * A URI is used before a path. If fileUri is null and filePath is null or empty, no callback
     * runs, but the sheet still closes.
     */
    private final View.OnClickListener onDocumentPreviewClickListener = view -> {
        if (taskDocumentOptionsCallback != null) {
            if (fileUri != null) {
                taskDocumentOptionsCallback.onPreviewDocumentByUri(fileUri);
            } else if (!TextUtils.isEmpty(filePath)) {
                taskDocumentOptionsCallback.onPreviewDocument(filePath);
            }
        }
        if (getDialog() != null) getDialog().dismiss();
    };

    /**
     * Same URI-then-path priority as the preview handler.
     */
    private final View.OnClickListener onDocumentShareClickListener = view -> {
        if (taskDocumentOptionsCallback != null) {
            if (fileUri != null) {
                taskDocumentOptionsCallback.onShareDocumentByUri(fileUri);
            } else if (!TextUtils.isEmpty(filePath)) {
                taskDocumentOptionsCallback.onShareDocument(filePath);
            }
        }
        if (getDialog() != null) getDialog().dismiss();
    };

    /**
     * Passes documentId as it is, including the default 0 when no id was supplied.
     */
    private final View.OnClickListener onDocumentDeleteClickListener = view -> {
        if (taskDocumentOptionsCallback != null) {
            taskDocumentOptionsCallback.onDeleteDocument(documentId);
        }
        if (getDialog() != null) getDialog().dismiss();
    };

    /**
     * Routes a delete tap to the callback that matches fragmentToEdit. Keys not listed here call
     * nothing, though the sheet is still dismissed.
     */
    private void resolveDeleteCallbackByParent() {
        if (fragmentToEdit.equalsIgnoreCase("extra_task_activity")) {
            taskActivityCallback.onDelete();
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_opportunity")) {
            taskOpportunityCallback.onDelete();
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_order")) {
            taskOpportunityCallback.onDelete();
        } else if (fragmentToEdit.equalsIgnoreCase("extra_task_appointment")) {
            taskCallback.onDelete();
        }
        if (getDialog() != null) getDialog().dismiss();
    }

    /**
     * Builds the activity menu in this order: header, change contact, follow-up activity,
     * follow-up appointment, close, delete. The change-contact and close rows are left out when
     * closedActivity is true.
     */
    private void populateActivityData() {
        TaskFieldView tvTaskOptions = new TaskFieldView(getContext());
        TaskFieldView tvTaskChangeContact = new TaskFieldView(getContext());
        TaskFieldView tvTaskFollowUpActivity = new TaskFieldView(getContext());
        TaskFieldView tvTaskFollowUpAppointment = new TaskFieldView(getContext());
        TaskFieldView tvTaskCloseActivity = new TaskFieldView(getContext());
        TaskFieldView tvTaskDelete = new TaskFieldView(getContext());

        // Header row styled with the options color and centred. It has no click listener.
        tvTaskOptions.getTvLabelName().setTextColor(getResources().getColor(R.color.task_options_color));
        tvTaskOptions.getTvLabelName().setText(getString(R.string.activity_options));
        tvTaskOptions.getTvLabelName().setGravity(Gravity.CENTER);

        tvTaskFollowUpActivity.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        tvTaskFollowUpActivity.getTvLabelName().setText(getString(R.string.follow_up_activity));
        // Follow-up rows pass false for a follow-up activity and true for a follow-up appointment
        // to taskCallback.onFollowUpTask.
        tvTaskFollowUpActivity.setOnClickListener(v -> followUpClickListener(false));

        tvTaskFollowUpAppointment.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        tvTaskFollowUpAppointment.getTvLabelName().setText(getString(R.string.follow_up_appointment));
        tvTaskFollowUpAppointment.setOnClickListener(v -> followUpClickListener(true));

        tvTaskDelete.getTvLabelName().setText(getString(R.string.delete));
        // Without remove rights the delete row stays in the list but is greyed and has no
        // listener, so tapping it does nothing.
        if (isUserRemovable) {
            tvTaskDelete.getTvLabelName().setTextColor(getResources().getColor(R.color.delete_color));
            tvTaskDelete.setOnClickListener(deleteClickListener);
        } else {
            tvTaskDelete.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));
        }

        // Disables and greys the change-contact row ahead of time. Its label and listener are set
        // later only when the activity is open.
        if(!isUserEditable){
            tvTaskChangeContact.setEnabled(false);
            tvTaskChangeContact.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));
        }
        taskFieldHolder.addView(tvTaskOptions);

        if (!closedActivity) {
            // Sets the color again from isUserEditable, because the branch above runs only in the
            // non-editable case and leaves the editable row uncolored.
            tvTaskChangeContact.getTvLabelName().setTextColor(getResources().getColor(isUserEditable ? R.color.task_field_label_color : R.color.Background_F_60));
            tvTaskChangeContact.getTvLabelName().setText(getString(R.string.change_contact));
            tvTaskChangeContact.setOnClickListener(v -> changeContactClickListener());
            taskFieldHolder.addView(tvTaskChangeContact);
        }

        taskFieldHolder.addView(tvTaskFollowUpActivity);
        taskFieldHolder.addView(tvTaskFollowUpAppointment);

        if (!closedActivity) {
            tvTaskCloseActivity.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskCloseActivity.getTvLabelName().setText(getString(R.string.close));
            tvTaskCloseActivity.setOnClickListener(closeActivityClickListener);
            taskFieldHolder.addView(tvTaskCloseActivity);
        }

        taskFieldHolder.addView(tvTaskDelete);
    }

    /**
     * Builds the appointment menu: header, follow-up appointment, follow-up activity, delete. The
     * delete row is live only when isUserRemovable is true, and then routes through
     * taskCallback.onDelete.
     */
    private void populateAppointmentData() {
        TaskFieldView tvTaskOptions = new TaskFieldView(getContext());
        TaskFieldView tvTaskFollowUpAppointment = new TaskFieldView(getContext());
        TaskFieldView tvTaskFollowUpActivity = new TaskFieldView(getContext());
        TaskFieldView tvTaskDelete = new TaskFieldView(getContext());

        tvTaskOptions.getTvLabelName().setTextColor(getResources().getColor(R.color.task_options_color));
        tvTaskOptions.getTvLabelName().setText(getString(R.string.appointment_options));
        tvTaskOptions.getTvLabelName().setGravity(Gravity.CENTER);

        tvTaskFollowUpAppointment.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        tvTaskFollowUpAppointment.getTvLabelName().setText(getString(R.string.follow_up_appointment));
        tvTaskFollowUpAppointment.setOnClickListener(v -> followUpClickListener(true));

        tvTaskFollowUpActivity.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        tvTaskFollowUpActivity.getTvLabelName().setText(getString(R.string.follow_up_activity));
        tvTaskFollowUpActivity.setOnClickListener(v -> followUpClickListener(false));

        tvTaskDelete.getTvLabelName().setText(getString(R.string.delete));
        if (isUserRemovable) {
            tvTaskDelete.getTvLabelName().setTextColor(getResources().getColor(R.color.delete_color));
            tvTaskDelete.setOnClickListener(deleteClickListener);
        } else {
            tvTaskDelete.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));
        }

        taskFieldHolder.addView(tvTaskOptions);
        taskFieldHolder.addView(tvTaskFollowUpAppointment);
        taskFieldHolder.addView(tvTaskFollowUpActivity);
        taskFieldHolder.addView(tvTaskDelete);
    }

    /**
     * Builds the call menu. Which call rows appear depends on isContactDetails and isMobilePhone.
     * The add/edit, SMS and copy rows are always added, but some are GONE or greyed. For example,
     * with both numbers set and isContactDetails false, the order is header, ring phone, ring
     * mobile, edit, SMS phone, SMS mobile, copy phone, copy mobile.
     */
    private void populateCallContactData(boolean isMobilePhone, boolean isContactDetails) {
        TaskFieldView tvTaskOptions = new TaskFieldView(getContext());
        TaskFieldView tvTaskRingPhoneNumber = new TaskFieldView(getContext());
        TaskFieldView tvTaskSMSPhoneNumber = new TaskFieldView(getContext());

        TaskFieldView tvTaskRingMobileNumber = new TaskFieldView(getContext());
        TaskFieldView tvTaskSMSMobileNumber = new TaskFieldView(getContext());

        TaskFieldView tvTaskCopyPhoneNumber = new TaskFieldView(getContext());
        TaskFieldView tvTaskCopyMobileNumber = new TaskFieldView(getContext());

        TaskFieldView tvTaskEditAddMobileNumber = new TaskFieldView(getContext());

        tvTaskOptions.getTvLabelName().setTextColor(getResources().getColor(R.color.task_options_color));
        // The header text is the ring_contact format filled with the contact's name.
        tvTaskOptions.getTvLabelName().setText(String.format(getString(R.string.ring_contact), contact.getName()));
        tvTaskOptions.getTvLabelName().setGravity(Gravity.CENTER);
        taskFieldHolder.addView(tvTaskOptions);

        // Made visible up front. Its label and listener are picked further down from isAddContact
        // and isMobilePhone.
        tvTaskEditAddMobileNumber.setVisibility(View.VISIBLE);
        tvTaskEditAddMobileNumber.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));

        if (!TextUtils.isEmpty(contact.getPhone())) {
            tvTaskRingPhoneNumber.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskRingPhoneNumber.getTvLabelName().setText(getString(R.string.phone).concat(": ").concat(contact.getPhone()));
            tvTaskRingPhoneNumber.setOnClickListener(callContactClickListener);

            tvTaskSMSPhoneNumber.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskSMSPhoneNumber.getTvLabelName().setText(String.format(getString(R.string.sms_contact), contact.getPhone()));
            tvTaskSMSPhoneNumber.setOnClickListener(smsContactClickListener);

            tvTaskCopyPhoneNumber.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskCopyPhoneNumber.getTvLabelName().setText(getString(R.string.copy_phone));
            tvTaskCopyPhoneNumber.setOnClickListener(v -> copyToClipboard(getString(R.string.phone), contact.getPhone()));


            // Outside contact details the ring row is added here. Inside contact details the rule
            // after both number blocks adds the ring row instead.
            if (!isContactDetails) {
                taskFieldHolder.addView(tvTaskRingPhoneNumber);
            }


        } else {


            // With no phone, the ring and SMS rows are hidden. The copy row stays visible but
            // greyed and has no listener, so it does nothing when tapped.
            tvTaskRingPhoneNumber.setVisibility(View.GONE);
            tvTaskSMSPhoneNumber.setVisibility(View.GONE);

            tvTaskCopyPhoneNumber.getTvLabelName().setText(getString(R.string.copy_phone));
            tvTaskCopyPhoneNumber.setVisibility(View.VISIBLE);
            tvTaskCopyPhoneNumber.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));
        }

        if (!TextUtils.isEmpty(contact.getCellPhone())) {
            tvTaskRingMobileNumber.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskRingMobileNumber.getTvLabelName().setText(getString(R.string.mobile).concat(": ").concat(contact.getCellPhone()));
            tvTaskRingMobileNumber.setOnClickListener(callContactMobileClickListener);

            tvTaskSMSMobileNumber.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskSMSMobileNumber.getTvLabelName().setText(String.format(getString(R.string.sms_contact), contact.getCellPhone()));
            tvTaskSMSMobileNumber.setOnClickListener(smsContactMobileClickListener);

            tvTaskCopyMobileNumber.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskCopyMobileNumber.getTvLabelName().setText(getString(R.string.copy_mobile));
            tvTaskCopyMobileNumber.setOnClickListener(v -> copyToClipboard(getString(R.string.mobile), contact.getCellPhone()));

            // Same placement rule as the phone ring row: it is added here only when not opened
            // from contact details.
            if (!isContactDetails) {
                taskFieldHolder.addView(tvTaskRingMobileNumber);
            }


        } else {

            // With no cell number, the mobile ring and SMS rows are hidden, and the copy-mobile
            // row is shown greyed with no listener.
            tvTaskRingMobileNumber.setVisibility(View.GONE);
            tvTaskSMSMobileNumber.setVisibility(View.GONE);

            tvTaskCopyMobileNumber.setVisibility(View.VISIBLE);
            tvTaskCopyMobileNumber.getTvLabelName().setText(getString(R.string.copy_mobile));
            tvTaskCopyMobileNumber.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));
        }

        // From contact details, only the row for the number being viewed is kept. On the mobile
        // side the ring-mobile row is added and the phone copy and SMS rows are hidden. Otherwise
        // the ring-phone row is added and the mobile copy and SMS rows are hidden. A ring row
        // added here can still be GONE if its number is empty.
        if (isMobilePhone && isContactDetails) {
            taskFieldHolder.addView(tvTaskRingMobileNumber);
            tvTaskCopyPhoneNumber.setVisibility(View.GONE);
            tvTaskSMSPhoneNumber.setVisibility(View.GONE);
        } else if (isContactDetails) {
            taskFieldHolder.addView(tvTaskRingPhoneNumber);
            tvTaskCopyMobileNumber.setVisibility(View.GONE);
            tvTaskSMSMobileNumber.setVisibility(View.GONE);
        }

        // The label is add or edit depending on isAddContact, and mobile or phone depending on
        // isMobilePhone. For example isAddContact false with isMobilePhone true gives "edit mobile
        // number". Unlike most rows, these listeners do not dismiss the sheet themselves.
        if (isAddContact) {
            if (isMobilePhone) {
                tvTaskEditAddMobileNumber.getTvLabelName().setText(getString(R.string.add_mobile_number));
            } else {
                tvTaskEditAddMobileNumber.getTvLabelName().setText(getString(R.string.add_phone_number));
            }
            tvTaskEditAddMobileNumber.setOnClickListener(v -> taskContactDetailsCallback.onAddPhoneNumber(isMobilePhone));
        } else {
            if (isMobilePhone) {
                tvTaskEditAddMobileNumber.getTvLabelName().setText(getString(R.string.edit_mobile_number));
            } else {
                tvTaskEditAddMobileNumber.getTvLabelName().setText(getString(R.string.edit_phone_number));
            }
            tvTaskEditAddMobileNumber.setOnClickListener(v -> taskContactDetailsCallback.onEditPhoneNumber(isMobilePhone));
        }

        taskFieldHolder.addView(tvTaskEditAddMobileNumber);

        // These four rows are added whatever the branches did. Their visibility, set above,
        // decides which ones show.
        taskFieldHolder.addView(tvTaskSMSPhoneNumber);
        taskFieldHolder.addView(tvTaskSMSMobileNumber);
        taskFieldHolder.addView(tvTaskCopyPhoneNumber);
        taskFieldHolder.addView(tvTaskCopyMobileNumber);
    }

    /**
     * Builds the contact menu in the order call, SMS, copy, view, edit, email. Call, SMS and copy
     * use the phone field when it is non-empty, else the cell phone, and are hidden when both are
     * empty.
     */
    private void populateContactData() {
        TaskFieldView tvTaskRing = new TaskFieldView(getContext());
        TaskFieldView tvTaskEdit = new TaskFieldView(getContext());
        TaskFieldView tvTaskEmail = new TaskFieldView(getContext());
        TaskFieldView tvTaskCall = new TaskFieldView(getContext());
        TaskFieldView tvTaskSendSMS = new TaskFieldView(getContext());
        TaskFieldView tvTaskCopyMobile = new TaskFieldView(getContext());

        tvTaskRing.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        tvTaskRing.getTvLabelName().setText(getString(R.string.view_contact));
        // Despite the variable name, this row opens the contact view.
        tvTaskRing.setOnClickListener(viewContactClickListener);

        tvTaskEdit.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        tvTaskEdit.getTvLabelName().setText(getString(R.string.edit_contact));
        tvTaskEdit.setOnClickListener(editContactClickListener);

        // The email row is hidden when the contact has no email address. It is still added to the
        // holder.
        if (!TextUtils.isEmpty(contact.getEmail())) {
            tvTaskEmail.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskEmail.getTvLabelName().setText(String.format(getString(R.string.email_contact), contact.getEmail()));
            tvTaskEmail.setOnClickListener(emailContactClickListener);
        } else {
            tvTaskEmail.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contact.getPhone())) {
            tvTaskCall.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskCall.getTvLabelName().setText(String.format(getString(R.string.call_contact), contact.getPhone()));
            tvTaskCall.setOnClickListener(callContactClickListener);

            tvTaskSendSMS.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskSendSMS.getTvLabelName().setText(String.format(getString(R.string.sms_contact), contact.getPhone()));
            tvTaskSendSMS.setOnClickListener(smsContactClickListener);

            tvTaskCopyMobile.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskCopyMobile.getTvLabelName().setText(getString(R.string.copy_mobile));
            // The copy action stores the number under the "phone" label, even though the row text
            // reads copy_mobile.
            tvTaskCopyMobile.setOnClickListener(v -> copyToClipboard(getString(R.string.phone), contact.getPhone()));
        } else if (!TextUtils.isEmpty(contact.getCellPhone())) {
            tvTaskCall.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskCall.getTvLabelName().setText(String.format(getString(R.string.call_contact), contact.getCellPhone()));
            tvTaskCall.setOnClickListener(callContactMobileClickListener);

            tvTaskSendSMS.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskSendSMS.getTvLabelName().setText(String.format(getString(R.string.sms_contact), contact.getCellPhone()));
            tvTaskSendSMS.setOnClickListener(smsContactMobileClickListener);

            tvTaskCopyMobile.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskCopyMobile.getTvLabelName().setText(getString(R.string.copy_mobile));
            // In this cell-phone fallback the clip label is still the "phone" string.
            tvTaskCopyMobile.setOnClickListener(v -> copyToClipboard(getString(R.string.phone), contact.getCellPhone()));
        } else {
            tvTaskCall.setVisibility(View.GONE);
            tvTaskSendSMS.setVisibility(View.GONE);
            tvTaskCopyMobile.setVisibility(View.GONE);
        }

        // The edit row is disabled and greyed without remove rights to edit. Its listener stays
        // attached.
        if(!isUserEditable){
            tvTaskEdit.setEnabled(false);
            tvTaskEdit.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));
        }

        taskFieldHolder.addView(tvTaskCall);
        taskFieldHolder.addView(tvTaskSendSMS);
        taskFieldHolder.addView(tvTaskCopyMobile);
        taskFieldHolder.addView(tvTaskRing);
        taskFieldHolder.addView(tvTaskEdit);
        taskFieldHolder.addView(tvTaskEmail);
    }

    /**
     * Builds the stakeholder menu: call, SMS, go to contact. It uses the same phone-first,
     * cell-phone-fallback rule as populateContactData, with both rows hidden when neither number
     * exists.
     */
    private void populateStakeholderData() {
        TaskFieldView tvTaskGoToContact = new TaskFieldView(getContext());
        TaskFieldView tvTaskCall = new TaskFieldView(getContext());
        TaskFieldView tvTaskSendSMS = new TaskFieldView(getContext());

        tvTaskGoToContact.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        tvTaskGoToContact.getTvLabelName().setText(getString(R.string.go_to_contact));
        tvTaskGoToContact.setOnClickListener(viewContactClickListener);

        if (!TextUtils.isEmpty(contact.getPhone())) {
            tvTaskCall.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskCall.getTvLabelName().setText(String.format(getString(R.string.call_contact), contact.getPhone()));
            tvTaskCall.setOnClickListener(callContactClickListener);

            tvTaskSendSMS.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskSendSMS.getTvLabelName().setText(String.format(getString(R.string.sms_contact), contact.getPhone()));
            tvTaskSendSMS.setOnClickListener(smsContactClickListener);
        } else if (!TextUtils.isEmpty(contact.getCellPhone())) {
            tvTaskCall.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskCall.getTvLabelName().setText(String.format(getString(R.string.call_contact), contact.getCellPhone()));
            tvTaskCall.setOnClickListener(callContactMobileClickListener);

            tvTaskSendSMS.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskSendSMS.getTvLabelName().setText(String.format(getString(R.string.sms_contact), contact.getCellPhone()));
            tvTaskSendSMS.setOnClickListener(smsContactMobileClickListener);
        } else {
            tvTaskCall.setVisibility(View.GONE);
            tvTaskSendSMS.setVisibility(View.GONE);
        }

        taskFieldHolder.addView(tvTaskCall);
        taskFieldHolder.addView(tvTaskSendSMS);
        taskFieldHolder.addView(tvTaskGoToContact);
    }

    /**
     * Builds the link menu with a visit row and an edit row.
     */
    private void populateLinkData() {
        TaskFieldView tvTaskVisitLink = new TaskFieldView(getContext());
        TaskFieldView tvTaskEditLink = new TaskFieldView(getContext());

        tvTaskVisitLink.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        tvTaskVisitLink.getTvLabelName().setText(getString(R.string.visit_link));
        // This row dismisses the sheet before opening the link. Most other rows act first and
        // dismiss afterwards.
        tvTaskVisitLink.setOnClickListener(v -> {
            if (getDialog() != null) getDialog().dismiss();
            AppUtils.openLink(linkToOpen, getContext());
        });

        tvTaskEditLink.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        tvTaskEditLink.getTvLabelName().setText(getString(R.string.edit_field));
        tvTaskEditLink.setOnClickListener(editLinkClickListener);

        taskFieldHolder.addView(tvTaskVisitLink);
        taskFieldHolder.addView(tvTaskEditLink);
    }

    /**
     * Builds the location menu with a visit-address row and an edit row.
     */
    private void populateLocationData() {
        TaskFieldView tvTaskVisitAddress = new TaskFieldView(getContext());
        TaskFieldView tvTaskEditField = new TaskFieldView(getContext());

        tvTaskVisitAddress.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        tvTaskVisitAddress.getTvLabelName().setText(getString(R.string.visit_address));
        // Geocodes each appointment form that is present by its location name through
        // AppUtils.getLocationByName. A match goes to taskLocationCallback, and no match shows a
        // toast. If both forms are set, both are handled in turn. If neither is set, the tap only
        // closes the sheet.
        tvTaskVisitAddress.setOnClickListener(v -> {
            if (appointment != null) {
                Address startStopAddress = AppUtils.getLocationByName(getContext(), appointment.getLocation(), null);
                if (startStopAddress != null) taskLocationCallback.onVisitLocation(appointment.getLocation(), startStopAddress);
                else Toast.makeText(getContext(), R.string.can_not_find_address, Toast.LENGTH_LONG).show();
            }

            if (appointmentIn != null) {
                Address startStopAddress = AppUtils.getLocationByName(getContext(), appointmentIn.getLocation(), null);
                if (startStopAddress != null) taskLocationCallback.onVisitLocation(appointmentIn.getLocation(), startStopAddress);
                else Toast.makeText(getContext(), R.string.can_not_find_address, Toast.LENGTH_LONG).show();
            }

            if (getDialog() != null) getDialog().dismiss();
        });

        tvTaskEditField.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        tvTaskEditField.getTvLabelName().setText(getString(R.string.edit_field));
        tvTaskEditField.setOnClickListener(editLocationClickListener);

        taskFieldHolder.addView(tvTaskVisitAddress);
        taskFieldHolder.addView(tvTaskEditField);
    }

    /**
     * Builds the map menu. The copy-address row comes first and only when the address has a first
     * line. The open-in-maps row is always added last.
     */
    private void populateMapOptionsData() {
        TaskFieldView tvTaskOpenInGoogleMaps = new TaskFieldView(getContext());
        TaskFieldView tvTaskCopyAddress = new TaskFieldView(getContext());

        tvTaskOpenInGoogleMaps.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        tvTaskOpenInGoogleMaps.getTvLabelName().setText(getString(R.string.open_in_google_maps));
        tvTaskOpenInGoogleMaps.setOnClickListener(v -> {
            // Hands the address, a location label and a fallback message resource to
            // AppUtils.startGoogleMap. A null address gives a toast instead.
            if (address != null) {
                AppUtils.startGoogleMap(getContext(), address, getString(R.string.location), R.string.no_map_no_browser);
            } else {
                Toast.makeText(getContext(), R.string.can_not_find_address, Toast.LENGTH_LONG).show();
            }

            if (getDialog() != null) getDialog().dismiss();
        });

        // Checks both the Address and its first line, since copying needs that text. Without it
        // the copy row is left out entirely.
        if (address != null && address.getAddressLine(0) != null) {
            tvTaskCopyAddress.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskCopyAddress.getTvLabelName().setText(getString(R.string.copy_address));
            tvTaskCopyAddress.setOnClickListener(v -> copyToClipboard(getString(R.string.address), address.getAddressLine(0)));

            taskFieldHolder.addView(tvTaskCopyAddress);
        }

        taskFieldHolder.addView(tvTaskOpenInGoogleMaps);

    }

    /**
     * Builds the opportunity menu: header, change contact, add product row, delete. The
     * change-contact row is always active. Add and delete depend on the edit and remove flags.
     */
    private void populateOpportunityData() {
        TaskFieldView tvTaskOptions = new TaskFieldView(getContext());
        TaskFieldView tvTaskAddProduct = new TaskFieldView(getContext());
        TaskFieldView tvTaskRemove = new TaskFieldView(getContext());
        TaskFieldView tvTaskChangeContact = new TaskFieldView(getContext());

        tvTaskOptions.getTvLabelName().setTextColor(getResources().getColor(R.color.task_options_color));
        tvTaskOptions.getTvLabelName().setText(getString(R.string.opportunity_options));
        tvTaskOptions.getTvLabelName().setGravity(Gravity.CENTER);

        tvTaskAddProduct.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        tvTaskAddProduct.getTvLabelName().setText(getString(R.string.add_product_row));
        tvTaskAddProduct.setOnClickListener(addProductRowClickListener);

        tvTaskRemove.getTvLabelName().setText(getString(R.string.delete));
        // Without remove rights the delete row gets no listener and uses the greyed color.
        if (isUserRemovable) {
            tvTaskRemove.getTvLabelName().setTextColor(getResources().getColor(R.color.delete_color));
            tvTaskRemove.setOnClickListener(deleteClickListener);
        } else {
            tvTaskRemove.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));
        }

        // Without edit rights both add and delete are disabled and recolored with
        // Background_C_100. This replaces any color set just above.
        if(!isUserEditable){
            tvTaskAddProduct.setEnabled(false);
            tvTaskAddProduct.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_C_100));

            tvTaskRemove.setEnabled(false);
            tvTaskRemove.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_C_100));
        }

        tvTaskChangeContact.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        tvTaskChangeContact.getTvLabelName().setText(getString(R.string.change_contact));
        // Calls taskOpportunityCallback directly, with no null check.
        tvTaskChangeContact.setOnClickListener(v -> {
            taskOpportunityCallback.onChangeContact();
            if (getDialog() != null) getDialog().dismiss();
        });

        taskFieldHolder.addView(tvTaskOptions);

        taskFieldHolder.addView(tvTaskChangeContact);

        taskFieldHolder.addView(tvTaskAddProduct);
        taskFieldHolder.addView(tvTaskRemove);
    }

    /**
     * Builds the order menu: header, change contact, delete order. Without edit rights the delete
     * and change-contact rows are disabled and greyed.
     */
    private void populateOrderData() {
        TaskFieldView taskOptions = new TaskFieldView(getContext());
        TaskFieldView taskRemove = new TaskFieldView(getContext());
        TaskFieldView taskChangeContact = new TaskFieldView(getContext());

        taskOptions.getTvLabelName().setTextColor(getResources().getColor(R.color.task_options_color));
        taskOptions.getTvLabelName().setText(getString(R.string.order_options));
        taskOptions.getTvLabelName().setGravity(Gravity.CENTER);

        // Unlike the other menus, the delete row here does not look at isUserRemovable. Its
        // listener is always attached, and it is only turned off by the edit check below.
        taskRemove.getTvLabelName().setTextColor(getResources().getColor(R.color.delete_color));
        taskRemove.getTvLabelName().setText(getString(R.string.delete_order));
        taskRemove.setOnClickListener(deleteClickListener);

        if(!isUserEditable){
            taskRemove.setEnabled(false);
            taskRemove.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));

            taskChangeContact.setEnabled(false);
            taskChangeContact.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));
        }

        // Recolors by isUserEditable, so the result matches the greyed color the branch above may
        // already have set.
        taskChangeContact.getTvLabelName().setTextColor(getResources().getColor(isUserEditable ? R.color.task_field_label_color : R.color.Background_F_60));
        taskChangeContact.getTvLabelName().setText(getString(R.string.change_contact));
        // The order menu also sends change-contact to taskOpportunityCallback.
        taskChangeContact.setOnClickListener(v -> {
            taskOpportunityCallback.onChangeContact();
            if (getDialog() != null) getDialog().dismiss();
        });

        taskFieldHolder.addView(taskOptions);

        taskFieldHolder.addView(taskChangeContact);
        taskFieldHolder.addView(taskRemove);
    }

    /**
     * Builds the product-row menu. The edit row is always added. The remove row is added only when
     * this is not the order's single row, so a lone row can be edited but not removed from here.
     */
    private void populateOrderRowData(boolean singleOrderRow) {
        TaskFieldView tvTaskEdit = new TaskFieldView(getContext());
        TaskFieldView tvTaskRemove = new TaskFieldView(getContext());

        tvTaskEdit.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        tvTaskEdit.getTvLabelName().setText(getString(R.string.edit_order_row));
        tvTaskEdit.setOnClickListener(editProductRowClickListener);

        tvTaskRemove.getTvLabelName().setTextColor(getResources().getColor(R.color.delete_color));
        tvTaskRemove.getTvLabelName().setText(getString(R.string.remove_order_row));
        tvTaskRemove.setOnClickListener(removeProductRowClickListener);

        // Without edit rights both rows are disabled and recolored with Background_C_100.
        if(!isUserEditable){
            tvTaskEdit.setEnabled(false);
            tvTaskEdit.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_C_100));

            tvTaskRemove.setEnabled(false);
            tvTaskRemove.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_C_100));
        }

        taskFieldHolder.addView(tvTaskEdit);
        if (!singleOrderRow) {
            taskFieldHolder.addView(tvTaskRemove);
        }
    }

    /**
     * Builds the company phone menu. All five rows are always added, and the phone decides which
     * show. With no phone: header, add, and a greyed copy with no listener. With a phone: header,
     * ring, copy, edit.
     */
    private void populateCompanyContactPhoneData() {
        TaskFieldView taskOptions = new TaskFieldView(getContext());
        TaskFieldView taskAddPhone = new TaskFieldView(getContext());
        TaskFieldView taskRingPhone = new TaskFieldView(getContext());
        TaskFieldView taskCopyPhone = new TaskFieldView(getContext());
        TaskFieldView taskEditPhone = new TaskFieldView(getContext());

        taskOptions.getTvLabelName().setTextColor(getResources().getColor(R.color.task_options_color));
        taskOptions.getTvLabelName().setText(getString(R.string.phone_options));
        taskOptions.getTvLabelName().setGravity(Gravity.CENTER);

        // An empty company phone switches the menu to add mode.
        if (TextUtils.isEmpty(company.getPhone())) {
            taskAddPhone.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            taskAddPhone.getTvLabelName().setText(getString(R.string.add_phone_number));
            taskAddPhone.setOnClickListener(addPhoneNumberClickListener);

            taskRingPhone.setVisibility(View.GONE);
            taskEditPhone.setVisibility(View.GONE);

            taskAddPhone.setVisibility(View.VISIBLE);
            // Recolors the edit row even though it is GONE in this branch.
            taskCopyPhone.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));
            taskEditPhone.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));
        } else {
            taskRingPhone.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            taskRingPhone.getTvLabelName().setText(String.format(getString(R.string.call_contact), company.getPhone()));
            taskRingPhone.setOnClickListener(callCompanyPhoneClickListener);

            taskRingPhone.setVisibility(View.VISIBLE);
            taskEditPhone.setVisibility(View.VISIBLE);

            taskAddPhone.setVisibility(View.GONE);
            taskCopyPhone.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            taskEditPhone.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));

            // Copies the company phone under the "mobile" clip label.
            taskCopyPhone.setOnClickListener(v -> copyToClipboard(getString(R.string.mobile), company.getPhone()));
        }

        taskCopyPhone.getTvLabelName().setText(getString(R.string.copy));

        // The edit row's label and listener are set in both branches. When there is no phone the
        // row is GONE, so it cannot be tapped.
        taskEditPhone.getTvLabelName().setText(getString(R.string.edit_phone_number));
        taskEditPhone.setOnClickListener(editPhoneNumberClickListener);

        // Disables the add and edit rows without edit rights. The ring and copy rows stay usable.
        if(!isUserEditable){
            taskAddPhone.setEnabled(false);
            taskAddPhone.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));

            taskEditPhone.setEnabled(false);
            taskEditPhone.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));
        }

        taskFieldHolder.addView(taskOptions);
        taskFieldHolder.addView(taskAddPhone);
        taskFieldHolder.addView(taskRingPhone);
        taskFieldHolder.addView(taskCopyPhone);
        taskFieldHolder.addView(taskEditPhone);

    }

    /**
     * Builds the email menu from the contact parameter: header, add or edit email, send email. A
     * contact with an address gets edit plus a live send row. Without an address it gets add plus
     * a greyed send row with no listener. None of these listeners dismiss the sheet.
     */
    private void populateContactEmailData(Contact.Out.Data contact) {
        TaskFieldView tvTaskOptions = new TaskFieldView(getContext());
        TaskFieldView tvTaskEmail = new TaskFieldView(getContext());
        TaskFieldView tvTaskSendEmail = new TaskFieldView(getContext());

        tvTaskOptions.getTvLabelName().setTextColor(getResources().getColor(R.color.task_options_color));
        tvTaskOptions.getTvLabelName().setGravity(Gravity.CENTER);
        tvTaskOptions.getTvLabelName().setText(R.string.email_options);

        if (!TextUtils.isEmpty(contact.getEmail())) {
            tvTaskEmail.getTvLabelName().setText(R.string.edit_email);
            tvTaskEmail.setOnClickListener(v -> taskContactDetailsCallback.onEditEmail());

            tvTaskSendEmail.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskSendEmail.setOnClickListener(v -> taskContactDetailsCallback.onSendEmail());
        } else {
            tvTaskEmail.getTvLabelName().setText(R.string.add_email);
            tvTaskEmail.setOnClickListener(v -> taskContactDetailsCallback.onAddEmail());

            tvTaskSendEmail.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));
        }

        tvTaskSendEmail.getTvLabelName().setText(R.string.send_email);

        // The add/edit row's color is set once after the branch and then greyed again when editing
        // is not allowed.
        tvTaskEmail.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        if(!isUserEditable){
            tvTaskEmail.setEnabled(false);
            tvTaskEmail.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));
        }

        taskFieldHolder.addView(tvTaskOptions);
        taskFieldHolder.addView(tvTaskEmail);
        taskFieldHolder.addView(tvTaskSendEmail);
    }

    /**
     * Builds the menu for one company link, chosen by companyWebsites. The header, edit label, add
     * label and source field change per case, and resolveCompanyWebsites then switches between add
     * and edit modes. All five rows are always added, and visibility decides which show.
     */
    private void populateCompanyContactWebsiteData() {
        TaskFieldView tvTaskOptions = new TaskFieldView(getContext());
        TaskFieldView tvTaskAddWebsite = new TaskFieldView(getContext());
        TaskFieldView tvTaskCopyLink = new TaskFieldView(getContext());
        TaskFieldView tvTaskVisitWebsite = new TaskFieldView(getContext());
        TaskFieldView tvTaskEditWebsite = new TaskFieldView(getContext());

        // Switching on an enum requires companyWebsites to be non-null. A constant not listed here
        // leaves the header and edit labels empty.
        switch (companyWebsites) {
            case COMPANY_WEBSITE:
                tvTaskOptions.getTvLabelName().setText(getString(R.string.website_options));
                tvTaskEditWebsite.getTvLabelName().setText(getString(R.string.edit_website));
                // For example COMPANY_WEBSITE with an empty webpage shows the add_website row and
                // hides the edit row.
                resolveCompanyWebsites(company.getWebpage(), R.string.add_website, tvTaskAddWebsite, tvTaskEditWebsite, tvTaskCopyLink, tvTaskVisitWebsite);
                break;
            case COMPANY_FACEBOOK:
                tvTaskOptions.getTvLabelName().setText(getString(R.string.facebook_options));
                tvTaskEditWebsite.getTvLabelName().setText(getString(R.string.edit_facebook));
                resolveCompanyWebsites(company.getFacebook(), R.string.add_facebook, tvTaskAddWebsite, tvTaskEditWebsite, tvTaskCopyLink, tvTaskVisitWebsite);
                break;
            case COMPANY_LINKEDIN:
                tvTaskOptions.getTvLabelName().setText(getString(R.string.linkedin_options));
                tvTaskEditWebsite.getTvLabelName().setText(getString(R.string.edit_linkedin));
                resolveCompanyWebsites(company.getLinkedin(), R.string.add_linkedin, tvTaskAddWebsite, tvTaskEditWebsite, tvTaskCopyLink, tvTaskVisitWebsite);
                break;
            case COMPANY_TWITTER:
                tvTaskOptions.getTvLabelName().setText(getString(R.string.twitter_options));
                tvTaskEditWebsite.getTvLabelName().setText(getString(R.string.edit_twitter));
                resolveCompanyWebsites(company.getTwitter(), R.string.add_twitter, tvTaskAddWebsite, tvTaskEditWebsite, tvTaskCopyLink, tvTaskVisitWebsite);
                break;
        }
        tvTaskOptions.getTvLabelName().setTextColor(getResources().getColor(R.color.task_options_color));
        tvTaskOptions.getTvLabelName().setGravity(Gravity.CENTER);

        // The copy and visit labels are set after the switch, so they are the same for all four
        // link types. Their colors and listeners come from resolveCompanyWebsites.
        tvTaskCopyLink.getTvLabelName().setText(getString(R.string.copy_link));

        // Attached in both modes. In add mode the edit row is GONE, so it cannot be tapped.
        tvTaskEditWebsite.setOnClickListener(editWebsiteClickListener);

        tvTaskVisitWebsite.getTvLabelName().setText(R.string.visit_website);

        // Disables the add and edit rows without edit rights. Visit and copy stay usable when a
        // link exists.
        if(!isUserEditable){
            tvTaskAddWebsite.setEnabled(false);
            tvTaskAddWebsite.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));

            tvTaskEditWebsite.setEnabled(false);
            tvTaskEditWebsite.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));
        }

        taskFieldHolder.addView(tvTaskOptions);
        taskFieldHolder.addView(tvTaskAddWebsite);
        taskFieldHolder.addView(tvTaskCopyLink);
        taskFieldHolder.addView(tvTaskVisitWebsite);
        taskFieldHolder.addView(tvTaskEditWebsite);
    }

    /**
     * Builds the company delete menu. The delete row is live only when isUserRemovable is true.
     */
    private void populateDeleteCompanyData() {
        TaskFieldView tvTaskOptions = new TaskFieldView(getContext());
        TaskFieldView tvTaskDeleteCompany = new TaskFieldView(getContext());

        tvTaskOptions.getTvLabelName().setTextColor(getResources().getColor(R.color.task_options_color));
        tvTaskOptions.getTvLabelName().setText(getString(R.string.company_options));
        tvTaskOptions.getTvLabelName().setGravity(Gravity.CENTER);

        tvTaskDeleteCompany.getTvLabelName().setText(getString(R.string.delete_account));
        if (isUserRemovable) {
            tvTaskDeleteCompany.getTvLabelName().setTextColor(getResources().getColor(R.color.delete_color));
            tvTaskDeleteCompany.setOnClickListener(deleteCompanyClickListener);
        } else {
            tvTaskDeleteCompany.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));
        }

        taskFieldHolder.addView(tvTaskOptions);
        taskFieldHolder.addView(tvTaskDeleteCompany);
    }

    /**
     * Builds the document menu: preview, share, delete. No permission flag is checked, and each
     * handler null-checks taskDocumentOptionsCallback itself.
     */
    private void populateDocumentData() {
        TaskFieldView tvTaskPreview = new TaskFieldView(getContext());
        TaskFieldView tvTaskShare = new TaskFieldView(getContext());
        TaskFieldView tvTaskDelete = new TaskFieldView(getContext());

        tvTaskPreview.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        tvTaskPreview.getTvLabelName().setText(getString(R.string.preview_document));
        tvTaskPreview.setOnClickListener(onDocumentPreviewClickListener);

        tvTaskShare.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        tvTaskShare.getTvLabelName().setText(getString(R.string.share_file));
        tvTaskShare.setOnClickListener(onDocumentShareClickListener);

        tvTaskDelete.getTvLabelName().setTextColor(getResources().getColor(R.color.delete_color));
        tvTaskDelete.getTvLabelName().setText(getString(R.string.delete));
        tvTaskDelete.setOnClickListener(onDocumentDeleteClickListener);

        taskFieldHolder.addView(tvTaskPreview);
        taskFieldHolder.addView(tvTaskShare);
        taskFieldHolder.addView(tvTaskDelete);
    }

    /**
     * Builds the "more" menu for a contact: toggle active state, and delete. The toggle label
     * follows the current state, so an active contact sees "set inactive".
     */
    private void populateContactMoreData() {
        TaskFieldView tvTaskSetToInactive = new TaskFieldView(getContext());
        TaskFieldView tvTaskDeleteContact = new TaskFieldView(getContext());

        tvTaskSetToInactive.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
        if (contact.isActive()) {
            tvTaskSetToInactive.getTvLabelName().setText(getString(R.string.set_contact_inactive));
        } else {
            tvTaskSetToInactive.getTvLabelName().setText(getString(R.string.set_contact_active));
        }
        tvTaskSetToInactive.setOnClickListener(setContactAsInactiveClickListener);

        tvTaskDeleteContact.getTvLabelName().setTextColor(getResources().getColor(R.color.delete_color));
        tvTaskDeleteContact.getTvLabelName().setText(getString(R.string.delete_contact));
        tvTaskDeleteContact.setOnClickListener(deleteContactClickListener);

        taskFieldHolder.addView(tvTaskSetToInactive);
        taskFieldHolder.addView(tvTaskDeleteContact);
    }

    /**
     * helpers
     */

    private void resolveCompanyWebsites(String website, int websiteToAdd, TaskFieldView tvTaskAddWebsite, TaskFieldView tvTaskEditWebsite, TaskFieldView tvTaskCopyLink, TaskFieldView tvTaskVisitWebsite) {
        // An empty link switches the rows to add mode. The add row gets the given label resource
        // and listener, the edit row is hidden, and copy and visit are greyed with no listeners,
        // so tapping them does nothing.
        if (TextUtils.isEmpty(website)) {
            tvTaskAddWebsite.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskAddWebsite.getTvLabelName().setText(websiteToAdd);
            tvTaskAddWebsite.setOnClickListener(addWebsiteClickListener);

            tvTaskEditWebsite.setVisibility(View.GONE);
            tvTaskAddWebsite.setVisibility(View.VISIBLE);
            tvTaskCopyLink.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));
            tvTaskVisitWebsite.getTvLabelName().setTextColor(getResources().getColor(R.color.Background_F_60));
        } else {
            tvTaskVisitWebsite.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            // The visit listener captures the link string, so it opens the value read when the
            // menu was built.
            tvTaskVisitWebsite.setOnClickListener(v -> {
                AppUtils.openLink(website, getContext());
                if (getDialog() != null) getDialog().dismiss();
            });

            tvTaskEditWebsite.setVisibility(View.VISIBLE);
            tvTaskAddWebsite.setVisibility(View.GONE);
            tvTaskCopyLink.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskVisitWebsite.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));
            tvTaskEditWebsite.getTvLabelName().setTextColor(getResources().getColor(R.color.task_field_label_color));

            // The link is copied under the "mobile" clip label.
            tvTaskCopyLink.setOnClickListener(v -> copyToClipboard(getString(R.string.mobile), website));
        }
    }

    /**
     * Puts the text on the system clipboard as plain text labelled with the type argument, shows a
     * toast and closes the sheet. It calls getContext() without a null check, so it relies on the
     * fragment still being attached when the row is tapped.
     */
    private void copyToClipboard(String type, String number) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(type, number);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), getString(R.string.copied_to_clipboard), Toast.LENGTH_LONG).show();
        if (getDialog() != null) getDialog().dismiss();
    }

    /**
     * Shared by the activity and appointment menus. true asks for a follow-up appointment and
     * false for a follow-up activity.
     */
    private void followUpClickListener(boolean isAppointment) {
        taskCallback.onFollowUpTask(isAppointment);
        if (getDialog() != null) getDialog().dismiss();
    }

    /**
     * Used only by the activity menu's change-contact row. The opportunity and order menus call
     * taskOpportunityCallback directly instead.
     */
    private void changeContactClickListener() {
        taskActivityCallback.onChangeContact();
        if (getDialog() != null) getDialog().dismiss();
    }
}
