/*
 * Fragment listing sent group mail. It attaches SentPresenter, shows results in SentListAdapter
 * under a sticky-header layout, and pages in more results when the scroll listener asks. Presenter
 * results arrive in onRefresh, which either replaces the list or appends a page. Before a tap
 * opens an item, the loaded list is cached in the presenter and the scroll state is put into the
 * fragment arguments. On return, onRestoreState reads them back and onViewCreated rebuilds the
 * list from that cache instead of reloading, unless no scroll state was saved or the list is
 * flagged as modified.
 */
package com.zalderen.ui.groupmail;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.control.stickyheaders.PagedLoadScrollListener;
import com.zalderen.control.stickyheaders.StickyHeaderLayoutManager;
import com.zalderen.data.model.SentData;
import com.zalderen.data.model.event.UpdateGroupsTabsEvent;
import com.zalderen.ui.base.RefreshFragment;
import com.zalderen.ui.groupmail.mail.GroupMailTypeEnum;
import com.zalderen.ui.groupmail.sent.ISentInteractor;
import com.zalderen.ui.groupmail.sent.ISentView;
import com.zalderen.ui.groupmail.sent.SentPresenter;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.ui.widget.SortView;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.RegularTextView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class SentListFragment extends RefreshFragment implements ISentView {

    public static final String EXTRA_SENT_ITEM = "extra_sent_item";
    public static final String ACTION_GROUP_MAIL = "SentListFragment.action_group_mail";
    private static final String EXTRA_SELECTED_ITEM = "extra_selected_item";
    private static final String EXTRA_SENT_LIST_MODIFIED = "extra_sent_list_modified";
    private static final String EXTRA_TOTAL = "extra_total";

    @BindView(R.id.listView)
    RecyclerView recyclerView;
    @BindView(R.id.title_sent_placeholder)
    RegularTextView placeholder;
    @BindView(R.id.sort_view)
    SortView sortView;

    @Inject
    SentPresenter<ISentView, ISentInteractor> sentPresenter;
    private SentListAdapter adapter;
    private PagedLoadScrollListener.LoadCompleteNotifier loadCompleteNotifier;
    /**
     * Saved layout-manager scroll position. It is set only on restore or on a tap and is cleared
     * after restoreList, so a null value means the list must be reloaded.
     */
    private Parcelable listState;
    private GestureDetectorCompat gestureDetector;
    /**
     * Items taken from the presenter cache for rebuilding the list; restoreList nulls this field
     * after using it.
     */
    private List<SentData> sentList;
    private boolean isSentModified;
    /**
     * Total count last reported by the presenter; it is kept across restores and posted again to
     * the tabs.
     */
    private int total;
    private PagedLoadScrollListener scrollPageListener;


    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected int getRefreshContent() {
        return R.layout.sent_list_fragment;
    }

    @Override
    protected void onRestoreState(Bundle restoreState) {
        super.onRestoreState(restoreState);
        this.listState = restoreState.getParcelable("extra_list_state");
        // The items come from the presenter cache, not the bundle; only the scroll state, the flag
        // and the total are read from the bundle.
        this.sentList = sentPresenter.fetchCachedSents();
        this.isSentModified = restoreState.getBoolean(EXTRA_SENT_LIST_MODIFIED);
        this.total = restoreState.getInt(EXTRA_TOTAL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onViewCreated, which calls the presenter straight away.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sentPresenter.onAttach(this);

        sortView.bind("selected_sort_sent_mail_key");
        // Applying a sort reloads from scratch, because sections are grouped by the sort type in
        // effect when items are appended.
        sortView.setOnApplyListener(() -> {
            startRefresh();
            onRefreshListener();
        });

        adapter = new SentListAdapter(getContext());
        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        // The page listener casts the layout manager, so it must be created after setLayoutManager
        // above.
        recyclerView.addOnScrollListener(getScrollPageListener());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Touches are only observed for tap detection and never intercepted, so scrolling
                // still reaches the list. gestureDetector is read when an event arrives, so
                // creating it further down is fine.
                gestureDetector.onTouchEvent(e);
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                int adapterPosition = recyclerView.getChildAdapterPosition(childView);
                // The scroll state and the loaded list are captured and written to the arguments
                // before the item opens, so coming back to this fragment can restore them.
                listState = recyclerView.getLayoutManager().onSaveInstanceState();
                sentList = adapter.getSentList();
                updateArgs();
                // The adapter position is split into a section and an index within it. Only a
                // non-negative index is handled as an item tap, and it is mapped to the flat list
                // before the item opens.
                int section = adapter.getSectionForAdapterPosition(adapterPosition);
                int positionOfItem = adapter.getPositionOfItemInSection(section, adapterPosition);
                if (positionOfItem >= 0) {
                    onClickItem(adapter.getItemRealIndex(section, positionOfItem));
                }
                return super.onSingleTapConfirmed(e);
            }
        });

        // Rebuild from the cache only when a scroll state was saved and the list is not flagged as
        // modified; otherwise ask the presenter for fresh data.
        if (isNeedUpdateList()) {
            onRefreshListener();
        } else {
            restoreList(true);
        }
    }

    private void updateArgs() {
        sentPresenter.cacheSents(sentList);
        Bundle args = new Bundle();
        args.putParcelable("extra_list_state", listState);
        args.putBoolean(EXTRA_SENT_LIST_MODIFIED, isSentModified);
        args.putInt(EXTRA_TOTAL, total);
        onUpdateCurrentArgs(args, true);
    }

    void onClickItem(int position) {
        sentPresenter.cacheSents(adapter.getSentList());
        Bundle args = new Bundle();
        args.putInt(EXTRA_SELECTED_ITEM, position);
        // position indexes sentList, which the tap handler has just set to the adapter's list, so
        // the parcelled item matches the tapped row.
        args.putParcelable(EXTRA_SENT_ITEM, Parcels.wrap(sentList.get(position)));
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_GROUP_MAIL, args, sentPresenter, fragmentInteractionCallback);
    }

    private void restoreList(boolean appendOnStart) {
        // The page listener is held exhausted while rows are appended and the scroll position is
        // reapplied, and it is reopened afterwards.
        getScrollPageListener().setLoadExhausted(true);
        if (appendOnStart) adapter.appendVisits(sentList, sentPresenter.getSortType());
        recyclerView.getLayoutManager().onRestoreInstanceState(listState);
        // The cache is spent once applied, so a later save without a new tap stores a null state
        // and the next restore reloads.
        clearCachedList();
        getScrollPageListener().setLoadExhausted(false);
        EventBus.getDefault().post(new UpdateGroupsTabsEvent(GroupMailTypeEnum.SENT, total));
    }

    private void clearCachedList() {
        listState = null;
        sentList = null;
        sentPresenter.clearCacheSents();
    }

    private boolean isNeedUpdateList() {
        return listState == null || isSentModified;
    }

    private void updateNoContentPlaceholder(boolean show) {
        if (show) {
            recyclerView.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        placeholder.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("extra_list_state", listState);
        sentPresenter.cacheSents(sentList);
        outState.putBoolean(EXTRA_SENT_LIST_MODIFIED, isSentModified);
        outState.putInt(EXTRA_TOTAL, total);
    }

    private PagedLoadScrollListener getScrollPageListener() {
        if (scrollPageListener == null) {
            scrollPageListener = new PagedLoadScrollListener((StickyHeaderLayoutManager) recyclerView.getLayoutManager()) {
                @Override
                public void onLoadMore(int page, PagedLoadScrollListener.LoadCompleteNotifier notifier) {
                    loadCompleteNotifier = notifier;
                    startRefresh();
                    // The adapter's current item count is passed as the offset for the next page.
                    sentPresenter.refresh(-1, adapter.getSentList().size());
                }
            };
        }
        return scrollPageListener;
    }

    @Override
    public void onRefreshListener() {
        super.onRefreshListener();
        // Full reload: onRefresh then sees no pending page notifier and replaces the list.
        sentPresenter.refresh();
    }

    @Override
    public void onRefresh(List<SentData> result, int offset, int total) {
        // A null result leaves the list and the total as they are; a pending page notifier is
        // completed and cleared.
        if (result != null) {
            // A pending notifier marks this result as a further page, so it is appended to what is
            // shown; otherwise a non-empty result replaces the list.
            if (loadCompleteNotifier != null) {
                loadCompleteNotifier.notifyLoadComplete();
                loadCompleteNotifier = null;
            } else if (result.size() > 0) {
                // An empty full refresh leaves the old rows in place; only the placeholder check
                // below reacts to it.
                adapter.clear(true);
            }
            adapter.appendVisits(result, sentPresenter.getSortType());
            // A scroll state still held from a restore that reloaded is reapplied once the new
            // rows are in, and the cache is then cleared.
            if (listState != null) {
                restoreList(false);
            }
            this.total = total;
            EventBus.getDefault().post(new UpdateGroupsTabsEvent(GroupMailTypeEnum.SENT, total));
            // The placeholder appears only for an empty first page; for example, an empty page at
            // offset 20 keeps the list visible.
            updateNoContentPlaceholder(result.isEmpty() && offset == 0);
        } else if (loadCompleteNotifier != null) {
            loadCompleteNotifier.notifyLoadComplete();
            loadCompleteNotifier = null;
        }
    }
}
