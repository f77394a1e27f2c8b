/*
 * Shows an event's guest list in three tabs (not checked in, checked in, all), with search,
 * sorting, paging and pull-to-refresh, and lets the user check a guest in, remove or undo a
 * check-in, or open the guest's contact page. User actions call the injected presenter, which
 * answers through the IEventGuestListView callbacks. Those callbacks change guestList, which the
 * adapter renders, and ask again for the three tab counts. Later fetches read the shared
 * selectedTab, searchQuery, sortField and sortOrder. The presenter is attached in onViewCreated
 * before any fetch and detached in onDestroyView. Snackbars go out on the default EventBus, and
 * stats and count updates go to the parent fragment, which the casts require to be a BaseFragment.
 */
package com.zalderen.ui.events.guests;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.event.Event;
import com.zalderen.data.model.event.EventGuest;
import com.zalderen.data.model.event.snackbar.ShowDetailsSnackBarEvent;
import com.zalderen.data.model.event.snackbar.ShowSnackBarEvent;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.groupmail.EndlessRecyclerOnScrollListener;
import com.zalderen.ui.widget.GuestListTab;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

/**
 * The fragment is its own adapter click listener, search TextWatcher and refresh listener, so all
 * those callbacks work on the same list and filter state.
 */
public class EventGuestListFragment extends BaseFragment implements IEventGuestListView, EventGuestListAdapter.ItemClickListener, EventGuestListConstants, TextWatcher, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These values are positions in the sort dialog's choices; onSortChanged maps each one to a
     * server sort field.
     */
    private static final int SORT_CONTACT_NAME = 0;
    private static final int SORT_COMPANY_NAME = 1;

    private static final int REQUEST_OPEN_CONTACT = 2000;

    /**
     * Read from the arguments in onCreate; its id is passed with every presenter request.
     */
    private Event event;

    @Inject
    EventGuestListPresenter<IEventGuestListView, IEventGuestListInteractor> eventGuestListPresenter;

    @BindView(R.id.events_guest_list_recyclerview) RecyclerView recyclerView;

    @BindView(R.id.tabNotChecked) GuestListTab tabNotChecked;
    @BindView(R.id.tabChecked) GuestListTab tabChecked;
    @BindView(R.id.tabAll) GuestListTab tabAll;

    @BindView(R.id.search_guests) EditText inputSearch;

    @BindView(R.id.clearSearch) View clearSearch;

    @BindView(R.id.txtSortLabel) TextView txtSortLabel;

    @BindView(R.id.rowSort) View rowSort;

    @BindView(R.id.sortOrder) View sortOrderView;

    @BindView(R.id.empty_view) EmptyView emptyView;

    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

    private Timer timer;

    private EndlessRecyclerOnScrollListener guestsScrollListener;

    private EventGuestListAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * The adapter holds this same list object, so it is only changed in place (clear, addAll, add,
     * remove) and never replaced after onCreate; each change is followed by notifyDataSetChanged.
     */
    private List<EventGuest> guestList;

    // 0 = not checked in, 1 = checked in, 2 = all
    private int selectedTab = 0;
    /**
     * Index of the selected sort choice; it is passed back to the dialog as the preselected item.
     */
    private int sortBy = SORT_CONTACT_NAME;

    /**
     * Server field to sort by, "name" or "client.name"; sortOrder is toggled between "A" and "Z".
     */
    private String sortField = "name";
    private String sortOrder = "A";

    /**
     * Null means no search filter; only the debounced text watcher sets it.
     */
    private String searchQuery = null;

    /**
     * Both are captured when a dialog option is picked, so undo and re-check-in can put a guest
     * back at its old row and restore its previous status.
     */
    private Integer restoreCheckInPosition = null;
    private String restoreGuestStatus = null;

    /**
     * Total from the all tab; onEventGuests uses it to choose between the two empty-state
     * messages.
     */
    private int totalGuests = 0;

    /**
     * The Event is wrapped with Parceler under the same key that onCreate unwraps.
     */
    public static EventGuestListFragment newInstance(Event mEvent) {
        EventGuestListFragment fragment = new EventGuestListFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_social_event", Parcels.wrap(mEvent));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_event_guest_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so the presenter exists before onViewCreated attaches and uses
        // it.
        getFragmentComponent().inject(this);

        if (getArguments() != null) {
            event = Parcels.unwrap(getArguments().getParcelable("extra_social_event"));
        }

        // The list lives as long as the fragment rather than the view, which is why onViewCreated
        // clears it.
        guestList = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching first means the fetches below already have a view to report to.
        eventGuestListPresenter.onAttach(this);
        initTabs();
        // The adapter must be set up before handleEvents, because the scroll listener is built
        // from layoutManager.
        initAdapter();
        setViewProperties();
        handleEvents();
        // A recreated view keeps the old rows, and onEventGuests appends, so the list is emptied
        // before the first page is requested.
        guestList.clear();
        fetchTabsCount();
        // Offset 0, using the overload that takes no search query.
        eventGuestListPresenter.fetchGuestList(selectedTab, event.getId(), sortField, sortOrder, 0);
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending debounced search so it cannot run after the view is gone.
        if (timer != null) {
            timer.cancel();
        }
        eventGuestListPresenter.onDetach();
        super.onDestroyView();
    }

    private void initAdapter() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EventGuestListAdapter(getContext(), guestList);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(this);
    }

    private void handleEvents(){

        guestsScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The page number is ignored; the offset is the number of rows already loaded,
                // e.g. 20 loaded rows ask for rows from offset 20.
                int currentSize = guestList.size();
                onLoadMoreGuests(currentSize);
            }
        };

        inputSearch.addTextChangedListener(this);
        clearSearch.setOnClickListener(view -> onClearSearch());

        txtSortLabel.setOnClickListener(view -> onSortClick());

        sortOrderView.setOnClickListener(view -> onSortOrderClick());

        recyclerView.addOnScrollListener(guestsScrollListener);

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setViewProperties(){
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_transparent));
        recyclerView.addItemDecoration(itemDecorator);

        inputSearch.setTypeface( FontCache.getTypeface(getString(R.string.regular_font_path), getContext()) );
    }

    @Override
    public void onEventGuests(int type, List<EventGuest> guestList, int totalRecords) {
        // Results are appended; every fresh offset-0 fetch is preceded by a clear, so pages from
        // one query add up.
        this.guestList.addAll(guestList);
        adapter.notifyDataSetChanged();

        updateTabCount(type, totalRecords);

        // With no results, the checked-in tab gets its own message when the event has guests;
        // otherwise the generic one is shown.
        if(totalRecords == 0){
            if(selectedTab == 1 && totalGuests > 0) {
                emptyView.bindText(getString(R.string.event_guest_list_empty_view_title_no_checked_in));
            } else {
                emptyView.bindText(getString(R.string.event_guest_list_empty_view_title));
            }
        }

        // Visibility follows the loaded rows, not totalRecords.
        emptyView.setVisibility(this.guestList.isEmpty() ? View.VISIBLE : View.GONE);
        rowSort.setVisibility(this.guestList.isEmpty() ? View.GONE : View.VISIBLE);

        // Reports the number of loaded rows, not the server total, to the parent.
        sendCountUpdateAction();
    }

    @Override
    public void onEventGuestsCount(int type, int totalRecords) {
        updateTabCount(type, totalRecords);
    }

    @Override
    public void checkIn(EventGuest eventGuest) {
        // The result comes back through onCheckInSuccess or onCheckInError.
        eventGuestListPresenter.checkInContact(event.getId(), eventGuest);
    }

    @Override
    public void onCheckInSuccess(EventGuest eventGuest) {
        String checkInText = getString(R.string.you_checked_in_username, eventGuest.getName());
        ShowSnackBarEvent.SnackBarAction action = new ShowSnackBarEvent.SnackBarAction(getString(R.string.undo), view -> undoCheckIn(eventGuest));
        ShowDetailsSnackBarEvent showDetailsSnackBarEvent = new ShowDetailsSnackBarEvent(checkInText, action);
        EventBus.getDefault().post(showDetailsSnackBarEvent);

        // The parent is told to hide the tutorial only while the preference says it is shown.
        if (App.getInstance().getSharedPreferenceManager().getShowCheckInTutorial()){
            sendHideTutorialAction();
        }

        // On the not-checked tab the guest no longer matches, so it is removed. On the checked-in
        // tab a missing guest comes from undoing a removal, and it is put back at its old row. On
        // the all tab only the status is updated.
        if(selectedTab == 0 && guestList.contains(eventGuest)){
            //Remove guest from the adapter
            guestList.remove(eventGuest);
        } else if(selectedTab == 1 && !guestList.contains(eventGuest)) {
            guestList.add(restoreCheckInPosition, eventGuest);
        } else {
            eventGuest.setStatus("attended");
        }

        adapter.notifyDataSetChanged();
        // Recounts all three tabs and tells the parent to update its stats.
        refreshEventStats();
    }

    @Override
    public void onCheckInError(EventGuest eventGuest, String error) {
        String errorText = getString(R.string.check_in_error, eventGuest.getName());
        ShowSnackBarEvent.SnackBarAction action = new ShowSnackBarEvent.SnackBarAction(getString(R.string.retry), view -> checkIn(eventGuest));
        ShowDetailsSnackBarEvent showDetailsSnackBarEvent = new ShowDetailsSnackBarEvent(errorText, action);
        EventBus.getDefault().post(showDetailsSnackBarEvent);
    }

    @Override
    public void removeCheckIn(EventGuest eventGuest) {
        eventGuestListPresenter.removeCheckIn(event.getId(), eventGuest);
    }

    @Override
    public void onRemoveCheckInSuccess(EventGuest eventGuest) {
        String checkInText = getString(R.string.removed_check_in_status, eventGuest.getName());
        // Undoing a removal is a fresh check-in request.
        ShowSnackBarEvent.SnackBarAction action = new ShowSnackBarEvent.SnackBarAction(getString(R.string.undo), view -> checkIn(eventGuest));
        ShowDetailsSnackBarEvent showDetailsSnackBarEvent = new ShowDetailsSnackBarEvent(checkInText, action);
        EventBus.getDefault().post(showDetailsSnackBarEvent);

        // On the checked-in tab the guest no longer belongs there, so it is dropped; elsewhere it
        // stays and is marked attending.
        if(selectedTab == 1 && guestList.contains(eventGuest)){
            //Remove guest from the adapter
            guestList.remove(eventGuest);
        } else {
            eventGuest.setStatus("attending");
        }
        adapter.notifyDataSetChanged();
        refreshEventStats();
    }

    @Override
    public void onRemoveCheckInError(EventGuest eventGuest, String error) {
        String errorText = getString(R.string.removed_check_in_status_error, eventGuest.getName());
        ShowSnackBarEvent.SnackBarAction action = new ShowSnackBarEvent.SnackBarAction(getString(R.string.retry), view -> removeCheckIn(eventGuest));
        ShowDetailsSnackBarEvent showDetailsSnackBarEvent = new ShowDetailsSnackBarEvent(errorText, action);
        EventBus.getDefault().post(showDetailsSnackBarEvent);
    }

    @Override
    public void undoCheckIn(EventGuest eventGuest) {
        // On the all tab the row already shows the check-in; undo sends the status it had before.
        if (selectedTab == 2) eventGuest.setStatus(restoreGuestStatus);
        eventGuestListPresenter.undoCheckIn(event.getId(), eventGuest);
    }

    @Override
    public void onUndoCheckInSuccess(EventGuest eventGuest) {
        String undoText = getString(R.string.discarded_check_in);
        ShowDetailsSnackBarEvent showDetailsSnackBarEvent = new ShowDetailsSnackBarEvent(undoText);
        EventBus.getDefault().post(showDetailsSnackBarEvent);

        // On the not-checked tab the guest was removed on check-in, so it goes back at its
        // remembered row, or at the end if none was recorded. On the all tab the prior status is
        // written back.
        if(selectedTab == 0 && !guestList.contains(eventGuest)) {
            if (restoreCheckInPosition != null) {
                guestList.add(restoreCheckInPosition, eventGuest);
            } else {
                guestList.add(eventGuest);
            }
        } else if(selectedTab == 2) {
            eventGuest.setStatus(restoreGuestStatus);
        }

        adapter.notifyDataSetChanged();
        refreshEventStats();
    }

    @Override
    public void onUndoCheckInError(EventGuest eventGuest, String error) {
        String discardedText = getString(R.string.discarded_check_in_error);
        ShowSnackBarEvent.SnackBarAction action = new ShowSnackBarEvent.SnackBarAction(getString(R.string.retry), view -> undoCheckIn(eventGuest));
        ShowDetailsSnackBarEvent showDetailsSnackBarEvent = new ShowDetailsSnackBarEvent(discardedText, action);
        EventBus.getDefault().post(showDetailsSnackBarEvent);
    }

    @Override
    public void showProgress() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        EventGuest selectedGuest = guestList.get(position);
        // Status is compared case-insensitively; only "attended" counts as checked in.
        boolean isGuestChecked = selectedGuest.getStatus().equalsIgnoreCase("attended");

        List<String> options = new ArrayList<>();

        // Option 0 toggles the check-in, so its label depends on the current status; option 1
        // opens the contact page.
        if(isGuestChecked)
            options.add(getString(R.string.remove_check_in_status));
        else
            options.add(getString(R.string.check_in));

        options.add(getString(R.string.view_contact_page));

        DialogHelper.showListDialog(getContext(), selectedGuest.getName(), R.color.Purple_100, true, options, (dialog, itemView, which, text) -> {
            if (which == 0){
                if(isGuestChecked){
                    removeCheckIn(selectedGuest);
                } else{
                    checkIn(selectedGuest);
                }
            } else {
                openContactDetails(selectedGuest.getId());
            }

            // Read after the request is sent, so restoreGuestStatus holds the status as it was
            // when the option was picked.
            restoreCheckInPosition = position;
            restoreGuestStatus = selectedGuest.getStatus();
        });
    }

    private void openContactDetails(int id) {
        // DetailsActivity shows the fragment named by its class name, with the contact arguments.
        Intent intent = new Intent(getActivity(), DetailsActivity.class);
        intent.putExtra("fragment_name", ContactDetailsFragment.class.getName());
        intent.putExtra("fragment_args", ContactDetailsFragment.newArgs(id));
        startActivityForResult(intent, REQUEST_OPEN_CONTACT);
    }

    private void clearList() {
        guestList.clear();
        adapter.notifyDataSetChanged();
        // The endless-scroll listener is reset together with the list, so paging begins again for
        // the new query.
        guestsScrollListener.reset();
    }

    private void initTabs() {
        TabClickListener tabClickListener = new TabClickListener();
        tabNotChecked.setOnClickListener(tabClickListener);
        tabChecked.setOnClickListener(tabClickListener);
        tabAll.setOnClickListener(tabClickListener);

        // The first tab starts selected to match the initial selectedTab of 0.
        tabNotChecked.select();
    }

    private void deselectTabs() {
        tabNotChecked.deselect();
        tabChecked.deselect();
        tabAll.deselect();
    }

    private void onNotChecked() {
        // selectedTab is set before fetching so later pages and check-in handling use the new tab.
        selectedTab = 0;
        eventGuestListPresenter.fetchGuestList(0, event.getId(), searchQuery, sortField, sortOrder, 0);
    }

    private void onChecked() {
        selectedTab = 1;
        eventGuestListPresenter.fetchGuestList(1, event.getId(), searchQuery, sortField, sortOrder, 0);
    }

    private void onAll() {
        selectedTab = 2;
        eventGuestListPresenter.fetchGuestList(2, event.getId(), searchQuery, sortField, sortOrder, 0);
    }

    /**
     * Three requests, one per tab type; each answer arrives through onEventGuestsCount.
     */
    private void fetchTabsCount(){
        eventGuestListPresenter.fetchGuestCount(0, event.getId(), searchQuery);
        eventGuestListPresenter.fetchGuestCount(1, event.getId(), searchQuery);
        eventGuestListPresenter.fetchGuestCount(2, event.getId(), searchQuery);
    }

    private void refreshEventStats() {
        fetchTabsCount();
        sendUpdateSocialStats();
    }

    private void updateTabCount(int type, int totalRecords) {
        // Counts are formatted for the default locale. Only the all-tab total is kept in
        // totalGuests, and unknown types are ignored.
        String totalRecordsText = NumberFormatUtils.formatValue(totalRecords, AppUtils.getDefaultLocaleString(), true);
        switch (type) {
            case TYPE_NOT_CHECKED_IN:
                tabNotChecked.setValue(totalRecordsText);
                break;
            case TYPE_CHECKED_IN:
                tabChecked.setValue(totalRecordsText);
                break;
            case TYPE_ALL:
                totalGuests = totalRecords;
                tabAll.setValue(totalRecordsText);
                break;
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        //when the text is changed inside your EditText
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer runs on a background thread, so the work moves to the UI thread, and
                // only while the fragment still has an activity.
                if(getActivity() != null) {
                    getActivity().runOnUiThread(new TimerTask() {
                        @Override
                        public void run() {
                            guestList.clear();
                            adapter.notifyDataSetChanged();
                            guestsScrollListener.reset();

                            if(!TextUtils.isEmpty(s)){
                                searchQuery = s.toString();
                                eventGuestListPresenter.fetchGuestList(selectedTab, event.getId(), searchQuery, sortField, sortOrder, 0);
                            } else {
                                searchQuery = null;
                                eventGuestListPresenter.fetchGuestList(selectedTab, event.getId(), sortField, sortOrder, 0);
                            }
                            // The tab counts are fetched again with the new query.
                            fetchTabsCount();
                        }
                    });
                }
            }
        }, 300);
    }

    private void onSortClick() {
        List<String> sortTypesList = Arrays.asList(getResources().getStringArray(R.array.event_guest_list_sort_list));
        // The current choice is preselected in the dialog.
        DialogHelper.showSingleChoiceDialog((AppCompatActivity)getActivity(), getString(R.string.sort_by), new ArrayList<>(sortTypesList), sortBy, (which, text) -> onSortChanged(which));
    }

    private void onSortChanged(int which) {
        sortBy = which;
        switch (sortBy) {
            case SORT_COMPANY_NAME:
                txtSortLabel.setText(R.string.sort_by_company_name);
                sortField = "client.name";
                break;
            case SORT_CONTACT_NAME:
                txtSortLabel.setText(R.string.sort_by_contact_name);
                sortField = "name";
                break;
        }

        // Reloads from offset 0 with the new field.
        onRefresh();
    }

    private void onSortOrderClick() {
        // Any value other than "A" becomes "A".
        sortOrder = sortOrder.equalsIgnoreCase("A") ? "Z" : "A";
        onRefresh();
    }

    private void onClearSearch(){
        // Setting empty text triggers onTextChanged, so the debounced search clears the filter.
        inputSearch.setText("");
    }

    private void onLoadMoreGuests(int lastDownloadedOffset) {
        eventGuestListPresenter.fetchGuestList(selectedTab, event.getId(), searchQuery, sortField, sortOrder, lastDownloadedOffset);
    }

    /**
     * Used for swipe-down as well as sort changes. It reloads page 0 with the current tab, query
     * and sort, but does not refetch the tab counts.
     */
    @Override
    public void onRefresh() {
        showProgress();
        clearList();
        eventGuestListPresenter.fetchGuestList(selectedTab, event.getId(), searchQuery, sortField, sortOrder, 0);
    }

    /**
     * Clears the list before fetching so the new tab's rows are not appended to the old ones; the
     * search query carries over between tabs.
     */
    private class TabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            deselectTabs();
            ((GuestListTab)v).select();
            clearList();
            showProgress();

            switch (v.getId()) {
                case R.id.tabNotChecked:
                    onNotChecked();
                    break;
                case R.id.tabChecked:
                    onChecked();
                    break;
                case R.id.tabAll:
                    onAll();
                    break;
            }
        }
    }

    /**
     * The parent reacts to these named actions; the casts require it to be a BaseFragment.
     */
    private void sendUpdateSocialStats(){
        ((BaseFragment)getParentFragment()).onAction("update_social_stats", null);
    }

    private void sendCountUpdateAction(){
        Bundle args = new Bundle();
        args.putInt("count", guestList.size());
        ((BaseFragment)getParentFragment()).onAction("guest_list_count_update", args);
    }

    private void sendHideTutorialAction(){
        ((BaseFragment)getParentFragment()).onAction("hide_check_in_tutorial", null);
    }
}
