/*
 * Shows the paged list of forms in a pull-to-refresh RecyclerView. After injection, onViewCreated
 * attaches the presenter, sets up decoration, adapter, listeners and the endless-scroll listener,
 * then loads offset 0. Refresh, adapter pagination and scrolling all go through loadWithPaginate,
 * which asks the presenter for a page; results come back through showForms or, on error,
 * hideRefresh. Tapping submit on a form saves the list position, then sends the chosen form to the
 * activity.
 */
package com.zalderen.ui.form;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.FormData;
import com.zalderen.data.model.event.UpdateFormTabsEvent;
import com.zalderen.ui.base.RefreshFragment;
import com.zalderen.ui.form.contract.IFormListInteractor;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.ui.webform.webforms.WebFormTypeEnum;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.TransactionUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class FormsListFragment extends RefreshFragment implements IFormsListView {
    /**
     * Key under which saveListState passes the layout manager state onward.
     */
    public static final String EXTRA_LIST_STATE = "extra_list_state_form";
    public static final String EXTRA_SELECTED_ITEM = "extra_selected_item_form";

    @Inject
    FormListPresenter<IFormsListView, IFormListInteractor> formListPresenter;

    /**
     * Offset 0 marks a first-page load, which resets scrolling and clears the adapter.
     */
    public static final int FIRST_ITEM_ON_PAGE = 0;

    public static final String ACTION_SUBMIT_FORMS = "FormsListFragment.action_submit_forms";

    private FormsListAdapter adapter;

    /**
     * Set in onAttach, which runs before onViewCreated, so prepareList and prepareAdapter can use
     * it.
     */
    private Context context;

    private EndlessRecyclerOnScrollListener endlessScrollListener;
    private Parcelable listState;

    @BindView(R.id.forms_list_view)
    RecyclerView recyclerView;

    public static FormsListFragment newInstance() {
        Bundle args = new Bundle();
        FormsListFragment fragment = new FormsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so formListPresenter is set before onViewCreated uses it.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TransactionUtils
                .sendActionToActivity("action_marketing_header", "FormsListFragment",
                        fragmentInteractionCallback);

        formListPresenter.onAttach(this);
        // Order matters: prepareAdapter must run before setListeners, and handleEvents must run
        // before loadWithPaginate, since a first-page load calls reset on the scroll listener.
        prepareList();
        prepareAdapter();
        setListeners();
        handleEvents();
        loadWithPaginate(FIRST_ITEM_ON_PAGE);
    }

    @Override
    public void onRefreshListener() {
        // Clears at once so the old forms are gone while the first page is fetched; showForms
        // clears again for offset 0.
        adapter.clear();
        loadWithPaginate(FIRST_ITEM_ON_PAGE);
    }

    @Override
    public void showForms(List<FormData> forms, int total, int offset) {
        if (offset == FIRST_ITEM_ON_PAGE) adapter.clear();
        adapter.updateForms(forms);
        // Posts the server total, not the loaded count, so other screens can show the full number
        // of forms.
        EventBus.getDefault().post(new UpdateFormTabsEvent(WebFormTypeEnum.FORMS, total));
        hideRefresh();
    }

    @Override
    public void hideRefresh() {
        finishRefresh();
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void handleEvents() {
        endlessScrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page) {
                // The next page starts after the forms already loaded
                int lastPage = adapter.getForms().size();
                // With 20 forms already in the adapter, the next request starts at offset 20.
                loadWithPaginate(lastPage);
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    private void prepareList() {
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_grey)));
    }

    private void saveListState() {
        // Keeps the state in the field and passes it in a bundle, so prepareAdapter can restore
        // the position if the view is built again.
        listState = recyclerView.getLayoutManager().onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_LIST_STATE, listState);
        onUpdateCurrentArgs(bundle, true);
    }

    private void prepareAdapter() {
        // The adapter survives view recreation, so forms already loaded are shown again without
        // refetching.
        if(adapter == null ) adapter = new FormsListAdapter(context);
        if (listState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(listState);
            // Cleared after one use so a later view rebuild without a new save does not jump back
            // to an old position.
            listState  = null;
        }
        recyclerView.setAdapter(adapter);
    }

    private void setListeners() {
        // A new sort from the header clears the forms and asks for the first page again.
        adapter.setPaginationListener((count, isFirstPage) -> loadWithPaginate(count));
        adapter.setSubmitClickListener(data -> {
            saveListState();
            Bundle args = new Bundle();
            args.putParcelable(EXTRA_SELECTED_ITEM, Parcels.wrap(data));
            args.putBoolean("extra_is_from_landing_pages", false);

            TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_SUBMIT_FORMS, args, formListPresenter, fragmentInteractionCallback);
        });
    }

    private void loadWithPaginate(int offset) {
        // Only a first-page load resets the scroll listener, so paging can start again from the
        // top.
        if (offset == FIRST_ITEM_ON_PAGE) endlessScrollListener.reset();
        startRefresh();
        formListPresenter.fetchFormsList(offset);
        // The list is hidden while the adapter is empty; hideRefresh makes it visible again on
        // both success and error.
        if (adapter.getForms().isEmpty()) recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected int getRefreshContent() {
        return R.layout.fragment_form_list;
    }
}
