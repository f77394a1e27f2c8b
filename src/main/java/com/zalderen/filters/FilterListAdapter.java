/*
 * Drives the filter list. getItemViewType maps each FilterItem type to one of five row kinds.
 * onCreateViewHolder inflates a header for dividers and one shared filter layout for every other
 * kind, and onBindViewHolder resets that layout before a per-kind bind method fills it. Rows
 * report edits through the FilterItemCallback passed in; the adapter itself never writes to
 * filterItems.
 */
package com.zalderen.filters;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.zalderen.R;

/**
 * The filters of one screen (FiltersActivity). Dividers are section titles. Selection and date
 * filters show their current value and open a picker through the callback; segmented filters
 * choose among their options in place; input and range filters are typed in place. Changes made in
 * place go to onFilterChanged without a redraw; a picked value comes back through the activity,
 * which redraws.
 */
public class FilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the row kinds returned by getItemViewType. Only VIEW_DIVIDER gets its own layout;
     * the other four share item_filter.
     */
    private static final int VIEW_DIVIDER = 0;
    private static final int VIEW_SELECTION = 1;
    private static final int VIEW_SEGMENTED = 2;
    private static final int VIEW_INPUT = 3;
    private static final int VIEW_RANGE = 4;

    private Context context;
    /**
     * The list is stored as passed, not copied, so the caller's list is the one read on each bind.
     */
    private List<FilterItem> filterItems;
    private FilterItemCallback callback;

    public FilterListAdapter(Context context, List<FilterItem> filterItems, FilterItemCallback callback) {
        this.context = context;
        this.filterItems = filterItems;
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type not listed here falls to VIEW_SELECTION. TYPE_STRING and TYPE_NUMERICAL share
        // VIEW_INPUT and differ only in the keyboard that bindInput sets.
        switch (filterItems.get(position).getType()) {
            case FilterItem.TYPE_DIVIDER:
                return VIEW_DIVIDER;
            case FilterItem.TYPE_SEGMENTED:
                return VIEW_SEGMENTED;
            case FilterItem.TYPE_STRING:
            case FilterItem.TYPE_NUMERICAL:
                return VIEW_INPUT;
            case FilterItem.TYPE_NUMERICAL_RANGE:
                return VIEW_RANGE;
            default:
                return VIEW_SELECTION;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == VIEW_DIVIDER)
            return new HeaderViewHolder(inflater.inflate(R.layout.item_header_participant, parent, false));
        // All non-divider kinds share this layout, so a recycled holder may still carry views set
        // up for another kind until onBindViewHolder resets them.
        return new FilterItemViewHolder(inflater.inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilterItem item = filterItems.get(position);
        int viewType = getItemViewType(position);
        if (viewType == VIEW_DIVIDER) {
            ((HeaderViewHolder) holder).headerTitle.setText(item.getLabel());
            return;
        }

        FilterItemViewHolder itemHolder = (FilterItemViewHolder) holder;
        itemHolder.label.setText(item.getLabel());
        // Watchers of an earlier binding are dropped before any text is set.
        itemHolder.input.removeTextChangedListener(itemHolder.inputWatcher);
        itemHolder.inputTo.removeTextChangedListener(itemHolder.inputToWatcher);
        // The segment listener is cleared too. Otherwise rebuilding and checking buttons in
        // bindSegmented would report a change, possibly under a previous item's key.
        itemHolder.segments.setOnCheckedChangeListener(null);

        // Every optional view is set on each bind because the holder may last have shown another
        // kind: value only for selection, segments for segmented, input for input and range, and
        // inputTo for range only.
        itemHolder.value.setVisibility(viewType == VIEW_SELECTION ? View.VISIBLE : View.GONE);
        itemHolder.clear.setVisibility(View.GONE);
        itemHolder.segments.setVisibility(viewType == VIEW_SEGMENTED ? View.VISIBLE : View.GONE);
        itemHolder.input.setVisibility(viewType == VIEW_INPUT || viewType == VIEW_RANGE ? View.VISIBLE : View.GONE);
        itemHolder.inputTo.setVisibility(viewType == VIEW_RANGE ? View.VISIBLE : View.GONE);
        itemHolder.itemView.setOnClickListener(null);

        switch (viewType) {
            case VIEW_SEGMENTED:
                bindSegmented(itemHolder, item);
                break;
            case VIEW_INPUT:
                bindInput(itemHolder, item);
                break;
            case VIEW_RANGE:
                bindRange(itemHolder, item);
                break;
            default:
                bindSelection(itemHolder, item);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return filterItems.size();
    }

    private void bindSelection(FilterItemViewHolder holder, FilterItem item) {
        holder.value.setText(item.getValueDescription());
        // A tap passes the whole item to the callback, not a value, and nothing in the row changes
        // until it is bound again.
        holder.itemView.setOnClickListener(v -> callback.onFilterClicked(item));

        // The clear icon shows while the filter holds something other than "all" or its default;
        // a mandatory filter cannot be cleared.
        List<FilterValue> values = item.getValue();
        // This is false for null, an empty list, a list that FilterUtills.isAll accepts, or a list
        // matching a non-null default. It is true for a real choice on a filter without a default.
        boolean isSet = values != null && !values.isEmpty() && !FilterUtills.isAll(values)
                && (item.getDefaultValue() == null || !FilterUtills.isDefaultValue(item.getDefaultValue(), values));
        if (isSet && !item.isMandatory()) {
            holder.clear.setVisibility(View.VISIBLE);
            holder.clear.setOnClickListener(v -> callback.onFilterClear(item));
        }
    }

    /**
     * One radio button per option; the selected value's key decides which is checked.
     */
    private void bindSegmented(FilterItemViewHolder holder, FilterItem item) {
        holder.segments.removeAllViews();
        // getSelectedValues() must hold at least one entry. A null first entry is allowed and
        // leaves every button unchecked.
        FilterValue selected = item.getSelectedValues().get(0);
        if (item.getOptions() != null) {
            for (FilterValue option : item.getOptions()) {
                RadioButton button = new RadioButton(context);
                // A generated id lets the RadioGroup track the checked button, and lets the
                // listener find it again with findViewById.
                button.setId(View.generateViewId());
                button.setText(option.getLabel());
                button.setTag(option);
                holder.segments.addView(button);
                // Each option's key must be non-null. Keys are compared ignoring case, so an
                // option "Open" matches a selected "open". setChecked runs before the listener is
                // attached, so the initial check is not reported.
                if (selected != null && option.getKey().equalsIgnoreCase(selected.getKey()))
                    button.setChecked(true);
            }
        }
        holder.segments.setOnCheckedChangeListener((group, checkedId) -> {
            View button = group.findViewById(checkedId);
            // After a clearCheck the id is -1 and no view is found, so nothing is reported.
            // Otherwise the checked option, kept in the button's tag, is sent as a new one-element
            // list.
            if (button != null)
                callback.onFilterChanged(item.getKey(), new ArrayList<>(Arrays.asList((FilterValue) button.getTag())), false);
        });
    }

    /**
     * Free text or a number. Empty text stores "all".
     */
    private void bindInput(FilterItemViewHolder holder, FilterItem item) {
        holder.input.setInputType(item.getType() == FilterItem.TYPE_NUMERICAL ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        FilterValue current = item.getSelectedValues().get(0);
        // The text is set while no watcher is attached, so loading the saved value does not call
        // onFilterChanged. A key "42" shows as 42, and an "all" value shows as an empty field.
        holder.input.setText(current != null && !FilterUtills.isAll(current) ? current.getKey() : "");
        holder.inputWatcher = new AfterTextChangedWatcher(() -> {
            String text = holder.input.getText().toString().trim();
            // Each keystroke reports at once. The text is trimmed first, so "  " stores "all", and
            // " Acme " stores a value whose key and label are both "Acme".
            callback.onFilterChanged(item.getKey(), TextUtils.isEmpty(text) ? FilterUtills.getValueAll()
                    : new ArrayList<>(Arrays.asList(new FilterValue(text, text))), false);
        });
        holder.input.addTextChangedListener(holder.inputWatcher);
    }

    /**
     * Two numbers, stored as one value whose key is the lower bound and whose label is the upper
     * bound (the form the presenters read, e.g. for "score"). Both empty stores "all".
     */
    private void bindRange(FilterItemViewHolder holder, FilterItem item) {
        holder.input.setInputType(InputType.TYPE_CLASS_NUMBER);
        holder.inputTo.setInputType(InputType.TYPE_CLASS_NUMBER);
        FilterValue current = item.getSelectedValues().get(0);
        boolean hasValue = current != null && !FilterUtills.isAll(current);
        holder.input.setText(hasValue && current.getKey() != null ? current.getKey() : "");
        holder.inputTo.setText(hasValue && current.getLabel() != null ? current.getLabel() : "");

        // One action is shared by both fields and reads both, so editing either field sends the
        // whole pair. For example, from "10" with an empty to gives key "10" and label "", while
        // two empty fields give "all".
        Runnable onRangeChanged = () -> {
            String from = holder.input.getText().toString().trim();
            String to = holder.inputTo.getText().toString().trim();
            callback.onFilterChanged(item.getKey(), TextUtils.isEmpty(from) && TextUtils.isEmpty(to) ? FilterUtills.getValueAll()
                    : new ArrayList<>(Arrays.asList(new FilterValue(from, to))), false);
        };
        holder.inputWatcher = new AfterTextChangedWatcher(onRangeChanged);
        holder.inputToWatcher = new AfterTextChangedWatcher(onRangeChanged);
        holder.input.addTextChangedListener(holder.inputWatcher);
        holder.inputTo.addTextChangedListener(holder.inputToWatcher);
    }

    /**
     * Runs its action after every text change, including changes made by setText while it is
     * attached. That is why onBindViewHolder removes the watchers before new text goes in.
     */
    private static class AfterTextChangedWatcher implements TextWatcher {
        private final Runnable action;

        AfterTextChangedWatcher(Runnable action) {
            this.action = action;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            action.run();
        }
    }
}
