/*
 * Drives a RecyclerView of filter values arranged in a tree of groups, with single or multiple
 * selection, a select/deselect-all row, group rows that expand in place, and text search. The full
 * data sits in filterValues. refreshDataWithHeaders and the Filter's publishResults rebuild the
 * shown rows in filterValuesList through modifyFilterValuesWithHeader, which also rebuilds the
 * groups map of parent id to children that expansion, group checkboxes and search all read.
 * populateListData runs on the data whenever values arrive, filling allGroups, nonEmptyGroups and
 * nestingMap for row building, search and indentation. Clicks change selectedValues directly,
 * report each change to the listener, then rebind everything with notifyDataSetChanged.
 */
package com.zalderen.filters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.util.AppUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class FilterGroupSelectAdapter extends SelectFilterValueAdapter {

    /**
     * View type ids returned by getItemViewType. SELECTED and SELECT_DESELCT share one layout and
     * holder class and differ only in how onBindViewHolder binds them.
     */
    private final int SELECTED = 0;
    private final int HEADER = 1;
    private final int SELECT_DESELCT = 2;
    private final int GROUP = 3;
    /**
     * Set in the constructor, by clearSelected and by onSelectDeselectAllClick, where it picks
     * between the select and the deselect branch.
     */
    private boolean selectAll;
    /**
     * The rows currently shown: top-level rows from modifyFilterValuesWithHeader plus any expanded
     * children spliced in after their group row.
     */
    private List<FilterValue> filterValuesList;
    /**
     * Every value and group handed to the constructor or append, in the order
     * modifyFilterValuesWithHeader last sorted them; search and select-all read this full list,
     * not the shown rows.
     */
    private List<FilterValue> filterValues;
    /**
     * Every group seen by populateListData, by key; it is never cleared, so groups from earlier
     * batches stay resolvable as parents.
     */
    private HashMap<String, FilterValue> allGroups;
    /**
     * Keys of groups whose children are currently inserted into filterValuesList; bindGroup reads
     * it for the chevron and onGroupClick for whether a click collapses or expands.
     */
    private HashSet<String> expandedGroups = null;
    /**
     * Group ids that directly hold at least one non-group value, with "0" standing for values
     * without a group id; nested groups missing from this set get no row.
     */
    private HashSet<String> nonEmptyGroups = null;
    /**
     * Parent group id to its child rows (values and nested groups), cleared and refilled on each
     * modifyFilterValuesWithHeader call.
     */
    private HashMap<String, List<FilterValue>> groups;
    private Context context;

    /**
     * Defaults to single selection: the select-all row and group checkboxes are hidden, and
     * picking a value clears the rest.
     */
    private boolean isSingle = true;
    private boolean isUserMandatory;

    /**
     * Group key to depth below its top-level ancestor, used to indent group rows and the values
     * inside them.
     */
    private HashMap<String, Integer> nestingMap;
    private FilterGroupCallback groupCallback;

    public FilterGroupSelectAdapter(Context context, String key, List<FilterValue> filterValues, List<FilterValue> selectedValues, FilterGroupCallback groupCallback) {
        this.groupCallback = groupCallback;
        initLists();
        this.context = context;
        this.key = key;


        // When FilterUtills.isAll accepts the incoming selection the adapter starts with nothing
        // selected; otherwise selections are indexed by key, a later duplicate key replacing an
        // earlier one.
        if (FilterUtills.isAll(selectedValues))
            this.selectedValues = new HashMap();
        else {
            this.selectedValues = getSelectedValuesMap(selectedValues);
        }

        // Group tables are filled only when there is data; with a null or empty list the adapter
        // starts with no rows at all.
        if (filterValues != null && !filterValues.isEmpty()) {
            this.filterValues.addAll(filterValues);
            populateListData(filterValues);
        }

        // A lone value keyed "all" in any case, for example a single "All" entry, switches to
        // select-all mode and leaves filterValues empty, so no rows are built from it.
        selectAll = this.filterValues.size() == 1 && this.filterValues.get(0).getKey().equalsIgnoreCase("all");

        if (selectAll)
            this.filterValues.clear();

        // Created before refreshDataWithHeaders, which clears and refills this same list object.
        filterValuesList = new ArrayList<>();
        refreshDataWithHeaders();
    }

    public List<FilterValue> getFilterValues() {
        return filterValues;
    }

    public List<FilterValue> getFilterValuesList() {
        return filterValuesList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // getItemViewType only yields these four types, so the null after the switch is reached
        // only for other view types.
        switch (type) {

            case SELECTED:
            case SELECT_DESELCT:
                View rowView = inflater.inflate(R.layout.item_activity_type, parent, false);
                return new FilterValueViewHolder(rowView);

            case HEADER:
                rowView = inflater.inflate(R.layout.item_header_participant, parent, false);
                return new HeaderViewHolder(rowView);

            case GROUP:
                rowView = inflater.inflate(R.layout.item_filter_group, parent, false);
                return new FilterGroupViewHolder(rowView);

        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        switch (holder.getItemViewType()) {
            case SELECTED:
                bindFilterValue((FilterValueViewHolder) holder, this.filterValuesList.get(pos));
                break;

            case HEADER:
                bindHeader((HeaderViewHolder) holder, this.filterValuesList.get(pos));
                break;

            case SELECT_DESELCT:
                bindSelectDeselect((FilterValueViewHolder) holder);
                break;

            case GROUP:
                bindGroup((FilterGroupViewHolder) holder, this.filterValuesList.get(pos), pos);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return filterValuesList.size();
    }

    /**
     * The marker keys are tested before isGroup and without regard to case, so a row keyed
     * "KEY_SELECT_DESELECT" is always the select-all row even if it were flagged as a group.
     */
    @Override
    public int getItemViewType(int pos) {
        if (filterValuesList.get(pos).getKey().equalsIgnoreCase("KEY_HEADER"))
            return HEADER;
        else if (filterValuesList.get(pos).getKey().equalsIgnoreCase("KEY_SELECT_DESELECT"))
            return SELECT_DESELCT;
        else if (filterValuesList.get(pos).isGroup())
            return GROUP;
        else
            return SELECTED;
    }

    /**
     * Only the value lists are emptied; allGroups, nestingMap and the selection keep their
     * contents.
     */
    @Override
    public void clear() {
        filterValues.clear();
        filterValuesList.clear();
        refreshDataWithHeaders();
    }

    @Override
    public void clearSelected() {
        // Clearing expandedGroups matches the rebuild below, which shows only top-level rows, so
        // every group starts collapsed.
        selectAll = false;
        selectedValues.clear();
        expandedGroups.clear();
        refreshDataWithHeaders();
    }

    @Override
    public void append(List<FilterValue> list) {
        // populateListData below works on the whole list, earlier batches included.
        filterValues.addAll(list);
        filterValuesList.addAll(list);
        populateListData(filterValues);

        // Rebuilds the rows from the whole list with the current searchQuery, so the appended
        // values appear sorted into their groups.
        refreshDataWithHeaders();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // The rows are rebuilt in publishResults, on the thread that binds them.
                FilterResults results = new FilterResults();
                // The query text is passed through unchanged; no matching happens here.
                results.values = constraint.toString();

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                String query = (String) results.values;

                if (query.isEmpty()) {
                    // Assigns a new list object, so a reference taken earlier from
                    // getFilterValuesList no longer reflects the rows.
                    // modifyFilterValuesWithHeader also sorts filterValues itself in place.
                    filterValuesList = modifyFilterValuesWithHeader(filterValues);
                    expandedGroups.clear();
                } else {
                    // isSearch true skips adding the root group and pruning empty groups, since
                    // getFilteredResults already supplied the needed ancestors. addGroupsChildren
                    // then opens every group so each match is visible: a query matching "Anna" in
                    // g2 under g1 shows g1, g2 and Anna.
                    List<FilterValue> filterValuesFiltered = getFilteredResults(query);
                    filterValuesList = modifyFilterValuesWithHeader(filterValuesFiltered, true);

                    expandedGroups.clear();
                    addGroupsChildren(filterValuesList);
                }

                // The listener is told whether to show its empty view.
                notifyDataSetChanged();

                if (listener != null)
                    listener.onShowEmptyView(filterValuesList.size() < 1);
            }
        };
    }


    /**
     * filterValuesList is not created here; the constructor assigns it after the selection and
     * data are set up.
     */
    private void initLists() {
        groups = new HashMap<>();
        allGroups = new HashMap<>();
        expandedGroups = new HashSet<>();
        nonEmptyGroups = new HashSet<>();
        nestingMap = new HashMap<>();
        filterValues = new ArrayList<>();
    }

    /**
     * Reorders the given list in place with non-group values first, then groups, each part by
     * label: [group b, value z, group a, value c] becomes [c, z, a, b]. Callers pass lists that
     * are also held elsewhere, such as child lists inside groups, and those see the new order.
     */
    private void sortByGroupAsc(List<FilterValue> filterValueList) {
        List<FilterValue> groups = new ArrayList<>();
        List<FilterValue> nonGroups = new ArrayList<>();

        for (FilterValue filterValue : filterValueList) {
            if (filterValue.isGroup())
                groups.add(filterValue);
            else
                nonGroups.add(filterValue);
        }

        sortByLabel(groups);
        sortByLabel(nonGroups);

        filterValueList.clear();
        filterValueList.addAll(nonGroups);
        filterValueList.addAll(groups);
    }

    /**
     * String.compareTo is case-sensitive, so "Zed" sorts before "adam"; only top-level rows get a
     * case-insensitive resort later.
     */
    private void sortByLabel(List<FilterValue> filterValueList) {
        Collections.sort(filterValueList, (item1, item2) -> item1.getLabel().compareTo(item2.getLabel()));
    }

    /**
     * An empty query returns the backing filterValues list itself, not a copy, so later in-place
     * sorts reorder it. Otherwise the result holds the non-group values whose label contains the
     * query, ignoring case. It also holds every ancestor group of each match, added once per key.
     * The root group "0" is added once when any match has no group id or the group id "0".
     */
    private List<FilterValue> getFilteredResults(String query) {

        if (TextUtils.isEmpty(query)) {
            return filterValues;
        }

        String lowerCaseQuery = query.toLowerCase();

        List<FilterValue> result = new ArrayList<>();

        HashSet<String> addedGroups = new HashSet<>();

        for (FilterValue filterValue : filterValues) {

            if (filterValue.isGroup()) {
                continue;
            }

            if (filterValue.getLabel().toLowerCase().contains(lowerCaseQuery)) {
                result.add(filterValue);

                if (!TextUtils.isEmpty(filterValue.getGroupId()) && !filterValue.getGroupId().equalsIgnoreCase("0")) {

                    List<FilterValue> parentGroups = new ArrayList<>();
                    // Expects the group id to be a key in allGroups, as filled by
                    // populateListData; the chain comes back nearest group first.
                    appendParentGroups(filterValue.getGroupId(), parentGroups);

                    for (FilterValue parentGroup : parentGroups) {
                        if (!addedGroups.contains(parentGroup.getKey())) {
                            result.add(parentGroup);
                            addedGroups.add(parentGroup.getKey());
                            addGroupItem(parentGroup.getKey(), parentGroup);
                        }
                    }

                } else {
                    if (!addedGroups.contains("0")) {

                        FilterValue rootGroup = getRootGroup();
                        result.add(rootGroup);
                        addedGroups.add(rootGroup.getKey());
                        addGroupItem(rootGroup.getKey(), rootGroup);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Walks the rows and splices each not-yet-expanded group's children in right after it, then
     * writes the result back into the same list. For [select-all, G1] with G1 holding [v1, G2] and
     * G2 holding [v2], the first pass gives [.., G1, v1, G2] and the second gives [.., G1, v1, G2,
     * v2].
     */
    private void addGroupsChildren(List<FilterValue> filterValuesList) {

        List<FilterValue> newFilterValues = new ArrayList<>();

        for (int i = 0; i < filterValuesList.size(); i++) {

            newFilterValues.add(filterValuesList.get(i));

            if (filterValuesList.get(i).isGroup()) {

                if (!expandedGroups.contains(filterValuesList.get(i).getKey())) {

                    String groupId = filterValuesList.get(i).getKey();

                    List<FilterValue> groupItems = groups.get(groupId);

                    if (groupItems != null && !groupItems.isEmpty()) {
                        sortByGroupAsc(groupItems);
                        newFilterValues.addAll(groupItems);
                    }

                    // Marked expanded even with no children, so allGroupsExpanded can finish for
                    // empty groups.
                    expandedGroups.add(groupId);
                }
            }
        }

        filterValuesList.clear();
        filterValuesList.addAll(newFilterValues);

        // Subgroups inserted in this pass are still unexpanded, so passes repeat until none are
        // left. Each pass marks every group it meets, which bounds the loop by the number of
        // distinct group keys.
        while (!allGroupsExpanded(filterValuesList))
            addGroupsChildren(filterValuesList);
    }

    /**
     * True also when the list holds no group rows at all.
     */
    private boolean allGroupsExpanded(List<FilterValue> filterValuesList) {

        for (int position = 0; position < filterValuesList.size(); position++) {
            if (filterValuesList.get(position).isGroup()) {
                if (!expandedGroups.contains(filterValuesList.get(position).getKey()))
                    return false;
            }
        }

        return true;
    }

    /**
     * Binds a selectable value row; the holder may be reused, so every view whose state depends on
     * the value is set on each bind.
     */
    private void bindFilterValue(FilterValueViewHolder filterValueViewHolder, FilterValue filterValue) {

        if (!TextUtils.isEmpty(filterValue.getLabel()))
            filterValueViewHolder.selectLabel.setText(filterValue.getLabel());

        if (!TextUtils.isEmpty(filterValue.getGroupLabel()))
            filterValueViewHolder.selectLabel.setText(filterValueViewHolder.selectLabel.getText().toString());

        // Only for keys containing "journey" does the left icon show the color resolved from the
        // value's key, and it is hidden when none resolves.
        if (!TextUtils.isEmpty(this.key) && this.key.contains("journey")) {
            Drawable journeyColor = AppUtils.resolveJourneyColor(filterValue.getKey(), context);
            if (journeyColor != null) {
                filterValueViewHolder.labelLeftIcon.setImageDrawable(journeyColor);
                filterValueViewHolder.labelLeftIcon.setVisibility(View.VISIBLE);
            } else {
                filterValueViewHolder.labelLeftIcon.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(filterValue.getDescription())) {
            filterValueViewHolder.description.setText(filterValue.getDescription());
            filterValueViewHolder.description.setVisibility(View.VISIBLE);
        } else {
            filterValueViewHolder.description.setVisibility(View.GONE);
        }

        // The checkbox mirrors selectedValues at bind time; later clicks rebind the whole list, so
        // it stays current.
        boolean selected = selectedValues.containsKey(filterValue.getKey());
        resolveCheckBoxSelection(filterValueViewHolder, selected);

        // Both the checkbox and the whole row toggle the same value.
        filterValueViewHolder.selectCheckBox.setOnClickListener(view -> resolveFilterValueSelectedListener(filterValueViewHolder, filterValue));

        filterValueViewHolder.selectHolder.setOnClickListener(view -> resolveFilterValueSelectedListener(filterValueViewHolder, filterValue));

        // Values sit one indent step past their group: with a 16px step and a group at level 1 the
        // padding is 16 × 1 + 16 = 32px. A value whose group is unknown gets level 0, so 16px.
        int nestingLevel = !TextUtils.isEmpty(filterValue.getGroupId()) && nestingMap.containsKey(filterValue.getGroupId()) ? nestingMap.get(filterValue.getGroupId()) : 0;

        int paddingLeft = context.getResources().getDimensionPixelSize(R.dimen.nested_group_padding) * nestingLevel +
                context.getResources().getDimensionPixelSize(R.dimen.nested_group_padding);

        filterValueViewHolder.selectHolder.setPadding(paddingLeft, 0, 0, 0);
    }

    /**
     * The checked state uses a freshly built round check glyph rather than a drawable resource.
     */
    private void resolveCheckBoxSelection(FilterValueViewHolder filterValueViewHolder, boolean checked) {

        if (checked) {
            filterValueViewHolder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            filterValueViewHolder.selectCheckBox.setChecked(true);
        } else {
            filterValueViewHolder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            filterValueViewHolder.selectCheckBox.setChecked(false);
        }
    }

    private void resolveGroupCheckBoxSelection(FilterGroupViewHolder filterGroupViewHolder, boolean checked) {

        if (checked) {
            filterGroupViewHolder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            filterGroupViewHolder.selectCheckBox.setChecked(true);
        } else {
            filterGroupViewHolder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            filterGroupViewHolder.selectCheckBox.setChecked(false);
        }
    }

    /**
     * Toggles one value: a selected key is removed and reported as removed, an unselected one is
     * added and reported as added, then the click itself is reported.
     */
    private void resolveFilterValueSelectedListener(FilterValueViewHolder filterValueViewHolder, FilterValue filterValue) {
        if (selectedValues.containsKey(filterValue.getKey())) {

            // With isUserMandatory a selected value cannot be unticked by tapping it; nothing
            // changes and no listener call is made.
            if (isUserMandatory)
                return;

            selectedValues.remove(filterValue.getKey());
            listener.onFilterValueRemoved(filterValue);

            filterValueViewHolder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
        } else {

            // In single mode earlier picks are dropped without onFilterValueRemoved calls; the
            // listener hears only the added value.
            if (isSingle)
                selectedValues.clear();

            selectedValues.put(filterValue.getKey(), filterValue);
            listener.onFilterValueAdded(filterValue);

            filterValueViewHolder.selectCheckBox.setButtonDrawable(createCheckDrawable());
        }

        if (listener != null)
            listener.onFilterValueClicked(filterValue);

        // A full rebind also refreshes the previously checked row in single mode, the select-all
        // row and the group checkboxes, which all depend on this change.
        this.notifyDataSetChanged();
    }

    /**
     * Group checkbox click: the group and all nested subgroups are toggled together, deselecting
     * everything when isGroupSelected finds all their values picked and selecting everything
     * otherwise. A group with no entry in groups is ignored.
     */
    private void resolveGroupSelectedListener(FilterValue filterValue) {

        String groupId = filterValue.getKey();

        List<FilterValue> groupItems = groups.get(groupId);

        if (groupItems == null)
            return;

        List<FilterValue> subGroups = new ArrayList<>();
        subGroups.add(filterValue);

        appendSubgroups(groupId, subGroups);

        boolean selected = isGroupSelected(groupId);

        for (int i = 0; i < subGroups.size(); i++) {

            String subGroupId = subGroups.get(i).getKey();

            if (selected)
                deselectAllGroupItems(groups.get(subGroupId));
            else
                selectAllGroupItems(groups.get(subGroupId));
        }

        this.notifyDataSetChanged();
    }

    /**
     * Only values that were selected are removed and reported, in one onFilterValuesRemoved call;
     * nested group rows are skipped, since the caller walks subgroups itself.
     */
    private void deselectAllGroupItems(List<FilterValue> filterValueList) {

        List<FilterValue> removedValues = new ArrayList<>();

        for (FilterValue value : filterValueList) {

            if (value.isGroup())
                continue;

            if (selectedValues.containsKey(value.getKey())) {
                selectedValues.remove(value.getKey());
                removedValues.add(value);
            }
        }

        if (!removedValues.isEmpty())
            listener.onFilterValuesRemoved(removedValues);
    }

    /**
     * Mirrors deselectAllGroupItems: only newly added values go into one onFilterValuesAdded call.
     */
    private void selectAllGroupItems(List<FilterValue> filterValueList) {

        List<FilterValue> valuesToAdd = new ArrayList<>();

        for (FilterValue value : filterValueList) {

            if (value.isGroup())
                continue;

            if (!selectedValues.containsKey(value.getKey())) {
                selectedValues.put(value.getKey(), value);
                valuesToAdd.add(value);
            }
        }

        if (!valuesToAdd.isEmpty())
            listener.onFilterValuesAdded(valuesToAdd);
    }

    /**
     * A group counts as selected when its own values and those of every nested subgroup are all
     * selected.
     */
    private boolean isGroupSelected(String groupId) {

        if (!isSingleGroupSelected(groupId))
            return false;

        List<FilterValue> subGroups = new ArrayList<>();

        appendSubgroups(groupId, subGroups);

        for (int i = 0; i < subGroups.size(); i++) {
            if (!isSingleGroupSelected(subGroups.get(i).getKey()))
                return false;
        }

        return true;
    }

    /**
     * Counts only direct non-group children: 3 values with 2 selected gives false. A group with no
     * entry, no children or only subgroups gives 0 == 0 and counts as selected.
     */
    private boolean isSingleGroupSelected(String groupId) {

        List<FilterValue> groupItems = groups.get(groupId);

        if (groupItems == null || groupItems.isEmpty())
            return true;

        int selectedGroupItems = 0;
        int groupItemTotalCount = 0;

        for (FilterValue value : groupItems) {

            if (value.isGroup())
                continue;

            if (selectedValues.containsKey(value.getKey()))
                selectedGroupItems++;

            groupItemTotalCount++;
        }

        return groupItemTotalCount == selectedGroupItems;
    }

    /**
     * Depth-first: each nested group is added, then its own subgroups, before the next sibling.
     * Children that are groups without a group id are skipped with their subtree.
     */
    private void appendSubgroups(String groupId, List<FilterValue> outList) {

        List<FilterValue> groupItems = groups.get(groupId);

        if (groupItems == null || groupItems.isEmpty())
            return;

        for (FilterValue value : groupItems) {

            if (!value.isGroup())
                continue;

            if (TextUtils.isEmpty(value.getGroupId()))
                continue;

            outList.add(value);

            appendSubgroups(value.getGroupId(), outList);
        }
    }

    /**
     * Climbs through getGroupParent, adding the starting group first and the top-level ancestor
     * last.
     */
    private void appendParentGroups(String groupId, List<FilterValue> outList) {

        FilterValue group = allGroups.get(groupId);

        outList.add(group);

        if (!TextUtils.isEmpty(group.getGroupParent())) {
            appendParentGroups(group.getGroupParent(), outList);
        }
    }

    /**
     * Collects non-group values from the full filterValues list whose group is this one or any
     * nested subgroup, so values of collapsed or filtered-out rows are included.
     */
    private List<FilterValue> getGroupValuesNested(String groupId) {

        List<FilterValue> filterValues = new ArrayList<>();

        HashSet<String> nestedGroupsSet = getNestedGroupsSet(groupId);

        if (this.filterValues != null) {

            for (FilterValue filterValue : this.filterValues) {
                if (!filterValue.isGroup() && !TextUtils.isEmpty(filterValue.getGroupId()) && nestedGroupsSet.contains(filterValue.getGroupId())) {
                    filterValues.add(filterValue);
                }
            }
        }

        return filterValues;
    }

    /**
     * The set holds the group id itself plus the keys of all its nested subgroups.
     */
    private HashSet<String> getNestedGroupsSet(String groupId) {

        List<FilterValue> groups = new ArrayList<>();

        appendSubgroups(groupId, groups);

        HashSet<String> groupsSet = new HashSet<>();
        groupsSet.add(groupId);

        for (FilterValue group : groups) {
            groupsSet.add(group.getKey());
        }

        return groupsSet;
    }

    /**
     * Unlike publishResults, this leaves groups collapsed even when searchQuery is set, showing
     * only top-level rows.
     */
    private void refreshDataWithHeaders() {

        List<FilterValue> filteredResults = getFilteredResults(searchQuery);

        filterValuesList.clear();
        filterValuesList.addAll(modifyFilterValuesWithHeader(filteredResults));

        notifyDataSetChanged();

        // Reports whether any value is selected after the rebuild.
        if (listener != null)
            listener.onFilterValuesStateChange(!selectedValues.isEmpty());
    }

    private void bindHeader(HeaderViewHolder headerViewHolder, FilterValue filterValue) {
        if (!TextUtils.isEmpty(filterValue.getLabel())) {
            headerViewHolder.headerTitle.setText(filterValue.getLabel());
        }
    }

    /**
     * The select/deselect-all row exists in every non-empty list but is shown only in multi-select
     * mode.
     */
    private void bindSelectDeselect(FilterValueViewHolder filterValueViewHolder) {

        if (isSingle) {
            filterValueViewHolder.selectHolder.setVisibility(View.GONE);
            // Zero-size layout params make the hidden row take no space in the list.
            filterValueViewHolder.selectHolder.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        } else {

            boolean allSelected = isAllSelected();

            if (allSelected) {
                // While a search is active the label speaks of matches, because the click then
                // affects only matching values.
                filterValueViewHolder.selectLabel.setText(context.getString(TextUtils.isEmpty(searchQuery) ? R.string.deselect_all : R.string.deselect_all_matches));
            } else {
                filterValueViewHolder.selectLabel.setText(context.getString(TextUtils.isEmpty(searchQuery) ? R.string.select_all : R.string.select_all_matches));
            }

            resolveCheckBoxSelection(filterValueViewHolder, allSelected);

            filterValueViewHolder.selectCheckBox.setOnClickListener(view -> onSelectDeselectAllClick());

            filterValueViewHolder.selectHolder.setOnClickListener(view -> onSelectDeselectAllClick());

            filterValueViewHolder.selectHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds a group row with its label, expand chevron, optional checkbox and indent by depth.
     */
    private void bindGroup(FilterGroupViewHolder groupViewHolder, FilterValue filterValue, int pos) {
        if (!TextUtils.isEmpty(filterValue.getLabel())) {
            groupViewHolder.label.setText(filterValue.getLabel());
        }

        // pos is the row's position at bind time; each change this class makes to filterValuesList
        // ends in notifyDataSetChanged, which rebinds with current positions.
        groupViewHolder.itemView.setOnClickListener(view -> {
            onGroupClick(pos, filterValue.getKey());
        });

        if (expandedGroups.contains(filterValue.getKey())) {
            groupViewHolder.arrowIndicator.setText(context.getString(R.string.fa_chevron_up));
        } else {
            groupViewHolder.arrowIndicator.setText(context.getString(R.string.fa_chevron_down));
        }
        // INVISIBLE rather than GONE keeps the label aligned when the checkbox is unused in single
        // mode.
        if (!isSingle) {
            resolveGroupCheckBoxSelection(groupViewHolder, isGroupSelected(filterValue.getKey()));
            groupViewHolder.selectCheckBox.setOnClickListener(view -> resolveGroupSelectedListener(filterValue));
        } else
            groupViewHolder.selectCheckBox.setVisibility(View.INVISIBLE);

        // Group rows indent by step × level with no extra step, so a top-level group sits flush
        // and its values one step in.
        int nestingLevel = nestingMap.containsKey(filterValue.getKey()) ? nestingMap.get(filterValue.getKey()) : 0;

        int paddingLeft = context.getResources().getDimensionPixelSize(R.dimen.nested_group_padding) * nestingLevel;

        groupViewHolder.row.setPadding(paddingLeft, 0, 0, 0);
    }

    /**
     * Flips between selecting and deselecting every non-group value, judged by isAllSelected on
     * the shown rows. With a query only values whose lowercased label contains searchQuery are
     * touched.
     */
    private void onSelectDeselectAllClick() {

        selectAll = !isAllSelected();

        boolean hasQuery = !TextUtils.isEmpty(searchQuery);

        /* when searching only the non-group values matching the query are affected */
        List<FilterValue> value = new ArrayList<>();
        // Every affected value is reported as removed, including ones that were not selected.
        if (!selectAll) {
            // Runs over the full filterValues list, so values inside collapsed groups are changed
            // too.
            for (FilterValue filterValue : filterValues) {

                if (!filterValue.isGroup) {
                    if (hasQuery) {
                        if (filterValue.getLabel().toLowerCase().contains(searchQuery)) {
                            selectedValues.remove(filterValue.getKey());
                            value.add(filterValue);
                        }
                    } else {
                        selectedValues.remove(filterValue.getKey());
                        value.add(filterValue);
                    }
                }
            }

            listener.onFilterValuesRemoved(value);
        } else if (selectAll) {
            for (FilterValue filterValue : filterValues) {

                if (!filterValue.isGroup) {
                    if (hasQuery) {
                        if (filterValue.getLabel().toLowerCase().contains(searchQuery)) {
                            selectedValues.put(filterValue.getKey(), filterValue);
                            value.add(filterValue);
                        }
                    } else {
                        selectedValues.put(filterValue.getKey(), filterValue);
                        value.add(filterValue);
                    }
                }
            }

            listener.onFilterValuesAdded(value);
        }

        notifyDataSetChanged();
    }

    /**
     * Checks the shown rows against selectedValues, applying the same label match as
     * onSelectDeselectAllClick while searching. An empty row list counts as all selected.
     */
    private boolean isAllSelected() {
        if (filterValuesList != null) {

            boolean hasQuery = !TextUtils.isEmpty(searchQuery);

            for (FilterValue filterValue : filterValuesList) {
                // A group row stands for all values nested under it in filterValues, whether or
                // not the group is expanded.
                if (filterValue.isGroup()) {

                    List<FilterValue> filterValueList = getGroupValuesNested(filterValue.getKey());

                    for (int index = 0; index < filterValueList.size(); index++) {

                        if (hasQuery) {
                            if (filterValueList.get(index).getLabel().toLowerCase().contains(searchQuery))
                                if (!selectedValues.containsKey(filterValueList.get(index).getKey()))
                                    return false;
                        } else {
                            if (!selectedValues.containsKey(filterValueList.get(index).getKey()))
                                return false;
                        }

                    }
                } else {
                    // The select-all row itself is never in selectedValues, so it is skipped.
                    if (!filterValue.getKey().equals("KEY_SELECT_DESELECT")) {

                        if (hasQuery) {
                            if (filterValue.getLabel().toLowerCase().contains(searchQuery))
                                if (!selectedValues.containsKey(filterValue.getKey()))
                                    return false;
                        } else {
                            if (!selectedValues.containsKey(filterValue.getKey()))
                                return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Builds a new round drawable with the FontAwesome check glyph, sized from dimension resources
     * and filled with the highlight color, on every call.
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

    private List<FilterValue> modifyFilterValuesWithHeader(List<FilterValue> filterValues) {
        return modifyFilterValuesWithHeader(filterValues, false);
    }

    /**
     * Builds the top-level rows and refills groups from the given list. Top-level groups, sorted
     * by label ignoring case, become rows; other values and nested groups are filed under their
     * parent in groups and appear only when expanded. Outside search the root group leads and
     * groups without children are dropped.
     */
    private List<FilterValue> modifyFilterValuesWithHeader(List<FilterValue> filterValues, boolean isSearch) {

        // groups describes only the list being built, so stale children from an earlier build or
        // search are gone.
        groups.clear();

        if (!filterValues.isEmpty()) {
            // Sorts the caller's list in place; when filterValues itself is passed, its stored
            // order changes too.
            sortByGroupAsc(filterValues);
        }

        List<FilterValue> parentGroups = new ArrayList<>();

        HashMap<String, FilterValue> uniqueGroupsMap = new HashMap<>();

        for (FilterValue filterValue : filterValues) {

            boolean isTopGroup = filterValue.isGroup() && TextUtils.isEmpty(filterValue.getGroupParent());

            if (isTopGroup) {
                parentGroups.add(filterValue);

                uniqueGroupsMap.put(filterValue.getKey(), filterValue);
            } else {

                boolean hasGroupId = !TextUtils.isEmpty(filterValue.getGroupId());
                boolean validGroupId = hasGroupId && !filterValue.getGroupId().equalsIgnoreCase("0");

                // Values without a group id or with "0" are filed under the root group's key "0".
                String groupId = validGroupId ? filterValue.getGroupId() : "0";

                /* nested groups are added under their parent group only when they hold values */
                if (filterValue.isGroup()) {

                    // Tests the nested group's own group id, so a subgroup holding no values
                    // directly is left out of its parent.
                    if (nonEmptyGroups.contains(groupId)) {
                        addGroupItem(filterValue.getGroupParent(), filterValue);
                        uniqueGroupsMap.put(filterValue.getKey(), filterValue);
                    }
                } else {
                    addGroupItem(groupId, filterValue);
                }
            }
        }

        if (!parentGroups.isEmpty()) {

            Collections.sort(parentGroups, (item1, item2) -> item1.getLabel().compareToIgnoreCase(item2.getLabel()));

            if (!isSearch) {
                // The root group is added first and then dropped by removeEmptyGroups if nothing
                // was filed under "0".
                parentGroups.add(0, getRootGroup());
                removeEmptyGroups(parentGroups);
            }
        } else {
            // With no top-level groups the list is shown flat: values "b" and "A" become
            // [select-all, A, b].
            parentGroups.addAll(filterValues);
            Collections.sort(parentGroups, (item1, item2) -> item1.getLabel().compareToIgnoreCase(item2.getLabel()));
        }

        // The select-all row leads any non-empty list; getItemViewType finds it by its key.
        if (!parentGroups.isEmpty()) {
            FilterValue selectDeselect = new FilterValue();
            selectDeselect.setKey("KEY_SELECT_DESELECT");
            selectDeselect.setLabel(context.getString(R.string.participants_selected));
            parentGroups.add(0, selectDeselect);
        }

        return parentGroups;
    }

    /**
     * Creates the child list on first use; duplicates are not filtered.
     */
    private void addGroupItem(String groupId, FilterValue filterValue) {
        if (groups.get(groupId) == null)
            groups.put(groupId, new ArrayList<>());

        groups.get(groupId).add(filterValue);
    }

    /**
     * A new synthetic group on each call, keyed "0" and labelled with the no-role string,
     * collecting values that have no group.
     */
    private FilterValue getRootGroup() {
        FilterValue filterValue = new FilterValue("0", context.getString(R.string.no_role));

        filterValue.setGroup(true);
        filterValue.setGroupId("0");
        filterValue.setGroupLabel(context.getString(R.string.no_role));

        return filterValue;
    }

    /**
     * Drops group rows that have no children in groups; value rows are kept.
     */
    private void removeEmptyGroups(List<FilterValue> filterSelectItems) {

        ListIterator<FilterValue> iter = filterSelectItems.listIterator();

        while (iter.hasNext()) {

            FilterValue filterValue = iter.next();

            if (filterValue.isGroup() && groups.get(filterValue.getKey()) == null) {
                iter.remove();
            }
        }
    }

    /**
     * Counts steps up through getGroupParent: g3 under g2 under g1 gives 2, and a group without a
     * parent gives 0.
     */
    private int getGroupNestingLevel(String groupId, HashMap<String, FilterValue> uniqueGroupsMap) {

        return getGroupNestingLevel(groupId, uniqueGroupsMap, 0);
    }

    private int getGroupNestingLevel(String groupId, HashMap<String, FilterValue> uniqueGroupsMap, int treeDepth) {

        FilterValue group = uniqueGroupsMap.get(groupId);

        // A chain that reaches an id missing from the map yields 0, not the depth counted so far.
        if (group == null)
            return 0;

        String parentGroup = group.getGroupParent();

        if (TextUtils.isEmpty(parentGroup))
            return treeDepth;

        return getGroupNestingLevel(parentGroup, uniqueGroupsMap, ++treeDepth);
    }

    /**
     * Toggles a group row: an expanded group is collapsed with all its nested expansions,
     * otherwise its children are inserted right after the row.
     */
    private void onGroupClick(int adapterPosition, String groupId) {

        List<FilterValue> groupedValues = groups.get(groupId);

        /* collapse group view */
        if (expandedGroups.contains(groupId)) {

            collapseGroup(groupId);

            notifyDataSetChanged();

            // Collapsing returns before the callback, which is made only on the expand path.
            return;
        }

        if (groupedValues != null && !groupedValues.isEmpty()) {

            // Sorts the child list held in groups in place, so the inserted order is values first,
            // then subgroups.
            sortByGroupAsc(groupedValues);

            filterValuesList.addAll(adapterPosition + 1, groupedValues);

            expandedGroups.add(groupId);
        }

        // The callback fires even when the group had no children to insert.
        notifyDataSetChanged();

        if (groupCallback != null) {
            groupCallback.onGroupExpanded(adapterPosition);
        }
    }

    /**
     * Removes this group's rows, then recurses into every child group, so nested expansions close
     * with their parent.
     */
    private void collapseGroup(String groupId) {
        List<FilterValue> groupedValues = groups.get(groupId);

        if (groupedValues == null)
            return;

        removeExpandedGroupItems(groupId);

        for (FilterValue childGroup : groupedValues) {
            if (childGroup.isGroup()) {
                collapseGroup(childGroup.getKey());
            }
        }
    }

    /**
     * Acts only when the group is marked expanded; removeAll drops the child rows by equality
     * wherever they appear.
     */
    private void removeExpandedGroupItems(String groupId) {
        List<FilterValue> groupedValues = groups.get(groupId);

        if (expandedGroups.contains(groupId)) {

            if (groupedValues != null)
                filterValuesList.removeAll(groupedValues);

            expandedGroups.remove(groupId);
        }
    }

    /**
     * Later entries with the same key replace earlier ones.
     */
    private HashMap<String, FilterValue> getSelectedValuesMap(List<FilterValue> selectedValues) {
        HashMap<String, FilterValue> selectedMap = new HashMap<>();

        for (FilterValue filterValue : selectedValues) {
            selectedMap.put(filterValue.getKey(), filterValue);
        }

        return selectedMap;
    }

    /**
     * Returns the selected values sorted by label ignoring case, and empties selectedValues while
     * doing so, so a second call returns nothing until values are picked again.
     */
    @Override
    public List<FilterValue> getSelectedValuesList() {
        List<FilterValue> selectedList = new ArrayList<>();
        int selectedCount = selectedValues.size();

        for (Iterator<Map.Entry<String, FilterValue>> iter = selectedValues.entrySet().iterator(); iter.hasNext(); ) {

            Map.Entry<String, FilterValue> mapEntry = iter.next();

            // An "all" entry is dropped when other values are also selected: {all, a, b} gives [a,
            // b], while {all} alone gives [all].
            if (!(selectedCount > 1 && mapEntry.getKey().equals("all"))) {
                selectedList.add(mapEntry.getValue());
            }
            iter.remove();
        }

        Collections.sort(selectedList, (item1, item2) -> item1.getLabel().toLowerCase().compareToIgnoreCase(item2.getLabel().toLowerCase()));

        return selectedList;
    }

    /**
     * Prepares the lookup tables from a full value list; call it with everything loaded, since
     * nonEmptyGroups and nestingMap are rebuilt from scratch.
     */
    private void populateListData(List<FilterValue> filterValues) {

        // allGroups is not cleared, so groups from earlier lists stay known.
        nonEmptyGroups.clear();
        nestingMap.clear();
        HashMap<String, FilterValue> uniqueGroupsMap = new HashMap<>();

        for (FilterValue filterValue : filterValues) {

            if (filterValue.isGroup()) {

                allGroups.put(filterValue.getKey(), filterValue);
                nestingMap.put(filterValue.getKey(), getGroupNestingLevel(filterValue.getKey(), uniqueGroupsMap));
            } else {

                if (TextUtils.isEmpty(filterValue.getGroupId())) {
                    nonEmptyGroups.add("0");
                } else {
                    nonEmptyGroups.add(filterValue.getGroupId());
                }
            }
        }

        // Depths are computed only after every group is registered, so a child listed before its
        // parent still gets its real level.
        for (Map.Entry<String, FilterValue> filterValue : allGroups.entrySet()) {

            String groupId = filterValue.getKey();
            nestingMap.put(groupId, getGroupNestingLevel(groupId, allGroups));
        }

    }

    /*
     * Expands the group with the given key if it is in the list
     * */
    public void expand(String key) {

        // Finds the first shown row with this exact key.
        int pos = -1;
        if (!AppUtils.isNullOrEmpty(filterValuesList)) {
            for (int i = 0; i < filterValuesList.size(); i++) {
                if (filterValuesList.get(i).getKey().equals(key)) {
                    pos = i;
                    break;
                }
            }
        }

        if (pos >= 0) {
            // onGroupClick toggles, so a group that is already expanded gets collapsed here.
            onGroupClick(pos, key);
        }
    }

    /*
     * Forgets which groups are expanded
     * */
    public void clearExpanded() {
        // Rows already inserted stay in filterValuesList; only the set read by bindGroup and
        // onGroupClick is emptied.
        expandedGroups.clear();
    }

    /**
     * Takes effect on the next bind or click; it does not rebind rows itself.
     */
    public void setSingle(boolean single) {
        isSingle = single;
    }

    /**
     * Only the single-value click path reads this; the group and select-all paths can still
     * deselect.
     */
    public void setUserMandatory(boolean userMandatory) {
        isUserMandatory = userMandatory;
    }

    /**
     * Called after a group row is clicked open, with the adapter position that row had at bind
     * time.
     */
    public interface FilterGroupCallback {
        void onGroupExpanded(int groupPos);
    }
}
