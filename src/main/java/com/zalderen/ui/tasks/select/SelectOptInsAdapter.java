/*
 * Lists opt-ins as checkbox rows under two generated header rows, lets any number of them be
 * toggled, and filters them by title. Filtering copies the matches and sorts selected items to the
 * front. It then inserts a "selected" header at the top and a count header after the last selected
 * item. The result is the list that positions, view types and counts read. The onBind flag marks
 * checkbox changes made by the adapter itself, so only user taps update an item and notify the
 * listener, which must be set before any toggle or filter.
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
import com.zalderen.data.model.OptIn;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectOptInsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * View type for option rows; any item not flagged as a header gets it.
     */
    private final int SELECTED = 0;
    private final int HEADER = 1;

    private Context context;
    /**
     * Full list that the filter searches. It starts as the same object as filteredOptInList.
     */
    private List<OptIn> optInList;
    private List<OptIn> filteredOptInList;
    private OnMultipleOptInsClickListener listener;
    /**
     * True only while the adapter itself sets a checkbox; resolveCheckBoxCheckedChange ignores
     * changes made while it is set.
     */
    private boolean onBind;

    public SelectOptInsAdapter(Context context, List<OptIn> optInList) {
        this.context = context;
        this.optInList = optInList;
        this.filteredOptInList = optInList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case SELECTED:
                view = inflater.inflate(R.layout.item_activity_type, parent, false);
                viewHolder = new SelectOptInsViewHolder(view);
                break;
            case HEADER:
                view = inflater.inflate(R.layout.item_header_participant, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;
            // getItemViewType returns only SELECTED or HEADER, so this branch is not reached.
            default:
                viewHolder = null;
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case SELECTED:
                // onBind stays raised during binding because setChecked fires the listener still
                // attached from the holder's previous item. Without the flag, that listener would
                // toggle the old item and notify.
                onBind = true;
                bindProject((SelectOptInsViewHolder) holder, filteredOptInList.get(position));
                onBind = false;
                break;
            case HEADER:
                onBind = true;
                bindHeader((HeaderViewHolder) holder, filteredOptInList.get(position));
                onBind = false;
                break;
        }
    }

    @Override
    public int getItemCount() {
        return filteredOptInList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's header flag alone decides the row layout.
        if (filteredOptInList.get(position).isHeader()) {
            return HEADER;
        } else {
            return SELECTED;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                final String textQuery = charSequence.toString();

                // Both branches pass through modifyUsersWithHeader, which drops a leading header
                // row of its input and then rebuilds both headers. Title matching is a
                // case-insensitive substring test.
                List<OptIn> resultList;
                if (textQuery.isEmpty()) {
                    resultList = modifyUsersWithHeader(optInList);
                } else {
                    List<OptIn> filteredList = new ArrayList<>();
                    for (OptIn optIn : optInList) {
                        if (optIn.getTitle().toLowerCase().contains(textQuery.toLowerCase())) {
                            filteredList.add(optIn);
                        }
                    }
                    resultList = modifyUsersWithHeader(filteredList);
                }

                FilterResults results = new FilterResults();
                results.values = resultList;

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A null result is treated as an empty list, so the count and item reads below
                // still work.
                if (filterResults.values == null) {
                    filteredOptInList = new ArrayList<>();
                } else {
                    filteredOptInList = (ArrayList<OptIn>) filterResults.values;
                }
                // The reported size includes the header rows added by modifyUsersWithHeader.
                listener.onMultipleOptInsFilter(filteredOptInList.size());
                notifyDataSetChanged();
            }
        };
    }

    private void bindProject(final SelectOptInsViewHolder holder, final OptIn opInItem) {
        if (!TextUtils.isEmpty(opInItem.getTitle())) {
            holder.selectLabel.setText(opInItem.getTitle());
        } else {
            holder.selectLabel.setText("");
        }

        // The state is set before the new listener is attached, so this setChecked reaches only
        // the old listener, which onBind silences.
        resolveCheckBoxSelection(holder, opInItem.isSelected());

        // Fires for user taps on the box and for every setChecked call; onBind filters out the
        // calls made by the adapter.
        holder.selectCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            resolveCheckBoxCheckedChange(holder, isChecked, opInItem);
        });

        holder.selectHolder.setOnClickListener(view -> {
            resolveProjectSelectedListener(holder, opInItem);
        });
    }

    private void resolveCheckBoxSelection(SelectOptInsViewHolder holder, boolean isSelected) {
        if (isSelected) {
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            holder.selectCheckBox.setChecked(true);
        } else {
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            holder.selectCheckBox.setChecked(false);
        }
    }

    /**
     * Only user changes update the item and icon and notify the listener. Changes made by the
     * adapter leave all three untouched.
     */
    private void resolveCheckBoxCheckedChange(SelectOptInsViewHolder holder, boolean isChecked, OptIn opInItem) {
        if (!onBind) {
            if (isChecked) {
                opInItem.setSelected(true);
                holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            } else {
                opInItem.setSelected(false);
                holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            }

            listener.onMultipleOptInsClicked();
        }
    }

    /**
     * A row tap flips the item and icon here, then sets the box with onBind raised. This keeps the
     * checked-change handler from flipping it back and notifying a second time.
     */
    private void resolveProjectSelectedListener(SelectOptInsViewHolder holder, OptIn opInItem) {
        if (opInItem.isSelected()) {
            opInItem.setSelected(false);
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
        } else {
            opInItem.setSelected(true);
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
        }

        onBind = true;
        holder.selectCheckBox.setChecked(opInItem.isSelected());
        onBind = false;

        listener.onMultipleOptInsClicked();
    }

    /**
     * An empty label leaves whatever text the recycled header view showed before.
     */
    private void bindHeader(HeaderViewHolder holder, OptIn opInItem) {
        if (!TextUtils.isEmpty(opInItem.getHeaderLabel())) {
            holder.headerTitle.setText(opInItem.getHeaderLabel());
        }
    }

    /**
     * Icon and text sizes come from dimension resources rather than fixed dp values.
     */
    private TextDrawable createCheckDrawable() {
        return TextDrawable.builder()
                .beginConfig()
                .height(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .width(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .useFont(FontCache.getTypeface("fonts/FontAwesome.otf", context))
                .fontSize(Utils.dpFromDimen(context, R.dimen.item_select_text_size))
                .endConfig()
                .buildRound(context.getString(R.string.fa_check), ContextCompat.getColor(context, R.color.Highlight_main_100));
    }

    public List<OptIn> getOptInList() {
        return optInList;
    }

    /**
     * The shown list, including its header rows.
     */
    public List<OptIn> getFilteredOptInList() {
        return filteredOptInList;
    }

    void addOnMultipleOptInsClickListener(OnMultipleOptInsClickListener listener) {
        this.listener = listener;
    }

    void removeOnMultipleOptInsClickListener() {
        this.listener = null;
    }

    /**
     * Replaces the shown list's contents in place and does not redraw. Before any filter this
     * object is also optInList, so the full list changes too.
     */
    void refreshList(List<OptIn> projectsRefreshed) {
        filteredOptInList.clear();
        filteredOptInList.addAll(projectsRefreshed);
    }

    /**
     * Works on a copy, so the caller's list is untouched. Example: [A selected, B, C selected]
     * sorts to [A, C, B] because the sort is stable with selected items first. The top header
     * makes it [H, A, C, B]. C at index 2 is the last selected, so the count header with 2 goes to
     * index 3, giving [H, A, C, U, B].
     */
    private List<OptIn> modifyUsersWithHeader(List<OptIn> filteredMultipleSelectList) {
        filteredMultipleSelectList = new ArrayList<>(filteredMultipleSelectList);
        // Only one leading header is dropped, so input that already starts with a header does not
        // get a duplicate at the top.
        if (!filteredMultipleSelectList.isEmpty() && filteredMultipleSelectList.get(0).isHeader()) {
            filteredMultipleSelectList.remove(0);
        }

        // Returns a negative value when the first item is selected and the second is not, so
        // selected items sort ahead of the rest.
        Collections.sort(filteredMultipleSelectList, (optIn, t1) -> (t1.isSelected() ? 1 : 0) - (optIn.isSelected() ? 1 : 0));

        OptIn selectedHeader = new OptIn();
        selectedHeader.setTopHeader(true);
        selectedHeader.setHeader(true);
        selectedHeader.setHeaderLabel(context.getString(R.string.participants_selected));
        filteredMultipleSelectList.add(0, selectedHeader);

        // This ends as the index of the last selected row, which after the sort equals the number
        // of selected items. It stays 0 when no row is selected, which puts the count header right
        // after the top header.
        int indexRemember = 0;

        for (int i = 0; i < filteredMultipleSelectList.size(); i++) {
            if (filteredMultipleSelectList.get(i) != null && filteredMultipleSelectList.get(i).isSelected()) {
                indexRemember = i;
            }
        }

        OptIn usersHeader = new OptIn();
        usersHeader.setHeader(true);
        usersHeader.setEmptyHeader(true);
        usersHeader.setHeaderLabel(String.format(context.getString(R.string.participant_contacts), indexRemember));
        filteredMultipleSelectList.add(indexRemember + 1, usersHeader);

        return filteredMultipleSelectList;
    }

    interface OnMultipleOptInsClickListener {
        void onMultipleOptInsClicked();

        void onMultipleOptInsFilter(int listSize);
    }

    /**
     * The class is non-static, so each holder keeps a reference to its adapter.
     */
    class SelectOptInsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_holder) ConstraintLayout selectHolder;
        @BindView(R.id.select_check_box) CustomCheckBox selectCheckBox;
        @BindView(R.id.select_label) TextView selectLabel;
        @BindView(R.id.select_content) TextView selectContent;

        SelectOptInsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_title) TextView headerTitle;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
