/*
 * Holds a header row view with no bound content; setData accepts sale items but leaves the view as
 * it is.
 */
package com.zalderen.ui.sales;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.data.model.sales.SaleItem;

import java.util.List;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(List<SaleItem> orderData) {
    }
}
