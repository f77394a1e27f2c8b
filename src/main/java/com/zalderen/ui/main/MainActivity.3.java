package com.zalderen.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.navigation.NavigationView;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Notification;
import com.zalderen.data.model.Self;
import com.zalderen.filters.BaseFilterFragment;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.activities.ActivityDetailsFragment;
import com.zalderen.ui.activities.ActivityDetailsHolderFragment;
import com.zalderen.ui.appointment.details.AppointmentDetailsFragment;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment;
import com.zalderen.ui.base.BaseDialogFragment;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.BaseScreenActivity;
import com.zalderen.ui.call_kit.CreateNewDialogFragment;
import com.zalderen.ui.company.activity.holder.TasksHolderFragment;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.company.document.DocumentCompanyHolderFragment;
import com.zalderen.ui.company.opportunity.holder.OpportunityCompanyFragment;
import com.zalderen.ui.company.order.OrderCompanyFragment;
import com.zalderen.ui.create.account.CreateAccountSearchFragment;
import com.zalderen.ui.create.activity.CreateActivityFragment;
import com.zalderen.ui.create.appointment.CreateAppointmentFragment;
import com.zalderen.ui.create.company.CreateCompanyFragment;
import com.zalderen.ui.create.contact.CreateContactFragment;
import com.zalderen.ui.create.opportunity.CreateOpportunityFragment;
import com.zalderen.ui.create.order.CreateOrderFragment;
import com.zalderen.ui.create.todo.CreateTodoFragment;
import com.zalderen.ui.esign.details.ESignDetailFragment;
import com.zalderen.ui.leads.LeadListFragment;
import com.zalderen.ui.navigation.INavigationView;
import com.zalderen.ui.navigation.NavigationDrawerView;
import com.zalderen.ui.navigation.NavigationPresenter;
import com.zalderen.ui.notifications.NotificationActivity;
import com.zalderen.ui.opportunities.OpportunityDetailsFragment;
import com.zalderen.ui.opportunities.OpportunityDetailsHolderFragment;
import com.zalderen.ui.order.OrderDetailsFragment;
import com.zalderen.ui.order.OrderDetailsHolderFragment;
import com.zalderen.ui.subscription.holder.SubscriptionDetailsHolderFragment;
import com.zalderen.ui.todo_activities.ToDoActivityType;
import com.zalderen.ui.upload_document.UploadDocumentFragment;
import com.zalderen.ui.webform.SubmitCardsFragment;
import com.zalderen.ui.website.WebsiteListFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.Screen;

import javax.inject.Inject;
import org.parceler.Parcels;

/**
 * Hosts every main screen in R.id.container. It switches between the sales and marketing tab
 * fragments, routes incoming screens and create-new choices, and handles activity results for its
 * fragments.
 */
public class MainActivity extends BaseScreenActivity<NavigationPresenter> implements NavigationDrawerView, BaseFragment.FragmentInteractionCallback, BaseDialogFragment.FragmentInteractionCallback, FragmentManager.OnBackStackChangedListener, IMainActivityView, INavigationView {

    private ActionBarDrawerToggle actionBarDrawerToggle;
    private DrawerLayout drawerLayout;
    private FragmentManager fragmentManager;
    private NavigationView leftView;
    private CreateNewDialogFragment createNewDialogFragment;
    private MarketingNavTabFragment marketingNavTabFragment;
    private SalesNavTabFragment salesNavTabFragment;
    /**
     * onActivityResult reads 0 as an empty back stack.
     */
    private int backStackNumber = 0;
    private Self.Out.Data self;

    @Inject
    MixpanelManager mixpanelManager;

    /**
     * Turns a create-new dialog choice, given as a fragment simple name, into a tracking event
     * plus a container replacement. An unmatched name does nothing.
     */
    private void resolveCreateNewDialog(String s, Bundle b) {
        if(s.equals("CreateActivityFragment")) {
            mixpanelManager.trackMenuIncrement("Create From New - Activity", "# of Create From New - Activity", "First Create From New Activity Clicked");
            // The activity screen ignores the dialog's bundle.
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateActivityFragment.newInstance(), false);
        }
        else if(s.equals("CreateAppointmentFragment")) {
            mixpanelManager.trackMenuIncrement("Create From New - Appointment", "# of Create From New - Appointment", "First Create From New Appointment Clicked");
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateAppointmentFragment.newInstance(b), false);
        }
        else if(s.equals("CreateOpportunityFragment")) {
            mixpanelManager.trackMenuIncrement("Create From New - Opportunity", "# of Create From New - Opportunity", "First Create From New Opportunity Clicked");
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateOpportunityFragment.newInstance(b), false);
        }
        else if(s.equals("CreateOrderFragment")) {
            mixpanelManager.trackMenuIncrement("Create From New - Order", "# of Create From New - Order", "First Create From New Order Clicked");
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateOrderFragment.newInstance(b), false);
        }
        else if(s.equals("CreateContactFragment")) {
            mixpanelManager.trackMenuIncrement("Create From New - Contact", "# of Create From New - Contact", "First Create From New Contact Clicked");
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateContactFragment.newInstance(b), false);
        }
        else if(s.equals("CreateAccountSearchFragment")) {
            mixpanelManager.trackMenuIncrement("Create From New - Company", "# of Create From New - Company", "First Create From New Company Clicked");
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateAccountSearchFragment.newInstance(b), false);
        }
        else if(s.equals("CreateTodoFragment")) {
            ToDoActivityType type = Parcels.unwrap(b.getParcelable("extra_todo_activity_type"));
            if (type.equals(ToDoActivityType.TODO)) {
                mixpanelManager.trackMenuIncrement("Create From New - Todo", "# of Create From New - Todo", "First Create From New Todo Clicked");
            } else if (type.equals(ToDoActivityType.PHONECALL)) {
                mixpanelManager.trackMenuIncrement("Create From New - Phone call", "# of Create From New - Phone call", "First Create From New Phone Call Clicked");
            }
            // Added with its name as tag, matching the incoming-screen path.
            TransactionUtils.replaceFragmentWithNameAsTag(fragmentManager, R.id.container, CreateTodoFragment.newInstance(b), false);
        }
    }

    private void resolvePhonePermissions() {
        // The whole permission step is skipped unless the stored preference asks for the call-log
        // dialog.
        boolean showCallLogsDialog = App.getInstance().getSharedPreferenceManager().getShowCallLogsDialog();
        if(!showCallLogsDialog){
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            resolvePhoneStatePermission();
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.P){
            String[] requestedPermissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
            final int PERMISSION_MANAGER_READ_PHONE_STATE_AND_CALL_PHONE = 561;
            ActivityCompat.requestPermissions(this, requestedPermissions, PERMISSION_MANAGER_READ_PHONE_STATE_AND_CALL_PHONE);
        }
    }

    private boolean isUserLoggedIn() {
        // Logged in means a loaded self with a non-empty password.
        return self != null && !TextUtils.isEmpty(self.getPassword());
    }

    private void setMarketingHeader() { setHeaderColor(R.color.marketing_color); }
    private void setSalesHeader() {
        setHeaderColor(R.color.Primary_main_100);
    }

    /**
     * One colour resource goes to the status bar, toolbar, toolbar view and app bar so they always
     * match.
     */
    private void setHeaderColor(int color) {
        setStatusBarColor(color);
        toolbar.setBackgroundResource(color);
        toolbarView.setBackgroundResource(color);
        appBarLayout.setBackgroundResource(color);
    }

    private void appBarVisibility(boolean status) {
        // Inverted flag: true hides the app bar and removes the container margin, false shows it.
        appBarLayout.setVisibility(status ? View.GONE : View.VISIBLE);
        removeContainerMargin(status);
    }

    private void restoreStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * Lets content draw under the status and navigation bars. restoreStatusBar clears both flags,
     * so keep the two lists in step.
     */
    private void adjustStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    private void resolveIncomingFragment(Screen screen) {
        // Maps the requested content class to a screen placed in the container. Some requests open
        // a holder instead: order, opportunity and appointment details become their holder
        // fragments. A class not listed here changes nothing.
        if(screen.getContentFragment().equals(CreateOpportunityFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateOpportunityFragment.newInstance(screen.getContentArgs()), false);
        }
        else if(screen.getContentFragment().equals(CreateActivityFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateActivityFragment.newInstance(screen.getContentArgs()), false);
        }
        else if(screen.getContentFragment().equals(CreateAppointmentFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateAppointmentFragment.newInstance(screen.getContentArgs()), false);
        }
        else if(screen.getContentFragment().equals(CreateContactFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateContactFragment.newInstance(screen.getContentArgs()), false);
        }
        else if(screen.getContentFragment().equals(CreateOrderFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateOrderFragment.newInstance(screen.getContentArgs()), false);
        }
        else if(screen.getContentFragment().equals(CreateCompanyFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateCompanyFragment.newInstance(screen.getContentArgs()), false);
        }
        else if(screen.getContentFragment().equals(AppointmentDetailsHolderFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, AppointmentDetailsHolderFragment.newInstance(screen.getContentArgs()), false);
        }
        else if (screen.getContentFragment().equals(SubmitCardsFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, SubmitCardsFragment.newInstance(screen.getContentArgs()), false);
        }
        else if (screen.getContentFragment().equals(CompanyDetailsFragment.class)) {
            // Only the int under "data_key_1" is passed. Bundle.getInt gives 0 when the key is
            // absent.
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CompanyDetailsFragment.newInstance(screen.getContentArgs().getInt("data_key_1")), false);
        }
        else if (screen.getContentFragment().equals(OrderDetailsFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, OrderDetailsHolderFragment.newInstance(screen.getContentArgs()), false);
        }
        else if (screen.getContentFragment().equals(LeadListFragment.class)) {
            // Leads and website visits are opened by nav id rather than replaced directly, so tab
            // selection and status bar colour follow. Sales items are deselected afterwards.
            onClickNavItem(R.id.leads);
            deselectSalesNavItems();
        }
        else if (screen.getContentFragment().equals(WebsiteListFragment.class)) {
            onClickNavItem(R.id.website_visit);
            deselectSalesNavItems();
        } else if (screen.getContentFragment().equals(ActivityDetailsHolderFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, ActivityDetailsHolderFragment.newInstance(screen.getContentArgs()), false);
        } else if (screen.getContentFragment().equals(OpportunityDetailsFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, OpportunityDetailsHolderFragment.newInstance(screen.getContentArgs()), false);
        } else if (screen.getContentFragment().equals(TasksHolderFragment.class)) {
            // These three screens take the Contact.Out.Data parcel under "data_key_1" rather than
            // the whole bundle.
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, TasksHolderFragment.newInstance((Contact.Out.Data) Parcels.unwrap(screen.getContentArgs().getParcelable("data_key_1")), false), false);
        } else if (screen.getContentFragment().equals(OrderCompanyFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, OrderCompanyFragment.newInstance((Contact.Out.Data) Parcels.unwrap(screen.getContentArgs().getParcelable("data_key_1")), false), false);
        } else if (screen.getContentFragment().equals(OpportunityCompanyFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, OpportunityCompanyFragment.newInstance((Contact.Out.Data) Parcels.unwrap(screen.getContentArgs().getParcelable("data_key_1")), false), false);
        } else if (screen.getContentFragment().equals(OpportunityDetailsHolderFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, OpportunityDetailsHolderFragment.newInstance(screen.getContentArgs()), false);
        } else if (screen.getContentFragment().equals(OrderDetailsHolderFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, OrderDetailsHolderFragment.newInstance(screen.getContentArgs()), false);
        } else if (screen.getContentFragment().equals(ActivityDetailsFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, ActivityDetailsFragment.newInstance(screen.getContentArgs()), false);
        } else if (screen.getContentFragment().equals(AppointmentDetailsFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, AppointmentDetailsHolderFragment.newInstance(screen.getContentArgs()), false);
        }
        else if(screen.getContentFragment().equals(ESignDetailFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, ESignDetailFragment.newInstance(screen.getContentArgs()), false);
        } else if (screen.getContentFragment().equals(SubscriptionDetailsHolderFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, SubscriptionDetailsHolderFragment.newInstance(screen.getContentArgs()), false);
        } else if (screen.getContentFragment().equals(CreateTodoFragment.class)) {
            TransactionUtils.replaceFragmentWithNameAsTag(fragmentManager, R.id.container, CreateTodoFragment.newInstance(screen.getContentArgs()), false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the first chance at the item, so the home button opens the drawer
        // before any other handling.
        if(actionBarDrawerToggle.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void hideAndLockNavigationLeft() {
        // A NullPointerException, such as from a drawer or toggle not yet set, is printed and
        // ignored so callers continue. showAndUnlockNavigationLeft has no such guard.
        try {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,leftView);
            actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showAndUnlockNavigationLeft() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,leftView);
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
    }

    @Override
    public void showNotification(Notification notification) {

        // Notifications arriving while the app is in the background are not shown.
        if (((App) this.getApplication()).isForeground()) {
            TransactionUtils.goToActivity(this, NotificationActivity.class, "notification_key", Parcels.wrap(notification));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 445 && resultCode == Activity.RESULT_OK) {
                Notification.NotificationType type = (Notification.NotificationType) data.getExtras().get("extra_type");
                if(type == Notification.NotificationType.EASYBOOKING) {
                    // A single booking id is wrapped in an array for the shared reminder handler.
                    // If the extra is absent, the array holds -1.
                    int[] selectedIds = new int[]{data.getIntExtra("extra_entity_id", -1)};
                    handleAppointmentReminders(selectedIds);
                }
        } else if(requestCode == 450 && resultCode == Activity.RESULT_OK) {
            // Finish only if nothing has been pushed on the back stack.
            if(backStackNumber == 0) {
                finish();
            }
        } else if(isUploadThroughCreateNewDialog() && (requestCode == 330 || requestCode == 451) && resultCode == Activity.RESULT_OK) {
            String filePath = AppUtils.fetchFilePath(this,data);

            Bundle bdl = new Bundle();
            bdl.putString("extra_file_path", filePath);

            mixpanelManager.trackMenuIncrement("Create From New - Document", "# of Create From New - Document", "First Create From New Document Clicked");

            createNewDialogFragment.dismiss();
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, UploadDocumentFragment.newInstance(bdl), false);
        } else {
            // Every other result goes to the current container fragment. 441 finishes the activity
            // only if no fragment receives it.
            Fragment fragment = fragmentManager.findFragmentById(R.id.container);
            if(fragment != null && shouldPropagateActivityResult(fragment)) {
                fragment.onActivityResult(requestCode, resultCode, data);
            } else {
                if(requestCode == 441 && resultCode == Activity.RESULT_OK) {
                    finish();
                }
            }
        }
    }

    private boolean shouldPropagateActivityResult(Fragment fragment) {
        // These two are tested before the BaseFilterFragment check, so they always get results,
        // whatever their superclass.
        if(fragment instanceof DocumentCompanyHolderFragment || fragment instanceof OrderCompanyFragment) {
            return true;
        }

        // Filter fragments never receive activity results. Any other non-null fragment does.
        if(fragment instanceof BaseFilterFragment) {
            return false;
        }
        return true;
    }

    private boolean isUploadThroughCreateNewDialog() {
        return createNewDialogFragment != null && createNewDialogFragment.isUploadDocumentThroughCreateNewDialog();
    }

    /**
     * Starts at 0, which is also what setSelectedItem returns for an id a tab does not have. An id
     * neither tab accepts is never stored, so tapping it again is not filtered out.
     */
    private int currentlySelectedId;

    private void onClickNavItem(int id) {
        drawerLayout.closeDrawer(Gravity.LEFT);

        final int delayedCont = 150;
        // The body runs 150 ms after the drawer starts closing, on the looper of the calling
        // thread. The duplicate check runs inside the delay, so two quick taps on one item select
        // it once: the second sees the id the first stored.
        new Handler().postDelayed(() -> {

            if(id == currentlySelectedId) {
                return;
            }

            selectDrawerItem(id);

            // setSelectedItem is called twice, once to test and once to store. A result of 0 means
            // the tab did not take the id, so the selection and status bar colour stay as they
            // were.
            if(salesNavTabFragment != null && salesNavTabFragment.setSelectedItem(id) != 0) {
                currentlySelectedId = salesNavTabFragment.setSelectedItem(id);
                setStatusBarColor(R.color.Primary_main_100);
            }

            // This runs after the sales check, so if both tabs accept the id, the marketing tab's
            // id and colour win.
            if(marketingNavTabFragment != null && marketingNavTabFragment.setSelectedItem(id) != 0) {
                currentlySelectedId = marketingNavTabFragment.setSelectedItem(id);
                setStatusBarColor(R.color.marketing_color);
            }
        },delayedCont);
    }

}
