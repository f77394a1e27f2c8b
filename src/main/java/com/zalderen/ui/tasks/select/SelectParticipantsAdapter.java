/*
 * Shows participants in a RecyclerView as two kinds of row, header rows and selectable participant
 * rows, both taken from one Participant list in which isHeader marks the headers. The full list is
 * kept apart from the displayed list. Filtering builds a new displayed list by case-insensitive
 * name matching, then inserts a top header, a contacts header and a users header with their
 * counts. Selection is stored on the Participant objects and is toggled from the row or its check
 * box. Each toggle is reported to an OnParticipantClickListener, which is expected to be
 * registered before any row is tapped.
 */
package com.zalderen.ui.tasks.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.appointment.Participant;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Adapter to display list of Participants with filters.</p>
 */
public class SelectParticipantsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * View-type codes returned by getItemViewType; both switch statements handle only these two
     * values.
     */
    private final int PARTICIPANT = 0;
    private final int HEADER = 1;

    private Context context;
    /**
     * Full, unfiltered list; every filter pass reads from it.
     */
    private List<Participant> participantList;
    /**
     * Rows actually shown, header entries included; RecyclerView positions index into this list.
     * The constructor makes it the same object as participantList, so until the first filter
     * result is published, a change to one is a change to the other.
     */
    private List<Participant> filteredParticipantList;
    // Flag used to notify or not the listener when performing a bind.
    private boolean onBind;
    /**
     * Single listener slot: add replaces any earlier listener and remove sets it to null;
     * publishResults skips the callback when it is null.
     */
    private OnParticipantClickListener listener;

    /**
     * The given list is shown as it is, with no headers, until a filter runs; only filtering adds
     * the header rows, and an empty constraint does this without narrowing the list.
     */
    public SelectParticipantsAdapter(Context context, List<Participant> participantList) {
        this.context = context;
        this.participantList = participantList;
        this.filteredParticipantList = participantList;
    }

    /**
     * Picks the layout by the view type from getItemViewType: item_activity_type for participants,
     * item_header_participant for headers.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case PARTICIPANT:
                View itemView = inflater.inflate(R.layout.item_activity_type, parent, false);
                viewHolder = new SelectParticipantsViewHolder(itemView);
                break;
            case HEADER:
                View headerView = inflater.inflate(R.layout.item_header_participant, parent, false);
                viewHolder = new HeaderViewHolder(headerView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case PARTICIPANT:
                // onBind is raised around the bind because setChecked is called while the recycled
                // holder still carries its previous check-change listener; the flag stops that
                // listener from flipping its old participant or reporting a click.
                onBind = true;
                bindParticipant((SelectParticipantsViewHolder) holder, filteredParticipantList.get(position));
                onBind = false;
                break;
            case HEADER:
                onBind = true;
                bindHeader((HeaderViewHolder) holder, filteredParticipantList.get(position));
                onBind = false;
                break;
        }
    }

    @Override
    public int getItemCount() {
        return filteredParticipantList.size();
    }

    /**
     * The type is decided per entry by its isHeader flag, so the top, contacts and users headers
     * all share the header layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (filteredParticipantList.get(position).isHeader()) {
            return HEADER;
        }
        return PARTICIPANT;
    }

    /**
     * A new Filter is built on each call. Android runs performFiltering on a worker thread and
     * publishResults on the main thread, so only publishResults replaces the displayed list.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty constraint keeps every participant and only rebuilds the headers.
                String filterString = constraint.toString();
                List<Participant> resultList;

                if (filterString.isEmpty()) {
                    resultList = modifyParticipantsWithHeaders(participantList);
                } else {
                    List<Participant> filteredList = new ArrayList<>();

                    // A match is a case-insensitive substring test on the contact name and,
                    // separately, on the user name.
                    for (Participant participant : participantList) {
                        if (participant.getContact() != null) {
                            if (participant.getContact().getName().toLowerCase().contains(filterString.toLowerCase()))
                                filteredList.add(participant);
                        }
                        if (participant.getUser() != null) {
                            if (participant.getUser().getName().toLowerCase().contains(filterString.toLowerCase()))
                                filteredList.add(participant);
                        }
                    }

                    // Matches are sorted by CustomParticipantComparator before the headers are
                    // placed, because the header positions are worked out from that order.
                    resultList = modifyParticipantsWithHeaders(CustomParticipantComparator.sortParticipantList(filteredList));
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The result list replaces the displayed list outright; it is not copied into it.
                // The count sent to the listener is that list's size, header entries included.
                if (results.values == null) {
                    filteredParticipantList = new ArrayList<>();
                } else {
                    filteredParticipantList = (ArrayList<Participant>) results.values;
                }

                if (listener != null) {
                    listener.onParticipantFilter(filteredParticipantList.size());
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The label prefers the contact name and falls back to the user name; if neither has text, the
     * label keeps whatever the recycled view last showed.
     */
    private void bindParticipant(SelectParticipantsViewHolder holder, Participant participant) {
        if (participant.getContact() != null && !TextUtils.isEmpty(participant.getContact().getName())) {
            holder.selectLabel.setText(participant.getContact().getName());
        } else if (participant.getUser() != null && !TextUtils.isEmpty(participant.getUser().getName())) {
            holder.selectLabel.setText(participant.getUser().getName());
        }

        // Contacts show a subtitle holding their title, or the no_title text; users hide the
        // subtitle. For a participant with neither, the subtitle stays as it was.
        if (participant.getContact() != null) {
            holder.selectContent.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(participant.getContact().getTitle())) {
                holder.selectContent.setText(participant.getContact().getTitle());
            } else {
                holder.selectContent.setText(context.getString(R.string.no_title));
            }
        } else if (participant.getUser() != null) {
            holder.selectContent.setVisibility(View.GONE);
        }

        // The check drawable shows only for a selected participant that has a contact or a user;
        // any other row gets the grey circle and an unchecked box.
        if ((participant.getContact() != null || participant.getUser() != null) && participant.isSelected()) {
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            holder.selectCheckBox.setChecked(true);
        } else {
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            holder.selectCheckBox.setChecked(false);
        }

        // Fires on any change of the box's checked state, including setChecked. With onBind false
        // it treats the change as a user toggle: it flips isSelected, swaps the drawable and
        // reports the click.
        holder.selectCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(!onBind) {
                if (!participant.isSelected()) {
                    participant.setSelected(true);
                    holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
                } else {
                    participant.setSelected(false);
                    holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
                }
                listener.onParticipantClicked();
            }
        });

        // Tapping the row flips the selection and the drawable without calling setChecked, so the
        // box's checked state is left as it was.
        holder.selectHolder.setOnClickListener((view) -> {
            if (participant.isSelected) {
                participant.setSelected(false);
                holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            } else {
                participant.setSelected(true);
                holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            }
            listener.onParticipantClicked();
        });
    }

    /**
     * Headers take their text from headerLabel; an empty label leaves the recycled view's text
     * unchanged.
     */
    private void bindHeader(HeaderViewHolder holder, Participant participant) {
        if (!TextUtils.isEmpty(participant.getHeaderLabel())) {
            holder.headerTitle.setText(participant.getHeaderLabel());
        }
    }

    /**
     * Builds a round check icon from a FontAwesome glyph in the highlight colour, sized from
     * dimension resources; a new drawable is made for every selected row and every toggle.
     */
    private TextDrawable createCheckDrawable() {
        return TextDrawable.builder().beginConfig()
                .height(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .width(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .useFont(FontCache.getTypeface("fonts/FontAwesome.otf", context))
                .fontSize(Utils.dpFromDimen(context, R.dimen.item_select_text_size))
                .endConfig()
                .buildRound(context.getString(R.string.fa_check), ContextCompat.getColor(context, R.color.Highlight_main_100));
    }

    /**
     * Returns the displayed list itself, headers included, not a copy.
     */
    public List<Participant> getFilteredParticipantList() {
        return filteredParticipantList;
    }

    void addOnParticipantClickListener(OnParticipantClickListener listener) {
        this.listener = listener;
    }

    void removeOnParticipantClickListener() {
        this.listener = null;
    }

    /**
     * Replaces the displayed entries in place and does not call notify. While the displayed list
     * is still the constructor's list, this also rewrites participantList; after a filter, it
     * changes only the filter's result list.
     */
    void refreshList(List<Participant> participantsRefreshed) {
        filteredParticipantList.clear();
        filteredParticipantList.addAll(participantsRefreshed);
    }

    /**
     * Expects a non-empty list, since its first entry is read straight away. It works on a copy,
     * so the caller's list keeps its entries and order.
     */
    private List<Participant> modifyParticipantsWithHeaders(List<Participant> participantList) {
        List<Participant> participants = new ArrayList<>(participantList);

        // List already has headers: drop the old top header and sort again.
        if (participants.get(0).isTopHeader) {

            // Remove old top header
            participants.remove(0);

            participants = CustomParticipantComparator.sortParticipantList(participants);
        }

        // TOP HEADER FOR SELECTED PARTICIPANTS
        Participant selectedHeader = new Participant();
        // Marked both as a header and as the top header; isTopHeader is the flag a later call
        // checks to recognise a list that already has headers.
        selectedHeader.setTopHeader(true);
        selectedHeader.setHeader(true);
        selectedHeader.setHeaderLabel(context.getString(R.string.participants_selected));
        participants.add(0, selectedHeader);

        // Remove the existing contacts header, if any.
        for (int i = 0; i < participants.size(); i++) {
            // Only the first contacts header found is removed; each call inserts just one.
            if (participants.get(i).isContactHeader()) {
                participants.remove(i);
                break;
            }
        }

        // LIMIT FOR SELECTED PARTICIPANTS
        int firstContactPosition = 0;
        int limitForSelected = 0;
        // After this loop, limitForSelected holds the highest index of a selected participant that
        // has a contact or user, and firstContactPosition holds the highest index of an unselected
        // contact; each stays 0 when there is none. Example, after the top header is added: [top,
        // S1, S2, C1, C2, U1, U2] with S1 and S2 selected gives 2 and 4.
        for (int i = 0; i < participants.size(); i++) {

            // LIMIT FOR SELECTED PARTICIPANTS
            if ((participants.get(i).getContact() != null && participants.get(i).isSelected()) || (participants.get(i).getUser() != null && participants.get(i).isSelected())) {
                limitForSelected = i;

                // LIMIT FOR ALL REMAINING PARTICIPANTS
            } else if (participants.get(i).getContact() != null && !participants.get(i).isSelected()) {
                firstContactPosition = i;
            }
        }

        // CONTACTS HEADER
        Participant contactsHeader = new Participant();
        contactsHeader.setHeader(true);
        contactsHeader.setContactHeader(true);
        // Counts the unselected contacts as the gap between the two indexes, which holds when
        // selected participants come first, then contacts: 4 - 2 = 2 in the example. With no
        // unselected contacts, firstContactPosition is 0 and the negative result is clamped to 0.
        int numbersOfContacts = firstContactPosition - limitForSelected;
        if (numbersOfContacts < 0) {
            numbersOfContacts = 0;
        }
        contactsHeader.setHeaderLabel(String.format(context.getString(R.string.participant_contacts), numbersOfContacts));
        // The contacts header goes right after the last selected participant, at index 3 in the
        // example, giving [top, S1, S2, contacts, C1, C2, U1, U2].
        participants.add(limitForSelected + 1, contactsHeader);

        // USERS HEADER
        // Shift by one for the contacts header added above.
        int initialPositionUsers = firstContactPosition + 1;
        // With no unselected contacts, users start after the selected participants.
        if (numbersOfContacts == 0) {
            initialPositionUsers += limitForSelected;
        }
        // Only the first users header found is removed before the new one is built.
        for(int i = 0 ; i < participants.size() ; i++) {
            if(participants.get(i).isUserHeader()) {
                participants.remove(i);
                break;
            }
        }
        Participant usersHeader = new Participant();
        usersHeader.setHeader(true);
        usersHeader.setUserHeader(true);
        // Users are counted as the entries after initialPositionUsers: 8 - 5 - 1 = 2 in the
        // example. With no unselected contacts, as in [top, S1, S2, contacts, U1, U2], the
        // position is 1 + 2 = 3 and the count is 6 - 3 - 1 = 2.
        int numbersOfUsers = participants.size() - initialPositionUsers - 1;
        usersHeader.setHeaderLabel(String.format(context.getString(R.string.participant_users), numbersOfUsers));
        // The users header lands after the last contact, at index 6 in the example, giving [top,
        // S1, S2, contacts, C1, C2, users, U1, U2].
        participants.add(initialPositionUsers + 1, usersHeader);

        return participants;
    }

    /**
     * onParticipantFilter gets the displayed size after each filter, headers included.
     * onParticipantClicked fires after every toggle from a row or its check box and carries no
     * argument, so the receiver reads the selection from the Participant objects.
     */
    interface OnParticipantClickListener {
        void onParticipantFilter(int filteredParticipantListCount);

        void onParticipantClicked();
    }

 /**
  * Inner holder for participant rows; ButterKnife.bind fills its four views from the row layout.
  */
 class SelectParticipantsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_holder)
        ConstraintLayout selectHolder;
        @BindView(R.id.select_check_box)
         CustomCheckBox selectCheckBox;
        @BindView(R.id.select_label)
         TextView selectLabel;
        @BindView(R.id.select_content)
         TextView selectContent;

        SelectParticipantsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for header rows; only the title view is bound.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header_title)
         TextView headerTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
