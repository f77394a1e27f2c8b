/*
 * Shows opportunity rows in a RecyclerView with a round checkbox, filters them by description, and
 * makes a tapped row the single selected item. Two lists are held. The full list is what the
 * filter searches and what selection clearing walks, and the filtered list backs positions and
 * counts. Both start as the same list object. A tap on the checkbox or the row clears every
 * selection, marks that item, redraws, and reports the item to the listener. A finished filter
 * reports the new row count. The listener must be set before any tap or filter, because both call
 * it directly.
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
import com.zalderen.data.model.Opportunity;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.List;

public class SelectOpportunityAdapter extends RecyclerView.Adapter<SelectOpportunityAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * Full list: the filter searches only this one, and removeAllChecked walks it.
     */
    private List<Opportunity.Out.Data> opportunityList;
    /**
     * Rows currently shown; every position passed to the adapter indexes this list. It is replaced
     * by each filter result.
     */
    private List<Opportunity.Out.Data> filteredOpportunityList;
    private OnProjectClickListener listener;

    SelectOpportunityAdapter(Context context, List<Opportunity.Out.Data> opportunityList) {
        this.context = context;
        this.opportunityList = opportunityList;
        this.filteredOpportunityList = opportunityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot stays false because RecyclerView adds the row itself; the parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.item_activity_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindActivityType(holder, position);
    }

    @Override
    public int getItemCount() {
        return filteredOpportunityList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                final String textQuery = charSequence.toString();

                List<Opportunity.Out.Data> resultList;
                // An empty query hands back the full list itself, not a copy, so both fields point
                // to the same object again.
                if (textQuery.isEmpty()) {
                    resultList = opportunityList;
                } else {
                    List<Opportunity.Out.Data> filteredList = new ArrayList<>();
                    for (Opportunity.Out.Data opportunity : opportunityList) {
                        // This is a case-insensitive substring match, and items with a null
                        // description never match. For example, the query "Sale" matches
                        // "Wholesale deal".
                        if (opportunity.getDescription() != null && opportunity.getDescription().toLowerCase().contains(textQuery.toLowerCase())) {
                            filteredList.add(opportunity);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults results = new FilterResults();
                results.values = resultList;

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs this on the main thread after performFiltering. It swaps the backing
                // list and reports its size before redrawing.
                filteredOpportunityList = (ArrayList<Opportunity.Out.Data>) filterResults.values;
                listener.onOpportunityFilter(filteredOpportunityList.size());
                notifyDataSetChanged();
            }
        };
    }

    private void bindActivityType(ViewHolder holder, int position) {
        final Opportunity.Out.Data opportunityData = filteredOpportunityList.get(position);

        // A null or empty description clears the label, so the reused view shows no earlier
        // text.
        if (!TextUtils.isEmpty(opportunityData.getDescription())) {
            holder.selectLabel.setText(opportunityData.getDescription());
        } else {
            holder.selectLabel.setText("");
        }

        // Both branches set the drawable and the checked state, so a recycled holder keeps nothing
        // from its previous item.
        if (opportunityData.isSelected()) {
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            holder.selectCheckBox.setChecked(true);
        } else {
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            holder.selectCheckBox.setChecked(false);
        }

        // Checkbox and row share one action that always selects and never deselects, so tapping
        // the selected item keeps it selected.
        holder.selectCheckBox.setOnClickListener(view -> {
            removeAllChecked(opportunityData);

            listener.onOpportunityClicked(opportunityData);
        });

        holder.selectHolder.setOnClickListener(view -> {
            removeAllChecked(opportunityData);

            listener.onOpportunityClicked(opportunityData);
        });
    }

    /**
     * Builds a new round badge for each selected row bound. The badge is 30dp square and draws the
     * check glyph from FontAwesome in 12dp text on the highlight colour.
     */
    private TextDrawable createCheckDrawable() {
        return TextDrawable.builder()
                .beginConfig()
                .height(Utils.dpToPx(30))
                .width(Utils.dpToPx(30))
                .useFont(FontCache.getTypeface("fonts/FontAwesome.otf", context))
                .fontSize(Utils.dpToPx(12))
                .endConfig()
                .buildRound(context.getString(R.string.fa_check), ContextCompat.getColor(context, R.color.Highlight_main_100));
    }

    /**
     * Keeps single selection by clearing every item and then marking the chosen one. The full
     * list is walked, so an item hidden by the current filter is cleared as well.
     */
    private void removeAllChecked(Opportunity.Out.Data projectToIgnore) {
        for (Opportunity.Out.Data opportunity : opportunityList) {
            if (opportunity.isSelected()) {
                opportunity.setSelected(false);
            }
        }
        projectToIgnore.setSelected(true);
        // Every row is redrawn because the previously selected row may be anywhere in the shown
        // list.
        notifyDataSetChanged();
    }

    void addOnOpportunityClickListener(OnProjectClickListener listener) {
        this.listener = listener;
    }

    /**
     * Taps and filter results both call the listener, so neither may arrive after this.
     */
    void removeOnOpportunityClickListener() {
        this.listener = null;
    }

    /**
     * onOpportunityClicked receives the item that was just made the sole selection.
     * onOpportunityFilter receives the shown row count after each filter.
     */
    interface OnProjectClickListener {
        void onOpportunityClicked(Opportunity.Out.Data opportunity);

        void onOpportunityFilter(int listSize);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_holder) ConstraintLayout selectHolder;
        @BindView(R.id.select_check_box) CustomCheckBox selectCheckBox;
        @BindView(R.id.select_label) TextView selectLabel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
