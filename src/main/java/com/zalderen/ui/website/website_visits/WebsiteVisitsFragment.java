/*
 * Shows website visits one per page in a ViewPager and asks the presenter for more as the user
 * reaches the last page. On view creation it attaches the presenter, requests offset 0 if
 * visitItems is empty, and installs an adapter built on that list. Each page result arrives
 * through onVisits, which binds it and moves the pager to the page that should be displayed. The
 * toolbar title follows the page being scrolled and shows that visit's start date. The fragment
 * sends actions to the hosting activity on entry and on exit to switch status and toolbar styling.
 * Event bus handlers flag list refreshes and pass updated visits to the adapter.
 */
package com.zalderen.ui.website.website_visits;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.Visit;
import com.zalderen.data.model.event.ItemSelectedEvent;
import com.zalderen.data.model.event.UpdateListEvent;
import com.zalderen.filters.BaseFilterFragment;
import com.zalderen.ui.website.WebsiteVisitsAdapter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebsiteVisitsFragment extends BaseFilterFragment implements IWebsiteVisitsView {

    public static final String EXTRA_ITEMS = "extra_items";
    public static final String ACTION_PURPLE_STATUS = "WebsiteVisitsFragment.action_purple_status";
    public static final String ACTION_RESTORE_STATUS = "WebsiteVisitsFragment.action_restore_status";

    @Inject
    WebsiteVisitsPresenter<IWebsiteVisitsView, IWebsiteVisitsInteractor> websiteVisitsPresenter;
    @BindView(R.id.view_pager)
    ViewPager websiteVisitsPagerView;

    private TextView toolbarTitle;
    /**
     * Passed to the adapter and kept across view recreation while the fragment instance lives.
     * When the list is not empty, onViewCreated skips the first request and jumps back to the
     * saved page.
     */
    private ArrayList<Visit> visitItems;
    private WebsiteVisitsAdapter websiteVisitsAdapter;
    /**
     * Normally the current page index. Before the first result, when the screen is opened from the
     * website list, it holds a visit id instead, and findIndexToDisplay replaces it with that
     * visit's index.
     */
    private int selectedItemPosition;
    /**
     * Set from UpdateListEvent and kept in saved state under extra_visit_modified.
     */
    private boolean isUpdateListOnBack;
    /**
     * Restored from the bundle. It decides whether the first onVisits maps a visit id to a
     * position.
     */
    private boolean isFromWebsiteList;

    public static WebsiteVisitsFragment newInstance(Bundle args) {
        WebsiteVisitsFragment fragment = new WebsiteVisitsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lead_details_holder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        onToolbarViewCreated(view);
        // Switches the activity to the purple status and hides its toolbar. onDestroyView sends
        // the matching restore and show actions, so the two pairs must stay in step.
        TransactionUtils.sendActionToActivity(ACTION_PURPLE_STATUS, WebsiteVisitsFragment.class.getSimpleName(), fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_hide_toolbar", WebsiteVisitsFragment.class.getSimpleName(), fragmentInteractionCallback);
        // Creates the list only on first creation; a list kept from an earlier view is left as is.
        if (visitItems == null) {
            visitItems = new ArrayList<>();
        }
        return view;
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);

        selectedItemPosition = savedInstanceState.getInt("extra_visit_id");
        isUpdateListOnBack = savedInstanceState.getBoolean("extra_visit_modified");
        isFromWebsiteList = savedInstanceState.getBoolean("extra_is_from_website_list");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("extra_visit_id", selectedItemPosition);
        outState.putBoolean("extra_visit_modified", isUpdateListOnBack);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TransactionUtils.sendActionToActivity("action_marketing_header", "WebsiteListFragment", fragmentInteractionCallback);
        // Attached here and detached in onDestroyView, so the presenter is tied to this view's
        // lifetime.
        websiteVisitsPresenter.onAttach(this);
        // Only an empty list triggers the first page at offset 0. A kept list is shown as is, and
        // the pager returns to the saved position below.
        if (visitItems.isEmpty()) {
            websiteVisitsPresenter.visits(0);
        }
        // Keeps two pages on each side of the current one alive in the ViewPager.
        websiteVisitsPagerView.setOffscreenPageLimit(2);
        websiteVisitsAdapter = new WebsiteVisitsAdapter(getChildFragmentManager(), visitItems);
        websiteVisitsPagerView.setAdapter(websiteVisitsAdapter);
        if (!visitItems.isEmpty()) {
            websiteVisitsPagerView.setCurrentItem(selectedItemPosition, false);
        }
        websiteVisitsPagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Skips any position with no matching entry in visitItems, which would otherwise
                // throw IndexOutOfBoundsException.
                if (position < visitItems.size()) {
                    setTitle(visitItems.get(position));
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The index is kept both in the field and in the fragment arguments.
                selectedItemPosition = position;
                updateScreenArguments();
                // Fires only on the last page. With 10 pages, selecting 9 (9 > 8) requests offset
                // 10, while selecting 8 requests nothing.
                if (position > websiteVisitsAdapter.getCount() - 2) {
                    websiteVisitsPresenter.visits(websiteVisitsAdapter.getCount());
                }
                // Posts the selected index on the default EventBus for any subscribers.
                EventBus.getDefault().post(new ItemSelectedEvent(position));
            }

            private void updateScreenArguments() {
                Bundle args = getArguments();
                // Uses extra_visit_id, the same key as the saved state, then hands the bundle to
                // onUpdateCurrentArgs.
                args.putInt("extra_visit_id", selectedItemPosition);
                onUpdateCurrentArgs(args);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Detaches before the view goes away, then sends the restore and show actions that undo
        // the ones sent in onCreateView.
        websiteVisitsPresenter.onDetach();
        TransactionUtils.sendActionToActivity(ACTION_RESTORE_STATUS, WebsiteVisitsFragment.class.getSimpleName(), fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_show_toolbar", WebsiteVisitsFragment.class.getSimpleName(), fragmentInteractionCallback);
        super.onDestroyView();
    }

    @Override
    public void onVisits(List<Visit> visits) {
        // Binds the new page to the adapter, then chooses the page to show. That is a plain index
        // in most cases, or the mapped position of the incoming visit id on the first load from
        // the website list.
        websiteVisitsAdapter.bind(visits);
        websiteVisitsPagerView.setCurrentItem(findIndexToDisplay(selectedItemPosition, visits, isFromWebsiteList));
    }

    @Override
    protected void onToolbarViewCreated(View view) {
        TextView toolbarBack = view.findViewById(R.id.back);
        toolbarTitle = view.findViewById(R.id.header_title);
        toolbarTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_A_100));
        toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        toolbarBack.setOnClickListener(__ -> handleBackArrowClick());

        // Only a kept, non-empty list can set the title this early. Otherwise the title is set
        // later, as the pager reports scrolling.
        if (visitItems != null && !visitItems.isEmpty()) {
            Visit visit = visitItems.get(selectedItemPosition);
            setTitle(visit);
        }
    }

    private void setTitle(Visit visit) {
        // Formats the start date with the pattern d MMM yyyy in the default locale and places it
        // in the title string. It then removes every literal dot, since the regex is escaped, and
        // upper-cases the result, so an abbreviated month such as "Sep." appears as "SEP".
        String title = getString(R.string.website_visits_title, DateUtils.getDateFormat("d MMM yyyy", AppUtils.getDefaultLocaleString()).format(visit.getStartDate())).replaceAll("\\.", "");
        toolbarTitle.setText(title.toUpperCase());
    }

    private void handleBackArrowClick() {
        // Sends action_back_pop to the activity, passing the presenter along with it.
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pop", WebsiteVisitsFragment.class.getSimpleName(), websiteVisitsPresenter, fragmentInteractionCallback);
    }

    // When opened from another screen, the incoming value is a visit id that must be mapped to its list position
    private int findIndexToDisplay(int selectedItemPosition, List<Visit> websiteVisits, boolean isFromWebsiteList) {
        int position = selectedItemPosition;
        // Example: ids [5, 9, 12] with incoming 9 give position 1. If no id matches, the pager
        // shows 0 and selectedItemPosition is set to 0.
        if (isFromWebsiteList) {
            position = 0;
            this.selectedItemPosition = 0;
            for (int i = 0; i < websiteVisits.size(); i++) {
                if (websiteVisits.get(i).getId() == selectedItemPosition) {
                    this.selectedItemPosition = i;
                    position = i;
                    break;
                }
            }
            // Cleared so that later pages use their plain positions and are not mapped again.
            this.isFromWebsiteList = false;
        }
        return position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handUpdateListEvent(UpdateListEvent event) {
        // Remembers whether the list needs a refresh, as reported by the latest UpdateListEvent.
        isUpdateListOnBack = event.isNeedUpdate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleVisitEvent(Visit visit) {
        // Passes an updated Visit to the adapter on the main thread.
        websiteVisitsAdapter.updateVisit(visit);
    }

    @Override
    public void onFilterChange() {
    }

    @Override
    protected String getFilterKey() {
        // Filter key for this screen; onFilterChange does nothing here.
        return "website_visits";
    }
}
