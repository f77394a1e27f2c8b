/*
 * Shows a paged list of form submissions in a RecyclerView with sticky headers, filled by
 * SubmitPresenter through the ISubmitView callback onRefresh. When the view is first built, and
 * after a filter change, it clears the adapter and asks for the page at offset 0; scrolling for
 * more asks for the next page at an offset equal to the number of items already held. Before it
 * opens a submission's details it keeps the items and the scroll state in fields and hands the
 * scroll state, modified flag and total to onUpdateCurrentArgs. When the view is rebuilt with that
 * state, it re-appends the kept items and restores the scroll position instead of reloading. Each
 * load or restore posts the total to the form tabs over EventBus.
 */
package com.zalderen.ui.webform;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.control.stickyheaders.PagedLoadScrollListener;
import com.zalderen.control.stickyheaders.StickyHeaderLayoutManager;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.event.UpdateFormTabsEvent;
import com.zalderen.filters.RefreshFilterFragment;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.webform.webforms.WebFormTypeEnum;
import com.zalderen.util.TransactionUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class SubmitListFragment extends RefreshFilterFragment<SubmitPresenter> implements ISubmitView, WebformAdapter.OnWebformAdapterCallback {

    /**
     * Action sent to the activity, together with the whole list and the chosen index, when a row
     * is tapped.
     */
    public static final String ACTION_SUBMIT_DETAILS = "SubmitListFragment.action_submit_details";

    /**
     * Keys for the state that updateArgs hands to onUpdateCurrentArgs.
     */
    private static final String EXTRA_LIST_STATE = "extra_list_state_submits";
    private static final String EXTRA_TOTAL = "extra_total";

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.empty_view) EmptyView placeholder;

    @Inject SubmitPresenter<ISubmitView, ISubmitInteractor> submitPresenter;

    private WebformAdapter webformAdapter;

    private PagedLoadScrollListener scrollPageListener;

    /**
     * Scroll state saved when an item is opened. When it is non-null the list is restored instead
     * of reloaded, and restoreList sets it back to null after one use.
     */
    private Parcelable listState;

    /**
     * Set by the scroll listener while a next-page load is pending. onRefresh notifies it once and
     * then nulls it, which also marks that response as a page to append rather than a fresh list.
     */
    private PagedLoadScrollListener.LoadCompleteNotifier loadCompleteNotifier;

    /**
     * Copy of the adapter's items taken on item click. restoreList re-appends it and then drops
     * it.
     */
    private List<FormSubmit> formSubmits;

    private int total;

    /**
     * Forces a reload even when a saved scroll state exists.
     */
    private boolean isSubmitModified;

    public static SubmitListFragment newInstance() {
        Bundle args = new Bundle();
        SubmitListFragment fragment = new SubmitListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getRefreshContent() {
        return R.layout.webform_list_fragment;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected String getFilterKey() {
        return "forms";
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void onFilterChange() {
        // Setting the flag first makes isNeedUpdateList true, so onRefreshListener reloads instead
        // of restoring the kept list.
        isSubmitModified = true;

        ((WebFormsFragment) getParentFragment()).loadHeaderData();
        onRefreshListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting here puts submitPresenter in place before onViewCreated calls init, which uses
        // it.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        // Detaches this fragment from the adapter before the view is torn down, so the adapter
        // stops calling back.
        webformAdapter.removeOnWebformAdapterCallback();
        super.onDestroyView();
    }

    @Override
    public void onRefreshListener() {
        // The reload path resets the flag, empties the adapter and requests the first page for
        // form id -1, which uses the view's filters.
        if (isNeedUpdateList()) {
            isSubmitModified = false;
            startRefresh();
            webformAdapter.clear(true);
            submitPresenter.refresh();
        } else {
            restoreList(true);
        }
    }

    @Override
    public void onRefresh(List<FormSubmit> submits, int offset, int total) {
        // A null list is ignored entirely: the pending load is not notified and the total is not
        // updated.
        if (submits != null) {
            // With a pending notifier, the items are a next page and get appended. Otherwise this
            // is a fresh load, and a non-empty result replaces what is shown.
            if (loadCompleteNotifier != null) {
                loadCompleteNotifier.notifyLoadComplete();
                loadCompleteNotifier = null;
            } else {
                if (submits.size() > 0) {
                    webformAdapter.clear(true);
                }
            }
            webformAdapter.appendVisits(submits, true);

            if (listState != null) {
                // Passing false restores only the scroll position, because the items were just
                // appended.
                restoreList(false);
            }

            this.total = total;
            EventBus.getDefault().post(new UpdateFormTabsEvent(WebFormTypeEnum.SUBMITS, total));
            // The placeholder shows only when the first page (offset 0) comes back empty; an empty
            // later page leaves the list visible.
            updateNoContentPlaceholder(submits.isEmpty() && offset == 0);
        }
    }

    @Override
    public void onAssignLeadClick(FormSubmit formSubmit) {
        // Assigning needs a submission whose client the user may edit; otherwise the user only
        // sees a toast.
        if (formSubmit == null || formSubmit.getClient() == null || !formSubmit.getClient().isUserEditable()) {
            Toast.makeText(getContext(), getString(R.string.no_permission_to_assign), Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle leadBundle = new Bundle();
        LeadModel.Data leadModelData = new LeadModel.Data();
        leadModelData.setClientId(formSubmit.getClientId());
        leadModelData.setClientName(formSubmit.getClient().getName());
        // The client id and name are sent both as plain extras and inside the wrapped
        // LeadModel.Data.
        leadBundle.putInt("extra_lead_client_id", leadModelData.getClientId());
        leadBundle.putString("extra_lead_client_name", leadModelData.getClientName());
        leadBundle.putParcelable("extra_lead_model", Parcels.wrap(leadModelData));
        TransactionUtils.sendActionToActivityAndClearDisposable("action_assign_lead", leadBundle, submitPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onItemClick(int position) {
        WebformAdapter webformAdapter = this.webformAdapter;
        // Items and scroll state are kept and pushed to the arguments before navigating, so
        // isNeedUpdateList is false when this view is rebuilt and the list is restored.
        this.formSubmits = webformAdapter.getFormSubmits();
        this.listState = recyclerView.getLayoutManager().onSaveInstanceState();
        updateArgs();
        // Adapter positions include header rows, so the position is mapped to a section and then
        // to a position inside it. A negative result opens nothing.
        int sectionIndex = webformAdapter.getSectionForAdapterPosition(position);
        int indexBefore = webformAdapter.getPositionOfItemInSection(sectionIndex, position);
        if (indexBefore >= 0) {
            onClickItem(webformAdapter.getItemRealIndex(sectionIndex, indexBefore));
        }
    }

    private void init() {
        TransactionUtils.sendActionToActivity("action_marketing_header", "SubmitListFragment", fragmentInteractionCallback);
        submitPresenter.onAttach(this);
        webformAdapter = new WebformAdapter();
        webformAdapter.addOnWebformAdapterCallback(this);
        recyclerView.setAdapter(webformAdapter);
        // The layout manager must be set before getScrollPageListener, which builds the listener
        // only for a StickyHeaderLayoutManager.
        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerView.addOnScrollListener(getScrollPageListener());
        // On a new fragment listState is null, so this loads. On return from details with kept
        // state, it restores.
        boolean isNeedUpdate = isNeedUpdateList();
        if (isNeedUpdate) {
            onRefreshListener();
        } else {
            restoreList(true);
        }
    }

    void onClickItem(int index) {
        Bundle params = new Bundle();
        // The whole list goes with the chosen index, so the details screen receives every loaded
        // submission.
        params.putParcelable("extra_items", Parcels.wrap(webformAdapter.getFormSubmits()));
        params.putInt("extra_selected_item", index);

        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_SUBMIT_DETAILS, params, submitPresenter, fragmentInteractionCallback);
    }

    private boolean isNeedUpdateList() {
        return listState == null || isSubmitModified;
    }

    private PagedLoadScrollListener getScrollPageListener() {
        // Built once and reused afterwards.
        if (scrollPageListener == null && recyclerView.getLayoutManager() instanceof StickyHeaderLayoutManager) {
            scrollPageListener = new PagedLoadScrollListener((StickyHeaderLayoutManager) recyclerView.getLayoutManager()) {
                @Override
                public void onLoadMore(int page, LoadCompleteNotifier loadComplete) {
                    loadCompleteNotifier = loadComplete;
                    startRefresh();
                    // The next page starts after the items already held; with 40 items loaded this
                    // requests offset 40 for form id -1.
                    submitPresenter.refresh(-1, webformAdapter.getFormSubmits().size());
                }
            };
        }

        return scrollPageListener;
    }

    private void updateArgs() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_LIST_STATE, listState);
        bundle.putBoolean("extra_form_submit_modified", isSubmitModified);
        bundle.putInt(EXTRA_TOTAL, total);
        onUpdateCurrentArgs(bundle, true);
    }

    private void restoreList(boolean isNeedToAppend) {
        // Paging is marked exhausted while the kept items are appended and the scroll is restored,
        // then opened again afterwards.
        getScrollPageListener().setLoadExhausted(true);
        if (isNeedToAppend) {
            webformAdapter.appendVisits(formSubmits, false);
        }
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
        // The kept list is used once. The next onRefreshListener call reloads unless another item
        // click stores a list again.
        clearCachedList();

        getScrollPageListener().setLoadExhausted(false);
        EventBus.getDefault().post(new UpdateFormTabsEvent(WebFormTypeEnum.SUBMITS, total));
    }

    private void updateNoContentPlaceholder(boolean isNeedShowPlaceholder) {
        if (isNeedShowPlaceholder) {
            recyclerView.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            placeholder.setVisibility(View.GONE);
        }
    }

    private void clearCachedList() {
        listState = null;
        formSubmits = null;
    }
}
