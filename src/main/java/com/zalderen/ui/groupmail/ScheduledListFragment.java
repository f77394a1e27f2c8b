/*
 * Lists scheduled group mails in pages that the injected presenter fetches by offset and delivers
 * through showScheduledItems. The adapter is created lazily on the first reply. Its pagination
 * listener turns scroll positions into new offset requests, and offset 0 means a reload that
 * clears the list. Each reply also posts the total count on EventBus for the tabs and toggles an
 * empty placeholder. Scroll position and the latest page are kept in saved state, and tapping a
 * mail hands ScheduledMailFragment arguments to the hosting activity.
 */
package com.zalderen.ui.groupmail;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.ScheduledMail;
import com.zalderen.data.model.event.UpdateGroupsTabsEvent;
import com.zalderen.ui.base.RefreshFragment;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.groupmail.mail.GroupMailTypeEnum;
import com.zalderen.ui.groupmail.scheduled_list.IScheduledListView;
import com.zalderen.ui.groupmail.scheduled_list.ScheduledListPresenter;
import com.zalderen.ui.groupmail.scheduled_list.contract.IScheduledListInteractor;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class ScheduledListFragment extends RefreshFragment implements IScheduledListView {

    /**
     * Offset of the first item. Passing it means a full reload rather than a further page.
     */
    public static final int FIRST_ITEM_ON_PAGE = 0;
    public static final String ACTION_SCHEDULED_MAIL = "ScheduledListFragment.action_scheduled_mail";
    public static final String EXTRA_SELECTED_ITEM = "extra_selected_item_form";
    public static final String EXTRA_LIST_STATE = "extra_list_state_form";
    /**
     * Page size of the scheduled list.
     */
    private static final int ITEMS_ON_PAGE = 20;
    private ScheduledListAdapter adapter;
    /**
     * Saved layout state of the list. It is applied once to the layout manager and then dropped.
     */
    private Parcelable listState;
    /**
     * Holds only the most recent page given to showScheduledItems, not everything in the adapter,
     * and this is what gets saved.
     */
    private List<ScheduledMail> items;
    @Inject
    ScheduledListPresenter<IScheduledListView, IScheduledListInteractor> scheduledListPresenter;
    @BindView(R.id.forms_list_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private Parcelable parcelable;

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected int getRefreshContent() {
        return R.layout.fragment_form_list;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_LIST_STATE, listState);
        if (items != null) {
            // Copied into a new ArrayList before being wrapped with Parceler. The step is skipped
            // when nothing has loaded yet.
            ArrayList<ScheduledMail> scheduledList = new ArrayList<>(items);
            outState.putParcelable("scheduled_list", Parcels.wrap(scheduledList));
        }
    }

    @Override
    protected void onRestoreState(Bundle bundle) {
        // Restores the scroll state and page written by onSaveInstanceState.
        super.onRestoreState(bundle);
        listState = bundle.getParcelable(EXTRA_LIST_STATE);
        parcelable = bundle.getParcelable("scheduled_list");
        items = Parcels.unwrap(parcelable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scheduledListPresenter.onAttach(this);

        prepareList();

        startRefresh();

        loadWithPaginate(FIRST_ITEM_ON_PAGE);
    }

    @Override
    public void onDestroyView() {
        // Dropping the adapter makes prepareAdapter build a new one and attach it to the
        // RecyclerView of the next view.
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onRefreshListener() {
        loadWithPaginate(FIRST_ITEM_ON_PAGE);
    }

    @Override
    public void hideRefresh() {
        finishRefresh();
    }

    @Override
    public void showScheduledItems(List<ScheduledMail> scheduledList, int total, int offset) {
        // Builds the adapter on the first reply and applies any restored scroll state before the
        // data is added.
        prepareAdapter();

        items = scheduledList;
        // Offset 0 replaces the list, and any other offset appends the page.
        if (offset == FIRST_ITEM_ON_PAGE) {
            adapter.clear();
        }

        adapter.updateData(scheduledList);
        // The total, not the page size, is posted, so the tab count covers all scheduled mails.
        EventBus.getDefault().post(new UpdateGroupsTabsEvent(GroupMailTypeEnum.SCHEDULED, total));

        // The placeholder shows only when the first page is empty. An empty later page, for
        // example at offset 20, leaves the list visible.
        updateNoContentPlaceholder(scheduledList.isEmpty() && offset == FIRST_ITEM_ON_PAGE);

        finishRefresh();
    }

    private void prepareList() {
        // The decoration and layout manager are set once per view, and the adapter is added later
        // in prepareAdapter.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void prepareAdapter() {
        if (adapter == null) {
            adapter = new ScheduledListAdapter();
            // If the first item is visible, the list reloads from offset 0. Otherwise it loads at
            // the count the adapter passes, the mails already loaded, for example 20 gives offset 20.
            adapter.setPaginationListener((lastVisibleItem, isFirstVisibleItem) -> {
                if (isFirstVisibleItem) {
                    loadWithPaginate(FIRST_ITEM_ON_PAGE);
                } else {
                    loadWithPaginate(lastVisibleItem);
                }
            });

            // A tap wraps the mail as ScheduledMailFragment arguments and sends them with
            // ACTION_SCHEDULED_MAIL through the interaction callback, passing the presenter along.
            adapter.setScheduledItemClickListener(scheduledMail ->
                    TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_SCHEDULED_MAIL, ScheduledMailFragment.newArgs(scheduledMail), scheduledListPresenter, fragmentInteractionCallback));

            recyclerView.setAdapter(adapter);
        }

        if (listState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(listState);
            // Cleared after use, so later pages do not snap the list back to the restored
            // position.
            listState = null;
        }
    }

    private void updateNoContentPlaceholder(boolean isPlaceholderVisible) {
        if (isPlaceholderVisible) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    private void loadWithPaginate(int itemsOffset) {
        // Shows the refresh indicator before each request. showScheduledItems or hideRefresh ends
        // it.
        startRefresh();
        scheduledListPresenter.fetchScheduledMails(itemsOffset);
    }
}
