/*
 * Hosts a swipeable pager of lead detail pages, one LeadDetailsFragment per LeadModel.Data in the
 * inherited items list. Its own header shows the kind of lead and a back button. While its view
 * exists it hides the activity toolbar, attaches the pager presenter and paints the holder and
 * status bar in the marketing color. onDestroyView shows the toolbar again, calls lockDrawers with
 * false and detaches the presenter. The base class drives paging through createFragment, onPage,
 * bindHeaderViews and getHeaderLayout, while onLeads and fetchItems do nothing here.
 */
package com.zalderen.ui.leads;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalderen.R;
import com.zalderen.data.model.LeadModel;
import com.zalderen.ui.base.SwipableDetailsFragment;
import com.zalderen.ui.leads.leads_pager.ILeadsPagerInteractor;
import com.zalderen.ui.leads.leads_pager.ILeadsPagerView;
import com.zalderen.ui.leads.leads_pager.LeadsPagerPresenter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import org.parceler.Parcels;

public class LeadDetailsHolderFragment extends SwipableDetailsFragment<LeadModel.Data, LeadsPagerPresenter> implements ILeadsPagerView {
    public static final String LEADS_LIST_KEY = "leads_list_key";

    @Inject
    LeadsPagerPresenter<ILeadsPagerView, ILeadsPagerInteractor> leadsPagerPresenter;

    private TextView toolbarLabel;
    private TextView btnBack;

    public static LeadDetailsHolderFragment newInstance(Bundle bundle) {
        LeadDetailsHolderFragment fragment = new LeadDetailsHolderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate so leadsPagerPresenter is set before onViewCreated attaches
        // it.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "LeadDetailsHolderFragment", fragmentInteractionCallback);
        leadsPagerPresenter.onAttach(this);
        this.getSwipableHolder().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.marketing_color));
        setStatusBarColor(getResources().getColor(R.color.marketing_color));
    }

    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "LeadDetailsHolderFragment", fragmentInteractionCallback);
        AppUtils.lockDrawers(false, this);
        leadsPagerPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    protected Fragment createFragment(int position) {
        Bundle args = new Bundle();
        // Each page gets its own lead, wrapped with Parceler under LEADS_LIST_KEY, plus the
        // contacts flag copied from this fragment's arguments. getArguments must therefore be
        // non-null, which newInstance ensures when given a bundle.
        args.putParcelable(LEADS_LIST_KEY, Parcels.wrap(items.get(position)));
        args.putBoolean(EXTRA_IS_CONTACTS, getArguments().getBoolean(EXTRA_IS_CONTACTS));
        return LeadDetailsFragment.newInstance(args);
    }

    @Override
    protected void onPage(LeadModel.Data item) {
        setTitle(item);
    }

    @Override
    public void onLeads(ArrayList<LeadModel.Data> items, int offset) { }

    @Override
    protected void bindHeaderViews() {
        toolbarLabel = getHeader().findViewById(R.id.toolbar_label);
        btnBack = getHeader().findViewById(R.id.btn_back);
        setListeners();
    }

    @Override
    protected void fetchItems(int[] itemIds) { }

    @Override
    protected int getHeaderLayout() {
        return R.layout.toolbar_leads_details_holder;
    }

    /**
     * toolbarLabel is assigned only in bindHeaderViews, so that must have run first. A lead with
     * no sales representative shows the unassigned label; any other lead shows the plain lead
     * label. Both are upper-cased.
     */
    private void setTitle(LeadModel.Data item) {
        if (!item.hasSalesRepresentative()) {
            toolbarLabel.setText(getString(R.string.unassigned_lead).toUpperCase());
        } else {
            toolbarLabel.setText(getString(R.string.lead).toUpperCase());
        }
    }

    private void setListeners() {
        // The back tap is sent to the activity as an action, with the presenter handed along,
        // rather than this fragment popping itself.
        btnBack.setOnClickListener(view -> TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "LeadDetailsHolderFragment", leadsPagerPresenter, fragmentInteractionCallback));
    }
}
