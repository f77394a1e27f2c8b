/*
 * Shows standard field values as a single-choice list that can be narrowed by typing. The adapter
 * keeps the full list and a filtered view of it. getFilter builds the filtered list from item
 * names and reports its size to the listener, while binding and counting always read the filtered
 * list. Selection lives in each StandardField's selected flag: a tap clears the flag on every item
 * of the full list, sets it on the tapped one, redraws all rows and then notifies the listener.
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
import com.zalderen.data.model.StandardField;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of standard field values (industry, SNI, SIC, NAICS) with a text filter.
 * The selection is stored on the StandardField objects.
 */
public class SelectStandardFieldsAdapter extends RecyclerView.Adapter<SelectStandardFieldsAdapter.ViewHolder> implements Filterable {

    private Context context;
    private OnStandardFieldClickListener listener;
    /**
     * The full list. Selection clearing walks this list, so an item hidden by the filter still
     * loses its mark.
     */
    private List<StandardField> standardFieldList;
    /**
     * The list on screen; adapter positions index into this one.
     */
    private List<StandardField> filteredStandardFieldList;

    SelectStandardFieldsAdapter(Context context, List<StandardField> standardFieldList) {
        this.context = context;
        this.standardFieldList = standardFieldList;
        // Both fields refer to the same list until a non-empty filter runs.
        this.filteredStandardFieldList = standardFieldList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindStandardField(holder, position);
    }

    @Override
    public int getItemCount() {
        // Example: 40 fields narrowed by a query to 3 give 3 rows.
        return filteredStandardFieldList.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call; it keeps no state of its own beyond reading and
        // replacing the adapter's lists.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Android runs performFiltering on a worker thread and publishResults on the main
                // thread.
                String charString = charSequence.toString();
                List<StandardField> resultList;
                // An empty query restores the full list itself, not a copy.
                if (charString.isEmpty()) {
                    resultList = standardFieldList;
                } else {
                    List<StandardField> filterList = new ArrayList<>();
                    for (StandardField standardField : standardFieldList) {
                        // Case-insensitive substring match on the name; a null name never matches.
                        if (standardField.getName() != null && standardField.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filterList.add(standardField);
                        }
                    }
                    resultList = filterList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The filtered list is replaced only here, on the main thread, before the count is
                // reported and the rows are redrawn.
                filteredStandardFieldList = (List<StandardField>) filterResults.values;
                if (listener != null)
                    listener.onStandardFieldFilter(filteredStandardFieldList.size());
                notifyDataSetChanged();
            }
        };
    }

    private void bindStandardField(final ViewHolder holder, final int position) {
        final StandardField standardField = filteredStandardFieldList.get(position);

        // A null or empty name blanks the label, so a recycled row shows no leftover text.
        if (!TextUtils.isEmpty(standardField.getName())) {
            holder.selectLabel.setText(standardField.getName());
        } else {
            holder.selectLabel.setText("");
        }
        // Both branches set the drawable and the checked state, because a recycled holder may
        // carry either one.
        if (standardField.isSelected()) {
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            holder.selectCheckBox.setChecked(true);
        } else {
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            holder.selectCheckBox.setChecked(false);
        }

        // Tapping the checkbox and tapping the row do the same thing. The selection moves before
        // the listener is called, so the listener already sees the new flags.
        holder.selectCheckBox.setOnClickListener((View view) -> {
            removeAllChecked(standardField);
            if (listener != null)
                listener.onStandardFieldClicked(standardField);
        });

        holder.selectHolder.setOnClickListener((View view) -> {
            removeAllChecked(standardField);
            if (listener != null)
                listener.onStandardFieldClicked(standardField);
        });
    }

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

    /**
     * Example: with A selected and C tapped, A is cleared and C is set. Tapping the item that is
     * already selected leaves it selected, because the set comes after the clearing.
     */
    private void removeAllChecked(StandardField selectedField) {
        for (StandardField standardField : standardFieldList) {
            if (standardField.isSelected())
                standardField.setSelected(false);
        }

        selectedField.setSelected(true);
        // Every row is redrawn because the previously selected item may be anywhere in the list.
        notifyDataSetChanged();
    }

    void addOnStandardFieldClickListener(OnStandardFieldClickListener listener) {
        // One listener at a time; a new one replaces the old.
        this.listener = listener;
    }

    void removeOnStandardFieldClickListener() {
        // After removal, taps still move the selection and filtering still runs, but no callbacks
        // are made.
        listener = null;
    }

    interface OnStandardFieldClickListener {
        void onStandardFieldClicked(StandardField standardField);

        void onStandardFieldFilter(int standardFields);
    }

    /**
     * Holds the three row views, bound in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_holder)
        ConstraintLayout selectHolder;

        @BindView(R.id.select_check_box)
        CustomCheckBox selectCheckBox;

        @BindView(R.id.select_label)
        TextView selectLabel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
