/*
 * Shows a paged list of website visits under a summary widget, with the data loaded by
 * WebsitePresenter. On view creation it attaches the presenter and wires an adapter, a
 * sticky-header layout manager and a paging scroll listener. It then either asks for the first
 * page or rebuilds the list from a saved layout state and visits held in the presenter's cache.
 * Responses come back through onRefresh, which either clears and refills the adapter or appends a
 * further page. The fields listState, visits and isVisitModified decide between a network refresh
 * and a restore, and a restore consumes the cache so it happens only once.
 */
package com.zalderen.ui.website;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.control.stickyheaders.PagedLoadScrollListener;
import com.zalderen.control.stickyheaders.StickyHeaderLayoutManager;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.Visit;
import com.zalderen.filters.RefreshFilterFragment;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.MediumTextView;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class WebsiteListFragment extends RefreshFilterFragment<WebsitePresenter> implements IWebsiteView, WebsiteAdapter.OnWebsiteVisitsAdapterCallback
{
    /**
     * Action sent to the hosting activity when a row is tapped, together with every loaded visit
     * and the tapped position.
     */
    public final static String ACTION_WEBSITE_VISITS = "WebsiteListFragment.action_website_visits";

    private MediumTextView title;

    @Inject
    WebsitePresenter<IWebsiteView, IWebsiteInteractor> websitePresenter;

    @BindView(R.id.rv_leads)
    RecyclerView rvLeads;
    @BindView(R.id.empty_placeholder)
    View placeholderContent;

    private WebsiteAdapter websiteAdapter;
    /**
     * The last widget data received. It is saved with the instance state so that a restore can
     * redraw the summary without a request.
     */
    private WebsiteWidgetData websiteWidgetData;
    /**
     * When true, the next view creation or pull refreshes from the network. It is set in
     * onDestroyView and cleared when a refresh starts.
     */
    private boolean isVisitModified;
    private PagedLoadScrollListener scrollPageListener;
    /**
     * Non-null only while a further page is in flight. onRefresh uses it to tell a page append
     * from a first-page load.
     */
    private PagedLoadScrollListener.LoadCompleteNotifier loadCompleteNotifier;

    /**
     * Saved layout-manager state. Non-null means the list can be restored instead of refreshed.
     */
    private Parcelable listState;
    /**
     * Visits taken from the presenter's cache when state is restored. They are appended during a
     * restore and then dropped.
     */
    private List<Visit> visits;

    private static final String EXTRA_LIST_STATE = "extra_list_state";
    private static final String EXTRA_WIDGET_DATA = "extra_widget_data";

    public static WebsiteListFragment newInstance(Bundle args) {
        WebsiteListFragment fragment = new WebsiteListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        listState = savedInstanceState.getParcelable(EXTRA_LIST_STATE);
        // The visits are not kept in the bundle; they come from the presenter's cache, which
        // clearCachedList empties after use.
        visits = websitePresenter.fetchCachedVisits();
        websiteWidgetData = Parcels.unwrap(savedInstanceState.getParcelable(EXTRA_WIDGET_DATA));
        // This literal key must match the one written in onSaveInstanceState.
        isVisitModified =  savedInstanceState.getBoolean("extra_visit_modified");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(EXTRA_LIST_STATE, listState);
        outState.putParcelable(EXTRA_WIDGET_DATA, Parcels.wrap(websiteWidgetData));
        outState.putBoolean("extra_visit_modified", isVisitModified);
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.website_header;
    }

    @Override
    protected void onHeaderViewCreated(View header) {
        title = header.findViewById(butterknife.R.id.title);
        title.setText(getString(R.string.website_visitors));
    }

    @Override
    protected int getRefreshContent() {
        return R.layout.website_list_fragment;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return rvLeads;
    }

    @Override
    protected String getFilterKey() {
        return "website_visits";
    }

    @Override
    public void onFilterChange() {
        onRefreshListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onViewCreated uses websitePresenter.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TransactionUtils.sendActionToActivity("action_marketing_header", WebsiteListFragment.class.getSimpleName(), fragmentInteractionCallback);

        // Attach before any request, because the presenter drops results while no view is
        // attached.
        websitePresenter.onAttach(this);

        websiteAdapter = new WebsiteAdapter(getContext());
        websiteAdapter.addOnWebsiteVisitsAdapterCallback(this);
        rvLeads.setLayoutManager(new StickyHeaderLayoutManager());
        rvLeads.addOnScrollListener(getScrollPageListener());
        rvLeads.setAdapter(websiteAdapter);

        // On a first creation listState is null, so the list refreshes from offset 0. When
        // returning with saved state and an unmodified list, the cached visits are appended and
        // the scroll position is restored.
        if (isNeedUpdateList()) {
            onRefreshListener();
        } else {
            restoreList(true);
        }
    }

    @Override
    public void onRefresh(WebsiteWidgetData webWidgetData, int offset) {
        websiteWidgetData = webWidgetData;
        if (websiteWidgetData != null) {
            // A set notifier means this response is a further page requested by onLoadMore, so the
            // rows are appended. The notifier is released (paging ends only with a page that brings
            // no visits) and cleared so that the next first-page response clears the list instead.
            if (loadCompleteNotifier != null) {
                if (websiteWidgetData.getVisitResponseWrapper() == null || websiteWidgetData.getVisitResponseWrapper().isEmpty())
                    loadCompleteNotifier.notifyLoadExhausted();
                else
                    loadCompleteNotifier.notifyLoadComplete();
                loadCompleteNotifier = null;
            } else {
                websiteAdapter.clear(true);
            }
            List<Visit> visitResponseWrapper = websiteWidgetData.getVisitResponseWrapper();
            websiteAdapter.appendVisits(visitResponseWrapper, true);
            websiteAdapter.setWidgetData(websiteWidgetData);
            // State still held here means a refresh ran instead of a restore, for example because
            // isVisitModified was saved as true. The saved scroll position is then applied to the
            // new data and the cache is cleared.
            if (listState != null) {
                restoreList(false);
            }
            // The placeholder shows only for an empty first page. No visits at offset 0 shows it,
            // while no visits at offset 20 keeps the rows already loaded visible.
            final boolean isPlaceholderVisible = (visitResponseWrapper == null || visitResponseWrapper.isEmpty()) && offset == 0;
            updateNoContentPlaceholder(isPlaceholderVisible);
        }

        // This also runs for null data, which the presenter sends after an error, so the refresh
        // indicator always stops.
        finishRefresh();
    }

    @Override
    public void onDestroyView() {
        // Marks the list stale so that the next view creation refreshes from the network rather
        // than restoring.
        isVisitModified = true;
        websiteAdapter.removeOnWebsiteVisitsAdapterCallback();
        super.onDestroyView();
    }

    @Override
    public void onRefreshListener() {
        // A stale or never-saved list is cleared and reloaded from offset 0; otherwise the cached
        // visits are restored.
        if (isNeedUpdateList()) {
            isVisitModified = false;
            startRefresh();
            websiteAdapter.clear(true);
            websitePresenter.refresh(0);
        } else {
            restoreList(true);
        }
    }

    @Override
    public void onItemClick(int position) {
        Bundle extras = new Bundle();
        // The detail screen receives the whole loaded list, so it can page through the visits
        // starting at the tapped one.
        extras.putParcelable("extra_items", Parcels.wrap(websiteAdapter.getVisits()));
        extras.putInt("extra_selected_item", position);

        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_WEBSITE_VISITS, extras, websitePresenter, fragmentInteractionCallback);
    }

    @Override
    public void onAssignClicked(Visit visit) {
        Bundle extras = new Bundle();
        LeadModel.Data data = new LeadModel.Data();
        data.setClientId(visit.getClientId());
        // The visit must have a client, because its name is read directly.
        data.setClientName(visit.getClient().getName());
        extras.putInt("extra_lead_client_id", data.getClientId());
        extras.putString("extra_lead_client_name", data.getClientName());
        extras.putParcelable("extra_lead_model", Parcels.wrap(data));
        TransactionUtils.sendActionToActivityAndClearDisposable("action_assign_lead", extras, websitePresenter, fragmentInteractionCallback);
    }

    private boolean isNeedUpdateList() {
        // A refresh is needed when there is no saved layout state or when the list was marked
        // modified.
        return listState == null || isVisitModified;
    }

    private PagedLoadScrollListener getScrollPageListener() {
        if (scrollPageListener == null) {
            // The listener is created once and reused. The cast needs the layout manager set in
            // onViewCreated, so this must first be called after setLayoutManager.
            scrollPageListener = new PagedLoadScrollListener((StickyHeaderLayoutManager) rvLeads.getLayoutManager()) {
                @Override
                public void onLoadMore(int page, LoadCompleteNotifier loadCompleteNotifier) {
                    WebsiteListFragment.this.loadCompleteNotifier = loadCompleteNotifier;
                    startRefresh();
                    // The offset is the number of visits already shown. With 20 rows loaded, the
                    // next request starts at 20.
                    websitePresenter.refresh(websiteAdapter.getVisits().size());
                }
            };
        }

        return scrollPageListener;
    }

    private void restoreList(boolean appendOldData) {
        if (appendOldData) {
            websiteAdapter.appendVisits(visits, false);
        }
        websiteAdapter.setWidgetData(websiteWidgetData);
        // A restored list stops paging by marking the listener exhausted.
        getScrollPageListener().setLoadExhausted(true);
        // The scroll state is applied after the data is appended, so the saved positions exist.
        rvLeads.getLayoutManager().onRestoreInstanceState(listState);
        // Clearing the cache makes the restore happen once; later pulls find listState null and
        // refresh instead.
        clearCachedList();
    }

    private void updateNoContentPlaceholder(boolean isShowPlaceholder) {
        if (isShowPlaceholder) {
            placeholderContent.setVisibility(View.VISIBLE);
            rvLeads.setVisibility(View.GONE);
        } else {
            placeholderContent.setVisibility(View.GONE);
            rvLeads.setVisibility(View.VISIBLE);
        }
    }

    private void clearCachedList() {
        listState = null;
        visits = null;
        websitePresenter.clearCacheVisits();
    }
}
