/*
 * Wraps a vertical, non-scrolling RecyclerView of timeline events inside a LinearLayout. Every
 * constructor leads into init, which inflates the layout, binds the list and installs an
 * EventsTimelineRecyclerAdapter. Callers fill the timeline through getEventsAdapter.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.activities.timeline.EventsTimelineRecyclerAdapter;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;

public class EventsTimelineV2 extends LinearLayout {
    @BindView(R.id.events_timeline_recycler_view) RecyclerView recyclerView;

    EventsTimelineRecyclerAdapter eventsAdapter;

    public EventsTimelineV2(Context context) {
        super(context);
        init(context);
    }

    public EventsTimelineV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EventsTimelineV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.events_timeline_v2, this);
        // Binding has to happen before init touches recyclerView, which stays null until this
        // call.
        ButterKnife.bind(this);

        // The adapter's FeaturesHelper is built from stored metadata when the view is constructed,
        // so App.getInstance() must already be set up before this view is created.
        eventsAdapter = new EventsTimelineRecyclerAdapter(context, new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // With nested scrolling off and a WRAP_CONTENT height, an enclosing scroll container moves
        // the whole list instead of the list scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext().getResources().getDrawable(R.drawable.contact_card_list_divider)));

        recyclerView.setAdapter(eventsAdapter);
    }

    public EventsTimelineRecyclerAdapter getEventsAdapter() {
        return eventsAdapter;
    }
}
