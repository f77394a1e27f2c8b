/*
 * Sticky-header list adapter for form submissions. appendVisits stores incoming FormSubmit records
 * in a flat list, optionally sorts them newest first, and splits them into runs of neighbouring
 * records whose dates DateUtils.compareDate reports equal. Each run becomes a Section keyed by its
 * midnight timestamp string. addSection merges a run into an existing section with the same key,
 * so records from separate appendVisits calls end up together. SectioningAdapter then reads the
 * section and item counts and binds headers through HeaderView and rows through the item views,
 * and clicks are forwarded to the registered OnWebformAdapterCallback.
 */
package com.zalderen.ui.webform;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.control.stickyheaders.SectioningAdapter;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.ui.leads.MarketHistoryView;
import com.zalderen.ui.leads.StatusBarView;
import com.zalderen.util.DateUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.DateView;
import com.zalderen.util.custom_views.NameView;
import com.zalderen.util.custom_views.NotificationAvatar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class WebformAdapter extends SectioningAdapter {

    /**
     * Every appended record, in arrival order rather than sorted order. getItemRealIndex searches
     * this list, and clear empties it together with sections.
     */
    private ArrayList<FormSubmit> formSubmits = new ArrayList<>();
    private ArrayList<Section> sections = new ArrayList<>();
    /**
     * Set by addOnWebformAdapterCallback. The row click lambdas call it with no null check, so it
     * must be set whenever rows can be clicked.
     */
    private OnWebformAdapterCallback listener;

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return sections.get(sectionIndex).items.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // A section whose header is null or empty gets no header row. Headers built by
        // appendVisits are DateTime strings, which are never empty.
        return !TextUtils.isEmpty(sections.get(sectionIndex).header);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.webform_list_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.webform_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder holder, int sectionIndex, int headerType) {
        Section section = sections.get(sectionIndex);
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        // Visibility is reset on every bind, so a recycled holder is shown whatever its earlier
        // state.
        viewHolder.itemView.setVisibility(View.VISIBLE);
        viewHolder.headerView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(section.header)) {
            viewHolder.headerView.bindSection(section);
        }
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder holder, int sectionIndex, int itemIndex, int itemType) {
        final FormSubmit formSubmit = sections.get(sectionIndex).items.get(itemIndex);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        viewHolder.itemContent.setVisibility(View.VISIBLE);
        // The outer row background is reset here. resolveIfSalespersonAssigned then recolours the
        // inner views depending on who handled the lead.
        viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.Background_A_100));

        viewHolder.dateView.bindDate(formSubmit.getRegDate());
        viewHolder.nameView.bind(formSubmit);
        viewHolder.formTitleView.bindFormSubmit(formSubmit);

        resolveIfSalespersonAssigned(viewHolder, formSubmit);

        // Market history and status bar are both fed from client fields, so with no client they
        // are hidden instead of bound.
        if (formSubmit.getClient() != null) {
            viewHolder.marketHistoryView.bind(formSubmit.getClient().isHasVisit(), formSubmit.getClient().isHasMail(),
                    formSubmit.getClient().isHasForm(), formSubmit.getScore());
            viewHolder.statusBarView.bindData(formSubmit.getClient());
            viewHolder.marketHistoryView.setVisibility(View.VISIBLE);
            viewHolder.statusBarView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.marketHistoryView.setVisibility(View.GONE);
            viewHolder.statusBarView.setVisibility(View.GONE);
        }

        // The listeners are replaced on every bind, so a recycled row always reports the record it
        // currently shows. onItemClick receives the holder's adapter position, not the record, and
        // the receiver must map that position back itself.
        viewHolder.leadListItemAssign.setOnClickListener(view -> {
            listener.onAssignLeadClick(formSubmit);
        });

        viewHolder.itemContent.setOnClickListener(view -> {
            listener.onItemClick(viewHolder.getAdapterPosition());
        });
    }

    /**
     * Chooses the row style. A client with no processedBy hides the avatar and makes three
     * backgrounds white. A client with processedBy shows that user's initials at 35 dp on
     * item_time_background. No client at all shows the initials from getAssignedSalesperson with
     * the same shaded backgrounds.
     */
    private void resolveIfSalespersonAssigned(ItemViewHolder viewHolder, FormSubmit formSubmit) {
        if (formSubmit.getClient() != null) {

            if (formSubmit.getClient().getProcessedBy() == null) {
                viewHolder.leadListItemAvatar.setVisibility(View.GONE);
                viewHolder.dateView.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(),
                        R.color.white));
                viewHolder.itemContent.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(),
                        R.color.white));
                viewHolder.dataHolder.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(),
                        R.color.white));
            } else if (formSubmit.getClient().getProcessedBy() != null) {
                // client.getProcessedBy() != null --> Client has been assigned
                viewHolder.leadListItemAvatar.setupWithInitials(formSubmit.getClient().getProcessedBy().getUser().getName(),
                        Utils.dpToPx(35));
                viewHolder.leadListItemAvatar.setVisibility(View.VISIBLE);
                viewHolder.itemContent.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(),
                        R.color.item_time_background));


                viewHolder.dateView.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(),
                        R.color.item_time_background));
                viewHolder.dataHolder.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(),
                        R.color.item_time_background));
            }
        } else {

            // Without a client, the initials come from the submission itself, and the shaded style
            // is applied whatever that value holds.
            viewHolder.leadListItemAvatar.setupWithInitials(formSubmit.getAssignedSalesperson(),
                    Utils.dpToPx(35));
            viewHolder.leadListItemAvatar.setVisibility(View.VISIBLE);
            viewHolder.itemContent.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(),
                    R.color.item_time_background));

            viewHolder.dateView.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(),
                    R.color.item_time_background));
            viewHolder.dataHolder.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(),
                    R.color.item_time_background));
        }
    }

    public void addOnWebformAdapterCallback(OnWebformAdapterCallback listener) {
        this.listener = listener;
    }

    public void removeOnWebformAdapterCallback() {
        this.listener = null;
    }

    public interface OnWebformAdapterCallback {
        void onItemClick(int position);
        void onAssignLeadClick(FormSubmit formSubmit);
    }

    private Section getSection(int index) {
        return this.sections.get(index);
    }

    /**
     * Finds the record shown at a section position and returns its index in formSubmits using
     * indexOf. indexOf matches by equals and returns the first match, or -1 if the record is
     * absent. For example, if the record at section 1, item 0 was the fifth one appended, the
     * result is 4.
     */
    int getItemRealIndex(int sectionIndex, int itemIndex) {
        FormSubmit formSubmit = getSection(sectionIndex).items.get(itemIndex);
        return getFormSubmits().indexOf(formSubmit);
    }

    /**
     * Null or empty input leaves the adapter unchanged and sends no notification. formSubmits
     * receives the items before sorting, so it keeps arrival order, while sort reorders the
     * caller's list in place.
     */
    public void appendVisits(List<FormSubmit> items, boolean sort) {

        if (items != null && !items.isEmpty()) {

            /* Keep form submits in memory */
            this.formSubmits.addAll(items);

            /* Sort formSubmits */
            int size = items.size();
            if (sort) {
                sort(items);
            }

            /* Set sections and items */
            for (int i = 0; i < size; ) {
                Section section = new Section();
                Date previous;
                Date current;
                do {
                    // The header is rewritten on every step of the run, so the last record added
                    // decides the key.
                    section.header = getDateWithoutTime(items.get(i).getRegDate());
                    section.items.add(items.get(i));
                    previous = items.get(i).getRegDate();
                    i++;
                    if (i != size) {
                        current = items.get(i).getRegDate();
                        // A null date on either side ends the run before compareDate is called.
                        // current is assigned only when i != size, and the size branch breaks, so
                        // the while test never reads an unassigned value. For example, with three
                        // records, i moves 0→1→2→3, and reaching 3 ends the group.
                        if(previous == null || current == null) {
                            break;
                        }
                    }
                    else
                        break;
                } while (DateUtils.compareDate(previous, current) == 0);
                // The run may merge into an existing section with the same header instead of
                // becoming a new one.
                addSection(section);
            }

            // A single full refresh is sent after every run has been placed.
            notifyAllSectionsDataSetChanged();
        }
    }

    private String getDateWithoutTime(Date date) {
        // Joda truncates the date to midnight in the default zone and the ISO string becomes the
        // section key. Joda treats a null Date as the current instant, so undated records get
        // today's key and join today's section.
        return new DateTime(date).withMillisOfDay(0).toString();
    }

    /**
     * Linear scan for a section whose header matches, ignoring case. On a match, the new items are
     * appended there and sec is discarded. added is the result of addAll, which is true here
     * because every run built by appendVisits has at least one item.
     */
    private void addSection(Section sec) {
        boolean added = false;
        for (Section s : sections) {
            if (s.header.equalsIgnoreCase(sec.header)) {
                added = s.items.addAll(sec.items);
                break;
            }
        }

        if (!added) {
            sections.add(sec);
        }
    }

    /**
     * Empties both lists. Passing false lets a caller clear and then refill through appendVisits
     * with only the one refresh that appendVisits sends.
     */
    public void clear(boolean isNotify) {
        if (formSubmits != null) {
            formSubmits.clear();
            sections.clear();

            if (isNotify) {
                notifyAllSectionsDataSetChanged();
            }
        }
    }

    private void sort(List<FormSubmit> items) {
        // Newest first: the comparison is reversed so later dates sort ahead. Items without a date
        // go last.
        Collections.sort(items, (o1, o2) -> {
            Date d1 = o1.getRegDate();
            Date d2 = o2.getRegDate();
            if (d1 == null || d2 == null) {
                // Example: when d1 is null and d2 is set, the result is 1, so o1 sorts after o2.
                return d1 == d2 ? 0 : (d1 == null ? 1 : -1);
            }
            // Example: if d1 is earlier than d2, d2.compareTo(d1) is positive, so the earlier o1
            // sorts after o2.
            return d2.compareTo(d1);
        });
    }

    /**
     * Returns the live list, not a copy, so callers see later appends and clears.
     */
    ArrayList<FormSubmit> getFormSubmits() {
        return formSubmits;
    }

    public static class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.header_view)
        HeaderView headerView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        @BindView(R.id.item_content)
        View itemContent;
        @BindView(R.id.date_view)
        DateView dateView;
        @BindView(R.id.name_view)
        NameView nameView;
        @BindView(R.id.form_title)
        FormTitleView formTitleView;
        @BindView(R.id.status_bar_view)
        StatusBarView statusBarView;
        @BindView(R.id.market_history_view)
        MarketHistoryView marketHistoryView;
        @BindView(R.id.lead_list_item_avatar)
        NotificationAvatar leadListItemAvatar;
        @BindView(R.id.lead_list_item_assign)
        RelativeLayout leadListItemAssign;
        @BindView(R.id.assign_icon)
        View assignIcon;
        @BindView(R.id.data_holder)
        LinearLayout dataHolder;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * header serves both as the display value and as the key addSection merges on. items keep the
     * order in which they were added.
     */
    public static class Section {
        String header;
        ArrayList<FormSubmit> items = new ArrayList<>();
    }
}
