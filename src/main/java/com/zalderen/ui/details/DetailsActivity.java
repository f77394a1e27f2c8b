/*
 * Hosts one detail screen at a time in the R.id.container layout, picked at start from the
 * "fragment_name" intent extra and built from "fragment_args". Its fragments report user actions
 * as bundles carrying an "action" string to onFragmentInteractionCallback. That method swaps the
 * fragment in place, hands a parceled Screen to MainActivity, opens EditActivity for a result,
 * returns a result to whoever started this activity, or changes window flags and colours. Results
 * from EditActivity come back through onActivityResult and are passed on to the fragment that then
 * fills the container.
 */
package com.zalderen.ui.details;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlarel.android.sdk.ZenlaRel;
import com.zalderen.R;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.SnackBarStyle;
import com.zalderen.data.model.event.snackbar.ShowDetailsSnackBarEvent;
import com.zalderen.ui.activities.ActivityDetailsFragment;
import com.zalderen.ui.address_map.EditAddressFragment;
import com.zalderen.ui.address_map.MapViewFragment;
import com.zalderen.ui.agreements.holder.AgreementsHolderFragment;
import com.zalderen.ui.appointment.details.AppointmentDetailsFragment;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.company.activity.holder.TasksHolderFragment;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.company.document.DocumentCompanyHolderFragment;
import com.zalderen.ui.company.events.CompanyEventsTimelineFragment;
import com.zalderen.ui.company.opportunity.holder.OpportunityCompanyFragment;
import com.zalderen.ui.company.order.OrderCompanyFragment;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.create.todo.CreateTodoFragment;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.esign.details.ESignDetailFragment;
import com.zalderen.ui.events.details.EventDetailsHolderFragment;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.notifications.NotificationsFragment;
import com.zalderen.ui.opportunities.OpportunityDetailsFragment;
import com.zalderen.ui.opportunities.OpportunityDetailsHolderFragment;
import com.zalderen.ui.order.OrderDetailsFragment;
import com.zalderen.ui.relations.RelationsFragment;
import com.zalderen.ui.subscription.holder.SubscriptionDetailsHolderFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.Screen;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import timber.log.Timber;

public class DetailsActivity extends BaseActivity implements BaseFragment.FragmentInteractionCallback {

    /**
     * Maps the "fragment_name" extra to the three screens onCreate can host; each constant holds
     * the fully qualified class name of its fragment.
     */
    public enum FragmentName {
        CONTACT_CARD_FRAGMENT(ContactDetailsFragment.class.getName()),
        NOTIFICATION_FRAGMENT(NotificationsFragment.class.getName()),
        EVENT_DETAILS_FRAGMENT(EventDetailsHolderFragment.class.getName());

        private final String fragmentName;

        FragmentName(String text) {
            this.fragmentName = text;
        }

        /**
         * Scans the constants and returns the first whose class name equals text, ignoring case,
         * or null when none does. A null text matches nothing, since equalsIgnoreCase returns
         * false for null. For example, the value of ContactDetailsFragment.class.getName() yields
         * CONTACT_CARD_FRAGMENT.
         */
        public static  FragmentName fromString(String text) {
            for (FragmentName type : FragmentName.values()) {
                if (type.fragmentName.equalsIgnoreCase(text)) {
                    return type;
                }
            }
            return null;
        }

        /**
         * Returns the class name, which is the value senders put in "fragment_name" so that
         * fromString finds this constant again.
         */
        public String getText() {
            return this.fragmentName;
        }

    }

    /**
     * Bound by ButterKnife to the same R.id.container that fragments are placed in, and used as
     * the anchor view for snackbars.
     */
    @BindView(R.id.container) CoordinatorLayout coordinatorLayout;

    /**
     * Shared by the callback cases that launch screens; each of them assigns a new Intent before
     * use, so no earlier value carries over into a launch.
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
        ButterKnife.bind(this);
        // An unknown or absent name leaves screen null and the container empty; "fragment_args" is
        // passed on as is and is null if the sender left it out.
        FragmentName screen = FragmentName.fromString(getIntent().getStringExtra("fragment_name"));
        if (screen != null) {
            switch (screen) {
                case CONTACT_CARD_FRAGMENT:
                    // replace rather than add, so any fragment already in the container is removed
                    // first.
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.container, ContactDetailsFragment.newInstance(getIntent().getBundleExtra("fragment_args")))
                            .commit();
                    break;
                case NOTIFICATION_FRAGMENT:
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.container, NotificationsFragment.newInstance(getIntent().getBundleExtra("fragment_args")))
                            .commit();
                    break;
                case EVENT_DETAILS_FRAGMENT:
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.container, EventDetailsHolderFragment.newInstance(getIntent().getBundleExtra("fragment_args")))
                            .commit();
                    break;
            }
        }
    }

    /**
     * Dispatches on the "action" string a fragment sends. The bundle must contain it, because
     * switching on a null String throws NullPointerException, and unknown actions fall to default
     * and are ignored. The bundle keys read in each case are the sender's contract with this
     * activity.
     */
    @Override
    public void onFragmentInteractionCallback(Bundle bundle) {
        switch (bundle.getString("action")) {
            case "action_contact_details":
                // Opens another DetailsActivity on top of this one, forwarding the sender's
                // "fragment_name" and building contact card args from the unwrapped contact and
                // its editable flag.
                intent = new Intent(this, DetailsActivity.class);
                intent.putExtra("fragment_name", bundle.getString("fragment_name"));
                Contact.Out.Data contact =  Parcels.unwrap(bundle.getParcelable("extra_contact"));
                intent.putExtra("fragment_args", ContactDetailsFragment.newArgs(contact, bundle.getBoolean("extra_is_user_editable")));
                startActivity(intent);
                break;
            case "ContactDetailsFragment.action_open_company":
                // Company screens live in MainActivity: the company id travels as "data_key_1"
                // inside a parceled Screen under "data_key_fragment".
                intent = new Intent(this, MainActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("data_key_1", bundle.getInt("extra_company_id"));
                intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(CompanyDetailsFragment.class, bundle2)));
                startActivity(intent);
                break;
            case "ContactDetailsFragment.action_open_opportunity_company":
                Bundle bundle3 = new Bundle();
                // The contact is unwrapped and wrapped again so that the Screen args carry it
                // under "data_key_1" instead of "extra_contact".
                bundle3.putParcelable("data_key_1",
                        Parcels.wrap(Parcels.unwrap(bundle.getParcelable("extra_contact"))));
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(OpportunityCompanyFragment.class, bundle3)));
                startActivity(intent);
                break;
            case "ContactDetailsFragment.action_open_order_company":
                Bundle orderBundle = new Bundle();
                orderBundle.putParcelable("data_key_1",
                        Parcels.wrap(Parcels.unwrap(bundle.getParcelable("extra_contact"))));
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(OrderCompanyFragment.class, orderBundle)));
                // Unlike its sibling cases this one waits for a result, with request code 455,
                // which comes back through onActivityResult to the fragment then in the container.
                startActivityForResult(intent, 455);
                break;
            case "ContactDetailsFragment.action_open_activity_appointment":
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("data_key_1",
                        Parcels.wrap(Parcels.unwrap(bundle.getParcelable("extra_contact"))));
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(TasksHolderFragment.class, bundle1)));
                startActivity(intent);
                break;
            case "ContactDetailsFragment.action_contact_updated":
            case "ContactDetailsFragment.action_contact_deleted":
                // The whole incoming bundle, action included, becomes the result extras, so the
                // caller can tell an update from a delete after this activity finishes.
                Intent resultIntent = new Intent();
                resultIntent.putExtras(bundle);
                setResult(RESULT_OK, resultIntent);
                finish();
                break;
            case "ContactDetailsFragment.action_finish_from_call_id":
                // Returns RESULT_OK with no data, the same result onBackPressed gives when the
                // contact card was opened from a call id.
                setResult(RESULT_OK);
                finish();
                break;
            case "ContactDetailsFragment.action_contact_events_timeline":
                // The timeline replaces the contact card inside this activity rather than opening
                // a new screen.
                TransactionUtils.replaceFragment(getSupportFragmentManager(), R.id.container, CompanyEventsTimelineFragment.newInstance(
                        (Contact.Out.Data) Parcels.unwrap(bundle.getParcelable("data_key_1")), false), false);
                break;
            case "ContactDetailsFragment.action_contact_dynamic_category_type":
                // Picker edits go to EditActivity through resolveContactDetailsAction, each field
                // with its own request code (326, 324, 316, 305, 325), so the fragment that
                // receives the forwarded result can tell which one returned.
                resolveContactDetailsAction(intent, bundle, 326);
                break;
            case "ContactDetailsFragment.action_client_category_type":
                resolveContactDetailsAction(intent, bundle, 324);
                break;
            case "ContactDetailsFragment.action_select_company":
                resolveContactDetailsAction(intent, bundle, 316);
                break;
            case "ContactDetailsFragment.action_notes_details":
                // Notes open NotesDetailsFragment in EditActivity, and the result returns under
                // request code 301.
                intent = new Intent(this, EditActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("fragment_name", "NotesDetailsFragment");
                startActivityForResult(intent, 301);
                break;
            case "action_edit_custom_field":
                // Uses a local intent rather than the field; request code 307 is also the one
                // action.edit_link uses, so the fragment receives both results under the same
                // code.
                final Intent customFieldIntent = new Intent(this, EditActivity.class);
                customFieldIntent.putExtras(bundle);
                customFieldIntent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(customFieldIntent, 307);
                break;
            case "ContactDetailsFragment.action_edit_website":
                // Website, email and phone edits each open SelectTaskFragment in EditActivity with
                // the full bundle, and are told apart only by request codes 322, 327 and 321.
                intent = new Intent(this, EditActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(intent, 322);
                break;
            case "ContactDetailsFragment.action_edit_contact_email":
                intent = new Intent(this, EditActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(intent, 327);
                break;
            case "ContactDetailsFragment.action_edit_phone_number":
                intent = new Intent(this, EditActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(intent, 321);
                break;
            case "ContactDetailsFragment.action_campaign_type":
                resolveContactDetailsAction(intent, bundle, 305);
                break;
            case "ContactDetailsFragment.action_opt_in_type":
                resolveContactDetailsAction(intent, bundle, 325);
                break;
            case "ContactDetailsFragment.action_documents_contact":
                // The documents, company details, map, subscriptions, relations and event cases
                // below swap the fragment in this activity's container instead of launching
                // another activity.
                TransactionUtils.replaceFragment(getSupportFragmentManager(), R.id.container, DocumentCompanyHolderFragment.newInstance(bundle), false);
                break;
            case "action_company_details":
                TransactionUtils.replaceFragment(getSupportFragmentManager(), R.id.container, CompanyDetailsFragment.newInstance(bundle.getInt("data_key_1")), false);
                break;
            case "action_open_linked_in_details":
                // setPackage limits the view intent to the app whose package name is in
                // R.string.linked_in_package; if no activity there handles the URL, startActivity
                // throws ActivityNotFoundException.
                Intent linkedInIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString("extra_linked_in_url")));
                linkedInIntent.setPackage(getString(R.string.linked_in_package));
                startActivity(linkedInIntent);
                break;
            case "action_show_map":
                TransactionUtils.replaceFragment(getSupportFragmentManager(), R.id.container, MapViewFragment.newInstance(bundle), false);
                break;
            case "action_show_contact_subscriptions":
                TransactionUtils.replaceFragment(getSupportFragmentManager(), R.id.container,
                        AgreementsHolderFragment.newInstance(bundle.getInt("extra_entity_id"),
                                bundle.getString("extra_name"), false, true), false);
                break;
            case "action_show_company_relations":
                // The two flags are read with a false default, so a sender that leaves them out
                // gets the same result as passing false.
                TransactionUtils.replaceFragment(getSupportFragmentManager(), R.id.container,
                        RelationsFragment.newInstance(bundle.getInt("extra_entity_id"),
                                bundle.getString("extra_name"),
                                (List) Parcels.unwrap(bundle.getParcelable("extra_connected_clients")),
                                bundle.getBoolean("extra_if_from_contact_details", false),
                                bundle.getBoolean("extra_is_from_details", false)), false);
                break;
            case "action_contact_event_clicked":
                TransactionUtils.replaceFragment(getSupportFragmentManager(), R.id.container, ContactDetailsFragment.newInstance(bundle), false);
                break;
            case "AgreementsFragment.action_create_new_from_agreements":
                // MainActivity shows the create-new dialog and opens what is chosen in it.
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("callKitCreateContact", true);
                startActivity(intent);
                break;
            case "action_subscription_details_holder":
                intent = new Intent(this, MainActivity.class);
                // Detail screens sent to MainActivity take the sender's bundle unchanged as their
                // args, the same shape getNextScreenIntent builds.
                intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(SubscriptionDetailsHolderFragment.class, bundle)));
                startActivity(intent);
                break;
            case "action_appointment_event_clicked":
                TransactionUtils.replaceFragment(getSupportFragmentManager(), R.id.container, AppointmentDetailsHolderFragment.newInstance(bundle), false);
                break;
            case "action_opportunity_details":
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(OpportunityDetailsFragment.class, bundle)));
                startActivity(intent);
                break;
            case "OpportunityListFragment.action_opportunity_details_holder":
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(OpportunityDetailsHolderFragment.class, bundle)));
                startActivity(intent);
                break;
            case "action_create_todo":
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(CreateTodoFragment.class, bundle)));
                startActivity(intent);
                break;
            case "action_esign_details":
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(ESignDetailFragment.class, bundle)));
                startActivity(intent);
                break;
            case "action_activity_details":
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(ActivityDetailsFragment.class, bundle)));
                startActivity(intent);
                break;
            case "action_appointment_details":
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(AppointmentDetailsFragment.class, bundle)));
                startActivity(intent);
                break;
            case "action_order_details":
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(OrderDetailsFragment.class, bundle)));
                startActivity(intent);
                break;
            case "FloatingAddressInfoFragment.action_edit_location":
                // Address editing stays in this activity, replacing whatever the container holds.
                TransactionUtils.replaceFragment(getSupportFragmentManager(), R.id.container, EditAddressFragment.newInstance(bundle), false);
                break;
            case "action.edit_link":
                resolveContactDetailsAction(intent, bundle, 307);
                break;
            case "action_back_pressed":
                // Logs the sender's "data_key_1" value, then runs this activity's own
                // onBackPressed, so its special cases for notifications and the contact card
                // apply.
                Timber.i("#onFragmentInteractionCallback(): %s", bundle.getString("data_key_1"));
                onBackPressed();
                break;
            case "NotificationsFragment.action_notification_back":
                onBackPressed();
                break;
            case "action_users_select"://edit grouped option users
                // Both user pickers open SelectFilterValueFragment over the User list. The request
                // code is 449 whenever the bundle has "extra_custom_field_type", otherwise 447
                // here and 446 in the single picker. For example, a bundle with that key sent by
                // the single picker starts EditActivity with 449, not 446.
                Intent usersIntent = new Intent(this, EditActivity.class);
                usersIntent.putExtras(bundle);
                usersIntent.putExtra("fragment_name", "SelectFilterValueFragment");
                usersIntent.putExtra("observable", "User");
                usersIntent.putExtra("label", getString(R.string.select_users));
                usersIntent.putExtra("is_user_selection", true);
                startActivityForResult(usersIntent, (bundle.containsKey("extra_custom_field_type")) ?
                        449 : 447);
                break;
            case "action_user_select"://edit grouped option user
                Intent userIntent = new Intent(this, EditActivity.class);
                userIntent.putExtras(bundle);
                userIntent.putExtra("fragment_name", "SelectFilterValueFragment");
                userIntent.putExtra("observable", "User");
                userIntent.putExtra("label", getString(R.string.select_user));
                userIntent.putExtra("is_user_selection", true);
                // Apart from the label and the request code, this flag is the only extra that
                // differs from the several-users case.
                userIntent.putExtra("extra_is_group_single_selection", true);

                startActivityForResult(userIntent, (bundle.containsKey("extra_custom_field_type")) ?
                        449 : 446);
                break;
            case "action_adjust_status_bar":
                // Window flags and colours set by these cases stay on the window until the
                // matching restore action arrives, even after the fragment that asked for them is
                // gone.
                adjustStatusBar();
                break;
            case "action_restore_status_bar":
                restoreStatusBar();
                break;
            case "EventDetailsHolderFragment.action_purple_status":
                // Uses the same marketing colour as the snackbar style; the restore case sets
                // Primary_main_100 rather than reading back the earlier colour.
                getWindow().setStatusBarColor(getResources().getColor(R.color.marketing_color));
                break;
            case "EventDetailsHolderFragment.action_restore_status":
                getWindow().setStatusBarColor(getResources().getColor(R.color.Primary_main_100));
                break;
            default:
                break;
        }
    }


    /**
     * Opens SelectTaskFragment in EditActivity with every key of the bundle copied as extras. The
     * intent parameter is reassigned at once, so neither its value nor the caller's field is used
     * or changed.
     */
    private void resolveContactDetailsAction(Intent intent, Bundle bundle, int requestCode) {
        intent = new Intent(this, EditActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("fragment_name", "SelectTaskFragment");
        startActivityForResult(intent, requestCode);
    }

    /**
     * With notifications shown and no activity below this one in the task, MainActivity is started
     * before finishing, so the task still has a screen. A contact card opened from a call id
     * finishes with RESULT_OK, while a contact card opened any other way does nothing on back. Any
     * other fragment gets the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof NotificationsFragment) {
            if(isTaskRoot()) {
                startActivity(new Intent(this, MainActivity.class));
                this.finish();

            } else
                super.onBackPressed();
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof ContactDetailsFragment) {
                if (((ContactDetailsFragment) fragment).isIdFromCallId()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
            else super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The container is empty when onCreate matched no fragment name, hence the null check;
        // only the fragment in the container receives results, not fragments on the back stack.
        Fragment fragment1 = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment1 != null)
            fragment1.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ZenlaRel before the activity uses it, so string resources
        // are looked up through that wrapper.
        super.attachBaseContext(ZenlaRel.wrap(newBase));
    }

    /**
     * Also used by onShowSnackBar for every snackbar this activity shows.
     */
    @Override
    public SnackBarStyle getSnackBarStyle() {
        return new SnackBarStyle(R.color.marketing_color);
    }

    /**
     * Builds the MainActivity intent with screen and bundle parceled into a Screen under
     * "data_key_fragment", the form the callback cases build inline; it does not start the
     * activity.
     */
    public Intent getNextScreenIntent(Class<? extends Fragment> screen, Bundle bundle) {
        return new Intent(this, MainActivity.class)
                .putExtra("data_key_fragment", Parcels.wrap(new Screen(screen, bundle)));
    }

    /**
     * Clears the same two flags that adjustStatusBar sets.
     */
    private void restoreStatusBar(){
        getWindow().clearFlags( WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    private void adjustStatusBar(){
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen's decor so content can sit
        // under the status bar, and translucent navigation lets it show through the navigation
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

    }

    /**
     * EventBus delivers ShowDetailsSnackBarEvent on the main thread, where the snackbar's view
     * work has to run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSnackBar(ShowDetailsSnackBarEvent showSnackBar) {
        AppUtils.showSnackBar(coordinatorLayout, showSnackBar, getSnackBarStyle());
    }

}
