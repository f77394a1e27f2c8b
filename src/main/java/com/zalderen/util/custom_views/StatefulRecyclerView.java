/*
 * Saves the layout manager's state beside the superclass state in a Bundle, and on restore holds
 * it as pending. setAdapter, restore and the adapter's change and insert notifications each try to
 * apply it. It is applied once the adapter has rows and a layout manager exists, then dropped.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler view that keeps its scroll position across a recreation even when the rows arrive
 * later: the saved layout state is held until the adapter has rows, then applied.
 */
public class StatefulRecyclerView extends RecyclerView {

    private static final String KEY_SUPER_STATE = "super_state";
    private static final String KEY_LAYOUT_STATE = "layout_state";

    /**
     * Non-null only from a restore until the first time the adapter has rows.
     */
    private Parcelable pendingLayoutState;

    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            restoreLayoutState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            restoreLayoutState();
        }
    };

    public StatefulRecyclerView(Context context) {
        super(context);
    }

    public StatefulRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatefulRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        // The observer moves with the adapter, so updates from an old adapter no longer trigger
        // restores.
        if (old != null)
            old.unregisterAdapterDataObserver(dataObserver);
        super.setAdapter(adapter);
        if (adapter != null)
            adapter.registerAdapterDataObserver(dataObserver);
        restoreLayoutState();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The superclass state is nested under its own key, because this Bundle replaces what the
        // superclass would return.
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState());
        if (getLayoutManager() != null)
            bundle.putParcelable(KEY_LAYOUT_STATE, getLayoutManager().onSaveInstanceState());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Read before the superclass restore. restoreLayoutState applies it at once if rows
            // already exist; otherwise the data observer applies it later.
            pendingLayoutState = bundle.getParcelable(KEY_LAYOUT_STATE);
            super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER_STATE));
            restoreLayoutState();
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    private void restoreLayoutState() {
        Adapter adapter = getAdapter();
        // Restoring onto an empty adapter would lose the scroll position, so the state waits for
        // rows.
        if (pendingLayoutState != null && adapter != null && adapter.getItemCount() > 0 && getLayoutManager() != null) {
            getLayoutManager().onRestoreInstanceState(pendingLayoutState);
            pendingLayoutState = null;
        }
    }
}
