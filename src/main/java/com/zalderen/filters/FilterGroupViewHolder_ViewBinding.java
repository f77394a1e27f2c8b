/*
 * Wires a FilterGroupViewHolder's fields to views found by id in the row view and clears them
 * again on unbind; a missing view, or one of the wrong type, fails during construction.
 */
package com.zalderen.filters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

public class FilterGroupViewHolder_ViewBinding implements Unbinder {
    private FilterGroupViewHolder target;

    public FilterGroupViewHolder_ViewBinding(FilterGroupViewHolder target, View source) {
        this.target = target;

        // row is declared as a plain View, so it needs no type check.
        target.row = Utils.findRequiredView(source, R.id.select_holder, "field 'row'");
        target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
        target.arrowIndicator = Utils.findRequiredViewAsType(source, R.id.arrow_indicator, "field 'arrowIndicator'", TextView.class);
    }

    @Override
    public void unbind() {
        FilterGroupViewHolder target = this.target;
        // Unbinding twice throws, because target is nulled on the first call and so marks the
        // bindings as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.row = null;
        target.selectCheckBox = null;
        target.label = null;
        target.arrowIndicator = null;
    }
}
