/*
 * Holds one year header row of the esign list.
 */
package com.zalderen.ui.esign;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ListGroupItemHolder extends RecyclerView.ViewHolder {

    TextView label;

    public ListGroupItemHolder(View itemView) {
        super(itemView);
        // The inflated root view must itself be a TextView, or this cast throws
        // ClassCastException.
        this.label = (TextView) itemView;
    }

    public TextView getLabel() {
        return label;
    }


}
