/*
 * Shows a searchable, single-choice list of stages in a RecyclerView. Rows are drawn from
 * filteredStageList, which starts as the same list as stageList and is replaced after each filter
 * pass. Tapping a row or its check box clears the selection across the whole stageList, marks the
 * tapped stage and redraws. A registered OnStageClickListener is told about each tap and about the
 * row count after each filter.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Stage;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.List;

public class SelectStageAdapter extends RecyclerView.Adapter<SelectStageAdapter.ViewHolder> implements Filterable{

    private Context context;

    private List<Stage> stageList;
    /**
     * This is the list on screen. getItemCount and bindActivityType both read it, so adapter
     * positions index into this list, not into stageList.
     */
    private List<Stage> filteredStageList;
    private OnStageClickListener listener;

    SelectStageAdapter(Context context, List<Stage> stageList) {
        this.context = context;
        this.stageList = stageList;
        // Both fields point to one list until the first non-empty search replaces this one.
        filteredStageList = stageList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_type, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindActivityType(holder, position);
    }


    @Override
    public int getItemCount() {
        return filteredStageList.size();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence strSearch) {
                // Matching is a case-insensitive substring test on the name. For example, the
                // search "pro" keeps a stage named "Proposal", and a stage with a null name is
                // skipped. An empty search returns stageList itself.
                String search = strSearch.toString();
                List<Stage> result;
                if(search.isEmpty()){
                    result = stageList;
                }else {
                    List<Stage> tmpList = new ArrayList<>();
                    for (Stage stage : stageList) {
                        if(stage.getName() != null) {
                            if (stage.getName().toLowerCase().contains(search.toLowerCase())) {
                                tmpList.add(stage);
                            }
                        }
                    }
                    result = tmpList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The listener gets the new count before the rows are redrawn; for example, 0 when
                // no name matches.
                filteredStageList = (ArrayList<Stage>) filterResults.values;

                if(listener != null){
                    listener.onStageFilter(filteredStageList.size());
                }
                notifyDataSetChanged();
            }
        };
    }


    private void bindActivityType(@NonNull ViewHolder holder, int position) {
        final Stage stage = filteredStageList.get(position);

        // A null or empty name shows an empty label.
        if (!TextUtils.isEmpty(stage.getName())) {
            holder.selectLabel.setText(stage.getName());
        } else {
            holder.selectLabel.setText("");
        }

        // A selected stage gets a round check icon drawn at bind time, and any other stage gets
        // the grey circle drawable, so each recycled row is reset either way.
        if (stage.isSelected()) {
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            holder.selectCheckBox.setChecked(true);
        } else {
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            holder.selectCheckBox.setChecked(false);
        }

        holder.selectValue.setVisibility(View.VISIBLE);
        // String.valueOf turns the probability into text, and a percent sign is appended.
        holder.selectValue.setText(String.valueOf(stage.getProbability()).concat("%"));

        // The check box and the whole row share the same handler. Neither checks listener for
        // null, so a listener must be added before rows can be tapped.
        holder.selectCheckBox.setOnClickListener(view -> {
            removeAllChecked(stage);
            listener.onStageClicked(stage);
        });

        holder.selectHolder.setOnClickListener(view -> {
            removeAllChecked(stage);
            listener.onStageClicked(stage);
        });
    }


    /**
     * Renders the fa_check glyph from the FontAwesome font into a round drawable. Its size comes
     * from check_icon_size and its text size from item_select_text_size, and it is filled with the
     * highlight colour. A new drawable is built on each bind of a selected row.
     */
    private TextDrawable createCheckDrawable() {
        TextDrawable.IBuilder builder = TextDrawable.builder().beginConfig()
                .height(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .width(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .useFont(FontCache.getTypeface("fonts/FontAwesome.otf", context))
                .fontSize(Utils.dpFromDimen(context, R.dimen.item_select_text_size))
                .endConfig();
        return builder.buildRound(context.getString(R.string.fa_check), ContextCompat.getColor(context, R.color.Highlight_main_100));
    }


    // Single selection: clears every stage before marking the given one
    private void removeAllChecked(Stage stage){
        // The loop walks stageList rather than the filtered list, so a stage hidden by the current
        // search is cleared too.
        for(Stage st : stageList){
            if(st.isSelected()){
                st.setSelected(false);
            }
        }

        stage.setSelected(true);

        // Every row is redrawn, so the old check icon disappears and the new one appears in the
        // same pass.
        notifyDataSetChanged();
    }


    /**
     * onStageClicked receives the tapped stage after its selection flag is set. onStageFilter
     * receives the size of the filtered list after each filter pass.
     */
    interface OnStageClickListener{
        void onStageClicked(Stage stage);

        void onStageFilter(int count);
    }

    /**
     * Only one listener is held; adding one replaces the previous one.
     */
    void addOnStageClickListener(OnStageClickListener listener){
        this.listener = listener;
    }

    void removeOnStageClickListener(){this.listener = null; }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.select_holder) ConstraintLayout selectHolder;
        @BindView(R.id.select_check_box) CustomCheckBox selectCheckBox;
        @BindView(R.id.select_label) TextView selectLabel;
        @BindView(R.id.select_value) TextView selectValue;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
