/*
 * Shows a multi-select list of projects with a name filter, split by two header rows: one above
 * the selected projects and one below them. Project rows and header rows share filteredProjectList
 * and are told apart by isHeader through getItemViewType. Selection state lives on each Project,
 * so toggles made through the checkbox or the row survive filtering and rebinding, and every
 * toggle notifies the listener, which has to be set beforehand. The filter rebuilds the header
 * layout from projectList each time, while the shown list starts as the same list object as
 * projectList.
 */
package com.zalderen.ui.tasks.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Project;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectMultipleCampaignsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * These are the view type values returned by getItemViewType and switched on in
     * onCreateViewHolder and onBindViewHolder.
     */
    private static final int SELECTED = 0;
    private static final int HEADER = 1;
    private Context context;
    private List<Project> projectList;
    private List<Project> filteredProjectList;
    private OnMultipleProjectClickListener listener;
    // Set while binding so programmatic checkbox changes are not treated as user clicks
    private boolean onBind;

    public SelectMultipleCampaignsAdapter(Context context, List<Project> projectList) {
        this.context = context;
        this.projectList = projectList;
        // Both fields point at one list until the first filter result replaces
        // filteredProjectList, so calling refreshList before then also rewrites projectList.
        this.filteredProjectList = projectList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case SELECTED:
                View selectedView = inflater.inflate(R.layout.item_activity_type, parent, false);
                vh = new SelectParticipantsViewHolder(selectedView);
                break;
            case HEADER:
                View headerView = inflater.inflate(R.layout.item_header_participant, parent, false);
                vh = new HeaderViewHolder(headerView);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case SELECTED:
                // A recycled holder still carries the checked-change listener of the project it
                // showed before. Raising onBind keeps the setChecked call in bindProject from
                // toggling that older project or notifying the listener.
                onBind = true;
                SelectParticipantsViewHolder participantsHolder = (SelectParticipantsViewHolder) holder;
                bindProject(participantsHolder, filteredProjectList.get(position));
                onBind = false;
                break;
            case HEADER:
                onBind = true;
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                bindHeader(headerHolder, filteredProjectList.get(position));
                onBind = false;
                break;
        }

    }

    @Override
    public int getItemCount() {
        return filteredProjectList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Header placeholders are plain Project objects flagged with isHeader, so the same list
        // drives both row types.
        if (filteredProjectList.get(position).isHeader()) {
            return HEADER;
        }
        return SELECTED;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Both branches run through modifyUsersWithHeader, so headers are rebuilt for
                // every query. Matching is a case-insensitive substring test on getName over the
                // full projectList.
                String charString = charSequence.toString();
                List<Project> result;
                if (charString.isEmpty()) {
                    result = modifyUsersWithHeader(projectList);
                } else {
                    List<Project> filteredList = new ArrayList<>();
                    for (Project project : projectList) {
                        if (project.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(project);
                        }
                    }
                    result = modifyUsersWithHeader(filteredList);
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A null result is shown as an empty list, so getItemCount and the listener count
                // do not see null.
                if (filterResults.values == null) {
                    filteredProjectList = new ArrayList<>();
                } else {
                    filteredProjectList = (ArrayList<Project>) filterResults.values;
                }

                // The listener may have been removed before the results arrive.
                if (listener != null) {
                    listener.onMultipleProjectFilter(filteredProjectList.size());
                }
                notifyDataSetChanged();
            }
        };
    }

    private void bindProject(SelectParticipantsViewHolder holder, Project project) {
        // An empty name leaves whatever text the recycled label already holds.
        if (!TextUtils.isEmpty(project.getName()))
            holder.selectLabel.setText(project.getName());

        // The checked state is applied before the new listeners are attached, while
        // onBindViewHolder holds onBind raised.
        resolveCheckBoxSelection(holder, project.isSelected());

        holder.selectCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                resolveCheckBoxCheckedChange(holder, isChecked, project));

        holder.selectHolder.setOnClickListener(view ->
                resolveProjectSelectedListener(holder, project));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void resolveCheckBoxSelection(SelectParticipantsViewHolder holder, boolean isSelected) {
        if (isSelected) {
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            holder.selectCheckBox.setChecked(true);
        } else {
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            holder.selectCheckBox.setChecked(false);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void resolveCheckBoxCheckedChange(SelectParticipantsViewHolder holder, boolean isChecked, Project project) {
        // Only user changes get through this check. The drawable is swapped here because the
        // checked look comes from the button drawable, not from the checked flag.
        if (!onBind){
            if (isChecked){
                project.setSelected(true);
                holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            }else {
                project.setSelected(false);
                holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            }
            listener.onMultipleProjectClicked();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void resolveProjectSelectedListener(SelectParticipantsViewHolder holder, Project project) {
        // Row taps toggle the model first and then bring the checkbox in line with it.
        if (project.isSelected()){
            project.setSelected(false);
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
        }else {
            project.setSelected(true);
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
        }
        // Raising onBind around setChecked keeps resolveCheckBoxCheckedChange from toggling the
        // project back or notifying a second time.
        onBind = true;
        holder.selectCheckBox.setChecked(project.isSelected());
        onBind = false;
        listener.onMultipleProjectClicked();
    }

    private void bindHeader(HeaderViewHolder headerHolder, Project project) {
        // A header with an empty label keeps whatever title the recycled view already shows.
        if (!TextUtils.isEmpty(project.getHeaderLabel()))
            headerHolder.headerTitle.setText(project.getHeaderLabel());
    }

    private TextDrawable createCheckDrawable() {
        // Builds a round check badge sized from dimension resources and drawn with the font-icon
        // check glyph in the highlight colour.
        return TextDrawable.builder()
                .beginConfig()
                .height(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .width(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .useFont(FontCache.getTypeface("fonts/FontAwesome.otf", context))
                .fontSize(Utils.dpFromDimen(context, R.dimen.item_select_text_size))
                .endConfig()
                .buildRound(context.getString(R.string.fa_check), ContextCompat.getColor(context, R.color.Highlight_main_100));
    }

    public List<Project> getProjectList() {
        return projectList;
    }

    public List<Project> getFilteredProjectList() {
        return filteredProjectList;
    }

    void addOnMultipleProjectClickListener(OnMultipleProjectClickListener listener) {
        this.listener = listener;
    }

    void removeOnMultipleProjectClickListener() {
        this.listener = null;
    }

    /**
     * Replaces the contents of the shown list in place; the adapter is not notified here.
     */
    void refreshList(List<Project> projectsRefreshed) {
        this.filteredProjectList.clear();
        this.filteredProjectList.addAll(projectsRefreshed);
    }

    private List<Project> modifyUsersWithHeader(List<Project> listToModify) {
        // Works on a copy, so the list passed in keeps its order and contents.
        List<Project> modifyList = new ArrayList<>(listToModify);
        // A leading header entry is dropped before new headers are added.
        if (!modifyList.isEmpty() && modifyList.get(0).isHeader()) {
            modifyList.remove(0);
        }
        // Selected projects first
        Collections.sort(modifyList, (p1, p2) -> (p2.isSelected() ? 1 : 0) - (p1.isSelected() ? 1 : 0));

        Project headerTop = new Project();
        headerTop.setTopHeader(true);
        headerTop.setHeader(true);
        headerTop.setHeaderLabel(context.getString(R.string.participants_selected));
        modifyList.add(0, headerTop);

        // Stays 0 when nothing is selected, which puts the bottom header directly after the top
        // one.
        int selectedUsersCounter = 0;

        // Index of the last selected project, which equals the number of selected ones after the header
        for (int i = 0; i < modifyList.size(); i++) {
            if (modifyList.get(i) != null && modifyList.get(i).isSelected()) {
                selectedUsersCounter = i;
            }
        }

        Project headerBottom = new Project();
        headerBottom.setHeader(true);
        headerBottom.setEmptyHeader(true);
        headerBottom.setHeaderLabel(String.format(context.getString(R.string.participant_contacts), selectedUsersCounter));
        // Example: [A selected, B, C selected] sorts to [A, C, B] and gains the top header as [T,
        // A, C, B]. The last selected index is 2, so the bottom header labelled with 2 goes at
        // index 3, giving [T, A, C, bottom, B].
        modifyList.add(selectedUsersCounter + 1, headerBottom);

        return modifyList;
    }

    interface OnMultipleProjectClickListener {
        /**
         * Fired after each user toggle of a project, from either the checkbox or the row.
         */
        void onMultipleProjectClicked();

        /**
         * Receives the shown item count, including the two header rows.
         */
        void onMultipleProjectFilter(int size);
    }

    class SelectParticipantsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_holder)
        ConstraintLayout selectHolder;
        @BindView(R.id.select_check_box)
        CustomCheckBox selectCheckBox;
        @BindView(R.id.select_label)
        TextView selectLabel;
        @BindView(R.id.select_content)
        TextView selectContent;

        SelectParticipantsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_title)
        TextView headerTitle;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
