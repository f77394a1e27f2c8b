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

public class MainActivity extends BaseScreenActivity<NavigationPresenter> implements NavigationDrawerView,
		BaseFragment.FragmentInteractionCallback,
		BaseDialogFragment.FragmentInteractionCallback,
		FragmentManager.OnBackStackChangedListener,
		IMainActivityView,
		INavigationView {

	private static final String EXTRA_PENDING_DRAWER_RESTORE = "pending_drawer_restore";
	private static final String EXTRA_PENDING_DASHBOARD_RESTORE = "pending_dashboard_restore";
	private static final int STATUS_BAR_HEIGHT = 66;
	private static final int STATUS_BAR_HEIGHT_ERROR = -10000;

	private Intent intent;

	private int backStackNumber = 0;

	private DrawerLayout drawerLayout;
	private ActionBarDrawerToggle actionBarDrawerToggle;
	private CoordinatorLayout coordinatorLayout;
	private NavigationView leftView;

	@Inject
	MainActivityPresenter<IMainActivityView, IMainActivityInteractor> mainActivityPresenter;

	@Inject
	NavigationPresenter<INavigationView, INavigationInteractor> navigationPresenter;

	@Inject
	MixpanelManager mixpanelManager;

	private NotificationAvatar userPhoto;

	private NavigationTabAdapter navigationTabAdapter;

	private SalesNavTabFragment salesNavTabFragment;
 	private MarketingNavTabFragment marketingNavTabFragment;
 	private ReportCentreNavTabFragment reportCentreNavTabFragment;

	private int statusBarColor;
	private int previousStatusColor;

	private Contact.Out.Data contact;
	private Self.Out.Data self;
	private Account.Out.Data account;
	private Appointment.In appointmentIn;

	private Fragment currentFragmentAfterPop;

	private boolean logoutHandled;


	private int firstScreenId;
	private int selectedDrawerItem;
	private int currentlySelectedId;
	private int selectedNavTabItemPosition;

	private boolean appInBackground;
	private boolean pendingRestoreDrawer;
	private boolean pendingRestoreDashboard;
	private boolean enteredThroughNotification;
	private boolean savedInstanceStateDone;
	private MaterialDialog appUpdateDialog;
	private boolean optionalAppUpdateShown;
	private CreateNewDialogFragment createNewDialogFragment;

	private FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection has to run first because the presenters used below are injected fields.
		getActivityComponent().inject(this);

		statusBarColor = R.color.Primary_main_100;
		previousStatusColor = R.color.Primary_main_100;

		firstScreenId = R.id.dashboard;
		currentlySelectedId = R.id.dashboard;

		fragmentManager = getSupportFragmentManager();

		// The listener is registered before any fragment transaction in this method, so
		// backStackNumber follows every entry added at startup.
		fragmentManager.addOnBackStackChangedListener(this);

		mainActivityPresenter.onAttach(this);
		navigationPresenter.onAttach(this);

		initRating();

		navigationPresenter.preparePusher();

		coordinatorLayout = findViewById(R.id.coordinator_layout);

		drawerLayout = findViewById(R.id.drawer_design_support_layout);

		setActionBarDrawerToggle();

		drawerLayout.addDrawerListener(actionBarDrawerToggle);

		navigationTabAdapter = new NavigationTabAdapter(fragmentManager);

		self = App.getInstance().getSharedPreferenceManager().getSelf();

		//Init left view

		initLeftView();

		getSelf();
		getSelfToken();

		mainActivityPresenter.fetchActivityType();
		mainActivityPresenter.fetchUsers();
		mainActivityPresenter.fetchOrderStages();

		resolvePhonePermissions();
		resolveOverlayPermission();

		// The intent extras are checked in this order and only the first match is handled. An
		// intent without any of them opens the dashboard.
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
				// Login is started only when nothing sits below this activity, so the user is not
				// left without a screen. The early return skips the push service and the remaining
				// setup.
				if (isTaskRoot()) {
					TransactionUtils.goToActivity(this, LoginActivity.class);
				}
				finish();
				return;
			}
		} else {
			drawerLayout.closeDrawers();
			selectDrawerItem(firstScreenId);
		}

		startPushService();

		// The Call ID info dialog is shown only on Android P or newer, only while the preference
		// flag is set, and only when that package is not installed.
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

		// EventBus throws if the same subscriber is registered twice, so registration is checked
		// on every start.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		savedInstanceStateDone = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		((App) getApplication()).setForeground(true);

		appInBackground = false;

		if (pendingRestoreDrawer) {
			// Each flag is cleared before its restore runs, so the restore happens only once.
			pendingRestoreDrawer = false;

			restoreDrawerItem();
		}

		if (pendingRestoreDashboard) {
			pendingRestoreDashboard = false;

			restoreDashboard();
			drawerLayout.openDrawer(Gravity.LEFT);
		}

		savedInstanceStateDone = false;
	}

	@Override
	protected void onPause() {
		super.onPause();

		((App) getApplication()).setForeground(false);

		appInBackground = true;
	}

	@Override
	protected void onDestroy() {
		// The listener is removed while fragmentManager is still usable, so no back stack callback
		// reaches a destroyed activity.
		fragmentManager.removeOnBackStackChangedListener(this);
		baseProgressDialog.getProgressDialog().dismiss();
		super.onDestroy();
	}

	@Override
	public void onBackStackChanged() {
		// The stored value is the index of the top back stack entry, so three entries give 2 and
		// one entry gives 0. When the stack empties the count becomes -1 and the previous value is
		// kept.
		int backStackEntryCount = fragmentManager.getBackStackEntryCount() - 1;

		if (backStackEntryCount >= 0) {
			backStackNumber = backStackEntryCount;
		}
	}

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

		// A pop happens only when at least two entries are stacked. With a single entry, back
		// falls through to the task root and finish logic below.
		if (backStackNumber > 0) {
			// Popping after onSaveInstanceState makes the FragmentManager throw
			// IllegalStateException, so back is ignored until onStart or onResume clears the flag.
			if (!savedInstanceStateDone) {
				fragmentManager.popBackStack();
			}
		} else {
			if (isTaskRoot()) {
				// When this activity is the task root and was opened from a notification, the
				// first back press shows the dashboard instead of closing the app. Clearing the
				// flag lets the next back press finish.
				if (enteredThroughNotification) {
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
		savedInstanceStateDone = true;
	}

	@Override
	protected void onRestoreState(Bundle bundle) {
		super.onRestoreState(bundle);
		// Missing keys read as 0 and false, which is what this gets after onSaveInstanceState
		// cleared the bundle.
		selectedDrawerItem = bundle.getInt("extra_drawer_id");
		appInBackground = bundle.getBoolean("extra_app_in_background");
		pendingRestoreDrawer = bundle.getBoolean(EXTRA_PENDING_DRAWER_RESTORE);
		pendingRestoreDashboard = bundle.getBoolean(EXTRA_PENDING_DASHBOARD_RESTORE);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The toggle needs configuration changes passed on so its indicator stays in step with the
		// drawer.
		actionBarDrawerToggle.onConfigurationChanged(newConfig);
	}
}
