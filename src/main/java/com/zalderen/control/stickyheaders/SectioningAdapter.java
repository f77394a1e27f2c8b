package com.zalderen.control.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list cut into sections, each an optional header row followed by item rows.
 * Subclasses describe the sections (getNumberOfSections, getNumberOfItemsInSection,
 * doesSectionHaveHeader) and create and bind the two kinds of holders; this class maps flat
 * adapter positions to sections and items. After changing their sections they call
 * notifyAllSectionsDataSetChanged. StickyHeaderLayoutManager keeps the header of the top section
 * in view.
 */
public abstract class SectioningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_HEADER = 0;
    static final int TYPE_ITEM = 1;

    /**
     * Start position and row count (header included) of each section, rebuilt on demand.
     */
    private List<int[]> sectionRanges;

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public abstract boolean doesSectionHaveHeader(int sectionIndex);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType);

    /**
     * To be called whenever the sections change; redraws the whole list.
     */
    public void notifyAllSectionsDataSetChanged() {
        sectionRanges = null;
        notifyDataSetChanged();
    }

    private List<int[]> getSectionRanges() {
        if (sectionRanges == null) {
            sectionRanges = new ArrayList<>();
            int position = 0;
            for (int i = 0; i < getNumberOfSections(); i++) {
                int length = getNumberOfItemsInSection(i) + (doesSectionHaveHeader(i) ? 1 : 0);
                sectionRanges.add(new int[]{position, length});
                position += length;
            }
        }
        return sectionRanges;
    }

    /**
     * The section holding the row at adapterPosition, or -1 when no section does.
     */
    public int getSectionForAdapterPosition(int adapterPosition) {
        List<int[]> ranges = getSectionRanges();
        for (int i = 0; i < ranges.size(); i++) {
            int[] range = ranges.get(i);
            if (adapterPosition >= range[0] && adapterPosition < range[0] + range[1])
                return i;
        }
        return -1;
    }

    /**
     * Index of the item at adapterPosition within its section; the header row gives -1.
     */
    public int getPositionOfItemInSection(int sectionIndex, int adapterPosition) {
        int local = adapterPosition - getSectionRanges().get(sectionIndex)[0];
        return doesSectionHaveHeader(sectionIndex) ? local - 1 : local;
    }

    /**
     * Adapter position of the section's header row, or -1 when it has none.
     */
    public int getAdapterPositionForSectionHeader(int sectionIndex) {
        return doesSectionHaveHeader(sectionIndex) ? getSectionRanges().get(sectionIndex)[0] : -1;
    }

    @Override
    public int getItemCount() {
        List<int[]> ranges = getSectionRanges();
        if (ranges.isEmpty())
            return 0;
        int[] last = ranges.get(ranges.size() - 1);
        return last[0] + last[1];
    }

    @Override
    public int getItemViewType(int position) {
        int section = getSectionForAdapterPosition(position);
        return getPositionOfItemInSection(section, position) < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, 0) : onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int section = getSectionForAdapterPosition(position);
        int item = getPositionOfItemInSection(section, position);
        if (item < 0)
            onBindHeaderViewHolder((HeaderViewHolder) holder, section, 0);
        else
            onBindItemViewHolder((ItemViewHolder) holder, section, item, 0);
    }
}
