/*
 * Adapter for a RecyclerView that lists only filter values the user has already picked, each shown
 * with a checked round tick. Tapping a row or its checkbox removes that value, refreshes the list
 * and reports the removal to the `OnFilterValueCallback`. The `append` and `remove` methods change
 * `selectedValues` and `selectedKeys` together, using the key set to skip duplicates. Those two
 * methods do not refresh the list themselves, so the caller must call `notifyDataSetChanged()`
 * after them; `clear()` does refresh.
 */
package com.zalderen.filters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.util.AppUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Adapter for the selected filter values
 */
public class SelectedFilterValuesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Keys of the selected values, so `append` and `remove` can check membership without scanning
     * the list.
     */
    private HashSet<String> selectedKeys;
    private List<FilterValue> selectedValues;
    private OnFilterValueCallback listener;

    public SelectedFilterValuesAdapter(Context context, List<FilterValue> selectedValues, OnFilterValueCallback listener) {
        this.context = context;
        this.selectedKeys = new HashSet<>();

        // The caller's list is stored as is, not copied, so later edits through this adapter also
        // change that list. A null list, or one that `FilterUtills.isAll` accepts, is replaced by
        // a new empty list.
        if (selectedValues != null && !FilterUtills.isAll(selectedValues)) {
            this.selectedValues = selectedValues;
        } else {
            this.selectedValues = new ArrayList<>();
        }

        // Keys are taken from the incoming list whenever it is non-empty.
        if (!AppUtils.isNullOrEmpty(selectedValues)) {
            for (FilterValue item : selectedValues) {
                this.selectedKeys.add(item.getKey());
            }
        }

        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rowView = LayoutInflater.from(context).inflate(R.layout.item_activity_type, parent, false);
        return new FilterValueViewHolder(rowView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FilterValue item = selectedValues.get(position);
        bindFilterValue((FilterValueViewHolder) holder, item);

    }

    @Override
    public int getItemCount() {
        return selectedValues.size();
    }

    private void bindFilterValue(FilterValueViewHolder holder, FilterValue item) {

        if (!TextUtils.isEmpty(item.getLabel())) {
            holder.selectLabel.setText(item.getLabel());
        }
        if (!TextUtils.isEmpty(item.getDescription())) {
            holder.description.setText(item.getDescription());
            holder.description.setVisibility(View.VISIBLE);
        } else {
            holder.description.setVisibility(View.GONE);
        }

        // Every row here is a selected value, so the checkbox is always drawn as checked.
        resolveCheckBoxSelection(holder, true);

        // The row and its checkbox share one handler, so a tap on either removes the value.
        holder.selectCheckBox.setOnClickListener(view -> resolveFilterValueSelectedListener(holder, item));
        holder.selectHolder.setOnClickListener(view -> resolveFilterValueSelectedListener(holder, item));

    }

    private void resolveCheckBoxSelection(FilterValueViewHolder holder, boolean isEligible) {
        if (isEligible) {
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            holder.selectCheckBox.setChecked(true);
        } else {
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            holder.selectCheckBox.setChecked(false);
        }
    }

    private void resolveFilterValueSelectedListener(FilterValueViewHolder holder, FilterValue filterValue) {
        holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
        // This removes by object equality on `FilterValue`, whereas the public
        // `remove(FilterValue)` matches by key. The whole list is then refreshed before the
        // listener is told of the removal.
        selectedValues.remove(filterValue);
        selectedKeys.remove(filterValue.getKey());
        notifyDataSetChanged();
        if (listener != null) {
            listener.onFilterValueRemoved(filterValue);
        }
    }

    /**
     * Builds a new round drawable on each call: the FontAwesome check glyph on the highlight
     * colour, sized from dimension resources.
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

    public void clear() {
        selectedKeys.clear();
        selectedValues.clear();
        notifyDataSetChanged();
    }

    /*
    Append single selected value
     */
    public void append(FilterValue filterValue) {
        // Duplicates are judged by key. For example, appending A with key k1 and then B with key
        // k1 adds only A, because k1 is already in `selectedKeys`.
        if (!selectedKeys.contains(filterValue.getKey())) {
            selectedValues.add(filterValue);
            selectedKeys.add(filterValue.getKey());
        }
    }

    /*
    Append a list of selected values
     */
    public void append(List<FilterValue> filterValues) {

        if (filterValues == null || filterValues.isEmpty()) {
            return;
        }

        for (FilterValue item : filterValues) {
            append(item);
        }
    }

    /*
    Remove single selected value
     */
    public void remove(FilterValue filterValue) {

        if (selectedKeys.contains(filterValue.getKey())) {
            selectedKeys.remove(filterValue.getKey());
            // Only the first list entry with a matching key is removed, and the loop stops at that
            // point.
            for (int i=0; i<selectedValues.size(); i++) {
                if (selectedValues.get(i).getKey().equals(filterValue.getKey())) {
                    selectedValues.remove(i);
                    break;
                }
            }
        }
    }

    /*
    Remove a list of selected values
     */
    public void remove(List<FilterValue> filterValues) {

        if (filterValues == null || filterValues.isEmpty()) {
            return;
        }

        for (FilterValue item : filterValues) {
            remove(item);
        }
    }

    /**
     * Returns the live list, so changes the caller makes to it bypass `selectedKeys`.
     */
    public List<FilterValue> getSelectedValues() {
        return selectedValues;
    }

}
