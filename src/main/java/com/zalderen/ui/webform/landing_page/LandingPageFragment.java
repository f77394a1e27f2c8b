/*
 * Shows landing pages as a paged list of forms that loads more rows as the user scrolls and
 * reloads from the start on pull-to-refresh. onViewCreated attaches the presenter, builds the list
 * and adapter, installs the scroll listener and requests the first page. The presenter answers
 * through onLandingPagesFetched and hideRefresh. The adapter's current row count sets the next
 * page offset. Offset zero means a fresh start, which clears the list and resets the scroll
 * listener. Tapping submit on a form hands that form to the host activity.
 */
package com.zalderen.ui.webform.landing_page;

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
import com.zalderen.ui.form.FormsListAdapter;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.ui.webform.webforms.WebFormTypeEnum;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.TransactionUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class LandingPageFragment extends RefreshFragment implements ILandingPageView {
    /**
     * Offset of the first page; a load or reply at this offset starts a fresh list rather than
     * appending a page.
     */
    public static final int FIRST_ITEM_ON_PAGE = 0;
    public static final String EXTRA_SELECTED_ITEM = "extra_selected_item_form";
    public static final String ACTION_SUBMIT_FORMS = "LandingPageFragment.action_submit_forms";

    /**
     * Filled by field injection in onCreate, so it is in place before onViewCreated attaches it.
     */
    @Inject
    LandingPagePresenter<ILandingPageView, ILandingPageInteractor> landingPagePresenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in handleEvents; loadWithPaginate resets it for offset zero, so it must exist before
     * the first load.
     */
    private EndlessRecyclerOnScrollListener endlessScrollListener;
    private FormsListAdapter adapter;
    /**
     * When non-null, prepareAdapter applies it once to the layout manager and then clears it.
     */
    private Parcelable listState;

    public static LandingPageFragment newInstance() {
        Bundle args = new Bundle();
        LandingPageFragment fragment = new LandingPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getRefreshContent() {
        return R.layout.fragment_landing_page;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Left empty because loading is signalled through startRefresh and finishRefresh instead.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TransactionUtils.sendActionToActivity("action_marketing_header", "LandingPageFragment",
                fragmentInteractionCallback);
        // The presenter is attached before any load so that its replies reach this view.
        landingPagePresenter.onAttach(this);
        // Order matters: prepareList installs the LinearLayoutManager that handleEvents casts, and
        // the adapter and scroll listener must both exist before loadWithPaginate reads one and
        // resets the other.
        prepareList();
        prepareAdapter();
        handleEvents();
        loadWithPaginate(FIRST_ITEM_ON_PAGE);
    }

    @Override
    public void onRefreshListener() {
        // Clearing first drops stale rows, and loadWithPaginate then hides the empty list until
        // the reply arrives.
        adapter.clear();
        loadWithPaginate(FIRST_ITEM_ON_PAGE);
    }

    @Override
    public void onLandingPagesFetched(List<FormData> data, int total, int offset) {
        // A first-page reply replaces the rows, so a refresh does not stack a second copy; later
        // pages are appended.
        if (offset == FIRST_ITEM_ON_PAGE) adapter.clear();
        adapter.updateForms(data);

        // Reports the server total rather than the loaded count, so the tab can show 57 while only
        // 20 rows are loaded.
        EventBus.getDefault().post(new UpdateFormTabsEvent(WebFormTypeEnum.LANDING_PAGES, total));
    }

    @Override
    public void hideRefresh() {
        finishRefresh();
        // Undoes the GONE set in loadWithPaginate when the list was empty; the presenter calls
        // this after both success and error.
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void prepareList() {
        RecyclerView.ItemDecoration itemDecoration = new SimpleDividerItemDecoration(
                ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)
        );
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void handleEvents() {
        // The cast relies on prepareList having already set a LinearLayoutManager.
        endlessScrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager)
                recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page) {
                // The offset is the number of rows already held, so with 20 loaded the next
                // request starts at item 20, matching the presenter's page size of 20.
                int offset = adapter.getForms().size();
                loadWithPaginate(offset);
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    private void prepareAdapter() {
        // The adapter is built once per fragment instance and reused if the view is created again,
        // so its rows are kept.
        if (adapter == null) {
            adapter = new FormsListAdapter(getContext());
            adapter.setSubmitClickListener(data -> {
                Bundle bundle = new Bundle();
                // Parceler wraps the form so it can travel in the Bundle to the host activity with
                // ACTION_SUBMIT_FORMS.
                bundle.putParcelable(EXTRA_SELECTED_ITEM, Parcels.wrap(data));
                bundle.putBoolean("extra_is_from_landing_pages", true);
                TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_SUBMIT_FORMS,
                        bundle, landingPagePresenter, fragmentInteractionCallback);
            });
        }
        if (listState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(listState);
            listState = null;
        }
        recyclerView.setAdapter(adapter);
    }

    private void loadWithPaginate(int offset) {
        // A first-page load restarts the endless-scroll listener so its paging starts over.
        if (offset == FIRST_ITEM_ON_PAGE) {
            endlessScrollListener.reset();
        }

        startRefresh();
        landingPagePresenter.fetchLandingPages(offset);
        // While no rows are held, the list stays hidden until hideRefresh shows it again.
        if (adapter.getForms().isEmpty()) recyclerView.setVisibility(View.GONE);
    }
}
