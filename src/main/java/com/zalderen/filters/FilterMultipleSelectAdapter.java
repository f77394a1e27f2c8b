/*
 * Shows a RecyclerView list of filter values the user can pick several of, with a
 * select/deselect-all row and section headers. Source values live in filterValues, and the picks
 * live in the inherited selectedValues map, keyed by value key. Every change goes through
 * refreshDataWithHeaders, which filters by the inherited searchQuery and calls
 * modifyFilterValuesWithHeader to put selected values first and add sentinel rows. It then refills
 * filterValuesList. Clicks toggle selectedValues and rebuild the list, and getSelectedValuesList
 * hands the selection back while emptying the map.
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
import java.util.Map;
import java.util.Set;

public class FilterMultipleSelectAdapter extends SelectFilterValueAdapter {

    /**
     * View types returned by getItemViewType: value rows, header rows and the select/deselect-all
     * row, the first and last sharing one layout.
     */
    private final int SELECTED = 0;
    private final int HEADER = 1;
    private final int SELECT_DESELCT = 2;

    /**
     * State of the select/deselect-all toggle; clicks flip it and clearSelected resets it, and it
     * is never recomputed from selectedValues.
     */
    private boolean selectAll;
    /**
     * True only while onBindViewHolder binds a row; resolveCheckBoxCheckedChange does nothing
     * while it is set.
     */
    private boolean onBind;
    private Context context;
    /**
     * Rows actually shown, sentinel header and select/deselect entries included;
     * refreshDataWithHeaders refills this object in place, while publishResults replaces it with a
     * new list.
     */
    private List<FilterValue> filterValuesList;
    /**
     * Source values before search filtering and without sentinel rows; it can be the caller's own
     * list, which the constructor and clear() empty.
     */
    private List<FilterValue> filterValues;


    public FilterMultipleSelectAdapter(Context context, String key, List<FilterValue> filters, List<FilterValue> selectedValues) {
        this.context = context;
        this.key = key;
        // A selection judged "all" by FilterUtills.isAll starts as an empty map; otherwise values
        // are keyed by getKey, and a later duplicate key replaces the earlier one.
        if (FilterUtills.isAll(selectedValues)){
            this.selectedValues = new HashMap<>();
        }else {
            this.selectedValues = getSelectedValuesMap(selectedValues);
        }

        filterValues = filters == null ? new ArrayList<FilterValue>() : filters;
        // A source list of exactly one value keyed "all" (any case) turns the toggle on and drops
        // that placeholder, clearing the passed list itself.
        selectAll = (filterValues.size() == 1 && filterValues.get(0).getKey().equalsIgnoreCase("all")) ? true : false;
        if(selectAll){
            filterValues.clear();
        }
        this.filterValuesList = new ArrayList<>();
        // filterValuesList has to exist before this call because refreshDataWithHeaders clears and
        // refills it.
        refreshDataWithHeaders();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case SELECTED:
            case SELECT_DESELCT:
                view = layoutInflater.inflate(R.layout.item_activity_type, viewGroup, false);
                viewHolder = new FilterValueViewHolder(view);
                break;
            case HEADER:
                view = layoutInflater.inflate(R.layout.item_header_participant, viewGroup, false);
                viewHolder = new HeaderViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        switch (viewHolder.getItemViewType()) {
            case SELECTED:
                onBind = true;
                bindFilterValue((FilterValueViewHolder) viewHolder, filterValuesList.get(position));
                onBind = false;
                break;
            case HEADER:
                onBind = true;
                bindHeader((HeaderViewHolder) viewHolder, filterValuesList.get(position));
                onBind = false;
                break;
            case SELECT_DESELCT:
                onBind = true;
                bindSelectDeselect((FilterValueViewHolder) viewHolder, filterValuesList.get(position));
                onBind = false;
        }
    }

    @Override
    public int getItemCount() {
        return filterValuesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row type comes purely from the key, compared without case, so the sentinel keys added by
        // modifyFilterValuesWithHeader become header and select/deselect rows and every other key
        // a value row.
        if(filterValuesList.get(position).getKey().equalsIgnoreCase("KEY_HEADER")){
            return HEADER;
        }
        if(filterValuesList.get(position).getKey().equalsIgnoreCase("KEY_SELECT_DESELECT")){
            return SELECT_DESELCT;
        }
        return SELECTED;
    }

    private List<FilterValue> getFilteredResults(String constraint) {
        // An empty or null query returns the source list itself, not a copy; otherwise labels are
        // matched as lowercase substrings in source order, e.g. "An" keeps "Jane" and drops "Bob".
        if (TextUtils.isEmpty(constraint)) {
            return filterValues;
        }
        constraint = constraint.toLowerCase();
        List<FilterValue> results = new ArrayList<>();
        for (FilterValue item : filterValues) {
            String label = item.getLabel().toLowerCase();
            if (label.contains(constraint)) {
                results.add(item);
            }
        }
        return results;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // The list is built in publishResults, on the UI thread, where filterValues and
                // selectedValues are also changed.
                FilterResults filterResults = new FilterResults();
                filterResults.values = charString;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values == null) {
                    filterValuesList = new ArrayList<>();
                } else {
                    String charString = (String) results.values;
                    // Either way, the selected section built in modifyFilterValuesWithHeader is
                    // filtered by the searchQuery field, not by this constraint.
                    if (charString.isEmpty()) {
                        filterValuesList = modifyFilterValuesWithHeader(filterValues);
                    } else {
                        filterValuesList = modifyFilterValuesWithHeader(getFilteredResults(charString));
                    }
                }
                notifyDataSetChanged();
                // The listener learns whether the rebuilt list has no rows at all, sentinel rows
                // counted.
                if (listener != null) {
                    listener.onShowEmptyView(filterValuesList.size() < 1);
                }
            }
        };
    }

    private void bindFilterValue(final FilterValueViewHolder holder, final FilterValue filterValue) {

        if (!TextUtils.isEmpty(filterValue.getLabel())) {
            holder.selectLabel.setText(filterValue.getLabel());
        }
        // For filters whose key contains "journey", the icon resolved from the value's key is
        // shown, or hidden when none resolves.
        if(!TextUtils.isEmpty(key) && key.contains("journey")){
            Drawable journeyIcon = AppUtils.resolveJourneyColor(filterValue.getKey(), context);
            if (journeyIcon != null) {
                holder.labelLeftIcon.setImageDrawable(journeyIcon);
                holder.labelLeftIcon.setVisibility(View.VISIBLE);
            } else {
                holder.labelLeftIcon.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(filterValue.getDescription())) {
            holder.description.setText(filterValue.getDescription());
            holder.description.setVisibility(View.VISIBLE);
        } else {
            holder.description.setVisibility(View.GONE);
        }

        // Checked state is read from selectedValues by key, so it follows the selection across
        // recycling and rebuilds.
        resolveCheckBoxSelection(holder,  selectedValues.containsKey(filterValue.getKey()));

        // The checkbox and the whole row toggle the value through the same handler.
        holder.selectCheckBox.setOnClickListener((v) -> resolveFilterValueSelectedListener(holder, filterValue));
        holder.selectHolder.setOnClickListener((v) -> resolveFilterValueSelectedListener(holder, filterValue));
    }

    private void resolveCheckBoxSelection(FilterValueViewHolder holder, boolean isSelected){
        if (isSelected) {
            // createCheckDrawable builds a new drawable on every call.
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            holder.selectCheckBox.setChecked(true);
        } else {
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            holder.selectCheckBox.setChecked(false);
        }
    }

    private void resolveCheckBoxCheckedChange(FilterValueViewHolder holder, boolean isChecked, FilterValue filterValue){
        if (!onBind) {
            if (isChecked) {
                selectedValues.put(filterValue.getKey(), filterValue);
                holder.selectCheckBox.setButtonDrawable(createCheckDrawable());

            } else {
                selectedValues.remove(filterValue.getKey());
                holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            }
            refreshDataWithHeaders();
        }
    }

    private void resolveFilterValueSelectedListener(FilterValueViewHolder holder, FilterValue filterValue){
        // Membership toggles by key and the drawable updates at once; the rebuild below re-sorts,
        // moving the value between the selected and all sections.
        if (selectedValues.containsKey(filterValue.getKey()))
        {
            selectedValues.remove(filterValue.getKey());
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
        }else{
            selectedValues.put(filterValue.getKey(), filterValue);
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
        }

        // The listener hears of the click before the list is rebuilt.
        if (listener != null) {
            listener.onFilterValueClicked(filterValue);
        }
        refreshDataWithHeaders();
    }

    /**
     * Rebuild used after each state change: filter the source by searchQuery, add headers, then
     * clear and refill the same filterValuesList before notifying. The listener gets true whenever
     * anything is selected, including values hidden by the current search.
     */
    private void refreshDataWithHeaders(){
        List<FilterValue> filteredList = getFilteredResults(searchQuery);
        filterValuesList.clear();
        filterValuesList.addAll(modifyFilterValuesWithHeader(filteredList));
        notifyDataSetChanged();
        if(listener != null){
            listener.onFilterValuesStateChange(!selectedValues.isEmpty());
        }
    }

    private void bindHeader(HeaderViewHolder viewHolder, FilterValue filterValue) {
        if (!TextUtils.isEmpty(filterValue.getLabel())) {
            viewHolder.headerTitle.setText(filterValue.getLabel());
        }
    }

    private void bindSelectDeselect(FilterValueViewHolder viewHolder, FilterValue filterValue) {
        // The label depends on the toggle and on whether a search is active, e.g. toggle off with
        // query "jo" shows select_all_matches; the checkbox mirrors selectAll, not the actual
        // selection.
        if(selectAll){
            viewHolder.selectLabel.setText(context.getString(TextUtils.isEmpty(searchQuery) ? R.string.deselect_all : R.string.deselect_all_matches));
        }else{
            viewHolder.selectLabel.setText(context.getString(TextUtils.isEmpty(searchQuery) ? R.string.select_all : R.string.select_all_matches));
        }
        resolveCheckBoxSelection(viewHolder,  selectAll);
        viewHolder.selectCheckBox.setOnClickListener(v -> onSelectDeselectAllClick());
        viewHolder.selectHolder.setOnClickListener(v -> onSelectDeselectAllClick());
    }

    private void onSelectDeselectAllClick(){
        // With a search active, only source values whose label contains the query, ignoring case,
        // are added or removed; picks outside the search stay. Without a search every source value
        // is affected. Selected values that are not in filterValues are not touched.
        this.selectAll = !this.selectAll;
        boolean isSearch = !TextUtils.isEmpty(searchQuery);

        if (selectAll) {
            for (FilterValue filter : filterValues) {
                if(isSearch){
                    if (filter.getLabel().toLowerCase().contains(searchQuery.toLowerCase())) {
                        selectedValues.put(filter.getKey(), filter);
                    }
                }else{
                    selectedValues.put(filter.getKey(), filter);
                }
            }
        }else if(!selectAll){
            for (FilterValue filter : filterValues) {
                if(isSearch){
                    if (filter.getLabel().toLowerCase().contains(searchQuery.toLowerCase())) {
                        selectedValues.remove(filter.getKey());
                    }
                }else{
                    selectedValues.remove(filter.getKey());
                }
            }
        }
        refreshDataWithHeaders();
    }

    /**
     * Round check mark: the fa_check string drawn in the FontAwesome typeface at the check icon
     * size on the highlight colour.
     */
    private TextDrawable createCheckDrawable(){
        return TextDrawable.builder()
                .beginConfig()
                .height(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .width(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .useFont(FontCache.getTypeface("fonts/FontAwesome.otf", context))
                .fontSize(Utils.dpFromDimen(context, R.dimen.item_select_text_size))
                .endConfig()
                .buildRound(context.getString(R.string.fa_check), ContextCompat.getColor(context, R.color.Highlight_main_100));
    }

    // Builds the displayed list: select/deselect row, "selected" header with selected values first, then "all" header with the rest
    private List<FilterValue> modifyFilterValuesWithHeader(List<FilterValue> filterValuesList) {
        // Only selected values that match searchQuery count here; they drive the ordering and the
        // headers.
        HashMap<String, FilterValue> filteredSelectedValuesMap = getFilteredSelectedValues(searchQuery, selectedValues);
        // Selected values missing from the given list are appended, so a pick still shows when its
        // value is not among the current source values.
        List<FilterValue> modifyList = mergeListWithSeleted(filteredSelectedValuesMap, new ArrayList<>(filterValuesList));
        // Counts real values before any sentinel row, for the all-header check below.
        int listSize = modifyList.size();
        if(!filterValuesList.isEmpty()){
            // Collections.sort is stable, so selected values move to the front keeping their
            // order: B selected in [A, B, C] gives [B, A, C].
            Collections.sort(modifyList, (filterValue1, filterValue2) -> {
                int each1 = filteredSelectedValuesMap.containsKey(filterValue1.getKey()) ? 1 : 0;
                int each2 = filteredSelectedValuesMap.containsKey(filterValue2.getKey()) ? 1 : 0;
                return each2 - each1;
            });
        }
        int headerPosition = 0;
        // The select/deselect row goes first whenever there is any value.
        if(!filteredSelectedValuesMap.isEmpty() || !modifyList.isEmpty()) {
            FilterValue select_deselect = new FilterValue();
            select_deselect.setKey("KEY_SELECT_DESELECT");
            select_deselect.setLabel(context.getString(R.string.participants_selected));
            modifyList.add(headerPosition, select_deselect);
            headerPosition = headerPosition + 1;
        }
        // The selected header sits right after it, ahead of the selected values.
        if(!filteredSelectedValuesMap.isEmpty()){
            FilterValue selectedItem = new FilterValue();
            selectedItem.setKey("KEY_HEADER");
            selectedItem.setLabel(context.getString(R.string.participants_selected));
            modifyList.add(headerPosition, selectedItem);
        }
        int headerIndex = 0;
        // headerIndex ends as the last position holding a selected value; plus one below, and with
        // nothing selected that is 0 + 1 = 1, just after the select/deselect row.
        for(int i=0; i<modifyList.size(); i++){
            if(modifyList.get(i) != null && filteredSelectedValuesMap.containsKey(modifyList.get(i).getKey())){
                headerIndex = i;
            }
        }

        headerIndex = headerIndex + 1;
        // The all header is left out only when every listed value is selected. Trace: [A, B, C]
        // with B selected becomes [select/deselect, selected header, B, all header, A, C]; [A, B]
        // with nothing selected becomes [select/deselect, all header, A, B]; no values and no
        // picks give an empty list.
        if(filteredSelectedValuesMap.size() != listSize){
            FilterValue all = new FilterValue();
            all.setKey("KEY_HEADER");
            all.setLabel(context.getString(R.string.all));
            modifyList.add(headerIndex, all);
        }
        return modifyList;
    }

    private List<FilterValue> mergeListWithSeleted (HashMap<String, FilterValue> selectedMap, List<FilterValue> listWithChoice){
        if(selectedMap == null && selectedMap.isEmpty()){
            return  listWithChoice;
        }
        // Each selected key not found in the list's key set has its value appended, in the map's
        // iteration order.
        HashSet<String> listWithChoiceHashSet = FilterUtills.toHashSet(listWithChoice);
        Set allkeys = selectedMap.keySet();
        for(Object key : allkeys){
            String filter = (String)key;
            if(!listWithChoiceHashSet.contains(filter)){
                listWithChoice.add(selectedMap.get(filter));
            }
        }
        return listWithChoice;
    }

    private HashMap<String, FilterValue> getSelectedValuesMap(List<FilterValue> selectedValuesList){
        HashMap<String, FilterValue> selectedValuesMap = new HashMap<>();
        // A later value with the same key replaces the earlier one.
        for(FilterValue value : selectedValuesList){
            selectedValuesMap.put(value.getKey(), value);
        }
        return selectedValuesMap;
    }

    /**
     * Returns the selection sorted by label, ignoring case, and empties selectedValues as it goes,
     * so a second call with no new clicks returns an empty list. A key "all" is dropped only when
     * more than one value is selected: {all, 7} yields just 7, while {all} alone yields it.
     */
    @Override
    public List<FilterValue> getSelectedValuesList() {
        List<FilterValue> filterValuesList = new ArrayList<>();
        Set allkeys = selectedValues.entrySet();
        int selectedCount = selectedValues.size();
        Iterator iterator = allkeys.iterator();
        while (iterator.hasNext()){
            Map.Entry<String, FilterValue> thisEntry = (Map.Entry) iterator.next();
            if( !(selectedCount > 1 && thisEntry.getKey().equals("all") ) ){
                filterValuesList.add(thisEntry.getValue());
            }
            iterator.remove();
        }

        Collections.sort(filterValuesList, (o1, o2) -> {
            String list1 = o1.getLabel().toLowerCase();
            String list2 = o2.getLabel().toLowerCase();
            return list1.compareToIgnoreCase(list2);
        });
        return filterValuesList;
    }

    @Override
    public void clear(){
        // Source and shown lists are emptied but the selection is kept, so selected values come
        // back through the merge in modifyFilterValuesWithHeader.
        filterValues.clear();
        filterValuesList.clear();
        refreshDataWithHeaders();
    }

    @Override
    public void clearSelected(){
        // The toggle resets with the selection, so the select/deselect row shows unchecked.
        this.selectAll = false;
        selectedValues.clear();
        refreshDataWithHeaders();
    }

    @Override
    public void append(List<FilterValue> data) {
        // New values are not put into selectedValues even when selectAll is on;
        // refreshDataWithHeaders rebuilds filterValuesList from filterValues right after.
        filterValues.addAll(data);
        filterValuesList.addAll(data);
        refreshDataWithHeaders();
    }

    private HashMap<String, FilterValue> getFilteredSelectedValues(String constraint, HashMap<String, FilterValue> selectedMap) {
        HashMap<String, FilterValue> results = new HashMap<>();
        boolean isSearch = !TextUtils.isEmpty(constraint);
        Set allkeys = selectedMap.keySet();
        for(Object key : allkeys){
            String filter = (String)key;
            // Sentinel keys are skipped; with a query, a selected value stays only if its label
            // contains it, ignoring case.
            if(filter.equals("KEY_HEADER") || filter.equals("KEY_SELECT_DESELECT")){
                continue;
            }else if(isSearch){
                if(selectedMap.get(filter).getLabel().toLowerCase().contains(constraint.toLowerCase())) {
                    results.put(filter, selectedMap.get(filter));
                }
            }else {
                results.put(filter, selectedMap.get(filter));
            }
        }
        return results;
    }

    /**
     * The live source list, not a copy.
     */
    public List<FilterValue> getFilterValues() {
        return filterValues;
    }


    /**
     * The live shown list, sentinel rows included.
     */
    public List<FilterValue> getFilterValuesList() {
        return filterValuesList;
    }
}
