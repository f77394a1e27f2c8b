/*
 * Sectioned list adapter for sent mail. Pages of SentData arrive through appendVisits, which keeps
 * a flat sentList in arrival order and also groups the same items into Section objects shown by
 * the sticky-header SectioningAdapter. With date sorting each section covers one calendar day and
 * carries a header string; with any other sort every item falls into a single headerless section.
 * Tap positions are mapped back to the flat list through getItemRealIndex, and clear empties both
 * lists together.
 */
package com.zalderen.ui.groupmail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.control.stickyheaders.SectioningAdapter;
import com.zalderen.data.model.SentData;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.Sorter;
import com.zalderen.util.custom_views.RegularTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class SentListAdapter extends SectioningAdapter {

    private Context context;
    /**
     * Sections in display order; no two headers are equal ignoring case, because addSection merges
     * equal headers.
     */
    private ArrayList<Section> sections = new ArrayList<>();
    /**
     * Every appended item in arrival order; this is the list the fragment indexes into and caches.
     */
    private ArrayList<SentData> sentList = new ArrayList<>();

    public SentListAdapter(Context requiredContext) {
        context = requiredContext;
    }

    public Section getSection(int sectionIndex) {
        return sections.get(sectionIndex);
    }

    /**
     * Finds the tapped item in the flat list with indexOf, so it relies on SentData equality and
     * returns the first match, or -1 if the item is absent.
     */
    public int getItemRealIndex(int section, int positionOfItem) {
        return getSentList().indexOf(getSection(section).items.get(positionOfItem));
    }

    /**
     * Null or empty input changes nothing and sends no notification. Items are added to the
     * existing sections, so each new page extends earlier ones rather than replacing them.
     */
    public void appendVisits(List<SentData> result, Sorter.SortType sortType) {
        if (result != null && !result.isEmpty()){
            sentList.addAll(result);
            int length = result.size();
            for (int i = 0; i < length; i++) {
                Section section = new Section();
                if (sortType == Sorter.SortType.DATE) {
                    // group consecutive items sent on the same day into one section
                    while (true) {
                        section.header = getDateWithoutTime(result.get(i).getSendDate());
                        section.items.add(result.get(i));
                        Date currentDate = result.get(i).getSendDate();
                        // The last item of the page ends the run.
                        if (i + 1 == length) {
                            break;
                        } else {
                            Date nextDate = result.get(i + 1).getSendDate();
                            // A run also stops when either date is null or the two dates fall on
                            // different days. For send dates Mon 10:00, Mon 09:00 and Sun 18:00,
                            // the loop makes a Mon section of two items and then a Sun section of
                            // one.
                            if (currentDate == null || nextDate == null || DateUtils.compareDate(currentDate, nextDate) != 0) {
                                break;
                            }
                            // Advancing the outer index here consumes the grouped item, so the for
                            // loop's own increment then moves to the first item of the next day.
                            i++;
                        }
                    }
                } else {
                    // An empty header means no header is drawn, and it lets addSection fold every
                    // item into the one section whose header is "".
                    section.header = "";
                    section.items.add(result.get(i));
                }
                addSection (section );
            }
            notifyAllSectionsDataSetChanged();
        }
    }

    private String getDateWithoutTime(Date date) {
        // The header key is the day at midnight in Joda's string form, so all times on one day
        // give the same header.
        return new DateTime(date).withMillisOfDay(0).toString();
    }

    /**
     * Merges into the first section whose header is equal ignoring case, so a later page's section
     * for a day already shown joins that day's section instead of opening a new one.
     */
    private void addSection(SentListAdapter.Section section) {
        boolean homeless = true;
        for (Section item : sections) {
            if (item.header.equalsIgnoreCase(section.header)) {
                // ArrayList.addAll returns false only when section.items is empty, and in that
                // case the empty section is still added.
                homeless = !item.items.addAll(section.items);
                break;
            }
        }
        if(homeless)sections.add(section);
    }

    /**
     * With needNotify false the view is not told about the clear, so a later change such as
     * appendVisits must notify it.
     */
    public void clear( boolean needNotify) {
        if ( sentList != null ) sentList.clear();
        else return;
        sections.clear();
        if (needNotify) notifyAllSectionsDataSetChanged();
    }

    public ArrayList<SentData> getSentList() {
        return sentList;
    }

    public class Section {
        String header;
        ArrayList<SentData> items = new ArrayList<>();
    }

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
        // Only date-sorted sections have a header, because only their header string is non-empty.
        return !TextUtils.isEmpty(sections.get(sectionIndex).header);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int headerUserType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sent_list_header, viewGroup, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int itemUserType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sent_list_item, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
        Section section = sections.get(sectionIndex);
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        holder.itemView.setVisibility(View.VISIBLE);
        holder.headerView.setVisibility(View.VISIBLE);
        // Only a section with a header is bound to the view; the holder is made visible either
        // way.
        if (!TextUtils.isEmpty(section.header)) holder.headerView.bindSection(section);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        SentData sent = sections.get(sectionIndex).items.get(itemIndex);
        holder.itemContent.setVisibility(View.VISIBLE);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.Background_A_100));
        // subject
        holder.title.setText(sent.getSubject());
        // date
        holder.sentDate.setText(buildDate(sent));
        holder.statusBarView.bindSent(sent);
    }

    private String buildDate(SentData sentData) {
        // Today's items use the today template with HH:mm, and yesterday's items use the yesterday
        // template. Anything older shows the d MMM date, then a space, then a locale-formatted
        // time.
        if (DateUtils.compareDate(DateUtils.getDate(), sentData.getSendDate()) == 0) {
            return String.format(context.getString(R.string.sent_date_today), DateUtils.dateToString(sentData.getSendDate(), "HH:mm", AppUtils.getDefaultLocaleString()));
        } else if (DateUtils.isDateYesterday(sentData.getSendDate())) {
            return String.format(context.getString(R.string.sent_date_yesterday), DateUtils.dateToString(sentData.getSendDate(), "HH:mm", AppUtils.getDefaultLocaleString()));
        } else {
            String timeStr = DateUtils.formatTimePerLocale(sentData.getSendDate(), AppUtils.getDefaultLocaleString());
            return DateUtils.getDateFormat("d MMM", AppUtils.getDefaultLocaleString()).format(sentData.getSendDate()).concat(" ").concat(timeStr);
        }
    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.header_view)
        HeaderView headerView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.status_bar_view)
        StatusBarView statusBarView;
        @BindView(R.id.sent_date)
        RegularTextView sentDate;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.item_content)
        View itemContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
