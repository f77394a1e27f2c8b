/*
 * Shows website visits in a sectioned list, with one section per run of same-day visits.
 * appendVisits adds each page of Visit objects to a flat list and splits the page, optionally
 * sorted, into Section objects. The SectioningAdapter overrides then read sections to size and
 * bind headers and rows. Each row bind runs four init steps that set colors, visibility, text and
 * click handlers from the visit and its client. Before a click reaches the registered
 * OnWebsiteVisitsAdapterCallback, its section and item index are turned back into an index in the
 * flat list.
 */
package com.zalderen.ui.website;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.control.stickyheaders.SectioningAdapter;
import com.zalderen.data.model.Visit;
import com.zalderen.ui.leads.CountryFlagView;
import com.zalderen.ui.leads.MarketHistoryView;
import com.zalderen.ui.leads.StatusBarView;
import com.zalderen.util.DateUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.DateView;
import com.zalderen.util.custom_views.HeaderView;
import com.zalderen.util.custom_views.NameView;
import com.zalderen.util.custom_views.NotificationAvatar;
import com.zalderen.util.custom_views.RegularTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class WebsiteAdapter extends SectioningAdapter
{
    /**
     * Holds one entry per run of same-day visits, in the order appendVisits built them. Its size
     * is the section count reported to the base adapter.
     */
    private ArrayList<Section> sections = new ArrayList<>();
    /**
     * Holds every visit appended so far, in the order each page arrived. Clicks report indexes
     * into this list, not adapter positions.
     */
    private ArrayList<Visit> visits = new ArrayList<>();
    private WebsiteWidgetData widgetData;
    /**
     * Receives row clicks. The lambdas set by initListener read it at click time, and it may be
     * null.
     */
    private OnWebsiteVisitsAdapterCallback listener;
    /**
     * The context given at construction, used to resolve background colors in initVisit.
     */
    private Context context;

    WebsiteAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public int getNumberOfSections()
    {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex)
    {
        return sections.get(sectionIndex).items.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex)
    {
        // appendVisits gives every header a non-empty string, so each section built there gets a
        // header row.
        return !TextUtils.isEmpty(sections.get(sectionIndex).header);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType)
    {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.website_list_header, parent, false));
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType)
    {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.website_list_item, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(com.zalderen.control.stickyheaders.SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerUserType)
    {
        Section section = sections.get(sectionIndex);

        // Mirrors doesSectionHaveHeader, so bindSection is called only for sections that report a
        // header.
        if(!TextUtils.isEmpty(section.header))
            ((HeaderViewHolder)viewHolder).headerView.bindSection(section);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType)
    {
        Section section = sections.get(sectionIndex);
        ItemViewHolder item = (ItemViewHolder) viewHolder;

        // initListener runs last and captures this bind's sectionIndex and itemIndex. Whenever a
        // listener is set, a recycled holder's old click handlers are replaced with ones matching
        // the row now shown.
        initVisit(item, section, itemIndex);
        initIsAssigned(item, section, itemIndex);
        initContact(item, section, itemIndex);
        initListener(item, itemIndex, sectionIndex);
    }

    private void initVisit(final ItemViewHolder item, WebsiteAdapter.Section section, int itemIndex)
    {
        // Holders are recycled, so each branch below sets the same backgrounds and visibilities;
        // otherwise a row would keep the look of a previous row.
        item.itemContent.setVisibility(View.VISIBLE);
        item.itemView.setBackgroundColor(ContextCompat.getColor(item.itemView.getContext(), R.color.Background_A_100));

        item.dateView.bindDate(section.items.get(itemIndex).getStartDate());
        item.nameView.bind(section.items.get(itemIndex));
        item.countryFlagView.bindVisit(section.items.get(itemIndex));

        // A visit without a client hides the market history and status bar and gets the default
        // colors.
        if (section.items.get(itemIndex).getClient() != null)
        {
            item.marketHistoryView.bind(section.items.get(itemIndex).getClient().isHasVisit(), section.items.get(itemIndex).getClient().isHasMail(), section.items.get(itemIndex).getClient().isHasForm(), section.items.get(itemIndex).getScore());
            item.statusBarView.bindData(section.items.get(itemIndex).getClient());
            item.marketHistoryView.setVisibility(View.VISIBLE);
            item.statusBarView.setVisibility(View.VISIBLE);

            // External clients get the shaded background on three views plus the not-in-zalderen
            // bar. The row constraints are also rewired so that the bar sits below the content.
            if (section.items.get(itemIndex).getClient().isExternal()) {
                item.itemContent.setBackgroundColor(ContextCompat.getColor(context, R.color.company_not_added_to_zalderen_background));
                item.dateView.setBackgroundColor(ContextCompat.getColor(context, R.color.company_not_added_to_zalderen_background));
                item.dataHolder.setBackgroundColor(ContextCompat.getColor(context, R.color.company_not_added_to_zalderen_background));
                item.companyNotInZalderenHolder.setVisibility(View.VISIBLE);

                adjustConstraintSet(item);
            } else {
                item.itemContent.setBackgroundColor(ContextCompat.getColor(context, R.color.Background_A_100));
                item.dateView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                item.dataHolder.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                item.companyNotInZalderenHolder.setVisibility(View.GONE);
            }
        } else {
            item.marketHistoryView.setVisibility(View.GONE);
            item.statusBarView.setVisibility(View.GONE);
            item.itemContent.setBackgroundColor(ContextCompat.getColor(context, R.color.Background_A_100));
            item.dateView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            item.dataHolder.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            item.companyNotInZalderenHolder.setVisibility(View.GONE);
        }
    }

    private void initIsAssigned(final ItemViewHolder item, WebsiteAdapter.Section section, int itemIndex) {
        // There are three cases. An internal client with a processing user shows the assign
        // column, plus an initials avatar sized 35 dp when the user is active. An external client
        // hides the column. Any other visit, including one without a client, shows the column with
        // no avatar.
        if (section.items.get(itemIndex).getClient() != null && !section.items.get(itemIndex).getClient().isExternal() && section.items.get(itemIndex).getClient().getProcessedBy() != null && section.items.get(itemIndex).getClient().getProcessedBy().getUser() != null) {
            item.leadListItemAssign.setVisibility(View.VISIBLE);
            if(section.items.get(itemIndex).getClient().getProcessedBy().getUser().isActive())
            {
                item.leadListItemAvatar.setupWithInitials(section.items.get(itemIndex).getClient().getProcessedBy().getUser().getName(), Utils.dpToPx(35));
                item.leadListItemAvatar.setVisibility(View.VISIBLE);
            }
            else
                item.leadListItemAvatar.setVisibility(View.GONE);
        } else if (section.items.get(itemIndex).getClient() != null && section.items.get(itemIndex).getClient().isExternal()) {
            item.leadListItemAssign.setVisibility(View.GONE);
        } else {
            item.leadListItemAssign.setVisibility(View.VISIBLE);
            item.leadListItemAvatar.setVisibility(View.GONE);
        }
    }

    private void initContact(final ItemViewHolder item, WebsiteAdapter.Section section, int itemIndex)
    {
        // TextUtils.isEmpty treats null and empty alike, so both fall back to the
        // unidentified_contact string.
        if (!TextUtils.isEmpty(section.items.get(itemIndex).getContactName())) {
            item.contactName.setText(section.items.get(itemIndex).getContactName());
        } else {
            item.contactName.setText(item.itemView.getContext().getString(R.string.unidentified_contact));
        }
    }

    private void initListener(final ItemViewHolder item, int itemIndex, int sectionIndex)
    {
        if(listener != null)
        {
            item.itemContent.setOnClickListener(view ->
            {
                // A negative itemIndex makes the row click do nothing. Otherwise the section
                // position is mapped to the visit's index in the flat list.
                final boolean isEstimating = itemIndex < 0;

                if (!isEstimating) {
                    final int itemRealIndex = getItemRealIndex(sectionIndex, itemIndex);
                    listener.onItemClick(itemRealIndex);
                }
            });

            item.leadListItemAssign.setOnClickListener(v ->
            {
                final int itemRealIndex = getItemRealIndex(sectionIndex, itemIndex);
                // Resolves the visit from the flat list rather than the section, and forwards only
                // internal clients. External rows have this column hidden by initIsAssigned.
                final Visit visit = visits.get(itemRealIndex);

                if (visit.getClient() != null && ! visit.getClient().isExternal()) {
                    listener.onAssignClicked(visit);
                }
            });
        }
    }

    public void clear(boolean notify)
    {
        // visits is created at construction and never reassigned, so the body always runs. Passing
        // notify as false leaves the redraw to a later call such as appendVisits.
        if(visits != null) {
            visits.clear();
            sections.clear();
            if (notify)
                notifyAllSectionsDataSetChanged();
        }
    }

    private void sort(List<Visit> visits)
    {
        // Compares the second visit's date to the first's, which puts the newest start date first.
        // The list passed in is sorted in place.
        Collections.sort(visits, (visit, visit1) ->visit1.getStartDate().compareTo(visit.getStartDate()));
    }

    /**
     * Re-anchors data holder, date view and assign column between the top separator and the
     * not-in-zalderen bar, keeping the bar below them. Other constraints are copied from the
     * current layout.
     */
    private void adjustConstraintSet(ItemViewHolder item) {
        ConstraintSet constraintSet = new ConstraintSet();

        constraintSet.clone(item.itemContent);
        constraintSet.connect(R.id.data_holder, ConstraintSet.BOTTOM, R.id.company_not_in_zalderen_holder, ConstraintSet.TOP);
        constraintSet.connect(R.id.data_holder, ConstraintSet.TOP, R.id.top_separator, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.data_holder, ConstraintSet.END, R.id.lead_list_item_assign, ConstraintSet.START);
        constraintSet.connect(R.id.data_holder, ConstraintSet.START, R.id.date_view, ConstraintSet.END);

        constraintSet.connect(R.id.date_view, ConstraintSet.BOTTOM, R.id.company_not_in_zalderen_holder, ConstraintSet.TOP);
        constraintSet.connect(R.id.date_view, ConstraintSet.TOP, R.id.top_separator, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.date_view, ConstraintSet.START, R.id.item_content, ConstraintSet.START);

        constraintSet.connect(R.id.lead_list_item_assign, ConstraintSet.BOTTOM, R.id.company_not_in_zalderen_holder, ConstraintSet.TOP);
        constraintSet.connect(R.id.lead_list_item_assign, ConstraintSet.TOP, R.id.top_separator, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.lead_list_item_assign, ConstraintSet.END, R.id.item_content, ConstraintSet.END);

        constraintSet.applyTo(item.itemContent);
    }

    public ArrayList<Visit> getVisits()
    {
        // Returns the live list, not a copy. Changes made by callers shift the indexes that clicks
        // report.
        return visits;
    }

    void setWidgetData(WebsiteWidgetData data)
    {
        widgetData = data;
        notifyAllSectionsDataSetChanged();
    }

    private Section getSection(int index)
    {
        return sections.get(index);
    }

    private int getItemRealIndex(int sectionIndex, int position)
    {
        // Example: a page arrives as [v1, v2, v3] and sorting puts v3 first in section 0. Item 0
        // of section 0 then maps to index 2. indexOf uses equals and returns the first match, or
        // -1 when the visit is absent.
        Visit visit = getSection(sectionIndex).items.get(position);
        return getVisits().indexOf(visit);
    }

    void appendVisits(List<Visit> items, boolean shouldSort)
    {
        // A null or empty page returns before any notification and leaves sections and visits
        // unchanged.
        if(items == null || items.isEmpty()) return;

        // visits receives the page before sort runs. It keeps arrival order, while the sections
        // below follow the sorted order of items.
        visits.addAll(items);
        int size = items.size();
        // Sorting reorders the caller's list in place.
        if(shouldSort) sort(items);
        // Group consecutive visits with the same start day into one section
        for(int i = 0; i < size; )
        {
            // Each outer pass opens a new section. Sections from separate calls never merge, even
            // when one page ends and the next begins on the same day.
            Section section = new Section();
            Date currDate;
            Date nextDate;
            // Example: start days A, A, B give one section of two visits and one of a single
            // visit. A null start date on either side also closes the section after the current
            // visit.
            do {
                // The header only has to be non-empty for doesSectionHaveHeader. It is reassigned
                // the same value on each pass.
                section.header = "empty";
                section.items.add(items.get(i));

                currDate = items.get(i).getStartDate();
                i++;
                // Stops at the last item instead of reading past the end. break skips the loop
                // test, so nextDate is not read then.
                if (i == size) break;
                nextDate = items.get(i).getStartDate();
            } while (currDate != null && nextDate != null && DateUtils.compareDate(currDate, nextDate) == 0);
            sections.add(section);
        }
        // Notifies once per page, after all its sections are built.
        notifyAllSectionsDataSetChanged();
    }

    public static class Section
    {
        /**
         * Set by appendVisits. An empty value makes the section headerless.
         */
        String header;
        ArrayList<Visit> items = new ArrayList<>();

        /**
         * Returns the live item list, not a copy.
         */
        public ArrayList<Visit> getItems() { return items; }
    }

    public void addOnWebsiteVisitsAdapterCallback(OnWebsiteVisitsAdapterCallback listener)
    {
        // Replaces any earlier listener, so only one is held at a time. Rows bound while it was
        // null get no handlers until they are bound again.
        this.listener = listener;
    }

    public void removeOnWebsiteVisitsAdapterCallback()
    {
        // Rows bound after this call get no new handlers.
        this.listener = null;
    }

    public static class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder
    {
        @BindView(R.id.header_view) HeaderView headerView;

        public HeaderViewHolder(View itemView)
        {
            super(itemView);
            // ButterKnife.bind fills headerView through
            // WebsiteAdapter$HeaderViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ItemViewHolder extends SectioningAdapter.ItemViewHolder
    {
        @BindView(R.id.item_content) ConstraintLayout itemContent;
        @BindView(R.id.date_view) DateView dateView;
        @BindView(R.id.name_view) NameView nameView;
        @BindView(R.id.contact_name) RegularTextView contactName;
        @BindView(R.id.status_bar_view) StatusBarView statusBarView;
        @BindView(R.id.market_history_view) MarketHistoryView marketHistoryView;
        @BindView(R.id.lead_list_item_avatar) NotificationAvatar leadListItemAvatar;
        @BindView(R.id.lead_list_item_assign) RelativeLayout leadListItemAssign;
        @BindView(R.id.assign_icon) View assignIcon;
        @BindView(R.id.data_holder) LinearLayout dataHolder;
        @BindView(R.id.country_flag_view) CountryFlagView countryFlagView;
        @BindView(R.id.company_not_in_zalderen_holder) ConstraintLayout companyNotInZalderenHolder;
        @BindView(R.id.btn_options) TextView btnOptions;

        public ItemViewHolder(View itemView)
        {
            super(itemView);
            // ButterKnife.bind fills the thirteen @BindView fields through
            // WebsiteAdapter$ItemViewHolder_ViewBinding, which needs them to be package-private.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnWebsiteVisitsAdapterCallback
    {
        /**
         * position is an index into getVisits(), not an adapter position.
         */
        void onItemClick(int position);
        void onAssignClicked(Visit visit);
    }
}
