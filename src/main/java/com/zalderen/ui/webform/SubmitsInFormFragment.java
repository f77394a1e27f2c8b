/*
 * Shows the submits of one form: a hero header with the form's title, counts and source link sits
 * above a paged list of submits with sticky headers. onCreate reads the form and saved flags from
 * the arguments. onViewCreated wires the app bar, adapter and paging listener, then loads data
 * when isNeedUpdateList allows. Full reloads and page loads both go through
 * submitPresenter.refresh, whose results come back in onRefresh, and loadCompleteNotifier tells
 * onRefresh which kind of load it was. Item clicks, lead assignment and the back and cancel
 * buttons are forwarded to the host activity as named actions with a bundle.
 */
package com.zalderen.ui.webform;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.zalderen.R;
import com.zalderen.control.stickyheaders.PagedLoadScrollListener;
import com.zalderen.control.stickyheaders.StickyHeaderLayoutManager;
import com.zalderen.data.model.FormData;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.LeadModel;
import com.zalderen.filters.RefreshFilterFragment;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.RegularTextView;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class SubmitsInFormFragment extends RefreshFilterFragment<SubmitPresenter> implements ISubmitView, WebformAdapter.OnWebformAdapterCallback {

    @Inject
    SubmitPresenter<ISubmitView, ISubmitInteractor> submitPresenter;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.listView)
    RecyclerView recyclerView;
    @BindView(R.id.text_placeholder)
    RegularTextView placeholder;
    @BindView(R.id.hero)
    SubmitsInFormHeroView hero;

    /**
     * Set only while a page load started by the scroll listener is waiting for its result;
     * onRefresh uses it to tell a next page from a full reload, then clears it.
     */
    private PagedLoadScrollListener.LoadCompleteNotifier loadCompleteNotifier;

    public static final String ACTION_SUBMIT_DETAILS = "SubmitsInForm.action_submit_details";
    public static final String EXTRA_FORM_ITEM = "extra_selected_item_form";
    private static final String EXTRA_STATE_LIST = "extra_list_state_submits_in_forms";
    private static final String EXTRA_APP_BAR_EXPANDED = "submits_in_form_app_bar_expanded";
    private PagedLoadScrollListener scrollPageListener;
    private WebformAdapter webformAdapter;
    private boolean isAppBarExpanded = true;
    private Parcelable listState;
    private boolean isSubmitModified;
    private FormData formData;
    private boolean isFromLandingPages;

    public static SubmitsInFormFragment newInstance(Bundle args) {
        SubmitsInFormFragment fragment = new SubmitsInFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);

        // Without arguments every flag keeps its default and formData stays null, so the refresh
        // calls that read formData.getId() need EXTRA_FORM_ITEM to be supplied.
        if (getArguments() != null) {
            isAppBarExpanded = getArguments().getBoolean(EXTRA_APP_BAR_EXPANDED, true);
            listState = Parcels.unwrap(getArguments().getParcelable(EXTRA_STATE_LIST));
            isSubmitModified = getArguments().getBoolean("extra_form_submit_modified");
            formData = Parcels.unwrap(getArguments().getParcelable(EXTRA_FORM_ITEM));
            isFromLandingPages = getArguments().getBoolean("extra_is_from_landing_pages");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TransactionUtils.sendActionToActivity("action_marketing_header", "FormsListFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "FormsListFragment", fragmentInteractionCallback);

        submitPresenter.onAttach(this);
        initAppBar();
        hideFilter();

        hero.bindData(formData, isFromLandingPages);

        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0); the
        // isEnable checks call enableRefresh only when the state actually changes.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                if (!isEnable())
                    enableRefresh(true);
            } else {
                if (isEnable())
                    enableRefresh(false);
            }
        });

        // The callback is registered here and removed in onDestroyView, so adapter clicks reach
        // this fragment only while its view exists.
        webformAdapter = new WebformAdapter();
        webformAdapter.addOnWebformAdapterCallback(this);

        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        // Must run after the StickyHeaderLayoutManager is set just above, because the listener
        // casts the current layout manager when it is first created.
        recyclerView.addOnScrollListener(getScrollPageListener());
        recyclerView.setAdapter(webformAdapter);

        // With no saved list state, or with a submit marked modified, the first page is requested
        // now; otherwise nothing is loaded here.
        if (isNeedUpdateList())
            onRefreshListener();

        setListeners();
    }

    @Override
    public void onDestroyView() {
        // Drops the adapter callback and shows the toolbar again, which onViewCreated hid, before
        // the base class tears down the view.
        webformAdapter.removeOnWebformAdapterCallback();
        TransactionUtils.sendActionToActivity("action_show_toolbar", "FormsListFragment", fragmentInteractionCallback);
        super.onDestroyView();
    }

    @Override
    public void onAssignLeadClick(FormSubmit formSubmit) {
        // Assigning needs a submit whose client exists and is user-editable; anything else,
        // including a null submit, only shows a short toast.
        if (formSubmit != null && formSubmit.getClient() != null && formSubmit.getClient().isUserEditable()) {
            Bundle b = new Bundle();
            LeadModel.Data leadData = new LeadModel.Data();
            leadData.setClientId(formSubmit.getClientId());
            leadData.setClientName(formSubmit.getClient().getName());
            // The client id and name are sent both as plain extras and inside the wrapped
            // LeadModel.Data, so the receiver can read either form.
            b.putInt("extra_lead_client_id", leadData.getClientId());
            b.putString("extra_lead_client_name", leadData.getClientName());
            b.putParcelable("extra_lead_model", Parcels.wrap(leadData));
            TransactionUtils.sendActionToActivityAndClearDisposable("action_assign_lead", b, submitPresenter, fragmentInteractionCallback);
        } else {
            Toast.makeText(getContext(), getString(R.string.no_permission_to_assign), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(int adapterPosition) {
        // Turns a flat adapter position into a section and a position within that section, then
        // asks the adapter for the submit's index in its full list, which onClickItem sends with
        // that list.
        int convertPosition = webformAdapter.getSectionForAdapterPosition(adapterPosition);
        int itemPosition = webformAdapter.getPositionOfItemInSection(convertPosition, adapterPosition);
        onClickItem(webformAdapter.getItemRealIndex(convertPosition, itemPosition));
    }

    @Nullable
    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onRefreshListener() {
        // Because isSubmitModified is cleared here, a saved list state lets only the first call
        // after a modification reload, while with no saved state every call reloads. A reload
        // empties the adapter before asking for the first page.
        if (isNeedUpdateList()) {
            isSubmitModified = false;
            startRefresh();
            webformAdapter.clear(true);
            submitPresenter.refresh(formData.getId());
        }
    }

    @Override
    public void onFilterChange() {
    }

    @Override
    public void onRefresh(List<FormSubmit> data, int offest, int total) {
        // A null result is ignored and leaves the list and placeholder unchanged.
        if (data == null)
            return;

        // A pending notifier marks a page load: it is told the load finished and is cleared, and
        // the page is appended. Without one, the result replaces the whole list.
        if (loadCompleteNotifier != null) {
            loadCompleteNotifier.notifyLoadComplete();
            loadCompleteNotifier = null;
        } else {
            webformAdapter.clear(true);
        }
        webformAdapter.appendVisits(data, true);
        // The placeholder shows only for an empty first page; an empty page at offset 20 keeps the
        // 20 rows already shown.
        updateNoContentPlaceholder(data.isEmpty() && offest == 0);
    }

    @Override
    protected String getFilterKey() {
        return "forms";
    }

    private void initAppBar() {
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // getBottom is top plus height, so this holds only when the bar's top sits at 0. A 300
            // px bar scrolled up 100 px has bottom 200 and counts as collapsed.
            isAppBarExpanded = appBarLayout.getHeight() - appBarLayout.getBottom() == 0;
            onUpdateCurrentArgs(getUpdatedArgs());
        });

        // Restores the expanded or collapsed state read from the arguments in onCreate.
        appBarLayout.setExpanded(isAppBarExpanded);
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.submits_in_form_header;
    }

    void onClickItem(int i) {
        Bundle b = new Bundle();
        // The whole loaded list goes along with the chosen index, so the details screen receives
        // every submit and knows which one was picked.
        b.putParcelable("extra_items", Parcels.wrap(webformAdapter.getFormSubmits()));
        b.putInt("extra_selected_item", i);
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_SUBMIT_DETAILS, b, submitPresenter, fragmentInteractionCallback);
    }

    private Bundle getUpdatedArgs() {
        Bundle b = new Bundle();
        b.putBoolean(EXTRA_APP_BAR_EXPANDED, isAppBarExpanded);
        return b;
    }

    private boolean isNeedUpdateList() {
        return this.listState == null || isSubmitModified;
    }

    @Override
    protected int getRefreshContent() {
        return R.layout.fragment_submits_in_form;
    }

    private PagedLoadScrollListener getScrollPageListener() {
        // Built once and then reused, so every call returns the same listener.
        if (scrollPageListener == null)
            scrollPageListener = new PagedLoadScrollListener((StickyHeaderLayoutManager) recyclerView.getLayoutManager()) {

                @Override
                public void onLoadMore(int page, PagedLoadScrollListener.LoadCompleteNotifier loadComplete) {
                    // Keeps the notifier for onRefresh and uses the number of submits already
                    // loaded as the offset: with 25 shown, the next request starts at 25.
                    loadCompleteNotifier = loadComplete;
                    startRefresh();
                    submitPresenter.refresh(formData.getId(), webformAdapter.getFormSubmits().size());
                }
            };
        return scrollPageListener;
    }

    private void updateNoContentPlaceholder(boolean showPlaceholder) {
        if (showPlaceholder) {
            recyclerView.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            placeholder.setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        // Cancel and back both send the same back-pressed action.
        hero.getTvCancel().setOnClickListener(v -> TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "SubmitsInFormFragment", submitPresenter, fragmentInteractionCallback));
        hero.getButtonBack().setOnClickListener(v -> TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "SubmitsInFormFragment", submitPresenter, fragmentInteractionCallback));
    }
}
