/*
 * Binds the four child views of a SelectOptInsAdapter option row into holder fields by id and
 * releases them. The constructor casts each view it finds to its field's type and fails when an id
 * is absent from the row. unbind clears the target before nulling the fields, so only the first
 * call succeeds and later calls throw.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

public class SelectOptInsAdapter$SelectOptInsViewHolder_ViewBinding implements Unbinder {
    private SelectOptInsAdapter.SelectOptInsViewHolder target;

    public SelectOptInsAdapter$SelectOptInsViewHolder_ViewBinding(SelectOptInsAdapter.SelectOptInsViewHolder target, View source) {
        this.target = target;

        target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
        target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
        target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
        target.selectContent = Utils.findRequiredViewAsType(source, R.id.select_content, "field 'selectContent'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectOptInsAdapter.SelectOptInsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first is what makes a repeated unbind reach the exception above
        // instead of clearing the fields twice.
        this.target = null;

        target.selectHolder = null;
        target.selectCheckBox = null;
        target.selectLabel = null;
        target.selectContent = null;
    }
}
