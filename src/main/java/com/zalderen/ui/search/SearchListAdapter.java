/*
 * Shows one row per search section, each built from a SearchListItem in the list passed to the
 * constructor. A row has a header (icon, title and result count) and an inner list. The inner
 * list's adapter comes from adapterMap, keyed by the item's section value. A "show more" view
 * reports that section to the listener and is hidden once the inner list holds at least as many
 * items as the section's count. The holder is an inner class, so it can use the adapter's context
 * to give each inner list a vertical layout manager.
 */
package com.zalderen.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.search.SearchListItem;
import com.zalderen.util.custom_views.CustomTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.SearchListViewHolder>{


    public static final int ACCOUNTS = 0;
    public static final int CONTACTS = 1;
    public static final int ACTIVITIES = 2;
    public static final int APPOINTMENTS = 3;
    public static final int OPPORTUNITIES = 4;
    public static final int ORDERS = 5;
    public static final int CALL_CONTACT = 6;

    private Context context;
    private List<SearchListItem> sections;
    /**
     * Inner list adapters keyed by section value. The map starts empty, and binding only reads
     * from it.
     */
    private Map<Integer,RecyclerView.Adapter> adapterMap;
    private OnItemClickListener listener;


    public SearchListAdapter(Context context, List<SearchListItem> sections) {

        this.context = context;
        this.sections = sections;
        adapterMap = new HashMap<>();
    }

    @Override
    public SearchListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with parent so its layout params apply, but not attached, because RecyclerView
        // attaches the row itself.
        View sectionView = LayoutInflater.from(context).inflate(R.layout.search_section_item,parent,false);

        return new SearchListViewHolder(sectionView);

    }

    @Override
    public void onBindViewHolder(final SearchListViewHolder holder, final int position) {

        final SearchListItem item = sections.get(position);

        holder.icon.applyFont(item.getFontPath());
        holder.icon.setText(item.getIcon());
        holder.title.setText(item.getTitle());
        // Appending "" turns the count into text. TextView.setText(int) would instead look the
        // number up as a string resource id.
        holder.number.setText(item.getNumber()+"");

        holder.setSectionType(item.getSection());
        holder.setCurrentSection(holder.getAdapterPosition());


        // Set again on every bind so that a recycled holder reports the section of the item it now
        // shows. With no listener set, a click does nothing.
        holder.showMore.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShowMoreClicked(item.getSection());
            }
        });


        RecyclerView.Adapter mAdapter;

        // count stays 0 when adapterMap has no adapter for this section.
        int count = 0, sectionNumber = 0;

        sectionNumber = item.getNumber();

        if(adapterMap.containsKey(item.getSection())) {

            mAdapter = adapterMap.get(item.getSection());
            holder.itemsList.setAdapter(mAdapter);
            count = holder.itemsList.getAdapter().getItemCount();
        }

        // Worked cases: a count of 7 with 3 inner items gives 3 >= 7 false, so "show more" is
        // VISIBLE. A count of 3 with 3 items hides it. With no mapped adapter, count is 0, so it
        // shows whenever the section count is above 0.
        holder.showMore.setVisibility(count >= sectionNumber ? View.GONE : View.VISIBLE);


    }


    @Override
    public int getItemCount() {
        return sections.size();
    }



    /**
     * Non-static so that the constructor can reach the adapter's context.
     */
    class SearchListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.search_section_item_layout)      LinearLayout layout;
        @BindView(R.id.search_section_header_icon)      CustomTextView icon;
        @BindView(R.id.search_section_header_title)     TextView title;
        @BindView(R.id.search_section_header_number)    TextView number;
        @BindView(R.id.search_section_recycler_view)    RecyclerView itemsList;
        @BindView(R.id.search_section_list_layout)      ExpandableLayout expandableLayout;
        @BindView(R.id.search_show_more)                TextView showMore;

        /**
         * sectionType holds the item's section value and currentSection holds the holder's adapter
         * position, both set during each bind.
         */
        int currentSection, hidePosition, sectionType;


        SearchListViewHolder(View itemView) {
            super(itemView);
            // Must run before itemsList is used below, because the bound fields are null until
            // then.
            ButterKnife.bind(this,itemView);

            // With nested scrolling off, the inner list does not scroll on its own inside the
            // outer list.
            itemsList.setNestedScrollingEnabled(false);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            itemsList.setLayoutManager(manager);

        }

        public LinearLayout getLayout() {
            return layout;
        }

        public CustomTextView getIcon() {
            return icon;
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getNumber() {
            return number;
        }

        public RecyclerView getItemsList() {
            return itemsList;
        }

        public ExpandableLayout getExpandableLayout() {
            return expandableLayout;
        }

        public TextView getShowMore() {
            return showMore;
        }

        public int getCurrentSection() {
            return currentSection;
        }

        public int getHidePosition() {
            return hidePosition;
        }

        public int getSectionType() {
            return sectionType;
        }

        public void setLayout(LinearLayout layout) {
            this.layout = layout;
        }

        public void setIcon(CustomTextView icon) {
            this.icon = icon;
        }

        public void setTitle(TextView title) {
            this.title = title;
        }

        public void setNumber(TextView number) {
            this.number = number;
        }

        public void setItemsList(RecyclerView itemsList) {
            this.itemsList = itemsList;
        }

        public void setExpandableLayout(ExpandableLayout expandableLayout) {
            this.expandableLayout = expandableLayout;
        }

        public void setShowMore(TextView showMore) {
            this.showMore = showMore;
        }

        public void setCurrentSection(int currentSection) {
            this.currentSection = currentSection;
        }

        public void setHidePosition(int hidePosition) {
            this.hidePosition = hidePosition;
        }

        public void setSectionType(int sectionType) {
            this.sectionType = sectionType;
        }
    }


    /**
     * Receives a section's "show more" clicks. The section value comes from the bound
     * SearchListItem.
     */
    public interface OnItemClickListener {

        void onShowMoreClicked(int section);
        void onHideShowResetEvent();

    }

}
