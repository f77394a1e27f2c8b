/*
 * Shows one screen at a time inside R.id.container, a picker, editor or detail view, and acts as
 * the go-between for it. A reported action may end the activity with RESULT_OK and the fragment's
 * bundle, open another copy of this activity for a nested picker, swap in a follow-up fragment,
 * open another activity or adjust the window. Results of nested pickers come back through
 * onActivityResult and go to the current fragment. Leaving the notes editor builds its own result
 * in onBackPressed.
 */
package com.zalderen.ui.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.zalderen.R;
import com.zalderen.data.model.Contact;
import com.zalderen.filters.SelectFilterDateFragment;
import com.zalderen.filters.SelectFilterValueFragment;
import com.zalderen.ui.activities.ActivityDetailsFragment;
import com.zalderen.ui.activities.PostponeDateFragment;
import com.zalderen.ui.activities.StopTryingFragment;
import com.zalderen.ui.address_map.AddNewAddressFragment;
import com.zalderen.ui.address_map.EditAddressFragment;
import com.zalderen.ui.address_map.MapViewFragment;
import com.zalderen.ui.appointment.details.AppointmentDetailsFragment;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.calendar.date_time_picker.AppointmentDateFragment;
import com.zalderen.ui.calendar.date_time_picker.AppointmentDateHolderFragment;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.create.order.OrderRowDetailsFragment;
import com.zalderen.ui.create.todo.CreateTodoFragment;
import com.zalderen.ui.delete_entity.DeleteEntityFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.notes.NotesDetailsFragment;
import com.zalderen.ui.opportunities.OpportunityDetailsHolderFragment;
import com.zalderen.ui.search_select.SearchSelectFragment;
import com.zalderen.ui.tasks.EditedTaskResult;
import com.zalderen.ui.tasks.select.SelectTaskFragment;
import com.zalderen.ui.todo.details.TodoDetailsFragment;
import com.zalderen.util.TransactionUtils;

import org.parceler.Parcels;

/**
 * Hosts one picker or editor in R.id.container, chosen by the "fragment_name" extra; the other
 * extras are the fragment's arguments. A fragment reports its choice through
 * onFragmentInteractionCallback and this activity hands it back to the caller as the result, or
 * opens the next picker the fragment asks for.
 */
public class EditActivity extends BaseActivity implements BaseFragment.FragmentInteractionCallback {

    /**
     * Maps the "fragment_name" extra to a screen; the text is each fragment's simple class name,
     * so renaming one of these classes changes the string that callers must send.
     */
    public enum FragmentName {
        SELECT_TASK_FRAGMENT(SelectTaskFragment.class.getSimpleName()),
        SELECT_FILTER_VALUE_FRAGMENT(SelectFilterValueFragment.class.getSimpleName()),
        SELECT_FILTER_DATE_FRAGMENT(SelectFilterDateFragment.class.getSimpleName()),
        NOTES_DETAILS_FRAGMENT(NotesDetailsFragment.class.getSimpleName()),
        APPOINTMENT_DATE_FRAGMENT(AppointmentDateFragment.class.getSimpleName()),
        APPOINTMENT_DATE_HOLDER_FRAGMENT(AppointmentDateHolderFragment.class.getSimpleName()),
        POSTPONE_DATE_FRAGMENT(PostponeDateFragment.class.getSimpleName()),
        STOP_TRYING_FRAGMENT(StopTryingFragment.class.getSimpleName()),
        ORDER_ROW_DETAILS_FRAGMENT(OrderRowDetailsFragment.class.getSimpleName()),
        MAP_VIEW_FRAGMENT(MapViewFragment.class.getSimpleName()),
        ADD_NEW_ADDRESS_FRAGMENT(AddNewAddressFragment.class.getSimpleName()),
        EDIT_ADDRESS_FRAGMENT(EditAddressFragment.class.getSimpleName()),
        DELETE_ENTITY_FRAGMENT(DeleteEntityFragment.class.getSimpleName()),
        SEARCH_SELECT_FRAGMENT(SearchSelectFragment.class.getSimpleName()),
        CREATE_TODO_FRAGMENT(CreateTodoFragment.class.getSimpleName()),
        TODO_DETAILS_FRAGMENT(TodoDetailsFragment.class.getSimpleName());

        private final String fragmentName;

        FragmentName(String text) {
            this.fragmentName = text;
        }

        /**
         * Compares against the simple class name, ignoring case. Returns null for an unknown or
         * null text.
         */
        public static FragmentName fromString(String text) {
            // A linear scan of all sixteen constants; the first match wins, and since the names
            // differ at most one can match.
            for (FragmentName type : FragmentName.values()) {
                // For example, "selecttaskfragment" and "SelectTaskFragment" both give
                // SELECT_TASK_FRAGMENT.
                if (type.fragmentName.equalsIgnoreCase(text)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Shared by the branches that launch another activity; each overwrites it before use, so it
     * holds only the last intent started.
     */
    private Intent intent;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        // An absent or unrecognised "fragment_name" leaves the container empty.
        FragmentName screen = FragmentName.fromString(getIntent().getStringExtra("fragment_name"));
        if (screen != null) {
            // The whole extras bundle, "fragment_name" included, is handed to newInstance as the
            // fragment's arguments.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, newFragment(screen, getIntent().getExtras()))
                    .commit();
        }
    }

    private Fragment newFragment(FragmentName screen, Bundle args) {
        switch (screen) {
            case SELECT_TASK_FRAGMENT: return SelectTaskFragment.newInstance(args);
            case SELECT_FILTER_VALUE_FRAGMENT: return SelectFilterValueFragment.newInstance(args);
            case SELECT_FILTER_DATE_FRAGMENT: return SelectFilterDateFragment.newInstance(args);
            case NOTES_DETAILS_FRAGMENT: return NotesDetailsFragment.newInstance(args);
            case APPOINTMENT_DATE_FRAGMENT: return AppointmentDateFragment.newInstance(args);
            case APPOINTMENT_DATE_HOLDER_FRAGMENT: return AppointmentDateHolderFragment.newInstance(args);
            case POSTPONE_DATE_FRAGMENT: return PostponeDateFragment.newInstance(args);
            case STOP_TRYING_FRAGMENT: return StopTryingFragment.newInstance(args);
            case ORDER_ROW_DETAILS_FRAGMENT: return OrderRowDetailsFragment.newInstance(args);
            case MAP_VIEW_FRAGMENT: return MapViewFragment.newInstance(args);
            case ADD_NEW_ADDRESS_FRAGMENT: return AddNewAddressFragment.newInstance(args);
            case EDIT_ADDRESS_FRAGMENT: return EditAddressFragment.newInstance(args);
            case DELETE_ENTITY_FRAGMENT: return DeleteEntityFragment.newInstance(args);
            case SEARCH_SELECT_FRAGMENT: return SearchSelectFragment.newInstance(args);
            case CREATE_TODO_FRAGMENT: return CreateTodoFragment.newInstance(args);
            default: return TodoDetailsFragment.newInstance(args);
        }
    }

    /**
     * Hosted fragments call this with their result or request; the branches below may change the
     * bundle object itself and forward it.
     */
    @Override
    public void onFragmentInteractionCallback(Bundle bundle) {
        // The bundle must carry a non-null "action"; any unlisted action (toolbar and status bar
        // colour requests among them) is ignored.
        switch (bundle.getString("action")) {
            // A choice was made: the whole bundle, "action" included, goes back to the caller.
            case "SelectTaskFragment.action_select_user":
            case "SelectTaskFragment.action_select_company":
            case "SelectTaskFragment.action_select_contact":
            case "SelectTaskFragment.action_select_custom_field":
            case "SelectTaskFragment.action_select_activity_type":
            case "SelectTaskFragment.action_select_appointment_type":
            case "SelectTaskFragment.action_select_campaign":
            case "SelectTaskFragment.action_select_opportunity":
            case "SelectTaskFragment.action_select_location":
            case "SelectTaskFragment.action_select_participants":
            case "SelectTaskFragment.action_select_meeting_outcome":
            case "SelectTaskFragment.action_select_stage":
            case "SelectTaskFragment.action_select_journey":
            case "SelectTaskFragment.action_select_company_categories":
            case "SelectTaskFragment.action_select_standard_field":
            case "SelectTaskFragment.action_select_opt_ins":
            case "SelectTaskFragment.action_select_sale_process":
            case "SelectTaskFragment.action_select_currency":
            case "SelectTaskFragment.action_call_list":
            case "SelectTaskFragment.action_add_stakeholders":
            case "SelectTaskFragment.action_edit_company_website":
            case "SelectTaskFragment.action_edit_about":
            case "SelectTaskFragment.action_edit_contact_phone":
            case "SelectTaskFragment.action_edit_company_phone":
            case "AppointmentDateFragment.action_save_date":
            case "AppointmentDateHolderFragment.action_save_date":
            // This action and "action_delete_entity_result" have no class prefix, unlike most
            // others, so they must be sent exactly as spelled.
            case "action_postpone_date":
            case "StopTryingFragment.action_stop_trying_result":
            case "OrderRowDetailsFragment.action_edit_order_row":
            case "OrderRowDetailsFragment.action_new_order_row":
            case "MapViewFragment.action_update_addresses_in_company":
            // The AddNewAddress and EditAddress save actions put a dot before "save", not an
            // underscore; the match is exact and case-sensitive.
            case "AddNewAddressFragment.action.save_addresses":
            case "AddNewAddressFragment.action.save_addresses_no_location":
            case "EditAddressFragment.action.save_addresses":
            case "EditAddressFragment.action.save_addresses_no_location":
            case "EditAddressFragment.action_save_edited_address_to_company":
            case "action_delete_entity_result":
            case "SearchSelectFragment.action_search_entity_result":
            case "CreateTodoFragment.create_todo":
            case "CreateTodoFragment.action_open_tasks_after_creation":
                // Copies every key of the bundle, so the caller can check "action" to see which
                // screen answered.
                Intent resultIntent = new Intent();
                resultIntent.putExtras(bundle);
                setResult(RESULT_OK, resultIntent);
                // finish() follows setResult, so the result is delivered when this activity
                // closes.
                finish();
                break;
            // Pickers opened from the hosted fragment; their results go back to it through
            // onActivityResult under the same request codes the other hosts use.
            case "PostponeDateFragment.action_custom_date":
            case "SelectFilterDateFragment.action_custom_date":
            case "CreateTodoFragment.due_date":
            case "TodoDetailsFragment.due_date":
                // For instance, a custom postpone date opens AppointmentDateFragment in a new
                // EditActivity with request code 440, and its answer lands in onActivityResult
                // below.
                startEditActivity(bundle, "AppointmentDateFragment", 440);
                break;
            case "action_edit_custom_field":
            case "action.edit_link":
                // Custom field edits and link edits share request code 307 and open
                // SelectTaskFragment with the bundle as its arguments.
                startEditActivity(bundle, "SelectTaskFragment", 307);
                break;
            case "SelectTaskFragment.action_change_contact":
                // Changing the contact gets its own code, 317, although it opens the same
                // SelectTaskFragment as 307.
                startEditActivity(bundle, "SelectTaskFragment", 317);
                break;
            case "action_call_list_select":
                startEditActivity(bundle, "SelectTaskFragment", 456);
                break;
            case "action_search_entity_select":
                startEditActivity(bundle, "SearchSelectFragment", 453);
                break;
            case "action_users_select":
                // These keys are written into the fragment's own bundle, overwriting any
                // "observable" or "label" it already had, before it is forwarded.
                bundle.putString("observable", "User");
                bundle.putString("label", getString(R.string.select_users));
                bundle.putBoolean("is_user_selection", true);
                // Worked case: a bundle with "extra_custom_field_type" gets 449, and any other
                // gets 447; the single-user branch below picks 449 or 446 the same way.
                startEditActivity(bundle, "SelectFilterValueFragment", bundle.containsKey("extra_custom_field_type") ? 449 : 447);
                break;
            case "action_user_select":
                bundle.putString("observable", "User");
                bundle.putString("label", getString(R.string.select_user));
                bundle.putBoolean("is_user_selection", true);
                // Apart from the label and the request code, this flag is the only difference from
                // the multi-user branch.
                bundle.putBoolean("extra_is_group_single_selection", true);
                startEditActivity(bundle, "SelectFilterValueFragment", bundle.containsKey("extra_custom_field_type") ? 449 : 446);
                break;
            case "SelectTaskFragment.action_create_contact":
                // MainActivity opens CreateContactFragment for this flag, and the new contact
                // comes back under 310.
                intent = new Intent(this, MainActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("extra_is_from_participants", true);
                startActivityForResult(intent, 310);
                break;
            // A picked product is filled in (quantity, price, discount) before it goes back as a
            // new order row.
            case "SelectTaskFragment.action_select_order_row":
                // These replace the hosted fragment in place, with the bundle as the new
                // fragment's arguments; this activity stays open and waits for the follow-up
                // screen's own action.
                TransactionUtils.replaceFragment(getSupportFragmentManager(), R.id.container, OrderRowDetailsFragment.newInstance(bundle), false);
                break;
            // This action uses an underscore after the class name, not a dot.
            case "MapViewFragment_action_add_address":
                TransactionUtils.replaceFragment(getSupportFragmentManager(), R.id.container, AddNewAddressFragment.newInstance(bundle), false);
                break;
            case "FloatingAddressInfoFragment.action_edit_location":
                TransactionUtils.replaceFragment(getSupportFragmentManager(), R.id.container, EditAddressFragment.newInstance(bundle), false);
                break;
            // Links out of a to-do open the record in MainActivity, or the contact card.
            case "action_company_details":
                TransactionUtils.goToActivityWithScreen(this, CompanyDetailsFragment.class, bundle);
                break;
            case "TodoDetailsFragment.action_opportunity_details":
                TransactionUtils.goToActivityWithScreen(this, OpportunityDetailsHolderFragment.class, bundle);
                break;
            case "action_appointment_details":
                TransactionUtils.goToActivityWithScreen(this, AppointmentDetailsFragment.class, bundle);
                break;
            case "action_activity_details":
                TransactionUtils.goToActivityWithScreen(this, ActivityDetailsFragment.class, bundle);
                break;
            // The contact card opens in DetailsActivity with ContactDetailsFragment arguments
            // built from the parcel in "extra_contact"; this activity keeps running.
            case "action_contact_details":
                intent = new Intent(this, DetailsActivity.class);
                intent.putExtra("fragment_name", bundle.getString("fragment_name"));
                // Parcels.unwrap reads the Parceler wrapper under "extra_contact", so this branch
                // relies on that key holding a wrapped Contact.Out.Data.
                Contact.Out.Data contact = Parcels.unwrap(bundle.getParcelable("extra_contact"));
                intent.putExtra("fragment_args", ContactDetailsFragment.newArgs(contact, bundle.getBoolean("extra_is_user_editable")));
                startActivity(intent);
                break;
            case "action_adjust_status_bar":
                // FLAG_LAYOUT_NO_LIMITS lets the window draw beyond the screen insets, under the
                // status bar, and the navigation bar becomes translucent; the restore case clears
                // both flags.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                break;
            case "action_restore_status_bar":
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                // clearFlags leaves the other window flags untouched.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                break;
            case "action_back_pressed":
            case "action_back_pop":
                // Goes through this class's onBackPressed, so a notes editor in the container
                // still hands back its changed text.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * The caller's bundle goes in first, then the name of the screen to open.
     */
    private void startEditActivity(Bundle bundle, String fragmentName, int requestCode) {
        // A fresh EditActivity for each nested picker, so pickers stack and each one returns to
        // the screen that opened it.
        intent = new Intent(this, EditActivity.class);
        intent.putExtras(bundle);
        // Put after the bundle, so this name wins over any "fragment_name" the bundle already
        // carries.
        intent.putExtra("fragment_name", fragmentName);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Leaving the notes editor hands back the text when it was changed: as "result" for notes and
     * agendas, or as the custom field's id and value. Any other screen goes back as usual, and the
     * activity finishes from its first screen without a result.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof NotesDetailsFragment) {
            NotesDetailsFragment notesFragment = (NotesDetailsFragment) fragment;
            notesFragment.populateNotes();
            // String.equals is used, so unchanged text sets no result and the caller sees the
            // default RESULT_CANCELED; getNotes must not return null here.
            if (!notesFragment.getNotes().equals(notesFragment.getNotesInitialValue())) {
                Intent resultIntent = new Intent();
                if (notesFragment.isFromCustomField()) {
                    // The "extra_edited_task" tag tells the three kinds of result apart: custom
                    // field, agenda or note.
                    resultIntent.putExtra("data_key_1", notesFragment.getCustomField().getId());
                    resultIntent.putExtra("data_key_2", notesFragment.getNotes());
                    resultIntent.putExtra("extra_edited_task", Parcels.wrap(EditedTaskResult.RESULT_CUSTOM_FIELD));
                } else {
                    // Notes and agendas both use "result"; only the tag tells them apart.
                    resultIntent.putExtra("result", notesFragment.getNotes());
                    resultIntent.putExtra("extra_edited_task", Parcels.wrap(notesFragment.isFromAgenda()
                            ? EditedTaskResult.RESULT_AGENDA : EditedTaskResult.RESULT_NOTE));
                }
                setResult(RESULT_OK, resultIntent);
            }
            // Finishes even when nothing changed, so back from the notes editor never returns to
            // an earlier fragment.
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of the pickers opened here go to whichever fragment fills the container.
        super.onActivityResult(requestCode, resultCode, data);
        // super handles requests that a fragment started itself. Codes such as 440 and 310 are
        // started by this activity, so they are forwarded by hand to whichever fragment is in the
        // container when the result arrives; with an empty container only super sees them.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null)
            fragment.onActivityResult(requestCode, resultCode, data);
    }
}
