/*
 * Hosts one events list of a given type. It creates the adapter over its own event list and stats
 * map, asks the presenter for events, and receives results through the IEventsListView callbacks.
 * onEvents replaces the list contents and posts the total on EventBus, while onEventSocialStats
 * merges stats into the shared map; both then refresh the adapter. Tapping a row opens
 * DetailsActivity with the event, plus its stats when they are loaded. The presenter is attached
 * in onViewCreated before fetching and is detached in onDestroyView.
 */
package com.zalderen.ui.events.main.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;
import com.zalderen.data.model.Metadata;
import com.zalderen.data.model.event.Event;
import com.zalderen.data.model.event.EventListUpdate;
import com.zalderen.data.model.event.EventSocialStats;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.events.details.EventDetailsHolderFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EventsListFragment extends BaseFragment implements IEventsListView, EventsListAdapter.ItemClickListener {

    public static final String ARG_EVENT_TYPE = "event_type";

    @Inject
    EventsListPresenter<IEventsListView, IEventsListInteractor> eventsListPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    /**
     * Read from the arguments in onCreate. It stays 0 when no arguments were given.
     */
    int type;

    EventsListAdapter adapter;

    /**
     * Shared by reference with the adapter, so it is only cleared and refilled, never replaced.
     */
    List<Event> events = new ArrayList<>();

    /**
     * Also shared with the adapter. Entries are merged in here and never removed.
     */
    HashMap<String, EventSocialStats> eventSocialStats = new HashMap<>();

    /**
     * Keeping type in the arguments lets onCreate read it again when the fragment is recreated.
     */
    public static EventsListFragment newInstance(int type) {
        EventsListFragment fragment = new EventsListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_EVENT_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_events_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before onViewCreated uses eventsListPresenter.
        getFragmentComponent().inject(this);

        if (getArguments() != null) {
            type = getArguments().getInt(ARG_EVENT_TYPE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching first lets the presenter's callbacks reach this view. The fetchEvents call at
        // the end depends on it.
        eventsListPresenter.onAttach(this);

        adapter = new EventsListAdapter(getContext(), type, events, eventSocialStats);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);

        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey));

        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(this);

        eventsListPresenter.fetchEvents(type);
    }

    @Override
    public void onDestroyView() {
        // After detaching, the presenter's isViewNotAttached check drops any results that arrive
        // later.
        eventsListPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onEvents(List<Event> events, Metadata metadata) {
        this.events.clear();
        this.events.addAll(events);
        adapter.notifyDataSetChanged();
        // The empty view follows the list as it is after the refill.
        emptyView.setVisibility(this.events.isEmpty() ? View.VISIBLE : View.GONE);
        // Subscribers on the default bus receive this list's type and the total from metadata.
        EventBus.getDefault().post(new EventListUpdate(type, metadata.getTotal()));
    }

    @Override
    public void onEventSocialStats(HashMap<String, EventSocialStats> eventSocialStats) {
        // putAll adds new ids and overwrites the stats of ids already present.
        this.eventSocialStats.putAll(eventSocialStats);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        Event event = events.get(position);
        Intent intent = new Intent(getActivity(), DetailsActivity.class);
        intent.putExtra("fragment_name", EventDetailsHolderFragment.class.getName());
        intent.putExtra("fragment_args", EventDetailsHolderFragment.newArgs(event));
        // When stats for this id are loaded they go into the args, replacing the args without
        // stats put just above.
        if (eventSocialStats.containsKey(String.valueOf(event.getId()))) {
            intent.putExtra("fragment_args", EventDetailsHolderFragment.newArgs(event, eventSocialStats.get(String.valueOf(event.getId()))));
        } else {
            intent.putExtra("fragment_args", EventDetailsHolderFragment.newArgs(event));
        }
        getActivity().startActivity(intent);
    }

    public void onSearch(String queryText) {
        events.clear();
        // onSearch may run before onViewCreated has created the adapter, which is why adapter is
        // checked for null.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Offset 0 restarts from the first page. The presenter adds no search filter for an empty
        // query.
        eventsListPresenter.fetchEvents(type, 0, queryText);
    }

    public void clearSearch() {
        events.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Same as onSearch but with no query, so the unfiltered list is fetched.
        eventsListPresenter.fetchEvents(type, 0);
    }
}
