/*
 * Abstract base fragment that shows a paged list of leads or contacts; subclasses choose which
 * through isContacts() and start loads through refresh(). onCreate injects the presenter, and
 * onViewCreated attaches this fragment to it as its view, builds the shared list state, wires the
 * adapter and then asks the subclass to refresh. The presenter reports back through showProgress,
 * hideProgress, leadEmpty, onLeads and onProfileImage. The leads list and the profile image map
 * are passed to the adapter and then changed in place, each change followed by
 * notifyDataSetChanged.
 */
package com.zalderen.ui.leads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.event.AssignUserEvent;
import com.zalderen.filters.RefreshFilterFragment;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.CustomRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.parceler.Parcels;

public abstract class LeadsTabBaseFragment extends RefreshFilterFragment implements ILeadsView, LeadsHolderCallback, LeadsAdapter.OnLeadsClickListener, CustomRecyclerViewAdapter.OnItemClickListener {

	public static final String ACTION_LEAD_DETAILS = "TabBaseFragment.action_lead_details";

	/**
	 * Offset that marks the first page in onLeads; only a first-page response can attach the
	 * load-more listener.
	 */
	public static final int DEFAULT_OFFSET = 0;

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.shimmer_lead)
	ShimmerFrameLayout shimmerLead;
	@BindView(R.id.empty_view)
	EmptyView emptyView;

	/**
	 * Created in initLeadsAdapter with the leads list and image map from init, so init must run
	 * first.
	 */
	private LeadsAdapter leadsAdapter;
	@Inject
	LeadsPresenter<ILeadsView, ILeadsInteractor> leadsPresenter;
	private ArrayList<LeadModel.Data> leads;
	/**
	 * Profile image URLs keyed by user id, filled as onProfileImage results arrive.
	 */
	private HashMap<String, String> loadedProfileImageUrls;
	private int shortAnimTime;

	public static final String EXTRA_SCROLL_Y = "extra_scroll_y";
	public static final String EXTRA_SCROLL_X = "extra_scroll_x";

	private EndlessRecyclerOnScrollListener scrollListener;

	@Override
	protected RecyclerView getRecyclerView() {
		return recyclerView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getFragmentComponent().inject(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TransactionUtils.sendActionToActivity("action_marketing_header", "WebsiteListFragment", fragmentInteractionCallback);
		// The presenter is attached before refresh() so that its callbacks have a view to reach.
		leadsPresenter.onAttach(this);
		// init must come before initLeadsAdapter, which hands the adapter the list and map created
		// here.
		init();
		initLeadsAdapter();
		refresh();
	}

	@Override
	public void showProgress() {
		shimmerLead.startShimmer();
		hideShowViews(false);
	}

	@Override
	public void hideProgress() {
		shimmerLead.stopShimmer();
		hideShowViews(true);
	}

	@Override
	public void leadEmpty(boolean value) {
		if (value) {
			emptyView.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void onProfileImage(String userId, String url) {
		// String.valueOf on a null id gives the key "null" rather than failing; the whole list is
		// redrawn so that every row using this user's image updates.
		loadedProfileImageUrls.put(String.valueOf(userId), url);
		leadsAdapter.notifyDataSetChanged();
	}

	@Override
	public void fetchProfileImageUrl(String userId) {
		leadsPresenter.fetchProfileImage(userId);
	}

	@Override
	public void onLeadClick(LeadModel.Data lead) {
		Bundle bundle = new Bundle();
		bundle.putInt("extra_lead_client_id", lead.getClientId());
		bundle.putString("extra_lead_client_name", lead.getClientName());
		// The lead is wrapped with Parceler so the model travels in the bundle without
		// implementing Parcelable itself.
		bundle.putParcelable("extra_lead_model", Parcels.wrap(lead));
		TransactionUtils.sendActionToActivityAndClearDisposable("action_assign_lead", bundle, leadsPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onItemClicked(View view, int position) {
		Bundle bundle = new Bundle();
		// The whole loaded list goes along with the tapped position, so the details screen
		// receives every loaded item and not just one.
		bundle.putParcelable("extra_items", Parcels.wrap(leads));
		bundle.putInt("extra_selected_item", position);
		bundle.putBoolean("extra_is_contacts", isContacts());
		TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_LEAD_DETAILS, bundle, leadsPresenter, fragmentInteractionCallback);
	}

	@Override
	public void onLeads(boolean isContacts, ArrayList<LeadModel.Data> items, Metadata metadata) {
		// Results are appended, so a new first page needs clearList beforehand or old rows stay.
		// Integer.parseInt throws NumberFormatException if the offset is not numeric.
		leads.addAll(items);
		// Example with a total of 45: the first page of 20 has offset 0 and 45 > 20, so the
		// listener is added. Pages that bring the size to 40 match neither branch. At 45 the
		// listener is removed and scrolling stops asking for more.
		if (Integer.parseInt(metadata.getOffset()) == DEFAULT_OFFSET && metadata.getTotal() > leads.size()) {
			recyclerView.addOnScrollListener(scrollListener);
		} else if (metadata.getTotal() <= leads.size()) {
			recyclerView.removeOnScrollListener(scrollListener);
		}
		leadsAdapter.notifyDataSetChanged();
	}

	protected abstract void refresh();

	protected abstract void refresh(int resFilterId);

	protected abstract boolean isContacts();

	private void init() {
		leads = new ArrayList<>();
		loadedProfileImageUrls = new HashMap<>();
		shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
		// The cast needs the recycler view's layout manager to be a LinearLayoutManager, and it
		// must already be set when init runs.
		scrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
			@Override
			public void onLoadMore(int current_page) {
				// The page number is ignored; the next offset is the count already loaded, so
				// after 20 rows the request asks from offset 20.
				leadsPresenter.refresh(isContacts(), leads.size());
			}
		};
	}

	private void initLeadsAdapter() {
		leadsAdapter = new LeadsAdapter(getContext(), isContacts(), leads, loadedProfileImageUrls, this);
		leadsAdapter.addOnLeadClickListener(this);
		leadsAdapter.setOnItemClickListener(this);
		recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
		recyclerView.setAdapter(leadsAdapter);
	}

	/**
	 * show=true means loading is done: the shimmer fades to alpha 0 and becomes GONE, and the list
	 * fades to alpha 1. show=false does the reverse.
	 */
	private void hideShowViews(final boolean show) {
		shimmerLead.setVisibility(show ? View.GONE : View.VISIBLE);
		shimmerLead.animate()
				.setDuration(shortAnimTime)
				.alpha(show ? 0 : 1)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						// Visibility is set again when the fade ends, after it was already set
						// before the fade started.
						shimmerLead.setVisibility(show ? View.GONE : View.VISIBLE);
					}
				});

		recyclerView.animate()
				.setDuration(shortAnimTime)
				.alpha(show ? 1 : 0)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
					}
				});

	}

	@Override
	protected int getRefreshContent() {
		return R.layout.leads_tab_base;
	}

	@Override
	public boolean isHasToolbar() {
		return false;
	}

	public void assign(AssignUserEvent assignUserEvent) {
		// The lead is assigned to the signed-in user, whose id comes from the app's shared
		// preferences.
		leadsPresenter.assignLead(App.getInstance().getSharedPreferenceManager().getSelf().getId(), assignUserEvent.getLeadClientId(), isContacts());
	}

	protected void clearList() {
		// The list is emptied in place, so the adapter's list empties with it and the next onLeads
		// starts counting from zero.
		leads.clear();
		leadsAdapter.notifyDataSetChanged ();
	}
}
