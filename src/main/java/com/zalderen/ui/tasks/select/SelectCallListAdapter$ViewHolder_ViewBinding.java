/*
 * Fills the five view fields of SelectCallListAdapter.ViewHolder by looking up ids inside one row
 * view, and later clears them. The constructor runs once per holder, before the adapter reads any
 * field. unbind may be called only once: it drops its own link to the holder before nulling the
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

public final class SelectCallListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectCallListAdapter.ViewHolder target;

    public SelectCallListAdapter$ViewHolder_ViewBinding(SelectCallListAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup searches only inside source and stops binding with an exception naming the
        // field if the id is missing there.
        target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
        target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
        target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
        target.selectContent = Utils.findRequiredViewAsType(source, R.id.select_content, "field 'selectContent'", TextView.class);
        target.useLabel = Utils.findRequiredViewAsType(source, R.id.use_label, "field 'useLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectCallListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any second unbind call reaches the check above
        // and throws.
        this.target = null;

        target.selectHolder = null;
        target.selectCheckBox = null;
        target.selectLabel = null;
        target.selectContent = null;
        target.useLabel = null;
    }
}
