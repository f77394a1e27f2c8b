/*
 * Lists sales processes as selectable rows in a RecyclerView and narrows them by name through a
 * Filter. Selection is single choice and stored on the SalesProcess objects. Tapping a row or its
 * check box clears every process in the full list, marks the tapped one, redraws all rows, then
 * reports it to an OnSaleProcessClickListener. Filtering never edits the full list; it only swaps
 * which list is displayed and sends the new row count to the same listener. A listener is expected
 * to be registered before filtering or tapping.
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
import com.zalderen.data.model.SalesProcess;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Adapter to display list of Sale Processes with filters.</p>
 */
public class SelectSaleProcessAdapter extends RecyclerView.Adapter<SelectSaleProcessAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Full list: filters read from it, and removeAllChecked clears the selection across it.
     */
    private List<SalesProcess> salesProcessList;
    /**
     * Displayed list. It starts as the same object as salesProcessList, and publishResults
     * replaces it rather than editing it.
     */
    private List<SalesProcess> filteredSalesProcessList;
    private OnSaleProcessClickListener listener;

    SelectSaleProcessAdapter(Context context, List<SalesProcess> salesProcessList) {
        this.context = context;
        this.salesProcessList = salesProcessList;
        this.filteredSalesProcessList = salesProcessList;
    }

    /**
     * All rows share one layout, so viewType is ignored.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_activity_type, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindActivityType(holder, position);
    }

    @Override
    public int getItemCount() {
        return filteredSalesProcessList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String filterString = constraint.toString();
                List<SalesProcess> resultList;

                // An empty constraint shows the full list itself, not a copy. Otherwise a match is
                // a case-insensitive substring test on the name, and a process without a name
                // never matches.
                if (filterString.isEmpty()) {
                    resultList = salesProcessList;
                } else {
                    List<SalesProcess> filteredList = new ArrayList<>();

                    for (SalesProcess salesProcess : salesProcessList) {
                        if (salesProcess.getName() != null) {
                            if (salesProcess.getName().toLowerCase().contains(filterString.toLowerCase()))
                                filteredList.add(salesProcess);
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
                // Runs on the main thread with the list from performFiltering, so the swap and
                // notifyDataSetChanged happen before the next bind.
                filteredSalesProcessList = (ArrayList<SalesProcess>) results.values;
                listener.onSaleProcessFilter(filteredSalesProcessList.size());
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Binds by position in the displayed list, so positions follow the filtered order.
     */
    private void bindActivityType(ViewHolder holder, int position) {
        SalesProcess salesProcess = filteredSalesProcessList.get(position);

        // An empty name clears the label.
        if (!TextUtils.isEmpty(salesProcess.getName())) {
            holder.selectLabel.setText(salesProcess.getName());
        } else {
            holder.selectLabel.setText("");
        }

        // The drawable and the checked state both follow isSelected, which removeAllChecked
        // rewrites before refreshing every row.
        if (salesProcess.isSelected()) {
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            holder.selectCheckBox.setChecked(true);
        } else {
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            holder.selectCheckBox.setChecked(false);
        }

        // The check box and the row do the same thing: the tapped process becomes the only
        // selected one, then the listener receives it. Tapping a process that is already selected
        // keeps it selected.
        holder.selectCheckBox.setOnClickListener((view) -> {
            removeAllChecked(salesProcess);
            listener.onSaleProcessClicked(salesProcess);
        });

        holder.selectHolder.setOnClickListener((view) -> {
            removeAllChecked(salesProcess);
            listener.onSaleProcessClicked(salesProcess);
        });
    }

    /**
     * The same round FontAwesome check icon as the participants list, built anew for each selected
     * row.
     */
    private TextDrawable createCheckDrawable() {
        return TextDrawable.builder().beginConfig()
                .height(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .width(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .useFont(FontCache.getTypeface("fonts/FontAwesome.otf", context))
                .fontSize(Utils.dpFromDimen(context, R.dimen.item_select_text_size))
                .endConfig()
                .buildRound(context.getString(R.string.fa_check), ContextCompat.getColor(context, R.color.Highlight_main_100));
    }

    /**
     * Single choice: clears the flag on every process, then selects the given one.
     * Processes hidden by the current filter are cleared as well.
     */
    private void removeAllChecked(SalesProcess selectedSaleProcess) {
        for (SalesProcess salesProcess : salesProcessList) {
            if (salesProcess.isSelected())
                salesProcess.setSelected(false);
        }

        selectedSaleProcess.setSelected(true);

        // A full refresh is needed because the row that was selected before may be anywhere in the
        // list.
        notifyDataSetChanged();
    }

    void addOnSaleProcessClickListener(OnSaleProcessClickListener listener) {
        this.listener = listener;
    }

    void removeOnSaleProcessClickListener() {
        this.listener = null;
    }

    /**
     * onSaleProcessClicked receives the process just selected; onSaleProcessFilter receives the
     * number of rows shown after a filter.
     */
    interface OnSaleProcessClickListener {
        void onSaleProcessClicked(SalesProcess salesProcess);

        void onSaleProcessFilter(int filteredSaleProcessListCount);
    }


    /**
     * Static holder, so it keeps no reference to the adapter; ButterKnife.bind fills its three
     * views.
     */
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
