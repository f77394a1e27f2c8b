/*
 * Lists e-signatures in a RecyclerView that is filled page by page through ESignPresenter. A first
 * load, a refresh or a filter change clears the list and requests from offset 0. Scrolling to the
 * end asks for the next page, using the adapter's current size as the offset. The presenter
 * answers with showEsigns and toggles the empty view only for the first page. Tapping an item
 * first has the presenter check that item's integration. Success opens details with the whole
 * list, the tapped position and the scroll state; failure shows an alert. The list and scroll
 * state are saved, and a restored list is shown without a new request.
 */
package com.zalderen.ui.esign;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalderen.R;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.filters.RefreshFilterFragment;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.CustomRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ESignListFragment extends RefreshFilterFragment implements CustomRecyclerViewAdapter.OnItemClickListener, IEsignView {

    public static final String ACTION_ESIGN_DETAILS = "ESignListFragment.action_esign_details";
    public static final String EXTRA_ITEMS = "extra_items";
    private static final String SAVED_LAYOUT_MANAGER = "extra_layout_manager";

    @BindView(R.id.esign_recycler)
    RecyclerView esignRecycler;
    @BindView(R.id.empty_view)
    View emptyView;

    @Inject
    ESignPresenter<IEsignView, IEsignInteractor> eSignPresenter;

    private Parcelable parcelable;
    private Parcelable layoutManagerState = null;
    private ESignRecyclerAdapter eSignRecyclerAdapter;
    private ArrayList<Esign> esigns;
    private MaterialDialog alertDialog;
    private int mPosition;
    private EsignRecyclerScrollListener scrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, so eSignPresenter is set before onViewCreated attaches and uses it.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onFilterChange() {
        // Shows the refresh indicator, then clears the list and reloads from offset 0.
        startRefresh();
        onRefreshListener();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TransactionUtils.sendActionToActivity("action_sales_header", "ESignListFragment", fragmentInteractionCallback);
        // The view is attached before any request, because presenter callbacks return early when
        // no view is attached.
        eSignPresenter.onAttach(this);
        initRecycler();
        // esigns is non-null only after onRestoreState unwrapped a saved list; in that case no
        // request is made.
        if (esigns != null) {
            restoreState(esigns);
        } else {
            startRefresh();
            eSignPresenter.getEsigns();
        }
        setTitle(getResources().getString(R.string.e_sign));
    }

    @Override
    protected int getRefreshContent() {
        return R.layout.fragment_esign;
    }

    @Override
    protected String getFilterKey() {
        return "filters_esigns";
    }


    private void initRecycler() {

        eSignRecyclerAdapter = new ESignRecyclerAdapter(getContext());
        esignRecycler.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        // The cast needs the recycler to already have a LinearLayoutManager; any other manager
        // throws here.
        scrollListener = new EsignRecyclerScrollListener((LinearLayoutManager) esignRecycler.getLayoutManager());
        esignRecycler.addOnScrollListener(scrollListener);
        esignRecycler.setAdapter(eSignRecyclerAdapter);
        eSignRecyclerAdapter.setOnItemClickListener(this);
    }

    private void loadMore() {
        // The offset is the number of items already loaded; for example, after one full page of
        // 100 the next request uses offset 100.
        int offset = eSignRecyclerAdapter.getEsignsList().size();
        eSignPresenter.getEsigns(offset);
    }

    private void restoreState(List<Esign> esigns) {
        eSignRecyclerAdapter.addEsigns(esigns);
        restoreLayoutManagerPosition();
        // A restored empty list leaves the empty view's visibility as it is.
        if (!esigns.isEmpty()) {
            hideEmptyView();
        }
    }

    @Override
    public void showEsigns(List<Esign> esigns) {
        finishRefresh();
        eSignRecyclerAdapter.appendEsigns(esigns);
    }

    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        esignRecycler.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
        esignRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEsignDetails(Esign esign) {
        ArrayList<Esign> eSigns = eSignRecyclerAdapter.getEsignsList();
        Bundle args = new Bundle();
        // Scroll state and items go under the same keys that onSaveInstanceState uses, together
        // with the tapped position from onItemClicked.
        args.putParcelable(SAVED_LAYOUT_MANAGER, esignRecycler.getLayoutManager().onSaveInstanceState());
        args.putParcelable(EXTRA_ITEMS, Parcels.wrap(eSigns));
        args.putInt("extra_selected_item", mPosition);
        args.putParcelable("extra_filters", null);
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_ESIGN_DETAILS, args, eSignPresenter, fragmentInteractionCallback);
    }

    @Override
    public void showEsignDocumentAlert(Esign esign) {
        // Any alert still showing is dismissed first, so only one is on screen; the dialog's
        // callback clears the field once a button is pressed.
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();

        alertDialog = DialogHelper.showAlertDialog(getContext(), getString(R.string.esign_missing_document_alert),
                (dialog, whichButton) -> alertDialog = null);
    }

    @Override
    public void showEsignProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hideEsignProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void onItemClicked(View v, int position) {
        // The position is kept because showEsignDetails runs only later, after the presenter's
        // asynchronous integration check.
        mPosition = position;
        Esign esign = eSignRecyclerAdapter.getEsignsList().get(position);
        eSignPresenter.verifyEsignIntegration(esign);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // savedInstanceState is null on a first creation, and nothing is restored then.
        if (savedInstanceState == null) return;

        if (savedInstanceState.containsKey(SAVED_LAYOUT_MANAGER))
            layoutManagerState = savedInstanceState.getParcelable(SAVED_LAYOUT_MANAGER);


        // A non-null list here makes onViewCreated restore from it instead of fetching.
        parcelable = savedInstanceState.getParcelable(EXTRA_ITEMS);
        esigns = Parcels.unwrap(parcelable);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return esignRecycler;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(SAVED_LAYOUT_MANAGER, esignRecycler.getLayoutManager().onSaveInstanceState());
        // Saves the adapter's full list, so every page loaded so far comes back on recreation.
        outState.putParcelable(EXTRA_ITEMS, Parcels.wrap(eSignRecyclerAdapter.getEsignsList()));
    }

    private void restoreLayoutManagerPosition() {
        if (layoutManagerState != null)
            esignRecycler.getLayoutManager().onRestoreInstanceState(layoutManagerState);
    }

    /**
     * An inner class, so that reaching the end of the list can call the fragment's loadMore.
     */
    private class EsignRecyclerScrollListener extends EndlessRecyclerOnScrollListener {

        public EsignRecyclerScrollListener(LinearLayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        public void onLoadMore(int offset) {
            loadMore();
        }
    }

    @Override
    public void onRefreshListener() {
        // Empties the adapter before reloading, so loadMore below computes offset 0.
        eSignRecyclerAdapter.clear();
        eSignRecyclerAdapter.notifyDataSetChanged();
        // Replaces the scroll listener with a new one built for the emptied list.
        if (scrollListener != null)
            esignRecycler.removeOnScrollListener(scrollListener);
        scrollListener = new EsignRecyclerScrollListener((LinearLayoutManager) esignRecycler.getLayoutManager());
        esignRecycler.addOnScrollListener(scrollListener);
        // With offset 0, the presenter treats the response as a first page and decides whether the
        // empty view shows.
        loadMore();
    }
}
