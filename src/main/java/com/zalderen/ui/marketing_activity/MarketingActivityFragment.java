/*
 * Runs a marketing dashboard screen: overview KPI counts, a short list of unassigned leads with
 * assign and empty-score dialogs, and sections for website visits, online advertising, forms and
 * group mail, each filled by IMarketingActivityView callbacks from the injected presenter. On view
 * creation the section pagers are built empty. fetchEverything then asks the presenter for the
 * leads, the overview KPIs and the email campaigns for the chosen period, and registers the
 * fragment as a scroll listener. The visits, ads, forms and group-mail data is requested only when
 * that section first scrolls into sight, using the period saved in fetchPeriod, and a period tab
 * change resets this so every section loads again. Scrolling also recolours the period tabs when
 * they cross a fixed window height, and detail screens are opened by sending action strings to the
 * host activity through TransactionUtils.
 */
package com.zalderen.ui.marketing_activity;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.MostItem;
import com.zalderen.data.model.User;
import com.zalderen.filters.BaseFilterFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomTextView;
import com.zalderen.util.custom_views.ExpandableHeightListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.parceler.Parcels;

/**
 * Serves as the presenter's view, as the scroll listener of its own scroll view, and as the assign
 * callback that the unassigned-lead rows call back into.
 */
public class MarketingActivityFragment extends BaseFilterFragment implements ViewTreeObserver.OnScrollChangedListener, IMarketingActivityView, UnassignedLeadsAdapter.AssignLeadCallback {

    /**
     * Action strings handed to the host activity to open the matching detail screens. ACTION_LEADS
     * is also the target of the first online-advertising page's click listener.
     */
    public static final String ACTION_WEBSITE_VISITS = "MarketingActivityFragment.action_website_visits";
    public static final String ACTION_GROUP_MAIL = "MarketingActivityFragment.action_group_mail";
    public static final String ACTION_LEADS = "MarketingActivityFragment.action_leads";
    public static final String ACTION_FORMS = "MarketingActivityFragment.action_forms";

    /**
     * Threshold in pixels, compared in onScrollChanged with the tab strip's y position in the
     * window. At or above it the tabs fade to Background_A_100; below it they fade to
     * marketing_color.
     */
    private static final int TOOLBAR_HEIGHT = 147;

    @BindView(R.id.marketing_activity_expandable_why)
    ExpandableLayout expandableWhy;

    @BindView(R.id.marketing_activity_leads_why_header)
    TextView whyHeader;

    @BindView(R.id.marketing_activity_tabs)
    TabLayout periodTabs;

    @BindView(R.id.marketing_activity_loading)
    ProgressBar loadingProgress;

    /**
     * Injected in onCreate and attached in onViewCreated. Every fetch, plus the assign,
     * empty-score and reject-list actions, goes through it, and its results return via the view
     * callbacks further down.
     */
    @Inject
    MarketingActivityPresenter<IMarketingActivityView, IMarketingActivityInteractor> marketingActivityPresenter;

    @BindView(R.id.marketing_activity_unassigned_leads_list)
    ExpandableHeightListView unassignedLeadsList;

    @BindView(R.id.marketing_activity_unassigned_leads_text)
    CustomTextView unassignedLeadsText;

    @BindView(R.id.marketing_activity_show_all_leads)
    Button showAllLeads;

    /**
     * Adapter of the unassigned-lead rows. onUnassignedLeads replaces it only when a non-empty
     * list arrives. Both dialogs read the current lead's id, name and number from it, so they need
     * it to be set.
     */
    UnassignedLeadsAdapter adapter;

    @BindView(R.id.marketing_activity_scroll)
    StickyScrollView scrollView;

    @BindView(R.id.visits_forms_pager)
    ViewPager visitsFormsPager;

    @BindView(R.id.visits_pager_dots)
    TabLayout visitsPagerDots;

    @BindView(R.id.online_advertising_pager)
    ViewPager onlineAdvertisingPager;

    @BindView(R.id.forms_pager)
    ViewPager formsPager;

    @BindView(R.id.forms_pager_dots)
    TabLayout formsPagerDots;

    @BindView(R.id.online_advertising_pager_dots)
    TabLayout onlineAdvertisingPagerDots;

    /**
     * Created empty by initAdapters during init. The list callbacks then fill the existing two
     * pages of each adapter instead of building new ones.
     */
    MarketingActivityPagerAdapter visitsAdapter;
    MarketingActivityPagerAdapter onlineAdvertisingAdapter;
    MarketingActivityPagerAdapter formsAdapter;

    @BindView(R.id.kpi_website_visits)
    TextView kpiVisits;

    @BindView(R.id.kpi_group_mail)
    TextView kpiMails;

    @BindView(R.id.kpi_form_submits)
    TextView kpiForms;

    @BindView(R.id.visits_kpi_total_nb)
    TextView visitsKpiNb;

    @BindView(R.id.visits_kpi_total_percent)
    TextView visitsKpiNbPercent;

    @BindView(R.id.visits_kpi_score_nb)
    TextView visitsKpiScoreNb;

    @BindView(R.id.visits_kpi_score_percent)
    TextView visitsKpiScoreNbPercent;

    @BindView(R.id.forms_kpi_total_nb)
    TextView formstsKpiNb;

    @BindView(R.id.forms_kpi_total_percent)
    TextView formsKpiNbPercent;

    @BindView(R.id.group_mail_kpi_total_nb)
    TextView groupMailKpiNb;

    @BindView(R.id.group_mail_kpi_score_nb)
    TextView groupMailKpiScoreNb;

    @BindView(R.id.online_advertising_kpi_clicks_nb)
    TextView onlineAdvertisingKpiClicksNb;

    @BindView(R.id.group_mail_kpi_click_rate_percent)
    TextView clickRatePercent;

    @BindView(R.id.group_mail_kpi_open_rate_percent)
    TextView openRatePercent;

    @BindView(R.id.group_mail_kpi_unsub_nb)
    TextView unsubbedEmails;

    @BindView(R.id.group_mail_kpi_undelivered_nb)
    TextView undeliveredEmails;

    @BindView(R.id.online_advertising_kpi_total_nb)
    TextView onlineAdvertisingKpiNb;

    @BindView(R.id.group_mail_kpi_click_rate_progress)
    DonutProgress clickRateProgress;

    @BindView(R.id.group_mail_kpi_open_rate_progress)
    DonutProgress openRateProgress;

    /**
     * Period code passed to the latest fetchEverything. The lazy section fetches in
     * onScrollChanged reuse it, so they match the selected tab.
     */
    private int fetchPeriod;
    /**
     * Per-section flags that let each lazy fetch run once per period. fetchEverything clears all
     * four, and onScrollChanged sets each one when its section is seen.
     */
    private boolean isFormsFetched = false, isVisitsFetched = false, isAdsFetched = false, isGroupMailFetched = false;
    /**
     * Two flags that swap on each crossing of TOOLBAR_HEIGHT, so each colour animation starts once
     * per crossing rather than on every scroll event. With the second flag set at start, the first
     * animation can only be the one that runs when the tabs are above the threshold.
     */
    private boolean isTrackingScroll1 = false, isTrackingScroll2 = true;

    /**
     * Keeps the bundle as the fragment's arguments, so it is restored with the fragment.
     */
    public static MarketingActivityFragment newInstance(Bundle bundle) {
        MarketingActivityFragment marketingActivityFragment = new MarketingActivityFragment();
        marketingActivityFragment.setArguments(bundle);
        return marketingActivityFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated attaches the presenter and init starts
        // the fetches.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first, because attaching the presenter and running init both lead to code
        // that touches the bound views.
        ButterKnife.bind(this, view);
        marketingActivityPresenter.onAttach(this);
        // Sends the "action_marketing_header" action to the host activity, with this class's
        // simple name as the source.
        TransactionUtils.sendActionToActivity("action_marketing_header", MarketingActivityFragment.class.getSimpleName(), fragmentInteractionCallback);
        init();
    }

    @Override
    public void onDestroyView() {
        // Removed before the view is torn down, so that onScrollChanged, which reads and animates
        // the bound views, stops being called for this view.
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
        super.onDestroyView();
    }

    private void init() {
        setTitle(getString(R.string.marketing_activity));
        // The pagers are built before any fetch starts, so list results find their adapters
        // already in place.
        initAdapters();
        unassignedLeadsList.setExpanded(true);
        // Period code 2 is the code that tab 3 maps to, and initPeriodTabs selects tab 3 below.
        // The first load therefore matches the highlighted tab.
        fetchEverything(2);
        expandableWhy.collapse();
        initPeriodTabs();
        hideFilter();
    }

    @Override
    public void onAssignLead(LeadModel.Data leadModel) {
        // Packs the lead's client id and client name, plus the whole lead wrapped by Parceler so
        // it fits in a Bundle. The bundle is then sent to the host activity as
        // "action_assign_lead", along with the presenter.
        Bundle bundle = new Bundle();
        bundle.putInt("extra_lead_client_id", leadModel.getClientId());
        bundle.putString("extra_lead_client_name", leadModel.getClientName());
        bundle.putParcelable("extra_lead_model", Parcels.wrap(leadModel));
        TransactionUtils.sendActionToActivityAndClearDisposable("action_assign_lead", bundle, marketingActivityPresenter, fragmentInteractionCallback);
    }

    /**
     * Starts a new load for one period. It clears the lazy flags so every section fetches again as
     * it comes into view, requests the leads, overview KPIs and campaigns at once, and
     * re-registers the scroll listener.
     */
    private void fetchEverything(int period) {
        isVisitsFetched = false;
        isAdsFetched = false;
        isFormsFetched = false;
        isGroupMailFetched = false;
        marketingActivityPresenter.fetchUnassignedLeads();
        marketingActivityPresenter.fetchKPI(period);
        marketingActivityPresenter.fetchEmailCampaigns(period);
        // Stored before the listener is registered, so the first scroll event after a tab change
        // already fetches with the new period.
        fetchPeriod = period;
        // Removing before adding keeps repeated calls, one per tab change, from leaving this
        // fragment registered more than once.
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    private void initPeriodTabs() {
        periodTabs.addTab(periodTabs.newTab().setText(R.string.today));
        periodTabs.addTab(periodTabs.newTab().setText(R.string.this_week));
        periodTabs.addTab(periodTabs.newTab().setText(R.string.this_month));
        periodTabs.addTab(periodTabs.newTab().setText(R.string.this_year));

        // Selected before the listener is added, so this initial selection starts no second fetch
        // on top of the one init already made.
        periodTabs.getTabAt(3).select();

        periodTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map to period codes out of order: 0 to 3, 1 to 0, 2 to 1 and 3 to
                // 2. For example, tapping the second tab calls fetchEverything(0).
                switch(tab.getPosition()){
                    case 0:
                        fetchEverything(3);
                        break;
                    case 1:
                        fetchEverything(0);
                        break;
                    case 2:
                        fetchEverything(1);
                        break;
                    case 3:
                        fetchEverything(2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so tapping it again does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fetches the visits section's data. This is an overload distinct from the no-argument
     * initVisits, which only builds the pager.
     */
    private void initVisits(int period) {
        marketingActivityPresenter.fetchVisitsKpi(period);
        marketingActivityPresenter.fetchFirstVisitsKpi(period);
        marketingActivityPresenter.fetchMostVisitsSources(period);
    }

    /**
     * Requested when the group-mail score count first becomes visible. The open and click rates
     * come from the separate fetchEmailCampaigns call made in fetchEverything.
     */
    private void initGroupMail(int period) {
        marketingActivityPresenter.fetchGroupMailKpi(period);
        marketingActivityPresenter.fetchMailUnsubUndelivered(period);
    }

    private void initForms(int period) {
        marketingActivityPresenter.fetchFormsNbKpi(period);
        marketingActivityPresenter.fetchMostForms(period);
    }

    /**
     * fetchMostAds takes no period, so only the impressions and clicks KPI follows the selected
     * tab.
     */
    private void initAds(int period) {
        marketingActivityPresenter.fetchOnlineAdsKpi(period);
        marketingActivityPresenter.fetchMostAds();
    }

    /**
     * The ring gets the rate cast to int, so 45.678 shows as 45. The label uses the "##.##"
     * pattern, which keeps at most two fraction digits, with "%" appended. The shared progress bar
     * is hidden as well.
     */
    @Override
    public void onOpenMailRate(float openRate) {
        DecimalFormat df = new DecimalFormat("##.##");
        openRateProgress.setProgress((int) openRate);
        openRatePercent.setText(Utils.formatNumber(df,openRate) + "%");
        hideProgress();
    }

    /**
     * Same formatting as onOpenMailRate, applied to the click-rate ring and label.
     */
    @Override
    public void onClickMailRate(float clickRate) {
        DecimalFormat df = new DecimalFormat("##.##");
        clickRateProgress.setProgress((int) clickRate);
        clickRatePercent.setText(Utils.formatNumber(df,clickRate) + "%");
        hideProgress();
    }

    @Override
    public void onUnsubbedEmailNb(int unsubbedEmailNb) {
        // Counts go through NumberFormatUtils with the app's default locale string, as all the
        // other counts in this class do.
        unsubbedEmails.setText(NumberFormatUtils.formatValue(unsubbedEmailNb, AppUtils.getDefaultLocaleString(), false));
    }

    @Override
    public void onUndeliveredEmailNb(int unDeliveredEmailNb) {
        undeliveredEmails.setText(NumberFormatUtils.formatValue(unDeliveredEmailNb, AppUtils.getDefaultLocaleString(), false));
    }

    @Override
    public void onOnlineAdvertisingImpressionsNb(int impressionsNb) {
        onlineAdvertisingKpiNb.setText(NumberFormatUtils.formatValue(impressionsNb, AppUtils.getDefaultLocaleString(), false));
    }

    @Override
    public void onOnlineAdvertisingClicksNb(int clicksNb) {
        onlineAdvertisingKpiClicksNb.setText(NumberFormatUtils.formatValue(clicksNb, AppUtils.getDefaultLocaleString(), false));
    }

    /**
     * Runs on every scroll of the scroll view. It starts any lazy section fetch whose view has
     * come on screen, then checks the tab strip's window position to recolour it.
     */
    @Override
    public void onScrollChanged() {
        // Each section is fetched once, when it first scrolls into view
        Rect scrollBounds = new Rect();
        // For each section, both conditions must hold: its flag is still false and
        // getLocalVisibleRect reports part of its view on screen. The group-mail section is tested
        // on its score count view, not on a pager.
        scrollView.getHitRect(scrollBounds);
        if(!isVisitsFetched && visitsFormsPager.getLocalVisibleRect(scrollBounds)){
            // The one shared progress bar is shown here. Whichever of the callbacks that call
            // hideProgress arrives first will hide it, even while other requests are still
            // running.
            showProgress();
            initVisits(fetchPeriod);
            isVisitsFetched = true;
        }
        if(!isAdsFetched && onlineAdvertisingPager.getLocalVisibleRect(scrollBounds)){
            showProgress();
            initAds(fetchPeriod);
            isAdsFetched = true;
        }
        if(!isFormsFetched && formsPager.getLocalVisibleRect(scrollBounds)){
            showProgress();
            isFormsFetched = true;
            initForms(fetchPeriod);
        }
        if(!isGroupMailFetched && groupMailKpiScoreNb.getLocalVisibleRect(scrollBounds)){
            showProgress();
            isGroupMailFetched = true;
            initGroupMail(fetchPeriod);
        }

        // getLocationInWindow writes x then y, so ints[1] is the tab strip's top edge in window
        // pixels. For example, y = 300 takes the first branch, and after scrolling to y = 100 the
        // second branch runs once.
        int[] ints = new int[2];
        periodTabs.getLocationInWindow(ints);
        if (ints[1] >= TOOLBAR_HEIGHT) {
            if(isTrackingScroll1) {
                isTrackingScroll1 = false;
                isTrackingScroll2 = true;

                // Fades the tab background from marketing_color to Background_A_100 over 250 ms,
                // then sets both tab text colours to marketing_color.
                int colorFrom = getResources().getColor(R.color.marketing_color);
                int colorTo = getResources().getColor(R.color.Background_A_100);
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                colorAnimation.setDuration(250);
                colorAnimation.addUpdateListener(animator -> periodTabs.setBackgroundColor((int) animator.getAnimatedValue()));
                colorAnimation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The animation can end after the fragment has detached. In that case
                        // getResources would throw, so the text colours are left unchanged.
                        if(getContext() != null) {
                            periodTabs.setTabTextColors(getResources().getColor(R.color.marketing_color), getResources().getColor(R.color.marketing_color));
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                colorAnimation.start();
            }
        } else {
            // Mirror of the branch above: fades the background from Background_A_100 to
            // marketing_color, then sets the tab text to Background_A_100.
            if(isTrackingScroll2) {
                isTrackingScroll2 = false;
                isTrackingScroll1 = true;

                int colorFrom;
                int colorTo;

                // Without a context, both ends fall back to colour 0, which is fully transparent,
                // so no resource lookup is needed.
                if(getContext() != null) {
                    colorFrom = getResources().getColor(R.color.Background_A_100);
                    colorTo = getResources().getColor(R.color.marketing_color);
                } else {
                    colorFrom = 0;
                    colorTo = 0;
                }
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                colorAnimation.setDuration(250);
                colorAnimation.addUpdateListener(animator -> periodTabs.setBackgroundColor((int) animator.getAnimatedValue()));
                colorAnimation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if(getContext() != null) {
                            periodTabs.setTabTextColors(getResources().getColor(R.color.Background_A_100), getResources().getColor(R.color.Background_A_100));
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                colorAnimation.start();
            }
        }
    }

    /**
     * Fills the two online-advertising pages: ads on page 0 and websites on page 1. The ads page's
     * click goes to the leads screen and the websites page's click goes to the visits screen.
     */
    @Override
    public void onAdsList(ArrayList<MostItem> adsList, ArrayList<MostItem> websitesList) {
        hideProgress();

        // Both listeners send their action with the presenter, so navigation from a page behaves
        // the same as from the view-all buttons further down.
        View.OnClickListener goToLeads = view -> TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_LEADS, getClass().getSimpleName(), marketingActivityPresenter, fragmentInteractionCallback);
        View.OnClickListener goToVisits = view -> TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_WEBSITE_VISITS, getClass().getSimpleName(), marketingActivityPresenter, fragmentInteractionCallback);

        // initAdapters creates this adapter during init, before this class issues any fetch. The
        // else branch, which updates the existing pages, is therefore the usual path. Its titles
        // lack the "(All time)" suffix used in the first branch.
        if(onlineAdvertisingAdapter == null) {
            onlineAdvertisingAdapter = new MarketingActivityPagerAdapter(getChildFragmentManager());

            VisitsDetailsFragment visitsDetailsFragment1 = new VisitsDetailsFragment();
            visitsDetailsFragment1.setShowViewAll(false);
            visitsDetailsFragment1.setAd(true);
            visitsDetailsFragment1.setList(adsList, getContext(), "Most visited Ads (All time)", goToLeads);
            visitsDetailsFragment1.setShowIcons(true);

            VisitsDetailsFragment visitsDetailsFragment2 = new VisitsDetailsFragment();
            visitsDetailsFragment2.hideDivider();
            visitsDetailsFragment2.setShowViewAll(false);
            visitsDetailsFragment2.setList(websitesList, getContext(), "Most visited websites (All time)", goToVisits);
            visitsDetailsFragment2.setShowIcons(true);

            onlineAdvertisingAdapter.add(visitsDetailsFragment1);
            onlineAdvertisingAdapter.add(visitsDetailsFragment2);

            onlineAdvertisingPager.setAdapter(onlineAdvertisingAdapter);
            onlineAdvertisingPagerDots.setupWithViewPager(onlineAdvertisingPager);
            onlineAdvertisingPager.setPageMargin(50);

            onlineAdvertisingPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // With two pages, page 0 gets 30 dp of right padding and page 1 gets 30 dp of
                    // left padding, always toward the other page. The top padding is kept and the
                    // bottom padding becomes 0.
                    if (i == 0) {
                        onlineAdvertisingPager.setPadding(0, onlineAdvertisingPager.getPaddingTop(), Utils.dpToPx(30), 0);
                    } else {
                        onlineAdvertisingPager.setPadding(Utils.dpToPx(30), onlineAdvertisingPager.getPaddingTop(), 0, 0);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            //items can't be null because adapter is initialized from the start
            ((VisitsDetailsFragment) onlineAdvertisingAdapter.getItem(0)).setList(adsList,getContext(), "Most visited Ads", goToLeads);
            ((VisitsDetailsFragment) onlineAdvertisingAdapter.getItem(1)).setList(websitesList,getContext(),"Most visited websites", goToVisits);
        }
    }

    /**
     * Builds empty pages. Lists and listeners come later from onAdsList. Like the other pagers,
     * this adapter uses the child fragment manager.
     */
    public void initAds() {
        // Builds the same two pages and page settings as the first branch of onAdsList, but with
        // no lists or click listeners.
        onlineAdvertisingAdapter = new MarketingActivityPagerAdapter(getChildFragmentManager());

        VisitsDetailsFragment visitsDetailsFragment1 = new VisitsDetailsFragment();
        visitsDetailsFragment1.setShowViewAll(false);
        visitsDetailsFragment1.setAd(true);
        visitsDetailsFragment1.setShowIcons(true);

        VisitsDetailsFragment visitsDetailsFragment2 = new VisitsDetailsFragment();
        visitsDetailsFragment2.hideDivider();
        visitsDetailsFragment2.setShowViewAll(false);
        visitsDetailsFragment2.setShowIcons(true);

        onlineAdvertisingAdapter.add(visitsDetailsFragment1);
        onlineAdvertisingAdapter.add(visitsDetailsFragment2);

        // setupWithViewPager links the dot indicator to the pager, so it shows one dot per page
        // and follows the selected page.
        onlineAdvertisingPager.setAdapter(onlineAdvertisingAdapter);
        onlineAdvertisingPagerDots.setupWithViewPager(onlineAdvertisingPager);
        onlineAdvertisingPager.setPageMargin(50);

        onlineAdvertisingPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    onlineAdvertisingPager.setPadding(0, onlineAdvertisingPager.getPaddingTop(), Utils.dpToPx(30), 0);
                } else {
                    onlineAdvertisingPager.setPadding(Utils.dpToPx(30), onlineAdvertisingPager.getPaddingTop(), 0, 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Builds the visits pager's two empty pages. Only the first page gets icons, and
     * setShowViewAll is not called here, unlike in initAds.
     */
    public void initVisits() {
        visitsAdapter = new MarketingActivityPagerAdapter(getChildFragmentManager());

        VisitsDetailsFragment visitsDetailsFragment1 = new VisitsDetailsFragment();
        VisitsDetailsFragment visitsDetailsFragment2 = new VisitsDetailsFragment();
        visitsDetailsFragment2.hideDivider();
        visitsDetailsFragment1.setShowIcons(true);

        visitsAdapter.add(visitsDetailsFragment1);
        visitsAdapter.add(visitsDetailsFragment2);
        visitsFormsPager.setAdapter(visitsAdapter);
        visitsPagerDots.setupWithViewPager(visitsFormsPager);
        visitsFormsPager.setPageMargin(50);

        visitsFormsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    visitsFormsPager.setPadding(0, visitsFormsPager.getPaddingTop(), Utils.dpToPx(30), 0);
                } else {
                    visitsFormsPager.setPadding(Utils.dpToPx(30), visitsFormsPager.getPaddingTop(), 0, 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Same pager setup as initVisits, for the forms pager, but neither page turns icons on.
     */
    public void initForms() {
        formsAdapter = new MarketingActivityPagerAdapter(getChildFragmentManager());

        VisitsDetailsFragment visitsDetailsFragment1 = new VisitsDetailsFragment();
        VisitsDetailsFragment visitsDetailsFragment2 = new VisitsDetailsFragment();
        visitsDetailsFragment2.hideDivider();

        formsAdapter.add(visitsDetailsFragment1);
        formsAdapter.add(visitsDetailsFragment2);

        formsPager.setAdapter(formsAdapter);
        formsPagerDots.setupWithViewPager(formsPager);
        formsPager.setPageMargin(50);

        formsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    formsPager.setPadding(0, formsPager.getPaddingTop(), Utils.dpToPx(30), 0);
                } else {
                    formsPager.setPadding(Utils.dpToPx(30), formsPager.getPaddingTop(), 0, 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Called once from init. Each method below replaces its adapter field, so calling this again
     * would reset all three pagers to empty pages.
     */
    public void initAdapters() {
        initForms();
        initAds();
        initVisits();
    }

    /**
     * Fills the visits pager with lead sources on page 0 and websites on page 1. Click listeners
     * are attached only in the first branch; the else branch passes null listeners to the existing
     * pages.
     */
    @Override
    public void onVisitsList(ArrayList<MostItem> leadsList, ArrayList<MostItem> formsList) {
        hideProgress();
        if (visitsAdapter == null) {
            visitsAdapter = new MarketingActivityPagerAdapter(getChildFragmentManager());

            VisitsDetailsFragment visitsDetailsFragment1 = new VisitsDetailsFragment();
            VisitsDetailsFragment visitsDetailsFragment2 = new VisitsDetailsFragment();
            visitsDetailsFragment2.hideDivider();

            // The height is chosen from page 2's mode read before the toggle: MODE_5 sets the
            // pager to 320 dp, any other mode sets it to 160 dp. Both pages then toggle together,
            // which keeps them in the same state.
            View.OnClickListener leadsListener = view -> {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) visitsFormsPager.getLayoutParams();
                params.height = Utils.dpToPx(visitsDetailsFragment2.getAdapter().getMode() == MostItemsListAdapter.MODE_5 ? 320 : 160);
                visitsFormsPager.setLayoutParams(params);
                visitsDetailsFragment2.toggleViewMore();
                visitsDetailsFragment1.toggleViewMore();
            };

            // Identical to leadsListener, so a click on either page resizes the pager and toggles
            // both pages in the same way.
            View.OnClickListener websitesListener = view -> {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) visitsFormsPager.getLayoutParams();
                params.height = Utils.dpToPx(visitsDetailsFragment2.getAdapter().getMode() == MostItemsListAdapter.MODE_5 ? 320 : 160);
                visitsFormsPager.setLayoutParams(params);
                visitsDetailsFragment2.toggleViewMore();
                visitsDetailsFragment1.toggleViewMore();
            };

            visitsDetailsFragment1.setList(leadsList, getContext(), "Top lead sources", leadsListener);
            visitsDetailsFragment1.setShowIcons(true);

            visitsDetailsFragment2.setList(formsList,getContext(), "Most visited websites", websitesListener);

            visitsAdapter.add(visitsDetailsFragment1);
            visitsAdapter.add(visitsDetailsFragment2);
            visitsFormsPager.setAdapter(visitsAdapter);
            visitsFormsPager.setPageMargin(50);

            visitsFormsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    if (i == 0) {
                        visitsFormsPager.setPadding(0, visitsFormsPager.getPaddingTop(), Utils.dpToPx(30), 0);
                    } else {
                        visitsFormsPager.setPadding(Utils.dpToPx(30), visitsFormsPager.getPaddingTop(), 0, 0);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            //items can't be null because adapter is initialized from the start
            ((VisitsDetailsFragment) visitsAdapter.getItem(0)).setList(leadsList, getContext(), "Top lead sources", null);
            ((VisitsDetailsFragment) visitsAdapter.getItem(1)).setList(formsList, getContext(),"Most visited websites", null);
        }
    }

    /**
     * Same structure as onVisitsList, for the forms pager: lead sources on page 0 and top forms on
     * page 1, both resizing formsPager when clicked.
     */
    @Override
    public void onFormsList(ArrayList<MostItem> leadsList, ArrayList<MostItem> formsList) {
        hideProgress();
        if (formsAdapter == null) {
            formsAdapter = new MarketingActivityPagerAdapter(getChildFragmentManager());

            VisitsDetailsFragment visitsDetailsFragment1 = new VisitsDetailsFragment();
            VisitsDetailsFragment visitsDetailsFragment2 = new VisitsDetailsFragment();
            visitsDetailsFragment2.hideDivider();

            View.OnClickListener leadsListener = view -> {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) formsPager.getLayoutParams();
                params.height = Utils.dpToPx(visitsDetailsFragment2.getAdapter().getMode() == MostItemsListAdapter.MODE_5 ? 320 : 160);
                formsPager.setLayoutParams(params);
                visitsDetailsFragment2.toggleViewMore();
                visitsDetailsFragment1.toggleViewMore();
            };

            visitsDetailsFragment1.setList(leadsList, getContext(),"Top lead sources", leadsListener);
            visitsDetailsFragment1.setShowIcons(true);

            View.OnClickListener formsListener = view -> {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) formsPager.getLayoutParams();
                params.height = Utils.dpToPx(visitsDetailsFragment2.getAdapter().getMode() == MostItemsListAdapter.MODE_5 ? 320 : 160);
                formsPager.setLayoutParams(params);
                visitsDetailsFragment2.toggleViewMore();
                visitsDetailsFragment1.toggleViewMore();
            };

            visitsDetailsFragment2.setList(formsList, getContext(),"Top Forms", formsListener);

            formsAdapter.add(visitsDetailsFragment1);
            formsAdapter.add(visitsDetailsFragment2);

            formsPager.setAdapter(formsAdapter);
            formsPager.setPageMargin(50);

            formsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    if (i == 0) {
                        formsPager.setPadding(0, formsPager.getPaddingTop(), Utils.dpToPx(30), 0);
                    } else {
                        formsPager.setPadding(Utils.dpToPx(30), formsPager.getPaddingTop(), 0, 0);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            //items can't be null because adapter is initialized from the start
            ((VisitsDetailsFragment) formsAdapter.getItem(0)).setList(leadsList, getContext(), "Top lead sources", null);
            ((VisitsDetailsFragment) formsAdapter.getItem(1)).setList(formsList, getContext(),"Top Forms", null);
            // Asks the pager to refresh its pages after their contents were replaced. Only this
            // update branch calls it.
            formsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a dialog listing users, using a local UsersListAdapter. Assign sends the user selected
     * in the dialog and the current lead to the presenter, then closes the dialog. Cancel only
     * closes it.
     */
    public void createAssignDialog(List<User> users) {
        Dialog assignDialog = new Dialog(getContext(), R.style.Dialog90);
        assignDialog.setContentView(R.layout.assign_lead_dialog);
        ListView dialogUserList = assignDialog.findViewById(R.id.assign_lead_dialog_users_list);
        UsersListAdapter adapter = new UsersListAdapter(assignDialog.getContext(), R.layout.user_check_item, users);
        dialogUserList.setAdapter(adapter);
        Button dialogBtn = assignDialog.findViewById(R.id.assign_lead_dialog_assign_button);
        dialogBtn.setOnClickListener(view -> {
            // The local adapter shadows the field. adapter.getSelectedId() reads the dialog's user
            // list, while this.adapter is the unassigned-leads adapter that holds the current
            // lead.
            marketingActivityPresenter.assignLead(adapter.getSelectedId(), this.adapter.getCurrentLeadId());
            assignDialog.dismiss();
        });
        TextView cancelBtn = assignDialog.findViewById(R.id.assign_lead_dialog_cancel);
        cancelBtn.setOnClickListener(view -> assignDialog.dismiss());

        // Opens the empty-score dialog on top of this one. The assign dialog stays open
        // underneath.
        assignDialog.findViewById(R.id.assign_lead_dialog_empty_score).setOnClickListener(view -> createEmptyScoreDialog());
        assignDialog.show();
    }

    /**
     * Asks for confirmation before clearing the current lead's score. Here adapter is the
     * unassigned-leads field, since no local variable shadows it.
     */
    private void createEmptyScoreDialog() {
        Dialog emptyScoreDialog = new Dialog(getContext());
        emptyScoreDialog.setContentView(R.layout.dialog_empty_score);
        Switch discardSwitch = emptyScoreDialog.findViewById(R.id.discard_company_switch);
        TextView noButton = emptyScoreDialog.findViewById(R.id.dlg_empty_score_no);
        noButton.setOnClickListener(view -> emptyScoreDialog.dismiss());
        View yesButton = emptyScoreDialog.findViewById(R.id.dlg_empty_score_yes);
        yesButton.setOnClickListener(view -> {
            // The score is emptied first. If the switch is on, the lead's id, name and number are
            // also sent to the reject list.
            marketingActivityPresenter.emptyScore(adapter.getCurrentLeadId());
            if(discardSwitch.isChecked()) {
                marketingActivityPresenter.addToRejectList(adapter.getCurrentLeadId(), adapter.getCurrentLeadName(), adapter.getCurrentLeadDunsNo());
            }
            emptyScoreDialog.dismiss();
        });
        emptyScoreDialog.show();
    }

    /**
     * Shows at most four of the received leads, while the text reports the full count. A null or
     * empty list hides the rows and shows the all-assigned message instead.
     */
    @Override
    public void onUnassignedLeads(LeadModel leads) {
        ArrayList<LeadModel.Data> newList = new ArrayList<>();
        unassignedLeadsText.applyFont(getString(R.string.gotham_path));

        if (leads.getData() != null && leads.getData().size() != 0) {
            // The loop stops at the smaller of 4 and the list size. For example, 10 leads give 4
            // rows, and 2 leads give 2 rows.
            for (int i = 0; i < 4 && i < leads.getData().size(); i++) {
                newList.add(leads.getData().get(i));
            }
            adapter = new UnassignedLeadsAdapter(getContext(), R.layout.unassigned_lead_item, newList, this);
            unassignedLeadsList.setAdapter(adapter);
            unassignedLeadsList.setVisibility(View.VISIBLE);
            // Uses leads.getData().size() rather than newList.size(), so 10 received leads still
            // read as 10 even though only 4 are shown.
            unassignedLeadsText.setText(getString(R.string.you_have_unassigned_leads, leads.getData().size()));
            whyHeader.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the list's space in the layout. whyHeader and the previous adapter
            // are left as they were.
            unassignedLeadsList.setVisibility(View.INVISIBLE);
            unassignedLeadsText.setText(getString(R.string.all_leads_assigned));
        }
    }

    /**
     * Each delivery of users opens a new assign dialog.
     */
    @Override
    public void onUsers(List<User> users) {
        createAssignDialog(users);
    }

    @Override
    public void onKPIOverviewVisits(int nb) {
        kpiVisits.setText(NumberFormatUtils.formatValue(nb, AppUtils.getDefaultLocaleString(), false));
    }

    @Override
    public void onKPIOverviewMails(int nb) {
        kpiMails.setText(NumberFormatUtils.formatValue(nb, AppUtils.getDefaultLocaleString(), false));
        // Among the overview counts, only the mails count hides the shared progress bar.
        hideProgress();
    }

    @Override
    public void onKPIOverviewForms(int nb) {
        kpiForms.setText(NumberFormatUtils.formatValue(nb, AppUtils.getDefaultLocaleString(), false));
    }

    /**
     * A percent equal to exactly 100000000 clears the label and leaves its colour as it was. Zero
     * or positive values get a "+" prefix and Background_K_100. Negative values get no "+" and use
     * Alert_main_100. "%" is appended in every shown case.
     */
    @Override
    public void onKPIVisitsNb(int nb, float percent) {
        visitsKpiNb.setText(NumberFormatUtils.formatValue(nb, AppUtils.getDefaultLocaleString(), false));
        if(percent == 100000000){
            visitsKpiNbPercent.setText("");
        } else if(percent >= 0) {
            visitsKpiNbPercent.setText("+".concat(NumberFormatUtils.formatValue(percent, AppUtils.getDefaultLocaleString(), false) + "%"));
            visitsKpiNbPercent.setTextColor(getResources().getColor(R.color.Background_K_100));
        } else {
            visitsKpiNbPercent.setText(NumberFormatUtils.formatValue(percent, AppUtils.getDefaultLocaleString(), false).concat("%"));
            visitsKpiNbPercent.setTextColor(getResources().getColor(R.color.Alert_main_100));
        }
    }

    /**
     * Same sign, colour and 100000000 rules as onKPIVisitsNb, applied to the first-visits figure
     * and its label.
     */
    @Override
    public void onKPIFirstVisits(int nb, float percent) {
        visitsKpiScoreNb.setText(NumberFormatUtils.formatValue(nb, AppUtils.getDefaultLocaleString(), false));
        if (percent == 100000000){
            visitsKpiScoreNbPercent.setText("");
        } else if(percent >= 0){
            visitsKpiScoreNbPercent.setText("+".concat(NumberFormatUtils.formatValue(percent, AppUtils.getDefaultLocaleString(), false).concat("%")));
            visitsKpiScoreNbPercent.setTextColor(getResources().getColor(R.color.Background_K_100));
        } else {
            visitsKpiScoreNbPercent.setText(NumberFormatUtils.formatValue(percent, AppUtils.getDefaultLocaleString(), false).concat("%"));
            visitsKpiScoreNbPercent.setTextColor(getResources().getColor(R.color.Alert_main_100));
        }
    }

    /**
     * Same sign, colour and 100000000 rules as onKPIVisitsNb, applied to the forms count and its
     * label.
     */
    @Override
    public void onKPIFormsNb(int nb, float percent) {
        formstsKpiNb.setText(NumberFormatUtils.formatValue(nb, AppUtils.getDefaultLocaleString(), false));
        if(percent == 100000000){
            formsKpiNbPercent.setText("");
        } else if(percent >= 0){
            formsKpiNbPercent.setText("+".concat(NumberFormatUtils.formatValue(percent, AppUtils.getDefaultLocaleString(), false).concat("%")));
            formsKpiNbPercent.setTextColor(getResources().getColor(R.color.Background_K_100));
        } else {
            formsKpiNbPercent.setText(NumberFormatUtils.formatValue(percent, AppUtils.getDefaultLocaleString(), false).concat("%"));
            formsKpiNbPercent.setTextColor(getResources().getColor(R.color.Alert_main_100));
        }
    }

    @Override
    public void onKPIGroupMailSentNb(int nb) {
        groupMailKpiNb.setText(NumberFormatUtils.formatValue(nb, AppUtils.getDefaultLocaleString(), false));
    }

    /**
     * This view is also the visibility marker that triggers the group-mail fetch in
     * onScrollChanged.
     */
    @Override
    public void onKPIGroupMailNum(int nb) {
        groupMailKpiScoreNb.setText(NumberFormatUtils.formatValue(nb, AppUtils.getDefaultLocaleString(), false));
    }

    /**
     * The view-all handlers each send one action string, with this class's simple name and the
     * presenter, to the host activity.
     */
    @OnClick(R.id.visits_kpi_view_all)
    void showVisits() {
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_WEBSITE_VISITS, getClass().getSimpleName(), marketingActivityPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.group_mail_kpi_view_all)
    void showGroupMail() {
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_GROUP_MAIL, getClass().getSimpleName(), marketingActivityPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.marketing_activity_show_all_leads)
    void showAllLeads() {
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_LEADS, getClass().getSimpleName(), marketingActivityPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.forms_kpi_view_all)
    void showAllForms() {
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_FORMS, getClass().getSimpleName(), marketingActivityPresenter, fragmentInteractionCallback);
    }

    /**
     * Expands or collapses the explanation that init collapses at start.
     */
    @OnClick(R.id.marketing_activity_leads_why_header)
    void toggleExpandableWhy() {
        expandableWhy.toggle();
    }

    @Override
    protected String getFilterKey() {
        return "filter_key_marketing_activity";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_marketing_activity;
    }

    /**
     * Filter changes trigger nothing here, and init hides the filter.
     */
    @Override
    public void onFilterChange() {

    }

    /**
     * One progress bar serves every section. showProgress is called before each lazy fetch, and
     * several result callbacks call hideProgress.
     */
    @Override
    public void showProgress() {
        loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loadingProgress.setVisibility(View.GONE);
    }
}
