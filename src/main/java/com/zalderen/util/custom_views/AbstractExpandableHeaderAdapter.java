/*
 * Shows a fixed header view at the first adapter position and a footer inflated from last_view at
 * the last position, around the expandable parent/child rows of the parent class. getItemViewType
 * maps those two positions to the negative types below. onCreateViewHolder turns those types into
 * the header or footer holder. onBindViewHolder leaves them unbound, so only positions in between
 * reach the parent class. The three-argument constructor sets inflater and headerView, which this
 * path relies on; the one-argument constructor leaves both null.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.zalderen.R;

import java.util.List;

/**
 * Custom Expandable RecyclerAdapter with header.
 * <p/>
 * A custom item "last item" has been added at bottom.
 * Header is inserted at the top, before the parent list.
 */

public abstract class AbstractExpandableHeaderAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder> extends ExpandableRecyclerAdapter<PVH, CVH> {
    protected LayoutInflater inflater;
    protected Context context;
    /**
     * The same View instance is handed to every HeaderViewHolder that onCreateViewHolder creates;
     * it is never re-inflated.
     */
    protected View headerView;
    /**
     * Both custom types are negative and are checked before any parent view type in
     * onCreateViewHolder.
     */
    protected final static int HEADER_TYPE = -1; //ViewType HEADER
    protected final static int LAST_ITEM = -2;  //ViewType Last item.

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Non-static inner class so its constructor can use the enclosing adapter's inflater, which
     * must already be set.
     */
    class LastViewHolder extends ParentViewHolder {

        public LastViewHolder(ViewGroup parent) {
            super(inflater.inflate(R.layout.last_view, parent, false));
        }
    }


    @SuppressWarnings("unused")
    public AbstractExpandableHeaderAdapter(List<? extends ParentListItem> itemList) {
        super(itemList);
    }


    public AbstractExpandableHeaderAdapter(Context context, List<? extends ParentListItem> itemList, View headerView) {
        super(itemList);
        this.context = context;
        this.headerView = headerView;
        inflater = LayoutInflater.from(context);
    }




    @Override
    public int getItemViewType(int position) {
        // Position 0 is reserved for the header whatever the item list holds.
        if (position == 0)
            return HEADER_TYPE;

        // When getItemCount() is 1, position 0 has already returned HEADER_TYPE above, so the
        // footer type appears only when the count is at least 2.
        if (position == getItemCount() - 1) {
            return LAST_ITEM;
        }

        return super.getItemViewType(position);

    }

    @Override
    public void collapseParent(ParentListItem parent) {
        ParentWrapper parentWrapper = getParentWrapper(parent);
        // indexOf gives -1 when the parent's wrapper is not in mItemList; a wrapper at index 0 is
        // also ignored, so that parent is never collapsed through this method.
        int position = mItemList.indexOf(parentWrapper);
        if (position != -1 && position!=0) {
            super.collapseParent(parent);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == HEADER_TYPE) {

            return new HeaderViewHolder(headerView);
        } else if (viewType == LAST_ITEM) {

            return new LastViewHolder(parent);

        } else
            return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders have nothing to bind; every other position is passed to the
        // parent unchanged.
        if (position != 0 && position != getItemCount() - 1)
            super.onBindViewHolder(holder, position);
    }
}
