/*
 * Base RecyclerView adapter with an optional item click listener. When a holder's view is
 * attached, it gets a debounced click handler. That handler looks up the holder's current adapter
 * position and passes it to onItemClicked, which subclasses may override.
 */
package com.zalderen.util.custom_views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

public abstract class CustomRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected OnItemClickListener listener;

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAttachedToWindow(final VH holder) {
        // If listener is null at attach time, this method sets no handler, and the view gets none
        // from here until it is attached again.
        if (listener == null)
        return;

        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                // Checked again because the listener can be cleared after the handler was
                // installed.
                if (listener == null)
                    return;

                // getAdapterPosition() returns -1 while the layout is pending. Such clicks are
                // ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;
                onItemClicked(v, position);
            }
        });
    }

    /**
     * The handler calls this only with a valid position and a non-null listener. An override need
     * not call the listener.
     */
    public void onItemClicked(View v, int position) {
        listener.onItemClicked(v, position);
    }

    public interface OnItemClickListener {
        void onItemClicked(View v, int position);
    }

}
