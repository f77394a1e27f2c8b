package com.zalderen.ui.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.AppVersion;
import com.zalderen.data.model.ClientIdSelf;
import com.zalderen.data.model.LeadsPermissions;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.OrderStage;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.data.model.font.FontIcon;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.RatingDialogManager;
import com.zalderen.services.PushNotificationsPusherService;
import com.zalderen.ui.base.BaseDialogFragment;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.BaseScreenActivity;
import com.zalderen.ui.dashboard.DashboardFragment;
import com.zalderen.ui.main.report_centre.ReportCentreNavTabFragment;
import com.zalderen.ui.navigation.INavigationInteractor;
import com.zalderen.ui.navigation.INavigationView;
import com.zalderen.ui.navigation.NavigationDrawerView;
import com.zalderen.ui.navigation.NavigationPresenter;
import com.zalderen.ui.navigation.NavigationTabAdapter;
import com.zalderen.ui.notifications.NotificationsFragment;
import com.zalderen.ui.search.SearchFragment;
import com.zalderen.ui.user.TrialAccountFragment;
import com.zalderen.ui.user.UserFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomEditText;
import com.zalderen.util.custom_views.NotificationAvatar;
import com.zalderen.util.custom_views.Screen;
import com.zalderen.util.font.AndroidUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

import timber.log.Timber;

public class MainActivity extends BaseScreenActivity<NavigationPresenter> implements NavigationDrawerView, BaseFragment.FragmentInteractionCallback, BaseDialogFragment.FragmentInteractionCallback, FragmentManager.OnBackStackChangedListener, IMainActivityView, INavigationView
{
    private boolean pendingDrawerRequestLayout;

    @Inject
    MainActivityPresenter<IMainActivityView, IMainActivityInteractor> mainActivityPresenter;
    @Inject
    NavigationPresenter<INavigationView, INavigationInteractor> navigationPresenter;
    @Inject
    MixpanelManager mixpanelManager;

    private ActionBarDrawerToggle actionBarDrawerToggle;
    private int currentlySelectedId;
    private DrawerLayout drawerLayout;
    private FragmentManager fragmentManager;
    private NavigationView leftView;
    private MarketingNavTabFragment marketingNavTabFragment;
    private NavigationTabAdapter navigationTabAdapter;
    private ReportCentreNavTabFragment reportCentreNavTabFragment;
    private SalesNavTabFragment salesNavTabFragment;
    private int selectedDrawerItem;
    private Self.Out.Data self;

    private int previousStatusColor;
    private MaterialDialog appUpdateDialog;
    private boolean optionalAppUpdateShown;

    /**
     * Marks Insights as the drawer selection and clears the tab lists' selections, then closes the
     * drawer and tracks the click.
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

    private void removeContainerMargin(boolean removeMargin){
        // Builds fresh layout params, so any other params previously on the container are dropped.
        // The top margin ends up either 0 or the action bar height.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        if(removeMargin)
            params.setMargins(0, 0, 0, 0);
        else
            params.setMargins(0, (int) getResources().getDimension(R.dimen.action_bar_height), 0, 0);

        container.setLayoutParams(params);
    }

    private int selectedNavTabItemPosition;
    /**
     * Drawer callbacks post drawer state on the event bus, recolour the status bar, close the
     * keyboard and run any pending relayout.
     */
    private void setActionBarDrawerToggle()
    {
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name)
        {
            @Override
            public void onDrawerOpened(View drawerView)
            {
                super.onDrawerOpened(drawerView);
                EventBus.getDefault().post(new DrawerEvent(true, 0));
                // The status bar colour follows the selected tab's title. The comparison ignores
                // case because the sales and marketing titles are stored upper-cased. Any other
                // title leaves the colour unchanged.
                String title = navigationTabAdapter.getPageTitle(selectedNavTabItemPosition).toString();
                if (title.equalsIgnoreCase(getString(R.string.sales)) || title.equalsIgnoreCase(getString(R.string.report_centre)))
                {
                    setStatusBarColor(R.color.Primary_main_100);
                } else if (title.equalsIgnoreCase(getString(R.string.marketing)))
                {
                    setStatusBarColor(R.color.marketing_color);
                }

                Utils.closeKeyboard(MainActivity.this);
                // A pending relayout of the drawer is deferred until the drawer has fully opened
                // or closed. The flag is cleared so the relayout runs only once.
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
                EventBus.getDefault().post(new DrawerEvent(true, 0));
                // Restores the colour saved in previousStatusColor after the drawer recolours the
                // status bar.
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
                EventBus.getDefault().post(new DrawerEvent(drawerLayout.isDrawerOpen(Gravity.LEFT), newState));
            }
        };
    }

    @Override
    public void fetchSelf(LeadsPermissions.Out leadsPermissions) {
        App.getInstance().getSharedPreferenceManager().setLead(leadsPermissions.getData());
    }

    @Override
    public void fetchSelfToken(Self.Out.Data data) {
        Timber.i ( "#fetchSelfToken(): %s", data );
        // Next step of the start-up chain: token, then client id, then metadata and tabs.
        getClientIdSelf ();
    }

    @Override
    public void fetchClientIdSelf(ClientIdSelf.Data data) {
            mainActivityPresenter.fetchMetadata ();
            // initNavTabs appends tabs and fragments to the adapter and clears nothing. Each call
            // of this callback adds the tabs again.
            initNavTabs ();
    }

    @Override
    public void fetchMetadata(Metadata_ metadata) {
        App.getInstance().getSharedPreferenceManager().setMetadata(metadata);

        // Only a visible dashboard is pushed the new metadata. Other screens read it from
        // preferences.
        if(getCurrentFragment()!=null && getCurrentFragment() instanceof DashboardFragment) {
            ((DashboardFragment) getCurrentFragment()).onMetadataFetched(metadata);
        }
    }

    @Override
    public void fetchUnreadNotifications(int pendingNotifications) {
        onNotificationsNumber(pendingNotifications);
    }

    @Override
    public void resolveWebsiteItemFeatureActivated(Metadata_.Data.ActivatedFeatures activatedFeatures, Screen screen) {
        // The website screen opens only when the visits feature is active. Otherwise an alert is
        // shown.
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

    @Override
    public void onAppVersionFetched(AppVersion.Out data) {
        // Dismisses any dialog still open from an earlier fetch, so repeated fetches replace the
        // dialog instead of stacking them.
        if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
            appUpdateDialog.dismiss();
        }

        // The required check comes first. When the app is below both versions, only the required
        // dialog is shown. The two dialogs differ only in the boolean passed to DialogHelper.
        if (AppUtils.isOutdatedVersion(this, data.getMinimumRequiredVersion())) {
            appUpdateDialog = DialogHelper.showAppUpdateDialog(
                    this, data.getUpdateRequiredAlertTitle(), data.getUpdateRequiredAlertMessage(),
                    false, (dialog, which) -> onAppUpdate());
        } else if (!optionalAppUpdateShown && AppUtils.isOutdatedVersion(this, data.getCurrentVersion())) {
            appUpdateDialog = DialogHelper.showAppUpdateDialog(
                    this, data.getUpdateRequiredAlertTitle(), data.getUpdateRequiredAlertMessage(),
                    true, (dialog, which) -> onAppUpdate());
            // The optional prompt is shown at most once while this flag stays set. The required
            // one is shown again on every fetch that finds the app outdated.
            optionalAppUpdateShown = true;
        }
    }

    @Override
    public void onAppUpdate() {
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

    private void getSelf(){
        // Fetches only when no lead permissions are stored. fetchSelf stores them, so later calls
        // skip the request.
        if (App.getInstance().getSharedPreferenceManager().getLead() == null)
        {
            mainActivityPresenter.fetchSelf();
        }
    }

    private void getSelfToken(){

        // Fetches only when the held self has a non-empty token. Otherwise it shows a general
        // error and the chain that builds the tabs does not start.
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

    private void initRating() {
        RatingDialogManager ratingDialogManager = new RatingDialogManager(this, navigationPresenter);
        ratingDialogManager.initRating();
    }



    //region Push Service
    private void startPushService()
    {
        try {
            // Starts the service only if it is not already running. startService throws
            // IllegalStateException when the app may not start a background service. That case is
            // only logged here.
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
        Self.Out.Data dataSelf = App.getInstance().getSharedPreferenceManager().getSelf();
        // The stored self and its products, features and unreleased features are dereferenced
        // without null checks.
        Self.Out.Products products = dataSelf.getProducts();
        Self.Out.Features features = dataSelf.getFeatures();
        Self.Out.UnreleasedFeatures unreleasedFeatures = dataSelf.getUnreleasedFeatures();

        TabLayout mainTabLayout = (TabLayout) findViewById(R.id.navigation_tabs);
        ViewPager tabsPager = (ViewPager) findViewById(R.id.navigation_viewpager);

        // Keeps up to three pages on each side alive. With at most three tabs, every tab fragment
        // stays instantiated and keeps its selection state.
        tabsPager.setOffscreenPageLimit(3); //3 tabs

        // Sales Tab
        if (products.isCrm()) {
            mainTabLayout.addTab(mainTabLayout.newTab().setText(getString(R.string.sales).toUpperCase()));
            salesNavTabFragment = SalesNavTabFragment.newInstance(features);
            navigationTabAdapter.add(salesNavTabFragment, getString(R.string.sales).toUpperCase());
        }

        // Marketing Tab
        if ((dataSelf.getFeatures().leads || dataSelf.getFeatures().visits ||
                dataSelf.getFeatures().forms || dataSelf.getFeatures().groupMail || dataSelf.getFeatures().socialEvents) &&
                (dataSelf.getClientIdSelf().getUserParams().isMailAdmin() || dataSelf.isAdministrator()))
        {
            mainTabLayout.addTab(mainTabLayout.newTab().setText(getString(R.string.marketing).toUpperCase()));
            marketingNavTabFragment = MarketingNavTabFragment.newInstance(products, features);
            navigationTabAdapter.add(marketingNavTabFragment, getString(R.string.marketing).toUpperCase());
        }

        // Report Centre Tab
        if (unreleasedFeatures.isReportCenter()) {
            mainTabLayout.addTab(mainTabLayout.newTab().setText(getString(R.string.report_centre)));
            reportCentreNavTabFragment = ReportCentreNavTabFragment.newInstance();
            navigationTabAdapter.add(reportCentreNavTabFragment, getString(R.string.report_centre));
            // Auto tab mode is set only when the third tab is added.
            mainTabLayout.setTabMode(TabLayout.MODE_AUTO);
        }

        // A single tab hides the strip. With no tabs at all, the strip stays visible.
        if (navigationTabAdapter.getCount() == 1) {
            mainTabLayout.setVisibility(View.GONE);
        }

        tabsPager.setAdapter(navigationTabAdapter);
        mainTabLayout.setupWithViewPager(tabsPager);
        mainTabLayout.setTabTextColors(getResources().getColor(R.color.Background_A_50), getResources().getColor(R.color.Background_A_100));

        initTabsPageListener(tabsPager);
    }


    //endregion

    private void initLeftView()
    {
        leftView = (NavigationView) findViewById(R.id.leftView);
        // Without the navigation view, all drawer setup is skipped, including the
        // unread-notifications fetch.
        if (leftView != null)
        {
            drawerLayout.closeDrawers();
            final LinearLayout searchBackground = (LinearLayout) leftView.findViewById(R.id.search_background);
            searchBackground.setOnClickListener(view -> {
                TransactionUtils.replaceFragment(fragmentManager, R.id.container, SearchFragment.newInstance(), false);
            });

            CustomEditText searchEditText = (CustomEditText) leftView.findViewById(R.id.navigation_search_text);
            FontIcon searchIcon = new FontIcon("fonts/FontAwesome.otf", getString(R.string.fa_search), Utils.dpToPx(16), R.color.Background_A_50);
            Drawable leftSearchDrawable = Utils.fontIconToDrawable(this, searchIcon);
            searchEditText.setCompoundDrawablesWithIntrinsicBounds(leftSearchDrawable, null, null, null);
            searchEditText.setOnClickListener(view -> TransactionUtils.replaceFragment(fragmentManager, R.id.container, SearchFragment.newInstance(), false));


            mainActivityPresenter.fetchUnreadNotifications();

            leftView.findViewById(R.id.navigation_drawer_create).setOnClickListener(view -> createNew());

            // Insights stays at its layout visibility unless self is held and has the looker
            // feature.
            if (self != null && self.getFeatures().isLooker()) {
                View insights = leftView.findViewById(R.id.insights);
                insights.setOnClickListener(view -> onInsightsClick());
                insights.setVisibility(View.VISIBLE);
            }
        }
    }

    private NotificationAvatar userPhoto;

    /**
     * Updates the drawer header with the user photo, the trial bubble and the unread notifications count.
     */
    public void onNotificationsNumber(int notificationsNb) {

        // set user profile data
        setUserPhotoClickListener();
        // The user's file is requested again on every notifications-count update.
        mainActivityPresenter.getFile(App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId());

        View.OnClickListener getTrialAccount = view -> {
            drawerLayout.closeDrawer(Gravity.LEFT);
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, TrialAccountFragment.newInstance(), false);
            EventBus.getDefault().post(new DrawerEvent(true, 0));
        };

        // set trial bubble
        RelativeLayout trialBubble = (RelativeLayout) findViewById(R.id.bubble_trial);
        if (App.getInstance().getSharedPreferenceManager().getSelf().getClient().isTrial()) {
            trialBubble.setOnClickListener(getTrialAccount);

            // The trailing 'Z' is quoted, so it is matched as a literal letter, not read as a
            // zone. The timestamp is therefore interpreted in the formatter's default time zone.
            String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
            Locale formatLocale = NumberFormatUtils.resolveLocale(AppUtils.getDefaultLocaleString());
            SimpleDateFormat givenDateFormat = new SimpleDateFormat(dateFormat, formatLocale);

            trialBubble.setVisibility(View.VISIBLE);
            // Places the bubble left of the photo using measured widths, with integer division.
            // Example: photo at x=100, bubble width 80, photo width 60 gives 100 - 40 - 20 = 40.
            // Before the first layout pass both widths are 0 and the bubble sits at the photo's x.
            // userPhoto is assigned by setUserPhotoClickListener at the top of this method, so
            // that call must stay before this line.
            trialBubble.setX(userPhoto.getX() - (trialBubble.getMeasuredWidth() / 2) - (userPhoto.getMeasuredWidth() / 3));
            long dateDifference = 0;
            try {
                dateDifference = DateUtils.getDaysToDateCount(
                        givenDateFormat.parse(App.getInstance().getSharedPreferenceManager().getSelf().getClient().getKillDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            TextView trialDaysCount = (TextView) trialBubble.findViewById(R.id.nav_drawer_kill_date);
            // The day count is negated before display, so a value of -5 shows "5 days left". If
            // the kill date fails to parse, it stays 0 and the bubble reads "0 days left".
            trialDaysCount.setText(String.format("Trial account\n%d days left", (int) -dateDifference));
            trialDaysCount.setOnClickListener(getTrialAccount);

        }

        // set notifications button
        TextView notificationsView = (TextView) findViewById(R.id.navigation_drawer_notifications);
        // Any positive count shows the filled orange badge. Zero or a negative count shows the
        // faded outline.
        if (notificationsNb > 0) {
            notificationsView.setBackground(getResources().getDrawable(R.drawable.circle_orange));
            notificationsView.setAlpha(1);
        } else {
            notificationsView.setBackground(getResources().getDrawable(R.drawable.circle_stroke));
            notificationsView.setAlpha(0.4f);
        }
        notificationsView.setOnClickListener(view -> {
            mixpanelManager.trackMenuIncrement("Notifications - Menu",
                    "# of Notifications - Menu Clicks",
                    "First Menu Notifications Clicked");
            Bundle bundle = new Bundle();
            bundle.putInt("id", App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId());
            TransactionUtils.replaceFragment(fragmentManager, R.id.container, NotificationsFragment.newInstance(bundle), false);
            drawerLayout.closeDrawer(Gravity.LEFT);
        });

        drawerLayout.requestLayout();

    }

    private void setUserPhotoClickListener() {
        // Sets userPhoto, which onNotificationsNumber later reads to position the trial bubble.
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
}
