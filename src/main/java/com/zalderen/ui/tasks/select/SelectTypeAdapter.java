/*
 * Shows ActivityType items in a RecyclerView as a single-choice list that a text filter can
 * narrow. The full list and a filtered list start as the same object, and item count and binding
 * read only the filtered list, which the Filter swaps before refreshing. Tapping a row or its
 * check box makes that item the only selected one, redraws, and then reports the item to the
 * listener. The listener must be set through addOnActivityTypeClickListener before any tap or
 * filter result.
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
import com.zalderen.data.model.activity.ActivityType;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeAdapter extends RecyclerView.Adapter<SelectTypeAdapter.ViewHolder> implements Filterable {

    private Context context;
    private List<ActivityType> activityTypesList;
    /**
     * This is the list the rows show, and it is the same object as activityTypesList until a
     * filter publishes a new result.
     */
    private List<ActivityType> filteredActivityTypesList;
    private OnActivityTypeClickListener listener;

    SelectTypeAdapter(Context context, List<ActivityType> activityTypes) {
        this.context = context;
        this.activityTypesList = activityTypes;
        filteredActivityTypesList = activityTypes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_type, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        bindActivityType(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return filteredActivityTypesList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String filteredString = constraint.toString();
                List<ActivityType> filtered;
                // An empty constraint hands back the full list itself, not a copy.
                if (filteredString.isEmpty()) {
                    filtered = activityTypesList;
                } else {
                    List<ActivityType> activityTypeFiltered = new ArrayList<>();
                    // Matching is a case-insensitive substring test on the name, and types with a
                    // null name never match; for "call", both "Phone call" and "Callback" pass.
                    for (ActivityType at : activityTypesList) {
                        if (at.getName() == null)
                            continue;

                        if (at.getName().toLowerCase().contains(filteredString.toLowerCase())) {
                            activityTypeFiltered.add(at);
                        }
                    }
                    filtered = activityTypeFiltered;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the main thread, so swapping the list, reporting its size and
                // notifying here keep getItemCount consistent with what the RecyclerView draws.
                filteredActivityTypesList = (ArrayList<ActivityType>) results.values;
                listener.onActivityTypeFilter(filteredActivityTypesList.size());
                notifyDataSetChanged();
            }
        };
    }

    private void bindActivityType(ViewHolder viewHolder, int position) {
        ActivityType activityType = filteredActivityTypesList.get(position);

        // Both branches set the text, so a recycled holder never keeps the previous row's label.
        if (!TextUtils.isEmpty(activityType.getName()))
            viewHolder.selectLabel.setText(activityType.getName());
        else
            viewHolder.selectLabel.setText("");

        // Drawable and checked state are likewise set both ways, because holders are reused;
        // selected rows get a freshly built check icon.
        if (activityType.isSelected()) {
            viewHolder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            viewHolder.selectCheckBox.setChecked(true);
        } else {
            viewHolder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            viewHolder.selectCheckBox.setChecked(false);
        }

        // Each bind replaces these lambdas with ones that capture the item now shown, so a reused
        // holder acts on the right type.
        viewHolder.selectCheckBox.setOnClickListener(view -> {
            removeAllChecked(activityType);
            listener.onActivityTypeClicked(activityType);
        });

        viewHolder.selectHolder.setOnClickListener(view -> {
            removeAllChecked(activityType);
            listener.onActivityTypeClicked(activityType);
        });
    }

    /**
     * Builds a round icon with the fa_check string drawn in the FontAwesome typeface, sized from
     * check_icon_size and item_select_text_size and filled with Highlight_main_100.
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

    private void removeAllChecked(ActivityType userSelected) {
        // All items are cleared, including types currently hidden by the filter.
        for (ActivityType activityType : activityTypesList) {
            if (activityType.isSelected())
                activityType.setSelected(false);
        }
        // Setting the flag after the loop leaves only the tapped item selected, and the full
        // refresh redraws the old and new rows without knowing their positions.
        userSelected.setSelected(true);
        notifyDataSetChanged();
    }

    void addOnActivityTypeClickListener(OnActivityTypeClickListener listener) {
        this.listener = listener;
    }

    void removeOnActivityTypeClickListener() {
        listener = null;
    }

    interface OnActivityTypeClickListener {
        void onActivityTypeClicked(ActivityType activityType);

        /**
         * Called with the size of each published filter result, which is zero when nothing
         * matches.
         */
        void onActivityTypeFilter(int numOfActivityTypes);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_holder)
        ConstraintLayout selectHolder;
        @BindView(R.id.select_check_box)
        CustomCheckBox selectCheckBox;
        @BindView(R.id.select_label)
        TextView selectLabel;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
