/*
 * Binds the header title TextView of a SelectOptInsAdapter header row into its holder and clears
 * it again. The constructor fails when the id is missing from the row. A second unbind throws
 * because the target has already been cleared.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class SelectOptInsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private SelectOptInsAdapter.HeaderViewHolder target;

    public SelectOptInsAdapter$HeaderViewHolder_ViewBinding(SelectOptInsAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectOptInsAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitle = null;
    }
}
