/*
 * Each bind reads the item at the given position from the shared list and sets the row's five
 * views from it; the holder finds those views once when it is created. Row taps go through the
 * listener list at tap time, so listeners added after binding are still called.
 */
package com.zalderen.control.labelvalue;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.util.font.FontUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows GenericListItems in the given row layout, which holds the views icon, label, value, check
 * and chevron. The list is kept, not copied, so the owner changes it and calls
 * notifyDataSetChanged. A tap on a row is passed to every click listener.
 */
public class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.ViewHolder> {

    public interface ListItemClickListener {
        void onListItemClick(GenericListItem item);
    }

    private final Context context;
    private final int layoutRes;
    /**
     * Held by reference, so each bind and getItemCount see the owner's current list.
     */
    private final List<? extends GenericListItem> items;
    private final List<ListItemClickListener> listeners = new ArrayList<>();

    public ListItemAdapter(Context context, int layoutRes, List<? extends GenericListItem> items) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.items = items;
    }

    public void addListItemClickListener(ListItemClickListener listener) {
        listeners.add(listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GenericListItem item = items.get(position);

        // A null or empty glyph hides the icon; the text is still set, so a reused row holds no
        // old glyph.
        holder.icon.setVisibility(TextUtils.isEmpty(item.getFontIcon()) ? View.GONE : View.VISIBLE);
        holder.icon.setText(item.getFontIcon());
        // getIconColor is a colour resource id, resolved through ContextCompat; null falls back to
        // R.color.Background_H_100.
        holder.icon.setTextColor(ContextCompat.getColor(context,
                item.getIconColor() != null ? item.getIconColor() : R.color.Background_H_100));

        holder.label.setText(item.getLabel());

        // A null or empty value hides the value view, leaving the label alone on the row.
        holder.value.setVisibility(TextUtils.isEmpty(item.getValue()) ? View.GONE : View.VISIBLE);
        holder.value.setText(item.getValue());

        // A checkable row shows its state in the check box; the row tap reports it, so the box
        // itself does not take taps.
        holder.check.setVisibility(item.isCheckable() ? View.VISIBLE : View.GONE);
        holder.check.setChecked(item.isChecked());
        holder.check.setClickable(false);

        holder.chevron.setVisibility(item.showArrow() ? View.VISIBLE : View.GONE);

        // The lambda captures this bind's item, and each rebind replaces it, so a recycled row
        // reports the item it now shows.
        holder.itemView.setOnClickListener(v -> {
            for (ListItemClickListener listener : listeners) {
                listener.onListItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The row layout must contain all five ids; a missing one leaves its field null and
     * onBindViewHolder fails on it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView icon;
        final TextView label;
        final TextView value;
        final CheckBox check;
        final TextView chevron;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            label = itemView.findViewById(R.id.label);
            value = itemView.findViewById(R.id.value);
            check = itemView.findViewById(R.id.check);
            chevron = itemView.findViewById(R.id.chevron);

            // The icon font is set once per holder, not on every bind.
            FontUtil.applyFont(itemView.getContext(), icon, FontUtil.FONT_ZALDEREN);
        }
    }
}
