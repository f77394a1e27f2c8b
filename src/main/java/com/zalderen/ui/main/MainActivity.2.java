package com.zalderen.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.event.snackbar.ShowDetailsSnackBarEvent;
import com.zalderen.data.model.event.snackbar.ShowSnackBarEvent;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.activities.ActivityDetailsFragment;
import com.zalderen.ui.activities.ActivityDetailsHolderFragment;
import com.zalderen.ui.address_map.MapViewFragment;
import com.zalderen.ui.agreements.holder.AgreementsHolderFragment;
import com.zalderen.ui.appointment.call_participants.CallParticipantsFragment;
import com.zalderen.ui.appointment.creation.AppointmentCreationFragment;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment;
import com.zalderen.ui.assign.AssignHolderFragment;
import com.zalderen.ui.base.BaseDialogFragment;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.BaseScreenActivity;
import com.zalderen.ui.call_kit.CreateNewDialogFragment;
import com.zalderen.ui.company.activity.holder.TasksHolderFragment;
import com.zalderen.ui.company.contact.ContactCompanyHolderFragment;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.company.document.DocumentCompanyHolderFragment;
import com.zalderen.ui.company.events.CompanyEventsTimelineFragment;
import com.zalderen.ui.company.opportunity.holder.OpportunityCompanyFragment;
import com.zalderen.ui.company.order.OrderCompanyFragment;
import com.zalderen.ui.company.signal.SignalsCompanyFragment;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.create.account.CreateAccountSearchFragment;
import com.zalderen.ui.create.activity.CreateActivityFragment;
import com.zalderen.ui.create.appointment.CreateAppointmentFragment;
import com.zalderen.ui.create.company.CreateCompanyFragment;
import com.zalderen.ui.create.contact.CreateContactFragment;
import com.zalderen.ui.create.opportunity.CreateOpportunityFragment;
import com.zalderen.ui.create.order.CreateOrderFragment;
import com.zalderen.ui.create.todo.CreateTodoFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.esign.ESignDetailsHolderFragment;
import com.zalderen.ui.esign.details.ESignDetailFragment;
import com.zalderen.ui.groupmail.GroupMailViewFragment;
import com.zalderen.ui.groupmail.MailViewFragment;
import com.zalderen.ui.groupmail.ScheduledMailFragment;
import com.zalderen.ui.leads.LeadDetailsHolderFragment;
import com.zalderen.ui.login.LoginActivity;
import com.zalderen.ui.navigation.INavigationView;
import com.zalderen.ui.navigation.NavigationDrawerView;
import com.zalderen.ui.navigation.NavigationPresenter;
import com.zalderen.ui.notes.NotesDetailsFragment;
import com.zalderen.ui.notificationsettings.NotificationSettingsFragment;
import com.zalderen.ui.opportunities.OpportunityDetailsHolderFragment;
import com.zalderen.ui.order.OrderDetailsHolderFragment;
import com.zalderen.ui.relations.RelationsFragment;
import com.zalderen.ui.reportcenter.ReportCenterDashboardFragment;
import com.zalderen.ui.subscription.holder.SubscriptionDetailsHolderFragment;
import com.zalderen.ui.todo.details.TodoDetailsFragment;
import com.zalderen.ui.upload_document.UploadDocumentCompleteFragment;
import com.zalderen.ui.upload_document.UploadDocumentFragment;
import com.zalderen.ui.web_view.WebViewActivity;
import com.zalderen.ui.webform.SubmitCardsFragment;
import com.zalderen.ui.webform.SubmitsInFormFragment;
import com.zalderen.ui.webform.submit.holder.SubmitDetailsHolderFragment;
import com.zalderen.ui.website.website_details.holder.WebsiteDetailsHolderFragment;
import com.zalderen.ui.website.website_visits.WebsiteVisitsFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.Screen;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Hosts the drawer and the R.id.container fragment area, turns action bundles from fragments and
 * dialog fragments into navigation, and listens for back-stack changes.
 */
public class MainActivity extends BaseScreenActivity<NavigationPresenter> implements NavigationDrawerView, BaseFragment.FragmentInteractionCallback,
        BaseDialogFragment.FragmentInteractionCallback, FragmentManager.OnBackStackChangedListener, IMainActivityView, INavigationView {
    private DrawerLayout drawerLayout;
    /**
     * Set to -1 when the report center opens, so that it matches no drawer item.
     */
    private int currentlySelectedId;
    /**
     * Starts at 0. NotificationsFragment.action_notification_back re-selects the dashboard only
     * while this value is 0.
     */
    private int backStackNumber = 0;

    /**
     * Overwritten by each reload-after-pop case with the fragment reported after its pop.
     */
    private Fragment currentFragmentAfterPop;
    private FragmentManager fragmentManager;
    @Inject MixpanelManager mixpanelManager;
    private Contact.Out.Data contact;
    /**
     * Many cases overwrite this field. resolveCreateContactAction receives whatever it holds at
     * that moment.
     */
    private Intent intent;
    private Appointment.In appointmentIn;
    private Account.Out.Data account;
    /**
     * Holds the dialog most recently shown by
     * AgreementsFragment.action_create_new_from_agreements.
     */
    private CreateNewDialogFragment createNewDialogFragment;

    /**
     * Routes an action sent by a fragment (key "action" in the bundle) to the matching screen or UI change.
     */
    @Override
    public void onFragmentInteractionCallback(Bundle bundle) {
        // Switching on a String throws NullPointerException when the value is null, so every
        // bundle sent here must carry an "action" key. Any action not listed falls through to
        // default and is ignored without a log. Screens open in one of three ways: replaced into
        // R.id.container in this activity, opened in a fresh MainActivity that reads a Screen from
        // "data_key_fragment", or opened in EditActivity or DetailsActivity, chosen by a
        // "fragment_name" extra.
        switch (bundle.getString("action")) {
            case "ActivityDetailsFragment.action_change_contact":
            case "SelectTaskFragment.action_change_contact":
            case "CreateOpportunityFragment.action_select_contact":
            case "OrderDetailsFragment.action_change_contact":
            case "CreateActivityFragment.action_select_contact":
            case "CreateOrderFragment.action_select_contact":
            case "OpportunityDetailsFragment.action_change_contact":
            case "WebsiteVisitDetailsFragment.action_change_contact":
            case "action_select_contact":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                // This is written after putExtras, so it overrides any "fragment_name" the sender
                // put in its bundle. EditActivity always receives the fixed name set here, never
                // the sender's. Every EditActivity launch below keeps the same order: copy the
                // bundle first, then set the name.
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                // Results come back through onActivityResult, keyed by request code alone. Every
                // change-contact and select-contact sender listed here, plus
                // SubscriptionDetailsFragment.action_change_contact, shares 317. Whatever is
                // returned under 317 must therefore suit all of them.
                startActivityForResult(this.intent, 317);
                break;
            case "AgreementsFragment.action_create_new_from_agreements":
                createNewDialogFragment = CreateNewDialogFragment.newInstance();
                // setStyle has to run before show(). The style applies only to a dialog created
                // after it is set.
                createNewDialogFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CreateNewDialogTheme);
                // The new dialog replaces any earlier instance held in createNewDialogFragment. It
                // is shown with the tag "CreateNewDialogFragment".
                createNewDialogFragment.show(fragmentManager, "CreateNewDialogFragment");
                break;
            case "OpportunityDetailsFragment.action_edit_custom_field":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                // Request code 307 is shared by every edit-custom-field case, by the
                // CreateContactFragment link and custom-field cases, and by action.edit_link. A
                // result under 307 must fit all of these senders.
                startActivityForResult(this.intent, 307);
                break;
            case "action_show_contact_subscriptions":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container,
                        AgreementsHolderFragment.newInstance(bundle.getInt("extra_entity_id"),
                                bundle.getString("extra_name"), false, false), false);
                break;
            case "ActivityDetailsFragment.action_stop_trying":
                this.intent = new Intent(this, EditActivity.class);
                // The key is put into the sender's bundle before putExtras copies it, so it
                // reaches EditActivity; putting it after the copy would leave it out of the
                // intent. The sender's own bundle object is changed as well.
                bundle.putString("fragment_to_edit", "extra_task_stop_trying");
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "StopTryingFragment");
                startActivityForResult(this.intent, 335);
                break;
            case "AccountsFragment.action_create_order":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateOrderFragment.newInstance(bundle), false);
                break;
            case "CompanyDetailsFragment.action_select_journey":
            case "CreateCompanyFragment.action_select_journey": {
                Intent selectJourneyIntent = new Intent(this, EditActivity.class);
                selectJourneyIntent.putExtras(bundle);
                selectJourneyIntent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(selectJourneyIntent, 452);
                break;
            }
            case "OrderCompanyFragment.action_order_details_holder":
                this.intent = new Intent(this, MainActivity.class);
                // This opens the order holder in a fresh MainActivity rather than in
                // R.id.container, so it gets its own FragmentManager and back stack. The Screen
                // pairs the fragment class with the sender's bundle and is wrapped with Parceler
                // so it can travel as an extra.
                this.intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(OrderDetailsHolderFragment.class, bundle)));
                // Request code 455 is used only here. Unlike the other fresh-MainActivity
                // launches, this one waits for a result.
                startActivityForResult(this.intent, 455);
                break;
            case "UserFragment.action_finish_activity":
                finish();
                break;
            case "CreateAppointmentFragment.action_select_company":
            case "CreateCompanyFragment.action_select_company":
            case "ActivityDetailsFragment.action_select_company":
            case "CreateContactFragment.action_select_company":
            case "CreateOpportunityFragment.action_select_company":
            case "CreateActivityFragment.action_select_company":
            case "CreateOrderFragment.action_select_company":
            case "TodoDetailsFragment.action_select_company":
            case "AppointmentDetailsFragment.action_select_company":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                // Request code 316 is shared with CompanyDetailsFragment.action_select_company,
                // which launches the same fragment name.
                startActivityForResult(this.intent, 316);
                break;
            case "UploadDocumentCompleteFragment.action_upload_document":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, UploadDocumentFragment.newInstance(bundle), true);
                break;
            case "SalesNavTabFragment.action_activities":
                // Tracking runs before navigation. Only the SalesNavTabFragment and
                // MarketingNavTabFragment paths send these events. Other paths to the same drawer
                // item, such as DashboardFragment.action_sales, navigate without tracking.
                mixpanelManager.trackMenuIncrement("Activities - Menu", "# of Activities - Menu Clicks",
                        "First Menu Activities Clicked");
                onClickNavItem(R.id.activities);
                // Opening a sales-section item clears the marketing-section selection. The
                // MarketingNavTabFragment cases do the reverse with deselectSalesNavItems.
                deselectMarketingNavItems();
                break;
            case "CreateOrderFragment.action_edit_stakeholders":
            case "OrderDetailsFragment.action_edit_stakeholders":
            case "OpportunityDetailsFragment.action_edit_stakeholders":
            case "CreateOpportunityFragment.action_edit_stakeholders":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 332);
                break;
            case "action_restore_status_bar":
                restoreStatusBar();
                break;
            case "CreateOpportunityFragment.action_add_order_row":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                // Request code 314 is used by all four add-order-row senders:
                // CreateOpportunityFragment, CreateOrderFragment, OrderDetailsFragment and
                // OpportunityDetailsFragment.
                startActivityForResult(this.intent, 314);
                break;
            case "SalesFragment.action_order_opportunity_details":
            case "SearchFragment.action_order_details":
            case "NotificationsFragment.action_order":
            case "action_order_event_clicked":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, OrderDetailsHolderFragment.newInstance(bundle), false);
                break;
            case "ContactsFragmentI.create_contact":
                this.intent = new Intent(this, MainActivity.class);
                // The unwrapped contact is kept in the contact field.
                // ContactView.action_contact_details, action_contact_details and
                // ContactDetailsFragment.action_contact_events_timeline also overwrite that field,
                // so it holds whichever contact was unwrapped last.
                this.contact = Parcels.unwrap(bundle.getParcelable("extra_contact"));
                this.intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(CreateContactFragment.class, CreateContactFragment.newArgs(contact))));
                startActivity(this.intent);
                break;
            case "OrderDetailsFragment.action_select_sales_process":
            case "OpportunityDetailsFragment.action_select_sales_process":
            case "CreateOpportunityFragment.action_select_sales_process":
            case "CreateOrderFragment.action_select_sales_process":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 329);
                break;
            case "PipelineFragment.action_order_opportunity_details":
            case "TodoDetailsFragment.action_opportunity_details":
            case "SearchFragment.action_opportunity_details":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, OpportunityDetailsHolderFragment.newInstance(bundle), false);
                break;
            case "AppointmentDetailsFragment.action_call_participants":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CallParticipantsFragment.newInstance(bundle), false);
                break;
            case "CreateTodoFragment.create_todo_with_result": {
                Intent intentToDoNew = new Intent(this, EditActivity.class);
                intentToDoNew.putExtras(bundle);
                intentToDoNew.putExtra("fragment_name", "CreateTodoFragment");
                startActivityForResult(intentToDoNew, 448);
                break;
            }
            case "action_call_list_select":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                // Request code 456 is shared with ActivityDetailsFragment.action_edit_call_list.
                startActivityForResult(this.intent, 456);
                break;
            case "CreateContactFragment.action_contact_details":
                this.intent = new Intent(this, DetailsActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is set only on this DetailsActivity launch, not on the
                // other contact-details launches.
                this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.intent.putExtra("fragment_name", bundle.getString("fragment_name"));
                // The second newArgs argument is true here. The search, visit, lead and submit
                // path passes only the id.
                this.intent.putExtra("fragment_args", ContactDetailsFragment.newArgs(bundle.getInt("extra_contact_id"), true));
                startActivity(this.intent);
                break;
            case "SearchFragment.action_activity_details":
            case "DashboardFragment.action_activity_details":
            case "ActivitiesFragment.action_activity_details":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, ActivityDetailsHolderFragment.newInstance(bundle), false);
                break;
            case "CreateAppointmentFragment.action_activity_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                // Request code 311 is shared with the two edit-appointment-type cases.
                startActivityForResult(this.intent, 311);
                break;
            case "action_create_activity": {
                Activity.In activityIn = Parcels.unwrap(bundle.getParcelable("extra_activity_in"));
                Intent activityIntent = new Intent(this, MainActivity.class);
                // activityIn is dereferenced, so "extra_activity_in" must hold an Activity.In. If
                // the activity has no client, provideScreen receives 0 as the client id.
                int clientId = activityIn.getClient() != null ? activityIn.getClient().getId() : 0;
                activityIntent.putExtra("data_key_fragment", Parcels.wrap(provideScreen(CreateActivityFragment.class, bundle, clientId)));
                startActivity(activityIntent);
                break;
            }
            case "action_delete_entity": {
                Intent deleteIntent = new Intent(this, EditActivity.class);
                deleteIntent.putExtras(bundle);
                deleteIntent.putExtra("fragment_name", "DeleteEntityFragment");
                // The intent already names EditActivity, so this action string does not change
                // which activity starts. It only lets the started activity read it through
                // getAction(). Request code 444 is used only here.
                deleteIntent.setAction("action_delete_entity");
                startActivityForResult(deleteIntent, 444);
                break;
            }
            case "CreateContactFragment.action_edit_link":
            case "CreateContactFragment.action_edit_custom_field":
                // resolveCreateContactAction receives the intent field as it currently stands.
                // That is the intent built by the most recent case that assigned the field, or
                // null if no such case has run yet. The other CreateContactFragment selection
                // cases below pass the field in the same way.
                resolveCreateContactAction(this.intent, bundle, 307);
                break;
            case "EventListsHolderFragment.action_remove_drawer_top_margin":
            case "ToDoHolderFragment.action_remove_drawer_top_margin":
            case "SignalsHolderFragment.action_remove_drawer_top_margin":
                removeDrawerMargin();
                break;
            case "DashboardFragment.action_sales":
            case "PipelineFragment.action_sales":
            case "DashboardChartFragment.action_sales":
                onClickNavItem(R.id.sales);
                deselectSalesNavItems();
                break;
            case "action_appointment_details_holder": {
                Intent appointmentAction = new Intent(this, MainActivity.class);
                appointmentAction.putExtra("data_key_fragment", Parcels.wrap(new Screen(AppointmentDetailsHolderFragment.class, bundle)));
                startActivity(appointmentAction);
                break;
            }
            case "TabBaseFragment.action_lead_details":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, LeadDetailsHolderFragment.newInstance(bundle), false);
                break;
            case "WebsiteListFragment.action_website_visits":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, WebsiteDetailsHolderFragment.newInstance(bundle), false);
                break;
            case "CompanyDetailsFragment.action_edit_website": {
                Intent editWebsite = new Intent(this, EditActivity.class);
                editWebsite.putExtras(bundle);
                editWebsite.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(editWebsite, 322);
                break;
            }
            case "WebsiteVisitFragment.action_create_account":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateCompanyFragment.newInstance(bundle), false);
                break;
            case "action_show_toolbar":
                // "data_key_1" is only logged here and is not otherwise used.
                Timber.i("#onFragmentInteractionCallback(): %s", bundle.getString("data_key_1"));
                // appBarVisibility receives false for this action, and action_hide_toolbar passes
                // true. Keep the two cases paired if the meaning of the argument changes.
                appBarVisibility(false);
                break;
            case "WebsiteVisitsFragment.action_purple_status":
            case "EventListsHolderFragment.action_purple_status":
                setStatusBarColor(R.color.marketing_color);
                break;
            case "CompanyDetailsFragment.action_opportunities_company":
                // The account field keeps the company most recently unwrapped from "data_key_1".
                // The opportunities, orders, contacts, activities and events-timeline company
                // cases all overwrite it. Each of them expects the parcel to hold an
                // Account.Out.Data.
                this.account = Parcels.unwrap(bundle.getParcelable("data_key_1"));
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, OpportunityCompanyFragment.newInstance(account, true), false);
                break;
            case "AccountsFragment.action_create_appointment":
                TransactionUtils.replaceFragment(fragmentManager,
                        R.id.container, CreateAppointmentFragment.newInstance(bundle), false);
                break;
            case "EventsViewFragment.action_appointment_details":
            case "SearchFragment.action_appointment_details":
            case "action_appointment_event_clicked":
            case "DashboardFragment.action_appointment_details":
            case "ToDoFragment.action_appointment_details":
            case "action_appointment_details":
            case "CalendarEventsViewFragment.action_appointment_details":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, AppointmentDetailsHolderFragment.newInstance(bundle), false);
                break;
            case "CreateCompanyFragment.action_notes_details":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "NotesDetailsFragment");
                // Request code 301 is shared by every notes-details launch: company, opportunity,
                // activity, appointment, order, contact, subscription and
                // action_edit_notes_details. Only agenda details use 331.
                startActivityForResult(this.intent, 301);
                break;
            case "CreateAppointmentFragment.action_agenda_details":
            case "AppointmentDetailsFragment.action_agenda_details":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "NotesDetailsFragment");
                startActivityForResult(this.intent, 331);
                break;
            case "CreateOpportunityFragment.action_notes_details":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "NotesDetailsFragment");
                startActivityForResult(this.intent, 301);
                break;
            case "OrderDetailsHolderFragment.action_edit_order":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateOrderFragment.newInstance(bundle), false);
                break;
            case "action.gray_status_bar":
                setStatusBarColor(R.color.Background_H_100);
                break;
            case "ContactsFragmentI.create_order":
                this.intent = new Intent(this, MainActivity.class);
                this.intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(CreateOrderFragment.class, bundle)));
                startActivity(this.intent);
                break;
            case "AppointmentDetailsFragment.action_edit_date":
            case "CreateAppointmentFragment.action_edit_date":
                // The key goes into the sender's bundle before the copy below, so EditActivity
                // sees "extra_task_appointment". action_edit_date uses the same request code 302,
                // but with "extra_task_activity" and AppointmentDateFragment instead of
                // AppointmentDateHolderFragment.
                bundle.putString("fragment_to_edit", "extra_task_appointment");
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "AppointmentDateHolderFragment");
                startActivityForResult(this.intent, 302);
                break;
            case "CreateOrderFragment.action_add_order_row":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 314);
                break;
            case "UserFragment.action_login_activity":
                TransactionUtils.goToActivity(this, LoginActivity.class);
                break;
            case "ReportCentreNavTabFragment.action_notify_activity":
                deselectSalesNavItems();
                deselectMarketingNavItems();

                // Android resource ids are positive, so -1 matches no drawer item while the report
                // center is shown. Both section selections are cleared just before.
                currentlySelectedId = -1;
                drawerLayout.closeDrawer(Gravity.LEFT);

                setStatusBarColor(R.color.Primary_main_100);
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, ReportCenterDashboardFragment.newInstance(bundle), true);
                break;
            case "ActivityDetailsFragment.action_notes_details":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "NotesDetailsFragment");
                startActivityForResult(this.intent, 301);
                break;
            case "OrderDetailsFragment.action_edit_order_row":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "OrderRowDetailsFragment");
                startActivityForResult(this.intent, 315);
                break;
            case "action_back_pop":
                Timber.i("#onFragmentInteractionCallback(): %s", bundle.getString("data_key_1"));
                // This pops only the top back-stack entry, and it does so asynchronously. Nothing
                // else in this case depends on the pop having run.
                fragmentManager.popBackStack();
                break;
            case "AccountsFragment.action_create_opportunity":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateOpportunityFragment.newInstance(bundle), false);
                break;
            case "SignalsHolderFragment.action_set_drawer_top_margin":
            case "ToDoHolderFragment.action_set_drawer_top_margin":
            case "EventListsHolderFragment.action_set_drawer_top_margin":
                setDrawerMargin();
                break;
            case "CreateOrderFragment.action_new_order":
                // popBackStack is asynchronous, but queued pops and later transactions run in
                // order. The entry currently on top is removed before the details screen replaces
                // the container, so Back from the details does not return to that entry. Swapping
                // the two calls would pop the newly shown details instead.
                fragmentManager.popBackStack();
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, OrderDetailsHolderFragment.newInstance(bundle), false);
                break;
            case "AppointmentDetailsFragment.action_notes_details":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "NotesDetailsFragment");
                startActivityForResult(this.intent, 301);
                break;
            case "CalendarEventsViewFragment.action_create_appointment":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateAppointmentFragment.newInstance(bundle), false);
                break;
            case "CreateCompanyFragment.action_go_to_company_details":
                // Same pattern as CreateOrderFragment.action_new_order: the pop is queued first,
                // then the container is replaced.
                fragmentManager.popBackStack();
                // Bundle.getInt returns 0 when "data_key_1" is absent, so a missing id reaches
                // CompanyDetailsFragment as 0. The pop is queued before the replace, as in the
                // other create-then-details cases.
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CompanyDetailsFragment.newInstance(bundle.getInt("data_key_1"), true), false);
                break;
            case "CreateCompanyFragment.action_campaign_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                // Request code 305 is shared by every campaign-type case, including the
                // CreateContactFragment one that goes through resolveCreateContactAction.
                startActivityForResult(this.intent, 305);
                break;
            case "CreateOpportunityFragment.action_campaign_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 305);
                break;
            case "AppointmentCreationFragment.action_create_new_appointment":
                // The pop is queued before the replace, so the top entry goes before the new
                // creation screen is shown.
                fragmentManager.popBackStack();
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateAppointmentFragment.newInstance(bundle), false);
                break;
            case "TodoDetailsFragment.due_date":
            case "CreateTodoFragment.due_date": {
                Intent dueDateIntentToDo = new Intent(this, EditActivity.class);
                // The flag is set before putExtras so it reaches EditActivity. Both due-date
                // senders get it. action_edit_date and the appointment date cases do not set it.
                bundle.putBoolean("extra_should_show_both_date_and_time", true);
                dueDateIntentToDo.putExtras(bundle);
                dueDateIntentToDo.putExtra("fragment_name", "AppointmentDateFragment");
                startActivityForResult(dueDateIntentToDo, 440);
                break;
            }
            case "CompanyDetailsFragment.action_standard_field": {
                Intent intentSelectIndustryView = new Intent(this, EditActivity.class);
                intentSelectIndustryView.putExtras(bundle);
                intentSelectIndustryView.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(intentSelectIndustryView, 319);
                break;
            }
            case "ActivityDetailsFragment.action_edit_custom_field":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 307);
                break;
            case "WebsiteVisitDetailsFragment.action_buy_info_company":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateAccountSearchFragment.newInstance(bundle), false);
                break;
            case "AppointmentCreationFragment.action_duplicate_appointment":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, AppointmentDetailsHolderFragment.newInstance(bundle), true);
                break;
            case "ActivityDetailsFragment.action_campaign_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 305);
                break;
            case "CreateOrderFragment.action_notes_details":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "NotesDetailsFragment");
                startActivityForResult(this.intent, 301);
                break;
            case "action_company_details":
                // A missing "data_key_1" reaches CompanyDetailsFragment as 0.
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CompanyDetailsFragment.newInstance(bundle.getInt("data_key_1")), false);
                break;
            case "action_show_notification_settings":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, NotificationSettingsFragment.newInstance(), false);
                break;
            case "AppointmentDetailsFragment.action_campaign_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 305);
                break;
            case "AccountsFragment.action_create_activity":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateActivityFragment.newInstance(bundle), false);
                break;
            case "ActivityDetailsFragment.action_edit_opportunity":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                // Request code 306 is shared by every edit-opportunity selection: activity
                // details, appointment details, create appointment, create activity and create
                // to-do.
                startActivityForResult(this.intent, 306);
                break;
            case "action_activity_details_holder": {
                Intent activityDetails = new Intent(this, MainActivity.class);
                activityDetails.putExtra("data_key_fragment", Parcels.wrap(new Screen(ActivityDetailsHolderFragment.class, bundle)));
                startActivity(activityDetails);
                break;
            }
            case "MarketingActivityFragment.action_forms":
                onClickNavItem(R.id.web_forms);
                deselectSalesNavItems();
                break;
            case "MarketingActivityFragment.action_leads":
                onClickNavItem(R.id.leads);
                deselectSalesNavItems();
                break;
            case "WebsiteVisitsFragment.action_restore_status":
            case "TodoDetailsFragment.action_restore_status":
            case "EventListsHolderFragment.action_restore_status":
                clearStatusBarColor();
                break;
            case "CompanyDetailsFragment.action_add_new_address": {
                Intent addNewAddressFragment = new Intent(this, EditActivity.class);
                addNewAddressFragment.putExtras(bundle);
                addNewAddressFragment.putExtra("fragment_name", "AddNewAddressFragment");
                startActivityForResult(addNewAddressFragment, 320);
                break;
            }
            case "CreateNewDialogFragment.action_upload_document":
                mixpanelManager.trackMenuIncrement("Create From New - Document", "# of Create From New - Document",
                        "First Create From New Document Clicked");
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, UploadDocumentFragment.newInstance(bundle), false);
                break;
            case "CreateActivityFragment.action_activity_type":
            case "ActivityDetailsFragment.action_activity_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 304);
                break;
            case "SalesNavTabFragment.action_dashboard":
                mixpanelManager.trackMenuIncrement("Sales Dashboard - Menu", "# of Sales Dashboard - Menu Clicks",
                        "First Menu Sales Dashboard Clicked");
                onClickNavItem(R.id.dashboard);
                deselectMarketingNavItems();
                break;
            case "ContactDetailsFragment.action_edit_contact_email": {
                Intent contactEmail = new Intent(this, EditActivity.class);
                contactEmail.putExtras(bundle);
                contactEmail.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(contactEmail, 327);
                break;
            }
            case "ActivityDetailsHolderFragment.action_follow_up_activity":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateActivityFragment.newInstance(bundle), false);
                break;
            case "WebsiteVisitFragment.action_visits_details":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, WebsiteVisitsFragment.newInstance(bundle), false);
                break;
            case "CreateOrderFragment.action_campaign_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 305);
                break;
            case "OpportunityDetailsFragment.action_edit_order_row":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "OrderRowDetailsFragment");
                startActivityForResult(this.intent, 315);
                break;
            case "ActivityDetailsFragment.action_follow_up_appointment":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateAppointmentFragment.newInstance(bundle), false);
                break;
            case "CreateAppointmentFragment.action_update_appointment_follow_up":
            case "CreateAppointmentFragment.action_update_appointment_non_follow_up":
                // Both update variants pop first and then show the appointment holder. Only the
                // order of the two calls is fixed.
                fragmentManager.popBackStack();
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, AppointmentDetailsHolderFragment.newInstance(bundle), true);
                break;
            case "CreateAppointmentFragment.action_edit_opportunity":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 306);
                break;
            case "action_back_pressed":
                Timber.i("#onFragmentInteractionCallback(): %s", bundle.getString("data_key_1"));
                // This goes through the activity's own back handling, not a plain fragment pop
                // like action_back_pop.
                onBackPressed();
                break;
            case "OrderDetailsFragment.action_edit_stage":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 313);
                break;
            case "SearchFragment.action_contact_details":
            case "WebsiteVisitsFragment.action_contact_details":
            case "LeadDetailsFragment.action_contact_details":
            case "SubmitCardFragment.action_contact_details":
                this.intent = new Intent(this, DetailsActivity.class);
                this.intent.putExtra("fragment_name", bundle.getString("fragment_name"));
                this.intent.putExtra("fragment_args", ContactDetailsFragment.newArgs(bundle.getInt("extra_contact_id")));
                startActivity(this.intent);
                break;
            case "AppointmentDetailsFragment.action_edit_location":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 308);
                break;
            case "DashboardAdapter.action_activities":
                onClickNavItem(R.id.activities);
                deselectSalesNavItems();
                break;
            case "ActivityAppointmentsHolderFragment.action_create_appointment":
            case "CreateNewDialogNoFab.action_create_appointment": {
                Intent appointmentIntent = new Intent(this, MainActivity.class);
                appointmentIntent.putExtra("data_key_fragment", Parcels.wrap(provideScreen(CreateAppointmentFragment.class, bundle)));
                startActivity(appointmentIntent);
                break;
            }
            case "AppointmentDetailsFragment.action_edit_participants":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 310);
                break;
            case "SubmitListFragment.action_submit_details":
            case "SubmitsInForm.action_submit_details":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, SubmitDetailsHolderFragment.newInstance(bundle), false);
                break;
            case "action_edit_custom_field":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 307);
                break;
            case "ESignListFragment.action_esign_details":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, ESignDetailsHolderFragment.newInstance(bundle), false);
                break;
            case "action_notes_details":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, NotesDetailsFragment.newInstance(bundle), false);
                break;
            case "action_view_opportunity_snackbar": {
                // The lambda captures bundle. Each tap on View builds a new holder from that same
                // bundle object, so any change made to the bundle after this point is visible when
                // the tap happens.
                ShowSnackBarEvent.SnackBarAction action = new ShowSnackBarEvent.SnackBarAction(getString(R.string.view),
                        view -> TransactionUtils.replaceFragment(fragmentManager, R.id.container,
                                OpportunityDetailsHolderFragment.newInstance(bundle), false));
                onShowSnackBar(new ShowDetailsSnackBarEvent(getString(R.string.appointmentOutcome_opportunity_created), action));
                break;
            }
            case "CreateContactFragment.action_contact_dynamic_category_type":
                resolveCreateContactAction(this.intent, bundle, 326);
                break;
            case "ScheduledListFragment.action_scheduled_mail":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, ScheduledMailFragment.newInstance(bundle), false);
                break;
            case "CreateActivityFragment.action_update_activity_non_follow_up":
            case "CreateActivityFragment.action_update_activity_follow_up":
                // Both update variants pop first and then show the activity details. Keep the pop
                // ahead of the replace.
                fragmentManager.popBackStack();
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, ActivityDetailsFragment.newInstance(bundle), true);
                break;
            case "AppointmentDetailsFragment.action_follow_up_activity":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateActivityFragment.newInstance(bundle), false);
                break;
            case "CreateNewDialogFragment.action_create_new_appointment_clicked":
                mixpanelManager.trackMenuIncrement("Create From New - Appointment",
                        "# of Create From New - Appointment", "First Create From New Appointment Clicked");
                TransactionUtils.replaceFragment(fragmentManager, R.id.container,
                        AppointmentCreationFragment.newInstance((Appointment.Out.Data) Parcels.unwrap(bundle.getParcelable("extra_appointment_in"))), false);
                break;
            case "MarketingNavTabFragment.action_group_mail":
                mixpanelManager.trackMenuIncrement("Email Campaigns - Menu", "# of Email Campaigns - Menu Clicks",
                        "First Menu Email Campaigns Clicked");
                onClickNavItem(R.id.group_mail);
                deselectSalesNavItems();
                break;
            case "action_create_todo":
                TransactionUtils.replaceFragmentWithNameAsTag(fragmentManager, R.id.container, CreateTodoFragment.newInstance(bundle), false);
                break;
            case "action_contact_event_clicked": {
                Intent openContact = new Intent(this, DetailsActivity.class);
                openContact.putExtra("fragment_name", ContactDetailsFragment.class.getName());
                // Unlike the other contact-details launches, this one reads the id from
                // "data_key_1" and waits for a result under 450. No other case uses 450.
                openContact.putExtra("fragment_args", ContactDetailsFragment.newArgs(bundle.getInt("data_key_1"), "contact"));
                startActivityForResult(openContact, 450);
                break;
            }
            case "action_open_drawer":
                openDrawerLayout(Gravity.START);
                break;
            case "CreateTodoFragment.create_todo":
            case "ToDoFragment.action_todo_details":
                TransactionUtils.replaceFragmentWithNameAsTag(fragmentManager, R.id.container, TodoDetailsFragment.newInstance(bundle), false);
                break;
            case "DashboardChartFragment.action_pipeline":
            case "SalesFragment.action_pipeline":
                onClickNavItem(R.id.pipeline);
                deselectSalesNavItems();
                break;
            case "CreateContactFragment.action_opt_in_type":
                resolveCreateContactAction(this.intent, bundle, 325);
                break;
            case "CreateContactFragment.action_notes_details":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "NotesDetailsFragment");
                startActivityForResult(this.intent, 301);
                break;
            case "GroupMailViewFragment.action_mail":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, MailViewFragment.newInstance(bundle), false);
                break;
            case "action_edit_date":
                // This pairs with the appointment edit-date cases: same request code 302, but a
                // different "fragment_to_edit" value and fragment name. Keep the putString before
                // putExtras.
                bundle.putString("fragment_to_edit", "extra_task_activity");
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "AppointmentDateFragment");
                startActivityForResult(this.intent, 302);
                break;
            case "action_open_linked_in_details": {
                // Uri.parse needs a non-null string, so "extra_linked_in_url" must be present.
                // setPackage limits the view intent to the single package named in
                // R.string.linked_in_package. If that package is not installed, startActivity
                // throws ActivityNotFoundException.
                Intent linkedInIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString("extra_linked_in_url")));
                linkedInIntent.setPackage(getString(R.string.linked_in_package));
                startActivity(linkedInIntent);
                break;
            }
            case "action_opportunity_event_clicked":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, OpportunityDetailsHolderFragment.newInstance(bundle), false);
                break;
            case "NotificationsFragment.action_submits":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, SubmitCardsFragment.newInstance(bundle), false);
                break;
            case "CompanyDetailsFragment.action_edit_phone_number": {
                Intent editPhone = new Intent(this, EditActivity.class);
                editPhone.putExtras(bundle);
                editPhone.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(editPhone, 321);
                break;
            }
            case "action_hide_toolbar":
                Timber.i("#onFragmentInteractionCallback(): %s", bundle.getString("data_key_1"));
                appBarVisibility(true);
                break;
            case "ContactView.action_contact_details": {
                Intent contactDetails = new Intent(this, DetailsActivity.class);
                contactDetails.putExtra("fragment_name", ContactDetailsFragment.class.getName());
                // Here the contact comes from the incoming "fragment_args" key, not from
                // "extra_contact" as in action_contact_details, and newArgs is always given false.
                contact = Parcels.unwrap(bundle.getParcelable("fragment_args"));
                contactDetails.putExtra("fragment_args", ContactDetailsFragment.newArgs(contact, false));
                startActivity(contactDetails);
                break;
            }
            case "ContactDetailsFragment.action_documents_contact":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, DocumentCompanyHolderFragment.newInstance(bundle), false);
                break;
            case "action_edit_notes_details":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "NotesDetailsFragment");
                startActivityForResult(this.intent, 301);
                break;
            case "MarketingActivityFragment.action_group_mail":
                onClickNavItem(R.id.group_mail);
                deselectSalesNavItems();
                break;
            case "OpportunityDetailsFragment.action_add_order_row":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 314);
                break;
            case "CreateCompanyFragment.action_add_address":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "AddNewAddressFragment");
                startActivityForResult(this.intent, 320);
                break;
            case "SalesNavTabFragment.action_companies_contacts":
                mixpanelManager.trackMenuIncrement("Companies and Contacts - Menu",
                        "# of Companies and Contacts - Menu Clicks", "First Menu Companies and Contacts Clicked");
                onClickNavItem(R.id.companies_contacts);
                deselectMarketingNavItems();
                break;
            case "action_show_company_relations":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container,
                        RelationsFragment.newInstance(bundle.getInt("extra_entity_id"),
                                bundle.getString("extra_name"),
                                (List) Parcels.unwrap(bundle.getParcelable("extra_connected_clients")),
                                bundle.getBoolean("extra_if_from_contact_details", false),
                                bundle.getBoolean("extra_is_from_details", false)), false);
                break;
            case "CompanyDetailsFragment.action_notes_details": {
                Intent notesIntent = new Intent(this, EditActivity.class);
                notesIntent.putExtras(bundle);
                notesIntent.putExtra("fragment_name", "NotesDetailsFragment");
                startActivityForResult(notesIntent, 301);
                break;
            }
            case "CreateAppointmentFragment.action_edit_appointment_from_appointments_holder":
                fragmentManager.popBackStack();
                // The pop is only queued, so the fragment used here is whatever
                // TransactionUtils.getCurrentFragmentAfterPop reports. The instanceof check is
                // false for null and for every other fragment type, and in that case nothing is
                // reloaded.
                currentFragmentAfterPop = TransactionUtils.getCurrentFragmentAfterPop(fragmentManager);
                if (currentFragmentAfterPop instanceof AppointmentDetailsHolderFragment) {
                    ((AppointmentDetailsHolderFragment) currentFragmentAfterPop).reloadCurrentAppointment();
                }
                break;
            case "action_view_phone_call_snackbar": {
                ArrayList<Integer> entityIds = bundle.getIntegerArrayList("extra_entity_ids");
                // A null or empty id list shows no snackbar at all. The ids are turned into an int
                // array before the lambda captures them. The message switches to the plural text
                // when more than one id is present; for example, 3 ids give the
                // phone-calls-created text and 1 id gives the singular one.
                if (!AppUtils.isNullOrEmpty(entityIds)) {
                    int[] reminderIds = AppUtils.toIntArray(entityIds);
                    ShowSnackBarEvent.SnackBarAction action = new ShowSnackBarEvent.SnackBarAction(getString(R.string.view),
                            view -> handleActivityReminders(reminderIds));
                    onShowSnackBar(new ShowDetailsSnackBarEvent(getString(entityIds.size() > 1
                            ? R.string.appointmentOutcome_phone_calls_created
                            : R.string.appointmentOutcome_phone_call_created), action));
                }
                break;
            }
            case "OpportunityDetailsHolderFragment.action_edit_opportunity":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateOpportunityFragment.newInstance(bundle), false);
                break;
            case "CreateNewDialogFragment.action_create_new_clicked":
                // "data_key_1" carries the choice made in the create-new dialog. It is passed to
                // resolveCreateNewDialog together with the full bundle.
                resolveCreateNewDialog(bundle.getString("data_key_1"), bundle);
                break;
            case "SubscriptionDetailsFragment.action_notes_details": {
                Intent notesIntent = new Intent(this, EditActivity.class);
                notesIntent.putExtras(bundle);
                notesIntent.putExtra("fragment_name", "NotesDetailsFragment");
                startActivityForResult(notesIntent, 301);
                break;
            }
            case "action_sales_header":
                setSalesHeader();
                break;
            case "AppointmentDetailsHolderFragment.action_follow_up_activity":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateActivityFragment.newInstance(bundle), false);
                break;
            case "action_user_select":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectFilterValueFragment");
                this.intent.putExtra("observable", "User");
                this.intent.putExtra("label", getString(R.string.select_user));
                this.intent.putExtra("is_user_selection", true);
                this.intent.putExtra("extra_is_group_single_selection", true);
                // containsKey is true even when the stored value is null. Any
                // "extra_custom_field_type" entry, whatever its value, sends the result back under
                // 449; otherwise it comes back under 446. action_users_select also uses 449, so a
                // 449 result can come from either the single-user or the multi-user selection.
                startActivityForResult(this.intent, bundle.containsKey("extra_custom_field_type") ? 449 : 446);
                break;
            case "action_view_appointment_snackbar": {
                ShowSnackBarEvent.SnackBarAction action = new ShowSnackBarEvent.SnackBarAction(getString(R.string.view),
                        view -> TransactionUtils.replaceFragment(fragmentManager, R.id.container,
                                AppointmentDetailsHolderFragment.newInstance(bundle), false));
                onShowSnackBar(new ShowDetailsSnackBarEvent(getString(R.string.appointmentOutcome_appointment_created), action));
                break;
            }
            case "ContactDetailsFragment.action_contact_events_timeline":
                // The parcel under "data_key_1" must hold a Contact.Out.Data, and it overwrites
                // the contact field.
                contact = Parcels.unwrap(bundle.getParcelable("data_key_1"));
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CompanyEventsTimelineFragment.newInstance(contact, false), false);
                break;
            case "CreateContactFragment.action_contact_category_type":
                resolveCreateContactAction(this.intent, bundle, 324);
                break;
            case "CreateContactFragment.action_campaign_type":
                resolveCreateContactAction(this.intent, bundle, 305);
                break;
            case "CreateOpportunityFragment.action_new_opportunity":
                // The pop is queued ahead of the replace, as in the order and company creation
                // cases.
                fragmentManager.popBackStack();
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, OpportunityDetailsHolderFragment.newInstance(bundle), false);
                break;
            case "CreateActivityFragment.action_update_activity_from_activities_holder_follow_up": {
                fragmentManager.popBackStack();
                currentFragmentAfterPop = TransactionUtils.getCurrentFragmentAfterPop(fragmentManager);
                // Both ids default to 0 when missing. They are read before the type check, but
                // they are used only when the revealed fragment is an
                // ActivityDetailsHolderFragment.
                int deletedActivityId = bundle.getInt("data_key_1");
                int followUpActivityId = bundle.getInt("data_key_2");
                if (currentFragmentAfterPop instanceof ActivityDetailsHolderFragment) {
                    ActivityDetailsHolderFragment holderFragment = (ActivityDetailsHolderFragment) currentFragmentAfterPop;
                    holderFragment.setDeletedActivityId(deletedActivityId);
                    holderFragment.reloadFollowUpActivity(followUpActivityId);
                }
                break;
            }
            case "AppointmentDetailsHolderFragment.action_edit_appointment_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 311);
                break;
            case "CreateAppointmentFragment.action_notes_details":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "NotesDetailsFragment");
                startActivityForResult(this.intent, 301);
                break;
            case "ContactsFragmentI.create_activity":
                this.intent = new Intent(this, MainActivity.class);
                this.intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(CreateActivityFragment.class, bundle)));
                startActivity(this.intent);
                break;
            case "CompanyDetailsFragment.action_company_signals": {
                // companyId is 0 when "data_key_1" is absent.
                int companyId = bundle.getInt("data_key_1");
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, SignalsCompanyFragment.newInstance(companyId), false);
                break;
            }
            case "AppointmentDetailsFragment.action_visit_location":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "MapViewFragment");
                // This opens MapViewFragment inside EditActivity for a result under 309, which is
                // shared with CreateAppointmentFragment.action_visit_location. action_show_map
                // instead shows it in R.id.container.
                startActivityForResult(this.intent, 309);
                break;
            case "CompanyDetailsFragment.action_campaign_type": {
                Intent campaignIntent = new Intent(this, EditActivity.class);
                campaignIntent.putExtras(bundle);
                campaignIntent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(campaignIntent, 305);
                break;
            }
            case "CompanyDetailsFragment.action_activity_clicked":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, ActivityDetailsFragment.newInstance(bundle), false);
                break;
            case "CreateAppointmentFragment.action_edit_participants":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 310);
                break;
            case "OpportunityDetailsFragment.action_notes_details":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "NotesDetailsFragment");
                startActivityForResult(this.intent, 301);
                break;
            case "FormsListFragment.action_submit_forms":
            case "LandingPageFragment.action_submit_forms":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, SubmitsInFormFragment.newInstance(bundle), false);
                break;
            case "CreateCompanyFragment.action_edit_custom_field":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 307);
                break;
            case "WebsiteVisitDetailsFragment.action_create_account":
            case "CreateAccountSearchFragment.action_create_account":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateCompanyFragment.newInstance(bundle), true);
                break;
            case "CompanyDetailsFragment.action_select_company": {
                Intent updateView = new Intent(this, EditActivity.class);
                updateView.putExtras(bundle);
                updateView.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(updateView, 316);
                break;
            }
            case "CompanyDetailsFragment.action_company_events_timeline":
                account = Parcels.unwrap(bundle.getParcelable("data_key_1"));
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CompanyEventsTimelineFragment.newInstance(account, true), false);
                break;
            case "CreateAppointmentFragment.action_campaign_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 305);
                break;
            case "SalesNavTabFragment.action_pipeline":
                mixpanelManager.trackMenuIncrement("Pipeline - Menu", "# of Pipeline - Menu Clicks",
                        "First Menu Pipeline Clicked");
                onClickNavItem(R.id.pipeline);
                deselectMarketingNavItems();
                break;
            case "action_email_event_clicked":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, MailViewFragment.newInstance(bundle), false);
                break;
            case "action_subscription_details_holder": {
                Intent subscriptionIntent = new Intent(this, MainActivity.class);
                subscriptionIntent.putExtra("data_key_fragment", Parcels.wrap(new Screen(SubscriptionDetailsHolderFragment.class, bundle)));
                startActivity(subscriptionIntent);
                break;
            }
            case "action_show_company_subscriptions":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container,
                        AgreementsHolderFragment.newInstance(bundle.getInt("extra_entity_id"), bundle.getString("extra_name"),
                                true, bundle.getBoolean("extra_is_from_details", false)), false);
                break;
            case "CreateOpportunityFragment.action_edit_stage":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 313);
                break;
            case "action_show_map":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, MapViewFragment.newInstance(bundle), false);
                break;
            case "OpportunityDetailsFragment.action_campaign_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 305);
                break;
            case "action_adjust_status_bar":
                adjustStatusBar();
                break;
            case "CompanyDetailsFragment.action_about": {
                Intent aboutIntent = new Intent(this, EditActivity.class);
                aboutIntent.putExtras(bundle);
                aboutIntent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(aboutIntent, 454);
                break;
            }
            case "action_activity_details": {
                Intent intentDetails = new Intent(this, MainActivity.class);
                intentDetails.putExtra("data_key_fragment", Parcels.wrap(new Screen(ActivityDetailsFragment.class, bundle)));
                startActivity(intentDetails);
                break;
            }
            case "EsignCompanyFragment.action_esign_details":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, ESignDetailsHolderFragment.newInstance(bundle), false);
                break;
            case "SalesNavTabFragment.action_calendar":
                mixpanelManager.trackMenuIncrement("Calendar - Menu", "# of Calendar - Menu Clicks",
                        "First Menu Calendar Clicked");
                onClickNavItem(R.id.calendar);
                deselectMarketingNavItems();
                break;
            case "CreateOrderFragment.action_select_currency":
            case "CreateOpportunityFragment.action_select_currency":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 333);
                break;
            case "ScheduleMailHeader.action_mail":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, MailViewFragment.newInstance(bundle), false);
                break;
            case "ActivityDetailsFragment.action_edit_call_list":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 456);
                break;
            case "AppointmentDetailsHolderFragment.action_follow_up_appointment":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateAppointmentFragment.newInstance(bundle), false);
                break;
            case "ContactsFragmentI.create_appointment":
                this.intent = new Intent(this, MainActivity.class);
                this.intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(CreateAppointmentFragment.class, bundle)));
                startActivity(this.intent);
                break;
            case "action_visit_event_clicked":
                onClickNavItem(R.id.website_visit);
                deselectMarketingNavItems();
                break;
            case "action_esign_event_clicked":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, ESignDetailFragment.newInstance(bundle), false);
                break;
            case "CompanyDetailsFragment.action_orders_company":
                account = Parcels.unwrap(bundle.getParcelable("data_key_1"));
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, OrderCompanyFragment.newInstance(account, true), false);
                break;
            case "SubscriptionDetailsFragment.action_change_contact": {
                Intent changeContact = new Intent(this, EditActivity.class);
                changeContact.putExtras(bundle);
                changeContact.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(changeContact, 317);
                break;
            }
            case "CreateAppointmentFragment.action_edit_location":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 308);
                break;
            case "action_close_drawer":
                closeDrawerLayout(Gravity.START);
                break;
            case "action.edit_link": {
                Intent intentSearchLink = new Intent(this, EditActivity.class);
                intentSearchLink.putExtras(bundle);
                intentSearchLink.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(intentSearchLink, 307);
                break;
            }
            case "CreateActivityFragment.action_update_activity_from_activities_holder":
                fragmentManager.popBackStack();
                currentFragmentAfterPop = TransactionUtils.getCurrentFragmentAfterPop(fragmentManager);
                if (currentFragmentAfterPop instanceof ActivityDetailsHolderFragment) {
                    ((ActivityDetailsHolderFragment) currentFragmentAfterPop).reloadCurrentActivity();
                }
                break;
            case "ActivityAppointmentsHolderFragment.action_create_activity":
            case "CreateNewDialogNoFab.action_create_activity": {
                Intent activityIntent = new Intent(this, MainActivity.class);
                activityIntent.putExtra("data_key_fragment", Parcels.wrap(provideScreen(CreateActivityFragment.class, bundle)));
                startActivity(activityIntent);
                break;
            }
            case "CreateAppointmentFragment.action_visit_location":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "MapViewFragment");
                startActivityForResult(this.intent, 309);
                break;
            case "MarketingNavTabFragment.action_website_visits":
                mixpanelManager.trackMenuIncrement("Website Visits - Menu", "# of Website Visits - Menu Clicks",
                        "First Menu Website Visits Clicked");
                onClickNavItem(R.id.website_visit);
                deselectSalesNavItems();
                break;
            case "SentListFragment.action_group_mail":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, GroupMailViewFragment.newInstance(bundle), false);
                break;
            case "AppointmentDetailsFragment.action_edit_appointment":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateAppointmentFragment.newInstance(bundle), false);
                break;
            case "ContactsFragmentI.create_opportunity":
                this.intent = new Intent(this, MainActivity.class);
                this.intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(CreateOpportunityFragment.class, bundle)));
                startActivity(this.intent);
                break;
            case "OrderCompanyFragment.action_create_order":
                this.intent = new Intent(this, MainActivity.class);
                // provideScreen builds the Screen here instead of new Screen. Only the two
                // overloads used with a client id take a third argument.
                this.intent.putExtra("data_key_fragment", Parcels.wrap(provideScreen(CreateOrderFragment.class, bundle)));
                startActivity(this.intent);
                break;
            case "CreateContactFragment.action_no_thanks":
                // Handled the same way as action_back_pressed, through the activity's back
                // handling.
                onBackPressed();
                break;
            case "ToDoFragment.action_activity_details":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, ActivityDetailsFragment.newInstance(bundle), false);
                break;
            case "UploadDocumentCompleteFragment.action_open_selected_task": {
                // Only the Appointment, Order and Opportunity branches fill this bundle. The
                // Client and Contact branches pass taskId directly.
                Bundle args = new Bundle();
                int taskId = bundle.getInt("extra_task_id");
                String taskParent = bundle.getString("extra_document_task_parent");
                // taskParent must be non-null, or equalsIgnoreCase throws NullPointerException.
                // Matching ignores case, so "client" and "CLIENT" both open company details. A
                // parent outside these five values leaves the screen unchanged.
                if (taskParent.equalsIgnoreCase("Client")) {
                    TransactionUtils.replaceFragment(fragmentManager, R.id.container, CompanyDetailsFragment.newInstance(taskId), true);
                } else if (taskParent.equalsIgnoreCase("Contact")) {
                    Intent contactIntent = new Intent(this, DetailsActivity.class);
                    contactIntent.putExtra("fragment_name", ContactDetailsFragment.class.getName());
                    contactIntent.putExtra("fragment_args", ContactDetailsFragment.newArgs(taskId));
                    startActivity(contactIntent);
                    // The contact opens in a separate DetailsActivity. The top back-stack entry of
                    // this activity is popped as well, so returning here does not show that entry
                    // again.
                    fragmentManager.popBackStack();
                } else if (taskParent.equalsIgnoreCase("Appointment")) {
                    args.putInt("extra_appointment_id", taskId);
                    args.putBoolean("extra_is_single_appointment", true);
                    TransactionUtils.replaceFragment(fragmentManager, R.id.container, AppointmentDetailsHolderFragment.newInstance(args), true);
                } else if (taskParent.equalsIgnoreCase("Order")) {
                    args.putInt("extra_order_id", taskId);
                    TransactionUtils.replaceFragment(fragmentManager, R.id.container, OrderDetailsHolderFragment.newInstance(args), true);
                } else if (taskParent.equalsIgnoreCase("Opportunity")) {
                    args.putInt("extra_opportunity_id", taskId);
                    TransactionUtils.replaceFragment(fragmentManager, R.id.container, OpportunityDetailsHolderFragment.newInstance(args), true);
                }
                break;
            }
            case "UploadDocumentFragment.action_upload_complete":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, UploadDocumentCompleteFragment.newInstance(bundle), true);
                break;
            case "ToDoFragment.action_todo_details_with_result": {
                Intent intentToDoDetails = new Intent(this, EditActivity.class);
                intentToDoDetails.putExtras(bundle);
                intentToDoDetails.putExtra("fragment_name", "TodoDetailsFragment");
                startActivityForResult(intentToDoDetails, 457);
                break;
            }
            case "CreateActivityFragment.action_notes_details":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "NotesDetailsFragment");
                startActivityForResult(this.intent, 301);
                break;
            case "AppointmentDetailsFragment.action_edit_opportunity":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 306);
                break;
            case "ActivitiesFragment.action_create_activity":
                // The incoming bundle is ignored, and an empty creation form opens.
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateActivityFragment.newInstance(), false);
                break;
            case "CreateCompanyFragment.action_client_category_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                // Request code 318 is shared with
                // CompanyDetailsFragment.action_client_category_type.
                startActivityForResult(this.intent, 318);
                break;
            case "OpportunityCompanyFragment.action_create_opportunity": {
                Intent createOpportunity = new Intent(this, MainActivity.class);
                createOpportunity.putExtra("data_key_fragment", Parcels.wrap(provideScreen(CreateOpportunityFragment.class, bundle)));
                startActivity(createOpportunity);
                break;
            }
            case "CreateAccountSearchFragment.action_created_account":
                // This reads the same company id key as
                // CreateCompanyFragment.action_go_to_company_details, but nothing is popped first.
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CompanyDetailsFragment.newInstance(bundle.getInt("data_key_1"), true), false);
                break;
            case "action.reset_status_bar": {
                // This reads the current flags and clears only the light-status-bar bit, keeping
                // every other flag. SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so below
                // that level the flags are written back unchanged.
                int systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
                break;
            }
            case "CreateAppointmentFragment.action_new_appointment":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, AppointmentDetailsHolderFragment.newInstance(bundle), true);
                break;
            case "AccountsFragment.action_create_contact":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateContactFragment.newInstance(bundle), false);
                break;
            case "action_search_entity_select": {
                Intent intentSearch = new Intent(this, EditActivity.class);
                intentSearch.putExtras(bundle);
                intentSearch.putExtra("fragment_name", "SearchSelectFragment");
                startActivityForResult(intentSearch, 453);
                break;
            }
            case "FloatingAddressInfoFragment.action_edit_location": {
                Intent editLocation = new Intent(this, EditActivity.class);
                bundle.putBoolean("extra_is_location_editing_from_company", true);
                editLocation.putExtras(bundle);
                editLocation.putExtra("fragment_name", "EditAddressFragment");
                // This shares 308 with the edit_location cases of AppointmentDetailsFragment and
                // CreateAppointmentFragment, but it opens EditAddressFragment. Only this launch
                // sets "extra_is_location_editing_from_company" to true. The flag is added before
                // putExtras so it is copied into the intent.
                startActivityForResult(editLocation, 308);
                break;
            }
            case "SalesNavTabFragment.action_signals":
                mixpanelManager.trackMenuIncrement("Signals - Menu", "# of Signals - Menu Clicks",
                        "First Menu Signals Clicked");
                onClickNavItem(R.id.signals);
                deselectMarketingNavItems();
                break;
            case "OrderDetailsFragment.action_add_order_row":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 314);
                break;
            case "CreateActivityFragment.action_campaign_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 305);
                break;
            case "MarketingNavTabFragment.action_events":
                mixpanelManager.trackMenuIncrement("Events - Menu", "# of Events - Menu Clicks",
                        "First Menu Events Clicked");
                onClickNavItem(R.id.events);
                deselectSalesNavItems();
                break;
            case "action_activity_event_clicked":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, ActivityDetailsFragment.newInstance(bundle), false);
                break;
            case "action_postpone_date": {
                Intent postponeActivity = new Intent(this, EditActivity.class);
                postponeActivity.putExtras(bundle);
                postponeActivity.putExtra("fragment_name", "PostponeDateFragment");
                // As with action_delete_entity, the action string is carried for the receiver to
                // read and does not change the target. Request code 339 is used only here.
                postponeActivity.setAction("action_postpone_date");
                startActivityForResult(postponeActivity, 339);
                break;
            }
            case "CreateActivityFragment.action_edit_opportunity":
            case "CreateTodoFragment.action_edit_opportunity":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 306);
                break;
            case "AppointmentDetailsFragment.action_edit_appointment_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 311);
                break;
            case "CompanyDetailsFragment.action_activities_company":
                account = Parcels.unwrap(bundle.getParcelable("data_key_1"));
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, TasksHolderFragment.newInstance(account, true), false);
                break;
            case "SubmitCardFragment.action_create_account":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateCompanyFragment.newInstance(bundle), false);
                break;
            case "MarketingActivityFragment.action_website_visits":
                onClickNavItem(R.id.website_visit);
                deselectSalesNavItems();
                break;
            case "CreateOpportunityFragment.action_edit_order_row":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "OrderRowDetailsFragment");
                startActivityForResult(this.intent, 315);
                break;
            case "action_marketing_header":
                setMarketingHeader();
                break;
            case "CompanyDetailsFragment.action_client_category_type": {
                Intent categoryIntent = new Intent(this, EditActivity.class);
                categoryIntent.putExtras(bundle);
                categoryIntent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(categoryIntent, 318);
                break;
            }
            case "CompanyDetailsFragment.action_open_address_locations": {
                Intent addressLocations = new Intent(this, EditActivity.class);
                addressLocations.putExtras(bundle);
                addressLocations.putExtra("fragment_name", "MapViewFragment");
                // This shares 320 with the two add-address cases, even though it opens
                // MapViewFragment instead of AddNewAddressFragment.
                startActivityForResult(addressLocations, 320);
                break;
            }
            case "action_view_order_snackbar": {
                ShowSnackBarEvent.SnackBarAction action = new ShowSnackBarEvent.SnackBarAction(getString(R.string.view),
                        view -> TransactionUtils.replaceFragment(fragmentManager, R.id.container,
                                OrderDetailsHolderFragment.newInstance(bundle), false));
                onShowSnackBar(new ShowDetailsSnackBarEvent(getString(R.string.appointmentOutcome_order_created), action));
                break;
            }
            case "OrderDetailsFragment.action_notes_details":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "NotesDetailsFragment");
                startActivityForResult(this.intent, 301);
                break;
            case "CreateCompanyFragment.action_standard_field":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 319);
                break;
            case "OpportunityDetailsFragment.action_edit_opportunity":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateOpportunityFragment.newInstance(bundle), false);
                break;
            case "CompanyDetailsFragment.action_documents_company":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, DocumentCompanyHolderFragment.newInstance(bundle), false);
                break;
            case "NotificationsFragment.action_notification_back":
                fragmentManager.popBackStack();
                // popBackStack only queues the pop. This check therefore runs before the pop is
                // applied, and it sees backStackNumber as it was when the action arrived. The
                // dashboard item is re-selected only when that value is 0.
                if (backStackNumber == 0) {
                    selectDrawerItem(R.id.dashboard);
                }
                break;
            case "CreateTodoFragment.action_open_tasks_after_creation":
                fragmentManager.popBackStack();
                // The pop is queued before onClickNavItem, so the top entry is removed before the
                // to-do screen is selected.
                onClickNavItem(R.id.todo);
                deselectSalesNavItems();
                break;
            case "action_create_meeting": {
                // "extra_appointment_in" must hold an Appointment.In, because getClient() is
                // called on it. If there is no client, clientId is 0. The unwrapped value stays in
                // appointmentIn after this case.
                appointmentIn = Parcels.unwrap(bundle.getParcelable("extra_appointment_in"));
                Intent selectAppointment = new Intent(this, MainActivity.class);
                int clientId = appointmentIn.getClient() != null ? appointmentIn.getClient().getId() : 0;
                selectAppointment.putExtra("data_key_fragment", Parcels.wrap(provideScreen(CreateAppointmentFragment.class, bundle, clientId)));
                startActivity(selectAppointment);
                break;
            }
            case "CompanyDetailsFragment.action_contacts_company":
                account = Parcels.unwrap(bundle.getParcelable("data_key_1"));
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, ContactCompanyHolderFragment.newInstance(account), false);
                break;
            case "action_create_contact": {
                Intent contactIntent = new Intent(this, MainActivity.class);
                contactIntent.putExtra("data_key_fragment", Parcels.wrap(new Screen(CreateContactFragment.class, bundle)));
                startActivity(contactIntent);
                break;
            }
            case "action_contact_details":
                this.intent = new Intent(this, DetailsActivity.class);
                this.intent.putExtra("fragment_name", bundle.getString("fragment_name"));
                contact = Parcels.unwrap(bundle.getParcelable("extra_contact"));
                // getBoolean returns false when "extra_is_user_editable" is missing.
                this.intent.putExtra("fragment_args", ContactDetailsFragment.newArgs(contact, bundle.getBoolean("extra_is_user_editable")));
                startActivity(this.intent);
                break;
            case "OpportunityListFragment.action_opportunity_details_holder": {
                Intent opportunityIntent = new Intent(this, MainActivity.class);
                opportunityIntent.putExtra("data_key_fragment", Parcels.wrap(new Screen(OpportunityDetailsHolderFragment.class, bundle)));
                startActivity(opportunityIntent);
                break;
            }
            case "action.white_status_bar":
                // Below API 23 this action does nothing, because the light-status-bar flag needs
                // API 23. Here setSystemUiVisibility replaces all flags with that single bit.
                // action.reset_status_bar differs: it edits only that bit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setStatusBarColor(R.color.white);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                break;
            case "SubscriptionDetailsFragment.action_open_campaigns": {
                Intent campaignsIntent = new Intent(this, EditActivity.class);
                campaignsIntent.putExtras(bundle);
                campaignsIntent.putExtra("fragment_name", "SelectTaskFragment");
                // This shares 313 with the edit_stage cases of OrderDetailsFragment,
                // OpportunityDetailsFragment, CreateOpportunityFragment and CreateOrderFragment,
                // even though it opens campaigns.
                startActivityForResult(campaignsIntent, 313);
                break;
            }
            case "ActivityDetailsHolderFragment.action_follow_up_appointment":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateAppointmentFragment.newInstance(bundle), false);
                break;
            case "action_open_google_details": {
                Intent googleIntent = new Intent(this, WebViewActivity.class);
                googleIntent.putExtra("title", bundle.getString("extra_account_name"));
                // The account name is appended to the base string exactly as given. If
                // "extra_account_name" is missing, Java string concatenation appends the text
                // "null", and the title extra is null.
                googleIntent.putExtra("url", getString(R.string.search_company_google_link) + bundle.getString("extra_account_name"));
                startActivity(googleIntent);
                break;
            }
            case "AppointmentDetailsFragment.action_follow_up_appointment":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateAppointmentFragment.newInstance(bundle), false);
                break;
            case "OrderDetailsFragment.action_campaign_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 305);
                break;
            case "action_open_oneflow_details": {
                Intent oneflowIntent = new Intent(this, WebViewActivity.class);
                // The whole sender bundle is forwarded, "action" included. WebViewActivity takes
                // whatever keys it needs from it.
                oneflowIntent.putExtras(bundle);
                startActivity(oneflowIntent);
                break;
            }
            case "action_assign_lead":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, AssignHolderFragment.newInstance(bundle), false);
                break;
            case "SalesNavTabFragment.action_esign":
                mixpanelManager.trackMenuIncrement("Esign - Menu", "# of Esign - Menu Clicks",
                        "First Menu Esign Clicked");
                onClickNavItem(R.id.esign);
                deselectMarketingNavItems();
                break;
            case "SalesNavTabFragment.action_sales":
                mixpanelManager.trackMenuIncrement("Sales - Menu", "# of Sales - Menu Clicks",
                        "First Menu Sales Clicked");
                onClickNavItem(R.id.sales);
                deselectMarketingNavItems();
                break;
            case "SalesNavTabFragment.action_to_do":
                mixpanelManager.trackMenuIncrement("Tasks - Menu", "# of Tasks - Menu Clicks",
                        "First Menu Tasks Clicked");
                onClickNavItem(R.id.todo);
                deselectMarketingNavItems();
                break;
            case "action_users_select":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectFilterValueFragment");
                this.intent.putExtra("observable", "User");
                this.intent.putExtra("label", getString(R.string.select_users));
                this.intent.putExtra("is_user_selection", true);
                // This follows the same rule as action_user_select, with 447 in place of 446.
                // Unlike that case, this launch does not set "extra_is_group_single_selection".
                startActivityForResult(this.intent, bundle.containsKey("extra_custom_field_type") ? 449 : 447);
                break;
            case "MarketingNavTabFragment.action_marketing_activity":
                mixpanelManager.trackMenuIncrement("Marketing Dashboard - Menu",
                        "# of Marketing Dashboard - Menu Clicks", "First Menu Marketing Dashboard Clicked");
                onClickNavItem(R.id.marketing_activity);
                deselectSalesNavItems();
                break;
            case "AppointmentDetailsHolderFragment.action_edit_appointment":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateAppointmentFragment.newInstance(bundle), false);
                break;
            case "MarketingNavTabFragment.action_forms":
                mixpanelManager.trackMenuIncrement("Forms - Menu", "# of Forms - Menu Clicks",
                        "First Menu Forms Clicked");
                onClickNavItem(R.id.web_forms);
                deselectSalesNavItems();
                break;
            case "MarketingNavTabFragment.action_leads":
                mixpanelManager.trackMenuIncrement("Leads - Menu", "# of Leads - Menu Clicks",
                        "First Menu Leads Clicked");
                onClickNavItem(R.id.leads);
                deselectSalesNavItems();
                break;
            case "CreateActivityFragment.action_new_activity":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, ActivityDetailsFragment.newInstance(bundle), true);
                break;
            case "OpportunityDetailsFragment.action_edit_stage":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 313);
                break;
            case "EventsViewFragment.action_create_appointment":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateAppointmentFragment.newInstance(bundle), false);
                break;
            case "AppointmentDetailsFragment.action_edit_custom_field":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 307);
                break;
            case "AppointmentDetailsFragment.action_edit_meeting_outcome":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 312);
                break;
            case "CreateOrderFragment.action_edit_order_row":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "OrderRowDetailsFragment");
                startActivityForResult(this.intent, 315);
                break;
            case "CreateOrderFragment.action_edit_stage":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 313);
                break;
            case "ActivityDetailsFragment.action_follow_up_activity":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateActivityFragment.newInstance(bundle), false);
                break;
            default:
                break;
        }
    }
}
