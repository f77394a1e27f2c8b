/*
 * Binds the three child views of a SelectOpportunityAdapter row into its ViewHolder fields and
 * releases them again. The constructor looks up each view by id in the row and casts it to the
 * field's type. unbind nulls the fields and works only once: a second call finds the target
 * already cleared and throws.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

public class SelectOpportunityAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectOpportunityAdapter.ViewHolder target;

    public SelectOpportunityAdapter$ViewHolder_ViewBinding(SelectOpportunityAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source, and the quoted field
        // name goes into that error message.
        target.selectHolder = Utils.findRequiredViewAsType(source, R.id.select_holder, "field 'selectHolder'", ConstraintLayout.class);
        target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
        target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectOpportunityAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.selectHolder = null;
        target.selectCheckBox = null;
        target.selectLabel = null;
    }
}
