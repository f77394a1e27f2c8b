/*
 * Lists e-signatures for either a company account or a contact, chosen by the extra_is_company
 * argument. Once the view exists it attaches the presenter and loads the first page. On scroll it
 * loads more, using the adapter's current size as the offset and keeping any search text set by
 * filter(). The presenter calls onEsigns to append rows and report the total to a parent count
 * listener. Clicks go to verifyEsignIntegration; the details screen and the missing-document alert
 * are shown through showEsignDetails and showEsignDocumentAlert, with mPosition linking a click to
 * the details bundle.
 */
package com.zalderen.ui.company.document.esigns;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.esign.Esign;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.FragmentToParentFragmentListener;
import com.zalderen.ui.company.document.IDocumentsCountListener;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.esign.ESignRecyclerAdapter;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.CustomRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class EsignCompanyFragment extends BaseFragment implements IEsignCompanyView, CustomRecyclerViewAdapter.OnItemClickListener {
    /**
     * Action name passed to the host activity to open the e-sign details screen.
     */
    public static final String ACTION_ESIGN_DETAILS = "EsignCompanyFragment.action_esign_details";
    public static final String EXTRA_ITEMS = "extra_items";
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @Inject
    EsignCompanyPresenter<IEsignCompanyView, IEsignCompanyInteractor> esignCompanyPresenter;
    /**
     * Last text passed to filter(), null until then; pagination reuses it so later pages keep the
     * same search.
     */
    private String searchQuery;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rv_list)
    RecyclerView rvEsigns;

    private static final String SAVED_LAYOUT_MANAGER = "extra_layout_manager";

    private ESignRecyclerAdapter eSignRecyclerAdapter;
    private LinearLayoutManager linearLayoutManager;
    private EndlessRecyclerOnScrollListener endlessScrollListener;
    private Account.Out.Data account;
    private Contact.Out.Data contact;
    private boolean isCompany;
    /**
     * Adapter position of the last click; it is set before verification starts and read when the
     * details bundle is built.
     */
    private int mPosition;
    /**
     * Kept so a new alert can close the previous one; it is cleared when the alert's button is
     * pressed.
     */
    private MaterialDialog alertDialog;

    /**
     * Null when no parent implements IDocumentsCountListener, which is why callers check it before
     * use.
     */
    private IDocumentsCountListener countCallback;

    public static EsignCompanyFragment newInstance(Bundle data) {
        EsignCompanyFragment esignCompanyFragment = new EsignCompanyFragment();
        esignCompanyFragment.setArguments(data);

        return esignCompanyFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recycler_view_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //inject presenter
        getFragmentComponent().inject(this);

        // Both parcels are optional and only the one matching isCompany is read later; a missing
        // extra_is_company reads as false, which selects the contact.
        if (getArguments() != null) {
            if (getArguments().getParcelable("extra_company") != null)
                account = Parcels.unwrap(getArguments().getParcelable("extra_company"));

            if (getArguments().getParcelable("extra_contact") != null)
                contact = Parcels.unwrap(getArguments().getParcelable("extra_contact"));

            isCompany = getArguments().getBoolean("extra_is_company");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener is looked up here rather than in onCreate, and init() attaches the
        // presenter and starts loading only once the bound views exist.
        countCallback = FragmentToParentFragmentListener.getListener(this, IDocumentsCountListener.class);
        init();
    }

    @Override
    public void onEsigns(List<Esign> esigns, Metadata metadata) {
        // Rows are appended, not replaced, so pages pile up; filter() clears the adapter before a
        // new search.
        eSignRecyclerAdapter.appendEsigns(esigns);

        // 1 is the e-sign tab
        if (countCallback != null)
            countCallback.onCount(metadata.getTotal(), 1);
    }

    @Override
    public void showEsignDetails(Esign esign) {
        // The full loaded list, the list's scroll state and the clicked position all go into the
        // details bundle; extra_filters is sent as null.
        ArrayList<Esign> esigns = eSignRecyclerAdapter.getEsignsList();
        Parcelable listState = rvEsigns.getLayoutManager().onSaveInstanceState();

        Bundle bundle = new Bundle();
        bundle.putParcelable(SAVED_LAYOUT_MANAGER, listState);
        bundle.putParcelable(EXTRA_ITEMS, Parcels.wrap(esigns));
        bundle.putInt("extra_selected_item", mPosition);
        bundle.putParcelable("extra_filters", null);

        // Hands the bundle, the presenter and the fragment's interaction callback to
        // TransactionUtils under ACTION_ESIGN_DETAILS.
        TransactionUtils.sendActionToActivityAndClearDisposable(
                ACTION_ESIGN_DETAILS,
                bundle,
                esignCompanyPresenter,
                fragmentInteractionCallback);
    }

    @Override
    public void showEsignDocumentAlert(Esign esign) {
        // Closes an earlier alert that is still showing, so two alerts never stack.
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();

        alertDialog = DialogHelper.showAlertDialog(getContext(), getString(R.string.esign_missing_document_alert),
                (dialog, which) -> {
                    alertDialog = null;
                });
    }

    @Override
    public void showEmptyView() {
        rvEsigns.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        rvEsigns.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    /**
     * showProgress hides the list while the bar is visible, and hideProgress makes the list
     * visible again.
     */
    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        rvEsigns.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        rvEsigns.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClicked(View v, int position) {
        // The position is stored before verification because showEsignDetails builds its bundle
        // from mPosition, not from the Esign it receives.
        mPosition = position;
        Esign esignItem = eSignRecyclerAdapter.getEsignsList().get(position);
        esignCompanyPresenter.verifyEsignIntegration(esignItem);
    }

    /**
     * Starts a fresh search: the old rows are cleared so offset-0 results are not appended to
     * them, and the query is saved so later pages keep it.
     */
    public void filter(String query) {
        searchQuery = query;
        eSignRecyclerAdapter.clear();
        eSignRecyclerAdapter.notifyDataSetChanged();
        esignCompanyPresenter.fetchEsigns(isCompany, isCompany ? account.getId() : contact.getId(), 0, query);
    }

    private void init() {
        // Attaching comes before the first fetch so the presenter has a view to call back.
        esignCompanyPresenter.onAttach(this);
        initAdapter();
        esignCompanyPresenter.fetchEsigns(isCompany, isCompany ? account.getId() : contact.getId(), 0);
    }

    private void initAdapter() {
        eSignRecyclerAdapter = new ESignRecyclerAdapter(getContext());
        eSignRecyclerAdapter.setShowTitle(true);
        eSignRecyclerAdapter.setOnItemClickListener(this);
        linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation());

        rvEsigns.setLayoutManager(linearLayoutManager);
        rvEsigns.addItemDecoration(itemDecoration);
        rvEsigns.setAdapter(eSignRecyclerAdapter);

        // The listener's own offset argument is ignored; the next page starts at the number of
        // rows already in the adapter.
        endlessScrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) rvEsigns.getLayoutManager()) {
            @Override
            public void onLoadMore(int _offset) {
                loadWithPaginate(eSignRecyclerAdapter.getEsignsList().size());
            }
        };
        rvEsigns.addOnScrollListener(endlessScrollListener);
    }

    /**
     * Example: with 25 rows loaded the offset is 25; if search text is set the query overload is
     * used, otherwise the three-argument one.
     */
    private void loadWithPaginate(int offset) {
        int entityId = isCompany ? account.getId() : contact.getId();
        if (!TextUtils.isEmpty(searchQuery))
            esignCompanyPresenter.fetchEsigns(isCompany, entityId, offset, searchQuery);
        else
            esignCompanyPresenter.fetchEsigns(isCompany, entityId, offset);
    }
}
