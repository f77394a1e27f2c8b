/*
 * Shows a swipeable pager of form-submit cards and loads them in batches through a presenter.
 * onCreate injects the presenter and reads the start index. onCreateView attaches the presenter
 * and builds the custom toolbar. onViewCreated creates the adapter, picks a form id and requests
 * the first batch from offset 0. Batches come back through onSubmitCards, and the page listener
 * asks for more, using the adapter's count as offset, when the user reaches the last loaded page.
 * EventBus handlers record list-update flags, replace updated submits and lock drawers, and
 * onDestroyView detaches the presenter.
 */
package com.zalderen.ui.webform;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.FormData;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.data.model.event.ItemSelectedEvent;
import com.zalderen.data.model.event.UpdateListEvent;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.webform.submit_cards.ISubmitCardsInteractor;
import com.zalderen.ui.webform.submit_cards.ISubmitCardsView;
import com.zalderen.ui.webform.submit_cards.SubmitCardsPresenter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.font.SimplePageChangeListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class SubmitCardsFragment extends BaseFragment implements ISubmitCardsView {

	public final static String EXTRA_SELECTED_ITEM = "extra_selected_item";
	public final static String EXTRA_SUBMITS_IN_FORM = "extra_submits_in_form";
	/**
	 * Form id sent to the presenter when neither the arguments nor the restored submits name a
	 * form.
	 */
	public final static int DEFAULT_FORM_ID = -1;

	@Inject
	SubmitCardsPresenter<ISubmitCardsView, ISubmitCardsInteractor> submitCardsPresenter;
	@BindView(R.id.view_pager)
	ViewPager submitsPagerView;
	@BindView(R.id.lead_details_toolbar)
	View toolbarLead;

	/**
	 * Submits restored from the presenter's cache. On a fresh start this stays null, and the
	 * adapter then makes its own empty list.
	 */
	private ArrayList<FormSubmit> submitItems;
	private int formIndex;
	private int formId;
	private SubmitCardsAdapter submitCardsAdapter;
	/**
	 * Page index kept across recreation. It also indexes submitItems when the form id is taken
	 * from a restored card.
	 */
	private int selectedItemPosition;
	/**
	 * Last need-update flag from an UpdateListEvent, carried through state save and restore.
	 */
	private boolean isUpdateListOnBack;
	private FormData formData;
	private boolean isSubmitsFromForm;
	private TextView toolbarTitle;

	public SubmitCardsFragment() {
	}

	public static SubmitCardsFragment newInstance(Bundle b) {
		SubmitCardsFragment result = new SubmitCardsFragment();
		result.setArguments(b);
		return result;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getFragmentComponent().inject(this);
		if (getArguments() != null) {
			// A missing key gives 0; formIndex becomes the page shown when the first batch of
			// submits arrives.
			formIndex = getArguments().getInt("extra_visit_id");
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_lead_details_holder;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		submitCardsPresenter.onAttach(this);
		initToolBar(inflater);
		return view;
	}

	@Override
	protected void onRestoreState(Bundle savedInstanceState) {
		super.onRestoreState(savedInstanceState);
		// Submits are not stored in the bundle. They come back only from the presenter's cache,
		// and a null or empty result leaves submitItems untouched.
		List<FormSubmit> submits = submitCardsPresenter != null ? submitCardsPresenter.fetchCachedSubmits() : null;
		if (!AppUtils.isNullOrEmpty(submits)) {
			submitItems = new ArrayList<>(submits);
		}
		// These keys must match the ones written in onSaveInstanceState. A missing key yields 0,
		// false or null.
		selectedItemPosition = savedInstanceState.getInt(EXTRA_SELECTED_ITEM);
		isUpdateListOnBack = savedInstanceState.getBoolean("extra_visit_modified");
		formData = Parcels.unwrap(savedInstanceState.getParcelable("extra_selected_item_form"));
		isSubmitsFromForm = savedInstanceState.getBoolean(EXTRA_SUBMITS_IN_FORM);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(EXTRA_SELECTED_ITEM, selectedItemPosition);
		outState.putBoolean("extra_visit_modified", isUpdateListOnBack);
		outState.putParcelable("extra_selected_item_form", Parcels.wrap(formData));
		outState.putBoolean(EXTRA_SUBMITS_IN_FORM, isSubmitsFromForm);
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		// Keeps two pages on each side of the current one alive.
		submitsPagerView.setOffscreenPageLimit(2);
		submitCardsAdapter = new SubmitCardsAdapter(getChildFragmentManager(), submitItems);
		submitsPagerView.setAdapter(submitCardsAdapter);
		// With a contactId argument the saved page is not restored here. Otherwise the pager goes
		// back to selectedItemPosition, which is 0 on a fresh start.
		if (!getArguments().containsKey("contactId")) {
			submitsPagerView.setCurrentItem(selectedItemPosition);
		}


		if (getArguments().containsKey("formId")) {
			formId = getArguments().getInt("formId");
			submitCardsPresenter.loadFormSubmit(formId, 0);
		} else {
			// When restored submits came from one form, the selected card's form is reused, so
			// loading continues within that form. selectedItemPosition must then be a valid index
			// into submitItems.
			if (isSubmitsFromForm && submitItems != null && !submitItems.isEmpty()) {
				formId = submitItems.get(selectedItemPosition).getForm().getId();
			} else {
				formId = DEFAULT_FORM_ID;
			}

			submitCardsPresenter.loadFormSubmit(formId, 0);
		}
		submitsPagerView.addOnPageChangeListener(new SimplePageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Near the end of the loaded pages, fetch the next batch
				if (position > submitCardsAdapter.getCount() - 2) {
					// Example: with 20 cards loaded, only page 19 passes 19 > 18, so the request
					// asks for items starting at offset 20.
					submitCardsPresenter.loadFormSubmit(formId, submitCardsAdapter.getCount());
				}
				// Posted on the default bus for every selection, including selections that also
				// trigger a load.
				EventBus.getDefault().post(new ItemSelectedEvent(position));
			}
		});
		toolbarLead.setVisibility(View.GONE);
	}

	@Override
	public void onDestroyView() {
		// Calls lockDrawers with false, the opposite of the call in handleDrawerEvent, before the
		// presenter is detached.
		AppUtils.lockDrawers(false, this);
		submitCardsPresenter.onDetach();
		super.onDestroyView();
	}

	@Override
	public void onSubmitCards(List<FormSubmit> submits) {
		// Checked before bind, because bind makes the count non-zero. Example: formIndex 3 with a
		// first batch of 10 shows page 3, and later batches leave the current page alone.
		boolean isFirstBatch = submitCardsAdapter.getCount() == 0;
		submitCardsAdapter.bind(submits);
		// Only the first batch into an empty adapter moves the pager to formIndex.
		if (isFirstBatch) {
			submitsPagerView.setCurrentItem(formIndex);
		}
	}

	private void initToolBar(final LayoutInflater inflater) {
		// With no action bar the toolbar is not inflated and toolbarTitle stays null.
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			// Inflated with no parent, because setCustomView then places it in the action bar.
			View toolBar = inflater.inflate(R.layout.lead_details_toolbar, null);
			actionBar.setCustomView(toolBar);
			onToolbarViewCreated(toolBar);
		}
	}

	private void onToolbarViewCreated(View v) {
		TextView back = v.findViewById(R.id.back);
		toolbarTitle = v.findViewById(R.id.header_title);
		toolbarTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_A_70));
		toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		// The back button hands the action name, this fragment's tag string, the presenter and the
		// interaction callback to TransactionUtils.
		back.setOnClickListener(view -> TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "SubmitCardsFragment", submitCardsPresenter, fragmentInteractionCallback));
		toolbarTitle.setText(getString(R.string.submit).toUpperCase());
	}

	/**
	 * Runs on the main thread and only stores the flag so it can be saved with the state.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleUpdateListEvent(UpdateListEvent event) {
		isUpdateListOnBack = event.isNeedUpdate();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleFormSubmit(FormSubmit formSubmit) {
		submitCardsAdapter.updateVisit(formSubmit);
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleDrawerEvent(DrawerEvent drawerEvent) {
		// Only a closed-drawer event locks the drawers; events for an opened drawer are ignored.
		if (!drawerEvent.isOpened()) {
			AppUtils.lockDrawers(true, this);
		}
	}

}
