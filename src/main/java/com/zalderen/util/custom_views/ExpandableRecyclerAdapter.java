/*
 * Turns a list of parents into flat rows: parent wrappers, plus the children of expanded parents.
 * getItemViewType and onCreateViewHolder use the row type to choose parent or child holders.
 * Expanding or collapsing splices child rows in or out of mItemList and reports the change to the
 * RecyclerView as a range insert or removal. Parent holders report taps back through the
 * collapse/expand listener interface. The adapter also records every RecyclerView it is attached
 * to, so collapseParent can reset visible holders as well. mParentItemList and mItemList must stay
 * in step, so clear and addAll change both.
 */
package com.zalderen.util.custom_views;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapterHelper;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The expandable adapter of bignerdranch's expandablerecyclerview 2.x, with the list, the wrapper
 * lookup and the expanded-row count opened to ScrollExpandCollapseListener and the header adapter,
 * and with clear/addAll so the parents can be replaced in place.
 * <p/>
 * mItemList is the flat list shown: a ParentWrapper for each parent, followed by its children
 * while it is expanded. Positions given to the ExpandCollapseListener and to
 * notifyChildItemRangeInserted are parent indexes (children not counted).
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ParentViewHolder.ParentListItemExpandCollapseListener {

    /**
     * These are the only values getItemViewType returns, and onCreateViewHolder throws for any
     * other value.
     */
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * Indexes here are adapter positions, so each expand or collapse shifts the position of every
     * later row.
     */
    protected List<Object> mItemList;
    /**
     * Parent indexes given to notifyChildItemRangeInserted count entries of this list.
     */
    private List<ParentListItem> mParentItemList;
    private ExpandCollapseListener mExpandCollapseListener;
    /**
     * Holds every RecyclerView currently attached, so collapseParent can look for a visible holder
     * in each one.
     */
    private List<RecyclerView> mAttachedRecyclerViewPool = new ArrayList<>();

    public interface ExpandCollapseListener {
        /**
         * Receives the parent index, not the flat position: a parent at flat position 5 with 3
         * child rows above it is reported as 2.
         */
        void onListItemExpanded(int position);

        void onListItemCollapsed(int position);
    }

    /**
     * The list is kept, not copied: clear and addAll change it.
     */
    @SuppressWarnings("unchecked")
    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        mParentItemList = (List<ParentListItem>) parentItemList;
        // The library helper builds the first flat list, adding child rows for parents that start
        // expanded.
        mItemList = ExpandableRecyclerAdapterHelper.generateParentChildItemList(parentItemList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH pvh = onCreateParentViewHolder(viewGroup);
            // Without this listener a parent holder's tap could not reach onParentListItemExpanded
            // or onParentListItemCollapsed.
            pvh.setParentListItemExpandCollapseListener(this);
            return pvh;
        } else if (viewType == TYPE_CHILD) {
            return onCreateChildViewHolder(viewGroup);
        } else {
            throw new IllegalStateException("Incorrect ViewType found");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object listItem = getListItem(position);
        if (listItem instanceof ParentWrapper) {
            PVH parentViewHolder = (PVH) holder;
            // Holders whose whole row toggles expansion get the row click wired up on every bind.
            if (parentViewHolder.shouldItemViewClickToggleExpansion()) {
                parentViewHolder.setMainItemClickToExpand();
            }
            ParentWrapper parentWrapper = (ParentWrapper) listItem;
            // A recycled holder still carries the state of the last row it showed, so its
            // expansion is reset from the wrapper.
            parentViewHolder.setExpanded(parentWrapper.isExpanded());
            // Subclasses receive the flat position here, not the parent index.
            onBindParentViewHolder(parentViewHolder, position, parentWrapper.getParentListItem());
        } else if (listItem == null) {
            // getListItem returns null only for a position outside mItemList.
            throw new IllegalStateException("Incorrect ViewHolder found");
        } else {
            onBindChildViewHolder((CVH) holder, position, listItem);
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object listItem = getListItem(position);
        if (listItem instanceof ParentWrapper) {
            return TYPE_PARENT;
        } else if (listItem == null) {
            throw new IllegalStateException("Null object added");
        } else {
            return TYPE_CHILD;
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<? extends ParentListItem> getParentItemList() {
        return mParentItemList;
    }

    /**
     * Called by a parent holder when its row is tapped; position is the flat adapter position.
     */
    @Override
    public void onParentListItemExpanded(int position) {
        Object listItem = getListItem(position);
        if (listItem instanceof ParentWrapper) {
            // If the position now points at a child row, nothing happens.
            expandParentListItem((ParentWrapper) listItem, position, true);
        }
    }

    @Override
    public void onParentListItemCollapsed(int position) {
        Object listItem = getListItem(position);
        if (listItem instanceof ParentWrapper) {
            collapseParentListItem((ParentWrapper) listItem, position, true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mAttachedRecyclerViewPool.add(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mAttachedRecyclerViewPool.remove(recyclerView);
    }

    public void setExpandCollapseListener(ExpandCollapseListener expandCollapseListener) {
        mExpandCollapseListener = expandCollapseListener;
    }

    /**
     * Collapses without telling the ExpandCollapseListener. A parent that is not in the list is
     * ignored.
     */
    @SuppressWarnings("unchecked")
    public void collapseParent(ParentListItem parentListItem) {
        ParentWrapper parentWrapper = getParentWrapper(parentListItem);
        int parentWrapperIndex = mItemList.indexOf(parentWrapper);
        if (parentWrapperIndex == -1) {
            return;
        }

        // A visible holder is switched to collapsed too, so its next tap expands again.
        for (RecyclerView recyclerView : mAttachedRecyclerViewPool) {
            PVH viewHolder = (PVH) recyclerView.findViewHolderForAdapterPosition(parentWrapperIndex);
            if (viewHolder != null && viewHolder.isExpanded()) {
                viewHolder.setExpanded(false);
                viewHolder.onExpansionToggled(true);
            }
        }
        collapseParentListItem(parentWrapper, parentWrapperIndex, false);
    }

    public void collapseAllParents() {
        // Each collapseParent call searches the flat list twice, so this loop costs roughly
        // parents times rows.
        for (ParentListItem parentListItem : new ArrayList<>(mParentItemList)) {
            collapseParent(parentListItem);
        }
    }

    /**
     * Drops every parent and row, and tells the views.
     */
    public void clear() {
        mParentItemList.clear();
        mItemList.clear();
        // A full reset, since every old position is gone.
        notifyDataSetChanged();
    }

    /**
     * Appends parents (collapsed unless they start expanded); the caller notifies.
     */
    public void addAll(List<? extends ParentListItem> parentItemList) {
        // Both lists only grow at their ends, so existing parent indexes and flat positions stay
        // valid.
        mParentItemList.addAll(parentItemList);
        mItemList.addAll(ExpandableRecyclerAdapterHelper.generateParentChildItemList(parentItemList));
    }

    /**
     * For a parent already shown as expanded, adds the rows of the children that were added to it.
     */
    public void notifyChildItemRangeInserted(int parentPosition, int childPositionStart, int itemCount) {
        // Converts the parent index to a flat position by counting wrappers. For example, parent 1
        // maps to flat 3 when parent 0 is expanded with 2 children.
        int parentWrapperIndex = getParentWrapperIndex(parentPosition);
        ParentWrapper parentWrapper = (ParentWrapper) mItemList.get(parentWrapperIndex);
        // A collapsed parent shows no child rows, so there is nothing to insert.
        if (parentWrapper.isExpanded()) {
            // The parent's child list must already contain the new items at these indexes.
            List<?> childList = mParentItemList.get(parentPosition).getChildItemList();
            for (int i = 0; i < itemCount; i++) {
                // Example: with the wrapper at 3, childPositionStart 1 and itemCount 2, rows are
                // inserted at flat 5 and 6, after the first existing child.
                mItemList.add(parentWrapperIndex + childPositionStart + i + 1, childList.get(childPositionStart + i));
            }
            notifyItemRangeInserted(parentWrapperIndex + childPositionStart + 1, itemCount);
        }
    }

    /**
     * Number of child rows shown before the flat position.
     */
    public int getExpandedItemCount(int position) {
        int expandedCount = 0;
        // Counts every non-wrapper row before position; the cost is linear in position.
        for (int i = 0; i < position; i++) {
            if (!(getListItem(i) instanceof ParentWrapper)) {
                expandedCount++;
            }
        }
        return expandedCount;
    }

    /**
     * The wrapper in mItemList of the parent, or null.
     */
    public ParentWrapper getParentWrapper(ParentListItem parentListItem) {
        for (Object listItem : mItemList) {
            // Matching uses equals on the parent item, and the first equal parent wins.
            if (listItem instanceof ParentWrapper && ((ParentWrapper) listItem).getParentListItem().equals(parentListItem)) {
                return (ParentWrapper) listItem;
            }
        }
        return null;
    }

    protected Object getListItem(int position) {
        // A position out of range, such as -1 (RecyclerView.NO_POSITION), yields null instead of
        // throwing.
        return position >= 0 && position < mItemList.size() ? mItemList.get(position) : null;
    }

    private void expandParentListItem(ParentWrapper parentWrapper, int parentIndex, boolean expansionTriggeredByListItemClick) {
        // An already expanded parent is left alone, so its children are never inserted twice.
        if (!parentWrapper.isExpanded()) {
            parentWrapper.setExpanded(true);

            List<?> childItemList = parentWrapper.getChildItemList();
            if (childItemList != null) {
                for (int i = 0; i < childItemList.size(); i++) {
                    // Children go right after the wrapper, in list order: with the wrapper at 2
                    // and 3 children, they fill positions 3, 4 and 5.
                    mItemList.add(parentIndex + i + 1, childItemList.get(i));
                }
                notifyItemRangeInserted(parentIndex + 1, childItemList.size());
            }

            if (expansionTriggeredByListItemClick && mExpandCollapseListener != null) {
                // The listener runs after the insert and receives the parent index.
                mExpandCollapseListener.onListItemExpanded(parentIndex - getExpandedItemCount(parentIndex));
            }
        }
    }

    private void collapseParentListItem(ParentWrapper parentWrapper, int parentIndex, boolean collapseTriggeredByListItemClick) {
        if (parentWrapper.isExpanded()) {
            parentWrapper.setExpanded(false);

            List<?> childItemList = parentWrapper.getChildItemList();
            if (childItemList != null) {
                // Removing from the last child backward keeps the lower indexes valid. Going
                // forward, each removal would shift the next child down one slot and the wrong
                // rows would go.
                for (int i = childItemList.size() - 1; i >= 0; i--) {
                    mItemList.remove(parentIndex + i + 1);
                }
                // The removed range starts right after the wrapper and spans the current number of
                // children.
                notifyItemRangeRemoved(parentIndex + 1, childItemList.size());
            }

            if (collapseTriggeredByListItemClick && mExpandCollapseListener != null) {
                mExpandCollapseListener.onListItemCollapsed(parentIndex - getExpandedItemCount(parentIndex));
            }
        }
    }

    private int getParentWrapperIndex(int parentIndex) {
        int parentCount = 0;
        for (int i = 0; i < mItemList.size(); i++) {
            if (mItemList.get(i) instanceof ParentWrapper) {
                parentCount++;
                // Returns the flat index of wrapper number parentIndex + 1. When there are not
                // that many parents it returns -1, and notifyChildItemRangeInserted's get(-1) then
                // throws.
                if (parentCount > parentIndex) {
                    return i;
                }
            }
        }
        return -1;
    }
}
