/*
 * Vertical LinearLayout that inflates events_timeline_v2, binds its RecyclerView and wires it to a
 * new ActivitiesTimelineRecyclerAdapter, with a linear layout manager and a divider decoration.
 * All three constructors funnel into init, so the adapter exists as soon as the view is built, and
 * callers reach it through getAdapter.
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
import com.zalderen.ui.activities.timeline.ActivitiesTimelineRecyclerAdapter;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;

public class ActivitiesTimelineV2 extends LinearLayout {
    ActivitiesTimelineRecyclerAdapter adapter;
    @BindView(R.id.events_timeline_recycler_view)
    RecyclerView recyclerView;

    public ActivitiesTimelineV2(Context context) {
        super(context);
        init(context);
    }

    public ActivitiesTimelineV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActivitiesTimelineV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.events_timeline_v2, this);
        // Must follow inflate, because the bound RecyclerView lives in the inflated layout.
        ButterKnife.bind(this);
        adapter = new ActivitiesTimelineRecyclerAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // With nested scrolling off, the list does not pass its scroll events to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext().getResources().getDrawable(R.drawable.contact_card_list_divider)));
        recyclerView.setAdapter(adapter);
    }

    public ActivitiesTimelineRecyclerAdapter getAdapter() {
        return adapter;
    }
}
