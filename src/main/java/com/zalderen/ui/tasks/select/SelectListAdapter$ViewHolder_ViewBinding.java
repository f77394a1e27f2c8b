/*
 * Fills the three view fields of SelectListAdapter.ViewHolder by looking up ids inside one row
 * view, and later clears them. Construction happens once per holder, before any field is used.
 * unbind may be called only once, because it drops its link to the holder before nulling the
 * fields.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

public final class SelectListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectListAdapter.ViewHolder target;

    public SelectListAdapter$ViewHolder_ViewBinding(SelectListAdapter.ViewHolder target, View source) {
        this.target = target;
        // A missing id inside source stops binding with an exception naming the field.
        target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
        target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
        target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once target is cleared, any repeat call fails the check above.
        this.target = null;

        target.selectHolder = null;
        target.selectCheckBox = null;
        target.selectLabel = null;
    }
}
