/*
 * Shows a single-choice list of meeting outcome strings with a text filter. The full list and the
 * shown list start as the same reference, and the filter replaces the shown list and reports its
 * size to the listener. Each bound row compares its outcome with selectDefaultValue to draw a
 * checked or unchecked circle. Tapping a row or its checkbox stores that outcome as the new
 * default, redraws every row so only matching outcomes look checked, and passes the outcome to the
 * listener, which has to be registered before any tap.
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
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.List;

public class SelectMeetingOutcomeAdapter extends RecyclerView.Adapter<SelectMeetingOutcomeAdapter.ViewHolder> implements Filterable {
    private Context context;
    private List<String> selectList;
    private List<String> filteredSelectList;
    /**
     * Holds the outcome currently shown as checked. It is compared ignoring case, so outcomes that
     * differ only in case all appear checked together.
     */
    private String selectDefaultValue;
    private OnSelectClickListener listener;

    SelectMeetingOutcomeAdapter(Context context, List<String> selectList, String selectDefaultValue) {
        this.context = context;
        this.selectList = selectList;
        this.selectDefaultValue = selectDefaultValue;
        this.filteredSelectList = selectList;
    }

    @NonNull
    @Override
    public SelectMeetingOutcomeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectMeetingOutcomeAdapter.ViewHolder holder, int position) {
        bindActivityType(holder, position);
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, not the full one, so bound positions index filteredSelectList.
        return filteredSelectList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<String> result;
                if (charString.isEmpty()) {
                    result = selectList;
                } else {
                    List<String> filteredList = new ArrayList<>();
                    for (String outcome : selectList) {
                        if (outcome != null && outcome.toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(outcome);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread, and the listener hears the new count before the rows
                // are redrawn.
                filteredSelectList = (ArrayList<String>) filterResults.values;
                if (listener != null) listener.onSelectOutcomeFilter(filteredSelectList.size());
                notifyDataSetChanged();
            }
        };

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void bindActivityType(ViewHolder holder, int position) {
        String outcome = filteredSelectList.get(position);

        // Null or empty outcomes render as a blank label.
        holder.selectLabel.setText(TextUtils.isEmpty(outcome) ? "" : outcome);

        if (outcome != null && outcome.equalsIgnoreCase(selectDefaultValue)) {
            // The checked look is a drawn round icon rather than a resource, so it is rebuilt on
            // every bind.
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            holder.selectCheckBox.setChecked(true);
        } else {
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            holder.selectCheckBox.setChecked(false);
        }

        // Both the checkbox and the whole row select the outcome captured for this position at
        // bind time.
        holder.selectCheckBox.setOnClickListener(view -> {
            removeAllChecked(outcome);
            listener.onSelectOutcomeClicked(outcome);
        });

        holder.selectHolder.setOnClickListener(view -> {
            removeAllChecked(outcome);
            listener.onSelectOutcomeClicked(outcome);
        });
    }

    private TextDrawable createCheckDrawable() {
        // Builds a 30dp round badge holding the font-icon check glyph at 12dp in the highlight
        // colour.
        return TextDrawable.builder()
                .beginConfig()
                .height(Utils.dpToPx(30))
                .width(Utils.dpToPx(30))
                .useFont(FontCache.getTypeface("fonts/FontAwesome.otf", context))
                .fontSize(Utils.dpToPx(12))
                .endConfig()
                .buildRound(context.getString(R.string.fa_check), ContextCompat.getColor(context, R.color.Highlight_main_100));
    }

    private void removeAllChecked(String activityType) {
        // Rows keep no checked state of their own, so storing the tapped value and redrawing all
        // rows is what clears the previous check.
        selectDefaultValue = activityType;
        notifyDataSetChanged();
    }

    void addOnMeetingOutcomeClickListener(OnSelectClickListener listener) {
        this.listener = listener;
    }

    void removeOnMeetingOutcomeClickListener() {
        this.listener = null;
    }

    interface OnSelectClickListener {
        void onSelectOutcomeClicked(String value);

        void onSelectOutcomeFilter(int size);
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
