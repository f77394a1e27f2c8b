/*
 * Shows a list of filter options, with optional header rows, where at most one option is selected
 * at a time, and reports selection changes to a callback. Two lists back it: filterValues holds
 * every option and filterValuesList holds the rows on screen. They are the same list object until
 * getFilter publishes a non-empty search result. A row click toggles selectedValue, matched by key
 * ignoring case, then rebinds every row so only the matching row shows the check. Search results
 * also tell the listener whether the visible list is empty.
 */
package com.zalderen.filters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FilterSingleSelectAdapter extends SelectFilterValueAdapter {
    private Context context;
    private List<FilterValue> filterValues;
    /**
     * Rows currently displayed. This is the same list object as filterValues after construction
     * and after an empty search, so a change to one shows in the other.
     */
    private List<FilterValue> filterValuesList;
    /**
     * The single selection, matched to rows by key ignoring case rather than by reference; null
     * means nothing is selected.
     */
    private FilterValue selectedValue;
    /**
     * View types returned by getItemViewType; any other value makes onCreateViewHolder return
     * null.
     */
    private final int SELECTED = 0;
    private final int HEADER = 1;

    /**
     * True only while onBindViewHolder binds a row; resolveCheckBoxCheckedChange returns without
     * acting while it is set.
     */
    private boolean onBind = false;

    /**
     * Starts with no selection. The list passed in is kept and changed in place by clear and
     * append, not copied.
     */
    public FilterSingleSelectAdapter(Context context, String key, List<FilterValue> filterValues) {
        this.context = context;
        this.key = key;
        this.filterValues = filterValues;
        this.filterValuesList = filterValues;
    }

    /**
     * A preselected value only needs to share a key, in any case, with a row for that row to show
     * checked.
     */
    public FilterSingleSelectAdapter(Context context, String key, List<FilterValue> filterValues, FilterValue selectedValue) {
        this.context = context;
        this.key = key;
        this.filterValues = filterValues;
        this.filterValuesList = filterValues;
        this.selectedValue = selectedValue;
    }

    @Override
    public List<FilterValue> getSelectedValuesList() {
        List<FilterValue> filterValues = new ArrayList<>();

        if (selectedValue != null) {
            filterValues.add(selectedValue);
        }

        return filterValues;
    }

    @Override
    public void clear() {
        // While both fields point at one list, the second clear finds nothing left; after a search
        // they differ and both are emptied.
        filterValues.clear();
        filterValuesList.clear();

        notifyDataSetChanged();
    }

    @Override
    public void clearSelected() {
        selectedValue = null;

        notifyDataSetChanged();
    }

    /**
     * Unlike clearSelected, this also tells the listener, which receives false because the
     * selection was just set to null.
     */
    public void clearSelectedValue(){
        selectedValue = null;

        notifyDataSetChanged();
        if(listener != null){
            listener.onFilterValuesStateChange(
                    selectedValue != null ? true : false
            );
        }
    }

    @Override
    public void append(List<FilterValue> filterValues) {
        // The reference check keeps items from being added twice when both fields share one list.
        // After a search, new items go into the visible rows too, whether or not they match the
        // query.
        this.filterValues.addAll(filterValues);
        if (this.filterValuesList != this.filterValues) {
            this.filterValuesList.addAll(filterValues);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;

        switch (viewType) {
            case SELECTED:
                view = inflater.inflate(R.layout.item_activity_type, viewGroup, false);
                return new FilterValueViewHolder(view);

            case HEADER:
                view = inflater.inflate(R.layout.item_header_participant, viewGroup, false);
                return new HeaderViewHolder(view);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case SELECTED:
                onBind = true;
                // Both branches read filterValuesList, so positions follow the current search
                // result rather than the full list.
                bindFilterValue((FilterValueViewHolder) viewHolder, filterValuesList.get(position));
                onBind = false;
                break;
            case HEADER:
                onBind = true;
                bindHeader((HeaderViewHolder) viewHolder, filterValuesList.get(position));
                onBind = false;
                break;
        }
    }

    @Override
    public int getItemCount() {
        return filterValuesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A row whose key equals KEY_HEADER in any case, such as key_header, renders as a section
        // header; every other key renders as a selectable option.
        FilterValue value = filterValuesList.get(position);

        return value.getKey().equalsIgnoreCase("KEY_HEADER")
                ? HEADER
                : SELECTED;
    }

    private void bindFilterValue(FilterValueViewHolder holder, FilterValue value) {
        if(!TextUtils.isEmpty(value.getLabel())){
            holder.selectLabel.setText(value.getLabel());
        }

        // An empty description is set to GONE, so the row takes no space for it.
        if(!TextUtils.isEmpty(value.getDescription())){
            holder.description.setText(value.getDescription());
            holder.description.setVisibility(View.VISIBLE);
        } else {
            holder.description.setVisibility(View.GONE);
        }

        // Checked state comes from comparing keys ignoring case, so a selected value keyed RUN
        // checks the row keyed run.
        resolveCheckBoxSelection(holder, selectedValue != null && selectedValue.getKey().equalsIgnoreCase(value.getKey()));

        // The checkbox and the whole row both go through the same toggle. The listeners are set
        // again on every bind because holders are reused for other values.
        holder.selectCheckBox.setOnClickListener(v -> onFilterValueClicked(holder, value));
        holder.selectHolder.setOnClickListener(v -> onFilterValueClicked(holder, value));
    }

    private void onFilterValueClicked(FilterValueViewHolder holder, FilterValue value) {
        // Toggles first, then rebinds all rows so a row checked elsewhere loses its check. The
        // callback therefore sees the updated selectedValue.
        resolveFilterValueSelectedListener(holder, value);

        notifyDataSetChanged();

        if(listener != null){
            listener.onFilterValueClicked(value);
            listener.onFilterValuesStateChange(
                    selectedValue != null ? true : false
            );
        }
    }

    /**
     * Only draws the state; it never writes selectedValue.
     */
    private void resolveCheckBoxSelection(FilterValueViewHolder holder, boolean selected) {
        if(selected){
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            holder.selectCheckBox.setChecked(true);
        } else {
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            holder.selectCheckBox.setChecked(false);
        }
    }

    private void resolveCheckBoxCheckedChange(FilterValueViewHolder holder, boolean selected, FilterValue value) {
        if(onBind)
            return;

        if(selected){
            selectedValue = value;
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
        }
        else {
            selectedValue = null;
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
        }
    }

    private void resolveFilterValueSelectedListener(FilterValueViewHolder holder, FilterValue value) {
        // Clicking the row that matches the current selection clears it, and clicking any other
        // row replaces it. With run selected, tapping RUN clears the selection and tapping walk
        // selects walk.
        if(selectedValue != null && selectedValue.getKey().equalsIgnoreCase(value.getKey())){
            selectedValue = null;
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
        }
        else {
            selectedValue = value;
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
        }
    }

    private void bindHeader(HeaderViewHolder holder, FilterValue value) {
        if(!TextUtils.isEmpty(value.getLabel())){
            // commons-lang capitalize upper-cases only the first character, turning running into
            // Running.
            holder.headerTitle.setText(StringUtils.capitalize(value.getLabel()));
        }
    }

    /**
     * Builds a new round drawable on every call. It draws the R.string.fa_check glyph in the icon
     * font, in the highlight colour, sized from dimension resources.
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

    /**
     * Does not notify the adapter, so rows show the new selection only when they are next bound.
     */
    public void setSelectedValue(FilterValue selectedValue) {
        this.selectedValue = selectedValue;
    }

    public FilterValue getSelectedValue() {
        return selectedValue;
    }

    @Override
    public void addOnFilterValueClickListener(OnFilterValueCallback listener) {
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the UI
        // thread, so filterValuesList is only replaced on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<FilterValue> resultList;
                if (charString.isEmpty()) {
                    // An empty query returns the full filterValues list itself, so both fields
                    // point at the same list again.
                    resultList = filterValues;
                } else {
                    List<FilterValue> filteredList = new ArrayList<>();
                    for (FilterValue value : filterValues) {
                        // Keeps labels that contain the query anywhere, ignoring case: the query
                        // ru keeps Running and Brunch.
                        if (value.getLabel().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(value);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A null result is shown as an empty list.
                if(results.values == null){
                    filterValuesList = new ArrayList<>();
                } else {
                    filterValuesList = (ArrayList<FilterValue>) results.values;
                }

                notifyDataSetChanged();
                if(listener != null){
                    // Passes true when no rows remain visible.
                    listener.onShowEmptyView(filterValuesList.size() < 1 ? true : false);
                }
            }
        };
    }

    /**
     * Returns the full option list, not the filtered rows.
     */
    public List<FilterValue> getFilterValues() {
        return filterValues;
    }
}
