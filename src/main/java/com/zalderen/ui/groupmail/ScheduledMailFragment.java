/*
 * Shows one scheduled mail as a collapsing header with the mail's details above a sticky-header
 * list of its recipients, loaded in pages. The mail arrives as a Parceler-wrapped argument. The
 * presenter reloads it for the header through onMailLoad and sends recipients back through
 * onRecipientsLoad. A pending load notifier tells a page load from a refresh: a page requested by
 * the scroll listener is added to the list, while any other reply clears the list first.
 * Pull-to-refresh is on only while the app bar is fully expanded and is turned off as soon as it
 * starts to collapse.
 */
package com.zalderen.ui.groupmail;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.zalderen.R;
import com.zalderen.control.stickyheaders.PagedLoadScrollListener;
import com.zalderen.control.stickyheaders.StickyHeaderLayoutManager;
import com.zalderen.data.model.ApiError;
import com.zalderen.data.model.RecipientScheduled;
import com.zalderen.data.model.ScheduledMail;
import com.zalderen.filters.RefreshFilterFragment;
import com.zalderen.ui.groupmail.scheduled_mail.IScheduledMailInteractor;
import com.zalderen.ui.groupmail.scheduled_mail.IScheduledMailView;
import com.zalderen.ui.groupmail.scheduled_mail.ScheduledMailPresenter;
import com.zalderen.ui.widget.ScheduleMailHeader;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ScheduledMailFragment extends RefreshFilterFragment implements IScheduledMailView {

    private static final String SCHEDULED_MAIL = "scheduled_mail";
    @Inject
    ScheduledMailPresenter<IScheduledMailView, IScheduledMailInteractor> scheduledMailPresenter;

    @BindView(R.id.hero)
    ScheduleMailHeader headerView;
    @BindView(R.id.listView)
    RecyclerView recyclerView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    private ScheduledRecipientsAdapter adapter;
    /**
     * The mail being shown. It is set by onRestoreState, replaced by onMailLoad, and must be
     * non-null once the view is created.
     */
    private ScheduledMail scheduledMail;
    private Parcelable parcelable;
    private PagedLoadScrollListener scrollPageListener;
    /**
     * Non-null only while a page load started by the scroll listener is outstanding.
     */
    private PagedLoadScrollListener.LoadCompleteNotifier loadCompleteNotifier;

    public static ScheduledMailFragment newInstance(Bundle args) {
        ScheduledMailFragment fragment = new ScheduledMailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stored under the same key that onRestoreState reads.
     */
    public static Bundle newArgs(ScheduledMail scheduledMail) {
        Bundle result = new Bundle();
        result.putParcelable(SCHEDULED_MAIL, Parcels.wrap(scheduledMail));
        return result;
    }

    @Override
    protected void onRestoreState(Bundle bundle) {
        parcelable = bundle.getParcelable(SCHEDULED_MAIL);
        scheduledMail = Parcels.unwrap(parcelable);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(SCHEDULED_MAIL, Parcels.wrap(scheduledMail));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scheduledMailPresenter.onAttach(this);
        setLeftIcon(getString(R.string.fa_angle_left));
        hideFilter();

        prepareList();

        startRefresh();
        // Header data is requested by mail id, and then onRefreshListener loads the first
        // recipient page.
        scheduledMailPresenter.loadHeaderData(scheduledMail.getId());
        onRefreshListener();
    }

    @Override
    public void onDestroyView() {
        scheduledMailPresenter.onDetach();
        // Cleared so the next view builds a listener for its own layout manager.
        scrollPageListener = null;
        super.onDestroyView();
    }

    private void prepareList() {
        adapter = new ScheduledRecipientsAdapter();
        // getScrollPageListener casts the layout manager to StickyHeaderLayoutManager, so it must
        // be set before the listener is added.
        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(getScrollPageListener());

        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when fully expanded and negative while collapsing, so refresh
            // works only at the top. The isEnable checks skip calls that would not change
            // anything.
            if (verticalOffset >= 0) {
                if (!isEnable()) {
                    enableRefresh(true);
                }
            } else {
                if (isEnable()) {
                    enableRefresh(false);
                }
            }
        });
    }

    private PagedLoadScrollListener getScrollPageListener() {
        // The listener is built once per view and reused. It stays tied to the layout manager that
        // existed when it was first created.
        if (scrollPageListener == null) {
            scrollPageListener = new PagedLoadScrollListener((StickyHeaderLayoutManager) recyclerView.getLayoutManager()) {
                @Override
                public void onLoadMore(int page, LoadCompleteNotifier loadComplete) {
                    loadCompleteNotifier = loadComplete;
                    startRefresh();
                    // The offset is the number of recipients already in the adapter, so 40 loaded
                    // gives offset 40. The page argument is not used.
                    scheduledMailPresenter.loadListData(scheduledMail.getProject().getId(), adapter.getItems().size());
                }
            };
        }
        return scrollPageListener;
    }

    /**
     * Does nothing on filter changes, since the filter is hidden in onViewCreated.
     */
    @Override
    public void onFilterChange() {

    }

    @Override
    protected int getRefreshContent() {
        return R.layout.fragment_scheduled_mail;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onRefreshListener() {
        // Without a project there is nothing to list, so the spinner stops and the header hides
        // its campaigns section.
        if (scheduledMail.getProject() != null) {
            scheduledMailPresenter.loadListData(scheduledMail.getProject().getId(), 0);
        } else {
            finishRefresh();
            headerView.showCampaigns(false);
        }
    }

    @Override
    public void onMailLoad(ScheduledMail scheduledMail) {
        // Replacing the field means later loads use the project of the freshly loaded mail.
        this.scheduledMail = scheduledMail;
        headerView.bind(scheduledMail);
    }

    @Override
    public void onRecipientsLoad(List<RecipientScheduled> recipientSchedules, int offset, int total) {
        // A pending notifier means this page came from scrolling, so the notifier is signalled and
        // cleared and the page is added to the list. Without one, the reply answers a refresh, so
        // the list is cleared first.
        if (loadCompleteNotifier != null) {
            loadCompleteNotifier.notifyLoadExhausted();
            loadCompleteNotifier = null;
        } else {
            adapter.clear();
        }

        adapter.updateData(recipientSchedules, total);
        // Reset after every reply, so scrolling can request further pages.
        getScrollPageListener().setLoadExhausted(false);
        finishRefresh();
    }

    @Override
    public void onApiError(ApiError apiError) {
        super.onApiError(apiError);
        // A failed page load completes the pending notifier, so paging goes on and the next
        // refresh clears the list.
        if (loadCompleteNotifier != null) {
            loadCompleteNotifier.notifyLoadComplete();
            loadCompleteNotifier = null;
        }
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.schedule_mail_header;
    }

    @Override
    protected String getFilterKey() {
        // Fixed key handed to the filter base class for this screen.
        return "email_campaigns";
    }
}
