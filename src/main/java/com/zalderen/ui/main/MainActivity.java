/*
 * Runs the main screen: a left drawer holding sales, marketing and report centre tab pages, beside
 * one fragment container, R.id.container, where almost every screen is swapped in. Start-up reads
 * the launching intent's extras to pick a first screen. A chain of callbacks (self token, then
 * client id, then metadata together with tab building) creates the drawer tabs only once it
 * completes. Fragments and dialogs ask for navigation by sending bundles whose "action" string
 * picks one of three things: a container swap, a new MainActivity, or an EditActivity or
 * DetailsActivity launch whose result mostly comes back through onActivityResult to the current
 * fragment. Status bar color history, drawer selection and back-stack depth are shared field
 * state, and EventBus events arrive only between onStart and onStop.
 */
package com.zalderen.ui.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.ui.base.BaseDialogFragment;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.BaseScreenActivity;
import com.zalderen.ui.call_kit.CreateNewDialogFragment;
import com.zalderen.ui.contact_card.CallIdAppInfoDialog;
import com.zalderen.ui.create.contact.CreateContactFragment;
import com.zalderen.ui.login.LoginActivity;
import com.zalderen.ui.main.report_centre.ReportCentreNavTabFragment;
import com.zalderen.ui.navigation.INavigationInteractor;
import com.zalderen.ui.navigation.INavigationView;
import com.zalderen.ui.navigation.NavigationDrawerView;
import com.zalderen.ui.navigation.NavigationPresenter;
import com.zalderen.ui.navigation.NavigationTabAdapter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.NotificationAvatar;
import com.zalderen.util.custom_views.Screen;

import javax.inject.Inject;
import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;
import android.net.Uri;
import android.view.View;
import com.zalderen.data.model.event.snackbar.ShowDetailsSnackBarEvent;
import com.zalderen.data.model.event.snackbar.ShowSnackBarEvent;
import com.zalderen.ui.activities.ActivityDetailsFragment;
import com.zalderen.ui.activities.ActivityDetailsHolderFragment;
import com.zalderen.ui.address_map.MapViewFragment;
import com.zalderen.ui.agreements.holder.AgreementsHolderFragment;
import com.zalderen.ui.appointment.call_participants.CallParticipantsFragment;
import com.zalderen.ui.appointment.creation.AppointmentCreationFragment;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment;
import com.zalderen.ui.assign.AssignHolderFragment;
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
import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;
import android.Manifest;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.WindowManager;
import androidx.core.app.ActivityCompat;
import com.zalderen.data.model.Notification;
import com.zalderen.filters.BaseFilterFragment;
import com.zalderen.ui.appointment.details.AppointmentDetailsFragment;
import com.zalderen.ui.leads.LeadListFragment;
import com.zalderen.ui.notifications.NotificationActivity;
import com.zalderen.ui.opportunities.OpportunityDetailsFragment;
import com.zalderen.ui.order.OrderDetailsFragment;
import com.zalderen.ui.todo_activities.ToDoActivityType;
import com.zalderen.ui.website.WebsiteListFragment;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.data.model.AppVersion;
import com.zalderen.data.model.ClientIdSelf;
import com.zalderen.data.model.LeadsPermissions;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.OrderStage;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.data.model.font.FontIcon;
import com.zalderen.managers.RatingDialogManager;
import com.zalderen.services.PushNotificationsPusherService;
import com.zalderen.ui.dashboard.DashboardFragment;
import com.zalderen.ui.notifications.NotificationsFragment;
import com.zalderen.ui.search.SearchFragment;
import com.zalderen.ui.user.TrialAccountFragment;
import com.zalderen.ui.user.UserFragment;
import com.zalderen.util.DateUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomEditText;
import com.zalderen.util.font.AndroidUtils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import android.graphics.Rect;
import androidx.core.content.ContextCompat;
import com.pusher.pushnotifications.PushNotifications;
import com.zalderen.data.model.event.FileEvent;
import com.zalderen.data.model.event.NetworkError;
import com.zalderen.data.model.event.NotificationEvent;
import com.zalderen.data.model.event.UnAuthorization;
import com.zalderen.util.font.SimplePageChangeListener;
import org.apache.commons.lang3.math.NumberUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the drawer and the R.id.container fragment area, turns action bundles from fragments and
 * dialog fragments into navigation, and listens for back-stack changes.
 *
 * Hosts every main screen in R.id.container. It switches between the sales and marketing tab
 * fragments, routes incoming screens and create-new choices, and handles activity results for its
 * fragments.
 */
public class MainActivity extends BaseScreenActivity<NavigationPresenter> implements NavigationDrawerView,
		BaseFragment.FragmentInteractionCallback,
		BaseDialogFragment.FragmentInteractionCallback,
		FragmentManager.OnBackStackChangedListener,
		IMainActivityView,
		INavigationView {

	/**
	 * Keys under which onSaveInstanceState stores the two deferred-restore flags and
	 * onRestoreState reads them back; the drawer id and background flag are stored under literal
	 * keys written inline.
	 */
	private static final String EXTRA_PENDING_DRAWER_RESTORE = "pending_drawer_restore";
	private static final String EXTRA_PENDING_DASHBOARD_RESTORE = "pending_dashboard_restore";
	private static final int STATUS_BAR_HEIGHT = 66;
	private static final int STATUS_BAR_HEIGHT_ERROR = -10000;
	/**
	 * Scratch intent shared by many onFragmentInteractionCallback cases. Each such case assigns a
	 * new Intent before filling it, so after a call the field only holds the last one launched.
	 * Cases that declare a local Intent leave this field untouched.
	 */
	private Intent intent;
    /**
     * Starts at 0. NotificationsFragment.action_notification_back re-selects the dashboard only
     * while this value is 0.
     *
     * onActivityResult reads 0 as an empty back stack.
     */
	private int backStackNumber = 0;

	/**
	 * Looked up in onCreate before setActionBarDrawerToggle runs, because the toggle is built
	 * around this layout. Most methods here use it without a check, while onBackPressed checks it
	 * for null and hideAndLockNavigationLeft catches the failure.
	 */
	private DrawerLayout drawerLayout;
	private ActionBarDrawerToggle actionBarDrawerToggle;
	private CoordinatorLayout coordinatorLayout;
	/**
	 * The left NavigationView. Its lock mode, top margin and background color change at runtime,
	 * and initLeftView skips all drawer header setup when the layout has no such view.
	 */
	private NavigationView leftView;

	/**
	 * Injected by the inject call in onCreate and attached there before any of its fetch methods
	 * is called. The view callbacks further down continue its start-up chain: fetchSelfToken asks
	 * it for the client id, and fetchClientIdSelf asks it for metadata.
	 */
	@Inject
	MainActivityPresenter<IMainActivityView, IMainActivityInteractor> mainActivityPresenter;

	/**
	 * Attached in onCreate. It also prepares the push connection, backs the rating dialog manager,
	 * and maps drawer menu ids to Screen objects in selectDrawerItem and onBackPressed.
	 */
	@Inject
	NavigationPresenter<INavigationView, INavigationInteractor> navigationPresenter;

	/**
	 * Usable only after the inject call in onCreate. Every tracked menu tap passes an event name,
	 * a counter name and a first-time property name to trackMenuIncrement.
	 */
	@Inject
	MixpanelManager mixpanelManager;

	/**
	 * Assigned only in setUserPhotoClickListener, which onNotificationsNumber calls. setupAvatar
	 * and the trial bubble placement read it, so they need that call to have run first.
	 */
	private NotificationAvatar userPhoto;

	/**
	 * Created in onCreate, before initNavTabs fills it and before the drawer toggle or the page
	 * listener reads page titles from it.
	 */
	private NavigationTabAdapter navigationTabAdapter;

	/**
	 * Each tab fragment is created only when initNavTabs makes that tab, so any of the three can
	 * stay null; every use of them in this class checks for null first.
	 */
	private SalesNavTabFragment salesNavTabFragment;
 	private MarketingNavTabFragment marketingNavTabFragment;
 	private ReportCentreNavTabFragment reportCentreNavTabFragment;

	/**
	 * Two-slot history of color resource ids, not resolved colors. setStatusBarColor moves the
	 * current value into previousStatusColor before storing the new one, which lets
	 * clearStatusBarColor and the drawer close callback step back once. Both start at
	 * R.color.Primary_main_100 in onCreate.
	 */
	private int statusBarColor;
	private int previousStatusColor;

	/**
	 * contact, account and appointmentIn hold the last value unwrapped from a fragment's bundle.
	 * self is instead loaded from shared preferences in onCreate and backs isUserLoggedIn,
	 * getSelfToken, initLeftView and handleUnauthorization.
	 */
	private Contact.Out.Data contact;
	private Self.Out.Data self;
	private Account.Out.Data account;
	private Appointment.In appointmentIn;

	/**
	 * Fragment that is current after a pop, looked up right after popBackStack so that an edited
	 * holder screen can be reloaded in place instead of being rebuilt.
	 */
	private Fragment currentFragmentAfterPop;

	/**
	 * Set on the first UnAuthorization event, so that further events received by this instance do
	 * not run logout again.
	 */
	private boolean logoutHandled;


	/**
	 * Default screen for a plain launch. onCreate sets it to R.id.dashboard and selects it when
	 * none of the known launch extras is present.
	 */
	private int firstScreenId;
    /** Menu id of the currently selected item in the navigation drawer */
	private int selectedDrawerItem;
    /**
     * Set to -1 when the report center opens, so that it matches no drawer item.
     *
     * Starts at 0, which is also what setSelectedItem returns for an id a tab does not have. An id
     * neither tab accepts is never stored, so tapping it again is not filtered out.
     */
	private int currentlySelectedId;
	/**
	 * Index of the tab page last reported by the page listener. It starts at 0, and its page title
	 * decides the status bar color when the drawer opens.
	 */
	private int selectedNavTabItemPosition;

	/**
	 * True between onPause and onResume. While it is true, restoreDrawerItem and restoreDashboard
	 * only set their pending flags, and onResume replays them.
	 */
	private boolean appInBackground;
	private boolean pendingRestoreDrawer;
	private boolean pendingRestoreDashboard;
    /** flag should indicate whether user entered app through click on notification*/
	private boolean enteredThroughNotification;
	/**
	 * True from onSaveInstanceState until the next onStart or onResume. onBackPressed skips
	 * popBackStack while it is set, because FragmentManager throws IllegalStateException for
	 * back-stack changes after state is saved.
	 */
	private boolean savedInstanceStateDone;
	/**
	 * The update dialog currently held, so that a later version callback can dismiss it before
	 * showing another.
	 */
	private MaterialDialog appUpdateDialog;
	/**
	 * Set once the optional update dialog has been shown, so this activity instance shows it at
	 * most once. The required dialog has no such limit. The flag lives in memory, so a new
	 * instance starts at false again.
	 */
	private boolean optionalAppUpdateShown;
	/**
	 * Latest create-new dialog shown. It is kept so onActivityResult can ask whether a document
	 * pick came through it and dismiss it afterwards.
	 */
	private CreateNewDialogFragment createNewDialogFragment;

    /** FragmentManager */
	private FragmentManager fragmentManager;
    /**
     * Set when setDrawerMargin or removeDrawerMargin changes leftView's top margin. The next
     * drawer open or close calls requestLayout on leftView and clears the flag.
     */
    private boolean pendingDrawerRequestLayout;

	/**
	 * Order matters here. Injection comes before any injected field is touched, both presenters
	 * are attached before their fetches, drawerLayout is found before the toggle that wraps it is
	 * built, and self is read from preferences before initLeftView and getSelfToken use it. The
	 * launch extras are then tested in a fixed order, and only the first one present decides the
	 * first screen. For example, an intent with both data_key_fragment and
	 * extra_is_from_notification opens the Screen and ignores the notification.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActivityComponent().inject(this);

		// Both slots start equal, so an early clearStatusBarColor or drawer close re-applies the
		// primary color rather than handing getColor resource id 0.
		statusBarColor = R.color.Primary_main_100;
		previousStatusColor = R.color.Primary_main_100;

		firstScreenId = R.id.dashboard;
		// With currentlySelectedId already on the dashboard, a later
		// onClickNavItem(R.id.dashboard) is dropped until some other item has been selected.
		currentlySelectedId = R.id.dashboard;

		fragmentManager = getSupportFragmentManager();

		// Registered before any fragment transaction in this method, so backStackNumber follows
		// every change from the first screen on.
		fragmentManager.addOnBackStackChangedListener(this);

		mainActivityPresenter.onAttach(this);
		navigationPresenter.onAttach(this);

		// Uses navigationPresenter, so it must stay after the onAttach calls above.
		initRating();

		navigationPresenter.preparePusher();

		coordinatorLayout = findViewById(R.id.coordinator_layout);

		drawerLayout = findViewById(R.id.drawer_design_support_layout);

		// Must run after drawerLayout is found and before addDrawerListener, since the toggle is
		// constructed with drawerLayout and then registered on it.
		setActionBarDrawerToggle();

		drawerLayout.addDrawerListener(actionBarDrawerToggle);

		navigationTabAdapter = new NavigationTabAdapter(fragmentManager);

		// Read here, before initLeftView checks its features for the insights entry and before
		// getSelfToken reads its token.
		self = App.getInstance().getSharedPreferenceManager().getSelf();

		//Init left view

		initLeftView();

		// getSelf fetches lead permissions only while none are stored. getSelfToken starts the
		// chain that ends in initNavTabs, so with no stored token the drawer tabs are never built.
		getSelf();
		getSelfToken();

		// The callbacks onActivityTypesFetched, onUsersFetched and onOrderStagesFetched store
		// their lists in shared preferences, and onAppVersionFetched may show an update dialog.
		mainActivityPresenter.fetchActivityType();
		mainActivityPresenter.fetchUsers();
		mainActivityPresenter.fetchOrderStages();
		mainActivityPresenter.fetchAppVersion(App.getInstance().getSharedPreferenceManager().getLocale());

		// Both permission checks run on every create. resolvePhonePermissions returns at once
		// unless the call-logs dialog preference is set.
		resolvePhonePermissions();
		resolveOverlayPermission();

		// A wrapped Screen arrives, for example, from the many onFragmentInteractionCallback cases
		// that start a new MainActivity with data_key_fragment. resolveIncomingFragment picks the
		// fragment from it.
		if (getIntent().hasExtra("data_key_fragment")) {
			Screen screen = Parcels.unwrap(getIntent().getParcelableExtra("data_key_fragment"));
			resolveIncomingFragment(screen);
		} else if (getIntent().hasExtra("callKitCreateContact")) {
			createNew();
		} else if (getIntent().hasExtra("extra_is_from_notification")) {
			handleNotificationIntent(getIntent().getExtras(), getIntent());
		} else if (getIntent().hasExtra("extra_is_from_participants")) {
			TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateContactFragment.newInstance(getIntent().getExtras()), true);
		} else if (getIntent().hasExtra("extra_is_from_deeplink")) {
			handleDeeplinkIntent(getIntent().getExtras());
		} else if (getIntent().hasExtra("extra_id_from_call_id")) {
			if (isUserLoggedIn()) {
				openContactDetailsFromCallKit();
			} else {
				if (isTaskRoot()) {
					TransactionUtils.goToActivity(this, LoginActivity.class);
				}
				finish();
				return;
			}
		} else {
			// No launch extra matched, so the drawer is closed and the dashboard shown through
			// selectDrawerItem, which also records it as selectedDrawerItem for later restores.
			drawerLayout.closeDrawers();
			selectDrawerItem(firstScreenId);
		}

		// Reached by every branch except the logged-out call-id path, which returns early.
		startPushService();

		// The info dialog shows only when the preference asks for it, the device runs API 28 or
		// later, and the package named in the check is not installed.
		if (App.getInstance().getSharedPreferenceManager().getShowCallIdInfoDialog() &&
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
				!AppUtils.isPackageInstalled("com.zalderen.callidupsales", getPackageManager())) {
			CallIdAppInfoDialog callIdAppInfoDialog = CallIdAppInfoDialog.newInstance();
			callIdAppInfoDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CreateNewDialogTheme);
			callIdAppInfoDialog.show(getSupportFragmentManager(), callIdAppInfoDialog.getTag());
		}
	}

	@Override
	public void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		actionBarDrawerToggle.syncState();   // Sync the toggle state after onRestoreInstanceState has occurred.
	}

	@Override
	protected void onStart() {
		super.onStart();

		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		// A fresh start allows fragment transactions again, so onBackPressed may pop once more.
		savedInstanceStateDone = false;
	}

	/**
	 * Mirrors onStart. Events posted while this activity is stopped, such as a NotificationEvent,
	 * are not delivered to it.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * appInBackground is cleared before the deferred restores are replayed. restoreDrawerItem and
	 * restoreDashboard check that flag, and while it is still true they would only set their
	 * pending flags again.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		((App) getApplication()).setForeground(true);

		appInBackground = false;

		// Each pending flag is cleared before its restore runs, so every deferral is replayed once
		// per resume.
		if (pendingRestoreDrawer) {
			pendingRestoreDrawer = false;

			restoreDrawerItem();
		}

		if (pendingRestoreDashboard) {
			pendingRestoreDashboard = false;

			restoreDashboard();
			// restoreDashboard has already opened the left drawer by now, so the dashboard is
			// shown with the drawer open.
			drawerLayout.openDrawer(Gravity.LEFT);
		}

		savedInstanceStateDone = false;
	}

	/**
	 * Marks the app as not in the foreground for showNotification, and makes drawer restores wait
	 * for the next onResume.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		((App) getApplication()).setForeground(false);

		appInBackground = true;
	}

	/**
	 * The back-stack listener is removed and the base class's progress dialog dismissed before
	 * super.onDestroy, so neither stays tied to this finished activity.
	 */
	@Override
	protected void onDestroy() {
		fragmentManager.removeOnBackStackChangedListener(this);
		baseProgressDialog.getProgressDialog().dismiss();
		super.onDestroy();
	}

	/**
	 * Stores the entry count minus one, and only when that is zero or more, so emptying the stack
	 * leaves the old value in place. Trace: two entries give 1, popping to one entry gives 0, and
	 * popping to none gives -1, which is not stored, so backStackNumber stays 0. Both one entry
	 * and none therefore read as 0.
	 */
	@Override
	public void onBackStackChanged() {
		int backStackEntryCount = fragmentManager.getBackStackEntryCount() - 1;

		if (backStackEntryCount >= 0) {
			backStackNumber = backStackEntryCount;
		}
	}

	/**
	 * An open drawer on either side is closed first and consumes the press. Otherwise a positive
	 * backStackNumber pops one entry, unless state is already saved, in which case the press does
	 * nothing. At 0 the activity finishes, except when it is the task root and was entered from a
	 * notification: then the dashboard replaces the root once and the flag is cleared, so the next
	 * press finishes.
	 */
	@Override
	public void onBackPressed() {
		if (drawerLayout != null) {
			if (drawerLayout.isDrawerOpen(Gravity.START)) {
				drawerLayout.closeDrawer(Gravity.START);
				return;
			} else if (drawerLayout.isDrawerOpen(Gravity.END)) {
				drawerLayout.closeDrawer(Gravity.END);
				return;
			}
		}

		// With backStackNumber at 0, a single remaining entry is not popped; the press goes to the
		// finish branch instead.
		if (backStackNumber > 0) {
			if (!savedInstanceStateDone) {
				fragmentManager.popBackStack();
			}
		} else {
			if (isTaskRoot()) {
				if (enteredThroughNotification) {
					// The dashboard Screen comes from the same menu-id mapping the drawer uses, so
					// a notification launch with no history lands on a home screen instead of
					// closing.
					TransactionUtils.replaceRootFragment(this,
							navigationPresenter.convertMenuIdToScreen(R.id.dashboard),
							fragmentManager,
							R.id.container);
					enteredThroughNotification = false;
					return;
				}
			}

			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("extra_drawer_id", selectedDrawerItem);
		outState.putBoolean("extra_app_in_background", appInBackground);
		outState.putBoolean(EXTRA_PENDING_DRAWER_RESTORE, pendingRestoreDrawer);
		outState.putBoolean(EXTRA_PENDING_DASHBOARD_RESTORE, pendingRestoreDashboard);
		// The whole saved state is discarded, including the values put above
		outState.clear();
		// Marks state as saved, so onBackPressed stops popping until onStart or onResume clears
		// the flag.
		savedInstanceStateDone = true;
	}

	/**
	 * Reads the four values written by onSaveInstanceState. When the bundle lacks a key, getInt
	 * yields 0 and getBoolean false, so selectedDrawerItem becomes 0 and no restore is pending.
	 */
	@Override
	protected void onRestoreState(Bundle bundle) {
		super.onRestoreState(bundle);
		selectedDrawerItem = bundle.getInt("extra_drawer_id");
		appInBackground = bundle.getBoolean("extra_app_in_background");
		pendingRestoreDrawer = bundle.getBoolean(EXTRA_PENDING_DRAWER_RESTORE);
		pendingRestoreDashboard = bundle.getBoolean(EXTRA_PENDING_DASHBOARD_RESTORE);
	}

	/**
	 * The toggle is given the new configuration so its drawer indicator is refreshed for the new
	 * size or orientation.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		actionBarDrawerToggle.onConfigurationChanged(newConfig);
	}

    /**
     * Routes an action sent by a fragment (key "action" in the bundle) to the matching screen or UI change.
     */
    @Override
    public void onFragmentInteractionCallback(Bundle bundle) {
        // A String switch needs a non-null value, so a bundle without "action" throws a
        // NullPointerException here; unknown actions reach default and are ignored. Most cases
        // follow one of three patterns. Some replace the container with a fragment built from the
        // bundle. Some start a new MainActivity whose data_key_fragment Screen is opened in
        // onCreate. The rest start EditActivity with a fragment_name and a request code, whose
        // result onActivityResult hands to the container fragment.
        switch (bundle.getString("action")) {
            // Contact pickers from many screens share request code 317 with SelectTaskFragment in
            // EditActivity. The whole sender bundle is copied into the intent, so the picker gets
            // every key the sender set.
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
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 317);
                break;
            // The dialog is stored in createNewDialogFragment, so a document picked through it can
            // be recognised in onActivityResult under request codes 330 and 451.
            case "AgreementsFragment.action_create_new_from_agreements":
                createNewDialogFragment = CreateNewDialogFragment.newInstance();
                createNewDialogFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CreateNewDialogTheme);
                createNewDialogFragment.show(fragmentManager, "CreateNewDialogFragment");
                break;
            // Request code 307 is shared with the other custom field and link editors, so the code
            // alone does not tell the receiving fragment which sender asked.
            case "OpportunityDetailsFragment.action_edit_custom_field":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 307);
                break;
            // Same AgreementsHolderFragment as action_show_company_subscriptions, but here the
            // third argument is false and the fourth is fixed to false instead of read from the
            // bundle.
            case "action_show_contact_subscriptions":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container,
                        AgreementsHolderFragment.newInstance(bundle.getInt("extra_entity_id"),
                                bundle.getString("extra_name"), false, false), false);
                break;
            // fragment_to_edit is written into the sender's bundle before it is copied into the
            // intent, so it travels with the other extras. The date edit cases further down use
            // the same pattern.
            case "ActivityDetailsFragment.action_stop_trying":
                this.intent = new Intent(this, EditActivity.class);
                bundle.putString("fragment_to_edit", "extra_task_stop_trying");
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "StopTryingFragment");
                startActivityForResult(this.intent, 335);
                break;
            case "AccountsFragment.action_create_order":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateOrderFragment.newInstance(bundle), false);
                break;
            // Uses a local Intent, so the shared intent field keeps whatever the previous case
            // stored. The result returns under request code 452.
            case "CompanyDetailsFragment.action_select_journey":
            case "CreateCompanyFragment.action_select_journey": {
                Intent selectJourneyIntent = new Intent(this, EditActivity.class);
                selectJourneyIntent.putExtras(bundle);
                selectJourneyIntent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(selectJourneyIntent, 452);
                break;
            }
            // Opens order details in a new MainActivity for result 455. onActivityResult has no
            // branch for 455, so the result goes to this instance's container fragment when one is
            // present and it is not a filter fragment.
            case "OrderCompanyFragment.action_order_details_holder":
                this.intent = new Intent(this, MainActivity.class);
                this.intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(OrderDetailsHolderFragment.class, bundle)));
                startActivityForResult(this.intent, 455);
                break;
            case "UserFragment.action_finish_activity":
                finish();
                break;
            // Company pickers share request code 316, which
            // CompanyDetailsFragment.action_select_company also uses.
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
                startActivityForResult(this.intent, 316);
                break;
            case "UploadDocumentCompleteFragment.action_upload_document":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, UploadDocumentFragment.newInstance(bundle), true);
                break;
            // Sales tab taps are tracked, then routed through onClickNavItem, and the marketing
            // tab's highlight is cleared. The deselect runs at once while the selection runs 150
            // ms later, so the deselect cannot undo the new highlight.
            case "SalesNavTabFragment.action_activities":
                mixpanelManager.trackMenuIncrement("Activities - Menu", "# of Activities - Menu Clicks",
                        "First Menu Activities Clicked");
                onClickNavItem(R.id.activities);
                deselectMarketingNavItems();
                break;
            // Stakeholder editors from both create and details screens return under request code
            // 332.
            case "CreateOrderFragment.action_edit_stakeholders":
            case "OrderDetailsFragment.action_edit_stakeholders":
            case "OpportunityDetailsFragment.action_edit_stakeholders":
            case "CreateOpportunityFragment.action_edit_stakeholders":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 332);
                break;
            // Undoes action_adjust_status_bar by clearing the same two window flags.
            case "action_restore_status_bar":
                restoreStatusBar();
                break;
            // Order row pickers from the create and details screens all share request code 314.
            case "CreateOpportunityFragment.action_add_order_row":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 314);
                break;
            // List, search and notification sources open order details in place, using the
            // sender's bundle as the holder's arguments.
            case "SalesFragment.action_order_opportunity_details":
            case "SearchFragment.action_order_details":
            case "NotificationsFragment.action_order":
            case "action_order_event_clicked":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, OrderDetailsHolderFragment.newInstance(bundle), false);
                break;
            // Opens contact creation in a new MainActivity. The contact is unwrapped into the
            // contact field and rebuilt into CreateContactFragment arguments, which
            // resolveIncomingFragment later passes to CreateContactFragment.newInstance.
            case "ContactsFragmentI.create_contact":
                this.intent = new Intent(this, MainActivity.class);
                this.contact = Parcels.unwrap(bundle.getParcelable("extra_contact"));
                this.intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(CreateContactFragment.class, CreateContactFragment.newArgs(contact))));
                startActivity(this.intent);
                break;
            // Sales process pickers from order and opportunity screens share request code 329.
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
            // Call list picker with request code 456, shared with
            // ActivityDetailsFragment.action_edit_call_list.
            case "action_call_list_select":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 456);
                break;
            // Only this contact details launch sets FLAG_ACTIVITY_NEW_TASK. The fragment name
            // comes from the sender, and the arguments are built from extra_contact_id with true
            // as the second argument.
            case "CreateContactFragment.action_contact_details":
                this.intent = new Intent(this, DetailsActivity.class);
                this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.intent.putExtra("fragment_name", bundle.getString("fragment_name"));
                this.intent.putExtra("fragment_args", ContactDetailsFragment.newArgs(bundle.getInt("extra_contact_id"), true));
                startActivity(this.intent);
                break;
            case "SearchFragment.action_activity_details":
            case "DashboardFragment.action_activity_details":
            case "ActivitiesFragment.action_activity_details":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, ActivityDetailsHolderFragment.newInstance(bundle), false);
                break;
            // Activity type pickers for appointments use request code 311, which the appointment
            // type edits further down share.
            case "CreateAppointmentFragment.action_activity_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 311);
                break;
            // A missing client yields clientId 0. The id is stored as the Screen's position, while
            // resolveIncomingFragment builds the fragment only from the Screen's args.
            // extra_activity_in must be present, because getClient is called on it directly.
            case "action_create_activity": {
                com.zalderen.data.model.activity.Activity.In activityIn = Parcels.unwrap(bundle.getParcelable("extra_activity_in"));
                Intent activityIntent = new Intent(this, MainActivity.class);
                int clientId = activityIn.getClient() != null ? activityIn.getClient().getId() : 0;
                activityIntent.putExtra("data_key_fragment", Parcels.wrap(provideScreen(CreateActivityFragment.class, bundle, clientId)));
                startActivity(activityIntent);
                break;
            }
            // Besides the extras, the intent carries the action string action_delete_entity. The
            // result returns under request code 444 and is handed to the container fragment.
            case "action_delete_entity": {
                Intent deleteIntent = new Intent(this, EditActivity.class);
                deleteIntent.putExtras(bundle);
                deleteIntent.putExtra("fragment_name", "DeleteEntityFragment");
                deleteIntent.setAction("action_delete_entity");
                startActivityForResult(deleteIntent, 444);
                break;
            }
            // Create-contact pickers all go through resolveCreateContactAction with their own
            // request code: 307 here, and 326, 325, 324 and 305 in the cases below.
            case "CreateContactFragment.action_edit_link":
            case "CreateContactFragment.action_edit_custom_field":
                resolveCreateContactAction(this.intent, bundle, 307);
                break;
            // Sets leftView's top margin to 0 and marks pendingDrawerRequestLayout, so the next
            // drawer open or close requests a layout of leftView.
            case "EventListsHolderFragment.action_remove_drawer_top_margin":
            case "ToDoHolderFragment.action_remove_drawer_top_margin":
            case "SignalsHolderFragment.action_remove_drawer_top_margin":
                removeDrawerMargin();
                break;
            // Dashboard and pipeline links go to the sales item and clear the sales tab's
            // highlight right away; onClickNavItem re-selects the item 150 ms later.
            case "DashboardFragment.action_sales":
            case "PipelineFragment.action_sales":
            case "DashboardChartFragment.action_sales":
                onClickNavItem(R.id.sales);
                deselectSalesNavItems();
                break;
            // Appointment details open in a new MainActivity, where resolveIncomingFragment builds
            // the holder from this bundle.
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
            // appBarVisibility(false) is what shows the app bar: true hides it and drops the top
            // margin, while false shows it and restores the margin.
            case "action_show_toolbar":
                Timber.i("#onFragmentInteractionCallback(): %s", bundle.getString("data_key_1"));
                appBarVisibility(false);
                break;
            // Applies marketing_color through setStatusBarColor, which keeps the previous color so
            // the action_restore_status cases can step back to it.
            case "WebsiteVisitsFragment.action_purple_status":
            case "EventListsHolderFragment.action_purple_status":
                setStatusBarColor(R.color.marketing_color);
                break;
            // The account is unwrapped from data_key_1 into the account field before the company's
            // opportunities list is built with true as the second argument.
            case "CompanyDetailsFragment.action_opportunities_company":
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
            // Notes editors open NotesDetailsFragment under request code 301; only the agenda
            // editors below use 331 instead.
            case "CreateCompanyFragment.action_notes_details":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "NotesDetailsFragment");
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
            // The gray color also goes through setStatusBarColor, so a later restore action can
            // step back to the color before it.
            case "action.gray_status_bar":
                setStatusBarColor(R.color.Background_H_100);
                break;
            case "ContactsFragmentI.create_order":
                this.intent = new Intent(this, MainActivity.class);
                this.intent.putExtra("data_key_fragment", Parcels.wrap(new Screen(CreateOrderFragment.class, bundle)));
                startActivity(this.intent);
                break;
            // Appointment date edits tag the bundle with extra_task_appointment and open
            // AppointmentDateHolderFragment. action_edit_date tags extra_task_activity and opens
            // AppointmentDateFragment. Both return under request code 302.
            case "AppointmentDetailsFragment.action_edit_date":
            case "CreateAppointmentFragment.action_edit_date":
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
            // Starts the login screen without finishing this activity.
            case "UserFragment.action_login_activity":
                TransactionUtils.goToActivity(this, LoginActivity.class);
                break;
            // The report centre entry clears both tabs' highlights and closes the drawer at once,
            // without the 150 ms wait of onClickNavItem. The report dashboard is placed directly
            // rather than through selectDrawerItem, so selectedDrawerItem keeps the previous item.
            case "ReportCentreNavTabFragment.action_notify_activity":
                deselectSalesNavItems();
                deselectMarketingNavItems();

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
            // Pops directly, without the drawer and saved-state checks that onBackPressed makes.
            // action_back_pressed below goes through those checks.
            case "action_back_pop":
                Timber.i("#onFragmentInteractionCallback(): %s", bundle.getString("data_key_1"));
                fragmentManager.popBackStack();
                break;
            case "AccountsFragment.action_create_opportunity":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateOpportunityFragment.newInstance(bundle), false);
                break;
            // Sets leftView's top margin to the status bar height through setDrawerMargin.
            case "SignalsHolderFragment.action_set_drawer_top_margin":
            case "ToDoHolderFragment.action_set_drawer_top_margin":
            case "EventListsHolderFragment.action_set_drawer_top_margin":
                setDrawerMargin();
                break;
            // The creation form is popped before the new order's details replace the container,
            // using the same bundle.
            case "CreateOrderFragment.action_new_order":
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
            // Company creation ends the same way: the form is popped, and company details open for
            // the id in data_key_1 with true as the second argument.
            case "CreateCompanyFragment.action_go_to_company_details":
                fragmentManager.popBackStack();
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CompanyDetailsFragment.newInstance(bundle.getInt("data_key_1"), true), false);
                break;
            // Campaign type pickers from most create and details screens share request code 305.
            case "CreateCompanyFragment.action_campaign_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 305);
                break;
            case "CreateOpportunityFragment.action_campaign_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 305);
                break;
            // The appointment creation screen is popped and replaced by CreateAppointmentFragment
            // built from the same bundle.
            case "AppointmentCreationFragment.action_create_new_appointment":
                fragmentManager.popBackStack();
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateAppointmentFragment.newInstance(bundle), false);
                break;
            // Due dates reuse AppointmentDateFragment. extra_should_show_both_date_and_time is set
            // to true in the sender's bundle, and the result returns under 440.
            case "TodoDetailsFragment.due_date":
            case "CreateTodoFragment.due_date": {
                Intent dueDateIntentToDo = new Intent(this, EditActivity.class);
                bundle.putBoolean("extra_should_show_both_date_and_time", true);
                dueDateIntentToDo.putExtras(bundle);
                dueDateIntentToDo.putExtra("fragment_name", "AppointmentDateFragment");
                startActivityForResult(dueDateIntentToDo, 440);
                break;
            }
            // Standard field pickers share request code 319 with
            // CreateCompanyFragment.action_standard_field.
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
            // A duplicated appointment opens in its holder with true as the last replaceFragment
            // argument, as the new appointment case below also does.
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
            // Unlike the create-company and created-account cases, this uses the one-argument
            // CompanyDetailsFragment.newInstance with the id from data_key_1.
            case "action_company_details":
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
                startActivityForResult(this.intent, 306);
                break;
            // Activity details open in a new MainActivity, where resolveIncomingFragment builds
            // ActivityDetailsHolderFragment from this bundle.
            case "action_activity_details_holder": {
                Intent activityDetails = new Intent(this, MainActivity.class);
                activityDetails.putExtra("data_key_fragment", Parcels.wrap(new Screen(ActivityDetailsHolderFragment.class, bundle)));
                startActivity(activityDetails);
                break;
            }
            // Links from the marketing dashboard go to marketing items and clear the sales
            // highlight. Unlike the MarketingNavTabFragment taps, they are not tracked.
            case "MarketingActivityFragment.action_forms":
                onClickNavItem(R.id.web_forms);
                deselectSalesNavItems();
                break;
            case "MarketingActivityFragment.action_leads":
                onClickNavItem(R.id.leads);
                deselectSalesNavItems();
                break;
            // Steps the status bar back one color via clearStatusBarColor, which undoes one
            // earlier color change.
            case "WebsiteVisitsFragment.action_restore_status":
            case "TodoDetailsFragment.action_restore_status":
            case "EventListsHolderFragment.action_restore_status":
                clearStatusBarColor();
                break;
            // Add-address forms return under request code 320, shared with
            // CreateCompanyFragment.action_add_address and the address locations map.
            case "CompanyDetailsFragment.action_add_new_address": {
                Intent addNewAddressFragment = new Intent(this, EditActivity.class);
                addNewAddressFragment.putExtras(bundle);
                addNewAddressFragment.putExtra("fragment_name", "AddNewAddressFragment");
                startActivityForResult(addNewAddressFragment, 320);
                break;
            }
            // The same tracking event is also sent in onActivityResult when a document is picked
            // straight through the dialog.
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
            // Contact email edits return under request code 327.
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
            // With or without a follow-up, the edit form is popped and the appointment holder is
            // shown again from the bundle.
            case "CreateAppointmentFragment.action_update_appointment_follow_up":
            case "CreateAppointmentFragment.action_update_appointment_non_follow_up":
                fragmentManager.popBackStack();
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, AppointmentDetailsHolderFragment.newInstance(bundle), true);
                break;
            case "CreateAppointmentFragment.action_edit_opportunity":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 306);
                break;
            // Goes through onBackPressed, so an open drawer is closed instead, and no pop happens
            // after state is saved.
            case "action_back_pressed":
                Timber.i("#onFragmentInteractionCallback(): %s", bundle.getString("data_key_1"));
                onBackPressed();
                break;
            case "OrderDetailsFragment.action_edit_stage":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 313);
                break;
            // Contact details open in DetailsActivity with the sender's fragment_name and
            // arguments built from extra_contact_id alone, without the new-task flag used by
            // CreateContactFragment.action_contact_details.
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
            // This activities link clears the sales highlight, while
            // SalesNavTabFragment.action_activities clears the marketing one instead.
            case "DashboardAdapter.action_activities":
                onClickNavItem(R.id.activities);
                deselectSalesNavItems();
                break;
            // Built through provideScreen without a position; resolveIncomingFragment later uses
            // only the Screen's args.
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
            // The snackbar's View button replaces the container with opportunity details built
            // from the captured bundle; nothing opens unless the button is tapped.
            case "action_view_opportunity_snackbar": {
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
                fragmentManager.popBackStack();
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, ActivityDetailsFragment.newInstance(bundle), true);
                break;
            case "AppointmentDetailsFragment.action_follow_up_activity":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateActivityFragment.newInstance(bundle), false);
                break;
            // Tracked like the appointment choice in resolveCreateNewDialog, but it opens
            // AppointmentCreationFragment with the unwrapped appointment instead of
            // CreateAppointmentFragment.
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
            // Contact events open details for result 450, with the id taken from data_key_1.
            // onActivityResult checks that code and may finish this activity. Contact deep links
            // reuse this action.
            case "action_contact_event_clicked": {
                Intent openContact = new Intent(this, DetailsActivity.class);
                openContact.putExtra("fragment_name", ContactDetailsFragment.class.getName());
                openContact.putExtra("fragment_args", ContactDetailsFragment.newArgs(bundle.getInt("data_key_1"), "contact"));
                startActivityForResult(openContact, 450);
                break;
            }
            // Opens the start drawer without checking whether it is locked.
            case "action_open_drawer":
                openDrawerLayout(Gravity.START);
                break;
            case "CreateTodoFragment.create_todo":
            case "ToDoFragment.action_todo_details":
                TransactionUtils.replaceFragmentWithNameAsTag(fragmentManager, R.id.container, TodoDetailsFragment.newInstance(bundle), false);
                break;
            // These pipeline links clear the sales highlight now, and onClickNavItem re-selects
            // the pipeline item 150 ms later.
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
            // Activity date edits tag the bundle with extra_task_activity and share request code
            // 302 with the appointment date edits.
            case "action_edit_date":
                bundle.putString("fragment_to_edit", "extra_task_activity");
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "AppointmentDateFragment");
                startActivityForResult(this.intent, 302);
                break;
            // The view intent is limited to the package named by R.string.linked_in_package, so
            // only that app is asked to open the URL from extra_linked_in_url.
            case "action_open_linked_in_details": {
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
            // true hides the app bar and removes the container's top margin.
            case "action_hide_toolbar":
                Timber.i("#onFragmentInteractionCallback(): %s", bundle.getString("data_key_1"));
                appBarVisibility(true);
                break;
            // Here the whole contact comes as a parcel under fragment_args and is passed to
            // newArgs with false as the second argument.
            case "ContactView.action_contact_details": {
                Intent contactDetails = new Intent(this, DetailsActivity.class);
                contactDetails.putExtra("fragment_name", ContactDetailsFragment.class.getName());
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
            // The connected clients parcel is unwrapped as a raw List. Both boolean extras default
            // to false when absent.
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
            // The edit form is popped and the fragment that is current afterwards is looked up.
            // Only an AppointmentDetailsHolderFragment is told to reload; any other screen is left
            // as it is.
            case "CreateAppointmentFragment.action_edit_appointment_from_appointments_holder":
                fragmentManager.popBackStack();
                currentFragmentAfterPop = TransactionUtils.getCurrentFragmentAfterPop(fragmentManager);
                if (currentFragmentAfterPop instanceof AppointmentDetailsHolderFragment) {
                    ((AppointmentDetailsHolderFragment) currentFragmentAfterPop).reloadCurrentAppointment();
                }
                break;
            // A null or empty id list shows nothing. The count picks the message: one id gives the
            // singular phone-call text, while three give the plural one. The View button opens all
            // ids through handleActivityReminders.
            case "action_view_phone_call_snackbar": {
                ArrayList<Integer> entityIds = bundle.getIntegerArrayList("extra_entity_ids");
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
            // The dialog names the chosen form in data_key_1, and resolveCreateNewDialog maps that
            // name to a fragment.
            case "CreateNewDialogFragment.action_create_new_clicked":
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
            // Single-user picker: request code 449 when the bundle carries
            // extra_custom_field_type, otherwise 446. action_users_select below uses 449 or 447
            // and leaves out the single-selection flag.
            case "action_user_select":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectFilterValueFragment");
                this.intent.putExtra("observable", "User");
                this.intent.putExtra("label", getString(R.string.select_user));
                this.intent.putExtra("is_user_selection", true);
                this.intent.putExtra("extra_is_group_single_selection", true);
                startActivityForResult(this.intent, bundle.containsKey("extra_custom_field_type") ? 449 : 446);
                break;
            case "action_view_appointment_snackbar": {
                ShowSnackBarEvent.SnackBarAction action = new ShowSnackBarEvent.SnackBarAction(getString(R.string.view),
                        view -> TransactionUtils.replaceFragment(fragmentManager, R.id.container,
                                AppointmentDetailsHolderFragment.newInstance(bundle), false));
                onShowSnackBar(new ShowDetailsSnackBarEvent(getString(R.string.appointmentOutcome_appointment_created), action));
                break;
            }
            // The contact is unwrapped from data_key_1 into the contact field and shown in the
            // events timeline with false, where company timelines pass an account with true.
            case "ContactDetailsFragment.action_contact_events_timeline":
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
                fragmentManager.popBackStack();
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, OpportunityDetailsHolderFragment.newInstance(bundle), false);
                break;
            // Pops the form, then tells the activity holder shown afterwards which activity id to
            // drop (data_key_1) and which follow-up id to load (data_key_2). Other screens are
            // left as they are.
            case "CreateActivityFragment.action_update_activity_from_activities_holder_follow_up": {
                fragmentManager.popBackStack();
                currentFragmentAfterPop = TransactionUtils.getCurrentFragmentAfterPop(fragmentManager);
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
            // Signals are opened for the company id in data_key_1.
            case "CompanyDetailsFragment.action_company_signals": {
                int companyId = bundle.getInt("data_key_1");
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, SignalsCompanyFragment.newInstance(companyId), false);
                break;
            }
            case "AppointmentDetailsFragment.action_visit_location":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "MapViewFragment");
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
            // Both account creation sources replace the container with CreateCompanyFragment,
            // passing true as the last argument.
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
            // Subscription details open in a new MainActivity through resolveIncomingFragment.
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
            // The company about editor returns under request code 454.
            case "CompanyDetailsFragment.action_about": {
                Intent aboutIntent = new Intent(this, EditActivity.class);
                aboutIntent.putExtras(bundle);
                aboutIntent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(aboutIntent, 454);
                break;
            }
            // Activity details, rather than the holder, open in a new MainActivity.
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
            // Visit events clear the marketing highlight at once, and the website item is selected
            // 150 ms later through onClickNavItem.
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
            // Same reload pattern as the appointment edit above, applied to
            // ActivityDetailsHolderFragment with reloadCurrentActivity.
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
                this.intent.putExtra("data_key_fragment", Parcels.wrap(provideScreen(CreateOrderFragment.class, bundle)));
                startActivity(this.intent);
                break;
            case "CreateContactFragment.action_no_thanks":
                onBackPressed();
                break;
            case "ToDoFragment.action_activity_details":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, ActivityDetailsFragment.newInstance(bundle), false);
                break;
            // extra_document_task_parent, compared without case, picks the screen. Client,
            // Appointment, Order and Opportunity replace the container, using taskId under their
            // own key. Contact opens DetailsActivity and pops the upload screen. Any other value
            // does nothing. The parent string must be present, since equalsIgnoreCase is called on
            // it.
            case "UploadDocumentCompleteFragment.action_open_selected_task": {
                Bundle args = new Bundle();
                int taskId = bundle.getInt("extra_task_id");
                String taskParent = bundle.getString("extra_document_task_parent");
                if (taskParent.equalsIgnoreCase("Client")) {
                    TransactionUtils.replaceFragment(fragmentManager, R.id.container, CompanyDetailsFragment.newInstance(taskId), true);
                } else if (taskParent.equalsIgnoreCase("Contact")) {
                    Intent contactIntent = new Intent(this, DetailsActivity.class);
                    contactIntent.putExtra("fragment_name", ContactDetailsFragment.class.getName());
                    contactIntent.putExtra("fragment_args", ContactDetailsFragment.newArgs(taskId));
                    startActivity(contactIntent);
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
            // The upload screen is replaced by the completion screen with the same bundle.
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
            // Starts a blank activity form; the bundle is not passed on.
            case "ActivitiesFragment.action_create_activity":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateActivityFragment.newInstance(), false);
                break;
            case "CreateCompanyFragment.action_client_category_type":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(this.intent, 318);
                break;
            // Opportunity creation opens in a new MainActivity through a position-less Screen.
            case "OpportunityCompanyFragment.action_create_opportunity": {
                Intent createOpportunity = new Intent(this, MainActivity.class);
                createOpportunity.putExtra("data_key_fragment", Parcels.wrap(provideScreen(CreateOpportunityFragment.class, bundle)));
                startActivity(createOpportunity);
                break;
            }
            case "CreateAccountSearchFragment.action_created_account":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CompanyDetailsFragment.newInstance(bundle.getInt("data_key_1"), true), false);
                break;
            // Clears only the light-status-bar bit from the current flags. That flag exists from
            // API 23, so on older devices the flags are written back unchanged.
            case "action.reset_status_bar": {
                int systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
                break;
            }
            // The new appointment is shown in its holder with true as the last replaceFragment
            // argument.
            case "CreateAppointmentFragment.action_new_appointment":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, AppointmentDetailsHolderFragment.newInstance(bundle), true);
                break;
            case "AccountsFragment.action_create_contact":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateContactFragment.newInstance(bundle), false);
                break;
            // Search selection runs SearchSelectFragment for result 453.
            case "action_search_entity_select": {
                Intent intentSearch = new Intent(this, EditActivity.class);
                intentSearch.putExtras(bundle);
                intentSearch.putExtra("fragment_name", "SearchSelectFragment");
                startActivityForResult(intentSearch, 453);
                break;
            }
            // Marks the bundle as a company location edit before opening EditAddressFragment. It
            // returns under 308, like the appointment location pickers.
            case "FloatingAddressInfoFragment.action_edit_location": {
                Intent editLocation = new Intent(this, EditActivity.class);
                bundle.putBoolean("extra_is_location_editing_from_company", true);
                editLocation.putExtras(bundle);
                editLocation.putExtra("fragment_name", "EditAddressFragment");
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
            // Postpone opens PostponeDateFragment for result 339, with the action string also set
            // on the intent.
            case "action_postpone_date": {
                Intent postponeActivity = new Intent(this, EditActivity.class);
                postponeActivity.putExtras(bundle);
                postponeActivity.putExtra("fragment_name", "PostponeDateFragment");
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
            // The account from data_key_1 is shown in TasksHolderFragment with true as the second
            // argument.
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
            // Colors status bar, toolbar and app bar with marketing_color through setHeaderColor.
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
            // Opens the address map in EditActivity under request code 320, the same code the
            // add-address forms use.
            case "CompanyDetailsFragment.action_open_address_locations": {
                Intent addressLocations = new Intent(this, EditActivity.class);
                addressLocations.putExtras(bundle);
                addressLocations.putExtra("fragment_name", "MapViewFragment");
                startActivityForResult(addressLocations, 320);
                break;
            }
            // The View button opens order details from the captured bundle; nothing opens unless
            // it is tapped.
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
            // popBackStack only queues the pop, so backStackNumber here still holds the value from
            // before it. At 0 the dashboard is selected as the root screen.
            case "NotificationsFragment.action_notification_back":
                fragmentManager.popBackStack();
                if (backStackNumber == 0) {
                    selectDrawerItem(R.id.dashboard);
                }
                break;
            // Pops the creation form, and onClickNavItem moves to tasks 150 ms later. The sales
            // highlight is cleared now and set again if the sales tab accepts the tasks id.
            case "CreateTodoFragment.action_open_tasks_after_creation":
                fragmentManager.popBackStack();
                onClickNavItem(R.id.todo);
                deselectSalesNavItems();
                break;
            // A missing client gives clientId 0 as the Screen position. extra_appointment_in must
            // be present, because getClient is called on it directly.
            case "action_create_meeting": {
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
            // Contact details take the contact parcel from extra_contact, and editability from
            // extra_is_user_editable, which defaults to false.
            case "action_contact_details":
                this.intent = new Intent(this, DetailsActivity.class);
                this.intent.putExtra("fragment_name", bundle.getString("fragment_name"));
                contact = Parcels.unwrap(bundle.getParcelable("extra_contact"));
                this.intent.putExtra("fragment_args", ContactDetailsFragment.newArgs(contact, bundle.getBoolean("extra_is_user_editable")));
                startActivity(this.intent);
                break;
            case "OpportunityListFragment.action_opportunity_details_holder": {
                Intent opportunityIntent = new Intent(this, MainActivity.class);
                opportunityIntent.putExtra("data_key_fragment", Parcels.wrap(new Screen(OpportunityDetailsHolderFragment.class, bundle)));
                startActivity(opportunityIntent);
                break;
            }
            // Only on API 23 and later: white color and a light status bar. setSystemUiVisibility
            // replaces every flag with this one, whereas action.reset_status_bar edits the current
            // value.
            case "action.white_status_bar":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setStatusBarColor(R.color.white);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                break;
            case "SubscriptionDetailsFragment.action_open_campaigns": {
                Intent campaignsIntent = new Intent(this, EditActivity.class);
                campaignsIntent.putExtras(bundle);
                campaignsIntent.putExtra("fragment_name", "SelectTaskFragment");
                startActivityForResult(campaignsIntent, 313);
                break;
            }
            case "ActivityDetailsHolderFragment.action_follow_up_appointment":
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateAppointmentFragment.newInstance(bundle), false);
                break;
            // The title is the account name, and the URL is the search link string resource with
            // the account name appended as it is.
            case "action_open_google_details": {
                Intent googleIntent = new Intent(this, WebViewActivity.class);
                googleIntent.putExtra("title", bundle.getString("extra_account_name"));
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
            // Forwards the whole bundle as the web view's extras, so the sender must supply
            // whatever keys WebViewActivity reads.
            case "action_open_oneflow_details": {
                Intent oneflowIntent = new Intent(this, WebViewActivity.class);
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
            // Multi-user picker with request code 449 or 447, decided the same way as
            // action_user_select.
            case "action_users_select":
                this.intent = new Intent(this, EditActivity.class);
                this.intent.putExtras(bundle);
                this.intent.putExtra("fragment_name", "SelectFilterValueFragment");
                this.intent.putExtra("observable", "User");
                this.intent.putExtra("label", getString(R.string.select_users));
                this.intent.putExtra("is_user_selection", true);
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
            // The created activity's details replace the container with true as the last argument.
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
            // Meeting outcome edits return under request code 312.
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

    private void resolveCreateNewDialog(String fragmentName, Bundle bundle) {
        if(fragmentName.equals("CreateActivityFragment")) {
            mixpanelManager.trackMenuIncrement("Create From New - Activity", "# of Create From New - Activity", "First Create From New Activity Clicked");
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateActivityFragment.newInstance(), false);
        }
        else if(fragmentName.equals("CreateAppointmentFragment")) {
            mixpanelManager.trackMenuIncrement("Create From New - Appointment", "# of Create From New - Appointment", "First Create From New Appointment Clicked");
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateAppointmentFragment.newInstance(bundle), false);
        }
        else if(fragmentName.equals("CreateOpportunityFragment")) {
            mixpanelManager.trackMenuIncrement("Create From New - Opportunity", "# of Create From New - Opportunity", "First Create From New Opportunity Clicked");
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateOpportunityFragment.newInstance(bundle), false);
        }
        else if(fragmentName.equals("CreateOrderFragment")) {
            mixpanelManager.trackMenuIncrement("Create From New - Order", "# of Create From New - Order", "First Create From New Order Clicked");
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateOrderFragment.newInstance(bundle), false);
        }
        else if(fragmentName.equals("CreateContactFragment")) {
            mixpanelManager.trackMenuIncrement("Create From New - Contact", "# of Create From New - Contact", "First Create From New Contact Clicked");
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateContactFragment.newInstance(bundle), false);
        }
        else if(fragmentName.equals("CreateAccountSearchFragment")) {
            mixpanelManager.trackMenuIncrement("Create From New - Company", "# of Create From New - Company", "First Create From New Company Clicked");
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CreateAccountSearchFragment.newInstance(bundle), false);
        }
        else if(fragmentName.equals("CreateTodoFragment")) {
            ToDoActivityType type = Parcels.unwrap(bundle.getParcelable("extra_todo_activity_type"));
            if (type.equals(ToDoActivityType.TODO)) {
                mixpanelManager.trackMenuIncrement("Create From New - Todo", "# of Create From New - Todo", "First Create From New Todo Clicked");
            } else if (type.equals(ToDoActivityType.PHONECALL)) {
                mixpanelManager.trackMenuIncrement("Create From New - Phone call", "# of Create From New - Phone call", "First Create From New Phone Call Clicked");
            }
            TransactionUtils.replaceFragmentWithNameAsTag(fragmentManager, R.id.container, CreateTodoFragment.newInstance(bundle), false);
        }
    }

    /**
     * Returns at once unless the call-logs dialog preference is set.
     */
    private void resolvePhonePermissions() {
        boolean showCallLogsDialog = App.getInstance().getSharedPreferenceManager().getShowCallLogsDialog();
        if(!showCallLogsDialog){
            return;
        }

        // Below API 28 the request is delegated to resolvePhoneStatePermission; on API 28 and
        // later nothing is requested here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            resolvePhoneStatePermission();
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.P){
            String[] requestedPermissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
            final int PERMISSION_MANAGER_READ_PHONE_STATE_AND_CALL_PHONE = 561;
            ActivityCompat.requestPermissions(this, requestedPermissions, PERMISSION_MANAGER_READ_PHONE_STATE_AND_CALL_PHONE);
        }
    }

    /**
     * Logged in means a self is stored and its password is non-empty; a token alone does not
     * count.
     */
    private boolean isUserLoggedIn() {
        return self != null && !TextUtils.isEmpty(self.getPassword());
    }

    private void setMarketingHeader() { setHeaderColor(R.color.marketing_color); }
    private void setSalesHeader() {
        setHeaderColor(R.color.Primary_main_100);
    }

    /**
     * color is a color resource id. The status bar goes through setStatusBarColor, so the previous
     * color is kept, and the toolbar, its view and the app bar take the id as a background
     * resource.
     */
    private void setHeaderColor(int color) {
        setStatusBarColor(color);
        toolbar.setBackgroundResource(color);
        toolbarView.setBackgroundResource(color);
        appBarLayout.setBackgroundResource(color);
    }

    /**
     * true hides the app bar and drops the container's top margin; false shows it and restores a
     * margin of R.dimen.action_bar_height.
     */
    private void appBarVisibility(boolean status) {
        appBarLayout.setVisibility(status ? View.GONE : View.VISIBLE);
        removeContainerMargin(status);
    }

    /**
     * Clears the two window flags that adjustStatusBar sets.
     */
    private void restoreStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * FLAG_LAYOUT_NO_LIMITS lets the window lay out past the system bars, such as under the status
     * bar, and navigation is made translucent. action_restore_status_bar clears both flags.
     */
    private void adjustStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * Class identity decides the fragment, and the first match wins. Some entries are remapped.
     * OrderDetailsFragment, OpportunityDetailsFragment and AppointmentDetailsFragment open their
     * holders, LeadListFragment and WebsiteListFragment go through drawer items, and
     * CompanyDetailsFragment takes only data_key_1. A class not listed adds nothing, and since
     * onCreate skips the dashboard in this branch, the container stays empty.
     */
    private void resolveIncomingFragment(Screen screen) {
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
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, CompanyDetailsFragment.newInstance(screen.getContentArgs().getInt("data_key_1")), false);
        }
        else if (screen.getContentFragment().equals(OrderDetailsFragment.class)) {
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, OrderDetailsHolderFragment.newInstance(screen.getContentArgs()), false);
        }
        else if (screen.getContentFragment().equals(LeadListFragment.class)) {
            // Lead and website lists are selected as drawer items, so they become the root screen
            // 150 ms later, and the sales highlight is cleared meanwhile.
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
            // These three company lists unwrap data_key_1 as Contact.Out.Data and pass false. The
            // matching onFragmentInteractionCallback cases for company screens pass an unwrapped
            // account with true.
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

    /**
     * The toggle consumes taps on the drawer indicator in the app bar; any other item goes to the
     * base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(actionBarDrawerToggle.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Locks the left drawer closed and hides its indicator. A NullPointerException, raised when
     * the drawer layout, toggle or left view is missing, is printed and otherwise ignored.
     */
    @Override
    public void hideAndLockNavigationLeft() {
        try {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,leftView);
            actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlocks the left drawer and shows the indicator again.
     */
    @Override
    public void showAndUnlockNavigationLeft() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,leftView);
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
    }

    /**
     * Starts NotificationActivity only while App reports the app in the foreground, a flag set in
     * onResume and cleared in onPause. Unlike onNotification, no result is requested.
     */
    @Override
    public void showNotification(Notification notification) {

        if (((App) this.getApplication()).isForeground()) {
            TransactionUtils.goToActivity(this, NotificationActivity.class, "notification_key", Parcels.wrap(notification));
        }
    }

    /**
     * Branches are checked in order, and each needs its own request and result code, so an
     * unmatched pair falls to the last branch, even 445 with RESULT_CANCELED. There the result
     * goes to the container fragment, because EditActivity and DetailsActivity are started from
     * this activity rather than from the fragments. Example: a contact picked for 317 returns
     * RESULT_OK, matches none of the first three branches, and reaches the current fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 445 && resultCode == Activity.RESULT_OK) {
                // data must carry extra_type. Only EASYBOOKING is acted on: the appointment holder
                // opens with the single id from extra_entity_id, or -1 when that extra is absent.
                Notification.NotificationType type = (Notification.NotificationType) data.getExtras().get("extra_type");
                if(type == Notification.NotificationType.EASYBOOKING) {
                    int[] selectedIds = new int[]{data.getIntExtra("extra_entity_id", -1)};
                    handleAppointmentReminders(selectedIds);
                }
        } else if(requestCode == 450 && resultCode == Activity.RESULT_OK) {
            // Contact details opened from a contact event return here; with backStackNumber at 0
            // there is nothing to return to, and the activity closes.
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
            // With no fragment in the container, or a filter fragment there, nothing is forwarded.
            // A successful 441, started by openContactDetailsFromCallKit, then closes the
            // activity.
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

    /**
     * DocumentCompanyHolderFragment and OrderCompanyFragment are tested before the filter check,
     * so they receive results even if they are filter fragments. Other BaseFilterFragment
     * instances do not, and every other fragment does.
     */
    private boolean shouldPropagateActivityResult(Fragment fragment) {
        if(fragment instanceof DocumentCompanyHolderFragment || fragment instanceof OrderCompanyFragment) {
            return true;
        }

        if(fragment instanceof BaseFilterFragment) {
            return false;
        }
        return true;
    }

    /**
     * False before any create-new dialog has been shown.
     */
    private boolean isUploadThroughCreateNewDialog() {
        return createNewDialogFragment != null && createNewDialogFragment.isUploadDocumentThroughCreateNewDialog();
    }

    /**
     * The drawer starts closing at once. 150 ms later, through a Handler on the calling thread's
     * looper, the id is compared with currentlySelectedId as it is then, and a repeat is dropped.
     * Otherwise the screen is swapped and each tab is asked to select the id; an accepting tab
     * gets setSelectedItem twice. Marketing is checked last, so if both tabs accept, its color and
     * value win.
     */
    private void onClickNavItem(int id) {
        drawerLayout.closeDrawer(Gravity.LEFT);

        final int delayedCont = 150;
        new Handler().postDelayed(() -> {

            if(id == currentlySelectedId) {
                return;
            }

            selectDrawerItem(id);

            // Example: dashboard current, pipeline tapped. The ids differ, so the screen swaps;
            // the sales tab returns non-zero, currentlySelectedId takes that value and the bar
            // turns primary. The marketing tab returns 0 and is skipped.
            if(salesNavTabFragment != null && salesNavTabFragment.setSelectedItem(id) != 0) {
                currentlySelectedId = salesNavTabFragment.setSelectedItem(id);
                setStatusBarColor(R.color.Primary_main_100);
            }

            if(marketingNavTabFragment != null && marketingNavTabFragment.setSelectedItem(id) != 0) {
                currentlySelectedId = marketingNavTabFragment.setSelectedItem(id);
                setStatusBarColor(R.color.marketing_color);
            }
        },delayedCont);
    }

    /**
     * Insights sits outside both tabs. Both highlights are cleared, the screen is selected, and
     * currentlySelectedId takes R.id.insights from selectedDrawerItem, so a later tap on a tab
     * item is not filtered out.
     */
    private void onInsightsClick(){
        deselectSalesNavItems();
        deselectMarketingNavItems();
        selectDrawerItem(R.id.insights);
        currentlySelectedId = selectedDrawerItem;
        closeDrawerLayout(Gravity.START);
        mixpanelManager.trackMenuIncrement("Insights - Menu",
                "# of Insights - Menu Clicks",
                "First Menu Insights Clicked");
        setHeaderColor(R.color.Primary_main_100);
    }

    /**
     * New CoordinatorLayout params filling the parent replace the container's params; only the top
     * margin varies, either 0 or R.dimen.action_bar_height.
     */
    private void removeContainerMargin(boolean removeMargin){
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        if(removeMargin)
            params.setMargins(0, 0, 0, 0);
        else
            params.setMargins(0, (int) getResources().getDimension(R.dimen.action_bar_height), 0, 0);

        container.setLayoutParams(params);
    }
    /**
     * R.string.app_name serves as both the open and the close description. The callbacks post
     * DrawerEvents for other listeners, recolor the status bar, and flush a layout request queued
     * by a margin change.
     */
    private void setActionBarDrawerToggle()
    {
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name)
        {
            @Override
            public void onDrawerOpened(View drawerView)
            {
                super.onDrawerOpened(drawerView);
                // Posts open true with state 0, the value of DrawerLayout.STATE_IDLE, then
                // recolors by the selected page title. Example: on the marketing page with the bar
                // primary, marketing_color is set and primary moves into previousStatusColor,
                // which onDrawerClosed re-applies.
                EventBus.getDefault().post(new DrawerEvent(true, 0));
                String title = navigationTabAdapter.getPageTitle(selectedNavTabItemPosition).toString();
                if (title.equalsIgnoreCase(getString(R.string.sales)) || title.equalsIgnoreCase(getString(R.string.report_centre)))
                {
                    setStatusBarColor(R.color.Primary_main_100);
                } else if (title.equalsIgnoreCase(getString(R.string.marketing)))
                {
                    setStatusBarColor(R.color.marketing_color);
                }

                // Closes the soft keyboard whenever the drawer finishes opening.
                Utils.closeKeyboard(MainActivity.this);
                if (pendingDrawerRequestLayout)
                {
                    leftView.requestLayout();
                    pendingDrawerRequestLayout = false;
                }
            }

            @Override
            public void onDrawerClosed(View drawerView)
            {
                super.onDrawerClosed(drawerView);
                // Posts the same DrawerEvent as on open, then steps the status bar back one slot.
                // Previous becomes current, so a second close with no color change in between
                // would swap back again.
                EventBus.getDefault().post(new DrawerEvent(true, 0));
                setStatusBarColor(previousStatusColor);
                if (pendingDrawerRequestLayout)
                {
                    leftView.requestLayout();
                    pendingDrawerRequestLayout = false;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState)
            {
                super.onDrawerStateChanged(newState);
                // Reports whether the left drawer is open together with the raw DrawerLayout
                // state: idle, dragging or settling.
                EventBus.getDefault().post(new DrawerEvent(drawerLayout.isDrawerOpen(Gravity.LEFT), newState));
            }
        };
    }

    /**
     * Stores lead permissions; getSelf only asks for them while none are stored, so later creates
     * skip the fetch.
     */
    @Override
    public void fetchSelf(LeadsPermissions.Out leadsPermissions) {
        App.getInstance().getSharedPreferenceManager().setLead(leadsPermissions.getData());
    }

    /**
     * Next step of the start-up chain: the token result is only logged, then the client id is
     * requested.
     */
    @Override
    public void fetchSelfToken(Self.Out.Data data) {
        Timber.i ( "#fetchSelfToken(): %s", data );
        getClientIdSelf ();
    }

    /**
     * Final step of the chain: metadata is requested and the tabs are built. The data argument is
     * not read, because initNavTabs reads self from preferences.
     */
    @Override
    public void fetchClientIdSelf(ClientIdSelf.Data data) {
            mainActivityPresenter.fetchMetadata ();
            initNavTabs ();
    }

    /**
     * Stores the metadata and passes it straight to the dashboard when that is the current
     * fragment, so an open dashboard gets it without reloading.
     */
    @Override
    public void fetchMetadata(Metadata_ metadata) {
        App.getInstance().getSharedPreferenceManager().setMetadata(metadata);

        if(getCurrentFragment()!=null && getCurrentFragment() instanceof DashboardFragment) {
            ((DashboardFragment) getCurrentFragment()).onMetadataFetched(metadata);
        }
    }

    /**
     * Redraws the drawer header with the given unread count.
     */
    @Override
    public void fetchUnreadNotifications(int pendingNotifications) {
        onNotificationsNumber(pendingNotifications);
    }

    /**
     * Second half of the website drawer item. selectDrawerItem defers to the presenter, and the
     * screen is swapped in only when visits are activated; otherwise an alert is shown and the
     * current screen stays.
     */
    @Override
    public void resolveWebsiteItemFeatureActivated(Metadata_.Data.ActivatedFeatures activatedFeatures, Screen screen) {
        if(activatedFeatures.isVisits()){
            TransactionUtils.replaceRootFragment(this, screen, fragmentManager, R.id.container);
        }else{
            DialogHelper.showAlertDialog(this, getString(R.string.website_not_activated), (dialog, action) -> dialog.dismiss());
        }
    }

    @Override
    public void onActivityTypesFetched(List<ActivityType> activityTypesList) {
        App.getInstance().getSharedPreferenceManager().setActivityType(activityTypesList);
    }

    @Override
    public void onUsersFetched(List<User> usersList) {
        App.getInstance().getSharedPreferenceManager().setUsers(usersList);
    }

    @Override
    public void onOrderStagesFetched(List<OrderStage.Data> orderStagesList) {
        App.getInstance().getSharedPreferenceManager().setOrderStages(orderStagesList);
    }

    /**
     * Any update dialog still showing is dismissed first, so repeated version callbacks never
     * stack two dialogs.
     */
    @Override
    public void onAppVersionFetched(AppVersion.Out data) {
        if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
            appUpdateDialog.dismiss();
        }

        // The required check comes first. When the app is below both versions, only the required
        // dialog is shown. The optional one has its own title and text and can be closed.
        if (AppUtils.isOutdatedVersion(this, data.getMinimumRequiredVersion())) {
            appUpdateDialog = DialogHelper.showAppUpdateDialog(
                    this, data.getUpdateRequiredAlertTitle(), data.getUpdateRequiredAlertMessage(),
                    false, (dialog, which) -> onAppUpdate());
        } else if (!optionalAppUpdateShown && AppUtils.isOutdatedVersion(this, data.getCurrentVersion())) {
            appUpdateDialog = DialogHelper.showAppUpdateDialog(
                    this, data.getUpdateAlertTitle(), data.getUpdateAlertMessage(),
                    true, (dialog, which) -> onAppUpdate());
            optionalAppUpdateShown = true;
        }
    }

    @Override
    public void onAppUpdate() {
        // Uses the application context to launch the update intent.
        AppUtils.launchAppUpdateIntent(getApplicationContext());
    }


    @Override
    public void showProgress() {
        baseProgressDialog.showProgressDialog();
    }

    @Override
    public void hideProgress() {
        baseProgressDialog.hideProgressDialog();
    }

    /**
     * A stored lead permissions object means no network fetch is made.
     */
    private void getSelf(){
        if (App.getInstance().getSharedPreferenceManager().getLead() == null)
        {
            mainActivityPresenter.fetchSelf();
        }
    }

    /**
     * Checks the token on the self field but sends the token read again from preferences. A null
     * self or an empty token shows a general error toast, and the chain that builds the tabs never
     * starts.
     */
    private void getSelfToken(){

        if (!TextUtils.isEmpty(self != null ? self.getToken() : ""))
        {
            mainActivityPresenter.fetchSelfToken(App.getInstance().getSharedPreferenceManager().getSelf().getToken());
        } else {
            Toast.makeText(this, R.string.error_general, Toast.LENGTH_LONG).show();
        }
    }

    private void getClientIdSelf(){
        mainActivityPresenter.fetchClientIdSelf();
    }

    /**
     * Null-safe, since the sales tab exists only when initNavTabs created it.
     */
    private void deselectSalesNavItems()
    {
        if (salesNavTabFragment != null)
        {
            salesNavTabFragment.deselectAllItems();
        }
    }

    private void deselectMarketingNavItems()
    {
        if (marketingNavTabFragment != null)
        {
            marketingNavTabFragment.deselectAllItems();
        }
    }

    /**
     * Needs navigationPresenter already attached, which onCreate does before calling this.
     */
    private void initRating() {
        RatingDialogManager ratingDialogManager = new RatingDialogManager(this, navigationPresenter);
        ratingDialogManager.initRating();
    }



    //region Push Service
    private void startPushService()
    {
        // Skips starting when the service already runs. Context.startService can throw
        // IllegalStateException when the app may not start services, for example from the
        // background on newer Android versions; that is logged and nothing else happens.
        try {
            if (!AndroidUtils.isServiceRunning(this, PushNotificationsPusherService.class))
            {
                startService(new Intent(this, PushNotificationsPusherService.class));
            }
        }catch (IllegalStateException e) {
            Timber.e ( "#startPushService(): %s", e.getMessage () );
        }
    }

    //endregion



    //region ViewPager (Tabs)

    private void initNavTabs(){
        // Runs once the client id arrives. dataSelf must hold products, features, unreleased
        // features and client-id data, all of which are dereferenced without checks.
        Self.Out.Data dataSelf = App.getInstance().getSharedPreferenceManager().getSelf();
        Self.Out.Products products = dataSelf.getProducts();
        Self.Out.Features features = dataSelf.getFeatures();
        Self.Out.UnreleasedFeatures unreleasedFeatures = dataSelf.getUnreleasedFeatures();

        TabLayout mainTabLayout = (TabLayout) findViewById(R.id.navigation_tabs);
        ViewPager tabsPager = (ViewPager) findViewById(R.id.navigation_viewpager);

        // An offscreen limit of 3 keeps every tab page alive when switching, since at most three
        // are added.
        tabsPager.setOffscreenPageLimit(3); //3 tabs

        // Sales Tab
        if (products.isCrm()) {
            // The sales tab exists only when the CRM product is active, so without it
            // salesNavTabFragment stays null.
            mainTabLayout.addTab(mainTabLayout.newTab().setText(getString(R.string.sales).toUpperCase()));
            salesNavTabFragment = SalesNavTabFragment.newInstance(features);
            navigationTabAdapter.add(salesNavTabFragment, getString(R.string.sales).toUpperCase());
        }

        // Marketing Tab
        if ((dataSelf.getFeatures().leads || dataSelf.getFeatures().visits ||
                dataSelf.getFeatures().forms || dataSelf.getFeatures().groupMail || dataSelf.getFeatures().socialEvents) &&
                (dataSelf.getClientIdSelf().getUserParams().isMailAdmin() || dataSelf.isAdministrator()))
        {
            // Reached when at least one of leads, visits, forms, group mail or social events is
            // enabled and the user is a mail admin or an administrator. Products and features are
            // both handed to the tab.
            mainTabLayout.addTab(mainTabLayout.newTab().setText(getString(R.string.marketing).toUpperCase()));
            marketingNavTabFragment = MarketingNavTabFragment.newInstance(products, features);
            navigationTabAdapter.add(marketingNavTabFragment, getString(R.string.marketing).toUpperCase());
        }

        // Report Centre Tab
        if (unreleasedFeatures.isReportCenter()) {
            // The report centre title is not upper-cased; the page listener and drawer toggle
            // compare titles ignoring case, so the difference does not matter. MODE_AUTO lets the
            // strip choose between fixed and scrollable tabs.
            mainTabLayout.addTab(mainTabLayout.newTab().setText(getString(R.string.report_centre)));
            reportCentreNavTabFragment = ReportCentreNavTabFragment.newInstance();
            navigationTabAdapter.add(reportCentreNavTabFragment, getString(R.string.report_centre));
            mainTabLayout.setTabMode(TabLayout.MODE_AUTO);
        }

        // A single tab needs no strip, so it is hidden; the pager still shows that tab's page.
        if (navigationTabAdapter.getCount() == 1) {
            mainTabLayout.setVisibility(View.GONE);
        }

        tabsPager.setAdapter(navigationTabAdapter);
        // setupWithViewPager fills the strip from the adapter's page titles, so the titles passed
        // to navigationTabAdapter.add are the ones shown.
        mainTabLayout.setupWithViewPager(tabsPager);
        mainTabLayout.setTabTextColors(getResources().getColor(R.color.Background_A_50), getResources().getColor(R.color.Background_A_100));

        initTabsPageListener(tabsPager);
    }


    //endregion

    private void initLeftView()
    {
        // Without a leftView nothing below runs, including the unread count request that fills the
        // drawer header.
        leftView = (NavigationView) findViewById(R.id.leftView);
        if (leftView != null)
        {
            drawerLayout.closeDrawers();
            final LinearLayout searchBackground = (LinearLayout) leftView.findViewById(R.id.search_background);
            // The search box acts as a button: tapping its background or the text field opens
            // SearchFragment in the container.
            searchBackground.setOnClickListener(view -> {
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, SearchFragment.newInstance(), false);
            });

            CustomEditText searchEditText = (CustomEditText) leftView.findViewById(R.id.navigation_search_text);
            // The search icon is a 16 dp font glyph, drawn as the text field's left compound
            // drawable.
            FontIcon searchIcon = new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_search), Utils.dpToPx(16), R.color.Background_A_50);
            Drawable leftSearchDrawable = Utils.fontIconToDrawable(this, searchIcon);
            searchEditText.setCompoundDrawablesWithIntrinsicBounds(leftSearchDrawable, null, null, null);
            searchEditText.setOnClickListener(view -> TransactionUtils.replaceFragment(fragmentManager, R.id.container, SearchFragment.newInstance(), false));


            // Asks for the unread notification count that the drawer header displays.
            mainActivityPresenter.fetchUnreadNotifications();

            // The drawer's create button opens the same create-new dialog as a call-kit create
            // launch.
            leftView.findViewById(R.id.navigation_drawer_create).setOnClickListener(view -> createNew());

            // The insights entry stays hidden unless a self is stored and its features enable it.
            if (self != null && self.getFeatures().isLooker()) {
                View insights = leftView.findViewById(R.id.insights);
                insights.setOnClickListener(view -> onInsightsClick());
                insights.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Updates the drawer header with the user photo, the trial bubble and the unread notifications count.
     */
    public void onNotificationsNumber(int notificationsNb) {

        // set user profile data
        setUserPhotoClickListener();
        // Sets userPhoto first, then asks the presenter for the user's file. setupAvatar later
        // draws into userPhoto when a FileEvent arrives.
        mainActivityPresenter.getFile(App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId());

        // Shared by the bubble and its text: closes the drawer, opens the trial account screen,
        // and posts the same DrawerEvent the drawer callbacks use.
        View.OnClickListener getTrialAccount = view -> {
            drawerLayout.closeDrawer(Gravity.LEFT);
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, TrialAccountFragment.newInstance(), false);
            EventBus.getDefault().post(new DrawerEvent(true, 0));
        };

        // set trial bubble
        RelativeLayout trialBubble = (RelativeLayout) findViewById(R.id.bubble_trial);
        // Only trial clients get the bubble; for others it is left as the layout defines it.
        if (App.getInstance().getSharedPreferenceManager().getSelf().getClient().isTrial()) {
            trialBubble.setOnClickListener(getTrialAccount);

            String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
            Locale formatLocale = NumberFormatUtils.resolveLocale(AppUtils.getDefaultLocaleString());
            SimpleDateFormat givenDateFormat = new SimpleDateFormat(dateFormat, formatLocale);

            trialBubble.setVisibility(View.VISIBLE);
            // Places the bubble left of the photo by half the bubble's width plus a third of the
            // photo's. Example: photo x 200, bubble width 120 and photo width 90 give 200 - 60 -
            // 30 = 110. Before layout the measured widths are 0, so the bubble sits at the photo's
            // x.
            trialBubble.setX(userPhoto.getX() - (trialBubble.getMeasuredWidth() / 2) - (userPhoto.getMeasuredWidth() / 3));
            // Stays 0 if the kill date fails to parse, so the bubble then reads 0 days left.
            long dateDifference = 0;
            try {
                dateDifference = DateUtils.getDaysToDateCount(
                        givenDateFormat.parse(App.getInstance().getSharedPreferenceManager().getSelf().getClient().getKillDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            TextView trialDaysCount = (TextView) trialBubble.findViewById(R.id.nav_drawer_kill_date);
            // The day count is negated and cast to int for display: a result of -14 from
            // getDaysToDateCount shows as 14 days left.
            trialDaysCount.setText(String.format("Trial account\n%d days left", (int) -dateDifference));
            trialDaysCount.setOnClickListener(getTrialAccount);

        }

        // set notifications button
        TextView notificationsView = (TextView) findViewById(R.id.navigation_drawer_notifications);
        // Any unread notification gives the filled orange circle at full opacity; zero gives the
        // outlined circle at 40 percent.
        if (notificationsNb > 0) {
            notificationsView.setBackground(getResources().getDrawable(R.drawable.circle_orange));
            notificationsView.setAlpha(1);
        } else {
            notificationsView.setBackground(getResources().getDrawable(R.drawable.circle_stroke));
            notificationsView.setAlpha(0.4f);
        }
        // Opens NotificationsFragment with the stored user id under "id", then closes the drawer.
        notificationsView.setOnClickListener(view -> {
            mixpanelManager.trackMenuIncrement("Notifications - Menu",
                    "# of Notifications - Menu Clicks",
                    "First Menu Notifications Clicked");
            Bundle bundle = new Bundle();
            bundle.putInt("id", App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId());
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, NotificationsFragment.newInstance(bundle), false);
            drawerLayout.closeDrawer(Gravity.LEFT);
        });

        // Asks for a new layout after the header views change.
        drawerLayout.requestLayout();

    }

    /**
     * Finds the avatar view, sizes its icon to the drawer button height, and makes a tap open
     * UserFragment with the stored self wrapped in the bundle.
     */
    private void setUserPhotoClickListener() {
        userPhoto = (NotificationAvatar) leftView.findViewById(R.id.navigation_drawer_gravatar);
        userPhoto.setupZalderenIcon(getResources().getDimensionPixelSize(R.dimen.navigation_drawer_buttons_height));

        userPhoto.setOnClickListener(v -> {
            mixpanelManager.trackMenuIncrement("User Profile - Menu",
                    "# of User - Menu Clicks",
                    "First Menu User Clicked");
            Bundle bundle = new Bundle();
            bundle.putParcelable("self", Parcels.wrap(App.getInstance().getSharedPreferenceManager().getSelf()));
            drawerLayout.closeDrawer(Gravity.LEFT);
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, UserFragment.newInstance(bundle), false);
        });

    }

    public boolean isAppInBackground() {
        return appInBackground;
    }

    /** Swaps fragments in the main content view
     * @param id - menu id of the selected drawer item */
    protected void selectDrawerItem(int id) {
        // The id is stored before the lookup, so even an id with no Screen becomes
        // selectedDrawerItem, and restoreDrawerItem re-selects it later. When a Screen exists,
        // report centre items are cleared and the options menu is rebuilt.
        selectedDrawerItem = id;
        Screen newScreen = navigationPresenter.convertMenuIdToScreen(id);
        if (newScreen != null) {
            if (reportCentreNavTabFragment != null)
                reportCentreNavTabFragment.deselectAllItems();
            NavigationPresenter.DrawerScreen drawerScreen = NavigationPresenter.DrawerScreen.findScreenById(id);
            supportInvalidateOptionsMenu();

            // The website screen waits for the presenter's feature check, which is answered in
            // resolveWebsiteItemFeatureActivated; any other screen replaces the root at once.
            if (drawerScreen == NavigationPresenter.DrawerScreen.WEBSITE)
                mainActivityPresenter.resolveWebsiteItemFeatureActivated(newScreen);
            else
                TransactionUtils.replaceRootFragment(this, newScreen, fragmentManager, R.id.container);
        }
    }

    /**
     * Style 2 is DialogFragment.STYLE_NO_FRAME, the style the agreements case names explicitly.
     * The dialog is kept for onActivityResult, and the drawer closes with animation.
     */
    private void createNew() {
        createNewDialogFragment = CreateNewDialogFragment.newInstance();
        createNewDialogFragment.setStyle(2, R.style.CreateNewDialogTheme);
        createNewDialogFragment.show(fragmentManager, "CreateNewDialogFragment");
        mixpanelManager.trackMenuIncrement("Create something new - button", "# of Something New - Menu Clicks", "First Menu Something New Clicked");
        drawerLayout.closeDrawer(Gravity.LEFT, true);
    }

    /**
     * Reads the contact id from the launch intent and opens contact details for result 441. With
     * no fragment in the container, a RESULT_OK there finishes this activity.
     */
    private void openContactDetailsFromCallKit() {
        Intent openContact = new Intent(this, DetailsActivity.class);
        int contactId = getIntent().getExtras().getInt("extra_id_from_call_id");

        openContact.putExtra("fragment_name", ContactDetailsFragment.class.getName());
        openContact.putExtra("fragment_args", ContactDetailsFragment.newArgs(true, contactId));
        startActivityForResult(openContact, 441);

    }

    /**
     * Opens the drawer at the given gravity with no lock check.
     */
    public void openDrawerLayout(int gravityCompat) {
        drawerLayout.openDrawer(gravityCompat);
    }

    /**
     * Does nothing unless a drawer on either side is open; the gravity passed decides which one is
     * closed.
     */
    public void closeDrawerLayout(int gravityCompat) {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT) || drawerLayout.isDrawerOpen(Gravity.RIGHT))
            drawerLayout.closeDrawer(gravityCompat);
    }

    /**
     * In the background only the pending flag is set, and onResume calls this again once
     * appInBackground is false.
     */
    public void restoreDrawerItem() {
        if (appInBackground)
            pendingRestoreDrawer = true;
        else
            selectDrawerItem(selectedDrawerItem);
    }

    /**
     * Same deferral as restoreDrawerItem; when it runs, the dashboard is selected and the left
     * drawer opened.
     */
    public void restoreDashboard() {
        if (appInBackground)
            pendingRestoreDashboard = true;
        else {
            selectDrawerItem(R.id.dashboard);
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * Page titles are matched, ignoring case, against the sales, report centre and marketing
     * strings. Sales and report centre use the side-menu background and the primary bar, marketing
     * uses marketing_color for both, and a title matching none leaves both unchanged.
     */
    private void initTabsPageListener(ViewPager tabsPager) {
        tabsPager.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectedNavTabItemPosition = position;

                String pageTitle = navigationTabAdapter.getPageTitle(selectedNavTabItemPosition).toString();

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

    /**
     * Unlocks only; unlike showAndUnlockNavigationLeft, it leaves the indicator as it is.
     */
    public void unlockLeftDrawerLayout() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, leftView);
    }

    /**
     * Takes a color resource id. The old current id moves into previousStatusColor before the new
     * one is resolved and applied to the window. Example: with primary current, setting
     * marketing_color leaves previous primary and current marketing_color.
     */
    private void setStatusBarColor(int color) {
        previousStatusColor = statusBarColor;
        statusBarColor = color;

        getWindow().setStatusBarColor(getResources().getColor(color));
    }

    /**
     * Steps back one slot. Two calls in a row swap back: with current A and previous B, one call
     * gives current B and previous A, and the next gives A again.
     */
    private void clearStatusBarColor() {
        setStatusBarColor(previousStatusColor);
    }

    /**
     * The top of the visible display frame is taken as the status bar height and becomes
     * leftView's top margin. A reading of -10000 is replaced by 66, the values held in
     * STATUS_BAR_HEIGHT_ERROR and STATUS_BAR_HEIGHT. The layout flush is left to the next drawer
     * open or close.
     */
    public void setDrawerMargin() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        if (statusBarHeight == -10000)
            statusBarHeight = 66;

        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) leftView.getLayoutParams();
        params.topMargin = statusBarHeight;
        leftView.setLayoutParams(params);
        pendingDrawerRequestLayout = true;
    }

    /**
     * Drops leftView's top margin to 0 and queues the same layout flush as setDrawerMargin.
     */
    public void removeDrawerMargin() {
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) leftView.getLayoutParams();
        params.topMargin = 0;
        leftView.setLayoutParams(params);
        pendingDrawerRequestLayout = true;
    }

    /**
     * An empty or missing extra_entity does nothing and leaves enteredThroughNotification false.
     * Otherwise the flag is set, so a back press at the task root later shows the dashboard, and
     * the entity name, compared ignoring case, picks the handler. For appointmentOutcome, string
     * ids in extra_appointment_ids win over a single extra_appointment_id, and with neither
     * nothing opens. Unknown entities open nothing.
     */
    private void handleNotificationIntent(Bundle extras, Intent openActivity) {
        String entity = extras.getString("extra_entity");
        if (!TextUtils.isEmpty(entity)) {
            enteredThroughNotification = true;
            if (entity.equalsIgnoreCase("activity"))
                handleActivityReminders(extras.getIntArray("extra_entity_ids"));
            else if (entity.equalsIgnoreCase("appointment"))
                handleAppointmentReminders(extras.getIntArray("extra_entity_ids"));
            else if (entity.equalsIgnoreCase("appointmentOutcome")) {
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

    /**
     * All ids go to ActivityDetailsHolderFragment as extra_entity_ids. Notifications, activity
     * deep links and the phone-call snackbar all use this path.
     */
    private void handleActivityReminders(int[] extras) {
        Bundle args = new Bundle();
        args.putIntArray("extra_entity_ids", extras);
        TransactionUtils.replaceFragment(fragmentManager, R.id.container, ActivityDetailsHolderFragment.newInstance(args), false);
    }

    /**
     * All ids go to AppointmentDetailsHolderFragment as extra_entity_ids; the easy-booking result
     * path sends a single id.
     */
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
        // Both intent flags default to false, and the appointment is marked as coming from a
        // notification. One id opens as a single appointment, while a null array or several ids go
        // in as extra_entity_ids. The notification is then cancelled by extra_notify_id, default
        // 0.
        boolean hadAppointment = intent.getBooleanExtra("extra_had_appointment", false);
        boolean isFromActionButton = intent.getBooleanExtra("is_from_action_button", false);
        Bundle args = new Bundle();
        args.putBoolean("extra_had_appointment", hadAppointment);
        args.putBoolean("extra_is_appointment_from_notification", true);
        args.putBoolean("is_from_action_button", isFromActionButton);

        if (entityIds != null && entityIds.length == 1) {
            args.putInt("extra_appointment_id", entityIds[0]);
            args.putBoolean("extra_is_single_appointment", true);
        } else
            args.putIntArray("extra_entity_ids", entityIds);

        TransactionUtils.replaceFragment(fragmentManager, R.id.container, AppointmentDetailsHolderFragment.newInstance(args), false);
        AppUtils.cancelNotification(this, intent.getIntExtra("extra_notify_id", 0));
    }

    private void handlePhoneCall(Intent intent, String number) {
        // extra_is_sms picks messaging over dialling, and number must be non-null for replaceAll.
        // After the hand-off, the notification is cancelled and this activity finishes, so none of
        // its screens is shown.
        boolean isSms = intent.getBooleanExtra("extra_is_sms", false);
        // fixes wrongly formated phone number e.g /"+4212356/" -> /+4212356/
        number = number.replaceAll("\"", "");
        if (isSms)
            AppUtils.messagePhone(this, number);

        else
            AppUtils.dialPhone(this, number);

        mixpanelManager.trackClickToCall();

        AppUtils.cancelNotification(this, intent.getIntExtra("extra_notify_id", 0));
        finish();
    }

    /**
     * Opens agreements for the entity with true as the third argument and false as the fourth, the
     * same flags action_show_company_subscriptions can produce.
     */
    private void handleAgreement(int entityId, String contactName) {
        TransactionUtils.replaceFragment(fragmentManager, R.id.container, AgreementsHolderFragment.newInstance(entityId, contactName, true, false), false);
    }

    /**
     * An order from a notification goes in as a one-element extra_entity_ids array, whereas deep
     * links pass extra_order_id. The notification is cancelled only when the intent has
     * extra_notify_id.
     */
    private void handleShowOrder(int id) {
        Bundle arguments = new Bundle();
        arguments.putIntArray("extra_entity_ids", new int[]{id});
        TransactionUtils.replaceFragment(fragmentManager, R.id.container, OrderDetailsHolderFragment.newInstance(arguments), false);

        if (getIntent() != null && getIntent().hasExtra("extra_notify_id"))
            AppUtils.cancelNotification(this, getIntent().getIntExtra("extra_notify_id", 0));
    }

    /**
     * Company details open for the id, and the notification is cancelled the same way as for
     * orders.
     */
    private void handleShowCompany(int id) {
        TransactionUtils.replaceFragment(fragmentManager, R.id.container, CompanyDetailsFragment.newInstance(id), false);

        if (getIntent() != null && getIntent().hasExtra("extra_notify_id"))
            AppUtils.cancelNotification(this, getIntent().getIntExtra("extra_notify_id", 0));
    }

    private void handleDeeplinkIntent(Bundle extras) {
        String deeplinkID = extras.getString("extra_id");
        // The id must be non-empty and parse as an int; otherwise the user sees
        // a general error and the activity closes.
        if (TextUtils.isEmpty(deeplinkID) || !isParsableInt(deeplinkID)) {
            Toast.makeText(this, getString(R.string.error_general), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // After a valid id, a missing entity type returns without opening anything, and an unknown
        // type also opens nothing, so the container stays empty.
        String entityType = extras.getString("extra_entity");

        if (TextUtils.isEmpty(entityType))
            return;

        switch (entityType) {
            case "contact":
                // Contacts are sent through TransactionUtils as action_contact_event_clicked, the
                // same action name handled by the contact event case in
                // onFragmentInteractionCallback.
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

    /**
     * Accepts what Integer.parseInt accepts: "42" and "-7" pass, while "4x", "" and "2147483648",
     * one past the int maximum, fail.
     */
    private static boolean isParsableInt(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Builds a new EditActivity intent for SelectTaskFragment in a local that shadows the intent
     * field, copies the sender's extras, and starts it for the given request code.
     */
    private void resolveCreateContactAction(Intent data, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtras(extras);
        intent.putExtra("fragment_name", "SelectTaskFragment");
        startActivityForResult(intent, requestCode);
    }

    private void logout() {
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

        TransactionUtils.goToActivity(this, LoginActivity.class);

        if (!App.getInstance().getSharedPreferenceManager().isSsoLogIn())
            App.getInstance().getSharedPreferenceManager().setSsoLogIn(false);

        finish();
    }

    /**
     * Position overload, used for create screens that carry a client id.
     */
    private Screen provideScreen(Class<? extends BaseFragment> fragmentClass, Bundle fragmentExtras, int position) {
        return new Screen(fragmentClass, fragmentExtras, position);
    }

    private Screen provideScreen(Class<? extends BaseFragment> fragmentClass, Bundle fragmentExtras) {
        return new Screen(fragmentClass, fragmentExtras);
    }

    /**
     * The FileEvent's contents are not read: the avatar is drawn from the stored self's name and
     * email, with null as the first argument. userPhoto must already be set by
     * onNotificationsNumber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setupAvatar(FileEvent file) {
        // load photo from sharedPreferences
        userPhoto.setupAvatar(null, App.getInstance().getSharedPreferenceManager().getSelf().getName(),
                App.getInstance().getSharedPreferenceManager().getSelf().getEmail());
    }

    /**
     * Only the first event logs out. Analytics gets the self id, or 0 without a self, with error
     * code 0 and an empty URL, and logout follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUnauthorization(UnAuthorization unAuthorization) {
        if (logoutHandled) return;
        logoutHandled = true;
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


    /**
     * Every NetworkError received while registered shows a short toast; nothing else changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNetworkError(NetworkError error) {
        Toast.makeText(this, R.string.internet_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike showNotification, there is no foreground check beyond EventBus registration from
     * onStart to onStop. Result 445 is requested, which onActivityResult uses to open an
     * easy-booking appointment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotification(NotificationEvent notificationEvent) {
        TransactionUtils.goToActivityWithResult(this, NotificationActivity.class,
                "notification_key", Parcels.wrap(notificationEvent.getNotification()),
                445);
    }

    /**
     * Also called directly from onFragmentInteractionCallback. runOnUiThread runs at once on the
     * main thread and posts otherwise, so the snackbar is always shown from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSnackBar(ShowDetailsSnackBarEvent showSnackBar) {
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
