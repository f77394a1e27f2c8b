package com.zalderen.ui.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.navigation.NavigationView;
import com.pusher.pushnotifications.PushNotifications;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.event.FileEvent;
import com.zalderen.data.model.event.NetworkError;
import com.zalderen.data.model.event.NotificationEvent;
import com.zalderen.data.model.event.UnAuthorization;
import com.zalderen.data.model.event.snackbar.ShowDetailsSnackBarEvent;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.activities.ActivityDetailsHolderFragment;
import com.zalderen.ui.agreements.holder.AgreementsHolderFragment;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment;
import com.zalderen.ui.base.BaseDialogFragment;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.BaseScreenActivity;
import com.zalderen.ui.call_kit.CreateNewDialogFragment;
import com.zalderen.ui.company.details.CompanyDetailsFragment;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.edit.EditActivity;
import com.zalderen.ui.login.LoginActivity;
import com.zalderen.ui.main.report_centre.ReportCentreNavTabFragment;
import com.zalderen.ui.navigation.INavigationInteractor;
import com.zalderen.ui.navigation.INavigationView;
import com.zalderen.ui.navigation.NavigationDrawerView;
import com.zalderen.ui.navigation.NavigationPresenter;
import com.zalderen.ui.navigation.NavigationTabAdapter;
import com.zalderen.ui.notifications.NotificationActivity;
import com.zalderen.ui.order.OrderDetailsHolderFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.NotificationAvatar;
import com.zalderen.util.custom_views.Screen;
import com.zalderen.util.font.SimplePageChangeListener;

import javax.inject.Inject;

import org.apache.commons.lang3.math.NumberUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class MainActivity extends BaseScreenActivity<NavigationPresenter> implements NavigationDrawerView, BaseFragment.FragmentInteractionCallback,
        BaseDialogFragment.FragmentInteractionCallback, FragmentManager.OnBackStackChangedListener, IMainActivityView, INavigationView {
    /** Menu id of the currently selected item in the navigation drawer */
    private int selectedDrawerItem;

    public boolean isAppInBackground() {
        return appInBackground;
    }
    private boolean appInBackground;

    private CoordinatorLayout coordinatorLayout;
    /** flag should indicate whether user entered app through click on notification*/
    private boolean enteredThroughNotification;
    private boolean logoutHandled;

    /** FragmentManager */
    private FragmentManager fragmentManager;

    private DrawerLayout drawerLayout;
    private NotificationAvatar userPhoto;
    private boolean savedInstanceStateDone;
    private NavigationTabAdapter navigationTabAdapter;

    private ReportCentreNavTabFragment reportCentreNavTabFragment;
    private int selectedNavTabItemPosition;
    private Self.Out.Data self;
    private boolean pendingRestoreDrawer;
    private boolean pendingRestoreDashboard;
    private boolean pendingDrawerRequestLayout;
    private CreateNewDialogFragment createNewDialogFragment;
    private NavigationView leftView;
    private int statusBarColor;
    private int previousStatusColor;




    @Inject NavigationPresenter<INavigationView, INavigationInteractor> navigationPresenter;
    @Inject MixpanelManager mixpanelManager;
    @Inject MainActivityPresenter<IMainActivityView, IMainActivityInteractor> mainActivityPresenter;

    /** Swaps fragments in the main content view
     * @param id - menu id of the selected drawer item */
    protected void selectDrawerItem(int id) {
        // The id is stored even when it maps to no screen, so restoreDrawerItem later reselects
        // the same id.
        selectedDrawerItem = id;
        Screen newScreen = navigationPresenter.convertMenuIdToScreen(id);
        if (newScreen != null) {
            // Report centre tabs are deselected so that no tab stays highlighted next to a drawer
            // screen.
            if (reportCentreNavTabFragment != null)
                reportCentreNavTabFragment.deselectAllItems();
            NavigationPresenter.DrawerScreen drawerScreen = NavigationPresenter.DrawerScreen.findScreenById(id);
            supportInvalidateOptionsMenu();

            // Website items go through the presenter's feature check instead of replacing the root
            // fragment directly.
            if (drawerScreen == NavigationPresenter.DrawerScreen.WEBSITE)
                mainActivityPresenter.resolveWebsiteItemFeatureActivated(newScreen);
            else
                TransactionUtils.replaceRootFragment(this, newScreen, fragmentManager, R.id.container);
        }
    }

    private void createNew() {
        createNewDialogFragment = CreateNewDialogFragment.newInstance();
        createNewDialogFragment.setStyle(2, R.style.CreateNewDialogTheme);
        createNewDialogFragment.show(fragmentManager, "CreateNewDialogFragment");
        mixpanelManager.trackMenuIncrement("Create something new - button", "# of Something New - Menu Clicks", "First Menu Something New Clicked");
        // The left drawer is closed after the dialog is shown, with animation.
        drawerLayout.closeDrawer(Gravity.LEFT, true);
    }

    private void openContactDetailsFromCallKit() {
        Intent openContact = new Intent(this, DetailsActivity.class);
        // The launching intent must have extras. A missing id reads as 0.
        int contactId = getIntent().getExtras().getInt("extra_id_from_call_id");

        openContact.putExtra("fragment_name", ContactDetailsFragment.class.getName());
        openContact.putExtra("fragment_args", ContactDetailsFragment.newArgs(true, contactId));
        startActivityForResult(openContact, 441);

    }

    public void openDrawerLayout(int gravityCompat) {
        drawerLayout.openDrawer(gravityCompat);
    }

    public void closeDrawerLayout(int gravityCompat) {
        // The requested side is closed only when at least one drawer is open.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT) || drawerLayout.isDrawerOpen(Gravity.RIGHT))
            drawerLayout.closeDrawer(gravityCompat);
    }

    public void restoreDrawerItem() {
        // While the app is in the background, the restore is only flagged, so no fragment
        // transaction runs then.
        if (appInBackground)
            pendingRestoreDrawer = true;
        else
            selectDrawerItem(selectedDrawerItem);
    }

    public void restoreDashboard() {
        // As with restoreDrawerItem, a background call only sets the pending flag.
        if (appInBackground)
            pendingRestoreDashboard = true;
        else {
            selectDrawerItem(R.id.dashboard);
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    private void initTabsPageListener(ViewPager tabsPager) {
        tabsPager.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectedNavTabItemPosition = position;

                String pageTitle = navigationTabAdapter.getPageTitle(selectedNavTabItemPosition).toString();

                // Titles are compared case-insensitively with localized strings. Any other page
                // title leaves the drawer and status bar colors as they were.
                if (pageTitle.equalsIgnoreCase(getString(R.string.sales)) || pageTitle.equalsIgnoreCase(getString(R.string.report_centre))) {
                    leftView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.Side_Menu_Background_100));
                    setStatusBarColor(R.color.Primary_main_100);
                } else if (pageTitle.equalsIgnoreCase(getString(R.string.marketing))) {
                    leftView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.marketing_color));
                    setStatusBarColor(R.color.marketing_color);
                }
            }
        });
    }

    public void unlockLeftDrawerLayout() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, leftView);
    }

    /**
     * Takes a color resource id, not an ARGB value. Only one previous value is kept.
     */
    private void setStatusBarColor(int color) {
        previousStatusColor = statusBarColor;
        statusBarColor = color;

        getWindow().setStatusBarColor(getResources().getColor(color));
    }

    /**
     * Undoes only the last change. After setting A and then B, one call restores A and a second
     * call restores B again, because each call also records the current color as previous.
     */
    private void clearStatusBarColor() {
        setStatusBarColor(previousStatusColor);
    }

    public void setDrawerMargin() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The top of the visible display frame is used as the status bar height, in pixels.
        int statusBarHeight = rect.top;
        if (statusBarHeight == -10000)
            statusBarHeight = 66;

        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) leftView.getLayoutParams();
        params.topMargin = statusBarHeight;
        leftView.setLayoutParams(params);
        // The new margin is only recorded through this flag, which isPendingDrawerRequestLayout
        // exposes.
        pendingDrawerRequestLayout = true;
    }

    public void removeDrawerMargin() {
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) leftView.getLayoutParams();
        params.topMargin = 0;
        leftView.setLayoutParams(params);
        pendingDrawerRequestLayout = true;
    }

    private void handleNotificationIntent(Bundle extras, Intent openActivity) {
        String entity = extras.getString("extra_entity");
        // An empty or missing entity does nothing and leaves enteredThroughNotification unchanged.
        if (!TextUtils.isEmpty(entity)) {
            enteredThroughNotification = true;
            if (entity.equalsIgnoreCase("activity"))
                handleActivityReminders(extras.getIntArray("extra_entity_ids"));
            else if (entity.equalsIgnoreCase("appointment"))
                handleAppointmentReminders(extras.getIntArray("extra_entity_ids"));
            else if (entity.equalsIgnoreCase("appointmentOutcome")) {
                // The plural string-array key takes precedence over the single int key. If neither
                // is present, no screen opens.
                if (extras.containsKey("extra_appointment_ids"))
                    handleMeetingOutcome(openActivity, Utils.stringArrayToIntArray(extras.getStringArray("extra_appointment_ids")));
                else if (extras.containsKey("extra_appointment_id"))
                    handleMeetingOutcome(openActivity, new int[]{extras.getInt("extra_appointment_id")});
            } else if (entity.equalsIgnoreCase("Agreement"))
                handleAgreement(extras.getInt("extra_entity_id"), extras.getString("extra_name", ""));
            else if (entity.equalsIgnoreCase("phoneCall"))
                handlePhoneCall(openActivity, extras.getString("extra_make_phone_call_phone_number"));
            else if (entity.equalsIgnoreCase("order"))
                handleShowOrder(extras.getInt("extra_entity_id"));
            else if (entity.equalsIgnoreCase("client"))
                handleShowCompany(extras.getInt("extra_entity_id"));
        }
    }

    private void handleActivityReminders(int[] extras) {
        Bundle args = new Bundle();
        args.putIntArray("extra_entity_ids", extras);
        TransactionUtils.replaceFragment(fragmentManager, R.id.container, ActivityDetailsHolderFragment.newInstance(args), false);
    }

    private void handleAppointmentReminders(int[] extras) {
        Bundle args = new Bundle();
        args.putIntArray("extra_entity_ids", extras);
        TransactionUtils.replaceFragment(fragmentManager, R.id.container, AppointmentDetailsHolderFragment.newInstance(args), false);
    }

    /** handles appointment outcomes coming from notification.
     * @param intent
     * @param entityIds
     */
    private void handleMeetingOutcome(Intent intent, int[] entityIds) {
        boolean hadAppointment = intent.getBooleanExtra("extra_had_appointment", false);
        boolean isFromActionButton = intent.getBooleanExtra("is_from_action_button", false);
        Bundle args = new Bundle();
        args.putBoolean("extra_had_appointment", hadAppointment);
        args.putBoolean("extra_is_appointment_from_notification", true);
        args.putBoolean("is_from_action_button", isFromActionButton);

        // Exactly one id opens the single-appointment view. Null, empty or longer arrays all go
        // under extra_entity_ids as they are.
        if (entityIds != null && entityIds.length == 1) {
            args.putInt("extra_appointment_id", entityIds[0]);
            args.putBoolean("extra_is_single_appointment", true);
        } else
            args.putIntArray("extra_entity_ids", entityIds);

        TransactionUtils.replaceFragment(fragmentManager, R.id.container, AppointmentDetailsHolderFragment.newInstance(args), false);
        // The notification is always cancelled here, with id 0 when the extra is missing. The
        // order and company handlers cancel only when the extra exists.
        AppUtils.cancelNotification(this, intent.getIntExtra("extra_notify_id", 0));
    }

    private void handlePhoneCall(Intent intent, String number) {
        boolean isSms = intent.getBooleanExtra("extra_is_sms", false);
        // fixes wrongly formated phone number e.g /"+4212356/" -> /+4212356/
        number = number.replaceAll("\"", "");
        if (isSms)
            AppUtils.messagePhone(this, number);

        else
            AppUtils.dialPhone(this, number);

        mixpanelManager.trackClickToCall();

        AppUtils.cancelNotification(this, intent.getIntExtra("extra_notify_id", 0));
        // The activity closes after handing off to the dialer or messaging app.
        finish();
    }

    private void handleAgreement(int entityId, String contactName) {
        TransactionUtils.replaceFragment(fragmentManager, R.id.container, AgreementsHolderFragment.newInstance(entityId, contactName, true, false), false);
    }

    private void handleShowOrder(int id) {
        Bundle arguments = new Bundle();
        arguments.putIntArray("extra_entity_ids", new int[]{id});
        TransactionUtils.replaceFragment(fragmentManager, R.id.container, OrderDetailsHolderFragment.newInstance(arguments), false);

        // The notification is cancelled only when the launching intent carries its id.
        if (getIntent() != null && getIntent().hasExtra("extra_notify_id"))
            AppUtils.cancelNotification(this, getIntent().getIntExtra("extra_notify_id", 0));
    }

    private void handleShowCompany(int id) {
        TransactionUtils.replaceFragment(fragmentManager, R.id.container, CompanyDetailsFragment.newInstance(id), false);

        if (getIntent() != null && getIntent().hasExtra("extra_notify_id"))
            AppUtils.cancelNotification(this, getIntent().getIntExtra("extra_notify_id", 0));
    }

    private void handleDeeplinkIntent(Bundle extras) {
        String deeplinkID = extras.getString("extra_id");
        // The id must be non-empty and numeric by NumberUtils.isCreatable; otherwise the user sees
        // a general error and the activity closes.
        if (TextUtils.isEmpty(deeplinkID) || !NumberUtils.isCreatable(deeplinkID)) {
            Toast.makeText(this, getString(R.string.error_general), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        String entityType = extras.getString("extra_entity");

        // A missing entity type returns quietly without closing the activity, unlike a bad id.
        if (TextUtils.isEmpty(entityType))
            return;

        // Matching here is case-sensitive, unlike handleNotificationIntent, which uses
        // equalsIgnoreCase. Unknown types do nothing.
        switch (entityType) {
            case "contact":
                // Contacts are sent as an action to the activity instead of replacing the
                // container fragment.
                TransactionUtils.sendActionToActivity("action_contact_event_clicked", Integer.parseInt(deeplinkID), this);
                break;
            case "client":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CompanyDetailsFragment.newInstance(Integer.parseInt(deeplinkID)), false);
                break;
            case "order":
                Bundle arguments = new Bundle();
                arguments.putInt("extra_order_id", Integer.parseInt(deeplinkID));
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, OrderDetailsHolderFragment.newInstance(arguments), false);
                break;
            case "activity":
                handleActivityReminders(new int[]{Integer.parseInt(deeplinkID)});
                break;
        }
    }

    private void resolveCreateContactAction(Intent data, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtras(extras);
        intent.putExtra("fragment_name", "SelectTaskFragment");
        startActivityForResult(intent, requestCode);
    }

    private void logout() {
        // Push channels are read from preferences and unsubscribed before the presenter removes
        // the pusher data.
        String channel = App.getInstance().getSharedPreferenceManager().getPusherChannel();
        if (channel != null)
            PushNotifications.unsubscribe(channel);

        String interest = App.getInstance().getSharedPreferenceManager().getFcmInterest();
        if (interest != null)
            PushNotifications.unsubscribe(interest);

        mainActivityPresenter.removePusher();
        mainActivityPresenter.removePassword();

        App.getInstance().getSharedPreferenceManager().removeProspectingCountryPosition();
        // destroy user login info with mixpanel
        mixpanelManager.reset();
        // remove To do type object
        App.getInstance().getSharedPreferenceManager().removeTodoTypeObject();

        // Login opens first, and finish then removes this activity, so Back does not return to it.
        TransactionUtils.goToActivity(this, LoginActivity.class);

        if (!App.getInstance().getSharedPreferenceManager().isSsoLogIn())
            App.getInstance().getSharedPreferenceManager().setSsoLogIn(false);

        finish();
    }

    private Screen provideScreen(Class<? extends BaseFragment> fragmentClass, Bundle fragmentExtras, int position) {
        return new Screen(fragmentClass, fragmentExtras, position);
    }

    private Screen provideScreen(Class<? extends BaseFragment> fragmentClass, Bundle fragmentExtras) {
        return new Screen(fragmentClass, fragmentExtras);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setupAvatar(FileEvent file) {
        // load photo from sharedPreferences
        userPhoto.setupAvatar(null, App.getInstance().getSharedPreferenceManager().getSelf().getName(),
                App.getInstance().getSharedPreferenceManager().getSelf().getEmail());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUnauthorization(UnAuthorization unAuthorization) {
        // Several requests can fail with UnAuthorization in quick succession; this flag makes only
        // the first one log out. Nothing in this class resets it, so a second logout needs a new
        // activity instance.
        if (logoutHandled) return;
        logoutHandled = true;
        // When self has not been loaded, analytics report user id 0.
        int userId = self != null ? self.getId() : 0;

        // Firebase Analytics
        Bundle bundle = new Bundle();
        bundle.putInt("userID", userId);
        bundle.putString("errorMsg", getString(R.string.user_logged_out));
        bundle.putInt("errorCode", 0);
        bundle.putString("errorUrl", "");
        App.getInstance().getFirebaseAnalytics().logEvent("userPresentedError", bundle);

        // Mixpanel
        mixpanelManager.trackError(getString(R.string.user_logged_out), String.valueOf(0),
                "", getClass().getSimpleName());
        logout();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNetworkError(NetworkError error) {
        Toast.makeText(this, R.string.internet_error, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotification(NotificationEvent notificationEvent) {
        // The result returns under request code 445.
        TransactionUtils.goToActivityWithResult(this, NotificationActivity.class,
                "notification_key", Parcels.wrap(notificationEvent.getNotification()),
                445);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSnackBar(ShowDetailsSnackBarEvent showSnackBar) {
        // The subscription already runs on the main thread, so runOnUiThread runs the lambda at
        // once.
        runOnUiThread(() -> AppUtils.showSnackBar(coordinatorLayout, showSnackBar, getSnackBarStyle()));
    }

    public boolean isPendingRestoreDrawer() {
        return pendingRestoreDrawer;
    }

    public boolean isPendingRestoreDashboard() {
        return pendingRestoreDashboard;
    }

    public boolean isPendingDrawerRequestLayout() {
        return pendingDrawerRequestLayout;
    }

    public boolean isSavedInstanceStateDone() {
        return savedInstanceStateDone;
    }

    @Override
    protected int getToolbarLayout() {
        return R.layout.item_view_toolbar;
    }
}
