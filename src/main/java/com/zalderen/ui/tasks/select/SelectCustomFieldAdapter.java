/*
 * Shows a list of arbitrary values as a searchable single-choice list, with each row labelled by
 * the value's toString. The choice is held in selectDefaultValue, and a row counts as chosen when
 * its text equals that value's text. Tapping a row or its box replaces the choice, redraws and
 * reports the text through OnSelectClickListener. getFilter narrows filteredSelectList by a
 * case-insensitive substring match on the query, tells the listener how many values matched, and
 * redraws. Rows are always read from filteredSelectList, so positions refer to the current filter
 * result.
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
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.List;

public class SelectCustomFieldAdapter extends RecyclerView.Adapter<SelectCustomFieldAdapter.ViewHolder> implements Filterable {

    /**
     * The full, unfiltered values; the filter always searches this list, never the filtered one.
     */
    private List<Object> selectList;
    /**
     * The values currently shown. It starts as the same list object as selectList, and each filter
     * result replaces it.
     */
    private List<Object> filteredSelectList;


    interface OnSelectClickListener {
        void onSelectClicked(String selectName);

        void onSelectFilter(int selectNumber);
    }

    private Context context;
    private OnSelectClickListener listener;
    /**
     * The current choice, compared by its toString text, so two distinct objects with equal text
     * both show as checked.
     */
    private Object selectDefaultValue;

    SelectCustomFieldAdapter(Context context, List<Object> selectList, String selectDefaultValue) {
        this.context = context;
        this.selectList = selectList;
        this.selectDefaultValue = selectDefaultValue;
        this.filteredSelectList = selectList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_type, viewGroup, false);
        return new SelectCustomFieldAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectCustomFieldAdapter.ViewHolder viewHolder, int i) {
        bindActivityType(viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return filteredSelectList.size();
    }


    private void bindActivityType(ViewHolder viewHolder, int position) {
        final Object value = filteredSelectList.get(position);

        // Empty text is replaced by an explicit empty string so a recycled row drops its previous
        // label.
        if (!TextUtils.isEmpty(value.toString())) {
            viewHolder.selectLabel.setText(value.toString());
        } else {
            viewHolder.selectLabel.setText("");
        }

        // For example, with selectDefaultValue "Blue", the row whose value prints as "Blue" gets
        // the check icon and every other row gets the grey circle.
        if(value.toString().equals(selectDefaultValue.toString())){
            TextDrawable check = createCheckDrawable();
            viewHolder.selectCheckBox.setButtonDrawable(check);
            viewHolder.selectCheckBox.setChecked(true);
        } else {
            viewHolder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            viewHolder.selectCheckBox.setChecked(false);
        }

        // Both handlers first move the choice and request a redraw, then report the value's text
        // to the listener.
        viewHolder.selectCheckBox.setOnClickListener((l) -> {
            removeAllChecked(value);
            listener.onSelectClicked(value.toString());
        });
        viewHolder.selectHolder.setOnClickListener((l) -> {
            removeAllChecked(value);
            listener.onSelectClicked(value.toString());
        });
    }

    /**
     * The same kind of check icon as the other adapters, but sized with fixed values: 30 dp square
     * with a 12 dp font, converted to pixels by Utils.dpToPx.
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
     * Only the stored choice changes and the list redraws; no item objects are modified, so the
     * choice is kept even while the chosen value is filtered out.
     */
    private void removeAllChecked(Object selectValue) {
        selectDefaultValue = selectValue;
        notifyDataSetChanged();
    }


    /**
     * Each call makes a new Filter. Filter runs performFiltering off the main thread and
     * publishResults on it.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // For example, the query "Ab" against "Cabin", "ABC" and "Door" keeps "Cabin" and
                // "ABC", because both sides are lowercased before the substring test.
                String charString = charSequence.toString();
                List<Object> result;
                if (charString.isEmpty()) {
                    // An empty query restores the original selectList object itself.
                    result = selectList;
                } else {
                    ArrayList<Object> filteredList = new ArrayList<>();
                    for (Object item : selectList) {
                        // Null entries are skipped for a non-empty query, but an empty query
                        // returns the full list including them.
                        if(item != null) {
                            if (item.toString().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(item);
                            }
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
                filteredSelectList = (ArrayList<Object>) filterResults.values;
                // The match count is reported before notifyDataSetChanged, so a listener must be
                // registered before filtering starts.
                listener.onSelectFilter(filteredSelectList.size());
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    void addOnSelectClickListener(OnSelectClickListener listener) {
        this.listener = listener;
    }

    void removeOnSelectClickListener() {
        this.listener = null;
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
