/*
 * Shows one tab of agreements for a company or a contact, as chosen by the fragment arguments; the
 * tab shows active agreements when the filter type is 0 and inactive ones otherwise. Pages are
 * requested through the presenter with the current list size as the offset, and each page is
 * appended to a list shared with the adapter. Scrolling asks for more pages until the list reaches
 * the server total. A search query clears the list and restarts paging, and the parent receives
 * the total count for each filter type. A row click sends the whole list and the clicked index to
 * the host activity.
 */
package com.zalderen.ui.agreements.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.Agreement;
import com.zalderen.data.model.Metadata;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.agreements.IAgreementsCountListener;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.base.FragmentToParentFragmentListener;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class AgreementsListFragment extends BaseFragment implements IAgreementsListView, AgreementsAdapter.OnSubscriptionClickListener {

    @BindView(R.id.empty_view) EmptyView emptyView;
    @BindView(R.id.rv_list) RecyclerView rvAgreements;
    @BindView(R.id.progress_bar) View progressBar;

    @Inject AgreementsListPresenter<IAgreementsListView, IAgreementListInteractor> agreementsListPresenter;

    private boolean isCompany;
    /**
     * 0 means active agreements. This value picks the adapter's layout and the presenter's date
     * filter, and it is reported along with the counts.
     */
    private int filterType;
    private FeaturesHelper featuresHelper;
    private EndlessRecyclerOnScrollListener scrollListener;
    private AgreementsAdapter agreementsAdapter;
    /**
     * Shared with the adapter; its size is the offset of the next request.
     */
    private List<Agreement> agreements;
    private int entityId;
    /**
     * Null until onSearchQuery runs; the presenter adds no search criterion for null or empty
     * text.
     */
    private String searchQuery;
    private IAgreementsCountListener countCallback;

    /**
     * The arguments go into the bundle so they survive re-creation of the fragment; onCreate reads
     * them back.
     */
    public static AgreementsListFragment newInstance(int entityId, boolean isCompany, int filterType) {
        Bundle args = new Bundle();
        args.putInt("extra_entity_id", entityId);
        args.putBoolean("extra_is_company", isCompany);
        args.putInt("extra_filter_type", filterType);
        AgreementsListFragment fragment = new AgreementsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onViewCreated, which uses the presenter.
        getFragmentComponent().inject(this);
        if (getArguments() != null) {
            isCompany = getArguments().getBoolean("extra_is_company", false);
            // Bundle.getInt returns 0 for a missing key, which selects the active tab.
            filterType = getArguments().getInt("extra_filter_type");
            entityId = getArguments().getInt("extra_entity_id");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before the first fetch so the presenter's callbacks can reach it.
        agreementsListPresenter.onAttach(this);
        // This may be null if no enclosing listener of this type is found; onAgreements checks for
        // that before using it.
        countCallback = FragmentToParentFragmentListener.getListener(this, IAgreementsCountListener.class);
        init();
        // init must run first, because fetchAgreements reads agreements.size() as the offset.
        fetchAgreements();
    }

    @Override
    public void onDestroyView() {
        AppUtils.lockDrawers(false, this);
        // Drops the adapter's reference to this fragment and detaches the view from the presenter
        // before the views go away.
        agreementsAdapter.removeOnSubscriptionClickListener();
        agreementsListPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onSubscriptionClick(Agreement agreement, boolean isActive) {
        if (agreement != null) {
            Bundle extras = new Bundle();
            extras.putParcelable("extra_items", Parcels.wrap(agreements));
            // The index points into the list sent with it; for example, clicking the third loaded
            // row sends 2. indexOf returns the first equal element.
            extras.putInt("extra_selected_item", agreements.indexOf(agreement));
            extras.putBoolean("extra_task_from_company_details", true);
            TransactionUtils.sendActionToActivity("action_subscription_details_holder", getClass().getSimpleName(), extras, fragmentInteractionCallback);
        }
    }

    @Override
    public void onAgreements(List<Agreement> agreementsList, Metadata metadata) {
        // Pages are appended and never replaced; only onSearchQuery clears the list.
        agreements.addAll(agreementsList);
        agreementsAdapter.notifyDataSetChanged();
        // Once the loaded count reaches the server total, for example 40 of 40 after two pages of
        // 20, endless scrolling stops asking for more.
        if (agreements.size() >= metadata.getTotal())
            rvAgreements.removeOnScrollListener(scrollListener);
        if (countCallback != null)
            countCallback.onCount(metadata.getTotal(), filterType);
    }

    @Override
    public void showEmptyView(boolean show) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        rvAgreements.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showProgress() {
        emptyView.setVisibility(View.GONE);
        // The full-screen spinner shows only while nothing is loaded, so later pages load without
        // it.
        progressBar.setVisibility(agreements.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recycler_view_layout;
    }

    private void init() {
        featuresHelper = new FeaturesHelper(getMetadata());
        initAgreementsAdapter();
    }

    private void initAgreementsAdapter() {
        agreements = new ArrayList<>();
        agreementsAdapter = new AgreementsAdapter(getContext(), agreements, filterType == 0, featuresHelper);
        // The margin switch starts from the feature default until the parent calls
        // onContributionMarginToggle.
        agreementsAdapter.setShouldShowCM(featuresHelper.showContributionMarginByDefault());
        agreementsAdapter.addOnSubscriptionClickListener(this);
        rvAgreements.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAgreements.setAdapter(agreementsAdapter);

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey));
        rvAgreements.addItemDecoration(divider);

        // The cast relies on the LinearLayoutManager set just above. Each load-more fetches at the
        // current size offset and ignores the page number it receives.
        scrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) rvAgreements.getLayoutManager()) {
            @Override
            public void onLoadMore(int page) {
                fetchAgreements();
            }
        };
        rvAgreements.addOnScrollListener(scrollListener);
    }

    private void fetchAgreements() {
        if (isCompany)
            agreementsListPresenter.fetchCompanyAgreements(entityId, agreements.size(), searchQuery, filterType);
        else
            agreementsListPresenter.fetchContactAgreements(entityId, agreements.size(), searchQuery, filterType);
    }

    public void onSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        // Clearing first makes the next request start at offset 0; the presenter drops the
        // request of the old query if it is still in flight.
        agreements.clear();
        agreementsAdapter.notifyDataSetChanged();
        // The listener may still be attached; avoid registering it twice
        rvAgreements.removeOnScrollListener(scrollListener);
        // Re-adding is needed because onAgreements may have removed the listener after reaching
        // the total. reset is then called on the listener so it starts a new round of paging for
        // the new query.
        rvAgreements.addOnScrollListener(scrollListener);
        scrollListener.reset();
        fetchAgreements();
    }

    public void onContributionMarginToggle(boolean checked) {
        // The holder's toggle is restored (back from a screen opened from it) before this tab has its view again.
        if (agreementsAdapter == null) return;
        agreementsAdapter.setShouldShowCM(checked);
        // Redraws the rows already bound so they pick up the new value.
        agreementsAdapter.notifyDataSetChanged();
    }
}
