/*
 * Shows the section header row of the combined search list, picking an icon and a title depending
 * on whether the section holds accounts or contacts.
 */
package com.zalderen.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView icon;
    private TextView title;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.iconTxt);
        title = itemView.findViewById(R.id.titleTxt);
    }

    public void bind(SearchAdapter.Holder item) {
        processData(item, icon, title);
    }

    /**
     * Only header Holders set isAccount; for other Holders that Boolean is null and unboxing it
     * throws, so only header items may be passed here.
     */
    public static void processData(SearchAdapter.Holder item, TextView icon, TextView title) {
        if (item.isAccount) {
            icon.setText(R.string.fa_home);
            title.setText(R.string.accounts);
        } else {
            icon.setText(R.string.fa_user);
            title.setText(R.string.contacts);
        }
    }
}
